package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The class for an individual tab pane within the study editor.
 */
public class TransformTab extends JPanel implements ListSelectionListener
{
    private static final long serialVersionUID = 1311844942647123477L;
    
    /**
     * Set this boolean to true to turn on print messages.
     */
    private static final boolean Debug = false;
    
    /**
     * A reference to the study editor frame.
     */
    private DOEStudyEditor DOEFrame;
    
    /**
     * The response associated with this tab pane.
     */
    private Response SelectedResponse;
    
    /**
     * The left panel contains the list of transformations.
     */
    private JPanel LeftPanel;
    
    /**
     * The label panel contains the image icon display and reward variable statistics.
     */
    private JPanel LabelPanel;
    
    /**
     * The parameter labels for c and lambda.
     */
    private JLabel Parameter1Label, Parameter2Label;
    
    /**
     * The text fields for the parameter value.
     */
    private JTextField Parameter1Field, Parameter2Field;
    
    /**
     * The labels for the maximum and minimum values of the reward variable and
     * the ratio between them.
     */
    private JLabel MaxResponseLabel, MinResponseLabel, Ratio;
    
    /**
     * The minimum value of the reward variable.
     */
    private double MinVal;
    
    /**
     * The maximum value of the reward variable.
     */
    private double MaxVal;
    
    /**
     * The minimum value of the reward variable as an object.
     */
    private Object MinResponse;
    
    /**
     * The maximum value of the reward variable as an object.
     */
    private Object MaxResponse;
    
    /**
     * The ratio between the maximum and minimum reward values.
     */
    private double RatioMaxMin;
    
    /**
     * A vector of the image icons used for each of the transformations.
     */
    private Vector<ImageIcon> ImageIconVector;
    
    /**
     * The label that contains the selected image.
     */
    private JLabel ImageLabel;
    
    /**
     * The list of transformations.
     */
    private JList TransformList;
    
    /**
     * The value of the selected transformation.
     */
    private int SelectedIndex;
    
    /**
     * true if there are negative reward values.
     */
    private boolean Negatives;
    
    /**
     * Local values of the parameters.
     */
    private double P1,P2;
    
    /**
     * The vector of transformed responses.
     */
    private Vector<String> TransformedValues;
    
    /**
     * true if the constructor is writing an error message.
     */
    private boolean ConstructorWrite;
    
