package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.atomic.san.legacy.ActivityAttributeDialog;
import edu.illinois.mobius.atomic.san.legacy.PlacePanelObject;
import edu.illinois.mobius.atomic.san.legacy.TimedActivityPanelObject;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Vector;

/**
 * Class representing an Event.
 * 
 */
public class EventPanelObject extends TimedActivityPanelObject
{
	/**
	 * Written as the version number in this class's header by writeObject.
	 */
	protected int ClassVersion = 1;
	protected static final Color NormalColor = Color.red;
	
	/**
	 * Hidden place that feeds this event. It is created in Initialize, holds one constant token,
	 * and is named after the event with "In" appended. It stays null until Initialize runs.
	 */
	private PlacePanelObject ThePlacePanelObject;
	
	/**
	 * Gates and nodes this event feeds, kept beside the inherited output list. It is created in
	 * Initialize, so addOutput to a gate or node must not run before Initialize.
	 */
	protected Vector<BaseVertexClass> OutputLogicGates;
	
	/**
	 * Fields stay unset until Initialize is called.
	 */
	EventPanelObject()
	{
		//do nothing, needed method by Mobius.
	}
	
	/**
	 * Set the Dimensions of the object on the panel.
	 */
	protected void setDimensions()
	{
		// Size is in unscaled panel units. DrawEvent uses the scaled bounds instead.
		setSize(30,30);
	}
	
	/**
	 * Get the Object Type.
	 */
	public static String getObjectTypeStatic()
	{
		return "Event";
	}
	
	/**
	 * Get the Object Type.
	 */
	public String getObjectType()
	{
		return getObjectTypeStatic();
	}
	
	/** 
	 * Get the place corresponding to this event.
	 */
	public PlacePanelObject getHiddenPlace() {
		return ThePlacePanelObject;
	}
	
	/** Initialize the object */
	public void Initialize()
	{
		super.Initialize();
		
		// The place is named from getExecutableName. It is then linked both ways: it becomes an
		// input of this event, and this event becomes its output. setName later keeps its name in
		// step.
		ThePlacePanelObject = new PlacePanelObject();
		ThePlacePanelObject.setConstantToken(1);
		ThePlacePanelObject.setName(getExecutableName() + "In");
		ThePlacePanelObject.addOutput(this, this.getCenterPoint());
		this.addInput(ThePlacePanelObject, ThePlacePanelObject.getCenterPoint());
		
		OutputLogicGates = new Vector<BaseVertexClass>(1);
	}
	
	/**
	 * Add an output, maintain our list of output logical gates.
	 */
	public void addOutput(BaseVertexClass TheOutput, Point thePoint) {
		super.addOutput(TheOutput, thePoint);
		
		// Only gates and nodes are tracked here. Any other output goes only to the inherited list.
		if(TheOutput instanceof LogicGatePanelObject || TheOutput instanceof NodePanelObject)
			OutputLogicGates.addElement(TheOutput);
	}
	
	public void removeOutput(BaseVertexClass TheOutput) {
		super.removeOutput(TheOutput);
		
		//if I am not connected to a logic gate ...
		//and the thing that I was removed from was an internal place (as indicated by the name)
		//then remove the corresponding logic gate input.
		if(!connectedToLogicGate(TheOutput))
		{
			String outputName = TheOutput.getName();
			// The gate's name is the text before "Input_" plus this event's name. Example: for
			// event E1, an output named G1Input_E1 gives G1, and any entry named G1 is dropped. If
			// the marker is absent, nothing changes.
			int index = outputName.indexOf("Input_" + this.getName());
			if(index >= 0)
			{
				String substring = outputName.substring(0,index);
				for(int x = 0; x < OutputLogicGates.size(); x++)
				{
					if(substring.equals(OutputLogicGates.elementAt(x).getName()))
						OutputLogicGates.removeElementAt(x);
				}
			}
		}
	}
	
	/**
	 * Add to the list of valid connections for this object.
	 */
	protected void addValidConnections()
	{
		ValidConnections.addElement(AndGatePanelObject.getObjectTypeStatic());
		ValidConnections.addElement(OrGatePanelObject.getObjectTypeStatic());
		ValidConnections.addElement(XorGatePanelObject.getObjectTypeStatic());
		ValidConnections.addElement(KofNGatePanelObject.getObjectTypeStatic());
		ValidConnections.addElement(NodePanelObject.getObjectTypeStatic());
		ValidConnections.addElement(PriorityAndGatePanelObject.getObjectTypeStatic());

		notDirectedAt.addElement(AndGatePanelObject.getObjectTypeStatic());
		notDirectedAt.addElement(OrGatePanelObject.getObjectTypeStatic());
		notDirectedAt.addElement(XorGatePanelObject.getObjectTypeStatic());
		notDirectedAt.addElement(KofNGatePanelObject.getObjectTypeStatic());	
		notDirectedAt.addElement(NodePanelObject.getObjectTypeStatic());	
		notDirectedAt.addElement(PriorityAndGatePanelObject.getObjectTypeStatic());	

	}
	
	/** Find the point that corresponds to this the place. */
	public Point ConnectTo(int x, int y)
	{
		// ConnectTo and ConnectFrom both ignore x and y and return the centre of the unscaled
		// bounds. Example: bounds at (100,40) sized 30x30 give (115,55).
		Point ConnectPoint = new Point();
		ConnectPoint.x = getBounds().x + getBounds().width / 2;
		ConnectPoint.y = getBounds().y + getBounds().height / 2;
		return ConnectPoint;
	}

