/*
 * Placeholder editor that only stores the interface it is given, while its front, window-state,
 * status and show calls do nothing.
 */
package edu.illinois.mobius.core.projects.legacy;

public class DummyEditor extends BaseEditorClass
{
	private static final long serialVersionUID = -551355106653463308L;
	
	// Window operations do nothing for this placeholder editor
	public void toFront() {}
	public synchronized void setExtendedState(int i){}
	
	public DummyEditor(BaseInterfaceClass inter)
	{
		// TheInterface is inherited from BaseEditorClass, since this class declares no such field.
		TheInterface = inter;
	}
	
	public void setStatus(String TheNewStatus)
	{
		
	}
	
	public void showIt()
	{
		
	}
}
