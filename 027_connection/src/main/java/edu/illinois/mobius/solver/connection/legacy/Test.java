/*
 * Self-checking harness for the legacy connection framework that builds small node graphs, pushes
 * data through them, and checks what arrives against expected strings. Each test method bumps
 * Tests on entry and PassedTests only when it reaches its end, so any early return counts as a
 * failure in testResults. Every check goes through fail, which compares string forms and prints
 * the test name, message, received value and expected value to standard error. Tests that save
 * state share the path /tmp/Test1.save, writing it and then reading it back into a fresh object.
 * The project tests take a ConnectionModelInterface and call resetModel on its info before
 * building nodes; main runs only the tests that need no project.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.database.legacy.GVOverrides;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.simulator.legacy.SimInterfaceClass;

import java.util.Vector;

/**
 * This class does unit tests of the Connection Framework.
 */

public class Test
{
    /**
     * Number of test methods started. Each test increments it on entry, before any check, so it
     * also counts tests that leave early through a failed check or an I/O error.
     */
    public int Tests = 0;
    /**
     * Number of test methods that reached their final statement. testResults reports Tests minus
     * this value as failed, so a test that returns false early is counted there.
     */
    public int PassedTests = 0;
    /**
     * Gate for the diagnostic printouts inside the tests. It is private, static and starts false,
     * so those blocks print only when this value is edited to true.
     */
    private static boolean Debug = false;


    /**
     * Tests the Return Names, Types, and Values routines of a Node.
     */
    public boolean test_successor_accessors ()
    {
        Node A, NameTest;
        InputNode B, C;
        Vector<String> Names, Types;
        Vector<Object> Values;
        String Name;

        // Counted before the first check, so a failed name check below still registers as a
        // started test.
        Tests++;

        Name = "Testing Name";
        // The third constructor argument supplies the name that getNodeName must return unchanged.
        NameTest = new Node (null, true, Name);
        if (fail (NameTest.getNodeName(), Name,
            "test_successor", "Node Name not initialized properly"))
        {
            return false;
        }

        Name = "New Testing Name";
        NameTest.setNodeName(Name);
        if (fail (NameTest.getNodeName(), Name,
            "test_successor", "Node Name not set properly"))
        {
            return false;
        }

        /* Create three nodes to pass stuff between */
        A = new Node (null, true);
        // B and C are the receiving ends; the checks below read back what each one was handed
        // through stringNames, stringTypes and stringValues.
        B = new InputNode (null, true);
        C = new InputNode (null, true);

        // A gets two successors, so one passResults call must reach both B and C.
        A.addSuccessor (B);
        A.addSuccessor (C);

        /* Create some data to pass */
        Names = new Vector<String> ();
        Names.addElement ("Result1");
        Names.addElement ("Result2");
        Names.addElement ("Result3");

        Types = new Vector<String> ();
        Types.addElement ("String");
        Types.addElement ("String");
        Types.addElement ("Double");

        Values = new Vector<Object> ();
        Values.addElement ("A");
        Values.addElement ("B");
        // The last value is the string "1.1" even though its type entry says Double. Comparisons
        // use toString forms, so B and C are expected to render values as "[A, B, 1.1]".
        Values.addElement ("1.1");

        // A single call on A hands the three parallel vectors to every successor. The checks that
        // follow read each successor's copy.
        A.passResults (Names, Types, Values);

        if (Debug == true)
        {
            System.out.println ("Vectors ready to go, about to pass results to B and C.");
            System.out.println ("Vectors are " + Names + Types + Values);
            System.out.println ("Node B has name, types values, " + B.stringNames() +
                B.stringTypes() + B.stringValues());
            System.out.println ("Node C has name, types values, " + B.stringNames() +
                B.stringTypes() + B.stringValues());
        }

        // fail returns true on a mismatch. The expected text is the Vector's toString, for example
        // "[Result1, Result2, Result3]", so stringNames must use the same bracket-and-comma form.
        if (fail (Names.toString(), B.stringNames(), "test_successor",
            "Passed names incorrect for Node B")) {return false;}

        if (fail (Types.toString(), B.stringTypes(), "test_successor",
            "Passed types incorrect for Node B")) {return false;}

        if (fail (Values.toString(), B.stringValues(), "test_successor",
            "Passed values incorrect for Node B")){return false;}

        if (fail (Names.toString(), C.stringNames(), "test_successor",
            "Passed names incorrect for Node C")){return false;}

        if (fail (Types.toString(), C.stringTypes(), "test_successor",
            "Passed types incorrect for Node C")) {return false;}

        if (fail (Values.toString(), C.stringValues(), "test_successor",
            "Passed values incorrect for Node C")) {return false;}

        /* Clear all the variables in B, and C */
        B.clearVariables();
        // After clearing, each of the six accessors must render an empty list as "[]", not null.
        // The checks below treat any other text as a failure.
        C.clearVariables();

        if (Debug == true)
        {
            System.out.println ("Cleared Variables, check");
            System.out.println ("Node B has name, types values, " + B.stringNames() +
                B.stringTypes() + B.stringValues());
            System.out.println ("Node C has name, types values, " + C.stringNames() +
                C.stringTypes() + C.stringValues());
        }

        /* Check to make sure all cleared ok */
        if (fail ("[]", B.stringNames(), "test_successor",
            "Names did not clear for Node B")) {return false;}

        if (fail ("[]", B.stringTypes(), "test_successor",
            "Types did not clear for Node B")) {return false;}

        if (fail ("[]", B.stringValues(), "test_successor",
            "Values did not clear for Node B")) {return false;}

        if (fail ("[]", C.stringNames(), "test_successor",
            "Names did not clear for Node C")) {return false;}

        if (fail ("[]", C.stringTypes(), "test_successor",
            "Types did not clear for Node C")) {return false;}

        if (fail ("[]", C.stringValues(), "test_successor",
            "Values did not clear for Node C")) {return false;}


        /* Pass the results from A to B only */
        A.deleteSuccessor (C);
        // With C removed, only B should receive data. B was cleared just before this call, so its
        // expected contents are exactly one copy of the three entries, and C must still render
        // "[]".
        A.passResults (Names, Types, Values);

        if (Debug == true)
        {
            System.out.println ("Passing results to B only");
            System.out.println ("Node B has name, types values, " + B.stringNames() +
                B.stringTypes() + B.stringValues());
            System.out.println ("Node C has name, types values, " + C.stringNames() +
                C.stringTypes() + C.stringValues());
        }

        if (fail (Names.toString(), B.stringNames(), "test_successor",
            "Passed names incorrect for Node B, when passing to B but not C")){return false;}

        if (fail (Types.toString(), B.stringTypes(), "test_successor",
            "Passed types incorrect for Node B, when passing to B but not C")) {return false;}

        if (fail (Values.toString(), B.stringValues(), "test_successor",
            "Passed values incorrect for Node B, when passing to B but not C")){return false;}

        if (fail ("[]", C.stringNames(), "test_successor",
          "C removed from successor, but Names were passed")) {return false;}

        if (fail ("[]", C.stringTypes(), "test_successor",
          "C removed from successor, but Types were passed")) {return false;}

        if (fail ("[]", C.stringValues(), "test_successor",
          "C removed from successor, but Names were passed")) {return false;}

        // Removing B as well leaves A with no successors once the test passes.
        A.deleteSuccessor(B);
        System.out.println ("++ Passed Test Pass_accessor_successor");
        PassedTests++;
        return true;
    }


