/*
 * Shows results from a ResultsDB as a JFreeChart XY line chart, with a table of the plotted lines,
 * Add/Delete/Hide/Show buttons and a Plot menu for new, save, load and export. Adding a line opens
 * DBPlotDialog and packs its selections into a PlotQueryObject. addPlotQueryObject splits that
 * object into addPlotLine calls, and each call queries the database, builds one XYSeries plus
 * confidence-interval annotations, and appends to three index-parallel lists: _lines, _lineShow
 * and _annotationVectors. updatePlot rebuilds the chart from those lists. LineTableModel reads the
 * same lists to fill the table. Templates store only the PlotQueryObjects, so loading one runs the
 * database queries again.
 */
package edu.illinois.mobius.core.database.legacy;

import edu.illinois.mobius.core.util.legacy.ExampleFileFilter;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.ResultSet;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableColumn;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.annotations.XYLineAnnotation;
import org.jfree.chart.axis.Axis;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.NumberTickUnit;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYDataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.jfree.ui.RectangleInsets;

public class DBViewer extends JPanel implements ActionListener {

  private static final long serialVersionUID = -8892401681897526886L;
  /**
   * Version number written into the template header by writeObject.
   */
  private static final int ClassVersion = 1;
  /**
   * The constructor attaches a window listener and the Plot menu to this frame.
   */
  JFrame _parent; // parent JFrame

  /**
   * One chooser is shared by save, load and export; each use resets its directory and filter
   * first.
   */
  JFileChooser _fileChooser;

  /* The database containing the results */
  ResultsDB _db;

  /** The plotted line series */
  XYSeriesCollection _lines;

  /**
   * Visibility flag per series, at the same index as _lines and _annotationVectors; the
   * constructor replaces this initial instance.
   */
  Vector<Boolean> _lineShow = new Vector<>();

  /**
   * Confidence-interval line segments for each series, indexed like _lines; updatePlot adds them
   * only for visible series.
   */
  Vector<Vector<XYLineAnnotation>> _annotationVectors;

  /**
   * Applied to the chart axes by updatePlot; addPlotQueryObject overwrites them, so the most
   * recently added query decides the labels for every line.
   */
  String _xAxisLabel, _yAxisLabel;
  /**
   * When true, updatePlot fixes the x tick unit at 1.
   */
  boolean _xAxisInteger; // true=integer X values, false=floating point

  /* Table listing the plot lines */
  JTable _lineTable;
  /**
   * Table model that reads _lines and _lineShow directly; call its update after any change to
   * them.
   */
  LineTableModel _lineTM;

  /* Buttons for table */
  JButton _addLine, _editLine, _deleteLine, _showLine, _hideLine;

  /* Panel for the image of the plot */
  JFreeChart _chart;
  /**
   * Dataset bound to the chart; updatePlot refills it from _lines on every call, and a null value
   * means the chart has not been built yet.
   */
  XYSeriesCollection _xyseries;
  /**
   * Holds the chart panel in its BorderLayout center once updatePlot creates it.
   */
  JPanel _panel;
  ChartPanel _chartPanel;

  /* Menu Bar Stuff */
  JMenuBar _menuBar;
  JMenu _plotMenu;
  JMenuItem _saveMenuItem;
  JMenuItem _loadMenuItem;
  JMenuItem _newMenuItem;
  JMenuItem _exitMenuItem;
  JMenuItem _exportMenuItem;

  /* Dialog for adding new plots */
  DBPlotDialog _dbpd;

  /* Widths of the ceiling and floor lines drawn for confidence intervals */
  double _confIntWidth;
  /**
   * Used for Distribution lines as a fraction of the bin width (RightPoint minus LeftPoint), not
   * of the x range.
   */
  double _confIntWidth2;

  /* List of PlotQueryObjects that make up the plot */
  Vector<PlotQueryObject> _plotQueryObjects;

  /* Plot template associated with the this plot */
  /* String which is a fully qualified path name to the template file */
  String _plotTemplate;

  /**
   * Starting directory for the save, load and export choosers; set through setOutputDirectory.
   */
  String OutputDirectory;

  /**
   * RDB filter for plot templates, CSV filter for exported data.
   */
  ExampleFileFilter RDBFileFilter, CSVFileFilter;


  /**
   * Same as the three-argument constructor with the menu bar installed on the frame.
   */
  public DBViewer(JFrame parent, ResultsDB db) {
    this(parent, db, true);
  }

