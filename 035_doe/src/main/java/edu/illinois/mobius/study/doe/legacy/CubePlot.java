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
 * This class plots a unit Cube for use in visualizing a 2^3 factorial design.
 * For each of the eight vertices a real number is displayed. These may be
 * rewards, or results of a computation using the rewards. For example, the
 * reward or main effect for each corner. A generic title can be displayed and
 * general axes labels can be shown. Axes values are shown optionally.
 */

public class CubePlot extends JPanel {
	private static final long serialVersionUID = -1479801075949420081L;
	private static final boolean Debug = false;
	/**
	 * Values whose magnitude is below this are shown as "0.0" by formatDouble, whatever Precision
	 * is.
	 */
	private static final double EPSILON = 1.0E-13;
    /**
     * Magnitudes above this are shown in scientific notation, even though they exceed Precision.
     */
    private static final double HUGE = 1.0E9;
	/**
	 * Pixels reserved on every side of the cube for corner values, axes and title. AXES_MARGIN
	 * (60) is the gap between the cube and the axis lines.
	 */
	private static final int PLOT_MARGIN = 120;
    private static final int AXES_MARGIN = PLOT_MARGIN / 2;
	/**
	 * Measured once, from the font the panel has at construction. Later font changes do not affect
	 * label widths or LabelHeight.
	 */
	private final FontMetrics fm = getFontMetrics(getFont());
	private final int LabelHeight = fm.getHeight();
    /**
     * The drawing code subtracts VertexDiameter / 2 (3 px) so that each dot is centered on its
     * corner.
     */
    private static final int VertexDiameter = 6;

    /**
     * A three Dimensional array of doubles specifying the value to be shown at
     * each vertex (corner) of the cube. For example, RewardCorners[0][0][0] is
     * the reward associated with the minX, minY, minZ vertex
     */
    private double[][][] RewardCorners;

    /**
     * The displayable area for this plot. This is the component size reduced
     * by PLOT_MARGIN on each side.
     */
    private Dimension d;

    /** The X Axis Label */
    private String XAxisLabel;

    /** The Y Axis Label */
    private String YAxisLabel;

    /** The Z Axis Label */
    private String ZAxisLabel;

    /** The Plot Title */
    private String Title;

    /**
     * The decimal formatter used to produce formatted Titles/Rewards/Values
     * etc. The format should be formed using a Precision parameter. See
     * Precision for details.
     */
    private DecimalFormat DecimalFormatter;

    /**
     * Numbers with absolute values below this threshold are expressed in
     * scientific notation
     */
    private double Precision;

    /**
	 * This controls if axes labels should be displayed or not
	 */
	private boolean ShowAxesLabels = true;

	/**
	 * This controls if axes values should be displayed or not
	 */
	private boolean ShowAxesValues = true;

    /**
     * These parameters specify the axes values used when SetShowAxesValues is
     * true.
     */
    private double minX;
    private double maxX;
    private double minY;
    private double maxY;
    private double minZ;
    private double maxZ;

    /**
     * This is the depth of the cube, in pixels, from the front face to the back
     * of the Cube and is used for offsetting pseudo-hidden lines.
     */
    private int Depth;

    /**
     * Constructor. Initializes title and axes labels and sets the foreground
     * color to black.
     */
    public CubePlot() {
        // Labels and title start empty so that fm can measure them and they can be drawn before
        // any setter is called.
        XAxisLabel = new String();
        YAxisLabel = new String();
        ZAxisLabel = new String();
        Title = new String();
        setForeground(Color.black);
    }

	/**
	 * Specifies if axes labels should be displayed or not.
	 * 
	 * @param TheShowAxesLabels
	 *            true if axes labels should be displayed (If the axes labels
	 *            have not been specified they will be blank); false otherwise.
	 */
	public void setShowAxesLabels(boolean TheShowAxesLabels) {
		ShowAxesLabels = TheShowAxesLabels;
	}

	/**
	 * Returns true if axes labels will be displayed; false otherwise.
	 * 
	 * @return true if axes labels will be displayed; false otherwise.
	 */
	public boolean getShowAxesLabels() {
		return ShowAxesLabels;
	}

	/**
	 * Specifies if axes values should be displayed or not. This controls the
	 * numeric display near the axes.
	 * 
	 * @param TheShowAxesValues
	 *            Specify true if axes values should be displayed; false
	 *            otherwise.
	 */
	public void setShowAxesValues(boolean TheShowAxesValues) {
		ShowAxesValues = TheShowAxesValues;
	}

