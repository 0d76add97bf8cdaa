/*
 * Shows regression diagnostic plots for the response that was selected in the editor when the tab
 * was built, and reports details for one highlighted experiment. The constructor builds the info
 * labels, the column of plot buttons and an empty scatter plot, but it loads no data. init()
 * copies residuals, predictions, actual values, experiment numbers, leverage, studentized
 * residuals, outlier t and Cook's distance from the response, so it must run before any plot is
 * shown. Each button swaps the plot component between a normal-probability plot and a scatter plot
 * when needed, loads the data and draws a cutoff line. It then reselects the remembered point and
 * refreshes the labels through pointClicked. SelectedPlot and SelectedPoint carry the current view
 * across redraws, so the check box and init() can redraw the same plot with the same point
 * highlighted.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;
import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Graphics.JNormalPlot;
import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Graphics.JScatterPlot;
import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Graphics.PlotClickable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Tab showing regression diagnostic plots for the selected response.
 */
public class DiagnosticsTab extends JPanel implements ActionListener, PlotClickable {
    private static final boolean Debug = false;

    /**
     * Editor that supplies the selected response and the study name.
     */
    private DOEStudyEditor DOEFrame;

    /**
     * Read only once, in the constructor, so init() always reloads data from this same response
     * even if the editor's selection changes later.
     */
    private Response SelectedResponse;

    /**
     * Reassigned whenever the plot kind changes, so other code must reach the current plot through
     * this field rather than keep its own reference.
     */
    private JScatterPlot Plot;
    private JPanel PlotPanel;

    private JPanel LeftPanel;
    private JPanel LabelPanel;
    private JLabel ExperimentLabel;
    private JLabel XLabel;
    private JLabel YLabel;

    private JPanel ButtonPanel;
    /**
     * Preferred size of the "Residuals vs. Predicted" button, used as the maximum size of the
     * other controls so the button column has a uniform width.
     */
    private int ButtonWidth;
    private int PreferredButtonHeight;
    private JButton NormalProbButton;
    private JButton ResidualPredictedButton;
    private JButton PredictedActualButton;
    private JButton OutlierTButton;
    private JCheckBox StudentResidualsCheckBox;
    private JButton LeverageButton;
    private JButton CooksDistanceButton;

    /**
     * Per-experiment data arrays, all filled by init(), with each index referring to the same
     * experiment.
     */
    private double[] ResidualsArray;
    private double[] PredictedArray;
    private double[] ActualArray;
    private double[] ExperimentsArray;
    private double[] Leverage;
    /**
     * Equal to (terms + 1) / experiments, and its double is the leverage cutoff used by both the
     * plot line and the red highlight.
     */
    private double AverageLeverage;
    private double[] OutlierT;
    private double[] CooksDistance;
    private double[] StudentResiduals;
    /**
     * Values 0 to 5, matching the showPlot cases; pointClicked uses it to pick which cutoff
     * applies.
     */
    private int SelectedPlot;
    /**
     * Starts true to match the initial state of the check box.
     */
    private boolean UseStudentResiduals;
    /**
     * Range handed with the leverage and Cook's distance data; its upper end of 1.1 lies above the
     * Cook's cutoff line at 1.
     */
    private double[] CooksMinRange;
    /**
     * Range handed with the outlier t data; it encloses the plus and minus 3.5 cutoffs.
     */
    private double[] OutlierTMinRange;

    /**
     * Index of the highlighted experiment, kept across plot switches so the same experiment stays
     * selected.
     */
    private int SelectedPoint;


    private static final long serialVersionUID = 3233546180722301126L;

