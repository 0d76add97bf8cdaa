/*
 * Modal dialog that edits a Rep node's name, its rep count and which state variables of its first
 * output's model are shared. Those variables are flattened into an unshared list, and any entry
 * saved in the node's sharing info is moved to a shared list when the dialog opens. The share and
 * unshare buttons move items between the two lists, while the selection listeners widen a
 * selection so that owners and their fields move together. Accept writes back the name, the count
 * and only those shared variables with no shared owner; Cancel or closing the window restores the
 * backed-up sharing info.
 */
package edu.illinois.mobius.composed.rj.legacy;

import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.core.projects.legacy.ArrayStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.StructStateVariableObject;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Enumerates all state variables and allows shares or unshares them for a node.
 * 
 */
public class DefineRepDialog extends JDialog implements ActionListener
{
    private static final long serialVersionUID = -2348385600309236154L;

    /**
     * Prints the message to standard output, prefixed with the class name.
     */
    private static void log(String log) {
        System.out.println("DefineRepDialog: " + log);
    }
	/**
	 * Inserts into an ascending list and keeps it ascending, using a cursor that only moves
	 * forward between calls; reset() is needed before inserting anything that sorts below the
	 * previous insert. For the list [A, C], inserting B stops the cursor at C, places B at index 1
	 * and returns 1; inserting D next starts at index 2, passes C and appends D at index 3.
	 */
	protected class OrderedListInserter<T extends Comparable<T>>
	{
		/**
		 * Index just past the last inserted element; every item before it compares at or below
		 * that element.
		 */
		private int currentIndex;
		private DefaultListModel<T> list;
		
		public OrderedListInserter(DefaultListModel<T> list)
		{
			this.list = list;
			currentIndex = 0;
		}
		
		public int insert(T element)
		{
			// Ties advance the cursor, so an element equal to existing items goes after them.
			while (currentIndex < list.size() &&
				element.compareTo(list.get(currentIndex)) >= 0)
				currentIndex++;
			
			if (currentIndex < list.size())
				list.add(currentIndex, element);
			else
				list.addElement(element);
			currentIndex++;
			return currentIndex - 1;
		}
		
		public void reset()
		{
			currentIndex = 0;
		}
	}
	
	/**
	 * Walks the variable tree depth-first, inserting each variable before recursing into its
	 * struct or array fields with the same inserter.
	 */
	protected void insertVariableList(OrderedListInserter<BaseStateVariableObject> inserter, Vector<BaseStateVariableObject> allVariables)
	{
		BaseStateVariableObject lastElement = null;
		for (int i = 0; i < allVariables.size(); i++)
		{
			BaseStateVariableObject element = allVariables.elementAt(i);
			// An element that sorts below the previous sibling would find the cursor already past
			// its place, so the cursor restarts from the top of the list.
			if (lastElement != null && element.compareTo(lastElement) < 0)
				inserter.reset();
			inserter.insert(element);
			
			if (element instanceof StructStateVariableObject)
				insertVariableList(inserter, ((StructStateVariableObject)element).getFields());
			else if (element instanceof ArrayStateVariableObject)
				insertVariableList(inserter, ((ArrayStateVariableObject)element).getFields());
			lastElement = element;
		}
	}

	/**
	 * Forwards selection changes in the unshared list to validateUnsharedSelection.
	 */
	protected class UnsharedObjsSelectionListener implements ListSelectionListener
	{
		DefineRepDialog owner;
		
		public UnsharedObjsSelectionListener(DefineRepDialog owner)
		{
			this.owner = owner;
		}
		
		public void valueChanged(ListSelectionEvent e)
		{
			// Only adjusting events are handled, and listenToEvents is false while the dialog
			// changes selections itself, so validation does not re-enter through its own updates.
			if (e.getValueIsAdjusting() && owner.listenToEvents)
				owner.validateUnsharedSelection();
		}
	}

	/**
	 * Forwards selection changes in the shared list to validateSharedSelection, under the same two
	 * conditions.
	 */
	protected class SharedObjsSelectionListener implements ListSelectionListener
	{
		DefineRepDialog owner;
		
