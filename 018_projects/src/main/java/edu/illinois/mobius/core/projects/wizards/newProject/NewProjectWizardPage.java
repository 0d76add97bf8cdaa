/*
 * Builds a two-column form for name and author, plus a full-width description box, and binds each
 * text field to the matching observable of the shared NewProjectData, so typing updates the data
 * at once. WizardPageSupport ties the binding context's validation status to the page's message
 * and completion state, so a rejected name keeps the page incomplete.
 */
package edu.illinois.mobius.core.projects.wizards.newProject;

import edu.illinois.mobius.core.projects.wizards.common.NewProjectNameValidator;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.databinding.wizard.WizardPageSupport;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("restriction")
public class NewProjectWizardPage extends WizardPage{

	private NewProjectData data;
	
	protected NewProjectWizardPage(NewProjectData data) {
		super("defineProject");
		this.data = data;
		setTitle("Project Information");
		this.setDescription("Please enter the appropriate information for the new project.");
	}

	@Override
	public void createControl(Composite parent) {
		DataBindingContext dbc = new DataBindingContext();
		WizardPageSupport.create(this, dbc);
		
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(2, false));
		this.setControl(comp);
		
		Label nameLabel = new Label(comp, SWT.NONE);
		GridData gd = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		nameLabel.setLayoutData(gd);
		nameLabel.setText("Name:");
		Text name = new Text(comp, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		name.setLayoutData(gd);
		// Only the name binding validates, after conversion and on the widget-to-model direction,
		// so invalid text is never copied into data.name; the null strategy leaves model-to-widget
		// updates at their defaults.
		dbc.bindValue(SWTObservables.observeText(name, SWT.Modify), data.name,new UpdateValueStrategy().setAfterConvertValidator(new NewProjectNameValidator()), null);
		
		Label authorLabel = new Label(comp, SWT.NONE);
		gd = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		authorLabel.setLayoutData(gd);
		authorLabel.setText("Author(s):");
		Text author = new Text(comp, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		author.setLayoutData(gd);
		// With default strategies, every Modify event copies the author text into the model
		// unchecked. The initial sync fills the field from the model's user.name default.
		dbc.bindValue(SWTObservables.observeText(author, SWT.Modify),data.author);
		
		Group descGroup = new Group(comp, SWT.BORDER);
		// Spans both columns and grabs extra vertical space, so the description area grows with
		// the dialog.
		gd = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
		descGroup.setLayout(new GridLayout(1, false));
		descGroup.setLayoutData(gd);
		descGroup.setText("Description");

		Text description = new Text(descGroup, SWT.MULTI | SWT.BORDER);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		description.setLayoutData(gd);
		dbc.bindValue(SWTObservables.observeText(description, SWT.Modify),data.description);
	}

}
