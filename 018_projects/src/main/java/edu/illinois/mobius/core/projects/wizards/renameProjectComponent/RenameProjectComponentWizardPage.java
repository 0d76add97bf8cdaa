/*
 * Builds a two-column form that shows the component's current name next to a text box for the new
 * one, and binds that box to the shared new-name value. A validator tied to the component's
 * project and factory category checks each edit, and WizardPageSupport reflects the result in the
 * page's messages and completion state.
 */
package edu.illinois.mobius.core.projects.wizards.renameProjectComponent;

import edu.illinois.mobius.core.projects.wizards.common.ProjectComponentNameValidator;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.databinding.wizard.WizardPageSupport;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for the Rename Project Component command
 */
public class RenameProjectComponentWizardPage extends WizardPage {
    
    private RenameProjectComponentData data;
    
    public RenameProjectComponentWizardPage(RenameProjectComponentData data) {
        super("RenameProjectComponent");
        
        this.data = data;
        
        this.setTitle("Rename Project Component");
        this.setDescription("Enter a new name for the project component.");
    }
    
    public void createControl(Composite parent) {
        Composite comp = new Composite(parent, SWT.NONE);
        // Two columns: right-aligned labels on the left, values that stretch to fill the width on
        // the right.
        comp.setLayout(new GridLayout(2, false));
        this.setControl(comp);
        
        GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
        Label projectComponentLabel = new Label(comp, SWT.RIGHT);
        projectComponentLabel.setText("Current Name:");
        
        projectComponentLabel.setLayoutData(gd);
        
        Label pcText = new Label(comp, SWT.LEFT);
        // Depends on the data already holding a component, which the wizard's constructor sets.
        pcText.setText(data.getProjectComponent().getName());
        
        gd = new GridData(SWT.FILL, SWT.CENTER, true, false);
        pcText.setLayoutData(gd);
        
        Label newNameLbl = new Label(comp, SWT.RIGHT);
        newNameLbl.setText("New Name:");
        
        gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
        newNameLbl.setLayoutData(gd);
        
        Text newName = new Text(comp, SWT.LEFT | SWT.BORDER);
        gd = new GridData(SWT.FILL, SWT.CENTER, true, false);
        newName.setLayoutData(gd);
        
        // Setup binding
        {
            DataBindingContext dbc = new DataBindingContext();
            
            // Ties the binding context's validation status to this page's messages and Finish
            // state.
            WizardPageSupport.create(this, dbc);
            // Text edits reach the model only after the validator accepts them; the null argument
            // leaves model-to-text updates at the default strategy.
            dbc.bindValue(SWTObservables.observeText(newName, SWT.Modify), data.getObservableNewName(), new UpdateValueStrategy()
                    .setAfterConvertValidator(new ProjectComponentNameValidator(data.getProjectComponent().getProject(), data.getProjectComponent().getFactory().getCategory())), null);
        }
        
        // Force validation to catch existing names
        newName.setText(data.getProjectComponent().getName());
    }
    
}
