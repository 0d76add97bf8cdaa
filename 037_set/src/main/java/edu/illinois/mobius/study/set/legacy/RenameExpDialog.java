/*
 * Asks for a name and either renames the editor's selected experiment or adds a copy of it under
 * that name, depending on Mode. Button clicks registered with WatchButton and the Enter and Escape
 * keys all end in RespondToButtonAction. On OK, a non-empty name that no experiment uses is given
 * to the experiment or its clone, which is placed in the editor's experiment vector at its
 * alphabetical position. The parallel active-flag vector is kept at the same index, and then the
 * display is refreshed and the editor marked changed. getNewName and getResponse expose the typed
 * name and the answer object.
 */
package edu.illinois.mobius.study.set.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.BaseDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusTextField;
import edu.illinois.mobius.study.legacy.Experiment;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class RenameExpDialog extends BaseDialog {

	private static final long serialVersionUID = -4816720653251619076L;

	protected SetStudyEditor Parent;
	protected MobiusTextField NameField;
	protected DialogAnswer Response;
	protected MobiusButton OKButton;
	protected MobiusButton CancelButton;
	private ActivateWindowListenerClass WinActivateListener;
	
	protected EnterKeyListener TheEnterKeyListener;
	
	/**
	 * Compared through Mode.equals when a valid name is accepted, so a null mode fails at that
	 * point.
	 */
	protected String Mode;
	/**
	 * Stays null until OK is pressed, then holds the field text even if that name is rejected.
	 */
	protected String NewName;
	/**
	 * The constructor which creates the GUI and sets up the dialog window.
	 * @param TheParentFrame the parent window using this dialog
	 * @param TheTitle the title for this window
	 * @param TheMessage the message provided
	 * @param TheResponse the response variable
	 * @param mode "Rename" to rename the selected experiment; any other value copies it
	 */
	public RenameExpDialog(SetStudyEditor TheParentFrame,String TheTitle,String TheMessage,DialogAnswer TheResponse,String mode){
		super(TheParentFrame, TheTitle,TheMessage,TheResponse);
		Mode = mode;
		Parent = TheParentFrame;
		Response = TheResponse;
		
		WinActivateListener = new ActivateWindowListenerClass();
		TheEnterKeyListener = new EnterKeyListener();
		
		Add(Message,1,2,0,0,1.0d,1.0d,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(20,20,20,20));
		
		NameField = new MobiusTextField();
		NameField.setSelectedOnEntry(true);
		NameField.addKeyListener(TheEnterKeyListener);

		Add(NameField,1,2,0,1,1.0d,1.0d,GridBagConstraints.CENTER,GridBagConstraints.BOTH,new Insets(10,20,20,20));
		
		OKButton = new MobiusButton("OK");
		OKButton.addKeyListener(TheEnterKeyListener);
		Add(OKButton,1,1,0,3,1.0d,0.0d,GridBagConstraints.EAST,GridBagConstraints.EAST,new Insets(10,20,10,10));
		WatchButton(OKButton);
		
		CancelButton = new MobiusButton("Cancel");
		CancelButton.addKeyListener(TheEnterKeyListener);
		Add(CancelButton,1,1,1,3,1.0d,0.0d,GridBagConstraints.WEST,GridBagConstraints.WEST,new Insets(10,10,10,20));
		WatchButton(CancelButton);
		NewName=null;
		pack();
		addWindowListener(WinActivateListener);
		
	}
	public class ActivateWindowListenerClass extends WindowAdapter {
		public void windowActivated(WindowEvent TheEvent){
			NameField.requestFocus();
		}
	}
	public class EnterKeyListener extends KeyAdapter{
		public void keyReleased(KeyEvent TheEvent){
			if(TheEvent.getKeyCode() == KeyEvent.VK_ENTER){
				RespondToButtonAction(OKButton);
			}else if(TheEvent.getKeyCode() == KeyEvent.VK_ESCAPE){
				RespondToButtonAction(CancelButton);
			}
		
		}
	}
	public String getNewName(){
		return NewName;
	}
	
	public void RespondToButtonAction(Object TheObject){
		if(TheObject == OKButton){
			Response.setAnswer(1);
			NewName = NameField.getText();
            // An empty name closes the dialog with answer 1 and changes nothing.
            if(NewName.length()!=0){
            	
            	int insertPosition = 0;
            	int selectedIndex = Parent.getSelectedExpIndex();
            	int foundIndex = Parent.getExperimentIndex(NewName);
            	// Any index other than -1 means the name is already used; the error is shown and
            	// the dialog stays open.
            	if(foundIndex==-1){
            		Experiment exp = null;
            		Boolean active = null;
            		if(Mode.equals("Rename")){
            			// Removing from both vectors at the same index keeps each experiment
            			// paired with its active flag, and takes the renamed experiment out of the
            			// sorting search below.
            			exp = Parent.getExpVector().remove(selectedIndex);
            			active = Parent.getActiveExpVector().remove(selectedIndex);
            		}else{
            			// The copy is added as active, while the original keeps its place and its
            			// flag.
            			exp = (Experiment)Parent.getSelectedExp().clone();
            			active = new Boolean(true);
                    }
            		exp.setName(NewName);
          
                    //Insert the Experiment name in the proper alphabetical sequence
                    for (int j = 0; j < Parent.getExpVector().size(); j++)
                    {
                       insertPosition = j;
                       // The loop stops at the first name that compareTo ranks after NewName by
                       // setting j past the end; if none does, the last pass raises insertPosition
                       // to the size. With names A, C, E and NewName D, it stops at index 2,
                       // before E. With F, insertPosition becomes 3 and the experiment is
                       // appended. An empty vector skips the loop and inserts at 0.
                       if (Parent.getExpVector().elementAt(j).getName().compareTo(NewName) > 0)
                           j = Parent.getExpVector().size();
                       else if (j == Parent.getExpVector().size() - 1) {
                    	   insertPosition++;
                       }
                    }
            		
                 
                    // Both vectors get their element at the same position, so their indexes stay
                    // aligned.
                    Parent.getExpVector().insertElementAt(exp, insertPosition);
                    Parent.getActiveExpVector().insertElementAt(active, insertPosition);
                    Parent.updateDisplay();
                    Parent.setChanged();
                    
	
                    dispose();
                    
            	}else{
            		SwingHelper.showError(Parent,
                            "Invalid Experiment Name",
                            "The Experiment name specified already exists.");
            	}
            }else{
            	dispose();
            }
            
			
		}else if(TheObject == CancelButton){
			Response.setAnswer(2);
			dispose();
		}
	}
	/**
	 * Returns the DialogAnswer given to the constructor, which holds 1 after OK and 2 after
	 * Cancel.
	 */
	public DialogAnswer getResponse(){
	    return Response;
	}
}
