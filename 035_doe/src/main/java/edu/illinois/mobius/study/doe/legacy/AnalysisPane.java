package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
   The pane at the analysis level in the navigation tree of the DOEStudyEditor.
 */
public class AnalysisPane extends JPanel 
  implements ChangeListener {

  private static final long serialVersionUID = -3147318187294708381L;
  private static final boolean Debug = false;      // Toggles "print" statements
  
  private DOEStudyEditor DOEEditor;
  private JTabbedPane TabbedPane;
  private TransformTab TransformTab;
  private ModelTab ModelTab;
  private ANOVATab ANOVATab;
  private DiagnosticsTab DiagnosticsTab;
  private ModelPlotsTab ModelPlotsTab;
  private PointPredictionTab PointPredictionTab;
  private Response SelectedResponse;          // The Response currently selected in the navigation tree
  private Component OldSelectedTab;              // The previous selection in the tabbed panel
  
  /**
   * The order matters: tabs must exist before the listener is added and before the first tab is
   * published as the displayed panel.
   */
  public AnalysisPane(DOEStudyEditor TheDOEEditor) {
	DOEEditor= TheDOEEditor;
	setLayout(new BorderLayout());
	SelectedResponse = DOEEditor.getSelectedResponse();
	addPanels();
	TabbedPane.addChangeListener(this);
	OldSelectedTab = TabbedPane.getSelectedComponent();
	DOEEditor.setDisplayedPanel((JPanel)OldSelectedTab);
	setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5,5,5,5),getBorder()));
    setPreferredSize(new Dimension(10,10));
    setSize(new Dimension(10,10));
  }
  
  public void addPanels() {
  	TabbedPane = new JTabbedPane();
	TabbedPane.setFont(MobiusFont.mediumSansFont);
	TransformTab = new TransformTab(DOEEditor);
	ModelTab = new ModelTab(DOEEditor);
	ANOVATab = new ANOVATab(DOEEditor);
	DiagnosticsTab = new DiagnosticsTab(DOEEditor);
	ModelPlotsTab = new ModelPlotsTab(DOEEditor);
	PointPredictionTab = new PointPredictionTab(DOEEditor);
	// Tab indices follow this order; updateExportModelMenu and updateExportText test indices 0 to
	// 4, so reordering tabs changes menu behaviour.
	TabbedPane.addTab("Transformation",null,TransformTab,"Transform response data");
	TabbedPane.addTab("Model",null,ModelTab,"Build regression model");
	TabbedPane.addTab("ANOVA",null,ANOVATab,"Analysis of variance");
	TabbedPane.addTab("Diagnostic Plots",null,DiagnosticsTab,"Diagnose quality of regression model");
	TabbedPane.addTab("Model Plots",null,ModelPlotsTab,"Regression model plots");
	TabbedPane.addTab("Prediction",null,PointPredictionTab,"Predict reward variable values from a table");
	add(TabbedPane,BorderLayout.CENTER);
  }

  /**
     Enables or disables the export model menu item (based on the selected model terms
  and the chosen tab)
     PRE: TabbedPane != null
  */
  public void updateExportModelMenu() {
	int SelectedTab = TabbedPane.getSelectedIndex();
	// Export is disabled on the Transformation and Model tabs, or when the model term list is
	// empty.
	if ((SelectedResponse.getModelTerms() == null) || (SelectedResponse.getModelTerms().size() == 0) ||
		(SelectedTab == 0) ||
		(SelectedTab == 1)) { // 1st or 2nd Tab, or Model terms are not selected
														 //  in the Model tab
	  DOEEditor.setExportModelEnabled(false);
	} else {
	  DOEEditor.setExportModelEnabled(true);
	}
  }
  
  /**
     Determines if the export text item in the file menu is enabled, based on the tab chosen.
     PRE: TabbedPane != null
  */
  public void updateExportText() {
	DOEEditor.setDisplayedPanel((JPanel)OldSelectedTab);
	int SelectedTab = TabbedPane.getSelectedIndex();
	// Transformation, Diagnostic Plots and Model Plots never export text; the Model tab decides
	// for itself.
	if ((SelectedTab == 0) ||  // 1st Tab
		(SelectedTab == 3) ||  // 4th Tab
		(SelectedTab == 4)) {  // 5th Tab
	  DOEEditor.setExportTextEnabled(false);
	} else if (SelectedTab == 1) { // 2nd tab 
		ModelTab.updateExportText();
	} else { // Other tabs
	  DOEEditor.setExportTextEnabled(true);
	}
  }  
  
  /**
     The tabbed panel was selected
     PRE: TabbedPane != null
  */
  @Override
  public void stateChanged(ChangeEvent e) {
	if (OldSelectedTab == null) {
		OldSelectedTab = TransformTab;
	}
	Component NewTab = TabbedPane.getSelectedComponent();
	// The listener is removed around the reset so that setSelectedComponent does not call
	// stateChanged again.
	if (saveData()) { // Can't save changes and proceed, so return to previously selected tab
											  //   with state changes temporarily disabled to avoid
											  //   linking back to this function
	  TabbedPane.removeChangeListener(this);
	  TabbedPane.setSelectedComponent(OldSelectedTab);
	  TabbedPane.addChangeListener(this);
	} else {  // Able to save changes and/or proceed
	  updateExportModelMenu();
	  // Tabs after Model need chosen terms; without them the selection returns to the previous
	  // tab.
	  if (((SelectedResponse.getModelTerms() != null) &&   // Model terms are selected in the Model tab,
		   (SelectedResponse.getModelTerms().size() != 0)) ||
		  NewTab.getClass().toString().endsWith("TransformTab") ||  //  or the Transformation or Model
		  NewTab.getClass().toString().endsWith("ModelTab")) {      //  tab is the newly selected tab
	    OldSelectedTab = NewTab;  // Defaults to field being displayed
	    DOEEditor.setExportTextEnabled(true);
	    DOEEditor.setDisplayedPanel((JPanel)OldSelectedTab);
	    init();  // Initialize or recalculate the newly chosen tab
	  } else {  // Deny access to analysis choices in the selected tab
		JOptionPane.showMessageDialog(DOEEditor,  // No model terms chosen
							  		  "Please select model terms in the Model tab.",
							  		  "No Model Selected", 
							  		  JOptionPane.ERROR_MESSAGE);
	    TabbedPane.removeChangeListener(this);        // Prevents "recursive" calls
	    TabbedPane.setSelectedComponent(OldSelectedTab);  // Changes tab back to the previously selected tab
	    TabbedPane.addChangeListener(this);
	  }
	}
  }
  
  /**
     Initialize or recalculate the newly chosen tab
     PRE: TabbedPane != null
  */
  public void init() {
	String OldTab = OldSelectedTab.getClass().toString();
	// The model is recalculated before the tab's init so that it sees the current regression
	// model.
	if (SelectedResponse.getNeedToRecalculate()) {  // Recalculate the regression model and
					  	 							//  mark the dependent tabs as changed
	  ModelTab.defineRegressionModel();
	  ModelPlotsTab.setDesignChanged();
	  ANOVATab.setDesignChanged();
	  PointPredictionTab.setDesignChanged();
	}
	// TransformTab is tested before ModelTab, and an unmatched class only prints an error.
	if (OldTab.endsWith("TransformTab")) {
	  DOEEditor.setExportTextEnabled(false);
	} else if (OldTab.endsWith("ModelTab")) {
	  ((ModelTab)OldSelectedTab).init();
	} else if (OldTab.endsWith("ANOVATab")) {
	  ((ANOVATab)OldSelectedTab).init();
	} else if (OldTab.endsWith("DiagnosticsTab")) {
		DOEEditor.setExportTextEnabled(false);
	  ((DiagnosticsTab)OldSelectedTab).init();
	} else if (OldTab.endsWith("ModelPlotsTab")) {
		DOEEditor.setExportTextEnabled(false);
	  ((ModelPlotsTab)OldSelectedTab).init();
	} else if (OldTab.endsWith("PointPredictionTab")) {
	  ((PointPredictionTab)OldSelectedTab).init();
	} else {
	  System.err.println("!! AnalysisPane.init(): OldTab is INVALID!!!");
	}
  }
  
  /**
     Preserve data in the old selected tab if necessary.
     Returns true if the data in the old tab could not be saved, else false
     PRE: TabbedPane != null
  */
  public boolean saveData() {
	// Only TransformTab can block the switch; ModelTab is saved but never blocks it.
	String OldTab = OldSelectedTab.getClass().toString();
	if (OldTab.endsWith("TransformTab")) {
	  if (((TransformTab)OldSelectedTab).saveData()) {
	  	return (true);
	  }
	} else if (OldTab.endsWith("ModelTab")) {
	  ((ModelTab)OldSelectedTab).saveData();
	}
    return (false);
  }
}
