/*
 * Builds and runs the state space generator editor, a two-tab Swing window: an info tab for study,
 * experiments, run name, build type, trace level and comments, and an output tab with a log and a
 * Stop button. setInformation copies the shared BaseSSGInfo into the widgets, and getInformation
 * copies the widgets back before saving or building. The start button leads to ExecuteSSG, which
 * checks its preconditions and calls StartSSG to save, write the makefile and compile on the local
 * machine. Headless workspaces then run the generator once per active experiment and echo its
 * output to the console. Otherwise the run is handed to StartCompExecThread, whose result is kept
 * in CompExecThread to block a second run and to warn on close.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.database.legacy.GVOverrides;
import edu.illinois.mobius.core.preferences.util.MobiusRuntimeWrapper;
import edu.illinois.mobius.core.projects.legacy.MachineInfo;
import edu.illinois.mobius.core.projects.legacy.NetworkInfo;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.Dialogs.CompilationDialog;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusAboutBox;
import edu.illinois.mobius.legacy.Mobius.Utils.ThreadedActionListener;
import edu.illinois.mobius.solver.legacy.analytical.EditCommentsFrame;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;
import edu.illinois.mobius.study.legacy.ExpActivator;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.eclipse.core.runtime.Platform;

/**
 * Subclasses supply StartCompExecThread and may override IsEditorInputValid to veto a run; the
 * rest of the flow lives here.
 */
public class BaseSSGEditor extends BaseSolverEditor
{
	
	// currently running thread or null if one is not running
	private BaseCompileAndExecuteThread CompExecThread = null;
	
	/**
	 * Set on entry to FileMenu_Close and cleared on each path out of it, so a repeated close
	 * request arriving meanwhile returns at once.
	 */
	boolean AlreadyClicked;

	protected JButton OKButton, StopButton, StudyFileButton;
	JButton ExpActButton, EditCommentsButton;
	JCheckBox PlaceCommentsCheck;
	/**
	 * Stays null until the Edit Comments button is pressed or setInformation finds stored
	 * comments; getInformation copies comments back only when it exists.
	 */
	EditCommentsFrame TheEditCommentsFrame;
	JTextField RunnameField;
	protected JTextField StudyNameField;
	JTextField StateSpaceDirectoryField;		
	protected JList ExperimentList;
	JCheckBox RunInBackCheck, BuildOnlyCheck;
	protected JComboBox Verbosity;
	JComboBox BuildTypeChoice;
	protected JTextArea OutputScroll;
	protected JTabbedPane TheTabPanel;
	protected JPanel MainInfoTab, MainOutputTab;
	protected BaseSSGInfo SSGInformation;
	
	long StudyFileModificationTime;
	
	protected Vector<String> TheArchives;
	
	private static final long serialVersionUID = 6450491302376928855L;
	
	/**
	 * The Browse, Experiment Activator, Edit Comments and start buttons go through this wrapper,
	 * while Stop and BuildTypeChoice are attached to ButtonActionListener directly.
	 */
	ThreadedActionListener ThreadedListener = new ThreadedActionListener(ButtonActionListener);
	
	public BaseSSGEditor(String name, BaseSolverInterface theInterface)
	{
		super(name, theInterface);
		
		AlreadyClicked = false;
		// The cast requires the interface's information object to be a BaseSSGInfo, or
		// construction fails with ClassCastException.
		SSGInformation = (BaseSSGInfo) theInterface.getInformation();
		
		setBackground(Color.lightGray);

		TheTabPanel = new JTabbedPane();
		Add(TheTabPanel, 1, 1, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH);
		MainInfoTab = new JPanel(new GridBagLayout());
		MainOutputTab = new JPanel(new GridBagLayout());

		GridBagConstraints gbc = new GridBagConstraints();
		// This layout replaces the one given to MainInfoTab above, and the one gbc is reused for
		// every widget, so each field keeps its last value until reset; for example gridx stays 1
		// from the Trace Level combo when the comments checkbox is placed.
		GridBagLayout gb = new GridBagLayout();

		// MainInfoTab
		MainInfoTab.setLayout(gb);
		// Each gridy = row++ starts a new grid row for the next label and field pair.
		int row = 0;
		
		// Study Name and Button
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(20, 30, 0, 10);
		SwingHelper.add(MainInfoTab, new JLabel("Study Name:"), gb, gbc);
		
		StudyNameField = new JTextField();
		StudyNameField.setBackground(Color.white);
		trackEditorUndoRedo(StudyNameField);
		gbc.gridx = 1;
		gbc.insets = new Insets(20, 0, 0, 10);
		SwingHelper.add(MainInfoTab, StudyNameField, gb, gbc);

		StudyFileButton = new JButton("Browse");
		StudyFileButton.addActionListener(ThreadedListener);
		gbc.gridx = 2;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(20, 0, 0, 30);
		SwingHelper.add(MainInfoTab, StudyFileButton, gb, gbc);
		
		// Experiment List
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.gridheight = 1;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 30, 0, 10);
		SwingHelper.add(MainInfoTab, new JLabel("Experiment List:"), gb, gbc);
		
