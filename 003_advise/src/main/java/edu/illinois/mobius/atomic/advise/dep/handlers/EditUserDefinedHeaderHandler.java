/*
 * Eclipse command handler built on AbstractHandler. Its constructor throws an Error with a fixed
 * message after calling super(), so no instance finishes construction. execute also throws an
 * Error without reading the event, so it never returns a result.
 */
package edu.illinois.mobius.atomic.advise.dep.handlers;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;

public class EditUserDefinedHeaderHandler extends AbstractHandler implements
		IHandler {

	public EditUserDefinedHeaderHandler() {
		super();
		throw new Error("Unresolved compilation problems: \n\tThe import edu.illinois.mobius.atomic.advise.wizards.EditUserDefinedHeadersWizard cannot be resolved\n\tThe method getAdviseInfoClass() is undefined for the type ADVISEEditor\n\tEditUserDefinedHeadersWizard cannot be resolved to a type\n");
	}

	public Object execute(ExecutionEvent event) throws ExecutionException {
		throw new Error("Unresolved compilation problems: \n\tThe method getAdviseInfoClass() is undefined for the type ADVISEEditor\n\tEditUserDefinedHeadersWizard cannot be resolved to a type\n");
	}

}
