/*
 * Integer-typed state variable whose fields and save logic come from BaseStateVariableObject. When
 * saving or loading, it wraps that base data in its own class marker.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class IntStateVariableObject extends BaseStateVariableObject implements
		Cloneable {

	private static final boolean Debug = false;
	private static final int ClassVersion = 1;

	public IntStateVariableObject() {
		super();
		Type = "int";
	}

	public IntStateVariableObject(String TheName, boolean TheReadOnly) {
		super();
		Name = TheName;
		Type = "int";
		ReadOnly = TheReadOnly;
	}

	public IntStateVariableObject duplicate() {
		try {
			return (IntStateVariableObject) clone();
		} catch (Exception e) {
			System.err.println(e);
			return null;
		}
	}

	/**
	 * Base fields are read only when the stream is at this class's marker. Either way the reader
	 * skips to the class end, so the next object starts aligned.
	 */
	public void readObject(SaveFileReader TheReader) {
		if (TheReader
				.isStartOfClass("Mobius.BaseClasses.StateSharing.IntStateVariableObject")) {
			super.readObject(TheReader);
		}
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass(
				"Mobius.BaseClasses.StateSharing.IntStateVariableObject",
				ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}
}
