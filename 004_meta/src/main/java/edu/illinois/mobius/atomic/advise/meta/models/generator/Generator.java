package edu.illinois.mobius.atomic.advise.meta.models.generator;

import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Runs the generation described by its options on a thread of its own and collects progress messages.
 * @model
 */
public interface Generator extends EObject {

	GeneratorOptions getGenOptions();

	void setGenOptions(GeneratorOptions value);

	EList<AdviseAtomicModel> getAdviseModels();

	EList<String> getMessages();

	/**
	 * Starts generating on a new thread. When the run ends, the adapters get a SET notification
	 * with no feature, from true to false, on the UI thread.
	 */
	void start();

	/**
	 * Interrupts the running generation.
	 */
	void cancel();

} // Generator
