package edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Graphics;

import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Format;
import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Math.Probability;
import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Univariate;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.JPanel;

/**
 *  JScatterPlot is a Java Swing visual component that draws data in a scatter plot.  Univariate
 *  data sets can be provided in the form of {@link Univariate} objects, or as
 *  double [] arrays.  Many of the plot options are specifiable through a series of
 *  methds.  The plot can also be used as a GUI component for selecting data points.
 */
public class JScatterPlot extends JPanel implements MouseListener {
	private static final long serialVersionUID = -6153558275848871796L;
	// Data
    protected Univariate x = null, y = null;
    /**
     * Maps a position in x and y to the index used for selection state and labels.
     */
    protected int[] mapInternalIndexToExt = null;

    // Frame Info
    protected int width, height;
    /**
     * n is the number of (x, y) pairs drawn.
     */
    protected int pointSize, n;
    protected int k = 0;
    protected int[] margins;
    protected double lineX1, lineX2, lineY1, lineY2;
    protected double minX, maxX, minY, maxY;
    protected boolean box, haveXLabel, haveYLabel, haveTitle, addLine;
    protected Color pointColor, clickColor, textColor;
    protected String xlab, ylab, title;
    protected Dimension size;
    protected Font labelFont, titleFont;
    private Image offScrImage;
    private Graphics offScrGraphics;

    // Mouse Click Info
    protected int clickRadius;
    /**
     * -1 means no point has been selected yet.
     */
    protected int currentSelectedPoint; // point last selected by user
    protected int previousSelectedPoint; // previously selected point
    protected Vector<Boolean> pointSelectedState;
    protected PlotClickable plotClicker; // callack client
    protected boolean allowMultipleSelection;
    protected boolean allowMultipleFindClicks;
    protected boolean fillPoints;
    protected boolean showSelectedLabels;
    protected Vector<String> labels; // point labels
    /**
     * Holds the internal indices of the points tied at the nearest distance to the last click.
     */
    protected Vector<Integer> multipleFindClicks;

    // overridden JComponent methods
    
    public void addNotify() {
    	super.addNotify();
    	// createImage needs a displayable component, so the buffer can only be made once the peer
    	// exists. The buffer keeps the constructor size even if the panel is resized later.
    	offScrImage = createImage(width,height); 
    	offScrGraphics = offScrImage.getGraphics();
    } 
    
    
    /**
     * The frame is rendered into the off-screen image and then copied in one step, so a partially
     * drawn plot is never shown.
     */
    public void update(Graphics g) {
    	paint(offScrGraphics);
    	g.drawImage(offScrImage,0,0,this);
    }
    
    // Debugging
    private static final boolean Debug = false;

    // Constants
    /** Format object with double minimum precision (minimum of 2 decimals). */
    private static final Format DecimalFormat = new Format("%1.2f");

    /** Small font for labels. */
    private static final Font trp10 = new Font("TimesRoman", Font.PLAIN, 10);

    /** Bold font for titles. */
    private static final Font trb12 = new Font("TimesRoman", Font.BOLD, 12);

    // Static Constants
    /** Default color for data points ({@link #pointColor}). */
    public static final Color DEFAULT_POINT_COLOR = Color.blue;
    /** Default color for selected points ({@link #clickColor}). */
    public static final Color DEFAULT_CLICK_COLOR = Color.red;
    /** Default color for selected point labels. */
    public static final Color DEFAULT_TEXT_COLOR = Color.darkGray;
    /** Default font used to render labels and titles. */
    public static final Font DEFAULT_FONT = new Font("TimesRoman", Font.PLAIN,
	    9);
    /** Default size of plot data points ({@link #pointSize}). */
    public static final int DEFAULT_POINT_SIZE = 4;
    /** Constant used to draw a vertical line. */
    public static final String VERTICAL_LINE = "v";
    /** Constant used to draw a horiziontal line. */
    public static final String HORIZONTAL_LINE = "h";
    /** Constant used to offset the radius for clicking on data points. */
    public static final int DEFAULT_CLICK_RADIUS_OFFSET = 4;

    // Constructors
    /**
     * Creates an unconfigured JScatterPlot; no size, colors or data are set.
     */
    public JScatterPlot() {
    }

    /**
     * Creates a JScatterPlot with a specific size (<code>width</code> by
     * <code>height</code>), with the default point color and size, and no frame
     * drawn around the plot (<code>box</code> is <code>false</code>).
     *
     * @param width
     *            The width of the displayed panel, in pixels.
     * @param height
     *            The height of the displayed panel, in pixels.
     */
    public JScatterPlot(final int width, final int height) {
	    // default values
	    this(width, height, DEFAULT_POINT_COLOR, DEFAULT_POINT_SIZE, false);// default
									    // point
									    // color
    }

    /**
     * Creates a JScatterPlot with a specific size (<code>width</code> by
     * <code>height</code>), with the default point color and size, and
     * optionally draws a frame around the plot.
     *
     * @param width
     *            The width of the displayed panel, in pixels.
     * @param height
     *            The height of the displayed panel, in pixels.
     * @param box
     *            <code>true</code> if a frame should be drawn around,
     *            <code>false</code> otherwise.
     */
    public JScatterPlot(final int width, final int height, final boolean box) {
	    // default values
	    this(width, height, DEFAULT_POINT_COLOR, DEFAULT_POINT_SIZE, box);// default
									    // point
									    // color
    }

    /**
     * Creates a JScatterPlot with a specific size (<code>width</code> by
     * <code>height</code>), with the specified point color, with default data
     * point size, and no frame drawn around the plot.
     *
     * @param width
     *            The width of the displayed panel, in pixels.
     * @param height
     *            The height of the displayed panel, in pixels.
     * @param pointColor
     *            The color for data points.
     */
    public JScatterPlot(final int width, final int height,
	    final Color pointColor) {
	    // default values
	    this(width, height, pointColor, DEFAULT_POINT_SIZE, false);// default
								    // point
    }

