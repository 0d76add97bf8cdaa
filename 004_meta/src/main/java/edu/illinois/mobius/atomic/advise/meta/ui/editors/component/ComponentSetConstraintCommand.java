/*
 * Undoable GEF command that moves or resizes a component by writing new x, y, width and height
 * into the model, and keeps the previous values so undo can put them back.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;

import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.gef.RequestConstants;
import org.eclipse.gef.commands.Command;
import org.eclipse.gef.requests.ChangeBoundsRequest;

public class ComponentSetConstraintCommand  extends Command {
	private final Rectangle newBounds;
	private Rectangle oldBounds;
	private final ChangeBoundsRequest request;
	private final Component comp;
 
	public ComponentSetConstraintCommand(Component comp, ChangeBoundsRequest req, Rectangle newBounds) {
		  if (comp == null || req == null || newBounds == null) {
		   throw new IllegalArgumentException();
		  }
		  this.comp = comp;
		  this.request = req;
		  // Copies the bounds so later changes to the caller's rectangle cannot alter what redo
		  // applies.
		  this.newBounds = newBounds.getCopy();
		  setLabel("move / resize");
		 }
	
	@Override
	public boolean canExecute() {
	  // Only move and resize requests, for a single part or for children, are accepted; any other
	  // request type makes the command unexecutable.
	  Object type = request.getType();
	  // make sure the Request is of a type we support:
	  if ( !(RequestConstants.REQ_MOVE.equals(type)
	    || RequestConstants.REQ_MOVE_CHILDREN.equals(type)
	    || RequestConstants.REQ_RESIZE.equals(type)
	    || RequestConstants.REQ_RESIZE_CHILDREN.equals(type))) {
	   return false;
	  }
	  return true;
	}
	
	@Override
	public void execute() {
	    // Takes a snapshot of the model's current bounds before redo overwrites them; undo relies
	    // on this snapshot, so execute must run first.
	    oldBounds = new Rectangle(comp.getXpos(),comp.getYpos(),comp.getWidth(),comp.getHeight());
	    redo();
	}
	 
	@Override
	public void redo() {
		comp.setXpos(newBounds.x);;
		comp.setYpos(newBounds.y);;
		comp.setWidth(newBounds.width);
		comp.setHeight(newBounds.height);
	}

	public void undo() {
		 comp.setXpos(oldBounds.x);;
		 comp.setYpos(oldBounds.y);;
		 comp.setWidth(oldBounds.width);
		 comp.setHeight(oldBounds.height);
	}
}
