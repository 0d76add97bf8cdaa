/*
 * Builds a Swing panel for a design summary: a heading label above a scroll pane that stacks a
 * read-only HTML pane over an editable plain-text area, both filled from the editor's study info
 * when the panel is built. update() reloads only the HTML part, so text typed into the area stays.
 * For export, the HTML and the plain text are joined with a plaintext marker, and the file name
 * comes from the study name.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

public class
SummaryPanel
 extends JPanel
{
	private final static long serialVersionUID = 2195709540542754190L;

	private final static boolean Debug = false;

	/**
	 * Must be non-null before the create methods run, since they read the study info through it.
	 */
	private DOEStudyEditor DOEFrame;
	private JTextArea TextArea;
	private JEditorPane EditorPane;
	private JLabel RequestLabel;

	public SummaryPanel( DOEStudyEditor TheDOEFrame )
	{
		super();
		DOEFrame = TheDOEFrame;
		setLayout( new BorderLayout() );

		// These calls assign the fields used below, so they must run before the components are
		// added.
		createRequestLabel();
		createTextArea();
		createEditorPane();

		JPanel ScrollPanel = new JPanel( new BorderLayout() );
		ScrollPanel.add( EditorPane, BorderLayout.NORTH );
		ScrollPanel.add( TextArea, BorderLayout.CENTER );

		JScrollPane ScrollPane =
				new JScrollPane( ScrollPanel
							   , ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED
							   , ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED
							   );
		ScrollPane.setBorder
			( BorderFactory.createCompoundBorder
				  ( BorderFactory.createLoweredBevelBorder()
				  , ScrollPane.getBorder()
				  )
			);

		setBorder( BorderFactory.createCompoundBorder(
					   BorderFactory.createEmptyBorder( 5, 5, 5, 5 )
					 , getBorder()
					 )
				 );
		add( RequestLabel, BorderLayout.NORTH );
		add( ScrollPane, BorderLayout.CENTER );

		// A tiny preferred size leaves the real size to the enclosing layout, with the scroll bars
		// covering overflow.
		setPreferredSize( new Dimension( 10, 10 ) );
	}

	public void
	createRequestLabel()
	{
		RequestLabel = new JLabel( "Design Summary" );
		RequestLabel.setFont( MobiusLabel.THE_LABEL_FONT );
		RequestLabel.setBorder( BorderFactory.createCompoundBorder(
									BorderFactory.createEmptyBorder( 5, 5, 5, 5 )
								  , RequestLabel.getBorder()
								  )
							  );
	}

	public void
	createEditorPane()
	{
		EditorPane = new JEditorPane();
		EditorPane.setEditable( false );
		// Matches the panel's background so the HTML summary blends into the panel.
		EditorPane.setBackground(getBackground());
		EditorPane.setContentType( "text/html" );
		String SavedText = DOEFrame.getInfo().getHTMLSummary();
		EditorPane.setText( SavedText );
	}

	public void
	createTextArea()
	{
		TextArea = new JTextArea();
		String SavedText = DOEFrame.getInfo().getSummary();
		TextArea.setText( SavedText );
		TextArea.setBorder( BorderFactory.createCompoundBorder(
								BorderFactory.createEmptyBorder( 3, 7, 7, 7 )
							  , TextArea.getBorder()
							  )
						  );
	}

	public JTextArea getTextArea() { return TextArea; }

	public JEditorPane getEditorPane() { return EditorPane; }

	public String getText() { return TextArea.getText(); }

	public String getExportableText()
	{
		// For example, HTML "<b>x</b>" and text "y" give "<b>x</b>\n<plaintext>y".
		return new StringBuilder(String.valueOf(EditorPane.getText()))
					.append( "\n<plaintext>" )
					.append( getText() )
					.toString();
	}

	public String getExportFileName()
	{
			// For example, study name "Run1" gives "Run1_Summary.html".
			return new String( new StringBuilder( String.valueOf( DOEFrame.getStudyName() ) )
								.append( "_Summary.html" )
								.toString()
							 );
	}
	public void
	update()
	{
		// Only the HTML pane is refreshed; edits in the text area are kept.
		String SavedText = DOEFrame.getInfo().getHTMLSummary();
		EditorPane.setText( SavedText );
	}
} /* end of class */
