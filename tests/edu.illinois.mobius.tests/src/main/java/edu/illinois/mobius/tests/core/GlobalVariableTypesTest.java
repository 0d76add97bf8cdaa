package edu.illinois.mobius.tests.core;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

import edu.illinois.mobius.study.legacy.HeaderfileWriter;
import edu.illinois.mobius.tests.Products;

/**
 * Study code generation for global variables typed as the models name them (lower case, as
 * GlobalsDialog offers them: "int", "bool", "char"), which GVType.getByName must accept.
 */
public class GlobalVariableTypesTest {
	@Test
	public void studyHeaderDeclaresIntBoolAndCharGlobals() throws Exception {
		File dir = Products.tempDir("gvtypes");
		Vector<String> names = new Vector<String>(java.util.List.of("count", "flag", "letter", "rate"));
		Hashtable<String, String> types = new Hashtable<String, String>();
		types.put("count", "int");
		types.put("flag", "bool");
		types.put("letter", "char");
		types.put("rate", "double");
		new HeaderfileWriter().writeHeaderFile(dir.getPath() + File.separator, "", "Gv", 4, names, types, null, "/");
		String h = Files.readString(new File(dir, "GvStudy.h").toPath());
		for (String line : new String[] { "extern Int count;", "extern Bool flag;", "extern Char letter;",
				"extern Double rate;", "int *countValues;", "bool *flagValues;", "char *letterValues;" })
			assertTrue(line + " in\n" + h, h.contains(line));
	}
}
