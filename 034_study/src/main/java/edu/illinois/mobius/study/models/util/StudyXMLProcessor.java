package edu.illinois.mobius.study.models.util;

import edu.illinois.mobius.study.models.StudyPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.xmi.util.XMLProcessor;

/**
 * This class contains helper methods to serialize and deserialize XML documents
 * <!-- begin-user-doc --> <!-- end-user-doc -->
 * 
 */
public class StudyXMLProcessor extends XMLProcessor {

	/**
	 * Public constructor to instantiate the helper. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
	 * 
	 */
	public StudyXMLProcessor() {
		super((EPackage.Registry.INSTANCE));
		// Touching the package initializes and registers StudyPackage before any document is read.
		StudyPackage.eINSTANCE.eClass();
	}

	/**
	 * Register for "*" and "xml" file extensions the StudyResourceFactoryImpl
	 * factory. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 */
	@Override
	protected Map getRegistrations() {
		// The base map is filled once, then both extensions point to the study factory; later
		// calls reuse it.
		if (registrations == null) {
			super.getRegistrations();
			registrations.put(XML_EXTENSION, new StudyResourceFactoryImpl());
			registrations.put(STAR_EXTENSION, new StudyResourceFactoryImpl());
		}
		return registrations;
	}

} // StudyXMLProcessor
