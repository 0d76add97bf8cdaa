package edu.illinois.mobius.solver.connection.legacy;

import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.legacy.ProcessMonitor;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

/**
 * ConnectionFunctionNode runs a user-supplied data transformation on the data
 * being passed from one node to another.  The user code is wrapped in a helper
 * class, compiled with javac and loaded at run time.  Only scalar inputs and
 * outputs are unpacked and packed automatically.
 */

class ConnectionFunctionNode extends InputNode
{
  /**
   * Written to the save file as the version of this class block.
   */
  private static final int ClassVersion=1;
  /** this is the name of the connection function class */
  protected String ClassName;

  /** the names and types of the variables the transform receives as input */
    protected Vector<String> TransformVarNames=new Vector<String>();
  protected Vector<String> TransformVarTypes=new Vector<String>();
  /** this is the location where the classes live */
  protected String ClassFileLocation;
  /** this is the location of the Mobius class files */
  protected String ClassPath;
  
  /** this is the actual code the user enters to define how to transform the data */
  protected String Transformation;

  /** the type of the results of the transform */
  protected Vector<String> ResultTypes=new Vector<String>();

  /** the names of the results of the transform */
  protected Vector<String> ResultNames=new Vector<String>();
 
  public ConnectionFunctionNode(ConnectionModelInterface theInterface)
  {
    super(theInterface,false);
  }

  public ConnectionFunctionNode(ConnectionModelInterface theInterface, 
			      boolean Testing)
  {
    super(theInterface, Testing);
  }

  public ConnectionFunctionNode(ConnectionModelInterface theInterface, 
			      boolean Testing, String TheName)
  {
    super(theInterface, Testing, TheName);
  }

  public ConnectionFunctionNode(ConnectionModelInterface theInterface, 
			      String TheName)
  {
    super(theInterface,false,TheName);
  }
   
  public Vector<String> getResultTypeVector()
    {
      return(ResultTypes);
    }

  public Vector<String> getResultVector()
    {
      return(ResultNames);
    }

  /**
   * The setters store the caller's vector itself, so later changes the caller makes to it show up
   * here.
   */
  public void setTransformTypes(Vector<String> Types)
    {
      ResultTypes=Types;
    }

  public String getTransformTypes()
    {
      return(ResultTypes.toString());
    }

  public void setTransformNames(Vector<String> Names)
    {
      ResultNames=Names;
    }

  public String getTransformNames()
    {
      return(ResultNames.toString());
    }

  public void addTransformVarName(String VarName, String Type)
    {
	TransformVarNames.addElement(VarName);
	TransformVarTypes.addElement(Type);
    }

  public void setTransformVarTypes(Vector<String> Types)
    {
	TransformVarTypes=Types;
    }

  public void setTransformVarNames(Vector<String> VarNames)
    {
	TransformVarNames=VarNames;
    }

  public String getTransformVarNames()
    {
	return(TransformVarNames.toString());
    }

  public void setClassFileLocation(String TheLocation)
    {
      ClassFileLocation=TheLocation;
    }

  public String getClassPath()
    {
      return(ClassPath);
    }

  protected boolean Compiled=false;
   
  protected ConnectionFunctionHelper Helper;

  public void setTransformation(String theTransformation)
    {
      Transformation=theTransformation;
    }

  public String getTransformation()
    {
      return(Transformation);
    }
   
  public String getClassName()
    {
      return ClassName;
    }

