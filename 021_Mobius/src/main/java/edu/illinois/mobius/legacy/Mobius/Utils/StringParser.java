package edu.illinois.mobius.legacy.Mobius.Utils;

import java.util.Vector;

/**
 * Finds the state variables of one model that a piece of C++ code refers to. Code names them
 * as <tt>Model-&gt;variable</tt>, e.g. <tt>Server-&gt;queue-&gt;Mark()</tt> uses variable
 * <tt>queue</tt> of model <tt>Server</tt>.
 */
public class StringParser {
	private final String code;
	private final String modelName;

	public StringParser(String code, String modelName) {
		this.code = code;
		this.modelName = modelName;
	}

	/**
	 * Returns each variable name of the model used in the code, once, in order of first use.
	 */
	public Vector<String> Parse() {
		StringSet names = new StringSet();
		int from = 0;
		int at;
		while (modelName.length() > 0 && (at = code.indexOf(modelName, from)) >= 0) {
			from = at + modelName.length();
			// The model name must stand alone, not be part of a longer identifier.
			if (at > 0 && isIdentifierChar(code.charAt(at - 1)))
				continue;
			int i = skipBlanks(from);
			if (!code.startsWith("->", i))
				continue;
			i = skipBlanks(i + 2);
			int start = i;
			while (i < code.length() && isIdentifierChar(code.charAt(i)))
				i++;
			if (i > start && !Character.isDigit(code.charAt(start)))
				names.Add(code.substring(start, i));
		}
		return names;
	}

	private int skipBlanks(int i) {
		while (i < code.length() && Character.isWhitespace(code.charAt(i)))
			i++;
		return i;
	}

	private static boolean isIdentifierChar(char c) {
		return Character.isLetterOrDigit(c) || c == '_';
	}
}
