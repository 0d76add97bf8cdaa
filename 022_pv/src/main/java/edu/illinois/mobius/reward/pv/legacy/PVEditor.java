package edu.illinois.mobius.reward.pv.legacy;

import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;
import edu.illinois.mobius.legacy.Mobius.Utils.UndoEvent;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.AbstractListModel;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

import org.eclipse.emf.common.util.EList;

public class PVEditor extends BaseEditorClass {

	private static final long serialVersionUID = 3203730884748471584L;
	/**
	 * Written by writeObject. readObject reads fields added in version 2 only when the stored
	 * version is at least 2.
	 */
	private static final int ClassVersion = 2;

	protected JTabbedPane TheTabPanel;
	protected JPanel VariableTab;
	protected JPanel ModelTab;
	protected JPanel VariablePanel;
	protected JPanel VariableChildPane;
	protected JSplitPane SplitPane;
	protected PVVariableEditor TheVariableEditor;

	protected JMenuItem CompileMenu;
	protected JMenuItem miDocument;

	protected JMenuItem miCopy;
	protected JMenuItem miDelete;
	protected JCheckBoxMenuItem miAcceptPopup;
	protected JMenuItem miRename;

	protected JList VariableList;
	private Vector<VariableInfoClass> VariableInfoList;
	protected VarListModel VarListModel;
	protected NewVarField NewVariable;
	protected JButton AddVariableButton;

	protected JLabel TopModelLabel;
	protected JTextField TopModel;
	protected JButton ModelBrowseButton;
	protected JLabel ModelNameLabel;
	protected JLabel ModelName;
	protected JLabel ModelTypeLabel;
	protected JLabel ModelType;

	protected JList IncludePath;
	protected JLabel IncludePathLabel;

	protected String TheInterfaceName;
	protected ComponentCategory TheInterfaceCategory;
	protected BaseInterfaceClass TopModelInterface;
	protected Vector<String> AvailableModelList;

	/**
	 * The match is exact and case-sensitive. "int" is rejected, but "Int" passes.
	 */
	protected String[] keywords = {"asm", "auto", "break", "case", "catch", "char", "class", "const", "continue",
			"default", "delete", "do", "double", "else", "enum", "extern", "float", "for", "friend", "goto", "if",
			"inline", "int", "long", "new", "operator", "private", "protected", "public", "register", "return", "short",
			"signed", "sizeof", "static", "struct", "switch", "template", "this", "throw", "try", "typedef", "union",
			"unsigned", "virtual", "void", "volatile", "while"};
	
	/**
	 * fixAddButton and ValidVariableName treat this exact text as no input.
	 */
	private static String EmptyVar = "(Enter new variable name)";

	public PVEditor(BaseInterfaceClass theInterface) {
		super(" Performance Variable Editor ", theInterface, "");

		TheInterfaceName = null;
		TheInterfaceCategory = null;

		// The interface's information must be a PVInfo, otherwise this cast throws
		// ClassCastException.
		PVInfo Information = (PVInfo) TheInterface.getInformation();

		setVisible(false);

		/* here we add other menu items to the edit menu */
		EditMenu.addSeparator();
		miRename = new JMenuItem("Rename Variable");
		EditMenu.add(miRename);
		ListenToMenuItem(miRename);

		miCopy = new JMenuItem("Copy Variable");
		EditMenu.add(miCopy);
		ListenToMenuItem(miCopy);

		miDelete = new JMenuItem("Delete Variable");
		EditMenu.add(miDelete);
		ListenToMenuItem(miDelete);
		
		EditMenu.addSeparator();
		
		// Checked means the accept prompt is shown. The "skip" flag used elsewhere is the inverse
		// of this state.
		miAcceptPopup = new JCheckBoxMenuItem("Display 'Accept Edits Prompt'", true);
		EditMenu.add(miAcceptPopup);
		ListenToMenuItem(miAcceptPopup);

		TheTabPanel = new JTabbedPane();
		VariablePanel = new JPanel(new BorderLayout());
		SplitPane = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, TheTabPanel, VariablePanel);
		VariableChildPane = null;

