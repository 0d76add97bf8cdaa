package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AEGNodeType;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Curve;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.IAttackExecutionGraphListener;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attack Execution Graph</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.AttackExecutionGraphImpl#getSkillElements <em>Skill Elements</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.AttackExecutionGraphImpl#getKnowledgeElements <em>Knowledge Elements</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.AttackExecutionGraphImpl#getAccessElements <em>Access Elements</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.AttackExecutionGraphImpl#getStepElements <em>Step Elements</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.AttackExecutionGraphImpl#getGoalElements <em>Goal Elements</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.AttackExecutionGraphImpl#getArcElements <em>Arc Elements</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.AttackExecutionGraphImpl#getAdviseModel <em>Advise Model</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.AttackExecutionGraphImpl#getListeners <em>Listeners</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.AttackExecutionGraphImpl#getSystemSVElements <em>System SV Elements</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AttackExecutionGraphImpl extends EObjectImpl implements AttackExecutionGraph {
	/**
	 * The cached value of the '{@link #getSkillElements() <em>Skill Elements</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSkillElements()
	 * @generated NOT
	 * @ordered
	 */
	protected EMap<String, Skill> skillElements;

	/**
	 * The cached value of the '{@link #getKnowledgeElements() <em>Knowledge Elements</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getKnowledgeElements()
	 * @generated NOT
	 * @ordered
	 */
	protected EMap<String, Knowledge> knowledgeElements;

	/**
	 * The cached value of the '{@link #getAccessElements() <em>Access Elements</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccessElements()
	 * @generated NOT
	 * @ordered
	 */
	protected EMap<String, Access> accessElements;

	/**
	 * The cached value of the '{@link #getStepElements() <em>Step Elements</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStepElements()
	 * @generated NOT
	 * @ordered
	 */
	protected EMap<String, Step> stepElements;

	/**
	 * The cached value of the '{@link #getGoalElements() <em>Goal Elements</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGoalElements()
	 * @generated NOT
	 * @ordered
	 */
	protected EMap<String, Goal> goalElements;

	/**
	 * The cached value of the '{@link #getArcElements() <em>Arc Elements</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getArcElements()
	 * @generated
	 * @ordered
	 */
	protected EList<Arc> arcElements;

	/**
	 * The cached value of the '{@link #getAdviseModel() <em>Advise Model</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdviseModel()
	 * @generated
	 * @ordered
	 */
	protected AdviseAtomicModel adviseModel;

	/**
	 * The cached value of the '{@link #getListeners() <em>Listeners</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getListeners()
	 * @generated
	 * @ordered
	 */
	protected EList<IAttackExecutionGraphListener> listeners;

	/**
	 * The cached value of the '{@link #getSystemSVElements() <em>System SV Elements</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSystemSVElements()
	 * @generated
	 * @ordered
	 */
	protected EMap<String, SystemSV> systemSVElements;

	protected ArrayList<AdversaryAttackPath> attackers;

	protected ArrayList<Integer> resultSets;

	protected int maxCount;

	protected ArrayList<Curve> resultCurves;

	private ArrayList<Color> traceColors = new ArrayList<Color>();

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected AttackExecutionGraphImpl ()
	{
		super();
		attackers = new ArrayList<AdversaryAttackPath>();
		resultCurves = new ArrayList<Curve>();
		resultSets = new ArrayList<Integer>();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass ()
	{
		return AdvisePackage.Literals.ATTACK_EXECUTION_GRAPH;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String, Skill> getSkillElements ()
	{
		if (skillElements == null)
		{
			skillElements = new EcoreEMap<String, Skill>(AdvisePackage.Literals.ESTRING_TO_SKILL_MAP,
					EStringToSkillMapImpl.class, this, AdvisePackage.ATTACK_EXECUTION_GRAPH__SKILL_ELEMENTS);
		}
		return skillElements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String, Knowledge> getKnowledgeElements ()
	{
		if (knowledgeElements == null)
		{
			knowledgeElements = new EcoreEMap<String, Knowledge>(AdvisePackage.Literals.ESTRING_TO_KNOWLEDGE_MAP,
					EStringToKnowledgeMapImpl.class, this, AdvisePackage.ATTACK_EXECUTION_GRAPH__KNOWLEDGE_ELEMENTS);
		}
		return knowledgeElements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String, Access> getAccessElements ()
	{
		if (accessElements == null)
		{
			accessElements = new EcoreEMap<String, Access>(AdvisePackage.Literals.ESTRING_TO_ACCESS_MAP,
					EStringToAccessMapImpl.class, this, AdvisePackage.ATTACK_EXECUTION_GRAPH__ACCESS_ELEMENTS);
		}
		return accessElements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String, Step> getStepElements ()
	{
		if (stepElements == null)
		{
			stepElements = new EcoreEMap<String, Step>(AdvisePackage.Literals.ESTRING_TO_STEP_MAP,
					EStringToStepMapImpl.class, this, AdvisePackage.ATTACK_EXECUTION_GRAPH__STEP_ELEMENTS);
		}
		return stepElements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String, Goal> getGoalElements ()
	{
		if (goalElements == null)
		{
			goalElements = new EcoreEMap<String, Goal>(AdvisePackage.Literals.ESTRING_TO_GOAL_MAP,
					EStringToGoalMapImpl.class, this, AdvisePackage.ATTACK_EXECUTION_GRAPH__GOAL_ELEMENTS);
		}
		return goalElements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<Arc> getArcElements ()
	{
		if (arcElements == null)
		{
			arcElements = new EObjectContainmentWithInverseEList.Resolving<Arc>(Arc.class, this,
					AdvisePackage.ATTACK_EXECUTION_GRAPH__ARC_ELEMENTS, AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH);
		}
		return arcElements;
	}

	public Map<String, Step> getStepCodeElements ()
	{
		HashMap<String, Step> retval = new HashMap<String, Step>();

		Iterator<String> keyIt = getStepElements().keySet().iterator();
		while (keyIt.hasNext())
		{
			Step s = getStepElements().get(keyIt.next());
			retval.put(s.getCodename(), s);
		}

		return retval;
	}

	public Map<String, Goal> getGoalCodeElements ()
	{
		HashMap<String, Goal> retval = new HashMap<String, Goal>();

		Iterator<String> keyIt = getGoalElements().keySet().iterator();
		while (keyIt.hasNext())
		{
			Goal g = getGoalElements().get(keyIt.next());
			retval.put(g.getCodename(), g);
		}

		return retval;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AdviseAtomicModel getAdviseModel ()
	{
		if ((adviseModel != null) && adviseModel.eIsProxy())
		{
			InternalEObject oldAdviseModel = (InternalEObject) adviseModel;
			adviseModel = (AdviseAtomicModel) eResolveProxy(oldAdviseModel);
			if (adviseModel != oldAdviseModel)
			{
				if (eNotificationRequired())
				{
					eNotify(new ENotificationImpl(this, Notification.RESOLVE,
							AdvisePackage.ATTACK_EXECUTION_GRAPH__ADVISE_MODEL, oldAdviseModel, adviseModel));
				}
			}
		}
		return adviseModel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AdviseAtomicModel basicGetAdviseModel ()
	{
		return adviseModel;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAdviseModel (AdviseAtomicModel newAdviseModel)
	{
		AdviseAtomicModel oldAdviseModel = adviseModel;
		adviseModel = newAdviseModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.ATTACK_EXECUTION_GRAPH__ADVISE_MODEL,
					oldAdviseModel, adviseModel));
	}

	@Override
	public void addNode (AEGNode node)
	{
		if (node instanceof Access)
		{
			getAccessElements().put(node.getName(), (Access) node);
		}
		else if (node instanceof Goal)
		{
			getGoalElements().put(node.getName(), (Goal) node);
			getGoalCodeElements().put(node.getCodename(), (Goal) node);
		}
		else if (node instanceof Knowledge)
		{
			getKnowledgeElements().put(node.getName(), (Knowledge) node);
		}
		else if (node instanceof Skill)
		{
			getSkillElements().put(node.getName(), (Skill) node);
		}
		else if (node instanceof Step)
		{
			getStepElements().put(node.getName(), (Step) node);
			getStepCodeElements().put(node.getCodename(), (Step) node);
		}
		else if (node instanceof SystemSV)
		{
			getSystemSVElements().put(node.getName(), (SystemSV) node);
		}

		node.setAttackExecutionGraph(this);
		notifyListenersAEGNodeAdded(node);
	}

	@Override
	public boolean removeNode (AEGNode node)
	{
		boolean ret = false;
		if (node instanceof Access)
		{
			ret = getAccessElements().remove(node.getName());
		}
		else if (node instanceof Goal)
		{
			ret = getGoalElements().remove(node.getName());
			getGoalCodeElements().remove(node.getCodename());
		}
		else if (node instanceof Knowledge)
		{
			ret = getKnowledgeElements().remove(node.getName());
		}
		else if (node instanceof Skill)
		{
			ret = getSkillElements().remove(node.getName());
		}
		else if (node instanceof Step)
		{
			ret = getStepElements().remove(node.getName());
			getStepCodeElements().remove(node.getCodename());
		}
		else if (node instanceof SystemSV)
		{
			ret = getSystemSVElements().remove(node.getName());
		}

		if (ret)
		{
			notifyListenersAEGNodeRemoved(node);
		}

		return ret;
	}

	@Override
	public boolean nodeNameExists (String name)
	{
		if (!getAccessElements().containsKey(name) && !getKnowledgeElements().containsKey(name)
				&& !getGoalElements().containsKey(name) && !getSkillElements().containsKey(name) && !getStepElements()
						.containsKey(name) && !getSystemSVElements().containsKey(name))
		{
			return false;
		}
		return true;
	}

	@Override
	public EList<AEGNode> getAllNodes ()
	{
		EList<AEGNode> ret = new BasicEList<AEGNode>();
		ret.addAll(getAccessElements().values());
		ret.addAll(getKnowledgeElements().values());
		ret.addAll(getSkillElements().values());
		ret.addAll(getStepElements().values());
		ret.addAll(getGoalElements().values());
		ret.addAll(getSystemSVElements().values());

		return ret;
	}

	@Override
	public void addArc (Arc arc)
	{
		if (!getArcElements().contains(arc))
		{
			getArcElements().add(arc);
			notifyListenersArcAdded(arc);
		}

	}

	@Override
	public void removeArc (Arc arc)
	{
		if (getArcElements().contains(arc))
		{
			getArcElements().remove(arc);
			notifyListenersArcRemoved(arc);
		}
	}

	@Override
	public AEGNode getNode (String name, AEGNodeType type)
	{
		switch (type.getValue())
		{
		case AEGNodeType.ACCESS_VALUE:
			return getAccessElements().get(name);

		case AEGNodeType.KNOWLEDGE_VALUE:
			return getKnowledgeElements().get(name);

		case AEGNodeType.SKILL_VALUE:
			return getSkillElements().get(name);

		case AEGNodeType.GOAL_VALUE:
			return getGoalElements().get(name);

		case AEGNodeType.STEP_VALUE:
			return getStepElements().get(name);

		case AEGNodeType.SYSTEM_SV_VALUE:
			return getSystemSVElements().get(name);

		default:
			return null;
		}
	}


	@Override
	public void notifyListenersAEGNodeRemoved (AEGNode node)
	{
		for (IAttackExecutionGraphListener l : getListeners())
		{
			l.handleAEGNodeRemoved(node);
		}
	}

	@Override
	public void notifyListenersAEGNodeAdded (AEGNode node)
	{
		for (IAttackExecutionGraphListener l : getListeners())
		{
			l.handleAEGNodeAdded(node);
		}
	}

	@Override
	public void notifyListenersArcAdded (Arc arc)
	{
		for (IAttackExecutionGraphListener l : getListeners())
		{
			l.handleArcAdded(arc);
		}
	}

	@Override
	public void notifyListenersArcRemoved (Arc arc)
	{
		for (IAttackExecutionGraphListener l : getListeners())
		{
			l.handleArcRemoved(arc, this);
		}
	}

	public void notifyListenerscurveAdded (Curve curve)
	{
		for (IAttackExecutionGraphListener l : getListeners())
		{
			l.handleCurveAdded(curve);
		}
	}

	public void notifyListenerscurveRemoved (Curve curve)
	{
		for (IAttackExecutionGraphListener l : getListeners())
		{
			l.handleCurveRemoved();
		}
	}

	/*
	 * Check that the "Do Nothing" step is present.
	 * 
	 * @see
	 * edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph#checkForDoNothingStep
	 * ()
	 */
	@Override
	public void checkForDoNothingStep ()
	{
		if (!getStepElements().containsKey("Do Nothing"))
		{
			addNode(AdviseFactoryImpl.eINSTANCE.createDefaultDoNothingStep());
		}
	}

	private int newNodeNumber = 0;

	@Override
	public int getNewNodeNumber (AEGNodeType type)
	{
		do
		{
			newNodeNumber++;
		} while (getNode(type.getDefaultName(newNodeNumber), type) != null);

		return newNodeNumber;
	}

	@Override
	public void updateArcs (String oldCodeName, String newCodeName)
	{
		for (Arc arc : getArcElements())
		{
			if (arc.getSourceName().equals(oldCodeName))
			{
				arc.setSourceName(newCodeName);
			}
			if (arc.getTargetName().equals(oldCodeName))
			{
				arc.setTargetName(newCodeName);
			}
		}
	}

	@Override
	public void updateCode (String oldCodeName, String newCodeName)
	{
		Iterator<Map.Entry<String, Step>> it = stepElements.iterator();

		while (it.hasNext())
		{
			it.next().getValue().updateCode(oldCodeName, newCodeName);
		}
	}

	public void handleArcAdded (Arc arc)
	{
	}

	public void handleArcRemoved (Arc arc)
	{
	}

	@Override
	public void handleAEGNodeLocationChanged (AEGNode node)
	{
	}

	@Override
	public void handleAEGNodeSizeChanged (AEGNode node)
	{
	}

	@Override
	public void handleAEGNodeRenamed (AEGNode node, String oldName)
	{
		switch (node.getType().getValue())
		{
		case AEGNodeType.ACCESS_VALUE:
			getAccessElements().removeKey(oldName);
			getAccessElements().put(node.getName(), (Access) node);
			break;
		case AEGNodeType.GOAL_VALUE:
			getGoalElements().removeKey(oldName);
			getGoalElements().put(node.getName(), (Goal) node);
			break;
		case AEGNodeType.SKILL_VALUE:
			getSkillElements().removeKey(oldName);
			getSkillElements().put(node.getName(), (Skill) node);
			break;
		case AEGNodeType.KNOWLEDGE_VALUE:
			getKnowledgeElements().removeKey(oldName);
			getKnowledgeElements().put(node.getName(), (Knowledge) node);
			break;
		case AEGNodeType.STEP_VALUE:
			getStepElements().removeKey(oldName);
			getStepElements().put(node.getName(), (Step) node);
			break;

		case AEGNodeType.SYSTEM_SV_VALUE:
			getSystemSVElements().removeKey(oldName);
			getSystemSVElements().put(node.getName(), (SystemSV) node);
			break;
		}
	}

	public void handleAEGNodeSourceConnectionsChanged (AEGNode node)
	{
	}

	public void handleAEGNodeTargetConnectionsChanged (AEGNode node)
	{
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd (InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ARC_ELEMENTS:
			return ((InternalEList<InternalEObject>) (InternalEList<?>) getArcElements()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EList<IAttackExecutionGraphListener> getListeners ()
	{
		if (listeners == null)
		{
			listeners = new EObjectResolvingEList<IAttackExecutionGraphListener>(IAttackExecutionGraphListener.class,
					this, AdvisePackage.ATTACK_EXECUTION_GRAPH__LISTENERS);
		}
		return listeners;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EMap<String, SystemSV> getSystemSVElements ()
	{
		if (systemSVElements == null)
		{
			systemSVElements = new EcoreEMap<String, SystemSV>(AdvisePackage.Literals.ESTRING_TO_SYSTEM_SV_MAP,
					EStringToSystemSVMapImpl.class, this, AdvisePackage.ATTACK_EXECUTION_GRAPH__SYSTEM_SV_ELEMENTS);
		}
		return systemSVElements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove (InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__SKILL_ELEMENTS:
			return ((InternalEList<?>) getSkillElements()).basicRemove(otherEnd, msgs);
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__KNOWLEDGE_ELEMENTS:
			return ((InternalEList<?>) getKnowledgeElements()).basicRemove(otherEnd, msgs);
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ACCESS_ELEMENTS:
			return ((InternalEList<?>) getAccessElements()).basicRemove(otherEnd, msgs);
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__STEP_ELEMENTS:
			return ((InternalEList<?>) getStepElements()).basicRemove(otherEnd, msgs);
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__GOAL_ELEMENTS:
			return ((InternalEList<?>) getGoalElements()).basicRemove(otherEnd, msgs);
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ARC_ELEMENTS:
			return ((InternalEList<?>) getArcElements()).basicRemove(otherEnd, msgs);
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__SYSTEM_SV_ELEMENTS:
			return ((InternalEList<?>) getSystemSVElements()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public Object eGet (int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__SKILL_ELEMENTS:
			if (coreType)
				return getSkillElements();
			else
				return getSkillElements().map();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__KNOWLEDGE_ELEMENTS:
			if (coreType)
				return getKnowledgeElements();
			else
				return getKnowledgeElements().map();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ACCESS_ELEMENTS:
			if (coreType)
				return getAccessElements();
			else
				return getAccessElements().map();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__STEP_ELEMENTS:
			if (coreType)
				return getStepElements();
			else
				return getStepElements().map();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__GOAL_ELEMENTS:
			if (coreType)
				return getGoalElements();
			else
				return getGoalElements().map();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ARC_ELEMENTS:
			return getArcElements();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ADVISE_MODEL:
			if (resolve)
				return getAdviseModel();
			return basicGetAdviseModel();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__LISTENERS:
			return getListeners();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__SYSTEM_SV_ELEMENTS:
			if (coreType)
				return getSystemSVElements();
			else
				return getSystemSVElements().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet (int featureID, Object newValue)
	{
		switch (featureID)
		{
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__SKILL_ELEMENTS:
			((EStructuralFeature.Setting) getSkillElements()).set(newValue);
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__KNOWLEDGE_ELEMENTS:
			((EStructuralFeature.Setting) getKnowledgeElements()).set(newValue);
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ACCESS_ELEMENTS:
			((EStructuralFeature.Setting) getAccessElements()).set(newValue);
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__STEP_ELEMENTS:
			((EStructuralFeature.Setting) getStepElements()).set(newValue);
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__GOAL_ELEMENTS:
			((EStructuralFeature.Setting) getGoalElements()).set(newValue);
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ARC_ELEMENTS:
			getArcElements().clear();
			getArcElements().addAll((Collection<? extends Arc>) newValue);
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ADVISE_MODEL:
			setAdviseModel((AdviseAtomicModel) newValue);
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__LISTENERS:
			getListeners().clear();
			getListeners().addAll((Collection<? extends IAttackExecutionGraphListener>) newValue);
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__SYSTEM_SV_ELEMENTS:
			((EStructuralFeature.Setting) getSystemSVElements()).set(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset (int featureID)
	{
		switch (featureID)
		{
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__SKILL_ELEMENTS:
			getSkillElements().clear();
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__KNOWLEDGE_ELEMENTS:
			getKnowledgeElements().clear();
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ACCESS_ELEMENTS:
			getAccessElements().clear();
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__STEP_ELEMENTS:
			getStepElements().clear();
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__GOAL_ELEMENTS:
			getGoalElements().clear();
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ARC_ELEMENTS:
			getArcElements().clear();
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ADVISE_MODEL:
			setAdviseModel((AdviseAtomicModel) null);
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__LISTENERS:
			getListeners().clear();
			return;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__SYSTEM_SV_ELEMENTS:
			getSystemSVElements().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet (int featureID)
	{
		switch (featureID)
		{
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__SKILL_ELEMENTS:
			return skillElements != null && !skillElements.isEmpty();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__KNOWLEDGE_ELEMENTS:
			return knowledgeElements != null && !knowledgeElements.isEmpty();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ACCESS_ELEMENTS:
			return accessElements != null && !accessElements.isEmpty();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__STEP_ELEMENTS:
			return stepElements != null && !stepElements.isEmpty();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__GOAL_ELEMENTS:
			return goalElements != null && !goalElements.isEmpty();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ARC_ELEMENTS:
			return arcElements != null && !arcElements.isEmpty();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__ADVISE_MODEL:
			return adviseModel != null;
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__LISTENERS:
			return listeners != null && !listeners.isEmpty();
		case AdvisePackage.ATTACK_EXECUTION_GRAPH__SYSTEM_SV_ELEMENTS:
			return systemSVElements != null && !systemSVElements.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/*
	 * Reads a trace log: "---" starts a new set, a line without '#' names an
	 * adversary, and other lines have the form "source->destination#count".
	 */
	protected void openLog (String fname)
	{
		int set = 0;

		AdversaryAttackPath attacker = null;

		try
		{
			BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(fname)));
			try
			{
				String line = "", first = "", second = "", temp = "";
				int idx1 = 0, idx2 = 0, count = 0;

				while (br.ready())
				{
					line = br.readLine();

					if (line.indexOf("---") != -1)
					{
						set = (set + 1) % 6;
						if (attacker != null)
						{
							attackers.add(attacker);
							attacker = null;
						}
					}
					else
					{
						idx1 = line.indexOf("->");
						idx2 = line.indexOf("#");

						if (idx2 == -1)
						{
							attacker = new AdversaryAttackPath(line);
						}
						else
						{
							first = line.substring(0, idx1);
							second = line.substring(idx1 + 2, idx2);

							temp = line.substring(idx2 + 1);
							count = Integer.parseInt(temp);
							attacker.addSegment(first, second, count);

							resultSets.add(set);

							if (count > maxCount)
							{
								maxCount = count;
							}
						}
					}
				}

			}
			catch (Exception e)
			{
				System.out.println(e.getMessage());

			}
			finally
			{
				br.close();
			}
		}
		catch (Exception e)
		{
		}

		if (attacker != null)
		{
			attackers.add(attacker);
		}
	}


	@Override
	public void drawTracePaths (String fname)
	{
		eraseTracePaths();
		openLog(fname);

		// Create colors to use.
		Display disp = Display.getCurrent();
		ArrayList<Color> colors = traceColors;

		colors.add(new Color(disp, 255, 0, 0));
		colors.add(new Color(disp, 0, 255, 0));
		colors.add(new Color(disp, 0, 0, 255));

		colors.add(new Color(disp, 127, 127, 255));
		colors.add(new Color(disp, 255, 0, 255));
		colors.add(new Color(disp, 255, 128, 0));

		int n, count = 0, set = 0;
		AdversaryAttackPath attacker;
		AEGNode first, second;
		Curve c;

		// Create Step and Goal element maps to use for identifying nodes.
		Map<String, Step> steps = getStepCodeElements();
		Map<String, Goal> goals = getGoalCodeElements();

		for (n = 0; n < attackers.size(); n++)
		{
			set = (set + 1) % 6;
			attacker = attackers.get(n);
			for (AdversaryAttackPath.PathSegment path : attacker.getPath())
			{
				if (steps.containsKey(path.source))
				{
					first = steps.get(path.source);
				}
				else
				{
					first = goals.get(path.source);
				}

				if (steps.containsKey(path.destination))
				{
					second = steps.get(path.destination);
				}
				else
				{
					second = goals.get(path.destination);
				}

				count = path.count;

				c = new Curve(first, second, (int) (((double) count / (double) maxCount) * 10.0), set,
						attacker.getAdversaryName(), colors.get(set));
				resultCurves.add(c);

				for (IAttackExecutionGraphListener l : getListeners())
				{
					l.handleCurveAdded(c);
				}


			}
		}

	}

	@Override
	public void eraseTracePaths ()
	{
		for (IAttackExecutionGraphListener l : getListeners())
		{
			l.handleCurveRemoved();
		}

		for (Color color : traceColors)
		{
			color.dispose();
		}
		traceColors.clear();
		maxCount = 0;
		attackers.clear();
		resultSets.clear();
		resultCurves.clear();
	}

	@Override
	public boolean areTracePathsVisible ()
	{
		return !resultCurves.isEmpty();
	}

} //AttackExecutionGraphImpl
