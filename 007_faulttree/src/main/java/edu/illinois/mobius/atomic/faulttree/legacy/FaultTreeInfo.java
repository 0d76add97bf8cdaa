package edu.illinois.mobius.atomic.faulttree.legacy;

import edu.illinois.mobius.atomic.san.legacy.ActivityPanelObject;
import edu.illinois.mobius.atomic.san.legacy.InstantaneousActivityPanelObject;
import edu.illinois.mobius.atomic.san.legacy.PlacePanelObject;
import edu.illinois.mobius.atomic.san.legacy.TimedActivityPanelObject;
import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.projects.legacy.FunctionDefinition;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.legacy.ShortStateVariableObject;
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
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Describes a single fault tree atomic model to the project. It reports one model name, one
 * category and one interface file, and builds its state variables and actions from the editor's
 * places, events and logic gates.
 */
public class FaultTreeInfo extends BaseInfoClass
{
    private static final int CLASSVERSION = 1;
    
   /**
    * Orders panel objects by name using String.compareTo, so the sort is case-sensitive and
    * uppercase names sort before lowercase ones.
    */
   class ObjectComparator implements Comparator<BasePanelObjectClass> {
       public ObjectComparator() {
           // empty constructor
       }
       @Override
	public int compare(BasePanelObjectClass b1, BasePanelObjectClass b2) {
           return b1.getName().compareTo(b2.getName());
       }
       @Override
	public boolean equals(Object obj) {
           return false;
       }
   }
    
   public FaultTreeInfo(BaseInterfaceClass TheInterface)
   {
	super(TheInterface);
   }
	/**
   getAllModelNames() return a Vector of names for all
 the models of a multi File multi Model project. Note that the name of
 the model is NOT the same as the name of the folder that contains it.
  @return a Vector containing the model names
    */

    @Override
	public Vector<String> getAllModelNames()
     {
        Vector<String> Temp = new Vector<String>();
        Temp.addElement(TheInterface.getModelName());
        return(Temp);
     }
    
    @Override
    public Vector<ComponentCategory> getAllModelCategories()
    {
        Vector<ComponentCategory> ret = new Vector<ComponentCategory>();
        ret.addElement(ComponentCategory.ATOMIC);
        return ret;
    }

    /**
       getAllAtomicModelNames() return a Vector of names for all
     the atomic models of a multi File multi Model project. Note that the name of
     the model is NOT the same as the name of the folder that contains it.
     @return a Vector containing the model names
     */

        @Override
		public Vector<String> getAllAtomicModelNames()
         {
            Vector<String> Temp = new Vector<String>();
            Temp.addElement(TheInterface.getModelName());
            return(Temp);
         }    
    /** 
    getListOfModelInterfaces() returns a Vector holding the file name
    of this model's interface
    */

	public Vector<String>  getListOfModelInterfaces(boolean isRelative)
       {
        Vector<String> Temp = new Vector<String>();
        Temp.addElement( TheInterface.getFileName(isRelative));
        return(Temp);
        }
    
    @Override
	public Vector<String>  getListOfModelInterfaces()
    {
        return getListOfModelInterfaces(false);
    }
    
    @Override
	public Vector<String>  getListOfAtomicModelInterfaces()
    {
        return getListOfAtomicModelInterfaces(false);
    }
    
	public Vector<String>  getListOfAtomicModelInterfaces(boolean isRelative)
    {
        Vector<String> Temp = new Vector<String>();
        Project Proj = TheInterface.getProject();
        // The path comes from the project's component entry for this model's name and category,
        // not from the interface file name.
        Temp.addElement(Proj.getComponent(TheInterface.getModelName(), TheInterface.getModelCategory()).getFilePath(isRelative));
        return(Temp);
    }

    @Override
	public String getArchiveFile()
    {
        // The archive name is the model type.
        return(new String(getType()));
    }
   
