/*
 * Writes a C++ header for a MARCA model. It emits an include guard, include lines and extern
 * declarations for global constants. It then declares a class deriving from MARCAModel that nests
 * one Transition subclass per timed and instantaneous transition, followed by bucket pointers,
 * transition instances and constructor/destructor declarations. The constructor hands the output
 * path (full path + base name + ".h") to the base generator and copies the editor's global names
 * and types. generateHeaderFile then writes every section in a fixed order through the inherited
 * writeln/indent/unindent helpers.
 */
package edu.illinois.mobius.atomic.bnb.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.distributions.DistributionFunction;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.util.Vector;

public class MarcaHeaderGenerator extends SourceFileGenerator
{
  /* instance variables */
  private static final int Width = 70;
  /**
   * Parallel lists copied from the editor: the extern loop pairs them by index, so entry i of each
   * describes the same constant and names must have at least as many entries as types.
   */
  protected Vector<String> GlobalNames;
	protected Vector<String> GlobalTypes;

  private Vector<BucketPanelObject> BucketSet;
  private Vector<TimedTransition> TimedTransitionSet;
  private Vector<InstantaneousTransition> InstTransitionSet;
  /**
   * Timed transitions first, then instantaneous ones; nested classes and instances are emitted in
   * this order.
   */
  private Vector<Transition> TransitionSet;
  private String BaseFileName;
  private StringSet IncludeFiles;
  private BaseEditorClass Editor;

  public MarcaHeaderGenerator(
      Vector<BucketPanelObject> TheBucketSet,
      Vector<TimedTransition> TheTimedTransitionSet,
      Vector<InstantaneousTransition> TheInstTransitionSet,
      String TheFullPath,  String TheBaseFileName,
			StringSet TheIncludeFiles, BaseEditorClass TheEditor)
  {
    super(TheFullPath + TheBaseFileName + ".h", Width);
    BucketSet = TheBucketSet;
    TimedTransitionSet = TheTimedTransitionSet;
    InstTransitionSet = TheInstTransitionSet;
    BaseFileName = TheBaseFileName;
		IncludeFiles = TheIncludeFiles;
    Editor = TheEditor;

    // Builds a new vector from the timed set, so appending the instantaneous transitions leaves
    // the caller's timed vector unchanged.
    TransitionSet = new Vector<Transition>(TimedTransitionSet);
    TransitionSet.addAll(InstTransitionSet);

		// Must run after Editor is assigned, since it reads the editor's global lists.
		initializeGlobals();
  }

	private void initializeGlobals()
	{
		/* the names and types of the global constants */
		GlobalNames = new Vector<String>();
		GlobalTypes = new Vector<String>();

		for ( int i=0; i<Editor.localGlobalNamesList.size(); i++) 
		{
			/* get the names of the global constants */
			GlobalNames.addElement( Editor.localGlobalNamesList.elementAt(i) );
    }
		
		for ( int i=0; i<Editor.localGlobalTypesList.size(); i++) 
		{
			/* get the types of the global constants */
			GlobalTypes.addElement( Editor.localGlobalTypesList.elementAt(i) );
    }
	}

  /**
   * The order is fixed: the preamble opens the #ifndef guard, the class goes inside it,
   * endMarcaHeaderPreamble closes it, and the file is closed only after all writing.
   */
  public void generateHeaderFile()
  {
    beginMarcaHeaderPreamble(); 
    generateMarcaModelClassDeclaration();
    endMarcaHeaderPreamble(); 

    closeFile();
  }
  
  public void beginMarcaHeaderPreamble()
  { 
    writeln("// This file has been generated automatically by MarcaEditor");
    newLine();
    writeln("#ifndef " + BaseFileName + "_H_");
    writeln("#define " + BaseFileName + "_H_");
    newLine();

    for (int i = 0; i < IncludeFiles.size(); i++)
		{
			/* include any necessary files */
    	writeln("#include \"" + IncludeFiles.GetElement(i) + "\"");
		}
    newLine();
		
		for ( int i=0; i<GlobalTypes.size(); i++ )
		{
			String typeName = GlobalTypes.elementAt(i);
			// Upper-cases the first letter of the type name, so type "double" with name "rate"
			// becomes "extern Double rate;".
			writeln("extern " + 
			typeName.substring(0,1).toUpperCase() + typeName.substring(1) + 
			" " + GlobalNames.elementAt(i) + ";");
		}
		writeln("extern UserDistributions* TheDistribution;");
    newLine();
    
    writeln("void MemoryError();");
    newLine();
    newLine();
  }



  private void endMarcaHeaderPreamble()
  {
    writeln("#endif   // " + BaseFileName + "_H_");
  }

  private void generateMarcaModelClassDeclaration()
  {
    writeln("/*********************************************************************");
    // The text is centred across Width - 2 columns, leaving room for the two framing asterisks.
    writeln("*" + formatCentered(BaseFileName, Width - 2) + "*");
    writeln("*" + formatCentered("model declaration", Width - 2) + "*");
    writeln("*********************************************************************/");
    newLine();
    // The base file name is used for the guard macro, the class name and the constructor and
    // destructor names.
    writeln("class " + BaseFileName + ": public MARCAModel {");
    indent();
    generateAllTransitionsClassDeclarations();
    generateBucketPointers();
    generateTransitionsInstances();
    generateGroupInstances();
    generateModelConsDecons();
    unindent();
    writeln("};   // end " + BaseFileName);
  }

