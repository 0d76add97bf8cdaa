package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.FunctionDefinition;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.legacy.ShortStateVariableObject;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.File;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Information class for the Marca Model, derived from the BaseInfoClass.
 */
public class MarcaInfoClass extends BaseInfoClass {
    /**
     * Neither flag is read anywhere in this class.
     */
    private static final boolean debug = false;
    private static final boolean Quiet = true; // Choose 'true' for quiet
                                               // operation, 'false' for
                                               // verbose
                                               // output
    private static final int ClassVersion = 1;

    public MarcaInfoClass(BaseInterfaceClass TheInterface) {
        super(TheInterface);
    }

    /**
     * Returns a vector of strings containing the model names.
     * 
     * @return Vector<String> A vector of strings containing the model names.
     */
    @Override
    public Vector<String> getAllModelNames() {
        // Enhancement: Deal with coupled models who's names may
        // be spread throughout the graph structure of the model.
        Vector<String> Temp = new Vector<String>();
        // A Marca model is atomic, so it reports only itself as a model.
        Temp.addElement(TheInterface.getModelName());
        return Temp;
    }

    @Override
    public Vector<ComponentCategory> getAllModelCategories() {
        // Enhancement: Deal with coupled models who's names may
        // be spread throughout the graph structure of the model.
        Vector<ComponentCategory> ret = new Vector<ComponentCategory>();
        // One entry, in step with the single name returned by getAllModelNames.
        ret.addElement(ComponentCategory.ATOMIC);
        return ret;
    }

    /**
     * Returns a vector of strings containing the model names.
     * 
     * @return Vector<String> A vector of strings containing the model names.
     */
    @Override
    public Vector<String> getAllAtomicModelNames() {
        // Enhancement: Deal with coupled models who's names may
        // be spread throughout the graph structure of the model.
        Vector<String> Temp = new Vector<String>();
        Temp.addElement(TheInterface.getModelName());
        return Temp;
    }

    public Vector<String> getListOfModelInterfaces(boolean isRelative) {
        Vector<String> Temp = new Vector<String>();
        // The interface's own file is the only entry; isRelative picks a relative or an absolute
        // path.
        Temp.addElement(TheInterface.getFileName(isRelative));
        return Temp;
    }

    @Override
    public Vector<String> getListOfModelInterfaces() {
        // With no argument, paths are absolute (isRelative false).
        return getListOfModelInterfaces(false);
    }

    @Override
    public Vector<String> getListOfAtomicModelInterfaces() {
        // With no argument, paths are absolute, as for getListOfModelInterfaces.
        return getListOfAtomicModelInterfaces(false);
    }

    /**
     * Returns the list of model interfaces (atomic models only).
     * 
     * @return Vector<String> the list of model interfaces (atomic models only).
     */
    public Vector<String> getListOfAtomicModelInterfaces(boolean isRelative) {
        // Unlike getListOfModelInterfaces, the path here comes from the project's registered
        // component, looked up by model name and category, not from the interface's file name.
        Vector<String> Temp = new Vector<String>();
        // Unlike other classes, atomic info classes also add
        // themselves to this list.
        Temp.addElement(TheInterface.getProject()
                .getComponent(TheInterface.getModelName(), TheInterface.getModelCategory()).getFilePath(isRelative));
        return Temp;
    }

    /**
     * Returns the name of the model archive.
     * 
     * @return String The name of the model archive.
     */
    @Override
    public String getArchiveFile() {
        // The archive is named after the model type, the same name compile() passes to the
        // makefile writer as the single output.
        return new String(getType());
    }

    /**
     * Returns the required archives for this model.
     * 
     * @return Vector<String> The required archives.
     */
    @Override
    public Vector<String> getRequiredArchives() {
        // Library names the compiled model links against; the MARCA archive also relies on the SAN
        // place classes, whose headers are added in compile().
        Vector<String> Temp = new Vector<String>();
        Temp.addElement(new String("MARCA"));
        Temp.addElement(new String("SAN"));
        Temp.addElement(new String("base"));
        Temp.addElement(new String("state"));
        Temp.addElement(new String("mobutil"));
        Temp.addElement(new String("dist"));
        return Temp;
    }

