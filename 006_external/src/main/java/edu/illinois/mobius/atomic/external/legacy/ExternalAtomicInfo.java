/*
 * Loads an external atomic model's definition file, a text file of "name: value" lines, into a
 * table that maps each key to its values in file order, and answers the base info class's model
 * queries from that table. readExternalDefFile rebuilds the table through storeNameValuePair. It
 * then builds the state variable objects from the parallel StateVariableName, StateVariableType
 * and StateVariableInitialValue lists via loadStateVariables and makeVarObject. Type definitions
 * are parsed on demand from their stored strings by ExternalAtomicTypedefinition. The save file
 * holds only the definition file's path, so readObject re-reads that file after loading.
 */
package edu.illinois.mobius.atomic.external.legacy;

import edu.illinois.mobius.core.projects.legacy.ArrayStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInfoClass;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.BaseTypedefinitionClass;
import edu.illinois.mobius.core.projects.legacy.DoubleStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.FloatStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.FunctionDefinition;
import edu.illinois.mobius.core.projects.legacy.IntStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.ShortStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.StructStateVariableObject;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * The ExternalAtomicInfo class manages the information about an 
 * external atomic model.
 */
public class ExternalAtomicInfo extends BaseInfoClass
{
	/**
	 * Written into the save file's class header by writeObject and quoted in the getValues error
	 * message.
	 */
	protected static final int ClassVersion = 1;
	/**
	 * Each key maps to its values in the order their lines appeared, so index n of one list lines
	 * up with index n of a sibling list.
	 */
	protected Hashtable<String,Vector<String>> nameValueHash;
	
	protected String externalDefFilename = ""; // a new model has no definition file yet; read and shown as an empty name
	
	/**
	 * Prefixes messages with the class name; makeVarObject uses it when it cannot build a
	 * variable.
	 */
	private static void log(String log) {
	  System.out.println("ExternalAtomicInfo: "+log);
	}
		
	// Treat version numbers as multiple values (a vector of one string).
	protected static String validNamesStr[] = {
		"FileType", "FileVersion", 
		"ModelName", "FormalismName",
		"VariableTypeDefinition",
		"StateVariableName", "StateVariableType","StateVariableInitialValue", 
		"ActionName", 
		"ModelParameterName", "ModelParameterType",
		"ArchiveName", "RequiredArchiveName", "HeaderName", "HeaderPath", "ArchivePath"
	};
	/**
	 * Shared by all instances, built once from validNamesStr by the first constructor call;
	 * getValues accepts only keys in this list.
	 */
	protected static Vector<String> validNames = null;
	
	public ExternalAtomicInfo(BaseInterfaceClass TheInterface)
	{
		super(TheInterface);
		if (validNames == null) {
			validNames = new Vector<String>();
			for (int n=0; n<validNamesStr.length; n++)
				validNames.add(validNamesStr[n]);
		}
		// Starts empty so getters return empty lists before any file has been read.
		nameValueHash = new Hashtable<String, Vector<String>>();
	}
	
	/**
	 * Each line is split at colons: the first token is the key and the second is the value, both
	 * trimmed, so "ModelName: cpu" stores "cpu" under ModelName; text after a second colon is
	 * dropped, so "HeaderPath: /a:/b" keeps "/a".
	 */
	public void readExternalDefFile(String fname)
	{
		externalDefFilename = fname;
		// A fresh table keeps a re-read from appending to values loaded from an earlier file.
		nameValueHash = new Hashtable<String, Vector<String>>();
		
		String line = null;
		String name = null;
		String value = null;
		// After any caught error the method still goes on to build state variables from whatever
		// pairs were stored before the failure.
		try (BufferedReader br = new BufferedReader(new FileReader(fname))) {
			while ((line = br.readLine()) != null) {
				StringTokenizer stok = new StringTokenizer(line, ":");
				name = stok.nextToken();
				name = name.trim();
				value = stok.nextToken();
				value = value.trim();
				storeNameValuePair(name, value);
			}
			br.close();
		} catch (FileNotFoundException fe) {
			System.out.println("ERROR opening file: "+fname);
			System.out.println(fe);
		} catch (IOException ioe) {
			System.out.println("ERROR read file: "+fname);
			System.out.println(ioe);
		} catch (NoSuchElementException e) {
			System.out.println("ERROR extracting name & value from this line:");
			System.out.println(line);
		}
		
		shortenLibNames(getValues("ArchiveName"));
		// The three lists are matched by index, so there must be at least as many types and
		// initial values as names, or elementAt throws outside the try block; a null owner marks
		// top-level variables.
		stateVariables = loadStateVariables(getListOfStateVariableNames(),
		                                    getListOfStateVariableTypes(),
		                                    getListOfStateVariableInitialValues(),
		                                    null);
	}
	
