/*
 * A wizard page that lists the available goals in a table, copies each change of table selection
 * into the shared SelectGoalSubsetData, and treats opening a row as a request to finish the
 * wizard.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.selectGoalSubset;

import edu.illinois.mobius.atomic.advise.meta.ui.editors.goals.GoalDefinitionTableComposite;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;

import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

public class SelectGoalSubsetWizardPage extends WizardPage 
{
  private SelectGoalSubsetData data;

  public SelectGoalSubsetWizardPage(SelectGoalSubsetData data, String title, String description) 
  {
    super("selectGoalSubset");
    setTitle(title);
    setDescription(description);
    this.data = data;
  }

  @Override
  public void createControl(Composite parent) 
  {
    final GoalDefinitionTableComposite gtc = new GoalDefinitionTableComposite(parent, false);
    gtc.setInput(data.getAvailableGoals());
    gtc.addTableSelectionChangedListener(new ISelectionChangedListener()
    {
      public void selectionChanged(SelectionChangedEvent event) 
      {
        // The selection is stored on every change, so data already holds the final pick when the
        // wizard finishes.
        data.setSelectedGoals(gtc.getSelection());
      }
    });
    
    // Opening a row, usually by double-clicking, finishes the wizard, but only if it can finish
    // and its container is a MobiusWizardDialog; in any other case nothing happens.
    gtc.addTableOpenListener(new IOpenListener()
    {
      public void open(OpenEvent event) 
      {
        if(getWizard().canFinish())
        {
          IWizardContainer wc = getWizard().getContainer();
          if(wc instanceof MobiusWizardDialog)
          {
            ((MobiusWizardDialog)wc).finish();
          }
        }
      }
    });
    
    setControl(gtc);
  }

}
