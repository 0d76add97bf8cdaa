package edu.illinois.mobius.core.projects.dep.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.MachineInfo;
import edu.illinois.mobius.core.projects.legacy.SanTypeManager;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLogoPanel;
import edu.illinois.mobius.legacy.Mobius.Utils.ThreadedActionListener;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPopupMenu;
import javax.swing.JToolBar;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * 
 * TODO Find usages of this class. It should only be used in places that
 * require the Mobius-1.0 project format
 * 
 */

public class Project extends JFrame implements ActionListener, TreeSelectionListener {

    /**
     * JFrame is Serializable. Changing this value makes previously serialized Project instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 2014488492998081598L;

    static final boolean debug = false;

    DefaultMutableTreeNode AtomicNode, ComposedNode, SolverNode, StudyNode, RewardNode; 
    DefaultMutableTreeNode TransformerNode;
    Hashtable<String, String> ImportTypeHash;
    /**
     * Static, so all Project instances share this one value rather than each window keeping its
     * own.
     */
    private static String lastModelFailingToOpen;
    MobiusLogoPanel LogoPanel;

    Hashtable<String, DefaultMutableTreeNode> NodeHash;
    Vector<String> OpenAtomicInterfaceNames, OpenNonAtomicInterfaceNames, OpenNonAtomicInterfaceCategories;
    /**
     * Keyed by name. Each entry pairs an open interface with the number of holders still using it.
     */
    Hashtable<String, InterfaceRefCount> OpenInterfaceHash;

    JTree ProjectTree;
    ProjectInfo TheProjectInfo;
    ProjectManager TheProjectManager;
    ThreadedActionListener ThreadedAction;

    JToolBar ToolBar;
    Vector<JButton> ToolBarButtons;

    public Project(String projectName, ProjectManager projectManager, ProjectInfo projectInfo) {
        // The cast selects the JFrame(GraphicsConfiguration) constructor; a bare null would be
        // ambiguous with JFrame(String) and would not compile. A null configuration means the
        // default screen. None of the three arguments is stored, so every field stays null after
        // construction.
        super((GraphicsConfiguration) null);
    }

    /**
     * 
     * TODO This should go before decoupling.
     */
    class InterfaceRefCount {
        /**
         * Number of current holders of _interface. Callers decide what to do when it reaches zero;
         * this class never releases the interface itself.
         */
        int _count;
        BaseInterfaceClass _interface;

        public InterfaceRefCount(BaseInterfaceClass intf) {
            // Starts at 1 because the holder that creates the entry is its first reference.
            _count = 1;
            _interface = intf;
        }

        public int getCount() {
            return _count;
        }

        public BaseInterfaceClass getInterface() {
            return _interface;
        }

        /**
         * Increments first and returns the new count, so opening an interface that already has one
         * holder returns 2.
         */
        public int ref() {
            _count++;
            return _count;
        }

        /**
         * Returns the count after decrementing. Nothing here stops it from going below zero if
         * unref is called more often than ref.
         */
        public int unref() {
            _count--;
            return _count;
        }
    }

    class PopupListener extends MouseAdapter {
        JPopupMenu popup;

        /**
         * The menu argument is not kept, so popup stays null and the mouse handlers below show
         * nothing.
         */
        PopupListener(JPopupMenu popupMenu) {
        }

        private void maybeShowPopup(MouseEvent e) {
        }

        @Override
        public void mousePressed(MouseEvent e) {
        }

        @Override
        public void mouseReleased(MouseEvent e) {
        }
    }

    /**
     * 
     * TODO Can this be a StringPair no?
     */
    class ProjectTreeNode extends DefaultMutableTreeNode {
        
        private static final long serialVersionUID = 7090463197023099900L;
        private String _name;
        private String _type;
        /**
         * Name and type are kept in separate fields and not passed to DefaultMutableTreeNode, so
         * the node's user object stays null.
         */
        public ProjectTreeNode(String name, String type) {
            _name = name;
            _type = type;
        }
        public String getInterfaceType() {
            return _type;
        }

        public String getName() {
            return _name;
        }
    }

    /**
     * 
     * TODO Can this be a StringPair no?
     */
    class ProjectTreeRenderer extends DefaultTreeCellRenderer {
        
        private static final long serialVersionUID = 2590589612769194291L;

        public ProjectTreeRenderer() {
        }

