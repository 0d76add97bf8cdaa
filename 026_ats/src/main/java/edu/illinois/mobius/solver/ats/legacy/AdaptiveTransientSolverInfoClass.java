/*
 * Holds the adaptive transient solver's settings: accuracy, verbosity, fraction of maximum AU
 * rate, output and state vector file names, and three flags. The constructor registers eight
 * SolverParam entries in a fixed order. updateFromParameters and updateToParameters copy values
 * between the fields and that list by index 0 to 7, so the order must match in all three places.
 * writeObject and readObject keep the fields in a save file tagged with class version 5, and
 * readObject branches on the stored version to read older layouts. getOptions turns the fields
 * into command-line flags for one experiment.
 */
package edu.illinois.mobius.solver.ats.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInfo;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;
import edu.illinois.mobius.solver.legacy.analytical.SolverParam;

public class AdaptiveTransientSolverInfoClass extends BaseSolverInfo {
    /**
     * Version written by writeObject. readObject tests the stored version against 2, 3, 4 and 5 to
     * decide which fields exist, so a new field layout needs a new number and a matching read
     * branch.
     */
    private static final int theClassVersion1 = 5;

    // Parameters directly associated with the solution method:    
    protected Long Accuracy;
    protected Double FracMaxAURate;

    // Additional bookkeeping parameters:
    protected boolean PlotCompState;
    protected boolean RunInBackState;

    /**
     * Defaults are set before the parameters are built because each SolverParam receives the
     * current field value. The flags are wrapped in new Boolean objects, so later changes to the
     * boolean fields reach the list only through updateToParameters.
     */
    public AdaptiveTransientSolverInfoClass (BaseSolverInterface TheInterface) {
        super(TheInterface);
        StateLevelSolver = true;
        SolverFullName = "Adaptive Transient";
        SolverCommandStr = "ats";
        SolverDBName = "ATS";

        // Initialize the Parameter list
        Accuracy = new Long(9);
        Verbosity = new Long(0);
        FracMaxAURate = new Double(0.9);

        PlotCompState =false;
        RunInBackState =false;
        PlaceCommentsState =false;

        // Registration order fixes each index: 0 Accuracy, 1 Verbosity, 2 FracMaxAURate, 3 output
        // name, 4 state vector file, 5 to 7 the three flags.
        addParameter(new SolverParam("Number","Accuracy","settings.accuracy",Accuracy));
        addParameter(new SolverParam("Number","Verbosity","settings.verbosity",Verbosity));
        addParameter(new SolverParam("NumberD","Fraction of (Maximum) AU Rate","settings.frac_max_au_rate",FracMaxAURate));
        addParameter(new SolverParam("Text","Output File Name","settings.output_file",getRunname()));
        addParameter(new SolverParam("Text","State Vector File Name","settings.state_vector_file",StateVectorFileName));
        addParameter(new SolverParam("Check","Plot Complementary Distribution","settings.plot_comp",new Boolean(PlotCompState)));
        addParameter(new SolverParam("Check","Run In The Background","settings.in_background",new Boolean(RunInBackState)));
        addParameter(new SolverParam("Check","Place Comments in Output","settings.place_comments",new Boolean(PlaceCommentsState)));
    }

