/*
 * Rebuilds a SAN model in an editor panel from a file read by San_PS_Parser, plus side files that
 * hold each element's code. importFile sorts the parsed readers into places, other vertices and
 * edges while growing TheBounds. Done then creates places, then gates and activities, then the
 * edges between them. Each created object is shifted so the drawing's top-left corner lands at
 * (20,20). Code from side files passes through translate, which rewrites legacy markers and
 * registers globals in the editor's name and type lists.
 */
package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEdgeClass;
import edu.illinois.mobius.core.projects.legacy.BaseEdgePointClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.projects.legacy.importer.Activity_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.Circle_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.Edge_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.Gate_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.IAct_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.IGAT_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.OGAT_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.Object_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.Place_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.San_PS_Parser;
import edu.illinois.mobius.core.projects.legacy.importer.TAct_Reader;
import edu.illinois.mobius.core.projects.legacy.importer.Vertex_Reader;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.util.distributions.DistributionFunction;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Vector;

/**
 * Holds the state of one import: the readers gathered while parsing, the panel objects created
 * from them, and the running bounds of the drawing.
 */
public class SanImporter
{

	
	/**
	 * Build an Importer for the input file.
	 * 
	 */
	public SanImporter(Project theProject, String thePath, String FileName) {
		MyProject = theProject; // superfluous, but why not?
		myInterface = new SanInterface(); // make new interface
		/* The Interface constructor creates an appropriate Editor.
		 * Set the file name first, then get the editor out of the
		 * interface, followed by setting the panel appropriately.
		 */
		myInterface.setFileName(FileName + myInterface.getExtension());
		// The editor and panel come from the new interface, so imported objects go into a fresh
		// model named FileName plus the interface's extension.
		myEditor = (SanEditor)myInterface.getEditor(); 
		AddPanel = (SanPanel)myEditor.getPanel();
		// Path and File are kept apart but always joined as Path + File, so Path needs its own
		// trailing separator for side-file names to resolve.
		File = FileName;
		Path = thePath;
	} 

	/**
	 * This version is to add imported objects to the Current
	 * Project
	 * 
	 * @param theEditor which is the Editor that will be updated
	 */

	public SanImporter(SanEditor theEditor, String thePath, String FileName) {
		// Reuses the given editor, so imported objects and globals are added beside whatever that
		// editor's panel and global lists already hold.
		myEditor = theEditor;
		myInterface = (SanInterface)myEditor.getInterface();
		MyProject = myInterface.getProject();
		AddPanel = (SanPanel)myEditor.getPanel();
		File = FileName;
		Path = thePath;
	}

