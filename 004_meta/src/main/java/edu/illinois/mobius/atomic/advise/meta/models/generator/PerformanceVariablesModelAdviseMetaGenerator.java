package edu.illinois.mobius.atomic.advise.meta.models.generator;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.core.projects.models.Project;
import org.eclipse.emf.ecore.EObject;

/**
 * Creates the performance variable model of a generated ADVISE model; returns its name.
 * @model
 */
public interface PerformanceVariablesModelAdviseMetaGenerator extends EObject {

	AdviseMAtomicModel getAdviseMModel();

	void setAdviseMModel(AdviseMAtomicModel value);

	String createPerformanceVariablesModel(GeneratorOptions genOptions, String adviseModelName, Project proj);

} // PerformanceVariablesModelAdviseMetaGenerator
