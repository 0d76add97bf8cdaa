package edu.illinois.mobius.legacy.Mobius.Utils.Statistics.Graphics;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Point2D;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Contour plot of a surface given on a regular grid: z[row][column], row 0 at the top (the
 * highest y) and column 0 at the left (the lowest x). The contour levels split the range of z
 * into equal steps; each level is drawn in its own colour, optionally labelled with its value
 * (flags), over an optional grid of the sample points.
 */
public class ContourPlot extends JPanel {

  private static final long serialVersionUID = 3641946315838416529L;

  private static final int LEFT = 70, RIGHT = 20, TOP = 35, BOTTOM = 50, TICKS = 5;

  private float[][] z;
  private int numContours = 10;
  private DecimalFormat format = new DecimalFormat("0.###");
  private double precision = 0.0;
  private String title = "", xLabel = "", yLabel = "";
  private float xLow = -1, xHigh = 1, yLow = -1, yHigh = 1;
  private boolean drawGrid = false, drawFlags = true;

  /**
   * @param xSteps Number of grid points along x until a matrix is defined.
   * @param ySteps Number of grid points along y until a matrix is defined.
   */
  public ContourPlot(int xSteps, int ySteps) {
    z = new float[ySteps][xSteps];
    setBackground(Color.white);
    setPreferredSize(new Dimension(520, 500));
  }

  public int getNumContours() {
    return numContours;
  }

  public void setNumContours(int numContours) {
    this.numContours = numContours;
  }

  /**
   * @param format Format of the axis and contour values.
   * @param precision Smallest difference the format shows; a surface that varies less is drawn
   *          as constant, without contours.
   */
  public void setDecimalFormatInfo(DecimalFormat format, double precision) {
    this.format = format;
    this.precision = precision;
  }

  public void setXAxisLabel(String label) {
    xLabel = label;
  }

  public void setYAxisLabel(String label) {
    yLabel = label;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /** Values of the axes at the first and last grid points. */
  public void setAxes(float xLow, float xHigh, float yLow, float yHigh) {
    this.xLow = xLow;
    this.xHigh = xHigh;
    this.yLow = yLow;
    this.yHigh = yHigh;
  }

  public void setDrawGrid(boolean drawGrid) {
    this.drawGrid = drawGrid;
  }

  public void setDrawFlags(boolean drawFlags) {
    this.drawFlags = drawFlags;
  }

  /** @param z The surface, z[row][column] with row 0 at the top; at least 2 x 2. */
  public void defineZedMatrix(float[][] z) {
    this.z = z;
    repaint();
  }

  /** The plot is often drawn straight through getGraphics(), which is null until it is shown. */
  @Override
  public void paint(Graphics g) {
    if (g != null) {
      super.paint(g);
    }
  }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g;
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    FontMetrics fm = g2.getFontMetrics();
    int side = Math.max(10, Math.min(getWidth() - LEFT - RIGHT, getHeight() - TOP - BOTTOM));
    int rows = z.length, cols = z[0].length;
    double dx = side / (double) (cols - 1), dy = side / (double) (rows - 1);

    g2.setColor(Color.black);
    g2.drawString(title, LEFT + (side - fm.stringWidth(title)) / 2, TOP - 12);
    for (int t = 0; t < TICKS; t++) {
      int offset = t * side / (TICKS - 1);
      String xValue = format.format(xLow + t * (xHigh - xLow) / (TICKS - 1));
      String yValue = format.format(yLow + t * (yHigh - yLow) / (TICKS - 1));
      g2.drawLine(LEFT + offset, TOP + side, LEFT + offset, TOP + side + 4);
      g2.drawString(xValue, LEFT + offset - fm.stringWidth(xValue) / 2, TOP + side + 16);
      g2.drawLine(LEFT - 4, TOP + side - offset, LEFT, TOP + side - offset);
      g2.drawString(yValue, LEFT - 6 - fm.stringWidth(yValue), TOP + side - offset + 4);
    }
    g2.drawString(xLabel, LEFT + (side - fm.stringWidth(xLabel)) / 2, TOP + side + 36);
    Graphics2D rotated = (Graphics2D) g2.create();
    rotated.rotate(-Math.PI / 2);
    rotated.drawString(yLabel, -(TOP + (side + fm.stringWidth(yLabel)) / 2), 14);
    rotated.dispose();

    if (drawGrid) {
      g2.setColor(Color.lightGray);
      for (int c = 0; c < cols; c++) {
        g2.drawLine(LEFT + (int) (c * dx), TOP, LEFT + (int) (c * dx), TOP + side);
      }
      for (int r = 0; r < rows; r++) {
        g2.drawLine(LEFT, TOP + (int) (r * dy), LEFT + side, TOP + (int) (r * dy));
      }
    }
    g2.setColor(Color.black);
    g2.drawRect(LEFT, TOP, side, side);

    float min = Float.POSITIVE_INFINITY, max = Float.NEGATIVE_INFINITY;
    for (float[] row : z) {
      for (float v : row) {
        min = Math.min(min, v);
        max = Math.max(max, v);
      }
    }
    if (!(max - min > precision)) {
      String flat = "Constant response: " + format.format(min);
      g2.drawString(flat, LEFT + (side - fm.stringWidth(flat)) / 2, TOP + side / 2);
      return;
    }
    for (int k = 1; k <= numContours; k++) {
      double level = min + k * (max - min) / (numContours + 1);
      g2.setColor(Color.getHSBColor(0.66f * (1f - k / (float) (numContours + 1)), 0.9f, 0.8f));
      List<Point2D.Double> segments = contour(level);
      for (int s = 0; s < segments.size(); s += 2) {
        Point2D.Double a = segments.get(s), b = segments.get(s + 1);
        g2.drawLine(LEFT + (int) (a.x * dx), TOP + (int) (a.y * dy),
          LEFT + (int) (b.x * dx), TOP + (int) (b.y * dy));
      }
      if (drawFlags && !segments.isEmpty()) {
        Point2D.Double at = segments.get(segments.size() / 2 / 2 * 2);
        String flag = format.format(level);
        int fx = LEFT + (int) (at.x * dx), fy = TOP + (int) (at.y * dy);
        g2.setColor(Color.white);
        g2.fillRect(fx - 1, fy - fm.getAscent(), fm.stringWidth(flag) + 2, fm.getAscent() + 2);
        g2.setColor(Color.black);
        g2.drawString(flag, fx, fy);
      }
    }
  }

