package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * Abstract base for panel objects that take part in connections. InputList/InputPointsList and
 * OutputList/OutputPointsList are parallel vectors: the point at index i belongs to the vertex at
 * index i, so every add or remove must touch both.
 */
public abstract class BaseVertexClass extends BasePanelObjectClass
{
	protected Vector<BaseVertexClass> InputList; // list of inputs
    protected Vector<BaseVertexClass> OutputList; // list of outputs
    protected Vector<Point> InputPointsList; // list of points of inputs
    protected Vector<Point> OutputPointsList; // list of points of outputs
    protected Vector<BaseEdgeClass> ConnectorList; // connectors to lines
    protected Vector<BaseEdgeClass> OldConnectorList; // list of formerly connected objects to be restored (undo)
    
    protected Point CenterPoint = new Point();
    protected Vector<String> ValidConnections = new Vector<String>(1); // strings of other vertices (types) we can be validly connected to
    protected Vector<String> notDirectedAt = new Vector<String>(1); // strings of other vertices (types) we cannot be directed at
    protected boolean allowDuplicateOutputs;
    protected boolean allowDuplicateInputs;
    protected boolean allowSelfConnection = false;
    protected boolean noConnections = false;
    
    public BaseVertexClass()
	{
    	vertex = true;
    	edge = false;
    	ContainsLabel = true;
    	
    	// initialise
    	ConnectorList = new Vector<BaseEdgeClass>(1);
    	allowDuplicateOutputs = false;
    	allowDuplicateInputs = false;
    	
    	InputList = new Vector<BaseVertexClass>(1);
    	OutputList = new Vector<BaseVertexClass>(1);
    	InputPointsList = new Vector<Point>(1);
    	OutputPointsList = new Vector<Point>(1);
    	ConnectorList = new Vector<BaseEdgeClass>(1);
    	CenterPoint = new Point();
	}    

    public void Construct(int x, int y, BasePanelClass theContainer)
	{
    	// The lists are replaced rather than cleared, so an object built again drops every link
    	// from its earlier construction.
    	InputList = new Vector<BaseVertexClass>(1);
    	OutputList = new Vector<BaseVertexClass>(1);
    	InputPointsList = new Vector<Point>(1);
    	OutputPointsList = new Vector<Point>(1);
    	ConnectorList = new Vector<BaseEdgeClass>(1);
    	CenterPoint = new Point();
    	
    	// CenterOn runs after the base construct and after CenterPoint is replaced, so the new
    	// Point gets the position.
    	super.Construct(theContainer);
        CenterOn(x, y);
	}
    
    public void construct(int x, int y, BasePanelClass theContainer)
	{
    	InputList = new Vector<BaseVertexClass>(1);
    	OutputList = new Vector<BaseVertexClass>(1);
    	InputPointsList = new Vector<Point>(1);
    	OutputPointsList = new Vector<Point>(1);
    	ConnectorList = new Vector<BaseEdgeClass>(1);
    	CenterPoint = new Point();
    	
    	super.construct(theContainer);
        CenterOn(x, y);
	}

    public void Initialize()
	{
		// count ourselves as a vertex of the containing panel
		if (vertex)
		{
			ContainingPanel.NumberOfVertices++;
		}
		
		super.Initialize();
	}
    
    public void Undelete()
	{
    	// Edges saved by UnconditionalDelete are restored before this vertex's own state and
    	// counters.
    	for (int VertexCount = 0; VertexCount < OldConnectorList.size(); VertexCount++)
		{
			((BasePanelObjectClass) OldConnectorList.elementAt(VertexCount)).Undelete();
		}		

		if (vertex)
		{
			ContainingPanel.NumberOfVertices++;
		}

		if (edgePoint)
		{
			ContainingPanel.NumberOfEdgePoints++;
		}

		super.Undelete();
	}
    
