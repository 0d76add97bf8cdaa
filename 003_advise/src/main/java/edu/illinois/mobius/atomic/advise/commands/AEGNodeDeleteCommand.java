package edu.illinois.mobius.atomic.advise.commands;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;

import java.util.Iterator;
import java.util.List;

import org.eclipse.gef.commands.Command;

/**
 * A command to delete a {@link AEGNode} from an {@link AttackExecutionGraph}.
 * 
 * When a {@link AEGNode} is deleted with this command, all connections that reference the node are also deleted.
 */
public class AEGNodeDeleteCommand extends Command
{

	private final AEGNode child;
	private final AttackExecutionGraph parent;
	private List<Arc> sourceArcs;
	private List<Arc> targetArcs;
	private boolean wasRemoved;

	/**
	 * Instantiate a command that can delete a {@link AEGNode} from a {@link AttackExecutionGraph}.
	 * 
	 * @param parent
	 *            the {@link AttackExecutionGraph} from which the {@link AEGNode} will be removed.
	 * @param toDelete
	 *            the {@link AEGNode} to remove.
	 */
	public AEGNodeDeleteCommand(AttackExecutionGraph parent, AEGNode toDelete)
	{
		if (parent == null || toDelete == null)
		{
			throw new IllegalArgumentException();
		}
		setLabel("aemnode deletion");
		this.parent = parent;
		this.child = toDelete;
	}

	/**
	 * Reverses removeArcs for each arc in the list.
	 */
	private void addArcs(List<Arc> arcs)
	{
		for (Iterator<Arc> iter = arcs.iterator(); iter.hasNext();)
		{
			Arc arc = iter.next();
			arc.reconnect();
		}
	}

	@Override
	public boolean canUndo()
	{
		return wasRemoved;
	}

	@Override
	public void execute()
	{
		// The arc lists are read once, before the node is removed, so that undo and every later
		// redo work on the same arcs.
		sourceArcs = child.getSourceArcs();
		targetArcs = child.getTargetArcs();
		redo();
	}

	@Override
	public void redo()
	{
		// Arcs are disconnected only if the node was actually removed; the same result decides
		// whether undo is offered.
		wasRemoved = parent.removeNode(child);
		if (wasRemoved)
		{
			removeArcs(sourceArcs);
			removeArcs(targetArcs);
		}
	}

	private void removeArcs(List<Arc> arcs)
	{
		for (Iterator<Arc> iter = arcs.iterator(); iter.hasNext();)
		{
			Arc arc = iter.next();
			arc.disconnect();
		}
	}

	@Override
	public void undo()
	{
		parent.addNode(child);
		addArcs(sourceArcs);
		addArcs(targetArcs);
	}

}
