package edu.illinois.mobius.atomic.advise.meta.models.metrics.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.impl.AdversariesPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricSet;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsFactory;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class MetricsPackageImpl extends EPackageImpl implements MetricsPackage {
	/**
	 * Creates an instance of the model <b>Package</b> for the package URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 * @generated
	 */
	private MetricsPackageImpl() {
		super("http://www.mobius.illinois.edu/atomic/advise/meta/metrics", MetricsFactory.eINSTANCE);
	}

	/**
	 * Whether {@link #init()} has already run.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static MetricsPackage init() {
		if (isInited) {
			return (MetricsPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/metrics");
		}

		// Obtain or create and register package
		MetricsPackageImpl theMetricsPackage = (MetricsPackageImpl) (EPackage.Registry.INSTANCE.get("http://www.mobius.illinois.edu/atomic/advise/meta/metrics") instanceof MetricsPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.mobius.illinois.edu/atomic/advise/meta/metrics") : new MetricsPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
		AdvisePackage.eINSTANCE.eClass();
		OntologyPackage.eINSTANCE.eClass();
		
		AdviseMPackageImpl theAdviseMPackage = (AdviseMPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta") instanceof AdviseMPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta") : AdviseMPackage.eINSTANCE);
		GoalsPackageImpl theGoalsPackage = (GoalsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/goals") instanceof GoalsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/goals") : GoalsPackage.eINSTANCE);
		AdversariesPackageImpl theAdversariesPackage = (AdversariesPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries") instanceof AdversariesPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries") : AdversariesPackage.eINSTANCE);
		ComponentsPackageImpl theComponentsPackage = (ComponentsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components") instanceof ComponentsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components") : ComponentsPackage.eINSTANCE);
		ConfigurationsPackageImpl theConfigurationsPackage = (ConfigurationsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations") instanceof ConfigurationsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations") : ConfigurationsPackage.eINSTANCE);
		GeneratorPackageImpl theGeneratorPackage = (GeneratorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/generator") instanceof GeneratorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/generator") : GeneratorPackage.eINSTANCE);
		
		// Create package meta-data objects
		theMetricsPackage.createPackageContents();
		theAdviseMPackage.createPackageContents();
		theGoalsPackage.createPackageContents();
		theAdversariesPackage.createPackageContents();
		theComponentsPackage.createPackageContents();
		theConfigurationsPackage.createPackageContents();
		theGeneratorPackage.createPackageContents();

		// Initialize created meta-data
		theMetricsPackage.initializePackageContents();
		theAdviseMPackage.initializePackageContents();
		theGoalsPackage.initializePackageContents();
		theAdversariesPackage.initializePackageContents();
		theComponentsPackage.initializePackageContents();
		theConfigurationsPackage.initializePackageContents();
		theGeneratorPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theMetricsPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.mobius.illinois.edu/atomic/advise/meta/metrics", theMetricsPackage);
		return theMetricsPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass metricSetEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getMetricSet() {
		return metricSetEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getMetricSet_Metrics() {
		return (EReference)metricSetEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public MetricsFactory getMetricsFactory() {
		return (MetricsFactory) getEFactoryInstance();
	}

	/**
	 * Whether the package contents have already been created.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
     * Creates the meta-model objects for the package.  This method is 
     * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}

		isCreated = true;

		// Create classes and their features (class id 0, feature id 0)
		metricSetEClass = createEClass(0);
		createEReference(metricSetEClass, 0);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
     * Complete the initialization of the package and its meta-model.  
     * This method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}

		isInitialized = true;

		// Initialize package
		setName("metrics");
		setNsPrefix("metrics");
		setNsURI("http://www.mobius.illinois.edu/atomic/advise/meta/metrics");

		// Obtain other dependent packages
		AdviseMPackage theAdviseMPackage = (AdviseMPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta");

		// Initialize classes, features, and operations; add parameters
		initEClass(metricSetEClass, MetricSet.class, "MetricSet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMetricSet_Metrics(), theAdviseMPackage.getOMetricInstance(), null, "metrics", null, 0, -1, MetricSet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(metricSetEClass, theAdviseMPackage.getAdviseMAtomicModel(), "getAdviseMModel", 0, 1, IS_UNIQUE, IS_ORDERED);

		EOperation op = addEOperation(metricSetEClass, theAdviseMPackage.getOMetricInstance(), "addNewMetric", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theAdviseMPackage.getOMetricClass(), "metClass", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(metricSetEClass, theAdviseMPackage.getOMetricInstance(), "getMetric", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(metricSetEClass, null, "removeMetric", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(metricSetEClass, null, "initMaps", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(metricSetEClass, null, "removeMetric", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theAdviseMPackage.getOMetricInstance(), "ap", 0, 1, IS_UNIQUE, IS_ORDERED);
	}

} //MetricsPackageImpl
