/*
 * Runs a four-page wizard that moves an ADVISE model onto a new ontology: edit, component
 * conflicts, relationship conflicts, then confirmation. All pages share one EditOntologyData.
 * pageChanged recomputes the conflicts when the user moves forward and skips a conflicts page that
 * has nothing to show, in either direction. performFinish installs the new ontology, deletes or
 * reclassifies relationships and then components, rebinds the remaining elements by URL, and
 * regenerates the instance model. Conflicts are computed only through pageChanged, which is
 * registered only when the container is a WizardDialog.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.editOntology;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;

import java.util.HashSet;
import java.util.LinkedList;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.jface.wizard.IWizardContainer;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;

public class EditOntologyWizard extends Wizard implements IPageChangedListener
{
	private EditOntologyData data;
	private EditOntologyWizardPage editPage;
	private EditOntologyResolveComponentConflictsWizardPage resolveComponentConflictsPage;
	private EditOntologyConfirmationWizardPage confirmationPage;
	private EditOntologyResolveRelationshipConflictsWizardPage resolveRelationshipConflictsPage;
	
	public EditOntologyWizard(AdviseMAtomicModel amam)
	{
		super();
		data = new EditOntologyData();
		// The model is set before addPages, so every page is built around a populated data object.
		data.setAdviseMAtomicModel(amam);
	}

	@Override
	public void addPages()
	{
		setWindowTitle("Edit ADVISE Meta Model Ontology");
		
		editPage = new EditOntologyWizardPage(data);
		resolveComponentConflictsPage = new EditOntologyResolveComponentConflictsWizardPage(data);
		resolveRelationshipConflictsPage = new EditOntologyResolveRelationshipConflictsWizardPage(data);
		confirmationPage = new EditOntologyConfirmationWizardPage(data);
		
		// The relationship page returns exactly these links from getNextPage and getPreviousPage,
		// so navigation does not depend on the order of addPage.
		editPage.setNextPage(resolveComponentConflictsPage);
		resolveComponentConflictsPage.setNextPage(resolveRelationshipConflictsPage);
		resolveComponentConflictsPage.setBackPage(editPage);
		resolveRelationshipConflictsPage.setNextPage(confirmationPage);
		resolveRelationshipConflictsPage.setBackPage(resolveComponentConflictsPage);
		confirmationPage.setBackPage(resolveRelationshipConflictsPage);
		
		addPage(editPage);
		addPage(resolveComponentConflictsPage);
		addPage(resolveRelationshipConflictsPage);
		addPage(confirmationPage);
	}
	
	public OOntology getOntology()
	{
		return data.getOntology();
	}

	/**
	 * A component conflicts when the new ontology has no class at its class's URL; the command
	 * offers every component class in the new ontology.
	 */
	public void checkForComponentConflicts()
	{
		data.getComponentConflicts().clear();
		
		for(Component c : data.getAdviseMAtomicModel().getSystemDiagram().getComponents())
		{
			String url = c.getOClass().getUrl();
			if(data.getNewOntology().getClass(url) == null)
			{
				ComponentResolutionCommand crc = new ComponentResolutionCommand();
				crc.setComponent(c);
				OComponentClass origCC = c.getOClass();
				crc.setOriginalClass(origCC);
				crc.setPossibleOptions(data.getNewOntology().getAllComponentClasses());
				
				// Walk up the ancestors until one is found that still exists in the new ontology
				LinkedList<OComponentClass> ancestors = new LinkedList<OComponentClass>(origCC.getParentComponents());
				HashSet<OComponentClass> alreadyChecked = new HashSet<OComponentClass>();
				// The search runs only while the action is still the delete singleton; if no
				// ancestor survives, the command stays a delete.
				while(ancestors.size() > 0 && crc.getAction() == DeleteAction.GetInstance())
				{
					OComponentClass a = ancestors.remove();
					OClass newA = null;
					// The ancestor must exist at the same URL and be a component class; a same-URL
					// class of another kind is skipped, and its parents are searched instead.
					if((newA = data.getNewOntology().getClass(a.getUrl())) != null && newA instanceof OComponentClass)
					{
						crc.setAction(newA);
						break;
					}
					for(OComponentClass p : a.getParentComponents())
					{
						if(!ancestors.contains(p) && !alreadyChecked.contains(p))
							ancestors.add(p);
					}
					alreadyChecked.add(a);
				}
				
				data.getComponentConflicts().put(crc.getComponent(), crc);
			}
		}
		
		// Both pages refresh so that their tables drop combos built for the previous set of
		// commands.
		resolveComponentConflictsPage.refresh();
		resolveRelationshipConflictsPage.refresh();
	}
	
	public void checkForRelationshipConflicts()
	{
		data.getRelationshipConflicts().clear();
		data.getSilentRelationshipConflicts().clear();
		
		for(Relationship r : data.getAdviseMAtomicModel().getSystemDiagram().getRelationships())
		{
			ORelationshipClass newRC = (ORelationshipClass) data.getNewOntology().getClass(r.getOClass().getUrl());
			ComponentResolutionCommand srcCrc = data.getComponentConflicts().get(r.getSource());
			ComponentResolutionCommand tgtCrc = data.getComponentConflicts().get(r.getTarget());
			
			OComponentClass newSrcClass = (OComponentClass) data.getNewOntology().getClass(r.getSource().getOClass().getUrl());
			// A component that has a replacement class uses it instead of the same-URL lookup,
			// which is null for a conflicting component.
			if(srcCrc != null && srcCrc.getAction() != DeleteAction.GetInstance())
				newSrcClass = (OComponentClass) srcCrc.getAction();
			OComponentClass newTgtClass = (OComponentClass) data.getNewOntology().getClass(r.getTarget().getOClass().getUrl());
			if(tgtCrc != null && tgtCrc.getAction() != DeleteAction.GetInstance())
				newTgtClass = (OComponentClass) tgtCrc.getAction();
			
			// A relationship is quietly removed if either of its endpoints is going to be deleted.
			if((srcCrc != null && srcCrc.getAction() == DeleteAction.GetInstance())
				|| (tgtCrc != null && tgtCrc.getAction() == DeleteAction.GetInstance()))
			{
				RelationshipResolutionCommand rrc = new RelationshipResolutionCommand();
				rrc.setRelationship(r);
				rrc.setOriginalClass(r.getOClass());
				rrc.setAction(rrc.getTheDeleteAction());
				data.getSilentRelationshipConflicts().put(rrc.getRelationship(), rrc);
			}
			else
			{
				// The relationship needs no command if its class still exists and accepts both
				// resolved endpoint classes.
				if(newRC != null && newRC.isInDomain(newSrcClass) && newRC.isInRange(newTgtClass))
				{
					// Do nothing because it is completely fine
					continue;
				}
				else
				{
					RelationshipResolutionCommand rrc = new RelationshipResolutionCommand();
					rrc.setRelationship(r);
					rrc.setOriginalClass(r.getOClass());
					rrc.setPossibleActions(findCompatibleRelationshipClasses(r.getSource(), r.getTarget()));
					rrc.setAction(rrc.getTheDeleteAction());
					
					// A command with exactly one possible action is not shown, so performFinish
					// deletes its relationship; the others go to the page.
					if(rrc.getPossibleActions().length == 1)
					{
						data.getSilentRelationshipConflicts().put(rrc.getRelationship(), rrc);
					}
					else
					{
						data.getRelationshipConflicts().put(rrc.getRelationship(), rrc);
					}
				}
			}
		}
		
		resolveComponentConflictsPage.refresh();
		resolveRelationshipConflictsPage.refresh();
	}
	
	/**
	 * Endpoints are resolved the same way as in checkForRelationshipConflicts. There it is called
	 * only when neither endpoint is being deleted, so the casts of getAction hold.
	 */
	public HashSet<ORelationshipClass> findCompatibleRelationshipClasses(Component src, Component tgt)
	{
		HashSet<ORelationshipClass> ret = new HashSet<ORelationshipClass>();
		OComponentClass newSrc = null;
		OComponentClass newTgt = null;
		
		ComponentResolutionCommand crc = data.getComponentConflicts().get(src);
		if(crc == null)
			newSrc = (OComponentClass) data.getNewOntology().getClass(src.getOClass().getUrl());
		else
			newSrc = (OComponentClass) crc.getAction();
		crc = data.getComponentConflicts().get(tgt);
		if(crc == null)
			newTgt = (OComponentClass) data.getNewOntology().getClass(tgt.getOClass().getUrl());
		else
			newTgt = (OComponentClass) crc.getAction();
		
		for(ORelationshipClass rc : data.getNewOntology().getAllRelationshipClasses())
		{
			if(rc.isInDomain(newSrc) && rc.isInRange(newTgt))
				ret.add(rc);
		}
		
		return ret;
	}

	@Override
	public void setContainer(IWizardContainer wizardContainer)
	{
		super.setContainer(wizardContainer);
		// Registers this wizard for page changes, which drive all conflict checking.
		if(wizardContainer instanceof WizardDialog)
			((WizardDialog)wizardContainer).addPageChangedListener(this);
	}

	@Override
	public boolean canFinish()
	{
		// Finish is enabled only on the confirmation page, so every conflicts page has been passed
		// first.
		if(getContainer().getCurrentPage() == confirmationPage)
			return true;
		return false;
	}
	
	/**
	 * Both fields start as null; the page shown before the current one tells a forward move from a
	 * backward one.
	 */
	private Object previousPage = null;
	private Object currentPage = null;

	@Override
	public void pageChanged(PageChangedEvent event)
	{
		previousPage = currentPage;
		currentPage = event.getSelectedPage();
		
		// Example: moving forward from the edit page with no component conflicts calls showPage.
		// The nested page change then sees the component page as previous, so it recomputes
		// relationship conflicts too.
		if(currentPage == resolveComponentConflictsPage)
		{
			if(previousPage == editPage)
			{
				checkForComponentConflicts();
				if(data.getComponentConflicts().size() == 0)
				{
					getContainer().showPage(resolveRelationshipConflictsPage);
				}
			}
			else
			{
				// When the user comes back from a later page, an empty conflicts page is skipped
				// backwards.
				if(data.getComponentConflicts().size() == 0)
				{
					getContainer().showPage(editPage);
				}
			}
		}
		else if(currentPage == resolveRelationshipConflictsPage)
		{
			if(previousPage == resolveComponentConflictsPage)
			{
				checkForRelationshipConflicts();
				if(data.getRelationshipConflicts().size() == 0)
				{
					getContainer().showPage(confirmationPage);
				}
			}
			else
			{
				if(data.getRelationshipConflicts().size() == 0)
				{
					getContainer().showPage(resolveComponentConflictsPage);
				}
			}
		}
		
		if(currentPage == confirmationPage)
		{
			// Refreshed on every arrival, so it reflects the actions last chosen.
			confirmationPage.refresh();
		}
	}

	@Override
	public boolean performFinish()
	{
		AdviseMAtomicModel amam = data.getAdviseMAtomicModel();
		// The new ontology is set first. Silent deletions come next, then the chosen relationship
		// actions, then the component actions.
		amam.setOntology(data.getNewOntology());
		for(RelationshipResolutionCommand rrc : data.getSilentRelationshipConflicts().values())
		{
			amam.getSystemDiagram().removeRelationship(rrc.getRelationship());
		}
		for(RelationshipResolutionCommand rrc : data.getRelationshipConflicts().values())
		{
			if(rrc.getAction() == DeleteAction.GetInstance())
			{
				amam.getSystemDiagram().removeRelationship(rrc.getRelationship());
			}
			else
			{
				ORelationshipClass newRC = (ORelationshipClass) rrc.getAction();
				rrc.getRelationship().setOClass(newRC);
			}
		}
		for(ComponentResolutionCommand crc : data.getComponentConflicts().values())
		{
			if(crc.getAction() == DeleteAction.GetInstance())
			{
				amam.getSystemDiagram().removeComponent(crc.getComponent());
			}
			else
			{
				OComponentClass newCC = (OComponentClass) crc.getAction();
				crc.getComponent().setOClass(newCC);
			}
		}
		
		// Rebind remaining elements still pointing at classes of the old ontology
		EList<OClass>allNewClass = data.getNewOntology().getAllClasses();
		for(Component c : amam.getSystemDiagram().getComponents())
		{
			// Only elements whose class is not in the new ontology are rebound, to the new class
			// at the same URL.
			if(!allNewClass.contains(c.getOClass()))
			{
				c.setOClass((OComponentClass) data.getNewOntology().getClass(c.getOClass().getUrl()));
			}
		}
		for(Relationship r : amam.getSystemDiagram().getRelationships())
		{
			if(!allNewClass.contains(r.getOClass()))
			{
				r.setOClass((ORelationshipClass) data.getNewOntology().getClass(r.getOClass().getUrl()));
			}
		}
		amam.regenerateOntologyInstanceModel(data.getOntology().getInstanceModel());
		return true;
	}
}
