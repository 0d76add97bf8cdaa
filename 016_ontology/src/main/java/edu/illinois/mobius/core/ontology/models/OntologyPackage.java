/*
 * Declares the EMF metamodel of the ontology as three parallel views: integer classifier IDs and
 * per-class feature IDs, typed getters that return each EClass, EReference, EAttribute and EEnum,
 * and a nested Literals interface that holds those same metaobjects as constants. The one package
 * object is produced by OntologyPackageImpl.init() and held in eINSTANCE, and every Literals
 * constant is read from that object. Classifier IDs cover 0 through 31 with no gaps and no
 * repeats. Where one class repeats another's leading features, it reuses that class's feature IDs
 * first and numbers its own after them.
 */
package edu.illinois.mobius.core.ontology.models;

import edu.illinois.mobius.core.ontology.models.impl.OntologyPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so the same object also answers the generic EPackage lookups, such as
 * getEClassifiers(), besides the typed getters declared here.
 */
public interface OntologyPackage extends EPackage {

	/**
	 * The package's simple name, which is not the same as eNS_PREFIX: a prefix is the short tag
	 * paired with eNS_URI in XML output, not a name.
	 */
	String eNAME = "models";

	/**
	 * Serialized models refer to the package by this namespace URI, so a changed value would no
	 * longer match files that were written with the old one.
	 */
	String eNS_URI = "http://www.mobius.illinois.edu/core/ontology";

	String eNS_PREFIX = "ontology";

	/**
	 * Set once, when this interface is initialized, from OntologyPackageImpl.init(); the Literals
	 * constants below all come from this object.
	 */
	OntologyPackage eINSTANCE = OntologyPackageImpl.init();

	/**
	 * Classifier IDs are listed out of numeric order: OONTOLOGY is 0 and OINSTANCE_MODEL is 1, but
	 * OINSTANCE (8) is declared between them.
	 */
	int OONTOLOGY = 0;

	/**
	 * Feature IDs count from 0 inside each class, so OONTOLOGY__INSTANCE_MODEL and
	 * OINSTANCE_MODEL__INSTANCES can both be 0; an ID is only meaningful together with its class.
	 */
	int OONTOLOGY__INSTANCE_MODEL = 0;

	int OONTOLOGY__LISTENERS = 1;

	int OONTOLOGY__PACKAGES = 2;

	int OONTOLOGY__SAVE_DISABLED = 3;

	/**
	 * Every *_FEATURE_COUNT is the highest feature ID of its class plus one; here IDs 0..3 give 4.
	 */
	int OONTOLOGY_FEATURE_COUNT = 4;

	/**
	 * Only the classifier ID is declared here; the feature block of OINSTANCE (URI, NAME, OCLASS)
	 * follows OCOMPONENT_CLASS further down.
	 */
	int OINSTANCE = 8;

	int OINSTANCE_MODEL = 1;

	int OINSTANCE_MODEL__INSTANCES = 0;

	int OINSTANCE_MODEL__GLOBAL_INSTANCES = 1;

	int OINSTANCE_MODEL_FEATURE_COUNT = 2;

	/**
	 * Classifier 9 has one feature, NAME at 0, and several class blocks below repeat that slot at
	 * 0.
	 */
	int OCLASS = 9;

	int OCLASS__NAME = 0;

	int OCLASS_FEATURE_COUNT = 1;

	int OCOMPONENT_CLASS = 2;

	/**
	 * Shares ID 0 with OCLASS__NAME and has no getOComponentClass_Name getter; the five
	 * component-class features follow at 1..5, so the count is 1 + 5 = 6.
	 */
	int OCOMPONENT_CLASS__NAME = 0;

	int OCOMPONENT_CLASS__ATTRIBUTES = 1;

	int OCOMPONENT_CLASS__CHILD_COMPONENTS = 2;

	int OCOMPONENT_CLASS__PARENT_COMPONENTS = 3;

	int OCOMPONENT_CLASS__RELATIONSHIPS = 4;

	int OCOMPONENT_CLASS__DEPENDENT_ELEMENTS = 5;

	int OCOMPONENT_CLASS_FEATURE_COUNT = 6;

	/**
	 * Feature block of OINSTANCE (classifier 8); these three IDs 0..2 open the blocks of
	 * OCOMPONENT_INSTANCE, ORELATIONSHIP_INSTANCE and ODEPENDENT_OBJECT_INSTANCE.
	 */
	int OINSTANCE__URI = 0;

	int OINSTANCE__NAME = 1;

	int OINSTANCE__OCLASS = 2;