  // Generate class declarations for all timed and instantaneous transitions.
  private void generateAllTransitionsClassDeclarations()
  {
    writeln("public:");
    newLine();

    // for every transition in the vector TransitionSet
    for (int i = 0; i < TransitionSet.size(); i++)
		{
			Transition TheTransition = TransitionSet.elementAt(i);
			generateTransitionClassDeclaration(TheTransition);
		}
  }
 
  // Generate a definition for all the Buckets pointer.
  public void generateBucketPointers()
  {
    writeln("// List of user-specified bucket names");
    // Buckets marked ReadOnly get a ReadOnlyPlace pointer; every other bucket gets a Place
    // pointer.
    for (int i = 0; i < BucketSet.size(); i++)
      if ((BucketSet.elementAt(i)).ReadOnly)
        writeln("ReadOnlyPlace* " + ((BucketSet.elementAt(i)).getExecutableName()) + ";");
      else
        writeln("Place* " + ((BucketSet.elementAt(i)).getExecutableName()) + ";");
    newLine();
  }

  // Generate an instance for all transitions in the TransitionSet
  private void generateTransitionsInstances()
  {
    writeln("// Create instances of all the transitions");
    for (int i = 0; i < TransitionSet.size(); i++)
    {
      Transition TheTransition = TransitionSet.elementAt(i);
      // Declares a member named after the transition, typed with the nested class from
      // generateTransitionClassDeclaration; a transition named Arrive yields "ArriveTransition
      // Arrive;".
      writeln(TheTransition.getExecutableName() + "Transition " +
        TheTransition.getExecutableName() + ";");
    }
    newLine();
  }

  // Generate an instance for all groups
  private void generateGroupInstances()
  {
    writeln("// Create instances of all groups ");
    newLine();
  }

  // Just generate a constructor and a deconstructor.
  private void generateModelConsDecons()
  {
    writeln("// Constructor and Deconstructor");
    writeln(BaseFileName + "();");
    writeln("~" + BaseFileName + "(){};");
    newLine();
  }

  private void generateTransitionClassDeclaration(Transition TheTransition)
  {
    String ClassName = new String(
        TheTransition.getExecutableName() + "Transition");
    boolean IsTimed = (TheTransition instanceof TimedTransition);

    // The banner width subtracts the current indent and the four characters of the comment
    // delimiters, and pads with '*'.
    writeln("/*" + formatCentered(" " + ClassName + " class declaration ",
                               Width - IndentSpaces - 4, '*') + "*/");
    writeln("class " + ClassName + ": " +
            "public Transition {");
    writeln("public:");
    newLine();
    indent();

    // the executable name of the destination bucket
    String BucketName1 =
        (TheTransition.getDestinationBucket()).getExecutableName();
    writeln("Place* " + BucketName1 + ";");
    writeln("short*  " + BucketName1 + "_Mobius_Mark;");
    String BucketName2 =
        (TheTransition.getSourceBucket()).getExecutableName();
    // When a transition's source and destination are the same bucket, only one Place/mark pair is
    // written, so the class never declares the same member twice.
    if (!BucketName2.equals(BucketName1))
    {
      writeln("Place* " + BucketName2 + ";");
      writeln("short*  " + BucketName2 + "_Mobius_Mark;");
    }

		// Only timed transitions carry a distribution parameter array.
		if ( IsTimed )
			writeln("double* TheDistributionParameters;");

    newLine();

    writeln(ClassName + "();");
    writeln("bool Enabled();");
    writeln("inline void LinkVariables();");
    writeln("BaseActionClass* Fire();");
    newLine();
    
    // Generate code for the distribution function
    if (IsTimed)
    {
			writeln("double SampleDistribution();");
			writeln("double* ReturnDistributionParameters();");

  		// generate the methods for each of the distribution parameters
	  	generateDistParamsMethods( (TimedTransition) TheTransition );
      writeln("inline double Weight() { return 1.0;}");
			writeln("inline int Rank() { return 1;}");
    }
    else
    { 
      // Instantaneous transitions get inline zero Rate and SampleDistribution and a NULL parameter
      // array, and only declare Weight and Rank. Timed transitions are the reverse: they declare
      // the sampling methods and inline a weight of 1.0 and a rank of 1.
      writeln("inline double Rate() { return 0; }");
      writeln("inline double SampleDistribution() { return 0; }");
      writeln("inline double* ReturnDistributionParameters() { return NULL; }");
	    writeln ("double Weight();");
	    writeln ("int Rank();");
    }
    newLine();
    unindent();
    writeln("};   // " + ClassName);
    newLine();
 }

  
  private void generateDistParamsMethods( TimedTransition TheTimedTransition )
	{
		DistributionFunction df = TheTimedTransition.DistFunc;
    writeln("// " + df.getName() + " distribution function");
    // Every distribution except Exponential gets an inline Rate() that returns 0; for Exponential
    // no Rate is written here.
    if (!df.getName().equals("Exponential"))
      writeln("inline double Rate() {return 0;}");
    // Declares one inline double accessor per distribution parameter, named by the parameter's
    // code name.
    for (int i = 0; i < df.getNumOfParameters(); i++)
		{
			writeln("inline double " + df.getParameterCodeName( i ) + "();");
		}
	}

}
