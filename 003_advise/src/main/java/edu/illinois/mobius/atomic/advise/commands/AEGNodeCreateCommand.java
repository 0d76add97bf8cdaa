package edu.illinois.mobius.atomic.advise.commands;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.commands.Command;

/**
 * A command to create a node and add it to an {@link AttackExecutionGraph}.
 */
public class AEGNodeCreateCommand extends Command
{

	private AEGNode newNode;
	private final AttackExecutionGraph aem;
	private Rectangle bounds;

	/**
	 * Create a command that will add a new {@link AEGNode} to a {@link AttackExecutionGraph}.
	 * 
	 * @param newNode
	 *            the new {@link AEGNode} that is to be added to the {@link AttackExecutionGraph}.
	 * @param aem
	 *            the containing {@link AttackExecutionGraph}.
	 * @param bounds
	 *            a rectangle whose location is the new node's location.
	 */
	public AEGNodeCreateCommand(AEGNode newNode, AttackExecutionGraph aem, Rectangle bounds)
	{
		this.newNode = newNode;
		this.aem = aem;
		this.bounds = bounds;
		setLabel("shape creation");
	}

	@Override
	public boolean canExecute()
	{
		// GEF never executes a command whose canExecute is false, so execute and redo may
		// dereference all three fields.
		if (newNode == null || aem == null || bounds == null)
		{
			return false;
		}
		return true;
	}

	@Override
	public void execute()
	{
		// Only the rectangle's location is used; its size is ignored. The location is set once, so
		// redo keeps it.
		newNode.setLocation(bounds.x, bounds.y);
		redo();
	}

	@Override
	public void redo()
	{
		aem.addNode(newNode);
	}

	@Override
	public void undo()
	{
		aem.removeNode(newNode);
	}

}