	int OINSTANCE_FEATURE_COUNT = 3;

	int OCOMPONENT_INSTANCE = 3;

	int OCOMPONENT_INSTANCE__URI = 0;

	int OCOMPONENT_INSTANCE__NAME = 1;

	int OCOMPONENT_INSTANCE__OCLASS = 2;

	/**
	 * Component-instance features start at 3, right after the three OINSTANCE slots, and 3 + 4 own
	 * features give the count 7.
	 */
	int OCOMPONENT_INSTANCE__DEPENDENT_INSTANCES = 3;

	int OCOMPONENT_INSTANCE__ATTRIBUTES = 4;

	int OCOMPONENT_INSTANCE__SOURCE_RELATIONSHIPS = 5;

	int OCOMPONENT_INSTANCE__TARGET_RELATIONSHIPS = 6;

	int OCOMPONENT_INSTANCE_FEATURE_COUNT = 7;

	int ORELATIONSHIP_CLASS = 4;

	/**
	 * NAME again sits at 0 as in OCLASS; IS_SYMMETRIC, DOMAIN and RANGE take 1..3, so the count is
	 * 4.
	 */
	int ORELATIONSHIP_CLASS__NAME = 0;

	int ORELATIONSHIP_CLASS__IS_SYMMETRIC = 1;

	int ORELATIONSHIP_CLASS__DOMAIN = 2;

	int ORELATIONSHIP_CLASS__RANGE = 3;

	int ORELATIONSHIP_CLASS_FEATURE_COUNT = 4;

	int ORELATIONSHIP_INSTANCE = 5;

	int ORELATIONSHIP_INSTANCE__URI = 0;

	int ORELATIONSHIP_INSTANCE__NAME = 1;

	int ORELATIONSHIP_INSTANCE__OCLASS = 2;

	/**
	 * SYMMETRIC_SIBLING, SOURCE and TARGET take 3..5 after the OINSTANCE slots, giving a count of
	 * 6.
	 */
	int ORELATIONSHIP_INSTANCE__SYMMETRIC_SIBLING = 3;

	int ORELATIONSHIP_INSTANCE__SOURCE = 4;

	int ORELATIONSHIP_INSTANCE__TARGET = 5;

	int ORELATIONSHIP_INSTANCE_FEATURE_COUNT = 6;

	int OATTRIBUTE_INSTANCE = 6;

	/**
	 * Unlike the other *_INSTANCE blocks, this one does not begin with URI, NAME, OCLASS; NAME is
	 * at 0 and has its own getter, getOAttributeInstance_Name.
	 */
	int OATTRIBUTE_INSTANCE__NAME = 0;

	int OATTRIBUTE_INSTANCE__VALUE = 1;

	int OATTRIBUTE_INSTANCE__TYPE = 2;

	int OATTRIBUTE_INSTANCE__ATTRIBUTE_CLASS = 3;

	int OATTRIBUTE_INSTANCE_FEATURE_COUNT = 4;

	int OATTRIBUTE_CLASS = 7;

	/**
	 * Same slots 0..2 as OATTRIBUTE_INSTANCE, also with its own Name getter, but slot 3 is
	 * WRAPPERS here rather than ATTRIBUTE_CLASS.
	 */
	int OATTRIBUTE_CLASS__NAME = 0;

	int OATTRIBUTE_CLASS__VALUE = 1;

	int OATTRIBUTE_CLASS__TYPE = 2;

	int OATTRIBUTE_CLASS__WRAPPERS = 3;

	int OATTRIBUTE_CLASS_FEATURE_COUNT = 4;

	int ODEPENDENT_OBJECT_CLASS = 10;

	/**
	 * NAME repeats OCLASS's slot 0, and the four element and collection references take 1..4, so
	 * the count is 5.
	 */
	int ODEPENDENT_OBJECT_CLASS__NAME = 0;

	int ODEPENDENT_OBJECT_CLASS__PRECONDITION_ELEMENT = 1;

	int ODEPENDENT_OBJECT_CLASS__AFFECTED_ELEMENT = 2;

	int ODEPENDENT_OBJECT_CLASS__PRECONDITION_COLLECTION = 3;

	int ODEPENDENT_OBJECT_CLASS__AFFECTED_COLLECTION = 4;

	int ODEPENDENT_OBJECT_CLASS_FEATURE_COUNT = 5;

	int ODEPENDENT_OBJECT_INSTANCE = 11;

	int ODEPENDENT_OBJECT_INSTANCE__URI = 0;

	int ODEPENDENT_OBJECT_INSTANCE__NAME = 1;

