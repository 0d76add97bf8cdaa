/*
 * Collects edits from the node details view into one undoable command for a node of the attack
 * execution graph. The view calls the setters before execution; each setter keeps its value only
 * when it differs from what the node holds and otherwise leaves null, and canExecute is false when
 * nothing is pending. redo applies each pending change through an apply method that records the
 * previous value, writes the model and mirrors the value into the view, and undo sends the
 * recorded values back through the same methods.
 */
package edu.illinois.mobius.atomic.advise.commands;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;
import edu.illinois.mobius.atomic.advise.views.NodeDetailsView;
import edu.illinois.mobius.core.projects.models.CppPrimitiveType;
import edu.illinois.mobius.core.projects.models.Distribution;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.commands.Command;

public class NodeDetailsEditCommand extends Command
{
	private NodeDetailsView ndv;
	private AEGNode node;
	/**
	 * Set from the node's runtime type and null for other node kinds; the apply methods for cost,
	 * timing, type and initial value do nothing when their field is null.
	 */
	private Step step;
	private SystemSV systemSV;
	
	/**
	 * A null new value means redo and undo leave that property alone; the matching old values are
	 * filled during redo and read back by undo.
	 */
	private String newName;
	private String oldName;
	private Boolean newUseDefault;
	private String newCodeName;
	private String newCostDistribution;
	private String oldCostDistribution;
	private Distribution newTimeDistribution;
	private Distribution oldTimeDistribution;
	private String newPreconditions;
	private String oldPreconditions;
	private String oldCodeName;
	private boolean oldUseDefault;
	private CppPrimitiveType newSvType;
	private CppPrimitiveType oldSvType;
	private String newInitialValue;
	private String oldInitialValue;
	
	public NodeDetailsEditCommand(NodeDetailsView view, AEGNode n)
	{
		ndv = view;
		node = n;
		if (node instanceof Step)
		{
			step = (Step) node;
		}
		if (node instanceof SystemSV)
		{
			systemSV = (SystemSV) node;
		}
	}
	
	@Override
	public void execute()
	{
		redo();
	}
	
	public void setName(String n)
	{
		if (n != null && !n.equals(node.getName()))
		{
			newName = n;
		}
		else
		{
			newName = null;
		}
	}
	
	public void setUseDefault(Boolean useDefault)
	{
		// Stored even when it matches the node's current flag, so any non-null call makes
		// canExecute true.
		newUseDefault = useDefault;
	}
	
	public void setCodename(String n)
	{
		// The check reads the node's current default flag, not newUseDefault, so a code name is
		// dropped while the node uses its default now, even if this same command turns the default
		// off.
		if (n != null && !n.equals(node.getCodename()) && !node.isUseDefault())
		{
			newCodeName = n;
		}
		else
		{
			newCodeName = null;
		}
	}
	
	public void setCostDistribution(String model)
	{
		if (model != null && !model.equals(step.getCost()))
		{
			newCostDistribution = model;
		}
		else
		{
			newCostDistribution = null;
		}
	}
	
	public void setTimeDistribution(Distribution model)
	{
		if (model != null && !model.equals(step.getTiming()))
		{
			// EcoreUtil.copy gives the command its own distribution instance rather than the
			// object the caller passed in.
			newTimeDistribution = EcoreUtil.copy(model);
		}
		else
		{
			newTimeDistribution = null;
		}
	}
	
	public void setPreconditions(String expression)
	{
		if (expression != null && !expression.equals(step.getPreconditions()))
		{
			newPreconditions = expression;
		}
		else
		{
			newPreconditions = null;
		}
	}
	
	public void setSvType(CppPrimitiveType type)
	{
		if (type != null && !type.equals(systemSV.getSvType()))
		{
			newSvType = type;
		}
		else
		{
			newSvType = null;
		}
	}
	
	public void setInitialValue(String expression)
	{
		if (expression != null && !expression.equals(systemSV.getInitialValue()))
		{
			newInitialValue = expression;
		}
		else
		{
			newInitialValue = null;
		}
	}
	
	@Override
	public boolean canExecute()
	{
		// For example, calling only setName with the node's present name leaves newName null, so
		// the command cannot execute.
		if (newName == null && newUseDefault == null && newCodeName == null &&
				newCostDistribution == null && newTimeDistribution == null && newPreconditions == null &&
				newInitialValue == null && newSvType == null)
		{
			return false;
		}
		return true;
	}
	
