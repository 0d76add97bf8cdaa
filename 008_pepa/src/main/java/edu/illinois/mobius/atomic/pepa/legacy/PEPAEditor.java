/*
 * Provides the text editor for a PEPA model and ties its buffer to the model's information object.
 * Saving writes the buffer and re-parses, and parsing reports each parse error in a dialog.
 * Documenting writes a LaTeX file from the parsed session, then runs a shell pipeline that turns
 * it into a cropped PNG beside the model file. A progress monitor tracks that work and is closed
 * later by a background thread. The global name and type lists persist through readObject and
 * writeObject, which must handle the fields in the same order.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseTextEditorClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;

import java.awt.Cursor;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.ProgressMonitor;
import javax.swing.SwingUtilities;

/**
 * PEPAEditor. Text editor for PEPA model descriptions.
 */

public class PEPAEditor extends BaseTextEditorClass {

    private static final long serialVersionUID = -7527402769177746524L;

    /**
     * Version number written with the class header in writeObject.
     */
    private static final int ClassVersion = 2;

    protected String copiedText;

    //  ****************************************************************************
    //  ** Constructor
    //  ****************************************************************************

    /**
     * Constructor.
     */

    public PEPAEditor(BaseInterfaceClass TheInterface) {

        super(" PEPA Editor ",TheInterface,""); // Title to new TextEditor window

        // Start with empty global name and type lists; readObject replaces them when a saved
        // editor is loaded.
        localGlobalNamesList = new Vector<>();
        localGlobalTypesList = new Vector<>();

        // The buffer file path is fixed before Initialize runs, built from the project component's
        // directory and the model name (see getPWBFileName).
        sourcefile = getPWBFileName();
        Initialize();
    }

    //  ****************************************************************************
    //  ** Operations
    //  ****************************************************************************

    /**
     * Saves the editor contents, then re-parses the model.
     */

    public void save() {
        super.save(); // write the contents of the text editor to the pepa input file
        parse(); // parse the new model
    }

    /**
     * The undo edit has saved the buffer, so the text changed; mark the
     * information class as needing a re-parse.
     */

    public void undoEditSaved() {
        PEPAInfoClass ThePEPAInfoClass = (PEPAInfoClass) TheInterface.getInformation();
        // Clearing ParseAttempted marks the last parse result as stale for the changed text.
        ThePEPAInfoClass.ParseAttempted = false;
    }

    /**
     * Parse the PEPA description, showing each parse error if the model
     * is not valid.
     */

    public void parse() {
        try {
            PEPADebug.println("parse() in PEPAEditor() called");
            PEPAInterface ThePEPAInterface = (PEPAInterface) TheInterface;
            PEPAInfoClass ThePEPAInfoClass = (PEPAInfoClass) ThePEPAInterface.getInformation();

            PEPADebug.println("about to do it");
            // parseModel returns false for an invalid model. Its errors are then read from the
            // session's parseErrors list and shown one dialog per entry, so three errors give
            // three dialogs in turn.
            if (!ThePEPAInfoClass.parseModel()) {
                PEPASession ps = ThePEPAInfoClass.ps;
                Iterator<ParseError> i = ps.parseErrors.iterator();
                while (i.hasNext()) {
                    ParseError pe = i.next();
                    PEPADebug.println("going to line number "+pe.getLineNumber());
                    SwingHelper.showError(this, "Error", pe.constructCompleteMessage());
                    PEPADebug.println("wow!: "+pe.constructCompleteMessage());
                }
            }
            PEPADebug.println("done it");
        } catch (Exception e) {
            // Any exception during parsing is only printed, so callers such as save and
            // FileMenu_Document carry on afterwards.
            e.printStackTrace();
        }
    }

    public boolean isAtomicModelValid() {
        // Always reports the model as valid; parse errors are reported through parse instead.
        return true;
    }

    /**
     * HelpMenu_About Shows the about box with the parser generator credits.
     */

    public void HelpMenu_About() {
        // Extra credit lines for the parser and lexer generators, passed to the shared about box
        // along with the editor title.
        Vector<String> extracredits = new Vector<>();
        extracredits.add("CUP Parser Generator Copyright Notice, License, and Disclaimer");
        extracredits.add("Copyright 1996-1999 by Scott Hudson, Frank Flannery, C. Scott Ananian");
        extracredits.add("JLEX COPYRIGHT NOTICE, LICENSE AND DISCLAIMER.");
        extracredits.add("Copyright 1996-2000 by Elliot Joel Berk and C. Scott Ananian");
        (new MobiusAboutBox(this," PEPA Editor"," PEPA Editor",extracredits)).setVisible(true);
    }

