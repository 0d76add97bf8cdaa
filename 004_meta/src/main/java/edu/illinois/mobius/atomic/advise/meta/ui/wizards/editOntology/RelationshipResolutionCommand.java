/*
 * Holds one choice about how to resolve a Relationship: its original relationship class, the
 * action picked, and the set of actions offered. The delete action from DeleteAction.GetInstance()
 * is the default pick and is always among the options.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.editOntology;

import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;

import java.util.Collection;
import java.util.HashSet;

public class RelationshipResolutionCommand
{

   private ORelationshipClass orig = null;
   
   private Object newone;
   
   private Relationship rel;
   
   /**
    * A set, so repeated options collapse into one entry.
    */
   private HashSet<Object> possibleOptions;
   
   private DeleteAction theDeleteOption = DeleteAction.GetInstance();

   public RelationshipResolutionCommand()
   {
      super();
      possibleOptions = new HashSet<Object>();
      possibleOptions.add(theDeleteOption);
      // Until setAction is called, the action is to delete.
      this.newone = theDeleteOption;
   }

   public void setOriginalClass(ORelationshipClass origRC)
   {
      orig   = origRC;
   }
   
   public ORelationshipClass getOriginalClass()
   {
      return orig;
   }
   
   public Object getAction()
   {
      return newone;
   }
   
   /**
    * The value is not checked against the possible actions.
    */
   public void setAction(Object newA)
   {
      newone = newA;
   }
   
   public void setRelationship(Relationship r)
   {
      rel = r;
   }
   
   public Relationship getRelationship()
   {
      return rel;
   }
   
   /**
    * Replaces the options with the given classes and then adds the delete action back, so delete
    * stays offered even when poss is empty.
    */
   public void setPossibleActions(Collection<ORelationshipClass> poss)
   {
      possibleOptions.clear();
      possibleOptions.addAll(poss);
      possibleOptions.add(theDeleteOption);
   }
   
   /**
    * The array comes from a HashSet, so its order is not defined.
    */
   public Object[] getPossibleActions()
   {
      return possibleOptions.toArray();
   }
   
   public Object getTheDeleteAction()
   {
      return theDeleteOption;
   }
}
