/*
 * Holds the goals a goal-picking wizard offers and the subset the user has selected, and updates
 * that subset from a viewer selection.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.selectGoalSubset;

import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

public class SelectGoalSubsetData 
{
  private ArrayList<GoalDefinition> selectedGoals;
  private EList<GoalDefinition> availableGoals;
  
  public SelectGoalSubsetData(Collection<GoalDefinition> values)
  {
    // The given goals are copied into a new EList when the object is built.
    availableGoals = new BasicEList<GoalDefinition>(values);
    selectedGoals = new ArrayList<GoalDefinition>();
  }
  
  public EList<GoalDefinition> getAvailableGoals()
  {
    return availableGoals;
  }
  
  /**
   * Returns the live list, which each call to setSelectedGoals clears and refills.
   */
  public ArrayList<GoalDefinition> getSelectedGoals()
  {
    return selectedGoals;
  }
  
  /**
   * Any selection that is not structured leaves the list empty. Each element is cast to
   * GoalDefinition, so an element of another type throws ClassCastException.
   */
  public void setSelectedGoals(ISelection selection)
  {
    selectedGoals.clear();
    if(selection instanceof IStructuredSelection)
    {
      IStructuredSelection ss = (IStructuredSelection)selection;
      for(Object o : ss.toArray())
      {
        GoalDefinition gd = (GoalDefinition)o;
        selectedGoals.add(gd);
      }
    }
  }
}
