/*
 * Shows a dialog that edits a priority-AND gate's name and the order of its inputs. initialize
 * lays out the name field, a scrollable list whose model wraps the gate's input vector, UP and
 * DOWN buttons, and the Ok and Cancel row. Each UP or DOWN press swaps two neighbouring inputs on
 * the gate itself, then asks the model to repaint and moves the selection along with the moved
 * row. Ok runs the parent dialog's handling first and then has the gate record the current input
 * order as its saved priority names.
 */
package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.RenameBasePanelObjectDialog;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class PriorityAndAttributeDialog extends RenameBasePanelObjectDialog {

	private static final long serialVersionUID = 5391679264359420985L;

	private JList<String> PriorityList;
    private JScrollPane PriorityPane;
    private PriorityAndGateListModel PriorityModel;
    
    private JButton upButton;
    private JButton downButton;
    
    public  PriorityAndAttributeDialog(Frame parent, String TheTitle, BasePanelObjectClass ThePanelObject) {
        super(parent, TheTitle, ThePanelObject);
    }
    
    public void initialize ( )
    {   
        labelName = new JLabel("Name:");
        SwingHelper.add(this, labelName, 1, 1, 0, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20,20,0,20));
        
        textFieldName = new JTextField(20);
        textFieldName.setText(PanelObject.getName());
        textFieldName.addActionListener(this);
        SwingHelper.add(this, textFieldName, 1, 1, 1, 0, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20,0,0,20));
        
        // The cast means this dialog only works for a PriorityAndGatePanelObject; any other panel
        // object throws ClassCastException here.
        PriorityModel = new PriorityAndGateListModel(((PriorityAndGatePanelObject) PanelObject).getListOfInputs());
        PriorityList = new JList<String>(PriorityModel);
        PriorityPane = new JScrollPane(PriorityList);
		
		SwingHelper.add(this, PriorityPane, 1, 1, 0, 1, 1, 1, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, new Insets(20,20,0,20));
		
		upButton = new JButton("UP");
		upButton.setActionCommand("UP");
		upButton.addActionListener(new PriorityAndActionListener());
		downButton = new JButton("DOWN");
		downButton.setActionCommand("DOWN");
		downButton.addActionListener(new PriorityAndActionListener());
		
		SwingHelper.add(this, upButton, 1, 1, 0, 2, 1, 1, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(20, 20, 0, 20));
		SwingHelper.add(this, downButton, 1, 1, 1, 2, 1, 1, GridBagConstraints.WEST,GridBagConstraints.HORIZONTAL, new Insets(20,20,0,20));
        
        // Add the two buttons along with their listener
        String[] Names = {"Ok", "Cancel"};
        // The buttons are read back by position, matching the order of Names, so element 0 is Ok
        // and element 1 is Cancel.
        Vector<JButton> b = SwingHelper.addButtons(this, Names, this, 1, 2, 0, 5, 1,1, GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20,90,20,90));
        buttonOk = b.elementAt(0);
        buttonCancel = b.elementAt(1);

        textFieldName.requestFocus();
        setResizable(true);
        pack();
    }
    
    class PriorityAndActionListener implements ActionListener{

		@Override
		public void actionPerformed(ActionEvent e) 
		{
			int moveMe = PriorityList.getSelectedIndex();
			
			// Nothing selected, nothing to move
			if( moveMe < 0 ){
				return;
			}
			
			if( e.getActionCommand().equals("UP") ){
				// The top row has no row above it, so UP on index 0 does nothing.
				if( moveMe != 0 ){
					((PriorityAndGatePanelObject) PanelObject).swapTwoInputs(moveMe, moveMe - 1);
					
					// The swap went through the gate rather than through the model, so the list is
					// told that every row may have changed.
					PriorityModel.update();
					
					PriorityList.setSelectedIndex(moveMe - 1);
					PriorityList.ensureIndexIsVisible(moveMe - 1);
				}
			}
			else
			{
				// The bottom row has no row below it. With three inputs and row 1 selected, DOWN
				// swaps rows 1 and 2 and then selects row 2; with row 2 selected, nothing happens.
				if( moveMe != PriorityModel.getSize() - 1 ){
					((PriorityAndGatePanelObject) PanelObject).swapTwoInputs(moveMe, moveMe + 1);
					
					PriorityModel.update();
					
					PriorityList.setSelectedIndex(moveMe + 1);
					PriorityList.ensureIndexIsVisible(moveMe + 1);
				}
			}
		}
    	
    }
    
    @Override
    protected void buttonOk_Clicked ( ActionEvent event )
    {
        // The name is handled by the parent first, and the new order is then stored as names so
        // that a later Define can reapply it with FixPriorityInputs.
        super.buttonOk_Clicked(event);
        
        ((PriorityAndGatePanelObject) PanelObject).SetPriorityInputs();
    }
    
}
