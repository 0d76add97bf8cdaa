package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>OClass</b></em>'. A class
 * lives in an OPackage, directly or nested in another class, and is addressed by the package URL
 * followed by "#" and its name. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link edu.illinois.mobius.core.ontology.models.impl.OClassImpl#getName <em>Name</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class OClassImpl extends EObjectImpl implements OClass {
    /**
     * @generated
     * @ordered
     */
    protected static final String NAME_EDEFAULT = null;

    /**
     * @generated
     * @ordered
     */
    protected String name = NAME_EDEFAULT;

    /**
     * @generated
     */
    protected OClassImpl() {
        super();
    }

    /**
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.OCLASS;
    }

    /**
     * @generated
     */
    @Override
    public String getName() {
        return name;
    }

    /**
     * The package listens for this notification (feature 0) to re-key the class under its new URL.
     *
     * @generated
     */
    @Override
    public void setName(String newName) {
        String oldName = name;
        name = newName;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, OntologyPackage.OCLASS__NAME, oldName, name));
    }

    /**
     * A plain instance of this class, named <tt>name</tt>, added to the instance model under a new
     * URI. Subclasses create their own instance types.
     *
     * @generated NOT
     */
    @Override
    public OInstance createInstance(String name, OInstanceModel im) {
        OInstance i = OntologyFactory.eINSTANCE.createOInstance();
        i.setOClass(this);
        i.setName(name);
        i.setUri(getUniqueInstanceUri(im));
        im.addInstance(i);
        return i;
    }

    /**
     * @generated NOT
     */
    @Override
    public OOntology getOntology() {
        OPackage p = getPackage();
        return p == null ? null : p.getOntology();
    }

    /**
     * The package URL, "#" and the class name; null while the class is in no package.
     *
     * @generated NOT
     */
    @Override
    public String getUrl() {
        OPackage p = getPackage();
        if (p == null)
            return null;
        return p.getUrl() + "#" + getName();
    }

    /**
     * The nearest OPackage among the containers, so classes nested in other classes report the
     * package of their outermost class.
     *
     * @generated NOT
     */
    @Override
    public OPackage getPackage() {
        EObject c = eContainer();
        while (c != null && !(c instanceof OPackage))
            c = c.eContainer();
        return (OPackage) c;
    }

    /**
     * @generated NOT
     */
    @Override
    public void initMaps() {
    }

    /**
     * Detaches the class from its package, or from the class that holds it.
     *
     * @generated NOT
     */
    @Override
    public void removeSelf() {
        if (eContainer() instanceof OPackage)
            ((OPackage) eContainer()).removeClass(this);
        else
            EcoreUtil.remove(this);
    }

    /**
     * @generated NOT
     */
    @Override
    public EList<EObject> getChildrenForOntologyTree() {
        return new BasicEList<EObject>();
    }

    /**
     * @generated NOT
     */
    @Override
    public boolean hasChildrenForOntologyTree() {
        return false;
    }

    /**
     * Classes without a category of their own sort after all others.
     *
     * @generated NOT
     */
    @Override
    public int getSortCategory() {
        return 100;
    }

    /**
     * A URI for a new instance of this class that the instance model does not hold yet: the class
     * URL followed by the lowest free number.
     *
     * @generated NOT
     */
    protected String getUniqueInstanceUri(OInstanceModel im) {
        String base = getUrl();
        for (int x = 0; x < Integer.MAX_VALUE; x++)
            if (!im.containsInstance(base + x))
                return base + x;
        return "OUT_OF_INSTANCE_NAMES";
    }

    /**
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case OntologyPackage.OCLASS__NAME:
                return getName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * @generated
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case OntologyPackage.OCLASS__NAME:
                setName((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case OntologyPackage.OCLASS__NAME:
                setName(NAME_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case OntologyPackage.OCLASS__NAME:
                return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
        }
        return super.eIsSet(featureID);
    }

    /**
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (name: ");
        result.append(name);
        result.append(')');
        return result.toString();
    }

} // OClassImpl
