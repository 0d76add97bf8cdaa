package edu.illinois.mobius.atomic.advise.meta.models.configurations;

import edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsFactory
 * @model kind="package"
 * @generated
 */
public interface ConfigurationsPackage extends EPackage {
  /**
   * The package name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNAME = "configurations";

  /**
   * The package namespace URI.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_URI = "http://www.mobius.illinois.edu/atomic/advise/meta/configurations";

  /**
   * The package namespace name.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  String eNS_PREFIX = "configurations";

  /**
   * The singleton instance of the package.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  ConfigurationsPackage eINSTANCE = ConfigurationsPackageImpl.init();

  /**
   * The meta object id for the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationSetImpl <em>Configuration Set</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationSetImpl
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl#getConfigurationSet()
   * @generated
   */
  int CONFIGURATION_SET = 0;

  /**
   * The feature id for the '<em><b>Configurations</b></em>' map.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CONFIGURATION_SET__CONFIGURATIONS = 0;

  /**
   * The number of structural features of the '<em>Configuration Set</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CONFIGURATION_SET_FEATURE_COUNT = 1;

  /**
   * The meta object id for the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationImpl <em>Configuration</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationImpl
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl#getConfiguration()
   * @generated
   */
  int CONFIGURATION = 1;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CONFIGURATION__NAME = 0;

  /**
   * The feature id for the '<em><b>Description</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CONFIGURATION__DESCRIPTION = 1;

  /**
   * The feature id for the '<em><b>Adversary</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CONFIGURATION__ADVERSARY = 2;

  /**
   * The feature id for the '<em><b>Goals</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CONFIGURATION__GOALS = 3;

  /**
   * The feature id for the '<em><b>Metrics</b></em>' reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CONFIGURATION__METRICS = 4;

  /**
   * The feature id for the '<em><b>Global Variable Definitions</b></em>' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CONFIGURATION__GLOBAL_VARIABLE_DEFINITIONS = 5;

  /**
   * The number of structural features of the '<em>Configuration</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int CONFIGURATION_FEATURE_COUNT = 6;

  /**
   * The meta object id for the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.EStringToConfigurationMapImpl <em>EString To Configuration Map</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.EStringToConfigurationMapImpl
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl#getEStringToConfigurationMap()
   * @generated
   */
  int ESTRING_TO_CONFIGURATION_MAP = 2;

  /**
   * The feature id for the '<em><b>Key</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int ESTRING_TO_CONFIGURATION_MAP__KEY = 0;

  /**
   * The feature id for the '<em><b>Value</b></em>' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int ESTRING_TO_CONFIGURATION_MAP__VALUE = 1;

  /**
   * The number of structural features of the '<em>EString To Configuration Map</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int ESTRING_TO_CONFIGURATION_MAP_FEATURE_COUNT = 2;

  /**
   * The meta object id for the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.GlobalVariableDefinitionImpl <em>Global Variable Definition</em>}' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.GlobalVariableDefinitionImpl
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl#getGlobalVariableDefinition()
   * @generated
   */
  int GLOBAL_VARIABLE_DEFINITION = 3;

  /**
   * The feature id for the '<em><b>Value</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int GLOBAL_VARIABLE_DEFINITION__VALUE = 0;

  /**
   * The feature id for the '<em><b>Name</b></em>' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int GLOBAL_VARIABLE_DEFINITION__NAME = 1;

  /**
   * The number of structural features of the '<em>Global Variable Definition</em>' class.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   * @ordered
   */
  int GLOBAL_VARIABLE_DEFINITION_FEATURE_COUNT = 2;

  /**
   * Returns the meta object for class '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet <em>Configuration Set</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Configuration Set</em>'.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet
   * @generated
   */
  EClass getConfigurationSet();

  /**
   * Returns the meta object for the map '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet#getConfigurations <em>Configurations</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the map '<em>Configurations</em>'.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet#getConfigurations()
   * @see #getConfigurationSet()
   * @generated
   */
  EReference getConfigurationSet_Configurations();

  /**
   * Returns the meta object for class '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration <em>Configuration</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Configuration</em>'.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration
   * @generated
   */
  EClass getConfiguration();

  /**
   * Returns the meta object for the attribute '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getName <em>Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Name</em>'.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getName()
   * @see #getConfiguration()
   * @generated
   */
  EAttribute getConfiguration_Name();

  /**
   * Returns the meta object for the attribute '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getDescription <em>Description</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Description</em>'.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getDescription()
   * @see #getConfiguration()
   * @generated
   */
  EAttribute getConfiguration_Description();

  /**
   * Returns the meta object for the reference '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getAdversary <em>Adversary</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference '<em>Adversary</em>'.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getAdversary()
   * @see #getConfiguration()
   * @generated
   */
  EReference getConfiguration_Adversary();

  /**
   * Returns the meta object for the reference list '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getGoals <em>Goals</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference list '<em>Goals</em>'.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getGoals()
   * @see #getConfiguration()
   * @generated
   */
  EReference getConfiguration_Goals();

  /**
   * Returns the meta object for the reference list '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getMetrics <em>Metrics</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference list '<em>Metrics</em>'.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getMetrics()
   * @see #getConfiguration()
   * @generated
   */
  EReference getConfiguration_Metrics();

  /**
   * Returns the meta object for the containment reference list '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getGlobalVariableDefinitions <em>Global Variable Definitions</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the containment reference list '<em>Global Variable Definitions</em>'.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration#getGlobalVariableDefinitions()
   * @see #getConfiguration()
   * @generated
   */
  EReference getConfiguration_GlobalVariableDefinitions();

