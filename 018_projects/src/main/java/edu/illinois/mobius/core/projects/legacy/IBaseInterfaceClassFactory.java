/*
 * Produces BaseInterfaceClass instances and reports a class-name string.
 */
package edu.illinois.mobius.core.projects.legacy;

public interface IBaseInterfaceClassFactory {
	BaseInterfaceClass create();

	String getClassName();
}
