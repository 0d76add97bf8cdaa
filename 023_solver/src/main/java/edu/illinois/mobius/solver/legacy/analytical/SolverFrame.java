/*
 * Lays out solver editor rows on GridBagLayout panels, all with zero weights. A row is either a
 * label beside its component, or a label, text field and button across three consecutive columns.
 * The two-argument constructor also picks the fonts and a light gray background; the no-argument
 * one leaves both fonts unset.
 */
package edu.illinois.mobius.solver.legacy.analytical;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SolverFrame extends edu.illinois.mobius.solver.legacy.BaseSolverEditor {
	
	private static final long serialVersionUID = -2750018971928573827L;
	protected MobiusFont TheFont;
	protected MobiusFont TheDialogFont;

	public SolverFrame()
	{
		super(null, null);
		Initialize();
		return;
	}
	public SolverFrame(String TheFrameName, BaseInterfaceClass TheInterface)
	{
		// The interface must be a BaseSolverInterface, or the cast throws ClassCastException.
		super(TheFrameName, (edu.illinois.mobius.solver.legacy.BaseSolverInterface)TheInterface); // treat for now as this child class knows about the solver interface
		
		// Assumes the inherited font is a MobiusFont. The dialog font set next is the one
		// AddSolverFileDialogLine applies to its button.
		TheFont = (MobiusFont)this.getFont();
		TheDialogFont = MobiusFont.largeBoldSansFont;
		setBackground(Color.lightGray);
		Initialize();
		return;
	}
	protected void AddSolverLabelledComponent(Container container, int rowpos, int colpos, JLabel solvelabel, JComponent component)
	{
		// The label goes at colpos and the component at colpos + 1 in the same row, both filling
		// their cells with a 20-pixel left inset.
		Add(container, solvelabel, 1, 1, colpos, rowpos, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 20, 2, 2));
		Add(container, component, 1, 1, colpos + 1, rowpos, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(2, 20, 2, 2));
		return;
	}
	public void AddSolverObject(JPanel TPanel, int rowpos, int colpos, int csize1, int csize2, Component solveobject, int orientation, int fill, Insets NewInsets)
	{
		SwingHelper.add(TPanel, solveobject, csize1, csize2, colpos, rowpos, 0.0, 0.0, orientation, fill, NewInsets);
		return;
	}
	public void AddSolverFileDialogLine(JPanel TPanel, int rowpos, int colpos,  
			JLabel solvelabel, JTextField txtfield, JButton studybutton)
	{
		studybutton.setFont(TheDialogFont);

		
		// The button sits two columns right of colpos, anchored west without filling. Each of the
		// three cells gets a top inset of 20, which spaces the line from the row above.
		SwingHelper.add(TPanel, studybutton, 1, 1, colpos + 2, rowpos, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(20, 2, 0, 0));
		SwingHelper.add(TPanel, solvelabel, 1, 1, colpos, rowpos, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(20, 20, 0, 0));
		SwingHelper.add(TPanel, txtfield, 1, 1, colpos + 1, rowpos, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(20, 0, 0, 0));
		return;
	}
}