    @Override
	public Vector<String> getRequiredArchives()
    {
        // These are the libraries the generated model is linked against.
        Vector<String> Temp = new Vector<String>();
        Temp.addElement(new String("SAN"));
        Temp.addElement(new String("base"));
        Temp.addElement(new String("state"));
        Temp.addElement(new String("mobutil"));
        Temp.addElement(new String("dist"));
        return(Temp);
    }
/** 
   getListOfStateVariables() returns the token objects of the Places
in the model, including the places attached to events.
@return a vector of BaseStateVariableObjects */
    @Override
	public Vector<BaseStateVariableObject> getListOfStateVariables() {
		BaseStateVariableObject baseStateObject = null;
		// Return the list built by an earlier call
		if (cachedStateVars != null) {
			// The same Vector object is returned on every call after the first. A caller that
			// changes it changes the cache, and places added to the editor later are not included.
			return cachedStateVars;
		}

		Vector<BaseStateVariableObject> Temp = new Vector<BaseStateVariableObject>();
		// Makes the header path platform specific, e.g. "BaseClasses/SAN/Place.h" on Unix and
		// "BaseClasses\SAN\Place.h" on Windows.
		String fileSeparator = File.separator;

		FunctionDefinition MarkFunction = new FunctionDefinition();
		MarkFunction.setName("Mark");
		MarkFunction.setReturnType("short");
		FunctionDefinition eMarkFunction = new FunctionDefinition();
		eMarkFunction.setName("getMark");
		PlacePanelObject placeObj = null;
		//Get edited model
		FaultTreeEditor fted = (FaultTreeEditor) TheInterface.getEditor();
		//Retrieve list of places
		Vector<PlacePanelObject> ListOfPlaces = fted.getPlaces();
		Vector<PlacePanelObject> ListOfPlaces2 = fted.getPlacesFromEvents();
		// Places attached to events are appended after the editor's own places, so their state
		// variables come after the model places.
		ListOfPlaces.addAll(ListOfPlaces2);

		for (int i = 0; i < ListOfPlaces.size(); i++) {
			placeObj = ListOfPlaces.elementAt(i);
			// save data as variables
			BaseStateVariableObject object;
			// A true token status takes the place's constant token value; false takes its
			// executable variable token.
			if (placeObj.getTokenStatus()) {
				object = new ShortStateVariableObject(placeObj.getName(), false,
						MarkFunction, placeObj.getConstantToken());
			} else {
				object = new ShortStateVariableObject(placeObj.getName(), false,
						MarkFunction, placeObj.getExecutableVariableToken());
			}



			// Every state variable is typed as a SAN Place and tied to Place.h, matching the SAN
			// headers and archives the model is built with.
			object.addFormalismType("Place");
			object.addHeaderFile("BaseClasses" + fileSeparator + "SAN"
					+ fileSeparator + "Place.h");

			Temp.addElement(object);
		}
		cachedStateVars = Temp;
		return (Temp);
	}

/** 
   getListOfStateVariableNames() returns the names of the Places
 in the model, including the places attached to events.
@return a vector of State Variables names */
    @Override
	public Vector<String> getListOfStateVariableNames() {
		Vector<String> Temp = new Vector<String>();
		FaultTreeEditor fted = (FaultTreeEditor) TheInterface.getEditor();
		//Retrieve list of places
		Vector<PlacePanelObject> ListOfPlaces = fted.getPlaces();
		Vector<PlacePanelObject> ListOfPlaces2 = fted.getPlacesFromEvents();
		// Uses the same order as getListOfStateVariables, with editor places first and then places
		// from events. This list is rebuilt on each call rather than cached.
		ListOfPlaces.addAll(ListOfPlaces2);

		for (int i = 0; i < ListOfPlaces.size(); i++) {
			Temp.addElement(((BasePanelObjectClass) ListOfPlaces.elementAt(i))
					.getName());
		}
		return (Temp);
	}


