/*
 * Holds a free-text notes editor for a study: a heading label above a scrolling text area that
 * starts with the notes stored in the editor's study info. The constructor must call
 * createRequestLabel and createTextArea before it builds the scroll pane and layout, because those
 * steps use the fields they fill. Callers read or replace the text through the accessors, and
 * export pairs the text plus a trailing newline with a file name built from the study name.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class NotesPanel extends JPanel {

    private static final long serialVersionUID = 5973970556245255086L;

    private static final boolean Debug = false;

    private DOEStudyEditor DOEFrame;

    private JScrollPane ScrollPane;

    private JTextArea TextArea;

    private JLabel RequestLabel;

    // -------------------------------------------------------------------------
    // Constructor
    public NotesPanel ( DOEStudyEditor TheDOEFrame ) {

        DOEFrame = TheDOEFrame;

        this.setLayout( new BorderLayout() );

        createRequestLabel();

        createTextArea();

        ScrollPane = new JScrollPane( TextArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                      JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );

        // A lowered bevel is added outside the scroll pane's existing border.
        ScrollPane.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createLoweredBevelBorder(),
                                                                  ScrollPane.getBorder() ) );

        // Add a 5 pixel buffer on all the edges of the tab panel
        this.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ), this.getBorder() ) );

        add( RequestLabel, BorderLayout.NORTH );
        add( ScrollPane, BorderLayout.CENTER );

        this.setPreferredSize( new Dimension( 10, 10 ) );  // to prevent scroll pane from wrecking minimum size of this panel

    } //end NotesPanel() - Constructor

    // -------------------------------------------------------------------------
    public void createRequestLabel () {

        RequestLabel = new JLabel( "Enter Comments" );
        RequestLabel.setFont( MobiusLabel.THE_LABEL_FONT );
        RequestLabel.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ),
                                                                    RequestLabel.getBorder() ) );

    } //end createRequestLabel()

    // -------------------------------------------------------------------------
    public void createTextArea () {

        TextArea = new JTextArea();

        // Saved notes are loaded once, at construction; this class never writes edits back to the
        // study info.
        String SavedText = DOEFrame.getInfo().getNotes();

        TextArea.setText( SavedText );

        TextArea.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder( 3, 3, 3, 3 ),
                                                                TextArea.getBorder() ) );

    } //end createTextArea()

    // -------------------------------------------------------------------------
    public JTextArea getTextArea () {
        return TextArea;
    }

    // -------------------------------------------------------------------------
    public String getText () {
        return TextArea.getText();
    }

    // -------------------------------------------------------------------------
    public String getExportableText () {
        // A trailing newline is added, so the text "abc" exports as "abc\n".
        return new StringBuilder(String.valueOf(getText())).append("\n").toString();
    }

    public String getExportFileName () {

        // The name is the study name followed by "_Notes.txt", so a study named Queue gives
        // "Queue_Notes.txt".
        return new String( new StringBuilder(String.valueOf(DOEFrame.getStudyName())).append("_Notes.txt").toString() );
    }

    // -------------------------------------------------------------------------
    public void setText ( String TheNewText ) {
        TextArea.setText( TheNewText );
    }

} //end NotesPanel
