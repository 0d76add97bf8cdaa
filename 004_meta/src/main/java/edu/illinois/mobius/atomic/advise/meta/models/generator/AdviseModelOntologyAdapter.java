package edu.illinois.mobius.atomic.advise.meta.models.generator;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGInstancePartition;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.core.projects.models.Project;
import org.eclipse.emf.ecore.EObject;

/**
 * Builds an ADVISE atomic model from a part of an ADVISE-Meta model's attack execution graph.
 * @model
 */
public interface AdviseModelOntologyAdapter extends EObject {

	String getAegUri();

	void setAegUri(String value);

	AdviseMAtomicModel getAdviseMModel();

	void setAdviseMModel(AdviseMAtomicModel value);

	/**
	 * A new ADVISE model named <tt>name</tt> (or a free variant of it) in <tt>proj</tt>, holding the
	 * elements of <tt>part</tt>.
	 */
	AdviseAtomicModel createAdviseModel(GeneratorOptions genOptions, OAEGInstancePartition part, String name, Project proj);

} // AdviseModelOntologyAdapter
