package edu.illinois.mobius.study.doe.legacy;

import edu.illinois.mobius.legacy.Mobius.Utils.MobiusLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class CubeTab extends JPanel
		implements ActionListener
{
	/*
	 * Fields
	 */
	private static final long serialVersionUID = -5763600074064499822L;

	private static final boolean Debug = false;
	
	private static final double EPSILON = 1.0E-13;
	
	private static final double HUGE = 1.0E9;

	/**
	 * The first global value label sits at this child index of LabelYBox: top strut, study,
	 * response, X, Y, Z, strut and the "Global Values" heading fill indices 0 to 7. Adding or
	 * removing anything before the value labels in fillLabelBox means changing this number.
	 */
	private static final int ValueLabelIndex = 8;
	
	private DOEStudyEditor DOEEditor;
	
	private Response SelectedResponse;
	
	private CubePlot Plot;
	
	private JPanel PlotPanel;
	
	private JPanel LeftPanel;
	
	private JPanel LabelPanel;
	
	private JLabel StudyLabel;
	
	private JLabel ResponseLabel;
	
	private JLabel GlobalValuesLabel;
	
	private JLabel XLabel;
	
	private JLabel YLabel;
	
	private JLabel ZLabel;
	
	private JPanel SliderPanel;
	
	private JScrollPane SliderScroller;
	
	private JCheckBox AxesLabelsCheckBox;

	private JCheckBox AxesValuesCheckBox;
	
	private Vector<String> IDNameList;
	
	private Vector<String> IDList;
	
	private boolean []GVDecimalList;
	
	private Vector<String> Lows;
	
	private Vector<String> Highs;
	
	private double []LowValues;
	
	private double []HighValues;
	
	private double []ActualValues;
	
	private double []CodedValues;
	
	private int [][]ModelFactorIndices;
	
	private double []CodedAxesValues;
	
	private Vector<JSlider> Sliders;
	
	private Vector<JLabel> SliderLabels;
	
	private double []Coefficients;
	
	private int []Axes;
	
	private double [][][]RewardCorners;
	
	private Box PlotSettingsBox;
	
	private Box AxesBox;
	
	private JComboBox XAxisCombo;
	
	private JComboBox YAxisCombo;

	private JComboBox ZAxisCombo;
	
	private Vector<String> AllModelTerms;

	private Box LabelYBox;
	
	private double LowCoded;
	
	private double CodedRange;
	
	private boolean DesignChanged;
	
	private DecimalFormat MyFormatter;
	
	private String DecimalPattern;
	
	private double Precision;
	
	
	/* -----------------------------------------------------------------------*/
	/*                               Constructor                              */
	/* -----------------------------------------------------------------------*/
	public CubeTab( DOEStudyEditor TheDOEEditor )
	{
		/*-----------------
		 * Initializations
		 *-----------------*/
		DOEEditor = TheDOEEditor;
		SelectedResponse = DOEEditor.getSelectedResponse();
		DesignChanged = false;
		Precision = -1.0;
		DecimalPattern = "";
		setLayout(new BorderLayout());
		Axes = new int[3];
		LowCoded = DOEEditor.getInfo().getLowCoded();
		// This assumes symmetric coding around zero. LowCoded = -1 gives a range of 2, so the high
		// level is +1.
		CodedRange = -2.0*LowCoded;
		defineCodedAxesValues();

		// Create the left hand panel
		buildLeftPanel();
		
		// Create the cube plot
		buildPlot();

		// Left and right panels inside a scroller
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5,5,5,5),getBorder()));

		JPanel ScrollPanel = new JPanel(new BorderLayout());
		ScrollPanel.add(LeftPanel,"West");
		ScrollPanel.add(PlotPanel, "Center");
		JScrollPane ScrollPane = new JScrollPane(ScrollPanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		add(ScrollPane, "Center");

		// The constructor is called when the window is created
		// It makes sense to have smaller height and width at creation time
		setPreferredSize(new Dimension(10,10));
		PlotPanel.setPreferredSize(new Dimension(10,10));
	}
	
	public void buildLeftPanel()
	{
		// Create the left hand panel
		LeftPanel = new JPanel(new BorderLayout());

		// Build the label box
		buildLabelBox();

		// Sliders
		SliderPanel = new JPanel();
		SliderScroller = new JScrollPane(SliderPanel,JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

		// Check Boxes
		buildPlotSettingsBox();

		// Put them all together
		LeftPanel.add(LabelPanel, "North");
		LeftPanel.add(SliderScroller, "Center");
		LeftPanel.add(PlotSettingsBox, "South");
	}

	public void buildPlotSettingsBox()
	{
		// create the settings box
		PlotSettingsBox = new Box(BoxLayout.Y_AXIS);

		// We now build the two check boxes
		AxesLabelsCheckBox = new JCheckBox("Axes Labels",true);
		AxesLabelsCheckBox.addActionListener(this);
		AxesLabelsCheckBox.setActionCommand("Toggle Axes Labels");
		
		AxesValuesCheckBox = new JCheckBox("Axes Values",true);
		AxesValuesCheckBox.addActionListener(this);
		AxesValuesCheckBox.setActionCommand("Toggle Axes Values");
		
		// Axes selection
		// This is just a placeholder, will be filled later
		AxesBox = new Box(BoxLayout.Y_AXIS);

		// Put them all together
		PlotSettingsBox.add(AxesLabelsCheckBox);
		PlotSettingsBox.add(AxesValuesCheckBox);
		PlotSettingsBox.add(AxesBox);
	}
	
	public void buildLabelBox()
	{
		// Study Label
		StudyLabel = new JLabel("Study: " + DOEEditor.getInfo().getStudyName());
		StudyLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		StudyLabel.setForeground(Color.black);
		
		// Response Label
		ResponseLabel = new JLabel(SelectedResponse.getShortName());
		ResponseLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		ResponseLabel.setForeground(Color.black);
		
		// Axis Labels
		XLabel = new JLabel("X =");
		XLabel.setForeground(Color.black);
		YLabel = new JLabel("Y =");
		YLabel.setForeground(Color.black);
		ZLabel = new JLabel("Z =");
		ZLabel.setForeground(Color.black);
		
		// Global values label
		GlobalValuesLabel = new JLabel("Global Values");
		GlobalValuesLabel.setFont(MobiusLabel.THE_LABEL_FONT);
		GlobalValuesLabel.setForeground(Color.black);
		
		// Put together the label panel
		LabelPanel = new JPanel(new BorderLayout());
		LabelPanel.setBackground(Color.white);
		LabelPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		LabelPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createMatteBorder(5,5,5,5,
				LeftPanel.getBackground()),LabelPanel.getBorder()));
	}
	
	public void fillLabelBox()
	{
		// Start fresh
		LabelPanel.removeAll();
		Box LabelBox = new Box(BoxLayout.X_AXIS);
		LabelYBox = new Box(BoxLayout.Y_AXIS);
		LabelYBox.add(Box.createVerticalStrut(5));
		LabelYBox.add(StudyLabel);
		LabelYBox.add(ResponseLabel);
		// With fewer than three factors, elementAt throws. The axis labels are still added so the
		// child positions that ValueLabelIndex relies on stay in place.
		try
		{
			XLabel.setText("X = " + IDNameList.elementAt( Axes[0]));
			LabelYBox.add(XLabel);
			YLabel.setText("Y = " + IDNameList.elementAt( Axes[1]));
			LabelYBox.add(YLabel);
			ZLabel.setText("Z = " + IDNameList.elementAt( Axes[2]));
			LabelYBox.add(ZLabel);
		}
		catch (ArrayIndexOutOfBoundsException e)
		{
			LabelYBox.add(XLabel);
			LabelYBox.add(YLabel);
			LabelYBox.add(ZLabel);
			System.out.println("!! " + e);
		}
		LabelYBox.add(Box.createVerticalStrut(3));
		LabelYBox.add(GlobalValuesLabel);
		
		// See if the global values label should be visible
		if (IDNameList.size() == 3)
		{
			GlobalValuesLabel.setVisible(false);
		}
		else
		{
			GlobalValuesLabel.setVisible(true);			
		}
		
		// Fill-in the labels for the global values
		for (int i = 0; i < IDNameList.size(); i++)
		{
			// One empty label is added per non-axis factor. updateValueLabels fills them in factor
			// order.
			if (i != Axes[0] && i != Axes[1] && i != Axes[2])
			{
				JLabel NewLabel = new JLabel();
				NewLabel.setForeground(Color.black);
				LabelYBox.add(NewLabel);
			}
		}
		LabelYBox.add(Box.createVerticalStrut(5));

		// Put the box together
		LabelBox.add(Box.createHorizontalStrut(10));
		LabelBox.add(LabelYBox);
		LabelBox.add(Box.createGlue());
		LabelPanel.add(LabelBox, "West");
	}
	
	// defineFactorVectors must be called before this function
	public void buildModelFactorIndices()
	{
		// Loop through the model terms. This code is different depending on whether or not the model is PB
		int NumModelTerms = AllModelTerms.size();
		ModelFactorIndices = new int [ NumModelTerms ][ ];
		String CurrentTerm;
		String DesignType = DOEEditor.getInfo().getDesignType();
		
		// Loop through each model term and get the corresponding factor
		for ( int i = 0; i < NumModelTerms; i++)
		{
			// Get the factor ID(s) from the model term
			CurrentTerm = AllModelTerms.elementAt(i);

			// If not PB, each model term is a series of single character factor IDs
			if (!DesignType.startsWith("P"))
			{
				// Get the length on connected IDs that make up this term
				int TermLength = CurrentTerm.length();
								
				// A non-PB term such as "AB" becomes {index of A, index of B}. These indices are
				// positions in IDList, which are also the slider, axis and value-array indices.
				ModelFactorIndices[i] = new int[ TermLength ];
				String CurrentChar;
				int FactorIndex;
				
				// Loop through each connected character and get the factor index
				for ( int j = 0; j < TermLength; j++ )
				{
					// Get the separated character of the term
					CurrentChar = CurrentTerm.substring(j, j+1);
					
					// Trace the character back to it's index
					FactorIndex = IDList.indexOf(CurrentChar);
					
					// Place the index in the indices array at the correct position
					ModelFactorIndices[i][j] = FactorIndex;
				}
			}
			// Else each model term has only one ID
			else
			{
				ModelFactorIndices[i] = new int[1];

				// Trace the ID to its index
				int FactorIndex = IDList.indexOf(CurrentTerm);
				
				// Place the index in the indices array at the correct position
				ModelFactorIndices[i][0] = FactorIndex;
			}
		}
	}
	
	public void defineFactorVectors()
	{
		// Intialize the vectors
		IDNameList = new Vector<String>();
		IDList = new Vector<String>();
		Lows = new Vector<String>();
		Highs = new Vector<String>();
		
		// Get the model terms
		AllModelTerms = SelectedResponse.getModelTerms();
		
		// Get the model terms that will be used in the plot
		String DesignType = DOEEditor.getInfo().getDesignType();
		Vector<String> ModelTerms = new Vector<String>();
		
		// Discard the interaction terms (if not PB)
		if (!DesignType.startsWith("P"))
		{
			int NumTotalModelTerms = AllModelTerms.size();
			for ( int i = 0; i < NumTotalModelTerms; i++)
			{
				String CurrentID = AllModelTerms.elementAt(i);
				// Main effects are expected first. Collection stops at the first term longer than
				// one character; factor IDs first met after it are appended below.
				if (CurrentID.length() > 1)
				{
					break;
				}
				ModelTerms.add(CurrentID);
			}
			Response.addFactorIDsOfTerms(AllModelTerms, ModelTerms);
		}
		else
		{
			// For Plackett-Burman designs every model term is a single factor ID and there are no
			// interactions to drop.
			ModelTerms = AllModelTerms;
		}
		
		// Get a vector of the model factors
		Vector<Factor> ModelFactors = new Vector<Factor>();
		String CurrentID;
		int NumModelTerms = ModelTerms.size();
		GVDecimalList = new boolean[NumModelTerms];
		for ( int i = 0; i < NumModelTerms; i++)
		{
			CurrentID = ModelTerms.elementAt(i);
			ModelFactors.add(DOEEditor.getInfo().getFactorByID(CurrentID));
		}
		
		// Get the IDs and names for the factors in the model
		for (int i = 0; i < NumModelTerms; i++)
		{
			Factor CurrentFactor = ModelFactors.elementAt(i);
			IDNameList.add( CurrentFactor.getIDName());
			IDList.add( CurrentFactor.getID());
			GVDecimalList[i] = CurrentFactor.getDecimal();
			
			// Obtain the Low and High values
			Lows.add( CurrentFactor.getLowValue());
			Highs.add( CurrentFactor.getHighValue());
		}
			
		return;
	}
	
	public void setPrecision()
	{
		// The longest suffix is tested first, because a pattern ending in ".####" also ends in
		// ".##" and ".#".
		if ( DecimalPattern.endsWith(".#########"))
		{
			Precision = 1e-9;
		}
		else if ( DecimalPattern.endsWith(".########"))
		{
			Precision = 1e-8;
		}
		else if ( DecimalPattern.endsWith(".#######"))
		{
			Precision = 1e-7;
		}
		else if ( DecimalPattern.endsWith(".######"))
		{
			Precision = 1e-6;
		}
		else if ( DecimalPattern.endsWith(".#####"))
		{
			Precision = 1e-5;
		}
		else if ( DecimalPattern.endsWith(".####"))
		{
			Precision = 1e-4;
		}
		else if ( DecimalPattern.endsWith( ".###"))
		{
			Precision = 1e-3;
		}
		else if ( DecimalPattern.endsWith( ".##"))
		{
			Precision = 1e-2;
		}
		else if ( DecimalPattern.endsWith( ".#"))
		{
			Precision = 1e-1;
		}
		else
		{
			Precision = -1.0;
		}
		return;

	}

	public String formatDouble( double Number )
	{
		String Output = "";
		double AbsNumber = Math.abs(Number);
		
		// Take care of 0 case - no minus sign
		if ( AbsNumber >= 0.0 && AbsNumber < EPSILON)
		{
			Output = "0.0";
		}
		// Check for the need for scientific notation
		else if ( AbsNumber < Precision || AbsNumber > HUGE )
		{
			DecimalFormat ScientificFormatter = new DecimalFormat("#.##E0");
			Output = ScientificFormatter.format(Number);
		}
		else
		{
			Output = MyFormatter.format(Number);
		}
		return Output;
	}
	
	public void fillSliderPanel()
	{
		SliderPanel.removeAll();
		Sliders = new Vector<JSlider>();
		SliderLabels = new Vector<JLabel>();

		// Do a vertical box layout
		Box SliderBox = new Box(BoxLayout.Y_AXIS);
		
		// Create and add a slider for each factor
		JSlider FactorSlider;
		int NumModelFactors = IDNameList.size();
		String CurrentFactorName;
		String Value = "";
		String H;
		String L;
		
		LowValues = new double[NumModelFactors];
		HighValues = new double[NumModelFactors];
		ActualValues = new double[NumModelFactors];
		CodedValues = new double[NumModelFactors];
		
		for (int i = 0; i < NumModelFactors; i++)
		{
			// Get the current factor
			CurrentFactorName = IDNameList.elementAt(i);
			
			// Add a label
			double Low;
			double High;
			JLabel FactorLabel = new JLabel(CurrentFactorName);
			FactorLabel.setAlignmentX(0.5f);
			FactorLabel.setForeground(Color.black);
			SliderLabels.add(FactorLabel);
			SliderBox.add(FactorLabel);
			
			// Get the values for the High/Low labels on the sliders
			try
			{
				Value = Lows.elementAt(i);
				Low = new Double(Value).doubleValue();
			}
			catch (NumberFormatException e)
			{
				// A bound that does not parse as a number is treated as 0.0.
				Low = 0.0;
			}
			try
			{
				Value = Highs.elementAt(i);
				High = new Double(Value).doubleValue();
			}
			catch (NumberFormatException e) 
			{
				High = 0.0;
			}
			
			// Check to make sure low and high aren't reversed. If they are, fix it
			if (High < Low)
			{
				double Temp = High;
				High = Low;
				Low = Temp;
			}
			
			// Obtain the slider low and high values 
			LowValues[i] = Low;
			HighValues[i] = High;
			
			// Format the values
			H = formatDouble(High);
			L = formatDouble(Low);
			
			FactorSlider = new JSlider();
			FactorSlider.setForeground(Color.black);
			Sliders.add( FactorSlider);
			FactorSlider.setMajorTickSpacing(100);
			Hashtable<Integer, JLabel> LabelTable = new Hashtable<Integer, JLabel>();
			JLabel LowLabel = new JLabel(L);
			LowLabel.setForeground(Color.black);
			LabelTable.put(new Integer(0), LowLabel );
			JLabel HighLabel = new JLabel(H);
			HighLabel.setForeground(Color.black);
			LabelTable.put(new Integer(100), HighLabel );
			FactorSlider.setLabelTable(LabelTable);
			
			// Add slider listener and force and initial update of values
			SliderListener TheSliderListener = new SliderListener();
			FactorSlider.addChangeListener(TheSliderListener);
			FactorSlider.setMinorTickSpacing(10);
			FactorSlider.setPaintTicks(true);
			FactorSlider.setPaintLabels(true);
			// A new JSlider starts at 50, so this call puts each factor at its midpoint. With the
			// symmetric coding that midpoint is coded 0.
			TheSliderListener.stateChanged(new ChangeEvent(FactorSlider));
			
			// Add the slider
			SliderBox.add( FactorSlider );
		}
		
		// Force the new slider layout
		SliderPanel.add( SliderBox );
		
		// Scroller to handle the Sliders
		Dimension D1 = SliderScroller.getPreferredSize();
		int Width = D1.width;
		// The scroller height is fixed near 100 pixels, with a minimum of 50, so many factors
		// scroll instead of growing the left panel.
		SliderScroller.setMaximumSize(new Dimension(Width,100));
		SliderScroller.setSize(new Dimension(Width,100));
		SliderScroller.setPreferredSize(new Dimension(Width,100));
		SliderScroller.setMinimumSize( new Dimension(Width,50));
		return;
	}
	
	public void updateValueLabels()
	{
		// Define local variables
		int NumModelTerms = IDNameList.size();
		int CurrentActual = ValueLabelIndex;
		
		// Loop through the Model factors
		for ( int i = 0; i < NumModelTerms; i++)
		{
			// If this factor is currently an axis, skip it
			if ( Axes[0] == i || Axes[1] == i || Axes[2] == i)
			{
				continue;
			}
			String Value = formatDouble(ActualValues[i]);
			// Value labels are filled in factor order, skipping the three axis factors. Their
			// count stays at the factor count minus three whatever axes are chosen.
			JLabel CurrentValueLabel = (JLabel)LabelYBox.getComponent(CurrentActual);
			CurrentValueLabel.setText(IDNameList.elementAt(i) + " = " + Value);
			CurrentActual++;
		}
		return;
	}
	
	public void setXAxis(int TheXAxis)
	{
		// Enable the old slider
		enableSlider(Axes[0]);

		// Alter the axes labels
		Axes[0] = TheXAxis;
		XLabel.setText("X = " + IDNameList.elementAt(Axes[0]));
		
		// Disable the new slider
		disableSlider(TheXAxis);

		// Alter the Value box
		updateValueLabels();

		return;
	}
	
	public void setYAxis(int TheYAxis)
	{
		// Enable the old slider
		enableSlider(Axes[1]);

		// Alter the axes labels
		Axes[1] = TheYAxis;
		YLabel.setText("Y = " + IDNameList.elementAt(Axes[1]));
		
		// Disable the new slider
		disableSlider(TheYAxis);

		// Alter the Value box
		updateValueLabels();
		
		return;
	}
	
	public void setZAxis(int TheZAxis)
	{
		// Enable the old slider
		enableSlider(Axes[2]);

		// Alter the axes labels
		Axes[2] = TheZAxis;
		ZLabel.setText("Z = " + IDNameList.elementAt(Axes[2]));
		
		// Disable the new slider
		disableSlider(TheZAxis);

		// Alter the Value box
		updateValueLabels();
		
		return;
	}
	
	public void disableSlider( int TheSliderNumber)
	{
		Sliders.elementAt(TheSliderNumber).setEnabled(false);
		SliderLabels.elementAt(TheSliderNumber).setEnabled(false);
		return;
	}
	
	public void enableSlider( int TheSliderNumber)
	{
		Sliders.elementAt(TheSliderNumber).setEnabled(true);
		SliderLabels.elementAt(TheSliderNumber).setEnabled(true);
		return;
	}

	public void buildPlot()
	{
		PlotPanel = new JPanel(new BorderLayout());
		
		// Create the plot
		Plot = new CubePlot();

		PlotPanel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(5,5,5,5),PlotPanel.getBorder()));
		JScrollPane PlotScroller = new JScrollPane(Plot,
				JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		PlotPanel.add(PlotScroller, "Center");
	}
	
	public void fillAxesBox()
	{
		// Start from scratch
		AxesBox.removeAll();

		Box XAxisBox = new Box( BoxLayout.X_AXIS);
		Box YAxisBox = new Box( BoxLayout.X_AXIS);
		Box ZAxisBox = new Box( BoxLayout.X_AXIS);
		
		// Create the axes combo boxes
		JLabel XAxisLabel= new JLabel("X Axis ");
		XAxisLabel.setForeground(Color.black);
		XAxisBox.add(XAxisLabel);
		XAxisCombo = new JComboBox(IDNameList);
		XAxisCombo.addActionListener(this);
		XAxisCombo.setActionCommand("Change X Axis");
		XAxisBox.add(XAxisCombo);
		
		JLabel YAxisLabel = new JLabel("Y Axis ");
		YAxisLabel.setForeground(Color.black);
		YAxisBox.add(YAxisLabel );
		YAxisCombo = new JComboBox(IDNameList);
		YAxisCombo.addActionListener(this);
		YAxisCombo.setActionCommand("Change Y Axis");
		YAxisBox.add( YAxisCombo );

		JLabel ZAxisLabel = new JLabel("Z Axis ");
		ZAxisLabel.setForeground(Color.black);
		ZAxisBox.add( ZAxisLabel );
		ZAxisCombo = new JComboBox(IDNameList);
		ZAxisCombo.addActionListener(this);
		ZAxisCombo.setActionCommand("Change Z Axis");
		ZAxisBox.add( ZAxisCombo );

		// Initially, X = 0, Y = 1, Z = 2
		if (IDNameList.size() > 1)
		{
			// Axes already holds 0, 1, 2 here. The action events fired by these selections hit the
			// "selection did not change" return in actionPerformed.
			XAxisCombo.setSelectedIndex(0);
			YAxisCombo.setSelectedIndex(1);
			ZAxisCombo.setSelectedIndex(2);

			disableSlider(Axes[0]);
			disableSlider(Axes[1]);
			disableSlider(Axes[2]);
		}
		
		AxesBox.add(XAxisBox);
		AxesBox.add(YAxisBox);
		AxesBox.add(ZAxisBox);

	}
	public void defineB()
	{
		// The array holds the constant term followed by one coefficient per model term
		Coefficients = SelectedResponse.getBArray();
	}
	
	public void defineCodedAxesValues()
	{
		// Index 0 is the low coded level and index 1 the high one, matching the corner bits used
		// in calculateRewardCorner.
		CodedAxesValues = new double[2];
		CodedAxesValues[0] = LowCoded;
		CodedAxesValues[1] = LowCoded + CodedRange;
	}

	public void defineRewardCorners()
	{
		for ( int i = 0; i < 2; i++)
		{
			for ( int j = 0; j < 2; j++)
			{
				for ( int k = 0; k < 2; k++)
				{
					// The first index is X, then Y, then Z. Index 0 is the low coded level and 1
					// the high one. RewardCorners must already be allocated, which init does.
					RewardCorners[i][j][k] = calculateRewardCorner( i, j, k);
				}
			}
		}
		return;
	}
	
	public double calculateRewardCorner(int x, int y, int z)
	{
		// Initialize the first term of the answer
		double RewardCorner = Coefficients[0];
		
		// Set the values for the three axes
		double XVal = CodedAxesValues[x];
		double YVal = CodedAxesValues[y];
		double ZVal = CodedAxesValues[z];
		
		// Add up the terms
		for ( int i = 0; i < ModelFactorIndices.length; i++ )
		{
			// Initialize the value
			double Term = 1.0;
						
			for ( int j = 0; j < ModelFactorIndices[i].length; j++)
			{
				// Check if this is the X-axis factor
				if ( ModelFactorIndices[i][j] == Axes[0])
				{
					Term *= XVal;
				}
				
				// Check if this is the Y-axis factor
				else if ( ModelFactorIndices[i][j] == Axes[1])
				{
					Term *= YVal;
				}

				// Check if this is the Z-axis factor
				else if ( ModelFactorIndices[i][j] == Axes[2])
				{
					Term *= ZVal;
				}
				
				// If global factor
				else
				{
					Term *= CodedValues[ ModelFactorIndices[i][j]];
				}
			}
			// Coefficients[0] is the constant term and Coefficients[i+1] belongs to
			// AllModelTerms[i], so the term order must match the order of the B array.
			Term *= Coefficients[i+1];
			RewardCorner += Term;
		}
		return RewardCorner;
	}
	
	public boolean modelChanged( Vector<String> TheOldModelTerms)
	{
		// Handle null case - this happens on startup
		if (TheOldModelTerms == null)
		{
			return true;
		}
		
		// Get the sizes of the terms
		int NumOldModelTerms = TheOldModelTerms.size();
		int NumNewModelTerms = AllModelTerms.size();
		
		// Continue if the sizes are equal
		if (NumOldModelTerms != NumNewModelTerms)
		{
			return true;
		}
		
		// Check for term differences
		String CurrentOld;
		String CurrentNew;
		for ( int i = 0; i < NumOldModelTerms; i++)
		{
			CurrentOld = TheOldModelTerms.elementAt(i);
			CurrentNew = AllModelTerms.elementAt(i);
			// The comparison depends on order, because coefficients are matched to terms by
			// position.
			if ( CurrentOld.compareTo(CurrentNew) != 0)
			{
				return true;
			}
		}
		
		// If all terms are the same, we answer false
		return false;
	}

	public void setDesignChanged()
	{
		// This is consumed and cleared by the next init, which then rebuilds everything.
		DesignChanged = true;
	}
	
	public void updatePlot()
	{
		defineRewardCorners();
		
		// Send the reward corners and set the axes on the plot
		Plot.setRewardCorners(RewardCorners);
		Plot.setXAxisLabel(IDNameList.elementAt(Axes[0]));
		Plot.setYAxisLabel(IDNameList.elementAt(Axes[1]));
		Plot.setZAxisLabel(IDNameList.elementAt(Axes[2]));
		Plot.setAxes(LowValues[Axes[0]], HighValues[Axes[0]], LowValues[Axes[1]], HighValues[Axes[1]],
				LowValues[Axes[2]], HighValues[Axes[2]]);
		
		// Paint the plot
		Plot.repaint();
		Plot.validate();
		return;
	}
	
	public void init()
	{
		// Have the model terms changed
		Vector<String> OldModelTerms = AllModelTerms;
		
		// Has the display formatting changed
		String NewDecimalPattern = DOEPreferences.getPlotDecimalFormat();
		if ( DecimalPattern.compareTo( NewDecimalPattern ) != 0 )
		{
			DecimalPattern = NewDecimalPattern;
			MyFormatter = new DecimalFormat( DecimalPattern );
			setPrecision();
			// The formatter and Precision must exist before any slider labels or value labels are
			// formatted.
			Plot.setDecimalFormatInfo(MyFormatter, Precision);

			// A changed model or design is handled below
			if (!modelChanged(OldModelTerms) && !DesignChanged)
			{					
				// Fill the sliders with values
				fillSliderPanel();
				
				// Disable the sliders of the three axes
				disableSlider(Axes[0]);
				disableSlider(Axes[1]);
				disableSlider(Axes[2]);

				updatePlot();
			}
		}
		// AllModelTerms is reloaded here, so the modelChanged test below compares the previous
		// terms against the new ones.
		defineFactorVectors();
		if (modelChanged(OldModelTerms) || DesignChanged)
		{
			DesignChanged = false;
			// The plot is hidden while rebuilding. The forced slider updates in fillSliderPanel
			// only redraw when the plot is visible, and the reward corners are not ready yet.
			Plot.setVisible(false);
			// The axes are reset before the label box, sliders and combos are built, since all of
			// them read Axes.
			Axes[0] = 0;
			Axes[1] = 1;
			Axes[2] = 2;
			RewardCorners = new double[2][2][2];
			setTitle();
			defineB();
			buildModelFactorIndices();
			// This must run before fillSliderPanel. The slider listener's updateValueLabels writes
			// into the value labels created here.
			fillLabelBox();
			
			// Fill the sliders with values
			fillSliderPanel();
			
			// Build the combo boxes
			fillAxesBox();
			
			// Draw the initial plot
			Plot.setVisible(true);
			updatePlot();
		}
		return;
	}
	
	public void setTitle()
	{
		// Make the title
		String Transformation = SelectedResponse.getTransformationAbbreviation();
		if (Transformation.length() == 0)
		{
			Plot.setTitle( SelectedResponse.getFullName());
		}
		else
		{
			Plot.setTitle( Transformation + "[" + SelectedResponse.getFullName() + "]");
		}
	}
		/*------------------------*/
		/*	Class SliderListener  */
		/*------------------------*/
		class SliderListener implements ChangeListener
		{
			@Override
			public void stateChanged(ChangeEvent e)
			{
				// Get the source reference and its value in slider coordinates
				JSlider Source = (JSlider)e.getSource();
				double Value = Source.getValue();
				// The slider's position in Sliders equals its factor index in the value arrays.
				int Index = Sliders.indexOf( Source );
				
				// Calculate the value
				double Range = HighValues[Index] - LowValues[Index];
				double Offset = (Value/100.0)*Range;
				double ActualValue = LowValues[Index] + Offset;
				
				// If the slider should never show any decimal value, round-off the results
				if (!GVDecimalList[Index])
				{	
					ActualValue = Math.round(ActualValue);
					if (Range < 100.0)
					{
						// For integer-only factors with a range under 100, the slider position is
						// snapped to the rounded offset so the coded value matches the rounded
						// actual value. Example: low 0, high 4, slider 30 gives offset 1.2,
						// rounded to 1, so Value becomes 25. The slider itself is not moved.
						Value = ( Math.round(Offset) ) * (100.0/Range);
					}
				}
				// Do nothing if value did not change
				if ( ActualValue == ActualValues[Index] && LowCoded + (Value/100.0)*CodedRange == CodedValues[Index])
				{
					return;
				}

				ActualValues[Index] = ActualValue;
				// Coded values run from LowCoded to -LowCoded. With LowCoded = -1, slider 0 gives
				// -1, 50 gives 0 and 100 gives +1. The actual low/high values only feed the labels
				// and the early-return test above.
				CodedValues[Index] = LowCoded + (Value/100.0)*CodedRange;		
				updateValueLabels();
				if ( Plot.isVisible())
				{
					updatePlot();
				}
				return;
			}
		}
	@Override
	public void actionPerformed(ActionEvent e)
	{
		if ( e.getActionCommand().equals("Change X Axis"))
		{
			// Nothing to do if the selection did not change
			if ( XAxisCombo.getSelectedIndex() == Axes[0] )
			{
				return;
			}
			
			// Check if the currently selected new index conflicts with the other axes
			if (XAxisCombo.getSelectedIndex() == YAxisCombo.getSelectedIndex() ||
					XAxisCombo.getSelectedIndex() == ZAxisCombo.getSelectedIndex())
			{
				// Turn off combo box listener to avoid callback from next statement
				XAxisCombo.removeActionListener(this);

				// A factor already shown on another axis is refused, and the combo reverts to the
				// current axis. The listener is detached so the revert does not re-enter this
				// handler.
				XAxisCombo.setSelectedIndex(Axes[0]);
				
				// Turn listener back on
				XAxisCombo.addActionListener(this);
			}
			else
			{
				setXAxis( XAxisCombo.getSelectedIndex());
				updatePlot();
			}
		}
		else if ( e.getActionCommand().equals("Change Y Axis"))
		{
			// Nothing to do if the selection did not change
			if ( YAxisCombo.getSelectedIndex() == Axes[1] )
			{
				return;
			}
			
			// Check if the currently selected new index conflicts with the other axes
			if (YAxisCombo.getSelectedIndex() == XAxisCombo.getSelectedIndex() ||
					YAxisCombo.getSelectedIndex() == ZAxisCombo.getSelectedIndex())
			{
				// Turn off combo box listener to avoid callback from next statement
				YAxisCombo.removeActionListener(this);

				YAxisCombo.setSelectedIndex(Axes[1]);
				
				// Turn listener back on
				YAxisCombo.addActionListener(this);
			}
			else
			{
				setYAxis( YAxisCombo.getSelectedIndex());
				updatePlot();
			}
		}
		else if ( e.getActionCommand().equals("Change Z Axis"))
		{
			// Nothing to do if the selection did not change
			if ( ZAxisCombo.getSelectedIndex() == Axes[2] )
			{
				return;
			}
			
			// Check if the currently selected new index conflicts with the other axes
			if (ZAxisCombo.getSelectedIndex() == XAxisCombo.getSelectedIndex() ||
					ZAxisCombo.getSelectedIndex() == YAxisCombo.getSelectedIndex())
			{
				// Turn off combo box listener to avoid callback from next statement
				ZAxisCombo.removeActionListener(this);

				ZAxisCombo.setSelectedIndex(Axes[2]);
				
				// Turn listener back on
				ZAxisCombo.addActionListener(this);
			}
			else
			{
				setZAxis( ZAxisCombo.getSelectedIndex());
				updatePlot();
			}
		}
		else if (e.getActionCommand().equals("Toggle Axes Values"))
		{
			// Set the plot display for axis values
			Plot.setShowAxesValues(AxesValuesCheckBox.isSelected());
			updatePlot();
		}
		else if (e.getActionCommand().equals("Toggle Axes Labels"))
		{
			// Set the plot display for axis labels
			Plot.setShowAxesLabels(AxesLabelsCheckBox.isSelected());
			updatePlot();
		}
		else
		{
			System.err.println("!! CubeTab: Undefined action performed.");
		}
	}
}
