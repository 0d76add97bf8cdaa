/*
 * Builds the EMF metadata for the ontology model and publishes it in the global package registry.
 * The static init() runs two phases on one instance. First, createPackageContents() allocates the
 * 30 classes and 2 enums and their structural features by numeric ID. Then
 * initializePackageContents() names everything, wires supertypes, types, bounds, containment and
 * opposites, and declares operations and enum literals. The package is then frozen and stored in
 * the registry under its namespace URI. Every feature getter reads a class's local feature list by
 * position, so it depends on the order of the create calls and fails while the class fields are
 * still null.
 */
package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.AffectedCollection;
import edu.illinois.mobius.core.ontology.models.AffectedElement;
import edu.illinois.mobius.core.ontology.models.AttributeType;
import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OAttributeInstance;
import edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OInstanceModelPartition;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.ontology.models.ORelationshipInstance;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.OntologyListener;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.PCAnd;
import edu.illinois.mobius.core.ontology.models.PCComponent;
import edu.illinois.mobius.core.ontology.models.PCElement;
import edu.illinois.mobius.core.ontology.models.PCGlobal;
import edu.illinois.mobius.core.ontology.models.PCOr;
import edu.illinois.mobius.core.ontology.models.PCRelationship;
import edu.illinois.mobius.core.ontology.models.PathCondition;
import edu.illinois.mobius.core.ontology.models.PreconditionCollection;
import edu.illinois.mobius.core.ontology.models.PreconditionElement;
import edu.illinois.mobius.core.ontology.models.RelationshipDirection;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Extends EMF's EPackageImpl, which supplies the createEClass, createEReference, initEClass and
 * related helpers used below, and implements the OntologyPackage accessors. Because the
 * constructor is private, instances come only from init() inside this class.
 */
public class OntologyPackageImpl extends EPackageImpl implements OntologyPackage {

    /**
     * Each classifier field stays null until createPackageContents assigns it. A class getter
     * called earlier returns null, and a feature getter called earlier throws a
     * NullPointerException when it dereferences the field.
     */
    private EClass oOntologyEClass = null;

    private EClass oInstanceModelEClass = null;

    private EClass oComponentClassEClass = null;

    private EClass oComponentInstanceEClass = null;

    private EClass oRelationshipClassEClass = null;

    private EClass oRelationshipInstanceEClass = null;

    private EClass oAttributeInstanceEClass = null;

    private EClass oAttributeClassEClass = null;

    /**
     * Metadata for OInstance, whose uri, name and oClass features take IDs 0 to 2.
     * OComponentInstance, ORelationshipInstance and ODependentObjectInstance inherit these three,
     * which is why their own features start at ID 3.
     */
    private EClass oInstanceEClass = null;

    /**
     * Metadata for OClass, declared abstract in initializePackageContents. OComponentClass,
     * ORelationshipClass and ODependentObjectClass list it as their supertype and so inherit its
     * name attribute as feature ID 0.
     */
    private EClass oClassEClass = null;

    private EClass oDependentObjectClassEClass = null;

    private EClass oDependentObjectInstanceEClass = null;

    private EClass preconditionElementEClass = null;

    private EClass affectedElementEClass = null;

    private EClass elementCollectionEClass = null;

    private EClass preconditionCollectionEClass = null;

    private EClass affectedCollectionEClass = null;

    private EClass pcAndEClass = null;

    private EClass pcOrEClass = null;

    private EClass pcRelationshipEClass = null;

    private EClass pcComponentEClass = null;

    private EClass pcElementEClass = null;

    /**
     * Metadata for PathCondition, the supertype of PCAnd, PCOr, PCRelationship, PCComponent,
     * PCElement and PCGlobal. Its containment list named condition holds further PathCondition
     * objects, so conditions nest into a tree.
     */
    private EClass pathConditionEClass = null;

    private EClass pcGlobalEClass = null;

    private EClass oInstanceModelPartitionEClass = null;

    private EClass ontologyListenerEClass = null;

    private EClass oPackageEClass = null;

    /**
     * Metadata for OAttributeWrapperClass, an abstract subclass of ODependentObjectClass. It
     * inherits five features (name from OClass plus the four collection lists), so its only own
     * reference gets ID 5.
     */
    private EClass oAttributeWrapperClassEClass = null;

    /**
     * Map-entry metadata whose instance class is Map.Entry, with a key reference to OInstance at
     * position 0 and a String value attribute at position 1.
     */
    private EClass oInstanceToEStringMapEClass = null;

    private EClass oClassToEStringMapEClass = null;

    /**
     * Enum metadata for RelationshipDirection, the type of PCRelationship's direction attribute.
     * Its literals are added in the order EITHER, OUTGOING, INCOMING.
     */
    private EEnum relationshipDirectionEEnum = null;

    /**
     * Enum metadata for AttributeType, used as the type of the type attribute on both
     * OAttributeInstance and OAttributeClass.
     */
    private EEnum attributeTypeEEnum = null;

    /**
     * The superclass receives the namespace URI and the singleton OntologyFactory;
     * getOntologyFactory later returns that factory through getEFactoryInstance.
     */
    private OntologyPackageImpl() {
        super("http://www.mobius.illinois.edu/core/ontology", OntologyFactory.eINSTANCE);
    }

    /**
     * Static guard shared by every caller in the class loader. Once set, init() never builds
     * metadata again and only looks the package up in the registry.
     */
    private static boolean isInited = false;

    /**
     * Returns the ontology package, building it on the first call. A package already registered
     * under the namespace URI is reused only when it is an OntologyPackageImpl; otherwise a new
     * instance is made. That instance is then filled in two phases, frozen and stored in the
     * registry. Later calls skip all of this and return whatever the registry holds for the URI.
     */
    public static OntologyPackage init() {
        if (isInited)
            return (OntologyPackage) EPackage.Registry.INSTANCE
                    .getEPackage("http://www.mobius.illinois.edu/core/ontology");

        // The instanceof test means any other registered value, or no value, leads to a fresh
        // instance. The put below then replaces that registry entry with the fresh instance.
        OntologyPackageImpl theOntologyPackage = (OntologyPackageImpl) (EPackage.Registry.INSTANCE
                .get("http://www.mobius.illinois.edu/core/ontology") instanceof OntologyPackageImpl ? EPackage.Registry.INSTANCE
                .get("http://www.mobius.illinois.edu/core/ontology") : new OntologyPackageImpl());

        // Set before the contents are built, so that a call to init() made while building returns
        // the registry entry instead of starting a second build.
        isInited = true;

        // Create must run before initialize. initializePackageContents dereferences the classifier
        // fields and reads features by index, and both exist only after createPackageContents.
        theOntologyPackage.createPackageContents();
        theOntologyPackage.initializePackageContents();
        // Freezing comes after both phases, so the metadata is complete at the point it is marked
        // frozen.
        theOntologyPackage.freeze();

        // Later init() calls read the package back from the registry under this namespace URI, as
        // does any code that resolves the package by URI.
        EPackage.Registry.INSTANCE.put("http://www.mobius.illinois.edu/core/ontology", theOntologyPackage);
        return theOntologyPackage;
    }

    @Override
    public EClass getOOntology() {
        return oOntologyEClass;
    }