	/**
	 * Returns true if axes values will be displayed; false otherwise.
	 * 
	 * @return true if axes values will be displayed; false otherwise.
	 */
	public boolean getShowAxesValues() {
		return ShowAxesValues;
	}

	/**
	 * This sets the label for the x axis.
	 * 
	 * @param TheXAxisLabel
	 *            The Label for the X Axis.
	 */
	public void setXAxisLabel(String TheXAxisLabel) {
		XAxisLabel = TheXAxisLabel;
	}

	/**
	 * This sets the label for the y axis.
	 * 
	 * @param TheYAxisLabel
	 *            The Label for the Y Axis.
	 */
	public void setYAxisLabel(String TheYAxisLabel) {
		YAxisLabel = TheYAxisLabel;
	}

	/**
	 * This sets the label for the z axis.
	 * 
	 * @param TheZAxisLabel
	 *            The Label for the Z Axis.
	 */
	public void setZAxisLabel(String TheZAxisLabel) {
		ZAxisLabel = TheZAxisLabel;
	}

	/**
	 * This sets the plot title.
	 * 
	 * @param TheTitle
	 *            The plot title.
	 */
	public void setTitle(String TheTitle) {
		Title = TheTitle;
	}

	/**
	 * This sets the plotting region size. Normally this should be called prior
	 * to any other drawing to ensure that proper scaling is applied. This uses
	 * PLOT_MARGIN to set the reserved paddings.
	 */
    void SetMeasurements() {
        // Find width and height of this Component
        d = getSize();

        // Allow room along the edges for Labels. The draw methods use d.height as the horizontal
        // extent and d.width as the vertical one, so the panel's width goes into d.height.
        // Every draw method reads d and Depth, so this must run first; paint calls it before
        // anything else. For a 600 x 500 panel, d becomes 260 x 360 and Depth becomes 260 / 4 =
        // 65. A panel smaller than 2 * PLOT_MARGIN (240 px) in either direction gives a negative
        // size.
        d.setSize(d.height - 2 * PLOT_MARGIN, d.width - 2 * PLOT_MARGIN);

        // Define a depth for the box
        Depth = d.width / 4;
	}

	/**
	 * This clears the entire plot window. Mainly used to clear the data region
	 * as other portions do not change significantly but can be overwritten.
	 * 
	 * @param g
	 *            The graphics page to plot to.
	 */
	public void clearPlot(Graphics g) {
		// Clear whole plotting area
		g.clearRect(0, 0, d.height + 2 * PLOT_MARGIN + 30, d.width + 2
				* PLOT_MARGIN);
	}