    /**
     * Returns the state variables for this model.
     * 
     * @return Vector<BaseStateVariableObject> The state variables for this
     *         model.
     */
    @Override
    public Vector<BaseStateVariableObject> getListOfStateVariables() {
        // Buckets become short-valued state variables, in the order the panel returns them.
        Vector<BaseStateVariableObject> Temp = new Vector<BaseStateVariableObject>();

        String fileSeparator = File.separator;

        // Get all StateVariables in the current Model (Bucket)
        FunctionDefinition MarkFunction = new FunctionDefinition();
        MarkFunction.setName("Mark");
        MarkFunction.setReturnType("short");
        // Temp starts empty and gets exactly one element per bucket. Temp.elementAt(i) therefore
        // names the variable just added for bucket i. Skipping or adding an element in a branch
        // would attach formalism types and headers to the wrong variable.
        Vector<BucketPanelObject> ListOfBuckets = getBucketsList();
        for (int i = 0; i < ListOfBuckets.size(); i++) {
            BucketPanelObject Bucket = ListOfBuckets.elementAt(i);
            if (Bucket.ReadOnly == true) {
                // Read-only buckets take the read-only flag and an initial marking of 0, whatever
                // marking fields the bucket holds.
                Temp.addElement(new ShortStateVariableObject(Bucket.getName(), true, MarkFunction, 0));
                Temp.elementAt(i).addFormalismType("ReadOnlyPlace");
                Temp.elementAt(i)
                        .addHeaderFile(new StringBuilder("BaseClasses").append(fileSeparator).append("SAN")
                        .append(fileSeparator).append("ReadOnlyPlace.h").toString());
            }
            else {
                // IsConstantMarking chooses between the two initial-marking fields;
                // documentBuckets makes the same choice when it prints the marking.
                if (Bucket.IsConstantMarking)
                    Temp.addElement(new ShortStateVariableObject(Bucket.getName(), false, MarkFunction, Bucket.InitialConstantMarking));
                else
                    Temp.addElement(new ShortStateVariableObject(Bucket.getName(), false, MarkFunction, Bucket.InitialVariableMarking));
                // Writable buckets map to the SAN Place class and header, read-only ones to
                // ReadOnlyPlace.
                Temp.elementAt(i).addFormalismType(new String("Place"));
                Temp.elementAt(i)
                        .addHeaderFile(new StringBuilder("BaseClasses").append(fileSeparator).append("SAN")
                        .append(fileSeparator).append("Place.h").toString());
            }
        }
        return Temp;
    }

    /**
     * Returns the list of the names of the state variables.
     * 
     * @return Vector<String> The list of names of the state variables
     *         associated with this model.
     */
    @Override
    // Get all StateVariable Names in the current Model (Bucket)
    public Vector<String> getListOfStateVariableNames() {
        Vector<String> Temp = new Vector<String>();
        Vector<BucketPanelObject> ListOfBuckets = getBucketsList();
        for (int i = 0; i < ListOfBuckets.size(); i++) {
            BucketPanelObject Bucket = ListOfBuckets.elementAt(i);
            // Names come in panel order, the same order getListOfStateVariables uses.
            Temp.addElement(new String(Bucket.getName()));
        }
        return Temp;
    }

