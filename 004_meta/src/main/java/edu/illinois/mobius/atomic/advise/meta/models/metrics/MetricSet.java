package edu.illinois.mobius.atomic.advise.meta.models.metrics;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricClass;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Metric Set</b></em>'. <!--
 * end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 *   <li>
 *     {@link edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet#getMetrics <em>Metrics</em>}
 *   </li>
 * </ul>
 *
 * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage#getMetricSet()
 * @model
 * @generated
 */
public interface MetricSet extends EObject {
    /**
     * Returns the value of the '<em><b>Metrics</b></em>' containment reference list. The list
     * contents are of type
     * {@link edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance}. <!-- begin-user-doc
     * --> <!-- end-user-doc -->
     *
     * @return the value of the '<em>Metrics</em>' containment reference list.
     * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage#getMetricSet_Metrics()
     * @model containment="true" keys="name"
     * @generated
     */
    EList<OMetricInstance> getMetrics();

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @model
     * @generated
     */
    void removeMetric(OMetricInstance metric);

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @model
     * @generated
     */
    AdviseMAtomicModel getAdviseMModel();

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @model
     * @generated
     */
    OMetricInstance addNewMetric(OMetricClass oClass);

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @model
     * @generated
     */
    OMetricInstance getMetric(String metName);

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @model
     * @generated
     */
    void removeMetric(String metName);

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @model
     * @generated
     */
    void initMaps();

} // MetricSet
