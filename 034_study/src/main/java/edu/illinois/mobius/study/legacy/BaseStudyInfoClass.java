package edu.illinois.mobius.study.legacy;

import edu.illinois.mobius.core.database.legacy.GVOverrides;
import edu.illinois.mobius.core.database.legacy.models.StudyInformationModel;
import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.reward.pv.legacy.PVInfo;
import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;

import java.util.ArrayList;
import java.util.Vector;

/**
 * This class provides the basic structure of an INFORMATION class for a Study type object.
 * This class is meant to provide the following functionalities:
 * <UL>
 *	<LI> A framework for all of the methods that must be implemented by a StudyInformation class.
 *	<LI> A default version for many of the methods, such that if they are not defined in a
 *		   derived class, it will not crash the calling methods.
 *	<LI> Several methods which are common to all derived classes.
 * </UL>
 */
public abstract class BaseStudyInfoClass extends BaseInfoClass {
    // Macro variables

	private static final boolean Debug = false;
		
	private static final int ClassVersion = 1;

	protected BaseInterfaceClass PVInterface = null;
	
	/** Constructor.  Passes the owning interface on to the base INFORMATION class.
	*****************************************************************/
	public BaseStudyInfoClass(BaseInterfaceClass theInterface)
	{
		super( theInterface );
	}



	/** Returns the list of state variable names.  Only a default (empty) version
	*	is provided here.
	*
	*	@return					Vector of the names of the state variables used by the model.
	*****************************************************************/
	public Vector<String> getListOfStateVariableNames()
	{
		return new Vector<String>(0);
	}


	/** Returns the list of action objects.  Only a default (empty) version
	*	is provided here.
	*
	*	@return					Vector of the BaseActionObjects used by the model.
	*****************************************************************/
	public Vector<BaseActionObject> getListOfActions()
	{
		return new Vector<BaseActionObject>(0);
	}

	
	/** Returns the list of action names.  Only a default (empty) version
	*	is provided here.
	*
	*	@return					Vector of Strings corresponding to the action names used by the model.
	*****************************************************************/
	public Vector<String> getListOfActionNames()
	{
		return new Vector<String>(0);
	}

	/** Returns the list of Atomic Model names, taken from the PV model.
	*
	*	@return					Vector of Strings corresponding to the Atomic model names, or null if there is no PV information.
	*****************************************************************/
	@Override
	public Vector<String> getListOfAtomicModelNames()
	{
		BaseInfoClass	bic = getPVInfo();
		
		if( bic != null )
		{
			return bic.getListOfAtomicModelNames();
		}
		// PV-derived lists give null without PV information, while getListOfStateVariables and
		// getStateVariable give empty vectors, so callers must handle both.
		return null;
	}
	
	/** Returns the list of Atomic Model interfaces, taken from the PV model.
	*
	*	@return					Vector of Strings corresponding to the Atomic model interfaces, or null if there is no PV information.
	*****************************************************************/
	@Override
	public Vector<String> getListOfAtomicModelInterfaces()
	{
		BaseInfoClass	bic = getPVInfo();
		
		if( bic != null )
		{
			return bic.getListOfAtomicModelInterfaces();
		}
		return null;
	}

	
	/** Returns the list of state variables, taken from the PV model.
	*
	*	@return					Vector of BaseStateVariableObject of the state variables used by the model.
	*****************************************************************/
	@Override
	public Vector<BaseStateVariableObject> getListOfStateVariables()
	{
		BaseInfoClass	bic = getPVInfo();
		
		if( bic != null )
		{
			return bic.getListOfStateVariables();
		}
		return new Vector<BaseStateVariableObject>(0);
	}
	
	/** Returns the state variable information for the given model and state
	*	variable, taken from the PV model.
	*
	*	@param	modelName	Name of the model containing the state variable.
	*	@param	svName	Name of the state variable.
	*	@return			Vector<Vector<String>> describing the state variable, or an
	*					empty vector if there is no PV information.
	*****************************************************************/
	@Override
	public Vector<Vector<String>> getStateVariable(String modelName, String svName)
	{
		BaseInfoClass	bic = getPVInfo();
		
		if( bic != null )
		{
			return bic.getStateVariable(modelName, svName);
		}
		return new Vector<Vector<String>>(0);
	}
	