	/**
	 * Null until readExternalDefFile runs; getListOfStateVariables hands out copies of it.
	 */
	protected Vector<BaseStateVariableObject> stateVariables = null;
	/**
	 * Builds one object per name, skipping any whose type makeVarObject cannot build, so the
	 * result can be shorter than names; owner is the enclosing struct when fields are loaded.
	 */
	protected Vector<BaseStateVariableObject> loadStateVariables(
	    Vector<String> names, Vector<String> types, Vector<String> values, BaseStateVariableObject owner)
	{
	  Vector<BaseStateVariableObject> retStateVariables = new Vector<BaseStateVariableObject>();
	  
	  for(int n = 0; n < names.size(); n++) {
      BaseStateVariableObject element = makeVarObject(names.elementAt(n),
                                                    types.elementAt(n),
                                                    values.elementAt(n));
      
      if(element == null)
        continue;
      
      element.setOwner(owner);
      
      retStateVariables.addElement(element);
    }
	  return retStateVariables;
	}
	
	/**
	 * Returns null for a type that is neither a basic type nor a struct or array typedef defined
	 * in the file; header paths are joined with the platform's file separator.
	 */
	public BaseStateVariableObject makeVarObject(String name, String type, String initialValue) {
	  final String fileSeparator = File.separator;
	  BaseStateVariableObject stateObj = null;
	  FunctionDefinition MarkFunction = new FunctionDefinition();
	  MarkFunction.setName("Mark");
	  MarkFunction.setReturnType("short");
	  
	  if(type.equals("short")) {
      // Only this branch parses the initial value, so a non-integer such as "2.5" throws
      // NumberFormatException; the other branches store the string as given.
      stateObj = new ShortStateVariableObject(name, false, MarkFunction, Integer.parseInt(initialValue));
      stateObj.addFormalismType(new String("Place"));
      stateObj.addHeaderFile(
          "BaseClasses"+fileSeparator+"SAN"+fileSeparator+"Place.h");
      
    } else if(type.equals("int")) {
      stateObj = new IntStateVariableObject(name, false);
      stateObj.setConstantInitialState(initialValue);
      stateObj.addFormalismType(new String("ModestInt"));
      stateObj.addHeaderFile(
          "BaseClasses"+fileSeparator+"Modest"+fileSeparator+"ModestVariable.h");
      
    } else if(type.equals("long")) {
      // Uses the int object class but a separate ModestLong formalism type.
      stateObj = new IntStateVariableObject(name, false);
      stateObj.setConstantInitialState(initialValue);
      stateObj.addFormalismType(new String("ModestLong"));
      stateObj.addHeaderFile(
          "BaseClasses"+fileSeparator+"Modest"+fileSeparator+"ModestVariable.h");
      
    } else if(type.equals("float")) {
      stateObj = new FloatStateVariableObject(name, false);
      stateObj.setConstantInitialState(initialValue);
      stateObj.addFormalismType(new String("ModestFloat"));
      stateObj.addHeaderFile(
          "BaseClasses"+fileSeparator+"Modest"+fileSeparator+"ModestVariable.h");
      
    } else if(type.equals("double")) {
      // Shares the ModestFloat formalism type with float.
      stateObj = new DoubleStateVariableObject(name, false);
      stateObj.setConstantInitialState(initialValue);
      stateObj.addFormalismType(new String("ModestFloat"));
      stateObj.addHeaderFile(
          "BaseClasses"+fileSeparator+"Modest"+fileSeparator+"ModestVariable.h");
      
    } else {
      // search if the type defined in Typedefinitions
      Vector<BaseTypedefinitionClass> typedefs = getListOfTypedefinitions();
      // The loop never breaks, so if several definitions share a type name the last matching one
      // decides the result.
      for(int i = 0; i < typedefs.size(); i++) {
        ExternalAtomicTypedefinition typeDefinition = (ExternalAtomicTypedefinition) typedefs.elementAt(i);
        if(typeDefinition.getTypeName().equals(type)) {
          if("struct".equals(typeDefinition.getTypeGroup())) {
            // create struct object
            // Fields must be StateVariableObject class
            Vector<String> initValues = new Vector<String>();
            // Every struct field starts at "0", whatever its type.
            for(int n = 0; n < typeDefinition.structFieldNames.size(); n++)
              initValues.add("0");
            
            // Fields are built recursively with this struct as owner, so a field's type may itself
            // be a basic type or another typedef.
            stateObj = new StructStateVariableObject(name, false);
            ((StructStateVariableObject)stateObj).Elements =
              loadStateVariables(typeDefinition.structFieldNames, typeDefinition.structFieldTypes, initValues, stateObj);
            
            // Formalism type is the first ModelName plus "EXT::" plus the type name, e.g. model
            // "cpu" with type CPUData gives "cpuEXT::CPUData"; a file without a ModelName line
            // makes elementAt throw here.
            stateObj.addFormalismType(getValues("ModelName").elementAt(0) + "EXT::" + typeDefinition.getTypeName());
            stateObj.setType(typeDefinition.getTypeName());
            stateObj.addHeaderFile("BaseClasses"+fileSeparator+"Modest"+fileSeparator+"ModestStructVariable.h");
            
          } else if("array".equals(typeDefinition.getTypeGroup())) {
            stateObj = new ArrayStateVariableObject(name, false);
            stateObj.addFormalismType(getValues("ModelName").elementAt(0) + "EXT::" + typeDefinition.getTypeName());
            
            // One element is built from the declared element type and cloned field-count times,
            // e.g. "array IntArray int[16];" yields 16 int fields; if the element type cannot be
            // built, the array gets no fields.
            BaseStateVariableObject prototype = makeVarObject("prototype", typeDefinition.getFieldType(0), "0");
            if(prototype != null) {
              ((ArrayStateVariableObject)stateObj).addCloneFields(prototype, typeDefinition.getFieldCount());
            }
            
            stateObj.setType(typeDefinition.getTypeName());
            stateObj.addHeaderFile("BaseClasses"+fileSeparator+"Modest"+fileSeparator+"ModestArrayVariable.h");
          }
        }
      }
    }
	  
	  // Reached with null for unknown types and for typedefs whose group is neither struct nor
	  // array.
	  if(stateObj == null) log( "Could not make a var definition of type " + type );

    return stateObj;
  }
	