	private void applyName(String n)
	{	
		// oldCodeName is captured before setName because, with the default flag on, renaming also
		// changes the code name.
		oldCodeName = node.getCodename();
		oldName = node.getName();
		node.setName(n);
		ndv.setName(n);
		if (node.isUseDefault())
		{
			// The default code name follows the name, so references to it must be updated
			ndv.setCodename(node.getCodename());
			node.getAttackExecutionGraph().updateArcs(oldCodeName, node.getCodename());
			node.getAttackExecutionGraph().updateCode(oldCodeName, node.getCodename());
		}
	}

	private void applyUseDefault(boolean b)
	{
		oldUseDefault = node.isUseDefault();
		oldCodeName = node.getCodename();
		node.setUseDefault(b);
		ndv.setUseDefaultCodename(b);
		if (b)
		{
			ndv.setCodename(node.getCodename());
		}
		// References are rewritten only when the flag really flips and the code name changed as a
		// result; turning the default on for a node whose code name already equals the derived one
		// leaves arcs and code alone.
		if (b != oldUseDefault && !oldCodeName.equals(node.getCodename()))
		{
			node.getAttackExecutionGraph().updateArcs(oldCodeName, node.getCodename());
			node.getAttackExecutionGraph().updateCode(oldCodeName, node.getCodename());
		}
	}
	
	private void applyCodeName(String n)
	{
		oldCodeName = node.getCodename();
		node.setCodename(n);
		ndv.setCodename(n);
		// Arcs and code are rewritten only when the code name actually changes.
		if (!oldCodeName.equals(n))
		{
			node.getAttackExecutionGraph().updateArcs(oldCodeName, node.getCodename());
			node.getAttackExecutionGraph().updateCode(oldCodeName, node.getCodename());
		}
	}
	
	private void applyCostDistribution(String m)
	{
		if (step != null)
		{
			oldCostDistribution = step.getCost();
			step.setCost(m);
			ndv.setCostDistribution(m);
		}
	}
	
	private void applyTimeDistribution(Distribution m)
	{
		if (step != null)
		{
			oldTimeDistribution = step.getTiming(); 
			step.setTiming(m);
			ndv.setTimeDistribution(m);
		}
	}
	
	private void applyPreconditions(String e)
	{
		oldPreconditions = step.getPreconditions();
		step.setPreconditions(e);
		ndv.setPreconditions(e);
	}
	
	private void applySvType(CppPrimitiveType t)
	{
		if (systemSV != null)
		{
			oldSvType = systemSV.getSvType();
			systemSV.setSvType(t);
			ndv.setSvType(t);
		}
	}
	
	private void applyInitialValue(String e)
	{
		if (systemSV != null)
		{
			oldInitialValue = systemSV.getInitialValue();
			systemSV.setInitialValue(e);
			ndv.setInitialValue(e);
		}
	}
	
	@Override
	public void redo()
	{
		// Old values are set in here
		if (newName != null)
		{
			// The name is applied before the default flag and the code name, so each later step
			// records its old values from the state the earlier step left behind.
			applyName(newName);
		}
		if (newUseDefault != null)
		{
			applyUseDefault(newUseDefault);
		}
		if (newCodeName != null)
		{
			applyCodeName(newCodeName);
		}
		if (newCostDistribution != null)
		{
			applyCostDistribution(newCostDistribution);
		}
		if (newTimeDistribution != null)
		{
			applyTimeDistribution(newTimeDistribution);
		}
		if (newPreconditions != null)
		{
			applyPreconditions(newPreconditions);
		}
		if (newSvType != null)
		{
			applySvType(newSvType);
		}
		if (newInitialValue != null)
		{
			applyInitialValue(newInitialValue);
		}
	}
	
	@Override
	public void undo()
	{
		// Old values are used in here
		if (newCodeName != null)
		{
			// Undo reuses the apply methods, which overwrite the old fields with the values being
			// undone; the next redo reads them again. Code name, default flag and name are undone
			// in the reverse of redo's order, so the code name is set back from oldCodeName before
			// the other two overwrite it, and the name is set back under the old default flag.
			applyCodeName(oldCodeName);
		}
		if (newUseDefault != null)
		{
			applyUseDefault(oldUseDefault);
		}
		if (newName != null)
		{
			applyName(oldName);
		}
		if (newCostDistribution != null)
		{
			applyCostDistribution(oldCostDistribution);
		}
		if (newTimeDistribution != null)
		{
			applyTimeDistribution(oldTimeDistribution);
		}
		if (newPreconditions != null)
		{
			applyPreconditions(oldPreconditions);
		}
		if (newSvType != null)
		{
			applySvType(oldSvType);
		}
		if (newInitialValue != null)
		{
			applyInitialValue(oldInitialValue);
		}
	}
}
