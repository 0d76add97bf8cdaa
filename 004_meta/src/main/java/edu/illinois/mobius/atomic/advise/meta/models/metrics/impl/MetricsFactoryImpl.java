package edu.illinois.mobius.atomic.advise.meta.models.metrics.impl;

import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 *
 * @generated
 */
public class MetricsFactoryImpl extends EFactoryImpl implements MetricsFactory {
    /**
     * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public static MetricsFactory init() {
        try {
            MetricsFactory theMetricsFactory = (MetricsFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http://www.mobius.illinois.edu/atomic/advise/meta/metrics");
            if (theMetricsFactory != null) {
                return theMetricsFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new MetricsFactoryImpl();
    }

    /**
     * Creates an instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public MetricsFactoryImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case MetricsPackage.METRIC_SET:
                return createMetricSet();
            default:
                throw new IllegalArgumentException(
                        "The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public MetricSet createMetricSet() {
        MetricSetImpl metricSet = new MetricSetImpl();
        return metricSet;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public MetricsPackage getMetricsPackage() {
        return (MetricsPackage) getEPackage();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @deprecated
     * @generated
     */
    @Deprecated
    public static MetricsPackage getPackage() {
        return MetricsPackage.eINSTANCE;
    }

} // MetricsFactoryImpl
