/*
 * Keeps the settings shared by analytical solvers: the chosen transformer component, comments,
 * verbosity, output file names and a list of solver parameters. It turns these settings into
 * command-line options, makefile inputs and results-database records. defineSolverSSG resolves the
 * transformer name into TheSSG, which getStudyInfo, addCommonOptions and makeMakefile all go
 * through, and getStudyInfo calls defineSolverSSG itself when TheSSG is unset but a name is known.
 * Nullable Long and Double settings are saved with -1 as a marker and read back as the caller's
 * default. After an experiment, finalizeExperimentInDB parses the solver's CSV output and stores
 * each result with its distribution points, but only when the database preference is enabled.
 */
package edu.illinois.mobius.solver.legacy.analytical;

import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.database.legacy.models.RewardModelInformationModel;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.solver.legacy.BaseSSGInfo;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.legacy.BaseStudyInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.Vector;

public class BaseSolverInfo extends edu.illinois.mobius.solver.legacy.BaseSolverInfo {
    protected static final boolean Debug = false;

    /**
     * Bare file name passed after -K in the solver options, with no directory in front of it.
     */
    protected static final String CommentsFilename = "comments";

    // Markers written in place of parameters that are null
    public static long ERROR_LONG_CONSTANT = -1;

    public static double ERROR_DOUBLE_CONSTANT = -1;

    protected String SSGName;

    protected String Comments;

    /**
     * Must be true, together with non-null Comments, for addCommonOptions to emit the -K comments
     * option.
     */
    protected boolean PlaceCommentsState;

    /**
     * Base name for the -d debug output; addCommonOptions puts the model directory in front and
     * appends the experiment name and _debug.txt, and a null or empty value leaves the option out.
     */
    protected String DebugFileName;

    /**
     * Base name for the -O state-vector output, built like DebugFileName but ending in
     * _<experiment>.csv.
     */
    protected String StateVectorFileName;

    // Keeps track of solver parameters
    protected Vector<SolverParam> Parameters = new Vector<>();

    // Solver fields
    protected String SolverFullName;

    /**
     * Placed first in the tool archive list that makeMakefile hands to the makefile writer.
     */
    protected String SolverCommandStr;

    /**
     * Legacy interface of the chosen transformer component, set by defineSolverSSG;
     * addCommonOptions and makeMakefile dereference it directly, so it must be resolved before
     * either is called.
     */
    protected BaseInterfaceClass TheSSG;

    protected String SolverDBName;

    /**
     * When set, it is emitted as one option with the number appended (a value of 3 gives -v3);
     * null leaves the option out.
     */
    protected Long Verbosity;

    /**
     * Returned by getStateLevelSolver; the constructor sets it to false.
     */
    protected boolean StateLevelSolver;

    // //////////////////////////////////////////////////////////////////
    //
    // Constructor, initializer
    //
    // //////////////////////////////////////////////////////////////////
    public BaseSolverInfo(BaseInterfaceClass TheInterface) {
        // All settings start unset, so getStudyInfo returns null until a name is supplied through
        // setSSGName or defineSolverSSG.
        super(TheInterface);
        SSGName = null;
        Comments = null;
        DebugFileName = null;
        StateVectorFileName = null;
        SolverFullName = null;
        SolverCommandStr = null;
        SolverDBName = null;
        PlaceCommentsState = false;
        Verbosity = null;
        StateLevelSolver = false;
    }

    public void addParameter(SolverParam param) {
        Parameters.add(param);
    }

    /**
     * Follows Vector indexing: n equal to the current size appends, and a negative or larger n
     * throws ArrayIndexOutOfBoundsException.
     */
    public void insertParameter(int n, SolverParam param) {
        Parameters.add(n, param);
    }

    /**
     * Later parameters shift down by one, so indices held for getParameter or setParameterValue
     * change after a removal.
     */
    public void removeParameter(int n) {
        Parameters.remove(n);
    }

    // /////////////////////////////////////////////////////////////////////////
    //
    // Save, Read File Routines For 'BaseSolverInfo' SuperClass
    //
    // /////////////////////////////////////////////////////////////////////////

    // We have to treat values that can be null differently.
    public void writeParameter(SaveFileWriter TheWriter, String Name, Long Parameter) {
        // A null value is saved as ERROR_LONG_CONSTANT so the field is always present in the file;
        // readParameter maps the marker back.
        if (Parameter != null) {
            TheWriter.writeLongField(Name, Parameter);
        } else {
            TheWriter.writeLongField(Name, ERROR_LONG_CONSTANT);
        }
    }

    public void writeParameter(SaveFileWriter TheWriter, String Name, Double Parameter) {
        if (Parameter != null) {
            TheWriter.writeDoubleField(Name, Parameter);
        } else {
            TheWriter.writeDoubleField(Name, ERROR_DOUBLE_CONSTANT);
        }
    }

