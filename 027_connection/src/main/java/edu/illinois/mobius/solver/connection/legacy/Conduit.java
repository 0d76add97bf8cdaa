/*
 * Directed link from a node to an input node in a connection model, kept consistent with the
 * beginning node's successor list: each setter removes the old edge from the beginning node before
 * adding the new one. Nodes can be given directly or by name. Names are looked up in the model's
 * info, so readObject succeeds only once the named nodes exist there. writeObject stores the
 * conduit name and both node names, and readObject reads them back in the same order.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class Conduit
{
    protected String Name;
    protected ConnectionModelInterface CFModel;

    /**
     * Version written with the class header; readObject does not check it.
     */
    private static final int ClassVersion = 1;

	protected Node BeginningNode;
	protected InputNode EndNode;  //Conduits always stop at input nodes

	public Conduit( ConnectionModelInterface TheInterface , Node TheBeginningNode, InputNode TheEndNode,String TheName)
	{
		this(TheInterface,TheBeginningNode,TheEndNode);
		Name = TheName;
	 }

	/**
	 * The end node is set first, while there is no beginning node, so it is only stored; setting
	 * the beginning node then adds the single successor edge.
	 */
	public Conduit( ConnectionModelInterface TheInterface , Node TheBeginningNode, InputNode TheEndNode)
	{
		CFModel = TheInterface;
		setEndNode(TheEndNode);
		setBeginningNode(TheBeginningNode);
    }

	public Conduit( ConnectionModelInterface TheInterface )
	{
		CFModel = TheInterface;
    }

    public String getConduitName() { return Name; }

    public String getBeginningNodeName() {
       if (BeginningNode != null)
          return BeginningNode.getNodeName();
       return null;
    }


    public String getEndNodeName() {
       if (EndNode == null)
          System.out.println("Conduit doesn't have an end node");

       if (EndNode != null) {
          return EndNode.getNodeName();
       }
       return null;
    }


    /**
     * The old edge is removed before the field changes, so replacing beginning node A with B moves
     * the successor link for EndNode from A to B instead of leaving it on both.
     */
    public void setBeginningNode(Node theNode) {
       if ((BeginningNode !=null)&&(EndNode !=null))    //Disconnect any old connection
    	   BeginningNode.deleteSuccessor(EndNode);
       BeginningNode = theNode;
       if (EndNode != null)
    	   BeginningNode.addSuccessor(EndNode);
    }

    public boolean setBeginningNode(String theName) {
       if (theName != null)
       {
          // An unknown name returns false and leaves the conduit unchanged.
          Node Temp = CFModel.getInfo().getNode(theName);
          if (Temp == null)
          {
                return false;
          }
          setBeginningNode(Temp);
          return true;
       }
       else
       {
          System.err.println("SetNode received a null string");
          return false;
       }
    }

    public void setEndNode(InputNode theNode)
    {
       if (theNode == null)
       {
    	   System.out.println("** Setting the output node to null");
       }

       // The successor list changes only when a beginning node exists; otherwise the end node is
       // stored and linked later by setBeginningNode.
       if (BeginningNode !=null)
       {
          if ( EndNode != null)
        	  BeginningNode.deleteSuccessor(EndNode);
          BeginningNode.addSuccessor(theNode);
       }
       EndNode = theNode;

    }

    public boolean setEndNode(String theName)
    {
		Node Temp = CFModel.getInfo().getNode(theName);
          if (Temp == null)
          {
                System.err.println("CFModel doesn't have a node "+theName);
                return false;
          }
          // The named node must be an InputNode, since it is cast.
          setEndNode((InputNode) Temp);
          return true;
    }

    public boolean containsNode(Node theNode)
    {
       if (BeginningNode == theNode)
    	   return true;
       if (EndNode == theNode)
    	   return true;
       return false;
    }

    /** disconnect
    *
    * Empty this conduit, disconnecting it from all nodes
    */
   public void disconnect()
   {
	  if (BeginningNode != null)
		  BeginningNode.deleteSuccessor(EndNode);
      EndNode = null;
      BeginningNode = null;
   }

    /**
     * True only when both ends are set and the beginning node still lists the end node as a
     * successor.
     */
    public boolean checkConduit() {
       if (BeginningNode == null)
    	   return false;
       if (EndNode == null)
    	   return false;
       return BeginningNode.containsSuccessor(EndNode);
    }

    public void writeObject(SaveFileWriter TheWriter)
    {
       TheWriter.writeStartOfClass("Mobius.Connection.Common.Conduit",ClassVersion);
       TheWriter.writeStringField("ConduitName",Name);
       String NodeName;
       if (BeginningNode != null)
          NodeName= BeginningNode.getNodeName();
       else
          NodeName = "";
	   TheWriter.writeStringField("BeginningNode", NodeName);
       if (EndNode != null)
          NodeName= EndNode.getNodeName();
       else
          NodeName = "";
       TheWriter.writeStringField("EndNode",NodeName);
       TheWriter.writeEndOfClass();
    }



    public void readObject(SaveFileReader TheReader)
    {
       if (TheReader.isStartOfClass("Mobius.Connection.Common.Conduit"))
       {
          Name = TheReader.readStringField("ConduitName");
          String begname = TheReader.readStringField("BeginningNode");
          if (!setBeginningNode(begname))
          {
        	  System.err.println("!! Error setting beginning node in conduit readobject: "+begname);
          }
          String endname = TheReader.readStringField("EndNode");
          if (!setEndNode(endname))
          {
        	  System.err.println("!! Error setting end node in conduit readobject: "+endname);
          }
       }
	   // Called whether or not the header matched, which leaves the reader positioned after this
	   // class's block.
	   TheReader.skipToEndOfClassDefinition();
    }


}
