/*
 * Declares a creation method for each of the eight classes of the components model, plus a getter
 * for the matching package.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components;

import edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface ComponentsFactory extends EFactory {
   /**
    * Set from ComponentsFactoryImpl.init() when this interface is first initialised, and shared by
    * all callers.
    */
   ComponentsFactory eINSTANCE = ComponentsFactoryImpl.init();

   SystemDiagram createSystemDiagram();

   Component createComponent();

   Relationship createRelationship();

   CodeObject createCodeObject();
   
   GraphElement createGraphElement();
   
   SystemDiagramAdapter createSystemDiagramAdapter();

   ComponentAdapter createComponentAdapter();

   RelationshipAdapter createRelationshipAdapter();

   ComponentsPackage getComponentsPackage();
}