	/** Find the point that corresponds to this the place. */
	public Point ConnectFrom(int x, int y)
	{
		Point ConnectPoint = new Point();
		ConnectPoint.x = getBounds().x + getBounds().width / 2;
		ConnectPoint.y = getBounds().y + getBounds().height / 2;
		return ConnectPoint;
	}
	
	/**
	 * Called when the object is double clicked 
	 * Opens a dialog box for the user to defines the object.
	 */
	public void Define()
	{
		// The containing editor must be a FaultTreeEditor, or this cast throws.
		FaultTreeEditor TheFaultTreeEditor = (FaultTreeEditor) ContainingPanel.ContainingEditor;

		StringSet ValidPlaceNames = TheFaultTreeEditor.getPlaceNameList();
		// The names offered are those from getPlaceNameList, which are node names only.
		ActivityAttributeDialog mydialog = new ActivityAttributeDialog(ContainingPanel.ContainingEditor, this, ValidPlaceNames, false);
		mydialog.setVisible(true);
	}

	/**
	 * Draw itself.
	 * 
	 * @param g graphics object
	 */
	public void DrawSelf(Graphics g)
	{
		DrawEvent(g, NormalColor);
	}
	
	/**
	 * Draw itself highlighted.
	 * 
	 * @param g graphics object
	 */
	public void DrawHighlighted(Graphics g)
	{
		DrawEvent(g, HighlightedColor);
	}
	
	/**
	 * Draw itself as selected.
	 * 
	 * @param g graphics object
	 */
	public void DrawSelected(Graphics g)
	{
		DrawEvent(g, SelectedColor);
	}
			
	/**
	 * Perform the actual draw at the given location and color..
	 * 
	 * @param g graphics object
	 * @param TheColor color to draw in
	 */
	protected void DrawEvent(Graphics g, Color TheColor)
	{
		Rectangle TheRect = getScaledBounds();

		g.setColor(TheColor);
		g.fillOval(TheRect.x, TheRect.y, TheRect.width, TheRect.height);
	}
	
	/**
	 * Set the name of the object
	 * 
	 * @param TheName name to give to this object
	 */
	public void setName(String TheName)
	{
		super.setName(TheName);
		// No place exists before Initialize, so a name set earlier is not passed on. Initialize
		// names the place itself.
		if(ThePlacePanelObject != null)
			ThePlacePanelObject.setName(TheName + "In");
	}
	
	/** 
	 * Implement reading the object from a SaveFileReader.
	 * 
	 * @param TheReader the SaveFileReader to read from
	 */
	public void readObject(SaveFileReader TheReader)
	{
		// Must match the name in writeObject and getClassName, because the saved header is looked
		// up by it.
		String ClassName = "Mobius.AtomicModels.FaultTree.EventPanelObject";

		//allow for children
		if (TheReader.isStartOfClass(ClassName))
			super.readObject(TheReader);

		// This runs even when the header did not match, so the reader still moves past this class
		// definition.
		TheReader.skipToEndOfClassDefinition();
	}
	
	/**
	 * Implement writing the object to a SaveFileWriter.
	 * 
	 * @param TheWriter SaveFileWriter object to write to
	 */
	public void writeObject(SaveFileWriter TheWriter)
	{	
		String ClassName = "Mobius.AtomicModels.FaultTree.EventPanelObject";
		TheWriter.writeStartOfClass(ClassName , ClassVersion);
		
		super.writeObject(TheWriter);
		
		TheWriter.writeEndOfClass();
	}
	
	/**
	 * Is this event connected to an internal place in any way so that it
	 * should be considered for sharing.
	 */
	private boolean connectedToLogicGate(BaseVertexClass TheEvent)
	{
		// True when TheEvent is one of this event's place outputs, or a direct output of one. Only
		// PlacePanelObject outputs are searched, and only one level deep.
		Vector<BaseVertexClass> outputs = getListOfOutputs();
		for(int i = 0; i < outputs.size(); i++)
		{
			if(outputs.elementAt(i) instanceof PlacePanelObject)
			{
				PlacePanelObject ppo = (PlacePanelObject) outputs.elementAt(i);
				
				if(ppo == TheEvent)
					return true;
				
				Vector<BaseVertexClass> ppoOuts = ppo.getListOfOutputs();
				for(int j = 0; j < ppoOuts.size(); j++)
				{
					if(ppoOuts.elementAt(j) == TheEvent)
						return true;
				}
			}
			
		}
		return false;
	}

	/**
	 * Perform a duplication of the object
	 * Allows objects to potentially overload this method.
	 *  
	 * @return BasePanelObjectClass exact duplication of the object
	 */
	public BasePanelObjectClass Duplicate()
	{
		EventPanelObject TheObject = (EventPanelObject) super
				.Duplicate();
	
		//copy the Vector of OutputLogicGates
		TheObject.OutputLogicGates = copyVector(OutputLogicGates);

		return TheObject;
	}
	
	/**
	 * Get the classname of the object.
	 * 
	 * @return the class name
	 */
	public String getClassName()
	{
		return "Mobius.AtomicModels.FaultTree.EventPanelObject";
	}

	
}
