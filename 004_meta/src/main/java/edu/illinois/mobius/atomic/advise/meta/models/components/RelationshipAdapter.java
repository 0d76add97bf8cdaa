/*
 * Ties a Relationship to an ontology relationship instance, with setters for both, and declares
 * operations to add or delete that instance.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components;

import edu.illinois.mobius.core.ontology.models.ORelationshipInstance;

import org.eclipse.emf.ecore.EObject;

public interface RelationshipAdapter extends EObject {
   
   Relationship getRelationship();
   
   void setRelationship(Relationship value);
   
   ORelationshipInstance getOInstance();
   
   void setOInstance(ORelationshipInstance value);
   
   void addRelationshipInstance();
   
   void deleteRelationshipInstance();
}
