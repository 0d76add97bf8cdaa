/*
 * Maps model objects to edit parts for the diagram viewer: each SystemDiagram gets one cached
 * SystemDiagramEditPart, while components and relationships get a new part on every call.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;

import java.util.HashMap;

import org.eclipse.gef.EditPart;
import org.eclipse.gef.EditPartFactory;

public class SystemDiagramEditPartFactory implements EditPartFactory {
	HashMap<Object,EditPart> componentGraphEditParts = new HashMap<Object, EditPart>();
	
	public EditPart createEditPart(EditPart context, Object model){
		  Object o = null;
		  if(model instanceof SystemDiagram) {
			  // A cached part is returned as it is, without its model being set again.
			  if(componentGraphEditParts.containsKey(model)) {
				 return componentGraphEditParts.get(model);
			  } else {
				 o= new SystemDiagramEditPart();
				 componentGraphEditParts.put(model, (EditPart) o);
			  }
		  }
		  else if(model instanceof Component) {
			  o= new ComponentEditPart();
		  }
		  else if(model instanceof Relationship) {
			  o= new RelationshipEditPart();
		  }
		  // Unknown model types yield null.
		  if(o!=null) {
			  ((EditPart)o).setModel(model);
		  }
		  return (EditPart) o;
	  }

}