    /**
     * Returns the caller's Parameter unchanged when the stored value equals the -1 marker, so a
     * null written by writeParameter comes back as whatever default is passed; a stored value that
     * really is -1 also yields that default.
     */
    public Long readParameter(SaveFileReader TheReader, String Name, Long Parameter) {
        long l = TheReader.readLongField(Name);
        if (l != ERROR_LONG_CONSTANT) {
            return (new Long(l));
        } else {
            return Parameter;
        }
    }

    /**
     * Works like the Long version; the comparison is exact, so only a stored value of exactly -1.0
     * counts as the marker.
     */
    public Double readParameter(SaveFileReader TheReader, String Name, Double Parameter) {
        double d = TheReader.readDoubleField(Name);
        if (d != ERROR_DOUBLE_CONSTANT) {
            return (new Double(d));
        } else {
            return Parameter;
        }
    }

    // /////////////////////////////////////////////////////////////////////////////////
    //
    // Accessor routines
    //
    // /////////////////////////////////////////////////////////////////////////////////
    public String getComments() {
        return (Comments);
    }

    public void setComments(String c) {
        Comments = c;
    }

    public int getNumParameters() {
        return (Parameters.size());
    }

    public SolverParam getParameter(int n) {
        return (Parameters.elementAt(n));
    }

    public void setParameterValue(int n, Object value) {
        // Writes straight into the parameter's Value field with no type check; n must be a valid
        // index.
        Parameters.elementAt(n).Value = value;
    }

    @Override
    public void documentModel(HTML TheHTMLFile) {
    }

    @Override
    public Vector<String> getListOfStateVariableNames() {
        // Returns a new empty vector on each call.
        return (new Vector<>()); // no state vars by default
    }

    public void setSSGName(String S) {
        SSGName = S;
    }

    public String getSSGName() {
        return (SSGName);
    }

    public String getDebugFileName() {
        return DebugFileName;
    }

    public String getStateVectorFileName() {
        return StateVectorFileName;
    }

    // /////////////////////////////////////////////////////////////////////////////////
    //
    // These routines are implemented by subclasses
    //
    // /////////////////////////////////////////////////////////////////////////////////
    public void updateFromParameters() {
    }

    /**
     * Does nothing here; together with updateFromParameters it is left for subclasses to move
     * values between their own fields and the Parameters list.
     */
    public void updateToParameters() {
    }

    // Command-line options for the given experiment; none by default
    public String[] getOptions(int experNum) {
        // Returns an empty array here.
        return (new String[0]);
    }

    // Options common to all solvers.
    protected int addCommonOptions(String[] options, int start, int ExperNum) {
        // Fills options starting at index start and returns how many entries it wrote. The array
        // needs room for up to 19 entries after start: ten fixed entries, then the -K pair, -v,
        // the -o pair, the -d pair and the -O pair when each applies. For example, with only
        // Verbosity and an output path set, it writes and returns 13.
        int index = 0;
        // ExperNum indexes getExpNames(), so it must be a valid experiment index.
        String ExpName = getExpNames().elementAt(ExperNum);
        // Takes the directory of the component that TheSSG names, so defineSolverSSG must have
        // run; the trailing separator lets the solver append file names.
        String SSGDirectory = TheInterface.getProject().getComponent(TheSSG.getModelName(), ComponentCategory.TRANSFORMER)
                .getPath() + File.separator;
        String theStudyName = getStudyInfo().getStudyName();

        options[start + index++] = "-s";
        options[start + index++] = TheInterface.getModelDirectory();
        options[start + index++] = "-P";
        options[start + index++] = TheInterface.getProject().getName();
        options[start + index++] = "-G";
        options[start + index++] = SSGDirectory;
        options[start + index++] = "-S";
        options[start + index++] = theStudyName;
        options[start + index++] = "-E";
        options[start + index++] = ExpName;

        // Write out comments if there are any.
        if (Comments != null && PlaceCommentsState) {
            options[start + index++] = "-K";
            options[start + index++] = CommentsFilename;
        }
        if (Verbosity != null) {
            options[start + index++] = "-v" + Verbosity;
        }

        // Example: a run-name path of run and experiment Exp1 give -o run_Exp1.txt.
        String output = getRunnamePath();
        if (output != null && output.length() > 0) {
            options[start + index++] = "-o";
            options[start + index++] = output + "_" + ExpName + ".txt";
        }

        if (DebugFileName != null && DebugFileName.length() > 0) {
            options[start + index++] = "-d";
            // Example: DebugFileName dbg and experiment Exp1 give the model directory followed by
            // dbg_Exp1_debug.txt.
            options[start + index++] = TheInterface.getModelDirectory() + DebugFileName + "_" + ExpName + "_debug.txt";
        }

        if (StateVectorFileName != null && StateVectorFileName.length() > 0) {
            options[start + index++] = "-O";
            options[start + index++] = TheInterface.getModelDirectory() + StateVectorFileName + "_" + ExpName + ".csv";
        }

        return (index);
    }