        /**
         * Always returns null rather than a rendering component, whatever node is passed.
         */
        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean bool, boolean bool0,
                boolean bool1, int i, boolean bool2) {
            return null;
        }
    }

    class ProjectWindowAdapter extends WindowAdapter {

        Project _proj;
        
        /**
         * Keeps the project reference, but windowClosing does nothing with it.
         */
        ProjectWindowAdapter(Project project) {
            _proj = project;
        }
        
        @Override
        public void windowClosing(WindowEvent e) {
        }
    }

    /**
     * 
     * TODO Remove
     */
    private void addOpenInterface(BaseInterfaceClass fileName) {
    }

    /** 
     * TODO Remove dep
     */
    private void clearOpenInterfaces() {
    }

    /** 
     * TODO Remove 
     */
    private BaseInterfaceClass getOpenInterface(String modelName) {
        return null;
    }
    
    /** 
     * TODO remove dep
     */
    private BaseInterfaceClass openInterface(String modelName) {
        return null;
    }

    /** 
     * TODO remove dep
     */
    private BaseInterfaceClass openInterfaceByFileName(String fileName) {
        return null;
    }

    /** 
     * TODO remove dep
     */
    private void removeOpenInterface(String intfFileName, boolean removeAll) {
    }
    
    /**
     * TODO Find some other way of doing this, outside of the
     * project or atomic model classes.
     */
    void callMakeClean(String interfaceFileName, String atomicExecutableLocation) {}

    /** 
     * TODO Remove dep
     */
    boolean deleteModel(String modelName) {
        // Returns true for any model name without deleting anything.
        return true;
    }

    /** 
     * TODO Remove 
     */
    void displayModelCopyDialog(String modelName, String newName, boolean isAtomic) {
    }

    /**
     * TODO Either formalize or remove
     */
    BaseInterfaceClass getInterfaceClass(String modelName, String modelType) {
        return null;
    }

    /** TODO get rid of this */
    protected void closeGUI() {
    }

    /** TODO remove GUI dep */
    protected void fillSubmodelTreeNode(DefaultMutableTreeNode parent, Vector<String> instances,
            Vector<String> instanceTypes) {     
    }

    /** TODO remove GUI dep */
    protected String getCategoryFromTreePath(TreePath treepath) {
        return null;
    }

    /** TODO remove */
    protected BaseInterfaceClass getInterfaceFromTreePath(TreePath treepath) {
        return null;
    }

    /** TODO remove GUI dep */
    protected String getModelNameFromTreePath(TreePath treepath) {
        return null;
    }

    /** TODO remove GUI dep */
    protected String getNameFromTreeNode(DefaultMutableTreeNode treeNode) {
        return null;
    }

    /** TODO remove GUI dep */
    protected String getTypeFromTreeNode(DefaultMutableTreeNode treeNode) {
        return null;
    }

    /** TODO remove GUI dep */
    protected String getTypeFromTreePath(TreePath treepath) {
        return null;
    }

    /** TODO remove GUI dep */
    protected void insertNameInTree(DefaultMutableTreeNode parent, String name, String type) {
    }

    /** TODO remove GUI dep */
    protected void openModel(boolean isAtomic) {
    }

    /** TODO remove GUI dep */
    protected void openModel(String modelName, String modelType, boolean isrenaming) {
    }

    /** TODO remove GUI dep */
    protected void removeNameFromTree(DefaultMutableTreeNode node, String name) {
    }

    /** TODO get rid of this method*/
    public boolean saveComponents(Vector<String> models) {
        return true;
    }

    /** TODO remove GUI dep */
    @Override
    public void actionPerformed(ActionEvent e) {
    }

    /** TODO Remove */
    public void atomicInterfaceClosed(String fileName) {}

    /** TODO Remove */
    public void atomicInterfaceOpened(String fileName) {}

    /** TODO Remove dep */
    public void checkForDocumentationDirectory(String fileName) {}

    /** TODO Remove dep */
    public boolean childrenExist(String category) {
        // Returns true for any category.
        return true;
    }

    /** TODO Remove dep */
    public int currentMobiusSave() {
        // Always returns 0.
        return 0;
    }

    /** TODO Remove dep */
    public boolean deleteModelSelected(String intfFileName) {
        // Returns true for any file name.
        return true;
    }

    /** TODO this method should be formalized to 1. choose child 2.edit child
     *  and then removed as a convenience method
     *  TODO Remove 
     */
    public BaseInterfaceClass editInterface(String modelName) {
        return null;
    }

    /** TODO Remove */
    public void ExceptionDialog(String helpfulMsg, Exception e) {}

    /** TODO Are these methods even used? */
    public Vector<String> getAtomicAndComposedNames(BaseInterfaceClass parent) {
        // Always returns null, as do the other name and formalism lookups below. Callers must
        // handle a null vector.
        return null;
    }

    /** TODO Are these methods even used? */
    public Vector<String> getAtomicFormalismTypes() {
        return null;
    }

    /** TODO Are these methods even used? */
    public Vector<String> getAtomicNames() {
        return null;
    }

    /** TODO Are these methods even used? 
     * This is for interface categories (Atomic, Composed ...), not 
     * formalisms */
    public String getChildCategory(BaseInterfaceClass parent){
        return null;
    }

    /** TODO Possibly remove */
    public Vector<String> getChildrenVector(String parentName){
        return null;
    }

    /** TODO Possibly remove */
    public Vector<String> getComposedFormalismTypes() {
        return null;
    }

    /** TODO Are these methods even used? */
    public Vector<String> getComposedNames() {
        return null;
    }

    /** TODO Move to MachineInfo? */
    public String getFileSeparator() {
        return null;
    }

    /** Doesn't belong in this class, belongs to MDBServer. */
    public String getHostName() {
        return null;
    }

    /** TODO Possibly remove */
    public Vector<String> getInstanceVector(String modelName) {
        return null;
    }

    /** 
     * Move this to the MDBServer
     */
    public BaseInterfaceClass getInterface(String modelName) {
        // Returns null for any model name, as does the two-argument overload.
        return null;
    }

    /** This should not take an additional argument, and it should not
     * assume that parentIntf is an already open interface.
     * Fold getOpenInterface into here. theParentInterface is only used
     * as a key.
     * The parameter theParentInterface is basically a mapping of the submodel
     * name to the "real model name". This functionality
     * is leaked into canonical code. This will cause problems when the a model
     * is renamed.
     */
    public BaseInterfaceClass getInterface(String modelName, BaseInterfaceClass interfaceClass) {
        return null;
    }

    /** Possibly remove */
    public String getInterfaceCategory(BaseInterfaceClass intf) {
        return null;
    }

    /** Possibly remove */
    public String getInterfaceCategory(String modelName) {
        return null;
    }

    /** Is this gone?? TODO this stuff with the instance name is not documented very 
     * well anywhere
     */
    public BaseInterfaceClass getInterfaceWithSubmodelName(BaseInterfaceClass parentIntf, String instanceName) {
        return null;
    }

    /** TODO Possibly remove */
    public String getModelDirectory(BaseInterfaceClass intf) {
        return null;
    }

    /** TODO Possibly remove, I believe it's a long directory name */
    public String getModelDirectory(MachineInfo machineinfo, String modelName) {
        return null;
    }

    /** TODO Possibly remove */
    public String getModelDirectory(String modelName) {
        return null;
    }

    /** Remove */
    public String getModelExtension(String modelName) {
        return null;
    }

    /** TODO Possibly remove */
    public String getModelFileName(BaseInterfaceClass intf) {
        return null;
    }

    /** TODO Possibly remove? */
    public String getModelFileName(String modelName) {
        return null;
    }

    /**
     * Overrides Component.getName, so asking this frame for its component name always gives null,
     * not the project name passed to the constructor.
     */
    @Override
    public String getName() {
        return null;
    }

    /** TODO Remove ProuctInfo dep. */
    public ProjectInfo getProjectInfo() {
        // Returns null rather than the ProjectInfo passed to the constructor, which is never
        // stored.
        return null;
    }

    /** Not sure what this does, remove from here Move everything
     *   mdb serer process handling into mdb server  */
    public ProjectManager getProjectManager() {
        // Returns null rather than the ProjectManager passed to the constructor.
        return null;
    }

    /** TODO possibly remove */
    public String getProjectPath() {
        return null;
    }

    /** TODO possibly remove */
    public String getRelativeModelDirectory(BaseInterfaceClass intf) {
        return null;
    }

    /** TODO possibly remove */
    public String getRelativeModelDirectory(String modelName) {
        return null;
    }

    /** TODO possibly remove */
    public String getRelativeModelDirectoryWithProject(BaseInterfaceClass intf) {
        return null;
    }

    /** TODO possibly remove */
    public String getRelativeModelFileName(BaseInterfaceClass intf) {
        return null;
    }

    /** TODO possibly remove */
    public String getRelativeModelFileName(String modelName) {
        return null;
    }

    /** TODO move to another class, nothing to do with project */
    public Vector<String> getRewardFormalismTypes() {
        return null;
    }

    /** TODO Are these methods even used? */
    public Vector<String> getRewardNames() {
        return null;
    }

    /** move to MDBServer for individual model run time? */
    public Runtime getRuntime() {
        // Returns null rather than the JVM's Runtime.
        return null;
    }

    /** TODO move to another class, nothing to do with project */
    public String getSolverFormalism(String intfName){
        return null;
    }

    /** TODO move to another class, nothing to do with project */
    public Vector<String> getSolverFormalismTypes() {
        return null;
    }

    /** TODO Are these methods even used? */
    public Vector<String> getSolverNames() {
        return null;
    }

    /** TODO move to another class, nothing to do with project */
    public Vector<String> getStudyFormalismTypes() {
        return null;
    }

    /** Are these methods even used? */
    public Vector<String> getStudyNames() {
        return null;
    }

    /** Move to individual model, who cares about other type info */
    public SanTypeManager getTypeManager() {
        return null;
    }

    /** Do not display in browser, only in model itself */
    public String getVersionNumber(String modelName) {
        return null;
    }

    /** Should increment as model is saved, called from model, not project. */
    public void incrementVersionNumber(String modelName) {}

    /** Move to project manager? does this even need to exist?*/
    public int insertModelCopy(String origModelName, String copyModelName,
            String origProjectPath, String copyProjectPath) {
        // Always returns 0 and copies nothing.
        return 0;
    }

    /**  Remove */
    public void interfaceClosed(BaseInterfaceClass intf) {}

    /**  Remove */
    public void interfaceClosed(String fileName) {}

    /**  Remove */
    public void interfaceClosed(String fileName, boolean flag) {}

    /**  Remove */
    public void interfaceSaved(BaseInterfaceClass intf) {}

    /** Remove */
    public boolean isAChildOf(String childName, String parentName) {
        // Returns true for any pair of names.
        return true;
    }

    /** Remove dep with machine info */
    public boolean isPropagating() {
        // Always reports true.
        return true;
    }

    /** Remove */
    public boolean modelDoesNotExist(String childName) {
        // Returns true for any name, as modelExists does. The two results therefore do not
        // distinguish existing from missing models.
        return true;
    }

    /** Remove */
    public boolean modelExists(String childName) {
        return true;
    }

    /** Remove */
    public boolean modelSaved(BaseInterfaceClass intf) {
        // Returns true without checking the interface.
        return true;
    }

    /** Remove */
    public void nonAtomicInterfaceClosed(String fileName) {}

    /** Remove */
    public void nonAtomicInterfaceOpened(String fileName, String modelCategory) {}

    /** Remove dep */
    public void prepareToSaveInterface(BaseInterfaceClass intf) {}

    /** TODO Remove dep on reading objects from disk to read model. Do
     * more the old fashioned way, the old fashioned way is just as 
     * nice and human readable as a serialized object.
     */
    public void readObject(SaveFileReader SFR) {}

    /** TODO Remove dep on writing objects from disk to write model. Do
     * more the old fashioned way, the old fashioned way is just as 
     * nice and human readable as a serialized object.
     */
    public void saveProject() {}

    /** Possibly remove */
    public String selectChild(BaseInterfaceClass intf) {
        // Returns an empty string, not null like most other getters here. A caller that checks
        // only for null will accept this as a chosen child.
        return "";
    }

    /** Possibly remove */
    public String selectChild(Frame frame, BaseInterfaceClass intf) {
        return "";
    }

    /** Possibly remove */
    public String selectChild(Frame frame, BaseInterfaceClass intf, String title) {
        return "";
    }

    /** Remove for now */
    public void setToolBarEnabled(boolean flag) {}

    /** Model should track this internally, used for save ready/save complete */
    public void setVersionNumber(String name, String number) {}

    /** Remove this, bad to modify internal structure of all interfaces */
    public void updateChildDependencies(BaseInterfaceClass intf, Vector<String> childintfNames, Vector<String> childInstanceNames) {
        // The only method in this class with a visible effect. It writes this notice to standard
        // output and leaves the interface and both vectors untouched.
        System.out.println("\n\n\nupdateChildDependencies(): graphics for Mobius 1.0 not enabled");   
    }

    /** TODO Remove dep */
    @Override
    public void valueChanged(TreeSelectionEvent e) {}
}
