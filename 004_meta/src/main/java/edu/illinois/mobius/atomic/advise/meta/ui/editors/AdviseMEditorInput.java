/*
 * Wraps an AdviseMAtomicModel as workbench editor input so that ADVISEMEditor.setInput can take
 * the model back out through getAdviseMAtomicModel. The name and tooltip both come from the
 * model's name. Because exists returns false and getPersistable returns null, the workbench
 * neither lists this input among recent files nor restores it on restart.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

public class AdviseMEditorInput implements IEditorInput {

	
	/** The <code>AdviseMAtomicModel</code> the editor is operating over. */
	private AdviseMAtomicModel aam = null;

	 /**
     * Creates a new AdviseMEditorInput.
     * @param aam The AdviseMAtomicModel.
     */
	public AdviseMEditorInput(AdviseMAtomicModel aam) {
		this.aam = aam;
	}
	
	
	@Override
	public boolean exists() {
		return false;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		// The name is read from the model on every call, so a renamed model shows its current
		// name; a null model would throw here.
		return aam.getName();
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return aam.getName();
	}
	
	public AdviseMAtomicModel getAdviseMAtomicModel() {
		return aam;
	}

	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}

}
