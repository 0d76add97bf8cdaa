package edu.illinois.mobius.solver.simulator.legacy;

import javax.swing.table.AbstractTableModel;

class ExpInfoTModel extends AbstractTableModel {
	private static final long serialVersionUID = -3062816420010026528L;
	private Simulator _sim;

	ExpInfoTModel(Simulator sim) {
		_sim = sim;
	}

	public int getRowCount() {
		if (_sim.getExperiments() == null) {
			// With no experiment list yet, the table shows 10 rows and getValueAt returns "" for
			// each cell.
			return 10; /* We need some default */
		} else {
			return _sim.getExperiments().size();
		}
	}

	public int getColumnCount() {
		return 4;
	}

	public Object getValueAt(int row, int col) {
		if (_sim.getExperiments() == null || _sim.getExperiment(row) == null) {
			/* This is legacy code and not clear on how to handle ... */
			return "";
		}
		switch (col) {
		case 0: /* name of experiment */
			return _sim.getExperiment(row).getName();
		case 1: /* Status of experiment */

			/*
			 * A status of 3 means the experiment has completed
			 */
			int status = _sim.getExperiment(row).getStatus();
			boolean started = _sim.getExperiment(row).isStarted();

			// A status of 3 reads Finished even when started is true; otherwise started means
			// Running.
			if (status == 3 || started == true) {
				if (status != 3) {
					return "Running";
				} else {
					return "Finished";
				}
			} else {
				return "No Results";
			}
		case 2: /* number of CPU's allocated for experiment */
			// Numbers are returned as strings, so the table shows them as text.
			return _sim.getExperiment(row).getProcessorCount() + "";
		case 3: /* number of batches run */
			return _sim.getExperiment(row).getBatches() + "";

		default:
			return "";
		}
	}

	public boolean isCellEditable(int row, int col) {
		return false;
	}

	public String getColumnName(int col) {
		switch (col) {
		case 0:
			return "Experiment";
		case 1:
			return "Status";
		case 2:
			return "# CPUs";
		case 3:
			return "Batches";
		default:
			return "";
		}
	}

}
