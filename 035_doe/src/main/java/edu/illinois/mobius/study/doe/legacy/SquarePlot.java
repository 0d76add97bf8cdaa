/*
 * Paints a two-factor result as a square whose four corners are labelled with reward values, with
 * optional axis lines, min and max tick values, axis labels and a title. Callers set the corner
 * values, axis ranges, labels and number format through the setters, then Swing calls paint, which
 * recomputes the drawing area from the current panel size and draws each piece in a fixed order.
 * All drawing methods share the margin constants, the cached font metrics and the size held in d,
 * so SetMeasurements must run before any of them.
 */
package edu.illinois.mobius.study.doe.legacy;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.text.DecimalFormat;

import javax.swing.JPanel;

public class SquarePlot extends JPanel {
    private static final long serialVersionUID = 7014789181080535632L;
    private static final boolean Debug = false;
    private static final double EPSILON = 1.e-13;
    private static final double HUGE = 1.e9;
    private static final int PLOT_MARGIN = 120;
    private static final int AXES_MARGIN = 60;
    /**
     * Font metrics are taken once from the font at construction, so every width and the
     * LabelHeight used for positioning stay tied to that font even if setFont is called later.
     */
    private final FontMetrics fm = getFontMetrics(getFont());
    private final int LabelHeight = fm.getHeight();
    private static final int VertexDiameter = 6;
    /**
     * Indexed [x][y] with 0 as the low end: [0][1] is drawn at top-left, [1][1] at top-right,
     * [0][0] at bottom-left and [1][0] at bottom-right. It must be set before the first paint.
     */
    private double[][] RewardCorners;
    /**
     * After SetMeasurements, d.height holds the horizontal extent of the square and d.width the
     * vertical one, and every drawing method uses them that way.
     */
    private Dimension d;
    private String XAxisLabel, YAxisLabel, Title;
    private DecimalFormat DecimalFormatter;
    private double Precision;
    private boolean ShowAxesLabels = true, ShowAxesValues = true;
    private double minX, maxX, minY, maxY;

    public SquarePlot() {
        XAxisLabel = new String();
        YAxisLabel = new String();
        Title = new String();
        setForeground(Color.black);
    }

    public void setShowAxesLabels(boolean TheShowAxesLabels) {
        ShowAxesLabels = TheShowAxesLabels;
    }

    public boolean getShowAxesLabels() {
        return ShowAxesLabels;
    }

    public void setShowAxesValues(boolean TheShowAxesValues) {
        ShowAxesValues = TheShowAxesValues;
    }

    public boolean getShowAxesValues() {
        return ShowAxesValues;
    }

    public void setXAxisLabel(String TheXAxisLabel) {
        XAxisLabel = TheXAxisLabel;
    }

    public void setYAxisLabel(String TheYAxisLabel) {
        YAxisLabel = TheYAxisLabel;
    }

    public void setTitle(String TheTitle) {
        Title = TheTitle;
    }

    //1. sets the plot size every time the plot is painted
    void SetMeasurements() {
        d = getSize();
        // The panel width minus both margins goes into d.height and the panel height minus both
        // margins into d.width; for a 500x400 panel this gives d.height 260 and d.width 160, so
        // the edges run from x 120 to 380 and from y 120 to 280.
        d.setSize(d.height - 2 * PLOT_MARGIN, d.width - 2 * PLOT_MARGIN);
    }

    //2. clears the plot
    public void clearPlot(Graphics g) {
        // Clears the full panel height and the panel width plus half the axes margin.
        g.clearRect(0, 0, d.height + 2 * PLOT_MARGIN + AXES_MARGIN / 2, d.width + 2 * PLOT_MARGIN);
    }

