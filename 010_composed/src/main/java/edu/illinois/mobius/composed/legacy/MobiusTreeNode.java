/*
 * Tree node that holds a state variable as its user object and keeps an access name, which it
 * returns either whole or cut down to the text after the first "->".
 */
package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;

import javax.swing.tree.DefaultMutableTreeNode;

public class MobiusTreeNode extends DefaultMutableTreeNode {
	private static final long serialVersionUID = 6222230993657602342L;

	protected String AccessName;
	private static final boolean Debug = false; // Debugging flag for this class
	
	public MobiusTreeNode(BaseStateVariableObject TheSV, String TheAccessName) {
		super (TheSV);
		AccessName=TheAccessName;
	}
	
	public String getAccessName(boolean WithModelName) {
		if (!WithModelName) {
            // A "->" at index 0 is treated like no token, so the error is printed and the full
            // name is returned.
            int TokenIndex=AccessName.indexOf("->");
		    if (TokenIndex > 0) {
		        // This keeps the text after "->" but drops the last character. For example,
		        // "Top->count;" has the token at 3 and gives substring(5, 10) = "count".
		        return AccessName.substring(TokenIndex+2, AccessName.length()-1);
		    } else {
		        System.err.println("MobiusTreeNode(BaseStateVariableObject, String) : Format error in the String input parameter");
		    }
		}
		return AccessName;
	}
	
	public BaseStateVariableObject getStateVariable() {
		return ((BaseStateVariableObject)getUserObject());
	}
}
