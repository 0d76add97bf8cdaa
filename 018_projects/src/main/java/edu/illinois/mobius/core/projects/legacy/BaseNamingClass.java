/*
 * Shows a dialog for renaming a panel object. It holds a name label, a text field prefilled with
 * the current name, and Ok and Cancel buttons. Pressing Enter on Cancel acts as Cancel, while
 * Enter in the field or on Ok acts as Ok, and the field takes focus when the window opens.
 * LeftButtonClicked uses AssociatedPanelObject, which only the second constructor sets. It checks
 * the typed name, renames the object, records an undo event if the name really changed, repaints
 * the object and closes the dialog.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusTextField;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class BaseNamingClass extends BaseDialog
{
	private static final long serialVersionUID = -3386043756615689962L;

	protected MobiusLabel NameLabel;
	protected MobiusTextField NameField;
	protected BasePanelObjectClass AssociatedPanelObject;
	public BaseNamingClass(BaseEditorClass theEditor, String title, String initName)
	{
		super(theEditor, title, true);

		NameLabel = new MobiusLabel("Name:");
		NameLabel.setWidth(60);
		NameField = new MobiusTextField(initName);
		NameField.selectAll();
		NameField.setWidth(180);


		LeftButton.setLabel("Ok");
		RightButton.setLabel("Cancel");
		// Kept so the key listener can recognise the Cancel button by reference and tell it apart
		// from the text field and Ok.
		DuplicateRightButton = RightButton;    //needed for key event listener

		Add(NameField, 1, 3, 1, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10));

		Add(NameLabel, 1, 1, 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE,
				new Insets(10, 10, 10, 10));

		Add(LeftButton, 1, 1, 2, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, leftInsets);
		Add(RightButton, 1, 1, 3, 1, 0, 0, GridBagConstraints.CENTER, GridBagConstraints.NONE, rightInsets);

		// A single listener is shared by the field and both buttons, so Enter is handled the same
		// way wherever focus sits.
		KeyEventListener TheKeyEventListener = new KeyEventListener();
		NameField.addKeyListener(TheKeyEventListener);
		LeftButton.addKeyListener(TheKeyEventListener);
		RightButton.addKeyListener(TheKeyEventListener);

		this.addWindowListener(new DialogListener());
	}

	public BaseNamingClass(String TheTitle, BasePanelObjectClass ThePanelObject)
	{
		this(ThePanelObject.ContainingPanel.ContainingEditor, TheTitle, ThePanelObject.getName());
		AssociatedPanelObject = ThePanelObject;
	}



	/**
	 * Enter on the Cancel button cancels, and Enter from any other source confirms; other keys are
	 * ignored.
	 */
	class KeyEventListener extends KeyAdapter
	{
		public void keyPressed(KeyEvent TheEvent)
		{
			Object TheObject = TheEvent.getSource();

			if (TheEvent.getKeyCode() == KeyEvent.VK_ENTER)
			{
				if (TheObject == DuplicateRightButton)
					RightButtonClicked();
				else
					LeftButtonClicked();
			}
		}
	}

	class DialogListener extends WindowAdapter
	{
		/**
		 * Puts focus in the name field once the window is shown, so the user can type straight
		 * away.
		 */
		public void windowOpened(WindowEvent TheEvent)
		{
			NameField.requestFocus();
		}
	}

	public void LeftButtonClicked()
	{
		String newName = NameField.getText();
		// verifyNewName shows its own error message, so a rejected name just returns here and the
		// dialog stays open for another try.
		if (!AssociatedPanelObject.verifyNewName(newName))
			return;
		else if (!newName.equals(AssociatedPanelObject.getName()) && !AssociatedPanelObject.ContainingPanel.isUniqueObjectName(newName))
		{
			SwingHelper.showError(AssociatedPanelObject.ContainingPanel.ContainingEditor, "Name exists", "An object named " + newName + " exists.  Please select another name");
			return;
		}
		else
		{
			// setName copies the old name into lastName, so the check below compares the previous
			// name with the new one; renaming "Place1" to "Place1" adds no undo event.
			AssociatedPanelObject.setName(newName);
			if(AssociatedPanelObject.getUndoList() != null && AssociatedPanelObject.lastName.compareTo(newName) != 0)
				AssociatedPanelObject.getUndoList().addEvent(new BasePanelObjectUndoEvent(1, AssociatedPanelObject) , "Undo Object Rename");
			AssociatedPanelObject.repaint();
			// The dialog is disposed only on success; each error path returns and leaves it open.
			this.dispose();
		}
	}

	private MobiusButton DuplicateRightButton;
}
