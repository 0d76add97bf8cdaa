/*
 * Generates the C++ source for one join node of a graph-composed model and limits how the node may
 * be wired on the panel. writeFiles derives a node name from the composer info and the join's
 * executable name. It then writes a .cpp holding the constructor of a GraphJoin subclass and a
 * matching .h declaring that class, both in the directory given by the composer info's path. The
 * join's outputs (its children) and its sharing entries drive both files, which must list them in
 * the same order, since the header declares the members the constructor assigns. Connection rules
 * are added in the constructor and checked in validConnection.
 */
package edu.illinois.mobius.composed.graph.legacy;

import edu.illinois.mobius.composed.legacy.AtomicPanelObject;
import edu.illinois.mobius.composed.legacy.ComposerInfoClass;
import edu.illinois.mobius.composed.legacy.ComposerInterface;
import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.composed.legacy.JoinSharingInfoElement;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.legacy.Mobius.Utils.MobiusBufferedWriter;

import java.io.BufferedWriter;
import java.io.EOFException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class JoinPanelObject extends edu.illinois.mobius.composed.legacy.JoinPanelObject {

	public JoinPanelObject() {
		super();
		
		// Each new join adds its connection rules at construction, so every instance starts with
		// them.
		buildValidConnections();
	}
	
	
	/*-----------------------------------------------------
	  BuildValidConnections
	  
	  This objects outputs must be
	  Atomic Panel Objects (submodels)
	 -----------------------------------------------------*/	
	protected void buildValidConnections() {

	  // Adds the submodel type both as a permitted connection and to notDirectedAt; no other type
	  // is added here.
	  ValidConnections.addElement(AtomicPanelObject.getObjectTypeStatic());
	  notDirectedAt.addElement(AtomicPanelObject.getObjectTypeStatic());
	}	
	
	
	/*-----------------------------------------------------
	  getNodeName
	 -----------------------------------------------------*/	
	public String getNodeName() {
		// Example: info type "Graph" and executable name "J1" give "Graph__J1", which becomes the
		// generated class name and the base of both file names.
		ComposerInfoClass myInfo = (ComposerInfoClass)ContainingPanel.ContainingEditor.getInterface().getInformation(); 
		return myInfo.getType() + "__" + getExecutableName();	
	}	
	
	
	/*-----------------------------------------------------
	  writeFiles
	 -----------------------------------------------------*/	
	public void writeFiles() {
		
		ComposerInterface inter = (ComposerInterface)ContainingPanel.ContainingEditor.getInterface();
        String fileSeparator=File.separator;
       
		ComposerInfoClass myInfo = (ComposerInfoClass)inter.getInformation(); 
		String nodeName = getNodeName();
		String directoryName = myInfo.getPath();
		String relativeDirectoryName = inter.getRelativeModelDirectory();
		// This sets capacity only. The loops below read one type per sharing entry by index, so
		// getVariableHeaders must have put an entry here for each element of AllSharingInfo.
		Vector<String> VarTypes = new Vector<String>(AllSharingInfo.size());
		
		// Retrieve state variable headers (only if nec.)
		Vector<String> TheVariableHeaders = null;
		// With no sharing entries TheVariableHeaders stays null; the header section further down
		// checks the same size before reading it.
		if (AllSharingInfo.size() > 0)
 		   TheVariableHeaders = getVariableHeaders(VarTypes);
		
		
		BufferedWriter output = null;
		try {	    
			// Begin .cpp
			output = new  MobiusBufferedWriter(new  FileWriter(directoryName + nodeName + ".cpp"));
			output.write("#include \"" + relativeDirectoryName+ nodeName+ ".h\"\n");			 
			     			
			 // Make list of variable names
			 output.write("char * " + nodeName + "__SharedNames[] = {");
			 int n;
			 for (n = 0; n < AllSharingInfo.size(); n++) {
				JoinSharingInfoElement jse =  (JoinSharingInfoElement) AllSharingInfo.elementAt(n);
				output.write("\"" + jse.getExecutableName() + "\"");
				if (n < AllSharingInfo.size()-1)
					 output.write(",");
			 }
			 output.write("};\n\n");
			 
             // Create list of Children
             Vector<BaseVertexClass> outputs=getListOfOutputs();

			 // Write the Constructor

             output.write(nodeName + "::" + nodeName + "(Wrapper * TheWrapper):GraphJoin(\"" +
            		             getExecutableName() + "\", " + outputs.size() + ", ");
             // GraphJoin receives the executable name, the child count, the shared-variable count
             // and the names array; the counts must match the arrays written by this method.
             output.write(AllSharingInfo.size() + "," + nodeName + "__SharedNames, TheWrapper) ");             
			 output.write("{\n");
			
			 //Assign GJ pointers
			 for (n = 0; n < outputs.size(); n++) {
                // Each child pointer is looked up in the wrapper by executable name and cast to
                // the child's generated class name.
                ComposerPanelObject theChild=(ComposerPanelObject)outputs.elementAt(n);
                output.write("  " + theChild.getExecutableName() + " = (" +
                		             theChild.getNodeName() + " *)");
                output.write(" TheWrapper->getModelNamed(\"" + theChild.getExecutableName()+"\");\n");
             }
			 output.write("\n");
			 
			 // Write toplevels array
			 for (n = 0; n < outputs.size(); n++) {
			    ComposerPanelObject theChild=(ComposerPanelObject)outputs.elementAt(n);			    
			    // ModelArray slot n holds the nth output, the same order used for the member
			    // pointers in the header.
			    output.write("  ModelArray[" + String.valueOf(n) + "] = (BaseModelClass*) ");
			    output.write(theChild.getExecutableName() + ";\n");
			 }
			 
			 // SetupActions is emitted before any shared variable is created, and Setup after all
			 // sharing calls, so the generated constructor keeps that order.
			 output.write("\n  SetupActions();\n");
			 
			 // If there is sharing info, do the following:
			 // (1) Create the shared var, (2) Add a pointer, (3) Add sharing info
			 // Write sharing information
			 if (AllSharingInfo.size() > 0) {
			    output.write("\n");      
			    // New variables,                         
	            output.write("  //*************  State sharing info  *************\n");	 
		        for (n = 0; n < AllSharingInfo.size(); n++) {
		          JoinSharingInfoElement TheElement =  (JoinSharingInfoElement) AllSharingInfo.elementAt(n);
		          output.write("    //Shared variable " + Integer.toString(n) + "\n");			            
	   	          // Each shared variable is created with the type at the same index in VarTypes
	   	          // and is named after its entry.
	   	          output.write("    " + TheElement.getExecutableName() + " = new " + VarTypes.elementAt(n) +
	   	        		   "(\"" + TheElement.getExecutableName() + "\");\n");
			            
	   	           output.write("    addSharedPtr(" + TheElement.getExecutableName() + ", \"" + TheElement.getExecutableName() + "\" );\n");					            
	   	           
	   	           for (int modelCounter = 0; modelCounter < TheElement.getNumSharedVariables(); modelCounter++) {	   		    	   
			          // Each access path is expected to contain "->", and the text before it is
			          // the submodel name. Example: "Sub1->tokens" gives Submodelname "Sub1".
			          // Spaces are replaced only afterwards, so Submodelname keeps any spaces
			          // while the full path gets underscores.
			          String ModelName = TheElement.getAccessPathStr(modelCounter);	
			          int index = ModelName.indexOf("->");
			          String Submodelname = ModelName.substring(0,index);
			          ModelName = ModelName.replace(' ','_');		   	      
			          output.write("    " + TheElement.getExecutableName() + " ->ShareWith(" + ModelName + ");\n");
		              output.write("    addSharingInfo(" + ModelName + ", " + TheElement.getExecutableName() +
		        		              ", " + Submodelname + ");\n");
			       } //for modelCounter
	   	           
	   	         output.write("\n");
	            } //loop over SharedEl.size()
		        
			} //SharedEl.size() != 0						  			    			   			    			  
		        
			 output.write("\n  Setup();\n");
			 output.write("}\n\n");
			 
			 // Write destructor
			output.write(nodeName + "::~" + nodeName + "() {}\n");
		
			// The .cpp writer is closed before output is reused for the header; the finally block
			// only closes whichever writer output refers to last.
			output.flush();
			output.close();
		
			// Begin .h
			output = new  MobiusBufferedWriter(new  FileWriter(directoryName + nodeName + ".h"));		
			// Add all necessary include files and globals
			output.write("#ifndef " + nodeName + "_H_\n");
			// Include guard built from the node name, closed by the #endif at the end of the
			// header.
			output.write("#define " + nodeName + "_H_\n");
			
			// Retrieve user-defined header
		       BaseInterfaceClass TheInterface = ContainingPanel.ContainingEditor.getInterface();
			   // Project-wide user headers come first, each on its own line.
			   for (UserDefinedHeader e: TheInterface.getProject().getUserDefinedHeader()) {				 
				  output.write("#include \"" + e.getPath() + "\"");
				  output.newLine();
			   }
			   //include math.h by default
			  output.write("#include <math.h>");
	          output.newLine();  
	          // These paths join directory and file with File.separator, so the generated include
	          // text follows the host platform's separator.
	          output.write("#include \"GraphComposer" + fileSeparator + "Wrapper.h\"\n"); 
	          output.write("#include \"GraphComposer" + fileSeparator + "GraphJoin.h\"\n");
	          output.write("#include \"GraphComposer" + fileSeparator + "AllStateVariableTypes.h\"\n"); 
			
			// Get includes of children (from base prototype of Child)
			   for (n = 0; n < outputs.size(); n++) {
			      ComposerPanelObject theChild=(ComposerPanelObject)outputs.elementAt(n);
                  Vector<String> theChildHeaders = theChild.getMyHeaderFiles();                  
                  // A child with no header list contributes no includes.
                  if (theChildHeaders != null) {
                     for (int headerIndex = 0; headerIndex < theChildHeaders.size(); headerIndex++)       
	         		    output.write("#include \"" + theChildHeaders.elementAt(headerIndex) + "\"\n");       
	              }                          
               }
			
			// The Header information for state variables
			// note this may be a bit of a waste since it includes headers
		    // for ALL types of state var -- may not be used.  However, it is
			// better than having a gzillion of includes
			if (AllSharingInfo.size() > 0) {
	       		output.write("\n//State variable headers\n");
	       		// TheVariableHeaders is non-null here because this block repeats the size check
	       		// that decided whether it was fetched.
	       		Enumeration<String> e = TheVariableHeaders.elements();
	       		while(e.hasMoreElements()) {
	       			output.write("#include \"" + e.nextElement() + "\"\n");
	       		}
			}
		
			// Retrieve globals, if any
			writeGlobalDeclarations(output);
				
			output.write("\nclass " + nodeName + ": public GraphJoin {\n");
			output.write(" public:\n");
			
			// Print class variables  
			// each submodel
			for (n = 0; n < outputs.size(); n++) {
			  ComposerPanelObject theChild=(ComposerPanelObject)outputs.elementAt(n);
			  // Member pointers are declared in outputs order, matching the assignments the
			  // constructor makes.
			  output.write("  " + theChild.getNodeName() + " * " +
					              theChild.getExecutableName() + ";\n");
			}
			 // each shared var
			for (n = 0; n < AllSharingInfo.size(); n++) {
				JoinSharingInfoElement TheElement =  (JoinSharingInfoElement) AllSharingInfo.elementAt(n);
				// Shared-variable pointers use the same VarTypes index as the constructor's new
				// expressions.
				output.write("  " + VarTypes.elementAt(n) + " * " + TheElement.getExecutableName() + ";\n"); 
			 // These will get newed in the constructor
			}
			
			output.write("\n  " + nodeName + "(Wrapper *);\n");
			output.write("  ~" + nodeName + "();\n");
			
			output.write("};\n\n");
		    output.write("#endif\n");
		
			output.flush();
			output.close(); 
		
		  } catch(EOFException eofe) {  
     	  } catch(IOException e) {
     	     	System.err.println("Error during write to file\n" + e.toString());
     	  } finally {
     	     	// Closes the writer if an exception left it open.
     	     	if (output != null) {
     	     		try { output.close(); } catch (IOException e) {}
     	     	}
     	  }
         
		
	}
	
	
	
	/*-----------------------------------------------------
	  Valid Connection
	 -----------------------------------------------------*/	
	public boolean validConnection(BaseVertexClass theVertex) {
		
		//Can only be connected to one output...
		if (getListOfOutputs().contains(theVertex)) {
		   // Rejects a vertex that is already among this join's outputs and shows an error dialog,
		   // so one join cannot link the same vertex twice. Every other vertex is accepted by this
		   // check.
		   SwingHelper.showError((ContainingPanel.ContainingEditor),"Invalid Connection",
				 theVertex.getName()+" is already connected elsewhere.");
		   return false;
		} else return true;
	}
	
	
	/* --------------------------------------------
	    getClassName
	   --------------------------------------------   */
	 public String getClassName() {
	   // Returns a fixed name that does not follow this class's Java package, so moving or
	   // renaming the class leaves the returned value unchanged.
	   return "Mobius.ComposedModels.Graph.JoinPanelObject";
	 }
	
	
}
