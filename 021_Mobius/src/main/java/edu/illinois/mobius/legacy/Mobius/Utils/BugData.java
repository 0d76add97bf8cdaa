package edu.illinois.mobius.legacy.Mobius.Utils;

import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.BufferedReader;
import java.io.BufferedWriter;

/****************************************************************************
 * Class BugData:                                                           *
 * This class represents a reported bug and it's fixes.                     *
 *                                                                          *
 ****************************************************************************/
public class BugData 
{
	private static final boolean Debug = false;

	/**
	 * The text after these prefixes, up to the next tag and trimmed, is matched with compareTo, so
	 * it must equal a name exactly, with no case differences.
	 */
	private static final String StatusPrefix    = "<B>Status:</B>";
	private static final String PriorityPrefix  = "<B>Priority:</B>";
	private static final String TableElementDelimiter = "<TD";
	private static final String EndTableDelimiter     = "</TABLE>";

	/** 
	   Current line read from input stream.
	 */
	protected String NextLine;

	/** 
	   Identification number for this bug.
	 */
	protected int    BugId;

	/** 
	   Person who found this bug.
	 */
	protected String Finder;

	/** 
	   Date when this bug was found.
	 */
	protected String FindDate;

	/** 
	   Short description of the bug (ie: one line).
	 */
	protected String ShortDescription;

	/** 
	   Long description.
	 */
	protected String LongDescription;

	/** 
	   Build version in which this bug is found.
	 */
	protected String BugBuild;

	/** 
	   Person assigned to fix the bug.
	 */
	protected String Fixer;

	/** 
	   Solution summary.
	 */
	protected String Solution;

	/**
	 * FixDate is empty when unfixed (10-argument constructor) or "Never" (default constructor).
	 */
	protected String FixDate;

	/** 
	   Build version in which this bug is fixed.
	 */
	protected String BugFixBuild;

	/** 
	   The ranking of the bug from Critical, High, Medium, Low.
	 */
	protected int Priority;

	/** 
	   Machine architecture on which the bug appears/holds.
	 */
	protected String Architecture;

	/** 
	   Status of bug from Open, Closed, Postponed, Not A Bug, JDK Bug.
	 */
	protected int Status;

	/** 
	   Code files that have been changed to fix this bug
	 */
	protected String FilesFixed;

	/**
	 * Always written by writeObject. readObject also accepts versions 1 and 2, which lack later
	 * fields.
	 */
	private static final int ClassVersion = 3;
	
	/****************************************************************************
	 * BugData::BugData:                                                        *
	 * Constructor, used to consturct a new bug object.                         *
	 ****************************************************************************/
	public BugData()
	{
		BugId            = -1;
		Finder           = "Anonymous";
		Fixer            = "Someone";
		ShortDescription = "A bug";
		LongDescription  = "Something doesn't work somewhere";
		Solution         = "Hand waving";
		// 3 is "Low" and 0 is "Open" under the integer-to-string translations below.
		Priority         = 3;
		Status           = 0;
		BugBuild         = "One of those ones";
		Architecture     = "All known";
		FindDate         = "Sometime";
		FixDate          = "Never";
		FilesFixed       = "";
		BugFixBuild      = "";
	}

	/****************************************************************************
	 * BugData::BugData:                                                        *
	 * Constructor, used to consturct a new bug object.                         *
	 ****************************************************************************/
	public BugData(int TheBugId, String TheFinder, String TheDate, String TheShortDes, String TheLongDes, String TheBugBuild, String TheBugFixer, int ThePriority, String TheArch, int TheStatus)
	{
		BugId            = TheBugId;
		Finder           = TheFinder;
		FindDate         = TheDate;
		ShortDescription = TheShortDes;
		LongDescription  = TheLongDes;
		BugBuild         = TheBugBuild;
		Fixer            = TheBugFixer;
		// Solution starts empty, so writeHTML labels Fixer as "Assigned To" until fixBug sets a
		// solution.
		Solution         = "";
		FixDate          = "";
		Priority         = ThePriority;
		Architecture     = TheArch;
		Status           = TheStatus;
		FilesFixed       = "";
		BugFixBuild      = "";
	}