  /**
   * takes the code contained in Transformation and wraps a
   * class and whatnot around it, and attempts to compile it
   */
  protected boolean compileChild()
    {
      Calendar MyCal=new GregorianCalendar();
      // The timestamp gives every compile a new class and file name, e.g. node "Filter" becomes
      // "FilterHelper1700000000000". The node name must be a valid Java identifier, since javac
      // requires the public class name to match the file name.
      ClassName=getNodeName()+"Helper"+MyCal.getTimeInMillis();

      if(Transformation==null)
	{
	  System.err.println("!! ConnectionFunctionNode::compileChild Transformation is null");
	  return(false);
	}
       
      // The source is built in a fixed order: unpack the inputs, declare the outputs, add the user
      // code, then box the outputs. The user code runs inside transformData, so it must not close
      // the method itself.
      String Transform="\n";
      Transform+="import java.util.*;\n";
      Transform+="import edu.illinois.mobius.solver.connection.legacy.*;\n";
      Transform+="import edu.illinois.mobius.solver.connection.legacy.ConnectionFunctionHelper;\n\n";
      Transform+="public class "+ClassName;
      Transform+=" implements ConnectionFunctionHelper\n";
      Transform+="{\n";
      Transform+="   public Vector transformData (Vector Inputs)\n";
      Transform+="    {\n";
      Transform+="      Vector temp = new Vector();\n";

      /* for each of the inputs, get them out of the vector and into their own
	 scalar types */
      for(int i=0;i<TransformVarNames.size();i++)
	{
	  Transform+=GetValue(i);
	}

      /* for each of the outputs, declare the type */
      for(int i=0;i<ResultNames.size();i++)
	{
	  Transform+="      "+ResultTypes.elementAt(i);
	  Transform+=" "+ResultNames.elementAt(i)+";\n";
	}

      /* now add on the code that the user entered */
      Transform+=Transformation;

      /* pack all the output names back in our output vector */
      for(int i=0;i<ResultNames.size();i++)
	{
	  Transform+="      temp.addElement("+ObjectFromType(i)+");\n";
	}
      Transform+="      return (temp);\n";
      Transform+="\t}\n";
      Transform+="   }\n";
	
      try
	{
	  // This replaces any value given to setClassFileLocation with the model directory on every
	  // compile.
	  ClassFileLocation=ConnectionInterface.getModelDirectory();
	  File RootPath=new File(ClassFileLocation);
	  if(!RootPath.exists())
	    {RootPath.mkdir();}
	    
	  FileWriter fw=new FileWriter(ClassFileLocation+File.separator+ClassName+".java");
	    
	  try
	    {
	      fw.write(Transform);
	    }
	  finally
	    {
	      fw.close();
	    }
	}
      catch (IOException e)
	{
	  System.err.println("!! Error writing Connection Function Code");
	  return(false);
	}
  
      // The -J flags go to the JVM that runs javac (128M heap, 5M thread stack). -d puts the
      // .class in ClassFileLocation, where run loads it from. The Mobius classpath lets
      // ConnectionFunctionHelper resolve.
      String []ExecStrings=new String[9];
      ClassPath=LocationsModel.GetFromPreferences().getMobiusDirectory()+"/Classes";
      
      ExecStrings[0]=ExternalToolsModel.GetFromPreferences().getJavacPath();
      ExecStrings[1]="-O";
      ExecStrings[2]="-J-mx128M";
      ExecStrings[3]="-J-ss5M";
      ExecStrings[4]="-d";
      ExecStrings[5]=ClassFileLocation;
      ExecStrings[6]="-classpath";
      ExecStrings[7]=ClassPath;
      ExecStrings[8]=ClassFileLocation+"/"+ClassName+".java";
      ProcessMonitor pm = new ProcessMonitor();
      int retcode;
     try
     {
      retcode=pm.execCommand(ExecStrings);
     }
     catch(IOException e)
     {
      e.printStackTrace();
      retcode=-1;
     }
      // Only exit code 0 counts as success. Compiled lets run skip a second compile.
      if(retcode==0)
	{
	  Compiled=true;
	  return(true);
	} 
      else 
	{
	  System.err.println("!! Error Stream: "+pm.getErrorString());
	  Compiled=false;
	  return(false);     
	}
    }

