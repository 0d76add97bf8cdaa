/*
 * Bucket vertex for the graphical editor. It holds an initial marking, either an int constant or a
 * variable name as chosen by IsConstantMarking, plus a read-only flag. Define opens
 * BucketAttributeDialog, which edits these fields directly. The Draw methods pick a color, then
 * render a filled circle or, when the bucket is read-only, a ring. writeObject and readObject save
 * and restore the marking under the name from getClassName and must keep the same field order.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

public class BucketPanelObject extends BaseVertexClass {

	/* the marking question */
	int InitialConstantMarking;
	/**
	 * Carries a value only when IsConstantMarking is false; the dialog and readObject keep it
	 * empty otherwise.
	 */
	String InitialVariableMarking;
	/**
	 * Selects which of the two marking fields the tooltip, dialog and save file use.
	 */
	boolean IsConstantMarking;
	boolean ReadOnly;
	/**
	 * Set from outside through the setters; the getters return these same Vector objects.
	 */
	private Vector<Transition> AffectingActions;
	private Vector<Transition> EnabledActions;

	// define constants 1 or greater for different versions of the class
	private static final boolean Debug = false;
	private static final Color NormalColor = Color.blue;
	private static final Color HighlightedColor = Color.green;
	private static final Color SelectedColor = Color.magenta;
	private static final int ClassVersion = 1;

	public BucketPanelObject() {

		// initialize the object
		setSize(20, 20);

		// default initial constant marking 0
		InitialConstantMarking = 0;
		InitialVariableMarking = new String();
		// marking is constant
		IsConstantMarking = true;
		// and is not read only
		ReadOnly = false;

		// set up connections
		ValidConnections.addElement(getObjectTypeStatic());
		AffectingActions = new Vector<Transition>();
		EnabledActions = new Vector<Transition>();

		// allow duplicate and self connections
		allowDuplicateInputs = true;
		allowDuplicateOutputs = true;
		allowSelfConnection = true;
	}

	public static String getObjectTypeStatic() {
		return "Bucket";
	}

	public String getObjectType() {
		return getObjectTypeStatic();
	}

	/**
	 * Opens a new dialog owned by the panel's editor; the dialog writes any accepted edits
	 * straight into this bucket.
	 */
	public void Define() {
		BucketAttributeDialog TheDialogBox = new BucketAttributeDialog(ContainingPanel.ContainingEditor, this);
		TheDialogBox.setVisible(true);
	}

	/**
	 * Variant that shows ErrorMessage in the dialog first; ErrorType 0 also selects the name
	 * field.
	 */
	public void Define(String ErrorMessage, int ErrorType) {
		BucketAttributeDialog TheDialogBox = new BucketAttributeDialog(ContainingPanel.ContainingEditor, this);
		TheDialogBox.setError(ErrorMessage, ErrorType);
		TheDialogBox.setVisible(true);
	}

	public void DrawSelf(Graphics g) {
		g.setColor(NormalColor);
		Draw(g);
	}

	public void DrawHighlighted(Graphics g) {
		g.setColor(HighlightedColor);
		Draw(g);
	}

	public void DrawSelected(Graphics g) {
		g.setColor(SelectedColor);
		Draw(g);
	}
	
	private void Draw(Graphics g) {
		Rectangle r = getScaledBounds();
		// Read-only buckets are drawn as a ring: an outline in the caller's color around a white
		// disc inset by 4. 20x20 bounds give a 19x19 outline and an 11x11 fill. This leaves the
		// Graphics color white.
		if (ReadOnly) {
			g.drawOval(r.x, r.y, r.width - 1, r.height - 1);
			g.setColor(Color.white);
			g.fillOval(r.x + 4, r.y + 4, r.width - 9, r.height - 9);
		} else {
			g.fillOval(r.x, r.y, r.width - 1, r.height - 1);
		}
	}

	public void setAffectingActions(Vector<Transition> TheAffectingActions) {
		AffectingActions = TheAffectingActions;
	}

	public void setEnabledActions(Vector<Transition> TheEnabledActions) {
		EnabledActions = TheEnabledActions;
	}

	public Vector<Transition> getAffectingActions() {
		return AffectingActions;
	}

	public Vector<Transition> getEnabledActions() {
		return EnabledActions;
	}

	// input vertex definition
	public void readObject(SaveFileReader TheReader) {
		// ReadOnly is reset before the header check, so a mismatched header leaves the bucket not
		// read-only and the marking fields unchanged.
		ContainsLabel = true;
		ReadOnly = false;

		if (TheReader.isStartOfClass(getClassName())) {
			super.readObject(TheReader);
			ReadOnly = TheReader.readBooleanField("ReadOnly");
			if (!ReadOnly) {
				IsConstantMarking = TheReader.readBooleanField("IsConstantMarking");
				if (IsConstantMarking) {
					// The key "InitialState" holds an int or a string; IsConstantMarking, read
					// just before, tells which reader call to use.
					InitialConstantMarking = TheReader.readIntField("InitialState");
					InitialVariableMarking = new String();
				} else {
					InitialVariableMarking = TheReader.readStringField("InitialState");
					InitialConstantMarking = 0;
				}
			} else {
				// A read-only bucket stores no marking, so reading resets it to constant 0.
				IsConstantMarking = true;
				InitialConstantMarking = 0;
				InitialVariableMarking = new String();
			}
		}
		// Called whether or not the header matched.
		TheReader.skipToEndOfClassDefinition();
	}

	// output vertex definition
	public void writeObject(SaveFileWriter TheWriter) {
		// write the object starting point
		TheWriter.writeStartOfClass(getClassName(), ClassVersion);
		// write the super class
		super.writeObject(TheWriter);

		// write the state
		TheWriter.writeBooleanField("ReadOnly", ReadOnly);
		// A read-only bucket writes only the flag; readObject expects exactly this layout.
		if (!ReadOnly) {
			TheWriter.writeBooleanField("IsConstantMarking", IsConstantMarking);
			if (IsConstantMarking) {
				TheWriter.writeIntField("InitialState", InitialConstantMarking);
			} else {
				TheWriter.writeStringField("InitialState", InitialVariableMarking);
			}
		}

		// finish the object
		TheWriter.writeEndOfClass();
	}

	// Duplicate method
	public BasePanelObjectClass Duplicate() {
		BucketPanelObject obj = (BucketPanelObject)super.Duplicate();
		obj.AffectingActions = copyVector(AffectingActions);
		obj.AffectingActions = copyVector(AffectingActions);
		obj.EnabledActions = copyVector(EnabledActions);
		return obj;
	}

	/**
	 * A constant 3 gives "Mark: 3", and a variable n gives "Mark: n".
	 */
	public String getToolTipText() {
		String ret = "Mark: ";
		if (IsConstantMarking)
			ret += InitialConstantMarking;
		else
			ret += InitialVariableMarking;
		return ret;
	}

	public String getClassName() {
		// Serves as the class header when writing and as the name checked when reading, so
		// changing it stops buckets saved under the old name from being recognised.
		return "Mobius.AtomicModels.Marca.BucketPanelObject";
	}
}
