package edu.illinois.mobius.atomic.advise.meta.models.metrics.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricClass;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputStringClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputStringInstance;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Metric Set</b></em>'. <!--
 * end-user-doc -->
 *
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>
 *     {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricSetImpl#getMetrics <em>Metrics</em>}
 *   </li>
 * </ul>
 *
 * @generated
 */
public class MetricSetImpl extends EObjectImpl implements MetricSet {
    /**
     * The cached value of the '{@link #getMetrics() <em>Metrics</em>}' containment reference list.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getMetrics()
     * @generated
     * @ordered
     */
    protected EList<OMetricInstance> metrics;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected MetricSetImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return MetricsPackage.Literals.METRIC_SET;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public AdviseMAtomicModel getAdviseMModel() {
        return (AdviseMAtomicModel) eContainer();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public OMetricInstance addNewMetric(OMetricClass metClass) {
        String newName = metClass.getName();
        for (int x = 1; x < Integer.MAX_VALUE; x++) {
            if (!metsMap.containsKey(newName + " " + x)) {
                newName = newName + " " + x;
                break;
            }
        }
        OMetricInstance mi = AdviseMFactory.eINSTANCE.createOMetricInstance();
        mi.setName(newName);
        mi.setOClass(metClass);

        for (UserInputClass uic : metClass.getUserInputs()) {
            if (uic instanceof UserInputChoiceClass) {
                UserInputChoiceClass uicc = (UserInputChoiceClass) uic;
                UserInputChoiceInstance uici = AdviseMFactory.eINSTANCE.createUserInputChoiceInstance();
                uici.setOClass(uicc);
                mi.getUserInputs().add(uici);
            } else {
                UserInputStringClass uisc = (UserInputStringClass) uic;
                UserInputStringInstance uisi = AdviseMFactory.eINSTANCE.createUserInputStringInstance();
                uisi.setValue("");
                uisi.setOClass(uisc);
                mi.getUserInputs().add(uisi);
            }
        }
        addMetric(mi);
        return mi;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public OMetricInstance getMetric(String name) {
        return metsMap.get(name);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public void removeMetric(String name) {
        removeMetric(getMetric(name));
    }

    HashMap<String, OMetricInstance> metsMap = new HashMap<String, OMetricInstance>();

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    private void addMetric(OMetricInstance mi) {
        this.getMetrics().add(mi);
        metsMap.put(mi.getName(), mi);
        mi.eAdapters().add(metricAdapter);
    }

    /**
     * Rebuilds the name lookup map and attaches the rename adapter to every metric.
     *
     * @generated not
     */
    @Override
    public void initMaps() {
        metsMap.clear();
        for (OMetricInstance mi : this.getMetrics()) {
            metsMap.put(mi.getName(), mi);
            if (!mi.eAdapters().contains(metricAdapter)) {
                mi.eAdapters().add(metricAdapter);
            }
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public void removeMetric(OMetricInstance mi) {
        metsMap.remove(mi.getName());
        this.getMetrics().remove(mi);
        mi.eAdapters().remove(metricAdapter);

        for (Configuration c : this.getAdviseMModel().getConfigurationSet().getConfigurations().values()) {
            if (c.getMetrics().contains(mi)) {
                c.getMetrics().remove(mi);
            }
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case MetricsPackage.METRIC_SET__METRICS:
                return ((InternalEList<?>) getMetrics()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public EList<OMetricInstance> getMetrics() {
        if (metrics == null) {
            metrics = new EObjectContainmentEList.Resolving<OMetricInstance>(OMetricInstance.class, this,
                    MetricsPackage.METRIC_SET__METRICS);
        }
        return metrics;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case MetricsPackage.METRIC_SET__METRICS:
                return getMetrics();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case MetricsPackage.METRIC_SET__METRICS:
                getMetrics().clear();
                getMetrics().addAll((Collection<? extends OMetricInstance>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case MetricsPackage.METRIC_SET__METRICS:
                getMetrics().clear();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case MetricsPackage.METRIC_SET__METRICS:
                return metrics != null && !metrics.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated NOT
     */
    private MetricAdapter metricAdapter = new MetricAdapter();

    private class MetricAdapter implements Adapter {

        @Override
        public void notifyChanged(Notification notification) {
            // feature 1 of OMetricInstance is its name; re-key the lookup map on rename
            if (notification.getFeatureID(OMetricInstance.class) == 1) {
                String oldKey = notification.getOldStringValue();
                OMetricInstance mi = metsMap.remove(oldKey);
                metsMap.put(mi.getName(), mi);
            }
        }

        @Override
        public Notifier getTarget() {
            return null;
        }

        @Override
        public void setTarget(Notifier newTarget) {
            // NOOP
        }

        @Override
        public boolean isAdapterForType(Object type) {
            return false;
        }

    }

} // MetricSetImpl
