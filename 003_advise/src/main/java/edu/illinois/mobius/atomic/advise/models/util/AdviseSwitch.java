package edu.illinois.mobius.atomic.advise.models.util;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModelFactory;
import edu.illinois.mobius.atomic.advise.models.AdviseDocumentor;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.CodeObject;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.IAEGNodeListener;
import edu.illinois.mobius.atomic.advise.models.IAdversaryProfileListener;
import edu.illinois.mobius.atomic.advise.models.IAttackExecutionGraphListener;
import edu.illinois.mobius.atomic.advise.models.IOutcomeListener;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;
import edu.illinois.mobius.atomic.models.BaseAtomicModel;
import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentDocumentor;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceObject;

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
 * @see edu.illinois.mobius.atomic.advise.models.AdvisePackage
 * @generated
 */
public class AdviseSwitch<T> extends Switch<T> {
	/**
	 * The cached model package
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static AdvisePackage modelPackage;

	/**
	 * Creates an instance of the switch.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AdviseSwitch() {
		if (modelPackage == null) {
			modelPackage = AdvisePackage.eINSTANCE;
		}
	}

	/**
	 * Checks whether this is a switch for the given package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @parameter ePackage the package in question.
	 * @return whether this is a switch for the given package.
	 * @generated
	 */
	@Override
	protected boolean isSwitchFor(EPackage ePackage) {
		if (ePackage == modelPackage) {
			return true;
		}
		return false;
	}

