/*
 * Multi-select project page whose model list is the project list of a MultiProjectWithOptionsData,
 * so table selections flow into that data. Next is enabled only once at least one project is
 * selected.
 */
package edu.illinois.mobius.core.projects.wizards.common;

import org.eclipse.core.databinding.observable.list.IObservableList;

public abstract class MultiSelectProjectWithOptionsWizardPage extends MultiSelectProjectPage {

	protected MultiProjectWithOptionsData data;
	
	public MultiSelectProjectWithOptionsWizardPage(MultiProjectWithOptionsData data, int projTypes) {
		super(projTypes);
		this.data = data;
	}
	
	public MultiSelectProjectWithOptionsWizardPage(MultiProjectWithOptionsData data) {
		// Uses 3 as the project type value when none is given.
		super(3);
		this.data = data;
	}

	@Override
	protected IObservableList getModelObservableList() {
		return data.getObservableList();
	}

	@Override
	public boolean canFlipToNextPage() {
		if(data.getCount() > 0) {
			return true;
		}
		else {
			return false;
		}
	}
	
}
