/*
 * Shows a normal or half normal probability plot of one response's standardized effects and lets
 * the user pick model terms by clicking points, then writes that choice back to the response. The
 * constructor builds a left column of study and factor labels with buttons beside the plot, all
 * inside one scroll pane. init must run before the buttons or saveData are used, since it fills
 * UnAliasedTerms and the effect arrays, replays the last plot type through a button click, labels
 * the points and marks the terms already in the model. saveData reads the plot selection, prepends
 * a true flag for the intercept slot and hands it to the two-level or Plackett-Burman writer, and
 * both writers end by recomputing the regression model.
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
import java.util.Vector;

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
 * Serves as the listener for all four controls, telling them apart by action command string, and
 * as the plot's click callback through PlotClickable.
 */
public class NormalPlotsTab extends JPanel implements ActionListener, PlotClickable {

    private static final long serialVersionUID = -1251457046678299371L;

    private static final boolean Debug = false;

    private DOEStudyEditor DOEFrame;

    private Response SelectedResponse;

    private JNormalPlot Plot;

    /**
     * Starts as HALF_NORMAL and is updated by each plot button, so init can redraw whichever plot
     * type was shown last.
     */
    private int SelectedPlot; // HALF_NORMAL or NORMAL

    private static final int HALF_NORMAL = 0;

    private static final int NORMAL = 1;

    private JPanel PlotPanel;

    private JPanel LeftPanel;

    private JPanel LabelPanel;

    private JPanel ButtonPanel;

    /**
     * Taken from the Clear Selection button's preferred size so every stacked control is capped to
     * the same width.
     */
    private int ButtonWidth;

    private int PreferredButtonHeight;

    private JButton HalfNormalProbButton;

    private JButton NormalProbButton;

    /**
     * Effects[i] holds the i-th non-empty standardized effect, and AbsoluteEffects[i] holds its
     * magnitude; both arrays are rebuilt by calculateEffects on every init.
     */
    private double[] Effects;

    private double[] AbsoluteEffects;

    private JButton ClearSelectionButton;

    /**
     * For two-level designs, entry j names plot point j, and updateSelectedModelTerms and
     * writeSelectedModelTerms rely on that index match.
     */
    private Vector<String> UnAliasedTerms;

    private JCheckBox FillPointsButton;

    private FactorialEffectsTab EffectsTab;