    /**
     * Document the PEPA model into the given HTML file.
     */

    public void documentModel(HTML TheHTMLFile) {
        ((PEPAInfoClass) TheInterface.getInformation()).documentModel(TheHTMLFile);
    }

    /**
     * Quotes a string for safe use as a single /bin/sh word.
     */
    private static String shellQuote(String s) {
        // Wraps s in single quotes and turns each embedded ' into '\'' (close the quote, escaped
        // quote, reopen), so a'b becomes 'a'\''b'.
        return "'" + s.replace("'", "'\\''") + "'";
    }

    public boolean FileMenu_Document() {
        // The base documentation step runs here, before the LaTeX work, and again near the end.
        super.FileMenu_Document();
        setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
        setStatus("Documenting PEPA ... Please Wait...");

        // temp = the file name
        String Temp = TheInterface.getFileName();
        // The name must contain a '.' and a separator, or substring is given a negative index. For
        // example, /proj/m/model.pepa gives prefix /proj/m/model and directory /proj/m.
        String Prefix = Temp.substring(0, Temp.lastIndexOf(".")); // the prefix (without extension)
        String TheDir = Temp.substring(0, Temp.lastIndexOf(java.io.File.separator)); // the directory
        PEPADebug.println("======= the temp was " + Temp);
        PEPADebug.println("======= the directory was " + TheDir);

        // start the progress monitor
        ProgressMonitor progress;
        JLabel label = new JLabel("Generating Documentation                    ");
        label.setSize(400,100);
        // Progress runs from 0 to 3 and myprogress starts at 1. The parse step therefore reports 1
        // and the LaTeX step 2, or the LaTeX step reports 1 when no parse was needed. The monitor
        // pops up after about 10 ms.
        progress = new ProgressMonitor(this, label, "", 0, 3);
        progress.setMillisToDecideToPopup(10);
        progress.setMillisToPopup(10);
        int myprogress = 1;

        // now generate the LaTeX file:
        try {
            PEPAInfoClass ThePEPAInfoClass = (PEPAInfoClass) TheInterface.getInformation();
            PEPASession ps = ThePEPAInfoClass.ps;
            // Re-parse when the session holds no valid model or the buffer has unsaved changes.
            if (!(ps.getValidModel()) || changesMade()) {
                // parse the model if it has been modified.
                progress.setNote("Parsing PEPA description...");
                progress.setProgress(myprogress++);
                parse();
                // Read the session again after parse in case parseModel replaced it, so the
                // validity check below sees the latest result.
                ps = ThePEPAInfoClass.ps;
            }
            if (ps.getValidModel()) {
                // The .tex file takes the model's prefix, e.g. /proj/m/model.tex. It is built as
                // preamble, macros, document start, the session's own LaTeX, then document end.
                FileWriter latexfile = new FileWriter(Prefix+".tex");

                PrintWriter printer = new PrintWriter(latexfile);
                printer.print(LaTeXGenerator.preamble());
                printer.print(LaTeXGenerator.macros());
                printer.print(LaTeXGenerator.startDocument());
                printer.flush();
                PEPADebug.print(LaTeXGenerator.preamble());
                PEPADebug.print(LaTeXGenerator.macros());
                PEPADebug.print(LaTeXGenerator.startDocument());
                System.out.flush();
                // now for the model specific stuff:
                String contents = ps.toLaTeXString();
                printer.print(contents);
                printer.print(LaTeXGenerator.endDocument());
                latexfile.close();

                // now perform the latex -> eps -> png procedure
                String QPrefix = shellQuote(Prefix);
                String QDir = shellQuote(TheDir);
                String convertCmd = "";
                convertCmd += "cd "+QDir+" ; ";
                // Steps are joined with &&, so the chain stops at the first failing tool. latex
                // builds a DVI, dvips makes encapsulated PostScript, gs renders it at 100 dpi to a
                // PNM, pnmcrop trims the border and pnmtopng writes the PNG. Only after all of
                // these succeed are the listed intermediates removed.
                convertCmd += "latex -interaction=nonstopmode "+QPrefix+".tex && ";
                convertCmd += "dvips -E "+QPrefix+".dvi -o "+QPrefix+".eps && ";
                convertCmd += "gs -q -dNOPAUSE -dBATCH -dTextAlphaBits=4 ";
                convertCmd += "-r100x100 -sDEVICE=pnm -sOutputFile="+QPrefix+".tmp.pnm ";
                convertCmd += QPrefix+".eps && ";
                convertCmd += "pnmcrop "+QPrefix+".tmp.pnm > "+QPrefix+".pnm && ";
                convertCmd += "pnmtopng "+QPrefix+".pnm > "+QPrefix+".png && ";
                convertCmd += "rm -f "+QPrefix+".pnm "+QPrefix+".tmp.pnm "+QPrefix+".aux ";
                convertCmd += QPrefix+".log";
                // The whole chain runs in a subshell whose output and errors are discarded, so a
                // failure shows only as a missing PNG.
                String[] theCommand = {"/bin/sh","-c","( "+convertCmd+" ) > /dev/null 2>&1"};
                PEPADebug.println("here is the cmd: "+convertCmd);
                PEPADebug.println("here is the shell cmd: "+theCommand);
                progress.setNote("Executing LaTeX subprocess...");
                progress.setProgress(myprogress++);

                java.lang.Process unixproc = Runtime.getRuntime().exec(theCommand);
                try {
                    // waitFor blocks this caller until the pipeline ends; an interrupt ends the
                    // wait early, and the process streams are closed either way.
                    unixproc.waitFor();
                } catch (InterruptedException e) {
                    PEPADebug.println("** PEPAEditor.documentModel(): external conversion process interrupted");
                }
                unixproc.getOutputStream().close();
                unixproc.getInputStream().close();
                unixproc.getErrorStream().close();
            } // otherwise silently ignore the fact that bad model info was found
            // Whether or not the model was valid, the base documentation step runs again under the
            // wait cursor, after any .tex and .png files were produced.
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            setStatus("Documenting PEPA ... Please Wait ...");
            super.FileMenu_Document();
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            setStatus("");

        } catch (Exception e) {
            // Errors while writing the file or running the pipeline are only logged; the method
            // still returns true.
            System.err.println("!! "+e);
            System.err.println("!! PEPAEditor.FileMenu_Document()");
        }

        // The progress dialog stays up for a further 2000 ms and is closed by a separate thread,
        // so this method returns without waiting for it.
        Closer pr = new Closer(progress, 2000);
        pr.start();
        setStatus("");
        setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        return true;
    }

