package edu.illinois.mobius.datamanager.views;

import edu.illinois.mobius.datamanager.dataset.DeleteRowEvent;
import edu.illinois.mobius.datamanager.model.GetNodes;
import edu.illinois.mobius.datamanager.model.GetTableData;
import edu.illinois.mobius.datamanager.model.Session;

import java.sql.SQLException;
import java.text.Collator;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Locale;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.DoubleClickEvent;
import org.eclipse.jface.viewers.IDoubleClickListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableCursor;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.model.BaseWorkbenchContentProvider;
import org.eclipse.ui.model.WorkbenchLabelProvider;
import org.eclipse.ui.part.ViewPart;

// This contains the Spreadsheet view

public class TableView extends ViewPart {
	// the id of the view class
	public static String ID= "edu.illinois.mobius.datamanager.CreateTable";
    
	// the Spreadsheet
    private TableViewer viewer;
    
    // the SWT table
    private Table table;

    // the experiment name
    private static String expName = "  ";
    
    // the run ID
    private static String runid = " ";
    
    // if all the data is to be displayed in a single spreadsheet
    private static boolean displayAll = false;
    
    // if an experiment should be displayed
    private static boolean isExperiment = false;
    
    // the reward whose data the spreadsheet should display
    private static String reward = " ";
        
    // the current "useable" parent
    static Composite aparent;
    
   // checks if a current spreadsheet is one that was created from a dataset
    private static boolean isDataSet = false;
    
    // the data inside the dataset
    private static LinkedList<String> dataSetData;
    
    // the title of the dataset
    private static String dataSetTitle = " ";
    
    // the default column names of a dataset
    private static LinkedList<String> defColumnNames;
    
    // provides the view with labels and images for the viewer to display
    // columns for each table row
    class ViewLabelProvider 
    extends LabelProvider implements ITableLabelProvider {
    	
    	// returns the String value (name) of the given column for a given table row object
    	public String getColumnText(Object obj, int index) {
            return getText(obj);
        }
    	
    	// returns the image of the given column for a given table row object
    	public Image getColumnImage(Object obj, int index) {
            return getImage(obj);
        }
    	
    	// returns the image for the given columns
        public Image getImage(Object obj) {
            return PlatformUI.getWorkbench().getSharedImages().
            getImage(
            		ISharedImages.IMG_OBJ_ELEMENT);
        }
    }

    // Overriding the ViewPart's init() for its own use
    @Override
    public void init(IViewSite site) throws PartInitException {
    	
        // call super.init(IViewSite)
		super.init(site);
		
		// set the title of the table based on whether its a dataset or not
		if (!isDataSet) {
			// All of this state is static and shared by every instance, so the setters must run
			// before the view opens. The title comes from whichever mode is set at that moment.
			setTitleToolTip(expName);
			setPartName(expName);
			setPartName(expName);
		}
		else {
			setTitleToolTip(dataSetTitle);
			setPartName(dataSetTitle);
			setPartName(dataSetTitle);
		}
    }

	/**
	 * This is a callback that will allow us to create the viewer 
	 * and initialize it
	 */
	public void createPartControl(Composite parent) {
		
		// the parent for this spreadsheet
		aparent = parent;
		
		// create a Table with the given style
		table = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.H_SCROLL
				 | SWT.V_SCROLL);
		
		// create a new TableViewer from the above table
		viewer = new TableViewer(table);
		
		// provides the viewer with elements
		viewer.setContentProvider(new BaseWorkbenchContentProvider());
		
		// provides the viewer with labels and images for the viewer to display
		viewer.setLabelProvider(new WorkbenchLabelProvider());
		
		// display the column labels
		viewer.getTable().setHeaderVisible(true);
		
		// display the cells in the columns
		viewer.getTable().setLinesVisible(true);
		
		// make the input for the viewer the site
		viewer.setInput(getViewSite());
		
