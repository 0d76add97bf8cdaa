/*
 * Holds a connection model's nodes and conduits together with a registry of node prototypes, one
 * per node type. Saving writes the counts, then each node preceded by its type string, then each
 * conduit. Loading reads the counts, matches each type string to a prototype, copies it and lets
 * the copy read itself. Nodes then conduits are rebuilt in that order. Most of the other inherited
 * queries answer with empty results for this model kind.
 */
package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.util.Iterator;
import java.util.Vector;

public class ConnectionModelInfo extends BaseInfoClass
{

  /**
   * Save files keep this order, so loading gives back the same sequence.
   */
  public Vector<Node> ListOfNodes;          //the models are stored in a vector in the order they are added
  protected Vector<Conduit> ListOfConduits;    //the connections are stored in a vector

  /**
   * NodeConstructors and NodeTypes are parallel: NodeTypes at index j is the Type() of the
   * prototype at index j.
   */
  public Vector <Node> NodeConstructors = new Vector<Node>();       //type of class that constructs the specified node type
  public Vector <String> NodeTypes = new Vector<String>();          //list of node types
  private static final int ClassVersion = 1;

  public ConnectionModelInfo(BaseInterfaceClass theInterface) 
  {
    super(theInterface);
    ListOfNodes = new Vector<Node>();
    ListOfConduits = new Vector<Conduit>();
    ConnectionModelInterface CMInterface = (ConnectionModelInterface) theInterface;
    RegisterNodeType(new DatabaseNode(CMInterface));
    RegisterNodeType(new NumericalModel(CMInterface));
    RegisterNodeType(new SimulationModel(CMInterface));
    // The order of registration is the order readObject searches when matching a saved type
    // string; the first match wins.
    RegisterNodeType(new ConnectionFunctionNode(CMInterface));
  }
  
  protected void RegisterNodeType(Node TheNode)
  {
    NodeConstructors.addElement(TheNode);
    NodeTypes.addElement(TheNode.Type());
  }
  
  public void addNode(Node theNode) {
    ListOfNodes.addElement(theNode);
  }

  public void addConduit(Conduit theConduit) {
    ListOfConduits.addElement(theConduit);
  }

  /**
   * Every conduit touching the node is disconnected and removed through the iterator, which avoids
   * a ConcurrentModificationException. The node itself is removed afterwards.
   */
  public void deleteNode(Node theNode) {
    Conduit CurConduit;
    Iterator <Conduit>Iter = ListOfConduits.iterator();
    while(Iter.hasNext()) {
      CurConduit = Iter.next();
      if (CurConduit.containsNode(theNode)) {
        CurConduit.disconnect();
        Iter.remove();
      }
    }
    ListOfNodes.remove(theNode);
  }

  public void deleteConduit(Conduit theConduit) {
    // Removed from the list before it is disconnected.
    ListOfConduits.remove(theConduit);
    theConduit.disconnect();
  }

  public Node getNode(int i) {
    return ListOfNodes.elementAt(i);
  }

  /**
   * Returns the first node whose name matches, or null if none does.
   */
  public Node getNode(String Name) {
    for (int i=0;i<ListOfNodes.size();i++) {
      if (ListOfNodes.elementAt(i).getNodeName().equals(Name))
        return ListOfNodes.elementAt(i);
    }
    return null;
  }

  public int getNumNodes() {
    return ListOfNodes.size();
  }

  public Conduit getConduit(int i) {
    return ListOfConduits.elementAt(i);
  }

  public Conduit getConduit(String Name) {
    for (int i=0;i<ListOfConduits.size(); i++) {
      if (ListOfConduits.elementAt(i).getConduitName().equals(Name))
        return ListOfConduits.elementAt(i);
    }
    return null;
  }

  /**
   * returns a list of all nodes connected via conduits INTO <code>ToNode</code>
   */
  public Vector<Node> getNodesToNode(Node ToNode) {
    Vector<Node> NodesToNode = new Vector<Node>();
    Conduit CurConduit;
    for (int i=0;i<ListOfConduits.size();i++) {
      CurConduit = ListOfConduits.elementAt(i);
      if (CurConduit.getEndNodeName().equals(ToNode.getNodeName())) {
        NodesToNode.add(CurConduit.BeginningNode);
      }
    }
    return(NodesToNode);
  }

  public int getNumConduits() {
    return ListOfConduits.size();
  }

  public void writeObject(SaveFileWriter TheWriter) 
  {
    TheWriter.writeStartOfClass("Mobius.Connection.Common.ConnectionModelInfo", ClassVersion);
    super.writeObject(TheWriter);
    // The counts are written before the elements because readObject needs them to bound its loops.
    TheWriter.writeIntField("NumNodes", ListOfNodes.size());
    TheWriter.writeIntField("NumConduits", ListOfConduits.size());
    Node TempNode;

    for (int i = 0; i < ListOfNodes.size(); i++) {
      TempNode = ListOfNodes.elementAt(i);
      // The type string comes before each node so the reader can choose the prototype to copy.
      TheWriter.writeStringField("NodeType", TempNode.Type());
      TempNode.writeObject(TheWriter);
    }

    for (Iterator <Conduit> Iter = ListOfConduits.iterator(); Iter.hasNext(); )
    {
      Conduit cond = Iter.next();
      System.out.println("writing " + cond.getConduitName() );
      cond.writeObject(TheWriter);
    }
    TheWriter.writeEndOfClass();
  }

