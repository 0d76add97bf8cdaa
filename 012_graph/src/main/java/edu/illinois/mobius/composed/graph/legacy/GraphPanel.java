/*
 * Provides the drawing panel for graph-composed models. It sets up the inherited composer panel at
 * the given size and shows it, offers join and submodel objects for placement, and keeps a
 * clipboard. getNonAtomicObjects narrows the panel's objects to join objects, leaving submodels
 * out.
 */
package edu.illinois.mobius.composed.graph.legacy;

import edu.illinois.mobius.composed.legacy.AtomicPanelObject;
import edu.illinois.mobius.composed.legacy.ComposerPanel;
import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelObjectClass;

import java.util.Vector;

public class GraphPanel extends ComposerPanel {
	
	private static final long serialVersionUID = -1339811902028935396L;
	
	/*-----------------------------------------------------
	  GraphPanel
	 -----------------------------------------------------*/
    public GraphPanel(BaseEditorClass TheEditor, int theWidth, int theHeight) {
		 super(TheEditor, theWidth, theHeight);
		 this.setVisible(true);
	}
    
    
    /*-----------------------------------------------------
      getClipBoard
     -----------------------------------------------------*/	
     // Stores information about cutted objects
     static Vector<BasePanelObjectClass> GraphClipBoard=new Vector<BasePanelObjectClass>();

	/**
	 * The clipboard field is static, so every GraphPanel returns the same vector and objects cut
	 * on one panel can be seen from any other. The caller receives the field itself, not a copy.
	 */
	public Vector<BasePanelObjectClass> getClipBoard() {
	
	   return GraphClipBoard;

	}
	
	 // Registers objects that can be inserted on the panel
	public void RegisterObjects() {
			
	   // Each call pairs a prototype instance with a display name and an icon file; join is
	   // registered before submodel.
	   RegisterPanelObjectType(new JoinPanelObject(),     "Join",      "rj_join32.gif",     true);
	   RegisterPanelObjectType(new AtomicPanelObject(),        "Submodel",  "rj_submodel32.gif", true);
	
	}
	
	/*-----------------------------------------------------
	  getNonAtomicObjects
	 -----------------------------------------------------*/
	 public Vector<ComposerPanelObject> getNonAtomicObjects() {
	     // Wraps the result in a new Vector, so the returned list is a separate object from
	     // whatever getObjects returned.
	     Vector<ComposerPanelObject> joinObjects = new  Vector<ComposerPanelObject>(getObjects(JoinPanelObject.class));
	     return joinObjects;
	 }
	
	
}
