package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEdgeClass;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.projects.legacy.ExtendedBaseVertexClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.StringTokenizer;
import java.util.Vector;

/**********************************************************************
 ActivityPanelObject
      This is the base class for the models timed and instantaneous
      activities -- both of which represent events in the system.  The
      major difference in timed and instantaneous activities is the type
      of activity time -- the time taken for the activity to complete.
      Timed activities will have distribution functions and instantaneous
      activities will have probabilities.  Besides that, they are exactly
      the same.  Since all of the fields and methods are the same, no
      subclasses of this class are needed.
 Fields
      @field NumberOfCases:
            The number of cases the activity has.  The default is 1.
      @field CaseRadius:
            The radius of the circle representing the analyst defined
            cases
      @field CaseDiameter:
            2 * the radius
      @field CaseDistributions:
            The parameters (distribution function or probability) for
            each case.
      @field timed:
            Equal to true if the activity is timed and false if
            instantaneous
      @field width:
            The width of the feature used to describe the cases.  For
            cases, it is the space taken by the circles representing
            the cases.
      @field TimedActivityWidth:
            The default width of timed activities.
      @field InsActivityWidth:
            The default width of instantaneous activities
      @field ActivityHeight:
            The default height of activities
      @field AffectedPlaces:
            The places whose marking values may be CHANGED by each case
      @field EnablingPlaces:
            The places that affect the enabling of this activity
      @field ImplicitEnablingPlaces:
            The places that are directly connected to the activity's
            input.
      @field ImplicitAffectingPlaces:
            The places that are directly connected to the activity's
            case distribution points.
      @field InputGates:
            A list of the input gates to the activity
      @field OutputGates:
            A two dimensional vector that contains a vector of output
            gates for each case.
 Methods
      addValidConnections:  This method is responsible for specifying the
            connections that are allowed to be made to this object.
      setDimensions: This method is responsible for initializing the
            size and boundry rectangle of the object.  It uses the
            number of cases to calculate how large to make the
            activity.
      setNumberOfCases:  This method is used to change the number of
            cases the activity is to represent.
      changeCaseDataStructures:  This method is used to resize all of
            the dynamic data structures associated with cases.
      Define:  This method displays the activities parameters to the
            user and allows the user to change them.
      ConnectFrom:  This method returns the point of connection to the
            activity.  If the activity has only one case, then it will
            be in the center of the activity.  If there are more than
            one case then the activity will be on the right edge of the
            activity on the line of the appropriate case.
      ConnectTo:  This method returns the end point of a connector as
            determined by the base class.
      DrawHighlighted:  This method draw the activity when it is
            indicated by the mouse position.  If the location of the
            mouse in y corresponds to a case then that case is
            highlighted.
      DrawSelected:  This method draws the activity when it has been
            selected.
      DrawCases:  This method draws the additional circles that represent
            the analyst defined cases that the activity has.  The circles
            will be colored according to the color information given.
      DrawActivity:  This method draws the standard timed activity shape
            in the appropriate color.  The circles indicating the cases
            the activity has will also be drawn.
      generateAffectsLists: This method processes the implicit input and
            output objects and generates appropriate "Affect" and
            "Enable" lists indicating which places are affected by and
            enable the activity.
      printDummyList: This method prints the dummy list for debugging
            in the standard output window.
      isSimpleParameter: This method is used to determine if the
            distribution parameter given is a simple function or a
            complex expression.
      getExecutableCaseDistribution: This method returns the case
            distribution as an executable statement, adding a "return"
            and a semicolon where they are missing.
      getCppClassName:  This method returns the name of the class for
            this activity to be used in the C++ code executed by the
            simulator.
      getExecutableNameCase: This method returns the name of the
            activity to be used in the C++ files as an object instance
            name.  If the activity only has one case the
            getExecutableName method is called.  Otherwise the case
            number is added to this name.
      getClassNameCase:  This method returns the names of the classes to
            be used in the C++ files for the activity, expanded to
            include the case information.
      BuildCaseLabels:  This method builds the default case labels
            according to the number of cases.
      getNumberOfCases:  This method gets the number of cases the
            activity has.
      getCaseNumber:  This method determines which case the mouse was
            pointing to based on the y value given to the function.
      allowConnection:  This method is used to make sure connections
            are reasonable.  There is a special case that a particular
            case of the activity may not be connected to more than one
            location.  All other connections are allowed.
      printInfo:  This prints out the contents of the various
            vectors that represent data associated with cases.
      reportIsValid:  This method displays a modal invalid parameter
            dialog to the user and returns the problem that was
            detected.
      isActivityValid: This method is called to determine if the
            activity has valid parameters.  It returns true if all
            checks pass and false otherwise.
      writeObject:	Save the Activity component of this object to a
							safe file.
      readObject:	Read the Activity component of this object from a
							save file.   This code has been written to read objects which
							were written correctly.  Little or no error handling is
							provided, so the save file must be correct, which it should be
							since it was written by this program.
**********************************************************************/
public class ActivityPanelObject extends ExtendedBaseVertexClass
{
  protected int NumberOfCases = 1;
  protected int CaseRadius = 3;
  /**
   * This is computed once from CaseRadius at construction; changing CaseRadius later does not
   * update it.
   */
  protected int CaseDiameter = 2 * CaseRadius;
  protected Vector<String> CaseDistributions;
  protected boolean timed;
  /**
   * This holds the last mouse position in unzoomed panel coordinates, set by mouseMoved.
   */
  protected Point MouseLocation;
  /**
   * When there are several cases this includes the case column; changeCaseDataStructures places
   * the right edge from it.
   */
  protected int width = 0;

  //The default activity width and height when there is only one case.
  protected static int TimedActivityWidth = 6;
  protected static int InsActivityWidth = 3;
  protected static int ActivityHeight = 30; //in pixels

  //Vector of places affected by each case.
  protected Vector<StringSet> AffectedPlaces;

  //Set containing names of places enabling
  //the activity as a whole.
  protected StringSet EnablingPlaces;

