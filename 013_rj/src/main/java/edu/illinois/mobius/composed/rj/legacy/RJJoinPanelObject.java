/*
 * Extends the join node's connection rules so Rep nodes count as valid connections and are also
 * added to notDirectedAt.
 */
package edu.illinois.mobius.composed.rj.legacy;

import edu.illinois.mobius.composed.legacy.JoinPanelObject;

public class RJJoinPanelObject extends JoinPanelObject
{
    protected void buildValidConnections()
    {
    	super.buildValidConnections();
		ValidConnections.addElement(RepPanelObject.getObjectTypeStatic());
    	notDirectedAt.addElement(RepPanelObject.getObjectTypeStatic());
    }
}