    /**
     * Returns the list of the actions associated with this model.
     * 
     * @return Vector<BaseActionObject> The list of actions associated with this
     *         model.
     */
    @Override
    public Vector<BaseActionObject> getListOfActions() {
        // Timed transitions come first, then instantaneous ones. getListOfActionNames uses the
        // same order, so a name's index matches its action's index in this list.
        Vector<BaseActionObject> actionList = new Vector<BaseActionObject>();
        BaseActionObject theAction;
        // Get all TimedTransitions in the current Model
        Vector<TimedTransition> TimedTransitionList = getTimedTransitionsList();
        // Get all InstantaneousTransitions in the current Model
        Vector<InstantaneousTransition> InstTransitionList = getInstTransitionsList();

        // Get all Actions in the current Model (Case 1: Timed Transitions)
        for (int i = 0; i < TimedTransitionList.size(); i++) {
            TimedTransition TheTimedTransition = TimedTransitionList.elementAt(i);
            theAction = new BaseActionObject();
            theAction.setName(TheTimedTransition.getName());
            // Every transition is a single-case action, so no case names are supplied.
            theAction.setNumCases(1);
            theAction.setCaseNames(null);
            actionList.addElement(theAction);
        }
        // Get all Actions in the current Model (Case 2: Instantaneous transitions)
        for (int i = 0; i < InstTransitionList.size(); i++) {
            InstantaneousTransition TheInstTransition = InstTransitionList.elementAt(i);
            theAction = new BaseActionObject();
            theAction.setName(TheInstTransition.getName());
            theAction.setNumCases(1);
            theAction.setCaseNames(null);
            actionList.addElement(theAction);
        }
        return actionList;
    }

    /**
     * Returns the list of names of the actions associated with this model.
     * 
     * @return Vector<String> list of names of the actions associated with this
     *         model.
     */
    @Override

    // Get all Action Names in the current Model
    public Vector<String> getListOfActionNames() {
        // Keep this order (timed, then instantaneous) in step with getListOfActions.
        Vector<String> Temp = new Vector<String>();
        // Get all TimedTransitions in the current Model
        Vector<TimedTransition> TimedTransitionList = getTimedTransitionsList();

        // Get all InstantaneousTransitions in the current Model
        Vector<InstantaneousTransition> InstTransitionList = getInstTransitionsList();

        // Get all Actions in the current Model (Case 1: Timed transitions)
        for (int i = 0; i < TimedTransitionList.size(); i++) {
            TimedTransition TheTimedTransition = TimedTransitionList.elementAt(i);
            Temp.addElement(new String(TheTimedTransition.getName()));

        }
        // Get all Actions in the current Model (Case 2: Instantaneous transitions)
        for (int i = 0; i < InstTransitionList.size(); i++) {
            InstantaneousTransition TheInstTransition = InstTransitionList.elementAt(i);
            Temp.addElement(new String(TheInstTransition.getName()));

        }
        return Temp;
    }

    /**
     * Returns the list of model names associated with this model.
     * 
     * @return Vector<String> list of model names associated with this model.
     */
    @Override

    // Get all Model Names in the Parent Model
    public Vector<String> getListOfModelNames() {
        Vector<String> Temp = new Vector<String>();
        // Returns an empty vector when getName() is null; otherwise one entry with the interface's
        // model name.
        if (getName() != null)
            Temp.addElement(new String(TheInterface.getModelName()));
        return Temp;
    }

    /**
     * Returns the list of atomic model names associated with this model.
     * 
     * @return Vector<String> list of atomic model names associated with this
     *         model.
     */
    @Override

    // Get all Model Names in the Parent Model
    public Vector<String> getListOfAtomicModelNames() {
        // An atomic model's atomic names are just its model names.
        return getListOfModelNames();
    }

    /**
     * Returns a vector of strings containing the model types.
     * 
     * @return Vector<String> The list of model types.
     */
    @Override
    public Vector<String> getListOfModelTypes() {
        Vector<String> Temp = new Vector<String>();
        Temp.addElement(getType());
        return Temp;
    }

    /**
     * Returns a vector of vectors of the names of the global variables.
     * 
     * @return Vector<Vector<String>>
     */
    @Override

