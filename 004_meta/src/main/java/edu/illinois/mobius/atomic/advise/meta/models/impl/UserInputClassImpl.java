/*
 * Provides the base ontology class for user-input fields, holding a label, a field name and
 * instructions as EMF attributes 1 to 3, with its owning metric as its EMF container. Setters keep
 * the old value and send SET notifications; eUnset restores each default and eIsSet reports a
 * feature as set when it differs from its default. User-input classes show no children in the
 * ontology tree, and removeSelf asks the containing metric to drop this input.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputClass;
import edu.illinois.mobius.core.ontology.models.impl.OClassImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

public class UserInputClassImpl extends OClassImpl implements UserInputClass {
    // Feature IDs: 1 = label, 2 = fieldName, 3 = instructions

    /**
     * The default value of the '{@link #getLabel() <em>Label</em>}' attribute.
     */
    protected static final String LABEL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLabel() <em>Label</em>}' attribute.
     */
    protected String label = LABEL_EDEFAULT;

    /**
     * The default value of the '{@link #getFieldName() <em>Field Name</em>}' attribute.
     */
    protected static final String FIELD_NAME_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getFieldName() <em>Field Name</em>}' attribute.
     */
    protected String fieldName = FIELD_NAME_EDEFAULT;

    /**
     * The default value of the '{@link #getInstructions() <em>Instructions</em>}' attribute.
     */
    protected static final String INSTRUCTIONS_EDEFAULT = "";

    /**
     * The cached value of the '{@link #getInstructions() <em>Instructions</em>}' attribute.
     */
    protected String instructions = INSTRUCTIONS_EDEFAULT;

    protected UserInputClassImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return AdviseMPackage.Literals.USER_INPUT_CLASS;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Subclasses override this to derive the name from the label; eSet and eUnset for feature 1
     * both go through this method, so those overrides see every change.
     */
    public void setLabel(String newLabel) {
        String oldLabel = label;
        label = newLabel;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 1, oldLabel, label));
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String newFieldName) {
        String oldFieldName = fieldName;
        fieldName = newFieldName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 2, oldFieldName, fieldName));
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String newInstructions) {
        String oldInstructions = instructions;
        instructions = newInstructions;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInstructions, instructions));
    }

    public OMetricClass getMetric() {
        // The container is cast to OMetricClass: no container gives null, and a container of
        // another type throws ClassCastException.
        return (OMetricClass) eContainer();
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 1:
            return getLabel();
        case 2:
            return getFieldName();
        case 3:
            return getInstructions();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 1:
            setLabel((String) newValue);
            return;
        case 2:
            setFieldName((String) newValue);
            return;
        case 3:
            setInstructions((String) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 1:
            // Calling setLabel instead of writing the field lets subclass overrides react to the
            // reset as well.
            setLabel(LABEL_EDEFAULT);
            return;
        case 2:
            setFieldName(FIELD_NAME_EDEFAULT);
            return;
        case 3:
            setInstructions(INSTRUCTIONS_EDEFAULT);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 1:
            // With a null default this reduces to label != null, so setting the label to null
            // makes it count as unset.
            return LABEL_EDEFAULT == null ? label != null : !LABEL_EDEFAULT.equals(label);
        case 2:
            return FIELD_NAME_EDEFAULT == null ? fieldName != null : !FIELD_NAME_EDEFAULT
                    .equals(fieldName);
        case 3:
            return INSTRUCTIONS_EDEFAULT == null ? instructions != null : !INSTRUCTIONS_EDEFAULT
                    .equals(instructions);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) return super.toString();

        // Appends the three attributes after the inherited text, e.g. " (label: Host, fieldName:
        // host, instructions: Enter host)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (label: ");
        result.append(label);
        result.append(", fieldName: ");
        result.append(fieldName);
        result.append(", instructions: ");
        result.append(instructions);
        result.append(')');
        return result.toString();
    }

    public EList<EObject> getChildrenForOntologyTree() {
        // A new empty list on each call, since user-input classes are leaves in the ontology tree.
        return new BasicEList<EObject>();
    }

    public boolean hasChildrenForOntologyTree() {
        return false;
    }

    public void removeSelf() {
        // Depends on getMetric, so with no container this throws NullPointerException.
        getMetric().removeUserInput(this);
    }

}
