package edu.illinois.mobius.solver.simulator.legacy;

import javax.swing.JTable;
import javax.swing.event.ListSelectionEvent;
import javax.swing.table.TableModel;

class ExpInfoTable extends JTable {
	private static final long serialVersionUID = -2494597308523000875L;
	Simulator _sim;

	ExpInfoTable(TableModel t, Simulator sim) {
		super(t);
		_sim = sim;
	}

	/*
	 * This method needs to be overridden to allow the app to be notified when
	 * a new row has been selected.
	 */
	public void valueChanged(ListSelectionEvent e) {
		super.valueChanged(e);
		/*
		 * A row has been selected; refresh the run status of the matching
		 * experiment.
		 */
		if (_sim == null) {
			return;
		}
		// getSelectedRow gives -1 when the selection is cleared, and that value is passed to
		// getExperiment as is.
		int index = getSelectedRow();
		ExperimentObject expObj = _sim.getExperiment(index);
		if (expObj != null) {
			expObj.updateRunStatus();
		}
	}
}
