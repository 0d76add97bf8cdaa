package edu.illinois.mobius.datamanager.views;

import edu.illinois.mobius.datamanager.DataManagerPlugin;
import edu.illinois.mobius.datamanager.actions.DeleteExperimentAction;
import edu.illinois.mobius.datamanager.actions.DeleteProjectAction;
import edu.illinois.mobius.datamanager.actions.DeleteRewardAction;
import edu.illinois.mobius.datamanager.actions.DeleteRunAction;
import edu.illinois.mobius.datamanager.actions.DeleteSolverAction;
import edu.illinois.mobius.datamanager.actions.ExportAction;
import edu.illinois.mobius.datamanager.actions.OpenTableAction;
import edu.illinois.mobius.datamanager.model.GetNodes;
import edu.illinois.mobius.datamanager.model.Session;

import java.sql.SQLException;
import java.util.LinkedList;

import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.DragSourceListener;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * This class is used to display the database view. The view is used to display
 * the hierarchy of the database. The users can open, export and delete data
 * through this view.
 */
public class DatabaseView extends ViewPart implements IPartListener {

    /**
     * This View's unique identifier
     */
    public static final String ID = "edu.illinois.mobius.datamanager.views.Database";

    /**
     * This is the plugin's context id.
     */
    public static String CONTEXT_ID = "edu.illinois.mobius.datamanager.dataManagerContext";

    public static int count;

    /**
     * Static so the static disposeItem can reach it; all instances of the view share it.
     */
    private static Tree tree;
    private OpenTableAction openTableAction;
    private DeleteExperimentAction deleteExpAction;
    private DeleteRunAction deleterunAction;
    private DeleteSolverAction deleteSolveraction;
    private ExportAction exportAction;
    private DeleteProjectAction deleteProject;
    private DeleteRewardAction deleteReward;
    /**
     * Level name of the last node touched; fillContextMenu picks the menu entries by it.
     */
    private static String selection = "";
    private static String tableName = " ";
    public static boolean ifDelete = false;
    static boolean isEntry;
    private static TreeItem delItem;
    private String[] hierarchy = {
            "Database",
            "Project",
            "Solver",
            "Starttime",
            "Experiments or Reward variables"
    };
    private IContextActivation fActivatedContext;
    private LinkedList<Image> images = new LinkedList<Image>();

