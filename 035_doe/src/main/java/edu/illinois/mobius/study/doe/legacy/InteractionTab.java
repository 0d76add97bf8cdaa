package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This class contains the GUI components for the two factor interaction tab. It also contains
 * various methods involved in setting up the model information and plotting the data. 
 */
public class InteractionTab extends JPanel implements ActionListener
{	
	/** The serial version ID. */
	private static final long serialVersionUID = -3721402540352711972L;
	
	/** The value to indicate we are in debug mode. */
	private final static boolean Debug = false;
	
	/** 1e-13, a small value. */
	private final static double EPSILON = 1e-13;
	
	/** One billion. */
	private final static double HUGE = 1E9;
	
	/** The number of labels that come before the labels that represent the global values. <br>
	 * This is used when displaying values in the LabelYBox.*/
	private final static int ValueLabelIndex = 8;
	
	/** A reference to the study editor that this tab belongs to. */
	private DOEStudyEditor DOEFrame;
	
	/** A reference to the response that this tab belongs to. */
	private Response SelectedResponse;
	
	/** The graph object. */
	private LinePlot Plot;
	
	/** The panel that contains the plot and its title. */
	private JPanel PlotPanel;
	
	/** The panel that contains all information in the left panel. */
	private JPanel LeftPanel;
	
	/** The panel that contains the study name, the response name, the current value of the axes factors, and current values of global factors. */
	private JPanel LabelPanel;
	
	/** The label for the study name. */
	private JLabel StudyLabel;
	
	/** The label for the response name. */
	private JLabel ResponseLabel;
	
	/** The label for global values. */
	private JLabel GlobalValuesLabel;
	
	/** The label for the X axis. */
	private JLabel XLabel;
	
	/** The label for the Y axis, displaying the low value. */
	private JLabel YLabelLow;
	
	/** The label for the Y axis, displaying the high value. */
	private JLabel YLabelHigh;
	
	/** The panel that contains all sliders. */
	private JPanel SliderPanel;
	
	/** The scroller for the slider panel.  This scroller is used to handle situations where 
	 * the height is too short for all of the sliders.*/
	private JScrollPane SliderScroller;
	
	/** A list of the names (different than the short names) for all factors in the model. This list is used to
	 * create the sliders in the slider panel, set the values of the axes labels, and create the combo boxes in the axes panel. */
	private Vector<String> IDNameList;
	
	/** A list of strings containing the IDs for the DOE factors in this response's model. <br>
	This list is used in several occasions, such as to quickly find out what index Factor X is in the list of model factors.*/
	private Vector<String> IDList;
	
	/** A list of booleans indicating if the LM Value for the corresponding factor is a decimal. */
	private boolean[] GVDecimalList;
	
	/** A list of strings containing the low values for the factors in this response's model. */
	private Vector<String> Lows;
	
	/** A list of strings containing the high values for the factors in this response's model. */
	private Vector<String> Highs;
	
	/** A list of the low values for the factors in this response's model. */
	private double[] LowValues;
	
	/** A list of the high values for the factors in this response's model. */
	private double[] HighValues;
	
	/** The actual LM values for each factor. */
	private double[] ActualValues;
	
	/** The current coded values for the factors in this model. */
	private double[] CodedValues;
	
	/** The indices of the factors involved in each of this model's terms. */
	private int[][] ModelFactorIndices;
	
	/** The values that will be used to set the X and Y axes when evaluating the formula. */
	private double[] CodedAxesValues;
	
	/** A vector containing all slider objects for all factors. */
	private Vector<JSlider> Sliders;
	
	/** A vector containing all slider labels. */
	private Vector<JLabel> SliderLabels;
	
	/** The array of beta values for this model. */
	private double[] Coefficients;
	
	/** The array indicating which factors are on the X and Y axes respectively. Initially, 
	 * this array holds values 0 and 1. */
	private int[] Axes;
	
	/** The box that holds all settings for this tab. This includes the Axes box and the Points Per Line box. */
	private Box PlotSettingsBox;
	
	/** The text field used to input the number of points per line. */
	private JTextField PointsPerLineField;
	
	/** A label with the words "Points Per Line". */
	private JLabel PointsPerLineLabel;
	
	/** The actual value for the number of points per line. */
	private int PointsPerLine;
	
	/** A box containing the settings for selecting the axes of this tab. */
	private Box AxesBox;
	
	/** A combo box containing a list of all factors in the model, used for the X axis. */
	private JComboBox XAxisCombo;
	
	/** A combo box containing a list of all factors in the model, used for the Y axis. */
	private JComboBox YAxisCombo;
	
	/** A list of all strings used in this model. */
	private Vector<String> AllModelTerms;
	
	/** A box that holds all of the labels that appear on the far left hand side of this tab. */
	private Box LabelYBox;
	
	/** The smallest allowed coded value. */
	private double LowCoded;
	
	/** The coded range (used to calculate coded values from LM values on the slider bars). */
	private double CodedRange;
	
	/** The focus listener for this tab (which is used for the points per line field). */
	private TextfieldFocusListener FieldFocus;
	
	/** A flag that is set to true when the design is changed. */
 	private boolean DesignChanged;
	
	/** The lower limit of the PV range. */
	private double PVLow;
	
	/** The upper limit of the PV range. */
	private double PVHigh;
	
	/** The decimal format for all numbers inputted. */
	private DecimalFormat MyFormatter; 
	
	/** The string that represents the decimal digits to be displayed when converting models to Strings. */	
	private String DecimalPattern;
	
	/** The precision that must be used for the format. */
	private double Precision; 
	
