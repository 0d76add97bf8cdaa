/*
 * A right-click context menu for panel objects. Initialize must run once to add the items and
 * attach the one shared listener, or nothing responds. Each call records the object it was opened
 * on and shows the menu there. Every chosen item reaches PerformAction, which tells items apart by
 * identity and forwards edit, delete and arrange actions to that object and clipboard actions to
 * its containing panel.
 */
package edu.illinois.mobius.core.projects.legacy;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public class BasePanelObjectPopupClass extends JPopupMenu
{
	private static final long serialVersionUID = -1033558697734894983L;
	protected JMenuItem miEdit     = new JMenuItem("Edit");
	protected JMenuItem miDelete   = new JMenuItem("Delete");
	protected JMenuItem miCut      = new JMenuItem("Cut");
	protected JMenuItem miCopy     = new JMenuItem("Copy");
	protected JMenuItem miPaste    = new JMenuItem("Paste");
	protected JMenu mArrange  = new JMenu("Arrange");
	protected JMenuItem miBringToFront = new JMenuItem("Bring To Front");
	protected JMenuItem miSendToBack = new JMenuItem("Send To Back");
	protected JMenuItem miShowLabel = new JMenuItem("Show Label");
	/**
	 * Set by call before the menu is shown, and used by every action method; actions taken before
	 * the first call have no object to work on.
	 */
	protected BasePanelObjectClass CallingPanelObject;

	//Defines the PopupMenu for panel objects
	public void Initialize()
	{
		add(miEdit);
		addSeparator();
		add(miCut);
		add(miCopy);
		add(miPaste);
		addSeparator();
		add(miShowLabel);
		add(mArrange);
		addSeparator();
		add(miDelete);
		// The arrange items go into the submenu, not the top level, but still get the shared
		// listener below.
		mArrange.add(miBringToFront);
		mArrange.add(miSendToBack);

		ListenTo(miEdit);
		ListenTo(miDelete);
		ListenTo(miCut);
		ListenTo(miCopy);
		ListenTo(miPaste);
		ListenTo(miBringToFront);
		ListenTo(miSendToBack);
		ListenTo(miShowLabel);
	}

	//Assign actions to each menu item.
	SymMenuAction lSymMenuAction = new SymMenuAction();

	class SymMenuAction implements ActionListener
	{
		public void actionPerformed(ActionEvent event)
		{
			PerformAction(event);
		}
	}

	public void PerformAction(ActionEvent event)
	{
		Object object = event.getSource();

		if(object==miEdit)
		{
			Define();
		}
		else if(object==miDelete)
		{
			Delete();
		}
		else if(object==miCut)
		{
			CallingPanelObject.ContainingPanel.menuCut();
		}
		else if(object==miCopy)
		{
			CallingPanelObject.ContainingPanel.menuCopy();
		}
		else if(object==miPaste)
		{
			CallingPanelObject.ContainingPanel.menuPaste();
		}
		else if(object==miBringToFront)
		{
			BringToFront();
		}
		else if (object==miSendToBack)
		{
			SendToBack();
		}
		else if (object==miShowLabel)
		{
			// The toggle direction comes from the item text that call set: "Show Label" shows the
			// label and anything else hides it.
			ShowOrHideLabel(miShowLabel.getText().compareTo("Show Label")==0);
		}
	}

	public void ListenTo(JMenuItem theMenuItem)
	{
		theMenuItem.addActionListener(lSymMenuAction);
	}

	public void Define()
	{
		CallingPanelObject.Define();
	}

	public void Delete()
	{
		CallingPanelObject.Delete();
	}

	public void BringToFront()
	{
		CallingPanelObject.BringToFront();
	}

	public void SendToBack()
	{
		CallingPanelObject.SendToBack();
	}

	public void ShowOrHideLabel(boolean ShowIt)
	{
		CallingPanelObject.ShowLabel(ShowIt);
		// The editor is marked changed so the label's visibility is saved with the model.
		CallingPanelObject.ContainingPanel.ContainingEditor.setChanged();
	}

	//Opens popup menu when the right mouse button is pressed on a
	//BasePanelObject
	public void call(BasePanelObjectClass Origin, int x, int y)
	{
		CallingPanelObject = Origin;
		// The item text is updated only for objects that have a label; for others it keeps
		// whatever text it had the last time the menu was opened.
		if (Origin.ContainsLabel)
		{
			if (Origin.theLabel.isVisible())
				miShowLabel.setText("Hide Label");
			else
				miShowLabel.setText("Show Label");
		}
		// The menu opens in the coordinate space of the object's containing panel.
		super.show(CallingPanelObject.ContainingPanel, x, y);
	}
}