	int ODEPENDENT_OBJECT_INSTANCE__OCLASS = 2;

	/**
	 * The only feature of its own, placed at 3 after the three OINSTANCE slots.
	 */
	int ODEPENDENT_OBJECT_INSTANCE__PARENT_INSTANCE = 3;

	int ODEPENDENT_OBJECT_INSTANCE_FEATURE_COUNT = 4;

	/**
	 * PRECONDITION_ELEMENT (12) and AFFECTED_ELEMENT (13) are numbered before ELEMENT_COLLECTION
	 * (14), though their feature blocks come after it and copy its layout.
	 */
	int PRECONDITION_ELEMENT = 12;

	int AFFECTED_ELEMENT = 13;

	int ELEMENT_COLLECTION = 14;

	/**
	 * LABEL, ELEMENT_INSTANCES and PATH_ROOT at 0..2 form the layout that the precondition and
	 * affected blocks below repeat.
	 */
	int ELEMENT_COLLECTION__LABEL = 0;

	int ELEMENT_COLLECTION__ELEMENT_INSTANCES = 1;

	int ELEMENT_COLLECTION__PATH_ROOT = 2;

	int ELEMENT_COLLECTION_FEATURE_COUNT = 3;

	/**
	 * PRECONDITION_ELEMENT has no feature of its own: its only getter is getPreconditionElement,
	 * and its count 3 equals ELEMENT_COLLECTION_FEATURE_COUNT.
	 */
	int PRECONDITION_ELEMENT__LABEL = 0;

	int PRECONDITION_ELEMENT__ELEMENT_INSTANCES = 1;

	int PRECONDITION_ELEMENT__PATH_ROOT = 2;

	int PRECONDITION_ELEMENT_FEATURE_COUNT = 3;

	/**
	 * Same three slots and count for AFFECTED_ELEMENT.
	 */
	int AFFECTED_ELEMENT__LABEL = 0;

	int AFFECTED_ELEMENT__ELEMENT_INSTANCES = 1;

	int AFFECTED_ELEMENT__PATH_ROOT = 2;

	int AFFECTED_ELEMENT_FEATURE_COUNT = 3;

	int PRECONDITION_COLLECTION = 15;

	/**
	 * PRECONDITION_COLLECTION and AFFECTED_COLLECTION repeat the same three slots as well, so
	 * renumbering ELEMENT_COLLECTION means updating all four of these blocks.
	 */
	int PRECONDITION_COLLECTION__LABEL = 0;

	int PRECONDITION_COLLECTION__ELEMENT_INSTANCES = 1;

	int PRECONDITION_COLLECTION__PATH_ROOT = 2;

	int PRECONDITION_COLLECTION_FEATURE_COUNT = 3;

	int AFFECTED_COLLECTION = 16;

	int AFFECTED_COLLECTION__LABEL = 0;

	int AFFECTED_COLLECTION__ELEMENT_INSTANCES = 1;

	int AFFECTED_COLLECTION__PATH_ROOT = 2;

	int AFFECTED_COLLECTION_FEATURE_COUNT = 3;

	/**
	 * PATH_CONDITION is 22 but is declared before PC_AND (17); its CONDITION at 0 is repeated at 0
	 * by every PC_* block that follows.
	 */
	int PATH_CONDITION = 22;

	int PATH_CONDITION__CONDITION = 0;

	int PATH_CONDITION_FEATURE_COUNT = 1;

	int PC_AND = 17;

	int PC_AND__CONDITION = 0;

	/**
	 * A count of 1 means PC_AND has only the shared CONDITION slot, and PC_OR below has the same
	 * layout.
	 */
	int PC_AND_FEATURE_COUNT = 1;

	int PC_OR = 18;

	int PC_OR__CONDITION = 0;

	int PC_OR_FEATURE_COUNT = 1;

	int PC_RELATIONSHIP = 19;

	int PC_RELATIONSHIP__CONDITION = 0;

	/**
	 * After the shared CONDITION, PC_RELATIONSHIP adds the relationship-class reference at 1 and
	 * the DIRECTION attribute at 2, for a count of 3.
	 */
	int PC_RELATIONSHIP__RELATIONSHIP_CLASS = 1;

	int PC_RELATIONSHIP__DIRECTION = 2;

	int PC_RELATIONSHIP_FEATURE_COUNT = 3;

	int PC_COMPONENT = 20;

	int PC_COMPONENT__CONDITION = 0;

