package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OInstanceModelPartition;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Instance Model Partition</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OInstanceModelPartitionImpl#getElements <em>Elements</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.OInstanceModelPartitionImpl#getInstanceModel <em>Instance Model</em>}</li>
 * </ul>
 * </p>
 *
 */
public abstract class OInstanceModelPartitionImpl extends EObjectImpl
        implements OInstanceModelPartition {
    /**
     * The cached value of the '{@link #getElements() <em>Elements</em>}' reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getElements()
     */
    protected EList<ODependentObjectInstance> elements;

    /**
     * The cached value of the '{@link #getInstanceModel() <em>Instance Model</em>}' reference.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @see #getInstanceModel()
     */
    protected OInstanceModel instanceModel;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    protected OInstanceModelPartitionImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.OINSTANCE_MODEL_PARTITION;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public EList<ODependentObjectInstance> getElements() {
        if (elements == null) {
            elements = new EObjectResolvingEList<ODependentObjectInstance>(
                    ODependentObjectInstance.class, this,
                    OntologyPackage.OINSTANCE_MODEL_PARTITION__ELEMENTS);
        }
        return elements;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public OInstanceModel getInstanceModel() {
        if (instanceModel != null && instanceModel.eIsProxy()) {
            InternalEObject oldInstanceModel = (InternalEObject) instanceModel;
            instanceModel = (OInstanceModel) eResolveProxy(oldInstanceModel);
            if (instanceModel != oldInstanceModel) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            OntologyPackage.OINSTANCE_MODEL_PARTITION__INSTANCE_MODEL,
                            oldInstanceModel, instanceModel));
            }
        }
        return instanceModel;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public OInstanceModel basicGetInstanceModel() {
        return instanceModel;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public void setInstanceModel(OInstanceModel newInstanceModel) {
        OInstanceModel oldInstanceModel = instanceModel;
        instanceModel = newInstanceModel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET,
                    OntologyPackage.OINSTANCE_MODEL_PARTITION__INSTANCE_MODEL,
                    oldInstanceModel, instanceModel));
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case OntologyPackage.OINSTANCE_MODEL_PARTITION__ELEMENTS:
            return getElements();
        case OntologyPackage.OINSTANCE_MODEL_PARTITION__INSTANCE_MODEL:
            if (resolve) return getInstanceModel();
            return basicGetInstanceModel();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case OntologyPackage.OINSTANCE_MODEL_PARTITION__ELEMENTS:
            getElements().clear();
            getElements().addAll(
                    (Collection<? extends ODependentObjectInstance>) newValue);
            return;
        case OntologyPackage.OINSTANCE_MODEL_PARTITION__INSTANCE_MODEL:
            setInstanceModel((OInstanceModel) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case OntologyPackage.OINSTANCE_MODEL_PARTITION__ELEMENTS:
            getElements().clear();
            return;
        case OntologyPackage.OINSTANCE_MODEL_PARTITION__INSTANCE_MODEL:
            setInstanceModel((OInstanceModel) null);
            return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case OntologyPackage.OINSTANCE_MODEL_PARTITION__ELEMENTS:
            return elements != null && !elements.isEmpty();
        case OntologyPackage.OINSTANCE_MODEL_PARTITION__INSTANCE_MODEL:
            return instanceModel != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public abstract void partition();

} //OInstanceModelPartitionImpl