	/**
	 * Drops everything up to and including the first "lib" and everything from the last ".a", e.g.
	 * "libfoo.a" gives "foo", "bar.a" gives "bar" and "foo" stays "foo".
	 */
	protected Vector<String> shortenLibNames(Vector<String> libs) {
	  Vector<String> ret = new Vector<String>();
	  
	  for(int n = 0; n < libs.size(); n++) {
	    String name = libs.elementAt(n);
	    int start = name.indexOf("lib");
	    if(start == -1)
	      start = 0;
	    else
	      start += 3;
	    
	    int end = name.lastIndexOf(".a");
	    if(end == -1)
	      end = name.length();

	    String shortname = name.substring(start, end);
	    
	    ret.add(shortname);
	  }
	  
	  return ret;
	}
	
	public Vector<String> getAllModelNames() {
		Vector<String> names = getValues("ModelName");
		return names;
	}
	
	/**
	 * Always a single ATOMIC category.
	 */
	public Vector<ComponentCategory> getAllModelCategories() {
	  Vector<ComponentCategory> ret = new Vector<ComponentCategory>();
	  ret.addElement( ComponentCategory.ATOMIC );
	  return ret;
	}
	
	public Vector<String> getAllAtomicModelNames() {
		return getAllModelNames();
	}
	
