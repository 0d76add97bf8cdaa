package edu.illinois.mobius.atomic.advise.meta.models.metrics.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.atomic.advise.meta.models.metrics.util.MetricsResourceFactoryImpl
 * @generated
 */
public class MetricsResourceImpl extends XMLResourceImpl {
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public MetricsResourceImpl(URI uri) {
		super(uri);
	}

} //MetricsResourceImpl
