package edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Graphics;

import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Math.Functions;
import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Math.Probability;
import edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Univariate;

import java.awt.Color;

/**
 * A Panel that provides for plotting normal probability plots
 * of univariate data on top of a scatter plot.
 **/
public class JNormalPlot extends JScatterPlot {
  
  private static final long serialVersionUID = -5756294053338996373L;
  Univariate x1          = null;
  Univariate y1          = null;
  private int          n1;

  // Public Constructor
  
  /**
  * Default constructor (no border, points black, with size 3)
  */
  public JNormalPlot(){
    // Unlike the sized constructors, this one keeps ylab, haveYLabel and margins as ScatterPlot
    // sets them.
    super();
  }

  /** Constructor (specify size of plot, default border,points black, with size 3)
  * @param width Width in pixels
  * @param height Height in pixels
  */  
  public JNormalPlot(int width, int height) {
    super(width,height);
    this.ylab = "Quantiles";
    this.haveYLabel = true;
    // Adds 10 to margins[1] on top of the ScatterPlot value. Every sized constructor repeats these
    // three steps.
    this.margins[1] += 10;
  }

  /** Constructor (specify size of plot and border, points black, with size 3)
  * @param width Width in pixels
  * @param height Height in pixels
  * @param box Box around plot
  */
  public JNormalPlot(int width, int height, boolean box) {
    super(width, height, box);
    this.ylab = "Quantiles";
    this.haveYLabel = true;
    this.margins[1] += 10;
  }

  /** Constructor (specify size of plot and color, default border, with size 3)
  * @param width Width in pixels
  * @param height Height in pixels
  * @param pointColor The Color to make all point symbols
  */
  public JNormalPlot(int width, int height, Color pointColor) {
    super(width, height, pointColor);
    this.ylab = "Quantiles";
    this.haveYLabel = true;
    this.margins[1] += 10;
  }

  /** Constructor (specify size of plot, color and border, with size 3)
  * @param width Width in pixels
  * @param height Height in pixels
  * @param pointColor The Color to make all point symbols
  * @param box Draw box around the plot?
  */
  public JNormalPlot(int width, int height, Color pointColor, boolean box) {
    super(width, height, pointColor, box);
    this.ylab = "Quantiles";
    this.haveYLabel = true;
    this.margins[1] += 10;
  }

  /** Constructor (specify size of plot and default border and points size)
  * @param width Width in pixels
  * @param height Height in pixels
  * @param pointSize The size of all points (small = 1; default = 3; large = 5)
  */   
  public JNormalPlot(int width, int height, int pointSize) {
    super(width, height, pointSize);
    this.ylab = "Quantiles";
    this.haveYLabel = true;
    this.margins[1] += 10;
  }
  
  /** Constructor (specify size of plot, border, and point size)
  * @param width Width in pixels
  * @param height Height in pixels
  * @param box Draw box around the plot?
  * @param pointSize The size of all points (small = 1; default = 3; large = 5)
  */
  public JNormalPlot(int width, int height, boolean box, int pointSize) {
    super(width, height, box, pointSize);
    this.ylab = "Quantiles";
    this.haveYLabel = true;
    this.margins[1] += 10;
  }

  /** Constructor (specify size of plot, color, and point size)
  * @param width Width in pixels
  * @param height Height in pixels
  * @param pointColor The Color to make all point symbols
  * @param pointSize The size of all points (small = 1; default = 3; large = 5)
  */  
  public JNormalPlot(int width, int height, Color pointColor, int pointSize) {
    super(width, height, pointColor, pointSize);
    this.ylab = "Quantiles";
    this.haveYLabel = true;
    this.margins[1] += 10;
  }

  /** Constructor - full, every feature specified
   * @param width Width in pixels
   * @param height Height in pixels
   * @param pointColor The Color to make all point symbols
   * @param pointSize The size of all points (small = 1; default = 3; large = 5)
   * @param box Draw a box around the plot?
   */
  public JNormalPlot(int width, int height, Color pointColor, int pointSize, boolean box) {
    super(width, height, pointColor, pointSize, box);
    this.ylab = "Quantiles";
    this.haveYLabel = true;
    this.margins[1] += 10;
  }

