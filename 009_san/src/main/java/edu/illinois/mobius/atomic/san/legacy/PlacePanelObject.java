package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;

/**
 * SAN place: a vertex whose initial marking is either a constant (variable name empty) or the
 * name of a global variable (constant 0). Read-only places keep constant 0 and an empty name.
 */
public class PlacePanelObject extends BaseVertexClass {

	protected boolean ReadOnly;
	protected boolean ConstantMarking;
	protected int InitialConstantMarking;
	protected String InitialVariableMarking;

	protected Color NormalColor = Color.blue;
	protected static final Color HighlightedColor = Color.green;
	protected static final Color SelectedColor = Color.magenta;

	/** Tag of the place block in save files; ExtendedPlacePanelObject nests one from version 3 on. */
	private static final String ClassName = "Mobius.AtomicModels.San.PlacePanelObject";
	private static final int ClassVersion = 1;

	public PlacePanelObject() {
		setSize(20, 20);
		InitialConstantMarking = 0;
		InitialVariableMarking = new String();
		ConstantMarking = true;
		ReadOnly = false;
		addValidConnections();
	}

	/**
	 * Arcs leave a place towards activities (drawn with an arrow) and input gates (plain line).
	 */
	protected void addValidConnections() {
		ValidConnections.addElement(TimedActivityPanelObject.getObjectTypeStatic());
		ValidConnections.addElement(InstantaneousActivityPanelObject.getObjectTypeStatic());
		ValidConnections.addElement(InputGatePanelObject.getObjectTypeStatic());
		notDirectedAt.addElement(InputGatePanelObject.getObjectTypeStatic());
	}

	public static String getObjectTypeStatic() {
		return "Place";
	}

	public String getObjectType() {
		return getObjectTypeStatic();
	}

	public void Define() {
		PlaceAttributeDialog TheDialog = new PlaceAttributeDialog(ContainingPanel.ContainingEditor,
				"Place Attributes", this);
		TheDialog.setVisible(true);
	}

	public void Define(String ErrorMessage, int ErrorType) {
		PlaceAttributeDialog TheDialog = new PlaceAttributeDialog(ContainingPanel.ContainingEditor,
				"Place Attributes", this);
		TheDialog.setError(ErrorMessage, ErrorType);
		TheDialog.setVisible(true);
	}

	/** Sets a constant marking of n tokens. */
	public void setConstantToken(int n) {
		InitialConstantMarking = n;
		InitialVariableMarking = new String();
		ConstantMarking = true;
	}

	public int getConstantToken() {
		return InitialConstantMarking;
	}

	/** The global variable that gives the initial marking, as written in C++. */
	public String getExecutableVariableToken() {
		return InitialVariableMarking;
	}

	/** true when the marking is the constant, false when it is a variable. */
	public boolean getTokenStatus() {
		return ConstantMarking;
	}

	public boolean isReadOnly() {
		return ReadOnly;
	}

	public void DrawSelf(Graphics g) {
		Draw(g, NormalColor);
	}

	public void DrawHighlighted(Graphics g) {
		Draw(g, HighlightedColor);
	}

	public void DrawSelected(Graphics g) {
		Draw(g, SelectedColor);
	}

	/**
	 * A disc; read-only places are a ring (outline around a white disc inset by 4).
	 */
	protected void Draw(Graphics g, Color c) {
		g.setColor(c);
		Rectangle r = getScaledBounds();
		if (ReadOnly) {
			g.drawOval(r.x, r.y, r.width - 1, r.height - 1);
			g.setColor(Color.white);
			g.fillOval(r.x + 4, r.y + 4, r.width - 8, r.height - 8);
		} else {
			g.fillOval(r.x, r.y, r.width - 1, r.height - 1);
		}
	}

	public String getToolTipText() {
		return "Mark: " + (ConstantMarking ? "" + InitialConstantMarking : InitialVariableMarking);
	}

	public void readObject(SaveFileReader TheReader) {
		readObject(TheReader, ClassName);
	}

	/**
	 * Reads a place block tagged TheClassName (ExtendedPlacePanelObject files up to version 2 tag
	 * their nested place block with their own name). Fields are read in the order writeObject
	 * writes them; a read-only place stores no marking.
	 */
	public void readObject(SaveFileReader TheReader, String TheClassName) {
		ContainsLabel = true;
		ReadOnly = false;
		if (TheReader.isStartOfClass(TheClassName)) {
			super.readObject(TheReader);
			ReadOnly = TheReader.readBooleanField("ReadOnly");
			ConstantMarking = true;
			InitialConstantMarking = 0;
			InitialVariableMarking = new String();
			if (!ReadOnly) {
				ConstantMarking = TheReader.readBooleanField("ConstantMarking");
				if (ConstantMarking)
					InitialConstantMarking = TheReader.readIntField("InitialMarking");
				else
					InitialVariableMarking = TheReader.readStringField("InitialMarking");
			}
		}
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass(ClassName, ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeBooleanField("ReadOnly", ReadOnly);
		if (!ReadOnly) {
			TheWriter.writeBooleanField("ConstantMarking", ConstantMarking);
			if (ConstantMarking)
				TheWriter.writeIntField("InitialMarking", InitialConstantMarking);
			else
				TheWriter.writeStringField("InitialMarking", InitialVariableMarking);
		}
		TheWriter.writeEndOfClass();
	}

	public String getClassName() {
		return ClassName;
	}
}
