/*
 * Builds a wizard page with a multi-select project table whose selection is bound to a model list
 * supplied by a subclass through getModelObservableList. createControl lays out the group, creates
 * the viewer through the overridable createTableViewer, and then binds the viewer's
 * multi-selection to the model list. WizardPageSupport shows the binding status on the page.
 * Double-clicking a row finishes the wizard when the wizard allows it.
 */
package edu.illinois.mobius.core.projects.wizards.common;

import edu.illinois.mobius.core.projects.widgets.ProjectsTableViewer;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.jface.databinding.viewers.ViewersObservables;
import org.eclipse.jface.databinding.wizard.WizardPageSupport;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public abstract class MultiSelectProjectPage extends WizardPage {

	protected TableViewer projects;
	/**
	 * Project type value handed unchanged to ProjectsTableViewer.
	 */
	protected int projTypes;
	
	public MultiSelectProjectPage(int projTypes) {
		super("multiSelect");
		this.projTypes = projTypes;
	}
	
	@Override
	public void createControl(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(1, false));
		setControl(comp);

		Group projsGroup = new Group(comp, SWT.BORDER);
		projsGroup.setText("Projects:");
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = 300;
		projsGroup.setLayoutData(gd);
		projsGroup.setLayout(new FillLayout());
		
		// The viewer must exist before the binding below observes its selection.
		projects = createTableViewer(projsGroup);
	
		DataBindingContext dbc = new DataBindingContext();
		WizardPageSupport.create(this, dbc);
		
		IObservableList modelChecked = getModelObservableList();
		// Selecting rows writes the selected Projects into the model list, and changes to that
		// list are pushed back to the table selection.
		dbc.bindList(ViewersObservables.observeMultiSelection(projects), modelChecked);
	}

	protected TableViewer createTableViewer(Composite parent) {
		// Inside the anonymous listener, this would be the listener itself, so the page is
		// captured in a local.
		MultiSelectProjectPage page = this;
		TableViewer tv = new ProjectsTableViewer(parent, SWT.BORDER | SWT.MULTI | SWT.FULL_SELECTION, projTypes);
		
		// double-clicking a project finishes the wizard when possible
		tv.addOpenListener(new IOpenListener() {
			@Override
			public void open(OpenEvent event) {
				if(page.getWizard().canFinish()) {
					IWizardContainer wc = page.getWizard().getContainer();
					// Only a MobiusWizardDialog container is asked to finish. With any other
					// container the double-click does nothing.
					if(wc instanceof MobiusWizardDialog) {
						((MobiusWizardDialog)wc).finish();
					}
				}
			}
			
		});
		return tv;
	}
	
	protected abstract IObservableList getModelObservableList();
}
