/*
 * Holds one entry of a Join node's sharing table: the name of a new shared state variable or
 * action, the submodel access paths it merges, which path supplies its value and, for actions, a
 * weight, rank, distribution and cases marking. Access paths are kept as token vectors whose first
 * element is the submodel name, and getAccessPathVector and getAccessPathStr convert between those
 * vectors and the "->"-joined form used in the save file. getStateVariable and getAction clone a
 * submodel's object reached through the paths, rename the clone, copy properties into it through
 * setProperties and attach header files collected by getAllHeaderFiles. checkInitialMarkings
 * compares the initial state of each shared variable against a reference one. The reader
 * constructor and writeObject load and store an element in the project save format, in the same
 * field order.
 */
package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.util.distributions.DistributionFunction;
import edu.illinois.mobius.core.util.distributions.Exponential;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * This class represents the sharing information between common state variables or actions of
 * the submodels of a Join node of a composed model.
 */

public class JoinSharingInfoElement implements Cloneable {

	private static final boolean Debug = false;

	/**
	 * Name of the new shared object; hashCode uses only this field.
	 */
	protected String NewSharedObjName;

	/**
	 * True when the element describes a shared action; writeObject and the reader constructor use
	 * it to decide whether weight, rank, distribution and cases marking are stored.
	 */
	protected boolean actionFlag;

	protected double NewSharedObjRate;

	protected double NewSharedObjWeight;

	protected double NewSharedObjRank;

	/**
	 * Defaults to an exponential with parameter 1.0 when init finds no distribution already set.
	 */
	protected DistributionFunction Distribution;

	protected String FunctionString;

	/**
	 * Index into FullAccessPaths of the path whose submodel supplies the value;
	 * checkInitialMarkings treats -1 together with a non-empty function as not set, and
	 * setProperties resets it to 0 once a read-only variable is seen.
	 */
	protected int FunctionIndex;

	/**
	 * Type of the cloned state variable; only getStateVariable fills it, and equals compares it.
	 */
	protected String CommonType;

	/**
	 * Stores the list of individual access paths to this variable or action in each of the submodels
	 */
	protected Vector<Vector<String>> FullAccessPaths;

	/**
	 * One string per case of a shared action, read by position in getCasesMarking.
	 */
	protected Vector<String> CasesMarking;

	protected JoinPanelObject myJoinPanelObj;

	private void log( String log ) {
		System.out.println( "JoinSharingInfoElement: " + log );
	}

	/**
	 * Constructs an object that represents state-sharing information for a Join node's submodels.
	 * @param jpo The Join node this element belongs to
	 * @param TheVariableName The name of the new variable
	 * @param TheFunction The name of the function to be used to compute the value of this common state variable
	 * @param TheFunctionIndex The index of the submodel whose common variable implements the function to be used to compute the
	 * value of this shared variable in the composed model
	 * @param sharedPaths The full access path to the shared variables in the submodels
	 */
	public JoinSharingInfoElement( JoinPanelObject jpo, String TheVariableName, String TheFunction, int TheFunctionIndex, Vector<String> sharedPaths ) {

		// All setup goes through init, which the save-file constructor also uses.
		init( jpo, TheVariableName, TheFunction, TheFunctionIndex, sharedPaths );

	}

	/**
	 * Marks the element as an action and replaces the distribution with one looked up by name,
	 * then applies theParams to it.
	 */
	public void setupActionParams( double theWeight, double theRank, String theDist, Vector<String> theParams ) {

		actionFlag = true;
		NewSharedObjWeight = theWeight;
		NewSharedObjRank = theRank;
		Distribution = DistributionFunction.getFunction( theDist );
		Distribution.setParameters( theParams );
	}

	/**
	 * Leaves the current distribution in place; the reader constructor assigns Distribution itself
	 * before calling this.
	 */
	public void setupActionParams( double theWeight, double theRank ) {

		actionFlag = true;
		NewSharedObjWeight = theWeight;
		NewSharedObjRank = theRank;
	}

