/*
 * Receives process output, logs each chunk to the default console, moves any submodel-library
 * marker into the editor status, and appends the remaining text to a shared string vector.
 */
package edu.illinois.mobius.solver.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.projects.legacy.ProcessMonitorAdaptor;

import java.util.Vector;

public class VectorPMAdaptor implements ProcessMonitorAdaptor {

	Vector<String> _vector;
	BaseSolverEditor _editor;

	public VectorPMAdaptor(Vector<String> vector, BaseSolverEditor editor) {
		_vector = vector;
		_editor = editor;
	}

	public synchronized void processOutputReported(String out) {
		ConsoleManager.GetDefault().logDetailed(out, false);

		// For "aNEW_SUBMODEL_LIB:[lib]b" the 18-character marker gives status "  lib" and leaves
		// "ab"; an empty remainder is not added.
		int start = out.indexOf("NEW_SUBMODEL_LIB:[");
		if (start > -1) {
			int end = out.indexOf("]", start);
			String s = out.substring(start + 18, end);
			_editor.addStatus("  " + s);

			out = out.substring(0, start) + out.substring(end + 1);
		}

		if (out.length() > 0) {
			_vector.add(out + '\n');
		}
	}

	public synchronized void clear() {
		_vector.clear();
	}
}
