package edu.illinois.mobius.composed.action.legacy;

import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.composed.rj.legacy.DefineRepDialog;
import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/** DefineRepSyncDialog edits a rep node and its shared actions
*/
//******************************************************************************
public class DefineRepSyncDialog extends DefineRepDialog {
private static final long serialVersionUID = -5017789597730993924L;
	/**
	 * This is a snapshot taken at open. accept() compares against it to decide whether to mark the
	 * editor changed.
	 */
	protected Vector<Object> OldSharingInfo;
	
	private DefaultListModel sharedObjsList;
	private DefaultListModel unsharedObjsList;
	
	private static void log(String log) {
		System.out.println("DefineRepSyncDialog: " + log);
	}
	
	@SuppressWarnings("unchecked")
	protected void insertActionList(OrderedListInserter<BaseActionObject> inserter, Vector<BaseActionObject> allActions) {
		BaseActionObject lastElement = null;
		for (int i = 0; i < allActions.size(); i++) {
			BaseActionObject element = allActions.elementAt(i);
			if (lastElement != null && element.compareTo(lastElement) < 0) {
				inserter.reset();
			}
			inserter.insert(element);
			lastElement = element;
		}
	}
	
	protected class UnsharedActsSelectionListener implements ListSelectionListener {
		DefineRepSyncDialog owner;

		public UnsharedActsSelectionListener(DefineRepSyncDialog owner) {
			this.owner = owner;
		}

		@Override
		public void valueChanged(ListSelectionEvent e) {
			// Listeners act only while listenToEvents is true. The validate methods clear it while
			// they change the selection themselves, so their own changes do not re-enter
			// validation.
			if (e.getValueIsAdjusting() && owner.listenToEvents) {
				owner.validateUnsharedSelection();
			}
		}
	}
	
	protected class SharedActsSelectionListener implements ListSelectionListener {
		DefineRepSyncDialog owner;

		public SharedActsSelectionListener(DefineRepSyncDialog owner) {
			this.owner = owner;
		}

		@Override
		public void valueChanged(ListSelectionEvent e) {
			if (e.getValueIsAdjusting() && owner.listenToEvents) {
				owner.validateSharedSelection();
			}
		}
	}
	
