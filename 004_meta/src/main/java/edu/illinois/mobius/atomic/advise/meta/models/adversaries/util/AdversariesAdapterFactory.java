/*
 * Creates adapters for objects of the adversaries model. isFactoryForType accepts the package
 * itself, or any EObject whose EClass belongs to that package. createAdapter passes the target
 * through an AdversariesSwitch, whose cases call createAdversarySetAdapter or
 * createEObjectAdapter. Both of these return null here, so the result is null unless they are
 * overridden.
 */
package edu.illinois.mobius.atomic.advise.meta.models.adversaries.util;

import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversarySet;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class AdversariesAdapterFactory extends AdapterFactoryImpl {
   /**
    * Shared by every instance; the first constructor call sets it from
    * AdversariesPackage.eINSTANCE, and later calls leave it as is.
    */
   protected static AdversariesPackage modelPackage;

   public AdversariesAdapterFactory() {
      if (modelPackage == null) {
         modelPackage = AdversariesPackage.eINSTANCE;
      }
   }

   @Override
   public boolean isFactoryForType(Object object) {
      if (object == modelPackage) {
         return true;
      }
      // An EObject matches only if its EClass belongs to this exact package instance; any other
      // object that is not the package gives false.
      if (object instanceof EObject) {
         if (((EObject) object).eClass().getEPackage() == modelPackage) {
            return true;
         }
         else {
            return false;
         }
      }
      return false;
   }

   protected AdversariesSwitch<Adapter> modelSwitch =
                                                       new AdversariesSwitch<Adapter>() {
                                                          @Override
                                                          public Adapter caseAdversarySet(
                                                             AdversarySet object) {
                                                             return createAdversarySetAdapter();
                                                          }

                                                          @Override
                                                          public Adapter defaultCase(EObject object) {
                                                             return createEObjectAdapter();
                                                          }
                                                       };

   @Override
   public Adapter createAdapter(Notifier target) {
      // The cast throws ClassCastException for a Notifier that is not an EObject. The switch
      // result, which may be null, is returned as the adapter.
      return modelSwitch.doSwitch((EObject) target);
   }

   public Adapter createAdversarySetAdapter() {
      return null;
   }

   public Adapter createEObjectAdapter() {
      return null;
   }
}
