package edu.illinois.mobius.study.legacy;

import edu.illinois.mobius.core.database.legacy.GVOverrides;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.Vector;

/** The Base Study Interface class provides the framework and implementation of
*	those elements common to all Study interfaces.
*	<P>
*	It delegates experiment information to the study's information object and
*	keeps the study's global variables in step with those of the underlying
*	Reward (PV) model.
*/

public abstract class BaseStudyInterface extends BaseInterfaceClass {


	// Constants
	private static final int		ClassVersion = 1;
	

	/** Constructor.  Standard for all Interface objects.  Sets the module
	*	category to "Study".
	*
	*****************************************************************/
	public	BaseStudyInterface()
	{
		super();
		
		// Marks every study interface with the "Study" module category.
		ModuleCategory = "Study";
	}


	/** This method returns the category of the child component of a study.
	*
	*	@return				The category of the child model ("Reward").
	****************************************************************/
	public String getChildCategory()
	{
		return "Reward";
	}
		

	/*****************************************************************
	*
	*	This method is used to read the saved file into memory
	*	associated with an object.  If the next class in the file
	*	corresponds to the present object, the base class contents
	*	are read; the rest of the class definition is then skipped.
	*
	*	@param	TheReader	The SaveFileReader object used for all
	*						file input.
	*****************************************************************/
	@Override
	public void readObject( SaveFileReader TheReader )
	{
		// The marker name must match the one writeObject writes; otherwise the base contents are
		// skipped.
		if( TheReader.isStartOfClass( "Mobius.Studies.Common.BaseStudyInterface" ) )
			super.readObject( TheReader );
		// Always skips to the end of the block, so a mismatch still leaves the reader at the next
		// class.
		TheReader.skipToEndOfClassDefinition();
	}

	


	/*****************************************************************
	*
	*	This method is used to write the object to the save file,
	*	wrapping the base class contents in this class's start and
	*	end markers.
	*
	*	@param	TheWriter	The SaveFileWriter object used for all
	*						file output.
	*****************************************************************/
	@Override
	public void writeObject( SaveFileWriter TheWriter )
	{
		TheWriter.writeStartOfClass( "Mobius.Studies.Common.BaseStudyInterface", ClassVersion );
		
		super.writeObject( TheWriter );
		
		TheWriter.writeEndOfClass();
	}






	public Vector<String>[] getExpInfo( int num )
	{
		return ((BaseStudyInfoClass)getInformation()).getExpInfo(num);
	}

	public Vector<String>[] getExpInfo( int num, GVOverrides TheOverrides )
	{
		return ((BaseStudyInfoClass)getInformation()).getExpInfo(num, TheOverrides);
	}

	public String getExpName( int num )
	{
		return ((BaseStudyInfoClass)getInformation()).getExpName(num);
	}

	
	
	
	@Override
	public boolean validateInterface()
	{
		boolean ret = super.validateInterface();
	
	
	
		return ret;
	}

	protected void createCondensedGVNameTypeVectors(Vector<String> newGVName, 
													Vector<String> newGVTypeString)
	{
		BaseInfoClass pvinfo = ((BaseStudyInfoClass)getInformation()).getPVInfo();
		Vector<Vector<String>> newGVTempNameVector = pvinfo.getListOfGlobalVariableNames();
		Vector<Vector<String>> newGVTempTypeStringVector = pvinfo.getListOfGlobalVariableTypes();
		
		String gvName;
		  for( int i = 0 ; i < newGVTempNameVector.size(); i++ )
		  {
			  // Flattens the PV model's per-sub-model lists into two parallel lists. The first
			  // occurrence of a name wins and later duplicates are dropped, so [[a,b],[b,c]] gives
			  // a, b, c. The types must have the same shape as the names.
			  for( int j = 0; j < newGVTempNameVector.elementAt(i).size(); j++ )
			  {
				  gvName = newGVTempNameVector.elementAt(i).elementAt(j);
				  // Entries already in the caller's vectors count as present, because these
				  // vectors are appended to and not cleared.
				  if (newGVName.contains(gvName) == false)
				  {
					  newGVName.addElement(gvName);
					  gvName = newGVTempTypeStringVector.elementAt(i).elementAt(j);
					  newGVTypeString.addElement(gvName);
				  }
			  }
		  }

	  }
	  
	  // Removes study global variables that no longer exist in the underlying
	  // model and updates changed types, reporting each change in info.
	  // Matched entries are removed from newGVName and newGVTypeString.
	  protected boolean deleteGVAndChangeTypes(Vector<String> newGVName, 
											   Vector<String> newGVTypeString, 
											   Vector<String>info)
	{
		Vector<String> deleteVar = new Vector<String>();
		boolean changed = false;
		int i;
		int index;
		String name,type,newtype;
		BaseStudyEditor TheStudyEditor = (BaseStudyEditor)getEditor();
		
		for (i=0; i<TheStudyEditor.getNumGV(); i++)
		{
			name = TheStudyEditor.getGVName(i);
			type = TheStudyEditor.getGVTypeString(name);
			index = (newGVName.indexOf(name));
			if (index == -1)
			{
				String msg1 = "Global Variable " + type + " " + name + " deleted from study "
								+ TheStudyEditor.getStudyName() + ".";
				info.addElement(msg1);
				deleteVar.add(name);
				changed = true;
			}
			else
			{
				newtype = newGVTypeString.elementAt(index);
				if (newtype.equals(type) == false)
				{
					String msg1 = "Global Variable " + name + " changed from type " 
									  + type + " to type " + newtype + " in study "
										  + TheStudyEditor.getStudyName() + ".";
					info.addElement(msg1);
					TheStudyEditor.setGVTypeString(name,newtype);
					changed = true;
				}
				// Matched names are removed from both vectors. What remains are names not yet in
				// the study, which is the input findNewGV expects.
				newGVName.removeElementAt(index);
				newGVTypeString.removeElementAt(index);

			}
		}
		// Removal waits until the loop ends, so getNumGV and getGVName(i) are not altered while
		// the loop walks them.
		for (i=0; i<deleteVar.size(); i++)
		{
			TheStudyEditor.removeGV(deleteVar.elementAt(i));
		}
		// The display is refreshed only when a variable was deleted or retyped.
		if (changed)
			TheStudyEditor.updateDisplay();
		return changed;
	}

	  protected Vector<String> findNewGV(Vector<String>newGVName, 
										  Vector<String> newGVTypeString,
										  Vector<String>info)
	{
		Vector<String>add = new Vector<String>();
		int i;
		String name,type;
		BaseStudyEditor TheStudyEditor = (BaseStudyEditor)getEditor();
		
		for (i=0; i<newGVName.size(); i++)
		{
			name = newGVName.elementAt(i);
			// A null type means the study does not have this variable yet.
			if (TheStudyEditor.getGVTypeString(name) == null)
			{
				type = newGVTypeString.elementAt(i);
				// The result is a flat list of pairs, name then type: [x, int, y, double].
				add.add(name);
				add.add(type);
				info.addElement("Global Variable " + type + " " + name 
						  + " added to study " + getModelName() + ".");
			}
		}
		return add;
	}

}
