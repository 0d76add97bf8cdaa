package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.ApplicationWorkbenchAdvisor;
import edu.illinois.mobius.WorkbenchWindowAdvisorProvider;
import edu.illinois.mobius.atomic.advise.meta.legacy.AdviseMAtomicModelInterface;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMetaOntologyAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OGoalInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputInstance;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesFactory;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversarySet;
import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.Relationship;
import edu.illinois.mobius.atomic.advise.meta.models.components.SystemDiagram;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorFactory;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorOptions;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalSet;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsFactory;
import edu.illinois.mobius.atomic.advise.meta.ui.AdviseMWorkbenchWindowAdvisor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.AdviseMEditorInput;
import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelImpl;
import edu.illinois.mobius.core.ontology.models.OAttributeInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModel;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;

import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Atomic Model</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMAtomicModelImpl#getSystemDiagram <em>System Diagram</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMAtomicModelImpl#getAdversaries <em>Adversaries</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMAtomicModelImpl#getMetrics <em>Metrics</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMAtomicModelImpl#getGeneratorOptions <em>Generator Options</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMAtomicModelImpl#getGoals <em>Goals</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMAtomicModelImpl#getConfigurationSet <em>Configuration Set</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMAtomicModelImpl#getOntologyAdapter <em>Ontology Adapter</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AdviseMAtomicModelImpl extends BaseAtomicModelImpl implements AdviseMAtomicModel {

	/**
	 * The cached value of the '{@link #getSystemDiagram() <em>System Diagram</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSystemDiagram()
	 * @generated
	 * @ordered
	 */
	protected SystemDiagram systemDiagram;

	/**
	 * The cached value of the '{@link #getAdversaries() <em>Adversaries</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdversaries()
	 * @generated
	 * @ordered
	 */
	protected AdversarySet adversaries;

	/**
	 * The cached value of the '{@link #getMetrics() <em>Metrics</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMetrics()
	 * @generated
	 * @ordered
	 */
	protected MetricSet metrics;

	/**
	 * The cached value of the '{@link #getGeneratorOptions() <em>Generator Options</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneratorOptions()
	 * @generated
	 * @ordered
	 */
	protected GeneratorOptions generatorOptions;

	/**
	 * The cached value of the '{@link #getOntology() <em>Ontology</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOntology()
	 * @generated
	 * @ordered
	 */
	protected OOntology ontology;

	/**
	 * The cached value of the '{@link #getGoals() <em>Goals</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGoals()
	 * @generated
	 * @ordered
	 */
	protected GoalSet goals;

	/**
	 * The cached value of the '{@link #getConfigurationSet() <em>Configuration Set</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getConfigurationSet()
	 * @generated
	 * @ordered
	 */
	protected ConfigurationSet configurationSet;

	/**
	 * The cached value of the '{@link #getOntologyAdapter() <em>Ontology Adapter</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getOntologyAdapter()
	 * @generated
	 * @ordered
	 */
	protected AdviseMetaOntologyAdapter ontologyAdapter;

	private IWorkbenchWindow myWindow;

	public void init(String compName, Project p, ProjectComponentFactory pcf) {
		super.init(compName, p, pcf);
		getSystemDiagram().initMaps();
		getOntology().initMaps();

		setOntologyAdapter(AdviseMFactory.eINSTANCE.createAdviseMetaOntologyAdapter());
		getOntologyAdapter().setOntology(getOntology());
	}

	public void initDefaults() {
		SystemDiagram newComponentGraph = ComponentsFactory.eINSTANCE.createSystemDiagram();
		setSystemDiagram(newComponentGraph);

		GoalSet newGoals = GoalsFactory.eINSTANCE.createGoalSet();
		setGoals(newGoals);

		AdversarySet newAdversaries = AdversariesFactory.eINSTANCE.createAdversarySet();
		setAdversaries(newAdversaries);

		MetricSet newMetrics = MetricsFactory.eINSTANCE.createMetricSet();
		setMetrics(newMetrics);

		ConfigurationSet configSet = ConfigurationsFactory.eINSTANCE.createConfigurationSet();
		setConfigurationSet(configSet);

		GeneratorOptions newGeneratorOptions = GeneratorFactory.eINSTANCE.createGeneratorOptions();
		setGeneratorOptions(newGeneratorOptions);

		setOntology(OntologyFactory.eINSTANCE.getOntology().createDuplicate());
		getOntology().createGlobalInstancesInInstanceModel();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AdviseMAtomicModelImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AdviseMPackage.Literals.ADVISE_MATOMIC_MODEL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SystemDiagram getSystemDiagram() {
		if (systemDiagram != null && systemDiagram.eIsProxy()) {
			InternalEObject oldSystemDiagram = (InternalEObject)systemDiagram;
			systemDiagram = (SystemDiagram)eResolveProxy(oldSystemDiagram);
			if (systemDiagram != oldSystemDiagram) {
				InternalEObject newSystemDiagram = (InternalEObject)systemDiagram;
				NotificationChain msgs = oldSystemDiagram.eInverseRemove(this, ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL, SystemDiagram.class, null);
				if (newSystemDiagram.eInternalContainer() == null) {
					msgs = newSystemDiagram.eInverseAdd(this, ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL, SystemDiagram.class, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdviseMPackage.ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM, oldSystemDiagram, systemDiagram));
				}
			}
		}
		return systemDiagram;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SystemDiagram basicGetSystemDiagram() {
		return systemDiagram;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetSystemDiagram(SystemDiagram newSystemDiagram, NotificationChain msgs) {
		SystemDiagram oldSystemDiagram = systemDiagram;
		systemDiagram = newSystemDiagram;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM, oldSystemDiagram, newSystemDiagram);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSystemDiagram(SystemDiagram newSystemDiagram) {
		if (newSystemDiagram != systemDiagram) {
			NotificationChain msgs = null;
			if (systemDiagram != null)
				msgs = ((InternalEObject)systemDiagram).eInverseRemove(this, ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL, SystemDiagram.class, msgs);
			if (newSystemDiagram != null)
				msgs = ((InternalEObject)newSystemDiagram).eInverseAdd(this, ComponentsPackage.SYSTEM_DIAGRAM__ADVISE_MMODEL, SystemDiagram.class, msgs);
			msgs = basicSetSystemDiagram(newSystemDiagram, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM, newSystemDiagram, newSystemDiagram));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AdversarySet getAdversaries() {
		if (adversaries != null && adversaries.eIsProxy()) {
			InternalEObject oldAdversaries = (InternalEObject)adversaries;
			adversaries = (AdversarySet)eResolveProxy(oldAdversaries);
			if (adversaries != oldAdversaries) {
				InternalEObject newAdversaries = (InternalEObject)adversaries;
				NotificationChain msgs = oldAdversaries.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__ADVERSARIES, null, null);
				if (newAdversaries.eInternalContainer() == null) {
					msgs = newAdversaries.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__ADVERSARIES, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdviseMPackage.ADVISE_MATOMIC_MODEL__ADVERSARIES, oldAdversaries, adversaries));
				}
			}
		}
		return adversaries;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AdversarySet basicGetAdversaries() {
		return adversaries;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAdversaries(AdversarySet newAdversaries, NotificationChain msgs) {
		AdversarySet oldAdversaries = adversaries;
		adversaries = newAdversaries;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__ADVERSARIES, oldAdversaries, newAdversaries);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAdversaries(AdversarySet newAdversaries) {
		if (newAdversaries != adversaries) {
			NotificationChain msgs = null;
			if (adversaries != null)
				msgs = ((InternalEObject)adversaries).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__ADVERSARIES, null, msgs);
			if (newAdversaries != null)
				msgs = ((InternalEObject)newAdversaries).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__ADVERSARIES, null, msgs);
			msgs = basicSetAdversaries(newAdversaries, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__ADVERSARIES, newAdversaries, newAdversaries));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MetricSet getMetrics() {
		if (metrics != null && metrics.eIsProxy()) {
			InternalEObject oldMetrics = (InternalEObject)metrics;
			metrics = (MetricSet)eResolveProxy(oldMetrics);
			if (metrics != oldMetrics) {
				InternalEObject newMetrics = (InternalEObject)metrics;
				NotificationChain msgs = oldMetrics.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__METRICS, null, null);
				if (newMetrics.eInternalContainer() == null) {
					msgs = newMetrics.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__METRICS, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdviseMPackage.ADVISE_MATOMIC_MODEL__METRICS, oldMetrics, metrics));
				}
			}
		}
		return metrics;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public MetricSet basicGetMetrics() {
		return metrics;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetMetrics(MetricSet newMetrics, NotificationChain msgs) {
		MetricSet oldMetrics = metrics;
		metrics = newMetrics;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__METRICS, oldMetrics, newMetrics);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMetrics(MetricSet newMetrics) {
		if (newMetrics != metrics) {
			NotificationChain msgs = null;
			if (metrics != null)
				msgs = ((InternalEObject)metrics).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__METRICS, null, msgs);
			if (newMetrics != null)
				msgs = ((InternalEObject)newMetrics).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__METRICS, null, msgs);
			msgs = basicSetMetrics(newMetrics, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__METRICS, newMetrics, newMetrics));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GeneratorOptions getGeneratorOptions() {
		if (generatorOptions != null && generatorOptions.eIsProxy()) {
			InternalEObject oldGeneratorOptions = (InternalEObject)generatorOptions;
			generatorOptions = (GeneratorOptions)eResolveProxy(oldGeneratorOptions);
			if (generatorOptions != oldGeneratorOptions) {
				InternalEObject newGeneratorOptions = (InternalEObject)generatorOptions;
				NotificationChain msgs = oldGeneratorOptions.eInverseRemove(this, 0, GeneratorOptions.class, null);
				if (newGeneratorOptions.eInternalContainer() == null) {
					msgs = newGeneratorOptions.eInverseAdd(this, 0, GeneratorOptions.class, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdviseMPackage.ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS, oldGeneratorOptions, generatorOptions));
				}
			}
		}
		return generatorOptions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GeneratorOptions basicGetGeneratorOptions() {
		return generatorOptions;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetGeneratorOptions(GeneratorOptions newGeneratorOptions, NotificationChain msgs) {
		GeneratorOptions oldGeneratorOptions = generatorOptions;
		generatorOptions = newGeneratorOptions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS, oldGeneratorOptions, newGeneratorOptions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGeneratorOptions(GeneratorOptions newGeneratorOptions) {
		if (newGeneratorOptions != generatorOptions) {
			NotificationChain msgs = null;
			if (generatorOptions != null)
				msgs = ((InternalEObject)generatorOptions).eInverseRemove(this, 0, GeneratorOptions.class, msgs);
			if (newGeneratorOptions != null)
				msgs = ((InternalEObject)newGeneratorOptions).eInverseAdd(this, 0, GeneratorOptions.class, msgs);
			msgs = basicSetGeneratorOptions(newGeneratorOptions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS, newGeneratorOptions, newGeneratorOptions));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM:
				if (systemDiagram != null)
					msgs = ((InternalEObject)systemDiagram).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM, null, msgs);
				return basicSetSystemDiagram((SystemDiagram)otherEnd, msgs);
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS:
				if (generatorOptions != null)
					msgs = ((InternalEObject)generatorOptions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS, null, msgs);
				return basicSetGeneratorOptions((GeneratorOptions)otherEnd, msgs);
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__GOALS:
				if (goals != null)
					msgs = ((InternalEObject)goals).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__GOALS, null, msgs);
				return basicSetGoals((GoalSet)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM:
				return basicSetSystemDiagram(null, msgs);
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ADVERSARIES:
				return basicSetAdversaries(null, msgs);
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__METRICS:
				return basicSetMetrics(null, msgs);
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS:
				return basicSetGeneratorOptions(null, msgs);
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY:
				return basicSetOntology(null, msgs);
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__GOALS:
				return basicSetGoals(null, msgs);
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__CONFIGURATION_SET:
				return basicSetConfigurationSet(null, msgs);
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER:
				return basicSetOntologyAdapter(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM:
				if (resolve) return getSystemDiagram();
				return basicGetSystemDiagram();
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ADVERSARIES:
				if (resolve) return getAdversaries();
				return basicGetAdversaries();
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__METRICS:
				if (resolve) return getMetrics();
				return basicGetMetrics();
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS:
				if (resolve) return getGeneratorOptions();
				return basicGetGeneratorOptions();
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY:
				if (resolve) return getOntology();
				return basicGetOntology();
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__GOALS:
				if (resolve) return getGoals();
				return basicGetGoals();
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__CONFIGURATION_SET:
				if (resolve) return getConfigurationSet();
				return basicGetConfigurationSet();
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER:
				if (resolve) return getOntologyAdapter();
				return basicGetOntologyAdapter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM:
				setSystemDiagram((SystemDiagram)newValue);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ADVERSARIES:
				setAdversaries((AdversarySet)newValue);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__METRICS:
				setMetrics((MetricSet)newValue);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS:
				setGeneratorOptions((GeneratorOptions)newValue);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY:
				setOntology((OOntology)newValue);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__GOALS:
				setGoals((GoalSet)newValue);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__CONFIGURATION_SET:
				setConfigurationSet((ConfigurationSet)newValue);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER:
				setOntologyAdapter((AdviseMetaOntologyAdapter)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM:
				setSystemDiagram((SystemDiagram)null);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ADVERSARIES:
				setAdversaries((AdversarySet)null);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__METRICS:
				setMetrics((MetricSet)null);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS:
				setGeneratorOptions((GeneratorOptions)null);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY:
				setOntology((OOntology)null);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__GOALS:
				setGoals((GoalSet)null);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__CONFIGURATION_SET:
				setConfigurationSet((ConfigurationSet)null);
				return;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER:
				setOntologyAdapter((AdviseMetaOntologyAdapter)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__SYSTEM_DIAGRAM:
				return systemDiagram != null;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ADVERSARIES:
				return adversaries != null;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__METRICS:
				return metrics != null;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__GENERATOR_OPTIONS:
				return generatorOptions != null;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY:
				return ontology != null;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__GOALS:
				return goals != null;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__CONFIGURATION_SET:
				return configurationSet != null;
			case AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER:
				return ontologyAdapter != null;
		}
		return super.eIsSet(featureID);
	}

	public BaseInterfaceClass createLegacyInterface() {
		return new AdviseMAtomicModelInterface(this);
	}

	public boolean usesLegacyInterface() {
		return false;
	}

	@Override
	public void open(boolean showIt) {
		if (showIt) {
			if (myWindow != null && myWindow.getShell() != null) {
				myWindow.getShell().forceActive();
			} else {
				try {
					ApplicationWorkbenchAdvisor.GetInstance()
							.setNextWorkbenchWindowAdvisorProvider(new WorkbenchWindowAdvisorProvider() {
								public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(
										IWorkbenchWindowConfigurer configurer) {
									return new AdviseMWorkbenchWindowAdvisor(configurer);
								}
							});

					myWindow = PlatformUI.getWorkbench().openWorkbenchWindow("edu.illinois.mobius.atomic.advise.meta.ui.perspective", new AdviseMEditorInput(this));
				} catch (WorkbenchException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void save(boolean saveMetaModel, boolean autoCompile) {
		try {
			ResourceSet resourceSet = new ResourceSetImpl();
			URI uri = URI.createFileURI(getFilePath(false));
			Resource resource = resourceSet.createResource(uri);
			resource.getContents().add(this);
			Map<String, String> options = new HashMap<String, String>();
			options.put(XMLResource.OPTION_PROCESS_DANGLING_HREF, XMLResource.OPTION_PROCESS_DANGLING_HREF_DISCARD);
			resource.save(options);
			super.save(saveMetaModel, autoCompile);
		} catch (IOException exception) {
			throw new RuntimeException(exception);
		}
	}

	public boolean compile(PrintStream o, PrintStream e, boolean useMobiusBin, boolean m32) {
		return true;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OOntology getOntology() {
		if (ontology != null && ontology.eIsProxy()) {
			InternalEObject oldOntology = (InternalEObject)ontology;
			ontology = (OOntology)eResolveProxy(oldOntology);
			if (ontology != oldOntology) {
				InternalEObject newOntology = (InternalEObject)ontology;
				NotificationChain msgs = oldOntology.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY, null, null);
				if (newOntology.eInternalContainer() == null) {
					msgs = newOntology.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY, oldOntology, ontology));
				}
			}
		}
		return ontology;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public OOntology basicGetOntology() {
		return ontology;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetOntology(OOntology newOntology, NotificationChain msgs) {
		OOntology oldOntology = ontology;
		ontology = newOntology;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY, oldOntology, newOntology);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOntology(OOntology newOntology) {
		if (newOntology != ontology) {
			NotificationChain msgs = null;
			if (ontology != null)
				msgs = ((InternalEObject)ontology).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY, null, msgs);
			if (newOntology != null)
				msgs = ((InternalEObject)newOntology).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY, null, msgs);
			msgs = basicSetOntology(newOntology, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY, newOntology, newOntology));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GoalSet getGoals() {
		if (goals != null && goals.eIsProxy()) {
			InternalEObject oldGoals = (InternalEObject)goals;
			goals = (GoalSet)eResolveProxy(oldGoals);
			if (goals != oldGoals) {
				InternalEObject newGoals = (InternalEObject)goals;
				NotificationChain msgs = oldGoals.eInverseRemove(this, GoalsPackage.GOAL_SET__ADVISE_MMODEL, GoalSet.class, null);
				if (newGoals.eInternalContainer() == null) {
					msgs = newGoals.eInverseAdd(this, GoalsPackage.GOAL_SET__ADVISE_MMODEL, GoalSet.class, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdviseMPackage.ADVISE_MATOMIC_MODEL__GOALS, oldGoals, goals));
				}
			}
		}
		return goals;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public GoalSet basicGetGoals() {
		return goals;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetGoals(GoalSet newGoals, NotificationChain msgs) {
		GoalSet oldGoals = goals;
		goals = newGoals;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__GOALS, oldGoals, newGoals);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGoals(GoalSet newGoals) {
		if (newGoals != goals) {
			NotificationChain msgs = null;
			if (goals != null)
				msgs = ((InternalEObject)goals).eInverseRemove(this, GoalsPackage.GOAL_SET__ADVISE_MMODEL, GoalSet.class, msgs);
			if (newGoals != null)
				msgs = ((InternalEObject)newGoals).eInverseAdd(this, GoalsPackage.GOAL_SET__ADVISE_MMODEL, GoalSet.class, msgs);
			msgs = basicSetGoals(newGoals, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__GOALS, newGoals, newGoals));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigurationSet getConfigurationSet() {
		if (configurationSet != null && configurationSet.eIsProxy()) {
			InternalEObject oldConfigurationSet = (InternalEObject)configurationSet;
			configurationSet = (ConfigurationSet)eResolveProxy(oldConfigurationSet);
			if (configurationSet != oldConfigurationSet) {
				InternalEObject newConfigurationSet = (InternalEObject)configurationSet;
				NotificationChain msgs = oldConfigurationSet.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__CONFIGURATION_SET, null, null);
				if (newConfigurationSet.eInternalContainer() == null) {
					msgs = newConfigurationSet.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__CONFIGURATION_SET, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdviseMPackage.ADVISE_MATOMIC_MODEL__CONFIGURATION_SET, oldConfigurationSet, configurationSet));
				}
			}
		}
		return configurationSet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ConfigurationSet basicGetConfigurationSet() {
		return configurationSet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetConfigurationSet(ConfigurationSet newConfigurationSet, NotificationChain msgs) {
		ConfigurationSet oldConfigurationSet = configurationSet;
		configurationSet = newConfigurationSet;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__CONFIGURATION_SET, oldConfigurationSet, newConfigurationSet);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setConfigurationSet(ConfigurationSet newConfigurationSet) {
		if (newConfigurationSet != configurationSet) {
			NotificationChain msgs = null;
			if (configurationSet != null)
				msgs = ((InternalEObject)configurationSet).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__CONFIGURATION_SET, null, msgs);
			if (newConfigurationSet != null)
				msgs = ((InternalEObject)newConfigurationSet).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__CONFIGURATION_SET, null, msgs);
			msgs = basicSetConfigurationSet(newConfigurationSet, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__CONFIGURATION_SET, newConfigurationSet, newConfigurationSet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AdviseMetaOntologyAdapter getOntologyAdapter() {
		if (ontologyAdapter != null && ontologyAdapter.eIsProxy()) {
			InternalEObject oldOntologyAdapter = (InternalEObject)ontologyAdapter;
			ontologyAdapter = (AdviseMetaOntologyAdapter)eResolveProxy(oldOntologyAdapter);
			if (ontologyAdapter != oldOntologyAdapter) {
				InternalEObject newOntologyAdapter = (InternalEObject)ontologyAdapter;
				NotificationChain msgs = oldOntologyAdapter.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER, null, null);
				if (newOntologyAdapter.eInternalContainer() == null) {
					msgs = newOntologyAdapter.eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER, null, msgs);
				}
				if (msgs != null) msgs.dispatch();
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER, oldOntologyAdapter, ontologyAdapter));
				}
			}
		}
		return ontologyAdapter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AdviseMetaOntologyAdapter basicGetOntologyAdapter() {
		return ontologyAdapter;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetOntologyAdapter(AdviseMetaOntologyAdapter newOntologyAdapter, NotificationChain msgs) {
		AdviseMetaOntologyAdapter oldOntologyAdapter = ontologyAdapter;
		ontologyAdapter = newOntologyAdapter;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER, oldOntologyAdapter, newOntologyAdapter);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setOntologyAdapter(AdviseMetaOntologyAdapter newOntologyAdapter) {
		if (newOntologyAdapter != ontologyAdapter) {
			NotificationChain msgs = null;
			if (ontologyAdapter != null)
				msgs = ((InternalEObject)ontologyAdapter).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER, null, msgs);
			if (newOntologyAdapter != null)
				msgs = ((InternalEObject)newOntologyAdapter).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER, null, msgs);
			msgs = basicSetOntologyAdapter(newOntologyAdapter, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdviseMPackage.ADVISE_MATOMIC_MODEL__ONTOLOGY_ADAPTER, newOntologyAdapter, newOntologyAdapter));
	}

	@Override
	public void regenerateOntologyInstanceModel(OInstanceModel oldIM) {
		OInstanceModel im = getOntology().getInstanceModel();

		HashMap<OInstance, OInstance> oldToNewInstanceMap = new HashMap<OInstance, OInstance>();
		// we maintain the old values:
		HashMap<String, HashMap<String, String>> attributes = new HashMap<String, HashMap<String, String>>();
		for (Component c : getSystemDiagram().getComponents()) {
			HashMap<String, String> catts = new HashMap<String, String>();
			for (OAttributeInstance ai : c.getOntologyAdapter().getOInstance().getAttributes()) {
				catts.put(ai.getName(), ai.getValue());
			}
			attributes.put(c.getName(), catts);
		}
		im.clearAllInstances();
		getOntology().createGlobalInstancesInInstanceModel();
		// keep old global values:
		for (OInstance oldI : oldIM.getGlobalInstances()) {
			for (OInstance newI : im.getGlobalInstances()) {
				if (oldI.getName().equals(newI.getName())) {
					oldToNewInstanceMap.put(oldI, newI);
					break;
				}
			}
		}
		for (Component c : getSystemDiagram().getComponents()) {
			EList<ODependentObjectInstance> oldDeps = c.getOntologyAdapter().getOInstance().getDependentInstances();
			OInstance oldCI = c.getOntologyAdapter().getOInstance();
			c.getOntologyAdapter().addComponentInstance();
			EList<ODependentObjectInstance> newDeps = c.getOntologyAdapter().getOInstance().getDependentInstances();
			oldToNewInstanceMap.put(oldCI, c.getOntologyAdapter().getOInstance());
			for (ODependentObjectInstance oldDOI : oldDeps) {
				for (ODependentObjectInstance newDOI : newDeps) {
					if (oldDOI.getName().equals(newDOI.getName())) {
						oldToNewInstanceMap.put(oldDOI, newDOI);
						break;
					}
				}
			}

			HashMap<String, String> catts = attributes.get(c.getName());
			// copy initial attribute values:
			if (catts != null) {
				for (OAttributeInstance ai : c.getOntologyAdapter().getOInstance().getAttributes()) {
					if (catts.containsKey(ai.getName())) {
						String newVal = catts.get(ai.getName());
						ai.setValue(newVal);
						//also update dependent instance wrapper Values:
						EList<ODependentObjectInstance> dependentInstances = c.getOntologyAdapter().getOInstance().getDependentInstances();
						if (dependentInstances != null) {
							for (ODependentObjectInstance instance : dependentInstances) {
								if (instance.getName().equals(ai.getName()) && instance instanceof OAttributeWrapperSSVInstance) {
									((OAttributeWrapperSSVInstance) instance).setValue(newVal);
								}
							}
						}
					}
				}
			}
		}
		for (Relationship r : getSystemDiagram().getRelationships()) {
			OInstance oldRI = r.getOntologyAdapter().getOInstance();
			r.getOntologyAdapter().addRelationshipInstance();
			oldToNewInstanceMap.put(oldRI, r.getOntologyAdapter().getOInstance());
		}
		for (GoalDefinition gd : getGoals().getGoals().values()) {
			OGoalInstance oldOne = gd.getOInstance();
			gd.addGoalInstance();
			oldToNewInstanceMap.put(oldOne, gd.getOInstance());

			ArrayList<ODependentObjectInstance> newOnes = new ArrayList<ODependentObjectInstance>();
			for (ODependentObjectInstance oldI : gd.getStateVariables()) {
				newOnes.add((ODependentObjectInstance) oldToNewInstanceMap.get(oldI));
			}
			gd.getStateVariables().clear();
			gd.getStateVariables().addAll(newOnes);
		}
		for (OAdversaryInstance ai : getAdversaries().getProfiles()) {
			// update the mappings:
			HashMap<OInstance, String> access = new HashMap<OInstance, String>();
			for (OInstance i : ai.getAccessToInitValue().keySet()) {
				OInstance newI = oldToNewInstanceMap.get(i);
				if (newI != null) {
					access.put(newI, ai.getAccessToInitValue().get(i));
				}
			}
			ai.getAccessToInitValue().clear();
			ai.getAccessToInitValue().putAll(access);
			HashMap<OInstance, String> knowledge = new HashMap<OInstance, String>();
			for (OInstance i : ai.getKnowledgeToInitValue().keySet()) {
				OInstance newI = oldToNewInstanceMap.get(i);
				if (newI != null) {
					knowledge.put(newI, ai.getKnowledgeToInitValue().get(i));
				}
			}
			ai.getKnowledgeToInitValue().clear();
			ai.getKnowledgeToInitValue().putAll(knowledge);
			HashMap<OInstance, String> skill = new HashMap<OInstance, String>();
			for (OInstance i : ai.getSkillToInitValue().keySet()) {
				OInstance newI = oldToNewInstanceMap.get(i);
				if (newI != null) {
					skill.put(newI, ai.getSkillToInitValue().get(i));
				}
			}
			ai.getSkillToInitValue().clear();
			ai.getSkillToInitValue().putAll(skill);
			HashMap<OInstance, String> goal = new HashMap<OInstance, String>();
			HashMap<OInstance, String> goalP = new HashMap<OInstance, String>();
			for (OInstance i : ai.getGoalToInitValue().keySet()) {
				goal.put(oldToNewInstanceMap.get(i), ai.getGoalToInitValue().get(i));
				goalP.put(oldToNewInstanceMap.get(i), ai.getGoalToPayoff().get(i));
			}
			ai.getGoalToInitValue().clear();
			ai.getGoalToPayoff().clear();
			ai.getGoalToInitValue().putAll(goal);
			ai.getGoalToPayoff().putAll(goalP);
		}

		// update oldInstances in metrics:
		for (OMetricInstance mi : getMetrics().getMetrics()) {
			for (UserInputInstance uii : mi.getUserInputs()) {
				if (uii instanceof UserInputChoiceInstance) {
					UserInputChoiceInstance uici = (UserInputChoiceInstance) uii;
					OInstance old = uici.getValue();
					uici.setValue(oldToNewInstanceMap.get(old));
				}
			}
		}
	}
} //AdviseMAtomicModelImpl
