/*
 * Describes an Ecore metamodel for attack execution graphs, adversary profiles and the entries of
 * the string-keyed maps between them, as fixed numeric IDs plus getters for the matching
 * metaobjects. The int constants give each classifier an ID from 0 to 28 and each structural
 * feature an index within its class. Subclasses reuse their parent's indices, so a feature keeps
 * one number across the hierarchy. The getters return the live EClass, EAttribute, EReference and
 * EEnum objects from the single package instance. The nested Literals interface caches those
 * objects as constants, so callers need not go through eINSTANCE.
 */
package edu.illinois.mobius.atomic.advise.models;

import edu.illinois.mobius.atomic.advise.models.impl.AdvisePackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Extends EPackage, so the reflective EMF machinery can take this package wherever a package is
 * expected. The classifier and feature numbers below must agree with the order in which the
 * implementation builds its metaobjects.
 */
public interface AdvisePackage extends EPackage {
	
	/**
	 * Short package name; it has the same text as eNS_PREFIX.
	 */
	String eNAME = "models";

	/**
	 * Namespace URI that identifies this metamodel in serialized models. Changing it would stop
	 * saved documents from resolving to this package.
	 */
	String eNS_URI = "http://www.mobius.illinois.edu/atomic/advise/";

	/**
	 * XML namespace prefix written alongside eNS_URI when models are serialized.
	 */
	String eNS_PREFIX = "models";

	/**
	 * Filled in when the interface is first initialized, by calling the implementation's init
	 * method. Everything in Literals reads its values through this field, so touching Literals
	 * first runs this initializer.
	 */
	AdvisePackage eINSTANCE = AdvisePackageImpl.init();

	/**
	 * Classifier ID 0. The IDs run from 0 to 28 with no gaps or repeats, but they are declared out
	 * of numeric order through the file.
	 */
	int ADVISE_ATOMIC_MODEL = 0;

	/**
	 * Feature indices for the atomic model run from 0 to 10 in declaration order. They do not come
	 * from another class's feature count.
	 */
	int ADVISE_ATOMIC_MODEL__NAME = 0;

	int ADVISE_ATOMIC_MODEL__PROJECT = 1;

	int ADVISE_ATOMIC_MODEL__CHILDREN = 2;

	int ADVISE_ATOMIC_MODEL__FACTORY = 3;

	int ADVISE_ATOMIC_MODEL__LEGACY_INTERFACE = 4;

	int ADVISE_ATOMIC_MODEL__LISTENERS = 5;

	int ADVISE_ATOMIC_MODEL__DOCUMENTOR = 6;

	int ADVISE_ATOMIC_MODEL__WRAPPER = 7;

	int ADVISE_ATOMIC_MODEL__CUSTOM_INIT = 8;

	/**
	 * Index 9, the feature returned by getAdviseAtomicModel_Aeg below. The adversary feature that
	 * follows is index 10.
	 */
	int ADVISE_ATOMIC_MODEL__AEG = 9;

	int ADVISE_ATOMIC_MODEL__ADVERSARY = 10;

	/**
	 * Always one more than the highest index above (10 + 1 = 11). It must be raised if a feature
	 * is appended.
	 */
	int ADVISE_ATOMIC_MODEL_FEATURE_COUNT = 11;

	/**
	 * Classifier ID 12, even though it is declared before the node classes. Its feature count is
	 * the base from which AEG_NODE and ADVERSARY_PROFILE number their own features.
	 */
	int CODE_OBJECT = 12;

	/**
	 * The three features shared by every subclass of this class: name at 0, codename at 1,
	 * use-default at 2.
	 */
	int CODE_OBJECT__NAME = 0;

	int CODE_OBJECT__CODENAME = 1;

	int CODE_OBJECT__USE_DEFAULT = 2;

	/**
	 * Base offset for subclasses. A subclass's first own feature gets this value, 3.
	 */
	int CODE_OBJECT_FEATURE_COUNT = 3;

	/**
	 * Classifier ID 1 for the abstract graph-node class whose feature layout the skill, knowledge,
	 * access, step, goal and system-SV classes copy.
	 */
	int AEG_NODE = 1;

	/**
	 * The inherited indices are aliases of the parent constants, not new numbers. A switch on
	 * feature ID therefore works the same for a parent and a subclass.
	 */
	int AEG_NODE__NAME = CODE_OBJECT__NAME;

	int AEG_NODE__CODENAME = CODE_OBJECT__CODENAME;

	int AEG_NODE__USE_DEFAULT = CODE_OBJECT__USE_DEFAULT;

	/**
	 * The node's own features start right after the inherited three. Xpos is 3 + 0 = 3 and
	 * listeners is 3 + 8 = 11.
	 */
	int AEG_NODE__XPOS = CODE_OBJECT_FEATURE_COUNT + 0;

	int AEG_NODE__YPOS = CODE_OBJECT_FEATURE_COUNT + 1;

	int AEG_NODE__EDIT_MASK = CODE_OBJECT_FEATURE_COUNT + 2;

	int AEG_NODE__SOURCE_ARCS = CODE_OBJECT_FEATURE_COUNT + 3;

	int AEG_NODE__TARGET_ARCS = CODE_OBJECT_FEATURE_COUNT + 4;

	int AEG_NODE__ATTACK_EXECUTION_GRAPH = CODE_OBJECT_FEATURE_COUNT + 5;

	int AEG_NODE__HEIGHT = CODE_OBJECT_FEATURE_COUNT + 6;

