/*
 * Fits the adversary attribute list to access entries. It supplies the removal confirmation texts,
 * deletes the chosen keys from the adversary's access init map, and provides the add wizard,
 * content provider, icon and table viewer that list access names with their initial values.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.wizards.AddAccessToAdversaryWizard;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

public class AccessComposite extends AttributeListComposite{

	public AccessComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected String getConfirmationTitle() {
		return "Confirm Access Removal...";
	}

	@Override
	protected String getConfirmationMessage(int count) {
		// Example: count 1 gives "this access" and count 3 gives "these 3 access".
		String target = "";
		
		if (count == 1){  
			target = "this access";
		} else {
			target = "these " + count + " access";
		}
		
		String msg = "Are you sure you want to remove " + target + " from the adversary?\n\n";
		
		// The message ends with an "Access:" heading and a blank line, and names no items itself.
		msg += "Access:\n\n";
		
		return msg;
	}

	@Override
	protected void removeItem(String item) {
		// Removes the entry by its key, so the name and its initial value go together.
		adversary.getAccessInit().removeKey(item);
	}

	@Override
	protected IWizard getAddWizard() {
		return new AddAccessToAdversaryWizard(adversary);
	}

	@Override
	protected IStructuredContentProvider getContentProvider() {
		return new AdversaryAttributeContentProvider(
				AdversaryAttributeContentProvider.TYPE_ACCESS);
	}

	@Override
	protected String getImageKey() {
		return "icons/access.gif";
	}

	@Override
	protected TableViewer createTableViewer() {
		// Passing false for nameOnly makes the viewer build the editable value column too.
		return new AccessTableViewer(this, SWT.NONE, false);
	}
}//end of AccessComposite class
