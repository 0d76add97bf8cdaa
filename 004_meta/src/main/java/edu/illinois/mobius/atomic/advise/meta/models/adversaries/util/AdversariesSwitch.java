/*
 * Dispatches an object of the adversaries package by classifier ID. isSwitchFor accepts only the
 * package singleton held in a static field, which the first constructor sets. An AdversarySet goes
 * to caseAdversarySet, and a null from there falls back to defaultCase. Every other ID goes
 * straight to defaultCase. Both return null unless overridden, so the base switch always yields
 * null.
 */
package edu.illinois.mobius.atomic.advise.meta.models.adversaries.util;

import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversarySet;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class AdversariesSwitch<T> extends Switch<T> {
   protected static AdversariesPackage modelPackage;

   public AdversariesSwitch() {
      if (modelPackage == null) {
         modelPackage = AdversariesPackage.eINSTANCE;
      }
   }

   @Override
   protected boolean isSwitchFor(EPackage ePackage) {
      // Identity check against the package singleton; any other package instance is rejected, even
      // one with the same content.
      if (ePackage == modelPackage) {
         return true;
      }
      return false;
   }

   @Override
   protected T doSwitch(int classifierID, EObject theEObject) {
      switch (classifierID) {
         // The object is handled as an AdversarySet. A null from caseAdversarySet falls through to
         // defaultCase.
         case AdversariesPackage.ADVERSARY_SET: {
            AdversarySet adversarySet = (AdversarySet) theEObject;
            T result = caseAdversarySet(adversarySet);
            if (result == null) {
               result = defaultCase(theEObject);
            }
            return result;
         }
         default:
            return defaultCase(theEObject);
      }
   }

   public T caseAdversarySet(AdversarySet object) {
      return null;
   }

   @Override
   public T defaultCase(EObject object) {
      return null;
   }

}
