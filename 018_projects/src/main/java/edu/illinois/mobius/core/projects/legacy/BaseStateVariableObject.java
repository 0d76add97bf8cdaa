package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

//////////////////////////////////////////////////////////////////////
//Name: BaseStateVariableObject
//This class represents a state variable, an entry in the state system
//of formalism model.  When a formalism object is added to a hierarchical
//component, a list of the state variables of the formalism object will be
//presented to the user and optionally they can be added to the component's
//state variables.
//////////////////////////////////////////////////////////////////////
public class BaseStateVariableObject implements Cloneable, Comparable<BaseStateVariableObject>
{
	private static final boolean Debug = false;

	private void d(String log)
	{
		System.out.println("BaseStateVariableObject: " + log);
	}

	public void debug()
	{
		System.err.println("Name is " + Name);
		System.err.println("ReadOnly is " + ReadOnly);
		System.err.println("FunctionList is " + FunctionList);
		System.err.println("FunctionallyShared is " + FunctionallyShared);
		System.err.println("TypesList is " + TypesList);
		System.err.println("HeaderList is " + HeaderList);
		System.err.println("ConstantState is " + ConstantState);
		System.err.println("ConstantInitialState is " + ConstantInitialState);
		System.err.println("VariableInitialState is " + VariableInitialState);
		System.err.println("StateSize is " + StateSize);

	}


	private static final int ClassVersion = 1;

	//Fields for Storage
	protected String Name;
	protected String Type;
	protected int StateSize;
	protected boolean ReadOnly;
	protected Vector<FunctionDefinition> FunctionList;
	protected boolean FunctionallyShared;
	protected StringSet TypesList;
	protected StringSet HeaderList;
	protected boolean ConstantState;
	protected String ConstantInitialState;
	protected String VariableInitialState;
	/**
	 * Enclosing state variable, or null at the top level. getFullName walks this chain.
	 */
	protected BaseStateVariableObject owner;

