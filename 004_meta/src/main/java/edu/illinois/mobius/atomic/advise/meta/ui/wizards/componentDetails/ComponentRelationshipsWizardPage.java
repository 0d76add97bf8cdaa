package edu.illinois.mobius.atomic.advise.meta.ui.wizards.componentDetails;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;

public class ComponentRelationshipsWizardPage extends WizardPage {

	private ComponentDetailsData data;

	/**
	 * Shares the details wizard's data object; createControl builds only an empty two-column
	 * composite.
	 */
	public ComponentRelationshipsWizardPage(ComponentDetailsData data) {
		super("relationships");
		setTitle("Component Relationships");
		setDescription("View the relationships that exist for this component.");
		this.data = data;
	}

	@Override
	public void createControl(Composite parent) {
		// Create composite as the control for this wizard page
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(2, false));
		setControl(comp);

		// TODO display the relationships of this component
	}

}