	/**
	 * Parses the whole file first and builds panel objects only at the end. Each valid reader's
	 * Type selects addVertex or addEdge. An invalid reader is reported by its type, and a null
	 * reader is only counted in NumObjects. Nothing is built if no vertex or edge ever set
	 * TheBounds. An IOException from the parser propagates to the caller.
	 */
	public void importFile() 
	throws java.io.IOException
	{
		myEditor.showIt();
		myEditor.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
		// The parser reads Path + File itself; the side files read later share this prefix.
		myParser = new San_PS_Parser(Path + File);
		Object_Reader myReader;
		while (!myParser.endOfPS()) {
			myReader = myParser.Read_Object();
			NumObjects++;
			if (myReader != null && myReader.isObjectReadValid()) {
				if (myReader.Type() == "Vertex")
					addVertex((Vertex_Reader)myReader);
				else if (myReader.Type() == "Edge")
					addEdge((Edge_Reader)myReader);
				else System.out.println("UNKNOWN TYPE: " + myReader.Type());
			} else if (myReader != null) {
					System.out.print("Invalid Object of type ");
					System.out.println(myReader.Type());
			}
		}	
		if (TheBounds != null) {
			// The extent plus 40 leaves a 20-pixel margin on each side: a drawing spanning x
			// 100..130 and y 50..70 gives a panel 70 by 60.
			AddPanel.setSize(new Dimension(TheBounds.width-TheBounds.x+40,
                        TheBounds.height-TheBounds.y+40));
			// Runs only after parsing ends, because vertex placement needs the final minimum of
			// TheBounds.
			Done();
		}
		myEditor.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Queues an edge for processEdges and widens TheBounds to cover each of its points. An edge
	 * read before any vertex seeds the bounds with its first point, so its point list must not be
	 * empty.
	 */
	public void addEdge(Edge_Reader input) {
		NumEdges++;
		Edges.addElement(input);
		Vector<Point> thePoints = input.getPoints();
		if (TheBounds == null)
			TheBounds = new Rectangle(thePoints.elementAt(0).x,
					                      thePoints.elementAt(0).y,
					                      0,0); 
        
		for (int i = 0; i < thePoints.size(); i++) {
			Point thePoint = thePoints.elementAt(i);
			// TheBounds.width and height hold the rightmost and bottom coordinates, not a size. A
			// point is tested against the right or bottom edge only if it is not past the left or
			// top edge.
			if (thePoint.x < TheBounds.x)
				TheBounds.x = thePoint.x;
			else if (thePoint.x > TheBounds.width)
				TheBounds.width = thePoint.x;
			if (thePoint.y < TheBounds.y)
				TheBounds.y = thePoint.y;
			else if (thePoint.y > TheBounds.height)
				TheBounds.height = thePoint.y;
		} // END for (each Point in thePoints)
	}
		
	/**
	 * Files a vertex reader under places or non-places and widens TheBounds by its rectangle. No
	 * panel object is made here; processVertices does that once the bounds are final.
	 */
	public void addVertex(Vertex_Reader input) {
		NumVertices++;
		if (inputVertices == null) // don't put in inputVertices, will be added later.
			inputVertices = new Vector<Vertex_Reader>();
		if (inputPlaces == null)
			inputPlaces = new Vector<Vertex_Reader>();
		if (inputNonPlaces == null)
			inputNonPlaces = new Vector<Vertex_Reader>();
		// Only the exact type PLACE goes to inputPlaces; every other vertex type goes to
		// inputNonPlaces.
		if (input.VertexType().equals("PLACE"))
			inputPlaces.addElement(input);
		else
			inputNonPlaces.addElement(input); 	
		// change TheBounds's dimensions appropriately
		Rectangle bounds = input.getBounds();
		// The first vertex seeds the bounds with its own left, top, right and bottom edges.
		if (TheBounds == null)
			TheBounds = new Rectangle(bounds.x, bounds.y,
					bounds.x+bounds.width, bounds.y+bounds.height);
		else {
			// Width and height are again right and bottom: a vertex at (100,50) sized 30 by 20
			// raises them to at least 130 and 70.
			if (bounds.x < TheBounds.x)
				TheBounds.x = bounds.x;
			if (bounds.y < TheBounds.y)
				TheBounds.y = bounds.y;
			if (bounds.height+bounds.y > TheBounds.height)
				TheBounds.height = bounds.height+bounds.y;
			if (bounds.width+bounds.x > TheBounds.width)
				TheBounds.width = bounds.width+bounds.x;
		}
          
	}
        
	/**
	 * Creates panel objects for the queued vertex readers, places first. Readers are appended to
	 * inputVertices in the same order setVertex appends to actualVertices. processEdges pairs the
	 * two lists by index, so each reader handled here is expected to yield one vertex. This method
	 * needs addVertex to have created the lists.
	 */
	public void processVertices() {
		Vertex_Reader myReader;		

		/* Places are handled first, then all other vertices.
		 * Each reader is also added to the complete list
		 * inputVertices.
		 */

		for (int i = 0; i < inputPlaces.size(); i++) {
			myReader = inputPlaces.elementAt(i);
			inputVertices.addElement(myReader);
			if (myReader.VertexType() == "PLACE") 
				AddPlace((Place_Reader)myReader);
		}
		for (int i = 0; i < inputNonPlaces.size(); i++) {
			myReader = inputNonPlaces.elementAt(i);
			inputVertices.addElement(myReader);
			if (myReader.VertexType() == "Gate") {
				if (((Gate_Reader)myReader).GateType() == "OGAT")
					addOGat((OGAT_Reader)myReader);
				else if (((Gate_Reader)myReader).GateType() == "IGAT")
					addIGat((IGAT_Reader)myReader);
			} else if (myReader.VertexType() == "TACT")
				addTAct((TAct_Reader)myReader);
			else if (myReader.VertexType() == "IACT")
				addIAct((IAct_Reader)myReader);
		}
	}

	/**
	 * Clones the panel's Place prototype, sets its initial marking, then positions and names it
	 * through setVertex. A mark type of 0 means a constant marking. Any other type uses a variable
	 * name, which is also registered as a global of type short.
	 */
	public void AddPlace(Place_Reader input)
	{
		int TypeToCreateIndex = AddPanel.PanelObjectTypes.indexOf("Place");
		AddPanel.ChangeTypeToCreate(TypeToCreateIndex);
		AddPanel.ChangeTypeToCreate(TypeToCreateIndex);
		PlacePanelObject PlaceBuilder = (PlacePanelObject)(AddPanel.PanelObjectConstructors.elementAt(TypeToCreateIndex));
		PlacePanelObject Place = (PlacePanelObject)PlaceBuilder.Duplicate();

		if (input.getMarkType() == 0) {
			Place.InitialConstantMarking = input.getConstant();
			Place.InitialVariableMarking = new String();
			Place.ConstantMarking = true;
		} else {
			Place.InitialVariableMarking = input.getVariable();
			addGlobal(input.getVariable(),0);
			Place.ConstantMarking = false;
		}
		setVertex(Place,input);
	}

	/**
	 * Shared setup for timed and instantaneous activities: position and name, then the case count,
	 * then one probability per case from side files ending in _C<i>_Prob. If any case file cannot
	 * be read, a message is printed and changeCaseDistributions is skipped, but the case count has
	 * already been set.
	 */
	public void setAct(ActivityPanelObject Action, Activity_Reader input) {
		setVertex(Action, input);	/* Set appropriate place, name, etc. */
		Action.changeCaseDataStructures(input.getCases());
		Action.NumberOfCases = input.getCases();
		try {
			Action.changeCaseDistributions(ReadCaseProbs(input.getCases(),
				input.Identifier()));
		} catch (java.io.IOException e) {
			System.err.print("Unable to read in case probabilities for Activity ");
			System.err.println(input.Identifier());
		}
		Action.setDimensions();
	}

	/**
	 * Clones the Output Gate prototype, places it, and loads its function from the _OF_ side file.
	 * A missing or unreadable file is ignored, and setFunction is then not called.
	 */
	public void addOGat(OGAT_Reader input) {		
		/* Create the OGate in its place and load its function */
		int TypeToCreateIndex = AddPanel.PanelObjectTypes.indexOf("Output Gate");
		AddPanel.ChangeTypeToCreate(TypeToCreateIndex);
		OutputGatePanelObject OGateBuilder = (OutputGatePanelObject)(AddPanel.PanelObjectConstructors.elementAt(TypeToCreateIndex));
		OutputGatePanelObject OutputGate = (OutputGatePanelObject)OGateBuilder.Duplicate();

		setVertex(OutputGate,input);
		try {
			OutputGate.setFunction(ReadFile(Path + File + "_OF_" + input.Identifier()));
 		} catch (java.io.IOException e) {
		}
	}

	/**
	 * Like addOGat, but loads a predicate from _IP_ and a function from _IF_. The two reads fail
	 * independently, so one can load while the other is skipped.
	 */
	public void addIGat(IGAT_Reader input) {
		/* Create the IGate in its place and load its predicate and function */
		int TypeToCreateIndex = AddPanel.PanelObjectTypes.indexOf("Input Gate");
		AddPanel.ChangeTypeToCreate(TypeToCreateIndex);
		InputGatePanelObject IGateBuilder = (InputGatePanelObject)(AddPanel.PanelObjectConstructors.elementAt(TypeToCreateIndex));
		InputGatePanelObject InputGate = (InputGatePanelObject)IGateBuilder.Duplicate();

		setVertex(InputGate,input);
		try {
			InputGate.setPredicate(ReadFile(Path + File + "_IP_" + input.Identifier()));
 		} catch (java.io.IOException e) {
		}
		try {
			InputGate.setFunction(ReadFile(Path + File + "_IF_" + input.Identifier()));
 		} catch (java.io.IOException e) {
		}
		
		
	}

	/**
	 * Builds a timed activity: the shared activity setup, then its distribution, then activation
	 * and reactivation predicates from the _Act and _RAct side files.
	 */
	public void addTAct(TAct_Reader input) {
		/* Create the TimedActivity, in the appropriate place 
			Additionally, load in the case probabilities for each
			case and the cases themselves */

		int TypeToCreateIndex = AddPanel.PanelObjectTypes.indexOf("Timed Activity");
		AddPanel.ChangeTypeToCreate(TypeToCreateIndex);
		TimedActivityPanelObject ActionBuilder = (TimedActivityPanelObject)(AddPanel.PanelObjectConstructors.elementAt(TypeToCreateIndex));
		TimedActivityPanelObject Action = (TimedActivityPanelObject)ActionBuilder.Duplicate();
		
		setAct(Action, input);
		setDistribution(Action, input);
		Activation(Action, input.Identifier());
		REactivation(Action,input.Identifier());
	}

	/**
	 * An instantaneous activity gets only the shared setup from setAct, with no distribution and
	 * no predicates.
	 */
	public void addIAct(IAct_Reader input) { 
		/* Create the Activity, and set the appropriate place and name 
			Additionally, load in the case probabilities for each case */
		int TypeToCreateIndex = AddPanel.PanelObjectTypes.indexOf("Instantaneous Activity");
		AddPanel.ChangeTypeToCreate(TypeToCreateIndex);
		InstantaneousActivityPanelObject ActionBuilder = (InstantaneousActivityPanelObject)(AddPanel.PanelObjectConstructors.elementAt(TypeToCreateIndex));
		InstantaneousActivityPanelObject Action = (InstantaneousActivityPanelObject)ActionBuilder.Duplicate();

		setAct(Action,input);
	}

	/**
	 * Returns the file's lines joined by newlines with no trailing newline, run through translate,
	 * so reading a file also registers any globals its code names. Lines a and b give a, a
	 * newline, then b. A file with no lines gives an empty string. A missing file throws, and each
	 * caller decides whether to ignore that.
	 */
	public String ReadFile(String FileName) 
	throws java.io.IOException
	{
		String inFile = "";
		String temp;
		FileReader fr = new FileReader(FileName);
		BufferedReader In = new BufferedReader(fr);
		// The first line is added without a separator, so only the lines after it get a leading
		// newline.
		if ((temp = In.readLine()) != null) {
			inFile += temp;
			temp = In.readLine();
		}
		while (temp != null)
		{
			inFile += "\n" + temp;
			temp = In.readLine();
		}
		In.close();
		if (inFile != "") {
			inFile = translate(inFile);
		}
		return inFile;
	}

	/**
	 * Sets the activation predicate from the _Act side file; if that file cannot be read, an empty
	 * predicate is set instead.
	 */
	public void Activation(TimedActivityPanelObject Activity, String ActivityName) {
		String Predicate = new String();
		try {
			Predicate = ReadFile(Path + File + "_" + ActivityName + "_Act");
		} catch (java.io.IOException e) {
		}
		Activity.setActivationPredicate(Predicate);
	}
	
	/**
	 * Same as Activation, but reads the _RAct file and sets the reactivation predicate.
	 */
	public void REactivation(TimedActivityPanelObject Activity, String ActivityName) {
	       String Predicate = new String();
		try {
			Predicate = ReadFile(Path + File + "_" + ActivityName + "_RAct");
		} catch (java.io.IOException e) {
		}
		Activity.setReactivationPredicate(Predicate);
	}

	/**
	 * Turns the legacy distribution code into a DistributionFunction and fills its parameters from
	 * _P<i> side files.
	 */
	public void setDistribution(TimedActivityPanelObject Activity, TAct_Reader input) {
		int Index;
		int numParams;
		
		int Dist = input.getDistribution();
		// Map the legacy distribution code to an index into
		// DistributionNames and its number of parameters
		switch (Dist) {
			case 0:
				Index = 0;
				numParams = 1;
				break;
			case 1:
				Index = 4;
				numParams = 1;
				break;
			case 2:
				Index = 8;
				numParams = 1;
				break;
			case 3:
				Index = 12;
				numParams = 2;
				break;
			case 4:
                        	Index = 1;
                                numParams = 2;
                                break;
			case 5:
                               	Index = 5;
                                numParams = 2;
				break;
			case 6:
				Index = 9;
				numParams = 2;
				break;
			case 7:
				Index = 14;
				numParams = 3;
				break;
			case 8:
				Index = 2; 
				numParams = 2;
				break;
			case 9:
				Index = 6;
				numParams = 2;
				break;
			case 10:
				Index = 10;
				numParams = 2;
				break;
			case 11:
				Index = 3;
				numParams = 2;
				break;
			case 12:
				Index = 7;
				numParams = 2;
				break;
			case 13:
				Index = 11;
				numParams = 3;
				break;
			// An unknown code falls back to index 0 with zero parameters, so no parameter files
			// are read.
			default: /* Unknown distribution */
				Index = 0;
				numParams = 0;
		} // END switch

		// The largest index used above is 14, so DistributionNames needs at least 15 entries.
		Activity.DistFunc = DistributionFunction.getFunction(DistributionFunction.DistributionNames[Index]);
		// df refers to the same object as Activity.DistFunc, so setting its parameters configures
		// the activity's distribution.
		DistributionFunction df = Activity.DistFunc;;
		try {
			Vector<String> params = ReadDistParams(numParams,input.Identifier());
                        
			// HyperExponential is filled specially. Meta-parameter 0 is set to 2, and files P0, P2
			// and P1 go to slots 0, 1 and 2 in that order. Slot 3 becomes code returning 1 minus
			// slot 1. Three entries of params are read here, so the code must yield numParams of
			// at least 3.
			if (df.getName().equals("HyperExponential")) {
				df.setMetaParameter(0,2);
				df.setParameter(0,params.elementAt(0));
				df.setParameter(1,params.elementAt(2));
				df.setParameter(2,params.elementAt(1));
				df.setParameter(3,"return 1 - " + df.getParameterCodeName(1) + "();");
			} else {
				df.setParameters(params);
			}
		} catch (java.io.IOException e) {
			System.err.println("Unable to import the Distribution Parameters for" + input.Identifier());
		}			
	} // END setDistribution for Activity of type TimedActivityPanelObject

	/**
	 * Reads parameter num from Path + File + _<name>_P<num>; for name T1 and num 0 the suffix is
	 * _T1_P0.
	 */
	public String ReadDistParam(int num, String name) 
	throws java.io.IOException
	{
		String Param = new String();
		Param = ReadFile(Path + File + "_" + name + "_P" + num);
		return Param;
	}

	/**
	 * Reads parameters 0 to numParam-1 in order. Zero gives an empty list, and the first failing
	 * file throws, discarding the rest.
	 */
	public Vector<String> ReadDistParams(int numParam, String name)
	throws java.io.IOException
	{
		Vector<String> list = new Vector<String>(numParam);
		for (int i = 0; i < numParam; i++)
			list.addElement(ReadDistParam(i,name));
		return list;
	}

	/**
	 * Reads the probability of case num from the side file ending in _<name>_C<num>_Prob, for
	 * example _A1_C0_Prob.
	 */
	public String ReadCaseProb(int num, String name) 
	throws java.io.IOException
	{
		String Param = new String();
		Param = ReadFile(Path + File + "_" + name + "_C" + num + "_Prob");
		return Param;
	}

	/**
	 * Same loop as ReadDistParams, but over case probabilities.
	 */
	public Vector<String> ReadCaseProbs(int numParam, String name)
	throws java.io.IOException
	{
		Vector<String> list = new Vector<String>(numParam);
		for (int i = 0; i < numParam; i++)
			list.addElement(ReadCaseProb(i,name));
		return list;
	}


	/**
	 * Positions a freshly cloned vertex relative to the drawing's top-left corner, names it, and
	 * records it in actualVertices. The offset maps TheBounds.x and y to 20: a vertex read at x
	 * 130 with TheBounds.x at 100 is placed at 50. The identifier becomes the name when the panel
	 * reports it unique; otherwise the reader's full name is used.
	 */
	public void setVertex(BaseVertexClass vertex, Vertex_Reader input) {
		// A null panel is only reported; the Construct call below still uses it.
		if (AddPanel == null)
			System.out.println("Panel is null");
		vertex.Construct(input.getBounds().x - TheBounds.x + 20,
			input.getBounds().y - TheBounds.y + 20,AddPanel);
		AddPanel.setFunctionToPerform(1,vertex);
		if (AddPanel.isUniqueObjectName(input.Identifier()))
			vertex.setName(input.Identifier());
		else
			vertex.setName(input.getFullName());
		vertex.Initialize();
		// Created on the first vertex. Its order matches inputVertices, which processEdges relies
		// on.
		if (actualVertices == null)
			actualVertices = new Vector<BaseVertexClass>();
		actualVertices.addElement(vertex);
	}

	/* Converts legacy code: MARK(x) becomes x->Mark(), GLOBAL_D(x) and
	 * GLOBAL_S(x) become x (registering the global), ZERO is replaced,
	 * and comments are copied unchanged. */
	public String translate(String code) {
		// Finds whichever marker comes first, copies the text before it unchanged, emits the
		// rewritten marker, then searches again from just past it. Text after the last marker is
		// appended at the end.
		String temp1 = "";
		String var = "";
		int startIndex = 0;
		int nextIndex = -1;
		int MarkIndex = code.indexOf("MARK",startIndex);
		int GlobalIndex = code.indexOf("GLOBAL_",startIndex);
		int CommentIndex = code.indexOf("/*",startIndex);
		int ZeroIndex = code.indexOf("ZERO",startIndex);

		// Picks the smallest non-negative index among the four markers; -1 means no marker
		// remains.
		if (MarkIndex >= 0)
			nextIndex = MarkIndex;
		if (GlobalIndex >= 0 && (nextIndex == -1 || GlobalIndex < nextIndex))
			nextIndex = GlobalIndex;
		if (CommentIndex >= 0 && (nextIndex == -1 || CommentIndex < nextIndex))
			nextIndex = CommentIndex;
		if (ZeroIndex >= 0 && (nextIndex == -1 || ZeroIndex < nextIndex))
			nextIndex = ZeroIndex;

		while (nextIndex >= 0) {
			// MARK(p1) becomes p1->Mark(): the five characters MARK( are skipped and the text up
			// to the next ) is kept.
			if (nextIndex == MarkIndex) {
				temp1 += code.substring(startIndex,nextIndex);
				startIndex = code.indexOf(')',nextIndex);
				temp1 += code.substring(nextIndex+5,startIndex);
				temp1 += "->Mark()";
				startIndex++;
			} else if (nextIndex == GlobalIndex) {
				temp1 += code.substring(startIndex, nextIndex);
				// Skipping 7 characters reaches the letter after GLOBAL_, and 2 more skip that
				// letter and its opening parenthesis, so for GLOBAL_D(rate) var is rate.
				nextIndex += 7;
				char letter = code.charAt(nextIndex);
				startIndex = code.indexOf(')',nextIndex);
				nextIndex += 2;
				switch (letter) {
					case 'D':
						var = code.substring(nextIndex,startIndex);
						// D registers a double global and S a short one; in both cases only the
						// bare name is emitted.
						addGlobal(var,1);
						nextIndex += var.length();
						temp1 += var;
						startIndex++;
						break;
					case 'S':
						var = code.substring(nextIndex,startIndex);
						addGlobal(var,0);
						nextIndex += var.length();
						temp1 += var;
						startIndex++;
						break;
				}
			} else if (nextIndex == ZeroIndex) {	
			       temp1 += code.substring(startIndex,nextIndex);
			       // The first O at or after ZERO is its own last letter, so the copied range is
			       // empty and ZERO becomes 0: x = ZERO; turns into x = 0;.
			       startIndex = code.indexOf('O',nextIndex);
			       temp1 += code.substring(nextIndex+4,startIndex+1);
			       temp1 += "0";
			       startIndex++;
			}
			else { 
				nextIndex = code.indexOf("*/", nextIndex + 1);
				temp1 += code.substring(startIndex, nextIndex+2);
				startIndex = nextIndex + 2;
			}
		        // The marker search restarts from startIndex, just past the text already consumed.
		        nextIndex = -1;
			MarkIndex = code.indexOf("MARK",startIndex);
			GlobalIndex = code.indexOf("GLOBAL_",startIndex);
			CommentIndex = code.indexOf("/*",startIndex);
			ZeroIndex = code.indexOf("ZERO",startIndex);
			if (MarkIndex >= 0)
				nextIndex = MarkIndex;
			if (GlobalIndex >= 0 && (nextIndex == -1 || GlobalIndex < nextIndex))
				nextIndex = GlobalIndex;
			if (CommentIndex >= 0 && (nextIndex == -1 || CommentIndex < nextIndex))
				nextIndex = CommentIndex;
			if (ZeroIndex >= 0 && (nextIndex == -1 || ZeroIndex < nextIndex))
				nextIndex = ZeroIndex;
		}
		if (startIndex < code.length()) {
			temp1 += code.substring(startIndex,code.length());
		}
		return temp1;
	} // END translate

	/**
	 * Registers a global name once, keeping localGlobalNamesList and localGlobalTypesList aligned
	 * by index. Type 0 maps to short and any other value to double. A name already present keeps
	 * its first type.
	 */
	public void addGlobal(String name, int type) {
		if (!(myEditor.localGlobalNamesList.contains(name))) {
			myEditor.localGlobalNamesList.addElement(name);
			String Type;
			if (type == 0)
				Type = "short";
			else
				Type = "double";
			myEditor.localGlobalTypesList.addElement(Type);
		}
	}	

	/**
	 * Turns each queued edge into a panel edge between the vertices whose read rectangles contain
	 * its first and last points. Edges are taken from the end of the list, so they are built in
	 * reverse reading order. An edge whose two ends do not both hit a vertex is dropped without a
	 * message.
	 */
	public void processEdges() {
		Edge_Reader myEdgeReader;

		int connected = 0;
		BaseVertexClass firstVertex = null, lastVertex = null;
		Vertex_Reader firstImport = null;
		while (Edges.size() > 0) {
			Point start, finish;

			myEdgeReader = Edges.elementAt(Edges.size()-1);
			Edges.removeElementAt(Edges.size()-1);
			// The edge reader's type name selects both the panel's prototype and its create mode.
			int TypeToCreateIndex = AddPanel.PanelObjectTypes.indexOf(myEdgeReader.EdgeType());
			AddPanel.ChangeTypeToCreate(TypeToCreateIndex);
			AddPanel.ChangeTypeToCreate(TypeToCreateIndex);
			Vector<Point> tempPoints = myEdgeReader.getPoints();
			connected = 0;
			firstVertex = null;
			firstImport = null;
			lastVertex = null;
			start = tempPoints.elementAt(0);
			finish = tempPoints.elementAt(tempPoints.size()-1);
			int i = 0;
			// The search stops after two matches. A vertex containing the start point is never
			// also taken as the end. A second vertex containing the start replaces the first and
			// still counts toward the two matches, leaving lastVertex null.
			while  (connected < 2 && i < inputVertices.size()) {
				// get element from array, then its location  
				Rectangle theBounds = inputVertices.elementAt(i).getBounds();
				if (theBounds.contains(start)) {
					firstImport = inputVertices.elementAt(i);
					// actualVertices is indexed like inputVertices, so the same i gives the panel
					// object built from this reader.
					firstVertex = actualVertices.elementAt(i);
					connected++;
				} else if (theBounds.contains(finish)) {
					lastVertex = actualVertices.elementAt(i);
					connected++;
				} 
				i++;
			}
			if (lastVertex != null && firstVertex != null) {
				Point thisPoint;
				ProcessedEdges++;
				Vector<BaseVertexClass> theVertices = new Vector<BaseVertexClass>();
				Vector<Point> thePoints = new Vector<Point>();
				theVertices.addElement(firstVertex);
				        
				// The first entry of thePoints is the edge's offset at the source. For an activity
				// with more than one case, it picks the case whose rectangle holds the start
				// point, at y offset CaseRadius times (2 + 4i): with CaseRadius 5, case 1 gives
				// (0,30). Otherwise, or when no case matches, the offset is (0,0).
				if (firstImport.VertexType() == "TACT") {
					if (((TAct_Reader)firstImport).getCases() > 1) {
						int foundcase = 0;
						for (i = 0; i < ((TAct_Reader)firstImport).getCases() && foundcase == 0;i++)
							if (((TAct_Reader)firstImport).Cases.elementAt(i).contains(start)) {
								thePoints.addElement(new Point(0,
								((ActivityPanelObject)firstVertex).CaseRadius * (2 + 4*i)));
								foundcase++;
						}
						if (foundcase == 0) {
							System.out.println("Didn't match a bubble");
							thePoints.addElement(new Point(0,0));
						} 
					} else thePoints.addElement(new Point(0,0));
				}else if (firstImport.VertexType() == "IACT") {
					if (((IAct_Reader)firstImport).getCases() > 1) {
						int foundcase = 0;
						for (i=0;i<((IAct_Reader)firstImport).getCases()&& foundcase == 0;i++)
							if (((IAct_Reader)firstImport).Cases.elementAt(i).contains(start)) {
								thePoints.addElement(new Point(0,
								((ActivityPanelObject)firstVertex).CaseRadius * (2 + 4*i)));
								foundcase++;
						}
						if (foundcase == 0) {
							System.out.println("Didn't match a bubble");
							thePoints.addElement(new Point(0,0));
						} 
					} else thePoints.addElement(new Point(0,0));
				}  else thePoints.addElement(new Point(0,0));
						

				/* Note that if we are here, then to find
				the points, we can just use the input points
				for the edge
				*/
				for (i = 1; i < tempPoints.size()-1; i++) {
					thisPoint = tempPoints.elementAt(i);
					// Must adjust points by (20 - TheBounds.x,20-TheBounds.y)
					thisPoint.x += 20 - TheBounds.x;
					thisPoint.y += 20 - TheBounds.y;
					thePoints.addElement(thisPoint);
					// Each interior point asks the prototype for an edge point. If none is
					// produced, null is still appended, keeping theVertices the same length as
					// thePoints.
					BaseEdgePointClass tempEdgePoint = ((BaseEdgeClass)AddPanel.PanelObjectConstructors.elementAt(TypeToCreateIndex)).produceEdgePoint();
					if (tempEdgePoint != null) { 
						// produceEdgePoint may return null
						AddPanel.NumberOfEdgePoints = ((BasePanelClass)AddPanel).NumberOfEdgePoints + 1;
						tempEdgePoint.Construct(thisPoint.x,thisPoint.y, AddPanel);
						tempEdgePoint.Initialize();
						AddPanel.BringToFront(tempEdgePoint);
					}
					((Vector)theVertices).addElement(tempEdgePoint);
				}
				// The target's offset is always (0,0).
				theVertices.addElement(lastVertex);
				thePoints.addElement(new Point(0,0));
				BaseEdgeClass tempEdge = (BaseEdgeClass)((BaseEdgeClass)AddPanel.PanelObjectConstructors.elementAt(TypeToCreateIndex)).Duplicate();
				// Direction comes from the source vertex's DirectedAt, called with the target.
				tempEdge.setDirected(firstVertex.DirectedAt(lastVertex));
				tempEdge.Construct(AddPanel,theVertices,thePoints);
				thePoints.removeAllElements();
				theVertices.removeAllElements();
				tempEdge.Initialize(); 
				tempEdge.BringToFront();
				firstVertex = null;
				firstImport = null;
				lastVertex = null;
				AddPanel.restoreCursorFromConnection();
			}
		}
	}

	/**
	 * Vertices are built before edges because processEdges looks up the created vertices; the
	 * create mode is then reset to index 0.
	 */
	public void Done() {
		processVertices();
		processEdges();
		AddPanel.ChangeTypeToCreate(0);
	}

	/**
	 * Vertex readers split by type during parsing. inputVertices stays empty until processVertices
	 * fills it with places, then non-places.
	 */
	protected Vector<Vertex_Reader> inputPlaces = null;
	protected Vector<Vertex_Reader> inputNonPlaces = null;
	protected Vector<Vertex_Reader> inputVertices = null;
	/**
	 * Panel vertices in creation order, parallel to inputVertices.
	 */
	protected Vector<BaseVertexClass> actualVertices;
	/**
	 * Edge readers in reading order, consumed from the end by processEdges.
	 */
	protected Vector<Edge_Reader> Edges = new Vector <Edge_Reader>();
	protected SanEditor myEditor;
	protected SanPanel AddPanel;
	protected Project MyProject;
	protected SanInterface myInterface;
	protected String File;
	protected String Path;
	protected San_PS_Parser myParser;
	/**
	 * Minimum x and y of the read drawing. Width and height hold the largest right and bottom
	 * coordinates rather than a size. The field is null until the first vertex or edge is read.
	 */
	protected Rectangle TheBounds;
	/**
	 * Running counts of objects read, vertices and edges queued, and edges built.
	 */
	protected long NumEdges = 0;
	protected long NumVertices = 0;
	protected long ProcessedEdges = 0;
	protected long NumObjects = 0;
	private static final boolean Debug = false;

}
