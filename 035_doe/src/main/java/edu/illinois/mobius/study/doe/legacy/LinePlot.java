package edu.illinois.mobius.study.doe.legacy;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.text.DecimalFormat;

import javax.swing.JPanel;

/**
 * This basic class implements a two-dimensional line-plot presentation based
 * on provided (x,y) coordinates.
 */
public class LinePlot extends JPanel {
    private static final long serialVersionUID = -6585064533081497362L;

    private static final boolean Debug = false;

    /** used in formatDouble() */
    private static final double EPSILON = 1.0e-13;

    /** used in formatDouble() and drawLines() */
    private static final double HUGE = 1.0e9;

    /** heuristic margin within this window space */
    private static final int PLOT_MARGIN = 120;

    /** font metrics used to measure label and title text */
    private final FontMetrics fm = getFontMetrics( getFont() );
    /** number of pixels height for label text */
    private final int LabelHeight = fm.getHeight();

    /** size of plotable area */
    private Dimension d;

    /** x axis label */
    private String XAxisLabel;
    /** y axis label */
    private String YAxisLabel;
    /** plot title */
    private String Title;

    /** for formatting tick-marks describing the plot-area axes */
    private DecimalFormat DecimalFormatter;
    /** drop to scientific notation when number less than Precision */
    private double Precision;

    /** label axes with labels */
    private boolean ShowAxesLabels = true;

    /** mark numeric values along axes */
    private boolean ShowAxesValues = true;

    /** minimum x value range */
    private double minX;
    /** maximum x value range */
    private double maxX;
    /** minimum y value range */
    private double minY;
    /** maximum y value range */
    private double maxY;

    /** predicted y values to plot */
    private double[][] YVals;


    /**
     * Default constructor.
     */
    public LinePlot() {
	super();
	XAxisLabel = new String();
	YAxisLabel = new String();
	Title = new String();
	setForeground( Color.black );
    }


    /**
     * Set ShowAxesLabels to TrueOrFalse.
     * @param TheShowAxesLabels
     */
    public void setShowAxesLabels( boolean TheShowAxesLabels ) {
	ShowAxesLabels = TheShowAxesLabels;
    }


    /**
     * Return current value of ShowAxesLabels.
     * @return ShowAxesLabels
     */
    public boolean getShowAxesLabels() {
	return ShowAxesLabels;
    }


    /**
     * Set ShowAxesValues to TrueOrFalse.
     * @param TheShowAxesValues
     */
    public void setShowAxesValues( boolean TheShowAxesValues ) {
	ShowAxesValues = TheShowAxesValues;
    }


    /**
     * Return current value of ShowAxesValues.
     * @return ShowAxesValues
     */
    public boolean getShowAxesValues() {
	return ShowAxesValues;
    }


    /**
     * Set XAxisLabel to TheXAxisLabel.
     * @param TheXAxisLabel
     */
    public void setXAxisLabel( String TheXAxisLabel ) {
	XAxisLabel = TheXAxisLabel;
    }


    /**
     * Set YAxisLabel to TheYAxisLabel.
     * @param TheYAxisLabel
     */
    public void setYAxisLabel( String TheYAxisLabel ) {
	YAxisLabel = TheYAxisLabel;
    }


    /**
     * Set Title to TheTitle.
     * @param TheTitle
     */
    public void setTitle( String TheTitle ) {
	Title = TheTitle;
    }


    /**
     * Set the rendering dimensions.
     */
    void SetMeasurements() {
        // ... set display size
	d = getSize();
	// The margin comes off both sides, so a 640 by 480 panel leaves d at 240 by 400. Throughout
	// this class d.height is the horizontal span and d.width the vertical one.
	d.setSize( d.height - 2 * PLOT_MARGIN, d.width - 2 * PLOT_MARGIN );
    }


    /**
     * Clear the plotable area.
     * @param g
     */
    public void clearPlot( Graphics g ) {
	g.clearRect( 0, 0, d.height + ( 2 * PLOT_MARGIN ) + 30,
		     d.width + 2 * PLOT_MARGIN );
    }


    /**
     * Render the square bounding the plotted area.
     * @param g
     */
    public void drawSquare( Graphics g ) {
	g.setColor( Color.black );
	g.drawLine( PLOT_MARGIN, PLOT_MARGIN + d.width,
	   PLOT_MARGIN + d.height, PLOT_MARGIN + d.width );
	g.drawLine( PLOT_MARGIN, PLOT_MARGIN,
		    PLOT_MARGIN, PLOT_MARGIN + d.width );
    }