	/**
	 * PC_COMPONENT, PC_ELEMENT and PC_GLOBAL each add one reference at 1 after CONDITION, so each
	 * count is 2.
	 */
	int PC_COMPONENT__COMPONENT_CLASS = 1;

	int PC_COMPONENT_FEATURE_COUNT = 2;

	int PC_ELEMENT = 21;

	int PC_ELEMENT__CONDITION = 0;

	int PC_ELEMENT__ELEMENT_CLASS = 1;

	int PC_ELEMENT_FEATURE_COUNT = 2;

	/**
	 * Numbered 23, right after PATH_CONDITION (22), though declared after the PC_* classes 17..21.
	 */
	int PC_GLOBAL = 23;

	int PC_GLOBAL__CONDITION = 0;

	int PC_GLOBAL__ELEMENT_CLASS = 1;

	int PC_GLOBAL_FEATURE_COUNT = 2;

	int OINSTANCE_MODEL_PARTITION = 24;

	/**
	 * ELEMENTS at 0 and INSTANCE_MODEL at 1, both references according to their getters.
	 */
	int OINSTANCE_MODEL_PARTITION__ELEMENTS = 0;

	int OINSTANCE_MODEL_PARTITION__INSTANCE_MODEL = 1;

	int OINSTANCE_MODEL_PARTITION_FEATURE_COUNT = 2;

	int ONTOLOGY_LISTENER = 25;

	/**
	 * A count of 0 means no feature IDs exist for this class; getOntologyListener is its only
	 * accessor.
	 */
	int ONTOLOGY_LISTENER_FEATURE_COUNT = 0;

	int OPACKAGE = 26;

	/**
	 * URL (0) and VERSION (3) are attributes, while CLASSES (1) and GLOBAL_DEPENDENT_CLASSES (2)
	 * are references, as the getter return types show.
	 */
	int OPACKAGE__URL = 0;

	int OPACKAGE__CLASSES = 1;

	int OPACKAGE__GLOBAL_DEPENDENT_CLASSES = 2;

	int OPACKAGE__VERSION = 3;

	int OPACKAGE_FEATURE_COUNT = 4;

	int OATTRIBUTE_WRAPPER_CLASS = 27;

	/**
	 * Slots 0..4 match ODEPENDENT_OBJECT_CLASS exactly; only ATTRIBUTE at 5 has a getter on this
	 * class, which brings the count to 6.
	 */
	int OATTRIBUTE_WRAPPER_CLASS__NAME = 0;

	int OATTRIBUTE_WRAPPER_CLASS__PRECONDITION_ELEMENT = 1;

	int OATTRIBUTE_WRAPPER_CLASS__AFFECTED_ELEMENT = 2;

	int OATTRIBUTE_WRAPPER_CLASS__PRECONDITION_COLLECTION = 3;

	int OATTRIBUTE_WRAPPER_CLASS__AFFECTED_COLLECTION = 4;

	int OATTRIBUTE_WRAPPER_CLASS__ATTRIBUTE = 5;

	int OATTRIBUTE_WRAPPER_CLASS_FEATURE_COUNT = 6;

	int OINSTANCE_TO_ESTRING_MAP = 28;

	/**
	 * Two-slot entry class: KEY at 0 is a reference and VALUE at 1 is an attribute, according to
	 * getOInstanceToEStringMap_Key and _Value.
	 */
	int OINSTANCE_TO_ESTRING_MAP__KEY = 0;

	int OINSTANCE_TO_ESTRING_MAP__VALUE = 1;

	int OINSTANCE_TO_ESTRING_MAP_FEATURE_COUNT = 2;

	int OCLASS_TO_ESTRING_MAP = 29;

	/**
	 * Same KEY/VALUE layout as OINSTANCE_TO_ESTRING_MAP, with its own getters for this classifier.
	 */
	int OCLASS_TO_ESTRING_MAP__KEY = 0;

	int OCLASS_TO_ESTRING_MAP__VALUE = 1;

	int OCLASS_TO_ESTRING_MAP_FEATURE_COUNT = 2;

	/**
	 * IDs 30 and 31 belong to the two EEnums, which have no structural features, so no feature IDs
	 * or counts follow them.
	 */
	int RELATIONSHIP_DIRECTION = 30;

	int ATTRIBUTE_TYPE = 31;

	/**
	 * Getters follow a Class_Feature naming pattern; slots that repeat another class's IDs, such
	 * as OCOMPONENT_INSTANCE__URI, have no getter under the repeating class.
	 */
	EClass getOOntology();

	EReference getOOntology_InstanceModel();

	EReference getOOntology_Listeners();

