package edu.illinois.mobius.core.ontology.models.util;

import edu.illinois.mobius.core.ontology.models.AffectedCollection;
import edu.illinois.mobius.core.ontology.models.AffectedElement;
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

import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 * @see OntologyPackage
 */
public class OntologySwitch<T> extends Switch<T>{

    /**
     * The cached model package
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    protected static OntologyPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    public OntologySwitch() {
        // modelPackage is static, so the first switch created sets it for every later one. Every
        // constructor stores only OntologyPackage.eINSTANCE, so a repeated assignment, from any
        // thread, stores the same reference and changes nothing.
        if (modelPackage == null) {
            modelPackage = OntologyPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @parameter ePackage the package in question.
     */
    protected boolean isSwitchFor(EPackage ePackage) {
        // The package is compared by reference, not by name or namespace, so only the one
        // registered package instance counts. The base Switch uses this check to decide whether an
        // object's classifier ID may go to the numeric dispatch below. For a class from any other
        // package, the base Switch walks up that class's first supertype instead. A subclass
        // defined elsewhere can therefore still reach the matching caseXXX here through that
        // supertype.
        if (ePackage == modelPackage) {
            return true;
        }
        return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        // Each case number is the classifier ID the package gives to that type, and the cast in
        // the case depends on that pairing. If the IDs in the package shift, the wrong cast runs
        // and throws ClassCastException. Within a case, the calls go from the most specific type
        // up to its supertypes and stop at the first non-null result. So null always means "not
        // handled here": a caseXXX cannot make null the final answer, because the next fallback
        // still runs.
        switch (classifierID) {
            case OntologyPackage.OONTOLOGY: {
                OOntology oOntology = (OOntology) theEObject;
                // OOntology has no supertype case in this switch, so a null from caseOOntology
                // goes straight to defaultCase.
                T result = caseOOntology(oOntology);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.OINSTANCE_MODEL: {
                OInstanceModel oInstanceModel = (OInstanceModel) theEObject;
                T result = caseOInstanceModel(oInstanceModel);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.OCOMPONENT_CLASS: {
                OComponentClass oComponentClass = (OComponentClass) theEObject;
                T result = caseOComponentClass(oComponentClass);
                // Whenever caseOComponentClass returns null, an override of caseOClass also
                // receives component classes. Put type-specific handling in caseOComponentClass to
                // stop it falling through.
                if (result == null)
                    result = caseOClass(oComponentClass);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.OCOMPONENT_INSTANCE: {
                OComponentInstance oComponentInstance = (OComponentInstance) theEObject;
                // Component instances fall back to caseOInstance. Relationship instances
                // and dependent-object instances share the same handler.
                T result = caseOComponentInstance(oComponentInstance);
                if (result == null)
                    result = caseOInstance(oComponentInstance);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.ORELATIONSHIP_CLASS: {
                ORelationshipClass oRelationshipClass = (ORelationshipClass) theEObject;
                T result = caseORelationshipClass(oRelationshipClass);
                if (result == null)
                    result = caseOClass(oRelationshipClass);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.ORELATIONSHIP_INSTANCE: {
                ORelationshipInstance oRelationshipInstance = (ORelationshipInstance) theEObject;
                T result = caseORelationshipInstance(oRelationshipInstance);
                if (result == null)
                    result = caseOInstance(oRelationshipInstance);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.OATTRIBUTE_INSTANCE: {
                OAttributeInstance oAttributeInstance = (OAttributeInstance) theEObject;
                // Unlike the other instance types, OAttributeInstance is not routed on to
                // caseOInstance. An override of caseOInstance therefore never sees attribute
                // instances.
                T result = caseOAttributeInstance(oAttributeInstance);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.OATTRIBUTE_CLASS: {
                OAttributeClass oAttributeClass = (OAttributeClass) theEObject;
                // OAttributeClass likewise does not fall back to caseOClass, so handling written
                // only in caseOClass skips attribute classes. Among the attribute types, only
                // OAttributeWrapperClass reaches caseOClass.
                T result = caseOAttributeClass(oAttributeClass);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.OINSTANCE: {
                OInstance oInstance = (OInstance) theEObject;
                // This case is reached only when the object's own classifier is OInstance itself.
                // Subtypes arrive at caseOInstance through their own cases, not through this one.
                T result = caseOInstance(oInstance);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.OCLASS: {
                // This case is reached only when the object's own classifier is OClass. Component,
                // relationship, dependent-object and wrapper classes call caseOClass from their
                // own cases.
                OClass oClass = (OClass) theEObject;
                T result = caseOClass(oClass);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.ODEPENDENT_OBJECT_CLASS: {
                ODependentObjectClass oDependentObjectClass = (ODependentObjectClass) theEObject;
                T result = caseODependentObjectClass(oDependentObjectClass);
                if (result == null)
                    result = caseOClass(oDependentObjectClass);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.ODEPENDENT_OBJECT_INSTANCE: {
                ODependentObjectInstance oDependentObjectInstance =
                        (ODependentObjectInstance) theEObject;
                T result = caseODependentObjectInstance(oDependentObjectInstance);
                if (result == null)
                    result = caseOInstance(oDependentObjectInstance);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.PRECONDITION_ELEMENT: {
                PreconditionElement preconditionElement = (PreconditionElement) theEObject;
                // Precondition elements share caseElementCollection with the other collection kinds.
                // An override there must cope with all four types as well as
                // ElementCollection itself.
                T result = casePreconditionElement(preconditionElement);
                if (result == null)
                    result = caseElementCollection(preconditionElement);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.AFFECTED_ELEMENT: {
                AffectedElement affectedElement = (AffectedElement) theEObject;
                T result = caseAffectedElement(affectedElement);
                if (result == null)
                    result = caseElementCollection(affectedElement);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.ELEMENT_COLLECTION: {
                ElementCollection elementCollection = (ElementCollection) theEObject;
                T result = caseElementCollection(elementCollection);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.PRECONDITION_COLLECTION: {
                PreconditionCollection preconditionCollection =
                        (PreconditionCollection) theEObject;
                T result = casePreconditionCollection(preconditionCollection);
                if (result == null)
                    result = caseElementCollection(preconditionCollection);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.AFFECTED_COLLECTION: {
                AffectedCollection affectedCollection = (AffectedCollection) theEObject;
                T result = caseAffectedCollection(affectedCollection);
                if (result == null)
                    result = caseElementCollection(affectedCollection);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.PC_AND: {
                PCAnd pcAnd = (PCAnd) theEObject;
                // All six path-condition kinds fall back to casePathCondition.
                // PATH_CONDITION is the direct entry for PathCondition itself.
                T result = casePCAnd(pcAnd);
                if (result == null)
                    result = casePathCondition(pcAnd);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.PC_OR: {
                PCOr pcOr = (PCOr) theEObject;
                T result = casePCOr(pcOr);
                if (result == null)
                    result = casePathCondition(pcOr);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.PC_RELATIONSHIP: {
                PCRelationship pcRelationship = (PCRelationship) theEObject;
                T result = casePCRelationship(pcRelationship);
                if (result == null)
                    result = casePathCondition(pcRelationship);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.PC_COMPONENT: {
                PCComponent pcComponent = (PCComponent) theEObject;
                T result = casePCComponent(pcComponent);
                if (result == null)
                    result = casePathCondition(pcComponent);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.PC_ELEMENT: {
                PCElement pcElement = (PCElement) theEObject;
                T result = casePCElement(pcElement);
                if (result == null)
                    result = casePathCondition(pcElement);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.PATH_CONDITION: {
                PathCondition pathCondition = (PathCondition) theEObject;
                T result = casePathCondition(pathCondition);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.PC_GLOBAL: {
                // PCGlobal's ID comes after PathCondition's, but the order of the case labels has
                // no effect on dispatch. Only the pairing of each ID with its type matters.
                PCGlobal pcGlobal = (PCGlobal) theEObject;
                T result = casePCGlobal(pcGlobal);
                if (result == null)
                    result = casePathCondition(pcGlobal);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.OINSTANCE_MODEL_PARTITION: {
                OInstanceModelPartition oInstanceModelPartition =
                        (OInstanceModelPartition) theEObject;
                // OInstanceModelPartition has no supertype case, so a null here goes straight to
                // defaultCase.
                T result = caseOInstanceModelPartition(oInstanceModelPartition);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.ONTOLOGY_LISTENER: {
                OntologyListener ontologyListener = (OntologyListener) theEObject;
                // OntologyListener has no supertype case, so a null here goes straight to
                // defaultCase.
                T result = caseOntologyListener(ontologyListener);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.OPACKAGE: {
                OPackage oPackage = (OPackage) theEObject;
                // OPackage has no supertype case, so a null here goes straight to defaultCase.
                T result = caseOPackage(oPackage);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.OATTRIBUTE_WRAPPER_CLASS: {
                OAttributeWrapperClass oAttributeWrapperClass = (OAttributeWrapperClass) theEObject;
                // This is the only three-level chain: wrapper class, then dependent-object class,
                // then OClass. The order matters. An override of caseODependentObjectClass that
                // returns non-null hides wrapper classes from caseOClass.
                T result = caseOAttributeWrapperClass(oAttributeWrapperClass);
                if (result == null)
                    result = caseODependentObjectClass(oAttributeWrapperClass);
                if (result == null)
                    result = caseOClass(oAttributeWrapperClass);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.OINSTANCE_TO_ESTRING_MAP: {
                // Generic type arguments are erased, so this cast checks only that the object is a
                // Map.Entry. A key of another type fails later, with ClassCastException, wherever
                // the key is read as an OInstance. This case is reached only by an object that is
                // both an EObject and a Map.Entry.
                @SuppressWarnings("unchecked")
                Map.Entry<OInstance, String> oInstanceToEStringMap =
                        (Map.Entry<OInstance, String>) theEObject;
                T result = caseOInstanceToEStringMap(oInstanceToEStringMap);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            case OntologyPackage.OCLASS_TO_ESTRING_MAP: {
                // This is the same erased cast as for OINSTANCE_TO_ESTRING_MAP, here with OClass keys. A key of
                // another type fails only when it is read.
                @SuppressWarnings("unchecked")
                Map.Entry<OClass, String> oClassToEStringMap = (Map.Entry<OClass, String>) theEObject;
                T result = caseOClassToEStringMap(oClassToEStringMap);
                if (result == null)
                    result = defaultCase(theEObject);
                return result;
            }
            default:
                // An ID not listed above skips every caseXXX and goes straight to defaultCase.
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OOntology</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OOntology</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOOntology(OOntology object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OInstance Model</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OInstance Model</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOInstanceModel(OInstanceModel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OComponent Class</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OComponent Class</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOComponentClass(OComponentClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OComponent Instance</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OComponent Instance</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOComponentInstance(OComponentInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ORelationship Class</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ORelationship Class</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseORelationshipClass(ORelationshipClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ORelationship Instance</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ORelationship Instance</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseORelationshipInstance(ORelationshipInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAttribute Instance</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAttribute Instance</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOAttributeInstance(OAttributeInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAttribute Class</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAttribute Class</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOAttributeClass(OAttributeClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OInstance</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OInstance</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOInstance(OInstance object) {
        // This handler is reached by OInstance and by component, relationship and dependent-object
        // instances. It is never reached by attribute instances.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OClass</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OClass</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOClass(OClass object) {
        // This handler is reached by OClass and by component, relationship, dependent-object and
        // attribute wrapper classes. It is never reached by OAttributeClass.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ODependent Object Class</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ODependent Object Class</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseODependentObjectClass(ODependentObjectClass object) {
        // Besides dependent-object classes, wrapper classes reach this handler when
        // caseOAttributeWrapperClass returns null. That happens before they reach caseOClass.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ODependent Object Instance</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ODependent Object Instance</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseODependentObjectInstance(ODependentObjectInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Precondition Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Precondition Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T casePreconditionElement(PreconditionElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Affected Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Affected Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseAffectedElement(AffectedElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Element Collection</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Element Collection</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseElementCollection(ElementCollection object) {
        // Five types reach this handler: ElementCollection, PreconditionElement, AffectedElement,
        // PreconditionCollection and AffectedCollection. For each subtype, this runs only after
        // its own case returns null.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Precondition Collection</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Precondition Collection</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T casePreconditionCollection(PreconditionCollection object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Affected Collection</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Affected Collection</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseAffectedCollection(AffectedCollection object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PC And</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PC And</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T casePCAnd(PCAnd object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PC Or</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PC Or</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T casePCOr(PCOr object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PC Relationship</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PC Relationship</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T casePCRelationship(PCRelationship object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PC Component</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PC Component</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T casePCComponent(PCComponent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PC Element</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PC Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T casePCElement(PCElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Path Condition</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Path Condition</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T casePathCondition(PathCondition object) {
        // Seven types reach this handler: PathCondition itself and the PCAnd, PCOr,
        // PCRelationship, PCComponent, PCElement and PCGlobal kinds. For each subtype, this runs
        // only after its own case returns null.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>PC Global</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>PC Global</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T casePCGlobal(PCGlobal object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OInstance Model Partition</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OInstance Model Partition</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOInstanceModelPartition(OInstanceModelPartition object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Ontology Listener</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Ontology Listener</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOntologyListener(OntologyListener object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OPackage</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OPackage</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOPackage(OPackage object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAttribute Wrapper Class</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAttribute Wrapper Class</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOAttributeWrapperClass(OAttributeWrapperClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OInstance To EString Map</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OInstance To EString Map</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOInstanceToEStringMap(Map.Entry<OInstance, String> object) {
        // Map entries have no supertype fallback. A null here goes straight to defaultCase.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OClass To EString Map</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OClass To EString Map</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseOClassToEStringMap(Map.Entry<OClass, String> object) {
        // As with the OInstance entries, a null here goes straight to defaultCase, with no other
        // case tried.
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     */
    public T defaultCase(EObject object) {
        // Every caseXXX in this class also returns null, so a plain OntologySwitch returns null
        // for every object. Subclasses must override at least one case to get an answer, and T
        // cannot use null as a real result.
        return null;
    }

} //OntologySwitch
