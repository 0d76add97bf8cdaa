/*
 * Rejects a negative selection index, which is what an SWT table reports when no row is selected,
 * so the page shows an error until a project is picked.
 */
package edu.illinois.mobius.core.projects.wizards.common;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.databinding.validation.ValidationStatus;
import org.eclipse.core.runtime.IStatus;

public final class ProjectSelectedValidator implements IValidator {

	@Override
	public IStatus validate(Object value) {
		Integer val = (Integer)value;
		if(val.intValue() < 0) {
			return ValidationStatus.error("A project must be selected from the list.");
		}
		return ValidationStatus.ok();
	}

}
