/*
 * Shows data sets as top-level items of an SWT tree, and each item carries a DataSetItem as its
 * data. Toolbar actions create a numbered empty set, load one from a .mds file, close the selected
 * set, save it back with a header line, or export it. Text dropped on an item pulls rows and
 * column names from TableView's static state into that item's DataSetItem and rebuilds its table
 * view. Double-clicking an item passes its data to TableView through static setters and then opens
 * the table through OpenTableAction. A custom tree event removes one row from the set whose label
 * matches the event's title.
 */
package edu.illinois.mobius.datamanager.views;

import edu.illinois.mobius.datamanager.actions.ExportAction;
import edu.illinois.mobius.datamanager.actions.OpenTableAction;
import edu.illinois.mobius.datamanager.dataset.DataSetItem;
import edu.illinois.mobius.datamanager.dataset.DeleteRowEvent;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedList;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTarget;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
* View listing the open data sets as a tree. Rows can be dropped
* onto a data set, and a data set can be opened, saved, closed
* or exported.
*/

public class DataSetView extends ViewPart {

	/**
	 * Workbench lookups of this view must use this constant, because its last segment differs from
	 * the class name.
	 */
	public static final String ID = "edu.illinois.mobius.datamanager.views.DataPallet";

	Tree viewer;
	Action addItemAction;
	Action openItemAction;
	Action deleteItemAction;
	Action selectAllAction;
	Action saveItemAction;
	Action exportItemAction;
	private OpenTableAction openTableAction;
	
	/**
	 * Shared by every instance of the view and never decremented, so numbers of closed sets are
	 * not reused.
	 */
	private static int counter = 0;

	/**
	 * This is a callback that will allow us
	 * to create the viewer and initialize it.
	 */
	public void createPartControl(Composite parent) {
		// Every other method casts an item's getData() to DataSetItem, so each top-level item must
		// carry one.
		viewer = new Tree(parent, SWT.BORDER | SWT.V_SCROLL);

		// Must run before the setEnabled calls and createToolbar, since both use the action fields
		// it assigns.
		createActions(parent.getShell());
		// Nothing is selected at start, so the actions that read the first selection begin
		// disabled.
		exportItemAction.setEnabled(false);
		deleteItemAction.setEnabled(false);
		saveItemAction.setEnabled(false);
		
		
		openTableAction = new OpenTableAction(getSite().getWorkbenchWindow());
		
				
		getSite().getService(new DeleteRowEvent().getClass());
		
		initDoubleClickAction();
		
		createToolbar();
		
		// The dropped text itself is never read; the payload comes from TableView's static
		// getters.
		DropTarget target = new DropTarget(viewer, DND.DROP_DEFAULT | DND.DROP_COPY);
		target.setTransfer(new Transfer[] {TextTransfer.getInstance()});
		target.addDropListener(new DropTargetAdapter() {
			  public void dragEnter(DropTargetEvent e) {
				    // A default drop is turned into a copy.
				    if(e.detail ==DND.DROP_DEFAULT) {
				      e.detail=DND.DROP_COPY;
				    }
				  }
			  public void drop(DropTargetEvent e) {
				  Point temp= new Point(e.x, e.y);
				  // Drop coordinates are relative to the display and must be converted to tree
				  // coordinates before hit testing.
				  temp= viewer.toControl(temp);
				  TreeItem row=viewer.getItem(temp);
				  // Dropped outside of any data set
				  if(row==null){
					  return;
				  }
				  // Selecting the target matters because createNewTable reads
				  // viewer.getSelection()[0].
				  viewer.setSelection(row);
				  LinkedList<String> data = TableView.returnData();
				  LinkedList<String> column = TableView.returnColumnNames();

				  // Columns are merged first, then the rows are added together with the same
				  // column list.
				  if(column!=null){
					  LinkedList<String> transferData = column;
					  ((DataSetItem) (row.getData())).addColumns(transferData);
				  }
				  if(data!=null){
					  LinkedList<String> transferData = data;

					  ((DataSetItem) (row.getData())).add(column, transferData);
				  }

				  System.out.println(row.getText());
				  // Rebuilds the target's table view so it shows the merged data.
				  createNewTable();
			  }
			  public void dragOperationChanged(DropTargetEvent e) {
				    if(e.detail ==DND.DROP_DEFAULT) {
				      e.detail=DND.DROP_COPY;
				    }
				  }
			  });
		
		// 11111 is the custom event type of a DeleteRowEvent
		viewer.addListener(11111, new Listener() {
			  // Only the first item whose label equals the title is changed; if no label matches,
			  // the event is ignored.
			  public void handleEvent(Event event) {
				  	System.out.println("Delete row event caught!");
					String title= ((DeleteRowEvent) event).getTitle();
					int row= ((DeleteRowEvent) event).getRowNumber();
					TreeItem[] list= viewer.getItems();
					for(int i=0; i<list.length; i++){
						if(list[i].getText().equals(title)){
							((DataSetItem) (list[i].getData())).removeRow(row);
							break;
						}
					}
			  }
			});

	}

