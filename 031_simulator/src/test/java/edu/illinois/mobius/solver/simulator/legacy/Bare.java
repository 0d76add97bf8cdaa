package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Simulator settings and editor made without running their constructors, which need the Eclipse
 * platform (preferences) and a project; everything else is the simulator's own code.
 */
class Bare {
	/** Settings without a study, for batch (steady-state) variables that need no time points. */
	static class Info extends SimInfoClass {
		Info() {
			super(null);
		}

		@Override
		public BaseStudyInfoClass getStudyInfo() {
			return null;
		}
	}

	/** Editor whose status lines are collected. */
	static class Sim extends Simulator {
		static final List<String> status = new ArrayList<String>();

		Sim() {
			super(null);
		}

		@Override
		public void addStatus(String line, boolean newline) {
			status.add(line);
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T make(Class<T> c) throws Exception {
		Constructor<?> ctor = sun.reflect.ReflectionFactory.getReflectionFactory()
				.newConstructorForSerialization(c, Object.class.getDeclaredConstructor());
		return (T) ctor.newInstance();
	}
}
