package edu.illinois.mobius.atomic.advise.meta.models.goals.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.atomic.advise.meta.models.goals.util.GoalsResourceFactoryImpl
 * @generated
 */
public class GoalsResourceImpl extends XMLResourceImpl {
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public GoalsResourceImpl(URI uri) {
		super(uri);
	}
}
