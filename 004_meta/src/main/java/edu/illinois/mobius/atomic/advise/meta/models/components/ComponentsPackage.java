/*
 * Describes the components metamodel for EMF. Each class has a classifier ID, and each structural
 * feature has a feature ID within its class; the getters return the matching EClass, EReference
 * and EAttribute objects. A subtype's feature IDs continue those of its supertype, so a CodeObject
 * attribute keeps the same number in GraphElement and Component. Literals caches the same metadata
 * as constants read from eINSTANCE.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components;

import edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ComponentsPackage extends EPackage {
   String eNAME = "components";

   /**
    * The namespace URI that identifies this package in the EMF package registry and in serialized
    * model files.
    */
   String eNS_URI = "http://www.mobius.illinois.edu/atomic/advise/meta/components";

   String eNS_PREFIX = "components";

   /**
    * Built by ComponentsPackageImpl.init() the first time this interface is initialised; every
    * Literals constant reads from it.
    */
   ComponentsPackage eINSTANCE = ComponentsPackageImpl.init();

   /**
    * Classifier IDs run from 0 to 7 across eight classes: SystemDiagram 0, Component 1,
    * Relationship 2, CodeObject 3, GraphElement 4, and the three adapters 5 to 7.
    */
   int SYSTEM_DIAGRAM = 0;

   int SYSTEM_DIAGRAM__COMPONENTS = 0;

   int SYSTEM_DIAGRAM__ADVISE_MMODEL = 1;

   int SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER = 2;

   /**
    * Each FEATURE_COUNT is the highest feature ID of its class plus one; SystemDiagram uses IDs 0
    * to 2, so its count is 3.
    */
   int SYSTEM_DIAGRAM_FEATURE_COUNT = 3;   
   
   int CODE_OBJECT = 3;
   
   int CODE_OBJECT__NAME = 0;
   
   int CODE_OBJECT__CODENAME = 1;
   
   int CODE_OBJECT__USE_DEFAULT = 2;
   
   int CODE_OBJECT_FEATURE_COUNT = 3;

   /**
    * GraphElement repeats CodeObject's feature IDs 0 to 2 and numbers its own features from 3.
    */
   int GRAPH_ELEMENT = 4;
   
   int GRAPH_ELEMENT__NAME = 0;
   
   int GRAPH_ELEMENT__CODENAME = 1;
   
   int GRAPH_ELEMENT__USE_DEFAULT = 2;

   int GRAPH_ELEMENT__XPOS = 3;
   
   int GRAPH_ELEMENT__YPOS = 4;
   
   int GRAPH_ELEMENT__WIDTH = 5;
   
   int GRAPH_ELEMENT__HEIGHT = 6;
      
   /**
    * Seven features: 0 to 2 inherited from CodeObject, and 3 to 6 for position and size.
    */
   int GRAPH_ELEMENT_FEATURE_COUNT = 7;   
   
   
   /**
    * Component takes its first seven feature IDs from the GraphElement constants, so changing one
    * of those changes the Component ID as well.
    */
   int COMPONENT = 1;
   
   int COMPONENT__NAME = GRAPH_ELEMENT__NAME;
   
   int COMPONENT__CODENAME = GRAPH_ELEMENT__CODENAME;
   
   int COMPONENT__USE_DEFAULT = GRAPH_ELEMENT__USE_DEFAULT;

   int COMPONENT__XPOS = GRAPH_ELEMENT__XPOS;
   
   int COMPONENT__YPOS = GRAPH_ELEMENT__YPOS;
   
   int COMPONENT__WIDTH = GRAPH_ELEMENT__WIDTH;
   
   int COMPONENT__HEIGHT = GRAPH_ELEMENT__HEIGHT;


   /**
    * Component's own features start at 7, which equals GRAPH_ELEMENT_FEATURE_COUNT; these four are
    * plain numbers, so they do not follow a change in that count.
    */
   int COMPONENT__SOURCE_RELATIONSHIPS = 7;      
   
   int COMPONENT__ONTOLOGY_ADAPTER = 8;
   
   int COMPONENT__OCLASS = 9;
   
   int COMPONENT__TARGET_RELATIONSHIPS = 10;   

   /**
    * Eleven features: seven inherited, plus four of its own numbered 7 to 10.
    */
   int COMPONENT_FEATURE_COUNT = 11;   
   
   
   /**
    * Relationship extends EObject directly, so its feature IDs start again at 0.
    */
   int RELATIONSHIP = 2;
   
   int RELATIONSHIP__ONTOLOGY_ADAPTER = 0;
   
   int RELATIONSHIP__SOURCE = 1;
   
   int RELATIONSHIP__TARGET = 2;
   
   int RELATIONSHIP__OCLASS = 3;
   
   int RELATIONSHIP_FEATURE_COUNT = 4;      

   /**
    * Each adapter class also numbers its features from 0.
    */
   int SYSTEM_DIAGRAM_ADAPTER = 5;
   
   int SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM = 0;
   
   int SYSTEM_DIAGRAM_ADAPTER_FEATURE_COUNT = 1;
   
   int COMPONENT_ADAPTER = 6;
   
   int COMPONENT_ADAPTER__OINSTANCE = 0;
   
   int COMPONENT_ADAPTER_FEATURE_COUNT = 1;   
   
   int RELATIONSHIP_ADAPTER = 7;
   
   int RELATIONSHIP_ADAPTER__RELATIONSHIP = 0;
   
   int RELATIONSHIP_ADAPTER__OINSTANCE = 1;
   
   int RELATIONSHIP_ADAPTER_FEATURE_COUNT = 2;
   
   
   
   
   
   /**
    * Each getter returns the metadata object for one class or feature; the int constants above
    * give the position of the same feature within its class.
    */
   EClass getSystemDiagram();

   EReference getSystemDiagram_Components();

   EReference getSystemDiagram_AdviseMModel();

   EReference getSystemDiagram_OntologyAdapter();

   EClass getComponent();

   EReference getComponent_SourceRelationships();

   EReference getComponent_OntologyAdapter();

   EReference getComponent_OClass();

   EReference getComponent_TargetRelationships();

   EClass getRelationship();

   EReference getRelationship_OntologyAdapter();

   EReference getRelationship_Source();

   EReference getRelationship_Target();

   EReference getRelationship_OClass();

   EClass getCodeObject();

   EAttribute getCodeObject_Name();
   
   EAttribute getCodeObject_Codename();
   
   EAttribute getCodeObject_UseDefault();
   
   EClass getGraphElement();
      
   EAttribute getGraphElement_Xpos(); 

   EAttribute getGraphElement_Ypos();
   
   EAttribute getGraphElement_Width();
   
   EAttribute getGraphElement_Height();

   EClass getSystemDiagramAdapter();
   
   EReference getSystemDiagramAdapter_SystemDiagram();


   EClass getComponentAdapter();
   
   EReference getComponentAdapter_OInstance();
   

   EClass getRelationshipAdapter();
   
   EReference getRelationshipAdapter_Relationship();
   
   EReference getRelationshipAdapter_OInstance();   
   

   ComponentsFactory getComponentsFactory();

   /**
    * Read from eINSTANCE once, when this nested interface is first initialised, so they hold the
    * same objects the getters return.
    */
   public interface Literals {
      EClass SYSTEM_DIAGRAM = eINSTANCE.getSystemDiagram();

      EReference SYSTEM_DIAGRAM__COMPONENTS = eINSTANCE.getSystemDiagram_Components();

      EReference SYSTEM_DIAGRAM__ADVISE_MMODEL = eINSTANCE.getSystemDiagram_AdviseMModel();
      
      EReference SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER = eINSTANCE.getSystemDiagram_OntologyAdapter();
      
      EClass COMPONENT = eINSTANCE.getComponent();

      EReference COMPONENT__SOURCE_RELATIONSHIPS = eINSTANCE.getComponent_SourceRelationships();

      EReference COMPONENT__ONTOLOGY_ADAPTER = eINSTANCE.getComponent_OntologyAdapter();

      EReference COMPONENT__OCLASS = eINSTANCE.getComponent_OClass();

      EReference COMPONENT__TARGET_RELATIONSHIPS = eINSTANCE.getComponent_TargetRelationships();
      
      EClass RELATIONSHIP = eINSTANCE.getRelationship();

      EReference RELATIONSHIP__ONTOLOGY_ADAPTER = eINSTANCE.getRelationship_OntologyAdapter();

      EReference RELATIONSHIP__SOURCE = eINSTANCE.getRelationship_Source();

      EReference RELATIONSHIP__TARGET = eINSTANCE.getRelationship_Target();

      EReference RELATIONSHIP__OCLASS = eINSTANCE.getRelationship_OClass();
      
      EClass CODE_OBJECT = eINSTANCE.getCodeObject();
      
      EAttribute CODE_OBJECT__NAME = eINSTANCE.getCodeObject_Name();
      
      EAttribute CODE_OBJECT__CODENAME = eINSTANCE.getCodeObject_Codename();
      
      EAttribute CODE_OBJECT__USE_DEFAULT = eINSTANCE.getCodeObject_UseDefault();
      
      EClass GRAPH_ELEMENT = eINSTANCE.getGraphElement();
      
      EAttribute GRAPH_ELEMENT__XPOS = eINSTANCE.getGraphElement_Xpos();
      
      EAttribute GRAPH_ELEMENT__YPOS = eINSTANCE.getGraphElement_Ypos();
      
      EAttribute GRAPH_ELEMENT__WIDTH = eINSTANCE.getGraphElement_Width();
      
      EAttribute GRAPH_ELEMENT__HEIGHT = eINSTANCE.getGraphElement_Height();

      EClass SYSTEM_DIAGRAM_ADAPTER = eINSTANCE.getSystemDiagramAdapter();

      EReference SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM = eINSTANCE.getSystemDiagramAdapter_SystemDiagram();

      EClass COMPONENT_ADAPTER = eINSTANCE.getComponentAdapter();
      
      EReference COMPONENT_ADAPTER__OINSTANCE = eINSTANCE.getComponentAdapter_OInstance();
      
      EClass RELATIONSHIP_ADAPTER = eINSTANCE.getRelationshipAdapter();
      
      EReference RELATIONSHIP_ADAPTER__RELATIONSHIP = eINSTANCE.getRelationshipAdapter_Relationship();
      
      EReference RELATIONSHIP_ADAPTER__OINSTANCE = eINSTANCE.getRelationshipAdapter_OInstance();
   }

}
