/*
 * Presents a vector of vertices to a Swing list as their names. It reads the caller's vector
 * directly rather than a copy, so changes made to that vector elsewhere appear once update is
 * called.
 */
package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;

import java.util.Vector;

import javax.swing.AbstractListModel;

class PriorityAndGateListModel extends AbstractListModel<String>
{
	private static final long serialVersionUID = 7799778331491362485L;
	private Vector<BaseVertexClass> Inputs;
	
	public PriorityAndGateListModel( Vector<BaseVertexClass> collection )
	{
		super();
		
		Inputs = collection;
	}
	
	@Override
	public int getSize() {
		return Inputs.size();
	}

	@Override
	public String getElementAt(int index) {
		return Inputs.elementAt(index).getName();
	}
	
	public void setElementAt( BaseVertexClass bvc, int index)
	{
		Inputs.setElementAt(bvc, index);
	}
	
	public void swap(int a, int b)
	{
		BaseVertexClass bvc_a = Inputs.elementAt(a);
		BaseVertexClass bvc_b = Inputs.elementAt(b);
		
		Inputs.setElementAt(bvc_a, b);
		Inputs.setElementAt(bvc_b, a);
		
		// One event covers rows a through b, whichever of the two is larger.
		this.fireContentsChanged(this, a, b);
	}
	
	public void update()
	{
		this.fireContentsChanged(this, 0, Inputs.size() - 1);
	}
}
