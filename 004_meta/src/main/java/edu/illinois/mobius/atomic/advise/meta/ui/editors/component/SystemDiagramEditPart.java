/*
 * Root edit part for the system diagram: it shows components on a freeform layer, routes
 * connections around them and keeps its child edit parts in step with the EMF model. An
 * EContentAdapter attached in setModel receives notifications from the diagram and, because it
 * spreads to contained objects, from its components too. Adding or removing a component creates or
 * drops a child edit part, and a relationship change refreshes both end components and the
 * diagram. addChild and removeChild keep a component-to-edit-part map that those handlers depend
 * on, and the nested layout policy turns moves into ComponentSetConstraintCommand instances.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.eclipse.draw2d.ConnectionLayer;
import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.FreeformLayer;
import org.eclipse.draw2d.FreeformLayout;
import org.eclipse.draw2d.IFigure;
import org.eclipse.draw2d.MarginBorder;
import org.eclipse.draw2d.ShortestPathConnectionRouter;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPolicy;
import org.eclipse.gef.LayerConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.editpolicies.NonResizableEditPolicy;
import org.eclipse.gef.editpolicies.RootComponentEditPolicy;
import org.eclipse.gef.editpolicies.XYLayoutEditPolicy;
import org.eclipse.gef.requests.ChangeBoundsRequest;
import org.eclipse.gef.requests.CreateRequest;

public class SystemDiagramEditPart extends AbstractGraphicalEditPart {

	private AddRelationshipTool addRelation;

	private SystemDiagramEditPartListener editPartListener;

	/**
	 * Lookup from a model component to its edit part, filled by addChild and emptied by
	 * removeChild; the adapter uses it to find parts to remove or refresh.
	 */
	private HashMap<Component,ComponentEditPart> editParts = new HashMap<Component,ComponentEditPart>();

	private SystemDiagramContentAdapter contentAdapter;
    
	public SystemDiagramEditPart(){

        // The same listener is registered on this part here and on each child in addChild.
        editPartListener = new SystemDiagramEditPartListener();

        addEditPartListener(editPartListener);

    }

	protected IFigure createFigure() {
		Figure f = new FreeformLayer();
		f.setBorder(new MarginBorder(3));
		f.setLayoutManager(new FreeformLayout());
   
		// Create the static router for the connection layer
		ConnectionLayer connLayer = (ConnectionLayer) getLayer(LayerConstants.CONNECTION_LAYER);

		connLayer.setConnectionRouter( new ShortestPathConnectionRouter(f));            
		return f;
	}
 
	protected void createEditPolicies() {
		installEditPolicy(EditPolicy.COMPONENT_ROLE, new RootComponentEditPolicy());
		installEditPolicy(EditPolicy.LAYOUT_ROLE, new ComponentGraphXYLayoutEditPolicy());
		// Passing null removes any policy installed for the selection feedback role.
		installEditPolicy(EditPolicy.SELECTION_FEEDBACK_ROLE, null);
	}

	protected List<Component> getModelChildren() {
		// Returns a fresh copy of the diagram's components rather than the live model list.
		return new ArrayList<Component>(((SystemDiagram)getModel()).getComponents());
	}

	/**
	 * Any model that is not a SystemDiagram is ignored. Before switching models, the adapter is
	 * detached from the previous diagram so its notifications stop driving this part.
	 */
	public void setModel(Object model) {
		if(model instanceof SystemDiagram) {
	        if(contentAdapter!=null)
	            ((SystemDiagram)getModel()).eAdapters().remove(contentAdapter);
	        super.setModel(model);
	        contentAdapter = new SystemDiagramContentAdapter();
	        ((SystemDiagram)model).eAdapters().add(contentAdapter);
		}
    }
	

	@Override
	protected void addChild(EditPart child, int index) {
		// Registers the listener and, for component parts, records the part under its model so the
		// notification handlers can find it.
		child.addEditPartListener(editPartListener);
        if(child instanceof ComponentEditPart) {
        	editParts.put( (Component)child.getModel(), (ComponentEditPart)child);
        }
        super.addChild(child,index);
	}

	@Override
	protected void removeChild(EditPart child) {
		child.removeEditPartListener(editPartListener);
		if(child instanceof ComponentEditPart) {
        	editParts.remove(child.getModel());
        }
		super.removeChild(child);	
	}
    
	private static class ComponentGraphXYLayoutEditPolicy extends
			XYLayoutEditPolicy {
		@Override
		protected Command createChangeConstraintCommand(EditPart child, Object constraint) {
			return null;
		}
		
		@Override
		protected Command createChangeConstraintCommand( ChangeBoundsRequest request, 
				EditPart child, Object constraint) {
			// Components get a constraint command built from the target rectangle; any other child
			// falls back to the inherited behavior.
			if( child instanceof ComponentEditPart){
				return new ComponentSetConstraintCommand(
						(Component)child.getModel(),request, (Rectangle)constraint);
			}
			
			return super.createChangeConstraintCommand(request, child, constraint);
		}
 
		@Override
		protected EditPolicy createChildEditPolicy(EditPart child) {
			// Children can be selected and moved but get no resize handles.
			return new NonResizableEditPolicy();
		}
      
		@Override
		protected Command getCreateCommand(CreateRequest request) {
			// Returns no creation command, so new components cannot be made through this policy.
			return null;
		}
	}
	   
	/**
	 * Created once, on the first call, and bound to the root's viewer and edit domain; this part
	 * must already be attached to a root.
	 */
	public AddRelationshipTool getAddRelationshipTool(){
		if(addRelation == null) {
			addRelation = new AddRelationshipTool();
			addRelation.setViewer(this.getRoot().getViewer());
			addRelation.setEditDomain(this.getRoot().getViewer().getEditDomain());
		}
		return addRelation;
	}  
	
	private class SystemDiagramContentAdapter extends EContentAdapter{
	       public void notifyChanged(final Notification notification){
	              
	              // Get the notifier 
	              if(notification.getNotifier() instanceof SystemDiagram){
	                     switch (notification.getFeatureID(SystemDiagram.class)){
	                       // An added component gets a new child edit part appended at the end
	                       // (index -1); a removed one has its part looked up in the map and
	                       // removed. Only single ADD and REMOVE events are handled.
	                       case ComponentsPackage.SYSTEM_DIAGRAM__COMPONENTS: // components
	                              switch(notification.getEventType()){
	                                     case Notification.ADD:
	                                           Component element = (Component)notification.getNewValue();
	                                           ComponentEditPart cep = (ComponentEditPart)createChild(element);
	                                           addChild(cep,-1);
	                                           break;
	                                     case Notification.REMOVE:
	                                           Component elementToRemove = (Component)notification.getOldValue();
	                                           EditPart ep = editParts.get(elementToRemove);
	                                           removeChild(ep);
	                                           break;
	                              }
	                                  
	                     }
	              }else if(notification.getNotifier() instanceof Component){
	                     switch (notification.getFeatureID(Component.class)){
	                     // A relationship added to or removed from a component's source list
	                     // refreshes the edit parts of its source and its target, where set, and
	                     // then the whole diagram, so connections and relationship rows redraw.
	                     case ComponentsPackage.COMPONENT__SOURCE_RELATIONSHIPS: // relationships
	                            switch(notification.getEventType()){
	                            case Notification.ADD:
	                            	   Relationship rel = (Relationship)notification.getNewValue();
	                            	   Component src = rel.getSource();
	                            	   Component tgt= rel.getTarget();
	                            	   if(src!=null){
	                            		   editParts.get(src).refresh();
	                            	   }
	                            	   if(tgt!=null){
	                            		   editParts.get(tgt).refresh();
	                            	   }
	                            	   SystemDiagramEditPart.this.refresh();
	                                   break;
	                            case Notification.REMOVE:
	                                   Relationship relToRemove = (Relationship)notification.getOldValue();
	                                   Component srcToRem = relToRemove.getSource();
	                            	   Component tgtToRem= relToRemove.getTarget();
	                            	   if(srcToRem!=null){
	                            		   editParts.get(srcToRem).refresh();
	                            	   }
	                            	   if(tgtToRem!=null){
	                            		   editParts.get(tgtToRem).refresh();
	                            	   }
	                            	   SystemDiagramEditPart.this.refresh();
	                                   break;
	                            }
	                     }
	              }
	              // Called last so that EContentAdapter attaches itself to newly contained objects
	              // and detaches from removed ones.
	              super.notifyChanged(notification);
	       }
	}
    @Override
    protected void refreshVisuals(){
    	for (Object o : getChildren()){
    		if (o instanceof ComponentEditPart) {
    			((ComponentEditPart)o).refreshVisuals();
    		}
    	}
    }

}
