package edu.illinois.mobius.core.ontology.models;

import edu.illinois.mobius.core.ontology.models.impl.OntologyFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each non-abstract class of the model. <!-- end-user-doc -->
 * @see edu.illinois.mobius.core.ontology.models.OntologyPackage
 * @generated
 */
public interface OntologyFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @generated
	 */
  OntologyFactory eINSTANCE = OntologyFactoryImpl.init();

  /**
	 * Returns a new object of class '<em>OOntology</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>OOntology</em>'.
	 * @generated
	 */
  OOntology createOOntology();

  /**
	 * Returns a new object of class '<em>OInstance Model</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>OInstance Model</em>'.
	 * @generated
	 */
  OInstanceModel createOInstanceModel();

  /**
	 * Returns a new object of class '<em>OComponent Class</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>OComponent Class</em>'.
	 * @generated
	 */
  OComponentClass createOComponentClass();

  /**
	 * Returns a new object of class '<em>OComponent Instance</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>OComponent Instance</em>'.
	 * @generated
	 */
  OComponentInstance createOComponentInstance();

  /**
	 * Returns a new object of class '<em>ORelationship Class</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>ORelationship Class</em>'.
	 * @generated
	 */
  ORelationshipClass createORelationshipClass();

  /**
	 * Returns a new object of class '<em>ORelationship Instance</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>ORelationship Instance</em>'.
	 * @generated
	 */
  ORelationshipInstance createORelationshipInstance();

  /**
	 * Returns a new object of class '<em>OAttribute Instance</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>OAttribute Instance</em>'.
	 * @generated
	 */
  OAttributeInstance createOAttributeInstance();

  /**
	 * Returns a new object of class '<em>OAttribute Class</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>OAttribute Class</em>'.
	 * @generated
	 */
  OAttributeClass createOAttributeClass();

  /**
	 * Returns a new object of class '<em>OInstance</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>OInstance</em>'.
	 * @generated
	 */
  OInstance createOInstance();

  /**
   * Returns a new object of class '<em>ODependent Object Instance</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>ODependent Object Instance</em>'.
   * @generated
   */
  ODependentObjectInstance createODependentObjectInstance();

  /**
	 * Returns a new object of class '<em>Precondition Element</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Precondition Element</em>'.
	 * @generated
	 */
  PreconditionElement createPreconditionElement();

  /**
	 * Returns a new object of class '<em>Affected Element</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Affected Element</em>'.
	 * @generated
	 */
  AffectedElement createAffectedElement();

  /**
	 * Returns a new object of class '<em>Element Collection</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Element Collection</em>'.
	 * @generated
	 */
  ElementCollection createElementCollection();

  /**
	 * Returns a new object of class '<em>Precondition Collection</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Precondition Collection</em>'.
	 * @generated
	 */
  PreconditionCollection createPreconditionCollection();

  /**
	 * Returns a new object of class '<em>Affected Collection</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Affected Collection</em>'.
	 * @generated
	 */
  AffectedCollection createAffectedCollection();

  /**
	 * Returns a new object of class '<em>PC And</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>PC And</em>'.
	 * @generated
	 */
  PCAnd createPCAnd();

  /**
	 * Returns a new object of class '<em>PC Or</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>PC Or</em>'.
	 * @generated
	 */
  PCOr createPCOr();

  /**
	 * Returns a new object of class '<em>PC Relationship</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>PC Relationship</em>'.
	 * @generated
	 */
  PCRelationship createPCRelationship();

  /**
	 * Returns a new object of class '<em>PC Component</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>PC Component</em>'.
	 * @generated
	 */
  PCComponent createPCComponent();

  /**
	 * Returns a new object of class '<em>PC Element</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>PC Element</em>'.
	 * @generated
	 */
  PCElement createPCElement();

  /**
	 * Returns a new object of class '<em>Path Condition</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Path Condition</em>'.
	 * @generated
	 */
  PathCondition createPathCondition();

  /**
	 * Returns a new object of class '<em>PC Global</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>PC Global</em>'.
	 * @generated
	 */
  PCGlobal createPCGlobal();

  /**
	 * Returns a new object of class '<em>OPackage</em>'. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return a new object of class '<em>OPackage</em>'.
	 * @generated
	 */
  OPackage createOPackage();

  /**
	 * Returns the package supported by this factory. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * @return the package supported by this factory.
	 * @generated
	 */
  OntologyPackage getOntologyPackage();
  OOntology getOntology();

} // OntologyFactory
