/*
 * Creates model objects for the configurations EMF package, one typed method per classifier
 * (configuration set, configuration, string-to-configuration map entry, global variable
 * definition). `init` prefers the factory already registered for the package namespace URI and
 * builds a new one only when none is found. The generic `create(EClass)` dispatches on the
 * classifier ID to those typed methods.
 */
package edu.illinois.mobius.atomic.advise.meta.models.configurations.impl;

import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.GlobalVariableDefinition;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

public class ConfigurationsFactoryImpl extends EFactoryImpl implements ConfigurationsFactory {
	public static ConfigurationsFactory init() {
		try {
			// The cast to ConfigurationsFactory is inside the try, so a registered factory of some
			// other type fails here and ends up in the catch rather than reaching the caller.
			ConfigurationsFactory theConfigurationsFactory = (ConfigurationsFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.mobius.illinois.edu/atomic/advise/meta/configurations");
			if (theConfigurationsFactory != null) {
				return theConfigurationsFactory;
			}
		}
		catch (Exception exception) {
			// Lookup failures are logged and swallowed, so `init` still falls through and returns
			// a fresh factory instead of throwing.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ConfigurationsFactoryImpl();
	}

	public ConfigurationsFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// Classifier IDs come from ConfigurationsPackage constants; any ID outside the four
		// handled cases, such as an EClass from another package, raises IllegalArgumentException
		// naming that class.
		switch (eClass.getClassifierID()) {
			case ConfigurationsPackage.CONFIGURATION_SET: return createConfigurationSet();
			case ConfigurationsPackage.CONFIGURATION: return createConfiguration();
			// The typed method returns a Map.Entry, so this cast depends on the entry
			// implementation also being an EObject; otherwise it throws ClassCastException.
			case ConfigurationsPackage.ESTRING_TO_CONFIGURATION_MAP: return (EObject)createEStringToConfigurationMap();
			case ConfigurationsPackage.GLOBAL_VARIABLE_DEFINITION: return createGlobalVariableDefinition();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public ConfigurationSet createConfigurationSet() {
		ConfigurationSetImpl configurationSet = new ConfigurationSetImpl();
		return configurationSet;
	}

	public Configuration createConfiguration() {
		ConfigurationImpl configuration = new ConfigurationImpl();
		return configuration;
	}

	public Map.Entry<String, Configuration> createEStringToConfigurationMap() {
		EStringToConfigurationMapImpl eStringToConfigurationMap = new EStringToConfigurationMapImpl();
		return eStringToConfigurationMap;
	}

	public GlobalVariableDefinition createGlobalVariableDefinition() {
		GlobalVariableDefinitionImpl globalVariableDefinition = new GlobalVariableDefinitionImpl();
		return globalVariableDefinition;
	}

	public ConfigurationsPackage getConfigurationsPackage() {
		// Casts whatever package this factory is attached to, so it assumes the owner is a
		// ConfigurationsPackage.
		return (ConfigurationsPackage)getEPackage();
	}

	@Deprecated
	public static ConfigurationsPackage getPackage() {
		// Reading eINSTANCE gives the package singleton and causes the package to load if it has
		// not been already.
		return ConfigurationsPackage.eINSTANCE;
	}

} //ConfigurationsFactoryImpl
