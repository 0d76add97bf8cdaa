/*
 * Declares the EMF features of one run's options: the ADVISE-Meta model, a destination project
 * name, four flags choosing outputs, the configurations, a new component name and a
 * start-simulation flag.
 */
package edu.illinois.mobius.atomic.advise.meta.models.generator;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The options of one generator run: what to generate, for which configurations, into which project.
 * @model
 */
public interface GeneratorOptions extends EObject {

	AdviseMAtomicModel getAdviseMModel();

	void setAdviseMModel(AdviseMAtomicModel value);

	/**
	 * The destination project is held as a name string, not as a Project reference.
	 */
	String getDestinationProject();

	void setDestinationProject(String value);

	boolean isGenAdviseModel();

	void setGenAdviseModel(boolean value);

	boolean isGenPVModel();

	void setGenPVModel(boolean value);

	boolean isGenRangeStudy();

	void setGenRangeStudy(boolean value);

	boolean isGenSimulator();

	void setGenSimulator(boolean value);

	/**
	 * No setter is declared; callers edit this live list in place.
	 */
	EList<Configuration> getConfigs();

	String getNewCompName();

	void setNewCompName(String value);

	/**
	 * Kept separate from isGenSimulator, so generating and starting simulation are chosen
	 * independently.
	 */
	boolean isStartSimulation();

	void setStartSimulation(boolean value);

} // GeneratorOptions