    /**
     * Render the actual plot lines based on generated maxima, minima,
     * and predicted response values.
     * @param g
     */
    public void drawLines( Graphics g ) {

        // ... get out if problems have been detected
	if ( YVals == null ) {
	    System.err.println( "!! LinePlot.drawLines(): YVals is null!" );
	    return;
	}

	// Every row is expected to hold exactly as many points as row 0, because all rows share the x
	// positions computed below.
	int NumPoints = YVals[0].length;
	double[] x = new double[NumPoints];
	double[][] y = new double[YVals.length][NumPoints];

        // ... x = PLOT_MARGIN + x increment
	double Inc = (double)d.height / ( NumPoints - 1 );
	int i;
	// Inc is a fractional pixel step. A 400-pixel span with 5 points gives 100, so x runs 120,
	// 220, 320, 420, 520.
	for ( i = 0; i < NumPoints; i++ ) {
	    x[i] = PLOT_MARGIN + ( i * Inc );
	}

        // ... y = YOrigin - rise
	int YOrigin = PLOT_MARGIN + d.width;
	// With d.width 400 and a y range of 0 to 10, Scale is 40, so a value of 5 lands at 520 - 200 =
	// 320. Larger values sit higher because screen y grows downward.
	double Scale = d.width / ( maxY - minY );
	for ( i = 0; i < YVals.length; i++ ) {
	    for ( int j = 0; j < YVals[i].length; j++ ) {
		y[i][j] = YOrigin - ( Scale * ( YVals[i][j] - minY ) );
		// Positions beyond HUGE in magnitude, including infinite and undefined ones, are pinned to
		// the x axis so the int casts below never receive them.
		if ( !( Math.abs( y[i][j] ) <= HUGE ) ) {
		    System.err.println(
		          "!! LinePlot.drawLines(): y value too big: "
			  + y[i][j]
			  + " setting to origin..." );
		    y[i][j] = YOrigin;
		}
	    }
	}

        // ... plot it all
	g.setColor( Color.red );
	// The first series is drawn red and every later series blue.
	for ( int l = 0; l < y.length; l++ ) {
	    for ( int k = 0; k < y[l].length - 1; k++ ) {
		g.drawLine( (int)x[k], (int)y[l][k],
		            (int)x[k + 1], (int)y[l][k + 1] );
	    }
	    g.setColor( Color.blue );
	}
    }


    /**
     * Set minX to TheMinX and maxX to TheMaxX.
     * @param TheMinX
     * @param TheMaxX
     */
    public void setXAxis( double TheMinX, double TheMaxX ) {
	minX = TheMinX;
	maxX = TheMaxX;
    }


    /**
     * Set minY to TheMinY and maxY to TheMaxY.
     * @param TheMinY
     * @param TheMaxY
     */
    public void setYAxis( double TheMinY, double TheMaxY ) {
	minY = TheMinY;
	maxY = TheMaxY;
    }


    /**
     * Set YVals to TheYVals.
     * @param TheYVals
     */
    public void setYVals( double[][] TheYVals ) {
	YVals = TheYVals;
    }


    /**
     * If ShowAxesValues is set to true, then drawAxesValues() puts minimum,
     * maximum, and incremental values along each axis.
     * @param g
     */
    public void drawAxesValues( Graphics g ) {
	String FormattedLabel;
	int LabelWidth;
	g.setColor( Color.black );
	g.drawLine( PLOT_MARGIN, PLOT_MARGIN + d.width,
	   PLOT_MARGIN + d.height, PLOT_MARGIN + d.width );
	g.drawLine( PLOT_MARGIN, PLOT_MARGIN,
		    PLOT_MARGIN, PLOT_MARGIN + d.width );

	// Ticks sit at 0, 25, 50, 75 and 100 percent of each axis. The spacing is truncated to whole
	// pixels, so a 402-pixel axis gets 100-pixel steps.
	int ytick = (int)( d.width * 0.25 );
	int xtick = (int)( d.height * 0.25 );
	double LabelVal;
	for ( int i = 0; i < 5; i++ ) {
	    g.drawLine( PLOT_MARGIN - 5,
	                PLOT_MARGIN + d.width - ( i * ytick ),
	                PLOT_MARGIN,
	                PLOT_MARGIN + d.width - ( i * ytick ) );

	    // Tick values split the range into quarters: minY 0 and maxY 8 give 0, 2, 4, 6, 8.
	    LabelVal = minY + ( i * ( maxY - minY ) * 0.25 );
	    FormattedLabel = formatDouble( LabelVal );
	    LabelWidth = fm.stringWidth( FormattedLabel );
	    // Right-aligned 10 pixels left of the axis and lowered half a text height to center it on
	    // the tick.
	    g.drawString( FormattedLabel,
	                  PLOT_MARGIN - 10 - LabelWidth,
	                  PLOT_MARGIN + d.width - ( i * ytick )
	                  + ( LabelHeight / 2 ) );
	    g.drawLine( PLOT_MARGIN + ( i * xtick ),
	                PLOT_MARGIN + d.width,
	                PLOT_MARGIN + ( i * xtick ),
	                PLOT_MARGIN + d.width + 5 );

	    LabelVal = minX + ( i * ( maxX - minX ) * 0.25 );
	    FormattedLabel = formatDouble( LabelVal );
	    LabelWidth = fm.stringWidth( FormattedLabel );
	    // Centered under its tick, one text height plus 5 pixels below the axis.
	    g.drawString( FormattedLabel,
	                 PLOT_MARGIN - ( LabelWidth / 2 ) + ( i * xtick ),
	                 PLOT_MARGIN + d.width + LabelHeight + 5 );
	}
    }