	int AEG_NODE__WIDTH = CODE_OBJECT_FEATURE_COUNT + 7;

	int AEG_NODE__LISTENERS = CODE_OBJECT_FEATURE_COUNT + 8;

	/**
	 * Evaluates to 3 + 9 = 12. This is the first free index for any class that adds features below
	 * AEG_NODE.
	 */
	int AEG_NODE_FEATURE_COUNT = CODE_OBJECT_FEATURE_COUNT + 9;

	/**
	 * Classifier ID 2. Every feature index is copied from AEG_NODE.
	 */
	int SKILL = 2;

	int SKILL__NAME = AEG_NODE__NAME;

	int SKILL__CODENAME = AEG_NODE__CODENAME;

	int SKILL__USE_DEFAULT = AEG_NODE__USE_DEFAULT;

	int SKILL__XPOS = AEG_NODE__XPOS;

	int SKILL__YPOS = AEG_NODE__YPOS;

	int SKILL__EDIT_MASK = AEG_NODE__EDIT_MASK;

	int SKILL__SOURCE_ARCS = AEG_NODE__SOURCE_ARCS;

	int SKILL__TARGET_ARCS = AEG_NODE__TARGET_ARCS;

	int SKILL__ATTACK_EXECUTION_GRAPH = AEG_NODE__ATTACK_EXECUTION_GRAPH;

	int SKILL__HEIGHT = AEG_NODE__HEIGHT;

	int SKILL__WIDTH = AEG_NODE__WIDTH;

	int SKILL__LISTENERS = AEG_NODE__LISTENERS;

	/**
	 * Adding 0 shows that skill declares no features of its own, so its count equals the node's,
	 * 12. The same holds for knowledge, access and goal.
	 */
	int SKILL_FEATURE_COUNT = AEG_NODE_FEATURE_COUNT + 0;

	/**
	 * Classifier ID 3. It has the same layout as skill and also adds nothing.
	 */
	int KNOWLEDGE = 3;

	int KNOWLEDGE__NAME = AEG_NODE__NAME;

	int KNOWLEDGE__CODENAME = AEG_NODE__CODENAME;

	int KNOWLEDGE__USE_DEFAULT = AEG_NODE__USE_DEFAULT;

	int KNOWLEDGE__XPOS = AEG_NODE__XPOS;

	int KNOWLEDGE__YPOS = AEG_NODE__YPOS;

	int KNOWLEDGE__EDIT_MASK = AEG_NODE__EDIT_MASK;

	int KNOWLEDGE__SOURCE_ARCS = AEG_NODE__SOURCE_ARCS;

	int KNOWLEDGE__TARGET_ARCS = AEG_NODE__TARGET_ARCS;

	int KNOWLEDGE__ATTACK_EXECUTION_GRAPH = AEG_NODE__ATTACK_EXECUTION_GRAPH;

	int KNOWLEDGE__HEIGHT = AEG_NODE__HEIGHT;

	int KNOWLEDGE__WIDTH = AEG_NODE__WIDTH;

	int KNOWLEDGE__LISTENERS = AEG_NODE__LISTENERS;

	int KNOWLEDGE_FEATURE_COUNT = AEG_NODE_FEATURE_COUNT + 0;

	/**
	 * Classifier ID 4. It keeps the plain node layout with no own features.
	 */
	int ACCESS = 4;

	int ACCESS__NAME = AEG_NODE__NAME;

	int ACCESS__CODENAME = AEG_NODE__CODENAME;

	int ACCESS__USE_DEFAULT = AEG_NODE__USE_DEFAULT;

	int ACCESS__XPOS = AEG_NODE__XPOS;

	int ACCESS__YPOS = AEG_NODE__YPOS;

	int ACCESS__EDIT_MASK = AEG_NODE__EDIT_MASK;

	int ACCESS__SOURCE_ARCS = AEG_NODE__SOURCE_ARCS;

	int ACCESS__TARGET_ARCS = AEG_NODE__TARGET_ARCS;

	int ACCESS__ATTACK_EXECUTION_GRAPH = AEG_NODE__ATTACK_EXECUTION_GRAPH;

	int ACCESS__HEIGHT = AEG_NODE__HEIGHT;

	int ACCESS__WIDTH = AEG_NODE__WIDTH;

	int ACCESS__LISTENERS = AEG_NODE__LISTENERS;

	int ACCESS_FEATURE_COUNT = AEG_NODE_FEATURE_COUNT + 0;

	/**
	 * Classifier ID 5. It is one of two node subclasses here that add features of their own.
	 */
	int STEP = 5;

	int STEP__NAME = AEG_NODE__NAME;

	int STEP__CODENAME = AEG_NODE__CODENAME;

	int STEP__USE_DEFAULT = AEG_NODE__USE_DEFAULT;

	int STEP__XPOS = AEG_NODE__XPOS;

	int STEP__YPOS = AEG_NODE__YPOS;

	int STEP__EDIT_MASK = AEG_NODE__EDIT_MASK;

	int STEP__SOURCE_ARCS = AEG_NODE__SOURCE_ARCS;

	int STEP__TARGET_ARCS = AEG_NODE__TARGET_ARCS;

	int STEP__ATTACK_EXECUTION_GRAPH = AEG_NODE__ATTACK_EXECUTION_GRAPH;

	int STEP__HEIGHT = AEG_NODE__HEIGHT;

	int STEP__WIDTH = AEG_NODE__WIDTH;

