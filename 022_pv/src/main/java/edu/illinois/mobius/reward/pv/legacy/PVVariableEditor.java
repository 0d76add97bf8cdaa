/*
 * Builds and drives the Swing panel that edits one reward variable of a PVEditor, across five
 * tabs: submodels, the rate reward function, impulse functions per action, time points or
 * steady-state settings, and estimation and confidence options. Initialize copies the parent's
 * selected variable into LocalVariable, a duplicate kept apart from OriginalVariable, and fills
 * the widgets while InInitializeMethod mutes the listeners. After that, item, focus, action,
 * document and selection listeners pass the changed widget to variableChanged. It has
 * copyGuiToVariable move just that widget's value into LocalVariable, and it enables the Apply and
 * Discard buttons while LocalVariable differs from OriginalVariable. copyToVariable hands
 * LocalVariable to the parent through replaceVariable, makes it the new OriginalVariable and
 * registers an undo event; Discard re-runs Initialize, which must only run after createTabbedPane
 * has created the widgets.
 */
package edu.illinois.mobius.reward.pv.legacy;

import edu.illinois.mobius.core.projects.legacy.ArrayStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.StructStateVariableObject;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.UndoEvent;

import java.awt.CardLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Listens for its own two buttons through actionPerformed, and through valueChanged for selection
 * changes in the submodel list and in the actions table's selection model; other widgets report
 * through the inner listener objects declared further down.
 */
public class PVVariableEditor implements ActionListener,  ListSelectionListener  {
	
   protected JTabbedPane TheTabPanel;
   protected JPanel SubmodelTab;
   protected JPanel StateDefinitionTab;
   protected JPanel ImpulseDefinitionTab;
   protected JPanel TypeTimeTab;
   protected JPanel SimTab;

   //Button area
   protected JLabel VarNameField;
   /**
    * Created by createTabbedPane as the Apply and Discard buttons; updateVarButtons switches them
    * on and off as a pair, and null here tells createTabbedPane that they still have to be built.
    */
   protected JButton LeftButton, RightButton;
   protected VariableInfoClass OriginalVariable; // Variable we're currently editing
   private VariableInfoClass LocalVariable;      // Editing and display copy of variable
   boolean InInitializeMethod;			//flag set during Initialize() method to ignore value changes
   	
	// Submodel Tab
	protected JList interfaceList;
	protected JLabel availableLabel;
	protected JLabel affectingLabel;
	/**
	 * Model names shown in the submodel list; Initialize replaces it with the parent's available
	 * model list and reloads the list from it, so list positions match indices in this vector.
	 */
	protected Vector<String> availableVec;

	// StateDefinition
	protected JLabel StateVariableLabel;
	protected JList AvailableStateVarsList;
	/**
	 * Holds the 'model->variable' paths built by updateStateVariableAndActionsLists; the list
	 * above is reloaded from it after each rebuild.
	 */
	protected Vector<String> AvailableStateVarsVec;
	protected JCheckBox AllModelsAffectRewardCheckbox;
	protected JLabel RewardFunctionLabel;
	protected JTextArea StateRewardFunctionTextArea;
	/**
	 * Offset in StateRewardFunctionTextArea where insertStateVariable splices a double-clicked
	 * name: set to the text length on load, to the caret when the area loses focus, and moved past
	 * each inserted name.
	 */
	protected int RewardFunctionPosition;

	// impulse panel
    protected JLabel ImpulseLabel;
    protected JTable AvailableActionsList;
    /**
     * Row source for ActionTModel, one 'model->action' string per row in the order
     * updateStateVariableAndActionsLists adds them, so a table row index is also an index into
     * this vector.
     */
    protected Vector<String> AvailableActionsVec;
    protected ActionTModel AvailableActionsTModel;
    protected JCheckBox AllModelsAffectImpulseCheckbox;
    protected JLabel ImpulseFunctionLabel;
    protected JTextArea ImpulseFunctionTextArea;

	// simulation tab
   protected JPanel EstimationTab;
   protected JPanel ConfidenceTab;

   // One of the panels in the upper section - a panel with a
   // card layout so can switch between the panels
   // showing either TimeInnerPanel, or SteadyStateInnerPanel
   protected JComboBox TypeChoice;
   /**
    * Switches TypeInnerPanel between the cards named 'Time' and 'SteadyState' according to
    * TypeChoice.
    */
   protected CardLayout TypeCardLayout;
   protected JPanel TypeInnerPanel;
	
   // TimeInnerPanel's panel if switching between tables and timeseries
   protected CardLayout TimeCardLayout;
   /**
    * TimeCardLayout's cards carry the same names as TimeChoice's items, so
    * UpdateLabelsForTypeChoice shows a card by passing the selected item string.
    */
   protected JComboBox TimeChoice;
  
   // TimeInnerPanel and components 
   protected JPanel TimePanel;
   /**
    * Card panel for TimeChoice, holding the manual range table panel and the incremental range
    * panel.
    */
   protected JPanel TimeInnerPanel;
   
   /**
    * The text of this field, not LocalVariable, gives TimePointsTableModel its row count, so the
    * table grows or shrinks as this field changes.
    */
   protected JTextField TimeNumPointsText;
   protected JTable TimePointsTable;
   protected TimePointsTableModel TimePointsTM;
   JTextField TimeSeriesFirstText;
   JTextField TimeSeriesLastText;
   JTextField TimeSeriesStepText;
   JTextField TimeSeriesIntervalText;
   /**
    * TimeSeriesNumPoints and TimeSeriesPoints are read-only outputs of updateTimeSeries: the point
    * count and a shortened preview of the series.
    */
   JTextField TimeSeriesNumPoints;
   JTextField TimeSeriesPoints;
	
   // SteadyStateInnerPanel components
   protected JTextField SteadyStateInitTransientText;
   protected JTextField SteadyStateBatchSizeText;
   
 
   // Estimation Components
   protected JCheckBox EstimateMeanCheckbox;
   protected JCheckBox EstimateVarianceCheckbox;
   protected JCheckBox EstimateIntervalCheckbox;
   protected JCheckBox LowerBoundOnIntervalEstimateCheckbox;
   protected JCheckBox UpperBoundOnIntervalEstimateCheckbox;
   protected JLabel LowerBoundOnIntervalEstimateLabel;
   protected JLabel UpperBoundOnIntervalEstimateLabel;
   protected JTextField LowerBoundOnIntervalEstimate;
   protected JTextField UpperBoundOnIntervalEstimate;
   
   protected JCheckBox EstimateDistCheckbox;
   protected JCheckBox EstimateOutOfRangeProbabilities;
   protected JTextField LowerBoundOnDistEstimate;
   protected JLabel  LowerBoundOnDistEstimateLabel;
   protected JTextField UpperBoundOnDistEstimate;
   protected JLabel  UpperBoundOnDistEstimateLabel;
   protected JTextField StepSizeOnDistEstimate;
   protected JLabel  StepSizeOnDistEstimateLabel;
	
	// Confidence panel
   protected JLabel ConfidenceLevelLabel;
   /**
    * Holds the confidence levels as strings; the selected index is what the variable stores.
    */
   protected JComboBox ConfidenceLevelChoice;
   protected JLabel ConfidenceIntervalLabel;
   protected JTextField ConfidenceIntervalField;
   protected JRadioButton IsRelativeCheckbox;
   protected JRadioButton IsAbsoluteCheckbox;

   /**
    * Groups the relative and absolute radio buttons so that selecting one clears the other.
    */
   protected ButtonGroup ConfidenceTypeGroup;	 

	/**
	 * The owning editor: it supplies the selected variable, the model lists and the global names,
	 * and receives applied variables through replaceVariable.
	 */
	private PVEditor MyParent;

	JTextField ed;

	
	/**
	 * Only records the parent; the boolean is not read. Leaving LeftButton null makes the first
	 * createTabbedPane call build the two buttons.
	 */
	public PVVariableEditor(PVEditor thePVEditor, boolean dummy){

		// Save the components which we'll need later
		MyParent = thePVEditor;

		// Null these here - createTabbedPane initializes these
		LeftButton = null;
		RightButton = null;
		OriginalVariable = null;
	}

	public PVEditor getParent(){return MyParent;} 

	// Debug logging, currently disabled
	private void log(String s){
	}
	
	/**
	 * Lays out the name label, the tab pane and the button row in one GridBagLayout panel and
	 * returns that panel. The tab builders run in a fixed order, and finalCreationSteps comes last
	 * because it adds the tabs and attaches listeners to fields the earlier builders create.
	 */
	public JPanel createTabbedPane(PVEditor thePVEditor){
		
		JPanel top = new JPanel(new GridBagLayout());
		
		TheTabPanel = new JTabbedPane();
		
		JLabel l = new JLabel("Variable Name:");
		VarNameField = new JLabel();
		SwingHelper.add(top, l, 
			1, 1, 0, 0, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(10, 10, 0, 10));
		SwingHelper.add(top, VarNameField, 
			1, 1, 1, 0, 1.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 10, 0, 10));
		SwingHelper.add(top, TheTabPanel, 
			1, 2, 0, 1, 1.0, 1.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.BOTH,
			new Insets(10, 0, 10, 0));
		
