/*
 * Turns the symbolic state space generator's text output into progress and error feedback in a
 * SymSSGEditor. Arriving chunks are buffered and split into lines; a "Phase" line sets the phase
 * shown by the editor, and later lines go to that phase's parser. Recognised progress lines update
 * the editor's finer progress and are consumed; other non-empty lines become status text and
 * output-file lines.
 */
package edu.illinois.mobius.transformer.symssg.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.projects.legacy.ProcessMonitorAdaptor;

import java.io.BufferedWriter;
import java.io.IOException;

import javax.swing.JOptionPane;

class ExecPMOutputAdaptor implements ProcessMonitorAdaptor
{
	// error codes and messages issued by the state generator
	final static String ErrorMessages[] = {
			"The model is empty.\nState space will not be generated.\n",
			"The symbolic SSG algorithm does not support composed\nmodels that have "
					+ "non-exponential actions that affect or are\naffected by "
					+ "shared state variables.",
			"The symbolic SSG algorithm does not support models\n"
					+ "with timed actions that are not exponential.\n",
			"The symbolic SSG algorithm does not support models\n"
					+ "whose initial state is vanishing, i.e., at least\n"
					+ "one instantaneous action is enabled in that state.\n"
	};
	BufferedWriter Writer;
	SymSSGEditor SSGEditor;
	/**
	 * Holds output not yet ended by a newline; a line split across two chunks is completed by the
	 * next call.
	 */
	StringBuffer LineBuffer;
	int AllowedVerbosityLevel;

	// state generation-specific parameters
	int ExecutionPhase;
	long MappingMDDSize;
	long PVMTMDDSize;
	int NoPVMTMDDs;

	ExecPMOutputAdaptor(BufferedWriter _Writer, SymSSGEditor _SSGEditor)
	{
		Writer = _Writer;
		SSGEditor = _SSGEditor;
		AllowedVerbosityLevel = ((SymSSGInfo) SSGEditor.getInterface().getInformation())
				.getTraceLevel();
		LineBuffer = new StringBuffer();
	}

	/**
	 * Synchronized so that chunks from concurrent calls are appended and split one at a time. For
	 * an "Error n: ..." line, the characters from index 6 up to the colon give n; e.g. "Error 2:
	 * ..." shows ErrorMessages[1], and n of 0 shows no dialog. The error line still goes through
	 * the phase handling below.
	 */
	@Override
	public synchronized void processOutputReported(String out)
	{
		ConsoleManager.GetDefault().logDetailed(out, false);
		LineBuffer = LineBuffer.append(out);
		String line;
		while ((line = getLine()) != null)
		{
			boolean line_processed = false;
			if (line.toString().startsWith("Error"))
			{
				int error_no = Integer.parseInt(line.substring(6, line.indexOf(':')));
				if (error_no != 0)
				{
					JOptionPane.showMessageDialog(SSGEditor, ErrorMessages[error_no - 1],
							"Symbolic SSG Error", JOptionPane.ERROR_MESSAGE);
				}
			}
			if (line.toString().startsWith("Phase"))
			{
				// Reads the single character after "Phase ", so phase numbers must be one digit.
				ExecutionPhase = Integer.parseInt(line.substring(6, 7));
				SSGEditor.startPhase(ExecutionPhase);
			}
			else if (ExecutionPhase == SymSSGEditor.SSGPhase)
			{
				line_processed = ProcessSSGPhase(line);
			}
			else if (ExecutionPhase == SymSSGEditor.CLumpingPhase)
			{
				line_processed = ProcessCLumpingPhase(line);
			}
			else if (ExecutionPhase == SymSSGEditor.MappingMDDPhase)
			{
				line_processed = ProcessMappingMDDPhase(line);
			}

			if (!line_processed && line.length() > 0)
			{
				SSGEditor.addStatus(line);
				try
				{
					Writer.write(line);
					Writer.newLine();
					Writer.flush();
				}
				catch (IOException e)
				{
					SSGEditor.addStatus("Could not write to the output file: " + e.getMessage());
					ConsoleManager.GetDefault().logDetailed(
							"Could not write to the output file: " + e.getMessage(), false);
				}
			}

		}
	}

