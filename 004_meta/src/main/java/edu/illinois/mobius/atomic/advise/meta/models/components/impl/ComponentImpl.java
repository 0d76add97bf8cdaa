/*
 * Implements a diagram component that owns its outgoing relationships and one ontology adapter,
 * references its incoming relationships without owning them, and points to an ontology component
 * class. The constructor installs a fresh adapter through setOntologyAdapter, which makes this
 * component the adapter's container so the adapter starts listening to it. addRelationship files a
 * relationship under the source or the target list, depending on which end this component is. For
 * the source end it also asks the relationship's adapter to create its ontology instance.
 * canConnectTo and getPossibleRelationshipsWith ask the ontology class which relationship classes
 * are allowed between the two components' classes.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components.impl;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Component</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentImpl#getSourceRelationships
 * <em>Source Relationships</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentImpl#getOntologyAdapter
 * <em>Ontology Adapter</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentImpl#getOClass
 * <em>OClass</em>}</li>
 * <li>{@link edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentImpl#getTargetRelationships
 * <em>Target Relationships</em>}</li>
 * </ul>
 *
 */
public class ComponentImpl extends GraphElementImpl implements Component {
  /**
   * The cached value of the '{@link #getSourceRelationships() <em>Source Relationships</em>}'
   * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getSourceRelationships()
   */
  protected EList<Relationship> sourceRelationships;

  /**
   * The cached value of the '{@link #getOntologyAdapter() <em>Ontology Adapter</em>}' containment
   * reference. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getOntologyAdapter()
   */
  protected ComponentAdapter ontologyAdapter;

  /**
   * The cached value of the '{@link #getOClass() <em>OClass</em>}' reference. <!-- begin-user-doc
   * --> <!-- end-user-doc -->
   *
   * @see #getOClass()
   */
  protected OComponentClass oClass;

  /**
   * The cached value of the '{@link #getTargetRelationships() <em>Target Relationships</em>}'
   * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
   *
   * @see #getTargetRelationships()
   */
  protected EList<Relationship> targetRelationships;

  /**
   * Every component starts with its own adapter; setting it as a containment runs the inverse add,
   * so the adapter's container is this component before the constructor returns.
   */
  protected ComponentImpl() {
    super();
    this.setOntologyAdapter(ComponentsFactory.eINSTANCE.createComponentAdapter());
  }

  @Override
  protected EClass eStaticClass() {
    return ComponentsPackage.Literals.COMPONENT;
  }

  /**
   * Lazily created resolving containment list, so adding a relationship here makes this component
   * its container and takes it out of any previous container.
   */
  public EList<Relationship> getSourceRelationships() {
    if (sourceRelationships == null) {
      sourceRelationships = new EObjectContainmentEList.Resolving<Relationship>(Relationship.class,
          this, 7);
    }
    return sourceRelationships;
  }

