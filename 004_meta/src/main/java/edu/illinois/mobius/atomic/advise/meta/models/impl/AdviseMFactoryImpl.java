package edu.illinois.mobius.atomic.advise.meta.models.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModelFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMetaOntologyAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseOntologyManager;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGInstancePartition;
import edu.illinois.mobius.atomic.advise.meta.models.OAccessClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAccessInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversary;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAdviseArcClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAdviseArcInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OGoalClass;
import edu.illinois.mobius.atomic.advise.meta.models.OGoalInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeClass;
import edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricClass;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInstant;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInterval;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTiming;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingInstantOfTime;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingIntervalOfTime;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingSteadyState;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingTimeAveragedInterval;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingType;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricType;
import edu.illinois.mobius.atomic.advise.meta.models.OOutcomeClass;
import edu.illinois.mobius.atomic.advise.meta.models.OOutcomeInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OSkillClass;
import edu.illinois.mobius.atomic.advise.meta.models.OSkillInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OSystemSVClass;
import edu.illinois.mobius.atomic.advise.meta.models.OSystemSVInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyInfo;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrary;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrarySet;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputStringClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputStringInstance;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.eclipse.emf.ecore.util.EContentAdapter;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>. <!--
 * end-user-doc -->
 * @generated
 */