	/** Returns the archive file name that the generated code should reference.
	*	This must be provided by a derived class.
	*
	*	@return			String of the archive filename (without suffix!).
	*****************************************************************/
	@Override
	public abstract String getArchiveFile();
	
	/** Returns the lists of global variable names created for this module.
	*	Only a default (empty) version is provided here.
	*
	*	@return					Vector of Vectors (of Strings) corresponding to the global variable names defined by the model.
	*****************************************************************/
	@Override
	public Vector<Vector<String>> getListOfGlobalVariableNames()
	{
		return new Vector<Vector<String>>(0);
	}


	/** Returns the lists of global variable types created for this module.
	*	See the getListOfGlobalVariableNames() method for more information.
	*
	*	@return					Vector of Vectors (of Strings) corresponding to the global variable types defined by the model.
	*****************************************************************/
	@Override
	public Vector<Vector<String>> getListOfGlobalVariableTypes()
	{
		return new Vector<Vector<String>>(0);
	}

	
	/** Returns the list of sub-model names: those of the PV model, followed
	*	by the name of the PV model itself.
	*
	*	@return					Vector of Strings corresponding to the model names, or null if there is no PV information.
	*****************************************************************/
	@Override
	public Vector<String> getListOfModelNames()
	{
		BaseInfoClass	bic = getPVInfo();
		
		if( bic != null )
		{
			Vector<String>	AllModelNamesVector = bic.getListOfModelNames();
			// The PV model's own name always comes after its sub-model names.
			AllModelNamesVector.addElement( getPVModelName() );
			return AllModelNamesVector;
		}
		return null;
	}


	/** Returns the list of sub-model interfaces.  Only a default (empty)
	*	version is provided here.
	*
	*	@return					Vector of Strings corresponding to the interfaces used by the model.
	*****************************************************************/
	public Vector<String> getListOfModelInterfaces()
	{
		return new Vector<String>(0);
	}

	
	/** Returns the list of sub-model types.  Only a default (empty)
	*	version is provided here.
	*
	*	@return					Vector of Strings corresponding to the module types used by the model.
	*****************************************************************/
	public Vector<String> getListOfModelTypes()
	{
		return new Vector<String>(0);
	}
	
	/** Returns the names of all of the models used within this model: those
	*	of the PV model, followed by the name of the PV model itself.
	*
	*	@return				Vector of Strings containing the names, or null if there is no PV information.
	*****************************************************************/
	@Override
	public Vector<String> getAllModelNames()
	{
		BaseInfoClass	bic = getPVInfo();
		
		if( bic != null )
		{
			Vector<String>	AllModelNamesVector = bic.getAllModelNames();
			AllModelNamesVector.addElement( getPVModelName() );
			return AllModelNamesVector;
		}
		return null;
	}

	/** Returns the categories of all of the models used within this model:
	*	those of the PV model, followed by the REWARD category.
	*
	*	@return				Vector<ComponentCategory> containing the categories, or null if there is no PV information.
	*****************************************************************/
	@Override
	public Vector<ComponentCategory> getAllModelCategories()
	{
		BaseInfoClass	bic = getPVInfo();
		if( bic != null )
		{
			Vector<ComponentCategory>	AllModelNamesVector = bic.getAllModelCategories();
			// REWARD is appended last, as getAllModelNames appends the PV model name last, so the
			// two lists stay the same length and order.
			AllModelNamesVector.addElement( ComponentCategory.REWARD );
			return AllModelNamesVector;
		}
		return null;
	}
	