    /**
     *Constructor for the DiagnosticsTab object
     */
    public DiagnosticsTab(DOEStudyEditor TheDOEFrame) {
      DOEFrame = TheDOEFrame;
      SelectedResponse = DOEFrame.getSelectedResponse();

      // Defaults are the normal-probability plot, the first experiment and studentized residuals.
      SelectedPlot=0;
      SelectedPoint=0;
      UseStudentResiduals=true;
      CooksMinRange=new double[]{0,1.1};
      OutlierTMinRange=new double[]{-3.8,3.8};

      setLayout(new BorderLayout());
      // Must run before buildPlot, because the button and label fields it creates are used once
      // plots are drawn.
      buildLeftPanel();
      buildPlot();
      // Wraps the panel's existing border in a 5-pixel empty margin.
      setBorder(BorderFactory.createCompoundBorder(BorderFactory.
                 createEmptyBorder(5, 5, 5, 5), getBorder()));

      JPanel ScrollPanel = new JPanel(new BorderLayout());
      ScrollPanel.add(LeftPanel, BorderLayout.WEST);
      ScrollPanel.add(PlotPanel, BorderLayout.CENTER);

      // The 640x480 plot and the button column together can exceed the tab's size, so they are
      // placed in a scroll pane.
      JScrollPane ScrollPane=new JScrollPane(ScrollPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
      add(ScrollPane, BorderLayout.CENTER);
      // A tiny preferred size lets the parent layout shrink the tab freely, and the scroll pane
      // gives access to the rest.
      setPreferredSize(new Dimension(10, 10));
    }

    /**
     *  Builds the left panel, consisting of the info label panel
     *  on top and the plot button panel below it.
     */
    public void buildLeftPanel() {
      LeftPanel = new JPanel(new BorderLayout());

      // LeftPanel is created before this call because buildLabelBox reads its background colour
      // for the matte border.
      buildLabelBox();
      buildButtonPanel();

      LeftPanel.add(LabelPanel, BorderLayout.NORTH);
      LeftPanel.add(ButtonPanel, BorderLayout.CENTER);
    }

    /**
     * builds the info labels showing the study name and the selected point
     */
    public void buildLabelBox() {
      Box LabelBox = new Box(BoxLayout.X_AXIS);
      JLabel StudyLabel = new JLabel("Study: " + DOEFrame.getInfo().getStudyName());
      StudyLabel.setFont(MobiusLabel.THE_LABEL_FONT);
      StudyLabel.setForeground(java.awt.Color.black);
      // Kept as fields because pointClicked rewrites their text and colour on every selection.
      ExperimentLabel = new JLabel("Experiment: ");
      ExperimentLabel.setFont(MobiusLabel.THE_LABEL_FONT);
      ExperimentLabel.setForeground(java.awt.Color.black);
      XLabel = new JLabel("X: ");
      XLabel.setFont(MobiusLabel.THE_LABEL_FONT);
      XLabel.setForeground(java.awt.Color.black);
      YLabel = new JLabel("Y: ");
      YLabel.setFont(MobiusLabel.THE_LABEL_FONT);
      YLabel.setForeground(java.awt.Color.black);

      Box LabelYBox = new Box(BoxLayout.Y_AXIS);
      LabelYBox.add(Box.createVerticalStrut(5));
      LabelYBox.add(StudyLabel);
      LabelYBox.add(ExperimentLabel);
      LabelYBox.add(XLabel);
      LabelYBox.add(YLabel);
      LabelYBox.add(Box.createVerticalStrut(5));

      LabelBox.add(Box.createHorizontalStrut(10));
      LabelBox.add(LabelYBox);
      LabelBox.add(Box.createGlue());

      LabelPanel = new JPanel(new BorderLayout());
      LabelPanel.setBackground(java.awt.Color.white);
      // The line border is set first so the next statement can read it back as the inner part of a
      // compound border. The outer part is a matte border with widths 0 at the top and 5 at the
      // left, bottom and right, painted in the left panel's background colour.
      LabelPanel.setBorder(BorderFactory.createLineBorder(Color.black));
      LabelPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.
            createMatteBorder(0, 5, 5, 5, LeftPanel.getBackground()),
            LabelPanel.getBorder()));
      LabelPanel.add(LabelBox, BorderLayout.WEST);
    }//end buildLabelBox()

    /**
     * Builds the button panel with the plot buttons
     */
    public void buildButtonPanel() {
      ButtonPanel = new JPanel();

      ResidualPredictedButton = new JButton("Residuals vs. Predicted");
      ResidualPredictedButton.setFont(MobiusButton.THE_BUTTON_FONT);
      // These action command strings are the keys that actionPerformed compares against; changing
      // one on only one side sends the click to the "Undefined action" branch.
      ResidualPredictedButton.setActionCommand("ResidualPredicted");
      ResidualPredictedButton.addActionListener(this);
      // BoxLayout stretches each child toward its maximum width, so giving the other controls this
      // button's size as their maximum lines them up at its width.
      ButtonWidth=(int)ResidualPredictedButton.getPreferredSize().getWidth();
      PreferredButtonHeight=(int)ResidualPredictedButton.getPreferredSize().getHeight();

      NormalProbButton = new JButton("Normal Residuals");
      NormalProbButton.setFont(MobiusButton.THE_BUTTON_FONT);
      NormalProbButton.setActionCommand("NormalProb");
      NormalProbButton.addActionListener(this);
      NormalProbButton.setMaximumSize(new Dimension(ButtonWidth, PreferredButtonHeight));

      PredictedActualButton = new JButton("Predicted vs. Actual");
      PredictedActualButton.setFont(MobiusButton.THE_BUTTON_FONT);
      PredictedActualButton.setActionCommand("PredictedActual");
      PredictedActualButton.addActionListener(this);
      PredictedActualButton.setMaximumSize(new Dimension(ButtonWidth, PreferredButtonHeight));

      OutlierTButton = new JButton("Outlier t");
      OutlierTButton.setFont(MobiusButton.THE_BUTTON_FONT);
      OutlierTButton.setActionCommand("OutlierT");
      OutlierTButton.addActionListener(this);
      OutlierTButton.setMaximumSize(new Dimension(ButtonWidth, PreferredButtonHeight));

      LeverageButton = new JButton("Leverage");
      LeverageButton.setFont(MobiusButton.THE_BUTTON_FONT);
      LeverageButton.setActionCommand("Leverage");
      LeverageButton.addActionListener(this);
      LeverageButton.setMaximumSize(new Dimension(ButtonWidth, PreferredButtonHeight));

      CooksDistanceButton = new JButton("Cook's Distance");
      CooksDistanceButton.setFont(MobiusButton.THE_BUTTON_FONT);
      CooksDistanceButton.setActionCommand("Cook's Distance");
      CooksDistanceButton.addActionListener(this);
      CooksDistanceButton.setMaximumSize(new Dimension(ButtonWidth, PreferredButtonHeight));

      // Starts selected to agree with UseStudentResiduals.
      StudentResidualsCheckBox = new JCheckBox("Student's Residuals", true);
      StudentResidualsCheckBox.setActionCommand("Student's Residuals");
      StudentResidualsCheckBox.addActionListener(this);
      StudentResidualsCheckBox.setHorizontalAlignment(SwingConstants.CENTER);
      StudentResidualsCheckBox.setMaximumSize(new Dimension(ButtonWidth, PreferredButtonHeight));

      // Buttons are added in the order of showPlot's numbers 0 to 5, not in the order they were
      // created.
      Box ButtonBox = new Box(BoxLayout.Y_AXIS);
      ButtonBox.add(NormalProbButton);
      ButtonBox.add(ResidualPredictedButton);
      ButtonBox.add(PredictedActualButton);
      ButtonBox.add(OutlierTButton);
      ButtonBox.add(LeverageButton);
      ButtonBox.add(CooksDistanceButton);
      ButtonBox.add(StudentResidualsCheckBox);

      ButtonPanel.add(ButtonBox);
    }//end buildButtonPanel()

    /**
     * Builds the plot panel with an initial scatter plot
     */
    public void buildPlot() {
      PlotPanel = new JPanel(new BorderLayout());
      Plot = new JScatterPlot(640, 480, true, 5);
      // The plot listens to its own mouse events and reports clicks back to this tab through the
      // PlotClickable callback, which is how pointClicked runs for user clicks.
      Plot.addMouseListener(Plot);
      Plot.setPlotClickable((PlotClickable) this);
      Plot.setPointSize(8);
      Plot.setPointsFilled(true);

      PlotPanel.add(Plot, BorderLayout.CENTER);
    }//end buildPlot()



    /**
     *  Let's us ask for a plot that should be shown (similar to doing a button click)
     *
     * @param  ThePlotNumber
     */
    public void showPlot(int ThePlotNumber) {
      // doClick fires actionPerformed directly, so asking for a plot by number goes through
      // exactly the same code as a user clicking its button.
      switch (ThePlotNumber) {
        case 0:
          NormalProbButton.doClick();
          break;
        case 1:
          ResidualPredictedButton.doClick();
          break;
        case 2:
          PredictedActualButton.doClick();
          break;
        case 3:
          OutlierTButton.doClick();
          break;
        case 4:
          LeverageButton.doClick();
          break;
        case 5:
          CooksDistanceButton.doClick();
          break;
        // Any other number only logs an error and leaves the current plot unchanged.
        default:
          System.err.println("!! DiagnosticsTab.showPlot(): Bad plot number: " + ThePlotNumber);
          break;
      }//end switch statement
    }//end showPlot()



    public void init() {
      ResidualsArray = SelectedResponse.getResidualsArray();
      PredictedArray = SelectedResponse.getPredictedArray();
      ActualArray = SelectedResponse.getActualArray();
      ExperimentsArray = SelectedResponse.getExperimentsArray();
      // Leverage must be loaded before the next call, which takes the number of experiments from
      // its length.
      Leverage = SelectedResponse.calculateLeverage();
      calculateAverageLeverage();
      StudentResiduals = SelectedResponse.getStudentizedResiduals();
      OutlierT = SelectedResponse.getOutlierT();
      CooksDistance = SelectedResponse.getCooksDistance();

      // Redraws whichever plot was last chosen, so re-running init keeps the current view.
      showPlot(SelectedPlot);
    }

    /**
     *  Average leverage is equal to p/n, where p is the number of parameters in the
     *  model (including the intercept) and n is the number of points used to estimate
     *  the model.  Actually, this is (p+1)/n, since SelectedResponse.getNumModelTerms()
     *  doesn't take into account the intercept.
     */
    public void calculateAverageLeverage(){
      int NumModelTerms = SelectedResponse.getNumModelTerms(); //does NOT include intercept term
      // The count is held as a double, so an empty leverage array yields Infinity instead of
      // throwing. For example, 3 model terms and 8 experiments give 4 / 8 = 0.5, which puts the
      // leverage cutoff at 1.0.
      double NumExps = Leverage.length;
      AverageLeverage= ( (double) (NumModelTerms + 1) / NumExps);
    }//end calculateAverageLeverage()


    /**
     * Listens for button clicks
     *
     * @param  e  the button or check box event
     */
    public void actionPerformed(ActionEvent e) {
      // JNormalPlot can be stored in a JScatterPlot field, so an instanceof test against
      // JScatterPlot cannot tell the two kinds apart; the class-name suffix is used to do that.
      String PlotType = Plot.getClass().getName();

      if (e.getActionCommand().equals("NormalProb")) {
        // A new normal plot is built only when the current plot is a scatter plot; otherwise the
        // existing normal plot is reused. validate() lays out the panel again after the swap.
        if (PlotType.endsWith("ScatterPlot")) {
          PlotPanel.remove(Plot);
          Plot = new JNormalPlot(640, 480, true, 5);
          Plot.addMouseListener(Plot);
          Plot.setPlotClickable((PlotClickable) this);
          Plot.setPointSize(8);
          Plot.setPointsFilled(true);
          Plot.addYLabel("Normal Quantile");
          PlotPanel.add(Plot, BorderLayout.CENTER);
          DiagnosticsTab.this.validate();
        }//end if
        // Copies of the arrays are passed, so the normal plot never holds the arrays that the
        // scatter plots also use.
        if(UseStudentResiduals){
          Plot.addXLabel("Student Residual");
          Plot.addTitle("Normal Plot of Student Residuals");
          ((JNormalPlot)Plot).newData(StudentResiduals.clone(), true);
        }else{
          Plot.addXLabel("Residual");
          Plot.addTitle("Normal Plot of Residuals");
          ((JNormalPlot)Plot).newData(ResidualsArray.clone(), true);
        }//end useStudentResiduals if statement
        ((JNormalPlot)Plot).addOLSLine();
        // Reselects the remembered experiment, and pointClicked then refreshes the labels for it.
        Plot.setPointSelected(SelectedPoint, true);
        SelectedPlot=0;
        pointClicked(Plot, SelectedPoint);
        // The check box is enabled only for the two residual plots, because the other plots do not
        // depend on it.
        StudentResidualsCheckBox.setEnabled(true);
      }//end NormalProb post
      else if (e.getActionCommand().equals("ResidualPredicted")) {
        // The same swap in reverse: a normal plot is replaced by a new scatter plot, and an
        // existing scatter plot is reused as it is.
        if (PlotType.endsWith("NormalPlot")) {
          PlotPanel.remove(Plot);
          Plot = new JScatterPlot(640, 480, true, 5);
          Plot.addMouseListener(Plot);
          Plot.setPlotClickable((PlotClickable) this);
          Plot.setPointSize(8);
          Plot.setPointsFilled(true);
          PlotPanel.add(Plot, BorderLayout.CENTER);
          DiagnosticsTab.this.validate();
        }//end if
        Plot.addXLabel("Predicted Response");
        if(UseStudentResiduals){
          Plot.addYLabel("Student Residuals");
          Plot.addTitle("Student Residuals vs. Predicted Response");
          Plot.newData(PredictedArray, StudentResiduals, true);
        }else{
          Plot.addYLabel("Residuals");
          Plot.addTitle("Residuals vs. Predicted Response");
          Plot.newData(PredictedArray, ResidualsArray, true);
        }//end useStudentResiduals if statement
        Plot.addLine(0, 0);
        Plot.setPointSelected(SelectedPoint, true);
        SelectedPlot=1;
        pointClicked(Plot, SelectedPoint);
        StudentResidualsCheckBox.setEnabled(true);
      }// end ResidualVPredict post
      else if (e.getActionCommand().equals("PredictedActual")) {
        if (PlotType.endsWith("NormalPlot")) {
          PlotPanel.remove(Plot);
          Plot = new JScatterPlot(640, 480, true, 5);
          Plot.addMouseListener(Plot);
          Plot.setPlotClickable((PlotClickable) this);
          Plot.setPointSize(8);
          Plot.setPointsFilled(true);
          PlotPanel.add(Plot, BorderLayout.CENTER);
          DiagnosticsTab.this.validate();
        }//end if
        Plot.addYLabel("Predicted");
        Plot.addXLabel("Actual");
        Plot.addTitle("Predicted vs. Actual");
        Plot.newDataPredictedActual(ActualArray, PredictedArray, true);
        Plot.addLine(1,0);
        Plot.setPointSelected(SelectedPoint, true);
        SelectedPlot=2;
        pointClicked(Plot, SelectedPoint);
        StudentResidualsCheckBox.setEnabled(false);
      } //end PredictedVActual post
      else if (e.getActionCommand().equals("OutlierT")) {
        if (PlotType.endsWith("NormalPlot")) {
          PlotPanel.remove(Plot);
          Plot = new JScatterPlot(640, 480, true, 5);
          Plot.addMouseListener(Plot);
          Plot.setPlotClickable((PlotClickable) this);
          Plot.setPointSize(8);
          Plot.setPointsFilled(true);
          PlotPanel.add(Plot, BorderLayout.CENTER);
          DiagnosticsTab.this.validate();
        }//end if
        Plot.addYLabel("Outlier t");
        Plot.addXLabel("Experiment Number");
        Plot.addTitle("Outlier t vs. Experiment Number");
        Plot.removeLine();
        Plot.newData(ExperimentsArray, OutlierT, OutlierTMinRange, true);
        // This cutoff of 3.5 must stay equal to the outlier threshold in pointClicked, or the red
        // highlight will disagree with the line.
        Plot.addLine(3.5, "h");
        Plot.setPointSelected(SelectedPoint, true);
        SelectedPlot=3;
        pointClicked(Plot, SelectedPoint);
        StudentResidualsCheckBox.setEnabled(false);
      } //end OutlierT post
      else if (e.getActionCommand().equals("Leverage")) {
        if (PlotType.endsWith("NormalPlot")) {
          PlotPanel.remove(Plot);
          Plot = new JScatterPlot(640, 480, true, 5);
          Plot.addMouseListener(Plot);
          Plot.setPlotClickable((PlotClickable) this);
          Plot.setPointSize(8);
          Plot.setPointsFilled(true);
          PlotPanel.add(Plot, BorderLayout.CENTER);
          DiagnosticsTab.this.validate();
        }//end if
        Plot.addYLabel("Leverage");
        Plot.addXLabel("Experiment Number");
        Plot.addTitle("Leverage vs. Experiment Number");
        Plot.removeLine();
        Plot.newData(ExperimentsArray, Leverage, CooksMinRange, true);
        // Matches the red-highlight test in pointClicked; with an average leverage of 0.5 the line
        // sits at 1.0.
        Plot.addLine(2*AverageLeverage, "h");
        Plot.setPointSelected(SelectedPoint, true);
        SelectedPlot=4;
        pointClicked(Plot, SelectedPoint);
        StudentResidualsCheckBox.setEnabled(false);
      } //end Leverage post
      else if (e.getActionCommand().equals("Cook's Distance")) {
        if (PlotType.endsWith("NormalPlot")) {
          PlotPanel.remove(Plot);
          Plot = new JScatterPlot(640, 480, true, 5);
          Plot.addMouseListener(Plot);
          Plot.setPlotClickable((PlotClickable) this);
          Plot.setPointSize(8);
          Plot.setPointsFilled(true);
          PlotPanel.add(Plot, BorderLayout.CENTER);
          DiagnosticsTab.this.validate();
        }//end if
        Plot.addYLabel("Cooks Distance");
        Plot.addXLabel("Experiment Number");
        Plot.addTitle("Cook's Distance vs. Experiment Number");
        Plot.removeLine();
        Plot.newData(ExperimentsArray, CooksDistance, CooksMinRange, true);
        // Must stay equal to the Cook's distance threshold of 1.0 in pointClicked.
        Plot.addLine(1, "h");
        Plot.setPointSelected(SelectedPoint, true);
        SelectedPlot=5;
        pointClicked(Plot, SelectedPoint);
        StudentResidualsCheckBox.setEnabled(false);
      } //end CooksDistance post
      else if (e.getActionCommand().equals("Student's Residuals")) {
        // Reads the box's new state, then redraws the current plot by number so the residual plots
        // switch between raw and studentized values.
        UseStudentResiduals=StudentResidualsCheckBox.isSelected();
        showPlot(SelectedPlot);
      }//end StudentResidualsCheckBox clicked else if statement
      else{
        // Reached only by an action command that none of the branches above recognise.
        System.err.println("!! DiagnosticsTab: Undefined action performed.");
      }
      //end if
    }//end actionPerformed()



    /**
     * Method resets Status Label for clicked point on plot
     *
     * @param  thePlot
     * @param  Index
     */
    public void pointClicked(JScatterPlot thePlot, int Index) {
      // A mismatch with the plot's own clicked index is only logged; Index is still the value that
      // is stored and displayed.
      int FirstClickIndex = thePlot.getClickedPoint();
      if (Index != FirstClickIndex) {
        System.err.println("!! ERROR: Index !=FCIndex");
      }//end if
      SelectedPoint = Index;

      // Reset the text info and selected point
      DecimalFormat myFormatter = new DecimalFormat("#.#####");
      // The values come from the plot's own data rather than the tab's arrays, so the labels show
      // exactly what is drawn. The "#.#####" pattern keeps up to five decimals and drops trailing
      // zeros, so 0.1234567 shows as 0.12346 and 2.0 shows as 2.
      String XCoord = myFormatter.format(thePlot.getXUnivariate().elementAt(Index));
      double Y=thePlot.getYUnivariate().elementAt(Index);
      String YCoord = myFormatter.format(Y);
      // Indices start at 0, but experiments are shown to the user numbered from 1.
      ExperimentLabel.setText("Experiment: " + (Index + 1));
      XLabel.setText("X: " + XCoord);
      // The Y label turns red past the same cutoff drawn on plots 3 to 5. For example, an outlier
      // t of -3.7 on plot 3 exceeds 3.5 in absolute value and is shown in red; all other plots
      // always show black.
      if(SelectedPlot==3 && Math.abs(Y)>3.5){
        YLabel.setForeground(Color.red);
      }else if(SelectedPlot==4 && Math.abs(Y)>(2*AverageLeverage) ){
        YLabel.setForeground(Color.red);
      }else if(SelectedPlot==5 && Math.abs(Y)>1.0 ){
        YLabel.setForeground(Color.red);
      }else{
        YLabel.setForeground(Color.black);
      }
      YLabel.setText("Y: " + YCoord);
    }//end pointClicked()


}//end class DiagnosticsTab
