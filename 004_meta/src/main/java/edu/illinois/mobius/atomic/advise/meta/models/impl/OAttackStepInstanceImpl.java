package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OASKElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OOutcomeInstance;
import edu.illinois.mobius.core.ontology.models.AffectedCollection;
import edu.illinois.mobius.core.ontology.models.AffectedElement;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.ORelationshipInstance;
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
import edu.illinois.mobius.core.projects.models.Distribution;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>OAttack Step Instance</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OAttackStepInstanceImpl#getPreconditionElements <em>Precondition Elements</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OAttackStepInstanceImpl#getAffectedElements <em>Affected Elements</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OAttackStepInstanceImpl#getPreconditionExpression <em>Precondition Expression</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OAttackStepInstanceImpl#getTimingDistribution <em>Timing Distribution</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OAttackStepInstanceImpl#getCostExpression <em>Cost Expression</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.OAttackStepInstanceImpl#getOutcomes <em>Outcomes</em>}</li>
 * </ul>
 *
 * @generated
 */
public class OAttackStepInstanceImpl extends OAEGElementInstanceImpl implements OAttackStepInstance
{
	/**
	 * The cached value of the '{@link #getPreconditionElements() <em>Precondition Elements</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPreconditionElements()
	 * @generated
	 * @ordered
	 */
	protected EList<OASKElementInstance> preconditionElements;

	/**
	 * The cached value of the '{@link #getAffectedElements() <em>Affected Elements</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAffectedElements()
	 * @generated
	 * @ordered
	 */
	protected EList<OASKElementInstance> affectedElements;

	/**
	 * The default value of the '{@link #getPreconditionExpression() <em>Precondition Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPreconditionExpression()
	 * @generated
	 * @ordered
	 */
	protected static final String PRECONDITION_EXPRESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getPreconditionExpression() <em>Precondition Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getPreconditionExpression()
	 * @generated
	 * @ordered
	 */
	protected String preconditionExpression = PRECONDITION_EXPRESSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getTimingDistribution() <em>Timing Distribution</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTimingDistribution()
	 * @generated
	 * @ordered
	 */
	protected Distribution timingDistribution;

	/**
	 * The default value of the '{@link #getCostExpression() <em>Cost Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCostExpression()
	 * @generated
	 * @ordered
	 */
	protected static final String COST_EXPRESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCostExpression() <em>Cost Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCostExpression()
	 * @generated
	 * @ordered
	 */
	protected String costExpression = COST_EXPRESSION_EDEFAULT;

	/**
	 * The cached value of the '{@link #getOutcomes() <em>Outcomes</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOutcomes()
	 * @generated
	 * @ordered
	 */
	protected EList<OOutcomeInstance> outcomes;

