/*
 * Stores the single ontology instance chosen as the answer to a choice input, as feature 3 on top
 * of the inherited instance features. getValue resolves a proxy on read and caches the result,
 * basicGetValue returns the raw field, and setValue notifies listeners. The reflective switches
 * send feature 3 to these methods and pass every other ID to the superclass.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class UserInputChoiceInstanceImpl extends UserInputInstanceImpl implements
        UserInputChoiceInstance {
    // Feature ID of value: 3

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' reference.
     */
    protected OInstance value;

    protected UserInputChoiceInstanceImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return AdviseMPackage.Literals.USER_INPUT_CHOICE_INSTANCE;
    }

    public OInstance getValue() {
        // Only a proxy needs resolving; the resolved object is cached in the field, and a RESOLVE
        // notice for feature 3 is sent only if resolution changed the reference.
        if (value != null && value.eIsProxy()) {
            InternalEObject oldValue = (InternalEObject) value;
            value = (OInstance) eResolveProxy(oldValue);
            if (value != oldValue) {
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 3, oldValue, value));
            }
        }
        return value;
    }

    public OInstance basicGetValue() {
        return value;
    }

    public void setValue(OInstance newValue) {
        OInstance oldValue = value;
        value = newValue;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldValue, value));
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 3:
            // With resolve false the raw, possibly proxy, reference is returned unresolved.
            if (resolve)
                return getValue();
            return basicGetValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 3:
            setValue((OInstance) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 3:
            // Unsetting stores null, which eIsSet then reports as unset; listeners still receive a
            // SET notice.
            setValue((OInstance) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 3:
            return value != null;
        }
        return super.eIsSet(featureID);
    }

}
