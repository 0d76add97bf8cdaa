package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.atomic.san.legacy.InstantaneousActivityPanelObject;
import edu.illinois.mobius.atomic.san.legacy.PlacePanelObject;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

/**
 * This class is the top level of the inheritance
 * hierarchy for the fault tree logic gate objects.
 * A LogicGatePanelObject is an instantaneous activity
 * whose inputs are routed through hidden places.
 */
public abstract class LogicGatePanelObject extends
		InstantaneousActivityPanelObject {

	/**
	 * One of the gate-type constants below, saved as "GateType".
	 */
	int _gateType;
	
	/** for circumstances when you need to try to use the gate types outside a 
	 * logic gate object. */
	public static final int AND = 1;
	public static final int OR = 2;
	public static final int XOR = 3;
	public static final int PAND = 4;
	public static final int KOFN = 5;
	
	protected int ClassVersion = 1;
	//The Inputs of a logic gate are all converted to places
	//with the input event being the output. These places are then
	//hidden - not drawn on the screen. This Vector keeps track
	//of these place objects.
	protected Vector<PlacePanelObject> HiddenPlacePanelObjects;
	//Logic gates and nodes that this gate outputs to.
	protected Vector<BaseVertexClass> OutputLogicGates;
	protected String LogicOp;
	protected LogicGatePanelObject(){ sharedConstruct(); }
	protected LogicGatePanelObject( int gatetype )
	{
		_gateType = gatetype;
		sharedConstruct();
	}
	
	private void sharedConstruct(){
		HiddenPlacePanelObjects = new Vector<PlacePanelObject>(1);
		OutputLogicGates = new Vector<BaseVertexClass>(1);
		// Default operator; subclasses such as the OR gate replace it after this runs.
		LogicOp = "&&";
	}
	protected void setDimensions() {
		setSize(30, 30);
	}
	
	public Vector<PlacePanelObject> getHiddenPlaces(){
		return HiddenPlacePanelObjects;
	}
	
	//they have to be defined in the perspective of a logic gate
	//so if I am connecting to an OR gate, I can connect to
	//other things as well as an AND gate.
	
	protected void addValidConnections() {
		// Both lists get the same six gate and node types, so gates and nodes can link to one
		// another.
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
	
	/**
	 * The click position is ignored. Arcs always meet at the centre of the unscaled bounds.
	 */
	public Point ConnectTo(int x, int y) {
		Point ConnectPoint = new Point();
		ConnectPoint.x = (getBounds().x + (getBounds().width / 2));
		ConnectPoint.y = (getBounds().y + (getBounds().height / 2));
		return ConnectPoint;
	}

	public Point ConnectFrom(int x, int y) {
		Point ConnectPoint = new Point();
		ConnectPoint.x = (getBounds().x + (getBounds().width / 2));
		ConnectPoint.y = (getBounds().y + (getBounds().height / 2));
		return ConnectPoint;
	}

	/** For the connected vertex, create a hidden place object
	 * with a constant marking of 0. The vertex becomes the input
	 * of that place, and the place becomes the input of this
	 * logic gate in place of the vertex.
	 */
	public void addInput(BaseVertexClass TheInput, Point thePoint) {
		// Hidden place with a constant marking of 0 that stands between the input and this gate.
		PlacePanelObject ppo = new PlacePanelObject();
		ppo.setConstantToken( 0 );
		// The "<gate>Input_<input>" naming is parsed back in removeOutput to find the downstream
		// gate, so both must change together.
		ppo.setName( getExecutableName() + "Input_" + TheInput.getName() );
		ppo.addOutput( this, getCenterPoint() );
		ppo.addInput(TheInput, thePoint);
		TheInput.addOutput( ppo, ppo.getCenterPoint() );
		// The direct arc from the input to this gate is replaced by the arc through the hidden
		// place.
		TheInput.removeOutput(this);
		HiddenPlacePanelObjects.addElement(ppo);
		// The hidden place, not TheInput, becomes this activity's input.
		super.addInput( ppo, ppo.getCenterPoint() );
	}

	public void removeInput(BaseVertexClass TheInput) {
		//identify the hidden place that is downstream of the TheInput,
		// and delete it.
		for (int i = 0; i < HiddenPlacePanelObjects.size(); i++) {
			PlacePanelObject ppo = HiddenPlacePanelObjects
					.elementAt(i);
			Vector<BaseVertexClass> inputs = ppo.getListOfInputs();
			for (int j = 0; j < inputs.size(); j++) {
				BaseVertexClass bvc = inputs.elementAt(j);
				if (bvc == TheInput) {
					super.removeInput(ppo);
					ppo.removeAllInputs();
					ppo.removeOutput(this);
					bvc.removeOutput(ppo);
					HiddenPlacePanelObjects.remove(i);
				}

			}
		}

	}

	/**
	 * Only logic gates and nodes are tracked as gate outputs; other outputs go only to the
	 * superclass list.
	 */
	public void addOutput(BaseVertexClass TheOutput, Point thePoint) {
		super.addOutput(TheOutput, thePoint);
		if (TheOutput instanceof LogicGatePanelObject)
			OutputLogicGates.addElement(TheOutput);
		//the Node should be treated EXACTLY the same as a Logic Gate
		//with respect to connections.
		else if (TheOutput instanceof NodePanelObject)
			OutputLogicGates.addElement(TheOutput);
	}

	public void removeOutput(BaseVertexClass TheOutput) {
		super.removeOutput(TheOutput);
		// If the removed output is a hidden place named "<X>Input_<this name>", the prefix X names
		// the downstream gate, which is then dropped from OutputLogicGates by name. For example,
		// removing "OR1Input_AND2" from gate AND2 drops the entry named "OR1". Any other output is
		// removed directly.
		if (!connectedToLogicGate(TheOutput)) {
			String outputName = TheOutput.getName();
			int index = outputName
					.indexOf("Input_" + getName());
			if (index != -1) {
				String substring = outputName.substring(0, index);
				for (int x = 0; x < OutputLogicGates.size(); x++) {
					if (substring.equals(OutputLogicGates.elementAt(x)
							.getName()))
						OutputLogicGates.removeElementAt(x);
				}
				return;
			}
			OutputLogicGates.removeElement(TheOutput);
		}
	}
	
	
	public void DrawSelf(Graphics g) {
		DrawLogicGate(g, NormalColor);
	}

	public void DrawHighlighted(Graphics g) {
		DrawLogicGate(g, HighlightedColor);
	}

	public void DrawSelected(Graphics g) {
		DrawLogicGate(g, SelectedColor);
	}

	protected abstract void DrawLogicGate(Graphics g, Color c);

	public void readObject(SaveFileReader TheReader) {

		if (TheReader
				.isStartOfClass("Mobius.AtomicModels.FaultTree.LogicGatePanelObject")) {
			// The superclass data comes before GateType, matching writeObject. A header mismatch
			// leaves _gateType unchanged.
			super.readObject(TheReader);
			_gateType = TheReader.readIntField("GateType");
		}
		TheReader.skipToEndOfClassDefinition();
	}
	
	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass("Mobius.AtomicModels.FaultTree.LogicGatePanelObject", ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeIntField("GateType", _gateType );
		TheWriter.writeEndOfClass();
	}

	public BasePanelObjectClass Duplicate() {
		LogicGatePanelObject obj = (LogicGatePanelObject) super.Duplicate();

		obj.HiddenPlacePanelObjects = copyVector(HiddenPlacePanelObjects);
		obj.OutputLogicGates = copyVector(OutputLogicGates);
		return obj;
	}

	//Returns true if the argument is one of this gate's output places
	//or an output of one of those places
	private boolean connectedToLogicGate( BaseVertexClass TheGate ) {
		
		// Only place outputs are examined, and only one level beyond them.
		Vector<BaseVertexClass> outputs = getListOfOutputs();
		for (int i = 0; i < outputs.size(); i++) {
			if (outputs.elementAt(i) instanceof PlacePanelObject) {
				PlacePanelObject ppo = (PlacePanelObject) outputs
						.elementAt(i);
				if (ppo == TheGate) // might connect to itself
					return true;
				Vector<BaseVertexClass> ppoOuts = ppo.getListOfOutputs();
				for (int j = 0; j < ppoOuts.size(); j++) {
					if (ppoOuts.elementAt(j) == TheGate)
						return true;
				}
			}
		}
		return false;
	}
	
	public String getClassName() {
		return "Mobius.AtomicModels.FaultTree.LogicGatePanelObject";
	}

}
