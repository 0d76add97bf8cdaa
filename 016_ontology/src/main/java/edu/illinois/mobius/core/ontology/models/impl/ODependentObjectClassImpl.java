package edu.illinois.mobius.core.ontology.models.impl;

import edu.illinois.mobius.core.ontology.models.AffectedCollection;
import edu.illinois.mobius.core.ontology.models.AffectedElement;
import edu.illinois.mobius.core.ontology.models.ElementCollection;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.ontology.models.PCElement;
import edu.illinois.mobius.core.ontology.models.PCGlobal;
import edu.illinois.mobius.core.ontology.models.PathCondition;
import edu.illinois.mobius.core.ontology.models.PreconditionCollection;
import edu.illinois.mobius.core.ontology.models.PreconditionElement;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>ODependent Object Class</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.ODependentObjectClassImpl#getPreconditionElement <em>Precondition Element</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.ODependentObjectClassImpl#getAffectedElement <em>Affected Element</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.ODependentObjectClassImpl#getPreconditionCollection <em>Precondition Collection</em>}</li>
 *   <li>{@link edu.illinois.mobius.core.ontology.models.impl.ODependentObjectClassImpl#getAffectedCollection <em>Affected Collection</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public abstract class ODependentObjectClassImpl extends OClassImpl implements ODependentObjectClass {
    /**
     * The cached value of the '{@link #getPreconditionElement() <em>Precondition Element</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPreconditionElement()
     * @generated
     * @ordered
     */
    protected EList<PreconditionElement> preconditionElement;

    /**
     * The cached value of the '{@link #getAffectedElement() <em>Affected Element</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getAffectedElement()
     * @generated
     * @ordered
     */
    protected EList<AffectedElement> affectedElement;

    /**
     * The cached value of the '{@link #getPreconditionCollection() <em>Precondition Collection</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getPreconditionCollection()
     * @generated
     * @ordered
     */
    protected EList<PreconditionCollection> preconditionCollection;

    /**
     * The cached value of the '{@link #getAffectedCollection() <em>Affected Collection</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getAffectedCollection()
     * @generated
     * @ordered
     */
    protected EList<AffectedCollection> affectedCollection;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected ODependentObjectClassImpl() {
	super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    protected EClass eStaticClass() {
	return OntologyPackage.Literals.ODEPENDENT_OBJECT_CLASS;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<PreconditionElement> getPreconditionElement() {
	if (preconditionElement == null) {
	    preconditionElement =
		    new EObjectContainmentEList.Resolving<PreconditionElement>(PreconditionElement.class, this, 1);
	}
	return preconditionElement;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<AffectedElement> getAffectedElement() {
	if (affectedElement == null) {
	    affectedElement =
		    new EObjectContainmentEList.Resolving<AffectedElement>(AffectedElement.class, this, 2);
	}
	return affectedElement;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<PreconditionCollection> getPreconditionCollection() {
	if (preconditionCollection == null) {
	    preconditionCollection =
		    new EObjectContainmentEList.Resolving<PreconditionCollection>(PreconditionCollection.class,
			    this, 3);
	}
	return preconditionCollection;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<AffectedCollection> getAffectedCollection() {
	if (affectedCollection == null) {
	    affectedCollection =
		    new EObjectContainmentEList.Resolving<AffectedCollection>(AffectedCollection.class, this,
			    4);
	}
	return affectedCollection;
    }

    /**
     *
     * Adds a new AffectedElement labelled with the base name followed by the
     * lowest number not already taken.
     *
     * @param baseName
     * @param elementToAdd
     */
    @Override
    public void addNewAffectedElement(String baseName, AffectedElement elementToAdd) {
	for (int x = 1; x < Integer.MAX_VALUE; x++) {
	    if (affectedElementsMap.containsKey(baseName + x) == false) {
		baseName = baseName + x;
		break;
	    }
	}
	elementToAdd.setLabel(baseName);
	addAffectedElement(elementToAdd);
    }

    /**
     *
     * Adds a new AffectedCollection labelled with the base name followed by the
     * lowest number not already taken.
     *
     * @param baseName
     * @param collectionToAdd
     */
    @Override
    public void addNewAffectedCollection(String baseName, AffectedCollection collectionToAdd) {
	for (int x = 1; x < Integer.MAX_VALUE; x++) {
	    if (affectedCollectionsMap.containsKey(baseName + x) == false) {
		baseName = baseName + x;
		break;
	    }
	}
	collectionToAdd.setLabel(baseName);
	addAffectedCollection(collectionToAdd);

    }

    /**
     *
     * Adds a new PreconditionElement labelled with the base name followed by the
     * lowest number not already taken.
     *
     * @param baseName
     * @param elementToAdd
     */
    @Override
    public void addNewPreconditionElement(String baseName, PreconditionElement elementToAdd) {
	for (int x = 1; x < Integer.MAX_VALUE; x++) {
	    if (preconditionElementsMap.containsKey(baseName + x) == false) {
		baseName = baseName + x;
		break;
	    }
	}
	elementToAdd.setLabel(baseName);
	addPreconditionElement(elementToAdd);
    }

    /**
     *
     * Adds a new PreconditionCollection labelled with the base name followed by the
     * lowest number not already taken.
     *
     * @param baseName
     * @param collectionToAdd
     */
    @Override
    public void addNewPreconditionCollection(String baseName, PreconditionCollection collectionToAdd) {
	for (int x = 1; x < Integer.MAX_VALUE; x++) {
	    if (preconditionCollectionsMap.containsKey(baseName + x) == false) {
		baseName = baseName + x;
		break;
	    }
	}
	collectionToAdd.setLabel(baseName);
	addPreconditionCollection(collectionToAdd);
    }

    /**
    *
    * Removes the given ElementCollection from this class.
    */
    @Override
    public void removeElementCollection(ElementCollection ec) {
	if (ec instanceof AffectedElement) {
	    this.removeAffectedElement((AffectedElement) ec);
	} else if (ec instanceof AffectedCollection) {
	    this.removeAffectedCollection((AffectedCollection) ec);
	} else if (ec instanceof PreconditionElement) {
	    this.removePreconditionElement((PreconditionElement) ec);
	} else if (ec instanceof PreconditionCollection) {
	    this.removePreconditionCollection((PreconditionCollection) ec);
	}
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public boolean isStateVariable() {
	return false;
    }

    HashMap<String, AffectedElement> affectedElementsMap = new HashMap<String, AffectedElement>();

    /**
     * <!-- begin-user-doc -->
     * When changing any collection within the dependent object class, we must also change the map.
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    protected void addAffectedElement(AffectedElement o) {
	getAffectedElement().add(o);
	affectedElementsMap.put(o.getLabel(), o);
    }

    /**
     * <!-- begin-user-doc -->
     * When changing any collection within the dependent object class, we must also change the map.
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    protected void removeAffectedElement(AffectedElement o) {
	getAffectedElement().remove(o);
	affectedElementsMap.remove(o.getLabel());
    }

    HashMap<String, AffectedCollection> affectedCollectionsMap = new HashMap<String, AffectedCollection>();

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    protected void addAffectedCollection(AffectedCollection o) {
	getAffectedCollection().add(o);
	affectedCollectionsMap.put(o.getLabel(), o);

    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    protected void removeAffectedCollection(AffectedCollection o) {
	getAffectedCollection().remove(o);
	affectedCollectionsMap.remove(o.getLabel());
    }

    HashMap<String, PreconditionElement> preconditionElementsMap = new HashMap<String, PreconditionElement>();

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    protected void addPreconditionElement(PreconditionElement o) {
	getPreconditionElement().add(o);
	preconditionElementsMap.put(o.getLabel(), o);

    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    protected void removePreconditionElement(PreconditionElement o) {
	getPreconditionElement().remove(o);
	preconditionElementsMap.remove(o.getLabel());

    }

    HashMap<String, PreconditionCollection> preconditionCollectionsMap = new HashMap<String, PreconditionCollection>();

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    protected void addPreconditionCollection(PreconditionCollection o) {
	getPreconditionCollection().add(o);
	preconditionCollectionsMap.put(o.getLabel(), o);

    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    protected void removePreconditionCollection(PreconditionCollection o) {
	getPreconditionCollection().remove(o);
	preconditionCollectionsMap.remove(o.getLabel());
    }

    /**
     * <!-- begin-user-doc -->
     * Clears all label maps and rebuilds them from the current collections.
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public void initMaps() {
	super.initMaps();

	affectedElementsMap.clear();

	affectedCollectionsMap.clear();

	preconditionElementsMap.clear();

	preconditionCollectionsMap.clear();

	for (AffectedElement ae : getAffectedElement()) {
	    this.affectedElementsMap.put(ae.getLabel(), ae);
	}

	for (AffectedCollection ac : getAffectedCollection()) {
	    this.affectedCollectionsMap.put(ac.getLabel(), ac);
	}

	for (PreconditionElement pe : getPreconditionElement()) {
	    this.preconditionElementsMap.put(pe.getLabel(), pe);
	}

	for (PreconditionCollection pc : getPreconditionCollection()) {
	    this.preconditionCollectionsMap.put(pc.getLabel(), pc);
	}
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
	switch (featureID) {
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__PRECONDITION_ELEMENT:
		return ((InternalEList<?>) getPreconditionElement()).basicRemove(otherEnd, msgs);
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__AFFECTED_ELEMENT:
		return ((InternalEList<?>) getAffectedElement()).basicRemove(otherEnd, msgs);
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__PRECONDITION_COLLECTION:
		return ((InternalEList<?>) getPreconditionCollection()).basicRemove(otherEnd, msgs);
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__AFFECTED_COLLECTION:
		return ((InternalEList<?>) getAffectedCollection()).basicRemove(otherEnd, msgs);
	}
	return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
	switch (featureID) {
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__PRECONDITION_ELEMENT:
		return getPreconditionElement();
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__AFFECTED_ELEMENT:
		return getAffectedElement();
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__PRECONDITION_COLLECTION:
		return getPreconditionCollection();
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__AFFECTED_COLLECTION:
		return getAffectedCollection();
	}
	return super.eGet(featureID, resolve, coreType);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
	switch (featureID) {
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__PRECONDITION_ELEMENT:
		getPreconditionElement().clear();
		getPreconditionElement().addAll((Collection<? extends PreconditionElement>) newValue);
		return;
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__AFFECTED_ELEMENT:
		getAffectedElement().clear();
		getAffectedElement().addAll((Collection<? extends AffectedElement>) newValue);
		return;
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__PRECONDITION_COLLECTION:
		getPreconditionCollection().clear();
		getPreconditionCollection().addAll((Collection<? extends PreconditionCollection>) newValue);
		return;
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__AFFECTED_COLLECTION:
		getAffectedCollection().clear();
		getAffectedCollection().addAll((Collection<? extends AffectedCollection>) newValue);
		return;
	}
	super.eSet(featureID, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public void eUnset(int featureID) {
	switch (featureID) {
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__PRECONDITION_ELEMENT:
		getPreconditionElement().clear();
		return;
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__AFFECTED_ELEMENT:
		getAffectedElement().clear();
		return;
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__PRECONDITION_COLLECTION:
		getPreconditionCollection().clear();
		return;
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__AFFECTED_COLLECTION:
		getAffectedCollection().clear();
		return;
	}
	super.eUnset(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public boolean eIsSet(int featureID) {
	switch (featureID) {
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__PRECONDITION_ELEMENT:
		return preconditionElement != null && !preconditionElement.isEmpty();
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__AFFECTED_ELEMENT:
		return affectedElement != null && !affectedElement.isEmpty();
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__PRECONDITION_COLLECTION:
		return preconditionCollection != null && !preconditionCollection.isEmpty();
	    case OntologyPackage.ODEPENDENT_OBJECT_CLASS__AFFECTED_COLLECTION:
		return affectedCollection != null && !affectedCollection.isEmpty();
	}
	return super.eIsSet(featureID);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    protected abstract ODependentObjectInstance getNewInstance();

    /**
     * Creates a new instance of this class in the specified instance model using
     * <tt>name</tt> and a unique URI, and returns it.
     *
     * @param name
     * @return
     */
    @Override
    public OInstance createInstance(String name, OInstanceModel im) {
	ODependentObjectInstance ai = getNewInstance();
	ai.setOClass(this);
	ai.setName(name);
	ai.setUri(getUniqueInstanceUri(im));
	im.addInstance(ai);
	return ai;
    }

    /**
     * Sets all PathConditions in the ontology that should be referencing this ODependentObjectClass to null.
     */
    private void clearSelfFromPathConditions() {
	HashSet<PathCondition> clearThese = new HashSet<PathCondition>();
	for (OClass c : getOntology().getAllClasses()) {
	    if (c instanceof ODependentObjectClass) {
		ODependentObjectClass doc = (ODependentObjectClass) c;
		// dig into the Collections to get their roots
		for (ElementCollection ec : doc.getAffectedCollection()) {
		    clearThese.add(ec.getPathRoot());
		}
		for (ElementCollection ec : doc.getAffectedElement()) {
		    clearThese.add(ec.getPathRoot());
		}
		for (ElementCollection ec : doc.getPreconditionCollection()) {
		    clearThese.add(ec.getPathRoot());
		}
		for (ElementCollection ec : doc.getPreconditionElement()) {
		    clearThese.add(ec.getPathRoot());
		}
	    }
	}

	// Walk each path condition and its sub-conditions, clearing references to this class.
	while (clearThese.isEmpty() == false) {
	    HashSet<PathCondition> currentlyWorkingOn = new HashSet<PathCondition>(clearThese);
	    clearThese.clear();
	    for (PathCondition pc : currentlyWorkingOn) {
		if (pc == null) {
		    continue;
		}

		clearThese.addAll(pc.getCondition());

		if (pc instanceof PCElement) {
		    PCElement pce = (PCElement) pc;
		    if (pce.getElementClass() == this) {
			pce.setElementClass(null);
		    }
		} else if (pc instanceof PCGlobal) {
		    PCGlobal pcg = (PCGlobal) pc;
		    if (pcg.getElementClass() == this) {
			pcg.setElementClass(null);
		    }
		}
	    }
	}
    }

    /**
     * Removes this classes from any component class dependenElements and globalDependentClasses list so we're not referencing it.
     */
    @Override
    public void removeSelf() {
	// to not have any references to this
	for (OComponentClass c : getOntology().getAllComponentClasses()) {
	    c.getDependentElements().remove(this);
	}
	this.getPackage().getGlobalDependentClasses().remove(this);

	// Remove path Conditions that may be referencing this
	this.clearSelfFromPathConditions();

	// Remove dependent objects
	HashSet<ElementCollection> removeThese = new HashSet<ElementCollection>();
	removeThese.addAll(this.getAffectedCollection());
	removeThese.addAll(this.getAffectedElement());
	removeThese.addAll(this.getPreconditionCollection());
	removeThese.addAll(this.getPreconditionElement());

	for (ElementCollection ec : removeThese) {
	    ec.removeSelf();
	}

	// Remove children
	for (EObject o : this.getChildrenForOntologyTree()) {
	    if (o instanceof OClass) {
		((OClass) o).removeSelf();
	    }
	}

	// Do the actual removal
	super.removeSelf();
    }

} // ODependentObjectClassImpl
