package edu.illinois.mobius.atomic.advise.meta.models.components.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagramAdapter;

import java.util.Collection;
import java.util.HashMap;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>System Diagram</b></em>'.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SystemDiagramImpl extends EObjectImpl implements SystemDiagram {
    /**
     * The cached value of the '{@link #getComponents() <em>Components</em>}' containment reference list.
     *
     * @see #getComponents()
     * @generated
     * @ordered
     */
    protected EList<Component> components;

    /**
     * The cached value of the '{@link #getOntologyAdapter() <em>Ontology Adapter</em>}' reference.
     *
     * @see #getOntologyAdapter()
     * @generated
     * @ordered
     */
    protected SystemDiagramAdapter ontologyAdapter;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected SystemDiagramImpl() {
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
        return ComponentsPackage.Literals.SYSTEM_DIAGRAM;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EList<Component> getComponents() {
        if (components == null) {
            components =
                    new EObjectContainmentEList.Resolving<Component>(
                            Component.class, this, ComponentsPackage.SYSTEM_DIAGRAM__COMPONENTS);
        }
        return components;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public AdviseMAtomicModel getAdviseMModel() {
        if (eContainerFeatureID() != ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL)
            return null;
        return (AdviseMAtomicModel)eContainer();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public AdviseMAtomicModel basicGetAdviseMModel() {
        if (eContainerFeatureID() != ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL)
            return null;
        return (AdviseMAtomicModel)eInternalContainer();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    public NotificationChain basicSetAdviseMModel(AdviseMAtomicModel newAdviseMModel,
            NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject)newAdviseMModel,
                ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL, msgs);
        if (newAdviseMModel != null) {
            this.setOntologyAdapter(
                    ComponentsFactory.eINSTANCE.createSystemDiagramAdapter());
        } else {
            this.setOntologyAdapter(null);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated NOT
     */
    @Override
    public void setAdviseMModel(AdviseMAtomicModel newAdviseMModel) {
        if (newAdviseMModel != eInternalContainer() ||
                (eContainerFeatureID() != ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL &&
                newAdviseMModel != null)) {
            if (EcoreUtil.isAncestor(this, newAdviseMModel))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            if (eInternalContainer() != null)
                msgs = eBasicRemoveFromContainer(msgs);
            if (newAdviseMModel != null)
                msgs = ((InternalEObject)newAdviseMModel).eInverseAdd(this, 9, AdviseMAtomicModel.class, msgs);
            msgs = basicSetAdviseMModel(newAdviseMModel, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL, newAdviseMModel, newAdviseMModel));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public SystemDiagramAdapter getOntologyAdapter() {
        if (ontologyAdapter != null && ontologyAdapter.eIsProxy()) {
            InternalEObject oldOntologyAdapter = (InternalEObject)ontologyAdapter;
            ontologyAdapter = (SystemDiagramAdapter)eResolveProxy(oldOntologyAdapter);
            if (ontologyAdapter != oldOntologyAdapter) {
                InternalEObject newOntologyAdapter = (InternalEObject)ontologyAdapter;
                NotificationChain msgs = oldOntologyAdapter.eInverseRemove(this, ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM, SystemDiagramAdapter.class, null);
                if (newOntologyAdapter.eInternalContainer() == null) {
                    msgs = newOntologyAdapter.eInverseAdd(this, ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM, SystemDiagramAdapter.class, msgs);
                }
                if (msgs != null) msgs.dispatch();
                if (eNotificationRequired())
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, ComponentsPackage.SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER, oldOntologyAdapter, ontologyAdapter));
            }
        }
        return ontologyAdapter;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public SystemDiagramAdapter basicGetOntologyAdapter() {
        return ontologyAdapter;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    public NotificationChain basicSetOntologyAdapter(SystemDiagramAdapter newOntologyAdapter, NotificationChain msgs) {
        SystemDiagramAdapter oldOntologyAdapter = ontologyAdapter;
        ontologyAdapter = newOntologyAdapter;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ComponentsPackage.SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER, oldOntologyAdapter, newOntologyAdapter);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated NOT
     */
    @Override
    public void setOntologyAdapter(SystemDiagramAdapter newOntologyAdapter) {
        if (newOntologyAdapter != ontologyAdapter) {
            NotificationChain msgs = null;
            if (ontologyAdapter != null)
                msgs = ((InternalEObject)ontologyAdapter).eInverseRemove(this, ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM, SystemDiagramAdapter.class, msgs);
            if (newOntologyAdapter != null)
                msgs = ((InternalEObject)newOntologyAdapter).eInverseAdd(this, ComponentsPackage.SYSTEM_DIAGRAM_ADAPTER__SYSTEM_DIAGRAM, SystemDiagramAdapter.class, msgs);
            msgs = basicSetOntologyAdapter(newOntologyAdapter, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, ComponentsPackage.SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER, newOntologyAdapter, newOntologyAdapter));
    }

    /**
     * <!-- begin-user-doc -->
     * Return a new non-existing name based on baseName
     *
     * @param baseName
     *            the base name
     * @return MAX_INT_REACHED if no name found, otherwise a valid new name
     * @model
     * @generated NOT
     */
    public String generateNewName(String baseName) {
        // Linear search over all suffixes; each check scans all components
        int x = 1;
        while (x < Integer.MAX_VALUE) {
            String tempNewName = baseName + " " + x;
            if (isValidNewName(tempNewName)) {
                return tempNewName;
            }
            x++;
        }
        return "MAX_INT_REACHED";
    }

    /**
     * <!-- begin-user-doc -->
     * Check if the nameToCheck is a valid name for a Component
     *
     * @param nameToCheck the name to check
     * @return true, if valid
     * @model
     * @generated NOT
     */
    @Override
    public boolean isValidNewName(String nameToCheck) {
        for (Component c : this.getComponents()) {
            if (nameToCheck.equals(c.getName())) {
                return false;
            }
        }
        return true;
    }

    /**
     * <!-- begin-user-doc -->
     * Adds a Component to this diagram
     *
     * @param c the component to add
     * @model
     * @generated NOT
     */
    @Override
    public void addComponent(Component c) {
        this.getComponents().add(c);
        this.componentsMap.put(c.getUrl(), c);
        c.getOntologyAdapter().addComponentInstance();
    }

    @Override
    public void removeComponent(Component c) {
        c.getOntologyAdapter().deleteComponentInstance();
        this.componentsMap.remove(c.getUrl());
        this.getComponents().remove(c);
    }

    private HashMap<String, Component> componentsMap = new HashMap<String, Component>();

    @Override
    public void initMaps() {
        this.componentsMap.clear();
        for (Component c : this.getComponents()) {
            this.componentsMap.put(c.getUrl(), c);
        }
    }

    @Override
    public void addNewComponent(String baseName, Component newComponent) {
        String name = baseName;
        String url;
        for (int x = 1; x < Integer.MAX_VALUE; x++) {
            url = this.getUrl() + "#" + name + x;
            if (!this.componentsMap.containsKey(url)) {
                name = name + x;
                break;
            }
        }
        newComponent.setName(name);
        this.addComponent(newComponent);
    }

    @Override
    public String getUrl() {
        return "http://www.diagrams.example/" + this.getAdviseMModel().getName();
    }

	/**
	 * <!-- begin-user-doc -->
	 * Collects the source relationships of all components.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
    @Override
    public EList<Relationship> getRelationships() {
        EList<Relationship> ret = new BasicEList<Relationship>();
        for (Component c : this.getComponents()) {
            ret.addAll(c.getSourceRelationships());
        }
        return ret;
    }

	/**
	 * <!-- begin-user-doc -->
	 * Detaches the relationship from its source and target components.
	 * <!-- end-user-doc -->
	 * @model
	 * @generated NOT
	 */
    @Override
    public void removeRelationship(Relationship relathionship) {
    	Component source = relathionship.getSource();
    	Component target = relathionship.getTarget();
    	relathionship.getOntologyAdapter().deleteRelationshipInstance();
    	source.getSourceRelationships().remove(relathionship);
    	target.getTargetRelationships().remove(relathionship);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL:
                if (eInternalContainer() != null)
                    msgs = eBasicRemoveFromContainer(msgs);
                return basicSetAdviseMModel((AdviseMAtomicModel)otherEnd, msgs);
            case ComponentsPackage.SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER:
                if (ontologyAdapter != null)
                    msgs = ((InternalEObject)ontologyAdapter).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - ComponentsPackage.SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER, null, msgs);
                return basicSetOntologyAdapter((SystemDiagramAdapter)otherEnd, msgs);
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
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
            case ComponentsPackage.SYSTEM_DIAGRAM__COMPONENTS:
                return ((InternalEList<?>)getComponents()).basicRemove(otherEnd, msgs);
            case ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL:
                return basicSetAdviseMModel(null, msgs);
            case ComponentsPackage.SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER:
                return basicSetOntologyAdapter(null, msgs);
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
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
            case ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL:
                return eInternalContainer().eInverseRemove(this, 9, AdviseMAtomicModel.class, msgs);
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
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
            case ComponentsPackage.SYSTEM_DIAGRAM__COMPONENTS:
                return getComponents();
            case ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL:
                if (resolve) return getAdviseMModel();
                return basicGetAdviseMModel();
            case ComponentsPackage.SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER:
                if (resolve) return getOntologyAdapter();
                return basicGetOntologyAdapter();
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
            case ComponentsPackage.SYSTEM_DIAGRAM__COMPONENTS:
                getComponents().clear();
                getComponents().addAll((Collection<? extends Component>)newValue);
                return;
            case ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL:
                setAdviseMModel((AdviseMAtomicModel)newValue);
                return;
            case ComponentsPackage.SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER:
                setOntologyAdapter((SystemDiagramAdapter)newValue);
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
            case ComponentsPackage.SYSTEM_DIAGRAM__COMPONENTS:
                getComponents().clear();
                return;
            case ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL:
                setAdviseMModel((AdviseMAtomicModel)null);
                return;
            case ComponentsPackage.SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER:
                setOntologyAdapter((SystemDiagramAdapter)null);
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
            case ComponentsPackage.SYSTEM_DIAGRAM__COMPONENTS:
                return components != null && !components.isEmpty();
            case ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL:
                return basicGetAdviseMModel() != null;
            case ComponentsPackage.SYSTEM_DIAGRAM__ONTOLOGY_ADAPTER:
                return ontologyAdapter != null;
        }
        return super.eIsSet(featureID);
    }

} //SystemDiagramImpl
