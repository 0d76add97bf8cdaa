/*
 * Shows a dialog with a message, a name field and Add and Close buttons, and adds a new experiment
 * to the owning SetStudyEditor. Button clicks registered with WatchButton and the Enter and Escape
 * keys all end in RespondToButtonAction. Add stores answer 1; when the field is not empty it
 * passes the text to addExperiment, marks the editor changed and disposes the dialog. Close stores
 * answer 2 and disposes it.
 */
package edu.illinois.mobius.study.set.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusTextField;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AddExpDialog extends BaseDialog{
	private static final long serialVersionUID = -117055459116623084L;

	protected SetStudyEditor Parent;
	protected MobiusTextField NameField;
	protected DialogAnswer Response;
	protected MobiusButton OKButton;
	protected MobiusButton CancelButton;
	private ActivateWindowListenerClass WinActivateListener;
	
	protected EnterKeyListener TheEnterKeyListener;
	/**
	 * The constructor which creates the GUI and sets up the dialog window.
	 * @param TheParentFrame the parent window using this dialog
	 * @param TheTitle the title for this window
	 * @param TheMessage the message provided
	 * @param TheResponse the response variable
	 */
	public AddExpDialog(SetStudyEditor TheParentFrame,String TheTitle,String TheMessage,DialogAnswer TheResponse){
		super(TheParentFrame, TheTitle,TheMessage,TheResponse);
		
		Parent = TheParentFrame;
		Response = TheResponse;
		
		WinActivateListener = new ActivateWindowListenerClass();
		TheEnterKeyListener = new EnterKeyListener();
		
		
		Add(Message,1,4,0,0,1.0d,1.0d,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(20,40,10,40));
		
		NameField = new MobiusTextField();
		NameField.setSelectedOnEntry(true);
		// The same key listener goes on the field and on both buttons, so Enter and Escape work
		// wherever the focus sits.
		NameField.addKeyListener(TheEnterKeyListener);

		Add(NameField,1,2,1,2,1.0d,1.0d,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(0,20,20,20));
		
		OKButton = new MobiusButton("Add");
		OKButton.addKeyListener(TheEnterKeyListener);
		Add(OKButton,1,1,1,4,1.0d,0.0d,GridBagConstraints.EAST,GridBagConstraints.EAST,new Insets(0,20,10,10));
		WatchButton(OKButton);
		
		CancelButton = new MobiusButton("Close");
		CancelButton.addKeyListener(TheEnterKeyListener);
		Add(CancelButton,1,1,2,4,1.0d,0.0d,GridBagConstraints.WEST,GridBagConstraints.WEST,new Insets(0,10,10,20));
		WatchButton(CancelButton);
		
		pack();
		setResizable(true);
		addWindowListener(WinActivateListener);
	}
	public class ActivateWindowListenerClass extends WindowAdapter {
		/**
		 * Each time the window becomes active, focus returns to the name field so typing goes
		 * straight into it.
		 */
		public void windowActivated(WindowEvent TheEvent){
			NameField.requestFocus();
		}
	}
	public class EnterKeyListener extends KeyAdapter{
		public void keyReleased(KeyEvent TheEvent){
			// Enter always takes the Add path, even when the Close button has focus.
			if(TheEvent.getKeyCode() == KeyEvent.VK_ENTER){
				RespondToButtonAction(OKButton);
			}else if(TheEvent.getKeyCode() == KeyEvent.VK_ESCAPE){
				RespondToButtonAction(CancelButton);
			}
		
		}
	}
	public void RespondToButtonAction(Object TheObject){
		if(TheObject == OKButton){
			// The answer is set to 1 before the name is checked, so an empty name leaves 1 stored
			// while the dialog stays open.
			Response.setAnswer(1);
            // Only an empty string is refused; a name made of spaces is passed on.
            if(NameField.getText().length()!=0){
            	Parent.addExperiment(NameField.getText());
            	Parent.setChanged();
    			NameField.setText("");
    			NameField.requestFocus();
            	dispose();
            }else{
            	// The dialog stays open after the error so the user can type a name.
            	SwingHelper.showError(Parent, "Invalid Experiment Name", "No experiment name was entered. ");
            }
			
		}else if(TheObject == CancelButton){
			Response.setAnswer(2);
			dispose();
		}
	}
}
