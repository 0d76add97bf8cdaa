/*
 * Builds a Swing form for choosing a project, run, reward, estimate type, plot type, experiments
 * and time points from a ResultsDB, and answers getter calls with the current choices. The choices
 * cascade: update(level) reloads from the database every level at or below the one given, and
 * itemStateChanged maps each combo to the next level, so a change refreshes only what depends on
 * it. The run and reward combos hold Integer positions into parallel vectors; TwoColCellRenderer
 * turns these into two-part labels, and the getters turn them back into names, IDs and times.
 * During each refresh the listeners are detached and then re-attached in a finally block, so the
 * programmatic edits do not re-enter update.
 */
package edu.illinois.mobius.core.database.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.ResultSet;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.table.AbstractTableModel;

/**
 * Shows a GUI of panels for selecting run, variables, experiments, etc. from a results database.
 */

public class DBQueryPanel extends JPanel implements ActionListener, ItemListener {
	private static final long serialVersionUID = -82800937836400550L;

	/**
	 * Source for every list; each update call reads projects, runs, rewards, experiments and
	 * result info through it.
	 */
	ResultsDB _db;

	JComboBox _projectCombo;

	JComboBox _runNameCombo;

	/**
	 * Run ID per combo position, parallel to _runNames and _runDates; -2 marks a per-name entry
	 * that stands for the run listed right after it.
	 */
	Vector<Integer> _runIDs = null;

	/**
	 * Real run ID chosen in the run combo, recomputed by every update call; a -2 entry is replaced
	 * by the next entry's ID.
	 */
	int _selectedRunID;

	Vector<String> _runNames = null;

	Vector<String> _runDates = null;

	JComboBox _pvNameCombo;

	JComboBox _pvEstTypeCombo;

	JList _pvTimesList;

	/**
	 * Reward name and PV type per position of _pvNameCombo, filled together from one result set.
	 */
	Vector<String> _pvNames;

	Vector<String> _pvTypes;

	/**
	 * Estimate types offered for the selected reward, read from the Has flags of its first result
	 * row.
	 */
	Vector<String> _pvEstTypes;

	/**
	 * Start time, stop time and display label per entry of _pvTimesList, all three appended
	 * together so one list index addresses each.
	 */
	Vector<Double> _pvStartTimes;

	Vector<Double> _pvStopTimes;

	Vector<String> _pvTimeStrings;

	JComboBox _plotTypeCombo;

	/**
	 * Read by TwoColCellRenderer in MODELPARAM mode.
	 */
	Vector<String> _modelParamNames;

	Vector<String> _modelParamTypes;

	JList _expList;

	/**
	 * Experiment names and IDs at the same index; the experiment list shows the names, and
	 * getSelectedExpIds maps selected rows back to IDs.
	 */
	Vector<String> _expNames = null;

	Vector<Integer> _expIDs = null;

	/**
	 * FIRST makes update auto-select the first list entry after a reload; ALL selects the whole
	 * range.
	 */
	public static final int FIRST = 1;

	public static final int ALL = 2;

	/**
	 * Auto-selection modes for the experiment and time lists, applied on each reload in update.
	 */
	int _expSelectionMode = FIRST;

	int _timeSelectionMode = FIRST;

	/**
	 * Defaults to first-entry auto-selection with the plot-type combo hidden.
	 */
	public DBQueryPanel(ResultsDB db) {
		this(db, FIRST, false);
	}

	public DBQueryPanel(ResultsDB db, int defaultSelMode) {
		this(db, defaultSelMode, false);
	}

	/** Creates a panel with GUI for query/db-display */
	public DBQueryPanel(ResultsDB db, int defaultSelMode, boolean showPlotTypeCombo) {
		// One mode value drives the auto-selection of both the experiment list and the time list.
		_expSelectionMode = defaultSelMode;
		_timeSelectionMode = defaultSelMode;

		setLayout(new GridBagLayout());
		_db = db;

		_runNames = new Vector<String>();
		_runIDs = new Vector<Integer>();

		_runDates = new Vector<String>();
		_expNames = new Vector<String>();
		_expIDs = new Vector<Integer>();
		_modelParamNames = new Vector<String>();
		_modelParamTypes = new Vector<String>();

		_pvNames = new Vector<String>();
		_pvTypes = new Vector<String>();
		_pvEstTypes = new Vector<String>();
		_pvStartTimes = new Vector<Double>();
		_pvStopTimes = new Vector<Double>();
		_pvTimeStrings = new Vector<String>();

		// Grid row counter; each label and its widget take successive rows.
		int row = 0;

		SwingHelper.add(this, new JLabel("Project:"), 1, 2, 0, row, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));