	int STEP__LISTENERS = AEG_NODE__LISTENERS;

	/**
	 * The first step-specific feature, at index 12, right after the twelve inherited node
	 * features.
	 */
	int STEP__OUTCOMES = AEG_NODE_FEATURE_COUNT + 0;

	int STEP__PRECONDITIONS = AEG_NODE_FEATURE_COUNT + 1;

	/**
	 * Worked value: (3 + 9) + 2 = 14. A step's cost is feature 14, after outcomes at 12 and
	 * preconditions at 13.
	 */
	int STEP__COST = AEG_NODE_FEATURE_COUNT + 2;

	int STEP__TIMING = AEG_NODE_FEATURE_COUNT + 3;

	/**
	 * 12 + 4 = 16. Outcomes, preconditions, cost and timing fill indices 12 to 15.
	 */
	int STEP_FEATURE_COUNT = AEG_NODE_FEATURE_COUNT + 4;

	/**
	 * Classifier ID 6. It has the plain node layout with count 12.
	 */
	int GOAL = 6;

	int GOAL__NAME = AEG_NODE__NAME;

	int GOAL__CODENAME = AEG_NODE__CODENAME;

	int GOAL__USE_DEFAULT = AEG_NODE__USE_DEFAULT;

	int GOAL__XPOS = AEG_NODE__XPOS;

	int GOAL__YPOS = AEG_NODE__YPOS;

	int GOAL__EDIT_MASK = AEG_NODE__EDIT_MASK;

	int GOAL__SOURCE_ARCS = AEG_NODE__SOURCE_ARCS;

	int GOAL__TARGET_ARCS = AEG_NODE__TARGET_ARCS;

	int GOAL__ATTACK_EXECUTION_GRAPH = AEG_NODE__ATTACK_EXECUTION_GRAPH;

	int GOAL__HEIGHT = AEG_NODE__HEIGHT;

	int GOAL__WIDTH = AEG_NODE__WIDTH;

	int GOAL__LISTENERS = AEG_NODE__LISTENERS;

	int GOAL_FEATURE_COUNT = AEG_NODE_FEATURE_COUNT + 0;

	/**
	 * Classifier ID 7. It is the other node subclass with its own features.
	 */
	int SYSTEM_SV = 7;

	int SYSTEM_SV__NAME = AEG_NODE__NAME;

	int SYSTEM_SV__CODENAME = AEG_NODE__CODENAME;

	int SYSTEM_SV__USE_DEFAULT = AEG_NODE__USE_DEFAULT;

	int SYSTEM_SV__XPOS = AEG_NODE__XPOS;

	int SYSTEM_SV__YPOS = AEG_NODE__YPOS;

	int SYSTEM_SV__EDIT_MASK = AEG_NODE__EDIT_MASK;

	int SYSTEM_SV__SOURCE_ARCS = AEG_NODE__SOURCE_ARCS;

	int SYSTEM_SV__TARGET_ARCS = AEG_NODE__TARGET_ARCS;

	int SYSTEM_SV__ATTACK_EXECUTION_GRAPH = AEG_NODE__ATTACK_EXECUTION_GRAPH;

	int SYSTEM_SV__HEIGHT = AEG_NODE__HEIGHT;

	int SYSTEM_SV__WIDTH = AEG_NODE__WIDTH;

	int SYSTEM_SV__LISTENERS = AEG_NODE__LISTENERS;

	/**
	 * The type takes index 12 and the initial value takes 13, so the count below is 14.
	 */
	int SYSTEM_SV__SV_TYPE = AEG_NODE_FEATURE_COUNT + 0;

	int SYSTEM_SV__INITIAL_VALUE = AEG_NODE_FEATURE_COUNT + 1;

	int SYSTEM_SV_FEATURE_COUNT = AEG_NODE_FEATURE_COUNT + 2;

	/**
	 * Classifier IDs 8 through 11. Their feature constants are declared further down, after the
	 * remaining class IDs.
	 */
	int ATTACK_EXECUTION_GRAPH = 8;

	int ADVERSARY_PROFILE = 9;

	int ARC = 10;

	int OUTCOME = 11;

	/**
	 * IDs 13 and 14 belong to the two map-entry classes keyed by a node and valued by a string.
	 * The entries keyed by a string come after the factory.
	 */
	int SKILL_TO_ESTRING_MAP = 13;

	int GOAL_TO_ESTRING_MAP = 14;

	int ADVISE_ATOMIC_MODEL_FACTORY = 15;

	int ESTRING_TO_OUTCOME_MAP = 16;

	int ESTRING_TO_ACCESS_MAP = 17;

	int ESTRING_TO_KNOWLEDGE_MAP = 18;

	int ESTRING_TO_GOAL_MAP = 19;

	int ESTRING_TO_SKILL_MAP = 20;

	/**
	 * ID 22 is assigned here. ID 21, the string-to-system-SV entry, is declared further down with
	 * its features.
	 */
	int ESTRING_TO_STEP_MAP = 22;

	/**
	 * ID 24. Listener classifiers have no structural features, so the count is 0.
	 */
	int IAEG_NODE_LISTENER = 24;

	int IAEG_NODE_LISTENER_FEATURE_COUNT = 0;

	/**
	 * The graph numbers its features from 0 on its own, not from CODE_OBJECT. Each node kind has
	 * its own containment list: skill 0, knowledge 1, access 2, step 3, goal 4, arcs 5, system SVs
	 * at 8 after the model and listener features at 6 and 7.
	 */
	int ATTACK_EXECUTION_GRAPH__SKILL_ELEMENTS = 0;

