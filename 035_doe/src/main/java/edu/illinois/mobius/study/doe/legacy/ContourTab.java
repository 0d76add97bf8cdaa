package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;
import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Graphics.ContourPlot;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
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
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Appears as the Response Contour Tab in the DOE editor.  Displays a contour
 * plot and allows the user to manipulate contour plot related numbers.
 * <p>
 */
public class ContourTab extends JPanel implements ActionListener
{

  /** The SerialVersionUID for this class. */
  private static final long serialVersionUID = -4189508740231825445L;

  /** Flag to print debug output. */
  private static final boolean Debug = false;

  /** Epsilon for rounding errors. */
  private static final double EPSILON = 1e-13;

  /** A huge number. */
  private static final double HUGE = 1e9;

  /** The parent DOEStudyEditor. */
  private DOEStudyEditor DOEEditor;

  /** The Response to display. */
  private Response SelectedResponse;

  /** The ContourPlot that displays the plot. */
  private ContourPlot Plot;

  //////////////////////////////////////////////////////////// GUI elements

  /** The JPanel that visually houses the plot. */
  private JPanel PlotPanel;

  /** Used to house the label and slider panels. */
  private JPanel LeftPanel;

  /** Used to house all the labels at the top of the left panel. */
  private JPanel LabelPanel;

  /** Displays the study name. */
  private JLabel StudyLabel;

  /** Displays the response name. */
  private JLabel ResponseLabel;

  /** Displays the "Global Values" heading. */
  private JLabel GlobalValuesLabel;

  /** Displays the X axis factor. */
  private JLabel XLabel;

  /** Displays the Y axis factor. */
  private JLabel YLabel;

  /** The JPanel that vertically houses all the sliders. */
  private JPanel SliderPanel;

  /** The JScrollPane that houses all the sliders. */
  private JScrollPane SliderScroller;

  /** The checkbox that toggles the grid of the plot. */
  private JCheckBox GridCheckBox;

  /** The checkbox that toggles the flags of the plot. */
  private JCheckBox FlagsCheckBox;

  /** The Points Per Line text field. */
  private JTextField PointsPerLineField;

  /** The Points Per Line label. */
  private JLabel PointsPerLineLabel;

  /** The Number of Contours text field. */
  private JTextField NumContoursField;

  /** The Number of Contours label. */
  private JLabel NumContoursLabel;

  /** The Box used to house the plot settings. */
  private Box PlotSettingsBox;

  /** The list of IDNames for the current design. */
  private Vector<String> IDNameList;

  /** The list of IDs for the current design. */
  private Vector<String> IDList;

  /** The parallel boolean array to IDNameList telling whether the factor
   had decimals. */
  private boolean[] GVDecimalList;

  /** The low value of each factor, as text. */
  private Vector<String> Lows;

  /** The high value of each factor, as text. */
  private Vector<String> Highs;

  /**
   * Numeric low bound of each factor, parsed from Lows, or 0 when the text is not a number.
   * Parallel to IDNameList.
   */
  private float[] LowValues;

  /**
   * Numeric high bound of each factor, parsed from Highs, or 0 when the text is not a number.
   * Never below the matching LowValues entry.
   */
  private float[] HighValues;

  /** Array holding the current actual value of each factor. */
  private float[] ActualValues;

  /** Array holding the current coded value of each factor. */
  private float[] CodedValues;

  /** The array holding the model factors for each term.  The arrays in the
   vector are of varying length corresponding to the order of the term. */
  private int[][] ModelFactorIndices;

  //////////////////////////////////////////////////////////// Plotting variables

  /**
   * The number of points to generate in each direction (i.e., the
   * "resolution") of the plot.
   */
  private int PointsPerLine = 11;

  /**
   * Array storing the coordinates where the plotting lines intersect.
   */
  private float[] CodedAxesValues;

  /**
   * Vector of JSlider objects.
   */
  private Vector<JSlider> Sliders;

  /**
   * Vector of JLabel objects. The order of the labels corresponds to the
   * order of the equivalent JSliders in the panel.
   */
  private Vector<JLabel> SliderLabels;

  /**
   * Array of the model term on each axis. The integer corresponds to the
   * index in the IDList.
   */
  private int[] Axes;

  /**
   * The list of regression coefficients for the current model.
   */
  private double[] Coefficients;

  /**
   * Array of z-axis coordinates of the plot.
   */
  private float[][] ZMatrix;

  //////////////////////////////////////////////////////////// GUI 

  /** The Box that houses the two X and Y axis combo boxes. */
  private Box AxesBox;

  /** The combo box that chooses the X axis. */
  private JComboBox XAxisCombo;

  /** The combo box that chooses the Y axis. */
  private JComboBox YAxisCombo;

  /**
   * The total possible factors in the model. If this response has,
   * for example, only the AB term in the model, then this vector
   * will only contain AB. The value of the vector are the IDs
   * of the factors. A two term model will have a two element
   * vector.
   */
  private Vector<String> AllModelTerms;

  /** The vertical box used for the labels in front of the numbers for each slider. */
  private Box LabelYBox;

  //////////////////////////////////////////////////////////// Coded values

  /** The lowest coded value. */
  private float LowCoded;

  /** The range of the coded values. */
  private float CodedRange;

  //////////////////////////////////////////////////////////// Listeners

  /** The Text Field focus listener. */
  private TextfieldFocusListener FieldFocus;

  //////////////////////////////////////////////////////////// Other
  
  /** Whether the design has changed externally. */
  private boolean DesignChanged;

  /** Formats a double in the correct number of decimals. */
  private DecimalFormat MyFormatter;

  /** The Decimal Format pattern for the decimal format. */
  private String DecimalPattern;

  /** The magnitude below which scientific notation is used. */
  private double Precision;

