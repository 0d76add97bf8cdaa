/*
 * Builds the model-selection tabs for the study editor and routes tab switches to them. addPanels
 * picks the tabs from the design type: factorial-style designs get normal plots and effects, and
 * all others get fit summary and model selection, so only one pair of tab fields is set. On each
 * tab change, the old tab's data is saved, the new tab becomes OldSelectedTab and is handed to the
 * editor as the displayed panel, and then it is initialised. Export text and file names come from
 * whichever tab OldSelectedTab holds, matched by the end of its class name.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusFont;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ModelTab extends JPanel implements ChangeListener {
    private static final long serialVersionUID = -7971900899227520429L;

    private static final boolean Debug = false;

    private DOEStudyEditor DOEFrame;
    
    private JTabbedPane TabbedPane;
    private NormalPlotsTab NormalPlotsTab;
    private FactorialEffectsTab FactorialEffectsTab;
    private FitSummaryTab FitSummaryTab;
    private ResponseSurfaceEffectsTab ResponseSurfaceEffectsTab;
    private Response SelectedResponse;
    /**
     * Most recently shown tab; stateChanged saves its data before replacing it, and the export,
     * save and init methods all dispatch on it.
     */
    private Component OldSelectedTab;

    public ModelTab(DOEStudyEditor TheDOEFrame) {
	DOEFrame = TheDOEFrame;
	SelectedResponse = DOEFrame.getSelectedResponse();
	setLayout(new BorderLayout());
	addPanels();

	//Listen for when the tab selection changes.
	TabbedPane.addChangeListener(this);

	OldSelectedTab = TabbedPane.getSelectedComponent();
	// The first tab added is selected at construction, so the editor starts with the Normal Plots
	// or Fit Summary panel as its displayed panel.
	DOEFrame.setDisplayedPanel((JPanel)OldSelectedTab);
	this.setBorder(BorderFactory.createCompoundBorder(
		BorderFactory.createEmptyBorder(5,5,5,5),
		this.getBorder()));

    }

    //Initialize the panels for the tabs.
    public void addPanels() {
	TabbedPane = new JTabbedPane();
	TabbedPane.setFont(MobiusFont.mediumSansFont);

	String DesignType = DOEFrame.getInfo().getDesignType();
	// A design type string starting with P, 2 or G takes the factorial branch; any other string,
	// including an empty one, takes the response-surface branch.
	if (DesignType.startsWith("P") || DesignType.startsWith("2") ||
		DesignType.startsWith("G")) {

	    FactorialEffectsTab = new FactorialEffectsTab(DOEFrame);

	    //Set up the initial dependent and independent variables
	    //for the regression model.
	    FactorialEffectsTab.defineStuff();
	    
	    // defineStuff runs before this because NormalPlotsTab is built from the effects tab and
	    // needs its initial model variables in place.
	    NormalPlotsTab = new NormalPlotsTab(DOEFrame, FactorialEffectsTab);
	    TabbedPane.addTab("Normal Plots", null,
		    NormalPlotsTab,
		    "Choose resgression model from normal plots");
	    TabbedPane.addTab("Effects", null,
		    FactorialEffectsTab,
		    "Choose resgression model from effects list");
	} else {
	    FitSummaryTab = new FitSummaryTab(DOEFrame);
	    ResponseSurfaceEffectsTab = new ResponseSurfaceEffectsTab(DOEFrame);
	    TabbedPane.addTab("Fit Summary", null,
		    FitSummaryTab,
		    "Summarize quality of several regression models");
	    TabbedPane.addTab("Model Selection", null,
		    ResponseSurfaceEffectsTab,
		    "Choose regression model from effects list");
	}
	this.add(TabbedPane, BorderLayout.CENTER);
    }

    public void defineRegressionModel() {
	// Branches on isResponseSurfaceDesign rather than the prefix test in addPanels, so the two
	// must agree or the tab field used here was never created.
	if (DOEFrame.getInfo().isResponseSurfaceDesign()) {
	    //Reset the model summary values.
	    FitSummaryTab.setDesignChanged();

	    SelectedResponse.calculateRSRegressionModel();
	}
	else
	    FactorialEffectsTab.defineRegressionModel();
    }
    
    public String getExportableText() {
    	String OldTab =
    		(OldSelectedTab.getClass()).toString();
	// getClass().toString() ends with the simple class name, so a suffix test identifies the tab;
	// a NormalPlotsTab matches none of these and gets the empty string.
	if (OldTab.endsWith("FactorialEffectsTab")) {
	    return ((FactorialEffectsTab)OldSelectedTab).getExportableText();
	} else if (OldTab.endsWith("FitSummaryTab")) {
    		return ((FitSummaryTab)OldSelectedTab).getExportableText();
	} else if (OldTab.endsWith("ResponseSurfaceEffectsTab")) {
	    return ((ResponseSurfaceEffectsTab)OldSelectedTab).getExportableText();
	}
    	return "";
    }
    
    public String getExportFileName() {
    	String OldTab =
    		(OldSelectedTab.getClass()).toString();
	if (OldTab.endsWith("FactorialEffectsTab")) {
	    return ((FactorialEffectsTab)OldSelectedTab).getExportFileName();
	} else if (OldTab.endsWith("FitSummaryTab")) {
    		return ((FitSummaryTab)OldSelectedTab).getExportFileName();
	} else if (OldTab.endsWith("ResponseSurfaceEffectsTab")) {
	    return ((ResponseSurfaceEffectsTab)OldSelectedTab).getExportFileName();
	}
    	return "";
    }

    public void updateExportText() {
	/* According to panel type set allowance for exporting.
	 * Exporting is disabled for the Normal Plots panel.
	 */
	DOEFrame.setDisplayedPanel((JPanel)OldSelectedTab); 
	String OldTab = (OldSelectedTab.getClass()).toString();
	// Only the normal plots tab disables export; every other tab enables it.
	if (OldTab.endsWith("NormalPlotsTab")) {
	    DOEFrame.setExportTextEnabled(false);
	} else {
	    DOEFrame.setExportTextEnabled(true);
	}
    }
    //React to tab-change clicks
    public void stateChanged(ChangeEvent e) {

	//If we're just initializing
	if (OldSelectedTab == null) {
	    // On a first change with no recorded tab, the effects tab is assumed to have been the one
	    // shown.
	    OldSelectedTab = FactorialEffectsTab;
	}

	//Save the data for the old tab.
	saveData();

	OldSelectedTab = TabbedPane.getSelectedComponent();
	DOEFrame.setDisplayedPanel((JPanel)OldSelectedTab);
	// Export is enabled here so that init can turn it back off when the new tab is a
	// NormalPlotsTab.
	DOEFrame.setExportTextEnabled(true);
	init();
    }

    public void init() {
	String OldTab = (OldSelectedTab.getClass()).toString();
	if (OldTab.endsWith("FactorialEffectsTab")) {
	    ((FactorialEffectsTab) OldSelectedTab).init();
	} else if (OldTab.endsWith("NormalPlotsTab")) {
	    DOEFrame.setExportTextEnabled(false);
	    ((NormalPlotsTab) OldSelectedTab).init();
	} else if (OldTab.endsWith("FitSummaryTab")) {
	    ((FitSummaryTab) OldSelectedTab).init();
	} else if (OldTab.endsWith("ResponseSurfaceEffectsTab")) {
	    ((ResponseSurfaceEffectsTab) OldSelectedTab).init();
	} else {
	    // Reached only for a tab class not built by addPanels.
	    System.err.println("!! ModelTab.init(): OldTab is INVALID!!!");
	}
    }

    public void saveData() {
	String OldTab = (OldSelectedTab.getClass()).toString();
	// FitSummaryTab has no branch, so leaving that tab saves nothing.
	if (OldTab.endsWith("FactorialEffectsTab")) {
	    ((FactorialEffectsTab) OldSelectedTab).saveData();
	} else if (OldTab.endsWith("NormalPlotsTab")) {
	    ((NormalPlotsTab) OldSelectedTab).saveData();
	} else if (OldTab.endsWith("ResponseSurfaceEffectsTab")) {
	    ((ResponseSurfaceEffectsTab) OldSelectedTab).saveData();
	}
    }
}