	int ATTACK_EXECUTION_GRAPH__KNOWLEDGE_ELEMENTS = 1;

	int ATTACK_EXECUTION_GRAPH__ACCESS_ELEMENTS = 2;

	int ATTACK_EXECUTION_GRAPH__STEP_ELEMENTS = 3;

	int ATTACK_EXECUTION_GRAPH__GOAL_ELEMENTS = 4;

	int ATTACK_EXECUTION_GRAPH__ARC_ELEMENTS = 5;

	int ATTACK_EXECUTION_GRAPH__ADVISE_MODEL = 6;

	int ATTACK_EXECUTION_GRAPH__LISTENERS = 7;

	int ATTACK_EXECUTION_GRAPH__SYSTEM_SV_ELEMENTS = 8;

	/**
	 * 9, one past the system-SV list at index 8.
	 */
	int ATTACK_EXECUTION_GRAPH_FEATURE_COUNT = 9;

	/**
	 * The adversary profile derives from CODE_OBJECT, not AEG_NODE. It shares the first three
	 * indices with nodes but none of the node geometry.
	 */
	int ADVERSARY_PROFILE__NAME = CODE_OBJECT__NAME;

	int ADVERSARY_PROFILE__CODENAME = CODE_OBJECT__CODENAME;

	int ADVERSARY_PROFILE__USE_DEFAULT = CODE_OBJECT__USE_DEFAULT;

	/**
	 * Own features start at 3. Horizon is 3, cost of detection is 4, and so on up to listeners at
	 * 3 + 8 = 11.
	 */
	int ADVERSARY_PROFILE__HORIZON = CODE_OBJECT_FEATURE_COUNT + 0;

	int ADVERSARY_PROFILE__COST_OF_DETECTION = CODE_OBJECT_FEATURE_COUNT + 1;

	int ADVERSARY_PROFILE__ADVISE_MODEL = CODE_OBJECT_FEATURE_COUNT + 2;

	int ADVERSARY_PROFILE__ACCESS_INIT = CODE_OBJECT_FEATURE_COUNT + 3;

	int ADVERSARY_PROFILE__GOAL_INIT = CODE_OBJECT_FEATURE_COUNT + 4;

	int ADVERSARY_PROFILE__GOAL_PAYOFF = CODE_OBJECT_FEATURE_COUNT + 5;

	int ADVERSARY_PROFILE__KNOWLEDGE_INIT = CODE_OBJECT_FEATURE_COUNT + 6;

	int ADVERSARY_PROFILE__SKILL_INIT = CODE_OBJECT_FEATURE_COUNT + 7;

	int ADVERSARY_PROFILE__LISTENERS = CODE_OBJECT_FEATURE_COUNT + 8;

	/**
	 * 3 + 9 = 12. By a different path this is the same total as AEG_NODE_FEATURE_COUNT.
	 */
	int ADVERSARY_PROFILE_FEATURE_COUNT = CODE_OBJECT_FEATURE_COUNT + 9;

	/**
	 * Arcs stand alone from index 0. Source and target are held as name and type features (1 to
	 * 4), next to the owning graph at 0.
	 */
	int ARC__ATTACK_EXECUTION_GRAPH = 0;

	int ARC__SOURCE_NAME = 1;

	int ARC__TARGET_NAME = 2;

	int ARC__SOURCE_TYPE = 3;

	int ARC__TARGET_TYPE = 4;

	int ARC_FEATURE_COUNT = 5;

	/**
	 * Outcomes also start at 0. Name, probability, detection, effects and listeners give a count
	 * of 5.
	 */
	int OUTCOME__NAME = 0;

	int OUTCOME__PROBABILITY = 1;

	int OUTCOME__DETECTION = 2;

	int OUTCOME__EFFECTS = 3;

	int OUTCOME__LISTENERS = 4;

	int OUTCOME_FEATURE_COUNT = 5;

	/**
	 * Entries keyed by a node put the string value at index 0 and the node key at 1. This is the
	 * reverse of the string-keyed entries below.
	 */
	int SKILL_TO_ESTRING_MAP__VALUE = 0;

	int SKILL_TO_ESTRING_MAP__KEY = 1;

	int SKILL_TO_ESTRING_MAP_FEATURE_COUNT = 2;

	int GOAL_TO_ESTRING_MAP__VALUE = 0;

	int GOAL_TO_ESTRING_MAP__KEY = 1;

	int GOAL_TO_ESTRING_MAP_FEATURE_COUNT = 2;

	/**
	 * The factory class numbers extension, name and category as 0 to 2.
	 */
	int ADVISE_ATOMIC_MODEL_FACTORY__EXTENSION = 0;

	int ADVISE_ATOMIC_MODEL_FACTORY__NAME = 1;

	int ADVISE_ATOMIC_MODEL_FACTORY__CATEGORY = 2;

	int ADVISE_ATOMIC_MODEL_FACTORY_FEATURE_COUNT = 3;

	/**
	 * String-keyed entries put the key at 0 and the referenced object at 1. Every ESTRING_TO_*
	 * class below follows this pattern.
	 */
	int ESTRING_TO_OUTCOME_MAP__KEY = 0;

	int ESTRING_TO_OUTCOME_MAP__VALUE = 1;

	int ESTRING_TO_OUTCOME_MAP_FEATURE_COUNT = 2;

