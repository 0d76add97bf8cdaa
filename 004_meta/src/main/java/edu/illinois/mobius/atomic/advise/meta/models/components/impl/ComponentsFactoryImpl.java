/*
 * Builds the objects of the components model. init returns the factory registered for the
 * package's namespace URI. It creates a new instance when none is registered or the lookup throws,
 * and in the second case the exception is logged. create maps an EClass's classifier ID to the
 * matching create method, and each of those constructs the corresponding implementation class
 * directly.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components.impl;

import edu.illinois.mobius.atomic.advise.meta.models.components.CodeObject;
import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.GraphElement;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.models.components.RelationshipAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagramAdapter;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 *
 */
public class ComponentsFactoryImpl extends EFactoryImpl implements ComponentsFactory {
  /**
   * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   */
  public static ComponentsFactory init() {
    try {
      // Reusing a registered factory keeps one factory per namespace URI; an entry of another type
      // fails the cast and ends in the catch block.
      ComponentsFactory theComponentsFactory =
          (ComponentsFactory) EPackage.Registry.INSTANCE
              .getEFactory("http://www.mobius.illinois.edu/atomic/advise/meta/components");
      if (theComponentsFactory != null) {
        return theComponentsFactory;
      }
    } catch (Exception exception) {
      EcorePlugin.INSTANCE.log(exception);
    }
    return new ComponentsFactoryImpl();
  }

  /**
   * Creates an instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   */
  public ComponentsFactoryImpl() {
    super();
  }

  @Override
  public EObject create(EClass eClass) {
    // Covers eight classifiers of the package; any other ID ends in an IllegalArgumentException
    // naming the class.
    switch (eClass.getClassifierID()) {
      case ComponentsPackage.SYSTEM_DIAGRAM:
        return createSystemDiagram();
      case ComponentsPackage.COMPONENT:
        return createComponent();
      case ComponentsPackage.RELATIONSHIP:
        return createRelationship();
      case ComponentsPackage.CODE_OBJECT:
        return createCodeObject();
      case ComponentsPackage.GRAPH_ELEMENT:
        return createGraphElement();
      case ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER:
        return createSystemDiagramAdapter();
      case ComponentsPackage.COMPONENT_ADAPTER:
        return createComponentAdapter();
      case ComponentsPackage.RELATIONSHIP_ADAPTER:
        return createRelationshipAdapter();
      default:
        throw new IllegalArgumentException("The class '" + eClass.getName()
            + "' is not a valid classifier");
    }
  }

  public SystemDiagram createSystemDiagram() {
    SystemDiagramImpl systemDiagram = new SystemDiagramImpl();
    return systemDiagram;
  }

  public Component createComponent() {
    // Constructing a ComponentImpl also creates and attaches its ComponentAdapter through
    // ComponentsFactory.eINSTANCE, so one call yields both objects.
    ComponentImpl component = new ComponentImpl();
    return component;
  }

  public Relationship createRelationship() {
    RelationshipImpl relationship = new RelationshipImpl();
    return relationship;
  }

  public CodeObject createCodeObject() {
    CodeObjectImpl codeObject = new CodeObjectImpl();
    return codeObject;
  }

  public GraphElement createGraphElement() {
    GraphElementImpl graphElement = new GraphElementImpl();
    return graphElement;
  }

  public SystemDiagramAdapter createSystemDiagramAdapter() {
    SystemDiagramAdapterImpl systemDiagramAdapter = new SystemDiagramAdapterImpl();
    return systemDiagramAdapter;
  }

  public ComponentAdapter createComponentAdapter() {
    // Each adapter builds its own container listener in its constructor, but the listener only
    // receives events once a Component contains the adapter.
    ComponentAdapterImpl componentAdapter = new ComponentAdapterImpl();
    return componentAdapter;
  }

  public RelationshipAdapter createRelationshipAdapter() {
    RelationshipAdapterImpl relationshipAdapter = new RelationshipAdapterImpl();
    return relationshipAdapter;
  }

  /**
   * Casts the package this factory is bound to; the result is only as set as the factory's
   * EPackage.
   */
  public ComponentsPackage getComponentsPackage() {
    return (ComponentsPackage) getEPackage();
  }

  /**
   * @deprecated
   */
  @Deprecated
  public static ComponentsPackage getPackage() {
    // Returns the package singleton statically, without needing a factory instance.
    return ComponentsPackage.eINSTANCE;
  }

} // ComponentsFactoryImpl
