/*
 * Instantaneous transition that adds a text weight and an integer rank to the base Transition.
 * Both default to "1.0" and 1, and Initialize resets them to those values. Define opens
 * InstantaneousTransitionAttributeDialog to edit them. writeObject saves the base fields, then
 * Weight, then Rank under a fixed class header, and readObject reads them back in that order.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BasePanelClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.Vector;

public class InstantaneousTransition extends Transition {

	private static final int ClassVersion = 1;
	
	/**
	 * Stored as text and never parsed in this class.
	 */
	private String Weight = new String("1.0");
	private int Rank = 1;

	public InstantaneousTransition(int type) {
		super(type);
	}

	public static String getObjectTypeStatic() {
		return "InstantaneousTrans";
	}

	public String getObjectType() {
		return getObjectTypeStatic();
	}

	public void Initialize() {
		super.Initialize();
		Weight = new String("1.0");
		Rank = 1;
	}

	public void Define() {
		InstantaneousTransitionAttributeDialog mydialog = new InstantaneousTransitionAttributeDialog(ContainingPanel.ContainingEditor, this);
		mydialog.setVisible(true);
	}

	public int getRank() {
		return Rank;
	}

	public void setRank(int NewRank) {
		Rank = NewRank;
	}

	public String getWeight() {
		return Weight;
	}

	public void setWeight(String NewWeight) {
		Weight = NewWeight;
	}


	public String getClassName() {
		return "Mobius.AtomicModels.Marca.InstantaneousTransition";
	}
	
	// input vertex definition
	
	public void readObject(SaveFileReader TheReader, Vector<BaseVertexClass> ListOfVertices, BasePanelClass ThePanel) {

		// The header literal matches getClassName. On a mismatch the current Weight and Rank are
		// kept and the reader still skips to the end of the definition.
		if (TheReader.isStartOfClass("Mobius.AtomicModels.Marca.InstantaneousTransition")) {
			super.readObject(TheReader, ListOfVertices, ThePanel);	
			Weight = TheReader.readStringField("Weight");
			Rank = TheReader.readIntField("Rank");
		}
		TheReader.skipToEndOfClassDefinition();
	}

	// output vertex definition
	public void writeObject(SaveFileWriter TheWriter) {

		TheWriter.writeStartOfClass("Mobius.AtomicModels.Marca.InstantaneousTransition", ClassVersion);
		// write the super class
		super.writeObject(TheWriter);
		// write the state
		TheWriter.writeStringField("Weight", Weight);
		// Rank must follow Weight, since readObject reads them in that order.
		TheWriter.writeIntField("Rank", Rank);
		// write the finish point
		TheWriter.writeEndOfClass();
	}
}
