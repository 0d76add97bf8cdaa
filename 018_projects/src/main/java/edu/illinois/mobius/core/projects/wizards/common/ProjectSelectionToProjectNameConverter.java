package edu.illinois.mobius.core.projects.wizards.common;

import org.eclipse.core.databinding.conversion.Converter;

/**
 * Converts the selection index of the project table of a
 * {@link SingleSelectProjectAndStringWizardPage} to the name of the selected project.
 */
public class ProjectSelectionToProjectNameConverter extends Converter {

	private SingleSelectProjectAndStringWizardPage page;

	public ProjectSelectionToProjectNameConverter(SingleSelectProjectAndStringWizardPage page) {
		super(Integer.TYPE, String.class);
		this.page = page;
	}

	@Override
	public Object convert(Object fromObject) {
		return page.getProjectAt(((Integer) fromObject).intValue()).getName();
	}
}
