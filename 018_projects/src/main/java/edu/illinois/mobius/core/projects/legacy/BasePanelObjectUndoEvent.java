/*
 * Records one action on a single panel object and reverses it when doAction runs. CREATE is undone
 * by an unconditional delete and DELETE by Undelete, RENAME restores the saved name, and DEFINE
 * does nothing.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.UndoEvent;

public class BasePanelObjectUndoEvent extends UndoEvent
{
	private static final boolean Debug = false;

	//Constants
	public static final int CREATE = 0;
	public static final int RENAME = 1;
	public static final int DEFINE = 2;
	public static final int DELETE = 3;

	//Undoable Actions
	protected int type;
	protected BasePanelObjectClass TheObject;
	String oldName;

	//The Operations

	public BasePanelObjectUndoEvent(int Type, BasePanelObjectClass theObject)
	{
		type = Type;
		TheObject = theObject;

		switch (type)
		{
			case CREATE:
				break;
			case RENAME:
				// The value is copied when the event is built, so doAction restores the name
				// returned at that moment.
				oldName = new String(theObject.getLastName());
				break;
			case DEFINE:
				break;
			case DELETE:
				break;
		}
	}

	public void doAction()
	{
		switch (type)
		{
			case CREATE:
				TheObject.UnconditionalDelete();
				break;

			case RENAME:
				TheObject.setName(oldName);
				break;

			case DEFINE:
				break;

			case DELETE:
				TheObject.Undelete();
				break;
		}
	}
}
