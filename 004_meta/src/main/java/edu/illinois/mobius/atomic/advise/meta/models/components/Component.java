/*
 * Declares a graph element linked to an ontology component class and a ComponentAdapter. It keeps
 * source and target relationship lists, reports which ontology relationship classes can join it to
 * another component and whether a connection is possible, and exposes a URL.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components;

import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;

import org.eclipse.emf.common.util.EList;

public interface Component extends GraphElement {

   ComponentAdapter getOntologyAdapter();
   
   void setOntologyAdapter (ComponentAdapter value);
   
   OComponentClass getOClass();
   
   void setOClass(OComponentClass value);
   
   boolean canConnectTo(Component other);
   
   EList<ORelationshipClass> getPossibleRelationshipsWith(Component other);
   
   EList<Relationship> getSourceRelationships();
   
   EList<Relationship> getTargetRelationships();
   
   String getUrl();
   
   void addRelationship(Relationship newRelationship);
}
