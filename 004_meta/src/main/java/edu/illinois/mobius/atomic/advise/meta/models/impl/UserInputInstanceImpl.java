/*
 * Gives user-input instances their own metamodel class while adding no features, so choice
 * instances and other subclasses inherit the plain ontology instance behavior.
 */
package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputInstance;
import edu.illinois.mobius.core.ontology.models.impl.OInstanceImpl;

import org.eclipse.emf.ecore.EClass;

public class UserInputInstanceImpl extends OInstanceImpl implements UserInputInstance {
    protected UserInputInstanceImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return AdviseMPackage.Literals.USER_INPUT_INSTANCE;
    }

}