	//////////////////////////////////////////////////////////////////////
	//Name: BaseStateVariableObject
	//Purpose: Default Constructor
	//////////////////////////////////////////////////////////////////////
	public BaseStateVariableObject()
	{
		Name = new String();
		owner = null;
		ReadOnly = false;
		Type = new String("short");
		VariableInitialState = "0";
		FunctionList = new Vector<FunctionDefinition>();
		FunctionallyShared = false;
		TypesList = new StringSet();
		HeaderList = new StringSet();
		// New variables start in constant mode with an empty constant value.
		ConstantState = true;
		ConstantInitialState = new String();
		VariableInitialState = new String();
		StateSize = 0;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: BaseStateVariableObject
	//Purpose: Constructor, set Name to given name
	//////////////////////////////////////////////////////////////////////
	public BaseStateVariableObject(String TheName)
	{
		Name = new String(TheName);
		owner = null;
		ReadOnly = false;
		Type = new String("short");
		VariableInitialState = "0";
		FunctionList = new Vector<FunctionDefinition>();
		FunctionallyShared = false;
		ConstantState = true;
		TypesList = new StringSet();
		HeaderList = new StringSet();
		StateSize = 0;
		ConstantInitialState = new String();
		VariableInitialState = new String();
	}


	//////////////////////////////////////////////////////////////////////
	//Name: BaseStateVariableObject
	//Purpose: Constructor, set Name to given name, ReadOnly to given bool
	//////////////////////////////////////////////////////////////////////
	public BaseStateVariableObject(String TheName, boolean TheReadOnly)
	{
		// owner is not set here and stays null from the field default.
		ReadOnly = TheReadOnly;
		Type = new String("short");
		VariableInitialState = "0";
		Name = new String(TheName);
		FunctionList = new Vector<FunctionDefinition>();
		FunctionallyShared = false;
		ConstantState = true;
		StateSize = 0;
		TypesList = new StringSet();
		HeaderList = new StringSet();
		ConstantInitialState = new String();
		VariableInitialState = new String();
	}


	//////////////////////////////////////////////////////////////////////
	//Name: clone
	//Purpose: Override clone
	//////////////////////////////////////////////////////////////////////
	/*
	 * This is a cloning of BaseStateVariableObject with common copy problems:
	 * You derive from BaseStateVariableObject, you need to override 
	 * BaseStateVariableObject's clone().
	 * If you never override or you don't alter the original object before
	 * using the copy then fine.  But if you do, you may have to fix this.
	 * And if you do your clone() properly then super.clone() should not do
	 * that and this code will become silly.
	 */
	public Object clone()
	{
		// Shallow copy with its own collections. The FunctionList copy is a new Vector that holds
		// the same FunctionDefinition objects, so editing one of those objects shows in both
		// copies. The owner is cleared so the copy is not attached to the original's parent.
		try
		{
			BaseStateVariableObject newObject = (BaseStateVariableObject)super.clone();
			newObject.owner = null;
			if(FunctionList != null)
			{
				newObject.FunctionList = new Vector<FunctionDefinition>(FunctionList);
			}
			if(TypesList != null)
			{
				newObject.TypesList = (StringSet)TypesList.clone();
			}
			if(HeaderList != null)
			{
				newObject.HeaderList = (StringSet)HeaderList.clone();
			}
			return newObject;
		}
		catch(Exception e)
		{
			// Any failure yields null instead of an exception, so callers must check the result.
			return null;
		}
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getOwner
	//Purpose: get owner of this guy
	//////////////////////////////////////////////////////////////////////
	public BaseStateVariableObject getOwner()
	{
		return owner;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: setOwner
	//Purpose: set the owner of this guy
	//////////////////////////////////////////////////////////////////////
	public void setOwner(BaseStateVariableObject owner)
	{
		this.owner = owner;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getReadOnly
	//Purpose: return the ReadOnly bit
	//////////////////////////////////////////////////////////////////////
	public boolean getReadOnly()
	{
		return ReadOnly;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: setReadOnly
	//Purpose: set the ReadOnly bit
	//////////////////////////////////////////////////////////////////////
	public void setReadOnly(boolean TheValue)
	{
		ReadOnly = TheValue;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getFunctionallyShared
	//Purpose: Return whether or not the state value is shared inter-component
	//////////////////////////////////////////////////////////////////////
	public boolean getFunctionallyShared()
	{
		return FunctionallyShared;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: setFunctionallyShared
	//Purpose: Set whether or not the state value is shared inter-component
	//////////////////////////////////////////////////////////////////////
	public void setFunctionallyShared(boolean TheShared)
	{
		FunctionallyShared = TheShared;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: addFunction
	//Purpose: adds the given FunctionDefiniton to the functions list
	//////////////////////////////////////////////////////////////////////
	public void addFunction(FunctionDefinition TheFunction)
	{
		FunctionList.addElement(TheFunction);
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getFunction
	//Purpose: returns the function at given index of the function list
	//////////////////////////////////////////////////////////////////////
	public FunctionDefinition getFunction(int TheIndex)
	{
		return FunctionList.elementAt(TheIndex);
	}


	//////////////////////////////////////////////////////////////////////
	//Name: setFunctionList
	//Purpose: sets the local function list to the given function list
	//////////////////////////////////////////////////////////////////////
	public void setFunctionList(Vector<FunctionDefinition> TheFunctionList)
	{
		// The given vector is stored itself, and later changes by the caller are seen here.
		FunctionList = TheFunctionList;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getFunctionList
	//Purpose: returns the local function list
	//////////////////////////////////////////////////////////////////////
	public Vector<FunctionDefinition> getFunctionList()
	{
		// Returns the live list. Additions through it change this variable.
		return FunctionList;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getName
	//Purpose: Return the Name of the variable;
	//////////////////////////////////////////////////////////////////////
	public String getName()
	{
		return Name;
	}
	
	public String toShortString()
	{
		// Unlike toString, this leaves out the owner path.
		return new String(Name + " (" + Type + ")");
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getFullName
	//Purpose: the full name of the variable, including path to root
	//////////////////////////////////////////////////////////////////////
	public String getFullName()
	{
		// The name is built by recursing up the owner chain, for example "R->A->x". The chain must
		// end at a null owner.
		String qualifiers = (owner == null) ? "" : (owner.getFullName() + "->");
		return qualifiers + Name;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: toString
	//Purpose: String representation of a state variable object, its type
	//////////////////////////////////////////////////////////////////////
	public String toString()
	{
		return (getFullName() + " (" + Type + ")");
	}


	//////////////////////////////////////////////////////////////////////
	//Name: compareTo
	//Purpose: Comparable interface
	//////////////////////////////////////////////////////////////////////
	public int compareTo(BaseStateVariableObject other)
	{
		// Ordering follows the full name plus type, for example "A->x (short)". Renaming or
		// changing the owner changes the variable's position in any sorted collection.
		return toString().compareTo(other.toString());
	}


	//////////////////////////////////////////////////////////////////////
	//Name: setName
	//Purpose: Sets the Name of the variable to the given name
	//////////////////////////////////////////////////////////////////////
	public void setName(String NewName)
	{
		Name = NewName;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: setStateSize
	//Purpose: Set the size of the state variable in bytes
	//////////////////////////////////////////////////////////////////////
	public void setStateSize(int NewStateSize)
	{
		StateSize = NewStateSize;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getStateSize
	//Purpose: Return the size of the state variable in bytes
	//////////////////////////////////////////////////////////////////////
	public int getStateSize()
	{
		return StateSize;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: compatibleWith
	//Purpose: check if this state var is compatibile with TheOtherSV
	//////////////////////////////////////////////////////////////////////
	public boolean compatibleWith(BaseStateVariableObject other)
	{
		// Exact, case-sensitive match on the type string.
		return Type.equals(other.getType());
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getType
	//Purpose: Return the internal types string of the state variable
	//////////////////////////////////////////////////////////////////////
	public String getType()
	{
		return Type;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: setType
	//Purpose: set the internal types string of the state variable
	//////////////////////////////////////////////////////////////////////
	public void setType(String NewType)
	{
		Type = NewType;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: isSimpleType
	//Purpose: return whether the internal type is char, int, short, double,
	//         or float
	//////////////////////////////////////////////////////////////////////
	public boolean isSimpleType()
	{
		// Exact names only. Strings such as "unsigned int" or "int " are not simple.
		if (Type.compareTo("char") == 0 || Type.compareTo("int") == 0 || Type.compareTo("short") == 0
			|| Type.compareTo("double") == 0 || Type.compareTo("float") == 0)
			return true;
		else
			return false;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getFormalismTypes
	//Purpose: return the vector of formalism types string defined by this state variable
	//         if any
	//////////////////////////////////////////////////////////////////////
	public Vector<String> getFormalismTypes()
	{
		// Returns the live set, not a copy.
		return (Vector<String>)TypesList;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getHeaderFiles
	//Purpose: return the vector of header files needed by this state variable
	//         if any
	//////////////////////////////////////////////////////////////////////
	public Vector<String> getHeaderFiles()
	{
		return (Vector<String>)HeaderList;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: addFormalismType
	//Purpose: add a new formalism type for this state variable
	//////////////////////////////////////////////////////////////////////
	public void addFormalismType(String NewType)
	{
		TypesList.Add(NewType);
	}


	//////////////////////////////////////////////////////////////////////
	//Name: addHeaderFile
	//Purpose: add a new header file for this state variable
	//////////////////////////////////////////////////////////////////////
	public void addHeaderFile(String NewHeaderFile)
	{
		HeaderList.Add(NewHeaderFile);
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getConstantInitialState
	//Purpose: return the constant initial state value as a String, set to
	//         "" if that is the case
	//////////////////////////////////////////////////////////////////////
	public String getConstantInitialState()
	{
		return ConstantInitialState;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: setConstantInitialState
	//Purpose: set the constant initial state value
	//////////////////////////////////////////////////////////////////////
	public void setConstantInitialState(String TheConstantInitialState)
	{
		ConstantInitialState = TheConstantInitialState;
		// Setting either initial value also switches the mode. The last setter called decides
		// which value sameInitialState compares.
		ConstantState = true;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: getVariableInitialState
	//Purpose: return the variable initial state value as a String, "0"
	//         if it is empty
	//////////////////////////////////////////////////////////////////////
	public String getVariableInitialState()
	{
		// An empty variable initial state is reported as "0".
		if (VariableInitialState.compareTo("") == 0)
			return "0";
		else
			return VariableInitialState;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: setVariableInitialState
	//Purpose: set the variable initial state value
	//////////////////////////////////////////////////////////////////////
	public void setVariableInitialState(String TheVariableInitialState)
	{
		VariableInitialState = TheVariableInitialState;
		ConstantState = false;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: isConstantInitialState
	//Purpose: return whether the initial state is constant or variable
	//////////////////////////////////////////////////////////////////////
	public boolean isConstantInitialState()
	{
		return ConstantState;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: isConstantInitialState
	//Purpose: set whether initial state is constant or variable
	//////////////////////////////////////////////////////////////////////
	public void isConstantInitialState(boolean TheConstantState)
	{
		// Same name as the getter. This overload only changes the mode, not either value.
		ConstantState = TheConstantState;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: sameInitialState
	//Purpose: return whether the initial state of this state variable is
	//         identical to the given other state variable
	//////////////////////////////////////////////////////////////////////
	public boolean sameInitialState(BaseStateVariableObject TheOtherStateVariable)
	{
		// Variables of different types never count as having the same initial state.
		if (compatibleWith(TheOtherStateVariable))
		{
			//be pessimistic about comparisons that can't be verified
			if (getReadOnly() == true || TheOtherStateVariable.getReadOnly() == true) return false;
			//uh oh, special case for struct types.  Ideally, we'll recurse and call sameInitialState
			//on all sub-state variables to determine whether they have the same initial state
			if (Type.compareTo(new String("struct")) == 0) return true;
			// Modes must match. A constant and a variable initial state differ even when the texts
			// are equal.
			if (ConstantState)
			{
				if (TheOtherStateVariable.isConstantInitialState())
				{
					if (ConstantInitialState.compareTo(TheOtherStateVariable.getConstantInitialState()) == 0)
						return true;
					else
						return false;
				}
				return false;
			}
			else
			{
				if (!(TheOtherStateVariable.isConstantInitialState()))
				{
					if (getVariableInitialState().compareTo(TheOtherStateVariable.getVariableInitialState()) == 0)
						return true;
					else
						return false;
				}
				return false;
			}
		}
		else
		{
			return false;
		}
	}


	//////////////////////////////////////////////////////////////////////
	//Name: readObject
	//Purpose: read in a BaseStateVariableObject from a file
	//////////////////////////////////////////////////////////////////////
	public void readObject(SaveFileReader TheReader)
	{
		// This tag and the field order must match writeObject exactly, because fields are read in
		// sequence.
		if (TheReader.isStartOfClass("Mobius.BaseClasses.StateSharing.BaseStateVariableObject"))
		{
			Name = TheReader.readStringField("Name");
			Type = TheReader.readStringField("Type");
			StateSize = TheReader.readIntField("StateSize");
			ReadOnly = TheReader.readBooleanField("ReadOnly");
			int FunctionListSize = TheReader.readIntField("FunctionListSize");
			// Functions are appended, so reading into a non-empty object keeps its existing
			// functions. The same applies to both string lists below.
			for (int i = 0; i < FunctionListSize; i++)
			{
				FunctionDefinition NewFunctionDefinition = new FunctionDefinition();
				NewFunctionDefinition.readObject(TheReader);
				FunctionList.addElement(NewFunctionDefinition);
				NewFunctionDefinition = null;
			}
			FunctionallyShared = TheReader.readBooleanField("FunctionallyShared");
			// Nested elements are read only to move the reader past them. writeObject always
			// writes zero of them.
			int ElementsSize = TheReader.readIntField("ElementsSize");
			Vector<BaseStateVariableObject> Elements = new Vector<BaseStateVariableObject>();
			for (int i = 0; i < ElementsSize; i++)
			{
				BaseStateVariableObject NewBaseStateVariableObject = new BaseStateVariableObject();
				NewBaseStateVariableObject.readObject(TheReader);
				Elements.addElement(NewBaseStateVariableObject);
				NewBaseStateVariableObject = null;
			}
			Vector<String> TempList = new Vector<String>();
			TempList = TheReader.readStringVector("TypesList");
			for (int i = 0; i < TempList.size(); i++)
			{
				TypesList.addElement(TempList.elementAt(i));
			}
			TempList.removeAllElements();

			TempList = TheReader.readStringVector("HeaderList");
			// Header paths under the Mobius directory lose the Mobius directory prefix on read. They are
			// written back as stored.
			TempList = relativeiseToMobiusRoot(TempList);
			for (int j = 0; j < TempList.size(); j++)
			{
				HeaderList.addElement(TempList.elementAt(j));
			}
			ConstantState = TheReader.readBooleanField("ConstantState");
			ConstantInitialState = TheReader.readStringField("ConstantInitialState");
			VariableInitialState = TheReader.readStringField("VariableInitialState");
		}
		// Always runs, so an unmatched tag or extra trailing fields are passed over and the next
		// object still reads from the right place.
		TheReader.skipToEndOfClassDefinition();
	}


	//////////////////////////////////////////////////////////////////////
	//Name: writeObject
	//Purpose: write out a BaseStateVariableObject to a file
	//////////////////////////////////////////////////////////////////////
	public void writeObject(SaveFileWriter TheWriter)
	{
		TheWriter.writeStartOfClass("Mobius.BaseClasses.StateSharing.BaseStateVariableObject", ClassVersion);
		TheWriter.writeStringField("Name", Name);
		TheWriter.writeStringField("Type", Type);
		TheWriter.writeIntField("StateSize", StateSize);
		TheWriter.writeBooleanField("ReadOnly", ReadOnly);
		TheWriter.writeIntField("FunctionListSize", FunctionList.size());
		for (int i = 0; i < FunctionList.size(); i++)
		{
			FunctionList.elementAt(i).writeObject(TheWriter);
		}
		TheWriter.writeBooleanField("FunctionallyShared", FunctionallyShared);
		TheWriter.writeIntField("ElementsSize", 0);


		TheWriter.writeStringVectorField("TypesList", TypesList);
		TheWriter.writeStringVectorField("HeaderList", HeaderList);
		TheWriter.writeBooleanField("ConstantState", ConstantState);
		TheWriter.writeStringField("ConstantInitialState", ConstantInitialState);
		TheWriter.writeStringField("VariableInitialState", VariableInitialState);
		TheWriter.writeEndOfClass();
	}


	//////////////////////////////////////////////////////////////////////
	//Name: relativeiseToMobiusRoot
	//Purpose: make each absolute path relative to the Mobius directory
	//////////////////////////////////////////////////////////////////////
	public Vector<String> relativeiseToMobiusRoot(Vector<String> abspaths)
	{
		Vector<String> relpaths = new Vector<String>();

		// Order is kept, one output entry for each input path.
		for (Iterator<String> i = abspaths.iterator(); i.hasNext();)
		{
			String s = i.next();
			String t = relativeiseToMobiusRoot(s);
			relpaths.add(t);
		}

		return relpaths;
	}


	//////////////////////////////////////////////////////////////////////
	//Name: relativeiseToMobiusRoot
	//Purpose: strip the Mobius directory prefix from an absolute path
	//////////////////////////////////////////////////////////////////////
	private String relativeiseToMobiusRoot(String abspath)
	{
		// A path starting with "/" loses the Mobius directory prefix only when it begins with that
		// prefix; other paths are kept. For example, directory "/opt/m" with path
		// "/opt/m/inc/a.h" gives "inc/a.h".
		if (abspath.startsWith("/"))
		{
			String prefix = LocationsModel.GetFromPreferences().getMobiusDirectory() + File.separator;
			if (abspath.startsWith(prefix))
				abspath = abspath.substring(prefix.length(), abspath.length());
		}
		return abspath;
	}
}
