package edu.illinois.mobius.core.projects.models;

import edu.illinois.mobius.legacy.Mobius.Utils.Documentor.HTML;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project Component Documentor</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponentDocumentor#getParent <em>Parent</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getProjectComponentDocumentor()
 * @model
 * @generated
 */
public interface ProjectComponentDocumentor extends EObject {
    /**
     * Returns the value of the '<em><b>Parent</b></em>' reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Parent</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Parent</em>' reference.
     * @see #setParent(ProjectComponent)
     * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getProjectComponentDocumentor_Parent()
     * @model
     * @generated
     */
    ProjectComponent getParent();

    /**
     * Sets the value of the '{@link edu.illinois.mobius.core.projects.models.ProjectComponentDocumentor#getParent <em>Parent</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Parent</em>' reference.
     * @see #getParent()
     * @generated
     */
    void setParent(ProjectComponent value);

    void document(HTML linksHTML, boolean recurseSubModels, boolean anchorName, boolean includeCode,
            boolean recurseLinks, boolean isNestedDoc);

} // ProjectComponentDocumentor
