/*
 * Keeps an attribute wrapper class in step with a system SV class that it holds as a contained
 * reference, EMF feature 6. The constructor puts a fresh system SV class in place, so a new
 * wrapper starts with one. setSystemSVClass copies name, type and value onto the wrapped
 * attribute, and setAttribute copies the same three fields the other way. The reflective eGet,
 * eSet, eUnset and eIsSet methods send feature 6 to these accessors and every other ID to the
 * superclass. createInstance builds wrapper SSV instances and may seed their value from same-named
 * instances already in the model.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVClass;
import edu.illinois.mobius.atomic.advise.meta.models.OSystemSVClass;
import edu.illinois.mobius.atomic.advise.meta.models.OSystemSVInstance;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.impl.OAttributeWrapperClassImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class OAttributeWrapperSSVClassImpl extends OAttributeWrapperClassImpl
    implements OAttributeWrapperSSVClass {

  protected OSystemSVClass systemSVClass;

  public OAttributeWrapperSSVClassImpl() {
    super();
    this.setSystemSVClass(AdviseMFactory.eINSTANCE.createOSystemSVClass());

  }

  protected EClass eStaticClass() {
    return AdviseMPackage.Literals.OATTRIBUTE_WRAPPER_SSV_CLASS;
  }

  @Override
  public OSystemSVClass getSystemSVClass() {
    if (systemSVClass != null && systemSVClass.eIsProxy()) {
      final InternalEObject oldSystemSVClass = (InternalEObject) systemSVClass;
      systemSVClass = (OSystemSVClass) eResolveProxy(oldSystemSVClass);
      if (systemSVClass != oldSystemSVClass) {
        final InternalEObject newSystemSVClass = (InternalEObject) systemSVClass;
        // -7 is EOPPOSITE_FEATURE_BASE (-1) minus feature ID 6, the EMF form for a containment
        // reference with no opposite. The proxy is detached first, and the resolved object is
        // adopted only if no other container holds it.
        NotificationChain msgs = oldSystemSVClass.eInverseRemove(this, -7, null, null);
        if (newSystemSVClass.eInternalContainer() == null) {
          msgs = newSystemSVClass.eInverseAdd(this, -7, null, msgs);
        }
        if (msgs != null) {
          msgs.dispatch();
        }
        if (eNotificationRequired()) {
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 6, oldSystemSVClass,
              systemSVClass));
        }
      }
    }
    return systemSVClass;
  }

  public OSystemSVClass basicGetSystemSVClass() {
    return systemSVClass;
  }

  /**
   * Only swaps the field and queues a SET notification, starting the chain when msgs is null. The
   * caller handles containment and dispatch, as setSystemSVClass and eInverseRemove do.
   */
  public NotificationChain basicSetSystemSVClass(final OSystemSVClass newSystemSVClass,
      NotificationChain msgs) {
    final OSystemSVClass oldSystemSVClass = systemSVClass;
    systemSVClass = newSystemSVClass;
    if (eNotificationRequired()) {
      final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6,
          oldSystemSVClass, newSystemSVClass);
      if (msgs == null) {
        msgs = notification;
      } else {
        msgs.add(notification);
      }
    }
    return msgs;
  }

  @Override
  public void setSystemSVClass(final OSystemSVClass newSystemSVClass) {
    if (newSystemSVClass != systemSVClass) {
      NotificationChain msgs = null;
      if (systemSVClass != null) {
        msgs = ((InternalEObject) systemSVClass).eInverseRemove(this, -7, null, msgs);
      }
      if (newSystemSVClass != null) {
        msgs = ((InternalEObject) newSystemSVClass).eInverseAdd(this, -7, null, msgs);
      }
      msgs = basicSetSystemSVClass(newSystemSVClass, msgs);
      if (msgs != null) {
        msgs.dispatch();
      }
      // Runs after dispatch, so the reference SET goes out before the attribute setters are
      // called. The copy is skipped when there is no attribute or the new value is null.
      final OAttributeClass attr = getAttribute();
      if (attr != null && newSystemSVClass != null) {
        attr.setName(newSystemSVClass.getName());
        attr.setType(newSystemSVClass.getType());
        attr.setValue(newSystemSVClass.getValue());
      }
    } else if (eNotificationRequired()) {
      // Setting the same object again still emits a SET with equal old and new values, and copies
      // nothing onto the attribute.
      eNotify(new ENotificationImpl(this, Notification.SET, 6, newSystemSVClass,
          newSystemSVClass));
    }
  }

  /**
   * Nothing is copied when either the new attribute or the current system SV class is null.
   * After eUnset the system SV class is null.
   */
  @Override
  public void setAttribute(OAttributeClass newAttribute) {
    // The superclass stores the attribute first. getSystemSVClass then resolves any proxy before
    // the copy, which runs in the reverse direction of the one in setSystemSVClass.
    super.setAttribute(newAttribute);
    OSystemSVClass sv = getSystemSVClass();
    if (sv != null && newAttribute != null) {
      sv.setName(newAttribute.getName());
      sv.setType(newAttribute.getType());
      sv.setValue(newAttribute.getValue());
    }
  }

  @SuppressWarnings("incomplete-switch")
  @Override
  public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
      final NotificationChain msgs) {
    switch (featureID) {
    case 6:
      // Reached when the child leaves this container from its own side. Only the field is cleared:
      // the attribute keeps the fields copied earlier.
      return basicSetSystemSVClass(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @SuppressWarnings("incomplete-switch")
  @Override
  public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
    switch (featureID) {
    case 6:
      if (resolve) {
        return getSystemSVClass();
      }
      return basicGetSystemSVClass();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("incomplete-switch")
  @Override
  public void eSet(final int featureID, final Object newValue) {
    switch (featureID) {
    case 6:
      setSystemSVClass((OSystemSVClass) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  @SuppressWarnings("incomplete-switch")
  @Override
  public void eUnset(final int featureID) {
    switch (featureID) {
    case 6:
      // Unsetting releases the child from containment but leaves the attribute's copied fields as
      // they were, because the copy runs only for a non-null value.
      setSystemSVClass((OSystemSVClass) null);
      return;
    }
    super.eUnset(featureID);
  }

  @SuppressWarnings("incomplete-switch")
  @Override
  public boolean eIsSet(final int featureID) {
    switch (featureID) {
    case 6:
      // The constructor assigns a system SV class, so feature 6 counts as set from the start.
      return systemSVClass != null;
    }
    return super.eIsSet(featureID);
  }

  public ODependentObjectClass getDependentClass() {
    return this.getSystemSVClass();
  }

  protected ODependentObjectInstance getNewInstance() {
    OSystemSVInstance ssvi = AdviseMFactory.eINSTANCE.createOAttributeWrapperSSVInstance();
    return ssvi;
  }

  @Override
  public OInstance createInstance(String name, OInstanceModel im) {
    OAttributeWrapperSSVInstanceImpl inst = (OAttributeWrapperSSVInstanceImpl) super.createInstance(name,
        im);
    // Expects the superclass to return an OAttributeWrapperSSVInstanceImpl, or the cast fails. For
    // each wrapper SSV instance in the model whose name equals the given one, the new instance
    // takes that instance's class's attribute value. When several match, the last in list order
    // wins; with none, the value stays as the superclass left it.
    for (OInstance i : im.getInstances()) {
      if (i instanceof OAttributeWrapperSSVInstanceImpl) {
        OAttributeWrapperSSVClassImpl oc = (OAttributeWrapperSSVClassImpl) i.getOClass();
        if (i.getName().equals(name))
          inst.setValue(oc.getAttribute().getValue());
      }
    }
    return inst;
  }
}
