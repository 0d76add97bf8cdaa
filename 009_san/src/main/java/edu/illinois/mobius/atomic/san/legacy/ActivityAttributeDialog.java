/*
 * Swing dialog that edits an activity's name, case count and per-case distribution texts, and for
 * timed activities also its time distribution, meta-parameter and execution-policy predicates.
 * initialize builds the whole content pane; the constructor calls it once, and reportError calls
 * it again with an error message, which replaces Cancel with Ignore and Ignore All. Edits stay in
 * the dialog's own fields (NumberOfCases, DistFunc, the text-area vectors, the predicate strings)
 * and reach the activity only in OkButton_Click. That method then validates and, on failure, shows
 * one error per Ignore press. Listeners on the combo box and the spinners rebuild the tab panes as
 * the selections change.
 */
package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseAttributeDialog;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.distributions.DistributionFunction;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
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
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ActivityAttributeDialog extends BaseAttributeDialog implements ActionListener, ItemListener, ChangeListener{

	private static final long serialVersionUID = 887586641745225407L;

	/**
	 * Activity being edited; the dialog changes it only in OkButton_Click.
	 */
	protected ActivityPanelObject Activity;

	/** A list of input Place names. */
	protected StringSet ValidPlaceNames;
	/** Set to true if the activity is Timed. */
	protected boolean IsTimed;

	/**
	 * Row and column size of every parameter and case text area.
	 */
	static final int ROWS = 8, COLS = 50;

	protected JTextArea ErrorTextArea;

	protected JTabbedPane ActivityDistPane;
	protected Vector<JTextArea> ActivityDistTextAreas;
	/**
	 * Working distribution function. It is cloned from the activity or created fresh for the combo
	 * selection, and it is assigned to the activity on Ok only if something differs.
	 */
	protected DistributionFunction DistFunc;

	protected JTabbedPane CaseDistPane;
	protected Vector<JTextArea> CaseDistTextAreas;

	protected JSpinner MetaParamSpinner1;
	protected JLabel MetaParamLabel1;
	/**
	 * Case count shown in the dialog, which can differ from Activity.NumberOfCases until Ok.
	 * updateNumOfCases compares against it to choose between adding and removing tabs.
	 */
	protected int NumberOfCases;

	protected JTextField TextFieldName;
	protected JComboBox<String> DistributionFunctionComboBox;
	protected JSpinner NumOfCasesSpinner;
	protected JButton ExecPolicyButton;

	/**
	 * Predicate texts held locally. ExecPolicyButton_Click replaces them, and OkButton_Click
	 * copies them to the activity.
	 */
	protected String ActivationPredText;
	protected String ReactivationPredText;

	protected JButton OKButton;
	protected JButton CancelButton;
	protected JButton IgnoreButton;
	protected JButton IgnoreAllButton;
	/**
	 * Action command of the last button pressed, or null until one is pressed.
	 */
	protected String ButtonPressed;

	/**
	 * When false, the case and execution-policy components are still created but never added, so
	 * those fields are non-null in both modes.
	 */
	protected boolean ShowCaseInfo;

    /**
     * Combo box entries. The selected string is passed to DistributionFunction.getFunction and
     * compared with DistFunc.getName(), so each entry must match those names exactly.
     */
    protected String[] DistNames = { "Exponential",
            "Normal",
            "Gamma",
            "Binomial",
            "Deterministic",
            "Lognormal",
            "Beta",
            "NegativeBinomial",
            "Geometric",
            "Erlang",
            "Uniform",
            "HyperExponential",
    		"Weibull",
    		"Triangular",
    		"ConditionalWeibull",
    		"HypoExponential",
    		"Pareto" };

    /**
     * Index into Errors of the message currently shown; it stays -1 until validation fails.
     */
    private int errorCount;
	/**
	 * Errors and ErrorComponents are parallel lists filled by isActivityValid. Each component
	 * entry is a field name, optionally followed by ": " and a tab index.
	 */
	private Vector<String> Errors; // list of strings
	private Vector<String> ErrorComponents;

	public ActivityAttributeDialog(Frame parent, ActivityPanelObject TheObject, StringSet placelist) {
		// Shows case and execution-policy information by default.
		this(parent, TheObject, placelist, true);
	}

        /**
         *
         * @param parent
         * @param TheObject
         * @param placelist
         * @param ShowCaseInformation whether the case and execution policy fields are shown; when false the title
         * is set to "Fault Tree Event Attributes"
         */
	public ActivityAttributeDialog(Frame parent, ActivityPanelObject TheObject, StringSet placelist, boolean ShowCaseInformation) {
		super(parent, "", TheObject.ContainingPanel);
		ValidPlaceNames = placelist;
		ShowCaseInfo = ShowCaseInformation;

		if (!TheObject.isTimedActivity()) {
			setTitle("Instantaneous Activity Attributes");
			IsTimed = false;
		} else {
			setTitle("Timed Activity Attributes");
			IsTimed = true;
		}

		if(!ShowCaseInfo)
			setTitle("Fault Tree Event Attributes");

		Activity = TheObject;

		ActivationPredText = Activity.getActivationPredicate();
		ReactivationPredText = Activity.getReactivationPredicate();

		ButtonPressed = null;
		errorCount = -1;
		// A null message builds the normal layout with Ok and Cancel.
		initialize(null);
	}

	public void initialize(String ErrorTextStr) {
		// Grid row counter. Rows whose components are skipped because ShowCaseInfo is false still
		// advance it.
		int row = 0;
		// Clears the pane because reportError re-enters here. By then OkButton_Click has already
		// written the edits to the activity, so rebuilding from Activity shows them.
		getContentPane().removeAll();
		NumberOfCases = Activity.NumberOfCases;

		GridBagLayout gb = new GridBagLayout();
		getContentPane().setLayout(gb);
		GridBagConstraints gbc = new GridBagConstraints();

		JLabel labelName = new JLabel("Name:");
		gbc.gridwidth = 1; gbc.gridheight = 1;
		gbc.gridx = 0; gbc.gridy = row++;
		gbc.weightx = 1.0; gbc.weighty = 0.0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(10, 10, 5, 10);
		SwingHelper.add(this, labelName, gb, gbc);

		TextFieldName = new JTextField();
		gbc.gridx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		SwingHelper.add(this, TextFieldName, gb, gbc);

		// Error mode only: a read-only red area spanning both columns that absorbs vertical space.
		if (ErrorTextStr != null) {
			ErrorTextArea = new JTextArea(ErrorTextStr);
			ErrorTextArea.setForeground(Color.red);
			ErrorTextArea.setEditable(false);
			ErrorTextArea.setLineWrap(true);
			ErrorTextArea.setWrapStyleWord(true);
			gbc.gridwidth = 2;
			gbc.gridx = 0; gbc.gridy = row++;
			gbc.weighty = 1.0;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.insets = new Insets(10, 10, 10, 10);
			SwingHelper.add(this, new JScrollPane(ErrorTextArea), gb, gbc);
		}

		if (IsTimed) {
			JLabel labelFunction = new JLabel("Time distribution function:");
			gbc.gridwidth = 1;
			gbc.gridx = 0;
			gbc.gridy = row++;
			gbc.weighty = 0.0;
			gbc.anchor = GridBagConstraints.WEST;
			gbc.fill = GridBagConstraints.NONE;
			gbc.insets = new Insets(5, 10, 0, 10);
			SwingHelper.add(this, labelFunction, gb, gbc);

			DistributionFunctionComboBox = new JComboBox<String>(DistNames);
			DistributionFunctionComboBox.addItemListener(this);
			// The listener is attached before this call, so a changed selection fires
			// itemStateChanged. On the first build ActivityDistPane is still null at that moment,
			// so initActivityDistPane returns early; the pane is filled later by
			// initActivityDistPane(true).
			DistributionFunctionComboBox.setSelectedItem(((TimedActivityPanelObject) Activity).DistFunc.getName());

			gbc.gridx = 1;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			SwingHelper.add(this, DistributionFunctionComboBox, gb, gbc);

			MetaParamLabel1 = new JLabel();
			gbc.gridx = 0;
			gbc.gridy = row++;
			gbc.fill = GridBagConstraints.NONE;
			SwingHelper.add(this, MetaParamLabel1, gb, gbc);
			// Meta-parameter spinner allows whole values from 1 to 30.
			SpinnerModel sm = new SpinnerNumberModel(1, 1, 30, 1);

			MetaParamSpinner1 = new JSpinner(sm);
			MetaParamSpinner1.addChangeListener(this);
			gbc.gridx = 1;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			SwingHelper.add(this, MetaParamSpinner1, gb, gbc);

			ActivityDistPane = new JTabbedPane();
			gbc.gridwidth = 2;
			gbc.gridx = 0;
			gbc.gridy = row++;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.weighty = 1.0;
			gbc.insets = new Insets(0, 10, 5, 10);
			SwingHelper.add(this, ActivityDistPane, gb, gbc);
		}

		JLabel labelCase = new JLabel("Case quantity:");
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(10, 10, 0, 10);
		if (ShowCaseInfo)SwingHelper.add(this, labelCase, gb, gbc);

		// Case count spinner allows 1 to 30 cases. It starts at 1 and is set from the activity
		// further down.
		SpinnerModel sm = new SpinnerNumberModel(1, 1, 30, 1);
		NumOfCasesSpinner = new JSpinner(sm);
		NumOfCasesSpinner.addChangeListener(this);
		gbc.gridx = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(10, 10, 0, 10);
		if (ShowCaseInfo)SwingHelper.add(this, NumOfCasesSpinner, gb, gbc);

		CaseDistPane = new JTabbedPane();
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.weighty = 1.0;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 10, 5, 10);
		if (ShowCaseInfo)SwingHelper.add(this, CaseDistPane, gb, gbc);

		if (IsTimed) {
			JLabel labelExecPolicy = new JLabel("Execution Policy");
			gbc.gridwidth = 1;
			gbc.gridx = 0;
			gbc.gridy = row++;
			gbc.weighty = 0.0;
			gbc.fill = GridBagConstraints.NONE;
			gbc.insets = new Insets(10, 10, 5, 10);
			if (ShowCaseInfo)SwingHelper.add(this, labelExecPolicy, gb, gbc);

			ExecPolicyButton = new JButton("Edit");
			// The button's label is "Edit", so the command is set explicitly to match the branch
			// in actionPerformed. The other buttons use their labels as commands.
			ExecPolicyButton.setActionCommand("Execution Policy");
			gbc.gridx = 1;
			gbc.fill = GridBagConstraints.HORIZONTAL;
			if (ShowCaseInfo)SwingHelper.add(this, ExecPolicyButton, gb, gbc);
		 }

		GridLayout gl = new GridLayout();
		gl.setHgap(20);
		JPanel p = new JPanel(gl);

		OKButton = new JButton("Ok");
		p.add(OKButton);
		// Normal mode has Cancel and hides on close. Error mode has no Cancel and ignores the
		// window's close control, so the user must choose Ok, Ignore or Ignore All.
		if (ErrorTextStr == null) {
			CancelButton = new JButton("Cancel");
			p.add(CancelButton);
			CancelButton.addActionListener(this);
			setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
		} else {
			IgnoreButton = new JButton("Ignore");
			p.add(IgnoreButton);

			IgnoreAllButton = new JButton("Ignore All");
			p.add(IgnoreAllButton);

			IgnoreButton.addActionListener(this);
			IgnoreAllButton.addActionListener(this);
			setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		}
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.insets = new Insets(10, 100, 10, 100);
		SwingHelper.add(this, p, gb, gbc);

		TextFieldName.setText(Activity.getName());
		// NumberOfCases already equals the activity's count, so any stateChanged this fires finds
		// no difference and adds no tabs. initCaseDistPane fills them below.
		NumOfCasesSpinner.setValue(new Integer(Activity.NumberOfCases));

		setResizable(true);
		OKButton.addActionListener(this);

		if (IsTimed) {
			ExecPolicyButton.addActionListener(this);
		}

		// True loads the distribution and its parameter texts from the activity instead of from
		// the combo selection.
		if (IsTimed) initActivityDistPane(true);
		initCaseDistPane();

		pack();
	}

	/**
	 * Adjusts only the tail of the case tabs. For example, going from 3 to 5 adds Case 4 and Case
	 * 5, and going from 5 to 2 removes tabs 5, 4 and 3.
	 */
	protected void updateNumOfCases() {
		int NewNumberOfCases = (Integer) NumOfCasesSpinner.getValue();

		if (NewNumberOfCases > NumberOfCases) {
			addToCaseDistPane(NewNumberOfCases);
		}

		if (NewNumberOfCases < NumberOfCases) {
			removeFromCaseDistPane(NewNumberOfCases);
		}

		NumberOfCases = NewNumberOfCases;
	}

	/**
	 * With ReadFromActivity true, it clones the activity's function and loads that function's
	 * meta-parameter and parameter texts. With false, it builds a new function for the combo
	 * selection, takes the meta-parameter from the spinner and carries the current texts over by
	 * position.
	 */
	protected void initActivityDistPane(boolean ReadFromActivity) {

		if ((IsTimed == false) || (ActivityDistPane == null)) return;

		String selectedDistribution = (String) DistributionFunctionComboBox.getSelectedItem(); // display name
		if(ReadFromActivity){
			// Cloned so that dialog edits leave the activity's function untouched until Ok.
			DistFunc = (DistributionFunction) ((TimedActivityPanelObject) Activity).DistFunc.clone();
		}else{
			DistFunc = DistributionFunction.getFunction(selectedDistribution);
		}

		switch (DistFunc.getNumOfMetaParameters()) {
		case 0:
			MetaParamLabel1.setEnabled(false);
			MetaParamLabel1.setText("");
			MetaParamSpinner1.setEnabled(false);
			break;

		case 1:
			MetaParamLabel1.setText("Number of " + DistFunc.getMetaParameterName(0) + ":");
			MetaParamLabel1.setEnabled(true);
			MetaParamSpinner1.setEnabled(true);
			if(ReadFromActivity){
				// The listener is detached so that setValue does not call stateChanged, which
				// would rebuild with false and discard the cloned function.
				MetaParamSpinner1.removeChangeListener(this);
				MetaParamSpinner1.setValue(new Integer(DistFunc.getMetaParameter(0)));
				MetaParamSpinner1.addChangeListener(this);
			}else{
				DistFunc.setMetaParameter(0, (Integer) MetaParamSpinner1.getValue());
			}
			break;
		}

		int NumberOfArguments = DistFunc.getNumOfParameters();

		// Rebuilds one tab per parameter, labelled with the function's parameter label names.
		ActivityDistPane.removeAll();
		Vector<JTextArea> NewActivityDistTextAreas = new Vector<JTextArea>();

		for (int i = 0; i < NumberOfArguments; i++) {
			JTextArea txt = new JTextArea(ROWS, COLS);
			ActivityDistPane.addTab(DistFunc.getParameterLabelName(i), new JScrollPane(txt));
			NewActivityDistTextAreas.add(txt);
			if(ReadFromActivity){
				txt.setText(DistFunc.getParameter(i));
			}else{
				// Carry-over is by index. Switching from a two-parameter function to a
				// three-parameter one keeps the first two texts and leaves the third empty.
				if(ActivityDistTextAreas != null && i < ActivityDistTextAreas.size()){
					String str = ActivityDistTextAreas.elementAt(i).getText();
					if(str != null) txt.setText(str);
				}
			}
			txt.setCaretPosition(0);
			((BaseEditorClass) getParent()).trackComponentUndoRedo(txt);
		}

		/*  Update instance members */
		ActivityDistTextAreas = NewActivityDistTextAreas;

		// The old areas are replaced only after the loop, because the loop reads them for
		// carry-over.
		pack();
	}

	/**
	 * Collects the parameter texts in tab order.
	 */
	private Vector<String> getActivityDistParams(){
		int max = ActivityDistTextAreas.size();
		Vector<String> ret = new Vector<String>();
		for(int n=0; n<max; n++){
			JTextArea txt = ActivityDistTextAreas.elementAt(n);
			ret.add(txt.getText());
		}
		return ret;
	}

	/**
	 * Reports a change if the function name differs from the combo selection or if the parameter
	 * lists differ. Vector.equals compares size and each element in order.
	 */
	private boolean activityDistChanged(){
		DistributionFunction df = ((TimedActivityPanelObject) Activity).DistFunc;
		boolean ret = false;
		// are distribution functions different?
		if(!df.getName().equals(DistributionFunctionComboBox.getSelectedItem())){
			ret = true;
		}
		// are distribution function parameters different?
		Vector<String> actParams = ((TimedActivityPanelObject) Activity).DistFunc.getParameters();
		Vector<String> dialogParams = this.getActivityDistParams();
		if(!actParams.equals(dialogParams)){
			ret = true;
		}
		return ret;
	}

	/**
	 * Starts from an empty vector and creates one tab per case stored in the activity.
	 */
	protected void initCaseDistPane() {
		CaseDistPane.removeAll();
		CaseDistTextAreas = new Vector<JTextArea>();

		addToCaseDistPane(Activity.NumberOfCases);
	}

	/**
	 * Creates only tabs beyond the current tab count. Each new tab takes its text from the
	 * activity when its index is below the activity's stored count and starts empty otherwise. For
	 * example, with 2 stored cases and a raise to 4, tabs Case 3 and Case 4 start empty.
	 */
	protected void addToCaseDistPane(int TempTotalCases) {
		BaseEditorClass MyEditor = (BaseEditorClass) getParent();

		for (int i = 0; i < TempTotalCases; i++) {
			if (i > CaseDistPane.getTabCount() - 1) {
				JTextArea txt = new JTextArea(ROWS, COLS);
				CaseDistTextAreas.add(txt);
				CaseDistPane.addTab("Case " + (i+1), new JScrollPane(txt));
				if (i < Activity.NumberOfCases) {
					txt.setText(Activity.CaseDistributions.elementAt(i));
				}
				txt.setCaretPosition(0);
				MyEditor.trackComponentUndoRedo(txt);
			}
		}
		pack();
	}


	/**
	 * Removes from the last tab down to index TempTotalCases, keeping the tabs and
	 * CaseDistTextAreas in step.
	 */
	protected void removeFromCaseDistPane(int TempTotalCases) {
		// Remove case tabs
		for (int i = CaseDistPane.getTabCount() - 1; i >= TempTotalCases; i--) {
			CaseDistPane.removeTabAt(i);
			CaseDistTextAreas.removeElementAt(i);
		}
		pack();
	}

	/**
	 * Needs at least NumberOfCases text areas, which updateNumOfCases keeps true.
	 */
	private Vector<String> getCaseDistVector(){
		Vector<String> ret = new Vector<String>();

		for (int n = 0; n < NumberOfCases; n++) {
			JTextArea txt = CaseDistTextAreas.elementAt(n);
			ret.add(txt.getText());
		}

		return ret;
	}

	/**
	 * A changed count sets the result at once and skips the text loop. Otherwise each case text is
	 * compared with the activity's.
	 */
	private boolean activityCaseDistChanged(Vector<String> caseDist){
		boolean ret = false;

		// check if the number of cases changed or not
		if (NumberOfCases != Activity.NumberOfCases) ret = true;

		for (int n = 0; n < NumberOfCases && !ret; n++) {
			String str1 = caseDist.elementAt(n);
			String str2 = Activity.getCaseDistribution(n);
			if(!str1.equals(str2)) ret = true;
		}
		return ret;
	}
            @Override
	public void actionPerformed(ActionEvent event) {
		ButtonPressed = event.getActionCommand();
		if (ButtonPressed.equals("Cancel")) {
			setVisible(false);
		}
		else if (ButtonPressed.equals("Ok")) {
			OkButton_Click(true);
		}
		else if (ButtonPressed.equals("Execution Policy")) {
			ExecPolicyButton_Click(event);
		}
		else if (ButtonPressed.equals("Ignore")) {
			// Moves to the next error and hides after the last one. With 3 errors, index 0 is
			// shown first; Ignore moves to 1, then 2, then 3, which equals the size, so the dialog
			// hides.
			errorCount++;
			if (errorCount == Errors.size())
				setVisible(false);
			else
				reportError();
		}
		else if (ButtonPressed.equals("Ignore All")) {
			setVisible(false);
		}
	}

	@Override
	public void itemStateChanged(ItemEvent event) {
		// A JComboBox selection change delivers both a deselect and a select event, so the pane is
		// rebuilt twice. The second rebuild carries the texts over from the first.
		initActivityDistPane(false);
	}

	/** Spinner event handler */
        @Override
	public void stateChanged(ChangeEvent e) {
		Object object = e.getSource();
		if (object == MetaParamSpinner1) {
			initActivityDistPane(false);
		}
		else if (object == NumOfCasesSpinner) {
			updateNumOfCases();
		}
	}

	/**
	 * Writes each changed field to the activity, marks the owning editor changed and then
	 * validates. If validation fails, the dialog stays open on the first error. If the new name is
	 * rejected, nothing is written and the dialog stays as it is.
	 */
	public void OkButton_Click(boolean checkForErrors) {
		// Set information into activity object
		boolean IsChanged = false;

		/*  Set name */
		if (!Activity.getName().equals(TextFieldName.getText())) {
			if (!Activity.verifyNewName(TextFieldName.getText())) {
				return;
			}
			Activity.setName(TextFieldName.getText());
			IsChanged = true;
		}

		/* Check if case distributions have changed */
		Vector<String> caseDist = getCaseDistVector();
		if(activityCaseDistChanged(caseDist)){
			// The activity's case structures are resized before the count and texts are set.
			Activity.changeCaseDataStructures(NumberOfCases);
			Activity.setNumberOfCases(NumberOfCases);
			Activity.changeCaseDistributions(caseDist);
			IsChanged = true;
		}

		/* Check if activity distribution has changed */
		if(IsTimed){
			if(this.activityDistChanged()){
				// The dialog texts are copied into the working function before it is assigned to
				// the activity.
				DistFunc.setParameters(this.getActivityDistParams());
				((TimedActivityPanelObject) Activity).DistFunc = DistFunc;
				IsChanged = true;
			}
		}

		/* Check if predicates have changed */
		if (!Activity.getActivationPredicate().equals(ActivationPredText)) {
			Activity.setActivationPredicate(ActivationPredText);
			IsChanged = true;
		}

		if (!Activity.getReactivationPredicate().equals(ReactivationPredText)) {
			Activity.setReactivationPredicate(ReactivationPredText);
			IsChanged = true;
		}

		/* Set changed */
		if (IsChanged) {
			((BaseEditorClass) getOwner()).setChanged();
		}

		// Validation runs even when nothing changed.
		if (IsValid()) {
			setVisible(false);
		}
	}


	/**
	 * Rebuilds both error lists on every call. On failure it starts reporting from the first
	 * error.
	 */
	protected boolean IsValid() {
		Errors = new Vector<String>();
		ErrorComponents = new Vector<String>();

		boolean Valid = Activity.isActivityValid(ValidPlaceNames, Errors,
				ErrorComponents);

		if (!Valid) {
			errorCount = 0;
			reportError();
		}

		return Valid;
	}

	protected void ExecPolicyButton_Click(ActionEvent event) {
		SyntaxChecker TheChecker = new SyntaxChecker((Frame) getParent());
		ExecPolicyDialog epd = new ExecPolicyDialog(this, "Execution Policy", TheChecker,
				ActivationPredText, ReactivationPredText);
		epd.setVisible(true);

		// Reads the predicates back as soon as setVisible returns; they stay local until Ok.
		String actText = epd.getActivationPredicateText();
		String reactText = epd.getReactivationPredicateText();
		if(!actText.equals(ActivationPredText)) ActivationPredText = actText;
		if(!reactText.equals(ReactivationPredText)) ReactivationPredText = reactText;
	}


	/**
	 * Rebuilds the dialog in error mode with the message at errorCount, then selects the related
	 * tab. For example, "Case Distribution: 2" gives the field "Case Distribution" and index 2.
	 * That selects the third case tab and prefixes "Error in Case Distribution 3". An entry
	 * without a colon leaves tab at -1, so no tab is selected.
	 */
	public void reportError() {
		initialize(Errors.elementAt(errorCount));

		String compStr = ErrorComponents.elementAt(errorCount);
		String FieldName;
		int tab = -1;

		int colon_idx = compStr.lastIndexOf(":");
		if(colon_idx > -1){
			FieldName = compStr.substring(0, compStr.lastIndexOf(":"));
			// The offset of colon plus 2 skips the ": " separator before parsing the index.
			String TabStr = compStr.substring(compStr.lastIndexOf(":") + 2);
			tab = Integer.parseInt(TabStr);
		}else{
			FieldName = compStr;
		}

		if (FieldName.equals("Case Distribution")) {
			CaseDistPane.setSelectedIndex(tab);
		}
		else if (FieldName.equals("Distribution")) {
			ActivityDistPane.setSelectedIndex(tab);
		}

		if (ErrorTextArea != null) {
			if (tab > -1) {
				// Inserts at position 0 so the heading appears above the message.
				ErrorTextArea.insert("Error in " + FieldName + " " + (tab+1) + "\n\n", 0);
			}
			else {
				ErrorTextArea.insert("Error in " + FieldName + "\n\n", 0);
			}
		}

		pack();
	}

	/**
	 * Returns the last action command, or null if no button was pressed.
	 */
	public String getButtonPressed() {
		return ButtonPressed;
	}

}
