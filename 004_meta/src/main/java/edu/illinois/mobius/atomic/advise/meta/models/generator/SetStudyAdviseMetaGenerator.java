package edu.illinois.mobius.atomic.advise.meta.models.generator;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.core.projects.models.Project;
import org.eclipse.emf.ecore.EObject;

/**
 * Creates the set study of a generated model, one experiment per configuration; returns its name.
 * @model
 */
public interface SetStudyAdviseMetaGenerator extends EObject {

	AdviseMAtomicModel getAdviseMModel();

	void setAdviseMModel(AdviseMAtomicModel value);

	String createSetStudy(GeneratorOptions genOptions, String adviseModelName, String pvsName, Project proj);

} // SetStudyAdviseMetaGenerator
