/*
 * Configures, launches and monitors simulation runs of a study's experiments from a tabbed Swing
 * window. Settings live in the shared SimInfoClass held in TheInfo: setValues and simSetVisible
 * copy them into the controls, and the machine-transfer buttons write selected machine and group
 * names straight back into it. StartSimulation saves, rebuilds the ExperimentObject list, creates
 * ProcessorManagers (one per processor of each reachable machine, or one per binary data file)
 * that share one StreamReader, compiles executables for live runs, and then hands experiments to
 * managers through assignNextExperiment. Managers report back through addFinishedManager and
 * addCompletedExperiment until StopSimulation quits them, finalizes the database and saves
 * results. The experiment table and a results table backed by SimResultsTModel show the selected
 * experiment's estimates, coloured by whether they have converged.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.core.database.legacy.GVOverrides;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.GroupInfo;
import edu.illinois.mobius.core.projects.legacy.MachineDialog;
import edu.illinois.mobius.core.projects.legacy.MachineInfo;
import edu.illinois.mobius.core.projects.legacy.NetworkInfo;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.legacy.ExampleFileFilter;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Globals.AutotestOn;
import edu.illinois.mobius.legacy.Mobius.Globals.Globals;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.CompilationDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;
import edu.illinois.mobius.legacy.Mobius.Utils.ThreadedActionListener;
import edu.illinois.mobius.reward.pv.legacy.PVInfo;
import edu.illinois.mobius.reward.pv.legacy.VariableInfoClass;
import edu.illinois.mobius.solver.legacy.BaseSolverEditor;
import edu.illinois.mobius.solver.legacy.BaseSolverInterface;
import edu.illinois.mobius.solver.legacy.VectorPMAdaptor;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.legacy.ExpActivator;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;

/**
 * The main GUI interface to the simulator solver.
 */
public class Simulator extends BaseSolverEditor implements ItemListener {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -6356636735675584954L;
    private static final boolean Debug = false;
    /**
     * Version number written with the class marker in writeObject.
     */
    private static final int ClassVersion = 1;

// General data
    private JPanel ParametersTab ;
    private JPanel NetworkTab ;
    private JPanel SimulateTab ;
    private JPanel SimInfoTab ;
    private JPanel TextResultsTab ;
    private JTabbedPane TheTabPanel ;
    /**
     * Settings object taken from the interface's information; the controls are filled from it and
     * the machine and group name lists are edited in place.
     */
    private SimInfoClass TheInfo ;
    /**
     * Set by StartSimulation and cleared by StopSimulation; the loops in StartSimulation,
     * buildSimulator, assignNextExperiment and waitUntilAllExpDone test it, so a stop cuts each of
     * them short.
     */
    private boolean SimulationRunning;
    /**
     * True while the current run replays binary .dat files instead of running compiled
     * executables.
     */
    private boolean ProcessBinFiles;
    /**
     * Replaced with an empty vector by every CreateExperiments call and handed to each new
     * ExperimentObject and to the StreamReader.
     */
    private Vector<DataObject> TheOldData ;
    /**
     * Managers in the order common-file-system machines, copy-executable machines, then all
     * others; set to null by StopSimulation, which the callbacks test to ignore late reports.
     */
    private Vector<ProcessorManager> ProcessorManagers ;
    /**
     * One reader per run, shared by every ProcessorManager built in BuildProcessorManagers.
     */
    private StreamReader TheStreamReader ;
    /**
     * Only the active experiments, in study order; element i is shown as row i of the experiment
     * table, which getSelectedExperiment relies on.
     */
    private Vector<ExperimentObject> Experiments;
    /**
     * Counts addCompletedExperiment calls since the last start; the run ends when it equals
     * Experiments.size().
     */
    private int FinishedExperiments;
    /**
     * Processors-per-experiment level at which assignNextExperiment last found a startable
     * experiment; reset to the configured value at each start.
     */
    private int MinStart;
    /**
     * Wraps ButtonActionListener; the start, process, client-info and terminate buttons report
     * through it, while most other controls use ButtonActionListener directly.
     */
    private ThreadedActionListener TheThreadedActionListener;

// Parameters tab members:
    private JTextField PT_TheStudy ;
    private JButton PT_StudyBrowser ;
    private JButton PT_ExpActivator ;

    protected JRadioButton PT_TerminatingSim ;
    protected JRadioButton PT_SteadyStateSim ;

    protected JTextField PT_MaxBatches ;
    protected JTextField PT_MinBatches ;
    protected JTextField PT_ReportFrequency ;
    protected JComboBox<String> PT_BuildType ;
    protected JComboBox<String> PT_TraceLevel ;
    protected JTextField PT_Runname ;

    protected JCheckBox PT_StoreOutput ;
    protected JCheckBox PT_EnableMobiusTrace ;
    protected JCheckBox PT_EnableXMLTrace ;

    protected JCheckBox PT_ASCIIFile ;
    protected JCheckBox PT_BinaryFile ;

    protected JComboBox<String> PT_RandomNumberGenerator ;
    protected JTextField PT_RandomNumberSeed ;

    protected JTextField PT_DisplayUpdateFrequency ;


// Network tab members:
    private JButton NT_MachineDialog_Button ;
    private JList<String> NT_AvailableInfo ;
    private Vector<String> NT_AvailableVector ;
    private JList<String> NT_CurrentInfo ;
    private Vector<String> NT_CurrentVector ;
    private JButton NT_TransferLeft ;
    private JButton NT_TransferRight ;
    private JComboBox<String> NT_ProcsPerExp ;
    private JCheckBox NT_MaximizeProcs ;

// Simulate tab members:
    private JCheckBox ST_Relink;
    private JCheckBox ST_SkipCompile;
    private JButton ST_StartButton ;
    private JButton ST_StopButton ;
    private JButton ST_DisconnectGUI ;
    private JButton ST_ProcessBinFile ;
    private JButton ST_ClientInfo ;
    private JTextArea ST_StatusBox ;
    private JFileChooser datFileChooser = null ;
    private ExampleFileFilter binFilter = null ;

// Simulation info tab members:
    private ExpInfoTModel SI_ExpInfoTModel;
    private JTable SI_ExpInfoList ;
    private JPanel ResultsPanel ;
    private JButton SI_TermButton ;
    private JButton SI_TermAllButton ;
    private JButton SI_ShowResultsButton ;
    private JProgressBar TheStatusBar ;
    private JLabel SI_SelExpLabel ;
    private JLabel TitleLabel ;
    private JLabel BatchCount;
    private JLabel RunningTime;

    private boolean MyValuesChanged;
    private boolean ShowingResults ;

// Results table members
    private TableModel _resultsTModel;
    private JTable _resultsTable;

    private JTextArea TextResultsArea ;

    /**
     * Maps each visible results column to one of the estimator constants below, so absent
     * estimators leave no empty columns; for example, with only variance objects it becomes
     * PVName, Time, Variance, VarianceCI.
     */
    private int [] Column2Estimator;

// Used by the results table model
    private static final int PVName = 0;
    private static final int Time = 1;
    private static final int Mean = 2;
    private static final int MeanCI = 3;
    private static final int Variance = 4;
    private static final int VarianceCI = 5;

    /**
     * Creates new Simulator pane
     * @param MyInterface  input
     */
    public Simulator(BaseInterfaceClass MyInterface) {
        // The interface passed in must be a BaseSolverInterface whose information is a
        // SimInfoClass, otherwise these casts throw ClassCastException.
        super(" Simulator ", (BaseSolverInterface)MyInterface);

        setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        this.TheInfo = (SimInfoClass)MyInterface.getInformation();
        // Built before any button is wired, since several buttons below register this listener.
        this.TheThreadedActionListener = new ThreadedActionListener(this.ButtonActionListener);

        // Both vectors must exist before updateAvailableMachineList runs further down, because it
        // reads NT_CurrentVector to decide what is still available.
        this.NT_AvailableVector = new Vector<String>();
        this.NT_CurrentVector = new Vector<String>();

        // Create Tab Panel
        this.TheTabPanel = new JTabbedPane();
        SwingHelper.add(this, this.TheTabPanel, 1, 1, 0, 1, 1.0, 1.0, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(0, 0, 0, 0));

        // Parameters Tab Panel
        this.ParametersTab = new JPanel(new GridBagLayout());
        // Grid row of the next label/control pair on the Parameters tab; incremented after each
        // pair.
        int row = 0;
        Insets insets = new Insets(10, 0, 5, 0);

        JLabel PT_Study = new JLabel("Current Study");
        SwingHelper.add(this.ParametersTab, PT_Study, 1, 1, 0, row, 0.0, 0.0, GridBagConstraints.WEST,
            GridBagConstraints.NONE, insets);

        this.PT_TheStudy = new JTextField();
        trackEditorUndoRedo(this.PT_TheStudy);
        SwingHelper.add(this.ParametersTab, this.PT_TheStudy, 1, 1, 1, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);

        this.PT_StudyBrowser = new JButton("Browse");
        SwingHelper.add(this.ParametersTab, this.PT_StudyBrowser, 1, 1, 2, row, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 5, 0));
        this.PT_StudyBrowser.addActionListener(this.ButtonActionListener);
        row++;

