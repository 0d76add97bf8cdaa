/*
 * Defines the ADVISE kind of atomic model on top of BaseAtomicModel and supplies an
 * AdviseInterface as its legacy interface object; construction passes the name, project and
 * creating factory straight to the base class.
 */
package edu.illinois.mobius.atomic.advise.dep.models;

import edu.illinois.mobius.atomic.advise.legacy.AdviseInterface;
import edu.illinois.mobius.atomic.dep.models.BaseAtomicModel;
import edu.illinois.mobius.core.projects.dep.models.Project;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;

import java.util.Vector;

public class AdviseAtomicModel extends BaseAtomicModel {

	public AdviseAtomicModel(String name, Project p, AdviseAtomicModelFactory f) {
		super(name, p, f);
	}

	@Override
	public Vector<BaseStateVariableObject> getListOfStateVariables() {
		return null;
	}

	@Override
	protected BaseInterfaceClass createBaseInterfaceClass() {
		// A new AdviseInterface is made on each call.
		return new AdviseInterface();
	}

}
