/*
 * Right-click menu for a list of available results, with one Delete item. Callers must open it
 * through the custom show, which records the owning editor and list before the menu appears.
 * Choosing Delete asks that editor to delete the available result.
 */
package edu.illinois.mobius.solver.connection.legacy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class AvailableResultListPopup extends JPopupMenu
{
	private static final long serialVersionUID = -8714052257132288726L;

	//These are initialized when the menu item is created:
	protected JMenuItem miDelete = new JMenuItem("Delete");

	//These are initialized when the menu is popped up
	protected ConnectionFunctionPopup TheEditor;
	protected JList TheList;

	public AvailableResultListPopup()
	{
		add(miDelete);
		ListenTo(miDelete);
	}

	SymMenuAction lSymMenuAction = new SymMenuAction();
	class SymMenuAction implements ActionListener
	{
		@Override
		public void actionPerformed(ActionEvent event)
		{
			PerformAction(event);
		}
	}

	public void PerformAction(ActionEvent event)
	{
		Object object = event.getSource();
		if(object == miDelete)
			Delete();
		// Runs after every item action, not only Delete, so the menu is detached from the editor
		// whenever something is chosen.
		TheEditor.remove(this);
	}

	public void ListenTo(JMenuItem theMenuItem)
	{
		theMenuItem.addActionListener(lSymMenuAction);
	}

	public void Delete()
	{
		TheEditor.deleteAvailableResult();
	}

	/**
	 * Must be called before any item is chosen, because PerformAction and Delete use the editor
	 * stored here.
	 */
	public void show(ConnectionFunctionPopup theEditor,
		JList theList, int x, int y)
	{
		TheEditor = theEditor;
		TheList = theList;
		super.show(theList,x,y);
	}
}
