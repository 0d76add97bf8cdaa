package edu.illinois.mobius.solver.connection.legacy;

import java.util.Vector;

/**
 * Node that holds named input variables in three parallel vectors, keeping the name, type and
 * value of one variable at the same index, plus a stability flag. setValue adds or replaces
 * entries, clearVariables empties all three, and the string methods render each vector.
 */
public class InputNode extends Node
{
	protected Vector<String> InputVarNames;
	protected Vector<String> InputVarTypes;
	protected Vector<Object> InputVarValues;
	protected boolean Stable = true;

	public InputNode(ConnectionModelInterface theInterface, boolean Testing){
		super(theInterface,Testing);
		InputVarNames = new Vector<String>();
		InputVarTypes = new Vector<String>();
		InputVarValues = new Vector<Object>();
	}

	public InputNode(ConnectionModelInterface theInterface, boolean Testing, String TheName){
		super(theInterface,Testing,TheName);
		InputVarNames = new Vector<String>();
		InputVarTypes = new Vector<String>();
		InputVarValues = new Vector<Object>();
	}

	//
	// setValue
	//
	// Notes:  if name already exists then use that location.  Otherwise
	//         add a new variable to the vectors.
	//
	public boolean setValue(String name, String type, Object value){
		// Example: with names [a, b], setValue("b", "int", 3) finds index 1 and swaps the type and
		// value there by removing and reinserting, which keeps the vectors aligned. An unknown
		// name is appended to all three. Always returns true.
		int index = InputVarNames.indexOf(name);
		if(index==-1){
			System.out.println("SET VALUE (" + Name + ")" + name + "  " + type + "  " + value);
			InputVarNames.addElement(name);
			InputVarTypes.addElement(type);
			InputVarValues.addElement(value);
		}
		else{
			System.out.println("Removing " + index);
			InputVarTypes.remove(index);
			InputVarValues.remove(index);
			InputVarTypes.insertElementAt(type,index);
			InputVarValues.insertElementAt(value,index);
		}
		return true;
	}

	/**
	 * Returns true only when the flag actually changes. Asking for the current value returns
	 * false, with a message on standard error when that value is true.
	 */
	public synchronized boolean setStable(boolean StableValue){
		if(Stable){
			if(!StableValue){
				Stable = false;
				return true;
			}
			else{
				System.err.println("!! InputNode.java:setStable(true), but stable is already true");
				System.err.println("!! InputNode.java:setStable never here");
				return false;
			}
		}
		else{
			if(StableValue){
				Stable = true;
				return true;
			}
			else{
				return false;
			}
		}
	}

	public boolean clearVariables(){
		InputVarNames.removeAllElements();
		InputVarTypes.removeAllElements();
		InputVarValues.removeAllElements();
		return true;
	}

	public String stringNames(){
		return InputVarNames.toString();
	}

	public String stringTypes(){
		return InputVarTypes.toString();
	}

	public String stringValues(){
		return InputVarValues.toString();
	}


	/**Returns the type of the Node <BR>
	 RETURN: the type as a string  "InputNode" <BR>
	*/
	@Override
	public String Type(){
		return "InputNode";
	}

	@Override
	public Node NodeCopy(){
		// The copy is built with the two-argument constructor, so it starts with empty vectors and
		// none of this node's variables.
		return new InputNode(ConnectionInterface,false);
	}

}