        this.PT_ExpActivator = new JButton("Experiment Activator");
        SwingHelper.add(this.ParametersTab, this.PT_ExpActivator, 1, 1, 1, row, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 0, 5, 0));
        this.PT_ExpActivator.addActionListener(this.ButtonActionListener);
        row++;

        insets = new Insets(5, 0, 5, 5);
        JLabel SimulationType_Label = new JLabel("Simulation Type:");
        SwingHelper.add(this.ParametersTab, SimulationType_Label, 1, 1, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);

        ButtonGroup PT_group = new ButtonGroup();

        // The two radio buttons start from the stored simulation type and are joined in one
        // ButtonGroup below so only one can be selected.
        this.PT_TerminatingSim =
            new JRadioButton("Terminating Simulation", this.TheInfo.TerminatingSimulation);
        this.PT_TerminatingSim.setForeground(Color.black);
        SwingHelper.add(this.ParametersTab, this.PT_TerminatingSim, 1, 1, 1, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, insets);
        row++;

        this.PT_SteadyStateSim =
            new JRadioButton("Steady State Simulation",
                !this.TheInfo.TerminatingSimulation);
        this.PT_SteadyStateSim.setForeground(Color.black);
        SwingHelper.add(this.ParametersTab, this.PT_SteadyStateSim, 1, 1, 1, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, insets);
        row++;
        PT_group.add(this.PT_TerminatingSim);
        PT_group.add(this.PT_SteadyStateSim);

        JLabel File_Label = new JLabel("Run name: ");
        SwingHelper.add(this.ParametersTab, File_Label, 1, 1, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);

        this.PT_Runname = new JTextField();
        trackEditorUndoRedo(this.PT_Runname);
        SwingHelper.add(this.ParametersTab, this.PT_Runname, 1, 1, 1, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);
        row++;

        JLabel RNG_Label = new JLabel("Random Number Generator");
        SwingHelper.add(this.ParametersTab, RNG_Label, 1, 1, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);

        this.PT_RandomNumberGenerator = new JComboBox<String>();
        trackEditorUndoRedo(this.PT_RandomNumberGenerator);
        this.PT_RandomNumberGenerator.addItem("Lagged Fibonacci");
        this.PT_RandomNumberGenerator.addItem("Tausworthe");
        this.PT_RandomNumberGenerator.addItem("Mersenne Twister");
        // The stored generator value is used directly as a combo index, so the addItem order above
        // must match the stored numbering.
        this.PT_RandomNumberGenerator.setSelectedIndex(this.TheInfo.RandomNumberGenerator);
        SwingHelper.add(this.ParametersTab, this.PT_RandomNumberGenerator, 1, 1, 1, row, 0.0,
            0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);
        row++;

        JLabel RNGSeed_Label = new JLabel("Random Number Seed");
        SwingHelper.add(this.ParametersTab, RNGSeed_Label, 1, 1, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);

        this.PT_RandomNumberSeed = new JTextField();
        this.PT_RandomNumberSeed.setText(this.TheInfo.RandomNumberSeed + "");
        trackEditorUndoRedo(this.PT_RandomNumberSeed);
        SwingHelper.add(this.ParametersTab, this.PT_RandomNumberSeed, 1, 1, 1, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);
        row++;

        JLabel MaxBatch_Label = new JLabel("Maximum Batches");
        SwingHelper.add(this.ParametersTab, MaxBatch_Label, 1, 1, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);

        this.PT_MaxBatches = new JTextField();
        this.PT_MaxBatches.setText(this.TheInfo.MaximumBatches + "");
        trackEditorUndoRedo(this.PT_MaxBatches);
        SwingHelper.add(this.ParametersTab, this.PT_MaxBatches, 1, 1, 1, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);
        row++;

        JLabel MinBatch_Label = new JLabel("Minimum Batches");
        SwingHelper.add(this.ParametersTab, MinBatch_Label, 1, 1, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);

        this.PT_MinBatches = new JTextField();
        this.PT_MinBatches.setText(this.TheInfo.MinimumBatches + "");
        trackEditorUndoRedo(this.PT_MinBatches);
        SwingHelper.add(this.ParametersTab, this.PT_MinBatches, 1, 1, 1, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);
        row++;

        JLabel Freq_Label = new JLabel("Number of Batches per Data update");
        SwingHelper.add(this.ParametersTab, Freq_Label, 1, 1, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);

        this.PT_ReportFrequency = new JTextField();
        this.PT_ReportFrequency.setText(this.TheInfo.ReportFrequency + "");
        trackEditorUndoRedo(this.PT_ReportFrequency);
        SwingHelper.add(this.ParametersTab, this.PT_ReportFrequency, 1, 1, 1, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);
        row++;

        JLabel Calc_Label = new JLabel("Number of Batches per Display update");
        SwingHelper.add(this.ParametersTab, Calc_Label, 1, 1, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);

        this.PT_DisplayUpdateFrequency = new JTextField();
        this.PT_DisplayUpdateFrequency.setText(this.TheInfo.DisplayUpdateFrequency + "");
        trackEditorUndoRedo(this.PT_DisplayUpdateFrequency);
        SwingHelper.add(this.ParametersTab, this.PT_DisplayUpdateFrequency, 1, 1, 1, row, 0.0,
            0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);
        row++;

        JLabel BuildType_Label = new JLabel("Build Type");
        SwingHelper.add(this.ParametersTab, BuildType_Label, 1, 1, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);

        this.PT_BuildType = new JComboBox<String>();
        trackEditorUndoRedo(this.PT_BuildType);
        // Only build types 0 and 1 are offered; setValues maps any larger stored value onto entry
        // 1.
        this.PT_BuildType.addItem(this.TheInfo.getBuildTypeName(0));
        this.PT_BuildType.addItem(this.TheInfo.getBuildTypeName(1));
        this.PT_BuildType.setSelectedIndex(this.TheInfo.getBuildType());
        // A build-type change reaches RespondToButtonAction, which calls enableTracingOptions.
        this.PT_BuildType.addActionListener(this.ButtonActionListener);

        SwingHelper.add(this.ParametersTab, this.PT_BuildType, 1, 1, 1, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);
        row++;

        insets = new Insets(5, 0, 0, 0);
        this.PT_EnableMobiusTrace = new JCheckBox("Enable Mobius Trace");
        // Initial state only; setValues later replaces it with the stored setting.
        this.PT_EnableMobiusTrace.setSelected(true);
        trackEditorUndoRedo(this.PT_EnableMobiusTrace);
        this.PT_EnableMobiusTrace.setForeground(Color.black);
        SwingHelper.add(this.ParametersTab, this.PT_EnableMobiusTrace, 1, 2, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, insets);

        insets = new Insets(5, 0, 5, 5);
        this.PT_TraceLevel = new JComboBox<String>();
        this.PT_TraceLevel.addItem("1: Firing Time and Activity Name");
        this.PT_TraceLevel.addItem("2: Level 1 plus Minimal State");
        this.PT_TraceLevel.addItem("3: Level 1 plus All State");
        this.PT_TraceLevel.addItem("4: All");
        // Trace levels are stored from 1 but combo indices start at 0, so stored level 3 selects
        // index 2.
        this.PT_TraceLevel.setSelectedIndex(this.TheInfo.getTraceLevel() - 1);
        trackEditorUndoRedo(this.PT_TraceLevel);
        SwingHelper.add(this.ParametersTab, this.PT_TraceLevel, 1, 1, 1, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets);
        row++;

        insets = new Insets(5, 0, 0, 0);
        this.PT_EnableXMLTrace = new JCheckBox("Enable XML Trace");
        this.PT_EnableXMLTrace.setSelected(false);
        trackEditorUndoRedo(this.PT_EnableXMLTrace);
        this.PT_EnableXMLTrace.setForeground(Color.black);
        SwingHelper.add(this.ParametersTab, this.PT_EnableXMLTrace, 1, 2, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, insets);
        row++;

        insets = new Insets(5, 0, 0, 10);
        this.PT_StoreOutput = new JCheckBox("Store simulator console output to file");
        trackEditorUndoRedo(this.PT_StoreOutput);
        this.PT_StoreOutput.setForeground(Color.black);
        this.PT_StoreOutput.setSelected(false);
        SwingHelper.add(this.ParametersTab, this.PT_StoreOutput, 1, 2, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, insets);
        row++;

        insets = new Insets(5, 0, 0, 10);
        this.PT_ASCIIFile = new JCheckBox("Store observations to ASCII .csv file");
        trackEditorUndoRedo(this.PT_ASCIIFile);
        this.PT_ASCIIFile.setForeground(Color.black);
        this.PT_ASCIIFile.setSelected(false);
        SwingHelper.add(this.ParametersTab, this.PT_ASCIIFile, 1, 2, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, insets);
        row++;

        PT_BinaryFile = new JCheckBox("Store observations to binary .dat file");
        trackEditorUndoRedo(this.PT_BinaryFile);
        this.PT_BinaryFile.setForeground(Color.black);
        this.PT_BinaryFile.setSelected(false);
        SwingHelper.add(this.ParametersTab, this.PT_BinaryFile, 1, 2, 0, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.NONE, insets);
        row++;

        // Simulator Network Tab Panel
        this.NetworkTab = new JPanel(new GridBagLayout());
        row = 0;

        JLabel l = new JLabel("Available Systems");
        SwingHelper.add(this.NetworkTab, l, 1, 1, 0, row, 1.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets(20, 10, 0, 10));

        l = new JLabel("Selected Systems");
        SwingHelper.add(this.NetworkTab, l, 1, 2, 2, row, 1.0, 0.0, GridBagConstraints.CENTER,
            GridBagConstraints.NONE, new Insets(20, 10, 5, 10));
        row++;

        this.NT_AvailableInfo = new JList<String>();
        this.NT_AvailableInfo.setBackground(Color.white);
        this.NT_AvailableInfo.setPreferredSize(new Dimension(200, 300));
        SwingHelper.add(this.NetworkTab, new JScrollPane(this.NT_AvailableInfo), 2, 1, 0, row,
            1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10,
                10, 10));
        // Runs while NT_CurrentVector is still empty, so every listed group and every machine not
        // excluded by its getExistsToday value appears as available.
        this.updateAvailableMachineList();

        this.NT_CurrentInfo = new JList<String>();
        this.NT_CurrentInfo.setBackground(Color.white);
        this.NT_CurrentInfo.setPreferredSize(new Dimension(200, 300));
        SwingHelper.add(this.NetworkTab, new JScrollPane(this.NT_CurrentInfo), 2, 2, 2, row, 1.0,
            1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 10, 10));
        // The current list starts empty; simSetVisible fills it from the saved machine and group
        // names.
        this.NT_CurrentInfo.setListData(this.NT_CurrentVector);

        this.NT_TransferRight = new JButton(">");
        this.NT_TransferRight.addActionListener(this.ButtonActionListener);

        this.NT_TransferLeft = new JButton("<");
        this.NT_TransferLeft.addActionListener(this.ButtonActionListener);

        GridLayout gl = new GridLayout(2, 1);
        gl.setVgap(20);
        JPanel p = new JPanel(gl);
        p.setBackground(this.NetworkTab.getBackground());
        p.add(this.NT_TransferRight);
        p.add(this.NT_TransferLeft);
        SwingHelper.add(this.NetworkTab, p, 2, 1, 1, row, 1.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(10, 0, 10, 0));

        // Skips two rows so the button row lands below the two lists, which were added with a span
        // value of 2.
        row = row + 1;
        row = row + 1;
        this.NT_MachineDialog_Button = new JButton("Edit Machine/Group Info");
        SwingHelper.add(this.NetworkTab, this.NT_MachineDialog_Button, 1, 1, 0, row, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(5, 10, 10, 10));
        this.NT_MachineDialog_Button.addActionListener(this.ButtonActionListener);

        l = new JLabel("Number of Processors per Experiment");
        SwingHelper.add(this.NetworkTab, l, 1, 1, 2, row, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10));

        this.NT_ProcsPerExp = new JComboBox<String>();
        trackEditorUndoRedo(this.NT_ProcsPerExp);
        this.NT_ProcsPerExp.addItem("1");
        this.NT_ProcsPerExp.setLightWeightPopupEnabled(false);

        SwingHelper.add(this.NetworkTab, this.NT_ProcsPerExp, 1, 1, 3, row, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 5, 10));
        // Fills the combo up to the processor count of the selected machines; the item listener is
        // added only afterwards, so this initial fill does not reach itemStateChanged and mark the
        // editor changed.
        this.updateProcPerExpCombo();
        this.NT_ProcsPerExp.addItemListener(this);
        row++;

        this.NT_MaximizeProcs = new JCheckBox("Maximize Processor Usage");
        trackEditorUndoRedo(this.NT_MaximizeProcs);
        this.NT_MaximizeProcs.setForeground(Color.black);
        // Starts from the stored flag; presses only mark the editor changed through
        // RespondToButtonAction.
        this.NT_MaximizeProcs.setSelected(this.TheInfo.getMaximizeProcessorUsage());
        this.NT_MaximizeProcs.addActionListener(this.ButtonActionListener);
        SwingHelper.add(this.NetworkTab, this.NT_MaximizeProcs, 1, 2, 2, row, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 10, 10));

        // Simulator Simulate Tab Panel
        this.SimulateTab = new JPanel(new GridBagLayout());
        JLabel ST_Temp1 = new JLabel("Simulation Status");
        SwingHelper.add(this.SimulateTab, ST_Temp1, 1, 1, 0, 0, 0.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 0, 0));

        this.ST_StatusBox = new JTextArea();
        this.ST_StatusBox.setEditable(false);
        SwingHelper.add(this.SimulateTab, new JScrollPane(this.ST_StatusBox), 1, 5, 0, 1,
            1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(0, 10, 0, 10));

        this.ST_SkipCompile = new JCheckBox("Skip compile");
        this.ST_SkipCompile.setToolTipText(
            "Only appropriate if nothing in the model has changed since the last "
            + "time the simulator was compiled."
        );
        this.ST_SkipCompile.setForeground(Color.black);
        SwingHelper.add(this.SimulateTab, this.ST_SkipCompile, 1, 1, 0, 2, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));

        this.ST_Relink = new JCheckBox("Force compile");
        this.ST_Relink.setToolTipText(
            "Only necessary if a user defined library changed, "
          + "but nothing else changed in the model, or if developing new features for the tool."
        );
        this.ST_Relink.setForeground(Color.black);
        this.ST_Relink.setSelected(false);
        SwingHelper.add(this.SimulateTab, this.ST_Relink, 1, 1, 0, 3, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10));

        this.ST_StartButton = new JButton("Start Simulation");
        // Start goes through the threaded listener while Stop uses ButtonActionListener directly,
        // so a stop is handled on a different path from the start sequence it interrupts.
        this.ST_StartButton.addActionListener(this.TheThreadedActionListener);
        SwingHelper.add(this.SimulateTab, this.ST_StartButton, 1, 1, 1, 2, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 5));

        this.ST_StopButton = new JButton("Stop Simulation");
        this.ST_StopButton.addActionListener(this.ButtonActionListener);
        // Stop and client info stay disabled until StartSimulation enables them.
        this.ST_StopButton.setEnabled(false);
        SwingHelper.add(this.SimulateTab, this.ST_StopButton, 1, 1, 2, 2, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 5));

        this.ST_ClientInfo = new JButton("Client Information");
        this.ST_ClientInfo.addActionListener(this.TheThreadedActionListener);
        this.ST_ClientInfo.setEnabled(false);
        SwingHelper.add(this.SimulateTab, this.ST_ClientInfo, 1, 1, 3, 2, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 10));

        // Not placed on the panel
        this.ST_DisconnectGUI = new JButton("Disconnect GUI");
        // Although never added to a panel, it is still enabled and disabled with the run state,
        // and its action is handled by disconnectGUI.
        this.ST_DisconnectGUI.addActionListener(this.TheThreadedActionListener);
        this.ST_DisconnectGUI.setEnabled(false);

        this.ST_ProcessBinFile = new JButton("Process Binary File");
        this.ST_ProcessBinFile.addActionListener(this.TheThreadedActionListener);
        SwingHelper.add(this.SimulateTab, this.ST_ProcessBinFile, 1, 1, 1, 3, 0.0, 0.0,
            GridBagConstraints.EAST, GridBagConstraints.HORIZONTAL, new Insets(0, 5, 10, 5));

        // Simulation Info Tab
        this.SimInfoTab = new JPanel(new GridBagLayout());

        // The column headers will be found from this.SI_ExpInfoTModel which is implemented in the
        // ExpInfoTModel class. This is created and placed into the this.SI_ExpInfoList JTable.

        // Updates list on status updates
        this.SI_ExpInfoTModel = new ExpInfoTModel(this);

        // Update list and result panel on table click
        this.SI_ExpInfoList = new ExpInfoTable(this.SI_ExpInfoTModel, this);
        this.SI_ExpInfoList.setColumnSelectionAllowed(false);
        this.SI_ExpInfoList.setRowSelectionAllowed(true);
        this.SI_ExpInfoList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        JScrollPane jsp = new JScrollPane(this.SI_ExpInfoList);
        // The viewport asks for eight table rows, while the scroll pane may shrink to four.
        Dimension dim = new Dimension(350, this.SI_ExpInfoList.getRowHeight() * 8);
        this.SI_ExpInfoList.setPreferredScrollableViewportSize(dim);

        dim = new Dimension(400, this.SI_ExpInfoList.getRowHeight() * 4);
        jsp.setMinimumSize(dim);

        SwingHelper.add(this.SimInfoTab, jsp, 3, 1, 0, 0, 0.0, 0.0, GridBagConstraints.NORTHWEST,
            GridBagConstraints.BOTH, new Insets(10, 10, 0, 10));

        // Create the this.SI_TermButton to kill selected experiment
        this.SI_TermButton = new JButton("Terminate selected Experiment");
        SwingHelper.add(this.SimInfoTab, this.SI_TermButton, 1, 1, 1, 0, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));
        this.SI_TermButton.addActionListener(this.TheThreadedActionListener);

        this.SI_TermAllButton = new JButton("Terminate All Experiments");
        SwingHelper.add(this.SimInfoTab, this.SI_TermAllButton, 1, 1, 1, 1, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));
        this.SI_TermAllButton.addActionListener(this.TheThreadedActionListener);

        // Create the this.SI_ShowResultsButton to display selected experiment results
        this.SI_ShowResultsButton = new JButton("Show Results");
        // Stays disabled until setViewResultsButton finds a readable results file.
        this.SI_ShowResultsButton.setEnabled(false);
        SwingHelper.add(this.SimInfoTab, this.SI_ShowResultsButton, 1, 1, 1, 2, 0.0, 0.0,
            GridBagConstraints.NORTHEAST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));
        this.SI_ShowResultsButton.addActionListener(this.TheThreadedActionListener);

        // Used to place a message for the current selected experiment
        this.SI_SelExpLabel = new JLabel("Selected Experiment:");
        SwingHelper.add(this.SimInfoTab, this.SI_SelExpLabel, 1, 1, 0, 3, 1.0, 0.0,
            GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL, new Insets(20, 10, 0, 10));

        // Holds the results of the selected experiment
        this.ResultsPanel = new JPanel(new GridBagLayout());
        this.ResultsPanel.setBackground(this.SimInfoTab.getBackground());
        // The results panel is fixed at the same 350 by 250 size as the results table viewport set
        // in createResultsPanel.
        Dimension FixSize = new Dimension(350, 250);
        this.ResultsPanel.setMaximumSize(FixSize);
        this.ResultsPanel.setPreferredSize(FixSize);
        SwingHelper.add(this.SimInfoTab, this.ResultsPanel, 1, 2, 0, 4, 1.0, 1.0,
            GridBagConstraints.NORTH, GridBagConstraints.BOTH,
            new Insets(0, 0, 0, 0));

        // Results Tab
        this.TextResultsTab = new JPanel(new GridBagLayout());
        this.TextResultsTab.setBackground(this.SimInfoTab.getBackground());

        this.TextResultsArea = new JTextArea();
        this.TextResultsArea.setEditable(false);
        SwingHelper.add(this.TextResultsTab, new JScrollPane(this.TextResultsArea), 1, 1, 0, 0,
            1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
            new Insets(10, 10, 10, 10));

        // Add tabs to the tab panel
        this.TheTabPanel.add("Simulation Parameters", this.ParametersTab);
        this.TheTabPanel.add("Network Setup", this.NetworkTab);
        this.TheTabPanel.add("Run Simulation", this.SimulateTab);
        this.TheTabPanel.add("Simulation Info", this.SimInfoTab);
        this.TheTabPanel.add("Results", this.TextResultsTab);
        // The graph tab's content is supplied by createGraphTab from the base editor.
        this.TheTabPanel.add("Graph", createGraphTab());

        // Modify specific window aspects
        setResizable(true);

        // Gives the check boxes and radio buttons the panel background so they blend with their
        // tabs.
        this.PT_StoreOutput.setBackground(this.ParametersTab.getBackground());
        this.PT_ASCIIFile.setBackground(this.ParametersTab.getBackground());
        this.PT_BinaryFile.setBackground(this.ParametersTab.getBackground());
        this.NT_MaximizeProcs.setBackground(this.ParametersTab.getBackground());
        this.ST_Relink.setBackground(this.ParametersTab.getBackground());
        this.ST_SkipCompile.setBackground(this.ParametersTab.getBackground());
        this.PT_TerminatingSim.setBackground(this.ParametersTab.getBackground());
        this.PT_SteadyStateSim.setBackground(this.ParametersTab.getBackground());

        // Initialize must run before createResultsPanel, and createResultsPanel needs
        // SI_ExpInfoList and ResultsPanel already built because it ends with updateRunStatus,
        // which uses both.
        Initialize();

        // Associate a table model and Table object with the results panel
        createResultsPanel();

        // Sizes the window to its components only after all tabs and the results panel are in
        // place.
        pack();
    }

    /**
     * Updates graphical object
     */
    protected void updateResultsGraph()
    {
    }

    /**
     * method to update available machine list.
     */
    protected void updateAvailableMachineList()
    {
        // Rebuilds the available list from scratch: a machine is listed unless it is already
        // selected or its getExistsToday value is 2, and a group is listed unless its suffixed
        // name is already selected.
        NetworkInfo networkInfo = ProjectsFactory.eINSTANCE.getWorkspaceManager().getNetworkInfo();
        this.NT_AvailableVector = new Vector<String>();

        int n;
        for (n = 0; n < networkInfo.getNumMachines(); n++) {
            MachineInfo mach = networkInfo.getMachine(n);
            String name = mach.getName();
            if (!this.NT_CurrentVector.contains(name)
                    && (mach.getExistsToday() != 2)) {
                this.NT_AvailableVector.add(name);
            }
        }

        for (n = 0; n < networkInfo.getNumGroups(); n++) {
            GroupInfo group = networkInfo.getGroup(n);
            String name = group.getName();
            if (!this.NT_CurrentVector.contains(name + " GROUP")) { //$NON-NLS-1$
                // The " GROUP" suffix tells groups apart from machines in both lists;
                // RespondToButtonAction strips it before storing the name.
                this.NT_AvailableVector.add(name + " GROUP"); //$NON-NLS-1$
            }
        }

        this.NT_AvailableInfo.setListData(this.NT_AvailableVector);
    }

    /**
     * method to update the NumProcsPerExp combo box.
     */
    protected void updateProcPerExpCombo()
    {
        NetworkInfo networkInfo = ProjectsFactory.eINSTANCE.getWorkspaceManager().getNetworkInfo();
        Vector<MachineInfo> machs = null;
        // Resolves the selected machine names and group names to MachineInfo objects so their
        // processors can be counted.
        machs =
            networkInfo.getMachines(this.TheInfo.SelectedMachineNames,
                this.TheInfo.SelectedGroupNames);

        updateProcPerExpCombo(networkInfo.getNumProcessors(machs));
    }

    /**
     * method to update the NumProcsPerExp combo box.
     * 
     * @param count number of processors
     */
    protected void updateProcPerExpCombo(int count)
    {
        // Grows or shrinks the entries "1".."count" from the current item count. Example: with 2
        // items and count 4, "3" and "4" are added; with 4 items and count 2, "4" and "3" are
        // removed.
        int oldcount = this.NT_ProcsPerExp.getItemCount();
        int n;
        for (n = oldcount; n < count; n++) {
            this.NT_ProcsPerExp.addItem("" + (n + 1)); //$NON-NLS-1$
        }

        for (n = oldcount; n > count; n--) {
            // Entry "1" is never removed, so even with no processors the combo keeps one
            // selectable value.
            if (this.NT_ProcsPerExp.getItemCount() > 1) {
                this.NT_ProcsPerExp.removeItem("" + n); //$NON-NLS-1$
            }
        }
    }

    /**
     * Creates Results Panel for Simulator.
     */
    public void createResultsPanel() {
        int currentRow = 0;

        // Title, batch count and run time share the first row; updateRunStatus rewrites all three.
        this.TitleLabel = new JLabel("No Results");
        SwingHelper.add(this.ResultsPanel, this.TitleLabel, 1, 1, 0, currentRow, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(10, 10, 0, 10));

        this.BatchCount = new JLabel("Batches:  " + 0);
        SwingHelper.add(this.ResultsPanel, this.BatchCount, 1, 1, 1, currentRow, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(10, 0, 0, 10));

        this.RunningTime = new JLabel("Run Time:  " + 0 + " seconds");
        SwingHelper.add(this.ResultsPanel, this.RunningTime, 1, 1, 2, currentRow, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(10, 0, 0, 10));
        currentRow++;

        // Orientation 0 is horizontal; the range 0..1000 lets updateRunStatus express progress in
        // thousandths of the maximum batch count.
        this.TheStatusBar = new JProgressBar(0, 0, 1000);
        this.TheStatusBar.setForeground(Color.blue);
        this.TheStatusBar.setBorderPainted(true);
        SwingHelper.add(this.ResultsPanel, this.TheStatusBar, 1, 3, 0, currentRow++, 1.0, 0.0,
            GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
            new Insets(0, 10, 5, 10));

        this._resultsTModel = new SimResultsTModel();
        this._resultsTable = new JTable(this._resultsTModel);

        // The default AbstractTableModel reports Object as every column's class, so both calls
        // register the renderer for the same class and it colours every cell, not only the first
        // two columns.
        this._resultsTable.setDefaultRenderer(this._resultsTable.getColumnClass(Simulator.PVName),
            new SimResultsTCRenderer());
        this._resultsTable.setDefaultRenderer(this._resultsTable.getColumnClass(Simulator.Time),
            new SimResultsTCRenderer());

        JScrollPane jsp = new JScrollPane(this._resultsTable);
        this._resultsTable.setPreferredScrollableViewportSize(new Dimension(350, 250));
        SwingHelper.add(this.ResultsPanel, jsp, 1, 3, 0, currentRow++, 1.0, 1.0,
            GridBagConstraints.WEST, GridBagConstraints.BOTH,
            new Insets(10, 10, 10, 10));

        // status 0: not started
        updateRunStatus(0, 0, 0, 0);
    }

    // Column headers of the results table, indexed by estimator
    private static final String[] EstimatorNames = {"Performance Variable Name", "Time", "Mean",
            "Mean's Confidence Interval", "Variance", "Variance's Confidence Interval"};