	/****************************************************************************
	 * BugData::BugData:                                                        *
	 * Constructor, used to construct a bug object from saved values.           *
	 ****************************************************************************/
	public BugData(int TheBugId, String TheFinder, String TheDate, String TheShortDes, String TheLongDes, String TheBugBuild, String TheBugFixer, String TheSolution, String TheFixDate, int ThePriority, String TheArch, int TheStatus, String TheFiles, String TheBugFixBuild)
	{
		BugId            = TheBugId;
		Finder           = TheFinder;
		FindDate         = TheDate;
		ShortDescription = TheShortDes;
		LongDescription  = TheLongDes;
		BugBuild         = TheBugBuild;
		Fixer            = TheBugFixer;
		Solution         = TheSolution;
		FixDate          = TheFixDate;
		Priority         = ThePriority;
		Architecture     = TheArch;
		Status           = TheStatus;
		FilesFixed       = TheFiles;
		BugFixBuild      = TheBugFixBuild;
	}

	/****************************************************************************
	 * BugData::getPriority:                                                    *
	 * Translates the integer priority value into the string representation.    *
	 ****************************************************************************/
	public String getPriority()
	{
		// Valid codes are 0 to 3. Anything else, including -1 from a failed parse, prints as
		// "Invalid".
		switch (Priority)
	    {
		case 0:
			return "Critical";
		case 1:
			return "High";
		case 2:
			return "Medium";
		case 3:
			return "Low";
		default:
			return "Invalid";
		}
	}

	/****************************************************************************
	 * BugData::getPriority:                                                    *
	 * Translates the string priority value into the integer representation.    *
	 ****************************************************************************/
	protected int getPriority(String TheSourceString)
	{
		// Exact, case-sensitive match. Unknown text returns -1.
		if (TheSourceString.compareTo("Critical") == 0)
	    { return 0; }

		if (TheSourceString.compareTo("High") == 0)
	    { return 1; }

		if (TheSourceString.compareTo("Medium") == 0)
	    { return 2; }

		if (TheSourceString.compareTo("Low") == 0)
	    { return 3; }

		return -1;
	}

	/****************************************************************************
	 * BugData::getStatus:                                                      *
	 * Translates the string status value into the integer representation.      *
	 ****************************************************************************/
	protected int getStatus(String TheSourceString)
	{
		// Exact, case-sensitive match. Unknown text returns -1.
		if (TheSourceString.compareTo("Open") == 0)
	    { return 0; }

		if (TheSourceString.compareTo("Closed") == 0)
	    { return 1; }

		if (TheSourceString.compareTo("Postponed") == 0)
	    { return 2; }

		if (TheSourceString.compareTo("Not a bug") == 0)
	    { return 3; }

		if (TheSourceString.compareTo("JDK bug") == 0)
	    { return 4; }

		return -1;
	}

	/****************************************************************************
	 * BugData::getBugIdInt:                                                    *
	 * Scans the input string for the bug id, either returning it, or returning *
	 * -1 if failed.                                                            *
	 ****************************************************************************/
	protected int getBugIdInt(String TheSourceString)
    {
	    // The value starts at -1, so a failed conversion below still returns -1 after the error is
	    // logged.
	    Integer BugIntWrapper = new Integer("-1");
	    int     PoundIndex = TheSourceString.indexOf("#");

	    if (PoundIndex >= 0)
		{
			try
		    {
				// Only the digits after the pound sign: writeHTML puts "</B>" right after them.
				BugIntWrapper = new Integer(TheSourceString.substring(PoundIndex + 1).split("\\D", 2)[0]);
		    }
			catch (Exception e)
			{
				System.err.println ("!! BugData.getBugIdInt(String): " + e);
			}
			return BugIntWrapper.intValue();
	    }

		System.err.println ("!! BugData.getBudIdInt(String): Parse Error");
		return -1;
    }