    /**
     * Checks the three low level helper functions for Solvable Model:
     * addResultToPass, getOutputPVsString, and createOverrides.
     */
    public boolean test_overrides_solvable_model ()
    {
        SolvableModel TestModel;
        Vector<String> Temp;
        GVOverrides TheOverrides;

        Tests++;
        // The constructor gets a null interface here, so this test exercises the model's own
        // fields without a project.
        TestModel = new SolvableModel (null, true);
     
        TestModel.setSolverName ("TestSolver");
        TestModel.setRunNameBase ("TestRun");

        if (Debug == true)
        {
            System.out.println ("Solver Name should be TestSolver, is: " +
                TestModel.getSolverName());
            System.out.println ("Run Name Base should be TestRun, is: " +
                TestModel.getRunNameBase());
        }

        // Both setters must round-trip through their getters before the result lists are checked.
        if (fail ("TestSolver", TestModel.getSolverName(), "overrides",
            "SolverName is incorrect")){return false;}

        if (fail ("TestRun", TestModel.getRunNameBase(), "overrides",
            "RunName Base is incorrect")){return false;}
        
        // Each call appends one entry to three parallel lists: PV name, statistic type and data
        // type. PV2 is added twice with different statistics, so duplicate names are expected to
        // be kept, giving "[PV1, PV2, PV2]".
        TestModel.addResultToPass ("PV1", "mean", "float8");
        TestModel.addResultToPass ("PV2", "mean", "float8");
        TestModel.addResultToPass ("PV2", "variance", "float8");

        if (Debug == true)
        {
            System.out.println ("PVNames are " + TestModel.getOutputPVsString());
            System.out.println ("PVTYpes are " + TestModel.getOutputTypesString());
        }

        if (fail ("[PV1, PV2, PV2]", TestModel.getOutputPVsString(), "overrides",
            "PVNames weren't set correctly individually")) {return false;}

        if (fail ("[mean, mean, variance]", TestModel.getOutputTypesString(), "overrides",
            "PVTypes weren't set correctly individually")) {return false;}

        if (fail ("[float8, float8, float8]", TestModel.getOutputDataTypesString(), "overrides",
            "PVDataTypes weren't set correctly individually")) {return false;}

        /* Now set all the parameters as a group */
        Temp = new Vector<String> ();
        Temp.addElement ("RV1");
        Temp.addElement ("RV2");
        Temp.addElement ("RV3");
        // The group setters are expected to replace the earlier lists, not extend them: the check
        // expects "[RV1, RV2, RV3]" with no trace of PV1 or PV2.
        TestModel.setOutputPVs (Temp);

        Temp = new Vector<String> ();
        Temp.addElement ("mean");
        Temp.addElement ("mean");
        Temp.addElement ("mean");
        TestModel.setOutputTypes (Temp);

        Temp = new Vector<String> ();
        Temp.addElement ("float8");
        Temp.addElement ("float8");
        Temp.addElement ("float8");
        TestModel.setOutputDataTypes (Temp);

        if (Debug == true)
        {
            System.out.println ("PVNames are " + TestModel.getOutputPVsString());
            System.out.println ("PVTYpes are " + TestModel.getOutputTypesString());
        }

        if (fail ("[RV1, RV2, RV3]", TestModel.getOutputPVsString(), "overrides",
            "PVNames weren't set correctly as a group")) {return false;}

        if (fail ("[mean, mean, mean]", TestModel.getOutputTypesString(), "overrides",
            "PVTypes weren't set correctly as a group")){return false;}

        if (fail ("[float8, float8, float8]", TestModel.getOutputDataTypesString(), "overrides",
            "PVDataTypes weren't set correctly as a group")){return false;}

        /* Set some values */
        TestModel.setValue ("Value1", "double", new Double (1.4));
        TestModel.setValue ("Value2", "boolean", new Boolean (true));
        TestModel.setValue ("Value3", "double", new Double (-2.3));
        TestModel.setValue ("Value4", "boolean", new Boolean (false));
        // createOverrides is expected to sort the values by type into separate strings. The
        // doubles Value1 = 1.4 and Value3 = -2.3, set in that order, give
        // "d:Value1:1.4:Value3:-2.3". The booleans give "b:Value2:true:Value4:false".
        TheOverrides = TestModel.createOverrides();
        if (Debug == true)
        {
            System.out.println ("Double override string is: " +
                TheOverrides.getDoubleString ("Experiment 1"));
            System.out.println ("Boolean override string is: " +
                TheOverrides.getBooleanString ("Experiment 1"));
        }
        // Both override strings are requested for the experiment named "Experiment 1". Value order
        // follows the order of the setValue calls above.
        if (fail ("d:Value1:1.4:Value3:-2.3", TheOverrides.getDoubleString("Experiment 1"),
            "overrides", "Double override string not correct")){return false;}
        if (fail ("b:Value2:true:Value4:false", TheOverrides.getBooleanString ("Experiment 1"),
            "overrides", "Boolean override string is not correct")){return false;}

        System.out.println ("++ Passed Test Pass_overrides_solvable_model");
        PassedTests++;
        return true;
    }


    /**
     * Test Saving and Reading in the file written by a Node.
     */
    public boolean test_save_file_node ()
    {
        SaveFileWriter TheWriter;
        SaveFileReader TheReader;
        Node TestModel;

        Tests++;
        // The node is named "TestSolver" before saving, and that name is the only field this test
        // checks after reading back.
        TestModel = new Node (null, true);

        TestModel.setNodeName ("TestSolver");

        /* Setup the writer */
        TheWriter = null;
        try
        {
            // The writer constructor can throw IOException. Tests has already been incremented at
            // this point, so returning false here leaves the test counted as failed.
            TheWriter = new SaveFileWriter ("/tmp/Test1.save", ":", ",",
                "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
                "--!!StartOfString!!--", "--!!EndOfString!!--");
        }
        catch (java.io.IOException e)
        {
            System.err.println ("!! Couldn't create SaveFile Writer");
            return false;
        }
        TestModel.writeObject (TheWriter);
        // The writer is ended with done() before the same path is opened by a reader below.
        TheWriter.done();

        /* Delete both the model, and the writer, and create a new model with the reader */
        TheWriter = null;
        TestModel = null;
        // A fresh node must start with a null name. This shows that "TestSolver" after readObject
        // came from the file and not from leftover state.
        TestModel = new Node (null, true);

        if (fail (null, TestModel.getNodeName(), "Save Files",
            "Solver Name should be null")) {return false;}

        /* Now read the data into the object */
        TheReader = null;
        // The reader gets the same seven arguments as the writer: the path, two separators and two
        // pairs of section markers. Unlike the writer, it is not wrapped in a try block.
        TheReader = new SaveFileReader ("/tmp/Test1.save", ":", ",",
            "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
            "--!!StartOfString!!--", "--!!EndOfString!!--");
        // readObject fills the fresh node from the file that writeObject produced above.
        TestModel.readObject (TheReader);

        if (fail ("TestSolver", TestModel.getNodeName(), "Save Files",
            "Solver Name is wrong after reading savefile")){return false;}

        System.out.println ("++ Passed Test test_save_file_node");
        PassedTests++;
        return true;
    }


    /**
     * Test Saving and Reading in the file written by
     * SolvableModel. Basically, to be correct, the input must equal
     * the output.
     */
    public boolean test_save_file_solvable_model ()
    {
        SaveFileWriter TheWriter;
        SaveFileReader TheReader;
        SolvableModel TestModel;

        Tests++;
        // Solver name, run name base and three result entries are set, so the round trip below
        // covers the scalar fields and the three parallel lists.
        TestModel = new SolvableModel (null, true);

        TestModel.setSolverName ("TestSolver");
        TestModel.setRunNameBase ("TestRun");
        
        TestModel.addResultToPass ("PV1", "mean", "float8");
        TestModel.addResultToPass ("PV2", "mean", "float8");
        TestModel.addResultToPass ("PV2", "variance", "float8");

        /* Setup the writer */
        TheWriter = null;
        try
        {
            TheWriter = new SaveFileWriter ("/tmp/Test1.save", ":", ",",
                "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
                "--!!StartOfString!!--", "--!!EndOfString!!--");
        }
        catch (java.io.IOException e)
        {
            System.err.println ("!! Couldn't create SaveFile Writer");
            return false;
        }
        TestModel.writeObject (TheWriter);
        TheWriter.done();

        /* Delete both the model, and the writer, and create a new model with the reader */
        TheWriter = null;
        TestModel = null;
        // The replacement model is built with the same arguments as the saved one, so any field
        // that matches after reading came from the file.
        TestModel = new SolvableModel (null, true);

        if (Debug == true)
        {
            System.out.println ("Solver Name should be null, is: " +
                TestModel.getSolverName());
            System.out.println ("Run Name base should be null, is: " +
                TestModel.getRunNameBase());
            System.out.println ("PVNames are " + TestModel.getOutputPVsString());
            System.out.println ("PVTYpes are " + TestModel.getOutputTypesString());
        }

        // A fresh SolvableModel is expected to report an empty solver name but a null run name
        // base. The three lists are expected to render as "[]".
        if (fail ("", TestModel.getSolverName(), "Save Files",
            "Solver Name should be null")){return false;}
        if (fail (null, TestModel.getRunNameBase(), "Save Files",
            "Run Name Base should be null")) {return false;}
        if (fail ("[]", TestModel.getOutputPVsString(), "Save Files",
            "Output PV Names should be null")) {return false;}
        if (fail ("[]", TestModel.getOutputTypesString(), "Save Files",
            "Output PV Types should be null")) {return false;}
        if (fail ("[]", TestModel.getOutputDataTypesString(), "Save Files",
            "Output PV Data Types should be null")) {return false;}

        /* Now read the data into the object */
        TheReader = null;
        TheReader = new SaveFileReader ("/tmp/Test1.save", ":", ",",
            "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
            "--!!StartOfString!!--", "--!!EndOfString!!--");
        // Reading into the blank model must restore every field that was set before writeObject,
        // including the duplicate PV2 entry.
        TestModel.readObject (TheReader);

        if (Debug == true)
        {
            System.out.println ("Solver Name should be TestSolver, is: " +
                TestModel.getSolverName());
            System.out.println ("Run Name should be TestRun, is: " + TestModel.getRunNameBase());
            System.out.println ("PVNames are " + TestModel.getOutputPVsString());
            System.out.println ("PVTYpes are " + TestModel.getOutputTypesString());
        }

        if (fail ("TestSolver", TestModel.getSolverName(), "Save Files",
            "Solver Name is wrong after reading savefile")){return false;}
        if (fail ("TestRun", TestModel.getRunNameBase(), "Save Files",
            "Run Name Base is wrong after reading savefile")){return false;}
        // The duplicate PV2 must survive the file in position, giving "[PV1, PV2, PV2]" paired
        // with "[mean, mean, variance]".
        if (fail ("[PV1, PV2, PV2]", TestModel.getOutputPVsString(), "Save Files",
            "Output PV Names is wrong after reading save file")){return false;}
        if (fail ("[mean, mean, variance]", TestModel.getOutputTypesString(), "Save Files",
            "Output PV Types is wrong after reading save file")){return false;}
        if (fail ("[float8, float8, float8]", TestModel.getOutputDataTypesString(), "Save Files",
            "Output PV Data Types is wrong after reading save file")){return false;}

        System.out.println ("++ Passed Test test_save_file_solvable_model");
        PassedTests++;
        return true;
    }


