/*
 * Declares the diagram that holds Components and Relationships and links to an AdviseMAtomicModel
 * and a SystemDiagramAdapter. It offers name validation, operations to add and remove components
 * and relationships, a map initialiser and the ontology URL.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SystemDiagram extends EObject {

   EList<Component> getComponents();

   AdviseMAtomicModel getAdviseMModel();

   void setAdviseMModel(AdviseMAtomicModel value);

   SystemDiagramAdapter getOntologyAdapter();
   
   void setOntologyAdapter(SystemDiagramAdapter value);
   
   boolean isValidNewName(String aName);
   
   void addComponent(Component newComponent);
   
   void removeComponent(Component component);

   void removeRelationship(Relationship object);
   
   void initMaps();
   
   void addNewComponent (String name, Component newComponent);

   /**
    * Gets the ontology URI
    * 
    * @return the ontology URI for this system design
    */
   String getUrl();

   EList<Relationship> getRelationships();

   
}
