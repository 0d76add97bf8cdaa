/*
 * Holds the settings of a simulation solver on top of BaseSolverInfo: batch limits, random number
 * generator and seed, output and trace flags, and selected machines and groups. writeObject saves
 * them in a fixed field order under class version 11, and readObject reads them back in that same
 * order, skipping or defaulting fields that older file versions lacked. addSolverInfo copies the
 * settings into the Results summary, and initDatabase sends a subset to the run database as
 * key/value pairs. writeExpResultsToDatabase later stores one experiment's results there. Both
 * addSolverInfo and writeExpResultsToDatabase walk SelectedMachineInfos, which the constructor
 * leaves null, so it has to be filled before they run.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.preferences.models.BuildModel;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.MachineInfo;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.solver.legacy.BaseSolverInfo;
import edu.illinois.mobius.solver.legacy.ResultsClass;
import edu.illinois.mobius.solver.legacy.ResultsList;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.legacy.BaseStudyInterface;

import java.util.Date;
import java.util.Vector;

public class SimInfoClass extends BaseSolverInfo {

    //Jackknife
    protected boolean UsingJackknife;
    /**
     * Saved under the field names OutputBinary and OutputASCII, which readObject only reads from
     * file version 5 onward.
     */
    protected boolean OutputBinaryFile;
    protected boolean OutputASCIIFile;
    /**
     * Saved and loaded as StoreOutput, read only from file version 8 onward, so older files keep
     * the constructor's false.
     */
    protected boolean StoreOutput;
    
    // Traces
    protected boolean EnableMobiusTrace;
    /**
     * From file version 9 this and EnableMobiusTrace are read directly; older files derive both
     * from TraceLevel in readObject.
     */
    protected boolean EnableXMLTrace;

    // Files
    protected String ArchiveFile;
    /**
     * Holds the solver-info rows and the per-experiment result lists; writeExpResultsToDatabase
     * fetches list DBExpIndex + 1, so list numbers run one above the study's experiment index.
     */
    protected ResultsClass Results;

    // Simulation Options
    protected boolean TerminatingSimulation = true;
    /**
     * Index into the three names in getRandomNumberGeneratorName, where 0 selects the first entry.
     */
    protected byte RandomNumberGenerator = 0;
    protected long RandomNumberSeed = 31415;
    protected long MaximumBatches = 10000;
    protected long MinimumBatches = 1000;
    protected long ReportFrequency = 1000;

    // Appearance Options
    protected int DisplayUpdateFrequency;

    // Selected Processors
    protected int ProcessorsPerExperiment;
    protected boolean MaximizeProcessorUsage;
    public Vector<String> SelectedMachineNames;
    public Vector<String> SelectedGroupNames;
    /**
     * Not written by writeObject, unlike the two name vectors above, and starts as null, so it
     * must be filled before addSolverInfo runs.
     */
    public Vector<MachineInfo> SelectedMachineInfos;

    // Values for T distribution
    protected TDistributionObject TheTDistribution;

    // Version Number
    private static final int theClassVersion = 11;


    /**
     * Creates a new instance of SimInfoClass
     *
     * @param theInterface
     */
    public SimInfoClass(BaseInterfaceClass theInterface) {
        super(theInterface);

        // Jackknife
        UsingJackknife = true;

        // Tracing
        TraceLevel = 1;

        // Build type
        BuildModel bm = BuildModel.GetFromPreferences();
        // BuildType is later used as an index into BuildTypeName: 0 for an optimized compile mode,
        // 1 for any other mode.
        if (bm.getCompileMode() == BuildModel.CompileMode.Optimized) {
            BuildType = 0;
        } else {
            BuildType = 1;
        }
        DisplayUpdateFrequency = 1000;
        ProcessorsPerExperiment = 1;
        MaximizeProcessorUsage = false;
        SelectedMachineNames = new Vector<String>();
        SelectedGroupNames = new Vector<String>();
        // Stays null here; addSolverInfo calls size() on it, so callers must set it first.
        SelectedMachineInfos = null;

        Results = new ResultsClass();

        // An empty archive name, written unchanged by writeObject if nothing sets it.
        ArchiveFile = new String();

        OutputASCIIFile = false;
        OutputBinaryFile = false;
        StoreOutput = false;
        EnableMobiusTrace = true;
        EnableXMLTrace = false;

    }

    /**
     * Appends label/value rows to Results in a fixed order; booleans and numbers become text
     * through string concatenation (for example MaximumBatches 10000 gives "10000"), and each
     * selected machine becomes an indented row whose value is its architecture.
     */
    public void addSolverInfo(){
        Project Proj = TheInterface.getProject();
        String SimTypeStr;
        if (TerminatingSimulation){
            SimTypeStr = "Terminating";
        }
        else{
            SimTypeStr = "Steady State";
        }
        Results.addSolverInfo("Simulation Type:", SimTypeStr );
        Results.addSolverInfo("Project Name:", Proj.getName() );
        Results.addSolverInfo("Study Name:",   getStudyName() );
        Results.addSolverInfo("Random Number Generator:", getRandomNumberGeneratorName() );
        Results.addSolverInfo("Random Number Seed:", "" + RandomNumberSeed );
        Results.addSolverInfo("Maximum Batches:", "" + MaximumBatches );
        Results.addSolverInfo("Minimum Batches:", "" + MinimumBatches );
        Results.addSolverInfo("Data Reporting Frequency:", "" + ReportFrequency );
        Results.addSolverInfo("Display Update Frequency:", "" + DisplayUpdateFrequency );
        // A BuildType outside the bounds of BuildTypeName would throw here, since the byte is used
        // directly as an array index.
        Results.addSolverInfo("BuildType:", BuildTypeName[BuildType] );
        Results.addSolverInfo("Runname:", getRunname() );
        Results.addSolverInfo("Output File:", getOutputFileBasename() );
        Results.addSolverInfo("Results File:", getResultsFileBasename() );
        if ( isUsingJackknife()){
             Results.addSolverInfo("Jackknife Variance:", "On" );
        }
        else{
             Results.addSolverInfo("Jackknife Variance:", "Off" );
        }
        Results.addSolverInfo("Processors Per Experiment:", "" + ProcessorsPerExperiment );
        Results.addSolverInfo("Maximize Processor Usage:", "" + MaximizeProcessorUsage );
        // Header row with an empty value; the loop below adds one row per machine, each label
        // prefixed with eight spaces so it lines up beneath this header.
        Results.addSolverInfo("Processors Selected for Simulation:", "" );
        for( int i = 0; i < SelectedMachineInfos.size(); i++ ) {
            MachineInfo mach = SelectedMachineInfos.elementAt(i);
            Results.addSolverInfo("        " + mach.getName(), mach.getArch() );
        }
    }

    public boolean isTerminating(){
        return TerminatingSimulation;
    }

    public boolean isSteadyState(){
        return !TerminatingSimulation;
    }

    public void setTerminating(boolean value){
        TerminatingSimulation = value;
    }

    public byte getRandomNumberGenerator(){
        return RandomNumberGenerator;
    }

    /**
     * Maps generator indices 0 to 2 onto the three names, so 1 yields "Tausworthe"; any other
     * value, including a negative byte, prints an error to standard error and returns an empty
     * string, which then appears in the summary and database rows.
     */
    public String getRandomNumberGeneratorName(){
        String[] names = {"Lagged Fibonacci","Tausworthe","Mersenne Twister"};
        if ((RandomNumberGenerator == 0 ) ||( RandomNumberGenerator == 1 )||(RandomNumberGenerator == 2)){
            return names[RandomNumberGenerator];
        }
        System.err.println("ERROR: UNKNOWN Random Number Generator "+RandomNumberGenerator);
        return new String();
    }

    public void setRandomNumberGenerator(byte theValue){
        RandomNumberGenerator = theValue;
    }

    public long getRandomNumberSeed(){
        return RandomNumberSeed;
    }

    public void setRandomNumberSeed(long theValue){
        RandomNumberSeed = theValue;
    }

    public long getMaximumBatches(){
        return MaximumBatches;
    }

    public void setMaximumBatches(long theValue){
        MaximumBatches = theValue;
    }

    public long getMinimumBatches(){
        return MinimumBatches;
    }

    public void setMinimumBatches(long theValue){
        MinimumBatches = theValue;
    }

    public int getProcessorsPerExperiment(){
        return ProcessorsPerExperiment;
    }

    public void setProcessorsPerExperiment(int theValue){
        ProcessorsPerExperiment = theValue;
    }

    public boolean getMaximizeProcessorUsage() { return MaximizeProcessorUsage; }
    public void setMaximizeProcessorUsage(boolean theValue) { MaximizeProcessorUsage = theValue; }

    public long getReportFrequency(){
        return ReportFrequency;
    }

    public void setReportFrequency(long theValue){
        ReportFrequency = theValue;
    }

    public int getDisplayUpdateFrequency(){
        return DisplayUpdateFrequency;
    }

    public void setDisplayUpdateFrequency(int theValue){
        DisplayUpdateFrequency = theValue;
    }

    public Vector<String> getSelectedMachineNames(){
        return SelectedMachineNames;
    }

    public Vector<MachineInfo> getSelectedMachineInfos(){
        return SelectedMachineInfos;
    }

    public Vector<String> getSelectedGroupNames(){
        return SelectedGroupNames;
    }

    /**
     * Creates the T distribution object on the first call and returns that same instance on every
     * later call.
     */
    public TDistributionObject getTDistribution(){
        if (TheTDistribution == null){
            TheTDistribution = new TDistributionObject();
        }
        return TheTDistribution;
    }

    public ResultsClass getResults(){
        return Results;
    }

    public void documentModel(HTML TheHTMLFile) {
    }

    /**
     * Returns a fresh vector with a single entry on each call, so callers may modify it.
     */
    public Vector<String> getRequiredArchives() {
        Vector<String> TheVector = new Vector<String>();

        TheVector.addElement("TRex");
        
        return TheVector;
    }
    
    public boolean getStoreOutput() {
        return StoreOutput;
    }

    public void setStoreOutput(boolean b) {
        StoreOutput = b;
    }

    public boolean getOutputASCIIFile() {
        return OutputASCIIFile;
    }

    public void setOutputASCIIFile(boolean b) {
        OutputASCIIFile = b;
    }

    public boolean getOutputBinaryFile() {
        return OutputBinaryFile;
    }

    public void setOutputBinaryFile(boolean b) {
        OutputBinaryFile = b;
    }
    
    public boolean getEnableMobiusTrace() {
        return EnableMobiusTrace;
    }

    public void setEnableMobiusTrace(boolean theValue) {
        EnableMobiusTrace = theValue;
    }
    
    public boolean getEnableXMLTrace() {
        return EnableXMLTrace;
    }

    public void setEnableXMLTrace(boolean theValue) {
        EnableXMLTrace = theValue;
    }
    
    public boolean isUsingJackknife(){
        return UsingJackknife;
    }

    public void setUsingJackknife(boolean NewValue){
        UsingJackknife = NewValue;
    }

    /**
     * Stores this object and all of its Objects to disk
     *
     * @param TheWriter
     */
    @Override
    public void writeObject(SaveFileWriter TheWriter) {

        // Start of Class
        TheWriter.writeStartOfClass("Mobius.Solvers.Simulators.SimInfoClass",theClassVersion);

        // Super
        super.writeObject(TheWriter);

        // Variables
        TheWriter.writeBooleanField("UsingJackknife", UsingJackknife);
        // Fields follow a fixed sequence that readObject must mirror exactly, since the reader
        // takes them back in the same order.
        TheWriter.writeStringField("ArchiveFile", ArchiveFile);
        TheWriter.writeByteField("RandomNumberGenerator", RandomNumberGenerator);
        TheWriter.writeLongField("RandomNumberSeed", RandomNumberSeed);
        TheWriter.writeLongField("MaximumBatches",MaximumBatches);
        TheWriter.writeLongField("MinimumBatches",MinimumBatches);
        TheWriter.writeLongField("ReportFrequency",ReportFrequency);
        TheWriter.writeByteField("BuildType", BuildType);
        // Always writes the constant "-m64"; readObject reads this field for version 10 and later
        // and discards the value.
        TheWriter.writeStringField( "BuildArch", "-m64" );   // for version 10
        TheWriter.writeByteField("DebugLevel", DebugLevel);
        TheWriter.writeByteField("TraceLevel", TraceLevel);
        // The Runname field is written from getRealRunname, and readObject hands it back through
        // setRunname.
        TheWriter.writeStringField("Runname",getRealRunname());
        TheWriter.writeIntField("DisplayUpdateFrequency",DisplayUpdateFrequency);
        TheWriter.writeBooleanField("MaximizeProcessorUsage", MaximizeProcessorUsage);
        TheWriter.writeIntField("ProcessorsPerExperiment", ProcessorsPerExperiment);

        // Machines
        int i;
        // The count comes before the names so the reader knows how many MachineName fields follow;
        // the group list uses the same count-then-items layout.
        TheWriter.writeIntField("NumMachines",SelectedMachineNames.size());
        for (i=0;i<SelectedMachineNames.size();i++) {
            TheWriter.writeStringField("MachineName",SelectedMachineNames.elementAt(i));
        }

        // Groups
        TheWriter.writeIntField("NumGroups",SelectedGroupNames.size());
        for (i=0;i<SelectedGroupNames.size();i++) {
            TheWriter.writeStringField("GroupName",SelectedGroupNames.elementAt(i));
        }

        // Study name
        TheWriter.writeStringField("StudyName",getStudyName());
        TheWriter.writeBooleanField("TerminatingSimulation",TerminatingSimulation);
        TheWriter.writeBooleanField("StoreOutput", StoreOutput);
        TheWriter.writeBooleanField("OutputASCII", OutputASCIIFile);
        TheWriter.writeBooleanField("OutputBinary", OutputBinaryFile);
        TheWriter.writeBooleanField("EnableMobiusTrace", EnableMobiusTrace);
        TheWriter.writeBooleanField("EnableXMLTrace", EnableXMLTrace);

        // End of Class
        TheWriter.writeEndOfClass();

    }

    /**
     * Reads this object and all of its Objects from disk
     *
     * @param TheReader
     */
    @Override
    public void readObject(SaveFileReader TheReader) {
        // Start of class
        if (TheReader.isStartOfClass("Mobius.Solvers.Simulators.SimInfoClass")) {

            // Super
            super.readObject(TheReader);
            // The version stored in the file decides which optional fields are present; each
            // version check below must stay in the same order as writeObject's fields.
            int classVersion = TheReader.getClassVersion();
            /** Class Version Number History 
             * 3: added build type
             * 10: added build architecture
             */
            
            // Variables
            UsingJackknife = TheReader.readBooleanField("UsingJackknife");
            // The saved flag is read first so the reader stays in step, then overwritten, so a
            // loaded object always has jackknife enabled.
            UsingJackknife = true;
            ArchiveFile = TheReader.readStringField("ArchiveFile");
            RandomNumberGenerator = TheReader.readByteField("RandomNumberGenerator");
            RandomNumberSeed = TheReader.readLongField("RandomNumberSeed");
            MaximumBatches = TheReader.readLongField("MaximumBatches");
            MinimumBatches = TheReader.readLongField("MinimumBatches");
            ReportFrequency = TheReader.readLongField("ReportFrequency");
            // Files before version 3 have no BuildType field, so they fall back to 0.
            if (classVersion >= 3) {
                BuildType = TheReader.readByteField("BuildType");
            } else {
                BuildType = 0;
            } 
            if (classVersion >= 10) {
                // Read only to advance past the field; the value is not kept.
                TheReader.readStringField("BuildArch");
            }
            // Before version 11 there is no DebugLevel field, so DebugLevel keeps whatever value
            // it had before loading.
            if (classVersion >= 11) {
                DebugLevel = TheReader.readByteField("DebugLevel");
            }
            TraceLevel = TheReader.readByteField("TraceLevel");
            // From version 8 a single Runname is stored; older files hold OutputFile and
            // ResultsFile, and only OutputFile is kept, as the run name.
            if( TheReader.getClassVersion() >= 8 )
                setRunname(TheReader.readStringField("Runname"));
            else {
                setRunname( TheReader.readStringField("OutputFile") );
                TheReader.readStringField( "ResultsFile" );
            }                
            // Files before version 6 store CalculationFrequency instead; it is read and dropped,
            // so DisplayUpdateFrequency keeps the constructor's 1000.
            if( TheReader.getClassVersion() >= 6 )
                DisplayUpdateFrequency = TheReader.readIntField("DisplayUpdateFrequency");
            else {
                TheReader.readIntField("CalculationFrequency");
            }
            
            // Only version 6 used the field name MaximizeIdleProcessors; version 7 onward uses
            // MaximizeProcessorUsage, and files older than 6 keep false.
            if( TheReader.getClassVersion() == 6 ) {
                MaximizeProcessorUsage = TheReader.readBooleanField("MaximizeIdleProcessors");
            }
            
            if( TheReader.getClassVersion() >= 7 ) {
                MaximizeProcessorUsage = TheReader.readBooleanField("MaximizeProcessorUsage");
            }
            
            ProcessorsPerExperiment = TheReader.readIntField("ProcessorsPerExperiment");
            // Version 1 files carry a StudyFileName field that is read and discarded.
            if( TheReader.getClassVersion() < 2 ) {
                TheReader.readStringField("StudyFileName");
            }

            // Machines
            int i;
            // Files before version 4 store each machine as a nested ProcessorObject record counted
            // by NumberOfSystems and carry no groups; names are appended to the existing vectors,
            // which are not cleared first.
            if (TheReader.getClassVersion() < 4) {
                int Num = TheReader.readIntField("NumberOfSystems");
                for (i=0;i<Num;i++) {
                    String Name = readProcessorObject(TheReader);
                    SelectedMachineNames.addElement(Name);
                }
            }
            else {
                int Num = TheReader.readIntField("NumMachines");
                for (i=0;i<Num;i++) {
                    String Name = TheReader.readStringField("MachineName");
                    SelectedMachineNames.add(Name);
                }

                // Groups
                Num = TheReader.readIntField("NumGroups");
                for (i=0;i<Num;i++) {
                    String Name = TheReader.readStringField("GroupName");
                    SelectedGroupNames.add(Name);
                }
            }


            // Study name
            setStudyName(TheReader.readStringField("StudyName"));
            TerminatingSimulation = TheReader.readBooleanField("TerminatingSimulation");
            // Flags absent from older files keep their constructor defaults: StoreOutput needs
            // version 8, the two output flags version 5.
            if ( TheReader.getClassVersion() >= 8 ) {
                StoreOutput = TheReader.readBooleanField("StoreOutput");
            }
            if (TheReader.getClassVersion() >= 5) {
                OutputASCIIFile = TheReader.readBooleanField("OutputASCII");
                OutputBinaryFile = TheReader.readBooleanField("OutputBinary");
            }
            // Before version 9 a TraceLevel of 0 meant no tracing, so both flags are cleared and
            // TraceLevel is reset to 1; any other older TraceLevel leaves the defaults, with
            // Mobius tracing on and XML tracing off.
            if (TheReader.getClassVersion() >= 9) {
                EnableMobiusTrace = TheReader.readBooleanField("EnableMobiusTrace");
                EnableXMLTrace = TheReader.readBooleanField("EnableXMLTrace");
            } else {
                // Just for switching from bad TraceLevel to two flags
                if (TraceLevel == 0) {
                    EnableMobiusTrace = false;
                    EnableXMLTrace = false;
                    TraceLevel = 1;
                }
            }
            
            
            
        }
        // Called whether or not the class header matched, so the reader is moved to the end of
        // this class definition on both paths.
        TheReader.skipToEndOfClassDefinition();
    }

    /**
     * Builds two parallel vectors where key i pairs with value i, nine pairs in all, and returns
     * whatever initRunInDB returns for them; for example "Jackknife Variance" pairs with "true" or
     * "false".
     */
    public String initDatabase() {
        Vector<String> settingkeys = new Vector<String>();
        Vector<String> settingvalues = new Vector<String>();

        settingkeys.add("Random Number Generator");
        settingvalues.add(getRandomNumberGeneratorName());
        settingkeys.add("Random Number Seed");
        settingvalues.add("" + RandomNumberSeed);
        settingkeys.add("Minimum Batches");
        settingvalues.add("" + MinimumBatches);
        settingkeys.add("Maximum Batches");
        settingvalues.add("" + MaximumBatches);
        settingkeys.add("BuildType");
        settingvalues.add(BuildTypeName[BuildType]);
        settingkeys.add("Output file");
        settingvalues.add(getOutputFileBasename());
        settingkeys.add("Jackknife Variance");
        settingvalues.add("" + UsingJackknife);
        settingkeys.add("Processors Per Experiment");
        settingvalues.add(""+ProcessorsPerExperiment);
        settingkeys.add("Maximize Processor Usage");
        settingvalues.add(""+MaximizeProcessorUsage);

        return initRunInDB(settingkeys, settingvalues);
    }
    
    /**
     * Does nothing unless the database is enabled in preferences. The experiment name comes from
     * the study for DBExpIndex, while the result list comes from Results at DBExpIndex + 1, so
     * experiment 0 uses list 1. A false return from finalizeSimExp is logged as a database error,
     * and any exception is logged with its stack trace printed instead of being thrown to the
     * caller.
     */
    void writeExpResultsToDatabase(int DBExpIndex, Date FinishTimeDate, double TotalTime,
            double CPUCalcTime, long NumBatches ) {
        try {
            if (DatabaseModel.GetFromPreferences().isEnabled()) {

                Project Proj = TheInterface.getProject();
                BaseStudyInterface Study = getStudyInterface();
                BaseStudyInfoClass StudyInfo = getStudyInfo();

                String DBExpName = Study.getExpName(DBExpIndex);

                ResultsList TheResultsList = Results.getResultList(DBExpIndex + 1);

                Vector<String> machnames = new Vector<String>();
                // Collects only the machine names; a null SelectedMachineInfos ends up in the
                // catch block below as a logged error.
                for (int n = 0; n < SelectedMachineInfos.size(); ++n) {
                    MachineInfo mach = SelectedMachineInfos.elementAt(n);
                    machnames.add(mach.getName());
                }

                if (!ResultsDB.GetInstance().finalizeSimExp(Proj.getName(), DBEntity,
                        DBExpName, machnames,CPUCalcTime,FinishTimeDate, StudyInfo.getStudyInformationModel(),
                        StudyInfo.getPVInfo().getRewardModelInformationModel(), TheResultsList.getResults(),
                        NumBatches)) {
                    ConsoleManager.GetDefault().logError("Database Error while finalizing simulator experiment.\n");
                }
            }

        } catch (Exception e) {
            ConsoleManager.GetDefault().logError("Error while finalizing simulator experiment: " + e + "\n");
            e.printStackTrace();
        }

    }

    /**
     * Reads one old-format ProcessorObject record and keeps only its Name. The other fields are
     * read purely to stay in order. If the header does not match, it returns null, and the
     * version-3-and-older loop in readObject adds that null to SelectedMachineNames.
     */
    protected String readProcessorObject(SaveFileReader TheReader) {
        String Name=null;
        if (TheReader.isStartOfClass("Mobius.Solvers.Simulators.ProcessorObject")) {
            TheReader.readIntField("DataCount");
            TheReader.readStringField("Arch");
            TheReader.readStringField("OS");
            Name = TheReader.readStringField("Name");
            TheReader.readIntField("ProcessorNumber");
        }
        TheReader.skipToEndOfClassDefinition();

        return Name;
    }

    /**
     * Returns one compile argument built from the platform code in the build preferences; a code X
     * yields "PLATFORM=X".
     */
    public Vector<String> getAdditionalSolverCompileArgs() {
        Vector<String> ret = new Vector<String>();
        String plat = BuildModel.GetFromPreferences().getPlatformCode();
        ret.add("PLATFORM=" + plat);
        return ret;
    }

}