	/** Writes the HTML documentation for this model.  This must be provided
	*	by a derived class.
	*
	*	@param	document	The HTML document to write into.
	*****************************************************************/
	public abstract void documentModel(HTML document);
	
		
	/** Returns the list of code files needed for this project model: those
	*	of the PV model, followed by the study's own .cpp file.
	*
	*	@return					Vector of the filenames.
	*****************************************************************/
	@Override
	public Vector<String> getListOfCodeFiles()
	{
		Vector<String>	Temp = new Vector<String>();
		
		
		BaseInfoClass	bic = getPVInfo();
		if( bic != null )
		{
			Temp = bic.getListOfCodeFiles();
		}	
		// No separator is inserted: a full path of "/p/" and a study "S" give "/p/S.cpp". Without
		// PV information, the list holds only this file.
		Temp.addElement( new String( getFullPath() + getStudyName() + ".cpp" ) );
		return Temp;
	}


	/** Returns the list of header files needed for this project model: those
	*	of the PV model, followed by the study's own .h file.
	*
	*	@return					Vector of the filenames.
	*****************************************************************/
	@Override
	public Vector<String> getListOfHeaderFiles()
	{
		Vector<String>	Temp = new Vector<String>();


		BaseInfoClass	bic = getPVInfo();
		if( bic != null )
		{
			Temp = bic.getListOfHeaderFiles();
		}
		Temp.addElement( new String( getFullPath() + getStudyName() + ".h" ) );
									
		return Temp;
	}

	
	/** Returns the list of archive names needed for this project model.
	*	Each of the archive names should not contain the .{a or lib} suffix.
	*
	*	@return					Vector of the filenames.
	*****************************************************************/
	@Override
	public Vector<String> getRequiredArchives()
	{
		Vector<String> temp = new Vector<String>();
		// Archive names carry no .a or .lib suffix.
		temp.addElement( new String("Study") );
		
		return temp;
	}


	public String getPVArchiveFile()
	{
		BaseInfoClass	bic = getPVInfo();
		if( bic != null )
		{
			return bic.getArchiveFile();
		}
		return null;
	}

	public Vector<String> getPVRequiredArchives()
	{
		BaseInfoClass	bic = getPVInfo();
		if( bic != null )
		{
			return bic.getRequiredArchives();
		}
		return null;
	}

	
	public String getFullPath( )
	{
		// The owning interface's editor must be a BaseStudyEditor; the same cast is used by all
		// the experiment accessors below.
		return ((BaseStudyEditor)TheInterface.getEditor()).getFullPath();
	}

	public String getStudyName( )
	{
		return ((BaseStudyEditor)TheInterface.getEditor()).getStudyName();
	}

	public String getPVModelName( )
	{
		return ((BaseStudyEditor)TheInterface.getEditor()).getPVModelName();
	}
	
	public int getNumExps()
	{
		return ((BaseStudyEditor)TheInterface.getEditor()).getNumExps();
	}
	
	public int getNumActiveExps()
	{
		boolean[] activeExp = getActiveExps();
		int	count = 0;
		
		// Counts the true entries, so {true, false, true} gives 2.
		for( int n = 0; n < activeExp.length; n++ )
		{
			if( activeExp[n] )
				++count;
		}
		
		return count;
	}
	
	public boolean[] getActiveExps( )
	{
		return ((BaseStudyEditor)TheInterface.getEditor()).getActiveExps();
	}
	
	public Vector<Boolean> getActiveExpVector()
	{
		return ((BaseStudyEditor)TheInterface.getEditor()).getActiveExpVector();
	}
	
	public Vector<String> getGVNameVector()
	{
		return ((BaseStudyEditor)TheInterface.getEditor()).getGVNameVector();
	}
	
	public void setActiveExps( boolean[] exps )
	{
		((BaseStudyEditor)TheInterface.getEditor()).setActiveExps( exps );
	}
	
	public void setActiveExpVector( Vector<Boolean> exps )
	{
		((BaseStudyEditor)TheInterface.getEditor()).setActiveExpVector( exps );
	}

	public void resetActiveExps()
	{
		((BaseStudyEditor)TheInterface.getEditor()).resetActiveExps();
	}
	
	public String getExpName( int i )
	{
		// Display names are 1-based: index 0 gives "Experiment 1". getExpIndex inverts this, so
		// both must change together.
		return "Experiment " + (i+1);
	}
	
