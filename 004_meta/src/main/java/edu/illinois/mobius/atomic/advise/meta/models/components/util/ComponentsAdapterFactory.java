package edu.illinois.mobius.atomic.advise.meta.models.components.util;

import edu.illinois.mobius.atomic.advise.meta.models.components.CodeObject;
import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.GraphElement;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.models.components.RelationshipAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagramAdapter;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 *
 * @see edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage
 * @generated
 */
public class ComponentsAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected static ComponentsPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public ComponentsAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = ComponentsPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * <!-- begin-user-doc -->
     * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * <!-- end-user-doc -->
     *
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    @Override
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            return ((EObject)object).eClass().getEPackage() == modelPackage;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected ComponentsSwitch<Adapter> modelSwitch =
            new ComponentsSwitch<Adapter>() {
        @Override
        public Adapter caseSystemDiagram(SystemDiagram object) {
            return createSystemDiagramAdapter();
        }
        @Override
        public Adapter caseComponent(Component object) {
            return createComponentAdapter();
        }
        @Override
        public Adapter caseRelationship(Relationship object) {
            return createRelationshipAdapter();
        }
        @Override
        public Adapter caseCodeObject(CodeObject object) {
            return createCodeObjectAdapter();
        }
        @Override
        public Adapter caseGraphElement(GraphElement object) {
            return createGraphElementAdapter();
        }
        @Override
        public Adapter caseSystemDiagramAdapter(SystemDiagramAdapter object) {
            return createSystemDiagramAdapterAdapter();
        }
        @Override
        public Adapter caseComponentAdapter(ComponentAdapter object) {
            return createComponentAdapterAdapter();
        }
        @Override
        public Adapter caseRelationshipAdapter(RelationshipAdapter object) {
            return createRelationshipAdapterAdapter();
        }
        @Override
        public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject)target);
    }


    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram <em>System Diagram</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram
     * @generated
     */
    public Adapter createSystemDiagramAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.components.Component <em>Component</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.components.Component
     * @generated
     */
    public Adapter createComponentAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.components.Relationship <em>Relationship</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.components.Relationship
     * @generated
     */
    public Adapter createRelationshipAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.components.CodeObject <em>Code Object</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.components.CodeObject
     * @generated
     */
    public Adapter createCodeObjectAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.components.GraphElement <em>Graph Element</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.components.GraphElement
     * @generated
     */
    public Adapter createGraphElementAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagramAdapter <em>System Diagram Adapter</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagramAdapter
     * @generated
     */
    public Adapter createSystemDiagramAdapterAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.components.ComponentAdapter <em>Component Adapter</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.components.ComponentAdapter
     * @generated
     */
    public Adapter createComponentAdapterAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.components.RelationshipAdapter <em>Relationship Adapter</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.components.RelationshipAdapter
     * @generated
     */
    public Adapter createRelationshipAdapterAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
     *
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

} //ComponentsAdapterFactory