    //3. draws the square
    public void drawSquare(Graphics g) {
        g.setColor(Color.black);

        g.drawLine(PLOT_MARGIN, PLOT_MARGIN, PLOT_MARGIN + d.height, PLOT_MARGIN);
        g.drawLine(PLOT_MARGIN, PLOT_MARGIN + d.width, PLOT_MARGIN + d.height, PLOT_MARGIN + d.width);
        g.drawLine(PLOT_MARGIN, PLOT_MARGIN, PLOT_MARGIN, PLOT_MARGIN + d.width);
        g.drawLine(PLOT_MARGIN + d.height, PLOT_MARGIN, PLOT_MARGIN + d.height, PLOT_MARGIN + d.width);
        // Each vertex dot is 6 pixels wide and offset by 3, which centres it on its corner.
        g.fillOval(PLOT_MARGIN - 3, PLOT_MARGIN - 3, VertexDiameter, VertexDiameter);
        g.fillOval(PLOT_MARGIN - 3, PLOT_MARGIN + d.width - 3, VertexDiameter, VertexDiameter);
        g.fillOval(PLOT_MARGIN + d.height - 3, PLOT_MARGIN - 3, VertexDiameter, VertexDiameter);
        g.fillOval(PLOT_MARGIN + d.height - 3, PLOT_MARGIN + d.width - 3, VertexDiameter, VertexDiameter);
    }

    //4. draws the reward values
    public void drawRewardValues(Graphics g) {
        double CornerVal = RewardCorners[0][1];
        String FormattedVal = formatDouble(CornerVal);
        int LabelWidth = fm.stringWidth(FormattedVal);
        // Each label is centred horizontally on its corner; top labels sit with their baseline
        // half a label height above the top edge, bottom labels one label height below the bottom
        // edge.
        g.drawString(FormattedVal, PLOT_MARGIN - LabelWidth / 2, PLOT_MARGIN - LabelHeight / 2);

        CornerVal = RewardCorners[1][1];
        FormattedVal = formatDouble(CornerVal);
        LabelWidth = fm.stringWidth(FormattedVal);
        g.drawString(FormattedVal, PLOT_MARGIN + d.height - LabelWidth / 2, PLOT_MARGIN - LabelHeight / 2);

        CornerVal = RewardCorners[0][0];
        FormattedVal = formatDouble(CornerVal);
        LabelWidth = fm.stringWidth(FormattedVal);
        g.drawString(FormattedVal, PLOT_MARGIN - LabelWidth / 2, PLOT_MARGIN + d.width + LabelHeight);

        CornerVal = RewardCorners[1][0];
        FormattedVal = formatDouble(CornerVal);
        LabelWidth = fm.stringWidth(FormattedVal);
        g.drawString(FormattedVal, PLOT_MARGIN + d.height - LabelWidth / 2, PLOT_MARGIN + d.width + LabelHeight);
    }

    //5. sets the reward corner values
    public void setRewardCorners(double[][] TheRewardCorners) {
        RewardCorners = TheRewardCorners;
    }

    //6. sets the values on the axes
    public void setAxes(double TheMinX, double TheMaxX, double TheMinY, double TheMaxY) {
        minX = TheMinX;
        maxX = TheMaxX;
        minY = TheMinY;
        maxY = TheMaxY;
    }

    //6. draws the values on the axes
    public void drawAxesValues(Graphics g) {
        //the x axis
        g.drawLine(PLOT_MARGIN, PLOT_MARGIN + AXES_MARGIN / 2 + d.width, PLOT_MARGIN + d.height, PLOT_MARGIN + AXES_MARGIN / 2 + d.width);
        //the y axis
        g.drawLine(AXES_MARGIN, PLOT_MARGIN, AXES_MARGIN, PLOT_MARGIN + d.width);
        //the x and y values
        int LabelWidth;
        double LabelVal;
        String FormattedLabel;
        // The x axis runs 30 pixels below the square and the y axis stands at x 60. Pass 0 marks
        // the bottom and left ends with minY and minX, pass 1 the top and right ends with maxY and
        // maxX, since min + i * (max - min) gives exactly the min at i 0 and the max at i 1.
        for (int i = 0; i < 2; i++) {
            g.drawLine(AXES_MARGIN, PLOT_MARGIN + d.width - i * d.width, AXES_MARGIN + 5, PLOT_MARGIN + d.width - i * d.width);
            LabelVal = minY + i * (maxY - minY);
            FormattedLabel = formatDouble(LabelVal);
            LabelWidth = fm.stringWidth(FormattedLabel);
            // Y values are right-aligned 5 pixels left of the axis and lowered half a label height
            // to sit level with their tick; x values are centred on their tick one label height
            // below the axis.
            g.drawString(FormattedLabel, AXES_MARGIN - 5 - LabelWidth, PLOT_MARGIN + d.width - i * d.width + LabelHeight / 2);
            g.drawLine(PLOT_MARGIN + i * d.height, PLOT_MARGIN + AXES_MARGIN / 2 + d.width - 5, PLOT_MARGIN + i * d.height, PLOT_MARGIN + AXES_MARGIN / 2 + d.width);
            LabelVal = minX + i * (maxX - minX);
            FormattedLabel = formatDouble(LabelVal);
            LabelWidth = fm.stringWidth(FormattedLabel);
            g.drawString(FormattedLabel, PLOT_MARGIN - LabelWidth / 2 + i * d.height, PLOT_MARGIN + AXES_MARGIN / 2 + d.width + LabelHeight);
        }
    }