    /** 
getListOfActions()
@return a vector of BaseActionObjectClasses 
*/
    @Override
	public Vector<BaseActionObject> getListOfActions()
    {
        // Each event and each logic gate becomes one action with exactly one case and no case
        // names. Events are listed before gates, and names come from getName().
        Vector<BaseActionObject> actionList = new Vector<BaseActionObject>();
        
        FaultTreeEditor fted = (FaultTreeEditor) TheInterface.getEditor();
        //Retrieve list of TimedActivities
        @SuppressWarnings("unchecked")
		Vector<TimedActivityPanelObject> TimedActivityList = fted.getEventList();
        @SuppressWarnings("unchecked")
		Vector<LogicGatePanelObject> InsActivityList = fted.getLogicGateList();
        int i;
        // execute routines in timed activities
        for (i = 0; i < TimedActivityList.size(); i++) {
            ActivityPanelObject temp_activity = (ActivityPanelObject)TimedActivityList.elementAt(i);
            BaseActionObject theAction = new BaseActionObject();
            theAction.setName(temp_activity.getName());
            theAction.setNumCases(1);
            theAction.setCaseNames(null);
            actionList.addElement(theAction);
        }
        for (i = 0; i < InsActivityList.size() ; i++) {
            ActivityPanelObject temp_activity = (ActivityPanelObject)InsActivityList.elementAt(i);
            BaseActionObject theAction = new BaseActionObject();
            theAction.setName(temp_activity.getName());
            theAction.setNumCases(1);
            theAction.setCaseNames(null);
            actionList.addElement(theAction);
        }
        return(actionList);
    }
    

    /** 
getListOfActionNames() returns the list for
all the activities in the model. If an activity has multiple cases
then an entry for each case is also placed in the list.
@return a vector of Activity Names
*/
    @Override
	public Vector<String> getListOfActionNames()
    {
        Vector<String> Temp = new Vector<String>();
        //Get edited model
        FaultTreeEditor fted = (FaultTreeEditor) TheInterface.getEditor();
        //Retrieve list of Timed and Instantanteous Activities
        @SuppressWarnings("unchecked")
		Vector<TimedActivityPanelObject> TimedActivityList = fted.getEventList();
        @SuppressWarnings("unchecked")
		Vector<LogicGatePanelObject> InsActivityList = fted.getLogicGateList();
        int i;
        for (i = 0; i < TimedActivityList.size(); i++) {
            ActivityPanelObject temp_activity = 
                                    (ActivityPanelObject)TimedActivityList.elementAt(i);
            // An activity whose case count is not 1 adds one executable name per case, and nothing
            // if the count is 0. Otherwise it adds its single executable name.
            if (temp_activity.getNumberOfCases() != 1) {
                for (int j = 0; j < temp_activity.getNumberOfCases(); j++) {
                    Temp.addElement(temp_activity.getExecutableNameCase(j));
                }
            }
            else {
                Temp.addElement(new String(temp_activity.getExecutableName()));
            }
        }
        for (i = 0; i < InsActivityList.size() ; i++) {
            ActivityPanelObject temp_activity = 
                                    (ActivityPanelObject)InsActivityList.elementAt(i);
            if (temp_activity.getNumberOfCases() != 1) {
                for (int j = 0; j < temp_activity.getNumberOfCases(); j++) {
                    Temp.addElement(temp_activity.getExecutableNameCase(j));
                }
            }
            else {
                Temp.addElement(new String(temp_activity.getExecutableName()));
            }
        }
        return(Temp);
    }
    
    @Override
	public Vector<String> getListOfModelNames()
    {
        Vector<String> Temp = new Vector<String>();
        String tmp = getName();
        // A null name gives an empty list. Otherwise the interface's model name is returned, not
        // getName().
        if (tmp == null) {
            return(Temp);
        }
        Temp.addElement(TheInterface.getModelName());
        return(Temp);
    }

	public Vector<String> getListOfExecutableFiles()
    {
        Vector<String> Temp = new Vector<String>();
        //Get the full directory path onto the model
        String FullPath = TheInterface.getModelDirectory();
        if (getType() != getType()) {
            Temp.addElement(FullPath + getType() + ".cpp");
        }
        return(Temp);
    }