		// Project items are the name strings themselves, so getSelectedProject can cast the item
		// directly.
		_projectCombo = new JComboBox<String>();
		_projectCombo.addItemListener(this);
		row++;

		SwingHelper.add(this, _projectCombo, 1, 2, 0, row, 1.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10));

		row++;

		SwingHelper.add(this, new JLabel("Run Name:"), 1, 2, 0, row, 1.0, 0.0, GridBagConstraints.SOUTH,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));
		row++;

		// Items are Integer positions into _runNames, _runDates and _runIDs; the renderer shows
		// them as name and date.
		_runNameCombo = new JComboBox<Integer>();
		_runNameCombo.addItemListener(this);
		_runNameCombo.setRenderer(new TwoColCellRenderer(TwoColCellRenderer.RUN));
		SwingHelper.add(this, _runNameCombo, 1, 2, 0, row, 1.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10));
		row++;

		_pvNameCombo = new JComboBox<Integer>();
		_pvNameCombo.setRenderer(new TwoColCellRenderer(TwoColCellRenderer.PVNAME));

		SwingHelper.add(this, new JLabel("Reward name:"), 1, 2, 0, row, 1.0, 0.0, GridBagConstraints.SOUTH,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));
		row++;

		SwingHelper.add(this, _pvNameCombo, 1, 2, 0, row, 1.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10));
		row++;

		_pvEstTypeCombo = new JComboBox();

		SwingHelper.add(this, new JLabel("Reward type:"), 1, 2, 0, row, 1.0, 0.0, GridBagConstraints.SOUTH,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));
		row++;

		SwingHelper.add(this, _pvEstTypeCombo, 1, 2, 0, row, 1.0, 0.0, GridBagConstraints.NORTH,
				GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10));
		row++;

		// Created even when hidden, because update fills it and the getters read it either way.
		_plotTypeCombo = new JComboBox();

		if (showPlotTypeCombo) {
			SwingHelper.add(this, new JLabel("PlotType:"), 1, 2, 0, row, 1.0, 0.0,
					GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));
			row++;

			SwingHelper.add(this, _plotTypeCombo, 1, 2, 0, row, 1.0, 0.0, GridBagConstraints.NORTH,
					GridBagConstraints.HORIZONTAL, new Insets(0, 10, 10, 10));
		}

		// Advanced whether or not the plot-type rows were added.
		row++;

		SwingHelper.add(this, new JLabel("Experiments:"), 1,
				1, 0, row, 1.0, 0.0, GridBagConstraints.SOUTH,
				GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));
		_expList = new JList();

		// FIRST gives a single-selection list; any other mode allows interval selection.
		if (_expSelectionMode == ALL) {
			setMultipleExpSelectionMode(true);
		} else {
			setMultipleExpSelectionMode(false);
		}

		JScrollPane jsp = new JScrollPane(_expList);
		jsp.setPreferredSize(new Dimension(200, 100));
		SwingHelper.add(this, jsp, 1, 1, 0, row + 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 10, 10));

		SwingHelper.add(this, new JLabel("Time Points:"), 1, 2, 1, row, 1.0,
				0.0, GridBagConstraints.SOUTH, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10));

		// Keeps JList's default multiple-interval selection unless ALL is given below; update then
		// selects the first time point or every time point, per _timeSelectionMode.
		_pvTimesList = new JList();
		jsp = new JScrollPane(_pvTimesList);
		jsp.setPreferredSize(new Dimension(200, 100));
		SwingHelper.add(this, jsp, 1, 1, 1, row + 1, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 10, 10, 10));
		row++;
		if (defaultSelMode == ALL) {
			setMultipleExpSelectionMode(true);
			setMultipleTimeSelectionMode(true);
		}
		// Level 1 fills every widget from the database, so the panel starts with a full selection.
		update(1);
	}

	/** Updates this panel when important variables change. */
	public void update(int level) {
		// Levels cascade downward: 1 reloads projects, 2 or less reloads runs, 3 or less rewards
		// and experiments, 4 or less estimate types and time points, 5 or less plot types; any
		// level, even 6, recomputes _selectedRunID.
		try {
			// Detached so the removeAllItems, addItem and setSelected calls below do not fire
			// itemStateChanged and re-enter update; the finally block re-attaches them. Removing
			// first also keeps each combo at a single registration, including the two combos the
			// constructor already registered.
			_projectCombo.removeItemListener(this);
			_runNameCombo.removeItemListener(this);
			_pvNameCombo.removeItemListener(this);
			_pvEstTypeCombo.removeItemListener(this);
			_plotTypeCombo.removeItemListener(this);
			if (level == 1) {
				// The project is remembered by name, so a reload keeps it when it still exists;
				// otherwise index 0 is chosen.
				Object selname = _projectCombo.getSelectedItem();
				Vector<String> names = _db.readProjectNames(true);
				// With no projects nothing below can be loaded; the finally block still restores
				// the listeners.
				if (names.size() == 0)
					return;
				_projectCombo.removeAllItems();

				for (int n = 0; n < names.size(); n++) {
					_projectCombo.addItem(names.elementAt(n));
				}
				if (selname != null) {
					_projectCombo.setSelectedItem(selname);
				}
				if (_projectCombo.getSelectedIndex() < 0) {
					_projectCombo.setSelectedIndex(0);
				}
			}

			if (level <= 2) {
				try {
					// beforeFirst rewinds the cursor so the loop reads from the first row; any
					// failure is printed, and the lists keep only what was added before it.
					ResultSet runinfo = _db.readRunInfo((String) _projectCombo.getSelectedItem(), 1);
					runinfo.beforeFirst();
					// The saved item is an Integer position, so restoring it selects the same
					// position in the rebuilt list, not necessarily the same run.
					Object runname = _runNameCombo.getSelectedItem();
					_runNameCombo.removeAllItems();
					_runIDs.clear();
					_runNames.clear();
					_runDates.clear();
					int n = 0;
					String lastRunName = "";
					while (runinfo.next()) {
						int runid = runinfo.getInt("RunID");
						String name = runinfo.getString("Name");
						String date = runinfo.getString("StartTime");
						// Each new name first gets a sentinel entry. Example: rows
						// (A,5),(A,7),(B,9) give positions 0:A NEWEST -2, 1:A 5, 2:A 7, 3:B NEWEST
						// -2, 4:B 9.
						if (!lastRunName.equals(name)) {
							_runIDs.add(new Integer(-2));
							_runNames.add(name);
							_runDates.add("NEWEST");
							_runNameCombo.addItem(new Integer(n));
							n++;
							lastRunName = name;
						}
						// n equals the current size here, so these inserts append, keeping all
						// three vectors aligned with the combo positions.
						_runIDs.add(n, new Integer(runid));
						_runNames.add(n, name);
						_runDates.add(n, date);
						_runNameCombo.addItem(new Integer(n));
						n++;
					}
					if (runname != null) {
						_runNameCombo.setSelectedItem(runname);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Without runs there is no run ID to query with, so the rest is skipped.
				if (_runNames.size() == 0)
					return;
				if (_runNameCombo.getSelectedIndex() < 0) {
					_runNameCombo.setSelectedIndex(0);
				}
			}
			_selectedRunID = _runIDs.elementAt(_runNameCombo.getSelectedIndex()).intValue();

			// A sentinel is always followed by the entry added in the same loop pass, so index + 1
			// exists; selecting position 0 in the example above yields run 5.
			if (_selectedRunID == -2) {
				_selectedRunID = _runIDs.elementAt(_runNameCombo.getSelectedIndex() + 1).intValue();
			}
			if (level <= 3) {
				try {
					// Rewards and experiments both depend only on the run ID, so they reload
					// together.
					ResultSet rs = _db.readResultsWithDistinctNames(_selectedRunID);
					rs.beforeFirst();

					_pvNames.clear();
					_pvTypes.clear();
					_pvNameCombo.removeAllItems();
					int n = 0;

					while (rs.next()) {
						_pvNames.add(rs.getString("Name"));
						_pvTypes.add(rs.getString("PVType"));
						// The combo item equals the vector index, which the renderer and
						// getSelectedRewardNames rely on.
						_pvNameCombo.addItem(new Integer(n));
						n++;
					}
					rs = _db.readExperiments(_selectedRunID);
					rs.beforeFirst();
					_expNames.clear();
					_expIDs.clear();
					while (rs.next()) {
						String name = rs.getString("Name");
						int id = rs.getInt("ExpId");
						_expNames.add(name);
						_expIDs.add(new Integer(id));
					}
					_expList.setListData(_expNames);
					// Applies the default auto-selection; ALL selects rows 0 through size - 1.
					switch (_expSelectionMode) {
					case FIRST:
						_expList.setSelectedIndex(0);
						break;
					case ALL:
						_expList.setSelectionInterval(0, _expNames.size() - 1);
						break;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Index of the chosen reward; -1 when the combo is empty, which leaves the estimate
			// types and time points as they were.
			int pvindex = _pvNameCombo.getSelectedIndex();

			if (level <= 4) {
				if (pvindex >= 0) {
					String pvname = _pvNames.elementAt(pvindex);
					_pvEstTypes.clear();
					_pvEstTypeCombo.removeAllItems();
					_pvStartTimes.clear();
					_pvStopTimes.clear();
					_pvTimeStrings.clear();

					// Time points and estimate types come from the first experiment's results
					// only.
					if (_expNames.size() > 0) {
						int expid = _expIDs.firstElement().intValue();

						try {
							ResultSet rs = _db.readResultInfo(_selectedRunID, pvname, expid);
							rs.beforeFirst();
							while (rs.next()) {
								// Only the first row decides the offered estimate types: each of
								// Mean, Variance and Distribution is added when the column named
								// Has plus that word, such as HasMean, is true.
								if (_pvEstTypes.size() == 0) {
									String[] estTypes = { "Mean", "Variance", "Distribution" };
									for (int n = 0; n < estTypes.length; n++) {
										if (rs.getBoolean("Has" + estTypes[n])) {
											_pvEstTypes.add(estTypes[n]);
											_pvEstTypeCombo.addItem(estTypes[n]);
										}
									}
								}
								double start = rs.getDouble("StartTime");
								double stop = rs.getDouble("StopTime");

								_pvStartTimes.add(new Double(start));
								_pvStopTimes.add(new Double(stop));
								// Equal start and stop give one label, Steady State for
								// steady-state rewards and the time itself otherwise; unequal
								// times give a range, e.g. 0.0 and 10.0 give 0.0-10.0.
								if (start == stop) {
									if (rs.getString("PVType").equals("Steady State")) {
										_pvTimeStrings.add("Steady State");
									} else {
										_pvTimeStrings.add("" + start);
									}
								} else {
									_pvTimeStrings.add(new StringBuilder().append(start).append("-")
											.append(stop).toString());
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Refreshed even without experiments, so the list empties instead of showing
					// the previous reward's times.
					_pvTimesList.setListData(_pvTimeStrings);
					switch (_timeSelectionMode) {
					case FIRST:
						_pvTimesList.setSelectedIndex(0);
						break;
					case ALL:
						_pvTimesList
								.setSelectionInterval(0, _pvStartTimes.size() - 1);
						break;
					}
				}
			}
			if (level <= 5) {
				// Read before clearing, so the previous plot type can be reselected if the new
				// options still contain it.
				String estType = (String) _pvEstTypeCombo.getSelectedItem();
				String plotType = (String) _plotTypeCombo.getSelectedItem();
				_plotTypeCombo.removeAllItems();

				// Distribution estimates get a single plot option; everything else, including no
				// estimate type, gets the two reward plots.
				if (estType != null && estType.equals("Distribution")) {
					_plotTypeCombo.addItem("Probability Distribution of Reward Values");
				} else {
					_plotTypeCombo.addItem("Reward vs Experiment Number");
					_plotTypeCombo.addItem("Reward vs Time Series");
				}
				_plotTypeCombo.setSelectedItem(plotType);
				if (_plotTypeCombo.getSelectedIndex() < 0) {
					// The last item; for non-distribution estimates it is "Reward vs Time Series".
					_plotTypeCombo.setSelectedIndex(_plotTypeCombo.getItemCount() - 1);
				}
			}
		}

		catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs on every exit path, including the early returns above, so the combos never
			// remain without their listener.
			_plotTypeCombo.addItemListener(this);
			_pvEstTypeCombo.addItemListener(this);
			_pvNameCombo.addItemListener(this);
			_projectCombo.addItemListener(this);
			_runNameCombo.addItemListener(this);
		}
	}

	/***************************************************************************************************
	 * Listener methods
	 */
	public void actionPerformed(ActionEvent ev) {
	}

	/**
	 * Each combo refreshes only the levels below it; the plot combo passes 6, which reloads
	 * nothing and only recomputes the run ID.
	 */
	public void itemStateChanged(ItemEvent ev) {
		Object ob = ev.getSource();
		if (ob == _projectCombo) {
			update(2);
		} else if (ob == _runNameCombo) {
			update(3);
		} else if (ob == _pvNameCombo) {
			update(4);
		} else if (ob == _pvEstTypeCombo) {
			update(5);
		} else if (ob == _plotTypeCombo) {
			update(6);
		}
	}

	/***************************************************************************************************
	 * *************************************************************************************************
	 * PUBLIC API METHODS
	 */

	public String getSelectedProject() {
		return (String) _projectCombo.getSelectedItem();
	}

	/**
	 * Acts only when a non-empty name differs from an existing selection; the change fires
	 * itemStateChanged, which reloads from the run level down.
	 */
	public void setSelectedProject(String name) {
		String selected = (String) _projectCombo.getSelectedItem();
		if (name != null && name.length() > 0) {
			if (selected != null && !selected.equals(name)) {
				_projectCombo.setSelectedItem(name);
			}
		}
	}

	/**
	 * Already resolved past any -2 sentinel by update.
	 */
	public int getSelectedRunId() {
		return _selectedRunID;
	}

	public String getSelectedRunName() {
		// The combo item is the Integer position, used to look up the name.
		int index = ((Integer) _runNameCombo.getSelectedItem()).intValue();
		return _runNames.elementAt(index);
	}

	public void setSelectedRunName(String name) {
		// indexOf takes the earliest matching position; when the name begins a group that is its
		// -2 entry, which update resolves to the run listed after it. Selecting fires update(3).
		int index = _runNames.indexOf(name);
		if (index >= 0) {
			_runNameCombo.setSelectedIndex(index);
		}
	}

	public int getNumExperiments() {
		return _expNames.size();
	}

	public String[] getSelectedExpNames() {
		// Selected rows index _expNames directly because the list was filled from it.
		int rows[] = _expList.getSelectedIndices();
		String[] names = new String[rows.length];
		for (int n = 0; n < rows.length; n++) {
			names[n] = _expNames.elementAt(rows[n]);
		}
		return names;
	}

	public int[] getSelectedExpIndices() {
		return _expList.getSelectedIndices();
	}

	/**
	 * Same row mapping as getSelectedExpNames, but into _expIDs.
	 */
	public int[] getSelectedExpIds() {
		int rows[] = _expList.getSelectedIndices();
		int ids[] = new int[rows.length];
		for (int n = 0; n < rows.length; n++) {
			Integer i = _expIDs.elementAt(rows[n]);
			ids[n] = i.intValue();
		}
		return ids;
	}

	public void setSelectedExperiment(String name) {
		int index = _expNames.indexOf(name);
		_expList.setSelectedIndex(index);
	}

	/**
	 * Always a one-element array, since the reward combo holds a single choice.
	 */
	public String[] getSelectedRewardNames() {
		String names[] = new String[1];
		int index = ((Integer) _pvNameCombo.getSelectedItem()).intValue();
		names[0] = _pvNames.elementAt(index);
		return names;
	}

	public String[] getSelectedRewardTypes() {
		String types[] = new String[1];
		// Uses the selected index rather than the item; both agree because items are added as 0,
		// 1, 2 in order.
		types[0] = _pvTypes.elementAt(_pvNameCombo.getSelectedIndex());
		return types;
	}

	public String[] getSelectedRewardEstTypes() {
		String types[] = new String[1];
		types[0] = (String) _pvEstTypeCombo.getSelectedItem();
		return types;
	}

	/**
	 * One entry per selected time row, in the increasing order getSelectedIndices returns.
	 */
	public double[] getSelectedRewardStartTimes() {
		int rows[] = _pvTimesList.getSelectedIndices();
		double times[] = new double[rows.length];
		for (int n = 0; n < rows.length; n++) {
			times[n] = _pvStartTimes.elementAt(rows[n]).doubleValue();
		}
		return times;
	}

	public double[] getSelectedRewardStopTimes() {
		int rows[] = _pvTimesList.getSelectedIndices();
		double times[] = new double[rows.length];
		for (int n = 0; n < rows.length; n++) {
			times[n] = _pvStopTimes.elementAt(rows[n]).doubleValue();
		}
		return times;
	}

	/**
	 * Each pair is applied in turn, so only the last pair stays selected; rewardEstTypes must be
	 * at least as long as rewardNames.
	 */
	public void setSelectedRewards(Vector<String> rewardNames, Vector<String> rewardEstTypes) {
		for (int n = 0; n < rewardNames.size(); n++) {
			String name = rewardNames.elementAt(n);
			String estType = rewardEstTypes.elementAt(n);
			setSelectedReward(name, estType);
		}
	}

	/**
	 * Order matters: selecting the reward fires update(4), which rebuilds the estimate-type combo,
	 * and only then can estType be found in it. An unknown name leaves the reward unchanged.
	 */
	public void setSelectedReward(String name, String estType) {
		int index = _pvNames.indexOf(name);
		if (index >= 0) {
			_pvNameCombo.setSelectedIndex(index);
		}
		_pvEstTypeCombo.setSelectedItem(estType);
	}

	public String getSelectedPlotType() {
		return (String) _plotTypeCombo.getSelectedItem();
	}

	/**
	 * Returns true if the user has selected a project, a run, an experiment and a time point.
	 */
	public boolean validSelections() {
		// Checks project, run, experiment and time point in that order, and shows one error dialog
		// for the first missing choice before returning false.
		if (getSelectedProject() != null && getSelectedProject().length() > 0) {
			if (_selectedRunID != -1) {
				if (_expList.getSelectedIndices().length > 0) {
					if (_pvTimesList.getSelectedIndices().length > 0) {
						return true;
					} else {
						SwingHelper.showError(this, "No Time points Selected",
								"Please select the desired time points to query.");
					}
				} else {
					SwingHelper.showError(this, "No Experiment Selected",
							"Please select the desired experiment to query.");
				}
			} else {
				SwingHelper.showError(this, "Invalid run name",
						"Please select a valid run name.");
			}
		} else {
			SwingHelper.showError(this, "Invalid project name",
					"Please select a valid project name.");
		}
		return false;
	}

	/**
	 * @param state
	 *            true if the experiment list should allow multiple/interval selection.
	 */
	public void setMultipleExpSelectionMode(boolean state) {
		if (state) {
			_expList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		} else {
			_expList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
	}

	/**
	 * @param state
	 *            true if the time list should allow multiple/interval selection.
	 */
	public void setMultipleTimeSelectionMode(boolean state) {
		if (state) {
			_pvTimesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		} else {
			_pvTimesList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		}
	}

	/**
	 * Takes effect at the next reload in update; the list's own selection mode is set separately
	 * by setMultipleExpSelectionMode.
	 */
	public void setDefaultExpSelectionMode(int mode) {
		_expSelectionMode = mode;
	}

	public void setDefaultTimeSelectionMode(int mode) {
		_timeSelectionMode = mode;
	}

	/**
	 * Class to show 2 pieces of data concatenated in a line with different colors. Used to show run
	 * info as Name - Date, model parameters as Name - Type, and PV names as Name - Type.
	 */
	class TwoColCellRenderer extends DefaultListCellRenderer {
		private static final long serialVersionUID = 1015290777283880894L;
		JPanel _p = new JPanel();

		JLabel _l1 = new JLabel();

		JLabel _l2 = new JLabel();

		int _mode;

		public static final int RUN = 1; // show as RunName - RunDate

		public static final int MODELPARAM = 2; // show as ModelParam - ParamType

		public static final int PVNAME = 3; // show as PVName - PVType

		public TwoColCellRenderer(int mode) {
			// The name label fills the center and the italic second value sits at the right edge.
			_p.setLayout(new BorderLayout());
			_p.add(_l1, BorderLayout.CENTER);
			_p.add(_l2, BorderLayout.EAST);
			_mode = mode;
		}

		/**
		 * Picks the first column from the vector that matches the mode; an unknown mode gives an
		 * empty string.
		 */
		public String getColumn1(int nameIndex) {
			switch (_mode) {
			case RUN:
				return _runNames.elementAt(nameIndex);
			case MODELPARAM:
				return _modelParamNames.elementAt(nameIndex);
			case PVNAME:
				return _pvNames.elementAt(nameIndex);
			default:
				return "";
			}
		}

		public String getColumn2(int nameIndex) {
			switch (_mode) {
			case RUN:
				return _runDates.elementAt(nameIndex);
			case MODELPARAM:
				return _modelParamTypes.elementAt(nameIndex);
			case PVNAME:
				return _pvTypes.elementAt(nameIndex);
			default:
				return "";
			}
		}

		public Component getListCellRendererComponent(JList list, Object value, int index,
				boolean isSelected, boolean cellHasFocus) {
			Component c = super.getListCellRendererComponent(list, value, index, isSelected,
					cellHasFocus);
			// Values are Integer positions; when the index passes the bounds check for the mode,
			// the shared two-label panel is returned instead of the default label.
			Integer nameIntIndex = (Integer) value;
			if (value != null) {
				int nameIndex = nameIntIndex.intValue();
				if (nameIndex >= 0
						&& ((_mode == RUN && nameIndex <= _runNames.size())
								|| (_mode == MODELPARAM && nameIndex <= _modelParamNames.size()) || (_mode
								== PVNAME && nameIndex <= _pvNames.size()))) {
					String name = getColumn1(nameIndex);
					String date = getColumn2(nameIndex);

					_l1.setText(name);
					_l2.setText(new StringBuilder().append("<html><i>").append(date).append(
							"</i></html>").toString());
					// Copies the default component's background, so selection highlighting still
					// shows on the panel.
					_p.setBackground(c.getBackground());
					return _p;
				}
			}
			return c;
		}
	}

	/** Table model for showing Selected Performance variables in table */
	class PVTModel extends AbstractTableModel {
		private static final long serialVersionUID = 3200416093517970123L;

		public PVTModel() {
		}

		public String getColumnName(int col) {
			switch (col) {
			case 0:
				return "Name";
			case 1:
				return "Reward Type";
			case 2:
				return "Time";
			case 3:
				return "Reward Type";
			case 4:
				return "Estimate Type";
			default:
				return "";
			}
		}

		/**
		 * Rows follow the reward names.
		 */
		public int getRowCount() {
			if (_pvNames == null) {
				return 5;
			} else {
				return _pvNames.size();
			}
		}

		public int getColumnCount() {
			return 4;
		}

		/**
		 * Each column reads its own shared vector at the given row; a null vector gives an empty
		 * string.
		 */
		public Object getValueAt(int row, int col) {
			switch (col) {
			case 0:
				if (_pvNames != null)
					return _pvNames.elementAt(row);
				break;
			case 1:
				if (_pvTypes != null)
					return _pvTypes.elementAt(row);
				break;
			case 2:
				if (_pvStartTimes != null) {
					Double start = _pvStartTimes.elementAt(row);
					Double stop = _pvStopTimes.elementAt(row);
					// Equal times show once; otherwise start and stop are joined with spaces, e.g.
					// 0.0 - 10.0.
					if (start.equals(stop)) {
						return new StringBuilder().append(start).toString();
					} else {
						return start + " - " + stop;
					}
				}
				break;
			case 3:
				if (_pvEstTypes != null)
					return _pvEstTypes.elementAt(row);
				break;
			}
			return "";
		}
	}

}