    /**
     * Test the connection function block Save Files
     */
    public boolean test_save_file_connection_function ()
    {
        SaveFileWriter TheWriter;
        SaveFileReader TheReader;
        ConnectionFunctionNode TestModel;
        Vector<String> TransformTypes, TransformNames, InputNames;
        String Transform;

        Tests++;
        // The connection function node takes four output names and types but only two input
        // variable names. The saved file must keep those list lengths distinct.
        TestModel = new ConnectionFunctionNode (null, true);
        TransformTypes = new Vector<String> ();
        TransformTypes.addElement ("double");
        TransformTypes.addElement ("double");
        TransformTypes.addElement ("double");
        TransformTypes.addElement ("double");
        // Four "double" entries line up one-for-one with the four transform names set below.
        TestModel.setTransformTypes (TransformTypes);

        TransformNames = new Vector<String> ();
        TransformNames.addElement ("a");
        TransformNames.addElement ("b");
        TransformNames.addElement ("a + b");
        TransformNames.addElement ("a - b");

        InputNames = new Vector<String> ();
        InputNames.addElement ("a");
        InputNames.addElement ("b");
        TestModel.setTransformNames (TransformNames);
        TestModel.setTransformVarNames (InputNames);

        // Only stored and saved here; nothing in this test reads the class location back.
        TestModel.setClassFileLocation ("/home/perform5/testuser/Mobius/Classes");

        // Java source for a helper class implementing ConnectionFunctionHelper. In this test it is
        // only stored and saved; its transformData returns a one-element vector holding 1.1, and
        // it is never run.
        Transform = "\n";
        Transform = Transform + "import java.util.*;\n";
        Transform = Transform + "import edu.illinois.mobius.legacy.Mobius.Connection.Common.*;\n";
        Transform = Transform + "import edu.illinois.mobius.legacy.Mobius.Connection.Common.ConnectionFunctionHelper;\n\n";
        Transform = Transform + "public class Helper implements ConnectionFunctionHelper\n";
        Transform = Transform + "{\n";
        Transform = Transform + "   public Vector transformData (Vector Inputs)\n";
        Transform = Transform + "    {\n";
        Transform = Transform + "      Vector temp;\n";
        Transform = Transform + "      temp = new Vector ();\n";
        Transform = Transform + "      temp.addElement(new Double(1.1));\n";
        Transform = Transform + "      return (temp);\n";
        Transform = Transform + "\t}\n";
        Transform = Transform + "   }\n";
        TestModel.setTransformation (Transform);

        /* Setup the writer */
        TheWriter = null;
        try
        {
            TheWriter = new SaveFileWriter ("/tmp/Test1.save", ":", ",",
                "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
                "--!!StartOfString!!--", "--!!EndOfString!!--");
        }
        catch (java.io.IOException e)
        {
            System.err.println ("!! Couldn't create SaveFile Writer");
            return false;
        }
        TestModel.writeObject (TheWriter);
        TheWriter.done();

        /* Delete both the model, and the writer, and create a new model with the reader */
        TheWriter = null;
        TestModel = null;
        // A fresh node is expected to have empty name, type and variable lists and a null
        // transformation.
        TestModel = new ConnectionFunctionNode (null, true);

        if (Debug == true)
        {
            System.out.println ("Result Names should be null, is: " +
                TestModel.getTransformNames());
            System.out.println ("Result Types  should be null, is: " +
                TestModel.getTransformTypes());
            System.out.println ("Transform should be null, is" +
                TestModel.getTransformation());
        }

        // Names, types and input variable names render as "[]" on a new node, while the
        // transformation source is null.
        if (fail ("[]", TestModel.getTransformNames(), "test_connection_save_file",
            "Result names are not empty after initialization")) {return false;}
        if (fail ("[]", TestModel.getTransformTypes(), "test_connection_fave_file",
            "Result types are not empty after initialization")) {return false;}
        if (fail (null, TestModel.getTransformation(), "test_connection_save_file",
            "Transform is not null after initialization")){return false;}
        if (fail ("[]", TestModel.getTransformVarNames(), "test_connection_save_file",
            "Transform Input Var Names is not null after initialization")) {return false;}

        /* Now read the data into the object */
        TheReader = null;
        TheReader = new SaveFileReader ("/tmp/Test1.save", ":", ",",
            "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
            "--!!StartOfString!!--", "--!!EndOfString!!--");
        TestModel.readObject (TheReader);

        if (Debug == true)
        {
            System.out.println ("** Result Names should be " +
                TransformNames.toString() + ", is: " + TestModel.getTransformNames());
            System.out.println ("** Result Types  should be " +
                TransformTypes.toString() + ", is:" + TestModel.getTransformTypes());
            System.out.println ("** Transform should be: " +  Transform);
            System.out.println ("** is" + TestModel.getTransformation());
        }

        if (fail (TransformNames.toString(), TestModel.getTransformNames(), "test_connection_save_file",
            "Result Names incorrect after reading save file")) {return false;}
        if (fail (TransformTypes.toString(), TestModel.getTransformTypes(), "test_connection_save_file",
            "Result Types incorrect after reading save file")) {return false;}
        // The whole multi-line source, including its newlines and the tab before the closing
        // brace, must read back character for character equal to Transform.
        if (fail (Transform, TestModel.getTransformation(), "test_connection_save_file",
            "Transform function incorrect after reading save file")) {return false;}
        if (fail (InputNames.toString(), TestModel.getTransformVarNames(), "test_connection_save_file",
            "Input Variables for the Transformation function are incorrect")) {return false;}

        System.out.println ("++ Passed Test test_save_file_connection_function");
        PassedTests++;
        return true;
    }


    /**
     * Test Saving and Reading in the file written by
     * SimulationModel. Basically, to be correct, the input must equal
     * the output.
     */
    public boolean test_save_file_simulation_model (ConnectionModelInterface TheInterface)
    {
        SaveFileWriter TheWriter;
        SaveFileReader TheReader;
        SimulationModel TestSim;
        String SimName;

        // Counted before resetModel, so a failure anywhere after this point still shows in the
        // totals.
        Tests++;
        /* Have to do a reset, other wise nodes get mixed together */
        TheInterface.getInfo().resetModel();
        // The second argument names the simulation node; the replacement built below uses the
        // one-argument constructor, so its name comes only from the file.
        TestSim = new SimulationModel (TheInterface, "TestSim");

        SimName = "NewComSim";

        TestSim.setRunNameBase ("TestRun");
        // setSimulator's argument is what getSolverName is expected to return after reading back,
        // so SimName is both the input and the expected value.
        TestSim.setSimulator (SimName);
        
        TestSim.addResultToPass ("Unavailability", "mean", "float8");

        /* Setup the writer */
        TheWriter = null;
        try
        {
            TheWriter = new SaveFileWriter ("/tmp/Test1.save", ":", ",",
                "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
                "--!!StartOfString!!--", "--!!EndOfString!!--");
        }
        catch (java.io.IOException e)
        {
            System.err.println ("!! Couldn't create SaveFile Writer");
            return false;
        }
        TestSim.writeObject (TheWriter);
        TheWriter.done();

        /* Delete both the model, and the writer, and create a new model with the reader */
        TheWriter = null;
        TestSim = null;
        // The blank model is built from the same interface after the save, with no name argument.
        TestSim = new SimulationModel (TheInterface);

        if (Debug == true)
        {
            System.out.println ("Solver Name should be null, is: " +
                TestSim.getSolverName());
            System.out.println ("Run Name Base should be null, is: " +
                TestSim.getRunNameBase());
            System.out.println ("PVNames are " + TestSim.getOutputPVsString());
            System.out.println ("PVTYpes are " + TestSim.getOutputTypesString());
        }

        // A fresh SimulationModel is expected to report an empty solver name and a null run name
        // base, the same pattern as SolvableModel above.
        if (fail ("", TestSim.getSolverName(), "Save Files",
            "Solver Name should be null")){return false;}
        if (fail (null, TestSim.getRunNameBase(), "Save Files",
            "Run Name should be null")) {return false;}
        if (fail ("[]", TestSim.getOutputPVsString(), "Save Files",
            "Output PV Names should be null")) {return false;}
        if (fail ("[]", TestSim.getOutputTypesString(), "Save Files",
            "Output PV Types should be null")) {return false;}
        if (fail ("[]", TestSim.getOutputDataTypesString(), "Save Files",
            "Output PV Data Types should be null")) {return false;}


        /* Now read the data into the object */
        TheReader = null;
        TheReader = new SaveFileReader ("/tmp/Test1.save", ":", ",",
            "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
            "--!!StartOfString!!--", "--!!EndOfString!!--");
        TestSim.readObject (TheReader);

        if (Debug == true)
        {
            System.out.println ("Solver Name should be " + SimName +
                ", is: " + TestSim.getSolverName());
            System.out.println ("Run Name Base should be TestRun, is: " + TestSim.getRunNameBase());
            System.out.println ("PVNames are " + TestSim.getOutputPVsString());
            System.out.println ("PVTYpes are " + TestSim.getOutputTypesString());
        }

        // After reading, the solver name must equal SimName and the single result entry must
        // render as "[Unavailability]", "[mean]" and "[float8]".
        if (fail (SimName, TestSim.getSolverName(), "Save Files",
            "Solver Name is wrong after reading savefile")){return false;}
        if (fail ("TestRun", TestSim.getRunNameBase(), "Save Files",
            "Run Name Base is wrong after reading savefile")){return false;}
        if (fail ("[Unavailability]", TestSim.getOutputPVsString(), "Save Files",
            "Output PV Names is wrong after reading save file")){return false;}
        if (fail ("[mean]", TestSim.getOutputTypesString(), "Save Files",
            "Output PV Types is wrong after reading save file")){return false;}
        if (fail ("[float8]", TestSim.getOutputDataTypesString(), "Save Files",
            "Output PV Data Types is wrong after reading save file")){return false;}

        System.out.println ("++ Passed Test test_save_file_simulation_model");
        PassedTests++;
        return true;
    }