	/**
	 * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the first non-null result returned by a <code>caseXXX</code> call.
	 * @generated
	 */
	@Override
	protected T doSwitch(int classifierID, EObject theEObject) {
		switch (classifierID) {
			case AdvisePackage.ADVISE_ATOMIC_MODEL:
				{
					AdviseAtomicModel adviseAtomicModel = (AdviseAtomicModel)theEObject;
					T result = caseAdviseAtomicModel(adviseAtomicModel);
					if (result == null)
						result = caseBaseAtomicModel(adviseAtomicModel);
					if (result == null)
						result = caseProjectComponent(adviseAtomicModel);
					if (result == null)
						result = caseWorkspaceObject(adviseAtomicModel);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.AEG_NODE:
				{
					AEGNode aegNode = (AEGNode)theEObject;
					T result = caseAEGNode(aegNode);
					if (result == null)
						result = caseCodeObject(aegNode);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.SKILL:
				{
					Skill skill = (Skill)theEObject;
					T result = caseSkill(skill);
					if (result == null)
						result = caseAEGNode(skill);
					if (result == null)
						result = caseCodeObject(skill);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.KNOWLEDGE:
				{
					Knowledge knowledge = (Knowledge)theEObject;
					T result = caseKnowledge(knowledge);
					if (result == null)
						result = caseAEGNode(knowledge);
					if (result == null)
						result = caseCodeObject(knowledge);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ACCESS:
				{
					Access access = (Access)theEObject;
					T result = caseAccess(access);
					if (result == null)
						result = caseAEGNode(access);
					if (result == null)
						result = caseCodeObject(access);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.STEP:
				{
					Step step = (Step)theEObject;
					T result = caseStep(step);
					if (result == null)
						result = caseAEGNode(step);
					if (result == null)
						result = caseIOutcomeListener(step);
					if (result == null)
						result = caseCodeObject(step);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.GOAL:
				{
					Goal goal = (Goal)theEObject;
					T result = caseGoal(goal);
					if (result == null)
						result = caseAEGNode(goal);
					if (result == null)
						result = caseCodeObject(goal);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.SYSTEM_SV:
				{
					SystemSV systemSV = (SystemSV)theEObject;
					T result = caseSystemSV(systemSV);
					if (result == null)
						result = caseAEGNode(systemSV);
					if (result == null)
						result = caseCodeObject(systemSV);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ATTACK_EXECUTION_GRAPH:
				{
					AttackExecutionGraph attackExecutionGraph = (AttackExecutionGraph)theEObject;
					T result = caseAttackExecutionGraph(attackExecutionGraph);
					if (result == null)
						result = caseIAEGNodeListener(attackExecutionGraph);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ADVERSARY_PROFILE:
				{
					AdversaryProfile adversaryProfile = (AdversaryProfile)theEObject;
					T result = caseAdversaryProfile(adversaryProfile);
					if (result == null)
						result = caseCodeObject(adversaryProfile);
					if (result == null)
						result = caseIAttackExecutionGraphListener(adversaryProfile);
					if (result == null)
						result = caseIAEGNodeListener(adversaryProfile);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ARC:
				{
					Arc arc = (Arc)theEObject;
					T result = caseArc(arc);
					if (result == null)
						result = caseIAEGNodeListener(arc);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.OUTCOME:
				{
					Outcome outcome = (Outcome)theEObject;
					T result = caseOutcome(outcome);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.CODE_OBJECT:
				{
					CodeObject codeObject = (CodeObject)theEObject;
					T result = caseCodeObject(codeObject);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.SKILL_TO_ESTRING_MAP:
				{
					@SuppressWarnings("unchecked") Map.Entry<Skill, String> skillToEStringMap = (Map.Entry<Skill, String>)theEObject;
					T result = caseSkillToEStringMap(skillToEStringMap);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.GOAL_TO_ESTRING_MAP:
				{
					@SuppressWarnings("unchecked") Map.Entry<Goal, String> goalToEStringMap = (Map.Entry<Goal, String>)theEObject;
					T result = caseGoalToEStringMap(goalToEStringMap);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ADVISE_ATOMIC_MODEL_FACTORY:
				{
					AdviseAtomicModelFactory adviseAtomicModelFactory = (AdviseAtomicModelFactory)theEObject;
					T result = caseAdviseAtomicModelFactory(adviseAtomicModelFactory);
					if (result == null)
						result = caseBaseAtomicModelFactory(adviseAtomicModelFactory);
					if (result == null)
						result = caseProjectComponentFactory(adviseAtomicModelFactory);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ESTRING_TO_OUTCOME_MAP:
				{
					@SuppressWarnings("unchecked") Map.Entry<String, Outcome> eStringToOutcomeMap = (Map.Entry<String, Outcome>)theEObject;
					T result = caseEStringToOutcomeMap(eStringToOutcomeMap);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ESTRING_TO_ACCESS_MAP:
				{
					@SuppressWarnings("unchecked") Map.Entry<String, Access> eStringToAccessMap = (Map.Entry<String, Access>)theEObject;
					T result = caseEStringToAccessMap(eStringToAccessMap);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ESTRING_TO_KNOWLEDGE_MAP:
				{
					@SuppressWarnings("unchecked") Map.Entry<String, Knowledge> eStringToKnowledgeMap = (Map.Entry<String, Knowledge>)theEObject;
					T result = caseEStringToKnowledgeMap(eStringToKnowledgeMap);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ESTRING_TO_GOAL_MAP:
				{
					@SuppressWarnings("unchecked") Map.Entry<String, Goal> eStringToGoalMap = (Map.Entry<String, Goal>)theEObject;
					T result = caseEStringToGoalMap(eStringToGoalMap);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ESTRING_TO_SKILL_MAP:
				{
					@SuppressWarnings("unchecked") Map.Entry<String, Skill> eStringToSkillMap = (Map.Entry<String, Skill>)theEObject;
					T result = caseEStringToSkillMap(eStringToSkillMap);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ESTRING_TO_SYSTEM_SV_MAP:
				{
					@SuppressWarnings("unchecked") Map.Entry<String, SystemSV> eStringToSystemSVMap = (Map.Entry<String, SystemSV>)theEObject;
					T result = caseEStringToSystemSVMap(eStringToSystemSVMap);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ESTRING_TO_STEP_MAP:
				{
					@SuppressWarnings("unchecked") Map.Entry<String, Step> eStringToStepMap = (Map.Entry<String, Step>)theEObject;
					T result = caseEStringToStepMap(eStringToStepMap);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.IATTACK_EXECUTION_GRAPH_LISTENER:
				{
					IAttackExecutionGraphListener iAttackExecutionGraphListener = (IAttackExecutionGraphListener)theEObject;
					T result = caseIAttackExecutionGraphListener(iAttackExecutionGraphListener);
					if (result == null)
						result = caseIAEGNodeListener(iAttackExecutionGraphListener);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.IAEG_NODE_LISTENER:
				{
					IAEGNodeListener iaegNodeListener = (IAEGNodeListener)theEObject;
					T result = caseIAEGNodeListener(iaegNodeListener);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.IOUTCOME_LISTENER:
				{
					IOutcomeListener iOutcomeListener = (IOutcomeListener)theEObject;
					T result = caseIOutcomeListener(iOutcomeListener);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.IADVERSARY_PROFILE_LISTENER:
				{
					IAdversaryProfileListener iAdversaryProfileListener = (IAdversaryProfileListener)theEObject;
					T result = caseIAdversaryProfileListener(iAdversaryProfileListener);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			case AdvisePackage.ADVISE_DOCUMENTOR:
				{
					AdviseDocumentor adviseDocumentor = (AdviseDocumentor)theEObject;
					T result = caseAdviseDocumentor(adviseDocumentor);
					if (result == null)
						result = caseProjectComponentDocumentor(adviseDocumentor);
					if (result == null)
						result = defaultCase(theEObject);
					return result;
				}
			default:
				return defaultCase(theEObject);
		}
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Atomic Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Atomic Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAdviseAtomicModel(AdviseAtomicModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>AEG Node</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>AEG Node</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAEGNode(AEGNode object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Skill</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Skill</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseSkill(Skill object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Knowledge</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Knowledge</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseKnowledge(Knowledge object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Access</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Access</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAccess(Access object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Step</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Step</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseStep(Step object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Goal</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Goal</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseGoal(Goal object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>System SV</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>System SV</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseSystemSV(SystemSV object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Attack Execution Graph</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Attack Execution Graph</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAttackExecutionGraph(AttackExecutionGraph object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Adversary Profile</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Adversary Profile</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAdversaryProfile(AdversaryProfile object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Arc</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Arc</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseArc(Arc object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Outcome</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Outcome</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseOutcome(Outcome object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Code Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Code Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseCodeObject(CodeObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Skill To EString Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Skill To EString Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseSkillToEStringMap(Map.Entry<Skill, String> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Goal To EString Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Goal To EString Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseGoalToEStringMap(Map.Entry<Goal, String> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Atomic Model Factory</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Atomic Model Factory</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAdviseAtomicModelFactory(AdviseAtomicModelFactory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Outcome Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Outcome Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseEStringToOutcomeMap(Map.Entry<String, Outcome> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Access Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Access Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseEStringToAccessMap(Map.Entry<String, Access> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Knowledge Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Knowledge Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseEStringToKnowledgeMap(Map.Entry<String, Knowledge> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Goal Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Goal Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseEStringToGoalMap(Map.Entry<String, Goal> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Skill Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Skill Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseEStringToSkillMap(Map.Entry<String, Skill> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EString To System SV Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To System SV Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseEStringToSystemSVMap(Map.Entry<String, SystemSV> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EString To Step Map</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EString To Step Map</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseEStringToStepMap(Map.Entry<String, Step> object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAttack Execution Graph Listener</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAttack Execution Graph Listener</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseIAttackExecutionGraphListener(IAttackExecutionGraphListener object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAEG Node Listener</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAEG Node Listener</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseIAEGNodeListener(IAEGNodeListener object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IOutcome Listener</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IOutcome Listener</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseIOutcomeListener(IOutcomeListener object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>IAdversary Profile Listener</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>IAdversary Profile Listener</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseIAdversaryProfileListener(IAdversaryProfileListener object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Documentor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Documentor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseAdviseDocumentor(AdviseDocumentor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Workspace Object</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Workspace Object</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseWorkspaceObject(WorkspaceObject object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Project Component</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Project Component</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseProjectComponent(ProjectComponent object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Atomic Model</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Atomic Model</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseBaseAtomicModel(BaseAtomicModel object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Project Component Factory</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Project Component Factory</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseProjectComponentFactory(ProjectComponentFactory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Base Atomic Model Factory</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Base Atomic Model Factory</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseBaseAtomicModelFactory(BaseAtomicModelFactory object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>Project Component Documentor</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>Project Component Documentor</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	public T caseProjectComponentDocumentor(ProjectComponentDocumentor object) {
		return null;
	}

	/**
	 * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * <!-- begin-user-doc -->
	 * This implementation returns null;
	 * returning a non-null result will terminate the switch, but this is the last case anyway.
	 * <!-- end-user-doc -->
	 * @parameter object the target of the switch.
	 * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
	 * @see #doSwitch(org.eclipse.emf.ecore.EObject)
	 * @generated
	 */
	@Override
	public T defaultCase(EObject object) {
		return null;
	}

} //AdviseSwitch
