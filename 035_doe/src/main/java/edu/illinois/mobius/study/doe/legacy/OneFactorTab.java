/*
 * Shows a Swing panel that plots one response of a designed-experiment study as a line against one
 * chosen factor, with a slider holding each of the other factors at a fixed value. init() loads
 * the response's model terms, factor ranges and coefficients. When the model or design changed, it
 * rebuilds the labels, sliders, x-axis combo box and plot. Slider moves go through SliderListener
 * into ActualValues and CodedValues, then refresh the value labels and redraw the y values that
 * calculateY computes over the coded x grid in CodedAxesValues. Axes[0], the index of the x-axis
 * factor, is shared by the label, slider, combo box and calculation code, and every per-factor
 * vector and array uses one factor order.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class OneFactorTab extends JPanel implements ActionListener {
	
	private static final long serialVersionUID = -3608311842632612488L;
	private static final boolean Debug = false;
	/**
	 * Magnitudes below this are printed as "0.0" by formatDouble.
	 */
	private static final double EPSILON = 1e-13;
	/**
	 * Magnitudes above this switch formatDouble to scientific notation.
	 */
	private static final double HUGE = 1e9;
	/**
	 * Position in LabelYBox of the first per-factor value label: fillLabelBox adds a strut,
	 * StudyLabel, ResponseLabel, XLabel, a strut and GlobalValuesLabel at positions 0 to 5 before
	 * these labels.
	 */
	private static final int ValueLabelIndex = 6;
	
	private DOEStudyEditor DOEFrame;
	private Response SelectedResponse;
	
	private LinePlot Plot;
	private JPanel PlotPanel;
	private JPanel LeftPanel; // contains: Label, Sliders, Settings
	private JPanel LabelPanel;
	private JLabel StudyLabel;
	private JLabel ResponseLabel;
	private JLabel GlobalValuesLabel;
	private JLabel XLabel;
	private JPanel SliderPanel;
	private JScrollPane SliderScroller;
	
	private Vector<String> IDNameList;
	private Vector<String> IDList;
	private boolean[] GVDecimalList;
	private Vector<String> Lows;
	private Vector<String> Highs;
	private double[] LowValues;
	private double[] HighValues;
	private double[] ActualValues; // For update value labels.
	private double[] CodedValues;
	/**
	 * One row per model term, holding the indices into IDList of the factors multiplied in that
	 * term; row i pairs with coefficient b[i+1] in calculateY.
	 */
	private int[][] ModelFactorIndices;
	/**
	 * The x grid in coded units: PointsPerLine evenly spaced values from LowCoded to LowCoded +
	 * CodedRange.
	 */
	private double[] CodedAxesValues;
	private Vector<JSlider> Sliders;
	private Vector<JLabel> SliderLabels;
	
	/**
	 * Model coefficients, with b[0] the intercept and b[i+1] the coefficient of term i.
	 */
	private double[] b;
	/**
	 * Single element: the index of the factor on the x axis.
	 */
	private int[] Axes;
	
	private Box PlotSettingsBox;
	private JTextField PointsPerLineField;
	private JLabel PointsPerLineLabel;
	private int PointsPerLine;
	
	private Box AxesBox;
	private JComboBox XAxisCombo;
	
	private Vector<String> AllModelTerms;
	
	private Box LabelYBox;
	
	private double LowCoded;
	/**
	 * The coded scale is symmetric about zero, so for LowCoded = -1 the range is 2 and the coded
	 * high is +1.
	 */
	private double CodedRange;
	
	private TextfieldFocusListener FieldFocus;
	
	private boolean DesignChanged;
	
	private DecimalFormat MyFormatter;
	private String DecimalPattern;
	/**
	 * A value of -1 turns off the small-number switch in formatDouble, since no absolute value is
	 * below -1.
	 */
	private double Precision; // Lower limit for decimal format;
	
	/** This is the Constructor.
		@param TheDOEFrame the DOEStudyEditor that owns this tab.
	*/
	public OneFactorTab(DOEStudyEditor TheDOEFrame)
	{
		super();
		
		this.DOEFrame = TheDOEFrame;
		this.SelectedResponse = DOEFrame.getSelectedResponse();
		
		DesignChanged = false;
		
		PointsPerLine = 11;
		
		Precision = -1;
		DecimalPattern = "";
		
		this.setLayout(new BorderLayout());
		
		Axes = new int[1];
		
		LowCoded = DOEFrame.getInfo().getLowCoded();
		CodedRange = -2 * LowCoded;
		
		// With the default 11 points and LowCoded = -1, the increment is 0.2 and the grid runs -1,
		// -0.8, ..., 1.
		defineCodedAxesValues();
		
		// buildLeftPanel must run first: buildLabelBox reads LeftPanel's background, so LeftPanel
		// has to exist before it.
		buildLeftPanel();
		buildPlot();
		
		this.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), this.getBorder()));
		
		JPanel ScrollPanel = new JPanel(new BorderLayout());
		ScrollPanel.add(LeftPanel, BorderLayout.WEST);
		ScrollPanel.add(PlotPanel, BorderLayout.CENTER);
		
		JScrollPane ScrollPane = new JScrollPane(ScrollPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		this.add(ScrollPane, BorderLayout.CENTER);
		
		this.setPreferredSize(new Dimension(10, 10));
		PlotPanel.setPreferredSize(new Dimension(10, 10));
	}

	/**
	 * Builds only the containers; sliders and labels are filled in by init once the factor vectors
	 * are known.
	 */
	public void buildLeftPanel()
	{
		LeftPanel = new JPanel(new BorderLayout());
		
		buildLabelBox();
		SliderPanel = new JPanel();
		SliderScroller = new JScrollPane(SliderPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		buildPlotSettingsBox();
		
		LeftPanel.add(LabelPanel, BorderLayout.NORTH);
		LeftPanel.add(SliderScroller, BorderLayout.CENTER);
		LeftPanel.add(PlotSettingsBox, BorderLayout.SOUTH);
	}
	
	public void fillSettingsBox()
	{
		PointsPerLineField.setText(Integer.toString(PointsPerLine));
	}
	
	/**
	 * The points field applies its value with the "Update PPL" command, both on Enter and on
	 * losing focus through TextfieldFocusListener. AxesBox stays empty until fillAxesBox.
	 */
	public void buildPlotSettingsBox()
	{
		PlotSettingsBox = new Box(BoxLayout.Y_AXIS);
		
		// PPL Box
		Box PointsPerLineBox = new Box(BoxLayout.X_AXIS);
		
		PointsPerLineLabel = new JLabel("Points Per Line");
		PointsPerLineLabel.setForeground(Color.black);
		
		PointsPerLineField = new JTextField();
		
		FieldFocus = new TextfieldFocusListener();
		
		PointsPerLineField.addFocusListener(FieldFocus);
		PointsPerLineField.addActionListener(this);
		PointsPerLineField.setActionCommand("Update PPL");
		PointsPerLineField.setHorizontalAlignment(SwingConstants.RIGHT);
		
		PointsPerLineBox.add(PointsPerLineLabel);
		PointsPerLineBox.add(PointsPerLineField);
				
		AxesBox = new Box(BoxLayout.Y_AXIS);
		
		PlotSettingsBox.add(PointsPerLineBox);
		PlotSettingsBox.add(AxesBox);
	}
	
	/**
	 * Creates the labels once; fillLabelBox arranges them again each time the model changes.
	 */
	public void buildLabelBox()
	{
		StudyLabel = new JLabel("Study: " + DOEFrame.getInfo().getStudyName());
		StudyLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		StudyLabel.setForeground(Color.black);
		
		ResponseLabel = new JLabel(SelectedResponse.getShortName());
		ResponseLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		ResponseLabel.setForeground(Color.black);
		XLabel = new JLabel("X =");
		XLabel.setForeground(Color.black);
		
		GlobalValuesLabel = new JLabel("Global Values");
		GlobalValuesLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		GlobalValuesLabel.setForeground(Color.black);
		
		LabelPanel = new JPanel(new BorderLayout());
		LabelPanel.setBackground(Color.white);
		LabelPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		// Wraps the line border in a matte margin painted with LeftPanel's background colour.
		LabelPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(5, 5, 5, 5, LeftPanel.getBackground()), LabelPanel.getBorder()));
	}
	
	/**
	 * The order of the adds fixes component positions that updateValueLabels depends on, starting
	 * at ValueLabelIndex.
	 */
	public void fillLabelBox()
	{
		LabelPanel.removeAll();
		Box LabelBox = new Box(BoxLayout.X_AXIS);
		LabelYBox = new Box(BoxLayout.Y_AXIS);
		LabelYBox.add(Box.createVerticalStrut(5));
		LabelYBox.add(StudyLabel);
		LabelYBox.add(ResponseLabel);
		
		// If Axes[0] is outside IDNameList, for example when there are no factors, elementAt
		// throws; XLabel is still added with its old text and the error is logged.
		try {
			XLabel.setText("X = " + IDNameList.elementAt(Axes[0]));
			LabelYBox.add(XLabel);
		}
		
		catch (ArrayIndexOutOfBoundsException e) {
			LabelYBox.add(XLabel);
			System.err.println("!! OneFactorTab.fillLabelBox(): " + e);
		}
		
		LabelYBox.add(Box.createVerticalStrut(3));
		LabelYBox.add(GlobalValuesLabel);
		
		// With a single factor, that factor is on the x axis, so there are no held values to list.
		if (IDNameList.size() == 1) {
			GlobalValuesLabel.setVisible(false);
		}
		else {
			GlobalValuesLabel.setVisible(true);
		}
		
		JLabel NewLabel;
		// One blank label for each factor not on the x axis; updateValueLabels sets their text.
		// For three factors with x = 1, factors 0 and 2 get the labels at positions 6 and 7.
		for (int i = 0; i < IDNameList.size(); i++) {
			if (i != Axes[0]) {
				NewLabel = new JLabel();
				NewLabel.setForeground(Color.black);
				LabelYBox.add(NewLabel);
			}
		}
		
		LabelYBox.add(Box.createVerticalStrut(5));
		
		LabelBox.add(Box.createHorizontalStrut(10));
		LabelBox.add(LabelYBox);
		LabelBox.add(Box.createGlue());
		
		LabelPanel.add(LabelBox, BorderLayout.WEST);		
	}
	
	/** 
		Maps each model term to the indices of the factors it contains.
	*/
	public void buildModelFactorIndices()
	{
		// The row count equals AllModelTerms.size(), and calculateY expects b to have one more
		// entry than that.
		int NumModelTerms = AllModelTerms.size();
		ModelFactorIndices = new int[NumModelTerms][];
		String DesignType = DOEFrame.getInfo().getDesignType();
		
		for (int i = 0; i < NumModelTerms; i++) {
			String CurrentTerm = AllModelTerms.elementAt(i);
	
			// For designs whose type starts with "P", each term is one factor ID. Otherwise each
			// character of a term is a factor ID, so "AB" maps to the indices of A and B. A
			// character not found in IDList gives -1.
			if (!DesignType.startsWith("P"))
			{
				int TermLength = CurrentTerm.length();
				ModelFactorIndices[i] = new int[TermLength];
			
				for (int j = 0; j < TermLength; j++) {
					String CurrentChar = CurrentTerm.substring(j, j + 1);
					int FactorIndex = IDList.indexOf(CurrentChar);
					ModelFactorIndices[i][j] = FactorIndex;
				}
			}
			else
			{
				ModelFactorIndices[i] = new int[1];
				int FactorIndex = IDList.indexOf(CurrentTerm);
				ModelFactorIndices[i][0] = FactorIndex;
			}
		}
	}
	
	/**
	 * Fills IDNameList, IDList, Lows, Highs and GVDecimalList in one shared factor order, and that
	 * order is also the slider and combo-box order. Factors come from the main-effect terms, or
	 * from every term for designs whose type starts with "P".
	 */
	public void defineFactorVectors()
	{
		IDNameList = new Vector<String>();
		IDList = new Vector<String>();
		Lows = new Vector<String>();
		Highs = new Vector<String>();
		
		AllModelTerms = SelectedResponse.getModelTerms();
		String DesignType = DOEFrame.getInfo().getDesignType();
		
		Vector<String> ModelTerms = new Vector<String>();
		
		if (!DesignType.startsWith("P")) // Make a vector of the main effect factors.
		{
			int NumTotalModelTerms = AllModelTerms.size();
		
			for (int i = 0; i < NumTotalModelTerms; i++) {
				String CurrentID = AllModelTerms.elementAt(i);
				
				// Main effects are expected first in the term list. Collection stops at the first
				// term longer than one character; factor IDs first met after it are appended
				// below.
				if (CurrentID.length() > 1) break;
				else ModelTerms.add(CurrentID);
			}
			Response.addFactorIDsOfTerms(AllModelTerms, ModelTerms);
		}
		else ModelTerms = AllModelTerms;
		
		Vector<Factor> ModelFactors = new Vector<Factor>();
		
		int NumModelTerms = ModelTerms.size();
		// The array is sized by the factor list, so it has exactly one flag per slider.
		GVDecimalList = new boolean[NumModelTerms];

		for (int i = 0; i < NumModelTerms; i++) {
			String CurrentID = ModelTerms.elementAt(i);
			
			ModelFactors.add(DOEFrame.getInfo().getFactorByID(CurrentID));
		}
		
		for (int i = 0; i < NumModelTerms; i++) {
			Factor CurrentFactor = ModelFactors.elementAt(i);
			
			IDNameList.add(CurrentFactor.getIDName());
			IDList.add(CurrentFactor.getID());
			GVDecimalList[i] = CurrentFactor.getDecimal();
			Lows.add(CurrentFactor.getLowValue());
			Highs.add(CurrentFactor.getHighValue());
		}
	}
	
	/**
	 * Longer patterns are tested first because ".#########" also ends with ".#". For example,
	 * "#.###" gives 1e-3, so 0.0004 is later shown in scientific notation. A pattern with no ".#"
	 * ending gives -1.
	 */
	public void setPrecision()
	{
		if (DecimalPattern.endsWith(".#########")) Precision = 1e-9;
		
		else if (DecimalPattern.endsWith(".########")) Precision = 1e-8;
		
		else if (DecimalPattern.endsWith(".#######")) Precision = 1e-7;
		
		else if (DecimalPattern.endsWith(".######")) Precision = 1e-6;
		
		else if (DecimalPattern.endsWith(".#####")) Precision = 1e-5;
		
		else if (DecimalPattern.endsWith(".####")) Precision = 1e-4;
		
		else if (DecimalPattern.endsWith(".###")) Precision = 1e-3;
		
		else if (DecimalPattern.endsWith(".##")) Precision = 1e-2;
		
		else if (DecimalPattern.endsWith(".#")) Precision = 1e-1;
		
		else Precision = -1;
	}
	
	/**
	 * With Precision 1e-3: 1e-14 gives "0.0", 0.0004 and 2e9 use the "#.##E0" pattern, and 12.5
	 * goes through MyFormatter. MyFormatter is set in init when the preferred pattern differs from
	 * the stored one.
	 */
	public String formatDouble(double Number)
	{
		double AbsNumber = Math.abs(Number);
		DecimalFormat ScientificFormatter;
		
		if ((AbsNumber >= 0) && (AbsNumber < EPSILON))
			return "0.0";
		
		if ((AbsNumber < Precision) || (AbsNumber > HUGE))
		{
			ScientificFormatter = new DecimalFormat("#.##E0");
			return ScientificFormatter.format(Number);
		}
		
		else return MyFormatter.format(Number);
	}
	
	public void fillSliderPanel()
	{		
		SliderPanel.removeAll();
		Sliders = new Vector<JSlider>();
		SliderLabels = new Vector<JLabel>();
		Box SliderBox = new Box(BoxLayout.Y_AXIS);
		
		// Rebuilds the four value arrays, so every slider is reinitialised whenever this runs.
		int NumModelFactors = IDNameList.size();
		LowValues = new double[NumModelFactors];
		HighValues = new double[NumModelFactors];
		ActualValues = new double[NumModelFactors];
		CodedValues = new double[NumModelFactors];
		
		for (int i = 0; i < NumModelFactors; i++) {
			JLabel FactorLabel = new JLabel(IDNameList.elementAt(i));
			FactorLabel.setAlignmentX(JLabel.CENTER_ALIGNMENT);
			FactorLabel.setForeground(Color.black);
			
			SliderLabels.add(FactorLabel);
			
			SliderBox.add(FactorLabel);
			
			double Low, High;
			
			// A bound that does not parse as a number becomes 0.0.
			try {Low = new Double(Lows.elementAt(i)).doubleValue();}
			catch (NumberFormatException e) {Low = 0.0;}
			try {High = new Double(Highs.elementAt(i)).doubleValue();}
			catch (NumberFormatException e) {High = 0.0;}
			
			// Swaps the bounds so that Low <= High, which keeps the slider's range non-negative.
			if (High < Low)
			{
				double Temp = High;
				High = Low;
				Low = Temp;
			}
			
			LowValues[i] = Low;
			HighValues[i] = High;
			
			String H, L;
			H = formatDouble(High);
			L = formatDouble(Low);
			
			JSlider FactorSlider = new JSlider();
			FactorSlider.setForeground(Color.black);
			// The slider must be in Sliders before the initial stateChanged call below, because
			// the listener finds its index with indexOf.
			Sliders.add(FactorSlider);
			// A new JSlider runs from 0 to 100, so the labels at 0 and 100 mark the factor's
			// actual low and high.
			FactorSlider.setMajorTickSpacing(100);
			
			Hashtable<Integer, JLabel> LabelTable = new Hashtable<Integer, JLabel>();
			JLabel LowLabel = new JLabel(L);
			LowLabel.setForeground(Color.black);
			LabelTable.put(new Integer(0), LowLabel);
			JLabel HighLabel = new JLabel(H);
			HighLabel.setForeground(Color.black);
			LabelTable.put(new Integer(100), HighLabel);
			FactorSlider.setLabelTable(LabelTable);
			
			// Setup listening:
			SliderListener TheSliderListener = new SliderListener();
			FactorSlider.addChangeListener(TheSliderListener);
			
			FactorSlider.setMinorTickSpacing(10);
			FactorSlider.setPaintTicks(true);
			FactorSlider.setPaintLabels(true);
			
			// Initialize the actual and coded values from the slider's starting position.
			TheSliderListener.stateChanged(new ChangeEvent(FactorSlider));
			
			SliderBox.add(FactorSlider);
		}
		
		SliderPanel.add(SliderBox);
		// Keeps the scroller's preferred width and pins its height to 100 pixels.
		Dimension D1 = SliderScroller.getPreferredSize();
		int Width = D1.width;
		SliderScroller.setMaximumSize(new Dimension(Width, 100));
		SliderScroller.setSize(new Dimension(Width, 100));
		SliderScroller.setPreferredSize(new Dimension(Width, 100));
		SliderScroller.setMinimumSize(new Dimension(Width, 50));
	}
	
	/**
	 * Walks the factors, skips the x factor and writes into consecutive labels from
	 * ValueLabelIndex. This relies on fillLabelBox having made exactly one label per non-x factor
	 * in the same order; with x = 1 of 3, factor 0 goes to position 6 and factor 2 to position 7.
	 */
	public void updateValueLabels()
	{
		int NumModelTerms = IDNameList.size();
		int CurrentActual = ValueLabelIndex; // 6
		
		for (int i = 0; i < NumModelTerms; i++) {
			if (Axes[0] == i) {
				continue;
			}
			else {
				String Value = formatDouble(ActualValues[i]);
				JLabel CurrentValueLabel = (JLabel)LabelYBox.getComponent(CurrentActual);
				CurrentValueLabel.setText(IDNameList.elementAt(i) + " = " + Value);
				CurrentActual++;
			}
		}
	}
	
	/**
	 * The number of non-x factors stays the same, so the existing value labels are reused. Only
	 * their assignment shifts, which is why the labels are rewritten after the swap.
	 */
	public void setXAxis(int TheXAxis)
	{		
		enableSlider(Axes[0]);
		
		Axes[0] = TheXAxis;
		XLabel.setText("X = " + IDNameList.elementAt(Axes[0]));
		disableSlider(TheXAxis);
		
		updateValueLabels();
	}
	
	/**
	@param TheSliderNumber is the Slider index.
	*/
	public void disableSlider(int TheSliderNumber)
	{
		Sliders.elementAt(TheSliderNumber).setEnabled(false);
		SliderLabels.elementAt(TheSliderNumber).setEnabled(false);
	}

	public void enableSlider(int TheSliderNumber)
	{		
		Sliders.elementAt(TheSliderNumber).setEnabled(true);
		SliderLabels.elementAt(TheSliderNumber).setEnabled(true);
	}
	
	public void buildPlot()
	{
		PlotPanel = new JPanel(new BorderLayout());
		
		Plot = new LinePlot();
		
		PlotPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5), PlotPanel.getBorder()));
		
		JScrollPane PlotScroller = new JScrollPane(Plot, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		
		PlotPanel.add(PlotScroller, BorderLayout.CENTER);
	}
	
	public void fillAxesBox()
	{
		AxesBox.removeAll();
		
		Box XAxisBox = new Box(BoxLayout.X_AXIS);
		JLabel XAxisLabel = new JLabel("X Axis = ");
		XAxisLabel.setForeground(Color.black);
		XAxisBox.add(XAxisLabel);
		
		// The combo box lists IDNameList, so a selected index is directly a factor index.
		XAxisCombo = new JComboBox<String>(IDNameList);
		XAxisCombo.addActionListener(this);
		XAxisCombo.setActionCommand("Change X Axis");
		XAxisBox.add(XAxisCombo);
		
		// init has just set Axes[0] to 0, so any action event from this selection reaches the
		// early return in actionPerformed.
		XAxisCombo.setSelectedIndex(0);
		disableSlider(Axes[0]);
		
		AxesBox.add(XAxisBox);
	}
	
	public void defineB()
	{
		b = SelectedResponse.getBArray();
	}
	
	public void defineCodedAxesValues()
	{
		CodedAxesValues = new double[PointsPerLine];
		// PointsPerLine must be at least 2 or the divisor is zero; actionPerformed only accepts 2
		// to 300.
		double Increment = (CodedRange / (PointsPerLine - 1));
		
		for (int i = 0; i < PointsPerLine; i++) {
			CodedAxesValues[i] = LowCoded + i * Increment;
		}
	}
	
	public void defineYVals()
	{
		// A single series of PointsPerLine y values, one per grid point; calculateY does not read
		// its second argument.
		double[][] YVals = new double[1][PointsPerLine];
		
		for (int i = 0; i < PointsPerLine; i++) {
			YVals[0][i] = calculateY(i, 0);
		}
		
		Plot.setYVals(YVals);
	}
	
	/**
	@param x is the index of the x axis coded factor value.
	@precedent buildModelFactorIndices(); defineB();
	*/
	public double calculateY(int x, double y)
	{
		double RewardVal = b[0];
		double XVal = CodedAxesValues[x];
		
		for (int i = 0; i < ModelFactorIndices.length; i++) {
			double Term = 1;
			
			for (int j = 0; j < ModelFactorIndices[i].length; j++) {
				if (ModelFactorIndices[i][j] == Axes[0]) {
					Term *= XVal;
				}
				else Term *= CodedValues[ModelFactorIndices[i][j]];
			}
			
			Term *= b[i+1];
			RewardVal += Term;
		}
		
		return RewardVal;
	}
	
	/**
	 * A null argument means no model was loaded before. Terms are compared in order, so a
	 * reordered but otherwise equal list counts as changed.
	 */
	public boolean modelChanged(Vector<String> TheOldModelTerms)
	{		
		if (TheOldModelTerms == null) return true;
		
		int NumOldModelTerms = TheOldModelTerms.size();
		int NumNewModelTerms = AllModelTerms.size();
		
		if (NumOldModelTerms != NumNewModelTerms) return true;
				
		for (int i = 0; i < NumOldModelTerms; i++) {
			
			String CurrentOld = TheOldModelTerms.elementAt(i);
			String CurrentNew = AllModelTerms.elementAt(i);
			
			if (CurrentOld.compareTo(CurrentNew) != 0) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Forces a full rebuild on the next init even when the term list is unchanged, for example so
	 * that sliders pick up new factor ranges.
	 */
	public void setDesignChanged()
	{
		DesignChanged = true;
	}
	
	public void updatePlot()
	{
		// The y values are computed on the coded grid, while the x axis range is given in the
		// factor's actual units.
		defineYVals();
		Plot.setXAxisLabel(IDNameList.elementAt(Axes[0]));
		Plot.setXAxis(LowValues[Axes[0]], HighValues[Axes[0]]);
		Plot.repaint();
		Plot.validate();
	}
	
	public void defineYAxes()
	{
		// The y range comes from the response's stored min and max, not from the computed line.
		double PVLow = SelectedResponse.getMin();
		double PVHigh = SelectedResponse.getMax();
		
		Plot.setYAxis(PVLow, PVHigh);
		
		String Transformation = SelectedResponse.getTransformationAbbreviation();
		
		if (Transformation.length() == 0) {
			Plot.setYAxisLabel(SelectedResponse.getShortName());
		} else {
			Plot.setYAxisLabel(Transformation + "[" + SelectedResponse.getShortName() + "]");
		}
	}
	
	/**
	 * Runs in two phases. A changed decimal preference refreshes the formatter first. Then, after
	 * the factor data is reloaded, a changed model or design triggers a full rebuild.
	 */
	public void init()
	{
		Vector<String> OldModelTerms = AllModelTerms;
		
		String NewDecimalPattern = DOEPreferences.getPlotDecimalFormat();
		
		if (DecimalPattern.compareTo(NewDecimalPattern) != 0)
		{
			DecimalPattern = NewDecimalPattern;
			MyFormatter = new DecimalFormat(DecimalPattern);
			setPrecision();
			Plot.setDecimalFormatInfo(MyFormatter, Precision);
			
			// AllModelTerms still holds the previous terms here, so modelChanged is false unless
			// this is the first call. The quick refresh therefore runs only on a later call with
			// no pending design change.
			if ((!modelChanged(OldModelTerms)) && (!DesignChanged)) {
				fillSliderPanel();
				disableSlider(Axes[0]);
				updatePlot();
			}
		}
		
		defineFactorVectors();
		
		// OldModelTerms is now compared with the terms just loaded by defineFactorVectors.
		if (modelChanged(OldModelTerms) || DesignChanged)
		{
			DesignChanged = false;
			
			// The plot stays hidden while sliders are initialised, so their listeners update
			// values without redrawing the plot until updatePlot below.
			Plot.setVisible(false);
			defineYAxes();
			Axes[0] = 0; // Axes[0] represents the X axis.
			setTitle();
			// b and ModelFactorIndices must exist before updatePlot calls calculateY.
			defineB();
			buildModelFactorIndices();
			// fillLabelBox must come before fillSliderPanel because slider initialisation writes
			// to the value labels. fillAxesBox comes after it because it disables an entry of
			// Sliders.
			fillLabelBox();
			fillSliderPanel();
			fillAxesBox();
			fillSettingsBox();
			Plot.setVisible(true);

			updatePlot();
		}
	}
	
	public void setTitle()
	{
		String FactorName = IDNameList.elementAt(Axes[0]);
		// Drops everything up to the first space, so "A Rate" gives "Rate"; a name without a space
		// stays whole, since indexOf returns -1.
		FactorName = FactorName.substring(FactorName.indexOf(" ") + 1);
		
		String Transformation = SelectedResponse.getTransformationAbbreviation();
		
		if (Transformation.length() == 0) {
			Plot.setTitle(SelectedResponse.getRewardName() + " vs. " + FactorName);
		} else {
			Plot.setTitle(Transformation + "[" + SelectedResponse.getRewardName() + "] vs. " + FactorName);
		}
	}
	
	public void actionPerformed(ActionEvent e)
	{
		if (e.getActionCommand().equals("Change X Axis")) {
		
			if (XAxisCombo.getSelectedIndex() == Axes[0]) {
				return;
			}
			else {
				setXAxis(XAxisCombo.getSelectedIndex());
				setTitle();
				updatePlot();
			}
		}
		else if (e.getActionCommand().equals("Update PPL")) {
			int OldPointsPerLine = PointsPerLine;
			
			try {
				// If parsing fails, the assignment does not happen, so PointsPerLine keeps its old
				// value while the field keeps the bad text.
				PointsPerLine = Integer.valueOf(PointsPerLineField.getText());
			} catch (NumberFormatException ex) {
				JOptionPane.showMessageDialog(DOEFrame, "The number \"" + PointsPerLineField.getText() + "\" is invalid.", "Invalid Number Format", JOptionPane.ERROR_MESSAGE);
				PointsPerLineField.requestFocus();
				return;
			}
			
			if (PointsPerLine < 2) {
				JOptionPane.showMessageDialog(DOEFrame, "There must be at least 2 points per line.", "Too Few Points Per Line", JOptionPane.ERROR_MESSAGE);
				PointsPerLine = OldPointsPerLine;
				PointsPerLineField.setText(Integer.toString(OldPointsPerLine));
				PointsPerLineField.requestFocus();
				return;
			}
			
			if (PointsPerLine > 300) {
				JOptionPane.showMessageDialog(DOEFrame, "There must be no more than 300 points per line.", "Too Many Points Per Line", JOptionPane.ERROR_MESSAGE);
				PointsPerLine = OldPointsPerLine;
				PointsPerLineField.setText(Integer.toString(OldPointsPerLine));
				PointsPerLineField.requestFocus();
				return;
			}
			
			// The grid is rebuilt before redrawing because defineYVals indexes CodedAxesValues
			// from 0 to PointsPerLine - 1.
			defineCodedAxesValues();
			updatePlot();
		}
		else System.err.println("!! OneFactorTab: Undefined action performed.");
	}
	
	public void setSliderValue(JSlider Source, int Value, SliderListener TheListener)
	{
		// Sets the value without notifying the listener.
		Source.removeChangeListener(TheListener);
		Source.setValue(Value);
		Source.addChangeListener(TheListener);
	}	
	
	class SliderListener implements ChangeListener
	{	
		public SliderListener()
		{
			super();
		}
		
		/** Responds to a change in slider value.
		*/
		public void stateChanged(ChangeEvent e)
		{
			JSlider Source = (JSlider)e.getSource();
			double Value = (double)Source.getValue();
			
			int Index = Sliders.indexOf(Source);
			double Range = HighValues[Index] - LowValues[Index];
			double Offset = ((Value / 100) * Range);
			double ActualValue = LowValues[Index] + Offset;
			
			if (GVDecimalList[Index] == false) {
				ActualValue = Math.round(ActualValue);
				if (Range < 100) {
					Value = Math.round(Offset) * (100 / Range);
				}
			}
			
			// The early return also skips relabelling and replotting.
			if (ActualValue == ActualValues[Index] && LowCoded + (Value / 100) * CodedRange == CodedValues[Index]) { // Only if values HAVE changed.
				return;
			}
			
			ActualValues[Index] = ActualValue;
			CodedValues[Index] = LowCoded + (Value / 100) * CodedRange;
			
			updateValueLabels();
			
			// While the plot is hidden, as during init's rebuild, only the stored values and
			// labels are updated.
			if (Plot.isVisible()) {
				updatePlot();
			}
		}
	} // end class SliderListener

	
	class TextfieldFocusListener extends FocusAdapter
	{
		public TextfieldFocusListener()
		{
			super();
		}
		
		/**
		 * Leaving the field applies its text like pressing Enter. The listener is detached while
		 * the event is posted, so focus changes during the handling, such as the error dialogs or
		 * requestFocus, do not re-enter it.
		 */
		public void focusLost(FocusEvent e)
		{
			if (e.getSource() == PointsPerLineField) {
				PointsPerLineField.removeFocusListener(FieldFocus);
				PointsPerLineField.postActionEvent();
				PointsPerLineField.addFocusListener(FieldFocus);
			}
		}
	} // end class TextfieldFocusListener
	
}