    @Override
    public EReference getOOntology_InstanceModel() {
        // OOntology has no supertype, so local positions 0 to 3 equal feature IDs 0 to 3. Position
        // 0 is the reference created first in createPackageContents.
        return (EReference) oOntologyEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getOOntology_Listeners() {
        return (EReference) oOntologyEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getOOntology_Packages() {
        return (EReference) oOntologyEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getOOntology_SaveDisabled() {
        // The cast to EAttribute matches the fourth create call for OOntology,
        // createEAttribute(oOntologyEClass, 3). Reordering those calls would make this cast fail
        // or return the wrong feature.
        return (EAttribute) oOntologyEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EClass getOInstanceModel() {
        return oInstanceModelEClass;
    }

    @Override
    public EReference getOInstanceModel_Instances() {
        // OInstanceModel has no supertype, so positions 0 and 1 match feature IDs 0 and 1:
        // instances, then globalInstances.
        return (EReference) oInstanceModelEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getOInstanceModel_GlobalInstances() {
        return (EReference) oInstanceModelEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getOComponentClass() {
        return oComponentClassEClass;
    }

    @Override
    public EReference getOComponentClass_Attributes() {
        // Reads local position 0, which holds the reference created with feature ID 1. ID 0
        // belongs to the name attribute inherited from OClass, and getEStructuralFeatures lists
        // only the features declared on this class. Likewise, position 4 below is ID 5.
        return (EReference) oComponentClassEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getOComponentClass_ChildComponents() {
        return (EReference) oComponentClassEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getOComponentClass_ParentComponents() {
        return (EReference) oComponentClassEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getOComponentClass_Relationships() {
        return (EReference) oComponentClassEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EReference getOComponentClass_DependentElements() {
        return (EReference) oComponentClassEClass.getEStructuralFeatures().get(4);
    }

    @Override
    public EClass getOComponentInstance() {
        return oComponentInstanceEClass;
    }

    @Override
    public EReference getOComponentInstance_DependentInstances() {
        // Position 0 here is feature ID 3, since OInstance supplies IDs 0 to 2 (uri, name,
        // oClass). Positions 1 to 3 map to IDs 4 to 6.
        return (EReference) oComponentInstanceEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getOComponentInstance_Attributes() {
        return (EReference) oComponentInstanceEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getOComponentInstance_SourceRelationships() {
        return (EReference) oComponentInstanceEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getOComponentInstance_TargetRelationships() {
        return (EReference) oComponentInstanceEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EClass getORelationshipClass() {
        return oRelationshipClassEClass;
    }

    @Override
    public EAttribute getORelationshipClass_IsSymmetric() {
        // The first own feature of ORelationshipClass is an attribute created with ID 1, after the
        // inherited name at ID 0. Position 0 must therefore be cast to EAttribute, while positions
        // 1 and 2 are references.
        return (EAttribute) oRelationshipClassEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getORelationshipClass_Domain() {
        return (EReference) oRelationshipClassEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getORelationshipClass_Range() {
        return (EReference) oRelationshipClassEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getORelationshipInstance() {
        return oRelationshipInstanceEClass;
    }

    @Override
    public EReference getORelationshipInstance_SymmetricSibling() {
        // Positions 0 to 2 map to feature IDs 3 to 5, after the three features inherited from
        // OInstance.
        return (EReference) oRelationshipInstanceEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getORelationshipInstance_Source() {
        return (EReference) oRelationshipInstanceEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getORelationshipInstance_Target() {
        return (EReference) oRelationshipInstanceEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getOAttributeInstance() {
        return oAttributeInstanceEClass;
    }

    @Override
    public EAttribute getOAttributeInstance_Name() {
        // OAttributeInstance has no supertype. Positions 0 to 2 are the String name and value and
        // the AttributeType type; position 3 is the attributeClass reference.
        return (EAttribute) oAttributeInstanceEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getOAttributeInstance_Value() {
        return (EAttribute) oAttributeInstanceEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getOAttributeInstance_Type() {
        return (EAttribute) oAttributeInstanceEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getOAttributeInstance_AttributeClass() {
        return (EReference) oAttributeInstanceEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EClass getOAttributeClass() {
        return oAttributeClassEClass;
    }

    @Override
    public EAttribute getOAttributeClass_Name() {
        return (EAttribute) oAttributeClassEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getOAttributeClass_Value() {
        return (EAttribute) oAttributeClassEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EAttribute getOAttributeClass_Type() {
        return (EAttribute) oAttributeClassEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getOAttributeClass_Wrappers() {
        return (EReference) oAttributeClassEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EClass getOInstance() {
        return oInstanceEClass;
    }

    @Override
    public EAttribute getOInstance_Uri() {
        // OInstance's own features sit at positions 0 to 2 and are also feature IDs 0 to 2, the
        // IDs its subclasses inherit.
        return (EAttribute) oInstanceEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getOInstance_Name() {
        return (EAttribute) oInstanceEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getOInstance_OClass() {
        return (EReference) oInstanceEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getOClass() {
        return oClassEClass;
    }

    @Override
    public EAttribute getOClass_Name() {
        // OClass declares a single feature, so index 0 is the only one valid for oClassEClass. Its
        // ID 0 is the one every OClass subclass inherits.
        return (EAttribute) oClassEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getODependentObjectClass() {
        return oDependentObjectClassEClass;
    }

    @Override
    public EReference getODependentObjectClass_PreconditionElement() {
        // Position 0 is feature ID 1, after the name inherited from OClass. The four collection
        // references occupy IDs 1 to 4.
        return (EReference) oDependentObjectClassEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getODependentObjectClass_AffectedElement() {
        return (EReference) oDependentObjectClassEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getODependentObjectClass_PreconditionCollection() {
        return (EReference) oDependentObjectClassEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EReference getODependentObjectClass_AffectedCollection() {
        return (EReference) oDependentObjectClassEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EClass getODependentObjectInstance() {
        return oDependentObjectInstanceEClass;
    }

    @Override
    public EReference getODependentObjectInstance_ParentInstance() {
        // ODependentObjectInstance declares one feature, created with ID 3 after the three
        // inherited from OInstance, so it sits at local position 0.
        return (EReference) oDependentObjectInstanceEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getPreconditionElement() {
        // PreconditionElement declares no features of its own, so only this class accessor exists.
        // Its label, elementInstances and pathRoot come from ElementCollection.
        return preconditionElementEClass;
    }

    @Override
    public EClass getAffectedElement() {
        return affectedElementEClass;
    }

    @Override
    public EClass getElementCollection() {
        return elementCollectionEClass;
    }

    @Override
    public EAttribute getElementCollection_Label() {
        // ElementCollection has no supertype, so positions 0 to 2 equal feature IDs 0 to 2: the
        // label attribute, then the elementInstances and pathRoot references.
        return (EAttribute) elementCollectionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getElementCollection_ElementInstances() {
        return (EReference) elementCollectionEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getElementCollection_PathRoot() {
        return (EReference) elementCollectionEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EClass getPreconditionCollection() {
        return preconditionCollectionEClass;
    }

    @Override
    public EClass getAffectedCollection() {
        return affectedCollectionEClass;
    }

    @Override
    public EClass getPCAnd() {
        return pcAndEClass;
    }

    @Override
    public EClass getPCOr() {
        return pcOrEClass;
    }

    @Override
    public EClass getPCRelationship() {
        return pcRelationshipEClass;
    }

    @Override
    public EReference getPCRelationship_RelationshipClass() {
        // Position 0 is feature ID 1, because PathCondition's condition reference takes ID 0. The
        // direction attribute at position 1 is ID 2 and must be cast to EAttribute.
        return (EReference) pcRelationshipEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getPCRelationship_Direction() {
        return (EAttribute) pcRelationshipEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getPCComponent() {
        return pcComponentEClass;
    }

    @Override
    public EReference getPCComponent_ComponentClass() {
        // Position 0 here is also feature ID 1, for the same inherited condition reference.
        return (EReference) pcComponentEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getPCElement() {
        return pcElementEClass;
    }

    @Override
    public EReference getPCElement_ElementClass() {
        return (EReference) pcElementEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getPathCondition() {
        return pathConditionEClass;
    }

    @Override
    public EReference getPathCondition_Condition() {
        // Index 0 of PathCondition's own list; the same feature is ID 0 in all six PC subclasses.
        return (EReference) pathConditionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getPCGlobal() {
        return pcGlobalEClass;
    }

    @Override
    public EReference getPCGlobal_ElementClass() {
        return (EReference) pcGlobalEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getOInstanceModelPartition() {
        return oInstanceModelPartitionEClass;
    }

    @Override
    public EReference getOInstanceModelPartition_Elements() {
        // OInstanceModelPartition has no supertype, so positions 0 and 1 equal IDs 0 and 1.
        return (EReference) oInstanceModelPartitionEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getOInstanceModelPartition_InstanceModel() {
        return (EReference) oInstanceModelPartitionEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getOntologyListener() {
        return ontologyListenerEClass;
    }

    @Override
    public EClass getOPackage() {
        return oPackageEClass;
    }

    @Override
    public EAttribute getOPackage_Url() {
        // OPackage mixes feature kinds. Positions 0 and 3 are attributes (url, version) and
        // positions 1 and 2 are references, matching the create order for OPackage.
        return (EAttribute) oPackageEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EReference getOPackage_Classes() {
        return (EReference) oPackageEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EReference getOPackage_GlobalDependentClasses() {
        return (EReference) oPackageEClass.getEStructuralFeatures().get(2);
    }

    @Override
    public EAttribute getOPackage_Version() {
        return (EAttribute) oPackageEClass.getEStructuralFeatures().get(3);
    }

    @Override
    public EClass getOAttributeWrapperClass() {
        return oAttributeWrapperClassEClass;
    }

    @Override
    public EReference getOAttributeWrapperClass_Attribute() {
        // Position 0 is feature ID 5. OAttributeWrapperClass inherits name (ID 0) from OClass and
        // IDs 1 to 4 from ODependentObjectClass.
        return (EReference) oAttributeWrapperClassEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EClass getOInstanceToEStringMap() {
        return oInstanceToEStringMapEClass;
    }

    @Override
    public EReference getOInstanceToEStringMap_Key() {
        // The key at position 0 is a reference to OInstance and the value at position 1 is a
        // String attribute, the key-then-value order used by both map-entry classes.
        return (EReference) oInstanceToEStringMapEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getOInstanceToEStringMap_Value() {
        return (EAttribute) oInstanceToEStringMapEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EClass getOClassToEStringMap() {
        return oClassToEStringMapEClass;
    }

    @Override
    public EReference getOClassToEStringMap_Key() {
        return (EReference) oClassToEStringMapEClass.getEStructuralFeatures().get(0);
    }

    @Override
    public EAttribute getOClassToEStringMap_Value() {
        return (EAttribute) oClassToEStringMapEClass.getEStructuralFeatures().get(1);
    }

    @Override
    public EEnum getRelationshipDirection() {
        return relationshipDirectionEEnum;
    }

    @Override
    public EEnum getAttributeType() {
        return attributeTypeEEnum;
    }

    @Override
    public OntologyFactory getOntologyFactory() {
        // The constructor passes OntologyFactory.eINSTANCE as the factory, so the cast holds for
        // packages built by init().
        return (OntologyFactory) getEFactoryInstance();
    }

    /**
     * Instance guard that lets createPackageContents run its body at most once per package object.
     */
    private boolean isCreated = false;

    /**
     * Allocates every classifier and structural feature by numeric ID, leaving names, types and
     * bounds to initializePackageContents. Classifier IDs run 0 to 29 for classes and 30 to 31 for
     * enums, in creation order. Within a class, feature IDs continue after those its supertypes
     * will contribute, even though supertypes are attached only in the second phase. The IDs here
     * must therefore stay consistent with the supertype lists set there.
     */
    public void createPackageContents() {
        if (isCreated)
            return;
        // Set before the work, so any repeated call returns at once without creating classifiers a
        // second time.
        isCreated = true;

        // OOntology has no supertype, so its features start at ID 0: three references, then the
        // saveDisabled attribute at ID 3.
        oOntologyEClass = createEClass(0);
        createEReference(oOntologyEClass, 0);
        createEReference(oOntologyEClass, 1);
        createEReference(oOntologyEClass, 2);
        createEAttribute(oOntologyEClass, 3);

        oInstanceModelEClass = createEClass(1);
        createEReference(oInstanceModelEClass, 0);
        createEReference(oInstanceModelEClass, 1);

        // OComponentClass will extend OClass, whose name attribute is feature ID 0, so its five
        // references start at ID 1.
        oComponentClassEClass = createEClass(2);
        createEReference(oComponentClassEClass, 1);
        createEReference(oComponentClassEClass, 2);
        createEReference(oComponentClassEClass, 3);
        createEReference(oComponentClassEClass, 4);
        createEReference(oComponentClassEClass, 5);

        // OComponentInstance will extend OInstance, which owns IDs 0 to 2, so its four references
        // use IDs 3 to 6.
        oComponentInstanceEClass = createEClass(3);
        createEReference(oComponentInstanceEClass, 3);
        createEReference(oComponentInstanceEClass, 4);
        createEReference(oComponentInstanceEClass, 5);
        createEReference(oComponentInstanceEClass, 6);

        // ORelationshipClass starts at ID 1, after the inherited name. ID 1 is an attribute; IDs 2
        // and 3 are references.
        oRelationshipClassEClass = createEClass(4);
        createEAttribute(oRelationshipClassEClass, 1);
        createEReference(oRelationshipClassEClass, 2);
        createEReference(oRelationshipClassEClass, 3);

        // ORelationshipInstance continues after OInstance's three features with IDs 3 to 5.
        oRelationshipInstanceEClass = createEClass(5);
        createEReference(oRelationshipInstanceEClass, 3);
        createEReference(oRelationshipInstanceEClass, 4);
        createEReference(oRelationshipInstanceEClass, 5);

        // OAttributeInstance and OAttributeClass have no supertype: three attributes at IDs 0 to
        // 2, followed by one reference at ID 3.
        oAttributeInstanceEClass = createEClass(6);
        createEAttribute(oAttributeInstanceEClass, 0);
        createEAttribute(oAttributeInstanceEClass, 1);
        createEAttribute(oAttributeInstanceEClass, 2);
        createEReference(oAttributeInstanceEClass, 3);

        oAttributeClassEClass = createEClass(7);
        createEAttribute(oAttributeClassEClass, 0);
        createEAttribute(oAttributeClassEClass, 1);
        createEAttribute(oAttributeClassEClass, 2);
        createEReference(oAttributeClassEClass, 3);

        // OInstance's own features are IDs 0 to 2, the base its three subclasses count from.
        oInstanceEClass = createEClass(8);
        createEAttribute(oInstanceEClass, 0);
        createEAttribute(oInstanceEClass, 1);
        createEReference(oInstanceEClass, 2);

        oClassEClass = createEClass(9);
        createEAttribute(oClassEClass, 0);

        // ODependentObjectClass will extend OClass, so its four collection references take IDs 1
        // to 4.
        oDependentObjectClassEClass = createEClass(10);
        createEReference(oDependentObjectClassEClass, 1);
        createEReference(oDependentObjectClassEClass, 2);
        createEReference(oDependentObjectClassEClass, 3);
        createEReference(oDependentObjectClassEClass, 4);

        // ODependentObjectInstance's single reference gets ID 3, after the three features
        // inherited from OInstance.
        oDependentObjectInstanceEClass = createEClass(11);
        createEReference(oDependentObjectInstanceEClass, 3);

        // PreconditionElement, AffectedElement, PreconditionCollection and AffectedCollection
        // declare no features of their own. All of theirs come from ElementCollection, classifier
        // ID 14.
        preconditionElementEClass = createEClass(12);

        affectedElementEClass = createEClass(13);

        // ElementCollection has no supertype: the label attribute at ID 0, then the
        // elementInstances and pathRoot references.
        elementCollectionEClass = createEClass(14);
        createEAttribute(elementCollectionEClass, 0);
        createEReference(elementCollectionEClass, 1);
        createEReference(elementCollectionEClass, 2);

        preconditionCollectionEClass = createEClass(15);

        affectedCollectionEClass = createEClass(16);

        // PCAnd and PCOr add no features beyond PathCondition's condition reference.
        pcAndEClass = createEClass(17);

        pcOrEClass = createEClass(18);

        // PCRelationship will extend PathCondition, whose condition reference is ID 0. Its
        // reference is therefore ID 1 and its direction attribute ID 2.
        pcRelationshipEClass = createEClass(19);
        createEReference(pcRelationshipEClass, 1);
        createEAttribute(pcRelationshipEClass, 2);

        // PCComponent, PCElement and PCGlobal each add one reference at ID 1, for the same reason.
        pcComponentEClass = createEClass(20);
        createEReference(pcComponentEClass, 1);

        pcElementEClass = createEClass(21);
        createEReference(pcElementEClass, 1);

        // Classifier IDs need not follow inheritance: PathCondition gets ID 22 although its
        // subclasses take 17 to 21 and 23. Only feature IDs depend on the supertype.
        pathConditionEClass = createEClass(22);
        createEReference(pathConditionEClass, 0);

        pcGlobalEClass = createEClass(23);
        createEReference(pcGlobalEClass, 1);

        oInstanceModelPartitionEClass = createEClass(24);
        createEReference(oInstanceModelPartitionEClass, 0);
        createEReference(oInstanceModelPartitionEClass, 1);

        // OntologyListener has no structural features; only operations are declared for it later.
        ontologyListenerEClass = createEClass(25);

        oPackageEClass = createEClass(26);
        createEAttribute(oPackageEClass, 0);
        createEReference(oPackageEClass, 1);
        createEReference(oPackageEClass, 2);
        createEAttribute(oPackageEClass, 3);

        // OAttributeWrapperClass will extend ODependentObjectClass, which holds IDs 0 to 4
        // counting the name from OClass, so its single reference is ID 5.
        oAttributeWrapperClassEClass = createEClass(27);
        createEReference(oAttributeWrapperClassEClass, 5);

        // Both map-entry classes have a key reference at ID 0 and a value attribute at ID 1.
        oInstanceToEStringMapEClass = createEClass(28);
        createEReference(oInstanceToEStringMapEClass, 0);
        createEAttribute(oInstanceToEStringMapEClass, 1);

        oClassToEStringMapEClass = createEClass(29);
        createEReference(oClassToEStringMapEClass, 0);
        createEAttribute(oClassToEStringMapEClass, 1);

        // Enums share the classifier ID sequence with the classes, taking 30 and 31 after the last
        // class at 29.
        relationshipDirectionEEnum = createEEnum(30);
        attributeTypeEEnum = createEEnum(31);
    }

    /**
     * Instance guard that lets initializePackageContents run its body at most once.
     */
    private boolean isInitialized = false;

    /**
     * Completes the metadata allocated by createPackageContents. It sets the package name, prefix
     * and namespace URI and attaches supertypes. For each classifier it calls initEClass,
     * configures each feature's type, bounds and flags, and declares operations with their
     * parameters. Finally it fills the two enums and places the package in a resource. It must
     * follow createPackageContents, since it dereferences every classifier field and reads
     * features by index.
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;
        // Name, prefix and namespace URI identify the package in serialized models. The URI is the
        // same one used by the constructor and by init().
        setName("models");
        setNsPrefix("ontology");
        setNsURI("http://www.mobius.illinois.edu/core/ontology");
        // These supertype links are the ones the feature IDs in createPackageContents assume. For
        // example, OComponentClass starts at ID 1 because OClass supplies ID 0.
        // OAttributeWrapperClass starts at ID 5 because ODependentObjectClass itself extends
        // OClass.
        oComponentClassEClass.getESuperTypes().add(this.getOClass());
        oComponentInstanceEClass.getESuperTypes().add(this.getOInstance());
        oRelationshipClassEClass.getESuperTypes().add(this.getOClass());
        oRelationshipInstanceEClass.getESuperTypes().add(this.getOInstance());
        oDependentObjectClassEClass.getESuperTypes().add(this.getOClass());
        oDependentObjectInstanceEClass.getESuperTypes().add(this.getOInstance());
        preconditionElementEClass.getESuperTypes().add(this.getElementCollection());
        affectedElementEClass.getESuperTypes().add(this.getElementCollection());
        preconditionCollectionEClass.getESuperTypes().add(this.getElementCollection());
        affectedCollectionEClass.getESuperTypes().add(this.getElementCollection());
        pcAndEClass.getESuperTypes().add(this.getPathCondition());
        pcOrEClass.getESuperTypes().add(this.getPathCondition());
        pcRelationshipEClass.getESuperTypes().add(this.getPathCondition());
        pcComponentEClass.getESuperTypes().add(this.getPathCondition());
        pcElementEClass.getESuperTypes().add(this.getPathCondition());
        pcGlobalEClass.getESuperTypes().add(this.getPathCondition());
        oAttributeWrapperClassEClass.getESuperTypes().add(this.getODependentObjectClass());

        // The initEClass flags after the name are abstract, interface and generated, so OOntology
        // is concrete. The reference flags that follow are transient, volatile, changeable,
        // containment, resolve proxies, unsettable, unique, derived and ordered. instanceModel is
        // therefore a single-valued (0..1) containment.
        initEClass(oOntologyEClass, OOntology.class, "OOntology", false, false, true);
        initEReference(getOOntology_InstanceModel(), this.getOInstanceModel(), null, "instanceModel", null, 0, 1,
                OOntology.class, false, false, true, true, true, false, true, false, true);
        // listeners is many-valued (upper bound -1), transient and not containment. Listeners are
        // referenced rather than owned, and EMF leaves them out when the ontology is serialized.
        initEReference(getOOntology_Listeners(), this.getOntologyListener(), null, "listeners", null, 0, -1,
                OOntology.class, true, false, true, false, true, false, true, false, true);
        // packages is a many-valued containment list, so each OPackage has at most one ontology as
        // container and is saved inside it.
        initEReference(getOOntology_Packages(), this.getOPackage(), null, "packages", null, 0, -1, OOntology.class,
                false, false, true, true, true, false, true, false, true);
        // The attribute flags after the container class are transient, volatile, changeable,
        // unsettable, ID, unique, derived and ordered. saveDisabled is a transient EBoolean with
        // the literal default "false", so it is not written out and reads false until set.
        initEAttribute(getOOntology_SaveDisabled(), ecorePackage.getEBoolean(), "saveDisabled", "false", 0, 1,
                OOntology.class, true, false, true, false, false, true, false, true);

        // addEOperation takes owner, return type, name, lower and upper bound, and the unique and
        // ordered flags. A null type declares a void operation such as load, and an upper bound of
        // -1 declares a list result.
        EOperation op = addEOperation(oOntologyEClass, null, "load", 0, 1, true, true);

        // Each addEParameter call attaches to the operation held in op. Every parameter must
        // therefore follow its own addEOperation and precede the next one.
        op = addEOperation(oOntologyEClass, ecorePackage.getEString(), "getUniqueInstanceUri", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "baseName", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, ecorePackage.getEString(), "getDependentInstances", 0, -1, true, true);
        addEParameter(op, ecorePackage.getEString(), "instanceUri", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, ecorePackage.getEString(), "getParentInstance", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "instanceUri", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, ecorePackage.getEString(), "getDependentStateVariableInstances", 0, -1,
                true, true);
        addEParameter(op, ecorePackage.getEString(), "instanceUri", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, null, "notifyInstanceRenamed", 0, 1, true, true);
        addEParameter(op, this.getOInstance(), "inst", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, null, "notifyInstanceAdded", 0, 1, true, true);
        addEParameter(op, this.getOInstance(), "inst", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, null, "notifyInstanceRemoved", 0, 1, true, true);
        addEParameter(op, this.getOInstance(), "inst", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, this.getOPackage(), "createNewPackage", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "baseUrl", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, this.getOClass(), "getClass", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "url", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, null, "removePackage", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "url", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, null, "initMaps", 0, 1, true, true);

        op = addEOperation(oOntologyEClass, this.getOClass(), "getAllClasses", 0, -1, true, true);

        op = addEOperation(oOntologyEClass, null, "addPackage", 0, 1, true, true);
        addEParameter(op, this.getOPackage(), "p", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, null, "saveToPreferences", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, this.getOPackage(), "getPackage", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "url", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, this.getOComponentClass(), "getToplevelComponentClasses", 0, -1, true, true);

        op = addEOperation(oOntologyEClass, this.getOOntology(), "createDuplicate", 0, 1, true, true);

        op = addEOperation(oOntologyEClass, this.getOComponentClass(), "getAllComponentClasses", 0, -1, true, true);

        op = addEOperation(oOntologyEClass, this.getODependentObjectClass(), "getAllDependentClasses", 0, -1, true,
                true);

        // A second removePackage on OOntology, distinguished from the earlier one by taking an
        // OPackage instead of a String url. OPackage likewise declares two removeClass operations.
        op = addEOperation(oOntologyEClass, null, "removePackage", 0, 1, true, true);
        addEParameter(op, this.getOPackage(), "p", 0, 1, true, true);
        op = addEOperation(oOntologyEClass, this.getORelationshipClass(), "getAllRelationshipClasses", 0, -1, true,
                true);

        op = addEOperation(oOntologyEClass, null, "createGlobalInstancesInInstanceModel", 0, 1, true, true);

        // OInstanceModel owns its instances through a containment list. globalInstances refers to
        // ODependentObjectInstance objects without owning them.
        initEClass(oInstanceModelEClass, OInstanceModel.class, "OInstanceModel", false, false, true);
        initEReference(getOInstanceModel_Instances(), this.getOInstance(), null, "instances", null, 0, -1,
                OInstanceModel.class, false, false, true, true, true, false, true, false, true);
        initEReference(getOInstanceModel_GlobalInstances(), this.getODependentObjectInstance(), null,
                "globalInstances", null, 0, -1, OInstanceModel.class, false, false, true, false, true, false, true,
                false, true);

        // clearAllInstances, addInstance and removeInstance are declared as behaviour only; none
        // of them is tied to the instances feature in this metadata.
        op = addEOperation(oInstanceModelEClass, null, "clearAllInstances", 0, 1, true, true);

        op = addEOperation(oInstanceModelEClass, this.getOOntology(), "getOntology", 0, 1, true, true);

        op = addEOperation(oInstanceModelEClass, this.getOInstance(), "getInstance", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "uri", 0, 1, true, true);
        op = addEOperation(oInstanceModelEClass, ecorePackage.getEBoolean(), "containsInstance", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "uri", 0, 1, true, true);
        op = addEOperation(oInstanceModelEClass, null, "addInstance", 0, 1, true, true);
        addEParameter(op, this.getOInstance(), "i", 0, 1, true, true);
        op = addEOperation(oInstanceModelEClass, this.getOInstance(), "removeInstance", 0, 1, true, true);
        addEParameter(op, this.getOInstance(), "i", 0, 1, true, true);
        op = addEOperation(oInstanceModelEClass, null, "initMaps", 0, 1, true, true);

        op = addEOperation(oInstanceModelEClass, this.getOComponentInstance(), "getComponents", 0, -1, true, true);

        // In OComponentClass only attributes is containment. childComponents is transient, and
        // parentComponents, relationships and dependentElements are plain many-valued references.
        // None declares an opposite, so EMF does not keep childComponents and parentComponents in
        // step.
        initEClass(oComponentClassEClass, OComponentClass.class, "OComponentClass", false, false, true);
        initEReference(getOComponentClass_Attributes(), this.getOAttributeClass(), null, "attributes", null, 0, -1,
                OComponentClass.class, false, false, true, true, true, false, true, false, true);
        initEReference(getOComponentClass_ChildComponents(), this.getOComponentClass(), null, "childComponents", null,
                0, -1, OComponentClass.class, true, false, true, false, true, false, true, false, true);
        initEReference(getOComponentClass_ParentComponents(), this.getOComponentClass(), null, "parentComponents",
                null, 0, -1, OComponentClass.class, false, false, true, false, true, false, true, false, true);
        initEReference(getOComponentClass_Relationships(), this.getORelationshipClass(), null, "relationships", null,
                0, -1, OComponentClass.class, false, false, true, false, true, false, true, false, true);
        initEReference(getOComponentClass_DependentElements(), this.getODependentObjectClass(), null,
                "dependentElements", null, 0, -1, OComponentClass.class, false, false, true, false, true, false, true,
                false, true);

        op = addEOperation(oComponentClassEClass, this.getORelationshipClass(), "getAllRelationships", 0, -1, true, true);

        op = addEOperation(oComponentClassEClass, ecorePackage.getEBoolean(), "isAncestor", 0, 1, true, true);
        addEParameter(op, this.getOComponentClass(), "compClass", 0, 1, true, true);
        op = addEOperation(oComponentClassEClass, this.getOAttributeClass(), "createNewAttribute", 0, 1, true, true);
        op = addEOperation(oComponentClassEClass, this.getOAttributeClass(), "getAttribute", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "name", 0, 1, true, true);
        op = addEOperation(oComponentClassEClass, null, "removeAttribute", 0, 1, true, true);
        addEParameter(op, this.getOAttributeClass(), "a", 0, 1, true, true);
        op = addEOperation(oComponentClassEClass, null, "addParentComponent", 0, 1, true, true);
        addEParameter(op, this.getOComponentClass(), "parent", 0, 1, true, true);
        op = addEOperation(oComponentClassEClass, null, "removeParentComponent", 0, 1, true, true);
        addEParameter(op, this.getOComponentClass(), "parent", 0, 1, true, true);
        op = addEOperation(oComponentClassEClass, this.getORelationshipClass(), "getAllRelationshipsWithClass", 0, -1,
                true, true);
        addEParameter(op, this.getOComponentClass(), "target", 0, 1, true, true);

        op = addEOperation(oComponentClassEClass, this.getOComponentClass(), "getAllAncestors", 0, -1, true, true);

        op = addEOperation(oComponentClassEClass, this.getODependentObjectClass(), "getAllDependentElements", 0, -1,
                true, true);

        op = addEOperation(oComponentClassEClass, this.getOAttributeClass(), "getAllAttributes", 0, -1, true, true);

        initEClass(oComponentInstanceEClass, OComponentInstance.class, "OComponentInstance", false, false, true);
        // dependentInstances names parentInstance as its opposite, and the matching call for
        // ODependentObjectInstance names this one back, so EMF updates both ends when either is
        // changed. Both getters work here because createPackageContents has already made both
        // features.
        initEReference(getOComponentInstance_DependentInstances(), this.getODependentObjectInstance(),
                this.getODependentObjectInstance_ParentInstance(), "dependentInstances", null, 0, -1,
                OComponentInstance.class, false, false, true, false, true, false, true, false, true);
        // attributes is containment, so each OAttributeInstance has one OComponentInstance as
        // container. The source and target relationship lists are non-containment references.
        initEReference(getOComponentInstance_Attributes(), this.getOAttributeInstance(), null, "attributes", null, 0,
                -1, OComponentInstance.class, false, false, true, true, true, false, true, false, true);
        initEReference(getOComponentInstance_SourceRelationships(), this.getORelationshipInstance(), null,
                "sourceRelationships", null, 0, -1, OComponentInstance.class, false, false, true, false, true, false,
                true, false, true);
        initEReference(getOComponentInstance_TargetRelationships(), this.getORelationshipInstance(), null,
                "targetRelationships", null, 0, -1, OComponentInstance.class, false, false, true, false, true, false,
                true, false, true);

        op = addEOperation(oComponentInstanceEClass, this.getOAttributeInstance(), "getAttribute", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "name", 0, 1, true, true);
        op = addEOperation(oComponentInstanceEClass, null, "addAttribute", 0, 1, true, true);
        addEParameter(op, this.getOAttributeInstance(), "att", 0, 1, true, true);

        initEClass(oRelationshipClassEClass, ORelationshipClass.class, "ORelationshipClass", false, false, true);
        initEAttribute(getORelationshipClass_IsSymmetric(), ecorePackage.getEBoolean(), "isSymmetric", null, 0, 1,
                ORelationshipClass.class, false, false, true, false, false, true, false, true);
        initEReference(getORelationshipClass_Domain(), this.getOComponentClass(), null, "domain", null, 0, -1,
                ORelationshipClass.class, false, false, true, false, true, false, true, false, true);
        initEReference(getORelationshipClass_Range(), this.getOComponentClass(), null, "range", null, 0, -1,
                ORelationshipClass.class, false, false, true, false, true, false, true, false, true);

        // This createInstance takes the source component instance, the target component instance
        // and an OInstanceModel, in that parameter order. It differs from OClass's createInstance,
        // which takes a name and an OInstanceModel.
        op = addEOperation(oRelationshipClassEClass, this.getORelationshipInstance(), "createInstance", 0, 1, true, true);
        addEParameter(op, this.getOComponentInstance(), "src", 0, 1, true, true);
        addEParameter(op, this.getOComponentInstance(), "tgt", 0, 1, true, true);
        addEParameter(op, this.getOInstanceModel(), "im", 0, 1, true, true);
        op = addEOperation(oRelationshipClassEClass, ecorePackage.getEBoolean(), "isInRange", 0, 1, true, true);
        addEParameter(op, this.getOComponentClass(), "c", 0, 1, true, true);
        op = addEOperation(oRelationshipClassEClass, ecorePackage.getEBoolean(), "isInDomain", 0, 1, true, true);
        addEParameter(op, this.getOComponentClass(), "c", 0, 1, true, true);

        initEClass(oRelationshipInstanceEClass, ORelationshipInstance.class, "ORelationshipInstance", false, false,
                true);
        initEReference(getORelationshipInstance_SymmetricSibling(), this.getORelationshipInstance(), null,
                "symmetricSibling", null, 0, 1, ORelationshipInstance.class, false, false, true, false, true, false,
                true, false, true);
        // source and target both have bounds 1..1, so a relationship instance missing either end
        // is reported by EMF's multiplicity validation. symmetricSibling is optional (0..1).
        initEReference(getORelationshipInstance_Source(), this.getOComponentInstance(), null, "source", null, 1, 1,
                ORelationshipInstance.class, false, false, true, false, true, false, true, false, true);
        initEReference(getORelationshipInstance_Target(), this.getOComponentInstance(), null, "target", null, 1, 1,
                ORelationshipInstance.class, false, false, true, false, true, false, true, false, true);

        op = addEOperation(oRelationshipInstanceEClass, ecorePackage.getEBoolean(), "isSymmetric", 0, 1, true, true);
        op = addEOperation(oRelationshipInstanceEClass, null, "removeSelf", 0, 1, true, true);

        initEClass(oAttributeInstanceEClass, OAttributeInstance.class, "OAttributeInstance", false, false, true);
        initEAttribute(getOAttributeInstance_Name(), ecorePackage.getEString(), "name", null, 0, 1,
                OAttributeInstance.class, false, false, true, false, false, true, false, true);
        initEAttribute(getOAttributeInstance_Value(), ecorePackage.getEString(), "value", null, 0, 1,
                OAttributeInstance.class, false, false, true, false, false, true, false, true);
        // Both attribute classes store value as a String and keep its AttributeType beside it.
        // Here the type attribute is given no default literal.
        initEAttribute(getOAttributeInstance_Type(), this.getAttributeType(), "type", null, 0, 1,
                OAttributeInstance.class, false, false, true, false, false, true, false, true);
        initEReference(getOAttributeInstance_AttributeClass(), this.getOAttributeClass(), null, "attributeClass", null,
                0, 1, OAttributeInstance.class, false, false, true, false, true, false, true, false, true);

        op = addEOperation(oAttributeInstanceEClass, ecorePackage.getEBoolean(), "validateNewValue", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "v", 0, 1, true, true);
        op = addEOperation(oAttributeInstanceEClass, this.getOComponentInstance(), "getComponentInstance", 0, 1, true,
                true);

        initEClass(oAttributeClassEClass, OAttributeClass.class, "OAttributeClass", false, false, true);
        initEAttribute(getOAttributeClass_Name(), ecorePackage.getEString(), "name", null, 0, 1,
                OAttributeClass.class, false, false, true, false, false, true, false, true);
        initEAttribute(getOAttributeClass_Value(), ecorePackage.getEString(), "value", null, 0, 1,
                OAttributeClass.class, false, false, true, false, false, true, false, true);
        initEAttribute(getOAttributeClass_Type(), this.getAttributeType(), "type", null, 0, 1, OAttributeClass.class,
                false, false, true, false, false, true, false, true);
        // wrappers refers to OAttributeWrapperClass objects without containing them. The wrapper's
        // attribute reference declares no opposite, so EMF does not link the two directions.
        initEReference(getOAttributeClass_Wrappers(), this.getOAttributeWrapperClass(), null, "wrappers", null, 0, -1,
                OAttributeClass.class, false, false, true, false, true, false, true, false, true);

        op = addEOperation(oAttributeClassEClass, this.getOComponentClass(), "getComponentClass", 0, 1, true, true);
        op = addEOperation(oAttributeClassEClass, this.getOAttributeInstance(), "createInstance", 0, 1, true, true);
        op = addEOperation(oAttributeClassEClass, null, "initWrappers", 0, 1, true, true);
        addEParameter(op, this.getOPackage(), "p", 0, 1, true, true);
        op = addEOperation(oAttributeClassEClass, null, "removeWrappers", 0, 1, true, true);
        op = addEOperation(oAttributeClassEClass, null, "removeSelf", 0, 1, true, true);

        // OInstance is concrete. Its uri and name are optional Strings with the ID flag false, so
        // EMF does not treat uri as the object's identifier.
        initEClass(oInstanceEClass, OInstance.class, "OInstance", false, false, true);
        initEAttribute(getOInstance_Uri(), ecorePackage.getEString(), "uri", null, 0, 1, OInstance.class, false, false,
                true, false, false, true, false, true);
        initEAttribute(getOInstance_Name(), ecorePackage.getEString(), "name", null, 0, 1, OInstance.class, false,
                false, true, false, false, true, false, true);
        initEReference(getOInstance_OClass(), this.getOClass(), null, "oClass", null, 0, 1, OInstance.class, false,
                false, true, false, true, false, true, false, true);

        op = addEOperation(oInstanceEClass, this.getOInstanceModel(), "getInstanceModel", 0, 1, true, true);
        op = addEOperation(oInstanceEClass, null, "initMaps", 0, 1, true, true);
        op = addEOperation(oInstanceEClass, null, "removeSelf", 0, 1, true, true);

        // OClass is the first class here whose abstract flag (fourth argument) is true, so EMF
        // treats it as non-instantiable. ODependentObjectClass, OInstanceModelPartition,
        // OntologyListener and OAttributeWrapperClass are abstract as well.
        initEClass(oClassEClass, OClass.class, "OClass", true, false, true);
        initEAttribute(getOClass_Name(), ecorePackage.getEString(), "name", null, 0, 1, OClass.class, false, false,
                true, false, false, true, false, true);

        // createInstance takes a name and the target OInstanceModel. OComponentClass and
        // ODependentObjectClass inherit this operation. ORelationshipClass also declares its own
        // createInstance, which takes source and target instances.
        op = addEOperation(oClassEClass, this.getOInstance(), "createInstance", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "name", 0, 1, true, true);
        addEParameter(op, this.getOInstanceModel(), "im", 0, 1, true, true);
        op = addEOperation(oClassEClass, this.getOOntology(), "getOntology", 0, 1, true, true);
        op = addEOperation(oClassEClass, ecorePackage.getEString(), "getUrl", 0, 1, true, true);
        op = addEOperation(oClassEClass, this.getOPackage(), "getPackage", 0, 1, true, true);
        op = addEOperation(oClassEClass, null, "initMaps", 0, 1, true, true);
        op = addEOperation(oClassEClass, ecorePackage.getEInt(), "getSortCategory", 0, 1, true, true);
        op = addEOperation(oClassEClass, null, "removeSelf", 0, 1, true, true);

        // getChildrenForOntologyTree returns a list typed as plain EObject, so its elements may be
        // of any model class.
        op = addEOperation(oClassEClass, ecorePackage.getEObject(), "getChildrenForOntologyTree", 0, -1, true, true);

        op = addEOperation(oClassEClass, ecorePackage.getEBoolean(), "hasChildrenForOntologyTree", 0, 1, true, true);

        // All four collection lists are containment, so an ODependentObjectClass owns its
        // precondition and affected elements and collections.
        initEClass(oDependentObjectClassEClass, ODependentObjectClass.class, "ODependentObjectClass", true, false, true);
        initEReference(getODependentObjectClass_PreconditionElement(), this.getPreconditionElement(), null,
                "preconditionElement", null, 0, -1, ODependentObjectClass.class, false, false, true, true, true, false,
                true, false, true);
        initEReference(getODependentObjectClass_AffectedElement(), this.getAffectedElement(), null, "affectedElement",
                null, 0, -1, ODependentObjectClass.class, false, false, true, true, true, false, true, false, true);
        initEReference(getODependentObjectClass_PreconditionCollection(), this.getPreconditionCollection(), null,
                "preconditionCollection", null, 0, -1, ODependentObjectClass.class, false, false, true, true, true,
                false, true, false, true);
        initEReference(getODependentObjectClass_AffectedCollection(), this.getAffectedCollection(), null,
                "affectedCollection", null, 0, -1, ODependentObjectClass.class, false, false, true, true, true, false,
                true, false, true);

        op = addEOperation(oDependentObjectClassEClass, null, "addNewAffectedElement", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "baseName", 0, 1, true, true);
        addEParameter(op, this.getAffectedElement(), "elementToAdd", 0, 1, true, true);
        op = addEOperation(oDependentObjectClassEClass, null, "addNewAffectedCollection", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "baseName", 0, 1, true, true);
        addEParameter(op, this.getAffectedCollection(), "collectionToAdd", 0, 1, true, true);
        op = addEOperation(oDependentObjectClassEClass, null, "addNewPreconditionElement", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "baseName", 0, 1, true, true);
        addEParameter(op, this.getPreconditionElement(), "elementToAdd", 0, 1, true, true);
        op = addEOperation(oDependentObjectClassEClass, null, "addNewPreconditionCollection", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "baseName", 0, 1, true, true);
        addEParameter(op, this.getPreconditionCollection(), "collectionToAdd", 0, 1, true, true);
        op = addEOperation(oDependentObjectClassEClass, null, "removeElementCollection", 0, 1, true, true);
        addEParameter(op, this.getElementCollection(), "ec", 0, 1, true, true);

        // ODependentObjectClass and ODependentObjectInstance each declare an isStateVariable
        // operation returning EBoolean. These are separate operations on classes with no
        // inheritance link between them.
        op = addEOperation(oDependentObjectClassEClass, ecorePackage.getEBoolean(), "isStateVariable", 0, 1, true, true);

        initEClass(oDependentObjectInstanceEClass, ODependentObjectInstance.class, "ODependentObjectInstance", false,
                false, true);
        // The other end of the dependentInstances opposite pair. Its upper bound of 1 gives each
        // dependent instance at most one parent component instance.
        initEReference(getODependentObjectInstance_ParentInstance(), this.getOComponentInstance(),
                this.getOComponentInstance_DependentInstances(), "parentInstance", null, 0, 1,
                ODependentObjectInstance.class, false, false, true, false, true, false, true, false, true);

        op = addEOperation(oDependentObjectInstanceEClass, ecorePackage.getEBoolean(), "isStateVariable", 0, 1, true,
                true);
        op = addEOperation(oDependentObjectInstanceEClass, ecorePackage.getEString(), "getLongName", 0, 1, true, true);

        initEClass(preconditionElementEClass, PreconditionElement.class, "PreconditionElement", false, false, true);

        initEClass(affectedElementEClass, AffectedElement.class, "AffectedElement", false, false, true);

        initEClass(elementCollectionEClass, ElementCollection.class, "ElementCollection", false, false, true);
        initEAttribute(getElementCollection_Label(), ecorePackage.getEString(), "label", null, 0, 1,
                ElementCollection.class, false, false, true, false, false, true, false, true);
        // elementInstances is transient and not containment, so the instances it lists are neither
        // owned by the collection nor saved with it. pathRoot is a single contained PathCondition.
        initEReference(getElementCollection_ElementInstances(), this.getODependentObjectInstance(), null,
                "elementInstances", null, 0, -1, ElementCollection.class, true, false, true, false, true, false, true,
                false, true);
        initEReference(getElementCollection_PathRoot(), this.getPathCondition(), null, "pathRoot", null, 0, 1,
                ElementCollection.class, false, false, true, true, true, false, true, false, true);

        op = addEOperation(elementCollectionEClass, this.getOOntology(), "getOntology", 0, 1, true, true);
        op = addEOperation(elementCollectionEClass, null, "removeSelf", 0, 1, true, true);
        op = addEOperation(elementCollectionEClass, this.getODependentObjectClass(), "getDependentObjectClass", 0, 1,
                true, true);

        initEClass(preconditionCollectionEClass, PreconditionCollection.class, "PreconditionCollection", false, false,
                true);

        initEClass(affectedCollectionEClass, AffectedCollection.class, "AffectedCollection", false, false, true);

        initEClass(pcAndEClass, PCAnd.class, "PCAnd", false, false, true);

        initEClass(pcOrEClass, PCOr.class, "PCOr", false, false, true);

        initEClass(pcRelationshipEClass, PCRelationship.class, "PCRelationship", false, false, true);
        initEReference(getPCRelationship_RelationshipClass(), this.getORelationshipClass(), null, "relationshipClass",
                null, 0, 1, PCRelationship.class, false, false, true, false, true, false, true, false, true);
        initEAttribute(getPCRelationship_Direction(), this.getRelationshipDirection(), "direction", null, 0, 1,
                PCRelationship.class, false, false, true, false, false, true, false, true);

        initEClass(pcComponentEClass, PCComponent.class, "PCComponent", false, false, true);
        initEReference(getPCComponent_ComponentClass(), this.getOComponentClass(), null, "componentClass", null, 0, 1,
                PCComponent.class, false, false, true, false, true, false, true, false, true);

        initEClass(pcElementEClass, PCElement.class, "PCElement", false, false, true);
        initEReference(getPCElement_ElementClass(), this.getODependentObjectClass(), null, "elementClass", null, 0, 1,
                PCElement.class, false, false, true, false, true, false, true, false, true);

        initEClass(pathConditionEClass, PathCondition.class, "PathCondition", false, false, true);
        // condition is a many-valued containment of PathCondition itself, so a PCAnd or PCOr can
        // own any number of nested conditions. Every PC subclass inherits it, so leaf kinds such
        // as PCComponent carry the list too.
        initEReference(getPathCondition_Condition(), this.getPathCondition(), null, "condition", null, 0, -1,
                PathCondition.class, false, false, true, true, true, false, true, false, true);

        op = addEOperation(pathConditionEClass, this.getOOntology(), "getOntology", 0, 1, true, true);
        op = addEOperation(pathConditionEClass, null, "removeSelf", 0, 1, true, true);
        op = addEOperation(pathConditionEClass, this.getElementCollection(), "getElementCollection", 0, 1, true, true);

        initEClass(pcGlobalEClass, PCGlobal.class, "PCGlobal", false, false, true);
        initEReference(getPCGlobal_ElementClass(), this.getODependentObjectClass(), null, "elementClass", null, 0, 1,
                PCGlobal.class, false, false, true, false, true, false, true, false, true);

        // OInstanceModelPartition is abstract. elements refers to dependent instances and
        // instanceModel refers to an OInstanceModel; neither reference is containment.
        initEClass(oInstanceModelPartitionEClass, OInstanceModelPartition.class, "OInstanceModelPartition", true,
                false, true);
        initEReference(getOInstanceModelPartition_Elements(), this.getODependentObjectInstance(), null, "elements",
                null, 0, -1, OInstanceModelPartition.class, false, false, true, false, true, false, true, false, true);
        initEReference(getOInstanceModelPartition_InstanceModel(), this.getOInstanceModel(), null, "instanceModel",
                null, 0, 1, OInstanceModelPartition.class, false, false, true, false, true, false, true, false, true);

        op = addEOperation(oInstanceModelPartitionEClass, null, "partition", 0, 1, true, true);

        // OntologyListener is abstract, with three handler operations whose parameters mirror
        // OOntology's notifyInstanceRenamed, notifyInstanceAdded and notifyInstanceRemoved.
        initEClass(ontologyListenerEClass, OntologyListener.class, "OntologyListener", true, false, true);

        op = addEOperation(ontologyListenerEClass, null, "handleInstanceRenamed", 0, 1, true, true);
        addEParameter(op, this.getOInstance(), "inst", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, true, true);
        op = addEOperation(ontologyListenerEClass, null, "handleInstanceAdded", 0, 1, true, true);
        addEParameter(op, this.getOInstance(), "inst", 0, 1, true, true);
        op = addEOperation(ontologyListenerEClass, null, "handleInstanceRemoved", 0, 1, true, true);
        addEParameter(op, this.getOInstance(), "inst", 0, 1, true, true);

        initEClass(oPackageEClass, OPackage.class, "OPackage", false, false, true);
        initEAttribute(getOPackage_Url(), ecorePackage.getEString(), "url", null, 0, 1, OPackage.class, false, false,
                true, false, false, true, false, true);
        // classes is containment, so each OClass has one OPackage as container.
        // globalDependentClasses only refers to ODependentObjectClass objects.
        initEReference(getOPackage_Classes(), this.getOClass(), null, "classes", null, 0, -1, OPackage.class, false,
                false, true, true, true, false, true, false, true);
        initEReference(getOPackage_GlobalDependentClasses(), this.getODependentObjectClass(), null,
                "globalDependentClasses", null, 0, -1, OPackage.class, false, false, true, false, true, false, true,
                false, true);
        initEAttribute(getOPackage_Version(), ecorePackage.getEString(), "version", null, 0, 1, OPackage.class, false,
                false, true, false, false, true, false, true);

        op = addEOperation(oPackageEClass, this.getOClass(), "getClass", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "uri", 0, 1, true, true);
        op = addEOperation(oPackageEClass, ecorePackage.getEString(), "getName", 0, 1, true, true);
        op = addEOperation(oPackageEClass, this.getOOntology(), "getOntology", 0, 1, true, true);
        op = addEOperation(oPackageEClass, null, "removeClass", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "url", 0, 1, true, true);
        op = addEOperation(oPackageEClass, null, "removeClass", 0, 1, true, true);
        addEParameter(op, this.getOClass(), "c", 0, 1, true, true);
        op = addEOperation(oPackageEClass, null, "initMaps", 0, 1, true, true);
        op = addEOperation(oPackageEClass, null, "addNewClass", 0, 1, true, true);
        addEParameter(op, ecorePackage.getEString(), "baseName", 0, 1, true, true);
        addEParameter(op, this.getOClass(), "classToAdd", 0, 1, true, true);
        op = addEOperation(oPackageEClass, null, "addClass", 0, 1, true, true);
        addEParameter(op, this.getOClass(), "c", 0, 1, true, true);
        op = addEOperation(oPackageEClass, null, "removeSelf", 0, 1, true, true);
        op = addEOperation(oPackageEClass, null, "saveToPreferences", 0, 1, true, true);
        op = addEOperation(oPackageEClass, null, "regenerateVersion", 0, 1, true, true);

        op = addEOperation(oPackageEClass, ecorePackage.getEBoolean(), "isUpdateAvailable", 0, 1, true, true);

        initEClass(oAttributeWrapperClassEClass, OAttributeWrapperClass.class, "OAttributeWrapperClass", true, false,
                true);
        initEReference(getOAttributeWrapperClass_Attribute(), this.getOAttributeClass(), null, "attribute", null, 0, 1,
                OAttributeWrapperClass.class, false, false, true, false, true, false, true, false, true);

        op = addEOperation(oAttributeWrapperClassEClass, this.getODependentObjectClass(), "getDependentClass", 0, 1,
                true, true);

        // The map-entry classes pass Map.Entry as the instance class and false as the generated
        // flag. With its key and value features, EMF treats a class of this shape as a map-entry
        // type.
        initEClass(oInstanceToEStringMapEClass, Map.Entry.class, "OInstanceToEStringMap", false, false, false);
        initEReference(getOInstanceToEStringMap_Key(), this.getOInstance(), null, "key", null, 0, 1, Map.Entry.class,
                false, false, true, false, true, false, true, false, true);
        initEAttribute(getOInstanceToEStringMap_Value(), ecorePackage.getEString(), "value", null, 0, 1, Map.Entry.class,
                false, false, true, false, false, true, false, true);

        initEClass(oClassToEStringMapEClass, Map.Entry.class, "OClassToEStringMap", false, false, false);
        initEReference(getOClassToEStringMap_Key(), this.getOClass(), null, "key", null, 0, 1, Map.Entry.class, false,
                false, true, false, true, false, true, false, true);
        initEAttribute(getOClassToEStringMap_Value(), ecorePackage.getEString(), "value", null, 0, 1, Map.Entry.class,
                false, false, true, false, false, true, false, true);

        // The order of the addEEnumLiteral calls fixes each literal's position in the enum: EITHER
        // first, then OUTGOING, then INCOMING.
        initEEnum(relationshipDirectionEEnum, RelationshipDirection.class, "RelationshipDirection");
        addEEnumLiteral(relationshipDirectionEEnum, RelationshipDirection.EITHER);
        addEEnumLiteral(relationshipDirectionEEnum, RelationshipDirection.OUTGOING);
        addEEnumLiteral(relationshipDirectionEEnum, RelationshipDirection.INCOMING);

        // An enum-typed attribute with no default literal takes the enum's first literal. The type
        // attributes of OAttributeInstance and OAttributeClass therefore start as BOOLEAN, the
        // first literal added below.
        initEEnum(attributeTypeEEnum, AttributeType.class, "AttributeType");
        addEEnumLiteral(attributeTypeEEnum, AttributeType.BOOLEAN);
        addEEnumLiteral(attributeTypeEEnum, AttributeType.DOUBLE);
        addEEnumLiteral(attributeTypeEEnum, AttributeType.FLOAT);
        addEEnumLiteral(attributeTypeEEnum, AttributeType.INTEGER);
        addEEnumLiteral(attributeTypeEEnum, AttributeType.LONG);
        addEEnumLiteral(attributeTypeEEnum, AttributeType.SHORT);
        addEEnumLiteral(attributeTypeEEnum, AttributeType.CHARACTER);

        // The final step of this phase places the package in a resource under its namespace URI.
        createResource("http://www.mobius.illinois.edu/core/ontology");
    }

}
