/*
 * Shows a dialog that lists conflicting global names found within one model node, one entry per
 * line in a read-only text area, with an OK button to close it. Both constructors build the same
 * layout through the base dialog's Add helper. The four-argument form puts the caller's kind of
 * global into the title and label, and the three-argument form fixes it to variables. The OK
 * button is registered with WatchButton, and RespondToButtonAction hides and disposes the dialog
 * when that button is the source.
 */
package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusTextArea;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.Vector;

public class GlobalVarErrorDialog extends BaseDialog {
	
	private static final long serialVersionUID = -8828669818633318113L;
	
	MobiusButton AcceptButton;
	MobiusButton CancelButton;

	MobiusTextArea TheArea;

	/**
	 * myType is spliced into both the title and the label text, so passing "actions" gives the
	 * title "Conflicting global actions within model: " followed by the node name.
	 */
	public GlobalVarErrorDialog( Frame TheParent, Vector<String> ErrorList, String NodeName, String myType ) {
		
		super( TheParent, "Conflicting global "+ myType +" within model: " + NodeName, true );

		MobiusLabel AreaLabel = new MobiusLabel( "Global " +myType+ ": " );
		Add( AreaLabel, 1, 1, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets( 0, 10, 0, 10 ) );

		TheArea = new MobiusTextArea();
		TheArea.setEditable( false );
		TheArea.setSize( 400, 250 );
		// Each error string is followed by a newline, so an empty ErrorList leaves the area blank
		// rather than failing.
		for( int counter = 0; counter < ErrorList.size(); counter++ ) {
			TheArea.append( ErrorList.elementAt( counter ) );
			TheArea.append( "\n" );
		}
		
		Add( TheArea, 1, 1, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 10, 0, 10 ) );

		AcceptButton = new MobiusButton( "OK" );
		Add( AcceptButton, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 20, 10, 10, 10 ) );
		WatchButton( AcceptButton );
		
	}
	

	
		/**
		 * Builds the same layout as the four-argument constructor, with the wording fixed to
		 * global variables.
		 */
		public GlobalVarErrorDialog( Frame TheParent, Vector<String> ErrorList, String NodeName ) {
				
				super( TheParent, "Conflicting global variables within model: " + NodeName, true );

				MobiusLabel AreaLabel = new MobiusLabel( "Global Variables: " );
				Add( AreaLabel, 1, 1, 0, 0, 1.0, 1.0, GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets( 0, 10, 0, 10 ) );

				TheArea = new MobiusTextArea();
				TheArea.setEditable( false );
				TheArea.setSize( 400, 250 );
				for( int counter = 0; counter < ErrorList.size(); counter++ ) {
					TheArea.append( ErrorList.elementAt( counter ) );
					TheArea.append( "\n" );
				}
				
				Add( TheArea, 1, 1, 1, 0, 1.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets( 0, 10, 0, 10 ) );

				AcceptButton = new MobiusButton( "OK" );
				Add( AcceptButton, 1, 2, 0, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets( 20, 10, 10, 10 ) );
				WatchButton( AcceptButton );
				
			}
	
	/**
	 * The source is compared by identity with the stored button fields, and both branches close
	 * the dialog in the same way.
	 */
	public void RespondToButtonAction( Object TheObject ) {
		
		if( TheObject == AcceptButton ) {
			setVisible( false );
			dispose();
		} else if( TheObject == CancelButton ) {
			setVisible( false );
			dispose();
		}
		
	}
	
}
