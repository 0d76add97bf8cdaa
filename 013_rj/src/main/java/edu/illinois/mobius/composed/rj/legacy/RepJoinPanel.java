/*
 * Supplies the drawing panel for Rep/Join models. It registers the Rep, Join and Submodel tools,
 * keeps a clipboard and collects the non-atomic nodes in the diagram.
 */
package edu.illinois.mobius.composed.rj.legacy;

import edu.illinois.mobius.composed.legacy.AtomicPanelObject;
import edu.illinois.mobius.composed.legacy.ComposerPanel;
import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;

import java.util.Vector;

public class RepJoinPanel extends ComposerPanel
{
	private static final long serialVersionUID = -440499189161549975L;

	public RepJoinPanel(BaseEditorClass editor, int theWidth, int theHeight)
	{
		super(editor, theWidth, theHeight);
	}
	
	/**
	 * The clipboard is static, so copy and paste are shared across every RepJoinPanel instance.
	 */
	static Vector<BasePanelObjectClass> RJClipBoard = new Vector<BasePanelObjectClass>();
	
	
	public Vector<BasePanelObjectClass> getClipBoard()
	{
		return(RJClipBoard);
	}


	// set up object buttons
	
	public void RegisterObjects()
	{
		// PanelObject type, button name, button icon, connectable (boolean)
		RegisterPanelObjectType(new RepPanelObject(), "Rep", "rj_rep32.gif", true);
		// Each tool is registered as connectable, so its nodes can be linked to others.
		RegisterPanelObjectType(new RJJoinPanelObject(), "Join", "rj_join32.gif", true);
		RegisterPanelObjectType(new AtomicPanelObject(), "Submodel", "rj_submodel32.gif", true);
	}
	

	
	/**
	 * Returns every Rep node followed by every Join node. If getObjects throws, the stack trace is
	 * printed and temp1 is returned, which is null if the Rep lookup failed or holds only the Rep
	 * nodes if the Join lookup failed.
	 */
	public Vector<ComposerPanelObject> getNonAtomicObjects()
	{
		Vector<ComposerPanelObject> temp1 = null;
		Vector<ComposerPanelObject> temp2 = null;
		try
		{
			temp1 = new Vector<ComposerPanelObject>(getObjects(RepPanelObject.class));
			temp2 = new Vector<ComposerPanelObject>(getObjects(RJJoinPanelObject.class));
			for (int counter = 0; counter < temp2.size(); counter++)
				temp1.addElement(temp2.elementAt(counter));
			return(temp1);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return(temp1);
	}
}