  /**
   * Returns the meta object for class '{@link EMap <em>EString To Configuration Map</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>EString To Configuration Map</em>'.
   * @see java.util.Map.Entry
   * @model keyType="org.eclipse.emf.ecore.EString"
   *        valueType="edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration"
   * @generated
   */
  EClass getEStringToConfigurationMap();

  /**
   * Returns the meta object for the attribute '{@link EMap <em>Key</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Key</em>'.
   * @see java.util.Map.Entry
   * @see #getEStringToConfigurationMap()
   * @generated
   */
  EAttribute getEStringToConfigurationMap_Key();

  /**
   * Returns the meta object for the reference '{@link EMap <em>Value</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the reference '<em>Value</em>'.
   * @see java.util.Map.Entry
   * @see #getEStringToConfigurationMap()
   * @generated
   */
  EReference getEStringToConfigurationMap_Value();

  /**
   * Returns the meta object for class '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition <em>Global Variable Definition</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for class '<em>Global Variable Definition</em>'.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition
   * @generated
   */
  EClass getGlobalVariableDefinition();

  /**
   * Returns the meta object for the attribute '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition#getValue_2 <em>Value</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Value</em>'.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition#getValue_2()
   * @see #getGlobalVariableDefinition()
   * @generated
   */
  EAttribute getGlobalVariableDefinition_Value();

  /**
   * Returns the meta object for the attribute '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition#getName <em>Name</em>}'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the meta object for the attribute '<em>Name</em>'.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition#getName()
   * @see #getGlobalVariableDefinition()
   * @generated
   */
  EAttribute getGlobalVariableDefinition_Name();

  /**
   * Returns the factory that creates the instances of the model.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the factory that creates the instances of the model.
   * @generated
   */
  ConfigurationsFactory getConfigurationsFactory();

  /**
   * <!-- begin-user-doc -->
   * Defines literals for the meta objects that represent
   * <ul>
   *   <li>each class,</li>
   *   <li>each feature of each class,</li>
   *   <li>each operation of each class,</li>
   *   <li>each enum,</li>
   *   <li>and each data type</li>
   * </ul>
   * <!-- end-user-doc -->
   * @generated
   */
  interface Literals {
    /**
     * The meta object literal for the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationSetImpl <em>Configuration Set</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationSetImpl
     * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl#getConfigurationSet()
     * @generated
     */
    EClass CONFIGURATION_SET = eINSTANCE.getConfigurationSet();

    /**
     * The meta object literal for the '<em><b>Configurations</b></em>' map feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference CONFIGURATION_SET__CONFIGURATIONS = eINSTANCE.getConfigurationSet_Configurations();

    /**
     * The meta object literal for the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationImpl <em>Configuration</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationImpl
     * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl#getConfiguration()
     * @generated
     */
    EClass CONFIGURATION = eINSTANCE.getConfiguration();

    /**
     * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute CONFIGURATION__NAME = eINSTANCE.getConfiguration_Name();

    /**
     * The meta object literal for the '<em><b>Description</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute CONFIGURATION__DESCRIPTION = eINSTANCE.getConfiguration_Description();

    /**
     * The meta object literal for the '<em><b>Adversary</b></em>' reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference CONFIGURATION__ADVERSARY = eINSTANCE.getConfiguration_Adversary();

    /**
     * The meta object literal for the '<em><b>Goals</b></em>' reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference CONFIGURATION__GOALS = eINSTANCE.getConfiguration_Goals();

    /**
     * The meta object literal for the '<em><b>Metrics</b></em>' reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference CONFIGURATION__METRICS = eINSTANCE.getConfiguration_Metrics();

    /**
     * The meta object literal for the '<em><b>Global Variable Definitions</b></em>' containment reference list feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference CONFIGURATION__GLOBAL_VARIABLE_DEFINITIONS = eINSTANCE.getConfiguration_GlobalVariableDefinitions();

    /**
     * The meta object literal for the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.EStringToConfigurationMapImpl <em>EString To Configuration Map</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.EStringToConfigurationMapImpl
     * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl#getEStringToConfigurationMap()
     * @generated
     */
    EClass ESTRING_TO_CONFIGURATION_MAP = eINSTANCE.getEStringToConfigurationMap();

    /**
     * The meta object literal for the '<em><b>Key</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute ESTRING_TO_CONFIGURATION_MAP__KEY = eINSTANCE.getEStringToConfigurationMap_Key();

    /**
     * The meta object literal for the '<em><b>Value</b></em>' reference feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EReference ESTRING_TO_CONFIGURATION_MAP__VALUE = eINSTANCE.getEStringToConfigurationMap_Value();

    /**
     * The meta object literal for the '{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.GlobalVariableDefinitionImpl <em>Global Variable Definition</em>}' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.GlobalVariableDefinitionImpl
     * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl#getGlobalVariableDefinition()
     * @generated
     */
    EClass GLOBAL_VARIABLE_DEFINITION = eINSTANCE.getGlobalVariableDefinition();

    /**
     * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute GLOBAL_VARIABLE_DEFINITION__VALUE = eINSTANCE.getGlobalVariableDefinition_Value();

    /**
     * The meta object literal for the '<em><b>Name</b></em>' attribute feature.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    EAttribute GLOBAL_VARIABLE_DEFINITION__NAME = eINSTANCE.getGlobalVariableDefinition_Name();

  }

} //ConfigurationsPackage