	EReference getOOntology_Packages();

	/**
	 * The one attribute among the four OOntology features; the other three getters return
	 * EReference.
	 */
	EAttribute getOOntology_SaveDisabled();

	EClass getOInstanceModel();

	EReference getOInstanceModel_Instances();

	EReference getOInstanceModel_GlobalInstances();

	EClass getOComponentClass();

	EReference getOComponentClass_Attributes();

	EReference getOComponentClass_ChildComponents();

	EReference getOComponentClass_ParentComponents();

	EReference getOComponentClass_Relationships();

	EReference getOComponentClass_DependentElements();

	EClass getOComponentInstance();

	EReference getOComponentInstance_DependentInstances();

	EReference getOComponentInstance_Attributes();

	EReference getOComponentInstance_SourceRelationships();

	EReference getOComponentInstance_TargetRelationships();

	EClass getORelationshipClass();

	/**
	 * An attribute, while DOMAIN and RANGE are references.
	 */
	EAttribute getORelationshipClass_IsSymmetric();

	EReference getORelationshipClass_Domain();

	EReference getORelationshipClass_Range();

	EClass getORelationshipInstance();

	EReference getORelationshipInstance_SymmetricSibling();

	EReference getORelationshipInstance_Source();

	EReference getORelationshipInstance_Target();

	EClass getOAttributeInstance();

	/**
	 * Name, Value and Type are attributes here, and AttributeClass is the one reference.
	 */
	EAttribute getOAttributeInstance_Name();

	EAttribute getOAttributeInstance_Value();

	EAttribute getOAttributeInstance_Type();

	EReference getOAttributeInstance_AttributeClass();

	EClass getOAttributeClass();

	EAttribute getOAttributeClass_Name();

	EAttribute getOAttributeClass_Value();

	EAttribute getOAttributeClass_Type();

	EReference getOAttributeClass_Wrappers();

	EClass getOInstance();

	EAttribute getOInstance_Uri();

	EAttribute getOInstance_Name();

	EReference getOInstance_OClass();

	EClass getOClass();

	EAttribute getOClass_Name();

	EClass getODependentObjectClass();

	EReference getODependentObjectClass_PreconditionElement();

	EReference getODependentObjectClass_AffectedElement();

	EReference getODependentObjectClass_PreconditionCollection();

	EReference getODependentObjectClass_AffectedCollection();

	EClass getODependentObjectInstance();

	EReference getODependentObjectInstance_ParentInstance();

	EClass getPreconditionElement();

	EClass getAffectedElement();

	EClass getElementCollection();

	EAttribute getElementCollection_Label();

	EReference getElementCollection_ElementInstances();

	EReference getElementCollection_PathRoot();

	EClass getPreconditionCollection();

	EClass getAffectedCollection();

	EClass getPCAnd();

	EClass getPCOr();

	EClass getPCRelationship();

	EReference getPCRelationship_RelationshipClass();

	/**
	 * DIRECTION is an attribute, unlike RELATIONSHIP_CLASS, which is a reference.
	 */
	EAttribute getPCRelationship_Direction();

	EClass getPCComponent();

	EReference getPCComponent_ComponentClass();

	EClass getPCElement();

	EReference getPCElement_ElementClass();

	EClass getPathCondition();

	EReference getPathCondition_Condition();

	EClass getPCGlobal();

	EReference getPCGlobal_ElementClass();

	EClass getOInstanceModelPartition();

	EReference getOInstanceModelPartition_Elements();

	EReference getOInstanceModelPartition_InstanceModel();

	EClass getOntologyListener();

	EClass getOPackage();

	EAttribute getOPackage_Url();

	EReference getOPackage_Classes();

	EReference getOPackage_GlobalDependentClasses();

	EAttribute getOPackage_Version();

	EClass getOAttributeWrapperClass();

	EReference getOAttributeWrapperClass_Attribute();

	EClass getOInstanceToEStringMap();

	EReference getOInstanceToEStringMap_Key();

	EAttribute getOInstanceToEStringMap_Value();

	EClass getOClassToEStringMap();

	EReference getOClassToEStringMap_Key();

	EAttribute getOClassToEStringMap_Value();

	/**
	 * The two enum getters return EEnum, not EClass, matching the classifiers numbered 30 and 31.
	 */
	EEnum getRelationshipDirection();

	EEnum getAttributeType();

	/**
	 * Returns the factory paired with this package, of type OntologyFactory.
	 */
	OntologyFactory getOntologyFactory();

