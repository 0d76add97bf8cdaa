/*
 * Wraps the base vertex's saved fields in a named, versioned block. writeObject emits a start
 * marker carrying className and version 1, then the superclass fields, then an end marker, and
 * readObject reads them back in that order.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

public class ExtendedBaseVertexClass extends BaseVertexClass {

	private static final int ClassVersion = 1;

	public ExtendedBaseVertexClass() {
	}

	public String getObjectType() {
		return "ExtendedBaseVertexClass";
	}

	public String getClassName() {
		return className;
	}

	public void readObject(SaveFileReader TheReader) {
		if (TheReader.isStartOfClass(className))
			super.readObject(TheReader);
		// Runs whether or not the marker matched, so the reader always ends past this class's
		// block; on a mismatch the superclass fields are left unread.
		TheReader.skipToEndOfClassDefinition();
	}

	public void writeObject(SaveFileWriter TheWriter) {
		TheWriter.writeStartOfClass(className, ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}

	public static String className = "Mobius.BaseClasses.ExtendedBaseVertexClass";
}
