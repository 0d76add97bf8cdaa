package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.util.distributions.DistributionFunction;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Modal dialog that defines one shared entry on a join node, or replaces an existing one. It shows
 * one tree tab per child model, and actionFlag decides whether actions or state variables are
 * being shared.
 */
public class DefineJoinSharingDialog extends JDialog implements ActionListener,ItemListener {

	private static final long serialVersionUID = -5721546909850527817L;
	
	private String targetType;
	private String capitalTarget;
	private boolean actionFlag;
	
	private final static boolean Debug = false;
	
	private static final boolean debug_sharing_problems = false;
	
	private static void log(String log){
		System.out.println("DefineJoinSharingDialog: "+log);
	}

	protected Frame frameParent;
	protected DefineJoinDialog myParent;
	protected JoinPanelObject myObject;
	protected JTabbedPane ObjectPanel;
	protected JTextField NameField;
	protected JTextField RankField;
	protected JTextField WeightField;
	protected JComboBox DistCombo;
	protected JTabbedPane ActivityDistPane;
	protected Vector<JTextArea> ActivityDistTextAreas;
	
	static final int ROWS = 8;
	static final int COLS = 50;
	
	protected double sharedWeight;
	protected double sharedRank;
	protected String sharedDist;
	protected Vector<String> sharedParam;

	protected String DistNames[] = {
			"Exponential", "Normal", "Gamma", "Binomial", "Deterministic", 
			"Lognormal", "Beta", "NegativeBinomial", "Geometric", "Erlang", 
			"Uniform", "HyperExponential", "Weibull", "Triangular",
			"ConditionalWeibull"
	};

	protected JButton ShareButton;
	protected JButton CancelButton;
	protected JoinSharingInfoElement previousInfo;  // if this is null, you're defining new sharing stuff, otherwise you're editing

	protected Vector<TextArea> allFunctionTextAreas;

	protected Vector<TreePanel> TreePanels;
	protected int NumChildren;



