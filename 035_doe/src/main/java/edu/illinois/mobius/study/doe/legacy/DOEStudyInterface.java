package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.ValidationWindow;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.legacy.BaseStudyInterface;

import java.util.Vector;

/**
 * This class is the BaseStudyInterface for a Design Of Experiments Study.
 * <P>
 * <U>Read/Write Object</U>: Like all classes used in Mobius this provides the
 * hooks to read and write this object from and to a save file. This classes
 * ReadObject/WriteObject reads/writes this objects fields that are not inherent
 * to the class (which are read/written in the parent class). Further, each
 * sub-object (such as the DOEStudyInfo class) is also expected to have its own
 * readobject/writeobject that handles any data fields.
 */
public class DOEStudyInterface extends BaseStudyInterface {
	/**
	 * The debug variable controls whether debugging i/o is output or not. It is
	 * simply used in an if block before i/o -- e.g. if (Debug == true) {print
	 * some debugging code}
	 */
	private static final boolean Debug = false;

	/**
	 * This controls versions for output. It should be incremented with each
	 * major change to this class.
	 */
	private static final int ClassVersion = 1;

	public DOEStudyInterface() {
		/** Initialize the study information */
		setInformation(new DOEStudyInfo(this));

		/** Initialize Info and identifying units */
		InterfaceType = new String("Design Of Experiments Study");
		Extension = new String("doe");
		TypeSuffix = "DOEStudy";

	}

	/**
	 * Called by <CODE>BaseInterfaceClass.newEditor</CODE> to create a new
	 * editor which is used for this interface.
	 */
	protected BaseEditorClass createEditor() {
		// Create new editor for this interface
		BaseEditorClass ed = new DOEStudyEditor(" DOE Study Editor ", this, "");
		return ed;
	}

