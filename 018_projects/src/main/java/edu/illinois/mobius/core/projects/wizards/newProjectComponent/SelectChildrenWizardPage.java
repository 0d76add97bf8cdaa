/*
 * Lists the components of the chosen project whose category matches the selected type's child
 * category, and binds the table's multi-selection to the shared data's children list. The wizard
 * calls refreshPage each time this page is shown. It reloads the table from the current data and
 * preselects the first row if no child is chosen yet.
 */
package edu.illinois.mobius.core.projects.wizards.newProjectComponent;

import edu.illinois.mobius.core.projects.widgets.ProjectComponentTableViewer;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.jface.databinding.viewers.ViewersObservables;
import org.eclipse.jface.databinding.wizard.WizardPageSupport;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

@SuppressWarnings("restriction")
public class SelectChildrenWizardPage extends WizardPage {

	private NewProjectComponentData data;

	private ProjectComponentTableViewer comps; 

	protected SelectChildrenWizardPage(NewProjectComponentData data) {
		super("selectChildren");
		this.data = data;
		setTitle("Project Component Child");
		setDescription("Select the child for the new component.");
	}

	@Override
	public void createControl(Composite parent) {
		DataBindingContext dbc = new DataBindingContext();
		WizardPageSupport.create(this, dbc);

		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(1, false));
		this.setControl(comp);

		Label compLbl = new Label(comp, SWT.LEFT);
		compLbl.setText("Child:");
		GridData gd = new GridData(SWT.FILL, SWT.TOP, true, false);
		compLbl.setLayoutData(gd);
		comps = new ProjectComponentTableViewer(comp,
				SWT.BORDER | SWT.FULL_SELECTION);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = 200;
		comps.getTable().setLayoutData(gd);

		// data-bind the selected child to the data
		dbc.bindList(ViewersObservables.observeMultiSelection(comps),
				data.getObservableChildren());
	}

	public void refreshPage() {
		// set-up available children that can be selected:
		// (1) for correct project and (2) for correct types
		comps.setProject(data.getProject());
		// A component type must already be chosen on the previous page, because getComponentType
		// is dereferenced without a null check.
		comps.setCategories(data.getComponentType()
				.getChildCategory());
		comps.refresh();
		
		// The default applies only when the children list is empty, so coming back to this page
		// keeps an earlier choice. Passing true scrolls the selected row into view.
		if(data.getChildren().length == 0 && comps.getElementAt(0) != null){
			StructuredSelection sel = new StructuredSelection(comps.getElementAt(0));
			comps.setSelection(sel, true);
		}
	}

}
