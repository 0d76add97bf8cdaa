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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc -->
 * The <b>Switch</b> for the model's inheritance hierarchy.
 * It supports the call {@link #doSwitch(EObject) doSwitch(object)}
 * to invoke the <code>caseXXX</code> method for each class of the model,
 * starting with the actual class of the object
 * and proceeding up the inheritance hierarchy
 * until a non-null result is returned,
 * which is the result of the switch.
 * <!-- end-user-doc -->
 *
 * @see edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage
 * @generated
 */
public class ComponentsSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected static ComponentsPackage modelPackage;

    /**
     * Creates an instance of the switch.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public ComponentsSwitch() {
        if (modelPackage == null) {
            modelPackage = ComponentsPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @parameter ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        if (ePackage == modelPackage) {
            return true;
        }
        return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case ComponentsPackage.SYSTEM_DIAGRAM: {
                SystemDiagram systemDiagram = (SystemDiagram)theEObject;
                T result = caseSystemDiagram(systemDiagram);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ComponentsPackage.COMPONENT: {
                Component component = (Component)theEObject;
                T result = caseComponent(component);
                if (result == null) {
                    result = caseGraphElement(component);
                }
                if (result == null) {
                    result = caseCodeObject(component);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ComponentsPackage.RELATIONSHIP: {
                Relationship relationship = (Relationship)theEObject;
                T result = caseRelationship(relationship);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ComponentsPackage.CODE_OBJECT: {
                CodeObject codeObject = (CodeObject)theEObject;
                T result = caseCodeObject(codeObject);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ComponentsPackage.GRAPH_ELEMENT: {
                GraphElement graphElement = (GraphElement)theEObject;
                T result = caseGraphElement(graphElement);
                if (result == null) {
                    result = caseCodeObject(graphElement);
                }
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER: {
                SystemDiagramAdapter systemDiagramAdapter = (SystemDiagramAdapter)theEObject;
                T result = caseSystemDiagramAdapter(systemDiagramAdapter);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ComponentsPackage.COMPONENT_ADAPTER: {
                ComponentAdapter componentAdapter = (ComponentAdapter)theEObject;
                T result = caseComponentAdapter(componentAdapter);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            case ComponentsPackage.RELATIONSHIP_ADAPTER: {
                RelationshipAdapter relationshipAdapter = (RelationshipAdapter)theEObject;
                T result = caseRelationshipAdapter(relationshipAdapter);
                if (result == null) {
                    result = defaultCase(theEObject);
                }
                return result;
            }
            default: return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram <em>System Diagram</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>System Diagram</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSystemDiagram(SystemDiagram object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link edu.illinois.mobius.atomic.advise.meta.models.components.Component <em>Component</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Component</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseComponent(Component object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link edu.illinois.mobius.atomic.advise.meta.models.components.Relationship <em>Relationship</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Relationship</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseRelationship(Relationship object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link edu.illinois.mobius.atomic.advise.meta.models.components.CodeObject <em>Code Object</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Code Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseCodeObject(CodeObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link edu.illinois.mobius.atomic.advise.meta.models.components.GraphElement <em>Graph Element</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Graph Element</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseGraphElement(GraphElement object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagramAdapter <em>System Diagram Adapter</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>System Diagram Adapter</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseSystemDiagramAdapter(SystemDiagramAdapter object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link edu.illinois.mobius.atomic.advise.meta.models.components.ComponentAdapter <em>Component Adapter</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Component Adapter</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseComponentAdapter(ComponentAdapter object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '{@link edu.illinois.mobius.atomic.advise.meta.models.components.RelationshipAdapter <em>Relationship Adapter</em>}'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Relationship Adapter</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T caseRelationshipAdapter(RelationshipAdapter object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }

} //ComponentsSwitch