    /**
     * Creates a JScatterPlot with a specific size (<code>width</code> by
     * <code>height</code>), with the specified point color and default size, and
     * optionally draws a frame around the plot.
     *
     * @param width
     *            The width of the displayed panel, in pixels.
     * @param height
     *            The height of the displayed panel, in pixels.
     * @param pointColor
     *            The color for data points.
     * @param box
     *            <code>true</code> if a frame should be drawn around,
     *            <code>false</code> otherwise.
     */
    public JScatterPlot(final int width, final int height,
	    final Color pointColor, final boolean box) {
	    this(width, height, pointColor, DEFAULT_POINT_SIZE, box);
    }

    /**
     * Creates a JScatterPlot with a specific size (<code>width</code> by
     * <code>height</code>), with the specified data point size, no frame
     * drawn around the plot, and the default color for data points.
     *
     * @param width
     *            The width of the displayed panel, in pixels.
     * @param height
     *            The height of the displayed panel, in pixels.
     * @param pointSize
     *            The size to draw data points ({@link #pointSize}).
     */
    public JScatterPlot(final int width, final int height, final int pointSize) {
	    // default values
	    this(width, height, DEFAULT_POINT_COLOR, pointSize, false);// default
									    // point
    }

    /**
     * Creates a JScatterPlot with a specific size (<code>width</code> by
     * <code>height</code>), with the specified data point size, and optionally
     * draws a frame around the plot,
     *
     * @param width
     *            The width of the displayed panel, in pixels.
     * @param height
     *            The height of the displayed panel, in pixels.
     * @param box
     *            <code>true</code> if a frame should be drawn around,
     *            <code>false</code> otherwise.
     * @param pointSize
     *            The size to draw data points ({@link #pointSize}).
     */
    public JScatterPlot(final int width, final int height, final boolean box,
	    final int pointSize) {
	    this(width, height, DEFAULT_POINT_COLOR, pointSize, box);
    }

    /**
     * Creates a JScatterPlot with a specific size (<code>width</code> by
     * <code>height</code>), with the specified point color and size, and no
     * frame drawn aroung the plot.
     *
     * @param width
     *            The width of the displayed panel, in pixels.
     * @param height
     *            The height of the displayed panel, in pixels.
     * @param pointColor
     *            The color for data points.
     * @param pointSize
     *            The size to draw data points ({@link #pointSize}).
     */
    public JScatterPlot(final int width, final int height,
	    final Color pointColor, final int pointSize) {
	    this(width, height, pointColor, pointSize, false);
    }

    /**
     * Creates a JScatterPlot with a specific size (<code>width</code> by
     * <code>height</code>), with the specified point color, size and frame.
     *
     * @param width
     *            The width of the displayed panel, in pixels.
     * @param height
     *            The height of the displayed panel, in pixels.
     * @param pointColor
     *            The color for data points.
     * @param pointSize
     *            The size to draw data points ({@link #pointSize}).
     * @param box
     *            <code>true</code> if a frame should be drawn around,
     *            <code>false</code> otherwise.
     */
    public JScatterPlot(final int width, final int height,
	    final Color pointColor, final int pointSize, final boolean box) {
	    this.width = width;
	    this.height = height;

	    // This one Dimension is reported as both the preferred and the minimum size.
	    size = new Dimension(width, height);
	    margins = new int[4];

	    // default margins
	    margins[0] = 25;
	    // Margins are indexed as bottom, left, top, right, matching setMargins.
	    margins[1] = 35;
	    margins[2] = 20;
	    margins[3] = 30;

	    // set background color
	    super.setBackground(Color.white);

	    // Scatter Plot Graphics Characterisitcs
	    haveXLabel = false;
	    haveYLabel = false;
	    haveTitle = false;
	    this.pointColor = pointColor;
	    this.pointSize = pointSize;
	    this.box = box;
	    labelFont = DEFAULT_FONT;
	    titleFont = trb12;
	    // For example, the default offset of 4 plus the default point size of 4 gives a click
	    // radius of 8 pixels.
	    clickRadius = DEFAULT_CLICK_RADIUS_OFFSET + pointSize;
	    clickColor = DEFAULT_CLICK_COLOR;
	    textColor = DEFAULT_TEXT_COLOR;

	    plotClicker = null;// callback client

	    // click selection data
	    currentSelectedPoint = -1;
	    previousSelectedPoint = -1;
	    pointSelectedState = new Vector<Boolean>();
	    multipleFindClicks = new Vector<Integer>();
	    fillPoints = false;
	    allowMultipleSelection = false;
	    allowMultipleFindClicks = true;
	    showSelectedLabels = false;
	    labels = new Vector<String>();

    }

    /**
     * Specifies the plot margins, used to create space around a plot for the
     * axes, axes labels, and titles.
     *
     * @param margins
     *            An array specifying the margin spaces in pixels, in the order:
     *            bottom, left, top, right.
     */
    public void setMargins(final int[] margins) {
	    // The array is copied, so later changes to the caller's array do not move the margins.
	    // Label and title room is added to the current margins, so calling this afterwards
	    // discards that room.
	    this.margins = margins.clone();
    }

    /**
     * Sets the color, size, and frame parameters of the plot.
     *
     * @param pointColor
     *            The color for data points.
     * @param pointSize
     *            The size to draw data points ({@link #pointSize}).
     * @param box
     *            <code>true</code> if a frame should be drawn around,
     *            <code>false</code> otherwise.
     */
    public void setGraphicsParams(final Color pointColor, final int pointSize,
	    final boolean box) {
	    this.pointColor = pointColor;
	    this.pointSize = pointSize;
	    this.box = box;
    }

