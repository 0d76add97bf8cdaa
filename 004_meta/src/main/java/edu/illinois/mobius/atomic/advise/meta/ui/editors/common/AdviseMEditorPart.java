/*
 * Base for the pages of an ADVISEMEditor. Each page reports the parent editor's dirty flag, and
 * its save, save-as and focus hooks do nothing, so saving stays with the parent passed to the
 * constructor.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.common;

import edu.illinois.mobius.atomic.advise.meta.ui.editors.ADVISEMEditor;
import edu.illinois.mobius.atomic.advise.meta.utils.IRefreshable;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.part.EditorPart;

public abstract class AdviseMEditorPart extends EditorPart implements IRefreshable
{
	protected ADVISEMEditor parent;
	
	public AdviseMEditorPart(ADVISEMEditor parent)
	{
		this.parent = parent;
	}
	
	@Override
	public boolean isDirty()
	{
		return parent.isDirty();
	}
	
	@Override
	public void doSave(IProgressMonitor monitor)
	{
	}

	@Override
	public void doSaveAs()
	{
	}

	@Override
	public boolean isSaveAsAllowed()
	{
		return false;
	}

	@Override
	public void setFocus()
	{
	}
}