	/****************************************************************************
	 * BugData::getPriorityInt:                                                 *
	 * Scans the input string for the bug priority, either returning it, or     *
	 * returning -1 if failed.                                                  *
	 ****************************************************************************/
	protected int getPriorityInt(String TheSourceString)
	{
		int StartIndex = TheSourceString.indexOf(PriorityPrefix);
	
		if (StartIndex >= 0)
	    {
			// The text from just after the prefix up to the next tag, trimmed, is treated as the
			// priority name.
			return getPriority(TheSourceString.substring(StartIndex + PriorityPrefix.length(), TheSourceString.length()).split("<")[0].trim());
	    }

		System.err.println ("!! BugData.getPriorityInt(String): Parse Error");
		return -1;
	}

	/****************************************************************************
	 * BugData::getStatusInt:                                                   *
	 * Scans the input string for the bug status, either returning it, or       *
	 * returning -1 if failed.                                                  *
	 ****************************************************************************/
	protected int getStatusInt(String TheSourceString)
    {
		int StartIndex = TheSourceString.indexOf(StatusPrefix);
	
		if (StartIndex >= 0)
	    {
			// The text from just after the prefix up to the next tag, trimmed, is treated as the
			// status name.
			return getStatus(TheSourceString.substring(StartIndex + StatusPrefix.length(), TheSourceString.length()).split("<")[0].trim());
	    }

		System.err.println ("!! BugData.getStatusInt(String): Parse Error");
		return -1;
    }

	/****************************************************************************
	 * BugData::getStatus:                                                      *
	 * Translates the integer status into a string.                             *
	 ****************************************************************************/
	public String getStatus()
    {
		// Any code outside 0 to 3, including -1 from a failed parse, prints as "JDK bug".
		switch (Status)
	    {
		case 0:
			return "Open";
		case 1:
			return "Closed";
		case 2:
			return "Postponed";
		case 3:
			return "Not a bug";
		default:
			return "JDK bug";
	    }
    }

	/****************************************************************************
	 * BugData::getId:                                                          *
	 * Returns the bug id.                                                      *
	 ****************************************************************************/
	public int getId()
	{
		return BugId;
	}

	/****************************************************************************
	 * BugData::fixBug:                                                         *
	 * Records who fixed the bug, when, in which build, how and which files.    *
	 ****************************************************************************/
	public void fixBug(String TheReporter, String TheFixDate, String TheBugBuild, String TheLongDescription, String TheFiles)
	{
		// Status is not changed here.
		Fixer       = TheReporter;
		FixDate     = TheFixDate;
		BugFixBuild = TheBugBuild;
		Solution    = TheLongDescription;
		FilesFixed  = TheFiles;
	}

	/****************************************************************************
	 * BugData::readHTML                                                        *
	 * Attempt to read a bug from an opened web page.                           *
	 ****************************************************************************/
	public void readHTML (BufferedReader TheReader)
    {
		// At end of stream readLine stores null in NextLine. The loop below then throws
		// NullPointerException instead of stopping.
		nextLine(TheReader);				// Read past any junk.

		// "<= 0" ignores a "<TABLE" at column 0. writeHTML indents its table tag with a tab,
		// placing it at index 1.
		while (NextLine.indexOf("<TABLE") <= 0)		// Find the start of the bug info (just a table).
		{
			nextLine(TheReader);			// Read past any junk.
		}

		// Bug info is the following order (each line has one element):
		//    Bug Id
		//    One line Description
		//    Submit Date
		//    Submitted by
		//    Build Version
		//    Architecture(s)
		//    Priority
		//    Status
		//    Complete Description
		//    Bug Fixed in Build
		//    Fixed By / Assigned to
		//    Date Fixed (blank if unfixed)
		//    0 or more lines of solution
		//    Files changed

		BugId            = this.getBugIdInt(nextToken(TheReader));
		// Each token is consumed in the listed order, so reordering these assignments shifts every
		// later field.
		ShortDescription = nextToken(TheReader);
		FindDate         = nextToken(TheReader);
		Finder           = nextToken(TheReader);
		BugBuild         = nextToken(TheReader);
		Architecture     = nextToken(TheReader);
		Priority         = this.getPriorityInt(nextToken(TheReader));
		Status           = this.getStatusInt(nextToken(TheReader));
		LongDescription  = nextToken(TheReader);
		BugFixBuild      = nextToken(TheReader);
		Fixer            = nextToken(TheReader);
		FixDate          = nextToken(TheReader);
		Solution         = nextToken(TheReader);
		FilesFixed       = nextToken(TheReader);
    }