	/**
	 * Returns the first complete line without its line ending and removes it, ending included,
	 * from the buffer, or null if no newline has arrived yet. E.g. "abc\r\nde" gives "abc" and
	 * leaves "de".
	 */
	private String getLine()
	{
		int k = LineBuffer.indexOf("\n");
		if (k < 0)
		{
			return null;
		}
		int EOLLength = 1;
		if (k > 0 && LineBuffer.charAt(k - 1) == '\r')
		{
			EOLLength++;
		}
		String line = LineBuffer.substring(0, k + 1 - EOLLength);
		LineBuffer.delete(0, k + 1);
		return line;
	}

	/**
	 * Inserts thousands separators into a string of digits, right to left so earlier insertion
	 * positions stay valid; e.g. "1234567" needs (7-1)/3 = 2 commas, at index 4 then 1, giving
	 * "1,234,567".
	 */
	String FormatNumber(String num)
	{
		int initial_length = num.length();
		int no_of_commas = (initial_length - 1) / 3;
		if (no_of_commas == 0)
		{
			return num;
		}
		StringBuffer buffer = new StringBuffer(num);
		for (int i = 1; i <= no_of_commas; i++)
		{
			buffer.insert(initial_length - i * 3, ",");
		}
		return buffer.toString();
	}

	boolean ProcessSSGPhase(String line)
	{
		int i = line.indexOf("iteration ");
		if (i > -1)
		{
			int iteration = Integer.parseInt(line.substring(i + 10, line.indexOf(" (")));
			String no_of_states = line.substring(line.indexOf('(') + 1, line.indexOf(" unlumped"));
			SSGEditor.setFinerProgressText("iteration " + iteration + " completed " + "( "
					+ no_of_states + " unlumped states generated )");
			return true;
		}
		return false;

	}

	boolean ProcessCLumpingPhase(String line)
	{
		int i = line.indexOf("PVMTMDDSize: ");
		if (i > -1)
		{
			// This size line sets the PV count and per-PV state count that later "PVMTMDD: PV"
			// lines divide by, so it must arrive before them.
			NoPVMTMDDs = Integer.parseInt(line.substring(17, line.indexOf("   states")));
			PVMTMDDSize = Long.parseLong(line.substring(line.indexOf("states ")
					+ new String("states ").length()));
			return true;
		}
		i = line.indexOf("PVMTMDD: PV ");
		if (i > -1)
		{
			final int pv_counter = Integer.parseInt(line.substring(i + 12, line.indexOf("   state")));
			final long state_counter = Long.parseLong(line.substring(line.indexOf("   state ") + 9));
			// Completed PVs plus the fraction of the current one, over all PVs: 500 of 1000 states
			// in PV 1 of 4 gives (0.5 + 1) / 4 = 0.375, shown as 37.
			final float fraction_completed = (((float) state_counter / PVMTMDDSize) + pv_counter)
					/ NoPVMTMDDs;
			SSGEditor.setFinerProgressText(pv_counter + "/" + NoPVMTMDDs + " PVs and "
					+ FormatNumber(state_counter + "") + "/" + FormatNumber(PVMTMDDSize + "")
					+ " states ( %" + (int) (fraction_completed * 100) + " )" + " processed");
			SSGEditor.setFinerProgressValue(fraction_completed);
			return true;
		}
		return false;
	}

	boolean ProcessMappingMDDPhase(String line)
	{
		int i = line.indexOf("MappingMDDSize: ");
		if (i > -1)
		{
			MappingMDDSize = Long.parseLong(line.substring(i + 16, line.indexOf(" states")));
			return true;
		}
		i = line.indexOf("MappingMDD: ");
		if (i > -1)
		{
			final long state_counter = Long.parseLong(line.substring(i + 12));
			// E.g. 250 of 1000 states gives 0.25, shown as 25.
			final float fraction_completed = (float) (state_counter) / MappingMDDSize;
			SSGEditor.setFinerProgressText(FormatNumber(state_counter + "") + "/"
					+ FormatNumber(MappingMDDSize + "") + " ( %"
					+ (int) (fraction_completed * 100) + " )" + " states processed");
			SSGEditor.setFinerProgressValue(fraction_completed);
			return true;
		}
		return false;
	}
}
