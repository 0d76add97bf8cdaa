package edu.illinois.mobius.legacy.Mobius.Utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;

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

	@Test
	public void bugPageWrittenByWriteHTMLIsReadBack() throws Exception {
		BugData bug = new BugData(7, "ann", "today", "crash", "it crashes", "2.5", "bob", 1, "all", 0);
		bug.fixBug("carl", "tomorrow", "2.6", "a patch", "Main.java");
		StringWriter page = new StringWriter();
		BufferedWriter w = new BufferedWriter(page);
		bug.writeHTML(w);
		w.flush();
		BugData read = new BugData();
		read.readHTML(new BufferedReader(new StringReader("<HTML>\n" + page + "</HTML>\n")));
		assertEquals(7, read.getId());
		assertEquals("High", read.getPriority());
		assertEquals("Open", read.getStatus());
		// each field comes from its own cell, shown as the page shows it (label, then value)
		String[] shown = { read.ShortDescription, read.FindDate, read.Finder, read.BugBuild, read.Architecture,
				read.LongDescription, read.BugFixBuild, read.Fixer, read.FixDate, read.Solution, read.FilesFixed };
		for (int i = 0; i < shown.length; i++)
			shown[i] = shown[i].replaceAll("<[^>]*>", "").trim();
		assertArrayEquals(new String[] { "crash", "today", "Submitted By:ann", "In Build: 2.5", "Architecture(s): all",
				"Description:it crashes", "Fixed in Build:2.6", "Fixed By: carl", "Fix Date: tomorrow", "Fix:a patch",
				"Files Changed:Main.java" },
				shown);
	}

	@Test
	public void bugListPageWrittenByTheReportIsParsedBackIntoItsList() throws Exception {
		// one bug of each status the report's menu offers: Open, Closed, Postponed, Not a bug, JDK bug
		BugReport report = new BugReport();
		for (int status = 0; status <= 4; status++)
			report.Bugs.addElement(new BugData(status, "ann", "today", "bug " + status, "it fails", "2.5", "bob", 1, "all", status));
		File page = File.createTempFile("bugs", ".html");
		page.deleteOnExit();
		report.writeHTML(page.getPath());
		BugReport parsed = new BugReport();
		parsed.UserInStream = new BufferedReader(new StringReader(page.getPath() + "\n"));
		parsed.readHTML("bugs.db");
		assertEquals(5, parsed.Bugs.size());
		for (int i = 0; i <= 4; i++) {
			assertEquals(i, parsed.Bugs.elementAt(i).getId());
			assertEquals(i, parsed.Bugs.elementAt(i).Status);
		}
	}
}
