/*
 * Validates a component name within the project and component category given at construction. The
 * empty string is rejected as missing, and a name the project does not allow for that category is
 * rejected as already in use.
 */
package edu.illinois.mobius.core.projects.wizards.common;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;

public class ProjectComponentNameValidator implements IValidator {

	private Project proj;
	private ComponentCategory cc;
	
	public ProjectComponentNameValidator(Project proj, ComponentCategory cc) {
		this.proj = proj;
		this.cc = cc;
	}
	
	@Override
	public IStatus validate(Object value) {
		String nameStr = (String) value;
		if(nameStr.equals("")) {
			return ValidationStatus.error("The project component name is required.");
		}
		else {
			// The category is passed along, so the answer depends on both the project and cc, not
			// on the name alone.
			if(!proj.isProjectComponentNameAllowed(cc, nameStr)) {
				return ValidationStatus.error("The entered name is already in use. Please choose a new name.");
			}
		}
		
		return ValidationStatus.ok();
	}

}
