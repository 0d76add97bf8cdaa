package edu.illinois.mobius.atomic.advise.meta.models.components.impl;

import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagramAdapter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>SystemDiagramAdapter</b></em>': the link of a system diagram to the ontology; it holds no state besides its diagram. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class SystemDiagramAdapterImpl extends EObjectImpl implements SystemDiagramAdapter {

	/**
	 * @generated
	 */
	protected SystemDiagramAdapterImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ComponentsPackage.Literals.SYSTEM_DIAGRAM_ADAPTER;
	}

	/**
	 * The SystemDiagram holding this adapter (transient container reference).
	 *
	 * @generated
	 */
	@Override
	public SystemDiagram getSystemDiagram() {
		if (eContainerFeatureID() != ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM)
			return null;
		return (SystemDiagram) eInternalContainer();
	}

	/**
	 * @generated
	 */
	public NotificationChain basicSetSystemDiagram(SystemDiagram newSystemDiagram, NotificationChain msgs) {
		return eBasicSetContainer((InternalEObject) newSystemDiagram, ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public void setSystemDiagram(SystemDiagram newSystemDiagram) {
		if (newSystemDiagram != eInternalContainer()
				|| (eContainerFeatureID() != ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM && newSystemDiagram != null)) {
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSystemDiagram != null)
				msgs = ((InternalEObject) newSystemDiagram).eInverseAdd(this, ComponentsPackage.SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER, SystemDiagram.class, msgs);
			msgs = basicSetSystemDiagram(newSystemDiagram, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM, newSystemDiagram, newSystemDiagram));
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSystemDiagram((SystemDiagram) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM:
				return basicSetSystemDiagram(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM:
				return eInternalContainer().eInverseRemove(this, ComponentsPackage.SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER, SystemDiagram.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM:
				return getSystemDiagram();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM:
				setSystemDiagram((SystemDiagram) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM:
				setSystemDiagram((SystemDiagram) null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM:
				return getSystemDiagram() != null;
		}
		return super.eIsSet(featureID);
	}

} //SystemDiagramAdapterImpl
