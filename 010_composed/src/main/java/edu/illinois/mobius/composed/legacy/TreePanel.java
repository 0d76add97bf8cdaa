/*
 * Shows a composer object's actions or its state variables in a single-rooted JTree, and lets
 * callers read what is selected. The actionFlag passed to the constructor picks the mode once. The
 * constructor sorts the objects, builds a root node of the matching type, installs a renderer and
 * can select a preselected path. The getters take the lead path or all selected paths and cast the
 * last node to the mode's node type. Selecting the root counts as no selection. An optional text
 * field can be linked so that clicks copy the chosen name into it, and the renderer greys leaves
 * that the parent dialog reports as already shared.
 */
package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.StateVariableTreeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class TreePanel extends JPanel implements TreeSelectionListener { 
    private static final long serialVersionUID = -4316406541254124046L;
    private static final boolean Debug = false; // Debugging flag for this class
	
	protected JDialog MyParent;
	protected ComposerPanelObject MyComposerObject;
	protected JTree ObjTree;
	protected TreeSelectionModel ObjSelectionModel;
	/**
	 * This is an ActionTreeNode in action mode or a StateVariableTreeNode otherwise. Each
	 * selection getter compares against it so that the root reads as no selection.
	 */
	protected DefaultMutableTreeNode rootNode;
	
	/**
	 * Stays null until addTextInsertComponent is called, and valueChanged and TreeMouse do nothing
	 * while it is null.
	 */
	protected JTextField TextInsertComponent;
	/**
	 * Set once in the constructor. Every cast in this class and in the renderer assumes the node
	 * type that matches this flag.
	 */
	protected boolean actionFlag;
	private static void log(String logstr) { System.out.println("TreePanel: " + logstr); }
	
    public TreePanel(JDialog MyParent, ComposerPanelObject MyComposerObject, String Preselected, boolean theFlag) {
    	super(new BorderLayout());
		actionFlag = theFlag;

    	// Holds the nodes from the root down to the preselected item, in order, so they can become
    	// a TreePath.
    	Vector<DefaultMutableTreeNode> TreeNodes = new Vector<DefaultMutableTreeNode>();
    	setBackground( Color.white );
    	setForeground( Color.black );
	    Vector<Object> SortedObjs = null;
	    // Collections.sort reorders the composer's own vector in place before it is copied.
	    // SortedObjs stays null when the composer returns no list, and that null is passed to the
	    // node constructor.
	    if (actionFlag) {
	        if (MyComposerObject.getMyActions() != null)
	        	SortedObjs = new Vector<Object>(alphabetize(MyComposerObject.getMyActions()));
            rootNode = new ActionTreeNode(SortedObjs, MyComposerObject.getName());
	    } else {
	        if (MyComposerObject.getMyStateVariables() != null)
	        	SortedObjs = new Vector<Object>(alphabetize(MyComposerObject.getMyStateVariables()));
	        rootNode = new StateVariableTreeNode(SortedObjs, MyComposerObject.getName());
	    }
	    ObjTree = new JTree(rootNode);
	    ObjSelectionModel = ObjTree.getSelectionModel();
	    // Single selection by default, so the plural getters return at most one item unless
	    // setSelectionMode widens this.
	    ObjSelectionModel.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
	    // The renderer casts MyParent to DefineJoinSharingDialog each time it paints, so this
	    // panel must sit in that dialog.
	    ObjTree.setCellRenderer(new TreePanelRenderer(MyParent));
	    add(new JScrollPane(ObjTree));
	    
    	// Only a string that contains "->" is read as a path. Any other value leaves the tree with
    	// nothing selected.
    	if (Preselected != null && Preselected.indexOf("->") >= 0)
        	{
	        DefaultMutableTreeNode current = rootNode;
            TreeNodes.add(current);
            // StringTokenizer treats each '-' and each '>' as a delimiter on its own, so
            // "Top->Sub->x" yields the tokens Top, Sub and x.
            StringTokenizer tokens = new StringTokenizer(Preselected,"->");
            // The first token names the model and so matches the root, which is already in
            // TreeNodes, and it is skipped.
            tokens.nextElement();
            while(tokens.hasMoreElements())
                {
                if(actionFlag)
                    current = ((ActionTreeNode)current).getChild((String)tokens.nextElement());
                else
                    current = ((StateVariableTreeNode)current).getChild((String)tokens.nextElement());
                // When a name has no matching child, the walk stops and the nodes matched so far
                // stay in TreeNodes.
                if(current==null)
                	{
                	log("Preselected path not found: " + Preselected);
                	break;
                	}
                TreeNodes.add(current);
                }
            // After a partial match the deepest node found is selected and scrolled into view. If
            // nothing matched, only the root is selected.
            TreePath SelectedPath = new TreePath(TreeNodes.toArray());
            ObjSelectionModel.setSelectionPath(SelectedPath);
            ObjTree.scrollPathToVisible(SelectedPath);
        	}
    } 

	public void setSelectionMode(int mode)
		{
		// Fetches the model again so the cached field and the tree refer to the same selection
		// model.
		ObjSelectionModel = ObjTree.getSelectionModel();
        ObjSelectionModel.setSelectionMode(mode);
		}
    
	/**
	 * Uses state-variable mode.
	 */
	public TreePanel(JDialog MyParent, ComposerPanelObject MyComposerObject, String Preselected) {
    	this(MyParent, MyComposerObject, Preselected, false);
	}
	
    /**
     * Builds the tree with no preselection.
     */
    public TreePanel(JDialog TheBaseDialog, ComposerPanelObject o, boolean theFlag) {
        this(TheBaseDialog, o, null, theFlag);
    }
    
    public TreePanel(JDialog TheBaseDialog, ComposerPanelObject o) {
        this(TheBaseDialog, o, null, false);
    }
	
    /**
     * Copies the list from whichever root getter fits the mode, so the caller gets a new vector
     * either time.
     */
    public Vector<Object> getRootObjects() {
    	if (actionFlag)
	        return new Vector<Object>(getRootActions());
		else
	        return new Vector<Object>(getRootStateVariables());
    	}
    
	public Vector<BaseActionObject> getRootActions() {
		Vector<BaseActionObject> Objects = new Vector<BaseActionObject>();
		
		// Casts each child of the root to ActionTreeNode, so this is valid only when actionFlag is
		// true. getRootStateVariables needs the opposite mode.
		Enumeration<?> Children = (rootNode).children();
		while (Children.hasMoreElements())
			Objects.addElement(((ActionTreeNode)Children.nextElement()).getAction());
		return Objects;
	}
	
	public Vector<BaseStateVariableObject> getRootStateVariables() {
		Vector<BaseStateVariableObject> Objects = new Vector<BaseStateVariableObject>();
		
		Enumeration<?> Children = (rootNode).children();
		while (Children.hasMoreElements())
			Objects.addElement(((StateVariableTreeNode)Children.nextElement()).getStateVariable());
		return Objects;
	}
	
	<T extends Comparable< ? super T>> Vector<T> 
		alphabetize(Vector<T> list) {
	    // The sort uses the elements' natural order and changes the caller's vector as well as
	    // returning it.
	    Collections.sort(list);
	    return list;
	}
	
	public BaseActionObject getSelectedSA()
	{
	    TreePath TheSelectedPath = ObjSelectionModel.getLeadSelectionPath();
	    if (TheSelectedPath != null) {
	    	// If the root is the lead selection, there is no action to return, so the result is
	    	// null.
	    	if (TheSelectedPath.getLastPathComponent() == rootNode) return null;
	    	return ((ActionTreeNode) TheSelectedPath.getLastPathComponent()).getAction();
	    }
	    return null;
	}

	public BaseStateVariableObject getSelectedSV()
	{
	    TreePath TheSelectedPath = ObjSelectionModel.getLeadSelectionPath();
	    if (TheSelectedPath != null) {
	    	if (TheSelectedPath.getLastPathComponent() == rootNode) return null;
	    	return ((StateVariableTreeNode) TheSelectedPath.getLastPathComponent()).getStateVariable();
	    }
	    return null;
	}
	
	/**
	 * Always false for this panel.
	 */
	public boolean isFunctionallyShared() {
		return false;
	}
	
	public boolean noSelectedSA() {
		if (getSelectedSA() == null) return true;
	    return false;
	}

	public boolean noSelectedSV() {
		if (getSelectedSV() == null) return true;
	    return false;
	}

	public String getSelectedAccessName()
	{
	    // Reads the node's own access name, not the object's name, and gives null when nothing is
	    // selected or the root is selected.
	    TreePath TheSelectedPath = ObjSelectionModel.getLeadSelectionPath();
	    if (TheSelectedPath != null) {
	    	if (TheSelectedPath.getLastPathComponent() == rootNode) return null;
	    	if (actionFlag)
	    		return ((ActionTreeNode) TheSelectedPath.getLastPathComponent()).getAccessName();
	    	else
	    		return ((StateVariableTreeNode) TheSelectedPath.getLastPathComponent()).getAccessName();
        }
	    return null;
	}
	
	public Vector<BaseActionObject> getSelectedSAs() {
	    // getSelectionPaths returns null when nothing is selected, and that case falls through to
	    // the empty vector.
	    TreePath[] selectedPaths = ObjSelectionModel.getSelectionPaths();
	    Vector<BaseActionObject> accessNames = new Vector<BaseActionObject>();
	    if (selectedPaths != null ) {
	        for (int i = 0; i < selectedPaths.length; i++ ) {
	            ActionTreeNode selectedNode = 
	                (ActionTreeNode) selectedPaths[i].getLastPathComponent();
	            // The cast happens before the root check, which works because the root has the
	            // same node type in this mode.
	            if (selectedNode != rootNode)
	                accessNames.add(selectedNode.getAction());
	        }
	        return accessNames;
	    }
	    // The result is never null. It is empty when nothing, or only the root, is selected.
	    return accessNames;
	}
	
	public Vector<BaseStateVariableObject> getSelectedSVs() {
	    TreePath[] selectedPaths = ObjSelectionModel.getSelectionPaths();
	    Vector<BaseStateVariableObject> accessNames = new Vector<BaseStateVariableObject>();
	    if (selectedPaths != null ) {
	        for (int i = 0; i < selectedPaths.length; i++ ) {
	            StateVariableTreeNode selectedNode = 
	                (StateVariableTreeNode) selectedPaths[i].getLastPathComponent();
	            if (selectedNode != rootNode)
	                accessNames.add(selectedNode.getStateVariable());
	        }
	        return accessNames;
	    }
	    return accessNames;
	}
	    
	public void addTextInsertComponent(JTextField textfield) {
	    TextInsertComponent = textfield;
	    // Each call adds another TreeMouse listener, so calling it twice makes every click go
	    // through two listeners.
	    ObjTree.addMouseListener(new TreeMouse());
	}
	
	public void valueChanged(TreeSelectionEvent e) {
	    // Fills the field only while it is empty, so a name the user typed is never overwritten by
	    // a selection change.
	    if (TextInsertComponent != null && 
	            TextInsertComponent.getText() != null &&
	            TextInsertComponent.getText().length() == 0) {
	        // Looks only at the state-variable selection and returns early on null, which happens
	        // for no selection or the root.
	        BaseStateVariableObject selectedSV = getSelectedSV();
	        if (selectedSV == null) {
	            return;
	        }
	        String varname = selectedSV.getName();
	        if (varname != null) {
	            TextInsertComponent.setText(varname);
	        }
	    }
	}
	
	class TreeMouse extends MouseAdapter {
	    protected boolean theActionFlag;
	    public TreeMouse() {
	        // Takes the panel's mode when the listener is created.
	        theActionFlag = actionFlag;
	    }
	    public void mousePressed(MouseEvent e) {
	        if (TextInsertComponent != null) {
	            int selRow =
	                ObjTree.getRowForLocation(e.getX(), e.getY());
	            // A single click fills only an empty field. A double click replaces whatever text
	            // is there, for example swapping "x" for "y".
	            if(selRow != -1 && (
	                 (e.getClickCount() == 1 &&
	                    TextInsertComponent.getText() != null &&
	                    TextInsertComponent.getText().length() == 0) 
	                    || 
	                 (e.getClickCount() == 2))) {
	                if (theActionFlag) {
	                    if (getSelectedSA() != null) {
	                        String actname = getSelectedSA().getName();
	                        if (actname != null) {
	                            TextInsertComponent.setText(actname);
	                        }
	                    }
	                } else {
	                    if (getSelectedSV() != null) {
	                        String varname = getSelectedSV().getName();
	                        if (varname != null) {
	                            TextInsertComponent.setText(varname);
	                        }
	                    }
	                }
	            }
	        }
	    }
	}
    
    private class TreePanelRenderer extends DefaultTreeCellRenderer {
		private static final long serialVersionUID = 2064110365992780052L;
		JDialog dlgParent;
        public TreePanelRenderer(JDialog dlgParent) {
            this.dlgParent = dlgParent;
        }
        public Component getTreeCellRendererComponent(JTree tree, 
                                                      Object value, 
                                                      boolean sel, 
                                                      boolean expanded, 
                                                      boolean leaf, 
                                                      int row, 
                                                      boolean isFocused) {
            // DefaultTreeCellRenderer returns itself, so comp and this are the same label.
            Component comp = super.getTreeCellRendererComponent(tree, 
                                                               value, 
                                                               sel, 
                                                               expanded, 
                                                               leaf, 
                                                               row, 
                                                               isFocused);
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
            String str;
            if (actionFlag) {
                str = ((ActionTreeNode)node).getAccessName();
            } else {
                str = ((StateVariableTreeNode)node).getAccessName();
            }
            // The grey-out test needs the join-sharing dialog's parent DefineJoinDialog and its
            // previousInfo.
            DefineJoinSharingDialog JoinShareDlg = (DefineJoinSharingDialog)dlgParent;
            DefineJoinDialog JoinDlg = JoinShareDlg.myParent;
            if (str != null) {
                // Only leaves can be greyed, and only when the join dialog reports that their
                // access name is already shared.
                if (leaf && (JoinDlg.alreadyShared(str, JoinShareDlg.previousInfo))) {
                    comp.setForeground(Color.gray);
                } else {
                    // The colour is reset on every call because one renderer label paints every
                    // cell, so grey would otherwise carry over to the next row.
                    comp.setForeground(Color.black);
                }
            }
            return this;
        }
    }

}
