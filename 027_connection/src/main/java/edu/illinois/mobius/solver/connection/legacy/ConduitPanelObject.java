/*
 * Panel edge that draws a conduit and ties it to a Conduit in the connection model. Reading clears
 * that link. Afterwards, Initialize builds and registers a new Conduit from the two vertices'
 * nodes when none is attached, and findConnectionObject instead looks up an existing one in the
 * model info by this edge's name. Save data holds the class header, the base edge fields and the
 * name, in that order.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEdgeClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.Vector;

public class ConduitPanelObject extends BaseEdgeClass
{
    private static final int ClassVersion = 2;
    private Conduit MyConduit;

	public ConduitPanelObject(int type)
	{
		super(type);
    }

	public static String getObjectTypeStatic()
	{
		return "Conduit";
	 }

	public String getObjectType()
   {
      return ConduitPanelObject.getObjectTypeStatic();
   }

	/** The class name the save file holds for conduits, which the panel matches on reading. */
	@Override
	public String getClassName()
	{
		return "Mobius.Connection.Common.ConduitPanelObject";
	}

	@Override
	public void Initialize()
	{
		super.Initialize();
		// A conduit is created only when the end vertex is a connection panel object and both
		// vertices carry nodes; the end node is cast to InputNode, so it must be one.
		if ((MyConduit == null)&&(getEndNode() != null))
		{
			Node BeginningNode = getBeginningNode().getNode();
			Node EndNode = getEndNode().getNode();
	       if ((BeginningNode != null)&&(EndNode!=null))
	       {
	        	//Create a new conduit
	               ConnectionModelInterface cmi = (ConnectionModelInterface)ContainingPanel.ContainingEditor.getInterface();
	               System.out.println("ConduitPanelObject: Creating a new conduit");
                 MyConduit = new Conduit(cmi,BeginningNode,(InputNode) EndNode,getName());

	          ((ConnectionModelInfo)cmi.getInformation()).addConduit(MyConduit);
	       }
	    }
   }

	public void findConnectionObject()
	{
		// A null or empty name skips the lookup and leaves the current conduit in place.
		if ((getName() != null) && (!getName().equals("")))
		{
			//Try to find the conduit
          ConnectionModelInfo MyInfo = (ConnectionModelInfo)ContainingPanel.ContainingEditor.getInterface().getInformation();
          MyConduit = MyInfo.getConduit(getName());
          if (MyConduit == null)
          {
             System.err.println("!! ConduitPanelObject unable to find underlying conduit");
          }
       }
   }

	public ConnectionPanelObject getBeginningNode()
	{
		// The start vertex is cast without a type check, unlike getEndNode, which returns null for
		// other vertex types.
		return (ConnectionPanelObject) getStartVertex();
 }

	public ConnectionPanelObject getEndNode()
	{
       if (getEndVertex() instanceof ConnectionPanelObject)
          return (ConnectionPanelObject) getEndVertex();
       else
          return null;
	 }


	public String getExecutableName()
	{
		// Spaces become underscores; for example, "My Conduit" gives "My_Conduit".
		return getName().replace(' ', '_');
    }

   @Override
   public void readObject(SaveFileReader TheReader, Vector<BaseVertexClass> ListOfVertices, BasePanelClass ThePanel)
   {
      if (TheReader.isStartOfClass("Mobius.Connection.Common.ConduitPanelObject"))
      {
			// Version 1 files hold an EdgeType field before the base edge data; it is read and
			// discarded so the reader stays aligned.
			if (TheReader.getClassVersion() < 2)
			{
				TheReader.readStringField("EdgeType");
			}
			super.readObject(TheReader, ListOfVertices, ThePanel);

			setName(TheReader.readStringField("Name"));
			setVisible(true);
			if (ContainsLabel)
				ThePanel.NumberOfVertices++;
          // With the conduit cleared, a later Initialize or findConnectionObject call must supply
          // it.
          MyConduit = null;
      }
	  TheReader.skipToEndOfClassDefinition();
    }

   @Override
   public void writeObject(SaveFileWriter TheWriter)
	{
		TheWriter.writeStartOfClass("Mobius.Connection.Common.ConduitPanelObject",ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeStringField("Name",getName());
      TheWriter.writeEndOfClass();
	}

}