    /**
     * Test Saving and Reading in the file written by
     * DatabaseNode. Basically, to be correct, the input must equal
     * the output.
     */
    public boolean test_save_file_databasenode (ConnectionModelInterface TheInterface)
    {
        SaveFileWriter TheWriter;
        SaveFileReader TheReader;
        DatabaseNode TestNode;
        InputNode ReceiverNode;

        // In this test the reset comes before Tests is incremented, unlike the other project
        // tests.
        TheInterface.getInfo().resetModel();
        Tests++;
        // Both nodes are built with false as the second argument and attached to the project
        // interface. ReceiverNode is added as a successor before saving, but only TestNode's own
        // fields are checked after reading back.
        TestNode = new DatabaseNode (TheInterface, false, "TestNode");
        ReceiverNode = new InputNode (TheInterface, false, "ReceiverNode");
        TestNode.addSuccessor (ReceiverNode);

        TestNode.setDBName ("testuser3");
        TestNode.setExpName ("Experiment_1");
        // The run name contains ':', the same text given to the writer and reader as their first
        // separator. The check after reading expects it back unchanged.
        TestNode.setRunName ("queuing:iss_onequeue");

        TestNode.addResultToPass ("queue_length", "mean", "float8");
        TestNode.addResultToPass ("queue_length", "variance", "float8");

        /* Setup the writer */
        TheWriter = null;
        try
        {
            TheWriter = new SaveFileWriter ("/tmp/Test1.save", ":", ",",
                "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
                "--!!StartOfString!!--", "--!!EndOfString!!--");
        }
        catch (java.io.IOException e)
        {
            System.err.println ("!! Couldn't create SaveFile Writer");
            return false;
        }
        TestNode.writeObject (TheWriter);
        TheWriter.done();

        /* Delete both the node, and the writer, and create a new node with the reader */
        TheWriter = null;
        TestNode = null;
        // The blank node must report null for all three names and "[]" for all three lists. This
        // shows that the values checked after readObject came from the file.
        TestNode = new DatabaseNode (TheInterface, false);

        if (fail (null, TestNode.getDBName(),
            "test_databasenode", "DB Names set incorrectly")){return false;}
        if (fail (null, TestNode.getExpName(),
            "test_databasenode", "Exp Names set incorrectly")){return false;}
        if (fail (null, TestNode.getRunName(),
            "test_databasenode", "Run Names set incorrectly")){return false;}
        if (fail ("[]", TestNode.getOutputPVsString(),
            "test_databasenode", "PVs set incorrectly")){return false;}
        if (fail ("[]", TestNode.getOutputTypesString(), "test_databasenode",
            "PV Types set incorrectly")){return false;}
        if (fail ("[]", TestNode.getOutputDataTypesString(), "test_databasenode",
            "PV Data Types set incorrectly")){return false;}

        /* Now read the data into the object */
        TheReader = null;
        TheReader = new SaveFileReader ("/tmp/Test1.save", ":", ",",
            "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
            "--!!StartOfString!!--", "--!!EndOfString!!--");
        // After reading, the three names and both result entries must match what was set before
        // the save, including the repeated queue_length.
        TestNode.readObject (TheReader);

        if (fail ("testuser3", TestNode.getDBName(),
            "test_databasenode", "DB Names set incorrectly")){return false;}
        if (fail ("Experiment_1", TestNode.getExpName(),
            "test_databasenode", "Exp Names set incorrectly")){return false;}
        if (fail ("queuing:iss_onequeue", TestNode.getRunName(),
            "test_databasenode", "Run Names set incorrectly")){return false;}
        if (fail ("[queue_length, queue_length]", TestNode.getOutputPVsString(),
            "test_databasenode", "PVs set incorrectly")){return false;}
        if (fail ("[mean, variance]", TestNode.getOutputTypesString(), "test_databasenode",
            "PV Types set incorrectly")){return false;}
        if (fail ("[float8, float8]", TestNode.getOutputDataTypesString(), "test_databasenode",
            "PV Data Types set incorrectly")){return false;}

        System.out.println ("++ Passed Test test_save_file_databasenode");
        PassedTests++;
        return true;
    }


    /**
     * Test Saving and Reading in Conduit
     */
    public boolean test_save_file_conduit (ConnectionModelInterface TheInterface)
    {
        SaveFileWriter TheWriter;
        SaveFileReader TheReader;
        Node A, B;
        InputNode C, D;
        Conduit Test1;
        ConnectionModelInterface CFModel;

        
        Tests++;
        
        // The interface is used through CFModel for the rest of this test.
        CFModel = TheInterface;
        TheInterface.getInfo().resetModel();
        A = new Node (null, true, "A");
        B = new Node (null, true, "B");
        C = new InputNode (null, true, "C");
        D = new InputNode (null, true, "D");

        // The four named nodes are registered in the shared info before the conduit is built and
        // saved.
        CFModel.getInfo().addNode (A);
        CFModel.getInfo().addNode (B);
        CFModel.getInfo().addNode (C);
        CFModel.getInfo().addNode (D);

        // A conduit running from A to C. After reading back, it must report the names "A" and "C".
        Test1 = new Conduit (CFModel, A, C);

        /* Setup the writer */
        TheWriter = null;
        try
        {
            TheWriter = new SaveFileWriter ("/tmp/Test1.save", ":", ",",
                "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
                "--!!StartOfString!!--", "--!!EndOfString!!--");
        }
        catch (java.io.IOException e)
        {
            System.err.println ("!! Couldn't create SaveFile Writer");
            return false;
        }
        Test1.writeObject (TheWriter);
        TheWriter.done();

        /* Delete both the model, and the writer, and create a new model with the reader */
        TheWriter = null;
        Test1 = null;
        // A conduit built from the model alone has no ends, so both name getters must return null.
        Test1 = new Conduit (CFModel);

        if (fail (null, Test1.getEndNodeName(), "Test Conduit save file",
            "End Node not null in Constructor")) {return false;}
        if (fail (null, Test1.getBeginningNodeName(), "Test Conduit save file",
            "Beginning Node not null in Constructor")) {return false;}

        /* Now read the data into the object */
        TheReader = null;
        TheReader = new SaveFileReader ("/tmp/Test1.save", ":", ",",
            "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
            "--!!StartOfString!!--", "--!!EndOfString!!--");
        // Reading restores the two end names. checkConduit below then verifies the link between
        // the two nodes after reading, not just the names.
        Test1.readObject (TheReader);
        if (fail ("A", Test1.getBeginningNodeName(), "Test Conduit",
            "Beginning Node not set in Constructor")){return false;}
        if (fail ("C", Test1.getEndNodeName(), "Test Conduit",
            "End Node not set in Constructor")) {return false;}

        /* Verify that the pointers are correctly in the nodes */
        if (Test1.checkConduit() == false)
        {
            System.out.println ("-- Conduit did not connect properly when reading in from save file");
            return false;
        }

        System.out.println ("++ Passed Test test_save_file_conduit");
        PassedTests++;
        return true;
    }


    /**
     * Runs the save file tests that don't need a project
     */
    public boolean test_save_files ()
    {
        // Runs three save-file tests in order. Each updates Tests and PassedTests itself, and this
        // method returns true whatever they return.
        test_save_file_node ();
        test_save_file_solvable_model ();
        test_save_file_connection_function ();
        return true;
    }