    // For every opened model, return the name of the globalvariable
    public Vector<Vector<String>> getListOfGlobalVariableNames() {
        // The outer vector always holds exactly one inner vector, for this single model. The inner
        // vector is a new vector filled from the editor's list, so changing it does not change the
        // editor's list.
        Vector<Vector<String>> Temp2 = new Vector<Vector<String>>();
        Vector<String> Temp = new Vector<String>();
        Vector<String> NamesList = TheInterface.getEditor().localGlobalNamesList;
        int i;

        for (i = 0; i < NamesList.size(); i++) {
            Temp.addElement(NamesList.elementAt(i));
        }
        Temp2.addElement(Temp);
        return Temp2;
    }

    /**
     * Returns a vector of vectors of the types of the global variables.
     * 
     * @return Vector<Vector<String>>
     */
    @Override

    // For every opened model, return the type of the globalvariable
    public Vector<Vector<String>> getListOfGlobalVariableTypes() {
        // Same shape as getListOfGlobalVariableNames: one inner vector of types, filled from the
        // editor's list.
        Vector<Vector<String>> Temp2 = new Vector<Vector<String>>();
        Vector<String> Temp = new Vector<String>();
        Vector<String> TypesList = TheInterface.getEditor().localGlobalTypesList;
        int i;

        for (i = 0; i < TypesList.size(); i++) {
            Temp.addElement(TypesList.elementAt(i));
        }
        Temp2.addElement(Temp);
        return Temp2;
    }

    // Function to get the list of all TimedTransitions defined in the Marca Model
    public Vector<TimedTransition> getTimedTransitionsList() {
        // The panel is queried on every call, so the result reflects the objects drawn at that
        // moment.
        Vector<TimedTransition> TimedTransitionList = TheInterface.getEditor().getPanel()
                .getObjects(TimedTransition.class);
        return TimedTransitionList;
    }

    // Function to get the list of all InstantaneousTransitions defined in the Marca Model
    public Vector<InstantaneousTransition> getInstTransitionsList() {
        Vector<InstantaneousTransition> InstTransitionList = TheInterface.getEditor().getPanel()
                .getObjects(InstantaneousTransition.class);
        return InstTransitionList;
    }

    // Function to get the list of all Buckets defined in the Marca Model
    public Vector<BucketPanelObject> getBucketsList() {
        Vector<BucketPanelObject> ListOfBuckets = TheInterface.getEditor().getPanel()
                .getObjects(BucketPanelObject.class);
        return ListOfBuckets;
    }