		// initialize the table with stuff as long as something should appear in it
		if (Session.getInstance().isValid() || isDataSet) {
			// Columns and rows are built only when there is a valid session or a dataset.
			// Otherwise the view stays empty.
			initialize();
		}
		
		// a double click listener for the viewer, which does nothing
		viewer.addDoubleClickListener(new IDoubleClickListener() {
			public void doubleClick(DoubleClickEvent event){
				
			}
		});
		
		
		// Add a mouse and selection listener to the spreadsheet
		if (!isDataSet) {
			// The keyboard and mouse cursor is only added for run data. A dataset view gets the
			// delete menu below instead.
			final TableCursor cursor = new TableCursor(table, SWT.NONE);
			cursor.addSelectionListener(new SelectionAdapter() {

				public void widgetSelected(SelectionEvent e) {
					// if the selection moves put the selected row inside the cursor
					table.setSelection(new TableItem[] {cursor.getRow()});
				}
				public void widgetDefaultSelected(SelectionEvent e) {
					// Opens a Text over the cursor cell, filled with its value. Typed text is
					// never written back to the row, and the Text is disposed when it loses focus.
					final Text text = new Text(cursor, SWT.NONE);
					TableItem row = cursor.getRow();
					int column = cursor.getColumn();
					text.setText(row.getText(column));
					text.addFocusListener(new FocusAdapter() {
						public void focusLost(FocusEvent e) {
							text.dispose();
						}
					});
					text.setFocus();
				}
			});
			
			cursor.addMouseListener(new MouseAdapter() {
				public void mouseDown (MouseEvent e) {
					final Text text = new Text(cursor, SWT.NONE);
					TableItem row = cursor.getRow();
					int column = cursor.getColumn();
					text.setText(row.getText(column));
					// show the mean data of non-empty cells from column 7 on
					try {
						// Column 7 and beyond get mean data from the row's first cell. Cells
						// holding a single space are left out.
						if ((column >= 7) && (!row.getText(column).equals(" "))) {
							GetTableData.getMeanStuff(row.getText(0), column, true);
						}
					} catch (SQLException e1) {
						e1.printStackTrace();
					}
					text.addFocusListener(new FocusAdapter() {
						public void focusLost(FocusEvent e) {
							text.dispose();
						}
					});
					text.setFocus();
				}
			});
			
		}

		
		// add a right click menu for deleting rows of a dataset
		if (isDataSet)  {
			Menu popupMenu = new Menu(parent.getShell(), SWT.POP_UP);
			table.setMenu(popupMenu);
			MenuItem delOne = new MenuItem(popupMenu, SWT.PUSH);
			delOne.setText("Delete Row");
			delOne.addListener(SWT.Selection, new Listener(){
				public void handleEvent(Event event) {
					// Removes every selected row, not just one.
					int[] indices = table.getSelectionIndices();
					Arrays.sort(indices);
					table.remove(indices);
					IWorkbenchPage page =  PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
					String title = page.getActivePart().getTitle();
					// The DeleteRowEvent carrying the active part's title goes to the data set
					// view's tree, which listens for event type 11111.
					for (int k = indices.length - 1; k >= 0; k--)
						((DataSetView) page.findView(DataSetView.ID)).viewer.notifyListeners(11111, new DeleteRowEvent(title, indices[k]));
				}
			});
		}
		
