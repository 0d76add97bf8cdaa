/*
 * Defines a user-input class for free-text entries that differs from its base only in its
 * metamodel class and in deriving its name from the label.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputStringClass;

import org.eclipse.emf.ecore.EClass;

public class UserInputStringClassImpl extends UserInputClassImpl implements UserInputStringClass {
    protected UserInputStringClassImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return AdviseMPackage.Literals.USER_INPUT_STRING_CLASS;
    }

    @Override
    public void setLabel(String newLabel) {
        super.setLabel(newLabel);
        // Example: label "Host" gives name "Host (string)"; a null label clears the name.
        setName(getLabel() == null ? null : getLabel() + " (string)");
    }

}
