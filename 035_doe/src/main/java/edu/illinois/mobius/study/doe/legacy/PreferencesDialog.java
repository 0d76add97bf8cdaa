/*
 * Runs a modal dialog that shows the study's DOE display and analysis preferences, checks the
 * user's edits and writes them back through the static DOEPreferences setters. The constructor
 * builds the request label, the form box and the button row in that order, then stacks them
 * vertically. Each field starts from the current static DOEPreferences getter value. OK and the
 * Enter key go to actionPerformed, which calls updatePreferences and closes the dialog only if
 * every value passes its checks. Cancel, Escape and the window's close button all dispose the
 * dialog without storing anything.
 */
package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusButton;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

//  The PreferencesDialog class is a modal dialog for setting DOE preferences
//
public class PreferencesDialog extends JDialog implements ActionListener {

	private static final long serialVersionUID = 5376908503194559759L;
	/**
	 * Constant false, so the trace print in the constructor never runs unless this is changed.
	 */
	private static final boolean Debug = false;
	
	// ** Member Fields **
	//  Reference to the DOE frame.
    private DOEStudyEditor                  DOEFrame;
	//  Labels
	private JLabel                          RequestLabel;
	
	//  Other GUI elements
	private Box                             ButtonBox, BigBox;
	/**
	 * Inputs filled from the current preferences by createBigBox and read back by
	 * updatePreferences.
	 */
	private JTextField                      MaxWindowHeightField;
	private JTextField                      MaxWindowWidthField;
	private JTextField                      SigThreshField;
	private JTextField                      InsigThreshField;
	private JComboBox                       ANOVADecimalFormatCombo;
	private JComboBox                       PlotDecimalFormatCombo;
	private JComboBox                       PointPredictionDecimalFormatCombo;
	/**
	 * The degree combo and exponent-font checkbox are always created, but createBigBox adds them
	 * to the layout only for response-surface designs; updatePreferences stores their values
	 * either way.
	 */
	private JComboBox                       MaxRSTermDegreeCombo;
	private JCheckBox                       UseExponentFontCheckbox;
	private JCheckBox                       TextANOVATableCheckbox;
	private JButton                         OKButton, CancelButton;
	
	//  DOEPreferences object that will contain the user's preference values that
	//  are set within this edit dialog.
	public static DOEPreferences            Preferences = null;
	
// ** Constructor **
	public PreferencesDialog(DOEStudyEditor TheDOEFrame) {
		// The frame is the owner, the title is built from the study name, and true makes the
		// dialog modal.
		super(TheDOEFrame, TheDOEFrame.getStudyName() + " Preferences", true);

		// Skipped while Debug is false.
		if (Debug) System.out.println("PreferencesDialog().");
		
		//  Set the owner of this dialog.
		DOEFrame = TheDOEFrame;
		
		//  Set the DOEPreferences fields.
		Preferences = DOEStudyEditor.Preferences;

		// Create the information panels.
		createRequestLabel();		
		// createBigBox reads DOEFrame to pick the design type, so DOEFrame must be assigned before
		// this call.
		createBigBox();
		createButtonPanel();

		// Layout the items in this dialog.
		getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));
		// Adding order sets the top-to-bottom order: prompt, form, buttons.
		getContentPane().add(RequestLabel);
		getContentPane().add(BigBox);
		getContentPane().add(ButtonBox);

		// The default close is disabled so the listener below can send the close through the
		// Cancel button instead.
		setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Clicking Cancel programmatically makes the window's close button behave exactly
				// like Cancel: dispose, nothing saved.
				CancelButton.doClick();
			}
		});

		setSize(700, 350); 
		// pack resizes the dialog to the components' preferred sizes, so it replaces the 700x350
		// set just before.
		pack();
	}
	