	int ESTRING_TO_ACCESS_MAP__KEY = 0;

	int ESTRING_TO_ACCESS_MAP__VALUE = 1;

	int ESTRING_TO_ACCESS_MAP_FEATURE_COUNT = 2;

	int ESTRING_TO_KNOWLEDGE_MAP__KEY = 0;

	int ESTRING_TO_KNOWLEDGE_MAP__VALUE = 1;

	int ESTRING_TO_KNOWLEDGE_MAP_FEATURE_COUNT = 2;

	int ESTRING_TO_GOAL_MAP__KEY = 0;

	int ESTRING_TO_GOAL_MAP__VALUE = 1;

	int ESTRING_TO_GOAL_MAP_FEATURE_COUNT = 2;

	int ESTRING_TO_SKILL_MAP__KEY = 0;

	int ESTRING_TO_SKILL_MAP__VALUE = 1;

	int ESTRING_TO_SKILL_MAP_FEATURE_COUNT = 2;

	/**
	 * Fills the classifier ID 21 left open between the skill map (20) and the step map (22).
	 */
	int ESTRING_TO_SYSTEM_SV_MAP = 21;

	int ESTRING_TO_SYSTEM_SV_MAP__KEY = 0;

	int ESTRING_TO_SYSTEM_SV_MAP__VALUE = 1;

	int ESTRING_TO_SYSTEM_SV_MAP_FEATURE_COUNT = 2;

	int ESTRING_TO_STEP_MAP__KEY = 0;

	int ESTRING_TO_STEP_MAP__VALUE = 1;

	int ESTRING_TO_STEP_MAP_FEATURE_COUNT = 2;

	/**
	 * ID 23. Like the other listener types it carries no features.
	 */
	int IATTACK_EXECUTION_GRAPH_LISTENER = 23;

	int IATTACK_EXECUTION_GRAPH_LISTENER_FEATURE_COUNT = 0;

	/**
	 * IDs 25 and 26 complete the listener classifiers. All four listener IDs are 23 to 26.
	 */
	int IOUTCOME_LISTENER = 25;

	int IOUTCOME_LISTENER_FEATURE_COUNT = 0;

	int IADVERSARY_PROFILE_LISTENER = 26;

	int IADVERSARY_PROFILE_LISTENER_FEATURE_COUNT = 0;

	/**
	 * ID 27, the last EClass. Its single feature is its parent at index 0.
	 */
	int ADVISE_DOCUMENTOR = 27;

	int ADVISE_DOCUMENTOR__PARENT = 0;

	int ADVISE_DOCUMENTOR_FEATURE_COUNT = 1;

	/**
	 * ID 28, the highest classifier ID. It names an enum, so it has no feature constants.
	 */
	int AEG_NODE_TYPE = 28;

	/**
	 * Returns the EClass whose features are indexed by the ADVISE_ATOMIC_MODEL__* constants. The
	 * getters below give typed access to the metaobjects those indices describe.
	 */
	EClass getAdviseAtomicModel();

	/**
	 * Typed as EReference because the graph is an object. Plain values such as positions and names
	 * come back as EAttribute.
	 */
	EReference getAdviseAtomicModel_Aeg();

	EReference getAdviseAtomicModel_Adversary();

	/**
	 * The common node metaclass. Its feature getters also apply to skill, knowledge, access, step,
	 * goal and system-SV nodes, because they share its indices.
	 */
	EClass getAEGNode();

	EAttribute getAEGNode_Xpos();

	EAttribute getAEGNode_Ypos();

	EAttribute getAEGNode_EditMask();

	EReference getAEGNode_SourceArcs();

	EReference getAEGNode_TargetArcs();

	EReference getAEGNode_AttackExecutionGraph();

	EAttribute getAEGNode_Height();

	EAttribute getAEGNode_Width();

	EReference getAEGNode_Listeners();

	EClass getSkill();

	EClass getKnowledge();

	EClass getAccess();

	EClass getStep();

	/**
	 * Outcomes and timing are references, while preconditions and cost are attributes. Code that
	 * walks a step reflectively must handle the two kinds apart.
	 */
	EReference getStep_Outcomes();

	EAttribute getStep_Preconditions();

	EAttribute getStep_Cost();

	EReference getStep_Timing();

	EClass getGoal();

	EClass getSystemSV();

	EAttribute getSystemSV_SvType();

	EAttribute getSystemSV_InitialValue();

	EClass getAttackExecutionGraph();

	EReference getAttackExecutionGraph_SkillElements();

	EReference getAttackExecutionGraph_KnowledgeElements();

	EReference getAttackExecutionGraph_AccessElements();

	EReference getAttackExecutionGraph_StepElements();

	EReference getAttackExecutionGraph_GoalElements();

	EReference getAttackExecutionGraph_ArcElements();

	EReference getAttackExecutionGraph_AdviseModel();

	EReference getAttackExecutionGraph_Listeners();

	EReference getAttackExecutionGraph_SystemSVElements();

	EClass getAdversaryProfile();

	/**
	 * Horizon and cost of detection are attributes. The initial-value and payoff collections that
	 * follow are references to map-entry objects.
	 */
	EAttribute getAdversaryProfile_Horizon();

	EAttribute getAdversaryProfile_CostOfDetection();

	EReference getAdversaryProfile_AdviseModel();

	EReference getAdversaryProfile_AccessInit();

	EReference getAdversaryProfile_GoalInit();

	EReference getAdversaryProfile_GoalPayoff();

