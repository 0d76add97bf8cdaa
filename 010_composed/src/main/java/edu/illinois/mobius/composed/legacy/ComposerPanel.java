/*
 * Panel for a composed model that sorts its vertices by kind. Atomic submodel objects are fetched
 * by class from the base panel, each subclass supplies the non-atomic ones, and getComposerObjects
 * merges the two with the atomic objects first.
 */
package edu.illinois.mobius.composed.legacy;

import edu.illinois.mobius.core.projects.legacy.BaseEditorClass;
import edu.illinois.mobius.core.projects.legacy.BasePanelClass;

import java.util.Vector;

public abstract class ComposerPanel extends BasePanelClass {

	private static final long serialVersionUID = 4253338127269282742L;

	public ComposerPanel(BaseEditorClass editor, int theWidth, int theHeight) {
		super(editor, theWidth, theHeight);
		setVisible(true);
	}
	
	public Vector<ComposerPanelObject> getComposerObjects() {
		Vector<ComposerPanelObject> v1 = getNonAtomicObjects(); 

		// The result is a new vector, so adding to it leaves the vector returned by
		// getAtomicModelObjects unchanged.
		Vector<ComposerPanelObject> v2 = new Vector<ComposerPanelObject>(getAtomicModelObjects());

		for (int counter = 0; counter < v1.size(); counter++)
			v2.addElement(v1.elementAt(counter));

		return v2;
	}

	public Vector<AtomicPanelObject> getAtomicModelObjects(){
		Vector<AtomicPanelObject> temp3 = null;
		try {
			// If getObjects throws, the stack trace is printed and null is returned.
			temp3 = getObjects(AtomicPanelObject.class);
 		} catch (Exception e){
			e.printStackTrace();
		}
		return temp3;
	}
	
	// Implemented by each concrete composed panel
	public abstract Vector<ComposerPanelObject> getNonAtomicObjects();
}