    /** 
   getListOfAtomicModelNames()
    @return a vector of Atomic Model Names, the same as getListOfModelNames()
    */
    @Override
	public Vector<String> getListOfAtomicModelNames()
    {
        return(getListOfModelNames());
    }
    
    @Override
	public Vector<String> getListOfModelTypes()
    {
        Vector<String> Temp = new Vector<String>();
        Temp.addElement(getType());
        return(Temp);
    }

    /** 
  getListOfGlobalVariableNames() returns a
 vector with all the names of the GlobalVariables 
 defined for this model
 @return vector with the GlobalVariable names of the model
*/
    @Override
	public Vector<Vector<String>> getListOfGlobalVariableNames()
    {
        Vector<Vector<String>> Temp2 = new Vector<Vector<String>>();
        // The editor's global names are copied into a new Vector and wrapped as the only inner
        // list, since this model contributes one set of globals.
        Vector<String> Temp = new Vector<String>( TheInterface.getEditor().localGlobalNamesList);
        Temp2.addElement(Temp);
        return(Temp2);
    }
   
    @Override
	public Vector<Vector<String>> getListOfGlobalVariableTypes()
    {
        Vector<Vector<String>> Temp2 = new Vector<Vector<String>>();
        // Built the same way as the names list, so types line up index for index with
        // getListOfGlobalVariableNames().
        Vector<String> Temp = new Vector<String>(TheInterface.getEditor().localGlobalTypesList);
        Temp2.addElement( Temp);
        return(Temp2);
    }
    
/** 
   compile() translates the graphical object representation to
 text representation and also creates the model's header +
 code C++ files that allow for the model's compilation as
 a library.
*/
    @Override
	public void compile()
    {
        //cpp file class 
        CodeFileWriter TheCodeFileWriter = new CodeFileWriter();
        
        //h file class
        HeaderFileWriter TheHeaderFileWriter = new HeaderFileWriter();
        
        //header file list
        StringSet headerFileList = new StringSet();
        
        String fileSep   = File.separator;
        
        String ProjectName = TheInterface.getProject().getName();
        
        // Get the two directories (Local, Relative) of the model
        String ModelRootDirectory     = TheInterface.getModelDirectory();
        String ModelRelativeDirectory = TheInterface.getRelativeModelDirectory();
        
        
        //Add user defined header files to the headerFile List
        for (UserDefinedHeader UserPath : TheInterface.getProject().getUserDefinedHeader())
        {
            
         // Each user header becomes a quoted #include with its path exactly as stored.
         headerFileList.Add("#include "+"\""+UserPath.getPath()+"\"");   
        }

        headerFileList.Add("#include "+"\""+"BaseClasses"+fileSep+"EmptyGroup.h\"");   
        headerFileList.Add("#include "+"\""+"BaseClasses" +fileSep+"GlobalVariables.h\"");
        headerFileList.Add("#include "+"\""+"BaseClasses" +fileSep+"PreselectGroup.h\"");
        headerFileList.Add("#include "+"\""+"BaseClasses" +fileSep+"PostselectGroup.h\"");
        headerFileList.Add("#include "+"\""+"BaseClasses" +fileSep+"SAN"+fileSep+"SANModel.h\" ");
        headerFileList.Add("#include "+"\""+"BaseClasses" +fileSep+"SAN"+fileSep+"Place.h\""); //Needed to reference the class for Place assignment
        
        
        //Get edited model
        FaultTreeEditor fted = (FaultTreeEditor) TheInterface.getEditor();
        //Retrieve list of Timed and Instantaneous Activities
        @SuppressWarnings("unchecked")
		Vector<TimedActivityPanelObject> TimedActivityList = fted.getEventList();
        for (int i = 0; i < TimedActivityList.size(); i++) {
            TimedActivityPanelObject temp_activity = TimedActivityList.elementAt(i);
            if (temp_activity.getDistributionFunction().compareTo("Erlang") == 0) {
                break;
            }
        }
        @SuppressWarnings("unchecked")
		Vector<LogicGatePanelObject> InsActivityList = fted.getLogicGateList();
        @SuppressWarnings("unchecked")
		Vector<PlacePanelObject> ListOfPlaces = fted.getPlaces(); //Get list of model Places
        //Get Hidden places
        for (int z = 0; z < InsActivityList.size(); z++){
            LogicGatePanelObject lgpo = InsActivityList.elementAt(z);
            Vector<PlacePanelObject> places = lgpo.getHiddenPlaces();
            ListOfPlaces.addAll(places);
        }
         for (int z = 0; z < TimedActivityList.size(); z++){
            // Every entry in the event list must be an EventPanelObject, or this cast throws
            // ClassCastException.
            EventPanelObject bvc = (EventPanelObject)TimedActivityList.elementAt(z);
            PlacePanelObject bvc2 = bvc.getHiddenPlace();
            ListOfPlaces.addElement(bvc2);
        }
        
        Vector<String> OutputFiles = new Vector<String>();
        // The single output file name is the model type, and the make file builds the library from
        // it.
        OutputFiles.addElement(getType());
        // The header is written first, then the code file, then the make file. If any writer
        // throws, clearStatus() is not reached and the status message remains.
        TheInterface.getEditor().setStatus("Creating C++ Files ...");
        
        
        // Write the model Header File
        TheHeaderFileWriter.writeHeaderFile(ListOfPlaces,TimedActivityList,
                  new Vector(InsActivityList), ModelRootDirectory,
                  getType(), headerFileList,
                  TheInterface.getEditor(), null);
        
        // Write the model Code File
        TheCodeFileWriter.writeCodeFile(ListOfPlaces,TimedActivityList,
                new Vector<InstantaneousActivityPanelObject>(InsActivityList),
                ModelRootDirectory,ModelRelativeDirectory,
                 getType(), getName());
        
        // Create the custom make file
        MakeFileWriter.writeLibMakefile(ProjectName,ModelRelativeDirectory, getType(),OutputFiles);
        
        // Reset the report window
        TheInterface.getEditor().clearStatus();
    }
    
/** 
  TranslateToSan() adds an input place to every event, and replaces
 every non-place input of a logic gate with a new input place.
 */
    protected void TranslateToSan(Vector<PlacePanelObject> placeList,
    		Vector<EventPanelObject> timedActList,
    		Vector<BaseVertexClass> insActList)
    {
    	PlacePanelObject ppo = null;
    	// Each event gets a new input place named from its executable name plus "In", holding 1
    	// token; e.g. "E1" gives "E1In".
    	for (int n = 0; n < timedActList.size(); n++) {
    		EventPanelObject epo = timedActList.elementAt(n);
    		ppo = new PlacePanelObject();
    		ppo.setName(epo.getExecutableName() + "In");
    		ppo.setConstantToken(1);
    		placeList.add(ppo);
    		epo.addInput(ppo, epo.getCenterPoint());
    	}
    	for (int n = 0; n < insActList.size(); n++) {
    		LogicGatePanelObject epo = (LogicGatePanelObject)insActList.elementAt(n);
    		Vector<BaseVertexClass> inputs = epo.getListOfInputs();
    		// A gate input that is not a place is replaced by a new place with 0 tokens, named by
    		// its 1-based input position; e.g. the second input of "G" gives "GIn2". The old
    		// source is then re-linked to output to the gate.
    		for (int m=0; m<inputs.size(); m++) {
    			BaseVertexClass bvc = inputs.elementAt(m);
    			if (!(bvc instanceof PlacePanelObject)) {
    				ppo = new PlacePanelObject();
    				ppo.setName(epo.getExecutableName() 
    						+ "In" + (m+1));
    				ppo.setConstantToken(0);
    				placeList.add(ppo);
    				epo.addInput(ppo, epo.getCenterPoint());
    				epo.removeInput(bvc);
    				bvc.removeOutput(epo);
    				bvc.addOutput(epo, epo.getCenterPoint());
    			}
    		}
    	}
    }
    

