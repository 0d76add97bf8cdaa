package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModelFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrary;
import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelFactoryImpl;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Advise MAtomic Model Factory</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMAtomicModelFactoryImpl#getOntologyLibraries <em>Ontology Libraries</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AdviseMAtomicModelFactoryImpl extends BaseAtomicModelFactoryImpl implements AdviseMAtomicModelFactory {
	/**
	 * The cached value of the '{@link #getOntologyLibraries() <em>Ontology Libraries</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOntologyLibraries()
	 * @generated
	 * @ordered
	 */
	protected EList<OntologyLibrary> ontologyLibraries;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AdviseMAtomicModelFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.ADVISE_MATOMIC_MODEL_FACTORY;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList<OntologyLibrary> getOntologyLibraries() {
		if (ontologyLibraries == null) {
			// feature ID 3: ontology libraries
			ontologyLibraries = new EObjectContainmentEList.Resolving<OntologyLibrary>(OntologyLibrary.class, this, 3);
		}
		return ontologyLibraries;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList<?>)getOntologyLibraries()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getOntologyLibraries();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				getOntologyLibraries().clear();
				getOntologyLibraries().addAll((Collection<? extends OntologyLibrary>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				getOntologyLibraries().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return ontologyLibraries != null && !ontologyLibraries.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String[] getRequiredArchives() {
		return null;
	}

	public ProjectComponent createNewComponent(String name, Project proj) {
		AdviseMAtomicModel aam = AdviseMFactory.eINSTANCE.createAdviseMAtomicModel();
		aam.initDefaults();
		aam.init(name, proj, this);
		return aam;
	}

	private ProjectComponent readFromFile(String name, Project proj) {
		// touching the package instance makes sure it is registered before loading
		AdviseMPackage eINSTANCE = AdviseMPackage.eINSTANCE;
		ResourceSet resourceSet = new ResourceSetImpl();
		resourceSet.getResourceFactoryRegistry().getExtensionToFactoryMap().put(this.getExtension(), new XMIResourceFactoryImpl());
		URI uri = URI.createFileURI(this.getComponentFilePath(name, proj));
		Resource resource = resourceSet.createResource(uri);
		try {
			Map<String, Object> options = new HashMap<String, Object>();
			options.put(XMLResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
			resource.load(options);

			AdviseMAtomicModel aam = (AdviseMAtomicModel)resource.getContents().get(0);
			aam.init(name, proj, this);
			return aam;
		} catch (IOException ex) {
			ex.printStackTrace();
		}

		return null;
	}

	public ProjectComponent createExistingComponent(String name, Project proj) {
		ProjectComponent ret = this.readFromFile(name, proj);
		return ret;
	}

	@Override
	public String getTypeSuffix() {
		return "ADVISEM";
	}

} // AdviseMAtomicModelFactoryImpl