	public void setupCasesMarking( Vector<String> myMarking ) {
		CasesMarking = myMarking;
	}

	/**
	 * Rebuilds FullAccessPaths and CasesMarking from scratch, so a cases marking set earlier is
	 * emptied and has to be set again after init.
	 */
	private void init( JoinPanelObject jpo, String TheVariableName, String TheFunction, int TheFunctionIndex, Vector<String> sharedPaths ) {

		myJoinPanelObj = jpo;
		actionFlag = false;
		// actionFlag follows the Join node, so an element built for an action node counts as an
		// action even before setupActionParams is called.
		if( jpo.getActionFlag() ) {
			actionFlag = true;
		}
		// When the reader constructor has already set a distribution before calling init, that
		// distribution is kept along with its weight and rank; only a fresh element gets the
		// default exponential and zero weight and rank.
		if( Distribution == null ) {
			Distribution = new Exponential();
			Distribution.setParameter( 0, new String( "1.0" ) );
			NewSharedObjWeight = 0.0;
			NewSharedObjRank = 0.0;

		}
		NewSharedObjName = TheVariableName;
		FunctionString = TheFunction;
		FunctionIndex = TheFunctionIndex;
		if( sharedPaths == null ) {
			System.err.println( "!! JoinSharingInfo : Shared paths is null!" );
		}
		FullAccessPaths = new Vector<Vector<String>>();
		CasesMarking = new Vector<String>();
		// Each path string becomes a token vector, e.g. "A->x" gives ["A", "x"].
		for( int counter = 0; counter < sharedPaths.size(); counter++ ) {

			Vector<String> TokenVector = getAccessPathVector( sharedPaths.elementAt( counter ) );
			
			FullAccessPaths.add( TokenVector );
			
		}

	}

	/**
	 * Two elements are equal when the name, function, function index, common type and path count
	 * match and every path of this element appears in the other, so path order does not matter.
	 */
	@Override
	public boolean equals( Object o ) {

		boolean b = true;

		if( o == this ) {

			b = true;
		} else if( o == null ) {

			b = false;

		} else if( !( o instanceof JoinSharingInfoElement ) ) {

			b = false;

		} else {
			
			JoinSharingInfoElement JoinElement = (JoinSharingInfoElement)o;
			
			try {
				
				// If this element's name is null but the other's is not, the equals call throws
				// and the catch turns that into false; the same holds for the other null-checked
				// fields.
				b = ( ( ( NewSharedObjName == null ) && ( JoinElement.NewSharedObjName == null ) ) || ( NewSharedObjName.equals( JoinElement.NewSharedObjName ) ) );
				
				b = b && ( ( ( FunctionString == null ) && ( JoinElement.FunctionString == null ) ) || ( FunctionString.equals( JoinElement.FunctionString ) ) );

				b = b && ( FunctionIndex == JoinElement.FunctionIndex );
				
				b = b && ( ( ( CommonType == null ) && ( JoinElement.CommonType == null ) ) || ( CommonType.equals( JoinElement.CommonType ) ) );
				
				b = b && ( ( ( FullAccessPaths == null ) && ( JoinElement.FullAccessPaths == null ) ) | ( FullAccessPaths.size() == JoinElement.FullAccessPaths.size() ) );

				// Vector.contains compares token vectors element by element, so two paths match
				// only when they agree token for token.
				for( int n = 0; ( ( n < FullAccessPaths.size() ) && b ); n++ ) {
					
					if( !JoinElement.FullAccessPaths.contains( FullAccessPaths.elementAt( n ) ) ) {
						
						b = false;
					
					}
					
				}
				
			} catch( NullPointerException e ) {
				
				b = false;
			
			}

		}

		return b;

	}