  public void run()
    {
      Running=true;
      ConnectionFunctionHelper theHelper=null;
      /* if for some reason we didn't get compiled, try that now */
      if((!Compiled)&&(!compileChild()))
	System.err.println("!! In ConnectionFunctionNode::run, and can't compile the helper");

      URLClassLoader ucl=null;
        
      try
	{
	  URL u=null;
	  u=new File(ClassFileLocation).toURI().toURL();
            
	  URL[] urls={u};
	  // The helper implements ConnectionFunctionHelper, which the loader must find as this
	  // bundle's own class (not on the system class path) for the cast below.
	  ucl=new URLClassLoader(urls, ConnectionFunctionHelper.class.getClassLoader());
	  // The generated source has no package statement, so the bare class name is the binary name.
	  Class<?> c=ucl.loadClass(ClassName);
	  Object oc=c.newInstance();
	  theHelper=(ConnectionFunctionHelper)oc;
	}
      catch(MalformedURLException e)
	{
	  System.err.println("!! Couldn't open Helper class in ConnectionFunctionNode::run()");
	}
      catch(IllegalAccessException e)
	{
	  System.err.println("!! Couldn't load Helper class in ConnectionFunctionNode::run()");
	  Running=false;
	  return;
	}
      catch(InstantiationException e)
	{
	  System.err.println("!! Couldn't instantiate Helper class in ConnectionFunctionNode::run()");
	  Running=false;
	  return;
	}
      catch(ClassNotFoundException e)
	{
	  System.err.println("!! Couldn't find Helper class in ConnectionFunctionNode::run()");
	  Running=false;
	  return;
	}
      catch(Exception e)
	{
	  e.printStackTrace();
	}
      finally 
      {
    	  // The loader is closed here only if no helper instance was created.
    	  if(ucl!=null && theHelper==null)
    	  {
    		  try {
    			  ucl.close();
    		  } catch (IOException e) {
    			  e.printStackTrace();
    		  }
    	  }
      }
      /* our input consists of some number of outputs from other nodes.
	 look up the value of each transform variable among the input
	 variables of this node */
      Vector<Object> TransformInput=new Vector<Object>();
      // TransformInput is built in TransformVarNames order because the code from GetValue reads
      // Inputs.elementAt(i) by that same index. Every transform variable must appear in
      // InputVarNames.
      for(int i=0;i<TransformVarNames.size();i++)
	{
	  String TempString=TransformVarNames.elementAt(i);
	  System.out.println("TempString="+TempString);
	  System.out.println("InputVarNames="+InputVarNames);
	  int temp=InputVarNames.indexOf(TempString);
	  TransformInput.addElement(InputVarValues.elementAt(temp));
	} 
      
      /* transform it, then copy the transformed results into 
	 the vector of output results */
      Vector<Object> TransformedResults;
      try
	{
	  TransformedResults=theHelper.transformData(TransformInput);
	}
      catch (Exception e)
	{
	  System.out.println("!! Transform Results Failed");
	  e.printStackTrace();
	  Running=false;
	  return;
	}
      finally
	{
	  if(ucl!=null)
	    {
	      try {
		  ucl.close();
	      } catch (IOException e) {
		  e.printStackTrace();
	      }
	    }
	}
      // A length mismatch is only logged; the results are still passed on.
      if((ResultNames.size()!=ResultTypes.size())||
	 (ResultNames.size()!=TransformedResults.size()))
	{
	  System.err.println("!! ConnectionFunctionNode.java::run vectors of different lengths");
	}
      passResults(ResultNames,ResultTypes,TransformedResults);
      Running=false;
    }
  
  public void writeObject(SaveFileWriter TheWriter)
    {
      TheWriter.writeStartOfClass("Mobius.Connection.Common.ConnectionFunctionNode", ClassVersion);
      super.writeObject(TheWriter);
      TheWriter.writeStringField("TransformationFunction",Transformation);
      TheWriter.writeStringVectorField("ResultNames",ResultNames);
      TheWriter.writeStringVectorField("ResultTypes",ResultTypes);
      TheWriter.writeStringVectorField("TransformVarNames",TransformVarNames);
      TheWriter.writeStringVectorField("TransformVarTypes",TransformVarTypes);
      TheWriter.writeEndOfClass();
    }
  