  protected Vector<String> ImplicitEnablingPlaces;
  protected Vector<Vector<String>> ImplicitAffectingPlaces;
  protected Vector<InputGatePanelObject> InputGates;
  protected Vector<Vector<OutputGatePanelObject>> OutputGates;
  protected Vector<StringSet> DummyList;  //Used to represent dependencies.

  //Defines the colors used to draw the activity.
  protected static final Color NormalColor = Color.blue;
  protected static final Color HighlightedColor = Color.green;
  protected static final Color SelectedColor = Color.magenta;

  private static final int ClassVersion = 1;

  /**************************************************************************
   * Constructor
   *************************************************************************/
  public ActivityPanelObject(boolean Thetype)
  {
    // Each per-case vector starts with one entry, matching the default of one case. InputGates and
    // ImplicitEnablingPlaces are not per case and start empty.
    CaseDistributions = new Vector<String>(1);
    CaseDistributions.addElement("");
    DummyList = new Vector<StringSet>(1);
    DummyList.addElement(new StringSet());
    AffectedPlaces = new Vector<StringSet>(1);
    AffectedPlaces.addElement(new StringSet());
    EnablingPlaces = new StringSet();
    ImplicitEnablingPlaces = new Vector<String>(1);
    ImplicitAffectingPlaces = new Vector<Vector<String>>(1);
    ImplicitAffectingPlaces.addElement(new Vector<String>(1));
    InputGates = new Vector<InputGatePanelObject>(1);
    OutputGates = new Vector<Vector<OutputGatePanelObject>>(1);
    OutputGates.addElement(new Vector<OutputGatePanelObject>(1));
    // This must be set before setDimensions, which chooses the width from it.
    timed = Thetype;
    setDimensions();
    addValidConnections();
    allowDuplicateOutputs = true;  //Rather than always mean 1
    allowDuplicateInputs = true;   //Rather than always mean some #
    MouseLocation = new Point();
  }

	/**************************************************************************
	 * addValidConnections
	 *************************************************************************/
	protected void addValidConnections()
	{
		ValidConnections.addElement(PlacePanelObject.getObjectTypeStatic());
		ValidConnections.addElement(OutputGatePanelObject.getObjectTypeStatic());

		//Have to add the outputgate as not allowed because negation
		//and notDirectedAt get strange when sending in generic base
		//classes.
		notDirectedAt.addElement(OutputGatePanelObject.getObjectTypeStatic());
	}

	/**************************************************************************
	 * setDimensions
	 *************************************************************************/
	protected void setDimensions()
	{
		// timed must already be set; the constructor assigns it before calling this.
		int DefaultWidth = timed ? TimedActivityWidth : InsActivityWidth;

		// With several cases the width gains one case column, and the height holds n case rows
		// plus the gaps between and around them. A timed activity with 3 cases is 12 by 42 pixels:
		// 6 + 6 wide, (2 * 3 + 1) * 6 high. A single case uses the fixed 30-pixel height.
		if (NumberOfCases > 1)
		{	setSize(DefaultWidth + CaseDiameter, (2 * NumberOfCases + 1) * CaseDiameter);
			width = DefaultWidth + CaseDiameter;
		}
		else
		{	setSize(DefaultWidth, ActivityHeight);
			width = DefaultWidth;
		}
	}

	/**************************************************************************
	 * setNumberOfCases
	 *************************************************************************/
	public void setNumberOfCases(int NewNumber)
	{
		// Only the count and the geometry change here. The per-case vectors are resized by
		// changeCaseDataStructures, which must run first.
		NumberOfCases = NewNumber;
		int oldheight = getBounds().height;
		setDimensions();
		int newheight = getBounds().height;

		Rectangle b = getBounds();
		// Moving up by half the height change keeps the vertical centre fixed. Heights are always
		// even (30, or (2n + 1) * 6), so the half is a whole number: going from one case to three,
		// 30 becomes 42 and y moves up 6.
		double diff = (newheight - oldheight) * 0.5;
		setLocation(b.x, (int) (b.y - diff));

		CenterPoint = new Point(getBounds().x + getBounds().width/2,
			getBounds().y);
		// CenterPoint is rebuilt from the moved bounds, because single-case ConnectFrom returns it
		// as is.
		CenterPoint = new Point(getBounds().x + getBounds().width/2,
			getBounds().y + getBounds().height/2);
		// Existing output arcs are rebuilt so their start points follow the moved case circles.
		Vector<BaseEdgeClass> outputList = getListOfOutputConnectors();
		for (int i = 0; i < outputList.size(); i++)
			outputList.elementAt(i).RemakePieces();
		repaint();
	}

	/**************************************************************************
	 * getCaseDistributions
	 *************************************************************************/
	public Vector<String> getCaseDistributions()
	{
		// This is the live vector; a caller that changes it changes this activity's distributions.
		return CaseDistributions;
	}

	/**************************************************************************
	 * changeCaseDistributions
	 *************************************************************************/
	public void changeCaseDistributions(Vector<String> NewDistributions)
	{
		// Elements are copied into a new vector, so later changes to the caller's vector do not
		// reach this activity. Its length becomes the distribution count without being checked
		// against NumberOfCases.
		CaseDistributions = new Vector<String>(1);
		for (int i = 0; i < NewDistributions.size(); i++)
			CaseDistributions.addElement(NewDistributions.elementAt(i));
	}