	/**   Constructor  */
	public DefineJoinSharingDialog (Frame TheParent,
			DefineJoinDialog bd,
			JoinPanelObject j,
			JoinSharingInfoElement Preselected,
			String myType)
	{
		// super must be the first statement, so the title is built before targetType is known.
		// setTitle below replaces this placeholder title.
		super (TheParent,
				"Define Shared <ERROR> for " + j.getName () ,
				true);
		targetType = myType;
		// An empty myType throws here from charAt(0); a null myType throws on the call itself.
		capitalTarget = String.valueOf(targetType.charAt(0)) + targetType.substring(1);
		setTitle("Define Shared " + capitalTarget + " for " + j.getName());
		// Only the exact string "action" turns on action mode. Any other value builds the
		// state-variable layout, but the labels and messages still use myType's text.
		if (targetType.equals("action")) actionFlag = true;
		else actionFlag = false;
		frameParent = TheParent;
		myParent = bd;
		myObject = j;
		previousInfo = Preselected;

		GridBagLayout gb = new GridBagLayout ();
		getContentPane ().setLayout (gb);
		GridBagConstraints gbc = new GridBagConstraints ();

		NameField = new JTextField (20);
		// Weight and rank fields exist only in action mode. Otherwise they stay null, so every
		// read of them must sit behind actionFlag.
		if (actionFlag) {
			WeightField = new JTextField(20);
			RankField = new JTextField(20);
			// When editing, the fields are prefilled from the stored entry. A new entry starts
			// with 1.0 for both.
			if (Preselected != null) {
				double tmpWeight = Preselected.getWeight();
				double tmpRank = Preselected.getRank();
				WeightField.setText(String.valueOf(tmpWeight));
				RankField.setText(String.valueOf(tmpRank));
			} else {
				WeightField.setText("1.0");
				RankField.setText("1.0");
			}
		}
		
		if (frameParent == null)
			System.err.println ("!! Frame parent is null!");
		if (myParent == null)
			System.err.println ("!! Define join dialog parent is null!");
		if (myObject == null)
			System.err.println ("!! My join panel object is null!");
		ObjectPanel = new JTabbedPane ();

		// get list of children of this composer node and make a tree view for each
		Vector<BaseVertexClass> theChildren = myObject.getListOfOutputs ();
		JPanel newTabPanel;
		ComposerPanelObject currentChild;
		TreePanel ObjTree;
		// Tab, TreePanels and child positions all follow the order of getListOfOutputs. Stored
		// function indexes and allFunctionTextAreas are read with these same indexes.
		NumChildren = theChildren.size ();
		TreePanels = new Vector<TreePanel> (NumChildren);

		for (int counter = 0; counter < NumChildren; counter++) {
			// Every output of the join must be a ComposerPanelObject, or this cast throws.
			currentChild = (ComposerPanelObject) theChildren.elementAt (counter);
			newTabPanel = new JPanel (new BorderLayout ());
			newTabPanel.setName (currentChild.getName ());
			ObjTree = null;
			if (Preselected == null) {
				ObjTree = new TreePanel (this, currentChild, actionFlag);
			} else {
				// The child at the stored function index opens with no preselected path. The other
				// children reopen at their stored access path, and a null or empty path gives an
				// unselected tree.
				if (Preselected.getFunctionIndex () == counter)
					ObjTree = new TreePanel (this, currentChild, actionFlag);
				else {
					if (Preselected.getAccessPath (currentChild.getName ()) == null)
						ObjTree = new TreePanel (this, currentChild, actionFlag);
					else { // Preselected.getAccessPath(currentChild.getName())!=null
						Vector<String> AccessPathVec;
						AccessPathVec = Preselected.getAccessPath (currentChild.getName ());
						if (AccessPathVec == null || AccessPathVec.size () <= 0) {
							ObjTree = new TreePanel (this, currentChild, actionFlag);
						} else {
							ObjTree = new TreePanel (this, currentChild, JoinSharingInfoElement.getAccessPathStr(AccessPathVec), actionFlag);
						}
					}
				}
			}
			// add this object tree to the list of trees, handle the component listener,
			// and then actually add it to the sharing definition dialog
			TreePanels.addElement (ObjTree);
			// sets up text insertion auto updating.
			ObjTree.addTextInsertComponent (NameField);
			newTabPanel.add (ObjTree);
			ObjectPanel.add (newTabPanel);
		}

		JLabel NameLabelField = new JLabel ("New name for shared " + targetType + ":");
		JLabel WeightLabelField = new JLabel ("New weight:");
		JLabel RankLabelField = new JLabel ("New rank:");

		DistCombo = new JComboBox (DistNames);
		DistCombo.addItemListener (this);
		// The item listener is already registered, but ActivityDistPane is still null here, so any
		// event this fires only repacks. A name not in DistNames leaves a non-editable combo on
		// its current item.
		if (Preselected != null) {
			DistCombo.setSelectedItem (Preselected.getDistributionFunctionName ());
		} else {
			DistCombo.setSelectedItem ("Exponential");
		}

		// put components in panel
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets (10, 10, 10, 10);
		SwingHelper.add (this, NameLabelField, gb, gbc);

		if (Preselected != null) {
			NameField.setText (new String (Preselected.getName ()));
		}
		gbc.gridx = 1;
		gbc.anchor = GridBagConstraints.WEST;
		SwingHelper.add (this, NameField, gb, gbc);

		Vector<JButton> buttons;
		// Action mode uses rows 0 to 6: name, distribution, parameter tabs, weight, rank, trees,
		// buttons.
		if (actionFlag) {  // <action> sharing dialog
			gbc.gridy = 1;
			gbc.gridx = 0;
			gbc.gridwidth = 2;
			SwingHelper.add (this, DistCombo, gb, gbc);
			
			// add activity parameters dialog
			gbc.gridx = 0;
			gbc.gridy = 2;
			ActivityDistPane = new JTabbedPane ();
			
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weighty = 1.0;
			gbc.insets = new Insets (0, 10, 5, 10);
			SwingHelper.add (this, ActivityDistPane, gb, gbc);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weighty = 0.0;
			gbc.gridwidth = 1;
			
			// This must run after ActivityDistPane is assigned, or it only repacks and builds no
			// parameter tabs.
			initActivityDistPane ();	 // fills in the activity parameter panel
			
			// add in weight and rank fields
			gbc.gridy = 3;
			gbc.gridx = 0;
			SwingHelper.add (this, WeightLabelField, gb, gbc);
			gbc.gridx = 1;
			SwingHelper.add (this, WeightField, gb, gbc);
			
			gbc.gridy = 4;
			gbc.gridx = 0;
			SwingHelper.add (this, RankLabelField, gb, gbc);
			gbc.gridx = 1;
			SwingHelper.add (this, RankField, gb, gbc);
			
			// put in the tabbed pane with the tree
			gbc.gridx = 0;
			gbc.gridy = 5;
			gbc.gridwidth = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.insets = new Insets (0, 0, 0, 0);
			SwingHelper.add (this, ObjectPanel, gb, gbc);
			
			String names[] = new String[2];
			names[0] = "OK";
			names[1] = "Cancel";
			gbc.gridy = 6;
			gbc.weightx = 0.0;
			gbc.weighty = 0.0;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets (10, 30, 10, 30);
			buttons = SwingHelper.addButtons (this, names, this, gb, gbc);
		} else {
			// put in the tabbed pane with the tree
			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.gridwidth = 2;
			gbc.weightx = 1.0;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.insets = new Insets (0, 0, 0, 0);
			SwingHelper.add (this, ObjectPanel, gb, gbc);
			
			String names[] = new String[2];
			names[0] = "OK";
			names[1] = "Cancel";
			gbc.gridy = 3;
			gbc.weightx = 0.0;
			gbc.weighty = 0.0;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.insets = new Insets (10, 30, 10, 30);
			buttons = SwingHelper.addButtons (this, names, this, gb, gbc);
		}

		// actionPerformed compares the event source against these two buttons by identity.
		ShareButton = buttons.elementAt (0);
		CancelButton = buttons.elementAt (1);

		// prepare dialog for view
		pack ();
	}