	public DefineRepSyncDialog(Frame TheParent, RepSyncPanelObject panelObject) {
		// Call parent
		super(TheParent, "Define Rep Node: " + panelObject.getName(), true);
		myObject = panelObject;

		// Remember old sharing info (for changes later)
		AllSharingInfo = myObject.AllSharingInfo;
		// A copy is needed because AllSharingInfo is the same vector as myObject's and is cleared
		// below.
		OldSharingInfo = new Vector<Object>(myObject.AllSharingInfo);
		// cancel() in DefineRepDialog restores the node from that class's own backup field.
		super.OldSharingInfo = OldSharingInfo;
		
		// Managers
		GridBagLayout gb = new GridBagLayout();
		GridBagConstraints gbc = new GridBagConstraints();

		// Set our layout
		getContentPane().setLayout(gb);

		// Row counter
		int row = 0;
		// Each column group restarts at topRow. Columns 0-1 hold the name and unshared list,
		// column 2 the buttons, and columns 4-5 the rep count and shared list.
		int topRow = row;

		// Name label
		JLabel l = new JLabel("Rep Node Name:");
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(10, 10, 0, 0);
		SwingHelper.add(this, l, gb, gbc);

		// Unshared label
		JLabel unsharedLabel = new JLabel("Unshared Actions:");
		gbc.gridy = row++;
		gbc.gridwidth = 2;
		gbc.insets = new Insets(10, 10, 0, 10);
		SwingHelper.add(this, unsharedLabel, gb, gbc);
		
		// Do the unshared scroll list
		unsharedObjsList = new DefaultListModel();
		unsharedObjs = new JList(unsharedObjsList);
		unsharedObjs.setMinimumSize(new Dimension(250, 250));

		// Selection model and listener
		selectedUnsharedObjs = unsharedObjs.getSelectionModel();
		selectedUnsharedObjs.addListSelectionListener(new UnsharedObjsSelectionListener(this));

		gbc.gridy = row++;
		gbc.gridheight = 4;
		gbc.insets = new Insets(0, 10, 10, 10);
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		JScrollPane unsharedScroll = new JScrollPane(unsharedObjs);
		unsharedScroll.setPreferredSize(unsharedObjs.getMinimumSize());
		SwingHelper.add(this, unsharedScroll, gb, gbc);

		// Back to top row
		row = topRow;
		
		// Name field
		NodeNameField = new JTextField(myObject.getName(), 20);
		gbc.gridx = 1;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 1.0;
		gbc.weighty = 0.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(10, 10, 0, 10);
		SwingHelper.add(this, NodeNameField, gb, gbc);
		
		// The buttons fill rows 2 to 5, beside the lists that start at row 2 with height 4.
		row = topRow + 2;
		
		// Share button
		ShareButton = new JButton("Share >");
		ShareButton.addActionListener(this);
		gbc.gridx = 2;
		gbc.gridy = row++;
		gbc.weightx = 0.0;
		gbc.weighty = 1.0;
		gbc.insets = new Insets(0, 10, 10, 10);
		SwingHelper.add(this, ShareButton, gb, gbc);

		// ShareAll button
		ShareAllButton = new JButton("Share All >>");
		ShareAllButton.addActionListener(this);
		gbc.gridy = row++;
		SwingHelper.add(this, ShareAllButton, gb, gbc);

		// Unshare button
		UnshareButton = new JButton("< Unshare");
		UnshareButton.addActionListener(this);
		gbc.gridy = row++;
		SwingHelper.add(this, UnshareButton, gb, gbc);

		// UnshareAll button
		UnshareAllButton = new JButton("<< Unshare All");
		UnshareAllButton.addActionListener(this);
		gbc.gridy = row++;
		SwingHelper.add(this, UnshareAllButton, gb, gbc);

		// Back to top row
		row = topRow;
		
		// Rep field label
		l = new JLabel("Number of Reps:");
		gbc.gridx = 4;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weighty = 0.0;
		gbc.insets = new Insets(10, 10, 0, 0);
		SwingHelper.add(this, l, gb, gbc);

		// Shared label
		JLabel sharedLabel = new JLabel("Shared Actions:");
		gbc.gridy = row++;
		gbc.gridwidth = 2;
		gbc.gridheight = 1;
		gbc.insets = new Insets(10, 10, 0, 10);
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		SwingHelper.add(this, sharedLabel, gb, gbc);

		// Shared action scroll
		sharedObjsList = new DefaultListModel();
		sharedObjs = new JList(sharedObjsList);

		// Selection model and listener
		selectedSharedObjs = sharedObjs.getSelectionModel();
		selectedSharedObjs.addListSelectionListener(new SharedActsSelectionListener(this));

		sharedObjs.setMinimumSize(new Dimension(250, 250));
		gbc.gridy = row++;
		gbc.gridheight = 4;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 10, 10, 10);
		JScrollPane sharedScroll = new JScrollPane(sharedObjs);
		sharedScroll.setPreferredSize(sharedObjs.getMinimumSize());
		SwingHelper.add(this, sharedScroll, gb, gbc);

		// Back to top row
		row = topRow;

		// Rep count field
		RepCountField = new JTextField();
		RepCountField.setText(panelObject.getRepCount());
		gbc.gridx = 5;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.5;
		gbc.weighty = 0.0;
		gbc.insets = new Insets(10, 10, 0, 10);
		SwingHelper.add(this, RepCountField, gb, gbc);

		// Accept and cancel buttons
		String[] buts = {	"OK",
			"Cancel"};
		gbc.gridx = 0;
		// Row 10 places OK and Cancel below every other row, the last of which is row 5.
		gbc.gridy = 10;
		gbc.gridwidth = 6;
		gbc.gridheight = 1;
		gbc.insets = new Insets(10, 150, 10, 150);
		Vector<JButton> bv = SwingHelper.addButtons(this, buts, this, gb, gbc);
		AcceptButton = bv.elementAt(0);
		CancelButton = bv.elementAt(1);

