package edu.illinois.mobius.atomic.advise.commands;

import edu.illinois.mobius.atomic.advise.models.AEGNode;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;

/**
 * This command can move or resize an {@link AEGNode}.
 */
public class AEGNodeSetConstraintCommand extends Command
{

	private final Rectangle newBounds;
	private Rectangle oldBounds;
	private final ChangeBoundsRequest request;
	private final AEGNode node;

	/**
	 * Instantiate a command that can resize an {@link AEGNode}.
	 * 
	 * @param node
	 *            the {@link AEGNode} to resize.
	 * @param req
	 *            the move, move children, resize, or resize children request to be used as a data source.
	 * @param newBounds
	 *            a rectangle whose location is the new desired location for the node, and whose size is the new
	 *            desired size for the node.
	 */
	public AEGNodeSetConstraintCommand(AEGNode node, ChangeBoundsRequest req, Rectangle newBounds)
	{
		if (node == null || req == null || newBounds == null)
		{
			throw new IllegalArgumentException();
		}
		this.node = node;
		this.request = req;
		// Copied so that later changes to the caller's rectangle do not alter what redo applies.
		this.newBounds = newBounds.getCopy();
		setLabel("move / resize");
	}

	@Override
	public boolean canExecute()
	{
		Object type = request.getType();
		// Only move and resize requests, including their child variants, are accepted; any other
		// request type disables the command.
		if (!RequestConstants.REQ_MOVE.equals(type) && !RequestConstants.REQ_MOVE_CHILDREN.equals(type)
				&& !RequestConstants.REQ_RESIZE.equals(type) && !RequestConstants.REQ_RESIZE_CHILDREN.equals(type))
		{
			return false;
		}
		return true;
	}

	@Override
	public void execute()
	{
		// The old bounds are read at execute time, not at construction, so undo restores the node
		// as it was just before the first run.
		oldBounds = new Rectangle(node.getXpos(), node.getYpos(), node.getWidth(), node.getHeight());
		redo();
	}

	@Override
	public void redo()
	{
		node.setLocation(newBounds.x, newBounds.y);
		node.setSize(newBounds.width, newBounds.height);
	}

	@Override
	public void undo()
	{
		node.setLocation(oldBounds.x, oldBounds.y);
		node.setSize(oldBounds.width, oldBounds.height);
	}

}