	/**   Constructor  */
	public DefineJoinSharingDialog (Frame TheParent,
			DefineJoinDialog bd,
			JoinPanelObject j,
			JoinSharingInfoElement Preselected)
	{
		// The state-variable-only constructor has no weight, rank or distribution widgets.
		// ActivityDistPane stays null, so initActivityDistPane only repacks.
		super (TheParent,
				"Define Shared <ERROR> for " + j.getName () ,
				true);
		targetType = "state variable";
		capitalTarget = String.valueOf(targetType.charAt(0)) + targetType.substring(1);
		setTitle("Define Shared " + capitalTarget + " for " + j.getName());
		actionFlag = false;
		frameParent = TheParent;
		myParent = bd;
		myObject = j;
		previousInfo = Preselected;

		GridBagLayout gb = new GridBagLayout ();
		getContentPane ().setLayout (gb);
		GridBagConstraints gbc = new GridBagConstraints ();

		NameField = new JTextField (20);

		if (frameParent == null)
			System.err.println ("!! Frame parent is null!");
		if (myParent == null)
			System.err.println ("!! Define join dialog parent is null!");
		if (myObject == null)
			System.err.println ("!! My join panel object is null!");
		ObjectPanel = new JTabbedPane ();

		// get list of children of this composer node and make a tree view for each
		Vector<BaseVertexClass> theChildren = myObject.getListOfOutputs ();
		JPanel newTabPanel;
		ComposerPanelObject currentChild;
		TreePanel ObjTree;
		NumChildren = theChildren.size ();
		TreePanels = new Vector<TreePanel> (NumChildren);

		for (int counter = 0; counter < NumChildren; counter++) {
			currentChild = (ComposerPanelObject) theChildren.elementAt (counter);
			newTabPanel = new JPanel (new BorderLayout ());
			newTabPanel.setName (currentChild.getName ());
			ObjTree = null;
			if (Preselected == null) {
				ObjTree = new TreePanel (this, currentChild, actionFlag);
			} else {
				if (Preselected.getFunctionIndex () == counter)
					ObjTree = new TreePanel (this, currentChild, actionFlag);
				else {
					if (Preselected.getAccessPath (currentChild.getName ()) == null)
						ObjTree = new TreePanel (this, currentChild, actionFlag);
					else { // Preselected.getAccessPath(currentChild.getName())!=null
						Vector<String> AccessPathVec;
						AccessPathVec = Preselected.getAccessPath (currentChild.getName ());
						if (AccessPathVec == null || AccessPathVec.size () <= 0) {
							ObjTree = new TreePanel (this, currentChild, actionFlag);
						} else {
							ObjTree = new TreePanel (this, currentChild, JoinSharingInfoElement.getAccessPathStr(AccessPathVec), actionFlag);
						}
					}
				}
			}
			// add this object tree to the list of trees, handle the component listener,
			// and then actually add it to the sharing definition dialog
			TreePanels.addElement (ObjTree);
			// sets up text insertion auto updating.
			ObjTree.addTextInsertComponent (NameField);
			newTabPanel.add (ObjTree);
			ObjectPanel.add (newTabPanel);
		}


		JLabel NameLabelField = new JLabel ("New name for shared " + targetType + ":");

		// put components in panel
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets (10, 10, 10, 10);
		SwingHelper.add (this, NameLabelField, gb, gbc);

		if (Preselected != null) {
			NameField.setText (new String (Preselected.getName ()));
		}
		gbc.gridx = 1;
		gbc.anchor = GridBagConstraints.WEST;
		SwingHelper.add (this, NameField, gb, gbc);

		// put in the tabbed pane with the tree
		gbc.gridx = 0;
		// Rows 1 to 3 are left empty; GridBagLayout gives empty rows no height, so the trees sit
		// right under the name.
		gbc.gridy = 4;
		gbc.gridwidth = 2;
		gbc.weightx = 1.0;
		gbc.weighty = 1.0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets (0, 0, 0, 0);
		SwingHelper.add (this, ObjectPanel, gb, gbc);
		String names[] = new String[2];
		names[0] = "OK";
		names[1] = "Cancel";
		gbc.gridy = 5;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets (10, 30, 10, 30);
		Vector<JButton> buttons = SwingHelper.addButtons (this, names, this, gb, gbc);
		ShareButton = buttons.elementAt (0);
		CancelButton = buttons.elementAt (1);

		// prepare dialog for view
		pack ();
	}

