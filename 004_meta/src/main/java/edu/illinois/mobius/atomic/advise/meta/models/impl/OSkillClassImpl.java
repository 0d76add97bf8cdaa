/*
 * Model class for a skill element that ties itself to the skill EClass literal, creates skill
 * instances through the package factory when a new instance is needed, and reports no children for
 * the ontology tree.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OSkillClass;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * An implementation of the model object '<em><b>OSkill Class</b></em>'.
 */
public class OSkillClassImpl extends OASKElementClassImpl implements OSkillClass {
   protected OSkillClassImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      return AdviseMPackage.Literals.OSKILL_CLASS;
   }

   /**
    * Returns a fresh skill instance from the factory without copying any attribute values from
    * this class onto it.
    */
   @Override
   protected OAEGElementInstance getNewInstance() {
      return AdviseMFactory.eINSTANCE.createOSkillInstance();
   }

   /**
    * A new empty list on each call, so anything a caller adds to it never reaches this object.
    */
   public EList<EObject> getChildrenForOntologyTree() {
      return new BasicEList<EObject>();
   }

   public boolean hasChildrenForOntologyTree() {
      return false;
   }

   @Override
   public int getSortCategory() {
      return 4;
   }
} // OSkillClassImpl