    /**
     * Adds a label to the x axis of the plot, and accounts for its size in the
     * plot margins.
     *
     * @param xlab
     *            The x axis label.
     */
    public void addXLabel(final String xlab) {
	    this.xlab = xlab;
	    // only grow the margin the first time a label is added
	    if (!haveXLabel) {
		// The bottom margin grows only on the first label, so replacing the label text does not
		// keep adding space.
		margins[0] = margins[0] + 10;
	    }
	    haveXLabel = true;
    }

    /**
     * Adds a label to the y axis of the plot, and accounts for its size in the
     * plot margins.
     *
     * @param ylab
     *            The y axis label.
     */
    public void addYLabel(final String ylab) {
	    this.ylab = ylab;
	    // only grow the margin the first time a label is added
	    if (!haveYLabel) {
		margins[1] = margins[1] + 10;
	    }
	    haveYLabel = true;
    }

    /**
     * Adds a title to the plot, and accounts for its size in the plot margins.
     *
     * @param title
     *            The plot title.
     */
    public void addTitle(final String title) {
	    this.title = title;
	    // only grow the margin the first time a title is added
	    if (!haveTitle) {
		margins[2] = margins[2] + 15;
	    }
	    haveTitle = true;
    }

    /**
     * Removes the axis label and adjusts the plot margins accordingly.
     */
    public void removeXLabel() {
	    haveXLabel = false;
	    // This expects an x label to be present and takes back the 10 pixels addXLabel added.
	    margins[0] = margins[0] - 10;
    }

    /**
     * Removes the y axis label and adjusts the plot margins accordingly.
     */
    public void removeYLabel() {
	    haveYLabel = false;
	    // This expects a y label to be present and takes back the 10 pixels addYLabel added.
	    margins[1] = margins[1] - 10;
    }

    /**
     * Removes the title and adjusts the plot margins accordingly.
     */
    public void removeTitle() {
	    haveTitle = false;
	    // This expects a title to be present and takes back the 15 pixels addTitle added.
	    margins[2] = margins[2] - 15;
    }

    /**
     * Sets the font used for axes labels.
     *
     * @param labelFont
     *            The font used for labels for the x and y axes.
     */
    public void setLabelFont(final Font labelFont) {
	    this.labelFont = labelFont;
    }

    /**
     * Sets the font used for the title.
     *
     * @param titleFont
     *            The font used for the plot title.
     */
    public void setTitleFont(final Font titleFont) {
	    this.titleFont = titleFont;
    }

    /**
     * Specifies the data to present in the scatter plot form of two double
     * arrays.
     *
     * @param data1
     *            The data used to draw the x axis.
     * @param data2
     *            The data used to draw the y axis.
     */
    public void newData(final double[] data1, final double[] data2) {
	    this.newData(data1, data2, false);
    }

    /**
     * Specifies the data to present in the scatter plot form of two double
     * arrays, and specifies whether the plot should be redrawn automatically or
     * not.
     *
     * @param data1
     *            The data used to draw the x axis.
     * @param data2
     *            The data used to draw the y axis.
     * @param plot
     *            If <code>true</code> the plot is re-drawn with the new data.
     */
    public void newData(final double[] data1, final double[] data2,
	    final boolean plot) {

	    this.x = new Univariate(data1);
	    this.y = new Univariate(data2);

	    this.newData(this.x, this.y, plot);
    }

    /**
     * Computes axis limits based on passed {@link Univariate} data.
     *
     * @param d
     *            Data use to find the axis limits.
     * @param lim
     *            Returned limits.
     */
    public void findLimits(final Univariate d, final double[] lim) {
	    // A range wider than 1 is rounded outward to whole numbers; for example, 0.2..3.7 becomes
	    // 0..4. A narrower range keeps its exact bounds, so 0.2..0.7 is not stretched to a whole
	    // unit. If all values are equal, both limits are equal.
	    if (d.max() - d.min() > 1.0) {
		lim[0] = Math.floor(d.min());
		lim[1] = Math.ceil(d.max());
	    } else {
		lim[0] = d.min();
		lim[1] = d.max();
	    }
    }

    /**
     * Widens the passed y axis limits when the {@link Univariate} data spans
     * a larger range than they do.
     *
     * @param d
     *            Data use to find the y axis limits.
     * @param lim
     *            Returned y limits.
     */
    public void findYLimits(final Univariate d, final double[] lim) {
	    // This writes into the caller's array. Only the widths are compared: limits of 0..5 with
	    // data spanning 1..8 (width 7) become 1..8. Data of 10..12 leaves 0..5 unchanged.
	    double MinRange = lim[1] - lim[0];

	    if (d.max() - d.min() > MinRange) {
		lim[0] = Math.floor(d.min());
		lim[1] = Math.ceil(d.max());
	    }
    }

    /**
     * Specifies the data to present in the scatter plot form of two double
     * arrays, and forces the axis limits to match. Most useful in the context
     * of predicted versus actual regression model scatter plots. Optionally, it
     * automatically re-draws the plot.
     *
     * @param data1
     *            The data used to draw the x axis.
     * @param data2
     *            The data used to draw the y axis.
     * @param plot
     *            If <code>true</code> the plot is re-drawn with the new data.
     */
    public void newDataPredictedActual(final double[] data1,
	    final double[] data2, final boolean plot) {
	    double[] xlim = new double[2];
	    double[] ylim = new double[2];

	    this.x = new Univariate(data1);
	    this.y = new Univariate(data2);

	    // Compute axis limits and find global min and global max
	    findLimits(x, xlim);
	    findLimits(y, ylim);
	    // Both axes get the same numeric range so predicted and actual values share one scale, and
	    // a 1:1 line runs from corner to corner of the data area.
	    xlim[0] = ylim[0] = Math.min(xlim[0], ylim[0]);
	    xlim[1] = ylim[1] = Math.max(xlim[1], ylim[1]);

	    newData(x, y, xlim, ylim, plot);
    }