    @Override
    public void compile() {
        // Any exception is printed and swallowed, so callers get no sign that compilation failed.
        try {
            StringSet IncludeFiles = new StringSet();
            String FileSeparator = File.separator;
            String ModelRootDirectory = TheInterface.getModelDirectory();
            String ProjectName = TheInterface.getProject().getName();
            String ModelRelativeDirectory = TheInterface.getRelativeModelDirectory();
            // Prefix for the base-class headers. On a "/" separator system the Place entry becomes
            // "BaseClasses/SAN/Place.h".
            String RelativeDirectory = new String(new StringBuilder("BaseClasses").append(FileSeparator).toString());
            //build Include section

            for (UserDefinedHeader UserPath : TheInterface.getProject().getUserDefinedHeader()) {
                // User headers go in as complete #include lines with quotes, ahead of the base
                // headers, which go in as bare relative paths.
                IncludeFiles.Add(new StringBuilder("#include \"").append(UserPath.getPath()).append("\"").toString());
            }
            IncludeFiles.Add(new String(new StringBuilder(String.valueOf(RelativeDirectory)).append("EmptyGroup.h")
                    .toString()));
            IncludeFiles.Add(new String(new StringBuilder(String.valueOf(RelativeDirectory)).append("PreselectGroup.h")
                    .toString()));
            IncludeFiles.Add(new String(new StringBuilder(String.valueOf(RelativeDirectory))
                    .append("PostselectGroup.h").toString()));
            IncludeFiles.Add(new String(new StringBuilder(String.valueOf(RelativeDirectory)).append("MARCA")
                    .append(FileSeparator).append("MARCAModel.h").toString()));
            // Both place headers are always included, since buckets may map to either Place or
            // ReadOnlyPlace.
            IncludeFiles.Add(new String(new StringBuilder(String.valueOf(RelativeDirectory)).append("SAN")
                    .append(FileSeparator).append("Place.h").toString()));
            IncludeFiles.Add(new String(new StringBuilder(String.valueOf(RelativeDirectory)).append("SAN")
                    .append(FileSeparator).append("ReadOnlyPlace.h").toString()));
            Vector<TimedTransition> TimedTransitionSet = TheInterface.getEditor().getPanel()
                    .getObjects(TimedTransition.class);
            Vector<InstantaneousTransition> InstTransitionSet = TheInterface.getEditor().getPanel()
                    .getObjects(InstantaneousTransition.class);
            // Buckets come from the editor's bucket set rather than the panel query used for
            // transitions. The cast requires the editor to be a MarcaEditor; otherwise the
            // ClassCastException is caught below.
            Vector<BucketPanelObject> BucketSet = ((MarcaEditor) TheInterface.getEditor()).getBucketSet();
            // Set up the status bar
            TheInterface.getEditor().setStatus("Creating C++ Files ...");
            //generate the model's C++ header and code files
            MarcaHeaderGenerator TheHeaderGenerator = new MarcaHeaderGenerator(BucketSet,
                    TimedTransitionSet, InstTransitionSet, ModelRootDirectory, getType(), IncludeFiles,
                    TheInterface.getEditor());
            // The header file is generated before the code file.
            TheHeaderGenerator.generateHeaderFile();
            MarcaCodeGenerator TheCodeGenerator = new MarcaCodeGenerator(BucketSet, TimedTransitionSet,
                    InstTransitionSet, ModelRootDirectory, ModelRelativeDirectory, getType(), getName());
            TheCodeGenerator.generateCodeFile();
            // Make the Library Makefile - depends on where the destination directory is !!
            Vector<String> OutputFiles = new Vector<String>();
            // The library makefile lists one output, named by the model type, matching
            // getArchiveFile().
            OutputFiles.addElement(new String(getType()));
            MakeFileWriter.writeLibMakefile(ProjectName, ModelRelativeDirectory, getType(), OutputFiles);
            // Reached only on success; after an exception the status bar keeps "Creating C++ Files
            // ...".
            TheInterface.getEditor().clearStatus();
        }
        catch (Exception e) {
            System.out.println("MarcaInfoClass.compile():" + e);
        }
    }

    // HTML Documentation routines
    // Main routine, organizes the documentation of all the objects in the model.

    @Override
    public void documentModel(HTML MarcaDoc) {
        // Sections are written in a fixed order: image, buckets, timed transitions, instantaneous
        // transitions.
        String ModelName = TheInterface.getModelName();
        // Document the image of the model
        documentImage(MarcaDoc, TheInterface.getEditor().getPanel(), ModelName);
        // Set up the colors of various HTML structures
        String TitleColor = new String("red");
        String ObjectColor = new String("blue");
        // Document the attributes of the Bucket
        documentBuckets(MarcaDoc, TitleColor, ObjectColor, ModelName);
        // Document the attributes of the Timed Transition
        documentTimedTransitions(MarcaDoc, TitleColor, ObjectColor, ModelName);
        // Document the attributes of the Instantaneous Transition
        documentInstantaneousTransitions(MarcaDoc, TitleColor, ObjectColor, ModelName);
    }