	public void createActions(final Shell shell) {
		// Create the actions

		viewer.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
				updateActionEnablement();
			}

			public void widgetSelected(SelectionEvent e) {
				updateActionEnablement();

			}

		});
		
		
		openItemAction = new Action("Open") {
			public void run() {

				openItem(shell);
			}
		};
		
		deleteItemAction = new Action("Close") {
			public void run() {
				deleteItem();
			}
		};
		
		saveItemAction = new Action("Save") {
			public void run() {
				saveItem(shell);
			}
		};

		exportItemAction = new Action("Export") {
			public void run() {

				ExportAction action=new ExportAction(getSite().getWorkbenchWindow(), true,
						retData(), retColumns());
				action.run();

			}
		};
		
		
		addItemAction = new Action("New") {
			public void run() {
				addItem();
			}
		};

	}

	/**
	 * Create the toolbar
	 */

	private void createToolbar(){
		
		IToolBarManager mgr = getViewSite().getActionBars().getToolBarManager();
		mgr.add(addItemAction);
		mgr.add(openItemAction);
		mgr.add(deleteItemAction);
		mgr.add(saveItemAction);
		mgr.add(exportItemAction);
	}
	
	private void updateActionEnablement() {
		
		// The tree has no SWT.MULTI style, so the count is 0 or 1, and these actions turn on
		// exactly when an item is selected.
		int sel=viewer.getSelectionCount();
		
		
		deleteItemAction.setEnabled(sel==1);
		exportItemAction.setEnabled(sel==1);
		saveItemAction.setEnabled(sel==1);
		
	}

	/**
	 * This method opens a file dialogue box for the user to select the file,
	 * and creates a new entry in the tree for it.
	 */
	private void openItem(Shell shell) {
		
		//Create a filedialog window to open the item
		FileDialog dialog= new FileDialog(shell, SWT.OPEN);
		dialog.setFilterNames(new String[] { "MobiusDataSet Files", "All Files (*.*)" });
		dialog.setFilterExtensions(new String[] { "*.mds", "*.*" }); //Windows wild cards
		dialog.setFilterPath("c:\\"); //Windows path
		dialog.setFileName("");
		// Returns null when the dialog is cancelled, and then nothing is read.
		String path= dialog.open();
		if(path!=null){
			
			// These defaults are replaced by the reads; on any failure the method returns before
			// they are used.
			String complete=" ";
			String columns= new String();
			String filename=dialog.getFileName();
			BufferedReader br = null;
			try{
				FileReader fr = new FileReader(path);
				br= new BufferedReader(fr);
				complete= br.readLine(); //read in the header
				// A missing header, or one without the version marker, is treated like an
				// unreadable file and shows the same error dialog.
				if(complete==null || !complete.contains("Mobius Data Set- Version"))throw new IOException();
				// Only three lines are read: the header, one column-names line and one data line.
				// Any later lines are ignored.
				columns=br.readLine();
				complete=br.readLine();//read in the data line
				
			}
			catch(FileNotFoundException e){
				//create a dialog box and tell the user the file cannot be read
				showErrorDialog(shell, filename);
				return;
			}
			catch(IOException e){
				showErrorDialog(shell, filename);
				return;
			}
			finally{
				if(br!=null)try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			TreeItem temp= new TreeItem(viewer, SWT.NONE);
			// ".mds" becomes a space, so "run.mds" gets the label "run " with a trailing space;
			// saveItem labels files the same way.
			filename=filename.replace(".mds", " ");
			temp.setText(filename);
			// The DataSetItem is attached before the two casts below, which depend on it.
			temp.setData(new DataSetItem());
			((DataSetItem) temp.getData()).setColumnNames(columns);
			//Copy the data into the data set item
			((DataSetItem) temp.getData()).loadItem(complete);
			
			}
	}
	
	private void showErrorDialog(Shell shell, String filename){
		MessageDialog.openError(shell, "Error", "Unable to read file: "+filename);
		return;
	}
	
	private void deleteItem(){
		// Precondition: an item is selected. Close is enabled only then.
		TreeItem temp= viewer.getSelection()[0];
		// Removes the set from the tree without saving it.
		temp.dispose();

	}
	
	private void addItem(){
		TreeItem item= new TreeItem(viewer, SWT.NONE);
		// Incremented before use, so the first label is "New Data Set1".
		counter= counter+1;
		item.setText("New Data Set"+counter);
		item.setData(new DataSetItem());
		

	}
	
	private void saveItem(Shell shell){
		//create a dialog box
		FileDialog dialog= new FileDialog(shell, SWT.SAVE);

        dialog.setFilterNames(new String[] { "MobiusDataSet Files", "All Files (*.*)" });
        dialog.setFilterExtensions(new String[] { "*.mds", "*.*" }); //Windows wild cards
        dialog.setFilterPath("c:\\"); //Windows path
        // An opened set's label ends in a space, so "run " suggests "run .mds".
        dialog.setFileName(viewer.getSelection()[0].getText()+".mds");
        String path= dialog.open();
        
        if (path != null) {
			BufferedWriter out= null;
			try {
				//make connection to a file write in mode
				out= new BufferedWriter(new FileWriter(path));
				TreeItem s = viewer.getSelection()[0];
				// For openItem to reload the file, this text must start with the column-names line
				// followed by the data line.
				String output= ((DataSetItem) s.getData()).saveItem();
				//write the header
				out.write("Mobius Data Set- Version 1 \n");
				out.write(output);
				out.close();
				
			} catch (IOException e) {
				MessageDialog.openError(shell, "Error", "Unable to write file: "+path);
				return;
			} finally {
				if(out!=null)try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			//Split the path to get the filename
			String[] name= path.split("[/\\\\]");
			int last=name.length-1;
			String filename= name[last];
			filename=filename.replace(".mds", " ");
			viewer.getSelection()[0].setText(filename);
        }
	}
	
	/**
	 * This adds a double click listener to open a table for viewing
	 */
	
	private void initDoubleClickAction(){
		openTableAction = new OpenTableAction(getSite().getWorkbenchWindow());
		viewer.addListener(SWT.MouseDoubleClick, new Listener() {
			public void handleEvent(Event event) {
				
				// A double-click with nothing selected is ignored.
				if(viewer.getSelectionCount()==0){
					return;
				}
				TreeItem selection = viewer.getSelection()[0];
				// TableView takes its input through static state, so the title, rows and columns
				// are set before the action opens the view.
				TableView.isDataSet(true);
				TableView.setDataSetTitle(selection.getText(),
						((DataSetItem)selection.getData()).returnData(),
						((DataSetItem)selection.getData()).getColumnNames());
				
				openTableAction.run(selection.getText());
				
					
			}
		});
	}
	
	/**
	 * This method creates a new instance of the table
	 */
	
	private void createNewTable(){
		
		// Replaces the stored action, so getOpenTableAction returns the newest one.
		openTableAction = new OpenTableAction(getSite().getWorkbenchWindow());

		TreeItem selection = viewer.getSelection()[0];
		TableView.isDataSet(true);
		TableView.setDataSetTitle(selection.getText(),
				((DataSetItem)selection.getData()).returnData(),
				((DataSetItem)selection.getData()).getColumnNames());
		
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
				.getActivePage();
		// Hide the view if it is open. Do nothing if the view is not displayed.
		page.hideView(
				page.findViewReference(TableView.ID, TableView.ID + selection.getText()));
		
		openTableAction.run(selection.getText());
		
	}

	public void setFocus() {
	}
	
	/**
	 * createPartControl, initDoubleClickAction and createNewTable each overwrite this field later.
	 */
	public void setOpenTableAction(OpenTableAction openTableAction){
		this.openTableAction = openTableAction;
	}
	
	public OpenTableAction getOpenTableAction(){
		return openTableAction;
	}
	
	/**
	 * Returns null when nothing is selected; otherwise returns the selected set's rows.
	 */
	public LinkedList<String> retData(){
		
		if(viewer.getSelectionCount()>0){
			TreeItem selection = viewer.getSelection()[0];
			return ((DataSetItem)selection.getData()).returnData();
		}
		return null;
		
	}
	
	/**
	 * Returns null when nothing is selected; otherwise returns the selected set's column names.
	 */
	public LinkedList<String> retColumns(){
		
		if(viewer.getSelectionCount()>0){
			TreeItem selection = viewer.getSelection()[0];
			return ((DataSetItem)selection.getData()).getColumnNames();
		}
		return null;
		
	}
	
}
