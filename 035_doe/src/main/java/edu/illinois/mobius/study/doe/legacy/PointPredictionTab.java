/*
 * Builds a Swing panel that evaluates a fitted regression model of a design-of-experiments
 * response at a point the user picks, with one slider and one text field for each model factor.
 * Calling init loads the model terms, coefficients, (X^T X)^-1, residual mean square and t
 * quantile from the selected response, builds the sliders and resets the exportable text. It must
 * run before any slider or button event, because every computation reads the arrays it fills.
 * Moving a slider or pressing Evaluate turns factor values into coded values. updateLabels then
 * computes the predicted response, its two standard errors and the confidence and prediction
 * intervals. Append evaluates the point and adds one tab-separated row to the text that
 * getExportableText returns.
 */
package edu.illinois.mobius.study.doe.legacy;

import Jama.Matrix;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;
import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Math.Probability;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A JPanel used to evaluate points for a predictive model.
 */
public class PointPredictionTab extends JPanel implements ActionListener {
	private static final long serialVersionUID = -3932111340798952429L;

	// class
	private static final boolean Debug = false;

	/**
	 * Editor that supplies the study info and the selected response; it is also the parent window
	 * of error dialogs and gives the study name used in export file names.
	 */
	private DOEStudyEditor DOEFrame;

	// instance
	// model data
	private Response SelectedResponse;

	private DOEStudyInfo Info;

	/**
	 * Number of experiments, read in init; the t quantile uses it minus the coefficient count as
	 * degrees of freedom.
	 */
	private int NumExps;

	private JTextArea Output;

	/**
	 * formatDouble and formatPercentage print any value whose magnitude is below this as "0.0".
	 */
	private static final double EPSILON = 1.0e-13;

	/**
	 * Magnitudes above this switch every format helper to scientific notation.
	 */
	private static final double HUGE = 1.0e9;

	// panels
	private JPanel TopPanel, OutputPanel, ButtonPanel;

	// scroll pane components
	private JScrollPane ScrollPane;

	// buttons
	private JButton EvaluateButton, OutputButton;

	// labels
	private JLabel ResponseValueLabel, MeanStandardErrorLabel;

	/**
	 * Two-sided t quantile for the intervals; it is NaN when it could not be computed, and
	 * updateIntervals then shows "Not Available".
	 */
	private double TValue;

	private double LowCI, HighCI;

	private double LowPI, HighPI;

	private JLabel CILabel;

	private JLabel PredictedStandardErrorLabel, PILabel;

	// component references
	private JPanel SliderPanel;

	private Vector<String> IDNameList; // contains name of factors in model

	private Vector<String> IDList; // contains ids of factors in model

	private boolean[] GVDecimalList; // true if factor is real, not integer

	private Vector<String> Lows, Highs; // lows and highs of factors

	// slider data
	private double[] LowValues, HighValues;

	/**
	 * Holds the last value each slider wrote; fillSliderPanel resets it to NaN so the first slider
	 * event always updates its field.
	 */
	private double[] ActualValues; // denormalized values

	/**
	 * Index i matches IDList, Sliders and SliderFields, and ModelFactorIndices points into it; the
	 * slider scale runs from LowCoded to -LowCoded.
	 */
	private double[] CodedValues; // normalized values

	/**
	 * Row i lists the CodedValues indices whose product forms model term i; that term pairs with
	 * coefficient i+1 and Xp[i+1].
	 */
	private int[][] ModelFactorIndices; // each element contains a vector containing the

	// array indices for the factors in the
	// returned model terms list associated with the selected response

	// containers
	private Vector<JSlider> Sliders; // slider bars

	private Vector<JLabel> SliderLabels; // labels next to sliders

	private Vector<JTextField> SliderFields; // fields to display value of slider positions in

	// actual values

	// math helpers
	private Matrix XTransposeXInverse; // <X^T * X>^(-1)

	private double[] Coefficients; // regression coeff.

	/**
	 * Element 0 stays 1.0 for the intercept; calculateRewardValue rewrites the others, so standard
	 * errors must be computed after it runs.
	 */
	private double[] Xp; // prediction point

	/**
	 * Residual mean square of the fitted model; it scales both standard errors.
	 */
	private double ResidualMS;

	private double MeanStandardError;

	private double PredictedStandardError;

	// current set of model terms associated with selected response
	private Vector<String> AllModelTerms;

	// values
	private double LowCoded;

	/**
	 * Width of the coded scale, -2 * LowCoded; with LowCoded = -1 it is 2, so slider positions
	 * 0..100 map to -1..+1.
	 */
	private double CodedRange;

	/**
	 * Set by setDesignChanged and cleared by the next init, which then rebuilds all model data.
	 */
	private boolean DesignChanged;

	private DecimalFormat MyFormatter;

	private String DecimalPattern;

	/**
	 * Smallest magnitude printed with MyFormatter; it is -1 when the pattern has no fractional
	 * digits, so no magnitude falls below it.
	 */
	private double Precision;

	private double SigThreshold;

	private double ConfidenceLevel;

	/**
	 * Normal field color, restored when a value is back in range; appendToOutput checks for
	 * Color.red by identity, so any other color counts as inside the range.
	 */
	private Color FieldBackground; // Background color of slider fields

	// indexing helper
	private int Point;

	private String ResponseName, ShortResponseName;