	/****************************************************************************
	 * BugData::nextToken                                                       *
	 * Reads the first element in a table and returns it.                       *
	 ****************************************************************************/
	protected String nextToken(BufferedReader TheReader)
    {
		StringBuffer TableElement;

		// Lines are skipped until one contains a cell tag, "<TD>" or "<TD" with attributes. The
		// element's text starts after the ">" closing the first such tag on that line.
		while (NextLine.indexOf(BugData.TableElementDelimiter) < 0)
	    {
			nextLine(TheReader);
	    }

		// Everything after that tag to the end of the line is taken, so two elements on one
		// line come back as a single token.
		TableElement = new StringBuffer(NextLine.substring(NextLine.indexOf('>', NextLine.indexOf(BugData.TableElementDelimiter)) + 1, NextLine.length()));
		nextLine(TheReader);

		while ((NextLine.indexOf(BugData.TableElementDelimiter) < 0) && (NextLine.indexOf("</TABLE>") < 0))
	    {
			// Continuation lines are joined with no separator, so line breaks inside an element
			// are lost.
			TableElement.append(NextLine);
			nextLine(TheReader);
	    }

		// NextLine is left on the line holding the next delimiter, so the following call starts
		// its element from that same line.
		if (NextLine.indexOf(BugData.TableElementDelimiter) >= 0)
	    {
			TableElement.append(NextLine.substring(0, NextLine.indexOf(BugData.TableElementDelimiter)));
	    }
		else
	    {
			TableElement.append(NextLine.substring(0, NextLine.indexOf(BugData.EndTableDelimiter)));
	    }

		return TableElement.toString();
    }

	/****************************************************************************
	 * BugData::nextLine                                                        *
	 * Reads and stores the next line from the input HTML file.                 *
	 ****************************************************************************/
	protected void nextLine(BufferedReader TheReader)
    {
		try
	    {
			// On an IOException the error is logged and NextLine keeps its previous value.
			NextLine = TheReader.readLine();
	    }
		catch (Exception e)
	    {
			System.err.println ("!! BugData.nextLine(BufferedReader): " + e);
	    }
    }

	/****************************************************************************
	 * BugData::writeHTML:                                                      *
	 * Writes bug data to the stream/file specified in an html readable format. *
	 ****************************************************************************/
	public void writeHTML (BufferedWriter TheWriter)
	{
		// Write errors are logged to stderr and not thrown. The writer is neither flushed nor
		// closed here.
		try
		{
			TheWriter.write("	\n");
			TheWriter.write("	<TABLE border=\"1\"> \n");
		    TheWriter.write("	<TR><TD><B>Bug #" + BugId + "</B>\n" + "	<TD colspan=\"2\"> " + ShortDescription + "\n" + "	<TD> " + FindDate + " \n");
		    TheWriter.write("	<TR><TD colspan=\"2\"><B>Submitted By:</B>" + Finder + "\n" + "	<TD colspan=\"2\"><B>In Build:</B> " + BugBuild + "\n");
		    TheWriter.write("	<TR><TD colspan=\"4\"><B>Architecture(s):</B> " + Architecture + "\n");
		    TheWriter.write("	<TR><TD colspan=\"4\"><B>Priority:</B> " + this.getPriority() + "\n");
		    TheWriter.write("	<TR><TD colspan=\"4\"><B>Status:</B> " + this.getStatus() + "\n");
		    TheWriter.write("	<TR><TD colspan=\"4\"><B>Description:</B>" + LongDescription + "\n");

		    TheWriter.write("	<TR><TD><B>Fixed in Build:</B>" + BugFixBuild + "\n");
		    // An empty Solution labels Fixer as "Assigned To"; otherwise the label is "Fixed By".
		    if (Solution.compareTo("") == 0)
			{ TheWriter.write("<TD colspan=\"2\"> <B>Assigned To:</B> " + Fixer + "\n"); }
		    else
			{ TheWriter.write("<TD colspan=\"2\"> <B>Fixed By:</B> " + Fixer + "\n"); }
		    TheWriter.write("<TD><B>Fix Date:</B> " + FixDate + "\n");
		    TheWriter.write("	<TR><TD colspan=\"4\"><B>Fix:</B>" + Solution + "\n");

		    TheWriter.write("	<TR><TD colspan=\"4\"><B>Files Changed:</B>" + FilesFixed + "\n");
		    TheWriter.write("	</TABLE>\n");
		    TheWriter.write("	<BR>\n"); 
		}
		catch (Exception e)
		{
			System.err.println("!! BugData.writeHTML: " + e);
		}
	}

