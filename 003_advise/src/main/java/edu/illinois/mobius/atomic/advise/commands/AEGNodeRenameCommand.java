/*
 * Undoable rename of a node: redo saves the current name before setting the new one, and undo
 * restores it and clears the saved name.
 */
package edu.illinois.mobius.atomic.advise.commands;

import edu.illinois.mobius.atomic.advise.models.AEGNode;

import org.eclipse.gef.commands.Command;

public class AEGNodeRenameCommand extends Command
{
	private AEGNode node;
	private String newName;
	private String oldName;

	public AEGNodeRenameCommand(AEGNode node, String newName)
	{
		this.node = node;
		this.newName = newName;
		this.oldName = null;
	}

	@Override
	public boolean canExecute()
	{
		return !node.getAttackExecutionGraph().nodeNameExists(newName);
	}

	@Override
	public boolean canUndo()
	{
		// Allows undo only while the graph reports the saved old name as unused.
		return !node.getAttackExecutionGraph().nodeNameExists(oldName);
	}

	@Override
	public void execute()
	{
		redo();
	}

	@Override
	public void redo()
	{
		oldName = node.getName();
		node.setName(newName);
	}

	@Override
	public void undo()
	{
		node.setName(oldName);
		oldName = null;
	}

}
