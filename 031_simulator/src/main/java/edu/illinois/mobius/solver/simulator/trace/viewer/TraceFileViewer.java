/*
 * Loads a plain-text trace file, splits it into batches at a marker line, and shows one batch at a
 * time in a styled text area with color highlighting. loadTracefile fills allStrings and
 * batchLineNum and sets up the spinner. The spinner's modify listener calls changeIteration, which
 * runs buildCurrent to apply the ordered filter strings in filtersVec to the chosen batch, then
 * uses the four search methods to find character ranges to color in the result. The filter dialogs
 * add or remove strings in filtersVec and then set the spinner to its own current selection, going
 * back through the spinner path that drives changeIteration. Filters are plain space-joined
 * strings whose leading words buildCurrent matches as prefixes, so the text that setFilter builds
 * and the prefixes buildCurrent tests must stay in step.
 */
package edu.illinois.mobius.solver.simulator.trace.viewer;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Vector;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Text;

/**
 * Holds the loaded batches, the filter list and every widget of one viewer window; the anonymous
 * listeners and inner dialog classes read and change these instance fields directly.
 */
public class TraceFileViewer {
	

	/**
	 * Launch the application
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		// Setup the Editor
		Display display = Display.getDefault();
		// Only the close trim is requested; the window size is then set in code after opening.
		Shell shell = new Shell(display, SWT.CLOSE);
		shell.setText("TraceFileViewer");
		// The constructor puts every control onto the shell; the instance is not kept here,
		// because its listeners hold the references they need.
		new TraceFileViewer(shell);

		// Set them running
		shell.pack();
		shell.open();
		// Called after pack and open, so the packed size is replaced and the window starts at 800
		// by 600.
		shell.setSize(800, 600);
		// Usual SWT event loop: dispatch pending events, sleep when there are none, and stop once
		// the shell is disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		
		display.dispose();
	}

	//Static colors for Model/Action/Variable highlighting
	public static final Color ModelColor = Display.getDefault().getSystemColor(SWT.COLOR_RED);
	public static final Color VariableColor = Display.getDefault().getSystemColor(SWT.COLOR_BLUE);
	public static final Color ActionColor = Display.getDefault().getSystemColor(SWT.COLOR_GREEN);
	/**
	 * Built from an explicit RGB triple rather than a system color; changeIteration uses it for
	 * the text after the arrow on "After: (" lines.
	 */
	public static final Color AfterActionColor = new Color(Display.getDefault(), 138, 43, 226);
	
	// Starting directory of the browse dialog.
	private String defaultBrowseStartingPath = "~";
	/**
	 * Holds only the file name after Browse, then is replaced by the full text of the path box
	 * when Load runs.
	 */
	private String traceFilePath = "";
	/**
	 * One list per batch holding its raw lines, including the marker line that starts it; batch k
	 * is shown when the spinner reads k+1.
	 */
	private ArrayList<ArrayList<String>> allStrings = new ArrayList<ArrayList<String>>();
	/**
	 * Line count of each batch, parallel to allStrings by index; used as the total in the filter
	 * label.
	 */
	private ArrayList<Integer> batchLineNum = new ArrayList<Integer>();
	/**
	 * Filter strings applied in list order by buildCurrent, so a later entry can undo an earlier
	 * one; it starts as the single entry "Show All", which changes nothing while no line is
	 * hidden.
	 */
	private ArrayList<String > filtersVec = new ArrayList<String>();

	
	
	// Controls
	private StyledText text;
	/**
	 * One-based batch selector; while its value is 0, changeIteration does nothing.
	 */
	private Spinner iterSpin;
	/**
	 * Set by buildCurrent to the number of lines left visible; read back for the filter label.
	 */
	private int showedLines;
	
	// Batch count and labels in the main window.
	private int batchNum = 0;
	/**
	 * Shows "of N", where N is the batch count from the last load.
	 */
	private Label totalNumberItersLabel;
	private Label filterLabel;
	
