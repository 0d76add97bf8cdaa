package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * stores the code necessary between input and output nodes to link them together
 */
public class ConnectionFunctionPanelObject extends ConnectionPanelObject 
{

  /** the actual function contained in this panel object */
  protected ConnectionFunctionNode MyConnectionFunction;
	
  private static final int ClassVersion=1;
	
  protected static final Color NormalColor=new Color(50,50,200);
  protected static final Color HighlightedColor=Color.green;
  protected static final Color SelectedColor=Color.magenta;
		
  /** 
   * the names and types of the inputs we receive from other nodes,
   * as gathered by getListOfResults
   */
  protected Vector<String> ResultTypes=null;
  protected Vector<String> InputNames;
  protected Vector<String> InputTypes;
		
  /**
   * creates a new, blank connection function
   */
  public ConnectionFunctionPanelObject()
    {
      setSize(20,20);
    }

  public static String getObjectTypeStatic()
    {
      return("ConnectionFunction");
    }
	
  public String getObjectType()
    {
	return(getObjectTypeStatic());
    }
	
  public void DrawSelf(Graphics g)
    {
      Draw(g,NormalColor);
    }
  
  public void DrawHighlighted(Graphics g)
    {
      Draw(g,HighlightedColor);
    }
 
  public void DrawSelected(Graphics g)
    {
      Draw(g,SelectedColor);
    }
	
  protected void Draw(Graphics g, Color clr)
    {
      g.setColor(clr);
      Rectangle r=getScaledBounds();
      // The fill is one pixel short in each dimension of the scaled bounds.
      g.fillRect(r.x,r.y,r.width-1,r.height-1);
    }
	

  public void writeObject(SaveFileWriter TheWriter)
    {
      TheWriter.writeStartOfClass(getClassName(), ClassVersion);
      super.writeObject(TheWriter);
      TheWriter.writeEndOfClass();		
    }
    
  public void readObject(SaveFileReader TheReader)
    {
      // The save-file tag comes from getClassName, so that string must stay fixed for saved files
      // to load.
      if (TheReader.isStartOfClass(getClassName()))
	{
	  super.readObject(TheReader);
	  /* when we do read in our function, it is important NOT to create
	     a new node and add it to the interface's information */
	  MyConnectionFunction=null;
	}
      TheReader.skipToEndOfClassDefinition();
    }

  public void findConnectionObject()
    {
      // This only links up when no node is held and the panel has a non-empty name. The node with
      // that name is expected to be a ConnectionFunctionNode, or the cast fails.
      if((MyConnectionFunction==null)&&(getName()!=null)&&(!getName().equals("")))
	{
	  ConnectionModelInfo MyInfo=(ConnectionModelInfo)ContainingPanel.ContainingEditor.getInterface().getInformation();
	  MyConnectionFunction=(ConnectionFunctionNode)MyInfo.getNode(getName());
	}
      else
	System.out.println("** ConnectionfunctionPanelObject::findConnectionObject() MyConnectionFunction null or name not usable");
    }
	
  public void Define()
    {
      ConnectionFunctionPopup TheDialogBox=new ConnectionFunctionPopup(ContainingPanel.ContainingEditor,this);
      TheDialogBox.setVisible(true);
      TheDialogBox.dispose();
      TheDialogBox=null;
    }

  public void solve()
    {
      if(MyConnectionFunction!=null)
	{
	  // The return value of compileChild is ignored here; the node's run tries compiling again if
	  // Compiled is still false.
	  MyConnectionFunction.compileChild();
	  MyConnectionFunction.start();
	} else System.err.println("!! MyConnectionFunction is null when I try to run it");
    }

  public void compile()
    {
      if(MyConnectionFunction!=null)
	MyConnectionFunction.compileChild();
    }

  /**
   * returns the java code used to implement this connection function
   */
  public String getConnectionFunctionText()
    {
      if(MyConnectionFunction!=null)
	{
	  return(MyConnectionFunction.getTransformation());
	}
      else
	return("");
    }

  /**
   * sets the java code used to implement this connection function
   */    
  public void setConnectionFunctionText(String theText)
    {
      if(MyConnectionFunction==null)
	{
	  // Each setter creates the node on first use so it never dereferences null.
	  createConnectionFunction();
	}
      MyConnectionFunction.setTransformation(theText);
    }

