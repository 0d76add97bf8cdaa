package edu.illinois.mobius.atomic.advise.meta.models.metrics;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '<em><b>Metric Adapter</b></em>'. <!--
 * end-user-doc -->
 *
 * @model
 * @generated
 */
public interface MetricAdapter extends EObject {
} // MetricAdapter
