package edu.illinois.mobius.atomic.advise.meta.models.components;

import org.eclipse.emf.ecore.EObject;

/**
 * A model object that carries a name, a codename and a useDefault flag, each with a getter and a
 * setter.
 */
public interface CodeObject extends EObject {
   String getName ();
   
   void setName (String value);

   String getCodename();
      
   void setCodename(String value);
   
   boolean isUseDefault();
      
   void setUseDefault(boolean value);
      
}