  /**
   * Builds the chart area, the line table and the buttons, then draws an empty chart; the field
   * initialisations must come before the final updatePlot, which reads them.
   */
  public DBViewer(JFrame parent, ResultsDB db, boolean showMenu) {
    super();
    _parent = parent;
    _db = db;

    // Column widths are recomputed each time the frame is activated, when the table has a real
    // size.
    _parent.addWindowListener(new WinAdp());

    RDBFileFilter = new ExampleFileFilter();
    RDBFileFilter.addExtension("rdb");
    RDBFileFilter.setDescription("Results Database Plots");
    CSVFileFilter = new ExampleFileFilter();
    CSVFileFilter.addExtension("csv");
    _fileChooser = new JFileChooser();
    _chartPanel = null;

    _yAxisLabel = "Reward Value";
    _xAxisLabel = "Experiment Number";
    _xAxisInteger = true;

    _plotQueryObjects = new Vector<>();

    /* Set the confidence interval widths */
    _confIntWidth = .005; /* fraction of the x range for ceiling and floor of interval */
    _confIntWidth2 = .03; /* Between 0 and 1, fraction of range to use for ceiling | floor */

    // Created once and reused by each Add press.
    _dbpd = new DBPlotDialog(_parent, _db);

    setLayout(new GridBagLayout());

    /* The menu items */
    _plotMenu = new JMenu("Plot");
    _newMenuItem = new JMenuItem("New plot");
    _newMenuItem.addActionListener(this);
    _plotMenu.add(_newMenuItem);
    _saveMenuItem = new JMenuItem("Save plot template");
    _saveMenuItem.addActionListener(this);
    _plotMenu.add(_saveMenuItem);
    _loadMenuItem = new JMenuItem("Load plot template");
    _loadMenuItem.addActionListener(this);
    _plotMenu.add(_loadMenuItem);
    _exportMenuItem = new JMenuItem("Export plot");
    _exportMenuItem.addActionListener(this);
    _plotMenu.add(_exportMenuItem);

    _exitMenuItem = new JMenuItem("Exit");
    _exitMenuItem.addActionListener(this);

    // An existing menu bar on the frame is reused so the Plot menu joins its menus; Exit is
    // offered only when this panel makes its own bar.
    _menuBar = _parent.getJMenuBar();
    if (_menuBar == null) {
      _menuBar = new JMenuBar();
      _plotMenu.add(_exitMenuItem); // Only add the exit menu item when the parent has no menu bar
    }

    _menuBar.add(_plotMenu);
    // The Plot menu is added to the bar in every case, so with showMenu false it still appears if
    // the frame already had a bar; only a newly made bar is left uninstalled.
    if (showMenu) {
      _parent.setJMenuBar(_menuBar);
    }

    int row = 0;

    _panel = new JPanel(new BorderLayout());
    // The chart area takes the first grid row and fills both directions.
    SwingHelper.add(
        this,
        _panel,
        1,
        3,
        0,
        row,
        1.0,
        1.0,
        GridBagConstraints.CENTER,
        GridBagConstraints.BOTH,
        new Insets(10, 10, 10, 10));
    _panel.setPreferredSize(new Dimension(550, 400));
    _panel.setMaximumSize(new Dimension(550, 400));
    row++;

    // Created empty here so updatePlot and the table model can read them immediately.
    _lines = new XYSeriesCollection();
    _lineShow = new Vector<>();
    _annotationVectors = new Vector<>();

    _lineTM = new LineTableModel();
    _lineTable = new JTable(_lineTM);
    _lineTable.setRowSelectionAllowed(true);
    _lineTable.setColumnSelectionAllowed(false);
    JScrollPane jsp = new JScrollPane(_lineTable);
    jsp.setPreferredSize(new Dimension(400, 200));
    jsp.setMinimumSize(new Dimension(400, 150));
    SwingHelper.add(
        this,
        jsp,
        5,
        1,
        0,
        row,
        1.0,
        0.0,
        GridBagConstraints.CENTER,
        GridBagConstraints.HORIZONTAL,
        new Insets(10, 10, 10, 0));
    // Remembers the first button row so the Hide/Show column starts level with Add.
    int buttontop = row;

    /* Add the buttons */
    _addLine = new JButton("Add");
    _addLine.setToolTipText("Add a line plot to the graph.");
    _addLine.addActionListener(this);
    SwingHelper.add(
        this,
        _addLine,
        1,
        1,
        1,
        row,
        0.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(10, 10, 0, 5));
    row++;
    _editLine = new JButton("Edit");
    _editLine.setToolTipText("Edit a line plot in the graph.");
    _editLine.addActionListener(this);
    _deleteLine = new JButton("Delete");
    _deleteLine.setToolTipText("Delete a line plot from the graph.");
    _deleteLine.addActionListener(this);
    SwingHelper.add(
        this,
        _deleteLine,
        1,
        1,
        1,
        row,
        0.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(5, 10, 10, 5));
    row++;
    // Back to the first button row for the second column: Hide above Show.
    row = buttontop;
    _hideLine = new JButton("Hide");
    _hideLine.setToolTipText("Hide a line plot.");
    _hideLine.addActionListener(this);
    SwingHelper.add(
        this,
        _hideLine,
        1,
        1,
        2,
        row,
        0.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(10, 5, 0, 10));
    row++;
    _showLine = new JButton("Show");
    _showLine.setToolTipText("Show a hidden line plot.");
    _showLine.addActionListener(this);
    SwingHelper.add(
        this,
        _showLine,
        1,
        1,
        2,
        row,
        0.0,
        0.0,
        GridBagConstraints.WEST,
        GridBagConstraints.HORIZONTAL,
        new Insets(5, 5, 10, 10));
    row++;

    // Creates the chart on this first call, so axes show before any line exists.
    updatePlot();
  }

  public void setOutputDirectory(String directory) {
    OutputDirectory = directory;
  }

  /** Returns the query panel of the DBPlotDialog */
  public DBQueryPanel getQueryPanel() {
    // Delegates to the dialog created in the constructor.
    return _dbpd.getQueryPanel();
  }