    /**
     * Copies edited values from the parameter list into the fields, but only when exactly eight
     * parameters exist. Otherwise it prints the count and changes nothing.
     */
    public void updateFromParameters() {
        if (Parameters.size() == 8){
            // A value of the wrong type throws ClassCastException, which is caught and printed.
            // Fields assigned before the failing index keep their new values.
            try {
                Accuracy = (Long)getParameter(0).Value;
                Verbosity = (Long)getParameter(1).Value;
                FracMaxAURate = (Double)getParameter(2).Value;
                setRunname((String)getParameter(3).Value);
                StateVectorFileName = (String)getParameter(4).Value;
                PlotCompState = ((Boolean)getParameter(5).Value).booleanValue();
                RunInBackState = ((Boolean)getParameter(6).Value).booleanValue();
                PlaceCommentsState = ((Boolean)getParameter(7).Value).booleanValue();
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            System.err.println("Error: expecting 8, found " + Parameters.size());
        }    
    }

    /**
     * Reverse of updateFromParameters: pushes the current fields into the same eight indices, or
     * only prints an error for any other count.
     */
    public void updateToParameters() {
        if (Parameters.size() == 8){
            setParameterValue(0,Accuracy);
            setParameterValue(1,Verbosity);
            setParameterValue(2,FracMaxAURate);
            setParameterValue(3,getRunname());
            setParameterValue(4,StateVectorFileName);
            setParameterValue(5,new Boolean(PlotCompState));
            setParameterValue(6,new Boolean(RunInBackState));
            setParameterValue(7,new Boolean(PlaceCommentsState));
        }
        else {
            System.err.println("Error: expecting 8, found " + Parameters.size());
        }
    }

    /**
     * Writes the class tag, then the superclass section, then the fields in exactly the order
     * readObject reads them back. Reordering either method breaks loading.
     */
    public void writeObject (SaveFileWriter TheWriter) {
        // First, write out this object's "wrapper"
        TheWriter.writeStartOfClass("Mobius.Solvers.Analytical.AdaptiveTransient.AdaptiveTransientSolverInfoClass",theClassVersion1);
        // Write out the super class
        super.writeObject(TheWriter);
        writeParameter(TheWriter,"Accuracy",Accuracy);
        writeParameter(TheWriter,"Verbosity",Verbosity);
        writeParameter(TheWriter,"FracMaxAURate",FracMaxAURate);

        TheWriter.writeBooleanField("PlotCompState",PlotCompState);
        TheWriter.writeBooleanField("RunInBackState",RunInBackState);
        TheWriter.writeBooleanField("PlaceCommentsState",PlaceCommentsState);
        // Saves getRealRunname, while loading passes the stored value through setRunname.
        TheWriter.writeStringField("OutputFileName",getRealRunname());
        TheWriter.writeStringField("StateVectorFileName",StateVectorFileName);
        TheWriter.writeStringField("Comments",Comments);
        TheWriter.writeStringField("SSGName",SSGName);
        TheWriter.writeEndOfClass();
    }

    /**
     * Restores fields only when the next class tag matches. In either case it skips to the end of
     * the class definition so the reader stays aligned for what follows.
     */
    public void readObject (SaveFileReader TheReader) {
        // See if this is the beginning of the class definition
        if (TheReader.isStartOfClass("Mobius.Solvers.Analytical.AdaptiveTransient.AdaptiveTransientSolverInfoClass")) {
            super.readObject(TheReader);
            Accuracy = readParameter(TheReader,"Accuracy",Accuracy);
            // Read as a raw long so that an ERROR_LONG_CONSTANT result leaves the existing
            // Verbosity in place.
            long l = TheReader.readLongField("Verbosity");
            if (l != ERROR_LONG_CONSTANT){
                Verbosity = new Long(l);
            }
            // Version 1 files carry a VerboseState flag. If it is true and no Verbosity was read,
            // Verbosity becomes 1. If both are present, the stored Verbosity wins.
            if (TheReader.getClassVersion() < 2) {
                // Read the verbose state field to remain compatible with earlier saved states
                boolean VerboseState = TheReader.readBooleanField("VerboseState");
                // If we read a TRUE, need to change old saved verbosity to the appropriate value
                if (VerboseState) {
                    if (l == ERROR_LONG_CONSTANT) {
                        Verbosity = new Long(1);
                    } else {
                        System.out.println("TransientSolver: Ignoring VerboseState, maintaining Verbosity");
                    }
                }
            } else if (TheReader.getClassVersion() == 3) {
                // Version 3 files hold an AdaptiveUniformization value, which is read only to move
                // past it.
                long iAdaptiveUniformization = TheReader.readLongField("AdaptiveUniformization");
            } else if (TheReader.getClassVersion() >= 4) {         
                // Only versions 4 and up store FracMaxAURate. Older files keep the current value,
                // which is 0.9 on a fresh object.
                FracMaxAURate = new Double(TheReader.readDoubleField("FracMaxAURate"));
            }
            PlotCompState = TheReader.readBooleanField("PlotCompState");
            RunInBackState = TheReader.readBooleanField("RunInBackState");
            PlaceCommentsState = TheReader.readBooleanField("PlaceCommentsState");
            setRunname (TheReader.readStringField("OutputFileName"));
            // StateVectorFileName exists only from version 5. Earlier files reset it to an empty
            // string.
            if (TheReader.getClassVersion() >= 5) {
                StateVectorFileName = TheReader.readStringField("StateVectorFileName");
            } else {
                StateVectorFileName = "";
            }
            Comments = TheReader.readStringField("Comments");
            // Version 1 files hold a DebugFileName between Comments and SSGName. It is read and
            // discarded to keep the reader's position.
            if (TheReader.getClassVersion() < 2) {
                // Skip the old debug file name field
                String tmpTimePoints = TheReader.readStringField("DebugFileName");
            }
            SSGName = TheReader.readStringField("SSGName");
            // Versions 1 and 2 end with a TimePoints field, which is read so the reader moves past
            // it.
            if (TheReader.getClassVersion() <= 2) {
                // Read the old "Time Points" field to remain compatible with earlier saved states
                String tmpTimePoints = TheReader.readStringField("TimePoints");
                if (tmpTimePoints.trim().length() == 0) tmpTimePoints = "0.0";
            }
        }
        // Skip to past the end of this class specification
        TheReader.skipToEndOfClassDefinition();
    }

    /**
     * Builds the argument list for experiment ExperNum. Common options come first, then -a, -f, -c
     * and a fixed -z 3. The result is copied into an array of exact length.
     */
    public String [] getOptions (int ExperNum) {
        String [] TheOptions = null;
        // The 50 scratch slots must hold the common options plus at most seven added here. Writing
        // past the end throws ArrayIndexOutOfBoundsException.
        String [] temp = new String [50];
        int k =0;     
        // Add in the options common to all solvers
        k = addCommonOptions(temp,k,ExperNum);
        // Accuracy is passed only when set and non-zero. For example, the default 9 gives -a 9.
        if ((Accuracy != null) && (Accuracy.longValue() != 0)) {
            temp[k++] = "-a";
            temp[k++] = Accuracy.toString();
        }
        // The default 0.9 yields -f 0.9.
        if (FracMaxAURate != null) {
            temp[k++] = "-f";
            temp[k++] = FracMaxAURate.toString();
        }
        if (PlotCompState) {
            temp[k++] = "-c";
        }
        temp[k++] = "-z";
        temp[k++] = "3";

        // With default settings and the plot flag off, the result is the common options followed
        // by -a 9 -f 0.9 -z 3.
        TheOptions = new String [k];
        for (int i=0; i<k; i++) TheOptions[i] = temp[i];

        return TheOptions;
    }
}