	/**
	 * Only the name is hashed, and equals also requires the names to match, so equal elements
	 * share a hash; a null name hashes to 0.
	 */
	@Override
	public int hashCode() {

		return ( NewSharedObjName == null ) ? 0 : NewSharedObjName.hashCode();
	}

	public DistributionFunction getDistributionFunction() {
		return Distribution;
	}

	public String getDistributionFunctionName() {
		return Distribution.getName();
	}

	/**
	 * The new object comes from DistributionFunction.getFunction, and no parameters are copied
	 * over from the old one here.
	 */
	public void updateDistributionFunction( String NewDistribution ) {
		Distribution = DistributionFunction.getFunction( NewDistribution );
	}

	public Vector<String> getParameters() {
		return Distribution.getParameters();
	}

	public String getParameter( int ParameterNumber ) {
		return Distribution.getParameter( ParameterNumber );
	}

	/**
	 * Fetches the name of the shared variable.
	 */
	public String getName() {
		return NewSharedObjName;
	}
	
	/**
	 * Spaces and square brackets all become underscores, e.g. "x [2]" gives "x__2_".
	 */
	public String getExecutableName() {
		String temp =  getName().replace(' ', '_');
		temp =  temp.replace('[', '_');
		temp =  temp.replace(']', '_');
		return temp;
	}
	
	/**
	 * Fetches the rate parameter for the shared action.
	 */
	public double getRate() {
		return NewSharedObjRate;
	}

	public double getWeight() {
		return NewSharedObjWeight;
	}

	public double getRank() {
		return NewSharedObjRank;
	}

	public boolean getActionFlag() {
		return actionFlag;
	}

	/**
	 * Fetches the function used to compute the value of this shared state variable.
	 */

	public String getFunctionString() {
		return FunctionString;
	}

	/**
	 * Fetches the index of the submodel whose internal variable, as seen by the composed model, implements
	 * the value of this shared variable
	 */
	public int getFunctionIndex() {
		return FunctionIndex;
	}

	/**
	 * Returns the number of submodels in the compose model that share this state variable
	 */
	public int getNumSharedVariables() {
		// Each access path belongs to one participating submodel, so this count and
		// getNumSharedActions both equal the number of paths.
		return FullAccessPaths.size();
	}

	public int getNumSharedActions() {
		return FullAccessPaths.size();
	}

	public Vector<BaseActionObject> getMyActions() {
		return new Vector<BaseActionObject>( 0 );
	}

	/**
	 * Returns the submodel name for the internal variable that represents this submodel
	 * @param i The index within the list contained by FullAccessPaths to be returned.
	 */
	public String getSubmodelName( int i ) {
		Vector<String> path = getAccessPath( i );
		// A submodel's name is in the first part of an access path
		return path.elementAt( 0 );
	}

	/**
	 * Returns the number of pieces in a submodel's access path, not counting the submodel name
	 * @param pathIndex The index within the list contained by FullAccessPaths to be returned.
	 */
	public int getSVPathSize( int pathIndex ) {

		Vector<String> path = getAccessPath( pathIndex );
		// The first element of the path is the submodel name
		return path.size() - 1;

	}

	/**
	 * Returns a piece of a submodel's access path, not counting the submodel name
	 * @param pathIndex The index within the list contained by FullAccessPaths
	 * @param pieceIndex The index of the piece after the submodel name
	 */
	public String getSVPathPiece( int pathIndex, int pieceIndex ) {

		Vector<String> path = getAccessPath( pathIndex );
		// The first element of the path is the submodel name
		return path.elementAt( pieceIndex + 1 );

	}

	/**
	 * Fetches an access path based on its associated submodel name
	 */
	public Vector<String> getAccessPath( String submodel ) {

		// Returns the first path whose submodel name matches, or null when none does;
		// updateModelName checks for that null before changing anything.
		Vector<String> ret = null;

		for( int n = 0; ( ( n < FullAccessPaths.size() ) && ( ret == null ) ); n++ ) {
			Vector<String> path = getAccessPath( n );
			if( path.elementAt( 0 ).equals( submodel ) ) {
				ret = path;
			}
		}

		return ret;

	}

