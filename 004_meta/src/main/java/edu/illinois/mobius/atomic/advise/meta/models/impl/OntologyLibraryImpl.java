package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModelFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrary;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrarySet;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeUniqueEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Ontology Library</b></em>': an ontology library with the URLs of the libraries it imports. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class OntologyLibraryImpl extends EObjectImpl implements OntologyLibrary {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final String VERSION_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String version = VERSION_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final String DESCRIPTION_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String description = DESCRIPTION_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected static final String URL_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String url = URL_EDEFAULT;
	/**
	 * @generated
	 * @ordered
	 */
	protected EList<String> imports;

	/**
	 * @generated
	 */
	protected OntologyLibraryImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.ONTOLOGY_LIBRARY;
	}

	/**
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ONTOLOGY_LIBRARY__NAME, oldName, name));
	}

	/**
	 * @generated
	 */
	@Override
	public String getVersion() {
		return version;
	}

	/**
	 * @generated
	 */
	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ONTOLOGY_LIBRARY__VERSION, oldVersion, version));
	}

	/**
	 * @generated
	 */
	@Override
	public String getDescription() {
		return description;
	}

	/**
	 * @generated
	 */
	@Override
	public void setDescription(String newDescription) {
		String oldDescription = description;
		description = newDescription;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ONTOLOGY_LIBRARY__DESCRIPTION, oldDescription, description));
	}

	/**
	 * @generated
	 */
	@Override
	public String getURL() {
		return url;
	}

	/**
	 * @generated
	 */
	@Override
	public void setURL(String newURL) {
		String oldURL = url;
		url = newURL;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ONTOLOGY_LIBRARY__URL, oldURL, url));
	}
	/**
	 * @generated
	 */
	@Override
	public EList<String> getImports() {
		if (imports == null) {
			imports = new EDataTypeUniqueEList<String>(String.class, this, AdviseMPackage.ONTOLOGY_LIBRARY__IMPORTS);
		}
		return imports;
	}

	/**
	 * The imported URLs that no library beside this one (in the same factory or library set) has.
	 *
	 * @generated NOT
	 */
	@Override
	public EList<String> getMissingDependencies() {
		EList<OntologyLibrary> known = new BasicEList<OntologyLibrary>();
		if (eContainer() instanceof AdviseMAtomicModelFactory)
			known.addAll(((AdviseMAtomicModelFactory) eContainer()).getOntologyLibraries());
		else if (eContainer() instanceof OntologyLibrarySet)
			known.addAll(((OntologyLibrarySet) eContainer()).getLibraries());
		EList<String> ret = new BasicEList<String>();
		for (String url : getImports()) {
			boolean found = false;
			for (OntologyLibrary l : known)
				found |= url.equals(l.getURL());
			if (!found)
				ret.add(url);
		}
		return ret;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdviseMPackage.ONTOLOGY_LIBRARY__NAME:
				return getName();
			case AdviseMPackage.ONTOLOGY_LIBRARY__VERSION:
				return getVersion();
			case AdviseMPackage.ONTOLOGY_LIBRARY__DESCRIPTION:
				return getDescription();
			case AdviseMPackage.ONTOLOGY_LIBRARY__URL:
				return getURL();
			case AdviseMPackage.ONTOLOGY_LIBRARY__IMPORTS:
				return getImports();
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
			case AdviseMPackage.ONTOLOGY_LIBRARY__NAME:
				setName((String) newValue);
				return;
			case AdviseMPackage.ONTOLOGY_LIBRARY__VERSION:
				setVersion((String) newValue);
				return;
			case AdviseMPackage.ONTOLOGY_LIBRARY__DESCRIPTION:
				setDescription((String) newValue);
				return;
			case AdviseMPackage.ONTOLOGY_LIBRARY__URL:
				setURL((String) newValue);
				return;
			case AdviseMPackage.ONTOLOGY_LIBRARY__IMPORTS:
				getImports().clear();
				getImports().addAll((Collection<? extends String>) newValue);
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
			case AdviseMPackage.ONTOLOGY_LIBRARY__NAME:
				setName(NAME_EDEFAULT);
				return;
			case AdviseMPackage.ONTOLOGY_LIBRARY__VERSION:
				setVersion(VERSION_EDEFAULT);
				return;
			case AdviseMPackage.ONTOLOGY_LIBRARY__DESCRIPTION:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case AdviseMPackage.ONTOLOGY_LIBRARY__URL:
				setURL(URL_EDEFAULT);
				return;
			case AdviseMPackage.ONTOLOGY_LIBRARY__IMPORTS:
				getImports().clear();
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
			case AdviseMPackage.ONTOLOGY_LIBRARY__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case AdviseMPackage.ONTOLOGY_LIBRARY__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
			case AdviseMPackage.ONTOLOGY_LIBRARY__DESCRIPTION:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case AdviseMPackage.ONTOLOGY_LIBRARY__URL:
				return URL_EDEFAULT == null ? url != null : !URL_EDEFAULT.equals(url);
			case AdviseMPackage.ONTOLOGY_LIBRARY__IMPORTS:
				return imports != null && !imports.isEmpty();
		}
		return super.eIsSet(featureID);
	}
} //OntologyLibraryImpl