  /**
   * Marching squares: the crossings of one level, as pairs of segment ends in grid coordinates
   * (x = column, y = row). A saddle cell is split by the value at its centre.
   */
  private List<Point2D.Double> contour(double level) {
    List<Point2D.Double> segments = new ArrayList<Point2D.Double>();
    for (int r = 0; r + 1 < z.length; r++) {
      for (int c = 0; c + 1 < z[r].length; c++) {
        // corners clockwise from the top left; edge e joins corner e and corner e+1
        double[] v = {z[r][c], z[r][c + 1], z[r + 1][c + 1], z[r + 1][c]};
        double[][] at = {{c, r}, {c + 1, r}, {c + 1, r + 1}, {c, r + 1}};
        Point2D.Double[] cross = new Point2D.Double[4];
        int count = 0;
        for (int e = 0; e < 4; e++) {
          double a = v[e], b = v[(e + 1) % 4];
          if ((a > level) != (b > level)) {
            double t = (level - a) / (b - a);
            cross[e] = new Point2D.Double(at[e][0] + t * (at[(e + 1) % 4][0] - at[e][0]),
              at[e][1] + t * (at[(e + 1) % 4][1] - at[e][1]));
            count++;
          }
        }
        if (count == 2) {
          for (int e = 0; e < 4; e++) {
            if (cross[e] != null) {
              segments.add(cross[e]);
            }
          }
        } else if (count == 4) {
          boolean centreAbove = (v[0] + v[1] + v[2] + v[3]) / 4 > level;
          // cut off the two corners on the other side of the level than the centre
          int first = ((v[0] > level) == centreAbove) ? 1 : 0;
          for (int corner = first; corner < 4; corner += 2) {
            segments.add(cross[(corner + 3) % 4]);
            segments.add(cross[corner]);
          }
        }
      }
    }
    return segments;
  }
}
