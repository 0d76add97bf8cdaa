package edu.illinois.mobius.atomic.advise.models;

import edu.illinois.mobius.atomic.advise.models.impl.AdviseFactoryImpl;
import edu.illinois.mobius.core.projects.models.Distribution;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a
 * create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.atomic.advise.models.AdvisePackage
 * @generated
 */

public interface AdviseFactory extends EFactory {
	/**
	 * The singleton instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	AdviseFactory eINSTANCE = AdviseFactoryImpl
			.init();

	/**
	 * Returns a new object of class '<em>Advise Atomic Model</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return a new object of class '<em>Advise Atomic Model</em>'.
	 * @generated
	 */
	AdviseAtomicModel createAdviseAtomicModel();

	/**
	 * Returns a new object of class '<em>Skill</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Skill</em>'.
	 * @generated
	 */
	Skill createSkill();

	/**
	 * Returns a new object of class '<em>Knowledge</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Knowledge</em>'.
	 * @generated
	 */
	Knowledge createKnowledge();

	/**
	 * Returns a new object of class '<em>Access</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Access</em>'.
	 * @generated
	 */
	Access createAccess();

	/**
	 * Returns a new object of class '<em>Step</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Step</em>'.
	 * @generated
	 */
	Step createStep();

	/**
	 * Returns a new object of class '<em>Goal</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Goal</em>'.
	 * @generated
	 */
	Goal createGoal();

	/**
	 * Returns a new object of class '<em>System SV</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>System SV</em>'.
	 * @generated
	 */
	SystemSV createSystemSV();

	/**
	 * Returns a new object of class '<em>Attack Execution Graph</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Attack Execution Graph</em>'.
	 * @generated
	 */
	AttackExecutionGraph createAttackExecutionGraph();

	/**
	 * Returns a new object of class '<em>Adversary Profile</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Adversary Profile</em>'.
	 * @generated
	 */
	AdversaryProfile createAdversaryProfile();

	/**
	 * Returns a new object of class '<em>Arc</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Arc</em>'.
	 * @generated
	 */
	Arc createArc();

	/**
	 * Returns a new object of class '<em>Outcome</em>'. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Outcome</em>'.
	 * @generated
	 */
	Outcome createOutcome();

	/**
	 * Returns a new object of class '<em>Code Object</em>'. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return a new object of class '<em>Code Object</em>'.
	 * @generated
	 */
	CodeObject createCodeObject();

	/**
	 * Returns a new factory for ADVISE atomic models.
	 * @return
	 */
	AdviseAtomicModelFactory createAdviseAtomicModelFactory();
	/**
	 * Returns a new documentor for AdviseAtomicModel
	 * @return
	 */
	AdviseDocumentor createAdviseDocumentor();
	/**
	 * Returns the package supported by this factory.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the package supported by this factory.
	 * 
	 * @generated
	 */
	AdvisePackage getAdvisePackage();

	/**
	 * The factory for default distribution for steps in the AEG.
	 */
	Distribution createDefaultDistribution();

	/**
	 * The factory for a default do nothing step.
	 */
	Step createDefaultDoNothingStep();
}