   public void readObject(SaveFileReader TheReader)
    {
    if (TheReader.isStartOfClass("Mobius.Connection.Common.ConnectionFunctionNode"))
      {
        super.readObject(TheReader);
        // ClassName and Compiled are not saved, so a loaded node compiles again before its first
        // run.
        Transformation=TheReader.readStringField("TransformationFunction");
	ResultNames=TheReader.readStringVector("ResultNames");
	ResultTypes=TheReader.readStringVector("ResultTypes");
	TransformVarNames=TheReader.readStringVector("TransformVarNames");
	TransformVarTypes=TheReader.readStringVector("TransformVarTypes");
      }
    // This runs whether or not the class header matched, so the reader always moves past this
    // class's block.
    TheReader.skipToEndOfClassDefinition();
    }
   
  public String Type()
    {
      return("ConnectionFunctionNode");
    }
   
  /**
   * The copy gets only the interface; the transformation and the name and type vectors are not
   * carried over.
   */
  public Node NodeCopy()
    {
      return(new ConnectionFunctionNode(ConnectionInterface));
    }

  /**
   * this returns a line of code taking the input vector and turning it into a scalar variable
   */
  public String GetValue(int i)
    {
      String Type=TransformVarTypes.elementAt(i);
      String Code="      ";
      if(Type.equals("double")||Type.equals("float8"))
	Code+="double ";
      else if(Type.equals("float"))
	Code+="float ";
      else if(Type.equals("int"))
	Code+="int ";
      else if(Type.equals("short"))
	Code+="int ";
      else if(Type.equals("boolean"))
	Code+="boolean ";
      else if(Type.equals("long"))
	Code+="long ";
      else if(Type.equals("char"))
	Code+="char ";
      else
	Code+=Type+" ";
      Code+=TransformVarNames.elementAt(i)+" = ";
      if(Type.equals("double")||Type.equals("float8"))
	{
	Code+="((Double)(Inputs.elementAt("+i+"))).doubleValue();\n";
	}
      else if(Type.equals("float"))
	Code+="((Float)(Inputs.elementAt("+i+"))).floatValue();\n";
      else if(Type.equals("int"))
	Code+="((Integer)(Inputs.elementAt("+i+"))).intValue();\n";
      else if(Type.equals("short"))
	Code+="((Short)(Inputs.elementAt("+i+"))).shortValue();\n";
      else if(Type.equals("boolean"))
	Code+="((Boolean)(Inputs.elementAt("+i+"))).booleanValue();\n";
      else if(Type.equals("long"))
	Code+="((Long)(Inputs.elementAt("+i+"))).longValue();\n";
      else if(Type.equals("char"))
	Code+="((Character)(Inputs.elementAt("+i+"))).charValue();\n";
      else
	Code+="(("+Type+")(Inputs.elementAt("+i+")));\n";
      return(Code);
    }

  /**
   * this returns a line of code that takes the scalar and packs it into an object for transport
   */
  public String ObjectFromType(int i)
    {
      String Type=ResultTypes.elementAt(i);
      if(Type.equals("double"))
	return("new Double("+ResultNames.elementAt(i)+")");
      else if(Type.equals("float"))
	return("new Float("+ResultNames.elementAt(i)+")");
      else if(Type.equals("short"))
	return("new Short("+ResultNames.elementAt(i)+")");
      else if(Type.equals("int"))
	return("new Integer("+ResultNames.elementAt(i)+")");
      else if(Type.equals("boolean"))
	return("new Boolean("+ResultNames.elementAt(i)+")");
      else if(Type.equals("long"))
	return("new Long("+ResultNames.elementAt(i)+")");
      else if(Type.equals("char"))
	return("new Character("+ResultNames.elementAt(i)+")");
      else return(ResultNames.elementAt(i));
    }
}