		SwingHelper.add(this, SplitPane, 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 0, 0, 0));

		VariableTab = new JPanel(new GridBagLayout());

		// This must be assigned before VarListModel and the JList are built, because getSize reads
		// it.
		VariableInfoList = Information.getVariableList();
		VarListModel = new VarListModel();
		VariableList = new JList(VarListModel);
		VariableList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		VariableList.setMinimumSize(new Dimension(150, 450));
		VariableList.addMouseListener(variableClicked);
		VariableList.addListSelectionListener(variableClicked);

		// The field starts out holding the placeholder, and the listener is attached afterwards,
		// so the Add button stays disabled until the text changes.
		NewVariable = new NewVarField(EmptyVar, 20);
		// Pressing Enter in the field goes through the same listener as the Add button.
		// RespondToButtonAction treats both sources alike.
		NewVariable.addActionListener(ButtonActionListener);
		TextChanged = new TextChangedListener();
		NewVariable.getDocument().addDocumentListener(TextChanged);
		
		AddVariableButton = new JButton("Add Variable:");
		AddVariableButton.setEnabled(false);
		AddVariableButton.addActionListener(ButtonActionListener);

		SwingHelper
		.add(VariableTab, NewVariable, 1, 1, 0, 0, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 10));
		SwingHelper
		.add(VariableTab, AddVariableButton, 1, 1, 0, 1, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL,
				new Insets(10, 10, 10, 10));

		SwingHelper.add(VariableTab, new JLabel("Variable List"), 1, 1, 0, 2, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(10, 10, 0, 10));

		JScrollPane scroll = new JScrollPane(VariableList);
		scroll.setPreferredSize(new Dimension(150, 200));

		SwingHelper.add(VariableTab, scroll, 1, 2, 0, 3, 1.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(0, 10, 10, 10));

		Box buttonPanel = Box.createHorizontalBox();

		/* Buttons for managing the variable list */
		JButton renamebut = new JButton("Rename");
		renamebut.setToolTipText("Rename the selected reward variable.");
		JButton copybut = new JButton("Copy");
		copybut.setToolTipText("Copy the selected reward variable.");
		JButton delbut = new JButton("Delete");
		delbut.setToolTipText("Delete the selected reward variable.");
		JButton upbut = new JButton("Up");
		upbut.setToolTipText("Move the selected reward variable up one row.");
		JButton downbut = new JButton("Down");
		downbut.setToolTipText("Move the selected reward variable down one row.");
		
		JButton buts[] = {renamebut, copybut, delbut, upbut, downbut};

		final Insets margin = new Insets(2, 3, 2, 3);
		for (int n = 0; n < buts.length; n++) {
			buttonPanel.add(buts[n]);
			// The buttons are routed through MenuActionPerformed, which matches them by action
			// command. For a JButton that command is the label text, so renaming a label changes
			// which branch runs.
			ListenToMenuButton(buts[n]);
			buts[n].setMargin(margin);
		}

		SwingHelper.add(VariableTab, buttonPanel, 1, 2, 0, 4, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 0, 10, 0));

		ModelTab = new JPanel(new GridBagLayout());

		TopModelLabel = new JLabel("Top Level Model:");
		TopModel = new JTextField();
		TopModel.setEditable(false);

		ModelNameLabel = new JLabel("Model Name:");
		
		ModelBrowseButton = new JButton("Model Name:");
		ModelBrowseButton.addActionListener(ButtonActionListener);
		ModelName = new JLabel();

		ModelTypeLabel = new JLabel("Model Type:");
		ModelType = new JLabel();

		IncludePath = new JList();
		IncludePath.setMinimumSize(new Dimension(100, 200));
		IncludePath.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		IncludePathLabel = new JLabel("Available Submodels");

		SwingHelper.add(ModelTab, ModelBrowseButton, 1, 1, 0, 2, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, new Insets(10, 10, 10, 10));

		SwingHelper.add(ModelTab, ModelName, 1, 2, 1, 2, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(10, 10, 10, 10));

		SwingHelper.add(ModelTab, ModelTypeLabel, 1, 1, 0, 3, 0.0, 0.0, GridBagConstraints.WEST,
				GridBagConstraints.BOTH, new Insets(10, 10, 10, 10));

		SwingHelper.add(ModelTab, ModelType, 1, 2, 1, 3, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(10, 10, 10, 10));

		scroll = new JScrollPane(IncludePath);
		scroll.setPreferredSize(new Dimension(100, 200));

		SwingHelper.add(ModelTab, IncludePathLabel, 1, 1, 0, 4, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.BOTH, new Insets(10, 10, 0, 10));

		SwingHelper.add(ModelTab, scroll, 1, 3, 0, 5, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
				new Insets(0, 10, 10, 10));

		TheTabPanel.add("Performance Variables", VariableTab);
		TheTabPanel.add("Model", ModelTab);

		enableGlobalDeclarations();
		
		// The per-variable editor is built right after Initialize, so the right panel is filled
		// before pack sizes the window.
		Initialize();

		updateVariableEditor(VariableList.getSelectedIndex());
		pack();
	}
	
	/************************************************************************************************/
	/**
	 * List model that exposes the names of the performance variables.
	 * 
	 */
	/************************************************************************************************/
	class VarListModel extends AbstractListModel {

		private static final long serialVersionUID = 6590612411537204821L;

		/**
		 * An out-of-range index yields the text "BAD" instead of throwing.
		 */
		public Object getElementAt(int x) {
			if (x >= 0 && x < VariableInfoList.size()) {
				VariableInfoClass varinfo = VariableInfoList.elementAt(x);
				return varinfo.getName();
			}
			return "BAD";
		}

		public int getSize() {
			return VariableInfoList.size();
		}

		/*********************************************************************************************/
		/**
		 * Methods for updating the list
		 */
		/*********************************************************************************************/
		public void update() {
			// The vector has no change events of its own. Call this after every change to
			// VariableInfoList so the JList repaints.
			VarListModel.fireContentsChanged(this, 0, VariableInfoList.size() - 1);
		}
	};

	public void reInitialize() {
		setTitle("Performance Variable Editor");
		VarListModel.update();
	}

	/*********************************************************************************************/
	/**
	 * Save the information into the file.
	 */
	/*********************************************************************************************/
	public void FileMenu_Save(boolean compile) {
		// With no top model, the save stops after the error dialog, and edits in the variable
		// editor are not recorded.
		if (!topModelSpecified())
			return;
		if (TheVariableEditor != null) {
			// Pending edits in the child editor are recorded before the base class saves, so they
			// reach the saved information.
			TheVariableEditor.recordChanges(getSkipAcceptPopup());
		}

		super.FileMenu_Save(compile);
	}

	public void FileMenu_Close() {
		if (TheVariableEditor != null) {
			TheVariableEditor.recordChanges(getSkipAcceptPopup());
		}
		super.FileMenu_Close();
	}

	/**
	 * Brings up the about dialog box for this editor.
	 * 
	 */
	/************************************************************************************************/
	public void HelpMenu_About() {
		new MobiusAboutBox(this, " Performance Variable Editor", " Performance Variable Editor").setVisible(true);
	}

	/**
	 * 
	 * Methods for the popups and the editor tabs.
	 */
	public void MenuActionPerformed(ActionEvent event) {
		super.MenuActionPerformed(event);

		String cmd = event.getActionCommand();
		boolean selectFlag = false;
		Object mitem = event.getSource();
		if (mitem == miDelete || cmd.equals("Delete")) {
			if (VariableList.getSelectedIndex() >= 0) {
				deleteVariable();
			} else {
				selectFlag = true;
			}
		} else if (mitem == miRename || cmd.equals("Rename")) {
			// Pending edits are recorded before the naming dialog opens, so the rename acts on
			// current data.
			if (TheVariableEditor != null) {
				TheVariableEditor.recordChanges(getSkipAcceptPopup());
			}
			if (VariableList.getSelectedIndex() >= 0) {
				new PVNamingClass(this).showIt();
			} else {
				selectFlag = true;
			}
		} else if (mitem == miCopy || cmd.equals("Copy")) {
			// The same applies to copy: the duplicate includes edits not yet accepted.
			if (TheVariableEditor != null) {
				TheVariableEditor.recordChanges(getSkipAcceptPopup());
			}
			if (VariableList.getSelectedIndex() >= 0) {
				new PVNamingClass(this, "copy").showIt();
			} else {
				selectFlag = true;
			}
		} else if (cmd.equals("Move Up") || cmd.equals("Up")) {
			moveVariableUp();
		} else if (cmd.equals("Move Down") || cmd.equals("Down")) {
			moveVariableDown();
		} else if (mitem == miAcceptPopup) {
			// Clicking a JCheckBoxMenuItem already flips its selected state before this handler
			// runs. Whatever this line writes back is the state that gets kept.
			setSkipAcceptPopup(getSkipAcceptPopup());
		}
		if(selectFlag) 
		{
			SwingHelper.showError(this, "No Variable Selected", "Please select a variable from the variable list.");
		}
	}

	/************************************************************************************************/
	/**
	 * Returns true if a top level model is specified right now.
	 * 
	 */
	/************************************************************************************************/
	public boolean topModelSpecified() {
		// AvailableModelList is non-null only after loadTopModelInterface has loaded a model, and
		// resetModelInfo clears it again. Callers rely on the error dialog shown here as a side
		// effect.
		if (AvailableModelList == null) {
			SwingHelper.showError(this, "Undefined Model", "The top Level model must be defined first.");
			return false;
		}
		return true;
	}
	
	/************************************************************************************************/
	/**
	 * Returns true if the variable is a c language reserved keyword and cannot be used
	 * 
	 */
	/************************************************************************************************/
	public boolean isReservedWord() {
		String temp = NewVariable.getText();
		for(int i = 0; i < keywords.length; i++)
		{
			if(keywords[i].compareTo(temp) == 0) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Responds to button actions. The following methods are called by this method:
	 * 
	 * isReservedWord addVariable BrowseForTopModel
	 * 
	 */
	public void RespondToButtonAction(Object TheObject) {
		// The reserved-word check happens here because ValidVariableName, which addVariable calls,
		// does not look at keywords.
		if (TheObject == this.AddVariableButton || TheObject == this.NewVariable) {
			if(isReservedWord()) {
				SwingHelper.showError(this, "Invalid Name", " C keywords are not valid performance variable names. ");
				return;
			}
			addVariable();
		} else if (TheObject == ModelBrowseButton) {
			BrowseForTopModel();
		}

	}

	/*********************************************************************************************/
	/**
	 * This updates information displayed on this page based on the information stored in the Information record.
	 */
	/*********************************************************************************************/
	public void updateDisplay() {
		// With no top model name yet, the first child component of this reward component is taken.
		// If there is none, the user is asked to browse.
		if (TheInterfaceName == null || TheInterfaceName.length() == 0) {
			EList<ProjectComponent> children = getInterface().getProjectComponent().getChildren();
			if (children.size() > 0) {
				ProjectComponent child = children.get(0);
				TheInterfaceName = child.getName();
				TheInterfaceCategory = child.getFactory().getCategory();
				loadTopModelInterface();
			} else
				BrowseForTopModel();
		} else {
			loadTopModelInterface();
		}

		// Selecting the first variable fires valueChanged, which opens it in the child editor.
		if (VariableList.getSelectedIndex() == -1 && VarListModel.getSize() > 0) {
			VariableList.setSelectedIndex(0);
		}

		setMenuBarEnabled(true);

		if (TheVariableEditor != null) {
			TheVariableEditor.updateDisplay();
		}
	}

	/*********************************************************************************************/
	/**
	 * This method loads the top level interface model from the project and puts the information of interest into the appropriate
	 * display fields. It requires that "TheInterfaceName", "TheInterfaceCategory", and "TheInterface" are all valid and set.
	 */
	/*********************************************************************************************/
	public void loadTopModelInterface() {
		// This loads only when nothing is loaded yet. To switch models, set TopModelInterface to
		// null first, as BrowseForTopModel does.
		if (TopModelInterface == null && TheInterfaceName != null && TheInterfaceCategory != null) {
			TopModelInterface = TheInterface.getProject().getComponent(TheInterfaceName, TheInterfaceCategory)
			.getLegacyInterface();
			if (TopModelInterface == null)
				return;

			/* set the fields in the default tab */
			AvailableModelList = TopModelInterface.getInformation().getListOfAtomicModelNames();
			IncludePath.setListData(TopModelInterface.getInformation().getListOfAtomicModelNames());
			ModelName.setText(TheInterfaceName);
			ModelType.setText(TopModelInterface.getInterfaceType());
		}
	}

	/*********************************************************************************************/
	/**
	 * This method sets the new top level interface and it's information.
	 * 
	 * @param pc
	 *            the project component which defines the new top level interface
	 */
	/*********************************************************************************************/
	public void setTopModelInterface(ProjectComponent pc) {
		// This sets only the name and category. The display changes on a later
		// loadTopModelInterface, which runs only while TopModelInterface is null.
		TheInterfaceName = pc.getName();
		TheInterfaceCategory = pc.getFactory().getCategory();

	}

	protected VariableListener variableClicked = new VariableListener();
	protected TextChangedListener TextChanged;

	class VariableListener extends MouseAdapter implements ListSelectionListener {
		/**
		 * Checks if the right button was press and calls the appropriate function if it was.
		 */
		public void mousePressed(MouseEvent event) {
			// The popup trigger is tested on both press and release because platforms differ on
			// which of the two events carries it.
			if (event.isPopupTrigger()) {
				listRightMouseClicked(event);
			}
		}

		/**
		 * Checks if the right button was released and calls the appropriate function if it was.
		 */
		public void mouseReleased(MouseEvent event) {
			if (event.isPopupTrigger()) {
				listRightMouseClicked(event);
			}
		}

		/**
		 * This method shows the appropriate variable information when a different variable is selected in the list.
		 */
		public void valueChanged(ListSelectionEvent e) {
			// Intermediate events during a drag are skipped, so the editor switches once per
			// selection.
			if (!e.getValueIsAdjusting()) {
				showVariable();
			}
		}
	}
	
	public void showVariable(String varname) 
	{
		int index = getVariableIndex(varname);
		VariableList.setSelectedIndex(index);
		showVariable();
	}
	
	public void setSkipAcceptPopup(boolean value){
		// The stored state is inverted: skip true leaves the menu item unchecked.
		miAcceptPopup.setState(!value);
	}
	
	public boolean getSkipAcceptPopup(){
		boolean ret = !miAcceptPopup.isSelected();
		return ret;
	}

	/*********************************************************************************************/
	/**
	 * This method shows the selected variable.
	 */
	/*********************************************************************************************/
	public void showVariable() {
		showVariable(false);
	}

	/*********************************************************************************************/
	/**
	 * This method shows the selected variable.
	 */
	/*********************************************************************************************/
	public void showVariable(boolean forceSkipPopup) {
		// The open tab is read from the current editor before it is reinitialized, so switching
		// variables stays on the same tab.
		int tab = 0; // In case the update does not happen the first time
		if (VariableList.getSelectedIndex() >= 0) {
			String selVar = (String) VariableList.getSelectedValue();
			if (!topModelSpecified()) {
				return;
			} else {
				if (TheVariableEditor != null) {
					tab = TheVariableEditor.getSelectedTab();// Maintain the tab
					VariableInfoClass current = TheVariableEditor.getVariable();
					if (current != null) {
						// The prompt is suppressed only when forceSkipPopup is set and the
						// selected variable is the one already open in the editor. Otherwise the
						// menu setting decides.
						if (selVar.equals(current.getName()) && forceSkipPopup) {
							TheVariableEditor.recordChanges(true);
						} else {
							TheVariableEditor.recordChanges(getSkipAcceptPopup());
						}
					}
				}
				if (VariableInfoList.size() > 0) {
					updateVariableEditor(VariableList.getSelectedIndex());
				}
				if (TheVariableEditor != null)
					TheVariableEditor.setSelectedTab(tab);
			}
		}
	}

	/*********************************************************************************************/
	/**
	 * This method updates the window that shows a specific variable.
	 * 
	 * @param index
	 *            The index of the selected variable.
	 */
	/*********************************************************************************************/
	public void updateVariableEditor(int index) {
		// The child editor and its pane are created once, on the first call, and reused
		// afterwards. Later calls only reinitialize the editor.
		if (VariableChildPane == null) {
			TheVariableEditor = null;
			TheVariableEditor = new PVVariableEditor(this, false);
			VariableChildPane = TheVariableEditor.createTabbedPane(this);
			VariablePanel.add(VariableChildPane);
		}
		TheVariableEditor.Initialize();
	}

	/*********************************************************************************************/
	/**
	 * This is the right click action which shows the popup.
	 * 
	 * @param event
	 *            The right click event.
	 */
	/*********************************************************************************************/
	public void listRightMouseClicked(MouseEvent event) {
		if (VariableList.getSelectedIndex() >= 0) {
			VariablePopupClass thePopup = new VariablePopupClass(this);
			getContentPane().add(thePopup);
			thePopup.show(PVEditor.this, VariableList, event.getX(), event.getY());
		}
	}

	/*************************************************************************************************************************************/
	/**
	 * When the value of the text variables in the variable window change. Thus making sure the field is not empty.
	 */
	class TextChangedListener implements DocumentListener {

		public void changedUpdate(DocumentEvent e) {
			common(e);
		}

		public void insertUpdate(DocumentEvent e) {
			common(e);
		}

		public void removeUpdate(DocumentEvent e) {
			common(e);
		}

		private void common(DocumentEvent e) {
			fixAddButton();
		}
	}
	
	/*************************************************************************************************************/
	/**
	 * Text field for entering a new variable name, showing a placeholder text while empty.
	 */
	class NewVarField extends JTextField implements FocusListener {
		private static final long serialVersionUID = -7736372756181615652L;
		
		NewVarField(String init, int cols) 
		{
			super(init,cols);
			addFocusListener(this);
		}
		
		/**
		 * An empty field shows the placeholder again when focus leaves.
		 */
		public void focusLost(FocusEvent fe) {
			if(getText().length() == 0) {
				this.setText(EmptyVar);
			}
		}
		
		/**
		 * The placeholder is cleared on focus, so typing starts from an empty field.
		 */
		public void focusGained(FocusEvent fe) {
			if(getText().equals(EmptyVar)) {
				this.setText("");
		}}
		
		class NewVarDocument extends PlainDocument {
				private static final long serialVersionUID = -2384944567080333823L;
	
			public void insertString( int offs, String str, AttributeSet a ) throws BadLocationException {
			    if (str == null) {
			      return;
			    }
			    if(getText(0,getLength()).equals(EmptyVar)) {
			    	remove(0, EmptyVar.length());
			    	offs = this.getLength();
			    }
			    super.insertString(offs, str, a);
			}
			
			public void remove(int offs, int len) throws BadLocationException {
				  if(len == 0) {
					  return;
				  }
				  if(getText(0,getLength()).equals(EmptyVar) && offs != 0 && 
						  len != EmptyVar.length()) {
				    	remove(0, EmptyVar.length());
				    	offs = this.getLength();
				    }
				  super.remove(offs, len);
			}
		}
	}
	
	/*************************************************************************************************************/
	/**
	 * This method enables the add button only when a new variable name has been entered.
	 */
	/*************************************************************************************************************/
	public void fixAddButton() {
		// The button is enabled only for non-empty text that is not the placeholder.
		if(!NewVariable.getText().equals(EmptyVar) && NewVariable.getText().length() > 0) {
			AddVariableButton.setEnabled(true);
		} else { 
			AddVariableButton.setEnabled(false);
		}
	}

	/*************************************************************************************************************/
	/**
	 * This method adds a reward variable.
	 */
	/*************************************************************************************************************/
	public void addVariable() {
		// The field is cleared even when validation fails, so rejected input is dropped after the
		// error dialog.
		if (ValidVariableName()) {
			String name = NewVariable.getText();
			addVariable(new VariableInfoClass(name), -1);
		}
		NewVariable.setText("");
	}

	/*************************************************************************************************************/
	/**
	 * This method adds a reward variable.
	 */
	/*************************************************************************************************************/
	public void addVariable(VariableInfoClass newvar, int index) {
		// An index of -1 appends. Any other value inserts at that position and must be within 0 to
		// size.
		if (index == -1) {
			VariableInfoList.addElement(newvar);
		} else {
			VariableInfoList.insertElementAt(newvar, index);
		}

		VarListModel.update();
		VariableList.setSelectedValue(newvar.getName(), true);

		/* add undo event if it has an undo list defined */
		if (UndoList != null) {
			// The undo event stores the name of the added variable.
			getUndoList().addEvent(new undoNewVariableAddEvent(newvar.getName()), "Undo Variable Add");
		}
	}

	/*********************************************************************************************/
	/**
	 * This method moves the selected variable up.
	 */
	/*********************************************************************************************/
	public void moveVariableUp() {
		int index = VariableList.getSelectedIndex();
		// Index 0 cannot move up, and -1 means nothing is selected.
		if (index > 0 && index < VariableInfoList.size()) {
			VariableInfoClass var = VariableInfoList.elementAt(index);
			VariableInfoList.remove(index);
			VariableInfoList.add(index - 1, var);
			VarListModel.update();
			VariableList.setSelectedIndex(index - 1);
		}
	}

	/*********************************************************************************************/
	/**
	 * This method moves the selected variable down.
	 */
	/*********************************************************************************************/
	public void moveVariableDown() {
		int index = VariableList.getSelectedIndex();
		// The last row cannot move down. An index of -1 fails the first test.
		if (index >= 0 && index < VariableInfoList.size() - 1) {
			VariableInfoClass var = VariableInfoList.elementAt(index);
			VariableInfoList.remove(index);
			VariableInfoList.add(index + 1, var);
			VarListModel.update();
			VariableList.setSelectedIndex(index + 1);
		}
	}

	/*********************************************************************************************/
	/**
	 * This method renames the selected variable in the variable list. If nothing is selected or the name is unchanged,
	 * this method does nothing.
	 * 
	 * @param newName
	 *            the new name of the variable
	 */
	/*********************************************************************************************/
	public void renameVariable(String newName) {
		int index = VariableList.getSelectedIndex();
		String oldname = getSelectedVariableName();

		if (index >= 0 && newName.compareTo(oldname) != 0) {
			/* add undo event if it has an undo list defined */
			if (UndoList != null) {
				// The event is recorded before the rename. The undo finds the variable by newName.
				getUndoList().addEvent(new undoVariableRenameEvent(oldname, newName), "Undo Variable Rename");
			}

			VariableInfoClass theVariable = VariableInfoList.elementAt(index);
			theVariable.setName(newName);
			VarListModel.update();

			if (TheVariableEditor != null) {
				TheVariableEditor.updateName();
			}
		}

	}

	/*********************************************************************************************/
	/**
	 * This method copies the selected variable under a new name and appends it to the variable list.
	 */
	/*********************************************************************************************/
	public void copyVariable(String newname) {
		int index = VariableList.getSelectedIndex();
		if (index >= 0) {
			VariableInfoClass theVariable = VariableInfoList.elementAt(index);
			// The copy is duplicated and then renamed, so the original keeps its name. The copy is
			// always appended at the end, whatever the source position.
			VariableInfoClass newVar = theVariable.duplicate();
			newVar.setName(newname);
			VariableInfoList.add(newVar);
			VarListModel.update();
			VariableList.setSelectedValue(newname, true);
		}
	}

	/**
	 * This method deletes the selected variable from the list.
	 */
	public void deleteVariable() {
		int index = VariableList.getSelectedIndex();
		if (index >= 0) {
			VariableInfoClass theVariable = VariableInfoList.elementAt(index);
			/* delete the current variable */
			removeVariable(index);

			/* add undo event if it has an undo list defined */
			if (UndoList != null) {
				// The event keeps the original index and object, so undo reinserts the variable at
				// the same position.
				getUndoList().addEvent(new undoVariableRemoveEvent(index, theVariable), "Undo Variable Delete");
			}

			/* set the selected variable */
			int numitems = VariableInfoList.size();
			VariableList.clearSelection();
			if (index < numitems) {
				VariableList.setSelectedIndex(index);
			} else if (numitems > 0)
				VariableList.setSelectedIndex(numitems - 1);
		}
	}

	/*********************************************************************************************/
	/**
	 * This method removes the variable at a certian position from the variable list.
	 */
	/*********************************************************************************************/
	public void removeVariable(int index) {
		VariableInfoList.remove(index);
		VarListModel.update();
	}

	/*********************************************************************************************/
	/**
	 * This method removes the variable from the list.
	 */
	/*********************************************************************************************/
	public void removeVariable(String name) {
		Iterator<VariableInfoClass> iter = VariableInfoList.iterator();
		while (iter.hasNext()) {
			VariableInfoClass theVariable = iter.next();
			if (theVariable.getName().equals(name)) {
				// Every entry with a matching name is removed, not only the first.
				iter.remove();
			}
		}

		VarListModel.update();
	}

	/**
	 * replaceVariable replaces a given variable and returns whether it was successfull or not.
	 */
	public boolean replaceVariable(VariableInfoClass varinfo) {
		// The name is the lookup key, and the first match is replaced. The list text does not
		// change, and no list update is fired.
		int index = getVariableIndex(varinfo.getName());
		if (index >= 0 && index < VariableInfoList.size()) {
			VariableInfoList.set(index, varinfo);
			return true;
		}
		return false;
	}

	/**
	 * This method returns the list of variables which is being currently displayed to the modeler.
	 * 
	 * @return a java vector which contains a list of VariableInfoClass.
	 */
	public Vector<VariableInfoClass> getVariableList() {
		// Changes made through this vector bypass VarListModel.update, so the list is not
		// refreshed by them.
		return VariableInfoList;
	}

	/**
	 * This method returns a specified variable from the variable list.
	 * 
	 * @param name The variable name to pull from the list.
	 * @return the matching variable, or null if there is none.
	 */
	public VariableInfoClass getVariable(String name) {
		VariableInfoClass var = null;
		VariableInfoClass ret = null;
		for (int n = 0; n < VariableInfoList.size(); n++) {
			var = VariableInfoList.elementAt(n);

			if (var.getName().equals(name)) {
				ret = var;
				break;
			}
		}
		return ret;
	}

	/**
	 * This method returns a specified variable index from the variable list.
	 * 
	 * @param name
	 *            The variable name to pull from the list.
	 * @return an integet containing the variable index.
	 */
	public int getVariableIndex(String name) {
		VariableInfoClass var = null;
		int ret = -1;
		for (int n = 0; n < VariableInfoList.size(); n++) {
			var = VariableInfoList.elementAt(n);

			if (var.getName().equals(name)) {
				ret = n;
				break;
			}
		}
		return ret;
	}

	/*********************************************************************************************/
	/**
	 * This method returns the selected item.
	 * 
	 * @return VariableInfoClass: This value gives the selected variable.
	 */
	/*********************************************************************************************/
	public VariableInfoClass getSelectedVariable() {
		int index = VariableList.getSelectedIndex();
		if (index >= 0 && index < VariableInfoList.size()) {
			return VariableInfoList.elementAt(index);
		}
		return null;
	}

	/**
	 * This method returns the index number for the selected variable.
	 * 
	 * @return int: This value gives the selected index.
	 */
	public int getSelectedVariableIndex() {
		return VariableList.getSelectedIndex();
	}

	/**
	 * This method returns the name of the selected variable.
	 * 
	 * @return String: This value gives the selected variable name.
	 */
	public String getSelectedVariableName() {
		// The list elements are the Strings returned by VarListModel.getElementAt.
		return (String) VariableList.getSelectedValue();
	}

	public Vector<String> getAvailableModelList() {
		return AvailableModelList;
	}

	/**
	 * This function determines if the name is a valid name
	 * 
	 * @return true if the entered name is new and valid.
	 */
	public boolean ValidVariableName() {
		String temp = NewVariable.getText();
		// Empty input and the placeholder text are rejected without a dialog. Duplicates and bad
		// characters do show an error.
		if (temp.length() == 0 || temp.equals(EmptyVar)) 
			return false;
		VariableInfoClass var = getVariable(temp);
		if (var != null) {// Warn the modeler
			SwingHelper.showError(this, "Invalid Variable", "The variable name specified already exists.");
			return false;
		}

		for (int i = 0; i < temp.length(); i++) {
			// Letters and underscores are allowed anywhere, and digits only after the first
			// character. For example, "_x1" is accepted, while "1x" and "a-b" are rejected.
			// Character.isLetter also accepts non-ASCII letters.
			if (ValidChar(temp.charAt(i), true, (i) > 0, true)) // Can't start with an number
			{
				continue;// valid
			} else {// Warn the modeler
				SwingHelper.showError(this, "Invalid Variable", "The variable name specified is not valid.");
				return false;
			}
		}
		return true;
	}

	/*********************************************************************************************/
	/**
	 * This method determines if a char is valid.
	 * 
	 * @param theCharacter
	 *            The character to be checked.
	 * @param alpha
	 *            If true letters are valid.
	 * @param number
	 *            If true digits are valid.
	 * @param underscore
	 *            If true an underscore is valid.
	 * @return True if valid or false if not.
	 */
	/*********************************************************************************************/
	public boolean ValidChar(char theCharacter, boolean alpha, boolean number, boolean underscore) {
		if (Character.isLetter(theCharacter) && alpha) {
			return true;
		}

		else if (Character.isDigit(theCharacter) && number) {
			return true;
		}

		else if (theCharacter == '_' && underscore) {
			return true;
		}

		else {
			return false;
		}

	} /* End of ValidChar( ) */

	public BaseInterfaceClass getTopModelInterface() {
		return TopModelInterface;
	}

	public void resetModelInfo() {
		if (TopModelInterface != null) {
			// This reward component's link to the old model is removed before the fields are
			// cleared.
			TheInterface.removeChild(TheInterfaceName, TheInterfaceCategory);
		}

		TopModelInterface = null;
		/* set the fields in the default tab */
		TopModel.setText("");
		ModelName.setText("");
		ModelType.setText("");
		AvailableModelList = null;
		IncludePath.setListData(new Vector());
	}

	/**
	 * This method brings up a dialog to browse for a new top level model. If a new one is specified, then the TopModelInterface is reset,
	 * as well as the include path, the model type, and the model name. The affecting model lists of all performance variables are
	 * cleared.
	 */
	/*********************************************************************************************/
	public void BrowseForTopModel() {

		// These defaults are used as the "old" model when none was chosen before.
		String OldInterfaceName = new String();
		ComponentCategory OldInterfaceCategory = ComponentCategory.ATOMIC;

		if (TheInterfaceName != null) {
			OldInterfaceName = TheInterfaceName;
			OldInterfaceCategory = TheInterfaceCategory;
		}

		ProjectComponent pc = selectChildPC();

		if (pc == null)
			return;

		TheInterfaceName = pc.getName();
		TheInterfaceCategory = pc.getFactory().getCategory();

		if (TheInterfaceName == null) {
			return;
		}

		/* The model didn't explicitly change, nothing changes. */
		if (TheInterfaceName.equals(""))
			/* reset the previous values */
			TheInterfaceName = OldInterfaceName;

		/* the model explicitly changed. */
		else if (!TheInterfaceName.equals(OldInterfaceName)) {
			// TopModelInterface is cleared because loadTopModelInterface does nothing while one is
			// already loaded.
			if (TopModelInterface != null)
				TopModelInterface = null;

			loadTopModelInterface();
			if (TopModelInterface == null)
				return;

			/* reset the old model */
			TheInterface.removeChild(OldInterfaceName, OldInterfaceCategory);
			TheInterface.setChild(TheInterfaceName, TheInterfaceCategory);

			TopModel.setText(TheInterfaceName);
			ModelName.setText(TopModelInterface.getInformation().getName());
			ModelType.setText(TopModelInterface.getInterfaceType());
			// Affecting model lists name submodels of the old top model, so they are emptied for
			// every variable when the top model changes.
			for (int i = 0; i < VariableInfoList.size(); i++) {
				VariableInfoList.elementAt(i).setAffectingModelList(new Vector<String>());
			}
			// Passing true records the open variable's edits without the accept prompt. This
			// happens when it is the same variable that is still selected.
			showVariable(true);// This will force a record changes and verify all variables.
			((PVInterface) TheInterface).validateInterface(true, false);
		}

	}

	/*********************************************************************************************/
	/**
	 * This class defines the undo event for adding a variable.
	 */
	/*********************************************************************************************/
	protected class undoNewVariableAddEvent extends UndoEvent {
		String name;

		/*******************************************************************************************/
		/**
		 * constructor
		 * 
		 * @param varname
		 */
		/*******************************************************************************************/
		public undoNewVariableAddEvent(String varname) {
			name = varname;
		}

		/*******************************************************************************************/
		/**
		 * This functions actually performs the undo.
		 */
		/*******************************************************************************************/
		public void doAction() {
			// Undoing an add removes the variable by name and puts the name back into the entry
			// field.
			removeVariable(name);
			NewVariable.setText(name);
		}
	}

	/*********************************************************************************************/
	/**
	 * This class defines the undo event for deleting a variable.
	 */
	/*********************************************************************************************/
	protected class undoVariableRemoveEvent extends UndoEvent {
		VariableInfoClass TheVariable;
		int Index;

		/*******************************************************************************************/
		/**
		 * constructor
		 * 
		 * @param theIndex
		 * @param theVariable
		 */
		/*******************************************************************************************/
		public undoVariableRemoveEvent(int theIndex, VariableInfoClass theVariable) {
			Index = theIndex;
			TheVariable = theVariable;
		}

		/*******************************************************************************************/
		/**
		 * This functions actually performs the undo.
		 */
		/*******************************************************************************************/
		public void doAction() {
			// Index must still lie within 0 to the current list size when the undo runs.
			addVariable(TheVariable, Index);
		}
	}

	/*********************************************************************************************/
	/**
	 * These classes defines the undo events for variable renames.
	 */
	/*********************************************************************************************/
	protected class undoVariableRenameEvent extends UndoEvent {
		String oldName;
		String newName;

		/*******************************************************************************************/
		/**
		 * constructor
		 * 
		 * @param oldname
		 * @param newname
		 */
		/*******************************************************************************************/
		public undoVariableRenameEvent(String oldname, String newname) {
			oldName = oldname;
			newName = newname;
		}

		/*******************************************************************************************/
		/**
		 * This functions actually performs the undo.
		 */
		/*******************************************************************************************/
		public void doAction() {
			// If no variable has newName any more, the undo only refreshes the list.
			VariableInfoClass varinfo = getVariable(newName);
			if (varinfo != null) {
				varinfo.setName(oldName);
			}
			VarListModel.update();
		}
	}

	/*********************************************************************************************/
	/**
	 * This method sets the output directories and file names of the performance variable model and the include path
	 * obtained from the top level model.
	 */
	/*********************************************************************************************/
	public void save() {

		Project proj = TheInterface.getProject();

		String fileSeparator = File.separator;

		PVInfo Information = (PVInfo) TheInterface.getInformation();

		// set the output directory to the directory of this model
		Information.setOutputDirectory(proj.getComponent(TheInterface.getModelName(), TheInterface.getModelCategory())
				.getPath() + File.separator);

		Information.setRelativeOutputDirectory(TheInterface.getRelativeModelDirectory());

		// The file names are derived from the model name. For example, "R1" gives "R1PVModel",
		// "R1PVNodes" and "R1PV".
		Information.setPVModelFileName(Information.getName() + "PVModel");
		Information.setPVNodeFileName(Information.getName() + "PVNodes");
		Information.setPVArchiveName(Information.getName() + "PV");

		Information.setBaseDirectory(LocationsModel.GetFromPreferences().getMobiusDirectory() + fileSeparator + "Performance_Variables"
				+ fileSeparator);

		Information.setRelativeBaseDirectory("Performance_Variables" + fileSeparator);

		loadTopModelInterface();

		// Without a top model, the directories are set but the include path is left as it was.
		if (TopModelInterface == null)
			return;

		/* INCLUDE PATH */
		Vector<String> IncludePathVector = TopModelInterface.getInformation().getListOfHeaderFiles();
		// The header files of the top model are stored relative to the project root.
		Vector<String> IncludeRelPathVector = ((PVInfo) TheInterface.getInformation())
		.relativeiseToProjectRoot(IncludePathVector);
		((PVInfo) TheInterface.getInformation()).setIncludePath(IncludeRelPathVector);

	}

	public String getTopModelName() {
		return TheInterfaceName;
	}

	/*****************************************************************************************************************************************/
	/**
	 * Basic read and write methods.
	 * 
	 * readObject: This function is used to read the editor object from the file.
	 * 
	 * TheReader The file reader object.
	 */
	/*****************************************************************************************************************************************/
	public void readObject(SaveFileReader TheReader) {

		if (TheReader.isStartOfClass("PVEditor")) {

			// Saved files store only the model name. The category is inferred: ATOMIC if an atomic
			// component of that name exists in the project, otherwise COMPOSED.
			TheInterfaceName = TheReader.readStringField("TheInterfaceName");

			// The saved model name has no associated category.
			// All models under this level must either compose or atomic
			if (getInterface().getProject().componentExists(TheInterfaceName, ComponentCategory.ATOMIC)) {
				TheInterfaceCategory = ComponentCategory.ATOMIC;
			} else {
				TheInterfaceCategory = ComponentCategory.COMPOSED;
			}

			// ensures consistency between REWARD and MODELS
			EList<ProjectComponent> children = getInterface().getProject()
			.getComponent(getInterface().getInformation().getName(), ComponentCategory.REWARD)
			.getChildren();
			// This reward component's children are replaced with exactly the top model component.
			// updateDisplay relies on this when it takes children.get(0) as the top model.
			children.clear();
			children.add(getInterface().getProject().getComponent(TheInterfaceName,
					TheInterfaceCategory));

			/* set the fields in the default tab */
			TopModel.setText(TheInterfaceName);

			/* Check Version */
			if (TheReader.getClassVersion() >= 2) {
				// Files written at class version 1 have no SkipAcceptPopup field. For those, the
				// menu item keeps its current state, which starts checked, so the prompt is shown.
				setSkipAcceptPopup(TheReader.readBooleanField("SkipAcceptPopup"));
			}

			super.readObject(TheReader);
		}
		
		/* skip class if the above fails */
		TheReader.skipToEndOfClassDefinition();

		// This loads the top model named by the file and selects the first variable, if any.
		updateDisplay();
	}

	/*****************************************************************************************************************************************/
	/**
	 * This method is used to save the editor object to the file.
	 * 
	 * TheWriter The fileWriter object.
	 */
	/*****************************************************************************************************************************************/
	public void writeObject(SaveFileWriter TheWriter) {
		// The field order must match readObject: TheInterfaceName, then SkipAcceptPopup, then the
		// superclass data. Bump ClassVersion whenever a field is added, and guard the matching
		// read on it.
		TheWriter.writeStartOfClass("PVEditor", ClassVersion);
		TheWriter.writeStringField("TheInterfaceName", TheInterfaceName);
		TheWriter.writeBooleanField("SkipAcceptPopup", getSkipAcceptPopup());
		super.writeObject(TheWriter);
		TheWriter.writeEndOfClass();
	}
}
