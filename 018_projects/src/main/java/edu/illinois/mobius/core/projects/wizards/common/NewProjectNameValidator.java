/*
 * Validates a proposed new project name. The empty string is rejected as missing, a name the
 * workspace manager does not allow is rejected as in use, and anything else is accepted.
 */
package edu.illinois.mobius.core.projects.wizards.common;

import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceManager;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;

public final class NewProjectNameValidator implements IValidator {
	

	@Override
	public IStatus validate(Object value) {
		String nameStr = (String) value;
		// Only the exact empty string is caught here; a name made of spaces goes on to the
		// workspace check.
		if(nameStr.equals("")) {
			return ValidationStatus.error("The project name is required.");
		}
		else {
			WorkspaceManager wm = ProjectsFactory.eINSTANCE.getWorkspaceManager();
			if(!wm.isProjectNameAllowed(nameStr)) {
				return ValidationStatus.error("The entered name is already in use. Please choose a new name.");
			}
		}
		
		return ValidationStatus.ok();
	}

}
