package edu.illinois.mobius.atomic.advise.meta.models.metrics;

import edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc --> The <b>Factory</b> for the model. It provides a create method for each
 * non-abstract class of the model. <!-- end-user-doc -->
 *
 * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage
 * @generated
 */
public interface MetricsFactory extends EFactory {
    /**
     * The singleton instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    MetricsFactory eINSTANCE = MetricsFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Metric Set</em>'. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     *
     * @return a new object of class '<em>Metric Set</em>'.
     * @generated
     */
    MetricSet createMetricSet();

    /**
     * Returns the package supported by this factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    MetricsPackage getMetricsPackage();

} // MetricsFactory
