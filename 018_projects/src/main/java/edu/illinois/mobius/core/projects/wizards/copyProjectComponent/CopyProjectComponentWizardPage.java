/*
 * Builds a two-column form that shows the original component's name beside a text field for the
 * copy's name. The field is bound through a DataBindingContext to the shared data's new-name
 * observable. The binding's validator is scoped to the component's project and category, and
 * WizardPageSupport ties the context's validation status to the page.
 */
package edu.illinois.mobius.core.projects.wizards.copyProjectComponent;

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
 * The single page for the {@link CopyProjectComponentWizard}. This page allows
 * the user to enter a new name for a copy of the project component. The
 * original component cannot be changed. This page validates the new name
 * against the component's project and category.
 * 
 */
public class CopyProjectComponentWizardPage extends WizardPage
{

	private CopyProjectComponentData data;

	public CopyProjectComponentWizardPage(CopyProjectComponentData data)
	{
		super("CopyProjectComponent");
		this.data = data;
		setTitle("Copy Project Component");
		setDescription("Enter a name for the new copy of the project component.");
	}

	@Override
	public void createControl(Composite parent)
	{
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(2, false));
		setControl(comp);

		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
		Label curNameLbl = new Label(comp, SWT.RIGHT);
		curNameLbl.setText("Original Component:");
		curNameLbl.setLayoutData(gd);

		Label curNameValueLbl = new Label(comp, SWT.LEFT);
		// The data must already hold a component here; the wizard constructor sets it before any
		// page is created.
		curNameValueLbl.setText(data.getProjectComponent().getName());
		gd = new GridData(SWT.FILL, SWT.CENTER, true, false);
		curNameValueLbl.setLayoutData(gd);

		Label newNameLbl = new Label(comp, SWT.RIGHT);
		newNameLbl.setText("New Copy Name:");
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
		newNameLbl.setLayoutData(gd);

		Text newNameTxt = new Text(comp, SWT.BORDER | SWT.LEFT);
		gd = new GridData(SWT.FILL, SWT.CENTER, true, false);
		newNameTxt.setLayoutData(gd);

		DataBindingContext dbc = new DataBindingContext();
		WizardPageSupport.create(this, dbc);

		// The validator sits only on the text-to-model direction, so a name that fails validation
		// is not written to the data even though the field still shows it. The null model-to-text
		// strategy falls back to the default.
		dbc.bindValue(SWTObservables.observeText(newNameTxt,
				SWT.Modify), data.getObservableNewName(),
				new UpdateValueStrategy()
						.setAfterConvertValidator(new ProjectComponentNameValidator(
								data.getProjectComponent().getProject(), data.getProjectComponent().getFactory().getCategory())),
				null);
		// The text is set after binding so that the Modify event sends the initial name, which
		// equals the original's, through the validator as soon as the page opens.
		newNameTxt.setText(data.getProjectComponent().getName());
	}

}