    // Routine to document the attributes of the bucket
    private void documentBuckets(HTML TheHTMLFile, String TitleColor, String BucketNameColor, String ModelName) {
        // Get all the Buckets in the document
        Vector<BucketPanelObject> Buckets = getBucketsList();
        // If there are no buckets, don't do any more work
        if (Buckets.size() > 0) {
            // Construct a table object
            DocTable BucketTable = new DocTable(TheHTMLFile.Printer, HTML.bold(HTML.color("Bucket Attributes",
                    TitleColor)), "");
            // Construct the table header
            BucketTable.new_header(HTML.bold(HTML.center("Name")), 100);
            // Both columns are 100 wide. Each row below must add exactly two data cells to match
            // these headers.
            BucketTable.new_header(HTML.bold(HTML.center("Initial Marking")), 100);
            // For all the buckets in the list, add rows to the table
            for (int i = 0; i < Buckets.size(); i++) {
                // Get the current bucket
                BucketPanelObject TheBucket = Buckets.elementAt(i);
                // Create a new row of the table
                BucketTable.new_row();
                // Bucket name plus anchor
                String anchoredName = HTML.anchor(new StringBuilder("Bucket.").append(ModelName).append(".")
                        .append(TheBucket.getName()).toString(), null, TheBucket.getName());
                // The anchor name has the form "Bucket.<model>.<bucket>", e.g. "Bucket.M1.P1" for
                // bucket P1 in model M1.
                BucketTable.new_data(HTML.color(anchoredName, BucketNameColor), 1);
                // Initial marking of the bucket
                if (TheBucket.IsConstantMarking)
                    BucketTable.new_data(new StringBuilder().append(TheBucket.InitialConstantMarking).toString(), 1);
                else
                    BucketTable.new_data(new StringBuilder().append(TheBucket.InitialVariableMarking).toString(), 1);
            }
            // When all the rows are added, end the table
            BucketTable.end_table();
        }
    }

    // Routine to document the attributes of the timed transitions
    private void documentTimedTransitions(HTML TheHTMLFile, String TitleColor, String TransitionNameColor,
            String ModelName) {
        // Get all of the timed transitions in the model
        Vector<TimedTransition> TimedTransitions = getTimedTransitionsList();
        // If there are no Transitions, don't do any more work
        if (TimedTransitions.size() == 0)
            return;
        // Construct a table object
        DocTable TransitionTable = new DocTable(TheHTMLFile.Printer, HTML.bold(HTML.color("Timed Transitions Attributes",
                TitleColor)), "");
        // Construct the table header
        TransitionTable.new_header(HTML.center("Name"), 140);
        // Five headers, so each row below adds five data cells in the same order.
        TransitionTable.new_header("Source Bucket", 140);
        TransitionTable.new_header("Destination Bucket", 140);
        TransitionTable.new_header("Transferring Balls", 80);
        TransitionTable.new_header("Distribution", 140);
        // For all the transitions in the list, add rows to the table
        for (int i = 0; i < TimedTransitions.size(); i++) {
            // Get the current Timed Transition
            TimedTransition TheTransition = TimedTransitions.elementAt(i);
            // Create a new row of the table
            TransitionTable.new_row();
            // Transition Name plus anchor
            String anchoredName = HTML.anchor(new StringBuilder("Timed Transition.").append(ModelName).append(".")
                    .append(TheTransition.getName()).toString(), null, HTML.bold(TheTransition.getName()));
            // The anchor name has the form "Timed Transition.<model>.<transition>".
            TransitionTable.new_data(HTML.color(anchoredName, TransitionNameColor), 1);
            // Source Bucket Name
            TransitionTable.new_data(new StringBuilder(" ").append(TheTransition.getSourceBucket().getName())
                    .toString(), 1);
            // Destination Bucket Name
            TransitionTable.new_data(new StringBuilder(" ").append(TheTransition.getDestinationBucket().getName())
                    .toString(), 1);
            // Number of Balls
            TransitionTable.new_data(HTML.center(TheTransition.getNumberOfBalls()), 1);
            // Distribution Name
            String DistributionInfo = new String(new StringBuilder(String.valueOf(HTML.bold(HTML.center(TheTransition.DistFunc
                    .getName())))).append("<BR>").toString());
            // One bold italic "label: value" line is appended per distribution parameter, after
            // the distribution name line.
            for (int j = 0; j < TheTransition.getNumberOfParameters(); j++) {
                DistributionInfo = HTML
                        .newline(new StringBuilder(String.valueOf(DistributionInfo))
                                .append(HTML.italicize(HTML.bold(new StringBuilder(String.valueOf(TheTransition.DistFunc
                                        .getParameterLabelName(j))).append(": ").append(TheTransition.getParameter(j))
                                        .toString()))).toString());
            }
            StringTokenizer TheTokenizer = new StringTokenizer(DistributionInfo.replace("<BR>", "\n"), "\n");
            TransitionTable.new_data(DistributionInfo, TheTokenizer.countTokens());
        }
        // When all the rows are added, end the table
        TransitionTable.end_table();
    }