    /**
     * Specifies the data to present in the scatter plot form of two double
     * arrays, using the given axis limits. Optionally, it automatically
     * re-draws the plot.
     *
     * @param data1 The data used to draw the x axis.
     * @param data2 The data used to draw the y axis.
     * @param xlim  x axis limits.
     * @param ylim  y axis limits.
     * @param plot  If <code>true</code> the plot is re-drawn with the new data.
     */
    public void newData(final double[] data1, final double[] data2,
	    final double[] xlim, final double[] ylim, final boolean plot) {

	    this.x = new Univariate(data1);
	    this.y = new Univariate(data2);

	    this.newData(this.x, this.y, xlim, ylim, plot);
    }

    /**
     * Specifies the data to present in the scatter plot form of two double
     * arrays. The x axis limits are computed from the data; the given y axis
     * limits are used unless the y data spans a wider range. Optionally, it
     * automatically re-draws the plot.
     *
     * @param data1
     *            The data used to draw the x axis.
     * @param data2
     *            The data used to draw the y axis.
     * @param ylim
     *            Minimum y axis limits; may be widened.
     * @param plot
     *            If <code>true</code> the plot is re-drawn with the new data.
     */
    public void newData(final double[] data1, final double[] data2,
	    final double[] ylim, final boolean plot) {
	    double[] xlim = new double[2];

	    this.x = new Univariate(data1);
	    this.y = new Univariate(data2);

	    // Compute x axis limits and widen y axis limits if needed
	    findLimits(x, xlim);
	    findYLimits(y, ylim);

	    newData(x, y, xlim, ylim, plot);

    }

    /**
     * Specifies that scatter plot data be specified through {@link Univariate}
     * objects, which provides more flexibility and easy access to additional
     * data statistics.
     *
     * @param data1
     *            The data used to draw the x axis.
     * @param data2
     *            The data used to draw the y axis.
     * @param plot
     *            If <code>true</code> the plot is re-drawn with the new data.
     */
    public void newData(final Univariate data1, final Univariate data2,
	    final boolean plot) {
	    double[] xlim = new double[2];
	    double[] ylim = new double[2];

	    findLimits(data1, xlim);
	    findLimits(data2, ylim);

	    newData(data1, data2, xlim, ylim, plot);
    }

    /**
     * Specifies that scatter plot data be specified through {@link Univariate}
     * objects, which provides more flexibility and easy access to additional
     * data statistics.
     *
     * @param data1
     *            The data used to draw the x axis.
     * @param data2
     *            The data used to draw the y axis.
     * @param xlim
     *            Non-null x axis limits used to over-ride defaults.
     * @param ylim
     *            Non-null y axis limits used to over-ride defaults.
     * @param plot
     *            If <code>true</code> the plot is re-drawn with the new data.
     */
    public void newData(final Univariate data1, final Univariate data2,
	    final double[] xlim, final double[] ylim, final boolean plot) {
	    this.x = data1;
	    this.y = data2;

	    // maintain mapping from internal index to external index
	    // - particular to selected point logic
	    mapInternalIndexToExt = new int[data1.size()];
	    for (int i = 0; i < mapInternalIndexToExt.length; i++) {
		mapInternalIndexToExt[i] = i;
	    }

	    minX = xlim[0];
	    maxX = xlim[1];

	    minY = ylim[0];
	    maxY = ylim[1];

	    // Expand graph size
	    minX = minX - (maxX - minX) * .01;
	    minY = minY - (maxY - minY) * .01;

	    // n is the shorter of the two lengths, so extra values in the longer series are never
	    // drawn.
	    n = (this.x.size() <= this.y.size()) ? this.x.size() : this.y
		    .size();

	    // for point selection
	    this.pointSelectedState.setSize(n);
	    this.labels.setSize(n);

	    if (plot) {
		this.repaint();
	    }
    }

    // add/remove lines, many types supported.
    /**
     * Removes a displayed line.
     */
    public void removeLine() {
	    addLine = false;
    }

    /**
     * Adds a line defined by a slope and intercept.
     *
     * @param slope
     *            Slope of the line in the plot.
     * @param intercept
     *            Intercept of the line in the plot.
     */
    public void addLine(final double slope, final double intercept) {
	    // This reads the current axis limits, so it must be called after newData. The line is not
	    // refitted when the data changes later.
	    addLine = true;
	    lineX1 = minX;
	    lineX2 = maxX;
	    lineY1 = slope * lineX1 + intercept;
	    lineY2 = slope * lineX2 + intercept;
	    // For a rising line the low-x end is clipped to where the line meets minY and the high-x
	    // end to where it meets maxY; a falling line swaps minY and maxY. For example, slope 2
	    // with intercept 0 on 0..10 by 0..10 gives the endpoints
	    // (0,0) and (5,10).
	    lineX1 = Math.max(minX, ((slope < 0 ? maxY : minY) - intercept) / slope);
	    lineX2 = Math.min(maxX, ((slope < 0 ? minY : maxY) - intercept) / slope);
	    lineY1 = Math.min(maxY, Math.max(minY, slope * lineX1 + intercept));
	    lineY2 = Math.min(maxY, Math.max(minY, slope * lineX2 + intercept));
    }

    /**
     * Adds a line defined by a slope and intercept.
     *
     * @param coef
     *            Double array of length 2 where the first element defines the
     *            slope and the second element, the intercept.
     */
    public void addLine(final double[] coef) {
	    addLine(coef[0], coef[1]);
    }

