/*
 * Editor window for the symbolic state space generator, adding to the base SSG editor fields for
 * two unique table sizes and a compositional-lumping option, plus two progress bars.
 * getInformation and setInformation copy these fields to and from the SymSSGInfo, with empty size
 * fields standing for the defaults. Progress is driven from outside through startPhase,
 * setFinerProgressText and setFinerProgressValue: the overall bar advances one sixth per phase,
 * and the finer bar shows progress within the current phase, either as a fraction or in
 * indeterminate mode.
 */
package edu.illinois.mobius.transformer.symssg.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.solver.legacy.BaseCompileAndExecuteThread;
import edu.illinois.mobius.solver.legacy.BaseSSGEditor;
import edu.illinois.mobius.solver.legacy.BaseSolverInterface;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JProgressBar;
import javax.swing.JTextField;

public class SymSSGEditor extends BaseSSGEditor
{

	private static final long serialVersionUID = -5223066346919584085L;

	// User Interface components of the Symbolic SSG editor
	JTextField MDDUniqueTableSize;

	JTextField MDUniqueTableSize;

	JCheckBox CompositionalLumpingCheckBox;
	JProgressBar OverallProgressBar;
	JProgressBar FinerProgressBar;

	// Phases of computation
	private static final int NO_OF_PHASES = 6;
	/**
	 * About 16.67 percent of the overall bar per phase.
	 */
	private static final double PHASE_SIZE = ((double) 100) / NO_OF_PHASES;
	/**
	 * Phase numbers index PhaseMessage and FinerProgressMode, so both arrays need an entry for
	 * every value from NotStartedYet to Stopped.
	 */
	final static int NotStartedYet = 0;
	final static int SSGPhase = 1;
	final static int MDPhase = 2;
	final static int CLumpingPhase = 3;
	final static int MLumpingPhase = 4;
	final static int PVPhase = 5;
	final static int MappingMDDPhase = 6;
	final static int Finished = 7;
	final static int Stopped = 8;
	int currentPhase = NotStartedYet;

	private static String[] PhaseMessage = { "",
			"(1 of " + NO_OF_PHASES + ") unlumped state space generation in progress",
			"(2 of " + NO_OF_PHASES + ") unlumped state transition rate MxD construction in progress",
			"(3 of " + NO_OF_PHASES + ") compositional lumping in progress",
			"(4 of " + NO_OF_PHASES + ") model-level lumping in progress",
			"(5 of " + NO_OF_PHASES + ") MTMDD construction for PVs in progress",
			"(6 of " + NO_OF_PHASES + ") mapping MDD construction in progress", "Finished",
			"Stopped" };

	// phases whose finer progress bar runs in indeterminate mode
	private static boolean[] FinerProgressMode = new boolean[9];
	/**
	 * Phases left false, such as CLumpingPhase and MappingMDDPhase, use a determinate bar that
	 * setFinerProgressValue fills.
	 */
	static
	{
		FinerProgressMode[SSGPhase] = true;
		FinerProgressMode[MDPhase] = true;
		FinerProgressMode[MLumpingPhase] = true;
		FinerProgressMode[PVPhase] = true;
	}

	// Creates new form SymSSGEditor
	public SymSSGEditor(BaseSolverInterface theInterface)
	{
		super(" Symbolic State Space Generator ", theInterface);

		GridBagConstraints gbc = new GridBagConstraints();
		GridBagLayout gb = (GridBagLayout) MainInfoTab.getLayout();

		gbc.gridwidth = 1;
		gbc.gridheight = 1;
		gbc.weightx = 0.0;
		gbc.weighty = 0.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;

		// Item order must match trace levels, since the selected index is set to the stored trace
		// level.
		Verbosity.addItem("Level 0: None");
		Verbosity.addItem("Level 1: Verbose");
		Verbosity.setSelectedIndex(SSGInformation.getTraceLevel());

		// Layout the Symbolic SSG editor fields
		int row = 10;
		gbc.gridx = 0;
		// The new fields take rows 11, 12 and 13 of the info tab's grid.
		gbc.gridy = ++row;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 30, 0, 10);

		SwingHelper.add(MainInfoTab, new JLabel("MDD Unique Table Size: "), gb, gbc);
		MDDUniqueTableSize = new JTextField();
		MDDUniqueTableSize.setBackground(Color.white);
		trackEditorUndoRedo(MDDUniqueTableSize);
		gbc.gridx = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(5, 0, 0, 10);
		SwingHelper.add(MainInfoTab, MDDUniqueTableSize, gb, gbc);

