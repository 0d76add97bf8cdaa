/*
 * Holds the iterative steady-state solver settings and moves them between typed fields, the
 * ordered SolverParam list of the base class, and the save file. The constructor sets defaults and
 * registers eleven parameters in a fixed order. updateFromParameters and updateToParameters copy
 * values by position in that same order. writeObject and readObject stream fields in one shared
 * sequence, and readObject branches on the stored class version to accept older files. getOptions
 * turns the settings into command-line flags after the base class's common options.
 */
package edu.illinois.mobius.solver.iss.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInfo;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;
import edu.illinois.mobius.solver.legacy.analytical.SolverParam;

import java.util.Vector;

public class IterativeSSSolverInfoClass extends BaseSolverInfo {
    
	/**
	 * Typed copies of the solver settings; each one corresponds to a registered parameter and is
	 * kept in step with it through the two update methods.
	 */
	protected Long StoppingCriterion;
    protected Double Weight;
    protected Long MaxIterations;
    protected boolean PlotCompState;
    protected boolean RunInBackState;
    protected String SolverType;
        
	// ======================= 
	// Data
	// ======================= 
    private Vector<String> SolverTypes = new Vector<String>();

    // ======================= 
    // Constructor
    // ======================= 
    public IterativeSSSolverInfoClass(BaseSolverInterface theInterface) {
        super(theInterface);
        SolverTypes.addElement("SOR");
        SolverTypes.addElement("Jacobi");
        StateLevelSolver = true;
        SolverType = "SOR";
        SolverFullName = "Iterative Steady State";
        SolverCommandStr = "iss";
        SolverDBName = "ISS";
        StoppingCriterion = new Long(9);
        Weight = new Double(1.0);
        MaxIterations = new Long(300000);
        Verbosity = new Long(0);
        PlotCompState = false;
        RunInBackState = false;
        PlaceCommentsState = false;
        // Registration order defines the parameter indices 0 to 10 that both update methods use;
        // inserting or reordering a call here requires matching edits there.
        addParameter(new SolverParam("Choice", "Type", SolverTypes,"settings.type", SolverType));
        addParameter(new SolverParam("Number", "Stopping Criterion", "settings.accuracy",StoppingCriterion));
        addParameter(new SolverParam("NumberD", "Weight", "settings.weight", Weight, new Double(0.0), new Double(2.00)));
        addParameter(new SolverParam("Number", "Max Iterations", "settings.max_iter",MaxIterations));
        addParameter(new SolverParam("Number", "Verbosity", "settings.verbosity", Verbosity));
        addParameter(new SolverParam("Text", "Output File Name", "settings.output_file", getRunname()));
        addParameter(new SolverParam("Text", "Debug File Name", "settings.debug_file", DebugFileName));
        addParameter(new SolverParam("Text", "State Vector File Name", "settings.state_vector_file", StateVectorFileName));
        addParameter(new SolverParam("Check", "Plot Complementary Distribution", "settings.plot_comp",new Boolean(PlotCompState)));
        addParameter(new SolverParam("Check", "Run In The Background", "settings.in_background",new Boolean(RunInBackState)));
        addParameter(new SolverParam("Check", "Place Comments in Output", "settings.place_comments",new Boolean(PlaceCommentsState)));
    }
    public void updateFromParameters() {
        // Copies parameter values into the fields by position; the casts assume each slot still
        // holds the type given at registration. Any size other than eleven leaves every field
        // unchanged and only prints an error.
        if (Parameters.size() == 11) {
        	int i = 0;
        	SolverType = (String) getParameter(i++).Value;
            StoppingCriterion = (Long) getParameter(i++).Value;
            Weight = (Double) getParameter(i++).Value;
            MaxIterations = (Long) getParameter(i++).Value;
            Verbosity = (Long) getParameter(i++).Value;
            setRunname((String) getParameter(i++).Value);
            DebugFileName = ((String) getParameter(i++).Value);
            StateVectorFileName = ((String) getParameter(i++).Value);
            PlotCompState = ((Boolean) getParameter(i++).Value).booleanValue();
            RunInBackState = ((Boolean) getParameter(i++).Value).booleanValue();
            PlaceCommentsState = ((Boolean) getParameter(i++).Value).booleanValue();
        } else
            System.err.println("Error: expecting 11, found " + Parameters.size());
    }
    public void updateToParameters() {
        // Reverse of updateFromParameters, pushing the fields into the same eleven slots; the
        // booleans are boxed because those slots hold Boolean values.
        if (Parameters.size() == 11) {
        	int i = 0;
        	setParameterValue(i++,SolverType);
            setParameterValue(i++,StoppingCriterion);
            setParameterValue(i++,Weight);
            setParameterValue(i++,MaxIterations);
            setParameterValue(i++,Verbosity);
            setParameterValue(i++,getRunname());
            setParameterValue(i++,DebugFileName);
            setParameterValue(i++,StateVectorFileName);
            setParameterValue(i++,new Boolean(PlotCompState));
            setParameterValue(i++,new Boolean(RunInBackState));
            setParameterValue(i++,new Boolean(PlaceCommentsState));
        } else {
            System.err.println("Error: expecting 11, found " + Parameters.size());
        }
    }    