	/**
	 * The constructor.  This makes space for all of the values that will be stored for future reference.
	 * Furthermore, it assembles the final GUI component.
	 * @param TheDOEFrame		the frame that this tab belongs to
	 */
	public InteractionTab(DOEStudyEditor TheDOEFrame)
	{
		//Initialize values
		DOEFrame=TheDOEFrame;
        SelectedResponse=DOEFrame.getSelectedResponse();
        DesignChanged=false;
        PointsPerLine = 11;
        Precision=-1.0;
        DecimalPattern="";
		setLayout(new BorderLayout());
		Axes=new int[2];
		LowCoded=DOEFrame.getInfo().getLowCoded();
		// The coded scale is symmetric about zero. For example, LowCoded -1 gives a range of 2 and
		// a high coded value of +1.
		CodedRange=(-2)*LowCoded;
		
		// This needs PointsPerLine, LowCoded and CodedRange, so it must follow their assignment
		// above.
		defineCodedAxesValues();
		buildLeftPanel();		
		buildPlot();
		
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5,5,5,5),getBorder()));

		//Add Panels to overall frame
		JPanel ScrollPanel=new JPanel(new BorderLayout());
		ScrollPanel.add(LeftPanel,BorderLayout.WEST);
		ScrollPanel.add(PlotPanel,BorderLayout.CENTER);
		
		JScrollPane ScrollPane=new JScrollPane(ScrollPanel,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		add(ScrollPane,BorderLayout.CENTER);
		
		// The small preferred sizes let the tab shrink inside its container; the inner scroll pane
		// provides scrolling when space runs out.
		setPreferredSize(new Dimension(10,10));
		PlotPanel.setPreferredSize(new Dimension(10,10));

	}

	/**
	 * This method defines what is to be put on the left hand side of this tab's containing frame. 
	 * This method calls several smaller sections of the code to do this. <br>
	 * Postconditions:
	 * <ul>
	 * <li>All sections of the left hand side of the frame have been populated.</li>
	 * </ul>
	 */
	public void buildLeftPanel()
	{
		LeftPanel=new JPanel(new BorderLayout());
						
		buildLabelBox();
		
		SliderPanel=new JPanel();
		SliderScroller=new JScrollPane(SliderPanel,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		buildPlotSettingsBox();
				
		LeftPanel.add(LabelPanel,BorderLayout.NORTH);
		LeftPanel.add(SliderScroller,BorderLayout.CENTER);		
		LeftPanel.add(PlotSettingsBox,BorderLayout.SOUTH);
	}
	
	/**
	 * Fills the used settings. Currently, there is only one setting whose value is kept: the points per line
	 */
	public void fillSettingsBox()
	{
		PointsPerLineField.setText(Integer.toString(PointsPerLine));
	}
	
	/**
	 * This method makes and populates the box that contains information on the points per line and on the 
	 * factors that are on the two axes. <br>
	 * Postconditions:
	 * <ul>
	 * <li>The Points Per Line Box is built.</li>
	 * <li>The listeners are added to the PointsPerLineField.</li>
	 * </ul>
	 */	
	public void buildPlotSettingsBox()
	{
		
		PlotSettingsBox=new Box(BoxLayout.Y_AXIS);
		
		//Points Per Line
		Box PointsPerLineBox=new Box(BoxLayout.X_AXIS);
		PointsPerLineLabel=new JLabel("Points Per Line");
		PointsPerLineLabel.setForeground(Color.black);
		PointsPerLineField=new JTextField();
		FieldFocus=new TextfieldFocusListener();
		PointsPerLineField.addFocusListener(FieldFocus);
		PointsPerLineField.addActionListener(this);
		PointsPerLineField.setActionCommand("Update PPL");
		PointsPerLineField.setHorizontalAlignment(JTextField.RIGHT);
		PointsPerLineBox.add(PointsPerLineLabel);
		PointsPerLineBox.add(PointsPerLineField);				
				
		
		//Axes
		AxesBox=new Box(BoxLayout.Y_AXIS);				
		
		PlotSettingsBox.add(PointsPerLineBox);
		PlotSettingsBox.add(AxesBox);			
		
	}
	
	/**
	 * This method creates the labels that will be shown.
	 */
	public void buildLabelBox()
	{
		
		
		StudyLabel=new JLabel("Study: "+DOEFrame.getInfo().getStudyName());
		StudyLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		StudyLabel.setForeground(Color.black);
		
		ResponseLabel= new JLabel(SelectedResponse.getShortName());
		ResponseLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		ResponseLabel.setForeground(Color.black);
			
		//Labels to display current X and Y axes
		XLabel=new JLabel("X =");
		XLabel.setForeground(Color.black);
		
		YLabelLow=new JLabel();
		YLabelLow.setForeground(Color.red);
		
		YLabelHigh=new JLabel();
		YLabelHigh.setForeground(Color.blue);
		
		GlobalValuesLabel=new JLabel("Global Values");
		GlobalValuesLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		GlobalValuesLabel.setForeground(Color.black);
		
		LabelPanel= new JPanel(new BorderLayout());
		LabelPanel.setBackground(Color.white);

		LabelPanel.setBorder(BorderFactory.createLineBorder(Color.black));		
		// This reads LeftPanel's background, so buildLeftPanel must create LeftPanel before
		// calling buildLabelBox.
		LabelPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(5,5,5,5,LeftPanel.getBackground()),LabelPanel.getBorder()));
				
	}
	
	/**
	 * This method places the labels in the boxes and on the label panel.
	 */
	public void fillLabelBox()
	{
		LabelPanel.removeAll();

		//Lay out the YLabelBox
		
		Box LabelBox=new Box(BoxLayout.X_AXIS);

		LabelYBox=new Box(BoxLayout.Y_AXIS);
		
		LabelYBox.add(Box.createVerticalStrut(5));
		LabelYBox.add(StudyLabel);
		LabelYBox.add(ResponseLabel);
				
		try
		{
			XLabel.setText("X = "+IDNameList.elementAt(Axes[0]));
			LabelYBox.add(XLabel);
			
			YLabelLow.setText(IDNameList.elementAt(Axes[1])+"(low) = ");
			LabelYBox.add(YLabelLow);
			YLabelHigh.setText(IDNameList.elementAt(Axes[1])+"(high) = ");
			LabelYBox.add(YLabelHigh);
		}
		catch(ArrayIndexOutOfBoundsException e)
		{
			// These labels are still added when an axis index is out of range, so the count of
			// components before the global value labels stays at ValueLabelIndex.
			LabelYBox.add(XLabel);
			LabelYBox.add(YLabelLow);
			LabelYBox.add(YLabelHigh);
			System.out.println("!! "+e);
		}
		
		LabelYBox.add(Box.createVerticalStrut(3));
		LabelYBox.add(GlobalValuesLabel);
		
		
		// With exactly two factors both are on axes, so there are no global values and the heading
		// is hidden.
		if(IDNameList.size()==2)
			GlobalValuesLabel.setVisible(false);
		else
			GlobalValuesLabel.setVisible(true);
		
		JLabel NewLabel;
		for(int i=0;i<IDNameList.size();i++)
		{
			// One blank label per factor that is on neither axis, in factor order;
			// updateValueLabels fills them in that same order.
			if(i!=Axes[0] && i!=Axes[1])
			{
				NewLabel=new JLabel();
				NewLabel.setForeground(Color.black);
				LabelYBox.add(NewLabel);
			}
		}
		LabelYBox.add(Box.createVerticalStrut(5));
				
		LabelBox.add(Box.createHorizontalStrut(10));
		LabelBox.add(LabelYBox);
		LabelBox.add(Box.createGlue());
		LabelPanel.add(LabelBox,BorderLayout.WEST);
		
	}
	
	/**
	 * This method creates the ModelFactorIndices field, which is a 2D array of integers, used for 
	 * setting up the plotting information. It is assumed that the defineFactorVectors method has already been run. <br>
	 * Postconditions:
	 * <ul>
	 * <li>The indices of the factors used in this model have been put into the ModelFactorIndices field.</li>
	 * </ul>
	 */
	public void buildModelFactorIndices()
	{
		int NumModelTerms=AllModelTerms.size();		
		ModelFactorIndices=new int[NumModelTerms][];
		String DesignType=DOEFrame.getInfo().getDesignType();
		for(int i=0;i<NumModelTerms;i=i+1)
		{
			String CurrentTerm=AllModelTerms.elementAt(i);
			
			//this method assumes that the term is sorted
			
			//Make sure we're not dealing with a Plackett-Burman design
			if(!DesignType.startsWith("P"))
			{
				int TermLength=CurrentTerm.length();
				// Each character of a term is one factor ID, so a term like "AB" yields the IDList
				// indices of A and B.
				ModelFactorIndices[i]=new int[TermLength];//One factor index per character of the term
				
				for(int j=0;j<TermLength;j=j+1)
				{
					String CurrentChar=CurrentTerm.substring(j,j+1);
					int FactorIndex=IDList.indexOf(CurrentChar);
					ModelFactorIndices[i][j]=FactorIndex;
				}
			}
			else
			{
				//No high order
				ModelFactorIndices[i]=new int[1];
				//All terms are degree 1
				
				//Find index of factorID for main effects term
				int FactorIndex=IDList.indexOf(CurrentTerm);
				ModelFactorIndices[i][0]=FactorIndex;
			}
		}
	}	
	
	/**
	 * This method creates the lists of factors involved in this model, along with the corresponding names,
	 * IDs, and LM range. It does this by looping through the list of main effect model terms and looking up
	 * the factor for each ID. <br>
	 * Postconditions:
	 * <ul>
	 * <li>The list of all model factor ID names has been put in the IDNameList field.</li>
	 * <li>The list of all model factor IDs has been put in the IDList field.</li>
	 * <li>The list of all lower limits for each factor in the model has been put into the Lows field.</li>
	 * <li>The list of all upper limits for each factor in the model has been put into the Highs field.</li>
	 * </ul>
	 */
	public void defineFactorVectors()
	{
		//Define the lists
		IDNameList=new Vector<String>();
		IDList=new Vector<String>();
		Lows=new Vector<String>();
		Highs=new Vector<String>();
		
		//need a full list so you can match up the indices with the others
		AllModelTerms=SelectedResponse.getModelTerms();
		
		String DesignType=DOEFrame.getInfo().getDesignType();
		
		Vector<String> ModelTerms=new Vector<String>();
		//Make sure we're not dealing with a PB design
		if(!DesignType.startsWith("P"))
		{	
		int NumTotalModelTerms=AllModelTerms.size();	
		for(int i=0;i<NumTotalModelTerms;i=i+1)
		{
			String CurrentID=AllModelTerms.elementAt(i);
			// Main-effect terms are taken to come first in the list; collection stops at the first
			// term longer than one character, and factor IDs first met after it are appended below.
			if(CurrentID.length()>1)
			{
				break;
			}
			ModelTerms.add(CurrentID);
		}
		Response.addFactorIDsOfTerms(AllModelTerms, ModelTerms);
		}
		else
		{
			//this list is already only the main effects
			//because they can't be high order in a PB design
			ModelTerms=AllModelTerms;
		}
		
		//Create a list of Factors
		Vector<Factor> ModelFactors=new Vector<Factor>();
		int NumModelTerms=ModelTerms.size();
		//here, you can get info about only the main effects in the matrix
		
		GVDecimalList = new boolean[NumModelTerms];
		
		for(int i=0;i<NumModelTerms;i=i+1)
		{
			String CurrentID=ModelTerms.elementAt(i);
			ModelFactors.add(DOEFrame.getInfo().getFactorByID(CurrentID));
		}
		
		for(int i=0;i<NumModelTerms;i=i+1)
		{
			Factor CurrentFactor=ModelFactors.elementAt(i);
			IDNameList.add(CurrentFactor.getIDName());
			IDList.add(CurrentFactor.getID());
			GVDecimalList[i] = CurrentFactor.getDecimal();
			Lows.add(CurrentFactor.getLowValue());
			Highs.add(CurrentFactor.getHighValue());
		}
	}		
	
	/**
	 * This method sets the precision that this tab must use (i.e.: how many decimal places to keep) based on the user preferences.
	 */
	public void setPrecision()
	{
		// Longer suffixes are tested first, because a pattern ending in ".###" also ends in ".##"
		// and ".#".
		if(DecimalPattern.endsWith(".#########"))
			Precision=0.000000001;
		else if(DecimalPattern.endsWith(".########"))
			Precision=0.00000001;
		else if(DecimalPattern.endsWith(".#######"))
			Precision=0.0000001;
		else if(DecimalPattern.endsWith(".######"))
			Precision=0.000001;
		else if(DecimalPattern.endsWith(".#####"))
			Precision=0.00001;
		else if(DecimalPattern.endsWith(".####"))
			Precision=0.0001;
		else if(DecimalPattern.endsWith(".###"))
			Precision=0.001;
		else if(DecimalPattern.endsWith(".##"))
			Precision=0.01;
		else if(DecimalPattern.endsWith(".#"))
			Precision=0.1;
		else
			Precision=-1;
	}
	
	/**
	 * This method formats the double into a string and returns it. 
	 * @param 	Number		the double to format into a string
	 * @return	the formated string
	 */
	public String formatDouble(double Number)
	{
		double AbsNumber=Math.abs(Number);
		// Values within 1e-13 of zero print as "0.0". Values below Precision or above 1e9 use
		// scientific form, so with ".###" the value 0.00005 prints as 5E-5. With Precision -1 the
		// small-value test never holds.
		if(AbsNumber>=0 && AbsNumber<EPSILON)
			return "0.0";
		else if(AbsNumber<Precision || AbsNumber>HUGE)
		{
			DecimalFormat ScientificFormatter=new DecimalFormat("#.##E0");
			return ScientificFormatter.format(Number);
		}
		else
			return MyFormatter.format(Number);
	}
	/**
	 * This method creates the slider bars for the left hand side.<br>
	 * It loops through the list of factors in the model and, for each of these, builds and populates a slider bar. <br>
	 * Postconditions:
	 * <ul>
	 * <li>The list of all sliders in the left panel has been created and put in the Sliders field.</li>
	 * <li>The list of all slider labels in the left panel has been created and put in the SliderLabels field.</li>
	 * </ul>
	 */	
	public void fillSliderPanel()
	{
		SliderPanel.removeAll();
		JSlider FactorSlider;
		Box SliderBox;
					
		Sliders=new Vector<JSlider>();
		SliderLabels=new Vector<JLabel>();
				
		SliderBox=new Box(BoxLayout.Y_AXIS);
			
		int NumModelFactors=IDNameList.size();
		
		LowValues=new double[NumModelFactors];
		HighValues=new double[NumModelFactors];
		ActualValues=new double[NumModelFactors];
		CodedValues=new double[NumModelFactors];
		for(int i=0;i<NumModelFactors;i=i+1)
		{
			JLabel FactorLabel=new JLabel(IDNameList.elementAt(i));
			FactorLabel.setAlignmentX(Component.CENTER_ALIGNMENT);
			FactorLabel.setForeground(Color.black);
			SliderLabels.add(FactorLabel);
			SliderBox.add(FactorLabel);
					
			double Low, High;
			//Catch occurs if bad values entered for factor's low and high
			try
			{
				Low=new Double(Lows.elementAt(i)).doubleValue();
			}
			catch (NumberFormatException e)
			{
				Low=0;
			}
			try
			{
				High=new Double(Highs.elementAt(i)).doubleValue();
			}
			catch (NumberFormatException e)
			{
				High=0;
			}
			
			// The bounds are swapped so that Low never exceeds High; a bound that cannot be parsed
			// is taken as 0.
			if(High<Low)
			{
				double Temp=High;
				High=Low;
				Low=Temp;
			}
			
			LowValues[i]=Low;
			HighValues[i]=High;
		
			String H=formatDouble(High);
			String L=formatDouble(Low);
			//Set up slider
			
			FactorSlider=new JSlider();
			FactorSlider.setForeground(Color.black);
			Sliders.add(FactorSlider);
		
			//Set the Figure Settings
			FactorSlider.setMajorTickSpacing(100);
		
			//Set up tick labels
			Hashtable<Integer, JLabel> LabelTable=new Hashtable<Integer, JLabel>(); //Used for slider tick labels
			JLabel LowLabel=new JLabel(L);
			LowLabel.setForeground(Color.black);
			// Keys 0 and 100 match the default range of a JSlider, so the end labels sit at its
			// ends.
			LabelTable.put( new Integer( 0 ), LowLabel );
			JLabel HighLabel=new JLabel(H);
			HighLabel.setForeground(Color.black);
			LabelTable.put( new Integer( 100 ), HighLabel );
			FactorSlider.setLabelTable( LabelTable );
		
			//Add a listener, so that program knows when value of slider
			//is changed, and then repaints model accordingly
			SliderListener TheSliderListener=new SliderListener();
			FactorSlider.addChangeListener(TheSliderListener);
			
			FactorSlider.setMinorTickSpacing(10);
			FactorSlider.setPaintTicks(true);
			FactorSlider.setPaintLabels(true);
			
			// A change listener is not fired for the initial value, so it is called by hand to set
			// ActualValues and CodedValues. The slider was added to Sliders above, so indexOf
			// finds it. With the default value 50, the coded value is LowCoded + 0.5*CodedRange,
			// which is 0.
			TheSliderListener.stateChanged(new ChangeEvent(FactorSlider));
			SliderBox.add(FactorSlider);
			
		}
		SliderPanel.add(SliderBox);
		
		YLabelLow.setText(IDNameList.elementAt(Axes[1])+"(low) = "+LowValues[Axes[1]]);
		YLabelHigh.setText(IDNameList.elementAt(Axes[1])+"(high) = "+HighValues[Axes[1]]);
		
		Dimension D1=SliderScroller.getPreferredSize();
		int Width=D1.width;
		// The scroller height is fixed at 100 and its width is kept, so the sliders scroll
		// vertically instead of stretching the left panel.
		SliderScroller.setMaximumSize(new Dimension(Width,100));
		SliderScroller.setSize(new Dimension(Width,100));
		SliderScroller.setPreferredSize(new Dimension(Width,100));
		SliderScroller.setMinimumSize(new Dimension(Width,50));
	}

	/**
	 * This method updates the value near the label when one of the sliders is moved.
	 */
	public void updateValueLabels()
	{
		JLabel CurrentValueLabel;
		int NumModelTerms=IDNameList.size();
		int CurrentActual=ValueLabelIndex;
		for(int i=0;i<NumModelTerms;i++)
		{			
			if(Axes[0]!=i && Axes[1]!=i)
			{
				String Value=formatDouble(ActualValues[i]);
				// LabelYBox holds a strut, the study, response, X, Y-low and Y-high labels, a
				// second strut and the "Global Values" heading, which is eight components (indices
				// 0 to 7). So the first global value label sits at index 8, and ValueLabelIndex
				// must change if fillLabelBox adds or drops anything before it.
				CurrentValueLabel=(JLabel) LabelYBox.getComponent(CurrentActual);
				CurrentValueLabel.setText(IDNameList.elementAt(i)+" = "+Value);
				CurrentActual++;
			}
		}
		
	}
	
	/**
	 * This method specifies the new X axis for this model, updates the appropriate label in the left panel GUI, disables the new factor's slider bar, 
	 * and updates the current values of factors in the model.
	 * @param	TheXAxis	the index for the factor on the new X axis
	 */
	public void setXAxis(int TheXAxis)
	{
		// The slider of the factor leaving the X axis is re-enabled before the new X factor's
		// slider is disabled.
		enableSlider(Axes[0]);
		Axes[0]=TheXAxis;
		XLabel.setText("X = "+IDNameList.elementAt(Axes[0]));		
		disableSlider(TheXAxis);
		
		updateValueLabels();
	}
	
	/**
	 * This method specifies the new Y axis for this model, updates the appropriate label in the left panel GUI, disables the new factor's slider bar, 
	 * and updates the current values of factors in the model.
	 * @param	TheYAxis	the index for the factor on the new Y axis
	 */
	public void setYAxis(int TheYAxis)
	{
		enableSlider(Axes[1]);
		Axes[1]=TheYAxis;
		YLabelLow.setText(IDNameList.elementAt(Axes[1])+"(low) = "+LowValues[Axes[1]]);
		YLabelHigh.setText(IDNameList.elementAt(Axes[1])+"(high) = "+HighValues[Axes[1]]);
		disableSlider(TheYAxis);
		
		updateValueLabels();

	}

	/**
	 * This method takes in the slider number and disables that slider & the label with it.
	 * @param 	TheSliderNumber		the slider number in the left panel to be disabled.
	 */
	public void disableSlider(int TheSliderNumber)
	{
		Sliders.elementAt(TheSliderNumber).setEnabled(false);
		SliderLabels.elementAt(TheSliderNumber).setEnabled(false);
	}
	
	/**
	 * This method takes in the slider number and enables that slider & the label with it.
	 * @param 	TheSliderNumber		the slider number in the left panel to be enabled.
	 */
	public void enableSlider(int TheSliderNumber)
	{
		Sliders.elementAt(TheSliderNumber).setEnabled(true);
		SliderLabels.elementAt(TheSliderNumber).setEnabled(true);
	}
	
	/**
	 * This method builds the plot and places it in the PlotPanel. <br>
	 * Postconditions:
	 * <ul>
	 * <li>The line graph is created and placed in the PlotPanel.</li>
	 * <li>The title has been put into the plot, into the variable Plot.</li>
	 * </ul>
	 */
	public void buildPlot()
	{
		PlotPanel=new JPanel(new BorderLayout());
		
		Plot=new LinePlot();
		
		setTitle();
		PlotPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5,5,5,5),PlotPanel.getBorder()));
		
		JScrollPane PlotScroller=new JScrollPane(Plot,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		PlotPanel.add(PlotScroller,BorderLayout.CENTER);
		
	}
	
	/**
	 * This method fills the combo boxes with all viable modeled factors in the model, sets the current index, and
	 * disables those factors' slider bars.<br>
	 * Postconditions:
	 * <ul>
	 * <li>The X and Y Axes Combo boxes are filled in the variables XAxisCombo and YAxisCombo. </li>
	 * </ul>
	 */
	public void fillAxesBox()
	{
		AxesBox.removeAll();
		Box XAxisBox=new Box(BoxLayout.X_AXIS);
		Box YAxisBox=new Box(BoxLayout.X_AXIS);
		
		JLabel XAxisLabel=new JLabel("Axis Factor ");
		XAxisLabel.setForeground(Color.black);
		XAxisBox.add(XAxisLabel);
		XAxisCombo=new JComboBox(IDNameList);
		XAxisCombo.addActionListener(this);
		XAxisCombo.setActionCommand("Change X Axis");
		XAxisBox.add(XAxisCombo);
		
		JLabel YAxisLabel=new JLabel("Line Factor ");	
		YAxisLabel.setForeground(Color.black);
		YAxisBox.add(YAxisLabel);
		YAxisCombo=new JComboBox(IDNameList);
		YAxisCombo.addActionListener(this);
		YAxisCombo.setActionCommand("Change Y Axis");
		YAxisBox.add(YAxisCombo);
		//Set to defaults
		if(IDNameList.size()>1)
		{
			XAxisCombo.setSelectedIndex(0);
			YAxisCombo.setSelectedIndex(1);
			disableSlider(Axes[0]);
			disableSlider(Axes[1]);
		}
		
		AxesBox.add(XAxisBox);
		AxesBox.add(YAxisBox);
	}
	
	/**
	 * This method gets the B array for this model from the selected response.<br>
	 * Postconditions:
	 * <ul>
	 * <li>The B array is stored in the Coefficients field.</li>
	 * </ul>
	 */
	public void defineB()
	{
		Coefficients=SelectedResponse.getBArray();
	}
	
	/**
	 * This method defines the values that will be used to set the X and Y axes when evaluating the formula. 
	 * <br> Preconditions:
	 * <ul>
	 * <li>The variable "PointsPerLine" must contain a legal integer.</li>
	 * </ul>
	 * Postconditions:
	 * <ul>
	 * <li>The array of all coded X values to be used in this plot have been stored in the CodedAxesValues field.</li>
	 * </ul>
	 */
	public void defineCodedAxesValues()
	{	
		CodedAxesValues=new double[PointsPerLine];
		
		// PointsPerLine must be at least 2, or this divides by zero. With LowCoded -1 and 11
		// points the increment is 0.2, giving -1, -0.8, ..., 1.
		double Increment=CodedRange/(PointsPerLine-1);
		for(int i=0;i<PointsPerLine;i++)
			CodedAxesValues[i]=LowCoded+i*Increment;//Start at bottom
	}
	
	/**
	 * This method fills the array that is used to store all points that will be plotted.
	 * <br> The first row is for all points to be plotted along the lower Y value of the selected factor on the Y axis, 
	 * and the second row is for the upper Y value of the selected factor on the Y axis. 
	 * <br> Preconditions:
	 * <ul>
	 * <li>The X axis must have been set.</li>
	 * </ul>
	 * Postconditions:
	 * <ul>
	 * <li>The YVals field in the plot has been set.</li>
	 * </ul>
	 */
	public void defineYVals()
	{	
		double[][] YVals=new double[2][PointsPerLine];
		//First, fill in the line using the low Y value for the slider on the Y axis
		for(int i=0;i<PointsPerLine;i=i+1)
		{
			YVals[0][i]=calculateY(i,LowCoded);
		}
		//Fill in the line using the high Y Value of the slider on the Y axis
		for(int i=0;i<PointsPerLine;i=i+1)
		{
			// The high line uses the mirror of LowCoded. With LowCoded -1 the two lines are drawn
			// at Y coded -1 and +1.
			YVals[1][i]=calculateY(i,(-1)*(LowCoded));
		}
		
		Plot.setYVals(YVals);
	}
	
	/**
	 * This method calculates the Y value at some position, given a specified coded value on the Y axis. <br>
	 * It evaluates the model formula term by term, using the coded X axis value, the given Y value, and the
	 * current coded values of the other factors.
	 * <br> Preconditions:
	 * <ul>
	 * <li>The array of model factors for this model must be set (this is done in the buildModelFactorIndices method).</li>
	 * <li>The array CodedAxesValues must be set, and it must contain the coded value to be looked at.</li>
	 * <li>The array CodedValues must be set.</li>
	 * </ul>
	 * @param	x	the position on the X axis	
	 * @param	y	the coded value of the selected factor on the Y axis
	 * @return		the Y value plotted at this spot
	 */
	public double calculateY(int x, double y)
	{								
		double RewardVal = Coefficients[0];
		double XVal=CodedAxesValues[x];
		double YVal=y;

		for(int i=0;i<ModelFactorIndices.length;i++)	//Looping through the terms of the model
		{
			double Term=1;
			for(int j=0; j<ModelFactorIndices[i].length; j++)	//Looping through the factors of the term
			{
				// The X axis is checked first; actionPerformed keeps the X and Y axes on different
				// factors.
				if(ModelFactorIndices[i][j]==Axes[0])	//If factor is one on the X axis-->
					Term *= XVal;//offset from left bound value
				else if(ModelFactorIndices[i][j]==Axes[1])	//If factor is the single selected factor at some Y level-->
					Term *= YVal;
				else
					Term*=CodedValues[ModelFactorIndices[i][j]];
			}
			
			// Coefficients[0] is the intercept, added before the loop, so term i uses
			// Coefficients[i+1]. The B array must hold AllModelTerms.size()+1 values in the same
			// order as the terms.
			Term*=Coefficients[i+1];
			RewardVal+=Term;
		}
		
		return RewardVal;
	}
	
	/**
	 * This method checks if the model has changed from the Old Model.  If it has, this method returns true so the response can be updated. <br>
	 * If it hasn't, it returns false so we know nothing needs to be updated. 
	 * <br> Preconditions:
	 * <ul>
	 * <li>A current list of all model factors must be set (this is performed in the defineFactorVectors method).</li>
	 * </ul>
	 * @param	TheOldModelTerms		the last list of model terms to be compared to the current list of model terms
	 * @return							true when the plot needs to be redrawn, false otherwise
	 */
	public boolean modelChanged(Vector<String> TheOldModelTerms)
	{	
		// A null list means no model has been shown yet.
		if(TheOldModelTerms==null)
			return true;
				
		int NumOldModelTerms=TheOldModelTerms.size();					
		int NumNewModelTerms=AllModelTerms.size();
		
		//If the number of model terms is different, we know it's a different model--> Therefore, return true
		if(NumOldModelTerms!=NumNewModelTerms)
			return true;
		//Otherwise, loop through all model terms in the response
		else
		{
			for(int i=0;i<NumOldModelTerms;i++)
			{
				String CurrentOld=TheOldModelTerms.elementAt(i);
				// Terms are compared position by position, so the same terms in a different order
				// count as a change.
				String CurrentNew=AllModelTerms.elementAt(i);
				int Diff=CurrentOld.compareTo(CurrentNew);
				//If the model terms are different, we know it's a different model--> Therefore, return true
				if(Diff!=0)
					return true;
				//Otherwise if we made it to the end of the loop and still haven't returned true, then return false.
				else if(i==NumOldModelTerms-1)
					return false;
			}
		}
		return false;//In other words, model didn't change
	}
	
	/**
	 * This method tells the tab that a change was made to the design matrix, so the plot must be redrawn.
	 */
	public void setDesignChanged()
	{
		DesignChanged=true;
	}
	
	/**
	 * This method updates the plot. It is called when adding model terms and when moving a slider bar. <br>
	 * It calls the defineYVals method to change the values to plot and point the plot
	 * to the new array of values, and then redraws the plot. <br> 
	 * Preconditions:
	 * <ul>
	 * <li>A current list of all model factors must be set (this is performed in defineFactorVectors).</li>
	 * <li>All model factor indices must be set (this is performed in buildModelFactorIndices).</li>
	 * </ul>
	 * Postconditions:
	 * <ul>
	 * <li>The X axis label and range in the plot have been updated.</li>
	 * <li>The plot has been redrawn.</li>
	 * </ul>
	 */
	public void updatePlot()
	{
		defineYVals();
		
		Plot.setXAxisLabel(IDNameList.elementAt(Axes[0]));
		Plot.setXAxis(LowValues[Axes[0]],HighValues[Axes[0]]);
		Plot.repaint();
		Plot.validate();
	}
	
	/**
	 * This method redefines the Y axes length when the PV min and max change.
	 */
	public void defineYAxes()
	{
		PVLow=SelectedResponse.getMin();
		PVHigh=SelectedResponse.getMax();
		
		Plot.setYAxis(PVLow,PVHigh);
		
		String Transformation=SelectedResponse.getTransformationAbbreviation();
		
		if(Transformation.length()==0)
			Plot.setYAxisLabel(SelectedResponse.getShortName());
		else
			Plot.setYAxisLabel(Transformation+"["+SelectedResponse.getShortName()+"]");
	}
	
	/**
	 * This method initializes the InteractionTab.
	 * It must be called when any part of the design changes. <br>
	 * Postconditions:
	 * <ul>
	 * <li>The LM Value range and Value labels have been updated.</li>
	 * <li>The axes have been reset in preparation for replotting.</li>
	 * <li>The lines in the plot have been recalculated and will be redrawn.</li>
	 * </ul>
	 * 
	 */
	public void init()
	{	
		// The previous term list is kept because defineFactorVectors replaces AllModelTerms before
		// the comparison below.
		Vector<String> OldModelTerms=AllModelTerms;
		//Check to see if the user has changed the number of plotted decimals in the preferences.
		//If so, rebuild the left panel to change the value labels.
		String NewDecimalPattern=DOEPreferences.getPlotDecimalFormat();
		// DecimalPattern starts empty, so the first init always builds MyFormatter, which
		// formatDouble needs before fillSliderPanel runs.
		if(DecimalPattern.compareTo(NewDecimalPattern)!=0)
		{	
			DecimalPattern=NewDecimalPattern;
			MyFormatter=new DecimalFormat(DecimalPattern);
			setPrecision();
			Plot.setDecimalFormatInfo(MyFormatter,Precision);
			//This doesn't have to be done if we are rebuilding the entire left panel.
			if(!modelChanged(OldModelTerms) && !DesignChanged)
			{
				fillSliderPanel();
				disableSlider(Axes[0]);
				disableSlider(Axes[1]);	
				updatePlot();
			}
		}
			
		//First, define the list of model factors, as well as their names and IDs.
		defineFactorVectors();
		//If the model or the design changes, then the plot needs to be redrawn.
		if(modelChanged(OldModelTerms) || DesignChanged)
		{
			DesignChanged=false;
			// The plot is hidden so that the stateChanged calls made while the sliders are rebuilt
			// skip updatePlot; a single redraw happens at the end.
			Plot.setVisible(false);								
			
			//Redefine the PV range
			defineYAxes();
			
			//Initialize what factors are on the X and Y axes
			Axes[0]=0;
			Axes[1]=1;						
			defineB();//Define beta values for calculation of plots		
			
			//Build the new components and format them.
			buildModelFactorIndices();
			// This must run before fillSliderPanel, because each slider's initial stateChanged
			// call runs updateValueLabels, which reads the blank labels from LabelYBox.
			fillLabelBox();			
			fillSliderPanel();
			
			// actionPerformed returns early when a combo's index already equals its axis, so
			// setting the defaults here causes no replot.
			fillAxesBox();
			
			fillSettingsBox();
			Plot.setVisible(true);
			updatePlot();	
		}					
	}
	
	/**
	 * This method sets the title of the interaction plot. <br>
	 * Preconditions:
	 * <ul>
	 * <li>The Plot must be built already.</li>
	 * </ul>
	 */
	public void setTitle()
	{
		Plot.setTitle("Two Factor Interaction");
	}
	
		
	/**
	 * This method handles the actions of this tab's combo boxes and points per line field. It is used to know when the user
	 * has chosen a new factor for either the X or Y axes, or entered a new number of points per line.
	 * <br> Preconditions:
	 * <ul>
	 * <li>The combo boxes must have been created in the fillAxesBox method.</li>
	 * </ul>
	 * @param		e				the event that triggered this method
	 */
	
	public void actionPerformed(ActionEvent e)
	{
		if(e.getActionCommand().equals("Change X Axis"))
		{
			//do nothing if user makes no change!
			if(XAxisCombo.getSelectedIndex()==Axes[0])
				return;
			else if(XAxisCombo.getSelectedIndex()!=YAxisCombo.getSelectedIndex())
			{
				//The user selected something differently from the last selected item. Therefore, we must find that selected item and set the X axis to it
				
				//Repaint the Graph
				setXAxis(XAxisCombo.getSelectedIndex());	
				updatePlot();
					
			}
			else
			{
				//Same factor as the Y axis: restore the previous selection
				XAxisCombo.removeActionListener(this);
				XAxisCombo.setSelectedIndex(Axes[0]);
				XAxisCombo.addActionListener(this);
			}
		}
		else if (e.getActionCommand().equals("Change Y Axis"))
		{
			//do nothing if user makes no change!
			if(YAxisCombo.getSelectedIndex()==Axes[1])
				return;
			else if(YAxisCombo.getSelectedIndex()!=XAxisCombo.getSelectedIndex())
			{
				//The user selected something differently from the last selected item. Therefore, we must find that selected item and set the Y axis to it
				
				//Repaint the Graph
				setYAxis(YAxisCombo.getSelectedIndex());
				updatePlot();
				
			}
			else
			{
				//Same factor as the X axis: restore the previous selection
				YAxisCombo.removeActionListener(this);
				YAxisCombo.setSelectedIndex(Axes[1]);
				YAxisCombo.addActionListener(this);
			}
		}
		else if(e.getActionCommand().equals("Update PPL"))
		{
			int OldPointsPerLine=PointsPerLine;
			
			//Make sure the number is valid
			try
			{
				// If parsing fails, PointsPerLine keeps its old value.
				PointsPerLine=Integer.valueOf(PointsPerLineField.getText());
			}
			catch(NumberFormatException e1)
			{
				JOptionPane.showMessageDialog(DOEFrame, "The number \"" + PointsPerLineField.getText() + "\" is invalid.", "Invalid Number Format", JOptionPane.ERROR_MESSAGE);
				PointsPerLineField.requestFocus();
				return;
			}
			//Make sure the number of points per line is in range
			if(PointsPerLine < 2)
			{
				JOptionPane.showMessageDialog(DOEFrame, "There must be at least 2 points per line.", "Too Few Points Per Line", JOptionPane.ERROR_MESSAGE);
				PointsPerLine=OldPointsPerLine;
				PointsPerLineField.setText(Integer.toString(OldPointsPerLine));
				PointsPerLineField.requestFocus();
				return;
			}
			else if(PointsPerLine > 300)
			{
				JOptionPane.showMessageDialog(DOEFrame, "There must be no more than 300 points per line.", "Too Many Points Per Line", JOptionPane.ERROR_MESSAGE);
				PointsPerLine=OldPointsPerLine;
				PointsPerLineField.setText(Integer.toString(OldPointsPerLine));
				PointsPerLineField.requestFocus();
				return;
			}
			else
			{
				//redefine coded axes values and plot!
				defineCodedAxesValues();
				updatePlot();
			}
		}
		else
		{
			System.err.println("!! InteractionTab: Undefined action performed.");
		}
	}

	/**
	 * This inner class is used to handle what happens when one of the sliders is moved. <br>
	 * In particular, the value label must be updated, the actual value must be recalculated based on the 
	 * LM range for that factor, and the plot must be redrawn.
	 */
	class SliderListener implements ChangeListener 
	{
		/**
		 * This method is run whenever the slider is moved.
		 * @param		e				the event that triggered this method
		 */
	  public void stateChanged(ChangeEvent e) 
	  {
		  JSlider Source=(JSlider) e.getSource();
		  double Value=Source.getValue();
		  int Index=Sliders.indexOf(Source);
		  double Range= HighValues[Index]-LowValues[Index];
		  // The 0 to 100 slider range maps linearly onto the factor range. For example, Low 10,
		  // High 20 and value 50 give 15.
		  double Offset =(Value/100.0)*Range;
		  
		  double ActualValue=LowValues[Index]+Offset;
		  // A factor that is not a decimal takes whole-number values only.
		  if(!GVDecimalList[Index])
		  {
			  ActualValue=Math.round(ActualValue);
			  if(Range<100)
			  {
				  // For a whole-number factor with a range under 100, the slider position is
				  // snapped to the rounded offset so that the coded value matches the rounded
				  // actual value. For example, Low 0, High 4 and slider 30 give an offset of 1.2,
				  // an actual value of 1 and Value 25.
				  Value=Math.round(Offset)*(100.0/Range);
			  }
		  } //If not a decimal, new value is rounded.
		  //Disregard the change if the value is unchanged
		  if (ActualValue == ActualValues[Index] && LowCoded+((Value/100.0)*CodedRange) == CodedValues[Index])
			  return;
		  
		  ActualValues[Index]=ActualValue;

		  //Calculate corresponding coded value
		  CodedValues[Index]=LowCoded+((Value/100.0)*CodedRange); 

		 updateValueLabels();
		 // This is skipped while init has the plot hidden during a rebuild.
		 if(Plot.isVisible())
		 	updatePlot();
	  }
	}

	class TextfieldFocusListener extends FocusAdapter
	{
		public void focusLost(FocusEvent e)
		{
			if(e.getSource() == PointsPerLineField)
			{
				// The listener is removed while posting, so focus moves caused by the error dialog
				// or requestFocus do not post a second action event.
				PointsPerLineField.removeFocusListener(FieldFocus);
				PointsPerLineField.postActionEvent();
				PointsPerLineField.addFocusListener(FieldFocus);
			}
		}
	} 
}
