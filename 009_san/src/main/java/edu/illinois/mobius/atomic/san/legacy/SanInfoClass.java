/*
 * Supplies a SAN atomic model's facts to the rest of the tool: its names, link libraries, state
 * variables, actions and global variables, all read from the objects on the model's editor panel.
 * compile uses the same panel lists to write the model's C++ header, code file and library
 * makefile. documentModel writes HTML tables for the places, activities and gates. readObject and
 * writeObject save and load the type manager and the custom initialization code.
 * createExtendedStateVariable maps a place's type name to a state-variable object, recursing
 * through the user struct and array types held in the type manager, and setInitialExtendedValues
 * then hands initial values to the leaves in the same order.
 */
package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.ArrayStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseTypedefinitionClass;
import edu.illinois.mobius.core.projects.legacy.CharStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.DoubleStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.FloatStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.FunctionDefinition;
import edu.illinois.mobius.core.projects.legacy.IntStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.legacy.SanArrayTypedefinition;
import edu.illinois.mobius.core.projects.legacy.SanStructTypedefinition;
import edu.illinois.mobius.core.projects.legacy.SanTypeManager;
import edu.illinois.mobius.core.projects.legacy.ShortStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.StructStateVariableObject;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.DocTable;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class SanInfoClass extends BaseInfoClass{
   
   /**
    * Version number that writeObject stores; readObject compares the stored version against this
    * range to decide which sections exist in a file.
    */
   private final static int ClassVersion=5;
   /**
    * User struct and array type definitions. createExtendedStateVariable searches them by name and
    * compile hands them to the header writer; setTypeManager or readObject can replace or fill
    * them.
    */
   protected SanTypeManager typeManager;
   /**
    * Starts empty. documentCustomInit prints it only when it holds more than whitespace, and
    * readObject reads it only from class version 4 on.
    */
   protected String CustomInitialization; // Store custom code to be put in initialization method

   /**
    * Starts with an empty type manager and no custom code; readObject or setTypeManager fill them
    * later.
    */
   public SanInfoClass(BaseInterfaceClass TheInterface)
   {
      super(TheInterface);
      typeManager = new SanTypeManager();
      CustomInitialization="";
   }
   
   public String getCustomInitialization() { return CustomInitialization; }
   public void setCustomInitialization(String c) { CustomInitialization = c; }

   /**************************************************************************
    Methods to return information on Model Names and Files
    **************************************************************************/
   public Vector<String> getAllModelNames()
   {
      // An atomic model contains only itself, so this and the other name lists below return a
      // one-element vector holding the interface's model name.
      Vector<String> Temp = new Vector<String>();
      Temp.addElement(TheInterface.getModelName());
      return Temp;
   }

   public Vector<ComponentCategory> getAllModelCategories()
   {
     // The single category is ATOMIC, matching the one name that getAllModelNames returns.
     Vector<ComponentCategory> ret = new Vector<ComponentCategory>();
     ret.addElement( ComponentCategory.ATOMIC );
     return ret;
   }

   public Vector<String> getAllAtomicModelNames()
   {
      Vector<String> Temp = new Vector<String>();
       Temp.addElement(TheInterface.getModelName());
      return Temp;
   }

   public Vector<String> getListOfModelInterfaces( boolean isRelative )
   {
      // Holds the interface's own file name, absolute unless isRelative is true; the no-argument
      // overload passes false.
      Vector<String> Temp = new Vector<String>();
      Temp.addElement(TheInterface.getFileName(isRelative));
      return Temp;
   }

   public Vector<String> getListOfModelInterfaces()
   {
     return getListOfModelInterfaces( false );
   }

   public Vector<String> getListOfAtomicModelInterfaces()
   {
     return getListOfAtomicModelInterfaces( false );
   }

   public Vector<String> getListOfAtomicModelInterfaces( boolean isRelative )
   {
      Vector<String> Temp = new Vector<String>();
      // Here the path comes from the project's component entry, found by this model's name and
      // category, rather than from the interface as in getListOfModelInterfaces.
      Project    Proj = TheInterface.getProject();
      Temp.addElement(Proj.getComponent( TheInterface.getModelName() ,
                                         TheInterface.getModelCategory()
                                       ).getFilePath( isRelative ) );
      return Temp;
   }

   public String getArchiveFile()
   {
     // The archive is named after the model type
       return new String(getType());
   }
   
   /**************************************************************************
    Methods for returing information needed to build makefiles
    **************************************************************************/
   public Vector<String> getRequiredArchives()
   {
      // Library names that the generated makefile must link for a SAN model, in this order.
      Vector<String> Temp = new Vector<String>();
       Temp.addElement(new String("SAN"));
       Temp.addElement(new String("base"));
       Temp.addElement(new String("state"));
       Temp.addElement(new String("mobutil"));
       Temp.addElement(new String("dist"));
      return Temp;
   }
      
   /**************************************************************************
    Methods to return information on the State Variables in the model
    **************************************************************************/
   public BaseStateVariableObject createExtendedStateVariable(String name,
                                                              String type)
   {
      // Six basic type names each get a direct object. Any other name is looked up among the user
      // types and built recursively, and a name that matches nothing falls back to a short Place.
      // Example: a struct "pt" with int fields x and y yields a StructStateVariableObject holding
      // two ExtendedPlace<int> children, each owned by the struct.
      BaseStateVariableObject      o          = null;
      String              fileSeparator;
      
      fileSeparator = File.separator;
     
      // This Mark function, returning short, is given only to the short-typed objects made for
      // "short" and for the fallback.
      FunctionDefinition MarkFunction = new FunctionDefinition();
      MarkFunction.setName("Mark");
      MarkFunction.setReturnType("short");
      // If its a basic type, create it, otherwise we've got to build it
      // up through a struct or array definition
      o = null;
      
      LocationsModel.GetFromPreferences().getMobiusCppPlatformArchDirectory();

      // Only "short" maps to the plain Place formalism. Every other basic type uses the
      // ExtendedPlace template, instantiated with its own name.
      if(type.equals("short")){
         o = new ShortStateVariableObject(name, false, MarkFunction, 0);
         o.addFormalismType(new String("Place"));
         o.addHeaderFile(new String("BaseClasses"+fileSeparator+"SAN"+
                                    fileSeparator+"Place.h"));
      }
      else if(type.equals("int")){
         o = new IntStateVariableObject(name, false);  
         o.addFormalismType(new String("ExtendedPlace<int>"));
        o.addHeaderFile(new String("BaseClasses"+fileSeparator+"SAN"+
                                   fileSeparator+"ExtendedPlace.h"));
      }
      else if(type.equals("char")){
         o = new CharStateVariableObject(name, false);  
         o.addFormalismType(new String("ExtendedPlace<char>"));
        o.addHeaderFile(new String("BaseClasses"+fileSeparator+"SAN"+
                                   fileSeparator+"ExtendedPlace.h"));
     }
      else if(type.equals("long")){
         // "long" reuses the int state-variable class, but the formalism names
         // ExtendedPlace<long>.
         o = new IntStateVariableObject(name, false);
         o.addFormalismType(new String("ExtendedPlace<long>"));
        o.addHeaderFile(new String("BaseClasses"+fileSeparator+"SAN"+
                                   fileSeparator+"ExtendedPlace.h"));
     } 
      else if(type.equals("float")){
         o = new FloatStateVariableObject(name, false);
         o.addFormalismType(new String("ExtendedPlace<float>"));
        o.addHeaderFile(new String("BaseClasses"+fileSeparator+"SAN"+
                                   fileSeparator+"ExtendedPlace.h"));
      }
      else if(type.equals("double")){
         o = new DoubleStateVariableObject(name, false);
         o.addFormalismType(new String("ExtendedPlace<double>"));
        o.addHeaderFile(new String("BaseClasses"+fileSeparator+"SAN"+
                                   fileSeparator+"ExtendedPlace.h"));
      }
      else{
         SanStructTypedefinition StructDefinition;
         SanArrayTypedefinition ArrayDef;
         BaseStateVariableObject Element;
         
         // Every user type is scanned rather than stopping at the first match, so if two
         // definitions share a name, the later one decides o.
         Enumeration<BaseTypedefinitionClass> userTypes = getTypeManager().userTypes();
         while(userTypes.hasMoreElements()){
            BaseTypedefinitionClass TypeDefinition = userTypes.nextElement();
            if(TypeDefinition.getTypeName().equals(type)){
               if ( "struct".equals(TypeDefinition.getTypeGroup()))  {
                  o = new StructStateVariableObject(name,false);
                  StructDefinition = (SanStructTypedefinition)TypeDefinition;
                  for (int j=0; j < StructDefinition.getFieldCount(); j++) {
                     // Each field is built by recursion on its own type, so nested structs and
                     // arrays of structs expand to any depth. setOwner links each child back to
                     // this struct.
                     Element = createExtendedStateVariable(StructDefinition.getFieldName(j), StructDefinition.getFieldType(j));
                     Element.setOwner(o);
                     ((StructStateVariableObject)o).Elements.addElement(Element);
                  }
                  o.addFormalismType(TypeDefinition.getTypeName());
                  o.setType(TypeDefinition.getTypeName());
                  o.addHeaderFile(new String("BaseClasses"+fileSeparator+"state" +
                                             fileSeparator+"StructStateVariable.h"));
               }
               else if ( "array".equals(TypeDefinition.getTypeGroup())) {
                  ArrayDef = (SanArrayTypedefinition)TypeDefinition;
                  // With a common initial value, the array is built from the field-count string;
                  // otherwise each element takes its own value. setInitialExtendedValues reads the
                  // same flag to decide how many elements to visit.
                  if ( ArrayDef.getCommonInitialValue() == true) {
                     o = new ArrayStateVariableObject(name, false, ArrayDef.getFieldCountStr());
                  }
                  else {  // entry per element
                     o = new ArrayStateVariableObject(name, false);
                  }
                  o.addFormalismType(TypeDefinition.getTypeName());
                  // The element type is taken from field 0 of the array definition and built under
                  // the name "prototype"; that object and the definition's field count go to
                  // addCloneFields to make the elements.
                  Element = createExtendedStateVariable("prototype",
                                                        TypeDefinition.getFieldType(0));
                  if (Element != null)  {
                     Element.setOwner(o);
                     ((ArrayStateVariableObject)o).addCloneFields( Element, TypeDefinition.getFieldCount() );
                  }
                  o.setType(TypeDefinition.getTypeName());
                  o.addHeaderFile(new String("BaseClasses"+fileSeparator+"state" +
                                             fileSeparator+"ArrayStateVariable.h"));
               }
            }
         }
      }
      // Reached when the name matched no basic type and no user type of group struct or array. The
      // variable becomes a short Place with marking 0, and the message goes to standard error so
      // generation can continue.
      if( o == null ){
         System.err.println("Could not make a var definition of type "+type+
                          "user must have deleted the structure");
         o = new ShortStateVariableObject(name, false, MarkFunction, 0);
         o.addFormalismType(new String("Place"));
         o.addHeaderFile(new String("BaseClasses"+fileSeparator+"SAN"+
                                    fileSeparator+"Place.h"));
      }
      return o;
   }

   /**
    * Walks struct fields and array elements depth-first and gives each leaf the next entry of
    * initValues, starting at Count. A leaf returns the index after the one it used. A struct or
    * array returns the index after the last entry its leaves used.
    */
   protected int setInitialExtendedValues(BaseStateVariableObject lObject, Vector<String> initValues, int Count)
   {
      StructStateVariableObject structObj;
      ArrayStateVariableObject  arrayObj;
      int lCount = Count;
      int i;
      String temp;

      // A struct visits its fields in declaration order, each one continuing from the index the
      // previous field returned.
      if (lObject instanceof StructStateVariableObject) {
         structObj = (StructStateVariableObject)lObject;
         for (i=0; i < structObj.getFieldCount(); i++) {
            lCount = setInitialExtendedValues(structObj.getField(i),
                                              initValues,
                                              lCount);
         }
         return (lCount);
      }
      if (lObject instanceof ArrayStateVariableObject) {
         arrayObj = (ArrayStateVariableObject)lObject;
         int count;
         // With a common initial value only element 0 takes an entry; otherwise every element
         // takes its own. An array of 3 therefore uses 1 entry or 3 entries.
         if (arrayObj.getCommonInitialValue() == true) {
            count = 1;
         }
         else {
            count = arrayObj.getFieldCount();
         }
         for (i=0; i < count; i++) {
            lCount = setInitialExtendedValues(arrayObj.getField(i), 
                                              initValues,
                                              lCount);
         }
         return(lCount);
      }

      // A leaf past the end of initValues keeps its default and consumes no index.
      if (initValues.size() > Count) {
         temp = initValues.elementAt(Count);
         // An entry whose first character is a digit is stored as a constant; anything else, such
         // as "-1" or a name, is stored as a variable initial state. Example: for struct {int a; 3
         // ints with a common value} and entries ["5","N"], a gets constant "5" and returns 1;
         // only array element 0 is visited, gets variable "N" and returns 2, which the struct
         // returns.
         if ((temp.charAt(0) <= '9') && (temp.charAt(0) >= '0')) {
            lObject.setConstantInitialState(temp);
         }
         else {
             lObject.setVariableInitialState(temp);
         }
         return ( Count + 1); 
      }
      return ( Count);
   }

   public Vector<BaseStateVariableObject> getListOfStateVariables()
   {
     // Answer from cache, if available
     if( cachedStateVars != null ) return cachedStateVars;


     // cachedStateVars is inherited and set at the end of this method; once set, later calls
     // return that same vector without reading the panel again.
     BaseStateVariableObject baseStateObject = null;
     PlacePanelObject        placeObj;
     Vector<BaseStateVariableObject> Temp = new Vector<BaseStateVariableObject>();      
     String fileSeparator;
        
     fileSeparator = File.separator;
           
     FunctionDefinition MarkFunction = new FunctionDefinition();
      MarkFunction.setName("Mark");
      MarkFunction.setReturnType("short");
           
     FunctionDefinition eMarkFunction = new FunctionDefinition();
      eMarkFunction.setName("getMark");
            
     placeObj = new PlacePanelObject();
     // Plain places come first, then extended places, so the state variables appear in that order.
     Vector<PlacePanelObject> ListOfPlaces = getPlaces();
     
     for (int i = 0; i < ListOfPlaces.size(); i++) {
        placeObj = ListOfPlaces.elementAt(i);
        
        // This is tested before ReadOnly and ConstantMarking, so an extended place gets its type
        // and initial values only from its own type name and extendValues.
        if( placeObj instanceof ExtendedPlacePanelObject ) {
           ExtendedPlacePanelObject extendObj = ( ExtendedPlacePanelObject ) placeObj;
            MarkFunction.setReturnType(extendObj.getType());
            baseStateObject = createExtendedStateVariable(extendObj.getName(),
                                                          extendObj.getType());
            // The entries of extendValues are handed to the leaves from index 0, in depth-first
            // order.
            setInitialExtendedValues(baseStateObject,extendObj.extendValues,0);
            
        } else if( placeObj.ReadOnly) {
            // A read-only place becomes a short variable flagged read-only (second argument true),
            // with initial marking 0 and the ReadOnlyPlace formalism.
            baseStateObject = new ShortStateVariableObject(placeObj.getName(),
                                                           true, MarkFunction, 0);
            baseStateObject.addFormalismType("ReadOnlyPlace");
            baseStateObject.addHeaderFile("ReadOnlyPlace.h");
	 }     
	 else {
	    // An ordinary place starts from either its constant marking or its variable-marking
	    // expression, as the ConstantMarking flag selects.
	    if(placeObj.ConstantMarking){
	       baseStateObject = new ShortStateVariableObject
		 (placeObj.getName(), false, MarkFunction, placeObj.InitialConstantMarking);
	    }
	    else{
	       baseStateObject = new ShortStateVariableObject
		 (placeObj.getName(), false,MarkFunction,placeObj.InitialVariableMarking);
	    }
	    baseStateObject.addFormalismType(new String("Place"));
 	    baseStateObject.addHeaderFile(new String("BaseClasses" +
	       fileSeparator + "SAN" + fileSeparator+ "Place.h"));
	 }
	 Temp.addElement(baseStateObject);   
      }
      cachedStateVars = Temp;
      return Temp;
   }

   public Vector<String> getListOfStateVariableNames()
   {
      Vector<String> Temp = new Vector<String>();
      // Concatenates in the same way as getPlaces, plain places then extended ones, but copies out
      // only the names.
      Vector<PlacePanelObject> ListOfPlaces = TheInterface.getEditor().getPanel().getObjects(PlacePanelObject.class);
      Vector<ExtendedPlacePanelObject> ListOfExtendedPlaces = TheInterface.getEditor().getPanel().getObjects(ExtendedPlacePanelObject.class);
      ListOfPlaces.addAll(ListOfExtendedPlaces);
      
      for (int i = 0; i < ListOfPlaces.size(); i++) {
         Temp.addElement(new String(ListOfPlaces.elementAt(i).getName()));
      }
      return Temp;
   }

   public Vector<BaseActionObject> getListOfActions()
   {
      // Timed activities are listed before instantaneous ones; each activity becomes one action
      // carrying its name and case count.
      Vector<BaseActionObject> actionList = new Vector<BaseActionObject>();
      ActivityPanelObject temp_activity;
      BaseActionObject theAction;
      Vector<TimedActivityPanelObject> TimedActivityList = getTimedActivityList();
      Vector<InstantaneousActivityPanelObject> InsActivityList = getInsActivityList();
      
      Vector<String> Temp = new Vector<String>();
        
      for (int i = 0; i < TimedActivityList.size(); i++) {
         temp_activity = TimedActivityList.elementAt(i);
         Temp = new Vector<String>();
         theAction = new BaseActionObject();
   	 theAction.setName(temp_activity.getName());	
   	 theAction.setNumCases(temp_activity.getNumberOfCases());
   
   	 // Case names are set only when the count is not 1: one case gives null case names, and a
   	 // count of 0 gives an empty list.
   	 if(temp_activity.NumberOfCases != 1){
   	    for(int j = 0; j < temp_activity.NumberOfCases; j++){
   	       Temp.addElement(temp_activity.getExecutableNameCase(j));
   	    }
   	    theAction.setCaseNames(Temp);
   	 }
   	 else
   	    theAction.setCaseNames(null);
      	 
         actionList.addElement(theAction);
      }
      
      for (int i = 0; i < InsActivityList.size(); i++) {
         temp_activity = InsActivityList.elementAt(i);
         Temp = new Vector<String>();
         theAction = new BaseActionObject();
   	 theAction.setName(temp_activity.getName());	
   	 theAction.setNumCases(temp_activity.getNumberOfCases());
   
   	 // Same case-name rule as for the timed activities above.
   	 if(temp_activity.NumberOfCases != 1){
   	    for(int j = 0; j < temp_activity.NumberOfCases; j++){
   	       Temp.addElement(temp_activity.getExecutableNameCase(j));
   	    }
   	    theAction.setCaseNames(Temp);
   	 }
   	 else
   	    theAction.setCaseNames(null);
      	 
         actionList.addElement(theAction);
      }
      return actionList;
   }
	
   public Vector<String> getListOfActionNames()
   {
      ActivityPanelObject   temp_activity;
        
      // Collects executable names: one per case when the case count differs from 1 (so none for 0
      // and three for 3), otherwise the single executable name. Timed activities come first.
      Vector<String> Temp = new Vector<String>();

      Vector<TimedActivityPanelObject> TimedActivityList = getTimedActivityList();
      Vector<InstantaneousActivityPanelObject> InsActivityList = getInsActivityList();
        
      for (int i = 0; i < TimedActivityList.size(); i++) {
         temp_activity = TimedActivityList.elementAt(i);

	
   	 if(temp_activity.NumberOfCases != 1){
   	    for(int j = 0; j < temp_activity.NumberOfCases; j++){
   	       Temp.addElement(temp_activity.getExecutableNameCase(j));
   	    }
   	 }
   	 else
   	    Temp.addElement(new String(temp_activity.getExecutableName()));
      }
      
      for (int i = 0; i < InsActivityList.size(); i++) {
         temp_activity = InsActivityList.elementAt(i);

   	 if(temp_activity.NumberOfCases != 1){
   	    for(int j = 0; j < temp_activity.NumberOfCases; j++){
   	       Temp.addElement(temp_activity.getExecutableNameCase(j));
   	    }
   	 }
   	 else
   	    Temp.addElement(new String(temp_activity.getExecutableName()));
      }
      return Temp;
   } 
        
   public Vector<String> getListOfModelNames()
   {
      Vector<String> Temp = new Vector<String>();
      // The list is empty when getName returns null, although the entry added is the interface's
      // model name rather than getName.
      if (getName() != null) {
        Temp.addElement(TheInterface.getModelName());
      }         
      return Temp;
   }
   
   public Vector<String> getListOfExecutableFiles()
   {
      Vector<String> Temp = new Vector<String>();
      String FullPath = TheInterface.getModelDirectory();
      if( getType() != getType()) {
         Temp.addElement(FullPath+getType()+".cpp");
      }
         return Temp;
      }

   public Vector<String> getListOfAtomicModelNames()
   { return getListOfModelNames(); }

   public Vector<String> getListOfModelTypes()
   {   
      // One entry, the model type, which compile and getArchiveFile also use to name the generated
      // files and the archive.
      Vector<String> Temp = new Vector<String>();

      Temp.addElement(getType());
      return Temp;
   }
  
   public Vector<Vector<String>> getListOfGlobalVariableNames()
   {
      Vector<Vector<String>> Temp2 = new Vector<Vector<String>>();
      // The editor's list is copied into a new Vector and wrapped in an outer vector of one
      // element, one inner list per model; the type list below has the same shape.
      Vector<String> Temp = new Vector<String>(TheInterface.getEditor().localGlobalNamesList);
      Temp2.addElement(Temp);
      return Temp2;
   }
  
   public Vector<Vector<String>> getListOfGlobalVariableTypes()
   {
      Vector<Vector<String>> Temp2 = new Vector<Vector<String>>();
      Vector<String> Temp = new Vector<String>(TheInterface.getEditor().localGlobalTypesList);
      Temp2.addElement(Temp);
      return Temp2;
   }
  
   /**************************************************************************
    Methods for information about SAN specific objects
    **************************************************************************/
   public Vector<TimedActivityPanelObject> getTimedActivityList()
   {
      // Each call asks the panel again, so these lists follow the current diagram; nothing here is
      // cached.
      return TheInterface.getEditor().getPanel().getObjects(TimedActivityPanelObject.class);
   }
   
   public Vector<InstantaneousActivityPanelObject> getInsActivityList()
   {
      return TheInterface.getEditor().getPanel().getObjects(InstantaneousActivityPanelObject.class);
   }
   
   public Vector<PlacePanelObject> getPlaces()
   {
     // Plain places then extended places, appended onto the vector returned for plain places.
     Vector<PlacePanelObject> ListOfPlaces = TheInterface.getEditor().getPanel().getObjects(PlacePanelObject.class);
     Vector<ExtendedPlacePanelObject> ListOfExtendedPlaces = TheInterface.getEditor().getPanel().getObjects(ExtendedPlacePanelObject.class);
      ListOfPlaces.addAll(ListOfExtendedPlaces);
      return ListOfPlaces;
   }
   
   public Vector<InputGatePanelObject> getInputGateList()
   {
      return TheInterface.getEditor().getPanel().getObjects(InputGatePanelObject.class);
   }
   
   public Vector<OutputGatePanelObject> getOutputGateList()
   {
      return TheInterface.getEditor().getPanel().getObjects(OutputGatePanelObject.class);
   }
   
   public void compile()
   {
     // Builds the #include list, gathers the panel objects, then writes the header, the code file
     // and the library makefile in that order, with a status message around the work. If a writer
     // throws, clearStatus is not reached.
     CodeFileWriter TheCodeFileWriter = new CodeFileWriter();
     HeaderFileWriter TheHeaderFileWriter = new HeaderFileWriter();
        
     StringSet locHeaderFileList = new StringSet();
        
     String fileSep = File.separator;
     String ProjectName = TheInterface.getProject().getName();
     String ModelRootDirectory = TheInterface.getModelDirectory();
     String ModelRelativeDirectory = TheInterface.getRelativeModelDirectory();
      String UserPath;
     
     // Each of the project's user-defined headers becomes an #include line with its stored path.
     for( UserDefinedHeader uh : TheInterface.getProject().getUserDefinedHeader() ) {
        UserPath = uh.getPath();
        locHeaderFileList.Add("#include \"" + UserPath + "\"");
     }
     
     // Fixed framework headers for every generated SAN model, with paths joined by the platform
     // file separator.
     locHeaderFileList.Add(new String("#include \"BaseClasses" + fileSep +
          "EmptyGroup.h\""));
     locHeaderFileList.Add(new String("#include \"BaseClasses" + fileSep +
          "GlobalVariables.h\""));
     locHeaderFileList.Add(new String("#include \"BaseClasses" + fileSep +
          "PreselectGroup.h\""));
     locHeaderFileList.Add(new String("#include \"BaseClasses" + fileSep +
          "PostselectGroup.h\""));
     locHeaderFileList.Add(new String("#include \"BaseClasses" + fileSep +
          "state" + fileSep + "StructStateVariable.h\""));
     locHeaderFileList.Add(new String("#include \"BaseClasses" + fileSep +
          "state" + fileSep + "ArrayStateVariable.h\""));    
     locHeaderFileList.Add(new String("#include \"BaseClasses" + fileSep +
          "SAN"+ fileSep + "SANModel.h\" "));
     locHeaderFileList.Add(new String("#include \"BaseClasses" + fileSep +
          "SAN"+ fileSep + "Place.h\""));    
    locHeaderFileList.Add(new String("#include \"BaseClasses" + fileSep +
          "SAN"+ fileSep + "ExtendedPlace.h\""));
     
    Vector<TimedActivityPanelObject> TimedActivityList = TheInterface.getEditor().getPanel().getObjects(TimedActivityPanelObject.class); 
    Vector<InstantaneousActivityPanelObject> InsActivityList = TheInterface.getEditor().getPanel().getObjects(InstantaneousActivityPanelObject.class);       
    Vector<PlacePanelObject> ListOfPlaces = getPlaces();	      
    Vector<InputGatePanelObject> InputGateList = TheInterface.getEditor().getPanel().getObjects(InputGatePanelObject.class);
    Vector<OutputGatePanelObject> OutputGateList= TheInterface.getEditor().getPanel().getObjects(OutputGatePanelObject.class);
    Vector<String> OutputFiles = new Vector<String>();
    // The makefile is told of one output file, named after the model type.
    OutputFiles.addElement(new String(getType()));
     
    TheInterface.getEditor().setStatus("Creating C++ Files ...");
        
    // A fresh enumeration of the user types is taken here and given only to the header writer.
    Enumeration<BaseTypedefinitionClass> userTypes = getTypeManager().userTypes();
    
    TheHeaderFileWriter.writeHeaderFile(ListOfPlaces, TimedActivityList, 
					 InsActivityList, ModelRootDirectory, 
					 getType(), locHeaderFileList, 
					 TheInterface.getEditor(),
					 userTypes);
    TheCodeFileWriter.writeCodeFile(ListOfPlaces, TimedActivityList, 
				     InsActivityList, InputGateList,OutputGateList, 
				     ModelRootDirectory, ModelRelativeDirectory, 
				     getType(), getName(), this);
    MakeFileWriter.writeLibMakefile(ProjectName,ModelRelativeDirectory, 
				      getType(),OutputFiles);
    TheInterface.getEditor().clearStatus();
   }
   
   /**
    * Orders panel objects by name using String.compareTo, so the sort is case-sensitive and
    * uppercase names come before lowercase ones. Each element must be a BasePanelObjectClass or
    * the cast throws.
    */
   class ObjectComparator implements Comparator<Object> {
      public int compare(Object o1, Object o2) {
          return ((BasePanelObjectClass) o1).getName().compareTo(((BasePanelObjectClass) o2).getName());
      }

      public boolean equals(Object obj) {
         return false;
      }
   }

   /**************************************************************************
    Methods for creating model documentation
    **************************************************************************/

   public void documentModel(HTML SanDoc)
   {
      // The sections come in this order: diagram image, custom initialization, places, timed
      // activities, instantaneous activities, input gates, output gates. Titles use black and SAN
      // object names use blue.
      String ModelName = TheInterface.getModelName();
      documentImage(SanDoc, TheInterface.getEditor().getPanel(), ModelName);
      String TitleColor = new String("black");
      String SANObjectColor = new String("blue");
      documentCustomInit(SanDoc, TitleColor, SANObjectColor, ModelName);
      documentPlaces(SanDoc, TitleColor, SANObjectColor, ModelName);
      documentTimedActivities(SanDoc, TitleColor, SANObjectColor, ModelName);
      documentInstantaneousActivities(SanDoc, TitleColor, SANObjectColor, ModelName);
      documentInputGates(SanDoc, TitleColor, SANObjectColor, ModelName);
      documentOutputGates(SanDoc, TitleColor, SANObjectColor, ModelName);
   }

   /**
    * Widths of the label and value columns; single-column tables span their sum, 650.
    */
   int Col1Width = 150, Col2Width = 500;

   protected void documentCustomInit(HTML TheHTMLFile, String TitleColor, String PlaceNameColor, String ModelName) 
   {
      // Custom code that is empty or only whitespace produces no table.
      if (!(CustomInitialization.trim().isEmpty())) {
        DocTable ciTable = new DocTable(TheHTMLFile.Printer, "", "");
        ciTable.new_header(HTML.bold("Custom Initialization Code"), Col1Width+Col2Width);
        ciTable.new_row();
        ciTable.new_data(HTML.preformatted(CustomInitialization),1);
        ciTable.end_table();
      }
   }

   
   protected void documentPlaces(HTML TheHTMLFile, String TitleColor, String PlaceNameColor, String ModelName) 
   {
      PlacePanelObject ThePlace;


  // The places table appears only if there are places. Collections.sort reorders the vector from
  // getPlaces in place.
  Vector<PlacePanelObject> Places = getPlaces();
  if(Places.size() > 0)
  {
     DocTable PlaceTable = new DocTable(TheHTMLFile.Printer, HTML.bold(HTML.color("Place Attributes", TitleColor)), "");
  

     PlaceTable.new_header(HTML.bold("Place Names"), Col1Width);
     PlaceTable.new_header(HTML.bold("Initial Markings"), Col2Width);
        
     Collections.sort(Places, new ObjectComparator());

     for (int i=0; i < Places.size(); i++)
     {
        ThePlace = Places.elementAt(i);
     
        PlaceTable.new_row();
        // The anchor takes the form Place.<model>.<place>, for example Place.Server.queue for
        // place queue in model Server.
        String AnchoredName = HTML.anchor("Place." + ModelName + "." + ThePlace.getName(), null, ThePlace.getName());
        PlaceTable.new_data(HTML.color(AnchoredName, PlaceNameColor), 1);

        // getTokenStatus chooses between the numeric constant token and the variable-token
        // expression for the initial marking.
        if (ThePlace.getTokenStatus())
           PlaceTable.new_data(HTML.center("" + ThePlace.getConstantToken()), 1);
        else
           PlaceTable.new_data(HTML.center(ThePlace.getExecutableVariableToken()), 1);
        
     }
     PlaceTable.end_table();
  }
}

protected void documentTimedActivities(HTML TheHTMLFile, String TitleColor, String ActivityNameColor, String ModelName)
{
  Vector<TimedActivityPanelObject> TimedActivities = getTimedActivityList();
  TimedActivityPanelObject TheActivity = null;

  // Each timed activity gets its own table, in name order; an empty list produces no tables.
  Collections.sort(TimedActivities, new ObjectComparator());
  for (int i = 0; i < TimedActivities.size(); i++)
  {
    TheActivity = TimedActivities.elementAt(i);
    String AnchoredName = HTML.anchor("Timed Activity." + ModelName + "." + TheActivity.getName(), null, HTML.bold(TheActivity.getName()));
    DocTable ActivityTable = new DocTable(TheHTMLFile.Printer, "", "");
    ActivityTable.new_header("Timed Activity: ", Col1Width);
    ActivityTable.new_header(HTML.color(AnchoredName, ActivityNameColor), Col2Width);
    
    ActivityTable.new_row();
    ActivityTable.new_data(HTML.bold(HTML.center(TheActivity.getDistributionFunction() + "<BR> Distribution Parameters")), 1);

    String DistributionInfo = new String();
    int j;
    for (j = 0; j < TheActivity.getNumberOfParameters(); j++)
    {
      // Each parameter adds its label in bold on a new line, followed by its value preformatted.
      DistributionInfo = HTML.newline(DistributionInfo + HTML.bold(TheActivity.DistFunc.getParameterLabelName(j)));
      DistributionInfo = DistributionInfo + HTML.preformatted(TheActivity.getParameter(j));
    }

    // The number of lines is passed as the second argument of the data cell.
    StringTokenizer TheTokenizer = new StringTokenizer(DistributionInfo,"\n");
    ActivityTable.new_data(DistributionInfo, TheTokenizer.countTokens());

    ActivityTable.new_row();
    ActivityTable.new_data(HTML.bold(HTML.center("Activation Predicate")), 1);
    // An empty predicate prints "(none)"; the reactivation check below makes the same test using
    // compareTo.
    if (TheActivity.getActivationPredicate().equals(""))
      ActivityTable.new_data(HTML.center("(none)"), 1);
    else
      ActivityTable.new_data(HTML.preformatted(TheActivity.getActivationPredicate()),1);

    ActivityTable.new_row();
    ActivityTable.new_data(HTML.bold(HTML.center("Reactivation Predicate")), 1);
    if (TheActivity.getReactivationPredicate().compareTo("") == 0)
      ActivityTable.new_data(HTML.center("(none)"), 1);
    else
      ActivityTable.new_data(HTML.preformatted(TheActivity.getReactivationPredicate()),1);

    // The case row appears only for activities with more than one case; the case numbers shown
    // start at 1.
    if (TheActivity.getNumberOfCases() > 1)
    {
      String CaseInfo = new String();
      ActivityTable.new_row();
      ActivityTable.new_data(HTML.bold(HTML.center("Case Distributions")), 1);

      for (j = 0; j < TheActivity.getNumberOfCases(); j++)
      {
        CaseInfo = HTML.newline(CaseInfo + HTML.bold("case " + (j+1)));
        CaseInfo = CaseInfo + HTML.preformatted(TheActivity.getCaseDistribution(j));
      }

      TheTokenizer = new StringTokenizer(CaseInfo, "\n");
      ActivityTable.new_data(CaseInfo, TheTokenizer.countTokens());

    }
    ActivityTable.end_table();
  }
  
}

protected void documentInstantaneousActivities(HTML TheHTMLFile, String TitleColor, String ActivityNameColor, String ModelName)
{
  Vector<InstantaneousActivityPanelObject> InsActivities = getInsActivityList();
  InstantaneousActivityPanelObject TheActivity = null;

  // Activities with more than one case each get their own table of case distributions; the rest
  // are gathered into one table that lists only their names. Both groups keep the sorted name
  // order.
  Vector<InstantaneousActivityPanelObject> ActivitiesWithCases = new Vector<InstantaneousActivityPanelObject>();
  Vector<InstantaneousActivityPanelObject> ActivitiesWithoutCases = new Vector<InstantaneousActivityPanelObject>();
  
  Collections.sort(InsActivities, new ObjectComparator());
  for (int i=0; i < InsActivities.size(); i++)
  {
    TheActivity = InsActivities.elementAt(i);
    if (TheActivity.getNumberOfCases() > 1)
      ActivitiesWithCases.addElement(TheActivity);
    else
      ActivitiesWithoutCases.addElement(TheActivity);
  }

  for (int i = 0; i < ActivitiesWithCases.size(); i++)
  {
    TheActivity = ActivitiesWithCases.elementAt(i);
    String AnchoredName = HTML.anchor("Instantaneous Activity." + ModelName + "." + TheActivity.getName(), null, TheActivity.getName());
    DocTable ActivityTable = new DocTable(TheHTMLFile.Printer, "", "");
    ActivityTable.new_header("Instantaneous Activity:", Col1Width);
    ActivityTable.new_header(HTML.color(AnchoredName, ActivityNameColor), Col2Width);
    if (TheActivity.getNumberOfCases() > 1)
    {
      String CaseInfo = "";
      ActivityTable.new_row();
      ActivityTable.new_data(HTML.bold(HTML.center("Case Distributions")), 1);

      for (int j = 0; j < TheActivity.getNumberOfCases(); j++)
      {
        CaseInfo = HTML.newline(CaseInfo + HTML.bold("case " + (j + 1)));
        CaseInfo = CaseInfo + HTML.preformatted(TheActivity.getCaseDistribution(j));
      }

      StringTokenizer TheTokenizer = new StringTokenizer(CaseInfo, "\n");
      ActivityTable.new_data(CaseInfo, TheTokenizer.countTokens());
    }
    ActivityTable.end_table();

  }

    // The shared table is drawn only when at least one activity has one case or none.
    if (ActivitiesWithoutCases.size() > 0)
    {
      DocTable NoCaseActivityTable = new DocTable(TheHTMLFile.Printer, "", "");
      String header = HTML.color("Instantaneous Activities Without Cases: ", TitleColor);
      NoCaseActivityTable.new_header(header, Col1Width+Col2Width);

      for (int i = 0; i < ActivitiesWithoutCases.size(); i++)
      {
        NoCaseActivityTable.new_row();
        TheActivity = ActivitiesWithoutCases.elementAt(i);
        String AnchoredName = HTML.anchor("Instantaneous Activity." + ModelName + "." + TheActivity.getName(), null, TheActivity.getName());
        String name = HTML.color(AnchoredName, ActivityNameColor);
        NoCaseActivityTable.new_data(name, 1);
      }
      
      NoCaseActivityTable.end_table();
      
    }
}

protected void documentInputGates(HTML TheHTMLFile, String TitleColor, String InputGateNameColor, String ModelName)
{
  Vector<InputGatePanelObject> InputGates = getInputGateList();

  // Each gate, in name order, gets a table with a predicate row and a function row; an empty
  // string in either shows "(none)".
  if (InputGates.size() > 0)
  {
    Collections.sort(InputGates, new ObjectComparator());
    for (int i = 0; i < InputGates.size(); i++)
    {
      InputGatePanelObject TheGate = InputGates.elementAt(i);
      String AnchoredName = HTML.anchor("Input Gate." + ModelName + "." + TheGate.getName(), null, TheGate.getName());
      DocTable InputGateTable = new DocTable(TheHTMLFile.Printer, "", "");
      InputGateTable.new_header("Input Gate:", Col1Width);
      InputGateTable.new_header(HTML.color(AnchoredName, InputGateNameColor), Col2Width);
      InputGateTable.new_row();
      InputGateTable.new_data(HTML.bold(HTML.center("Predicate")), 1);
      if (TheGate.getPredicate().compareTo("") == 0)
        InputGateTable.new_data(HTML.center("(none)"), 1);
      else
        InputGateTable.new_data(HTML.preformatted(TheGate.getPredicate()), 1);
      InputGateTable.new_row();
      InputGateTable.new_data(HTML.bold(HTML.center("Function")), 1);
      if (TheGate.getFunction().compareTo("") == 0)
        InputGateTable.new_data(HTML.center("(none)"), 1);
      else
        InputGateTable.new_data(HTML.preformatted(TheGate.getFunction()), 1);
      InputGateTable.end_table();
    }
  }

}
 
protected void documentOutputGates(HTML TheHTMLFile, String TitleColor, String OutputGateNameColor, String ModelName)
{
 Vector<OutputGatePanelObject> OutputGates = getOutputGateList();
  // Output gates have no predicate, so their tables hold only the function row.
  if (OutputGates.size() > 0)
  {
    Collections.sort(OutputGates, new ObjectComparator());
    for (int i = 0; i < OutputGates.size(); i++)
    {
      OutputGatePanelObject TheGate = OutputGates.elementAt(i);
      String AnchoredName = HTML.anchor("Output Gate." + ModelName + "." + TheGate.getName(), null, TheGate.getName());
      DocTable OutputGateTable = new DocTable(TheHTMLFile.Printer, "", "");
      OutputGateTable.new_header("Output Gate:", Col1Width);
      OutputGateTable.new_header(HTML.color(AnchoredName, OutputGateNameColor), Col2Width);
      OutputGateTable.new_row();
      OutputGateTable.new_data(HTML.bold(HTML.center("Function")), 1);
      if (TheGate.getFunction().compareTo("") == 0)
        OutputGateTable.new_data(HTML.center("(none)"), 1);
      else
        OutputGateTable.new_data(HTML.preformatted(TheGate.getFunction()), 1);
      OutputGateTable.end_table();
    }
  }

}

	public SanTypeManager getTypeManager()
	{
        // Returns the manager itself, so changes a caller makes to it change this model's types.
        return typeManager;
	}

    public void setTypeManager(SanTypeManager stm)
    {
        typeManager = stm;
    }

	/**************************************************************************
    Input/Output Methods 
    **************************************************************************/

   public void readObject(SaveFileReader TheReader)
   {
      // Fields are read only when the block is tagged with this class name;
      // skipToEndOfClassDefinition runs in both cases.
      if(TheReader.isStartOfClass("Mobius.AtomicModels.San.SanInfoClass")){
         super.readObject(TheReader);
         // The type manager is read for version 2, for version 5 and later, and for version 1 only
         // when the next class in the stream is the type manager. For versions 3 and 4 the manager
         // stays as it was. Custom code is read from version 4 on, so for version 3 or lower it
         // stays "".
         if(    TheReader.getClassVersion() >= 5
             || TheReader.getClassVersion() == 2
             || ( TheReader.getClassVersion() == 1
                  && TheReader.peekAtClassName() != null
		  && TheReader.peekAtClassName().equals(
		      "Mobius.AtomicModels.San.SanTypeManager")) ) {
             getTypeManager().readObject(TheReader);
         }
	 if(TheReader.getClassVersion() >= 4) {
	    CustomInitialization = TheReader.readStringField("CustomInitialization");
	 }
      }
      TheReader.skipToEndOfClassDefinition();
   }
   
   public void writeObject(SaveFileWriter TheWriter)
   {
      // Writes version 5, then the base class fields, the type manager and the custom code. This
      // is the order readObject expects for version 5, so the two methods must change together.
      TheWriter.writeStartOfClass("Mobius.AtomicModels.San.SanInfoClass",
                                  ClassVersion);
      super.writeObject(TheWriter);
      getTypeManager().writeObject(TheWriter);
      TheWriter.writeStringField("CustomInitialization",CustomInitialization);
      TheWriter.writeEndOfClass();
   }

}
