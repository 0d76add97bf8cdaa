package edu.illinois.mobius.study.models.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc --> The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.study.models.util.StudyResourceFactoryImpl
 */
public class StudyResourceImpl extends XMLResourceImpl {
	/**
	 * Creates an instance of the resource. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 */
	public StudyResourceImpl(URI uri) {
		// This resource adds no overrides; every format option comes from the defaults
		// StudyResourceFactoryImpl sets.
		super(uri);
	}

} // StudyResourceImpl
