/*
 * Builds a read-only, scrollable text panel of step-by-step analysis instructions whose wording
 * depends on whether the editor's study is a response surface or a factorial design. The
 * constructor reads the design category from the editor, composes the text from it, then wraps a
 * text area in a scroll pane. Later calls to update repeat the first two steps and replace the
 * text in place. The displayed text can also be exported under a fixed file name.
 */
package edu.illinois.mobius.study.doe.legacy;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

/**
   A panel showing a brief listing of directions to use the Reward Variable Analysis window
functionality.
 */
public class AnalysisDirections extends JPanel  {

  private static final long serialVersionUID = -339299516747792877L;
  private DOEStudyEditor DOEEditor;
  private JTextArea Directions;
  private JScrollPane ScrollPane;
  private String DirectionsText;
  private String DesignCategory;            // The Category of the design
                                            //   ("Factorial" or "Response Surface")
  public AnalysisDirections(DOEStudyEditor TheDOEEditor) {
	DOEEditor= TheDOEEditor;
	setLayout(new BorderLayout());
    // Must run before the text is composed, since defineDirectionsText reads DesignCategory;
    // otherwise the heading would begin with null.
    updateDesignCategory();
	defineDirectionsText();
	// The text area is built from DirectionsText, and the scroll pane from the text area, so these
	// two calls must keep this order.
	createTextArea();
	createScrollPane();
	setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5,5,5,5),getBorder()));
	add(ScrollPane,BorderLayout.CENTER);
    setPreferredSize(new Dimension(10,10));
    setSize(new Dimension(10,10));
  }
  
  public void createTextArea() {
	Directions = new JTextArea(DirectionsText);
    Directions.setBackground(getBackground());
    Directions.setEditable(false); 
	// Keeps the view scrolled to the start of the text rather than its end.
	Directions.setCaretPosition(0);
	Directions.setBorder(BorderFactory.createCompoundBorder(
		BorderFactory.createEmptyBorder(3,3,3,3),Directions.getBorder()));
  }
  
  public void createScrollPane() {
	ScrollPane = new JScrollPane(Directions,ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
  									 ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    ScrollPane.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLoweredBevelBorder(), 
                    							    	    ScrollPane.getBorder()));
  }

  public String getExportableText() {
  	// Adds a trailing newline to whatever the text area currently shows.
  	return (new String(Directions.getText() + "\n"));
  }
  
  public String getExportFileName() {
  	return (new String("AnalysisDirections.txt"));
  }
  
  public void defineDirectionsText() {
	DirectionsText =
		new String(DesignCategory + " Analysis Procedure\n\n" +
				   "After you have filled-in the reward variable columns in the Design\n" +
				   "screen, choose a reward variable under the Analysis node and select\n" +
				   "the following tabs to perform the analysis:\n\n" +
				   
				   "1.  Transformation:\n" +
				   "\tTransform the reward variable values (if necessary)\n" +
				   "\tin order to meet the assumptions that make the \n" +
				   "\tANOVA (Analysis of Variance) valid.\n\n" +
				   
				   "2.  Model:\n" +
				   getModelDirections() + "\n" +
				   
				   "3.  ANOVA:\n" +
				   "\tAnalyze the regression model chosen from the Model tab.\n\n" +
				   
				   "4.  Diagnostic Plots:\n" +
				   "\tEvaluate the regression model fit and transformation\n" +
				   "\tchoice via graphs.\n\n" +
				   
				   "5.  Model Plots:\n" +
				   "\tInterpret and evaluate the regression model by viewing plots\n" +
				   "\tof the predicted reward variable values obtained from the\n" +
				   "\tchosen regression model.\n\n" +
				   
				   "6.  Prediction:\n" +
				   "\tView predicted reward variable values in tabular form \n" +
				   "\tas the global variable values are varied.");
  }
    
  private String getModelDirections() {
	String ModelDirections;
	// Any category not starting with Factorial gets the response surface steps;
	// updateDesignCategory only ever sets these two values.
	if (DesignCategory.startsWith("Factorial")) {
	  ModelDirections =
	  	new String("\tA:  Normal Plots:\n\t\tSelect the significant effects from the graph.\n"
	  			   + "\tB:  Effects:\n\t\tSelect the significant effects from the list.\n");
	} else {  // DesignCategory.equals("Response Surface")
		ModelDirections =
			new String("\tA:  Fit Summary:\n\t\tEvaluate several models for significance.\n" +
					   "\tB:  Model Selection:\n\t\tSelect the significant model from the effects list.\n");
	}
	return (ModelDirections);
  }
  
  public void updateDesignCategory() {
	// Reads the design type from the editor's info on each call, so a change in the study shows up
	// on the next update.
	if (DOEEditor.getInfo().isResponseSurfaceDesign()) {
		DesignCategory = new String("Response Surface");
  	} else {
		DesignCategory = new String("Factorial");
	}
  }
  
  /**
   * Only valid after construction, because Directions is created there; rebuilds the text for the
   * editor's current design type.
   */
  public void update() {
	updateDesignCategory();
	defineDirectionsText();
    Directions.setText(DirectionsText);
  }
}
