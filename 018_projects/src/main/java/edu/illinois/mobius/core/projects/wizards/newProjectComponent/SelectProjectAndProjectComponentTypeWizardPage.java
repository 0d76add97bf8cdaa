/*
 * First page: shows projects and component categories as tables and binds each table's single
 * selection to the project and category values of the shared data. isPageComplete demands a
 * selection in both tables on top of the default check, so Next stays disabled until both are
 * chosen.
 */
package edu.illinois.mobius.core.projects.wizards.newProjectComponent;

import edu.illinois.mobius.core.projects.widgets.ProjectComponentCategoryTableViewer;
import edu.illinois.mobius.core.projects.widgets.ProjectsTableViewer;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.jface.databinding.viewers.ViewersObservables;
import org.eclipse.jface.databinding.wizard.WizardPageSupport;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

@SuppressWarnings("restriction")
public class SelectProjectAndProjectComponentTypeWizardPage extends WizardPage {

	private NewProjectComponentData data;

	protected ProjectsTableViewer projects; 
	protected ProjectComponentCategoryTableViewer categories;	

	protected SelectProjectAndProjectComponentTypeWizardPage(
			NewProjectComponentData data) {
		super("selectProjectAndComponentType");
		this.data = data;
		this.setTitle("New Project Component");
		this.setDescription("Select the project to create the new component in and the component category.");
	}

	@Override
	public void createControl(Composite parent) {
		DataBindingContext dbc = new DataBindingContext();
		WizardPageSupport.create(this, dbc);
		
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(1, false));
		this.setControl(comp);
		
		//show all projects as
		//selectable list
		Label projLbl = new Label(comp, SWT.LEFT);
		projLbl.setText("Projects:");
		GridData gd = new GridData(SWT.FILL, SWT.TOP,true,false);
		projLbl.setLayoutData(gd);
		projects = new ProjectsTableViewer(
				comp, SWT.BORDER | SWT.FULL_SELECTION,1);
		gd = new GridData(SWT.FILL, SWT.TOP,true,false);
		gd.heightHint = 200;
		projects.getTable().setLayoutData(gd);	
		
		//show all available component categories as 
		//selectable list
		Label catLbl = new Label(comp, SWT.LEFT);
		catLbl.setText("Component Category:");		
		gd = new GridData(SWT.FILL, SWT.TOP,true,false);
		catLbl.setLayoutData(gd);

		categories = new ProjectComponentCategoryTableViewer(comp, SWT.BORDER | SWT.FULL_SELECTION);
		gd = new GridData(SWT.FILL, SWT.FILL,true,true);
		gd.heightHint = 140;
		categories.getTable().setLayoutData(gd);	
		
		
		// bindValue first copies the model into the widget, so a project and category passed to
		// the wizard's constructor show as selected when the tables contain them.
		dbc.bindValue(ViewersObservables.observeSingleSelection(projects),
				data.getObservableProjectNameValue());
		dbc.bindValue(ViewersObservables.observeSingleSelection(categories),
				data.getObservableCategoryValue());
	}

	/**
	 * Reads the viewers created in createControl, so it must not be called before the page control
	 * exists. Wizard.canFinish also polls this method on every page, so it gates Finish as well as
	 * Next.
	 */
	@Override
	public boolean isPageComplete() {
		//a project and a component category need to be selected
		//before moving on to the next page
		if (!projects.getSelection().isEmpty()
				&& !categories.getSelection().isEmpty()
				&& super.isPageComplete()) {
			return true;
		}
		return false;
	}

}