	/**
	 * Returns one of an object's access paths
	 * @param index The index within the list contained by FullAccessPaths
	 */
	public Vector<String> getAccessPath( int index ) {
		return FullAccessPaths.elementAt( index );
	}

	/**
	 * Returns a string representation of one of an object's access paths.
	 */
	public String getAccessPathStr( int index ) {
		return getAccessPathStr( getAccessPath( index ) );
	}

	public String getCasesMarking( int index ) {
		return CasesMarking.get( index );
	}

	/**
	 * Joins the tokens with "->", e.g. ["A", "B", "x"] gives "A->B->x"; an empty path gives an
	 * empty string.
	 */
	public static String getAccessPathStr( Vector<String> path ) {

		String strpath = "";

		for( int m = 0; m < path.size(); m++ ) {
			if( m != 0 ) {
				strpath += "->";
			}
			strpath += path.elementAt( m );
		}

		return strpath;

	}

	/**
	 * Returns an access path built from its string representation
	 */
	public static Vector<String> getAccessPathVector( String path ) {

		// StringTokenizer treats '-' and '>' as separate delimiter characters, so any run of them
		// splits tokens, empty tokens are dropped, and a name containing either character is split
		// as well.
		StringTokenizer Tokenizer = new StringTokenizer( path, "->" );

		Vector<String> TokenVector = new Vector<String>( Tokenizer.countTokens() );

		while( Tokenizer.hasMoreTokens() ) {
			String tok = Tokenizer.nextToken();
			// A token such as "index[3]" becomes "Index(3)"; every ']' in a token that contains
			// "index[" is turned into ')'.
			if( tok.indexOf( "index[" ) >= 0 ) {
				tok = tok.replaceAll( "index\\[", "Index(" );
				tok = tok.replaceAll( "\\]", ")" );
			}
			TokenVector.addElement( tok );
		}

		return TokenVector;

	}

	/**
	 * The submodel name is changed inside the stored token vector itself, so the path stays in
	 * FullAccessPaths under its new name.
	 */
	public void updateModelName( String oldName, String newName ) {

		Vector<String> path = getAccessPath( oldName );

		if( path != null ) {
			path.setElementAt( newName, 0 );
		}

	}

	public void removeModel( String submodelname ) {

		Vector<String> path = getAccessPath( submodelname );

		FullAccessPaths.remove( path );

	}

	public void removeModel( Vector<String> path ) {

		FullAccessPaths.remove( path );

	}

	/**
	 * Returns null as soon as a path whose submodel exists no longer resolves to an action; paths
	 * that name a missing submodel are skipped, and otherwise the given action is returned as it
	 * was passed in.
	 */
	public BaseActionObject setProperties( JoinPanelObject myObject, BaseActionObject myAction ) {

		int numReadOnly = 0;

		for( int n = 0; ( n < FullAccessPaths.size() ); n++ ) {

			Vector<String> path = getAccessPath( n );
			String name = path.elementAt( 0 );

			ComposerPanelObject TheSubmodel = (ComposerPanelObject) myObject.getOutputByName( name );

			if( TheSubmodel != null ) {
				BaseActionObject CurrentAction = TheSubmodel.getAction( path, 1 );
				if( CurrentAction == null ) {
					return null;
				}

			}
		}

		if( ( numReadOnly != 0 ) && ( numReadOnly != FullAccessPaths.size() ) ) {
			log( "Error: All shared actuibs must be read-only or they must all be read-write" );
			return null;
		}

		return myAction;

	}

