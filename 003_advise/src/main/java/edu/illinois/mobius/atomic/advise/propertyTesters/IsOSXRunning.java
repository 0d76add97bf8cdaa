/*
 * Property tester that returns true only when the running platform is macOS; it ignores receiver,
 * property, arguments and expected value.
 */
package edu.illinois.mobius.atomic.advise.propertyTesters;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.Platform;

public class IsOSXRunning extends PropertyTester {

	@Override
	public boolean test(Object receiver, String property, Object[] args,
			Object expectedValue) {
		return Platform.getOS().equals(Platform.OS_MACOSX) ? true : false;
	}

}