	/**************************************************************************
	 * changeCaseDataStructures
		Need to destroy any arcs that go off to the right that have too high
		a case number.  And when switching from one case to several, move the
		output connections from the center to the first case.
	 *************************************************************************/
	public void changeCaseDataStructures(int NewNumber)
	{
		// Call this while NumberOfCases still holds the old count, that is, before
		// setNumberOfCases. Every branch compares NewNumber with it, and nothing here updates it.
		Vector<BaseEdgeClass> Temp = new Vector<BaseEdgeClass>(1);
		Point NewPoint = new Point();

		// When going from one case to several, outputs move to the first case circle. Its centre
		// is at bounds.y + 3 * CaseRadius (9 pixels), matching the first circle DrawCases draws at
		// bounds.y + 6 with diameter 6.
		if (NumberOfCases == 1 && NewNumber > 1)
		{
			Rectangle bounds = getBounds();
			NewPoint.x = width + bounds.x;
			NewPoint.y = 3 * CaseRadius + bounds.y;
			changeConnectionLocation(NewPoint);
		}
		// When shrinking, the case an output arc leaves from is read from the y of its first
		// point. Arcs from cases that disappear are deleted before the per-case lists below are
		// cut down.
		if (NewNumber < NumberOfCases)
		{
			Temp = getListOfOutputConnectors();
			BaseEdgeClass bec = null;
			Point p = null;
			for (int i = 0; i < Temp.size(); i++)
			{
				bec = Temp.elementAt(i);
				p = bec.getPointList().firstElement();
				int caseNum = getCaseNumber(p.y);
				if (caseNum >= NewNumber)
				{
					bec.UnconditionalDelete();
				}
			}
		}
		if (NewNumber > NumberOfCases)
		{
			// CaseDistributions is not grown here; only the other per-case lists get an empty
			// entry per new case. The longer distribution list has to come through
			// changeCaseDistributions.
			for (int i = NumberOfCases; i < NewNumber; i++)
			{
				AffectedPlaces.addElement(new StringSet());
				ImplicitAffectingPlaces.addElement(new Vector<String>(1));
				OutputGates.addElement(new Vector<OutputGatePanelObject>(1));
				DummyList.addElement(new StringSet());
			}
		}
		else
		{
			// Removing from the highest index downward keeps the lower indices in place.
			// CaseDistributions must still hold at least the old NumberOfCases entries, or
			// removeElementAt throws.
			for (int i = NumberOfCases - 1; i > NewNumber - 1; i--)
			{
				CaseDistributions.removeElementAt(i);
				AffectedPlaces.removeElementAt(i);
				ImplicitAffectingPlaces.removeElementAt(i);
				OutputGates.removeElementAt(i);
				DummyList.removeElementAt(i);
			}
		}
		redrawConnectors();
	}

	/**************************************************************************
	 * Define
	 *************************************************************************/
	public void Define()
	{
		StringSet ValidPlaceNames =
      ((SanEditor) ContainingPanel.ContainingEditor).getPlaceNameList();
   	ActivityAttributeDialog mydialog = new ActivityAttributeDialog(
      ContainingPanel.ContainingEditor, this, ValidPlaceNames);
		mydialog.setVisible(true);
	}

	/**************************************************************************
	 * ConnectFrom
	 *************************************************************************/
	@Override
	public Point ConnectFrom(int x, int y)
	{
		//base class will determine unselected offset of connection if necessary
		super.ConnectFrom(x,y);

		// With a single case, every output leaves from the centre, whatever y is passed.
		if (NumberOfCases <= 1)
			return CenterPoint;

		Point ConnectPoint = new Point();
		int SelectedCase = 1; //default and shut up compiler

		SelectedCase = getCaseNumber(y);
		ConnectPoint.x = getBounds().x + width;
		// The y lands on the centre of the chosen case circle, bounds.y + 6 + case * 12 + 3, so
		// case 1 of an activity at y = 100 connects at 121. x is the right edge, as in
		// changeCaseDataStructures.
		ConnectPoint.y = getBounds().y + CaseDiameter +
				SelectedCase * 2 * CaseDiameter + CaseRadius;
		return ConnectPoint;
	}

	/**************************************************************************
	 * ConnectTo
	 *************************************************************************/
	@Override
	public Point ConnectTo(int x, int y)
	{
		return super.ConnectTo(x, y);
	}

	/**************************************************************************
	 * DrawSelf
	 *************************************************************************/
	public void DrawSelf(Graphics g)
	{
		DrawActivity(g, -1, NormalColor, NormalColor);
	}

	/**************************************************************************
	 * DrawHighlighted
	 *************************************************************************/
	public void DrawHighlighted(Graphics g)
	{
		Rectangle r = getBounds();
		int SelectedCase = -1;
		// A case is picked only when the mouse is in the case-circle column at the right edge, the
		// last CaseDiameter + 1 pixels. Otherwise no case is highlighted (-1).
		double leftEdge = r.getX() + r.getWidth() - 1 - CaseDiameter;

		if (MouseLocation.x >= leftEdge)
			SelectedCase = getCaseNumber(MouseLocation.y);

		if (isSelected())
		{
			DrawActivity(g, SelectedCase, SelectedColor,
				HighlightedColor);
		}
		else
		{
			DrawActivity(g, SelectedCase, NormalColor,
				HighlightedColor);
		}
	}

	/**************************************************************************
	 * DrawSelected
	 *************************************************************************/
	public void DrawSelected(Graphics g)
	{
		DrawActivity(g, -1, SelectedColor, SelectedColor);
	}

	/**************************************************************************
	 * DrawCases
	 *************************************************************************/
	public void DrawCases(Graphics g, int SelectedCase, Color TheColor)
	{
		g.setColor(TheColor);
		double zf = ContainingPanel.ZoomFactor;
		int ScaledDiameter = (int) Math.round(CaseDiameter * zf);
		Rectangle r = getBounds();

		if (NumberOfCases > 1)
		{
			for (int i = 0; i < NumberOfCases; i++)
			{
				if (i == SelectedCase)
					g.setColor(HighlightedColor);

				// Circles sit in the right-hand column, the first at bounds.y + 6 and each next
				// one 12 pixels lower, leaving one diameter of gap between circles. Bounds are in
				// unzoomed units, so positions and diameter are scaled by the zoom factor here.
				g.fillOval(
					(int) Math.round(
						(r.getX() + r.getWidth() - CaseDiameter) * zf),
					(int) Math.round(
						(r.getY() + CaseDiameter + 2 * i * CaseDiameter) * zf),
					ScaledDiameter, ScaledDiameter);
				// The colour is reset after each circle, so only the selected case uses
				// HighlightedColor.
				g.setColor(TheColor);
			}
		}
	}

