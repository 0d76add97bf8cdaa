/*
 * Dialog for renaming a panel object. A text field starts with the object's current name; Ok
 * applies the typed name only when the object's verifyNewName accepts it, then hides the dialog,
 * and Cancel hides it unchanged. The layout is a GridBagLayout filled by initialize through
 * SwingHelper.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class RenameBasePanelObjectDialog extends BaseAttributeDialog implements ActionListener, ItemListener
{
	private static final long serialVersionUID = 3713440195355658589L;
	public BasePanelObjectClass PanelObject;
	
	protected JLabel labelName;
	protected JButton buttonOk;
	protected JButton buttonCancel;
	protected JTextField textFieldName;
	
	protected Frame ParentFrame;

	void buttonCancel_Clicked (ActionEvent event)
	{
		// -- to hide this Dialog window
		this.setVisible(false);
	}

	/**
	 * A rejected name leaves the dialog open, with no message from this code.
	 */
	protected void buttonOk_Clicked (ActionEvent event)
	{
		// -- First, verify that the name is valid (unique)
		if ( PanelObject.verifyNewName( textFieldName.getText() ) )
		{
			PanelObject.setName( textFieldName.getText() );
			this.setVisible(false);
		}
	}

	public RenameBasePanelObjectDialog( Frame parent, String TheTitle, BasePanelObjectClass ThePanelObject )
	{
		// The base dialog also receives the object's containing panel.
		super( parent, TheTitle, ThePanelObject.ContainingPanel );
		PanelObject = ThePanelObject;
		ParentFrame = parent;

		//Create a new GridBagLayout object and set this window to use GridBagLayout.
		GridBagLayout gridBagLayout = new GridBagLayout();
		// The layout must be set before initialize, which places components by grid constraints.
		this.getContentPane().setLayout(gridBagLayout);

		initialize();
	}

  public void initialize()
   {

       labelName = new JLabel("Name:");
       SwingHelper.add(this, labelName, 1,
    		   1, 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 20, 0, 20));

       textFieldName = new JTextField(20);
       textFieldName.setText( PanelObject.getName() );
       // Pressing Enter fires actionPerformed with the field as source, which matches neither
       // button, so it does nothing.
       textFieldName.addActionListener(this);
       SwingHelper.add(this, textFieldName, 1,
    		   1, 1, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 20));

       String names[] = {"Ok", "Cancel"};
       Vector<JButton> b = SwingHelper.addButtons( this, names, this, 1,
    		   2, 0, 5, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 90, 20, 90));
       // Element 0 is taken as Ok and element 1 as Cancel, following the order of names.
       buttonOk = b.elementAt(0);
       buttonCancel = b.elementAt(1);

       textFieldName.requestFocus();

       // Fit the dialog window to the objects inside of it ..
       // pack() calls all the lower-level components to set
       // component sizes, location, etc
       this.setResizable( true );
       pack();
    }

	/**
	 * Dispatches by event source; sources other than the two buttons are ignored.
	 */
	public void actionPerformed (ActionEvent event)
	{
		Object object = event.getSource();
		if (object == buttonOk)
		buttonOk_Clicked(event);

		else if (object == buttonCancel)
		buttonCancel_Clicked(event);
	}

	/**
	 * ItemListener is implemented, but item events are ignored.
	 */
	public void itemStateChanged (ItemEvent event)
	{
	}
}