    // Routine to document the attributes of the instantaneous transitions
    protected void documentInstantaneousTransitions(HTML TheHTMLFile, String TitleColor, String TransitionNameColor,
            String ModelName) {
        // Get all of the instantaneous transitions in the model
        Vector<InstantaneousTransition> InstTransitions = getInstTransitionsList();
        // If there are no Transitions, don't do any more work
        if (InstTransitions.size() == 0)
            return;
        // Construct a table object
        DocTable TransitionTable = new DocTable(TheHTMLFile.Printer,
                HTML.bold(HTML.color("Instantaneous Transitions Attributes", TitleColor)), "");
        // Construct the table header
        TransitionTable.new_header(HTML.center("Name"), 140);
        // Six headers, so each row below adds six data cells in the same order.
        TransitionTable.new_header("Source Bucket", 140);
        TransitionTable.new_header("Destination Bucket", 140);
        TransitionTable.new_header("Transferring Balls", 80);
        TransitionTable.new_header("Weight", 70);
        TransitionTable.new_header("Rank", 70);
        // For all the transitions in the list, add rows to the table
        for (int i = 0; i < InstTransitions.size(); i++) {
            // Get the current Instantaneous Transition
            InstantaneousTransition TheTransition = InstTransitions.elementAt(i);
            // Create a new row of the table
            TransitionTable.new_row();
            // Transition Name plus anchor
            String anchoredName = HTML.anchor(new StringBuilder("Instantaneous Activity.").append(ModelName)
                    .append(".").append(TheTransition.getName()).toString(), null, HTML.bold(TheTransition.getName()));
            // Unlike the timed table, the name cell here starts with a space, and the anchor
            // prefix is "Instantaneous Activity.".
            TransitionTable.new_data(new StringBuilder(" ").append(HTML.color(anchoredName, TransitionNameColor))
                    .toString(), 1);
            // Source Bucket Name
            TransitionTable.new_data(new StringBuilder(" ").append(TheTransition.getSourceBucket().getName())
                    .toString(), 1);
            // Destination Bucket Name
            TransitionTable.new_data(new StringBuilder(" ").append(TheTransition.getDestinationBucket().getName())
                    .toString(), 1);
            // Number of Balls
            TransitionTable.new_data(HTML.center(TheTransition.getNumberOfBalls()), 1);
            // Weight Expression
            TransitionTable.new_data(HTML.center(TheTransition.getWeight()), 1);
            // Transition Rank
            TransitionTable.new_data(HTML.center(new StringBuilder(String.valueOf(TheTransition.getRank())).toString()),
                    1);
        }
        // When all the rows are added, end the table
        TransitionTable.end_table();
    }

    @Override
    public void readObject(SaveFileReader TheReader) {
        // The base fields are read only when the block carries this class tag.
        // skipToEndOfClassDefinition runs either way, leaving the reader just past this class's
        // block.
        if (TheReader.isStartOfClass("Mobius.AtomicModels.Marca.MarcaInfoClass"))
            super.readObject(TheReader);
        TheReader.skipToEndOfClassDefinition();
    }

    @Override
    public void writeObject(SaveFileWriter TheWriter) {
        // The tag must match the string readObject checks, or saved base fields will be skipped on
        // load.
        TheWriter.writeStartOfClass("Mobius.AtomicModels.Marca.MarcaInfoClass", ClassVersion);
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }
}