    /**
     * If ShowAxesLabels is set to true, then drawAxesLabels() puts x and y
     * axis labels along each axis.
     * @param g
     */
    public void drawAxesLabels( Graphics g ) {
	// ... draw XAxisLabel center below x axis
	int LabelWidth = fm.stringWidth( XAxisLabel );
	// Centered on the horizontal span, one text line below the tick values.
	g.drawString( XAxisLabel, PLOT_MARGIN - ( LabelWidth / 2 ) +
	              d.height / 2, PLOT_MARGIN + d.width + 2 * LabelHeight + 5 );

	// ... draw YAxisLabel center outside y-axis, rotated 90 degrees counter-clock wise
	Graphics2D g2 = (Graphics2D) g;
	LabelWidth = fm.stringWidth( YAxisLabel );
	// Rotating by -90 degrees about the text start makes the label read upward, with its middle at
	// the vertical center of the plot.
	AffineTransform aft = AffineTransform.getRotateInstance( -Math.PI / 2, 60,
	                                   PLOT_MARGIN + d.width / 2 + LabelWidth / 2 );
	// This is applied on top of the transform of g and is not undone, so anything drawn on g after
	// this call is rotated. paint therefore calls this last.
	g2.transform( aft );
	g2.drawString( YAxisLabel, 60, PLOT_MARGIN + d.width / 2 + LabelWidth / 2 );
    }


    /**
     * Display Title at top center of plot area.
     * @param g
     */
    public void drawTitle( Graphics g ) {
	g.setColor( Color.black );
	int TitleWidth = fm.stringWidth( Title );
	// The baseline is fixed at 90 pixels, inside the top margin.
	g.drawString( Title, PLOT_MARGIN + d.height / 2 - TitleWidth / 2, 90 );
    }


    /**
     * Set DecimalFormatter to TheDecimalFormatter and
     * Precision to ThePrecision.
     * @param TheDecimalFormatter
     * @param ThePrecision
     */
    public void setDecimalFormatInfo( DecimalFormat TheDecimalFormatter,
                                      double ThePrecision ) {
	DecimalFormatter = TheDecimalFormatter;
	Precision = ThePrecision;
    }


    /**
     * Return a Number in formatted decimal or scientific notation.
     * @param Number
     * @return FormattedText
     */
    public String formatDouble( double Number ) {
	double AbsNumber = Math.abs( Number );
	// Magnitudes below EPSILON print as 0.0, so -0.0 and rounding residue never show.
	if ( AbsNumber >= 0.0 && AbsNumber < EPSILON ) {
	    // i.e., don't write out -0.0
	    return "0.0";
	}
	// Scientific notation is used below Precision or above HUGE. Until setDecimalFormatInfo is
	// called Precision is 0.0, so only huge values switch.
	if ( ( AbsNumber < Precision ) || ( AbsNumber > HUGE ) ) {
	    DecimalFormat ScientificFormatter = new DecimalFormat( "#.##E0" );
	    return ScientificFormatter.format( Number );
	}
	// DecimalFormatter starts null and must be set through setDecimalFormatInfo before the first
	// paint.
	return DecimalFormatter.format( Number );
    }


    /**
     * Basic drawing routine.
     * @param g
     */
    public void paint( Graphics g ) {

        // ... better safe then sorry
	if ( g == null ) {
	    return;
	}

        // ... painting steps
	SetMeasurements();
	// Every step from here reads d, so SetMeasurements must come first.
	clearPlot( g );

	drawTitle( g );
	drawLines( g );

	// Axis values are drawn after the lines so the black axes lie over the plotted lines.
	if ( ShowAxesValues ) {
	    drawAxesValues( g );
	}
	// Axis labels go last because drawAxesLabels leaves g rotated.
	if ( ShowAxesLabels ) {
	    drawAxesLabels( g );
	}
    }
}
