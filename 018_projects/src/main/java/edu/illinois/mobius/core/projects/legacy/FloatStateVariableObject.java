/*
 * Describes a state variable whose Type both constructors set to "float", with the name and
 * read-only flag held in superclass fields. It saves and loads that state inside a block marked
 * with a fixed class name and version 1.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class FloatStateVariableObject
		extends BaseStateVariableObject
		implements Cloneable {

	private static final boolean Debug = false;

	private static final int ClassVersion = 1;

	public FloatStateVariableObject() {
		Type = "float";
	}

	public FloatStateVariableObject(String TheName, boolean TheReadOnly) {
		Name = TheName;
		Type = "float";
		ReadOnly = TheReadOnly;
	}

	/**
	 * Copies through clone(). Any exception is printed to standard error and null is returned, so
	 * callers must check for null.
	 */
	public FloatStateVariableObject duplicate() {
		try {
			return (FloatStateVariableObject) clone();
		} catch (Exception e) {

			System.err.println(e);
			return null;
		}
	}

	public void readObject(SaveFileReader TheReader) {
		if (TheReader.isStartOfClass("Mobius.BaseClasses.StateSharing.FloatStateVariableObject")) {
			super.readObject(TheReader);
		}
		// Skips to the block end even when the marker did not match, which keeps the reader
		// aligned for whatever follows.
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass("Mobius.BaseClasses.StateSharing.FloatStateVariableObject", ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}

}
