/*
 * Swing dialog that shows text, usually output, in a scrolling text area, with a single Ok button
 * that hides the dialog. Callers fill the text through the Vector constructor, through
 * appendString and appendStringNoCR, or through setText, and read it back with getText.
 */
package edu.illinois.mobius.legacy.Mobius.Utils.Dialogs;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class CompilationDialog extends JDialog implements				
															ActionListener  {

	private static final long serialVersionUID = 2303737866261725649L;

	protected JTextArea  	OutputWindow;
	protected JButton 		OKButton;

	public  CompilationDialog( JFrame ParentFrame, String Title, boolean TheModal ) {
		this( ParentFrame, Title, TheModal, false );
	}
	
	/**
	 * The text area is read-only unless editable is true, so the text can be edited in the dialog
	 * and read back with getText.
	 */
	public	CompilationDialog( JFrame ParentFrame, String Title, boolean TheModal, boolean editable ) {
		super( ParentFrame , Title, TheModal );

		this.getContentPane().setLayout( new GridBagLayout() );					
		
		// A text area of 15 rows by 80 columns sets the preferred size that pack uses below.
		this.OutputWindow = new JTextArea(15 , 80 );
		this.OutputWindow.setEditable(editable);
		this.OutputWindow.setSize( 900, 300 );
		
		SwingHelper.add( this, new JScrollPane(this.OutputWindow), 1, 1, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 10, 10) );
		
		String[] butstr = { "Ok" };
		// Passes this dialog as the button's ActionListener; index 0 is taken as the OK button
		// because only one label is given.
		Vector<JButton> buts = SwingHelper.addButtons(this, butstr, this, 1, 1, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 10, 10)); 
		this.OKButton = buts.elementAt(0);
		
		this.setSize( 620, 400 );
		this.setModal( TheModal );

		// pack runs last and sizes the window from the preferred sizes, replacing the 620x400 set
		// above.
		this.pack();
		
	} // CompilationDialog(ParentFrame, Title, TheModal, editable)

	/**
	 * Appends each string as it is, without adding newlines, so the strings must carry their own
	 * line breaks.
	 */
	public CompilationDialog( JFrame ParentFrame, String Title, Vector<String> TheStringVector,  boolean TheModal ) {	
		this(ParentFrame, Title, TheModal);
		
		for (int i=0; i<TheStringVector.size(); i++)
			 OutputWindow.append( TheStringVector.elementAt(i) );
		 
	}
	
	public  void appendString( String TheNewItem ) {	
		this.OutputWindow.append( TheNewItem + "\n" );
	}
	
	public  void appendStringNoCR( String TheNewItem ) {	
		this.OutputWindow.append( TheNewItem );
	}
	
	
	/**
	 * Ok only hides the dialog, so the same instance and its text can be shown again.
	 */
	public void actionPerformed(ActionEvent event) {
		Object object = event.getSource();
	
		if (object == this.OKButton)
					setVisible(false);
	
	} // actionPerformed(event)

	public void setText(String text) {
		this.OutputWindow.setText(text);
	}
	
	public String getText() {
		return this.OutputWindow.getText();
	}

}