  /**
   * Forces the table columns to be displayed in some proportion of the table size. For the lineTable
   * the first column is 78% and the second is 22%.
   */
  public void resizeTableColumns() {
    // The first column gets 78% of the current table width and the second 22%; for a 500-pixel
    // table that is 390 and 110. A table not yet laid out has width 0, giving widths of 0.
    double[] rel = new double[2];
    rel[0] = .78;
    rel[1] = .22;

    Dimension dim = _lineTable.getSize();

    for (int c = 0; c < 2; c++) {
      TableColumn col = _lineTable.getColumnModel().getColumn(c);
      double w = rel[c] * dim.getWidth();
      col.setPreferredWidth((int) w);
    }
  }

  /**
   * Handles button presses for the line buttons as well as the menu items.
   */
  @Override
  public void actionPerformed(ActionEvent ev) {
    // Dispatches on which button or menu item raised the event, compared by identity.
    Object obj = ev.getSource();
    if (obj == _addLine) {
      // After the dialog is shown, its result is read through getExitQueryPanel; null means
      // nothing is added.
      _dbpd.setVisible(true);

      /* Get the ids out of the dialog */
      DBQueryPanel dbqp = _dbpd.getExitQueryPanel();
      if (dbqp != null) {
        int[] expIds = dbqp.getSelectedExpIds();
        int[] expNumbers = dbqp.getSelectedExpIndices();
        String[] expNames = dbqp.getSelectedExpNames();
        String[] names = dbqp.getSelectedRewardNames();
        String[] types = dbqp.getSelectedRewardEstTypes();
        double[] starttimes = dbqp.getSelectedRewardStartTimes();
        double[] stoptimes = dbqp.getSelectedRewardStopTimes();
        String plotType = dbqp.getSelectedPlotType();
        // Bundling the selections lets the same query be saved in a template and replayed on load.
        PlotQueryObject pqo = new PlotQueryObject(dbqp.getSelectedRunId(), expIds, expNumbers,
            expNames, names, types, starttimes, stoptimes, plotType);
        // The chart and table are refreshed only if at least one line was added.
        boolean update = addPlotQueryObject(pqo);
        if (update) {
          updatePlot();
          _lineTM.update();
        }
      }
    } else if (obj == _editLine) {
    } else if (obj == _deleteLine) {
      // Rows come back in increasing order; an empty selection does nothing.
      int[] selindex = this._lineTable.getSelectedRows();
      if ((selindex == null) || (selindex.length <= 0)) {
        return;
      }

      // Removing from the last selected row down keeps lower indices valid: with rows 1 and 3
      // selected, series 3 goes first, so 1 still names the right series.
      for (int n = selindex.length - 1; n >= 0; n--) {
        // Skip the empty padding rows of the table
        if (selindex[n] >= _lines.getSeriesCount()) {
          continue;
        }
        _lines.removeSeries(selindex[n]);
        // All three per-series lists must lose the same index to stay aligned; _plotQueryObjects
        // keeps its entries.
        _annotationVectors.remove(selindex[n]); // Also remove the annotations
        _lineShow.remove(selindex[n]);
      }
      updatePlot();
      _lineTM.update();
    } else if (obj == _showLine) {
      int[] selindex = this._lineTable.getSelectedRows();
      updateLineShow(selindex, true);
    } else if (obj == _hideLine) {
      int[] selindex = this._lineTable.getSelectedRows();
      updateLineShow(selindex, false);
    } else if (obj == _saveMenuItem) {
      // Saves the current query list as a template file.
      _fileChooser.setCurrentDirectory(new File(OutputDirectory));
      _fileChooser.setFileFilter(RDBFileFilter);
      if (_fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
        File f = _fileChooser.getSelectedFile();
        String FilePath = f.getPath();
        // A path without the extension gets it appended, so "plots" becomes "plots.rdb".
        if (!FilePath.endsWith("rdb")) {
          FilePath = FilePath + ".rdb";
        }
        try {
          SaveFileWriter TheWriter = new SaveFileWriter(FilePath);
          writeObject(TheWriter);
          // The template path is remembered only if writing finished without an exception.
          _plotTemplate = FilePath;
        } catch (Exception ioe) {
          ioe.printStackTrace();
        }
      }
    } else if (obj == _loadMenuItem) {
      _fileChooser.setCurrentDirectory(new File(OutputDirectory));
      _fileChooser.setFileFilter(RDBFileFilter);
      if (_fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
        File f = _fileChooser.getSelectedFile();
        loadTemplate(f);
      }
    } else if (obj == _newMenuItem) {
      /* Clear out any existing data */
      _lines = new XYSeriesCollection();
      // New clears the lines and the query list but keeps the chart object, which updatePlot then
      // empties.
      _lineShow = new Vector<>();
      _plotQueryObjects = new Vector<>();
      _annotationVectors = new Vector<>();

      /* Update the plot */
      updatePlot();
      _lineTM.update();
    } else if (obj == _exportMenuItem) {
      /* Let the user select the file to export data to */

      _fileChooser.setCurrentDirectory(new File(OutputDirectory));
      // The approve button is labelled by the text passed to showDialog.
      _fileChooser.setFileFilter(CSVFileFilter);
      if (_fileChooser.showDialog(this, "Select Export File") != JFileChooser.APPROVE_OPTION) {
        return;
      }

      File f_temp = _fileChooser.getSelectedFile();
      String FilePath = f_temp.getPath();
      if (!FilePath.endsWith("csv")) {
        FilePath = FilePath + ".csv";
      }
      // Each visible series becomes two rows, one of x values and one of y values, each headed by
      // the series key and ending with a comma; two points give "key,X,x1,x2," then
      // "key,Y,y1,y2,".
      try (FileWriter FileOut = new FileWriter(FilePath)) {

        int i;
        int j;
        int NumSeries;

        /* just write out series that are marked to be shown */
        NumSeries = _lines.getSeriesCount();
        for (i = 0; i < NumSeries; i++) {
          // Hidden series are left out of the export.
          Boolean b = _lineShow.elementAt(i);
          if (b) {
            List<XYDataItem> SeriesData = _lines.getSeries(i).getItems();
            FileOut.write(_lines.getSeries(i).getKey() + "," + "X,");

            for (j = 0; j < SeriesData.size(); j++) {
              XYDataItem item = (SeriesData.get(j));
              FileOut.write(item.getX() + ",");
            }

            FileOut.write("\n");
            FileOut.write(_lines.getSeries(i).getKey() + "," + "Y,");

            for (j = 0; j < SeriesData.size(); j++) {
              XYDataItem item = (SeriesData.get(j));
              FileOut.write(item.getY() + ",");
            }

            FileOut.write("\n");
          }
        }

        FileOut.close();

      } catch (IOException e) {
        // Export I/O failures are shown in a dialog.
        JOptionPane.showMessageDialog(this, "Could not export plot: " + e.getMessage());
      }
    } else if (obj == _exitMenuItem) {
      // Ends the whole JVM, not only this window.
      System.exit(0);
    }
  }

