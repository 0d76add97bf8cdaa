/*
 * Window for editing run comments. Callers set starting text with setComments; ShowFrame loads it
 * into the text area. OK stores the text, writes it to the comments file and closes the window,
 * Cancel closes without keeping edits, and Clear empties the area. getComments returns the text
 * accepted at the last OK.
 */
package edu.illinois.mobius.solver.legacy.analytical;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFrame;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class EditCommentsFrame extends MobiusFrame {
    private static final long serialVersionUID = -3506034572787798269L;

    private JLabel CommentRun;

    private JButton OutputOKButton;

    private JButton CancelButton;

    private JButton ClearButton;

    private JTextArea EditArea;

    private String CommentString;

    private String SolverDirectory;

    private String CommentsFilename;

    /**
     * The file path is the plain join of TheSolverDirectory and TheCommentsFilename, so the
     * directory must end with a separator; an empty file name turns off writing.
     */
    public EditCommentsFrame(String TheSolverDirectory, String TheCommentsFilename) {
        super();
        setTitle("Edit Comments ");
        SolverDirectory = TheSolverDirectory;
        CommentsFilename = TheCommentsFilename;
        setBackground(Color.lightGray);

        // Comment preamble
        CommentRun = new JLabel("Comment Run");
        SwingHelper.add(this, CommentRun, 1, 1, 0, 0, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 23, 0, 0));

        // Edit Area
        EditArea = new JTextArea(25, 75);
        EditArea.setEditable(true);
        EditArea.setFont(MobiusFont.mediumMonoFont);
        EditArea.setBackground(Color.white);
        SwingHelper.add(this, new JScrollPane(EditArea), 6, 4, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(55, 20, 0, 20));

        // Buttons
        String[] butstr = { "Clear", "OK", "Cancel" };
        Vector<JButton> buts = SwingHelper.addButtons(this, butstr, ButtonActionListener, 1, 1, 0, 20, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 20, 0));
        ClearButton = buts.elementAt(0);
        OutputOKButton = buts.elementAt(1);
        CancelButton = buts.elementAt(2);

        // Make sure window controls the focus
        ActivateWindowListenerClass thisWindow = new ActivateWindowListenerClass();
        this.addWindowListener(thisWindow);
    }

    class ActivateWindowListenerClass extends WindowAdapter {
        @Override
        public void windowActivated(WindowEvent event) {
            EditArea.requestFocus();
        }
    }

    /**
     * The window becomes visible before the text is filled in; with no stored comment, the area
     * keeps whatever it last held, and otherwise the caret goes to the end of the text.
     */
    public void ShowFrame() {
        setVisible(true);

        // Put most recent comment in window.
        if (CommentString != null) {
            EditArea.setText(CommentString);
            EditArea.setCaretPosition(CommentString.length());
        }

    }

    public String getComments() {
        return (CommentString);
    }

    public void setComments(String TheString) {
        CommentString = TheString;
    }

    /**
     * Overwrites the comments file with the area's current text; I/O failures are only printed.
     */
    public void flushToFile() {
        try {
            File CommentsFile = new File(SolverDirectory + CommentsFilename);
            try (FileWriter CommentsWriter = new FileWriter(CommentsFile)) {

                CommentsWriter.write(EditArea.getText());
                CommentsWriter.flush();
                CommentsWriter.close();
            }
        } catch (IOException e) {
            System.err.println("!! EditCommentsFrame.flushToFile(): " + e);
        }
    }

    public void RespondToButtonAction(Object TheObject) {
        if (TheObject == OutputOKButton) {
            if (CommentString == null)
                CommentString = new String();
            CommentString = EditArea.getText();

            // An empty file name keeps the text in memory only.
            if (!CommentsFilename.equals(""))
                flushToFile();

            dispose();
        }

        // Leaves CommentString unchanged, so the next ShowFrame reloads the last accepted text
        // when there is one.
        if (TheObject == CancelButton) {
            dispose();
        }

        if (TheObject == ClearButton) {
            // Removes all text from the area; CommentString stays unchanged until OK is pressed.
            EditArea.selectAll();
            EditArea.replaceRange("", EditArea.getSelectionStart(), EditArea.getSelectionEnd());
        }
    }
} // End of 'EditCommentsFrame' class