	/**************************************************************************
	 * DrawActivity
	 *************************************************************************/
	public void DrawActivity(Graphics g, int highlightedCase, Color TheColor, Color HLColor)
	{
		Rectangle r = getBounds();
		g.setColor(TheColor);
		double zf = ContainingPanel.ZoomFactor;
		int rx = (int) Math.round(r.x * zf);
		int ry = (int) Math.round(r.y * zf);
		int rheight = (int) Math.round(r.height * zf);
		int rwidth, leftEdge;

		if (NumberOfCases > 1)
		{
			// With several cases, the rounded body leaves out the case column, which DrawCases
			// fills.
			rwidth = (int) Math.round((r.width - CaseDiameter) * zf);
			leftEdge = r.x + r.width - CaseDiameter;
		}
		else
		{
			rwidth = (int) Math.round(r.width * zf);
			leftEdge = r.x + r.width;
		}

		// MouseLocation and getBounds are both unzoomed, so they are compared without scaling.
		// Only x is tested, so any mouse y within the body's columns highlights the body.
		if (MouseLocation.x < leftEdge && MouseLocation.x >= r.x)
		{
			g.setColor(HLColor);
			// Passing the highlight colour on makes the unselected case circles match the
			// highlighted body.
			TheColor = HLColor;
		}
		// An arc size equal to the width turns both ends into full half-circles.
		g.fillRoundRect(rx, ry, rwidth, rheight, rwidth, rwidth);

		if (NumberOfCases > 1)
		{
			DrawCases(g, highlightedCase, TheColor);
		}
	}

	/**************************************************************************
	 * generateAffectsLists
	 *************************************************************************/
	public void generateAffectsLists()
	{
		// These are the executable names of every place in the editor, used by the gate and
		// distribution parsers to recognise place references.
		Vector<String> PlaceNames = getPlaceNamesInModel();
		// processInputs must run before processOutputs. It replaces AffectedPlaces with fresh
		// empty sets, and processOutputs adds output places into those sets; in the reverse order
		// those places would be lost.
		processInputs();
		processOutputs();

  //Process each of the input gates.
		for (int i = 0; i < InputGates.size(); i++)
		{
			InputGatePanelObject TheInputGate = InputGates.elementAt(i);
			// parse returns a set. For enabling, the result is appended; for each case, the result
			// replaces that case's affected set, so the case sets accumulate through the returned
			// value.
			EnablingPlaces.Append(TheInputGate.parse(true,
				EnablingPlaces, PlaceNames));
			for (int j = 0; j < NumberOfCases; j++)
			{
				AffectedPlaces.setElementAt(
					TheInputGate.parse(false, AffectedPlaces.elementAt(j),
					PlaceNames), j);
			}
		}

  //Process each of the output gates
		for (int i = 0; i < NumberOfCases; i++)
		{
			//Get the output gates for the case i.
			Vector<OutputGatePanelObject> CaseSpecificOutputGates =
				OutputGates.elementAt(i);

			for (int j = 0; j < CaseSpecificOutputGates.size(); j++)
			{
				OutputGatePanelObject TheOutputGate =
					CaseSpecificOutputGates.elementAt(j);
				StringSet CaseAffectedPlaces = AffectedPlaces.elementAt(i);
				AffectedPlaces.setElementAt(TheOutputGate.parse(false,
					CaseAffectedPlaces, PlaceNames), i);
			}
		}
		// This runs last because the dummy lists are built from EnablingPlaces and each case's
		// AffectedPlaces as finished above.
		generateDummyList();
	}

	/**************************************************************************
	 * printDummyList
	 *************************************************************************/
	public void printDummyList(int TheCaseNumber)
	{
		System.out.println("Dummy List For " + getName() + " -- ");
		// TheCaseNumber must be a valid case index, or elementAt throws.
		for (int i = 0; i < DummyList.elementAt(TheCaseNumber).size(); i++)
		{
			System.out.println(DummyList.elementAt(TheCaseNumber).GetElement(i));
		}
	}

  /**************************************************************************
   * getExecutableCaseDistribution
   *************************************************************************/
  public String getExecutableCaseDistribution(int TheCaseNumber)
	{
    // This turns a one-line expression into a statement: "x + 1" becomes "return x + 1;". Each
    // part is added only if the text does not already contain it anywhere. An empty distribution
    // stays empty.
    String TheString = getCaseDistribution(TheCaseNumber);

    if (TheString.compareTo("") == 0)
    	return new String();
    StringBuffer TheBuffer = new StringBuffer(TheString);

    if (TheString.indexOf("return") < 0)
    		TheBuffer.insert(0, "return ");
    if (TheString.indexOf(";") < 0)
	    	TheBuffer.append(';');
    return TheBuffer.toString();
  }

  /**************************************************************************
   * getCaseDistribution
   *************************************************************************/
  public String getCaseDistribution(int TheCaseNumber)
	{
    return CaseDistributions.elementAt(TheCaseNumber);
  }

  /**************************************************************************
   * isSimpleParameter
   *************************************************************************/
  public boolean isSimpleParameter(int CaseParameterNumber)
  {
    String TheParameter = getCaseDistribution(CaseParameterNumber);
		// An empty parameter is not simple. A simple one is a single line; a trailing newline
		// still counts as one line.
		if (TheParameter.compareTo("") == 0)
    	return false;
		StringTokenizer TheTokenizer = new StringTokenizer(TheParameter, "\n");
		if (TheTokenizer.countTokens() > 1)
    	return false;
    return true;
  }

  /**************************************************************************
   * getCppClassName
   *************************************************************************/
 	public String getCppClassName()
  {
    return getExecutableName() + "Activity";
  }

  /**************************************************************************
   * getExecutableNameCase
   *************************************************************************/
  public String getExecutableNameCase(int Case)
  {
    // Only multi-case activities get the 1-based suffix: case 0 of "A" becomes "A_case1".
    if (NumberOfCases == 1)
      return getExecutableName();
    else
      return getExecutableName() + "_case" + (Case + 1);
  }

  /**************************************************************************
   * getClassNameCase
   *************************************************************************/
  public String getClassNameCase(int Case)
  {
  	// Unlike getExecutableNameCase, the suffix is added even for a single case: case 0 of "A"
  	// gives "AActivity_case1".
  	return new String(getCppClassName() + "_case" + (Case + 1));
  }