	/**
	 * For each path whose submodel is found, resolves the variable from token 1 on and copies its
	 * read-only status or initial state into myStateVar, with later paths overwriting what earlier
	 * ones set. Returns null if any path no longer resolves, or if only some of the variables are
	 * read-only, e.g. one read-only variable out of three paths.
	 */
	public BaseStateVariableObject setProperties( JoinPanelObject myObject, BaseStateVariableObject myStateVar ) {

		int numReadOnly = 0;

		for( int n = 0; ( n < FullAccessPaths.size() ); n++ ) {

			Vector<String> path = getAccessPath( n );
			String name = path.elementAt( 0 );

			ComposerPanelObject TheSubmodel = (ComposerPanelObject) myObject.getOutputByName( name );

			if( TheSubmodel != null ) {
				BaseStateVariableObject CurrentVariable = TheSubmodel.getStateVariable( path, 1 );
				if( CurrentVariable == null ) {
					return null;
				}
				if( CurrentVariable.getReadOnly() ) {
					numReadOnly++;
					myStateVar.setReadOnly( true );
					// After this, isFunction reports the first path as the value source.
					FunctionIndex = 0;
				} else if( CurrentVariable.isConstantInitialState() ) {
					myStateVar.setConstantInitialState( CurrentVariable.getConstantInitialState() );
				} else {
					myStateVar.setVariableInitialState( CurrentVariable.getVariableInitialState() );
				}
			}
		}

		if( ( numReadOnly != 0 ) && ( numReadOnly != FullAccessPaths.size() ) ) {
			log( "Error: All shared variables must be read-only or they must all be read-write" );
			return null;
		}

		return myStateVar;

	}

	/**
	 * Each resolving path overwrites myAction, so the clone comes from the last path that
	 * resolves; the clone is then renamed to the shared name.
	 */
	public BaseActionObject getAction( JoinPanelObject myObject ) {

		BaseActionObject myAction = null;

		for( int n = 0; ( n < FullAccessPaths.size() ); n++ ) {

			Vector<String> path = getAccessPath( n );
			String name = path.elementAt( 0 );

			ComposerPanelObject TheSubmodel = (ComposerPanelObject) myObject.getOutputByName( name );

			if( TheSubmodel != null ) {
				BaseActionObject CurrentAction = TheSubmodel.getAction( path, 1 );

				if( CurrentAction != null ) {

					myAction = (BaseActionObject) CurrentAction.clone();

				}
			}
		}

		if( myAction == null ) {
			log( "Error: Could not find an action to clone from." );
			return null;
		}

		myAction.setName( NewSharedObjName );
		setProperties( myObject, myAction );

		Vector<String> AllActTypes = new Vector<String>( FullAccessPaths.size() );
		Vector<String> TheHeaders = getAllHeaderFiles( myObject, AllActTypes );

		for( int counter = 0; counter < TheHeaders.size(); counter++ ) {
			myAction.addHeaderFile( TheHeaders.elementAt( counter ) );
		}

		return myAction;
	}

	/**
	 * Clones the variable from the last resolving path and records its type in CommonType, then
	 * renames the clone, copies the shared properties into it, and adds header files and one
	 * formalism type from getAllHeaderFiles.
	 */
	public BaseStateVariableObject getStateVariable( JoinPanelObject myObject ) {

		BaseStateVariableObject myStateVariable = null;

		for( int n = 0; ( n < FullAccessPaths.size() ); n++ ) {

			Vector<String> path = getAccessPath( n );
			String name = path.elementAt( 0 );

			ComposerPanelObject TheSubmodel = (ComposerPanelObject) myObject.getOutputByName( name );

			if( TheSubmodel != null ) {
				BaseStateVariableObject CurrentVariable = TheSubmodel.getStateVariable( path, 1 );

				if( CurrentVariable != null ) {

					myStateVariable = (BaseStateVariableObject) CurrentVariable.clone();
					CommonType = myStateVariable.getType();

				}
			}
		}

		if( myStateVariable == null ) {
			log( "Error: Could not find a state variable to clone from." );
			return null;
		}

		myStateVariable.setName( NewSharedObjName );
		// Runs after setName so that the read-only status and initial state are copied onto the
		// renamed clone.
		setProperties( myObject, myStateVariable );

		Vector<String> AllVarTypes = new Vector<String>( FullAccessPaths.size() );
		Vector<String> TheHeaders = getAllHeaderFiles( myObject, AllVarTypes );

		for( int counter = 0; counter < AllVarTypes.size(); counter++ ) {
			myStateVariable.addFormalismType( AllVarTypes.elementAt( counter ) );
		}

		for( int counter = 0; counter < TheHeaders.size(); counter++ ) {
			myStateVariable.addHeaderFile( TheHeaders.elementAt( counter ) );
		}

		return myStateVariable;
	}