    /**
     * Adds a horizontal or vertical line spanning the plot.
     *
     * @param value
     *            y position of a horizontal line, or x position of a vertical
     *            line (depending on <code>type</code>)
     * @param type
     *            {@value #HORIZONTAL_LINE} for a horizontal line,
     *            {@value #VERTICAL_LINE} for a vertical line.
     */
    public void addLine(final double value, final String type) {
	    // Any type other than "h" or "v" still turns the line on, using whatever endpoints were
	    // set before.
	    addLine = true;

	    if (type.equals(HORIZONTAL_LINE)) {
		lineX1 = minX;
		lineX2 = maxX;
		lineY1 = value;
		lineY2 = value;
	    }

	    if (type.equals(VERTICAL_LINE)) {
		lineX1 = value;
		lineX2 = value;
		lineY1 = minY;
		lineY2 = maxY;
	    }
    }

    /**
     * Adds an ordinary least squares regression line.
     */
    public void addOLSLine() {
	    addLine(Probability.ols(x, y));
    }

    /**
     * Adds an ordinary least squares regression line based on unselected
     * points.
     */
    public void addOLSLineUnSelected() {

	    // count unselected unvilriate elements
	    int count = 0;
	    // A counting pass sizes the arrays first; the second pass then copies the x and y values
	    // of points that are not selected.
	    for (int n = 0; n < this.n; n++) {
		if (!isPointSelected(mapInternalIndexToExt[n])) {
		    count++;
		}
	    }

	    // create array
	    double[] newX = new double[count];
	    double[] newY = new double[count];

	    // create new Univariates
	    count = 0;
	    for (int n = 0; n < this.n; n++) {
		if (!isPointSelected(mapInternalIndexToExt[n])) {
		    newX[count] = x.elementAt(n);
		    newY[count] = y.elementAt(n);
		    count++;
		}
	    }
	    Univariate newUX = new Univariate(newX);
	    Univariate newUY = new Univariate(newY);

	    addOLSLine(newUX, newUY);

    }

    /**
     * Adds an ordinary least squares regression line based on passed
     * {@link Univariate} data.
     *
     * @param newX
     *            x-axis data used to draw the line.
     * @param newY
     *            y-axis data used to draw the line.
     */
    public void addOLSLine(final Univariate newX, final Univariate newY) {
	    addLine(Probability.ols(newX, newY));
    }

    /**
     * Quantile ~ quantile line; currently does nothing.
     */
    public void addQQLine() {
    }

    /**
     * Quantile ~ quantile line based on the unselected points; currently does
     * nothing.
     */
    public void addQQLineUnSelected() {

    }

