package edu.illinois.mobius.atomic.advise.meta.models.metrics;

import edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricsPackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc --> The <b>Package</b> for the model. It contains accessors for the
 * meta objects of the metrics model. <!-- end-user-doc -->
 *
 * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsFactory
 * @model kind="package"
 * @generated
 */
public interface MetricsPackage extends EPackage {
    /**
     * The package name.
     *
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    String eNAME = "metrics";

    /**
     * The package namespace URI.
     *
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    String eNS_URI = "http://www.mobius.illinois.edu/atomic/advise/meta/metrics";

    /**
     * The package namespace name.
     *
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    String eNS_PREFIX = "metrics";

    /**
     * The singleton instance of the package. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    MetricsPackage eINSTANCE = MetricsPackageImpl.init();

    /**
     * The meta object id for the '
     * {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricSetImpl <em>Metric
     * Set</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricSetImpl
     * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricsPackageImpl#getMetricSet()
     * @generated
     */
    int METRIC_SET = 0;

    /**
     * The feature id for the '<em><b>Metrics</b></em>' containment reference list. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int METRIC_SET__METRICS = 0;

    /**
     * The number of structural features of the '<em>Metric Set</em>' class. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    int METRIC_SET_FEATURE_COUNT = 1;

    /**
     * Returns the meta object for class
     * '{@link edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet <em>Metric Set</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for class '<em>Metric Set</em>'.
     * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet
     * @generated
     */
    EClass getMetricSet();

    /**
     * Returns the meta object for the containment reference list
     * '{@link edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet#getMetrics <em>Metrics</em>}'.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @return the meta object for the containment reference list '<em>Metrics</em>'.
     * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet#getMetrics()
     * @see #getMetricSet()
     * @generated
     */
    EReference getMetricSet_Metrics();

    /**
     * Returns the factory that creates the instances of the model. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the factory that creates the instances of the model.
     * @generated
     */
    MetricsFactory getMetricsFactory();

    /**
     * <!-- begin-user-doc --> Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     *
     * <!-- end-user-doc -->
     *
     * @generated
     */
    interface Literals {
        /**
         * The meta object literal for the '
         * {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricSetImpl
         * <em>Metric Set</em>}' class. <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricSetImpl
         * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricsPackageImpl#getMetricSet()
         * @generated
         */
        EClass METRIC_SET = eINSTANCE.getMetricSet();

        /**
         * The meta object literal for the '<em><b>Metrics</b></em>' containment reference list
         * feature. <!-- begin-user-doc --> <!-- end-user-doc -->
         *
         * @generated
         */
        EReference METRIC_SET__METRICS = eINSTANCE.getMetricSet_Metrics();

    }

} // MetricsPackage
