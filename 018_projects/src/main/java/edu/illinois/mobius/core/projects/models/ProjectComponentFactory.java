package edu.illinois.mobius.core.projects.models;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Project Component Factory</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponentFactory#getExtension <em>Extension</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponentFactory#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.projects.models.ProjectComponentFactory#getCategory <em>Category</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getProjectComponentFactory()
 * @model
 * @generated
 */
public interface ProjectComponentFactory extends EObject {
    /**
     * Returns the value of the '<em><b>Extension</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Extension</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Extension</em>' attribute.
     * @see #setExtension(String)
     * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getProjectComponentFactory_Extension()
     * @model required="true"
     * @generated
     */
    String getExtension();

    /**
     * Sets the value of the '{@link edu.illinois.mobius.core.projects.models.ProjectComponentFactory#getExtension <em>Extension</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Extension</em>' attribute.
     * @see #getExtension()
     * @generated
     */
    void setExtension(String value);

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
     * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getProjectComponentFactory_Name()
     * @model required="true"
     * @generated
     */
    String getName();

    /**
     * Sets the value of the '{@link edu.illinois.mobius.core.projects.models.ProjectComponentFactory#getName <em>Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Name</em>' attribute.
     * @see #getName()
     * @generated
     */
    void setName(String value);

    /**
     * Returns the value of the '<em><b>Category</b></em>' attribute.
     * The literals are from the enumeration {@link edu.illinois.mobius.core.projects.models.ComponentCategory}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Category</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Category</em>' attribute.
     * @see edu.illinois.mobius.core.projects.models.ComponentCategory
     * @see #setCategory(ComponentCategory)
     * @see edu.illinois.mobius.core.projects.models.ProjectsPackage#getProjectComponentFactory_Category()
     * @model required="true"
     * @generated
     */
    ComponentCategory getCategory();

    void setCategory(ComponentCategory category);

    ProjectComponent createNewComponent(String newComponentName, Project owningProject);

    /**
     * Returns the desired suffix of the file name for this type of component.
     * @return suffix of file name
     */
    String getTypeSuffix();

    ProjectComponent createExistingComponent(String newComponentName, Project owningProject);

    /**
     * Finds the file path to the file that defines or can be used to define this component.
     */
    String getComponentFilePath(String modelName, Project project);

    /**
     * If models of this type can belong to folders in a project, this method returns an array of
     * child folder categories to create.
     * @return array of child categories for new folders.
     */
    ComponentCategory[] getChildCategory();

    String[] getRequiredArchives();

} // ProjectComponentFactory