    // Overridden Paint Methods
    /**
     * Draws the scatter plot components.
     *
     * @param g
     *            Object used to render the scatter plot.
     */
    public void paint(final Graphics g) {

	    // The buffer is reused between frames, so it is cleared first or earlier frames would show
	    // through.
	    g.setColor(Color.white);
	    g.fillRect(0, 0, width - 1, height - 1);

	    // constants for locations
	    int yOrigin = height; // height of x-axis (x,yOrigin)to(width,yOrigin)
	    int xOrigin = 0; // x distance from left of screen
	    // bottom is negative, so yOrigin + bottom is the x-axis row, margins[0] pixels above the
	    // panel's lower edge.
	    int bottom = -margins[0]; // offset from bottom
	    int left = margins[1]; // offset to left
	    int top = margins[2]; // offset from top
	    int right = margins[3]; // offset from right

	    // Maps data values to pixels linearly inside the margins. For example, width 400 with left
	    // 35 and right 30 gives 335 pixels; over 0..10 that is mx = 33.5 and bx = 35. Height 300
	    // with bottom -25 and top 20 gives 255 pixels; over 0..10 that is my = -25.5 and by = 275,
	    // so y = 0 lands on row 275 and y = 10 on row 20. The y slope is negative because screen
	    // rows grow downward. minX must differ from maxX, and minY from maxY, or the scale divides
	    // by zero.
	    double mx = (width - right - left) / (maxX - minX);
	    double bx = left - mx * minX;
	    double my = (yOrigin + bottom - top) / (minY - maxY);
	    double by = (yOrigin + bottom) - my * minY;

	    // set the coordinate system of graph
	    int i;
	    int x1, y1, x2, y2;

	    // draw axis
	    double xLabel, yLabel;
	    int xlabWidth; // center label

	    g.setFont(trp10);
	    FontMetrics fm = this.getFontMetrics(trp10);

	    g.setColor(Color.black);

	    if (box) {
		g.drawRect(0, 0, width - 1, height - 1);
	    }

	    // horizontal line
	    g.drawLine(xOrigin + left, yOrigin + bottom, width - right, yOrigin
		    + bottom);
	    // vertical line
	    g.drawLine(xOrigin + left, yOrigin + bottom, xOrigin + left, top);

	    // tick marks
	    // ---vertical tick marks
	    int ytick = (int) ((yOrigin + bottom - top) * .25);
	    int xtick = (int) ((width - left - right) * .25);
	    for (i = 0; i < 5; i++) {

		// Y Tick marks
		g.drawLine(xOrigin + left - 2, yOrigin + bottom - i * ytick,
			xOrigin + left, yOrigin + bottom - i * ytick);

		// Y tick mark labels
		yLabel = minY + i * (maxY - minY) * .25;
		xlabWidth = fm.stringWidth(DecimalFormat.form(yLabel));
		// The label is right-aligned, ending 2 pixels left of the y axis.
		g.drawString(DecimalFormat.form(yLabel), xOrigin + left
			- xlabWidth - 2, yOrigin + bottom - i * ytick);
		// ---horizontal line tick marks
		g.drawLine(xOrigin + left + i * xtick, yOrigin + bottom,
			xOrigin + left + i * xtick, yOrigin + bottom + 5);

		// X tick mark labels
		xLabel = minX + i * (maxX - minX) * .25;
		// Half the label width is subtracted so the text is centred under its tick.
		xlabWidth = (int) (fm.stringWidth(DecimalFormat.form(xLabel)) * .50);
		g.drawString(DecimalFormat.form(xLabel), xOrigin + left + i
			* xtick - xlabWidth, yOrigin + bottom + 15);

	    }

	    // draw unselected points on canvas
	    int extIndex;
	    for (i = 0; i < n; i++) {

		extIndex = mapInternalIndexToExt[i];

		// skip selected points
		if (!isPointSelected(extIndex)) {
		    // drawOval takes the top-left corner, so half the point size is subtracted to centre
		    // the oval on the data position.
		    x1 = (int) (mx * x.elementAt(i) + bx - pointSize * 0.5);
		    y1 = (int) (my * y.elementAt(i) + by - pointSize * 0.5);
		    // plot the data
		    DrawSinglePoint(g, fm, x1, y1, extIndex);
		}

	    }

	    // draw selected points on canvas
	    // - ensures selected points are on top of unselected points
	    for (i = 0; i < n; i++) {

		extIndex = mapInternalIndexToExt[i];

		// skip unselected points
		if (isPointSelected(extIndex)) {
		    x1 = (int) (mx * x.elementAt(i) + bx - pointSize * 0.5);
		    y1 = (int) (my * y.elementAt(i) + by - pointSize * 0.5);

		    // plot the data
		    DrawSinglePoint(g, fm, x1, y1, extIndex);
		}

	    }

	    // add line
	    g.setColor(Color.black);
	    if (addLine) {
		// No half-size offset is applied, because the line endpoints are data positions rather
		// than oval corners.
		x1 = (int) (mx * lineX1 + bx);
		x2 = (int) (mx * lineX2 + bx);
		y1 = (int) (my * lineY1 + by);
		y2 = (int) (my * lineY2 + by);
		g.drawLine(x1, y1, x2, y2);

	    }

	    // X axis lab
	    g.setFont(labelFont);
	    fm = this.getFontMetrics(labelFont);
	    if (haveXLabel) {
		int xlabCenter = (int) (fm.stringWidth(xlab) * 0.5);
		// The label sits 4 pixels above the panel's lower edge, inside the 10 pixels addXLabel
		// added to the bottom margin.
		g.drawString(xlab, left + (int) ((width - right) * 0.5)
			- xlabCenter, yOrigin - 4);
	    }

	    // Y axis label
	    // This mechanism produces vertical text
	    if (haveYLabel) {
		// Characters are stacked one per row, 75% of the font height apart, and centred on the y
		// axis midpoint. For example, 6 characters at 9 pixels give textCenter 27. Each character
		// is centred on column 8.
		int strHeight = (int) (fm.getHeight() * 0.75);
		int len = ylab.length();
		int textCenter = (int) (0.5 * len * strHeight);
		int axisCenter = (int) (0.5 * (yOrigin + bottom + top));
		int charWidth = 0;
		char[] charArray = new char[1];

		String s;
		for (i = 0; i < len; i++) {
		    char chr = ylab.charAt(i);
		    charArray[0] = chr;
		    s = new String(charArray);
		    charWidth = (int) (0.5 * fm.stringWidth(s));
		    g.drawString(s, 8 - charWidth, axisCenter - textCenter
			    + i * strHeight);
		}
	    }

	    // title
	    if (haveTitle) {
		g.setFont(titleFont);
		fm = this.getFontMetrics(titleFont);
		int titleCenter = (int) (fm.stringWidth(title) * 0.5);
		// The title baseline is 2 pixels above the top of the plot area, inside the extra 15
		// pixels added by addTitle.
		g.drawString(title, (int) ((width - right) * 0.5) - titleCenter,
			top - 2);
	    }

    }

    /**
     * Colour and label are chosen from the selection state of the external index. Labels use the
     * oval's top-left corner as their baseline origin.
     */
    private void DrawSinglePoint(final Graphics g, final FontMetrics fm,
	    final int x1, final int y1, int extIndex) {
	    // draw selected status
	    if (isPointSelected(extIndex)) {

		// draw selected label
		if (showSelectedLabels) {
		    g.setColor(textColor);
		    // Labels are indexed by external index; a point with no label gets no text.
		    String l = labels.elementAt(extIndex);
		    if (l != null) {
			g.drawString(l, x1, y1);
		    }
		}

		// draw selected points
		g.setColor(clickColor);

	    } else {
		// draw unselected points
		g.setColor(pointColor);

	    }
	    if (fillPoints) {
		g.fillOval(x1, y1, pointSize, pointSize);
	    } else {
		g.drawOval(x1, y1, pointSize, pointSize);
	    }
    }

    /** Preferred size of plot. **/
    public Dimension getPreferredSize() {
	    return size;
    }

    /** Minimum size of plot. **/
    public Dimension getMinimumSize() {
	    return size;
    }

