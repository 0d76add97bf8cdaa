package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class puts tabs for various types of regression plots onto
 * the immediate contents (GUI components) pane.  Which plots are
 * allowed is based on the number of factors present in the
 * current regression model.  This basic class is responsible for
 * getting a re-render request to the target plotting rendering class.
 */
public class ModelPlotsTab extends JPanel implements ChangeListener {
    private static final long serialVersionUID = -4517199090361925386L;

    private static final boolean Debug = false;

    /** current DOE parent GUI frame */
    private DOEStudyEditor DOEFrame;
    /** currently active response */
    private Response SelectedResponse;

    /** container tab pane */
    private JTabbedPane TabbedPane;
    /** main single factor rendering class */
    private OneFactorTab OneFactorTab;
    /** interaction plots rendering class */
    private InteractionTab InteractionTab;
    /** contour plots rendering class */
    private ContourTab ContourTab;
    /** square plots rendering class */
    private SquareTab SquareTab;
    /** cube plots rendering class */
    private CubeTab CubeTab;

    /** prior active plot tab */
    private Component OldSelectedTab;


    /**
     * Parameterized constructor.
     * @param TheDOEFrame
     */
    public ModelPlotsTab( DOEStudyEditor TheDOEFrame ) {

	// SelectedResponse is read once, in this constructor. Nothing in this class refreshes it.
	DOEFrame = TheDOEFrame;

	// ... this is the global label for response-sensitive plot info
	SelectedResponse = DOEFrame.getSelectedResponse();

        // ... the work
	this.setLayout( new BorderLayout() );
	// addPanels creates TabbedPane, so it must run before the listener is attached.
	addPanels();
	TabbedPane.addChangeListener( this );
	// The first tab added, One Factor, is the initial selection.
	OldSelectedTab = TabbedPane.getSelectedComponent();

	// Wraps any existing border in 5 pixels of empty padding.
	this.setBorder( BorderFactory.createCompoundBorder(
		BorderFactory.createEmptyBorder( 5, 5, 5, 5 ),
		this.getBorder() ) );
    }


    /**
     * Construct basic plot rendering panel.
     */
    public void addPanels() {
	// ... create tabs for plot panels
	TabbedPane = new JTabbedPane();
	TabbedPane.setFont( MobiusFont.mediumSansFont );

	// ... create plotting rendering classes
	OneFactorTab = new OneFactorTab( DOEFrame );
	InteractionTab = new InteractionTab( DOEFrame );
	ContourTab = new ContourTab( DOEFrame );
	SquareTab = new SquareTab( DOEFrame );
	CubeTab = new CubeTab( DOEFrame );

	// ... place plot tabs in place
	TabbedPane.addTab( "One Factor", null,
		OneFactorTab, "Plot predicted reward value vs. one global variable" );
	TabbedPane.addTab( "Interaction", null,
		InteractionTab, "Reveal interactions among global variables on reward variable" );
	TabbedPane.addTab( "Contour", null,
		ContourTab, "Plot predicted reward value contours vs. two global variables" );
	TabbedPane.addTab( "Square", null,
		SquareTab, "Square plot of predicted reward values vs. two global variables" );
	TabbedPane.addTab( "Cube", null,
		CubeTab, "Cube plot of predicted reward values vs. three global variables" );
	// ... attach plots
	add( TabbedPane, BorderLayout.CENTER );
    }


    /**
     * Invalidate and reset all present plot data.
     */
    public void setDesignChanged() {
	// All five tabs are reset, not only the visible one.
	OneFactorTab.setDesignChanged();
	InteractionTab.setDesignChanged();
	ContourTab.setDesignChanged();
	SquareTab.setDesignChanged();
	CubeTab.setDesignChanged();
    }


    /**
     * Adjust selected tab to reflect change from prior tab.
     * @param e
     */
    public void stateChanged( ChangeEvent e ) {

	// ... initialized if unset
	if ( OldSelectedTab == null ) {
	    OldSelectedTab = OneFactorTab;
	}

	// fixTabSelection may move the selection, so OldSelectedTab is taken only afterwards.
	fixTabSelection();

        // ... finish up
	OldSelectedTab = TabbedPane.getSelectedComponent();
	// init runs fixTabSelection again before initializing the selected tab.
	init();
    }


    /**
     * Make best plot tab selection based on current number
     * of factors in the regression model.
     */
    public void fixTabSelection() {

	// Tabs are told apart by the suffix of their class name. With one factor only One Factor is
	// allowed, with two factors everything except Cube, and any other count is left alone.
	int NumModelFactors = SelectedResponse.getNumModelFactors();
	Component NewTab = TabbedPane.getSelectedComponent();

        // ... an informative alert
	if ( ( NumModelFactors == 1 ) &&
	    !( ( NewTab.getClass().toString() ).endsWith( "OneFactorTab" ) ) ) {
	    JOptionPane.showMessageDialog( DOEFrame,
		"More than one regression factor is required to display this plot.",
		"Not Enough Factors in Model",
		JOptionPane.ERROR_MESSAGE );
	    // ... prevent an infinite loop
	    TabbedPane.removeChangeListener( this );
	    // Without removing the listener, this selection change would re-enter stateChanged and
	    // repeat the check and the dialog.
	    TabbedPane.setSelectedComponent( OneFactorTab );
	    TabbedPane.addChangeListener( this );
	} else if ( ( NumModelFactors == 2 ) &&
		    ( NewTab.getClass().toString().endsWith( "CubeTab" ) ) ) {
	    JOptionPane.showMessageDialog( DOEFrame,
		"Cube plots require at least 3 global variables in the regression model.",
		"Not Enough Factors in Model",
		JOptionPane.ERROR_MESSAGE );

	    // ... prevent an infinite loop
	    TabbedPane.removeChangeListener( this );
	    // If the previous tab was also Cube, returning to it would fail the check again, so Square
	    // is chosen instead.
	    if ( ( OldSelectedTab.getClass().toString().endsWith( "CubeTab" ) ) ) {
		TabbedPane.setSelectedComponent( SquareTab );
	    } else {
		TabbedPane.setSelectedComponent( OldSelectedTab );
	    }
	    TabbedPane.addChangeListener( this );
	}
    }


    /**
     * Initialize a particular tab (if and only if it is to be displayed).
     */
    public void init() {

	// Correcting the selection first means a tab not allowed for the current factor count is never
	// initialized.
	fixTabSelection();

	OldSelectedTab = TabbedPane.getSelectedComponent();
	String OldTab = OldSelectedTab.getClass().toString();

	if ( OldTab.endsWith( "OneFactorTab" ) ) {
	    ( (OneFactorTab) OldSelectedTab ).init();
	} else if ( OldTab.endsWith( "InteractionTab" ) ) {
	    ( (InteractionTab) OldSelectedTab ).init();
	} else if ( OldTab.endsWith( "ContourTab" ) ) {
	    ( (ContourTab) OldSelectedTab ).init();
	} else if ( OldTab.endsWith( "SquareTab" ) ) {
	    ( (SquareTab) OldSelectedTab ).init();
	} else if ( OldTab.endsWith( "CubeTab" ) ) {
	    ( (CubeTab) OldSelectedTab ).init();
	} else {
	    // Reached only when the selected component matches none of the five class-name suffixes.
	    System.err.println(
		 "!! ModelPlotsTab.init(): OldTab is INVALID!!!" );
	}
    }
}
