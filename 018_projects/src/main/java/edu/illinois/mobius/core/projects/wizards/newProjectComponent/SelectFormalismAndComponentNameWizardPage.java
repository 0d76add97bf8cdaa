/*
 * Lets the user pick a component type from those of the current category and enter a component
 * name. The table's single selection is bound to the data's type, and the text field to the data's
 * name. The name passes through NewProjectComponentNameValidator, and WizardPageSupport shows its
 * status on the page. The wizard calls refreshPage whenever this page is shown. It reloads the
 * table for the current category, restores the stored name and selects a default type.
 */
package edu.illinois.mobius.core.projects.wizards.newProjectComponent;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.widgets.ComponentTypesTableViewer;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.UpdateValueStrategy;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.databinding.viewers.ViewersObservables;
import org.eclipse.jface.databinding.wizard.WizardPageSupport;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

@SuppressWarnings("restriction")
public class SelectFormalismAndComponentNameWizardPage extends WizardPage {

	private NewProjectComponentData data;

	private ComponentTypesTableViewer types; 
	private Text name;

	protected SelectFormalismAndComponentNameWizardPage(
			NewProjectComponentData data) {
		super("selectFormalismAndComponentName");
		this.data = data;
		this.setTitle("New Project Component");
		this.setDescription("Select the component type and enter a name for the component.");
	}

	@Override
	public void createControl(Composite parent) {
		DataBindingContext dbc = new DataBindingContext();
		WizardPageSupport.create(this, dbc);

		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(1, false));
		this.setControl(comp);

		// show the component types of the current category
		// as selectable list
		Label typeLbl = new Label(comp, SWT.LEFT);
		typeLbl.setText("Component Type:");
		GridData gd = new GridData(SWT.FILL, SWT.TOP, true, false);
		typeLbl.setLayoutData(gd);
		types = new ComponentTypesTableViewer(comp, SWT.BORDER | SWT.FULL_SELECTION);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = 200;
		types.getTable().setLayoutData(gd);
        
		// and a text box for the component name
		Label l = new Label(comp, SWT.LEFT);
		l.setText("Component Name:");		
		gd = new GridData(SWT.FILL, SWT.BOTTOM, true, false);
		l.setLayoutData(gd);
		name = new Text(comp, SWT.BORDER);
		gd = new GridData(SWT.FILL, SWT.BOTTOM, true, false);
		name.setLayoutData(gd);

		// data bindings
		dbc.bindValue(ViewersObservables.observeSingleSelection(types),
				data.getObservableTypeValue());
		// The validator runs after conversion on the widget-to-model direction, so an empty or
		// duplicate name is never stored and the page shows the error instead.
		dbc.bindValue(SWTObservables.observeText(name, SWT.Modify),
				data.getObservableComponentNameValue(),
				new UpdateValueStrategy()
						.setAfterConvertValidator(new NewProjectComponentNameValidator(data)),
				new UpdateValueStrategy());
	}


	@Override
	public boolean canFlipToNextPage() {
		// Next is disabled for ATOMIC and COMPOSED categories, which the wizard lets finish on
		// this page. Every other category must go on to choose children.
		if (super.canFlipToNextPage() && 
				data.getComponentCategory() != ComponentCategory.ATOMIC && data.getComponentCategory() != ComponentCategory.COMPOSED){
			return true;
		}
		return false;
	}

	public void refreshPage() {
		// get latest values & refresh data
		String n = data.getComponentName();
		// A Text widget does not accept null, so a missing name becomes an empty string. The
		// resulting Modify event runs the text through the validator.
		name.setText(n != null ? n : "");
		types.setComponentCategory(data.getComponentCategory());
		types.refresh(true, true);
		//select a default projectComponent type
		if(data.getComponentType() == null && types.getElementAt(0) != null) {
			StructuredSelection sel = new StructuredSelection(types.getElementAt(0));
			types.setSelection(sel, true);
		}
	}
}
