package edu.illinois.mobius.atomic.models.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.atomic.models.util.AtomicResourceFactoryImpl
 * @see edu.illinois.mobius.atomic.models.util.AtomicResourceFactoryImpl#createResource(URI)
 * @generated NOT
 */
public class AtomicResourceImpl extends XMLResourceImpl {
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public AtomicResourceImpl(URI uri) {
		super(uri);
	}

}
