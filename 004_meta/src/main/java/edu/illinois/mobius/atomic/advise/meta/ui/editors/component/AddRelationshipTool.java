/*
 * Connection-creation tool that starts a relationship from a given component edit part without a
 * real mouse press, and ends it on the next left click. Its creation factory yields no new object,
 * only the solid-connection type.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import edu.illinois.mobius.atomic.advise.models.Arc;

import org.eclipse.gef.requests.CreationFactory;
import org.eclipse.gef.tools.AbstractConnectionCreationTool;

public class AddRelationshipTool extends AbstractConnectionCreationTool
{
	@Override
	protected void showSourceFeedback()
	{
		super.showSourceFeedback();
	}
	
	public AddRelationshipTool()
	{
		setFactory(new CreationFactory(){
			public Object getNewObject()
			{
				return null;//no arcs to be created
			}
			public Object getObjectType()
			{
				return Arc.SOLID_CONNECTION; 
			}
		});
	}
	
	public void startAddRelationship(ComponentEditPart source)
	{
		// Activates this tool and pins the target to the source part so the start command is built
		// for it. It then simulates a left press to enter the connection-started state, and unpins
		// the target afterwards.
		getDomain().setActiveTool(this);
		lockTargetEditPart(source);
		setCurrentCommand(getCommand());
		handleButtonDown(1);
		unlockTargetEditPart();
		
	}
	
	@Override
	@SuppressWarnings("fallthrough")
	protected boolean handleButtonDown( int button )
	{
		// A left click while a connection is in progress ends it: the target under the mouse gets
		// the request, the connection is created and the tool moves to its terminal state.
		if (button == 1 && isInState(STATE_CONNECTION_STARTED))
		{
			updateTargetUnderMouse();
			createTargetRequest();
			boolean result = handleCreateConnection();
			stateTransition(STATE_CONNECTION_STARTED, STATE_TERMINAL);
			return result;
		}
		super.handleButtonDown(button);
		if (isInState(STATE_CONNECTION_STARTED)) handleDrag();
		return true;
	}
	
	public void completeAddRelationship(ComponentEditPart target)
	{
	}

}