    /**
     * This function creates the control of our database view.
     * Initializes the tree and creates the control menu.
     */
    @Override
    public void createPartControl(Composite parent) {
        getViewSite().getPage().addPartListener(this);
        tree = new Tree(parent, SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
        tree.pack(true);
        tree.getShell().update();

        // Create and update the menu for the viewer
        initDoubleClickAction();
        createContextMenu();
        // Create a drag source

        DragSource source = new DragSource(tree, DND.DROP_COPY);
        Transfer[] types = new Transfer[]{TextTransfer.getInstance()};
        source.setTransfer(types);

        // One-element array so the anonymous listener can store the dragged item.
        final TreeItem[] dragSourceItem = new TreeItem[1];

        source.addDragListener(new DragSourceListener() {
            @Override
            public void dragStart(DragSourceEvent event) {
                TreeItem[] selection = tree.getSelection();
                Event newevent = new Event();
                newevent.x = event.x;
                newevent.y = event.y;
                // Running createActions here updates the static selection, tableName and delItem
                // for the node under the pointer. The drag payload carries nothing about the item,
                // so this shared state is the only link to what was dragged.
                createActions(newevent, true);

                // permit the drag only for items below the "Solver" level.

                String pos = selection.length > 0 ? identifyItem(selection[0]) : null;
                // The != tests compare references. They match only because identifyItem returns
                // the literal instances stored in hierarchy, so pos is never built by
                // concatenation. Drag starts only on Starttime or deeper nodes.
                if (selection.length > 0 && pos != "Database" && pos != "Project" && pos != "Solver") {
                    event.doit = true;
                    dragSourceItem[0] = selection[0];
                } else {
                    event.doit = false;
                }
            }

            @Override
            public void dragFinished(DragSourceEvent event) {
            }

            @Override
            public void dragSetData(DragSourceEvent event) {
                // The payload is fixed text, whichever item is dragged; the dragged node is
                // reached through returnSelection().
                event.data = "ABC";
            }
        });

        // Set the help system
        PlatformUI.getWorkbench().getHelpSystem().setHelp(tree,
                "edu.illinois.mobius.datamanager.views.Database");

    }

    /**
     * Counts the ancestors of item: 0 = Database, 1 = Project, 2 = Solver, 3 = Starttime, 4 = an
     * "Experiments" or "Reward Variables" group node. A leaf under a group (5 ancestors) returns
     * its group's text, so callers can tell experiments from reward variables. The tree has to
     * stay within these six levels, since hierarchy has only five entries.
     */
    private String identifyItem(TreeItem item) {
        TreeItem origItem = item;
        int i = 0;

        while (i < 6 && item.getParentItem() != null) {
            item = item.getParentItem();
            i++;
        }
        if (i == 5) {
            return origItem.getParentItem().getText();
        } else {
            return hierarchy[i];
        }
    }

    /**
     * This function creates the tableview and sets the corresponding properties
     * in a tableview.
     */

    private void createTable(String ExpName, String runid, boolean isExperiment,
                             boolean displayAll) {
        TableView.setExpName(ExpName);
        TableView.setRunid(runid);
        TableView.isExperiment(isExperiment);
        TableView.displayAll(displayAll);
        TableView.isDataSet(false);
    }

    /**
     * Shared by double-click (context false opens the table) and context menu or drag (context
     * true only primes the delete actions). If nothing is under the point, the previous selection,
     * tableName and delItem remain.
     */
    private void createActions(Event event, boolean context) {
        Point point = new Point(event.x, event.y);
        TreeItem item = tree.getItem(point);
        if (item == null)
            return;
        delItem = item;
        selection = identifyItem(item);

        // This is used to create the table for all the item selected
        // including starttime
        if (selection.equals("Experiments")) {
            try {
                // The item's grandparent is the Starttime node, whose text is the key for the run
                // id.
                String runid = GetNodes.getRunID(item.getParentItem()
                        .getParentItem().getText());
                // Experiment "E1" in run "7" gives "E17".
                tableName = item.getText() + runid;
                createTable(item.getText(), runid, true, false);
                if (context) {
                    DeleteExperimentAction.setExpName(item.getText());
                    DeleteExperimentAction.setRunid(runid);
                } else
                    openTableAction.run(item.getText() + runid);

            } catch (SQLException e) {
                selection = "";
                e.printStackTrace();
            }
        }
        if (selection.equals("Reward Variables")) {
            try {
                String runid = GetNodes.getRunID(item.getParentItem()
                        .getParentItem().getText());
                // Reward variable "R1" in run "7" gives "R1reward7".
                tableName = item.getText() + "reward" + runid;
                createTable(item.getText(), runid, false, false);
                TableView.setReward(item.getText());
                if (context) {
                    DeleteRewardAction.setExpName(item.getText());
                    DeleteRewardAction.setRunid(runid);
                } else
                    openTableAction.run(item.getText() + "reward" + runid);
            } catch (SQLException e) {
                selection = "";
                e.printStackTrace();
            }
        }
        if (selection.equals("Experiments or Reward variables")) {
            try {
                // A group node's parent is the Starttime node.
                String runid = GetNodes.getRunID(item.getParentItem()
                        .getText());

                // Group and Starttime nodes both open the whole run, e.g. "alldata7".
                tableName = "alldata" + runid;
                createTable(item.getParentItem().getText(), runid, false, true);
                if (!context) {
                    openTableAction.run("alldata" + runid);
                }
            } catch (SQLException e) {
                selection = "";
                e.printStackTrace();
            }
        }
        if (selection.equals("Starttime")) {
            try {
                String runid;

                runid = GetNodes.getRunID(item.getText());
                if (context) {
                    DeleteRunAction.setRunid(runid);
                }
                tableName = "alldata" + runid;
                createTable(item.getText(), runid, false, true);
                if (!context) {
                    openTableAction.run("alldata" + runid);
                }
            } catch (SQLException e) {
                selection = "";
                e.printStackTrace();
            }
        }
        //For solver, we only need solvername and projectname, so we don't need
        //to call sql

        if (selection.equals("Solver")) {
            // Solver deletion needs only the solver and project names, so no run id lookup.
            if (context) {
                String solverName = item.getText();
                DeleteSolverAction.setSolverName(solverName);
                String projectName = item.getParentItem().getText();
                DeleteSolverAction.setProjectName(projectName);
            }
        }

    }

    /**
     * This function creates context menu for the database view
     */
    private void createContextMenu() {
        MenuManager menuMgr = new MenuManager("#PopupMenu");
        // The menu is emptied before each showing, and fillContextMenu rebuilds it for the current
        // selection.
        menuMgr.setRemoveAllWhenShown(true);
        // Keeps selection and the delete-action parameters in step with the node pressed,
        // so the next menu build sees that node.
        tree.addListener(SWT.MouseDown, new Listener() {

            @Override
            public void handleEvent(Event event) {
                createActions(event, true);
            }

        });
        menuMgr.addMenuListener(new IMenuListener() {
            @Override
            public void menuAboutToShow(IMenuManager m) {
                fillContextMenu(m);
            }
        });
        Menu menu = menuMgr.createContextMenu(tree);
        tree.setMenu(menu);
    }

    /**
     * Fills the context menu with the open, export and delete actions
     * that fit the selected node.
     */

    private void fillContextMenu(IMenuManager menuMgr) {
        // New action instances on every showing; openTableAction replaces the instance the
        // double-click path uses.
        openTableAction = new OpenTableAction(getSite().getWorkbenchWindow());
        deleteExpAction = new DeleteExperimentAction(getSite()
                .getWorkbenchWindow());
        deleterunAction = new DeleteRunAction(getSite().getWorkbenchWindow());
        deleteSolveraction = new DeleteSolverAction(getSite()
                .getWorkbenchWindow());
        deleteProject = new DeleteProjectAction(getSite().getWorkbenchWindow());
        deleteReward = new DeleteRewardAction(getSite().getWorkbenchWindow());

        exportAction = new ExportAction(getSite().getWorkbenchWindow(), false);

        if (selection.equals("Project")) {
            menuMgr.add(deleteProject);
        }
        if (selection.equals("Starttime")) {
            addTableAction(menuMgr);
            menuMgr.add(deleterunAction);
        }
        if (selection.equals("Solver")) {
            menuMgr.add(deleteSolveraction);
        }
        if (selection.equals("Experiments or Reward variables")) {
            addTableAction(menuMgr);
        }
        if (selection.equals("Experiments")) {
            addTableAction(menuMgr);
            menuMgr.add(deleteExpAction);
        }
        if (selection.equals("Reward Variables")) {
            addTableAction(menuMgr);
            menuMgr.add(deleteReward);
        }
        // "additions" is the standard slot where other contributions can join this menu.
        menuMgr.add(new Separator("additions"));

    }

    private void addTableAction(IMenuManager menuMgr) {
        menuMgr.add(openTableAction);
        menuMgr.add(new Separator("additions"));
        menuMgr.add(exportAction);
        menuMgr.add(new Separator("additions"));
    }

    /**
     * This function creates the initial tree for all nodes. This function
     * implements functions to retrieve DataBase name The Project Name, the Run
     * Name, and the StartTime of the system, and also all the Experiments and
     * the Reward Variables of that particular run.
     */


    public void createInitialTree() throws SQLException {
        Image databaseImg = createImage("icons/server.gif");
        Image projectImg = createImage("icons/project.gif");
        Image solverImg = createImage("icons/solver.gif");
        Image runImg = createImage("icons/run.gif");
        Image rewardGrpImg = createImage("icons/rv_group.gif");
        Image experimentGrpImg = createImage("icons/exp_group.gif");
        Image rewardImg = createImage("icons/rv.gif");
        Image experimentImg = createImage("icons/exp.gif");


        String url = Session.getInstance().getUrl();
        TreeItem DatabaseItem = new TreeItem(tree, SWT.NONE);
        DatabaseItem.setImage(databaseImg);
        // Root label is "<database>-<url>".
        DatabaseItem.setText(Session.getInstance().getDatabase() + "-" + url);
        TreeItem ProjectItem = null, SolverItem = null;
        LinkedList<String> starttime = GetNodes.getStartTime();
        LinkedList<String> projectName = GetNodes.getProjectName();
        int runNumber = GetNodes.getRunNumber();
        // The project, start time and run name lists are indexed in parallel by run number, so
        // they must have at least runNumber entries.
        for (int i = 0; i < runNumber; i++) {

            //if there are two or more same projects, we don't want to display every
            //project name
            if (i == 0 || !(projectName.get(i).equals(projectName.get(i - 1)))) {
                ProjectItem = new TreeItem(DatabaseItem, SWT.NONE);
                ProjectItem.setImage(projectImg);
            }
            // Reused project nodes get the same name again.
            ProjectItem.setText(projectName.get(i));

            //if there are two or more same solvers under one project, we don't want
            //to display every solver name
            LinkedList<String> runname = GetNodes.getRunName();

            // Unlike projects, a solver node is reused when its name appeared in any earlier run
            // of the same project, not just the previous one.
            SolverItem = findSolver(ProjectItem, runname.get(i));
            if (SolverItem == null) {
                SolverItem = new TreeItem(ProjectItem, SWT.NONE);
                SolverItem.setImage(solverImg);
            }
            SolverItem.setText(runname.get(i));
            // Every run gets its own Starttime node with a "Reward Variables" group and an
            // "Experiments" group. identifyItem depends on this depth.
            TreeItem StartTimeItem = new TreeItem(SolverItem, SWT.NONE);
            StartTimeItem.setImage(runImg);
            StartTimeItem.setText(starttime.get(i));
            String S = starttime.get(i);
            TreeItem RewardVars = new TreeItem(StartTimeItem, SWT.NONE);
            RewardVars.setText("Reward Variables");
            RewardVars.setImage(rewardGrpImg);


            // get all Reward variable information
            // We want to display all the reward variables of the current run.

            String runid = GetNodes.getRunID(S);
            int k = 0;
            // LinkedList to record the reward variables
            LinkedList<String> reward = GetNodes.getRewardVariables(runid);
            if (reward != null) {
                // The reward list ends at the sentinel "end"; a non-null list without it runs past
                // its end.
                while (!reward.get(k).equals("end")) {
                    TreeItem rewardItem = new TreeItem(RewardVars, SWT.NONE);
                    rewardItem.setImage(rewardImg);
                    rewardItem.setText(reward.get(k));
                    k++;
                }
            }
            TreeItem Experiments = new TreeItem(StartTimeItem, SWT.NONE);
            Experiments.setText("Experiments");
            Experiments.setImage(experimentGrpImg);
            LinkedList<String> D = GetNodes.getExperimentName(runid);
            if (D != null) {
                // The count comes from getExperiments, so D must hold at least that many names.
                for (int j = 0; j < GetNodes.getExperiments(runid); j++) {
                    TreeItem ExperimentItem = new TreeItem(Experiments, SWT.NONE);
                    ExperimentItem.setImage(experimentImg);
                    ExperimentItem.setText(D.get(j));
                }
            }
        }
    }

    private Image createImage(String path) {
        Image img = AbstractUIPlugin.imageDescriptorFromPlugin(DataManagerPlugin.PLUGIN_ID, path).createImage();
        images.add(img);
        return img;
    }

    private void disposeImages() {
        for (Image img : images) {
            img.dispose();
        }
        images.clear();
    }

    private TreeItem findSolver(TreeItem projectItem, String name) {
        for (TreeItem solverItem : projectItem.getItems()) {
            if (solverItem.getText().equals(name)) {
                return solverItem;
            }
        }
        return null;
    }

    /**
     * This function to create doubleclick action for each node in the tree It
     * will create different actions for database, run name, start time,
     * experiments and reward variable.
     */

    private void initDoubleClickAction() {
        openTableAction = new OpenTableAction(getSite()
                .getWorkbenchWindow());
        // Double-click opens the table for the node under the pointer rather than the selection.
        tree.addListener(SWT.MouseDoubleClick, new Listener() {
            @Override
            public void handleEvent(Event event) {
                createActions(event, false);
            }
        });

    }

    /**
     * Set the variable of if any node is deleted to the public
     */
    public static void setDelete(boolean x) {
        // Set by delete actions once a deletion succeeds; disposeItem removes the node only after
        // this.
        ifDelete = x;

    }

    /**
     * The public function to return table name when selecting different nodes
     * on the database
     */
    public static String returnSelection() {
        return tableName;
    }


    public void setFocus() {
    }

    /**
     * This function is to dispose of the node being deleted
     */

    public static void disposeItem() {
        // delItem is the last node createActions found under the pointer. The flag is reset, so a
        // second call does nothing.
        if (ifDelete) {
            delItem.dispose();
            ifDelete = false;
        }

    }

    /**
     * The public function used to clear the tree to be updated
     */

    public void clear() {
        if (tree != null) {
            // Clears cached item data first, then drops every item, so createInitialTree can
            // rebuild from an empty tree.
            tree.clearAll(true);
            tree.removeAll();
            disposeImages();
        }
    }

    @Override
    public void dispose() {
        getViewSite().getPage().removePartListener(this);
        disposeImages();
        super.dispose();
    }

    public void partActivated(IWorkbenchPart part) {
        String siteId = part.getSite().getId();
        // The context stays active while this view, the DataPallet view or the TableView has
        // focus.
        if (siteId.equals("edu.illinois.mobius.datamanager.views.Database")
                || siteId.equals("edu.illinois.mobius.datamanager.views.DataPallet")
                || siteId.equals(TableView.ID)) {
            IContextService contextService = getSite()
                    .getService(IContextService.class);
            if (contextService != null) {
                // Kept so the matching partDeactivated can deactivate this exact activation.
                fActivatedContext = contextService
                        .activateContext(DatabaseView.CONTEXT_ID);
            }
        }
    }

    public void partBroughtToTop(IWorkbenchPart part) {
    }

    public void partClosed(IWorkbenchPart part) {
    }

    public void partDeactivated(IWorkbenchPart part) {
        String siteId = part.getSite().getId();
        if (siteId.equals("edu.illinois.mobius.datamanager.views.Database")
                || siteId.equals("edu.illinois.mobius.datamanager.views.DataPallet")
                || siteId.equals(TableView.ID)) {
            IContextService contextService = getSite()
                    .getService(IContextService.class);
            if (contextService != null) {
                // Deactivates the most recent activation. Every activation replaces the stored
                // one, so only the last can be deactivated here.
                contextService.deactivateContext(fActivatedContext);
            }
        }
    }

    public void partOpened(IWorkbenchPart part) {
    }

}