public class AdviseMFactoryImpl extends EFactoryImpl implements AdviseMFactory {
	/** The OntologyManager */
	private static AdviseOntologyManager omInstance = null;

	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	public static AdviseMFactory init() {
		try {
			AdviseMFactory theAdviseMFactory = (AdviseMFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.mobius.illinois.edu/atomic/advise/meta");
			if (theAdviseMFactory != null) {
				return theAdviseMFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new AdviseMFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public AdviseMFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case 0:
			return createAdviseMetaOntologyAdapter();
		case 1:
			return createAdviseMAtomicModel();
		case 2:
			return createAdviseMAtomicModelFactory();
		case 3:
			return createOntologyLibrary();
		case 4:
			return createAdviseOntologyManager();
		case 5:
			return (EObject) createEStringToOntologyLibraryMap();
		case 6:
			return createOntologyLibrarySet();
		case 7:
			return createOntologyInfo();
		case 10:
			return createOAccessClass();
		case 11:
			return createOKnowledgeClass();
		case 12:
			return createOSkillClass();
		case 13:
			return createOGoalClass();
		case 15:
			return createOAttackStepInstance();
		case 16:
			return createOAttackStepClass();
		case 17:
			return createOOutcomeInstance();
		case 18:
			return createOOutcomeClass();
		case 20:
			return createOAccessInstance();
		case 21:
			return createOKnowledgeInstance();
		case 22:
			return createOSkillInstance();
		case 23:
			return createOGoalInstance();
		case 24:
			return createOAdviseArcClass();
		case 25:
			return createOAdviseArcInstance();
		case 26:
			return createOSystemSVClass();
		case 27:
			return createOSystemSVInstance();
		case 28:
			return createOAEGInstancePartition();
		case 29:
			return createOAttributeWrapperSSVClass();
		case 30:
			return createOAttributeWrapperSSVInstance();
		case 31:
			return createOAdversaryClass();
		case 32:
			return createOAdversaryInstance();
		case 33:
			return createOAdversary();
		case 34:
			return createOMetricClass();
		case 35:
			return createOMetricInstance();
		case 36:
			return createOMetricTiming();
		case 37:
			return createOMetricTimingInstantOfTime();
		case 38:
			return createOMetricTimingIntervalOfTime();
		case 39:
			return createOMetricTimingTimeAveragedInterval();
		case 40:
			return createOMetricTimingSteadyState();
		case 41:
			return createOMetricTimeInterval();
		case 42:
			return createOMetricTimeInstant();
		case 43:
			return createUserInputStringClass();
		case 44:
			return createUserInputClass();
		case 45:
			return createUserInputChoiceClass();
		case AdviseMPackage.USER_INPUT_INSTANCE:
			return createUserInputInstance();
		case 47:
			return createUserInputStringInstance();
		case 48:
			return createUserInputChoiceInstance();
		default:
			throw new IllegalArgumentException("The class '"
					+ eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
		case 49:
			return createOMetricTypeFromString(eDataType, initialValue);
		case 50:
			return createOMetricTimingTypeFromString(eDataType, initialValue);
		case 51:
			return createEContentAdapterFromString(eDataType, initialValue);
		case 52:
			return createAdapterFromString(eDataType, initialValue);
		default:
			throw new IllegalArgumentException("The datatype '"
					+ eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
		case 49:
			return convertOMetricTypeToString(eDataType, instanceValue);
		case 50:
			return convertOMetricTimingTypeToString(eDataType, instanceValue);
		case 51:
			return convertEContentAdapterToString(eDataType, instanceValue);
		case 52:
			return convertAdapterToString(eDataType, instanceValue);
		default:
			throw new IllegalArgumentException("The datatype '"
					+ eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AdviseMetaOntologyAdapter createAdviseMetaOntologyAdapter() {
		AdviseMetaOntologyAdapterImpl adviseMetaOntologyAdapter = new AdviseMetaOntologyAdapterImpl();
		return adviseMetaOntologyAdapter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AdviseMAtomicModel createAdviseMAtomicModel() {
		AdviseMAtomicModelImpl adviseMAtomicModel = new AdviseMAtomicModelImpl();
		return adviseMAtomicModel;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AdviseMAtomicModelFactory createAdviseMAtomicModelFactory() {
		AdviseMAtomicModelFactoryImpl adviseMAtomicModelFactory = new AdviseMAtomicModelFactoryImpl();
		return adviseMAtomicModelFactory;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OntologyLibrary createOntologyLibrary() {
		OntologyLibraryImpl ontologyLibrary = new OntologyLibraryImpl();
		return ontologyLibrary;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AdviseOntologyManager createAdviseOntologyManager() {
		return null;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Map.Entry<String, OntologyLibrary> createEStringToOntologyLibraryMap() {
		EStringToOntologyLibraryMapImpl eStringToOntologyLibraryMap = new EStringToOntologyLibraryMapImpl();
		return eStringToOntologyLibraryMap;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OntologyLibrarySet createOntologyLibrarySet() {
		OntologyLibrarySetImpl ontologyLibrarySet = new OntologyLibrarySetImpl();
		return ontologyLibrarySet;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OntologyInfo createOntologyInfo() {
		OntologyInfoImpl ontologyInfo = new OntologyInfoImpl();
		return ontologyInfo;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OAccessClass createOAccessClass() {
		OAccessClassImpl oAccessClass = new OAccessClassImpl();
		return oAccessClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OKnowledgeClass createOKnowledgeClass() {
		OKnowledgeClassImpl oKnowledgeClass = new OKnowledgeClassImpl();
		return oKnowledgeClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OSkillClass createOSkillClass() {
		OSkillClassImpl oSkillClass = new OSkillClassImpl();
		return oSkillClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OGoalClass createOGoalClass() {
		OGoalClassImpl oGoalClass = new OGoalClassImpl();
		return oGoalClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OAttackStepInstance createOAttackStepInstance() {
		OAttackStepInstanceImpl oAttackStepInstance = new OAttackStepInstanceImpl();
		return oAttackStepInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OAttackStepClass createOAttackStepClass() {
		OAttackStepClassImpl oAttackStepClass = new OAttackStepClassImpl();
		return oAttackStepClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OOutcomeInstance createOOutcomeInstance() {
		OOutcomeInstanceImpl oOutcomeInstance = new OOutcomeInstanceImpl();
		return oOutcomeInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OOutcomeClass createOOutcomeClass() {
		OOutcomeClassImpl oOutcomeClass = new OOutcomeClassImpl();
		return oOutcomeClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OAccessInstance createOAccessInstance() {
		OAccessInstanceImpl oAccessInstance = new OAccessInstanceImpl();
		return oAccessInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OKnowledgeInstance createOKnowledgeInstance() {
		OKnowledgeInstanceImpl oKnowledgeInstance = new OKnowledgeInstanceImpl();
		return oKnowledgeInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OSkillInstance createOSkillInstance() {
		OSkillInstanceImpl oSkillInstance = new OSkillInstanceImpl();
		return oSkillInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OGoalInstance createOGoalInstance() {
		OGoalInstanceImpl oGoalInstance = new OGoalInstanceImpl();
		return oGoalInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OAdviseArcClass createOAdviseArcClass() {
		OAdviseArcClassImpl oAdviseArcClass = new OAdviseArcClassImpl();
		return oAdviseArcClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OAdviseArcInstance createOAdviseArcInstance() {
		OAdviseArcInstanceImpl oAdviseArcInstance = new OAdviseArcInstanceImpl();
		return oAdviseArcInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OSystemSVClass createOSystemSVClass() {
		OSystemSVClassImpl oSystemSVClass = new OSystemSVClassImpl();
		return oSystemSVClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OSystemSVInstance createOSystemSVInstance() {
		OSystemSVInstanceImpl oSystemSVInstance = new OSystemSVInstanceImpl();
		return oSystemSVInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OAEGInstancePartition createOAEGInstancePartition() {
		OAEGInstancePartitionImpl oaegInstancePartition = new OAEGInstancePartitionImpl();
		return oaegInstancePartition;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OAttributeWrapperSSVClass createOAttributeWrapperSSVClass() {
		OAttributeWrapperSSVClassImpl oAttributeWrapperSSVClass = new OAttributeWrapperSSVClassImpl();
		return oAttributeWrapperSSVClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OAttributeWrapperSSVInstance createOAttributeWrapperSSVInstance() {
		OAttributeWrapperSSVInstanceImpl oAttributeWrapperSSVInstance = new OAttributeWrapperSSVInstanceImpl();
		return oAttributeWrapperSSVInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OAdversaryClass createOAdversaryClass() {
		OAdversaryClassImpl oAdversaryClass = new OAdversaryClassImpl();
		return oAdversaryClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OAdversaryInstance createOAdversaryInstance() {
		OAdversaryInstanceImpl oAdversaryInstance = new OAdversaryInstanceImpl();
		return oAdversaryInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OAdversary createOAdversary() {
		OAdversaryImpl oAdversary = new OAdversaryImpl();
		return oAdversary;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OMetricClass createOMetricClass() {
		OMetricClassImpl oMetricClass = new OMetricClassImpl();
		// Set default values
		oMetricClass.setType(OMetricType.DEFAULT);
		oMetricClass.setTiming(AdviseMFactory.eINSTANCE
				.createOMetricTimingInstantOfTime());
		return oMetricClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OMetricInstance createOMetricInstance() {
		OMetricInstanceImpl oMetricInstance = new OMetricInstanceImpl();
		return oMetricInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OMetricTiming createOMetricTiming() {
		OMetricTimingImpl oMetricTiming = new OMetricTimingImpl();
		return oMetricTiming;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OMetricTimingInstantOfTime createOMetricTimingInstantOfTime() {
		OMetricTimingInstantOfTimeImpl oMetricTimingInstantOfTime = new OMetricTimingInstantOfTimeImpl();
		return oMetricTimingInstantOfTime;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OMetricTimingIntervalOfTime createOMetricTimingIntervalOfTime() {
		OMetricTimingIntervalOfTimeImpl oMetricTimingIntervalOfTime = new OMetricTimingIntervalOfTimeImpl();
		return oMetricTimingIntervalOfTime;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OMetricTimingTimeAveragedInterval createOMetricTimingTimeAveragedInterval() {
		OMetricTimingTimeAveragedIntervalImpl oMetricTimingTimeAveragedInterval = new OMetricTimingTimeAveragedIntervalImpl();
		return oMetricTimingTimeAveragedInterval;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OMetricTimingSteadyState createOMetricTimingSteadyState() {
		OMetricTimingSteadyStateImpl oMetricTimingSteadyState = new OMetricTimingSteadyStateImpl();
		return oMetricTimingSteadyState;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OMetricTimeInterval createOMetricTimeInterval() {
		OMetricTimeIntervalImpl oMetricTimeInterval = new OMetricTimeIntervalImpl();
		return oMetricTimeInterval;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public OMetricTimeInstant createOMetricTimeInstant() {
		OMetricTimeInstantImpl oMetricTimeInstant = new OMetricTimeInstantImpl();
		return oMetricTimeInstant;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public UserInputStringClass createUserInputStringClass() {
		UserInputStringClassImpl userInputStringClass = new UserInputStringClassImpl();
		return userInputStringClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public UserInputClass createUserInputClass() {
		UserInputClassImpl userInputClass = new UserInputClassImpl();
		return userInputClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public UserInputChoiceClass createUserInputChoiceClass() {
		UserInputChoiceClassImpl userInputChoiceClass = new UserInputChoiceClassImpl();
		return userInputChoiceClass;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public UserInputInstance createUserInputInstance() {
		UserInputInstanceImpl userInputInstance = new UserInputInstanceImpl();
		return userInputInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public UserInputStringInstance createUserInputStringInstance() {
		UserInputStringInstanceImpl userInputStringInstance = new UserInputStringInstanceImpl();
		return userInputStringInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public UserInputChoiceInstance createUserInputChoiceInstance() {
		UserInputChoiceInstanceImpl userInputChoiceInstance = new UserInputChoiceInstanceImpl();
		return userInputChoiceInstance;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public OMetricType createOMetricTypeFromString(EDataType eDataType,
			String initialValue) {
		OMetricType result = OMetricType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue
					+ "' is not a valid enumerator of '" + eDataType.getName()
					+ "'");
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String convertOMetricTypeToString(EDataType eDataType,
			Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public OMetricTimingType createOMetricTimingTypeFromString(
			EDataType eDataType, String initialValue) {
		OMetricTimingType result = OMetricTimingType.get(initialValue);
		if (result == null) {
			throw new IllegalArgumentException("The value '" + initialValue
					+ "' is not a valid enumerator of '" + eDataType.getName()
					+ "'");
		}
		return result;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String convertOMetricTimingTypeToString(EDataType eDataType,
			Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public EContentAdapter createEContentAdapterFromString(
			EDataType eDataType, String initialValue) {
		return (EContentAdapter) super.createFromString(eDataType,
				initialValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String convertEContentAdapterToString(EDataType eDataType,
			Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Adapter createAdapterFromString(EDataType eDataType,
			String initialValue) {
		return (Adapter) super.createFromString(eDataType, initialValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String convertAdapterToString(EDataType eDataType,
			Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AdviseMPackage getAdviseMPackage() {
		return (AdviseMPackage) getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static AdviseMPackage getPackage() {
		return AdviseMPackage.eINSTANCE;
	}

	/**
	 * Get a singleton instance of an OntologyManager for use for this
	 * metamodel / adapter
	 */
	@Override
	public AdviseOntologyManager getOntologyManager() {
		if (omInstance == null)
			omInstance = new AdviseOntologyManagerImpl();
		return omInstance;
	}

} //AdviseMFactoryImpl
