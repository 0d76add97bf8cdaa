/*
 * A modal Swing dialog for editing a join node: its name and the list of elements that share state
 * variables or actions across its child submodels. The left table lists shared elements with their
 * sizes, and the right table shows the sorted access paths of the element selected on the left. A
 * selection listener keeps the right table in step with the left one. Create, Edit, Share Similar,
 * Delete and Clear All change the vector held by the join node in place. Ok writes the name and
 * list back and marks the owning editor changed, while Cancel puts back the snapshot taken at
 * construction.
 */
package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

/**
 * Serves as the listener for its own buttons and for selection changes in the shared-elements
 * table.
 */
public class DefineJoinDialog extends JDialog implements ActionListener,
		ListSelectionListener {

private static final long serialVersionUID = -6877165135566083936L;

	/**
	 * Text such as "action" or "state variable", placed into every button, label and column title.
	 */
	String		targetType;
	/**
	 * True only when targetType is exactly "action"; it switches shareAllSimilar between actions
	 * and state variables.
	 */
	boolean		actionFlag;
	
	JoinPanelObject myObject;

	Frame myParent;

	/**
	 * The same Vector object as myObject.AllSharingInfo, not a copy, so every edit here changes
	 * the join node at once. Its elements are cast to JoinSharingInfoElement wherever they are
	 * read.
	 */
	private Vector<Object> AllSharingInfo;
	/**
	 * A shallow copy taken before any edit. Cancel restores it, and Ok compares against it to
	 * decide whether the editor is marked changed.
	 */
	Vector<Object> OldSharingInfo;

	JTable SharedObjsList;
	SharedVarTableModel SharedVarTModel;

	JTable SubmodelVarsList;
	SubmodelVarTableModel SubmodelVarTModel;

	JButton CreateButton, EditButton, ShareSimilarButton, DeleteButton,
			ClearAllButton;

	JCheckBox MaintainSortedList;

	JTextField NodeNameField;

	/**
	 * Builds a three-column GridBagLayout: buttons in column 0, the name field and shared table in
	 * column 1, and the submodel table in column 2. ErrorMsg lines appear in red on a row above
	 * everything else. badElement, if present in the list, becomes the selected row. myType must
	 * be non-null, because it is copied with new String.
	 */
	public DefineJoinDialog(Frame TheParent,
			JoinPanelObject j, 
			String[] ErrorMsg, 
			JoinSharingInfoElement badElement,
			String myType)
	{
		// The second parameter in the super() method is used to create the title of the
		// window. Currently 'Define Join Node Dialog' is used as the title.
		super(TheParent, "Define Join Node Dialog", true); 
		targetType = new String(myType);
		actionFlag = targetType.equals("action");
		
		myObject = j;
		myParent = TheParent;
		AllSharingInfo = myObject.AllSharingInfo;
		// The snapshot is taken before any widget exists, so it records the list exactly as the
		// join node held it.
		OldSharingInfo = new Vector<Object>(myObject.AllSharingInfo);

		GridBagLayout gb = new GridBagLayout(); 
		getContentPane().setLayout(gb);

		GridBagConstraints gbc = new GridBagConstraints();

		// Keeps track of the next row on the panel
		int row = 0;
		// Row 0 belongs to the error panel, so the main grid starts at row 1 even when there are
		// no errors and row 0 stays empty.
		int topRow = 1;

		// Error messages, if any, are shown in red above the rest of the dialog.
		if (ErrorMsg != null) 
		{
			gbc.gridx = 0;
			gbc.gridwidth = 3;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.insets = new Insets(0, 0, 0, 0);

			GridBagLayout gb2 = new GridBagLayout();
			JPanel p = new JPanel(gb2);
			for (int n = 0; n < ErrorMsg.length; n++) 
			{
				JLabel error = new JLabel(ErrorMsg[n]);
				error.setForeground(Color.red);
				gbc.gridy = n;
				SwingHelper.add(p, error, gb2, gbc);
			}

			// row is 0 here, so the panel takes row 0 and topRow becomes 1, the same value it has
			// without errors.
			gbc.gridy = row++;
			gbc.insets = new Insets(10, 10, 10, 10);
			SwingHelper.add(this, p, gb, gbc);

			topRow = row;
		}

		row = topRow;

		JLabel l = new JLabel("Join node name:");
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;

		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		gbc.insets = new Insets(10, 10, 10, 10);
		SwingHelper.add(this, l, gb, gbc);

		// ////////////////////////////// INSTANTIATION OF OBJECT ADDING BUTTONS

		row++;

		// Because of the row++ above, row topRow+1 stays empty in column 0. The buttons therefore
		// start at topRow+2, level with the tables, which also start at topRow+2 below the "Join
		// ...:" label.
		gbc.gridy = row++;
		CreateButton = new JButton("Create New Shared " + targetType);
		CreateButton.addActionListener(this);
		SwingHelper.add(this, CreateButton, gb, gbc);

		EditButton = new JButton("Edit Selected " + targetType);
		EditButton.addActionListener(this);
		gbc.gridy = row++;
		// This inset has no top or bottom gap, so Edit and the buttons below it stack tightly
		// under Create, which keeps its 10-pixel margins.
		gbc.insets = new Insets(0, 10, 0, 10);
		SwingHelper.add(this, EditButton, gb, gbc);

		ShareSimilarButton = new JButton("Share All Similar " + targetType);
		ShareSimilarButton.addActionListener(this);
		// In action mode this button is created but never added. Delete, Clear All, the checkbox
		// and Ok/Cancel each move up one row (Ok/Cancel lands at topRow+7 instead of topRow+8).
		if(!actionFlag)
		{
			gbc.gridy = row++;
			SwingHelper.add(this, ShareSimilarButton, gb, gbc);
		}
		
		DeleteButton = new JButton("Delete Selected " + targetType + "(s)");
		DeleteButton.addActionListener(this);
		gbc.gridy = row++;
		SwingHelper.add(this, DeleteButton, gb, gbc);

		ClearAllButton = new JButton("Delete All Shared " + targetType);
		ClearAllButton.addActionListener(this);
		gbc.gridy = row++;
		SwingHelper.add(this, ClearAllButton, gb, gbc);

		MaintainSortedList = new JCheckBox("Sort additions to list", true);

		gbc.gridy = row++;
		SwingHelper.add(this, MaintainSortedList, gb, gbc);

		// /////////////////////////// Instantiation of OK and CANCEL buttons

		String buttons[] =
		{ "Ok", "Cancel" };

		// With topRow 1 this is row 9, below both five-row tables (rows 3 to 7). gridwidth 3
		// centres Ok/Cancel across all columns.
		gbc.gridy = row++;
		gbc.gridwidth = 3;
		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(10, 10, 10, 10);
		SwingHelper.addButtons(this, buttons, this, gb, gbc);

		// ///////////////////////// Instantiation of JOIN NAME field (where to put the join node name)

		row = topRow;

		// row has been reset to topRow, so the name field sits beside the "Join node name:" label
		// and the "Join ...:" label lands on topRow+1.
		NodeNameField = new JTextField(myObject.getName(), 20);
		gbc.gridx = 1;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.weightx = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(10, 10, 10, 10);
		SwingHelper.add(this, NodeNameField, gb, gbc);

		JLabel joinLabel = new JLabel("Join " + targetType + ":");

		gbc.gridy = row++;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(10, 10, 0, 10);
		SwingHelper.add(this, joinLabel, gb, gbc);

		// /////////////////////////// INSTANTIATION OF SHARED OBJECTS PANEL

		
		SharedVarTModel = new SharedVarTableModel();
		SharedObjsList = new JTable(SharedVarTModel);
		SharedObjsList.setPreferredScrollableViewportSize(new Dimension(200, 250));
		SharedObjsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		SharedObjsList.getSelectionModel().addListSelectionListener(this);
		TableColumn c = SharedObjsList.getColumnModel().getColumn(0);
		c.sizeWidthToFit();
		c = SharedObjsList.getColumnModel().getColumn(1);
		c.sizeWidthToFit();

		// gridheight 5 spans rows topRow+2 to topRow+6, matching the Create through Clear All
		// buttons in column 0.
		gbc.gridy = row++;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridheight = 5;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 10, 10, 10);
		JScrollPane sharedVarsScroll = new JScrollPane(SharedObjsList);
		SwingHelper.add(this, sharedVarsScroll, gb, gbc);

		// Column 2 starts one row lower so its label lines up with the "Join ...:" label in column
		// 1.
		row = topRow + 1;

		JLabel submodelLabel = new JLabel("Submodel " + targetType + ":");

		gbc.gridx = 2;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;

		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(10, 10, 0, 60);
		SwingHelper.add(this, submodelLabel, gb, gbc);

		// //////////////////////////////// INSTANTIATION OF SUBMODEL OBJECTS PANEL

		SubmodelVarTModel = new SubmodelVarTableModel();
		SubmodelVarsList = new JTable(SubmodelVarTModel);
		SubmodelVarsList.setPreferredScrollableViewportSize(new Dimension(200,250));
		SubmodelVarsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		gbc.gridy = row++;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridheight = 5;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 10, 10, 10);
		JScrollPane submodelVarsScroll = new JScrollPane(SubmodelVarsList);
		SwingHelper.add(this, submodelVarsScroll, gb, gbc);

		// The listener is already registered, so making this selection also fills the submodel
		// table. If badElement is not in the list, indexOf gives -1 and no row is selected.
		if (AllSharingInfo.size() > 0) {
			if (badElement == null) 
			{
				SharedObjsList.setRowSelectionInterval(0, 0);

			} else {
				row = AllSharingInfo.indexOf(badElement);
				if (row != -1)
					SharedObjsList.setRowSelectionInterval(row, row);

			}
		}

		// Without submodels there is nothing to share, so only the name field stays
		if(myObject.getListOfOutputs().size() == 0){
			remove(joinLabel);
			remove(submodelLabel);
			remove(sharedVarsScroll);
			remove(submodelVarsScroll);
			remove(CreateButton);
			remove(EditButton);
			remove(ShareSimilarButton);
			remove(DeleteButton);
			remove(ClearAllButton);
			remove(MaintainSortedList);
		}
		
		pack();
	  }

	/**
	 * Same as the five-argument form, without error messages or a preselected element.
	 */
	public DefineJoinDialog(Frame TheParent,
			JoinPanelObject j, 
			String myType)
	{
		this(TheParent, j, null, null, myType);
	}
	
	/**
	 * Opens the state-variable form with no error messages.
	 */
	public DefineJoinDialog(Frame TheParent,
			JoinPanelObject j) 
	{
		this(TheParent, j, null, null);
	}
	
	/**
	 * Builds the same layout as the five-argument constructor, but fixed to state-variable mode.
	 * The Share Similar button is always added here.
	 */
	public DefineJoinDialog(Frame TheParent,
			JoinPanelObject j, 
			String[] ErrorMsg, 
			JoinSharingInfoElement badElement)
	{
		super(TheParent, "Define Join Node Dialog", true); 
		targetType = new String("state variable");
		actionFlag = false;
		
		myObject = j;
		myParent = TheParent;
		AllSharingInfo = myObject.AllSharingInfo;
		OldSharingInfo = new Vector<Object>(myObject.AllSharingInfo);

		GridBagLayout gb = new GridBagLayout(); 
		getContentPane().setLayout(gb);

		GridBagConstraints gbc = new GridBagConstraints();

		// Keeps track of the next row on the panel
		int row = 0;
		int topRow = 1;

		// Error messages, if any, are shown in red above the rest of the dialog.
		if (ErrorMsg != null) 
		{
			gbc.gridx = 0;
			gbc.gridwidth = 3;
			gbc.gridheight = 1;
			gbc.weightx = 1.0;
			gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.NONE;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.insets = new Insets(0, 0, 0, 0);

			GridBagLayout gb2 = new GridBagLayout();
			JPanel p = new JPanel(gb2);
			for (int n = 0; n < ErrorMsg.length; n++) 
			{
				JLabel error = new JLabel(ErrorMsg[n]);
				error.setForeground(Color.red);
				gbc.gridy = n;
				SwingHelper.add(p, error, gb2, gbc);
			}

			gbc.gridy = row++;
			gbc.insets = new Insets(10, 10, 10, 10);
			SwingHelper.add(this, p, gb, gbc);

			topRow = row;
		}

		row = topRow;

		JLabel l = new JLabel("Join node name:");
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;

		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		gbc.insets = new Insets(10, 10, 10, 10);
		SwingHelper.add(this, l, gb, gbc);

		// ////////////////////////////// INSTANTIATION OF OBJECT ADDING BUTTONS

		row++;

		gbc.gridy = row++;
		CreateButton = new JButton("Create New Shared " + targetType);
		CreateButton.addActionListener(this);
		SwingHelper.add(this, CreateButton, gb, gbc);

		EditButton = new JButton("Edit Selected " + targetType);
		EditButton.addActionListener(this);
		gbc.gridy = row++;
		gbc.insets = new Insets(0, 10, 0, 10);
		SwingHelper.add(this, EditButton, gb, gbc);

		ShareSimilarButton = new JButton("Share All Similar " + targetType);
		ShareSimilarButton.addActionListener(this);
		gbc.gridy = row++;
		SwingHelper.add(this, ShareSimilarButton, gb, gbc);

		DeleteButton = new JButton("Delete Selected " + targetType + "(s)");
		DeleteButton.addActionListener(this);
		gbc.gridy = row++;
		SwingHelper.add(this, DeleteButton, gb, gbc);

		ClearAllButton = new JButton("Delete All Shared " + targetType);
		ClearAllButton.addActionListener(this);
		gbc.gridy = row++;
		SwingHelper.add(this, ClearAllButton, gb, gbc);

		MaintainSortedList = new JCheckBox("Sort additions to list", true);

		gbc.gridy = row++;
		SwingHelper.add(this, MaintainSortedList, gb, gbc);

		// /////////////////////////// Instantiation of OK and CANCEL buttons

		String buttons[] =
		{ "Ok", "Cancel" };

		gbc.gridy = row++;
		gbc.gridwidth = 3;
		gbc.weighty = 0.0;
		gbc.weightx = 0.0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(10, 10, 10, 10);
		SwingHelper.addButtons(this, buttons, this, gb, gbc);

		// ///////////////////////// Instantiation of JOIN NAME field (where to put the join node name)

		row = topRow;

		NodeNameField = new JTextField(myObject.getName(), 20);
		gbc.gridx = 1;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.weightx = 1.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(10, 10, 10, 10);
		SwingHelper.add(this, NodeNameField, gb, gbc);

		JLabel joinLabel = new JLabel("Join " + targetType + ":");

		gbc.gridy = row++;
		gbc.weightx = 0.0;
		gbc.insets = new Insets(10, 10, 0, 10);
		SwingHelper.add(this, joinLabel, gb, gbc);

		// /////////////////////////// INSTANTIATION OF SHARED STATE VARIABLES PANEL

		
		SharedVarTModel = new SharedVarTableModel();
		SharedObjsList = new JTable(SharedVarTModel);
		SharedObjsList.setPreferredScrollableViewportSize(new Dimension(200, 250));
		SharedObjsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		SharedObjsList.getSelectionModel().addListSelectionListener(this);
		TableColumn c = SharedObjsList.getColumnModel().getColumn(0);
		c.sizeWidthToFit();
		c = SharedObjsList.getColumnModel().getColumn(1);
		c.sizeWidthToFit();

		gbc.gridy = row++;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridheight = 5;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 10, 10, 10);
		JScrollPane sharedVarsScroll = new JScrollPane(SharedObjsList);
		SwingHelper.add(this, sharedVarsScroll, gb, gbc);

		row = topRow + 1;

		JLabel submodelLabel = new JLabel("Submodel " + targetType + ":");

		gbc.gridx = 2;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;

		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(10, 10, 0, 60);
		SwingHelper.add(this, submodelLabel, gb, gbc);

		// //////////////////////////////// INSTANTIATION OF SUBMODEL STATE VARIABLES PANEL

		SubmodelVarTModel = new SubmodelVarTableModel();
		SubmodelVarsList = new JTable(SubmodelVarTModel);
		SubmodelVarsList.setPreferredScrollableViewportSize(new Dimension(200,250));
		SubmodelVarsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		gbc.gridy = row++;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.gridheight = 5;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(5, 10, 10, 10);
		JScrollPane submodelVarsScroll = new JScrollPane(SubmodelVarsList);
		SwingHelper.add(this, submodelVarsScroll, gb, gbc);

		if (AllSharingInfo.size() > 0) {
			if (badElement == null) 
			{
				SharedObjsList.setRowSelectionInterval(0, 0);

			} else {
				row = AllSharingInfo.indexOf(badElement);
				if (row != -1)
					SharedObjsList.setRowSelectionInterval(row, row);

			}
		}

		// Without submodels there is nothing to share, so only the name field stays
		if(myObject.getListOfOutputs().size() == 0){
			remove(joinLabel);
			remove(submodelLabel);
			remove(sharedVarsScroll);
			remove(submodelVarsScroll);
			remove(CreateButton);
			remove(EditButton);
			remove(ShareSimilarButton);
			remove(DeleteButton);
			remove(ClearAllButton);
			remove(MaintainSortedList);
		}
		
		pack();
	  }

	/**
	 * Returns true when some element other than CurrentElement already holds an access path equal
	 * to FullAccessPathString. Component 0 of the parsed path is passed to getAccessPath to pick
	 * the element's path. The remaining components must then match one by one, and the lengths
	 * must be equal. Passing null for CurrentElement compares against every element.
	 */
	boolean alreadyShared(String FullAccessPathString,
			JoinSharingInfoElement CurrentElement)
	{

		Vector<String> fullAccessPathVec = JoinSharingInfoElement
				.getAccessPathVector(FullAccessPathString);

		boolean shared = false;
		for (int counter = 0; counter < AllSharingInfo.size() && !shared; counter++) 
		{

			JoinSharingInfoElement TheElement =
					(JoinSharingInfoElement) AllSharingInfo.elementAt(counter);
			// Skipping CurrentElement lets an element under edit keep its own paths without
			// clashing with itself.
			if (CurrentElement != TheElement) 
			{

				Vector<String> path = TheElement.getAccessPath(fullAccessPathVec
						.elementAt(0));

				// The comparison starts at index 1, so component 0 only selects the path and is
				// never compared here.
				if (path != null && path.size() == fullAccessPathVec.size()) {
					shared = true;
					for (int PathCounter = 1; PathCounter < path.size()
							&& shared; PathCounter++) {
						String s1 = path.elementAt(PathCounter);
						String s2 = fullAccessPathVec.elementAt(PathCounter);
						if (!s1.equals(s2)) {
							shared = false;
						}
					}
				}
			}
		}
		return shared;
	// No two elements of the same submodel can share one variable
	}

	/**
	 * Adds e to the list, either in name order or at the end, then refreshes both tables. The
	 * selected index, not the selected element, is kept.
	 */
	public void addSharingInfo(JoinSharingInfoElement e) {
		String name = e.getName();
		int size = AllSharingInfo.size();

		if (MaintainSortedList.getModel().isSelected()) 
		{
			int n;
			for (n = 0; n < size; n++) 
			{
				JoinSharingInfoElement jsie = (JoinSharingInfoElement) (AllSharingInfo.elementAt(n));
				// Inserts before the first element whose name sorts at or after the new one, using
				// case-sensitive compareTo. For example, with names [a, c], adding b stops at n =
				// 1 and gives [a, b, c].
				if (jsie.getName().compareTo(name) >= 0)
					break;
			}
			AllSharingInfo.add(n, e);
		} 
		else	AllSharingInfo.add(e);

		// The row is read before refreshTable, because a whole-table TableModelEvent makes JTable
		// clear its selection. size is the count before the add. If the list was empty, nothing is
		// selected afterwards.
		int selected = SharedObjsList.getSelectedRow();
		if (selected >= size) selected = size - 1;
		else if (selected < 0 && size > 0) selected = 0;

		refreshTable();

		if (size > 0) SharedObjsList.setRowSelectionInterval(selected, selected);

	}

	/**
	 * Removes the first element equal to e and clamps the old selection to the new size. For
	 * example, deleting row 2 of 3 leaves size 2, so the selection moves to row 1. If e is null or
	 * absent, the list is unchanged.
	 */
	public void deleteSharingInfo(JoinSharingInfoElement e) {
		AllSharingInfo.removeElement(e);
		int size = AllSharingInfo.size();

		int selected = SharedObjsList.getSelectedRow();
		if (selected >= size) selected = size - 1;
		else if (selected < 0 && size > 0) selected = 0;

		refreshTable();

		if (size > 0) SharedObjsList.setRowSelectionInterval(selected, selected);

	}

	/**
	 * Returns the live vector that the join node shares, not a copy.
	 */
	public Vector<Object> getSharingInfo() {
		return AllSharingInfo;
	}

	/**
	 * Maps the selected table row directly to a list index, which assumes the table is not sorted
	 * or filtered. Returns null when no row is selected.
	 */
	public JoinSharingInfoElement getSelectedInfo() {
		int row = SharedObjsList.getSelectedRow();

		JoinSharingInfoElement ret = null;
		if (row > -1)
		{
			JoinSharingInfoElement jsie = (JoinSharingInfoElement) AllSharingInfo.elementAt(row);
			if (jsie != null)
				ret = jsie;
		}
		return ret;
	}
	
	/**
	 * Actions and state variables share one namespace here, so this reuses the variable check.
	 */
	boolean actionNameAlreadyUsed(String TheName) {
		return variableNameAlreadyUsed(TheName);
	}

	/**
	 * Returns true on an exact, case-sensitive match with any shared element's name.
	 */
	boolean variableNameAlreadyUsed(String TheName)
	{

		for (int counter = 0; counter < AllSharingInfo.size(); counter++)
		{
			if (((JoinSharingInfoElement) AllSharingInfo.elementAt(counter))
					.getName().equals(TheName))	return true;
		}
		return false;
	}

	/**
	 * The submodel table's row count and contents depend on the left table's selection, so every
	 * selection change fires a full refresh of the right table.
	 */
	public void valueChanged(ListSelectionEvent event) {
		SubmodelVarsList.tableChanged(new TableModelEvent(SubmodelVarTModel));

	}

	/**
	 * Ok and Cancel come from SwingHelper.addButtons and are matched by action command. The other
	 * buttons are matched by source identity.
	 */
	public void actionPerformed(ActionEvent event)
	{
		Object TheObject = event.getSource();
		String action = event.getActionCommand();
		if (action.equals("Ok")) {

				// The name is written only when it differs from the node's current name.
				if (!NodeNameField.getText().equals(myObject.getName())) {
					myObject.setName(NodeNameField.getText());
				}

				myObject.setSharingInfo(AllSharingInfo);

				setVisible(false);
				dispose();
				// Vector.equals compares elements in order, so reordering alone counts as a
				// change. The owner must be a BaseEditorClass, or the cast throws. This check runs
				// after dispose.
				if (!AllSharingInfo.equals(OldSharingInfo))
					 ((BaseEditorClass) getOwner()).setChanged();
		} 
		else if (TheObject == EditButton) 
		{
			try
			{
				JoinSharingInfoElement currentInfo = getSelectedInfo();
	
				if (currentInfo != null) 
				{
					// A DefineJoinSharingDialog opened with the selected element edits that
					// element. With null it creates a new one, as the Create branch below does.
					new DefineJoinSharingDialog(myParent, this,
							myObject, currentInfo, targetType).setVisible(true);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		} else if (action.equals("Cancel")) {
			// The edits went into the vector that myObject itself holds, so the untouched snapshot
			// replaces it.
			myObject.AllSharingInfo = OldSharingInfo;
			setVisible(false);
			dispose();
		} else if (TheObject == CreateButton) {
			new DefineJoinSharingDialog(myParent, this,
					myObject, null, targetType).setVisible(true);
		} else if (TheObject == ShareSimilarButton) {
			// In action mode, the new or selected element then opens at once for editing.
			shareAllSimilar();

			if (actionFlag) 
			{
				try {

					JoinSharingInfoElement currentInfo = getSelectedInfo();

					if (currentInfo != null) 
					{
						new DefineJoinSharingDialog(myParent, this,
								myObject, currentInfo, targetType).setVisible(true);
					}
				} 
				catch (Exception e) 
				{
					e.printStackTrace();
				}
			}
			
		} 
		else if (TheObject == ClearAllButton) 
		{
			// Empties the live list. With nothing left to select, refreshTable leaves both tables
			// blank.
			AllSharingInfo.removeAllElements();
			refreshTable();
		} 
		else if (TheObject == DeleteButton)
		{
			try
			{
				JoinSharingInfoElement jsie = getSelectedInfo();
				// With no selection this passes null, so removeElement matches nothing unless the
				// list holds a null.
				deleteSharingInfo(jsie);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * For each submodel's objects, creates a shared element for every name that appears in at
	 * least two submodels. A name is skipped if a shared element already has that name or if one
	 * of its paths is already shared. For state variables, every same-named variable in a later
	 * submodel must be compatibleWith the first. For example, with A{x, y}, B{x} and C{x}, x gives
	 * paths [A->x, B->x, C->x] and y is skipped. Added elements go into the live list, so the
	 * later passes through B and C find the name taken.
	 */
	protected void shareAllSimilar() 
	{
		Vector<BaseVertexClass> Children = myObject.getListOfOutputs();

		for (int ChildIndex1 = 0; ChildIndex1 < Children.size(); ChildIndex1++)
		{
			ComposerPanelObject Child1 = (ComposerPanelObject) Children.elementAt(ChildIndex1);
			Vector<?> ChildSOs1;
			if(actionFlag)
				ChildSOs1 = Child1.getMyActions();
			else
				ChildSOs1 = Child1.getMyStateVariables();

			for (int counter1 = 0; counter1 < ChildSOs1.size(); counter1++)
			{
				Object ChildSO1;
				boolean Sharable;
				
				if(actionFlag)
				{
					ChildSO1 = ChildSOs1.elementAt(counter1);
					Sharable = true;
					
					for (int SharingInfoIndex = 0; SharingInfoIndex < AllSharingInfo
							.size(); SharingInfoIndex++) 
					{
						JoinSharingInfoElement SharingInfo =
								(JoinSharingInfoElement) AllSharingInfo
										.elementAt(SharingInfoIndex);
						// Any existing element with this name blocks sharing, whatever paths it
						// holds.
						if (SharingInfo.getName()
								.equals(((BaseActionObject) ChildSO1).getName())) Sharable = false;
					}
				}
				else
				{
					ChildSO1 = ChildSOs1.elementAt(counter1);
					Sharable = true;
					
					for (int SharingInfoIndex = 0; SharingInfoIndex < AllSharingInfo
							.size(); SharingInfoIndex++) {
						JoinSharingInfoElement SharingInfo =
								(JoinSharingInfoElement) AllSharingInfo.elementAt(SharingInfoIndex);
						if (SharingInfo.getName()
								.equals(((BaseStateVariableObject) ChildSO1).getName()))	Sharable = false;
					}
				}
				
				// Blocks an object whose own submodel path is already part of another element.
				if (Sharable)
				{
					if(actionFlag)
						Sharable = !alreadyShared(Child1.getName() + "->" + ((BaseActionObject) ChildSO1).getName(), null);
					else
						Sharable = !alreadyShared(Child1.getName() + "->" + ((BaseStateVariableObject) ChildSO1).getName(), null);
				}

				int NumSubmodelsObjectWasFoundIn = 1;

				// Only submodels after Child1 are scanned. The loop stops once Sharable turns
				// false.
				for (int ChildIndex2 = ChildIndex1 + 1; Sharable && ChildIndex2 < Children.size(); ChildIndex2++)
				{
					ComposerPanelObject Child2 = (ComposerPanelObject) Children.elementAt(ChildIndex2);

					Vector<?> ChildSOs2;
					if(actionFlag)
						ChildSOs2 = Child2.getMyActions();
					else
						ChildSOs2 = Child2.getMyStateVariables();
					
					
					for (int counter2 = 0; counter2 < ChildSOs2.size(); counter2++) 
					{
						if(actionFlag)
						{
							Object ChildSO2 = ChildSOs2.elementAt(counter2);
							
							if (((BaseActionObject) ChildSO2).getName().equals(((BaseActionObject) ChildSO1).getName()))
							{
								NumSubmodelsObjectWasFoundIn++;
								break;
							}
						}					
						else
						{
							Object ChildSO2 = ChildSOs2.elementAt(counter2);
							if (((BaseStateVariableObject) ChildSO2).getName().equals(((BaseStateVariableObject) ChildSO1).getName())) 
							{
								// One incompatible variable in any later submodel cancels sharing
								// for the name in every submodel.
								if (!((BaseStateVariableObject) ChildSO2).compatibleWith(
										(BaseStateVariableObject) ChildSO1)) 
								{
									Sharable = false;
									break;
								} 
								else {
									NumSubmodelsObjectWasFoundIn++;
									break;
								}
							}
						}
					}		
					// Once Child2 is known to hold the name, its path must not already be shared
					// either.
					if(actionFlag)
					{
						Sharable = Sharable
								&& (!Child2.getMyActionNames().contains(((BaseActionObject) ChildSO1).getName()) || !alreadyShared(Child2.getName() + "->" + ((BaseActionObject) ChildSO1).getName(), null));	
					}
					else
					{
						Sharable =
								Sharable
										&& (!Child2.getMyStateVariableNames().contains(((BaseStateVariableObject) ChildSO1).getName()) || !alreadyShared(Child2.getName() + "->" + ((BaseStateVariableObject) ChildSO1).getName(), null));
					}
				}

				// The count starts at 1 for Child1 itself, so at least one later submodel must
				// hold the name.
				Sharable = Sharable && NumSubmodelsObjectWasFoundIn > 1;

				if (Sharable) 
				{

					// Every submodel holding the name is included, earlier ones as well as those
					// after Child1.
					Vector<String> PathVector = new Vector<String>(Children.size());

					for (int PathCounter = 0; PathCounter < Children.size(); PathCounter++)
					{
						ComposerPanelObject CurrentModel =
								(ComposerPanelObject) Children.elementAt(PathCounter);
						
						if(actionFlag)
						{
							Vector<String> CurrentModelOBNames =
									CurrentModel.getMyActionNames();
							
							if (CurrentModelOBNames.contains(((BaseActionObject) ChildSO1).getName()))
							{
								PathVector.addElement(CurrentModel.getName()
										+ "->" + ((BaseActionObject) ChildSO1).getName());
							}
						}
						else
						{
							Vector<String> CurrentModelOBNames =
									CurrentModel.getMyStateVariableNames();
							
							if (CurrentModelOBNames.contains(((BaseStateVariableObject) ChildSO1).getName()))
							{
								PathVector.addElement(CurrentModel.getName()
										+ "->" + ((BaseStateVariableObject) ChildSO1).getName());
							}
						}
					}
					
					String NewObjectName;
					if(actionFlag)
					{
						NewObjectName = new String(((BaseActionObject) ChildSO1).getName());
					}
					else
					{
						NewObjectName = new String(((BaseStateVariableObject) ChildSO1).getName());
					}
		
					// '-' and '>' are replaced so the name holds no "->" path separator
					NewObjectName = NewObjectName.replace('-', '_');
					NewObjectName = NewObjectName.replace('>', '_');
					JoinSharingInfoElement NewElement;

					// The empty string and -1 are passed as given; the element holds every path
					// collected above.
					NewElement = new JoinSharingInfoElement(myObject, NewObjectName,
							"", -1, PathVector);
					
					if(actionFlag)
					{
						Vector<String> tmp = new Vector<String>();
						tmp.addElement(new String("1.0"));
						
						// Each automatically created shared action receives these fixed
						// parameters, which can be edited afterwards.
						NewElement.setupActionParams(1.0, 1.0,
								new String("Exponential"), tmp);
						
						addIfMoreThanTwo(NewElement);
					}
					else
					{
						// A state-variable element is added only if its initial-marking check
						// succeeds; otherwise it is silently dropped.
						if (NewElement.checkInitialMarkings(
								myObject, null, null)) {
							addIfMoreThanTwo(NewElement);
						}
					}
					
				}
			}
		}
	}

	/**
	 * Adds the element only when getNumSharedVariables returns 2 or more.
	 */
	void addIfMoreThanTwo(JoinSharingInfoElement NewElement)
	{
		int NumRealVariables = NewElement.getNumSharedVariables();

		if (NumRealVariables > 1) 
		{
			addSharingInfo(NewElement);
		}
	}

	/**
	 * Both events cover every row, which also clears the shared table's selection. Callers that
	 * need the selection restore it afterwards.
	 */
	protected void refreshTable()
	{
		SharedObjsList.tableChanged(new TableModelEvent(SharedVarTModel));
		SubmodelVarsList.tableChanged(new TableModelEvent(SubmodelVarTModel));
	}

	/**
	 * The left table: one row per shared element, showing its name and its number of shared
	 * variables as text.
	 */
	class SharedVarTableModel extends AbstractTableModel 
	{
		private static final long serialVersionUID = 2381048061591196887L;

		public SharedVarTableModel() 
		{
		}

		/**
		 * The row count reads the live list, so any change becomes visible after refreshTable.
		 */
		public int getRowCount()
		{
			return AllSharingInfo.size();
		}

		public int getColumnCount()
		{
			return 2;
		}

		public Object getValueAt(int row, int col)
		{
			String ret = "";
			JoinSharingInfoElement jsie =
					(JoinSharingInfoElement) AllSharingInfo.elementAt(row);
			if (col == 0)
				ret = jsie.getName();
			else if (col == 1) {
				ret = "" + jsie.getNumSharedVariables();
			}
			return ret;
		}

		public String getColumnName(int col)
		{
			String ret = "";

			switch (col) 
			{
				case 0 :
					ret = "Shared " + targetType + " Name";
					break;
					
				case 1 :
					ret = "# Shared";
					break;
			}
			return ret;
		}

	}

	/**
	 * The right table: the access paths of the element selected on the left.
	 */
	class SubmodelVarTableModel extends AbstractTableModel 
	{
		private static final long serialVersionUID = 4673036125312894880L;

		public SubmodelVarTableModel() 
		{
		}

		/**
		 * With no selection, 10 blank rows are reported; getValueAt returns "" for them.
		 */
		public int getRowCount() {
			int row = SharedObjsList.getSelectedRow();
			if (row != -1 && row < AllSharingInfo.size()) {
				JoinSharingInfoElement jsie =
						(JoinSharingInfoElement) AllSharingInfo.elementAt(row);
				return jsie.getNumSharedVariables();
			}

			return 10;
		}

		public int getColumnCount() {
			return 1;
		}

		/**
		 * Rebuilds and sorts the full path list on every cell request, so the rows always appear
		 * in alphabetical order, independent of the element's internal order.
		 */
		public Object getValueAt(int row, int col) 
		{
			int index = SharedObjsList.getSelectedRow();
			Vector<String> accessPaths = new Vector<String>();
			String ret = "";
			if (index != -1) 
			{
				JoinSharingInfoElement jsie =
						(JoinSharingInfoElement) AllSharingInfo.elementAt(index);

				for (int i = 0; i < jsie.getNumSharedVariables(); i++)
					accessPaths.add(jsie.getAccessPathStr(i));
				Collections.sort(accessPaths);

				ret = accessPaths.get(row);
			}

			return ret;
		}

		public String getColumnName(int col) {
			String ret = "";

			switch (col) {
				case 0 :
					ret = "Submodel " + targetType + " Name";
					break;
			}
			return ret;
		}

	}

}
