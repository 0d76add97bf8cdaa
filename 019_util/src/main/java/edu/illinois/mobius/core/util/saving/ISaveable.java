package edu.illinois.mobius.core.util.saving;

import java.util.HashMap;
import java.util.HashSet;

/***
* ISaveable interface.
*
*/
public interface ISaveable 
{
    /**
     * Interface fields are implicitly public static final, and getSavedName() returns this value
     * only if an implementation chooses to.
     */
    public static final String SavedName = "unnamed";
    
    // Get saved class name and version number.
    String getSavedName();
    int getSavedVersion();
    
    ISavedVersionAdapter getSavedVersionAdapter();
    
    // Return fields.
    HashMap<String, String> getSavedFields();
    HashSet<ISaveable> getSavedChildren();
    
    // Put fields.
    void putSavedFields(HashMap<String, String> BaseDataStructure);
    void putSavedChildren(HashSet<ISaveable> ChildRootSet);
    
}
