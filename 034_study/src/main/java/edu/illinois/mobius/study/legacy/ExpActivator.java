/*
 * Shows a modal dialog in which the user switches the experiments of a study on or off. The
 * constructor clones the caller's flag array and builds two tables side by side: a column of
 * global variable names, and an ExpTModel grid whose top row holds one checkbox per experiment and
 * whose other rows hold each experiment's values. Checkbox edits and the Activate All and
 * Deactivate All buttons change only the clone and refresh the active-count label. OK hands the
 * clone out through getActiveExps, while Cancel or closing the window leaves it returning the
 * original. The caller shows the dialog, which blocks until it hides, and then reads
 * getActiveExps.
 */
package edu.illinois.mobius.study.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

/**
 * This is the GUI for manually specifying which experiments
 * are active and which are not.
 * 
 */

public class ExpActivator extends JDialog implements ActionListener,
		AdjustmentListener {
	private static final long serialVersionUID = 3018392646752027791L;
	private String _studyName;
	private int _numExp;
	Vector<String> _gvNames;
	Vector<Experiment> _exps;
	/**
	 * The caller's array, which nothing here writes; getActiveExps returns it unless OK is
	 * pressed.
	 */
	boolean _activeOrig[];
	/**
	 * The working copy, shared with ExpTModel, so table edits and the buttons both write into this
	 * one array.
	 */
	boolean _activeExps[];
	/**
	 * What getActiveExps returns: it starts as the original so closing the window acts like
	 * Cancel, and only OK switches it to the working copy.
	 */
	boolean _activeOut[];
	private JTable _expTable;
	private ExpTModel _expTModel;
	JScrollPane _gvPane;
	JScrollPane _expPane;
	JLabel _numActiveLabel;

	public ExpActivator(Frame parent, String title, BaseStudyInfoClass studyInfo) {
		this(parent,title,studyInfo.getStudyName(),studyInfo.getGVNameVector(),studyInfo.getExpVector(),studyInfo.getActiveExps());
	}
	
	public ExpActivator(Frame parent, String title, String studyName,
			Vector<String> GVNames, Vector<Experiment> Exps,
			boolean[] ActiveExps) {
		// Modal, so setVisible(true) blocks the caller until OK or Cancel hides the dialog.
		super(parent, title, true);
		_studyName = studyName;
		_numExp = Exps.size();
		_gvNames = GVNames;
		_exps = Exps;
		_activeOrig = ActiveExps;
		_activeOut = _activeOrig;
		// The clone keeps edits off the caller's array; after OK the caller receives this new
		// array, not its own one with changes.
		_activeExps = ActiveExps.clone();
		createDisplay();
	}

	private int getNumActive(boolean active[]) {
		int numActive = 0;
		for (int n = 0; n < active.length; n++) {
			if (active[n])
				numActive++;
		}
		return numActive;
	}

	private void createDisplay() {
		GridBagLayout gb = new GridBagLayout();
		getContentPane().setLayout(gb);
		GridBagConstraints gbc = new GridBagConstraints();
		int row = 0;
		// *********************** upper section with study info
		gbc.gridx = 0;
		gbc.gridy = row;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.fill = GridBagConstraints.NONE;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.insets = new Insets(10, 10, 0, 10);
		JLabel l = new JLabel("Study Name:");
		SwingHelper.add(this, l, gb, gbc);

		gbc.insets = new Insets(0, 10, 0, 10);
		gbc.gridy = ++row;
		l = new JLabel("Number Of Experiments:");
		SwingHelper.add(this, l, gb, gbc);

		gbc.gridy = ++row;
		l = new JLabel("Number Of Active Experiments:");
		SwingHelper.add(this, l, gb, gbc);

		// Starts the second column of the same three rows, so each value sits beside its label.
		row = 0;
		gbc.gridx = 1;
		gbc.gridy = row;
		gbc.insets = new Insets(10, 10, 0, 10);
		l = new JLabel(_studyName);
		SwingHelper.add(this, l, gb, gbc);

		gbc.gridy = ++row;
		l = new JLabel("" + _numExp);
		gbc.insets = new Insets(0, 10, 0, 10);
		SwingHelper.add(this, l, gb, gbc);

		gbc.gridy = ++row;
		_numActiveLabel = new JLabel("" + getNumActive(_activeExps));
		SwingHelper.add(this, _numActiveLabel, gb, gbc);

		// **************** table of values for selection
		_expTModel = new ExpTModel(_gvNames, _exps, _activeExps);
		_expTable = new JTable(_expTModel);
		_expTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_expTable.setCellSelectionEnabled(false);
		JTableHeader th = _expTable.getTableHeader();
		th.setReorderingAllowed(false);
		int tableWidth = initColumnSizes(_expTable, _expTModel);
		ExpCellDoer ecd = new ExpCellDoer(false, this);
		for (int n = 0; n < _expTable.getColumnCount(); n++) {
			TableColumn col = _expTable.getColumnModel().getColumn(n);
			col.setCellEditor(ecd);
			col.setCellRenderer(ecd);
		}
		// One row per GV plus the checkbox row: 16-pixel rows and 10 GVs give 176 pixels, capped
		// at 300 below so that taller tables scroll.
		int tableHeight = _expTable.getRowHeight() * _expTModel.getRowCount();
		int scrollPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_NEVER;
		// Past 400 pixels the columns keep their header-based widths and scroll sideways instead
		// of being squeezed to fit.
		if (tableWidth > 400) {
			tableWidth = 400;
			_expTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
			scrollPolicy = JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS;
		}
		tableHeight = Math.min(tableHeight, 300);
		Dimension size = new Dimension(tableWidth, tableHeight);
		_expTable.setPreferredScrollableViewportSize(size);

		GVNameTModel gvNameTModel = new GVNameTModel(_gvNames);
		JTable _gvTable = new JTable(gvNameTModel);
		_gvTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		_gvTable.setCellSelectionEnabled(false);
		JTableHeader gvth = _gvTable.getTableHeader();
		gvth.setReorderingAllowed(false);
		ecd = new ExpCellDoer(true, this);
		TableColumn col = _gvTable.getColumnModel().getColumn(0);
		col.setCellEditor(ecd);
		col.setCellRenderer(ecd);
		// Uses the same height as the experiment table so the name rows line up with the value
		// rows.
		Dimension size2 = new Dimension(col.getPreferredWidth(), tableHeight);
		_gvTable.setPreferredScrollableViewportSize(size2);

		// the GV name pane has no vertical scrollbar; it follows the experiment pane
		_gvPane = new JScrollPane(_gvTable,
				JScrollPane.VERTICAL_SCROLLBAR_NEVER, scrollPolicy);
		// Both panes share one horizontal policy, so a horizontal bar shows in both or in neither,
		// and their visible heights, and with them the row positions, stay equal.
		_expPane = new JScrollPane(_expTable,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, scrollPolicy);
		// Scrolling the experiment pane moves the name pane through adjustmentValueChanged.
		JScrollBar sb = _expPane.getVerticalScrollBar();
		if (sb != null)
			sb.addAdjustmentListener(this);

		JPanel sp = new JPanel(new BorderLayout());
		sp.add(_gvPane, BorderLayout.WEST);
		sp.add(_expPane, BorderLayout.CENTER);
		gbc.gridx = 0;
		gbc.gridy = ++row;
		gbc.gridwidth = 2;
		gbc.weightx = 1;
		gbc.weighty = 1;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(20, 10, 0, 10);
		SwingHelper.add(this, sp, gb, gbc);

		// ************* Activate/Deactivate and OK/Cancel buttons
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridy = ++row;
		gbc.insets = new Insets(5, 10, 0, 10);
		String[] buttons = { "Activate All", "Deactivate All" };
		// These labels must match the command strings that actionPerformed tests.
		SwingHelper.addButtons(this, buttons, this, gb, gbc);

		gbc.gridy = ++row;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(10, 10, 10, 10);
		String[] buttons1 = { "OK", "Cancel" };
		SwingHelper.addButtons(this, buttons1, this, gb, gbc);

		pack();

	}

	public boolean[] getActiveExps() {
		return _activeOut;
	}

	/**
	 * Dispatches on the action command: the four button labels, or "CB", which every ExpCellDoer
	 * checkbox sends.
	 */
	public void actionPerformed(ActionEvent e) {
		Object obj = e.getSource();

		String command = e.getActionCommand();
		if (command.equals("OK")) {
			_activeOut = _activeExps;
			setVisible(false);
		} else if (command.equals("Cancel")) {
			_activeOut = _activeOrig;
			setVisible(false);
		} else if (command.equals("CB")) {
			JCheckBox cb = (JCheckBox) obj;
			// Counts the stored flags, then adds or removes one for the box just clicked, since
			// the new state is set from the checkbox itself rather than read back from the array.
			int numActive = getNumActive(_activeExps);
			if (cb.isSelected()) {
				numActive++;
			} else {
				numActive--;
			}
			_numActiveLabel.setText("" + numActive);
		} else if (command.equals("Activate All")) {
			for (int n = 0; n < _activeExps.length; n++)
				_activeExps[n] = true;
			// Row 0 is the checkbox row; the event makes the table repaint it from the changed
			// array.
			_expTable.tableChanged(new TableModelEvent(_expTModel, 0));
			_numActiveLabel.setText("" + _activeExps.length);
		} else if (command.equals("Deactivate All")) {
			for (int n = 0; n < _activeExps.length; n++)
				_activeExps[n] = false;
			_expTable.tableChanged(new TableModelEvent(_expTModel, 0));
			_numActiveLabel.setText("0");
		}
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		JViewport gvview = _gvPane.getViewport();
		Point oldp = gvview.getViewPosition();
		// Copies only the vertical offset; the name pane keeps its own horizontal position.
		Point newp = new Point(oldp.x, e.getValue());
		gvview.setViewPosition(newp);
	}

	/**
	 * Sizes each column from its header alone, not its cells: the header renderer's preferred
	 * width times 1.2, so a 50-pixel experiment name gives a 60-pixel column. Returns the sum,
	 * which sets the viewport width.
	 */
	private int initColumnSizes(JTable table, TableModel model) {
		TableColumn column = null;
		Component comp = null;
		int colWidth = 0;
		int totalWidth = 0;
		double spaceFactor = 1.2;

		for (int i = 0; i < table.getColumnCount(); i++) {
			column = table.getColumnModel().getColumn(i);
			comp = table.getTableHeader().getDefaultRenderer()
					.getTableCellRendererComponent(null,
							column.getHeaderValue(), false, false, 0, 0);
			colWidth = (int) (spaceFactor * comp.getPreferredSize().width);
			column.setPreferredWidth(colWidth);
			totalWidth += colWidth;
		}
		return totalWidth;
	}

	/**
	 * Demo entry point: args[0] is the number of experiments and args[1] the number of GVs, and
	 * every experiment starts active.
	 */
	public static void main(String args[]) {

		JFrame f = new JFrame();
		int NumExp = Integer.parseInt(args[0]);
		int NumGV = Integer.parseInt(args[1]);
		boolean ActiveExps[] = new boolean[NumExp];
		Vector<Experiment> ExpVector = new Vector<Experiment>();
		Vector<String> GVNames = new Vector<String>();
		for (int m = 0; m < NumGV; m++)
			GVNames.add("GVsdf" + m);
		int count = 0;
		for (int n = 0; n < NumExp; n++) {
			ActiveExps[n] = true;
			Experiment exp = new Experiment("Experiment " + n);
			for (int m = 0; m < NumGV; m++) {
				// count runs across all experiments, so each cell gets a distinct value: with 2
				// GVs, experiment 0 holds 0.1234 and 1.1234, and experiment 1 holds 2.1234 and
				// 3.1234.
				exp.setGVValue(GVNames.elementAt(m), (count++) + ".1234");
			}
			ExpVector.add(exp);
		}
		ExpActivator ea = new ExpActivator(f, "Experiment Activator",
				"VaryArrival", GVNames, ExpVector, ActiveExps);
		ea.setVisible(true);
	}
}