		// Get the shared or unshared actions
		if (myObject.getListOfOutputs().size() > 0) {
			// Construct our window based on the actions of the first output
			Vector<BaseActionObject> allActions = 
				((ComposerPanelObject)myObject.getListOfOutputs().elementAt(0)).getMyActions();
			OrderedListInserter<BaseActionObject> inserter = 
				new OrderedListInserter<BaseActionObject>(unsharedObjsList);
			insertActionList(inserter, allActions);

			// Process the currently shared actions
			for (int shareCounter=0; shareCounter<AllSharingInfo.size(); shareCounter++) {
				RepSyncSharingInfoElement sharedAct = (RepSyncSharingInfoElement)AllSharingInfo.elementAt(shareCounter);
				BaseActionObject act = null;
				
				// Search for the action/resource
				for (int actCounter=0; actCounter<unsharedObjsList.size(); actCounter++) {
					act = (BaseActionObject)unsharedObjsList.elementAt(actCounter);
					// Shared entries are matched by full name. After remove, actCounter points at
					// the element that followed the match, which shareChildrenOf expects to be its
					// first child.
					if (sharedAct.getName().compareTo(act.getFullName()) == 0) {
						// Transfer action/resource
						sharedObjsList.addElement(act);
						unsharedObjsList.remove(actCounter);
						// Transfer action/resource's children
						shareChildrenOf(act, actCounter);
						break;
					}
				}
				
				if (act == null) {
					log("Warning, shared action is not an action: " + sharedAct);
				}
			}
		} else {
			// If no outputs, turn off the stuff we dont use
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

		// Get rid of the sharing information so we can 'reform to the window'
		AllSharingInfo.clear();
		// Events are enabled only after the lists are filled, so setup does not trigger
		// validation.
		listenToEvents = true;

		// Size the dialog
		pack();
	}

	/** Causes all the children of parent to be shared.  Note that the actCounter passed
	 * in should point at the first child of parent.  This method then continues to
	 * transfer all the children of first child.  This effect is recursive. */
	@SuppressWarnings("unchecked")
	protected void shareChildrenOf(BaseActionObject parent, int actCounter) {
		// This relies on descendants directly following their parent and stops at the first
		// non-child. For [P, c1, g1, c2, X] sharing P: c1, then g1 by recursion, then c2 move, and
		// X stops the loop.
		while (actCounter < unsharedObjsList.size()) {
			BaseActionObject act = (BaseActionObject)unsharedObjsList.elementAt(actCounter);
			if (act.getOwner() == parent) {
				// Transfer action/resource
				sharedObjsList.addElement(act);
				unsharedObjsList.remove(actCounter);
				// Transfer action/resource's children (recursive)
				shareChildrenOf(act, actCounter);
			} else {
				return ;
			}
		}
	}

	/** Checks to see that a proper selection has been made with the unshared actions */
	@SuppressWarnings("unchecked")
	protected void validateUnsharedSelection() {
		// The forward pass selects the children of selected parents. Because parents precede
		// children, grandchildren are also picked up in the same pass.
		listenToEvents = false;
		selectedSharedObjs.clearSelection();

		// Ensure children are selected if parents are selected
		for (int i=0; i<unsharedObjsList.size(); i++) {
			BaseActionObject field = (BaseActionObject)unsharedObjsList.get(i);

			if (field.getOwner() != null && 
					unsharedObjsList.indexOf(field.getOwner()) >= 0) {
				if (selectedUnsharedObjs.isSelectedIndex(
					unsharedObjsList.indexOf(field.getOwner()))) {
					selectedUnsharedObjs.addSelectionInterval(i, i);
				}
			}
		}

		// Select parents whose children are all selected
		Stack<BaseActionObject> owners = new Stack<BaseActionObject>();
		Stack<Boolean> selectOwners = new Stack<Boolean>();

		// The backward pass reaches children before their owner. The stacks hold each open owner
		// and whether all of its children seen so far are selected, and the owner is selected when
		// reached if they all were.
		for (int i=unsharedObjsList.size()-1; i>=0; i--) {
			BaseActionObject field = (BaseActionObject)unsharedObjsList.get(i);
			if (!owners.isEmpty() && owners.peek() == field) {
				if (selectOwners.pop().booleanValue()) {
					selectedUnsharedObjs.addSelectionInterval(i, i);
				}
				owners.pop();
			}

			if (field.getOwner() != null && 
			    unsharedObjsList.indexOf(field.getOwner()) >= 0) {
				if (owners.isEmpty() || owners.peek() != field.getOwner()) {
					owners.push(field.getOwner());
					selectOwners.push(new Boolean(true));
				}
				// This ANDs the child's selection state into its owner's flag.
				selectOwners.push(new Boolean(selectOwners.pop().booleanValue() &&
					selectedUnsharedObjs.isSelectedIndex(i)));
			}
		}

		listenToEvents = true;
	}

