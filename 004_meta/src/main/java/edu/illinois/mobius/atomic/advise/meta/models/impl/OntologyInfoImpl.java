package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyInfo;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Ontology Info</b></em>': the URI and version of an ontology. <!--
 * end-user-doc -->
 *
 * @generated
 */
public class OntologyInfoImpl extends EObjectImpl implements OntologyInfo {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final String URI_EDEFAULT = null;

	/**
	 * @generated
	 * @ordered
	 */
	protected String uri = URI_EDEFAULT;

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
	 */
	protected OntologyInfoImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.ONTOLOGY_INFO;
	}

	/**
	 * @generated
	 */
	@Override
	public String getUri() {
		return uri;
	}

	/**
	 * @generated
	 */
	@Override
	public void setUri(String newUri) {
		String oldUri = uri;
		uri = newUri;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ONTOLOGY_INFO__URI, oldUri, uri));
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
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ONTOLOGY_INFO__VERSION, oldVersion, version));
	}
	/**
	 * The last segment of the URI.
	 *
	 * @generated NOT
	 */
	@Override
	public String getName() {
		if (getUri() == null)
			return null;
		return getUri().substring(Math.max(getUri().lastIndexOf('/'), getUri().lastIndexOf('#')) + 1);
	}

	/**
	 * The name followed by the version, if there is one.
	 *
	 * @generated NOT
	 */
	@Override
	public String getDisplayName() {
		return getVersion() == null ? getName() : getName() + " (" + getVersion() + ")";
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdviseMPackage.ONTOLOGY_INFO__URI:
				return getUri();
			case AdviseMPackage.ONTOLOGY_INFO__VERSION:
				return getVersion();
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
			case AdviseMPackage.ONTOLOGY_INFO__URI:
				setUri((String) newValue);
				return;
			case AdviseMPackage.ONTOLOGY_INFO__VERSION:
				setVersion((String) newValue);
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
			case AdviseMPackage.ONTOLOGY_INFO__URI:
				setUri(URI_EDEFAULT);
				return;
			case AdviseMPackage.ONTOLOGY_INFO__VERSION:
				setVersion(VERSION_EDEFAULT);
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
			case AdviseMPackage.ONTOLOGY_INFO__URI:
				return URI_EDEFAULT == null ? uri != null : !URI_EDEFAULT.equals(uri);
			case AdviseMPackage.ONTOLOGY_INFO__VERSION:
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}
} //OntologyInfoImpl