  public void writeObject(SaveFileWriter TheWriter) {
    // Writes a header, a count, then each query object in list order; readObject expects this same
    // layout.
    TheWriter.writeStartOfClass("Mobius.TRex.DBViewer", ClassVersion);
    TheWriter.writeIntField("NumPlotQueryObjects", _plotQueryObjects.size());
    for (int n = 0; n < _plotQueryObjects.size(); n++) {
      PlotQueryObject pqo = _plotQueryObjects.elementAt(n);
      pqo.writeObject(TheWriter);
    }
    TheWriter.writeEndOfClass();
  }

  public void readObject(SaveFileReader TheReader) {
    boolean update = false;

    // A file whose next block is not this class is left unread and nothing changes.
    if (TheReader.isStartOfClass("Mobius.TRex.DBViewer")) {
      try {
        int count = TheReader.readIntField("NumPlotQueryObjects");
        for (int n = 0; n < count; n++) {
          PlotQueryObject pqo = new PlotQueryObject();
          pqo.readObject(TheReader);
          if (addPlotQueryObject(pqo)) {
            update = true;
          }
        }
        // An exception inside the loop skips this refresh, but query objects added before it stay
        // in the lists.
        if (update) {
          updatePlot();
          _lineTM.update();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // Moves the reader past the rest of this block whatever was read.
      TheReader.skipToEndOfClassDefinition();
    }
  }

  /** Set the Show values of the selected lines to newvalue */
  protected void updateLineShow(int[] selindex, boolean newvalue) {
    // Null or empty selection does nothing.
    if ((selindex == null) || (selindex.length <= 0)) {
      return;
    }

    // Indices past the last series are the table's padding rows and are skipped.
    for (int n = 0; n < selindex.length; n++) {
      // Skip the empty padding rows of the table
      if (selindex[n] < _lineShow.size()) {
        _lineShow.set(selindex[n], new Boolean(newvalue));
      }
    }
    updatePlot();
    _lineTM.update();
  }

  /* Parse the PQO to add the correct plot lines to the graph */
  /* Return true if lines added */
  public boolean addPlotQueryObject(PlotQueryObject pqo) {
    // The query is stored before any line is built, so it is saved in templates even when no line
    // is added.
    _plotQueryObjects.add(pqo);

    // One-element arrays are overwritten on each iteration, so each addPlotLine call receives one
    // experiment or one time interval.
    double[] localStartTimes = new double[1];
    double[] localStopTimes = new double[1];
    int[] localExpIds = new int[1];
    int[] localExpNumbers = new int[1];
    String[] localExpNames = new String[1];

    boolean update = false;

    /* Add the plots based on the plot type */
    String plottype = pqo.getPlotType();
    // "Distribution" is tested before "Time", so a type containing both goes here; with 2 rewards,
    // 3 intervals and 4 experiments this makes 24 lines, one per experiment and interval.
    if (plottype.indexOf("Distribution") >= 0) {
      for (int n = 0; n < pqo.getNumPVNames(); n++) {
        for (int p = 0; p < pqo.getNumStartTimes(); p++) {
          localStartTimes[0] = pqo.getStartTime(p);
          localStopTimes[0] = pqo.getStopTime(p);
          for (int m = 0; m < pqo.getNumExpIds(); m++) {
            localExpIds[0] = pqo.getExpId(m);
            localExpNumbers[0] = pqo.getExpNumber(m);
            localExpNames[0] = pqo.getExpName(m);
            // The plot type is passed as modelParamName; addPlotLine chooses the x values from it.
            if (addPlotLine(pqo.getRunId(), localExpIds, localExpNumbers, localExpNames,
                pqo.getPVName(n), pqo.getPVType(n), pqo.getPlotType(), localStartTimes,
                localStopTimes)) {
              update = true;
            }
          }
        }
      }
      // Probability against reward value, with non-integer x ticks.
      _xAxisLabel = "Reward Value";
      _yAxisLabel = "Probability";
      _xAxisInteger = false;
    } else if (plottype.indexOf("Time") >= 0) {
      /*
       * One line per experiment, using the full array of time stamps
       */
      for (int n = 0; n < pqo.getNumPVNames(); n++) {
        // One line per reward and experiment, each using all start and stop times, so 2 rewards
        // and 4 experiments give 8 lines.
        for (int m = 0; m < pqo.getNumExpIds(); m++) {
          localExpIds[0] = pqo.getExpId(m);
          localExpNumbers[0] = pqo.getExpNumber(m);
          localExpNames[0] = pqo.getExpName(m);
          if (addPlotLine(pqo.getRunId(), localExpIds, localExpNumbers, localExpNames,
              pqo.getPVName(n), pqo.getPVType(n), pqo.getPlotType(), pqo.getStartTimes(),
              pqo.getStopTimes())) {
            update = true;
          }
        }
      }
      _yAxisLabel = "Reward Value";
      _xAxisLabel = "Time";
      _xAxisInteger = false;
    } else {
      // Default case: one line per reward and interval, spanning every selected experiment.
      for (int n = 0; n < pqo.getNumPVNames(); n++) {
        for (int p = 0; p < pqo.getNumStartTimes(); p++) {
          localStartTimes[0] = pqo.getStartTime(p);
          localStopTimes[0] = pqo.getStopTime(p);
          // The whole experiment arrays go in, so each experiment becomes one point on the line.
          if (addPlotLine(pqo.getRunId(), pqo.getExpIds(), pqo.getExpNumbers(), pqo.getExpNames(),
              pqo.getPVName(n), pqo.getPVType(n), pqo.getPlotType(), localStartTimes,
              localStopTimes)) {
            update = true;
          }
        }
      }
      // Experiment-number plots use integer x ticks.
      _yAxisLabel = "Reward Value";
      _xAxisLabel = "Experiment Number";
      _xAxisInteger = true;
    }
    return update;
  }

  // Handle the adding of results and append the _lines
  // The parameters are as follows:
  // ExpIds is an array of experiment Ids
  // expNumbers is an array of experiment numbers
  // expNames is an array of experiment names
  // ResultName is the result's name
  // ResultEstType is the result's estimator type
  // ModelParamName is a model parameters name
  // starttimes is the array of start times (-1 for steady state)
  // stoptimes is the array of stop times
  public boolean addPlotLine(int runid, int[] expIds, int[] expNumbers, String[] expNames,
      String resultName, String resultEstType, String modelParamName, double[] starttimes,
      double[] stoptimes) {
    // Builds the series key from the result, estimator type, a single experiment's name and a
    // single interval; one experiment "E1" with start and stop both -1.0 gives "R: Mean: E1:
    // Steady State", and a 0.0 to 10.0 interval over several experiments gives "R: Mean:
    // 0.0-10.0".
    String name = resultName + ": " + resultEstType;
    // The experiment name is added only when exactly one experiment is plotted.
    if (expIds.length == 1) {
      name = name + ": " + expNames[0];
    }
    // The time part is added only for a single interval: "Steady State" for -1, one value when
    // start equals stop, otherwise "start-stop".
    if (starttimes.length == 1) {
      if (starttimes[0] == stoptimes[0]) {
        if (starttimes[0] == -1.0) {
          name = name + ": Steady State";
        } else {
          name = name + ": " + starttimes[0];
        }
      } else {
        name = name + ": " + starttimes[0] + "-" + stoptimes[0];
      }
    }

    // The x value of each point comes from the chosen axis source; the y value comes from the
    // database result.
    XYSeries xypl = new XYSeries(name);
    Vector<XYLineAnnotation> annotations = new Vector<>(); // Any annotations for the plot, really
                                                           // meaningful
    // only for eventual confidence intervals

    try {
      // Mean and Variance give one point per x value; Distribution gives one point per bin; any
      // other type leaves the series empty, but it is still added.
      if (resultEstType.equals("Mean") || resultEstType.equals("Variance")) {
        double[] xvalues = null;
        ResultSet rs;
        // Sentinels replaced by the real x range, which sizes the confidence-interval caps.
        double minx = 1.0e10;
        double maxx = -1.0e10;

        /* Experiment number */
        if (modelParamName.indexOf("Experiment Number") >= 0) {
          // Experiment numbers are shifted by one, so number 0 plots at x = 1.
          xvalues = new double[expNumbers.length];
          for (int n = 0; n < xvalues.length; n++) {
            xvalues[n] = expNumbers[n] + 1;
            if (xvalues[n] < minx) {
              minx = xvalues[n];
            }
            if (xvalues[n] > maxx) {
              maxx = xvalues[n];
            }
          }
        } else if (modelParamName.indexOf("Time") >= 0) {
          /* Time stamp */
          xvalues = new double[starttimes.length];
          // For time plots each point sits at its interval's start time.
          for (int n = 0; n < xvalues.length; n++) {
            xvalues[n] = starttimes[n];
            if (xvalues[n] < minx) {
              minx = xvalues[n];
            }
            if (xvalues[n] > maxx) {
              maxx = xvalues[n];
            }
          }
        } else {
          /* Read in the model parameter values */
          rs = _db.readModelParam(runid, modelParamName, expIds);
          // Model parameter values fill the x array in the order the database returns them, so
          // they pair with result rows only if both queries return experiments in the same order.
          xvalues = new double[expIds.length];
          int n = 0;
          rs.beforeFirst();
          while (rs.next()) {
            xvalues[n] = rs.getDouble("Value");
            if (xvalues[n] < minx) {
              minx = xvalues[n];
            }
            if (xvalues[n] > maxx) {
              maxx = xvalues[n];
            }
            n++;
          }
        }

        /* Read in the Mean/Variance values */
        rs = _db.readResultForExpsByType(runid, expIds, resultName, resultEstType, starttimes,
            stoptimes);
        // Result rows are read in step with the x values, starting at the first row; too few rows
        // raises an SQLException, which is caught below and no line is added.
        rs.first();
        for (int n = 0; n < xvalues.length; n++) {
          double v = rs.getDouble("Value");
          xypl.add(xvalues[n], v);

          // A confidence interval becomes three annotations: a vertical bar from the lower to the
          // upper limit at x, and a short horizontal cap at each limit.
          if (rs.getString("BoundType").equals("ConfInt")) {
            double l1 = rs.getDouble("ValueLowerLimit");
            double l2 = rs.getDouble("ValueUpperLimit");
            XYLineAnnotation anno = new XYLineAnnotation(xvalues[n], l1, xvalues[n], l2);
            annotations.add(anno);
            // Cap half-width is the x range times _confIntWidth; x values from 1 to 11 give 10
            // times 0.005 = 0.05, so each cap spans x-0.05 to x+0.05. With a single x value the
            // range is 0 and the caps have zero length.
            double p1l = xvalues[n] - (maxx - minx) * _confIntWidth;
            double p1r = xvalues[n] + (maxx - minx) * _confIntWidth;
            anno = new XYLineAnnotation(p1l, l1, p1r, l1);
            annotations.add(anno);
            anno = new XYLineAnnotation(p1l, l2, p1r, l2);
            annotations.add(anno);
          }

          rs.next();
        }
      } else if (resultEstType.equals("Distribution")) {
        // Only the first experiment is queried for a distribution, and an empty expIds array
        // throws here.
        int[] singleexp = new int[1];
        singleexp[0] = expIds[0];

        ResultSet rs = _db.readResultForExpsByType(runid, singleexp, resultName, resultEstType,
            starttimes, stoptimes);
        rs.beforeFirst();
        while (rs.next()) {
          double p1 = rs.getDouble("LeftPoint");
          double p2 = rs.getDouble("RightPoint");
          double v = rs.getDouble("Value");
          // Each bin is plotted at its left edge.
          xypl.add(p1, v);

          if (rs.getString("BoundType").equals("ConfInt")) {
            double l1 = rs.getDouble("ValueLowerLimit");
            double l2 = rs.getDouble("ValueUpperLimit");
            XYLineAnnotation anno = new XYLineAnnotation(p1, l1, p1, l2);
            annotations.add(anno);
            // Cap half-width is the bin width times _confIntWidth2; a bin from 0 to 2 gives 2
            // times 0.03 = 0.06.
            double p1l = p1 - (p2 - p1) * _confIntWidth2;
            double p1r = p1 + (p2 - p1) * _confIntWidth2;
            anno = new XYLineAnnotation(p1l, l1, p1r, l1);
            annotations.add(anno);
            anno = new XYLineAnnotation(p1l, l2, p1r, l2);
            annotations.add(anno);
          }
        }
      }

      /* Add the new series and set it to be visible */
      _lines.addSeries(xypl);
      _lineShow.add(new Boolean(true));
      _annotationVectors.add(annotations);

      // Reached only if every query and read above succeeded.
      return true;
    } catch (Exception e) {
      // Any database or column error leaves all three lists unchanged and returns false.
      e.printStackTrace();
    }
    return false;
  }

  // create the plot from the line series
  // fills the plot with labels before drawing
  private void updatePlot() {
    // On the first call the chart and its panel are created and bound to _xyseries, which stays
    // the same object afterwards.
    if (_xyseries == null) {
      _xyseries = new XYSeriesCollection();
      _chart = createChart(_xyseries);
      _chartPanel = new ChartPanel(_chart);
      _panel.add(_chartPanel, BorderLayout.CENTER);
    }

    /* Update the x and y axis labels */
    XYPlot plot = (XYPlot) _chart.getPlot();
    // Labels and tick mode are reapplied on each call, since adding a query may change them.
    Axis xaxis = plot.getDomainAxis();
    xaxis.setLabel(_xAxisLabel);
    Axis yaxis = plot.getRangeAxis();
    yaxis.setLabel(_yAxisLabel);
    // An integer axis gets a fixed tick unit of 1; otherwise automatic tick selection is turned
    // back on, because a fixed unit stays in place until then.
    if (xaxis instanceof NumberAxis) {
      NumberAxis numXAxis = (NumberAxis) xaxis;
      if (_xAxisInteger) {
        numXAxis.setTickUnit(new NumberTickUnit(1));
      } else {
        numXAxis.setAutoTickUnitSelection(true);
      }
    }

    XYItemRenderer r = plot.getRenderer();

    // The chart is rebuilt from scratch each time, so removed series and their annotations
    // disappear.
    _xyseries.removeAllSeries();
    plot.clearAnnotations();

    // Series keep their _lines index in the dataset, so renderer visibility and _lineShow use the
    // same numbering.
    for (int n = 0; n < _lines.getSeriesCount(); n++) {
      _xyseries.addSeries(_lines.getSeries(n));
      Boolean b = _lineShow.elementAt(n);
      // Hidden series stay in the dataset; only the renderer stops drawing them.
      r.setSeriesVisible(n, b);
    }

    /* Add any annotations just for the visible series */
    for (int n = 0; n < _annotationVectors.size(); n++) {
      // Annotations belong to the plot, not to a series, so those of hidden series are left out
      // here.
      Vector<XYLineAnnotation> annotations = _annotationVectors
          .elementAt(n);
      Boolean b = _lineShow.elementAt(n);
      if (b) {
        for (int m = 0; m < annotations.size(); m++) {
          plot.addAnnotation(annotations.elementAt(m));
        }
      }
    }

    // Forces listeners such as the chart panel to redraw.
    _chart.fireChartChanged();
  }

  // create the plot
  private JFreeChart createChart(XYDataset dataset) {
    // create the chart
    JFreeChart chart = ChartFactory.createXYLineChart("Result Data", // title
        _xAxisLabel, // xlabel
        _yAxisLabel, // ylabel
        dataset, // xydataset
        PlotOrientation.VERTICAL, true, // legend
        true, // tooltips
        false // urls
    );

    // Builds a vertical XY line chart with a legend and tooltips; the rest of this method sets
    // colours, axis offsets, crosshairs and filled point shapes.
    chart.setBackgroundPaint(Color.white);

    XYPlot plot = (XYPlot) chart.getPlot();
    plot.setBackgroundPaint(Color.lightGray);
    plot.setDomainGridlinePaint(Color.white);
    plot.setRangeGridlinePaint(Color.white);
    plot.setAxisOffset(new RectangleInsets(5.0, 5.0, 5.0, 5.0));
    plot.setDomainCrosshairVisible(true);
    plot.setRangeCrosshairVisible(true);

    // Point shapes are turned on only when the default renderer is an XYLineAndShapeRenderer.
    XYItemRenderer r = plot.getRenderer();
    if (r instanceof XYLineAndShapeRenderer) {
      XYLineAndShapeRenderer renderer = (XYLineAndShapeRenderer) r;
      renderer.setBaseShapesVisible(true);
      renderer.setBaseShapesFilled(true);
    }

    return chart;
  }

  /** Get/Set the plot template string (the saved template filename) */
  public String getPlotTemplate() {
    // Path of the template last saved or loaded, or null if none.
    return _plotTemplate;
  }

  public void setPlotTemplate(String s) {
    // Null or empty paths are ignored; any other path is recorded and loaded.
    if ((s != null) && (s.length() > 0)) {
      _plotTemplate = s;
      /* Load up a plot from this template! */
      loadTemplate(new File(s));
    }
  }

  /** Load a given template file, Update the plot and lines table */
  public void loadTemplate(File f) {
    // A null file, empty path or missing file leaves the current plot unchanged.
    if (f != null) {
      String s = f.getPath();
      if ((s.length() > 0) && f.exists()) {
        _plotTemplate = s;

        /* Clear out any existing data and get rid of the old plot */
        _lines = new XYSeriesCollection();
        // Everything is cleared before reading, so lines from the previous plot never mix with the
        // template's.
        _lineShow = new Vector<>();
        _plotQueryObjects = new Vector<>();
        _annotationVectors = new Vector<>();

        /* Update the plot */
        updatePlot();

        /* Read the template and add its plots */
        SaveFileReader TheReader = new SaveFileReader(s);
        // readObject adds the template's queries and refreshes the chart and table.
        this.readObject(TheReader);
      }
    }
  }

  // table model for the plot table
  class LineTableModel extends AbstractTableModel {

    /**
     * Serves the line table straight from the outer viewer's lists.
     */
    private static final long serialVersionUID = 4404054866395348052L;

    public LineTableModel() {
    }

    /**
     * Column 0 is the series key and column 1 its visibility flag; padding rows beyond the series
     * count are blank.
     */
    public Object getValueAt(int r, int c) {
      if (r < _lines.getSeriesCount()) {
        if (c == 0) {
          XYSeries pl = _lines.getSeries(r);
          return pl.getKey();
        } else {
          Boolean b = _lineShow.elementAt(r);
          return b;
        }
      }
      return "";
    }

    public void setValueAt(int r, int c) {
    }

    public boolean isCellEditable(int row, int col) {
      // The table is read-only; visibility changes go through the Hide and Show buttons.
      return false;
    }

    public String getColumnName(int col) {
      if (col == 0) {
        return "Plot Name";
      }
      return "Visible";
    }

    /**
     * At least five rows are always shown: 2 series give 5 rows with rows 2 to 4 blank, and 7
     * series give 7 rows.
     */
    public int getRowCount() {
      if (_lines.getSeriesCount() > 5) {
        return _lines.getSeriesCount();
      }
      return 5;
    }

    public int getColumnCount() {
      return 2;
    }

    public void update() {
      // fireTableDataChanged clears the selection, so it is saved first and restored for rows that
      // still hold a series; with rows 1 and 4 selected and 3 series left, only row 1 is
      // reselected.
      int rows[] = _lineTable.getSelectedRows();
      fireTableDataChanged();
      for (int r = 0; r < rows.length; r++) {
        if ((rows[r] >= 0) && (rows[r] < _lines.getSeriesCount())) {
          _lineTable.addRowSelectionInterval(rows[r], rows[r]);
        }
      }
    }
  }


  /*
   * Plot Query Objects, store all the information necessary to run a query and added to save state
   */
  class PlotQueryObject {
    /**
     * The run, the experiments, the rewards and time intervals chosen in the dialog, plus the plot
     * type; arrays are indexed in parallel: experiment ids, numbers and names together, reward
     * names and types together, start and stop times together.
     */
    int _runId;
    int[] _expIds;
    int[] _expNumbers;
    String[] _expNames;
    String[] _pvNames;
    String[] _pvTypes;
    double[] _startTimes;
    double[] _stopTimes;
    String _plotType;

    static final int _classVersion = 1;

    public PlotQueryObject() {
      // Placeholder values; readObject must fill the arrays before the count getters are used,
      // since those read array lengths.
      _runId = -1;
      _expIds = null;
      _expNumbers = null;
      _expNames = null;
      _pvNames = null;
      _pvTypes = null;
      _startTimes = null;
      _stopTimes = null;
      _plotType = "";
    }

    public PlotQueryObject(int runid, int[] expids, int[] expNumbers, String[] expNames,
        String[] pvNames, String[] pvTypes, double[] startTimes, double[] stopTimes,
        String plotType) {
      // Arrays are stored as passed, not copied.
      _runId = runid;
      _expIds = expids;
      _expNumbers = expNumbers;
      _expNames = expNames;
      _pvNames = pvNames;
      _pvTypes = pvTypes;
      _startTimes = startTimes;
      _stopTimes = stopTimes;
      _plotType = plotType;
    }

    /**
     * Field names and order here must match those read in readObject.
     */
    public void writeObject(SaveFileWriter TheWriter) {
      TheWriter.writeStartOfClass("Mobius.TRex.DBViewer.PlotQueryObject",
          DBViewer.PlotQueryObject._classVersion);
      TheWriter.writeIntField("RunId", _runId);
      TheWriter.writeIntegerVectorField("ExperimentIds",
          SaveFileWriter.intArrayToIntegerVector(_expIds));
      TheWriter.writeIntegerVectorField("ExperimentNumbers",
          SaveFileWriter.intArrayToIntegerVector(_expNumbers));
      TheWriter.writeStringVectorField("ExperimentNames",
          SaveFileWriter.stringArrayToStringVector(_expNames));
      TheWriter.writeStringVectorField("RewardNames",
          SaveFileWriter.stringArrayToStringVector(_pvNames));
      TheWriter.writeStringVectorField("RewardTypes",
          SaveFileWriter.stringArrayToStringVector(_pvTypes));
      TheWriter.writeDoubleVectorField("StartTimes",
          SaveFileWriter.doubleArrayToDoubleVector(_startTimes));
      TheWriter.writeDoubleVectorField("StopTimes",
          SaveFileWriter.doubleArrayToDoubleVector(_stopTimes));
      TheWriter.writeStringField("PlotType", _plotType);
      TheWriter.writeEndOfClass();
    }

    public void readObject(SaveFileReader TheReader) {
      if (TheReader.isStartOfClass("Mobius.TRex.DBViewer.PlotQueryObject")) {
        // Fields are read by the names writeObject uses; a block with another class name leaves
        // this object unchanged.
        _runId = TheReader.readIntField("RunId");
        _expIds = SaveFileReader
            .integerVectorToIntArray(TheReader.readIntegerVectorField("ExperimentIds"));
        _expNumbers = SaveFileReader
            .integerVectorToIntArray(TheReader.readIntegerVectorField("ExperimentNumbers"));
        _expNames = SaveFileReader.stringVectorToStringArray(TheReader.readStringVector("ExperimentNames"));
        _pvNames = SaveFileReader.stringVectorToStringArray(TheReader.readStringVector("RewardNames"));
        _pvTypes = SaveFileReader.stringVectorToStringArray(TheReader.readStringVector("RewardTypes"));
        _startTimes = SaveFileReader
            .doubleVectorToDoubleArray(TheReader.readDoubleVectorField("StartTimes"));
        _stopTimes = SaveFileReader
            .doubleVectorToDoubleArray(TheReader.readDoubleVectorField("StopTimes"));
        _plotType = TheReader.readStringField("PlotType");
        TheReader.skipToEndOfClassDefinition();
      }
    }

    public int getRunId() {
      return _runId;
    }

    public int getNumExpIds() {
      // Counts and getters index straight into the arrays, so an index out of range throws.
      return _expIds.length;
    }

    public int getExpId(int n) {
      return _expIds[n];
    }

    public int[] getExpIds() {
      return _expIds;
    }

    public int getExpNumber(int n) {
      return _expNumbers[n];
    }

    public int[] getExpNumbers() {
      return _expNumbers;
    }

    public String getExpName(int n) {
      return _expNames[n];
    }

    public String[] getExpNames() {
      return _expNames;
    }

    public int getNumPVNames() {
      return _pvNames.length;
    }

    public String getPVName(int n) {
      return _pvNames[n];
    }

    public String getPVType(int n) {
      return _pvTypes[n];
    }

    public int getNumStartTimes() {
      return _startTimes.length;
    }

    public double[] getStartTimes() {
      return _startTimes;
    }

    public double[] getStopTimes() {
      return _stopTimes;
    }

    public double getStartTime(int n) {
      return _startTimes[n];
    }

    public double getStopTime(int n) {
      return _stopTimes[n];
    }

    public String getPlotType() {
      return _plotType;
    }

  }

  // handle some window state changes
  class WinAdp extends WindowAdapter {
    /**
     * Resizes the table columns whenever the frame becomes active.
     */
    public void windowActivated(WindowEvent e) {
      resizeTableColumns();
    }
  }



}
