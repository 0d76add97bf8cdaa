/*
 * Shows a response's fitted model as a square plot: the predicted value at the four corners formed
 * by the low and high coded levels of two chosen factors, with every other factor held at a value
 * picked on its own slider. The constructor only builds empty panels, and init fills them from the
 * selected response's model terms. init rebuilds the labels, sliders, axis selectors and
 * coefficients when the model terms or the design change. Slider moves update the actual and coded
 * value arrays, which calculateZ combines with the coefficient array b into the corners handed to
 * SquarePlot. The two axis combo boxes edit Axes, and their handler keeps the axes on different
 * factors.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class SquareTab extends JPanel implements ActionListener{

	private static final long serialVersionUID = 5127428369412788713L;

	private static final boolean Debug = false;

    /* Minimum Number For "Non-Zero" Value.  Numbers Less Than Epsilon
     * Are Displayed As Zeros. */
    private static final double EPSILON = 1e-13;

    /* Maximum Number For Regular Number Formatting.  Numbers Greater Than
     * Huge Are Displayed In Scientific Notation. */
    private static final double HUGE = 1e9;

    /* Index Of The First Value Label In The Label Box */
    private static final int ValueLabelIndex = 7; 

    private DOEStudyEditor DOEFrame;
    private Response SelectedResponse;

    private SquarePlot Plot;
    private JPanel PlotPanel;
    private JPanel LeftPanel;
    private JPanel LabelPanel;
    private JLabel StudyLabel;
    private JLabel ResponseLabel;
    private JLabel GlobalValuesLabel;
    private JLabel XLabel;
    private JLabel YLabel;
    private JPanel SliderPanel;
    private JScrollPane SliderScroller;

    private JCheckBox AxesLabelsCheckBox;
    private JCheckBox AxesValuesCheckBox;

    private Vector<String> IDNameList;
    private Vector<String> IDList;
    private boolean[] GVDecimalList;
    private Vector<String> Lows;
    private Vector<String> Highs;

    private double[] LowValues;
    private double[] HighValues;

    /**
     * Both arrays are indexed like IDNameList: ActualValues holds each factor's value in its own
     * units for the labels, CodedValues the same slider position on the coded scale for
     * calculateZ.
     */
    private double[] ActualValues;
    private double[] CodedValues;

    /**
     * ModelFactorIndices[i] holds the IDList positions whose product forms model term i; a factor
     * ID missing from IDList is stored as -1 by indexOf.
     */
    private int[][] ModelFactorIndices;
    /**
     * Entry 0 is the low coded level and entry 1 the high one; calculateZ takes its x and y
     * arguments as indexes into this array.
     */
    private double[] CodedAxesValues;

    private Vector<JSlider> Sliders;
    private Vector<JLabel> SliderLabels;
    /**
     * As calculateZ reads it, b[0] is the constant term and b[i+1] is the coefficient of
     * AllModelTerms[i].
     */
    private double[] b;

    /**
     * Axes[0] and Axes[1] are the IDNameList positions of the X and Y factors; their sliders are
     * kept disabled while they are axes.
     */
    private int[] Axes;
    /**
     * RewardCorners[i][j] is the predicted value with X at coded level i and Y at coded level j;
     * init allocates it before the first defineRewardCorners.
     */
    private double[][] RewardCorners;

    private Box PlotSettingsBox;
    private Box AxesBox;
    private JComboBox XAxisCombo;
    private JComboBox YAxisCombo;

    private Vector<String> AllModelTerms;

    private Box LabelYBox;
    private double LowCoded;
    /**
     * Derived in the constructor so the coded levels are symmetric about zero: a LowCoded of -1
     * gives a range of 2 and a high level of +1.
     */
    private double CodedRange;
    /**
     * Set by setDesignChanged and cleared when init rebuilds the tab, so one design change forces
     * exactly one rebuild.
     */
    private boolean DesignChanged;

    private DecimalFormat MyFormatter;
    private String DecimalPattern;
    /**
     * Smallest magnitude printed with MyFormatter; -1 when the pattern has no trailing '#'
     * fraction digits, which turns off the small-number scientific case in formatDouble.
     */
    private double Precision;

    

    /**
     * Factor data, sliders and the plot contents stay empty until init runs; this only lays out
     * the containers.
     */
    public SquareTab( DOEStudyEditor TheDOEFrame ) { // sets up the square tab of a DOEStudyEditor
    	super();
    	this.DOEFrame = TheDOEFrame;
    	this.SelectedResponse = this.DOEFrame.getSelectedResponse();// the response selected in the DOEStudyEditor
    	this.DesignChanged = false;
    	this.Precision = -1;
    	this.DecimalPattern = "";
    	setLayout( new BorderLayout() );
    	this.Axes = new int[2]; 
    	this.LowCoded = this.DOEFrame.getInfo().getLowCoded(); // coded value of the low factor level
    	// Example: a LowCoded of -1 gives a CodedRange of 2.
    	this.CodedRange = -2 * this.LowCoded; // span between the low and high coded values
    	// Must follow the two assignments above, since it copies LowCoded and LowCoded +
    	// CodedRange.
    	defineCodedAxesValues();
    	buildLeftPanel();
    	buildPlot();
    	// Wraps whatever border the panel already has in a 5-pixel empty margin.
    	setBorder( BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder( 5,5,5,5 ), this.getBorder() ) );
    	JPanel ScrollPanel = new JPanel( new BorderLayout() );
    	ScrollPanel.add( this.LeftPanel, BorderLayout.WEST );
    	ScrollPanel.add( this.PlotPanel, BorderLayout.CENTER );
    	JScrollPane ScrollPane = new JScrollPane( ScrollPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
    	add( ScrollPane, BorderLayout.CENTER );
    	// Small preferred sizes let the surrounding layout shrink the tab, leaving the scroll pane
    	// to supply scrollbars for the content.
    	setPreferredSize(new Dimension(10,10));
    	this.PlotPanel.setPreferredSize( new Dimension( 10,10 ) );
    }
    

    /**
     * LeftPanel is created before buildLabelBox runs because that method reads LeftPanel's
     * background for its matte border.
     */
    public void buildLeftPanel() {
    	this.LeftPanel = new JPanel( new BorderLayout() );
    	buildLabelBox();
    	this.SliderPanel = new JPanel();
    	// SliderPanel stays empty here; fillSliderPanel adds the sliders once the factor list is
    	// known.
    	this.SliderScroller = new JScrollPane( this.SliderPanel,
			   ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
			   ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER );
    	
    	buildPlotSettingsBox();
    	this.LeftPanel.add( this.LabelPanel, BorderLayout.NORTH );
    	this.LeftPanel.add( this.SliderScroller, BorderLayout.CENTER );
    	this.LeftPanel.add( this.PlotSettingsBox, BorderLayout.SOUTH );
    }
    
    
    /**
     * Both check boxes report to actionPerformed through their action commands; AxesBox is filled
     * later by fillAxesBox.
     */
    public void buildPlotSettingsBox() {
    	this.PlotSettingsBox = new Box( BoxLayout.Y_AXIS );
    	
    	this.AxesLabelsCheckBox = new JCheckBox( "Axes Labels", true );
    	this.AxesLabelsCheckBox.addActionListener( this );
    	this.AxesLabelsCheckBox.setActionCommand( "Toggle Axes Labels" );
    	
    	this.AxesValuesCheckBox = new JCheckBox( "Axes Values", true );
    	this.AxesValuesCheckBox.addActionListener( this );
    	this.AxesValuesCheckBox.setActionCommand( "Toggle Axes Values" );

    	this.AxesBox = new Box( BoxLayout.Y_AXIS );
    	
    	this.PlotSettingsBox.add( this.AxesLabelsCheckBox );
    	this.PlotSettingsBox.add( this.AxesValuesCheckBox );
    	this.PlotSettingsBox.add( this.AxesBox );
    }
    

    /**
     * Only creates the fixed labels; fillLabelBox places them in LabelPanel once the factors are
     * known.
     */
    public void buildLabelBox() { // builds label box with 1. study name 2. response choice 3. X 4. Y 5. global value + matte border
    	this.StudyLabel = new JLabel( "Study: " + this.DOEFrame.getInfo().getStudyName() ); 
    	this.StudyLabel.setFont( MobiusLabel.THE_LABEL_FONT );
	    this.StudyLabel.setForeground( Color.black );
    	this.ResponseLabel = new JLabel( this.SelectedResponse.getShortName() );
    	this.ResponseLabel.setFont( MobiusLabel.THE_LABEL_FONT );
	    this.ResponseLabel.setForeground( Color.black );
    	this.XLabel = new JLabel( "X =" );
	    this.XLabel.setForeground( Color.black );
    	this.YLabel = new JLabel( "Y =" );
	    this.YLabel.setForeground( Color.black );
    	this.GlobalValuesLabel = new JLabel( "Global Values" );
    	this.GlobalValuesLabel.setFont( MobiusLabel.THE_LABEL_FONT );
	    this.GlobalValuesLabel.setForeground( Color.black );
    	
    	this.LabelPanel = new JPanel( new BorderLayout() );
    	this.LabelPanel.setBackground( Color.white );
    	this.LabelPanel.setBorder( BorderFactory.createLineBorder( Color.black ) );
    	// Replaces the line border with a compound one: a 5-pixel matte in LeftPanel's color
    	// outside the black line, so the white label box looks inset.
    	this.LabelPanel.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createMatteBorder( 5,5,5,5, this.LeftPanel.getBackground() ), this.LabelPanel.getBorder() ) );
    }


    /**
     * Needs IDNameList and Axes set first. The order of additions to LabelYBox is relied on by
     * updateValueLabels: strut, study, response, X, Y, small strut and global label fill slots 0
     * to 6, and the value labels start at slot 7.
     */
    public void fillLabelBox() { // fills label box with 1. study name 2. response choice 3. X 4. Y 5. global value 6. one value label per non-axis factor
		this.LabelPanel.removeAll();
		Box LabelBox = new Box( BoxLayout.X_AXIS );
		this.LabelYBox = new Box( BoxLayout.Y_AXIS );
		this.LabelYBox.add( Box.createVerticalStrut( 5 ) );
		this.LabelYBox.add( this.StudyLabel );
		this.LabelYBox.add( this.ResponseLabel );
	
		// An axis index outside IDNameList lands in the catch, which still adds both labels so the
		// value labels keep their slot numbers.
		try {
		    this.XLabel.setText( "X = " + this.IDNameList.elementAt( this.Axes[0] ) );
		    this.LabelYBox.add( this.XLabel );
		    this.YLabel.setText( "Y = " + this.IDNameList.elementAt( this.Axes[1] ) );
		    this.LabelYBox.add( this.YLabel );
		} catch( ArrayIndexOutOfBoundsException e ) {
		    this.LabelYBox.add( this.XLabel );
		    this.LabelYBox.add( this.YLabel );
		    System.out.println( "!! " + e );
		}
	
		this.LabelYBox.add( Box.createVerticalStrut( 3 ) );
		this.LabelYBox.add( this.GlobalValuesLabel );
		// With exactly two factors both are axes, so no global values are left to list.
		if( this.IDNameList.size() == 2 ) {
		    this.GlobalValuesLabel.setVisible( false );
		} else {
		    this.GlobalValuesLabel.setVisible( true );
		}
	
		// Labels are added blank; updateValueLabels sets their text by position. With five factors
		// and axes 0 and 1, factors 2, 3 and 4 get slots 7, 8 and 9.
		for( int i=0; i<this.IDNameList.size(); i++ ) {
		    if( i != this.Axes[0] && i != this.Axes[1] ) {
				JLabel NewLabel = new JLabel();
			    NewLabel.setForeground( Color.black );
				this.LabelYBox.add( NewLabel );
		    }
		}
	
		this.LabelYBox.add( Box.createVerticalStrut( 5 ) );
		LabelBox.add( Box.createHorizontalStrut( 10 ) );
		LabelBox.add( this.LabelYBox );
		LabelBox.add( Box.createGlue() );
		this.LabelPanel.add( LabelBox, BorderLayout.WEST );
    }

    /**
     * Must run after defineFactorVectors, since it looks IDs up in IDList and terms in
     * AllModelTerms.
     */
    public void buildModelFactorIndices() { // maps each model term to the indices of the factors it is built from
    	
    	int NumModelTerms = this.AllModelTerms.size();
    	this.ModelFactorIndices = new int[ NumModelTerms ][];
    	
    	String DesignType = this.DOEFrame.getInfo().getDesignType();
    	for( int i=0; i<NumModelTerms; i++ ) {
	    	String CurrentTerm = this.AllModelTerms.elementAt( i );
	
		    // Example: with IDList [A, B, C], term "AC" becomes {0, 2} and term "B" becomes {1}.
		    if( !DesignType.startsWith( "P" ) ) { // each character of the term is a factor ID
				int TermLength = CurrentTerm.length();
				this.ModelFactorIndices[i] = new int[TermLength];
				for( int j=0; j<TermLength; j++ ) {
				    String CurrentChar = CurrentTerm.substring( j, j+1 );
				    int FactorIndex = this.IDList.indexOf( CurrentChar );
				    this.ModelFactorIndices[i][j] = FactorIndex;
				}
		    } else {
				// For design types starting with "P", a whole term is one factor ID, so each term
				// maps to a single index.
				this.ModelFactorIndices[i] = new int[1];
				int FactorIndex = this.IDList.indexOf( CurrentTerm );
				this.ModelFactorIndices[i][0] = FactorIndex;
		    }
    	}
    }

    
    /**
     * Builds the factor vectors used by this tab, all indexed alike:
     * 	1. IDNameList, a vector with all the Factor names.
     * 	2. IDList, a vector with all the factor IDs.
     * 	3. GVDecimalList, a Boolean array that tells if the factor is decimal or not
     *	4. Lows, a vector with all the low level values
     *	5. Highs, a vector with all the high level values
    */
    
  public void defineFactorVectors() { // define factor vectors according to the factors of the model
    	// All five structures are rebuilt on each call and share one index per factor, which every
    	// later step (sliders, labels, axes, calculateZ) depends on.
    	this.IDNameList = new Vector<String>();
    	this.IDList = new Vector<String>();
    	this.Lows = new Vector<String>();
    	this.Highs = new Vector<String>();

    	this.AllModelTerms = this.SelectedResponse.getModelTerms();
    	/* Get The First Terms Of The ModelTerms (The One Letter Terms) */
    	String DesignType = this.DOEFrame.getInfo().getDesignType();
    	Vector<String> ModelTerms = new Vector<String>();

    	// For other design types, the factor order is the leading one-character terms followed by
    	// the IDs that Response.addFactorIDsOfTerms appends.
    	if( !DesignType.startsWith( "P" ) ) {
    		int NumTotalModelTerms = this.AllModelTerms.size();
	    	for( int i=0; i<NumTotalModelTerms; i++ ) {
		    	String CurrentID = this.AllModelTerms.elementAt( i );
		    	// The leading run of one-character terms starts the factor list. Scanning stops at
		    	// the first longer term; factor IDs first met after it are appended below.
		    	if( CurrentID.length() > 1 ) {
		    		break;
		    	} else {
		    		ModelTerms.add( CurrentID );
		    	}
	    	}
	    	Response.addFactorIDsOfTerms(this.AllModelTerms, ModelTerms);
    	} else {
    		// Every term is taken as a factor ID, and this vector is the same object as
    		// AllModelTerms.
    		ModelTerms = this.AllModelTerms;
    	}
    	
    	/* Based On The List Of IDs, Get A List Of Factors */
    	Vector<Factor> ModelFactors = new Vector<Factor>();
    	int NumModelTerms = ModelTerms.size();
    	this.GVDecimalList = new boolean[NumModelTerms];
    	for( int i=0; i<NumModelTerms; i++ ) {
    		String CurrentID = ModelTerms.elementAt( i );
    		// Each factor is looked up by ID in the study info, in the same order as ModelTerms.
    		ModelFactors.add( this.DOEFrame.getInfo().getFactorByID( CurrentID ) );
    	}

    	/* Using The List Of Factors, Build Some Relevant Structures */
    	for( int i=0; i<NumModelTerms; i++ ) { 
    		Factor CurrentFactor = ModelFactors.elementAt( i );
    		this.IDNameList.add( CurrentFactor.getIDName() );
    		this.IDList.add( CurrentFactor.getID() );
    		this.GVDecimalList[i] = CurrentFactor.getDecimal();
    		this.Lows.add( CurrentFactor.getLowValue() );
    		this.Highs.add( CurrentFactor.getHighValue() );
    	}
    }


    /**
     * Sets Precision from the count of '#' after a trailing point: "#.###" gives 0.001, while a
     * pattern such as "0.00" falls through to -1.
     */
    public void setPrecision() {
	if( this.DecimalPattern.endsWith( ".#########" ) ) {
	    this.Precision = 1E-9;
	} else if( this.DecimalPattern.endsWith( ".########" ) ) {
	    this.Precision = 1E-8;
	} else if( this.DecimalPattern.endsWith( ".#######" ) ) {
	    this.Precision = 1E-7;
	} else if( this.DecimalPattern.endsWith( ".######" ) ) {
	    this.Precision = 1E-6;
	} else if( this.DecimalPattern.endsWith( ".#####" ) ) {
	    this.Precision = 1E-5;
	} else if( this.DecimalPattern.endsWith( ".####" ) ) {
	    this.Precision = .0001;
	} else if( this.DecimalPattern.endsWith( ".###" ) ) {
	    this.Precision = .001;
	} else if( this.DecimalPattern.endsWith( ".##" ) ) {
	    this.Precision = .01;
	} else if( this.DecimalPattern.endsWith( ".#" ) ) {
	    this.Precision = .1;
	} else {
	    this.Precision = -1;
	}
    }


    /**
     * Needs MyFormatter, which init creates from the preferences pattern.
     */
    public String formatDouble( double Number ) { //formats a double number
    	
    	double AbsNumber = Math.abs( Number );
    
    	// Magnitudes below 1e-13 print as "0.0".
    	if( AbsNumber >= 0 && AbsNumber < EPSILON ) {
    		return( "0.0" );
    	} else if( AbsNumber < this.Precision || AbsNumber > HUGE ) { //formats in scientific notation
    		DecimalFormat ScientificFormatter = new DecimalFormat( "#.##E0" );
    		return( ScientificFormatter.format( Number ) );
    	}

    	return( this.MyFormatter.format( Number ) );
    	}

    
    /**
     * Rebuilds all four value arrays, so a slider's old position is lost. Must run after
     * fillLabelBox because each slider's initial event writes into the value labels.
     */
    public void fillSliderPanel() { // builds one labelled slider per factor and the arrays that hold their values
    	this.SliderPanel.removeAll();
    	this.Sliders = new Vector<JSlider>();
    	this.SliderLabels = new Vector<JLabel>();
    	Box SliderBox = new Box( BoxLayout.Y_AXIS );
    	int NumModelFactors = this.IDNameList.size();
    	this.LowValues = new double[ NumModelFactors ];
    	this.HighValues = new double[ NumModelFactors ];
    	this.ActualValues = new double[ NumModelFactors ];
    	this.CodedValues = new double[ NumModelFactors ];

    	for( int i=0; i<NumModelFactors; i++ ) {
    		JLabel FactorLabel = new JLabel( this.IDNameList.elementAt( i ) );
    		FactorLabel.setAlignmentX( JComponent.CENTER_ALIGNMENT );
    		FactorLabel.setForeground( Color.black );
    		this.SliderLabels.add( FactorLabel );
    		SliderBox.add( FactorLabel );

    		double Low;
    		try {
    			// Non-numeric low or high text falls back to 0.0.
    			Low = (new Double( this.Lows.elementAt( i ) )).doubleValue();
    		} catch( NumberFormatException e ) {
    			Low = 0.0;
    		}

    		double High;
    		try {
    			High = (new Double( this.Highs.elementAt( i ) )).doubleValue();
    		} catch( NumberFormatException e ) {
    			High = 0.0;
    		}

    		// Reversed levels are swapped, so "10" and "2" give Low 2 and High 10 and Range stays
    		// non-negative.
    		if( High < Low ) {
    			double Temp = High;
    			High = Low;
    			Low = Temp;
    		}

    		this.LowValues[i] = Low;
    		this.HighValues[i] = High;

    		String H = formatDouble( High );
    		String L = formatDouble( Low );

    		// A default JSlider runs from 0 to 100 and starts at 50; the label table marks
    		// position 0 with the low value and 100 with the high value.
    		JSlider FactorSlider = new JSlider();
    		FactorSlider.setForeground( Color.black );
    		this.Sliders.add( FactorSlider );
    		FactorSlider.setMajorTickSpacing( 100 );
    		Hashtable<Integer,JLabel> LabelTable = new Hashtable<Integer,JLabel>();
    		JLabel LowLabel = new JLabel( L );
    		LowLabel.setForeground( Color.black );
    		LabelTable.put( new Integer( 0 ), LowLabel );
    		JLabel HighLabel = new JLabel( H );
    		HighLabel.setForeground( Color.black );
    		LabelTable.put( new Integer( 100 ), HighLabel );
    		FactorSlider.setLabelTable( LabelTable );

    		SliderListener TheSliderListener = new SliderListener();
    		FactorSlider.addChangeListener( TheSliderListener );
    		FactorSlider.setMinorTickSpacing( 10 );
    		FactorSlider.setPaintTicks( true );
    		FactorSlider.setPaintLabels( true );

    		// Fires the listener once by hand so the arrays start at the slider's midpoint.
    		// Example: Low 2 and High 10 give an actual value of 6, and coded LowCoded + 0.5 *
    		// CodedRange is 0.
    		TheSliderListener.stateChanged( new ChangeEvent( FactorSlider ) );
	    SliderBox.add( FactorSlider );
    }

    this.SliderPanel.add( SliderBox );
    // Keeps the scroller's preferred width but fixes its height at 100 (minimum 50), so many
    // factors scroll instead of stretching the left panel.
    Dimension D1 = this.SliderScroller.getPreferredSize();
    int Width = D1.width;
    this.SliderScroller.setMaximumSize( new Dimension( Width, 100 ) );
    this.SliderScroller.setSize( new Dimension( Width, 100 ) );
    this.SliderScroller.setPreferredSize( new Dimension( Width, 100 ) );
    this.SliderScroller.setMinimumSize( new Dimension( Width, 50 ) );
    }



    /**
     * Walks factors in index order, skipping both axes, and writes "name = value" into the labels
     * from slot 7 onward; this matches the blank labels fillLabelBox added in the same order.
     */
    public void updateValueLabels() {
	int NumModelTerms = this.IDNameList.size();
	int CurrentActual = ValueLabelIndex;

	for( int i=0; i<NumModelTerms; i++ ) {
	    if( this.Axes[0] != i && this.Axes[1] != i ) {
		String Value = formatDouble( this.ActualValues[i] );
		JLabel CurrentValueLabel = (JLabel) this.LabelYBox.getComponent( CurrentActual );
		CurrentValueLabel.setText( this.IDNameList.elementAt( i ) + " = " + Value );
		CurrentActual++;
	    }
	}
    }




    /**
     * Re-enables the old axis's slider before disabling the new one, so only the current two axes
     * stay disabled. Callers redraw the plot themselves.
     */
    public void setXAxis( int TheXAxis ) {
	enableSlider( this.Axes[0] );
	this.Axes[0] = TheXAxis;
	this.XLabel.setText( "X = " + this.IDNameList.elementAt( this.Axes[0] ) );
	disableSlider( TheXAxis );
	updateValueLabels();
    }


    public void setYAxis( int TheYAxis ) {
	enableSlider( this.Axes[1] );
	this.Axes[1] = TheYAxis;
	this.YLabel.setText( "Y = " + this.IDNameList.elementAt( this.Axes[1] ) );
	disableSlider( TheYAxis );
	updateValueLabels();
    }



    /**
     * Sliders and SliderLabels share the factor index, so both are greyed together.
     */
    public void disableSlider( int TheSliderNumber ) {
	this.Sliders.elementAt( TheSliderNumber ).setEnabled( false );
	this.SliderLabels.elementAt( TheSliderNumber ).setEnabled( false );
    }


    public void enableSlider( int TheSliderNumber ) {
	this.Sliders.elementAt( TheSliderNumber ).setEnabled( true );
	this.SliderLabels.elementAt( TheSliderNumber ).setEnabled( true );
    }



    /**
     * Turns a slider position (0 to 100) into the factor's actual value and its coded value, then
     * refreshes the labels and the plot.
     */
    class SliderListener implements ChangeListener {
		public void stateChanged( ChangeEvent e ) {
		    final JSlider Source = (JSlider) e.getSource();
		    double Value = Source.getValue();
		    // Finds the factor by the slider's position in Sliders, so the slider must be added
		    // there before any event fires, as fillSliderPanel does.
		    int Index = SquareTab.this.Sliders.indexOf( Source );
		    double Range = SquareTab.this.HighValues[ Index ] - SquareTab.this.LowValues[ Index ];
		    // Example: Low 1, High 5, position 30 give Range 4, Offset 1.2 and an actual value of
		    // 2.2.
		    double Offset = (Value/100.0) * Range;
		    double ActualValue = SquareTab.this.LowValues[ Index ] + Offset;
		
		    /* Artificially Restrict Clearly Discrete Data */
		    if( !SquareTab.this.GVDecimalList[ Index ] ) {
			// For a non-decimal factor the value rounds to a whole number (2.2 becomes 2). When
			// Range is under 100, Value is recomputed from the rounded offset, here 1 * 25 = 25,
			// so the coded value matches the rounded step instead of the raw position.
			ActualValue = Math.round( ActualValue );
			if( Range < 100 ) {
			    Value = Math.round( Offset ) * ( 100.0/Range );
			}
		    }
		
		    // Skips work when the value did not change. The arrays start at zero, so an initial
		    // actual value of 0 leaves CodedValues at 0, which equals the midpoint coded value
		    // anyway.
		    if( ActualValue == SquareTab.this.ActualValues[ Index ] ) {
			return;
		    }
		
		    SquareTab.this.ActualValues[ Index ] = ActualValue;		
		    // Coded value is linear in the position: with LowCoded -1, position 25 gives -1 + 0.25
		    // * 2 = -0.5.
		    SquareTab.this.CodedValues[ Index ] = SquareTab.this.LowCoded + (Value/100.0) * SquareTab.this.CodedRange;
		    updateValueLabels(); // refresh the value labels with the new value
		    
		    // init hides the plot while it rebuilds, so the events fired during fillSliderPanel do
		    // not redraw a half-built state.
		    if( SquareTab.this.Plot.isVisible() ) {
		    	updatePlot();  // redraw the plot with the new value
		    }
		}
    }


    /**
     * SquarePlot sits in its own scroll pane inside PlotPanel, with a 5-pixel margin.
     */
    public void buildPlot() {//creates a JScrollPane
    	this.PlotPanel = new JPanel( new BorderLayout() );
    	this.Plot = new SquarePlot();
    	this.PlotPanel.setBorder( BorderFactory.createCompoundBorder( BorderFactory.createEmptyBorder( 5,5,5,5 ), this.PlotPanel.getBorder() ) );
    	JScrollPane PlotScroller = new JScrollPane( this.Plot,
		       							 	    ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
						       				    ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );
    	this.PlotPanel.add( PlotScroller, BorderLayout.CENTER );
    }


    /**
     * Both combo boxes list IDNameList in order, so a selected index is also a factor index.
     */
    public void fillAxesBox() { //JComboBox with X and Y axes
		this.AxesBox.removeAll();
		Box XAxisBox = new Box( BoxLayout.X_AXIS );
		Box YAxisBox = new Box( BoxLayout.X_AXIS );
			
		JLabel XAxisLabel = new JLabel( "X Axis " );
	    XAxisLabel.setForeground( Color.black );
		XAxisBox.add( XAxisLabel );
		
		this.XAxisCombo = new JComboBox<String>( this.IDNameList );
		this.XAxisCombo.addActionListener( this );
		this.XAxisCombo.setActionCommand( "Change X Axis" );
		XAxisBox.add( this.XAxisCombo );
	
		JLabel YAxisLabel = new JLabel( "Y Axis " );
	    YAxisLabel.setForeground( Color.black );
		YAxisBox.add( YAxisLabel );
	
		this.YAxisCombo = new JComboBox<String>( this.IDNameList );
		this.YAxisCombo.addActionListener( this );
		this.YAxisCombo.setActionCommand( "Change Y Axis" );
		YAxisBox.add( this.YAxisCombo );
	
		// Picks factors 0 and 1 to match the Axes reset in init. Any action event raised by
		// selecting index 1 returns early in actionPerformed because it equals Axes[1].
		if( this.IDNameList.size() > 1 ) {
		    this.XAxisCombo.setSelectedIndex( 0 );
		    this.YAxisCombo.setSelectedIndex( 1 );
		    // Needs the sliders, so fillSliderPanel must run first.
		    disableSlider( this.Axes[0] );
		    disableSlider( this.Axes[1] );
		}
	
		this.AxesBox.add( XAxisBox );
		this.AxesBox.add( YAxisBox );
    }


    public void defineB() {
	this.b = this.SelectedResponse.getBArray();
    }


    public void defineCodedAxesValues() {
	this.CodedAxesValues = new double[2];
	this.CodedAxesValues[0] = this.LowCoded;
	this.CodedAxesValues[1] = this.LowCoded + this.CodedRange;
    }


    /**
     * Needs RewardCorners allocated and b, ModelFactorIndices and both value arrays filled.
     */
    public void defineRewardCorners() {
	for( int i=0; i<2; i++ ) {
	    for( int j=0; j<2; j++ ) {
		this.RewardCorners[i][j] = calculateZ( i, j );
	    }
	}
    }

    /**
     * Evaluates b[0] plus, for each term, its coefficient times the product of its factors' coded
     * values. X and Y factors take the corner levels, all others their slider values. Example with
     * levels {-1, 1}, X = A, Y = B: at (1, 0) term "AB" adds 1 * -1 * its coefficient.
     */
    public double calculateZ( int x, int y ) {
	double RewardCorner = this.b[0];

	double XVal = this.CodedAxesValues[x];
	double YVal = this.CodedAxesValues[y];

	for( int i=0; i<this.ModelFactorIndices.length; i++ ) {
	    double Term = 1.0;
	    for( int j=0; j<this.ModelFactorIndices[i].length; j++ ) {
		if( this.ModelFactorIndices[i][j] == this.Axes[0] ) {
		    Term *= XVal;
		} else if( this.ModelFactorIndices[i][j] == this.Axes[1] ) {
		    Term *= YVal;
		} else {
		    // Factors that are not axes use the coded value set by their slider.
		    Term *= this.CodedValues[ this.ModelFactorIndices[i][j] ];
		}
	    }
	    Term *= this.b[i+1];
	    RewardCorner += Term;
	}

	return RewardCorner;
    }


    /**
     * Returns true for null (no terms loaded yet), a different term count or any term differing at
     * the same position; it compares against AllModelTerms as currently stored.
     */
    public boolean modelChanged( Vector<String> TheOldModelTerms ) {
	if( TheOldModelTerms == null ) {
	    return true;
	}

	int NumOldModelTerms = TheOldModelTerms.size();
	int NumNewModelTerms = this.AllModelTerms.size();
	if( NumOldModelTerms != NumNewModelTerms ) {
	    return true;
	} else {
	    for( int i=0; i<NumOldModelTerms; i++ ) {
        	String CurrentOld = TheOldModelTerms.elementAt( i );
        	String CurrentNew = this.AllModelTerms.elementAt( i );
        	if( CurrentOld.compareTo( CurrentNew ) != 0 ) {
        	    return true;
        	}
	    }
	}

	return false;
    }

    /**
     * Takes effect on the next init, which then rebuilds everything even if the terms match.
     */
    public void setDesignChanged() {
	this.DesignChanged = true;
    }


    public void updatePlot() {//calculates new axes/corner values and paints them to the graph
	// At least two factors are needed to fill both axes; with fewer the plot is left as it was.
	if( this.IDNameList.size() < 2 ) {
	    return;
	}
	// Corners are computed in coded units, while the axis ranges passed below are in the factors'
	// actual units.
	defineRewardCorners(); //calculates reward corners
	this.Plot.setRewardCorners( this.RewardCorners ); //passes values to plot

	this.Plot.setXAxisLabel( this.IDNameList.elementAt( this.Axes[0] ) );
	this.Plot.setYAxisLabel( this.IDNameList.elementAt( this.Axes[1] ) );

	this.Plot.setAxes( this.LowValues[ this.Axes[0] ],
		       	   this.HighValues[ this.Axes[0] ],
		       	   this.LowValues[ this.Axes[1] ],
		       	   this.HighValues[ this.Axes[1] ] );

	this.Plot.repaint();
	this.Plot.validate();
    }

    /**
     * Call before showing the tab and after preference, model or design changes. A new decimal
     * pattern reformats labels, and a new model or design triggers a full rebuild.
     */
    public void init() {//initialize method, also decides whether the plot needs to be rebuilt
    	Vector<String> OldModelTerms = this.AllModelTerms;
    	/* Check For Change In Decimal Pattern (From Preferences) And Adjust Accordingly */
    	String NewDecimalPattern = DOEPreferences.getPlotDecimalFormat();
    	if( this.DecimalPattern.compareTo( NewDecimalPattern ) != 0 ) {
    		// A changed pattern needs a new formatter and Precision before any slider or label
    		// text is produced.
    		this.DecimalPattern = NewDecimalPattern;
    		this.MyFormatter = new DecimalFormat( this.DecimalPattern );
    		setPrecision();
    		this.Plot.setDecimalFormatInfo( this.MyFormatter, this.Precision );
    		// AllModelTerms still holds the previous terms here, so this test is true only when
    		// terms were loaded before and no design change is pending; the slider labels then get
    		// reformatted in place.
    		if( !modelChanged( OldModelTerms ) && !this.DesignChanged ) {
    			fillSliderPanel();
    			disableSlider( this.Axes[0] );
    			disableSlider( this.Axes[1] );
    			updatePlot();
    		}
    	}

    	/* Define Factor Vectors */
    	defineFactorVectors();

    	/* Only Rebuild Factor List And Factor Labels If The Model Changes Or The Design Changes */
    	// Also adjust axes and insure they point to relevant factors.
    	if( modelChanged( OldModelTerms ) || this.DesignChanged ) {
    		// Rebuild order matters: terms, IDs and coefficients first, then labels before sliders
    		// (slider events write label text), then the axis boxes, which disable the axis
    		// sliders.
    		this.DesignChanged = false;
    		// Hidden so slider events during the rebuild skip updatePlot.
    		this.Plot.setVisible( false );
    		// Axes are reset to the first two factors so they point inside the new factor list.
    		this.Axes[0] = 0;
    		this.Axes[1] = 1;
    		// Fresh 2x2 array for defineRewardCorners to fill.
    		this.RewardCorners = new double[2][2];
    		setTitle();
    		defineB();
    		buildModelFactorIndices();
    		fillLabelBox();
    		fillSliderPanel();
    		fillAxesBox();
    		this.Plot.setVisible( true );
    		updatePlot();
    	}

    }


    /**
     * With a transformation abbreviation the title reads "abbr[full name]"; an empty abbreviation
     * gives the full name alone.
     */
    public void setTitle() {//sets the plot title
    	String Transformation = this.SelectedResponse.getTransformationAbbreviation(); // abbreviation of the response transformation, empty if none
    	if( Transformation.length() == 0 ) {
    		this.Plot.setTitle( this.SelectedResponse.getFullName() );
    	} else {
    		this.Plot.setTitle( Transformation + "[" + this.SelectedResponse.getFullName() + "]" );
    	}
    }

    
    /**
     * Routes events by action command. Axis changes update Axes and slider states before
     * redrawing, and the check boxes pass their state to the plot.
     */
    public void actionPerformed( ActionEvent e ) { // handles the axis selectors and the axes display toggles
    	if( e.getActionCommand().equals( "Change X Axis" ) ) {
	    // Re-selecting the current axis does nothing.
	    if( this.XAxisCombo.getSelectedIndex() == this.Axes[0] ) {
			return;
		}
		
		// Picking the factor already on the other axis is refused: the combo goes back to the
		// current axis with the listener detached, so the reset does not re-enter this handler.
		if( this.XAxisCombo.getSelectedIndex() == this.YAxisCombo.getSelectedIndex() ) {
		    this.XAxisCombo.removeActionListener( this );
		    this.XAxisCombo.setSelectedIndex( this.Axes[0] );
		    this.XAxisCombo.addActionListener( this );
		} else {
		    setXAxis( this.XAxisCombo.getSelectedIndex() );
		    updatePlot();
		}
	
	    } else if( e.getActionCommand().equals( "Change Y Axis" ) ) {
			if( this.YAxisCombo.getSelectedIndex() == this.Axes[1] ) {
			    return;
			}
		
			if( this.YAxisCombo.getSelectedIndex() == this.XAxisCombo.getSelectedIndex() ) {
			    this.YAxisCombo.removeActionListener( this );
			    this.YAxisCombo.setSelectedIndex( this.Axes[1] );
			    this.YAxisCombo.addActionListener( this );
			} else {
			    setYAxis( this.YAxisCombo.getSelectedIndex() );
			    updatePlot();
			}
		
	    } else if( e.getActionCommand().equals( "Toggle Axes Values" ) ) {
			this.Plot.setShowAxesValues( this.AxesValuesCheckBox.isSelected() );
			updatePlot();
	
	    } else if( e.getActionCommand().equals( "Toggle Axes Labels" ) ) {
			this.Plot.setShowAxesLabels( this.AxesLabelsCheckBox.isSelected() );
			updatePlot();

	    } else {
	    	// Any unrecognised action command is only reported on standard error.
	    	System.err.println( "!! SquareTab: Undefined action performed." );
	    }
	}

}