	/**
	 * This routine draws a cube on the page. The dimensions are derived from
	 * the size of the plot area.
	 * 
	 * @param g
	 *            The graphics page to plot to.
	 */
	public void drawCube(Graphics g) {
		// Throughout, d.height is the horizontal extent of the front face and d.width its vertical
		// extent. The back face is the front face shifted Depth right and Depth up. With d = 260 x
		// 360 and Depth 65, the front face spans x 120 to 480 and y 120 to 380, and the back face
		// spans x 185 to 545 and y 55 to 315.
		g.setColor(Color.black);

		// Plot front face
		g.drawLine(PLOT_MARGIN, PLOT_MARGIN, PLOT_MARGIN + d.height,
				PLOT_MARGIN);
        g.drawLine(PLOT_MARGIN, PLOT_MARGIN + d.width, PLOT_MARGIN + d.height,
                PLOT_MARGIN + d.width);
		g.drawLine(PLOT_MARGIN, PLOT_MARGIN, PLOT_MARGIN, PLOT_MARGIN + d.width);
		g
                .drawLine(PLOT_MARGIN + d.height, PLOT_MARGIN, PLOT_MARGIN
                        + d.height, PLOT_MARGIN + d.width);

        // Draw Filled Corners
        // But first subtract off the radius of the filled Corners
        g.fillOval(PLOT_MARGIN - VertexDiameter / 2, PLOT_MARGIN - VertexDiameter / 2,
                VertexDiameter, VertexDiameter);
        g
                .fillOval(PLOT_MARGIN - VertexDiameter / 2, PLOT_MARGIN + d.width
                        - VertexDiameter / 2, VertexDiameter, VertexDiameter);
        g
                .fillOval(PLOT_MARGIN + d.height - VertexDiameter / 2, PLOT_MARGIN
                        - VertexDiameter / 2, VertexDiameter, VertexDiameter);
        g.fillOval(PLOT_MARGIN + d.height - VertexDiameter / 2, PLOT_MARGIN
                + d.width - VertexDiameter / 2, VertexDiameter, VertexDiameter);

		// Plot back face
        g.drawLine(PLOT_MARGIN + Depth, PLOT_MARGIN - Depth, PLOT_MARGIN + d.height
                + Depth, PLOT_MARGIN - Depth);
		g.drawLine(PLOT_MARGIN + Depth, PLOT_MARGIN + d.width - Depth,
				PLOT_MARGIN + d.height + Depth, PLOT_MARGIN + d.width - Depth);
        g.drawLine(PLOT_MARGIN + Depth, PLOT_MARGIN - Depth, PLOT_MARGIN + Depth,
                PLOT_MARGIN + d.width - Depth);
		g.drawLine(PLOT_MARGIN + d.height + Depth, PLOT_MARGIN - Depth,
				PLOT_MARGIN + d.height + Depth, PLOT_MARGIN + d.width - Depth);

		// Draw Filled Corners
        g.fillOval(PLOT_MARGIN - VertexDiameter / 2 + Depth, PLOT_MARGIN - VertexDiameter / 2
                - Depth, VertexDiameter, VertexDiameter);
        g.fillOval(PLOT_MARGIN - VertexDiameter / 2 + Depth, PLOT_MARGIN + d.width
                - VertexDiameter / 2 - Depth, VertexDiameter, VertexDiameter);
        g.fillOval(PLOT_MARGIN + d.height - VertexDiameter / 2 + Depth, PLOT_MARGIN
                - VertexDiameter / 2 - Depth, VertexDiameter, VertexDiameter);
        g.fillOval(PLOT_MARGIN + d.height - VertexDiameter / 2 + Depth, PLOT_MARGIN
                + d.width - VertexDiameter / 2 - Depth, VertexDiameter, VertexDiameter);

        // Plot lines between back and front face
		g.drawLine(PLOT_MARGIN + d.height, PLOT_MARGIN + d.width, PLOT_MARGIN
				+ d.height + Depth, PLOT_MARGIN + d.width - Depth);
		g.drawLine(PLOT_MARGIN, PLOT_MARGIN + d.width, PLOT_MARGIN + Depth,
				PLOT_MARGIN + d.width - Depth);
		g.drawLine(PLOT_MARGIN + d.height, PLOT_MARGIN, PLOT_MARGIN + d.height
				+ Depth, PLOT_MARGIN - Depth);
		g.drawLine(PLOT_MARGIN, PLOT_MARGIN, PLOT_MARGIN + Depth, PLOT_MARGIN
				- Depth);
	}

