package edu.illinois.mobius.atomic.advise.commands;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Arc;

import java.util.Iterator;

import org.eclipse.gef.commands.Command;

/**
 * This command can reconnect a connection to different {@link AEGNode}s.
 */
public class ArcReconnectCommand extends Command
{

	private Arc arc;
	private AEGNode newSource;
	private AEGNode newTarget;
	private final AEGNode oldSource;
	private final AEGNode oldTarget;

	/**
	 * Instantiate a command that can reconnect a {@link Arc} to different {@link AEGNode}s.
	 * 
	 * @param arc
	 *            the {@link Arc} to reconnect.
	 */
	public ArcReconnectCommand(Arc arc)
	{
		if (arc == null)
		{
			throw new IllegalArgumentException();
		}
		this.arc = arc;
		// Both original endpoints are read at construction, so undo restores them however often
		// execute has run.
		this.oldSource = arc.getSource();
		this.oldTarget = arc.getTarget();
	}

	/**
	 * Returns <code>true</code> if the source or target endpoint can be reconnected.
	 * 
	 * @see org.eclipse.gef.commands.Command#canExecute()
	 */
	@Override
	public boolean canExecute()
	{
		// Each setter clears the other field, so only one end moves per command.
		if (newSource != null)
		{
			return checkSourceReconnection();
		}
		else if (newTarget != null)
		{
			return checkTargetReconnection();
		}
		return false;
	}

	private boolean checkSourceReconnection()
	{
		// Rejects a self-loop: the new source may not be the arc's fixed target.
		if (newSource.equals(oldTarget))
		{
			return false;
		}
		for (Iterator<Arc> iter = newSource.getSourceArcs().iterator(); iter.hasNext();)
		{
			Arc arc = iter.next();
			// Another arc from the new source to the same target would duplicate this one; the arc
			// being moved is excluded.
			if (arc.getTarget().equals(oldTarget) && !arc.equals(this.arc))
			{
				return false;
			}
		}
		return true;
	}

	private boolean checkTargetReconnection()
	{
		// The source checks mirrored: no self-loop, and no second arc from the old source into the
		// new target.
		if (newTarget.equals(oldSource))
		{
			return false;
		}
		for (Iterator<Arc> iter = newTarget.getTargetArcs().iterator(); iter.hasNext();)
		{
			Arc arc = iter.next();
			if (arc.getSource().equals(oldSource) && !arc.equals(this.arc))
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * Reconnects the {@link Arc} to the new {@link AEGNode}s.
	 * 
	 * @see org.eclipse.gef.commands.Command#execute()
	 */
	@Override
	public void execute()
	{
		if (newSource != null)
		{
			arc.setSource(newSource);
			arc.setTarget(oldTarget);
			arc.reconnect();
		}
		else if (newTarget != null)
		{
			arc.setSource(oldSource);
			arc.setTarget(newTarget);
			arc.reconnect();
		}
		else
		{
			throw new IllegalStateException("Should not happen");
		}
	}

	/**
	 * Set the new source {@link AEGNode} for the {@link Arc} to connect to.
	 * 
	 * @param arcSource
	 *            the new source {@link AEGNode} for the {@link Arc} to connect to.
	 */
	public void setNewSource(AEGNode arcSource)
	{
		if (arcSource == null)
		{
			throw new IllegalArgumentException();
		}
		setLabel("move connection startpoint");
		newSource = arcSource;
		newTarget = null;
	}

	/**
	 * Set the new target {@link AEGNode} for the {@link Arc} to connect to.
	 * 
	 * @param arcTarget
	 *            the new target {@link AEGNode} for the {@link Arc} to connect to.
	 */
	public void setNewTarget(AEGNode arcTarget)
	{
		if (arcTarget == null)
		{
			throw new IllegalArgumentException();
		}
		setLabel("move connection endpoint");
		newSource = null;
		newTarget = arcTarget;
	}

	/**
	 * Reconnects the {@link Arc} to the original {@link AEGNode}s.
	 * 
	 * @see org.eclipse.gef.commands.Command#undo()
	 */
	@Override
	public void undo()
	{
		arc.setSource(oldSource);
		arc.setTarget(oldTarget);
		arc.reconnect();
	}

}
