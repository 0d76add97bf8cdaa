/*
 * A modal window that lists the exportable columns as a checkbox tree and writes the chosen
 * columns of the row data to a CSV file. The constructor takes rows and column names from
 * TableView or from the caller. createContents builds the tree through addNodesToTree, which seeds
 * the static columnNames map with 0 for every key. The Export button runs generateHashMap to
 * record each checkbox as 1 or 0, then saveFileAs, saveFile and processString, which builds the
 * text from that map. processString queries mean, variance, interval and distribution values for
 * each row unless the window is in data-set mode.
 */
package edu.illinois.mobius.datamanager;

import edu.illinois.mobius.datamanager.model.GetTableData;
import edu.illinois.mobius.datamanager.views.TableView;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.LinkedList;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class ExportWizard extends Window {
	/**
	 * The extension path for this window.
	 */
	public static final String ID = "edu.illinois.mobius.datamanager.exportAction"; //$NON-NLS-1$
	
	Tree tree; 
	/**
	 * Flat list of cells, one row after another in column order, ended by an element equal to
	 * "end"; processString reads up to that marker.
	 */
	LinkedList<String> data;
	/**
	 * Collects the CSV text; it starts as one space, so the written header starts with one too.
	 */
	String result = " ";//$NON-NLS-1$ 
	Window window;
	/**
	 * When true, the four statistic groups get no child tree items and no database queries are
	 * made for each row.
	 */
	private boolean isDataSet = false;
	
	/**
	 * Sub-column labels for the Mean and Variance groups; processString pairs them by index with
	 * the values returned for each row, so their order must match that data.
	 */
	String result1[]={"Value", "Lower Bound", "Upper Bound", "Bound Type"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	String result2[]={"Interval Left Bound", "Interval Right Bound", "Include Left Bound", "Include Right Bound", "Value", "Value Lower Bound", "Value Upper Bound", "Bound Type", "Sample Count"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
	String result3[]={"Series Num", "Left Bound", "Right Bound", "Value", "Value Lower Bound", "Value Upper Bound", "Bound Type", "Sample Count"}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
	// This is the map used to determine which columns to export.
	LinkedList<String> columns = new LinkedList<String>();
	/**
	 * Keys are top-level column names or "(Group)sub-column", with 1 meaning export and 0 meaning
	 * skip. It is static, so every instance shares it and entries persist between windows.
	 */
	static final HashMap<String, Integer> columnNames = new HashMap<String, Integer>();  

	/**
	 * Non-data-set mode: rows and column names come from TableView, and isDataSet is set to false.
	 */
	public ExportWizard(Shell parentShell, boolean DataSet) {
		super(parentShell);
		this.data = TableView.returnData();
		// open() then waits until the window is closed.
		super.setBlockOnOpen(true);
		setDataSet(false);
		this.columns = TableView.returnColumnNames();
	}

	/**
	 * Data-set mode: the caller supplies the rows and column names, and the statistic groups are
	 * not expanded.
	 */
	public ExportWizard(Shell parentshell, LinkedList<String> linkedData, LinkedList<String> columnNames) {
		super(parentshell);
		this.data = linkedData;
		super.setBlockOnOpen(true);
		setDataSet(true);
		this.columns = columnNames;
	}


	/**
	 * Recomputes an ancestor's state after a child changed, then recurses up to the root. A parent
	 * whose children disagree, or that has a grayed child, becomes checked and grayed. Once grayed
	 * is true, every higher ancestor is grayed without its children being inspected. Example: one
	 * child checked and one unchecked leaves the parent checked and grayed.
	 */
	static void checkPath(TreeItem item, boolean checked, boolean grayed) {
		if (item == null) return;
		if (grayed) {
			checked = true;
		} else {
			int index = 0;
			TreeItem[] items = item.getItems();
			while (index < items.length) {
				TreeItem child = items[index];
				if (child.getGrayed() || checked != child.getChecked()) {
					checked = grayed = true;
					break;
				}
				index++;
			}
		}
		item.setChecked(checked);
		item.setGrayed(grayed);
		checkPath(item.getParentItem(), checked, grayed);
	}

	/**
	 * Sets an item and all its descendants to one check state and clears gray, so toggling a
	 * parent selects or clears its whole subtree.
	 */
	static void checkItems(TreeItem item, boolean checked) {
		item.setGrayed(false);
		item.setChecked(checked);
		TreeItem[] items = item.getItems();
		for (int i = 0; i < items.length; i++) {
			checkItems(items[i], checked);
		}
	}

	@Override
	protected Control createContents(final Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout(2, false);
		composite.setLayout(layout);
		Label accountLabel = new Label(composite, SWT.NONE);
		accountLabel.setText("Export Columns:"); //$NON-NLS-1$

		accountLabel.setLayoutData(new GridData(GridData.BEGINNING,
				GridData.CENTER, false, false, 2, 1)); 

		//Create Tree viewer
		tree = new Tree(parent, SWT.CHECK | SWT.BORDER);
		//set positioning	
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		tree.setLayoutData(gridData);

		// add new nodes to tree
		addNodesToTree(tree);

		// detail equals SWT.CHECK only for checkbox toggles, so a plain row selection is ignored.
		// The subtree is updated first so that checkPath sees the new child states when it
		// recomputes the parents.
		tree.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {

				boolean checked = event.detail == SWT.CHECK;	
				if (checked) {
					TreeItem select = (TreeItem)event.item;
					boolean state = select.getChecked();
					checkItems(select, state);
					checkPath(select.getParentItem(), state, false);
				}
			}
		});

		//the button variable declared
		GridData gridData1 = new GridData();
		Button ok = new Button(parent.getShell(), SWT.PUSH);
		Button cancel = new Button(parent.getShell(),SWT.PUSH);
		//button export and button cancel created here
		gridData1.horizontalAlignment = GridData.FILL;
		ok.setLayoutData(gridData1);
		ok.setText("Export"); //$NON-NLS-1$
		ok.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				// The map has to be refreshed from the checkboxes first, because processString
				// reads only the map. The shell then closes whether the file was saved, the dialog
				// was cancelled or writing failed.
				generateHashMap();
				saveFileAs(parent.getShell());
				parent.getShell().close();
			}
		});

		cancel.setLayoutData(gridData1);
		cancel.setText("Cancel"); //$NON-NLS-1$
		cancel.addSelectionListener(new SelectionAdapter(){
			public void widgetSelected(SelectionEvent e) {
				parent.getShell().close();
			}
		});
		// Pressing Enter triggers Cancel, not Export.
		parent.getShell().setDefaultButton(cancel);

		return composite;
	}

	/**
	 * Copies the checkbox state into columnNames, walking only two tree levels. A grayed top-level
	 * item counts as unselected because only some of its children are checked. Children are
	 * recorded by their checked state alone.
	 */
	private void generateHashMap() {
		for (TreeItem i: tree.getItems()) {
			// A top-level column is selected only when it is checked and not grayed
			if (i.getChecked() && !i.getGrayed()) {
				addToHashMap(i,1);
			} else {
				addToHashMap(i,0);
			}
			// Go through children
			for (int j=0; j < i.getItems().length; j++) {
				if (i.getItems()[j].getChecked()) {
					addToHashMap(i.getItems()[j],1);
				} else {
					addToHashMap(i.getItems()[j],0);
				}
			}
		}
	}

	/**
	 * A child key puts the parent's label in parentheses: child Value under Mean gives
	 * "(Mean)Value". Such keys match those seeded in addNodesToTree only when the parent's text is
	 * Mean, Variance, Interval or Distribution.
	 */
	private static void addToHashMap(TreeItem select, int selected) {
		String temp;
		if (select.getParentItem() == null)
			temp = select.getText();
		else
			// Format to distinguish between tables that have columns with the same name
			// such as mean, variance, interval, and distribution columns.
			temp = "(" + select.getParentItem().getText() + ")" + select.getText();  //$NON-NLS-1$//$NON-NLS-2$
		columnNames.put(temp, selected);
	}

	/**
	 * Positions 7 to 10 of columns hold the Mean, Variance, Interval and Distribution groups,
	 * which get 4, 4, 9 and 8 sub-columns. Every key is seeded with 0 even in data-set mode, where
	 * no child items exist, because processString looks up all sub-column keys and unboxing a
	 * missing value would throw.
	 */
	private void addNodesToTree(Tree tree) {
		int l=columns.size();
		for (int i=0;i<l;i++) {
			TreeItem item = new TreeItem(tree, SWT.NONE);
			item.setText(columns.get(i));
			// Populate column hashmap with default values
			columnNames.put(columns.get(i), 0);
			if (i == 7 || i == 8) {
				for (int j=0; j<4; j++) {
					String temp;
					if (i==7) temp = "(Mean)";  //$NON-NLS-1$
					else temp = "(Variance)";   //$NON-NLS-1$
					if (!isDataSet) {
						TreeItem item_j = new TreeItem(item, SWT.NONE);
						item_j.setText(result1[j]);
					}
					// Populate column hashmap for mean and variance columns
					columnNames.put(temp + result1[j],0);
				}
			}
			if (i == 9) {
				for (int j=0; j<9; j++) {
					if (!isDataSet) {
						TreeItem item_j = new TreeItem(item, SWT.NONE);
						item_j.setText(result2[j]);
					}
					// Populate column hashmap for interval columns
					columnNames.put("(Interval)" + result2[j],0);   //$NON-NLS-1$
				}
			}
			if (i == 10) {
				for (int j=0; j<8; j++) {
					if (!isDataSet) {
						TreeItem item_j = new TreeItem(item, SWT.NONE);
						item_j.setText(result3[j]);
					}
					// Populate column hashmap for distribution columns
					columnNames.put("(Distribution)" + result3[j],0);   //$NON-NLS-1$
				}
			}
		}
	}


	/**
	 * Builds the CSV text in a fixed order: a header with the selected top-level columns, then the
	 * selected sub-columns grouped as Mean, Variance, Interval and Distribution, then one line per
	 * row in the same column order.
	 */
	private void processString() {
		int l = columns.size();
		int j=0;
		String temp;
		String resultid = null;
		for (int i=0; i<l; i++) {
			if (columnNames.get(columns.get(i))==1)
				result += columns.get(i) + ","; //$NON-NLS-1$
		}
		for (int k=0; k<4; k++) {
			temp = "(Mean)" + result1[k];  //$NON-NLS-1$
			if (columnNames.get(temp)==1) {
				result += "(Mean)" + result1[k] + ","; //$NON-NLS-1$ //$NON-NLS-2$
			}

		}
		for (int k=0; k<4; k++) {
			if (columnNames.get("(Variance)" + result1[k])==1) { //$NON-NLS-1$
				result += "(Variance)" + result1[k] + ","; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		for (int k=0; k<9; k++) {
			if (columnNames.get("(Interval)" + result2[k])==1) { //$NON-NLS-1$
				result += "(Interval)" + result2[k] + ","; //$NON-NLS-1$ //$NON-NLS-2$
			}

		}
		for (int k=0; k<8; k++) {
			if (columnNames.get("(Distribution)" + result3[k])==1) { //$NON-NLS-1$
				result += "(Distribution)" + result3[k] + ","; //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		result += "\n";//$NON-NLS-1$ 
		// j is the column of the current cell. With 3 columns and data a, b, c, d, e, f, "end",
		// there are two rows, and j wraps to 0 after c and again after f.
		for (int i=0;!data.get(i).equals("end");i++) {   //$NON-NLS-1$
			if (columnNames.get(columns.get(j))==1)
				result += data.get(i) + ",";  //$NON-NLS-1$
			// Capture the DataSet identifier for reuse with interval, distribution, mean, and variance queries.
			if (j==0) resultid = data.get(i); 
			// At the end of each row, the statistic values for the identifier in that row's first
			// column are added before the line break.
			if (++j == l) {
				j=0;
				// Mean, variance, interval and distribution values are only queried when not exporting a data set.
				if (!isDataSet) {
					LinkedList<String> mean = null,variance = null,interval = null,distribution = null;
					try {
						// The arguments 7 to 10 match the tree positions of the four groups. Each
						// returned list is indexed like result1, result2 or result3 and must end
						// with "end".
						mean = GetTableData.getMeanStuff(resultid, 7, false);
						variance = GetTableData.getMeanStuff(resultid, 8, false);
						interval = GetTableData.getMeanStuff(resultid, 9, false);
						distribution = GetTableData.getMeanStuff(resultid, 10, false);
						for (int k=0; !mean.get(k).equals("end");k++) {  //$NON-NLS-1$
							if (columnNames.get("(Mean)"+result1[k])==1) //$NON-NLS-1$ 
								result += mean.get(k) + ",";   //$NON-NLS-1$
						}
						for (int k=0; !variance.get(k).equals("end"); k++) { //$NON-NLS-1$
							if (columnNames.get("(Variance)"+result1[k])==1) //$NON-NLS-1$
								result += variance.get(k) + ",";  //$NON-NLS-1$
						}
						for (int k=0; !interval.get(k).equals("end"); k++) { //$NON-NLS-1$
							if (columnNames.get("(Interval)"+result2[k])==1)   //$NON-NLS-1$
								result += interval.get(k) + ",";  //$NON-NLS-1$
						}
						for (int k=0; !distribution.get(k).equals("end"); k++) {  //$NON-NLS-1$
							if (columnNames.get("(Distribution)"+result3[k])==1)  //$NON-NLS-1$
								result += distribution.get(k) + ",";  //$NON-NLS-1$
						}
					} catch (SQLException e) {
						e.printStackTrace();
						// Rethrown unchecked so that saveFile reports the failure through its
						// error dialog.
						throw new IllegalStateException(e);
					}
				}
				result += "\n";//$NON-NLS-1$
			}
		}
	}

	private void saveFile(Shell shell, String filename) {
		String msg = "Saved File to "; //$NON-NLS-1$
		try {
			// The text is built before the file is opened, so a failed query leaves no file
			// written.
			processString();
			BufferedWriter out = new BufferedWriter(new FileWriter(filename));
			try {
				out.write(result);
			} finally {
				// Closing in finally releases the file handle even when the write throws.
				out.close();
			}
			MessageDialog.openConfirm(shell, filename, msg+filename);
		}
		catch (IOException | IllegalStateException e) {
			MessageDialog.openError(shell, filename, "Unable to write file: "+filename); //$NON-NLS-1$
		}
	}
	private void saveFileAs(Shell shell) {
		FileDialog d= new FileDialog(shell, SWT.SAVE);
		d.setFilterExtensions(new String[] {"*.csv"}); //$NON-NLS-1$
		d.setFilterNames(new String[] {"Comma-Separated Values Files"}); //$NON-NLS-1$
		d.setFileName("export.csv");  //$NON-NLS-1$
		String path= d.open();
		// null means the dialog was cancelled; a path that names a directory is also dropped with
		// no message.
		if (path == null) return;
		File theFile= new File(path);
		if (theFile.isDirectory()) return;
		String filename= theFile.getAbsolutePath();
		saveFile(shell, filename);
	}

	public void setDataSet(boolean isDataSet) {
		this.isDataSet = isDataSet;
	}

	public boolean isDataSet() {
		return isDataSet;
	}
}
