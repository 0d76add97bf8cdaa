package edu.illinois.mobius.atomic.advise.meta.models.generator;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.core.projects.models.Project;
import org.eclipse.emf.ecore.EObject;

/**
 * Creates the simulator of a generated study; returns its name.
 * @model
 */
public interface SimulatorAdviseMetaGenerator extends EObject {

	AdviseMAtomicModel getAdviseMModel();

	void setAdviseMModel(AdviseMAtomicModel value);

	String createSimulator(GeneratorOptions genOptions, String adviseModelName, String studName, Project proj);

} // SimulatorAdviseMetaGenerator
