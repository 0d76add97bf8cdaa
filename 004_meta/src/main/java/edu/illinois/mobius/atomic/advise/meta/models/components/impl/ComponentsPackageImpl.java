/*
 * Builds and registers the Ecore metadata for the components model: eight EClasses for system
 * diagrams, components, relationships, their two base types and three ontology adapters. The
 * static init method is the entry point. It obtains the single package instance and runs
 * createPackageContents, which allocates each class and feature with its numeric ID. It then runs
 * initializePackageContents, which sets names, supertypes, types, bounds, opposites and operation
 * signatures, and finally freezes the package and registers it under its namespace URI. The
 * getters read the EClass fields and pick features by position, so they work only after
 * createPackageContents has run.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.impl.AdversariesPackageImpl;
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
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricsPackageImpl;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * An implementation of the model <b>Package</b>.
 */
public class ComponentsPackageImpl extends EPackageImpl implements ComponentsPackage
{
  /**
   * Handles to the eight classes stay null until createPackageContents fills them; every getter
   * below returns or indexes into these fields, so calling one earlier returns null or throws a
   * NullPointerException.
   */
  private EClass systemDiagramEClass = null;

  private EClass componentEClass = null;

  private EClass relationshipEClass = null;

  /**
   * CodeObject is the root of the hierarchy wired in initializePackageContents: Component extends
   * GraphElement, which extends CodeObject.
   */
  private EClass codeObjectEClass = null;

  private EClass graphElementEClass = null;

  private EClass systemDiagramAdapterEClass = null;

  private EClass componentAdapterEClass = null;

  private EClass relationshipAdapterEClass = null;

  /**
   * @see #init()
   */
  private ComponentsPackageImpl()
  {
    // The namespace URI and the generated factory go to EPackageImpl; the constructor is private,
    // so outside code has to obtain the package through init.
    super("http://www.mobius.illinois.edu/atomic/advise/meta/components", ComponentsFactory.eINSTANCE);
  }

  /**
   * Class-wide guard for init; once true it stays true, so the package is built at most once per
   * loaded class.
   */
  private static boolean isInited = false;

