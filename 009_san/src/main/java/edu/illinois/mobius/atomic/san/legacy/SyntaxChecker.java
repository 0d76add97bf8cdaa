package edu.illinois.mobius.atomic.san.legacy;

import edu.illinois.mobius.core.util.legacy.SwingHelper;

import java.awt.Frame;

/**
 * Checks the activation and reactivation predicates the execution policy dialog is about to
 * accept; a failing predicate is reported in an error box over the parent frame.
 */
class SyntaxChecker {
	protected Frame ParentFrame;

	public SyntaxChecker(Frame parent) {
		ParentFrame = parent;
	}

	/**
	 * true when the predicate passes; otherwise shows why and returns false. An empty predicate
	 * (no execution policy) passes.
	 */
	public boolean checkPredicate(String Predicate) {
		String Error = findError(Predicate);
		if (Error == null)
			return true;
		SwingHelper.showError(ParentFrame, "Predicate Syntax Error", Error);
		return false;
	}

	/**
	 * null, or the first problem: a complex predicate needs both a "return" and a semicolon (as
	 * ActivityPanelObject.isValidSyntax requires), and its (), [] and {} must pair up.
	 */
	String findError(String Predicate) {
		if ((Predicate.indexOf("return") < 0) != (Predicate.indexOf(";") < 0))
			return "Use of a complex expression requires both a \"return\" and a semicolon.";
		StringBuilder Open = new StringBuilder();
		for (int i = 0; i < Predicate.length(); i++) {
			char c = Predicate.charAt(i);
			int kind = "([{".indexOf(c);
			if (kind >= 0) {
				Open.append(")]}".charAt(kind));
			} else if (")]}".indexOf(c) >= 0) {
				if (Open.length() == 0 || Open.charAt(Open.length() - 1) != c)
					return "Unmatched '" + c + "' at position " + (i + 1) + ".";
				Open.setLength(Open.length() - 1);
			}
		}
		if (Open.length() > 0)
			return "Missing '" + Open.charAt(Open.length() - 1) + "' at the end.";
		return null;
	}
}
