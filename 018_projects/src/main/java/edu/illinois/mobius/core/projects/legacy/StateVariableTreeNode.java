package edu.illinois.mobius.core.projects.legacy;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * General node used to create tree structures for to display 
 * state variable information in various UI components.
 * 
 * This is the class we use to make that displayed tree. 
 */
public class StateVariableTreeNode
    extends DefaultMutableTreeNode
{

    private static final long serialVersionUID = 208629392176549764L;
    private static final boolean Debug = false;
    private BaseStateVariableObject owner;//The original state variable this is associated with
    /**
     * These fields hide the same-named fields of DefaultMutableTreeNode. The overridden accessors
     * below read only these, so the inherited add/insert/remove do not change what the tree shows.
     */
    private StateVariableTreeNode parent;//The parent of this node
    private Vector<StateVariableTreeNode> children;//Vector of nodes representing the children of this node
    private String name;

    /**
     *  Debugging log function. All logging should be routed through this function.
     * @param log    Text to log  
     */
    protected static void log(String log)
    {
        System.out.println("StateVariableTreeNode: " + log);
    }

    /**
     * Constructor for nodes which are part of an ordered state variable object.
     * @param owner  The original state variable this is associated with
     * @param parent The parent of this node 
     */
    @SuppressWarnings("unchecked")
    public StateVariableTreeNode(
        BaseStateVariableObject owner,
        StateVariableTreeNode parent)
    {
        this.owner = owner;
        this.parent = parent;
        // owner must not be null here.
        name = owner.getName();
        // Structs and arrays get one child node per field. Any other variable is a leaf with
        // children null, which getAllowsChildren and isLeaf rely on.
        if (owner instanceof StructStateVariableObject)
        {
            // Copied into a raw Vector to fit getChildren's Vector<Object> parameter. The owner's
            // field list is only read.
            getChildren(
                new Vector(((StructStateVariableObject) owner).getFields())
            );
        }
        else if (owner instanceof ArrayStateVariableObject)
        {
            getChildren(
                new Vector(
                    ((ArrayStateVariableObject) owner)
                        .getFields()
                )
            );
        }
        else
        {
            children = null;
        }
    }

    /**
     * Constructor for unordered state variable object trees. 
     * @param children A vector of objects which are the 
     *  children of this node in the tree.
     *  <b>These objects must be BaseStateVariableObjects.</b>
     *  They will be added in order to this node of the the 
     *  pane tree. 
     * @param name  The name of the group represented by this node.
     */
    public StateVariableTreeNode(
        Vector<Object> children,
        String name)
    {
        // A group root has no owner, so toString shows only its name and getAccessName stops here.
        owner = null;
        parent = null;
        this.name = name;
        // Every element must be a BaseStateVariableObject, or getChildren throws
        // ClassCastException. An empty vector still gives a node that allows children.
        getChildren(children);
    }

    /**
     * Method for converting a vector of BaseStateVariableObjects 
     * into a vector of StateVariableTreeNodes.
     * 
     * The new children are written into the "children" 
     * attribute. If this had previously had children in the 
     * attribute, they are now overwritten.
     * 
     * @param theChildren Vector containing the objects to convert 
     */
    protected void getChildren(Vector<Object> theChildren)
    {
        // Replaces any earlier children. Building each child recurses, so nested structs produce
        // their whole subtree here.
        children = new Vector<StateVariableTreeNode>();
        Enumeration<Object> elements = theChildren.elements();
        while (elements.hasMoreElements())
        {
            children.add(
                new StateVariableTreeNode(
                    (BaseStateVariableObject) elements.nextElement(),
                    this
                )
            );
        }
    }

    /**
     * For access to the StateVariable on which this tree is based.
     * @return The state variable
     **/
    public BaseStateVariableObject getStateVariable()
    {
        return owner;
    }

    /**
     * Function to access the name of this node in the state 
     * variable tree it represents.
     * 
     * Note: To access a node of a certain name, try using 
     * {link #getChild(String) getChild(String)}.
     * @return The name of this node
     */
    public String getName()
    {
        return name;
    }

    /**
     * Function to access a name of this node relative to 
     * its position in the state variable tree it represents. 
     * 
     * @return  The name of this node 
     */
    public String getAccessName()
    {
        // the root node has no parent
        if (parent == null)
        {
            return name;
        }
        else
        {
            StateVariableTreeNode parentNode =
                (StateVariableTreeNode) getParent();
            // Names are joined from the root down. For example, root "Model", variable "s" and
            // field "f" give "Model->s->f".
            return parentNode.getAccessName() + "->" + name;
        }
    }

    /**
     * This node is being given a new parent. This will change the Access name 
     * of this node to be parentNode.accessName + "->" + this.name.
     * 
     * @param parent The new parent this node will have 
     */
    public void setParent(StateVariableTreeNode parent)
    {
        // This overloads rather than overrides MutableTreeNode.setParent. It changes only the
        // access-name chain; the old and new parents' child lists stay as they are.
        this.parent = parent;
    }

    /**
     * Function to access the child of this node which is the root 
     * of the subtree representing the state variable of a given name.
     * 
     * There should only ever be one child with a given name.
     * @param theName The name of the state-variable we are looking 
     * for (as in getName)  
     * @return The child node. 
     */
    public StateVariableTreeNode getChild(String theName)
    {
        // Matches on the owner's name, not this node's name field. The first match wins, and null
        // is returned for no match or a leaf.
        Enumeration<StateVariableTreeNode> searcher = children();
        StateVariableTreeNode node = null;
        while (searcher.hasMoreElements())
        {
            node = searcher.nextElement();
            if (theName.equals(node.getStateVariable().getName()))
            {
                return node;
            }
        }
        return null;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()	
     */
    @Override
    public String toString()
    {
        if (owner == null)
        {
            return getName();
        }
        // Arrays show their type description instead of the Type field.
        if (owner instanceof ArrayStateVariableObject)
        {
            return getName()
                + " ("
                + ((ArrayStateVariableObject) owner).getTypeDescription()
                + ")";
        }
        return getName() + " (" + owner.getType() + ")";
    }

    /* (non-Javadoc)
     * @see javax.swing.tree.DefaultMutableTreeNode#children()
     */
    @SuppressWarnings("unchecked")
    @Override
    public Enumeration children()
    {
        if (children != null)
        {
            return children.elements();
        }
        else
        {
            // Leaves return an empty enumeration, so callers can always iterate.
            return new Vector().elements();
        }
    }

    /* (non-Javadoc)
     * @see javax.swing.tree.DefaultMutableTreeNode#getAllowsChildren()
     */
    @Override
    public boolean getAllowsChildren()
    {
        // True for every struct, array or group node, even with zero fields. isLeaf therefore
        // reports an empty struct as a non-leaf.
        if (children != null)
        {
            return true;
        }
        return false;
    }

    /* (non-Javadoc)
     * @see javax.swing.tree.DefaultMutableTreeNode#getChildAt(int)
     */
    @Override
    public TreeNode getChildAt(int childIndex)
    {
        if (children == null)
        {
            return null;
        }
        // An index out of range throws from Vector.elementAt.
        return (TreeNode) children.elementAt(childIndex);
    }

    /* (non-Javadoc)
     * @see javax.swing.tree.DefaultMutableTreeNode#getChildCount()
     */
    @Override
    public int getChildCount()
    {
        if (children == null)
        {
            return 0;
        }
        return children.size();
    }

    /* (non-Javadoc)
     * @see javax.swing.tree.DefaultMutableTreeNode#getIndex(javax.swing.tree.TreeNode)
     */
    @Override
    public int getIndex(TreeNode node)
    {
        int location = 0;
        Enumeration<StateVariableTreeNode> searcher = children();
        while (searcher.hasMoreElements())
        {
            // Compares by identity, not equals. Returns -1 if the node is not a child.
            if (searcher.nextElement() == node)
            {
                return location;
            }
            location++;
        }
        return -1;
    }

    /* (non-Javadoc)
     * @see javax.swing.tree.DefaultMutableTreeNode#getParent()
     */
    @Override
    public TreeNode getParent()
    {
        return parent;
    }

    /* (non-Javadoc)
     * @see javax.swing.tree.DefaultMutableTreeNode#isLeaf()
     */
    @Override
    public boolean isLeaf()
    {
        if (getAllowsChildren() || getChildCount() != 0)
        {
            return false;
        }
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone()
    {
        // owner and parent are shared with the original. Only the children vector is rebuilt, with
        // cloned child nodes whose parent is the clone.
        StateVariableTreeNode obj = (StateVariableTreeNode) super.clone();
        if (children != null)
        {
            obj.children = new Vector<StateVariableTreeNode>();
            for (int n = 0; n < children.size(); n++)
            {
                StateVariableTreeNode child = (StateVariableTreeNode) (children
                    .elementAt(n)).clone();
                child.setParent(obj);
                obj.children.add(child);
            }
        }
        return obj;
    }
}