		gbc.gridx = 0;
		gbc.gridy = ++row;
		gbc.anchor = GridBagConstraints.EAST;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 30, 0, 10);
		SwingHelper.add(MainInfoTab, new JLabel("MxD Unique Table Size: "), gb, gbc);
		MDUniqueTableSize = new JTextField();
		MDUniqueTableSize.setBackground(Color.white);
		trackEditorUndoRedo(MDUniqueTableSize);
		gbc.gridx = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(5, 0, 0, 10);
		SwingHelper.add(MainInfoTab, MDUniqueTableSize, gb, gbc);

		CompositionalLumpingCheckBox = new JCheckBox("Enable Compositional Lumping");
		trackEditorUndoRedo(CompositionalLumpingCheckBox);
		gbc.gridy = ++row;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.insets = new Insets(0, 0, 0, 10);
		SwingHelper.add(MainInfoTab, CompositionalLumpingCheckBox, gb, gbc);

		gb = (GridBagLayout) MainOutputTab.getLayout();
		gbc.gridx = 0;
		gbc.weightx = 0.0;
		gbc.gridy = 1;
		gbc.insets = new Insets(10, 10, 10, 10);
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		SwingHelper.add(MainOutputTab, new JLabel("Overall :"), gb, gbc);
		OverallProgressBar = new JProgressBar(0, 100);
		// A huge preferred width together with weightx 1.0 and horizontal fill lets the bar
		// stretch across the tab.
		OverallProgressBar.setPreferredSize(new Dimension(Integer.MAX_VALUE, 20));
		OverallProgressBar.setStringPainted(true);
		OverallProgressBar.setDoubleBuffered(true);
		gbc.gridx = 1;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 0, 10, 10);
		SwingHelper.add(MainOutputTab, OverallProgressBar, gb, gbc);
		gbc.gridx = 0;
		gbc.weightx = 0.0;
		gbc.gridy = 2;
		gbc.insets = new Insets(0, 10, 15, 10);
		gbc.fill = GridBagConstraints.CENTER;
		SwingHelper.add(MainOutputTab, new JLabel("Phase :"), gb, gbc);
		FinerProgressBar = new JProgressBar(0, 100);
		FinerProgressBar.setPreferredSize(new Dimension(Integer.MAX_VALUE, 20));
		FinerProgressBar.setStringPainted(true);
		gbc.gridx = 1;
		gbc.weightx = 1.0;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(0, 0, 15, 10);
		SwingHelper.add(MainOutputTab, FinerProgressBar, gb, gbc);
		// Sets the initial empty text and zero values before the window is packed.
		startPhase(NotStartedYet);
		pack();
		Initialize();
	}

	/**
	 * Updates the progress bars before the base class handles the button: OK clears them to the
	 * not-started state, Stop shows "Stopped" with an empty overall bar.
	 */
	@Override
	public void RespondToButtonAction(Object TheObject)
	{
		if (TheObject == OKButton)
		{
			startPhase(NotStartedYet);
		}
		else if (TheObject == StopButton)
		{
			startPhase(Stopped);
		}
		super.RespondToButtonAction(TheObject);
	}

	/**
	 * A size field that does not parse leaves the stored size unchanged, while an empty field
	 * stores the default.
	 */
	@Override
	public void getInformation()
	{
		super.getInformation();
		SymSSGInfo ssgInfo = (SymSSGInfo) SSGInformation;
		Integer temp;

		temp = getMDDUTSize();
		if (temp != null)
			ssgInfo.MDDUTSize = temp;

		temp = getMDUTSize();
		if (temp != null)
			ssgInfo.MDUTSize = temp;

		ssgInfo.CompositionalLumpingEnabled = CompositionalLumpingCheckBox.isSelected();
	}

	@Override
	public void setInformation()
	{
		super.setInformation();
		// Undo tracking is suspended while fields are filled from the stored settings and resumed
		// afterwards.
		_swingUndoRedo.disableUndo();
		SymSSGInfo ssgInfo = (SymSSGInfo) SSGInformation;
		MDUniqueTableSize.setText(ssgInfo.MDUTSize.toString());
		MDDUniqueTableSize.setText(ssgInfo.MDDUTSize.toString());
		CompositionalLumpingCheckBox.setSelected(ssgInfo.CompositionalLumpingEnabled);
		_swingUndoRedo.enableUndo();
	}

	/**
	 * Returns false without a further dialog when either size does not parse, since the getter
	 * already showed one; otherwise both minimums are checked so both dialogs can appear, e.g. an
	 * MxD size of 500 is below the 1000 minimum.
	 */
	protected boolean IsEditorInputValid()
	{
		boolean ValidInput;
		Integer MDSize, MDDSize;
		MDSize = getMDUTSize();
		MDDSize = getMDDUTSize();
		if (MDSize == null || MDDSize == null)
		{
			return false;
		}
		else
		{
			ValidInput = true;
		}

		if (MDSize.intValue() < SymSSGInfo.MinMDUTSizeAllowed)
		{
			ShowMDSizeErrorDialog();
			ValidInput = false;
		}
		if (MDDSize.intValue() < SymSSGInfo.MinMDDUTSizeAllowed)
		{
			ShowMDDSizeErrorDialog();
			ValidInput = false;
		}
		return ValidInput;
	}

	/**
	 * Returns the entered MDD table size, the default 50000 for an empty field, or null after
	 * showing an error dialog when the text is not an integer; callers treat null as invalid.
	 */
	protected Integer getMDDUTSize()
	{
		Integer return_value = null;
		if (MDDUniqueTableSize.getText().length() != 0)
		{
			try
			{
				return_value = new Integer(MDDUniqueTableSize.getText());
			}
			catch (NumberFormatException e)
			{
				ShowMDDSizeErrorDialog();
			}
		}
		else
		{
			return_value = new Integer(SymSSGInfo.DefaultMDDUTSize);
		}
		return return_value;
	}

	/**
	 * Same as getMDDUTSize for the MxD field, with a default of 10000.
	 */
	protected Integer getMDUTSize()
	{
		Integer return_value = null;
		if (MDUniqueTableSize.getText().length() != 0)
		{
			try
			{
				return_value = new Integer(MDUniqueTableSize.getText());
			}
			catch (NumberFormatException e)
			{
				ShowMDSizeErrorDialog();
			}
		}
		else
		{
			return_value = new Integer(SymSSGInfo.DefaultMDUTSize);
		}
		return return_value;
	}

	protected void ShowMDDSizeErrorDialog()
	{
		JOptionPane.showMessageDialog(this, "MDD unique table size must be an integer larger than\n"
				+ SymSSGInfo.DefaultMDDUTSize + " for performance reasons.",
				"Symbolic SSG Error", JOptionPane.ERROR_MESSAGE);
	}

	protected void ShowMDSizeErrorDialog()
	{
		JOptionPane.showMessageDialog(this, "MD unique table size must be an integer larger than\n"
				+ SymSSGInfo.DefaultMDUTSize + " for performance reasons.",
				"Symbolic SSG Error", JOptionPane.ERROR_MESSAGE);
	}

	/**
	 * Starts a CompileAndExecuteThread whose output adaptor reports progress back to this editor,
	 * and returns the running thread.
	 */
	protected BaseCompileAndExecuteThread StartCompExecThread()
	{
		BaseCompileAndExecuteThread Thread = new CompileAndExecuteThread(
				(SymSSGInterface) TheInterface, this);
		Thread.start();
		return Thread;
	}

	// /////////////////////////////
	// PROGRESS MONITORING METHODS
	// /////////////////////////////
	public void startPhase(int phase)
	{
		// The overall bar is set to the start of the phase, (phase - 1) * PHASE_SIZE, e.g. phase 3
		// gives 33 and Finished gives six phase widths, with NotStartedYet clamped to 0 and
		// Stopped forced to 0. The finer bar text is cleared and its value reset, or set to 100
		// for Finished.
		currentPhase = phase;
		OverallProgressBar.setString(PhaseMessage[currentPhase]);
		if (currentPhase == Stopped)
		{
			OverallProgressBar.setValue(0);
		}
		else
		{
			OverallProgressBar.setValue((int) (Math.max(NotStartedYet, currentPhase - 1) * PHASE_SIZE));
		}
		FinerProgressBar.setIndeterminate(FinerProgressMode[currentPhase]);
		FinerProgressBar.setString("");
		if (currentPhase == Finished)
		{
			FinerProgressBar.setValue(100);
		}
		else
		{
			FinerProgressBar.setValue(0);
		}
	}

	public void setFinerProgressText(String text)
	{
		FinerProgressBar.setString(text);
	}

	/**
	 * Places the overall bar inside the current phase's sixth; e.g. phase 3 with fraction 0.375
	 * gives (2 + 0.375) * 16.67 = 39, and the finer bar 37. Only meaningful after startPhase has
	 * set a phase from 1 to 6.
	 */
	public void setFinerProgressValue(float fraction_completed)
	{
		OverallProgressBar.setValue((int) ((currentPhase - 1 + fraction_completed) * PHASE_SIZE));
		FinerProgressBar.setValue((int) (fraction_completed * 100));
	}

}
