package edu.illinois.mobius.atomic.models.util;

import edu.illinois.mobius.atomic.models.AtomicPackage;
import edu.illinois.mobius.atomic.models.BaseAtomicModel;
import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceObject;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class AtomicSwitch<T> extends Switch<T> {
    /**
     * Shared by all instances; the first construction assigns it from the package singleton.
     */
    protected static AtomicPackage modelPackage;
    
    public AtomicSwitch() {
        if (modelPackage == null) {
            modelPackage = AtomicPackage.eINSTANCE;
        }
    }
    
    /**
     * Only this package's classifiers are dispatched through the ID switch below.
     */
    protected boolean isSwitchFor(EPackage ePackage) {
        if (ePackage == modelPackage) {
            return true;
        }
        
        return false;
    }
    
    /**
     * Each branch tries the most specific case first and then walks up the supertypes. The first
     * non-null result wins, and defaultCase ends the chain. Reordering these calls changes which
     * handler sees an object.
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case AtomicPackage.BASE_ATOMIC_MODEL: {
                // The object must be a BaseAtomicModel, or the cast throws
                // ClassCastException.
                BaseAtomicModel baseAtomicModel = (BaseAtomicModel)theEObject;
                T result = caseBaseAtomicModel(baseAtomicModel);
                // A BaseAtomicModel is also handled as a ProjectComponent, and after that as a
                // WorkspaceObject.
                if (result == null) result = caseProjectComponent(baseAtomicModel);
                if (result == null) result = caseWorkspaceObject(baseAtomicModel);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
            case AtomicPackage.BASE_ATOMIC_MODEL_FACTORY: {
                // The object must be a BaseAtomicModelFactory. Its only fallback before
                // defaultCase is ProjectComponentFactory.
                BaseAtomicModelFactory baseAtomicModelFactory = (BaseAtomicModelFactory)theEObject;
                T result = caseBaseAtomicModelFactory(baseAtomicModelFactory);
                if (result == null) result = caseProjectComponentFactory(baseAtomicModelFactory);
                if (result == null) result = defaultCase(theEObject);
                return result;
            }
        }
        
        // Any other classifier ID goes straight to defaultCase.
        return defaultCase(theEObject);
    }
    
    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Atomic Model</em>'.
     * @see edu.illinois.mobius.atomic.models.util.AtomicSwitch#doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseBaseAtomicModel(BaseAtomicModel object) {
        // Null means not handled and lets doSwitch try the next case; subclasses override to
        // return a value.
        return null;
    }
    
    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Atomic Model Factory</em>'.
     * @see edu.illinois.mobius.atomic.models.util.AtomicSwitch#doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseBaseAtomicModelFactory(BaseAtomicModelFactory object) {
        return null;
    }
    
    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Workspace Object</em>'.
     * @see edu.illinois.mobius.atomic.models.util.AtomicSwitch#doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseWorkspaceObject(WorkspaceObject object) {
        return null;
    }
    
    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Project Component</em>'.
     * @see edu.illinois.mobius.atomic.models.util.AtomicSwitch#doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseProjectComponent(ProjectComponent object) {
        return null;
    }
    
    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Project Component Factory</em>'.
     * @see edu.illinois.mobius.atomic.models.util.AtomicSwitch#doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T caseProjectComponentFactory(ProjectComponentFactory object) {
        return null;
    }
    
    /**
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see edu.illinois.mobius.atomic.models.util.AtomicSwitch#doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     */
    public T defaultCase(EObject object) {
        return null;
    }

}