  //removes all nodes and conduits in the model
  public void resetModel() 
  {
    // Replaces the vectors instead of clearing them, so any code still holding the old vectors
    // keeps their contents.
    ListOfNodes = new Vector<Node>();
    ListOfConduits = new Vector<Conduit>();
  }

  public void readObject(SaveFileReader TheReader) 
  {
    if (TheReader.isStartOfClass("Mobius.Connection.Common.ConnectionModelInfo")) 
    {
      super.readObject(TheReader);
      int NumNodes = TheReader.readIntField("NumNodes");
      int NumConduits = TheReader.readIntField("NumConduits");
      // Only preallocates space; elements already in the lists stay.
      ListOfNodes.ensureCapacity(NumNodes);
      ListOfConduits.ensureCapacity(NumConduits);

      //loop to read nodes (restores ListOfNodes)
      for (int i=0; i<NumNodes; i++) 
      {
        String NodeType = TheReader.readStringField("NodeType");
        Node TempNode = null;
        // The loop stops at the first prototype whose type matches, because TempNode is no longer
        // null.
        for (int j = 0; (j < NodeConstructors.size()) && (TempNode == null); j++)
        {
          if (NodeType.equals(NodeTypes.elementAt(j)))
            TempNode = NodeConstructors.elementAt(j).NodeCopy();
        }
        // A node with an unregistered type is reported and left out of the model.
        if (TempNode == null) {
          System.err.println("!! Invalid node of type " + NodeType + " found in connection model save file" );
        }
        else {
          TempNode.readObject(TheReader);
          // The editor is read first, and a conduit read there may have made an empty node under
          // this name; the node read here takes its place.
          ListOfNodes.remove(getNode(TempNode.getNodeName()));
          addNode(TempNode);
        }
      }

      for (int i=0; i<NumConduits; i++) 
      { //loop to read conduits (restores ListOfConduits)
        // Each conduit is built with this model's interface before it reads its own fields.
        Conduit TempConduit = new Conduit((ConnectionModelInterface) TheInterface);
        TempConduit.readObject(TheReader);
        addConduit(TempConduit);
      }
    }
    TheReader.skipToEndOfClassDefinition();
  }    

  public Vector<String> getAllModelNames() {
    Vector<String> ModelNames = new Vector<String>();
    System.err.println("!! Not implemented yet");
    return ModelNames;
  }

  public Vector<ComponentCategory> getAllModelCategories() 
  {
    Vector<ComponentCategory> ModelNames = new Vector<ComponentCategory>();
    System.err.println("!! Not implemented yet");
    return ModelNames;
  }

  /**
   * Returns null, unlike the other list getters here, which return empty vectors, so callers must
   * check for null.
   */
  public Vector<String> getAllAtomicModelNames() 
  {
    return null;
  }

  /* Don't do anything here for connection models */
  public String getArchiveFile() 
  {
    return "";
  }

  public Vector<String> getRequiredArchives() 
  {
    return new Vector<String>(0);
  }

  public void documentModel(HTML TheHTMLFile) 
  {
    System.err.println("!! ConnectionModelInfo::documentModel not implemented");
    return;
  }

  /**
   * This and the getters after it each return a new empty vector, so a connection model reports no
   * state variables, actions, global variables, models or code files.
   */
  public Vector<BaseStateVariableObject> getListOfStateVariables() {
    return new Vector<BaseStateVariableObject>();
  }

  public Vector<String> getListOfAtomicModelInterfaces() {
    return new Vector<String>();
  }

  public Vector<String> getListOfAtomicModelNames() {
    return new Vector<String>();
  }

  public Vector <Vector<String>> getListOfGlobalVariableNames() {
    return new Vector<Vector<String>>();
  }

  public Vector <Vector<String>> getListOfGlobalVariableTypes() {
    return new Vector<Vector<String>>();
  }

  public Vector <String> getListOfModelInterfaces() {
    return new Vector<String>();
  }

  public Vector <String> getListOfModelNames() {
    return new Vector<String>();
  }
  public Vector <String> getListOfModelTypes() {
    return new Vector<String>();
  }

  public Vector <String> getListOfStateVariableNames() {
    return new Vector<String>();
  }

  public Vector<BaseActionObject> getListOfActions() {
    return new Vector<BaseActionObject>(0);
  }

  public Vector<String> getListOfActionNames() {
    return new Vector<String>(0);
  }

  public Vector<String> getListOfHeaderFiles() {
    return new Vector<String>();
  }

  public Vector<String> getListOfCodeFiles() {
    return new Vector<String>();
  }

  public Vector <BaseStateVariableObject> getListOfGlobalVariables() {
    return new Vector<BaseStateVariableObject>();
  }

  /**
   * returns a list of state variables that can be guarenteed to be synchronized by all atomics
   **/
  public Vector<String> getListOfSharableStateVariableNames() 
  {
    return new Vector<String>();
  }
}
