/*
 * Supplies the legacy fault tree interface to the core project code: create builds a new
 * FaultTreeInterface on every call, and getClassName returns that class's fully qualified name.
 */
package edu.illinois.mobius.atomic.faulttree;

import edu.illinois.mobius.atomic.faulttree.legacy.FaultTreeInterface;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.IBaseInterfaceClassFactory;

public class FaultTreeInterfaceFactory implements IBaseInterfaceClassFactory {
	public static final String className ="edu.illinois.mobius.atomic.faulttree.legacy.FaultTreeInterface";

	@Override
	public BaseInterfaceClass create() {
		return new FaultTreeInterface();
	}

	@Override
	public String getClassName() {
		return className;
	}

}
