package edu.illinois.mobius.legacy.Mobius.Utils;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;

/** A bug read back from its web page table, one cell per row. */
public class BugDataTest {
	@Test
	public void bugPageIsReadBackWithItsId() {
		// the id cell as writeHTML writes it, then the other cells in readHTML's order
		StringBuilder page = new StringBuilder("<HTML>\n\t<TABLE border=\"1\">\n\t<TR><TD><B>Bug #7</B>\n");
		for (String cell : new String[] { "crash", "today", "ann", "2.5", "all", "<B>Priority:</B>High",
				"<B>Status:</B>Open", "it crashes", "", "bob", "", "", "" })
			page.append("\t<TR><TD>").append(cell).append('\n');
		page.append("\t</TABLE>\n");
		BugData read = new BugData();
		read.readHTML(new BufferedReader(new StringReader(page.toString())));
		assertEquals(7, read.getId());
	}
}
