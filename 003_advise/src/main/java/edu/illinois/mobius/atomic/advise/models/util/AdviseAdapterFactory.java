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

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @generated
 */
public class AdviseAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected static AdvisePackage modelPackage;

	/**
	 * Creates an adapter factory for the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AdviseAdapterFactory() {
		if (modelPackage == null) {
			modelPackage = AdvisePackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc -->
	 * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
	 * <!-- end-user-doc -->
	 * @return whether this factory is applicable for the type of the object.
	 * @generated
	 */
	public boolean isFactoryForType(Object object) {
		if (object == modelPackage) {
			return true;
		}
		if (object instanceof EObject) {
			return ((EObject)object).eClass().getEPackage() == modelPackage;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AdviseSwitch<Adapter> modelSwitch =
		new AdviseSwitch<Adapter>() {
			@Override
			public Adapter caseAdviseAtomicModel(AdviseAtomicModel object) {
				return createAdviseAtomicModelAdapter();
			}
			@Override
			public Adapter caseAEGNode(AEGNode object) {
				return createAEGNodeAdapter();
			}
			@Override
			public Adapter caseSkill(Skill object) {
				return createSkillAdapter();
			}
			@Override
			public Adapter caseKnowledge(Knowledge object) {
				return createKnowledgeAdapter();
			}
			@Override
			public Adapter caseAccess(Access object) {
				return createAccessAdapter();
			}
			@Override
			public Adapter caseStep(Step object) {
				return createStepAdapter();
			}
			@Override
			public Adapter caseGoal(Goal object) {
				return createGoalAdapter();
			}
			@Override
			public Adapter caseSystemSV(SystemSV object) {
				return createSystemSVAdapter();
			}
			@Override
			public Adapter caseAttackExecutionGraph(AttackExecutionGraph object) {
				return createAttackExecutionGraphAdapter();
			}
			@Override
			public Adapter caseAdversaryProfile(AdversaryProfile object) {
				return createAdversaryProfileAdapter();
			}
			@Override
			public Adapter caseArc(Arc object) {
				return createArcAdapter();
			}
			@Override
			public Adapter caseOutcome(Outcome object) {
				return createOutcomeAdapter();
			}
			@Override
			public Adapter caseCodeObject(CodeObject object) {
				return createCodeObjectAdapter();
			}
			@Override
			public Adapter caseSkillToEStringMap(Map.Entry<Skill, String> object) {
				return createSkillToEStringMapAdapter();
			}
			@Override
			public Adapter caseGoalToEStringMap(Map.Entry<Goal, String> object) {
				return createGoalToEStringMapAdapter();
			}
			@Override
			public Adapter caseAdviseAtomicModelFactory(AdviseAtomicModelFactory object) {
				return createAdviseAtomicModelFactoryAdapter();
			}
			@Override
			public Adapter caseEStringToOutcomeMap(Map.Entry<String, Outcome> object) {
				return createEStringToOutcomeMapAdapter();
			}
			@Override
			public Adapter caseEStringToAccessMap(Map.Entry<String, Access> object) {
				return createEStringToAccessMapAdapter();
			}
			@Override
			public Adapter caseEStringToKnowledgeMap(Map.Entry<String, Knowledge> object) {
				return createEStringToKnowledgeMapAdapter();
			}
			@Override
			public Adapter caseEStringToGoalMap(Map.Entry<String, Goal> object) {
				return createEStringToGoalMapAdapter();
			}
			@Override
			public Adapter caseEStringToSkillMap(Map.Entry<String, Skill> object) {
				return createEStringToSkillMapAdapter();
			}
			@Override
			public Adapter caseEStringToSystemSVMap(Map.Entry<String, SystemSV> object) {
				return createEStringToSystemSVMapAdapter();
			}
			@Override
			public Adapter caseEStringToStepMap(Map.Entry<String, Step> object) {
				return createEStringToStepMapAdapter();
			}
			@Override
			public Adapter caseIAttackExecutionGraphListener(IAttackExecutionGraphListener object) {
				return createIAttackExecutionGraphListenerAdapter();
			}
			@Override
			public Adapter caseIAEGNodeListener(IAEGNodeListener object) {
				return createIAEGNodeListenerAdapter();
			}
			@Override
			public Adapter caseIOutcomeListener(IOutcomeListener object) {
				return createIOutcomeListenerAdapter();
			}
			@Override
			public Adapter caseIAdversaryProfileListener(IAdversaryProfileListener object) {
				return createIAdversaryProfileListenerAdapter();
			}
			@Override
			public Adapter caseAdviseDocumentor(AdviseDocumentor object) {
				return createAdviseDocumentorAdapter();
			}
			@Override
			public Adapter caseWorkspaceObject(WorkspaceObject object) {
				return createWorkspaceObjectAdapter();
			}
			@Override
			public Adapter caseProjectComponent(ProjectComponent object) {
				return createProjectComponentAdapter();
			}
			@Override
			public Adapter caseBaseAtomicModel(BaseAtomicModel object) {
				return createBaseAtomicModelAdapter();
			}
			@Override
			public Adapter caseProjectComponentFactory(ProjectComponentFactory object) {
				return createProjectComponentFactoryAdapter();
			}
			@Override
			public Adapter caseBaseAtomicModelFactory(BaseAtomicModelFactory object) {
				return createBaseAtomicModelFactoryAdapter();
			}
			@Override
			public Adapter caseProjectComponentDocumentor(ProjectComponentDocumentor object) {
				return createProjectComponentDocumentorAdapter();
			}
			@Override
			public Adapter defaultCase(EObject object) {
				return createEObjectAdapter();
			}
		};

	/**
	 * Creates an adapter for the <code>target</code>.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param target the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 * @generated
	 */
	public Adapter createAdapter(Notifier target) {
		return modelSwitch.doSwitch((EObject)target);
	}


	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel <em>Model</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel
	 * @generated
	 */
	public Adapter createAdviseAtomicModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.AEGNode <em>AEG Node</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.AEGNode
	 * @generated
	 */
	public Adapter createAEGNodeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.Skill <em>Skill</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.Skill
	 * @generated
	 */
	public Adapter createSkillAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.Knowledge <em>Knowledge</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.Knowledge
	 * @generated
	 */
	public Adapter createKnowledgeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.Access <em>Access</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.Access
	 * @generated
	 */
	public Adapter createAccessAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.Step <em>Step</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.Step
	 * @generated
	 */
	public Adapter createStepAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.Goal <em>Goal</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.Goal
	 * @generated
	 */
	public Adapter createGoalAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.SystemSV <em>System SV</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.SystemSV
	 * @generated
	 */
	public Adapter createSystemSVAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph <em>Attack Execution Graph</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph
	 * @generated
	 */
	public Adapter createAttackExecutionGraphAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.AdversaryProfile <em>Adversary Profile</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.AdversaryProfile
	 * @generated
	 */
	public Adapter createAdversaryProfileAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.Arc <em>Arc</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.Arc
	 * @generated
	 */
	public Adapter createArcAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.Outcome <em>Outcome</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.Outcome
	 * @generated
	 */
	public Adapter createOutcomeAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.CodeObject <em>Code Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.CodeObject
	 * @generated
	 */
	public Adapter createCodeObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Skill To EString Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createSkillToEStringMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>Goal To EString Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createGoalToEStringMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.AdviseAtomicModelFactory <em>Factory</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.AdviseAtomicModelFactory
	 * @generated
	 */
	public Adapter createAdviseAtomicModelFactoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Outcome Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToOutcomeMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Access Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToAccessMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Knowledge Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToKnowledgeMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Goal Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToGoalMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Skill Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToSkillMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To System SV Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToSystemSVMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Step Map</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see java.util.Map.Entry
	 * @generated
	 */
	public Adapter createEStringToStepMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.IAttackExecutionGraphListener <em>IAttack Execution Graph Listener</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.IAttackExecutionGraphListener
	 * @generated
	 */
	public Adapter createIAttackExecutionGraphListenerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.IAEGNodeListener <em>IAEG Node Listener</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.IAEGNodeListener
	 * @generated
	 */
	public Adapter createIAEGNodeListenerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.IOutcomeListener <em>IOutcome Listener</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.IOutcomeListener
	 * @generated
	 */
	public Adapter createIOutcomeListenerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.IAdversaryProfileListener <em>IAdversary Profile Listener</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.IAdversaryProfileListener
	 * @generated
	 */
	public Adapter createIAdversaryProfileListenerAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.models.AdviseDocumentor <em>Documentor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.advise.models.AdviseDocumentor
	 * @generated
	 */
	public Adapter createAdviseDocumentorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.WorkspaceObject <em>Workspace Object</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.WorkspaceObject
	 * @generated
	 */
	public Adapter createWorkspaceObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ProjectComponent <em>Project Component</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ProjectComponent
	 * @generated
	 */
	public Adapter createProjectComponentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.models.BaseAtomicModel <em>Base Atomic Model</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.models.BaseAtomicModel
	 * @generated
	 */
	public Adapter createBaseAtomicModelAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ProjectComponentFactory <em>Project Component Factory</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ProjectComponentFactory
	 * @generated
	 */
	public Adapter createProjectComponentFactoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.models.BaseAtomicModelFactory <em>Base Atomic Model Factory</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.atomic.models.BaseAtomicModelFactory
	 * @generated
	 */
	public Adapter createBaseAtomicModelFactoryAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ProjectComponentDocumentor <em>Project Component Documentor</em>}'.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null so that we can easily ignore cases;
	 * it's useful to ignore a case when inheritance will catch all the cases anyway.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @see edu.illinois.mobius.core.projects.models.ProjectComponentDocumentor
	 * @generated
	 */
	public Adapter createProjectComponentDocumentorAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case.
	 * <!-- begin-user-doc -->
	 * This default implementation returns null.
	 * <!-- end-user-doc -->
	 * @return the new adapter.
	 * @generated
	 */
	public Adapter createEObjectAdapter() {
		return null;
	}

}
