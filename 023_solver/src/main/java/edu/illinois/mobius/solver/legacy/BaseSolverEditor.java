/*
 * Provides a Swing editor base for solvers that removes the save-without-compiling menu entry and
 * can build a graph tab holding a results-database viewer. The plot accessors forward to that
 * viewer once the tab exists, and the status methods do nothing here.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.database.legacy.DBViewer;
import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public class BaseSolverEditor extends BaseEditorClass {
	
	private static final long serialVersionUID = -5998622076503840218L;
	
	/**
	 * Stays null until createGraphTab runs, so every plot accessor checks it first.
	 */
	private DBViewer _dbViewer;
	
	public BaseSolverEditor(String name, BaseSolverInterface theInterface) {
		super(name, theInterface, "");
		
		// remove the "save without compiling" option from the menu
		FileMenu.remove(miSaveNoCompile);
	}
	
	/**
	 * The viewer starts preset to the project name, the run name from the interface's
	 * BaseSolverInfo, and the model directory for output.
	 */
	protected JPanel createGraphTab() {
		JPanel graphTab = new JPanel(new GridBagLayout());
		graphTab.setMaximumSize(new Dimension(350,250));
		graphTab.setPreferredSize(new Dimension(350,250));
		ResultsDB db = ResultsDB.GetInstance();
		
		_dbViewer = new DBViewer(this, db);
		_dbViewer.getQueryPanel().setSelectedProject(TheInterface.getProject().getName());
		BaseSolverInfo info = (BaseSolverInfo)TheInterface.getInformation();

		_dbViewer.getQueryPanel().setSelectedRunName(info.getRunname());
		
		String Directory = TheInterface.getModelDirectory();
		
		_dbViewer.setOutputDirectory(Directory);
		SwingHelper.add(graphTab, _dbViewer, 1, 1, 0, 0, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0));
		
		return graphTab;
	}

	public void setPlotRunname(String s) {
		if (_dbViewer != null)
			_dbViewer.getQueryPanel().setSelectedRunName(s);
	}

	/**
	 * Returns an empty string while no viewer exists.
	 */
	public String getPlotTemplate() {
		if (_dbViewer != null)
			return _dbViewer.getPlotTemplate();
		else
			return "";
	}

	public void setPlotTemplate(String s) {
		if (_dbViewer != null)
			_dbViewer.setPlotTemplate(s);
	}

	
	public boolean autotestIsRunning() {
		return false;
	}

	
	/**
	 * Passes newline as true to the two-argument form.
	 */
	public void addStatus(String line) {
		addStatus(line, true);
	}
	
	public void addStatus(String line, boolean newline) {
	}

}