	/****************************************************************************
	 * BugData::readObject                                                      *
	 ****************************************************************************/
    public void readObject (SaveFileReader TheReader)
	{
	    // If the header does not match, every field keeps its current value.
	    if (TheReader.isStartOfClass ("Mobius.Utils.BugData"))
		{
			BugId            = TheReader.readIntField    ("BugId");
			Finder           = TheReader.readStringField ("Finder");
			FindDate         = TheReader.readStringField ("FindDate");
			ShortDescription = TheReader.readStringField ("ShortDescription");
			LongDescription  = TheReader.readStringField ("LongDescription");
			BugBuild         = TheReader.readStringField ("BugBuild");
			Fixer            = TheReader.readStringField ("Fixer");
			Solution         = TheReader.readStringField ("Solution");
			FixDate          = TheReader.readStringField ("FixDate");
			BugFixBuild      = TheReader.readStringField ("BugFixBuild");

			// Version 1 leaves Architecture, Status and FilesFixed unchanged and forces Priority
			// to 0 ("Critical"). Version 2 leaves FilesFixed unchanged.
			if (TheReader.getClassVersion() == 1)
			{
				// Version 1 stored the priority as a string; it is skipped
				TheReader.readStringField("Priority");
				Priority = 0;
			}
			else
			{
				Priority     = TheReader.readIntField("Priority");
				Architecture = TheReader.readStringField("Architecture");
				Status       = TheReader.readIntField("Status");

				if (TheReader.getClassVersion() == 3)
				{
					FilesFixed = TheReader.readStringField("FilesFixed");
				}
			}
		}
	    // This runs whether or not the header matched.
	    TheReader.skipToEndOfClassDefinition();
	}

	/****************************************************************************
	 * BugData::writeObject                                                     *
	 ****************************************************************************/
    public void writeObject (SaveFileWriter TheWriter)
	{
	    // Every field is written under ClassVersion 3, matching the fullest branch of readObject.
	    TheWriter.writeStartOfClass ("Mobius.Utils.BugData", BugData.ClassVersion);
	    TheWriter.writeIntField     ("BugId", BugId);
	    TheWriter.writeStringField  ("Finder", Finder);
	    TheWriter.writeStringField  ("FindDate", FindDate);
	    TheWriter.writeStringField  ("ShortDescription", ShortDescription);
	    TheWriter.writeStringField  ("LongDescription", LongDescription);
	    TheWriter.writeStringField  ("BugBuild", BugBuild);
	    TheWriter.writeStringField  ("Fixer", Fixer);
	    TheWriter.writeStringField  ("Solution", Solution);
	    TheWriter.writeStringField  ("FixDate", FixDate);
	    TheWriter.writeStringField  ("BugFixBuild", BugFixBuild);
		TheWriter.writeIntField    ("Priority", Priority);
		TheWriter.writeStringField  ("Architecture", Architecture);
		TheWriter.writeIntField    ("Status", Status);
		TheWriter.writeStringField  ("FilesFixed", FilesFixed);
		TheWriter.writeEndOfClass();
	}
}