		// add a sort listener to the spreadsheet
		addsortlistener();
	}

	/**
	 * Creates a sort listener for the column headers of the spreadsheet which sorts the rows of the
	 * spreadsheet according to the values in that particular column
	 * 
	 */
	private void addsortlistener() {
		// sort only if the table has values
		if (Session.getInstance().isValid() || isDataSet) {
			// the column names 
			final LinkedList<String> S;
			
			// the number of columns
			final int col;
			
			// if the table displays run data and not a dataset
	    	if (!isDataSet)  {
	    		S = Session.getInstance().output();
	    	    int c = Session.getInstance().retColNum();
	    	    try {
	    	    	// c counts session columns plus parameter columns. If getParamNo throws, c
	    	    	// stays at the session count and no parameter names are added.
	    	    	c += GetNodes.getParamNo(runid);
	    	    	LinkedList<String> param = GetNodes.getParam(runid);
	    	    	for (int i = Session.getInstance().retColNum(); i < c; i++)
	    	    		S.add(i, (param.get(i - Session.getInstance().retColNum())));
	    	    } catch (SQLException e1) {
	    			e1.printStackTrace();
	    	    }
	    	    col = c;
			}
			// if the table is to visualize a dataset
	    	else {
	    		// A dataset view reuses the same list that was passed to setDataSetTitle.
	    		S = defColumnNames;
	    		col = S.size();
	    	}
	    	
	    	// make a sortListener
			Listener sortListener = new Listener() {
				
				public void handleEvent(Event e) {
					// the TableItems in the Spreadsheet
					TableItem[] items = table.getItems();
					
					// a Collator that manages the comparison of strings
					Collator collator = Collator.getInstance(Locale.getDefault());
					
					// the column to be sorted
					TableColumn column = (TableColumn)e.widget;
					
					// the title of the header of the column
					String indexs = column.getText();
					
					// the column number
					int index = 0;
					
					// Finds the position of the clicked column by its header text. If no name
					// matches, index stays 0. If names repeat, the last match wins.
					for (int i=0; i<col; i++)
						if (indexs.equals(S.get(i))) 
							index = i;
					
					// insertion sort of the rows; columns 3 and 4 are compared as text, the others as numbers
					int j;
					// Insertion sort, ascending. Each row i is compared with the rows above it
					// from the top. At the first j where row i is smaller, row i is rebuilt at
					// position j. The sort runs on every header click and never reverses, even
					// though the direction is shown as up.
					for (int i = 1; i < items.length; i++) {
						String value1 = items[i].getText(index);
						for (j = 0; j < i; j++) {
							String value2 = items[j].getText(index);
							// Columns 3 and 4 are compared with the default-locale Collator
							// instead of as numbers.
							if ((index == 3) || (index == 4)) {
								if (collator.compare(value1, value2) < 0) {
									// The texts of all col cells are copied before the dispose,
									// because the disposed item can no longer be read.
									String[] values = new String[col];
									for (int k = 0; k < col; k++) {
										values[k] = items[i].getText(k);
									}
									items[i].dispose();
									// insert that ele at j
									TableItem item = new TableItem(table, SWT.NULL, j);
									item.setText(values);
									// The dispose and the insert shift the rows, so the array is
									// fetched again before the next comparison.
									items = table.getItems();
									break;
								}
							}
							else {
								// Every column except 3 and 4 is compared as numbers, falling
								// back to the Collator when a value is not numeric.
								if (compareValues(collator, value1, value2) < 0) {
									String[] values = new String[col];
									for (int k = 0; k < col; k++) {
										values[k] = items[i].getText(k);
									}
									items[i].dispose();
									// insert that ele at j
									TableItem item = new TableItem(table, SWT.NULL, j);
									item.setText(values);
									items = table.getItems();
									break;
								}
							}
						}
					}
	
					// Marks the clicked header as the sorted column. The order itself comes from
					// the loop above.
					table.setSortColumn(column);
				}
			};
			
			// set the sort direction
			table.setSortDirection(SWT.UP);
			
			// add the listener to all columns
	        final TableColumn[] tc = table.getColumns();
	        // The sort listener is attached only to the first col columns, which matches the
	        // number displayTable created.
	        for (int i=0; i<col; i++) {
				tc[i].addListener(SWT.Selection, sortListener);
			}
		}
	}


	// compares two cell values as numbers, or as text when either is not numeric
	private static int compareValues(Collator collator, String a, String b) {
		try {
			return Double.compare(Double.parseDouble(a), Double.parseDouble(b));
		} catch (NumberFormatException ex) {
			return collator.compare(a, b);
		}
	}

	// obtains all the results of a run
    public static LinkedList<String> returnData() {
    	// the data for each run 
    	LinkedList<String> D = null;
    	
    	// get all the data
    	try {
    	  // On SQLException the user sees an error dialog and null is returned. aparent must
    	  // already be set by createPartControl for the dialog to open.
    	  if (displayAll) D = GetTableData.getAllData(runid);
    	  else if (isExperiment) D = GetTableData.getData(expName, runid);
    	  else D = GetTableData.getRewardData(expName, runid, reward, false);
    	} catch (SQLException e) {
    		MessageDialog.openError(aparent.getShell(), "Error", "No data found!");
    	}
    	return D;
    }
    
    // returns the column names: the first 11 session columns followed by the parameters of the run
    public static LinkedList<String> returnColumnNames() {
    	LinkedList<String> S = new LinkedList<String>();
    	int c = 0;
    	S = Session.getInstance().output();
	    c = Session.getInstance().retColNum();
	    try {
	    	c += GetNodes.getParamNo(runid);
	    	LinkedList<String> param = GetNodes.getParam(runid);
	    	// Keeps only the first 11 session column names before the parameters are appended.
	    	// With 14 names and 2 parameters, 3 are removed and the result has 13.
	    	int extra = S.size() - 11;
	    	for (int i = 0; i < extra; i++){
	    		S.removeLast();
	    	}
	    	for (int i = 0; i < param.size(); i++){
	    		S.add(param.get(i));
	    	}
	    	return S;
	    } catch (SQLException e1) {
			e1.printStackTrace();
	    }
	    return S;
    	
    }

    // initialize 
    private void initialize() {
    	// the column names, the number of columns and the data to display
    	final LinkedList<String> S;
    	int c = 0;
    	LinkedList<String> D = new LinkedList<String>();
    	
    	// if the table displays run data and not a dataset
    	if (!isDataSet)  {
    		S = Session.getInstance().output();
    	    c = Session.getInstance().retColNum();
    	    try {
    	    	// If this call throws, c keeps only the session columns. The parameters fetched
    	    	// below are then skipped by the loop.
    	    	c += GetNodes.getParamNo(runid);
	    	} catch (SQLException e1) {
				e1.printStackTrace();
	    	}
    	    LinkedList<String> param = null;
    	    try {
    	    	if (displayAll) D = GetTableData.getAllData(runid);
    	    	else if (isExperiment) D = GetTableData.getData(expName, runid);
    	    	else D = GetTableData.getRewardData(expName, runid, reward, false);
    	    	param = GetNodes.getParam(runid);
    	    	// Parameter names are inserted right after the session columns. With retColNum() =
    	    	// 11 and 2 parameters, c = 13 and they land at positions 11 and 12.
    	    	for (int i = Session.getInstance().retColNum(); i < c; i++)
    	    		S.add(i, (param.get(i - Session.getInstance().retColNum())));
    	    } catch (SQLException e) {
    	    	e.printStackTrace();
    	    	if (D.isEmpty()) D.add("end");
    	    }
    	} else {
    		S = defColumnNames;
    		c = defColumnNames.size();
    		D = dataSetData;
    	}
    	
    	displayTable(S, c, D);
    }
    
    // displays the table with the specified column names
    private void displayTable(LinkedList<String> S, int c, LinkedList<String> D) {
    	// an array for the column widths
    	int bounds [] = {55, 45, 45, 100, 100, 65, 65, 50, 50, 50, 50};

    	// the temporary array used in setting data in each cell
    	String temp[] = new String[c];
    	
    	// make the table visible
		viewer.getControl().setVisible(true);
		
		// make each column of the table in the viewer
		for (int i = 0; i < c; i++) {
			// create a table column for this viewer
			TableViewerColumn column = new TableViewerColumn(viewer, SWT.NONE);
			
			// set the width of the predefined columns
			if (i < Session.getInstance().retColNum())
				column.getColumn().setWidth(bounds[i]);
			// set the width of the parameter columns
			else
			{	
				// Session columns take their widths from bounds by position, so retColNum() must
				// not exceed its 11 entries. Parameter columns all get the same width.
				column.getColumn().setWidth(75);

			}
			
			// put in the column title for this column
			column.getColumn().setText(S.get(i));
			
			// make the column not Moveable
			column.getColumn().setMoveable(false);
			
			// set the data for the specific column
			column.getColumn().setData(D);
			
			// provides each column with labels and images for the viewer to display
			column.setLabelProvider(new ColumnLabelProvider() {
			});
			
			// set the sort column according to the column
			if (i==0) table.setSortColumn(column.getColumn());
			
		}
		
		// using the temp string to enter data in each cell
		int j = 0;
		// D is a flat row-major list with c values per row, ended by an "end" entry. With c = 3, D
		// = [a, b, c, d, e, f, "end"] gives rows (a, b, c) and (d, e, f). temp is refilled in
		// place for each new row.
		while (D.get(j) != null && !D.get(j).equals("end")) {
			for (int i = 0; i < c; i++)
			{	
				temp[i] = D.get(j);
				j++;
			}
			TableItem item = new TableItem(table, SWT.NONE);
			item.setText(temp);
		}
    }
    
	/**
	 * Refreshes the viewer.
	 */
	public void refresh() {
		viewer.refresh();
	}

	/**
	 * Sets the experiment name.
	 * 
	 */
	public static void setExpName(String S) {
		expName = S;
	}
	
	/**
	 * Sets the runID name.
	 * 
	 */
	public static void setRunid(String S) {
		runid = S;
	}
	

	/**
	 * Sets if all the data is to be displayed.
	 * 
	 */
	public static void displayAll(boolean b) {
		displayAll = b;
	}
	
	/**
	 * Sets if an experiment is to be displayed.
	 * 
	 */
	public static void isExperiment(boolean b) {
		isExperiment = b;
	}
	
	/**
	 * Sets if a current spreadsheet will display a dataset.
	 * 
	 */
	public static void isDataSet(boolean b) {
		isDataSet = b;
	}
	
	/**
	 * @return if the spreadsheet contains a dataset.
	 * 
	 */
	public static boolean retIsDataSet() {
		return isDataSet;
	}
	
	
	/**
	 * Sets the reward whose data the spreadsheet should display.
	 * 
	 */
	public static void setReward(String S) {
		reward = S;
	}

	
	/**
	 * Sets the data that is needed to be displayed for a dataset.
	 * 
	 */
	public static void setDataSetTitle(String title, LinkedList<String> data, LinkedList<String> columnNames) {
		dataSetTitle = title;
		// The data and column names are stored as given. They must describe the same columns for
		// displayTable to split the rows correctly.
		setDataSetData(data);
		defColumnNames = columnNames;
	}
	
	
	/**
	 * Passing the focus request to the viewer's control.
	 */
	public void setFocus() {
		table.setFocus();
	}
	
	public TableViewer getViewer() {
		return viewer;
	}
	
	/**
	 * Causes this view to free allocated SWT resources.
	 */
	@Override
	public void dispose() {
		super.dispose();
	}
	
	//  returns the view id of this class
	public String getID() {
		return ID;
	}

	// changes the id of the view
	public void setID(String string) {
		// ID is static, so the change applies to every instance.
		ID = string;
	}
	
	public static void setDataSetData(LinkedList<String> dataSetData1) {
		dataSetData = dataSetData1;
	}
	
	public static LinkedList<String> getDataSetData() {
		return dataSetData;
	}
	

}