    /**
     * Closes a progress monitor after a delay of t milliseconds, running the close on the Swing
     * event thread through invokeAndWait.
     */
    class Closer extends Thread {
        private ProgressMonitor dlg;
        private int t;
        public Closer(ProgressMonitor p, int t) {
            dlg = p;
            this.t = t;
        }
        public void run() {
            try {
                // An interrupted sleep just ends the delay early; the dialog is still closed.
                this.sleep(t);
            } catch (InterruptedException ie) { }

            Runnable closeDlg = new Runnable() {
                public void run() {
                    dlg.close();
                }
            };
            try {
                SwingUtilities.invokeAndWait(closeDlg);
            } catch (InterruptedException ie) {
                System.err.println("!! "+ie);
                System.err.println("!! PEPAEditor.Closer.run()");
            } catch (InvocationTargetException e) {
                System.err.println("!! "+e);
                System.err.println("!! PEPAEditor.Closer.run()");
            }
        }
    }

    public String getContents() {
        return text.getText();
    }

    public void setContents(String s) {
        text.setText(s);
    }

    /**
     * Generate the file name for the pwb file associated with this model
     */

    public String getPWBFileName() {
        String dir;
        String fname;
        // Builds dir/name.pwb from the project component's path for this model's name and
        // category; for example, /proj/m1 and m1 give /proj/m1/m1.pwb.
        dir = TheInterface.getProject().getComponent(TheInterface.getModelName(), TheInterface.getModelCategory()).getPath();
        fname = TheInterface.getModelName();
        PEPADebug.println("the directory is "+dir);
        PEPADebug.println("the file is "+fname);
        return (dir+File.separator+fname+".pwb");
    }

    public void readObject(SaveFileReader TheReader) {

        // Reads only when the next class header matches. Field order must mirror writeObject:
        // names, then types, then the base class.
        if (TheReader.isStartOfClass("Mobius.AtomicModels.PEPA.PEPAEditor")) {
            localGlobalNamesList = TheReader.readStringVector("LocalGlobalNamesList");
            localGlobalTypesList = TheReader.readStringVector("LocalGlobalTypesList");

            // loadFile runs after the lists are restored and before the base class reads its own
            // fields.
            loadFile();
            super.readObject(TheReader);
            TheReader.skipToEndOfClassDefinition();
        }
    }

    public void writeObject(SaveFileWriter TheWriter) {

        // This header string must equal the one readObject checks, or a saved editor is not read
        // back.
        TheWriter.writeStartOfClass("Mobius.AtomicModels.PEPA.PEPAEditor",ClassVersion);

        TheWriter.writeStringVectorField("LocalGlobalNamesList",localGlobalNamesList);
        TheWriter.writeStringVectorField("LocalGlobalTypesList",localGlobalTypesList);

        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }

}
