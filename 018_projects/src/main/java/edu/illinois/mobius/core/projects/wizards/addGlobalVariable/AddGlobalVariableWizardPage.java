package edu.illinois.mobius.core.projects.wizards.addGlobalVariable;

import edu.illinois.mobius.core.projects.models.GVType;
import edu.illinois.mobius.core.projects.models.GlobalVariable;

import java.util.HashSet;
import java.util.List;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Collects a name and type for a new global variable. The page is complete only with a non-blank
 * name that none of the given variables uses and a selected type.
 */
public class AddGlobalVariableWizardPage extends WizardPage{

	private AddGlobalVariableData data;
	private Label nameLbl;
	private Text nameText;
	private Label typeLbl;
	private Combo typeCmb;
	
	/**
	 * Snapshot of the given variables' names taken when the page is built (the property page's
	 * list, saved or not). Variables added later are not seen by the duplicate check.
	 */
	private HashSet<String> gvNames;
	
	protected AddGlobalVariableWizardPage(AddGlobalVariableData data, List<GlobalVariable> existing) {
		super("defineGlobalVariable");
		this.data = data;
		
		// Get the existing global variable name set
		gvNames = new HashSet<String>();
		for(GlobalVariable gv : existing)
		{
			gvNames.add(gv.getName());
		}
		
		// Set page browser texts
	    setTitle("Add Global Variable");
	    setDescription("Please enter a name and type for the new global variable.");
	}

	@Override
	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE); 		// Create composite
		comp.setLayout(new GridLayout(2, false));		// Set layout
		setControl(comp);								// Set main control of page browser
		
		// NOTE: Need final reference to this page browser to be used by anonymous inner classes
		final AddGlobalVariableWizardPage thePage = this;
		
		// Create gui elements for page browser
		nameLbl = new Label(comp, SWT.RIGHT);
		nameLbl.setText("Name:");
		nameLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		
		nameText = new Text(comp, SWT.BORDER);
		nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		nameText.addModifyListener(new ModifyListener(){

			@Override
			public void modifyText(ModifyEvent e) {
				// Check to see if can finish
				thePage.checkIfCanFinish();	
			}
		});
		
		typeLbl = new Label(comp, SWT.RIGHT);
		typeLbl.setText("Type:");
		typeLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		
		typeCmb = new Combo(comp, SWT.BORDER | SWT.READ_ONLY);
		typeCmb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		// Add each type of global variable to this combo box
		String[] items = new String[GVType.VALUES.size()];
		// Combo items follow the order of GVType.VALUES, so index 0 is the first enum value.
		int i=0;
		for(GVType gvt : GVType.VALUES)
		{
			items[i++] = gvt.getName();
		}
		typeCmb.setItems(items);

		typeCmb.addModifyListener(new ModifyListener(){

			@Override
			public void modifyText(ModifyEvent e) {
				// Check to see if can finish
				thePage.checkIfCanFinish();		
			}});
		
		// Start with the first item as a default
		typeCmb.select(0);
		
		// Check if we can finish
		thePage.checkIfCanFinish();
	}

	
	private boolean canFinish(){
		// If name is not empty and something was selected, can finish
		if(!nameText.getText().trim().equals("") && typeCmb.getSelectionIndex() != -1)
			return true;
		return false;
	}
	
	public void checkIfCanFinish(){
		// Clear an earlier duplicate message first, so it disappears once the name no longer
		// clashes.
		setErrorMessage(null);
		boolean canFinish = canFinish();
		
		String newName = nameText.getText().trim();
		
		// The check uses the trimmed text and is case-sensitive, so " x " clashes with an existing
		// "x" but "X" does not.
		if(gvNames.contains(newName))
		{
			canFinish = false;
			setErrorMessage("Global variable with the name \"" + newName + "\" already exists!");
		}
		
		setPageComplete(canFinish);
	}
	
	public void performFinish(){
		// Update the global variable's attributes
		GlobalVariable gv = data.getGlobalVariable();
		// Store the trimmed name, the same form the duplicate check used.
		gv.setName(nameText.getText().trim());
		// The combo is read-only and filled from GVType names, so its text always maps back to a
		// type.
		gv.setType(GVType.getByName(typeCmb.getText()));
	}
}
