package edu.illinois.mobius.atomic.advise.commands;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.Arc;

import org.eclipse.gef.commands.Command;

/**
 * This command can create a {@link Arc} that represents a connection between two {@link AEGNode}.
 */
public class ArcCreateCommand extends Command
{

	private Arc arc;
	private final AEGNode source;
	private AEGNode target;

	/**
	 * Instantiate a command that can create a {@link Arc} between two {@link AEGNode}.
	 * 
	 * @param source
	 *            the {@link AEGNode} where the {@link Arc} should originate.
	 */
	public ArcCreateCommand(AEGNode source)
	{
		if (source == null)
		{
			throw new IllegalArgumentException();
		}
		setLabel("connection creation");
		this.source = source;
	}

	/**
	 * Returns <code>true</code> if the source can connect to the target and if a connection does not already
	 * exist between them.
	 */
	@Override
	public boolean canExecute()
	{
		// The source must accept the target
		if (!source.canConnectTo(target))
		{
			return false;
		}

		// Only one connection between nodes is allowed
		for (Arc a : source.getSourceArcs())
		{
			AEGNode oldTarget = a.getTarget();
			// Only existing arcs from source to target count; an arc in the opposite direction
			// does not block creation.
			if (oldTarget != null && oldTarget.equals(target))
			{
				return false;
			}
		}

		return true;
	}

	/**
	 * Create a connection between {@link #source} and {@link #target}.
	 * 
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	@Override
	public void execute()
	{
		// The arc is built once. Redo and undo only reconnect and disconnect this same instance,
		// so it keeps its identity across undo and redo.
		arc = AdviseFactory.eINSTANCE.createArc();
		arc.setAttackExecutionGraph(source.getAttackExecutionGraph());
		arc.setSource(source);
		arc.setTarget(target);
		redo();
	}

	/**
	 * @see org.eclipse.gef.commands.Command#redo()
	 */
	@Override
	public void redo()
	{
		arc.reconnect();
	}

	/**
	 * Set the target {@link AEGNode} for the {@link Arc} connecting to.
	 * 
	 * @param aTarget
	 *            the {@link AEGNode} for the target.
	 */
	public void setTarget(AEGNode aTarget)
	{
		// Until this is called, target is null and canExecute passes null to canConnectTo.
		if (aTarget == null)
		{
			throw new IllegalArgumentException();
		}
		target = aTarget;
	}

	/**
	 * @see org.eclipse.gef.commands.Command#undo()
	 */
	@Override
	public void undo()
	{
		arc.disconnect();
	}

}
