/*
 * Lets the user pick which atomic or composed project model an AtomicPanelObject node stands for,
 * and what the node is called. The constructor fills a combo box with every such model except the
 * one being edited, keeping each name's category in a parallel list. On OK it swaps the child in
 * through the ComposerInterface, applies the model and name, and checks globals; any failure puts
 * back the old child, name and model. Changing the combo selection may rewrite the node name to
 * follow the new model.
 */
package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class DefineAtomicModelDialog extends JDialog implements ActionListener 
{
	private static final long serialVersionUID = -1796423131289452138L;

	AtomicPanelObject myObject;
	BaseEditorClass myParent;
	BaseInterfaceClass myInterface;
	JComboBox ModelCombo;
	JTextField NameField;
	String OldSubmodelName;
	/**
	 * Shown at index 0 only when the node has no model yet; it has no matching entry in
	 * subModelCategories.
	 */
	static final String DefaultModelString = "Select model name";

    /**
     * Parallel to the model names added to the combo box: entry i is the category of the i-th
     * listed model, in the same order.
     */
    ArrayList<ComponentCategory> subModelCategories = new ArrayList<ComponentCategory>();
	
    /** Creates a new instance of DefineAtomicModelDialog */
    public DefineAtomicModelDialog(JFrame TheParent, AtomicPanelObject panelObject) 
    {
        super(TheParent, "Specify Atomic Model", true);
		myObject = panelObject;
		myParent = (BaseEditorClass)TheParent;
		myInterface = myParent.getInterface();

        getContentPane().setLayout(new GridBagLayout());
		JLabel FileLabel = new JLabel("Atomic Model:");
        SwingHelper.add(this, FileLabel, 1, 1, 0, 0, 1.0, 1.0, 
                        GridBagConstraints.WEST, GridBagConstraints.NONE, 
                        new Insets(20, 20, 0, 10));
				
        Project myProject = myInterface.getProject();
        Vector<String> submodelNames = new Vector<String>();
        
        // The model being edited is skipped here and in the composed loop, so a model cannot be
        // picked as its own submodel.
        for(Object o: myProject.getComponents(ComponentCategory.ATOMIC)) { 
			
        	ProjectComponent pc = (ProjectComponent) o;
        	if(!myInterface.getModelName().equals(pc.getName()))
        	{
        		submodelNames.add(pc.getName());
        		subModelCategories.add(pc.getFactory().getCategory());
        	}
        }
        
        for(Object o: myProject.getComponents(ComponentCategory.COMPOSED)) { 
			
        	ProjectComponent pc = (ProjectComponent) o;
        	if(!myInterface.getModelName().equals(pc.getName()))
        	{
        		submodelNames.add(pc.getName());
        		subModelCategories.add(pc.getFactory().getCategory());
        	}
        }
		
		ModelCombo = new JComboBox(submodelNames);
        ModelCombo.addActionListener(this);
		ModelCombo.setActionCommand("ModelCombo");
        SwingHelper.add(this, ModelCombo, 1, 1, 1, 0, 1.0, 1.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			new Insets(10, 10, 0, 20));

        ModelCombo.setEditable(false);
        JLabel NameLabel = new JLabel("Node Name: ");
        SwingHelper.add(this, NameLabel, 1, 1, 0, 1, 1.0, 1.0, 
                        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
                        new Insets(20, 20, 0, 10));
        
		// Pre-populate node field with the name of the PanelObject
		NameField = new JTextField(myObject.getName(), 20);
        SwingHelper.add(this, NameField, 1, 1, 1, 1, 1.0, 1.0, 
			GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, 
			new Insets(20, 10, 0, 20));

		// An existing model is preselected; otherwise the placeholder is inserted at the head,
		// which shifts every combo index one past its subModelCategories index.
		if (!myObject.getModel().equals(""))
		{
			OldSubmodelName = myObject.getModel();
			ModelCombo.setSelectedItem(myObject.getModel());
		}
		else
		{
			OldSubmodelName = "";
			ModelCombo.insertItemAt(DefaultModelString, 0);
			ModelCombo.setSelectedItem(DefaultModelString);
		}

		String[] buts = {"OK", "Cancel"};
        SwingHelper.addButtons(this, buts, this, 1, 2, 0, 2, 1.0, 1.0, 
                               GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL,
                               new Insets(20, 20, 20, 20));        
        pack();    
    }
    
    public void actionPerformed(ActionEvent event) 
    {
        String command = event.getActionCommand();
		boolean ErrorCondition = false;
		
        if (command.equals("OK"))
		{
            // Test for a shared variable of the parent with the node's name
            if ((myObject.getListOfInputs().size() == 1) &&
            		((ComposerPanelObject)myObject.getListOfInputs().elementAt(0)).sharesVariableName(NameField.getText()))
			{
                SwingHelper.showError(this, "Node Naming Conflict",
				    "The submodel cannot be named the same as a shared variable in the parent.");
				return;
			}
			
			// Start by first saving context on this potentially changing object just in case something goes wrong
			String SelectedModel = (String)ModelCombo.getSelectedItem();
			ComposerInterface ObjectInterface = null;
			// Leaving the placeholder selected changes nothing and just closes the dialog.
			if (!SelectedModel.equals(DefaultModelString))
			{
				String oldName = myObject.getName();
				String oldModel = myObject.getModel();
        		// Kept so the error path can re-add the previous child; when there is no current
        		// interface it stays null and no child is re-added.
        		ComponentCategory oldCC = myObject.currentInterface() != null ? myObject.currentInterface().getModelCategory() : null;
				
				// Skip the placeholder entry, if present, at the head of the combo box
				int index = ModelCombo.getSelectedIndex() - (ModelCombo.getItemCount() - subModelCategories.size());
				// With the placeholder present and three models listed, the item count is 4, so
				// selected index 2 maps to 2 - (4 - 3) = 1; without it the offset is 0. If this
				// lookup yields no interface, ErrorCondition stays false and the dialog closes
				// without changes.
				BaseInterfaceClass theInterface = myParent.getInterface().getProject().getComponent(SelectedModel, subModelCategories.get(index)).getLegacyInterface();

				if (theInterface != null)
				{
					try
					{
						ObjectInterface = (ComposerInterface)myParent.getInterface();

						// Cannot be true here, because the enclosing check already ruled out the
						// placeholder; an empty node name is the case that actually sets the
						// error.
						if (SelectedModel.equals(DefaultModelString))
							ErrorCondition = true;

						if (NameField.getText().equals(""))
							ErrorCondition = true;

						String NewName = NameField.getText();

						if (!ErrorCondition)
						{
							// The old child is excluded before the new one is set, so only the
							// newly selected model remains included.
							myObject.exclude();
							ObjectInterface.setChild(SelectedModel, subModelCategories.get(index));
							// Set the model again after including the child
							myObject.setModel(SelectedModel);
							myObject.setName(NewName);
						}

						// See whether or not the new name was rejected
						if (!myObject.getName().equals(NewName))
						{
							ErrorCondition = true;
						}

						// Ensure that globals in parent and in this are not in conflict
						boolean GlobalsValid = ObjectInterface.validateGlobals(true, null);
						// Checked even after a rejected name, so the global conflict message can
						// appear alongside the failure handling below.
						if (GlobalsValid == false)
						{
							ErrorCondition = true;
							SwingHelper.showError(this, "Global Variable Conflict Error",
							      "You cannot include the model until the conflicting global variables are resolved");
						}
					}
					catch (Exception e)
					{
						System.err.println("Exception thrown in DefineSubmodel: " + e.toString());
						ErrorCondition = true;
					}
				}
				
				// Undo in reverse: drop whatever child is now included, re-add the old one, then
				// put back the old name and model.
				if (ErrorCondition == true)
				{
					// Restore the original model
					myObject.exclude();
					if (ObjectInterface != null)
					{
						System.err.println("Re-including interface "+oldModel);
						if(oldCC != null)
							ObjectInterface.setChild(oldModel, oldCC);
					}
					
					myObject.setName(oldName);
					myObject.setModel(oldModel);
					SwingHelper.showError(this, "Atomic Submodel Error", "Error in submodel - changes were not saved");
				}
			}
			setVisible(false);
		}
		else if (command.equals("Cancel"))
		{
			setVisible(false);
		}
		else if (command.equals("ModelCombo"))
		{
			itemStateChanged();
		}
		
		myParent.getInterface().getInformation().getListOfGlobalVariableNames();
	}
	
	/**
	 * Handle possible updating of node name when combination box selection is changed
	 * CALLED ON ActionEvents in that COMBO BOX ONLY!
	 */
	public void itemStateChanged()
	{
		// Get name of model to make sure that the current node name reflects this
		String SelectedModel = (String)ModelCombo.getSelectedItem();
		
		if ((SelectedModel != null) && (!SelectedModel.equals("")) && (!SelectedModel.equals(DefaultModelString)))
		{
			String NameFieldText = NameField.getText();
			// The name is rewritten only while it still derives from the old model name or the
			// default "Submodel" prefix, and does not already begin with the new model. When
			// OldSubmodelName is empty, every name matches the first test.
			if (((NameFieldText.startsWith(OldSubmodelName)) || (NameFieldText.startsWith("Submodel"))) && 
			   (!NameFieldText.startsWith(SelectedModel)))
			{
				// Need to change name. However, don't just update the name with the model name
				// If it is a valid unique name, = SelectedModel + Submodel#
				String name = SelectedModel;
				String Remainder = "";
				// With OldSubmodelName "Bar" and field text "Bar2", the remainder is "2". With an
				// empty OldSubmodelName, the whole text becomes the remainder.
				if (NameFieldText.startsWith(OldSubmodelName))
					Remainder = NameFieldText.substring(OldSubmodelName.length());
				else
					Remainder = NameFieldText.substring(8);
				
				int num = 0;
				try
				{
					// A remainder that is not a number, such as "" or "Submodel3", makes numbering
					// start at 1.
					num = Integer.parseInt(Remainder);
				}
				catch (NumberFormatException e)
				{
					num = 1;
				}
				
				name = SelectedModel;
				String basename = name;
					
				// The bare model name is tried first, then base plus counter. With "Foo" selected
				// and num 2, a taken "Foo" leads to "Foo2", then "Foo3", and so on, until the
				// panel reports a unique name.
				while (myObject.ContainingPanel.isUniqueObjectName(name) == false)
				{
					name = basename + num;
					num++;
				}
				
				// Alright, now go with the name "name".
				OldSubmodelName = SelectedModel;
				// Recording the new model means the next selection change treats this generated
				// name as derived from it.
				NameField.setText(name);
			}
		}
	}
		
	String getPath(BaseInterfaceClass TheInterface)
	{
		String FullPath = "";
		String Temp = TheInterface.getFileName();
		if (Temp != null)
		{
			// Keeps the directory part including the trailing separator; gives "" when the
			// interface has no file name or the name has no separator, since lastIndexOf returns
			// -1 and adding 1 yields 0.
			FullPath = Temp.substring(0, Temp.lastIndexOf(File.separator.charAt(0))+1);
		}
		return FullPath;
	}
	
	String getModelName(BaseInterfaceClass TheInterface)
	{
		String Temp = TheInterface.getModelName();
		return Temp;
	}
}