    //6. draws the labels of the axes
    public void drawAxesLabels(Graphics g) {
        int LabelWidth = fm.stringWidth(XAxisLabel);
        // The x label is centred under the square, two label heights below the x axis line.
        g.drawString(XAxisLabel, PLOT_MARGIN - LabelWidth / 2 + d.height / 2, PLOT_MARGIN + AXES_MARGIN / 2 + d.width + 2 * LabelHeight);
        Graphics2D g2 = (Graphics2D) g;
        LabelWidth = fm.stringWidth(YAxisLabel);
        // Rotates -90 degrees about the string's start point, so the Y label reads bottom to top,
        // centred on the square. The rotation stays on g, which is why
        // paint draws the axes labels last.
        AffineTransform aft = AffineTransform.getRotateInstance(-Math.PI / 2, LabelHeight, PLOT_MARGIN + d.width / 2 + LabelWidth / 2);
        g2.transform(aft);
        g2.drawString(YAxisLabel, LabelHeight, PLOT_MARGIN + d.width / 2 + LabelWidth / 2);
    }

    //7. draws the title string
    public void drawTitle(Graphics g) {
        g.setColor(Color.black);
        int TitleWidth = fm.stringWidth(Title);
        // Centred over the square with its baseline 30 pixels above the top edge.
        g.drawString(Title, PLOT_MARGIN + d.height / 2 - TitleWidth / 2, PLOT_MARGIN - AXES_MARGIN / 2);
    }

    //8. sets information about precision and decimal formatting
    public void setDecimalFormatInfo(DecimalFormat TheDecimalFormatter, double ThePrecision) {
        DecimalFormatter = TheDecimalFormatter;
        Precision = ThePrecision;
    }

    //9. using the given decimal formatter if the absolute value of the
    //number to be formatted is within tolerance, otherwise reverts to scientific notation
    public String formatDouble(double Number) {
        // Three cases: magnitudes below 1e-13 print as "0.0"; magnitudes below Precision or above
        // 1e9 use scientific notation, so 2.5e9 becomes "2.5E9"; everything else goes through the
        // supplied formatter, which setDecimalFormatInfo must have set beforehand.
        double AbsNumber = Math.abs(Number);
        if (AbsNumber >= 0 && AbsNumber < EPSILON) return "0.0";
        if ((AbsNumber < Precision) || (AbsNumber > HUGE)) {    //we don't want a zero value
            DecimalFormat ScientificFormatter = new DecimalFormat("#.##E0");
            return ScientificFormatter.format(Number);
        } else {
            return DecimalFormatter.format(Number);
        }
    }

    //10. overrides the paint function
    public void paint(Graphics g) {
        // Measurements are refreshed first because the panel may have been resized since the last
        // paint, and every later step reads d.
        SetMeasurements();
        clearPlot(g);
        drawTitle(g);
        drawSquare(g);
        drawRewardValues(g);
        if (ShowAxesValues) {
            drawAxesValues(g);
        }
        if (ShowAxesLabels) {
            drawAxesLabels(g);
        }
    }
}
