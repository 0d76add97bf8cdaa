package edu.illinois.mobius.atomic.models;

import edu.illinois.mobius.core.projects.models.ProjectComponent;

import org.eclipse.emf.common.util.EList;

/**
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Base Atomic Model</b></em>'. <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * <ul>
 * <li>{@link edu.illinois.mobius.atomic.models.BaseAtomicModel#getCustomInit <em>Custom Init</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.atomic.models.AtomicPackage#getBaseAtomicModel()
 * @model abstract="true" superTypes="edu.illinois.mobius.core.projects.models.ProjectComponent"
 * @generated
 */
public interface BaseAtomicModel extends ProjectComponent {

	/**
	 * Returns the value of the '<em><b>Custom Init</b></em>' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the value of the '<em>Custom Init</em>' attribute.
	 * @see #setCustomInit(String)
	 * @see edu.illinois.mobius.atomic.models.AtomicPackage#getBaseAtomicModel_CustomInit()
	 * @model required="true"
	 * @generated
	 */
	String getCustomInit();

	/**
	 * Sets the value of the '{@link edu.illinois.mobius.atomic.models.BaseAtomicModel#getCustomInit <em>Custom Init</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @param value
	 *            the new value of the '<em>Custom Init</em>' attribute.
	 * @see #getCustomInit()
	 * @generated
	 */
	void setCustomInit(String value);

	/**
	 *
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<String> getActionNames();

	/**
	 *
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @model kind="operation"
	 * @generated
	 */
	EList<String> getStateVariableNames();
} // BaseAtomicModel
