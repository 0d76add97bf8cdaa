/*
 * Creates EMF adapters for objects of the atomic model package by type. isFactoryForType accepts
 * the package itself or any EObject whose EClass belongs to it. createAdapter sends the target
 * through an AtomicSwitch whose case methods call the matching create method here. Each create
 * method returns null, so an adapter exists only where a subclass overrides one.
 */
package edu.illinois.mobius.atomic.models.util;

import edu.illinois.mobius.atomic.models.AtomicPackage;
import edu.illinois.mobius.atomic.models.BaseAtomicModel;
import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceObject;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

public class AtomicAdapterFactory extends AdapterFactoryImpl {
    /**
     * Static and shared by every instance and by every subclass; the first constructor call sets
     * it and later ones keep it.
     */
    protected static AtomicPackage modelPackage;
    
    public AtomicAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = AtomicPackage.eINSTANCE;
        }
    }
    
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        
        // An EObject from another package, or any other kind of object, yields false.
        if (object instanceof EObject) {
            if (((EObject)object).eClass().getEPackage() == modelPackage) {
                return true;
            } else {
                return false;
            }
        }
        
        return false;
    }
    
    /**
     * The switch tries the most specific case first and falls back to supertypes while the result
     * is null. For a BaseAtomicModel the order is createBaseAtomicModelAdapter, then
     * createProjectComponentAdapter, then createWorkspaceObjectAdapter, then createEObjectAdapter.
     */
    protected AtomicSwitch<Adapter> modelSwitch =
            new AtomicSwitch<Adapter>() {
                public Adapter caseBaseAtomicModel(BaseAtomicModel object) {
                    return createBaseAtomicModelAdapter();
                }
                public Adapter caseBaseAtomicModelFactory(BaseAtomicModelFactory object) {
                    return createBaseAtomicModelFactoryAdapter();
                }
                public Adapter caseWorkspaceObject(WorkspaceObject object) {
                    return createWorkspaceObjectAdapter();
                }
                public Adapter caseProjectComponent(ProjectComponent object) {
                    return createProjectComponentAdapter();
                }
                public Adapter caseProjectComponentFactory(ProjectComponentFactory object) {
                    return createProjectComponentFactoryAdapter();
                }
                public Adapter defaultCase(EObject object) {
                    return createEObjectAdapter();
                }
            };

	public Adapter createAdapter(Notifier target) {
		// A target that is not an EObject makes this cast throw ClassCastException. With none of
		// the create methods overridden, the result here is null.
		return modelSwitch.doSwitch((EObject)target);
	}


	public Adapter createBaseAtomicModelAdapter() {
		return null;
	}


	public Adapter createBaseAtomicModelFactoryAdapter() {
		return null;
	}


	public Adapter createWorkspaceObjectAdapter() {
		return null;
	}


	public Adapter createProjectComponentAdapter() {
		return null;
	}


	public Adapter createProjectComponentFactoryAdapter() {
		return null;
	}


	public Adapter createEObjectAdapter() {
		return null;
	}

}