    private static final int theClassVersion = 4;
    /**
     * Writes the fields in exactly the order readObject reads them; the output file name is saved
     * from getRealRunname, and loading restores it through setRunname.
     */
    public void writeObject(SaveFileWriter TheWriter) {
        TheWriter.writeStartOfClass("Mobius.Solvers.Analytical.IterativeSteadyState.IterativeSSSolverInfoClass", theClassVersion);
        super.writeObject(TheWriter);
        TheWriter.writeStringField("SolverType", SolverType);
        writeParameter(TheWriter,"StoppingCriterion",StoppingCriterion);
        writeParameter(TheWriter,"Weight",Weight);
        writeParameter(TheWriter,"MaxIterations",MaxIterations);
        writeParameter(TheWriter,"Verbosity",Verbosity);
        TheWriter.writeBooleanField("PlotCompState", PlotCompState);
        TheWriter.writeBooleanField("RunInBackState", RunInBackState);
        TheWriter.writeBooleanField("PlaceCommentsState", PlaceCommentsState);
        TheWriter.writeStringField("OutputFileName", getRealRunname());
        TheWriter.writeStringField("Comments", Comments);
        TheWriter.writeStringField("DebugFileName", DebugFileName);
        TheWriter.writeStringField("StateVectorFileName", StateVectorFileName);
        TheWriter.writeStringField("SSGName", SSGName);
        TheWriter.writeEndOfClass();
    }
    public void readObject(SaveFileReader TheReader) {
        if (TheReader.isStartOfClass("Mobius.Solvers.Analytical.IterativeSteadyState.IterativeSSSolverInfoClass")) {
            super.readObject(TheReader);
            // Files older than version 2 have no SolverType field, so the constructor default
            // "SOR" is kept.
            if (TheReader.getClassVersion() >= 2) {
            	String type = TheReader.readStringField("SolverType");
                SolverType = new String(type);
            }
            StoppingCriterion = readParameter(TheReader,"StoppingCriterion",StoppingCriterion);
            Weight = readParameter(TheReader,"Weight",Weight);
            MaxIterations = readParameter(TheReader,"MaxIterations",MaxIterations);
            Verbosity = readParameter(TheReader,"Verbosity",Verbosity);
            // Versions below 3 stored a DiagonalizationState flag, which is read and discarded to
            // keep the reader aligned with the fields that follow.
            if (TheReader.getClassVersion()<3) TheReader.readBooleanField("DiagonalizationState");
            PlotCompState = TheReader.readBooleanField("PlotCompState");
            RunInBackState = TheReader.readBooleanField("RunInBackState");
            PlaceCommentsState = TheReader.readBooleanField("PlaceCommentsState");
            setRunname(TheReader.readStringField("OutputFileName"));
            Comments = TheReader.readStringField("Comments");
            DebugFileName = TheReader.readStringField("DebugFileName");
            // StateVectorFileName is read for version 4 and later, and for version 3 only when the
            // next field is actually named StateVectorFileName; other files get an empty name, for
            // example a version 3 file whose next field is SSGName.
            if (TheReader.getClassVersion()<4 && !(TheReader.getClassVersion()==3 &&
                    TheReader.peekAtFieldName().equals("StateVectorFileName")))
                StateVectorFileName = "";
            else
                StateVectorFileName = TheReader.readStringField("StateVectorFileName");
            SSGName = TheReader.readStringField("SSGName");
        }
        // Runs whether or not the header matched, so the reader is moved to the end of this class
        // definition in both cases.
        TheReader.skipToEndOfClassDefinition();
    }
    /**
     * Builds the solver's argument list, with the common options first and then flags only for
     * settings that carry a value. Example: Jacobi, criterion 9, weight 1.0, 300000 iterations and
     * plotting off append -j, -a 9, -w 1.0, -m 300000; a criterion of 0 or a maximum of 0
     * iterations drops that pair.
     */
    public String[] getOptions(int ExperNum) {
        String [] temp = new String[50]; // check the 50
        int index = 0;
        index = addCommonOptions(temp,index,ExperNum);
        if (SolverType.equals("Jacobi"))
            temp[index++] = "-j";
        if ((StoppingCriterion != null) &&(StoppingCriterion.longValue() != 0)) {
            temp[index++] = "-a";
            temp[index++] = StoppingCriterion.toString();
        }
        if (Weight != null) {
            temp[index++] = "-w";
            temp[index++] = Weight.toString();
        }
        if ((MaxIterations != null) && (MaxIterations > 0)) {
            temp[index++] = "-m";
            temp[index++] = MaxIterations.toString();
        }
        if (PlotCompState)
            temp[index++] = "-c";
        // Copies only the filled prefix into an array of exact length, so no null slots are
        // returned.
        String[] TheOptions = new String[index];
        for (int n = 0; n < index; n++)
            TheOptions[n] = temp[n];
        return TheOptions;
    }
}
