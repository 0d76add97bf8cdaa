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
		try {
			// The factory registered for this namespace URI is returned when one exists, so
			// callers share the package's own instance.
			AdviseFactory theAdviseFactory = (AdviseFactory)EPackage.Registry.INSTANCE.getEFactory("http://www.mobius.illinois.edu/atomic/advise/");
			if (theAdviseFactory != null) {
				return theAdviseFactory;
			}
		}
		catch (Exception exception) {
			// A failed lookup is only logged, and a fresh factory is built below instead.
			EcorePlugin.INSTANCE.log(exception);
		}
		return new AdviseFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public AdviseFactoryImpl() {
		super();
	}

	/**
	 * Classifier IDs without a case, including gaps such as 1 and 23 to 26, throw rather than
	 * return null. The map-entry results are cast to EObject, so each entry implementation must
	 * also be an EObject.
	 */
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case 0: return createAdviseAtomicModel();
			case 2: return createSkill();
			case 3: return createKnowledge();
			case 4: return createAccess();
			case 5: return createStep();
			case 6: return createGoal();
			case 7: return createSystemSV();
			case 8: return createAttackExecutionGraph();
			case 9: return createAdversaryProfile();
			case 10: return createArc();
			case 11: return createOutcome();
			case 12: return createCodeObject();
			case 13: return (EObject)createSkillToEStringMap();
			case 14: return (EObject)createGoalToEStringMap();
			case 15: return createAdviseAtomicModelFactory();
			case 16: return (EObject)createEStringToOutcomeMap();
			case 17: return (EObject)createEStringToAccessMap();
			case 18: return (EObject)createEStringToKnowledgeMap();
			case 19: return (EObject)createEStringToGoalMap();
			case 20: return (EObject)createEStringToSkillMap();
			case 21: return (EObject)createEStringToSystemSVMap();
			case 22: return (EObject)createEStringToStepMap();
			case 27: return createAdviseDocumentor();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * Only classifier 28 (AEGNodeType) can be parsed from text. Every other data type throws.
	 */
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 28:
				return createAEGNodeTypeFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * This mirrors createFromString, so only classifier 28 can be written as text.
	 */
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 28:
				return convertAEGNodeTypeToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public AdviseAtomicModel createAdviseAtomicModel() {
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

	/**
	 * An unknown literal throws instead of yielding null, so a bad stored value fails at load
	 * time.
	 */
	public AEGNodeType createAEGNodeTypeFromString(EDataType eDataType, String initialValue) {
		AEGNodeType result = AEGNodeType.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * Null stays null. Any other value is written as its toString form.
	 */
	public String convertAEGNodeTypeToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	@Override
	public AdvisePackage getAdvisePackage() {
		// The cast holds only while the package set on this factory is the AdvisePackage.
		return (AdvisePackage)getEPackage();
	}

	/**
	 * @deprecated
	 */
	@Deprecated
	public static AdvisePackage getPackage() {
		return AdvisePackage.eINSTANCE;
	}

	@Override
	public Distribution createDefaultDistribution(){
		Distribution d = ProjectsFactory.eINSTANCE.createDistribution();
		d.setDistributionType(DistributionType.EXPONENTIAL);
		d.getParameters().add("return 1;");
		return d;
	}
	
	@Override
	public Step createDefaultDoNothingStep(){
		Step s = createStep();
		s.setName("Do Nothing");
		Distribution d = ProjectsFactory.eINSTANCE.createDistribution();
		d.setDistributionType(DistributionType.DETERMINISTIC);
		d.getParameters().add("return 1;");
		s.setTiming(d);
		s.setCost("return 0;");
		s.setSize(0,0);
		s.setLocation(0,0);
		s.setEditMask(0xF);
		// Outcomes are initialised last, after timing, cost and edit mask are already set on the
		// step.
		s.initOutcomes();
		return s;
	}
}
