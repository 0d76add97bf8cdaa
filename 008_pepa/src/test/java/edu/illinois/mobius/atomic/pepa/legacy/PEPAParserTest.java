/*
 * Drives PEPAParser over a Yylex lexer on short PEPA texts and checks the PEPASession it returns:
 * definitions, parameters, line numbers and the printed process tree. It also covers recovery from
 * a bad definition, a fatal unfinished input and the PEPA Workbench form. Two further tests cover
 * the order of generated local variables after substitution and the LaTeX output of a hide set.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class PEPAParserTest {

	/**
	 * Each call builds a fresh lexer and parser, so parseErrors starts empty in every test.
	 */
	private static PEPAParser parser(String text) {
		return new PEPAParser(new Yylex(new StringReader(text)));
	}

	@Test
	public void parsesParametersCooperationHidingFunctionalRateAndGuards() throws Exception {
		String model = "// queue\n"
				+ "lambda := 2.0;  mu := lambda * 1.5 + 1;\n"
				+ "Queue[n, max] = [n < max] => (arrive, lambda).Queue[n+1, max]\n"
				+ "   + [n > 0 && !(n == max)] => (serve, mu).Queue[n-1, max]\n"
				+ "   + [n == max] => (serve, f(n)).Queue[n-1, max];\n"
				+ "Server = (serve, T).(rest, 3).Server;\n"
				+ "System = (Queue[0, 5] <serve> Server)/{rest};\n";
		PEPAParser p = parser(model);
		PEPASession ps = (PEPASession) p.parse().value;

		assertTrue(ps.getValidModel());
		assertTrue(p.parseErrors.isEmpty());
		// Cooperation and hide sets print in square brackets, and the parentheses of the source
		// are dropped.
		assertEquals("Queue[0,5] <[serve]> Server/[rest]", ps.proc.toString());
		assertEquals(Arrays.asList("n", "max"), ps.procparms.get("Queue"));
		assertEquals(Integer.valueOf(3), ps.defLineNumbers.get("Queue"));
		assertEquals(Integer.valueOf(7), ps.defLineNumbers.get("System"));
		assertEquals("((lambda * 1.5) + 1)", ps.vardefs.get("mu").toString());
		// Every binary operator gains parentheses, and the guard n > 0 comes back as ! (n <= 0).
		assertEquals("[(n < max)] => (arrive,lambda).Queue[(n + 1),max]"
				+ " + [((! (n <= 0)) && (! (n == max)))] => (serve,mu).Queue[(n - 1),max]"
				+ " + [(n == max)] => (serve,f(n)).Queue[(n - 1),max]",
				ps.procdefs.get("Queue").toString());
		// The passive rate T prints as infty.
		assertEquals("(serve,infty).(rest,3).Server", ps.procdefs.get("Server").toString());
	}

	@Test
	public void invalidDefinitionsAreReportedWithTheirLines() throws Exception {
		PEPAParser p = parser("r := 1;\nP = (a, r).P $ Q;\nQ = (b, r).;\nSys = P <a> Q;\n");
		PEPASession ps = (PEPASession) p.parse().value;

		assertFalse(ps.getValidModel());
		Vector<Integer> lines = new Vector<Integer>();
		for (ParseError e : p.parseErrors) {
			assertEquals("Invalid process definition", e.getMessage());
			lines.add(e.getLineNumber());
		}
		assertEquals(Arrays.asList(2, 3), lines);
		// The system equation is still built, even though both of its processes had faulty
		// definitions.
		assertEquals("P <[a]> Q", ps.proc.toString());
	}

	@Test
	public void anUnfinishedModelStopsTheParse() {
		try {
			// The rate pair of Q is never closed, so the parse ends with an exception rather than
			// a recorded error.
			parser("P = (a, r).P;\nQ = (b, r\n").parse();
			fail("no exception");
		} catch (Exception e) {
			// PEPAInfoClass.parseModel catches this and keeps the previous session
		}
	}

	@Test
	public void readsPepaWorkbenchForm() throws Exception {
		// In this form a '%' line comes first, definitions start with '#', and the final unnamed
		// line is the system equation, stored under "System".
		PEPASession ps = (PEPASession) parser("%\n#r := 0.5;\n#P = (a, r).P;\nP || P\n").parse().value;
		assertEquals("P || P", ps.proc.toString());
		assertEquals("P || P", ps.procdefs.get("System").toString());
		assertEquals("0.5", ps.vardefs.get("r").toString());
	}

	@Test
	public void aValidPepaWorkbenchModelIsMarkedValid() throws Exception {
		PEPAParser p = parser("%\n#r := 0.5;\n#P = (a, r).P;\nP || P\n");
		PEPASession ps = (PEPASession) p.parse().value;
		// The session's own parseErrors must be empty as well as the validity flag set.
		assertTrue(ps.getValidModel());
		assertTrue(ps.parseErrors.isEmpty());
	}

	@Test
	public void aLocalValueNamesNoLocalDeclaredAfterIt() throws Exception {
		PEPASession ps = (PEPASession) parser("lambda := 2.0;  mu := lambda * 1.5 + 1;\n"
				+ "P = (a, mu).P;\nSys = P;\n").parse().value;
		ps.substituteDefinitions(); // as PEPAInfoClass.parseModel does before the files are written
		StringWriter out = new StringWriter();
		try (BufferedWriter h = new BufferedWriter(out)) {
			new PEPAHeaderFileWriter().outputLocalVariables(ps, h);
		}
		Set<String> declared = new HashSet<String>();
		// Each non-empty line reads "static double NAME = EXPR;". Every _PEPALocal name on the
		// right must be declared on an earlier line, so mu, which uses lambda, must follow it.
		for (String line : out.toString().split("\n")) {
			if (line.isEmpty())
				continue;
			String[] sides = line.split(" = ");
			Matcher m = Pattern.compile("\\w+_PEPALocal").matcher(sides[1]);
			while (m.find())
				assertTrue(line, declared.contains(m.group()));
			declared.add(sides[0].substring("static double ".length()));
		}
		assertTrue(declared.contains("mu_PEPALocal"));
	}

	@Test
	public void aHiddenProcessInTheCellOfItsHideSetIsWrittenBeforeTheHideSet() throws Exception {
		// The hide set spans a line break; the hidden process P must still be written before its
		// \PEPAHide set.
		PEPASession ps = (PEPASession) parser("P = (a, 1).(b, 2).P;\nSys = P/{a,\n     b};\n").parse().value;
		assertTrue(ps.toLaTeXString().contains("\\PEPAag{P}\\PEPAHide \\{ \\PEPAact{a}, \\PEPAact{b}\\}"));
	}
}
