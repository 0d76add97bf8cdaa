package edu.illinois.mobius.atomic.advise.meta.models.configurations;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Configuration Set</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet#getConfigurations <em>Configurations</em>}</li>
 * </ul>
 *
 * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage#getConfigurationSet()
 * @model
 * @generated
 */
public interface ConfigurationSet extends EObject {
  AdviseMAtomicModel getAdviseMModel();

  /**
   * Returns the value of the '<em><b>Configurations</b></em>' map.
   * The key is of type {@link java.lang.String},
   * and the value is of type {@link edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration},
   * <!-- begin-user-doc -->
   * <p>
   * If the meaning of the '<em>Configurations</em>' map isn't clear,
   * there really should be more of a description here...
   * </p>
   * <!-- end-user-doc -->
   * @return the value of the '<em>Configurations</em>' map.
   * @see edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage#getConfigurationSet_Configurations()
   * @model mapType="edu.illinois.mobius.atomic.advise.meta.models.configurations.EStringToConfigurationMap<org.eclipse.emf.ecore.EString, edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration>" containment="true" ordered="false"
   * @generated
   */
  EMap<String, Configuration> getConfigurations();

  void addConfiguration(Configuration conf);

  void removeConfiguration(Configuration conf);

  Configuration getConfiguration(String key);

  Configuration addNewConfiguration();

} // ConfigurationSet
