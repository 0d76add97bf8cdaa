package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.AffectedCollection;
import edu.illinois.mobius.core.ontology.models.AffectedElement;
import edu.illinois.mobius.core.ontology.models.AttributeType;
import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OAttributeInstance;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.ontology.models.ORelationshipInstance;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class OntologyFactoryImpl extends EFactoryImpl implements OntologyFactory {
	
	private static OOntology ontInstance;
	
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static OntologyFactory init() {
		try {
			OntologyFactory theOntologyFactory = (OntologyFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.mobius.illinois.edu/core/ontology"); 
			if (theOntologyFactory != null) {
				return theOntologyFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new OntologyFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OntologyFactoryImpl() {
		super();
	}

	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case OntologyPackage.OONTOLOGY: return createOOntology();
			case OntologyPackage.OINSTANCE_MODEL: return createOInstanceModel();
			case OntologyPackage.OCOMPONENT_CLASS: return createOComponentClass();
			case OntologyPackage.OCOMPONENT_INSTANCE: return createOComponentInstance();
			case OntologyPackage.ORELATIONSHIP_CLASS: return createORelationshipClass();
			case OntologyPackage.ORELATIONSHIP_INSTANCE: return createORelationshipInstance();
			case OntologyPackage.OATTRIBUTE_INSTANCE: return createOAttributeInstance();
			case OntologyPackage.OATTRIBUTE_CLASS: return createOAttributeClass();
			case OntologyPackage.OINSTANCE: return createOInstance();
			case OntologyPackage.ODEPENDENT_OBJECT_INSTANCE: return createODependentObjectInstance();
			case OntologyPackage.PRECONDITION_ELEMENT: return createPreconditionElement();
			case OntologyPackage.AFFECTED_ELEMENT: return createAffectedElement();
			case OntologyPackage.ELEMENT_COLLECTION: return createElementCollection();
			case OntologyPackage.PRECONDITION_COLLECTION: return createPreconditionCollection();
			case OntologyPackage.AFFECTED_COLLECTION: return createAffectedCollection();
			case OntologyPackage.PC_AND: return createPCAnd();
			case OntologyPackage.PC_OR: return createPCOr();
			case OntologyPackage.PC_RELATIONSHIP: return createPCRelationship();
			case OntologyPackage.PC_COMPONENT: return createPCComponent();
			case OntologyPackage.PC_ELEMENT: return createPCElement();
			case OntologyPackage.PATH_CONDITION: return createPathCondition();
			case OntologyPackage.PC_GLOBAL: return createPCGlobal();
			case OntologyPackage.OPACKAGE: return createOPackage();
			case OntologyPackage.OINSTANCE_TO_ESTRING_MAP: return (EObject)createOInstanceToEStringMap();
			case OntologyPackage.OCLASS_TO_ESTRING_MAP: return (EObject)createOClassToEStringMap();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case OntologyPackage.RELATIONSHIP_DIRECTION:
				return createRelationshipDirectionFromString(eDataType, initialValue);
			case OntologyPackage.ATTRIBUTE_TYPE:
				return createAttributeTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case OntologyPackage.RELATIONSHIP_DIRECTION:
				return convertRelationshipDirectionToString(eDataType, instanceValue);
			case OntologyPackage.ATTRIBUTE_TYPE:
				return convertAttributeTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * @generated
	 */
	@Override
	public OOntology createOOntology() {
		OOntologyImpl oOntology = new OOntologyImpl();
		return oOntology;
	}

	/**
	 * @generated
	 */
	@Override
	public OInstanceModel createOInstanceModel() {
		OInstanceModelImpl oInstanceModel = new OInstanceModelImpl();
		return oInstanceModel;
	}

	/**
	 * @generated
	 */
	@Override
	public OComponentClass createOComponentClass() {
		OComponentClassImpl oComponentClass = new OComponentClassImpl();
		return oComponentClass;
	}

	/**
	 * @generated
	 */
	@Override
	public OComponentInstance createOComponentInstance() {
		OComponentInstanceImpl oComponentInstance = new OComponentInstanceImpl();
		return oComponentInstance;
	}

	/**
	 * @generated
	 */
	@Override
	public ORelationshipClass createORelationshipClass() {
		ORelationshipClassImpl oRelationshipClass = new ORelationshipClassImpl();
		return oRelationshipClass;
	}

	/**
	 * @generated
	 */
	@Override
	public ORelationshipInstance createORelationshipInstance() {
		ORelationshipInstanceImpl oRelationshipInstance = new ORelationshipInstanceImpl();
		return oRelationshipInstance;
	}

	/**
	 * @generated
	 */
	@Override
	public OAttributeInstance createOAttributeInstance() {
		OAttributeInstanceImpl oAttributeInstance = new OAttributeInstanceImpl();
		return oAttributeInstance;
	}

	/**
	 * @generated
	 */
	@Override
	public OAttributeClass createOAttributeClass() {
		OAttributeClassImpl oAttributeClass = new OAttributeClassImpl();
		return oAttributeClass;
	}

	/**
	 * @generated
	 */
	@Override
	public OInstance createOInstance() {
		OInstanceImpl oInstance = new OInstanceImpl();
		return oInstance;
	}

	/**
	 * @generated
	 */
	@Override
	public ODependentObjectInstance createODependentObjectInstance() {
		ODependentObjectInstanceImpl oDependentObjectInstance = new ODependentObjectInstanceImpl();
		return oDependentObjectInstance;
	}

	/**
	 * @generated
	 */
	@Override
	public PreconditionElement createPreconditionElement() {
		PreconditionElementImpl preconditionElement = new PreconditionElementImpl();
		return preconditionElement;
	}

	/**
	 * @generated
	 */
	@Override
	public AffectedElement createAffectedElement() {
		AffectedElementImpl affectedElement = new AffectedElementImpl();
		return affectedElement;
	}

	/**
	 * @generated
	 */
	@Override
	public ElementCollection createElementCollection() {
		ElementCollectionImpl elementCollection = new ElementCollectionImpl();
		return elementCollection;
	}

	/**
	 * @generated
	 */
	@Override
	public PreconditionCollection createPreconditionCollection() {
		PreconditionCollectionImpl preconditionCollection = new PreconditionCollectionImpl();
		return preconditionCollection;
	}

	/**
	 * @generated
	 */
	@Override
	public AffectedCollection createAffectedCollection() {
		AffectedCollectionImpl affectedCollection = new AffectedCollectionImpl();
		return affectedCollection;
	}

	/**
	 * @generated
	 */
	@Override
	public PCAnd createPCAnd() {
		PCAndImpl pcAnd = new PCAndImpl();
		return pcAnd;
	}

	/**
	 * @generated
	 */
	@Override
	public PCOr createPCOr() {
		PCOrImpl pcOr = new PCOrImpl();
		return pcOr;
	}

	/**
	 * @generated
	 */
	@Override
	public PCRelationship createPCRelationship() {
		PCRelationshipImpl pcRelationship = new PCRelationshipImpl();
		return pcRelationship;
	}

	/**
	 * @generated
	 */
	@Override
	public PCComponent createPCComponent() {
		PCComponentImpl pcComponent = new PCComponentImpl();
		return pcComponent;
	}

	/**
	 * @generated
	 */
	@Override
	public PCElement createPCElement() {
		PCElementImpl pcElement = new PCElementImpl();
		return pcElement;
	}

	/**
	 * @generated
	 */
	@Override
	public PathCondition createPathCondition() {
		PathConditionImpl pathCondition = new PathConditionImpl();
		return pathCondition;
	}

	/**
	 * @generated
	 */
	@Override
	public PCGlobal createPCGlobal() {
		PCGlobalImpl pcGlobal = new PCGlobalImpl();
		return pcGlobal;
	}

	/**
	 * @generated
	 */
	@Override
	public OPackage createOPackage() {
		OPackageImpl oPackage = new OPackageImpl();
		return oPackage;
	}

	/**
	 * @generated
	 */
	public Map.Entry<OInstance, String> createOInstanceToEStringMap() {
		OInstanceToEStringMapImpl oInstanceToEStringMap = new OInstanceToEStringMapImpl();
		return oInstanceToEStringMap;
	}

	/**
	 * @generated
	 */
	public Map.Entry<OClass, String> createOClassToEStringMap() {
		OClassToEStringMapImpl oClassToEStringMap = new OClassToEStringMapImpl();
		return oClassToEStringMap;
	}

	/**
	 * @generated
	 */
	public RelationshipDirection createRelationshipDirectionFromString(EDataType eDataType, String initialValue) {
		RelationshipDirection result = RelationshipDirection.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertRelationshipDirectionToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * @generated
	 */
	public AttributeType createAttributeTypeFromString(EDataType eDataType, String initialValue) {
		AttributeType result = AttributeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * @generated
	 */
	public String convertAttributeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OntologyPackage getOntologyPackage() {
		return (OntologyPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static OntologyPackage getPackage() {
		return OntologyPackage.eINSTANCE;
	}

	// Lazily creates and loads the shared ontology instance.
	@Override
	public OOntology getOntology() {
		if (ontInstance == null) {
			ontInstance = new OOntologyImpl();
			ontInstance.load();
		}
		return ontInstance;
	}

} //OntologyFactoryImpl