	/**
	 * Picks a reference path and compares the initial state of each other non-function path's
	 * variable with it. Each mismatch or missing variable makes the method return false and, where
	 * the vectors are given, adds a message to ErrorVec and the offending path to missingSV.
	 */
	public boolean checkInitialMarkings( JoinPanelObject myObject, Vector<String> ErrorVec, Vector<Vector<String>> missingSV ) {

		boolean ReturnValue = true;
		String CommonObjectName = null;
		if( ( FunctionIndex == -1 ) && !FunctionString.equals( "" ) ) {
			System.err.println( "!!Error: FunctionIndex not set properly!" );
		}

		Vector<String> TempAccessPath;
		
		// Path 0 is the reference unless it is the function path, in which case path 1 is used, so
		// at least two paths are needed when FunctionIndex is 0.
		if( FunctionIndex != 0 ) {
			TempAccessPath = getAccessPath( 0 );
		} else {
			TempAccessPath = getAccessPath( 1 );
		}
		
		CommonObjectName = TempAccessPath.elementAt( 0 );

		Vector<String> CurrentPath = TempAccessPath;
		
		BaseStateVariableObject CommonObject = fetchVariable( CommonObjectName, CurrentPath, myObject );

		for( int n = 0; ( n < FullAccessPaths.size() ); n++ ) {
			if( FunctionIndex != n ) {

				Vector<String> CurrentPathVector = getAccessPath( n );

				String CurrentSubmodelName = CurrentPathVector.elementAt( 0 );

				// Paths in the same submodel as the reference are skipped, including the reference
				// itself; with paths [A->x, B->y, C->z] and FunctionIndex 2, only B->y is compared
				// against A->x.
				if( !CommonObjectName.equals( CurrentSubmodelName ) ) {

					BaseStateVariableObject CurrentObject = fetchVariable( CurrentSubmodelName, CurrentPathVector, myObject );

					if( ( CurrentObject != null ) && ( CommonObject != null ) ) {
						if( !CurrentObject.sameInitialState( CommonObject ) ) {
							ReturnValue = false;
							if( ErrorVec != null ) {
								ErrorVec.add( "Error: Inconsistent initial value of shared variables: " );
							}
							if( missingSV != null ) {
								missingSV.addElement( CurrentPathVector );
							}
						}
					} else {
						ReturnValue = false;
						if( ErrorVec != null ) {
							ErrorVec.add( "Error: Submodel state variables have been renamed or deleted." );
						}
						if( missingSV != null ) {
							missingSV.addElement( CurrentPathVector );
						}
					}
				}
			}
		}

		return ReturnValue;
	}

	/**
	 * Looks up the submodel by name and resolves the path from token 1, past the submodel name;
	 * returns null when either lookup fails.
	 */
	BaseStateVariableObject fetchVariable( String SubmodelName, Vector<String> UnclonedPath, ComposerPanelObject TheObject ) {

		ComposerPanelObject TheSubmodel = (ComposerPanelObject) TheObject.getOutputByName( SubmodelName );

		if( TheSubmodel != null ) {
			return TheSubmodel.getStateVariable( UnclonedPath, 1 );
		}
		return null;
	}