	/**
	 * Each constant calls the matching getter on eINSTANCE once, when Literals is first
	 * initialized; reading OntologyPackage.eINSTANCE makes the JVM initialize the enclosing
	 * interface, which runs OntologyPackageImpl.init(). Inside Literals, these names shadow the
	 * int IDs of the enclosing interface, so OONTOLOGY here is the EClass, and the ID has to be
	 * written as OntologyPackage.OONTOLOGY.
	 */
	public interface Literals {
		EClass OONTOLOGY = OntologyPackage.eINSTANCE.getOOntology();

		EReference OONTOLOGY__INSTANCE_MODEL = OntologyPackage.eINSTANCE.getOOntology_InstanceModel();

		EReference OONTOLOGY__LISTENERS = OntologyPackage.eINSTANCE.getOOntology_Listeners();

		EReference OONTOLOGY__PACKAGES = OntologyPackage.eINSTANCE.getOOntology_Packages();

		/**
		 * The one EAttribute among the OONTOLOGY constants, matching getOOntology_SaveDisabled.
		 */
		EAttribute OONTOLOGY__SAVE_DISABLED = OntologyPackage.eINSTANCE.getOOntology_SaveDisabled();

		EClass OINSTANCE_MODEL = OntologyPackage.eINSTANCE.getOInstanceModel();

		EReference OINSTANCE_MODEL__INSTANCES = OntologyPackage.eINSTANCE.getOInstanceModel_Instances();

		EReference OINSTANCE_MODEL__GLOBAL_INSTANCES = OntologyPackage.eINSTANCE.getOInstanceModel_GlobalInstances();

		EClass OCOMPONENT_CLASS = OntologyPackage.eINSTANCE.getOComponentClass();

		EReference OCOMPONENT_CLASS__ATTRIBUTES = OntologyPackage.eINSTANCE.getOComponentClass_Attributes();

		EReference OCOMPONENT_CLASS__CHILD_COMPONENTS = OntologyPackage.eINSTANCE.getOComponentClass_ChildComponents();

		EReference OCOMPONENT_CLASS__PARENT_COMPONENTS = OntologyPackage.eINSTANCE.getOComponentClass_ParentComponents();

		EReference OCOMPONENT_CLASS__RELATIONSHIPS = OntologyPackage.eINSTANCE.getOComponentClass_Relationships();

		EReference OCOMPONENT_CLASS__DEPENDENT_ELEMENTS = OntologyPackage.eINSTANCE
				.getOComponentClass_DependentElements();

		EClass OCOMPONENT_INSTANCE = OntologyPackage.eINSTANCE.getOComponentInstance();

		EReference OCOMPONENT_INSTANCE__DEPENDENT_INSTANCES = OntologyPackage.eINSTANCE
				.getOComponentInstance_DependentInstances();

		EReference OCOMPONENT_INSTANCE__ATTRIBUTES = OntologyPackage.eINSTANCE.getOComponentInstance_Attributes();

		EReference OCOMPONENT_INSTANCE__SOURCE_RELATIONSHIPS = OntologyPackage.eINSTANCE
				.getOComponentInstance_SourceRelationships();

		EReference OCOMPONENT_INSTANCE__TARGET_RELATIONSHIPS = OntologyPackage.eINSTANCE
				.getOComponentInstance_TargetRelationships();

		EClass ORELATIONSHIP_CLASS = OntologyPackage.eINSTANCE.getORelationshipClass();

		/**
		 * The only attribute constant of ORELATIONSHIP_CLASS; DOMAIN and RANGE below are
		 * references.
		 */
		EAttribute ORELATIONSHIP_CLASS__IS_SYMMETRIC = OntologyPackage.eINSTANCE.getORelationshipClass_IsSymmetric();

		EReference ORELATIONSHIP_CLASS__DOMAIN = OntologyPackage.eINSTANCE.getORelationshipClass_Domain();

		EReference ORELATIONSHIP_CLASS__RANGE = OntologyPackage.eINSTANCE.getORelationshipClass_Range();

		EClass ORELATIONSHIP_INSTANCE = OntologyPackage.eINSTANCE.getORelationshipInstance();

		EReference ORELATIONSHIP_INSTANCE__SYMMETRIC_SIBLING = OntologyPackage.eINSTANCE
				.getORelationshipInstance_SymmetricSibling();

		EReference ORELATIONSHIP_INSTANCE__SOURCE = OntologyPackage.eINSTANCE.getORelationshipInstance_Source();

		EReference ORELATIONSHIP_INSTANCE__TARGET = OntologyPackage.eINSTANCE.getORelationshipInstance_Target();

