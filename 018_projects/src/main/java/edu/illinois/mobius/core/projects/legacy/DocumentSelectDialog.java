package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.TableSorter;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

/**
 * DocumentSelectDialog is a JDialog that allows a user to select which
 * component models to document.
 * 
 */

public class DocumentSelectDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = -5986623513071389861L;

	protected JButton DocumentButton, CancelButton;

	protected JButton SelectAllButton, DeselectAllButton;

	protected JRadioButton GenFullImage;

	protected JRadioButton GenSubImages;

	protected ButtonGroup GenGroup;

	protected JCheckBox ScaleImages;

	protected JCheckBox GeneratePNG;

	protected JCheckBox GenerateSVG;

	protected JCheckBox GeneratePDF;

	protected JRadioButton IncludePNG;

	protected JRadioButton IncludeSVG;

	protected JRadioButton IncludeNone;

	protected ButtonGroup IncludeGroup;

	protected JTable ModelList;

	protected ModelListTM ModelTM;

	protected TableSorter ModelTS;

	private Project ProjectToDocument;

	private Vector<String> DocStatus;

	private Vector<String> ModelNames;
	
	private ArrayList<ComponentCategory> ModelCategories;

	private javax.swing.JTextField DocNameEdit;

	// The Main Dialog Window
	public DocumentSelectDialog(Project TheProject, boolean TheProjectWasAlreadyOpen) {
		int n, row;
		JLabel l;
		Vector<JButton> buttons;

		setTitle("Select Models To Document");
		setModal(true);
		getContentPane().setLayout(new GridBagLayout());

		ProjectToDocument = TheProject;

		// Create vector of model names
		ModelNames = new Vector<String>();
		// ModelCategories runs parallel to ModelNames by index. Names are sorted only within each
		// category block, so every entry of a block still matches the category that was added for
		// it.
		ModelCategories = new ArrayList<ComponentCategory>();
		Vector<String> unsorted = new Vector<String>();
		for (Object o: ProjectToDocument.getComponents(ComponentCategory.ATOMIC)) {
			ProjectComponent pc = (ProjectComponent) o;
			// Entries read "factory->component", for example "SAN->Server". documentModels strips
			// everything through the first '>' to get the component name back.
			unsorted.add(pc.getFactory().getName() + "->" + pc.getName());
			ModelCategories.add(ComponentCategory.ATOMIC);
		}
		Collections.sort(unsorted);
		ModelNames.addAll(unsorted);
		unsorted.clear();
		for (Object o: ProjectToDocument.getComponents(ComponentCategory.COMPOSED)) {
			ProjectComponent pc = (ProjectComponent) o;
			unsorted.add(pc.getFactory().getName() + "->" + pc.getName());
			ModelCategories.add(ComponentCategory.COMPOSED);
		}
		Collections.sort(unsorted);
		ModelNames.addAll(unsorted);
		unsorted.clear();
		for (Object o: ProjectToDocument.getComponents(ComponentCategory.REWARD)) {
			ProjectComponent pc = (ProjectComponent) o;
			unsorted.add(pc.getFactory().getName() + "->" + pc.getName());
			ModelCategories.add(ComponentCategory.REWARD);
		}
		Collections.sort(unsorted);
		ModelNames.addAll(unsorted);
		unsorted.clear();
		for (Object o: ProjectToDocument.getComponents(ComponentCategory.STUDY)) {
			ProjectComponent pc = (ProjectComponent) o;
			unsorted.add(pc.getFactory().getName() + "->" + pc.getName());
			ModelCategories.add(ComponentCategory.STUDY);
		}
		Collections.sort(unsorted);
		ModelNames.addAll(unsorted);

		// Document status of each model
		DocStatus = new Vector<String>();
		// DocStatus holds one status string per entry of ModelNames, at the same index. Empty
		// means no status to show.
		for (n = 0; n < ModelNames.size(); n++) {
			DocStatus.add("");
		}

		// Create Documentation file name and layout
		row = 0;
		JLabel DocName = new JLabel("Document Name:");
		SwingHelper.add(this, DocName, 1, 1, 0, row, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 20, 0, 20));
		DocNameEdit = new javax.swing.JTextField(20);
		DocNameEdit.setText(ProjectToDocument.getName());
		SwingHelper.add(this, DocNameEdit, 1, 1, 1, row++, 1.0, 1.0, GridBagConstraints.WEST,
				GridBagConstraints.NONE, new Insets(10, 0, 0, 20));

		l = new JLabel("Select the models to document:");
		SwingHelper.add(this, l, 1, 1, 0, row++, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.HORIZONTAL, new Insets(10, 20, 0, 20));

		ModelTM = new ModelListTM();
		// The sorter sits between the model and the JTable and hooks the header, so clicking a
		// column header reorders the displayed rows.
		ModelTS = new TableSorter(ModelTM);
		ModelList = new JTable(ModelTS);
		ModelList.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
		ModelTS.setTableHeader(ModelList.getTableHeader());
		ModelList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		ModelList.setPreferredScrollableViewportSize(new Dimension(300, 150));
		ModelList.getColumnModel().getColumn(0).setPreferredWidth(80);
		ModelList.getColumnModel().getColumn(1).setPreferredWidth(20);
		SwingHelper.add(this, new JScrollPane(ModelList), 1, 2, 0, row++, 1.0, 1.0,
				GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 20, 5, 20));

		// Create Select All/Deselect All button
		String[] buts = { "Select All", "Clear All" };
		// addButtons returns the buttons in label order, so element 0 is Select All and element 1
		// is Clear All.
		buttons = SwingHelper.addButtons(this, buts, this, 1, 2, 0, row++, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 20, 10, 20));
		SelectAllButton = buttons.elementAt(0);
		DeselectAllButton = buttons.elementAt(1);

		// Select graphic formats to generate
		l = new JLabel("Select which graphics formats to generate");
		SwingHelper.add(this, l, 1, 2, 0, row++, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 40, 0, 40));
		JPanel p2 = new JPanel(new GridLayout(4, 1));
		GeneratePNG = new JCheckBox("Generate PNG", true);
		p2.add(GeneratePNG);
		GenerateSVG = new JCheckBox("Generate SVG", true);
		p2.add(GenerateSVG);
        
		GeneratePDF = new JCheckBox("Generate PDF", true);
		p2.add(GeneratePDF);
		// Set a listener for the generate graphics
		GenerateGraphicsListener TheGenerateGraphicsListener = new GenerateGraphicsListener();
		GeneratePNG.addItemListener(TheGenerateGraphicsListener);
		GenerateSVG.addItemListener(TheGenerateGraphicsListener);
		SwingHelper.add(this, p2, 1, 2, 0, row++, 0.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 20, 0, 20));
        
		// Select file format to use in documentation
		l = new JLabel("Select which format to include in documentation");
		SwingHelper.add(this, l, 1, 2, 0, row++, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 40, 0, 40));
		IncludeGroup = new ButtonGroup();
		JPanel p3 = new JPanel(new GridLayout(4, 1));
		IncludePNG = new JRadioButton("PNG", true);
		IncludeSVG = new JRadioButton("SVG", false);
		IncludeNone = new JRadioButton("None", false);
		p3.add(IncludePNG);
		p3.add(IncludeSVG);
		p3.add(IncludeNone);
		IncludeGroup.add(IncludePNG);
		IncludeGroup.add(IncludeSVG);
		IncludeGroup.add(IncludeNone);
		SwingHelper.add(this, p3, 1, 2, 0, row++, 0.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 20, 0, 20));
        
		// Select what to do if image won't fit
		l = new JLabel("Select the appropriate actions to perform when the PNG image");
		SwingHelper.add(this, l, 1, 2, 0, row++, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 40, 0, 40));
		l = new JLabel("of the model is too large to fit on a page:");
		SwingHelper.add(this, l, 1, 2, 0, row++, 0.0, 0.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 40, 0, 40));
		JPanel p = new JPanel(new GridLayout(4, 1));
		GenFullImage = new JRadioButton("Generate one complete image", true);
		GenSubImages = new JRadioButton("Generate subimages if necessary", false);
		ScaleImages = new JCheckBox("Scale (sub)image(s) if necessary", false);
		p.add(GenFullImage);
		p.add(GenSubImages);
		p.add(ScaleImages);
		GenGroup = new ButtonGroup();
		GenGroup.add(GenFullImage);
		GenGroup.add(GenSubImages);
		SwingHelper.add(this, p, 1, 2, 0, row++, 0.0, 1.0, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 20, 0, 20));

		// Control Buttons
		String[] buts2 = { "Document", "Cancel" };
		buttons = SwingHelper.addButtons(this, buts2, this, 1, 2, 0, row++, 0.0, 0.0,
				GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 20, 20, 20));
		DocumentButton = buttons.elementAt(0);
		CancelButton = buttons.elementAt(1);

		// Show the window
		pack();
		setResizable(true);
		DocumentButton.requestFocus();
		TheWindow thisWindow = new TheWindow();
		addWindowListener(thisWindow);
	}

	/**
	 * If an image is not generated disable the associated controls
	 */
	class GenerateGraphicsListener implements ItemListener {
		public void itemStateChanged(ItemEvent e) {
			Object object = e.getSource();
			// The page-fit options apply only to PNG, so they follow the PNG box. If the format
			// chosen for inclusion stops being generated, the choice falls back to None, because a
			// disabled radio button would otherwise stay selected.
			if ((object == GeneratePNG) || (object == GenerateSVG)) {
				IncludePNG.setEnabled(GeneratePNG.isSelected());
				GenFullImage.setEnabled(GeneratePNG.isSelected());
				GenSubImages.setEnabled(GeneratePNG.isSelected());
				ScaleImages.setEnabled(GeneratePNG.isSelected());
				IncludeSVG.setEnabled(GenerateSVG.isSelected());
				if (((!GeneratePNG.isSelected()) && (IncludePNG.isSelected()))
						|| ((!GenerateSVG.isSelected()) && (IncludeSVG.isSelected()))) {
					// Choose none for image selection if PNG or SVG not
					// generated
					IncludeNone.doClick();
				}
			}
		}
	}

	/**
	 * Select a model which contains the letters of the selection
	 * 
	 * @param selection String to search the possible models for
	 */
	public void AddSelection(String selection) {
		// Matching is a case-sensitive substring test against the "factory->component" names. Only
		// the first match is selected, and it replaces any existing selection. With no match the
		// selection is left unchanged.
		int i;
		String str;

		// Loop through Model strings				
		for (i = 0; i < ModelNames.size(); i++) {
			str = ModelNames.elementAt(i);
			if (str.indexOf(selection) != -1) {
				// Model is found
				this.ModelList.getSelectionModel().setSelectionInterval(ModelTS.viewIndex(i), ModelTS.viewIndex(i));
				break;
			}
		}
	}

	/**
	 * Set the document name. This can be called from code other
	 * than our main constructor. 
	 * 
	 * @param docname - the document name
	 */
	public void SetDocumentName(String docname) {
		DocNameEdit.setText(docname);
	}

	// Simple TableModel for table of models
	class ModelListTM extends DefaultTableModel {
		private static final long serialVersionUID = 8300423391240781223L;

		public ModelListTM() {
		}

		public int getRowCount() {
			// Falls back to 5 rows if reading ModelNames throws.
			int ret = 5;

			try {
				ret = ModelNames.size();
			} catch (Exception e) {
			}
			return ret;
		}

		public int getColumnCount() {
			return 2;
		}

		public String getColumnName(int col) {
			switch(col) {
			case 0:
				return "Component";
			case 1:
				return "Status";
			default:
				return "";
			}
		}

		/**
		 * The row indexes ModelNames and DocStatus directly.
		 */
		public Object getValueAt(int row, int col) {
			switch(col) {
			case 0:
				return ModelNames.elementAt(row);
			case 1:
				return DocStatus.elementAt(row);
			default:
				return "";
			}
		}

		public boolean isCellEditable(int row, int col) {
			return false;
		}
	}

	/*
	 * Returns the string at the given row or null if not
	 * present. Elements are ordered top down, left to right. 
	 *
	 * 
	 * @param vecvecs
	 * @param index
	 * 
	 * @return String at index in vector of vectors vecvecs
	 */
	protected String getAtRow(Vector<Vector<String>> vecvecs, int index) {
		// Treats the inner vectors as one flat list. With inner sizes 2 and 3, index 3 skips the
		// first vector (3 - 2 = 1) and returns element 1 of the second. Returns null if the index
		// passes the total size, and "" when vecvecs is null.
		int n;
		Vector<String> inner = null;
		String ret = null;

		if (vecvecs == null)
			return "";

		for (n = 0; ((ret == null) && (n < vecvecs.size())); n++) {
			inner = vecvecs.elementAt(n);
			if (index < inner.size()) {
				ret = inner.elementAt(index);
			} else {
				index -= inner.size();
			}
		}

		return ret;
	}

	/*
	 * Returns the total size counting all interior vectors 
	 *
	 * @param vecvecs 
	 * 
	 * @return size of vector of vectors
	 */
	protected int getVecVecSize(Vector<Vector<?>> vecvecs) {
		// Sums the inner sizes and prints each one to standard output along the way. A null outer
		// vector counts as 0.
		int n, retsize;

		Vector<?> inner = null;

		retsize = 0;

		if (vecvecs == null)
			return 0;

		for (n = 0; n < vecvecs.size(); n++) {
			inner = vecvecs.elementAt(n);

			System.out.println("n=" + n + "  size=" + inner.size());

			retsize += inner.size();
		}

		return retsize;
	}

	/*
	 * Window listener for the dialog; activation does nothing
	 */
	class TheWindow extends WindowAdapter {
		public TheWindow() {
		}

		public void windowActivated(WindowEvent TheEvent) {

		}
	}

	/*
	 * Handle the logic behind the document, cancel and selection buttons
	 */
	public void actionPerformed(ActionEvent event) {
		Object TheObject = event.getSource();
		if (TheObject == DocumentButton) {
			int[] selRows = ModelList.getSelectedRows();
			// The selection is checked before the name, so when neither is given only the
			// missing-selection error appears.
			if (selRows.length == 0) {
				SwingHelper.showError(null, "No Models Selected",
						"You must select at least one model to document.");
				return;
			}

			String name = DocNameEdit.getText();
			// Only an empty name is rejected; a name made of spaces passes.
			if (name.compareTo("") == 0) {
				SwingHelper.showError(null, "No Document Name Given", "You must give a Document Name.");
				return;
			}

			String FileSep = java.io.File.separator;
			// Output goes to workspace/project/Documentation/document name. documentModels builds
			// the HTML path from the same parts and must stay in step with this one.
			String DirectoryName = ProjectsFactory.eINSTANCE.getWorkspaceManager().getPath() + FileSep + ProjectToDocument.getName() + FileSep + "Documentation" + FileSep + DocNameEdit.getText();
			boolean exist_success = (new java.io.File(DirectoryName)).exists();			
			
			if(exist_success == false){
				// mkdirs also creates any missing parents. A false result means the directory
				// could not be made, and nothing is documented.
				boolean success = (new java.io.File(DirectoryName)).mkdirs();
				if (success == false){
					SwingHelper.showError(null, "Directory Does not Exist", "You must give a valid directory");
					return;
				}
			}
			
			// Documenting runs on its own thread, so the button handler returns at once while the
			// models are processed. Document stays disabled until documentModels ends, so a second
			// click cannot start a second run over the same table and HTML file.
			DocumentButton.setEnabled(false);
			DocModelsThread TheThread = new DocModelsThread();
			TheThread.start();

		} else if (TheObject == CancelButton) {
			setVisible(false);
			dispose();

		} else if (TheObject == SelectAllButton) {
			ModelList.selectAll();

		} else if (TheObject == DeselectAllButton) {
			ModelList.clearSelection();
		}
	}

	class DocModelsThread extends Thread {
		public void run() {
			documentModels();
		}
	}
    
	/**
	 * Do the documentation of the selected models
	 * 
	 */
	public void documentModels() {
		int j;
		String FullHTMLFileName;
		String CurName;
		BaseInterfaceClass CurInterface;
		BaseInfoClass info;
		Vector<String> OldInterfaces;

		HTML ProjectDocumentation;
		ComponentCategory curCat;
		setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		ConsoleManager.GetDefault().logMain("Document Project In Progress. Please Wait...");

		// Put html directly in subdirectory of project				
		String FileSep = java.io.File.separator;
		// The HTML file sits in the directory created by actionPerformed and takes the document
		// name, so "Report" gives Documentation/Report/Report.html.
		FullHTMLFileName = ProjectsFactory.eINSTANCE.getWorkspaceManager().getPath() + FileSep + ProjectToDocument.getName() + FileSep + "Documentation" + FileSep + DocNameEdit.getText() + FileSep + DocNameEdit.getText() + ".html";

		CurName = null;
		curCat = null;
		try {

			ProjectDocumentation = new HTML(FullHTMLFileName, ProjectToDocument.getName()+ " Documentation" , "Project Documentation", "black", "white",
					"blue", "red", "indigo", "");

			// names of the models that have been documented
			OldInterfaces = new Vector<String>();

			// The table rows are sorted views of the models, and the first status change below
			// makes the sorter refresh the table, which clears its selection. So the selected
			// models are taken once, by model index, before any status changes.
			boolean[] selected = new boolean[ModelNames.size()];
			for (int viewRow : ModelList.getSelectedRows())
				selected[ModelTS.modelIndex(viewRow)] = true;

			// Get the interfaces
			for (j = 0; j < ModelNames.size(); j++) {
				// Selected rows show "In progress..." and then "Done". Unselected rows are reset
				// to empty so that status from an earlier run does not linger.
				if (selected[j]) {
					DocStatus.set(j, "In progress...");
					ModelTM.fireTableRowsUpdated(j, j);

					CurName = ModelNames.elementAt(j);
					curCat = ModelCategories.get(j);
					// Remove the factory name prefix
					CurName = CurName.substring(CurName.indexOf('>') + 1);

					//get interface from outside model
					CurInterface = ProjectToDocument.getComponent(CurName, curCat).getLegacyInterface();
					info = CurInterface.getInformation();

					// Set the documentation options
					info.DocImage_IncludeFullImage = (GenFullImage.isSelected() && GenFullImage.isEnabled());
					info.DocImage_SubdivideAsNeeded = (GenSubImages.isSelected() && GenSubImages.isEnabled());
					info.DocImage_ScaleImagesAsNeeded = (ScaleImages.isSelected() && ScaleImages.isEnabled());

					info.DocImage_GeneratePNG = GeneratePNG.isSelected();
					info.DocImage_GeneratePDF = GeneratePDF.isSelected();
					info.DocImage_GenerateSVG = GenerateSVG.isSelected();
					info.DocImage_IncludePNG = IncludePNG.isSelected();
					info.DocImage_IncludeSVG = IncludeSVG.isSelected();
					// Document the model
					info.documentModel(ProjectDocumentation);
					// The finished row is deselected where the (possibly sorted) table shows it.
					ModelList.removeRowSelectionInterval(ModelTS.viewIndex(j), ModelTS.viewIndex(j));

					OldInterfaces.add(CurName);
				
					DocStatus.set(j, "Done");
					ModelTM.fireTableRowsUpdated(j, j);
				} else {
					DocStatus.set(j, "");
					ModelTM.fireTableRowsUpdated(j, j);
				}
			}
			ProjectDocumentation.close();
			ConsoleManager.GetDefault().logMain("Document Project Finished");
		} catch (Exception e) {
			// The run stops at the model that failed: its row shows it, and the error goes to
			// the Error console in place of the finished message.
			int failed = DocStatus.indexOf("In progress...");
			if (failed >= 0) {
				DocStatus.set(failed, "Failed");
				ModelTM.fireTableRowsUpdated(failed, failed);
			}
			ConsoleManager.GetDefault().logError("Document Project Failed" + (CurName == null ? "" : " at " + CurName) + ": " + e + "\n");
		}
		ModelList.clearSelection();
		setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		DocumentButton.setEnabled(true);
	}
	
}