		// Buttons are built only while LeftButton is still null; they report to this object's
		// actionPerformed, which tells them apart by identity.
		if (LeftButton == null) {
			GridBagConstraints gbc = new GridBagConstraints();

			gbc.gridx = 0;
			gbc.gridy = 2;
			gbc.gridheight = 1;
			gbc.gridwidth = 2;
			gbc.weightx = 0.0;
			gbc.weighty = 0.0;
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.fill = GridBagConstraints.NONE;
			gbc.insets = new Insets(0, 10, 10, 10);

			String[] buttonNames =
			{
				"Apply Changes",
				"Discard Changes"
			};
			
			// The returned buttons follow the order of buttonNames, so element 0 is Apply and
			// element 1 is Discard.
			Vector<JButton> buttons = SwingHelper.addButtons(top, buttonNames, this, (GridBagLayout)top.getLayout(), gbc);
			LeftButton = buttons.elementAt(0);
			LeftButton.setToolTipText(
				"Manually apply changes to the current variable.  "
				+"Changes are also applied when switching between variables.");
			RightButton = buttons.elementAt(1);
			RightButton.setToolTipText(
				"Changing between variables automatically applies changes.  "
				+"This button restores any changes before they are applied.");
		}
		createSubmodelTab(thePVEditor);
		createStatePVTab(thePVEditor);
		createImpulsePVTab(thePVEditor);
		createTypeTimeTab(thePVEditor);
		createSimulationTab(thePVEditor);
		finalCreationSteps(thePVEditor);
		return top;
	}

	/**
	 * The list starts on an empty vector; Initialize fills it with the available models and
	 * selects the ones the variable uses. Selection changes go to valueChanged and from there into
	 * the variable's affecting model list.
	 */
	private void createSubmodelTab(PVEditor thePVEditor){
		SubmodelTab = new JPanel(new GridBagLayout());
		
		availableLabel = new JLabel("Available Submodels");
		affectingLabel = new JLabel("(Select the models used for this reward variable)");
		availableVec=new Vector<String>();
		interfaceList = new JList<String>(availableVec);
		interfaceList.addListSelectionListener(this);
		// Several submodels can be selected at once, and copyGuiToVariable copies the whole
		// selection on each change.
		interfaceList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		interfaceList.setMinimumSize(new Dimension(250, 150));
		SwingHelper.add(SubmodelTab, availableLabel, 
			1, 1, 0, 0, 0.0, 0.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.NONE,
			new Insets(10, 10, 0, 10));
		SwingHelper.add(SubmodelTab, affectingLabel, 
			1, 1, 0, 1, 0.0, 0.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.NONE,
			new Insets(0, 10, 0, 10));
		
		JScrollPane jsp = new JScrollPane(interfaceList);
		jsp.setPreferredSize(new Dimension(250, 150));
		SwingHelper.add(SubmodelTab, jsp, 
			1, 1, 0, 2, 1.0, 1.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			new Insets(0, 10, 10, 10));
		
	}

	/**
	 * Builds the rate reward tab: a list of state variable paths and the reward function text
	 * area. Double-clicking a path inserts it at RewardFunctionPosition through varListener, and
	 * the text reaches LocalVariable through the document listener added in finalCreationSteps.
	 */
	private void createStatePVTab(PVEditor thePVEditor){
		
		StateDefinitionTab = new JPanel(new GridBagLayout());

		StateVariableLabel = new JLabel("Available State Variables (double click to insert)");
		AvailableStateVarsList = new JList<String>();
		AvailableStateVarsList.setMinimumSize(new Dimension(200,150));
		AvailableStateVarsList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		AvailableStateVarsVec = new Vector<String>();

		AvailableStateVarsList.addMouseListener(varListener);

		AllModelsAffectRewardCheckbox = new JCheckBox("Reward is over all available models");				

		RewardFunctionLabel = new JLabel("Reward Function");
		StateRewardFunctionTextArea = new JTextArea();
		StateRewardFunctionTextArea.setMinimumSize(new Dimension(200,200));
		// The area is still empty, so this starts at 0.
		RewardFunctionPosition =  StateRewardFunctionTextArea.getText().length();

		// Focus loss on this area only records the caret position for later insertions; it does
		// not copy the text.
		StateRewardFunctionTextArea.addFocusListener(varListener);

		SwingHelper.add(StateDefinitionTab, StateVariableLabel, 
			1, 1, 0, 0, 0.0, 0.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 10, 0, 10));
		JScrollPane jsp = new JScrollPane(AvailableStateVarsList);
		jsp.setPreferredSize(new Dimension(200, 150)); // stupid hack for the scroll pane size
		SwingHelper.add(StateDefinitionTab, jsp, 
			1, 1, 0, 1, 0.1, 0.1, 
			GridBagConstraints.WEST,
			GridBagConstraints.BOTH,
			new Insets(0, 10, 10, 10));

		SwingHelper.add(StateDefinitionTab, RewardFunctionLabel, 
			1, 1, 0, 3, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 10, 0, 10));

		jsp = new JScrollPane(StateRewardFunctionTextArea);
		jsp.setPreferredSize(new Dimension(200, 200)); // stupid hack for the scroll pane size
		SwingHelper.add(StateDefinitionTab, jsp,
			1, 1, 0, 4, 1.0, 1.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			new Insets(0, 10, 10, 10));
		
	}


	/**
	 * Builds the impulse tab: a two-column table of actions with a 'Defined' flag, and one text
	 * area whose content is stored under every selected action.
	 */
	private void createImpulsePVTab(PVEditor thePVEditor){
		ImpulseDefinitionTab = new JPanel(new GridBagLayout());

		ImpulseLabel = new JLabel("Available Actions (multiple actions may be selected)");
		AvailableActionsTModel = new ActionTModel();
		AvailableActionsList = new JTable(AvailableActionsTModel);
		DefaultTableCellRenderer tcr = new DefaultTableCellRenderer();
		tcr.setHorizontalAlignment(SwingConstants.CENTER);
		// Centers the Yes/No text of the 'Defined' column.
		TableColumn tc = AvailableActionsList.getColumn(AvailableActionsList.getColumnName(1));
		tc.setCellRenderer(tcr);
		AvailableActionsList.setMinimumSize(new Dimension(200,150));
		AvailableActionsVec = new Vector<String>();

		// Row selection events arrive with the selection model as their source, which is what
		// copyGuiToVariable compares against before refreshing the impulse text area.
		AvailableActionsList.getSelectionModel().addListSelectionListener(this);

		AllModelsAffectImpulseCheckbox = new JCheckBox("Impulse is over all available models");				

		ImpulseFunctionLabel = new JLabel("Impulse Reward Function");
		ImpulseFunctionTextArea = new JTextArea();
		ImpulseFunctionTextArea.setMinimumSize(new Dimension(200,200));

		// On focus loss varListener refreshes the Defined column and then records the change.
		ImpulseFunctionTextArea.addFocusListener(varListener);

		SwingHelper.add(ImpulseDefinitionTab, ImpulseLabel, 
			1, 1, 0, 0, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 10, 0, 10));
		JScrollPane jsp = new JScrollPane(AvailableActionsList);
		jsp.setPreferredSize(new Dimension(200, 150)); // stupid hack for the scroll pane size
		SwingHelper.add(ImpulseDefinitionTab, jsp, 
			1, 1, 0, 1, 0.1, 0.1, 
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			new Insets(0, 10, 10, 10));

		SwingHelper.add(ImpulseDefinitionTab, ImpulseFunctionLabel, 
			1, 1, 0, 3 , 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 10, 0, 10));

		jsp = new JScrollPane(ImpulseFunctionTextArea);
		jsp.setPreferredSize(new Dimension(200,200)); // stupid hack for the scroll pane size
		SwingHelper.add(ImpulseDefinitionTab, jsp,
			1, 1, 0, 4 , 1.0, 1.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			new Insets(0, 10, 10, 10));
		
	}




	/**
	 * Builds the Time tab: the type combo, a card panel switching between time settings and
	 * steady-state settings, and inside the time card a second card panel switching between a
	 * manual table of start and end times and an incremental series computed from first, last,
	 * step and interval. The whole body sits in one try block, so an exception here is printed and
	 * leaves the later fields of this tab unset.
	 */
	private void createTypeTimeTab(PVEditor thePVEditor)
	{
	try{
		TypeTimeTab = new JPanel(new GridBagLayout());


		JLabel l = new JLabel("Type");
		TypeChoice = new JComboBox<String>();
		// The type names come from the parent's PVInfo; a name's position is the type code
		// LocalVariable stores and UpdateLabelsForTypeChoice switches on.
		PVInfo pvinfo = (PVInfo)thePVEditor.getInterface().getInformation();
		for (int i =0; i < pvinfo.TypesArray.length; i++)
		  TypeChoice.addItem(pvinfo.TypesArray[i]);
		// The items are added before the listener is attached: adding the first item selects it
		// and fires an item event, which would otherwise reach UpdateLabelsForTypeChoice before
		// TimeChoice and the card panels exist.
		TypeChoice.addItemListener(SelectableListener);

		TypeCardLayout = new CardLayout();
		TypeInnerPanel = new JPanel(TypeCardLayout);

		SwingHelper.add(TypeTimeTab, l, 
			1, 1, 0, 0, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(30, 30, 10, 30));
		SwingHelper.add(TypeTimeTab, TypeChoice, 
			1, 1, 1, 0, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			new Insets(30, 10, 10, 30));
		SwingHelper.add(TypeTimeTab, TypeInnerPanel, 
			1, 2, 0, 1, 1.0, 1.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0));

		TimePanel = new JPanel(new GridBagLayout());
 	   	TypeInnerPanel.add(TimePanel, "Time");
	
		// This is a panel which controls which time representation panel
		// ("tables" or "timeseries" more specifically) we're showing.
		l = new JLabel("Time Point definition method:");
		TimeChoice = new JComboBox<String>();	
		TimeChoice.addItem("Incremental Range");
		TimeChoice.addItem("Manual Range");
		// Same order as for TypeChoice: both items exist before the listener is attached.
		TimeChoice.addItemListener(SelectableListener);

		TimeCardLayout = new CardLayout();
		TimeInnerPanel = new JPanel(TimeCardLayout);

		SwingHelper.add(TimePanel, l, 
			1, 1, 0, 0, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.NONE,
			new Insets(10, 30, 10, 10));
		SwingHelper.add(TimePanel, TimeChoice, 
			1, 1, 1, 0, 1.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			new Insets(10, 10, 10, 30));
		SwingHelper.add(TimePanel, TimeInnerPanel, 
			1, 2, 0, 1, 1.0, 1.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0));


		// Added to TimeInnerPanel

       		JPanel manualRangeTimes = new JPanel(new GridBagLayout());
		JLabel Label = new JLabel("Number of Time Measurements:");
		TimeNumPointsText= new JTextField(10);
		TimePointsTM = new TimePointsTableModel();
		TimePointsTable = new JTable(TimePointsTM);
		// The cell editor of column 1 is handed to SwingHelper together with the table, and the
		// text field it returns is kept in ed.
		DefaultCellEditor dce = (DefaultCellEditor) TimePointsTable.getCellEditor(0,1);
		ed = SwingHelper.enableOneClickTable(TimePointsTable, dce);
		SwingHelper.enableTableCellTabbing(TimePointsTable);
		JScrollPane  jsp = new JScrollPane(TimePointsTable);
		SwingHelper.add(manualRangeTimes, Label, 	
			1, 1, 0, 0, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			new Insets(10, 30, 0, 10));
		SwingHelper.add(manualRangeTimes, TimeNumPointsText, 	
			1, 1, 1, 0, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			new Insets(10, 10, 0, 30));
		SwingHelper.add(manualRangeTimes, jsp, 	
			1, 2, 0, 1, 1.0, 1.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			new Insets(10, 30, 10, 30));
		// The card name equals TimeChoice's second item, which UpdateLabelsForTypeChoice checks as
		// index 1.
		TimeInnerPanel.add(manualRangeTimes, "Manual Range");

		// Added to TimeInnerPanel
		int row=0;
		JPanel incrementalRangeTimes = new JPanel(new GridBagLayout());
		l = new JLabel("First time point in series:");
		SwingHelper.add(incrementalRangeTimes, l, 	
			1, 1, 0, row, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			new Insets(10, 30, 0, 10));
		TimeSeriesFirstText = new JTextField(10);
		// Enter or focus loss in any of the four series fields goes through variableChanged to
		// copyGuiToVariable, which recomputes the series.
		TimeSeriesFirstText.addActionListener(varListener);
		TimeSeriesFirstText.addFocusListener(varListener);
		SwingHelper.add(incrementalRangeTimes, TimeSeriesFirstText, 	
			1, 1, 1, row, 1.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 10, 0, 30));
		row ++;
		l = new JLabel("Upper Bound of series:");
		SwingHelper.add(incrementalRangeTimes, l, 	
			1, 1, 0, row, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			new Insets(10, 30, 0, 10));
		TimeSeriesLastText = new JTextField(10);
		TimeSeriesLastText.addActionListener(varListener);
		TimeSeriesLastText.addFocusListener(varListener);
		SwingHelper.add(incrementalRangeTimes, TimeSeriesLastText, 	
			1, 1, 1, row, 1.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 10, 0, 30));
		row ++;
		l = new JLabel("Step size in series:");
		SwingHelper.add(incrementalRangeTimes, l, 	
			1, 1, 0, row, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			new Insets(10, 30, 0, 10));
		TimeSeriesStepText = new JTextField(10);
		TimeSeriesStepText.addActionListener(varListener);
		TimeSeriesStepText.addFocusListener(varListener);
		SwingHelper.add(incrementalRangeTimes, TimeSeriesStepText, 	
			1, 1, 1, row, 1.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 10, 0, 30));
		row ++;
		l = new JLabel("Length of time interval:");
		SwingHelper.add(incrementalRangeTimes, l, 	
			1, 1, 0, row, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			new Insets(10, 30, 0, 10));
		TimeSeriesIntervalText = new JTextField(10);
		TimeSeriesIntervalText.addActionListener(varListener);
		TimeSeriesIntervalText.addFocusListener(varListener);
		SwingHelper.add(incrementalRangeTimes, TimeSeriesIntervalText, 	
			1, 1, 1, row, 1.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 10, 0, 30));
		row ++;
		// these two are display only, so not editable
		l = new JLabel("Number of Time Measurements: ");
		SwingHelper.add(incrementalRangeTimes, l, 	
			1, 1, 0, row, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			new Insets(10, 30, 0, 10));
		TimeSeriesNumPoints = new JTextField(40);
		TimeSeriesNumPoints.setMinimumSize(new Dimension(60,8));
		TimeSeriesNumPoints.setEditable(false);
		SwingHelper.add(incrementalRangeTimes, TimeSeriesNumPoints, 	
			1, 1, 1, row, 1.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 10, 0, 30));
		row ++;
		l = new JLabel("Time Series: ");
		SwingHelper.add(incrementalRangeTimes, l, 	
			1, 1, 0, row, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			new Insets(10, 30, 0, 10));
		TimeSeriesPoints= new JTextField(40);
		TimeSeriesPoints.setEditable(false);
		SwingHelper.add(incrementalRangeTimes, TimeSeriesPoints, 	
			1, 1, 1, row, 1.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 10, 0, 30));
		row ++;

		// Runs while the fields are still empty, so it only blanks the two display fields.
		updateTimeSeries();
		
		TimeInnerPanel.add(incrementalRangeTimes, "Incremental Range");

		JPanel SteadyStateInnerPanel = new JPanel(new GridBagLayout());
		// The steady-state card sits beside 'Time' in TypeInnerPanel, and type index 3 shows it.
		TypeInnerPanel.add(SteadyStateInnerPanel, "SteadyState");

        JLabel SteadyStateInitTransientLabel = new JLabel("Duration of initial transient period",SwingConstants.RIGHT);
        // The two steady-state fields get their focus listeners in finalCreationSteps; on focus
        // loss their text is checked for an undefined global name and stored as a string.
        SteadyStateInitTransientText = new JTextField(10);

		JLabel SteadyStateBatchSizeLabel = new JLabel("Batch means sampling period",SwingConstants.RIGHT);
		SteadyStateBatchSizeText = new JTextField(10);

		JLabel label = new JLabel("Steady-state simulation parameters:");
		SwingHelper.add(SteadyStateInnerPanel, label,
			1, 2, 0, 0, 0.0, 0.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(40, 4, 10, 10));

		SwingHelper.add(SteadyStateInnerPanel, SteadyStateInitTransientLabel,
			1, 1, 0, 1, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			new Insets(10, 10, 10, 4));
		SwingHelper.add(SteadyStateInnerPanel, SteadyStateInitTransientText,
			1, 1, 1, 1, 0.0, 0.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 4, 10, 10));

		SwingHelper.add(SteadyStateInnerPanel, SteadyStateBatchSizeLabel,
			1, 1, 0, 2, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.NONE,
			new Insets(10, 10, 10, 4));
		SwingHelper.add(SteadyStateInnerPanel, SteadyStateBatchSizeText,
			1, 1, 1, 2, 0.0, 0.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			new Insets(10, 4, 10, 10));
      	} catch(Exception e){e.printStackTrace();}
	}
	
	
	/**
	 * Builds the Simulation tab from two bordered panels side by side, estimation options on the
	 * left and confidence options on the right. Checkboxes, the confidence combo and the radio
	 * buttons report through SelectableListener; the numeric fields get their focus listeners in
	 * finalCreationSteps.
	 */
	private void createSimulationTab(PVEditor thePVEditor)
	{
		SimTab = new JPanel( new GridBagLayout());
		// Reward estimation check boxes which indicate which
		// estimation procedures will be performed

		EstimateMeanCheckbox = new JCheckBox("Estimate Mean");
		EstimateMeanCheckbox.addItemListener(SelectableListener);
		EstimateVarianceCheckbox = new JCheckBox("Estimate Variance");
		EstimateVarianceCheckbox.addItemListener(SelectableListener);
		EstimateIntervalCheckbox = new JCheckBox("Estimate Interval");
		EstimateIntervalCheckbox.addItemListener(SelectableListener);
		LowerBoundOnIntervalEstimate = new JTextField(10);
		LowerBoundOnIntervalEstimateCheckbox = new JCheckBox("Include Lower Bound");
		LowerBoundOnIntervalEstimateCheckbox.addItemListener(SelectableListener);
		LowerBoundOnIntervalEstimateLabel = new JLabel("Lower Bound",SwingConstants.LEFT);

		UpperBoundOnIntervalEstimate = new JTextField(10);
		UpperBoundOnIntervalEstimateCheckbox = new JCheckBox("Include Upper Bound");
		UpperBoundOnIntervalEstimateCheckbox.addItemListener(SelectableListener);
		UpperBoundOnIntervalEstimateLabel = new JLabel("Upper Bound",SwingConstants.LEFT);

		EstimateDistCheckbox = new JCheckBox("Estimate Distribution");
		EstimateDistCheckbox.addItemListener(SelectableListener);
		EstimateOutOfRangeProbabilities = new JCheckBox("Estimate out of range probabilities");
		EstimateOutOfRangeProbabilities.addItemListener(SelectableListener);

		LowerBoundOnDistEstimate = new JTextField(10);
		LowerBoundOnDistEstimateLabel = new JLabel("Lower Bound",SwingConstants.LEFT);

		UpperBoundOnDistEstimate = new JTextField(10);
		UpperBoundOnDistEstimateLabel = new JLabel("Upper Bound",SwingConstants.LEFT);

		StepSizeOnDistEstimate = new JTextField(10);
		StepSizeOnDistEstimateLabel = new JLabel("Step Size",SwingConstants.LEFT);

		// No checkbox is selected yet, so this starts the distribution widgets disabled.
		UpdateLabelsForEstimateDist();

		ConfidenceLevelLabel = new JLabel("Confidence Level");
		// Left empty here; Initialize fills it from VariableInfoClass's confidence level array
		// each time a variable is loaded.
		ConfidenceLevelChoice = new JComboBox<String>();
		// Add listener ...
		ConfidenceLevelChoice.addItemListener(SelectableListener);

		ConfidenceIntervalLabel = new JLabel("Confidence Interval");
		ConfidenceIntervalField = new JTextField(10);

		ConfidenceTypeGroup = new ButtonGroup();		
		IsRelativeCheckbox = new JRadioButton("Relative Confidence Interval");
		IsAbsoluteCheckbox = new JRadioButton("Absolute Confidence Interval");

		// add Listeners ...
		IsRelativeCheckbox.addItemListener(SelectableListener);
		IsAbsoluteCheckbox.addItemListener(SelectableListener);

		ConfidenceTypeGroup.add(IsRelativeCheckbox);
		ConfidenceTypeGroup.add(IsAbsoluteCheckbox);

		int row=0;
		int col=0;
		// header, label and field are the insets for section rows, indented labels and their
		// fields; label and field are reassigned for the confidence panel below.
		Insets header = new Insets(20, 10, 0, 10);
		Insets label = new Insets(5, 15, 0, 0);
		Insets field = new Insets(5, 5, 0, 10);

		JPanel EstPanel = new JPanel( new GridBagLayout());
                EstPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		JLabel jtf = new JLabel("<html><b>Reward Estimation</b></html>");
		SwingHelper.add(EstPanel, jtf, 
			1, 2, 0, row, 0.0, 0.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.HORIZONTAL,
			header);
		row++;
		SwingHelper.add(EstPanel, EstimateMeanCheckbox, 
			1, 2, 0, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			header);
		row++;
		SwingHelper.add(EstPanel, EstimateVarianceCheckbox, 
			1, 2, col, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			header);
		row++;
		SwingHelper.add(EstPanel, EstimateIntervalCheckbox 
			,1, 2, 0, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			header);
		row++;

		SwingHelper.add(EstPanel, LowerBoundOnIntervalEstimateLabel,
			1, 1, 0, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			label);
		SwingHelper.add(EstPanel, LowerBoundOnIntervalEstimate,
			1, 1, 1, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			field);
		row++;
		SwingHelper.add(EstPanel, LowerBoundOnIntervalEstimateCheckbox,
			1, 2, 0, row, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL,
			label);

		row++;
		SwingHelper.add(EstPanel, UpperBoundOnIntervalEstimateLabel,
			1, 1, 0, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			label);
		SwingHelper.add(EstPanel, UpperBoundOnIntervalEstimate,
			1, 1, 1, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			field);
		row++;
		SwingHelper.add(EstPanel, UpperBoundOnIntervalEstimateCheckbox,
			1, 2, 0, row, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL,
			label);
		row++;

		SwingHelper.add(EstPanel, EstimateDistCheckbox 
			,1, 2, col, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			header);
		row++;
		
		SwingHelper.add(EstPanel, LowerBoundOnDistEstimateLabel, 
			1, 1, col, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			label);
		SwingHelper.add(EstPanel, LowerBoundOnDistEstimate, 
			1, 1, col+1, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			field);
		row++;
		SwingHelper.add(EstPanel, UpperBoundOnDistEstimateLabel, 
			1, 1, col, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			label);
		SwingHelper.add(EstPanel, UpperBoundOnDistEstimate, 
			1, 1, col+1, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			field);
		row++;
		SwingHelper.add(EstPanel, StepSizeOnDistEstimateLabel, 
			1, 1, col, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			label);
		SwingHelper.add(EstPanel, StepSizeOnDistEstimate, 
			1, 1, col+1, row, 0.0, 0.0, 
			GridBagConstraints.WEST,
			GridBagConstraints.HORIZONTAL,
			field);
		row++;
		SwingHelper.add(EstPanel, EstimateOutOfRangeProbabilities, 
			1, 2, col, row, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL,
			label);
		row++;
		// An empty panel carrying all the vertical weight takes up spare height, keeping the rows
		// above packed at the top.
		JPanel invisible = new JPanel();
		SwingHelper.add(EstPanel, invisible,
			1, 2, col, row, 1.0, 1.0,
			GridBagConstraints.NORTH,
			GridBagConstraints.HORIZONTAL,
			label);
		

		JPanel ConfPanel = new JPanel( new GridBagLayout());
                ConfPanel.setBorder(BorderFactory.createEtchedBorder(EtchedBorder.RAISED));
		row=0;
		int col2=0;
		label = new Insets(5, 10, 0, 0);
		field = new Insets(5, 5, 0, 10);
		jtf = new JLabel("<html><b>Confidence Intervals</b></html>");
		SwingHelper.add(ConfPanel, jtf, 
			1, 2, col2, row, 0.0, 0.0, 
			GridBagConstraints.NORTH,
			GridBagConstraints.HORIZONTAL,
			header);

		row++;
		SwingHelper.add(ConfPanel, ConfidenceLevelLabel, 
			1, 1, col2, row, 0.0, 0.0, 
			GridBagConstraints.NORTH,
			GridBagConstraints.HORIZONTAL,
			header);
		SwingHelper.add(ConfPanel, ConfidenceLevelChoice, 
			1, 1, col2+1, row, 0.0, 0.0, 
			GridBagConstraints.NORTH,
			GridBagConstraints.HORIZONTAL,
			header);
		row++;
		SwingHelper.add(ConfPanel, ConfidenceIntervalLabel, 
			1, 1, col2, row, 0.0, 0.0, 
			GridBagConstraints.EAST,
			GridBagConstraints.HORIZONTAL,
			header);
		SwingHelper.add(ConfPanel, ConfidenceIntervalField, 
			1, 1, col2+1, row, 0.0, 0.0, 
			GridBagConstraints.NORTH,
			GridBagConstraints.HORIZONTAL,
			header);
		row++;
		SwingHelper.add(ConfPanel, IsRelativeCheckbox,
			1, 2, col2, row, 0.0, 0.0, 
			GridBagConstraints.NORTH,
			GridBagConstraints.HORIZONTAL,
			label);
		row++;
		SwingHelper.add(ConfPanel, IsAbsoluteCheckbox,
			1, 2, col2, row, 0.0, 0.0, 
			GridBagConstraints.NORTH,
			GridBagConstraints.HORIZONTAL,
			label);
		row++;
		// Same filler as in the estimation panel.
		invisible = new JPanel();
		SwingHelper.add(ConfPanel, invisible,
			1, 2, col2, row, 1.0, 1.0,
			GridBagConstraints.NORTH,
			GridBagConstraints.HORIZONTAL,
			label);


		SwingHelper.add(SimTab, EstPanel, 
			1, 1, 0, 0, 1.0, 1.0, 
			GridBagConstraints.CENTER,
			GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0));

		SwingHelper.add(SimTab, ConfPanel, 
			1, 1, 1, 0, 1.0, 1.0, 
			GridBagConstraints.NORTH,
			GridBagConstraints.BOTH,
			new Insets(0, 0, 0, 0));

	}

	/**
	 * Adds the tabs in the order that fixes the indices getSelectedTab and setSelectedTab use,
	 * from 0 for Submodels to 4 for Simulation, and attaches the listeners that tie the text
	 * widgets to variableChanged.
	 */
	private void finalCreationSteps(PVEditor thePVEditor){
		TheTabPanel.add("Submodels", SubmodelTab);
		TheTabPanel.add("Rate Rewards", StateDefinitionTab);
		TheTabPanel.add("Impulse Rewards", ImpulseDefinitionTab);
		TheTabPanel.add("Time", TypeTimeTab);
		TheTabPanel.add("Simulation", SimTab);

		// Each edit in either function area fires a document event, so the whole text is copied
		// into LocalVariable at every keystroke.
		StateRewardFunctionTextArea.getDocument().addDocumentListener(new TextDocListener(StateRewardFunctionTextArea));
		ImpulseFunctionTextArea.getDocument().addDocumentListener(new TextDocListener(ImpulseFunctionTextArea));
		// TimeNumPointsText is recorded on Enter as well as on focus loss; the fields below are
		// recorded on focus loss alone.
		TimeNumPointsText.addFocusListener(varListener);
		TimeNumPointsText.addActionListener(varListener);
		SteadyStateInitTransientText.addFocusListener(varListener);
		SteadyStateBatchSizeText.addFocusListener(varListener);
		LowerBoundOnIntervalEstimate.addFocusListener(varListener);
		UpperBoundOnIntervalEstimate.addFocusListener(varListener);
		LowerBoundOnDistEstimate.addFocusListener(varListener);
		UpperBoundOnDistEstimate.addFocusListener(varListener);
		StepSizeOnDistEstimate.addFocusListener(varListener);
		ConfidenceIntervalField.addFocusListener(varListener);
	}

	/**
	 * Refreshes the whole time points table.
	 */
	protected void updateTimePointsTable()
	{
	  updateTimePointsTable(true);
	}

	/**
	 * Passes the table through SwingHelper.checkTableEditing, then refreshes it. A TableModelEvent
	 * with row -1 is a header-row event, which makes the JTable rebuild its columns too; that
	 * matters when the type switches between two and three columns. The other event only rereads
	 * the cell values.
	 */
	protected void updateTimePointsTable(boolean wholetable)
	{
	  SwingHelper.checkTableEditing(TimePointsTable, "Times are in the process of being edited.");
      if (wholetable)
		TimePointsTable.tableChanged(new TableModelEvent(TimePointsTM, -1));
      else
        TimePointsTable.tableChanged(new TableModelEvent(TimePointsTM));
	}

	/**
	 * Serves the time points table from LocalVariable. The row count follows the text of
	 * TimeNumPointsText while the cells read start and stop strings from LocalVariable, and rows
	 * past LocalVariable's stored count show empty cells. Edits are written straight into
	 * LocalVariable.
	 */
	class TimePointsTableModel extends AbstractTableModel {
		private static final long serialVersionUID = -7879319343521240198L;
        
		public int getRowCount() {
			String text = TimeNumPointsText.getText();
			if (LocalVariable == null)
				return 0;
			// The text is parsed as a double and truncated, so '3.7' gives 3 rows, and text that
			// is not a number gives 0.
			if (VariableInfoClass.isStringADouble(text))
				return (int)VariableInfoClass.parseDouble(text);
			return 0;
		}
        
		public int getColumnCount() {
			if (LocalVariable == null)
				return 3;
			// Type 0 has no end time, so only the index and start columns show; other types add
			// the 'End Time:' column.
			switch (LocalVariable.getType()) {
			case 0:
				return 2;
			default:
				return 3;
			}
		}
        
		public Object getValueAt(int row, int col) {
			if (LocalVariable == null)
				return "N/A";
			// Column 0 is the 1-based measurement number, so row 0 shows '1'.
			if (col == 0) 
				return ""+(row+1);
			else if ((row >= 0) && (row < LocalVariable.getNumTimePoints())) {
				if (col == 1) 
					return LocalVariable.getStartString(row);
				else if (col == 2)
					return LocalVariable.getStopString(row);
			}
			return "";
		}
        
		public void setValueAt(Object obj, int row, int col) {
			String value = (String)obj;
			// Edits while Initialize is loading the widgets are ignored so they cannot overwrite
			// the copy being set up.
			if ((LocalVariable != null) && !InInitializeMethod) {
				if (col == 1) {
					LocalVariable.setStartString(row, value);
					// A start time that is not a number is taken as a global variable name and may
					// prompt to define it; end times get no such check.
					checkAddGlobalVariable(value);
					// The value is already in LocalVariable; this call only recomputes whether
					// Apply and Discard are enabled.
					variableChanged(TimePointsTable);
				} else if (col == 2) {
					LocalVariable.setStopString(row, value);
					variableChanged(TimePointsTable);
				}
			}
		}

		public boolean isCellEditable(int row, int col) 
		{
		  // Only the start and end columns can be edited, and only with a variable loaded.
		  if ((LocalVariable != null) && ((col == 1) || (col == 2)))
		      return true;
                  return false;
		}

		public String getColumnName(int col)
		{
			if (col == 0)
				return "Time Measurement";
                        else if (col == 1)
                                return "Start Time:";
                        else if (col == 2)
                                return "End Time:";
                        return "";
                }
	}
	
	/**
	 * Asks whether to define a global variable when the text is not a number and the parent's
	 * localGlobalNamesList lacks it; a Yes opens the parent's global editor with the name filled
	 * in. Numbers and known names pass without a dialog.
	 */
	public void checkAddGlobalVariable(String gvname)
	{
	  if (!VariableInfoClass.isStringADouble(gvname))
	  {
		PVEditor editor = this.getParent();
		if (editor.localGlobalNamesList.indexOf(gvname) == -1)
        {
		  int choice = SwingHelper.showYesNo(editor,
		    "Undefined global variable,"
			,"No global variable named '"+gvname+"' is currently defined.\n"
			+"Would you like to define one?");

		  if (choice == JOptionPane.YES_OPTION)
		    editor.EditMenu_Globals(gvname);
		}
      }
	}

	/**
	 * Lists the actions of the selected submodels, one per row from AvailableActionsVec, with a
	 * second column telling whether LocalVariable holds an impulse function for that action. Cells
	 * cannot be edited; functions are entered in the text area below the table.
	 */
	class ActionTModel extends AbstractTableModel{
		private static final long serialVersionUID = 1155523830716280920L;

		public int getRowCount() {
			if (AvailableActionsVec != null)
				return AvailableActionsVec.size();
			return 0;
        }
        
		public int getColumnCount() {
			return 2;
        }
        
        
		public Object getValueAt(int row, int col) {
			if (AvailableActionsVec == null)
			  return "";
			if ((row >= 0) && (row <= AvailableActionsVec.size())) {
				String actionName = AvailableActionsVec.elementAt(row);
				if (col == 0) 
					return actionName;
				else if (col == 1) {
					// Reads the current LocalVariable, so after the impulse text changes the
					// column is brought up to date by updateAvailableActionsList.
					if (LocalVariable.hasImpulseFunction(actionName))
						return "Yes";
					else
						return "No";
				}
			} 
			return "";
        }
        
        
		public boolean isCellEditable(int row, int col) {
			return false;
        }

		public String getColumnName(int col){
			if (col ==0)
				return "Action Name";
			else
				return "Defined";
                }
	}

	private void updateVarButtons(boolean state)
	{
		LeftButton.setEnabled(state);
		RightButton.setEnabled(state);
	}

	/**
	 * Loads the parent's selected variable into the widgets. It duplicates it into LocalVariable,
	 * so edits go to the copy until applied, then fills each tab in turn. InInitializeMethod stays
	 * true while widgets are set, which keeps the events they fire from copying half-loaded values
	 * back. With no variable selected it blanks the name and reward text, disables the buttons and
	 * returns.
	 */
	public void Initialize() {
		// Get the selected variable from the editor ... and initialize information about it ...
		// from it

		InInitializeMethod = true;

		PVEditor editor = getParent();
		OriginalVariable = editor.getSelectedVariable();
		if (OriginalVariable == null) {
			LocalVariable = null;
			VarNameField.setText("");
			StateRewardFunctionTextArea.setText("");
			AllModelsAffectRewardCheckbox.setSelected(true);
			updateVarButtons(false);
			LeftButton.setText("Apply Changes");		
			RightButton.setText("Discard Changes");
			return;
		}
		
		// The fresh copy equals the original, so there is nothing to apply or discard yet.
		updateVarButtons(false);
		LocalVariable = OriginalVariable.duplicate();
		// Fill in the fields ...
		VarNameField.setText(LocalVariable.getName());
		
		//initialize availableVec and affectingVec
		availableVec = editor.getAvailableModelList();
		Vector<String> newaffectingVec = LocalVariable.getAffectingModelList();
		
		//validate affecting for current list of available
		if (availableVec.size() > 0) {
			Iterator<String> iter = newaffectingVec.iterator();
			while (iter.hasNext()) {
				String aff = iter.next();
				if (!availableVec.contains(aff))
				  iter.remove();
			}
			// if all affecting elements were removed, add the first available model...
			if (newaffectingVec.size() == 0) 
				newaffectingVec.add(availableVec.firstElement());
			LocalVariable.setAffectingModelList(newaffectingVec);
		}
		
		// Clearing the selection before swapping the data keeps old indices from being applied to
		// the new list.
		interfaceList.clearSelection();
		
		interfaceList.setListData(availableVec);
		
		//set selected affecting models
		int[] selindices = new int[newaffectingVec.size()];
		for (int n = 0; n < newaffectingVec.size(); n++) {
			selindices[n] = availableVec.indexOf(newaffectingVec.elementAt(n));
			// A name not in the list maps to index 0, which can happen when no models were
			// available and the stored list was kept.
			if (selindices[n] == -1)
				selindices[n] = 0;
		}	
		interfaceList.setSelectedIndices(selindices);		
		
		//Reward Function
		StateRewardFunctionTextArea.setText(LocalVariable.getRewardFunction());
		RewardFunctionPosition = StateRewardFunctionTextArea.getText().length();
		AllModelsAffectRewardCheckbox.setSelected(LocalVariable.isRewardOverAllAvailableModels());
		// Rebuilds the state variable and action lists from the affecting models just set, then
		// shows the impulse function of the first selected action.
		updateStateVariableAndActionsLists();
		updateImpulseFunctionTextArea();
		

		// Type and Time Panel - selecting the type refreshes the time series,
		// which can overwrite the stored interval, so keep it
		double holdOnTo = LocalVariable.getTimeSeriesInterval();
		// The type index is the stored type code, so the order of pvinfo.TypesArray must match
		// those codes. Selecting it fires UpdateLabelsForTypeChoice, so the first time field is
		// cleared beforehand to keep updateTimeSeries from using the previous contents.
		TimeSeriesFirstText.setText("");
		TypeChoice.setSelectedIndex(LocalVariable.getType());
		LocalVariable.setTimeSeriesInterval(holdOnTo);
		// Plain setText fires no action or focus event, so these fields only display the stored
		// values here.
		TimeNumPointsText.setText(""+LocalVariable.getNumTimePoints());
		TimeSeriesFirstText.setText(""+LocalVariable.getTimeSeriesFirst());
		TimeSeriesLastText.setText(""+LocalVariable.getTimeSeriesLast());
		TimeSeriesStepText.setText(""+LocalVariable.getTimeSeriesStep());
		TimeSeriesIntervalText.setText(""+LocalVariable.getTimeSeriesInterval());
		// 2 is the incremental range series type
		if (LocalVariable.getTimeSeriesType() == 2) 
		{
		  // Recomputes the series from the fields just filled, writing the points back into
		  // LocalVariable, before the matching card is chosen.
		  updateTimeSeries();
		  TimeChoice.setSelectedItem("Incremental Range");
		}
		else 
		{
		  TimeChoice.setSelectedItem("Manual Range");
		  updateTimePointsTable();
		}
		
		SteadyStateInitTransientText.setText(LocalVariable.getInitialTransient()+"");
		SteadyStateBatchSizeText.setText(LocalVariable.getBatchSize()+"");
		// setSelectedIndex and setSelectedItem fire no item event when the selection does not
		// change, so the cards are brought in line with the loaded type here as well.
		UpdateLabelsForTypeChoice();

		//Estimate Panel Stuff
		
		EstimateMeanCheckbox.setSelected(LocalVariable.isEstimatingMean());
		EstimateVarianceCheckbox.setSelected(LocalVariable.isEstimatingVariance());
		EstimateIntervalCheckbox.setSelected(LocalVariable.isEstimatingInterval());
		
		LowerBoundOnIntervalEstimate.setText(LocalVariable.getLowerBoundOnIntervalEstimate()+"");
		LowerBoundOnIntervalEstimateCheckbox.setSelected(LocalVariable.isIntervalEstimateIncludingLowerBounds());
		UpperBoundOnIntervalEstimate.setText(LocalVariable.getUpperBoundOnIntervalEstimate()+"");
		UpperBoundOnIntervalEstimateCheckbox.setSelected(LocalVariable.isIntervalEstimateIncludingUpperBounds());
		// Enables or disables the interval widgets to match the checkbox just set;
		// UpdateLabelsForEstimateDist below does the same for the distribution widgets.
		UpdateLabelsForEstimateInterval();

		EstimateDistCheckbox.setSelected(LocalVariable.isEstimatingDistribution());
		EstimateOutOfRangeProbabilities.setSelected(LocalVariable.isEstimatingOutOfRangeProbabilities());
		LowerBoundOnDistEstimate.setText(LocalVariable.getLowerBoundOnDistributionEstimate()+"");
		UpperBoundOnDistEstimate.setText(LocalVariable.getUpperBoundOnDistributionEstimate()+"");
		StepSizeOnDistEstimate.setText(LocalVariable.getStepSizeOnDistributionEstimate()+"");
		UpdateLabelsForEstimateDist();
	
		//Confidence Panel Stuff
		ConfidenceLevelChoice.removeAllItems();
		double[] tempArray = VariableInfoClass.getConfidenceLevelArray();
		for( int i=0; i< tempArray.length; i++ )
		{
			ConfidenceLevelChoice.addItem((new Double(tempArray[i])).toString());
		}
		ConfidenceLevelChoice.setSelectedIndex(LocalVariable.getConfidenceLevel());
		ConfidenceIntervalField.setText(LocalVariable.getConfidenceInterval()+"");

		IsRelativeCheckbox.setSelected(LocalVariable.isRelativeConfidenceInterval());
		IsAbsoluteCheckbox.setSelected(!LocalVariable.isRelativeConfidenceInterval());

		InInitializeMethod = false;

	}

	/**
	 * Returns the last loaded or applied variable, not the copy being edited.
	 */
	public VariableInfoClass getVariable()
	{
		return OriginalVariable;
	}

	
	/**
	 * Shared item listener for the combos, checkboxes and radio buttons.
	 */
	SelectableItemListenerClass SelectableListener = new SelectableItemListenerClass();

	class SelectableItemListenerClass implements ItemListener {

		/**
		 * Refreshes the dependent cards or enable states first, then records the change. A
		 * JComboBox sends one event for the deselected item and one for the selected item, so this
		 * can run twice per change; each run copies the current state, so the outcome is the same.
		 */
		public void itemStateChanged(ItemEvent event) {
			Object TheObject = event.getSource();
			if(TheObject == TypeChoice || TheObject == TimeChoice){
				UpdateLabelsForTypeChoice();
			}else if (TheObject == EstimateIntervalCheckbox) {
				UpdateLabelsForEstimateInterval();
			}else if (TheObject == EstimateDistCheckbox) {
				UpdateLabelsForEstimateDist();
			}
			variableChanged(TheObject);
		}
		
	}

	/**
	 * Runs the time table through SwingHelper.checkTableEditing before applying LocalVariable.
	 */
	public void recordChanges(boolean skipPopup) {
	  SwingHelper.checkTableEditing(TimePointsTable, "Times are in the process of being edited.");
	  copyToVariable(skipPopup);
	}	

	/**
	 * Apply applies without the confirmation dialog.
	 */
	public void LeftButtonClicked() {
		recordChanges(true); //skip the Are You Sure dialog
	}

	/**
	 * Discard re-runs Initialize, which duplicates the parent's selected variable again and drops
	 * unapplied edits.
	 */
	public void RightButtonClicked() {
		// We'll use this to "reset" our values
		Initialize();
	}
	
	//changes variable name to match the OriginalVariable
	public void updateName(){
		LocalVariable.setName(OriginalVariable.getName());
		VarNameField.setText(LocalVariable.getName());
	}

	public int getSelectedTab(){
		return TheTabPanel.getSelectedIndex();
	}
	 /**
	  * Indices outside 0 to the tab count minus one are ignored.
	  */
	 public void setSelectedTab(int tab) {
		if ((tab >= 0) && (tab < TheTabPanel.getTabCount()))
		   TheTabPanel.setSelectedIndex(tab);
	}

	/**
	 * Applies LocalVariable to the parent when it differs from OriginalVariable. Unless skipPopup
	 * is set it asks first: 'Always Yes' turns the prompt off in the parent and counts as Yes,
	 * 'Yes' applies, and 'No' or closing the dialog leaves the edits pending. With no variable
	 * loaded or no difference it does nothing.
	 */
	public void copyToVariable(boolean skipPopup) {
		// Copy the information from the panel ... to the variable ...
		if (OriginalVariable == null) return;
		if (!OriginalVariable.equals(LocalVariable)) {
			int state = -1;
			
			PVEditor theEditor = getParent();
			
			if (!skipPopup) {
				Object objs[] =
				{
					"Always Yes",
						"Yes",
						"No"
				};
				// showOptionDialog returns the index of the chosen option, 0 for Always Yes, 1 for
				// Yes, 2 for No, or -1 when the dialog is closed.
				state =	JOptionPane.showOptionDialog(theEditor, 
					"Accept edits to variable: "+LocalVariable.getName()+"?\n"
					+"('Always Yes' will avoid "
					+"this prompt in the future.)",
					"Accept edits?", 1,
					JOptionPane.QUESTION_MESSAGE, null, objs, null);
				
				if (state == 0) {
					theEditor.setSkipAcceptPopup(true);
					String[] messages =
					{
						"The prompt to accept variable edits has been disabled for this model.",
                                          "To reenable it, use the Edit->Display 'Accept Edits Prompt' menu"
					};
					SwingHelper.showMessage(theEditor, "Prompt Message disabled", messages);
					state = 1; // continue as "Yes"
				}
			}
			
			if (state == 1 || skipPopup) {
				// On success the applied object becomes OriginalVariable and a fresh duplicate
				// becomes LocalVariable, so later edits do not change the object the parent now
				// holds.
				if (theEditor.replaceVariable(LocalVariable)) {
					OriginalVariable = LocalVariable;
					LocalVariable = OriginalVariable.duplicate();
					// The undo event takes its own duplicate of the variable as just applied.
					if (theEditor.getUndoList() != null)
					   theEditor.getUndoList().addEvent(
					      new undoVariableChangeEvent(OriginalVariable), 
						  "Undo Edit: "+OriginalVariable.getName());
				}else{
					// When the parent does not replace the variable, the message is printed and
					// the buttons are still disabled below.
					System.out.println("variable not found: "+OriginalVariable.getName());
				}
				updateVarButtons(false);
			}
		}
	}
	

	/**
	 * Copies the value of the widget given as source into LocalVariable, then enables the buttons
	 * when LocalVariable no longer equals OriginalVariable and disables them when the edits have
	 * been reverted by hand. Returns whether they differ; while Initialize runs or with no
	 * variable loaded it changes nothing and returns false.
	 */
	public boolean variableChanged(Object source) {
		boolean varchanged=false;
		if (!InInitializeMethod && LocalVariable != null) {
			copyGuiToVariable(source, LocalVariable);
			if (OriginalVariable.equals(LocalVariable)) {
				varchanged = false;
			} else {
				varchanged = true;
			}	
			updateVarButtons(varchanged);	
		}
		return varchanged;
	}


	/**
	 * Moves the value of one widget, picked by identity of source, into varInfo and returns
	 * varInfo; sources not listed leave it unchanged. Some branches also refresh dependent views,
	 * and the time choice and series branches write to LocalVariable, the series ones through
	 * updateTimeSeries, whatever varInfo is.
	 */
	public VariableInfoClass copyGuiToVariable(Object source, VariableInfoClass varInfo) {
			
		if (source == interfaceList) {
			log("Copy from SubmodelInterfaceList");
			// The whole current selection replaces the affecting list, and the state variable and
			// action lists are rebuilt for it.
			Object[] olist = interfaceList.getSelectedValues();
			Vector<String> temp = new Vector<String>();
			for (int n =0; n<olist.length; n++) {
				temp.add((String)olist[n]);
			}
			varInfo.setAffectingModelList(temp);
			updateStateVariableAndActionsLists();
			return varInfo;
		} 
		
		if (source == StateRewardFunctionTextArea) {
			log("Copy from StateRewardFunctionTA");
			varInfo.setRewardFunction(StateRewardFunctionTextArea.getText());
		} else if (source == AvailableActionsList.getSelectionModel()) {
			log("Copy from AvailableActionsList");
			updateImpulseFunctionTextArea();
		} else if (source == ImpulseFunctionTextArea) {
			log("Copy from ImpulseFunctionTextArea");
			// Here, we need to copy the impulse ...
			String text = ImpulseFunctionTextArea.getText();
			// The trimmed text is stored under every selected action, so with rows 'M->a' and
			// 'M->b' selected both get the same function.
			text = text.trim();
			
            int[] selActions = AvailableActionsList.getSelectedRows();
			for (int n = 0; n < selActions.length; n++) {
				String actionName = AvailableActionsVec.elementAt(selActions[n]);
				varInfo.setImpulseFunction(actionName, text ,true);
			}
			return varInfo;
		} else if (source == TypeChoice) {
			log("Copy from TypeChoice");
			// The type is the combo index; the interval text is refreshed from the variable and
			// the table rebuilt with the column count of the new type.
			varInfo.setType(TypeChoice.getSelectedIndex());


			TimeSeriesIntervalText.setText(Double.toString(varInfo.getTimeSeriesInterval()));
			updateTimePointsTable();
			
		} else if (source == TimeNumPointsText) {
			log("Copy from TimeNumPointsText");

			String text = TimeNumPointsText.getText();
			// The text is parsed and truncated, e.g. '4.5' becomes 4, and the table is refreshed
			// only when the count changes.
			int newvalue = (int)VariableInfoClass.parseDouble(text);
			if (varInfo.getNumTimePoints() != newvalue) {
				varInfo.setNumTimePoints(newvalue);
				updateTimePointsTable();
			}
		} else if (source == TimePointsTable) {
			log("Copy from TimePointsTable");
			// the table model has already stored the edit

		} else if (source == TimeChoice){
			// Save the time definition method and refresh the matching view
			if (TimeChoice.getSelectedItem().equals("Incremental Range")){
				// 2 marks the incremental range and 1 the manual range, matching the check in
				// Initialize.
				LocalVariable.setTimeSeriesType(2);
				updateTimeSeries();
			}else{
				LocalVariable.setTimeSeriesType(1);
				updateTimePointsTable();
			}
		} else if (source ==  TimeSeriesFirstText) {
			// A change in any series field recomputes every point from the four fields, and
			// updateTimeSeries writes them into LocalVariable.
			updateTimeSeries();
		} else if (source ==  TimeSeriesLastText) {
			updateTimeSeries();
		} else if (source ==  TimeSeriesStepText) {
			updateTimeSeries();
		} else if (source ==  TimeSeriesIntervalText) {
			updateTimeSeries();
		} else if (source ==  SteadyStateInitTransientText) {
			log("Copy from SSInitTransientText");
			String text = SteadyStateInitTransientText.getText();
			// Stored as text, so a global variable name can stand in for a number; focusLost has
			// already offered to define an unknown one.
			varInfo.setInitialTransientString(text);
		} else if (source ==  SteadyStateBatchSizeText) {
			log("Copy from SSBatchSize");
			String text = SteadyStateBatchSizeText.getText();
			varInfo.setBatchSizeString(text);

		} else if (source ==  EstimateMeanCheckbox) {
			log("Copy from EstimateMeanCheckbox");
			varInfo.setEstimateMean(EstimateMeanCheckbox.isSelected());
		} else if (source ==  EstimateVarianceCheckbox) {
			log("Copy from EstimateVarCheckbox");
			varInfo.setEstimateVariance(EstimateVarianceCheckbox.isSelected());
		} else if (source ==  EstimateIntervalCheckbox) {
			log("Copy from EstIntervalCheckbox");
			varInfo.setEstimateInterval(EstimateIntervalCheckbox.isSelected());
		} else if (source ==  LowerBoundOnIntervalEstimateCheckbox) {
			log("Copy from LowerBoundIntervalCheckbox");
			boolean bool = LowerBoundOnIntervalEstimateCheckbox.isSelected();
			varInfo.setIncludeLowerBoundOnIntervalEstimate(bool);
		} else if (source ==  UpperBoundOnIntervalEstimateCheckbox) {
			log("Copy from UpperBoundIntervalCheckbox");
			boolean bool = UpperBoundOnIntervalEstimateCheckbox.isSelected();
			varInfo.setIncludeUpperBoundOnIntervalEstimate(bool);
		} else if (source ==  LowerBoundOnIntervalEstimate) {
			log("Copy from LowerBoundInterval");
			double value = VariableInfoClass.parseDouble(LowerBoundOnIntervalEstimate.getText());
			// The new lower bound is checked against the stored upper bound, e.g. 5 against 10 is
			// kept while 12 against 10 shows an error. On refusal the field reverts to the stored
			// value and takes the focus back.
			if (checkLowerUpperLimit(varInfo.isEstimatingInterval(), value, varInfo.getUpperBoundOnIntervalEstimate(), "lower", "interval"))
				varInfo.setLowerBoundOnIntervalEstimate(value);
			else {
				LowerBoundOnIntervalEstimate.setText(varInfo.getLowerBoundOnIntervalEstimate()+"");
				LowerBoundOnIntervalEstimate.requestFocus();
			}
		} else if (source ==  UpperBoundOnIntervalEstimate) {
			log("Copy from UpperBoundInterval");
			double value = VariableInfoClass.parseDouble(UpperBoundOnIntervalEstimate.getText());
			// Mirror of the lower bound: the stored lower bound is checked against the new upper
			// value.
			if (checkLowerUpperLimit(varInfo.isEstimatingInterval(), varInfo.getLowerBoundOnIntervalEstimate(), value, "upper", "interval"))
				varInfo.setUpperBoundOnIntervalEstimate(value);
			else {
				UpperBoundOnIntervalEstimate.setText(varInfo.getUpperBoundOnIntervalEstimate()+"");
				UpperBoundOnIntervalEstimate.requestFocus();				
			}
		} else if (source ==  EstimateDistCheckbox) {
			log("Copy from EstimateDistCheckbox");
			varInfo.setEstimateDistribution(EstimateDistCheckbox.isSelected());
		} else if (source == EstimateOutOfRangeProbabilities) {
			log("Copy from EstOutOfRangeProb");
			varInfo.setEstimateOutOfRangeProbabilities(EstimateOutOfRangeProbabilities.isSelected());
		} else if (source ==  LowerBoundOnDistEstimate ) {
			log("Copy from LowerBoundDist");
			double value = VariableInfoClass.parseDouble(LowerBoundOnDistEstimate.getText());
			// Distribution bounds follow the same rule as interval bounds, checked against the
			// distribution estimate flag.
			if (checkLowerUpperLimit(varInfo.isEstimatingDistribution(), value, varInfo.getUpperBoundOnDistributionEstimate(), "lower", "distribution"))
				varInfo.setLowerBoundOnDistributionEstimate(value);
			else {
				LowerBoundOnDistEstimate.setText(varInfo.getLowerBoundOnDistributionEstimate()+"");
				LowerBoundOnDistEstimate.requestFocus();
			}
		} else if (source ==  UpperBoundOnDistEstimate) {
			log("Copy from UpperBoundDist");
			double value = VariableInfoClass.parseDouble(UpperBoundOnDistEstimate.getText());
			if (checkLowerUpperLimit(varInfo.isEstimatingDistribution(), varInfo.getLowerBoundOnDistributionEstimate(), value, "upper", "distribution"))
				varInfo.setUpperBoundOnDistributionEstimate(value);
			else {
				UpperBoundOnDistEstimate.setText(varInfo.getUpperBoundOnDistributionEstimate()+"");
				UpperBoundOnDistEstimate.requestFocus();
			}
		} else if (source ==  StepSizeOnDistEstimate) {
			log("Copy from StepSizeDist");
			double value = VariableInfoClass.parseDouble(StepSizeOnDistEstimate.getText());
			// The step must be above zero, so 0 or -0.5 is refused and the field reverts.
			if (checkGreaterZero(varInfo.isEstimatingDistribution(), value, "step size"))
				varInfo.setStepSizeOnDistributionEstimate(value);
			else {
				StepSizeOnDistEstimate.setText(varInfo.getStepSizeOnDistributionEstimate()+"");
				StepSizeOnDistEstimate.requestFocus();
			}
		} else if (source ==  ConfidenceLevelChoice ) {
			int c = ConfidenceLevelChoice.getSelectedIndex();
			log("Copy from ConfidenceLevelChoice: "+c);
			varInfo.setConfidenceLevel(c);
		} else if (source ==  ConfidenceIntervalField) {
			log("Copy from ConfidenceIntervalField");
			double value = VariableInfoClass.parseDouble(ConfidenceIntervalField.getText());
				// The confidence interval is stored without a range check.
				varInfo.setConfidenceInterval(value);
		} else if (source ==  IsRelativeCheckbox) {
			log("Copy from IsRelativeCheckbox");
			// Note, only this one is checked, since they are tied to the same field.
			varInfo.setConfidenceIntervalIsRelative(IsRelativeCheckbox.isSelected());
		} else if (source ==  AllModelsAffectRewardCheckbox) {
			log("Copy from AllModelsAffectRewardCheckbox");
			varInfo.setRewardIsOverAllAvailableModels(AllModelsAffectRewardCheckbox.isSelected());
		}
		return varInfo;
	}
	
		
	
	/**
	 * Accepts only when the estimate flag is on and lower is strictly below upper, so equal bounds
	 * such as 5 and 5 are refused. Any refusal shows an error on the parent naming the bound side
	 * and estimate kind passed in, and returns false.
	 */
	protected boolean checkLowerUpperLimit(boolean estimate, double lower, double upper, String loworup, String pvtype) {
		if (estimate && lower < upper)
			return true;
		else {
			SwingHelper.showError(MyParent, "Invalid "+loworup+" limit",
				"The upper limit for "+pvtype+"s must be greater than the lower limit.\n"
				+"Please enter a correct value.");
			return false;
		}	
	}

	/**
	 * Accepts only when the estimate flag is on and the value is strictly positive; otherwise it
	 * shows an error naming the type and returns false.
	 */
	protected boolean checkGreaterZero(boolean estimate, double value, String type) {
		if (estimate && value > 0)
			return true;
		else {
			SwingHelper.showError(MyParent, "Invalid "+type+" value",
				"The value for "+type+" must be greater than zero.\n"
				+"Please enter a correct value.");
			return false;
		}	
	}		
	
	/**
	 * One listener object serves the mouse, focus and action events of many widgets and tells them
	 * apart by source.
	 */
	protected VariableListener varListener = new VariableListener();
	
	
	
	class VariableListener extends MouseAdapter implements FocusListener, ActionListener {
		/**
		 * Only a double click with the left button on the state variable list inserts a name.
		 */
		public void mousePressed(MouseEvent e) {
			Object list = e.getSource();
			// If Double Left Click on the available state variables then insert
			if (list == AvailableStateVarsList) {
			  if ((e.getButton() == MouseEvent.BUTTON1) && (e.getClickCount() == 2))
				insertStateVariable();
			}else if (list == AvailableActionsList) {
				switch (e.getButton()) {
					case (MouseEvent.BUTTON1):
					case (MouseEvent.BUTTON2):
					case (MouseEvent.BUTTON3):
				}
			}
		}
		
		/**
		 * Enter in the point count or a series field records the change at once, without waiting
		 * for focus loss.
		 */
		public void actionPerformed(ActionEvent e) {
			Object src = e.getSource();

			if ((src == TimeNumPointsText) || (src == TimeSeriesFirstText) || 
				(src == TimeSeriesLastText) || (src == TimeSeriesStepText) ||
				(src == TimeSeriesIntervalText)) {
				variableChanged(src);
			}
		}
		
		public void	focusGained(FocusEvent e) {}
		
		/**
		 * The reward area only saves its caret position, since its text is copied by the document
		 * listener. The other sources are recorded through variableChanged, after the impulse area
		 * refreshes the Defined column and the steady-state fields check for undefined global
		 * names.
		 */
		public void	focusLost(FocusEvent e) {
			// Used so that when we leave the expression, we add it to the variableChanged
			// and leaving text area
			Object src = e.getSource();
			if (src == StateRewardFunctionTextArea) {
				RewardFunctionPosition = StateRewardFunctionTextArea.getCaretPosition();
			} else {
				if (src == ImpulseFunctionTextArea) {
					updateAvailableActionsList();
				} else if (src ==  SteadyStateInitTransientText) {
				    checkAddGlobalVariable(SteadyStateInitTransientText.getText());
				} else if (src ==  SteadyStateBatchSizeText) {
				    checkAddGlobalVariable(SteadyStateBatchSizeText.getText());
				}
			    variableChanged(src);
			}
		}
	}

	/**
	 * Splits the reward text at RewardFunctionPosition and puts the selected path between the
	 * parts: text 'a+b' with position 2 and path 'M->x' gives 'a+M->xb' and moves the position to
	 * 6. setText fires the document listener, which copies the new text into LocalVariable.
	 */
	public void insertStateVariable() {
		// Insert the selected state variable at the last caret position
		String text = StateRewardFunctionTextArea.getText();
		String prefix = text.substring(0, RewardFunctionPosition);
		String suffix = text.substring(RewardFunctionPosition);
		String insert = (String)AvailableStateVarsList.getSelectedValue();
		if (insert == null)
			return;
		
		StateRewardFunctionTextArea.setText(prefix+insert+suffix);
		RewardFunctionPosition += insert.length();
	}
	
	/**
	 * Rebuilds the state variable and action lists for the current variable.
	 */
	public void updateDisplay() {
		// Call this if the model has changed in some way ...
		updateStateVariableAndActionsLists();		
	}
	
	/**
	 * Rebuilds the paths for the state variable list and the actions table from the variable's
	 * affecting models. Both vectors are cleared first, and with no variable loaded they stay
	 * empty. Each affecting name is looked up in the PVInfo model name list, and the component
	 * named at the same index is loaded from the project to read its interface.
	 */
	public void updateStateVariableAndActionsLists()
	{
		// We need the interface for each state variable, not just the top interface ...
		// So, first, find the top level model ...
		AvailableStateVarsVec.clear();
		AvailableActionsVec.clear();
		
		PVEditor theEditor = getParent();
		Project proj = theEditor.getInterface().getProject();
		// The parent loads its top model interface before the PVInfo lists below are read.
		theEditor.loadTopModelInterface();


		if (LocalVariable == null) return;

		PVInfo pvinfo = (PVInfo)theEditor.getInterface().getInformation();
		Vector<String> interfaceVec = pvinfo.getAllAtomicModelNames();
		Vector<String> modelVec = pvinfo.getListOfAtomicModelNames();
		Vector<String> affectingVec = LocalVariable.getAffectingModelList();

		if (interfaceVec.size() > 0) {
			for (int i = 0; i < affectingVec.size(); i++) {
				// modelVec and interfaceVec are read as parallel lists: a model found at index 2
				// of modelVec is loaded as the atomic component named at index 2 of interfaceVec.
				// Names not found are skipped.
				int index = modelVec.indexOf(affectingVec.elementAt(i));
				if (index >= 0) {
					BaseInterfaceClass anInterface;
					anInterface = proj.getComponent(interfaceVec.elementAt(index), ComponentCategory.ATOMIC).getLegacyInterface();
					addStateVariableList(anInterface, affectingVec.elementAt(i));
					addActionList(anInterface, affectingVec.elementAt(i));
				}
			}
		}
		
		// The list is reloaded and the actions table refreshed so both show the rebuilt vectors.
		AvailableStateVarsList.setListData(AvailableStateVarsVec);
		updateAvailableActionsList();
	}
	
	/**
	 * Adds the state variables of one interface with the given name as prefix; a null interface
	 * adds nothing.
	 */
	public void addStateVariableList(BaseInterfaceClass theInterface, String name) 
	{
		// Name is used as a prefix ...
	   if (theInterface != null)
	   {
		  Vector<BaseStateVariableObject> list = new Vector<BaseStateVariableObject>();
		  list = theInterface.getInformation().getListOfStateVariables();
		  addStateVariableList(list, name); 
		}
    }

	/**
	 * Flattens state variables into 'prefix->name' paths. Arrays are unwrapped through field 0,
	 * adding '->Index(...)' per level, and structs recurse with the path so far as prefix: prefix
	 * 'M' with an array 'q' of structs having a field 'len' gives 'M->q->Index(...)->len'.
	 */
	private void addStateVariableList(Vector<BaseStateVariableObject> list , String prefix) 
	{
		for (int i = 0; i < list.size(); i++) {
			BaseStateVariableObject var = list.elementAt(i);
			String varname = var.getName();
			// Field 0 stands for the elements, so one path is listed per array rather than one per
			// element.
			while (var instanceof ArrayStateVariableObject) {
				var = ((ArrayStateVariableObject)var).getField(0);
				varname += "->Index(...)";
			}
			if (var instanceof StructStateVariableObject) {
				addStateVariableList(((StructStateVariableObject)var).getFields(), prefix+"->"+varname);
			} else 
				AvailableStateVarsVec.add(prefix+"->"+varname);
		}
	}
	

	/**
	 * Adds one 'name->action' row per action of the interface; a null interface adds nothing.
	 */
	public void addActionList(BaseInterfaceClass theInterface, String name) 
	{
		if (theInterface != null) {
			Vector<String> list = theInterface.getInformation().getListOfActionNames();
			for (int i = 0; i < list.size(); i++)
				AvailableActionsVec.add(name+"->"+list.elementAt(i));
		} 
	}

	
	/**
	 * Refreshes the whole actions table after the Defined flags or the rows change, then
	 * re-selects the rows that were selected; saved rows beyond the new row count are dropped.
	 */
	public void updateAvailableActionsList() 
	{
		// Here, we also need to update the array of checks
		// around the impulse functions defined ...
		int [] sel = AvailableActionsList.getSelectedRows();
		// An all-rows change event makes the JTable clear its selection, which is why the rows
		// were saved first.
		AvailableActionsList.tableChanged(new TableModelEvent(AvailableActionsTModel));
		
		// restore the previous selection
		for (int n = 0; n < sel.length; n++) {
		   // Re-adding rows fires selection events that reach valueChanged and refresh the impulse
		   // text area.
		   if (sel[n] < AvailableActionsList.getRowCount())
		      AvailableActionsList.addRowSelectionInterval(sel[n],sel[n]);
		}
	}

	/**
	 * Shows the impulse function of the first selected action and enables the impulse widgets;
	 * with nothing selected it empties and disables them.
	 */
	public void updateImpulseFunctionTextArea() 
	{
		int [] selRows = AvailableActionsList.getSelectedRows();
		if (selRows.length == 0) {
			ImpulseFunctionTextArea.setText("");
			ImpulseFunctionTextArea.setEnabled(false);
			ImpulseFunctionLabel.setEnabled(false);
			AllModelsAffectImpulseCheckbox.setSelected(false);
			AllModelsAffectImpulseCheckbox.setEnabled(false);
			return;
		}
		
		AllModelsAffectImpulseCheckbox.setEnabled(true);
		ImpulseFunctionTextArea.setEnabled(true);
		ImpulseFunctionLabel.setEnabled(true);
		String actionName = AvailableActionsVec.elementAt(selRows[0]);
		String function = LocalVariable.getImpulseFunction(actionName);
		// setText fires the document listener, which stores the text under every selected action,
		// so it is skipped when the text already matches.
		if (!ImpulseFunctionTextArea.getText().equals(function)) {
			ImpulseFunctionTextArea.setText(function);
		}
		AllModelsAffectImpulseCheckbox.setSelected(LocalVariable.getImpulseIsOverAllAvailableModels(actionName));
	}

	
	/**
	 * Shows the card for the selected type and refreshes the time view. Index 0 disables the
	 * interval field and indices 1 and 2 enable it; all three show the time card and then either
	 * the table, when TimeChoice is on 'Manual Range', or the series. Index 3 shows the
	 * steady-state card.
	 */
	public void UpdateLabelsForTypeChoice() {
		switch (TypeChoice.getSelectedIndex()) {
			case 0:
				TimeSeriesIntervalText.setEnabled(false);
				TypeCardLayout.show(TypeInnerPanel, "Time");
				if ( (TimeCardLayout != null) )
					TimeCardLayout.show(TimeInnerPanel, (String) TimeChoice.getSelectedItem());
				// Index 1 of TimeChoice is 'Manual Range'.
				if ((TimeChoice.getSelectedIndex()==1))
				{
					updateTimePointsTable();
					break;
				}
				updateTimeSeries();
				break;
			case 1:
			  TimeSeriesIntervalText.setEnabled(true);
			case 2:
				TimeSeriesIntervalText.setEnabled(true);
				TypeCardLayout.show(TypeInnerPanel, "Time");
				if ( (TimeCardLayout != null))
					TimeCardLayout.show(TimeInnerPanel, (String) TimeChoice.getSelectedItem());
				if ((TimeChoice.getSelectedIndex()==1))
				   updateTimePointsTable();
				else
				   updateTimeSeries();
				break;
			case 3:
				TypeCardLayout.show(TypeInnerPanel, "SteadyState");
				break;
			default:
				break;
		}
	}

	/**
	 * The interval bound widgets are enabled only while interval estimation is checked.
	 */
	public void UpdateLabelsForEstimateInterval() {

		boolean temp = EstimateIntervalCheckbox.isSelected();
		LowerBoundOnIntervalEstimateCheckbox.setEnabled(temp);
		UpperBoundOnIntervalEstimateCheckbox.setEnabled(temp);
		LowerBoundOnIntervalEstimateLabel.setEnabled(temp);
		UpperBoundOnIntervalEstimateLabel.setEnabled(temp);
		LowerBoundOnIntervalEstimate.setEnabled(temp);
		UpperBoundOnIntervalEstimate.setEnabled(temp);
	}
		
	
	public void UpdateLabelsForEstimateDist() {
		// Here, enable and disable flags for upper and lower bound distributions
		// toggled by the distribution check box
		boolean temp = EstimateDistCheckbox.isSelected();
		EstimateOutOfRangeProbabilities.setEnabled(temp);
		LowerBoundOnDistEstimate.setEnabled(temp);
		LowerBoundOnDistEstimateLabel.setEnabled(temp);
		UpperBoundOnDistEstimate.setEnabled(temp);
		UpperBoundOnDistEstimateLabel.setEnabled(temp);
		StepSizeOnDistEstimate.setEnabled(temp);
		StepSizeOnDistEstimateLabel.setEnabled(temp);
	}

	/**
	 * This recomputes the incremental series from the four text fields and writes count, bounds,
	 * step, interval and every start and stop string into LocalVariable. It returns false, and
	 * clears both display fields, when first, last or step is empty, when step is not positive,
	 * when an interval type has no interval, when the type is steady state, or when no variable
	 * is loaded. Text that is not a
	 * number makes Double.parseDouble throw NumberFormatException out of this method. During
	 * construction the fields are still empty, so it returns before LocalVariable, still null, is
	 * touched.
	 */
	private boolean updateTimeSeries(){
		String firstStr = TimeSeriesFirstText.getText();
		if (firstStr.length() <= 0) {
			TimeSeriesNumPoints.setText("");
			TimeSeriesPoints.setText("");
			return false;
		}
		double first = Double.parseDouble(firstStr);
		String lastStr = TimeSeriesLastText.getText();
		if (lastStr.length() <= 0) {
			TimeSeriesNumPoints.setText("");
			TimeSeriesPoints.setText("");
			return false;
		}
		double last = Double.parseDouble(lastStr);
		String stepStr = TimeSeriesStepText.getText();
		if (stepStr.length() <= 0) {
			TimeSeriesNumPoints.setText("");
			TimeSeriesPoints.setText("");
			return false;
		}
		double step = Double.parseDouble(stepStr);
		// A zero or negative step gives no usable point count for the loop below, so such
		// a step clears the display instead.
		if (step <= 0) {
			TimeSeriesNumPoints.setText("");
			TimeSeriesPoints.setText("");
			return false;
		}
		
		// Only applies if we have an interval
		String intervalStr = "";
		boolean intervalFlag = false;
		// numSamples is how many points the preview shows at each end: 3 for plain times, 2 for
		// the longer interval pairs.
		int numSamples = 3;
		if (TypeChoice.getSelectedIndex() == 1 ||
			TypeChoice.getSelectedIndex() == 2) {
			intervalFlag = true;
			intervalStr = TimeSeriesIntervalText.getText();
			numSamples=2;
		} 
		
		// Type 0 needs no interval and types 1 and 2 need interval text; type 3, or no variable,
		// goes to the branch that clears the display.
		if (LocalVariable != null && (TypeChoice.getSelectedIndex() == 0 ||
			(intervalFlag && intervalStr.length()>0))) {
			double interval = 0;
			if (intervalFlag)
				interval = Double.parseDouble(intervalStr);
				
			// The small addition lets last count as a point when last minus first is an exact
			// multiple of step: first 0, last 10, step 2 gives 5.000005, rounded up to 6 points 0,
			// 2, 4, 6, 8, 10, whereas exactly 5 would leave 10 out. A last below first gives zero
			// or fewer points, and the loop below writes none.
			double numPointsD = (last+.00001-first)/step;
			int numPoints = (int)Math.ceil(numPointsD);
			
			TimeSeriesNumPoints.setText(""+numPoints);
			
			//Set the LocalVariable
			TimeNumPointsText.setText(""+numPoints);

			// The count has also gone into TimeNumPointsText, from which the time points table
			// takes its row count; the series parameters are stored in LocalVariable next.
			LocalVariable.setNumTimePoints(numPoints);
			LocalVariable.setTimeSeriesFirst(first);
			LocalVariable.setTimeSeriesLast(last);
			LocalVariable.setTimeSeriesStep(step);
			LocalVariable.setTimeSeriesInterval(interval);

			int n = 0;
			// Start strings come from repeated addition of step. Type 0 stores the start as its
			// stop and interval types store start plus interval, e.g. first 0, step 2, interval 1
			// gives (0.0, 1.0), (2.0, 3.0) and so on.
			for (double time = first; n < numPoints; time+=step) {
				LocalVariable.setStartString(n, ""+time);
				if (intervalFlag) {
					LocalVariable.setStopString(n, ""+(time+interval));
				} else {
					LocalVariable.setStopString(n, ""+time);
				}
				n++;
			} 
			
			
			String str1 = "";
			String str2 = "";
			boolean firstterm = true;
			int n1;
			
			// The preview lists up to numSamples leading points, each computed as first+step*n.
			for (n1= 0; n1 < numPoints && n1 < numSamples; n1++) {
				if (!firstterm)
					str1 += ", ";
				if (intervalFlag) {
					str1 += "("+(first+step*n1)+" - "+(first + (step*n1) + interval)+")";
				} else {
					str1 += (first+step*n1);
				}
				firstterm = false;
			}
			String skip = "";
			// When the leading part is full the tail is added. With more than twice numSamples
			// points it jumps to the last numSamples and inserts ', ... ', e.g. 10 points from 0
			// by 1 show '0.0, 1.0, 2.0, ... 7.0, 8.0, 9.0'; with fewer the remaining points follow
			// after ', ', and with exactly numSamples points nothing is added.
			if (n1 == numSamples) {
				firstterm = true;
				if (n1 < numPoints - numSamples) {
					n1 = numPoints - numSamples;
					skip = ", ... ";
				}else 
				  // case where numPoints < numSamples becomes numPoints-numSamples < 0
				   if (n1 >= numPoints) {
					skip = "";
				  }else{
					skip = ", ";
				}
				if (n1 < 0) 
                                  n1 = 0;
				for (; n1 < numPoints; n1++) {
					if (!firstterm)
						str2 += ", ";
					if (intervalFlag) { 
						str2 += "("+(first+step*n1)+" - "+(first + (step*n1) + interval)+")";
					} else {
						str2 += (first+step*n1);
					}
					firstterm = false;
				}
			}
			TimeSeriesPoints.setText(str1+skip+str2);
			return true;
		}else{
			TimeSeriesNumPoints.setText("");
			TimeSeriesPoints.setText("");
			return false;
		}
	}

	/**
	 * Undo entry holding a duplicate of the variable taken when it was applied. doAction puts that
	 * duplicate back into the parent, shows it by name and reports the restore; if the parent does
	 * not replace it, nothing is shown.
	 */
	protected class undoVariableChangeEvent extends UndoEvent{
		VariableInfoClass theClone;
		PVEditor theEditor;
		public undoVariableChangeEvent(VariableInfoClass origVar){
			theClone = origVar.duplicate();
			theEditor = PVVariableEditor.this.getParent();
		}
		public void doAction(){
			if (theEditor.replaceVariable(theClone)) {
				theEditor.showVariable(theClone.getName());
				SwingHelper.showMessage(theEditor, "Restore Variable Changes",
					"The changes to "+theClone.getName()+" have been restored.");
			}
		}
	}

	
	/**
	 * Handles the apply and discard buttons.
	 */
	public void actionPerformed(ActionEvent event) {

		Object object = event.getSource();

		if (object == LeftButton )
		  LeftButtonClicked();
		else if (object == RightButton)
		  RightButtonClicked();

	}


	/** valueChanged()
	 *
	 * For selection changes in the submodel list and the actions table.
	 */
	public void valueChanged(ListSelectionEvent e) 
	{   
		// The source is interfaceList for the submodel list and the selection model for the
		// actions table, and copyGuiToVariable tells them apart by that.
		variableChanged(e.getSource());
		return;
	}
	

	
	/**
	 * Forwards every insert, remove or attribute change in a function text area to variableChanged
	 * with that area as source, so each keystroke copies the whole text.
	 */
	class TextDocListener implements DocumentListener
	{
		Object _textComponent;

		public TextDocListener(Object textComponent)
		{
			_textComponent = textComponent;
		}

		public void insertUpdate(DocumentEvent e)
		{
			variableChanged(_textComponent);
		}
		public void removeUpdate(DocumentEvent e)
		{
			variableChanged(_textComponent);
		}
		public void changedUpdate(DocumentEvent e)
		{
			variableChanged(_textComponent);
		}
	}
	
}
