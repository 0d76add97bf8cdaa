/*
 * Solver interface for the Takahashi steady-state solver: the constructor sets the type name and
 * the "tss" extension, attaches the settings object and turns PreventCompile on. readObject and
 * writeObject wrap the base class's save data in their own named block.
 */
package edu.illinois.mobius.solver.tss.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;
import edu.illinois.mobius.solver.legacy.analytical.BaseSolverInterface;

public class TakahashiSSSolverInterface extends BaseSolverInterface
{

	public TakahashiSSSolverInterface()
	{
		InterfaceType = new String("Takahashi Steady State Solver");
		Extension = new String("tss");

		setInformation(new TakahashiSSSolverInfoClass(this));

		// Default for Takahashi
		PreventCompile = true;
	}

	protected BaseEditorClass createEditor()
	{
        return new TakahashiSSSolverEditor(this);
	}

	public void readObject(SaveFileReader TheReader)
	{
		// With a different block name the base data is not read, but the skip still moves the
		// reader past this block.
		if (TheReader.isStartOfClass("Mobius.Solvers.Analytical.TakahashiSteadyState.TakahashiSSSolverInterface"))
		{
			super.readObject(TheReader);
		}

		// As we have no class variables we skip to the end of the class definition.
		TheReader.skipToEndOfClassDefinition();

	}

	public void writeObject(SaveFileWriter TheWriter)
	{
        TheWriter.writeStartOfClass("Mobius.Solvers.Analytical.TakahashiSteadyState.TakahashiSSSolverInterface", 1);

		super.writeObject(TheWriter);

		TheWriter.writeEndOfClass();

	}

}
