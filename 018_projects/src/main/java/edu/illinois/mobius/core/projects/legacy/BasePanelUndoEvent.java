/*
 * Records a group move or delete of panel objects and reverses it in doAction. CONNECT has no case
 * in either switch, so it records and undoes nothing.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.UndoEvent;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

public class BasePanelUndoEvent extends UndoEvent
{
	private static final boolean Debug = false;

	public static final int MOVE = 0;
	public static final int DELETE = 1;
	public static final int CONNECT = 2;

	//Undoable Actions
	protected int type;
	protected Vector<BasePanelObjectClass> DeletedList;
	protected Vector<BasePanelObjectClass> MovedList;
	int numObjects;
	protected Vector<Point> OldPointList;

	//The Operations

	public BasePanelUndoEvent(int Type, Vector<BasePanelObjectClass> theList, int NumObjects)
	{
		type = Type;

		switch (type)
		{
			// For MOVE, the first NumObjects entries are objects whose positions are saved here;
			// any later entries must be edges.
			case MOVE:
				numObjects = NumObjects;
				MovedList = theList;
				OldPointList = new Vector<Point>();
				for (int i=0; i<numObjects; i++)
				{
					Rectangle bounds = (theList.elementAt(i)).getBounds();
					OldPointList.addElement(new Point(bounds.x, bounds.y));
				}
				break;
			case DELETE:
				DeletedList = theList;
				break;
		}
	}

	/**
	 * This passes 0 as the count, so for MOVE no positions are saved and every entry is treated as
	 * an edge.
	 */
	public BasePanelUndoEvent(int Type, Vector<BasePanelObjectClass> theList)
	{
		this(Type, theList, 0);
	}

	public void doAction()
	{
		switch (type)
		{
			case MOVE:
				//move objects back to their old positions
				for (int i=0; i<numObjects; i++)
				{
					Point thePoint = OldPointList.elementAt(i);
					BasePanelObjectClass theObject = MovedList.elementAt(i);
					theObject.setLocation(thePoint.x, thePoint.y);
				}
				// Edges are rebuilt only after all objects are back in place, so they follow the
				// restored positions; with 3 objects and 2 edges, 3 locations are restored and
				// then 2 edges are remade.
				for (int i=numObjects; i<MovedList.size(); i++)
				{
					BaseEdgeClass theEdge = (BaseEdgeClass)MovedList.elementAt(i);
					theEdge.RemakePieces();
				}
				break;
			case DELETE:
				for (int i=0; i<DeletedList.size(); i++)
				{
					// Each deleted entry is restored in list order.
					DeletedList.elementAt(i).Undelete();
				}
				break;
		}
	} //doAction

} //class
