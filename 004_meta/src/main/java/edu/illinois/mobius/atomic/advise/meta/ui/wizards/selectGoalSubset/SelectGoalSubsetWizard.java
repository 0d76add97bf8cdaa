/*
 * A one-page wizard that lets the user pick a subset of the given goals, using the title both for
 * the window and for the page.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.selectGoalSubset;

import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.wizard.Wizard;

public class SelectGoalSubsetWizard extends Wizard 
{
  private SelectGoalSubsetData data;
  private SelectGoalSubsetWizardPage page;
  private String title;
  private String description;
  
  public SelectGoalSubsetWizard(Collection<GoalDefinition> values, String title, String description)
  {
    data = new SelectGoalSubsetData(values);
    this.title = title;
    this.description = description;
  }

  /**
   * The page writes each selection change into data as it happens, so finishing has nothing left
   * to do.
   */
  @Override
  public boolean performFinish() 
  {
    return true;
  }
  
  public void addPages()
  {
    setWindowTitle(title);
    page = new SelectGoalSubsetWizardPage(data, title, description);
    addPage(page);
  }
  
  /**
   * Read this after the dialog closes, since it returns whatever the page last stored.
   */
  public ArrayList<GoalDefinition> getSelectedGoals()
  {
    return data.getSelectedGoals();
  }

}