    public void UnconditionalDelete()
	{
		// A fresh list each time, so an undo restores only the edges taken away by this deletion.
		OldConnectorList = new Vector<BaseEdgeClass>(); // savelist of deleted connectors for undo purposes
    	
		// remove connectors
		while (ConnectorList.size() > 0)
		{
			// The loop ends only once each edge's UnconditionalDelete takes it out of
			// ConnectorList; the edge is saved first because it leaves the list in that call.
			OldConnectorList.addElement(ConnectorList.firstElement()); // remember connectors in case of undo
			ConnectorList.firstElement().UnconditionalDelete();
		}

		if (vertex)
		{
			ContainingPanel.NumberOfVertices--;
		}
		if (edgePoint)
		{
			ContainingPanel.NumberOfEdgePoints--;
		}

		super.UnconditionalDelete();
	}
    
    public Vector<BaseVertexClass> getListOfInputs()
    {
        return InputList;
    }
    
    public Vector<BaseVertexClass> getListOfOutputs()
    {
        return OutputList;
    }
    
    public BaseVertexClass getOutputByName(String name)
    {
    	// With several outputs of the same name, the last match wins because the loop never
    	// breaks; no match returns null.
    	BaseVertexClass submodel = null;
    	BaseVertexClass ret = null;
    	 
    	for (int counter = 0; counter < OutputList.size(); counter++)
    	{
    		submodel = OutputList.elementAt(counter);
    		 
    		if (submodel.getName().equals(name))
    		{
    			ret = submodel;
    		}
    	}	
    	 
    	return ret;
    }
    
    public Vector<Point> getListOfInputPoints()
    {
        return InputPointsList;
    }
    
    public Vector<Point> getListOfOutputPoints()
    {
        return OutputPointsList;
    }
    
    public void addInput(BaseVertexClass TheInput, Point thePoint)
    {
        // A vertex already present is ignored unless duplicates are allowed; the point is appended
        // alongside it to keep both lists aligned.
        if (!InputList.contains(TheInput) || allowDuplicateInputs)
        {
            InputList.addElement(TheInput);
            InputPointsList.addElement(thePoint);
        }
    }
    
    /**
	 * Remove (all) input(s) from this vertex that is/are connected to TheInput. (When
	 * deleting a model, all instances of this vertex should be deleted.)
	 * 
	 * @param TheInput
	 *            the vertex to remove
	 */
	public void removeInput(BaseVertexClass TheInput)
	{

		// find the first instance of the vertex, and delete it. Do so
		// repeatedly until it has been removed.
		int VertexIndex = InputList.indexOf(TheInput);

		if (VertexIndex >= 0)
		{

			// count number of connectors that we should disconnect
			Iterator<BaseEdgeClass> edgeiter = ConnectorList.iterator();
			int count = 0;
			while (edgeiter.hasNext())
			{
				BaseEdgeClass bec = edgeiter.next();
				// Edges that start at TheInput are still connected, so that many entries must
				// stay.
				if (((BasePanelObjectClass) bec.getStartVertex()).equals(TheInput))
				{
					count++;
				}
			}

			// count number of inputs that we should disconnect
			Iterator<BaseVertexClass> vertiter = InputList.iterator();
			int count2 = 0;
			while (vertiter.hasNext())
			{
				BaseVertexClass bvc = vertiter.next();
				if (bvc == TheInput)
				{
					count2++;
				}
			}

			// there may be more inputs to delete than connectors! Only delete
			// for the number of connectors to account for inputs that remain
			for (; count < count2; count2--)
			{
				InputPointsList.removeElementAt(VertexIndex);
				InputList.removeElement(TheInput);
				VertexIndex = InputList.indexOf(TheInput);
			}
		}
		else
		{
			// The warning is suppressed when TheInput allows duplicate outputs.
			if (!TheInput.getAllowDuplicateOutputs())
			{
				System.err.println("!! " + "BaseVertexClass.removeInput(): "
						+ "The vertex, " + TheInput.getName() + ", scheduled for deletion, was not found in "
						+ this.getName() + "'s internal data structures.");
			}
		}
	}
    
    public void addOutput(BaseVertexClass TheOutput, Point thePoint)
    {
        if (!OutputList.contains(TheOutput) || allowDuplicateOutputs)
        {
            OutputList.addElement(TheOutput);
            OutputPointsList.addElement(thePoint);
        }
    }
    