  // methods to update graphics parameters
  
  /**
   * Update all key graphics parameters at one time
   * @param pointColor The Color in which to draw all points (to color individual points, 
   *                   override the pointColors() method)
   * @param pointSize  The size of all points (to size individual points, override the
   *                   pointSizes() method)
   * @param box        Should a box be drawn around the plot?
   */
  @Override
  public void setGraphicsParams(Color pointColor, int pointSize, 
                                boolean box) {
    // This only stores the values. Nothing is redrawn here.
    this.pointColor   = pointColor;
    this.pointSize    = pointSize;
    this.box          = box;
  }

  // methods to update data: the data are sorted and plotted against
  // their normal quantiles

  /**
   * Updates plot with new data.
   * @param data  Double precision univariate data points to plot
   * @param plot  Should data be plotted immediately
   */
  public void newData(double[] data, boolean plot) { 
    double[] sortdata = new double[data.length];
    // Sorting is required because the i-th smallest value is paired with the i-th normal quantile.
    // Unsorted input would scramble the pairs.
    sortdata = Functions.sort(data);
    this.x1 = new Univariate(sortdata);
    // n1 must be set before getNormalParams, which reads it to size and scale the quantiles.
    this.n1 = this.x1.size();
    this.y1 = getNormalParams();
    // Data go on the x axis and normal quantiles on the y axis.
    super.newData(this.x1, this.y1, plot);
    mapSortedToOriginal(data);
  }
    
  
  /**
   * Updates plot with new data, using the given x-axis limits and
   * y-axis limits rounded out from the quantile range.
   * @param data   Double precision univariate data points to plot
   * @param xlim   X-axis (horizontal) plot limits
   * @param plot   Should data be plotted immediately
   */
  @Override
  public void newData(double[] data, double[] xlim, boolean plot) {
    double[] sortdata = new double[data.length];
    sortdata = Functions.sort(data);
    this.x1 = new Univariate(sortdata);
    this.n1 = this.x1.size();
    this.y1 = getNormalParams();
    double[] ylim = new double[2];
    // Rounding outward to whole numbers keeps every quantile inside the y range. For example,
    // quantiles from -1.53 to 1.53 give ylim [-2, 2].
    ylim[0] = Math.floor(this.y1.min());
    ylim[1] = Math.ceil(this.y1.max());
    super.newData(this.x1, this.y1, xlim, ylim, plot);
    mapSortedToOriginal(data);
  }    
  
  /**
   * Updates plot with new data, using the given axes limits.
   * @param data   Double precision univariate data points to plot
   * @param xlim   X-axis (horizontal) plot limits
   * @param ylim   Y-axis (vertical) plot limits
   * @param plot   Should data be plotted immediately
   */
  public void newData(double[] data, double[] xlim, double[] ylim, 
                      boolean plot) {    
    double[] sortdata = new double[data.length];
    sortdata = Functions.sort(data);
    this.x1 = new Univariate(sortdata);
    this.n1 = this.x1.size();
    this.y1 = getNormalParams();
    super.newData(this.x1, this.y1, xlim, ylim, plot);
    mapSortedToOriginal(data);
  }