		EClass OATTRIBUTE_INSTANCE = OntologyPackage.eINSTANCE.getOAttributeInstance();

		EAttribute OATTRIBUTE_INSTANCE__NAME = OntologyPackage.eINSTANCE.getOAttributeInstance_Name();

		EAttribute OATTRIBUTE_INSTANCE__VALUE = OntologyPackage.eINSTANCE.getOAttributeInstance_Value();

		EAttribute OATTRIBUTE_INSTANCE__TYPE = OntologyPackage.eINSTANCE.getOAttributeInstance_Type();

		EReference OATTRIBUTE_INSTANCE__ATTRIBUTE_CLASS = OntologyPackage.eINSTANCE
				.getOAttributeInstance_AttributeClass();

		EClass OATTRIBUTE_CLASS = OntologyPackage.eINSTANCE.getOAttributeClass();

		EAttribute OATTRIBUTE_CLASS__NAME = OntologyPackage.eINSTANCE.getOAttributeClass_Name();

		EAttribute OATTRIBUTE_CLASS__VALUE = OntologyPackage.eINSTANCE.getOAttributeClass_Value();

		EAttribute OATTRIBUTE_CLASS__TYPE = OntologyPackage.eINSTANCE.getOAttributeClass_Type();

		EReference OATTRIBUTE_CLASS__WRAPPERS = OntologyPackage.eINSTANCE.getOAttributeClass_Wrappers();

		EClass OINSTANCE = OntologyPackage.eINSTANCE.getOInstance();

		EAttribute OINSTANCE__URI = OntologyPackage.eINSTANCE.getOInstance_Uri();

		EAttribute OINSTANCE__NAME = OntologyPackage.eINSTANCE.getOInstance_Name();

		EReference OINSTANCE__OCLASS = OntologyPackage.eINSTANCE.getOInstance_OClass();

		EClass OCLASS = OntologyPackage.eINSTANCE.getOClass();

		EAttribute OCLASS__NAME = OntologyPackage.eINSTANCE.getOClass_Name();

		EClass ODEPENDENT_OBJECT_CLASS = OntologyPackage.eINSTANCE.getODependentObjectClass();

		EReference ODEPENDENT_OBJECT_CLASS__PRECONDITION_ELEMENT = OntologyPackage.eINSTANCE
				.getODependentObjectClass_PreconditionElement();

		EReference ODEPENDENT_OBJECT_CLASS__AFFECTED_ELEMENT = OntologyPackage.eINSTANCE
				.getODependentObjectClass_AffectedElement();

		EReference ODEPENDENT_OBJECT_CLASS__PRECONDITION_COLLECTION = OntologyPackage.eINSTANCE
				.getODependentObjectClass_PreconditionCollection();

		EReference ODEPENDENT_OBJECT_CLASS__AFFECTED_COLLECTION = OntologyPackage.eINSTANCE
				.getODependentObjectClass_AffectedCollection();

		EClass ODEPENDENT_OBJECT_INSTANCE = OntologyPackage.eINSTANCE.getODependentObjectInstance();

		EReference ODEPENDENT_OBJECT_INSTANCE__PARENT_INSTANCE = OntologyPackage.eINSTANCE
				.getODependentObjectInstance_ParentInstance();

		/**
		 * These four constants give only EClasses; the element and collection features are reached
		 * through the ELEMENT_COLLECTION constants.
		 */
		EClass PRECONDITION_ELEMENT = OntologyPackage.eINSTANCE.getPreconditionElement();

		EClass AFFECTED_ELEMENT = OntologyPackage.eINSTANCE.getAffectedElement();

		EClass ELEMENT_COLLECTION = OntologyPackage.eINSTANCE.getElementCollection();

		EAttribute ELEMENT_COLLECTION__LABEL = OntologyPackage.eINSTANCE.getElementCollection_Label();

		EReference ELEMENT_COLLECTION__ELEMENT_INSTANCES = OntologyPackage.eINSTANCE
				.getElementCollection_ElementInstances();

		EReference ELEMENT_COLLECTION__PATH_ROOT = OntologyPackage.eINSTANCE.getElementCollection_PathRoot();

		EClass PRECONDITION_COLLECTION = OntologyPackage.eINSTANCE.getPreconditionCollection();

		EClass AFFECTED_COLLECTION = OntologyPackage.eINSTANCE.getAffectedCollection();

		EClass PC_AND = OntologyPackage.eINSTANCE.getPCAnd();

		EClass PC_OR = OntologyPackage.eINSTANCE.getPCOr();