	/**
	 * OK checks things in this order: weight and rank present, then a name filled in from the
	 * selection, then name uniqueness, then a non-empty name. Each failure shows a message and
	 * leaves the dialog open.
	 */
	@Override
	public void actionPerformed (ActionEvent event) {
		Object TheObject = event.getSource ();
		String TheText = "";

		if (TheObject == ShareButton) {
			// check to make sure the user entered all the stuff correctly
			boolean errorFlag = false;
			if (actionFlag) {
				String weightF = WeightField.getText();
				String rankF = RankField.getText();
				if (weightF.equals("")) errorFlag = true;
				if (rankF.equals("")) errorFlag = true;
				if (errorFlag) {
					SwingHelper.showError (frameParent, "Parameter Error", "You must enter a value for the new " + targetType + " rate, weight, and rank");
					return;
				}
				if (!errorFlag) {
					sharedDist = (String)DistCombo.getSelectedItem();
					sharedParam = getDistParams();
					try {
						sharedWeight = Double.valueOf(weightF).doubleValue();
						sharedRank = Double.valueOf(rankF).doubleValue();
					} catch (NumberFormatException e) {
						SwingHelper.showError (frameParent, "Parameter Error", "The weight and rank of the new " + targetType + " must be numbers");
						return;
					}
				}
			}
			// Every tab with a selection overwrites the text, so the last such tab wins. '-' and
			// '>' both become '_', so "a->b" turns into "a__b".
			if (NameField.getText ().equals ("")) {
				// Name not given explicitly.
				// Use the name of the last selected object.
				for (int counter = 0; counter < TreePanels.size (); counter++) {
					boolean noSelectedObj;
					if (actionFlag) noSelectedObj = TreePanels.elementAt (counter).noSelectedSA();
					else noSelectedObj = TreePanels.elementAt (counter).noSelectedSV();
					if (!noSelectedObj) {
						if (actionFlag) {
							TheText = TreePanels.elementAt (counter).getSelectedSA().getName ();
						} else {
							TheText = TreePanels.elementAt (counter).getSelectedSV().getName ();							
						}
						TheText = TheText.replace ('-', '_');
						TheText = TheText.replace ('>', '_');
						NameField.setText (TheText);
					}
				}
			}

			// check if shared variable name is in use
			boolean nameAlreadyUsed;
			if (actionFlag) nameAlreadyUsed = myParent.actionNameAlreadyUsed(NameField.getText());
			else nameAlreadyUsed = myParent.variableNameAlreadyUsed (NameField.getText());
			// When editing, the clash check is skipped only while the entry keeps its own name.
			if ((previousInfo == null || !NameField.getText().equals(previousInfo.getName())) && nameAlreadyUsed) {
				SwingHelper.showError (frameParent, capitalTarget + " Name Already Used", "The specified " + targetType + " name is already in use.");
				return;
			}
			// This runs after the auto-fill, so it only fires when no tab had a selection.
			if (NameField.getText().equals("")) {
				SwingHelper.showError (frameParent, "Naming Error", "You must enter a new name for the new " + targetType + " variable");
				return;
			}
			handleSharing();
		} else if (TheObject == CancelButton) {
			// Cancel closes without touching the parent's sharing list.
			setVisible(false);
			dispose();
		}
	}

	
	void handleSharing() {
		if (actionFlag) handleSharingSA();
		else handleSharingSV();
	}
	
	
	/**
	 * Collects one access path and one cases marking for each tab that is either a function share
	 * or has a selected action, in tab order. Tabs with nothing selected add nothing, so both
	 * vectors stay the same length.
	 */
	void handleSharingSA ()
	{
		boolean missingSelection = false;
		boolean typeMismatch = false;
		boolean SharingViolation = false;
		int NumUnsharedSubmodels = 0;
		int NumFunctions = 0;
		BaseActionObject FirstSA;
		BaseActionObject CurrentAct;
		String NewFunctionString = new String ("");
		int NewFunctionIndex = -1;

		Vector<String> SharedActionAccessPaths = new Vector<String> (NumChildren);
		Vector<String> SharedActionCasesMarking = new Vector<String> (NumChildren);

		FirstSA = null;
		CurrentAct = null;
		// sanity check
		if (NumChildren < 2) {
			System.err.println ("!! DefineJoinSharingDialog : We need to have at least two submodels - error!!!");
		}
		if (TreePanels.size () < 2) {
			System.err.println ("!! DefineJoinSharingDialog : TreePanels.size()<2");
		}

		// find first noEmpty Activity
		for (int counter = 0; counter < TreePanels.size () && FirstSA == null; counter++) {
			FirstSA = TreePanels.elementAt (counter).getSelectedSA ();
		}
		// go through all the selections made by the user. Perform error checking as hard as its implemented to make sure that the user is only able to make certain types of selections
		if (FirstSA != null) {
			// there's at least one selected model
			for (int counter = 0; counter < TreePanels.size (); counter++) {
				TreePanel CurrentTreePanel = TreePanels.elementAt (counter);
				if (CurrentTreePanel.isFunctionallyShared ()) {
					// the user set up a functional sharing
					NumFunctions++;
					// The function text is read at the tab's own index. With several function tabs
					// the last one is kept, but NumFunctions > 1 rejects that case below.
					NewFunctionString = (allFunctionTextAreas.elementAt (counter)).getText ();
					NewFunctionIndex = counter;
					// add empty strings for access paths and cases marking
					SharedActionAccessPaths.addElement (new String (""));
					SharedActionCasesMarking.addElement (new String (""));
				} else {
					// this is either plain sharing, or ignoring the activity
					if (CurrentTreePanel.noSelectedSA ()) {
						// user didn't select an activity for this model
						NumUnsharedSubmodels++;
					} else {
						// State the user made a selection, we have to check it's validity
						CurrentAct = CurrentTreePanel.getSelectedSA ();
						// first: check type
						typeMismatch = false;
						// these two lines take the internal name of the selection and throw it into UntypedName, dropping out the space followed by the type that is given for user-readability. It is used to keep track of exactly which object was selected by the user
						String NameWithType = CurrentTreePanel.getSelectedAccessName ();
						int FirstSpace = NameWithType.indexOf (" ");
						String UntypedName;
						String CasesMarking;
						// The name is cut at the first space, so "path type" becomes "path". An
						// action with more than one case is marked "Group" whether or not a space
						// is present.
						if (-1 == FirstSpace) {
							UntypedName = NameWithType;
							if (CurrentAct.getNumCases () > 1) CasesMarking = "Group";
							else CasesMarking = "";
						}
						else {
							UntypedName = NameWithType.substring (0, FirstSpace);
							if (CurrentAct.getNumCases () > 1) CasesMarking = "Group";
							else CasesMarking = "";
						}
						// make sure that the user is not attempting to double-share this object.
						if (!myParent.alreadyShared (UntypedName,previousInfo)) {
							SharedActionAccessPaths.addElement (UntypedName);
							SharedActionCasesMarking.addElement (CasesMarking);
						} else {
							// The loop keeps going after a violation, so each conflicting
							// selection shows its own message.
							SwingHelper.showError (frameParent, "Sharing Violation", "The " + targetType + " is already shared: " + UntypedName);
							SharingViolation = true;
						}
					}
				}
			}
		} else {
			// user didn't select anything in any model
			NumUnsharedSubmodels = TreePanels.size ();
		}

		// errors go here.
		if (missingSelection) {
			SwingHelper.showError (frameParent, "Sharing definition error", "You must make a selection in each submodel");
		} else if (typeMismatch) {
			SwingHelper.showError (frameParent, "Sharing definition error", "You must select " + targetType + " with matching " + "types");
		} else if (NumFunctions > 1) {
			SwingHelper.showError (frameParent, "Sharing definition error", "You can't share more than one function");
		} else if (NumUnsharedSubmodels + NumFunctions == NumChildren) {
			SwingHelper.showError (frameParent, "No Variables Shared", "You need to share at least one " + targetType);
		} else if (SharingViolation) {
			// No-op, error shown in selection
		} else {
			// get the name chosen for the new shared action
			JoinSharingInfoElement NewSharingInfo = new JoinSharingInfoElement (myObject, NameField.getText(), NewFunctionString, NewFunctionIndex, SharedActionAccessPaths);
			NewSharingInfo.setupActionParams(sharedWeight, sharedRank, sharedDist, sharedParam);
			NewSharingInfo.setupCasesMarking(SharedActionCasesMarking);

			// if editing, delete old record
			if (previousInfo != null) {
				myParent.deleteSharingInfo (previousInfo);
			}

			// add the newly created sharing information
			myParent.addSharingInfo (NewSharingInfo);

			// close this composite panel
			setVisible (false);
			dispose ();
		}
	}


