/*
 * Holds the settings a solver component keeps: build type, debug and trace levels, run name,
 * archive file, experiment count and names, plot template, and a link to a single study child
 * component. The run name feeds every derived path and the database key, so changing it moves the
 * output and results files and the database entity. getStudyInterface resolves the study and
 * caches it in TheStudy, prompting through the editor when needed; the study-backed queries and
 * getModelVectors depend on that lookup. initRunInDB must run before initExperimentInDB and
 * finalizeRunInDB, because it sets the DBEntity they pass on. Of this class's own fields, only
 * PlotTemplate is saved and restored.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.database.legacy.GVOverrides;
import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.legacy.BaseStudyInterface;

import java.util.Date;
import java.util.LinkedList;
import java.util.Vector;

import org.eclipse.emf.common.util.EList;

public class BaseSolverInfo extends BaseInfoClass {
    /* Basic Info for file saving */
    public static final int ClassVersion = 1;

    /* Debugging */
    public static final byte OptimizeBuild = 0;
    /**
     * DebugBuild shares value 1 with NormalBuild, so a debug build is looked up as "Normal" with
     * make suffix "_debug".
     */
    public static final byte NormalBuild = 1;
    public static final byte DebugBuild = NormalBuild;

    public static final byte TraceBuild = 2;

    /**
     * Both name arrays are indexed by the build type byte: 0 gives "Optimize" and "", 1 gives
     * "Normal" and "_debug", 2 gives "Trace" and "_trace". Any other value throws
     * ArrayIndexOutOfBoundsException in the lookups below.
     */
    protected static final String[] BuildTypeName = { "Optimize", "Normal",
            "Trace" };
    protected static final String[] BuildTypeMake = { "", "_debug", "_trace" };

    /**
     * Cached study interface. setStudyName clears it, and getStudyInterface reuses it only while
     * its model name equals the current study name.
     */
    private BaseStudyInterface TheStudy = null;
    protected int NumExps;
    protected Vector<String> ExpNames;
    protected byte DebugLevel;
    protected byte TraceLevel;
    protected byte BuildType;
    /**
     * Run name; getRunname replaces a null or empty value with the model name and stores it back
     * here.
     */
    private String Runname;

    // Unique name for the run (composed of the solver name and run name at
    // this point, but subject to change)
    protected String DBEntity;

    protected String ArchiveFile;
    /**
     * This is the only field of this class that readObject and writeObject persist.
     */
    protected String PlotTemplate;

    public BaseSolverInfo(BaseInterfaceClass theInterface) {
        super(theInterface);
        ArchiveFile = "";
        BuildType = OptimizeBuild;
        DebugLevel = 0;
        TraceLevel = 0;
        NumExps = 0;
        ExpNames = null;
        Runname = "Results";
        DBEntity = null;
        PlotTemplate = "";
    }

    /**
     * Trace is reported as DebugBuild, so this never returns 2. The make and name getters read the
     * raw field instead: with BuildType 2, this returns 1 while getBuildTypeMake() still returns
     * "_trace".
     */
    public byte getBuildType() {
        if (BuildType == TraceBuild) {
            return DebugBuild;
        }
        return this.BuildType;
    }

    /**
     * No range check is made; a value outside 0-2 fails later in getBuildTypeMake or
     * getBuildTypeName.
     */
    public void setBuildType(byte theValue) {
        this.BuildType = theValue;
    }

    public String getBuildTypeMake() {
        return getBuildTypeMake(this.BuildType);
    }

    public String getBuildTypeName() {
        return getBuildTypeName(this.BuildType);
    }

    public String getBuildTypeMake(int n) {
        return BuildTypeMake[n];
    }

    public String getBuildTypeName(int n) {
        return BuildTypeName[n];
    }

    public byte getDebugLevel() {
        return DebugLevel;
    }

    public void setDebugLevel(byte theValue) {
        this.DebugLevel = theValue;
    }

    public byte getTraceLevel() {
        return TraceLevel;
    }

    public void setTraceLevel(byte theValue) {
        this.TraceLevel = theValue;
    }

    public Vector<?> getSolverInfo() {
        System.err
                .println("!! Mobius.Solvers.Common.BaseSolverInfo::getSolverInfo() not implemented");
        return null;
    }

    public void PrintInfo() {
        System.err
                .println("!! Mobius.Solvers.Common.BaseSolverInfo::PrintInfo() not implemented");
    }

    public void setRunname(String run) {
        Runname = run;
    }

    /**
     * Returns the stored field without the model-name fallback, so it can be null or empty.
     */
    protected String getRealRunname() {
        return Runname;
    }

    /**
     * The fallback is written into the field, so it sticks. Example: with Runname "" and model
     * name "M", this returns "M" and getRealRunname returns "M" from then on.
     */
    public String getRunname() {
        if (Runname == null || Runname.length() == 0) {
            Runname = TheInterface.getModelName();
        }

        return Runname;
    }

    /**
     * The model directory is prepended with no separator added between it and the run name.
     */
    public String getRunnamePath() {
        return (TheInterface.getModelDirectory() + getRunname());
    }

    public String getDBEntity() {
        if (this.DBEntity != null) {
            return DBEntity;
        }
        // Without a database entity, the key is model name, colon, run name. For example, model
        // "M" with the default run name gives "M:Results".
        return (TheInterface.getModelName() + ":" + getRunname());
    }

    /**
     * getRunname returns an empty or null name only when the model name is empty or null; in that
     * case the result is "". Otherwise it is the model directory plus, for example,
     * "Results_output.txt".
     */
    public String getOutputFile() {
        String runname = getRunname();
        if ((runname != null) && (runname.length() > 0))
            return TheInterface.getModelDirectory() + getOutputFileBasename();
        else
            return "";
    }

    public String getOutputFileBasename() {
        String runname = getRunname();
        if ((runname != null) && (runname.length() > 0))
            return (getRunname() + "_output.txt");
        else
            return "";
    }

    /**
     * The current study child is detached before the new one is attached, and TheStudy is cleared
     * so the next getStudyInterface resolves afresh. Passing null or "" only detaches.
     */
    public void setStudyName(String theString) {
        String orig = getStudyName();
        if (orig != null && !orig.equals("")) {
            TheInterface.removeChild(orig, ComponentCategory.STUDY);
        }

        TheStudy = null;

        if (theString != null && !theString.equals("")) {
            TheInterface.setChild(theString, ComponentCategory.STUDY);
        }
    }

    /**
     * Takes the first child of this component in the project, whatever its category; returns null
     * when there are no children. The component must exist under this name and model category, or
     * getChildren is called on null.
     */
    public String getStudyName() {
        Project p = getProject();
        String name = getName();
        ComponentCategory cc = TheInterface.getModelCategory();
        ProjectComponent pc = p.getComponent(name, cc);

        EList<ProjectComponent> children = pc.getChildren();
        if (children.size() < 1) {
            return null;
        }
        return children.get(0).getName();
    }

    // / <summary>Returns the absolute path and filename for a Study
    // component</summary>
    public String getStudyFileName() {
        System.err
                .println("!! You should not call getStudyFileName() in StateSpaceGeneratorInfoClass anymore");
        // Resolves the study component by name in the STUDY category and returns its file path.
        return TheInterface.getProject()
                .getComponent(getStudyName(), ComponentCategory.STUDY)
                .getFilePath(false);
    }

    /**
     * Model directory plus run name plus "_results", with no extension; "" when the run name is
     * empty.
     */
    public String getResultsFile() {
        String runname = getRunname();
        if ((runname != null) && (runname.length() > 0))
            return TheInterface.getModelDirectory() + getRunname() + "_results";
        else
            return "";
    }

    public String getResultsFileBasename() {
        String runname = getRunname();
        if ((runname != null) && (runname.length() > 0))
            return getRunname() + "_results";
        else
            return "";
    }

    public Vector<BaseStateVariableObject> getListOfStateVariables() {
        // Returns an empty list by default, as do the other list getters below that do not consult
        // the study.
        return new Vector<BaseStateVariableObject>(0);
    }

    @Override
    public Vector<Vector<String>> getStateVariable(String modelname,
            String svname) {
        // Delegates to the study's info when a study resolves; otherwise returns an empty list.
        BaseInfoClass bic = getStudyInfo();

        if (bic != null) {
            return bic.getStateVariable(modelname, svname);
        }

        return new Vector<Vector<String>>(0);
    }

    public Vector<Vector<String>> getListOfGlobalVariableTypes() {
        return new Vector<Vector<String>>(0);
    }

    public Vector<Vector<String>> getListOfGlobalVariableNames() {
        return new Vector<Vector<String>>(0);
    }

    public Vector<String> getListOfStateVariableNames() {
        return new Vector<String>(0);
    }

    public Vector<BaseActionObject> getListOfActions() {
        return new Vector<BaseActionObject>(0);
    }

    public Vector<String> getListOfActionNames() {
        return new Vector<String>(0);
    }

    public Vector<String> getListOfModelNames() {
        return new Vector<String>(0);
    }

    public Vector<String> getListOfModelInterfaces() {
        return new Vector<String>(0);
    }

    public void documentModel(HTML TheHTMLFile) {
        System.err
                .println("Mobius.Solvers.Common.BaseSolverInfo::documentModel not implemented");
    }

    @Override
    public Vector<String> getAllModelNames() {
        // return Vector<String>
        BaseInterfaceClass temp = this.getStudyInterface();
        // Starts from the study's own model names and appends the study's name last. The vector
        // returned by the study info is the one modified and returned.
        Vector<String> TheNames = temp.getInformation().getAllModelNames();

        TheNames.addElement(temp.getModelName());

        return TheNames;
    }

    @Override
    public Vector<ComponentCategory> getAllModelCategories() {
        BaseInterfaceClass temp = this.getStudyInterface();
        Vector<ComponentCategory> TheNames = temp.getInformation()
                .getAllModelCategories();

        // Mirrors getAllModelNames, so positions in the two result vectors line up: the study's
        // category is appended last.
        TheNames.addElement(temp.getModelCategory());

        return TheNames;
    }

    public Vector<String> getListOfModelTypes() {
        return new Vector<String>();
    }

    public Vector<String> getListOfAtomicModelNames() {
        // Delegates to the resolved study info.
        return getStudyInfo().getListOfAtomicModelNames();
    }

    public Vector<String> getListOfAtomicModelInterfaces() {
        return getStudyInfo().getListOfAtomicModelInterfaces();

    }

    public Vector<String> getListOfHeaderFiles() {
        return new Vector<String>();
    }

    public Vector<String> getListOfCodeFiles() {
        return new Vector<String>();
    }

    public Vector<String> getListOfGlobalVariables() {
        return new Vector<String>();
    }

    public Vector<String> getListOfSharableStateVariableNames() {
        return new Vector<String>();
    }

    public void setArchiveFile(String TheValue) {
        this.ArchiveFile = TheValue;
    }

    @Override
    public String getArchiveFile() {
        return (ArchiveFile);
    }

    // Initialize a run in the result database
    protected String initRunInDB(Vector<String> keys, Vector<String> values) {
        // Nothing is written when database output is disabled in preferences; the current
        // DBEntity, possibly null, is returned unchanged.
        Project Proj = this.TheInterface.getProject();

        //See if db write specified in preferences
        if (DatabaseModel.GetFromPreferences().isEnabled()) {
            // The run is keyed by component name, colon, run name. The returned entity is stored
            // so that experiments and finalization use the same key.
            DBEntity = ResultsDB.GetInstance().initRun(Proj,
                    getName() + ":" + getRunname(), keys, values,
                    ((BaseSolverInterface) this.TheInterface)
                            .getProjectComponent());
        }

        return DBEntity;
    }

    public void initExperimentInDB(int DBExpIndex, Date starttime,
            GVOverrides TheOverrides) {
        //See if db write specified in preferences
        if (DatabaseModel.GetFromPreferences().isEnabled()) {
            Project Proj = this.TheInterface.getProject();
            BaseStudyInterface Study = getStudyInterface();
            // The same index selects the experiment name and its global-variable info, with any
            // overrides applied.
            String DBExpName = Study.getExpName(DBExpIndex);
            @SuppressWarnings("unchecked")
            Vector<String>[] ExpInfo = Study.getExpInfo(DBExpIndex,
                    TheOverrides);
            // The three vectors are parallel: names, types and values of the global variables at
            // matching positions.
            Vector<String> gvnames = ExpInfo[0];
            Vector<String> gvtypes = ExpInfo[1];
            Vector<String> gvvalues = ExpInfo[2];

            if (!ResultsDB.GetInstance().initExperiment(
                    Proj.getName(), DBEntity, DBExpName, DBExpIndex, starttime,
                    gvnames, gvtypes, gvvalues)) {
                // A failed write is only logged; this method returns nothing, so the caller is not
                // told.
                ConsoleManager.GetDefault().logError(
                        "Error writing Sim Exper Info to db");
                return;
            }
        }
    }

    // / <summary>Finalizes the run in the database.</summary>
    // / <returns>true upon success, else False.</returns>
    public boolean finalizeRunInDB() {
        //See if db write specified in preferences
        if (DatabaseModel.GetFromPreferences().isEnabled()) {
            Project Proj = this.TheInterface.getProject();

            boolean bResult;
            // A run never initialized in the database has no DBEntity, which counts as failure.
            // With database output disabled, the method reports success.
            if (this.DBEntity != null) {
                bResult = ResultsDB.GetInstance().finalizeRun(Proj.getName(),
                        this.DBEntity, new Date());
            } else {
                bResult = false;
            }

            return bResult;
        }

        return true;
    }

    public int getNumExps() {
        return (this.NumExps);
    }

    public void setNumExps(int numexps) {
        this.NumExps = numexps;
    }

    /**
     * In this class the active count is the same as NumExps.
     */
    public int getActiveNumOfExps() {
        return this.NumExps;
    }

    public Vector<String> getExpNames() {
        return ExpNames;
    }

    public String getExpName(int k) {
        // setExpNames must have supplied a list first, and k must be within its size.
        return this.ExpNames.elementAt(k);
    }

    public void setExpNames(Vector<String> in) {
        this.ExpNames = in;
    }

    public String getCompileTarget() {
        System.err
                .println("Mobius.Solvers.Common.BaseSolverInfo:getCompileTarget() not implemented");
        return null;
    }

    /**
     * Extra compile arguments for the solver; none by default.
     */
    public Vector<String> getAdditionalSolverCompileArgs() {
        return new Vector<String>();
    }

    @Override
    public Vector<String> getRequiredArchives() {
        return new Vector<String>();
    }

    public boolean pickNewStudy() {
        // Asks the editor to choose a child; null or empty means the user picked nothing, so no
        // change is made.
        String TheStudyName = TheInterface.getEditor().selectChild();

        if (TheStudyName == null || TheStudyName.length() == 0) {
            return false;
        }

        // The study is re-resolved only when the choice differs from the current one.
        if (!TheStudyName.equals(getStudyName())) {
            setStudyName(TheStudyName);
            TheStudy = getStudyInterface();
        }

        // The result reflects the cached study. Choosing the already-current name leaves TheStudy
        // as it was, which can be null if it was never resolved.
        if (TheStudy != null) {
            return true;
        }
        return false;
    }

    public BaseStudyInterface getStudyInterface() {
        // The default passes allowNull as true.
        return getStudyInterface(true);
    }

    public BaseStudyInterface getStudyInterface(boolean allowNull) {
        String localName = getStudyName();
        String origName = localName;

        // Cache hit: the cached interface still matches the study named in the project.
        if (this.TheStudy != null && TheStudy.getModelName().equals(localName)) {
            return this.TheStudy;
        }

        Project proj;
        TheStudy = null;
        BaseStudyInterface localStudy = null;
        int count = 0;

        proj = TheInterface.getProject();
        BaseEditorClass frame = null;
        if (TheInterface.isEditorCreated()) {
            frame = TheInterface.getEditor();
        }
        // With allowNull true, the loop makes at most two passes, because the break fires once
        // count reaches 1. With false, it repeats prompting until a valid study is found or no
        // child components exist.
        while (localStudy == null) {

            ComponentCategory[] cats = proj.getComponent(
                    TheInterface.getModelName(), TheInterface.getModelCategory())
                    .getFactory().getChildCategory();
            boolean childrenExist = false;
            // If the project has no components in any category this solver accepts as a child,
            // there is nothing to select, and the loop ends with a null name.
            for (ComponentCategory cat : cats) {
                if (proj.getComponents(cat).size() > 0) {
                    childrenExist = true;
                    break;
                }
            }
            if (!childrenExist) {
                localName = null;
                break;
            }

            if (localName == null || localName.equals("")) {
                // A missing name is filled by prompting the user through the editor.
                localName = TheInterface.getEditor().selectChild();
            }

            if (localName != null) {
                // A name rejected by isStudyValid is detached from this component, which forces
                // another prompt on the next pass.
                if (!isStudyValid(localName)) {
                    TheInterface.removeChild(localName,
                            ComponentCategory.STUDY);
                    localName = null;
                } else {
                    if (proj.componentExists(localName,
                            ComponentCategory.STUDY)) {
                        localStudy = (BaseStudyInterface) proj.getComponent(
                                localName, ComponentCategory.STUDY)
                                .getLegacyInterface();
                    }
                }
            }

            if (allowNull && count > 0) {
                break;
            }

            count++;
        }

        // This is a reference comparison. It is true only when localName was reassigned by a
        // prompt or set to null; an unchanged original name skips the error dialog and the
        // re-attach.
        if (localName != origName) {
            if (localStudy == null) {
                // When a new name produced no study, the user is told and the study link is
                // cleared.
                String[] str = {
                        "The selected study " + localName + " is not valid.",
                        "Before using " + TheInterface.getModelName()
                                + ", you must create a ",
                        "new study or select an existing one." };
                localName = null;
                SwingHelper.showError(frame, "Invalid Study Interface", str);

            }

            // The resolved name, or null, is attached, and the cache is set to what was found.
            setStudyName(localName);
            TheStudy = localStudy;
        }
        return localStudy;
    }

    public BaseStudyInfoClass getStudyInfo() {

        // Resolves through getStudyInterface(), which also passes allowNull as true, so this
        // behaves like getStudyInfoSimple.
        BaseInterfaceClass inter = getStudyInterface();

        if (inter != null) {
            return (BaseStudyInfoClass) inter.getInformation();
        }
        return null;
    }

    protected boolean isStudyValid(String studyName) {
        // Accepts every name by default.
        return true;
    }

    public BaseStudyInfoClass getStudyInfoSimple() {
        BaseStudyInterface bsi = getStudyInterface(true);
        if (bsi != null) {
            return (BaseStudyInfoClass) bsi.getInformation();
        }

        return null;
    }

    @SuppressWarnings("unchecked")
    public Vector<?>[] getModelVectors() {
        // ModelNameList and ModelCategoryList are parallel by index. fillModelVectorOnce appends
        // the children's categories, and this method appends their names, so the two stay aligned.
        Vector<String> ModelNameList = new Vector<String>();
        Vector<ComponentCategory> ModelCategoryList = new Vector<ComponentCategory>();

        Vector<BaseInterfaceClass> TheInterfaces = new Vector<BaseInterfaceClass>();
        Vector<String> TheArchives = new Vector<String>();
        Vector<String> TheRequiredArchives = new Vector<String>();
        Vector<String> ThePreprocessorOptions = new Vector<String>();

        // The solver's own required archives come first; later models can move entries to the end.
        TheRequiredArchives.addAll(this.getRequiredArchives());

        String studyname = this.getStudyName();

        if (studyname != null) {
            ModelNameList.add(studyname);
            ModelCategoryList.add(ComponentCategory.STUDY);
        }

        // Iterate over the growing name list; children found for each model
        // are appended and visited in turn
        int n = 0;
        // The list grows while it is walked, which gives a breadth-first visit from the study
        // downward. With no study, the list is empty and nothing is visited.
        while (n < ModelNameList.size()) {
            String name = ModelNameList.elementAt(n);
            ComponentCategory cc = ModelCategoryList.elementAt(n);

            Vector<String> children = this.fillModelVectorOnce(name, cc,
                    TheInterfaces, TheArchives, TheRequiredArchives,
                    ThePreprocessorOptions, ModelCategoryList);

            if (children != null) {
                ModelNameList.addAll(children);

            }
            n++;
        }

        // Clearing the arcive files and just storing the filenames.
        TheArchives.clear();

        // use breadth first traversal to add all children archive files.
        Project proj = this.getProject();
        ProjectComponent solver = proj.getComponent(this.getName(),
                TheInterface.getModelCategory());
        LinkedList<ProjectComponent> descendents;
        // The solver component itself is not added; only its descendants are, in breadth-first
        // order. A component reachable by two paths is added twice.
        descendents = new LinkedList<ProjectComponent>(solver.getChildren());
        while (!descendents.isEmpty()) {
            ProjectComponent cur = descendents.pop();
            TheArchives.add(cur.getCppArchiveName());
            descendents.addAll(cur.getChildren());
        }

        @SuppressWarnings("rawtypes")
        Vector[] RetArray = { TheInterfaces, TheArchives, TheRequiredArchives,
                ThePreprocessorOptions };
        return RetArray;
    }

    private Vector<String> fillModelVectorOnce(String modelname,
            ComponentCategory cc, Vector<BaseInterfaceClass> interfaces,
            Vector<String> archives, Vector<String> requiredArchives,
            Vector<String> options, Vector<ComponentCategory> modelCategoryList) {
        // Adds the given model's interface, archives and options, and returns
        // the names of its children (null if it has none or was already seen).
        Project theProject = this.TheInterface.getProject();
        // Looks up the legacy interface for this name and category; the component must exist in
        // the project.
        BaseInterfaceClass CurrentInterface = theProject.getComponent(
                modelname, cc).getLegacyInterface();

        Vector<String> ret = null;

        // A missing interface shows an error but returns null, so the caller's walk continues with
        // the remaining models.
        if (CurrentInterface == null) {
            SwingHelper.showError(TheInterface.getEditor(),
                    "Invalid Model Error", "No study is defined.");
            return null;
        }

        String ModelName = CurrentInterface.getModelName();

        // An interface already visited contributes nothing and returns null, so a model shared by
        // several parents is processed once and its children are not queued again.
        if (!interfaces.contains(CurrentInterface)) {
            interfaces.addElement(CurrentInterface);

            if (!archives.contains(CurrentInterface.getInformation()
                    .getArchiveFile())) {
                archives.addElement(CurrentInterface.getInformation()
                        .getArchiveFile());
            }

            Vector<String> ArchiveList = CurrentInterface.getInformation()
                    .getRequiredArchives();

            for (int i = 0; i < ArchiveList.size(); i++) {
                String CurrentArchive = ArchiveList.elementAt(i);

                // remove if present so that I can declare the archives
                // in the same order that I compile them...
                requiredArchives.remove(CurrentArchive);
                requiredArchives.addElement(CurrentArchive);
            }

            Vector<String> TheOptionList = CurrentInterface.getInformation()
                    .preprocessorOptions();

            for (int i = 0; i < TheOptionList.size(); i++) {
                String TheOption = TheOptionList.elementAt(i);

                // Preprocessor options keep the position of their first occurrence, and duplicates
                // are dropped.
                if (!options.contains(TheOption)) {
                    options.addElement(TheOption);
                }
            }

            EList<ProjectComponent> child = theProject.getComponent(ModelName,
                    cc).getChildren();
            if (!child.isEmpty()) {
                ret = new Vector<String>();
                for (ProjectComponent pc : child) {
                    ret.add(pc.getName());
                    // The category is added here, while the caller adds the matching names from
                    // the returned list.
                    modelCategoryList.add(pc.getFactory().getCategory());
                }
                return ret;
            }
        }
        return ret;
    }

    public String getPlotTemplate() {
        return this.PlotTemplate;
    }

    public void setPlotTemplate(String s) {
        this.PlotTemplate = s;
    }

    // //////////////////////////////////////////////
    // Methods For Reading or Writing
    // //////////////////////////////////////////////
    @Override
    public void readObject(SaveFileReader TheReader) {
        String name = "Mobius.Solvers.Common.BaseSolverInfo";

        // The peeked class name decides the layout. Data whose block begins with a different class
        // name is read entirely by the superclass.
        String sClassName = TheReader.peekAtClassName();
        if (sClassName.equals(name)) {
            // If the header is not recognised as a start of this class, no fields are read, but
            // the reader is still moved past the block.
            if (TheReader.isStartOfClass(name)) {
                super.readObject(TheReader);

                PlotTemplate = TheReader.readStringField("PlotTemplate");

            }
            // Skips any fields in this block that were not read above, so the reader ends
            // positioned after the block.
            TheReader.skipToEndOfClassDefinition();
        } else {
            super.readObject(TheReader);
        }
    }

    @Override
    public void writeObject(SaveFileWriter TheWriter) {
        // The class name and field order here must match readObject: header, superclass data,
        // PlotTemplate, end marker.
        String name = "Mobius.Solvers.Common.BaseSolverInfo";
        TheWriter.writeStartOfClass(name, BaseSolverInfo.ClassVersion);
        super.writeObject(TheWriter);

        TheWriter.writeStringField("PlotTemplate", PlotTemplate);

        TheWriter.writeEndOfClass();
    }
}