    /**
	 * Remove (all) output(s) from this vertex that is/are connected to TheOutput. (When
	 * deleting a model, all instances of this vertex should be deleted.)
	 * 
	 * @param TheOutput
	 *            the vertex to remove
	 */
	public void removeOutput(BaseVertexClass TheOutput)
	{

		// find the first instance of the vertex, and delete it. Do so
		// repeatedly until it has been removed.
		int VertexIndex = OutputList.indexOf(TheOutput);

		if (VertexIndex >= 0)
		{

			// count the connectors of the current vertex that have TheOutput
			// as their end point
			Iterator<BaseEdgeClass> edgeiter = ConnectorList.iterator();
			int count = 0;
			while (edgeiter.hasNext())
			{
				BaseEdgeClass bec = edgeiter.next();
				// Edges that end at TheOutput are still connected, so that many entries must stay.
				if (((BasePanelObjectClass) bec.getEndVertex()).equals(TheOutput))
				{
					count++;
				}
			}

			// count number of outputs
			Iterator<BaseVertexClass> vertiter = OutputList.iterator();
			int count2 = 0;

			while (vertiter.hasNext())
			{
				BaseVertexClass bvc = vertiter.next();
				if (bvc == TheOutput)
				{
					count2++;
				}
			}

			// there may be more outputs to delete than connectors! Only delete
			// for the number of connectors to account for outputs that remain
			for (; count < count2; count2--)
			{
				OutputPointsList.removeElementAt(VertexIndex);
				OutputList.removeElement(TheOutput);
				VertexIndex = OutputList.indexOf(TheOutput);
			}
		}
		else if (!allowDuplicateOutputs)
		{
			System.err.println("!! " + "BaseVertexClass.removeOutput(): "
					+ "The vertex, " + TheOutput.getName() + ", scheduled for deletion, was not found in "
					+ this.getName() + "'s internal data structures.");
		}
	}
    
    public void removeAllInputs()
    {
    	InputList.removeAllElements();
        InputPointsList.removeAllElements();
    }
    
    public void removeAllOutputs()
    {
    	OutputList.removeAllElements();
        OutputPointsList.removeAllElements();
    }
    
    public Vector<BaseEdgeClass> getListOfOutputConnectors()
	{

		Vector<BaseEdgeClass> temp = new Vector<BaseEdgeClass>();
		Vector<BaseVertexClass> tempVertList;
		for (int i = 0; i < ConnectorList.size(); i++)
		{
			tempVertList = ConnectorList.elementAt(i).getVertexList();
			// If the first vertex in this connector's list is the vertex we are looking for,
			// then add the edge to the list
			if (tempVertList.firstElement() == this)
			{
				temp.addElement(ConnectorList.elementAt(i));
			}
		}
		return temp;
	}
    
    public Vector<BaseEdgeClass> getListOfInputConnectors()
	{

		Vector<BaseEdgeClass> temp = new Vector<BaseEdgeClass>();
		Vector<BaseVertexClass> tempVertList;
		for (int i = 0; i < ConnectorList.size(); i++)
		{
			tempVertList = ConnectorList.elementAt(i).getVertexList();
			// If the last vertex in this connector's list is the vertex we are looking for,
			// then add the edge to the list
			if (tempVertList.lastElement() == this)
			{
				temp.addElement(ConnectorList.elementAt(i));
			}
		}
		return temp;
	}
    
    public void Deselect()
	{
		if (isSelectable())
		{
			if (isSelected())
			{
				Selected = false;

				// update selectedgroup
		        ContainingPanel.SelectedGroup.removeElement(this);
				
				repaint((long) 100);

				// remove the selected's connectors from the affected connectors if they are not
				// connected to other selected vertices
				Iterator<edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass> iter = ContainingPanel.AffectedConnectors
						.iterator();
				// Every entry of AffectedConnectors is cast to BaseEdgeClass, so the list must
				// hold only edges. An edge of ours stays affected while either of its ends is
				// still selected.
				while (iter.hasNext())
				{
					BaseEdgeClass theEdge = (BaseEdgeClass) iter.next();
					if (ConnectorList.contains(theEdge)
							&& !theEdge.VertexList.firstElement().isSelected()
							&& !theEdge.VertexList.lastElement().isSelected())
					{
		                iter.remove();
					}
				}
			}
		}
	}

