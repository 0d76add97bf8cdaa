package edu.illinois.mobius.core.projects.models;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Global Variable</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.GlobalVariable#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.GlobalVariable#getType <em>Type</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getGlobalVariable()
 * @model
 * @generated
 */
public interface GlobalVariable extends EObject {
    /**
     * Returns the value of the '<em><b>Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Name</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Name</em>' attribute.
     * @see #setName(String)
     * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getGlobalVariable_Name()
     * @model required="true"
     * @generated
     */
    String getName();

    /**
     * Sets the value of the '{@link edu.illinois.mobius.core.projects.models.GlobalVariable#getName <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     * @generated
     */
    void setName(String value);

    /**
     * Returns the value of the '<em><b>Type</b></em>' attribute.
     * The literals are from the enumeration {@link edu.illinois.mobius.core.projects.models.GVType}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Type</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Type</em>' attribute.
     * @see edu.illinois.mobius.core.projects.models.GVType
     * @see #setType(GVType)
     * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getGlobalVariable_Type()
     * @model required="true"
     * @generated
     */
    GVType getType();

    /**
     * Sets the value of the '{@link edu.illinois.mobius.core.projects.models.GlobalVariable#getType <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Type</em>' attribute.
     * @see edu.illinois.mobius.core.projects.models.GVType
     * @see #getType()
     * @generated
     */
    void setType(GVType value);

} // GlobalVariable