  /**
   * sets the inputs the connection function will receive 
   */
    public void setAvailableResults(Vector<String> theResults, Vector<String> theTypes)
    {
	if(MyConnectionFunction==null)
	    {
		createConnectionFunction();
	    }
	MyConnectionFunction.setTransformVarNames(theResults);
	MyConnectionFunction.setTransformVarTypes(theTypes);
    }

  /**
   * sets the results the connection function is supposed to pass on
   */
  public void setResultsToPass(Vector<String> ResultNames, Vector<String> ResultTypes)
    {
      if(MyConnectionFunction==null)
	{
	  createConnectionFunction();
	}
      MyConnectionFunction.setTransformNames(ResultNames);
      MyConnectionFunction.setTransformTypes(ResultTypes);
    }

    /**
     * gets the list of the results the connection function currently receives as input
     */
  public Vector<String> getAvailableResults()
    {
	// These getters return the node's own vectors, so edits made by the caller change the node.
	// With no node, they return a new empty vector.
	if(MyConnectionFunction!=null)
	    return(MyConnectionFunction.TransformVarNames);
	else
	    return(new Vector<String>());
    }

    /**
     * returns the types of the parameters given to the transform code
     */
    public Vector<String> getAvailableResultTypes()
    {
	if(MyConnectionFunction!=null)
	    return(MyConnectionFunction.TransformVarTypes);
	else 
	    return(new Vector<String>());
    }

    /**
     * gets the list of the results the connection function will pass on
     */
  public Vector<String> getResultsToPassNames()
    {
      if(MyConnectionFunction!=null)
	return(MyConnectionFunction.ResultNames);
      else
	return(new Vector<String>());
    }

    /**
     * gets the list of the types of the results the connection function will pass on
     */
  public Vector<String> getResultsToPassTypes()
    {
      if(MyConnectionFunction!=null)
	return(MyConnectionFunction.ResultTypes);
      else
	return(new Vector<String>());
    }

  /**
   * Creates a new connection function node and adds it to the model information
   */
  public void createConnectionFunction()
    {
      if(MyConnectionFunction!=null)
	{
	  System.err.println("!! Creating new connection function, but one exists");
	}
      ConnectionModelInterface TheInterface=(ConnectionModelInterface)ContainingPanel.ContainingEditor.getInterface();
      MyConnectionFunction=new ConnectionFunctionNode(TheInterface);
      ((ConnectionModelInfo)TheInterface.getInformation()).addNode(MyConnectionFunction);
      // This pushes the panel's current name onto the newly created node.
      setName(getName());
    }

  public void setName(String TheName)
    {
      super.setName(TheName);
      // This keeps the node name equal to the panel name. The node name is also the prefix of the
      // generated helper class name.
      if(MyConnectionFunction!=null)
	MyConnectionFunction.setNodeName(getName());
    }

  public Vector<String> getListOfResults()
    {
      // Result names and types of every node that feeds this one are joined in the order
      // getNodesToNode returns them. The types are cached for getListOfResultTypes.
      Vector<String> ResultNames=new Vector<String>();
      ResultTypes=new Vector<String>();
      ConnectionModelInfo MyInfo=(ConnectionModelInfo)ContainingPanel.ContainingEditor.getInterface().getInformation();
      Vector<Node> ToNodes=MyInfo.getNodesToNode(MyConnectionFunction);
      for(int i=0;i<ToNodes.size();i++)
	{
	  Node CurNode=ToNodes.elementAt(i);
	  ResultNames.addAll(CurNode.getResultVector());
	  ResultTypes.addAll(CurNode.getResultTypeVector());
	}
      InputNames=ResultNames;
      InputTypes=ResultTypes;
      return(ResultNames);
    }

  public Vector<String> getListOfResultTypes()
    {
      // This is null until getListOfResults has run at least once.
      return(InputTypes);
    }

  public Node getNode() 
  {
  	return(MyConnectionFunction);
  }

  public void InitializeNode() 
  {
  	if(MyConnectionFunction==null) {createConnectionFunction();}
  }

  public String getClassName()
  {
  	return("Mobius.Connection.Common.ConnectionFunctionPanelObject");
  }
}
