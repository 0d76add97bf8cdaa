/*
 * Creates the ADVISE model objects, picking the concrete class from each classifier ID. It also
 * turns AEGNodeType values to and from text and builds two preset objects: a default timing
 * distribution and a "Do Nothing" step. init looks first in the EMF package registry for a factory
 * already registered under the package's namespace URI, so callers share one instance when there
 * is one. All the other create methods return fresh, unconfigured objects with no features set.
 * The two default builders start from these objects and fill in their fields.
 */
package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AEGNodeType;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModelFactory;
import edu.illinois.mobius.atomic.advise.models.AdviseDocumentor;
import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.CodeObject;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;
import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.DistributionType;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;

import java.util.Map;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class AdviseFactoryImpl extends EFactoryImpl implements AdviseFactory {
	/**
	 * Creates the default factory implementation.
	 */
	public static AdviseFactory init() {
		// A factory registered under this namespace URI is returned as-is. A lookup failure,
		// including a ClassCastException if the registry holds a factory of another type, is
		// logged and then ignored, so init always returns some factory.
		try {
			AdviseFactory theAdviseFactory = (AdviseFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.mobius.illinois.edu/atomic/advise/");
			if (theAdviseFactory != null) {
				return theAdviseFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		// Reached when nothing is registered or the lookup threw; the instance made here is not
		// added to the registry.
		return new AdviseFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public AdviseFactoryImpl() {
		super();
	}

	/**
	 * Reflective creation used by EMF, for example when loading a resource. The classifier ID
	 * selects the typed create method, and a class unknown to this package fails with an
	 * IllegalArgumentException that names it.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case AdvisePackage.ADVISE_ATOMIC_MODEL: return createAdviseAtomicModel();
			case AdvisePackage.SKILL: return createSkill();
			case AdvisePackage.KNOWLEDGE: return createKnowledge();
			case AdvisePackage.ACCESS: return createAccess();
			case AdvisePackage.STEP: return createStep();
			case AdvisePackage.GOAL: return createGoal();
			case AdvisePackage.SYSTEM_SV: return createSystemSV();
			case AdvisePackage.ATTACK_EXECUTION_GRAPH: return createAttackExecutionGraph();
			case AdvisePackage.ADVERSARY_PROFILE: return createAdversaryProfile();
			case AdvisePackage.ARC: return createArc();
			case AdvisePackage.OUTCOME: return createOutcome();
			case AdvisePackage.CODE_OBJECT: return createCodeObject();
			// The map-entry create methods are declared to return Map.Entry, so their results are
			// cast to EObject to fit this method's return type.
			case AdvisePackage.SKILL_TO_ESTRING_MAP: return (EObject)createSkillToEStringMap();
			case AdvisePackage.GOAL_TO_ESTRING_MAP: return (EObject)createGoalToEStringMap();
			case AdvisePackage.ADVISE_ATOMIC_MODEL_FACTORY: return createAdviseAtomicModelFactory();
			case AdvisePackage.ESTRING_TO_OUTCOME_MAP: return (EObject)createEStringToOutcomeMap();
			case AdvisePackage.ESTRING_TO_ACCESS_MAP: return (EObject)createEStringToAccessMap();
			case AdvisePackage.ESTRING_TO_KNOWLEDGE_MAP: return (EObject)createEStringToKnowledgeMap();
			case AdvisePackage.ESTRING_TO_GOAL_MAP: return (EObject)createEStringToGoalMap();
			case AdvisePackage.ESTRING_TO_SKILL_MAP: return (EObject)createEStringToSkillMap();
			case AdvisePackage.ESTRING_TO_SYSTEM_SV_MAP: return (EObject)createEStringToSystemSVMap();
			case AdvisePackage.ESTRING_TO_STEP_MAP: return (EObject)createEStringToStepMap();
			case AdvisePackage.ADVISE_DOCUMENTOR: return createAdviseDocumentor();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only AEGNodeType can be parsed from text. Every other data type throws.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case AdvisePackage.AEG_NODE_TYPE:
				// Parsing is left to createAEGNodeTypeFromString, which rejects text that names no
				// enumerator.
				return createAEGNodeTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * This mirrors createFromString, so only AEGNodeType can be written as text.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case AdvisePackage.AEG_NODE_TYPE:
				// A null value comes back as null rather than failing, because of the check in
				// convertAEGNodeTypeToString.
				return convertAEGNodeTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public AdviseAtomicModel createAdviseAtomicModel() {
		// Each typed create method like this one just constructs its Impl class, which is why the
		// Impl constructors need only be reachable from this package.
		AdviseAtomicModelImpl adviseAtomicModel = new AdviseAtomicModelImpl();
		return adviseAtomicModel;
	}

	@Override
	public Skill createSkill() {
		SkillImpl skill = new SkillImpl();
		return skill;
	}

	@Override
	public Knowledge createKnowledge() {
		KnowledgeImpl knowledge = new KnowledgeImpl();
		return knowledge;
	}

	@Override
	public Access createAccess() {
		AccessImpl access = new AccessImpl();
		return access;
	}

	@Override
	public Step createStep() {
		StepImpl step = new StepImpl();
		return step;
	}

	@Override
	public Goal createGoal() {
		GoalImpl goal = new GoalImpl();
		return goal;
	}

	@Override
	public SystemSV createSystemSV() {
		SystemSVImpl systemSV = new SystemSVImpl();
		return systemSV;
	}

	@Override
	public AttackExecutionGraph createAttackExecutionGraph() {
		AttackExecutionGraphImpl attackExecutionGraph = new AttackExecutionGraphImpl();
		return attackExecutionGraph;
	}

	@Override
	public AdversaryProfile createAdversaryProfile() {
		AdversaryProfileImpl adversaryProfile = new AdversaryProfileImpl();
		return adversaryProfile;
	}

	@Override
	public Arc createArc() {
		ArcImpl arc = new ArcImpl();
		return arc;
	}

	@Override
	public Outcome createOutcome() {
		OutcomeImpl outcome = new OutcomeImpl();
		return outcome;
	}

	@Override
	public CodeObject createCodeObject() {
		CodeObjectImpl codeObject = new CodeObjectImpl();
		return codeObject;
	}

	/**
	 * Entries made here start with neither key nor value set; the caller or EMF's map support
	 * fills them in.
	 */
	public Map.Entry<Skill, String> createSkillToEStringMap() {
		SkillToEStringMapImpl skillToEStringMap = new SkillToEStringMapImpl();
		return skillToEStringMap;
	}

	public Map.Entry<Goal, String> createGoalToEStringMap() {
		GoalToEStringMapImpl goalToEStringMap = new GoalToEStringMapImpl();
		return goalToEStringMap;
	}

	@Override
	public AdviseAtomicModelFactory createAdviseAtomicModelFactory() {
		AdviseAtomicModelFactoryImpl adviseAtomicModelFactory = new AdviseAtomicModelFactoryImpl();
		return adviseAtomicModelFactory;
	}

	public Map.Entry<String, Outcome> createEStringToOutcomeMap() {
		EStringToOutcomeMapImpl eStringToOutcomeMap = new EStringToOutcomeMapImpl();
		return eStringToOutcomeMap;
	}

	public Map.Entry<String, Access> createEStringToAccessMap() {
		EStringToAccessMapImpl eStringToAccessMap = new EStringToAccessMapImpl();
		return eStringToAccessMap;
	}

	public Map.Entry<String, Knowledge> createEStringToKnowledgeMap() {
		EStringToKnowledgeMapImpl eStringToKnowledgeMap = new EStringToKnowledgeMapImpl();
		return eStringToKnowledgeMap;
	}

	public Map.Entry<String, Goal> createEStringToGoalMap() {
		EStringToGoalMapImpl eStringToGoalMap = new EStringToGoalMapImpl();
		return eStringToGoalMap;
	}

	public Map.Entry<String, Skill> createEStringToSkillMap() {
		EStringToSkillMapImpl eStringToSkillMap = new EStringToSkillMapImpl();
		return eStringToSkillMap;
	}

	public Map.Entry<String, SystemSV> createEStringToSystemSVMap() {
		EStringToSystemSVMapImpl eStringToSystemSVMap = new EStringToSystemSVMapImpl();
		return eStringToSystemSVMap;
	}

	public Map.Entry<String, Step> createEStringToStepMap() {
		EStringToStepMapImpl eStringToStepMap = new EStringToStepMapImpl();
		return eStringToStepMap;
	}

	@Override
	public AdviseDocumentor createAdviseDocumentor() {
		AdviseDocumentorImpl adviseDocumentor = new AdviseDocumentorImpl();
		return adviseDocumentor;
	}

	public AEGNodeType createAEGNodeTypeFromString(EDataType eDataType, String initialValue) {
		// AEGNodeType.get gives null when the text matches no literal. That null is turned into an
		// IllegalArgumentException here, so bad text fails at parse time rather than later when
		// the value is used.
		AEGNodeType result = AEGNodeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	public String convertAEGNodeTypeToString(EDataType eDataType, Object instanceValue) {
		// Writes the enumerator's toString form, which is the text the parse side reads back.
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public AdvisePackage getAdvisePackage() {
		// Relies on getEPackage returning the ADVISE package that owns this factory; any other
		// package would make the cast fail.
		return (AdvisePackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static AdvisePackage getPackage() {
		// Reaches the package through its static eINSTANCE, so it needs no factory instance.
		return AdvisePackage.eINSTANCE;
	}

	@Override
	public Distribution createDefaultDistribution(){
		// An exponential distribution with one parameter given as the expression string "return
		// 1;", built through the shared projects factory.
		Distribution d = ProjectsFactory.eINSTANCE.createDistribution();
		d.setDistributionType(DistributionType.EXPONENTIAL);
		d.getParameters().add("return 1;");
		return d;
	}
	
	@Override
	public Step createDefaultDoNothingStep(){
		// Built through createStep, so it is the same StepImpl type as any other step.
		Step s = createStep();
		s.setName("Do Nothing");
		// Builds its own deterministic distribution instead of calling createDefaultDistribution,
		// which would give an exponential one.
		Distribution d = ProjectsFactory.eINSTANCE.createDistribution();
		d.setDistributionType(DistributionType.DETERMINISTIC);
		d.getParameters().add("return 1;");
		s.setTiming(d);
		s.setCost("return 0;");
		s.setSize(0,0);
		s.setLocation(0,0);
		s.setEditMask(0xF);
		// Runs last, after name, timing, cost, size, location and edit mask are all set.
		s.initOutcomes();
		return s;
	}
}