	public void SelectAlone()
	{
		if (isSelectable())
		{
			// Each Deselect must take the element out of SelectedGroup, or this loop never ends.
			while (!ContainingPanel.SelectedGroup.isEmpty())
			{
				ContainingPanel.SelectedGroup.firstElement().Deselect();
			}
	
			// For each selection that is alone, we can start off clean
	        ContainingPanel.AffectedConnectors.removeAllElements();
			
			// Add ourselves (special selection)
			SelectTogether();
		}
	}
    
    public void SelectTogether()
	{
		if (isSelectable())
		{
			if (!isSelected())
			{
				Selected = true;
		        ContainingPanel.SelectedGroup.addElement(this);
				repaint((long) 100);
				UpdateAffectedConnections();
			}
		}
	}
    
    public void addConnector(BaseEdgeClass TheEdge)
    {
        // Each edge is kept once, however often it is added.
        if (!ConnectorList.contains(TheEdge))
        {
            ConnectorList.addElement(TheEdge);
        }
    }
    
    public void removeConnector(BaseEdgeClass TheEdge)
    {
        ConnectorList.removeElement(TheEdge);
    }
    
    public void removeAllConnectors()
    {
    	ConnectorList.clear();
    }
    
    public boolean ConnectionExists()
    {
        return true;
    }
    
    // have a selected vertex? make lines associated with it affected
    public void UpdateAffectedConnections()
	{

		BaseEdgeClass theEdge;
		if (isSelected())
		{
			if (ConnectorList == null)
			{
				System.out.println("!! " + "BaseVertexClass().UpdateAffectedConnections():ConnectorList==null");
			}

			for (int i = 0; i < ConnectorList.size(); i++)
			{
				theEdge = ConnectorList.elementAt(i);
				// Adds each of our connectors once, so repeated selection does not duplicate
				// entries.
				if (!ContainingPanel.AffectedConnectors.contains(theEdge))
				{
					ContainingPanel.AffectedConnectors.addElement(theEdge);
				}
			}
		}
	}
    
    public void CenterOn(int x, int y)
	{
		super.CenterOn(x, y);
		CenterPoint.x = x;
		CenterPoint.y = y;
	}
    
    public Point getCenterPoint()
    {
        return CenterPoint;
    }
    
    // What point to use as the point where to connect our own connector with
    public Point Connect(int x, int y)
	{
		Rectangle b = getBounds();
		// x and y are ignored; the point is the bounds centre with integer division. Example:
		// x=10, width=31 gives 10+15=25.
		CenterPoint.x = b.x + b.width / 2;
		CenterPoint.y = b.y + b.height / 2;
		// Returns the CenterPoint field itself, so a caller that changes the returned Point moves
		// this vertex's stored centre.
		return CenterPoint;
	}
    
    // What point to use as the point where we ourselves want to be connected to
    public Point ConnectTo(int x, int y)
    {
        return Connect(x, y);
    }
    
    // What point to use as the point where we ourselves want to connect from
    public Point ConnectFrom(int x, int y)
    {
        return Connect(x, y);
    }
    
    public boolean connectTo(BaseVertexClass theOtherVertex)
    {
    	// noConnections overrides ValidConnections.
    	if (noConnections)
    	{
    		return false;
    	}
    	
    	// An empty ValidConnections accepts every type; otherwise the type must match an entry
    	// exactly, including case.
    	if (ValidConnections.size() > 0)
    	{
            for (int i = 0; i < ValidConnections.size(); i++)
            {
                if (ValidConnections.elementAt(i).compareTo(theOtherVertex.getObjectType()) == 0)
                {
                    return true;
                }
            }
            
            return false;
    	}
    	else
    	{
    		return true;
    	}
    }

