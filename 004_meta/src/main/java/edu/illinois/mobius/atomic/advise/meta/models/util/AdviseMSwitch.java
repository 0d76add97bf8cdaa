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

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

/**
 * <!-- begin-user-doc --> The <b>Switch</b> for the model's inheritance hierarchy. It supports the
 * call {@link #doSwitch(EObject) doSwitch(object)} to invoke the <code>caseXXX</code> method for
 * each class of the model, starting with the actual class of the object and proceeding up the
 * inheritance hierarchy until a non-null result is returned, which is the result of the switch.
 * <!-- end-user-doc -->
 * @see edu.illinois.mobius.atomic.advise.meta.models.AdviseMPackage
 */
public class AdviseMSwitch<T> extends Switch<T> {
    /**
     * The cached model package <!-- begin-user-doc --> <!-- end-user-doc -->
     */
    protected static AdviseMPackage modelPackage;

    /**
     * Creates an instance of the switch. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @generated
     */
    public AdviseMSwitch() {
        if (modelPackage == null) {
            modelPackage = AdviseMPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package. <!-- begin-user-doc --> <!--
     * end-user-doc -->
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    protected boolean isSwitchFor(EPackage ePackage) {
        if (ePackage == modelPackage) {
            return true;
        }
        return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result;
     * it yields that result. <!-- begin-user-doc --> <!-- end-user-doc -->
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
        case 0: {
            AdviseMetaOntologyAdapter adviseMetaOntologyAdapter = (AdviseMetaOntologyAdapter) theEObject;
            T result = caseAdviseMetaOntologyAdapter(adviseMetaOntologyAdapter);
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 1: {
            AdviseMAtomicModel adviseMAtomicModel = (AdviseMAtomicModel) theEObject;
            T result = caseAdviseMAtomicModel(adviseMAtomicModel);
            if (result == null) {
                result = caseBaseAtomicModel(adviseMAtomicModel);
            }
            if (result == null) {
                result = caseProjectComponent(adviseMAtomicModel);
            }
            if (result == null) {
                result = caseWorkspaceObject(adviseMAtomicModel);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 2: {
            AdviseMAtomicModelFactory adviseMAtomicModelFactory = (AdviseMAtomicModelFactory) theEObject;
            T result = caseAdviseMAtomicModelFactory(adviseMAtomicModelFactory);
            if (result == null) {
                result = caseBaseAtomicModelFactory(adviseMAtomicModelFactory);
            }
            if (result == null) {
                result = caseProjectComponentFactory(adviseMAtomicModelFactory);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 3: {
            OntologyLibrary ontologyLibrary = (OntologyLibrary) theEObject;
            T result = caseOntologyLibrary(ontologyLibrary);
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 4: {
            AdviseOntologyManager adviseOntologyManager = (AdviseOntologyManager) theEObject;
            T result = caseAdviseOntologyManager(adviseOntologyManager);
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 5: {
            @SuppressWarnings("unchecked") Map.Entry<String, OntologyLibrary> eStringToOntologyLibraryMap = (Map.Entry<String, OntologyLibrary>) theEObject;
            T result = caseEStringToOntologyLibraryMap(eStringToOntologyLibraryMap);
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 6: {
            OntologyLibrarySet ontologyLibrarySet = (OntologyLibrarySet) theEObject;
            T result = caseOntologyLibrarySet(ontologyLibrarySet);
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 7: {
            OntologyInfo ontologyInfo = (OntologyInfo) theEObject;
            T result = caseOntologyInfo(ontologyInfo);
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 8: {
            OAEGElementClass oaegElementClass = (OAEGElementClass) theEObject;
            T result = caseOAEGElementClass(oaegElementClass);
            if (result == null) {
                result = caseODependentObjectClass(oaegElementClass);
            }
            if (result == null) {
                result = caseOClass(oaegElementClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 9: {
            OASKElementClass oaskElementClass = (OASKElementClass) theEObject;
            T result = caseOASKElementClass(oaskElementClass);
            if (result == null) {
                result = caseOAEGElementClass(oaskElementClass);
            }
            if (result == null) {
                result = caseODependentObjectClass(oaskElementClass);
            }
            if (result == null) {
                result = caseOClass(oaskElementClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 10: {
            OAccessClass oAccessClass = (OAccessClass) theEObject;
            T result = caseOAccessClass(oAccessClass);
            if (result == null) {
                result = caseOASKElementClass(oAccessClass);
            }
            if (result == null) {
                result = caseOAEGElementClass(oAccessClass);
            }
            if (result == null) {
                result = caseODependentObjectClass(oAccessClass);
            }
            if (result == null) {
                result = caseOClass(oAccessClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 11: {
            OKnowledgeClass oKnowledgeClass = (OKnowledgeClass) theEObject;
            T result = caseOKnowledgeClass(oKnowledgeClass);
            if (result == null) {
                result = caseOASKElementClass(oKnowledgeClass);
            }
            if (result == null) {
                result = caseOAEGElementClass(oKnowledgeClass);
            }
            if (result == null) {
                result = caseODependentObjectClass(oKnowledgeClass);
            }
            if (result == null) {
                result = caseOClass(oKnowledgeClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 12: {
            OSkillClass oSkillClass = (OSkillClass) theEObject;
            T result = caseOSkillClass(oSkillClass);
            if (result == null) {
                result = caseOASKElementClass(oSkillClass);
            }
            if (result == null) {
                result = caseOAEGElementClass(oSkillClass);
            }
            if (result == null) {
                result = caseODependentObjectClass(oSkillClass);
            }
            if (result == null) {
                result = caseOClass(oSkillClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 13: {
            OGoalClass oGoalClass = (OGoalClass) theEObject;
            T result = caseOGoalClass(oGoalClass);
            if (result == null) {
                result = caseOASKElementClass(oGoalClass);
            }
            if (result == null) {
                result = caseOAEGElementClass(oGoalClass);
            }
            if (result == null) {
                result = caseODependentObjectClass(oGoalClass);
            }
            if (result == null) {
                result = caseOClass(oGoalClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 14: {
            OAEGElementInstance oaegElementInstance = (OAEGElementInstance) theEObject;
            T result = caseOAEGElementInstance(oaegElementInstance);
            if (result == null) {
                result = caseODependentObjectInstance(oaegElementInstance);
            }
            if (result == null) {
                result = caseOInstance(oaegElementInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 15: {
            OAttackStepInstance oAttackStepInstance = (OAttackStepInstance) theEObject;
            T result = caseOAttackStepInstance(oAttackStepInstance);
            if (result == null) {
                result = caseOAEGElementInstance(oAttackStepInstance);
            }
            if (result == null) {
                result = caseODependentObjectInstance(oAttackStepInstance);
            }
            if (result == null) {
                result = caseOInstance(oAttackStepInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 16: {
            OAttackStepClass oAttackStepClass = (OAttackStepClass) theEObject;
            T result = caseOAttackStepClass(oAttackStepClass);
            if (result == null) {
                result = caseOAEGElementClass(oAttackStepClass);
            }
            if (result == null) {
                result = caseODependentObjectClass(oAttackStepClass);
            }
            if (result == null) {
                result = caseOClass(oAttackStepClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 17: {
            OOutcomeInstance oOutcomeInstance = (OOutcomeInstance) theEObject;
            T result = caseOOutcomeInstance(oOutcomeInstance);
            if (result == null) {
                result = caseODependentObjectInstance(oOutcomeInstance);
            }
            if (result == null) {
                result = caseOInstance(oOutcomeInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 18: {
            OOutcomeClass oOutcomeClass = (OOutcomeClass) theEObject;
            T result = caseOOutcomeClass(oOutcomeClass);
            if (result == null) {
                result = caseODependentObjectClass(oOutcomeClass);
            }
            if (result == null) {
                result = caseOClass(oOutcomeClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 19: {
            OASKElementInstance oaskElementInstance = (OASKElementInstance) theEObject;
            T result = caseOASKElementInstance(oaskElementInstance);
            if (result == null) {
                result = caseOAEGElementInstance(oaskElementInstance);
            }
            if (result == null) {
                result = caseODependentObjectInstance(oaskElementInstance);
            }
            if (result == null) {
                result = caseOInstance(oaskElementInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 20: {
            OAccessInstance oAccessInstance = (OAccessInstance) theEObject;
            T result = caseOAccessInstance(oAccessInstance);
            if (result == null) {
                result = caseOASKElementInstance(oAccessInstance);
            }
            if (result == null) {
                result = caseOAEGElementInstance(oAccessInstance);
            }
            if (result == null) {
                result = caseODependentObjectInstance(oAccessInstance);
            }
            if (result == null) {
                result = caseOInstance(oAccessInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 21: {
            OKnowledgeInstance oKnowledgeInstance = (OKnowledgeInstance) theEObject;
            T result = caseOKnowledgeInstance(oKnowledgeInstance);
            if (result == null) {
                result = caseOASKElementInstance(oKnowledgeInstance);
            }
            if (result == null) {
                result = caseOAEGElementInstance(oKnowledgeInstance);
            }
            if (result == null) {
                result = caseODependentObjectInstance(oKnowledgeInstance);
            }
            if (result == null) {
                result = caseOInstance(oKnowledgeInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 22: {
            OSkillInstance oSkillInstance = (OSkillInstance) theEObject;
            T result = caseOSkillInstance(oSkillInstance);
            if (result == null) {
                result = caseOASKElementInstance(oSkillInstance);
            }
            if (result == null) {
                result = caseOAEGElementInstance(oSkillInstance);
            }
            if (result == null) {
                result = caseODependentObjectInstance(oSkillInstance);
            }
            if (result == null) {
                result = caseOInstance(oSkillInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 23: {
            OGoalInstance oGoalInstance = (OGoalInstance) theEObject;
            T result = caseOGoalInstance(oGoalInstance);
            if (result == null) {
                result = caseOASKElementInstance(oGoalInstance);
            }
            if (result == null) {
                result = caseOAEGElementInstance(oGoalInstance);
            }
            if (result == null) {
                result = caseODependentObjectInstance(oGoalInstance);
            }
            if (result == null) {
                result = caseOInstance(oGoalInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 24: {
            OAdviseArcClass oAdviseArcClass = (OAdviseArcClass) theEObject;
            T result = caseOAdviseArcClass(oAdviseArcClass);
            if (result == null) {
                result = caseOClass(oAdviseArcClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 25: {
            OAdviseArcInstance oAdviseArcInstance = (OAdviseArcInstance) theEObject;
            T result = caseOAdviseArcInstance(oAdviseArcInstance);
            if (result == null) {
                result = caseOInstance(oAdviseArcInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 26: {
            OSystemSVClass oSystemSVClass = (OSystemSVClass) theEObject;
            T result = caseOSystemSVClass(oSystemSVClass);
            if (result == null) {
                result = caseOASKElementClass(oSystemSVClass);
            }
            if (result == null) {
                result = caseOAEGElementClass(oSystemSVClass);
            }
            if (result == null) {
                result = caseODependentObjectClass(oSystemSVClass);
            }
            if (result == null) {
                result = caseOClass(oSystemSVClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 27: {
            OSystemSVInstance oSystemSVInstance = (OSystemSVInstance) theEObject;
            T result = caseOSystemSVInstance(oSystemSVInstance);
            if (result == null) {
                result = caseOASKElementInstance(oSystemSVInstance);
            }
            if (result == null) {
                result = caseOAEGElementInstance(oSystemSVInstance);
            }
            if (result == null) {
                result = caseODependentObjectInstance(oSystemSVInstance);
            }
            if (result == null) {
                result = caseOInstance(oSystemSVInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 28: {
            OAEGInstancePartition oaegInstancePartition = (OAEGInstancePartition) theEObject;
            T result = caseOAEGInstancePartition(oaegInstancePartition);
            if (result == null) {
                result = caseOInstanceModelPartition(oaegInstancePartition);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 29: {
            OAttributeWrapperSSVClass oAttributeWrapperSSVClass = (OAttributeWrapperSSVClass) theEObject;
            T result = caseOAttributeWrapperSSVClass(oAttributeWrapperSSVClass);
            if (result == null) {
                result = caseOAttributeWrapperClass(oAttributeWrapperSSVClass);
            }
            if (result == null) {
                result = caseODependentObjectClass(oAttributeWrapperSSVClass);
            }
            if (result == null) {
                result = caseOClass(oAttributeWrapperSSVClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 30: {
            OAttributeWrapperSSVInstance oAttributeWrapperSSVInstance = (OAttributeWrapperSSVInstance) theEObject;
            T result = caseOAttributeWrapperSSVInstance(oAttributeWrapperSSVInstance);
            if (result == null) {
                result = caseOSystemSVInstance(oAttributeWrapperSSVInstance);
            }
            if (result == null) {
                result = caseOASKElementInstance(oAttributeWrapperSSVInstance);
            }
            if (result == null) {
                result = caseOAEGElementInstance(oAttributeWrapperSSVInstance);
            }
            if (result == null) {
                result = caseODependentObjectInstance(oAttributeWrapperSSVInstance);
            }
            if (result == null) {
                result = caseOInstance(oAttributeWrapperSSVInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 31: {
            OAdversaryClass oAdversaryClass = (OAdversaryClass) theEObject;
            T result = caseOAdversaryClass(oAdversaryClass);
            if (result == null) {
                result = caseOAdversary(oAdversaryClass);
            }
            if (result == null) {
                result = caseOClass(oAdversaryClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 32: {
            OAdversaryInstance oAdversaryInstance = (OAdversaryInstance) theEObject;
            T result = caseOAdversaryInstance(oAdversaryInstance);
            if (result == null) {
                result = caseOAdversary(oAdversaryInstance);
            }
            if (result == null) {
                result = caseOInstance(oAdversaryInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 33: {
            OAdversary oAdversary = (OAdversary) theEObject;
            T result = caseOAdversary(oAdversary);
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 34: {
            OMetricClass oMetricClass = (OMetricClass) theEObject;
            T result = caseOMetricClass(oMetricClass);
            if (result == null) {
                result = caseOClass(oMetricClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 35: {
            OMetricInstance oMetricInstance = (OMetricInstance) theEObject;
            T result = caseOMetricInstance(oMetricInstance);
            if (result == null) {
                result = caseOInstance(oMetricInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 36: {
            OMetricTiming oMetricTiming = (OMetricTiming) theEObject;
            T result = caseOMetricTiming(oMetricTiming);
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 37: {
            OMetricTimingInstantOfTime oMetricTimingInstantOfTime = (OMetricTimingInstantOfTime) theEObject;
            T result = caseOMetricTimingInstantOfTime(oMetricTimingInstantOfTime);
            if (result == null) {
                result = caseOMetricTiming(oMetricTimingInstantOfTime);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 38: {
            OMetricTimingIntervalOfTime oMetricTimingIntervalOfTime = (OMetricTimingIntervalOfTime) theEObject;
            T result = caseOMetricTimingIntervalOfTime(oMetricTimingIntervalOfTime);
            if (result == null) {
                result = caseOMetricTiming(oMetricTimingIntervalOfTime);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 39: {
            OMetricTimingTimeAveragedInterval oMetricTimingTimeAveragedInterval = (OMetricTimingTimeAveragedInterval) theEObject;
            T result = caseOMetricTimingTimeAveragedInterval(oMetricTimingTimeAveragedInterval);
            if (result == null) {
                result = caseOMetricTiming(oMetricTimingTimeAveragedInterval);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 40: {
            OMetricTimingSteadyState oMetricTimingSteadyState = (OMetricTimingSteadyState) theEObject;
            T result = caseOMetricTimingSteadyState(oMetricTimingSteadyState);
            if (result == null) {
                result = caseOMetricTiming(oMetricTimingSteadyState);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 41: {
            OMetricTimeInterval oMetricTimeInterval = (OMetricTimeInterval) theEObject;
            T result = caseOMetricTimeInterval(oMetricTimeInterval);
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 42: {
            OMetricTimeInstant oMetricTimeInstant = (OMetricTimeInstant) theEObject;
            T result = caseOMetricTimeInstant(oMetricTimeInstant);
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 43: {
            UserInputStringClass userInputStringClass = (UserInputStringClass) theEObject;
            T result = caseUserInputStringClass(userInputStringClass);
            if (result == null) {
                result = caseUserInputClass(userInputStringClass);
            }
            if (result == null) {
                result = caseOClass(userInputStringClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 44: {
            UserInputClass userInputClass = (UserInputClass) theEObject;
            T result = caseUserInputClass(userInputClass);
            if (result == null) {
                result = caseOClass(userInputClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 45: {
            UserInputChoiceClass userInputChoiceClass = (UserInputChoiceClass) theEObject;
            T result = caseUserInputChoiceClass(userInputChoiceClass);
            if (result == null) {
                result = caseUserInputClass(userInputChoiceClass);
            }
            if (result == null) {
                result = caseOClass(userInputChoiceClass);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case AdviseMPackage.USER_INPUT_INSTANCE: {
            UserInputInstance userInputInstance = (UserInputInstance) theEObject;
            T result = caseUserInputInstance(userInputInstance);
            if (result == null) {
                result = caseOInstance(userInputInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 47: {
            UserInputStringInstance userInputStringInstance = (UserInputStringInstance) theEObject;
            T result = caseUserInputStringInstance(userInputStringInstance);
            if (result == null) {
                result = caseUserInputInstance(userInputStringInstance);
            }
            if (result == null) {
                result = caseOInstance(userInputStringInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        case 48: {
            UserInputChoiceInstance userInputChoiceInstance = (UserInputChoiceInstance) theEObject;
            T result = caseUserInputChoiceInstance(userInputChoiceInstance);
            if (result == null) {
                result = caseUserInputInstance(userInputChoiceInstance);
            }
            if (result == null) {
                result = caseOInstance(userInputChoiceInstance);
            }
            if (result == null) {
                result = defaultCase(theEObject);
            }
            return result;
        }
        default:
            return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Adviseon Ontology
     * Adapter</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Adviseon Ontology
     * Adapter</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAdviseMetaOntologyAdapter(AdviseMetaOntologyAdapter object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>AdviseMAtomic Model</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>AdviseMAtomic
     * Model</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAdviseMAtomicModel(AdviseMAtomicModel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>AdviseMAtomic Model Factory</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>AdviseMAtomic Model
     * Factory</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAdviseMAtomicModelFactory(AdviseMAtomicModelFactory object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Ontology Library</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Ontology Library</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOntologyLibrary(OntologyLibrary object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Ontology Manager</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Ontology Manager</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseAdviseOntologyManager(AdviseOntologyManager object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '
     * <em>EString To Ontology Library Map</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     * <em>EString To Ontology Library Map</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseEStringToOntologyLibraryMap(Map.Entry<String, OntologyLibrary> object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Library Set</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Library Set</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOntologyLibrarySet(OntologyLibrarySet object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Ontology Info</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Ontology Info</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOntologyInfo(OntologyInfo object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>OAEG Element Class</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAEG Element Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAEGElementClass(OAEGElementClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>OASK Element Class</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OASK Element Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOASKElementClass(OASKElementClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAccess Class</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAccess Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAccessClass(OAccessClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OKnowledge Class</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OKnowledge Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOKnowledgeClass(OKnowledgeClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OSkill Class</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OSkill Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOSkillClass(OSkillClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OGoal Class</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OGoal Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOGoalClass(OGoalClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>OAEG Element Instance</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAEG Element
     * Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAEGElementInstance(OAEGElementInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>OAttack Step Instance</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAttack Step
     * Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAttackStepInstance(OAttackStepInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAttack Step Class</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAttack Step Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAttackStepClass(OAttackStepClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OOutcome Instance</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OOutcome Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOOutcomeInstance(OOutcomeInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OOutcome Class</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OOutcome Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOOutcomeClass(OOutcomeClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>OASK Element Instance</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OASK Element
     * Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOASKElementInstance(OASKElementInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAccess Instance</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAccess Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAccessInstance(OAccessInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OKnowledge
     * Instance</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OKnowledge
     * Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOKnowledgeInstance(OKnowledgeInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OSkill Instance</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OSkill Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOSkillInstance(OSkillInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OGoal Instance</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OGoal Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOGoalInstance(OGoalInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAdvise Arc Class</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAdvise Arc Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAdviseArcClass(OAdviseArcClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>OAdvise Arc Instance</em>'. <!-- begin-user-doc --> This implementation returns null;
     * returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAdvise Arc Instance</em>
     * '.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAdviseArcInstance(OAdviseArcInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OSystem SV Class</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OSystem SV Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOSystemSVClass(OSystemSVClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OSystem SV
     * Instance</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OSystem SV
     * Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOSystemSVInstance(OSystemSVInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAEG Instance
     * Partition</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAEG Instance
     * Partition</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAEGInstancePartition(OAEGInstancePartition object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAttribute Wrapper SSV
     * Class</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAttribute Wrapper SSV
     * Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAttributeWrapperSSVClass(OAttributeWrapperSSVClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAttribute Wrapper SSV
     * Instance</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAttribute Wrapper SSV
     * Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAttributeWrapperSSVInstance(OAttributeWrapperSSVInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAdversary Class</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAdversary Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAdversaryClass(OAdversaryClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAdversary
     * Instance</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAdversary
     * Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAdversaryInstance(OAdversaryInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAdversary</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAdversary</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAdversary(OAdversary object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OMetric Class</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OMetric Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOMetricClass(OMetricClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OMetric Instance</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OMetric Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOMetricInstance(OMetricInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OMetric Timing</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OMetric Timing</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOMetricTiming(OMetricTiming object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OMetric Timing Instant
     * Of Time</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OMetric Timing Instant
     * Of Time</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOMetricTimingInstantOfTime(OMetricTimingInstantOfTime object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OMetric Timing Interval
     * Of Time</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OMetric Timing Interval
     * Of Time</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOMetricTimingIntervalOfTime(OMetricTimingIntervalOfTime object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OMetric Timing Time
     * Averaged Interval</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OMetric Timing Time
     * Averaged Interval</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOMetricTimingTimeAveragedInterval(OMetricTimingTimeAveragedInterval object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OMetric Timing Steady
     * State</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OMetric Timing Steady
     * State</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOMetricTimingSteadyState(OMetricTimingSteadyState object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OMetric Time Interval</em>'
     * . <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '
     * <em>OMetric Time Interval</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOMetricTimeInterval(OMetricTimeInterval object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OMetric Time Instant</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OMetric Time
     * Instant</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOMetricTimeInstant(OMetricTimeInstant object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>User Input String
     * Class</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>User Input String
     * Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUserInputStringClass(UserInputStringClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>User Input Class</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>User Input Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUserInputClass(UserInputClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>User Input Choice
     * Class</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>User Input Choice
     * Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUserInputChoiceClass(UserInputChoiceClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>User Input
     * Instance</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>User Input
     * Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUserInputInstance(UserInputInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>User Input String
     * Instance</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>User Input String
     * Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUserInputStringInstance(UserInputStringInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>User Input Choice
     * Instance</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>User Input Choice
     * Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseUserInputChoiceInstance(UserInputChoiceInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Workspace Object</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Workspace Object</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseWorkspaceObject(WorkspaceObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Project Component</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Project Component</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProjectComponent(ProjectComponent object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Base Atomic Model</em>'.
     * <!-- begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Atomic Model</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseBaseAtomicModel(BaseAtomicModel object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of
     * '<em>Project Component Factory</em>'. <!-- begin-user-doc --> This implementation returns
     * null; returning a non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Project Component
     * Factory</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseProjectComponentFactory(ProjectComponentFactory object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Base Atomic Model
     * Factory</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Base Atomic Model
     * Factory</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseBaseAtomicModelFactory(BaseAtomicModelFactory object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OClass</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OClass</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOClass(OClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ODependent Object
     * Class</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ODependent Object
     * Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseODependentObjectClass(ODependentObjectClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OInstance</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OInstance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOInstance(OInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>ODependent Object
     * Instance</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>ODependent Object
     * Instance</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseODependentObjectInstance(ODependentObjectInstance object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OInstance Model
     * Partition</em>'. <!-- begin-user-doc --> This implementation returns null; returning a
     * non-null result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OInstance Model
     * Partition</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOInstanceModelPartition(OInstanceModelPartition object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>OAttribute Wrapper
     * Class</em>'. <!-- begin-user-doc --> This implementation returns null; returning a non-null
     * result will terminate the switch. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>OAttribute Wrapper
     * Class</em>'.
     * @see #doSwitch(EObject) doSwitch(EObject)
     * @generated
     */
    public T caseOAttributeWrapperClass(OAttributeWrapperClass object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'. <!--
     * begin-user-doc --> This implementation returns null; returning a non-null result will
     * terminate the switch, but this is the last case anyway. <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject) doSwitch(EObject)
     * @generated
     */
    public T defaultCase(EObject object) {
        return null;
    }

} // AdviseMSwitch
