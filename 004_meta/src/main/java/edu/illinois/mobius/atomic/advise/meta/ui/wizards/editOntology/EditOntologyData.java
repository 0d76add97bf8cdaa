/*
 * Holds the state the edit-ontology wizard pages share. It keeps the model being edited, its
 * current ontology and a working duplicate of it, plus three conflict maps keyed by component or
 * relationship. setAdviseMAtomicModel must be called before the ontology getters return anything
 * but null. The map getters hand out the live maps, so pages add to and read from the same
 * instances.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.editOntology;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.core.ontology.models.OOntology;

import java.util.HashMap;

public class EditOntologyData
{
    private AdviseMAtomicModel amam;
    private OOntology ont;
    private OOntology newOnt;
    /**
     * One command per component whose class needs resolving; the conflicts page edits their
     * actions.
     */
    private HashMap<Component, ComponentResolutionCommand> componentConflicts = new HashMap<Component, ComponentResolutionCommand>();
    private HashMap<Relationship, RelationshipResolutionCommand> relationshipConflicts = new HashMap<Relationship, RelationshipResolutionCommand>();
    /**
     * The confirmation page lists entries here only as deletions, and no page shown offers a
     * choice for them.
     */
    private HashMap<Relationship, RelationshipResolutionCommand> silentRelationshipConflicts = new HashMap<Relationship, RelationshipResolutionCommand>();

    public void setAdviseMAtomicModel(AdviseMAtomicModel amam)
    {
        this.amam = amam;
        this.ont = amam.getOntology();
        // The new configuration is edited on a duplicate, so both ontologies can be compared
        // package by package.
        this.newOnt = ont.createDuplicate();
    }

    OOntology getOntology()
    {
        return ont;
    }

    OOntology getNewOntology()
    {
        return newOnt;
    }

    AdviseMAtomicModel getAdviseMAtomicModel()
    {
        return amam;
    }

    public HashMap<Component, ComponentResolutionCommand> getComponentConflicts()
    {
        return componentConflicts;
    }

    public HashMap<Relationship, RelationshipResolutionCommand> getRelationshipConflicts()
    {
        return relationshipConflicts;
    }

    public HashMap<Relationship, RelationshipResolutionCommand> getSilentRelationshipConflicts()
    {
        return silentRelationshipConflicts;
    }

}