	/** Checks to see that a proper selection has been made with the shared actions */
	@SuppressWarnings("unchecked")
	protected void validateSharedSelection() {
		listenToEvents = false;
		selectedUnsharedObjs.clearSelection();

		// Ensure parents are selected if children are selected
		Stack<BaseActionObject> owners = new Stack<BaseActionObject>();
		Vector<BaseActionObject> loneOwners = new Vector<BaseActionObject>();

		// In the backward pass a selected child pushes its owner, so the owner is selected when
		// reached. Selected items never reached as an owner go into loneOwners.
		for (int i=sharedObjsList.size()-1; i>=0; i--) {
			BaseActionObject field = (BaseActionObject)sharedObjsList.get(i);
			if (!owners.isEmpty() && owners.peek() == field) {
				// select the owner
				selectedSharedObjs.addSelectionInterval(i, i);
				owners.pop();
			} else if (selectedSharedObjs.isSelectedIndex(i)) {
				loneOwners.add(field);
			}

			if (field.getOwner() != null && sharedObjsList.indexOf(field.getOwner()) >= 0)	{
				if (selectedSharedObjs.isSelectedIndex(i)) {
					owners.push(field.getOwner());
				}
			}
		}

		// Select the children of selected actions
		for (int i=0; i<sharedObjsList.size(); i++) {
			BaseActionObject field = (BaseActionObject)sharedObjsList.get(i);
			if (field.getOwner() != null && loneOwners.indexOf(field.getOwner()) >= 0) {
				selectedSharedObjs.addSelectionInterval(i, i);
				loneOwners.add(field);
			}
		}

		listenToEvents = true;
	}

	/** Accept button mediator
	*/
	
	// An action/resource in the shared list is recorded as shared only if none of
	// its ancestors is also in the shared list.
	
	public void accept() {
		// If the rep count is rejected, nothing below runs and the dialog stays open.
		if (((RepSyncPanelObject)myObject).checkRepCount(RepCountField.getText(),true, null)) {
			boolean independent;
			String fullname;
			
			Enumeration<BaseActionObject> theSharedObjs = sharedObjsList.elements();
			while (theSharedObjs.hasMoreElements()) {
				independent = true;
				BaseActionObject element = theSharedObjs.nextElement();
				
				// An action is recorded only when no ancestor is also shared, so sharing a parent
				// stores one entry for the whole subtree.
				for (BaseActionObject owners = element; independent && owners.getOwner() != null; owners = owners.getOwner()) {
					independent = sharedObjsList.indexOf(owners.getOwner()) < 0;
				}
				
				if (independent) {
					fullname = element.getFullName();
					AllSharingInfo.add(new RepSyncSharingInfoElement(fullname));
				}
			}
			
			// Set the changed flag as needed
			if (!NodeNameField.getText().equals(myObject.getName()) ||
			   	!RepCountField.getText().equals(myObject.getRepCount()) ||
			   	!AllSharingInfo.equals(OldSharingInfo)) {
			    ((BaseEditorClass)getOwner()).setChanged();
			}
			// These setters run after the change check, which needs the old name and count.
			myObject.setName(NodeNameField.getText());
			myObject.setRepCount(RepCountField.getText());
			myObject.setSharingInfo(AllSharingInfo);
			setVisible(false);
		}
		
	}
}
