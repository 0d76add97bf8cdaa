/*
 * Holds the editable state of one node in an attack execution graph: position, size, an edit mask,
 * incoming and outgoing arc lists, the owning graph and a list of node listeners. Each setter
 * stores the value and then fires an EMF notification while delivery is required. The adapter
 * added in the constructor watches those notifications and keeps the owning graph in the listener
 * list. setLocation, setSize and setName add higher-level listener callbacks after the plain
 * setters run. The reflective eGet, eSet, eUnset and eIsSet map feature IDs onto the typed
 * accessors and pass unknown IDs to the superclass, while subclasses supply canConnectTo and
 * getType.
 */
package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AEGNodeType;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.IAEGNodeListener;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>AEG Node</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.AEGNode#getXpos <em>Xpos</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.AEGNode#getYpos <em>Ypos</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.AEGNode#getEditMask <em>Edit Mask</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.AEGNode#getSourceArcs <em>Source Arcs</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.AEGNode#getTargetArcs <em>Target Arcs</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.AEGNode#getAttackExecutionGraph <em>Attack Execution Graph</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.AEGNode#getHeight <em>Height</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.AEGNode#getWidth <em>Width</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.models.AEGNode#getListeners <em>Listeners</em>}</li>
 * </ul>
 */
public abstract class AEGNodeImpl extends CodeObjectImpl implements AEGNode {

