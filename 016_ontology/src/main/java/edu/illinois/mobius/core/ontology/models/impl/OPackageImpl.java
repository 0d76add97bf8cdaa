package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.OntologyPlugin;
import edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TimeZone;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;
import org.eclipse.swt.graphics.Image;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>OPackage</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link OPackageImpl#getUrl <em>Url</em>}</li>
 * <li>{@link OPackageImpl#getClasses <em>Classes</em>}</li>
 * <li>{@link OPackageImpl#getGlobalDependentClasses <em>
 * Global Dependent Classes</em>}</li>
 * <li>{@link OPackageImpl#getVersion <em>Version</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class OPackageImpl extends EObjectImpl implements OPackage {

    /**
     * The default value of the '{@link #getUrl() <em>Url</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getUrl()
     * @generated
     * @ordered
     */
    protected static final String URL_EDEFAULT = null;
    
    /**
     * The cached value of the '{@link #getUrl() <em>Url</em>}' attribute.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getUrl()
     * @generated
     * @ordered
     */
    protected String url = OPackageImpl.URL_EDEFAULT;

    /**
     * The cached value of the '{@link #getClasses() <em>Classes</em>}'
     * containment reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getClasses()
     * @generated
     * @ordered
     */
    protected EList<OClass> classes;
    
    /**
     * The cached value of the '
     * {@link #getGlobalDependentClasses() <em>Global Dependent Classes</em>}'
     * reference list. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getGlobalDependentClasses()
     * @generated
     * @ordered
     */
    protected EList<ODependentObjectClass> globalDependentClasses;
    
    /**
     * The default value of the '{@link #getVersion() <em>Version</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getVersion()
     * @generated
     * @ordered
     */
    protected static final String VERSION_EDEFAULT = null;
    
    /**
     * The cached value of the '{@link #getVersion() <em>Version</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getVersion()
     * @generated
     * @ordered
     */
    protected String version = OPackageImpl.VERSION_EDEFAULT;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected OPackageImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.OPACKAGE;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setUrl(String newUrl) {
        final String oldUrl = url;
        url = newUrl;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    OntologyPackage.OPACKAGE__URL, oldUrl, url));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<OClass> getClasses() {
        if (classes == null) {
            classes = new EObjectContainmentEList.Resolving<OClass>(
                    OClass.class,
                    this,
                    1);
        }
        return classes;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<ODependentObjectClass> getGlobalDependentClasses() {
        if (globalDependentClasses == null) {
            globalDependentClasses = new EObjectResolvingEList<ODependentObjectClass>(
                    ODependentObjectClass.class,
                    this,
                    OntologyPackage.OPACKAGE__GLOBAL_DEPENDENT_CLASSES);
        }
        return globalDependentClasses;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String getVersion() {
        return version;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void setVersion(String newVersion) {
        final String oldVersion = version;
        version = newVersion;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    OntologyPackage.OPACKAGE__VERSION, oldVersion, version));
        }
    }

    HashMap<String, OClass> classesMap = new HashMap<String, OClass>();

    @Override
    public void addClass(OClass c) {
        getClasses().add(c);
        classesMap.put(c.getUrl(), c);

        c.eAdapters().add(classAdapter);
    }

    @Override
    public void removeSelf() {
        
        final HashSet<OClass> myClasses = new HashSet<OClass>(getClasses());
        for (final OClass c : myClasses) {
            // we must ensure that the attribute wrapper classes aren't removed
            if (!(c instanceof OAttributeWrapperClass) && getClasses().contains(c)) {
                c.removeSelf();
            }
        }
        getOntology().removePackage(this);
    }

    @Override
    public void saveToPreferences() {
        regenerateVersion();
        getOntology().saveToPreferences();
    }

    @Override
    public void removeClass(OClass c) {
        classesMap.remove(c.getUrl());
        getClasses().remove(c);
        c.eAdapters().remove(classAdapter);
    }

    @Override
    public OClass getClass(String uri) {
        return classesMap.get(uri);
    }

    @Override
    public String getName() {
        return getUrl().substring(getUrl().lastIndexOf("/") + 1);
    }

    @Override
    public void addNewClass(String baseName, OClass classToAdd) {
        for (int x = 1; x < Integer.MAX_VALUE; x++) {
            if (!classesMap.containsKey(getUrl() + "#" + baseName + x)) {
                baseName += x;
                break;
            }
        }
        classToAdd.setName(baseName);
        addClass(classToAdd);
    }

    @Override
    public OOntology getOntology() {
        return (OOntology) eContainer();
    }

    @Override
    public void removeClass(String url) {
        removeClass(getClass(url));
    }

    @Override
    public void initMaps() {
        classesMap.clear();
        for (final OClass c : getClasses()) {
            final String url = c.getUrl();
            if (url != null) {
                classesMap.put(c.getUrl(), c);
                if (!c.eAdapters().contains(classAdapter)) {
                    c.eAdapters().add(classAdapter);
                }
                c.initMaps();
            }
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd,
            int featureID,
            NotificationChain msgs) {
        switch (featureID) {
            case OntologyPackage.OPACKAGE__CLASSES:
                return ((InternalEList<?>) getClasses()).basicRemove(otherEnd,
                        msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case OntologyPackage.OPACKAGE__URL:
                return getUrl();
            case OntologyPackage.OPACKAGE__CLASSES:
                return getClasses();
            case OntologyPackage.OPACKAGE__GLOBAL_DEPENDENT_CLASSES:
                return getGlobalDependentClasses();
            case OntologyPackage.OPACKAGE__VERSION:
                return getVersion();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case OntologyPackage.OPACKAGE__URL:
                setUrl((String) newValue);
                return;
            case OntologyPackage.OPACKAGE__CLASSES:
                getClasses().clear();
                getClasses().addAll((Collection<? extends OClass>) newValue);
                return;
            case OntologyPackage.OPACKAGE__GLOBAL_DEPENDENT_CLASSES:
                getGlobalDependentClasses().clear();
                getGlobalDependentClasses().addAll(
                        (Collection<? extends ODependentObjectClass>) newValue);
                return;
            case OntologyPackage.OPACKAGE__VERSION:
                setVersion((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case OntologyPackage.OPACKAGE__URL:
                setUrl(OPackageImpl.URL_EDEFAULT);
                return;
            case OntologyPackage.OPACKAGE__CLASSES:
                getClasses().clear();
                return;
            case OntologyPackage.OPACKAGE__GLOBAL_DEPENDENT_CLASSES:
                getGlobalDependentClasses().clear();
                return;
            case OntologyPackage.OPACKAGE__VERSION:
                setVersion(OPackageImpl.VERSION_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case OntologyPackage.OPACKAGE__URL:
                return OPackageImpl.URL_EDEFAULT == null ? url != null
                        : !OPackageImpl.URL_EDEFAULT.equals(url);
            case OntologyPackage.OPACKAGE__CLASSES:
                return classes != null && !classes.isEmpty() ? true : false;
            case OntologyPackage.OPACKAGE__GLOBAL_DEPENDENT_CLASSES:
                return globalDependentClasses != null
                        && !globalDependentClasses.isEmpty() ? true : false;
            case OntologyPackage.OPACKAGE__VERSION:
                return OPackageImpl.VERSION_EDEFAULT == null ? version != null
                        : !OPackageImpl.VERSION_EDEFAULT.equals(version);
        }
        return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        final StringBuffer result = new StringBuffer(super.toString());
        result.append(" (url: ");
        result.append(url);
        result.append(", version: ");
        result.append(version);
        result.append(')');
        return result.toString();
    }

    private ClassEAdapter classAdapter = new ClassEAdapter();

    private class ClassEAdapter implements Adapter {

        @Override
        public void notifyChanged(Notification notification) {

            if (notification.getFeatureID(OClass.class) == OntologyPackage.OCLASS__NAME
                    && notification.getEventType() == Notification.SET) {

                // if the url changed, modify the value of it in the map
                String oldKey = "";
                for (final String s : classesMap.keySet()) {
                    if (classesMap.get(s) == notification.getNotifier()) {
                        oldKey = s;
                        break;
                    }
                }
                final OClass c = classesMap.remove(oldKey);
                classesMap.put(c.getUrl(), c);
            }
        }

        @Override
        public Notifier getTarget() {
            return null;
        }

        @Override
        public void setTarget(Notifier newTarget) {

        }

        @Override
        public boolean isAdapterForType(Object type) {
            return false;
        }

    }

    @Override
    public void regenerateVersion() {

        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        setVersion(sdf.format(new Date()));
    }

    @Override
    public boolean isUpdateAvailable() {
        final OPackage p = OntologyFactory.eINSTANCE.getOntology().getPackage(getUrl());
        if (p != null) {
            final String myVer = getVersion();
            final String ontVer = p.getVersion();
            if (myVer == null) {
                return true;
            }
            if (ontVer != null && ontVer.compareTo(myVer) > 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    public static Image GetImage() {
        return OntologyPlugin.getImage("icons/package_obj.gif");
    }
    
    public static Image GetUpdateNeededImage() {
        return OntologyPlugin.getImage("icons/update_package.gif");
    }
} // OPackageImpl