   public void documentModel(HTML FaultTreeDoc)
    {
        // Get the ModelName of the current model
        String ModelName = TheInterface.getModelName();
        
        // Place the editor Image on the page
        documentImage(FaultTreeDoc, TheInterface.getEditor().getPanel(),ModelName);
        String TitleColor = "black";
        String ObjectColor = "blue";
           // Create a table for the Activities
           documentEvents(FaultTreeDoc,TitleColor,ObjectColor,ModelName);
    }
   
   protected void documentEvents(HTML TheHTMLFile, String TitleColor,
                                  String ActivityNameColor, String ModelName)
   {
              // Declare Local Variables
           TimedActivityPanelObject TheActivity;
           FaultTreeEditor fted = (FaultTreeEditor) TheInterface.getEditor();
           //Retrieve list of Timed Activities
           @SuppressWarnings("unchecked")
		Vector<TimedActivityPanelObject> TimedActivities = fted.getEventList();
           // Sorts the Vector returned by getEventList() by name, so events are documented
           // alphabetically.
           Collections.sort(TimedActivities, new ObjectComparator() );
           for (int i = 0; i < TimedActivities.size(); i++) {
       TheActivity = TimedActivities.elementAt(i);
       // The anchor joins model and event names, e.g. model "FT1" and event "Pump" give
       // "Event.FT1.Pump".
       String anchoredName = HTML.anchor("Event." + ModelName + "." + TheActivity.getName(), null, HTML.bold(TheActivity.getName()));
       DocTable ActivityTable = new DocTable(TheHTMLFile.Printer,"","");
       ActivityTable.new_header("Event: ",Col1Width);
       ActivityTable.new_header(HTML.color(anchoredName,ActivityNameColor),Col2Width);
       ActivityTable.new_row();
       ActivityTable.new_data(HTML.bold(HTML.center(TheActivity.getDistributionFunction() + "<BR> Distribution Parameters")),1);
       String DistributionInfo = new String();
       for (int j = 0; j < TheActivity.getNumberOfParameters(); j++)
       {
          DistributionInfo = HTML.newline(DistributionInfo + HTML.bold(TheActivity.getDistFuncObject().getParameterLabelName(j)));
          DistributionInfo = DistributionInfo + HTML.preformatted(TheActivity.getParameter(j));
       }
       StringTokenizer TheTokenizer = new StringTokenizer(DistributionInfo, "\n");
       ActivityTable.new_data(DistributionInfo,TheTokenizer.countTokens());
       ActivityTable.new_row();
       ActivityTable.end_table();
           }
   }
    /**
     * Widths of the label and value columns in each event table.
     */
    int Col1Width = 150;
    int Col2Width = 500;

    /** readObject() read from a SaveFileReader an XML file
* version of the Objet that matches the version number of
* this BaseClass.
* @param TheReader defines a handle to the SaveFileReader
*/

    @Override
	public void readObject(SaveFileReader TheReader)
    {
        // Only a block tagged with this class name is loaded into the base class. In every case
        // the reader then skips to the end of the class definition, so an unmatched block is
        // passed over.
        if (TheReader.isStartOfClass("Mobius.AtomicModels.FaultTree.FaultTreeInfo"))
        {
            super.readObject(TheReader);
        }
        TheReader.skipToEndOfClassDefinition();
    }

    
/** 
  writeObject() writes to a SaveFileWriter an XML file
version of the Objet that matches the version number of
this BaseClass.
@param TheWriter defines a handle to the SaveFileWriter
*/

    @Override
	public void writeObject(SaveFileWriter TheWriter)
    {
        // The tag must match the name readObject checks, or saved data is skipped on load. The
        // version is written but not checked on read.
        TheWriter.writeStartOfClass("Mobius.AtomicModels.FaultTree.FaultTreeInfo", FaultTreeInfo.CLASSVERSION);
        super.writeObject(TheWriter);
        TheWriter.writeEndOfClass();
    }
    
}
