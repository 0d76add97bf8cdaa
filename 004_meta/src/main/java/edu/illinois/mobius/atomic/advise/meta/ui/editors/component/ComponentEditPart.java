/*
 * Edit part for one component node in the system diagram. It draws the component figure, shows the
 * component's relationships as connections, and listens to the EMF component as an adapter so that
 * changes to name, position or relationship lists refresh it. Selection toggles the figure between
 * collapsed and expanded, and the anchors follow. Collapsed uses one rounded-rectangle anchor;
 * expanded uses a per-relationship-type anchor from the figure. Relationships are created through
 * an AddRelationshipCommand built in the node policy, and a details wizard writes edited values
 * back to the ontology instance.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVInstance;
import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.ui.wizards.componentDetails.ComponentDetailsWizard;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.draw2d.ConnectionAnchor;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.RoundedRectangleAnchor;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.gef.ConnectionEditPart;
import org.eclipse.gef.NodeEditPart;
import org.eclipse.gef.Request;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractConnectionEditPart;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.GraphicalNodeEditPolicy;
import org.eclipse.gef.requests.CreateConnectionRequest;
import org.eclipse.gef.requests.ReconnectRequest;
import org.eclipse.jface.wizard.WizardDialog;

public class ComponentEditPart extends AbstractGraphicalEditPart implements Adapter, NodeEditPart
{
	private ComponentFigure fig;
	/**
	 * Starts collapsed; selected() and unselected() flip it, and the connection-anchor getters
	 * read it to pick the anchor.
	 */
	private boolean isCollapsed = true;
	private RelationshipAnchor expandedAnchor;
	/**
	 * Created lazily on first use in getDefaultConnectionAnchor from the figure's collapsed part,
	 * then reused.
	 */
	private ConnectionAnchor collapsedAnchor;
	
	@Override
	protected IFigure createFigure() {
		// The figure is kept in fig because the anchor methods read it directly, so they depend on
		// the figure having been created first.
		fig = new ComponentFigure(this);
		return fig;
	}
	
	@Override
	public void showSourceFeedback(Request request)
	{
		super.showSourceFeedback(request);
	}
	
	@Override
	protected void createEditPolicies()
	{
		final ComponentEditPart theEditPart = this;
		this.installEditPolicy("GraphicalNodeEditPolicy", new GraphicalNodeEditPolicy()
		{
			@Override
			protected Command getConnectionCreateCommand(CreateConnectionRequest request)
			{
				Component source = (Component) getHost().getModel();
				// The viewer control's shell is passed so that the command's wizard dialog can
				// open over it.
				AddRelationshipCommand cmd = new AddRelationshipCommand( source, theEditPart.getViewer().getControl().getShell() );
				request.setStartCommand( cmd );
				return cmd;
			}

			@Override
			protected Command getConnectionCompleteCommand(CreateConnectionRequest request)
			{
				// Reuses the command stored by the start step and sets this part's component as
				// its target. The cast fails if the start command is of another type.
				AddRelationshipCommand cmd = (AddRelationshipCommand) request.getStartCommand();
				cmd.setTarget((Component) getHost().getModel());
				return cmd;
			}

			@Override
			protected Command getReconnectTargetCommand(ReconnectRequest request)
			{
				// Reconnecting either end of an existing relationship is not offered; null means
				// no command.
				return null;
			}

			@Override
			protected Command getReconnectSourceCommand(ReconnectRequest request)
			{
				return null;
			}
		});
	}
	
	protected ComponentFigure getComponentFigure()
	{
		return (ComponentFigure) getFigure();
	}

	@Override
	protected void refreshVisuals()
	{
		Component c = (Component) getModel();
		getFigure().setLocation(new Point(c.getXpos(), c.getYpos()));
		getComponentFigure().setName(c.getName());
		getComponentFigure().setClassName(c.getOClass().getName());
		
		// Builds the distinct relationship type names over outgoing, then incoming relationships,
		// in first-seen order. For example, outgoing A, B and incoming A, C give [A, B, C].
		ArrayList<String> rels = new ArrayList<String>();
		for (Relationship r : c.getSourceRelationships())
		{
			String shortName = r.getOClass().getName();
			if (!rels.contains(shortName))
				rels.add(shortName);
		}
		for (Relationship r : c.getTargetRelationships())
		{
			String shortName = r.getOClass().getName();
			if (!rels.contains(shortName))
				rels.add(shortName);
		}
		getComponentFigure().setRelationshipList(rels);
		// Connection parts are refreshed as well, so their anchors are looked up again after the
		// location and list change.
		refreshConnectionAnchors();
		
	}

	public void propertyChange(PropertyChangeEvent evt)
	{
	}
	
	@Override
	protected EList<Relationship> getModelSourceConnections()
	{
		return ((Component) getModel()).getSourceRelationships();
	}
	
	@Override
	protected EList<Relationship> getModelTargetConnections()
	{
		return ((Component) getModel()).getTargetRelationships();
	}
	
	@Override
	protected ConnectionEditPart createConnection(Object model)
	{
		
		// Asks the viewer's factory for the part, using the diagram part as context. When the
		// factory returns null, a bare RelationshipEditPart is made and given the model by hand.
		SystemDiagramEditPartFactory factory = (SystemDiagramEditPartFactory) getRoot().getViewer().getEditPartFactory();
		RelationshipEditPart rel = (RelationshipEditPart) factory.createEditPart(this.getParent(), model);
		if (rel == null) {
			rel = new RelationshipEditPart();
			rel.setModel(model);//need to do this for arcs that are not attached to ComponentEditParts
		}
		
		return rel;
	}
	
	@Override
	public void setModel(Object model)
	{
		// Any model that is not a Component is ignored, and the previous model is kept.
		if (model instanceof Component) {
			Object oldModel = getModel();
			if (oldModel != null) {
				//the old model is an instance of a component. before setting the new model,
				//we must remove this as an observer, as we no longer want to receive notifications
				//from the old component
				if (oldModel instanceof Component) {
					((Component) oldModel).eAdapters().remove(this);
				}
			}
			super.setModel(model);
			((Component) model).eAdapters().add(this);
		}
	}
	
	@Override
	public void activate()
	{
		super.activate();
		Object model = getModel();
		// The contains check avoids registering twice, since setModel already added this adapter.
		if (model instanceof Component && !((Component) model).eAdapters().contains(this))
			((Component) model).eAdapters().add(this);
	}
	
	@Override
	public void deactivate()
	{
		// Removing the adapter stops notifications from calling refresh on an inactive part.
		Object model = getModel();
		if (model instanceof Component)
			((Component) model).eAdapters().remove(this);
		super.deactivate();
	}
	
	@Override
	public void notifyChanged(Notification notification)
	{
		// Name and position refresh only on SET, the relationship lists on ADD or REMOVE. Other
		// features are ignored.
		switch (notification.getFeatureID(Component.class))
		{
			case ComponentsPackage.COMPONENT__NAME:
			case ComponentsPackage.COMPONENT__XPOS:
			case ComponentsPackage.COMPONENT__YPOS:
				switch (notification.getEventType())
				{
					//only SET events trigger a refresh
					case Notification.SET:
						refresh();
						break;
					default:
						break;
				}
				break;
			case ComponentsPackage.COMPONENT__SOURCE_RELATIONSHIPS:
			case ComponentsPackage.COMPONENT__TARGET_RELATIONSHIPS:
				switch (notification.getEventType())
				{
					//relationships added or removed
					case Notification.ADD: 
					case Notification.REMOVE:
						refresh();
						break;
					default:
						break;
				}
				break;
		}
	}

	@Override
	public Notifier getTarget()
	{
		// The adapter keeps no target and matches no type; only notifyChanged does work.
		return null;
	}

	@Override
	public void setTarget(Notifier newTarget)
	{
	}

	@Override
	public boolean isAdapterForType(Object type)
	{
		return false;
	}

	public void selected()
	{
		// Expanding switches both the figure and the anchor choice, then refreshes the connections
		// so they reattach to the per-type anchors.
		isCollapsed = false;
		Component model = (Component) getModel();
		((ComponentFigure)getFigure()).setExpandedMode();
		refreshConnectionAnchors();
	}

	public void unselected()
	{
		isCollapsed = true;
		Component model = (Component) getModel();
		((ComponentFigure)getFigure()).setCollapsedMode();
		refreshConnectionAnchors();
	}
	
	private void refreshConnectionAnchors()
	{
		// Refreshing each connection part makes it ask this part for its anchors again, and those
		// anchors now depend on isCollapsed.
		for (Object o : getSourceConnections())
			if (o instanceof AbstractConnectionEditPart)
				((AbstractConnectionEditPart)o).refresh();
		for (Object o : getTargetConnections())
			if (o instanceof AbstractConnectionEditPart)
				((AbstractConnectionEditPart)o).refresh();
	}

	public void showDetails()
	{
		Component c = (Component) getModel();
		ComponentDetailsWizard wiz = new ComponentDetailsWizard(c);
		WizardDialog dialog = new WizardDialog(getViewer().getControl().getShell(), wiz);
		if(dialog.open()==WizardDialog.OK)
		{
			// For each attribute the wizard marks as changed, the new string is set on the
			// ontology instance's attribute. It is also copied to any dependent instance with the
			// same name that is an OAttributeWrapperSSVInstance. Cancelling the wizard changes
			// nothing.
			OComponentInstance component = c.getOntologyAdapter().getOInstance();
			Iterator<String> fields = wiz.getAttributesWithNewValues().iterator();
			while (fields.hasNext())
			{
				String aName = fields.next();
				String value = wiz.getAttributeValue(aName);
				component.getAttribute(aName).setValue(value);
				
				EList<ODependentObjectInstance> dependentInstances = component.getDependentInstances();
				if (dependentInstances != null)
				{
					for (ODependentObjectInstance instance : dependentInstances)
					{
						if (instance.getName().equals(aName))
						{
							if (instance instanceof OAttributeWrapperSSVInstance) 
							{
								((OAttributeWrapperSSVInstance)instance).setValue(value);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Hands off to the diagram's shared AddRelationshipTool, which activates itself and starts a
	 * connection from this part.
	 */
	public void addRelationship()
	{
		((SystemDiagramEditPart)getParent()).getAddRelationshipTool().startAddRelationship(this);
	}

	public Component getComponentModel()
	{
		return (Component) getModel();
	}

	protected ConnectionAnchor getDefaultConnectionAnchor()
	{
		if (collapsedAnchor==null)
			collapsedAnchor = new RoundedRectangleAnchor(fig.getCollapsedFigure());
		return collapsedAnchor;
	}
	
	@Override
	public ConnectionAnchor getSourceConnectionAnchor(ConnectionEditPart connection)
	{
		if (isCollapsed) return getDefaultConnectionAnchor();
		// Expanded parts anchor by the relationship's type name, sharing whatever anchor the
		// figure returns for that name.
		return fig.getConnectionAnchorForRelationship(((RelationshipEditPart)connection).getRelationship().getOClass().getName());
	}

	@Override
	public ConnectionAnchor getTargetConnectionAnchor(ConnectionEditPart connection)
	{
		if (isCollapsed) return getDefaultConnectionAnchor();
		return fig.getConnectionAnchorForRelationship(((RelationshipEditPart)connection).getRelationship().getOClass().getName());
	}

	@Override
	public ConnectionAnchor getSourceConnectionAnchor(Request request)
	{
		// Requests, unlike existing connection parts, always get the collapsed anchor, whatever
		// the selection state.
		return getDefaultConnectionAnchor();
	}

	@Override
	public ConnectionAnchor getTargetConnectionAnchor(Request request)
	{
		return getDefaultConnectionAnchor();
	}
	
	@Override
	public void refresh()
	{
		super.refresh();
	}
}
