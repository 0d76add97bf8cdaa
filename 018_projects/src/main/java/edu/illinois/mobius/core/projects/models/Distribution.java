package edu.illinois.mobius.core.projects.models;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Distribution</b></em>'. <!-- end-user-doc -->
 *
 * <!-- begin-model-doc --> The main entity for calculating distribution
 * parameters <!-- end-model-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 * <li>{@link edu.illinois.mobius.core.projects.models.Distribution#getDistributionType <em>Distribution
 * Type</em>}</li>
 * <li>
 * {@link edu.illinois.mobius.core.projects.models.Distribution#getParameters <em>Parameters</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.MobiusModelsPackage#getDistribution()
 * @model
 * @generated
 */
public interface Distribution extends EObject {
	/**
	 * Returns the value of the '<em><b>Distribution Type</b></em>' attribute.
	 * The literals are from the enumeration
	 * {@link edu.illinois.mobius.core.projects.models.DistributionType}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Distribution Type</em>' attribute.
	 * @see edu.illinois.mobius.core.projects.models.DistributionType
	 * @see #setDistributionType(DistributionType)
	 * @see edu.illinois.mobius.core.projects.models.MobiusModelsPackage#getDistribution_DistributionType()
	 * @model
	 * @generated
	 */
	DistributionType getDistributionType();

	/**
	 * Sets the value of the '
	 * {@link edu.illinois.mobius.core.projects.models.Distribution#getDistributionType <em>Distribution Type</em>}
	 * ' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @param value
	 *            the new value of the '<em>Distribution Type</em>' attribute.
	 * @see edu.illinois.mobius.core.projects.models.DistributionType
	 * @see #getDistributionType()
	 * @generated
	 */
	void setDistributionType(DistributionType value);

	/**
	 * Returns the value of the '<em><b>Parameters</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @return the value of the '<em>Parameters</em>' attribute list.
	 * @see edu.illinois.mobius.core.projects.models.MobiusModelsPackage#getDistribution_Parameters()
	 * @model unique="false"
	 * @generated
	 */
	EList<String> getParameters();

} // Distribution
