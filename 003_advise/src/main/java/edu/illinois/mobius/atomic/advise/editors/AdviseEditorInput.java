/*
 * Wraps an ADVISE atomic model as the workbench editor input, so an editor can reach the model
 * through getAdviseAtomicModel and use its name as title and tooltip. It reports that it does not
 * exist and gives no persistable element, image or adapter.
 */
package edu.illinois.mobius.atomic.advise.editors;

import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Editor input files for ADVISE editors
 */
public class AdviseEditorInput implements IEditorInput {

	/**
	 * Held by reference; getName and getToolTipText read the model's name on every call, so a
	 * renamed model shows its new name.
	 */
	private AdviseAtomicModel aam;
	
	public AdviseEditorInput(AdviseAtomicModel aam) {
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
		return aam.getName();
	}

	@Override
	public IPersistableElement getPersistable() {
		// With no persistable element, the workbench cannot restore this editor on restart.
		return null;
	}

	@Override
	public String getToolTipText() {
		return aam.getName();
	}

	/**
	 * Get the associated atomic model
	 * @return an instance of AdviseAtomicModel
	 */
	public AdviseAtomicModel getAdviseAtomicModel() {
		return this.aam;
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public Object getAdapter(Class adapter) {
		return null;
	}

}