	/**
	 * This routine plots the reward values at their respective vertices. The
	 * routine uses LabelHeight which is initialized to the default font's size.
	 * 
	 * @param g
	 *            The graphics page to plot to.
	 */
	public void drawRewardValues(Graphics g) {
		// The index order is [x][y][z]. For x, 0 is the left edge and 1 the right. For y, 1 is the
		// top of a face and 0 the bottom. For z, 0 is the front face and 1 the back. paint calls
		// this unconditionally, so RewardCorners must hold at least 2 x 2 x 2 values before the
		// first paint.
		double CornerVal;

		// Plots this value as a String
		String FormattedVal;
		int LabelWidth;

		// Plot in order front face then back face
		CornerVal = RewardCorners[0][1][0];
		FormattedVal = formatDouble(CornerVal);
		LabelWidth = fm.stringWidth(FormattedVal);
        // Front top labels are right-aligned to the corner and sit LabelHeight / 2 above it.
        g.drawString(FormattedVal, PLOT_MARGIN - LabelWidth, PLOT_MARGIN - LabelHeight / 2);

		CornerVal = RewardCorners[1][1][0];
		FormattedVal = formatDouble(CornerVal);
		LabelWidth = fm.stringWidth(FormattedVal);
        g.drawString(FormattedVal, PLOT_MARGIN + d.height - LabelWidth, PLOT_MARGIN - LabelHeight
                / 2);

		CornerVal = RewardCorners[0][0][0];
		FormattedVal = formatDouble(CornerVal);
		LabelWidth = fm.stringWidth(FormattedVal);
        // Front bottom labels are centered on the corner, with the baseline one LabelHeight below
        // it.
        g.drawString(FormattedVal, PLOT_MARGIN - LabelWidth / 2, PLOT_MARGIN + d.width + LabelHeight);

		CornerVal = RewardCorners[1][0][0];
		FormattedVal = formatDouble(CornerVal);
		LabelWidth = fm.stringWidth(FormattedVal);
        g.drawString(FormattedVal, PLOT_MARGIN + d.height - LabelWidth / 2, PLOT_MARGIN + d.width
                + LabelHeight);

		CornerVal = RewardCorners[0][1][1];
		FormattedVal = formatDouble(CornerVal);
		LabelWidth = fm.stringWidth(FormattedVal);
        // Back top labels are centered and back bottom labels right-aligned. Both sit LabelHeight
        // / 2 above their corner, shifted by Depth like the back face.
        g.drawString(FormattedVal, PLOT_MARGIN - LabelWidth / 2 + Depth, PLOT_MARGIN - LabelHeight
                / 2 - Depth);

		CornerVal = RewardCorners[1][1][1];
		FormattedVal = formatDouble(CornerVal);
		LabelWidth = fm.stringWidth(FormattedVal);
        g.drawString(FormattedVal, PLOT_MARGIN + d.height - LabelWidth / 2 + Depth,
                PLOT_MARGIN - LabelHeight / 2 - Depth);

		CornerVal = RewardCorners[0][0][1];
		FormattedVal = formatDouble(CornerVal);
		LabelWidth = fm.stringWidth(FormattedVal);
        g.drawString(FormattedVal, PLOT_MARGIN - LabelWidth + Depth, PLOT_MARGIN + d.width
                - LabelHeight / 2 - Depth);

		CornerVal = RewardCorners[1][0][1];
		FormattedVal = formatDouble(CornerVal);
		LabelWidth = fm.stringWidth(FormattedVal);
        g.drawString(FormattedVal, PLOT_MARGIN + d.height - LabelWidth + Depth, PLOT_MARGIN + d.width
                - LabelHeight / 2 - Depth);
	}

	/**
	 * This routine saves the reward values associated with each corner. This
	 * does not change any of the other parameters so can be used to update the
	 * reward values.
	 * 
	 * @param TheRewardCorners
	 *            The reward values associated with each corner. These are
	 *            drawn as text next to the corners on the plot.
	 */
	public void setRewardCorners(double[][][] TheRewardCorners) {
		// Keeps the caller's array reference, so later changes to its contents show on the next
		// repaint.
		RewardCorners = TheRewardCorners;
	}

	/**
	 * This routine saves the values for the respective min and max values of
	 * the axes
	 * 
	 * @param TheMinX
	 *            The minimum value on the X axis.
	 * @param TheMaxX
	 *            The maximum value on the X axis.
	 * @param TheMinY
	 *            The minimum value on the Y axis.
	 * @param TheMaxY
	 *            The maximum value on the Y axis.
	 * @param TheMinZ
	 *            The minimum value on the Z axis.
	 * @param TheMaxZ
	 *            The maximum value on the Z axis.
	 */
	public void setAxes(double TheMinX, double TheMaxX, double TheMinY,
            double TheMaxY, double TheMinZ, double TheMaxZ) {
        // Nothing checks that a min is below its max. Each axis simply shows the min at one end
        // and the max at the other.
        minX = TheMinX;
        maxX = TheMaxX;
        minY = TheMinY;
        maxY = TheMaxY;
        minZ = TheMinZ;
        maxZ = TheMaxZ;
	}

