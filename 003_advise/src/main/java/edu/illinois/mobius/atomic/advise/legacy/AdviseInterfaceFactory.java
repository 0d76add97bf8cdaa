/*
 * Supplies new AdviseInterface instances through IBaseInterfaceClassFactory; className equals the
 * tag that AdviseInterface writes and checks in its saved block.
 */
package edu.illinois.mobius.atomic.advise.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.IBaseInterfaceClassFactory;

public class AdviseInterfaceFactory implements IBaseInterfaceClassFactory {

	public static final String className = "edu.illinois.mobius.atomic.advise.legacy.AdviseInterface";
	/* (non-Javadoc)
	 * @see edu.illinois.mobius.core.projects.legacy.IBaseInterfaceClassFactory#create()
	 */
	@Override
	public BaseInterfaceClass create() {
		return new AdviseInterface();
	}

	/* (non-Javadoc)
	 * @see edu.illinois.mobius.core.projects.legacy.IBaseInterfaceClassFactory#getClassName()
	 */
	@Override
	public String getClassName() {
		return className;
	}

}