	/**
	 * Collects distinct header files from every shared variable and adds one formalism type to
	 * AllVarTypes.
	 */
	public Vector<String> getAllHeaderFiles( JoinPanelObject myObject, Vector<String> AllVarTypes ) {

		Vector<String> TheHeaders = new Vector<String>( FullAccessPaths.size() );

		Vector<String> NeededVarTypes = new Vector<String>();

		int numReadOnly = 0;

		for( int n = 0; ( n < FullAccessPaths.size() ); n++ ) {

			Vector<String> path = getAccessPath( n );
			
			String name = path.elementAt( 0 );

			ComposerPanelObject TheSubmodel = (ComposerPanelObject) myObject.getOutputByName( name );

			if( TheSubmodel != null ) {

				BaseStateVariableObject CurrentVariable = TheSubmodel.getStateVariable( path, 1 );

				if( CurrentVariable != null ) {

					Vector<String> VarHeaders = CurrentVariable.getHeaderFiles();
					Vector<String> VarTypes = CurrentVariable.getFormalismTypes();

					// Headers and formalism types are paired by position, and the loop below reads
					// both lists by the header count; a length mismatch is only printed to stderr.
					if( VarHeaders.size() != VarTypes.size() ) {
						System.err.println( "!! JoinSharingInfo: Error: Length of var types vector doesn't equal that of header types vector" );
						System.err.println( CurrentVariable.getName() );
						System.err.println( VarHeaders.toString() );
						System.err.println( VarTypes.toString() );
					}

					// Both lists are deduplicated in first-seen order, e.g. headers [a.h, b.h] and
					// then [b.h, c.h] give [a.h, b.h, c.h].
					for( int HeaderCounter = 0; HeaderCounter < VarHeaders.size(); HeaderCounter++ ) {
						if( !TheHeaders.contains( VarHeaders.elementAt( HeaderCounter ) ) ) {
							TheHeaders.addElement( VarHeaders.elementAt( HeaderCounter ) );
						}

						if( !NeededVarTypes.contains( VarTypes.elementAt( HeaderCounter ) ) ) {
							NeededVarTypes.addElement( VarTypes.elementAt( HeaderCounter ) );
						}
					}
				}
			}
		}

		if( ( numReadOnly != 0 ) && ( numReadOnly != FullAccessPaths.size() ) ) {

			System.err.println( "!!Error: All shared variables must be read-only or they must all be read-write" );

		}

		// Only the first needed type is passed back, an empty string is added when no variable
		// supplied a type, and nothing is added when there are no paths.
		if( FullAccessPaths.size() > 0 ) {
			if( NeededVarTypes.size() > 0 ) {
				AllVarTypes.add( NeededVarTypes.elementAt( 0 ) );
			} else {
				AllVarTypes.add( "" );
			}
		}

		return TheHeaders;
	}

	/**
	 * Returns true only for FunctionIndex; an index above the path count prints an error and
	 * returns false.
	 */
	public boolean isFunction( int number ) {
	
		if( number > FullAccessPaths.size() ) {
			System.err.println( "!! Out of bounds access to isFunction() for state var " + NewSharedObjName );
			return false;
		}
		
		if( number == FunctionIndex ) {
			return true;
		} else {
			return false;
		}	
		
	}