	/**
	 * This routine draws the numeric values associated with each dimension.
	 * 
	 * @param g
	 *            The graphics page to which the data is to be drawn.
	 */
	public void drawAxesValues(Graphics g) {
		// The X axis runs AXES_MARGIN below the front face and the Y axis AXES_MARGIN to its left.
		// The Z axis runs parallel to the lower right depth edge, AXES_MARGIN to its right. Tick
		// marks are 5 px long.
		double LabelVal;
		String FormattedLabel;
		int LabelWidth;

		// Draw the axes Lines -- X Axis
        g
                .drawLine(PLOT_MARGIN, PLOT_MARGIN + AXES_MARGIN + d.width, PLOT_MARGIN + d.height,
                        PLOT_MARGIN + AXES_MARGIN + d.width);

		// Y Axis
        g.drawLine(PLOT_MARGIN - AXES_MARGIN, PLOT_MARGIN, PLOT_MARGIN - AXES_MARGIN, PLOT_MARGIN
                + d.width);

		// Z Axis
		g.drawLine(PLOT_MARGIN + d.height + AXES_MARGIN, PLOT_MARGIN + d.width,
				PLOT_MARGIN + d.height + Depth + AXES_MARGIN, PLOT_MARGIN
						+ d.width - Depth);

		// Draw Tics like 3D's on cube
        g.drawLine(PLOT_MARGIN + d.height + AXES_MARGIN - 5, PLOT_MARGIN + d.width, PLOT_MARGIN
                + d.height + AXES_MARGIN, PLOT_MARGIN + d.width);
		g.drawLine(PLOT_MARGIN + d.height + AXES_MARGIN + Depth - 5,
				PLOT_MARGIN + d.width - Depth, PLOT_MARGIN + d.height + Depth
						+ AXES_MARGIN, PLOT_MARGIN + d.width - Depth);

		// Draw Numeric values
		LabelVal = minZ;
		FormattedLabel = formatDouble(LabelVal);

		// Z values start 4 px right of the axis end. The baseline sits LabelHeight / 2 below the
		// end point, so the text is roughly centered on it.
		g.drawString(FormattedLabel, PLOT_MARGIN + d.height + AXES_MARGIN + 4,
				PLOT_MARGIN + d.width + LabelHeight / 2);

		LabelVal = maxZ;
		FormattedLabel = formatDouble(LabelVal);

		g.drawString(FormattedLabel, PLOT_MARGIN + d.height + Depth + AXES_MARGIN
						+ 4, PLOT_MARGIN + d.width - Depth + LabelHeight / 2);

		int i = 0;
		// i = 0 draws the minimum and i = 1 the maximum. For minX 2 and maxX 8, minX + i * (maxX -
		// minX) gives 2, then 8. On the Y axis, i = 0 is the bottom end because screen y grows
		// downward.
		for (i = 0; i < 2; i++) {
			// X Axis
			g.drawLine(PLOT_MARGIN + i * d.height, PLOT_MARGIN + AXES_MARGIN + d.width
					- 5, PLOT_MARGIN + i * d.height, PLOT_MARGIN + AXES_MARGIN
					+ d.width);
			LabelVal = minX + i * (maxX - minX);
			FormattedLabel = formatDouble(LabelVal);

			LabelWidth = fm.stringWidth(FormattedLabel);

			g.drawString(FormattedLabel, PLOT_MARGIN - LabelWidth / 2 + i
					* d.height, PLOT_MARGIN + AXES_MARGIN + d.width + LabelHeight);

			// Y Axis
			g.drawLine(PLOT_MARGIN - AXES_MARGIN, PLOT_MARGIN + d.width - i * d.width,
					PLOT_MARGIN - AXES_MARGIN + 5, PLOT_MARGIN + d.width - i
							* d.width);
			LabelVal = minY + i * (maxY - minY);
			FormattedLabel = formatDouble(LabelVal);

			LabelWidth = fm.stringWidth(FormattedLabel);
			g.drawString(FormattedLabel, PLOT_MARGIN - AXES_MARGIN - 5
					- LabelWidth,
                    PLOT_MARGIN + d.width - i * d.width + LabelHeight / 2);
		}
	}

	/**
	 * This routine draws the Labels associated with each dimension.
	 * 
	 * @param g
	 *            The graphics page to which the data is to be drawn.
	 */
	public void drawAxesLabels(Graphics g) {
		// Draw Labels
		int LabelWidth;

		// X Axis -- center below x axis numeric values
		LabelWidth = fm.stringWidth(XAxisLabel);
        g.drawString(XAxisLabel, PLOT_MARGIN - LabelWidth / 2 + d.height / 2, PLOT_MARGIN + AXES_MARGIN
                + d.width + 2 * LabelHeight);

		// Z Axis -- place below and right of cube mid way down
		g.drawString(ZAxisLabel, PLOT_MARGIN + d.height + Depth / 2 + 5, PLOT_MARGIN + d.width
                - Depth / 2 + LabelHeight / 2);

		// Y Axis -- place to the left of cube centered on the Y axis
		Graphics2D g2 = (Graphics2D) g;
		LabelWidth = fm.stringWidth(YAxisLabel);
		// Rotating -90 degrees about the point where the string starts makes it read upward.
		// Starting LabelWidth / 2 below the front face's vertical middle centers the label along
		// that face.
		AffineTransform aft = AffineTransform.getRotateInstance((-Math.PI) / 2,
                LabelHeight, PLOT_MARGIN + d.width / 2 + LabelWidth / 2);
		// transform adds the rotation to the transform of g and it is never restored, so this must
		// remain the last drawing step in paint.
		g2.transform(aft);
        g2.drawString(YAxisLabel, LabelHeight, PLOT_MARGIN + d.width / 2 + LabelWidth / 2);
	}