    /**
	 * The function to determine whether we are not directed at <B>TheOtherVertex</B>.
	 */
	public boolean DirectedAt(BaseVertexClass theOtherVertex)
	{

		// Returns false only when the other vertex's type is listed in notDirectedAt; an empty
		// list allows every type.
		if (notDirectedAt.size() > 0)
		{
			for (int i = 0; i < notDirectedAt.size(); i++)
			{
				if (notDirectedAt.elementAt(i).compareTo(theOtherVertex.getObjectType()) == 0)
				{
                    return false;
				}
			}
		    return true;
		}
		else
		{
    		return true;
    	}
    }
    
    public boolean validConnection(BaseVertexClass theVertex)
    {
        return true;
    }
    
    public boolean getAllowDuplicateOutputs()
    {
        return allowDuplicateOutputs;
    }
    
    /**
	 * Return whether we allow a connection between ourselves and <B>TheConnectCandidate</B> starting from <B>TheDestinationPoint</B>.
	 * 
	 * @param 	TheConnectCandidate
	 *            a candidate for connection with us
	 * @param 	TheSourcePoint
	 *            the source of the proposed connection
	 * @param 	TheDestinationPoint
	 *            the destination (input) of the proposed connection
	 * 
	 * @return  always true; every proposed connection is allowed
	 */
	public boolean allowConnection(BaseVertexClass TheConnectCandidate, Point TheSourcePoint, Point TheDestinationPoint)
	{
		return true;
	}
    
    public void setAllowDuplicateOutputs(boolean TheNewValue)
    {
        allowDuplicateOutputs = TheNewValue;
    }
    
    public void readObject(SaveFileReader TheReader)
	{
		// If the class tag does not match, nothing is read, but the reader still skips to the end
		// of the class definition.
		if (TheReader.isStartOfClass(className))
		{
			super.readObject(TheReader);

			switch (TheReader.getClassVersion())
			{
			  case 1:
				// Version 1 fields must still be read in stored order, even though only
				// CenterPoint is kept.
				TheReader.readIntField("MovingOffsetX"); // not necessary
				TheReader.readIntField("MovingOffsetY"); // not necessary
			    CenterPoint = TheReader.readPointField("CenterPoint");
			    TheReader.readIntField("RealX"); // not necessary
			    TheReader.readIntField("RealY"); // not necessary
			    break;
			  case 2:
				TheReader.readPointField("RealXY");
				CenterPoint = TheReader.readPointField("CenterPoint");
				break;
			  case 3:
				CenterPoint = TheReader.readPointField("CenterPoint");
				break;
			  default:
				// An unknown version leaves CenterPoint as it was.
				System.err.println("!! " + "BaseVertexClass.readObject(SaveFileReader): Invalid class version " + TheReader.getClassVersion());
				break;
			}
		}

		TheReader.skipToEndOfClassDefinition();
	}
    
    public static String className = "Mobius.BaseClasses.BaseVertexClass";
    public String getClassName() { return className; }
    
    /**
     * Raise this together with a new case in readObject whenever the written fields change.
     */
    private static final int ClassVersion = 3;
    
    /**
	 * Write vertex to file.
	 * 
	 * <P>
	 * Vercion History:
	 * <quote>
	 * Version 1: Original, with MovingOffsetX,MovingOffsetY,CenterPoint,RealX,RealY
	 * Version 2: Swithch to RealXY --> BasePanelObjectClass.getBounds().x/y
	 * Version 3: Remove RealXY --> BasePanelObjectClass.getBounds().x/y (is already stored by base class)
	 * </quote>
	 * 
	 * @param TheWriter output SaveFileWriter in which the class will be appended 
	 */
    public void writeObject(SaveFileWriter TheWriter)
	{
		TheWriter.writeStartOfClass(className, ClassVersion);
		super.writeObject(TheWriter);
		// CenterPoint is recomputed from the bounds before writing, so the file holds the current
		// centre even if the field had drifted.
		CenterPoint.x = this.getBounds().x + this.getBounds().width/2;
		CenterPoint.y = this.getBounds().y + this.getBounds().height/2;
		TheWriter.writePointField("CenterPoint", CenterPoint);
		TheWriter.writeEndOfClass();
	}
    
