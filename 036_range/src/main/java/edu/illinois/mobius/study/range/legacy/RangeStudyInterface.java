package edu.illinois.mobius.study.range.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.ValidationWindow;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.DialogAnswer;
import edu.illinois.mobius.study.legacy.BaseStudyInterface;

import java.util.Vector;

/**
 * Study interface for range studies: files use the "rsd" extension and the editor is a
 * RangeStudyEditor.
 */
public class RangeStudyInterface extends BaseStudyInterface {
	
	/** Static numbers */
	private static final int ClassVersion = 1; // Version of this class....
	
	//---------------------------------------------------------------------------
	// Constructor Methods...
	//---------------------------------------------------------------------------	
	
	public RangeStudyInterface() {	
		setInformation(new RangeStudyInfoClass(this));
		InterfaceType = new String("Range Study");
		Extension = new String("rsd");
	    TypeSuffix="RangeStudy";
	}
	
	protected BaseEditorClass createEditor() {
		return new RangeStudyEditor(this);
	}

	//---------------------------------------------------------------------------
	// Other Methods...
	//---------------------------------------------------------------------------

	// Category of this component within a project
	public ComponentCategory getModelCategory() {
		return ComponentCategory.STUDY;
	}
	
	/**
	 * Validates the study against its model, removing, retyping and adding global variables as needed.
	 * 
	 * @return true/false
	 */	
	@Override
	public boolean validateInterface() {

		boolean ret;
		boolean numOfExpsChanged = false;
		int numExp;
		Vector<String> newGVNameVector;
		Vector<String> newGVTypeStringVector;
		Vector<String> gvv;
		Vector<String> newExtra;
		Vector<String> info = new Vector<>(); // Information String Vector
		Vector<String> addGV;  // Vector which contains all newly added global variables.
		String name;
		String type;
		DialogAnswer Response = new DialogAnswer();

		RangeStudyEditor TheStudyEditor = (RangeStudyEditor)getEditor();

		newGVNameVector = new Vector<>();
		newGVTypeStringVector = new Vector<>();

		TheStudyEditor.getPVModelName();
		ret = super.validateInterface();

		// Taken before variables are deleted or added, so the dialog below appears only if the
		// study had variables before this validation.
		int numGV = TheStudyEditor.getNumGV(); 

		// At this point, the model's validate interface has completed.  The global variables of
		// this study are only brought in line with the model when no errors were found.
		if(ret)
		{
			// updating the names & types of the global variables received from the model here
			createCondensedGVNameTypeVectors(newGVNameVector, newGVTypeStringVector);

			numOfExpsChanged = deleteGVAndChangeTypes(newGVNameVector, newGVTypeStringVector, info);
			

			// Find the newest global variables to add to this experiment.
			addGV = findNewGV(newGVNameVector, newGVTypeStringVector, info);

			// addGV holds name/type pairs, so it is read two entries at a time.
			for(int n=0;n<addGV.size();n=n+2)
			{
				name = addGV.elementAt(n);
				type = addGV.elementAt(n+1);
				// A newly added variable starts as a "Fixed Value" range with the single value
				// "0".
				newExtra = new Vector<>();
				newExtra.addElement("Fixed Value");
				gvv = new Vector<>();
				// This is the list of values for an experiment
				gvv.add("0");

				// The information is then passed on via the addGV method that adds the Name, Type, and Values*.
				TheStudyEditor.addGV(name,type,gvv,newExtra);
				numOfExpsChanged = true;
			}

			// Update the corresponding values for the Experiment Vector
			if(numOfExpsChanged)
			{
				// Find the number of experiments and update the Range Study Window accordingly
				numExp = TheStudyEditor.computeNumOfExps();			
				// The experiment count is recomputed only when variables were removed, retyped or
				// added.
				TheStudyEditor.resetActiveExps(numExp);			
			}


			// Throws up a dialog giving some information regarding what the various errors in the ValidateInterface
			// were....
			if(info.size()>0)
			{
				if(numGV>0)
				{			
					(new ValidationWindow(this,info,Response)).showIt();
					// The user's answer in the dialog replaces the validation result.
					ret = Response.isOK();
					TheStudyEditor.setChanged();
				}
			}
		}

		// The display is refreshed whether or not validation succeeded.
		TheStudyEditor.updateDisplay();

		return ret;
	}
	
	// Saving/Restoring methods....
	@Override
	public void readObject(SaveFileReader TheReader) {
		String ClassName = "Mobius.Studies.RangeStudy.RangeStudyInterface";

		// Same read pattern as the info class: delegate on a matching marker, then always skip to
		// the end of the block.
		if(TheReader.isStartOfClass(ClassName)) {
			super.readObject(TheReader);
		}
		TheReader.skipToEndOfClassDefinition();
	}
	@Override
	public void writeObject(SaveFileWriter TheWriter) {
		String ClassName = "Mobius.Studies.RangeStudy.RangeStudyInterface";
		
		TheWriter.writeStartOfClass(ClassName,ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}
} // End of RangeStudyInterface class
