package edu.illinois.mobius.study.set.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.legacy.Experiment;

import java.util.Vector;

/**
 * The Class SetStudyInfoClass.
 */
/*
 * *****************************************
 * SetStudyInfoClass (extends BaseStudyInfoClass) *****************************************
 */
public class SetStudyInfoClass extends BaseStudyInfoClass {

    /** Indicates whether this class will print debugging statements. */
    static private final boolean Debug = false;

    /** The Constant ClassVersion. */
    static private final int ClassVersion = 1;

    /**
     * Instantiates a new set study info class.
     * @param theInterface the interface
     */
    public SetStudyInfoClass(SetStudyInterface theInterface) {
        super(theInterface);
    }

    /*
     * (non-Javadoc)
     * @see edu.illinois.mobius.study.legacy.BaseStudyInfoClass#getLegacyClassName()
     */
    public String getLegacyClassName() {
        // Must stay identical to the class tag used by readObject and writeObject, or saved
        // studies will not be recognised on load.
        return "Mobius.Studies.SetStudy.SetStudyInfoClass";
    }

    /*
     * (non-Javadoc)
     * @see edu.illinois.mobius.core.projects.legacy.BaseInfoClass#getArchiveFile()
     */
    public String getArchiveFile() {
        // The archive name is the study name plus the same "SetStudy" suffix that the interface
        // and factory use. For example, a study named "Net" gives "NetSetStudy".
        return new String(getStudyName() + "SetStudy");
    }

    /**
     * Returns the GVs for a specified experiment as a Vector array. The array is of
     * length three, and each element is a Vector of strings indicating corresponding global
     * variable names, data types and values. The entries are associated such that for example, the
     * first elements of the three Vectors are the first global variable name, its data type, and its
     * value. ExprIndex is the index of the experiments in the ExpVector
     * @param ExprIndex the Index of the experiment
     * @return the experiment's global variable names, types and values
     */
    public Vector<String>[] getExpInfo(int ExprIndex) {
        // The editor is always cast to SetStudyEditor, which relies on
        // SetStudyInterface.createEditor building that type.
        SetStudyEditor seted = (SetStudyEditor) TheInterface.getEditor();
        // The three vectors are parallel: index j of each holds the name, the type and the value
        // of the same global variable. Values are looked up by the editor's name vector, so their
        // order follows it.
        if (seted.getGVNameVector() != null)
            return new Vector[] {seted.getGVNameVector(), seted.getGVTypeStringVector(),
                    seted.getExperiment(ExprIndex).getGVValueVector(seted.getGVNameVector())};
        else {
            System.err
                    .println("!! SetStudyInfoClass: getExpInfo(): Null Global Variable Vector GVNameVector!");
            // If there is no name vector, three empty vectors are returned instead of null, so the
            // result always has length three.
            return new Vector[] {new Vector<String>(), new Vector<String>(), new Vector<String>()};
        }
    }

    /**
     * Document the model for legacy purposes
     * @param TheHTMLFile the HTML file to which to write
     */
    public void documentModel(HTML TheHTMLFile) {
        // Get the info to export
        int TotalNumOfExps = getNumExps();
        // NumOfGVs is read once and used for every experiment. The inner loop expects each vector
        // from getExpInfo to hold at least that many entries.
        SetStudyEditor setEditor = (SetStudyEditor) TheInterface.getEditor();
        int NumOfGVs = setEditor.getNumGV();
        String ExpNameColor = new String("black");
        // Get the experiment vector
        Vector<Experiment> ExpVector = setEditor.getExpVector();

        // The experiment documentation
        DocTable ExpTable =
                new DocTable(TheHTMLFile.Printer, HTML.bold("Set Study: "
                        + HTML.color(getStudyName(), "blue")), "");


        // The headers
        ExpTable.new_header(HTML.bold(HTML.center("Experiment")), 100);
        // Column order must match the data order below: experiment, variable, type, value. The
        // widths are 100, 100, 70 and 100.
        ExpTable.new_header(HTML.bold(HTML.center("Variable")), 100);
        ExpTable.new_header(HTML.bold(HTML.center("Type")), 70);
        ExpTable.new_header(HTML.bold(HTML.center("Value")), 100);

        // The experiments
        for (int i = 0; i < TotalNumOfExps; i++) {
            // Each experiment opens a row and then a span named after it. The variable rows inside
            // are grouped under that name until end_span is called with the same name.
            ExpTable.new_row();
            // Get the experiment name
            Experiment TheExp = ExpVector.elementAt(i);
            ExpTable.start_span(TheExp.getName());
            // Get the global variable name and types
            Vector[] expInfo = getExpInfo(i);

            for (int j = 0; j < NumOfGVs; j++) {
                // Cells are written as name, type, value, with one cell each, followed by a new
                // row per global variable.
                ExpTable.new_data(HTML.color((String) expInfo[0].elementAt(j), ExpNameColor), 1);
                ExpTable.new_data(HTML.color((String) expInfo[1].elementAt(j), ExpNameColor), 1);
                ExpTable.new_data(HTML.color((String) expInfo[2].elementAt(j), ExpNameColor), 1);
                ExpTable.new_row();
            }
            ExpTable.end_span(TheExp.getName());
        }
        // Create the table
        ExpTable.end_table();
    }

    /**
     * Returns the experiment vector of this baseStudy info.
     * @return the experiment vector
     */
    public java.util.Vector<Experiment> getExpVector() {
        SetStudyEditor sse = (SetStudyEditor) TheInterface.getEditor();

        return sse.getExpVector();
    }

    /**
     * Returns the name of the experiment at specified index
     * @param i the experiment's index
     * @return the experiment's name
     */
    public String getExpName(int i) {
        Vector<Experiment> expv = getExpVector();
        // Vector.elementAt throws ArrayIndexOutOfBoundsException when i is outside the editor's
        // experiment vector.
        return expv.elementAt(i).getName();
    }

    /*
     * (non-Javadoc)
     * @see edu.illinois.mobius.study.legacy.BaseStudyInfoClass#readObject(edu.illinois.mobius.core.util.
     * saving.SaveFileReader)
     */
    @Override
    public void readObject(SaveFileReader TheReader) {
        // Check that this is the right kind of class.
        if (TheReader.isStartOfClass("Mobius.Studies.SetStudy.SetStudyInfoClass")) {
            // Read the parent class
            super.readObject(TheReader);
        }

        // Skip to the end:
        TheReader.skipToEndOfClassDefinition();
    }

    /*
     * (non-Javadoc)
     * @see edu.illinois.mobius.study.legacy.BaseStudyInfoClass#writeObject(edu.illinois.mobius.core.util.
     * saving.SaveFileWriter)
     */
    @Override
    public void writeObject(SaveFileWriter TheWriter) {
        // Write the appropriate header
        TheWriter.writeStartOfClass("Mobius.Studies.SetStudy.SetStudyInfoClass", ClassVersion);

        // Write the parent class
        super.writeObject(TheWriter);

        // Write the end of class indicators:
        TheWriter.writeEndOfClass();
    }
}
