/*
 * A common Swing editor frame for models. Its constructors build File, Edit and Help menus and an
 * undo list tied to the Undo item. Every menu click passes through one threaded listener into
 * MenuActionPerformed, which dispatches to overridable handlers. A subclass may attach a
 * scrollable panel with DefineScrollPanel before calling Initialize, which then adds View and
 * Elements menus and has the panel register its objects. Unsaved state comes from the undo history
 * plus a changed flag and is shown in the status bar. readObject and writeObject persist the
 * panel, the globals lists and the tool-tip toggle, and one background thread shared by all
 * editors validates the interface of each newly activated window.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFrame;
import edu.illinois.mobius.legacy.Mobius.Utils.Picture;
import edu.illinois.mobius.legacy.Mobius.Utils.SwingUndoRedo;
import edu.illinois.mobius.legacy.Mobius.Utils.ThreadedActionListener;
import edu.illinois.mobius.legacy.Mobius.Utils.UndoEvent;
import edu.illinois.mobius.legacy.Mobius.Utils.UndoVector;

import java.awt.Color;
import java.awt.Component;
import java.awt.Event;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Suppresses the deprecation warnings from the java.awt.Event modifier constants used for every
 * menu accelerator.
 */
@SuppressWarnings("deprecation")
public abstract class BaseEditorClass extends MobiusFrame {

    private static final long serialVersionUID = 5754579558203904346L;

    // A boolean to indicate if the editor contains a panel
    protected boolean ContainsPanel;

    // A reference to the Scrollable panel contained within the editor
    protected BasePanelClass ContainedPanel;

    // Convenience constructor's boolean 
    private boolean IncludeCopyPaste = true;

    /**
     * Save, close, document, status and child-selection paths all go through this interface. It
     * stays null with the no-argument constructor. setDefaultStatus and close check for null, but
     * FileMenu_Save, checkForSave, FileMenu_Document and selectChild dereference it directly, so
     * it must be set before they run.
     */
    protected BaseInterfaceClass TheInterface; // Save and Close functions

    /**
     * Built in initializeBaseEditor around miUndo. Together with changed, it decides whether the
     * model has unsaved edits.
     */
    protected EditorUndoVector UndoList;
    /**
     * Wraps UndoList so Swing components registered through trackComponentUndoRedo and
     * trackEditorUndoRedo record their edits in the same history.
     */
    protected SwingUndoRedo _swingUndoRedo;
    /**
     * Set by setChanged and cleared by beforeSave. Either this flag or an unsaved event in
     * UndoList makes changesMade report true.
     */
    protected boolean changed;

    /**
     * enableGlobalDeclarations creates these two lists empty and readObject replaces them from the
     * file. writeObject saves the names list before the types list, the same order readObject
     * reads them in.
     */
    public Vector<String> localGlobalNamesList;
    public Vector<String> localGlobalTypesList;

    /**
     * Version written by writeObject. readObject accepts version 1, with the panel wrapped in its
     * own class block, and reads DisplayToolTips only from version 3 upward.
     */
    private final static int ClassVersion = 3;

    /**
     * UI Widgets
     */
    protected JMenuBar mainMenuBar;

    protected JMenu FileMenu;
    protected JMenuItem miSave;
    protected JMenuItem miSaveNoCompile;
    protected JMenuItem miClose;
    protected JMenuItem miDocument;

    protected JMenu EditMenu;
    protected JMenuItem miUndo;
    protected JMenuItem miCut;
    protected JMenuItem miCopy;
    protected JMenuItem miPaste;

    protected JMenu ViewMenu;
    protected JMenuItem DecreaseSize;
    protected JMenuItem IncreaseSize;
    /**
     * These View items stay null until Initialize runs with a panel. MenuActionPerformed compares
     * event sources with them only while ContainsPanel is true, so a null here never matches a
     * real source.
     */
    protected JMenuItem miZoomIn = null;
    protected JMenuItem miZoomOut = null;
    protected JMenuItem miGridMenu = null;
    /**
     * Created by Initialize, which must run before displayToolTips or a readObject of a file with
     * a panel.
     */
    protected JCheckBoxMenuItem miToolTipToggle = null; // For Universal tool tip toggle

    protected JMenu VisualSimMenu = null;
    protected JMenuItem miVisualSim = null;

    protected JMenu HelpMenu;
    protected JMenuItem miAbout;

    /**
     * Initialize creates PanelMenu and PanelMenuGroup only when there is a panel. ButtonPanel and
     * its group exist from construction. addPanelMenuItem fills the menu and the button row in
     * parallel.
     */
    protected JMenu PanelMenu;
    protected ButtonGroup PanelMenuGroup;
    protected JPanel ButtonPanel;
    protected ButtonGroup ButtonPanelGroup;

    protected JMenuItem miShowHide;
    protected JMenuItem miGlobals;
    /**
     * Re-entry guard for FileMenu_Close: while the save prompt is open, a second close request
     * returns at once instead of stacking another prompt.
     */
    protected boolean AlreadyOpen;

    /**
     * These are static, so all editors share them. Each menu request replaces the reference with a
     * newly built dialog.
     */
    protected static UserDefinedDialog UserDefLibDialog;
    protected static UserDefinedDialog UserDefHeaderDialog;

    /**
     * Built lazily by the first EditMenu_Globals call and reused afterwards, so the same dialog is
     * refreshed rather than rebuilt.
     */
    protected GlobalsDialog _globalsDialog;