// ========================================================================
    // BEGIN Simulator private classes

    /**
     * Declare Table Model for results display. The table model is an inner class in the Simulator
     * class.
     */
    class SimResultsTModel extends AbstractTableModel {

        /**
         * Starts at four so that, before any experiment exists, the table shows the
         * identity-mapped PVName, Time, Mean and MeanCI columns.
         */
        private static final long serialVersionUID = -7537030134516845256L;
        private int ColumnCount = 4;

        /**
         * Constructor.
         */
        public SimResultsTModel() {
            // Writes the outer map: the first four slots map to themselves and the remaining two
            // stay 0 until InitializeDataStructures rebuilds the map.
            Simulator.this.Column2Estimator = new int[Simulator.EstimatorNames.length];
            for (int i = 0; i < 4; i++) {
                Simulator.this.Column2Estimator[i] = i;
            }
        }

        /**
         * Rebuilds the column map from experiment 0 only: position 0 of each PV row holds a mean
         * object and position 1 a variance object (matching the casts in getValueAt), and an
         * estimator pair gets columns when any row has a non-null object in its position. Example:
         * rows [mean, null] and [mean, variance] set both flags and give six columns.
         */
        private void InitializeDataStructures() {
            Vector<Vector<BaseCalculationObject>> DisplayableCalculationElements =
                Simulator.this.Experiments.elementAt(0).getDisplayableCalculationElements();

            boolean[] CalcObjPresent = new boolean[4];
            for (int i = 0; i < 4; i++) {
                CalcObjPresent[i] = false;
            }

            for (int i = 0; i < DisplayableCalculationElements.size(); i++) {
                Vector<BaseCalculationObject> VariableCalcElements =
                    DisplayableCalculationElements.elementAt(i);

                for (int j = 0; j < VariableCalcElements.size(); j++) {
                    BaseCalculationObject CalcElement = VariableCalcElements.elementAt(j);

                    // Tracks, for positions 0 to 3, whether any PV row so far has an object there.
                    CalcObjPresent[j] = CalcObjPresent[j] || (CalcElement != null);
                }
            }

            this.ColumnCount = 0;
            // PVName and Time always appear
            Simulator.this.Column2Estimator[this.ColumnCount++] = Simulator.PVName;
            Simulator.this.Column2Estimator[this.ColumnCount++] = Simulator.Time;

            // Has mean calculation objects
            if (CalcObjPresent[0]) {
                Simulator.this.Column2Estimator[this.ColumnCount++] = Simulator.Mean;
                Simulator.this.Column2Estimator[this.ColumnCount++] = Simulator.MeanCI;
            }
            // Has variance calculation objects
            if (CalcObjPresent[1]) {
                Simulator.this.Column2Estimator[this.ColumnCount++] = Simulator.Variance;
                Simulator.this.Column2Estimator[this.ColumnCount++] = Simulator.VarianceCI;
            }
        }

        @Override
        public int getRowCount() {
            // If no study is available, show 10 empty rows.
            if (Simulator.this.TheInfo.getStudyName() == null
                || Simulator.this.TheInfo.getStudyName().length() == 0
                || Simulator.this.getStudyInfo() == null) {
                // Ten blank rows keep the table from looking empty when no study is chosen;
                // getValueAt returns "" for them.
                return 10;
            }
            if (Simulator.this.getSelectedExperiment() == null) {
                // With a study but no selected experiment, the table has no rows.
                return 0;
            }
            return Simulator.this.getSelectedExperiment().getDisplayableCalculationElements()
                .size();
        }

        @Override
        public int getColumnCount() {
            // Before experiments exist the last computed count is reused; afterwards the map is
            // rebuilt on every call, so columns always follow experiment 0's current calculation
            // objects.
            if (Simulator.this.Experiments == null || Simulator.this.Experiments.size() == 0) {
                return this.ColumnCount;
            }

            InitializeDataStructures();
            return this.ColumnCount;
        }

        public boolean isCellEditable() {
            return false;
        }

        @Override
        public String getColumnName(int col) {
            // Headers go through Column2Estimator, so column 2 reads "Variance" when the mean pair
            // is absent.
            return Simulator.EstimatorNames[Simulator.this.Column2Estimator[col]];
        }

        /**
         * If no study or no selected experiment is available then return "" for all rows and
         * columns.
         * 
         * @return the text of the cell
         */
        @Override
        public Object getValueAt(int row, int col) {
            // The checks below mirror getRowCount, so the ten placeholder rows and tables without
            // a selection yield "" instead of indexing into missing data.
            if (Simulator.this.TheInfo.getStudyName() == null
                || Simulator.this.TheInfo.getStudyName().length() == 0) {
                return ""; //$NON-NLS-1$
            }

            String ret = ""; //$NON-NLS-1$

            BaseStudyInfoClass studyInfo = Simulator.this.getStudyInfo();
            if (studyInfo == null) {
                return ret;
            }

            if (Simulator.this.getSelectedExperiment() == null) {
                return ret;
            }

            PVInfo pvInfo = studyInfo.getPVInfo();
            ExperimentObject SelExp = Simulator.this.getSelectedExperiment();
            Vector<Vector<BaseCalculationObject>> DisplayableCalculationElements =
                SelExp.getDisplayableCalculationElements();
            // The row index selects one PV's calculation objects in the selected experiment;
            // either the mean or the variance object may be null.
            Vector<BaseCalculationObject> CalcObjs = DisplayableCalculationElements.elementAt(row);

            MeanCalculationObject MeanObj =
                (MeanCalculationObject) CalcObjs
                    .elementAt(0);
            VarianceCalculationObject VarianceObj =
                (VarianceCalculationObject) CalcObjs
                    .elementAt(1);
            // The variable description comes from the mean object when present, else from the
            // variance object, else stays null, which leaves the Time cell empty.
            VariableInfoClass varInfo = (MeanObj != null) ? MeanObj.getVariableInfo()
                : ((VarianceObj != null) ? VarianceObj.TheVariableInfo : null);

            if (MeanObj != null) {
                pvInfo.getVariableInfoCountingTimeArrays(MeanObj.getPVNumber());
            }

            // Dispatching on the mapped estimator rather than the raw column keeps cells aligned
            // when a pair of columns is hidden.
            switch (Simulator.this.Column2Estimator[col]) {
            case Simulator.PVName:
                int NumOfDisplayableCalcTypes =
                    BaseCalculationObject.DisplayableCalcObjectTypes.length;
                // The name is taken from the first non-null object among the displayable
                // calculation types, so a row with only a variance object still shows its PV name.
                for (int i = 0; i < NumOfDisplayableCalcTypes; i++) {
                    BaseCalculationObject CalcObj = CalcObjs.elementAt(i);
                    if (CalcObj != null) {
                        ret = CalcObj.TheVariableInfo.getName();
                        break;
                    }
                }
                break;
            case Simulator.Time:
                if (varInfo == null) {
                    break;
                }
                // The time text is built from this PV's start and stop times for the selected
                // experiment's study index.
                String start = studyInfo.getPVStartTime(varInfo, SelExp.getExperimentIndex());
                String stop = studyInfo.getPVStopTime(varInfo, SelExp.getExperimentIndex());
                ret = varInfo.getTimeString(start, stop);
                break;
            case Simulator.Mean:
                ret = (MeanObj == null) ? "" : ("" + MeanObj.getMean()); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            case Simulator.MeanCI:
                // Only the mean interval is shown with a "+/- " prefix; the variance interval is
                // shown as a bare number.
                ret = (MeanObj == null) ? "" : ("+/- " + MeanObj.getConfidenceInterval()); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            case Simulator.Variance:
                ret = (VarianceObj == null) ? "" : ("" + VarianceObj.getVariance()); //$NON-NLS-1$ //$NON-NLS-2$
                break;
            case Simulator.VarianceCI:
                ret =
                    (VarianceObj == null) ? ""
                        : ("" + VarianceObj.getConfidenceInterval()); //$NON-NLS-1$
                break;
            }
            return ret;
        }
    }

    /**
     * This is Simulator's table cell renderer. It is an inner class in Simulator
     */
    class SimResultsTCRenderer extends DefaultTableCellRenderer {

        private static final long serialVersionUID = 8122946581747357532L;

        /**
         * Constructor.
         */
        public SimResultsTCRenderer() {
            super();
        }

        /**
         * Gets Table Cell Renderer Component.
         * 
         * @param t table to check.
         * @param value value to check.
         * @param isS is cell selected?
         * @param hasF is cell focused?
         * @param row row number.
         * @param col column number.
         * @return Table Cell Renderer component.
         */
        @Override
        public Component getTableCellRendererComponent(JTable t, Object value,
                boolean isS, boolean hasF, int row, int col) {
            // The default component is reused and only its foreground is set: blue for converged
            // estimates, red otherwise, including every cell of an experiment that has not
            // started.
            Component c = super.getTableCellRendererComponent(t, value, isS, hasF, row, col);
            if (Simulator.this.getStudyInfo() == null) {
                return c;
            }

            boolean converged = false;
            ExperimentObject SelExp = Simulator.this.getSelectedExperiment();
            if (SelExp != null && SelExp.isStarted()) {
                Vector<BaseCalculationObject> CalcObjs =
                    SelExp
                        .getDisplayableCalculationElements().elementAt(row);
                MeanCalculationObject MeanObj =
                    (MeanCalculationObject) CalcObjs
                        .elementAt(0);
                VarianceCalculationObject VarianceObj =
                    (VarianceCalculationObject) CalcObjs
                        .elementAt(1);
                // A missing estimator counts as converged, so a row without variance objects
                // depends only on its mean.
                boolean MeanConverged = (MeanObj == null) || MeanObj.getConverged();
                boolean VarianceConverged = (VarianceObj == null) || VarianceObj.getConverged();

                // Name and time cells need both estimators converged, mean columns only the mean
                // and variance columns only the variance. Example: a converged mean with an
                // unconverged variance shows Mean blue but the name and Variance red.
                if (((Simulator.this.Column2Estimator[col] == Simulator.PVName) || (Simulator.this.Column2Estimator[col] == Simulator.Time))
                    && (MeanConverged && VarianceConverged)) {
                    converged = true;
                } else if (((Simulator.this.Column2Estimator[col] == Simulator.Mean) || (Simulator.this.Column2Estimator[col] == Simulator.MeanCI))
                    && MeanConverged) {
                    converged = true;
                } else if (((Simulator.this.Column2Estimator[col] == Simulator.Variance) || (Simulator.this.Column2Estimator[col] == Simulator.VarianceCI))
                    && VarianceConverged) {
                    converged = true;
                }
            }
            if (converged) {
                c.setForeground(Color.blue);
            } else {
                c.setForeground(Color.red);
            }

            return c;
        }
    }

    // END Simulator private classes
    // ========================================================================

    /**
     * Gets Selected Experiments.
     * 
     * @return object of ExperimentObject
     */
    protected ExperimentObject getSelectedExperiment() {
        // The selected table row is used directly as an index into Experiments, so the experiment
        // table must list experiments in that vector's order.
        if (this.Experiments == null || this.Experiments.size() == 0) {
            return null;
        }
        int SelIndex = this.SI_ExpInfoList.getSelectedRow();
        if (SelIndex == -1) {
            return null;
        }
        return this.Experiments.elementAt(SelIndex);
    }

    /**
     * Updates the experiment table and, for the selected experiment, the results display.
     * Status 0 is not started, 1 is running and 2 is finished.
     */
    void updateRunStatus(int UpdateIndex, long DoneBatches, float ElapsedTime, int status) {
        // The selection is read before the experiment table is refreshed, so SelExp and SelIndex
        // describe the state at entry.
        ExperimentObject SelExp = getSelectedExperiment();

        int SelIndex = this.SI_ExpInfoList.getSelectedRow();
        String SelName = null;

        // This will cause a re-calculation of the table model
        this.SI_ExpInfoList.tableChanged(new TableModelEvent(this.SI_ExpInfoTModel, UpdateIndex));

        // Select first experiment by default if no experiment is selected.
        if (SelExp == null) {
            // With nothing selected, row 0 is selected and the selected experiment is looked up
            // again when experiments exist.
            this.SI_ExpInfoList.setRowSelectionInterval(0, 0);
            SelIndex = 0;

            if (this.Experiments != null) {
                SelExp = getSelectedExperiment();
            }
        }

        if (SelIndex != -1) {
            // Column 0 of the experiment table supplies the name shown in the label.
            SelName = (String) this.SI_ExpInfoList.getValueAt(SelIndex, 0);
        }

        // If experiment is selected then set info for display
        if ((SelName != null) && (SelIndex == UpdateIndex)) {
            String StatusStr = null, TimeStr = null;
            int StatusBarFraction = 0;

            // This will cause a re-calculation of the table model
            this._resultsTable.tableChanged(new TableModelEvent(this._resultsTModel));

            if (status == 0) {
                StatusStr = "No Results"; //$NON-NLS-1$
                TimeStr = "Running"; //$NON-NLS-1$
            } else if (status == 1) {
                StatusStr = "Running"; //$NON-NLS-1$
                TimeStr = "Running"; //$NON-NLS-1$
                // Progress in thousandths of the maximum batch count. Example: 250 of 1000 batches
                // gives 250, and 250 of 400 gives 625.
                StatusBarFraction = (int) (DoneBatches * 1000.0 / this.TheInfo.getMaximumBatches());
            } else if (status == 2) {
                StatusStr = "Finished"; //$NON-NLS-1$
                TimeStr = "Total"; //$NON-NLS-1$
                // A finished experiment always shows a full bar, whatever its batch count.
                StatusBarFraction = 1000;
            }

            this.SI_SelExpLabel.setText("Selected Experiment: " + SelName); //$NON-NLS-1$
            this.TheStatusBar.setValue(StatusBarFraction);
            this.BatchCount.setText("Batches:  " + DoneBatches); //$NON-NLS-1$
            this.TitleLabel.setText(StatusStr);
            this.RunningTime.setText(TimeStr + " Time:  " + ElapsedTime + " seconds"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * Sets values for Simulation montior.
     */
    public void setValues() {
        // Undo tracking is paused so filling the controls from TheInfo is not recorded as user
        // edits, and it is resumed before the display reset at the end.
        this._swingUndoRedo.disableUndo();
        // sets the Parameter panel values from INFO
        this.PT_TerminatingSim.setSelected(this.TheInfo.TerminatingSimulation);
        this.PT_SteadyStateSim.setSelected(!this.TheInfo.TerminatingSimulation);
        this.PT_RandomNumberGenerator.setSelectedIndex(this.TheInfo.RandomNumberGenerator);
        this.PT_RandomNumberSeed.setText(this.TheInfo.RandomNumberSeed + ""); //$NON-NLS-1$
        this.PT_MaxBatches.setText(this.TheInfo.MaximumBatches + ""); //$NON-NLS-1$
        this.PT_MinBatches.setText(this.TheInfo.MinimumBatches + ""); //$NON-NLS-1$
        this.PT_ReportFrequency.setText(this.TheInfo.ReportFrequency + ""); //$NON-NLS-1$
        this.PT_DisplayUpdateFrequency.setText(this.TheInfo.DisplayUpdateFrequency + ""); //$NON-NLS-1$

        // Build types beyond the combo box entries fall back to the second entry
        if (this.TheInfo.getBuildType() < 2) {
            this.PT_BuildType.setSelectedIndex(this.TheInfo.getBuildType());
        } else {
            this.PT_BuildType.setSelectedIndex(1);
        }

        // Stored trace levels start at 1 and combo indices at 0.
        this.PT_TraceLevel.setSelectedIndex(this.TheInfo.getTraceLevel() - 1);
        this.PT_Runname.setText(this.TheInfo.getRunname());

        // The combo is refilled first so the stored count is present as an item; for this
        // non-editable combo, a value not in the list leaves the selection unchanged.
        this.updateProcPerExpCombo();
        this.NT_ProcsPerExp.setSelectedItem(this.TheInfo.ProcessorsPerExperiment + ""); //$NON-NLS-1$

        this.PT_StoreOutput.setSelected(this.TheInfo.StoreOutput);
        this.PT_ASCIIFile.setSelected(this.TheInfo.OutputASCIIFile);
        this.PT_BinaryFile.setSelected(this.TheInfo.OutputBinaryFile);
        this.PT_EnableMobiusTrace.setSelected(this.TheInfo.getEnableMobiusTrace());
        this.PT_EnableXMLTrace.setSelected(this.TheInfo.getEnableXMLTrace());
        this.NT_MaximizeProcs.setSelected(this.TheInfo.getMaximizeProcessorUsage());
        this._swingUndoRedo.enableUndo();
        updateRunStatus(0, 0, 0, 0);

    }

    /**
     * Sets View Results Button and Result Tab based on estimator results.
     */
    protected void setViewResultsButton() {
        // Enables the Show Results button and the Results tab only when the model component exists
        // in the project and the results file with ".txt" appended can be opened.
        String TheResultFile = null;
        Project TheProject = this.TheInterface.getProject();

        if (this.TheInterface.getModelName() == null) {
            this.SI_ShowResultsButton.setEnabled(false);
            this.TextResultsTab.setEnabled(false);
        } else if (!TheProject.componentExists(this.TheInterface.getModelName(),
            this.TheInterface.getModelCategory())) {
            this.SI_ShowResultsButton.setEnabled(false);
            this.TextResultsTab.setEnabled(false);
        } else {
            try {
                TheResultFile = this.TheInfo.getResultsFile() + ".txt"; //$NON-NLS-1$
                File TheResultsFile = new File(TheResultFile);

                // A missing file disables the button here and then makes the FileReader below
                // throw FileNotFoundException, which also disables the tab.
                if (!TheResultsFile.exists()) {
                    this.SI_ShowResultsButton.setEnabled(false);
                }

                // The file is opened and closed again only to test that it can be read.
                FileReader ResultFileReader = new FileReader(TheResultFile);

                this.SI_ShowResultsButton.setEnabled(true);
                this.TextResultsTab.setEnabled(true);
                ResultFileReader.close();
            } catch (FileNotFoundException e) {
                this.SI_ShowResultsButton.setEnabled(false);
                this.TextResultsTab.setEnabled(false);
            } catch (IOException e) {
                System.err.println("!! Simulator(): " + e); //$NON-NLS-1$
            } catch (NullPointerException e) {
                // no results to be loaded
            }
        }
    }

    /**
     * Methods for SolverEditorClass Interface.
     */
    @Override
    public void showIt() {
        // The window contents are refreshed before the base class shows it.
        simSetVisible(true);
        super.showIt();
    }

    /**
     * Sets simulator visibility.
     * 
     * @param TheValue true or false
     */
    public void simSetVisible(boolean TheValue) {
        // The results button is refreshed on every call; everything else runs only when the window
        // is being shown.
        setViewResultsButton();
        NetworkInfo networkInfo = ProjectsFactory.eINSTANCE.getWorkspaceManager().getNetworkInfo();

        if (TheValue) {
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            this.TheTabPanel.setSelectedIndex(0);
            // The current list is rebuilt from the saved names; names no longer known to the
            // network info are dropped from TheInfo through the iterator, which avoids a
            // ConcurrentModificationException, and reported to the user.
            this.NT_CurrentVector = new Vector<String>();

            // Check info.SelectedMachineNames which will be dumped into NT_CurrentVector
            Iterator<String> i = this.TheInfo.SelectedMachineNames.iterator();
            while (i.hasNext()) {
                String name = i.next();
                if (networkInfo.getMachine(name) == null) {
                    i.remove();
                    String[] str =
                        {
                            "The machine " + name + " is not defined for " //$NON-NLS-1$ //$NON-NLS-2$
                             + "this installation of Mobius.", //$NON-NLS-1$
                            "If it is a valid machine, specify it in the Machine/Group definition dialog." }; //$NON-NLS-1$
                    SwingHelper.showError(this, "Unknown machine", str); //$NON-NLS-1$
                } else {
                    this.NT_CurrentVector.add(name);
                }
            }

            i = this.TheInfo.SelectedGroupNames.iterator();
            while (i.hasNext()) {
                String name = i.next();
                if (networkInfo.getGroup(name) == null) {
                    i.remove();
                    String[] str =
                        {
                            "The group " + name + " is not defined for " //$NON-NLS-1$ //$NON-NLS-2$
                             + "this installation of Mobius.", //$NON-NLS-1$
                            "Please define it in the Machine/Group definition dialog." }; //$NON-NLS-1$
                    SwingHelper.showError(this, "Unknown machine", str); //$NON-NLS-1$
                } else {
                    // Groups are shown with the " GROUP" suffix so later transfers can tell them
                    // from machines.
                    this.NT_CurrentVector.add(name + " GROUP"); //$NON-NLS-1$
                }
            }

            // NT_CurrentVector.size() is zero if
            // 1.) Simulator Tool just installed on new machine
            // 2.) if saved info had machine name which was not found by above call to
            // getMachine(name)
            // (for example, if save file was moved from one machine to another and "localhost" no
            // longer exists
            if (this.NT_CurrentVector.size() == 0) {
                // Fall back to the local machine
                MachineInfo local = networkInfo.getLocalMachine();
                if (local != null) {
                    // The local machine's short name is added both to TheInfo and to the list, so
                    // it is saved with the settings as well as shown.
                    this.TheInfo.SelectedMachineNames.add(local.getShortName());
                    this.NT_CurrentVector.add(local.getShortName());
                }
            }

            this.NT_CurrentInfo.setListData(this.NT_CurrentVector);

            // Both updates must follow the rebuild of NT_CurrentVector: the combo counts the
            // selected processors and the available list excludes the selected entries.
            this.updateProcPerExpCombo();
            this.updateAvailableMachineList();

            // If missing study then let the user choose one
            if (this.TheInfo.getStudyName() == null || this.TheInfo.getStudyName().length() == 0) {
                // Provide a list of all the studies children for them to choose from
                String TheStudyName = selectChild();
                if (TheStudyName != null) {
                    getInterface().setChild(TheStudyName, ComponentCategory.STUDY);
                    this.TheInfo.setStudyName(TheStudyName);
                }
            }

            this.TheInfo.setStudyName(this.TheInfo.getStudyName());
            this.PT_TheStudy.setText(this.TheInfo.getStudyName());

            // This creates the Experiment table model and Experiment Table object
            CreateExperiments();
            setEnabled(this.ParametersTab, true);
            enableTracingOptions();
            setEnabled(this.NetworkTab, true);
            this.ST_StopButton.setEnabled(false);
            this.SI_TermButton.setEnabled(false);
            this.SI_TermAllButton.setEnabled(false);
            this.ST_ProcessBinFile.setEnabled(true);
            this.ST_StartButton.setEnabled(true);
            this.ST_ClientInfo.setEnabled(false);
            this.SimulationRunning = false;
            this.ProcessBinFiles = false;
            this.ST_StatusBox.setText(""); //$NON-NLS-1$
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

            // If model does not contain any steady state pv, then don't allow steady state
            // simulation. Likewise if model does not contain any terminating pv, then don't allow
            // terminating simulation.
            boolean containsSteadyState = true;
            boolean containsTerminating = true;
            BaseStudyInfoClass bsic = this.getStudyInfo();
            if (bsic != null) {
                PVInfo pvinfo = bsic.getPVInfo();
                if (pvinfo != null) {
                    containsSteadyState = pvinfo.containsSteadyStatePV();
                    containsTerminating = pvinfo.containsTerminatingPV();

                    if (containsSteadyState && !containsTerminating) {
                        this.TheInfo.setTerminating(false);
                        this.PT_SteadyStateSim.setSelected(true);
                    } else if (!containsSteadyState && containsTerminating) {
                        this.TheInfo.setTerminating(true);
                        this.PT_TerminatingSim.setSelected(true);
                    }

                    this.PT_SteadyStateSim.setEnabled(containsSteadyState);
                    this.PT_TerminatingSim.setEnabled(containsTerminating);
                }
            }
        }
    }

    /**
     * Listen to button presses.
     * 
     * @param TheObject object to check
     */
    public void RespondToButtonAction(Object TheObject) {
        // Dispatches on the identity of the control that fired; Stop Simulation and Terminate All
        // Experiments both end the whole run.
        if (TheObject == this.ST_StartButton) {
            StartSimulation();
        } else if ((TheObject == this.ST_StopButton) || (TheObject == this.SI_TermAllButton)) {
            StopSimulation();
        } else if (TheObject == this.ST_DisconnectGUI) {
            disconnectGUI();
        } else if (TheObject == this.ST_ProcessBinFile) {
            processBinFile();
        } else if (TheObject == this.NT_MachineDialog_Button) {
            // The available list is refreshed after setVisible returns, so machines and groups
            // edited in the dialog appear.
            MachineDialog md = new MachineDialog(this);
            md.setVisible(true);
            this.updateAvailableMachineList();
        } else if (TheObject.equals(this.NT_TransferRight)) {
            // Each selected entry not yet chosen moves to the current list; a name containing "
            // GROUP" is stored in TheInfo without the suffix, so "lab GROUP" is stored as group
            // "lab".
            Object[] names = this.NT_AvailableInfo.getSelectedValues();
            for (int i = 0; i < names.length; i++) {
                if (!this.NT_CurrentVector.contains(names[i])) {
                    this.NT_CurrentVector.add(names[i].toString());
                    this.NT_CurrentInfo.setListData(this.NT_CurrentVector);
                    String name = (String) names[i];
                    if (name.indexOf(" GROUP") == -1) { //$NON-NLS-1$
                        this.TheInfo.SelectedMachineNames.add(name);
                    } else {
                        name = name.substring(0, name.indexOf(" GROUP")); //$NON-NLS-1$
                        this.TheInfo.SelectedGroupNames.add(name);
                    }
                    this.NT_AvailableVector.remove(names[i]);
                    this.NT_AvailableInfo.setListData(this.NT_AvailableVector);
                    setChanged();
                }
            }

            // The processors-per-experiment choices are recounted after the selection changes.
            this.updateProcPerExpCombo();
        } else if (TheObject.equals(this.NT_TransferLeft)) {
            Object[] names = this.NT_CurrentInfo.getSelectedValues();

            // One change mark covers the whole move; nothing is marked when no entry is selected.
            if (names.length > 0) {
                setChanged();
            }

            for (int i = 0; i < names.length; i++) {
                this.NT_CurrentVector.remove(names[i]);
                String name = (String) names[i];
                if (name.indexOf(" GROUP") == -1) { //$NON-NLS-1$
                    this.TheInfo.SelectedMachineNames.remove(name);
                } else {
                    name = name.substring(0, name.indexOf(" GROUP")); //$NON-NLS-1$
                    this.TheInfo.SelectedGroupNames.remove(name);
                }
                this.NT_AvailableVector.add(names[i].toString());
            }

            this.NT_CurrentInfo.setListData(this.NT_CurrentVector);
            this.NT_AvailableInfo.setListData(this.NT_AvailableVector);

            this.updateProcPerExpCombo();
        } else if (TheObject == this.ST_ClientInfo) {
            // Client information is available only while a run has managers.
            if (this.ProcessorManagers != null) {
                new ClientInfoDialog(this.ProcessorManagers, this).showIt();
            }
        } else if (TheObject == this.PT_StudyBrowser) {
            // Provide a list of all the studies children for them to choose from
            String TheStudyName = selectChild();
            // A cancelled choice or the same study as before changes nothing.
            if (TheStudyName == null || TheStudyName.length() == 0) {
                return;
            }
            if (TheStudyName.equals(this.TheInfo.getStudyName())) {
                return;
            }

            this.TheInfo.setStudyName(TheStudyName);
            this.PT_TheStudy.setText(TheStudyName);

            // the study has changed.
            this.ST_StatusBox.setText(""); //$NON-NLS-1$
            setChanged();

            // This creates the Experiment table model and Experiment Table object
            CreateExperiments();
        } else if (TheObject == this.PT_ExpActivator) {
            // Provide a dialog for experiment selection
            BaseStudyInfoClass bsic = this.getStudyInfo();
            if (bsic != null) {
                // Open the Experiment activation dialog
                ExpActivator expa = new ExpActivator(this, "Experiment Activator", bsic); //$NON-NLS-1$

                expa.setVisible(true);
                // The activation flags chosen in the dialog are copied into the study, which is
                // saved before the experiment list is rebuilt from them.
                bsic.setActiveExps(expa.getActiveExps());

                // Save Study Information
                this.TheInfo.getStudyInterface().save(false, false, false);

                // This creates the Experiment table model and Experiment Table object
                CreateExperiments();
            }
        } else if (TheObject == this.SI_TermButton) {
            ExperimentObject SelExp = getSelectedExperiment();
            if (SelExp != null) {
                // Only the selected experiment is told to quit; the run and the other experiments
                // continue.
                SelExp.Quit();
            }
        } else if (TheObject == this.SI_ShowResultsButton) {
            showResults();
        } else if (TheObject == this.NT_MaximizeProcs) {
            setChanged();
        } else if (TheObject == this.PT_BuildType) {
            this.enableTracingOptions();
        }
    }

    /**
     * Enables the tracing options.
     */
    private void enableTracingOptions() {
        // All three tracing controls are enabled whatever build type is selected.
        boolean enable = true;
        this.PT_TraceLevel.setEnabled(enable);
        this.PT_EnableXMLTrace.setEnabled(enable);
        this.PT_EnableMobiusTrace.setEnabled(enable);
    }

    /**
     * Starts Simulation.
     */
    public void StartSimulation() {
        // A normal run with compiled executables and no global-variable overrides.
        StartSimulation((File[]) null, null);
    }

    /**
     * Starts Simulation at given overrides.
     * 
     * @param TheOverrides
     *            GVOverrides for the simulation.
     */
    public void StartSimulation(GVOverrides TheOverrides) {
        StartSimulation((File[]) null, TheOverrides);
    }

    /**
     * Start Simulation..
     * 
     * @param processBinFiles
     *            These files are the ones to process.
     * 
     */
    public void StartSimulation(final File[] processBinFiles) {
        StartSimulation(processBinFiles, null);
    }

    /**
     * Start Simulation at given overrides.
     * 
     * @param processBinFiles
     *            These files are the ones to process.
     * @param TheOverrides
     *            Overrides for the simulation.
     */
    public void StartSimulation(final File[] processBinFiles, GVOverrides TheOverrides) {
        // Run sequence: save, validate the study and active experiments, resolve machines, clear
        // old results, decide whether a rebuild is needed, copy the settings into TheInfo, build
        // experiments and managers, compile for live runs, then hand out experiments. Each early
        // return happens before the running state and buttons change.
        Project TheProject = this.TheInterface.getProject();

        // Must save first so object saved to file is up to date
        this.TheInterface.save();
        BaseStudyInfoClass bsic = this.getStudyInfo();

        if (bsic == null) {
            SwingHelper
                .showError(
                    this,
                    "No Study Selected.", //$NON-NLS-1$
                    "Please select a study that you would like to simulate using the" //$NON-NLS-1$
                      + " browse button on the simulator parameter's panel."); //$NON-NLS-1$
            return;
        }

        if (bsic.getNumActiveExps() < 1) {
            SwingHelper
                .showError(
                    this,
                    "No Active Experiments", //$NON-NLS-1$
                    "No experiments are currently marked as active for simulation. Please visit the" //$NON-NLS-1$
                      + " Experiment Activator and activate the experiments you\'d like to simulate."); //$NON-NLS-1$
            return;
        }

        // Need to do here as well because if the MachineDialog is used the
        // SelectedMachineInfos is a different
        // MachineInfo object than SelectedMachineNames.
        NetworkInfo networkInfo = ProjectsFactory.eINSTANCE.getWorkspaceManager().getNetworkInfo();
        // The resolved machines are used by both buildSimulator and BuildProcessorManagers.
        this.TheInfo.SelectedMachineInfos =
            networkInfo.getMachines(this.TheInfo.SelectedMachineNames,
                this.TheInfo.SelectedGroupNames);

        // Reset Status Box values
        this.ST_StatusBox.setText(""); //$NON-NLS-1$
        // Previous results and experiments are dropped before any check that might end the start.
        this.TheInfo.getResults().removeAll();

        if (this.Experiments != null) {
            this.Experiments.removeAllElements();
        }

        this.Experiments = null;

        // With no reward variables nothing can be computed, so the start ends here with the idle
        // controls unchanged.
        if (bsic.getPVInfo().getNumPVCountingTimeArrays() == 0) {
            addStatus("No reward variables to calculate"); //$NON-NLS-1$
            return;
        }

        addStatus("Storing Parameters..."); //$NON-NLS-1$

        // Determine whether the parameters changed from last simulation
        this.MyValuesChanged = true;
        if ((this.TheInfo.getStudyName() != null && this.TheInfo.getStudyName().equals(
            this.PT_TheStudy.getText()))
            && (this.TheInfo.getBuildType() == this.PT_BuildType.getSelectedIndex())
            && (this.TheInfo.getTraceLevel() == (this.PT_TraceLevel.getSelectedIndex() + 1))
            && (this.TheInfo.isTerminating() == this.PT_TerminatingSim.isSelected())
            && (this.TheInfo.getEnableMobiusTrace() == this.PT_EnableMobiusTrace.isSelected())
            && (this.TheInfo.getEnableXMLTrace() == this.PT_EnableXMLTrace.isSelected())) {
            this.MyValuesChanged = false;
        }

        // Only start the simulation if the info data could be set
        if (!((SimInterfaceClass) this.TheInterface).setInfoData()) {
            return;
        }

        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        appendToStatusWindow("Simulation on model " + this.TheInterface.getModelName() //$NON-NLS-1$
            + " started", true); //$NON-NLS-1$

        this.SimulationRunning = true;
        // Remembered for the whole run so isProcessBinFiles can report the mode.
        if (processBinFiles == null) {
            this.ProcessBinFiles = false;
        } else {
            this.ProcessBinFiles = true;
        }
        this.FinishedExperiments = 0;
        this.ShowingResults = false;

        // Experiments must exist before the managers are built, because the StreamReader and every
        // ProcessorManager receive the Experiments vector.
        CreateExperiments(processBinFiles, TheOverrides);

        // Do this here, no matter how many experiments there are because it will be used by
        // assignNextExperiment() to assign an experiment to a machine.
        setStatus("Building Process Managers ..."); //$NON-NLS-1$
        BuildProcessorManagers(processBinFiles, TheOverrides);

        // Do this here once only
        this.ST_StopButton.setEnabled(true);
        this.SI_TermButton.setEnabled(true);
        this.SI_TermAllButton.setEnabled(true);
        setEnabled(this.ParametersTab, false);
        setEnabled(this.NetworkTab, false);
        this.ST_ProcessBinFile.setEnabled(false);
        this.ST_StartButton.setEnabled(false);

        // Only live runs compile and can be disconnected or queried for client information; a
        // binary-file replay skips both.
        if (processBinFiles == null) {
            this.ST_DisconnectGUI.setEnabled(true);
            this.ST_ClientInfo.setEnabled(true);
            buildSimulator();
            if (AutotestOn.getValue()) {
                System.out.println("done building simulator"); //$NON-NLS-1$
            }
        } else {
            this.ST_DisconnectGUI.setEnabled(false);
            this.ST_ClientInfo.setEnabled(false);
        }

        // Loop and start all the experiments
        if (this.ProcessorManagers != null) {
            // The database is prepared before any manager starts producing data.
            this.TheInfo.initDatabase();
            int BuildType = this.TheInfo.getBuildType();
            String BuildTypeSuf = ""; //$NON-NLS-1$

            // Build type 0 adds no suffix, 1 adds "_debug" and 2 adds "_trace" to the executable
            // name passed to each manager.
            if (BuildType == 1) {
                BuildTypeSuf = "_debug"; //$NON-NLS-1$
            } else if (BuildType == 2) {
                BuildTypeSuf = "_trace"; //$NON-NLS-1$
            }

            // Reset the display to the not started state
            updateRunStatus(0, 0, 0, 0);

            String ModelDir =
                TheProject.getComponent(this.TheInterface.getModelName(),
                    this.TheInterface.getModelCategory()).getPath();

            String ExecName = this.TheInterface.getModelName() + "Sim_"; //$NON-NLS-1$

            // The user could have hit stop before the experiments started simulating.
            if (this.SimulationRunning) {
                try {
                    // Index 3 is the Simulation Info tab, where progress is shown.
                    this.TheTabPanel.setSelectedIndex(3);
                } catch (Exception e) {
                    // Ignore
                }

                // Experiment assignment starts again from the configured processors-per-experiment
                // value.
                this.MinStart = this.TheInfo.getProcessorsPerExperiment();
                if (AutotestOn.getValue()) {
                    System.out.println("starting experiments"); //$NON-NLS-1$
                }
                // The loop re-checks the flag and the manager list on every pass because a stop
                // during this loop, for example from a compile failure, clears both.
                for (int i = 0; this.SimulationRunning && this.ProcessorManagers != null
                    && i < this.ProcessorManagers.size(); i++) {
                    ProcessorManager procMan =
                        this.ProcessorManagers.elementAt(i);

                    // Binary-file managers replay their file; the others receive the executable
                    // location and their first experiment.
                    if (procMan.isBinFile()) {
                        procMan.processBinFile();
                    } else {
                        procMan.setExecutable(ModelDir, ExecName, BuildTypeSuf);
                        assignNextExperiment(procMan);
                    }
                }

            }

            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            setStatus("Simulating Model ..."); //$NON-NLS-1$
        }
    }

    /**
     * Stop Simulation.
     */
    public void StopSimulation() {
        // Acts only while a run is active, so repeated calls, including the nested one from
        // addCompletedExperiment, do nothing.
        if (this.SimulationRunning) {
            ((BaseSolverInterface) this.TheInterface).stopCompileAndLink();

            try {
                // The flag is cleared before managers are quit so assignNextExperiment and the
                // build loop stop handing out work.
                this.SimulationRunning = false;

                if (this.ProcessorManagers != null) {
                    ProcessorManager procMan = null;

                    for (int i = 0; i < this.ProcessorManagers.size(); i++) {
                        procMan = this.ProcessorManagers.elementAt(i);
                        // Managers that have already finished are not told to quit.
                        if (procMan != null && !procMan.isDone()) {
                            procMan.quitProcess();
                        }
                    }

                    this.ProcessorManagers.removeAllElements();
                    this.ProcessorManagers = null;
                }
            } catch (NullPointerException TheException) {
                TheException.printStackTrace();
            }

            // The stream reader is asked to stop rather than stopped at once.
            this.TheStreamReader.stopWhenReady();
            this.ST_StopButton.setEnabled(false);
            this.SI_TermButton.setEnabled(false);
            this.SI_TermAllButton.setEnabled(false);
            this.ST_DisconnectGUI.setEnabled(false);
            this.ST_ProcessBinFile.setEnabled(true);
            this.ST_StartButton.setEnabled(true);
            this.ST_ClientInfo.setEnabled(false);
            setEnabled(this.ParametersTab, true);
            setEnabled(this.NetworkTab, true);

            Runtime.getRuntime().runFinalization();

            appendToStatusWindow("Simulation on model " + this.TheInterface.getModelName() //$NON-NLS-1$
                + " finished", true); //$NON-NLS-1$
            clearStatus();

            waitUntilAllExpDone();

            this.TheInfo.finalizeRunInDB();

            // Results are saved only when at least one experiment finished and a results file is
            // set; ShowingResults, reset at each start, limits this to once per run.
            if (this.FinishedExperiments > 0 && this.TheInfo.getResultsFile() != null
                && !this.ShowingResults) {
                this.ShowingResults = true;
                ((SimInterfaceClass) this.TheInterface).saveResults();
                updateResultsGraph();
            }
        }
    }

    /**
     * Wait until all experiments are finished.
     */
    public synchronized void waitUntilAllExpDone() {
        // Waits while a run is active with unfinished experiments; the one-second timed wait polls
        // the condition, and allExpDone's notifyAll wakes it early. Both methods are synchronized
        // on this object, which wait and notifyAll require.
        while (this.SimulationRunning && this.Experiments != null
            && this.FinishedExperiments != this.Experiments.size() && this.Experiments.size() > 0) {
            try {
                wait(1000);
            } catch (Exception e) {
                System.out.println("waitUntilAllExpDone: " + e); //$NON-NLS-1$
            }
        }
    }

    /**
     * Post notification all experiments finished.
     */
    public synchronized void allExpDone() {
        notifyAll();
    }

    void disconnectGUI() {
        String[] str =
            {
                "Disconnecting the GUI Display allows you to exit the ", //$NON-NLS-1$
                "display and keep the simulations running in the background.", //$NON-NLS-1$
                "The observation data will be stored into files for later ", //$NON-NLS-1$
                "processing using the 'Process Batch' button" }; //$NON-NLS-1$
        // A result of 0 goes ahead; the controls are reset as on a stop, but SimulationRunning
        // stays set and each manager is told to disconnect instead of quit.
        int answ = SwingHelper.showYesNo(this, "Disconnect Display", str); //$NON-NLS-1$
        if (answ == 0) {
            this.ST_StopButton.setEnabled(false);
            this.SI_TermButton.setEnabled(false);
            this.SI_TermAllButton.setEnabled(false);
            this.ST_DisconnectGUI.setEnabled(false);
            this.ST_ProcessBinFile.setEnabled(true);
            this.ST_StartButton.setEnabled(true);
            this.ST_ClientInfo.setEnabled(false);
            setEnabled(this.ParametersTab, true);
            setEnabled(this.NetworkTab, true);
            ProcessorManager procMan = null;

            if (this.ProcessorManagers != null) {
                for (int i = 0; i < this.ProcessorManagers.size(); i++) {
                    procMan = this.ProcessorManagers.elementAt(i);
                    procMan.disconnect();
                }
            }
        }
    }

    void processBinFile() {
        // The chooser is built once and reused, starting in the model directory and remembering
        // the last folder; it accepts several files filtered to .dat.
        if (this.datFileChooser == null) {
            this.datFileChooser = new JFileChooser(this.TheInterface.getModelDirectory());

            this.binFilter =
                new ExampleFileFilter(
                    "dat", //$NON-NLS-1$
                    Globals.getName() + " Binary Data File"); //$NON-NLS-1$
            this.datFileChooser.setFileFilter(this.binFilter);
            this.datFileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            this.datFileChooser.setMultiSelectionEnabled(true);
        }

        int result = this.datFileChooser.showOpenDialog(this);
        if (result == JFileChooser.APPROVE_OPTION) {
            File[] fs = this.datFileChooser.getSelectedFiles();
            if (fs.length > 0) {
                // The selected files start a replay run through the same StartSimulation path used
                // for live runs.
                StartSimulation(fs);
            }
        }
    }

    /**
     * builds simulator executables.
     */
    void buildSimulator() {
        // The makefile is written before compiling, and each selected machine is compiled only
        // while the run is still active.
        setStatus("Creating Simulator Makefile ..."); //$NON-NLS-1$
        ((SimInterfaceClass) this.TheInterface).writeMakefile();

        // Now compile and install the model in the appropriate places
        Vector[] TheVectors = this.TheInfo.getModelVectors();

        if (TheVectors == null) {
            return;
        }

        // One list is passed to every compileAndLink call of this build, so later machines see
        // what earlier calls added to it.
        Vector<String> BuiltArch = new Vector<String>();
        for (int i = 0; i < this.TheInfo.SelectedMachineInfos.size(); i++) {
            if (this.SimulationRunning) {
                MachineInfo mach = this.TheInfo.SelectedMachineInfos.elementAt(i);
                Vector<String> StringList = new Vector<String>();

                VectorPMAdaptor pmoa = new VectorPMAdaptor(StringList, this);

                // Compile and link on each selected machine using the first model vector
                boolean success =
                    ((BaseSolverInterface) this.TheInterface).compileAndLink(mach, this.TheInfo,
                        TheVectors[0], pmoa,
                        this.MyValuesChanged || this.ST_Relink.isSelected(),
                        BuiltArch, !this.ST_SkipCompile.isSelected());

                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));

                // Errors are shown only when the failure produced messages; the stop that follows
                // clears SimulationRunning, so the remaining machines are skipped.
                if (!success && StringList.size() > 0) {
                    new CompilationDialog(this, "Compilation Errors", StringList, true) //$NON-NLS-1$
                        .setVisible(true);
                    StopSimulation();
                }
            }
        }
    }

    /**
     * Builds Process Manager for simulator.
     */
    public void BuildProcessorManagers() {
        BuildProcessorManagers(null, null);
    }

    /**
     * Builds Process Manager with overrides for simulator.
     * 
     * @param TheOverrides
     *            Overrides for the simulation.
     */
    public void BuildProcessorManagers(GVOverrides TheOverrides) {
        BuildProcessorManagers(null, TheOverrides);
    }

    /**
     * Builds Process Manager with bin files for simulator.
     * 
     * @param processBinFiles
     *            These are the binary data files from the back end to process.
     */
    public void BuildProcessorManagers(final File[] processBinFiles) {
        BuildProcessorManagers(processBinFiles, null);
    }

    /**
     * Builds Process Manager with bin files and overrides for simulator.
     * 
     * @param processBinFiles
     *            These are the binary data files from the back end to process.
     * @param TheOverrides
     *            Overrides for the simulation.
     */
    public void BuildProcessorManagers(File[] processBinFiles, GVOverrides TheOverrides) {
        // The list is replaced before the study check, so a missing study leaves an empty list
        // rather than null, and StartSimulation then starts nothing.
        this.ProcessorManagers = new Vector<ProcessorManager>();
        BaseStudyInfoClass bsic = this.getStudyInfo();
        if (bsic == null) {
            return;
        }

        PVInfo pvInfo = bsic.getPVInfo();
        // One reader collects the streams of all managers; it is given the experiments, old data,
        // number of PV counting-time arrays and the report frequency.
        this.TheStreamReader =
            new StreamReader(this, this.Experiments, this.TheOldData, pvInfo
                .getNumPVCountingTimeArrays(), (int) this.TheInfo.getReportFrequency());

        if (processBinFiles == null) {
            Vector<ProcessorManager> pmA = new Vector<ProcessorManager>();
            Vector<ProcessorManager> pmB = new Vector<ProcessorManager>();
            Vector<ProcessorManager> pmC = new Vector<ProcessorManager>();

            // Partition processors into 3 sets:
            // A -> machines with a common file system
            // B -> machines that need the executable copied
            // C -> all others
            for (int i = 0; i < this.TheInfo.SelectedMachineInfos.size(); i++) {
                MachineInfo mach = this.TheInfo.SelectedMachineInfos.elementAt(i);
                // A machine that cannot be reached gets no managers and a status line; the others
                // get one manager per processor, numbered from 0 within each machine.
                if (mach.waitUntilReady()) {
                    for (int n = 0; n < mach.getNumProcessors(); n++) {
                        ProcessorManager procMan =
                            new ProcessorManager(n, mach, null, this.Experiments,
                                this.TheStreamReader, (SimInterfaceClass) this.TheInterface,
                                TheOverrides);

                        if (mach.getCommonFileSystem()) {
                            pmA.add(procMan);
                        } else if (mach.getCopyExecutable()) {
                            pmB.add(procMan);
                        } else {
                            pmC.add(procMan);
                        }
                    }
                } else {
                    addStatus("Error: Could not contact machine: " + mach.getShortName()); //$NON-NLS-1$
                }
            }

            // Now put all together into ProcessorManagers in the order A, B, C.
            for (int i = 0; i < pmA.size(); i++) {
                this.ProcessorManagers.add(pmA.elementAt(i));
            }

            for (int i = 0; i < pmB.size(); i++) {
                this.ProcessorManagers.add(pmB.elementAt(i));
            }

            for (int i = 0; i < pmC.size(); i++) {
                this.ProcessorManagers.add(pmC.elementAt(i));
            }
        } else {
            // Replay mode gets one manager per file, with no machine attached.
            for (int i = 0; i < processBinFiles.length; i++) {
                // Create new processor manager
                ProcessorManager procMan =
                    new ProcessorManager(i, null, processBinFiles[i], this.Experiments,
                        this.TheStreamReader, (SimInterfaceClass) this.TheInterface, TheOverrides);
                this.ProcessorManagers.addElement(procMan);
            }
        }
    }

    /**
     * Create Experiments for simulation.
     */
    public void CreateExperiments() {
        CreateExperiments(null, null);
    }

    /**
     * Create Experiments with overrides for simulation.
     * 
     * @param TheOverrides
     *            Overrides for the simulation.
     */
    public void CreateExperiments(GVOverrides TheOverrides) {
        CreateExperiments(null, TheOverrides);
    }

    /**
     * Create Experiments with processing binary files.
     * 
     * @param processBinFiles
     *            These are the binary data files from the back end to process.
     */
    public void CreateExperiments(final File[] processBinFiles) {
        CreateExperiments(processBinFiles, null);
    }

    /**
     * Create Experiments with binary files and overrides.
     * 
     * @param processBinFiles
     *            These are the binary data files from the back end to process.
     * @param TheOverrides
     *            Overrides for the simulation.
     */
    public void CreateExperiments(final File[] processBinFiles, GVOverrides TheOverrides) {
        setStatus("Creating Experiments ..."); //$NON-NLS-1$
        // The vector is replaced before the study check, so without a study the experiment list is
        // empty.
        this.Experiments = new Vector<ExperimentObject>();
        boolean[] activeExp = null;

        BaseStudyInfoClass bsic = getStudyInfo();
        if (bsic == null) {
            return;
        }
        activeExp = bsic.getActiveExps();

        // This is needed even if there is no file because the ExperimentObject constructor
        // requires it
        this.TheOldData = new Vector<DataObject>();

        // In replay mode the flags array returned by the study is cleared and then set only for
        // experiment indices that openFile reads from the chosen files; an index found in several
        // files is simply set again.
        if (processBinFiles != null)
        {
            Vector<Integer> ExpIndexVector = new Vector<Integer>();
            // Only the experiments found in the bin files become active
            for (int n = 0; n < activeExp.length; n++) {
                activeExp[n] = false;
            }

            // Collect the experiment indices of each bin file given
            for (int n = 0; n < processBinFiles.length; n++) {
                ProcessorManager.openFile(processBinFiles[n], ExpIndexVector, this);
            }

            for (int n = 0; n < ExpIndexVector.size(); n++) {
                Integer expIndex = ExpIndexVector.elementAt(n);
                activeExp[expIndex.intValue()] = true;
            }
        }

        // i is the study's experiment index and count the position among active experiments.
        // Example: flags [false, true, true] create experiments with study indices 1 and 2 at
        // positions 0 and 1.
        int count = 0;
        for (int i = 0; i < bsic.getNumExps(); i++) {
            if (activeExp[i]) {
                ExperimentObject eobj =
                    new ExperimentObject(this, bsic.getExpName(i), i, count,
                        this.TheInfo.getRandomNumberSeed(), bsic.getPVInfo(),
                        this.TheInfo.getResults(), this.TheOldData, TheOverrides);

                this.Experiments.addElement(eobj);
                count++;
            }
        }

        // These table updates are done here so the table sizes are properly adjusted to the number
        // of new experiments
        this.SI_ExpInfoList.tableChanged(new TableModelEvent(this.SI_ExpInfoTModel));
        // A HEADER_ROW event makes the JTable rebuild its columns from the model, which calls
        // getColumnCount and so rebuilds the column map for the new experiments.
        this._resultsTable.tableChanged(new TableModelEvent(this._resultsTModel,
            TableModelEvent.HEADER_ROW));

        setDefaultStatus();
    }

    /**
     * Dummy method to ping a processor.
     * 
     * @param TheProcessor info on Processor to ping.
     * @return true if connection exists
     */
    protected boolean ping(MachineInfo TheProcessor) {
        return true;
    }

    /**
     * Shows the about box.
     */
    public void HelpMenu_About() {
        new MobiusAboutBox(this, " Simulator", " Simulator").setVisible(true);
    }

    /**
     * method to retrieve experiments vector.
     * 
     * @return Vector of Simulator.Experiments
     */
    protected Vector<ExperimentObject> getExperiments() {
        return this.Experiments;
    }

    /**
     * Gets specific experiment.
     * 
     * @param i Experiment id
     * @return Experiment
     */
    public ExperimentObject getExperiment(int i) {
        // Out-of-range indices and a missing list both give null instead of an exception.
        if (this.Experiments != null && i >= 0 && i < this.Experiments.size()) {
            return this.Experiments.elementAt(i);
        }
        return null;
    }

    /**
     * Adds experiment as completed.
     */
    public void addCompletedExperiment() {
        if (this.Experiments == null) {
            return;
        }

        // The run ends when the count reaches the number of experiments, or at once if the run was
        // already stopped. Example: with three experiments the third call wakes the waiter and
        // stops the run.
        this.FinishedExperiments++;
        if (!this.SimulationRunning || (this.FinishedExperiments == this.Experiments.size())) {
            // Force waitUntilAllExpDone() to return
            allExpDone();
            StopSimulation();
        }
    }

    /**
     * Adds finished manager.
     * 
     * @param procman Processor Manager to add.
     */
    public void addFinishedManager(ProcessorManager procman) {
        // Reports that arrive after StopSimulation cleared the manager list are ignored.
        if (this.ProcessorManagers == null) {
            return;
        }

        // A live manager that is still valid gets another experiment; binary-file managers get
        // none.
        if ((this.Experiments.size() > 0) && !procman.isBinFile() && procman.isPMValid()) {
            assignNextExperiment(procman);
        }

        // With no experiments at all, nothing more can arrive for the stream reader.
        if (this.Experiments.size() == 0) {
            this.TheStreamReader.stopWhenReady();
        }
    }

    /**
     * Assign next experiment to the received Processor Manager. Experiments are checked in order,
     * starting with the most restrictive number of processors per experiment and relaxing it up
     * to the number of processor managers when processor usage is maximized. The first startable
     * experiment found is run on the processor manager.
     * 
     * @param procman Processor Manager to add experiment to.
     */
    private void assignNextExperiment(ProcessorManager procman) {
        // Processing should stop when simulation stops.
        if (!this.SimulationRunning) {
            // After a stop no further experiments are handed out.
            return;
        }

        ExperimentObject tempExp = null;
        ExperimentObject retExp = null;
        Iterator<ExperimentObject> i = this.Experiments.iterator();

        // This starts with the most restrictive values of processors per exp.
        int start = this.MinStart; // Start at current input limit

        // Assignment tries levels from MinStart up to, but not including, stop. Example: MinStart
        // 2 with four managers and maximizing tries levels 2, 3 and 4; without maximizing only
        // level 2 is tried.
        int stop;
        if (this.TheInfo.getMaximizeProcessorUsage()) {
            // allow up to the number of processor managers
            stop = this.ProcessorManagers.size() + 1;
        } else {
            stop = start + 1;
        }

        int n = start;
        while ((n < stop) && i.hasNext() && (retExp == null)) {
            // Find an open experiment, if no experiment found then continue with a less
            // restrictive Processors per Exp parameter. If none found then there aren't any.
            while (i.hasNext() && (retExp == null)) {
                tempExp = i.next();
                // The first experiment startable at the current level gets this manager; finding
                // one ends both loops, since retExp is no longer null.
                if (tempExp.startable(n)) {
                    retExp = tempExp;

                    // Register procman with experiment for keeping track of processors per
                    // experiment
                    retExp.addProcessor(procman);

                    procman.runExperiment(retExp);

                    addStatus(procman.getProcessorName()
                        + " starting experiment \"" + retExp.getExperimentName() //$NON-NLS-1$
                        + "\" with seed " + procman.getSeed()); //$NON-NLS-1$

                    // Now store the most restrictive Processors Per Exp
                    this.MinStart = n;
                }
            }
            n++;

            // Each new level scans the experiments again from the beginning.
            i = this.Experiments.iterator(); // reset the iterator if we need to try again
        }
    }

    /**
     * Show Results in Text Results Panel.
     */
    public void showResults() {
        // Reads the results text file until the end-marker line or until the reader has no more
        // ready input; the text is shown only when no exception occurred.
        StringBuffer StringList = new StringBuffer();
        boolean Success = false;
        boolean EndOfFile = false;

        try {
            String TheResultsFile = this.TheInfo.getResultsFile() + ".txt"; //$NON-NLS-1$
            FileReader TheFileReader = new FileReader(TheResultsFile);
            BufferedReader TheReader = new BufferedReader(TheFileReader);

            // The button is enabled as soon as the results file opens.
            this.SI_ShowResultsButton.setEnabled(true);
            try {
                while (TheReader.ready() && !EndOfFile) {
                    String InsertString = TheReader.readLine();
                    // ignoring possibility of different platform line separators.
                    if (InsertString.compareTo("<END_MOBIUS_RESULTS>") == 0) { //$NON-NLS-1$
                        EndOfFile = true;
                    } else {
                        StringList.append(InsertString + "\n"); //$NON-NLS-1$
                    }
                }
            } catch (EOFException e) {
                EndOfFile = true;
            }
            TheReader.close();
            Success = true;
        } catch (Exception e) {
            System.err.println("!! Simulator.showResults(boolean) " + e); //$NON-NLS-1$
            e.printStackTrace();
        }
        if (Success) {
            // A monospaced font keeps the columns of the results text aligned.
            Font mono = MobiusFont.mediumMonoFont;
            this.TextResultsArea.setFont(mono);
            this.TextResultsArea.setText(StringList.toString());

            // display
            this.TheTabPanel.setSelectedComponent(this.TextResultsTab);
        }
    }

    @Override
    public void FileMenu_Close() {
        // An enabled Start button means no run is active, so closing is refused while a run is in
        // progress.
        if (this.ST_StartButton.isEnabled()) {
            super.FileMenu_Close();
        } else {
            String[] str =
                {
                    "The simulator is still running experiments.", //$NON-NLS-1$
                    "Please stop the simulation before closing the window." }; //$NON-NLS-1$
            SwingHelper.showMessage(this, "Simulator Still Running", str); //$NON-NLS-1$
        }
    }

    @Override
    public void readObject(SaveFileReader TheReader) {
        // Reads only when the saved class marker matches the one writeObject writes; anything
        // after the base data is skipped to the end of the class block.
        if (TheReader.isStartOfClass("Mobius.Solvers.Simulators.Simulator")) {
            super.readObject(TheReader);
            TheReader.skipToEndOfClassDefinition();
        }
    }

    @Override
    public void writeObject(SaveFileWriter TheWriter) {
        // The marker, the base data and the end marker must stay in the order readObject expects.
        TheWriter.writeStartOfClass("Mobius.Solvers.Simulators.Simulator", ClassVersion); //$NON-NLS-1$
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }

    /**
     * Returns simulation state.
     * 
     * @return true if simulation running(for autotests)
     */
    public boolean autotestGetSimulationRunning() {
        return this.SimulationRunning;
    }

    /**
     * Returns simulation state.
     * 
     * @return true if simulation running
     */
    public boolean getSimulationRunning() {
        return this.SimulationRunning;
    }

    /**
     * Waits for the thread reading the observation streams of the last run (none before the
     * first); it ends after the last experiment has been saved.
     */
    public void waitForStreamReader() {
        try {
            if (this.TheStreamReader != null)
                this.TheStreamReader.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return true if binary files are being processed
     */
    public boolean isProcessBinFiles() {
        return this.ProcessBinFiles;
    }

    /**
     * method to access internal public isSteadyState() member.
     * 
     * @return true if steadystate simulation
     */
    public boolean isSteadyState() {
        // Reflects the radio button, which may differ from the value stored in TheInfo until
        // setInfoData runs.
        return this.PT_SteadyStateSim.isSelected();
    }

    /**
     * method to access internal public member.
     * 
     * @return the number of processors per experiment
     */
    public int getProcessorsPerExp() {
        // The combo only ever holds the numbers "1" upward, so the selected item always parses.
        return Integer.parseInt((String) this.NT_ProcsPerExp.getSelectedItem());
    }

    /**
     * @return maximize processor usage flag.
     */
    public boolean getMaximizeProcessorUsage() {
        // Reads the check box rather than the stored setting.
        return this.NT_MaximizeProcs.isSelected();
    }

    /**
     * Name last written to the study field; it starts empty, so the first call with a non-empty
     * study name updates the field.
     */
    private String localStudyName = ""; //$NON-NLS-1$

    /**
     * Get study info.
     * 
     * @return class containing study info
     */
    public BaseStudyInfoClass getStudyInfo() {
        // Also keeps the study text field in step with TheInfo. Example: a change from study A to
        // B updates the field once, and later calls with B leave it alone.
        BaseStudyInfoClass bsic = this.TheInfo.getStudyInfoSimple();
        if ((this.TheInfo != null)
            && (this.localStudyName != null && !this.localStudyName
                .equals(this.TheInfo.getStudyName()))) {
            this.localStudyName = this.TheInfo.getStudyName();
            this.PT_TheStudy.setText(this.localStudyName);
        }
        return bsic;
    }

    @Override
    public void itemStateChanged(ItemEvent e) {
        // A selection change fires both DESELECTED and SELECTED events; only the SELECTED one
        // counts, and only when it differs from the stored processors-per-experiment value.
        if (e.getSource() == this.NT_ProcsPerExp
            && e.getID() == ItemEvent.ITEM_STATE_CHANGED
            && e.getStateChange() == ItemEvent.SELECTED
            && (this.TheInfo.ProcessorsPerExperiment != this.getProcessorsPerExp())) {
            setChanged();
        }
    }

    /**
     * Add status.
     * 
     * @param line string to add to status
     * @param newline is this a new line?
     */
    public void addStatus(String line, boolean newline) {
        this.ST_StatusBox.append(line);

        if (newline) {
            this.ST_StatusBox.append("\n"); //$NON-NLS-1$
        }

        // set viewport to bottom of the text area
        Dimension size = this.ST_StatusBox.getSize();
        // Asks the text area to show a rectangle starting at its last pixel row, which scrolls the
        // status box to the newest text.
        Rectangle r = new Rectangle(0, (size.height - 1), size.width, size.height);
        this.ST_StatusBox.scrollRectToVisible(r);
    }
}
