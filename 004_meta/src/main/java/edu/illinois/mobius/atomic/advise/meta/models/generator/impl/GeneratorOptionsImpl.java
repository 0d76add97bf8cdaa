package edu.illinois.mobius.atomic.advise.meta.models.generator.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorOptions;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.core.projects.models.Project;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Options</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorOptionsImpl#getAdviseMModel <em>Advise MModel</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorOptionsImpl#getDestinationProject <em>Destination Project</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorOptionsImpl#isGenAdviseModel <em>Gen Advise Model</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorOptionsImpl#isGenPVModel <em>Gen PV Model</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorOptionsImpl#isGenRangeStudy <em>Gen Range Study</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorOptionsImpl#isGenSimulator <em>Gen Simulator</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorOptionsImpl#getConfigs <em>Configs</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorOptionsImpl#getNewCompName <em>New Comp Name</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorOptionsImpl#isStartSimulation <em>Start Simulation</em>}</li>
 * </ul>
 */
public class GeneratorOptionsImpl extends EObjectImpl implements GeneratorOptions {
	/**
	 * The default value of the '{@link #getDestinationProject() <em>Destination Project</em>}' attribute.
	 * @see #getDestinationProject()
	 */
	protected static final String DESTINATION_PROJECT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDestinationProject() <em>Destination Project</em>}' attribute.
	 * @see #getDestinationProject()
	 */
	protected String destinationProject = DESTINATION_PROJECT_EDEFAULT;

	/**
	 * The default value of the '{@link #isGenAdviseModel() <em>Gen Advise Model</em>}' attribute.
	 * @see #isGenAdviseModel()
	 */
	protected static final boolean GEN_ADVISE_MODEL_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isGenAdviseModel() <em>Gen Advise Model</em>}' attribute.
	 * @see #isGenAdviseModel()
	 */
	protected boolean genAdviseModel = GEN_ADVISE_MODEL_EDEFAULT;

	/**
	 * The default value of the '{@link #isGenPVModel() <em>Gen PV Model</em>}' attribute.
	 * @see #isGenPVModel()
	 */
	protected static final boolean GEN_PV_MODEL_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isGenPVModel() <em>Gen PV Model</em>}' attribute.
	 * @see #isGenPVModel()
	 */
	protected boolean genPVModel = GEN_PV_MODEL_EDEFAULT;

	/**
	 * The default value of the '{@link #isGenRangeStudy() <em>Gen Range Study</em>}' attribute.
	 * @see #isGenRangeStudy()
	 */
	protected static final boolean GEN_RANGE_STUDY_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isGenRangeStudy() <em>Gen Range Study</em>}' attribute.
	 * @see #isGenRangeStudy()
	 */
	protected boolean genRangeStudy = GEN_RANGE_STUDY_EDEFAULT;

	/**
	 * The default value of the '{@link #isGenSimulator() <em>Gen Simulator</em>}' attribute.
	 * @see #isGenSimulator()
	 */
	protected static final boolean GEN_SIMULATOR_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isGenSimulator() <em>Gen Simulator</em>}' attribute.
	 * @see #isGenSimulator()
	 */
	protected boolean genSimulator = GEN_SIMULATOR_EDEFAULT;

	/**
	 * The cached value of the '{@link #getConfigs() <em>Configs</em>}' reference list.
	 * @see #getConfigs()
	 */
	protected EList<Configuration> configs;

	/**
	 * The default value of the '{@link #getNewCompName() <em>New Comp Name</em>}' attribute.
	 * @see #getNewCompName()
	 */
	protected static final String NEW_COMP_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getNewCompName() <em>New Comp Name</em>}' attribute.
	 * @see #getNewCompName()
	 */
	protected String newCompName = NEW_COMP_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #isStartSimulation() <em>Start Simulation</em>}' attribute.
	 * @see #isStartSimulation()
	 */
	protected static final boolean START_SIMULATION_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isStartSimulation() <em>Start Simulation</em>}' attribute.
	 * @see #isStartSimulation()
	 */
	protected boolean startSimulation = START_SIMULATION_EDEFAULT;

	/**
	 * initDefaults runs after super() so the setter sees a fully built EObject.
	 */
	protected GeneratorOptionsImpl() {
		super();
		initDefaults();
	}
	
	// Gives a newly generated component its initial name.
	private void initDefaults(){
		// NEW_COMP_NAME_EDEFAULT is null, so a new object reports feature 7 as set, and eUnset(7)
		// clears the name to null instead of restoring this value.
		this.setNewCompName("newADVISEModel");
	}

	@Override
	protected EClass eStaticClass() {
		return GeneratorPackage.Literals.GENERATOR_OPTIONS;
	}

	/**
	 * Returns the container only while this object is held through feature 0; if another feature
	 * holds it, the result is null even though eContainer() is not.
	 */
	public AdviseMAtomicModel getAdviseMModel() {
		if (eContainerFeatureID() != 0) return null;
		return (AdviseMAtomicModel)eContainer();
	}

	/**
	 * Same as getAdviseMModel but uses eInternalContainer(), so a proxy container is returned
	 * without being resolved.
	 */
	public AdviseMAtomicModel basicGetAdviseMModel() {
		if (eContainerFeatureID() != 0) return null;
		return (AdviseMAtomicModel)eInternalContainer();
	}

	/**
	 * Only records the new container and queues a notification; the container's side of the link
	 * is left to the caller.
	 */
	public NotificationChain basicSetAdviseMModel(AdviseMAtomicModel newAdviseMModel, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newAdviseMModel, 0, msgs);
		return msgs;
	}

	public void setAdviseMModel(AdviseMAtomicModel newAdviseMModel) {
		// Skips the work when the container is unchanged and already held through feature 0, so
		// reassigning the same model only sends a touch notification.
		if (newAdviseMModel != eInternalContainer() || (eContainerFeatureID() != 0 && newAdviseMModel != null)) {
			// Adding an ancestor of this object as its container would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newAdviseMModel))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			// The old container must release this object before the new one adds it, and all
			// resulting notifications are dispatched together at the end.
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newAdviseMModel != null)
				msgs = ((InternalEObject)newAdviseMModel).eInverseAdd(this, 12, AdviseMAtomicModel.class, msgs);
			msgs = basicSetAdviseMModel(newAdviseMModel, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, newAdviseMModel, newAdviseMModel));
	}

	/**
	 * Returns the destination project; when none is set, it is taken from
	 * the project of the containing model.
	 */
	public String getDestinationProject() {
		// Filled lazily from the containing model's project name and stored through the setter, so
		// the first read may send a SET notification. It stays null if there is no container or
		// project.
		if(this.destinationProject == null){
			AdviseMAtomicModel amam = getAdviseMModel();
			if(amam != null){
				Project p = amam.getProject();
				if(p != null){
					this.setDestinationProject(p.getName());
				}
			}
		}
		return destinationProject;
	}

	public void setDestinationProject(String newDestinationProject) {
		String oldDestinationProject = destinationProject;
		destinationProject = newDestinationProject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldDestinationProject, destinationProject));
	}

	public boolean isGenAdviseModel() {
		return genAdviseModel;
	}

	public void setGenAdviseModel(boolean newGenAdviseModel) {
		boolean oldGenAdviseModel = genAdviseModel;
		genAdviseModel = newGenAdviseModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldGenAdviseModel, genAdviseModel));
	}

	public boolean isGenPVModel() {
		return genPVModel;
	}

	public void setGenPVModel(boolean newGenPVModel) {
		boolean oldGenPVModel = genPVModel;
		genPVModel = newGenPVModel;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldGenPVModel, genPVModel));
	}

	public boolean isGenRangeStudy() {
		return genRangeStudy;
	}

	public void setGenRangeStudy(boolean newGenRangeStudy) {
		boolean oldGenRangeStudy = genRangeStudy;
		genRangeStudy = newGenRangeStudy;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldGenRangeStudy, genRangeStudy));
	}

	public boolean isGenSimulator() {
		return genSimulator;
	}

	public void setGenSimulator(boolean newGenSimulator) {
		boolean oldGenSimulator = genSimulator;
		genSimulator = newGenSimulator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldGenSimulator, genSimulator));
	}

	/**
	 * Created on first access; it holds references to Configuration objects without containing
	 * them and resolves proxies when read.
	 */
	public EList<Configuration> getConfigs() {
		if (configs == null) {
			configs = new EObjectResolvingEList<Configuration>(Configuration.class, this, 6);
		}
		return configs;
	}

	public String getNewCompName() {
		return newCompName;
	}

	public void setNewCompName(String newNewCompName) {
		String oldNewCompName = newCompName;
		newCompName = newNewCompName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldNewCompName, newCompName));
	}

	public boolean isStartSimulation() {
		return startSimulation;
	}

	public void setStartSimulation(boolean newStartSimulation) {
		boolean oldStartSimulation = startSimulation;
		startSimulation = newStartSimulation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldStartSimulation, startSimulation));
	}

	/**
	 * Feature 0 is the container reference; this object is detached from any current container
	 * before the new one is recorded.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetAdviseMModel((AdviseMAtomicModel)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 0:
				return basicSetAdviseMModel(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Asks the container to drop this object through its own feature 12, which keeps both sides of
	 * the link consistent.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 0:
				return eInternalContainer().eInverseRemove(this, 12, AdviseMAtomicModel.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				if (resolve) return getAdviseMModel();
				return basicGetAdviseMModel();
			// Goes through the getter, so a reflective read can also fill in the destination
			// project from the containing model.
			case 1:
				return getDestinationProject();
			case 2:
				return isGenAdviseModel();
			case 3:
				return isGenPVModel();
			case 4:
				return isGenRangeStudy();
			case 5:
				return isGenSimulator();
			case 6:
				return getConfigs();
			case 7:
				return getNewCompName();
			case 8:
				return isStartSimulation();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setAdviseMModel((AdviseMAtomicModel)newValue);
				return;
			case 1:
				setDestinationProject((String)newValue);
				return;
			// Boolean features are unboxed, so passing null here throws NullPointerException.
			case 2:
				setGenAdviseModel((Boolean)newValue);
				return;
			case 3:
				setGenPVModel((Boolean)newValue);
				return;
			case 4:
				setGenRangeStudy((Boolean)newValue);
				return;
			case 5:
				setGenSimulator((Boolean)newValue);
				return;
			// Replaces the whole list; newValue must be a collection of Configuration objects.
			case 6:
				getConfigs().clear();
				getConfigs().addAll((Collection<? extends Configuration>)newValue);
				return;
			case 7:
				setNewCompName((String)newValue);
				return;
			case 8:
				setStartSimulation((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				setAdviseMModel((AdviseMAtomicModel)null);
				return;
			case 1:
				setDestinationProject(DESTINATION_PROJECT_EDEFAULT);
				return;
			case 2:
				setGenAdviseModel(GEN_ADVISE_MODEL_EDEFAULT);
				return;
			case 3:
				setGenPVModel(GEN_PV_MODEL_EDEFAULT);
				return;
			case 4:
				setGenRangeStudy(GEN_RANGE_STUDY_EDEFAULT);
				return;
			case 5:
				setGenSimulator(GEN_SIMULATOR_EDEFAULT);
				return;
			// The list is emptied but kept, so later getConfigs() calls return the same instance.
			case 6:
				getConfigs().clear();
				return;
			case 7:
				setNewCompName(NEW_COMP_NAME_EDEFAULT);
				return;
			case 8:
				setStartSimulation(START_SIMULATION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return basicGetAdviseMModel() != null;
			case 1:
				// Reads the field directly, so a destination project not yet derived by the getter
				// counts as unset.
				return DESTINATION_PROJECT_EDEFAULT == null ? destinationProject != null : !DESTINATION_PROJECT_EDEFAULT.equals(destinationProject);
			case 2:
				return genAdviseModel != GEN_ADVISE_MODEL_EDEFAULT;
			case 3:
				return genPVModel != GEN_PV_MODEL_EDEFAULT;
			case 4:
				return genRangeStudy != GEN_RANGE_STUDY_EDEFAULT;
			case 5:
				return genSimulator != GEN_SIMULATOR_EDEFAULT;
			case 6:
				// Checks for null first so that asking whether the list is set does not allocate
				// it.
				return configs != null && !configs.isEmpty();
			case 7:
				return NEW_COMP_NAME_EDEFAULT == null ? newCompName != null : !NEW_COMP_NAME_EDEFAULT.equals(newCompName);
			case 8:
				return startSimulation != START_SIMULATION_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy has no loaded attribute values, so only the base description is printed.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (destinationProject: ");
		// Uses the field and not the getter, so this can print null even where
		// getDestinationProject() would derive a name.
		result.append(destinationProject);
		result.append(", genAdviseModel: ");
		result.append(genAdviseModel);
		result.append(", genPVModel: ");
		result.append(genPVModel);
		result.append(", genRangeStudy: ");
		result.append(genRangeStudy);
		result.append(", genSimulator: ");
		result.append(genSimulator);
		result.append(", newCompName: ");
		result.append(newCompName);
		result.append(", startSimulation: ");
		result.append(startSimulation);
		result.append(')');
		return result.toString();
	}

} //GeneratorOptionsImpl