    /**
     * Selection Methods Locates the data points that are close to the point
     * clicked. In the case of multiple data points in a close proximity to the
     * mouse click location, the mouse is continually updated to select one of
     * the possibly many selected data points.
     *
     * @param MouseX
     *            x location of the mouse click
     * @param MouseY
     *            y location of the mouse click
     * @return If <code>true</code> the passed x,y location correspond to a data
     *         point and thus is locating the point.
     */
    public boolean findClickPoints(final double MouseX, final double MouseY) {
	    int i, bestIndex;
	    double PointX, PointY, diffX, diffY, dist, bestDist;
	    boolean foundFlag = false;
	    bestIndex = -1;
	    // Starting at the largest double makes the first point within the click box the initial
	    // best.
	    bestDist = Double.MAX_VALUE;

	    // constants for locations
	    int yOrigin = height; // height of x-axis (x,yOrigin)to(width,yOrigin)
	    int bottom = -margins[0]; // offset from bottom
	    int left = margins[1]; // offset to left
	    int top = margins[2]; // offset from top
	    int right = margins[3]; // offset from right

	    // calculate slope and intercept based on margins and width
	    double mx = (width - right - left) / (maxX - minX);
	    double bx = left - mx * minX;
	    double my = (yOrigin + bottom - top) / (minY - maxY);
	    double by = (yOrigin + bottom) - my * minY;

	    // find closest point
	    for (i = 0; i < n; i++) {

		// diff in X's
		PointX = mx * x.elementAt(i) + bx;
		diffX = PointX - MouseX;
		// This is a cheap per-axis box test before the squared distance is computed. With the
		// default clickRadius of 8, a point is a candidate only if it is less than 8 pixels away
		// on both x and y.
		if (Math.abs(diffX) < clickRadius) {

		    // diff in Y's
		    PointY = my * y.elementAt(i) + by;
		    diffY = PointY - MouseY;
		    if (Math.abs(diffY) < clickRadius) {

			// point within click radius
			foundFlag = true;

			// test for closest point
			dist = diffX * diffX + diffY * diffY;
			if (dist < bestDist) {
			    bestDist = dist;
			    bestIndex = i;

			    // A strictly closer hit restarts the tie list, and an exactly equal distance is
			    // appended to it. The list therefore ends up holding every point at the best
			    // distance, for example points with identical coordinates.
			    multipleFindClicks = new Vector<Integer>();
			    multipleFindClicks.add(new Integer(i));

			} // closer point
			else if (dist == bestDist) {
			    multipleFindClicks.add(new Integer(i));
			}

		    }
		}

	    } // for

	    // if a point found, select point
	    if (foundFlag) {
		// By default, the nearest point's external index is the one toggled.
		int newSelectedPoint = mapInternalIndexToExt[bestIndex];

		Integer IntObj = new Integer(currentSelectedPoint);

		// if options allow multiple find click points
		if (allowMultipleFindClicks && multipleFindClicks.size() > 1
			&& multipleFindClicks.contains(IntObj)) {
		    // When the current selection is one of the tied points, the selection moves to the
		    // next tied point and wraps to the first. Repeated clicks on a stack of overlapping
		    // points therefore step through them one by one.
		    int newIndex = multipleFindClicks.indexOf(IntObj) + 1;
		    if (newIndex >= multipleFindClicks.size()) {
			newIndex = 0;
		    }
		    IntObj = multipleFindClicks.elementAt(newIndex);
		    newSelectedPoint = mapInternalIndexToExt[IntObj.intValue()];
		}
		// This toggles rather than sets, so clicking the only point under the cursor while it is
		// selected deselects it.
		togglePointSelected(newSelectedPoint);
	    }

	    return foundFlag;

    }

    /**
     * Alows the plot to be used as a GUI component.  Clicked points will be highlighted.
     */
    public void mouseClicked(MouseEvent Event) {

	    // Offset coords by the component's location.
	    Event.translatePoint(-this.getLocation().x, -this.getLocation().y);

	    // get mouse location
	    double MouseX = Event.getX();
	    double MouseY = Event.getY();

	    // matched a point
	    if (findClickPoints(MouseX, MouseY)) {
		if (plotClicker != null) {
		    // callback for point clicked
		    plotClicker.pointClicked(this, currentSelectedPoint);
		}

		// re-paint plot display
		this.repaint();

	    }

    }

    /**
     * Implemented for the MouseListener interface, not used.
     */

    public void mousePressed(MouseEvent Event) {
    }

    /**
     * Implemented for the MouseListener interface, not used.
     */
    public void mouseReleased(MouseEvent Event) {
    }

    /**
     * Implemented for the MouseListener interface, not used.
     */
    public void mouseEntered(MouseEvent Event) {
    }

    /**
     * Implemented for the MouseListener interface, not used.
     */
    public void mouseExited(MouseEvent Event) {
    }

    // Public methods

    /**
     * Sets an integer value used to offset the radius for clicking on data
     * points.
     *
     * @param r
     *            An integer used as parameter for selecting data points.
     */
    public void setClickRadiusOffset(final int r) {
	    // The radius uses pointSize as it is at the time of this call; a later setPointSize does
	    // not change it.
	    clickRadius = r + pointSize;
    }

    /**
     * Changes the color of the selected points.
     *
     * @param c
     *            This value replaces {@link #clickColor}.
     */
    public void setClickColor(final Color c) {
	    clickColor = c;
    }

    /**
     * Returns the last point that was selected using the plot as a GUI tool.
     *
     * @return An integer value indicating the last point (0 based) selected.
     */
    public int getClickedPoint() {
	    return currentSelectedPoint;
    }

    /**
     * Adds a callback listener for all selected point changes.
     *
     * @param clicker
     *            Callback listener.
     */
    public void setPlotClickable(final PlotClickable clicker) {
	    this.plotClicker = clicker;
    }

    /**
     * Returns the Univariate data used to draw the x axis. Use clone to create a
     * new copy.
     *
     * @return {@link Univariate} Univariate data.
     */
    public Univariate getXUnivariate() {
	    // This returns the same instance the plot draws, so changes to it show up on the next
	    // repaint.
	    return x;
    }

    /**
     * Returns the Univariate data used to draw the y axis.
     *
     * @return {@link Univariate} Univariate data.
     */
    public Univariate getYUnivariate() {
	    return y;
    }