    /**
     * The main constructor for the class.
     *
     * @param TheDOEFrame The frame of the study editor.
     */
    public TransformTab(DOEStudyEditor TheDOEFrame)
    {
        DOEFrame = TheDOEFrame;
        // Every builder below reads the selected response, so it must be fetched first.
        SelectedResponse = DOEFrame.getSelectedResponse();
        TransformedValues = new Vector<String>();

        setLayout(new BorderLayout());

        P1 = 0.0;
        P2 = 0.0;
        Negatives = false;

        // The order of these calls matters: the label panel formats the min, max and ratio and
        // reads Negatives, updatePanel needs the icons and parameter fields, and the error check
        // needs SelectedIndex from buildLeftPanel and MinVal/MaxVal from calculateMinMaxData.
        calculateMinMaxData();
        buildLeftPanel();
        buildImageIconVector();
        buildLabelPanel();

        // The flag is set only around this first check, so errorDialog prefixes its titles only
        // for problems found when the tab opens. The result is ignored, and the transformed values
        // below are written even if an error was shown.
        ConstructorWrite = true;
        errorsInTransformChoice();
        ConstructorWrite = false;

        writeTransformedResponse();

        setBorder(BorderFactory.createCompoundBorder(
                                BorderFactory.createEmptyBorder(5,5,5,5),
                                getBorder()));

        // Listen for changes of the selected transformation
        TransformList.addListSelectionListener(this);

        // Show the controls for the current transformation
        updatePanel();

        JPanel ScrollPanel = new JPanel(new BorderLayout());
        ScrollPanel.add(LeftPanel, BorderLayout.WEST);
        ScrollPanel.add(LabelPanel, BorderLayout.CENTER);

        JScrollPane ScrollPane = new JScrollPane(ScrollPanel,
                JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
                JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

        add(ScrollPane, BorderLayout.CENTER);

        // A tiny preferred size keeps the tab from claiming the full size of its content; the
        // scroll pane shows scroll bars in whatever space the editor gives it.
        setPreferredSize(new Dimension(10,10));
    }

    /**
     * Calculates a vector of transformed reward values.
     */
    public void calculateTransformedResponse()
    {
        // With no transformation the raw value strings are copied unchanged and no parameters are
        // read.
        if(SelectedIndex == 0)
        {
            TransformedValues = new Vector<String>(SelectedResponse.getValueVector());
            return;
        }
        TransformedValues.removeAllElements();
        int NumVals = SelectedResponse.getNumValues();
        String Parameter1 = "0";
        String Parameter2 = "0";
        // Parameter text is read only when its field is shown. During construction updatePanel has
        // not run yet, so both fields still have the default Swing visibility and both texts are
        // read whatever the transform is.
        if(Parameter1Field.isVisible())
        {
            Parameter1 = Parameter1Field.getText();
        }
        if(Parameter1Field.isVisible())
        {
            Parameter2 = Parameter2Field.getText();
        }

        String CurrentVal = new String();
        double YPlusc = 0;
        double Y = 0;
        double Param1 = 0;
        double Param2 = 0;
        double TVal = 0;

        // Index 0 has already returned, so this parses c for transforms 1 to 7. An empty field
        // leaves the parameter at 0, and text that does not parse also leaves it at 0 after
        // printing a message.
        if(SelectedIndex < 8 && Parameter1.length() != 0)
        {
            try
            {
                Param1 = new Double(Parameter1);
            }
            catch(NumberFormatException e)
            {
                System.err.println("!! TransformTab.calculateTransformedResponse() : "+
                        "bad Param1 val: "+e);
            }            
        }

        if((SelectedIndex == 6 || SelectedIndex == 7) && Parameter2.length() != 0)
        {
            try
            {
                Param2 = new Double(Parameter2);
            }
            catch(NumberFormatException e)
            {
                System.err.println("!! TransformTab.calculateTransformedResponse() : "+
                        "bad Param2 val: "+e);
            }            
        }
        for(int i = 0; i < NumVals; i++)
        {
            CurrentVal = SelectedResponse.getValueAt(i);
            try
            {
                // If a value does not parse, Y keeps the value from the previous iteration (0 for
                // the first one), so that entry still produces a transformed result.
                Y = new Double(CurrentVal);
            }
            catch(NumberFormatException e)
            {
                System.err.println("!! TransformTab.calculateTransformedResponse() : "+
                        "bad Y val: "+e);
            }
            // Only transforms 1 to 6 shift Y by c; Logit uses both bounds directly, and ArcSin
            // Sqrt and Omega ignore the parameters.
            if(SelectedIndex < 7)
            {
                YPlusc = Y + Param1;
            }

            // square root
            if(SelectedIndex == 1)
            {
                TVal = Math.sqrt(YPlusc);
            }

            // natural log
            else if(SelectedIndex == 2)
            {
                TVal = Math.log(YPlusc);
            }

            // base 10 log
            else if(SelectedIndex == 3)
            {
                // Base 10 log by change of base, e.g. Y = 99 and c = 1 give ln(100)/ln(10) = 2.
                TVal = Math.log(YPlusc)/Math.log(10.0);
            }

            // reciprocal square root
            else if(SelectedIndex == 4)
            {
                TVal = 1.0/Math.sqrt(YPlusc);
            }

            // Inverse Transformation
            else if(SelectedIndex == 5)
            {
                TVal = 1.0/YPlusc;
            }

            // General Power
            else if(SelectedIndex == 6)
            {
                // For example, Y = 3, c = 1 and Lambda = 0.5 give 4^0.5 = 2.
                TVal = Math.pow(YPlusc, Param2);
            }

            // Logit
            else if(SelectedIndex == 7)
            {
                // Param1 is the lower bound and Param2 the upper bound; Y = 5 with bounds 0 and 10
                // gives ln(5/5) = 0.
                TVal = Math.log((Y-Param1)/(Param2-Y));
            }

            // Arc Sine Square Root
            else if(SelectedIndex == 8)
            {
                TVal = Math.asin(Math.sqrt(Y));
            }

            // Omega
            else if(SelectedIndex == 9)
            {
                // Ten times the base 10 log of the odds; Y = 0.9 gives 10*log10(9), about 9.54,
                // and Y = 0.5 gives 0.
                TVal = 10.0*(Math.log(Y/(1.0-Y))/Math.log(10.0));
            }

            else
            {
                System.err.println("!! TransformTab.calculateTransformedResponse() : "+
                        "bad SelectedIndex: "+SelectedIndex);
                System.exit(-1);
            }       
            // No domain check is made here, so a value outside a transform's domain is stored as
            // the string form of NaN or Infinity; the checks live in errorsInTransformChoice.
            TransformedValues.add(new Double(TVal).toString());
        }
    }

    /**
     * Writes the transformed values to the currently selected response
     * in the script model.
     */
    public void writeTransformedResponse()
    {
        calculateTransformedResponse();
        SelectedResponse.setTransformedValueVector(TransformedValues);
    }

    /**
     * Builds the vector of ImageIcons, each containing a title and graphic
     * for a transformation.
     */
    public void buildImageIconVector()
    {
        // The order of the icons must match the names in buildLeftPanel and the index cases in
        // updatePanel, since all three are indexed by SelectedIndex.
        ImageIconVector = new Vector<ImageIcon>(10);
        String MobiusRoot
        = LocationsModel.GetFromPreferences()
                .getMobiusDirectory();
        String ImagePrefix = MobiusRoot + File.separator + "Images" + File.separator;
        ImageIconVector.add(new ImageIcon(ImagePrefix + "none.gif"));
        ImageIconVector.add(new ImageIcon(ImagePrefix + "sqrt.gif"));
        ImageIconVector.add(new ImageIcon(ImagePrefix + "ln.gif"));
        ImageIconVector.add(new ImageIcon(ImagePrefix +"log.gif"));
        ImageIconVector.add(new ImageIcon(ImagePrefix +"invSqrt.gif"));
        ImageIconVector.add(new ImageIcon(ImagePrefix +"inv.gif"));
        ImageIconVector.add(new ImageIcon(ImagePrefix +"power.gif"));
        ImageIconVector.add(new ImageIcon(ImagePrefix +"logit.gif"));
        ImageIconVector.add(new ImageIcon(ImagePrefix +"arcSinSqrt.gif"));
        ImageIconVector.add(new ImageIcon(ImagePrefix +"omega.gif"));
    }

    /**
     * Initially gets the minimum and maximum values of the reward variable.
     * The minimum and maximum values are stored, as well as a ratio between
     * the two.
     */
    public void calculateMinMaxData()
    {
        if(Debug)
        {
            System.out.println("\n\nLegacy.DOE.TransformTab.calculateMinMaxData()");
            System.out.println("SelectedResponse: "+SelectedResponse);
        }
        Vector<String> Values = SelectedResponse.getValueVector();
        if(Debug)
        {
            System.out.println("Values: "+Values);
        }
        Vector<Double> NumberValues = new Vector<Double>();
        for(int i = 0; i < Values.size(); i++)
        {
            double CurrentValue = new Double(Values.elementAt(i)).doubleValue();
            if(CurrentValue < 0)
            {
                Negatives = true;
            }
            NumberValues.add(new Double(CurrentValue));
        }
        MinResponse = Collections.min(NumberValues);
        MinVal = ((Double)MinResponse).doubleValue();
        MaxResponse = Collections.max(NumberValues);
        MaxVal = ((Double)MaxResponse).doubleValue();
        // For example, max 50 and min 2 give 25. A negative minimum gives a negative ratio, and a
        // zero minimum gives an infinite or NaN ratio.
        RatioMaxMin = MaxVal/MinVal;
    }

    /**
     * Builds the label panel containing the image and labels for the
     * max, min, and ratio of the data.
     */
    public void buildLabelPanel()
    {
        Box LabelBox = new Box(BoxLayout.X_AXIS);
        Box LabelYBox = new Box(BoxLayout.Y_AXIS);

        ImageLabel = new JLabel();
        ImageLabel.setBorder(BorderFactory.createCompoundBorder(
                                    BorderFactory.createLoweredBevelBorder(),
                                    ImageLabel.getBorder()));

        LabelYBox.add(ImageLabel);
        LabelYBox.add(Box.createVerticalStrut(5));

        // Up to five decimal places with no trailing zeros, e.g. 12.3456789 is shown as 12.34568.
        String Pattern = new String("#.#####");
        DecimalFormat MyFormatter = new DecimalFormat(Pattern);

        MaxResponseLabel = new JLabel("Maximum Reward Variable Value = "+
                MyFormatter.format(MaxResponse));
        MaxResponseLabel.setFont(MobiusLabel.THE_LABEL_FONT);
        MaxResponseLabel.setForeground(Color.black);
        LabelYBox.add(Box.createVerticalStrut(10));
        LabelYBox.add(MaxResponseLabel);

        MinResponseLabel = new JLabel("Minimum Reward Variable Value = "+
                MyFormatter.format(MinResponse));
        MinResponseLabel.setFont(MobiusLabel.THE_LABEL_FONT);
        MinResponseLabel.setForeground(Color.black);
        LabelYBox.add(Box.createVerticalStrut(2));
        LabelYBox.add(MinResponseLabel);

        Ratio = new JLabel("Ratio of Max to Min = "+MyFormatter.format(RatioMaxMin));
        Ratio.setFont(MobiusLabel.THE_LABEL_FONT);
        Ratio.setForeground(Color.black);
        LabelYBox.add(Box.createVerticalStrut(2));
        LabelYBox.add(Ratio);

        JLabel RatioTransform = new JLabel("A ratio greater than 10 usually indicates that a transformation is needed.");
        RatioTransform.setFont(MobiusLabel.THE_LABEL_FONT);
        RatioTransform.setForeground(Color.black);
        LabelYBox.add(Box.createVerticalStrut(5));
        LabelYBox.add(RatioTransform);

        JLabel PowerTransform = new JLabel("The power transformations have little effect if the ratio is less than 3.");
        PowerTransform.setFont(MobiusLabel.THE_LABEL_FONT);
        PowerTransform.setForeground(Color.black);
        LabelYBox.add(Box.createVerticalStrut(2));
        LabelYBox.add(PowerTransform);

        // The sign warnings are added only when some stored value is below zero; the panel is
        // built once, so they do not change later.
        if(Negatives)
        {
            JLabel NegativeWarning = new JLabel("WARNING: The above rule of thumb assumes that all reward values are positive.");
            NegativeWarning.setFont(MobiusLabel.THE_LABEL_FONT);
            NegativeWarning.setForeground(Color.black);
            LabelYBox.add(Box.createVerticalStrut(2));
            LabelYBox.add(NegativeWarning);

            JLabel ConstantWarning = new JLabel("You may define a constant c in any power transformation to make all values positive.");
            ConstantWarning.setFont(MobiusLabel.THE_LABEL_FONT);
            ConstantWarning.setForeground(Color.black);
            LabelYBox.add(Box.createVerticalStrut(2));
            LabelYBox.add(ConstantWarning);
        }

        LabelYBox.add(Box.createVerticalStrut(5));

        LabelBox.add(Box.createHorizontalStrut(10));
        LabelBox.add(LabelYBox);
        LabelBox.add(Box.createGlue());


        LabelPanel = new JPanel(new BorderLayout());
        LabelPanel.add(LabelBox, BorderLayout.NORTH);

        LabelPanel.setBorder(BorderFactory.createCompoundBorder(
                                    BorderFactory.createEmptyBorder(5,5,5,5),
                                    LabelPanel.getBorder()));
    }

    /**
     * Builds the left panel containing the list of transformations and
     * the parameter fields.
     */
    public void buildLeftPanel()
    {
        LeftPanel = new JPanel();

        String[] ListOfTranforms = new String[]
                                                {
                                                "None",
                                                "Square Root",
                                                "Natural Log",
                                                "Base 10 Log",
                                                "Reciprocal Sqrt",
                                                "Inverse",
                                                "General Power",
                                                "Logit",
                                                "ArcSin Sqrt",
                                                "Omega",
                                                };

        TransformList = new JList<String>(ListOfTranforms);
        TransformList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // The stored transformation is selected before the listener is registered in the
        // constructor, so this initial selection does not fire valueChanged.
        SelectedIndex = SelectedResponse.getSelectedTransformation();
        TransformList.setSelectedIndex(SelectedIndex);

        TransformList.setBorder(BorderFactory.createCompoundBorder(
                                    BorderFactory.createLoweredBevelBorder(),
                                    TransformList.getBorder()));

        Box LeftBox = new Box(BoxLayout.Y_AXIS);
        TransformList.setMaximumSize(new Dimension(600,800));

        // The leading spaces are part of the label text, and valueChanged restores exactly this
        // string after Logit.
        Parameter1Label = new JLabel("           c = ");
        Parameter1Label.setFont(MobiusLabel.THE_LABEL_FONT);
        Parameter1Label.setForeground(Color.black);
        Parameter1Field = new JTextField();

        Parameter1Field.setText(SelectedResponse.getTransformParameter1Text());

        Box Parameter1Box = new Box(BoxLayout.X_AXIS);
        Parameter1Box.add(Parameter1Label);
        Parameter1Box.add(Parameter1Field);

        Parameter2Label = new JLabel("Lambda = ");
        Parameter2Label.setFont(MobiusLabel.THE_LABEL_FONT);
        Parameter2Label.setForeground(Color.black);
        Parameter2Field = new JTextField();

        Parameter2Field.setText(SelectedResponse.getTransformParameter2Text());

        Box Parameter2Box = new Box(BoxLayout.X_AXIS);
        Parameter2Box.add(Parameter2Label);
        Parameter2Box.add(Parameter2Field);

        LeftBox.add(TransformList);
        LeftBox.add(Box.createVerticalStrut(10));
        LeftBox.add(Parameter1Box);
        LeftBox.add(Box.createVerticalStrut(5));
        LeftBox.add(Parameter2Box);
        LeftBox.add(Box.createHorizontalStrut(150));
        LeftPanel.add(LeftBox, BorderLayout.NORTH);

        LeftPanel.setBorder(BorderFactory.createCompoundBorder(
        		BorderFactory.createEmptyBorder(0,5,0,0),
                LeftPanel.getBorder()));
    }

    /**
     * Updates the panel based on the current transform selection.
     */
    public void updatePanel()
    {
        // The icon is chosen by position, so SelectedIndex must be within 0 to 9.
        ImageLabel.setIcon(ImageIconVector.elementAt(SelectedIndex));
        switch(SelectedIndex)
        {
        // None
        case 0:
            Parameter1Label.setVisible(false);
            Parameter1Field.setVisible(false);

            Parameter2Label.setVisible(false);
            Parameter2Field.setVisible(false);

            break;

            // Square Root
        case 1:
            Parameter1Label.setVisible(true);
            Parameter1Field.setVisible(true);

            Parameter2Label.setVisible(false);
            Parameter2Field.setVisible(false);

            break;

            // Natural Log
        case 2:
            Parameter1Label.setVisible(true);
            Parameter1Field.setVisible(true);

            Parameter2Label.setVisible(false);
            Parameter2Field.setVisible(false);

            break;
            // Base 10 Log
        case 3:
            Parameter1Label.setVisible(true);
            Parameter1Field.setVisible(true);

            Parameter2Label.setVisible(false);
            Parameter2Field.setVisible(false);

            break;

            // Reciprocal Sqrt
        case 4:
            Parameter1Label.setVisible(true);
            Parameter1Field.setVisible(true);

            Parameter2Label.setVisible(false);
            Parameter2Field.setVisible(false);

            break;

            // Inverse
        case 5:
            Parameter1Label.setVisible(true);
            Parameter1Field.setVisible(true);

            Parameter2Label.setVisible(false);
            Parameter2Field.setVisible(false);

            break;
            // General Power
        case 6:
            Parameter1Label.setVisible(true);
            Parameter1Field.setVisible(true);

            Parameter2Label.setVisible(true);
            Parameter2Field.setVisible(true);

            break;

            // Logit
        case 7:
            Parameter1Label.setText("Lower Bound = ");
            Parameter1Label.setVisible(true);
            Parameter1Field.setVisible(true);

            Parameter2Label.setText("Upper Bound = ");
            Parameter2Label.setVisible(true);
            Parameter2Field.setVisible(true);

            break;

            // Arc Sin Sqrt
        case 8:
            Parameter1Label.setVisible(false);
            Parameter1Field.setVisible(false);

            Parameter2Label.setVisible(false);
            Parameter2Field.setVisible(false);

            break;

            // Omega
        case 9:
            Parameter1Label.setVisible(false);
            Parameter1Field.setVisible(false);

            Parameter2Label.setVisible(false);
            Parameter2Field.setVisible(false);

            break;
        default:
            System.err.println("!! TransformTab.updatePanel(): Bad Transformation value "+SelectedIndex);
        }
    }

    /**
     * Whenever the selected list index is changed by the user,
     * update the components that change.
     *
     * @param e The list selection event.
     */
    @Override
    public void valueChanged(ListSelectionEvent e)
    {
        // Intermediate events while the user drags through the list are ignored, so SelectedIndex
        // only changes once per final selection.
        if(e.getValueIsAdjusting())
        {
            return;
        }
        // Only the Logit case renames the parameter labels, so leaving it must restore the c and
        // Lambda texts before updatePanel shows the fields again; these texts must match the ones
        // set in buildLeftPanel.
        if(SelectedIndex == 7)
        {
            Parameter1Label.setText("           c = ");
            Parameter2Label.setText("Lambda = ");
        }
        // In single selection mode the event's first and last indices bound the changed rows,
        // which are the old and the new selection, so whichever end is not the old index is the
        // new one. Moving from 2 to 5 gives first 2 and last 5, so 5 is taken; moving from 5 to 2
        // gives first 2, which differs from 5, so 2 is taken.
        if(e.getFirstIndex() == SelectedIndex)
        {
            SelectedIndex = e.getLastIndex();
        }
        else
        {
            SelectedIndex = e.getFirstIndex();
        }
        updatePanel();
    }

    /**
     * Returns true if there are any errors in calculating the transformation.
     *
     * @return true if there are errors.
     */
    public boolean errorsInTransformChoice()
    {

        if(SelectedIndex == 0)
        {
            return false;
        }
        // Inverse stores the sign of the first y + c here and compares every later value against
        // it.
        boolean Negative = false;
        String Parameter1 = Parameter1Field.getText();
        String Parameter2 = Parameter2Field.getText();
        String CurrentVal = new String();
        double YPlusc = 0;
        double Y = 0;

        P1 = 0.0;
        P2 = 0.0;
        // Check for numeric constants
        if(SelectedIndex > 0 && SelectedIndex < 8
                && (Parameter1.length() != 0))
        {
            try
            {
                // P1 and P2 are reset above, so an empty parameter field leaves the parameter at 0,
                // matching the value the transform uses.
                P1 = new Double(Parameter1);
            }
            catch(NumberFormatException e)
            {
                errorDialog("Invalid Parameter","The value "+Parameter1+
                        " is "+"not a valid double.");
                return true;
            }
        }
        // Check for additional numeric constant for Power and Logit
        if((SelectedIndex == 6 || SelectedIndex == 7)
                && (Parameter2.length() != 0))
        {
            try
            {
                P2 = new Double(Parameter2);
            }
            catch(NumberFormatException e)
            {
                errorDialog("Invalid Parameter","The value "+Parameter2+
                        " is "+"not a valid double.");
                return true;
            }
        }
        for(int i = 0; i < SelectedResponse.getNumValues(); i++)
        {
            CurrentVal = SelectedResponse.getValueAt(i);
            try
            {
                Y = new Double(CurrentVal);
            }
            catch(NumberFormatException e)
            {
                errorDialog("Invalid Reward Variable Value","The reward "+
                        "variable value "+CurrentVal+" is "+"not a valid "+
                        "double.");
                return true;
            }
            // YPlusc is updated only for transforms 1 to 6; the later cases use Y, P1 and P2
            // directly.
            if(SelectedIndex > 0 && SelectedIndex < 7)
            {
                YPlusc = Y+P1;
            }

            // square root must have nonnegative value being square rooted
            if(SelectedIndex == 1)
            {
                if(YPlusc < 0)
                {
                    errorDialog("y + c < 0","The reward variable value "+
                            Y+" plus the "+"constant value "+P1+" is less "+
                            "than zero.");
                    return true;
                }
            }

            // natural log, base 10 log and reciprocal square root must have a positive value
            else if(SelectedIndex == 2 || SelectedIndex == 3 || SelectedIndex == 4)
            {
                if(YPlusc <= 0)
                {
                    errorDialog("y + c <= 0","The reward variable value "+
                            Y+" plus the "+"constant value "+P1+" is less "+
                            "than or equal to zero.");
                    return true;
                }
            }

            // Inverse Transformation : value cannot be 0, all values must be the same sign
            else if(SelectedIndex == 5)
            {
                if(YPlusc == 0)
                {
                    errorDialog("y + c = 0","The reward variable value "+
                            Y+" plus the "+"constant value "+P1+" is equal "+
                            "to zero.");
                    return true;
                }
                // values must have same signs
                // If this is the first response checked, then store its sign
                if(i == 0)
                {
                    // A negative value gives true
                    Negative = (YPlusc < 0);
                }
                // Exclusive or finds if the signs differ
                if(Negative ^ (YPlusc < 0))
                {
                    errorDialog("Signs Differ","All values of y + c must "+
                            "have the same sign.");
                    return true;
                }
            }

            // General Power
            else if(SelectedIndex == 6)
            {
                // YPlusc must be greater than zero
                if(YPlusc <= 0)
                {
                    errorDialog("y + c <= 0","The reward variable value "+
                            Y+" plus the "+"constant value "+P1+" is less "+
                            "than or equal to zero.");
                    return true;
                }
                // 0.01 <= |Lambda| <= 3.0
                if(P2 < -3.0 || P2 > 3.0)
                {
                    errorDialog("Invalid Lambda Value","The Lambda value "+
                            P2+" is out of range.\nCorrect values are "+
                            "0.01 <= |Lambda| <= 3.0");
                    return true;
                }
                if(P2 > -0.01 && P2 < 0.01)
                {
                    errorDialog("Lambda Too Close to Zero","The Lambda value "+
                            P2+" is too close to zero.\nCorrect values are "+
                            "0.01 <= |Lambda| <= 3.0\nUse a log "+
                            "transformation for Lambda near zero.");
                    return true;
                }
            }

            // Logit
            else if(SelectedIndex == 7)
            {
                // The bound checks below do not depend on Y, so they are repeated for every value,
                // and the first failing value stops the loop with one dialog.
                if(P2-Y == 0)
                {
                    errorDialog("Denominator Equals Zero","The upper bound "
                            +P2+" minus the reward variable value "+Y+" is zero.");
                    return true;
                }
                // the lower bound must be less than the minimum response
                if(P1 >= MinVal)
                {
                    errorDialog("Lower Bound Too Large","The lower bound "+
                            P1+" must be less than the minimum reward value of "+MinVal);
                    return true;
                }
                // the upper bound must be greater than the maximum response
                if(P2 <= MaxVal)
                {
                    errorDialog("Upper Bound Too Small","The upper bound "+
                            P2+" must be greater than the maximum reward value of "+MaxVal);
                    return true;
                }
                // With P1 below every value and P2 above every value, the argument is positive for
                // P1 < Y < P2.
                if(((Y-P1)/(P2-Y)) <= 0)
                {
                    errorDialog("Negative Natural Log Argument","The argument "+
                    "to the natural log is negative.");
                    return true;
                }
            }

            // Arc Sine Square Root and Omega
            else if(SelectedIndex == 8 || SelectedIndex == 9)
            {
                // The open interval is required, so 0 and 1 are both rejected even though arcsine
                // of the square root is defined at them.
                if(Y <= 0 || Y >= 1)
                {
                    errorDialog("Reward Variable Value Out of Range",
                    "The reward variable values must be between 0 and 1.");
                    return true;
                }
            }

            else
            {
                System.err.println("!! TransformTab.errorsInTransformChoice(): "+
                        "bad transform choice: "+SelectedIndex);
            }
        }
        return false;
    }

    /**
     * Opens a dialog with an error message given the data.
     *
     * @param TheTitle An error title.
     * @param Message An error message.
     */
    public void errorDialog(String TheTitle, String Message)
    {
        String Title;
        // While the constructor runs the title gets a prefix, so the user can tell the dialog
        // comes from opening the tab rather than from a save.
        if(ConstructorWrite)
        {
            Title = "Transformation Error: "+TheTitle;
        }
        else
        {
            Title = TheTitle;
        }
        JOptionPane.showMessageDialog(this,
                Message,
                Title,
                JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Saves all of the information to the script model object if there are no
     * errors. If there are errors, a message is displayed.
     *
     * @return true if there are errors.
     */
    public boolean saveData()
    {
        // Validation comes first, so nothing is stored in the response when an error dialog was
        // shown.
        if(errorsInTransformChoice())
        {
        	return(true);
        }
        String p1 = Parameter1Field.getText();
        String p2 = Parameter2Field.getText();
        // The list's current selection is compared with the stored one, but SelectedIndex is what
        // gets stored; the two agree once valueChanged has handled the selection.
        if(TransformList.getSelectedIndex() != SelectedResponse.getSelectedTransformation())
        {
            SelectedResponse.setNeedToRecalculate(true);
            SelectedResponse.setSelectedTransformation(SelectedIndex);
        }
        // A parameter change counts only for a field that is currently shown, but when either
        // counts, both texts are stored together.
        if(((p1.compareTo(SelectedResponse.getTransformParameter1Text()) != 0)
        		&&(Parameter1Field.isVisible()))
        		||
        		((p2.compareTo(SelectedResponse.getTransformParameter2Text()) != 0)
        				&&(Parameter2Field.isVisible())))
        {
            SelectedResponse.setNeedToRecalculate(true);
            SelectedResponse.setTransformParameter1Text(p1);
            SelectedResponse.setTransformParameter2Text(p2);
        }
        // Values are recomputed only when the response is flagged, which includes the changes
        // detected above.
        if(SelectedResponse.getNeedToRecalculate())
        {
        	writeTransformedResponse();
        }
    	return(false);
    }
}