// ** Methods **
    public void createBigBox() {
    	// Patterns offered in all three decimal-format combos: nine fixed-point patterns with one
    	// to nine fraction digits, then the same nine with an E0 exponent suffix for scientific
    	// notation.
    	Vector<String> DecimalFormatChoices = new Vector<String>();
    	DecimalFormatChoices.add("#.#");
    	DecimalFormatChoices.add("#.##");
    	DecimalFormatChoices.add("#.###");
    	DecimalFormatChoices.add("#.####");
    	DecimalFormatChoices.add("#.#####");
    	DecimalFormatChoices.add("#.######");
    	DecimalFormatChoices.add("#.#######");
    	DecimalFormatChoices.add("#.########");
    	DecimalFormatChoices.add("#.#########");
    	DecimalFormatChoices.add("#.#E0");
    	DecimalFormatChoices.add("#.##E0");
    	DecimalFormatChoices.add("#.###E0");
    	DecimalFormatChoices.add("#.####E0");
    	DecimalFormatChoices.add("#.#####E0");
    	DecimalFormatChoices.add("#.######E0");
    	DecimalFormatChoices.add("#.#######E0");
    	DecimalFormatChoices.add("#.########E0");
    	DecimalFormatChoices.add("#.#########E0");

    	ANOVADecimalFormatCombo = new JComboBox(DecimalFormatChoices);
    	
    	// Width of the format combo, paired with the text-field height below to give every input
    	// one fixed size so the right-hand column lines up.
    	int W = ANOVADecimalFormatCombo.getPreferredSize().width;
    	
    	//  Create a Box to hold the max window height.
    	Box MaxHeightBox = new Box(BoxLayout.X_AXIS);
    	MaxHeightBox.add(Box.createHorizontalStrut(10));
    	JLabel Label = new JLabel("Preferred Window Height");
    	Label.setForeground(Color.black);
    	MaxHeightBox.add(Label);
    	// Glue takes the spare width, pushing the input to the right edge of the row.
    	MaxHeightBox.add(Box.createGlue());
    	String MaxHeight = String.valueOf(DOEPreferences.getMaxWindowHeight());
    	MaxWindowHeightField = new JTextField(MaxHeight);
    	MaxWindowHeightField.setHorizontalAlignment(JTextField.RIGHT);
		// Height comes from the height field's own preferred size, so all inputs take a text
		// field's height.
		int H = MaxWindowHeightField.getPreferredSize().height;
		Dimension PreferredDimension = new Dimension(W, H);
		MaxWindowHeightField.setMaximumSize(PreferredDimension);
		MaxWindowHeightField.setPreferredSize(PreferredDimension);
    	MaxHeightBox.add(MaxWindowHeightField);
    	MaxHeightBox.add(Box.createHorizontalStrut(10));

    	//  Create a Box to hold the max window width.
    	Box MaxWidthBox = new Box(BoxLayout.X_AXIS);
    	MaxWidthBox.add(Box.createHorizontalStrut(10));
    	Label = new JLabel("Preferred Window Width");
    	Label.setForeground(Color.black);
    	MaxWidthBox.add(Label);
    	MaxWidthBox.add(Box.createGlue());
    	String MaxWidth = String.valueOf(DOEPreferences.getMaxWindowWidth());
    	MaxWindowWidthField = new JTextField(MaxWidth);
    	MaxWindowWidthField.setHorizontalAlignment(JTextField.RIGHT);
    	MaxWindowWidthField.setMaximumSize(PreferredDimension);
    	MaxWindowWidthField.setPreferredSize(PreferredDimension);
    	MaxWidthBox.add(MaxWindowWidthField);
    	MaxWidthBox.add(Box.createHorizontalStrut(10));

    	//  Create the significance threshold box.
    	Box SigThreshBox = new Box(BoxLayout.X_AXIS);
    	SigThreshBox.add(Box.createHorizontalStrut(10));
    	Label = new JLabel("Significance Threshold");
    	Label.setForeground(Color.black);
    	SigThreshBox.add(Label);
    	SigThreshBox.add(Box.createGlue());
    	String SigThresh = String.valueOf(DOEPreferences.getSignificanceThreshold());
    	SigThreshField = new JTextField(SigThresh);
    	SigThreshField.setHorizontalAlignment(JTextField.RIGHT);
    	SigThreshField.setMaximumSize(PreferredDimension);
    	SigThreshField.setPreferredSize(PreferredDimension);
    	SigThreshBox.add(SigThreshField);
    	SigThreshBox.add(Box.createHorizontalStrut(10));

    	//  Create the insignificance threshold box.
    	Box InsigThreshBox = new Box(BoxLayout.X_AXIS);
    	InsigThreshBox.add(Box.createHorizontalStrut(10));
    	Label = new JLabel("Insignificance Threshold");
    	Label.setForeground(Color.black);
    	InsigThreshBox.add(Label);
    	InsigThreshBox.add(Box.createGlue());
    	String InsigThresh = String.valueOf(DOEPreferences.getInsignificanceThreshold());
    	InsigThreshField = new JTextField(InsigThresh);
    	InsigThreshField.setHorizontalAlignment(JTextField.RIGHT);
    	InsigThreshField.setMaximumSize(PreferredDimension);
    	InsigThreshField.setPreferredSize(PreferredDimension);
    	InsigThreshBox.add(InsigThreshField);
    	InsigThreshBox.add(Box.createHorizontalStrut(10));

    	//  Create a Box to hold the ANOVA decimal format.
    	Box ANOVADecimalFormatBox = new Box(BoxLayout.X_AXIS);
    	ANOVADecimalFormatBox.add(Box.createHorizontalStrut(10));
    	Label = new JLabel("ANOVA Decimal Format");
    	Label.setForeground(Color.black);
    	ANOVADecimalFormatBox.add(Label);
    	ANOVADecimalFormatBox.add(Box.createGlue());
    	// On a non-editable JComboBox, a stored pattern that is not in the list leaves the
    	// selection unchanged, so the combo stays on its first item.
    	ANOVADecimalFormatCombo.setSelectedItem(DOEPreferences.getANOVADecimalFormat());
    	ANOVADecimalFormatCombo.setMaximumSize(PreferredDimension);
    	ANOVADecimalFormatBox.add(ANOVADecimalFormatCombo);
    	ANOVADecimalFormatBox.add(Box.createHorizontalStrut(10));
    	
    	//  Create a Box to hold the plots decimal format.
    	Box PlotDecimalFormatBox = new Box(BoxLayout.X_AXIS);
    	PlotDecimalFormatBox.add(Box.createHorizontalStrut(10));
    	Label = new JLabel("Model Plots Decimal Format");
    	Label.setForeground(Color.black);
    	PlotDecimalFormatBox.add(Label);
    	PlotDecimalFormatBox.add(Box.createGlue());
    	// Each combo is built from the same choice list, so all three offer identical patterns.
    	PlotDecimalFormatCombo = new JComboBox(DecimalFormatChoices);
    	PlotDecimalFormatCombo.setSelectedItem(DOEPreferences.getPlotDecimalFormat());
    	PlotDecimalFormatCombo.setMaximumSize(PreferredDimension);
    	PlotDecimalFormatBox.add(PlotDecimalFormatCombo);
    	PlotDecimalFormatBox.add(Box.createHorizontalStrut(10));
    	
    	//  Create a Box to hold the point-prediction decimal format.
    	Box PointPredictionDecimalFormatBox = new Box(BoxLayout.X_AXIS);
    	PointPredictionDecimalFormatBox.add(Box.createHorizontalStrut(10));
    	Label = new JLabel("Prediction Decimal Format");
    	Label.setForeground(Color.black);
    	PointPredictionDecimalFormatBox.add(Label);
    	PointPredictionDecimalFormatBox.add(Box.createGlue());
    	PointPredictionDecimalFormatCombo = new JComboBox(DecimalFormatChoices);
    	PointPredictionDecimalFormatCombo.setSelectedItem(DOEPreferences.getPointPredictionDecimalFormat());
    	PointPredictionDecimalFormatCombo.setMaximumSize(PreferredDimension);
    	PointPredictionDecimalFormatBox.add(PointPredictionDecimalFormatCombo);
    	PointPredictionDecimalFormatBox.add(Box.createHorizontalStrut(10));

    	//  Create a Box to hold the RS max term degree.
    	Vector<String> MaxTermChoices = new Vector<String>();
    	MaxTermChoices.add("2");
    	MaxTermChoices.add("3");
    	MaxTermChoices.add("4");
    	MaxTermChoices.add("5");
    	MaxTermChoices.add("6");
    	Box MaxRSTermDegreeBox = new Box(BoxLayout.X_AXIS);
    	MaxRSTermDegreeBox.add(Box.createHorizontalStrut(10));
    	Label = new JLabel("Model Selection Maximum Effect Degree");
    	Label.setForeground(Color.black);
    	MaxRSTermDegreeBox.add(Label);
    	// Extra strut keeps this longer label from touching the combo.
    	MaxRSTermDegreeBox.add(Box.createHorizontalStrut(5));
    	MaxRSTermDegreeBox.add(Box.createGlue());
    	MaxRSTermDegreeCombo = new JComboBox(MaxTermChoices);
    	// The choices start at degree 2.
    	MaxRSTermDegreeCombo.setSelectedIndex(DOEPreferences.getMaxRSDegree()-2);
    	MaxRSTermDegreeCombo.setMaximumSize(PreferredDimension);
    	MaxRSTermDegreeCombo.setPreferredSize(PreferredDimension);
    	MaxRSTermDegreeBox.add(MaxRSTermDegreeCombo);
    	MaxRSTermDegreeBox.add(Box.createHorizontalStrut(10));
    	
    	//  Create a checkbox with it's current setting to decide whether to use
    	//  the exponent font.
        boolean UseExponentFont = DOEPreferences.getUseExponentFont(); 
        UseExponentFontCheckbox = new JCheckBox("Use Exponent Font in Effects", UseExponentFont);
        UseExponentFontCheckbox.setToolTipText("Use exponent font when displaying effects with factor orders 4 to 6");
        // Centre alignment places the checkbox in the middle of the vertical BigBox.
        UseExponentFontCheckbox.setAlignmentX(Component.CENTER_ALIGNMENT);

    	//  Create a checkbox with it's current setting to decide whether to append
    	//  a text-format of the analysis output.
        boolean SavedTextANOVATable = DOEPreferences.getTextANOVATable(); 
        TextANOVATableCheckbox = new JCheckBox("Plain-Text ANOVA Table", SavedTextANOVATable);
        TextANOVATableCheckbox.setToolTipText("Append plain-text version of ANOVA table to output");
        TextANOVATableCheckbox.setAlignmentX(Component.CENTER_ALIGNMENT);
        
    	//  Create a Box to hold all the boxes.
    	BigBox = new Box(BoxLayout.Y_AXIS);
    	BigBox.add(MaxHeightBox);
    	BigBox.add(Box.createGlue());
    	BigBox.add(MaxWidthBox);
    	BigBox.add(Box.createGlue());
    	BigBox.add(SigThreshBox);
    	BigBox.add(Box.createGlue());
    	BigBox.add(InsigThreshBox);
    	BigBox.add(Box.createGlue());
    	BigBox.add(ANOVADecimalFormatBox);
    	BigBox.add(Box.createGlue());
    	BigBox.add(PlotDecimalFormatBox);
    	BigBox.add(Box.createGlue());
    	BigBox.add(PointPredictionDecimalFormatBox);
    	BigBox.add(Box.createGlue());
    	// A design type starting with "B" or "C" counts as a response-surface design; only then
    	// are the degree combo and exponent-font checkbox shown.
    	boolean ResponseSurfaceDesign = DOEFrame.getInfo().getDesignType().startsWith("B") || DOEFrame.getInfo().getDesignType().startsWith("C");
    	if (ResponseSurfaceDesign) {
	    	BigBox.add(MaxRSTermDegreeBox);
	    	BigBox.add(Box.createGlue());
	    	BigBox.add(UseExponentFontCheckbox);
	    	BigBox.add(Box.createGlue());
    	}
    	// The plain-text ANOVA checkbox appears last, for every design type.
    	BigBox.add(TextANOVATableCheckbox);
    }
    
    
    public void createRequestLabel () {
        RequestLabel = new JLabel("Specify the values for this study.");
        RequestLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
        RequestLabel.setForeground(Color.black);
        // The compound border adds empty padding (10 above, 5 on the other sides) outside the
        // label's existing border.
        RequestLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(10,5,5,5), RequestLabel.getBorder()));
        RequestLabel.setFont(MobiusLabel.THE_LABEL_FONT);
    }    
    

    /**
     * Checks height, width, significance and insignificance in that order and returns false at the
     * first bad value after an error message, so the user can correct it. All setters run only
     * after every check passes, so preferences are never half updated. For example, height "180"
     * stops at the height check and stores nothing.
     */
    public boolean updatePreferences() {
    	
		//  Get the maximum window height entered in the field.
    	int NewHeight;
    	try {
    		// new Integer throws NumberFormatException for text such as "" or "12.5", which is
    		// caught and reported below.
    		NewHeight = new Integer(MaxWindowHeightField.getText()).intValue();
    	} catch (NumberFormatException e) {
    		JOptionPane.showMessageDialog(this, 
    				"The preferred window height \"" + MaxWindowHeightField.getText() + "\" is not a valid integer.", 
    				"Invalid Number Format", JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
    	// Lower bounds only: height at least 200 and width at least 300; there is no upper limit.
    	if (NewHeight < 200) {
    		JOptionPane.showMessageDialog(this, 
    				"The preferred window height must be greater than or equal to 200.", 
    				"Window Height Too Small", JOptionPane.ERROR_MESSAGE);
    		return false;    		
    	}
    	
		//  Get the maximum window width entered in the field.
    	int NewWidth;
    	try {
    		NewWidth = new Integer(MaxWindowWidthField.getText()).intValue();
    	} catch (NumberFormatException e) {
    		JOptionPane.showMessageDialog(this, 
    				"The preferred window width \"" + MaxWindowWidthField.getText() + "\" is not a valid integer.", 
    				"Invalid Number Format", JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
    	if (NewWidth < 300) {
    		JOptionPane.showMessageDialog(this, 
    				"The preferred window width must be greater than or equal to 300.", 
    				"Window Width Too Small", JOptionPane.ERROR_MESSAGE);
    		return false;    		
    	}

		// Get the significance threshold entered in the field.
		double NewSig;
		try {
			// Double parsing also accepts exponent forms, so "5e-2" reads as 0.05 and passes the
			// range checks.
			NewSig = new Double(SigThreshField.getText()).doubleValue();
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(this, 
					"The significance theshold \""
							+ SigThreshField.getText()
							+ "\" is not a valid double.", 
							"Invalid Number Format",
							JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// The significance threshold must lie in [0.01, 0.10]; 0.05 passes, 0.2 fails here and
		// 0.005 fails at the next check.
		if (NewSig > 0.10) {
			JOptionPane.showMessageDialog(this, 
					"The significance theshold must be less than or equal to 0.1", 
					"Threshold Too Large",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		if (NewSig < 0.01) {
			JOptionPane.showMessageDialog(this,
					"The significance theshold must be greater than or equal to 0.01", 
					"Threshold Too Small",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}

		// Get the insignificance threshold entered in the field.
		double NewInsig;
		try {
			NewInsig = new Double(InsigThreshField.getText()).doubleValue();
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(this, "The insignificance theshold \""
					+ InsigThreshField.getText()
					+ "\" is not a valid double.", "Invalid Number Format",
					JOptionPane.ERROR_MESSAGE);
			return false;
		}
		// Insignificance must be at least 0.10 with no upper bound. Since significance is at most
		// 0.10, an accepted insignificance threshold is never below the accepted significance
		// threshold.
		if (NewInsig < 0.10) {
			JOptionPane
					.showMessageDialog(this,
							"The insignificance theshold must be greater than or equal to 0.1",
							"Threshold Too Small",
							JOptionPane.ERROR_MESSAGE);
			return false;
		}

		//  Store the new preferences in the preferences table.
    	DOEPreferences.setMaxWindowHeight(NewHeight);
    	DOEPreferences.setMaxWindowWidth(NewWidth);
    	DOEPreferences.setSignificanceThreshold(NewSig);
    	DOEPreferences.setInsignificanceThreshold(NewInsig);
    	DOEPreferences.setANOVADecimalFormat((String)ANOVADecimalFormatCombo.getSelectedItem());
    	DOEPreferences.setPlotDecimalFormat((String)PlotDecimalFormatCombo.getSelectedItem());
    	DOEPreferences.setPointPredictionDecimalFormat((String)PointPredictionDecimalFormatCombo.getSelectedItem());
    	// Converts the selected degree string back to a number, e.g. "4" becomes 4.
    	DOEPreferences.setMaxRSDegree(Integer.parseInt((String)MaxRSTermDegreeCombo.getSelectedItem()));
    	DOEPreferences.setUseExponentFont(UseExponentFontCheckbox.isSelected());
    	DOEPreferences.setTextANOVATable(TextANOVATableCheckbox.isSelected());
    	return true;
    }


	/**
	 * Create the panel containing the "OK" and "cancel" button.
	 */
	public void createButtonPanel() {
		ButtonBox = new Box(BoxLayout.X_AXIS);

		// Spaces pad the OK label to a wider button.
		OKButton = new JButton("   OK   ");
		OKButton.setFont(MobiusButton.THE_BUTTON_FONT);
		OKButton.setActionCommand("OK");
		OKButton.addActionListener(this);
		OKButton.setMnemonic(KeyEvent.VK_O);
		// Enter anywhere in the focused dialog sends the "OK" command straight to actionPerformed,
		// the same path as clicking OK.
		OKButton.registerKeyboardAction( this, "OK",
				KeyStroke.getKeyStroke("ENTER"),
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		CancelButton = new JButton("Cancel");
		CancelButton.setFont(MobiusButton.THE_BUTTON_FONT);
		CancelButton.setActionCommand("Cancel");
		CancelButton.addActionListener(this);
		CancelButton.setMnemonic(KeyEvent.VK_C);
		// Escape anywhere in the dialog sends "Cancel", which closes without saving.
		CancelButton.registerKeyboardAction(this, "Cancel",
				KeyStroke.getKeyStroke("ESCAPE"),
				JComponent.WHEN_IN_FOCUSED_WINDOW);

		// Put the buttons in the box.
		ButtonBox.add(OKButton);
		// The rigid area adds a 4-pixel gap between the buttons, and its 47-pixel height sets the
		// row's minimum height.
		ButtonBox.add(Box.createRigidArea(new Dimension(4,47)));
		ButtonBox.add(CancelButton);
	}


	// ** ActionListener **
	public void actionPerformed(ActionEvent e) {
		// Only the "OK" command saves; any other command, including "Cancel" from the button,
		// Escape or the window close, falls to the else branch and just disposes.
		if (e.getActionCommand().equals("OK")) {
			// On a failed check the dialog stays open with the user's entries intact, so they can
			// be corrected.
			if (updatePreferences() == false)
				return;
			dispose();
		} else {
			dispose();
		}
	}

	
}
