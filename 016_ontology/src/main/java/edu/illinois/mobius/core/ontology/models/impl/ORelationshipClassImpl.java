package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OComponentInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;
import edu.illinois.mobius.core.ontology.models.ORelationshipInstance;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.PCRelationship;
import edu.illinois.mobius.core.ontology.models.PathCondition;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>ORelationship Class</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link ORelationshipClassImpl#isIsSymmetric <em>Is Symmetric</em>}</li>
 * <li>{@link ORelationshipClassImpl#getDomain <em>Domain</em>}</li>
 * <li>{@link ORelationshipClassImpl#getRange <em>Range</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class ORelationshipClassImpl extends OClassImpl implements
        ORelationshipClass {

    /**
     * The default value of the '{@link #isIsSymmetric() <em>Is Symmetric</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isIsSymmetric()
     * @generated
     * @ordered
     */
    protected static final boolean IS_SYMMETRIC_EDEFAULT = false;
    
    /**
     * The cached value of the '{@link #isIsSymmetric() <em>Is Symmetric</em>}'
     * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #isIsSymmetric()
     * @generated
     * @ordered
     */
    protected boolean isSymmetric = ORelationshipClassImpl.IS_SYMMETRIC_EDEFAULT;
    
    /**
     * The cached value of the '{@link #getDomain() <em>Domain</em>}' reference
     * list. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getDomain()
     * @generated
     * @ordered
     */
     
    protected EList<OComponentClass> domain;

    /**
     * The cached value of the '{@link #getRange() <em>Range</em>}' reference
     * list. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see #getRange()
     * @generated
     * @ordered
     */
    protected EList<OComponentClass> range;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    protected ORelationshipClassImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
        return OntologyPackage.Literals.ORELATIONSHIP_CLASS;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public boolean isIsSymmetric() {
        return isSymmetric;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public void setIsSymmetric(boolean newIsSymmetric) {
        final boolean oldIsSymmetric = isSymmetric;
        isSymmetric = newIsSymmetric;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    1,
                    oldIsSymmetric,
                    isSymmetric));
        }
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public EList<OComponentClass> getDomain() {
        if (domain == null) {
            domain = new EObjectResolvingEList<OComponentClass>(
                    OComponentClass.class,
                    this,
                    OntologyPackage.ORELATIONSHIP_CLASS__DOMAIN);
        }
        return domain;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public EList<OComponentClass> getRange() {
        if (range == null) {
            range = new EObjectResolvingEList<OComponentClass>(
                    OComponentClass.class,
                    this,
                    OntologyPackage.ORELATIONSHIP_CLASS__RANGE);
        }
        return range;
    }

    @Override
    public ORelationshipInstance createInstance(OComponentInstance src,
            OComponentInstance tgt,
            OInstanceModel im) {

        final ORelationshipInstance ri = OntologyFactory.eINSTANCE.createORelationshipInstance();
        ri.setOClass(this);
        ri.setSource(src);
        src.getSourceRelationships().add(ri);
        ri.setTarget(tgt);
        tgt.getTargetRelationships().add(ri);
        ri.setUri(getUniqueInstanceUri(im));
        im.addInstance(ri);
        return ri;

    }

    @Override
    public boolean isInRange(OComponentClass c) {
        for (final OComponentClass r : getRange()) {
            if (c.isAncestor(r)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isInDomain(OComponentClass c) {
        for (final OComponentClass d : getDomain()) {
            if (c.isAncestor(d)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getSortCategory() {
        return 1;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case OntologyPackage.ORELATIONSHIP_CLASS__IS_SYMMETRIC:
                return isIsSymmetric();
            case OntologyPackage.ORELATIONSHIP_CLASS__DOMAIN:
                return getDomain();
            case OntologyPackage.ORELATIONSHIP_CLASS__RANGE:
                return getRange();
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
            case OntologyPackage.ORELATIONSHIP_CLASS__IS_SYMMETRIC:
                setIsSymmetric((Boolean) newValue);
                return;
            case OntologyPackage.ORELATIONSHIP_CLASS__DOMAIN:
                getDomain().clear();
                getDomain().addAll((Collection<? extends OComponentClass>) newValue);
                return;
            case OntologyPackage.ORELATIONSHIP_CLASS__RANGE:
                getRange().clear();
                getRange().addAll((Collection<? extends OComponentClass>) newValue);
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
            case OntologyPackage.ORELATIONSHIP_CLASS__IS_SYMMETRIC:
                setIsSymmetric(ORelationshipClassImpl.IS_SYMMETRIC_EDEFAULT);
                return;
            case OntologyPackage.ORELATIONSHIP_CLASS__DOMAIN:
                getDomain().clear();
                return;
            case OntologyPackage.ORELATIONSHIP_CLASS__RANGE:
                getRange().clear();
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
            case OntologyPackage.ORELATIONSHIP_CLASS__IS_SYMMETRIC:
                return isSymmetric != ORelationshipClassImpl.IS_SYMMETRIC_EDEFAULT;
            case OntologyPackage.ORELATIONSHIP_CLASS__DOMAIN:
                return domain != null && !domain.isEmpty() ? true : false;
            case OntologyPackage.ORELATIONSHIP_CLASS__RANGE:
                return range != null && !range.isEmpty() ? true : false;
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
        result.append(" (isSymmetric: ");
        result.append(isSymmetric);
        result.append(')');
        return result.toString();
    }

    private void clearSelfFromPathConditions() {
        final HashSet<PathCondition> clearThese = new HashSet<PathCondition>();
        for (final OClass c : getOntology().getAllClasses()) {
            if (c instanceof ODependentObjectClass) {
                final ODependentObjectClass doc = (ODependentObjectClass) c;
                for (final Iterator affectedCollectionIterator = doc.getAffectedCollection()
                        .iterator(); affectedCollectionIterator.hasNext();) {
                    final ElementCollection ec = (ElementCollection) affectedCollectionIterator
                            .next();
                    clearThese.add(ec.getPathRoot());
                }
                for (final Iterator affectedElementIterator = doc.getAffectedElement().iterator(); affectedElementIterator
                        .hasNext();) {
                    final ElementCollection ec = (ElementCollection) affectedElementIterator.next();
                    clearThese.add(ec.getPathRoot());
                }
                for (final Iterator preconditionCollectionIterator = doc.getPreconditionCollection()
                        .iterator(); preconditionCollectionIterator.hasNext();) {
                    final ElementCollection ec = (ElementCollection) preconditionCollectionIterator
                            .next();
                    clearThese.add(ec.getPathRoot());
                }
                for (final Iterator preconditionElementIterator = doc.getPreconditionElement()
                        .iterator(); preconditionElementIterator.hasNext();) {
                    final ElementCollection ec = (ElementCollection) preconditionElementIterator
                            .next();
                    clearThese.add(ec.getPathRoot());
                }
            }

        }
        while (!clearThese.isEmpty()) {
            final HashSet<PathCondition> currentlyWorkingOn = new HashSet<PathCondition>(clearThese);
            clearThese.clear();

            for (final PathCondition pc : currentlyWorkingOn) {
                if (pc == null) {
                    continue;
                }
                clearThese.addAll(pc.getCondition());
                if (pc instanceof PCRelationship) {
                    final PCRelationship pcr = (PCRelationship) pc;
                    if (pcr.getRelationshipClass() == this) {
                        pcr.setRelationshipClass(null);
                    }
                }
            }
        }

    }

    @Override
    public void removeSelf() {
        clearSelfFromPathConditions();
        super.removeSelf();

    }

    @Override
    public EList<EObject> getChildrenForOntologyTree() {
        
        return new BasicEList<EObject>();
    }

    @Override
    public boolean hasChildrenForOntologyTree() {
        return false;
    }

} // ORelationshipClassImpl