    /**
     * Static, so the first editor constructed loads both pictures and every later editor reuses
     * them. showIt hands them to setImages.
     */
    public static Picture LeftImage;
    public static Picture RightImage;
    /**
     * Per instance, so each editor passes the shared pictures to setImages on its first showIt
     * only.
     */
    protected boolean ImageLoaded;

    protected void commonInit() {
    }

    /**
     * Uses MobiusFrame's default constructor with a placeholder title and leaves TheInterface null
     * until a caller sets it.
     */
    public BaseEditorClass() {
        super();

        ContainedPanel = null;
        ButtonPanel = null;
        setTitle("Base Editor Test");

        initializeBaseEditor();
    }

    public BaseEditorClass(BaseInterfaceClass theInterface) {
        this();

        TheInterface = theInterface;
    }

    /**
     * A convenience constructor that auto-includes the copy/paste menu options, for clarity. Sets
     * the location of the logo image to the default NW (Northwest) location.
     */
    public BaseEditorClass(String title, BaseInterfaceClass theInterface, String TheInstallationRoot,
            boolean useCopyPaste) {
        // If, for some reason, we have some derived editor that requires all
        // four parameters, but wants to exclude the copy/paste menu commands,
        // we would need to change this so that each constructor has their own
        // initializeBaseEditor call.
        this(title, theInterface, TheInstallationRoot);
        IncludeCopyPaste = true;
    }

    /**
     * A convenience constructor that sets the location of the logo image to the default NW
     * (Northwest) location.
     */
    public BaseEditorClass(String title, BaseInterfaceClass theInterface, String TheInstallationRoot) {
        this(title, theInterface, TheInstallationRoot, 100);
    }

    /**
     * The main constructor.
     */
    public BaseEditorClass(String title, BaseInterfaceClass theInterface, String TheInstallationRoot,
            int TheLogoLocation) {
        // From MobiusFrame
        super(TheLogoLocation, TheInstallationRoot, title);

        // From BaseEditorClass
        ContainedPanel = null;

        TheInterface = theInterface;
        setTitle(title);

        initializeBaseEditor();
    }

    /**
     * Every constructor calls this exactly once. IncludeCopyPaste and the listener fields declared
     * further down already hold their initializer values here. Java runs all field initializers
     * right after the superclass constructor and before the rest of the constructor body, so
     * aSymWindow and lSymMenuAction are non-null when they are registered below.
     */
    protected void initializeBaseEditor() {
        // load images, but only once
        if (LeftImage == null) {
            // The null check on LeftImage means only the first editor builds the two Picture
            // objects. Both are read from an Images folder under the configured Mobius directory.
            LocationsModel lm = LocationsModel.GetFromPreferences();
            LeftImage = new Picture();
            LeftImage.setImageFile(lm.getMobiusDirectory() + File.separator + "Images" + File.separator
                    + "mobius3.png");

            RightImage = new Picture();
            RightImage.setImageFile(lm.getMobiusDirectory() + File.separator + "Images" + File.separator
                    + "perform.jpg");
        }
        _globalsDialog = null;

        ButtonPanel = new JPanel(new GridBagLayout());
        ButtonPanelGroup = new ButtonGroup();
        // DefineScrollPanel adds its scroll pane with the same helper. Compared with this call, it
        // differs in the fourth grid argument (1 there, 0 here) and the vertical weight (1.0
        // there, 0.0 here), so this button row stays compact while the scroll pane takes the
        // remaining space.
        SwingHelper.add(this, ButtonPanel, 1, 1, 0, 0, 1.0, 0.0, GridBagConstraints.WEST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0));

        // Build the menu bar.
        mainMenuBar = new JMenuBar();
        AlreadyOpen = false;

        // The FileMenu.
        FileMenu = new JMenu("File");