	EReference getAdversaryProfile_KnowledgeInit();

	EReference getAdversaryProfile_SkillInit();

	EReference getAdversaryProfile_Listeners();

	EClass getArc();

	EReference getArc_AttackExecutionGraph();

	EAttribute getArc_SourceName();

	EAttribute getArc_TargetName();

	EAttribute getArc_SourceType();

	EAttribute getArc_TargetType();

	EClass getOutcome();

	EAttribute getOutcome_Name();

	EAttribute getOutcome_Probability();

	EAttribute getOutcome_Detection();

	EAttribute getOutcome_Effects();

	EReference getOutcome_Listeners();

	EClass getCodeObject();

	EAttribute getCodeObject_Name();

	EAttribute getCodeObject_Codename();

	EAttribute getCodeObject_UseDefault();

	/**
	 * For this entry class the value getter returns an attribute and the key getter a reference,
	 * matching value-at-0, key-at-1 above.
	 */
	EClass getSkillToEStringMap();

	EAttribute getSkillToEStringMap_Value();

	EReference getSkillToEStringMap_Key();

	EClass getGoalToEStringMap();

	EAttribute getGoalToEStringMap_Value();

	EReference getGoalToEStringMap_Key();

	EClass getAdviseAtomicModelFactory();

	/**
	 * For the string-keyed entry classes the key is an attribute and the value a reference. This
	 * is the opposite of the node-keyed entries.
	 */
	EClass getEStringToOutcomeMap();

	EAttribute getEStringToOutcomeMap_Key();

	EReference getEStringToOutcomeMap_Value();

	EClass getEStringToAccessMap();

	EAttribute getEStringToAccessMap_Key();

	EReference getEStringToAccessMap_Value();

	EClass getEStringToKnowledgeMap();

	EAttribute getEStringToKnowledgeMap_Key();

	EReference getEStringToKnowledgeMap_Value();

	EClass getEStringToGoalMap();

	EAttribute getEStringToGoalMap_Key();

	EReference getEStringToGoalMap_Value();

	EClass getEStringToSkillMap();

	EAttribute getEStringToSkillMap_Key();

	EReference getEStringToSkillMap_Value();

	EClass getEStringToSystemSVMap();

	EAttribute getEStringToSystemSVMap_Key();

	EReference getEStringToSystemSVMap_Value();

	EClass getEStringToStepMap();

	EAttribute getEStringToStepMap_Key();

	EReference getEStringToStepMap_Value();

	/**
	 * The listener metaclasses expose only their EClass, since their feature counts are zero.
	 */
	EClass getIAttackExecutionGraphListener();

	EClass getIAEGNodeListener();

	EClass getIOutcomeListener();

	EClass getIAdversaryProfileListener();

	EClass getAdviseDocumentor();

	/**
	 * Meta object for enum '{@link edu.illinois.mobius.atomic.advise.models.AEGNodeType AEG Node Type}'.
	 */
	EEnum getAEGNodeType();

	/**
	 * Returns the factory paired with this package for creating instances of its classes.
	 */
	AdviseFactory getAdviseFactory();