	// Layout and create the items in the main windows.
	public TraceFileViewer(final Composite mainComp) {
		// Setup layout
		GridLayout gl = new GridLayout(4, false);
		gl.marginHeight = 6; gl.marginWidth = 6; 
		gl.horizontalSpacing = 3;
		gl.verticalSpacing = 6;
		mainComp.setLayout(gl);
		
		// Seeds the filter list; the Clear button puts back this same single entry.
		filtersVec.add("Show All");
		// Fill in the Command Text
		Label labelOne = new Label(mainComp, SWT.NONE);
		labelOne.setText("Trace:");
		labelOne.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		
		// Final so the Browse and Load listeners can reach it; Load reads this box, so a
		// hand-typed path works as well as a browsed one.
		final Text path = new Text(mainComp, SWT.BORDER); 
		path.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		path.setText("");
		
		Button browseBut = new Button (mainComp, SWT.PUSH);
		//set the layout data to be centered and filled
		GridData gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd.widthHint = 80;
		gd.heightHint = 25;
		browseBut.setLayoutData(gd);
		browseBut.setText("Browse...");
				
		// Add a selection listener to the button.
		browseBut.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
		        FileDialog fileDialog = new FileDialog(mainComp.getShell(), SWT.NONE);
		        fileDialog.setFilterPath(defaultBrowseStartingPath);
		        fileDialog.setFilterExtensions(new String[] {"*.txt", "*.*"});
		        fileDialog.setFilterNames(new String[] {"Plain Text Format", "Any"});
		        String firstFile = fileDialog.open();
		        // open returns null when the dialog is cancelled, and then nothing changes.
		        if (firstFile != null) {
		        	// Remembers the chosen directory so the next dialog opens there.
		        	defaultBrowseStartingPath = fileDialog.getFilterPath();
		        	traceFilePath = fileDialog.getFileName();
		        	// Joins directory and file name with '/' for the path box; this is the text
		        	// loadTracefile will open.
		        	path.setText(defaultBrowseStartingPath + "/" + traceFilePath);
		        }
			}
		});
		
		Button loadBut = new Button (mainComp, SWT.PUSH);
		//set the layout data to be centered and filled
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd.widthHint = 80;
		gd.heightHint = 25;
		loadBut.setLayoutData(gd);
		loadBut.setText("Load");
		loadBut.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Passes the text box, not traceFilePath, so any edit made after browsing is
				// honored.
				loadTracefile(path);
			}
		});
		
		Label iterLabel = new Label(mainComp, SWT.NONE);
		iterLabel.setText("Iteration");
		iterSpin = new Spinner(mainComp, SWT.NONE);
		iterSpin.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		// The range stays 0 to 0 until a file with batches loads.
		iterSpin.setMaximum(0);
		iterSpin.setMinimum(0);
		// Any change of value, by arrows, typing or setSelection, redraws the text for the
		// selected batch.
		iterSpin.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				changeIteration();
			}
		});
		
		totalNumberItersLabel = new Label(mainComp, SWT.NONE);
		// Spans two grid columns so the row lines up with the four-column layout.
		totalNumberItersLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 0));
		totalNumberItersLabel.setText("of 0");
		
		filterLabel = new Label(mainComp, SWT.NONE);
		filterLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false, 2, 0));
		filterLabel.setText("Filter: Showing 0 of 0 lines");
		
		Button editFiltersBut = new Button (mainComp, SWT.PUSH);
		//set the layout data to be centered and filled
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd.widthHint = 80;
		gd.heightHint = 25;
		editFiltersBut.setLayoutData(gd);
		editFiltersBut.setText("Edit...");
		// Captured as a final local so the dialog listener can open new shells on the same
		// display.
		final Display display = mainComp.getDisplay();
		editFiltersBut.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Each click opens a new, independent filter window; several can be open at once.
				new filterDisplay(display);
			}
		});
		
		Button clearFiltersBut = new Button (mainComp, SWT.PUSH);
		//set the layout data to be centered and filled
		gd = new GridData(SWT.FILL, SWT.CENTER, false, false);
		gd.widthHint = 80;
		gd.heightHint = 25;
		clearFiltersBut.setLayoutData(gd);
		clearFiltersBut.setText("Clear");
		clearFiltersBut.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// Drops every filter, then restores the starting entry before the view is
				// refreshed.
				filtersVec.clear();
				filtersVec.add("Show All");
				// Sets the spinner to its current value, the same step the dialogs use to redraw
				// after a filter change.
				iterSpin.setSelection(iterSpin.getSelection());
			}
		});

		text = new StyledText (mainComp, SWT.BORDER | SWT.V_SCROLL | SWT.WRAP 
				| SWT.MULTI);
		// Spans all four columns and takes the spare space in both directions.
		text.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 4, 0));
		
		
	} // TraceFileViewer()
	
	/**
	 * Non-modal window listing filtersVec in a one-column table, with Add opening a setFilter
	 * window and Delete removing the selected rows.
	 */
	private class filterDisplay {
		/**
		 * Kept as a field so the nested setFilter window can refresh the same table after adding a
		 * filter.
		 */
		public myTableViewer tv;
		
		public filterDisplay(Display display) {
			final Shell filterDialog = new Shell(display, SWT.CLOSE);
			filterDialog.setText("Filter Settings");
		
			GridLayout filterLayout = new GridLayout(3, false);
			filterDialog.setLayout(filterLayout);
			
			// Fill in the Command Text
			Label Filters = new Label(filterDialog, SWT.NONE);
			Filters.setText("Filters:");
			Filters.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
			GridData buttonData = new GridData(SWT.FILL, SWT.CENTER, true, false);
			//set the layout data to be centered and filled
			Button Add = new Button (filterDialog, SWT.PUSH);
			Add.setLayoutData(buttonData);
			Add.setText("Add");
			
			Button Remove = new Button (filterDialog, SWT.PUSH);
			Remove.setLayoutData(buttonData);
			Remove.setText("Delete");
				
			tv = new myTableViewer(filterDialog);
			tv.setContentProvider(new ArrayContentProvider());
			// The table holds an array copy of the list, so every change to filtersVec is followed
			// by a new setInput call.
			tv.setInput(filtersVec.toArray());
			final Table table = tv.getTable();
			table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 3, 0));
			
			TableViewerColumn colFirstName = new TableViewerColumn(tv, SWT.NONE);
			colFirstName.getColumn().setWidth(800);
			colFirstName.getColumn().setText("filters");
			// Filter entries are strings, so each row's text is the element itself.
			colFirstName.setLabelProvider(new ColumnLabelProvider() {
				@Override
				public String getText(Object element) {
					String s = (String) element;
					return s;
				}
			});
			table.setHeaderVisible(true);
			table.setLinesVisible(true);
			filterDialog.open();
			Add.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					new setFilter(display);
				}
			});
			Remove.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					// If filtersVec changed since this table was filled, for example through Clear
					// or another window, the first click only refreshes the table, so selected row
					// indices are never applied to a list they no longer match.
					if (!Arrays.equals((Object[]) tv.getInput(), filtersVec.toArray())) {
						tv.setInput(filtersVec.toArray());
						return;
					}
					int[] temp = tv.myDoGetSelectionIndices();
					// Walking the indices from the end removes higher positions first when they
					// are listed in ascending order, so earlier removals do not shift the ones
					// still to come.
					for (int i = (temp.length - 1); i >= 0; i--) {
						filtersVec.remove(temp[i]);
					}
					tv.setInput(filtersVec.toArray());
					// Redraws the batch with the shortened filter list.
					iterSpin.setSelection(iterSpin.getSelection());
				}
			});
			// Disposes the shell on close; no other state is tied to this window.
			filterDialog.addListener(SWT.Close, new Listener() {
	        	public void handleEvent(Event event) {
	        		filterDialog.dispose();
	        	}
	        });
			
		}
		
		/**
		 * Window that builds one filter from five inputs in row order: Show or Hide, a category, a
		 * variable name, a mode or operator, and a value.
		 */
		private class setFilter {
			public Combo c1;
			public Combo c2;
			public Combo c3;
			public Button OK;
			public Text filter_text;
			public Text variableText;
			
			
			public setFilter(Display display1) {
				final Shell setFilter1 = new Shell(display1, SWT.CLOSE);
				setFilter1.setText("Add Filters");
			
				GridLayout filterLayout = new GridLayout(5, false);
				setFilter1.setLayout(filterLayout);
				// Fill in the Command Text
				Label New_Filter = new Label(setFilter1, SWT.NONE);
				New_Filter.setText("New Filter:");
				New_Filter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 5, 0));
			
				GridData comboData = new GridData(SWT.FILL, SWT.CENTER, true, false);
				c1 = new Combo(setFilter1, SWT.READ_ONLY);
				c1.setLayoutData(comboData);

				c2 = new Combo(setFilter1, SWT.READ_ONLY);
				c2.setLayoutData(comboData);

				variableText = new Text(setFilter1, SWT.SINGLE);
				variableText.setLayoutData(comboData);
				
				c3 = new Combo(setFilter1, SWT.READ_ONLY);
				c3.setLayoutData(comboData);

				filter_text = new Text(setFilter1, SWT.SINGLE);
				filter_text.setLayoutData(comboData);
				
				GridData buttonData = new GridData(GridData.END, GridData.CENTER, true, false);
				//set the layout data to be right-aligned and centered
				OK = new Button (setFilter1, SWT.PUSH);
				OK.setLayoutData(new GridData(GridData.END, GridData.CENTER, true, false, 4, 0));
				OK.setText("OK");
				// Stays disabled until checkOKButton accepts the current combination.
				OK.setEnabled(false);
			
				Button Cancel = new Button (setFilter1, SWT.PUSH);
				Cancel.setLayoutData(buttonData);
				Cancel.setText("Cancel");
				
				// The category and mode boxes unlock step by step as earlier choices are made.
				c2.setEnabled(false);
				c3.setEnabled(false);
				
				String[] c1items = new String[] {"Show", "Hide"};
				c1.setItems(c1items);
				c1.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// c1 offers only these two items, so any selection enables the category
						// box.
						if (c1.getText().equals("Hide") || c1.getText().equals("Show")) {
							c2.setEnabled(true);
						}
						String[] c2items = new String[] {"All", "Model", "Actions", "State Variable"};
						// Items are set on every selection, which also clears the category box's
						// current choice.
						c2.setItems(c2items);
					}
				});
				
				c2.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						// "All" needs no mode, so the mode box is locked.
						if (c2.getText().equals("All")) {
							c3.setEnabled(false);
						}
						else if (c2.getText().equals("Model")) {
							String[] c3items = new String[] {"by number", "by name"};
							c3.setItems(c3items);
							c3.setEnabled(true);
						}
						else if (c2.getText().equals("Actions")) {
							c3.setEnabled(true);
							String[] c3items = new String[] {"All", "by Model Number"};
							c3.setItems(c3items);
						}
						else if (c2.getText().equals("State Variable")) {
							c3.setEnabled(true);
							String[] c3items = new String[] {"All", "<", ">", "=", "<=", ">=", "!="};
							c3.setItems(c3items);
						}
						// Re-checks after each category change, since the set of valid inputs
						// depends on it.
						checkOKButton();
					}
				});

				c3.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent e) {
						checkOKButton();
					}
				});
				
				Cancel.addListener(SWT.Selection, new Listener() {
					public void handleEvent(Event event) {
						setFilter1.dispose();
					}
				});
				
				variableText.addModifyListener(new ModifyListener() {
					
					@Override
					public void modifyText(ModifyEvent e) {
						// Typing in either text field can make the filter valid or invalid.
						checkOKButton();
					}
				});
				
				filter_text.addModifyListener(new ModifyListener() {
					
					@Override
					public void modifyText(ModifyEvent e) {
						checkOKButton();
					}
				});
				
				OK.addListener(SWT.Selection, new Listener() {
					public void handleEvent(Event event) {
						// Fields are joined with single spaces and runs of spaces are then
						// collapsed; for example Hide, Actions, an empty variable, "by Model
						// Number" and "3" give "Hide Actions  by Model Number 3", which becomes
						// "Hide Actions by Model Number 3" and matches the prefix buildCurrent
						// tests before parsing 3.
						String newFilter = c1.getText() + " " + c2.getText() + " "
								+ variableText.getText() + " " + c3.getText() + " " + filter_text.getText();
						newFilter = newFilter.trim().replaceAll(" +", " ");
						// Appended last, so the new filter is applied after every existing one.
						filtersVec.add(newFilter);
						tv.setInput(filtersVec.toArray());
						setFilter1.dispose();
						// Triggers a redraw through the spinner, as Clear and Delete do.
						iterSpin.setSelection(iterSpin.getSelection());
					}
				});

				setFilter1.open();
				setFilter1.addListener(SWT.Close, new Listener() {
					public void handleEvent(Event event) {
						setFilter1.dispose();
					}
				});
			}
			
			/**
			 * Enables OK only for the combinations checked in order below; a numeric field must
			 * pass isInteger and a name field must not be empty.
			 */
			private void checkOKButton() {
				if (!c1.getText().equals("Hide") && !c1.getText().equals("Show")) {
					OK.setEnabled(false);
					return;
				}
				// "All" is accepted whatever the other fields hold.
				if (c2.getText().equals("All")) {
					OK.setEnabled(true);
					return;
				}
				else if (c2.getText().equals("Model") && c3.getText().equals("by name") &&
						!filter_text.getText().equals("")) {
					OK.setEnabled(true);
					return;
				}
				else if (c2.getText().equals("Model") && c3.getText().equals("by number") &&
						isInteger(filter_text.getText())) {
					OK.setEnabled(true);
					return;
				}
				else if (c2.getText().equals("Actions") && c3.getText().equals("All")) {
					OK.setEnabled(true);
					return;
				}
				else if (c2.getText().equals("Actions") && c3.getText().equals("by Model Number") &&
						isInteger(filter_text.getText())) {
					OK.setEnabled(true);
					return;
				}
				else if (c2.getText().equals("State Variable") && c3.getText().equals("All") && 
						!variableText.getText().equals("")) {
					OK.setEnabled(true);
					return;
				}
				else if (c2.getText().equals("State Variable") && !variableText.getText().equals("") &&
						(c3.getText().equals("<") || c3.getText().equals(">") || 
						c3.getText().equals("=") || c3.getText().equals("<=") ||
						c3.getText().equals(">=") || c3.getText().equals("!=")) &&
						isInteger(filter_text.getText())) {
					OK.setEnabled(true);
					return;
				}
				else {
					OK.setEnabled(false);
				}
					
			}
			
		}
		
	}

	/**
	 * Returns a flat list of start and length pairs, one pair per "Model: (" line, covering the
	 * text after the closing ')' up to, but not including, the newline. For "Model: (2) Foo\n" at
	 * offset 0, ')' is at 9 and '\n' at 14, giving start 10 and length 4 for " Foo".
	 */
	private static ArrayList<Integer> searchModel(String target) {
		ArrayList<Integer> result = new ArrayList<Integer>();
		String matchTarget = "Model: (";	//Matches as soon as the text-keyword is matched
		int startPoint = 0;
		int endPoint = 0;
		int previousFind = 0;
		previousFind = target.indexOf(matchTarget, 0);
/*if there is no result found, result is set to -1*/
 		while (previousFind >= 0) {
			/*	Find the location for the model, delimited by ')' and an end of line */
			startPoint = target.indexOf(')', previousFind) + 1;
			// The text from buildCurrent ends every line with '\n', so a newline follows each
			// match there.
			endPoint = target.indexOf('\n', startPoint)  - 1;
			// A pair is added only when a ')' was found and the span is non-empty.
			if (startPoint > 0 && (endPoint - startPoint + 1) > 0) { 
				result.add(startPoint);
				result.add(endPoint - startPoint + 1);
			}
			/* Search for the next instance starting from the end point */
			previousFind = target.indexOf(matchTarget, endPoint);
		}	
		
		return result;
	}

	/**
	 * Returns start and length pairs for each name before a " = ", running from just after the
	 * preceding space through the space before '='. For "  x = 5\n", " = " is at 3, the earlier
	 * space at 1, giving start 2 and length 2 for "x ".
	 */
	private static ArrayList<Integer> searchVariable(String target) {
		ArrayList<Integer> result = new ArrayList<Integer>();
		String matchTarget = " = "; //Top Match for the variable
		int startPoint = 0;			//Find the previous white-space
		int endPoint = 0; 			//Location of matchTarget
		
		endPoint = target.indexOf(matchTarget, 0);
		// A match at index 0 ends the loop, because no name can come before it.
		while (endPoint >= 1) {
			startPoint = target.lastIndexOf(' ', endPoint - 1) + 1;
			// A name with no space before it gives a start of 0 and is not added.
			if (startPoint > 0 && endPoint > 0) { //If the tokens are found, set start/end
				result.add(startPoint);
				result.add(endPoint - startPoint + 1);
			}
			
			// When " = " sits at the very end of the text, no further search is needed.
			if (endPoint + 3 >= target.length()) //If matchTarget is at end of string
				break;
			
			/*We add 3 to the end point (matchTarget is 3 String.length) and search from to avoid
		 	  * matching the same target more than once
			*/
			endPoint = target.indexOf(matchTarget, endPoint + 3); 
		}
		return result;
	}

	/**
	 * Returns four ints for each "Action: (" line: start and length of the text between ')' and
	 * "->", then start and length of the text after "->" up to the newline. For "Action: (1) M1 ->
	 * fire\n", ')' is at 10, "->" at 15 and '\n' at 22, giving 11 and 4 for " M1 ", then 17 and 5
	 * for " fire".
	 */
	private static ArrayList<Integer> searchActions(String target) {
		ArrayList<Integer> result = new ArrayList<Integer>();
		String matchTarget = "Action: (";
		int modelStart = 0;
		int arrowStart = 0;
		int actionEnd = 0;
		
		int previousFind = 0;

		previousFind = target.indexOf(matchTarget, 0);
		while (previousFind >= 0) {
			modelStart = target.indexOf(')', previousFind) + 1;
			// A missing ')', arrow or newline stops the scan, keeping the matches already found.
			if (modelStart <= 0) {
				break;
			}
			
			arrowStart = target.indexOf("->", modelStart);
			if (arrowStart <= 0) {
				break;
			}
			
			actionEnd = target.indexOf('\n', arrowStart);
			if (actionEnd <= 0) {
				break;
			}
			
			result.add(modelStart);
			result.add(arrowStart - modelStart);

			result.add(arrowStart + 2);
			result.add(actionEnd - arrowStart - 2);
			
			// The next search starts at the newline that closed this match.
			previousFind = target.indexOf(matchTarget, actionEnd);
		}
		return result;
	}
	
	/**
	 * Same scan as searchActions, but for "After: (" lines; changeIteration colors the part after
	 * the arrow with AfterActionColor.
	 */
	private static ArrayList<Integer> searchAfterActions(String target) {
		ArrayList<Integer> result = new ArrayList<Integer>();
		String matchTarget = "After: (";
		int modelStart = 0;
		int arrowStart = 0;
		int actionEnd = 0;
		
		int previousFind = 0;

		previousFind = target.indexOf(matchTarget, 0);
		while (previousFind >= 0) {
			modelStart = target.indexOf(')', previousFind) + 1;
			if (modelStart <= 0) {
				break;
			}
			
			arrowStart = target.indexOf("->", modelStart);
			if (arrowStart <= 0) {
				break;
			}
			
			actionEnd = target.indexOf('\n', arrowStart);
			if (actionEnd <= 0) {
				break;
			}
			
			result.add(modelStart);
			result.add(arrowStart - modelStart);

			result.add(arrowStart + 2);
			result.add(actionEnd - arrowStart - 2);
			
			previousFind = target.indexOf(matchTarget, actionEnd);
		}
		return result;
	}
	
	/**
	 * Applies every filter in filtersVec, in order, to batch pos by moving lines between the shown
	 * and hidden maps keyed by line index within the batch, then joins the shown lines, each
	 * followed by '\n'. Because each filter works from the current state, ["Show All", "Hide All",
	 * "Show Model by number 2"] leaves only model 2's blocks visible. Also sets showedLines to the
	 * number of lines left shown.
	 */
	private String buildCurrent(int pos) {
		HashMap<Integer, String> shown = new HashMap<Integer, String>();
		HashMap<Integer, String> hidden = new HashMap<Integer, String>();
		
		// Every line starts shown, keyed by its index so that block scans can step to the next
		// line with key + 1.
		for (int i = 0; i < allStrings.get(pos).size(); i++) {
			shown.put(new Integer(i), // Add lines in by their original string 
					new String(allStrings.get(pos).get(i))); // numbers
		}
		
		for (String filter : filtersVec) {
			String temp;
			//Show All lines - move every hidden line back to the shown lines
			temp = new String("Show All");
			// Each test is a prefix match on the filter text; the prefixes differ, so each filter
			// string triggers one branch.
			if (filter.indexOf(temp) == 0) {
				for (Integer filterKey : hidden.keySet()) {
					shown.put(filterKey, hidden.get(filterKey));
				}
				hidden.clear();
			}
			//Hide All lines - move every shown line to the hidden lines
			temp = new String("Hide All");
			if (filter.indexOf(temp) == 0) {
				for (Integer filterKey : shown.keySet()) {
					hidden.put(filterKey, shown.get(filterKey));
				}
				shown.clear();
			}
			//Show Actions All - Find all actions and eliminate any hidden flags
			temp = new String("Show Actions All");
			// An action block is a line starting "Enabling state before action firing:" plus the
			// lines after it up to, not including, the next "Model State:" line.
			if (filter.indexOf(temp) ==0) {
				// Keys are collected first and moved afterwards, because a map cannot be changed
				// while its key set is being iterated.
				ArrayList<Integer> needMove = new ArrayList<Integer>();
				for (Integer filterKey : hidden.keySet()) {
					if (hidden.get(filterKey).indexOf("Enabling state before action firing:") == 0) {
						needMove.add(filterKey);
						Integer temp1 = filterKey;
						temp1++;
						// The walk also stops at the first index missing from this map, so a line
						// already in the other map ends the block.
						while (hidden.get(temp1) != null && hidden.get(temp1).indexOf("Model State:") != 0) {
							needMove.add(temp1);
							temp1++;
						}
					}
				}
				for (Integer e : needMove) {
					shown.put(e, hidden.get(e));
					hidden.remove(e);
				}
			}
			//Hide Actions All - Find all actions
			temp = new String("Hide Actions All");
			if (filter.indexOf(temp) ==0) {
				ArrayList<Integer> needMove = new ArrayList<Integer>();
				for (Integer filterKey : shown.keySet()) {
					if (shown.get(filterKey).indexOf("Enabling state before action firing:") == 0) {
						needMove.add(filterKey);
						Integer temp1 = filterKey;
						temp1++;
						while (shown.get(temp1) != null && shown.get(temp1).indexOf("Model State:") != 0) {
							needMove.add(temp1);
							temp1++;
						}
					}
				}
				for (Integer e : needMove) {
					hidden.put(e, shown.get(e));
					shown.remove(e);
				}
			}
			//Show Actions by Model Number - Find all actions from that model number and eliminate any hidden flags
			temp = new String("Show Actions by Model Number ");
			if (filter.indexOf(temp) == 0) {
				ArrayList<Integer> needMove = new ArrayList<Integer>();
				// The number after the prefix is parsed; checkOKButton only enables OK when this
				// part is an integer.
				Integer modelNum = Integer.valueOf(filter.substring(temp.length()).trim());
				ArrayList<Integer> tempMove = new ArrayList<Integer>();
				for (Integer filterKey : hidden.keySet()) {
					// The block is moved only if every "Action: (" line in it names this model;
					// lines without that text are carried along with the block.
					if (hidden.get(filterKey).indexOf("Enabling state before action firing:") == 0) {
						tempMove.add(filterKey);
						Integer temp1 = filterKey;
						temp1++;
						while (hidden.get(temp1) != null && hidden.get(temp1).indexOf("Model State:") != 0) {
							String actionString = new String("Action: (");
							int actionAppears = hidden.get(temp1).indexOf(actionString);
							if (actionAppears == -1) {
								tempMove.add(temp1);
								temp1++;
							} else {
								int actionEnds = hidden.get(temp1).indexOf(")", actionAppears);
								if (actionEnds != -1) {
									// Parses the text between "Action: (" and ')'; text there that
									// is not a number makes Integer.valueOf throw.
									Integer thisModel = Integer.valueOf(hidden.get(temp1).substring(actionAppears + actionString.length(), actionEnds).trim());
									if (thisModel.equals(modelNum)) {
										tempMove.add(temp1);
										temp1++;
									} else {
										// A different model, or an "Action: (" line with no ')',
										// drops the whole candidate block and stops its walk.
										tempMove.clear();
										break;
									}
								} else {
									tempMove.clear();
									break;
								}
							}
						}
						for (Integer x : tempMove) {
							needMove.add(x);
						}
						// Emptied for the next block start found in the same pass.
						tempMove.clear();
					}
				}
				for (Integer e : needMove) {
					shown.put(e, hidden.get(e));
					hidden.remove(e);
				}
			}
			//Hide Actions by Model Number - Find all actions from that model number
			temp = new String("Hide Actions by Model Number ");
			if (filter.indexOf(temp) == 0) {
				ArrayList<Integer> needMove = new ArrayList<Integer>();
				Integer modelNum = Integer.valueOf(filter.substring(temp.length()).trim());
				ArrayList<Integer> tempMove = new ArrayList<Integer>();
				for (Integer filterKey : shown.keySet()) {
					if (shown.get(filterKey).indexOf("Enabling state before action firing:") == 0) {
						tempMove.add(filterKey);
						Integer temp1 = filterKey;
						temp1++;
						while (shown.get(temp1) != null && shown.get(temp1).indexOf("Model State:") != 0 ) {
							String actionString = new String("Action: (");
							int actionAppears = shown.get(temp1).indexOf(actionString);
							if (actionAppears == -1) {
								tempMove.add(temp1);
								temp1++;
							} else {
								int actionEnds = shown.get(temp1).indexOf(")", actionAppears);
								if (actionEnds != -1) {
									Integer thisModel = Integer.valueOf(shown.get(temp1).substring(actionAppears + actionString.length(), actionEnds).trim());
									if (thisModel.equals(modelNum)) {
										tempMove.add(temp1);
										temp1++;
									} else {
										tempMove.clear();
										break;
									}
								} else {
									tempMove.clear();
									break;
								}
							}
							
						}
						for (Integer x : tempMove) {
							needMove.add(x);
						}
						tempMove.clear();
					}
				}
				for (Integer e : needMove) {
					hidden.put(e, shown.get(e));
					shown.remove(e);
				}
			}
			//Show Model by number - as stated above, eliminate all flags for the hidden lines
			temp = new String("Show Model by number ");
			// A model block is a line whose "Model: (" number matches, plus the following lines
			// until one contains another "Model: (", "Model State:", "Enabling state before" or
			// "####", or an index is missing from this map.
			if (filter.indexOf(temp) == 0) {
				ArrayList<Integer> needMove = new ArrayList<Integer>();
				Integer modelNum = Integer.valueOf(filter.substring(temp.length()).trim());
				for (Integer filterKey : hidden.keySet()) {
					String checkModel = new String("Model: (");
					Integer modelBegin = hidden.get(filterKey).indexOf(checkModel);
					if (modelBegin.intValue() == -1) {
						continue;
					}
					Integer modelEnd = hidden.get(filterKey).indexOf(")", modelBegin.intValue());
					if (modelEnd.intValue() == -1) {
						continue;
					}
					// The number between "Model: (" and ')' is trimmed before parsing, so "Model:
					// ( 3 ) Net" gives 3.
					Integer thisModel = Integer.valueOf(hidden.get(filterKey).substring(modelBegin.intValue() + checkModel.length(), modelEnd.intValue()).trim());
					if (!modelNum.equals(thisModel)) {
						continue;
					}
					needMove.add(filterKey);
					Integer temp1 = filterKey;
					temp1++;
					while (
							hidden.get(temp1) != null &&
							hidden.get(temp1).indexOf("Model: (") == -1 &&
							hidden.get(temp1).indexOf("Model State:") == -1 &&
							hidden.get(temp1).indexOf("Enabling state before") == -1 &&
							hidden.get(temp1).indexOf("####") == -1
							) {
						needMove.add(temp1);
						temp1++;
					}
				}
				for (Integer e : needMove) {
					shown.put(e, hidden.get(e));
					hidden.remove(e);
				}
			}
			//Hide Model by number - as stated above, find all lines for this hidden model
			temp = new String("Hide Model by number ");
			// Mirror of the branch above, moving the matching model blocks from shown to hidden.
			if (filter.indexOf(temp) == 0) {
				ArrayList<Integer> needMove = new ArrayList<Integer>();
				Integer modelNum = Integer.valueOf(filter.substring(temp.length()).trim());
				for (Integer filterKey : shown.keySet()) {
					String checkModel = new String("Model: (");
					Integer modelBegin = shown.get(filterKey).indexOf(checkModel);
					if (modelBegin.intValue() == -1) {
						continue;
					}
					Integer modelEnd = shown.get(filterKey).indexOf(")", modelBegin.intValue());
					if (modelEnd.intValue() == -1) {
						continue;
					}
					Integer thisModel = Integer.valueOf(shown.get(filterKey).substring(modelBegin.intValue() + checkModel.length(), modelEnd.intValue()).trim());
					if (!modelNum.equals(thisModel)) {
						continue;
					}
					needMove.add(filterKey);
					Integer temp1 = filterKey;
					temp1++;
					while (shown.get(temp1) != null &&
							shown.get(temp1).indexOf("Model: (") == -1 &&
							shown.get(temp1).indexOf("Model State:") == -1 &&
							shown.get(temp1).indexOf("Enabling state before") == -1 &&
							shown.get(temp1).indexOf("####") == -1
							) {
						needMove.add(temp1);
						temp1++;
					}
				}
				for (Integer e : needMove) {
					hidden.put(e, shown.get(e));
					shown.remove(e);
				}
			}
			
			temp = new String("Show Model by name ");
			// Same block rules as the by-number branches, but matches on a name.
			if (filter.indexOf(temp) == 0) {
				ArrayList<Integer> needMove = new ArrayList<Integer>();
				String modelName = filter.substring(temp.length()).trim();
				for (Integer filterKey : hidden.keySet()) {
					String checkModel = new String("Model: (");
					Integer modelBegin = hidden.get(filterKey).indexOf(checkModel);
					if (modelBegin.intValue() == -1) {
						continue;
					}
					Integer modelEnd = hidden.get(filterKey).indexOf(")", modelBegin.intValue());
					if (modelEnd.intValue() == -1) {
						continue;
					}
					// The name is the trimmed rest of the line after ')', so "Model: (3) Net"
					// gives "Net".
					String thisModel = hidden.get(filterKey).substring(modelEnd + 1).trim();
					if (!thisModel.equals(modelName)) {
						continue;
					}
					needMove.add(filterKey);
					Integer temp1 = filterKey;
					temp1++;
					while (
							hidden.get(temp1) != null &&
							hidden.get(temp1).indexOf("Model: (") == -1 &&
							hidden.get(temp1).indexOf("Model State:") == -1 &&
							hidden.get(temp1).indexOf("Enabling state before") == -1 &&
							hidden.get(temp1).indexOf("####") == -1
							) {
						needMove.add(temp1);
						temp1++;
					}
				}
				for (Integer e : needMove) {
					shown.put(e, hidden.get(e));
					hidden.remove(e);
				}
			}
			temp = new String("Hide Model by name ");
			// Mirror of the by-name branch above, moving matching blocks from shown to hidden.
			if (filter.indexOf(temp) == 0) {
				ArrayList<Integer> needMove = new ArrayList<Integer>();
				String modelName = filter.substring(temp.length()).trim();
				for (Integer filterKey : shown.keySet()) {
					String checkModel = new String("Model: (");
					Integer modelBegin = shown.get(filterKey).indexOf(checkModel);
					if (modelBegin.intValue() == -1) {
						continue;
					}
					Integer modelEnd = shown.get(filterKey).indexOf(")", modelBegin.intValue());
					if (modelEnd.intValue() == -1) {
						continue;
					}
					String thisModel = shown.get(filterKey).substring(modelEnd + 1).trim();
					if (!thisModel.equals(modelName)) {
						continue;
					}
					needMove.add(filterKey);
					Integer temp1 = filterKey;
					temp1++;
					while (shown.get(temp1) != null &&
							shown.get(temp1).indexOf("Model: (") == -1 &&
							shown.get(temp1).indexOf("Model State:") == -1 &&
							shown.get(temp1).indexOf("Enabling state before") == -1 &&
							shown.get(temp1).indexOf("####") == -1
						) {
						needMove.add(temp1);
						temp1++;
					}
				}
				for (Integer e : needMove) {
					hidden.put(e, shown.get(e));
					shown.remove(e);
				}
			}
			temp = new String("Show State Variable ");
			// Only the "All" form is handled here. "Show State Variable x All" yields the name
			// "x": the prefix is cut off, along with the last three characters, which hold "All".
			if (filter.indexOf(temp) == 0 && filter.trim().endsWith("All")) {
				ArrayList<Integer> needMove = new ArrayList<Integer>();
				String varibleName = filter.substring(temp.length(), filter.length() - 3).trim();
				for (Integer filterKey : hidden.keySet()) {
					// Moves lines whose trimmed text starts with the variable name, and also every
					// "Model: (" header line, so the headers are moved along with their variables.
					if (hidden.get(filterKey).trim().indexOf(varibleName) != 0 && hidden.get(filterKey).trim().indexOf("Model: (") != 0) {
						continue;
					}
					needMove.add(filterKey);
				}
				for (Integer e : needMove) {
					shown.put(e, hidden.get(e));
					hidden.remove(e);
				}
			}
			temp = new String("Hide State Variable ");
			// Mirror of the branch above for hiding one variable's lines along with every model
			// header line.
			if (filter.indexOf(temp) == 0 && filter.trim().endsWith("All")) {
				ArrayList<Integer> needMove = new ArrayList<Integer>();
				String varibleName = filter.substring(temp.length(), filter.length() - 3).trim();
				for (Integer filterKey : shown.keySet()) {
					if (shown.get(filterKey).trim().indexOf(varibleName) != 0 && shown.get(filterKey).trim().indexOf("Model: (") != 0) {
						continue;
					}
					needMove.add(filterKey);
				}
				for (Integer e : needMove) {
					hidden.put(e, shown.get(e));
					shown.remove(e);
				}
			}
		}
		String ret = new String();
		for (String curLine : shown.values()) {
			ret += curLine + '\n';
		}
		// Counted after every filter has run; changeIteration reads it for the label.
		showedLines = shown.size();
		return ret;
	}
	
	/**
	 * Redraws the text area for the batch the spinner selects, then colors models, variables,
	 * actions and after-action text.
	 */
	private void changeIteration() {
		// Zero means no file is loaded yet, and batch index 0 - 1 would be out of range.
		if (iterSpin.getSelection() == 0) {
			return;
		}
		showedLines = batchLineNum.get(iterSpin.getSelection() - 1);
		// buildCurrent replaces showedLines with the count of visible lines before the label reads
		// it.
		String showedText = buildCurrent(iterSpin.getSelection() - 1);
		// For a 120-line batch with 30 lines left visible this reads "Filter: Showing 30 of 120
		// lines".
		filterLabel.setText("Filter: Showing " + String.valueOf(showedLines) + " of " + String.valueOf(batchLineNum.get(iterSpin.getSelection() - 1)) + " lines");
		// Ranges are found in the same string that is put into the widget, so their offsets match
		// the displayed text.
		ArrayList<Integer> setModel = searchModel(showedText);
		ArrayList<Integer> setVariable = searchVariable(showedText);
		ArrayList<Integer> setActions = searchActions(showedText);
		ArrayList<Integer> setAfterActions = searchAfterActions(showedText);
		// The text is set before any style is applied, since the ranges refer to this new content.
		text.setText(showedText);
		StyleRange modelStyle = new StyleRange();
		for (int it = 0; it < setModel.size(); it += 2) {
			modelStyle.start = setModel.get(it);
			modelStyle.length = setModel.get(it + 1);
			modelStyle.foreground = ModelColor;
			text.setStyleRange(modelStyle);
		}
		StyleRange variableStyle = new StyleRange();
		for (int it = 0; it < setVariable.size(); it += 2) {
			variableStyle.start = setVariable.get(it);
			variableStyle.length = setVariable.get(it + 1);
			variableStyle.foreground = VariableColor;
			text.setStyleRange(variableStyle);
		}
		StyleRange actionStyle = new StyleRange();
		// Steps by four because searchActions returns two ranges per match; the model part reuses
		// modelStyle and ModelColor.
		for (int it = 0; it < setActions.size(); it += 4) {
			modelStyle.start = setActions.get(it);
			modelStyle.length = setActions.get(it + 1);
			modelStyle.foreground = ModelColor;
			text.setStyleRange(modelStyle);
			actionStyle.start = setActions.get(it + 2);
			actionStyle.length = setActions.get(it + 3);
			actionStyle.foreground = ActionColor;
			text.setStyleRange(actionStyle);
		}
		StyleRange afterActionStyle = new StyleRange();
		// Same as the action loop, except that the text after the arrow uses AfterActionColor.
		for (int it = 0; it < setAfterActions.size(); it += 4) {
			modelStyle.start = setAfterActions.get(it);
			modelStyle.length = setAfterActions.get(it + 1);
			modelStyle.foreground = ModelColor;
			text.setStyleRange(modelStyle);
			afterActionStyle.start = setAfterActions.get(it + 2);
			afterActionStyle.length = setAfterActions.get(it + 3);
			afterActionStyle.foreground = AfterActionColor;
			text.setStyleRange(afterActionStyle);
		}
	}
	
	/**
	 * Reads the file named in the path box into batches, each starting at a "##### NEW BATCH
	 * #####" line, then points the spinner at the first batch.
	 */
	private void loadTracefile(Text path) {
		traceFilePath = path.getText();
		String fullPath = traceFilePath;
		
		String line = null;
		BufferedReader bufferedReader = null;

        try {
	        // FileReader reads text files in the default encoding.
	        FileReader fileReader = new FileReader(fullPath);
	        // The reset happens only after the file has opened, so a path that cannot be opened
	        // keeps the batches loaded before.
	        allStrings.clear();
	        batchLineNum.clear();
	        batchNum = 0;
	
	        // Always wrap FileReader in BufferedReader.
	        bufferedReader = new BufferedReader(fileReader);
	        
	    	int batchSize = 0;
	    	Vector<String> temp = new Vector<String>();
	        while((line = bufferedReader.readLine()) != null) {
	        	// A marker closes the batch in progress only when at least one marker has been
	        	// seen before it, so lines before the first marker join the first batch. For the
	        	// lines a, marker, b, marker, c, the batches are [a, marker, b] with 3 lines and
	        	// [marker, c] with 2, and batchNum is 2.
	        	if (line.equals("##### NEW BATCH #####")) {
	        		if (batchNum > 0) {
	        			allStrings.add(new ArrayList<String>(temp));
	        			temp.clear();
	        			batchLineNum.add(batchSize);
	        			batchSize = 0;
	        		}
	        		batchNum++;
	        	}
        		// The marker line itself is kept as the first line of its batch.
        		temp.addElement(line);
        		batchSize++;
	        }
	        // Adds the last batch, if it exists.
	        if (!temp.isEmpty()) {
	        	allStrings.add(new ArrayList<String>(temp));
	        	batchLineNum.add(batchSize);
	        }

	        // Always close files.
	        bufferedReader.close();         
	    }
	    catch(FileNotFoundException ex) {
	        text.setText ("Unable to open file '" + traceFilePath + "'");                
	    }
	    catch(IOException ex) {
	        text.setText ("Error reading file '" + traceFilePath  + "'" );                  
	    }
	    finally {
	        // Closes again if an exception skipped the close above; closing a BufferedReader that
	        // is already closed has no effect.
	        if (bufferedReader != null) {
	            try {
	                bufferedReader.close();
	            } catch (IOException ex) {
	            }
	        }
	    }
	        // When no batch is held, this message replaces any error text set above.
	        if (allStrings.size() == 0) {
	        	text.setText ("No tracing data in '" + traceFilePath + "'");
	        }
	        if (batchNum > 0) {
		        // The maximum is raised first because SWT ignores a minimum set above the current
		        // maximum, which is 0 before the first load.
		        iterSpin.setMaximum(batchNum);
		        iterSpin.setMinimum(1);
		        // Selects the first batch; the spinner is updated only when at least one marker
		        // line was read.
		        iterSpin.setSelection(1);
		        totalNumberItersLabel.setText("of " + Integer.toString(batchNum));
	        }
	}
  
    /**
     * True only when Integer.parseInt accepts the whole string; empty text, letters and values
     * outside the int range all return false.
     */
    private static boolean isInteger(String s) {
    	try { 
        	Integer.parseInt(s); 
        } catch(Exception e) { 
        	return false; 
        }
        // only got here if we didn't return false
        return true;
    }

    /**
     * TableViewer subclass used only to reach its protected selection-index method from the Delete
     * button.
     */
    class myTableViewer extends TableViewer {
		public myTableViewer(Composite parent) {
			super(parent);
		}
	
		// DoGetSelectionIndices() is a protected method, returns the indices of the selected entries.
		public int[] myDoGetSelectionIndices() {
			return doGetSelectionIndices();
		}
	
	}


}
