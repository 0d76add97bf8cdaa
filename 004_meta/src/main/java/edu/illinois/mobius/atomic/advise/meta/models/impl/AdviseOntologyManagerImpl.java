package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseOntologyManager;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrary;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Advise Ontology Manager</b></em>': the ontology libraries known to ADVISE-Meta, by name, and the directory of their models. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class AdviseOntologyManagerImpl extends EObjectImpl implements AdviseOntologyManager {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String MODEL_DIRECTORY_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String modelDirectory = MODEL_DIRECTORY_EDEFAULT;
	/**
	 * @generated
	 * @ordered
	 */
	protected EMap<String, OntologyLibrary> libraries;

	/**
	 * @generated
	 */
	protected AdviseOntologyManagerImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.ADVISE_ONTOLOGY_MANAGER;
	}

	/**
	 * @generated
	 */
	@Override
	public String getModelDirectory() {
		return modelDirectory;
	}

	/**
	 * @generated
	 */
	@Override
	public void setModelDirectory(String newModelDirectory) {
		String oldModelDirectory = modelDirectory;
		modelDirectory = newModelDirectory;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_ONTOLOGY_MANAGER__MODEL_DIRECTORY, oldModelDirectory, modelDirectory));
	}
	/**
	 * @generated
	 */
	@Override
	public EMap<String, OntologyLibrary> getLibraries() {
		if (libraries == null) {
			libraries = new EcoreEMap<String, OntologyLibrary>(AdviseMPackage.Literals.ESTRING_TO_ONTOLOGY_LIBRARY_MAP,
					EStringToOntologyLibraryMapImpl.class, this, AdviseMPackage.ADVISE_ONTOLOGY_MANAGER__LIBRARIES);
		}
		return libraries;
	}

	/**
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdviseMPackage.ADVISE_ONTOLOGY_MANAGER__LIBRARIES:
				return ((InternalEList<?>) getLibraries()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdviseMPackage.ADVISE_ONTOLOGY_MANAGER__MODEL_DIRECTORY:
				return getModelDirectory();
			case AdviseMPackage.ADVISE_ONTOLOGY_MANAGER__LIBRARIES:
				if (coreType)
					return getLibraries();
				return getLibraries().map();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AdviseMPackage.ADVISE_ONTOLOGY_MANAGER__MODEL_DIRECTORY:
				setModelDirectory((String) newValue);
				return;
			case AdviseMPackage.ADVISE_ONTOLOGY_MANAGER__LIBRARIES:
				((EStructuralFeature.Setting) getLibraries()).set(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case AdviseMPackage.ADVISE_ONTOLOGY_MANAGER__MODEL_DIRECTORY:
				setModelDirectory(MODEL_DIRECTORY_EDEFAULT);
				return;
			case AdviseMPackage.ADVISE_ONTOLOGY_MANAGER__LIBRARIES:
				getLibraries().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AdviseMPackage.ADVISE_ONTOLOGY_MANAGER__MODEL_DIRECTORY:
				return MODEL_DIRECTORY_EDEFAULT == null ? modelDirectory != null : !MODEL_DIRECTORY_EDEFAULT.equals(modelDirectory);
			case AdviseMPackage.ADVISE_ONTOLOGY_MANAGER__LIBRARIES:
				return libraries != null && !libraries.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //AdviseOntologyManagerImpl