	protected Map<String, List<OASKElementInstance>> mapPreconditionElements;
	protected Map<String, List<OASKElementInstance>> mapAffectedElements;
	protected Map<String, List<OASKElementInstance>> mapPreconditionCollections;
	protected Map<String, List<OASKElementInstance>> mapAffectedCollections;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected OAttackStepInstanceImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return AdviseMPackage.Literals.OATTACK_STEP_INSTANCE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<OASKElementInstance> getPreconditionElements()
	{
		if (preconditionElements == null)
		{
			preconditionElements = new EObjectResolvingEList<OASKElementInstance>(OASKElementInstance.class, this, 4);
		}
		return preconditionElements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<OASKElementInstance> getAffectedElements()
	{
		if (affectedElements == null)
		{
			affectedElements = new EObjectResolvingEList<OASKElementInstance>(OASKElementInstance.class, this, 5);
		}
		return affectedElements;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getPreconditionExpression()
	{
		return preconditionExpression;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPreconditionExpression(String newPreconditionExpression)
	{
		String oldPreconditionExpression = preconditionExpression;
		preconditionExpression = newPreconditionExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldPreconditionExpression, preconditionExpression));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Distribution getTimingDistribution()
	{
		if (timingDistribution != null && timingDistribution.eIsProxy())
		{
			InternalEObject oldTimingDistribution = (InternalEObject)timingDistribution;
			timingDistribution = (Distribution)eResolveProxy(oldTimingDistribution);
			if (timingDistribution != oldTimingDistribution)
			{
				InternalEObject newTimingDistribution = (InternalEObject)timingDistribution;
				NotificationChain msgs = oldTimingDistribution.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, null);
				if (newTimingDistribution.eInternalContainer() == null)
				{
					msgs = newTimingDistribution.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldTimingDistribution, timingDistribution));
			}
		}
		return timingDistribution;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Distribution basicGetTimingDistribution()
	{
		return timingDistribution;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetTimingDistribution(Distribution newTimingDistribution, NotificationChain msgs)
	{
		Distribution oldTimingDistribution = timingDistribution;
		timingDistribution = newTimingDistribution;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldTimingDistribution, newTimingDistribution);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setTimingDistribution(Distribution newTimingDistribution)
	{
		if (newTimingDistribution != timingDistribution)
		{
			NotificationChain msgs = null;
			if (timingDistribution != null)
				msgs = ((InternalEObject)timingDistribution).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newTimingDistribution != null)
				msgs = ((InternalEObject)newTimingDistribution).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetTimingDistribution(newTimingDistribution, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newTimingDistribution, newTimingDistribution));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCostExpression()
	{
		return costExpression;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCostExpression(String newCostExpression)
	{
		String oldCostExpression = costExpression;
		costExpression = newCostExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCostExpression, costExpression));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<OOutcomeInstance> getOutcomes()
	{
		if (outcomes == null)
		{
			outcomes = new EObjectContainmentEList.Resolving<OOutcomeInstance>(OOutcomeInstance.class, this, 9);
		}
		return outcomes;
	}

	@Override
	public void resolveConnections()
	{
		getPreconditionElements().clear();
		getAffectedElements().clear();

		OAttackStepClass c = (OAttackStepClass) getOClass();
		LinkedList<OASKElementInstance> elements = new LinkedList<OASKElementInstance>();

		for (PreconditionElement el : c.getPreconditionElement())
		{
			findElements(elements, getParentInstance(), null, el.getPathRoot());
			el.getElementInstances().addAll(elements);
			addPreconditionElements(el.getLabel(), elements);

			if (elements.size() > 0) getPreconditionElements().add(elements.getFirst());
			elements.clear();
		}

		for (AffectedElement el : c.getAffectedElement())
		{
			findElements(elements, getParentInstance(), null, el.getPathRoot());
			addAffectedElements(el.getLabel(), elements);

			if (elements.size() > 0) getAffectedElements().add(elements.getFirst());
			elements.clear();
		}

		for (PreconditionCollection coll : c.getPreconditionCollection())
		{
			findElements(elements, getParentInstance(), null, coll.getPathRoot());
			addPreconditionCollection(coll.getLabel(), elements);

			for (OASKElementInstance i : elements)
			{
				getPreconditionElements().add(i);
			}

			elements.clear();
		}

		for (AffectedCollection coll : c.getAffectedCollection())
		{
			findElements(elements, getParentInstance(), null, coll.getPathRoot());
			addAffectedCollection(coll.getLabel(), elements);

			for (OASKElementInstance i : elements)
			{
				getAffectedElements().add(i);
			}

			elements.clear();
		}
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID)
		{
			case 7:
				return basicSetTimingDistribution(null, msgs);
			case 9:
				return ((InternalEList<?>)getOutcomes()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	private void findElements(LinkedList<OASKElementInstance> set, OInstance current, OInstance last, PathCondition pc)
	{
		if (pc instanceof PCElement && current instanceof OComponentInstance)
		{
			PCElement pce = (PCElement) pc;

			for (ODependentObjectInstance el : ((OComponentInstance) current).getDependentInstances())
			{
				if (el.getOClass() == pce.getElementClass())
				{
					set.add((OASKElementInstance) el);
				}
			}
		}
		else if (pc instanceof PCAnd)
		{
			PCAnd pca = (PCAnd) pc;
			EList<PathCondition> paths = pca.getCondition();

			LinkedList<OASKElementInstance> andSet = new LinkedList<OASKElementInstance>();
			findElements(andSet, current, last, pca.getCondition().get(0));

			for (int x = 1; x < paths.size(); ++x)
			{
				LinkedList<OASKElementInstance> temp = new LinkedList<OASKElementInstance>();
				findElements(temp, current, last, pca.getCondition().get(x));

				andSet.retainAll(temp);
			}

			set.addAll(andSet);
		}
		else if (pc instanceof PCOr)
		{
			PCOr pco = (PCOr) pc;

			for (PathCondition next : pco.getCondition())
			{
				findElements(set, current, last, next);
			}
		}
		else if (pc instanceof PCComponent && current instanceof ORelationshipInstance)
		{
			PCComponent pcc = (PCComponent) pc;
			if (!pcc.getCondition().isEmpty())
			{
				ORelationshipInstance ri = (ORelationshipInstance) current;

				if (ri.getSource() == last)
				{
					findElements(set, ri.getTarget(), ri, pcc.getCondition().get(0));
				}
				else
				{
					findElements(set, ri.getSource(), ri, pcc.getCondition().get(0));
				}
			}
		}
		else if (pc instanceof PCRelationship && current instanceof OComponentInstance)
		{
			PCRelationship pcr = (PCRelationship) pc;
			if (!pcr.getCondition().isEmpty())
			{
				if (pcr.getDirection() == RelationshipDirection.EITHER || pcr.getDirection() == RelationshipDirection.OUTGOING)
				{
					for (ORelationshipInstance ri : ((OComponentInstance) current).getSourceRelationships())
					{
						if (ri.getOClass() == pcr.getRelationshipClass())
						{
							findElements(set, ri, current, pcr.getCondition().get(0));
						}
					}
				}

				if (pcr.getDirection() == RelationshipDirection.EITHER || pcr.getDirection() == RelationshipDirection.INCOMING)
				{
					for (ORelationshipInstance ri : ((OComponentInstance) current).getTargetRelationships())
					{
						if (ri.getOClass() == pcr.getRelationshipClass())
						{
							findElements(set, ri, current, pcr.getCondition().get(0));
						}
					}
				}
			}
		}
		else if (pc instanceof PCGlobal)
		{
			PCGlobal pcg = (PCGlobal) pc;
			OInstanceModel im = current.getInstanceModel();

			for (ODependentObjectInstance el : im.getGlobalInstances())
			{
				if (el.getOClass() == pcg.getElementClass())
				{
					set.add((OASKElementInstance) el);
				}
			}
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 4:
				return getPreconditionElements();
			case 5:
				return getAffectedElements();
			case 6:
				return getPreconditionExpression();
			case 7:
				if (resolve) return getTimingDistribution();
				return basicGetTimingDistribution();
			case 8:
				return getCostExpression();
			case 9:
				return getOutcomes();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 4:
				getPreconditionElements().clear();
				getPreconditionElements().addAll((Collection<? extends OASKElementInstance>)newValue);
				return;
			case 5:
				getAffectedElements().clear();
				getAffectedElements().addAll((Collection<? extends OASKElementInstance>)newValue);
				return;
			case 6:
				setPreconditionExpression((String)newValue);
				return;
			case 7:
				setTimingDistribution((Distribution)newValue);
				return;
			case 8:
				setCostExpression((String)newValue);
				return;
			case 9:
				getOutcomes().clear();
				getOutcomes().addAll((Collection<? extends OOutcomeInstance>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 4:
				getPreconditionElements().clear();
				return;
			case 5:
				getAffectedElements().clear();
				return;
			case 6:
				setPreconditionExpression(PRECONDITION_EXPRESSION_EDEFAULT);
				return;
			case 7:
				setTimingDistribution((Distribution)null);
				return;
			case 8:
				setCostExpression(COST_EXPRESSION_EDEFAULT);
				return;
			case 9:
				getOutcomes().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 4:
				return preconditionElements != null && !preconditionElements.isEmpty();
			case 5:
				return affectedElements != null && !affectedElements.isEmpty();
			case 6:
				return PRECONDITION_EXPRESSION_EDEFAULT == null ? preconditionExpression != null : !PRECONDITION_EXPRESSION_EDEFAULT.equals(preconditionExpression);
			case 7:
				return timingDistribution != null;
			case 8:
				return COST_EXPRESSION_EDEFAULT == null ? costExpression != null : !COST_EXPRESSION_EDEFAULT.equals(costExpression);
			case 9:
				return outcomes != null && !outcomes.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (preconditionExpression: ");
		result.append(preconditionExpression);
		result.append(", costExpression: ");
		result.append(costExpression);
		result.append(')');
		return result.toString();
	}

	@Override
	public Map<String, List<OASKElementInstance>> getPreconditionElementMap()
	{
		if (mapPreconditionElements == null)
		{
			mapPreconditionElements = new HashMap<String, List<OASKElementInstance>>();
		}

		return mapPreconditionElements;
	}

	@Override
	public List<OASKElementInstance> getPreconditionElements(String name)
	{
		if (mapPreconditionElements == null) return new LinkedList<OASKElementInstance>();

		List<OASKElementInstance> list = mapPreconditionElements.get(name);
		if (list == null) return new LinkedList<OASKElementInstance>();

		return list;
	}

	public void addPreconditionElements(String name, LinkedList<OASKElementInstance> elements)
	{
		if (mapPreconditionElements == null)
		{
			mapPreconditionElements = new HashMap<String, List<OASKElementInstance>>();
		}

		mapPreconditionElements.put(name, new LinkedList<OASKElementInstance>(elements));
	}

	@Override
	public Map<String, List<OASKElementInstance>> getAffectedElementMap()
	{
		if (mapAffectedElements == null)
		{
			mapAffectedElements = new HashMap<String, List<OASKElementInstance>>();
		}

		return mapAffectedElements;
	}

	@Override
	public List<OASKElementInstance> getAffectedElements(String name)
	{
		if (mapAffectedElements == null) return new LinkedList<OASKElementInstance>();

		List<OASKElementInstance> list = mapAffectedElements.get(name);
		if (list == null) return new LinkedList<OASKElementInstance>();

		return list;
	}

	public void addAffectedElements(String name, LinkedList<OASKElementInstance> elements)
	{
		if (mapAffectedElements == null)
		{
			mapAffectedElements = new HashMap<String, List<OASKElementInstance>>();
		}

		mapAffectedElements.put(name, new LinkedList<OASKElementInstance>(elements));
	}

	@Override
	public Map<String, List<OASKElementInstance>> getPreconditionCollectionMap()
	{
		if (mapPreconditionCollections == null)
		{
			mapPreconditionCollections = new HashMap<String, List<OASKElementInstance>>();
		}

		return mapPreconditionCollections;
	}

	@Override
	public List<OASKElementInstance> getPreconditionCollection(String name)
	{
		if (mapPreconditionCollections == null) return new LinkedList<OASKElementInstance>();

		List<OASKElementInstance> list = mapPreconditionCollections.get(name);
		if (list == null) return new LinkedList<OASKElementInstance>();

		return list;
	}

	public void addPreconditionCollection(String name, LinkedList<OASKElementInstance> elements)
	{
		if (mapPreconditionCollections == null)
		{
			mapPreconditionCollections = new HashMap<String, List<OASKElementInstance>>();
		}

		mapPreconditionCollections.put(name, new LinkedList<OASKElementInstance>(elements));
	}

	@Override
	public Map<String, List<OASKElementInstance>> getAffectedCollectionMap()
	{
		if (mapAffectedCollections == null)
		{
			mapAffectedCollections = new HashMap<String, List<OASKElementInstance>>();
		}

		return mapAffectedCollections;
	}

	@Override
	public List<OASKElementInstance> getAffectedCollection(String name)
	{
		if (mapAffectedCollections == null) return new LinkedList<OASKElementInstance>();

		List<OASKElementInstance> list = mapAffectedCollections.get(name);
		if (list == null) return new LinkedList<OASKElementInstance>();

		return list;
	}

	public void addAffectedCollection(String name, LinkedList<OASKElementInstance> elements)
	{
		if (mapAffectedCollections == null)
		{
			mapAffectedCollections = new HashMap<String, List<OASKElementInstance>>();
		}

		mapAffectedCollections.put(name, new LinkedList<OASKElementInstance>(elements));
	}

} //OAttackStepInstanceImpl
