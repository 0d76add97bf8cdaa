/*
 * Holds and persists the symbolic generator's settings, the MDD and MxD unique table sizes and the
 * compositional-lumping flag, on top of the base SSG settings. It turns them into command-line
 * arguments for the generator, names the libraries and archive it needs, and around each
 * experiment resets the editor's progress, removes earlier output files and marks the run
 * finished. writeObject and readObject keep the same field order under class version 2.
 */
package edu.illinois.mobius.transformer.symssg.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.reward.pv.legacy.PVInfo;
import edu.illinois.mobius.solver.legacy.BaseSSGInfo;
import edu.illinois.mobius.study.legacy.BaseStudyInfoClass;

import java.io.File;
import java.util.Vector;

public class SymSSGInfo extends BaseSSGInfo
{
	// Symbolic SSG preferences
	private static int theClassVersion = 2;
	/**
	 * Minimums enforced by SymSSGEditor.IsEditorInputValid; the defaults are used when an editor
	 * field is left empty.
	 */
	static final int MinMDUTSizeAllowed = 1000;
	static final int MinMDDUTSizeAllowed = 5000;
	static final int DefaultMDUTSize = 10000;
	static final int DefaultMDDUTSize = 50000;
	Integer MDDUTSize = new Integer(DefaultMDDUTSize);
	Integer MDUTSize = new Integer(DefaultMDUTSize);
	boolean CompositionalLumpingEnabled;

	public SymSSGInfo(BaseInterfaceClass theInterface)
	{
		super(theInterface);
		ExecutablePrefix = "SymGen";
		SSGTypeStr = "sgen";

		// state level libraries.
		StateLevelLibNames.addElement("MxD");
		StateLevelLibNames.addElement("symbolic");
		StateLevelLibNames.addElement("base");
	}

	/**
	 * Records only the build type as a run setting.
	 */
	public String initRunInDB()
	{
		Vector<String> settingkeys = new Vector<String>();
		Vector<String> settingvalues = new Vector<String>();

		settingkeys.add("BuildType");
		settingvalues.add(this.getBuildTypeName());

		return initRunInDB(settingkeys, settingvalues);
	}

	@Override
	public Vector<String> getRequiredArchives()
	{
		Vector<String> temp = super.getRequiredArchives();
		// Puts the symbolic archive ahead of those the base class requires.
		temp.insertElementAt("symbolic", 0);
		return temp;
	}

	@Override
	public int BuildCommandLineParams(String[] Params, int k, int nameIndex)
	{
		// Appends after the base parameters and returns the next free index; Params must have room
		// for the extra entries. With the defaults the -d value is
		// "50000,10000,10000,10000,5000,5000".
		int paramIndex = super.BuildCommandLineParams(Params, k, nameIndex);

		Params[paramIndex++] = "-d";
		// passes the MDD and MxD unique table sizes, each followed twice by a capped size
		Params[paramIndex++] = MDDUTSize + "," + Math.min(MDDUTSize.intValue(), 10 * 1000) + ","
				+ Math.min(MDDUTSize.intValue(), 10 * 1000) + "," + MDUTSize + ","
				+ Math.min(MDUTSize.intValue(), 5 * 1000) + ","
				+ Math.min(MDUTSize.intValue(), 5 * 1000);

		if (CompositionalLumpingEnabled)
		{
			Params[paramIndex++] = "-c";
		}

		paramIndex = this.BuildDBCommandLineParams(Params, k, nameIndex, paramIndex);

		return paramIndex;
	}

	/**
	 * Resets the editor's progress bars, then removes the experiment's earlier output files; a
	 * missing file only makes File.delete return false, and any exception is ignored so the run
	 * goes ahead.
	 */
	@Override
	public void beforeExecPerExperiment(String ExpName, int k)
	{
		super.beforeExecPerExperiment(ExpName, k);

		SymSSGEditor Editor = (SymSSGEditor) TheInterface.getEditor();
		Editor.startPhase(SymSSGEditor.NotStartedYet);
		try
		{
			String filename = getStateSpaceDirectory() + File.separator + ExpName;
			File f = new File(filename + ".map");
			f.delete();
			f = new File(filename + ".md");
			f.delete();
			f = new File(filename + ".ss.l");
			f.delete();
			f = new File(filename + ".svar");
			f.delete();
		}
		catch (Exception e1)
		{
		}
	}

	@Override
	public void afterExecPerExperiment(String ExpName, int k, String hostname)
	{
		super.afterExecPerExperiment(ExpName, k, hostname);

		SymSSGEditor Editor = (SymSSGEditor) TheInterface.getEditor();
		// Finished sets the finer bar to 100 and the overall bar to six phase widths.
		Editor.startPhase(SymSSGEditor.Finished);
	}

	/**
	 * Rejects a study whose reward model has impulse rewards, showing an error on the editor.
	 */
	public boolean isStudyValid(String theStudyName)
	{
		BaseStudyInfoClass StudyInfo = (BaseStudyInfoClass) (Object) TheInterface.getProject()
				.getComponent(theStudyName, ComponentCategory.STUDY).getLegacyInterface()
				.getInformation();
		PVInfo pvInfo = StudyInfo.getPVInfo();
		if (pvInfo.containsImpulses())
		{
			SwingHelper.showError(TheInterface.getEditor(), "Symbolic SSG Error", theStudyName
					+ " is based on a reward model "
					+ "that defines impulse rewards\n"
					+ "which are not supported by the Symbolic SSG.");
			return false;
		}
		return true;
	}

	/**
	 * Fields are written in the order readObject reads them; a new field needs a higher
	 * theClassVersion and a version check in readObject.
	 */
	@Override
	public void writeObject(SaveFileWriter TheWriter)
	{
		TheWriter.writeStartOfClass("Mobius.Solvers.SymbolicSSG.SymSSGInfo", theClassVersion);
		super.writeObject(TheWriter);
		TheWriter.writeIntField("MDUTSize", MDUTSize);
		TheWriter.writeIntField("MDDUTSize", MDDUTSize);
		TheWriter.writeBooleanField("CompositionalLumpingEnabled", CompositionalLumpingEnabled);
		TheWriter.writeEndOfClass();
	}

	@Override
	public void readObject(SaveFileReader TheReader)
	{
		// If the saved class does not match, fields keep their current values and the reader still
		// skips to the end of the class.
		if (TheReader.isStartOfClass("Mobius.Solvers.SymbolicSSG.SymSSGInfo"))
		{
			super.readObject(TheReader);
			MDUTSize = new Integer(TheReader.readIntField("MDUTSize"));
			MDDUTSize = new Integer(TheReader.readIntField("MDDUTSize"));

			if (TheReader.getClassVersion() >= 2)
			{
				CompositionalLumpingEnabled = TheReader.readBooleanField("CompositionalLumpingEnabled");
			}
			else
			{
				// files with a class version below 2 do not have this parameter
				CompositionalLumpingEnabled = false;
			}
		}
		TheReader.skipToEndOfClassDefinition();
	}
}
