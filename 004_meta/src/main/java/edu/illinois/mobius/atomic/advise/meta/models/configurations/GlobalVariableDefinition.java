package edu.illinois.mobius.atomic.advise.meta.models.configurations;

import edu.illinois.mobius.core.projects.models.GlobalVariable;

import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Global Variable Definition</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition#getValue_2 <em>Value</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition#getName <em>Name</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage#getGlobalVariableDefinition()
 * @model
 * @generated
 */
public interface GlobalVariableDefinition extends EObject
{
  /**
   * Returns the value of the '<em><b>Value</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Value</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Value</em>' attribute.
   * @see #setValue(String)
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage#getGlobalVariableDefinition_Value()
   * @model
   * @generated
   */
  String getValue_2();

  /**
   * Sets the value of the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition#getValue_2 <em>Value</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Value</em>' attribute.
   * @see #getValue_2()
   * @generated
   */
  void setValue(String value);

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
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage#getGlobalVariableDefinition_Name()
   * @model
   * @generated
   */
  String getName();

  /**
   * Sets the value of the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition#getName <em>Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Name</em>' attribute.
   * @see #getName()
   * @generated
   */
  void setName(String value);

  GlobalVariable getGlobalVariable();

  Configuration getConfiguration();

} // GlobalVariableDefinition
