/*
 * Rejects an empty component name, or one that the selected project reports as already existing in
 * the selected category; it serves as the after-convert validator on the component name field.
 */
package edu.illinois.mobius.core.projects.wizards.newProjectComponent;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;

public final class NewProjectComponentNameValidator implements IValidator {
	private NewProjectComponentData data;

	public NewProjectComponentNameValidator(NewProjectComponentData d) {
		this.data=d;
	}
	@Override
	public IStatus validate(Object value) {
		String nameStr = (String) value;
		// The empty check runs first. Past it, the data must hold a project, because getProject is
		// dereferenced without a null check.
		if (nameStr.equals("")) { 
			return ValidationStatus.error("The project component name is required.");
		}

		if (data.getProject().componentExists(
				nameStr, data.getComponentCategory())) {
			return ValidationStatus.error("The entered name is already in use. Please choose a new name.");
		}
		return ValidationStatus.ok();
	}

}
