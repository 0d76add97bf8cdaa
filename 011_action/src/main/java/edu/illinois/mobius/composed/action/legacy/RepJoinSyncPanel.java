/*
 * Editor panel for a replicate/join model whose joins share actions. It registers rep, action-join
 * and submodel object types. It also returns the non-atomic objects as a single vector, with reps
 * first and joins after them.
 */
package edu.illinois.mobius.composed.action.legacy;

import edu.illinois.mobius.composed.legacy.AtomicPanelObject;
import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.composed.legacy.JoinPanelObject;
import edu.illinois.mobius.composed.rj.legacy.RepJoinPanel;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;

import java.util.Vector;

public class RepJoinSyncPanel extends RepJoinPanel
{	

  private static final long serialVersionUID = -3868294990873113342L;

  public RepJoinSyncPanel(BaseEditorClass TheEditor, int StartingWidth, int StartingHeight)
  {
	 super(TheEditor,StartingWidth, StartingHeight);
  }

  public void RegisterObjects()
  {
	RegisterPanelObjectType(new RepSyncPanelObject(), "Rep", "rj_rep32.gif", true);
	RegisterPanelObjectType(new JoinPanelObject("action"), "Join", "rj_join32.gif", true);
	RegisterPanelObjectType(new AtomicPanelObject(), "Submodel", "rj_submodel32.gif", true);
  }

  public Vector<ComposerPanelObject> getNonAtomicObjects()
  {
	Vector<ComposerPanelObject> temp1 = null;
	Vector<ComposerPanelObject> temp2 = null;
	
	try {
	   // Copying into a new Vector means the joins are appended to that copy rather than to the
	   // vector returned by getObjects.
	   temp1 = new Vector<ComposerPanelObject>(getObjects(RepSyncPanelObject.class));
	   temp2 = new Vector<ComposerPanelObject>(getObjects(JoinPanelObject.class));
	   
	   for (int counter = 0; counter < temp2.size(); counter++) {
		   temp1.addElement(temp2.elementAt(counter));
	   }	
	   
	   return temp1;
	}
	  catch (Exception e) {
	  	  e.printStackTrace();
	   }
	  
	  // If an exception occurs, temp1 is returned as it stands, which may be null or hold only the
	  // reps.
	  return temp1; //make the compiler happy
  }
}
