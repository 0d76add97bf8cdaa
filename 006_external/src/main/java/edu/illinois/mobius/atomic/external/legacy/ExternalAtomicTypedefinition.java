package edu.illinois.mobius.atomic.external.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseTypedefinitionClass;

import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents an Typedefinition for external atomic models.
 * 
 *  Supported types are struct and array only.
 *  TypeDefinition line example:
 *  struct CPUData { double clock; int capacity; };
 *  array IntArray int[16];
 *  
 *  Restrictions:
 *  Struct and Array fields must match StateVariableObject
 * */
public class ExternalAtomicTypedefinition extends BaseTypedefinitionClass{
  
  /**
   * Group 1 is the kind, group 2 the type name, and group 3 everything after the single whitespace
   * character that follows the name.
   */
  private static final java.util.regex.Pattern typeDescription = 
    Pattern.compile("\\s*(struct|array)\\s+(\\S+)\\s(.*)");
  private static final java.util.regex.Pattern structContents = 
    Pattern.compile("\\s*\\{([^}]*)\\}");
  /**
   * Matches "type name;". For example, "double clock;" gives type "double" and name "clock".
   */
  private static final java.util.regex.Pattern structElement = 
    Pattern.compile("\\s*(\\S+)\\s+(\\S+)\\s*;");
  /**
   * For example, "int[16]" gives type "int" and count 16. A count above Integer.MAX_VALUE makes
   * parseInt throw.
   */
  private static final java.util.regex.Pattern arrayContents = 
    Pattern.compile("(\\w*)\\[(\\d+)\\]");
  
  public Vector<String> structFieldNames = new Vector<String>();
  public Vector<String> structFieldTypes = new Vector<String>();
  public int arrayFieldCount;
  public String arrayFieldType;
  
  public ExternalAtomicTypedefinition(String name) {
    super(name);
  }
  
  /**
   * Returns null unless the text contains a struct or array declaration. A struct without braces,
   * or an array without "[n]", still yields a type, but one with no fields. For example, "struct
   * CPUData { double clock; int capacity; };" gives names [clock, capacity] and types [double,
   * int].
   */
  protected static BaseTypedefinitionClass fromString(String definition) {
    
    Matcher parser = typeDescription.matcher(definition);
    
    if( !parser.find() ) return null;
    
    ExternalAtomicTypedefinition result = new ExternalAtomicTypedefinition(""+parser.group(2));
    result.typeGroup = ""+parser.group(1);
    
    if( "struct".equals(result.typeGroup) ) {
      
      Matcher contents = structContents.matcher(parser.group(3));
      if( contents.find() ) {
        Matcher elements = structElement.matcher(contents.group(1));
        while( elements.find() ) {
          // Names and types are added together, so the same index refers to the same field in both
          // lists.
          result.structFieldNames.add(elements.group(2));
          result.structFieldTypes.add(elements.group(1));
        }
      }
      
    }
    
    if( "array".equals(result.typeGroup) ) {
      
      Matcher contents = arrayContents.matcher(parser.group(3));
      if( contents.find() ) {
        result.arrayFieldType = contents.group(1);
        result.arrayFieldCount = Integer.parseInt(contents.group(2));
      }
      
    }
    
    return result;
  }
  
  /**
   * Retrieves a number of fields in type
   * @return -- number of fields in type
   */
  public int getFieldCount() {
    if( "struct".equals(typeGroup) ) {
      return structFieldNames.size();
    }
    
    if( "array".equals(typeGroup) ) {
      return arrayFieldCount;
    }
    
    // Returns 0 for any group other than struct or array.
    return 0;
  }
  
  /**
   * Retrieves a name of i-th field in type
   * Array field names will have the "[i]" format
   * @return -- i-th field name
   */
  public String getFieldName(int index) {
    if( "struct".equals(typeGroup) ) {
      return structFieldNames.elementAt(index);
    }
    
    if( "array".equals(typeGroup) ) {
      // Array indexes are not range-checked. For example, 3 gives "[3]". For structs, an index out
      // of range throws.
      return ( "[" + index + "]" );
    }
    
    return null;
  }
  
  /**
   * Retrieves a type of i-th field in type
   * @return -- i-th field type
   */
  public String getFieldType(int index) {
    if( "struct".equals(typeGroup) ) {
      return structFieldTypes.elementAt(index);
    }
    
    if( "array".equals(typeGroup) ) {
      // Every array element has the same type, whatever the index.
      return arrayFieldType;
    }
    
    return null;
  }
}
