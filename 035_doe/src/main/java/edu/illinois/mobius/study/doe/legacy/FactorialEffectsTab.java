package edu.illinois.mobius.study.doe.legacy;

import Jama.Matrix;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ProgressMonitor;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class FactorialEffectsTab extends JPanel implements ActionListener {
	
	private static final long serialVersionUID = 7085769169566141565L;

	private final static boolean Debug = false;

	/** the frame for this window */
	private DOEStudyEditor DOEFrame;
	
	/** design or study information */
	private DOEStudyInfo Info;
	
	private Response SelectedResponse;
	 
	/** the properties table */
	private JTable EffectsTable;
	
	
	/** pop up menu for Alias selection */
	private JPopupMenu AliasPopup;
	
	private JMenuItem miEditAliases;

	/** the data */
	private EffectsTableModel TableModel;
	
	private Vector<Vector<?>> EffectsMatrix;
	
	/** list of all possible terms from design 
	 * is used as the first column in EffectsTableModel */
	private Vector<String> AllTerms;
	
	/** Aliases string for the table */
	protected Vector<String> TableAliases;
	
	/** Effects stored as a string */
	protected Vector<String> StandardizedEffects;
	
	/** TypeI sum of squares as a string for the table */
	protected Vector<String> SumOfSquares;
	
	/** % contribution */
	protected Vector<String> PercentContributions;
	
	/** list of model terms consisting of only unaliased terms */
	protected Vector<String> FullModelTerms;

	/* variables used in the generation of numerical columns */
	Matrix FullX, y;
	int YRowDimension;
	Matrix b;
	double yTy;
	
	/** The column in the EffectsTable that was right-clicked */
	int ClickedColumn;
	
	/** The row in the EffectsTable that was right-clicked */
	int ClickedRow;
	
	
	public FactorialEffectsTab (DOEStudyEditor TheDOEFrame) {
		super();
		DOEFrame = TheDOEFrame;
		// a few convenience names
		SelectedResponse = DOEFrame.getSelectedResponse();
		Info = DOEFrame.getInfo();
		
		setLayout(new BorderLayout());
	}
	
	
	/**
	 * Sets up the regression model for the current Response. 
	 *
	 */
	public void defineRegressionModel () {
		// EffectsMatrix must exist before the alias check and the term list read its columns.
		createEffectsMatrix();
		// remove aliased terms from the selected model terms
		disableAliasedModelTerms();
		// Calculate the model terms based on the boolean vector
		Vector<Boolean> BooleanModelTerms = (Vector<Boolean>)EffectsMatrix.elementAt(1);
		Vector ModelTerms = calculateModelTerms(BooleanModelTerms, AllTerms);

		SelectedResponse.setSelectedModelTerms(BooleanModelTerms);
		SelectedResponse.setModelTerms(ModelTerms);
		// calculate regression model for this Response
		SelectedResponse.calculateRegressionModel();
	}
	
	
	
	
	/**
	 * remove aliased terms from the model list
	 */
	public void disableAliasedModelTerms () {
		// Reads columns 0, 1 and 3, so createEffectsMatrix must have run first.
		Vector<Boolean> BooleanModelTerms = (Vector<Boolean>)EffectsMatrix.elementAt(1);
		Vector<String> sumOfSquares = (Vector<String>)EffectsMatrix.elementAt(3);
		int 			NumBooleans = BooleanModelTerms.size();
		Vector<String> RemovedTerms = new Vector<String> ();
		for (int i = 0; i < NumBooleans; i++) {
			boolean Current = BooleanModelTerms.elementAt(i).booleanValue();
			String  CurrentSum = sumOfSquares.elementAt(i);
			// Only rows that are both ticked and flagged "Aliased" are unticked, so aliased terms
			// never reach calculateModelTerms.
			if (Current && CurrentSum.startsWith("Alias")) {
				BooleanModelTerms.setElementAt(new Boolean (false), i);
				RemovedTerms.add((String)EffectsMatrix.elementAt(0).elementAt(i));
			}
		}
		if (RemovedTerms.size() > 0){
			JOptionPane.showMessageDialog(this, 
					"The following terms were removed from the model:\n" + RemovedTerms, 
					"Terms Removed From Model", JOptionPane.INFORMATION_MESSAGE);
		}
	}

	
	/*
	 * Effects table panel
	 */
	public void defineStuff () {
		// initialize the model matrix
		defineRegressionModel();
		// create a new model for the effects table
		TableModel = new EffectsTableModel(DOEFrame);
		// createTable needs TableModel, and TableModel reads the EffectsMatrix built by
		// defineRegressionModel, so this order is fixed.
		createTable();
		
		// initialize the alias selection pop up menu
		AliasPopup = new JPopupMenu();
		miEditAliases = new JMenuItem("Edit Aliases");
		miEditAliases.addActionListener(this);
		AliasPopup.add(miEditAliases);
		
		// make the table sensitive to right-clicks
		MouseListener popupListener = new PopupListener();
		EffectsTable.addMouseListener(popupListener);
		
		// assign custom cell renderers
		TableColumnModel ColumnModel = EffectsTable.getColumnModel();
		/* make the renderer for the term column (column 0) centered */
		DefaultTableCellRenderer TermRenderer = new DefaultTableCellRenderer();
		TermRenderer.setHorizontalAlignment(SwingConstants.CENTER);
		ColumnModel.getColumn(0).setCellRenderer(TermRenderer); // term names	
		
		// set up a custom cell renderer, which right justifies the non-term fields.
		DefaultTableCellRenderer ValuesRenderer = new DefaultTableCellRenderer();
		ValuesRenderer.setHorizontalAlignment(SwingConstants.RIGHT);
		// Only columns 2 to 4 hold numbers. Column 1 keeps the Boolean check-box renderer and
		// column 5 its default.
		for (int c = 2; c < TableModel.getColumnCount() - 1; c++) { // don't do the first two or last column
			ColumnModel.getColumn(c).setCellRenderer(ValuesRenderer);
		}
		
		/* the scroll pane for the effects table */
		JScrollPane TableScrollPane = new JScrollPane(EffectsTable);
		TableScrollPane.setBorder(
				BorderFactory.createCompoundBorder(
						BorderFactory.createEmptyBorder(5,10,0,10),
						TableScrollPane.getBorder()));
		this.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(5,5,5,5),
				this.getBorder()));
		
		
		add(TableScrollPane);
		
		TableScrollPane.setPreferredSize(new Dimension(100,100));
		// With auto-resize off, the minimum widths set in createTable hold and the scroll pane
		// scrolls sideways.
		EffectsTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		EffectsTable.sizeColumnsToFit(-1);
	}

	/**
	 * Class PopupListener
	 * Event listener that detects right-clicks on the table
	 */
	class PopupListener extends MouseAdapter {
        /**
         * Both press and release are checked because platforms differ on which one is the popup
         * trigger.
         */
        public void mousePressed(MouseEvent e) {
            maybeShowPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            maybeShowPopup(e);
        }

        private void maybeShowPopup(MouseEvent e) {
            if (e.isPopupTrigger()) {
            	
            	// test the type of design
            	if (Info.getDesignType().startsWith("P")) {
            		// if the design is PB (does not start with 2), don't even try this
            		return;
            	}
            	
            	if (!Info.isDesignAliased()) {
            		return;
            	}
            	TableColumnModel ColumnModel = EffectsTable.getColumnModel();
            	int ViewColumn = ColumnModel.getColumnIndexAtX(e.getX());
            	// Converting to model order keeps a dragged column recognized as 0 or 5.
            	ClickedColumn = EffectsTable.convertColumnIndexToModel(ViewColumn);
            	// only the term and alias columns offer the popup
            	if ((ClickedColumn != 5) && (ClickedColumn != 0)) {
            		return;
            	}
            	
            	// get the row that was clicked
            	ClickedRow = EffectsTable.rowAtPoint(e.getPoint());
            	if (ClickedRow == -1) {
            		return;
            	}
            	// getColumnIndex finds the view position by header name, so the label follows the
            	// Effect column wherever it was moved.
            	int FirstColumn = ColumnModel.getColumnIndex("Effect");
            	Object UnaliasedTerm = EffectsTable.getValueAt(ClickedRow, FirstColumn);
            	miEditAliases.setText("Edit Aliases for \"" + UnaliasedTerm + "\".");
            	AliasPopup.show(e.getComponent(), e.getX(), e.getY());
            }
        }
    }
	
	/** 
	 * Initialize the JTable data, define column widths
	 */
	public void createTable () {
		EffectsTable = new JTable(TableModel);

		// This renderer is a button in the header that performs the sort.
		SortButtonRenderer Renderer = new SortButtonRenderer();

		// determine maximum header and column widths
		TableColumnModel ColumnModel = EffectsTable.getColumnModel();
		int RowCount = TableModel.getRowCount();

		// note that the position constants may change, if there are more columns added to the table
		Component Comp = null;
		TableColumn Column = null;
		int CellWidth = 0;

		// set up the first column, the term name
		ColumnModel.getColumn(0).setHeaderRenderer(Renderer);

		// It's important to get the component exactly as the table will use it, by passing in the row and column.
		Comp = ColumnModel.getColumn(0).getHeaderRenderer().getTableCellRendererComponent(
				EffectsTable, "Effect", false, false, -1, 0);
		// set this column width to be the header width

		
		CellWidth = Comp.getPreferredSize().width;
		ColumnModel.getColumn(0).setPreferredWidth(CellWidth);
		ColumnModel.getColumn(0).setMinWidth(CellWidth);

		// the In Model column
		ColumnModel.getColumn(1).setHeaderRenderer(Renderer);
		Comp = ColumnModel.getColumn(1).getHeaderRenderer().getTableCellRendererComponent(
				EffectsTable, "In Model", false, false, -1, 1);
		// set this column width to be the header width
		CellWidth = Comp.getPreferredSize().width;
		ColumnModel.getColumn(1).setPreferredWidth(CellWidth);
		ColumnModel.getColumn(1).setMinWidth(CellWidth);

		// ------------------------------------------------------------------------------------
		/* this is the alias column, index 5, sized to the header or the first row's text,
		 * whichever is wider */
		ColumnModel.getColumn(5).setHeaderRenderer(Renderer);
		Comp = ColumnModel.getColumn(5).getHeaderRenderer().getTableCellRendererComponent(
				EffectsTable, "Aliases", false, false, -1, 5);
		CellWidth = Comp.getPreferredSize().width;
		// get the renderer for this column of cells
		TableCellRenderer r = EffectsTable.getDefaultRenderer(TableModel.getColumnClass(5));
		// Only row 0 is measured for the alias column.
		Comp = r.getTableCellRendererComponent(EffectsTable, 
				TableModel.getValueAt(0, 5), false, false, 0, 5);
		CellWidth = Math.max(CellWidth, Comp.getPreferredSize().width);
		ColumnModel.getColumn(5).setPreferredWidth(CellWidth);
		ColumnModel.getColumn(5).setMinWidth(CellWidth);
		
		
		/**
		 * Columns 2-4 inclusive correspond to effect estimates, sum of squares and percent contributions*/
		for (int c = 2; c < 5; c++) {
			Column = ColumnModel.getColumn(c);
			Column.setHeaderRenderer(Renderer);
			String HeaderName = TableModel.getColumnName(c);
			Comp = ColumnModel.getColumn(c).getHeaderRenderer().getTableCellRendererComponent(
					EffectsTable, HeaderName, false, false, -1, c);
			CellWidth = Comp.getPreferredSize().width;

			// get the renderer for the cells of this column
			r = EffectsTable.getDefaultRenderer(TableModel.getColumnClass(c));
			if (r != null) {
				// Every row is measured for columns 2 to 4, with a floor of 40 pixels plus 4 of
				// padding: a widest cell of 30 pixels gives 44.
				for (int row = 0; row < RowCount; row++){
					Comp = r.getTableCellRendererComponent(EffectsTable, 
							TableModel.getValueAt(row, c), false, false, row, c);
					CellWidth = Math.max(CellWidth, Comp.getPreferredSize().width);
				}
			}
			// set the width of this column to that of the longest cell, or at least 40 pixels
			CellWidth = Math.max(CellWidth, 40);
			Column.setPreferredWidth(CellWidth + 4); // add a bit of extra space
			Column.setMinWidth(CellWidth + 4);

		}

		// listener for sorting by column
		JTableHeader Header = EffectsTable.getTableHeader();
		Header.addMouseListener(new HeaderListener(Header, Renderer));

		// make some room around the table for some padding
		EffectsTable.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createEmptyBorder(3,3,3,3),
				EffectsTable.getBorder()));
		EffectsTable.setBorder(BorderFactory.createCompoundBorder(
				BorderFactory.createRaisedBevelBorder(),
				EffectsTable.getBorder()));
	}
	
	
	
	/**
	 * given a list of booleans determining which terms of the model are
	 * included in the reg model, returns a vector of model terms
	 */
	public Vector<String> calculateModelTerms (Vector<Boolean> TheModelTermBooleans, 
					Vector<String> TheListOfAllTerms) {
		Vector<String> ModelTerms = new Vector<String> ();
		for (int i = 0; i < TheModelTermBooleans.size(); i++){
			Boolean CurrentTerm = TheModelTermBooleans.elementAt(i);
			if (CurrentTerm.booleanValue() == true) {
				// A boolean with no matching term is reported and skipped, so the terms before it
				// are still returned.
				try {
					ModelTerms.add(TheListOfAllTerms.elementAt(i));
				} catch (ArrayIndexOutOfBoundsException e) {
					System.err.println("!! FactorialEffectsTab.calculateModelTerms(): " + e);
				}
			}
		}
		// remove identity from the list
		if (ModelTerms.size() > 0) {
			// Relies on the intercept row being first and true, so the first collected term is the
			// intercept. Dropping it leaves only effect terms.
			ModelTerms.removeElementAt(0);
		}
		// if it is a factorial design, fix the hierarchy
		if (Info.getDesignType().startsWith("2")) {
			return fixHierarchy(ModelTerms);
		} 
		else {
			return ModelTerms;
		}
	}
	
	/**
	 * check whether model hierarchy is met, adding any missing sub terms
	 */
	public Vector<String> fixHierarchy (Vector<String> TheModelTerms) {
		// The input list is copied, so the caller's vector keeps its order and content.
		Vector<String> FixedModelTerms = new Vector<String> (TheModelTerms);
		
		// for all model terms, if their length is > 1, then for all the sub terms of this term 
		// check if included in model terms
		// if not included, then
		// create array containing sub terms that aren't present
		int NumModelTerms = TheModelTerms.size();

		HashSet<String> AddedTerms = new HashSet<String> ();
		// Only terms longer than one letter have subterms. A missing subterm is added once, since
		// AddedTerms is a set, and its In Model box is ticked in the table.
		for (int i = 0; i < NumModelTerms; i++) {
			String CurrentTerm = TheModelTerms.elementAt(i);
			int TermLength = CurrentTerm.length();
			if (TermLength > 1){ 
				// for all the sub terms of this term check if included in model terms
				Vector<String> SubTerms = Info.generateSubTerms(CurrentTerm);
				for(int j = 0; j < SubTerms.size(); j++){
					String CurrentSubTerm = SubTerms.elementAt(j);
					if (!(TheModelTerms.contains(CurrentSubTerm))){
						AddedTerms.add(CurrentSubTerm);
					}
				}
			}
		}

		// for each term in the list, add it to the end of the model terms matrix
		Vector<String> AddedVector = new Vector<String> ();
		
		Iterator<String> i = AddedTerms.iterator();
		while (i.hasNext()) {
			String Added = i.next();
			AddedVector.add(Added);
			FixedModelTerms.add(Added);
			// also set the corresponding "in model" boolean
			int Index = EffectsMatrix.elementAt(0).indexOf(Added); 
			((Vector<Boolean>)EffectsMatrix.elementAt(1)).setElementAt(new Boolean (true), Index);
			if (TableModel != null) {
				TableModel.fireTableDataChanged();
			}
		}
		// AddedVector holds only the terms this pass had to add, in set iteration order.
		SelectedResponse.setAddedTerms(AddedVector);
		// resort the model terms
		Collections.sort(FixedModelTerms);
		/* sort the model by the length
		 * to get the order right for multiple aliases */
		Collections.sort(FixedModelTerms, new Comparator<String>(){
    	    // Only length is compared. Collections.sort is stable, so the alphabetical order from
    	    // the first sort survives within each length: [AB, C, A] ends as [A, C, AB].
    	    public int compare(String o1, String o2){
    	    	return (o1.length() - o2.length());
    	    }
    	});
		
		return FixedModelTerms;
		
	}

	/** put the stored "In Model" booleans of the response into the effects matrix */
	public void updateSelectedModelTerms () {
		Vector<Boolean> SelectedModelTerms = SelectedResponse.getSelectedModelTerms();
		// check that the model is the right size. It may not be if terms were aliased
		if (SelectedModelTerms.size() != AllTerms.size()) {
			/* it has changed because the number of all terms has changed
			 * start the model over again, by clobbering it */
			SelectedModelTerms = new Vector<Boolean> ();
			// make sure the intercept is included and there aren't any other terms
			SelectedModelTerms.add(new Boolean (true));
			// After a reset, only the intercept is in the model.
			for (int r = 1; r < AllTerms.size(); r++) {
				SelectedModelTerms.add(new Boolean (false));
			}
			EffectsMatrix.setElementAt(SelectedModelTerms, 1);
		}
		EffectsMatrix.setElementAt(SelectedModelTerms, 1);
	}
	
	public void init () {
		/* if we need to recalculate the numerical columns, then this is a
		 * new calculate. Do it, and store the column and the rest of the state */
		if( SelectedResponse.getNeedToRecalculate() ) {
			// A recalculation rebuilds every column; otherwise only the In Model column is
			// replaced with the response's stored one.
			createEffectsMatrix();
		} 
		else {
			// update "In Model" booleans, since this may have changed
			updateSelectedModelTerms();
		}
		// redraw the table
		TableModel.fireTableDataChanged();
	}

	/**
	 * before termination, save data
	 */
	public void saveData () {
		// stop any cell editing
		if (EffectsTable.getCellEditor() != null){
			// Commits a pending check-box edit first, so a just-clicked In Model box is counted.
			EffectsTable.getCellEditor().stopCellEditing();
		}
		// if the user has changed the model selection, mark the model as changed
		Vector<Boolean> BooleanModelTerms = (Vector<Boolean>)EffectsMatrix.elementAt(1);
		Vector<Boolean> SavedModelTerms = SelectedResponse.getSelectedModelTerms();
		// A stored vector of another length means the model changed; otherwise both are compared
		// up to the shorter length.
		if (SavedModelTerms.size() != BooleanModelTerms.size()) {
			SelectedResponse.setModelChanged(true);
		}
		for (int i = 0; i < BooleanModelTerms.size() && i < SavedModelTerms.size(); i++) {
			Boolean CurrentModelTerm = BooleanModelTerms.elementAt(i);
			Boolean ModelTermState = SavedModelTerms.elementAt(i);
			if (CurrentModelTerm.booleanValue() != ModelTermState.booleanValue()) {
				SelectedResponse.setModelChanged(true);
				break;
			}
		}
		// Calculate the model terms based on the boolean vector
		Vector<String> ModelTerms = calculateModelTerms(BooleanModelTerms, AllTerms);
		// store boolean vector of model terms in response
		SelectedResponse.setSelectedModelTerms(BooleanModelTerms);
		// store the model terms for the current response object
		SelectedResponse.setModelTerms(ModelTerms);
		// store un-aliased terms in response
		storeUnAliasedTerms();
		// update regression model based on modified set of model terms
		SelectedResponse.calculateRegressionModel();
	}
	
	

	/**
	 * store the list of unaliased terms in the Response object
	 */
	public void storeUnAliasedTerms () {
		Vector<String> UnAliasedTerms = new Vector<String> ();
		Vector<String> Effects = TableModel.getStandardizedEffects();
		Vector<String> FirstColumn = (Vector<String>)EffectsMatrix.elementAt(0);
		int NumEffects = Effects.size();
		for (int i = 0; i < NumEffects; i++) {
			String Current = Effects.elementAt(i);
			// if the effect term is not "" add this to the list of unaliased terms
			if (Current.length() != 0) {
				UnAliasedTerms.add(FirstColumn.elementAt(i));
			}
		}
		SelectedResponse.setUnAliasedTerms(UnAliasedTerms);
	}
	

	/**
	 * Constructs the combined matrix of 
	 * 1. effect terms
	 * 2. model determination booleans
	 * 3. standardized effects
	 * 4. sum of squares
	 * 5. %contribution
	 * 6. table aliases
	 */
	public void createEffectsMatrix () { 
		// init the local matrix
		EffectsMatrix = new Vector<Vector<?>> ();
		// The six columns are added in a fixed order: 0 terms, 1 In Model, 2 effects, 3 sums of
		// squares, 4 percentages, 5 aliases. The getters, createTable, the popup and
		// disableAliasedModelTerms all use these positions.
		if (Info.getNeedToRecalculateAliases()) {
			// generate the list of all terms, aliased or not
			calculateAllTerms();
			// calculate the aliases for these model terms
			calculateTableAliases();
		} 
		else {
			// restore the list of all terms
			restoreAllTerms();
			// restore aliases descriptions
			restoreTableAliases();
		}
		// define column 0 as all terms
		EffectsMatrix.add(AllTerms);
		// create a vector of booleans, all false, and Strings
		Vector<Boolean> EmptyModel = new Vector<Boolean> ();
		Vector<String> EmptyStrings = new Vector<String> ();
		for (int r = 0; r < AllTerms.size(); r++) {
			EmptyModel.add(new Boolean (false));
			EmptyStrings.add("");
		}
		// set the intercept to true
		EmptyModel.setElementAt(new Boolean (true), 0);
		//get the boolean vector from the stored terms
		Vector<Boolean> SelectedModelTerms = SelectedResponse.getSelectedModelTerms();
		// check that the model is the right size. It may not be if terms were aliased
		if (SelectedModelTerms.size() != AllTerms.size()) {
			/* it has changed because the number of all terms has changed
			 * start the model over again */
			EffectsMatrix.add(EmptyModel);
		} 
		else {
			// add the boolean vector to the matrix
			EffectsMatrix.add(SelectedModelTerms);
		}
		
		// combine standardized effects, sum of squares, and p contribution all into one vector
		if (SelectedResponse.getNeedToRecalculate()) {
			DOEFrame.setCursor(new Cursor (Cursor.WAIT_CURSOR));

			calculateNumericalColumns();

			DOEFrame.setCursor(Cursor.getDefaultCursor());
		} 
		else {
			restoreNumericalColumns();
		}
		
		EffectsMatrix.add(StandardizedEffects);
		EffectsMatrix.add(SumOfSquares);
		EffectsMatrix.add(PercentContributions);
		// add the aliases column if this is a factorial design
		// don't try to add it in the first place if the design has no aliases
		if (Info.getDesignType().startsWith("2") && Info.getFraction().compareTo("1") != 0){
			EffectsMatrix.add(TableAliases);
		} 
		else {
			EffectsMatrix.add(EmptyStrings);
		}
		
		// replace "Identity" with "Intercept"
		((Vector<Object>)EffectsMatrix.firstElement()).setElementAt("Intercept", 0);
	}

	/** 
	 * define the series of columns in the table based on the specific design
	 * define the complete model terms, whether or not aliased*/
	public void calculateAllTerms () {
		if (Info.getDesignType().startsWith("2")) {
			AllTerms = Info.getAllTerms();
		} else {
			// Designs not starting with "2" use main effects only, with "Identity" in front as the
			// intercept row. It is renamed to "Intercept" when the table matrix is built.
			AllTerms = new Vector<String> (Info.getMainEffectList());
			// add the (identity element) intercept element to the model
			AllTerms.add(0, "Identity");
			Info.setAllTerms(AllTerms);
		}
	}
	
	
	/**
	 * use the aliases vector and model terms to define the aliases for each
	 * model term */
	public void calculateTableAliases () {
		// For designs not starting with "2", both lists stay empty.
		TableAliases = new Vector<String> ();
		FullModelTerms = new Vector<String> ();
		
		if (Info.getDesignType().startsWith("2")) {
			if (Info.getFraction().compareTo("1") != 0) {
				// define the aliases string for each model term
				Vector<Vector<String>> AliasesVector = new Vector<Vector<String>> (Info.getAliasesVector());
				// iterate through each model term
				int i = 0;
				for (i = 0; i < AllTerms.size(); i++) {
					String CurrentTerm = AllTerms.elementAt(i);
					// try to match the current term with the AliasesVector
					if (AliasesVector.size() != 0) {
						Vector<String> CurrentAliases = AliasesVector.firstElement();
						// AliasesVector is consumed front to back, and an entry is taken only when
						// its head equals the current term, so both lists must share one order. A
						// head that never matches blocks every later entry, and all remaining
						// terms show as aliased.
						if (CurrentAliases.firstElement() != null 
								&& CurrentTerm.compareTo(CurrentAliases.firstElement()) == 0) {
							// this is a match. This term is not aliased, so list its aliases
							// remove the first element in the aliases vector
							Vector<String> LongAlias = AliasesVector.remove(0);
							// keep only the leading aliases shorter than 6 characters
							Vector<String> ShortAlias = new Vector<String> ();
							// Element 0 of LongAlias is the term itself. The scan stops at the
							// first alias of six or more characters, so later short ones are
							// dropped too: [A, BC, DEFGHI, EF] keeps [BC].
							for (int l = 1; l < LongAlias.size(); l++) {
								String CurrentLong = LongAlias.elementAt(l);
								if (CurrentLong.length() >= 6) {
									break;
								}
								ShortAlias.add(CurrentLong);
							}
							
							// Vector.toString gives the "[BC, DE]" form that editAliases parses
							// back. An empty list gives "[]", which is non-empty and so still
							// counts as unaliased.
							TableAliases.add(ShortAlias.toString());
							FullModelTerms.add(CurrentTerm);
						} 
						else {
							// this is not a match. This term is aliased
							TableAliases.add("");
						}
					} 
					else {
						// the aliases vector has no more elements. This term is aliased.
						TableAliases.add("");
					}
				}
	
			} 
			else {
				// this design is a full factorial
				// there are no aliases
				FullModelTerms = new Vector<String>(AllTerms);
			}
		}
		// remove the first element, the Intercept, from the ModelTerms vector
		if (FullModelTerms.size() > 0){
			// The intercept is the first entry when present; it is dropped so only effect terms
			// remain.
			FullModelTerms.removeElementAt(0);
		}
		
		// store the aliases and the Fullmodel terms for use in effect term selection
		Info.setTableAliases(TableAliases);
		Info.setFullModelTerms(FullModelTerms);
		// the need to recalculate the aliases has been dealt with
		Info.setNeedToRecalculateAliases(false);
	}

	/**
	 * used when the list of all terms doesn't have to be recalculated
	 * the list of all terms is restored to the local variable, instead
	 * of having to recalculate these
	 * there is another route through createEffectsMatrix, which generates the all terms
	 * lists and the aliases vector
	 */
	public void restoreAllTerms () {
		AllTerms = Info.getAllTerms();
	}
	
	/**
	 * used when the list of table aliases doesn't have to be recalculated
	 * the list of table aliases is restored, instead
	 * of having to recalculate these
	 * there is another route through createEffectsMatrix, which generates the all terms
	 * lists and the aliases vector
	 */
	public void restoreTableAliases () {
		// restore aliases descriptions
		TableAliases = new Vector<String> (Info.getTableAliases());
		// restore vector of all un-aliased terms
		FullModelTerms = new Vector<String> (Info.getFullModelTerms());
	}
	
	
	/**
	 * calculate p and build the full X, b, and y matrices
	 */
	public int calcP (){
	    // Note, the column list is ordered such that the intercept and additional terms
	    // one at a time are added, to get the correct terms for SSR
	     
	    // create design matrix and obtain the least squares "b" values
	    // first define the full X matrix so we can calculate SSR, one by one, for all non-intercept columns
	    
	    if( Info.getDesignType().startsWith("2") )
	    {
	    	// The columns follow FullModelTerms, and that order fixes the sequential sums below.
	    	FullX = Info.calculateX(FullModelTerms);
	    }
	    else
	    {	    
			FullX = Info.calculatePBX(Info.getMainEffectList());
	    }	    
	    // calculate full B, so we can get b values for each of the columns for standardized coefficients
	    
	    y = SelectedResponse.getYMatrix();

	    YRowDimension = y.getRowDimension();
	    Matrix yTranspose = y.transpose();

	    Matrix yTymatrix = yTranspose.times(y);
	    yTy = yTymatrix.get(0,0);

	    try 
	    {
	    	b = FullX.solve(y);
	    } 
	    catch (RuntimeException e)
	    {
	    	System.err.println("!! ERROR: FullX.solve(y): " + e);
	    }
	    
	    // p is the number of fitted coefficients, one per FullX column, intercept included.
	    int p = b.getRowDimension();
		return p;
	}
	
	/* This should only get recalculated when we first add a parameter change for prediction
	 * or if there is a change in the regression model for the response selected */
	/** Calculate the numerical columns for the effects table */
	public void calculateNumericalColumns () {
	    int       p = calcP();
	    
	    // The monitor runs from 0 to p-2, matching the last loop index j = p-2.
	    ProgressMonitor progressMonitor = new ProgressMonitor(DOEFrame,
                "Calculating Effects",
                                  "", 0, p-2);	    
	    
	    double           FullSST = SelectedResponse.getSST(y, yTy, YRowDimension); //SST is the total sum of squares.
	    double           SSRTerms[] = new double[p];
	    double 			 SequentialSSE[] = new double[p];
	    
	    // Slot 0 stands for the intercept. Seeding it with SST makes the first term's share SST
	    // minus the SSE of intercept plus that term. The intercept row is blanked before display.
	    SSRTerms[0] = FullSST;
	    SequentialSSE[0] = FullSST;
	    // Type I (sequential) sums of squares. Step j keeps the first j+2 columns of FullX
	    // (intercept plus j+1 terms) and the matching leading coefficients of the full fit. These
	    // coefficients are not refitted for the smaller model. With SST 100 and an SSE of 60 for
	    // intercept plus A, A gets 40; if adding B brings the SSE to 45, B gets 15. The column
	    // order of FullX therefore decides each term's share.
	    for (int j = 0; j < p - 1; j++) {
	        Matrix SequentialX   = FullX.getMatrix(0,YRowDimension-1, 0,j+1);
	        Matrix Sequentialb   = b.getMatrix(0,j+1, 0,0);

	        double SeqSSE = SelectedResponse.getSSE(SequentialX, Sequentialb, y, yTy);

	        SequentialSSE[j+1] = SeqSSE;
	      
	        // the sum of squares of a term is the drop in SSE when it is added
	        SSRTerms[j+1] = SequentialSSE[j] - SeqSSE; 
	        
	        System.out.println("Progress..." + (j+1) + " out of " + p);
	        
	        progressMonitor.setProgress(j);
	    }

	    System.out.println("Progress..." + (p) + " out of " + p + "...Done");
	    
	    double PercentContribs[] = new double[p];
	    
	    double OneHundrithSST = FullSST / 100.0; //Here we are storing 1% of the total sum of squares.
	    // With SST 200, one percent is 2, so a term with SS 50 shows 25. Slot 0 always comes out
	    // as 100 but is blanked below. A zero SST makes every quotient NaN or infinite.
	    for (int i = 0; i < SSRTerms.length; i++) {
	    	// ith term percentage contribution = SS(ith term) / (SST / 100)
	    	PercentContribs[i] = SSRTerms[i] / OneHundrithSST;
	    }
	   
		/* add the model list of standardized effects, sum of squares,
		 * and percentage contribution to the strings to display this in
		 * the table
		 */
	    String CurrentAlias = new String();
		StandardizedEffects = new Vector<String> ();
		SumOfSquares = new Vector<String> ();
		Vector<Object> NumericalSumOfSquares = new Vector<Object>();
		PercentContributions = new Vector<String> ();
		int CurrentNumNonAliased = 0;
		// set up a number formatter for numbers
		String pattern = new String("#.####");
		// "#.####" gives at most four decimals and drops trailing zeros: 3.14159 shows as 3.1416,
		// 2.5 as 2.5.
		DecimalFormat myFormatter = new DecimalFormat(pattern);
		
		/* determine whether this is a fractional factorial, and need to parse aliases or not */
		if (Info.getDesignType().startsWith("2") && Info.getFraction().compareTo("1") != 0){
			// define the aliases string for each model term
			int i = 0;
			// repeat for each model terms
			for (i = 0; i < TableAliases.size(); i++) {
				CurrentAlias = TableAliases.elementAt(i);
				// An empty alias string marks an aliased row. An unaliased term with no short
				// aliases still carries "[]" and gets values.
				if (CurrentAlias.length() == 0) {
					// the term is aliased, so leave its numerical columns empty
					StandardizedEffects.add("");
					// "Aliased" in the sum-of-squares column is the flag read by
					// disableAliasedModelTerms, setValueAt, termNeededForHierarchy and
					// getAliasedTerms.
					SumOfSquares.add("Aliased");
					NumericalSumOfSquares.add("Aliased");
					PercentContributions.add("");
				} 
				else {
					// the model term is not aliased
					String StandardizedEffect = myFormatter.format(2.0 * b.get(CurrentNumNonAliased,0));
					StandardizedEffects.add(StandardizedEffect);
					String CurrentSum = myFormatter.format(SSRTerms[CurrentNumNonAliased]);
					SumOfSquares.add(CurrentSum);
					NumericalSumOfSquares.add(new Double (SSRTerms[CurrentNumNonAliased]));
					String CurrentPercentConrib = myFormatter.format(PercentContribs[CurrentNumNonAliased]);
					PercentContributions.add(CurrentPercentConrib);
					CurrentNumNonAliased++;
				}
			}
		} 
		else {
			// this design is either a full factorial or PB, so every term has values
			for (int i = 0; i < p; i++) {
				String StandardizedEffect = myFormatter.format(2.0*b.get(i,0));
				StandardizedEffects.add(StandardizedEffect);
				String CurrentSum = myFormatter.format(SSRTerms[i]);
				SumOfSquares.add(CurrentSum);
				NumericalSumOfSquares.add(new Double (SSRTerms[i]));
				String CurrentPercentConrib = myFormatter.format(PercentContribs[i]);
				PercentContributions.add(CurrentPercentConrib);
			}
		}
		// blank out the intercept row in all columns
		if (StandardizedEffects.size() > 0) {
			// A blank effect is also what storeUnAliasedTerms reads as aliased, so the intercept
			// is never listed as an unaliased term.
			StandardizedEffects.setElementAt("", 0);
			SumOfSquares.setElementAt("", 0);
			NumericalSumOfSquares.setElementAt("", 0);
			PercentContributions.setElementAt("", 0);
		}
		
		// store the values back in the response
		SelectedResponse.setStandardizedEffects(StandardizedEffects);
		SelectedResponse.setSumOfSquares(SumOfSquares);
		SelectedResponse.setNumericalSumOfSquares(NumericalSumOfSquares);
		SelectedResponse.setPercentContributions(PercentContributions);
		// need to recalculate flag
		SelectedResponse.setNeedToRecalculate(false);
	}	 
	
	
	
	public void restoreNumericalColumns () {
		// retrieve the values stored in the response object
		StandardizedEffects = SelectedResponse.getStandardizedEffects();
		SumOfSquares = SelectedResponse.getSumOfSquares();
		PercentContributions = SelectedResponse.getPercentContributions();
	}

	/**
	 * Class EffectsTableModel
	 * it has variable sized data for the first two columns, 
	 * where the model terms are stored and the inclusion booleans
	 */ 
	class EffectsTableModel extends SortableTableModel {
		
		private static final long serialVersionUID = -4999070865002954310L;
		private Vector<String> ColumnNames;
		
		public EffectsTableModel (DOEStudyEditor DOEFrame) {
			// initialize the superclass stuff
			super(DOEFrame);
			ColumnNames = new Vector<String> ();
			ColumnNames.add("Effect");
			ColumnNames.add("In Model");
			ColumnNames.add("Effect Estimate");
			ColumnNames.add("Sum of Squares");
			ColumnNames.add("% Contribution");  
			ColumnNames.add("Aliases");  
		}
		
		/**
		 * the boolean vector, inMod column
		 */
		public Vector<Boolean> getModelBooleans() {
			return (Vector<Boolean>)EffectsMatrix.elementAt(1);
		}

		/**
		 * the standardized effects as a column of strings
		 */
		public Vector<String> getStandardizedEffects() {
			return (Vector<String>)EffectsMatrix.elementAt(2);
		}
		
		/**
		 * the sum of squares as a string
		 */
		public Vector<String> getSumOfSquares() {
			return (Vector<String>)EffectsMatrix.elementAt(3);
		}
		
		
		public int getColumnCount () {
			return EffectsMatrix.size();
		}

		public int getRowCount () {
			return ((Vector<?>)EffectsMatrix.firstElement()).size();
		}
		
		public String getColumnName (int col) {
			return ColumnNames.elementAt(col);
		}
		
		/**
		 * get the row in the matrix corresponding to index
		 */
		public int getRowAt (int row) {
			if (indexes != null) {
				return indexes[row];
			} else {
				return row;
			}
		}

		public Object getValueAt (int row, int col) {
			int rowIndex = row;
			// When indexes is not null, it maps a view row to its row in EffectsMatrix; null means
			// the rows are in matrix order.
			if (indexes != null) {
				rowIndex = indexes[row];
			}
			Object Value = null;
			try {
				Value = ((Vector<?>)EffectsMatrix.elementAt(col)).elementAt(rowIndex);
			} catch (ArrayIndexOutOfBoundsException e) {
				System.err.println("!! FactorialEffectsTab.getValueAt(): ERROR: " + e);
			}
						
			return Value;
		}
		
		public Class<?> getColumnClass (int c) {
			// Relies on row 0 existing and holding a non-null value in every column.
			return getValueAt(0,c).getClass();
		}

		public boolean isCellEditable (int row, int col) {
			// for the intercept, don't make the cell editable
			String Term = (String)getValueAt(row,0);
			// Row 0 gets this name in createEffectsMatrix. Locking its box keeps the intercept as
			// the first true entry that calculateModelTerms drops.
			if (Term.startsWith("Intercept")) {
				return false;
			}
			// the only column allowed to have changing data is the "in model" checkbox
			if (col == 1) {
				return true;
			} 
			else {
				return false;
			}
		}
		
		public void setValueAt (Object value, int row, int col) {
			
			int rowIndex = row;
			if (indexes != null) {
				rowIndex = indexes[row];
			}
			
			// changes to the "in model" column are checked before being stored
			if (col == 1) {
				// make sure that aliased terms cannot be added to the model
				if (((String)getValueAt(row, 3)).startsWith("Alias")) {
					// already aliased, don't make this change
					if ((Boolean)value) {
						JOptionPane.showMessageDialog(
								FactorialEffectsTab.this,
								"Term " + getValueAt(row,0) + " aliased with another term.",
								"Invalid Model Term Selection", JOptionPane.ERROR_MESSAGE);
						return;
					}
				} 
				else {
					DOEFrame.getEditor().setChanged(true);
				}
			} 
			((Vector<Object>)EffectsMatrix.elementAt(col)).setElementAt(value, rowIndex);	
		}
		
		
		private void printDebugData () {
			int numRows = getRowCount();
			int numCols = getColumnCount();

			for (int i=0; i < numRows; i++) {
				System.out.print("    row "+i+":");
				for (int j=0; j < numCols; j++) {
					System.out.print("  "+((Vector<?>)EffectsMatrix.elementAt(j)).elementAt(i));
				}
				System.out.println();
			}
			System.out.println("--------------------------");
		}
		
		/**
		 * get the table contents as a string
		 * this could be saved a .txt file for an studio-independent
		 * representation of this table
		 *
		 */
		private String getTableText () {
			int 	numRows = getRowCount();
			int     numCols = getColumnCount();
			// Every cell and header is preceded by a tab, so header and data columns line up.
			String  Text = new String(DOEFrame.getStudyName() 
					+ " " + SelectedResponse.getFullName() + " Effects Table\n\n");
			
			for (int i = 0; i < numCols; i++) {
				Text = Text.concat("\t" + TableModel.getColumnName(i));
			}
			Text = Text.concat("\n");
			
			for (int i = 0; i < numRows; i++) {
				for (int j = 0; j < numCols; j++) {
					Text = Text.concat("\t" + ((Vector<?>)EffectsMatrix.elementAt(j)).elementAt(i));
				}
				Text = Text.concat("\n");
			}
			return Text;
		}
		
	}
	
	
	/**
	 * get some text that can be dumped to a file
	 */
	public String getExportableText() {
		return TableModel.getTableText();
	}
	
	
	public String getExportFileName() {
		// Colons become dashes: a response named R:1 gives the name ending _R-1_EffectsTable.txt.
		String ResponseName = SelectedResponse.getFullName().replace(':', '-');
		return new String(DOEFrame.getStudyName() + "_" + ResponseName + "_EffectsTable.txt");
	}

	
	/**
	 * Edit the aliasing for the term in the right-clicked row
	 */
	public void editAliases() {
		/* make sure the row selected corresponds to the unaliased term */
		TableColumnModel ColumnModel = EffectsTable.getColumnModel();
		int FirstColumn = ColumnModel.getColumnIndex("Effect");
		int AliasColumn = ColumnModel.getColumnIndex("Aliases");
		int SumColumn = ColumnModel.getColumnIndex("Sum of Squares");
		
		String Aliases = (String)(EffectsTable.getValueAt(ClickedRow, AliasColumn));

		if (Aliases.length() == 0) {
			JOptionPane.showMessageDialog(DOEFrame, "You must select a non-aliased term!", 
					"Term Aliased", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// parse into a vector of strings
		Aliases = Aliases.replace('[', ' ');
		Aliases = Aliases.replace(']', ' ');
		Aliases = Aliases.replace(',', ' ');
		StringTokenizer Stoke = new StringTokenizer(Aliases);
		int NumTokens = Stoke.countTokens();
		if (NumTokens == 0) {
			return;
		}
		Vector<String> AliasList = new Vector<String> (NumTokens);
		int i = 0;
		for (i = 0; i < NumTokens; i++) {
			AliasList.add(Stoke.nextToken());
		}
		
		// convert to an array of Objects
		Object[] AliasObjects = AliasList.toArray();
		String NewAlias = 
			(String)JOptionPane.showInputDialog(null, 
					"Select unaliased term for term " + EffectsTable.getValueAt(ClickedRow, FirstColumn), 
					"Select Unaliased Term",
					JOptionPane.INFORMATION_MESSAGE, null, AliasObjects, AliasObjects[0]);
		
		if (NewAlias == null) {
			return;
		}
		
		// check that all the subterms of the new unaliased term are already unaliased
		Vector<String> SubTerms = Info.generateSubTerms(NewAlias);
		// remove the term itself
		SubTerms.remove(NewAlias);
		// check all subterms
		Vector<String> Aliased = getAliasedTerms(SubTerms, SumColumn, FirstColumn);
		// list them if some are aliased
		if(Aliased.size() != 0){
			// there are some aliased terms. They must be selected first.
			// sort properly
			Collections.sort(Aliased);
			// Same two-pass order as fixHierarchy: by length, alphabetical within a length.
			Collections.sort(Aliased, new Comparator<String>(){
	    	    public int compare(String o1, String o2){
	    	    	return (o1.length() - o2.length());
	    	    }
	    	});
			JOptionPane.showMessageDialog(DOEFrame, 
					"The term \"" + NewAlias + "\" cannot be selected because the " 
					+ "following terms must be de-aliased first:\n" + Aliased, 
					"Invalid Term", JOptionPane.ERROR_MESSAGE);
			return;
		}
			
		// remove the unaliased term from the aliases list
		AliasList.remove(NewAlias);
		// add the currently unaliased term to the list
		AliasList.add((String)(EffectsTable.getValueAt(ClickedRow, FirstColumn)));
		// sort properly
		Collections.sort(AliasList);
		// Same two-pass order, so the stored alias string lists shorter terms first.
		Collections.sort(AliasList, new Comparator<String>(){
    	    public int compare(String o1, String o2){
    	    	return (o1.length() - o2.length());
    	    }
    	});
		
		// find the table row corresponding to the desired unaliased term
		int NewRow = getRowOfTerm(NewAlias, FirstColumn);

		// update the old and the new rows
		swapAliases(ClickedRow, NewRow, AliasList);
		
		// the table needs to be updated using this function
		// to get the rows appropriately sorted
		TableModel.fireTableDataChanged();
	}
	
	
	/**
	 * Swap the aliases/effect terms information between the old row and the new,
	 * for all of the following fields:
	 * -effect estimates, InModel, sum of squares, percent contribution, aliases
	 */
	public void swapAliases (int OldRow, int NewRow, Vector<?> AliasList) {
		// get some column indices
		TableColumnModel ColumnModel = EffectsTable.getColumnModel();
		int ModelColumn = ColumnModel.getColumnIndex("In Model");
		int EffectsColumn = ColumnModel.getColumnIndex("Effect Estimate");
		int SumColumn = ColumnModel.getColumnIndex("Sum of Squares");
		int PercentColumn = ColumnModel.getColumnIndex("% Contribution");
		int AliasColumn = ColumnModel.getColumnIndex("Aliases");
		
		// percentage contribution
		EffectsTable.setValueAt(EffectsTable.getValueAt(OldRow, PercentColumn), 
				NewRow, PercentColumn);
		// sum of squares
		EffectsTable.setValueAt(EffectsTable.getValueAt(OldRow, SumColumn), NewRow, SumColumn);
		// Effects estimate
		EffectsTable.setValueAt(EffectsTable.getValueAt(OldRow, EffectsColumn), 
				NewRow, EffectsColumn);
		// InModel 
		EffectsTable.setValueAt(EffectsTable.getValueAt(OldRow, ModelColumn), NewRow, ModelColumn);
		// numerical sum of squares
		Vector<Object> NumericalSumOfSquares = SelectedResponse.getNumericalSumOfSquares();
		// This vector is not a table column, so the view rows go through getRowAt to reach the
		// unsorted rows of the matrix.
		NumericalSumOfSquares.setElementAt(NumericalSumOfSquares.elementAt(TableModel.getRowAt(OldRow)),
				TableModel.getRowAt(NewRow)); 

		// Alias
		EffectsTable.setValueAt(((Vector<?>)AliasList).toString(), NewRow, AliasColumn);
		
		// set the values for the OldRow
		// Model 
		EffectsTable.setValueAt(new Boolean (false), OldRow, ModelColumn);
		// Effects
		EffectsTable.setValueAt("", OldRow, EffectsColumn);
		// Sum of Squares
		EffectsTable.setValueAt("Aliased", OldRow, SumColumn);
		// Numerical sum of squares
		NumericalSumOfSquares.setElementAt("Aliased", TableModel.getRowAt(OldRow));
		// percentage contribution
		EffectsTable.setValueAt("", OldRow, PercentColumn);
		// Aliased
		EffectsTable.setValueAt("", OldRow, AliasColumn);
		
		// update the response for the table model
		SelectedResponse.setStandardizedEffects(StandardizedEffects);
		SelectedResponse.setSumOfSquares(SumOfSquares);
		SelectedResponse.setNumericalSumOfSquares(NumericalSumOfSquares);
		SelectedResponse.setPercentContributions(PercentContributions);
	}

	/**
	 * return the row in the table where the term Term is listed
	 */
	public int getRowOfTerm (Object Term, int TermColumn) {
		int RowCount = TableModel.getRowCount();
		int i = 0;
		for (i = 0; i < RowCount; i++) {
			String CurrentRowTerm = (String)EffectsTable.getValueAt(i, TermColumn);
			if (CurrentRowTerm.compareTo((String)Term) == 0){
				return i;
			}
		}
		// if this code is reached, term wasn't found!
		return -1;
	}
	
	/**
	 * given a list of terms to check Terms, checks against the list of aliased terms
	 * in TableModel and returns a list of aliased terms from Terms.
	 */
	public <T> Vector<T> getAliasedTerms (Vector<T> Terms, int SumColumn, int TermColumn) {
		int NumTerms = Terms.size();
		Vector<T> Aliased = new Vector<T> ();
		int i = 0;
		for (i = 0; i < NumTerms; i++) {
			T Current = Terms.elementAt(i);
			// get the row corresponding to this potentially aliased term
			int Row = getRowOfTerm(Current, TermColumn);
			// check if the term is aliased
			if (EffectsTable.getValueAt(Row, SumColumn) == "Aliased"){
				// add the aliased term to the list
				Aliased.add(Current);
			}
		}
		return Aliased;
	}
	
	
	/**
	 * checks if the term is a sub term of one of the other unaliased terms
	 */
	public boolean termNeededForHierarchy(Object SelectedTerm){
		// generate the list of subterms for all other unaliased terms.
		// If the selected term is in one of these lists, return true
		
		// generate list of unaliased terms
		Vector<String> UnAliasedTerms = new Vector<String> ();
		Vector<String> sumOfSquares = TableModel.getSumOfSquares();
		Vector<String> TermsList = (Vector<String>)EffectsMatrix.elementAt(0);
		int NumTerms = sumOfSquares.size();
		int i;
		for (i = 0; i < NumTerms; i++){
			String Current = sumOfSquares.elementAt(i);
			// if the sum of squares is not "Aliased" add this to the list of unaliased terms
			if (!Current.startsWith("Alias")) {
				UnAliasedTerms.add(TermsList.elementAt(i));
			}
		}
		// Only other unaliased terms count. With ABC unaliased, C cannot be swapped away.
		UnAliasedTerms.remove(SelectedTerm);

		NumTerms = UnAliasedTerms.size();
		for (i = 0; i < NumTerms; i++){
			Vector<String> SubTerms = Info.generateSubTerms(UnAliasedTerms.elementAt(i));
			if (SubTerms.contains(SelectedTerm)){
				return true;
			}
		}
		
		return false;
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		
		Object Source = e.getSource();
		if (Source == miEditAliases) {
			/* the intercept's aliasing cannot be edited */
			TableColumnModel ColumnModel = EffectsTable.getColumnModel();
			int FirstColumn = ColumnModel.getColumnIndex("Effect");
			Object SelectedTerm = EffectsTable.getValueAt(ClickedRow, FirstColumn);
			if (SelectedTerm == "Intercept") {
				JOptionPane.showMessageDialog(DOEFrame, "The intercept aliases cannot be edited.", 
						"Can't Edit Intercept Aliasing", JOptionPane.ERROR_MESSAGE);
				return;
			}
			/* check if the selected term is needed by another unaliased term */
			if (termNeededForHierarchy(SelectedTerm)){ 
				// construct the error string
				JOptionPane.showMessageDialog(DOEFrame, "The term \"" + SelectedTerm + "\" cannot " 
						+ "be aliased.\nIt must remain unaliased to support " 
						+ "model hierarchy.", 
						"Aliases Cannot Be Edited", JOptionPane.ERROR_MESSAGE);
				return;
			}
			editAliases();
		} 
	}
	

	/**
	 * Class HeaderListener
	 * This listens for clicks on the table header, which sorts the column.
	 */
	class HeaderListener extends MouseAdapter {
		JTableHeader     header;
		SortButtonRenderer renderer;

		HeaderListener(JTableHeader header, SortButtonRenderer renderer) {
			this.header   = header;
			this.renderer = renderer;
		}

		public void mousePressed(MouseEvent e) {
			int col     = header.columnAtPoint(e.getPoint());
			// convert the view column in to the table column model.
			final int sortCol = header.getTable().convertColumnIndexToModel(col);
			// The renderer tracks the view column; the sort uses the model column.
			renderer.setPressedColumn(col);
			renderer.setSelectedColumn(col);
			header.repaint();

			if (header.getTable().isEditing()) {
				header.getTable().getCellEditor().stopCellEditing();
			}
			// set the direction flag
			// state 1: ascending
			final boolean isAscent;
			// State 1 sorts ascending; any other state sorts descending.
			if (1 == renderer.getState(col)) {
				isAscent = true;
			} else {
				isAscent = false;
			}

			DOEFrame.setCursor(new Cursor (Cursor.WAIT_CURSOR));
			
			javax.swing.SwingWorker<Object, Void> worker = new javax.swing.SwingWorker<Object, Void>() {
				protected Object doInBackground() {
					return new Object();
				}
				protected void done() {
					((SortableTableModel)header.getTable().getModel()).sortByColumn(sortCol,isAscent);
				}
			};
			worker.execute();  

			DOEFrame.setCursor(Cursor.getDefaultCursor());
		}

		public void mouseReleased(MouseEvent e) {
			header.columnAtPoint(e.getPoint());
			renderer.setPressedColumn(-1);                // clear
			header.repaint();
		}
	}

}