		ExperimentList = new JList();
		ExperimentList.setVisibleRowCount(6);
		gbc.gridx = 1;
		gbc.weightx = 0;
		gbc.weighty = 1;
		// Spanning three rows with weighty 1 lets the list take the spare vertical space in the
		// tab.
		gbc.gridheight = 3;
		gbc.insets = new Insets(5, 0, 0, 10);
		gbc.fill = GridBagConstraints.BOTH;
		SwingHelper.add(MainInfoTab, new JScrollPane(ExperimentList), gb, gbc);

		// Experiment Activator
		ExpActButton = new JButton("Experiment Activator");
		ExpActButton.addActionListener(ThreadedListener);
		gbc.gridx = 2;
		gbc.gridheight = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(5, 0, 0, 30);
		SwingHelper.add(MainInfoTab, ExpActButton, gb, gbc);
		
		// Run name
		row += 2;
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 30, 0, 10);
		SwingHelper.add(MainInfoTab, new JLabel("Run Name:"), gb, gbc);
		
		RunnameField = new JTextField();
		RunnameField.setBackground(Color.white);
		trackEditorUndoRedo(RunnameField);
		gbc.gridx = 1;
		gbc.insets = new Insets(5, 0, 0, 10);
		gbc.anchor = GridBagConstraints.EAST;
		SwingHelper.add(MainInfoTab, RunnameField, gb, gbc);
				
		// Build Type and Trace Level
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = new Insets(5, 30, 0, 10);
		SwingHelper.add(MainInfoTab, new JLabel("Build Type:"), gb, gbc);
	
		BuildTypeChoice = new JComboBox();
		// Only build types 0 and 1 are offered, so the combo index is the build type number that
		// getInformation stores.
		BuildTypeChoice.addItem(SSGInformation.getBuildTypeName(0));
		BuildTypeChoice.addItem(SSGInformation.getBuildTypeName(1));
		trackEditorUndoRedo(BuildTypeChoice);
		gbc.gridx = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(5, 0, 0, 10);
		SwingHelper.add(MainInfoTab, BuildTypeChoice, gb, gbc);
		
		gbc.gridx = 0;
		gbc.gridy = row++;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.insets = new Insets(5, 30, 0, 10);
		SwingHelper.add(MainInfoTab, new JLabel("Trace Level:"), gb, gbc);
		
		// Starts with no items; setInformation's setSelectedIndex raises IllegalArgumentException
		// for an index outside the items, which it catches and logs.
		Verbosity = new JComboBox();
		trackEditorUndoRedo(Verbosity);
		gbc.gridx = 1;
		gbc.insets = new Insets(5, 0, 0, 10);
		SwingHelper.add(MainInfoTab, Verbosity, gb, gbc);

		// The listener is attached before the stored build type is selected, so that selection
		// also produces an action event for ButtonActionListener.
		BuildTypeChoice.addActionListener(ButtonActionListener);
		BuildTypeChoice.setSelectedIndex(SSGInformation.getBuildType());

		// Build only and Run in Background
		BuildOnlyCheck = new JCheckBox("Build Only (Do Not Execute)");
		trackEditorUndoRedo(BuildOnlyCheck);

		gbc.gridy = row++;
		RunInBackCheck = new JCheckBox("Run In Background");
		trackEditorUndoRedo(RunInBackCheck);
		RunInBackCheck.setSelected(false);

		// Place comments carry over
		row = 20;
		PlaceCommentsCheck = new JCheckBox("Place Comments in Output");
		trackEditorUndoRedo(PlaceCommentsCheck);
		gbc.gridy = row++;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(0, 0, 0, 10);
		SwingHelper.add(MainInfoTab, PlaceCommentsCheck, gb, gbc);
		
		// Edit comments button
		EditCommentsButton = new JButton("Edit Comments");
		EditCommentsButton.addActionListener(ThreadedListener);
		gbc.gridx = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(5, 0, 0, 30);
		SwingHelper.add(MainInfoTab, EditCommentsButton, gb, gbc);
		
		// OK button
		OKButton = new JButton();
		OKButton.setText("Start State Space Generation"); 
		OKButton.addActionListener(ThreadedListener);
		gbc.gridx = 1;
		gbc.gridy = row++;
		gbc.gridwidth = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(25, 0, 20, 10);
		SwingHelper.add(MainInfoTab, OKButton, gb, gbc);

		// MainOutputTab
		gb = new GridBagLayout();
		MainOutputTab.setLayout(gb);

		OutputScroll = new JTextArea();
		OutputScroll.setSize(600, 525);
		OutputScroll.setEditable(false);
		OutputScroll.setBackground(Color.white);
		
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.gridwidth = 4;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(10, 10, 0, 10);
		SwingHelper.add(MainOutputTab, new JScrollPane(OutputScroll), gb, gbc);
		
		StopButton = new JButton("Stop");
		StopButton.addActionListener(ButtonActionListener);
		gbc.gridx = 3;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(10, 0, 0, 10);
		gbc.anchor = GridBagConstraints.SOUTH;
		SwingHelper.add(MainOutputTab, StopButton, gb, gbc);
		
		// Complete and add MainInfo/MainOutputTab to this window
		MainInfoTab.setSize(610, 650);
		MainOutputTab.setSize(610, 650);
		TheTabPanel.add("SSG Info", MainInfoTab);
		TheTabPanel.add("SSG Output", MainOutputTab);
		pack();

		Initialize();
	}

	/**
	 * Shows a wait cursor while the status log is reset, the experiment list is rebuilt from the
	 * study and the stored settings are pushed into the widgets.
	 */
	public void updateGUI()
	{
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		setDefaultStatus();
		updateExpList();
		setInformation();
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Rebuilds the active experiment names from the study's active flags, turning spaces into
	 * underscores to match the names ExecuteSSG compares; flags {true,false,true} on "Exp 1","Exp
	 * 2","Exp 3" give ["Exp_1","Exp_3"] and a count of 2. With no study the list and count become
	 * empty and zero, so ExecuteSSG later stops with "No active experiments".
	 */
	public void updateExpList()
	{
		BaseStudyInfoClass studyinfo = SSGInformation.getStudyInfoSimple();
		Vector<String> names = new Vector<String>();
		
		if(studyinfo != null)
		{
			StudyNameField.setText(SSGInformation.getStudyName());
			boolean[] actexps = studyinfo.getActiveExps();
			
			String newname = null;
			for(int n = 0; n < actexps.length; n++)
				if(actexps[n])
				{
					newname = studyinfo.getExpName(n).replace(' ', '_');
					names.add(newname);
				}
		}
		else
			StudyNameField.setText("");
		
		ExperimentList.setListData(names);
		SSGInformation.setExpNames(names);
		SSGInformation.setNumExps(names.size());
	}
	
	/**
	 * Finds the directory of the transformer component's file, then pulls the widget state into
	 * SSGInformation and writes the makefile from its model vectors.
	 */
	@Override
	public void save()
	{
		// get the separate vectors of the makefile
		String TempSaveString = new String(TheInterface.getProject().getComponent(TheInterface.getModelName(), ComponentCategory.TRANSFORMER).getFilePath(false) );
		int templength = TempSaveString.length();
		String TempFileSepString;

		TempFileSepString = File.separator;
		// Scans back from the last character to the last separator; for "/a/b/model.x" it stops at
		// index 4 and the substring below is "/a/b/". With no separator the scan runs to index -1
		// and the exception is caught and printed.
		templength--;
		
		try
		{
			char tempchar = TempFileSepString.charAt(0);
			
			while(TempSaveString.charAt(templength) != tempchar)
			{
				templength--;
			}
		}
		catch(StringIndexOutOfBoundsException e)
		{
			System.out.println("!! SSGEditor.save(): " + e);
		}
		
		try
		{
			String DirectoryName = new String(TempSaveString.substring(0, templength + 1) );
		}
		catch(StringIndexOutOfBoundsException e)
		{
			System.out.println("!! SSGEditor.save(): " + e);
		}
		
		getInformation();
		Vector[] theVectors = SSGInformation.getModelVectors();
		SSGInformation.makeMakefile(theVectors);
	}

	public void open(String TheFile) 
	{
		setInformation();
	}

	public void HelpMenu_About()
	{
		new MobiusAboutBox(this, " State Space Generator", " State Space Generator").setVisible(true);
	}

	/**
	 * Returns true only when compileAndLink succeeds and compileFinished also reports completion;
	 * any false makes ExecuteSSG stop before running anything.
	 */
	public boolean StartSSG()
	{
		addStatus("");
		addStatus("");
		addStatus(".............................................................");
		addStatus("Updating modules...", false);

		// Saving first makes the model vectors and makefile below reflect the current editor and
		// model state.
		TheInterface.save();

		Vector[] theVectors = SSGInformation.getModelVectors();
		SSGInformation.makeMakefile(theVectors);

		addStatus(" Done");
		
		String OSName = Platform.getOS();
		// The architecture reported is just the OS name from the Eclipse platform.
		String Architecture = new String(OSName);
		addStatus("Building State Space Generator for " + Architecture + " architecture");

		// Build the program
		Vector<String> StringList = new Vector<String>();
		// Compiler output lines are gathered into StringList through this adaptor, so a failed
		// build can show them in the CompilationDialog.
		VectorPMAdaptor pmoa = new VectorPMAdaptor(StringList, this);

		// compile on the local machine
		NetworkInfo networkInfo = ProjectsFactory.eINSTANCE.getWorkspaceManager().getNetworkInfo();
		MachineInfo mach = networkInfo.getLocalMachine();
		
		Vector<String> BuiltArch = new Vector<String>();

		BaseSolverInterface solverInt = (BaseSolverInterface)TheInterface;
		// Only the first model vector is compiled, and only on the workspace's local machine.
		boolean success = solverInt.compileAndLink(mach, SSGInformation, theVectors[0], pmoa, true, BuiltArch, true);
		if(!success)
		{
			CompilationDialog dialog = new CompilationDialog(this, "Compilation Errors", StringList, false);
			dialog.setVisible(true);
		}

		if(success && solverInt.compileFinished())
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	/**
	 * Copies the widgets into SSGInformation; an empty run name keeps the previous one, and combo
	 * indexes are narrowed to bytes, so no selection (-1) is stored as -1.
	 */
	public void getInformation()
	{
		
		if(RunnameField.getText().length() != 0)
			SSGInformation.setRunname(RunnameField.getText());
		
		SSGInformation.setBuildType((byte)BuildTypeChoice.getSelectedIndex());
		SSGInformation.setTraceLevel((byte)Verbosity.getSelectedIndex());
		
		SSGInformation.BuildOnlyState = BuildOnlyCheck.isSelected();
		SSGInformation.PlaceCommentsState = PlaceCommentsCheck.isSelected();
		// running in the background is always disabled
		SSGInformation.RunInBackgroundState = false;
		
		// get the comments if the edit comments frame has ever been displayed
		if(TheEditCommentsFrame != null && TheEditCommentsFrame.getComments() != null)
			SSGInformation.CommentsString = new String(TheEditCommentsFrame.getComments());

		// Refreshes the experiment names from the full study info only when a study can be loaded;
		// otherwise the stored names are left as they are.
		BaseStudyInfoClass studyInfo = SSGInformation.getStudyInfo();

		if(studyInfo != null)
			SSGInformation.setExpNames(studyInfo.getExpNames());
	}

	/**
	 * Undo tracking is switched off while fields are filled from the stored settings, so these
	 * programmatic changes do not become undoable edits; it is switched on again at the end.
	 */
	public void setInformation()
	{
		_swingUndoRedo.disableUndo();
		// Null study or run names leave the current text in place instead of clearing it.
		if(SSGInformation.getStudyName() != null)
			StudyNameField.setText(SSGInformation.getStudyName());
		
		if(SSGInformation.getRunname() != null)
			RunnameField.setText(SSGInformation.getRunname());
		
		try 
		{
			Verbosity.setSelectedIndex(SSGInformation.getTraceLevel());
			BuildTypeChoice.setSelectedIndex(SSGInformation.getBuildType());
		} 
		catch (IllegalArgumentException e) 
		{
			System.err.println("!! SSGEditor.setInformation(): " + e);
		}
		
		BuildOnlyCheck.setSelected(SSGInformation.BuildOnlyState);
		PlaceCommentsCheck.setSelected(SSGInformation.PlaceCommentsState);
		RunInBackCheck.setSelected(false);
		
		// put the comments in the frame if they have been set
		if(SSGInformation.CommentsString != null)
		{
			if(TheEditCommentsFrame == null)
				TheEditCommentsFrame = new EditCommentsFrame("", "");
			TheEditCommentsFrame.setComments(SSGInformation.CommentsString);
		}
		
		ExperimentList.setListData(SSGInformation.getExpNames());
		_swingUndoRedo.enableUndo();
	}

	/**
	 * Dispatches on the event source; each branch handles one button or the build type combo.
	 */
	public void RespondToButtonAction(Object TheObject)
	{
		if(TheObject == OKButton)
		{
			ExecuteSSG();
		}
		else if(TheObject == StopButton)
		{
			// The stop message goes to both the status window and this editor's output log before
			// the compile and the thread are stopped.
			appendToStatusWindow("State Space Generator stopped by user.");
			addStatus("State Space Generator stopped by user.");
			KillCompExecThread();
		}
		else if(TheObject == StudyFileButton)
		{
			if(SSGInformation.pickNewStudy())
				updateExpList();
		}
		else if(TheObject == EditCommentsButton)
		{
			if(TheEditCommentsFrame == null)
				TheEditCommentsFrame = new EditCommentsFrame("", "");
			
			// display it
			TheEditCommentsFrame.ShowFrame();
		}
		else if(TheObject == ExpActButton)
		{
			BaseStudyInfoClass studyInfo = SSGInformation.getStudyInfo();
			
			if(studyInfo != null)
			{
				// The active flags are read back after setVisible returns, stored in the study,
				// shown in the list and saved through the study's own interface.
				ExpActivator expa = new ExpActivator(this, "Experiment Activator", studyInfo);
				
				expa.setVisible(true);
				boolean[] exps = expa.getActiveExps();
				
				studyInfo.setActiveExps(exps);
				updateExpList();
				studyInfo.TheInterface.save(false, false, false);
			}
			else
				SwingHelper.showError(this, "No study defined", "Please select a valid study before selecting " +
																"experiments with the experiment activator.");
		}
		else if(TheObject == BuildTypeChoice)
		{
			// Trace level is enabled only for build type names 1 or 2; with the two items added in
			// the constructor, and assuming name 0 differs from those, item 1 enables it and item
			// 0 disables it.
			String item = (String)BuildTypeChoice.getSelectedItem();
			
			if(item.equals(SSGInformation.getBuildTypeName(1)) || item.equals(SSGInformation.getBuildTypeName(2)))
				Verbosity.setEnabled( true );
			else
				Verbosity.setEnabled( false );
		}
	}
	
	/**
	 * Returning false makes ExecuteSSG stop without a message after restoring the cursor.
	 */
	protected boolean IsEditorInputValid()
	{
		return true;
	}

	/**
	 * override in sub class.
	 *
	 */
	protected BaseCompileAndExecuteThread StartCompExecThread()
	{
		return null;
	}
	
	/**
	 * tell whether the Comp Exec thread pointer is not null and is running
	 *
	 */
	boolean isCompExecThreadRunning()
	{
		if(CompExecThread != null && !CompExecThread.getThreadFinished())
			return true;
		else
			return false;
	}
	
	/**
	 * Stops any compile in progress first, then kills the run thread only if one exists and has
	 * not finished.
	 */
	public void KillCompExecThread()
	{
		((BaseSolverInterface)TheInterface).stopCompileAndLink();
		if(CompExecThread != null && !CompExecThread.getThreadFinished())
			CompExecThread.Kill();
	}
	
	public void ExecuteSSG()
	{
		ExecuteSSG(null);
	}
	
	/**
	 * Checks run in order (no running thread, a study name, valid input), then the output tab is
	 * shown before the experiment count is checked, so a zero count reports the error over the
	 * output tab. TheOverrides is stored in SSGInformation only after a successful build.
	 */
	public void ExecuteSSG(GVOverrides TheOverrides)
	{
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
		
		// if the compile thread is running throw an error and leave ourself
		if(isCompExecThreadRunning())
		{
			SwingHelper.showError(this, " Thread Already Running ", "Only one generater can run at a time.");
			
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}
		
		// a study must be specified
		else if(StudyNameField.getText().length() == 0)
		{
			SwingHelper.showError(this, "Study Undefined", "Please Specify a Study");
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}
		else if(!IsEditorInputValid())
		{
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}
			
		// put a generation started message in the output window and switch to display window
		appendToStatusWindow("State Space Generation on model " + TheInterface.getModelName() + " started", true);
			
		TheTabPanel.setSelectedComponent(MainOutputTab);
		
		// check if there are any active experiments, if the number is zero don't bother continuing
		if(SSGInformation.getNumExps() == 0)
		{
			SwingHelper.showError(this, " SSG Error ", " No active experiments. Please fix the study.");
			
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}
		
		// build the generator, return if it did not succeed
		if(!StartSSG())
		{
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
			return;
		}
		
		// incorporate the overrides and locally build the state space if running from the command line
		SSGInformation.setOverrides(TheOverrides);

		if(ProjectsFactory.eINSTANCE.getWorkspaceManager().isHeadless())
		{
			BaseStudyInfoClass studyinfo = SSGInformation.getStudyInfo();
			String OSName;
			
			// k walks the study's experiments and nameIndex the active names. A study experiment
			// runs only when its name, with spaces turned into underscores, equals the next active
			// name, so inactive experiments are skipped without using up a name.
			for(int k = 0, nameIndex = 0; k < studyinfo.getNumExps() && nameIndex < SSGInformation.getNumExps(); k++)
			{
				if(!studyinfo.getExpName(k).replace(' ', '_').equals(SSGInformation.getExpName(nameIndex)))
					continue;
				
				// BuildCommandLineParams fills this array for experiment k and active name
				// nameIndex and returns how many entries it used; those follow the executable path
				// in cmdargs.
				String Params[] = new String[50];
				int NoOfParams = SSGInformation.BuildCommandLineParams(Params, k, nameIndex);
				OSName = Platform.getOS();
				
				String BuildTypeStr = "";
				SSGInformation.getBuildType();
				BuildTypeStr = SSGInformation.getBuildTypeMake(SSGInformation.getBuildType());
				
				String Directory = SSGInformation.getStateSpaceDirectory();
				String FileSeparator = File.separator;
				// The executable path joins the state space directory, the model name,
				// ExecutablePrefix, an underscore, the OS name and the build type's make suffix:
				// directory D, name N, prefix X, OS linux and suffix S give D/NX_linuxS.
				String execString = Directory + FileSeparator + SSGInformation.getName() + SSGInformation.ExecutablePrefix + "_" + OSName + BuildTypeStr;
				String[] cmdargs = new String[NoOfParams + 1];
				cmdargs[0] = execString;
				
				for(int n = 0; n < NoOfParams; n++)
					cmdargs[n + 1] = Params[n];
				
				try
				{
					// Standard output is read on this thread while the process runs, so
					// experiments run one after another.
					Process p = MobiusRuntimeWrapper.execute(cmdargs);
					
					// grab output from the process
					BufferedReader outputReader = new BufferedReader(new InputStreamReader(p.getInputStream()));
					final BufferedReader errorReader = new BufferedReader(new InputStreamReader(p.getErrorStream()));
					// drain the error stream on its own thread so the generator never blocks writing to it
					new Thread()
					{
						public void run()
						{
							try
							{
								String errLine;
								while((errLine = errorReader.readLine()) != null)
									System.err.println(errLine);
							}
							catch(IOException e)
							{
								e.printStackTrace();
							}
						}
					}.start();
					String line;
					String lastStateStatus = null;
					boolean stillRunning;
					
					do
					{
						stillRunning = false;
						
						while((line = outputReader.readLine()) != null)
						{
							// check if this is a status update, which must be printed on the same line
							if(line.startsWith("_$"))
							{
								// check if this is the first status update
								if(lastStateStatus == null)
								{
									lastStateStatus = line.substring(2, line.length() - 1);
									System.out.print("Generating states: " + lastStateStatus);
								}
								else
								{
									// One backspace per character of the previous count erases it
									// before the new count is printed: after "999" comes three
									// backspaces and then "1000".
									String back = "";
									
									for(int x = 0; x < lastStateStatus.length(); x++)
										back += "\b";
									System.out.print(back);
									lastStateStatus = line.substring(2, line.length() - 1);
									System.out.print(lastStateStatus);
								}
							}
							else
							{
								// check if the last line was a status update, if so put a carriage
								// return in before this line so we don't overwrite the last one
								if(lastStateStatus != null)
								{
									System.out.println();
									lastStateStatus = null;
								}
								
								System.out.println(line);
							}
						}
						
						// check if the process has exited
						try
						{
							// exitValue() throws IllegalThreadStateException while the process is
							// alive. The loop keeps draining stdout until the process has exited
							// and its reader has no buffered data left.
							p.exitValue();
						}
						catch(IllegalThreadStateException e)
						{
							// still running if this exception is caught
							stillRunning = true;
						}
						
					} while(stillRunning || outputReader.ready());
				}
				catch(IOException e)
				{
					e.printStackTrace();
				}
				
				// The active name index moves on only after a matched experiment has run, keeping
				// names and study experiments in step.
				nameIndex++;
			}
		}
		else
		{
			// In the window the build result is handed to the subclass's thread, and its return
			// value becomes the running thread that later runs and closes check.
			CompExecThread = StartCompExecThread();
			setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		}
	}
		
	@Override
	public void FileMenu_Close()
	{	
	  // this prevents the possibility of closing this thing 10x (quickly)
	  if(AlreadyClicked)
	    return;
	  AlreadyClicked = true;
	  
		// An open comments frame blocks closing and clears the guard so a later close can proceed.
		if(TheEditCommentsFrame != null && TheEditCommentsFrame.isVisible())
		{
			SwingHelper.showError(this, " Edit Comments Frame Still Open ", "Please close the edit comments frame before exiting.");
			AlreadyClicked = false;
			return;
		}
		// if a thread is running check if the user wants to stop it
		else if(isCompExecThreadRunning())
		{
			// With a run still active the editor closes only on a Yes answer; No leaves it open.
			if(SwingHelper.showYesNo(this, "A Thread Is Still Running", "Close Editor While Thread Is Still Running?") == JOptionPane.YES_OPTION)
				super.FileMenu_Close();
		}
		// otherwise just close normally
		else
			super.FileMenu_Close();
	  
    AlreadyClicked=false;
	}
	
	@Override
	public boolean autotestIsRunning()
	{
		return isCompExecThreadRunning();
	}
	
	/**
	 * Appends the line and scrolls to a rectangle starting at the text area's full height, so the
	 * view follows the newest output.
	 */
	@Override
	public void addStatus(String line, boolean newline)
	{
		OutputScroll.append(line);
		
		if(newline)
			OutputScroll.append("\n");
		
		Dimension size = OutputScroll.getSize();
		Rectangle r = new Rectangle(0, size.height, size.width, size.height);
		OutputScroll.scrollRectToVisible(r);
	}
}