  /**************************************************************************
   * processInputs
   *************************************************************************/
	protected void processInputs()
	{
		// Gates, implicit places, and the enabling and affected sets are rebuilt from InputList on
		// every call, with one affected set per current case.
		InputGates = new Vector<InputGatePanelObject>(1);
		ImplicitEnablingPlaces = new Vector<String>(1);
		EnablingPlaces = new StringSet();
		AffectedPlaces = new Vector<StringSet>(1);

		for (int i = 0; i < NumberOfCases; i++)
		{
			AffectedPlaces.addElement(new StringSet());
		}

		for (int i = 0; i < InputList.size(); i++)
		{
			Object InputObject = InputList.elementAt(i);

			// Any input that is not an input gate is taken as a place. It enables the activity and
			// is counted as affected in every case.
			if (!(InputObject instanceof InputGatePanelObject))
			{	String PlaceName = ((BaseVertexClass) InputObject).getName();
				ImplicitEnablingPlaces.addElement(PlaceName);
				EnablingPlaces.Add(PlaceName);
				for (int j = 0; j < NumberOfCases; j++)
					AffectedPlaces.elementAt(j).Add(PlaceName);
			}
			else
			{	InputGates.addElement((InputGatePanelObject) InputObject);
			}
		}
	}

  /**************************************************************************
   * generateInputGates
   *************************************************************************/
  public Vector<InputGatePanelObject> generateInputGates()
  {
    InputGates = new Vector<InputGatePanelObject>(1);
    for (int i = 0; i < InputList.size(); i++)
    {
      if (InputList.elementAt(i) instanceof InputGatePanelObject)
        InputGates.addElement((InputGatePanelObject) InputList.elementAt(i));
    }
    return InputGates;
  }

  /**************************************************************************
   * processOutputs
   *************************************************************************/
	protected void processOutputs()
	{
		int CaseNumber = 0;
		// One empty gate list and one implicit-place list are created per case, so
		// processOutputObject can index them by case number.
		OutputGates = new Vector<Vector<OutputGatePanelObject>>(1);
		ImplicitAffectingPlaces = new Vector<Vector<String>>(1);
		Vector<BaseVertexClass> UniqueOutputList =
			new Vector<BaseVertexClass>(1);

		//Create an empty OutputGate Vector for each of the cases.
		for (int i = 0; i < NumberOfCases; i++)
		{
			OutputGates.addElement(new Vector<OutputGatePanelObject>(1));
			ImplicitAffectingPlaces.addElement(new Vector<String>(1));
		}

		// allowDuplicateOutputs lets the same target appear in OutputList more than once, so
		// targets are deduplicated here. Each arc is then found from the target's own inputs
		// below, so a place reached from two cases is recorded once per case.
		for (int i = 0; i < OutputList.size(); i++)
			if (!UniqueOutputList.contains(OutputList.elementAt(i)))
				UniqueOutputList.addElement(OutputList.elementAt(i));

		for (int i = 0; i < UniqueOutputList.size(); i++)
		{
			BaseVertexClass TheVertex = UniqueOutputList.elementAt(i);

	    Vector<BaseVertexClass> ConnectedVertices =
      	TheVertex.getListOfInputs();
      for (int j = 0; j < ConnectedVertices.size(); j++)
      {
        // Arcs are matched to this activity by name, and the input point at the same index j gives
        // the arc's end y. The target's input list and its input point list must therefore run in
        // parallel.
        if (ConnectedVertices.elementAt(j).getName().compareTo(getName()) == 0)
        {
          //need to determine which case this place is connected to
        	if (NumberOfCases > 1)
          {
          	Point CaseLocation = TheVertex.getListOfInputPoints().elementAt(j);
            CaseNumber = getCaseNumber(CaseLocation.y);
            processOutputObject(TheVertex, CaseNumber);
          }
          else
						processOutputObject(TheVertex, 0);
        }
      }
		}
	}

  /**************************************************************************
   * processOutputObject
   *************************************************************************/
  protected void processOutputObject(BaseVertexClass OutputObject, int CaseNumber)
	{
		// Anything other than an output gate is treated as a place: its name goes both into the
		// case's implicit list and into its affected set.
		if (OutputObject instanceof OutputGatePanelObject)
		{
			OutputGates.elementAt(CaseNumber).addElement(
				(OutputGatePanelObject) OutputObject);
		}
		else
		{
			ImplicitAffectingPlaces.elementAt(CaseNumber).addElement(
				OutputObject.getName());
			AffectedPlaces.elementAt(CaseNumber).Add(OutputObject.getName());
		}
	}

  /**************************************************************************
   * generateDummyList
   *************************************************************************/
	protected void generateDummyList()
  {
    GateParser TheParser = new GateParser();
    StringSet TheSet = new StringSet();
    Vector<String> PlaceNames = getPlaceNamesInModel();

    //Initialize the internal datastructures.
    DummyList = new Vector<StringSet>(1);
    // Each case starts from everything that enables the activity plus that case's own affected
    // places.
    for (int i = 0; i < NumberOfCases; i++)
    {
      StringSet TempDummies = new StringSet();
      for (int j = 0; j < EnablingPlaces.size(); j++)
				TempDummies.Add(EnablingPlaces.GetElement(j));
      for (int j = 0; j <AffectedPlaces.elementAt(i).size(); j++)
				TempDummies.Add(AffectedPlaces.elementAt(i).GetElement(j));
      DummyList.addElement(TempDummies);
    }

    //Find all of the places referenced by case parameters and add them
    //to the respective dummies lists.
    for (int i = 0; i < NumberOfCases; i++)
    {
      TheSet = new StringSet();
      TheParser.setString(CaseDistributions.elementAt(i));
			TheParser.parseSANSyntax(TheSet, new Vector<String>(PlaceNames));
      DummyList.elementAt(i).Append(TheSet);
    }
  }