    /**
     * Records the transformer name as a run setting and hands off to the two-list initRunInDB; the
     * key and value lists pair up by index.
     */
    public String initRunInDB() {
        Vector<String> settingkeys = new Vector<>();
        Vector<String> settingvalues = new Vector<>();

        settingkeys.add("State space name");
        settingvalues.add(getSSGName());

        settingkeys.add("State space name");
        settingvalues.add(getSSGName());

        return (initRunInDB(settingkeys, settingvalues));
    }

    /**
     * Does nothing unless the database preference is enabled. Otherwise it finalizes the
     * experiment record with this host as the only processor, then reads <run-name
     * path>_<expname>.csv and stores each result it contains. The run id is taken from the newest
     * run for this project and entity, so this run must be the most recent one.
     */
    public void finalizeExperimentInDB(String expname, String dbexpname) {
        if (DatabaseModel.GetFromPreferences().isEnabled()) {
            Project Proj = TheInterface.getProject();
            BaseStudyInfoClass studyInfo = getStudyInfo();

            RewardModelInformationModel pvinfo = studyInfo.getPVInfo().getRewardModelInformationModel();

            Vector<String> processors = new Vector<>();
            processors.add(ProjectsFactory.eINSTANCE.getWorkspaceManager().getHostName());
            ResultsDB.GetInstance().finalizeSolverExp(Proj.getName(), DBEntity, dbexpname, processors, -1.0, new Date(), -1L);

            // Example: run-name path run and expname Exp1 read run_Exp1.csv.
            String csvfile = getRunnamePath() + "_" + expname + ".csv";
            String pvname = null;
            double starttime = 0.0;
            double stoptime = 0.0;
            double mean = 0.0;
            double variance = 0.0;
            int numpts = 0;
            int n = 0;
            double[] pdf_x = null;
            double[] pdf_y = null;
            double[] cdf_y = null;

            int runid = ResultsDB.GetInstance().queryNewestRunId(Proj.getName(), DBEntity);
            int expid = ResultsDB.GetInstance().queryExpId(runid, dbexpname);

            // open the results CSV file for reading
            try (FileReader fr = new FileReader(csvfile); BufferedReader br = new BufferedReader(fr)) {

                // Set when a header line parses and cleared once its result is stored, so each
                // header is saved at most once.
                boolean dataToSave = false;

                while (br.ready()) {
                    // Read a line
                    String line = br.readLine();
                    line = line.trim();

                    // If it's not a comment
                    if (line != null && line.length() > 0 && line.indexOf("#") != 0) {
                        StringTokenizer st = new StringTokenizer(line, ",");

                        // Either a result header line or an individual pt from a distribution
                        String first = st.nextToken();
                        // Lines whose first field is not Dist are result headers with these
                        // fields: model id, experiment type, result name, start time, stop time,
                        // result type, mean, variance and the count of Dist lines that follow.
                        if (!first.equals("Dist")) {
                            int modelid = Integer.parseInt(first);
                            int exptype = Integer.parseInt(st.nextToken());
                            pvname = st.nextToken();
                            starttime = Double.parseDouble(st.nextToken());
                            stoptime = Double.parseDouble(st.nextToken());

                            String type = st.nextToken();
                            type = type.trim();
                            dataToSave = true;
                            // Results keeps both mean and variance; ARS Results reads the same
                            // fields but stores a variance of 0; any other type prints an error
                            // and its result is not stored.
                            if (type.equals("Results")) {
                                mean = Double.parseDouble(st.nextToken());
                                variance = Double.parseDouble(st.nextToken());

                            } else if (type.equals("ARS Results")) {
                                mean = Double.parseDouble(st.nextToken());
                                variance = Double.parseDouble(st.nextToken());
                                variance = 0.0;
                            } else {
                                System.out.println("ERROR parsing line: " + line);
                                dataToSave = false;
                            }

                            // number of distribution points that follow
                            numpts = Integer.parseInt(st.nextToken());
                            pdf_x = new double[numpts];
                            pdf_y = new double[numpts];
                            cdf_y = new double[numpts];
                            n = 0;

                        } else { // this is part of a distribution.
                            // Each Dist line adds one x, pdf and cdf triple at index n.
                            pdf_x[n] = Double.parseDouble(st.nextToken());
                            pdf_y[n] = Double.parseDouble(st.nextToken());
                            cdf_y[n] = Double.parseDouble(st.nextToken());
                            n++;
                        }
                    }

                    // This check runs after every line, so a result is stored as soon as its last
                    // Dist line is read; with numpts 3 it is stored after the third Dist line.
                    if (dataToSave && n == numpts) {
                        ResultsDB.GetInstance().storeSolverExpResult(runid, expid, pvinfo, pvname, starttime, stoptime, mean,
                                variance, numpts, pdf_x, pdf_y, cdf_y);
                        dataToSave = false;
                    }

                }

                // Close our input stream
                br.close();
            } catch (FileNotFoundException e) {

            } catch (Exception e) {
                // A missing CSV file is skipped without a message; any other error is printed and
                // stops reading, while results already stored remain.
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens the child selector when asked, or when neither ChildModelFieldStr nor the current
     * SSGName names a component. If the user picks nothing, it falls back to ChildModelFieldStr
     * when that component has a legacy interface. It then stores the name and looks up the
     * transformer interface. The returned flag is false in every case: it is reset inside the
     * branch, and the branch is skipped only when the flag was already false.
     */
    public boolean defineSolverSSG(boolean SelectChildRequested, String ChildModelFieldStr, ComponentCategory cc) {
        String localSSGName = getSSGName();
        Project project = TheInterface.getProject();
        if (SelectChildRequested || (ChildModelFieldStr.equals("") && (localSSGName == null || localSSGName.equals("")))) // SSG
                                                                                                                         // name
                                                                                                                         // not
                                                                                                                         // specified
                                                                                                                         // in
                                                                                                                         // SolverInfo,
                                                                                                                         // so
                                                                                                                         // pop
                                                                                                                         // up
                                                                                                                         // editor
        {
            SelectChildRequested = false;
            localSSGName = TheInterface.getEditor().selectChild();

            if (((localSSGName == null) || (localSSGName.equals(""))) && // If
                                                                           // the
                                                                           // user
                                                                           // cancelled
                                                                           // the
                                                                           // selection
                    project.getComponent(ChildModelFieldStr, cc).getLegacyInterface() != null) {
                localSSGName = ChildModelFieldStr; // Use contents of
                                                   // 'ChildModelField'
            }
        }

        SSGName = localSSGName;

        // Get interface for SSG and StudyInfo
        TheSSG = project.getComponent(localSSGName, ComponentCategory.TRANSFORMER).getLegacyInterface();

        return (SelectChildRequested);

    }

    @Override
    public BaseStudyInfoClass getStudyInfo() {
        // Resolves TheSSG from SSGName on first use; prints a message and returns null when no
        // transformer can be resolved.
        if (TheSSG == null) {
            if (SSGName != null)
                defineSolverSSG(false, SSGName, ComponentCategory.TRANSFORMER);
            if (TheSSG == null) {
                System.err.println("!! SSG is still null in BaseSolverInfo");
                return (null);
            }
        }
        // The study info is reached through the transformer's information object, which must be a
        // BaseSSGInfo.
        BaseSSGInfo ssginfo = (BaseSSGInfo) TheSSG.getInformation();
        BaseStudyInfoClass studyinfo = ssginfo.getStudyInfo();

        return (studyinfo);
    }

    @Override
    public BaseStudyInterface getStudyInterface() {
        // Returns null when no study info can be resolved.
        BaseStudyInfoClass studyinfo = getStudyInfo();
        if (studyinfo != null)
            return (BaseStudyInterface) studyinfo.TheInterface;
        else
            return (null);
    }

    /**
     * Lists archives in this order: the solver command, the transformer's state-level libraries,
     * then the fixed base libraries. TheSSG must already be resolved.
     */
    public void makeMakefile(String MainLibrary) {
        Vector<String> ToolArchives = new Vector<>();

        ToolArchives.addElement(SolverCommandStr);
        ToolArchives.addAll(((BaseSSGInfo) TheSSG.getInformation()).getStateLevelLibNames());
        ToolArchives.addElement("slsolver");
        ToolArchives.addElement("ltsbase");
        ToolArchives.addElement("TRex");
        ToolArchives.addElement("base");

        Project Proj = TheInterface.getProject();
        MakeFileWriter.writeSolverMakefile(Proj.getName(), TheInterface.getRelativeModelDirectory(), TheInterface.getModelName(),
                MainLibrary, new Vector<String>(), ToolArchives, new Vector<BaseInterfaceClass>(), getProject().getUserDefinedLibrary());
    }

    /**
     * Uses slsolver as the main library.
     */
    public void makeMakefile() {
        makeMakefile("slsolver");
    }

    public boolean getStateLevelSolver() {
        return (StateLevelSolver);
    }

} // End of 'BaseSolverInfo' class