		EClass PC_RELATIONSHIP = OntologyPackage.eINSTANCE.getPCRelationship();

		EReference PC_RELATIONSHIP__RELATIONSHIP_CLASS = OntologyPackage.eINSTANCE.getPCRelationship_RelationshipClass();

		/**
		 * Typed EAttribute, following getPCRelationship_Direction.
		 */
		EAttribute PC_RELATIONSHIP__DIRECTION = OntologyPackage.eINSTANCE.getPCRelationship_Direction();

		EClass PC_COMPONENT = OntologyPackage.eINSTANCE.getPCComponent();

		EReference PC_COMPONENT__COMPONENT_CLASS = OntologyPackage.eINSTANCE.getPCComponent_ComponentClass();

		EClass PC_ELEMENT = OntologyPackage.eINSTANCE.getPCElement();

		EReference PC_ELEMENT__ELEMENT_CLASS = OntologyPackage.eINSTANCE.getPCElement_ElementClass();

		EClass PATH_CONDITION = OntologyPackage.eINSTANCE.getPathCondition();

		/**
		 * The CONDITION slot that all PC_* classes share by ID is exposed here once, under
		 * PATH_CONDITION.
		 */
		EReference PATH_CONDITION__CONDITION = OntologyPackage.eINSTANCE.getPathCondition_Condition();

		EClass PC_GLOBAL = OntologyPackage.eINSTANCE.getPCGlobal();

		EReference PC_GLOBAL__ELEMENT_CLASS = OntologyPackage.eINSTANCE.getPCGlobal_ElementClass();

		EClass OINSTANCE_MODEL_PARTITION = OntologyPackage.eINSTANCE.getOInstanceModelPartition();

		EReference OINSTANCE_MODEL_PARTITION__ELEMENTS = OntologyPackage.eINSTANCE
				.getOInstanceModelPartition_Elements();

		EReference OINSTANCE_MODEL_PARTITION__INSTANCE_MODEL = OntologyPackage.eINSTANCE
				.getOInstanceModelPartition_InstanceModel();

		/**
		 * No feature constants follow, in line with ONTOLOGY_LISTENER_FEATURE_COUNT being 0.
		 */
		EClass ONTOLOGY_LISTENER = OntologyPackage.eINSTANCE.getOntologyListener();

		EClass OPACKAGE = OntologyPackage.eINSTANCE.getOPackage();

		EAttribute OPACKAGE__URL = OntologyPackage.eINSTANCE.getOPackage_Url();

		EReference OPACKAGE__CLASSES = OntologyPackage.eINSTANCE.getOPackage_Classes();

		EReference OPACKAGE__GLOBAL_DEPENDENT_CLASSES = OntologyPackage.eINSTANCE.getOPackage_GlobalDependentClasses();

		EAttribute OPACKAGE__VERSION = OntologyPackage.eINSTANCE.getOPackage_Version();

		EClass OATTRIBUTE_WRAPPER_CLASS = OntologyPackage.eINSTANCE.getOAttributeWrapperClass();

		EReference OATTRIBUTE_WRAPPER_CLASS__ATTRIBUTE = OntologyPackage.eINSTANCE
				.getOAttributeWrapperClass_Attribute();

		/**
		 * Key is an EReference and value an EAttribute, as in the getters.
		 */
		EClass OINSTANCE_TO_ESTRING_MAP = OntologyPackage.eINSTANCE.getOInstanceToEStringMap();

		EReference OINSTANCE_TO_ESTRING_MAP__KEY = OntologyPackage.eINSTANCE.getOInstanceToEStringMap_Key();

		EAttribute OINSTANCE_TO_ESTRING_MAP__VALUE = OntologyPackage.eINSTANCE.getOInstanceToEStringMap_Value();

		EClass OCLASS_TO_ESTRING_MAP = OntologyPackage.eINSTANCE.getOClassToEStringMap();

		EReference OCLASS_TO_ESTRING_MAP__KEY = OntologyPackage.eINSTANCE.getOClassToEStringMap_Key();

		EAttribute OCLASS_TO_ESTRING_MAP__VALUE = OntologyPackage.eINSTANCE.getOClassToEStringMap_Value();

		/**
		 * The two enum constants are typed EEnum, the only Literals entries that are neither
		 * EClass nor a feature.
		 */
		EEnum RELATIONSHIP_DIRECTION = OntologyPackage.eINSTANCE.getRelationshipDirection();

		EEnum ATTRIBUTE_TYPE = OntologyPackage.eINSTANCE.getAttributeType();

	}

}