  /**************************************************************************
   * getPlaces
   *************************************************************************/
  public Vector<PlacePanelObject> getPlaces()
  {
    Vector<PlacePanelObject> ListOfPlaces;
    Vector<PlacePanelObject> ListOfExtendedPlaces;

    BaseEditorClass editor = ContainingPanel.ContainingEditor;

    // Places and extended places are fetched separately and merged into one list.
    ListOfPlaces = editor.getPanel().getObjects(
    	PlacePanelObject.class);

    ListOfExtendedPlaces = new Vector<PlacePanelObject>(
    	editor.getPanel().getObjects(ExtendedPlacePanelObject.class));
    ListOfPlaces.addAll(ListOfExtendedPlaces);

    return ListOfPlaces;
  }

  /**************************************************************************
   * getPlaceNamesInModel
   *************************************************************************/
  protected Vector<String> getPlaceNamesInModel()
  {
    Vector<PlacePanelObject> PlaceList = getPlaces();
    Vector<String> names = new Vector<String>();

    for (int n = 0; n < PlaceList.size(); n++)
    {
      PlacePanelObject ppo = PlaceList.elementAt(n);
      names.add(ppo.getExecutableName());
    }

    return names;
  }

  /**************************************************************************
   * BuildCaseLabels
   *************************************************************************/
  protected Vector<String> BuildCaseLabels(int NoOfCases)
  {
    Vector<String> CaseLabels = new Vector<String>(1);

    // Labels are 1-based, "Case 1" to "Case n"; zero or fewer cases give an empty vector.
    for (int i = 1; i <= NoOfCases; i++)
      CaseLabels.addElement(new String("Case " + i));
    return CaseLabels;
  }

  /**************************************************************************
   * getNumberOfCases
   *************************************************************************/
  public int getNumberOfCases()
  {
    return NumberOfCases;
  }

  /**************************************************************************
   * getCaseNumber
   *************************************************************************/
  protected int getCaseNumber(int py)
  {
    Rectangle r = getBounds();
    int lower, upper, num;

  // The case index comes from a row pitch of 2 * CaseDiameter (12 pixels) after skipping
  // CaseRadius. For a point at bounds.y + 21, the centre of case 1, (21 - 3) / 12 = 1.5, which
  // truncates to 1. Case 0 covers bounds.y + 3 up to bounds.y + 15. The result is not clamped: a y
  // past the last case, or far enough above the top, gives an index outside 0..NumberOfCases-1,
  // and callers use it to index per-case vectors.
  num = (int) ((py - r.getY() - CaseRadius)  / (2.0 * CaseDiameter));
    for (int n = 0; n < NumberOfCases; n++)
    {
      lower = (int) Math.round(r.getY() + (CaseRadius + 2 * n * CaseDiameter));
      upper = (int) Math.round(r.getY() + (CaseRadius + 2 * (n + 1) * CaseDiameter));
      if (py >= lower && py < upper)
	break;
    }
    return num;
  }

  /**************************************************************************
   * allowConnection
   *************************************************************************/
  public boolean allowConnection(BaseVertexClass TheConnectionCandidate,
    Point TheSourcePoint, Point TheDestinationPoint)
  {
    // Only output gate candidates are restricted; every other candidate returns true.
    BaseVertexClass TheVertex = null;
    if (TheConnectionCandidate instanceof OutputGatePanelObject)
    {
    	  // A single-case activity never accepts an output gate as a candidate.
    	  if (NumberOfCases == 1)
      	return false;
      else
      {
        // The selected case is found from the source point's y with getCaseNumber, in the same
        // way as the case of the existing arc below.
        int TheSelectedCase = getCaseNumber(TheSourcePoint.y);
        for (int i = 0; i < OutputList.size(); i++)
        {
          TheVertex = OutputList.elementAt(i);
          if (TheVertex.getName().compareTo(TheConnectionCandidate.getName()) == 0)
            break;
        }
        if (TheVertex == null ||
            TheVertex.getName().compareTo(TheConnectionCandidate.getName()) != 0)
          return true;

        //Determine which case the aribtrary context vertex is connected to.
        Vector<BaseVertexClass> TheConnectedVertices = TheVertex.getListOfInputs();
        int j = 0;
        for (j = 0; j < TheConnectedVertices.size(); j++)
          if (TheConnectedVertices.elementAt(j).getName(). compareTo(getName()) == 0)
            break;
        Point TheCaseLocation = TheVertex.getListOfInputPoints().elementAt(j);
        int TheCaseNumber = getCaseNumber(TheCaseLocation.y);

        // The candidate is refused when the same-named gate already hangs off this activity at the
        // case the new arc starts from.
        if (TheCaseNumber == TheSelectedCase)
          return false;
      }
    }
    return true;
  }

  /**************************************************************************
   * printInfo
   *************************************************************************/
  public void printInfo()
  {
    System.out.println("Now there are " + CaseDistributions.size() +
      " elements");
    System.out.println("CaseDistribution size = " + CaseDistributions.size());
    System.out.println("AffectedPlaces size = " + AffectedPlaces.size());
    System.out.println("ImplicitAffectingPlaces size = " +
      ImplicitAffectingPlaces.size());
    System.out.println("OutputGates size = " + OutputGates.size());
    System.out.println("DummyList size = " + DummyList.size());
  }

  /**************************************************************************
   * getAffectedPlaces
   *************************************************************************/
	public StringSet getAffectedPlaces(int TheCaseNumber)
  {
    return AffectedPlaces.elementAt(TheCaseNumber);
  }

  /**************************************************************************
   * getEnablingPlaces
   *************************************************************************/
	public StringSet getEnablingPlaces()
  {
    return EnablingPlaces;
  }
  /**************************************************************************
   * generateErrorTabPanel
   *************************************************************************/
  protected void generateErrorTabPanel()
  {
  }

