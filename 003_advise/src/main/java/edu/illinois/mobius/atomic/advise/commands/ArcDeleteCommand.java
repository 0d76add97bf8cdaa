package edu.illinois.mobius.atomic.advise.commands;

import edu.illinois.mobius.atomic.advise.models.Arc;

import org.eclipse.gef.commands.Command;

/**
 * This command can disconnect an {@link Arc} from two {@link AEGNode}s.
 */
public class ArcDeleteCommand extends Command
{

	private final Arc arc;

	/**
	 * Instantiate a command that can delete a {@link Arc}.
	 * 
	 * @param arc
	 *            the {@link Arc} to disconnect.
	 */
	public ArcDeleteCommand(Arc arc)
	{
		if (arc == null)
		{
			throw new IllegalArgumentException();
		}
		setLabel("arc delete");
		this.arc = arc;
	}

	/**
	 * Remove the {@link Arc} from the model.
	 */
	@Override
	public void execute()
	{
		// The same arc instance is kept for undo. There is no redo override, so GEF's default redo
		// calls execute again.
		arc.disconnect();
	}

	/**
	 * Re-add the {@link Arc} to the model.
	 */
	@Override
	public void undo()
	{
		arc.reconnect();
	}

}