    /**
     * Tests Connection Function Node's operation
     */
    public boolean test_connection_function ()
    {
        ConnectionFunctionNode TestNode;
        Vector<String> InputNames, TransformNames, TransformTypes;
        Vector<Object> CorrectResults;
        String Transform;
        InputNode DummyNode;
        double a, b;

        /* a, and b are the inputs to the function */
        a = 4.2;
        b = 2.1;

        // a = 4.2 and b = 2.1 are the inputs that the helper source below reads back as Doubles.
        Tests++;
        // This test runs without a project: the node gets a null interface and its result goes to
        // a bare InputNode.
        TestNode = new ConnectionFunctionNode (null, true);

        TransformTypes = new Vector<String> ();
        TransformTypes.addElement ("double");
        TransformTypes.addElement ("double");
        TransformTypes.addElement ("double");
        TransformTypes.addElement ("double");
        TestNode.setTransformTypes (TransformTypes);
        // Expected outputs are computed here with the same double operations the helper performs,
        // a, b, a + b and a - b. Their toString forms therefore match the values passed on, even
        // when a sum does not print as a short decimal.
        CorrectResults = new Vector<Object> ();
        CorrectResults.addElement (new Double(a));
        CorrectResults.addElement (new Double(b));
        CorrectResults.addElement (new Double(a + b));
        CorrectResults.addElement (new Double(a - b));

        InputNames = new Vector<String> ();
        InputNames.addElement ("a");
        InputNames.addElement ("b");
        // The variable-name list fixes input order: "a" is position 0 and "b" is position 1,
        // matching Inputs.elementAt(0) and elementAt(1) in the helper source.
        TestNode.setTransformVarNames (InputNames);

        TransformNames = new Vector<String> ();
        TransformNames.addElement ("a");
        TransformNames.addElement ("b");
        TransformNames.addElement ("a + b");
        TransformNames.addElement ("a - b");
        TestNode.setTransformNames (TransformNames);

        TestNode.setClassFileLocation ("/home/perform5/testuser/Mobius/Classes");

        // Unlike the save test's helper, this one reads its two inputs as Doubles and returns four
        // values. Their order must match the four transform names and types.
        Transform = "\n";
        Transform = Transform + "import java.util.*;\n";
        Transform = Transform + "import edu.illinois.mobius.legacy.Mobius.Connection.Common.*;\n";
        Transform = Transform + "import edu.illinois.mobius.legacy.Mobius.Connection.Common.ConnectionFunctionHelper;\n\n";
        Transform = Transform + "public class Helper implements ConnectionFunctionHelper\n";
        Transform = Transform + "{\n";
        Transform = Transform + "   public Vector transformData (Vector Inputs)\n";
        Transform = Transform + "    {\n";
        Transform = Transform + "      Vector temp;\n";
        Transform = Transform + "      double a, b;\n";
        Transform = Transform + "      a = ((Double)(Inputs.elementAt(0))).doubleValue();\n";
        Transform = Transform + "      b = ((Double)(Inputs.elementAt(1))).doubleValue();\n";
        Transform = Transform + "      temp = new Vector ();\n";
        Transform = Transform + "      temp.addElement(new Double(a));\n";
        Transform = Transform + "      temp.addElement(new Double(b));\n";
        Transform = Transform + "      temp.addElement(new Double(a+b));\n";
        Transform = Transform + "      temp.addElement(new Double(a-b));\n";
        Transform = Transform + "      return (temp);\n";
        Transform = Transform + "\t}\n";
        Transform = Transform + "   }\n";

        TestNode.setTransformation (Transform);
        // b is set before a. If inputs followed setValue order, the helper would see a = 2.1 and b
        // = 4.2 and return [2.1, 4.2, ...], failing the check against CorrectResults. It passes
        // only when inputs follow the order of the variable-name list.
        TestNode.setValue ("b", "Double", new Double(b));
        TestNode.setValue ("a", "Double", new Double(a));

        if (Debug == true)
        {
            System.out.println ("Transform Names are: " + TestNode.getTransformNames());
            System.out.println ("Transform Types are: " + TestNode.getTransformTypes());
            System.out.println ("Transformation is: " + TestNode.getTransformation());
        }

        if (fail (TransformNames.toString(), TestNode.getTransformNames(), "Transformation",
            "Transform Names are incorrect")){return false;}

        if (fail (TransformTypes.toString(), TestNode.getTransformTypes(), "Transformation",
            "Transform Types are incorrect")){return false;}

        if (fail (Transform, TestNode.getTransformation(),"Transformation",  
            "Transform function is incorrect")){return false;}

        if (fail (InputNames.toString(), TestNode.getTransformVarNames(), "Transformation",
            "Array of variable names to pass into transform incorrect")){return false;}

        /* Add a dummy node as a successor, so we can check the results */
        DummyNode = new InputNode (null, true);
        // The dummy receiver exists only so that the values passed on can be read back through its
        // string accessors.
        TestNode.addSuccessor (DummyNode);

        // run() is called directly, not start(), so it finishes on this thread and DummyNode can
        // be checked right after it returns.
        TestNode.run();

        if (Debug == true)
        {
            System.out.println ("** Connection Function passsed variables: " + DummyNode.stringNames());
            System.out.println ("** Connection Function passed types: " + DummyNode.stringTypes());
            System.out.println ("** Connection function passed values: " + DummyNode.stringValues());
        }

        if (fail (TransformNames.toString(), DummyNode.stringNames(), "Transformation",
            "Wrong variable names passed by connection function")){return false;}

        if (fail (TransformTypes.toString(), DummyNode.stringTypes(), "Transformation",
            "Wrong variable types passed by connection function")) {return false;}

        // Names and types must equal the configured transform lists, and values must equal
        // CorrectResults in the same order.
        if (fail (CorrectResults.toString(), DummyNode.stringValues(), "Transformation",
            "Wrong value computed or passed by connection function")){return false;}

        System.out.println ("++ Passed Test test_connection_function");
        PassedTests++;
        return true;
    }


    /**
     * Integer overload: both ints become decimal strings and go to the string version. For
     * example, fail(8, 7, ...) compares "8" with "7" and reports a failure.
     */
    protected boolean fail (int Actual, int Received, String TestName, String ErrorMsg)
    {
        return (fail (Integer.toString (Actual), Integer.toString (Received), TestName, ErrorMsg));
    }

    /* Handles printout and sets booleans appropriately */
    protected boolean fail (String Actual, String Received, String TestName, String ErrorMsg)
    {
        boolean failed;

        // Returns true when the check fails. Callers use that to return false at once.
        failed = false;
        // A null expected value passes only when the received value is also null: fail(null, null)
        // gives false, fail(null, "x") gives true. A non-null expected value uses equals, so a
        // null Received fails.
        if (Actual == null)
        {
            if (Received != null) /* If received isn't null, but actual is, something is wrong */
            {
                failed = true;
            }
        }
        else if (Actual.equals (Received) == false)
        {
            failed = true;
        }

        // On failure three lines go to standard error: the test name with the message, the
        // received value, then the expected value.
        if (failed == true)
        {
            System.err.println ("-- Failed Test " + TestName + ":" + ErrorMsg);
            System.err.println ("-- Received Values was: " + Received);
            System.err.println ("-- Should have been: " + Actual);
        }
        return failed;
    }