	/**
	 * The default value of the '{@link #getXpos() <em>Xpos</em>}' attribute.
	 * @see #getXpos()
	 */
	protected static final int XPOS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getXpos() <em>Xpos</em>}' attribute.
	 * @see #getXpos()
	 */
	protected int xpos = XPOS_EDEFAULT;

	/**
	 * The default value of the '{@link #getYpos() <em>Ypos</em>}' attribute.
	 * @see #getYpos()
	 */
	protected static final int YPOS_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getYpos() <em>Ypos</em>}' attribute.
	 * @see #getYpos()
	 */
	protected int ypos = YPOS_EDEFAULT;

	/**
	 * The default value of the '{@link #getEditMask() <em>Edit Mask</em>}' attribute.
	 * @see #getEditMask()
	 */
	protected static final int EDIT_MASK_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getEditMask() <em>Edit Mask</em>}' attribute.
	 * @see #getEditMask()
	 */
	protected int editMask = EDIT_MASK_EDEFAULT;

	/**
	 * The cached value of the '{@link #getSourceArcs() <em>Source Arcs</em>}' reference list.
	 * @see #getSourceArcs()
	 */
	protected EList<Arc> sourceArcs;

	/**
	 * The cached value of the '{@link #getTargetArcs() <em>Target Arcs</em>}' reference list.
	 * @see #getTargetArcs()
	 */
	protected EList<Arc> targetArcs;

	/**
	 * The cached value of the '{@link #getAttackExecutionGraph() <em>Attack Execution Graph</em>}' reference.
	 * @see #getAttackExecutionGraph()
	 */
	protected AttackExecutionGraph attackExecutionGraph;

	/**
	 * The default value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * @see #getHeight()
	 */
	protected static final int HEIGHT_EDEFAULT = 50;

	/**
	 * The cached value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * @see #getHeight()
	 */
	protected int height = HEIGHT_EDEFAULT;

	/**
	 * The default value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 */
	protected static final int WIDTH_EDEFAULT = 50;

	/**
	 * The cached value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 */
	protected int width = WIDTH_EDEFAULT;

	/**
	 * The cached value of the '{@link #getListeners() <em>Listeners</em>}' reference list.
	 * @see #getListeners()
	 */
	protected EList<IAEGNodeListener> listeners;

	protected AEGNodeImpl() {
		super();
		// Keeps the listener list in step with changes of the attack execution graph reference
		eAdapters().add(new AdapterImpl() {

			// Runs for every notification from this node, but only attack-graph changes, SET or
			// RESOLVE, touch the listener list.
			@Override
			public void notifyChanged(Notification msg) {
				// The RESOLVE notification also carries AEG_NODE__ATTACK_EXECUTION_GRAPH, so a
				// resolved proxy replaces the proxy in the listener list.
				if (msg.getFeatureID(AEGNode.class) == AdvisePackage.AEG_NODE__ATTACK_EXECUTION_GRAPH) {
					// The old graph is removed even if it was never added; removing an absent
					// element leaves the list unchanged.
					if (msg.getOldValue() != null) {
						getListeners().remove(msg.getOldValue());
					}
					// A graph that does not implement IAEGNodeListener is never added, so it gets
					// no location, size or rename callbacks.
					if (msg.getNewValue() != null && (msg.getNewValue() instanceof IAEGNodeListener)) {
						getListeners().add((IAEGNodeListener)msg.getNewValue());
					}
				}
			}
		});
	}

	@Override
	protected EClass eStaticClass() {
		// Subclasses such as AccessImpl override this with their own metaclass, so reflective
		// feature lookups see the concrete type.
		return AdvisePackage.Literals.AEG_NODE;
	}

	public int getXpos() {
		return xpos;
	}

	public void setXpos(int newXpos) {
		int oldXpos = xpos;
		xpos = newXpos;
		// The value is stored whether or not anyone is listening; the notification object is built
		// only when required. A SET fires even when the new value equals the old one.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.AEG_NODE__XPOS, oldXpos, xpos));
	}

	public int getYpos() {
		return ypos;
	}

	public void setYpos(int newYpos) {
		int oldYpos = ypos;
		ypos = newYpos;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.AEG_NODE__YPOS, oldYpos, ypos));
	}

	public int getEditMask() {
		return editMask;
	}

	public void setEditMask(int newEditMask) {
		int oldEditMask = editMask;
		editMask = newEditMask;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.AEG_NODE__EDIT_MASK, oldEditMask, editMask));
	}

	/**
	 * Created on first access and owned by this node under the source-arcs feature ID, so changes
	 * to it raise notifications for that feature and proxy elements are resolved when read.
	 */
	@SuppressWarnings("unchecked")
	public EList<Arc> getSourceArcs() {
		if (sourceArcs == null) {
			sourceArcs = new EObjectResolvingEList<Arc>(Arc.class, this, AdvisePackage.AEG_NODE__SOURCE_ARCS);
		}
		return sourceArcs;
	}

	@SuppressWarnings("unchecked")
	public EList<Arc> getTargetArcs() {
		if (targetArcs == null) {
			targetArcs = new EObjectResolvingEList<Arc>(Arc.class, this, AdvisePackage.AEG_NODE__TARGET_ARCS);
		}
		return targetArcs;
	}

	/**
	 * Resolves a proxy graph on first read and caches the result in the field. Example: a proxy P
	 * that resolves to G makes the field G and fires RESOLVE P to G, which the adapter turns into
	 * removing P and adding G as a listener.
	 */
	public AttackExecutionGraph getAttackExecutionGraph() {
		if (attackExecutionGraph != null && attackExecutionGraph.eIsProxy()) {
			InternalEObject oldAttackExecutionGraph = (InternalEObject)attackExecutionGraph;
			attackExecutionGraph = (AttackExecutionGraph)eResolveProxy(oldAttackExecutionGraph);
			// eResolveProxy hands back the same proxy when it cannot be resolved, so no RESOLVE is
			// sent in that case and the proxy stays in place.
			if (attackExecutionGraph != oldAttackExecutionGraph) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdvisePackage.AEG_NODE__ATTACK_EXECUTION_GRAPH, oldAttackExecutionGraph, attackExecutionGraph));
			}
		}
		return attackExecutionGraph;
	}

	/**
	 * Returns the stored reference without proxy resolution; eGet uses it when the caller asks not
	 * to resolve.
	 */
	public AttackExecutionGraph basicGetAttackExecutionGraph() {
		return attackExecutionGraph;
	}

	/**
	 * The SET notification sent here is what moves the listener registration from the old graph to
	 * the new one, so bypassing this setter would leave the listener list stale.
	 */
	public void setAttackExecutionGraph(AttackExecutionGraph newAttackExecutionGraph) {
		AttackExecutionGraph oldAttackExecutionGraph = attackExecutionGraph;
		attackExecutionGraph = newAttackExecutionGraph;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.AEG_NODE__ATTACK_EXECUTION_GRAPH, oldAttackExecutionGraph, attackExecutionGraph));
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int newHeight) {
		int oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.AEG_NODE__HEIGHT, oldHeight, height));
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int newWidth) {
		int oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.AEG_NODE__WIDTH, oldWidth, width));
	}

	/**
	 * Lazily created like the arc lists; the graph is inserted here automatically through the
	 * constructor's adapter, and other listeners are added directly.
	 */
	@SuppressWarnings("unchecked")
	public EList<IAEGNodeListener> getListeners() {
		if (listeners == null) {
			listeners = new EObjectResolvingEList<IAEGNodeListener>(IAEGNodeListener.class, this, AdvisePackage.AEG_NODE__LISTENERS);
		}
		return listeners;
	}

	/**
	 * Decides whether an arc from this node to target is allowed; AccessImpl, for example, accepts
	 * only Step targets.
	 */
	public abstract boolean canConnectTo(AEGNode target);

	/**
	 * Default for all nodes; subclasses can override it.
	 */
	public boolean isConstant() {
		return false;
	}

	/**
	 * Does nothing when both coordinates already match. Otherwise both setters run, so moving
	 * (10,20) to (10,30) fires a SET for x with 10 to 10, a SET for y with 20 to 30, and then one
	 * location callback.
	 */
	public void setLocation(int x, int y) {
		if (getXpos() != x || getYpos() != y) {
			setXpos(x);
			setYpos(y);
			notifyListenersAEGNodeLocationChanged();
		}
	}

	/**
	 * The parameters shadow the fields, so the comparison goes through the getters. Width is set
	 * before height, and one size callback follows both SETs.
	 */
	public void setSize(int width, int height) {
		if (getWidth() != width || getHeight() != height) {
			setWidth(width);
			setHeight(height);
			notifyListenersAEGNodeSizeChanged();
		}
	}

	/**
	 * Iterates over an array copy so a listener may add or remove listeners during its callback
	 * without disturbing this loop.
	 */
	public void notifyListenersAEGNodeLocationChanged() {
		for (IAEGNodeListener l : getListeners().toArray(new IAEGNodeListener[getListeners().size()])) {
			l.handleAEGNodeLocationChanged(this);
		}
	}

	public void notifyListenersAEGNodeSizeChanged() {
		for (IAEGNodeListener l : getListeners().toArray(new IAEGNodeListener[getListeners().size()])) {
			l.handleAEGNodeSizeChanged(this);
		}
	}

	public abstract AEGNodeType getType();

	/**
	 * Passes the previous name so listeners can find the node under its old key.
	 */
	public void notifyListenersAEGNodeRenamed(String oldName) {
		for (IAEGNodeListener l : getListeners().toArray(new IAEGNodeListener[getListeners().size()])) {
			l.handleAEGNodeRenamed(this, oldName);
		}
	}

	/**
	 * Integer features come back boxed. For the graph, resolve chooses between the proxy-resolving
	 * getter and the raw field; any other ID falls through to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdvisePackage.AEG_NODE__XPOS:
				return getXpos();
			case AdvisePackage.AEG_NODE__YPOS:
				return getYpos();
			case AdvisePackage.AEG_NODE__EDIT_MASK:
				return getEditMask();
			case AdvisePackage.AEG_NODE__SOURCE_ARCS:
				return getSourceArcs();
			case AdvisePackage.AEG_NODE__TARGET_ARCS:
				return getTargetArcs();
			case AdvisePackage.AEG_NODE__ATTACK_EXECUTION_GRAPH:
				if (resolve) return getAttackExecutionGraph();
				return basicGetAttackExecutionGraph();
			case AdvisePackage.AEG_NODE__HEIGHT:
				return getHeight();
			case AdvisePackage.AEG_NODE__WIDTH:
				return getWidth();
			case AdvisePackage.AEG_NODE__LISTENERS:
				return getListeners();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Integer features are unboxed, so a null or non-Integer value throws. Many-valued features
	 * are cleared and then refilled, so the list ends up holding exactly the given collection's
	 * elements, with notifications for both steps.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AdvisePackage.AEG_NODE__XPOS:
				setXpos((Integer)newValue);
				return;
			case AdvisePackage.AEG_NODE__YPOS:
				setYpos((Integer)newValue);
				return;
			case AdvisePackage.AEG_NODE__EDIT_MASK:
				setEditMask((Integer)newValue);
				return;
			case AdvisePackage.AEG_NODE__SOURCE_ARCS:
				getSourceArcs().clear();
				getSourceArcs().addAll((Collection<? extends Arc>)newValue);
				return;
			case AdvisePackage.AEG_NODE__TARGET_ARCS:
				getTargetArcs().clear();
				getTargetArcs().addAll((Collection<? extends Arc>)newValue);
				return;
			case AdvisePackage.AEG_NODE__ATTACK_EXECUTION_GRAPH:
				setAttackExecutionGraph((AttackExecutionGraph)newValue);
				return;
			case AdvisePackage.AEG_NODE__HEIGHT:
				setHeight((Integer)newValue);
				return;
			case AdvisePackage.AEG_NODE__WIDTH:
				setWidth((Integer)newValue);
				return;
			case AdvisePackage.AEG_NODE__LISTENERS:
				getListeners().clear();
				getListeners().addAll((Collection<? extends IAEGNodeListener>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores defaults: 0 for position and edit mask, 50 for height and width, empty lists and a
	 * null graph. Setting the graph to null also removes it from the listeners through the
	 * adapter.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case AdvisePackage.AEG_NODE__XPOS:
				setXpos(XPOS_EDEFAULT);
				return;
			case AdvisePackage.AEG_NODE__YPOS:
				setYpos(YPOS_EDEFAULT);
				return;
			case AdvisePackage.AEG_NODE__EDIT_MASK:
				setEditMask(EDIT_MASK_EDEFAULT);
				return;
			case AdvisePackage.AEG_NODE__SOURCE_ARCS:
				getSourceArcs().clear();
				return;
			case AdvisePackage.AEG_NODE__TARGET_ARCS:
				getTargetArcs().clear();
				return;
			case AdvisePackage.AEG_NODE__ATTACK_EXECUTION_GRAPH:
				setAttackExecutionGraph((AttackExecutionGraph)null);
				return;
			case AdvisePackage.AEG_NODE__HEIGHT:
				setHeight(HEIGHT_EDEFAULT);
				return;
			case AdvisePackage.AEG_NODE__WIDTH:
				setWidth(WIDTH_EDEFAULT);
				return;
			case AdvisePackage.AEG_NODE__LISTENERS:
				getListeners().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Compares against the defaults, so a height explicitly set to 50 still reports unset. A list
	 * counts as set only if it exists and is non-empty.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AdvisePackage.AEG_NODE__XPOS:
				return xpos != XPOS_EDEFAULT;
			case AdvisePackage.AEG_NODE__YPOS:
				return ypos != YPOS_EDEFAULT;
			case AdvisePackage.AEG_NODE__EDIT_MASK:
				return editMask != EDIT_MASK_EDEFAULT;
			case AdvisePackage.AEG_NODE__SOURCE_ARCS:
				return sourceArcs != null && !sourceArcs.isEmpty();
			case AdvisePackage.AEG_NODE__TARGET_ARCS:
				return targetArcs != null && !targetArcs.isEmpty();
			case AdvisePackage.AEG_NODE__ATTACK_EXECUTION_GRAPH:
				return attackExecutionGraph != null;
			case AdvisePackage.AEG_NODE__HEIGHT:
				return height != HEIGHT_EDEFAULT;
			case AdvisePackage.AEG_NODE__WIDTH:
				return width != WIDTH_EDEFAULT;
			case AdvisePackage.AEG_NODE__LISTENERS:
				return listeners != null && !listeners.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass form. Otherwise the attributes are appended, for example
	 * " (xpos: 10, ypos: 20, editMask: 0, height: 50, width: 50)".
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (xpos: ");
		result.append(xpos);
		result.append(", ypos: ");
		result.append(ypos);
		result.append(", editMask: ");
		result.append(editMask);
		result.append(", height: ");
		result.append(height);
		result.append(", width: ");
		result.append(width);
		result.append(')');
		return result.toString();
	}

	/**
	 * The comparison uses the name read back after super.setName. A rename to null or to the same
	 * name sends no callback, while null to "B" does, with oldName null.
	 */
	public void setName(String newName) {
		String oldName = getName();
		super.setName(newName);
		if (getName() != null && !getName().equals(oldName)) {
			notifyListenersAEGNodeRenamed(oldName);
		}
	}

} //AEGNodeImpl
