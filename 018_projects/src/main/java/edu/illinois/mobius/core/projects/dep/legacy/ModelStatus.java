package edu.illinois.mobius.core.projects.dep.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

/**
 * Tracks whether a model was modified and its version number, stored as decimal text starting at
 * "1".
 */
class ModelStatus {

	/**
	 * Whether the model has been modified.
	 */
	boolean Modified;

	/**
	 * The VersionNumber */
	String VersionNumber;

	/**
	 * The Initial VersionNumber
	 */
	protected final String InitialVersionNumber = "1";

	/**
	 * Version number of this class. The first save file version has a version
	 * number of 1
	 */
	private static final int ClassVersion = 2;

	/**
	 * Default Constructor.
	 */
	ModelStatus() {
		Modified = false;
		VersionNumber = InitialVersionNumber;
	}

	/**
	 * Flag that the model has been modified
	 */
	void setModified(boolean b) {
		Modified = b;
	}

	/**
	 * Returns whether the model has been modified
	 */
	boolean wasModified() {
		return Modified;
	}

	// *******************************************************************
	// Saving ********************************************************
	// *******************************************************************

	/**
	 * Reads a model status object.
	 */
	public void readObject(SaveFileReader TheReader) {
		// Check the start of the object
		if (!TheReader.isStartOfClass("Mobius.ProjectManager.ModelStatus"))
			return;

		// Read the object
		this.Modified = TheReader.readBooleanField("Modified");
		// Files written at class version 1 have no VersionNumber field, so they fall back to "1".
		if (TheReader.getClassVersion() > 1) {
			this.VersionNumber = TheReader.readStringField("VersionNumber");
		} else {// the VersionNumber field is present only from version#:2
			this.VersionNumber = InitialVersionNumber;
		}
		// Skipping to the end of the class tolerates any fields written after VersionNumber.
		TheReader.skipToEndOfClassDefinition();
	}

	/**
	 * Write method
	 */
	public void writeObject(SaveFileWriter TheWriter) {
		// Written at ClassVersion 2, the version readObject checks before reading VersionNumber.
		// Raise both together when adding fields.
		TheWriter.writeStartOfClass("Mobius.ProjectManager.ModelStatus",
				ClassVersion);
		TheWriter.writeBooleanField("Modified", Modified);
		TheWriter.writeStringField("VersionNumber", VersionNumber);
		TheWriter.writeEndOfClass();
	}

	// **********************************************************
	// Version Number ************************************
	// **********************************************************

	/**
	 * Gets a copy of the Version Number
	 */
	public String getVersionNumber() {
		return new String(VersionNumber);
	}

	/**
	 * Increments the current model VersionNumber by 1.*/
	public void incrementVersionNumber() {
		// Increment the version number
		int tempNumber = Integer.parseInt(VersionNumber);
		// VersionNumber must be decimal integer text, or parseInt above throws
		// NumberFormatException. For example, "9" becomes "10", and Integer.MAX_VALUE wraps to a
		// negative number.
		tempNumber++;
		VersionNumber = String.valueOf(tempNumber);
	}

	/**
	 * Sets the current model VersionNumber to the given number*/
	public void setVersionNumber(String number) {
		// No check is made here; a non-numeric value makes a later increment throw.
		VersionNumber = number;
	}

	// *******************************************************************
	// Debugging ********************************************************
	// *******************************************************************

	/**
	 * A flag indicating whether the debug mode is on
	 */
	private final boolean debug = false;

	/**
	 * A flag indicating whether the Debug Version Number mode is on */
	private static final boolean DebugVersionNumber = false;

}