  /**************************************************************************
   * readObject:	Read the Activity component of this object from a save file.
   *  					 This code has been written to read objects which were written
   *  					 correctly.  Little or no error handling is provided, so the
   *  					 save file must be correct, which it should be since it was
   *  					 written by this program.
   *************************************************************************/
  @Override
  public void readObject(SaveFileReader	TheReader)
  {
    // The tag must match the one writeObject writes. It names the saved format, not this package.
    // Fields are read in the order written: base class, NumberOfCases, CaseDistributions.
    if (TheReader.isStartOfClass(
    	"Mobius.AtomicModels.San.ActivityPanelObject"))
    {
      super.readObject(TheReader);

      //Handle activity fields.
      NumberOfCases = TheReader.readIntField("NumberOfCases");
      // The per-case lists are sized from the stored count but start empty. They, the gates and
      // the enabling lists are not saved; generateAffectsLists fills them.
      AffectedPlaces = new Vector<StringSet>(1);
      ImplicitAffectingPlaces = new Vector<Vector<String>>(1);
      OutputGates = new Vector<Vector<OutputGatePanelObject>>(1);
      DummyList = new Vector<StringSet>(1);

      for (int i = 0; i < NumberOfCases; i++)
      {
	AffectedPlaces.addElement(new StringSet());
	ImplicitAffectingPlaces.addElement(new Vector<String>(1));
	OutputGates.addElement(new Vector<OutputGatePanelObject>(1));
	DummyList.addElement(new StringSet());
      }
      // The size depends on NumberOfCases, so it is recomputed after the count is read. Unlike
      // setNumberOfCases, the location is not adjusted here.
      setDimensions();
      changeCaseDistributions(TheReader.readStringVector("CaseDistributions"));
    }
    // This runs whether or not the tag matched, so an unrecognised block is skipped whole.
    TheReader.skipToEndOfClassDefinition();
  }

	/**************************************************************************
   * writeObject:	Save the Activity component of this object to a safe file.
   *************************************************************************/
  @Override
  public void writeObject(SaveFileWriter TheWriter)
  {
    // ClassVersion is written with the tag; readObject does not check it.
    TheWriter.writeStartOfClass(
    	"Mobius.AtomicModels.San.ActivityPanelObject",
      ActivityPanelObject.ClassVersion);
    super.writeObject(TheWriter);
    TheWriter.writeIntField("NumberOfCases",
      NumberOfCases);
    TheWriter.writeStringVectorField("CaseDistributions", CaseDistributions);
    TheWriter.writeEndOfClass();
  }

  /**************************************************************************
   * mouseMoved
   *************************************************************************/
  public boolean mouseMoved(MouseEvent e)
  {
    double zf = ContainingPanel.ZoomFactor;
    // The position is divided by the zoom factor so it is stored in the same unzoomed coordinates
    // as getBounds.
    MouseLocation.setLocation((int) Math.round(e.getX() / zf),
			      (int) Math.round(e.getY() / zf));
    repaint();
    return true;
  }

  /**************************************************************************
   * reportIsValid
   *************************************************************************/
  public int reportIsValid(StringSet ValidPlaceNames)
	{
		return reportIsValid(ValidPlaceNames, true);
	}

  /**************************************************************************
   * reportIsValid
   *   Returns 1 if valid (or "Ok" pressed), 2 for "Ignore All", 0 otherwise.
   *************************************************************************/
  public int reportIsValid(StringSet ValidPlaceNames, boolean ShowCaseInfo)
	{
	  ActivityAttributeDialog mydialog = new ActivityAttributeDialog(
	      ContainingPanel.ContainingEditor, this, ValidPlaceNames, ShowCaseInfo);
	    // If the dialog finds no problem, nothing is shown and 1 is returned.
	    if (mydialog.IsValid())
	      return 1;
	    else
	    {
	      //Need to show the error if it still exists.
	      mydialog.setModal(true);
	      // The dialog is shown modally, so getButtonPressed is read only after the user closes
	      // it.
	      mydialog.setVisible(true);
	      String button = mydialog.getButtonPressed();
	      if (button.equals("Ok"))
		return 1;
	      else if (button.equals("Ignore All"))
		return 2;
	      else //Cancel
		return 0;
	    }
	}

  /**************************************************************************
   * isActivityValid
   * 	  Returns true if the activity has passed the various error checks,
   *		and false otherwise.  It takes the valid place names and returns
   *		two vectors filled with error information if an error is found.
   *
   * 	  The first is the error itself.  The second is the object describing
   *		the tab on which the user can change it.  Two separate vectors were
   *		chosen because the same lower level functions are used each of the
   *		several checks that are made.  This allow a consistent error message
   *		to be constructed ad passed up to the top.
   *************************************************************************/
  public boolean isActivityValid(StringSet TheValidPlaceNames,
     Vector<String> Errors, Vector<String> ErrorComponents)
  {
    // Checks stop at the first failure, so only that check adds entries. Entries already in Errors
    // and ErrorComponents are kept.
    if (!isValidCaseDistribution(TheValidPlaceNames, Errors, ErrorComponents))
      return false;
    if (!isValidDistribution(TheValidPlaceNames, Errors, ErrorComponents))
    	return false;
    if (!isValidActivation(TheValidPlaceNames, Errors, ErrorComponents))
      return false;
    if (!isValidReactivation(TheValidPlaceNames, Errors, ErrorComponents))
      return false;
    return true;
  }

  /**************************************************************************
   * isValidDistribution
   *     This method is designed for those timed classes without a special
   *   distribution function per case. This method must be overriden by
   *   classes that do have these parameter functions.  This is the only
   *   place this may best be handled.  To handle this correctly in the inner
   *   function would make it much more complicated, since a mode switch
   *   would have to be added...
   *************************************************************************/
  protected boolean isValidDistribution(StringSet placenames, Vector<String> Errors,
  	Vector<String> ErrorComponents)
	{
		return true;
	}

  /**************************************************************************
   * isValidActivation
   *     This method is designed for those timed classes without a special
   *   activation predicate per case. This method must be overriden by
   *   classes that do have such predicate functions.  This is the only place
   *   this may best be handled.  To handle this correctly in the inner function
   *   would make it much more complicated, since a mode switch would have to be
   *   added...
   *************************************************************************/
  protected boolean isValidActivation(StringSet placenames, Vector<String> Errors,
  	Vector<String> ErrorComponents)
	{
		return true;
	}

  /**************************************************************************
   * isValidReactivation
   *     This method is designed for those timed classes without a special
   *   reactivation predicate per case. This method must be overriden by
   *   classes that do have such predicate functions.  This is the only place
   *   this may best be handled.  To handle this correctly in the inner function
   *   would make it much more complicated, since a mode switch would have to be
   *   added...
   *************************************************************************/
  protected boolean isValidReactivation(StringSet placenames, Vector<String> Errors,
  	Vector<String> ErrorComponents)
	{
		return true;
	}

