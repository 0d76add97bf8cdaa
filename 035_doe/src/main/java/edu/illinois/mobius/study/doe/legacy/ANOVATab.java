package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Math.Probability;

import java.awt.BorderLayout;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.EmptyStackException;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//=============================================================================
// ANOVA Tab of DOE Tool . . .
//=============================================================================
// This class generates an HTML-formatted editor pane which is then shown
// to the user.  This tab divides the ANOVA data into two parts . . .
//
//    ANOVA Table
//       - LEFT column lists model terms plus Residual and mandatory Total row
//       - further columns include
//             (1) Sum of Squares SS
//             (2) Degrees of Freedom DF
//             (3) Mean Square MS
//             (4) F-Value (omitted for the Residual and Total row)
//             (5) P-Value (omitted for the Residual and Total row)
//             (6) Significance
//
//    ANOVA Summary
//       - whether or not the model is significant
//       - what terms should be included or excluded and why (hierarchy)
//
// Both parts of the ANOVA results are listed beneath tables listing the
// response and any transformation used when a response is selected.
//=============================================================================
public class ANOVATab extends JPanel {

   private static final long serialVersionUID = -3138727141517113120L;

   private static final boolean Debug = false;                   // Print useful Debugging Info ?
   /**
    * Values smaller than this in magnitude print as "0.0".
    */
   private static final double EPSILON = 1.0E-13;
   /**
    * Values larger than this in magnitude print in scientific form.
    */
   private static final double HUGE = 1.0E+9;

   //==========================================================================
   // Protected Data Members
   //
   // @see #ANOVATab(DOEStudyEditor TheDOEEditor)
   // @see #init()
   //==========================================================================
   private DOEStudyEditor DOEEditor;                             // associated DOEStudyEditor
   private Response SelectedResponse;                            // currently selected response
   private DOEStudyInfo Info;                                    // associated study information
   private JTextArea TextArea;                                   // text info on the ANOVA
   private JEditorPane EditorPane;                               // HTML editable text on the ANOVA
   private double ModelSS;                                       // Model Sum of Squares
   private double TotalSS;                                       // Total Sum of Squares
   private double ResidualSS;                                    // Residual Sum of Squares
   private Vector<Double> ModelTermsSS;                             // SS for each term in the model
   private int ModelDF;                                          // Model Degrees of Freedom
   private int TotalDF;                                          // Total Degrees of Freedom
   private int ResidualDF;                                       // Residual Degrees of Freedom
   private double ModelMS;                                       // Model Mean Square
   private double ResidualMS;                                    // Residual Mean Square
   /**
    * After calculateModelTermsMS this is the same Vector object as ModelTermsSS.
    */
   private Vector<Double> ModelTermsMS;                             // MS for each model term
   private double ModelFValue;                                   // Model F-Value
   private Vector<Double> ModelTermsFValue;                         // F-Value for each model term
   private double ModelProbF;                                    // P-Value of Model F-Value
   private Vector<Double> ModelTermsProbF;                          // P-Value for each model term
   private double SigThreshold;                                  // Significance Threshold
   private double InsigThreshold;                                // Insignificance Threshold
   private DecimalFormat MyFormatter;                            // Decimal Formatter using this.DecimalPattern
   private String DecimalPattern;                                // Pattern to use for MyFormatter
   private Vector<String> SignificantList;                          // String list of significant model terms
   private Vector<String> InsignificantList;                        // String list of insignificant model terms
   private Vector<String> ModelTerms;                               // Short list of model terms
   /**
    * A value of -1 means there is no lower bound.
    */
   private double Precision;                                     // Absolute value lower bound for normal format
   private String[] ExpandedModelTerms;                          // Coding equation components . . .
   private String[] Differences;                                 // Non-numeric parts of actual equation
   private String[] NumericalDifferences;                        // Numerical parts of text regression model
   private double[] FactorRanges;                                // each model factor range (maximum - minimum) / 2
   private double[] Averages;                                    // each model factor average (maximum + minimum) / 2
   /**
    * In Plackett-Burman designs this is the ModelTerms Vector itself.
    */
   private Vector<String> ModelFactorIDs;                           // ID (A, B, C, etc.) of each model factor
   /**
    * This is filled by getPRESSRow and read by getDiagnosticRows.
    */
   private double[] Actual;                                      // actual experimental response values
   private double PRESS;                                         // Predicted Residual Error Sum of Squares
   private double AdjRSquared;                                   // Adjusted R-Squared
   private double PredRSquared;                                  // Predicted R-Squared
   private double AdequatePrecision;                             // Adequate Precision
   /**
    * Both flags are reset on each getDiagnosticRows call.
    */
   private boolean LargeOutlier;                                 // true, if outlier t exceeds 3.5
   private boolean LargeLeverage;                                // true, if leverage exceeds 2*AverageLeverage
   private boolean DesignChanged;                                // true, if user redesigned study
   private boolean TextANOVA;                                    // to show plain-text ANOVA table
   private double AverageLeverage;                               // (number of model terms + 1) / NumExps

