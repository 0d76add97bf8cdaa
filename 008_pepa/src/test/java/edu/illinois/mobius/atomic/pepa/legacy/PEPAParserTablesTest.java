/*
 * Runs the CUP generator on the grammar into a temporary directory and compares its output with
 * the committed parser and symbol class. The three packed tables are cut out of both parser
 * sources by regex and compared as text. Each constant in the generated sym.java must equal the
 * field of the same name in the compiled sym class, and the counts must agree.
 */
package edu.illinois.mobius.atomic.pepa.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * PEPAParser.java must be what CUP makes of src/main/cup/PEPAParser.cup: same parse tables, same
 * terminal numbers as sym.java.
 */
public class PEPAParserTablesTest {

	private static final String SOURCE = "src/main/java/edu/illinois/mobius/atomic/pepa/legacy/";

	@Test
	public void grammarReproducesTheParserTablesAndSymbols() throws Exception {
		File out = Files.createTempDirectory("cup").toFile();
		java_cup.Main.main(new String[] { "-destdir", out.getPath(), "-package", "edu.illinois.mobius.atomic.pepa.legacy",
				"-parser", "PEPAParser", "-symbols", "sym", "-nosummary", "-nowarn", "src/main/cup/PEPAParser.cup" });

		String generated = read(new File(out, "PEPAParser.java"));
		String committed = read(new File(SOURCE + "PEPAParser.java"));
		for (String table : new String[] { "_production_table", "_action_table", "_reduce_table" })
			assertEquals(table, table(generated, table), table(committed, table));

		// Each match is one terminal constant, with the name in group 1 and its number in group 2.
		Matcher m = Pattern.compile("public static final int (\\w+) = (\\d+);").matcher(read(new File(out, "sym.java")));
		int count = 0;
		for (; m.find(); count++) {
			Field f = sym.class.getField(m.group(1));
			assertEquals(m.group(1), Integer.parseInt(m.group(2)), f.getInt(null));
		}
		// Equal counts rule out fields in sym that the generated file no longer declares, which
		// the loop alone would not catch.
		assertEquals(sym.class.getFields().length, count);
	}

	private static String read(File f) throws Exception {
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	private static String table(String source, String name) {
		// With DOTALL, the lazy group takes the string array body across lines up to the first
		// "});". The optional [][] accepts the name written with or without the array brackets
		// before " =".
		Matcher m = Pattern.compile(Pattern.quote(name) + "(?:\\[\\]\\[\\])? =\\s*unpackFromStrings\\(new String\\[\\] \\{(.*?)\\}\\);",
				Pattern.DOTALL).matcher(source);
		assertTrue(name, m.find());
		return m.group(1);
	}
}
