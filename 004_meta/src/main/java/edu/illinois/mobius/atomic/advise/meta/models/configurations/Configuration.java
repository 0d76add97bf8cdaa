package edu.illinois.mobius.atomic.advise.meta.models.configurations;

import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Configuration</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getName <em>Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getDescription <em>Description</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getAdversary <em>Adversary</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getGoals <em>Goals</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getMetrics <em>Metrics</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getGlobalVariableDefinitions <em>Global Variable Definitions</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage#getConfiguration()
 * @model
 * @generated
 */
public interface Configuration extends EObject {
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
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage#getConfiguration_Name()
   * @model
   * @generated
   */
  String getName();

  /**
   * Sets the value of the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getName <em>Name</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Name</em>' attribute.
   * @see #getName()
   * @generated
   */
  void setName(String value);

  /**
   * Returns the value of the '<em><b>Description</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Description</em>' attribute isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Description</em>' attribute.
   * @see #setDescription(String)
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage#getConfiguration_Description()
   * @model
   * @generated
   */
  String getDescription();

  /**
   * Sets the value of the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getDescription <em>Description</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Description</em>' attribute.
   * @see #getDescription()
   * @generated
   */
  void setDescription(String value);

  /**
   * Returns the value of the '<em><b>Adversary</b></em>' reference.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Adversary</em>' reference isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Adversary</em>' reference.
   * @see #setAdversary(OAdversaryInstance)
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage#getConfiguration_Adversary()
   * @model
   * @generated
   */
  OAdversaryInstance getAdversary();

  /**
   * Sets the value of the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getAdversary <em>Adversary</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @param value the new value of the '<em>Adversary</em>' reference.
   * @see #getAdversary()
   * @generated
   */
  void setAdversary(OAdversaryInstance value);

  /**
   * Returns the value of the '<em><b>Goals</b></em>' reference list.
   * The list contents are of type {@link edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Goals</em>' reference list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Goals</em>' reference list.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage#getConfiguration_Goals()
   * @model
   * @generated
   */
  EList<GoalDefinition> getGoals();

  /**
   * Returns the value of the '<em><b>Metrics</b></em>' reference list.
   * The list contents are of type {@link edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Metrics</em>' reference list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Metrics</em>' reference list.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage#getConfiguration_Metrics()
   * @model
   * @generated
   */
  EList<OMetricInstance> getMetrics();

  /**
   * Returns the value of the '<em><b>Global Variable Definitions</b></em>' containment reference list.
   * The list contents are of type {@link edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition}.
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Global Variable Definitions</em>' containment reference list isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Global Variable Definitions</em>' containment reference list.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage#getConfiguration_GlobalVariableDefinitions()
   * @model containment="true"
   * @generated
   */
  EList<GlobalVariableDefinition> getGlobalVariableDefinitions();

  ConfigurationSet getConfigurationSet();

  void refreshGVDefinitions();

} // Configuration