  /**
   * Creates, initializes and registers the package, or returns the already registered one.
   * @see #createPackageContents()
   * @see #initializePackageContents()
   */
  public static ComponentsPackage init()
  {
    // Repeat calls skip all setup and look the package up by its URI in the global registry.
    if (isInited) return (ComponentsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components");

    // Obtain or create package
    ComponentsPackageImpl theComponentsPackage = (ComponentsPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.mobius.illinois.edu/atomic/advise/meta/components") instanceof ComponentsPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.mobius.illinois.edu/atomic/advise/meta/components") : new ComponentsPackageImpl());

    // Set before the dependency lookups below, because touching another package's eINSTANCE can
    // start that package's own init, and a call back into this method must then return early
    // instead of building a second instance.
    isInited = true;

    // Initialize simple dependencies
    AdvisePackage.eINSTANCE.eClass();
    // These two packages are only forced to load by touching eINSTANCE; this method does not drive
    // their create and initialize phases as it does for the sibling packages below.
    OntologyPackage.eINSTANCE.eClass();

    // Obtain or create and register interdependencies
    AdviseMPackageImpl theAdviseMPackage = (AdviseMPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta") instanceof AdviseMPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta") : AdviseMPackage.eINSTANCE);
    // Each sibling package is taken from the registry when an Impl instance is already there,
    // otherwise from its eINSTANCE. The cast to the Impl type is needed because
    // createPackageContents and initializePackageContents are called on it directly.
    GoalsPackageImpl theGoalsPackage = (GoalsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/goals") instanceof GoalsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/goals") : GoalsPackage.eINSTANCE);
    AdversariesPackageImpl theAdversariesPackage = (AdversariesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries") instanceof AdversariesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries") : AdversariesPackage.eINSTANCE);
    MetricsPackageImpl theMetricsPackage = (MetricsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/metrics") instanceof MetricsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/metrics") : MetricsPackage.eINSTANCE);
    ConfigurationsPackageImpl theConfigurationsPackage = (ConfigurationsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations") instanceof ConfigurationsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations") : ConfigurationsPackage.eINSTANCE);
    GeneratorPackageImpl theGeneratorPackage = (GeneratorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/generator") instanceof GeneratorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/generator") : GeneratorPackage.eINSTANCE);

    // Create package meta-data objects
    theComponentsPackage.createPackageContents();
    // Every package creates its contents before any package initializes, because initialization
    // links features to classes owned by other packages (adviseMModel, for example, is typed by an
    // AdviseM class), and those classes must already exist.
    theAdviseMPackage.createPackageContents();
    theGoalsPackage.createPackageContents();
    theAdversariesPackage.createPackageContents();
    theMetricsPackage.createPackageContents();
    theConfigurationsPackage.createPackageContents();
    theGeneratorPackage.createPackageContents();

    // Initialize created meta-data
    theComponentsPackage.initializePackageContents();
    // Second phase, in the same order: names, supertypes and feature details are filled in, and
    // cross-package types are resolved from the contents created above.
    theAdviseMPackage.initializePackageContents();
    theGoalsPackage.initializePackageContents();
    theAdversariesPackage.initializePackageContents();
    theMetricsPackage.initializePackageContents();
    theConfigurationsPackage.initializePackageContents();
    theGeneratorPackage.initializePackageContents();

    // Fix loaded packages
    theComponentsPackage.freeze();

    // Update the registry and return the package
    EPackage.Registry.INSTANCE.put("http://www.mobius.illinois.edu/atomic/advise/meta/components", theComponentsPackage);
    // The registry entry is written only after freezing, so later calls that take the isInited
    // shortcut find the fully built package under the URI.
    return theComponentsPackage;
  }

  public EClass getSystemDiagram()
  {
    return systemDiagramEClass;
  }

  public EReference getSystemDiagram_Components()
  {
    // The index counts only this class's own features in creation order (components, adviseMModel,
    // ontologyAdapter), not the feature ID; reordering the create calls changes what each getter
    // returns.
    return (EReference)systemDiagramEClass.getEStructuralFeatures().get(0);
  }

  public EReference getSystemDiagram_AdviseMModel()
  {
    return (EReference)systemDiagramEClass.getEStructuralFeatures().get(1);
  }

  public EReference getSystemDiagram_OntologyAdapter()
  {
    return (EReference)systemDiagramEClass.getEStructuralFeatures().get(2);
  }

  public EClass getComponent()
  {
    return componentEClass;
  }

  public EReference getComponent_SourceRelationships()
  {
    // Positions count only Component's own features, so sourceRelationships is at index 0 here
    // although its feature ID is 7, after the seven features inherited from GraphElement and
    // CodeObject.
    return (EReference)componentEClass.getEStructuralFeatures().get(0);
  }

  public EReference getComponent_OntologyAdapter()
  {
    return (EReference)componentEClass.getEStructuralFeatures().get(1);
  }

  public EReference getComponent_OClass()
  {
    return (EReference)componentEClass.getEStructuralFeatures().get(2);
  }

  public EReference getComponent_TargetRelationships()
  {
    return (EReference)componentEClass.getEStructuralFeatures().get(3);
  }

  public EClass getRelationship()
  {
    return relationshipEClass;
  }

  public EReference getRelationship_OntologyAdapter()
  {
    // Relationship's own features are ordered ontologyAdapter, source, target, oClass, matching
    // indexes 0 to 3.
    return (EReference)relationshipEClass.getEStructuralFeatures().get(0);
  }

  public EReference getRelationship_Source()
  {
    return (EReference)relationshipEClass.getEStructuralFeatures().get(1);
  }

  public EReference getRelationship_Target()
  {
    return (EReference)relationshipEClass.getEStructuralFeatures().get(2);
  }

  public EReference getRelationship_OClass()
  {
    return (EReference)relationshipEClass.getEStructuralFeatures().get(3);
  }

  public EClass getCodeObject()
  {
    return codeObjectEClass;
  }

  public EAttribute getCodeObject_Name()
  {
    // CodeObject has no supertype, so for name, codename and useDefault the index and the feature
    // ID coincide at 0 to 2.
    return (EAttribute)codeObjectEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getCodeObject_Codename()
  {
    return (EAttribute)codeObjectEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getCodeObject_UseDefault()
  {
    return (EAttribute)codeObjectEClass.getEStructuralFeatures().get(2);
  }

  public EClass getGraphElement()
  {
    return graphElementEClass;
  }

  public EAttribute getGraphElement_Xpos()
  {
    // Index 0 here is xpos, whose feature ID is 3 because CodeObject's three inherited features
    // come first.
    return (EAttribute)graphElementEClass.getEStructuralFeatures().get(0);
  }

  public EAttribute getGraphElement_Ypos()
  {
    return (EAttribute)graphElementEClass.getEStructuralFeatures().get(1);
  }

  public EAttribute getGraphElement_Width()
  {
    return (EAttribute)graphElementEClass.getEStructuralFeatures().get(2);
  }

  public EAttribute getGraphElement_Height()
  {
    return (EAttribute)graphElementEClass.getEStructuralFeatures().get(3);
  }

  public EClass getSystemDiagramAdapter()
  {
    return systemDiagramAdapterEClass;
  }

  public EReference getSystemDiagramAdapter_SystemDiagram()
  {
    return (EReference)systemDiagramAdapterEClass.getEStructuralFeatures().get(0);
  }

  public EClass getComponentAdapter()
  {
    return componentAdapterEClass;
  }

  public EReference getComponentAdapter_OInstance()
  {
    return (EReference)componentAdapterEClass.getEStructuralFeatures().get(0);
  }

  public EClass getRelationshipAdapter()
  {
    return relationshipAdapterEClass;
  }

  public EReference getRelationshipAdapter_Relationship()
  {
    // RelationshipAdapter has two own features: relationship at index 0 and oInstance at index 1.
    return (EReference)relationshipAdapterEClass.getEStructuralFeatures().get(0);
  }

  public EReference getRelationshipAdapter_OInstance()
  {
    return (EReference)relationshipAdapterEClass.getEStructuralFeatures().get(1);
  }

  public ComponentsFactory getComponentsFactory()
  {
    // Returns the factory handed to the constructor, cast back to its generated interface.
    return (ComponentsFactory)getEFactoryInstance();
  }

  /**
   * Guards createPackageContents so that a second call does not replace the EClass fields with
   * fresh, unlinked objects.
   */
  private boolean isCreated = false;

  public void createPackageContents()
  {
    if (isCreated) return;
    isCreated = true;

    // Create classes and their features; feature IDs of subclasses continue after the inherited ones
    systemDiagramEClass = createEClass(0);
    // The numbers passed to createEReference and createEAttribute are feature IDs; SystemDiagram
    // has no supertype, so its IDs start at 0.
    createEReference(systemDiagramEClass, 0);
    createEReference(systemDiagramEClass, 1);
    createEReference(systemDiagramEClass, 2);

    // Class IDs 0 to 7 follow creation order, and getEStructuralFeatures then lists each class's
    // features in the order they are created here.
    componentEClass = createEClass(1);
    // Component's IDs start at 7: CodeObject's name, codename and useDefault take 0 to 2, and
    // GraphElement's xpos, ypos, width and height take 3 to 6, all inherited through the
    // supertypes set in initializePackageContents.
    createEReference(componentEClass, 7);
    createEReference(componentEClass, 8);
    createEReference(componentEClass, 9);
    createEReference(componentEClass, 10);

    relationshipEClass = createEClass(2);
    createEReference(relationshipEClass, 0);
    createEReference(relationshipEClass, 1);
    createEReference(relationshipEClass, 2);
    createEReference(relationshipEClass, 3);

    codeObjectEClass = createEClass(3);
    createEAttribute(codeObjectEClass, 0);
    createEAttribute(codeObjectEClass, 1);
    createEAttribute(codeObjectEClass, 2);

    graphElementEClass = createEClass(4);
    // GraphElement inherits CodeObject's three features, so its own IDs run from 3 to 6.
    createEAttribute(graphElementEClass, 3);
    createEAttribute(graphElementEClass, 4);
    createEAttribute(graphElementEClass, 5);
    createEAttribute(graphElementEClass, 6);

    systemDiagramAdapterEClass = createEClass(5);
    // The adapter classes have no supertype, so their feature IDs start again at 0.
    createEReference(systemDiagramAdapterEClass, 0);

    componentAdapterEClass = createEClass(6);
    createEReference(componentAdapterEClass, 0);

    relationshipAdapterEClass = createEClass(7);
    createEReference(relationshipAdapterEClass, 0);
    createEReference(relationshipAdapterEClass, 1);
  }

  /**
   * Guards initializePackageContents, so a repeat call cannot add supertypes, operations or
   * parameters a second time.
   */
  private boolean isInitialized = false;

  public void initializePackageContents()
  {
    if (isInitialized) return;
    isInitialized = true;

    // Initialize package
    setName("components");
    setNsPrefix("components");
    // This URI matches the registry key used in init and the constructor.
    setNsURI("http://www.mobius.illinois.edu/atomic/advise/meta/components");

    // Obtain other dependent packages
    AdviseMPackage theAdviseMPackage = (AdviseMPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta");
    // Both results are used below without a null check, so both packages must already be in the
    // registry when this runs.
    OntologyPackage theOntologyPackage = (OntologyPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/core/ontology");

    // Add supertypes to classes
    componentEClass.getESuperTypes().add(this.getGraphElement());
    // Supertypes are added after every class exists and before initEClass, giving the chain
    // Component, GraphElement, CodeObject that the feature IDs in createPackageContents assume.
    graphElementEClass.getESuperTypes().add(this.getCodeObject());

    // Initialize classes and features; add operations and parameters
    initEClass(systemDiagramEClass, SystemDiagram.class, "SystemDiagram", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // components is a containment list with lower bound 0 and upper bound -1 (unbounded); being
    // composite, a component has at most one container and is removed from any previous one when
    // added here.
    initEReference(getSystemDiagram_Components(), this.getComponent(), null, "components", null, 0, -1, SystemDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // adviseMModel is a plain reference paired with the AdviseM model's systemDiagram feature as
    // its opposite, so setting either end updates the other.
    initEReference(getSystemDiagram_AdviseMModel(), theAdviseMPackage.getAdviseMAtomicModel(), theAdviseMPackage.getAdviseMAtomicModel_SystemDiagram(), "adviseMModel", null, 0, 1, SystemDiagram.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // ontologyAdapter is transient, so it is left out when a model is saved, and its opposite is
    // SystemDiagramAdapter.systemDiagram, which makes the pair bidirectional.
    initEReference(getSystemDiagram_OntologyAdapter(), this.getSystemDiagramAdapter(), this.getSystemDiagramAdapter_SystemDiagram(), "ontologyAdapter", null, 0, 1, SystemDiagram.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // addEOperation only declares a signature in the metadata; op is reused so each addEParameter
    // call attaches to the operation declared just before it, in parameter order.
    EOperation op = addEOperation(systemDiagramEClass, ecorePackage.getEBoolean(), "isValidNewName", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

    // A null return type declares a void operation.
    op = addEOperation(systemDiagramEClass, null, "addComponent", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, this.getComponent(), "comp", 0, 1, IS_UNIQUE, IS_ORDERED);

    op = addEOperation(systemDiagramEClass, null, "removeComponent", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, this.getComponent(), "comp", 0, 1, IS_UNIQUE, IS_ORDERED);

    addEOperation(systemDiagramEClass, null, "initMaps", 0, 1, IS_UNIQUE, IS_ORDERED);

    op = addEOperation(systemDiagramEClass, null, "addNewComponent", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, ecorePackage.getEString(), "baseName", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, this.getComponent(), "comp", 0, 1, IS_UNIQUE, IS_ORDERED);

    addEOperation(systemDiagramEClass, ecorePackage.getEString(), "getUrl", 0, 1, IS_UNIQUE, IS_ORDERED);

    // Upper bound -1 makes getRelationships return a many-valued list of Relationship.
    addEOperation(systemDiagramEClass, this.getRelationship(), "getRelationships", 0, -1, IS_UNIQUE, IS_ORDERED);

    op = addEOperation(systemDiagramEClass, null, "removeRelationship", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, this.getRelationship(), "r", 0, 1, IS_UNIQUE, IS_ORDERED);

    initEClass(componentEClass, Component.class, "Component", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // A relationship is contained by its source component through sourceRelationships, while
    // targetRelationships is a non-composite list that only refers to relationships contained
    // elsewhere.
    initEReference(getComponent_SourceRelationships(), this.getRelationship(), null, "sourceRelationships", null, 0, -1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // Unlike the diagram's adapter, this reference is neither transient nor paired with an
    // opposite, so it is saved with the component.
    initEReference(getComponent_OntologyAdapter(), this.getComponentAdapter(), null, "ontologyAdapter", null, 0, 1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // oClass points into the ontology package as a plain, non-containing reference.
    initEReference(getComponent_OClass(), theOntologyPackage.getOComponentClass(), null, "oClass", null, 0, 1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getComponent_TargetRelationships(), this.getRelationship(), null, "targetRelationships", null, 0, -1, Component.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    op = addEOperation(componentEClass, ecorePackage.getEBoolean(), "canConnectTo", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, this.getComponent(), "target", 0, 1, IS_UNIQUE, IS_ORDERED);

    // getPossibleRelationshipsWith returns an unbounded list of ontology relationship classes for
    // a given target component.
    op = addEOperation(componentEClass, theOntologyPackage.getORelationshipClass(), "getPossibleRelationshipsWith", 0, -1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, this.getComponent(), "target", 0, 1, IS_UNIQUE, IS_ORDERED);

    addEOperation(componentEClass, ecorePackage.getEString(), "getUrl", 0, 1, IS_UNIQUE, IS_ORDERED);

    op = addEOperation(componentEClass, null, "addRelationship", 0, 1, IS_UNIQUE, IS_ORDERED);
    addEParameter(op, this.getRelationship(), "rel", 0, 1, IS_UNIQUE, IS_ORDERED);

    initEClass(relationshipEClass, Relationship.class, "Relationship", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Relationship owns its adapter, and RelationshipAdapter.relationship is the opposite end, so
    // the adapter can reach its relationship.
    initEReference(getRelationship_OntologyAdapter(), this.getRelationshipAdapter(), this.getRelationshipAdapter_Relationship(), "ontologyAdapter", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // source and target declare no opposite, so setting them does not by itself change Component's
    // sourceRelationships or targetRelationships lists.
    initEReference(getRelationship_Source(), this.getComponent(), null, "source", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRelationship_Target(), this.getComponent(), null, "target", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEReference(getRelationship_OClass(), theOntologyPackage.getORelationshipClass(), null, "oClass", null, 0, 1, Relationship.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(codeObjectEClass, CodeObject.class, "CodeObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Lower and upper bound 1 mark name, codename and useDefault as required single values; none
    // of them is an ID attribute.
    initEAttribute(getCodeObject_Name(), ecorePackage.getEString(), "name", null, 1, 1, CodeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getCodeObject_Codename(), ecorePackage.getEString(), "codename", null, 1, 1, CodeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getCodeObject_UseDefault(), ecorePackage.getEBoolean(), "useDefault", null, 1, 1, CodeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(graphElementEClass, GraphElement.class, "GraphElement", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // The four geometry values are required int attributes, inherited by Component through its
    // GraphElement supertype.
    initEAttribute(getGraphElement_Xpos(), ecorePackage.getEInt(), "xpos", null, 1, 1, GraphElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getGraphElement_Ypos(), ecorePackage.getEInt(), "ypos", null, 1, 1, GraphElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getGraphElement_Width(), ecorePackage.getEInt(), "width", null, 1, 1, GraphElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    initEAttribute(getGraphElement_Height(), ecorePackage.getEInt(), "height", null, 1, 1, GraphElement.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Declared on GraphElement, so Component inherits the getSystemDiagram operation as well.
    addEOperation(graphElementEClass, this.getSystemDiagram(), "getSystemDiagram", 0, 1, IS_UNIQUE, IS_ORDERED);

    initEClass(systemDiagramAdapterEClass, SystemDiagramAdapter.class, "SystemDiagramAdapter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // This back reference is transient and non-composite; it is the opposite of
    // SystemDiagram.ontologyAdapter, which contains the adapter.
    initEReference(getSystemDiagramAdapter_SystemDiagram(), this.getSystemDiagram(), this.getSystemDiagram_OntologyAdapter(), "systemDiagram", null, 0, 1, SystemDiagramAdapter.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    initEClass(componentAdapterEClass, ComponentAdapter.class, "ComponentAdapter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // oInstance refers to an ontology component instance without containing it.
    initEReference(getComponentAdapter_OInstance(), theOntologyPackage.getOComponentInstance(), null, "oInstance", null, 0, 1, ComponentAdapter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Both adapter operations take no parameters and return nothing.
    addEOperation(componentAdapterEClass, null, "addComponentInstance", 0, 1, IS_UNIQUE, IS_ORDERED);

    addEOperation(componentAdapterEClass, null, "deleteComponentInstance", 0, 1, IS_UNIQUE, IS_ORDERED);

    addEOperation(componentAdapterEClass, this.getComponent(), "getComponent", 0, 1, IS_UNIQUE, IS_ORDERED);

    initEClass(relationshipAdapterEClass, RelationshipAdapter.class, "RelationshipAdapter", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
    // Transient opposite of Relationship.ontologyAdapter, so this link is not saved and is tied to
    // the owning relationship.
    initEReference(getRelationshipAdapter_Relationship(), this.getRelationship(), this.getRelationship_OntologyAdapter(), "relationship", null, 0, 1, RelationshipAdapter.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
    // oInstance refers to an ontology relationship instance without containing it.
    initEReference(getRelationshipAdapter_OInstance(), theOntologyPackage.getORelationshipInstance(), null, "oInstance", null, 0, 1, RelationshipAdapter.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

    // Like the component adapter, the relationship adapter declares parameterless void add and
    // delete operations.
    addEOperation(relationshipAdapterEClass, null, "addRelationshipInstance", 0, 1, IS_UNIQUE, IS_ORDERED);

    addEOperation(relationshipAdapterEClass, null, "deleteRelationshipInstance", 0, 1, IS_UNIQUE, IS_ORDERED);
  }

} //ComponentsPackageImpl
