package edu.illinois.mobius.atomic.advise.meta.models.util;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModelFactory;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseMetaOntologyAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.AdviseOntologyManager;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGInstancePartition;
import edu.illinois.mobius.atomic.advise.meta.models.OASKElementClass;
import edu.illinois.mobius.atomic.advise.meta.models.OASKElementInstance;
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
import edu.illinois.mobius.atomic.models.BaseAtomicModel;
import edu.illinois.mobius.atomic.models.BaseAtomicModelFactory;
import edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.ontology.models.OInstanceModelPartition;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.WorkspaceObject;

import java.util.Map;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * The <b>Adapter Factory</b> for the model.
 * It provides an adapter <code>createXXX</code> method for each class of the model.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage
 * @generated
 */
public class AdviseMAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected static AdviseMPackage modelPackage;

    /**
     * Creates an instance of the adapter factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public AdviseMAdapterFactory() {
        if (modelPackage == null) {
            modelPackage = AdviseMPackage.eINSTANCE;
        }
    }

    /**
     * Returns whether this factory is applicable for the type of the object.
     * <!-- begin-user-doc -->
     * This implementation returns <code>true</code> if the object is either the model's package or is an instance object of the model.
     * <!-- end-user-doc -->
     * @return whether this factory is applicable for the type of the object.
     * @generated
     */
    @Override
    public boolean isFactoryForType(Object object) {
        if (object == modelPackage) {
            return true;
        }
        if (object instanceof EObject) {
            if (((EObject)object).eClass().getEPackage() == modelPackage) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected AdviseMSwitch<Adapter> modelSwitch = new AdviseMSwitch<Adapter>() {
        @Override
		public Adapter caseAdviseMetaOntologyAdapter(AdviseMetaOntologyAdapter object) {
            return createAdviseMetaOntologyAdapterAdapter();
        }

        @Override
		public Adapter caseAdviseMAtomicModel(AdviseMAtomicModel object) {
            return createAdviseMAtomicModelAdapter();
        }

        @Override
		public Adapter caseAdviseMAtomicModelFactory(AdviseMAtomicModelFactory object) {
            return createAdviseMAtomicModelFactoryAdapter();
        }

        @Override
		public Adapter caseOntologyLibrary(OntologyLibrary object) {
            return createOntologyLibraryAdapter();
        }

        @Override
		public Adapter caseAdviseOntologyManager(AdviseOntologyManager object) {
            return createAdviseOntologyManagerAdapter();
        }

        @Override
		public Adapter caseEStringToOntologyLibraryMap(Map.Entry<String, OntologyLibrary> object) {
            return createEStringToOntologyLibraryMapAdapter();
        }

        @Override
		public Adapter caseOntologyLibrarySet(OntologyLibrarySet object) {
            return createOntologyLibrarySetAdapter();
        }

        @Override
		public Adapter caseOntologyInfo(OntologyInfo object) {
            return createOntologyInfoAdapter();
        }

        @Override
		public Adapter caseOAEGElementClass(OAEGElementClass object) {
            return createOAEGElementClassAdapter();
        }

        @Override
		public Adapter caseOASKElementClass(OASKElementClass object) {
            return createOASKElementClassAdapter();
        }

        @Override
		public Adapter caseOAccessClass(OAccessClass object) {
            return createOAccessClassAdapter();
        }

        @Override
		public Adapter caseOKnowledgeClass(OKnowledgeClass object) {
            return createOKnowledgeClassAdapter();
        }

        @Override
		public Adapter caseOSkillClass(OSkillClass object) {
            return createOSkillClassAdapter();
        }

        @Override
		public Adapter caseOGoalClass(OGoalClass object) {
            return createOGoalClassAdapter();
        }

        @Override
		public Adapter caseOAEGElementInstance(OAEGElementInstance object) {
            return createOAEGElementInstanceAdapter();
        }

        @Override
		public Adapter caseOAttackStepInstance(OAttackStepInstance object) {
            return createOAttackStepInstanceAdapter();
        }

        @Override
		public Adapter caseOAttackStepClass(OAttackStepClass object) {
            return createOAttackStepClassAdapter();
        }

        @Override
		public Adapter caseOOutcomeInstance(OOutcomeInstance object) {
            return createOOutcomeInstanceAdapter();
        }

        @Override
		public Adapter caseOOutcomeClass(OOutcomeClass object) {
            return createOOutcomeClassAdapter();
        }

        @Override
		public Adapter caseOASKElementInstance(OASKElementInstance object) {
            return createOASKElementInstanceAdapter();
        }

        @Override
		public Adapter caseOAccessInstance(OAccessInstance object) {
            return createOAccessInstanceAdapter();
        }

        @Override
		public Adapter caseOKnowledgeInstance(OKnowledgeInstance object) {
            return createOKnowledgeInstanceAdapter();
        }

        @Override
		public Adapter caseOSkillInstance(OSkillInstance object) {
            return createOSkillInstanceAdapter();
        }

        @Override
		public Adapter caseOGoalInstance(OGoalInstance object) {
            return createOGoalInstanceAdapter();
        }

        @Override
		public Adapter caseOAdviseArcClass(OAdviseArcClass object) {
            return createOAdviseArcClassAdapter();
        }

        @Override
		public Adapter caseOAdviseArcInstance(OAdviseArcInstance object) {
            return createOAdviseArcInstanceAdapter();
        }

        @Override
		public Adapter caseOSystemSVClass(OSystemSVClass object) {
            return createOSystemSVClassAdapter();
        }

        @Override
		public Adapter caseOSystemSVInstance(OSystemSVInstance object) {
            return createOSystemSVInstanceAdapter();
        }

        @Override
		public Adapter caseOAEGInstancePartition(OAEGInstancePartition object) {
            return createOAEGInstancePartitionAdapter();
        }

        @Override
		public Adapter caseOAttributeWrapperSSVClass(OAttributeWrapperSSVClass object) {
            return createOAttributeWrapperSSVClassAdapter();
        }

        @Override
		public Adapter caseOAttributeWrapperSSVInstance(OAttributeWrapperSSVInstance object) {
            return createOAttributeWrapperSSVInstanceAdapter();
        }

        @Override
		public Adapter caseOAdversaryClass(OAdversaryClass object) {
            return createOAdversaryClassAdapter();
        }

        @Override
		public Adapter caseOAdversaryInstance(OAdversaryInstance object) {
            return createOAdversaryInstanceAdapter();
        }

        @Override
		public Adapter caseOAdversary(OAdversary object) {
            return createOAdversaryAdapter();
        }

        @Override
		public Adapter caseOMetricClass(OMetricClass object) {
            return createOMetricClassAdapter();
        }

        @Override
		public Adapter caseOMetricInstance(OMetricInstance object) {
            return createOMetricInstanceAdapter();
        }

        @Override
		public Adapter caseOMetricTiming(OMetricTiming object) {
            return createOMetricTimingAdapter();
        }

        @Override
		public Adapter caseOMetricTimingInstantOfTime(OMetricTimingInstantOfTime object) {
            return createOMetricTimingInstantOfTimeAdapter();
        }

        @Override
		public Adapter caseOMetricTimingIntervalOfTime(OMetricTimingIntervalOfTime object) {
            return createOMetricTimingIntervalOfTimeAdapter();
        }

        @Override
		public Adapter caseOMetricTimingTimeAveragedInterval(OMetricTimingTimeAveragedInterval object) {
            return createOMetricTimingTimeAveragedIntervalAdapter();
        }

        @Override
		public Adapter caseOMetricTimingSteadyState(OMetricTimingSteadyState object) {
            return createOMetricTimingSteadyStateAdapter();
        }

        @Override
		public Adapter caseOMetricTimeInterval(OMetricTimeInterval object) {
            return createOMetricTimeIntervalAdapter();
        }

        @Override
		public Adapter caseOMetricTimeInstant(OMetricTimeInstant object) {
            return createOMetricTimeInstantAdapter();
        }

        @Override
		public Adapter caseUserInputStringClass(UserInputStringClass object) {
            return createUserInputStringClassAdapter();
        }

        @Override
		public Adapter caseUserInputClass(UserInputClass object) {
            return createUserInputClassAdapter();
        }

        @Override
		public Adapter caseUserInputChoiceClass(UserInputChoiceClass object) {
            return createUserInputChoiceClassAdapter();
        }

        @Override
		public Adapter caseUserInputInstance(UserInputInstance object) {
            return createUserInputInstanceAdapter();
        }

        @Override
		public Adapter caseUserInputStringInstance(UserInputStringInstance object) {
            return createUserInputStringInstanceAdapter();
        }

        @Override
		public Adapter caseUserInputChoiceInstance(UserInputChoiceInstance object) {
            return createUserInputChoiceInstanceAdapter();
        }

        @Override
		public Adapter caseWorkspaceObject(WorkspaceObject object) {
            return createWorkspaceObjectAdapter();
        }

        @Override
		public Adapter caseProjectComponent(ProjectComponent object) {
            return createProjectComponentAdapter();
        }

        @Override
		public Adapter caseBaseAtomicModel(BaseAtomicModel object) {
            return createBaseAtomicModelAdapter();
        }

        @Override
		public Adapter caseProjectComponentFactory(ProjectComponentFactory object) {
            return createProjectComponentFactoryAdapter();
        }

        @Override
		public Adapter caseBaseAtomicModelFactory(BaseAtomicModelFactory object) {
            return createBaseAtomicModelFactoryAdapter();
        }

        @Override
		public Adapter caseOClass(OClass object) {
            return createOClassAdapter();
        }

        @Override
		public Adapter caseODependentObjectClass(ODependentObjectClass object) {
            return createODependentObjectClassAdapter();
        }

        @Override
		public Adapter caseOInstance(OInstance object) {
            return createOInstanceAdapter();
        }

        @Override
		public Adapter caseODependentObjectInstance(ODependentObjectInstance object) {
            return createODependentObjectInstanceAdapter();
        }

        @Override
		public Adapter caseOInstanceModelPartition(OInstanceModelPartition object) {
            return createOInstanceModelPartitionAdapter();
        }

        @Override
		public Adapter caseOAttributeWrapperClass(OAttributeWrapperClass object) {
            return createOAttributeWrapperClassAdapter();
        }

        @Override
		public Adapter defaultCase(EObject object) {
            return createEObjectAdapter();
        }
    };

    /**
     * Creates an adapter for the <code>target</code>.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param target the object to adapt.
     * @return the adapter for the <code>target</code>.
     * @generated
     */
    @Override
    public Adapter createAdapter(Notifier target) {
        return modelSwitch.doSwitch((EObject)target);
    }


    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.AdviseMetaOntologyAdapter <em>Meta Ontology Adapter</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.AdviseMetaOntologyAdapter
     * @generated
     */
    public Adapter createAdviseMetaOntologyAdapterAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel <em>Model</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel
     * @generated
     */
    public Adapter createAdviseMAtomicModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModelFactory <em>Model Factory</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModelFactory
     * @generated
     */
    public Adapter createAdviseMAtomicModelFactoryAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrary <em>Ontology Library</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrary
     * @generated
     */
    public Adapter createOntologyLibraryAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.AdviseOntologyManager <em>Ontology Manager</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.AdviseOntologyManager
     * @generated
     */
    public Adapter createAdviseOntologyManagerAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link java.util.Map.Entry <em>EString To Ontology Library Map</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see java.util.Map.Entry
     * @generated
     */
    public Adapter createEStringToOntologyLibraryMapAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrarySet <em>Ontology Library Set</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrarySet
     * @generated
     */
    public Adapter createOntologyLibrarySetAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OntologyInfo <em>Ontology Info</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OntologyInfo
     * @generated
     */
    public Adapter createOntologyInfoAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAEGElementClass <em>OAEG Element Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAEGElementClass
     * @generated
     */
    public Adapter createOAEGElementClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OASKElementClass <em>OASK Element Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OASKElementClass
     * @generated
     */
    public Adapter createOASKElementClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAccessClass <em>OAccess Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAccessClass
     * @generated
     */
    public Adapter createOAccessClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeClass <em>OKnowledge Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeClass
     * @generated
     */
    public Adapter createOKnowledgeClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OSkillClass <em>OSkill Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OSkillClass
     * @generated
     */
    public Adapter createOSkillClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OGoalClass <em>OGoal Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OGoalClass
     * @generated
     */
    public Adapter createOGoalClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAEGElementInstance <em>OAEG Element Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAEGElementInstance
     * @generated
     */
    public Adapter createOAEGElementInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAttackStepInstance <em>OAttack Step Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAttackStepInstance
     * @generated
     */
    public Adapter createOAttackStepInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAttackStepClass <em>OAttack Step Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAttackStepClass
     * @generated
     */
    public Adapter createOAttackStepClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OOutcomeInstance <em>OOutcome Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OOutcomeInstance
     * @generated
     */
    public Adapter createOOutcomeInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OOutcomeClass <em>OOutcome Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OOutcomeClass
     * @generated
     */
    public Adapter createOOutcomeClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OASKElementInstance <em>OASK Element Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OASKElementInstance
     * @generated
     */
    public Adapter createOASKElementInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAccessInstance <em>OAccess Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAccessInstance
     * @generated
     */
    public Adapter createOAccessInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeInstance <em>OKnowledge Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeInstance
     * @generated
     */
    public Adapter createOKnowledgeInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OSkillInstance <em>OSkill Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OSkillInstance
     * @generated
     */
    public Adapter createOSkillInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OGoalInstance <em>OGoal Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OGoalInstance
     * @generated
     */
    public Adapter createOGoalInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAdviseArcClass <em>OAdvise Arc Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAdviseArcClass
     * @generated
     */
    public Adapter createOAdviseArcClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAdviseArcInstance <em>OAdvise Arc Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAdviseArcInstance
     * @generated
     */
    public Adapter createOAdviseArcInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OSystemSVClass <em>OSystem SV Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OSystemSVClass
     * @generated
     */
    public Adapter createOSystemSVClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OSystemSVInstance <em>OSystem SV Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OSystemSVInstance
     * @generated
     */
    public Adapter createOSystemSVInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAEGInstancePartition <em>OAEG Instance Partition</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAEGInstancePartition
     * @generated
     */
    public Adapter createOAEGInstancePartitionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVClass <em>OAttribute Wrapper SSV Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVClass
     * @generated
     */
    public Adapter createOAttributeWrapperSSVClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVInstance <em>OAttribute Wrapper SSV Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVInstance
     * @generated
     */
    public Adapter createOAttributeWrapperSSVInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAdversaryClass <em>OAdversary Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAdversaryClass
     * @generated
     */
    public Adapter createOAdversaryClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance <em>OAdversary Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance
     * @generated
     */
    public Adapter createOAdversaryInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OAdversary <em>OAdversary</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OAdversary
     * @generated
     */
    public Adapter createOAdversaryAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OMetricClass <em>OMetric Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OMetricClass
     * @generated
     */
    public Adapter createOMetricClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance <em>OMetric Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance
     * @generated
     */
    public Adapter createOMetricInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OMetricTiming <em>OMetric Timing</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OMetricTiming
     * @generated
     */
    public Adapter createOMetricTimingAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingInstantOfTime <em>OMetric Timing Instant Of Time</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingInstantOfTime
     * @generated
     */
    public Adapter createOMetricTimingInstantOfTimeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingIntervalOfTime <em>OMetric Timing Interval Of Time</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingIntervalOfTime
     * @generated
     */
    public Adapter createOMetricTimingIntervalOfTimeAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingTimeAveragedInterval <em>OMetric Timing Time Averaged Interval</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingTimeAveragedInterval
     * @generated
     */
    public Adapter createOMetricTimingTimeAveragedIntervalAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingSteadyState <em>OMetric Timing Steady State</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OMetricTimingSteadyState
     * @generated
     */
    public Adapter createOMetricTimingSteadyStateAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInterval <em>OMetric Time Interval</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInterval
     * @generated
     */
    public Adapter createOMetricTimeIntervalAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInstant <em>OMetric Time Instant</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.OMetricTimeInstant
     * @generated
     */
    public Adapter createOMetricTimeInstantAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.UserInputStringClass <em>User Input String Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.UserInputStringClass
     * @generated
     */
    public Adapter createUserInputStringClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.UserInputClass <em>User Input Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.UserInputClass
     * @generated
     */
    public Adapter createUserInputClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceClass <em>User Input Choice Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceClass
     * @generated
     */
    public Adapter createUserInputChoiceClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.UserInputInstance <em>User Input Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.UserInputInstance
     * @generated
     */
    public Adapter createUserInputInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.UserInputStringInstance <em>User Input String Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.UserInputStringInstance
     * @generated
     */
    public Adapter createUserInputStringInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceInstance <em>User Input Choice Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceInstance
     * @generated
     */
    public Adapter createUserInputChoiceInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.WorkspaceObject <em>Workspace Object</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.core.projects.models.WorkspaceObject
     * @generated
     */
    public Adapter createWorkspaceObjectAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ProjectComponent <em>Component</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.core.projects.models.ProjectComponent
     * @generated
     */
    public Adapter createProjectComponentAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.models.BaseAtomicModel <em>Base Model</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.models.BaseAtomicModel
     * @generated
     */
    public Adapter createBaseAtomicModelAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.projects.models.ProjectComponentFactory <em>Component Factory</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.core.projects.models.ProjectComponentFactory
     * @generated
     */
    public Adapter createProjectComponentFactoryAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.atomic.models.BaseAtomicModelFactory <em>Base Model Factory</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.atomic.models.BaseAtomicModelFactory
     * @generated
     */
    public Adapter createBaseAtomicModelFactoryAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.ontology.models.OClass <em>OClass</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.core.ontology.models.OClass
     * @generated
     */
    public Adapter createOClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.ontology.models.ODependentObjectClass <em>ODependent Object Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.core.ontology.models.ODependentObjectClass
     * @generated
     */
    public Adapter createODependentObjectClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.ontology.models.OInstance <em>OInstance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.core.ontology.models.OInstance
     * @generated
     */
    public Adapter createOInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.ontology.models.ODependentObjectInstance <em>ODependent Object Instance</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.core.ontology.models.ODependentObjectInstance
     * @generated
     */
    public Adapter createODependentObjectInstanceAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.ontology.models.OInstanceModelPartition <em>OInstance Model Partition</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.core.ontology.models.OInstanceModelPartition
     * @generated
     */
    public Adapter createOInstanceModelPartitionAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for an object of class '{@link edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass <em>OAttribute Wrapper Class</em>}'.
     * <!-- begin-user-doc -->
     * This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases anyway.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @see edu.illinois.mobius.core.ontology.models.OAttributeWrapperClass
     * @generated
     */
    public Adapter createOAttributeWrapperClassAdapter() {
        return null;
    }

    /**
     * Creates a new adapter for the default case.
     * <!-- begin-user-doc -->
     * This default implementation returns null.
     * <!-- end-user-doc -->
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
        return null;
    }

} //AdviseMAdapterFactory