	/**
	 * This routine draws the title over the plot.
	 * 
	 * @param g
	 *            The graphics page to which the data is to be drawn.
	 */
	public void drawTitle(Graphics g) {
		g.setColor(Color.black);
		int TitleWidth = fm.stringWidth(Title);
        // The title is centered over the front face, with its baseline PLOT_MARGIN / 4 (30 px)
        // from the top.
        g.drawString(Title, PLOT_MARGIN + d.height / 2 - TitleWidth / 2, PLOT_MARGIN / 4);
	}

	/**
	 * This sets the DecimalFormatter that will be used to convert reward values
	 * to text, and the Precision.
	 * 
	 * @param TheDecimalFormatter
	 *            The decimal formatter to be used. This should be of the form
	 *            #.##, which corresponds to two digits after the decimal and
	 *            the entire number has no commas. For details see the
	 *            DecimalFormat class.
	 * @param ThePrecision
	 *            If a number's absolute value falls below this value it is
	 *            expressed in scientific notation; similarly for numbers whose
	 *            absolute value is above HUGE.
	 */
	public void setDecimalFormatInfo(DecimalFormat TheDecimalFormatter,
			double ThePrecision) {
		// Save formatter
		DecimalFormatter = TheDecimalFormatter;
		Precision = ThePrecision;
	}

	/**
	 * Formats a number for display. The specific rules used are:
	 * <OL>
	 * <LI>If 0<=Math.abs(Number) < EPSILON (1.E-13) the string "0.0" is
	 * returned.
	 * <LI>If Math.abs(Number) < Precision or Math.abs(Number) > HUGE (1.E9)
	 * the number is expressed in scientific notation of the form #.##E0
	 * <LI>Otherwise the number is formatted with DecimalFormatter
	 * </OL>
	 */
	public String formatDouble(double Number) {
		String ReturnString;
		DecimalFormat ScientificFormatter;
		// Tests if number is small enough such that it should be set to zero

		double AbsNumber = Math.abs(Number);
		// AbsNumber >= 0 is false only for NaN, which then fails every test and reaches
		// DecimalFormatter. Values within EPSILON of zero, including -0.0, print as "0.0".
		if ((AbsNumber >= 0) && (AbsNumber < EPSILON)) {
			ReturnString = (new String("0.0"));
		}
		// Tests if the number is very small or very large -- set to
		// ScientificFormat if true;
		else if ((AbsNumber < Precision) || (AbsNumber > HUGE)) {
			ScientificFormatter = new DecimalFormat("#.##E0");
			ReturnString = ScientificFormatter.format(Number);
		} else
		// Otherwise assume its ok
		{
			// DecimalFormatter is set only by setDecimalFormatInfo, which must be called before
			// the first paint.
			ReturnString = DecimalFormatter.format(Number);
		}
		return ReturnString;
	}

	/**
	 * This overrides the paint method of JPanel and does the activity needed to
	 * have everything on the plot correct. If the ShowAxesValues is true,
	 * then the axes values will be displayed; similarly for ShowAxesLabels is
	 * true.
	 * 
	 * @param g
	 *            The graphics page to which the data is to be drawn.
	 */
	@Override
	public void paint(Graphics g) {
		// These calls update what is on the page
	    SetMeasurements();
		// SetMeasurements, just above, must run first because every step reads d and Depth.
		// Clearing comes before drawing so that the previous frame is erased.
		clearPlot(g);
		drawTitle(g);
		drawCube(g);
		drawRewardValues(g);

		if (ShowAxesValues) {
			drawAxesValues(g);
		}

		// Axes labels are drawn last because drawAxesLabels leaves a rotated transform on g.
		if (ShowAxesLabels) {
			drawAxesLabels(g);
		}
	}

}