	public Vector<String> getListOfModelInterfaces(boolean isRelative)
	{
		Vector<String> Temp = new Vector<String>();
		// Lists only this model's own interface file.
		Temp.addElement(TheInterface.getFileName(isRelative));
		return Temp;
	}
	
	public Vector<String> getListOfModelInterfaces() 
	{
		return getListOfModelInterfaces(false);
	}
	
	public Vector<String> getListOfAtomicModelInterfaces()
	{
		return getListOfAtomicModelInterfaces(false);
	}
	
	public Vector<String> getListOfAtomicModelInterfaces(boolean isRelative)
	{
		Vector<String> Temp = new Vector<String>();
		Project Proj = TheInterface.getProject();
		// Looks the component up in the project by the interface's model name and category and
		// returns its stored file path.
		Temp.addElement(Proj.getComponent(TheInterface.getModelName(), TheInterface.getModelCategory()).getFilePath(isRelative));
		return Temp;
	}
	
	/**
	 * First ArchiveName value in short form, or "" when the file lists none.
	 */
	public String getArchiveFile() 
	{ 
		Vector<String> archives = getValues("ArchiveName");
		Vector<String> shortnames = shortenLibNames(archives);
		String archive = shortnames.isEmpty() ? null : shortnames.firstElement();
		if (archive == null) 
			archive = "";
		return(archive);
	}
	
	/**
	 * Required archives from the file in short form, with four fixed library names appended after
	 * them.
	 */
	public Vector<String> getRequiredArchives() 
	{
		Vector<String> archives = getValues("RequiredArchiveName");
		Vector<String> shortnames = shortenLibNames(archives);
		shortnames.addElement(new String("base"));
		shortnames.addElement(new String("state"));
		shortnames.addElement(new String("mobutil"));
		shortnames.addElement(new String("dist"));
		return(shortnames);
	}

	
	public Vector<BaseStateVariableObject> getListOfStateVariables() 
	{
		// A new list is returned so callers cannot change the stored one; it throws
		// NullPointerException if no definition file has been read yet.
		return(new Vector<BaseStateVariableObject>(stateVariables));
	}
	
	/**
	 * Definitions are re-parsed on every call; a string fromString cannot match becomes a null
	 * entry.
	 */
	public Vector<BaseTypedefinitionClass> getListOfTypedefinitions()
  {
    Vector<String> typedefsStrings = getValues("VariableTypeDefinition");
    
    Vector<BaseTypedefinitionClass> typedefs = new Vector<BaseTypedefinitionClass>();
    
    for(int i=0; i < typedefsStrings.size(); i++)
    {
      typedefs.add(
          ExternalAtomicTypedefinition.fromString(typedefsStrings.elementAt(i))
      );
    }
    
    return typedefs;
  }
	
	public Vector<String> getListOfStateVariableNames() 
	{
		Vector<String> names = getValues("StateVariableName");
		return names;
	}
	
	public Vector<String> getListOfStateVariableTypes() 
	{
		Vector<String> types = getValues("StateVariableType");
		return types;
	}
	
	public Vector<String> getListOfStateVariableInitialValues() 
	{
		Vector<String> types = getValues("StateVariableInitialValue");
		return types;
	}
	
	public Vector<BaseActionObject> getListOfActions() 
	{
		// External models expose action names only, never action objects.
		return(new Vector<BaseActionObject>(0));
	}
	
	public Vector<String> getListOfActionNames() 
	{
		Vector<String> names = getValues("ActionName");
		return names;
	}
	