	/**
	 * Same flow as handleSharingSA without weight, rank or cases, plus a type check against
	 * FirstSV and an initial-marking check before saving.
	 */
	void handleSharingSV ()
	{
		boolean missingSelection = false;
		boolean typeMismatch = false;
		boolean SharingViolation = false;
		int NumUnsharedSubmodels = 0;
		int NumFunctions = 0;
		BaseStateVariableObject FirstSV;
		BaseStateVariableObject CurrentVar;
		String NewFunctionString = new String ("");
		int NewFunctionIndex = -1;

		// Holds one path for each function or selected tab, in tab order; a function tab holds "".
		Vector<String> SharedVariableAccessPaths = new Vector<String> (NumChildren);

		FirstSV = null;
		CurrentVar = null;
		// sanity check
		if (NumChildren < 2) {
			System.err.println ("!! DefineJoinSharingDialog : We need to have at least two submodels - error!!!");
		}
		if (TreePanels.size () < 2) {
			System.err.println ("!! DefineJoinSharingDialog : TreePanels.size()<2");
		}

		// find first noEmpty state
		for (int counter = 0; counter < TreePanels.size () && FirstSV == null; counter++) {
			FirstSV = TreePanels.elementAt (counter).getSelectedSV ();
		}
		// go through all the selections made by the user. Perform error checking as hard as its implemented to make sure that the user is only able to make certain types of selections
		if (FirstSV != null) {
			// there's at least one selected model
			for (int counter = 0; counter < TreePanels.size (); counter++) {
				TreePanel CurrentTreePanel = TreePanels.elementAt (counter);
				if (CurrentTreePanel.isFunctionallyShared ()) {
					// the user set up a functional sharing
					NumFunctions++;
					NewFunctionString = (allFunctionTextAreas.elementAt (counter)).getText ();
					NewFunctionIndex = counter;
					// add an empty string for the access path
					SharedVariableAccessPaths.addElement (new String (""));
				} else {
					// this is either plain sharing, or ignoring the state variable. Make sure each variable selected is of the same type
					if (CurrentTreePanel.noSelectedSV ()) {
						// user didn't select a state variable for this model
						NumUnsharedSubmodels++;
					} else {
						// State the user made a selection, we have to check it's validity
						CurrentVar = CurrentTreePanel.getSelectedSV ();
						// first: check type
						typeMismatch = typeMismatch || !FirstSV.compatibleWith (CurrentVar);
						// these two lines take the internal name of the selection and throw it into UntypedName, dropping out the space followed by the type of state variable that is given for user-readability. It is used to keep track of exactly which state variable was selected by the user
						String NameWithType = CurrentTreePanel.getSelectedAccessName ();
						int FirstSpace = NameWithType.indexOf (" ");
						String UntypedName;
						if (-1 == FirstSpace)
							UntypedName = NameWithType;
						else
							UntypedName = NameWithType.substring (0, FirstSpace);
						// make sure that the user is not attempting to double-share this object.
						if (!myParent.alreadyShared (UntypedName,previousInfo)) {
							SharedVariableAccessPaths.addElement (UntypedName);
						} else {
							SwingHelper.showError (frameParent, "Sharing Violation", "The " + targetType + " is already shared: " + UntypedName);
							SharingViolation = true;
						}
					}
				}
			}
		} else {
			// user didn't select a state variable in any model
			NumUnsharedSubmodels = TreePanels.size ();
		}

		// errors go here.
		if (missingSelection) {
			SwingHelper.showError (frameParent, "Sharing definition error", "You must make a selection in each submodel");
		} else if (typeMismatch) {
			SwingHelper.showError (frameParent, "Sharing definition error", "You must select " + targetType + " with matching " + "types");
		} else if (NumFunctions > 1) {
			SwingHelper.showError (frameParent, "Sharing definition error", "You can't share more than one function");
		} else if (NumUnsharedSubmodels + NumFunctions == NumChildren) {
			SwingHelper.showError (frameParent, "No Variables Shared", "You need to share at least one " + targetType);
		} else if (SharingViolation) {
			// No-op, error shown in selection
		} else {
			// get the name chosen for the new shared variable
			JoinSharingInfoElement NewSharingInfo = new JoinSharingInfoElement (myObject, NameField.getText(), NewFunctionString, NewFunctionIndex, SharedVariableAccessPaths);
			// make sure the variables has initial markings that can be totally merged together
			Vector<String> ErrorVec = new Vector<String> (1);
			// On failure, the first message placed in ErrorVec is shown. The old record stays and
			// the dialog stays open.
			if (NewSharingInfo.checkInitialMarkings (myObject, ErrorVec, null)) {
				// if editing, delete old record
				if(previousInfo != null) {
					myParent.deleteSharingInfo (previousInfo);
				}

				// add the newly created sharing information
				myParent.addSharingInfo (NewSharingInfo);

				// close this composite panel
				setVisible (false);
				dispose ();
			} else {
				SwingHelper.showError (frameParent, "Initial Marking Conflict", ErrorVec.elementAt(0));
			}
		}
	}