	protected int getExpIndex( String expName )
	{
		int	max = getNumExps();
		int	index = -1;
		
		// Linear search that stops at the first match and returns -1 if nothing matches. expName
		// must be non-null whenever there is at least one experiment.
		for( int n = 0; n < max && index == -1; n++ )
		{
			if( expName.equals( getExpName( n ) ) )
				index = n;
		}
		
		return index;
	}
	
	public abstract Vector<String>[] getExpInfo( int TheIndex );
	
	public Vector<String>[] getExpInfo( String ExpName )
	{
		int index = getExpIndex( ExpName );
		
		// An unknown experiment name gives null rather than an array.
		if( index >= 0 )
			return getExpInfo( index );
			
		return null;
	}

	public Vector<String>[] getExpInfo( int TheIndex, GVOverrides TheOverrides )
	{
		// Element 0 holds the global variable names, 1 their types and 2 their values, all in the
		// same order; the override loop depends on that pairing.
		Vector<String>[] ReturnVector = getExpInfo( TheIndex );
		Vector<String> GVNames = ReturnVector[0];
		Vector<String> GVTypes = ReturnVector[1];
		Vector<String> GVValues = ReturnVector[2];
		
		if( TheOverrides != null )
		{
			for( int i = 0; i < GVNames.size(); i++ )
			{
				// Each value is replaced in place in the vector returned by getExpInfo(int), keyed
				// by the variable name and this experiment's display name.
				GVValues.setElementAt( TheOverrides.GVValueString( GVNames.elementAt(i), getExpName(TheIndex), GVValues.elementAt(i) ), i );			
			}
		}
		
		// Only the first three vectors are returned, so any further elements of the array from
		// getExpInfo(int) are dropped.
		return new Vector[]{ GVNames, GVTypes, GVValues };
	}
	
	
	
	
	
	
	
	
	
	
	// Set the name of this class, so that it can be used by the code.
	private static String	className	=	"Mobius.Studies.BaseStudyInfoClass";


	/** This method is the standard getClassName() method, and returns the
	*	className String of this object.
	*
	*	@return				String containing the name of this class.
	*****************************************************************/
				public	String	getClassName()
				{
					return( className );
				}


	public boolean hasLegacyClassName()
	{
		if( getLegacyClassName() != null )
			return true;
			
		return false;
	}
				

	/*****************************************************************
	*
	*	This method is used to read the saved file into memory
	*	associated with an object.  If the next class in the file
	*	corresponds to the present object (by its legacy class name
	*	when reading a legacy file), the base class contents are read;
	*	the rest of the class definition is then skipped.
	*
	*	@param	TheReader	The SaveFileReader object used for all
	*						file input.
	*****************************************************************/
	@Override
	public void readObject( SaveFileReader TheReader )
	{
	// Declare local variables first
		boolean		startOfClass = false;

	// Now implement method functionality
		if( TheReader.readingLegacyFile() && hasLegacyClassName() )
			startOfClass = TheReader.isStartOfClass( getLegacyClassName() );
		else
			startOfClass = TheReader.isStartOfClass( className );
		
		if( startOfClass )
		{
			super.readObject( TheReader );
		}
		// Called whether or not the class matched, so the reader always ends past this class's
		// block.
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
		// The version is written with the start marker; readObject matches only the name.
		TheWriter.writeStartOfClass( className, ClassVersion );
		
		super.writeObject( TheWriter );
		
		TheWriter.writeEndOfClass();
	}




	public BaseInterfaceClass getPVInterface()
	{
		String	pvname = ((BaseStudyEditor)TheInterface.getEditor( )).getPVModelName();
	
		// The cached PV interface is reused only while the editor still names the same PV model; a
		// null cache or a changed name looks the component up again in the project under the
		// REWARD category.
		if( PVInterface  == null || !pvname.equals( PVInterface.getModelName() ) )
			PVInterface = TheInterface.getProject().getComponent( pvname, ComponentCategory.REWARD ).getLegacyInterface();
			
		return PVInterface;
	}


	public PVInfo getPVInfo()
	{
		return (PVInfo)getPVInterface().getInformation();
	}
	
