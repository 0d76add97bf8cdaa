/*
 * Checks the text rules that SAN validation rests on. GateParser picks place names out of gate
 * code, a gate reports a place missing from the valid set or an empty function, and
 * SyntaxChecker.findError checks predicates.
 */
package edu.illinois.mobius.atomic.san.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

/** The text rules gate, activity and execution-policy validation rest on. */
public class SanTextRulesTest {

	private static StringSet placesIn(String text, String... placeNames) {
		// Returns the names parseSANSyntax finds, given the known place names that plain whole
		// words are matched against.
		return new GateParser(text).parseSANSyntax(new StringSet(), new Vector<String>(Arrays.asList(placeNames)));
	}

	@Test
	public void gateParserFindsMarkedNamesOutsideComments() {
		String gate = "// r->Mark()--;\n"
				+ "if (queue->Mark() > 0 && a->b->Mark() == 2) /* s->Mark() */\n"
				+ "  server->Mark()++;";
		assertEquals(Arrays.asList("queue", "a", "server"), placesIn(gate));
	}

	@Test
	public void gateParserFindsPlainPlaceNamesOnlyAsWholeWords() {
		// xp1 and p1_x do not count as p1; only the standalone p1 in p1*2 does, and p2 does not
		// occur.
		assertEquals(Arrays.asList("p1"), placesIn("xp1 + p1_x + p1*2", "p1", "p2"));
		assertEquals(Arrays.asList(), placesIn("xp1 + p1_x", "p1"));
	}

	@Test
	public void undeclaredPlaceIsReportedByTheGate() {
		InputGatePanelObject gate = new InputGatePanelObject();
		gate.setPredicate("queue->Mark() > 0");
		StringSet valid = new StringSet();
		valid.Add("buffer");
		assertEquals("Invalid Place name: queue",
				gate.validateGate(gate.getPredicate(), "Predicate", valid, new Vector<Object>()));
		assertEquals("Function is empty", gate.validateGate("", "Function", valid, new Vector<Object>()));
	}

	@Test
	public void predicateSyntax() {
		// A null frame is enough, since findError shows no dialog.
		SyntaxChecker checker = new SyntaxChecker(null);
		assertNull(checker.findError(""));
		assertNull(checker.findError("p->Mark() > (q->Mark() + 1)"));
		// Both a return and a semicolon appear and every bracket pairs, so the predicate passes.
		assertNull(checker.findError("if (p->Mark() > 0) { return 1; } return 0;"));
		assertEquals("Use of a complex expression requires both a \"return\" and a semicolon.",
				checker.findError("return p->Mark() > 0"));
		// Positions count from 1: the extra ')' is the 14th character.
		assertEquals("Unmatched ')' at position 14.", checker.findError("p->Mark() > 0)"));
		// The '(' is closed but the '{' is not, so its closer '}' is reported as missing.
		assertEquals("Missing '}' at the end.", checker.findError("if (x) { return 1;"));
	}
}