	@Override
	public void itemStateChanged (ItemEvent e) {
		// A combo change sends both a deselect and a select event, so the pane is rebuilt twice
		// per change.
		initActivityDistPane ();
	}

	/**
	 * Rebuilds one tab and text area per distribution parameter for the selected distribution. A new
	 * entry, or a distribution other than the stored one, starts each parameter at "0.0"; otherwise
	 * the stored values are reloaded. Rebuilding throws away text typed
	 * into the previous tabs.
	 */
	protected void initActivityDistPane () {
		DistributionFunction distFunc;
		Vector<String> distParams = null;
		int NumberOfArguments;

		if (ActivityDistPane != null) {
			String selectedDist = (String) DistCombo.getSelectedItem ();
			distFunc = DistributionFunction.getFunction (selectedDist);
			NumberOfArguments = distFunc.getNumOfParameters ();
			if (previousInfo == null || !selectedDist.equals (previousInfo.getDistributionFunctionName ())) {
				// we are defining new one
				distParams = new Vector<String> ();
				for (int i = 0; i < NumberOfArguments; i++) {
					distParams.addElement (new String ( "0.0" ));
				}
			} else {
				distParams = previousInfo.getParameters();
			}

			ActivityDistPane.removeAll ();
			
			ActivityDistTextAreas = new Vector<JTextArea> ();
			
			// JDialog's parent is its owner frame, which must be a BaseEditorClass or this cast
			// throws. Each area is registered there for undo and redo.
			BaseEditorClass MyEditor = (BaseEditorClass)getParent ();
			
			for (int i = 0; i < NumberOfArguments; i++) {
				JTextArea txt = new JTextArea (ROWS, COLS);
				ActivityDistPane.addTab (distFunc.getParameterLabelName (i), new JScrollPane (txt));
				ActivityDistTextAreas.add (txt);
				// A stored list shorter than the parameter count leaves the extra tabs blank, and
				// null entries are also left blank.
				if (i<distParams.size ()) {
					String str = distParams.elementAt (i);
					if (str!=null) txt.setText (str);
				}
				MyEditor.trackComponentUndoRedo (txt);
			}
		}
		pack ();
	}
	
	
	/**
	 * Returns the raw text of each parameter tab in tab order, with no parsing. It is called only
	 * in action mode, after initActivityDistPane has built the list.
	 */
	private Vector<String> getDistParams ()
	{
		JTextArea txt;
		int max = ActivityDistTextAreas.size ();
		Vector<String> ret = new Vector<String> ();
		
		for (int n = 0; n<max; n++) {
			txt = ActivityDistTextAreas.elementAt(n);
			ret.add (txt.getText ());
		}
		return ret;
	}

}
