package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.ui.wizards.addRelationship.AddRelationshipWizard;

import org.eclipse.gef.commands.Command;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;

/**
 * Creates a relationship from source to target only once the user confirms a relationship type in
 * the wizard.
 */
public class AddRelationshipCommand extends Command
{

	/** the shape that was selected by the user as the target of the relationship */
	private Component target;

	/** the newly created relationship between source and target */
	private Relationship rel;

	/** the source shape of the relationship */
	private final Component source;
	
	private Shell shell;

	public AddRelationshipCommand(Component source, Shell shell)
	{
		this.shell = shell;
		// The source is fixed at creation; the target is supplied later through setTarget.
		if (source == null)
		{
			throw new IllegalArgumentException();
		}
		setLabel("connection creation");
		this.source = source;
	}

	/** Returns true if the source component can be connected to the target */
	@Override
	public boolean canExecute()
	{
		return source.canConnectTo(target);
	}

	@Override
	public void execute()
	{
		AddRelationshipWizard wiz = new AddRelationshipWizard(source, target, source.getPossibleRelationshipsWith(target));
		WizardDialog dialog = new WizardDialog(shell, wiz);
		// If the wizard is cancelled, no relationship is created and the model is left unchanged.
		if(dialog.open()==WizardDialog.OK)
		{
			rel = ComponentsFactory.eINSTANCE.createRelationship();
			rel.setOClass(wiz.getRelationship());
			rel.setSource(source);
			rel.setTarget(target);
			// The relationship is registered on both ends so that each component lists it.
			source.addRelationship(rel);
			target.addRelationship(rel);
		}
	}

	@Override
	public void undo()
	{
		// Detaches the relationship from both components as the Delete key does. A cancelled
		// wizard created none, so there is nothing to undo.
		if (rel != null)
		{
			source.getSystemDiagram().removeRelationship(rel);
		}
	}

	public void setTarget(Component target)
	{
		// Null targets are rejected, so execute always has a target once one has been set.
		if (target == null)
		{
			throw new IllegalArgumentException();
		}
		this.target = target;
	}
}