  /**
   * Creates a single contour tab.
   *
   * @param TheDOEEditor A pointer to the DOE editor that instantiated me.
   */
  public ContourTab(DOEStudyEditor TheDOEEditor)
  {
    super();
    DOEEditor = TheDOEEditor;
    SelectedResponse = DOEEditor.getSelectedResponse();
    DesignChanged = false;
    Precision = -1;
    DecimalPattern = "";

    setLayout(new BorderLayout());

    //////////////////////////////////////////////////////////// Initialize variables.

    Axes = new int[2];
    LowCoded = (float)(DOEEditor.getInfo().getLowCoded());
    // This takes the coded scale to be symmetric about zero, so the high coded value is -LowCoded.
    // With LowCoded -1 the range is 2 and the scale runs from -1 to 1.
    CodedRange = -2 * LowCoded;
    defineCodedAxesValues();

    buildLeftPanel();
    buildPlot();
    setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5),
                                                 getBorder()));

    // Create scroll pane to show plot
    JPanel ScrollPanel = new JPanel(new BorderLayout());
    ScrollPanel.add(LeftPanel, "West");
    ScrollPanel.add(PlotPanel, "Center");
    JScrollPane ScrollPane = new JScrollPane(ScrollPanel,
                                             JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                             ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    add(ScrollPane, "Center");

    // A tiny preferred size keeps the content from forcing its own size, so the parent layout and
    // the scroll panes decide it.
    setPreferredSize(new Dimension(10, 10)); // Lets width/height be determined from parent.
    PlotPanel.setPreferredSize(new Dimension(10, 10));
  } // ContourTab() constructor

  /**
   * Builds the left panel that houses the labels, sliders, and plot
   * settings.
   */
  public void buildLeftPanel()
  {
    LeftPanel = new JPanel(new BorderLayout());

    // LeftPanel must exist before this call, because buildLabelBox reads its background color for
    // the matte border.
    buildLabelBox();

    SliderPanel = new JPanel();
    SliderScroller = new JScrollPane(SliderPanel,
                                     JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                     JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    buildPlotSettingsBox();

    LeftPanel.add(LabelPanel, "North");
    LeftPanel.add(SliderScroller, "Center");

    JPanel PlotSettingsPanel = new JPanel();
    PlotSettingsPanel.add(PlotSettingsBox);
    PlotSettingsPanel.setBorder(BorderFactory
                                  .createCompoundBorder(BorderFactory
                                                          .createEmptyBorder(0, 5, 5, 0),
                                                        PlotSettingsPanel.getBorder()));
    LeftPanel.add(PlotSettingsPanel, "South");
  } // buildLeftPanel()

  /**
   * Fills the boxes at the bottom left of the screen with the current
   * numbers of the response.
   */
  public void fillSettingsBox()
  {
    PointsPerLineField.setText(Integer.toString(PointsPerLine));
    NumContoursField.setText(Integer.toString(Plot.getNumContours()));
  }

  /**
   * Builds the box at the bottom left of the tab that allows the user
   * to set various plot settings.
   */
  public void buildPlotSettingsBox()
  {
    PlotSettingsBox = new Box(BoxLayout.Y_AXIS);

    Box GridBox = new Box(BoxLayout.X_AXIS);
    GridCheckBox = new JCheckBox("Grid");
    GridCheckBox.addActionListener(this);
    GridCheckBox.setActionCommand("Toggle Grid");
    GridBox.add(Box.createHorizontalStrut(40));
    GridBox.add(GridCheckBox);
    GridBox.add(Box.createGlue());

    Box FlagsBox = new Box(BoxLayout.X_AXIS);
    FlagsCheckBox = new JCheckBox("Contour Labels", true);
    FlagsCheckBox.addActionListener(this);
    FlagsCheckBox.setActionCommand("Toggle Flags");
    FlagsBox.add(Box.createHorizontalStrut(40));
    FlagsBox.add(FlagsCheckBox);
    FlagsBox.add(Box.createGlue());

    Box PointsPerLineBox = new Box(BoxLayout.X_AXIS);
    PointsPerLineLabel = new JLabel("Points Per Line");
    PointsPerLineLabel.setForeground(Color.black);
    PointsPerLineField = new JTextField();
    FieldFocus = new TextfieldFocusListener();
    PointsPerLineField.addFocusListener(FieldFocus);
    PointsPerLineField.addActionListener(this);
    PointsPerLineField.setActionCommand("Update PPL");
    PointsPerLineField.setHorizontalAlignment(JTextField.RIGHT);
    int Height = PointsPerLineField.getPreferredSize().height;
    Dimension FieldDimension = new Dimension(50, Height);
    PointsPerLineField.setPreferredSize(FieldDimension);
    PointsPerLineField.setMaximumSize(FieldDimension);
    PointsPerLineBox.add(PointsPerLineLabel);
    PointsPerLineBox.add(Box.createGlue());
    PointsPerLineBox.add(PointsPerLineField);


    Box NumContoursBox = new Box(BoxLayout.X_AXIS);
    NumContoursLabel = new JLabel("Number of Contours");
    NumContoursLabel.setForeground(Color.black);
    NumContoursField = new JTextField();
    NumContoursField.addFocusListener(FieldFocus);
    NumContoursField.addActionListener(this);
    NumContoursField.setActionCommand("Update Num Contours");
    NumContoursField.setHorizontalAlignment(JTextField.RIGHT);
    NumContoursField.setPreferredSize(FieldDimension);
    NumContoursField.setMaximumSize(FieldDimension);
    NumContoursBox.add(NumContoursLabel);
    NumContoursBox.add(Box.createGlue());
    NumContoursBox.add(NumContoursField);

    AxesBox = new Box(BoxLayout.Y_AXIS);

    PlotSettingsBox.add(GridBox);
    PlotSettingsBox.add(FlagsBox);
    PlotSettingsBox.add(PointsPerLineBox);
    PlotSettingsBox.add(NumContoursBox);
    PlotSettingsBox.add(AxesBox);
  } // buildPlotSettingsBox()

  /**
   * Creates the Label Box panel at the top of this chart. Also sets the
   * static values for all of the labels on it.
   */
  public void buildLabelBox()
  {
    // JLabels
    StudyLabel = new JLabel("Study: " + DOEEditor.getInfo().getStudyName());
    StudyLabel.setFont(MobiusLabel.THE_LABEL_FONT);
    StudyLabel.setForeground(Color.black);
    ResponseLabel = new JLabel(SelectedResponse.getShortName());
    ResponseLabel.setFont(MobiusLabel.THE_LABEL_FONT);
    ResponseLabel.setForeground(Color.black);
    XLabel = new JLabel("X =");
    XLabel.setForeground(Color.black);
    YLabel = new JLabel("Y =");
    YLabel.setForeground(Color.black);
    GlobalValuesLabel = new JLabel("Global Values");
    GlobalValuesLabel.setFont(MobiusLabel.THE_LABEL_FONT);
    GlobalValuesLabel.setForeground(Color.black);

    // Make my LabelPanel look nice. 
    LabelPanel = new JPanel(new BorderLayout());
    LabelPanel.setBackground(Color.white);
    LabelPanel.setBorder(BorderFactory.createLineBorder(Color.black));
    // This replaces the line border with a compound border that wraps it in a 5-pixel matte border
    // in the left panel's background color.
    LabelPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
      .createMatteBorder(5, 5, 5, 5, LeftPanel.getBackground()), LabelPanel
      .getBorder()));
  } // buildLabelBox()

  /**
   * Populates the Label Box panel at the top of this chart with factor-level info.
   */
  public void fillLabelBox()
  {
    LabelPanel.removeAll();

    Box LabelBox = new Box(BoxLayout.X_AXIS);

    // Make left column of box.
    LabelYBox = new Box(BoxLayout.Y_AXIS);
    LabelYBox.add(Box.createVerticalStrut(5));
    LabelYBox.add(StudyLabel);
    LabelYBox.add(ResponseLabel);
    try {
      // elementAt throws ArrayIndexOutOfBoundsException when the design has fewer than two
      // factors. The labels then keep whatever text they already had.
      XLabel.setText("X = " + IDNameList.elementAt(Axes[0]));
      LabelYBox.add(XLabel);
      YLabel.setText("Y = " + IDNameList.elementAt(Axes[1]));
      LabelYBox.add(YLabel);
    }
    catch (ArrayIndexOutOfBoundsException e) {
      // If an axis has no matching factor, just add the labels blank.
      LabelYBox.add(XLabel);
      LabelYBox.add(YLabel);

      System.out.println("!! " + e);
    }
    LabelYBox.add(Box.createVerticalStrut(3));

    LabelYBox.add(GlobalValuesLabel);

    // With exactly two factors, both are on the axes and no global values remain to list.
    if (IDNameList.size() == 2) {
      GlobalValuesLabel.setVisible(false);
    }
    else {
      GlobalValuesLabel.setVisible(true);
    }

    // Add an empty value label for each factor not on an axis.
    for (int i = 0; i < IDNameList.size(); i++) {
      // This adds one placeholder per non-axis factor, in factor order. updateValueLabels fills
      // them in place starting at component 7, so their count must match the non-axis factors.
      if (i != Axes[0] && i != Axes[1]) {
        JLabel NewLabel = new JLabel();
        NewLabel.setForeground(Color.black);
        LabelYBox.add(NewLabel);
      }
    }
    LabelYBox.add(Box.createVerticalStrut(5));

    // Fill the Label box.
    LabelBox.add(Box.createHorizontalStrut(10));
    LabelBox.add(LabelYBox);
    LabelBox.add(Box.createGlue());

    LabelPanel.add(LabelBox, BorderLayout.WEST);
  } // fillLabelBox()

  /**
   * Computes the factors used in each model term according to which
   * letters are in each term (based on standard order).
   */
  public void buildModelFactorIndices()
  {
    int NumModelTerms = AllModelTerms.size();
    ModelFactorIndices = new int[NumModelTerms][];

    String DesignType = DOEEditor.getInfo().getDesignType();

    for (int i = 0; i < NumModelTerms; i++)
    {
      String CurrentTerm = AllModelTerms.elementAt(i);

      // Factorial models has terms in letter format.
      if (!DesignType.startsWith("P")) {
        // Get the number of characters in this term.
        int TermLength = CurrentTerm.length();

        // Make the array just big enough to hold all the factors.
        ModelFactorIndices[i] = new int[TermLength];

        for (int j = 0; j < TermLength; j++) {
          String CurrentChar = CurrentTerm.substring(j, j + 1);
          // Each character of a factorial term is one factor ID. indexOf returns -1 when the
          // character is not in IDList, and that index is stored as is.
          int FactorIndex = IDList.indexOf(CurrentChar);
          ModelFactorIndices[i][j] = FactorIndex;
        }
      }
      else { // Plackett models have terms in name format.
        // Make the array just the the single factor.
        ModelFactorIndices[i] = new int[1];

        // Find the index of the factor in the factor list.
        int FactorIndex = IDList.indexOf(CurrentTerm);
        ModelFactorIndices[i][0] = FactorIndex;
      }
    } // for i=0 to NumModelTerms
  } // buildModelFactorIndices()

  /**
   * Populates the IDList vector with the IDs of the factors in the
   * model and the IDNameList with the corresponding names. Also fills
   * the GVDecimalList with whether each factor has decimals and gets
   * the low and high values of the factors into the Lows and Highs vectors.
   */
  public void defineFactorVectors()
  {
    IDNameList = new Vector<String>();
    IDList = new Vector<String>();
    Lows = new Vector<String>();
    Highs = new Vector<String>();

    AllModelTerms = SelectedResponse.getModelTerms();

    // Extract the simple terms from the list for quadratics.
    String DesignType = DOEEditor.getInfo().getDesignType();

    // Get the simple model terms.
    Vector<String> ModelTerms = new Vector<String>();
    // Single-letter main effects are taken to come before all interaction terms in AllModelTerms.
    // That leading run starts the factor list; factor IDs first met after the first compound
    // term are appended below.
    if (!DesignType.startsWith("P")) {
      int NumTotalModelTerms = AllModelTerms.size();
      for (int i = 0; i < NumTotalModelTerms; i++) {
        String CurrentID = AllModelTerms.elementAt(i);

        // Stop at the first compound (interaction) term.
        if (CurrentID.length() > 1) {
          break;
        }

        ModelTerms.add(CurrentID);
      }
      Response.addFactorIDsOfTerms(AllModelTerms, ModelTerms);
    }
    else {
      // Plackett models use all of the terms.
      ModelTerms = AllModelTerms;
    }

    // Create vector of model factors from their IDs.
    Vector<Factor> ModelFactors = new Vector<Factor>();
    int NumModelTerms = ModelTerms.size();

    // Parallel to IDNameList and IDList, indexed by the same factor position as the sliders.
    GVDecimalList = new boolean[NumModelTerms];

    for (int i = 0; i < NumModelTerms; i++)
    {
      String CurrentID = ModelTerms.elementAt(i);
      ModelFactors.add(DOEEditor.getInfo().getFactorByID(CurrentID));
    }

    // Go through the model factors and populate the component vectors.
    for (int i = 0; i < NumModelTerms; i++) {
      Factor CurrentFactor = ModelFactors.elementAt(i);
      IDNameList.add(CurrentFactor.getIDName());
      IDList.add(CurrentFactor.getID());
      GVDecimalList[i] = CurrentFactor.getDecimal();
      Lows.add(CurrentFactor.getLowValue());
      Highs.add(CurrentFactor.getHighValue());
    }
  } // defineFactorVectors()

  /**
   * Sets the Precision field to the value corresponding to the Decimal Format pattern.
   */
  public void setPrecision()
  {
    // Longer suffixes are tested first, because ".#########" also ends with ".#". Precision is 10
    // to the power of minus the number of '#' after the point, so "0.###" gives 1e-3.
    if (DecimalPattern.endsWith(".#########")) {
      Precision = 1e-9;
    }
    else if (DecimalPattern.endsWith(".########")) {
      Precision = 1e-8;
    }
    else if (DecimalPattern.endsWith(".#######")) {
      Precision = 1e-7;
    }
    else if (DecimalPattern.endsWith(".######")) {
      Precision = 1e-6;
    }
    else if (DecimalPattern.endsWith(".#####")) {
      Precision = 1e-5;
    }
    else if (DecimalPattern.endsWith(".####")) {
      Precision = 1e-4;
    }
    else if (DecimalPattern.endsWith(".###")) {
      Precision = 1e-3;
    }
    else if (DecimalPattern.endsWith(".##")) {
      Precision = 1e-2;
    }
    else if (DecimalPattern.endsWith(".#")) {
      Precision = 1e-1;
    }
    else {
      // -1 means no lower threshold, since no absolute value is below it. Only values above HUGE
      // then switch to scientific notation.
      Precision = -1;
    }
  } // setPrecision()

  /**
   * Formats a double in the correct pattern.
   *
   * @param Number the double to format
   * @return the formatted double, as a String
   */
  public String formatDouble(double Number)
  {
    double AbsNumber = Math.abs(Number);
    // Magnitudes below EPSILON print as "0.0", so float noise near zero is not shown in scientific
    // form.
    if (AbsNumber >= 0 && AbsNumber < EPSILON) {
      return "0.0";
    }
    else if ((AbsNumber < Precision) || (AbsNumber > HUGE)) {
      DecimalFormat ScientificFormatter = new DecimalFormat("#.##E0");
      return ScientificFormatter.format(Number);
    }
    else {
      return MyFormatter.format(Number);
    }
  } // formatDouble()

  /**
   * Deletes all of the sliders from the panel and creates new ones with
   * which to start the contour tab fresh.<p>
   *
   * The factor names are in the left column.<br>
   * The sliders are in the center column but the labels for the slider
   * are on the bottom of the slider.  Not in the middle.  Oh well.<p>
   */
  public void fillSliderPanel()
  {
    // Get rid of all the sliders on the panel.
    SliderPanel.removeAll();

    // Create new vector to hold sliders.
    Sliders = new Vector<JSlider>();
    SliderLabels = new Vector<JLabel>();

    // Create new slider box.
    Box SliderBox = new Box(BoxLayout.Y_AXIS);

    int NumModelFactors = IDNameList.size();
    LowValues = new float[NumModelFactors];
    HighValues = new float[NumModelFactors];
    ActualValues = new float[NumModelFactors];
    CodedValues = new float[NumModelFactors];

    for (int i = 0; i < NumModelFactors; i++)
    {
      // Get name for this factor.
      JLabel FactorLabel = new JLabel(IDNameList.elementAt(i));
      FactorLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
      FactorLabel.setForeground(Color.black);
      SliderLabels.add(FactorLabel);
      SliderBox.add(FactorLabel);

      // Get low value.  If it's not a number, just set it to 0.
      float Low;
      try {
        Low = (new Double(Lows.elementAt(i))).floatValue();
      }
      catch (NumberFormatException e) {
        Low = 0;
      }

      // Get high value.  If it's not a number, just set it to 0.
      float High;
      try {
        High = (new Double(Highs.elementAt(i))).floatValue();
      }
      catch (NumberFormatException e) {
        High = 0;
      }

      // If user has reversed the values for low/high, then reverse them
      // back.
      if (High < Low) {
        float Temp = High;
        High = Low;
        Low = Temp;
      }

      // Save low and high values.
      LowValues[i] = Low;
      HighValues[i] = High;

      // Get rid of any silly decimals that mess up the table.
      String H = formatDouble(High);
      String L = formatDouble(Low);

      // Create slider for this factor.
      JSlider FactorSlider = new JSlider();
      FactorSlider.setForeground(Color.black);

      // Add this slider to the lists of sliders.
      Sliders.add(FactorSlider);
      // Set spacing for major tick marks.
      FactorSlider.setMajorTickSpacing(100); // 100 is high value.
      Hashtable<Integer, JLabel> LabelTable = new Hashtable<Integer, JLabel>();
      JLabel LowLabel = new JLabel(L);
      LowLabel.setForeground(Color.black);
      LabelTable.put(new Integer(0), LowLabel); // 0 is low value.
      JLabel HighLabel = new JLabel(H);
      HighLabel.setForeground(Color.black);
      LabelTable.put(new Integer(100), HighLabel); // 100 is high value.
      FactorSlider.setLabelTable(LabelTable);
      // Now add the listener so we know when it changes.
      SliderListener TheSliderListener = new SliderListener();
      FactorSlider.addChangeListener(TheSliderListener);
      // Set spacing for minor tick marks.
      FactorSlider.setMinorTickSpacing(10);
      FactorSlider.setPaintTicks(true);
      FactorSlider.setPaintLabels(true);

      // This fires the listener once by hand to set the factor's starting values. The slider is
      // already in Sliders, so the listener can find its index. A new JSlider spans 0 to 100 and
      // starts at 50, so each factor starts at its midpoint: Low 10 and High 30 give 20.
      TheSliderListener.stateChanged(new ChangeEvent(FactorSlider));

      SliderBox.add(FactorSlider);
    } // for i

    SliderPanel.add(SliderBox);

    // Copy the width we want into the dimension.
    Dimension D = SliderScroller.getPreferredSize();
    int Width = D.width;
    // Set slider scroller box size to keep box to right size.
    SliderScroller.setMaximumSize(new Dimension(Width, 100));
    SliderScroller.setSize(new Dimension(Width, 100));
    SliderScroller.setPreferredSize(new Dimension(Width, 100));
    SliderScroller.setMinimumSize(new Dimension(Width, 50));
  } // fillSliderPanel()

  /**
   * Updates the Global Value Labels to contain the newest actual
   * values (from the sliders).
   */
  public void updateValueLabels2()
  {
    // Remove old value labels.
    int NumComponents = LabelYBox.getComponentCount();
    // This keeps the first seven components (strut, study, response, X, Y, strut, Global Values
    // label). Everything after them is dropped, including the trailing strut.
    for (int i = NumComponents - 1; i > 6; i--) {
      LabelYBox.remove(i);
    }

    // Create new value labels.
    int NumModelTerms = IDNameList.size();
    for (int i = 0; i < NumModelTerms; i++) {
      if (Axes[0] != i && Axes[1] != i) { // If I am not an axis.
        String Value = formatDouble(ActualValues[i]);
        JLabel NewValueLabel = new JLabel(IDNameList.elementAt(i) + " = " + Value);
        LabelYBox.add(NewValueLabel);
      }
    }

    // Add a carriage return on result.
    LabelYBox.add(Box.createVerticalStrut(5));
  } // updateValueLabels2()

  /**
   * Updates the value labels to reflect the actual value of the sliders
   * and the axes that have changed.
   */
  public void updateValueLabels()
  {
    // The number of factors in the design.
    int NumModelTerms = IDNameList.size();

    // The first 7 components are a strut, the study name, response name,
    // X label, Y label, a strut and the global values label, so the value
    // labels start at index 7.
    int CurrentActual = 7;

    // Go through all of the factor/values in this design.
    for (int i = 0; i < NumModelTerms; i++) {

      // Only do this if I am not on either axis.
      if (Axes[0] != i && Axes[1] != i) {
        // Set the new value.
        String Value = formatDouble(ActualValues[i]);
        JLabel CurrentValueLabel = (JLabel)LabelYBox.getComponent(CurrentActual);
        CurrentValueLabel
          .setText(IDNameList.elementAt(i) + " = " + Value);
        CurrentActual++;
      }
    }
  } // updateValueLabels()

  /**
   * Sets the x axis of the plot to the factor in the IDList vector.
   *
   * @param TheXAxis The IDList index of the factor on the X axis.
   */
  public void setXAxis(int TheXAxis)
  {
    // First turn Old slider on.
    enableSlider(Axes[0]);

    // Swapping one axis factor for another leaves the number of non-axis factors unchanged.
    // updateValueLabels can therefore rewrite the existing labels in place without adding or
    // removing any.
    Axes[0] = TheXAxis;
    XLabel.setText("X = " + IDNameList.elementAt(Axes[0]));

    // Then turn new slider off.
    disableSlider(TheXAxis);

    // Update the value label (now it is an axis label instead of value).
    updateValueLabels();
  } // setXAxis()

  /**
   * Sets the y axis of the plot to the factor in the IDList vector.
   *
   * @param TheYAxis The IDList index of the factor on the Y axis.
   */
  public void setYAxis(int TheYAxis)
  {
    // First turn Old slider on.
    enableSlider(Axes[1]);

    Axes[1] = TheYAxis;
    YLabel.setText("Y = " + IDNameList.elementAt(Axes[1]));

    // Then turn new slider off.
    disableSlider(TheYAxis);

    // Update the value labels (now it is an axis label instead of value).
    updateValueLabels();
  } // setYAxis()

  /**
   * Disables (makes gray) the slider at the specified index in the
   * Sliders vector.
   * 
   * @param TheSliderNumber the index of the slider to disable
   */
  public void disableSlider(int TheSliderNumber)
  {
    Sliders.elementAt(TheSliderNumber).setEnabled(false);
    SliderLabels.elementAt(TheSliderNumber).setEnabled(false);
  }

  /**
   * Enables the slider at the specified index in the
   * Sliders vector.
   * 
   * @param TheSliderNumber the index of the slider to enable
   */
  public void enableSlider(int TheSliderNumber)
  {
    Sliders.elementAt(TheSliderNumber).setEnabled(true);
    SliderLabels.elementAt(TheSliderNumber).setEnabled(true);
  }

  /**
   * Builds the Plot panel and the actual plot.
   */
  public void buildPlot()
  {
    // Create the panel that holds the actual plot.
    PlotPanel = new JPanel(new BorderLayout());

    // Create the plot itself.
    Plot = new ContourPlot(2, 2);

    PlotPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory
      .createEmptyBorder(5, 5, 5, 5), PlotPanel.getBorder()));

    // Create scroll pane to show plot
    JScrollPane PlotScroller = new JScrollPane(Plot,
                                               JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                               ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);

    PlotPanel.add(PlotScroller, "Center");
  } // buildPlot()

  /**
   * Fill the Axis box with the stuff that I need (the combo boxes).
   */
  public void fillAxesBox()
  {
    // Remove own panel.
    AxesBox.removeAll();

    // The box holding the X combo.
    Box XAxisBox = new Box(BoxLayout.X_AXIS);

    // The box holding the Y combo.
    Box YAxisBox = new Box(BoxLayout.X_AXIS);

    // Set up combobox for X axis.
    JLabel XAxisLabel = new JLabel("X Axis ");
    XAxisLabel.setForeground(Color.black);
    XAxisCombo = new JComboBox(IDNameList);
    XAxisCombo.addActionListener(this);
    XAxisCombo.setActionCommand("Change X Axis");
    XAxisBox.add(XAxisLabel);
    XAxisBox.add(Box.createHorizontalStrut(2));
    XAxisBox.add(XAxisCombo);

    // Set up combobox for Y axis.
    JLabel YAxisLabel = new JLabel("Y Axis ");
    YAxisLabel.setForeground(Color.black);
    YAxisCombo = new JComboBox(IDNameList);
    YAxisCombo.addActionListener(this);
    YAxisCombo.setActionCommand("Change Y Axis");
    YAxisBox.add(YAxisLabel);
    YAxisBox.add(Box.createHorizontalStrut(2));
    YAxisBox.add(YAxisCombo);

    // Set up the combo boxes to the right
    // selection (first and second factors in the vectors).
    if (IDNameList.size() > 1) {
      // These defaults match Axes 0 and 1 set in init. Selecting them fires actionPerformed, which
      // returns early because the index already equals the current axis. With fewer than two
      // factors nothing is selected or disabled.
      XAxisCombo.setSelectedIndex(0);
      YAxisCombo.setSelectedIndex(1);

      disableSlider(Axes[0]);
      disableSlider(Axes[1]);
    }

    // Adding X box to my panel.
    AxesBox.add(XAxisBox);

    // Adding Y box to my panel.
    AxesBox.add(YAxisBox);
  } // fillAxesBox();

  /**
   * Initialize the tab.
   */
  public void init()
  {
    // Store the old model terms.
    Vector<String> OldModelTerms = AllModelTerms;

    String NewDecimalPattern = DOEPreferences.getPlotDecimalFormat();

    // If the precision has changed, then create a new format and reformat numbers.
    if (DecimalPattern.compareTo(NewDecimalPattern) != 0) {
      DecimalPattern = NewDecimalPattern;
      MyFormatter = new DecimalFormat(DecimalPattern);
      setPrecision();
      Plot.setDecimalFormatInfo(MyFormatter, Precision);
      // AllModelTerms is not refreshed until defineFactorVectors below. At this point modelChanged
      // compares the old terms with themselves, so it is true only on the first call. The sliders
      // are rebuilt here only when the rebuild further down will not happen, so their labels pick
      // up the new format.
      if (!modelChanged(OldModelTerms) && !DesignChanged) {
        // Since these already exist, repaint them with the new decimal format.
        fillSliderPanel();

        // Turn off slider on axes.
        disableSlider(Axes[0]);
        disableSlider(Axes[1]);

        updatePlot();
      }
    }

    // First define the factor vectors.
    defineFactorVectors();

    // Check if the old model terms are different than the new model terms.
    if (modelChanged(OldModelTerms) || DesignChanged) {
      DesignChanged = false;

      // Now create new (corresponding and default) stuff everywhere.
      Plot.setVisible(false);

      // Re-define important numbers.
      Axes[0] = 0;
      Axes[1] = 1;
      // ZMatrix must be PointsPerLine square, the same length as CodedAxesValues.
      ZMatrix = new float[PointsPerLine][PointsPerLine];
      setTitle();

      // Set up B array.
      defineB();

      // Compute factors used in each model term.
      buildModelFactorIndices();

      // Axes must be set before fillLabelBox. fillLabelBox must come before fillSliderPanel,
      // because each new slider fires its listener, which calls updateValueLabels to rewrite the
      // blank labels created here. The plot is hidden while this runs, so those listener calls
      // skip updatePlot. fillAxesBox disables the axis sliders, so it must follow fillSliderPanel.
      fillLabelBox();
      fillSliderPanel();
      fillAxesBox();
      fillSettingsBox();

      Plot.setXAxisLabel(IDNameList.elementAt(Axes[0]));
      Plot.setYAxisLabel(IDNameList.elementAt(Axes[1]));

      Plot.setAxes(LowValues[Axes[0]], HighValues[Axes[0]], LowValues[Axes[1]],
                   HighValues[Axes[1]]);

      Plot.setVisible(true);

      updatePlot();
    }

  } // init()

  /**
   * Sets the title on the plot based on the response name and
   * transformation.
   */
  public void setTitle()
  {
    String Transformation = SelectedResponse.getTransformationAbbreviation();
    // An empty abbreviation means no transformation, so the plain full name becomes the title.
    // Otherwise the name is wrapped, e.g. "T[Name]" for abbreviation "T".
    if (Transformation.length() == 0) {
      Plot.setTitle(SelectedResponse.getFullName());
    }
    else {
      Plot.setTitle(Transformation + "[" + SelectedResponse.getFullName() + "]");
    }
  } // setTitle()

  /**
   * Defines the B array of coefficients in the B Vector.  These
   * coefficients are in the normal order similar to the X matrix in the
   * Regression class.
   */
  public void defineB()
  {
    // Just snag the array of coefficients.
    Coefficients = SelectedResponse.getBArray();
  } // defineB()

  /**
   * Re-defines the CodedAxesValues array according to the current
   * coded range.
   */
  public void defineCodedAxesValues()
  {
    // Set up the plotting axes.
    CodedAxesValues = new float[PointsPerLine];
    // PointsPerLine must be at least 2, or this divides by zero; actionPerformed keeps it between
    // 2 and 300. Example: LowCoded -1, CodedRange 2 and 11 points give an increment of 0.2 and
    // axis values -1, -0.8, ..., 1.
    float Increment = CodedRange / (PointsPerLine - 1);
    for (int i = 0; i < PointsPerLine; i++) {
      CodedAxesValues[i] = LowCoded + i * Increment;
    }
  } // defineCodedAxesValues

  /**
   * Builds the Z matrix and actually draws the plot.
   */
  public void updatePlot()
  {
    buildZ();
    Plot.defineZedMatrix(ZMatrix);
    Plot.repaint();
    Plot.validate();
  } // updatePlot()

  /**
   * Builds the Z matrix by calculating the z value at every x,y point
   * on the grid.
   */
  public void buildZ()
  {
    for (int i = 0; i < PointsPerLine; i++) {
      for (int j = 0; j < PointsPerLine; j++) {
        // Row 0 of ZMatrix is the top of the plot, so the rows run from the highest Y index down.
        // With 11 points per line, row 0 uses Y index 10 and row 10 uses Y index 0. The columns
        // follow X directly.
        ZMatrix[i][j] = calculateZ(j, PointsPerLine - i - 1);
      }
    }
  } // buildZ()

  /**
   * Calculates the actual z value for the specified point.  Assumes
   * IDList has been properly built (i.e., not null).
   * 
   * @param x the index of the x coordinate in the coded axes values
   * @param y the index of the y coordinate in the coded axes values
   * @return the resulting z value
   */
  public float calculateZ(int x, int y)
  {
    float zVal = (float)Coefficients[0]; // The beta 0 term, y-intercept.
    float XVal = CodedAxesValues[x];
    float YVal = CodedAxesValues[y];

    // Loop through every term.
    for (int i = 0; i < ModelFactorIndices.length; i++) {
      float Term = 1;

      // Loop through every factor in this term.
      for (int j = 0; j < ModelFactorIndices[i].length; j++) {
        // A factor that appears more than once in a term is multiplied in once per occurrence, so
        // a term with the same letter twice squares that factor. Axis factors take the grid
        // coordinate and all others take their slider's coded value. Every index must be a valid
        // position in CodedValues.
        if (ModelFactorIndices[i][j] == Axes[0]) {
          Term *= XVal;
        }
        else if (ModelFactorIndices[i][j] == Axes[1]) {
          Term *= YVal;
        }
        else {
          Term *= CodedValues[ModelFactorIndices[i][j]];
        }
      } // for j
      // Coefficients[0] is the intercept, so term i pairs with Coefficients[i + 1]. Coefficients
      // must hold one more entry than ModelFactorIndices has terms, in the same order as
      // AllModelTerms.
      Term *= Coefficients[i + 1] ;
      zVal += Term;
    } // for i
    return zVal;
  } // calculateZ()

  /**
   * Returns true if the old model terms are different than the new
   * modelterms.
   * 
   * @param TheOldModelTerms The ModelTerms vector from the last
   *          response.
   * @return whether or not the model has changed.
   */
  public boolean modelChanged(Vector<String> TheOldModelTerms)
  {
    // If null passed in, this must be first time through.
    if (TheOldModelTerms == null) {
      return true;
    }

    // If the vector sizes do not match, then return true.
    int NumOldModelTerms = TheOldModelTerms.size();
    int NumNewModelTerms = AllModelTerms.size();
    if (NumOldModelTerms != NumNewModelTerms) {
      return true;
    }

    // If the elements in the vectors differ at any position, then return true.
    for (int i = 0; i < NumOldModelTerms; i++) {
      String CurrentOld = TheOldModelTerms.elementAt(i);
      String CurrentNew = AllModelTerms.elementAt(i);

      // Term order counts: the same terms in a different order are a change, since term positions
      // line up with coefficient positions.
      if (CurrentOld.compareTo(CurrentNew) != 0) {
        return true;
      }
    }

    return false;
  } // modelChanged()

  /**
   * Tells the tab that the design has changed.
   */
  public void setDesignChanged()
  {
    DesignChanged = true;
  }

  ////////////////////////////////////////////////////////////////////// ACTION LISTENERS

  /**
   * Handles the axis combo boxes, check boxes and text fields of the tab.
   * 
   * @param e the event that occurred
   */
  public void actionPerformed(ActionEvent e)
  {
    // Change X Axis.
    if (e.getActionCommand().equals("Change X Axis")) {

      // If the user just clicked on the same X axis, move on.
      if (XAxisCombo.getSelectedIndex() == Axes[0]) {
        return;
      }

      // If the axes are already the same, do not let this happen.
      if (XAxisCombo.getSelectedIndex() != YAxisCombo.getSelectedIndex()) {
        setXAxis(XAxisCombo.getSelectedIndex());
        Plot.setXAxisLabel(IDNameList.elementAt(Axes[0]));
        Plot.setAxes(LowValues[Axes[0]], HighValues[Axes[0]], LowValues[Axes[1]],
                     HighValues[Axes[1]]);
        updatePlot();
      }
      else { // The user picked a bad axis.
        // Removing the listener keeps setSelectedIndex from re-entering actionPerformed while the
        // combo is put back on the current axis. Together with the test above, this keeps the X
        // and Y axes on different factors.
        XAxisCombo.removeActionListener(this);
        XAxisCombo.setSelectedIndex(Axes[0]);
        XAxisCombo.addActionListener(this);
      }
    }

    // Change Y Axis.
    else if (e.getActionCommand().equals("Change Y Axis")) {
      // If the user just clicked on the same Y axis combobox item, do
      // nothing.
      if (YAxisCombo.getSelectedIndex() == Axes[1]) {
        return;
      }

      // If the axes are already the same, do not let this happen.
      if (YAxisCombo.getSelectedIndex() != XAxisCombo.getSelectedIndex()) {
        setYAxis(YAxisCombo.getSelectedIndex());

        Plot.setYAxisLabel(IDNameList.elementAt(Axes[1]));
        Plot.setAxes(LowValues[Axes[0]], HighValues[Axes[0]], LowValues[Axes[1]],
                     HighValues[Axes[1]]);
        updatePlot();
      }
      else { // The user picked a bad axis.
        YAxisCombo.removeActionListener(this);
        YAxisCombo.setSelectedIndex(Axes[1]);
        YAxisCombo.addActionListener(this);
      }
    }

    // Toggle the grid display.
    else if (e.getActionCommand().equals("Toggle Grid")) {
      Plot.setDrawGrid(GridCheckBox.isSelected());
      updatePlot();
    }

    // Update the points per line.
    else if (e.getActionCommand().equals("Update PPL")) {
      // If I have to reset the PPL, then pass the old value to
      // this holding place.
      int OldPointsPerLine = PointsPerLine;

      // Try to get the value of the text field.
      try {
        PointsPerLine = Integer.valueOf(PointsPerLineField.getText()).intValue();
      }
      catch (NumberFormatException e1) {
        JOptionPane.showMessageDialog(DOEEditor, "The number \"" + PointsPerLineField.getText()
                                                 + "\" is invalid.", "Invalid Number Format",
                                      JOptionPane.ERROR_MESSAGE);
        // Now give focus to the text field.
        PointsPerLineField.requestFocus();
        return;
      }

      // If too low, complain and reset the text field.
      if (PointsPerLine < 2) {
        JOptionPane.showMessageDialog(DOEEditor, "There must be at least 2 points per line.",
                                      "Too Few Points Per Line", JOptionPane.ERROR_MESSAGE);
        // Reset the field for the user.
        PointsPerLineField.setText(Integer.toString(OldPointsPerLine));
        // Now give focus to the text field.
        PointsPerLineField.requestFocus();
        // The parse has already overwritten PointsPerLine, so the old value is restored here and
        // in the upper-bound case below. When the text does not parse, PointsPerLine is untouched
        // and the field keeps the entered text.
        PointsPerLine = OldPointsPerLine;
        return;
      }

      // If too high, complain and reset the text field.
      if (PointsPerLine > 300) {
        JOptionPane.showMessageDialog(DOEEditor, "There must be no more than 300 points per line.",
                                      "Too Many Points Per Line", JOptionPane.ERROR_MESSAGE);
        // Reset the field for the user.
        PointsPerLineField.setText(Integer.toString(OldPointsPerLine));
        // Now give focus to the text field.
        PointsPerLineField.requestFocus();
        PointsPerLine = OldPointsPerLine;
        return;
      }

      // Re-make the Z matrix according to the new number of PPL.
      ZMatrix = new float[PointsPerLine][PointsPerLine];

      // Set up the new plotting axes.
      defineCodedAxesValues();

      // ZMatrix and CodedAxesValues have both been resized to the new PointsPerLine. buildZ
      // indexes both up to PointsPerLine, so they must change together before the replot.
      updatePlot();
    }

    // Update the number of contours in the plot.
    else if (e.getActionCommand().equals("Update Num Contours")) {
      // If I have to reset the Contours, then pass the old value to
      // this holding place.
      int OldNumContours;
      // The plot keeps the old count until the new value passes both checks, so the error paths
      // only need to reset the field.
      int NumContours = OldNumContours = Plot.getNumContours();

      // Try to get the value of the text field.
      try {
        NumContours = Integer.valueOf(NumContoursField.getText()).intValue();
      }
      catch (NumberFormatException e1) {
        JOptionPane.showMessageDialog(DOEEditor, "The number \"" + NumContoursField.getText()
                                                 + "\" is invalid.", "Invalid Number Format",
                                      JOptionPane.ERROR_MESSAGE);
        // Now give focus to the text field.
        NumContoursField.requestFocus();
        return;
      }

      // If too low, complain and reset the text field.
      if (NumContours < 2) {
        JOptionPane.showMessageDialog(DOEEditor, "There must be at least 2 contours.",
                                      "Too Few Contours", JOptionPane.ERROR_MESSAGE);
        // Reset the field for the user.
        NumContoursField.setText(Integer.toString(OldNumContours));
        // Now give focus to the text field.
        NumContoursField.requestFocus();
        return;
      }

      // If too high, complain and reset the text field.
      if (NumContours > 1000) {
        JOptionPane.showMessageDialog(DOEEditor, "There must be no more than 1000 contours.",
                                      "Too Many Contours", JOptionPane.ERROR_MESSAGE);
        // Reset the field for the user.
        NumContoursField.setText(Integer.toString(OldNumContours));
        // Now give focus to the text field.
        NumContoursField.requestFocus();
        return;
      }

      // Set the new number of contours.
      Plot.setNumContours(NumContours);

      updatePlot();
    }

    // Toggle the flags.
    else if (e.getActionCommand().equals("Toggle Flags")) {
      Plot.setDrawFlags(FlagsCheckBox.isSelected());
      updatePlot();
    }

    else {
      System.err.println("!! ContourTab: Undefined action performed.");
    }
  } // actionPerformed()

  /////////////////////////////////////////////////////////////////////// LISTENERS

  // *********************************************************************************
  // ************************************************************** SliderListener ***
  // ********************************************************************* Inner Class

  /**
   * Simply recalculates and repaints the plot.  Gets triggered when
   * a slider changes values.
   */
  class SliderListener implements ChangeListener
  {

    /**
     * Fires off event from Slider.  Updates information on the
     * base GUI and repaints the plot.
     * 
     * @param e the event that occurred
     */
    public void stateChanged(ChangeEvent e)
    {
      // JSlider does not override equals, so indexOf matches by identity. Source must already be
      // in Sliders.
      JSlider Source = (JSlider)e.getSource();
      // Slider values will allways be between 0 and 100.
      double Value = Source.getValue();

      // Find which slider fired and get the actual value.
      int Index = Sliders.indexOf(Source);
      // Range is never negative, because fillSliderPanel swaps reversed bounds. Low 10, High 30,
      // slider at 25: offset 5, actual value 15.
      float Range = HighValues[Index] - LowValues[Index];
      // The actual offset is some fraction of the difference between
      // max and min. The 100 comes from the slider range.
      double Offset = (Value / 100.0) * Range;
      float ActualValue = (float)(LowValues[Index] + Offset);

      // If it doesnt have decimals, then round the value to the nearest
      // whole number, and set the slider accordingly
      if (!GVDecimalList[Index]) {
        // change actual value to be a whole number
        ActualValue = Math.round(ActualValue);

        // if there is no hope of a contiguous slider (e.g. If the range
        // is between
        // 0 and 50), then we need to make the slider jump around, but we
        // need to recalculate the actual value because of rounding, and
        // set it back
        if (Range < 100) {
          // For whole-number factors with a range under 100, Value is moved to the slider position
          // of the rounded actual value, so the coded value agrees with it. Low 0, High 4, slider
          // at 30: offset 1.2, actual 1, Value 25, and with LowCoded -1 the coded value is -0.5.
          // The knob itself is not moved.
          Value = Math.round(Offset) * (100.0 / Range);
        }
      }

      float CodedValue = (float)(LowCoded + (Value / 100) * CodedRange);

      // Nothing to do if the value has not changed.
      if (ActualValue == ActualValues[Index] && CodedValue == CodedValues[Index]) {
        return;
      }
      else {
        // Save the actual value back to its home.
        ActualValues[Index] = ActualValue;
        // Also save the coded value back to its home.
        CodedValues[Index] = CodedValue;

        // Update the number shown in the value label.
        updateValueLabels();

        // If the contour is visible, then repaint it.
        if (Plot.isVisible()) {
          // During init the plot is hidden, so rebuilding the sliders does not replot once per
          // factor.
          updatePlot();
        }
      }

    }// stateChanged

  } // SliderListener

  // *********************************************************************************
  // ********************************************************** TextfieldFocusListener ***
  // ********************************************************************* Inner Class

  /**
   * Fires the action of a text field when the user leaves it, so that
   * actionPerformed() handles the new value.
   */
  class TextfieldFocusListener extends FocusAdapter
  {

    /**
     * This method is called when focus is lost.  It triggers an
     * action event for the field that lost focus.
     *
     * @param e The FocusEvent generated by the field losing focus.
     */
    public void focusLost(FocusEvent e)
    {
      if (e.getSource() == PointsPerLineField) {
        // The listener is removed while the action runs, so focus moves caused by handling it (the
        // error dialog or requestFocus) do not post the action again.
        PointsPerLineField.removeFocusListener(FieldFocus);
        PointsPerLineField.postActionEvent();
        PointsPerLineField.addFocusListener(FieldFocus);
      }
      else if (e.getSource() == NumContoursField) {
        NumContoursField.removeFocusListener(FieldFocus);
        NumContoursField.postActionEvent();
        NumContoursField.addFocusListener(FieldFocus);
      }
    } // focusLost

  } // TextfieldFocusListener
} // ContourTab