  /**************************************************************************
   * isValidCaseDistribution
   *************************************************************************/
  protected boolean isValidCaseDistribution(StringSet ValidPlaceNames,
  	Vector<String> Errors, Vector<String> ErrorComponents)
  {
    // A single-case activity has no case distributions to check. Component labels below use the
    // 0-based case index.
    if (NumberOfCases == 1)
      return true;
    for (int n = 0; n < NumberOfCases; n++)
    {
      String text = CaseDistributions.elementAt(n);
      if (!isValidText(text, ValidPlaceNames, Errors, ErrorComponents, "Case Distribution: " + n))
      	return false;
    }
    return true;
  }

  /**************************************************************************
   * isValidText
   *************************************************************************/
  protected boolean isValidText(String textToCheck, StringSet placeNames,
  		Vector<String> Errors, Vector<String> ErrorComponents, String ErrorCompStr)
  {
  	// These short-circuit in order: syntax, emptiness, place names. An empty text passes the
  	// syntax test, having neither "return" nor a semicolon, and is then reported as "Empty Field".
  	if ((isValidSyntax(textToCheck, Errors, ErrorComponents, ErrorCompStr)) &&
  		(!isEmpty(textToCheck, Errors, ErrorComponents, ErrorCompStr)) &&
  		(isValidPlaceNames(textToCheck, placeNames, Errors, ErrorComponents, ErrorCompStr)))
  		return true;
		return false;
  }

  /**************************************************************************
   * isValidSyntax
   *************************************************************************/
  protected boolean isValidSyntax(String textToCheck, Vector<String> Errors,
  		Vector<String> ErrorComponents, String ErrorCompStr)
  {
  	boolean Valid = true;

    // Text must contain both "return" and a semicolon, or neither. "x + 1" and "return x + 1;"
    // pass; "return x + 1" fails. The test is by substring, so either one anywhere in the text
    // counts.
    if (((textToCheck.indexOf("return") < 0) && (textToCheck.indexOf(";") >= 0)) ||
      ((textToCheck.indexOf("return") >= 0) && (textToCheck.indexOf(";") < 0)))
    {
      Errors.add("Use of a complex expression requires both a " +
        "\"return\" and a semicolon.");
      ErrorComponents.add(ErrorCompStr);
      Valid = false;
    }
    return Valid;
  }

  /**************************************************************************
   * isEmpty
   *************************************************************************/
  protected boolean isEmpty(String textToCheck, Vector<String> Errors, Vector<String> ErrorComponents,
  	String ErrorCompStr)
	{
		// This returns true for an empty text and records an error in the same call.
		if (textToCheck.equals("") )
		{
			Errors.add("Empty Field");
      ErrorComponents.add(ErrorCompStr);
      return true;
    }
		return false;
	}

  /**************************************************************************
   * isValidPlaceNames
   *************************************************************************/
  protected boolean isValidPlaceNames(String TextToCheck, StringSet ValidPlaceNames,
  	Vector<String> Errors, Vector<String> ErrorComponents, String ErrorCompStr)
  {
  	GateParser TheParser = new GateParser(TextToCheck);
  	StringSet ParameterNames = new StringSet();
  	boolean Valid = true;
  	StringSet NoSuchPlaces = null;

  	// With no list of valid names, the place check is skipped and passes.
  	if (ValidPlaceNames == null)
  		return true;

    TheParser.parseSANSyntax(ParameterNames, new Vector<String>(ValidPlaceNames));
    NoSuchPlaces = ValidPlaceNames.notContainedInSet(ParameterNames);
    // Each name in the difference adds one error with the same component label; any entry makes
    // the check fail.
    for (int j = 0; j < NoSuchPlaces.size(); j++)
    {
  	  Errors.add("Invalid place name: " +
  	  	NoSuchPlaces.GetElement(j));
  	  ErrorComponents.add(ErrorCompStr);
  	  Valid = false;
  	}
  	return Valid;
  }

  /**************************************************************************
   * isTimedActivity
   *************************************************************************/
  public boolean isTimedActivity()
  {
  	return timed;
  }

  //Some function to allow the base code not to have to have two kinds of
  //actitivity methods...  They should never actually do anything.
  public String getDistributionFunction() {return new String();}
  public String getActivationPredicate() {return new String();}
  public String getReactivationPredicate() {return new String();}
  public void setActivationPredicate(String NewActivation) {}
  public void setReactivationPredicate(String NewReactivation) {}

  /**************************************************************************
   * Duplicate
   *************************************************************************/
  @Override
  public BasePanelObjectClass Duplicate()
  {
    ActivityPanelObject obj = (ActivityPanelObject) super.Duplicate();

    obj.CaseDistributions = copyVector(CaseDistributions);
    obj.AffectedPlaces = copyVector(AffectedPlaces);
    // The copy gets its own clone of EnablingPlaces, or null when the original is null.
    if (EnablingPlaces != null)
      obj.EnablingPlaces = (StringSet) EnablingPlaces.clone();
    else
      obj.EnablingPlaces = null;
    obj.ImplicitEnablingPlaces = copyVector(ImplicitEnablingPlaces);
    obj.ImplicitAffectingPlaces = copyVector(ImplicitAffectingPlaces);
		obj.InputGates = copyVector(InputGates);
		obj.OutputGates = copyVector(OutputGates);
		obj.DummyList = copyVector(DummyList);
		obj.MouseLocation = copyPoint(MouseLocation);
    return obj;
  }

  public Vector<String> getImplicitEnablingPlaces()
  {
    return ImplicitEnablingPlaces;
  }

  public Vector<InputGatePanelObject> getInputGates()
  {
    return InputGates;
  }

  public Vector<Vector<OutputGatePanelObject>> getOutputGates()
  {
    return OutputGates;
  }

  public Vector<Vector<String>> getImplicitAffectingPlaces()
  {
    return ImplicitAffectingPlaces;
  }
}