    /**
     * Test the Conduit class
     */
    public boolean test_Conduit (ConnectionModelInterface TheInterface)
    {
        Node A, B;
        InputNode C, D;
        Conduit Test1, Test2;
        ConnectionModelInterface CFModel;

        Tests++;

        // The same node layout as the conduit save test: four named nodes registered in the
        // project info after a reset.
        CFModel = TheInterface;
        TheInterface.getInfo().resetModel();
        A = new Node (null, true, "A");
        B = new Node (null, true, "B");
        C = new InputNode (null, true, "C");
        D = new InputNode (null, true, "D");

        CFModel.getInfo().addNode (A); CFModel.getInfo().addNode (B);
        CFModel.getInfo().addNode (C); CFModel.getInfo().addNode (D);

        // Test1 is built with both ends A and C. Test2 starts with neither, and each end is set
        // below, first by node object and later by name.
        Test1 = new Conduit (CFModel, A, C); Test2 = new Conduit (CFModel);

        /* Make sure data was set when created. */
        if (fail ("A", Test1.getBeginningNodeName(), "Test Conduit", 
            "Beginning Node not set in Constructor")){return false;}
        if (fail ("C", Test1.getEndNodeName(), "Test Conduit", 
            "End Node not set in Constructor")){return false;}

        if (fail (null, Test2.getEndNodeName(), "Test Conduit",
            "End Node not null in Constructor")){return false;}
        if (fail (null, Test2.getBeginningNodeName(), "Test Conduit",
            "Beginning Node not null in Constructor")) {return false;}

        // containsNode must be true for both ends of Test1 and false for B, which is registered in
        // the info but not attached to this conduit.
        if (Test1.containsNode (A) == false)
        {
            System.out.println ("Node A is not recognized in the conduit");
            return false;
        }

        if (Test1.containsNode (C) == false)
        {
            System.out.println ("Node C is not recognized in the conduit");
            return false;
        }

        if (Test1.containsNode (B) == true)
        {
            System.out.println ("Node B is recognized in the conduit and shouldn't be");
            return false;
        }

        /* Set and ReSet the End Node, and Verify the pointers are correct, and only correct */
        Test2.setBeginningNode (B);
        if (fail ("B", Test2.getBeginningNodeName(), "Test Conduit", 
            "Beginning Node not set by setBeginningNode")) {return false;}
        if (fail (null, Test2.getEndNodeName(), "Test Conduit", 
            "End Node not null after setBeginningNode")) {return false;}

        // Setting the end after the beginning must leave the beginning untouched; the two checks
        // below read "B" and "D".
        Test2.setEndNode (D);

        if (fail ("B", Test2.getBeginningNodeName(), "Test Conduit", 
            "Beginning Node incorrect after setEndNode")) {return false;}
        if (fail ("D", Test2.getEndNodeName(), "Test Conduit", 
            "End Node not set by setEndNode")) {return false;}

        // checkConduit must confirm the end node is in the beginning node's successor list for
        // both conduits: C under A for Test1 and D under B for Test2.
        if (Test1.checkConduit ()== false)
        {
            System.out.println ("-- Test Conduit Failed. EndNode C Not in Successor List for Node A");
            return false;
        }

        if (Test2.checkConduit () == false)
        {
            System.out.println ("-- Test Conduit Failed. EndNode D Not in Successor List for Node B");
            return false;
        }

        /* Disconnecting the pipe should move both End Node Pointer, and remove the back pointer */
        Test1.disconnect();

        // After disconnect, C must no longer appear among A's successors.
        if (A.containsSuccessor(C) == true)
        {
            System.out.println ("-- Test Conduit Failed. End Node C still in Successor List for Node A after disconnect");
            return false;
        }

        /* Creating one in the middle, and moving both the front, and back edge */
        Test2.setEndNode ("C");

        // Setting the end node by name to "C" must replace D. The following checks expect B to
        // gain C and lose D.
        if (fail ("C", Test2.getEndNodeName(), "Test Conduit", 
            "End Node not set correctly by setEndNode")){return false;}

        if (B.containsSuccessor(C) == false)
        {
            System.out.println ("-- Test Conduit Failed. EndNode C Not in Successor List for Node B after setEndNode");
            return false;
        }

        if (B.containsSuccessor(D) == true)
        {
            System.out.println ("-- Test Conduit Failed. EndNode D still in Successor List for Node B after setEndNode changed");
            return false;
        }

        // Moving the beginning to "A" must carry the link along: A gains C as a successor and B
        // loses it.
        Test2.setBeginningNode ("A");

        if (fail ("A", Test2.getBeginningNodeName(), "Test Conduit", 
            "Beginning Node not set correctly by setEndNode")){return false;}

        if (A.containsSuccessor(C) == false)
        {
            System.out.println ("-- Test Conduit Failed. EndNode C Not in Successor List for Node A after setBeginningNode");
            return false;
        }

        if (B.containsSuccessor(C) == true)
        {
            System.out.println ("-- Test Conduit Failed. EndNode C still in Successor List for Node B after setBeginningNode changed");
            return false;
        }

        // This test increments PassedTests before printing, the reverse of the non-project tests;
        // the totals are the same either way.
        PassedTests++;
        System.out.println ("++ Passed Test test_Conduit");
        return true;
    }


