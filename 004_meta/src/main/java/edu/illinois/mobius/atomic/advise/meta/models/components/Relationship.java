/*
 * Links a source Component to a target Component. It holds an ontology relationship class and a
 * RelationshipAdapter, and each of these has a setter.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components;

import edu.illinois.mobius.core.ontology.models.ORelationshipClass;

import org.eclipse.emf.ecore.EObject;

public interface Relationship extends EObject {

   RelationshipAdapter getOntologyAdapter();
   
   void setOntologyAdapter (RelationshipAdapter value);
   
   Component getSource();
   
   Component getTarget();
   
   void setSource(Component value);
   
   void setTarget(Component value);
   
   ORelationshipClass getOClass();
   
   void setOClass(ORelationshipClass value);

}