		public SharedObjsSelectionListener(DefineRepDialog owner)
		{
			this.owner = owner;
		}
		
		public void valueChanged(ListSelectionEvent e)
		{
			if (e.getValueIsAdjusting() && owner.listenToEvents)
				owner.validateSharedSelection();
		}
	}

	
	/**
	 * Builds only the window and its close handler; the node, the lists and the sharing info
	 * fields stay unset.
	 */
	public DefineRepDialog(Frame TheParent, String theString, boolean choice)
	{
		super(TheParent, theString, choice);
		// Closing the window undoes the dialog's changes the way Cancel does.
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { cancel(); }
		});
	}
	
	/**
	 * Lays out a grid with the name label, name field and unshared list on the left, the four move
	 * buttons in column 2, the count label, count field and shared list on the right, and OK and
	 * Cancel across row 10.
	 */
	public DefineRepDialog(Frame TheParent, RepPanelObject repObject)
	{
		super(TheParent, "Define Rep Node: " + repObject.getName(), true);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { cancel(); }
		});
		myObject = repObject;
		// AllSharingInfo is the node's own vector, so changes to it reach the node directly;
		// OldSharingInfo is a copy kept so cancel can put back the original entries.
		AllSharingInfo = myObject.AllSharingInfo;
		OldSharingInfo = new Vector<Object>(myObject.AllSharingInfo);
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();
		getContentPane().setLayout(gb);
		
		int row = 0;
		int topRow = row; // remember topmost graphical entry
		
		JLabel l = new JLabel("Rep Node Name:");
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(10, 10, 0, 0);
		SwingHelper.add(this, l, gb, gbc);
		
		JLabel unsharedLabel = new JLabel("Unshared State Variables:");
		gbc.gridy = row++;
		gbc.gridwidth = 2;
		gbc.insets = new Insets(10, 10, 0, 10);
		SwingHelper.add(this, unsharedLabel, gb, gbc);

		unsharedObjsList = new DefaultListModel<BaseStateVariableObject>();
		unsharedObjs = new JList<BaseStateVariableObject>(unsharedObjsList);
		unsharedObjs.setMinimumSize(new Dimension(250, 250));
		selectedUnsharedObjs = unsharedObjs.getSelectionModel();
		selectedUnsharedObjs.addListSelectionListener(new UnsharedObjsSelectionListener(this));

		gbc.gridy = row++;
		gbc.gridheight = 4;
		gbc.insets = new Insets(0, 10, 10, 10);
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = java.awt.GridBagConstraints.BOTH;
		JScrollPane unsharedScroll = new JScrollPane(unsharedObjs);
		unsharedScroll.setPreferredSize(unsharedObjs.getMinimumSize());

		SwingHelper.add(this, unsharedScroll, gb, gbc);

		// Row goes back to the top so the name field lines up with its label in the next column.
		row = topRow;
		NodeNameField = new JTextField(myObject.getName(), 20);
		gbc.gridx = 1;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = java.awt.GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(10, 10, 0, 10);
		SwingHelper.add(this, NodeNameField, gb, gbc);
		
		// The buttons start at row 2, level with the top of the unshared list.
		row = topRow+2;
		ShareButton = new JButton("Share >");
		ShareButton.addActionListener(this);
		
	    gbc.gridx = 2;
		gbc.gridy = row++;
		gbc.weightx = 0;
		gbc.weighty = 1;
		gbc.insets = new Insets(0, 10, 10, 10);
		SwingHelper.add(this, ShareButton, gb, gbc);

		ShareAllButton = new JButton("Share All >>");
		ShareAllButton.addActionListener(this);
		gbc.gridy = row++;
		SwingHelper.add(this, ShareAllButton, gb, gbc);

		UnshareButton = new JButton("< Unshare");
		UnshareButton.addActionListener(this);
		gbc.gridy = row++;
		SwingHelper.add(this, UnshareButton, gb, gbc);

		UnshareAllButton = new JButton("<< Unshare All");
		UnshareAllButton.addActionListener(this);
		gbc.gridy = row++;
		SwingHelper.add(this, UnshareAllButton, gb, gbc);

		row = topRow;
		l = new JLabel("Number of Reps:");
		gbc.gridx = 4;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weighty = 0;
		gbc.insets = new Insets(10, 10, 0, 0);
		SwingHelper.add(this, l, gb, gbc);
		
		JLabel sharedLabel = new JLabel("Shared State Variables:");
		gbc.gridy = row++;
		gbc.gridwidth = 2;
		gbc.gridheight = 1;
		gbc.insets = new Insets(10, 10, 0, 10);
		gbc.weightx = 0;
		gbc.weighty = 0;
		SwingHelper.add(this, sharedLabel, gb, gbc);

		sharedObjsList = new DefaultListModel<BaseStateVariableObject>();
		sharedObjs = new JList<BaseStateVariableObject>(sharedObjsList);
		
		selectedSharedObjs = sharedObjs.getSelectionModel();
		selectedSharedObjs.addListSelectionListener(new SharedObjsSelectionListener(this));
		sharedObjs.setMinimumSize(new Dimension(250, 250));

		gbc.gridy = row++;
		gbc.gridheight = 4;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = java.awt.GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 10, 10, 10);
		JScrollPane sharedScroll = new JScrollPane(sharedObjs);
		sharedScroll.setPreferredSize(sharedObjs.getMinimumSize());

		SwingHelper.add(this, sharedScroll, gb, gbc);

		row = topRow;
		RepCountField = new JTextField();
		RepCountField.setText(repObject.getRepCount());
		gbc.gridx = 5;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.5;
		gbc.weighty = 0;
		gbc.insets = new Insets(10, 10, 0, 10);
		SwingHelper.add(this, RepCountField, gb, gbc);

		String [] buts =  {"OK","Cancel"};
		gbc.gridx = 0;
		gbc.gridy = 10;
		gbc.gridwidth = 6;
		gbc.gridheight = 1;
		gbc.insets = new Insets(10, 150, 10, 150);
		Vector<JButton> bv = SwingHelper.addButtons(this, buts, this, gb, gbc);
		AcceptButton = bv.elementAt(0);
		CancelButton = bv.elementAt(1);

		// Only the first output's state variables are offered; with no outputs the sharing
		// controls are disabled and removed, leaving just the name and count fields.
		if (myObject.getListOfOutputs().size() > 0)
		{
			Vector<BaseStateVariableObject> allVariables = ((ComposerPanelObject)myObject.getListOfOutputs().elementAt(0)).getMyStateVariables();
			OrderedListInserter<BaseStateVariableObject> inserter = new OrderedListInserter<BaseStateVariableObject>(unsharedObjsList); 
			insertVariableList(inserter, allVariables);
			
			
			
	     	  // recreate shared tree state
			for (int shareCounter = 0; shareCounter < AllSharingInfo.size(); shareCounter++)
			{   
				// Each saved entry is matched by comparing its name with each unshared variable's
				// full name; a match is appended to the shared list, and shareChildrenOf then
				// moves the fields that follow it.
				RepSharingInfoElement sharedVar = (RepSharingInfoElement)AllSharingInfo.elementAt(shareCounter);
				BaseStateVariableObject var = null;
				for (int  varCounter =0; varCounter < unsharedObjsList.size(); varCounter++)
				{
					var = unsharedObjsList.elementAt(varCounter);
					if (sharedVar.getName().compareTo(var.getFullName())==0)
					{
						sharedObjsList.addElement(var);
						unsharedObjsList.remove(varCounter);
						// After remove(varCounter), varCounter already indexes the item that came
						// after the match.
						shareChildrenOf(var, varCounter);
						break;
					}	
					// Reset on each miss so var is null after the loop exactly when nothing
					// matched, including an empty list.
					var = null;
				}
				
				if (var == null)
					log("Warning, shared variable is not a variable: " + sharedVar);
				
			}
		}
		else
		{
			sharedLabel.setEnabled(false);
			unsharedLabel.setEnabled(false);
			sharedScroll.setEnabled(false);
			unsharedScroll.setEnabled(false);
			ShareButton.setEnabled(false);
			ShareAllButton.setEnabled(false);
			UnshareButton.setEnabled(false);
			UnshareAllButton.setEnabled(false);
			remove(sharedLabel);
			remove(unsharedLabel);
			remove(unsharedScroll);
			remove(sharedScroll);
			remove(ShareButton);
			remove(ShareAllButton);
			remove(UnshareButton);
			remove(UnshareAllButton);
		}

		// The node's vector is emptied in both branches; accept refills it from the shared list,
		// and cancel swaps the backup back in.
		AllSharingInfo.clear();
		// The selection listeners stay inert until both lists are filled.
		listenToEvents = true;
		
		
		pack();
	}
	
	/**
	 * Moves the run of items starting at varCounter whose owner is parent into the shared list,
	 * recursing so each field's own following fields move too, and stops at the first item with a
	 * different owner. This relies on fields sitting directly after their owner in the unshared
	 * list.
	 */
	protected void shareChildrenOf(BaseStateVariableObject parent, int varCounter)
	{
        while (varCounter < unsharedObjsList.size())
        {
        	BaseStateVariableObject var = unsharedObjsList.elementAt(varCounter);
        	if (var.getOwner() == parent)
        	{
        		sharedObjsList.addElement(var);
        		unsharedObjsList.remove(varCounter);
        		// The removal shifts the next item into varCounter, so the index is not advanced.
        		shareChildrenOf(var, varCounter);
 
        	}
        	else
        	{
        		break;
        	}
        }
		
	}



	/**
	 * Matches the event source against each button; any other source is only logged.
	 */
	public void actionPerformed(ActionEvent e)
	{
		Object TheObject = e.getSource();
		if (TheObject == AcceptButton) accept();
		else if (TheObject == CancelButton)	cancel();
		else if (TheObject == ShareAllButton) shareAll();
		else if (TheObject == UnshareAllButton) unshareAll();
		else if (TheObject == UnshareButton) unshare();
		else if (TheObject == ShareButton) share();
		else log( "!! DefineRepDialog: Unknown button event");
	}
	
	/**
	 * Inserts every unshared item into the shared list through one forward cursor, and clears the
	 * unshared list only after the enumeration has finished with it.
	 */
	public void shareAll()
	{
		OrderedListInserter<BaseStateVariableObject> inserter = new OrderedListInserter<BaseStateVariableObject>(sharedObjsList);
		Enumeration<BaseStateVariableObject> unsharedObjsEnum = unsharedObjsList.elements();
		while (unsharedObjsEnum.hasMoreElements())
		{
			BaseStateVariableObject element = unsharedObjsEnum.nextElement();
			inserter.insert(element);
		}
		unsharedObjsList.clear();
	}
	
	/**
	 * Mirror of shareAll, moving every shared item back into the unshared list.
	 */
	public void unshareAll()
	{
		OrderedListInserter<BaseStateVariableObject> inserter = new OrderedListInserter<BaseStateVariableObject>(unsharedObjsList);
		Enumeration<BaseStateVariableObject> sharedObjsEnum = sharedObjsList.elements();
		while (sharedObjsEnum.hasMoreElements())
		{
			BaseStateVariableObject element = sharedObjsEnum.nextElement();
			inserter.insert(element);
		}
		sharedObjsList.clear();
	}

	/**
	 * Clears the shared selection so only one list is selected, then widens the unshared selection
	 * in two passes. Pass 1 walks forward and selects each item whose owner is in the list and
	 * selected; where owners come before their fields, a selection cascades down through nested
	 * levels in this single pass.
	 */
	protected void validateUnsharedSelection()
	{
		listenToEvents = false;
		selectedSharedObjs.clearSelection();
		
		/* pass 1: add selection for children of already selected objects */
		for (int i = 0; i < unsharedObjsList.size(); i++)
		{
			BaseStateVariableObject field = unsharedObjsList.get(i);
			if (field.getOwner() != null &&
				unsharedObjsList.indexOf(field.getOwner()) >= 0 &&
				selectedUnsharedObjs.isSelectedIndex(unsharedObjsList.indexOf(field.getOwner())))
				selectedUnsharedObjs.addSelectionInterval(i, i);
		}
		
		/* pass 2: select anything that has ALL children selected */
		Stack<BaseStateVariableObject> owners = new Stack<BaseStateVariableObject>();
		Stack<Boolean> selectOwners = new Stack<Boolean>();
		for (int i = unsharedObjsList.size() - 1; i >= 0; i--)
		{
			BaseStateVariableObject field = unsharedObjsList.get(i);
			
			if (!owners.isEmpty() && owners.peek() == field)
			{
				// On reaching that owner it is selected if the flag held; its own check below then
				// sees the new selection, so a fully selected level propagates upward. Example:
				// struct S with fields a and b both selected: b pushes S with true, a keeps it
				// true, and reaching S selects it.
				if (selectOwners.pop().booleanValue())
					selectedUnsharedObjs.addSelectionInterval(i, i);
				owners.pop();
			}
			
			if (field.getOwner() != null &&
				unsharedObjsList.indexOf(field.getOwner()) >= 0)
			{				
				// A new owner starts with a true flag, and consecutive fields of the same owner
				// fold their selection into the flag on top.
				if (owners.isEmpty() || owners.peek() != field.getOwner())
				{
					owners.push(field.getOwner());
					selectOwners.push(new Boolean(true));
				}
				
				selectOwners.push(new Boolean(selectOwners.pop().booleanValue() && selectedUnsharedObjs.isSelectedIndex(i)));
			}
		}
		
		listenToEvents = true;		
	}
	
	public void share()
	{
		if (selectedUnsharedObjs.getMinSelectionIndex() < 0)
			return;
		
		else
		{
			// Widening first ensures that fields of a selected owner move along with it.
			validateUnsharedSelection();
			listenToEvents = false;
			
			OrderedListInserter<BaseStateVariableObject> inserter = new OrderedListInserter<BaseStateVariableObject>(sharedObjsList);
			// Removing an item from the model also drops its index from the list's selection, so
			// the loop ends once every selected item has moved; taking the lowest index first
			// feeds the inserter in list order.
			while (selectedUnsharedObjs.getMinSelectionIndex() >= 0)
			{
				int index = selectedUnsharedObjs.getMinSelectionIndex();
				int newposition = inserter.insert(unsharedObjsList.get(index));
				unsharedObjsList.remove(index);
				
				// Moved items stay selected in the shared list at their new positions.
				selectedSharedObjs.addSelectionInterval(newposition, newposition);
			}
			
			listenToEvents = true;
		}
	}
	
	/**
	 * Clears the unshared selection, then widens the shared one. The backward pass pushes the
	 * owner of each selected field that is also shared, and selects that owner when it is reached,
	 * so selecting a field pulls in its ancestors. Selected items not pulled in this way go into
	 * loneOwners, and the forward pass selects every item whose owner is in loneOwners, adding it
	 * too so deeper fields follow.
	 */
	protected void validateSharedSelection()
	{
		listenToEvents = false;
		
		selectedUnsharedObjs.clearSelection();
				
		Stack<BaseStateVariableObject> owners = new Stack<BaseStateVariableObject>();
		Vector<BaseStateVariableObject> loneOwners = new Vector<BaseStateVariableObject>();
		for (int i = sharedObjsList.size() - 1; i >= 0; i--)
		{
			BaseStateVariableObject field = sharedObjsList.get(i);
			
			if (!owners.isEmpty() && owners.peek() == field)
			{
				selectedSharedObjs.addSelectionInterval(i, i);
				owners.pop();
			}
			else if (selectedSharedObjs.isSelectedIndex(i))
				loneOwners.add(field);
			
			if (field.getOwner() != null &&
				sharedObjsList.indexOf(field.getOwner()) >= 0 &&
				selectedSharedObjs.isSelectedIndex(i))
			{
				owners.push(field.getOwner());
			}
		}
		
		for (int i = 0; i < sharedObjsList.size(); i++)
		{
			BaseStateVariableObject field = sharedObjsList.get(i);

			if (field.getOwner() != null &&
				loneOwners.indexOf(field.getOwner()) >= 0)
			{
				selectedSharedObjs.addSelectionInterval(i, i);
				loneOwners.add(field);
			}
		}
		
		listenToEvents = true;
	}
	
	/**
	 * Mirror of share: widens the shared selection, then moves the selected items lowest index
	 * first into the unshared list and selects them there.
	 */
	public void unshare()
	{
		if (selectedSharedObjs.getMinSelectionIndex() < 0)
			return;
		
		else
		{
			validateSharedSelection();
			listenToEvents = false;
		
			OrderedListInserter<BaseStateVariableObject> inserter = new OrderedListInserter<BaseStateVariableObject>(unsharedObjsList);
			while (selectedSharedObjs.getMinSelectionIndex() >= 0)
			{
				int index = selectedSharedObjs.getMinSelectionIndex();
				int newposition = inserter.insert(sharedObjsList.getElementAt(index));
				sharedObjsList.remove(index);
				
				selectedUnsharedObjs.addSelectionInterval(newposition, newposition);
			}
			
			listenToEvents = true;
		}
	}
	
	/**
	 * False until the constructor finishes and while the dialog changes selections itself; the
	 * selection listeners ignore events then.
	 */
	protected boolean listenToEvents = false;

	public void cancel()
	{
		// The constructor emptied the node's own vector, so the backup copy is put back in its
		// place.
		myObject.AllSharingInfo = OldSharingInfo;
		setVisible(false);
		dispose();
	}
	
	/**
	 * If checkRepCount rejects the count text, nothing is written and the dialog stays open.
	 */
	public void accept()
	{
		if (myObject.checkRepCount(RepCountField.getText(), true, null))
		{
		    Enumeration<BaseStateVariableObject> theSharedObjs = sharedObjsList.elements();
			while (theSharedObjs.hasMoreElements())
			{
				boolean independent = true;
				BaseStateVariableObject element = theSharedObjs.nextElement();
				
				BaseStateVariableObject owners = element;
				// A shared variable is saved only if no owner up its chain is also shared.
				// Example: with struct S and its fields a and b all shared, only S's full name is
				// stored, and shareChildrenOf moves a and b again when the dialog reopens.
				while (independent && owners.getOwner() != null)
				{
					owners = owners.getOwner();
					independent = sharedObjsList.indexOf(owners) < 0; 
				}
				
				if (independent)
				{
					String fullname = element.getFullName();
					AllSharingInfo.add(new RepSharingInfoElement (fullname));
				}
			}
			
			// The owning editor is marked changed only if the name, the count or the sharing
			// entries differ from the opening values; the entries are compared with Vector.equals
			// against the backup.
			if (!(NodeNameField.getText()).equals(myObject.getName())
				|| !(RepCountField.getText()).equals(myObject.getRepCount())
				|| !AllSharingInfo.equals(OldSharingInfo))
			{
				((BaseEditorClass)getOwner()).setChanged();
			}

			myObject.setName(NodeNameField.getText());
			myObject.setRepCount(RepCountField.getText());
		    myObject.setSharingInfo(AllSharingInfo);
		    // The dialog is hidden but not disposed.
		    setVisible(false);
		}
	}
	
	protected RepPanelObject myObject;
    private DefaultListModel<BaseStateVariableObject> sharedObjsList;
    private DefaultListModel<BaseStateVariableObject> unsharedObjsList;
	protected JList<BaseStateVariableObject> sharedObjs;
	protected JList<BaseStateVariableObject> unsharedObjs;
	protected ListSelectionModel selectedSharedObjs;
	protected ListSelectionModel selectedUnsharedObjs;
	protected JButton ShareButton;
	protected JButton ShareAllButton;
	protected JButton UnshareButton;
	protected JButton UnshareAllButton;
	protected JButton AcceptButton;
	protected JButton CancelButton;
    protected JTextField RepCountField;
    protected JTextField NodeNameField;

	/**
	 * The node's own sharing vector, holding RepSharingInfoElement entries keyed by full variable
	 * name.
	 */
	protected Vector<Object> AllSharingInfo;
    protected Vector<Object> OldSharingInfo;       	 // to back up in cancel
    
}