    /**
     * Returns the status of the selected points.
     *
     * @return Vector containing {@link Boolean} objects.
     */
    public Vector<Boolean> getSelectedPoints() {
	    // This returns a new Vector of n flags in external-index order, with null slots reported
	    // as false.
	    Vector<Boolean> SelectedPoints = new Vector<Boolean>();

	    for (int i = 0; i < n; i++) {
		SelectedPoints.add(new Boolean(isPointSelected(i)));
	    }
	    return SelectedPoints;
    }

    /**
     * Tests whether the specified point has been selected or not.
     *
     * @param index
     *            Unviate data index used to test for selection.
     * @return If <code>true</code> the indexed point has been selected.
     */
    public boolean isPointSelected(final int index) {
	    // Slots padded with null count as unselected. The index must be below the vector's size,
	    // or elementAt throws.
	    if (pointSelectedState.elementAt(index) != null
		    && pointSelectedState.elementAt(index).booleanValue()) {
		return true;
	    } else {
		return false;
	    }
    }

    /**
     * Explicitly sets the selection state of the specified point.
     *
     * @param index
     *            Unviate data index used to set the selected state.
     * @param state
     *            Sets the selected state to <code>true</code> if
     *            <code>true</code>.
     */
    public void setPointSelected(final int index, boolean state) {
	    // sanity check
	    if (pointSelectedState.size() <= index) {
		// The vector grows so an index past the current data still fits; the padding is null,
		// which means unselected. A negative index passes this check and is then ignored below, so
		// setPointSelected(-1, ...) changes nothing.
		pointSelectedState.setSize(index + 1);
	    }

	    try {
		// sanity check
		if (index >= 0) {
		    pointSelectedState.set(index, new Boolean(state));

		    // The index becomes the current point even when it is being deselected.
		    previousSelectedPoint = currentSelectedPoint;
		    currentSelectedPoint = index;

		    // single selection mode,
		    // reset old selected point,
		    // unless mouse clicking on single point
		    if (!allowMultipleSelection
			    && previousSelectedPoint != currentSelectedPoint
			    && previousSelectedPoint != -1) {
			// In single-selection mode this keeps at most one point selected by clearing the
			// previous one.
			pointSelectedState.set(previousSelectedPoint,
				new Boolean(false));
		    }
		}
	    } catch (ArrayIndexOutOfBoundsException e) {
		System.err
			.println("!! JScatterPlot.setPointSelected(): " + e);
	    }
    }

    /**
     * Explicitly toggles the selection state of the specified point.
     *
     * @param index
     *            Univariate data index used to set the selected state.
     */
    public void togglePointSelected(int index) {
	    if (isPointSelected(index)) {
		setPointSelected(index, false);
	    } else {
		setPointSelected(index, true);
	    }
    }

    /**
     * Sets whether the data points are drawn as filled ovals, or only as
     * outlines.
     *
     * @param state
     *            If <code>true</code> the points are drawn as filled
     *            ovals.
     */
    public void setPointsFilled(final boolean state) {
	    fillPoints = state;
    }

    /**
     * Sets the size used to draw data points.
     *
     * @param size
     *            The size used to draw data point ovals.
     */
    public void setPointSize(final int size) {
	    pointSize = size;
    }

    /**
     * Enables multiple point selection as well toggle-off point selection.
     *
     * @param state
     *            <code>True</code> enables multiple selected points.
     *            <code>False</code> disables multiple selected points,
     *            deselects all points and re-selects the current point.
     */
    public void setMultipleSelection(final boolean state) {
	    allowMultipleSelection = state;

	    if (!state) {
		int current = currentSelectedPoint;
		setAllPointsSelected(false);
		setPointSelected(current, true);
	    }
    }

    /**
     * Enables multiple points to be selected when clicking on the plot.
     *
     * @param state
     *            <code>True</code> enables other close points to be selected.
     */
    public void setMultipleFindClicks(final boolean state) {
	    allowMultipleFindClicks = state;
    }

    /**
     * Sets <B>all</B> points to be selected or deselected.
     *
     * @param state
     *            Used to select or deselect points.
     */
    public void setAllPointsSelected(final boolean state) {
	    for (int i = 0; i < pointSelectedState.size(); i++) {
		setPointSelected(i, state);
	    }
    }

    /**
     * Sets if the selected labeled points should be displayed when rendering the
     * plot.
     *
     * @param state
     *            <code>True</code> displays selected point labels.
     */
    public void setShowSelectedLabels(final boolean state) {
	    showSelectedLabels = state;
    }

    /**
     * Sets an individual label for the specified point.
     *
     * @param index
     *            Univariate data index used to set point label.
     * @param label
     *            Label assigned to the specified point.
     */
    public void setPointLabel(final int index, final String label) {
	    // The index must be below n, the size set by newData, or Vector.set throws.
	    labels.set(index, label);
    }

    /**
     * Re-sets individual labels for each data point.
     *
     * @param l An array containing the new point labels.
     */
    public void setPointLabels(final String[] l) {
	    // sanity check
	    if (l.length < x.size()) {
		System.out
			.println("ERROR JScatterPlot: Not enough labels provided");
		return;
	    }

	    for (int n = 0; n < x.size(); n++) {
		labels.set(n, l[n]);
	    }
    }

    /**
     * Re-sets individual labels for each data point.
     *
     * @param l
     *            A Vector containing the new point labels.
     */
    public void setPointLabels(final Vector<String> l) {
	    // sanity check
	    if (l == null) {
		System.err
			.println("!! JScatterPlot.setPointLabels(): Label Vector is null.");
		return;
	    }
	    if (l.size() < x.size()) {
		System.err
			.println("!! ERROR JScatterPlot: Not enough labels provided");
		return;
	    }

	    for (int n = 0; n < x.size(); n++) {
		labels.set(n, l.elementAt(n));
	    }
    }

}
