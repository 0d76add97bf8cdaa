package edu.illinois.mobius.core.projects.models.impl;

import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.DistributionType;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Distribution</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.DistributionImpl#getDistributionType <em>Distribution Type</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.impl.DistributionImpl#getParameters <em>Parameters</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DistributionImpl extends EObjectImpl implements Distribution {
	/**
	 * @generated
	 * @ordered
	 */
	protected static final DistributionType DISTRIBUTION_TYPE_EDEFAULT = DistributionType.EXPONENTIAL;

	/**
	 * @generated
	 * @ordered
	 */
	protected DistributionType distributionType = DISTRIBUTION_TYPE_EDEFAULT;

	/**
	 * @generated
	 * @ordered
	 */
	protected EList<String> parameters;

	/**
	 * @generated
	 */
	protected DistributionImpl() {
		super();
	}

	/**
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ProjectsPackage.Literals.DISTRIBUTION;
	}

	/**
	 * @generated
	 */
	public DistributionType getDistributionType() {
		return distributionType;
	}

	/**
	 * @generated
	 */
	public void setDistributionType(DistributionType newDistributionType) {
		DistributionType oldDistributionType = distributionType;
		distributionType = newDistributionType == null ? DISTRIBUTION_TYPE_EDEFAULT : newDistributionType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ProjectsPackage.DISTRIBUTION__DISTRIBUTION_TYPE, oldDistributionType, distributionType));
	}

	/**
	 * @generated
	 */
	public EList<String> getParameters() {
		if (parameters == null) {
			parameters = new EDataTypeEList<String>(String.class, this, ProjectsPackage.DISTRIBUTION__PARAMETERS);
		}
		return parameters;
	}

	/**
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ProjectsPackage.DISTRIBUTION__DISTRIBUTION_TYPE:
				return getDistributionType();
			case ProjectsPackage.DISTRIBUTION__PARAMETERS:
				return getParameters();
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
			case ProjectsPackage.DISTRIBUTION__DISTRIBUTION_TYPE:
				setDistributionType((DistributionType)newValue);
				return;
			case ProjectsPackage.DISTRIBUTION__PARAMETERS:
				getParameters().clear();
				getParameters().addAll((Collection<? extends String>)newValue);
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
			case ProjectsPackage.DISTRIBUTION__DISTRIBUTION_TYPE:
				setDistributionType(DISTRIBUTION_TYPE_EDEFAULT);
				return;
			case ProjectsPackage.DISTRIBUTION__PARAMETERS:
				getParameters().clear();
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
			case ProjectsPackage.DISTRIBUTION__DISTRIBUTION_TYPE:
				return distributionType != DISTRIBUTION_TYPE_EDEFAULT;
			case ProjectsPackage.DISTRIBUTION__PARAMETERS:
				return parameters != null && !parameters.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (distributionType: ");
		result.append(distributionType);
		result.append(", parameters: ");
		result.append(parameters);
		result.append(')');
		return result.toString();
	}

	/**
	 * Two distributions are equal when they have the same type and parameters: editors compare a
	 * node's timing with the one being edited to see whether it changed.
	 */
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DistributionImpl))
			return false;
		DistributionImpl d = (DistributionImpl) o;
		return getDistributionType() == d.getDistributionType() && getParameters().equals(d.getParameters());
	}

	@Override
	public int hashCode() {
		return getDistributionType().hashCode() * 31 + getParameters().hashCode();
	}

} //DistributionImpl