	public Vector<String> getExpNames()
	{
		Vector<String> names = new Vector<String>();
		
		for( int n = 0; n < getNumExps(); n++)
			names.add( getExpName(n) );
		
		return names;
	}
	
	public abstract Vector<Experiment> getExpVector();
	
	
	public String getPVStartTime( VariableInfoClass pv, String ExpName )
	{
		int		index = getExpIndex( ExpName );
		// An unknown experiment name gives index -1. It is used only when the start string is not
		// a number.
		return getPVStartTime( pv, index );
	}
	
	public String getPVStartTime( VariableInfoClass pv, int ExpNum )
	{
		// A numeric start string is returned as written, so "10.5" gives "10.5". A null start
		// makes Double.parseDouble throw NullPointerException, which gives "". Any other text is
		// treated as a global variable name.
		String	starttime = pv.getStartString();
		try
		{
			Double.parseDouble( starttime );
			return starttime;
		}
		catch( NullPointerException e )
		{
			return "";
		}
		catch( NumberFormatException e )
		{
			// Not a number: look up the global variable's value in this experiment
			Vector[]		expInfo = getExpInfo( ExpNum );
			Vector<String>	gvnames = expInfo[0];
			Vector<String>	gvvalues = expInfo[2];
			String			gvn;
			String			gvv = null;
			
			// Stops at the first name that matches. If no global variable in this experiment has
			// that name, the result stays null; for example, a start of "T" with T = 100 gives
			// "100".
			for( int n = 0; n < gvnames.size() && gvv == null; n++ )
			{
				gvn = gvnames.elementAt(n);
				if( starttime.equals(gvn) )
					gvv = gvvalues.elementAt(n);
			}
			return gvv;
		}
	}
	
	public String getPVStopTime( VariableInfoClass pv, String ExpName )
	{
		int		index = getExpIndex( ExpName );
		return getPVStopTime( pv, index );
	}
	
	public String getPVStopTime( VariableInfoClass pv, int ExpNum )
	{
		String	stoptime = pv.getStopString();
		
		// Unlike the start time, a missing stop string gives null rather than "".
		if( stoptime == null )
			return null;
		try
		{
			Double.parseDouble( stoptime );
			return stoptime;
		}
		catch( NumberFormatException e )
		{
			// Not a number: look up the global variable's value in this experiment
			Vector[]		expInfo = getExpInfo( ExpNum );
			Vector<String>	gvnames = expInfo[0];
			Vector<String>	gvvalues = expInfo[2];
			String			gvn;
			String			gvv = null;
			
			for( int n = 0; n < gvnames.size() && gvv == null; n++ )
			{
				gvn = gvnames.elementAt(n);
				if( stoptime.equals(gvn) )
					gvv = gvvalues.elementAt(n);
			}
			return gvv;
		}
	}
	
	
	public StudyInformationModel getStudyInformationModel()
	{
		StudyInformationModel		sim = new StudyInformationModel();
		ArrayList<String>			expNames = new ArrayList<String>();
		
		int numExps = getNumExps();
		for( int x = 0; x < numExps; x++ )
			expNames.add( getExpName( x ) );
		
		ArrayList<VariableInfoClass>		pvs = new ArrayList<VariableInfoClass>();
		VariableInfoClass					vic;
		PVInfo			pvInfo = getPVInfo();
		// Only terminating PVs from the counting-time arrays get start and stop times recorded. PV
		// information must be present here, since pvInfo is used without a null check.
		for( int x = 0; x < pvInfo.getNumPVCountingTimeArrays(); x++ )
		{
			vic = pvInfo.getVariableInfoCountingTimeArrays( x );
			if( vic.isTerminating() )
				pvs.add( vic );
		}
			
		for( String exp : expNames )
		{
			for( VariableInfoClass pv : pvs )
			{
				// The experiment is found again by name for every PV, so names must round-trip
				// through getExpName and getExpIndex.
				sim.setPVStartTime( pv.getName(), exp, getPVStartTime( pv, exp ) );
				sim.setPVStopTime( pv.getName(), exp, getPVStopTime( pv, exp ) );
			}
		}
		
		
		
		return sim;
	}
}
