package edu.illinois.mobius.atomic.advise.meta.models.configurations;

import edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage
 * @generated
 */
public interface ConfigurationsFactory extends EFactory {
  /**
   * The singleton instance of the factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  ConfigurationsFactory eINSTANCE = ConfigurationsFactoryImpl.init();

  /**
   * Returns a new object of class '<em>Configuration Set</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Configuration Set</em>'.
   * @generated
   */
  ConfigurationSet createConfigurationSet();

  /**
   * Returns a new object of class '<em>Configuration</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Configuration</em>'.
   * @generated
   */
  Configuration createConfiguration();

  /**
   * Returns a new object of class '<em>Global Variable Definition</em>'.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return a new object of class '<em>Global Variable Definition</em>'.
   * @generated
   */
  GlobalVariableDefinition createGlobalVariableDefinition();

  /**
   * Returns the package supported by this factory.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @return the package supported by this factory.
   * @generated
   */
  ConfigurationsPackage getConfigurationsPackage();

} //ConfigurationsFactory