	/**
	 * Reads fields in the order writeObject stores them: name, function, index, the optional
	 * actionFlag, the action details, then the path strings. The name is accepted under either
	 * NewSharedVarName or NewSharedObjName, and a file without actionFlag loads as a state
	 * variable.
	 */
	public JoinSharingInfoElement( JoinPanelObject jpo, SaveFileReader TheReader ) {

		String fieldName = TheReader.peekAtFieldName();
		
		String name = new String( "" );
		
		if( fieldName.equals( "NewSharedVarName" ) ) {

			name = TheReader.readStringField( "NewSharedVarName" );

		} else {

			name = TheReader.readStringField( "NewSharedObjName" );

		}
		
		String function = TheReader.readStringField( "Function" );
		
		int funcindex = TheReader.readIntField( "FunctionIndex" );

		fieldName = TheReader.peekAtFieldName();
		
		boolean flag = false;
		
		if( fieldName.equals( "actionFlag" ) )
			flag = TheReader.readBooleanField( "actionFlag" );

		double weight = 0.0;
		double rank = 0.0;

		Vector<String> casemark = new Vector<String>();
		
		if( flag ) {

			weight = TheReader.readDoubleField( "NewSharedObjWeight" );
			rank = TheReader.readDoubleField( "NewSharedObjRank" );

			// Class version 2 stores the distribution as a name plus a parameter vector; for other
			// versions the distribution reads itself from the file.
			if( TheReader.getClassVersion() == 2 ) {

				Vector<String> param = new Vector<String>();

				String dist = TheReader.readStringField( "Distribution" );

				param = TheReader.readStringVector( "DistributionParameters" );

				setupActionParams( weight, rank, dist, param );

			} else {

				Distribution = DistributionFunction.readObject( TheReader );

				setupActionParams( weight, rank );

			}

			casemark = TheReader.readStringVector( "CasesMarking" );

		}

		Vector<String> paths = TheReader.readStringVector( "FullAccessPathStrings" );

		String NoSharedVariableString = "Share no state variable";
		
		// Drop placeholder entries for non-shared variables
		while( paths.remove( NoSharedVariableString ) ) {}

		// init runs after the action fields are read and keeps the distribution already set, but
		// it resets actionFlag from the Join node and empties CasesMarking, so both are restored
		// below and the flag is also pushed back onto the Join node.
		init( jpo, name, function, funcindex, paths );
		if( flag )
			actionFlag = true;
		
		jpo.setActionFlag( flag );

		if( flag )
			setupCasesMarking( casemark );
		else
			setupCasesMarking( new Vector<String>() );

	}

	/**
	 * Always writes the name under NewSharedObjName and always writes actionFlag; the weight,
	 * rank, distribution and cases marking follow only when the flag is true.
	 */
	public void writeObject( SaveFileWriter TheWriter ) {

		TheWriter.writeStringField( "NewSharedObjName", NewSharedObjName );

		TheWriter.writeStringField( "Function", FunctionString );

		TheWriter.writeIntField( "FunctionIndex", FunctionIndex );

		TheWriter.writeBooleanField( "actionFlag", actionFlag );

		if( actionFlag ) {

			TheWriter.writeDoubleField( "NewSharedObjWeight", NewSharedObjWeight );
			TheWriter.writeDoubleField( "NewSharedObjRank", NewSharedObjRank );

			Distribution.writeObject( TheWriter );

			TheWriter.writeStringVectorField( "CasesMarking", CasesMarking );

		}

		Vector<String> strpaths = new Vector<String>();

		String strpath = "";

		// Paths are written as "->"-joined strings, which getAccessPathVector splits back into
		// tokens on load.
		for( int n = 0; ( n < FullAccessPaths.size() ); n++ ) {

			strpath = getAccessPathStr( getAccessPath( n ) );
			strpaths.add( strpath );

		}

		TheWriter.writeStringVectorField( "FullAccessPathStrings", strpaths );

	}

	/**
	 * Copies the outer path list and CasesMarking, but each path's token vector is still shared
	 * with the original, so updateModelName on either element affects both; the distribution
	 * object is shared too. Returns null if cloning fails.
	 */
	@Override
	public Object clone() {

		try {

			JoinSharingInfoElement obj = (JoinSharingInfoElement) super.clone();

			obj.FullAccessPaths = null;
			
			if( FullAccessPaths != null ) {
				
				obj.FullAccessPaths = new Vector<Vector<String>>( FullAccessPaths );
			
			}
			
			obj.CasesMarking = new Vector<String>( CasesMarking );

			return obj;

		} catch( Exception e ) {
			return null;
		}

	}

}