    // Constructor
    public NormalPlotsTab ( DOEStudyEditor TheDOEFrame, FactorialEffectsTab TheFactorialEffectsTab ) {

        DOEFrame = TheDOEFrame;
        // The response is read once here, and every later method works on this same object.
        SelectedResponse = DOEFrame.getSelectedResponse();
        EffectsTab = TheFactorialEffectsTab;
        SelectedPlot = HALF_NORMAL;

        this.setLayout( new BorderLayout() );

        buildLeftPanel();
        buildPlot();

        // Put a buffer around the panel
        this.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder( 5, 5, 5, 5 ),
                                                            this.getBorder() ) );

        JPanel ScrollPanel = new JPanel( new BorderLayout() );
        ScrollPanel.add( LeftPanel, BorderLayout.WEST );
        ScrollPanel.add( PlotPanel, BorderLayout.CENTER );
        JScrollPane ScrollPane = new JScrollPane( ScrollPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                                                  JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED );
        this.add( ScrollPane, BorderLayout.CENTER );
        this.setPreferredSize( new Dimension( 10, 10 ) ); //prevent scroll pane from wrecking minimum size

    } //end NormalPlotsTab() (Constructor)

    // -------------------------------------------------------------------------
    public void buildLeftPanel () {

        LeftPanel = new JPanel( new BorderLayout() );

        // LeftPanel already exists at this point because buildLabelBox reads its background colour
        // for the matte border; calling buildLabelBox before LeftPanel is created would throw a
        // NullPointerException.
        buildLabelBox();
        buildButtonPanel();

        LeftPanel.add( LabelPanel, BorderLayout.NORTH );
        LeftPanel.add( ButtonPanel, BorderLayout.CENTER );

    } //end buildLeftPanel()

    // -------------------------------------------------------------------------
    public void buildLabelBox () {

        Box LabelBox = new Box( BoxLayout.X_AXIS );
        Box LabelYBox = new Box( BoxLayout.Y_AXIS );

        LabelYBox.add( Box.createVerticalStrut( 5 ) );

        // A heading with the study name comes first, followed by one label per factor ID name in
        // list order.
        JLabel StudyLabel = new JLabel( "Study: " + DOEFrame.getInfo().getStudyName() );
        StudyLabel.setFont( MobiusLabel.THE_LABEL_FONT );
        StudyLabel.setForeground( Color.black );
        LabelYBox.add( StudyLabel );

        Vector<String> FactorIDNameList = DOEFrame.getInfo().getFactorIDNameList();

        for ( int i = 0; i < FactorIDNameList.size(); i++ ) {
            String IDName = FactorIDNameList.elementAt( i );
            JLabel TermLabel = new JLabel( IDName );
            TermLabel.setFont( MobiusLabel.THE_LABEL_FONT );
            TermLabel.setForeground( Color.black );
            LabelYBox.add( TermLabel );
        } //end for(i)

        LabelYBox.add( Box.createVerticalStrut( 5 ) );

        LabelBox.add( Box.createHorizontalStrut( 10 ) );
        LabelBox.add( LabelYBox );
        LabelBox.add( Box.createGlue() );

        LabelPanel = new JPanel( new BorderLayout() );
        LabelPanel.setBackground( Color.white );
        // This black line border becomes the inner part of the compound border built next, which
        // adds a 5-pixel matte margin on the left, bottom and right in LeftPanel's background
        // colour.
        LabelPanel.setBorder( BorderFactory.createLineBorder( Color.black ) );

        // Make this thing look nice
        LabelPanel.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createMatteBorder( 0, 5, 5, 5,
                                                                                                   LeftPanel.getBackground() ),
                                                                  LabelPanel.getBorder() ) );

        LabelPanel.add( LabelBox, BorderLayout.WEST );

    } //end buildLabelBox()

    // -------------------------------------------------------------------------
    public void buildButtonPanel () {

        ButtonPanel = new JPanel();

        // Create a button for clearing the selection
        ClearSelectionButton = new JButton();
        ClearSelectionButton.setText( "Clear Selection" );
        ClearSelectionButton.setFont( MobiusButton.THE_BUTTON_FONT );
        ClearSelectionButton.setActionCommand( "Clear Selection" );
        ClearSelectionButton.addActionListener( this );

        // Size the other buttons after the Clear Selection button
        ButtonWidth = (int) ClearSelectionButton.getPreferredSize().getWidth();
        PreferredButtonHeight = (int) ClearSelectionButton.getPreferredSize().getHeight();

        // The vertical Box stretches children only up to their maximum size, so capping each
        // control here keeps all four at the Clear Selection button's width.
        ClearSelectionButton.setMaximumSize( new Dimension( ButtonWidth, PreferredButtonHeight) );

        HalfNormalProbButton = new JButton( "Half Normal" );
        HalfNormalProbButton.setFont( MobiusButton.THE_BUTTON_FONT );
        HalfNormalProbButton.setActionCommand( "Half Normal" );
        HalfNormalProbButton.addActionListener( this );

        HalfNormalProbButton.setMaximumSize( new Dimension( ButtonWidth, PreferredButtonHeight) );
        HalfNormalProbButton.setPreferredSize( new Dimension( ButtonWidth, PreferredButtonHeight) );

        NormalProbButton = new JButton( "Normal" );
        NormalProbButton.setFont( MobiusButton.THE_BUTTON_FONT );
        NormalProbButton.setActionCommand( "Normal" );
        NormalProbButton.addActionListener( this );

        NormalProbButton.setMaximumSize( new Dimension( ButtonWidth, PreferredButtonHeight) );

        // Starts checked to match setPointsFilled(true) in buildPlot.
        FillPointsButton = new JCheckBox( "Fill Points", true );
        FillPointsButton.setActionCommand( "Toggle Fill" );
        FillPointsButton.addActionListener( this );
        FillPointsButton.setHorizontalAlignment( SwingConstants.CENTER );

        FillPointsButton.setMaximumSize( new Dimension( ButtonWidth, PreferredButtonHeight ) );

        Box ButtonBox = new Box( BoxLayout.Y_AXIS );

        ButtonBox.add( HalfNormalProbButton );
        ButtonBox.add( NormalProbButton );
        ButtonBox.add( ClearSelectionButton );
        ButtonBox.add( FillPointsButton );

        ButtonPanel.add( ButtonBox );

    } //end buildButtonPanel()

    // -------------------------------------------------------------------------
    public void buildPlot () {

        PlotPanel = new JPanel( new BorderLayout() );
        Plot = new JNormalPlot( 640, 480, true, 5 );

        // The plot handles its own mouse events, and this tab is registered as its click callback,
        // so pointClicked runs after each click.
        Plot.addMouseListener( Plot );
        Plot.setPlotClickable( this );

        Plot.setPointSize( 8 );
        // Multiple selection lets several terms be chosen at once, and the labels of selected
        // points are drawn on the plot.
        Plot.setMultipleSelection( true );
        Plot.setShowSelectedLabels( true );
        Plot.setPointsFilled( true );

        PlotPanel.add( Plot, BorderLayout.CENTER );

    } //end buildPlot()

    // -------------------------------------------------------------------------
    public void updateSelectedModelTerms () {

        // Builds one flag per unaliased term, true when the response's model already contains it.
        // For example, terms [A, B, AB] with model terms [A, AB] give [true, false, true], so
        // points 0 and 2 are selected.
        Vector<Boolean> SelectedBooleans = new Vector<Boolean>();
        Vector<String> ModelTerms = SelectedResponse.getModelTerms();

        //Populate selected boolean list for use in plot
        for ( int i = 0; i < UnAliasedTerms.size(); i++ ) {
            Object CurrentTerm = UnAliasedTerms.elementAt( i );

            if ( ModelTerms.contains( CurrentTerm ) ) { //found
                SelectedBooleans.add( new Boolean( true ) );
            } //end if()
            else { //not found
                SelectedBooleans.add( new Boolean( false ) );
            } //end else

        } //end for(i)

        //Set all of the selected points
        for ( int j = 0; j < SelectedBooleans.size(); j++ ) {
            Plot.setPointSelected( j, SelectedBooleans.elementAt( j ) .booleanValue() );
        } //end for(j)

    } //end updateSelectedModelTerms()


    /**
     * Used for Plackett-Burman designs. This copies the stored flags and drops element 0, the
     * intercept flag that saveData prepends, so flag j lines up with point j. Removing from the
     * copy leaves the response's own vector unchanged.
     */
    public void updatePBSelectedModelTerms () {
        Vector<Boolean> Selected = new Vector<Boolean>( SelectedResponse.getSelectedModelTerms() );
        Selected.removeElementAt( 0 );

        for ( int j = 0; j < Selected.size(); j++ ) {
            //Set all of the selected points
            Plot.setPointSelected( j, Selected.elementAt( j ) .booleanValue() );
        } //end for(j)
    }

    // -------------------------------------------------------------------------
    public void init () {

        UnAliasedTerms = SelectedResponse.getUnAliasedTerms();

        // When the response needs recalculating, the effects tab rebuilds the effects matrix and
        // stores fresh unaliased terms, which are then read again.
        if ( SelectedResponse.getNeedToRecalculate() ) { //update model terms
            EffectsTab.createEffectsMatrix();
            EffectsTab.storeUnAliasedTerms();
            UnAliasedTerms = SelectedResponse.getUnAliasedTerms();
        } //end if() - Need To Recalculate

        // With no stored unaliased terms, the full model term list labels and orders the points.
        if ( UnAliasedTerms == null ) {
            UnAliasedTerms = DOEFrame.getInfo().getFullModelTerms();
        }

        //calculate effects based on stan. effects
        calculateEffects();

        //select correct normal plot depending on what was selected before
        if ( SelectedPlot == HALF_NORMAL )
            HalfNormalProbButton.doClick();
        else
            NormalProbButton.doClick();



        //set point labels
        // 2-level factorial designs use the unaliased terms, Plackett-Burman designs the main effects
        if ( DOEFrame.getInfo().getDesignType().startsWith( "2" ) ) {
            Plot.setPointLabels( UnAliasedTerms );
        } else if ( DOEFrame.getInfo().getDesignType().startsWith( "P" ) ) {
            Plot.setPointLabels( DOEFrame.getInfo().getMainEffectList() );
        }


        //select those points currently chosen
        if ( DOEFrame.getInfo().getDesignType().startsWith( "2" ) ) {
            // Any design type not starting with "2" takes the Plackett-Burman selection path here,
            // while point labels above are set only for types starting with "2" or "P".
            updateSelectedModelTerms();
        } else {
            updatePBSelectedModelTerms();
        }

        //draw diagonal line
        drawLine();

        // Repaint after the labels, the selection and the line have all changed.
        Plot.repaint();

    } //end init()

    // -------------------------------------------------------------------------
    public void saveData () {

        // One flag per plot point; inserting true at index 0 makes the list one longer, so it
        // matches the term lists that the writers build with Identity or Intercept at index 0.
        Vector<Boolean> SelectedPoints = Plot.getSelectedPoints();
        SelectedPoints.add( 0, new Boolean( true ) ); // for the leading Identity/Intercept term

        // Only design types starting with "P" use the Plackett-Burman writer; every other type
        // goes to the two-level writer.
        if ( DOEFrame.getInfo().getDesignType().startsWith( "P" ) ) {
            writeSelectedPBModelTerms( SelectedPoints );
        } else {
            writeSelectedModelTerms( SelectedPoints );
        }

        SelectedResponse.setModelChanged( true );

    } //end saveData()

    // -------------------------------------------------------------------------
    public void writeSelectedPBModelTerms( Vector<Boolean> TheSelectedPoints ) {
        // Main effects are copied with "Identity" at index 0, so name i pairs with flag i. For
        // example, effects [A, B, C] with flags [true, false, true, false] pair A with false and B
        // with true.
        Vector<String> AllTerms = new Vector<String>( DOEFrame.getInfo().getMainEffectList() );
        AllTerms.add( 0, "Identity" );
        DOEFrame.getInfo().setAllTerms( AllTerms );

        Vector<String> ModelTerms = EffectsTab.calculateModelTerms( TheSelectedPoints, AllTerms );

        SelectedResponse.setModelTerms( ModelTerms );
        // The raw flags, including the leading intercept flag, are stored so
        // updatePBSelectedModelTerms can restore the selection later.
        SelectedResponse.setSelectedModelTerms( TheSelectedPoints );
        SelectedResponse.calculateRegressionModel();
    }

    // -------------------------------------------------------------------------
    public void writeSelectedModelTerms( Vector<Boolean> TheSelectedPoints ) {

        // The unaliased terms are copied with "Intercept" at index 0 to line up with the prepended
        // flag.
        Vector<String> AllUnAliased = new Vector<String>( UnAliasedTerms );
        AllUnAliased.add( 0, "Intercept" );

        Vector<String> ModelTerms = EffectsTab.calculateModelTerms( TheSelectedPoints, AllUnAliased );

        SelectedResponse.setModelTerms( ModelTerms );

        //add ommitted terms back in
        Vector<String> AllTerms = DOEFrame.getInfo().getAllTerms();
        // Prepends "Identity" to the chosen terms before they are matched against the full term
        // list below.
        ModelTerms.add( 0, "Identity" );

        // One flag per entry of the full term list: true when the term is in the model or starts
        // with Identity or Intercept. For example, all terms [Identity, A, B, AB] with model
        // [Identity, A] give [true, true, false, false], so terms that were never plotted get
        // false.
        Vector<Boolean> BooleanModelTerms = new Vector<Boolean>();
        for ( int i = 0; i < AllTerms.size(); i++ ) {
            Object CurrentTerm = AllTerms.elementAt( i );

            if ( ModelTerms.contains( CurrentTerm )
                    || ( (String) CurrentTerm ).startsWith( "Identity" )
                    || ( (String) CurrentTerm ).startsWith( "Intercept" ) ) {
                BooleanModelTerms.add( new Boolean( true ) );
            } else {
                BooleanModelTerms.add( new Boolean( false ) );
            }

        } //end for(i)

        SelectedResponse.setSelectedModelTerms( BooleanModelTerms );
        SelectedResponse.calculateRegressionModel();

    }

    // -------------------------------------------------------------------------
    public void calculateEffects () {

        //get all effects and take only the non-empty ones
        Vector<String> StandardizedEffects = SelectedResponse.getStandardizedEffects();
        // Empty strings are skipped, so the arrays may be shorter than the full list. For example,
        // ["1.2", "", "-3.4"] gives Effects [1.2, -3.4] and AbsoluteEffects [1.2, 3.4].
        Vector<String> TrimmedEffects = new Vector<String>();

        //copy into a vector (to trim the length)
        for ( int i = 0; i < StandardizedEffects.size(); i++ ) {
            String Current = StandardizedEffects.elementAt( i );

            if ( Current.length() > 0 ) {
                TrimmedEffects.add( Current );
            } //end if()
        } //end for(i)

        //Initialize/copy double array of effects
        Effects = new double[ TrimmedEffects.size() ];
        AbsoluteEffects = new double[ TrimmedEffects.size() ];

        //parse the trimmed effects and their absolute values into the arrays
        for ( int i = 0; i < TrimmedEffects.size(); i++ ) {
            String Current = TrimmedEffects.elementAt( i );
            // Parsing a string that is not a number throws NumberFormatException, which is not
            // caught here.
            Effects[ i ] = ( new Double( Current ) ).doubleValue();
            AbsoluteEffects[ i ] = Math.abs( ( new Double( Current ) ).doubleValue() );
        }
    }

    // -------------------------------------------------------------------------
    @Override
    public void actionPerformed( ActionEvent e ) {

        if ( e.getActionCommand().equals( "Normal" ) ) {

            // The Normal view plots signed effects, while the Half Normal branch below plots
            // magnitudes.
            Plot.addYLabel( "Normal Quantile" );
            Plot.addXLabel( "Effect" );
            Plot.addTitle( "Normal Plot of Effects" );

            Plot.newData( Effects, true );

            drawLine();
            // Recorded so the next init replays this plot type.
            SelectedPlot = NORMAL;

        } //end if()
        else if ( e.getActionCommand().equals( "Half Normal" ) ) {

            Plot.addYLabel( "Half Normal Quantile" );
            Plot.addXLabel( "|Effect|" );
            Plot.addTitle( "Half Normal Plot of Effects" );

            Plot.newData( AbsoluteEffects, true );
            drawLine();
            SelectedPlot = HALF_NORMAL;

        } //end else if()
        else if ( e.getActionCommand().equals( "Clear Selection" ) ) {

            //DeSelect all of them
            Plot.setAllPointsSelected( false );

            // The line is redrawn after every point is deselected so it matches the cleared
            // selection.
            drawLine();
            repaint();

        } //end else if()
        else if ( e.getActionCommand().equals( "Toggle Fill" ) ) {
            // Follows the checkbox's current state instead of flipping, so the fill always matches
            // what the box shows.
            Plot.setPointsFilled( FillPointsButton.isSelected() );
            repaint();
        }

        else {

            // Any other command is only logged.
            System.err.println( "!! NormalPlotsTab: Undefined action performed." );
        }

    } //end actionPerformed()

    // -------------------------------------------------------------------------
    public void pointClicked( JScatterPlot thePlot, int Index ) {
        // The index passed in is compared with the plot's recorded click, and a mismatch is only
        // logged; the line is redrawn either way.
        int FirstClickIndex = thePlot.getClickedPoint();

        if ( Index != FirstClickIndex ) {
            System.err.println( "!! ERROR: Index !=FCIndex" );
        }

        //Draw OLS Line
        drawLine();

    } //end pointClicked()

    // -------------------------------------------------------------------------
    public void drawLine () {

        // This is the only place the reference line is drawn, and it is called after data,
        // selection and click changes.
        Plot.addOLSLineUnSelected();

    } //end drawLine()

} //end NormalPlotsTab
