package edu.illinois.mobius.atomic.advise.meta.models.adversaries.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesFactory;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversarySet;
import edu.illinois.mobius.atomic.advise.meta.models.components.ComponentsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.components.impl.ComponentsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.impl.ConfigurationsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.impl.GeneratorPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.goals.impl.GoalsPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.impl.AdviseMPackageImpl;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.MetricsPackage;
import edu.illinois.mobius.atomic.advise.meta.models.metrics.impl.MetricsPackageImpl;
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
public class AdversariesPackageImpl extends EPackageImpl implements AdversariesPackage {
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
	private AdversariesPackageImpl() {
		super("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries", AdversariesFactory.eINSTANCE);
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
	public static AdversariesPackage init() {
		if (isInited) {
			return (AdversariesPackage) EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries");
		}

		// Obtain or create and register package
		AdversariesPackageImpl theAdversariesPackage = (AdversariesPackageImpl) (EPackage.Registry.INSTANCE.get("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries") instanceof AdversariesPackageImpl ? EPackage.Registry.INSTANCE
				.get("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries") : new AdversariesPackageImpl());

		isInited = true;

		// Obtain or create and register interdependencies
		AdvisePackage.eINSTANCE.eClass();
		OntologyPackage.eINSTANCE.eClass();
		
		AdviseMPackageImpl theAdviseMPackage = (AdviseMPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta") instanceof AdviseMPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta") : AdviseMPackage.eINSTANCE);
		GoalsPackageImpl theGoalsPackage = (GoalsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/goals") instanceof GoalsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/goals") : GoalsPackage.eINSTANCE);
		MetricsPackageImpl theMetricsPackage = (MetricsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/metrics") instanceof MetricsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/metrics") : MetricsPackage.eINSTANCE);
		ComponentsPackageImpl theComponentsPackage = (ComponentsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components") instanceof ComponentsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/components") : ComponentsPackage.eINSTANCE);
		ConfigurationsPackageImpl theConfigurationsPackage = (ConfigurationsPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations") instanceof ConfigurationsPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/configurations") : ConfigurationsPackage.eINSTANCE);
		GeneratorPackageImpl theGeneratorPackage = (GeneratorPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/generator") instanceof GeneratorPackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta/generator") : GeneratorPackage.eINSTANCE);
		
		// Create package meta-data objects
		theAdversariesPackage.createPackageContents();
		theAdviseMPackage.createPackageContents();
		theGoalsPackage.createPackageContents();
		theMetricsPackage.createPackageContents();
		theComponentsPackage.createPackageContents();
		theConfigurationsPackage.createPackageContents();
		theGeneratorPackage.createPackageContents();

		// Initialize created meta-data
		theAdversariesPackage.initializePackageContents();
		theAdviseMPackage.initializePackageContents();
		theGoalsPackage.initializePackageContents();
		theMetricsPackage.initializePackageContents();
		theComponentsPackage.initializePackageContents();
		theConfigurationsPackage.initializePackageContents();
		theGeneratorPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theAdversariesPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries", theAdversariesPackage);
		return theAdversariesPackage;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	private EClass adversarySetEClass = null;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EClass getAdversarySet() {
		return adversarySetEClass;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EReference getAdversarySet_Profiles() {
		return (EReference)adversarySetEClass.getEStructuralFeatures().get(0);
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
		adversarySetEClass = createEClass(0);
		createEReference(adversarySetEClass, 0);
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
		setName("adversaries");
		setNsPrefix("adversaries");
		setNsURI("http://www.mobius.illinois.edu/atomic/advise/meta/adversaries");

		// Obtain other dependent packages
		AdviseMPackage theAdviseMPackage = (AdviseMPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/meta");

		// Initialize classes, features, and operations; add parameters
		initEClass(adversarySetEClass, AdversarySet.class, "AdversarySet", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAdversarySet_Profiles(), theAdviseMPackage.getOAdversaryInstance(), null, "profiles", null, 0, -1, AdversarySet.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(adversarySetEClass, theAdviseMPackage.getAdviseMAtomicModel(), "getAdviseMModel", 0, 1, IS_UNIQUE, IS_ORDERED);

		EOperation op = addEOperation(adversarySetEClass, theAdviseMPackage.getOAdversaryInstance(), "addNewAdversaryProfile", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theAdviseMPackage.getOAdversaryClass(), "adversaryClass", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(adversarySetEClass, null, "removeAdversaryProfile", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theAdviseMPackage.getOAdversaryInstance(), "profile", 0, 1, IS_UNIQUE, IS_ORDERED);
	}

} //AdversariesPackageImpl
