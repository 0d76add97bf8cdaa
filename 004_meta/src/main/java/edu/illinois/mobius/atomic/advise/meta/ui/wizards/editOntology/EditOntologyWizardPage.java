/*
 * A wizard page that edits the package list of the working ontology held by EditOntologyData,
 * offering packages from the shared ontology in OntologyFactory.eINSTANCE. Add shows the shared
 * packages whose URL the working ontology lacks and inserts copies of the ones picked. Remove
 * drops the selected packages, and Update swaps each selected outdated package for a fresh copy of
 * the shared package with the same URL. Every button handler refreshes the table and then
 * recomputes whether Update All is enabled. The following page is whatever was last passed to
 * setNextPage.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.editOntology;

import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.ui.viewers.OntologyPackageTableViewer;
import edu.illinois.mobius.core.ontology.ui.wizards.selectPackages.SelectPackagesWizard;

import java.util.ArrayList;

import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class EditOntologyWizardPage extends WizardPage 
{
  private EditOntologyData data;
  private Button removeBut;
  private Button updateBut;
  private Button updateAllBut;
  private OntologyPackageTableViewer packagesTV;
  /**
   * Stays null until setNextPage is called.
   */
  private IWizardPage nextPage;
  
  
  public EditOntologyWizardPage(EditOntologyData data)
  {
    super("addLibrary");
    this.data = data;
    setTitle("Edit Ontology Packages");
    setDescription("Add, remove, or update ontology packages below.");
  }
  
  /**
   * Sets the page that getNextPage will return.
   */
  public void setNextPage(IWizardPage np)
  {
    nextPage = np;
  }

  /**
   * In JFace a null result means there is no next page, so Next stays disabled until setNextPage
   * is given a page.
   */
  public IWizardPage getNextPage()
  {
    return nextPage;
  }

  public void createControl(Composite parent) 
  {
    Composite comp = new Composite(parent, SWT.NONE);
    comp.setLayoutData(new GridData(GridData.FILL_BOTH));
    // Two columns: the package table on the left and a column of buttons on the right.
    GridLayout layout = new GridLayout(2, false);
    comp.setLayout(layout);
    
    setControl(comp);
    
    packagesTV = new OntologyPackageTableViewer(comp, SWT.MULTI);
    packagesTV.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));
    // The table shows the working ontology's package list, so each handler below only needs
    // refresh() after changing that list.
    packagesTV.setInput(data.getNewOntology().getPackages());
    // This listener uses updateBut and removeBut, which are assigned further down, so it assumes
    // no selection event arrives before createControl finishes.
    packagesTV.addSelectionChangedListener(new ISelectionChangedListener()
    {
      public void selectionChanged(SelectionChangedEvent event) 
      {
        ISelection sel = event.getSelection();
        if(sel instanceof StructuredSelection)
        {
          StructuredSelection ss = (StructuredSelection)sel;
          // Update is enabled only if the selection is non-empty and every OPackage in it has an
          // update available; elements that are not OPackage are skipped. Selecting two packages
          // where only one has an update leaves Update disabled.
          boolean allNeedUpdate = !sel.isEmpty();
          if(allNeedUpdate)
          {
            for(Object o : ss.toArray())
            {
              if(o instanceof OPackage && !((OPackage)o).isUpdateAvailable())
              {
                allNeedUpdate = false;
                break;
              }
            }
          }
          updateBut.setEnabled(allNeedUpdate);
        }
        // Remove only needs some selection, of any kind.
        removeBut.setEnabled(!sel.isEmpty());
      }
    });
    
    Composite butComp = new Composite(comp, SWT.NONE);
    layout = new GridLayout();
    layout.numColumns = 1;
    butComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, true));
    butComp.setLayout(layout);
    
    Button addBut = new Button(butComp, SWT.PUSH);
    addBut.setText("Add...");
    addBut.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
    addBut.addSelectionListener(new SelectionListener()
    {
      public void widgetSelected(SelectionEvent e) 
      {
        // The shared package list is copied into a new ArrayList, so removeAll below filters the
        // copy and leaves the shared ontology unchanged.
        ArrayList<OPackage> packs = new ArrayList<OPackage>(OntologyFactory.eINSTANCE.getOntology().getPackages());
        ArrayList<OPackage> packsToRemove = new ArrayList<OPackage>();
        for(OPackage p : packs)
        {
          // A package counts as present when the working ontology already has one with the same
          // URL, and such packages are left out of the choices.
          if(data.getNewOntology().getPackage(p.getUrl()) != null)
          {
            packsToRemove.add(p);
          }
        }
        packs.removeAll(packsToRemove);
        
        SelectPackagesWizard wiz = new SelectPackagesWizard("Select the packages you wish to add.", packs.toArray(new OPackage[packs.size()]));
        WizardDialog wd = new WizardDialog(getShell(), wiz);
        if(wd.open() == WizardDialog.OK)
        {
          for(OPackage p : wiz.getSelectedPackages())
          {
            // The working ontology gets a copy, so later edits there do not touch the shared
            // ontology's package. initMaps is called on the copy before it is added, as in
            // updatePackage.
            OPackage newP = EcoreUtil.copy(p);
            newP.initMaps();
            data.getNewOntology().addPackage(newP);
          }
          packagesTV.refresh();
          refreshUpdateAllButtonState();
        }
      }
      public void widgetDefaultSelected(SelectionEvent e) {}
    });
    
    removeBut = new Button(butComp, SWT.PUSH);
    removeBut.setText("Remove");
    removeBut.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
    removeBut.setEnabled(false);
    removeBut.addSelectionListener(new SelectionListener()
    {
      public void widgetSelected(SelectionEvent e) 
      {
        ISelection sel = packagesTV.getSelection();
        if(sel instanceof StructuredSelection)
        {
          StructuredSelection ss = (StructuredSelection)sel;
          for(Object o : ss.toArray())
          {
            if(o instanceof OPackage)
            {
              data.getNewOntology().removePackage((OPackage)o);
            }
          }
        }
        packagesTV.refresh();
        refreshUpdateAllButtonState();
      }
      public void widgetDefaultSelected(SelectionEvent e) {}
    });
    
    updateBut = new Button(butComp, SWT.PUSH);
    updateBut.setText("Update");
    updateBut.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
    updateBut.setEnabled(false);
    updateBut.addSelectionListener(new SelectionListener()
    {
      public void widgetSelected(SelectionEvent e) 
      {
        ISelection sel = packagesTV.getSelection();
        if(sel instanceof StructuredSelection)
        {
          StructuredSelection ss = (StructuredSelection)sel;
          for(Object o : ss.toArray())
          {
            if(o instanceof OPackage)
            {
              OPackage p = (OPackage)o;
              if(p.isUpdateAvailable())
              {
                updatePackage(p);
              }
            }
          }
        }
        packagesTV.refresh();
        refreshUpdateAllButtonState();
      }
      public void widgetDefaultSelected(SelectionEvent e) {}
    });
    
    updateAllBut = new Button(butComp, SWT.PUSH);
    updateAllBut.setText("Update All");
    updateAllBut.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
    updateAllBut.setEnabled(false);
    updateAllBut.addSelectionListener(new SelectionListener()
    {
      public void widgetSelected(SelectionEvent e) 
      {
        // Outdated packages are gathered first because updatePackage removes from and adds to the
        // very list being scanned, and changing it during the loop would break the iteration.
        ArrayList<OPackage> packagesToUpdate = new ArrayList<OPackage>();
        for(OPackage p : data.getNewOntology().getPackages())
        {
          if(p.isUpdateAvailable())
          {
            packagesToUpdate.add(p);
          }
        }
        for(OPackage p : packagesToUpdate)
        {
          updatePackage(p);
        }
        packagesTV.refresh();
        refreshUpdateAllButtonState();
      }
      public void widgetDefaultSelected(SelectionEvent e) {}
    });
    
    refreshUpdateAllButtonState();
  }
  
  /**
   * Enables Update All if any package in the working ontology has an update. It uses updateAllBut,
   * so it must not run before createControl.
   */
  public void refreshUpdateAllButtonState()
  {
    boolean somethingNeedsUpdated = false;
    for(OPackage p : data.getNewOntology().getPackages())
    {
      if(p.isUpdateAvailable())
      {
        somethingNeedsUpdated = true;
        break;
      }
    }
    updateAllBut.setEnabled(somethingNeedsUpdated);
  }
  
  /**
   * Looks up the shared package with the same URL as o, adds a fresh copy of it with maps
   * initialized, and removes o from the working ontology.
   */
  private void updatePackage(OPackage o)
  {
    OPackage p = OntologyFactory.eINSTANCE.getOntology().getPackage(o.getUrl());
    OPackage newP = EcoreUtil.copy(p);
    newP.initMaps();
    data.getNewOntology().removePackage(o);
    data.getNewOntology().addPackage(newP);
  }
}