	/**
	 * Reads only the info, the selected response and the coded low bound; model data stays unset
	 * until init runs.
	 */
	public PointPredictionTab(DOEStudyEditor TheDOEFrame) {
		DOEFrame = TheDOEFrame;
		Info = DOEFrame.getInfo();
		SelectedResponse = DOEFrame.getSelectedResponse();

		// initialize instance data
		PredictedStandardError = MeanStandardError = 0.0f;
		DesignChanged = false;
		Precision = -1.0f;
		SigThreshold = 0.05;
		DecimalPattern = "";

		setLayout(new BorderLayout());
		LowCoded = Info.getLowCoded();
		CodedRange = -2.0f * LowCoded;
		buildTopPanel();
		buildOutputPanel();
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
				getBorder()));

		add(TopPanel, BorderLayout.NORTH);
		add(OutputPanel, BorderLayout.CENTER);
	}

	/**
	 * The slider panel sits inside a scroll pane whose preferred height init later caps at 200
	 * pixels; the results and buttons go below it.
	 */
	public void buildTopPanel() {
		TopPanel = new JPanel(new BorderLayout());

		SliderPanel = new JPanel(new BorderLayout());

		JPanel ScrollPanel = new JPanel(new BorderLayout());
		ScrollPanel.add(SliderPanel, BorderLayout.CENTER);
		ScrollPane = new JScrollPane(ScrollPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		buildButtonPanel();

		TopPanel.add(ScrollPane, BorderLayout.CENTER);
		TopPanel.add(ButtonPanel, BorderLayout.SOUTH);
	}

	/**
	 * Stacks the Evaluate button, five result labels that updateLabels and updateIntervals fill,
	 * and the Append button in one centered column.
	 */
	public void buildButtonPanel() {
		ButtonPanel = new JPanel(new BorderLayout());
		Box ButtonBox = new Box(BoxLayout.Y_AXIS);

		EvaluateButton = new JButton("Evaluate");
		EvaluateButton.setAlignmentX(0.5f);
		EvaluateButton.setFont(MobiusButton.THE_BUTTON_FONT);
		EvaluateButton.setActionCommand("Evaluate");
		EvaluateButton.addActionListener(this);

		// Append's maximum size is taken from Evaluate's preferred size.
		Dimension p = EvaluateButton.getPreferredSize();
		int ButtonWidth = p.width;
		int ButtonHeight = p.height;

		ResponseValueLabel = new JLabel();
		ResponseValueLabel.setAlignmentX(0.5f);
		ResponseValueLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		ResponseValueLabel.setForeground(Color.black);

		MeanStandardErrorLabel = new JLabel();
		MeanStandardErrorLabel.setAlignmentX(0.5f);
		MeanStandardErrorLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		MeanStandardErrorLabel.setForeground(Color.black);

		CILabel = new JLabel();
		CILabel.setAlignmentX(0.5f);
		CILabel.setFont(MobiusLabel.THE_LABEL_FONT);
		CILabel.setForeground(Color.black);

		PredictedStandardErrorLabel = new JLabel();
		PredictedStandardErrorLabel.setAlignmentX(0.5f);
		PredictedStandardErrorLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		PredictedStandardErrorLabel.setForeground(Color.black);

		PILabel = new JLabel();
		PILabel.setAlignmentX(0.5f);
		PILabel.setFont(MobiusLabel.THE_LABEL_FONT);
		PILabel.setForeground(Color.black);

		OutputButton = new JButton("Append");
		OutputButton.setAlignmentX(0.5f);
		OutputButton.setFont(MobiusButton.THE_BUTTON_FONT);
		OutputButton.setActionCommand("Append");
		OutputButton.addActionListener(this);
		OutputButton.setMaximumSize(new Dimension(ButtonWidth, ButtonHeight));

		ButtonBox.add(EvaluateButton);
		ButtonBox.add(ResponseValueLabel);
		ButtonBox.add(MeanStandardErrorLabel);
		ButtonBox.add(CILabel);
		ButtonBox.add(PredictedStandardErrorLabel);
		ButtonBox.add(PILabel);
		ButtonBox.add(OutputButton);

		ButtonPanel.add(ButtonBox, BorderLayout.CENTER);
	}

	/**
	 * Output is a monospaced text area; fillOutput resets it, appendToOutput adds to it and
	 * getExportableText returns its whole text.
	 */
	public void buildOutputPanel() {
		OutputPanel = new JPanel(new BorderLayout());

		JLabel OutputLabel = new JLabel("Exportable Text");
		OutputLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		OutputLabel.setForeground(Color.black);
		OutputLabel.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(5, 5, 5, 5), OutputLabel.getBorder()));
		Output = new JTextArea();
		Output.setFont(MobiusFont.mediumMonoFont);
		Output.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(3, 3, 3, 3), Output.getBorder()));
		JScrollPane theScrollPane = new JScrollPane(Output,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		theScrollPane.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createLoweredBevelBorder(), theScrollPane.getBorder()));
		OutputPanel.add(OutputLabel, BorderLayout.NORTH);
		OutputPanel.add(theScrollPane, BorderLayout.CENTER);
	}

	/**
	 * 
	 * Builds the ModelFactorIndices array using the model term list and the
	 * names associated with the factors in that model. It is important to know
	 * which factors are involved in the model so that the coded values of the
	 * slider can be correctly multiplied.
	 */
	public void buildModelFactorIndices() {
		// Needs defineFactorVectors to have filled IDList and AllModelTerms first; there is one
		// row per term, in AllModelTerms order, matching coefficients from index 1 in
		// calculateRewardValue.
		int NumModelTerms = AllModelTerms.size();
		ModelFactorIndices = new int[NumModelTerms][];

		String DesignType = Info.getDesignType();

		// build model factor indices table
		for (int i = 0; i < NumModelTerms; i++) {
			// go to first term
			String CurrentTerm = AllModelTerms.elementAt(i);

			// In non-Plackett-Burman designs, every character of a term is a factor ID. For
			// example, "AB" stores the indices of A and B, and the term value is their coded
			// product. defineFactorVectors puts every ID of every term in IDList, so none yields
			// -1, which would make calculateRewardValue index out of bounds.
			if (!DesignType.startsWith("P")) {
				int TermLength = CurrentTerm.length();
				ModelFactorIndices[i] = new int[TermLength];

				// go to first term in current term, i.e. first letter in term
				for (int j = 0; j < TermLength; j++) {
					String CurrentChar = CurrentTerm.substring(j, j + 1);
					int FactorIndex = IDList.indexOf(CurrentChar);
					ModelFactorIndices[i][j] = FactorIndex;
				} // for j
			} // if
			// else plackett-burman design
			else {
				// A Plackett-Burman term is looked up in IDList as one whole ID, so each row holds
				// a single index.
				ModelFactorIndices[i] = new int[1];
				// go to first term
				int FactorIndex = IDList.indexOf(CurrentTerm);
				ModelFactorIndices[i][0] = FactorIndex;
			}
		} // for i
	} // buildModelFactorIndices

	/**
	 * Fills up Names and Lows and Highs vectors from information in the info
	 * object
	 */
	public void defineFactorVectors() {
		// Rebuilds the lists from scratch so that index i in IDList, IDNameList, Lows, Highs and
		// GVDecimalList all describe the same factor; the same order also indexes the sliders and
		// coded values.
		IDNameList = new Vector<String>();
		IDList = new Vector<String>();
		Lows = new Vector<String>();
		Highs = new Vector<String>();

		AllModelTerms = SelectedResponse.getModelTerms();

		// remove redundant factor component terms
		String DesignType = Info.getDesignType();
		Vector<String> ModelTerms = new Vector<String>();
		if (!DesignType.startsWith("P")) {
			int NumTotalModelTerms = AllModelTerms.size();

			// include only factor components
			for (int i = 0; i < NumTotalModelTerms; i++) {
				String CurrentID = AllModelTerms.elementAt(i);
				// The scan stops at the first term longer than one character, so only the leading
				// single-letter terms are copied; for example ["A","B","AB","C"] copies only A and
				// B before addFactorIDsOfTerms is called.
				if (CurrentID.length() > 1) {
					break;
				}

				ModelTerms.add(CurrentID);
			}
			Response.addFactorIDsOfTerms(AllModelTerms, ModelTerms);
		} else {
			// Plackett-Burman terms are already factor IDs, so the term list itself is used (the
			// same Vector).
			ModelTerms = AllModelTerms;
		}

		Vector<Factor> ModelFactors = new Vector<Factor>();

		int NumModelTerms = ModelTerms.size();
		// Sized by term count, which is the factor count here because one factor is looked up for
		// each term.
		GVDecimalList = new boolean[NumModelTerms];
		for (int i = 0; i < NumModelTerms; i++) {
			String CurrentID = ModelTerms.elementAt(i);
			ModelFactors.add(Info.getFactorByID(CurrentID));
		}

		for (int i = 0; i < NumModelTerms; i++) {
			Factor CurrentFactor = ModelFactors.elementAt(i);

			IDNameList.add(CurrentFactor.getIDName());
			IDList.add(CurrentFactor.getID());
			GVDecimalList[i] = CurrentFactor.getDecimal();
			Lows.add(CurrentFactor.getLowValue());
			Highs.add(CurrentFactor.getHighValue());
		} // for i
	} // defineFactorVectors

	/**
	 * Maps the number of '#' digits after the final '.' to the smallest value formatDouble prints
	 * normally; longer suffixes are tested first because ".###" also ends with ".##" and ".#".
	 * Example: "0.###" gives 1e-3.
	 */
	public void setPrecision() {
		if (DecimalPattern.endsWith(".#########")) {
			Precision = 1.0e-9;
		} else if (DecimalPattern.endsWith(".########")) {
			Precision = 1.0e-8;
		} else if (DecimalPattern.endsWith(".#######")) {
			Precision = 1.0e-7;
		} else if (DecimalPattern.endsWith(".######")) {
			Precision = 1.0e-6;
		} else if (DecimalPattern.endsWith(".#####")) {
			Precision = 1.0e-5;
		} else if (DecimalPattern.endsWith(".####")) {
			Precision = 1.0e-4;
		} else if (DecimalPattern.endsWith(".###")) {
			Precision = 1.0e-3;
		} else if (DecimalPattern.endsWith(".##")) {
			Precision = 1.0e-2;
		} else if (DecimalPattern.endsWith(".#")) {
			Precision = 1.0e-1;
		} else {
			Precision = -1.0f;
		}
	} // setPrecision

	/**
	 * Near-zero values print as "0.0", values below Precision or above HUGE print in scientific
	 * notation, and the rest use MyFormatter, so setPrecision and MyFormatter must be set first.
	 * NaN fails every comparison and reaches the string check. Example with Precision 1e-3: 0.0004
	 * goes to scientific notation and 12.3456 goes to MyFormatter.
	 */
	public String formatDouble(double Number) {
		double AbsNumber = Math.abs(Number);

		if (AbsNumber >= 0.0f && AbsNumber < EPSILON) {
			return "0.0";
		} else if (AbsNumber < Precision || AbsNumber > HUGE) {
			DecimalFormat ScientificFormatter = new DecimalFormat("#.##E0");
			return ScientificFormatter.format(Number);
		} else if (String.valueOf(Number).startsWith("NaN")) {
			return "NaN";
		} else {
			return MyFormatter.format(Number);
		}
	} // formatDouble

	/**
	 * Uses the same thresholds as formatDouble but a fixed two-decimal pattern for the middle
	 * range, so 95.0 prints as "95" and 97.5 as "97.5".
	 */
	public String formatPercentage(double Number) {
		double AbsNumber = Math.abs(Number);

		if (AbsNumber >= 0.0f && AbsNumber < EPSILON) {
			return "0.0";
		} else if (AbsNumber < Precision || AbsNumber > HUGE) {
			DecimalFormat ScientificFormatter = new DecimalFormat("#.##E0");
			return ScientificFormatter.format(Number);
		} else if (String.valueOf(Number).startsWith("NaN")) {
			return "NaN";
		} else {
			DecimalFormat PercentageFormatter = new DecimalFormat("#.##");
			return PercentageFormatter.format(Number);
		}
	} // formatPercentage

	/**
	 * Used for interval bounds; unlike the other helpers it has no zero case and switches to
	 * scientific notation below 0.1, so 0 itself prints in scientific form.
	 */
	public String formatPreciseDouble(double Number) {
		double AbsNumber = Math.abs(Number);

		if (AbsNumber < .1 || AbsNumber > HUGE) {
			DecimalFormat ScientificFormatter = new DecimalFormat("#.##E0");
			return ScientificFormatter.format(Number);
		} else if (String.valueOf(Number).startsWith("NaN")) {
			return "NaN";
		} else {
			DecimalFormat PercentageFormatter = new DecimalFormat("#.##");
			return PercentageFormatter.format(Number);
		}
	} // formatPreciseDouble

	/**
	 * Rebuilds one label, slider and text field per model factor from IDNameList, Lows, Highs and
	 * GVDecimalList, so defineFactorVectors must run first; the three columns are parallel boxes
	 * whose rows line up through glue.
	 */
	public void fillSliderPanel() {
		SliderPanel.removeAll();
		Sliders = new Vector<JSlider>();
		SliderLabels = new Vector<JLabel>();
		SliderFields = new Vector<JTextField>();

		Box LabelBox = new Box(BoxLayout.Y_AXIS);
		Box SliderBox = new Box(BoxLayout.Y_AXIS);
		Box FieldBox = new Box(BoxLayout.Y_AXIS);
		Box PanelBox = new Box(BoxLayout.X_AXIS);

		int NumModelFactors = IDNameList.size();
		LowValues = new double[NumModelFactors];
		HighValues = new double[NumModelFactors];
		ActualValues = new double[NumModelFactors];
		CodedValues = new double[NumModelFactors];
		Arrays.fill(ActualValues, Double.NaN);

		// faking glue using intermediate strut and glue components
		LabelBox.add(Box.createVerticalStrut(13));
		FieldBox.add(Box.createVerticalStrut(12));
		Vector<Component> LabelGlueVector = new Vector<Component>(); // keep
																		// references
																		// to
																		// label
																		// glue
		Vector<Component> FieldGlueVector = new Vector<Component>(); // keep
																		// references
																		// to
																		// field
																		// glue

		for (int i = 0; i < NumModelFactors; i++) {
			JLabel FactorLabel = new JLabel(IDNameList.elementAt(i));
			FactorLabel.setAlignmentX(1.0f);
			FactorLabel.setForeground(Color.black);
			SliderLabels.add(FactorLabel);

			// set spacing of factor slider labels
			LabelBox.add(FactorLabel);

			Component LabelGlue = Box.createGlue();
			LabelGlueVector.add(LabelGlue); // store glue component reference
			LabelBox.add(LabelGlue);

			double Low, High;
			double Temp;
			try {
				// A bound that does not parse as a number becomes 0.
				Low = new Double(Lows.elementAt(i)).doubleValue();
			} catch (NumberFormatException e) {
				Low = 0.0;
			}

			try {
				High = new Double(Highs.elementAt(i)).doubleValue();
			} catch (NumberFormatException e) {
				High = 0.0;
			}

			// Bounds given in reverse order are swapped, so LowValues[i] <= HighValues[i] holds
			// afterwards.
			if (High < Low) {
				Temp = High;
				High = Low;
				Low = Temp;
			}
			LowValues[i] = Low;
			HighValues[i] = High;

			String H = formatDouble(High);
			String L = formatDouble(Low);

			JSlider FactorSlider = new JSlider();
			FactorSlider.setForeground(Color.black);
			Sliders.add(FactorSlider);

			// The default JSlider range of 0..100 is kept; positions 0 and 100 stand for the low
			// and high bound, and the listener scales from them.
			FactorSlider.setMajorTickSpacing(100);

			Hashtable<Integer, JLabel> LabelTable = new Hashtable<Integer, JLabel>();
			JLabel LowLabel = new JLabel(L);
			LowLabel.setForeground(Color.black);
			LabelTable.put(new Integer(0), LowLabel);
			JLabel HighLabel = new JLabel(H);
			HighLabel.setForeground(Color.black);
			LabelTable.put(new Integer(100), HighLabel);

			FactorSlider.setLabelTable(LabelTable);

			final SliderListener TheSliderListener = new SliderListener();
			FactorSlider.addChangeListener(TheSliderListener);
			FactorSlider.setMinorTickSpacing(10);
			FactorSlider.setPaintTicks(true);
			FactorSlider.setPaintLabels(true);

			SliderBox.add(FactorSlider);

			JTextField SliderField = new JTextField();
			SliderField.addActionListener(this);
			SliderField.setActionCommand("Return Key Pressed");
			SliderField.setAlignmentX(0.0f);
			SliderField.setHorizontalAlignment(SwingConstants.RIGHT);

			Dimension d = SliderField.getPreferredSize();
			int PreferredHeight = d.height;
			SliderField.setMaximumSize(new Dimension(150, PreferredHeight));
			SliderField.setPreferredSize(new Dimension(120, PreferredHeight));

			SliderFields.add(SliderField);

			FieldBox.add(SliderField);
			Component FieldGlue = Box.createGlue();
			FieldGlueVector.add(FieldGlue); // store glue component reference
			FieldBox.add(FieldGlue);

			if (FieldBackground == null) {
				FieldBackground = SliderField.getBackground();
			}
			// Fires the listener once by hand to show the slider's starting position, the JSlider
			// default of 50, and refresh the labels. Factors not yet reached still hold coded
			// value 0, which is what position 50 also gives.
			TheSliderListener.stateChanged(new ChangeEvent(FactorSlider));
		} // for

		FieldBackground = SliderFields.elementAt(0).getBackground();

		// The last glue is replaced by a fixed strut so labels and fields keep bottom padding that
		// matches the top struts.
		LabelBox.remove(LabelGlueVector.lastElement());
		LabelBox.add(Box.createVerticalStrut(13));

		PanelBox.add(Box.createGlue());
		PanelBox.add(LabelBox);
		PanelBox.add(Box.createHorizontalStrut(10));
		PanelBox.add(SliderBox);
		PanelBox.add(Box.createHorizontalStrut(10));

		// glue
		FieldBox.remove(FieldGlueVector.lastElement());
		FieldBox.add(Box.createVerticalStrut(12));

		PanelBox.add(FieldBox);
		PanelBox.add(Box.createGlue());
		SliderPanel.add(PanelBox, BorderLayout.CENTER);
	} // fillSliderPanel

	/**
	 * Gets Coefficients array.
	 */
	public void defineB() {
		Coefficients = SelectedResponse.getBArray();
	} // defineB

	/**
	 * Updates the ResidualMS coefficient by getting the latest value from the
	 * <code>Response</code> object.
	 */
	public void updateResidualMS() {
		ResidualMS = SelectedResponse.getResidualMS();
	} // updateResidualMS

	/**
	 * Returns the quadratic form Xp^T (X^T X)^-1 Xp. Jama's Matrix(double[], 1) makes a 1 x n row,
	 * so row times inverse times column is a 1 x 1 matrix. Example: inverse diag(0.25, 0.125) and
	 * Xp = (1, 0.5) give 0.25 + 0.03125 = 0.28125.
	 */
	public double getPredictionPointXp() {
		Matrix XpMatrixTranspose = new Matrix(Xp, 1);
		Matrix PredictionPointXpMatrix = (XpMatrixTranspose.times(XTransposeXInverse))
				.times(XpMatrixTranspose.transpose());
		return PredictionPointXpMatrix.get(0, 0);
	}

	/**
	 * Updates the MeanStandardError and the PredictedStandardError using the
	 * current coded values of the factors.
	 */
	public void updateStandardErrors() {
		// Example: ResidualMS 4 and a quadratic form of 0.25 give a mean error of sqrt(1) = 1 and
		// a prediction error of sqrt(5), about 2.236.
		double PredictionPointXp = getPredictionPointXp();
		MeanStandardError = Math.sqrt(ResidualMS * (PredictionPointXp));
		PredictedStandardError = Math.sqrt(ResidualMS * (1.0 + PredictionPointXp));
	} // updateStandardErrors

	/**
	 * Defines t distribution value based on current confidence level, number of
	 * denominator degrees of freedom.
	 */
	public void defineTValue() {
		try {
			// Half the significance threshold is used for a two-sided interval, with NumExps minus
			// the coefficient count as degrees of freedom; for example 16 experiments, 5
			// coefficients and threshold 0.05 pass 0.025 with 11 degrees of freedom. Xp must
			// already be sized, as init does just before.
			TValue = Probability.qt((SigThreshold / 2.0), NumExps - Xp.length, false);
		} catch (IllegalArgumentException e) {
			TValue = Double.NaN;
		}
	} // defineTValue

	/**
	 * Updates the CI and PI based on the current calculated results.
	 * 
	 * @param CurrentVal
	 *            the most recently calculated prediction value.
	 */
	public void updateIntervals(double CurrentVal) {
		// If TValue is NaN, LowCI, HighCI, LowPI and HighPI are set to NaN, so appendToOutput
		// prints NaN for them.
		if (Double.isNaN(TValue)) {
			LowCI = HighCI = LowPI = HighPI = Double.NaN;
			CILabel.setText("Not Available");
			PILabel.setText("Not Available");
		} else {
			// Both intervals are centered on the prediction; for example prediction 10, TValue 2
			// and mean error 0.5 give CI (9, 11).
			double CIRadius = TValue * MeanStandardError;
			LowCI = CurrentVal - CIRadius;
			HighCI = CurrentVal + CIRadius;

			double PIRadius = TValue * PredictedStandardError;
			LowPI = CurrentVal - PIRadius;
			HighPI = CurrentVal + PIRadius;

			CILabel.setText(formatPercentage(ConfidenceLevel) + "% CI = (" + formatPreciseDouble(LowCI)
					+ ", " + formatPreciseDouble(HighCI) + ")");

			PILabel.setText(formatPercentage(ConfidenceLevel) + "% PI = (" + formatPreciseDouble(LowPI)
					+ ", " + formatPreciseDouble(HighPI) + ")");
		}
	} // updateIntervals

	/**
	 * calculateRewardValue runs first because it rewrites Xp, which updateStandardErrors reads;
	 * the intervals then need both standard errors. Requires init to have set the coefficients,
	 * inverse, ResidualMS, TValue and response name.
	 */
	public void updateLabels() {
		double CurrentVal = calculateRewardValue();

		// update prediction standard errors
		updateStandardErrors(); // sets MeanStandardError and
								// PredictedStandardError

		// update confidence and predicted intervals
		updateIntervals(CurrentVal);

		String NewValue = ResponseName + " = " + formatDouble(CurrentVal);

		ResponseValueLabel.setText(NewValue);

		String NewMeanStandardError = "Mean Standard Error = " + formatDouble(MeanStandardError);

		MeanStandardErrorLabel.setText(NewMeanStandardError);

		String NewPredictedStandardError = "Prediction Standard Error = "
				+ formatDouble(PredictedStandardError);

		PredictedStandardErrorLabel.setText(NewPredictedStandardError);
	} // updateLabels

	/**
	 * Calculates the expected response from the locations of the various
	 * sliders. Each model term slider position is determined by finding the
	 * product of the coded values of the corresponding factors.
	 */
	public double calculateRewardValue() {
		// Starts from the intercept and adds each term's coefficient times the product of its
		// factors' coded values. Example: intercept 10 and term AB with coefficient 3, coded A 0.5
		// and B -1, adds 3 * -0.5 = -1.5, giving 8.5.
		double RewardVal = Coefficients[0];

		for (int i = 0; i < ModelFactorIndices.length; i++) {
			double Term = 1.0;
			for (int j = 0; j < ModelFactorIndices[i].length; j++) {
				Term = Term * CodedValues[ModelFactorIndices[i][j]];
			} // for j
			// The raw term value is stored in the prediction point before scaling, so every call
			// also leaves a fresh Xp.
			Xp[i + 1] = Term;
			Term = Term * Coefficients[i + 1];
			RewardVal += Term;
		} // for i

		return RewardVal;
	} // calculateRewardValue

	/**
	 * Reports a change when there is no previous list, the sizes differ, or any term differs at
	 * the same position; the same terms in another order count as changed.
	 */
	public boolean modelChanged(Vector<String> TheOldModelTerms) {
		if (TheOldModelTerms == null) {
			return true;
		}

		int NumOldModelTerms = TheOldModelTerms.size();
		int NumNewModelTerms = AllModelTerms.size();
		String CurrentOld, CurrentNew;

		if (NumOldModelTerms != NumNewModelTerms) {
			return true;
		}

		for (int i = 0; i < NumOldModelTerms; i++) {
			CurrentOld = TheOldModelTerms.elementAt(i);
			CurrentNew = AllModelTerms.elementAt(i);
			if (CurrentOld.compareTo(CurrentNew) != 0) {
				return true;
			}
		} // for

		return false;
	} // modelChanged

	public void setDesignChanged() {
		DesignChanged = true;
	} // setDesignChanged

	/**
	 * Reloads preferences and, when the model, design or significance threshold has changed, all
	 * model data; the steps run in dependency order because each later step reads fields the
	 * earlier ones set.
	 */
	public void init() {
		// Kept before defineFactorVectors replaces AllModelTerms, so the later comparison sees the
		// old list against the new one.
		Vector<String> OldModelTerms = AllModelTerms;

		String NewDecimalPattern = DOEPreferences.getPointPredictionDecimalFormat();
		double NewSigThreshold = DOEPreferences.getSignificanceThreshold();

		boolean SigThresholdChanged = false;
		if (NewSigThreshold != SigThreshold) {
			SigThresholdChanged = true;
		}

		// A new number pattern rebuilds the formatter and precision and, if no full rebuild
		// follows, refills the sliders so their fields show the new format.
		if (DecimalPattern.compareTo(NewDecimalPattern) != 0) {
			DecimalPattern = NewDecimalPattern;
			MyFormatter = new DecimalFormat(DecimalPattern);
			setPrecision();

			// if a new design has been made, then fill the slider panel will
			// be called from within that block of code, so no need to do it
			// here.
			if (!modelChanged(OldModelTerms) && !DesignChanged) {
				fillSliderPanel();
			}
		}

		defineFactorVectors();

		// load new model and initialize nonconstant instance variables
		if (modelChanged(OldModelTerms) || DesignChanged || SigThresholdChanged) {
			// Cleared here so the next call rebuilds only if something changes again.
			DesignChanged = false;

			NumExps = Info.getNumExperiments();

			SigThreshold = NewSigThreshold;
			// Example: threshold 0.05 gives the 95% level shown in the interval labels.
			ConfidenceLevel = 100.0 * (1.0 - SigThreshold);

			String Transformation = SelectedResponse.getTransformationAbbreviation();
			// A transformed response is shown as its abbreviation followed by the name in
			// brackets.
			if (Transformation.length() == 0) {
				ResponseName = SelectedResponse.getFullName();
				ShortResponseName = SelectedResponse.getShortName();
			} else {
				ResponseName = SelectedResponse.getTransformationAbbreviation() + "["
						+ SelectedResponse.getFullName() + "]";
				ShortResponseName = SelectedResponse.getTransformationAbbreviation() + "["
						+ SelectedResponse.getShortName() + "]";
			}

			XTransposeXInverse = SelectedResponse.getXTransposeXInverse();

			updateResidualMS();
			defineB();
			// Xp has one slot per coefficient; slot 0 is the constant 1 of the intercept.
			Xp = new double[Coefficients.length]; // set prediction point
													// array
			Xp[0] = 1.0;
			defineTValue();
			// Must follow defineFactorVectors and come before fillSliderPanel, whose listener
			// calls already compute predictions.
			buildModelFactorIndices();

			fillSliderPanel();

			// Point numbering restarts because fillOutput clears all earlier rows.
			Point = 1;
			fillOutput();

			Dimension P = SliderPanel.getPreferredSize();
			int SliderPanelHeight = P.height;
			// The scroll area grows with the number of sliders up to 200 pixels and scrolls beyond
			// that.
			SliderPanelHeight = Math.min(SliderPanelHeight, 200);
			ScrollPane.setPreferredSize(new Dimension(100, SliderPanelHeight));
		} // if
	} // init

	/**
	 * Writes the header in this order: fixed factors, non-fixed factors missing from IDList
	 * (reported as insignificant), model factors, and then the column headings for the rows
	 * appendToOutput adds.
	 */
	public void fillOutput() {
		Output.setText("");

		Output.append("\t\tPrediction Output\n\n");
		Output.append("Study: " + Info.getStudyName() + "\n");
		Output.append("Performance Variable: " + ResponseName + "\n\n");

		Vector<Factor> Factors = Info.getFactors();
		int NumFactors = Factors.size();

		// Output fixed global variable info
		if (Info.getNumFixedFactors() > 0) {
			Output.append("Fixed Global Variables\n----------------------\n");
			Output.append("Name\t\tType\t\tValue\n----\t\t----\t\t-----\n");
			for (int i = 0; i < NumFactors; i++) {
				Factor CurrentFactor = Factors.elementAt(i);
				if (CurrentFactor.isFixed() == true) {
					Output.append(CurrentFactor.getName() + "\t\t");
					Output.append(CurrentFactor.getType() + "\t\t");
					Output.append(CurrentFactor.getFixedValue() + "\n");
				}
			}
			Output.append("\n-----------------------------------------------\n\n");
		}

		boolean InsignificantFactorsExist = false;

		// This first pass only decides whether the section is printed, so an empty heading is
		// never written.
		for (int i = 0; i < NumFactors; i++) {
			Factor CurrentFactor = Factors.elementAt(i);
			if (!CurrentFactor.isFixed() && !IDList.contains(CurrentFactor.getID())) {
				InsignificantFactorsExist = true;
				break;
			}
		}

		if (InsignificantFactorsExist) {
			Output.append("Variables Not In Model (Insignificant)\n--------------------------------------\n");
			Output.append("ID\t\tName\t\tType\t\tLow\t\tHigh\n--\t\t----\t\t----\t\t---\t\t----\n");

			for (int i = 0; i < NumFactors; i++) {
				Factor CurrentFactor = Factors.elementAt(i);

				if (!CurrentFactor.isFixed() && !IDList.contains(CurrentFactor.getID())) {
					Output.append(CurrentFactor.getID() + "\t\t");
					Output.append(CurrentFactor.getName() + "\t\t");
					Output.append(CurrentFactor.getType() + "\t\t");
					Output.append(CurrentFactor.getLowValue() + "\t\t");
					Output.append(CurrentFactor.getHighValue() + "\n");
				}
			}
			Output.append("\n-----------------------------------------------\n\n");
		}

		Output.append("Model Variable Info\n-------------------\n");
		Output.append("ID\t\tName\t\tType\t\tLow\t\tHigh\n--\t\t----\t\t----\t\t---\t\t----\n");

		Vector<String> ModelFactorNames = new Vector<String>();

		for (int i = 0; i < NumFactors; i++) {
			Factor CurrentFactor = Factors.elementAt(i);

			if (!CurrentFactor.isFixed() && IDList.contains(CurrentFactor.getID())) {
				ModelFactorNames.add(CurrentFactor.getName());

				Output.append(CurrentFactor.getID() + "\t\t");
				Output.append(CurrentFactor.getName() + "\t\t");
				Output.append(CurrentFactor.getType() + "\t\t");
				Output.append(CurrentFactor.getLowValue() + "\t\t");
				Output.append(CurrentFactor.getHighValue() + "\n");
			}
		}

		Output.append("\n-----------------------------------------------\n\n");

		Output.append("Output ( * indicates value outside design space)\n------\n");

		Output.append("Point\t");

		for (int i = 0; i < ModelFactorNames.size(); i++) {
			Output.append(ModelFactorNames.elementAt(i) + "\t\t");
		}

		Output.append(ShortResponseName + "\t\t");
		Output.append("Mean Std Error\t\t");
		Output.append("CI\t\t");
		Output.append("Prediction Std Error\t");
		Output.append("PI\n\n");
	} // fillOutput

	/**
	 * Checks every text field, marks out-of-range values in red but still uses them, recomputes
	 * all coded values and refreshes the labels. It shows a dialog and returns false at the first
	 * value that is not a number.
	 */
	public boolean evaluate() {
		// check slider field values for validity
		int NumModelFactors = SliderFields.size();

		for (int i = 0; i < NumModelFactors; i++) {
			JTextField Field = SliderFields.elementAt(i);
			String FactorValue = Field.getText();
			Double Val;

			try {
				Val = Double.valueOf(FactorValue);
			} catch (NumberFormatException e) {
				JOptionPane.showMessageDialog(DOEFrame, "The number \"" + FactorValue
						+ "\" is invalid.", "Invalid Number Format", JOptionPane.ERROR_MESSAGE);
				// Fields before the bad one have already updated their coded values by this point.
				return false;
			}

			if ((Val.doubleValue() < LowValues[i]) || (Val.doubleValue() > HighValues[i])) {
				Field.setBackground(Color.red);
			}

			else {
				Field.setBackground(FieldBackground);
			}

			// Maps low to -1 and high to +1 linearly; for example low 10, high 20 and value 17.5
			// give (35 - 20 - 10) / 10 = 0.5.
			CodedValues[i] = ((2.0 * Val.doubleValue()) - HighValues[i] - LowValues[i])
					/ (HighValues[i] - LowValues[i]);
		} // for i

		updateLabels();
		return true;
	} // evaluate

	/**
	 * Evaluates first so the row's standard errors and intervals match the typed values; nothing
	 * is written if any field is invalid.
	 */
	public void appendToOutput() {
		if (!evaluate()) {
			return;
		}

		int NumModelFactors = SliderFields.size();
		boolean OutsideDesignSpace = false;

		Output.append(Point + "\t");
		// Point advances only for rows that are actually written.
		Point++;

		for (int i = 0; i < NumModelFactors; i++) {
			JTextField Field = SliderFields.elementAt(i);
			Output.append(Field.getText());

			// The red background set by evaluate marks an out-of-range value with an asterisk, and
			// any such factor also flags the response column.
			if (Field.getBackground() == Color.red) {
				Output.append("*");
				OutsideDesignSpace = true;
			}
			Output.append("\t\t");
		} // for

		// The prediction is recomputed from the coded values evaluate just set and appended
		// unformatted.
		Output.append(calculateRewardValue() + "\t\t");

		if (OutsideDesignSpace) {
			Output.append(" *");
		}

		Output.append(formatDouble(MeanStandardError) + "\t\t");
		Output
				.append("(" + formatPreciseDouble(LowCI) + ", " + formatPreciseDouble(HighCI)
						+ ")\t");

		Output.append(formatDouble(PredictedStandardError) + "\t\t");
		Output
				.append("(" + formatPreciseDouble(LowPI) + ", " + formatPreciseDouble(HighPI)
						+ ")\n");
	} // appendToOutput

	/**
	 * Return in a field first checks only that field, so the dialog names the value just typed;
	 * evaluate then checks all fields.
	 */
	public void actionPerformed(ActionEvent e) {
		if (e.getActionCommand().equals("Evaluate")) {
			evaluate();
		} else if (e.getActionCommand().equals("Return Key Pressed")) {
			JTextField Field = (JTextField) e.getSource();
			String FactorValue = Field.getText();
			try {
				Double.valueOf(FactorValue);
			} catch (NumberFormatException e1) {
				JOptionPane.showMessageDialog(DOEFrame, "The number \"" + FactorValue
						+ "\" is invalid.", "Invalid Number Format", JOptionPane.ERROR_MESSAGE);
				return;
			}
			evaluate();
		} else if (e.getActionCommand().equals("Append")) {
			appendToOutput();
		}
	}

	/**
	 * Detaches the listener while moving the slider so the change made in code does not fire
	 * stateChanged and rewrite the field or labels.
	 */
	public void setSliderValue(JSlider Source, int Value, SliderListener TheListener) {
		Source.removeChangeListener(TheListener);
		Source.setValue(Value);
		Source.addChangeListener(TheListener);
	}

	public String getExportableText() {
		return Output.getText();
	}

	public String getExportFileName() {
		// Colons in the response name become hyphens; for example response "a:b" in study "S"
		// gives "S_a-b_Prediction.txt".
		String theResponseName = SelectedResponse.getFullName().replace(':', '-');
		return new String(DOEFrame.getStudyName() + "_" + theResponseName + "_Prediction.txt");
	}

	/**
	 * Turns a slider position into an actual value shown in the field and a coded value for the
	 * model, then refreshes the labels.
	 */
	class SliderListener implements ChangeListener {
		public void stateChanged(ChangeEvent e) {
			JSlider Source = (JSlider) e.getSource();
			// Position 0..100 is a fraction of the factor range; for example low 0, high 10 and
			// position 37 give offset 3.7.
			double Value = Source.getValue();
			int Index = Sliders.indexOf(Source);
			double Range = HighValues[Index] - LowValues[Index];
			double Offset = (Value / 100.0d) * Range;
			double ActualValue = LowValues[Index] + Offset;

			// Integer factors round the actual value and, for ranges under 100 units, snap the
			// position to the rounded offset. In the example 3.7 rounds to 4 and the position
			// becomes 4 * 10 = 40, so the coded value matches the value shown rather than position
			// 37; the knob itself is not moved.
			if (!GVDecimalList[Index]) {
				ActualValue = Math.round(ActualValue);
				if (Range < 100.0d) {
					Value = Math.round(Offset) * (100.0d / Range);
				}
			}

			// Nothing is redrawn if the actual value has not changed. Slider steps that round to
			// the same integer therefore do not recompute the labels. ActualValues starts at NaN
			// each time the panel is filled.
			if (ActualValue == ActualValues[Index]) {
				return;
			}

			JTextField Field = SliderFields.elementAt(Index);

			// A slider position is always inside the bounds, so any red mark left by evaluate is
			// cleared.
			Field.setBackground(FieldBackground);
			Field.setText(formatDouble(ActualValue));

			ActualValues[Index] = ActualValue;

			// With LowCoded -1 and position 40 this gives -1 + 0.4 * 2 = -0.2, the same value
			// evaluate computes for 4 on a 0..10 range.
			CodedValues[Index] = LowCoded + (Value / 100.0d) * CodedRange;
			updateLabels();
		} // stateChanged
	} // SliderListener
} // class PointPredictionTab