    /**
	 * Move the end point of all connectors that have this vertex as start/end point.
	 * The new location will be <B>NewPoint</B>.
	 * 
	 * @param 	NewPoint
	 *            the new location of the end location of all connectors of this 
	 *            vertex (of interest when moving a vertex)
	 *            
	 * @return  return whether any endpoints were changed (if not, then this vertex
	 *          is either not connected to anything, or the endpoint is already the right position.)
	 */
	public boolean changeConnectionLocation(Point NewPoint)
	{
		boolean ValuesChanged = false;
		boolean ReturnValue = false;
		for (int i = 0; i < ConnectorList.size(); i++)
		{
			// The call is made before the ||, so every connector is moved; putting the call after
			// ValuesChanged || would skip the remaining connectors once one returned true.
			ReturnValue = ConnectorList.elementAt(i).changeEndPoint(this, NewPoint);
			ValuesChanged = ValuesChanged || ReturnValue;
		}
		return ValuesChanged;
	}
	
    protected void redrawConnectors()
	{
		for (int i = 0; i < ConnectorList.size(); i++)
		{
			ConnectorList.elementAt(i).RemakePieces();
			ConnectorList.elementAt(i).repaint();
		}
	}
    
    @SuppressWarnings("unchecked")
	public BasePanelObjectClass Duplicate()
	{
		// The copied lists still name the original's neighbours and edges; updateLists swaps in
		// the entries found in the map.
		BaseVertexClass obj = (BaseVertexClass)super.Duplicate();
		obj.InputList = copyVector(InputList);
		obj.OutputList = copyVector(OutputList);
		obj.InputPointsList = copyVector(InputPointsList);
		obj.OutputPointsList = copyVector(OutputPointsList);
		obj.ConnectorList = copyVector(ConnectorList);
		obj.OldConnectorList = copyVector(OldConnectorList);
		obj.CenterPoint = copyPoint(CenterPoint);
		obj.ValidConnections = copyVector(ValidConnections);
		
		return obj;
	}
    
    protected <T> void updateLists(Hashtable<T, T> objMap)
	{
    	// update input links
    	BaseVertexClass ver;
    	BaseVertexClass ver2;
    	BaseEdgeClass theEdge = null;
    	BaseEdgeClass edge2 = null;
    	for(int n = 0; n < InputList.size(); n++)
    	{
    		ver = InputList.elementAt(n);
    		// Entries missing from objMap are kept as they are. The point lists are left alone
    		// because positions do not change.
    		ver2 = (BaseVertexClass)objMap.get(ver);
    		if(ver2 != null)
    		{
    			InputList.set(n, ver2);
    		}
    	}
    	
    	// update output links
    	for(int n = 0; n < OutputList.size(); n++)
    	{
    		ver = OutputList.elementAt(n);
    		ver2 = (BaseVertexClass)objMap.get(ver);
    		if(ver2 != null)
    		{
    			OutputList.set(n, ver2);
    		}
    	}
    	
    	// update edge links
    	for(int n = 0; n < ConnectorList.size(); n++)
    	{
    		theEdge = ConnectorList.elementAt(n);
    		edge2 = (BaseEdgeClass)objMap.get(theEdge);
    		if(edge2 != null)
    		{
    			ConnectorList.set(n, edge2);
    		}
    	}
	}
    
    public void printDebug()
    {
    	System.out.println("\nVertex: " + getName());
    	
    	System.out.println("Inputs:");
    	for(int n = 0; n < InputList.size(); n++)
    	{
    		System.out.println("  " + InputList.elementAt(n).getName());
    	}
    	
    	System.out.println("Outputs:");
    	for(int n = 0; n < OutputList.size(); n++)
    	{
    		System.out.println("  " + OutputList.elementAt(n).getName());
    	}
    	
    	System.out.println("Connectors:");
    	for(int n = 0; n < ConnectorList.size(); n++)
    	{
    		System.out.println("  " + ConnectorList.elementAt(n).getName());
    	}
    }
}
