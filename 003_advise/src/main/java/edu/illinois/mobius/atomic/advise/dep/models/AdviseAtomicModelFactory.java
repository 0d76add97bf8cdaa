/*
 * Creates AdviseAtomicModel components and describes them to the framework: the five archive names
 * they need, the ADVISE type suffix, and a fresh AdviseInterface for legacy use.
 */
package edu.illinois.mobius.atomic.advise.dep.models;

import edu.illinois.mobius.atomic.advise.legacy.AdviseInterface;
import edu.illinois.mobius.atomic.dep.models.BaseAtomicModelFactory;
import edu.illinois.mobius.core.projects.dep.models.Project;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;

public class AdviseAtomicModelFactory extends BaseAtomicModelFactory {
	
	@Override
	public AdviseAtomicModel createComponent(String name, Project project) {
		// The factory passes itself, so each model holds the factory that created it.
		AdviseAtomicModel ret = new AdviseAtomicModel(name,project,this);
		return ret;
	}

	@Override
	public String[] getRequiredArchives() {
		return new String[] { "ADVISE", "base", "state", "mobutil", "dist" };
	}

	@Override
	public String getTypeSuffix() {
		return "ADVISE";
	}

	@Override
	public BaseInterfaceClass createLegacyInterface() {
		return new AdviseInterface();
	}	
}
