/*
 * ASK element instance that carries a GoalDefinition through a getter and setter pair.
 */
package edu.illinois.mobius.atomic.advise.meta.models;

import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;

public interface OGoalInstance extends OASKElementInstance {

	GoalDefinition getGoalDefinition();
	
	void setGoalDefinition(final GoalDefinition goalDefinition);
	
}
