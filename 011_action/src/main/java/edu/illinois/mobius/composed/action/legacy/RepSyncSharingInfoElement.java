package edu.illinois.mobius.composed.action.legacy;

import edu.illinois.mobius.composed.legacy.ComposerPanelObject;
import edu.illinois.mobius.composed.rj.legacy.RepSharingInfoElement;
import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseVertexClass;

import java.util.Vector;

/**
* Sharing information for a single shared action of a rep node.
*/

public class RepSyncSharingInfoElement extends RepSharingInfoElement
{
  /**
  * Pass-through constructor.
  */
  public RepSyncSharingInfoElement (String name)
  { super(name);
  }

  /**
  * This function first calls getChildAction() to get this object's child
  * action (the one named TokenizedName).  If that fails (returns null),
  * this function returns null.  Otherwise, it clones the child action
  * object and returns a renamed version.
  */
  public BaseActionObject getAction(RepSyncPanelObject myObject)
  { BaseActionObject ChildAction, myAction;

    // A missing child action gives null here.
    ChildAction = getChildAction(myObject);
    if (ChildAction == null)
      return null;

    // Cloned so that renaming does not change the child's own action.
    myAction = (BaseActionObject) ChildAction.clone();
    myAction.setName(myReferenceName);

    return myAction;
  }

  /**
  * This function retrieves this object's child action (named
  * TokenizedName).  If the node does not have exactly one child, the
  * function returns null.
  */
  public BaseActionObject getChildAction(RepSyncPanelObject myObject)
  { Vector<BaseVertexClass> outputs = myObject.getListOfOutputs();

    // Zero children and several children both give null.
    if (outputs.size() == 1)
      return ((ComposerPanelObject) outputs.elementAt(0)).getAction(TokenizedName);
    return null;
  }

  /**
   * Always returns an empty vector.
   */
  public Vector<String> getFormalismTypes(RepSyncPanelObject myObject)
  { return new Vector<String>(0);
  }
}
