package edu.illinois.mobius.core.projects.models;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Top Level Folder</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.TopLevelFolder#getSortOrder <em>Sort Order</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.TopLevelFolder#getName <em>Name</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getTopLevelFolder()
 * @model
 * @generated
 */
public interface TopLevelFolder extends EObject {
    /**
     * Returns the value of the '<em><b>Sort Order</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Sort Order</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Sort Order</em>' attribute.
     * @see #setSortOrder(int)
     * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getTopLevelFolder_SortOrder()
     * @model required="true"
     * @generated
     */
    int getSortOrder();

    /**
     * Sets the value of the '{@link edu.illinois.mobius.core.projects.models.TopLevelFolder#getSortOrder <em>Sort Order</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Sort Order</em>' attribute.
     * @see #getSortOrder()
     * @generated
     */
    void setSortOrder(int value);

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
     * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getTopLevelFolder_Name()
     * @model required="true"
     * @generated
     */
    String getName();

    /**
     * Sets the value of the '{@link edu.illinois.mobius.core.projects.models.TopLevelFolder#getName <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     * @generated
     */
    void setName(String value);

    int compareTo(TopLevelFolder o);

} // TopLevelFolder
