/*
 * Generates a C++ source file (.cpp) for a buckets-and-balls model. It writes an include preamble,
 * then the model class constructor, then a block of method definitions for each transition. All
 * transition-indexed output uses one combined list that holds the timed transitions first and the
 * instantaneous ones after. Generating the constructor body has side effects that later steps rely
 * on. It rebuilds each bucket's affecting and enabled action lists and sorts buckets into
 * NormalBuckets and ReadOnlyBuckets, and the model-initialization call reads those sizes, so
 * bucket initialization must be generated first. generateCodeFile drives the whole sequence.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.util.distributions.DistributionFunction;

import java.util.Vector;

public class MarcaCodeGenerator extends SourceFileGenerator {
    /**
     * Line width handed to the base writer and used to size the centered banner titles.
     */
    private static final int Width = 70;
    private Vector<BucketPanelObject> BucketSet; // List of all the Bucket panel
                                        // objects
    private Vector<TimedTransition> TimedTransitionSet; // List of all the
                                                // timed transition objects
    private Vector<InstantaneousTransition> InstTransitionSet; // List of all the
                                                       // instantaneous
                                                       // transitions objects
    private Vector<Transition> TransitionSet;
    /**
     * Stays null until generateBucketsInitialization fills this list and ReadOnlyBuckets, and
     * generateMarcaModelInitialization reads both.
     */
    private Vector<BucketPanelObject> NormalBuckets; // Set of all (not read only)
                                            // buckets
                                            // in the model
    private Vector<BucketPanelObject> ReadOnlyBuckets; // Set of all read only
                                              // buckets

    private String RelativePath;
    private String BaseFileName;
    private String ModelName;

    public MarcaCodeGenerator(Vector<BucketPanelObject> TheBucketSet,
                              Vector<TimedTransition> TheTimedTransitionSet,
                              Vector<InstantaneousTransition> TheInstTransitionSet, String TheFullPath,
            String TheRelativePath, String TheBaseFileName, String TheModelName) {
        // The full path is joined directly to the base name, so a directory path must carry its
        // own trailing separator.
        super(TheFullPath + TheBaseFileName + ".cpp", Width);
        BucketSet = TheBucketSet;
        TimedTransitionSet = TheTimedTransitionSet;
        InstTransitionSet = TheInstTransitionSet;
        RelativePath = TheRelativePath;
        BaseFileName = TheBaseFileName;
        ModelName = TheModelName;
        // Built once here as a new vector, with timed transitions first and then instantaneous
        // ones. Transitions added to the input sets later do not appear in it. Its order fixes the
        // group indices, the action list and the group list.
        TransitionSet = new Vector<>(TimedTransitionSet);
        TransitionSet.addAll(InstTransitionSet);
    }

    /**
     * The preamble must come before the class definitions, and the file is closed only after both
     * are written.
     */
    public void generateCodeFile() {
        generateMarcaCodePreamble();
        generateMarcaModelClassDefinition();
        closeFile();
    }

    private void generateMarcaCodePreamble() {
        writeln("// This file has been generated automatically by MarcaEditor");
        newLine();
        // The header path is formed like the output path, with RelativePath concatenated directly
        // to the base name.
        writeln("#include \"" + RelativePath + BaseFileName + ".h\"");
        writeln("#include <stdlib.h>");
        writeln("#include <iostream>");
        writeln("#include <math.h>");
        newLine();
    }

    private void generateMarcaModelClassDefinition() {
        generateConstructor();
        generateTransitionsDefinitions();
    }

    private void generateConstructor() {
        writeln("/*********************************************************************");
        // Width - 2 leaves room for the two framing asterisks around the centered title.
        writeln("*"
                + formatCentered(BaseFileName + " constructor", Width - 2) + "*");
        writeln("*********************************************************************/");
        newLine();
        writeln(BaseFileName + "::" + BaseFileName + "() {");
        indent();
        generateConstructorBody();
        // The trailing comment names the constructor so its closing brace can be told apart in the
        // generated code.
        endMethodDefinition("   // " + BaseFileName + "::" + BaseFileName + "()");
    }

    private void generateTransitionsDefinitions() {
        writeln("/*********************************************************************");
        writeln("*" + formatCentered("Transitions methods definitions", Width - 2)
                + "*");
        writeln("*********************************************************************/");
        newLine();

        // The loop index becomes the group index. Because timed transitions come first, timed
        // transition i gets group i, while instantaneous ones ignore it.
        for (int i = 0; i < TransitionSet.size(); i++) {
            Transition TheTransition = (TransitionSet.elementAt(i));
            String TransitionName = TheTransition.getExecutableName();
            writeln("/*"
                    + formatCentered(" " + TransitionName + "Transition ",
                            (Width - 4), '*') + "*/");
            generateTransitionDefinition(TheTransition, TransitionName, i);
        }
    }

    /**
     * Order matters: bucket initialization recomputes action lists and fills the bucket partitions
     * that model initialization and action initialization then read.
     */
    private void generateConstructorBody() {
        generateInstantaneousGroupsInitialization();
        generateActionListInitialization();
        generateGroupListInitialization();
        generateBucketsInitialization();
        generateMarcaModelInitialization();
        generateActionsInitialization();
    }

    private void generateTransitionDefinition(Transition TheTransition,
            String TransitionName, int GroupIndex) {
        // Only the runtime type decides the kind. Anything not a TimedTransition is later cast to
        // InstantaneousTransition.
        boolean IsTimed = (TheTransition instanceof TimedTransition);
        String SourceBucketName = TheTransition.getSourceBucket()
                .getExecutableName();
        String DestinationBucketName = TheTransition.getDestinationBucket()
                .getExecutableName();
        String TransitionClassName = TransitionName + "Transition";
        TimedTransition TheTimedTransition = null;
        int NumberOfParameters = 0;

        if (IsTimed) {
            TheTimedTransition = (TimedTransition) TheTransition;
            NumberOfParameters = TheTimedTransition.getNumberOfParameters();
        }
        // Emits, in order: constructor, LinkVariables, Enabled, then either the distribution
        // methods or Rank/Weight, then Fire.
        generateTransitionConstructor(TheTransition, TransitionName,
                TransitionClassName, IsTimed, NumberOfParameters, GroupIndex);
        generateLinkVariableMethod(TransitionClassName, SourceBucketName,
                DestinationBucketName);
        generateEnabledMethod(TheTransition, TransitionClassName,
                SourceBucketName);

        if (IsTimed) {
            generateDistParamsMethods(TheTimedTransition, TransitionClassName);
            generateSampleDistributionMethod(TheTimedTransition,
                    TransitionClassName);
            generateReturnDistParamsMethod(TheTimedTransition,
                    TransitionClassName);
        } else {
            generateRankWeightMethods(
                    (InstantaneousTransition) TheTransition,
                    TransitionClassName);
        }
        generateFireMethod(TheTransition, TransitionClassName,
                SourceBucketName, DestinationBucketName);
        newLine();
    }

    private void generateTransitionConstructor(Transition TheTransition,
            String TransitionName, String TransitionClassName, boolean IsTimed,
            int NumberOfParameters, int GroupIndex) {
        writeln(BaseFileName + "::" + TransitionClassName + "::"
                + TransitionClassName + "() {");
        indent();
        // For a timed transition named T at index 2 this writes TransitionInitialize("T", 2,
        // <distribution name>);. An instantaneous transition always gets group 0 and
        // Instantaneous.
        write("TransitionInitialize(\"" + TransitionName + "\", ");
        if (IsTimed) {
            writeln(GroupIndex + ", "
                    + ((TimedTransition) TheTransition).DistFunc.getName()
                    + ");");
            // Allocates the array that the generated ReturnDistributionParameters fills, one slot
            // per parameter.
            writeln("TheDistributionParameters = new double["
                    + NumberOfParameters + "];");
        } else {
            writeln("0, Instantaneous);");
        }
        endMethodDefinition();
    }

    private void generateLinkVariableMethod(String TransitionClassName,
            String SourceBucketName, String DestinationBucketName) {
        writeln("inline void " + BaseFileName + "::" + TransitionClassName
                + "::" + "LinkVariables() {");
        indent();
        // Both buckets are affected by firing, but only the source marking decides enabling, so
        // only the source is an enabling variable.
        writeln("addAffectedSV( " + DestinationBucketName + " );");
        writeln("addAffectedSV( " + SourceBucketName + " );");
        writeln("addEnablingSV( " + SourceBucketName + " );");
        writeln(DestinationBucketName + "->Register(&"
                + DestinationBucketName + "_Mobius_Mark);");
        writeln(SourceBucketName + "->Register(&" + SourceBucketName
                + "_Mobius_Mark);");
        endMethodDefinition();
    }

    private void generateEnabledMethod(Transition TheTransition,
            String TransitionClassName, String SourceBucketName) {
        writeln("bool " + BaseFileName + "::" + TransitionClassName
                + "::Enabled() {");
        indent();
        // The previous value is kept in OldEnabled before recomputing. A transition needing 3
        // balls with 2 in its source yields false.
        writeln("OldEnabled = NewEnabled;");
        writeln("NewEnabled = ( (*" + SourceBucketName + "_Mobius_Mark) >= "
                + TheTransition.getNumberOfBalls() + ");");
        writeln("return NewEnabled;");
        endMethodDefinition();
    }

    private void generateDistParamsMethods(TimedTransition TheTimedTransition,
            String TransitionClassName) {
        DistributionFunction df = TheTimedTransition.getDistFuncObject();

        // One accessor is generated per distribution parameter, named by its code name. An empty
        // expression becomes return 1.0. Otherwise the user text is written verbatim as the whole
        // body, so it must contain its own return.
        for (int i = 0; i < df.getNumOfParameters(); i++) {
            writeln("inline double " + BaseFileName + "::" + TransitionClassName
                    + "::" + df.getParameterCodeName(i) + "() {");
            indent();
            String ReturnStatement = TheTimedTransition.getExecutableParameter(i);
            if (ReturnStatement.equals("")) {
                writeln("return 1.0;   // default value if nothing is specified");
            } else {
                writeln(ReturnStatement);
            }
            endMethodDefinition();
        }
    }

    private void generateSampleDistributionMethod(
            TimedTransition TheTimedTransition, String TransitionClassName) {
        writeln("double " + BaseFileName + "::" + TransitionClassName
                + "::SampleDistribution() {");
        indent();
        DistributionFunction df = TheTimedTransition.getDistFuncObject();
        // For a Deterministic distribution the first parameter's text is the whole body, and
        // TheDistribution is not called.
        if (df.getName().equals("Deterministic")) {
        	writeln(TheTimedTransition.getExecutableParameter(0));
        }
         else {
            write("return TheDistribution->" + df.getName() + "(");
            // Without meta-parameters each argument is either the simple value inlined or a call
            // to its accessor. With two parameters, the first simple "0.5" and the second with
            // code name P2, this yields return TheDistribution->Name(0.5, P2());.
            if (df.getNumOfMetaParameters() == 0) {
                for (int i = 0; i < df.getNumOfParameters(); i++) {
                    if (TheTimedTransition.isSimpleParameter(i)) {
                        write(TheTimedTransition.getSimpleParameter(i));
                    } else {
                        write(df.getParameterCodeName(i) + "()");
                    }
                    if (i < df.getNumOfParameters() - 1) {
                        write(", ");
                    }
                }
            } else {
                // With meta-parameters those come first, each followed by a comma, and the regular
                // parameters are passed as the array returned by ReturnDistributionParameters().
                for (int i = 0; i < df.getNumOfMetaParameters(); i++) {
                    write(df.getMetaParameter(i) + ", ");
                }
                write("ReturnDistributionParameters()");
            }
            writeln(");");
        }
        endMethodDefinition();
    }

    private void generateReturnDistParamsMethod(
            TimedTransition TheTimedTransition, String TransitionClassName) {
        writeln("double* " + BaseFileName + "::" + TransitionClassName + "::"
                + "ReturnDistributionParameters() {");
        indent();
        DistributionFunction df = TheTimedTransition.getDistFuncObject();

        // Refreshes every slot from its accessor on each call, so parameter expressions are
        // reevaluated each time.
        for (int i = 0; i < df.getNumOfParameters(); i++) {
            writeln("TheDistributionParameters[" + i + "] = "
                    + df.getParameterCodeName(i) + "();");
        }
        writeln("return TheDistributionParameters;");
        endMethodDefinition();
    }

    private void generateRankWeightMethods(
            InstantaneousTransition TheInstTransition, String TransitionClassName) {
        writeln("int " + BaseFileName + "::" + TransitionClassName + "::"
                + "Rank() {");
        indent();
        // Rank and weight are baked in as literals taken from the transition at generation time.
        writeln("return " + TheInstTransition.getRank() + ";");
        endMethodDefinition();

        writeln("double " + BaseFileName + "::" + TransitionClassName + "::"
                + "Weight() {");
        indent();
        writeln("return " + TheInstTransition.getWeight() + ";");
        endMethodDefinition();
    }

    private void generateFireMethod(Transition TheTransition,
            String TransitionClassName, String SourceBucketName,
            String DestinationBucketName) {
        writeln("BaseActionClass* " + BaseFileName + "::"
                + TransitionClassName + "::" + "Fire() { ");
        indent();
        // The generated Fire does no bounds check; it moves the balls on the assumption that
        // Enabled already confirmed the source holds enough.
        writeln("(*" + SourceBucketName + "_Mobius_Mark) -= "
                + TheTransition.getNumberOfBalls() + ";");
        writeln("(*" + DestinationBucketName + "_Mobius_Mark) += "
                + TheTransition.getNumberOfBalls() + ";");
        writeln("return this;");
        endMethodDefinition();
    }

    private void generateInstantaneousGroupsInitialization() {
           // Emits only a blank line; no instantaneous-group code is written.
           newLine();
       }

    private void generateActionListInitialization() {
        int NumActions = TransitionSet.size();
        // Lists pointers to the transitions in TransitionSet order. Separators are written before
        // every entry but the first, so no trailing comma appears.
        writeln("Transition* InitialActionList[" + NumActions + "] = {");
        indent();
        boolean FirstTransition = true;
        for (int i = 0; i < NumActions; i++) {
            String TransitionName = TransitionSet.elementAt(i)
                    .getExecutableName();
            if (!FirstTransition) {
                writeln(",");
            }
            FirstTransition = false;
            write("&" + TransitionName);
        }
        newLine();
        endMethodDefinition();
    }
    
    private void generateGroupListInitialization() {
        int NumActions = TransitionSet.size();
        // The same transitions are cast to BaseGroupClass*, so each transition is listed as its
        // own group.
        writeln("BaseGroupClass* InitialGroupList[" + NumActions + "] = {");
        indent();
        boolean FirstTransition = true;
        for (int i = 0; i < NumActions; i++) {
            String TransitionName = TransitionSet.elementAt(i)
                    .getExecutableName();
            if (FirstTransition) {
                FirstTransition = false;
            } else {
                writeln(",");
            }
            write("(BaseGroupClass*) &(" + TransitionName + ")");
        }
        newLine();
        endMethodDefinition();
    }
    
    private void generateBucketsInitialization() {
        NormalBuckets = new Vector<>();
        ReadOnlyBuckets = new Vector<>();

        // Must run before the loop below, which writes out each bucket's freshly computed action
        // lists.
        computeAffectingEnabledActions();
        // The width also subtracts the current indentation, because this banner sits inside the
        // constructor body.
        writeln("/*"
                + formatCentered(" Buckets Initialization ", (Width
                        - IndentSpaces - 4), '*') + "*/");

        for (int i = 0; i < BucketSet.size(); i++) {
            BucketPanelObject Bucket = (BucketSet.elementAt(i));
            String BucketName = Bucket.getExecutableName();
            write(BucketName + " = new ");
            // A normal bucket becomes a Place with its initial marking, either the constant
            // integer or the variable expression text verbatim. A read-only bucket becomes a
            // ReadOnlyPlace with only its name.
            if (!Bucket.ReadOnly) {
                write("Place(\"" + BucketName + "\", ");
                if (Bucket.IsConstantMarking) {
                    write(new Integer(Bucket.InitialConstantMarking).toString());
                } else {
                    write(Bucket.InitialVariableMarking);
                }
                NormalBuckets.addElement(Bucket);
            } else {
                write("ReadOnlyPlace(\"" + BucketName + "\"");
                ReadOnlyBuckets.addElement(Bucket);
            }
            writeln(");");

            // A transition whose source and destination are the same bucket appears twice in this
            // list.
            Vector<Transition> AffectingActions = Bucket.getAffectingActions();
            for (int j = 0; j < AffectingActions.size(); j++) {
                writeln(BucketName + "->appendAffectingAction(&"
                        + (AffectingActions.elementAt(j)).getExecutableName()
                        + ");");
            }

            Vector<Transition> EnabledActions = Bucket.getEnabledActions();
            for (int j = 0; j < EnabledActions.size(); j++) {
                writeln(BucketName + "->appendEnabledAction(&"
                        + (EnabledActions.elementAt(j)).getExecutableName()
                        + ");");
            }
            newLine();
        }

        // The arrays are written after the loop because a bucket's kind is only known once it has
        // been processed. An empty set gives, for example, InitialROBuckets[0] = {}; on one line.
        write("Place* InitialBuckets[" + NormalBuckets.size() + "] = {");
        generateBucketListInitialization(NormalBuckets);
        newLine();
        write("ReadOnlyPlace* InitialROBuckets[" + ReadOnlyBuckets.size()
                + "] = {");
        generateBucketListInitialization(ReadOnlyBuckets);
        newLine();
    }

    private void generateMarcaModelInitialization() {
        writeln("initializeMARCAModelNow(\"" + ModelName + "\", ");

        indent();
        // Each count is paired with the array declared earlier in the constructor, so it must
        // match that array's size.
        writeln(NormalBuckets.size() + ", InitialBuckets, ");
        writeln(ReadOnlyBuckets.size() + ", InitialROBuckets, ");
        writeln(TransitionSet.size() + ", InitialActionList, ");
        
		// The group count is the number of timed transitions, while InitialGroupList holds every
		// transition, with timed ones first.
		writeln(TimedTransitionSet.size() + ", InitialGroupList");
        unindent();
        writeln(");");
        newLine();
    }

    private void generateActionsInitialization() {
        // A bucket's index here matches its position in BucketSet. Bucket B at index 1 affected by
        // T gives T.B = LocalStateVariables[1];.
        for (int i = 0; i < BucketSet.size(); i++) {
            BucketPanelObject Bucket = (BucketSet
                    .elementAt(i));
            String BucketName = Bucket.getExecutableName();

            Vector<Transition> AffectingActions = Bucket.getAffectingActions();
            for (int j = 0; j < AffectingActions.size(); j++) {
                writeln((AffectingActions.elementAt(j)).getExecutableName()
                        + "." + BucketName + " = LocalStateVariables[" + i
                        + "];");
            }
            newLine();
        }
        // LinkVariables is called after the loop above assigns the bucket members, because the
        // generated LinkVariables dereferences them.
        for (int i = 0; i < TransitionSet.size(); i++) {
        	String TransitionName = TransitionSet.elementAt(i)
            .getExecutableName();
           writeln(TransitionName + ".LinkVariables();");
        }
        newLine();
    }

    private void generateBucketListInitialization(Vector<BucketPanelObject> BucketList) {
        // An empty list keeps the braces on one line; otherwise the entries are placed on their
        // own indented lines.
        if (BucketList.size() != 0) {
            newLine();
        }
        indent();
        for (int i = 0; i < BucketList.size(); i++) {
            BucketPanelObject Bucket = BucketList.elementAt(i);
            String BucketName = Bucket.getExecutableName();
            if (i != 0) {
                writeln(",");
            }
            write(BucketName);
        }
        unindent();
        if (BucketList.size() != 0) {
            newLine();
        }
        writeln("};");
    }

    /**
     * The lists are replaced rather than appended to, so generating twice does not duplicate
     * entries. A transition goes into both endpoints' affecting lists but only into the source's
     * enabled list.
     */
    private void computeAffectingEnabledActions() {
        for (int i = 0; i < BucketSet.size(); i++) {
            BucketPanelObject Bucket = (BucketSet.elementAt(i));
            Bucket.setEnabledActions(new Vector<>());
            Bucket.setAffectingActions(new Vector<>());
        }
        for (int i = 0; i < TransitionSet.size(); i++) {
            Transition TheTransition = (TransitionSet.elementAt(i));
            TheTransition.getDestinationBucket().getAffectingActions()
                    .addElement(TheTransition);
            TheTransition.getSourceBucket().getAffectingActions().addElement(
                    TheTransition);
            TheTransition.getSourceBucket().getEnabledActions().addElement(
                    TheTransition);
        }
    }
}