	/**
	 * This validates a saved/loaded interface, particularly with respect to
	 * global variables. It first calls its parent. This does not validate
	 * values for global variables (instead the user is trusted). If the parent
	 * returns true, factors whose global variables no longer exist are
	 * removed, changed types are updated and newly defined global variables
	 * are added as Factors. If anything changed, the changes are shown to the
	 * user, the editor is set changed and the user's answer is returned.
	 * 
	 * @return true if it properly validated the interface, otherwise false;
	 */
	@Override
	public boolean validateInterface() {
		boolean numOfExpsChanged = false;
		Vector<String> info = new Vector<String>();
		DialogAnswer Response = new DialogAnswer();

		// The editor must already exist and be a DOEStudyEditor. It is used both before and after
		// the parent validation.
		DOEStudyEditor TheStudyEditor = (DOEStudyEditor) getEditor();
		DOEStudyInfo TheStudyInfo = (DOEStudyInfo) (getInformation());
		((BaseStudyInfoClass) (getInformation())).getPVInfo();
		TheStudyEditor.getPVModelName();

		/** Call Parent */
		boolean ret = super.validateInterface();

		if (ret) {
			// Create New Vector So that users can't inadvertently change values
			// vectors.
			Vector<String> newGVNameVector = new Vector<String>();
			Vector<String> newGVTypeStringVector = new Vector<String>();

			// The loops below treat the two vectors as parallel: the type at an index belongs to
			// the name at the same index.
			createCondensedGVNameTypeVectors(newGVNameVector, newGVTypeStringVector);

			// Traverse Range elements using index, so can remove unused elements
			// only get GV information (i.e. name/type) info once
			for (int i = 0; i < TheStudyInfo.getNumFactors(); i++) {

				Factor CurrentFactor = TheStudyInfo.getFactors()
						.elementAt(i);

				// Ensure the GV is in newGVNameVector and retrieve corresponding
				// type. If it returns -1 it is not there.
				int index = newGVNameVector.indexOf(CurrentFactor.getName());
				// The factor list and the editor's GV name and type vectors are kept
				// index-aligned, so the same i is removed from all three. i-- makes the next pass
				// revisit the element that shifted into slot i.
				if (index == -1) {
					info.addElement("Global Variable " + CurrentFactor.getType()
							+ " " + CurrentFactor.getName()
							+ " deleted from study " + this.getModelName() + ".");

					TheStudyInfo.getFactors().removeElementAt(i);

					TheStudyEditor.getGVNameVector().removeElementAt(i);
					TheStudyEditor.getGVTypeStringVector().removeElementAt(i);
					i--;
				} else {
					String type = newGVTypeStringVector.elementAt(index);
					// Names whose type changed are removed from the new vectors. The second loop
					// would skip them anyway, because it ignores every remaining name that matches
					// an existing factor.
					if (type.compareTo(CurrentFactor.getType()) != 0) {
						info.addElement("Global Variable "
								+ CurrentFactor.getName()
								+ " changed from type "
								+ CurrentFactor.getType()
								+ " to type "
								+ type
								+ " in study "
								+ this.getModelName() + ".");
						CurrentFactor.setType(type);

						// Remove this element from the New Vectors as it needs not
						// be added
						newGVNameVector.removeElementAt(index);
						newGVTypeStringVector.removeElementAt(index);
					}
				}
			}

			// For each element not deleted check to see if it needs to be added.
			// Note: that TheStudyInfo.getNumFactors() will grow as items are added.
			for (int i = 0; i < newGVNameVector.size(); i++) {
				int insertPosition = 0;
				String gvname = newGVNameVector.elementAt(i);
				String gvtype = newGVTypeStringVector.elementAt(i);
				boolean match = false;

				// This assumes the factors are sorted by name. insertPosition counts the names
				// that sort before gvname, and the loop stops at the first that sorts after it.
				// For factors a and c and the new name b, a raises the count to 1, c stops the
				// loop, and b is inserted at 1.
				for (int k = 0; k < TheStudyInfo.getNumFactors(); k++) {
					// Insure name does not match.
					Factor CurrentFactor = TheStudyInfo.getFactors()
							.elementAt(k);
					int value = gvname.compareTo(CurrentFactor.getName());

					if (value >= 1) {
						insertPosition++;
					} else if (value == 0) {
						match = true;
					} else {
						break; // can break out and use current insertPosition
					}
				} // for k numFactors

				if (match == false) {
					// Add new global variable -- set value to zero

					// Create New Vector and add new Element
					Vector<String> NewValuesVector = new Vector<String>();
					// A new factor starts with the single level "0".
					NewValuesVector.add("0");

					Factor NewFactor = new Factor(gvname, gvtype, NewValuesVector,
							true);

					TheStudyInfo.getFactors().insertElementAt(NewFactor,
							insertPosition);
					TheStudyEditor.addGV(gvname, gvtype);
					info.addElement("Global Variable " + gvtype + " " + gvname
							+ " added to study " + this.getModelName() + ".");
				} // not match
			} // for i newGVNameVector.size()

			if (numOfExpsChanged == true) {
				TheStudyInfo.resetActiveExps();
			}

			// Any reported change leaves the design not fully specified and marks the editor
			// changed. Returning the dialog answer here skips the zero-factor check and
			// updateDisplay below.
			if (info.size() > 0) {
				TheStudyInfo.setDesignFullySpecified(false);
				ValidationWindow TheValidationWindow = new ValidationWindow(this,
						info, Response);
				TheValidationWindow.showIt();

				TheStudyEditor.setChanged();

				return Response.isOK();
			}
		}

		// See if no range elements.
		if (TheStudyInfo.getNumFactors() == 0) {
			// With no factors left, the user is told to use a Range or Set study, the editor is
			// closed, and true is returned.
			SwingHelper
					.showError(
							TheStudyEditor,
							"No Global Variables Defined",
							"Design of Experiments studies require at least one global variable.  Use a Range or Set study.");
			TheStudyEditor.FileMenu_Close();
			return true;
		}

		// The design view is not updated from here: the editor's updateDisplay validates first, so
		// each would call the other without end.
		return true;
	}

	/**
	 * This reads the Object (of this class) from TheReader. If it does not
	 * match this class entry, the reader skips to the end of the class
	 * definition.
	 */
	@Override
	public void readObject(SaveFileReader TheReader) {
		// Ensure File name is for this class
		if (TheReader
				.isStartOfClass("Mobius.Studies.DOEStudy.DOEStudyInterface")) {
			// Read Inherited portion of the base class field
			super.readObject(TheReader);

		}

		// Runs whether or not the tag matched. An entry for another class is passed over, and the
		// inherited fields are then not read.
		TheReader.skipToEndOfClassDefinition();
	}

	/**
	 * This writes the Object (of this class) to TheWriter. It writes a start
	 * of class tag, then the inherited fields via super.writeObject, and then
	 * the end of class tag.
	 */
	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		// This tag must match the one readObject checks. It keeps the "Mobius.Studies.DOEStudy"
		// prefix rather than this package name.
		TheWriter.writeStartOfClass(
				"Mobius.Studies.DOEStudy.DOEStudyInterface",
				ClassVersion);

		// Writes Inherited Field
		super.writeObject(TheWriter);

		TheWriter.writeEndOfClass();
	}

	/**
	 * Returns the category of this component.
	 * 
	 * @return ComponentCategory.STUDY
	 */
	public ComponentCategory getModelCategory() {
		return ComponentCategory.STUDY;
	}

}
