package edu.illinois.mobius.atomic.advise.meta.models.adversaries.impl;

import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversarySet;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesFactory;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!-- end-user-doc -->
 *
 * @generated
 */
public class AdversariesFactoryImpl extends EFactoryImpl implements AdversariesFactory {
    /**
     * Creates the default factory implementation. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public static AdversariesFactory init() {
        try {
            AdversariesFactory theAdversariesFactory = (AdversariesFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries");
            if (theAdversariesFactory != null) {
                return theAdversariesFactory;
            }
        } catch (Exception exception) {
            EcorePlugin.INSTANCE.log(exception);
        }
        return new AdversariesFactoryImpl();
    }

    /**
     * Creates an instance of the factory. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public AdversariesFactoryImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EObject create(EClass eClass) {
        switch (eClass.getClassifierID()) {
            case AdversariesPackage.ADVERSARY_SET:
                return createAdversarySet();
            default:
                throw new IllegalArgumentException(
                        "The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public AdversarySet createAdversarySet() {
        AdversarySetImpl adversarySet = new AdversarySetImpl();
        return adversarySet;
    }

} // AdversariesFactoryImpl