	public Vector<String> getListOfModelNames() 
	{
		Vector<String> names = getValues("ModelName");
		return names;
	}
	
	
	public Vector<String> getListOfExecutableFiles() 
	{
		Vector<String> Temp = new Vector<String>();
		return(Temp);	
	}
	
	public Vector<String> getListOfAtomicModelNames()
	{
		return getListOfModelNames();
	}

	public Vector<String> getListOfModelTypes()
	{
		Vector<String> Temp = new Vector<String>();
		Temp.addElement(getType());
		return Temp;
	}
	
	/**
	 * The whole parameter list is wrapped as the single element of an outer list, and the types
	 * getter below does the same.
	 */
	public Vector<Vector<String> >  getListOfGlobalVariableNames()
	{
		Vector<Vector<String> > Temp2 = new Vector<Vector<String> >();
		Vector<String> names = getValues("ModelParameterName");
		Temp2.addElement(names);
		return Temp2;
	}
	
	public Vector<Vector<String> >  getListOfGlobalVariableTypes()
	{
		Vector<Vector<String> > Temp2 = new Vector<Vector<String> >();
		Vector<String> types = getValues("ModelParameterType");
		Temp2.addElement(types);
		return Temp2;
	}
	
	/**
	 * A key with stored values gets the new value appended through the live list from getValues;
	 * otherwise a new one-element list is put. For a key outside validNames getValues gives null,
	 * so each such pair replaces the previous one.
	 */
	public void storeNameValuePair(String name, String value)
	{
		Vector<String> values = getValues(name);
		if (values != null && values.size() > 0) {
			values.add(value);
		} else {
			values = new Vector<String>();
			values.add(value);
			nameValueHash.put(name, values);
		}	
	}
	
	/**
	 * Returns null and prints an error for a key outside validNames; a valid key with no entries
	 * gets a new empty list that is not stored in the table.
	 */
	public Vector<String> getValues(String name)
	{
		if (! validNames.contains(name)) {
			System.out.println("ERROR getValues(): '"+name+"' is not a valid name key for version "+ClassVersion+" of ExternalAtomicInfo.");
			return null;
		}
		Vector<String> v = nameValueHash.get(name);
		if (v == null)
			v = new Vector<String>();
		return v;
	}
	
	/**
	 * Returns null for an invalid key or an index outside 0..size-1.
	 */
	public String getValue(String name, int index)
	{
		Vector<String> v = getValues(name);
		if (v != null && index >= 0 && index < v.size())
			return v.elementAt(index);
		else
			return null;
	}
	
	protected String getExternalDefFilename() {
		return externalDefFilename;
	}
	
	protected void setExternalDefFilename(String filename) {
		externalDefFilename = filename;
	}
	
	public void documentModel(HTML Doc)
	{
	}	

	
/***************************************************************************************************
 *
 *	XML READ/WRITE ROUTINES
 *
 ***************************************************************************************************/

	@Override
	public void readObject(SaveFileReader TheReader)
	{
		// Base class fields and the path are read only when the reader is at this class's tag;
		// otherwise the stored path stays as it was.
		if (TheReader.isStartOfClass("Mobius.AtomicModels.ExternalAtomic.ExternalAtomicInfo")) {
			super.readObject(TheReader);
			externalDefFilename = TheReader.readStringField("ExternalDefinitionFile");
		}
		TheReader.skipToEndOfClassDefinition();
		// Rebuilds values and state variables from the file on disk; a missing file leaves an
		// empty table and no state variables.
		readExternalDefFile(externalDefFilename);
	}

	@Override
	public void writeObject(SaveFileWriter TheWriter)
	{
		// Writes the tag readObject checks for; only the definition file's path is saved, never
		// the parsed values.
		TheWriter.writeStartOfClass("Mobius.AtomicModels.ExternalAtomic.ExternalAtomicInfo",ClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeStringField("ExternalDefinitionFile", externalDefFilename);
		TheWriter.writeEndOfClass();
	}
	
}
