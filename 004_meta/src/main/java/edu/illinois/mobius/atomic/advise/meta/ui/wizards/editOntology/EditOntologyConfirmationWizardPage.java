/*
 * Shows a read-only text summary of what applying the new ontology will change. refresh compares
 * old and new packages by URL and splits the component and relationship conflicts into conversions
 * and deletions by identity with the delete marker. It then sorts each group and writes the
 * sections into one text field. createControl must run before refresh, because refresh writes into
 * the text widget made there. refresh should be called again after the conflict actions change,
 * since the text is not updated on its own.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.editOntology;

import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;

import java.util.ArrayList;
import java.util.Comparator;

import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class EditOntologyConfirmationWizardPage extends WizardPage
{
    /**
     * Shared with the other wizard pages, which fill in the ontologies and conflict maps this page
     * reads.
     */
    private EditOntologyData data;
    /**
     * Page order is set explicitly by the wizard, and the getters below return these fields
     * instead of the wizard's default order.
     */
    private IWizardPage nextPage;
    private IWizardPage backPage;
    private Text details;

    protected EditOntologyConfirmationWizardPage(EditOntologyData data)
    {
        super("confirmPage");

        this.data = data;

        setTitle("Confirm Ontology Changes");
        setDescription("The following changes will be made to this ADVISE Meta atomic model to accommodate the new ontology configuration.");
    }

    public void setNextPage(IWizardPage np)
    {
        nextPage = np;
    }

    public IWizardPage getNextPage()
    {
        return nextPage;
    }

    public void setBackPage(IWizardPage pp)
    {
        backPage = pp;
    }

    public IWizardPage getPreviousPage()
    {
        return backPage;
    }

    @Override
    public void createControl(Composite parent)
    {
        Composite comp = new Composite(parent, SWT.NONE);
        comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        GridLayout layout = new GridLayout(1, false);
        comp.setLayout(layout);
        setControl(comp);

        details = new Text(comp, 779);
        details.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

    }

    /**
     * Rebuilds the whole summary from the current data each time it is called.
     */
    public void refresh()
    {
        ArrayList<OPackage> updatePs = new ArrayList<OPackage>();
        ArrayList<OPackage> addedPs = new ArrayList<OPackage>();
        ArrayList<OPackage> deletedPs = new ArrayList<OPackage>();

        // An old package whose URL is missing from the new ontology counts as removed. If the new
        // package's version compares greater, the new package is listed as updated. For example,
        // an old version 1 and a new version 2 give an update, while an equal or lower version
        // lists nothing.
        for(OPackage p: data.getOntology().getPackages())
        {
            OPackage newP = data.getNewOntology().getPackage(p.getUrl());
            if(newP == null)
            {
                deletedPs.add(p);
            }
            else if(newP.getVersion().compareTo(p.getVersion()) > 0)
            {
                updatePs.add(newP);
            }
        }
        // Packages whose URL exists only in the new ontology count as added.
        for(OPackage p: data.getNewOntology().getPackages())
        {
            if(data.getOntology().getPackage(p.getUrl()) == null)
            {
                addedPs.add(p);
            }
        }
        // Orders packages by name ignoring case, and by URL when names tie. For example, "Core"
        // and "core" are equal by name, so their URLs decide the order.
        Comparator<OPackage> pCompar = new Comparator<OPackage>()
        {
            @Override
            public int compare(OPackage o1, OPackage o2)
            {
                int ret;
                ret = String.CASE_INSENSITIVE_ORDER.compare(o1.getName(),o2.getName());
                if(ret == 0)
                {
                    ret = String.CASE_INSENSITIVE_ORDER.compare(o1.getUrl(),o2.getUrl());
                }
                return ret;
            }
        };
        deletedPs.sort(pCompar);
        addedPs.sort(pCompar);
        updatePs.sort(pCompar);

        ArrayList<ComponentResolutionCommand> convertCs = new ArrayList<ComponentResolutionCommand>();
        ArrayList<ComponentResolutionCommand> deleteCs = new ArrayList<ComponentResolutionCommand>();
        ArrayList<RelationshipResolutionCommand> convertRs = new ArrayList<RelationshipResolutionCommand>();
        ArrayList<RelationshipResolutionCommand> deleteRs = new ArrayList<RelationshipResolutionCommand>();

        // The delete marker is matched by identity. Every other action is treated as a conversion,
        // and its target is later cast to OComponentClass.
        for(ComponentResolutionCommand crc: data.getComponentConflicts().values())
        {
            if(crc.getAction() == DeleteAction.GetInstance())
            {
                deleteCs.add(crc);
            }
            else
            {
                convertCs.add(crc);
            }
        }
        // Components are ordered by name only, ignoring case.
        Comparator<ComponentResolutionCommand> cCompar = new Comparator<ComponentResolutionCommand>()
        {
            @Override
            public int compare(ComponentResolutionCommand o1, ComponentResolutionCommand o2)
            {
                return String.CASE_INSENSITIVE_ORDER.compare(o1.getComponent().getName(),o2.getComponent().getName());
            }
        };
        convertCs.sort(cCompar);
        deleteCs.sort(cCompar);
        for(RelationshipResolutionCommand rrc: data.getRelationshipConflicts().values())
        {
            if(rrc.getAction() == DeleteAction.GetInstance())
            {
                deleteRs.add(rrc);
            }
            else
            {
                convertRs.add(rrc);
            }
        }
        // Silent relationship conflicts are always listed as deletions, whatever their action
        // holds, and never appear among conversions.
        deleteRs.addAll(data.getSilentRelationshipConflicts().values());

        // Orders relationships by source name, and by target name when the sources tie, both
        // ignoring case.
        Comparator<RelationshipResolutionCommand> rCompar = new Comparator<RelationshipResolutionCommand>()
        {

            @Override
            public int compare(RelationshipResolutionCommand o1, RelationshipResolutionCommand o2)
            {
                int ret;
                ret = String.CASE_INSENSITIVE_ORDER.compare(o1.getRelationship().getSource().getName(),o2.getRelationship().getSource().getName());
                if(ret == 0)
                {
                    ret = String.CASE_INSENSITIVE_ORDER.compare(o1.getRelationship().getTarget().getName(),o2.getRelationship().getTarget().getName());
                }
                return ret;
            }
        };
        convertRs.sort(rCompar);
        deleteRs.sort(rCompar);

        // Sections appear in a fixed order: packages updated, removed and added, then components
        // converted and deleted, then relationships converted and deleted. A section with no
        // entries is left out entirely.
        String message = "";

        if(updatePs.size() > 0)
        {
            message += "Packages updated:\n\n";
            for(OPackage p: updatePs)
            {
                message += "\t"+p.getName()+" ["+p.getUrl()+"]\n";
            }
            message += "\n";
        }
        if(deletedPs.size() > 0)
        {
            message += "Packages removed:\n\n";
            for(OPackage p: deletedPs)
            {
                message += "\t"+p.getName()+" ["+p.getUrl()+"]\n";
            }
            message += "\n";
        }
        if(addedPs.size() > 0)
        {
            message += "Packages added:\n\n";
            for(OPackage p: addedPs)
            {
                message += "\t"+p.getName()+" ["+p.getUrl()+"]\n";
            }
            message += "\n";
        }
        if(convertCs.size() > 0)
        {
            message += "Components to be converted:\n\n";
            for(ComponentResolutionCommand crc: convertCs)
            {
                // Each line reads "\tComponent : OldClass -> NewClass (oldUrl -> newUrl)".
                message += "\t"+crc.getComponent().getName()+" : "+
                crc.getOriginalClass().getName()+" -> "+((OComponentClass)crc.getAction()).getName()+" ("+
                        crc.getOriginalClass().getUrl()+" -> "+((OComponentClass)crc.getAction()).getUrl()
                        +")\n";
            }
            message += "\n";
        }
        if(deleteCs.size() > 0)
        {
            message += "Components to be deleted:\n\n";
            for(ComponentResolutionCommand crc: deleteCs)
            {
                message += "\t"+crc.getComponent().getName()+"\n";
            }
            message += "\n";
        }
        if(convertRs.size() > 0)
        {
            message += "Relationships to be converted:\n\n";
            for(RelationshipResolutionCommand rrc: convertRs)
            {
                message += "\t"+rrc.getRelationship().getSource().getName()+" -> "+rrc.getRelationship().getTarget().getName()+" : "+
                        rrc.getOriginalClass().getName()+" -> "+((ORelationshipClass)rrc.getAction()).getName()+" ("+
                        rrc.getOriginalClass().getUrl()+" -> "+((ORelationshipClass)rrc.getAction()).getUrl()
                        +")\n";
            }
            message += "\n";
        }
        if(deleteRs.size() > 0)
        {
            message += "Relationships to be deleted:\n\n";
            for(RelationshipResolutionCommand rrc: deleteRs)
            {
                message += "\t"+rrc.getRelationship().getSource().getName()+" -> "+rrc.getRelationship().getTarget().getName()
                        +" : "+rrc.getOriginalClass().getName()+"\n";
            }
            message += "\n";
        }
        // Only component and relationship changes are counted, so this line can appear below
        // listed package changes.
        if(deleteCs.size() + deleteRs.size() + convertCs.size() + convertRs.size() == 0)
        {
            message += "No changes to the ADVISE Meta model are necessary.";
        }
        // Replaces the earlier text, so repeated calls do not pile up output.
        details.setText(message);
    }
}
