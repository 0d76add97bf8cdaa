package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

/**
 *  State variable of type double.
 * 
 *
 */

public class  DoubleStateVariableObject extends BaseStateVariableObject implements Cloneable
{
  private static final boolean Debug = false; 

  /**
   * Written with the class header in writeObject; readObject does not check it.
   */
  private static final int ClassVersion = 1;
   
/**
 *  Constructor For Saving To XML File
 *   
 */
  public  DoubleStateVariableObject()
  { 
    // Used when loading from a save file. Only Type is set here; the name and read-only flag come
    // from readObject.
    Type="double";       
  	
  }
  
  
  /**
   *   Constructor
   * 
   * @param TheName the variable name
   * @param TheReadOnly whether the variable is read only
   */
// Actual Constructor	
  public DoubleStateVariableObject( String TheName, boolean TheReadOnly )
  {  
     Name = TheName;        
     Type="double";             
     ReadOnly =  TheReadOnly; 
     
  }
 
  
    
// ----------------------------------------------------------------------------
/**
 *  Clone
 *
 *  This creates a copy of the variable.
 * @return the copy, or null if cloning fails
 */

public  DoubleStateVariableObject duplicate( )
{  
 DoubleStateVariableObject SV;

 try
  {
    // Returns null instead of throwing if cloning fails, so callers must check the result.
    SV = (DoubleStateVariableObject)this.clone();
  }
catch (Exception e)
  {
    System.err.println(e);
    SV = null;
  }
  return SV;
}


 
 


/**
 *   Input Method
 */

 public void readObject( SaveFileReader TheReader )
  {
      
    // Superclass fields are read only when the reader is at this class's start tag, which must
    // match the one written in writeObject. Either way the reader is moved past the end of this
    // class block.
    if (TheReader.isStartOfClass("Mobius.BaseClasses.StateSharing.DoubleStateVariableObject"))
      {
        super.readObject(TheReader);  //Read in super class.
      }
      
     
    TheReader.skipToEndOfClassDefinition();
      
  } //end of readObject
  


/*---------------------------------------------------------------------------*/

/**
 *   Output Method
 */

 public void writeObject( SaveFileWriter TheWriter )
  {
    // This tag string must stay identical to the one readObject looks for, or saved variables will
    // not load their fields.
    TheWriter.writeStartOfClass("Mobius.BaseClasses.StateSharing.DoubleStateVariableObject", ClassVersion);
  
    super.writeObject(TheWriter);  //Write out super class.

    
    TheWriter.writeEndOfClass();
    
  }



}       //----- End of Class DoubleStateVariableObject -----//
