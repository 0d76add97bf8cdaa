/*
 * Builds a Swing tree of actions. The root is made from a Vector of BaseActionObject and a label,
 * and each element becomes a leaf node that holds its action and a link back to the root. The
 * class keeps its own parent and children fields and overrides the DefaultMutableTreeNode tree
 * queries to read them, so the superclass's internal child list is never filled. getAccessName
 * walks the parent links to build a path, and clone copies the child vector recursively.
 */
package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseActionObject;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * This class is used to represent a tree structure of
 * BaseActionObjects (which represent actions that may
 * be executed by an atomic or composed model).
 *
 */
public class ActionTreeNode extends DefaultMutableTreeNode {
	// Default version to remove eclipse warning
	private static final long serialVersionUID = -5765536744846299004L;
	
	private static final boolean Debug = false;

	protected static void log(String log) {
		System.out.println("ActionTreeNode: " + log);
	}

	private BaseActionObject owner;

	/**
	 * getParent returns this field. setParent(ActionTreeNode) overloads the superclass
	 * setParent(MutableTreeNode) rather than overriding it.
	 */
	private ActionTreeNode parent;

	/**
	 * Null marks a leaf built from one action; the root always gets a vector, which may be empty.
	 * getAllowsChildren and isLeaf rely on this difference.
	 */
	private Vector<ActionTreeNode> children;

	private String name;

	public ActionTreeNode(BaseActionObject owner, ActionTreeNode parent) {
		this.owner = owner;
		this.parent = parent;
		// The name is read once here. Later renames of the action do not change getName or
		// toString, but getChild compares against the action's current name.
		this.name = owner.getName();
		this.children = null;
	}

	public ActionTreeNode(Vector<Object> children, String name) {
		this.owner = null;
		this.parent = null;
		this.name = name;
		getChildren(children);
	}

	/**
	 * Replaces any existing children. Every element must be a BaseActionObject or the cast throws
	 * ClassCastException, and each new node is a leaf whose parent is this node.
	 */
	protected void getChildren(Vector<Object> theChildren) {
		this.children = new Vector<ActionTreeNode>();
		Enumeration<Object> elements = theChildren.elements();
		while (elements.hasMoreElements()) {
			ActionTreeNode newChild = new ActionTreeNode(
					(BaseActionObject) elements.nextElement(), this);
			children.add(newChild);
		}
	}

	public BaseActionObject getAction() {
		return this.owner;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * Example: a child holding action "a" under a root labelled "R" returns "R->a", while the root
	 * returns just "R".
	 */
	public String getAccessName() {
		if (this.parent == null) {
			return this.name;
		}
		ActionTreeNode parentNode = (ActionTreeNode) this.getParent();
		return parentNode.getAccessName()+"->"+this.name;
	}

	public void setParent(ActionTreeNode parent) {
		this.parent = parent;
	}

	public ActionTreeNode getChild(String theName) {
		Enumeration<ActionTreeNode> searcher = this.children();
		ActionTreeNode node;
		while (searcher.hasMoreElements()) {
			node = searcher.nextElement();
			// Returns the first match, or null if none matches; on a leaf the enumeration is
			// empty, so the result is null.
			if (theName.equals(node.getAction().getName())) {
				return node;
			}
		}
		return null;
	}

	// --------------- Overriden Superclass methods ------------
	@Override
	public String toString() {
		return this.getName();
	}

	@Override
	@SuppressWarnings("unchecked")
	public Enumeration children() {
		if (children != null) {
			// A leaf gets a fresh empty enumeration instead of null, so callers can iterate
			// without a null check.
			return children.elements();
		}
		return (new Vector<ActionTreeNode>()).elements();
	}

	@Override
	public boolean getAllowsChildren() {
		// An empty root still allows children. isLeaf is therefore false for it even though its
		// child count is zero.
		if (children != null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public TreeNode getChildAt(int childIndex) {
		if (children == null) {
			return null;
		}
		// An index outside 0..size-1 makes elementAt throw ArrayIndexOutOfBoundsException.
		return (TreeNode) children.elementAt(childIndex);
	}

	@Override
	public int getChildCount() {
		if (children == null) {
			return 0;
		} else {
			return children.size();
		}
	}

	@Override
	public int getIndex(TreeNode node) {
		Enumeration<ActionTreeNode> searcher = this.children();
		int location = 0;
		while (searcher.hasMoreElements()) {
			// Matches by identity, not equals, and returns -1 when the node is not a direct child.
			if (searcher.nextElement() == node) {
				return location;
			}
			location++;
		}
		return -1;
	}

	@Override
	public TreeNode getParent() {
		return parent;
	}

	@Override
	public boolean isLeaf() {
		if (this.getAllowsChildren() == false && this.getChildCount() == 0) {
			return true;
		}
		return false;
	}

	// Deep copy of the child nodes
	@Override
	public Object clone() {
		// super.clone copies these fields shallowly, so the copy would otherwise share the
		// children vector. The cloned children have their parent set to the copy, and
		// owner is shared, not copied.
		ActionTreeNode obj = (ActionTreeNode) super.clone();
		if (children != null) {
			obj.children = new Vector<ActionTreeNode>();
			for (int n = 0; n < children.size(); n++) {
				// The recursion ends at leaves, whose null children vector is skipped. The name
				// string and the action are shared with the original.
				ActionTreeNode childCopy = (ActionTreeNode) children.elementAt(n).clone();
				childCopy.setParent(obj);
				obj.children.add(childCopy);
			}
		}
		return obj;
	}
}