    /**
     * Test the Information Class
     */
    public boolean test_Info (ConnectionModelInterface TheInterface)
    {
        Node A, B, C, D;
        InputNode W, X, Y, Z;
        Conduit R, S, T, U, V;
        ConnectionModelInfo TestInfo;
        SaveFileWriter TheWriter;
        SaveFileReader TheReader;
        
        Tests++;
        TheInterface.getInfo().resetModel();
        System.out.println ("** In test_Info");
        // TestInfo is the interface's info after the reset. All nodes and conduits below are added
        // to it directly.
        TestInfo = TheInterface.getInfo();

        // Four node kinds are used as sources (A to D) and sources for another four (W to Z), so
        // the info holds a mix of subclasses.
        A = new SimulationModel (TheInterface, "A");
        B = new NumericalModel (TheInterface, "B");
        C = new DatabaseNode (TheInterface, "C");
        D = new ConnectionFunctionNode (TheInterface, "D");

        TestInfo.addNode (A); TestInfo.addNode (B); TestInfo.addNode (C);
        TestInfo.addNode (D);

        W = new SimulationModel (TheInterface, "W");
        X = new NumericalModel (TheInterface, "X");
        Y = new SimulationModel (TheInterface, "Y");
        Z = new ConnectionFunctionNode (TheInterface, "Z");
        TestInfo.addNode (W); TestInfo.addNode (X); TestInfo.addNode (Y);
        TestInfo.addNode (Z);

        // Five conduits: R A→W, S B→X, T C→Y, U D→Z and V A→Z. A has two outgoing links and Z two
        // incoming ones.
        R = new Conduit (TheInterface, A, W); S = new Conduit (TheInterface, B, X);
        T = new Conduit (TheInterface, C, Y); U = new Conduit (TheInterface, D, Z);
        V = new Conduit (TheInterface, A, Z);

        TestInfo .addConduit (R); TestInfo.addConduit (S); TestInfo.addConduit (T);
        TestInfo.addConduit (U); TestInfo.addConduit (V);

        // Verify that that all the info is correct
        // 8 nodes, and 5 conduits
        if (fail (8, TestInfo.getNumNodes(), "test_info",
            "Wrong number of nodes")){return false;}
        // One node or conduit per addNode or addConduit call is expected in the counts.
        if (fail (5, TestInfo.getNumConduits(), "test_info",
            "Wrong number of nodes")){return false;}

        // != compares references, so getNode must return the same object that was added under that
        // name, not an equal copy.
        if (TestInfo.getNode ("A") != A)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node A is not in the Info in test info or doesn't match original A");
            return false;
        }
        if (TestInfo.getNode ("B") != B)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node B is not in the Info in test info or doesn't match original B");
            return false;
        }
        if (TestInfo.getNode ("C") != C)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node C is not in the Info in test info or doesn't match original C");
            return false;
        }
        if (TestInfo.getNode ("D") != D)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node A is not in the Info in test info or doesn't match original D");
            return false;
        }
        if (TestInfo.getNode ("W") != W)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node W is not in the Info in test info or doesn't match original W");
            return false;
        }
        if (TestInfo.getNode ("X") != X)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node X is not in the Info in test info or doesn't match original X");
            return false;
        }
        if (TestInfo.getNode ("Y") != Y)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node Y is not in the Info in test info or doesn't match original Y");
            return false;
        }
        if (TestInfo.getNode ("Z") != Z)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node Z is not in the Info in test info or doesn't match original Z");
            return false;
        }
            
        // getConduit takes an index, and the expected order is the order of the addConduit calls,
        // R through V as 0 to 4.
        if (TestInfo.getConduit (0) != R)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Conduit R is not in the Info in test info or doesn't match original R");
            return false;
        }
        if (TestInfo.getConduit (1) != S)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Conduit S is not in the Info in test info or doesn't match original S");
            return false;
        }
        if (TestInfo.getConduit (2) != T)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Conduit T is not in the Info in test info or doesn't match original T");
            return false;
        }
        if (TestInfo.getConduit (3) != U)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Conduit U is not in the Info in test info or doesn't match original U");
            return false;
        }
        if (TestInfo.getConduit (4) != V)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Conduit V is not in the Info in test info or doesn't match original V");
            return false;
        }

        // Verify that that all the nodes and their successors are set correctly
        if (A.containsSuccessor (W) == false)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node W is not a successor of A");
            return false;
        }
        if (A.containsSuccessor (Z) == false)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node Z is not a successor of A");
            return false;
        }
        if (A.containsSuccessor (X) == true)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node X is a successor of A");
            return false;
        }


        if (B.containsSuccessor (X) == false)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node X is not a successor of B");
            return false;
        }
        if (B.containsSuccessor (W) == true)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node W is a successor of B");
            return false;
        }


        if (C.containsSuccessor (Y) == false)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node Y is not a successor of C");
            return false;
        }
        if (C.containsSuccessor (X) == true)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node X is a successor of C");
            return false;
        }


        if (D.containsSuccessor (Z) == false)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node Z is not a successor of D");
            return false;
        }
        if (D.containsSuccessor (X) == true)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node X is a successor of D");
            return false;
        }

        // Remove a node and see if all the rest updated properly
        TestInfo.deleteNode (X);

        // Deleting X is expected to drop one node and also the conduit S that ended at X, giving 7
        // nodes and 4 conduits, and to remove X from B's successors.
        if (fail (7, TestInfo.getNumNodes(), "test_info",
            "Wrong number of nodes")){return false;}
        if (fail (4, TestInfo.getNumConduits(), "test_info",
            "Wrong number of nodes")) {return false;}

        if (B.containsSuccessor (X) == true)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node X is a successor of B");
            return false;
        }

        // Remove a conduit and see if all the rest updated properly
        TestInfo.deleteConduit (V);

        // Deleting conduit V leaves the node count at 7 and the conduits at 3. A must lose Z but
        // keep W, while D must still reach Z through U.
        if (fail (7, TestInfo.getNumNodes(), "test_info",
            "Wrong number of nodes")) {return false;}
        if (fail (3, TestInfo.getNumConduits(), "test_info",
            "Wrong number of nodes")) {return false;}
        if (A.containsSuccessor (W) == false)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node W is not a successor of A");
            return false;
        }
        if (A.containsSuccessor (Z) == true)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node Z is a successor of A");
            return false;
        }
        if (D.containsSuccessor (Z) == false)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node Z is not a successor of D");
            return false;
        }

        // write it out to a save file
        /* Setup the writer */
        TheWriter = null;
        try
        {
            TheWriter = new SaveFileWriter ("/tmp/Test1.save", ":", ",",
                "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
                "--!!StartOfString!!--", "--!!EndOfString!!--");
        }
        catch (java.io.IOException e)
        {
            System.err.println ("!! Couldn't create SaveFile Writer");
            return false;
        }
        // The saved graph has the state after both deletions: seven nodes and the conduits R, T
        // and U.
        TestInfo.writeObject (TheWriter);
        TheWriter.done();

        // reset everything and read it back in
        TheWriter = null; A= null; B= null; C= null; D= null;
        // Every local is cleared so that the checks after reading can only use objects rebuilt
        // from the file.
        W= null; X= null; Y= null; Z= null;
        R= null; S= null; T= null; U= null; V= null;
        TestInfo = null;

        /* Delete both the model, and the writer, and create a new model with the reader */
        TestInfo = new ConnectionModelInfo(TheInterface);
        // The new empty info is installed on the interface before reading, and both of its counts
        // are checked to be zero first.
        TheInterface.setInformation(TestInfo);

        if (fail (0, TestInfo.getNumNodes(), "test_info",
            "Wrong number of nodes")){return false;}
        if (fail (0, TestInfo.getNumConduits(), "test_info",
            "Wrong number of nodes")){return false;}

        /* Now read the data into the object */
        TheReader = null;
        TheReader = new SaveFileReader ("/tmp/Test1.save", ":", ",",
            "--!!StartMobiusClass!!--", "--!!EndMobiusClass!!--",
            "--!!StartOfString!!--", "--!!EndOfString!!--");
        TestInfo.readObject (TheReader);

        // The counts after reading must match the state at save time, 7 and 3, not the original 8
        // and 5.
        if (fail (7, TestInfo.getNumNodes(), "test_info",
            "Wrong number of nodes")) {return false;}
        if (fail (3, TestInfo.getNumConduits(), "test_info",
            "Wrong number of nodes")) {return false;}

        // Verify results
        if ((A = TestInfo.getNode ("A")) == null)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node A is not in the Info in test info saved");
            return false;
        }
        if ((B = TestInfo.getNode ("B")) == null)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node B is not in the Info in test info saved");
            return false;
        }
        // This line prints B's successors whether or not Debug is set.
        System.out.println ("** Node B has successors: " + B.listSuccessors());
        if ((C = TestInfo.getNode ("C")) == null)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node C is not in the Info in test info saved");
            return false;
        }
        System.out.println ("** Node C has successors: " + C.listSuccessors());

        if ((D = TestInfo.getNode ("D")) == null)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node A is not in the Info in test info saved");
            return false;
        }

        // W, Y and Z are cast to InputNode because those locals have that type. The nodes stored
        // under those names were created as SimulationModel and ConnectionFunctionNode.
        if ((W = (InputNode)TestInfo.getNode ("W")) == null)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node W is not in the Info in test info saved");
            return false;
        }

        if ((Y = (InputNode)TestInfo.getNode ("Y")) == null)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node Y is not in the Info in test info saved");
            return false;
        }

        if ((Z = (InputNode)TestInfo.getNode ("Z")) == null)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Node Z is not in the Info in test info saved");
            return false;
        }

        // Indices are renumbered after the deletions, so R, T and U are expected at 0, 1 and 2.
        if ((R = TestInfo.getConduit (0)) == null)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Conduit R is not in the Info in test info saved");
            return false;
        }
        if ((T = TestInfo.getConduit (1)) == null)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Conduit T is not in the Info in test info saved");
            return false;
        }
        if ((U = TestInfo.getConduit (2)) == null)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("--Conduit U is not in the Info in test info saved");
            return false;
        }

        /* Now verify that all the successors are correct */
        if (A.containsSuccessor (W) == false)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node W is not a successor of A");
            return false;
        }
        if (A.containsSuccessor (Z) == true)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node Z is a successor of A in test info saved");
            return false;
        }
        // X was deleted before saving, so it is not looked up after reading; the local still holds
        // the null set during the reset.
        if (A.containsSuccessor (X) == true)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node X is a successor of A in test info saved");
            return false;
        }
        if (B.containsSuccessor (X) == true)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node X is a successor of B in test info saved");
            return false;
        }
        if (B.containsSuccessor (W) == true)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node W is a successor of B in test info saved");
            return false;
        }
        if (C.containsSuccessor (Y) == false)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node Y is not a successor of C in test info saved");
            return false;
        }
        if (C.containsSuccessor (X) == true)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node X is a successor of C in test info saved");
            return false;
        }
        if (D.containsSuccessor (Z) == false)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node Z is not a successor of D in test info saved");
            return false;
        }
        if (D.containsSuccessor (X) == true)
        {
            System.out.println ("--Testinfo failed");
            System.out.println ("-- Node X is a successor of D in test info saved");
            return false;
        }
        // At this point every rebuilt successor list has matched the state from before the save.
        System.out.println ("++Passed Test test_Info");
        PassedTests++;
        return true;
    }


    /**
     * Tests the Simulation Model class
     */
    public boolean test_simulation (ConnectionModelInterface TheInterface)
    {
        SimulationModel TestSim;
        SimInterfaceClass SimInterface;
        InputNode ReceiverNode;

        Tests++;
        TheInterface.getInfo().resetModel();
        // The simulation node and its receiver are both registered with the project interface
        // after the reset. The receiver is the only place results are read from.
        TestSim = new SimulationModel (TheInterface, "TestSim");
        ReceiverNode = new InputNode (TheInterface, false, "ReceiverNode");
        TestSim.addSuccessor (ReceiverNode);

        TestSim.setSimulator ("NewComSim");

        // A null simulator interface after setSimulator ends the test before any values are set or
        // the run starts.
        SimInterface = TestSim.getSimulatorInterface();

        if (SimInterface == null)
        {
            System.err.println ("-- Failed test test_simulation");
            System.err.println ("-- SimInterface is null");
            return false;
        }

        // Four input values of different types are set. The result entries below ask for the mean
        // of three outputs as float8.
        TestSim.setValue ("RAM_cov", "double", new Double (0.76));
        TestSim.setValue ("Tboolean", "boolean", new Boolean (true));
        TestSim.setValue ("Tshort", "short", new Short ((short)23));
        TestSim.setValue ("Tint", "int", new Integer (24));

        TestSim.addResultToPass ("testboolean", "mean", "float8");
        TestSim.addResultToPass ("testint", "mean", "float8");
        TestSim.addResultToPass ("testshort", "mean", "float8");
        TestSim.setRunNameBase ("TestRun");

        // start() begins the work, and the first one-second sleep comes before the first isRunning
        // check. The loop then polls once a second until isRunning is false. An interrupted sleep
        // is only logged and polling goes on.
        TestSim.start();
        try
        {
            Thread.sleep (1000);
        }
        catch (InterruptedException e)
        {
            System.err.println ("!! Sleep exception in sim test.");
        }

        while (TestSim.isRunning() == true)
        {
            System.out.println ("TestSim is running");
            try
            {
                Thread.sleep (1000);
            }
            catch (InterruptedException e)
            {
                System.err.println ("!! Sleep exception in sim test.");
            }
        }

        // Each passed name is the PV name joined to its statistic with a dot, e.g. "testint" with
        // "mean" gives "testint.mean", in addResultToPass order. Every type arrives as "double".
        if (fail ("[testboolean.mean, testint.mean, testshort.mean]", ReceiverNode.stringNames(),
            "test_simulation", "Passed Result name incorrect for Receiver Node")){return false;}

        if (fail ("[double, double, double]", ReceiverNode.stringTypes(), "test_simulation",
           "Passed types incorrect for Receiver Node")) {return false;}

        // Expected values in result order: 1.0, 24.0 and 23.0 for testboolean, testint and
        // testshort.
        if (fail ("[1.0, 24.0, 23.0]", ReceiverNode.stringValues(), "test_simulation",
           "Passed values incorrect for Receiver Node")) {return false;}

        PassedTests++;
        System.out.println ("++ Passed Test test_simulation");
        return true;
    }


    /**
     * Tests the Numerical Model class
     */
    public boolean test_numerical (ConnectionModelInterface TheInterface)
    {
        NumericalModel TestNumerical;
        InputNode ReceiverNode;

        Tests++;
        TheInterface.getInfo().resetModel();
        TestNumerical = new NumericalModel (TheInterface, "TestNumerical");
        ReceiverNode = new InputNode (TheInterface, false, "ReceiverNode");
        TestNumerical.addSuccessor (ReceiverNode);

        // The solver is chosen by name, and a null solver interface afterwards ends the test
        // before it runs.
        TestNumerical.setSolver ("two_state_iss");

        if (TestNumerical.getSolverInterface() == null)
        {
            System.err.println ("-- Failed test test_numerical");
            System.err.println ("-- SolverInterface is null");
            return false;
        }


        TestNumerical.setValue ("lambda1", "double", new Double (2.0));
        TestNumerical.setValue ("lambda2", "double", new Double (0.5));

        TestNumerical.addResultToPass ("bucket1", "mean", "float8");
        TestNumerical.addResultToPass ("bucket2", "mean", "float8");
        TestNumerical.setRunNameBase ("TestRun");

        // The same start-then-poll pattern as the simulation test, with a one-second sleep before
        // the first isRunning check.
        TestNumerical.start();
        try
        {
            Thread.sleep (1000);
        }
        catch (InterruptedException e)
        {
            System.err.println ("!! Sleep exception in sim test.");
        }

        while (TestNumerical.isRunning() == true)
        {
            System.out.println ("TestNumerical is running");
            try
            {
                Thread.sleep (1000);
            }
            catch (InterruptedException e)
            {
                System.err.println ("!! Sleep exception in sim test.");
            }
        }

        if (fail ("[bucket1.mean, bucket2.mean]", ReceiverNode.stringNames(),
            "test_numerical", "Passed Result name incorrect for Receiver Node")){return false;}

        if (fail ("[double, double]", ReceiverNode.stringTypes(), "test_numerical",
           "Passed types incorrect for Receiver Node")) {return false;}

        // Expected values for bucket1.mean and bucket2.mean, in the order those results were
        // added.
        if (fail ("[0.2, 0.8]", ReceiverNode.stringValues(), "test_numerical",
           "Passed values incorrect for Receiver Node")) {return false;}

        PassedTests++;
        System.out.println ("++ Passed Test test_numerical");
        return true;
    }


    /**
     * Tests the DatabaseNode class
     */
    public boolean test_databasenode (ConnectionModelInterface TheInterface)
    {
        DatabaseNode TestNode;
        InputNode ReceiverNode;
        Vector<String> PVs, Types, DataTypes;

        Tests++;
        TheInterface.getInfo().resetModel();
        // The database node is configured with database, experiment and run names, then checked
        // with the single-entry setters before the vector setters replace its lists.
        TestNode = new DatabaseNode (TheInterface, false, "TestNode");
        ReceiverNode = new InputNode (TheInterface, false, "ReceiverNode");
        TestNode.addSuccessor (ReceiverNode);


        TestNode.setDBName ("testuser3");
        TestNode.setExpName ("Experiment_1");
        TestNode.setRunName ("queuing:iss_onequeue");

        TestNode.addResultToPass ("queue_length", "mean", "float8");
        TestNode.addResultToPass ("queue_length", "variance", "float8");

        if (fail ("testuser3", TestNode.getDBName(),
            "test_databasenode", "DB Names set incorrectly")){return false;}
        if (fail ("Experiment_1", TestNode.getExpName(),
            "test_databasenode", "Exp Names set incorrectly")){return false;}
        if (fail ("queuing:iss_onequeue", TestNode.getRunName(),
            "test_databasenode", "Run Names set incorrectly")){return false;}
        if (fail ("[queue_length, queue_length]", TestNode.getOutputPVsString(),
            "test_databasenode", "PVs set incorrectly")){return false;}
        if (fail ("[mean, variance]", TestNode.getOutputTypesString(), "test_databasenode",
            "PV Types set incorrectly")){return false;}
        if (fail ("[float8, float8]", TestNode.getOutputDataTypesString(), "test_databasenode",
            "PV Data Types set incorrectly")){return false;}

        PVs = new Vector<String> ();
        PVs.addElement ("queue_length");
        PVs.addElement ("full");
        PVs.addElement ("utility");

        Types = new Vector<String> ();
        Types.addElement ("mean");
        Types.addElement ("mean");
        Types.addElement ("variance");

        DataTypes = new Vector<String> ();
        DataTypes.addElement ("float8");
        DataTypes.addElement ("float8");
        DataTypes.addElement ("float8");


        // The vector setters replace the two entries added above with three. The checks expect
        // exactly PVs, Types and DataTypes.
        TestNode.setOutputPVs (PVs);
        TestNode.setOutputTypes (Types);
        TestNode.setOutputDataTypes (DataTypes);

        if (fail (PVs.toString(), TestNode.getOutputPVsString(), "test_databasenode",
            "PVs set incorrectly as a vector")){return false;}

        if (fail (Types.toString(), TestNode.getOutputTypesString(), "test_databasenode",
            "PV Types set incorrectly as a vector")){return false;}

        if (fail (DataTypes.toString(), TestNode.getOutputDataTypesString(), "test_databasenode",
            "PV Data Types set incorrectly as a vector")){return false;}


        // The node runs on its own after start(), and this thread polls isRunning once a second
        // until it reports false.
        TestNode.start();
        try
        {
            Thread.sleep (1000);
        }
        catch (InterruptedException e)
        {
            System.err.println ("!! Sleep exception in sim test.");
        }

        while (TestNode.isRunning() == true)
        {
            System.out.println ("DatabaseNode is running");
            try
            {
                Thread.sleep (1000);
            }
            catch (InterruptedException e)
            {
                System.err.println ("!! Sleep exception in sim test.");
            }
        }

        // Names pair each PV with its statistic from the replacing vectors, so "utility" with
        // "variance" gives "utility.variance".
        if (fail ("[queue_length.mean, full.mean, utility.variance]", ReceiverNode.stringNames(),
            "test_databasenode", "Passed Result name incorrect for Receiver Node")){return false;}

        if (fail ("[double, double, double]", ReceiverNode.stringTypes(), "test_databasenode",
           "Passed types incorrect for Receiver Node")) {return false;}

        // Values are compared as exact strings, so they must print with the same digits as this
        // literal.
        if (fail ("[5.914153, 0.1386617, 0.05171063]", ReceiverNode.stringValues(), "test_databasenode",
           "Passed values incorrect for Receiver Node")) {return false;}

        PassedTests++;
        System.out.println ("++ Passed Test test_databasenode");
        return true;
    }


    /**
     * Output Test Results
     */
    public void testResults ()
    {
        // Totals come from the two counters. With Tests = 9 and PassedTests = 7, the lines read
        // "7/9 passed" and "2/9 failed", and the all-passed line prints only when the two are
        // equal.
        System.out.println ("** Completed " + Tests + " tests");
        System.out.println ("** " + PassedTests + "/"+Tests + " passed");
        System.out.println ("** " + (Tests-PassedTests) +"/" + Tests+" failed");
        if (Tests == PassedTests)
        {
            System.out.println ("++ All Tests Passed");
        }
    }


    /**
     * Run tests that access the project
     */
    public void runProjectTests (ConnectionModelInterface TheInterface)
    {
        // Each project test resets the shared model info itself before building nodes, so tests
        // that finish, fail or stop early leave nothing that the next one relies on.
        test_Info (TheInterface);
        test_Conduit (TheInterface);

        test_save_file_conduit (TheInterface);
        test_save_file_simulation_model (TheInterface);
        test_save_file_databasenode (TheInterface);

        test_simulation (TheInterface);
        test_numerical (TheInterface);
        test_databasenode (TheInterface);
    }


    /**
     * Run tests that don't access a project
     */
    public void runNoProjectTests ()
    {
        // None of these tests touches a project. They use null interfaces, and the save tests
        // share /tmp/Test1.save one after another.
        test_successor_accessors();
        test_overrides_solvable_model ();
        test_save_files ();
        test_connection_function (); 
    }


    /**
     * Run the connection framework tests
     */
    public void runTests ()
    {
        // Runs only the tests that need no project, then prints the totals.
        runNoProjectTests();
        testResults();
    }


    /**
     * Run all the tests
     */
    public void runAllTests (ConnectionModelInterface TheInterface)
    {
        // Runs the tests that need no project first, then the project tests on the given
        // interface, and prints one combined summary.
        runNoProjectTests();
        runProjectTests (TheInterface);
        testResults();
    }


    /**
     * Runs the tests that don't need a project
     */
    public static void main (String argv[])
    {
        Test TheTest;

        // A fresh instance starts both counters at zero, so the printed totals cover only this
        // run.
        TheTest = new Test ();
        TheTest.runTests();
    }
}