	/**
	 * Each constant is read once, when Literals is first initialized, from the same eINSTANCE. It
	 * is the identical metaobject the matching getter returns.
	 */
	interface Literals {
		/**
		 * Reading any field here forces AdvisePackage to initialize first, because each
		 * initializer dereferences AdvisePackage.eINSTANCE.
		 */
		EClass ADVISE_ATOMIC_MODEL = AdvisePackage.eINSTANCE.getAdviseAtomicModel();
		EReference ADVISE_ATOMIC_MODEL__AEG = AdvisePackage.eINSTANCE.getAdviseAtomicModel_Aeg();
		EReference ADVISE_ATOMIC_MODEL__ADVERSARY = AdvisePackage.eINSTANCE.getAdviseAtomicModel_Adversary();
		EClass AEG_NODE = AdvisePackage.eINSTANCE.getAEGNode();
		EAttribute AEG_NODE__XPOS = AdvisePackage.eINSTANCE.getAEGNode_Xpos();
		EAttribute AEG_NODE__YPOS = AdvisePackage.eINSTANCE.getAEGNode_Ypos();
		EAttribute AEG_NODE__EDIT_MASK = AdvisePackage.eINSTANCE.getAEGNode_EditMask();
		EReference AEG_NODE__SOURCE_ARCS = AdvisePackage.eINSTANCE.getAEGNode_SourceArcs();
		EReference AEG_NODE__TARGET_ARCS = AdvisePackage.eINSTANCE.getAEGNode_TargetArcs();
		EReference AEG_NODE__ATTACK_EXECUTION_GRAPH = AdvisePackage.eINSTANCE.getAEGNode_AttackExecutionGraph();
		EAttribute AEG_NODE__HEIGHT = AdvisePackage.eINSTANCE.getAEGNode_Height();
		EAttribute AEG_NODE__WIDTH = AdvisePackage.eINSTANCE.getAEGNode_Width();
		EReference AEG_NODE__LISTENERS = AdvisePackage.eINSTANCE.getAEGNode_Listeners();
		EClass SKILL = AdvisePackage.eINSTANCE.getSkill();
		EClass KNOWLEDGE = AdvisePackage.eINSTANCE.getKnowledge();
		EClass ACCESS = AdvisePackage.eINSTANCE.getAccess();
		EClass STEP = AdvisePackage.eINSTANCE.getStep();
		EReference STEP__OUTCOMES = AdvisePackage.eINSTANCE.getStep_Outcomes();
		EAttribute STEP__PRECONDITIONS = AdvisePackage.eINSTANCE.getStep_Preconditions();
		EAttribute STEP__COST = AdvisePackage.eINSTANCE.getStep_Cost();
		EReference STEP__TIMING = AdvisePackage.eINSTANCE.getStep_Timing();
		EClass GOAL = AdvisePackage.eINSTANCE.getGoal();
		EClass SYSTEM_SV = AdvisePackage.eINSTANCE.getSystemSV();
		EAttribute SYSTEM_SV__SV_TYPE = AdvisePackage.eINSTANCE.getSystemSV_SvType();
		EAttribute SYSTEM_SV__INITIAL_VALUE = AdvisePackage.eINSTANCE.getSystemSV_InitialValue();
		EClass ATTACK_EXECUTION_GRAPH = AdvisePackage.eINSTANCE.getAttackExecutionGraph();
		EReference ATTACK_EXECUTION_GRAPH__SKILL_ELEMENTS = AdvisePackage.eINSTANCE.getAttackExecutionGraph_SkillElements();
		EReference ATTACK_EXECUTION_GRAPH__KNOWLEDGE_ELEMENTS = AdvisePackage.eINSTANCE.getAttackExecutionGraph_KnowledgeElements();
		EReference ATTACK_EXECUTION_GRAPH__ACCESS_ELEMENTS = AdvisePackage.eINSTANCE.getAttackExecutionGraph_AccessElements();
		EReference ATTACK_EXECUTION_GRAPH__STEP_ELEMENTS = AdvisePackage.eINSTANCE.getAttackExecutionGraph_StepElements();
		EReference ATTACK_EXECUTION_GRAPH__GOAL_ELEMENTS = AdvisePackage.eINSTANCE.getAttackExecutionGraph_GoalElements();
		EReference ATTACK_EXECUTION_GRAPH__ARC_ELEMENTS = AdvisePackage.eINSTANCE.getAttackExecutionGraph_ArcElements();
		EReference ATTACK_EXECUTION_GRAPH__ADVISE_MODEL = AdvisePackage.eINSTANCE.getAttackExecutionGraph_AdviseModel();
		EReference ATTACK_EXECUTION_GRAPH__LISTENERS = AdvisePackage.eINSTANCE.getAttackExecutionGraph_Listeners();
		EReference ATTACK_EXECUTION_GRAPH__SYSTEM_SV_ELEMENTS = AdvisePackage.eINSTANCE.getAttackExecutionGraph_SystemSVElements();
		EClass ADVERSARY_PROFILE = AdvisePackage.eINSTANCE.getAdversaryProfile();
		EAttribute ADVERSARY_PROFILE__HORIZON = AdvisePackage.eINSTANCE.getAdversaryProfile_Horizon();
		EAttribute ADVERSARY_PROFILE__COST_OF_DETECTION = AdvisePackage.eINSTANCE.getAdversaryProfile_CostOfDetection();
		EReference ADVERSARY_PROFILE__ADVISE_MODEL = AdvisePackage.eINSTANCE.getAdversaryProfile_AdviseModel();
		EReference ADVERSARY_PROFILE__ACCESS_INIT = AdvisePackage.eINSTANCE.getAdversaryProfile_AccessInit();
		EReference ADVERSARY_PROFILE__GOAL_INIT = AdvisePackage.eINSTANCE.getAdversaryProfile_GoalInit();
		EReference ADVERSARY_PROFILE__GOAL_PAYOFF = AdvisePackage.eINSTANCE.getAdversaryProfile_GoalPayoff();
		EReference ADVERSARY_PROFILE__KNOWLEDGE_INIT = AdvisePackage.eINSTANCE.getAdversaryProfile_KnowledgeInit();
		EReference ADVERSARY_PROFILE__SKILL_INIT = AdvisePackage.eINSTANCE.getAdversaryProfile_SkillInit();
		EReference ADVERSARY_PROFILE__LISTENERS = AdvisePackage.eINSTANCE.getAdversaryProfile_Listeners();
		EClass ARC = AdvisePackage.eINSTANCE.getArc();
		EReference ARC__ATTACK_EXECUTION_GRAPH = AdvisePackage.eINSTANCE.getArc_AttackExecutionGraph();
		EAttribute ARC__SOURCE_NAME = AdvisePackage.eINSTANCE.getArc_SourceName();
		EAttribute ARC__TARGET_NAME = AdvisePackage.eINSTANCE.getArc_TargetName();
		EAttribute ARC__SOURCE_TYPE = AdvisePackage.eINSTANCE.getArc_SourceType();
		EAttribute ARC__TARGET_TYPE = AdvisePackage.eINSTANCE.getArc_TargetType();
		EClass OUTCOME = AdvisePackage.eINSTANCE.getOutcome();
		EAttribute OUTCOME__NAME = AdvisePackage.eINSTANCE.getOutcome_Name();
		EAttribute OUTCOME__PROBABILITY = AdvisePackage.eINSTANCE.getOutcome_Probability();
		EAttribute OUTCOME__DETECTION = AdvisePackage.eINSTANCE.getOutcome_Detection();
		EAttribute OUTCOME__EFFECTS = AdvisePackage.eINSTANCE.getOutcome_Effects();
		EReference OUTCOME__LISTENERS = AdvisePackage.eINSTANCE.getOutcome_Listeners();
		EClass CODE_OBJECT = AdvisePackage.eINSTANCE.getCodeObject();
		EAttribute CODE_OBJECT__NAME = AdvisePackage.eINSTANCE.getCodeObject_Name();
		EAttribute CODE_OBJECT__CODENAME = AdvisePackage.eINSTANCE.getCodeObject_Codename();
		EAttribute CODE_OBJECT__USE_DEFAULT = AdvisePackage.eINSTANCE.getCodeObject_UseDefault();
		EClass SKILL_TO_ESTRING_MAP = AdvisePackage.eINSTANCE.getSkillToEStringMap();
		EAttribute SKILL_TO_ESTRING_MAP__VALUE = AdvisePackage.eINSTANCE.getSkillToEStringMap_Value();
		EReference SKILL_TO_ESTRING_MAP__KEY = AdvisePackage.eINSTANCE.getSkillToEStringMap_Key();
		EClass GOAL_TO_ESTRING_MAP = AdvisePackage.eINSTANCE.getGoalToEStringMap();
		EAttribute GOAL_TO_ESTRING_MAP__VALUE = AdvisePackage.eINSTANCE.getGoalToEStringMap_Value();
		EReference GOAL_TO_ESTRING_MAP__KEY = AdvisePackage.eINSTANCE.getGoalToEStringMap_Key();
		EClass ADVISE_ATOMIC_MODEL_FACTORY = AdvisePackage.eINSTANCE.getAdviseAtomicModelFactory();
		EClass ESTRING_TO_OUTCOME_MAP = AdvisePackage.eINSTANCE.getEStringToOutcomeMap();
		EAttribute ESTRING_TO_OUTCOME_MAP__KEY = AdvisePackage.eINSTANCE.getEStringToOutcomeMap_Key();
		EReference ESTRING_TO_OUTCOME_MAP__VALUE = AdvisePackage.eINSTANCE.getEStringToOutcomeMap_Value();
		EClass ESTRING_TO_ACCESS_MAP = AdvisePackage.eINSTANCE.getEStringToAccessMap();
		EAttribute ESTRING_TO_ACCESS_MAP__KEY = AdvisePackage.eINSTANCE.getEStringToAccessMap_Key();
		EReference ESTRING_TO_ACCESS_MAP__VALUE = AdvisePackage.eINSTANCE.getEStringToAccessMap_Value();
		EClass ESTRING_TO_KNOWLEDGE_MAP = AdvisePackage.eINSTANCE.getEStringToKnowledgeMap();
		EAttribute ESTRING_TO_KNOWLEDGE_MAP__KEY = AdvisePackage.eINSTANCE.getEStringToKnowledgeMap_Key();
		EReference ESTRING_TO_KNOWLEDGE_MAP__VALUE = AdvisePackage.eINSTANCE.getEStringToKnowledgeMap_Value();
		EClass ESTRING_TO_GOAL_MAP = AdvisePackage.eINSTANCE.getEStringToGoalMap();
		EAttribute ESTRING_TO_GOAL_MAP__KEY = AdvisePackage.eINSTANCE.getEStringToGoalMap_Key();
		EReference ESTRING_TO_GOAL_MAP__VALUE = AdvisePackage.eINSTANCE.getEStringToGoalMap_Value();
		EClass ESTRING_TO_SKILL_MAP = AdvisePackage.eINSTANCE.getEStringToSkillMap();
		EAttribute ESTRING_TO_SKILL_MAP__KEY = AdvisePackage.eINSTANCE.getEStringToSkillMap_Key();
		EReference ESTRING_TO_SKILL_MAP__VALUE = AdvisePackage.eINSTANCE.getEStringToSkillMap_Value();
		EClass ESTRING_TO_SYSTEM_SV_MAP = AdvisePackage.eINSTANCE.getEStringToSystemSVMap();
		EAttribute ESTRING_TO_SYSTEM_SV_MAP__KEY = AdvisePackage.eINSTANCE.getEStringToSystemSVMap_Key();
		EReference ESTRING_TO_SYSTEM_SV_MAP__VALUE = AdvisePackage.eINSTANCE.getEStringToSystemSVMap_Value();
		EClass ESTRING_TO_STEP_MAP = AdvisePackage.eINSTANCE.getEStringToStepMap();
		EAttribute ESTRING_TO_STEP_MAP__KEY = AdvisePackage.eINSTANCE.getEStringToStepMap_Key();
		EReference ESTRING_TO_STEP_MAP__VALUE = AdvisePackage.eINSTANCE.getEStringToStepMap_Value();
		EClass IATTACK_EXECUTION_GRAPH_LISTENER = AdvisePackage.eINSTANCE.getIAttackExecutionGraphListener();
		EClass IAEG_NODE_LISTENER = AdvisePackage.eINSTANCE.getIAEGNodeListener();
		EClass IOUTCOME_LISTENER = AdvisePackage.eINSTANCE.getIOutcomeListener();
		EClass IADVERSARY_PROFILE_LISTENER = AdvisePackage.eINSTANCE.getIAdversaryProfileListener();
		EClass ADVISE_DOCUMENTOR = AdvisePackage.eINSTANCE.getAdviseDocumentor();
		/**
		 * The enum metaobject for classifier 28. It is the only EEnum in the list; every other
		 * constant is an EClass or one of its features.
		 */
		EEnum AEG_NODE_TYPE = AdvisePackage.eINSTANCE.getAEGNodeType();
	}
}