  /**
   * Updates plot with new data.
   * @param data   Univariate points to plot
   * @param plot   Should data be plotted immediately
   */
  public void newData(Univariate data, boolean plot) {    
    double[] original = valuesOf(data);
    double[] sortdata = new double[data.size()];
    sortdata = data.sort();
    this.x1 = new Univariate(sortdata);
    this.n1 = this.x1.size();
    this.y1 = getNormalParams();
    super.newData(this.x1, this.y1, plot);
    mapSortedToOriginal(original);
  }
    
  
  /**
   * Updates plot with new data, using the given x-axis limits and
   * y-axis limits rounded out from the quantile range.
   * @param data   Univariate data points to plot
   * @param xlim   X-axis (horizontal) plot limits
   * @param plot   Should data be plotted immediately
   */
  public void newData(Univariate data, double[] xlim, boolean plot) {    
    double[] original = valuesOf(data);
    double[] sortdata = new double[data.size()];
    sortdata = data.sort();
    this.x1 = new Univariate(sortdata);
    this.n1 = this.x1.size();
    this.y1 = getNormalParams();
    double[] ylim = new double[2];
    // Same outward rounding as the double[] overload: floor of the smallest quantile, ceiling of
    // the largest.
    ylim[0] = Math.floor(this.y1.min());
    ylim[1] = Math.ceil(this.y1.max());
    super.newData(this.x1, this.y1, xlim, ylim, plot);
    mapSortedToOriginal(original);
  }
    
  
  /**
   * Updates plot with new data, using the given axes limits.
   * @param data   Univariate data points to plot
   * @param xlim   X-axis (horizontal) plot limits
   * @param ylim   Y-axis (vertical) plot limits
   * @param plot   Should data be plotted immediately
   */
  public void newData(Univariate data, double[] xlim, double[] ylim, 
                      boolean plot) {    
    double[] original = valuesOf(data);
    double[] sortdata = new double[data.size()];
    sortdata = data.sort();
    this.x1 = new Univariate(sortdata);
    this.n1 = this.x1.size();
    this.y1 = getNormalParams();
    super.newData(this.x1, this.y1, xlim, ylim, plot);
    mapSortedToOriginal(original);
  }

  /**
   * Adds a QQ line through the 1st and 3rd quartiles.
   */  
  public void addQQLine() {
    // This reads x1, so newData must have been called first.
    double Q1x = this.x1.quant(0.25);
    double Q3x = this.x1.quant(0.75);
    double Q1y = Probability.qnorm(0.25);
    double Q3y = Probability.qnorm(0.75);
    // The slope is in quantile units per data unit. If the data quartiles are equal, the division
    // yields an infinite or NaN slope.
    double slope = (Q3y-Q1y)/(Q3x-Q1x);
    // The intercept makes the line pass through (Q1x, Q1y). qnorm(0.25) and qnorm(0.75) are about
    // -0.674 and 0.674.
    double intercept = Q1y - slope*Q1x;
    super.addLine(slope, intercept);
  }  
  
  // Labels and selection stay in the caller's order: sorted point i is point
  // mapInternalIndexToExt[i] of the data passed in.
  private void mapSortedToOriginal(double[] data) {
    Integer[] order = new Integer[data.length];
    for (int i = 0; i < order.length; i++) {
      order[i] = i;
    }
    java.util.Arrays.sort(order, (a, b) -> Double.compare(data[a], data[b]));
    for (int i = 0; i < order.length; i++) {
      mapInternalIndexToExt[i] = order[i];
    }
  }

  private static double[] valuesOf(Univariate data) {
    double[] values = new double[data.size()];
    for (int i = 0; i < values.length; i++) {
      values[i] = data.elementAt(i);
    }
    return values;
  }

  /** The data in the order given to newData (callers index points that way). */
  @Override
  public Univariate getXUnivariate() {
    return inCallerOrder(super.getXUnivariate());
  }

  /** The normal quantile of each point, in the order given to newData. */
  @Override
  public Univariate getYUnivariate() {
    return inCallerOrder(super.getYUnivariate());
  }

  private Univariate inCallerOrder(Univariate drawn) {
    if (drawn == null) {
      return null;
    }
    double[] values = new double[drawn.size()];
    for (int i = 0; i < values.length; i++) {
      values[mapInternalIndexToExt[i]] = drawn.elementAt(i);
    }
    return new Univariate(values);
  }

  // normal quantiles of the plotting positions (i - a) / (n + 1 - 2a)
  private Univariate getNormalParams() {
    // Plotting positions are (i - offset) / (n + 1 - 2*offset) for i = 1..n, so the probabilities
    // always stay strictly inside (0, 1) and qnorm stays finite. With n = 4 and offset 0.375, the
    // first position is 0.625 / 4.25 = 0.147. With n = 11 and offset 0.5, it is 0.5 / 11 = 0.045.
    double offset = (this.n1 <= 10)? 0.375 : 0.5;
    double[] z = new double[this.n1];
    // Quantiles come out in increasing order, matching the sorted data index for index.
    for (int i = 0; i < this.n1; i++) {
      z[i] = Probability.qnorm((i+1 - offset)/(this.n1+1 - 2*offset));
    }
    return new Univariate(z);
  }

}
