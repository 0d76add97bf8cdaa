/*
 * An arc of an attack execution graph that links two graph nodes. It stores each end only as a
 * name plus an AEGNodeType and resolves the node again on every call through its containing
 * graph's getNode. When an end is set, the arc registers itself as a listener on that node, and
 * handleAEGNodeRenamed then copies a new node name into the stored name so the arc keeps
 * resolving. Its container is an AttackExecutionGraph, held through the
 * ARC__ATTACK_EXECUTION_GRAPH feature; setAttackExecutionGraph and the eInverse methods keep this
 * link matched with the graph's ARC_ELEMENTS list. reconnect and disconnect add the arc to, or
 * remove it from, the end nodes' arc lists and the graph.
 */
package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AEGNodeType;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.IAEGNodeListener;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Arc</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.ArcImpl#getAttackExecutionGraph <em>Attack Execution Graph</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.ArcImpl#getSourceName <em>Source Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.ArcImpl#getTargetName <em>Target Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.ArcImpl#getSourceType <em>Source Type</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.impl.ArcImpl#getTargetType <em>Target Type</em>}</li>
 * </ul>
 */
public class ArcImpl extends EObjectImpl implements Arc {
	/**
	 * The default value of the '{@link #getSourceName() <em>Source Name</em>}' attribute.
	 * @see #getSourceName()
	 */
	protected static final String SOURCE_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSourceName() <em>Source Name</em>}' attribute.
	 * @see #getSourceName()
	 */
	protected String sourceName = SOURCE_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetName() <em>Target Name</em>}' attribute.
	 * @see #getTargetName()
	 */
	protected static final String TARGET_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getTargetName() <em>Target Name</em>}' attribute.
	 * @see #getTargetName()
	 */
	protected String targetName = TARGET_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * @see #getSourceType()
	 */
	protected static final AEGNodeType SOURCE_TYPE_EDEFAULT = AEGNodeType.ACCESS;

	/**
	 * The cached value of the '{@link #getSourceType() <em>Source Type</em>}' attribute.
	 * @see #getSourceType()
	 */
	protected AEGNodeType sourceType = SOURCE_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getTargetType() <em>Target Type</em>}' attribute.
	 * @see #getTargetType()
	 */
	protected static final AEGNodeType TARGET_TYPE_EDEFAULT = AEGNodeType.ACCESS;

	/**
	 * The cached value of the '{@link #getTargetType() <em>Target Type</em>}' attribute.
	 * @see #getTargetType()
	 */
	protected AEGNodeType targetType = TARGET_TYPE_EDEFAULT;

	/**
	 * Protected, so outside this package arcs come from AdviseFactoryImpl.createArc.
	 */
	protected ArcImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AdvisePackage.Literals.ARC;
	}

	@Override
	public AEGNode getSource() {
		// There is no cached node. Without a containing graph the result is null, and with one it
		// is whatever the graph's lookup by name and type returns, which can also be null.
		AttackExecutionGraph aeg = getAttackExecutionGraph();
		if(aeg == null)
			return null;
		String srcName = getSourceName();
		AEGNodeType srcType = getSourceType();
		return aeg.getNode(srcName, srcType);
	}
	
	/**
	 * The contains check keeps the arc from being registered twice when the same node is set
	 * again.
	 */
	private void addSelfToNodeListeners(AEGNode node){
		if(node != null){
			EList<IAEGNodeListener> lists = node.getListeners();
			if(!lists.contains(this))
				lists.add(this);
		}
	}
	
	private void removeSelfFromNodeListeners(AEGNode node){
		if(node != null){
			node.getListeners().remove(this);
		}
	}

	@Override
	public void setSource(AEGNode newSource) {
		// The old end is found by resolving the stored name through the graph. If the arc is not
		// yet in a graph, that lookup is null and nothing is unregistered.
		removeSelfFromNodeListeners(getSource());
		if(newSource != null){
			setSourceName(newSource.getName());
			setSourceType(newSource.getType());
			addSelfToNodeListeners(newSource);
		} else {
			// Passing null clears the name, but setSourceType stores ACCESS for null. So a cleared
			// source reads as name null with type ACCESS, not as two nulls.
			setSourceName(null);
			setSourceType(null);
		}
	}

	@Override
	public AEGNode getTarget() {
		AttackExecutionGraph aeg = getAttackExecutionGraph();
		if(aeg == null)
			return null;
		return aeg.getNode(getTargetName(), getTargetType());
	}

	@Override
	public void setTarget(AEGNode newTarget) {
		// Same steps as setSource: drop the listener from the currently resolved target, copy the
		// new node's name and type, then register on it.
		removeSelfFromNodeListeners(getTarget());
		if(newTarget != null){
			setTargetName(newTarget.getName());
			setTargetType(newTarget.getType());
			addSelfToNodeListeners(newTarget);
		} else {
			setTargetName(null);
			setTargetType(null);
		}
	}

	@Override
	public AttackExecutionGraph getAttackExecutionGraph() {
		// This is null when the arc is contained through any feature other than
		// ARC__ATTACK_EXECUTION_GRAPH, even if it has a container.
		if (eContainerFeatureID() != AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH) return null;
		return (AttackExecutionGraph)eContainer();
	}

	/**
	 * Uses eInternalContainer, not eContainer, so reading the container never triggers EMF proxy
	 * resolution.
	 */
	public AttackExecutionGraph basicGetAttackExecutionGraph() {
		if (eContainerFeatureID() != AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH) return null;
		return (AttackExecutionGraph)eInternalContainer();
	}

	/**
	 * Only updates this arc's container pointer and feature ID; keeping the graph's ARC_ELEMENTS
	 * list in step is the caller's job.
	 */
	public NotificationChain basicSetAttackExecutionGraph(AttackExecutionGraph newAttackExecutionGraph, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newAttackExecutionGraph, AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH, msgs);
		return msgs;
	}

	@Override
	public void setAttackExecutionGraph(AttackExecutionGraph newAttackExecutionGraph) {
		// Real work happens only when the container changes, or when it stays the same but is held
		// through another feature. Otherwise the method just sends a SET notification with equal
		// old and new values.
		if (newAttackExecutionGraph != eInternalContainer() || (eContainerFeatureID() != AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH && newAttackExecutionGraph != null)) {
			// Stops the arc from becoming contained in a graph that is itself inside this arc.
			if (EcoreUtil.isAncestor(this, newAttackExecutionGraph))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The old container is detached first. The new graph then adds the arc to its
			// ARC_ELEMENTS list, and only after that is the container pointer set. Notifications
			// from all three steps build up in msgs and are sent together once.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newAttackExecutionGraph != null)
				msgs = ((InternalEObject)newAttackExecutionGraph).eInverseAdd(this, AdvisePackage.ATTACK_EXECUTION_GRAPH__ARC_ELEMENTS, AttackExecutionGraph.class, msgs);
			msgs = basicSetAttackExecutionGraph(newAttackExecutionGraph, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH, newAttackExecutionGraph, newAttackExecutionGraph));
	}

	@Override
	public String getSourceName() {
		return sourceName;
	}

	@Override
	public void setSourceName(String newSourceName) {
		String oldSourceName = sourceName;
		sourceName = newSourceName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.ARC__SOURCE_NAME, oldSourceName, sourceName));
	}

	@Override
	public String getTargetName() {
		return targetName;
	}

	@Override
	public void setTargetName(String newTargetName) {
		String oldTargetName = targetName;
		targetName = newTargetName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.ARC__TARGET_NAME, oldTargetName, targetName));
	}

	@Override
	public AEGNodeType getSourceType() {
		return sourceType;
	}

	@Override
	public void setSourceType(AEGNodeType newSourceType) {
		AEGNodeType oldSourceType = sourceType;
		// A null argument becomes ACCESS, so sourceType is never null, and eIsSet treats a stored
		// ACCESS as unset.
		sourceType = newSourceType == null ? SOURCE_TYPE_EDEFAULT : newSourceType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.ARC__SOURCE_TYPE, oldSourceType, sourceType));
	}

	@Override
	public AEGNodeType getTargetType() {
		return targetType;
	}

	@Override
	public void setTargetType(AEGNodeType newTargetType) {
		AEGNodeType oldTargetType = targetType;
		// Same null-to-ACCESS rule as the source type.
		targetType = newTargetType == null ? TARGET_TYPE_EDEFAULT : newTargetType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.ARC__TARGET_TYPE, oldTargetType, targetType));
	}

	@Override
	public void reconnect(){
		// Expects the arc to be in a graph whose lookups resolve both ends. It does not register
		// itself as a node listener again; only setSource and setTarget do that.
		getSource().getSourceArcs().add(this);
		getTarget().getTargetArcs().add(this);
		getAttackExecutionGraph().notifyListenersArcAdded(this);
	}
	
	@Override
	public void disconnect(){
		AEGNode node;
		EList<Arc> arc;
		// remove from source's list
		node = getSource();
		if(node != null){
			arc = node.getSourceArcs();
			if(arc != null)
				arc.remove(this);
		}
		// remove from target's list
		node = getTarget();
		if(node != null){
			arc = node.getTargetArcs();
			if(arc != null)
				arc.remove(this);
		}
		// remove from aeg's list
		AttackExecutionGraph aeg = getAttackExecutionGraph();
		if(aeg != null)
			aeg.removeArc(this);
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called by the graph when it adds this arc to ARC_ELEMENTS. A previous container is
		// detached first so the arc has only one.
		switch (featureID) {
			case AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetAttackExecutionGraph((AttackExecutionGraph)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH:
				// Called by the graph when it removes this arc; clearing the container leaves the
				// stored end names and types as they were.
				return basicSetAttackExecutionGraph(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH:
				// Tells the containing graph to drop this arc from its ARC_ELEMENTS list when the
				// arc is moved or detached.
				return eInternalContainer().eInverseRemove(this, AdvisePackage.ATTACK_EXECUTION_GRAPH__ARC_ELEMENTS, AttackExecutionGraph.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH:
				// With resolve false, the container is read through basicGet without proxy
				// resolution.
				if (resolve) return getAttackExecutionGraph();
				return basicGetAttackExecutionGraph();
			case AdvisePackage.ARC__SOURCE_NAME:
				return getSourceName();
			case AdvisePackage.ARC__TARGET_NAME:
				return getTargetName();
			case AdvisePackage.ARC__SOURCE_TYPE:
				return getSourceType();
			case AdvisePackage.ARC__TARGET_TYPE:
				return getTargetType();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH:
				setAttackExecutionGraph((AttackExecutionGraph)newValue);
				return;
			case AdvisePackage.ARC__SOURCE_NAME:
				setSourceName((String)newValue);
				return;
			case AdvisePackage.ARC__TARGET_NAME:
				setTargetName((String)newValue);
				return;
			case AdvisePackage.ARC__SOURCE_TYPE:
				setSourceType((AEGNodeType)newValue);
				return;
			case AdvisePackage.ARC__TARGET_TYPE:
				setTargetType((AEGNodeType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH:
				setAttackExecutionGraph((AttackExecutionGraph)null);
				return;
			case AdvisePackage.ARC__SOURCE_NAME:
				setSourceName(SOURCE_NAME_EDEFAULT);
				return;
			case AdvisePackage.ARC__TARGET_NAME:
				setTargetName(TARGET_NAME_EDEFAULT);
				return;
			case AdvisePackage.ARC__SOURCE_TYPE:
				// Unsetting a type stores ACCESS, which is what a null would have become anyway.
				setSourceType(SOURCE_TYPE_EDEFAULT);
				return;
			case AdvisePackage.ARC__TARGET_TYPE:
				setTargetType(TARGET_TYPE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AdvisePackage.ARC__ATTACK_EXECUTION_GRAPH:
				return basicGetAttackExecutionGraph() != null;
			case AdvisePackage.ARC__SOURCE_NAME:
				// The default name is null, so a name counts as set whenever it is non-null, even
				// an empty string.
				return SOURCE_NAME_EDEFAULT == null ? sourceName != null : !SOURCE_NAME_EDEFAULT.equals(sourceName);
			case AdvisePackage.ARC__TARGET_NAME:
				return TARGET_NAME_EDEFAULT == null ? targetName != null : !TARGET_NAME_EDEFAULT.equals(targetName);
			case AdvisePackage.ARC__SOURCE_TYPE:
				// Compared by identity with the default, so an arc whose type is ACCESS reports
				// the type as not set.
				return sourceType != SOURCE_TYPE_EDEFAULT;
			case AdvisePackage.ARC__TARGET_TYPE:
				return targetType != TARGET_TYPE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy shows only the inherited description, since its own fields are not loaded.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sourceName: ");
		result.append(sourceName);
		result.append(", targetName: ");
		result.append(targetName);
		result.append(", sourceType: ");
		result.append(sourceType);
		result.append(", targetType: ");
		result.append(targetType);
		result.append(')');
		return result.toString();
	}

	@Override
	public void handleAEGNodeLocationChanged(AEGNode node) {
	}

	@Override
	public void handleAEGNodeSizeChanged(AEGNode node) {
	}

	@Override
	public void handleAEGNodeRenamed(AEGNode node, String oldName) {
		// Each end is matched on the old name and on the node's type, and the two checks run
		// independently, so an arc from a node to itself has both names updated. For example, a
		// source stored as "A" with type ACCESS becomes "B" when an ACCESS node named "A" is
		// renamed "B". A STEP node renamed from "A" leaves it unchanged. oldName must not be null.
		if(oldName.equals(this.getSourceName()) && node.getType() == this.getSourceType())
			this.setSourceName(node.getName());
		if(oldName.equals(this.getTargetName()) && node.getType() == this.getTargetType())
			this.setTargetName(node.getName());
	}
} //ArcImpl
