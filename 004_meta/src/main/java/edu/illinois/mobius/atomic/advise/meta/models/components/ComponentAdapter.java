/*
 * Pairs a Component with an ontology component instance, and declares operations to add or delete
 * that instance.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components;

import edu.illinois.mobius.core.ontology.models.OComponentInstance;

import org.eclipse.emf.ecore.EObject;

public interface ComponentAdapter extends EObject {

   
   Component getComponent();
   
   OComponentInstance getOInstance();
   
   void setOInstance(OComponentInstance value);
   
   void addComponentInstance();
   
   void deleteComponentInstance();
}