        miSave = new JMenuItem("Save", KeyEvent.VK_S);
        miSave.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, Event.CTRL_MASK));
        FileMenu.add(miSave);

        miSaveNoCompile = new JMenuItem("Save (No Compile)", KeyEvent.VK_N);
        miSaveNoCompile.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, Event.CTRL_MASK));
        FileMenu.add(miSaveNoCompile);

        // Close uses C as its mnemonic but Ctrl+Q as its accelerator, because Ctrl+C is already
        // Copy's accelerator in the Edit menu.
        miClose = new JMenuItem("Close", KeyEvent.VK_C);
        miClose.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q, Event.CTRL_MASK));
        FileMenu.add(miClose);
        mainMenuBar.add(FileMenu);

        // The EditMenu.
        EditMenu = new JMenu("Edit");

        miUndo = new JMenuItem("Undo", KeyEvent.VK_U);
        miUndo.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Z, Event.CTRL_MASK));
        // Undo starts disabled. EditorUndoVector enables it and renames it when the first event is
        // recorded.
        miUndo.setEnabled(false);
        EditMenu.add(miUndo);

        if (IncludeCopyPaste) {
            EditMenu.addSeparator();
            miCut = new JMenuItem("Cut", KeyEvent.VK_C);
            miCut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, Event.CTRL_MASK));
            EditMenu.add(miCut);

            miCopy = new JMenuItem("Copy", KeyEvent.VK_O);
            miCopy.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, Event.CTRL_MASK));
            EditMenu.add(miCopy);
            
            miPaste = new JMenuItem("Paste", KeyEvent.VK_P);
            miPaste.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, Event.CTRL_MASK));
            EditMenu.add(miPaste);
        }
        mainMenuBar.add(EditMenu);

        // Must come after miUndo is created: the undo vector keeps a reference to that item and
        // rewrites its text and enabled state on every add, undo or clear.
        UndoList = new EditorUndoVector(miUndo);
        _swingUndoRedo = new SwingUndoRedo(UndoList);

        // The HelpMenu.
        HelpMenu = new JMenu("Help");
        mainMenuBar.add(HelpMenu);

        miAbout = new JMenuItem("About..");
        HelpMenu.add(miAbout);
        // Adding HelpMenu again after filling it still leaves it in the bar only once, at the end,
        // because a Swing container removes a child before re-adding it.
        mainMenuBar.add(HelpMenu);

        // Set the menu bar.
        setJMenuBar(mainMenuBar);

        // Set up listeners.
        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        // DO_NOTHING_ON_CLOSE together with this listener sends the title-bar close button through
        // WindowClosing and FileMenu_Close. That lets the save prompt's Cancel keep the window
        // open.
        addWindowListener(aSymWindow);

        // Menu Listeners
        ListenToMenuItem(miSave);
        ListenToMenuItem(miSaveNoCompile);
        ListenToMenuItem(miClose);
        ListenToMenuItem(miUndo);
        if (IncludeCopyPaste) {
            ListenToMenuItem(miCut);
            ListenToMenuItem(miCopy);
            ListenToMenuItem(miPaste);
        }
        ListenToMenuItem(miAbout);

        ImageLoaded = false; // defer loading until show so we don't waste memory

        setBackground(Color.lightGray);
    }

    /**
     * The null checks are needed because ViewMenu and PanelMenu exist only after Initialize runs
     * with a panel. The Visual Simulation menu is not covered here.
     */
    public void disableMenuBar() {
        if (FileMenu != null)
            FileMenu.setEnabled(false);
        if (EditMenu != null)
            EditMenu.setEnabled(false);
        if (HelpMenu != null)
            HelpMenu.setEnabled(false);
        if (PanelMenu != null)
            PanelMenu.setEnabled(false);
        if (ViewMenu != null)
            ViewMenu.setEnabled(false);
    }

    public void enableMenuBar() {
        if (FileMenu != null)
            FileMenu.setEnabled(true);
        if (EditMenu != null)
            EditMenu.setEnabled(true);
        if (HelpMenu != null)
            HelpMenu.setEnabled(true);
        if (PanelMenu != null)
            PanelMenu.setEnabled(true);
        if (ViewMenu != null)
            ViewMenu.setEnabled(true);
    }

    /**
     * Walks every menu actually in the bar, including the Visual Simulation menu that
     * disableMenuBar and enableMenuBar skip.
     */
    public void setMenuBarEnabled(boolean boole) {
        for (int i = 0; i < mainMenuBar.getMenuCount(); i++) {
            mainMenuBar.getMenu(i).setEnabled(boole);
        }
    }

    /**
     * Deferring setImages to the first show relies on initializeBaseEditor having created the
     * static pictures. Later calls only make the frame visible.
     */
    public void showIt() {
        if (!ImageLoaded) {
            setImages(LeftImage.getImage(), RightImage.getImage());

            ImageLoaded = true;
        }

        super.setVisible(true);
    }

    /** recursive enable/disable of all subcomponents */
    protected void setEnabled(JPanel p, boolean state) {
        p.setEnabled(state);
        for (int n = 0; n < p.getComponentCount(); n++) {
            Component c = p.getComponent(n);
            // Recursion depends on the runtime class name containing "JPanel", for example
            // javax.swing.JPanel itself. Any other component, including a panel class whose name
            // lacks that text, is enabled or disabled without visiting its children.
            if (c.getClass().getName().indexOf("JPanel") >= 0)
                setEnabled((JPanel) c, state);
            else
                c.setEnabled(state);
        }
    }

    // The generated event listeners.
    // The Window Listener.
    SymWindow aSymWindow = new SymWindow();
    // The Action Event listener.
    ActionListener lSymMenuAction = new ThreadedActionListener(new SymMenuAction());
    // The Select Item Listener
    SelectableItemListenerClass SelectableItemlListener = new SelectableItemListenerClass();

    // Simulates a click on the save menu item for callers that have no
    // menu item object of their own
    public void fakeSaveMenuClick() {
        // The event goes through lSymMenuAction like a real click. Its source is miSave, so
        // MenuActionPerformed takes the FileMenu_Save branch and compiles. The id and command
        // string play no part in that match.
        ActionEvent evt = new ActionEvent(miSave, // the Source object
                0, "Save");
        lSymMenuAction.actionPerformed(evt);
    }

    /** shared by all instances of BaseEditorClass */
    private static FocusThread _focusThread = null;
    /**
     * Guards the lazy creation of the one shared FocusThread, since every editor instance builds
     * its own SymWindow.
     */
    private static Object _focusMutex = new Object();

    class SymWindow extends WindowAdapter { // The Window Adapter.
        SymWindow() {
            synchronized (_focusMutex) {
                // The first SymWindow in the JVM starts the thread, and all later editors reuse
                // it.
                if (_focusThread == null)
                    _focusThread = new FocusThread();
            }
        }

        public void windowActivated(WindowEvent event) {
            // Only queues the interface, so validation runs on the focus thread rather than on the
            // Swing event thread.
            _focusThread.addInterface(TheInterface);
        }

        public void windowClosing(WindowEvent event) {
            Object object = event.getSource();
            // Reacts only when the closing window is this frame itself.
            if (object == BaseEditorClass.this) {
                WindowClosing();
            }
        }
    }

    /**
     * Public so subclasses can override close handling. By default it takes the same path as the
     * Close menu item.
     */
    public void WindowClosing() {
        FileMenu_Close();
    }

    class SymMenuAction implements ActionListener { // The Action listener

        public void actionPerformed(ActionEvent event) {
            MenuActionPerformed(event);
        }
    }

    /**
     * Matches on source identity, not on the action command. The copy and paste checks are a
     * separate if-block, so a Cut event also falls through the main chain below without matching
     * anything there. The two User Defined entries are the exception: they match on the
     * action-command text, so any item or button carrying that text opens the dialog. The library
     * dialog gets mode 0 and the header dialog gets mode 1.
     */
    public void MenuActionPerformed(ActionEvent event) {
        Object object = event.getSource();
        if (IncludeCopyPaste) {
            if (object == miCut)
                EditMenu_Cut();
            else if (object == miCopy)
                EditMenu_Copy();
            else if (object == miPaste)
                EditMenu_Paste();
        }
        
        if (object == miSave)
            FileMenu_Save();
        else if (object == miSaveNoCompile)
            FileMenu_Save(false);
        else if (object == miClose)
            FileMenu_Close();
        else if (object == miDocument)
            FileMenu_Document();
        else if (object == miUndo)
            EditMenu_Undo();
        else if (object == miAbout)
            HelpMenu_About();
        else if (object == miGlobals)
            EditMenu_Globals();
        else if ("User Defined Library".equals(event.getActionCommand())) {
            Project TheProject = TheInterface.getProject();
            UserDefLibDialog = new UserDefinedDialog(TheProject, this, 0);
            UserDefLibDialog.setVisible(true);
        } else if ("User Defined Header".equals(event.getActionCommand())) {
            Project TheProject = TheInterface.getProject();
            UserDefHeaderDialog = new UserDefinedDialog(TheProject, this, 1);
            UserDefHeaderDialog.setVisible(true);
        }
        else if (ContainsPanel) {
            // Size changes are followed by doLayout so the panel re-lays out at its new size
            // immediately. Zoom and grid actions are left to the panel.
            if (object == IncreaseSize) {
                ContainedPanel.IncreasePanelSize();
                ContainedPanel.doLayout();
            }
            else if (object == DecreaseSize) {
                ContainedPanel.DecreasePanelSize();
                ContainedPanel.doLayout();
            }
            else if (object == miZoomIn) {
                ContainedPanel.menuZoomIn();
            }
            else if (object == miZoomOut) {
                ContainedPanel.menuZoomOut();
            }
            else if (object == miGridMenu) {
                ContainedPanel.displayGridDialog();
            }
        }
    }

    public void ListenToMenuItem(JMenuItem theMenuItem) {
        theMenuItem.addActionListener(lSymMenuAction);
    }

    public void ListenToMenuButton(JButton theButton) {
        theButton.addActionListener(lSymMenuAction);
    }

    /**
     * Reads the checkbox state on demand. The toggle has no listener, so this is the only way its
     * value reaches callers.
     */
    protected boolean displayToolTips() {
        return miToolTipToggle.getState();
    }

    /**
     * Without a panel this always returns true. With one, any open attribute dialog, for example a
     * NumOfOpenDialogs of 2, shows an error and blocks the save or close.
     */
    protected boolean allAttributeDialogsClosed() {
        if (ContainsPanel && (ContainedPanel.NumOfOpenDialogs > 0)) {
            JOptionPane.showMessageDialog(this, "There are a number of open attribute dialogs.\n"
                    + "They have to be closed before closing the editor.\n", "Error",
                    JOptionPane.ERROR_MESSAGE);
            return false;
        } else
            return true;
    }

    public void FileMenu_Save() {
        FileMenu_Save(true);
    }

    public void FileMenu_Save(boolean compile) {
        if (allAttributeDialogsClosed()) {
            // Refused while attribute dialogs are open. The compile argument is true from the Save
            // item and false from Save (No Compile).
            TheInterface.save(compile, true, true);
        }
    }

    /**
     * The order matters: the open-dialog check comes first, then the re-entry guard, then the save
     * prompt. AlreadyOpen is cleared whatever the user chooses, so a later close request is
     * accepted again.
     */
    public void FileMenu_Close() {
        if (!allAttributeDialogsClosed()) {
            return;
        }
        if (AlreadyOpen) {
            return;
        }
        AlreadyOpen = true;
        if (checkForSave(true)) {
            close();
        }
        AlreadyOpen = false;
    }

    public boolean FileMenu_Document() {
        // Documentation needs a saved model, so it returns false with an error until TheInterface
        // reports a save.
        if (!TheInterface.wasSaved()) {
            SwingHelper.showError(this, "Error", "Please save model before documenting.");
            return false;
        }
        DocumentSelectDialog DocumentSelect = new DocumentSelectDialog(TheInterface.getProject(), true);
        DocumentSelect.AddSelection(TheInterface.getModelName());
        DocumentSelect.SetDocumentName(TheInterface.getModelName());
        DocumentSelect.setVisible(true);
        return true;
    }

    /**
     * Returns true when there is nothing to save, and also if the prompt gives any value other
     * than its three options. Cancel returns false. Yes returns the result of the save. No reloads
     * the model from file and returns isClosing. For example, when closing with edits and
     * answering No, the editor resets from file and returns true, so FileMenu_Close goes on to
     * close().
     */
    public boolean checkForSave(boolean isClosing) {
        boolean returnValue = true;
        if (changesMade()) {
            String[] msg = {"Would you like to save changes to " + TheInterface.getModelName() + "?",
                    "Select 'Yes' to save your changes.", "Select 'No' to discard your unsaved edits.",
                    "Select 'Cancel' to keep the editor open without saving." };
            int option = SwingHelper.showYesNoCancel(this, "Save Changes", msg);
            if (option == JOptionPane.CANCEL_OPTION) {
                returnValue = false;
            } else if (option == JOptionPane.YES_OPTION) {
                returnValue = TheInterface.save();
            } else if (option == JOptionPane.NO_OPTION) {
                returnValue = isClosing;
                TheInterface.resetFromFile(isClosing);
            }
        }
        return returnValue;
    }

    /** Check if closing, provide more warning */
    public boolean checkForClose() {
        if (changesMade()) {
            if (SwingHelper.showYesNo(this, "Confirmation", "Are you sure?  All changes will be lost.") == JOptionPane.YES_OPTION)
                return true;
            return false; // changes made, but chose not to leave
        }
        return false;
    }

    public void EditMenu_Undo() {
        // doFirstEvent on EditorUndoVector also relabels or disables miUndo. The repaint and
        // status refresh follow because the undone step may change the drawing and the Modified
        // marker.
        UndoList.doFirstEvent();
        BasePanelClass panel = getPanel();
        if (panel != null) {
            panel.forceRepaint();
        }
        setDefaultStatus();
    }

    /**
     * The null guard covers editors without a scroll panel. These handlers are reached only when
     * IncludeCopyPaste created the menu items.
     */
    public void EditMenu_Cut() {
        if (ContainedPanel != null)
            ContainedPanel.menuCut();
    }

    public void EditMenu_Copy() {
        if (ContainedPanel != null)
            ContainedPanel.menuCopy();
    }

    public void EditMenu_Paste() {
        if (ContainedPanel != null)
            ContainedPanel.menuPaste();
    }

    public void HelpMenu_About() {
    }

    public void EditMenu_Globals() {
        EditMenu_Globals(null);
    }

    /**
     * The first call creates the dialog and later calls refresh it. A non-null name is filled into
     * the variable-name field before the dialog is shown.
     */
    public void EditMenu_Globals(String name) {
        if (_globalsDialog == null) {
            _globalsDialog = new GlobalsDialog(this);
        } else {
            _globalsDialog.refresh();
        }
        _globalsDialog.toFront();
        if (name != null) {
            _globalsDialog.setGVNameField(name);
        }
        _globalsDialog.setVisible(true);
    }

    public void refreshGlobalVariableDisplay() {
        if (_globalsDialog != null) {
            _globalsDialog.refresh();
        }
    }

    class SelectableItemListenerClass implements ItemListener { // The Select Item Listener

        public void itemStateChanged(ItemEvent event) {
            Object object = event.getSource();
            RespondToItemStateChanged(object);
        }
    }

    /**
     * Item changes on any watched widget are forwarded to RespondToItemStateChanged, which
     * subclasses override.
     */
    public void WatchSelectableItem(ItemSelectable TheItem) {
        TheItem.addItemListener(SelectableItemlListener);
    }

    public void RespondToItemStateChanged(Object TheObject) {
        // This needs to be implemented in derived classes!
    }

    public boolean HasPanel() {
        return ContainsPanel;
    }

    /**
     * A null argument is ignored and leaves the editor panel-less. Otherwise it sets
     * ContainedPanel and ContainsPanel. Those values make Initialize build the View and Elements
     * menus, enable the panel branches of MenuActionPerformed, and let readObject load panel data.
     * It must therefore be called before Initialize. Both scroll bars are always shown, and the
     * pane's preferred size is copied from the panel.
     */
    public void DefineScrollPanel(BasePanelClass DerivedScrollPanel) {
        if (DerivedScrollPanel != null) {
            ContainedPanel = DerivedScrollPanel;
            ContainsPanel = true;
            JScrollPane scroll = new JScrollPane(ContainedPanel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            scroll.setPreferredSize(ContainedPanel.getPreferredSize());
            SwingHelper.add(this, scroll, 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0));
        }
    }

    /** generic: any JPanel can be scrolled */
    public void DefineScrollPanel(JPanel panel) {
        if (panel != null) {
            JScrollPane scroll = new JScrollPane(panel, JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                    JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
            scroll.setPreferredSize(panel.getPreferredSize());
            SwingHelper.add(this, scroll, 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.BOTH, new Insets(0, 0, 0, 0));
        }
    }

    public BasePanelClass getPanel() {
        if (ContainsPanel)
            return ContainedPanel;
        else
            return (null);
    }

    /**
     * Inserting at index 1 and then 2 puts the globals item right after Undo. With copy and paste,
     * the Edit menu becomes Undo, separator, Edit Global Variables, separator, Cut, Copy, Paste;
     * without them it is Undo, separator, Edit Global Variables. It also starts both globals lists
     * empty, which a later readObject replaces.
     */
    public void enableGlobalDeclarations() {
        miGlobals = new JMenuItem("Edit Global Variables", KeyEvent.VK_G);
        miGlobals.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_G, Event.CTRL_MASK));
        EditMenu.insertSeparator(1);
        EditMenu.insert(miGlobals, 2);
        ListenToMenuItem(miGlobals);
        localGlobalNamesList = new Vector<String>();
        localGlobalTypesList = new Vector<String>();
    }

    public void enableVisualSim() {
        // Appended to the end of the bar. If this runs before Initialize, Initialize's removal and
        // re-adding of Help gives the order File, Edit, Visual Simulation, View, Elements, Help.
        VisualSimMenu = new JMenu("Visual Simulation");

        miVisualSim = new JMenuItem("Controls");
        miVisualSim.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, Event.CTRL_MASK));
        VisualSimMenu.add(miVisualSim);
        ListenToMenuItem(miVisualSim);

        mainMenuBar.add(VisualSimMenu);
    }

    /**
     * Add the ContainedPanel-specific menu items. Set up a listener if a menu item was found in
     * Specific. This assumes that the ContainedPanel has already added methods and associated
     * objects by this point.
     */
    public final void Initialize() {
        // Let's enable the universal toggle
        miToolTipToggle = new JCheckBoxMenuItem("Display Element Tool Tip", true);

        // Help is removed here and re-added at the end, so the final order is File, Edit, View,
        // Elements, Help. The toggle above is created even without a panel but is placed in a menu
        // only here.
        if (HasPanel()) {
            mainMenuBar.remove(HelpMenu);
            ViewMenu = new JMenu("View");
            IncreaseSize = new JMenuItem("Increase Size");
            IncreaseSize.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_PLUS, Event.CTRL_MASK));

            DecreaseSize = new JMenuItem("Decrease Size");
            DecreaseSize.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_MINUS, Event.CTRL_MASK));

            miZoomIn = new JMenuItem("Zoom In");
            miZoomIn.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, Event.CTRL_MASK));

            miZoomOut = new JMenuItem("Zoom Out");
            miZoomOut.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, Event.CTRL_MASK));

            miGridMenu = new JMenuItem("Grid Settings");
            miGridMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, Event.CTRL_MASK));
            miGridMenu.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, Event.CTRL_MASK));

            ViewMenu.add(IncreaseSize);
            ViewMenu.add(DecreaseSize);
            ViewMenu.add(miZoomIn);
            ViewMenu.add(miZoomOut);
            ViewMenu.addSeparator();
            ViewMenu.add(miGridMenu);

            // The tool-tip toggle gets no action listener. Its state is read when needed through
            // displayToolTips and saved by writeObject.
            ViewMenu.add(miToolTipToggle);

            ListenToMenuItem(IncreaseSize);
            ListenToMenuItem(DecreaseSize);
            ListenToMenuItem(miZoomIn);
            ListenToMenuItem(miZoomOut);
            ListenToMenuItem(miGridMenu);

            mainMenuBar.add(ViewMenu);

            PanelMenu = new JMenu("Elements");
            mainMenuBar.add(PanelMenu);
            PanelMenuGroup = new ButtonGroup();

            // RegisterAllObjects runs last so that PanelMenu and PanelMenuGroup, which
            // addPanelMenuItem dereferences, already exist for anything it triggers.
            mainMenuBar.add(HelpMenu);
            // this tells the panel to load objects -- make sure ContainedPanel exists!
            ContainedPanel.RegisterAllObjects();
        }
    }

    /**
     * Closes the editor
     */
    public void close() {
        // Only hides the frame and tells the interface it was closed. The window is not disposed
        // here.
        if (isVisible())
            setVisible(false);
        if (TheInterface != null)
            TheInterface.notifyClosed();
    }

    /**
     * Calls setChanged for compatibility with older code.
     */
    public void setChanged() {
        setChanged(true);
    }

    /**
     * Typically called with "true" to signify that a local change-to-the-layout has been made.
     * Setting it to false will essentially mark this as the "beginning" of a reference point.
     */
    public void setChanged(boolean TheChanged) {
        // Refreshes the status bar right away, so the Modified marker follows the flag.
        changed = TheChanged;
        setDefaultStatus();
    }

    /**
     * Returns the state of the changed value.
     */
    public boolean getChanged() {
        // Returns the combined result of the undo history and the flag, not just the flag, and
        // refreshes the status bar as a side effect.
        return changesMade();
    }

    public boolean changesMade() {
        // Keeps the status bar current on every query. setDefaultStatus uses internalChangesMade
        // instead of this method so the two never call each other endlessly.
        setDefaultStatus();
        return internalChangesMade();
    }

    /** checks the undo history and the changed flag without updating the status */
    protected boolean internalChangesMade() {
        if (UndoList.changesMade() || changed)
            return true;
        else
            return false;
    }

    /**
     * Keep statusbar working properly
     */
    public void setDefaultStatus() {
        if (TheInterface != null) {
            String model = getInterface().getModelName();
            // For a model named Net with unsaved edits, this produces "Model Net      (Modified)".
            String status = "Model " + model;
            if (internalChangesMade())
                status += "      (Modified)";
            setStatus(status);
        }
    }

    /**
     * Notify the UndoList that the save has been done!
     */
    public void beforeSave() {
        // Tells the undo history where the save happened and clears the flag, so changesMade
        // reports false until new edits arrive. The status bar is not refreshed here.
        UndoList.saveJustPerformed();
        changed = false;
    }

    /** derived class lets main app tell it to update it's gui representation */
    public void updateDisplay() {
    }

    public void save() {
    }

    public BaseInterfaceClass getInterface() {
        return TheInterface;
    }

    // Undo vector that keeps the undo menu item in sync and can block new events.
    public class EditorUndoVector extends UndoVector {
        /**
         * Keeps a reference to miUndo so every change to the history can relabel it and enable or
         * disable it.
         */
        protected JMenuItem theMenuItem;
        protected boolean Blocking;

        public EditorUndoVector(JMenuItem theMI) {
            super();
            theMenuItem = theMI;
            Blocking = false;
        }

        /**
         * While blocking, the event is discarded rather than queued, so it can never be undone.
         * Otherwise the Undo item is enabled, labelled with this event's name, and the status bar
         * refreshed.
         */
        public synchronized void addEvent(UndoEvent theEvent, String theName) {
            if (!Blocking) {
                theMenuItem.setEnabled(true);
                super.addEvent(theEvent, theName);
                theMenuItem.setText(theName);
                setDefaultStatus();
            }
        }

        public void doFirstEvent() {
            super.doFirstEvent();
            // When the history becomes empty, the item is reset to a disabled "Undo". Otherwise it
            // takes the last name in eventNames.
            if (empty()) {
                theMenuItem.setText("Undo");
                theMenuItem.setEnabled(false);
            } else {
                theMenuItem.setText(eventNames.lastElement());
            }
        }

        /**
         * Clearing the history also resets the menu item to its initial disabled "Undo" state.
         */
        public synchronized void removeAllElements() {
            super.removeAllElements();
            theMenuItem.setText("Undo");
            theMenuItem.setEnabled(false);
        }

        public void setBlocking(boolean NewBlockingValue) {
            // While true, addEvent drops every event. setUndoVectorBlocking exposes this to
            // callers.
            Blocking = NewBlockingValue;
        }

        public boolean getBlocking() {
            return (Blocking);
        }
    }

    public EditorUndoVector getUndoList() {
        setDefaultStatus();
        return UndoList;
    }

    /**
     * Reads the block that writeObject writes: HasPanel, the panel data, the names and types
     * lists, then DisplayToolTips from version 3 on. The panel branch follows the file's HasPanel,
     * so ContainedPanel must already be set for files saved with a panel, and Initialize must have
     * created miToolTipToggle. If the block header does not match, nothing is read except the
     * final skip. A version 2 file reads the panel directly and keeps display at true.
     */
    public void readObject(SaveFileReader TheReader) {
        if (TheReader.isStartOfClass("Mobius.BaseClasses.BaseEditorClass")) {
            boolean HasPanel = TheReader.readBooleanField("HasPanel");
            if (HasPanel == true) {
                if (TheReader.getClassVersion() == 1) {
                    // Version 1 files wrap the panel in its own class block. This steps into that
                    // wrapper, and the skip after reading moves past its end. The boolean result
                    // is not checked.
                    TheReader.isStartOfClass("Mobius.BaseClasses.BaseScrollPanel");
                    ContainedPanel.readObject(TheReader);
                    TheReader.skipToEndOfClassDefinition(); // Base Scroll Panel
                } else {
                    ContainedPanel.readObject(TheReader);
                }
            }
            localGlobalNamesList = TheReader.readStringVector("LocalGlobalNamesList");
            localGlobalTypesList = TheReader.readStringVector("LocalGlobalTypesList");
            boolean display = true;
            if (TheReader.getClassVersion() >= 3) {
                display = TheReader.readBooleanField("DisplayToolTips");
            }
            if (HasPanel)
                miToolTipToggle.setState(display);
        }
        // Runs in both branches, so the reader always ends up past this class's block.
        TheReader.skipToEndOfClassDefinition(); // Base Editor Class
    }

    public void writeObject(SaveFileWriter TheWriter) {
        // Always writes at ClassVersion, so DisplayToolTips is written every time, and readObject
        // reads it back only because the version is at least 3.
        TheWriter.writeStartOfClass("Mobius.BaseClasses.BaseEditorClass", ClassVersion);
        // HasPanel is decided by ContainedPanel rather than ContainsPanel. Only the BasePanelClass
        // overload of DefineScrollPanel sets either one, and it sets both.
        if (ContainedPanel == null) {
            TheWriter.writeBooleanField("HasPanel", false);
        } else {
            TheWriter.writeBooleanField("HasPanel", true);
            ContainedPanel.writeObject(TheWriter);
        }
        TheWriter.writeStringVectorField("LocalGlobalNamesList", localGlobalNamesList);
        TheWriter.writeStringVectorField("LocalGlobalTypesList", localGlobalTypesList);

        boolean state = true;
        // Before Initialize creates the toggle, true is saved, which matches readObject's default.
        if (miToolTipToggle != null)
            state = miToolTipToggle.getState();
        TheWriter.writeBooleanField("DisplayToolTips", state);

        TheWriter.writeEndOfClass();
    }

    public void setUndoVectorBlocking(boolean TheNewValue) {
        UndoList.setBlocking(TheNewValue);
    }

    public void trackComponentUndoRedo(Component c) {
        _swingUndoRedo.trackComponentUndoRedo(c);
    }

    public void trackEditorUndoRedo(Component c) {
        _swingUndoRedo.trackEditorUndoRedo(c);
    }

    /**
     * Requires Initialize to have run with a panel, since PanelMenu and PanelMenuGroup are null
     * otherwise. The button goes into the next free column of ButtonPanel; for example, with two
     * buttons already there it lands in column 2. It copies the menu item's action command and
     * joins an exclusive group mirroring the menu's group. No listener is attached here.
     */
    public void addPanelMenuItem(JMenuItem menu, AbstractButton button) {
        PanelMenu.add(menu);
        PanelMenuGroup.add(menu);
        if (button != null) {
            SwingHelper.add(ButtonPanel, button, 1, 1, ButtonPanel.getComponentCount(), 0, 0.0, 0.0,
                    GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0));
            button.setActionCommand(menu.getActionCommand());
            ButtonPanelGroup.add(button);
        }
    }

    /**
     * Started by its own constructor. It takes interfaces queued by windowActivated, oldest first,
     * and calls validateInterface only when the interface differs from the last one handled. For
     * example, the activations A, A, B, A validate A, then B, then A again.
     */
    class FocusThread extends Thread {
        Vector<BaseInterfaceClass> _queue; // BaseInterfaceClass
        BaseInterfaceClass _lastFocusedModel = null;
        boolean _run;

        public FocusThread() {
            super("FocusThread");
            _queue = new Vector<BaseInterfaceClass>();
            _lastFocusedModel = null;
            _run = true;
            start();
        }

        /**
         * Synchronized with notifyAll so a sleeping run loop wakes as soon as an interface is
         * queued.
         */
        protected synchronized void addInterface(BaseInterfaceClass inter) {
            _queue.add(inter);
            notifyAll();
        }

        /**
         * Checks the size while holding the same monitor that addInterface takes, so an interface
         * added between run's own check and this wait is not missed. Vector's methods are
         * themselves synchronized, so run's unlocked size and remove calls do not corrupt the
         * queue.
         */
        protected synchronized void waitForNotify() throws InterruptedException {
            if (_queue.size() == 0) {
                wait();
            }
        }

        public void run() {
            // wait for notification
            BaseInterfaceClass inter = null;
            while (_run) {
                try {
                    if (_queue.size() > 0) {
                        inter = _queue.remove(0);
                        if ((inter != null && _lastFocusedModel == null) || (_lastFocusedModel != inter)) {
                            _lastFocusedModel = inter;
                            if (this == null) {
                                System.out.println("focusthread this==null");
                            } else if (inter == null) {
                                System.out.println("focusthread inter==null");
                            } else {
                                inter.validateInterface();
                                inter = null;
                            }
                        }
                    }
                    if (_queue.size() == 0) {
                        waitForNotify();
                    }
                } catch (InterruptedException e) {
                    // An interrupt ends the loop, and with it this shared thread.
                    _run = false;
                } catch (Exception e) {
                    if (this == null)
                        System.out.println("focusthread exception this==null");
                    else if (inter == null)
                        System.out.println("focusthread exception inter==null");
                    // Other exceptions are printed and the loop continues, so one failing
                    // validateInterface does not stop validation for every editor.
                    e.printStackTrace();
                }
            }
        }
    }

    public String selectChild() {
        // Looks up this model's own component by name and category, which must be present in the
        // project. All components of every child category its factory lists become candidates.
        ProjectComponent thisPc = TheInterface.getProject().getComponent(TheInterface.getModelName(),
                TheInterface.getModelCategory());
        String TheNewChildName = new String("");
        ChildSelectionDialog c = null;
        Vector<String> names = new Vector<String>();

        ArrayList<ProjectComponent> possibleChildren = new ArrayList<ProjectComponent>();
        // Collect all potential children
        for (ComponentCategory cc : thisPc.getFactory().getChildCategory()) {
            possibleChildren.addAll(TheInterface.getProject().getComponents(cc));
        }

        // Get a list of their names
        for (ProjectComponent pc : possibleChildren) {
            names.add(pc.getName());
        }

        // Make a dialog
        if (names != null) {
            c = new ChildSelectionDialog(TheInterface.getProject(), this, names, thisPc.getFactory()
                    .getCategory().toString());
        }
        // Run the dialog
        if (c != null) {
            c.showIt();

            // A false exit status, as from a cancelled dialog, yields null. Otherwise the chosen
            // name is returned.
            if (!c.getExitStatus()) {
                TheNewChildName = null;
            } else {
                TheNewChildName = c.getChildName();
            }

            c.dispose();
        }
        return TheNewChildName;

    }

    // Like selectChild, but returns the selected component instead of its name
    public ProjectComponent selectChildPC() {
        // Runs the same selection as selectChild and then maps the chosen name back to a
        // component.
        ProjectComponent thisPc = TheInterface.getProject().getComponent(TheInterface.getModelName(),
                TheInterface.getModelCategory());
        String TheNewChildName = null;
        ChildSelectionDialog c = null;
        Vector<String> names = new Vector<String>();

        ArrayList<ProjectComponent> possibleChildren = new ArrayList<ProjectComponent>();
        // Collect all potential children
        for (ComponentCategory cc : thisPc.getFactory().getChildCategory()) {
            possibleChildren.addAll(TheInterface.getProject().getComponents(cc));
        }

        // Get a list of their names
        for (ProjectComponent pc : possibleChildren) {
            names.add(pc.getName());
        }

        // Make a dialog
        if (names != null) {
            c = new ChildSelectionDialog(TheInterface.getProject(), this, names, thisPc.getFactory()
                    .getCategory().toString());
        }
        // Run the dialog
        if (c != null) {
            c.showIt();

            if (!c.getExitStatus()) {
                TheNewChildName = null;
            } else {
                TheNewChildName = c.getChildName();
            }

            c.dispose();
        }

        if (TheNewChildName != null) {
            // Takes the first candidate with the chosen name. If two child categories hold
            // components with the same name, the one from the category listed first by
            // getChildCategory is returned.
            for (ProjectComponent pc : possibleChildren) {
                if (pc.getName().equals(TheNewChildName))
                    return pc;
            }
        }
        return null;

    }

}
