/*
 * Model object for a skill instance that adds nothing to its base except binding itself to the
 * skill-instance EClass literal, which EMF reflection uses to find its features.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OSkillInstance;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>OSkill Instance</b></em>'.
 */
public class OSkillInstanceImpl extends OASKElementInstanceImpl implements OSkillInstance {
   protected OSkillInstanceImpl() {
      super();
   }

   @Override
   protected EClass eStaticClass() {
      return AdviseMPackage.Literals.OSKILL_INSTANCE;
   }

} // OSkillInstanceImpl
