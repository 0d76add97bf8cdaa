/*
 * Links a diagram component to its ontology component instance. addComponentInstance creates that
 * instance from the containing component's ontology class and name, inside the diagram's ontology
 * instance model; deleteComponentInstance removes it, and getOInstance resolves and returns it. A
 * private listener is moved onto whichever Component contains this adapter each time the container
 * changes, and it forwards certain SET events to handleComponentRenamed so the instance's name
 * follows. The reflective eGet, eSet, eUnset and eIsSet overrides route the oInstance feature to
 * the typed accessors.
 */
package edu.illinois.mobius.atomic.advise.meta.models.components.impl;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagramAdapter;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Component Adapter</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentAdapterImpl#getOInstance <em>OInstance</em>}</li>
 * </ul>
 *
 *
 */
public class ComponentAdapterImpl extends EObjectImpl implements ComponentAdapter {
  /**
   * The cached value of the '{@link #getOInstance() <em>OInstance</em>}' reference.
   *
   */
  protected OComponentInstance oInstance;
  /**
   * Single listener per adapter, created in the constructor and re-registered on each new
   * container by eBasicSetContainer.
   */
  private ComponentEMFAdapter emfAdapter;

  public ComponentAdapterImpl() {
    super();
    initAdapters();
  }

  private void initAdapters() {
    emfAdapter = new ComponentEMFAdapter();
  }

  @Override
  protected EClass eStaticClass() {
    return ComponentsPackage.Literals.COMPONENT_ADAPTER;
  }

  /**
   * Returns the containing object cast to Component: null while this adapter is not contained, and
   * a ClassCastException if another kind of object contains it.
   */
  public Component getComponent() {
    return (Component) eContainer();
  }

  public OComponentInstance getOInstance() {
    // A proxy reference is replaced by the resolved object, and listeners get a RESOLVE event with
    // old and new values only when resolution yields a different object.
    if (oInstance != null && oInstance.eIsProxy()) {
      InternalEObject oldOInstance = (InternalEObject) oInstance;
      oInstance = (OComponentInstance) eResolveProxy(oldOInstance);
      if (oInstance != oldOInstance) {
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE,
              ComponentsPackage.COMPONENT_ADAPTER__OINSTANCE, oldOInstance, oInstance));
        }
      }
    }
    return oInstance;
  }

  public OComponentInstance basicGetOInstance() {
    return oInstance;
  }

  /**
   * No proxy resolution or inverse bookkeeping: the field is overwritten and a SET event with old
   * and new values goes out if anyone listens.
   */
  public void setOInstance(OComponentInstance newOInstance) {
    OComponentInstance oldOInstance = oInstance;
    oInstance = newOInstance;
    if (eNotificationRequired()) {
      eNotify(new ENotificationImpl(
          this,
          Notification.SET,
          0,
          oldOInstance,
          oInstance));
    }
  }

  @Override
  public void addComponentInstance() {
    // Each link of this chain must be present, so call this only once the component sits in a
    // system diagram whose model has an ontology.
    OInstanceModel instanceModel =
        getComponent().getSystemDiagram().getAdviseMModel().getOntology().getInstanceModel();
    // The new instance takes the component's current name and ontology class; the cast requires
    // createInstance to produce an OComponentInstance here.
    OInstance instance =
        getComponent().getOClass().createInstance(getComponent().getName(), instanceModel);
    this.setOInstance((OComponentInstance) instance);
  }

  @Override
  public void deleteComponentInstance() {
    // Expects an instance to exist, as after addComponentInstance; the oInstance field itself is
    // not cleared here.
    getOInstance().removeSelf();
  }

  protected SystemDiagramAdapter getSystemDiagramAdapter() {
    return getComponent().getSystemDiagram().getOntologyAdapter();
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case ComponentsPackage.COMPONENT_ADAPTER__OINSTANCE: // oInstance
        // With resolve false the stored reference is returned as is, possibly still an unresolved
        // proxy.
        if (resolve)
          return getOInstance();
        return basicGetOInstance();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case ComponentsPackage.COMPONENT_ADAPTER__OINSTANCE: // oInstance
        setOInstance((OComponentInstance) newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case ComponentsPackage.COMPONENT_ADAPTER__OINSTANCE: // oInstance
        setOInstance((OComponentInstance) null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case ComponentsPackage.COMPONENT_ADAPTER__OINSTANCE: // oInstance
        // Counts as set whenever a reference is stored, proxy or not.
        return oInstance != null;
    }
    return super.eIsSet(featureID);
  }

  /**
   * Keeps the ontology instance's name in step with the name of the containing component.
   */
  private class ComponentEMFAdapter implements Adapter {

    private Notifier notifier;

    public void notifyChanged(Notification notification) {
      // Only SET events whose feature ID, mapped against SystemDiagram, equals
      // SYSTEM_DIAGRAM__COMPONENTS reach the rename handler; every other notification is ignored.
      switch (notification.getFeatureID(SystemDiagram.class)) {
        case ComponentsPackage.SYSTEM_DIAGRAM__COMPONENTS:
          switch (notification.getEventType()) {
            case Notification.SET:
              handleComponentRenamed(notification.getNewStringValue());
              break;
          }
          break;
      }
    }

    public Notifier getTarget() {
      return notifier;
    }

    public void setTarget(Notifier newTarget) {
      notifier = newTarget;
    }

    /**
     * Matches every type, so any adapter lookup by type on the component can return this listener.
     */
    public boolean isAdapterForType(Object type) {
      return true;
    }

  }

  public void handleComponentRenamed(String newStringValue) {
    // Does nothing until an instance exists, so a rename before addComponentInstance leaves no
    // trace.
    if (this.getOInstance() != null)
      this.getOInstance().setName(newStringValue);
  }

  @Override
  protected void eBasicSetContainer(InternalEObject newContainer, int newContainerFeatureID) {
    // The listener leaves the old container before the switch and joins the new one after it;
    // without the removal the previous component would keep renaming this adapter's instance.
    if (this.getComponent() != null) {
      this.getComponent().eAdapters().remove(emfAdapter);
    }
    super.eBasicSetContainer(newContainer, newContainerFeatureID);
    if (this.getComponent() != null) {
      this.getComponent().eAdapters().add(emfAdapter);
    }
  }
}