  public ComponentAdapter getOntologyAdapter() {
    // When the stored adapter is a proxy that resolves to another object, containment is moved
    // over. The proxy is detached from this component, and the resolved adapter is attached if it
    // has no container yet. Queued events are then dispatched, followed by a RESOLVE event.
    if (ontologyAdapter != null && ontologyAdapter.eIsProxy()) {
      InternalEObject oldOntologyAdapter = (InternalEObject) ontologyAdapter;
      ontologyAdapter = (ComponentAdapter) eResolveProxy(oldOntologyAdapter);
      if (ontologyAdapter != oldOntologyAdapter) {
        InternalEObject newOntologyAdapter = (InternalEObject) ontologyAdapter;
        NotificationChain msgs =
            oldOntologyAdapter.eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                - ComponentsPackage.COMPONENT__ONTOLOGY_ADAPTER, null, null);
        if (newOntologyAdapter.eInternalContainer() == null) {
          msgs =
              newOntologyAdapter.eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                  - ComponentsPackage.COMPONENT__ONTOLOGY_ADAPTER, null, msgs);
        }
        if (msgs != null) {
          msgs.dispatch();
        }
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              ComponentsPackage.COMPONENT__ONTOLOGY_ADAPTER, oldOntologyAdapter, ontologyAdapter));
        }
      }
    }
    return ontologyAdapter;
  }

  public ComponentAdapter basicGetOntologyAdapter() {
    return ontologyAdapter;
  }

  /**
   * Only swaps the field and builds the SET event; callers such as setOntologyAdapter and
   * eInverseRemove handle the other end and dispatch the chain. With msgs null the new event
   * becomes the chain, otherwise it is appended.
   */
  public NotificationChain basicSetOntologyAdapter(ComponentAdapter newOntologyAdapter,
      NotificationChain msgs) {
    ComponentAdapter oldOntologyAdapter = ontologyAdapter;
    ontologyAdapter = newOntologyAdapter;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
          new ENotificationImpl(this, Notification.SET,
              ComponentsPackage.COMPONENT__ONTOLOGY_ADAPTER, oldOntologyAdapter,
              newOntologyAdapter);
      if (msgs == null)
        msgs = notification;
      else
        msgs.add(notification);
    }
    return msgs;
  }

  /**
   * Order matters: the old adapter is released, the new one is attached (which also detaches it
   * from any former container), then the field changes, and all events go out together in one
   * dispatch.
   */
  public void setOntologyAdapter(ComponentAdapter newOntologyAdapter) {
    if (newOntologyAdapter != ontologyAdapter) {
      NotificationChain msgs = null;
      if (ontologyAdapter != null)
        msgs =
            ((InternalEObject) ontologyAdapter)
                .eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                    - ComponentsPackage.COMPONENT__ONTOLOGY_ADAPTER, null, msgs);
      if (newOntologyAdapter != null)
        msgs =
            ((InternalEObject) newOntologyAdapter).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                - ComponentsPackage.COMPONENT__ONTOLOGY_ADAPTER, null, msgs);
      msgs = basicSetOntologyAdapter(newOntologyAdapter, msgs);
      if (msgs != null)
        msgs.dispatch();
    } else if (eNotificationRequired()) {
      // Setting the same adapter again changes nothing but still sends listeners a SET event with
      // identical old and new values.
      eNotify(new ENotificationImpl(this, Notification.SET,
          ComponentsPackage.COMPONENT__ONTOLOGY_ADAPTER, newOntologyAdapter, newOntologyAdapter));
    }
  }

  public OComponentClass getOClass() {
    if (oClass != null && oClass.eIsProxy()) {
      InternalEObject oldOClass = (InternalEObject) oClass;
      oClass = (OComponentClass) eResolveProxy(oldOClass);
      if (oClass != oldOClass) {
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              ComponentsPackage.COMPONENT__OCLASS, oldOClass, oClass));
        }
      }
    }
    return oClass;
  }

  public OComponentClass basicGetOClass() {
    return oClass;
  }

  /**
   * Plain reference: the class is not owned, and no inverse end is updated.
   */
  public void setOClass(OComponentClass newOClass) {
    OComponentClass oldOClass = oClass;
    oClass = newOClass;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(this, Notification.SET,
          ComponentsPackage.COMPONENT__OCLASS, oldOClass, oClass));
    }
  }

  /**
   * Non-containment list: incoming relationships stay owned by their source component, so adding
   * them here does not move them.
   */
  public EList<Relationship> getTargetRelationships() {
    if (targetRelationships == null) {
      targetRelationships =
          new EObjectResolvingEList<Relationship>(Relationship.class, this,
              ComponentsPackage.COMPONENT__TARGET_RELATIONSHIPS);
    }
    return targetRelationships;
  }

  /**
   * True only for two distinct components with at least one allowed relationship class; for a null
   * target or this component itself the helper returns an empty list, giving false.
   */
  public boolean canConnectTo(Component target) {
    EList<ORelationshipClass> possibleRels = getPossibleRelationshipsWith(target);
    if (this != target && possibleRels.size() > 0) {
      return true;
    }
    return false;
  }

  public EList<ORelationshipClass> getPossibleRelationshipsWith(Component target) {
    // A null or self target yields a fresh empty list without querying the ontology; otherwise
    // both components need an OClass, since this one's is dereferenced and the target's is passed
    // on.
    if (target == null || target == this) {
      return new BasicEList<ORelationshipClass>();
    }
    return getOClass().getAllRelationshipsWithClass(target.getOClass());
  }

  /**
   * Example: with a diagram URL of d.xml and the name Pump the result is d.xml#Pump; with no
   * diagram it is #Pump, and a null name becomes #null through string concatenation.
   */
  public String getUrl() {
    String ret = "";
    SystemDiagram sysDiag = this.getSystemDiagram();
    if (sysDiag != null) {
      ret += sysDiag.getUrl();
    }
    ret += "#" + this.getName();
    return ret;
  }

  public void addRelationship(Relationship rel) {
    // The source end is checked first, so a relationship from this component to itself goes only
    // into the source list; a relationship with neither end here is ignored.
    if (rel.getSource() == this) {
      getSourceRelationships().add(rel);
      // Runs after the add, so the relationship is already contained by this component when its
      // adapter creates the ontology instance.
      rel.getOntologyAdapter().addRelationshipInstance();
    } else if (rel.getTarget() == this) {
      getTargetRelationships().add(rel);
    }
  }

  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
      NotificationChain msgs) {
    switch (featureID) {
      // Called by EMF when a contained object leaves: the relationship is dropped from the list,
      // or the adapter field is cleared, without further inverse calls.
      case ComponentsPackage.COMPONENT__SOURCE_RELATIONSHIPS: // sourceRelationships
        return ((InternalEList<?>) getSourceRelationships()).basicRemove(otherEnd, msgs);
      case ComponentsPackage.COMPONENT__ONTOLOGY_ADAPTER: // ontologyAdapter
        return basicSetOntologyAdapter(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case ComponentsPackage.COMPONENT__SOURCE_RELATIONSHIPS: // sourceRelationships
        return getSourceRelationships();
      case ComponentsPackage.COMPONENT__ONTOLOGY_ADAPTER: // ontologyAdapter
        if (resolve)
          return getOntologyAdapter();
        return basicGetOntologyAdapter();
      case ComponentsPackage.COMPONENT__OCLASS: // oClass
        if (resolve)
          return getOClass();
        return basicGetOClass();
      case ComponentsPackage.COMPONENT__TARGET_RELATIONSHIPS: // targetRelationships
        return getTargetRelationships();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case ComponentsPackage.COMPONENT__SOURCE_RELATIONSHIPS: // sourceRelationships
        // Replacing a list feature clears it and then adds every element of newValue, which must
        // be a Collection of Relationship.
        getSourceRelationships().clear();
        getSourceRelationships().addAll((Collection<? extends Relationship>) newValue);
        return;
      case ComponentsPackage.COMPONENT__ONTOLOGY_ADAPTER: // ontologyAdapter
        setOntologyAdapter((ComponentAdapter) newValue);
        return;
      case ComponentsPackage.COMPONENT__OCLASS: // oClass
        setOClass((OComponentClass) newValue);
        return;
      case ComponentsPackage.COMPONENT__TARGET_RELATIONSHIPS: // targetRelationships
        getTargetRelationships().clear();
        getTargetRelationships().addAll((Collection<? extends Relationship>) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case ComponentsPackage.COMPONENT__SOURCE_RELATIONSHIPS: // sourceRelationships
        getSourceRelationships().clear();
        return;
      case ComponentsPackage.COMPONENT__ONTOLOGY_ADAPTER: // ontologyAdapter
        setOntologyAdapter((ComponentAdapter) null);
        return;
      case ComponentsPackage.COMPONENT__OCLASS: // oClass
        setOClass((OComponentClass) null);
        return;
      case ComponentsPackage.COMPONENT__TARGET_RELATIONSHIPS: // targetRelationships
        getTargetRelationships().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case ComponentsPackage.COMPONENT__SOURCE_RELATIONSHIPS: // sourceRelationships
        // An empty list counts as unset, which matches eUnset only clearing it.
        return sourceRelationships != null && !sourceRelationships.isEmpty();
      case ComponentsPackage.COMPONENT__ONTOLOGY_ADAPTER: // ontologyAdapter
        return ontologyAdapter != null;
      case ComponentsPackage.COMPONENT__OCLASS: // oClass
        return oClass != null;
      case ComponentsPackage.COMPONENT__TARGET_RELATIONSHIPS: // targetRelationships
        return targetRelationships != null && !targetRelationships.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} // ComponentImpl
