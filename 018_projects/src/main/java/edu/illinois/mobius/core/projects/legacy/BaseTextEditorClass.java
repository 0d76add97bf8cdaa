/*
 * Shows a source file in an editable Swing text area inside a BaseEditorClass window, and saves it
 * back to disk. The editor adds undo and redo, find, go-to-line, insert-file, auto-indent and
 * font-size menu entries to the base menus. The constructor stores the file path and calls init,
 * which builds the text area and attaches the auto-indent listener. Init then loads the file, and
 * only after that creates the undo manager and its listener, so the initial load is never
 * undoable. Menu clicks arrive in MenuActionPerformed and are routed to the EditMenu_ and
 * FontMenu_ handlers. lastModified holds the file's disk timestamp, which save uses to detect
 * outside changes.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.AbstractAction;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.text.BadLocationException;
import javax.swing.undo.UndoManager;

public class BaseTextEditorClass extends BaseEditorClass {
    private static final long serialVersionUID = -1721244133744889349L;
    /**
     * Version number written into the class header by writeObject.
     */
    private static final int ClassVersion = 1;

    /**
     * Font size codes. FontMenu_SetFont compares with <= SMALL and >= BIG, so any value below 2
     * selects the small font and any value above 4 selects the large one.
     */
    protected final static int SMALL = 2;
    protected final static int MEDIUM = 3;
    protected final static int BIG = 4;
    protected String sourcefile;
    /**
     * Disk timestamp of sourcefile at the last load or save. A value of 0 means no timestamp is
     * known, and save then skips its changed-on-disk check.
     */
    protected long lastModified;

    protected JTextArea text;
    protected JMenuItem miRedo;
    protected JMenuItem miInsertFile;
    protected JMenuItem miLoadFile;
    protected JMenuItem miFind;
    protected JMenuItem miFindNext;
    protected JMenuItem miGoTo;
    protected JCheckBoxMenuItem miAutoIndent;
    protected JMenu FontMenu;
    protected JCheckBoxMenuItem miFontBig;
    protected JCheckBoxMenuItem miFontMedium;
    protected JCheckBoxMenuItem miFontSmall;
    protected UndoManager undoManager;

    /**
     * Starts at MEDIUM to match the checked Medium menu item and the mediumMonoFont set in init.
     */
    protected int fontsize = MEDIUM;
    protected boolean autoindent = true;
    protected SmartIndentListener indenter;
    /**
     * Cleared by setText(..., false) for the duration of a wholesale text replacement, so
     * UndoListener ignores those edits.
     */
    private boolean EnableEditUndo = true;
    // Undo/Redo support

    protected class UndoListener implements UndoableEditListener {
        protected BaseTextEditorClass parent;

        public UndoListener(BaseTextEditorClass editor) {
            parent = editor;
        }

        public void undoableEditHappened(UndoableEditEvent e) {

            // While the flag is cleared the edit is dropped completely: it is not recorded and the
            // menus are not refreshed.
            if (EnableEditUndo) {
                //Remember the edit and update the menus
                parent.undoManager.undoableEditHappened(e);
                parent.miUndo.setEnabled(parent.undoManager.canUndo());
                parent.miRedo.setEnabled(parent.undoManager.canRedo());
                // Hook called after each recorded edit. It does nothing here, and subclasses can
                // override it.
                undoEditSaved();
                setDefaultStatus();
            }
        }
    }

    public void undoEditSaved() {}

    protected boolean internalChangesMade() {
        // Reports unsaved changes when the base class does or when any edit is still undoable.
        // save() discards all edits, so canUndo turns false after a successful write.
        if (super.internalChangesMade() || undoManager.canUndo()) {
            return true;
        }
        return false;
    }

    // Auto-Indent

    protected class SmartIndentListener implements DocumentListener {
        protected JTextArea parent;

        public SmartIndentListener(JTextArea textArea) {
            parent = textArea;
        }

        public void changedUpdate(DocumentEvent e) {}

        public void insertUpdate(DocumentEvent e) {
            try {
                // Reacts only when the inserted text is exactly one newline. A paste that contains
                // newlines along with other text does not trigger indenting.
                if (e.getDocument().getText(e.getOffset(), e.getLength())
                        .equals("\n")) {
                    // Deferred with invokeLater because Swing does not allow a document to be
                    // changed from inside its own listener notification.
                    SwingUtilities.invokeLater(new newLineListener(
                            parent));
                }
            } catch (BadLocationException ee) {
                ee.printStackTrace();
            }
        }

        public void removeUpdate(DocumentEvent e) {}
    }

    protected class newLineListener implements Runnable {
        /**
         * Opening and closing bracket characters, matched against the last character of the line
         * just ended.
         */
        protected final static String startindenters = "{([";
        protected final static String endindenters = "})]";
        protected JTextArea parent;

        public newLineListener(JTextArea parent) {
            this.parent = parent;
        }

        /**
         * Counts leading tab characters only; spaces are not counted. The string passed in ends
         * with the newline, so a line made of tabs alone stops at that newline.
         */
        private int getIndent(String line) throws BadLocationException {
            int result = 0;
            while (line.charAt(result) == '\t') {
                result++;
            }
            return result;
        };

        /**
         * Builds count tabs and inserts them at pos. A count of zero or less inserts an empty
         * string.
         */
        private void setIndent(int pos, int count)
                throws BadLocationException {
            String indent = "";
            while (count > 0) {
                indent += "\t";
                count--;
            }
            parent.getDocument().insertString(pos, indent, null);
        };

        public void run() {
            int prevpos;
            int line;
            char lasttoken;
            int pos;
            int lastindent;
            try {
                // The caret sits just after the newline that was typed, so pos is that newline's
                // offset.
                pos = parent.getCaretPosition() - 1;
                try {
                    line = parent.getLineOfOffset(pos);
                    prevpos = parent.getLineEndOffset(line - 1) - 1;
                } catch (BadLocationException e) {
                    line = -1;
                    prevpos = -1;
                }
                // The character before the newline. When pos is 0 this throws, and the outer catch
                // skips indenting.
                lasttoken = parent.getDocument().getText(pos - 1, 1)
                        .charAt(0);
                // Takes the whole line including its newline: pos - prevpos characters starting at
                // prevpos + 1. For example, prevpos 9 and pos 15 give offsets 10 to 15.
                lastindent = getIndent(parent.getDocument().getText(
                        prevpos + 1, pos - prevpos));

                // Example: the line "\tif (x) {" ends in '{' and has lastindent 1, so the new line
                // gets 2 tabs.
                if (startindenters.indexOf(lasttoken) >= 0) {
                    // indent one level
                    setIndent(pos + 1, lastindent + 1);
                } else if ((endindenters.indexOf(lasttoken) >= 0)
                        && (lastindent > 0)) {
                    // if line is empty, deindent one level
                    // else indent as previous line
                    if (pos - prevpos == (1 + lastindent + 1)) {
                        // Tabs are inserted after pos before one tab is removed at the line start.
                        // Doing it in this order keeps both offsets valid.
                        setIndent(pos + 1, lastindent - 1);
                        parent.getDocument().remove(prevpos + 1, 1);
                    } else {
                        setIndent(pos + 1, lastindent);
                    }
                } else {
                    // indent as previous line
                    setIndent(pos + 1, lastindent);
                }

            } catch (BadLocationException e) {
            }
        }
    };

    // Find & Replace

    protected String findText = "";
    /**
     * Swing action that simply calls the owning editor's EditMenu_FindNext.
     */
    protected class FindNextAction extends AbstractAction {
        private static final long serialVersionUID = 8379921031847165459L;
        private BaseTextEditorClass parent;

        public FindNextAction(BaseTextEditorClass parent) {
            this.parent = parent;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            parent.EditMenu_FindNext();
        }
    }

    public BaseTextEditorClass(BaseInterfaceClass TheInterface, String filename) {
        this(" Text Editor ", TheInterface, filename);
    }

    public BaseTextEditorClass(String frameTitle,
            BaseInterfaceClass TheInterface, String filename) {
        // An empty string is passed to the base constructor; the file path is kept only in
        // sourcefile.
        super(frameTitle, TheInterface, "");
        sourcefile = filename;
        lastModified = 0;
        // Builds the UI and performs the first load of sourcefile.
        init();
    }

    public String loadFile() {
        return loadFile(sourcefile, false);
    }

    /**
     * Reads the file line by line and either inserts it at the caret or replaces all text without
     * recording undo. It returns the editor's full text afterwards, or null if the text area does
     * not exist yet.
     */
    public String loadFile(String file, boolean insert) {
        if (text == null) {
            return null;
        }
        try {
            File theFile = new File(file);

            if (theFile.exists()) {
                BufferedReader reader = new BufferedReader(new FileReader(
                        theFile));
                StringBuffer source = new StringBuffer();
                String line = reader.readLine();
                while (line != null) {
                    // readLine strips line terminators, so every line, including the last, ends
                    // with "\n". A file without a final newline gains one.
                    source.append(line + "\n");
                    line = reader.readLine();
                }
                reader.close();
                if (insert) {
                    // An insert goes through the normal document path, so UndoListener records it
                    // and it can be undone.
                    text.insert(source.toString(), text.getCaretPosition());
                } else {
                    // A replace clears the undo history, since older edits no longer apply to the
                    // new text.
                    setText(source.toString(), false);
                    if (undoManager != null) {
                        undoManager.discardAllEdits();
                    }
                }
                File srcFile = new File(sourcefile);
                // The timestamp is updated only when the loaded path equals sourcefile.
                // File.equals compares path names, so a differently spelled path to the same file
                // does not match.
                if (srcFile.equals(theFile)) {
                    lastModified = theFile.lastModified();
                }
            } else if (!insert) {
                lastModified = 0;
                setText("", false);
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, "Error loading file: " + e.getMessage(),
                    "Error Loading", JOptionPane.ERROR_MESSAGE);
            // If reading fails in replace mode, the editor is emptied rather than left holding a
            // partial load.
            if (!insert) {
                lastModified = 0;
                setText("", false);
            }
        }
        // miRedo is created in init only after the first load, so during that load this block is
        // skipped. This also avoids touching undoManager while it is still null.
        if ((miUndo != null) && (miRedo != null)) {
            miUndo.setEnabled(undoManager.canUndo());
            miRedo.setEnabled(undoManager.canRedo());
        }
        return text.getText();
    }

    /**
     * When withundos is false, undo recording is switched off around setText and switched back on
     * afterwards.
     */
    protected void setText(String textstr, boolean withundos) {
        if (!withundos) {
            EnableEditUndo = false;
        }
        text.setText(textstr);
        if (!withundos){
            EnableEditUndo = true;
    }
    }

    public JMenuItem addMenuItem(JMenu menu, int index, String item_text) {
        return addMenuItem(menu, index, item_text, 0, 0);
    }

    /**
     * keyCode serves both as the item's mnemonic and as its accelerator; 0 means neither. For
     * example, VK_F3 with modifiers 0 binds the bare F3 key.
     */
    public JMenuItem addMenuItem(JMenu menu, int index, String item_text, int keyCode, int modifiers) {
        JMenuItem item;
        item = new JMenuItem(item_text, keyCode);
        if (keyCode != 0) {
            item.setAccelerator(KeyStroke.getKeyStroke(keyCode, modifiers));
        }
        menu.insert(item, index);
        // Registers the item with the base listener so that its clicks reach MenuActionPerformed.
        ListenToMenuItem(item);
        return item;
    }

    protected void init() {
        autoSize(500, 400);

        // create & init text area ===============================
        text = new JTextArea();
        // Wraps long lines at any character rather than at word boundaries.
        text.setLineWrap(true);
        text.setWrapStyleWord(false);
        text.setMargin(new Insets(5, 5, 5, 5));
        text.setAutoscrolls(true);
        text.setFont(MobiusFont.mediumMonoFont);
        // Each tab inserted by auto-indent spans 4 columns.
        text.setTabSize(4);

        // create Auto-Indent Document listener
        indenter = new SmartIndentListener(text);
        text.getDocument().addDocumentListener(indenter);

        // Load source file
        loadFile(sourcefile, false);

        // init undo/redo support
        undoManager = new UndoManager();
        // Attached after the first load, so the loaded contents cannot be undone back to an empty
        // editor.
        text.getDocument().addUndoableEditListener(new UndoListener(this));

        // add text area to window
        JScrollPane scroll = new JScrollPane(text,
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        scroll.setPreferredSize(new Dimension(630, 400));
        // Places the scroll pane at cell (0,1) with weights of 1 and BOTH fill, so it grows with
        // the window.
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridheight = 1;
        gbc.gridwidth = 1;
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        gbc.anchor = GridBagConstraints.CENTER;
        gbc.insets = new Insets(0, 0, 0, 0);
        this.getContentPane().add(scroll, gbc);

        // Add menu entries ========================================
        // File menu
        miLoadFile = addMenuItem(FileMenu, 0, "Load...", KeyEvent.VK_L, KeyEvent.CTRL_MASK);

        // Edit menu
        miRedo = addMenuItem(EditMenu, 1, "Redo", KeyEvent.VK_Y, KeyEvent.CTRL_MASK);
        // Fixed indices interleave the new items and separators. Each insert shifts the later
        // entries down, so the insertion order must stay as written.
        EditMenu.insertSeparator(2);
        miInsertFile = addMenuItem(EditMenu, 3, "Insert File...");
        EditMenu.insertSeparator(4);
        miFind = addMenuItem(EditMenu, 5, "Find...", KeyEvent.VK_F, KeyEvent.CTRL_MASK);
        miFindNext = addMenuItem(EditMenu, 6, "Find Next", KeyEvent.VK_F3, 0);
        miGoTo = addMenuItem(EditMenu, 7, "Go To...", KeyEvent.VK_G, KeyEvent.CTRL_MASK);

        EditMenu.insertSeparator(8);
        miAutoIndent = new JCheckBoxMenuItem("Auto-Indent", true);
        miAutoIndent.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, KeyEvent.CTRL_MASK));
        EditMenu.insert(miAutoIndent, 9);
        ListenToMenuItem(miAutoIndent);
        // Undo and Redo start disabled because the history is empty.
        miUndo.setEnabled(false);
        miRedo.setEnabled(false);

        // Font menu
        FontMenu = new JMenu("Font");
        miFontBig = new JCheckBoxMenuItem("Large", false);
        miFontMedium = new JCheckBoxMenuItem("Medium", true);
        miFontSmall = new JCheckBoxMenuItem("Small", false);
        FontMenu.add(miFontBig);
        FontMenu.add(miFontMedium);
        FontMenu.add(miFontSmall);
        // Help is removed and added back so that Font sits before it and Help stays last.
        mainMenuBar.remove(HelpMenu);
        mainMenuBar.add(FontMenu);
        mainMenuBar.add(HelpMenu);
        ListenToMenuItem(miFontBig);
        ListenToMenuItem(miFontMedium);
        ListenToMenuItem(miFontSmall);

        Initialize();
        // Sizes the window from the preferred sizes, including the 630x400 scroll pane.
        pack();  // compact text area
        text.requestFocus();
    }

    // Menu Handling =============================================

    @Override
    public void disableMenuBar() {
        super.disableMenuBar();
        // The base class does not know about the Font menu, so it is disabled here as well.
        FontMenu.setEnabled(false);
    }

    @Override
    public void enableMenuBar() {
        super.enableMenuBar();
        FontMenu.setEnabled(true);
    }

    @Override
    public void EditMenu_Undo() {
        // UndoManager.undo throws when nothing can be undone, hence the guard. Both items are
        // refreshed afterwards, because an undo can enable Redo.
        if (undoManager.canUndo()) {
            undoManager.undo();
        }
        miUndo.setEnabled(undoManager.canUndo());
        miRedo.setEnabled(undoManager.canRedo());
        setDefaultStatus();
    }

    public void EditMenu_Redo() {
        if (undoManager.canRedo()) {
            undoManager.redo();
        }
        miUndo.setEnabled(undoManager.canUndo());
        miRedo.setEnabled(undoManager.canRedo());
        setDefaultStatus();
    }

    public void EditMenu_Cut() {
        text.cut();
    }

    public void EditMenu_Copy() {
        text.copy();
    }

    public void EditMenu_Paste() {
        text.paste();
    }

    /**
     * The dialog is prefilled with the previous search. Cancel returns null, which keeps the old
     * text and does not search. An empty entry makes FindNext reopen this dialog.
     */
    public void EditMenu_Find() {
        String theText = (String) (JOptionPane.showInputDialog(this,
                "Find what:", "Find", JOptionPane.QUESTION_MESSAGE, null,
                null, findText));
        if (theText != null) {
            findText = theText;
            EditMenu_FindNext();
        }
    }

    public void EditMenu_InsertFile() {
        JFileChooser chooser = new JFileChooser();
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            loadFile(chooser.getSelectedFile().getAbsolutePath(), true);
        }
    }

    public void EditMenu_LoadFile() {
        JFileChooser chooser = new JFileChooser();
        int returnVal = chooser.showOpenDialog(this);
        if (returnVal == JFileChooser.APPROVE_OPTION) {
            loadFile(chooser.getSelectedFile().getAbsolutePath(), false);
        }
    }

    /**
     * setCaretPosition followed by moveCaretPosition selects from start to end and leaves the
     * caret at end, so the next search begins after this match.
     */
    private void selectText(int start, int count) {
        int end = start + count;
        text.getHighlighter().removeAllHighlights();
        text.setCaretPosition(start);
        text.moveCaretPosition(end);
    }

    /**
     * Searches forward from the caret and wraps to the start if nothing follows. For "abab" with
     * "ab": the caret at 0 selects 0–2, then 2–4, then the search from 4 fails and wraps back to
     * 0.
     */
    public void EditMenu_FindNext() {
        if (findText.isEmpty()) {
            EditMenu_Find();
            return;
        } else {
            String textString = text.getText();
            int start;
            start = text.getCaretPosition();
            start = textString.indexOf(findText, start);
            if (start < 0) {
                start = textString.indexOf(findText);
            }
            if (start >= 0) {
                selectText(start, findText.length());
            } else {
                // If the text appears nowhere, an error is shown and the Find dialog reopens to
                // ask for new text.
                JOptionPane.showMessageDialog(this, "Cannot find \"" + findText + "\"",
                        "Find", JOptionPane.ERROR_MESSAGE);
                EditMenu_Find();
            }
        }
    }

    /**
     * Repeats until a valid line is reached or the dialog is cancelled. Input is 1-based: "3"
     * moves to line index 2, and "0" gives -1, which is reported as out of range.
     */
    public void EditMenu_GoTo() {
        boolean finished = false;
        while (!finished) {
            String currentLine = "1";
            try {
                // Falls back to "1" if the caret's line cannot be resolved.
                currentLine = (text.getLineOfOffset(text.getCaretPosition()) + 1) + "";
            } catch (BadLocationException e) {}

            String lineNrText = (String) (JOptionPane.showInputDialog(this, "Line Number:",
                    "Goto line", JOptionPane.QUESTION_MESSAGE, null, null, currentLine));
            if (lineNrText != null) {
                try {
                    int lineNr = Integer.parseInt(lineNrText) - 1;
                    text.setCaretPosition(text.getLineStartOffset(lineNr));
                    finished = true;
                } catch (NumberFormatException e) {
                    JOptionPane.showMessageDialog(this, "Please enter a number", "Goto Line",
                            JOptionPane.ERROR_MESSAGE);
                } catch (BadLocationException e) {
                    JOptionPane.showMessageDialog(this, "Line number out of range",
                            "Goto Line", JOptionPane.ERROR_MESSAGE);
                }
            } else {
                finished = true;
            }
        }
    }

    public void EditMenu_AutoIndent(boolean value) {
        // The listener is always removed first, so enabling twice never registers it twice. The
        // check item is then synced, which matters when this is called from readObject.
        text.getDocument().removeDocumentListener(indenter);
        autoindent = value;
        if (autoindent) {
            text.getDocument().addDocumentListener(indenter);
        }
        miAutoIndent.setState(autoindent);
    }

    /**
     * The three checks are independent, so exactly one item ends up checked for any int. For
     * example, 3 picks medium only, and 7 picks large but is still stored as 7.
     */
    public void FontMenu_SetFont(int size) {
        fontsize = size;
        if (size <= SMALL) {
            miFontSmall.setState(true);
            text.setFont(MobiusFont.smallMonoFont);
        } else {
            miFontSmall.setState(false);
        }
        if (size == MEDIUM) {
            miFontMedium.setState(true);
            text.setFont(MobiusFont.mediumMonoFont);
        } else {
            miFontMedium.setState(false);
        }
        if (size >= BIG) {
            miFontBig.setState(true);
            text.setFont(MobiusFont.largeMonoFont);
        } else {
            miFontBig.setState(false);
        }
    }

    @Override
    public void HelpMenu_About() {
        new MobiusAboutBox(this, " Text Editor", " Text Editor").setVisible(true);
    }

    @Override
    public void MenuActionPerformed(ActionEvent event) {
        // The base class handles its own items first. The chain below matches the source by
        // identity against the items this class handles.
        super.MenuActionPerformed(event);
        Object object = event.getSource();
        if (object == miLoadFile) {
            EditMenu_LoadFile();
        } else if (object == miRedo) {
            EditMenu_Redo();
        } else if (object == miCut) {
            EditMenu_Cut();
        } else if (object == miCopy) {
            EditMenu_Copy();
        } else if (object == miPaste) {
            EditMenu_Paste();
        } else if (object == miInsertFile) {
            EditMenu_InsertFile();
        } else if (object == miFind) {
            EditMenu_Find();
        } else if (object == miFindNext) {
            EditMenu_FindNext();
        } else if (object == miGoTo) {
            EditMenu_GoTo();
        } else if (object == miAutoIndent) {
            EditMenu_AutoIndent(miAutoIndent.getState());
        } else if (object == miFontBig) {
            FontMenu_SetFont(BaseTextEditorClass.BIG);
        } else if (object == miFontMedium) {
            FontMenu_SetFont(BaseTextEditorClass.MEDIUM);
        } else if (object == miFontSmall) {
            FontMenu_SetFont(BaseTextEditorClass.SMALL);
        }
    }

    // Saving & Loading =========================================

    // Save source file
    @Override
    public void save() {
        try {
            File theFile = new File(sourcefile);
            boolean fileExisted = theFile.exists();
            boolean overWrite = true;
            boolean reload = false;

            // The conflict prompt appears only if the file exists, a timestamp is known, and the
            // disk timestamp differs from it.
            if (fileExisted && lastModified != 0 && lastModified != theFile.lastModified()) {
                // file has changed on disk
                Object[] options = {"Cancel", "Overwrite", "Reload"};
                int sel = JOptionPane.showOptionDialog(this,
                        "The file has changed on disk. What do you want to do?", "Warning",
                        JOptionPane.DEFAULT_OPTION, JOptionPane.QUESTION_MESSAGE, null,
                        options, options[0]);

                // Options are indexed Cancel=0, Overwrite=1, Reload=2. Any result other than 1
                // blocks writing, including closing the dialog, which returns -1.
                if (sel != 1) {
                    overWrite = false;
                }
                if (sel == 2) {
                    reload = true;
                }
            }

            if (overWrite) {
                FileWriter writer = new FileWriter(theFile);
                text.write(writer);
                writer.close();

                setChanged(false);
                // Records the timestamp of this write so the next save does not mistake it for an
                // outside change. Discarding edits turns internalChangesMade false unless the base
                // class still reports changes.
                lastModified = theFile.lastModified();
                undoManager.discardAllEdits();
            }
            if (reload) {
                // Reload replaces the editor text with the disk contents without undo, so any
                // unsaved edits are lost.
                loadFile(sourcefile,false);
            }
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, "Error saving file: " + e.getMessage(),
                    "Error Saving", JOptionPane.ERROR_MESSAGE);
            // Besides showing the error, marks the owning interface with setValid(false).
            getInterface().setValid(false);
        }
    }

    @Override
    public void readObject(SaveFileReader TheReader) {
        String name = "Mobius.BaseClasses.BaseTextEditorClass";
        // Reads this class's fields only when the next record carries this class name. Otherwise
        // the whole record goes to the base reader, and font size and auto-indent keep their
        // current values.
        if (((TheReader.peekAtClassName())).equals(name)) {
            if (TheReader.isStartOfClass(name)) {
                super.readObject(TheReader);
                // Loaded values are applied through the menu handlers so the check items, the font
                // and the indent listener all match them.
                FontMenu_SetFont(TheReader.readIntField("fontsize"));
                EditMenu_AutoIndent(TheReader.readBooleanField("autoindent"));
                TheReader.skipToEndOfClassDefinition();
            }
        } else {
            super.readObject(TheReader);
        }
        return;
    }

    @Override
    public void writeObject(SaveFileWriter TheWriter) {
        // Write order is header, base fields, fontsize, autoindent, end. readObject reads in the
        // same order.
        TheWriter.writeStartOfClass("Mobius.BaseClasses.BaseTextEditorClass",
                BaseTextEditorClass.ClassVersion);
        super.writeObject(TheWriter);
        TheWriter.writeIntField("fontsize", fontsize);
        TheWriter.writeBooleanField("autoindent", autoindent);
        TheWriter.writeEndOfClass();
    }


}
