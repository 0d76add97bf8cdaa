/*
 * Property tester that returns true only when the platform reports the OS as macosx, ignoring all
 * of its arguments.
 */
package edu.illinois.mobius.core.projects.propertyTesters;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.Platform;

public class IsOSXRunning extends PropertyTester {
	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		return Platform.getOS().equals("macosx")  ? true : false;
	}

}