   //==========================================================================
   // Class Constructor
   //==========================================================================
   //
   // <p>
   // Initialize this tab by setting it to a border layout.  Location the
   // currently selected Response and its info.  Initialize the parallel
   // lists of significant and insignificant model terms.
   // Create an editor pane to hold HTML-formatted text and a text
   // area to hold text information on the ANOVA.
   // </p>
   //
   // @param TheDOEEditor the associated DOEStudyEditor
   //==========================================================================
   public ANOVATab( DOEStudyEditor TheDOEEditor ) {

      DOEEditor = TheDOEEditor;
      Info = DOEEditor.getInfo();
      DesignChanged = false;
      TextANOVA = false;

      this.setLayout( new BorderLayout() );
      SelectedResponse = DOEEditor.getSelectedResponse();
      SignificantList = new Vector<>();
      InsignificantList = new Vector<>();
      // This stays -1 until setPrecision runs, so no value counts as too small before then.
      Precision = -1.0;
      // This stays empty until init, so the first init sees any preference pattern as a change.
      DecimalPattern = "";         // see init()
      TextArea = new JTextArea();
      // This must run before EditorPane is added to ScrollPanel below.
      this.createEditorPane();

      JPanel ScrollPanel = new JPanel( new BorderLayout() );
      ScrollPanel.add( EditorPane, BorderLayout.CENTER );
      // Both sit in one panel inside one scroll pane, so the text area scrolls below the HTML.
      ScrollPanel.add( TextArea, BorderLayout.SOUTH );

      // Create a scrollpane that will allow for expanding data table
      JScrollPane ScrollPane = new JScrollPane( ScrollPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );

      // This adds a 5-pixel margin outside any existing border.
      this.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ), this.getBorder() ) );
      this.add( ScrollPane, BorderLayout.CENTER );
   }

   //==========================================================================
   // <p>
   // Creates an editor pane to display the tables.
   // Initialize the tab and type.
   // </p>
   //==========================================================================
   public void createEditorPane() {

      EditorPane = new JEditorPane();
      EditorPane.setEditable( false );
      // The background is copied once, at creation.
      EditorPane.setBackground( this.getBackground() );
      EditorPane.setContentType( "text/html" );
   }

   //==========================================================================
   // <p>
   // Just a utility to make sure all the data is figured as needed.
   // </p>
   //==========================================================================
   public void calculateANOVAData() {

      // The order matters. ModelDF counts the entries of ModelTermsSS, so term SS comes first.
      // ResidualSS needs Model and Total SS, and ResidualDF needs Total and Model DF. Mean squares
      // need the DFs, F-values need the mean squares, and P-values need the F-values and
      // ResidualDF.
      calculateModelTermsSS();
      calculateModelSS();
      calculateTotalSS();
      calculateResidualSS();
      calculateTotalDF();
      calculateModelDF();
      calculateResidualDF();

      calculateModelMS();
      calculateModelTermsMS();
      calculateResidualMS();

      calculateModelFValue();
      calculateModelTermsFValue();
      calculateModelProbF();
      calculateModelTermsProbF();
   }

   //==========================================================================
   // <p>
   // Sets the text of the EditorPane to the ANOVA Table and Summary.
   // </p>
   //==========================================================================
   public void updateEditorPane() {

      // Clearing first means that if setText throws EmptyStackException, the exception is
      // swallowed and the previous report is already gone.
      EditorPane.setText( "" );
      // Java builds this string left to right, and several parts rely on state set by earlier
      // parts. getPRESSTable fills Actual and PRESS, which getRSquaredTable and
      // getDiagnosticsTable read. getRSquaredTable sets AdjRSquared, PredRSquared and
      // AdequatePrecision for getRSquaredSummary. getDiagnosticsTable sets LargeOutlier and
      // LargeLeverage for getDiagnosticsSummary. Reordering these pieces changes the numbers
      // shown, not only the layout.
      String HTML = "<html><body>" + SelectedResponse.getResponseTable() + SelectedResponse.getTransformationTable() + getPercentContribWarning() + getHierarchyTable() + getRemovedAliasedTermsTable() + getANOVATable() + getANOVASummary() + getPRESSTable() + getRSquaredTable() + getRSquaredSummary() + getDiagnosticsTable() + getDiagnosticsSummary() + getCodedEquation() + getActualEquation() + "</body>" + "</html>";
      try {
         EditorPane.setText( HTML );
      }
      catch( EmptyStackException e ) {
      }
   }

   //==========================================================================
   // <p>
   // Returns the appropriate HTML table column header for the Actual
   // Response, possibly containing the transformation Abbreviation.
   // </p>
   //
   // @see #getDiagnosticRows()
   // @see Response#getTransformationAbbreviation()
   //==========================================================================
   public String getActualColumnHeader() {

      String Transformation = SelectedResponse.getTransformationAbbreviation();
      if( Transformation.length() == 0 ) {
         return "<TH><FONT SIZE=-1>Actual<BR>Response</FONT></TH>";
      }
      else return "<TH><FONT SIZE=-1>" + Transformation + "[Actual<BR>Response]</FONT></TH>";
   }

   //==========================================================================
   // <p>
   // Returns the appropriate HTML table column header for the Predicted
   // Response.
   // </p>
   //
   // @see #getDiagnosticRows()
   //==========================================================================
   public String getPredictedColumnHeader() {

      String ColumnHeader = "<TH><FONT SIZE=-1>Predicted<BR>Response</FONT></TH>";
      return ColumnHeader;
   }

   //==========================================================================
   // <p>
   // Returns a table of diagnostic statistics for each experiment beneath
   // the ANOVA summary: actual and predicted response, residual, student
   // residual, leverage, Cook's distance and outlier t.
   //
   // Residual
   // The difference between the actual and predicted value
   // for a given experiment.
   //
   // Leverage
   // A measure of the potential of an experimental point to exert undue
   // influence on the model coefficients.  Leverage values greater than
   // two times the average leverage are marked with a '#'.
   //
   // Cook's Distance
   // How much the regression model would change if the values of a
   // particular experiment were deleted.
   //
   // Outlier t
   // The number of standard deviations that separate the predicted value
   // for each experiment from the actual value.  Values that fall outside
   // the +3.5 to -3.5 range are marked with a '*'.
   // </p>
   //
   // @return an HTMLized string describing data for each experimental point.
   //
   // @see #getDiagnosticRows()
   // @see #getDiagnosticsSummary()
   //==========================================================================
   public String getDiagnosticsTable() {

      return "<TABLE BORDER><TR><TH COLSPAN=8 ALIGN=CENTER BORDER=0>" + "Diagnostic Statistics</TH></TR>" + "<TR ALIGN=CENTER><TH><FONT SIZE=-1>Experiment</FONT></TH>" + getActualColumnHeader() + getPredictedColumnHeader() + "<TH><FONT SIZE=-1>Residual</FONT></TH>" + "<TH><FONT SIZE=-1>Student<BR>Residual</FONT></TH>" + "<TH><FONT SIZE=-1>Leverage</FONT></TH>" + "<TH><FONT SIZE=-1>Cook's<BR>Distance</FONT></TH>" + "<TH><FONT SIZE=-1>Outlier t</FONT></TH>" + "</TR>" + getDiagnosticRows() + "</TABLE>";
   }

   //==========================================================================
   // <p>
   // Retrieves the diagnostic data for each experiment and returns one
   // HTML table row per experiment.
   // Out of bounds values are flagged with a '#' if the Leverage
   // exceeds two times the average leverage and by a '*' if the Outlier
   // t value falls outside the +3.5 to -3.5 range.
   // Student residuals, Cook's distance and outlier t are left blank when
   // the residual degrees of freedom is zero.
   // A row of "!ERROR!!" marks is shown if the data for an experiment is
   // missing.
   // </p>
   //
   // @return a detailed list of experimental data.
   //
   // @see #getDiagnosticsTable()
   // @see #getOutOfBoundsOutlier(double)
   // @see #getOutOfBoundsLeverage(double)
   // @see #calculateAverageLeverage(double[])
   //==========================================================================
   public String getDiagnosticRows() {

      int NumRows = Info.getNumExperiments();
      // Both flags are reset here and set only by getOutOfBoundsLeverage and getOutOfBoundsOutlier
      // during the loop. getDiagnosticsSummary reads them afterwards.
      LargeLeverage = false;
      LargeOutlier = false;
      double[] Predicted = SelectedResponse.getPredictedArray();
      double[] Residual = SelectedResponse.getResidualsArray();
      double[] Leverage = SelectedResponse.calculateLeverage();
      // This must run before the getOutOfBoundsLeverage calls in the loop, which compare against
      // AverageLeverage.
      calculateAverageLeverage( Leverage );
      double[] StudentizedResiduals = SelectedResponse.getStudentizedResiduals();
      double[] CooksDistance = SelectedResponse.getCooksDistance();
      double[] OutlierT = SelectedResponse.getOutlierT();

      String Row = new String();
      for( int i = 0; i < NumRows; i++ ) {

         try {
            // Actual is filled by getPRESSRow. The student residual, Cook's distance and outlier t
            // columns go blank through formatFDouble when ResidualDF is 0.
            Row = Row + "<TR FONT SIZE=-1 ALIGN=RIGHT>" + "<TD><FONT SIZE=-1 ALIGN=CENTER>" + i + "</FONT></TD>" + "<TD><FONT SIZE=-1>" + formatDouble( Actual[i] ) + "</FONT></TD>" + "<TD><FONT SIZE=-1>" + formatDouble( Predicted[i] ) + "</FONT></TD>" + "<TD><FONT SIZE=-1>" + formatDouble( Residual[i] ) + "</FONT></TD>" + "<TD><FONT SIZE=-1>" + formatFDouble( StudentizedResiduals[i] ) + "</FONT></TD>" + "<TD><FONT SIZE=-1>" + formatDouble( Leverage[i] ) + getOutOfBoundsLeverage( Leverage[i] ) + "</FONT></TD>" + "<TD><FONT SIZE=-1>" + formatFDouble( CooksDistance[i] ) + "</FONT></TD>" + "<TD><FONT SIZE=-1>" + formatFDouble( OutlierT[i] ) + getOutOfBoundsOutlier( OutlierT[i] ) + "</FONT></TD>" + "</TR>";
         }
         catch( ArrayIndexOutOfBoundsException e ) {
            System.err.println( "!! ANOVATab.getDiagnosticRows(): " + e );
            // If any array is shorter than the experiment count, that row is replaced by a marker
            // row reading "!ERROR!!" across its eight cells. Later rows are still tried.
            Row = Row + "<TR ALIGN=CENTER>" + "<TD>!</TD>" + "<TD>E</TD>" + "<TD>R</TD>" + "<TD>R</TD>" + "<TD>O</TD>" + "<TD>R</TD>" + "<TD>!</TD>" + "<TD>!</TD>" + "</TR>";
         }

      }
      return Row;
   }

   //==========================================================================
   // <p>
   // Returns a string describing a leverage value.
   // Experiments outside of the normal range are indicated with a '#'.
   // Leverage of an experiment is outside of the normal range if
   // it is greater than two times the average leverage.
   // </p>
   //
   // @param Leverage the value to check
   // @return a string describing the leverage value.
   //
   // @see #getDiagnosticRows()
   // @see #calculateAverageLeverage(double[])
   //==========================================================================
   public String getOutOfBoundsLeverage( double Leverage ) {

      // No flag is set without residual degrees of freedom.
      if( ResidualDF != 0 ) {
         if( Math.abs( Leverage ) > 2 * AverageLeverage ) {
            LargeLeverage = true;
            return " #";
         }
         else return "";
      }
      else return "";
   }

   //==========================================================================
   // <p>
   // calculate the average leverage for all experiments
   // </p>
   //
   // @param Leverage the leverage values of the experiments
   //
   // @see #getOutOfBoundsLeverage(double)
   // @see #getDiagnosticRows()
   //==========================================================================
   public void calculateAverageLeverage( double[] Leverage ) {
      int NumModelTerms = ModelTerms.size();
      double NumExps = Info.getNumExperiments();
      // NumExps is a double, so this is not integer division. Example: 3 terms and 16 experiments
      // give 0.25, so leverage above 0.5 is flagged.
      AverageLeverage = ( NumModelTerms + 1 ) / NumExps;
  }

   //==========================================================================
   // <p>
   // Returns a string describing an outlier t value.
   // Experiments outside of the normal range are indicated with a '*'.
   // The Outlier t value of an experiment is outside of the normal
   // range if it exceeds 3.5.
   // </p>
   //
   // @param Outlier the value to check
   //
   // @return a string describing the outlier.
   //
   // @see #getDiagnosticRows()
   //==========================================================================
   public String getOutOfBoundsOutlier( double Outlier ) {

      if( ResidualDF != 0 ) {
         // Only |t| strictly above 3.5 is flagged; exactly 3.5 is not.
         if( Math.abs( Outlier ) > 3.5 ) {
            LargeOutlier = true;
            return " *";
         }
         else return "";
      }
      else return "";
   }

   //==========================================================================
   // <p>
   // Returns the summary of the model significance comparing the Model F-Value
   // to the P-Value.
   // </p>
   //
   // @return a string describing the model significance.
   //
   // @see #getANOVASummary()
   // @see #formatPercentage(double)
   // @see #modelSignificant()
   //==========================================================================
   public String getModelSummary() {

      String Sig = modelSignificant();
      // An empty result means the model P-value lies between the two thresholds.
      if( Sig.length() == 0 ) {
         return "there is a " + formatPercentage( 100.0 * ModelProbF ) + "% possibility<BR>" + "that " + "a model F-Value this large could occur strictly by chance.<BR><BR>";
      }
      else if( Sig.startsWith( "Not" ) ) {
         return "the model is not significant relative to the noise.<BR>" + "There is a " + formatPercentage( 100.0 * ModelProbF ) + "% possibility that a model F-Value this large could occur " + "strictly by chance.<BR><BR>";
      }
      else return "the model is significant.<BR>" + "There is only a " + formatPercentage( 100.0 * ModelProbF ) + "% possibility that " + "a model F-Value this large could occur strictly by chance.<BR><BR>";
   }

   //==========================================================================
   // <p>
   // Re/Builds the lists of model terms that are either significant or not.
   // </p>
   //
   // @see #getANOVASummary()
   // @see #modelTermSignificant(int)
   //==========================================================================
   public void buildSignificantLists() {

      int NumModelTerms = ModelTerms.size();

      // Both lists are cleared so repeated calls do not accumulate terms.
      SignificantList.removeAllElements();
      InsignificantList.removeAllElements();

      for( int i = 0; i < NumModelTerms; i++ ) {
         // Terms whose P-value lies between the thresholds go in neither list.
         if( modelTermSignificant( i ).startsWith( "Sig" ) ) SignificantList.add( Info.powerize( ModelTerms.elementAt( i ) ) );
         else
         if( modelTermSignificant( i ).startsWith( "Not" ) ) InsignificantList.add( Info.powerize( ModelTerms.elementAt( i ) ) );
      }
   }

   //==========================================================================
   // <p>
   // Returns a statement suggesting that terms be removed or not.
   // </p>
   //
   // @return the term removal advice statement.
   //
   // @see #getANOVASummary()
   //==========================================================================
   public String getRemoveTermsSummary() {

      if( InsignificantList.size() == 0 ) return "";
      return "Removing any insignificant terms that are not required<BR>" + "to support hierarchy may improve the regression model.<BR>";
   }

   //==========================================================================
   // <p>
   // Returns a suitable string list of significant terms in the model.
   // </p>
   //
   // @return the term list advice statement.
   //
   // @see #getANOVASummary()
   //==========================================================================
   public String getSignificantSummary() {

      if( SignificantList.size() == 0 ) return "<BR>";
      // This is checked before the single-term case, so a one-term model whose term is significant
      // reports ALL. Vector's toString prints the list in brackets, e.g. "[A, B]".
      if( SignificantList.size() == ModelTerms.size() ) return "For this choice of regression model, ALL model terms are significant.<BR><BR>";
      else
      if( SignificantList.size() == 1 ) return "For this choice of regression model, " + SignificantList + " is significant.<BR><BR>";
      else return "For this choice of regression model, " + SignificantList + " are significant.<BR><BR>";
   }

   //==========================================================================
   // <p>
   // Returns a suitable string list of insignificant terms in the model.
   // </p>
   //
   // @return the term list advice statement.
   //
   // @see #getANOVASummary()
   //==========================================================================
   public String getInsignificantSummary() {

      if( InsignificantList.size() == 0 ) {
         return "";
      }
      // The single-term case is checked first, so a one-term model whose term is not significant
      // names it instead of saying NONE.
      if( InsignificantList.size() == 1 ) return "For this choice of regression model, " + InsignificantList + " is not significant.<BR><BR>";
      if( InsignificantList.size() == ModelTerms.size() ) return "For this choice of regression model, NONE of the model terms is significant.<BR><BR>";
      return "For this choice of regression model, " + InsignificantList + " are not significant.<BR><BR>";
   }

   //==========================================================================
   // <p>
   // Returns a warning if there was variable interaction
   // to occur which a saturated model cannot handle.
   // </p>
   //
   // @return the advice statement.
   //
   // @see #getANOVATable()
   //==========================================================================
   public String getPercentContribWarning() {

      // never complain about RSM designs
      if( Info.isResponseSurfaceDesign() ) {
         // Response surface designs never get this warning.
         return "";
      }
      else {
         // getTotalPercentContrib returns -1 when contributions are missing, and no warning is
         // given then. Example: contributions totalling 97.5 leave 2.5 unexplained and trigger
         // the warning.
         double TotalPC = getTotalPercentContrib();
         if( TotalPC < 0.0 ) return "";
         double UnexplainedPC = 100.0 - TotalPC;
         // complain if unexplained percent contribution is more than 1% AND
         // design is a Plackett-Burman
         if( UnexplainedPC > 1.0 && Info.isPlackettBurmanDesign() ) {
            return "<BR><FONT SIZE=-1>WARNING!  " + formatPercentage( UnexplainedPC ) + "% contribution is due to global variable INTERACTIONS.<BR>" + "Plackett-Burman designs cannot estimate interactions " + "independently.<BR>Use a 2-Level factorial design to " + "investigate the contribution due to interactions." + "</FONT><BR>";
         }
         // for all other factorial designs
         // don't warn about percent contribution
         else return "";
      }
   }

   //==========================================================================
   // <p>
   // Returns the total percent contribution or -1 if it is not found.
   // </p>
   //
   // @return the total percent contribution.
   //
   // @see #getPercentContribWarning()
   // @see Response#getPercentContributions()
   //==========================================================================
   public double getTotalPercentContrib() {

      Vector<String> PC = SelectedResponse.getPercentContributions();
      if( PC == null ) {
         System.err.println( "!! ANOVATab.getTotalPercentContrib(): PercentContributions is null!" );
         return -1.0;
      }
      int NumPCs = PC.size();
      double TPC = 0.0;
      for( int i = 0; i < NumPCs; i++ ) {
         String Current = PC.elementAt( i );
         // Empty entries are skipped, and unparsable ones are logged and skipped, so the total
         // counts only parsable numbers. Example: "40.5", "" and "59.0" give 99.5.
         if( Current.length() != 0 ) {
            try {
               TPC += ( new Double( Current ) ).doubleValue();
            }
            catch( NumberFormatException e ) {
               System.err.println( "!! " + e );
            }
         }
      }
      return TPC;
   }

   //==========================================================================
   // <p>
   // Returns a Diagnostics table summary depending on the Outlier t statistics
   // and whether or not they exceed+ -3.5 limits or the Leverage statistic
   // exceeds 2*Average Leverage.
   // </p>
   //
   // @return the summary statement.
   //
   // @see #getDiagnosticsTable()
   //==========================================================================
   public String getDiagnosticsSummary() {

      String Summary = new String();
      if( SelectedResponse.isLeverageOneExist() ) {
         Summary = "<FONT SIZE=-1>Student Residuals, Cook's Distance, and Outlier t " + "are undefined for Leverage values of 1.<BR></FONT>";
      }
      if( LargeOutlier ) {
         Summary = Summary + "<FONT SIZE=-1>" + "* Experiments with |Outlier t| > " + "3.5<BR></FONT>";
      }
      // The leverage line carries its own double break, so the single "<BR>" below is added only
      // when no large leverage was flagged.
      if( LargeLeverage ) {
         Summary = Summary + "<FONT SIZE=-1>" + "# Experiments with Leverage > " + "2*AverageLeverage<BR><BR></FONT>";
      }
      // no large leverage
      else Summary = Summary + "<BR>";

      return Summary;
   }

   //==========================================================================
   // <p>
   // Returns a table of the standard deviation, mean, coefficient of
   // variation and PRESS statistic.
   // </p>
   //
   // @return the HTML table.
   //
   // @see #getRSquaredSummary()
   // @see #getDiagnosticsTable()
   // @see #getPRESSRow()
   // @see #getRSquaredTable()
   //==========================================================================
   public String getPRESSTable() {

      return "<TABLE BORDER>" + "</TR><TR ALIGN=CENTER><TH>Standard Deviation</TH>" + "<TH>Mean</TH><TH>Coefficient of<BR>Variation</TH>" + "<TH>PRESS</TH></TR>" + getPRESSRow() + "</TABLE>";
   }

   //==========================================================================
   // <p>
   // Returns a row with the standard deviation (square root of the residual
   // mean square), the mean of the actual response values, the coefficient
   // of variation (100 * standard deviation / mean) and the PRESS statistic,
   // the sum of squared residuals each divided by (1 - leverage).
   // PRESS is undefined when a leverage value of 1 exists.
   // Also stores the actual response values for the diagnostics table.
   // </p>
   //
   // @return the table row.
   //
   // @see #getPRESSTable()
   //==========================================================================
   public String getPRESSRow() {

      // When ResidualDF is 0, ResidualMS is Infinity or NaN, and so is this.
      double StdDev = Math.sqrt( ResidualMS );
      double Mean = 0.0;
      Vector<String> ActualValues = SelectedResponse.getTransformedValueVector();
      int NumExps = ActualValues.size();
      // Actual is filled here and read later by getDiagnosticRows, so this row must be built
      // before the diagnostics table.
      Actual = new double[NumExps];
      for( int i = 0; i < NumExps; i++ ) {
         // Actual values are parsed from the transformed response strings, so they are on the
         // transformed scale.
         Actual[i] = ( new Double( ActualValues.elementAt( i ) ) ).doubleValue();
         Mean += Actual[i];
      }
      // With no experiments this is 0 / 0, which gives NaN.
      Mean /= NumExps;
      // The coefficient of variation is a percentage. Example: StdDev 2 and Mean 40 give 5.
      double CoeffVar = 100.0 * StdDev / Mean;
      double[] Residual = SelectedResponse.getResidualsArray();
      double[] Leverage = SelectedResponse.calculateLeverage();
      if( !SelectedResponse.isLeverageOneExist() ) {
         PRESS = 0.0;
         for( int i = 0; i < NumExps; i++ ) {
            // This is checked per element even after isLeverageOneExist. A leverage of 1 or more
            // gives NaN, so no term divides by zero or by a negative (1 - h).
            if( Leverage[i] >= 1.0 ) {
               PRESS = Double.NaN;
               break;
            }
            // Each residual is scaled by 1 / (1 - leverage) and squared. Example: residual 0.5
            // with leverage 0.75 adds (0.5 / 0.25)^2 = 4.
            PRESS += Math.pow( ( Residual[i] / ( 1.0 - Leverage[i] ) ), 2.0 );
         }
      }
      else {
         PRESS = Double.NaN;
      }

      return "<TR ALIGN=CENTER><TD>" + formatDouble( StdDev ) + "</TD>" + "<TD>" + formatDouble( Mean ) + "</TD>" + "<TD>" + formatDouble( CoeffVar ) + "</TD>" + "<TD>" + formatDouble( PRESS ) + "</TD>" + "</TR>";
   }

   //==========================================================================
   // <p>
   // Returns a detailed summary comparing the Adjusted R-Squared value and
   // the Prediction R-Squared value.  Also used to assess how well the
   // model would perform if new data were introduced.
   // </p>
   //
   // @return the summary string.
   //
   // @see #getPRESSTable()
   // @see #getANOVASummary()
   //==========================================================================
   public String getRSquaredSummary() {

      // With zero residual degrees of freedom, the R-Squared comparison and Adequate Precision
      // have no usable value, so only a notice is returned.
      if( ResidualDF == 0 ) {
         return "<BR><FONT SIZE=-1>No comparison of Adjusted R&sup2 and Prediction R&sup2 " + "is available when the residual degrees of " + "freedom is zero.<BR>" + "No estimate of the model's signal-to-noise ratio " + "is available for undefined Adequate Precision." + "<BR><BR></FONT>";
      }
      String Summary = "<BR><FONT SIZE=-1>";

      // Adjusted R-Squared . . .
      double RSquaredDifference = AdjRSquared - PredRSquared;
      // AdjRSquared, PredRSquared and AdequatePrecision are set by getRSquaredRow, which must run
      // before this. Example: 0.825 reads "explains only 82.5%" because it is below 0.85.
      double AdjRSquaredPercentage = AdjRSquared * 100.0;
      if( AdjRSquared < 0.0 ) {
         Summary += "A negative Adjusted R&#178 indicates that " + "insignificant effects have been added to the model.<BR>";
      }
      else
      if( AdjRSquared < 0.85 ) {
         Summary += "The Adjusted R&#178 shows that the model " + "explains only " + formatPercentage( AdjRSquaredPercentage ) + "% of the observed variability.<BR>";
      }
      else {
         Summary += "The Adjusted R&#178 shows that the model " + "explains " + formatPercentage( AdjRSquaredPercentage ) + "% of the observed variability.<BR>";
      }

      // Prediction R-Squared . . .
      if( String.valueOf( PredRSquared ).startsWith( "NaN" ) ) {
         // NaN is tested before the numeric checks because every comparison with NaN is false.
         // Without this test, a NaN would reach the "within 0.20" message.
         Summary += "PRESS and Prediction R&sup2 are undefined " + "for Leverage values of 1.<BR><BR>";
      }
      else
      if( PredRSquared < 0.0 ) {
         Summary += "A negative Prediction R&sup2 implies that the " + "overall mean is a<BR>better predictor of the response " + "than the selected model.<BR><BR>";
      }
      else
      if( Math.abs( RSquaredDifference ) > 0.2 ) {
         // Example: adjusted 0.825 and prediction 0.6 differ by 0.225, so they get this message.
         Summary += "The Prediction R&sup2 is NOT within 0.20 of " + "the Adjusted R&#178, implying poor predictive capability " + "of the model.<BR>Model reduction, " + "transformations, or elimination of outliers may " + "improve the model.<BR><BR>";
      }
      else
      Summary += "The Prediction R&sup2 is within 0.20 of the " + "Adjusted R&#178, implying good predictive capability of " + "the model.<BR><BR>";

      // Adequate Precision . . .
      if( AdequatePrecision < 4.0 ) {
         // A value of exactly 4 gets the "greater than 4" message.
         Summary += "An Adequate Precision value less than 4 " + "indicates that the model's<BR>signal-to-noise ratio " + "is inadequate for exploring the design space.<BR><BR>";
      }
      else
         Summary += "The Adequate Precision is greater than 4, " + "indicating that the model's<BR>" + "signal-to-noise ratio " + "is adequate for exploring the design space.<BR><BR>";

      return Summary + "</FONT>";
   }

   //==========================================================================
   // <p>
   // Returns a table of R-Squared, Adjusted R-Squared, Prediction R-Squared
   // and Adequate Precision.
   // </p>
   //
   // @return the HTML table.
   //
   // @see #getRSquaredSummary()
   // @see #getPRESSTable()
   //==========================================================================
   public String getRSquaredTable() {

      return "<TABLE BORDER>" + "</TR><TR ALIGN=CENTER><TH>R&sup2</TH>" + "<TH>Adjusted R&sup2</TH>" + "<TH>Prediction R&sup2</TH>" + "<TH>Adequate Precision</TH></TR>" + getRSquaredRow() + "</TABLE>";
   }

   //==========================================================================
   // <p>
   // Computes R-Squared, Adjusted R-Squared, Prediction R-Squared (from
   // PRESS) and Adequate Precision (range of predicted values relative to
   // the average prediction error) and returns them as a table row.
   // </p>
   //
   // @return the table row.
   //
   // @see #getPRESSRow()
   // @see #getANOVASummary()
   // @see #getRSquaredTable()
   //==========================================================================
   public String getRSquaredRow() {

      // (1) compute regular and adjusted R-Squared values
      double RSquared = ModelSS / TotalSS;
      // Example: 8 experiments (TotalDF 7) and 3 terms (ResidualDF 4), with ResidualSS 2 and
      // TotalSS 20, give R-Squared 0.9 and adjusted 1 - 14/80 = 0.825. Prediction R-Squared uses
      // PRESS from getPRESSRow, which must run first; a NaN PRESS makes it NaN.
      AdjRSquared = 1.0 - ( TotalDF * ResidualSS ) / ( ResidualDF * TotalSS );

      // (2) compute the Prediction R-Squared
      PredRSquared = 1.0 - PRESS / TotalSS;

      // (3) compute the range of the predicted values
      double[] Predicted = SelectedResponse.getPredictedArray();
      int NumExps = Predicted.length;
      // Arrays.sort reorders this array in place, and only its smallest and largest entries are
      // used for the range.
      Arrays.sort( Predicted );
      double AdequateNumerator = Predicted[NumExps - 1] - Predicted[0];

      // (4) compute the Adequate Precision
      double AdequateDenominator = Math.sqrt( ( 1 + ModelDF ) * ResidualMS / NumExps );
      // Example: range 10, ModelDF 3, ResidualMS 2 and 8 experiments give a denominator of sqrt(4
      // * 2 / 8) = 1, so Adequate Precision is 10.
      AdequatePrecision = AdequateNumerator / AdequateDenominator;

      return "<TR ALIGN=CENTER><TD>" + formatDouble( RSquared ) + "</TD>" + "<TD>" + formatDouble( AdjRSquared ) + "</TD>" + "<TD>" + formatDouble( PredRSquared ) + "</TD>" + "<TD>" + formatDouble( AdequatePrecision ) + "</TD>" + "</TR>";
   }

   //==========================================================================
   // <p>
   // Returns a detailed summary describing the model significance and
   // whether or not each term is significant, and whether the model terms
   // should be adjusted according to hierarchy.
   // </p>
   //
   // @return the summary string.
   //
   // @see #getHierarchyTable()
   // @see #getModelSummary()
   // @see #getSignificantSummary()
   // @see #getInsignificantSummary()
   // @see #getRemoveTermsSummary()
   //==========================================================================
   public String getANOVASummary() {

      if( ResidualDF == 0 ) {
         return "<BR><FONT SIZE=-1>The significance of the model terms cannot be " + "estimated<BR>" + "because the residual degrees of freedom is zero." + "<BR><BR></FONT>";
      }
      else {
         // The lists are rebuilt here, before the summaries that read them.
         buildSignificantLists();
         return "<BR><FONT SIZE=-1>" + "The model F-Value of " + formatDouble( ModelFValue ) + " implies that " + getModelSummary() + "Model terms with P-Value less than " + SigThreshold + " are significant.<BR>" + getSignificantSummary() + "Model terms with P-Value greater than " + InsigThreshold + " are not significant.<BR>" + getInsignificantSummary() + getRemoveTermsSummary() + "<BR></FONT>";
      }
   }

   //==========================================================================
   // <p>
   // Returns a table of detailed information regarding the majority of
   // statistics used for the ANOVA to determine the significance of the
   // model terms.  Companion table to the ANOVA Summary.
   // </p>
   //
   // @return the HTML-formatted ANOVA table.
   //
   // @see #getANOVASummary()
   // @see #getANOVARows()
   // @see #getSignificantColor()
   // @see #getSSType()
   // @see #modelSignificant()
   //==========================================================================
   public String getANOVATable() {

      // getSignificantColor's text follows "<TH ALIGN=LEFT " and "<TD " and supplies their closing
      // '>'. The header COLSPAN of 7 matches the seven columns.
      return "<TABLE BORDER CELLPADDING=0>" + "<TR><TH COLSPAN=7 ALIGN=CENTER BORDER=0>" + "ANOVA <em>(" + getSSType() + " Sum of Squares)</em></TH>" + "</TR>" + "<TR ALIGN=CENTER>" + "<TH>Source</TH>" + "<TH>Sum of<br>Squares</TH>" + "<TH>DF</TH>" + "<TH>Mean<br>Square</TH>" + "<TH>F-Value</TH>" + "<TH>P-Value</TH>" + "<TH>Significant?</TH>" + "</TR>" + "<TR ALIGN=RIGHT>" + "<TH ALIGN=LEFT " + getSignificantColor() + "Model</TH>" + "<TD>" + formatDouble( ModelSS ) + "</TD>" + "<TD>" + ModelDF + "</TD>" +
          "<TD>" + formatDouble( ModelMS ) + "</TD>" + "<TD>" + formatFDouble( ModelFValue ) + "</TD>" + "<TD>" + formatFDouble( ModelProbF ) + "</TD>" + "<TD " + getSignificantColor() + modelSignificant() + "</TD>" + "</TR>" + getANOVARows() + "</TABLE>";
   }

   //==========================================================================
   // <p>
   // Returns the sum of squares type used for a given design.
   // </p>
   //
   // @return the SS type.
   //
   // @see #getANOVATable()
   //==========================================================================
   public String getSSType() {

      if( Info.isResponseSurfaceDesign() ) return "Sequential";
      else return "Partial";
   }

   //==========================================================================
   // <p>
   // Returns a blank string if ensuing calculations will make the F or
   // P-Value unreliable (i.e., zero residual degrees of freedom, etc.), or
   // the string representation of the double value.
   // </p>
   //
   // @return the F string.
   //
   // @see #getANOVATable()
   // @see #formatDouble(double)
   //==========================================================================
   public String formatFDouble( double FNumber ) {

      if( ResidualDF != 0 ) return formatDouble( FNumber );
      else return "";
   }

   //==========================================================================
   // <p>
   // Returns a blank string if ensuing calculations will make the F or
   // P-Value unreliable (i.e., zero residual degrees of freedom, etc.), or
   // the string representation of the object value.
   // </p>
   //
   // @return the F string.
   //
   // @see #getANOVARows()
   // @see #formatObject(Object)
   //==========================================================================
   public String formatFObject( Object FNumber ) {

      if( ResidualDF != 0 ) return formatObject( FNumber );
      else return "";
   }

   //==========================================================================
   // <p>
   // Sets the decimal-place precision depending in the DecimalPattern
   // load user preferences.
   // </p>
   //
   // @see #init()
   // @see #formatDouble(double)
   // @see #formatPercentage(double)
   //==========================================================================
   public void setPrecision() {

      // Longer suffixes are tested first because a pattern ending ".###" also ends with ".##", so
      // reversing the order would pick a coarser precision. Example: "0.####" gives 1E-4. A
      // pattern with no ".#" ending gives -1, which no absolute value is below, so Precision then
      // sends no small value to scientific form.
      if( DecimalPattern.endsWith( ".#########" ) ) Precision = 1.0E-9;
      else
      if( DecimalPattern.endsWith( ".########" ) ) Precision = 1.0E-8;
      else
      if( DecimalPattern.endsWith( ".#######" ) ) Precision = 1.0E-7;
      else
      if( DecimalPattern.endsWith( ".######" ) ) Precision = 1.0E-6;
      else
      if( DecimalPattern.endsWith( ".#####" ) ) Precision = 1.0E-5;
      else
      if( DecimalPattern.endsWith( ".####" ) ) Precision = 1.0E-4;
      else
      if( DecimalPattern.endsWith( ".###" ) ) Precision = 1.0E-3;
      else
      if( DecimalPattern.endsWith( ".##" ) ) Precision = 1.0E-2;
      else
      if( DecimalPattern.endsWith( ".#" ) ) Precision = 1.0E-1;
      else Precision = -1.0;
   }

   //==========================================================================
   // <p>
   // Returns the number in the form preferred in the user properties.
   // Uses MyFormatter.format() to output the Number using
   // this.DecimalPattern in init().
   // </p>
   //
   // @return the formatted number
   //
   // @see #formatPercentage(double)
   // @see #formatPreciseDouble(double)
   // @see #formatObject(Object)
   //==========================================================================
   public String formatDouble( double Number ) {

      // check for zero first
      double AbsNumber = Math.abs( Number );
      // Values smaller than EPSILON in magnitude print as "0.0", whatever the pattern.
      if( AbsNumber >= 0.0 && AbsNumber < EPSILON ) {
         return "0.0";
      }
      // format very small or very large values in scientific notation
      else if( AbsNumber < Precision || AbsNumber > HUGE ) {
         DecimalFormat ScientificFormatter = new DecimalFormat( "#.##E0" );
         return ScientificFormatter.format( Number );
      }
      // NaN
      else if( String.valueOf( Number ).startsWith( "NaN" ) ) {
         return "NaN";
      }
      else return MyFormatter.format( Number );
   }

   //==========================================================================
   // <p>
   // Returns the number in percentage form typically used in the summaries.
   // The output is formatted using two decimal places.
   // </p>
   //
   // @return the formatted number
   //
   // @see #formatDouble(double)
   //==========================================================================
   public String formatPercentage( double Number ) {

      // Check for zero first.
      double AbsNumber = Math.abs( Number );
      if( AbsNumber >= 0.0 && AbsNumber < EPSILON ) {
         return "0.0";
      }
      // Format very small or very large values in scientific notation.
      else if( AbsNumber < Precision || AbsNumber > HUGE ) {
         DecimalFormat ScientificFormatter = new DecimalFormat( "#.##E0" );
         return ScientificFormatter.format( Number );
      }
      // NaN
      else if( String.valueOf( Number ).startsWith( "NaN" ) ) {
         return "NaN";
      }
      else {
         // This prints at most two decimals, e.g. 12.3456 gives "12.35". Small values still follow
         // Precision above.
         DecimalFormat PercentageFormatter = new DecimalFormat( "#.##" );
         return PercentageFormatter.format( Number );
      }
   }

   //==========================================================================
   // <p>
   // Returns the number in normal form as opposed to scientific notation.
   // The output is formatted using two decimal places.
   // Used for confidence intervals that are listed in the plain-text area.
   // </p>
   //
   // @return the formatted number
   //
   // @see #formatDouble(double)
   // @see #appendStdErrors()
   //==========================================================================
   public String formatPreciseDouble( double Number ) {

      // Format very small or very large values in scientific notation.
      double AbsNumber = Math.abs( Number );
      // The 0.1 bound is fixed, not Precision, so confidence limits below 0.1 in magnitude, zero
      // included, print in scientific form.
      if( AbsNumber < 0.1 || AbsNumber > HUGE ) {
         DecimalFormat ScientificFormatter = new DecimalFormat( "#.##E0" );
         return ScientificFormatter.format( Number );
      }
      // NaN
      else if( String.valueOf( Number ).startsWith( "NaN" ) ) {
         return "NaN";
      }
      else {
         DecimalFormat PercentageFormatter = new DecimalFormat( "#.##" );
         return PercentageFormatter.format( Number );
      }
   }

   //==========================================================================
   // <p>
   // Tells if the object to be formatted is a double.
   // Returns the number in the form preferred in the user properties.
   // Uses MyFormatter.format() to output the Number using
   // this.DecimalPattern in init().
   // </p>
   //
   // @return the formatted number
   //
   // @see #getANOVARows()
   // @see #formatDouble(double)
   //==========================================================================
   public String formatObject( Object Number ) {

      try {
         // A null element throws NullPointerException here, which this method does not catch;
         // getANOVARows catches it. A non-Double is logged and gives "".
         double Value = ( ( Double )Number ).doubleValue();
         double AbsValue = Math.abs( Value );
         if( AbsValue >= 0.0 && AbsValue < EPSILON ) return "0.0";
         else
         if( AbsValue < Precision || AbsValue > HUGE ) {
            DecimalFormat ScientificFormatter = new DecimalFormat( "#.##E0" );
            return ScientificFormatter.format( Number );
         }
         else return MyFormatter.format( Number );
      }
      catch( ClassCastException e ) {
         System.err.println( "!! ANOVATab.formatObject():" + Number + " not a Double: " + e );
      }
      catch( IllegalArgumentException e ) {
         System.err.println( "!! ANOVATab.formatObject():" + Number + " : " + e );
      }
      return "";
   }

   //==========================================================================
   // <p>
   // Attaches a font color of black in the absence of residual degrees of
   // freedom, green if the model is significant, red if it is not and
   // yellow otherwise.
   // </p>
   //
   // @return the HTMLized font color string.
   //
   // @see #getANOVATable()
   // @see #modelSignificant()
   //==========================================================================
   public String getSignificantColor() {

      // The returned text completes an opening tag the caller leaves open, so it must end with
      // '>'.
      if( ResidualDF == 0 ) return "FONT COLOR=BLACK>";
      String Sig = modelSignificant();
      // An empty result means the model P-value lies between the two thresholds.
      if( Sig.length() == 0 ) return "FONT COLOR=YELLOW>";
      else
      if( Sig.startsWith( "Not" ) ) return "FONT COLOR=RED>";
      else
         return "FONT COLOR=GREEN>";
   }

   //==========================================================================
   // <p>
   // Returns a list of HTML table rows, one for each model term, followed
   // by the Residual and Total rows.
   // </p>
   //
   // @return the table rows.
   //
   // @see #getANOVATable()
   // @see #modelTermSignificant(int)
   // @see Response
   //==========================================================================
   public String getANOVARows() {

      int NumTerms = ModelTerms.size();
      String Row = new String();
      for( int i = 0; i < NumTerms; i++ ) {
         try {
            // Every term row shows DF 1. ModelTermsMS is the same Vector as ModelTermsSS, so the
            // SS and MS columns match.
            Row += "<TR ALIGN=RIGHT>" + "<TD>" + Info.powerize( ModelTerms.elementAt( i ) ) + "</TD>" + "<TD>" + formatObject( ModelTermsSS.elementAt( i ) ) + "</TD>" + "<TD>" + 1 + "</TD>" + "<TD>" + formatObject( ModelTermsMS.elementAt( i ) ) + "</TD>" + "<TD>" + formatFObject( ModelTermsFValue.elementAt( i ) ) + "</TD>" + "<TD>" + formatFObject( ModelTermsProbF.elementAt( i ) ) + "</TD>" + "<TD>" + modelTermSignificant( i ) + "</TD>" + "</TR>";
         }
         catch( ArrayIndexOutOfBoundsException e ) {
            // Vector.elementAt throws ArrayIndexOutOfBoundsException when a statistics vector is
            // shorter than ModelTerms. The term's row then shows a marker instead of values.
            System.err.println( "!! ANOVATab.getANOVARows(): " + e );
            Row += "<TR ALIGN=CENTER>" + "<TD>" + ModelTerms.elementAt( i ) + "</TD>" + "<TD>E</TD>" + "<TD>R</TD>" + "<TD>R</TD>" + "<TD>O</TD>" + "<TD>R</TD>" + "<TD>!</TD>" + "</TR>";
         }
         catch( NullPointerException e ) {
            // A null statistics vector gives the same marker row.
            System.err.println( "!! ANOVATab.getANOVARows(): " + e );
            Row += "<TR ALIGN=CENTER>" + "<TD>" + ModelTerms.elementAt( i ) + "</TD>" + "<TD>E</TD>" + "<TD>R</TD>" + "<TD>R</TD>" + "<TD>O</TD>" + "<TD>R</TD>" + "<TD>!</TD>" + "</TR>";
         }
      }
      // Residual and Total rows.
      Row += "<TR ALIGN=RIGHT>" + "<TH ALIGN=LEFT>Residual</TH>" + "<TD>" + formatDouble( ResidualSS ) + "</TD>" + "<TD>" + ResidualDF + "</TD>" + "<TD>" + formatFDouble( ResidualMS ) + "</TD>" + "<TD COLSPAN=3 BORDER=0></TD>" + "</TR>" + "<TR ALIGN=RIGHT>" + "<TH ALIGN=LEFT>Total</TH>" + "<TD>" + formatDouble( TotalSS ) + "</TD>" + "<TD>" + TotalDF + "</TD>" + "<TD COLSPAN=4 BORDER=0></TD>" + "</TR>";
      // The Residual and Total rows above pad with COLSPAN 3 and 4, so each spans the seven header
      // columns.
      return Row;
   }

   //==========================================================================
   // <p>
   // Returns an empty string if no aliased terms were removed from the
   // model.  Otherwise, returns a table listing the removed terms.
   // </p>
   //
   // @return the HTML table of removed terms
   //
   // @see #getHierarchyTable()
   // @see Response
   //==========================================================================
   public String getRemovedAliasedTermsTable() {

      Vector<String> RemovedAliasedTerms = SelectedResponse.getAliasedTerms();
      // A null or empty list gives no table at all.
      if( RemovedAliasedTerms == null || RemovedAliasedTerms.size() == 0 ) {
         return "";
      }
      else {
         int NumRemoved = RemovedAliasedTerms.size();
         Vector<String> PowerRemoved = new Vector<>();
         for( int i = 0; i < NumRemoved; i++ ) {
            PowerRemoved.add( Info.powerize( RemovedAliasedTerms.elementAt( i ) ) );
         }
         return "<TABLE BORDER>" + "<TR><TH COLSPAN=1 ALIGN=CENTER BORDER=0>" + "Aliased Regression Terms Removed from the Model</TH></TR>" + "<TR ALIGN=CENTER><TD>" + PowerRemoved + "</TD>" + "</TR>" + "</TABLE>";
      }

   }

   //==========================================================================
   // <p>
   // Returns an empty string if no terms need be added to support a
   // hierarchical model.  Otherwise, returns a table listing these terms.
   // </p>
   //
   // @return the HTML table of added terms
   //
   // @see #getANOVASummary()
   // @see Response
   //==========================================================================
   public String getHierarchyTable() {

      Vector<String> Added = SelectedResponse.getAddedTerms();
      // A null or empty list gives no table at all.
      if( Added == null || Added.size() == 0 ) {
         return "";
      }
      else {
         int NumAdded = Added.size();
         Vector<String> PowerAdded = new Vector<>();
         for( int i = 0; i < NumAdded; i++ ) {
            PowerAdded.add( Info.powerize( Added.elementAt( i ) ) );
         }
         return "<TABLE BORDER>" + "<TR><TH COLSPAN=1 ALIGN=CENTER BORDER=0>" + "Regression Terms Added to Support Model Hierarchy</TH></TR>" + "<TR ALIGN=CENTER><TD>" + PowerAdded + "</TD>" + "</TR>" + "</TABLE>";
      }
   }

   //==========================================================================
   // <p>
   // Initializes the array of differences for subtracting off the model
   // factor averages.
   // Text = true if the necessary string is to be used in displaying the
   // model equations as text instead of for placement into Mathematica.
   // </p>
   //
   // @param Text indicates whether or not to prepare for text use
   //
   // @see #defineRegressionModel()
   //==========================================================================
   public void defineNumericalDiffs( boolean Text ) {

      // Averages and ModelFactorIDs come from defineActualInfo and must be set before this runs.
      int NumModelFactors = Averages.length;
      NumericalDifferences = new String[NumModelFactors];
      for( int i = 0; i < NumModelFactors; i++ ) {
         String CurrentID = ModelFactorIDs.elementAt( i );
         Factor CurrentFactor = Info.getFactorByID( CurrentID );
         String Name = CurrentFactor.getName();
         // Underscores are stripped from the factor name only for the Mathematica form.
         if( !Text ) Name = Response.removeChar( Name, '_' );
         if( Text ) {
            // The text form looks like "(Temp - 15.0)". The average is concatenated as a raw
            // double, not through formatDouble as in Differences.
            NumericalDifferences[i] = "(" + Name + " - " + Averages[i] + ")";
         }
         else NumericalDifferences[i] = "\\((" + Name + " - " + Averages[i] + ")\\)";
      }
   }

   //==========================================================================
   // <p>
   // Defines the regression model equations
   // in both plain-text and Mathematica forms.
   // first, calls defineNumericalDiffs() . . .
   //
   // @see Response#setTextRegressionModel(String)
   // @see Response#setMMARegressionModel(String)
   // @see #defineNumericalDiffs(boolean)
   //==========================================================================
   public void defineRegressionModel() {

      // The text version
      defineNumericalDiffs( true );
      double[] Coefficients = SelectedResponse.getBArray();
      String TextModel = getTransformedResponse() + " = ";
      TextModel += Coefficients[0];               // b0
      int NumTerms = ModelTerms.size();
      try {
         for( int i = 0; i < NumTerms; i++ ) {
            // Coefficient 0 is the intercept, so term i uses coefficient i + 1. getSign adds "+"
            // only for non-negative values, and negative ones print their own minus sign. Example:
            // intercept 5.0 and coefficient -2.0 for A, with half-range 2 and average 15, give "Y
            // = 5.0-1.0 * (Temp - 15.0)".
            TextModel += getSign( Coefficients[i + 1] ) + getK( Coefficients[i + 1], i, false ) + " * " + getProduct( i, false );
         }
      }
      catch( ArrayIndexOutOfBoundsException e ) {
         System.err.println( "!! ANOVATab.defineRegressionModel(): " + e );
      }
      SelectedResponse.setTextRegressionModel( TextModel );

      // the Mathematica version
      defineNumericalDiffs( false );
      // Colons are removed from the response name in the Mathematica form.
      String MMAModel = "Notebook[{\nCell[BoxData[\n\\(" + Response.removeChar( getTransformedResponse(), ':' ) + " = Expand[" + Coefficients[0];
      try {
         for( int i = 0; i < NumTerms; i++ ) {
            MMAModel += getSign( Coefficients[i + 1] ) + getK( Coefficients[i + 1], i, false ) + " * " + getProduct( i, false );
         }
      }
      catch( ArrayIndexOutOfBoundsException e ) {
         System.err.println( "!! ANOVATab.defineRegressionModel(): " + e );
      }
      // This closes the Expand call, the box, the cell and the notebook opened above.
      MMAModel += "]\\)], \"Input\"]\n}]";
      SelectedResponse.setMMARegressionModel( MMAModel );
   }

   //==========================================================================
   // <p>
   // Returns an equation of the format
   //    Transformed_Response = b0 + b1 * (A - 10) + .
   //
   // in which each model factor ID is replaced by its actual name as given
   // by the user when creating the study.
   // </p>
   //
   // @return the equation as an HTML table.
   //
   // @see Response#getBArray()
   // @see #getCodedEquation()
   //==========================================================================
   public String getActualEquation() {

      defineActualInfo();
      double[] Coefficients = SelectedResponse.getBArray();
      return "<FONT SIZE=-1><B>Regression equation in terms of natural global variables:</B></FONT>" + "<TABLE><TR><TD ALIGN=RIGHT><FONT SIZE=-1>" + getTransformedResponse() + "</FONT></TD>" + "<TD ALIGN=LEFT>=</TD>" + "</TR>" + "<TR>" + "<TD ALIGN=RIGHT><FONT SIZE=-1>" + formatDouble( Coefficients[0] ) + "</FONT></TD>" + "<TD></TD>" + "</TR>" + getActualEqRows( Coefficients ) + "</TABLE>";
   }

   //==========================================================================
   // <p>
   // Returns sequential HTML-table rows of equation data.
   // </p>
   //
   // @param Coefficients the coefficients of the model regression terms.
   // @return the equation rows.
   //
   // @see #formatDouble(double)
   // @see #getActualEquation()
   // @see #getK(double, int, boolean)
   // @see #getSign(double)
   // @see #getProduct(int, boolean)
   //==========================================================================
   public String getActualEqRows( double[] Coefficients ) {

      int NumTerms = ModelTerms.size();
      String Row = new String();
      try {
         for( int i = 0; i < NumTerms; i++ ) {
            Row = Row + "<TR>" + "<TD ALIGN=RIGHT><FONT SIZE=-1>" + getSign( Coefficients[i + 1] ) + getK( Coefficients[i + 1], i, true ) + "</FONT></TD>" + "<TD><FONT SIZE=-1>* " + getProduct( i, true ) + "</FONT></TD>" + "</TR>";
         }
      }
      catch( ArrayIndexOutOfBoundsException e ) {
         System.err.println( "!! ANOVATab.getActualEqRows(): " + e );
      }
      return Row;
   }

   //==========================================================================
   // <p>
   // Returns the correct value for the constant coefficient of the model
   // term.  That is, it divides out the factor ranges for each of the
   // defined model factors.
   // If "Format" is true, formats this value to be suitable to display as
   // text.
   // The ith model term will be in terms of ModelTerms.elementAt( i ).
   // This constant includes dividing out the factor range from each of the
   // variables in the term.
   // </p>
   //
   // @param k the unformatted constant coefficient.
   // @param i the ith model term.
   // @param Format the indicator for format requirements (Format = false when used to create the regression models).
   //
   // @return the coefficient.
   //
   // @see #formatDouble(double)
   //==========================================================================
   public String getK( double k, int i, boolean Format ) {

      String Term = ModelTerms.elementAt( i );
      int Length = Term.length();
      if( !Info.isPlackettBurmanDesign() ) {
         // The parameter i is reused here as the character index. The term was already fetched, so
         // this does not change which term is processed.
         for( i = 0; i < Length; i++ ) {
            String ID = String.valueOf( Term.charAt( i ) );
            int Index = ModelFactorIDs.indexOf( ID );
            // Each coded factor is (actual - average) / range, so dividing by every factor's range
            // turns a coded coefficient into one for actual variables. Example: k 6 for term AB
            // with ranges 2 and 3 gives 1. A letter repeated in a term is divided out once per
            // occurrence.
            k /= FactorRanges[Index];
         }
      }
      else {
         // Plackett-Burman terms are whole factor IDs, so the term is looked up as one string.
         int Index = ModelFactorIDs.indexOf( Term );
         k /= FactorRanges[Index];
      }
      if( Format ) return formatDouble( k );
      else return String.valueOf( k );
   }

   //==========================================================================
   // <p>
   // If "Format" is true, uses the HTML differences, otherwise the
   // numerical differences of the regression models.
   // The ith model term will be in terms of ModelTerms.elementAt( i ).
   // This product includes subtracting the factor average from each of the
   // variables in the term.
   // </p>
   //
   // @param i the ith model term.
   // @param Format the indicator for format requirements (Format = false when used to create the regression models).
   //
   // @return the product.
   //==========================================================================
   public String getProduct( int i, boolean Format ) {

      String Term = ModelTerms.elementAt( i );
      int Length = Term.length();
      String Product = new String();
      if( !Info.isPlackettBurmanDesign() ) {
         // As in getK, i is reused as the character index after the term has been fetched.
         for( i = 0; i < Length; i++ ) {
            String ID = String.valueOf( Term.charAt( i ) );
            int Index = ModelFactorIDs.indexOf( ID );
            if( Format ) Product += Differences[Index];
            else Product += NumericalDifferences[Index];
            // " * " joins factors but never follows the last one. Example: AB gives "(Temp - 15.0)
            // * (Press - 2.0)".
            if( i < Length - 1 ) Product += " * ";
         }
         return Product;
      }
      else {
         int Index = ModelFactorIDs.indexOf( Term );
         if( Format ) Product += Differences[Index];
         else Product += NumericalDifferences[Index];
         return Product;
      }

   }

   //==========================================================================
   // <p>
   // Helps setting up the actual model equations by setting the
   // information necessary to subtract off the model factor averages and
   // divide out the model factor ranges.
   // </p>
   //==========================================================================
   public void defineActualInfo() {

      ModelFactorIDs = new Vector<>();
      if( !Info.isPlackettBurmanDesign() ) {
         // Get list that stores model factor IDs . . .
         int NumTotalModelTerms = ModelTerms.size();
         for( int i = 0; i < NumTotalModelTerms; i++ ) {
            String CurrentID = ModelTerms.elementAt( i );
            // ModelFactorIDs start with the leading one-character terms, and collection stops at
            // the first longer term; IDs first met after it are appended below. Example: terms A,
            // B, AB give IDs A and B; terms A, AB give A and B.
            if( CurrentID.length() > 1 ) break;
            ModelFactorIDs.add( CurrentID );
         }
         Response.addFactorIDsOfTerms( ModelTerms, ModelFactorIDs );
      }
      else {
         // In Plackett-Burman designs each term is itself a factor ID, and ModelFactorIDs becomes
         // the same Vector object as ModelTerms.
         ModelFactorIDs = ModelTerms;
      }

      // Get array of model factors . . .
      Vector<Factor> ModelFactors = new Vector<>();
      int NumModelFactors = ModelFactorIDs.size();
      for( int i = 0; i < NumModelFactors; i++ ) {
         String CurrentID = ModelFactorIDs.elementAt( i );
         ModelFactors.add( Info.getFactorByID( CurrentID ) );
      }

      // Set required information . . .
      FactorRanges = new double[NumModelFactors];
      Averages = new double[NumModelFactors];
      Differences = new String[NumModelFactors];
      for( int i = 0; i < NumModelFactors; i++ ) {
         Factor CurrentFactor = ModelFactors.elementAt( i );
         String Name = CurrentFactor.getName();
         String H = CurrentFactor.getHighValue();
         String L = CurrentFactor.getLowValue();
         double High = Double.valueOf( H ).doubleValue();
         double Low = Double.valueOf( L ).doubleValue();
         // Example: high 20 and low 10 give average 15 and half-range 5, so the coded value (T -
         // 15) / 5 runs from -1 to +1.
         Averages[i] = ( High + Low ) / 2.0;
         FactorRanges[i] = ( High - Low ) / 2.0;
         Differences[i] = "(" + Name + " - " + formatDouble( Averages[i] ) + ")";
      }
   }

   //==========================================================================
   // <p>
   // Returns a "multiplied" version of the term.
   // </p>
   //
   // @param Term a mathematicial model term.
   //
   // @return the "multiplied" version.
   //==========================================================================
   public String expand( String Term ) {

      int Length = Term.length();
      String Expanded = new String();
      for( int i = 0; i < Length; i++ ) {
         Expanded += Term.charAt( i );
         // " * " is inserted between characters except before a digit, so a digit stays with the
         // symbol before it. Example: "AB2" becomes "A * B2" before exponentize.
         if( i < Length - 1 && !Character.isDigit( Term.charAt( i + 1 ) ) ) {
            Expanded = Expanded.concat( " * " );
         }
      }
      return Info.exponentize( Expanded );
   }

   //==========================================================================
   // <p>
   // Returns an equation of the format
   //    Transformed_Response = b0 + b1 * A +  .
   // </p>
   //
   // @return the coded equation.
   //
   // @see Response#getBArray()
   // @see #getActualEquation()
   //==========================================================================
   public String getCodedEquation() {

      double[] Coefficients = SelectedResponse.getBArray();
      return "<FONT SIZE=-1><B>Regression equation in terms of coded global variables:</B></FONT>" + "<TABLE><TR><TD ALIGN=RIGHT><FONT SIZE=-1>" + getTransformedResponse() + "</FONT></TD>" + "<TD ALIGN=LEFT>=</TD>" + "</TR>" + "<TR>" + "<TD ALIGN=RIGHT><FONT SIZE=-1>" + formatDouble( Coefficients[0] ) + "</FONT></TD>" + "<TD></TD>" + "</TR>" + getCodedEqRows( Coefficients ) + "</TABLE>";
   }

   //==========================================================================
   // <p>
   // Returns sequential HTML-table rows of equation data.
   // </p>
   //
   // @param Coefficients the coefficients of the model regression terms.
   // @return the equation rows.
   //
   // @see #expand(String)
   // @see #formatDouble(double)
   // @see #getCodedEquation()
   // @see #getSign(double)
   //==========================================================================
   public String getCodedEqRows( double[] Coefficients ) {

      int NumTerms = ModelTerms.size();
      ExpandedModelTerms = new String[NumTerms];
      int i;
      for( i = 0; i < NumTerms; i++ ) {
         String Current = ModelTerms.elementAt( i );
         // Single-letter terms, and every Plackett-Burman term, are shown unchanged.
         if( Current.length() == 1 || Info.isPlackettBurmanDesign() ) {
            ExpandedModelTerms[i] = Current;
         }
         else {
            ExpandedModelTerms[i] = expand( Info.powerize( Current, false ) );
         }
      }

      String Row = new String();
      try {
         for( i = 0; i < NumTerms; i++ ) {
            // Coded coefficients print as stored; only the actual equation divides out the ranges.
            Row = Row + "<TR>" + "<TD ALIGN=RIGHT><FONT SIZE=-1>" + getSign( Coefficients[i + 1] ) + formatDouble( Coefficients[i + 1] ) + "</FONT></TD>" + "<TD><FONT SIZE=-1>*  " + ExpandedModelTerms[i] + "</FONT></TD>" + "</TR>";
         }
      }
      catch( ArrayIndexOutOfBoundsException e ) {
         System.err.println( "!! ANOVATab.getCodedEqRows(): " + e );
      }
      return Row;
   }

   //==========================================================================
   // <p>
   // Returns a plus sign for non-negative numbers and an empty string for
   // negative ones, whose own minus sign is shown when formatted.
   // </p>
   //
   // @param Number a number.
   // @return the sign prefix.
   //
   // @see #getCodedEqRows(double[])
   // @see #getActualEqRows(double[])
   //==========================================================================
   public String getSign( double Number ) {

      if( Number < 0 ) return "";
      else return "+";
   }

   //==========================================================================
   // <p>
   // Returns the formatted response optionally including the
   // selected transformation, if any.
   // </p>
   //
   // @return the transformed response abbreviation
   //
   // @see #getCodedEquation()
   //==========================================================================
   public String getTransformedResponse() {

      String Transformation = SelectedResponse.getTransformationAbbreviation();
      String ResponseName = SelectedResponse.getShortName();
      // With no transformation the short name is returned alone; otherwise the abbreviation wraps
      // it in brackets.
      if( Transformation.length() == 0 ) {
         return ResponseName;
      }
      else return Transformation + "[" + ResponseName + "]";
   }

   //==========================================================================
   // <p>
   // Appends a plain-text ANOVA Table to the listing of standard errors.
   // </p>
   //
   // @see #updateTextArea()
   // @see #formatDouble(double)
   // @see #modelSignificant()
   // @see Response#getModelSumOfSquares()
   //==========================================================================
   public void appendTextANOVATable() {

      TextArea.append( "Plain-Text ANOVA Table (Partial Sum of Squares)\n\n" );

      TextArea.append( "\t\tSum of\t\t\tMean\n" );
      TextArea.append( "Source\t\tSquares\t\tDF\tSquare\t\tF-Value\t\tProb>F\n" );
      TextArea.append( "Model\t\t" + formatDouble( ModelSS ) + "\t\t" + ModelDF + "\t" + formatDouble( ModelMS ) + "\t\t" + formatDouble( ModelFValue ) + "\t\t" + formatDouble( ModelProbF ) + "\t\t" + modelSignificant() + "\n" );
      if( ModelTerms != null ) {
         int NumTerms = ModelTerms.size();
         for( int i = 0; i < NumTerms; i++ ) {
            try {
               TextArea.append( "\t" + ModelTerms.elementAt( i ) + "\t" + formatObject( ModelTermsSS.elementAt( i ) ) + "\t\t" + "1" + "\t" + formatObject( ModelTermsMS.elementAt( i ) ) + "\t\t" + formatObject( ModelTermsFValue.elementAt( i ) ) + "\t\t" + formatObject( ModelTermsProbF.elementAt( i ) ) + "\t\t" + modelTermSignificant( i ) + "\n" );
            }
            catch( ArrayIndexOutOfBoundsException | NullPointerException e ) {
               System.err.println( "!! ANOVATab.updateTextArea(): " + e );
               TextArea.append( "\t" + ModelTerms.elementAt( i ) + "\t" + "E" + "\t" + "R" + "\t" + "R" + "\t" + "O" + "\t" + "R" + "\t" + "!" + "\n" );
            }
         }
      }
      TextArea.append( "Residual\t\t" + formatDouble( ResidualSS ) + "\t\t" + ResidualDF + "\t" + formatFDouble( ResidualMS ) + "\n" );
      TextArea.append( "Total\t\t" + formatDouble( TotalSS ) + "\t\t" + TotalDF + "\n" + "\n" );
   }

   //==========================================================================
   // <p>
   // Appends a list of standard errors and confidence intervals for the
   // regression coefficient estimates to the plain-text area.
   // </p>
   //
   // @see #updateTextArea()
   // @see #appendTextANOVATable()
   // @see #formatDouble(double)
   // @see #formatPercentage(double)
   // @see #formatPreciseDouble(double)
   // @see Probability#qt(double,double,boolean)
   // @see Response#calculateCoeffStdErrors()
   // @see Response#getBArray()
   //==========================================================================
   public void appendStdErrors() {

      TextArea.append( "\n\n" );
      double[] CoeffStdErrors = SelectedResponse.calculateCoeffStdErrors();
      int NumCoeffs = CoeffStdErrors.length;
      int NumExps = Info.getNumExperiments();

      // calculate T-Value for the specified significance threshold or return
      // if it cannot be calculated
      double TValue;
      try {
         // The interval uses the upper SigThreshold / 2 tail with NumExps - NumCoeffs degrees of
         // freedom, and NumCoeffs includes the intercept. Example: SigThreshold 0.05 uses the
         // 0.025 upper tail, and the header reads "95% CI". If qt rejects its arguments, the catch
         // below reports zero residual degrees of freedom and stops.
         TValue = Probability.qt( SigThreshold / 2.0, NumExps - NumCoeffs, false );
      }
      catch( IllegalArgumentException e ) {
         TextArea.append( "Standard Errors for regression coefficients cannot be \n" + "calculated when the residual degrees of freedom is zero.\n\n" );
         return;
      }
      double[] Coefficients = SelectedResponse.getBArray();
      // Example: estimate 3.0, standard error 0.5 and t 2.0 give the interval (2, 4).
      double CIRadius = TValue * CoeffStdErrors[0];
      double LowCI = Coefficients[0] - CIRadius;
      double HighCI = Coefficients[0] + CIRadius;
      TextArea.append( "Term\t\tEstimate\tStandard Error\t\t" + formatPercentage( ( 1.0 - SigThreshold ) * 100.0 ) + "% CI\n" );
      TextArea.append( "----\t\t--------\t--------------\t\t--------\n" );
      TextArea.append( "Intercept\t" + formatDouble( Coefficients[0] ) + "\t\t" + formatDouble( CoeffStdErrors[0] ) + "\t\t\t" + "(" + formatPreciseDouble( LowCI ) + ", " + formatPreciseDouble( HighCI ) + ")" + "\n" );
      for( int i = 1; i < NumCoeffs; i++ ) {
         CIRadius = TValue * CoeffStdErrors[i];
         LowCI = Coefficients[i] - CIRadius;
         HighCI = Coefficients[i] + CIRadius;
         // Coefficient i belongs to model term i - 1, since index 0 is the intercept.
         TextArea.append( Info.powerize( ModelTerms.elementAt( i - 1 ) ) + "\t\t" + formatDouble( Coefficients[i] ) + "\t\t" + formatDouble( CoeffStdErrors[i] ) + "\t\t\t" + "(" + formatPreciseDouble( LowCI ) + ", " + formatPreciseDouble( HighCI ) + ")" + "\n" );
      }
      TextArea.append( "\n\n" );
   }

   //==========================================================================
   // <p>
   // Refills the plain-text area with the standard errors and, if
   // requested, the plain-text ANOVA Table.
   // </p>
   //
   // @see #init()
   // @see #appendStdErrors()
   // @see #appendTextANOVATable()
   //==========================================================================
   public void updateTextArea() {

      TextArea.setText( "" );
      appendStdErrors();
      if( TextANOVA ) appendTextANOVATable();
   }

   //==========================================================================
   // <p>
   // Switches the design change flag on.
   // </p>
   //
   // @see DOEStudyEditor
   //==========================================================================
   public void setDesignChanged() {
      DesignChanged = true;
   }

   //==========================================================================
   // <p>
   // Indicates if the presentation preferences have been changed
   // since the previous call to init().  Determines whether or not
   // to refresh the ANOVA tab display.
   // </p>
   //
   // @param TheOldSigThreshold the old significance threshold.
   // @param TheOldInsigThreshold the old insignificance threshold.
   // @param TheOldTextANOVA the old plain-text ANOVA decision.
   // @param TheOldPattern the old decimal pattern.
   //
   // @return True if the preferences have changed.
   //
   // @see DOEPreferences#getSignificanceThreshold()
   // @see DOEPreferences#getInsignificanceThreshold()
   // @see DOEPreferences#getTextANOVATable()
   // @see DOEPreferences#getANOVADecimalFormat()
   // @see #init()
   //==========================================================================
   public boolean prefsChanged( double TheOldSigThreshold, double TheOldInsigThreshold, boolean TheOldTextANOVA, String TheOldPattern ) {

      // Doubles are compared exactly, so any change to either threshold triggers a full
      // recalculation.
      if( TheOldSigThreshold != SigThreshold || TheOldInsigThreshold != InsigThreshold || TheOldTextANOVA != TextANOVA || TheOldPattern.compareTo( DecimalPattern ) != 0 ) return true;
      else return false;
   }

   //==========================================================================
   // <p>
   // Initializes the ANOVATab by getting the model terms, both significance
   // thresholds, and the decimal format pattern.  Creates a new DecimalFormat
   // instance, if the model, the design or the preferences have changed
   // since the previous call.  Next, calls .setPrecision()
   // and updates all the ANOVA data.
   // </p>
   //
   // @see #calculateANOVAData()
   // @see #setPrecision()
   // @see #modelChanged(Vector)
   // @see #prefsChanged(double,double,boolean,String)
   // @see #updateEditorPane()
   //==========================================================================
   public void init() {

      // Remember the previous model terms and user preferences.
      Vector<String> OldModelTerms = ModelTerms;
      // Old values are saved before being replaced so the change checks can compare them. On the
      // first call ModelTerms is null, so modelChanged returns true.
      ModelTerms = SelectedResponse.getModelTerms();
      double OldSigThreshold = SigThreshold;
      SigThreshold = DOEPreferences.getSignificanceThreshold();
      double OldInsigThreshold = InsigThreshold;
      InsigThreshold = DOEPreferences.getInsignificanceThreshold();
      boolean OldTextANOVA = TextANOVA;
      TextANOVA = DOEPreferences.getTextANOVATable();
      String OldPattern = DecimalPattern;
      DecimalPattern = DOEPreferences.getANOVADecimalFormat();

      // Recalculate only if the model, the design or the preferences changed.
      if( modelChanged( OldModelTerms ) || DesignChanged || prefsChanged( OldSigThreshold, OldInsigThreshold, OldTextANOVA, OldPattern ) ) {
         // The flag is reset before recalculating, so it only marks changes made after this run.
         DesignChanged = false;
         // The formatter and Precision are set before any value is formatted, because
         // formatDouble, formatPercentage and formatObject read both.
         MyFormatter = new DecimalFormat( DecimalPattern );
         setPrecision();
         // Statistics are computed before the pane and text area are filled, since both only
         // format stored fields.
         calculateANOVAData();
         // updateEditorPane must run before defineRegressionModel. getActualEquation, reached from
         // it, calls defineActualInfo, which sets ModelFactorIDs, Averages and FactorRanges, and
         // defineNumericalDiffs and getK read all three.
         updateEditorPane();
         updateTextArea();
         defineRegressionModel();
         revalidate();
         // The pane is sized after revalidate so it takes the preferred size of its new content.
         EditorPane.setSize( EditorPane.getPreferredSize() );
      }
   }

   //==========================================================================
   // <p>
   // Determines whether or not the model terms have changed.
   // Returns true if there were no previous model terms or the new model
   // does not have the same length as the vector of previous model terms.
   // Otherwise the model terms are compared one at a time.
   // </p>
   //
   // @see #init()
   // @see Response#getModelTerms()
   //==========================================================================
   public boolean modelChanged( Vector<String> TheOldModelTerms ) {

      if( TheOldModelTerms == null ) return true;
      int NumOldModelTerms = TheOldModelTerms.size();
      int NumNewModelTerms = ModelTerms.size();
      if( NumOldModelTerms != NumNewModelTerms ) return true;
      // Terms are compared by position, so the same terms in another order count as a change.
      for( int i = 0; i < NumOldModelTerms; i++ ) {
         String CurrentOld = TheOldModelTerms.elementAt( i );
         String CurrentNew = ModelTerms.elementAt( i );
         if( CurrentOld.compareTo( CurrentNew ) != 0 ) return true;
      }
      return false;
   }

   //==========================================================================
   // <p>
   // Invokes the Response to get a Vector of Doubles containing the SS for
   // all model terms.
   // </p>
   //
   // @see #getANOVATable()
   // @see #getANOVARows()
   // @see Response#getModelSumOfSquares()
   //==========================================================================
   public void calculateModelTermsSS() {

      ModelTermsSS = SelectedResponse.getModelSumOfSquares();
   }

   //==========================================================================
   // <p>
   // Invokes the Response to get the Model SS.
   // </p>
   //
   // @see #getANOVATable()
   // @see #calculateResidualSS()
   // @see Response#calculateModelSS()
   //==========================================================================
   public void calculateModelSS() {

      ModelSS = SelectedResponse.calculateModelSS();
   }

   //==========================================================================
   // <p>
   // Invokes the Response to get the Total SS.
   // </p>
   //
   // @see #getANOVATable()
   // @see #calculateResidualSS()
   // @see Response#getSST()
   //==========================================================================
   public void calculateTotalSS() {

      TotalSS = SelectedResponse.getSST();
   }

   //==========================================================================
   // <p>
   // Calculates the residual SS by subtracting the model SS from the total SS.
   // </p>
   //
   // @see #getANOVATable()
   // @see #calculateModelSS()
   // @see #calculateTotalSS()
   //==========================================================================
   public void calculateResidualSS() {

      ResidualSS = TotalSS - ModelSS;
   }

   //==========================================================================
   // <p>
   // Simply count how many model terms . . . beware ModelTermsSS.size() can
   // be zero.
   // </p>
   //
   // @see #calculateResidualDF()
   // @see Vector#size()
   //==========================================================================
   public void calculateModelDF() {

      // On null the previous ModelDF is kept, which is 0 before the first successful run.
      if( ModelTermsSS == null ) {
         System.err.println( "!! ANOVATab.calculateModelDF(): The model sum of squares is null!" );
         return;
      }
      // Each term contributes one degree of freedom.
      ModelDF = ModelTermsSS.size();
   }

   //==========================================================================
   // <p>
   // Invokes the appropriate DOEStudyInfo method and decrements by one
   // to get the Total DF.
   // </p>
   //
   // @see #calculateResidualDF()
   // @see DOEStudyInfo#getNumExperiments()
   //==========================================================================
   public void calculateTotalDF() {

      // Example: 8 experiments give 7.
      TotalDF = Info.getNumExperiments() - 1;
   }

   //==========================================================================
   // <p>
   // Simply subtracts the model df from the total df to get the residual df
   // directly.
   // </p>
   //
   // @see #calculateModelDF()
   // @see #calculateTotalDF()
   //==========================================================================
   public void calculateResidualDF() {

      // Example: 7 total and 3 model give 4. A value of 0 blanks F-values, P-values and
      // significance output elsewhere.
      ResidualDF = TotalDF - ModelDF;
   }

   //==========================================================================
   // <p>
   // Calculates the Model Mean Square.
   // </p>
   //
   // @see #calculateModelFValue()
   // @see #calculateModelSS()
   //==========================================================================
   public void calculateModelMS() {

      // ModelDF is promoted to double, so zero terms give NaN or Infinity, not an exception.
      ModelMS = ModelSS / ModelDF;
   }

   //==========================================================================
   // <p>
   // Sets the Vector of Doubles representing the Model Term Mean Squares.
   // Each term has one degree of freedom, so these equal the term SS.
   // </p>
   //
   // @see #calculateModelTermsFValue()
   // @see #calculateModelTermsSS()
   //==========================================================================
   public void calculateModelTermsMS() {

      // The same Vector object is shared. Each term has one DF, so MS equals SS, and a change to
      // one shows in the other.
      ModelTermsMS = ModelTermsSS;
   }

   //==========================================================================
   // <p>
   // Calculates the Residual Mean Square.
   // </p>
   //
   // @see #calculateModelFValue()
   // @see #calculateModelTermsFValue()
   // @see #calculateResidualSS()
   //==========================================================================
   public void calculateResidualMS() {

      // ResidualDF is promoted to double, so a zero gives Infinity or NaN instead of an exception.
      // The display code blanks these through formatFDouble and its ResidualDF checks.
      ResidualMS = ResidualSS / ResidualDF;
   }

   //==========================================================================
   // <p>
   // Calculates the Model F-Value.
   // </p>
   //
   // @see #calculateModelProbF()
   // @see #calculateModelTermsFValue()
   // @see #calculateModelMS()
   // @see #calculateResidualMS()
   //==========================================================================
   public void calculateModelFValue() {

      ModelFValue = ModelMS / ResidualMS;
   }

   //==========================================================================
   // <p>
   // Calculates the F-Value of each model term; -1 marks values that cannot
   // be calculated.
   // </p>
   //
   // @see #calculateModelTermsProbF()
   // @see #calculateModelTermsMS()
   // @see #calculateResidualMS()
   //==========================================================================
   public void calculateModelTermsFValue() {

      ModelTermsFValue = new Vector<>();
      if( ModelTermsMS == null ) {
         System.err.println( "!! ANOVATab.calculateModelTermsFValue(): ModelTermsMS is null!" );
         int NumModelTerms = ModelTerms.size();
         for( int i = 0; i < NumModelTerms; i++ ) {
            // One -1 placeholder per term keeps this vector aligned with ModelTerms.
            ModelTermsFValue.add( new Double( "-1" ) );
         }
         return;
      }
      int NumModelTermsMS = ModelTermsMS.size();
      for( int i = 0; i < NumModelTermsMS; i++ ) {
         try {
            double TermMS = ModelTermsMS.elementAt( i ).doubleValue();
            ModelTermsFValue.add( new Double( TermMS / ResidualMS ) );
         }
         catch( ClassCastException e ) {
            System.err.println( "!! ANOVATab.calculateModelTermsFValue(): " + e );
            ModelTermsFValue.add( new Double( "-1" ) );
         }
      }
   }

   //==========================================================================
   // <p>
   // Calculates the probability of the model F value by subtracting the
   // value of the F distribution at the given F-Value from 1.
   // </p>
   //
   // @see #calculateModelFValue()
   // @see #calculateModelTermsProbF()
   // @see Probability#fCDF(double,double,double)
   //==========================================================================
   public void calculateModelProbF() {

      // The P-value is the upper tail: 1 minus the CDF at the observed F with ModelDF and
      // ResidualDF degrees of freedom.
      ModelProbF = 1.0 - Probability.fCDF( ModelFValue, ModelDF, ResidualDF );
   }

   //==========================================================================
   // <p>
   // Simply loop over the model term F-Values and calculate each Term's
   // probability Prob F from the value of that Fisher F distribution.
   // </p>
   //
   // @see #calculateModelProbF()
   // @see #calculateModelTermsFValue()
   // @see Probability#fCDF(double,double,double)
   //==========================================================================
   public void calculateModelTermsProbF() {

      ModelTermsProbF = new Vector<>();
      int NumModelTermsFValues = ModelTermsFValue.size();
      for( int i = 0; i < NumModelTermsFValues; i++ ) {
         // Each term is tested with 1 numerator degree of freedom.
         Double TermProbF = new Double( 1 - Probability.fCDF( ModelTermsFValue.elementAt( i ).doubleValue(), 1.0, ResidualDF ) );
         ModelTermsProbF.add( TermProbF );
      }
   }

   //==========================================================================
   // <p>
   // Compares the model probability F-value to the significance and
   // insignificance thresholds.
   // </p>
   //
   // @return A string indicating "Significant", "Not Significant", or "".
   //
   // @see #getANOVATable()
   // @see #getModelSummary()
   // @see #getSignificantColor()
   //==========================================================================
   public String modelSignificant() {

      if( ResidualDF == 0 ) {
         return "";
      }
      else {
         // "Significant" is tested first, so it wins if SigThreshold is not below InsigThreshold.
         // P-values between the thresholds give "", e.g. thresholds 0.05 and 0.1 with p 0.07. A
         // NaN P-value fails both tests and also gives "".
         if( ModelProbF <= SigThreshold ) return "Significant";
         else
         if( ModelProbF >= InsigThreshold ) return "Not Significant";
         else return "";
      }
   }

   //==========================================================================
   // <p>
   // Compares the Model Term probability F-value to the significance and
   // insignificance thresholds.
   // </p>
   //
   // @param TheTerm the index of the particular model term of interest
   //
   // @return A string indicating "Significant", "Not Significant", or "".
   //
   // @see #getANOVARows()
   // @see #buildSignificantLists()
   // @see #appendTextANOVATable()
   //==========================================================================
   public String modelTermSignificant( int TheTerm ) {

      if( ResidualDF == 0 ) {
         return "";
      }
      else {
         double TermProbF = ModelTermsProbF.elementAt( TheTerm ).doubleValue();
         // The same rules apply per term, and ModelTermsProbF must hold an entry for TheTerm.
         if( TermProbF <= SigThreshold ) return "Significant";
         else
         if( TermProbF >= InsigThreshold ) return "Not Significant";
         else return "";
      }
   }

   //==========================================================================
   // <p>
   // Returns the text of the EditorPane with the ANOVA Table and Summary
   // followed by the plain-text area.
   // </p>
   //==========================================================================
   public String getExportableText() {

      // separate HTML from plain-text
      return EditorPane.getText() + "\n<plaintext>" + TextArea.getText();
   }

   //==========================================================================
   // <p>
   // Returns the export file name "StudyName_ResponseName_ANOVA.html".
   // Will replace the colon between Response name and transformation
   // abbreviation by a hyphen.
   // </p>
   public String getExportFileName() {

      String ResponseName = SelectedResponse.getFullName().replace( ':', '-' );
      return new String( DOEEditor.getStudyName() + "_" + ResponseName + "_ANOVA.html" );
   }
}
