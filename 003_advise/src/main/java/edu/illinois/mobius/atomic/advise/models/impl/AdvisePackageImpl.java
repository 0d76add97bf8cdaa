/*
 * Builds and registers the Ecore metadata for the attack execution graph model: its classes, their
 * attributes and references, the operations they declare, and the enum of node kinds. Callers go
 * through the static init method. It reuses or creates the single package object, makes the
 * packages it depends on load, then runs createPackageContents followed by
 * initializePackageContents, freezes the result and stores it in the global package registry under
 * its namespace URI. The first phase only allocates classes and numbered features. The second
 * fills in names, types, bounds, defaults, supertypes and opposite references. The many getters
 * find those features by position in each class's own feature list, so they depend on the creation
 * order in createPackageContents.
 */
package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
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
import edu.illinois.mobius.atomic.advise.models.IAEGNodeListener;
import edu.illinois.mobius.atomic.advise.models.IAdversaryProfileListener;
import edu.illinois.mobius.atomic.advise.models.IAttackExecutionGraphListener;
import edu.illinois.mobius.atomic.advise.models.IOutcomeListener;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;
import edu.illinois.mobius.atomic.models.AtomicPackage;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;

import java.util.Map;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.emf.ecore.xml.type.XMLTypePackage;

/**
 * An implementation of the model <b>Package</b>.
 */
public class AdvisePackageImpl extends EPackageImpl implements AdvisePackage {
    /**
     * Each EClass field starts null and is assigned once by createPackageContents. The getters
     * return these fields directly, so reading them before init has run yields null.
     */
    private EClass adviseAtomicModelEClass = null;

    private EClass aegNodeEClass = null;

    private EClass skillEClass = null;

    private EClass knowledgeEClass = null;

    private EClass accessEClass = null;

    private EClass stepEClass = null;

    private EClass goalEClass = null;

    private EClass systemSVEClass = null;

    private EClass attackExecutionGraphEClass = null;

    private EClass adversaryProfileEClass = null;

    private EClass arcEClass = null;

    private EClass outcomeEClass = null;

    private EClass codeObjectEClass = null;

    /**
     * SkillToEStringMap, GoalToEStringMap and the EStringTo... classes further down are map entry
     * classes. initializePackageContents binds them to Map.Entry with a key and a value feature,
     * so a reference typed by one of them holds key/value entries rather than plain objects.
     */
    private EClass skillToEStringMapEClass = null;

    private EClass goalToEStringMapEClass = null;

    private EClass adviseAtomicModelFactoryEClass = null;

    private EClass eStringToOutcomeMapEClass = null;

    private EClass eStringToAccessMapEClass = null;

    private EClass eStringToKnowledgeMapEClass = null;

    private EClass eStringToGoalMapEClass = null;

    private EClass eStringToSkillMapEClass = null;

    private EClass eStringToSystemSVMapEClass = null;

    private EClass eStringToStepMapEClass = null;

    /**
     * The four listener classes and AdviseDocumentor get no features in createPackageContents;
     * initializePackageContents gives the listeners only handler operations.
     */
    private EClass iAttackExecutionGraphListenerEClass = null;

    private EClass iaegNodeListenerEClass = null;

    private EClass iOutcomeListenerEClass = null;

    private EClass iAdversaryProfileListenerEClass = null;

    private EClass adviseDocumentorEClass = null;

    /**
     * Holds the node-kind enum, created last with classifier ID 28 after the 28 classes numbered 0
     * to 27.
     */
    private EEnum aegNodeTypeEEnum = null;

    /**
     * Private, so instances come only through init. It passes the namespace URI that init and the
     * registry use as the lookup key, and the factory that getAdviseFactory later returns.
     */
    private AdvisePackageImpl() {
        super("http://www.mobius.illinois.edu/atomic/advise/", AdviseFactory.eINSTANCE);
    }

    /**
     * Static guard shared by every call to init; once true, init skips construction and answers
     * from the registry instead.
     */
    private static boolean isInited = false;

    /**
     * Returns the registered package, creating, initializing and registering it on the first call.
     */
    public static AdvisePackage init() {
        // On a repeat call the package is looked up, not rebuilt. On the first call, an object
        // already in the registry under the same URI is reused if it is an AdvisePackageImpl; any
        // other registry value, or none, leads to a new instance.
        if (isInited)
            return (AdvisePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/advise/");

        // Obtain or create and register package
        AdvisePackageImpl theAdvisePackage = (AdvisePackageImpl)(EPackage.Registry.INSTANCE.get("http://www.mobius.illinois.edu/atomic/advise/") instanceof AdvisePackageImpl ? EPackage.Registry.INSTANCE.get("http://www.mobius.illinois.edu/atomic/advise/") : new AdvisePackageImpl());

        // Set before the dependent packages are touched, so that if their initialization calls
        // back into init, the call returns early instead of starting a second build of this
        // package.
        isInited = true;

        // Initialize simple dependencies
        AtomicPackage.eINSTANCE.eClass();
        // Reading eINSTANCE and calling eClass makes AtomicPackage and XMLTypePackage initialize
        // and register themselves. initializePackageContents needs that, because it fetches both
        // from the registry by URI and uses their classifiers as supertypes and parameter types.
        XMLTypePackage.eINSTANCE.eClass();

        // Create package meta-data objects
        theAdvisePackage.createPackageContents();

        // Initialize created meta-data
        theAdvisePackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theAdvisePackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://www.mobius.illinois.edu/atomic/advise/", theAdvisePackage);
        // After freeze the metadata is meant to stay unchanged. The same object is both registered
        // and returned, so later init calls and registry lookups see this instance.
        return theAdvisePackage;
    }


    public EClass getAdviseAtomicModel() {
        return adviseAtomicModelEClass;
    }

    /**
     * Indexes the class's own feature list, not its feature ID: aeg was created first, so it sits
     * at index 0, while the feature ID given to createEReference is 9. Reordering the create calls
     * would make these getters return the wrong feature.
     */
    public EReference getAdviseAtomicModel_Aeg() {
        return (EReference)adviseAtomicModelEClass.getEStructuralFeatures().get(0);
    }

    public EReference getAdviseAtomicModel_Adversary() {
        return (EReference)adviseAtomicModelEClass.getEStructuralFeatures().get(1);
    }

    public EClass getAEGNode() {
        return aegNodeEClass;
    }

    /**
     * xpos is at list index 0 although its feature ID is 3. Feature IDs count the name, codename
     * and useDefault features inherited from CodeObject, while getEStructuralFeatures holds only
     * the nine features declared on AEGNode, at indexes 0 to 8 in creation order.
     */
    public EAttribute getAEGNode_Xpos() {
        return (EAttribute)aegNodeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getAEGNode_Ypos() {
        return (EAttribute)aegNodeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getAEGNode_EditMask() {
        return (EAttribute)aegNodeEClass.getEStructuralFeatures().get(2);
    }

    public EReference getAEGNode_SourceArcs() {
        return (EReference)aegNodeEClass.getEStructuralFeatures().get(3);
    }

    public EReference getAEGNode_TargetArcs() {
        return (EReference)aegNodeEClass.getEStructuralFeatures().get(4);
    }

    public EReference getAEGNode_AttackExecutionGraph() {
        return (EReference)aegNodeEClass.getEStructuralFeatures().get(5);
    }

    public EAttribute getAEGNode_Height() {
        return (EAttribute)aegNodeEClass.getEStructuralFeatures().get(6);
    }

    public EAttribute getAEGNode_Width() {
        return (EAttribute)aegNodeEClass.getEStructuralFeatures().get(7);
    }

    /**
     * The listeners feature returned here is declared transient in initializePackageContents, so
     * it is not written out when the model is saved.
     */
    public EReference getAEGNode_Listeners() {
        return (EReference)aegNodeEClass.getEStructuralFeatures().get(8);
    }

    public EClass getSkill() {
        return skillEClass;
    }

    public EClass getKnowledge() {
        return knowledgeEClass;
    }

    public EClass getAccess() {
        return accessEClass;
    }

    public EClass getStep() {
        return stepEClass;
    }

    /**
     * Step's own four features sit at list indexes 0 to 3 but have feature IDs 12 to 15. They come
     * after the three CodeObject features and nine AEGNode features that Step inherits.
     */
    public EReference getStep_Outcomes() {
        return (EReference)stepEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getStep_Preconditions() {
        return (EAttribute)stepEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getStep_Cost() {
        return (EAttribute)stepEClass.getEStructuralFeatures().get(2);
    }

    public EReference getStep_Timing() {
        return (EReference)stepEClass.getEStructuralFeatures().get(3);
    }

    public EClass getGoal() {
        return goalEClass;
    }

    public EClass getSystemSV() {
        return systemSVEClass;
    }

    /**
     * SystemSV also inherits AEGNode, so its two attributes likewise have feature IDs 12 and 13
     * while sitting at indexes 0 and 1.
     */
    public EAttribute getSystemSV_SvType() {
        return (EAttribute)systemSVEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getSystemSV_InitialValue() {
        return (EAttribute)systemSVEClass.getEStructuralFeatures().get(1);
    }

    public EClass getAttackExecutionGraph() {
        return attackExecutionGraphEClass;
    }

    /**
     * The graph's only supertype, IAEGNodeListener, declares no features, so list index and
     * feature ID match here, both running from 0 to 8.
     */
    public EReference getAttackExecutionGraph_SkillElements() {
        return (EReference)attackExecutionGraphEClass.getEStructuralFeatures().get(0);
    }

    public EReference getAttackExecutionGraph_KnowledgeElements() {
        return (EReference)attackExecutionGraphEClass.getEStructuralFeatures().get(1);
    }

    public EReference getAttackExecutionGraph_AccessElements() {
        return (EReference)attackExecutionGraphEClass.getEStructuralFeatures().get(2);
    }

    public EReference getAttackExecutionGraph_StepElements() {
        return (EReference)attackExecutionGraphEClass.getEStructuralFeatures().get(3);
    }

    public EReference getAttackExecutionGraph_GoalElements() {
        return (EReference)attackExecutionGraphEClass.getEStructuralFeatures().get(4);
    }

    public EReference getAttackExecutionGraph_ArcElements() {
        return (EReference)attackExecutionGraphEClass.getEStructuralFeatures().get(5);
    }

    public EReference getAttackExecutionGraph_AdviseModel() {
        return (EReference)attackExecutionGraphEClass.getEStructuralFeatures().get(6);
    }

    public EReference getAttackExecutionGraph_Listeners() {
        return (EReference)attackExecutionGraphEClass.getEStructuralFeatures().get(7);
    }

    public EReference getAttackExecutionGraph_SystemSVElements() {
        return (EReference)attackExecutionGraphEClass.getEStructuralFeatures().get(8);
    }

    public EClass getAdversaryProfile() {
        return adversaryProfileEClass;
    }

    /**
     * AdversaryProfile inherits CodeObject's three features, and IAttackExecutionGraphListener
     * adds none. Horizon therefore has feature ID 3 but list index 0, and listeners has ID 11 and
     * index 8.
     */
    public EAttribute getAdversaryProfile_Horizon() {
        return (EAttribute)adversaryProfileEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getAdversaryProfile_CostOfDetection() {
        return (EAttribute)adversaryProfileEClass.getEStructuralFeatures().get(1);
    }

    public EReference getAdversaryProfile_AdviseModel() {
        return (EReference)adversaryProfileEClass.getEStructuralFeatures().get(2);
    }

    public EReference getAdversaryProfile_AccessInit() {
        return (EReference)adversaryProfileEClass.getEStructuralFeatures().get(3);
    }

    public EReference getAdversaryProfile_GoalInit() {
        return (EReference)adversaryProfileEClass.getEStructuralFeatures().get(4);
    }

    public EReference getAdversaryProfile_GoalPayoff() {
        return (EReference)adversaryProfileEClass.getEStructuralFeatures().get(5);
    }

    public EReference getAdversaryProfile_KnowledgeInit() {
        return (EReference)adversaryProfileEClass.getEStructuralFeatures().get(6);
    }

    public EReference getAdversaryProfile_SkillInit() {
        return (EReference)adversaryProfileEClass.getEStructuralFeatures().get(7);
    }

    public EReference getAdversaryProfile_Listeners() {
        return (EReference)adversaryProfileEClass.getEStructuralFeatures().get(8);
    }

    public EClass getArc() {
        return arcEClass;
    }

    /**
     * Arc's supertype has no features, so its five features have the same index and ID, 0 to 4,
     * with the graph back-reference first.
     */
    public EReference getArc_AttackExecutionGraph() {
        return (EReference)arcEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getArc_SourceName() {
        return (EAttribute)arcEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getArc_TargetName() {
        return (EAttribute)arcEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getArc_SourceType() {
        return (EAttribute)arcEClass.getEStructuralFeatures().get(3);
    }

    public EAttribute getArc_TargetType() {
        return (EAttribute)arcEClass.getEStructuralFeatures().get(4);
    }

    public EClass getOutcome() {
        return outcomeEClass;
    }

    public EAttribute getOutcome_Name() {
        return (EAttribute)outcomeEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getOutcome_Probability() {
        return (EAttribute)outcomeEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getOutcome_Detection() {
        return (EAttribute)outcomeEClass.getEStructuralFeatures().get(2);
    }

    public EAttribute getOutcome_Effects() {
        return (EAttribute)outcomeEClass.getEStructuralFeatures().get(3);
    }

    public EReference getOutcome_Listeners() {
        return (EReference)outcomeEClass.getEStructuralFeatures().get(4);
    }

    public EClass getCodeObject() {
        return codeObjectEClass;
    }

    public EAttribute getCodeObject_Name() {
        return (EAttribute)codeObjectEClass.getEStructuralFeatures().get(0);
    }

    public EAttribute getCodeObject_Codename() {
        return (EAttribute)codeObjectEClass.getEStructuralFeatures().get(1);
    }

    public EAttribute getCodeObject_UseDefault() {
        return (EAttribute)codeObjectEClass.getEStructuralFeatures().get(2);
    }

    public EClass getSkillToEStringMap() {
        return skillToEStringMapEClass;
    }

    /**
     * In this entry class the value attribute was created before the key reference, the reverse of
     * the EStringTo... entry classes. Value is at index 0 and key at 1 here, and GoalToEStringMap
     * follows the same order.
     */
    public EAttribute getSkillToEStringMap_Value() {
        return (EAttribute)skillToEStringMapEClass.getEStructuralFeatures().get(0);
    }

    public EReference getSkillToEStringMap_Key() {
        return (EReference)skillToEStringMapEClass.getEStructuralFeatures().get(1);
    }

    public EClass getGoalToEStringMap() {
        return goalToEStringMapEClass;
    }

    public EAttribute getGoalToEStringMap_Value() {
        return (EAttribute)goalToEStringMapEClass.getEStructuralFeatures().get(0);
    }

    public EReference getGoalToEStringMap_Key() {
        return (EReference)goalToEStringMapEClass.getEStructuralFeatures().get(1);
    }

    public EClass getAdviseAtomicModelFactory() {
        return adviseAtomicModelFactoryEClass;
    }

    public EClass getEStringToOutcomeMap() {
        return eStringToOutcomeMapEClass;
    }

    /**
     * For every string-keyed entry class the key attribute is at index 0 and the value reference
     * at index 1, matching the create order in createPackageContents.
     */
    public EAttribute getEStringToOutcomeMap_Key() {
        return (EAttribute)eStringToOutcomeMapEClass.getEStructuralFeatures().get(0);
    }

    public EReference getEStringToOutcomeMap_Value() {
        return (EReference)eStringToOutcomeMapEClass.getEStructuralFeatures().get(1);
    }

    public EClass getEStringToAccessMap() {
        return eStringToAccessMapEClass;
    }

    public EAttribute getEStringToAccessMap_Key() {
        return (EAttribute)eStringToAccessMapEClass.getEStructuralFeatures().get(0);
    }

    public EReference getEStringToAccessMap_Value() {
        return (EReference)eStringToAccessMapEClass.getEStructuralFeatures().get(1);
    }

    public EClass getEStringToKnowledgeMap() {
        return eStringToKnowledgeMapEClass;
    }

    public EAttribute getEStringToKnowledgeMap_Key() {
        return (EAttribute)eStringToKnowledgeMapEClass.getEStructuralFeatures().get(0);
    }

    public EReference getEStringToKnowledgeMap_Value() {
        return (EReference)eStringToKnowledgeMapEClass.getEStructuralFeatures().get(1);
    }

    public EClass getEStringToGoalMap() {
        return eStringToGoalMapEClass;
    }

    public EAttribute getEStringToGoalMap_Key() {
        return (EAttribute)eStringToGoalMapEClass.getEStructuralFeatures().get(0);
    }

    public EReference getEStringToGoalMap_Value() {
        return (EReference)eStringToGoalMapEClass.getEStructuralFeatures().get(1);
    }

    public EClass getEStringToSkillMap() {
        return eStringToSkillMapEClass;
    }

    public EAttribute getEStringToSkillMap_Key() {
        return (EAttribute)eStringToSkillMapEClass.getEStructuralFeatures().get(0);
    }

    public EReference getEStringToSkillMap_Value() {
        return (EReference)eStringToSkillMapEClass.getEStructuralFeatures().get(1);
    }

    public EClass getEStringToSystemSVMap() {
        return eStringToSystemSVMapEClass;
    }

    public EAttribute getEStringToSystemSVMap_Key() {
        return (EAttribute)eStringToSystemSVMapEClass.getEStructuralFeatures().get(0);
    }

    public EReference getEStringToSystemSVMap_Value() {
        return (EReference)eStringToSystemSVMapEClass.getEStructuralFeatures().get(1);
    }

    public EClass getEStringToStepMap() {
        return eStringToStepMapEClass;
    }

    public EAttribute getEStringToStepMap_Key() {
        return (EAttribute)eStringToStepMapEClass.getEStructuralFeatures().get(0);
    }

    public EReference getEStringToStepMap_Value() {
        return (EReference)eStringToStepMapEClass.getEStructuralFeatures().get(1);
    }

    /**
     * The listener interfaces and AdviseDocumentor have no features, so only the class itself is
     * exposed for them.
     */
    public EClass getIAttackExecutionGraphListener() {
        return iAttackExecutionGraphListenerEClass;
    }

    public EClass getIAEGNodeListener() {
        return iaegNodeListenerEClass;
    }

    public EClass getIOutcomeListener() {
        return iOutcomeListenerEClass;
    }

    public EClass getIAdversaryProfileListener() {
        return iAdversaryProfileListenerEClass;
    }

    public EClass getAdviseDocumentor() {
        return adviseDocumentorEClass;
    }

    public EEnum getAEGNodeType() {
        return aegNodeTypeEEnum;
    }

    /**
     * Returns the factory handed to the superclass constructor, cast back to the model's own
     * factory interface.
     */
    public AdviseFactory getAdviseFactory() {
        return (AdviseFactory)getEFactoryInstance();
    }

    /**
     * Guards createPackageContents. It is set at the start of that method, so a second call, even
     * one made while the first is still running, does nothing.
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first.
     */
    public void createPackageContents() {
        if (isCreated) return;
        isCreated = true;

        // Create classes and their features
        adviseAtomicModelEClass = createEClass(0);
        // The createEClass argument is the classifier ID, and the second argument of
        // createEReference or createEAttribute is the feature ID within the full class, inherited
        // features included. These two get IDs 9 and 10 but list indexes 0 and 1, which is what
        // getAdviseAtomicModel_Aeg and getAdviseAtomicModel_Adversary read.
        createEReference(adviseAtomicModelEClass, 9);
        createEReference(adviseAtomicModelEClass, 10);

        // AEGNode's features take IDs 3 to 11 because its supertype CodeObject holds 0 to 2. The
        // order here fixes the list indexes the getters use: xpos, ypos, editMask, sourceArcs,
        // targetArcs, attackExecutionGraph, height, width, listeners.
        aegNodeEClass = createEClass(1);
        createEAttribute(aegNodeEClass, 3);
        createEAttribute(aegNodeEClass, 4);
        createEAttribute(aegNodeEClass, 5);
        createEReference(aegNodeEClass, 6);
        createEReference(aegNodeEClass, 7);
        createEReference(aegNodeEClass, 8);
        createEAttribute(aegNodeEClass, 9);
        createEAttribute(aegNodeEClass, 10);
        createEReference(aegNodeEClass, 11);

        // Skill, Knowledge, Access and Goal declare no features of their own; all their state
        // comes from AEGNode and CodeObject.
        skillEClass = createEClass(2);

        knowledgeEClass = createEClass(3);

        accessEClass = createEClass(4);

        // Step and SystemSV both continue AEGNode's numbering at 12, since each inherits the same
        // twelve features. Feature IDs are per class, so the overlap between the two classes does
        // not clash.
        stepEClass = createEClass(5);
        createEReference(stepEClass, 12);
        createEAttribute(stepEClass, 13);
        createEAttribute(stepEClass, 14);
        createEReference(stepEClass, 15);

        goalEClass = createEClass(6);

        systemSVEClass = createEClass(7);
        createEAttribute(systemSVEClass, 12);
        createEAttribute(systemSVEClass, 13);

        // The graph's nine references start at ID 0 because its supertype contributes no features.
        attackExecutionGraphEClass = createEClass(8);
        createEReference(attackExecutionGraphEClass, 0);
        createEReference(attackExecutionGraphEClass, 1);
        createEReference(attackExecutionGraphEClass, 2);
        createEReference(attackExecutionGraphEClass, 3);
        createEReference(attackExecutionGraphEClass, 4);
        createEReference(attackExecutionGraphEClass, 5);
        createEReference(attackExecutionGraphEClass, 6);
        createEReference(attackExecutionGraphEClass, 7);
        createEReference(attackExecutionGraphEClass, 8);

        // AdversaryProfile continues after CodeObject's three features: horizon and
        // costOfDetection are 3 and 4, and the seven references run from 5 to 11.
        adversaryProfileEClass = createEClass(9);
        createEAttribute(adversaryProfileEClass, 3);
        createEAttribute(adversaryProfileEClass, 4);
        createEReference(adversaryProfileEClass, 5);
        createEReference(adversaryProfileEClass, 6);
        createEReference(adversaryProfileEClass, 7);
        createEReference(adversaryProfileEClass, 8);
        createEReference(adversaryProfileEClass, 9);
        createEReference(adversaryProfileEClass, 10);
        createEReference(adversaryProfileEClass, 11);

        arcEClass = createEClass(10);
        createEReference(arcEClass, 0);
        createEAttribute(arcEClass, 1);
        createEAttribute(arcEClass, 2);
        createEAttribute(arcEClass, 3);
        createEAttribute(arcEClass, 4);

        // Outcome and CodeObject have no supertype in this package, so their features are numbered
        // from 0, with IDs equal to list indexes.
        outcomeEClass = createEClass(11);
        createEAttribute(outcomeEClass, 0);
        createEAttribute(outcomeEClass, 1);
        createEAttribute(outcomeEClass, 2);
        createEAttribute(outcomeEClass, 3);
        createEReference(outcomeEClass, 4);

        codeObjectEClass = createEClass(12);
        createEAttribute(codeObjectEClass, 0);
        createEAttribute(codeObjectEClass, 1);
        createEAttribute(codeObjectEClass, 2);

        // Value is created before key here, which is why getSkillToEStringMap_Value reads index 0
        // and the key getter reads index 1.
        skillToEStringMapEClass = createEClass(13);
        createEAttribute(skillToEStringMapEClass, 0);
        createEReference(skillToEStringMapEClass, 1);

        goalToEStringMapEClass = createEClass(14);
        createEAttribute(goalToEStringMapEClass, 0);
        createEReference(goalToEStringMapEClass, 1);

        // The factory class gets no features; its supertype comes from AtomicPackage during
        // initialization.
        adviseAtomicModelFactoryEClass = createEClass(15);

        // Each string-keyed entry class creates its key attribute first and its value reference
        // second, giving key index 0 and value index 1.
        eStringToOutcomeMapEClass = createEClass(16);
        createEAttribute(eStringToOutcomeMapEClass, 0);
        createEReference(eStringToOutcomeMapEClass, 1);

        eStringToAccessMapEClass = createEClass(17);
        createEAttribute(eStringToAccessMapEClass, 0);
        createEReference(eStringToAccessMapEClass, 1);

        eStringToKnowledgeMapEClass = createEClass(18);
        createEAttribute(eStringToKnowledgeMapEClass, 0);
        createEReference(eStringToKnowledgeMapEClass, 1);

        eStringToGoalMapEClass = createEClass(19);
        createEAttribute(eStringToGoalMapEClass, 0);
        createEReference(eStringToGoalMapEClass, 1);

        eStringToSkillMapEClass = createEClass(20);
        createEAttribute(eStringToSkillMapEClass, 0);
        createEReference(eStringToSkillMapEClass, 1);

        eStringToSystemSVMapEClass = createEClass(21);
        createEAttribute(eStringToSystemSVMapEClass, 0);
        createEReference(eStringToSystemSVMapEClass, 1);

        eStringToStepMapEClass = createEClass(22);
        createEAttribute(eStringToStepMapEClass, 0);
        createEReference(eStringToStepMapEClass, 1);

        // The listener interfaces and AdviseDocumentor are created empty; only operations and
        // supertypes are added to them later.
        iAttackExecutionGraphListenerEClass = createEClass(23);

        iaegNodeListenerEClass = createEClass(24);

        iOutcomeListenerEClass = createEClass(25);

        iAdversaryProfileListenerEClass = createEClass(26);

        adviseDocumentorEClass = createEClass(27);

        // Create enums
        aegNodeTypeEEnum = createEEnum(28);
    }

    /**
     * Guards initializePackageContents the same way isCreated guards createPackageContents, by
     * being set before any work is done.
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     */
    public void initializePackageContents() {
        // This phase relies on createPackageContents having run first, because the init calls
        // below read features through the index-based getters.
        if (isInitialized) return;
        isInitialized = true;

        // Initialize package
        setName("models");
        // The namespace URI set here is the same string used by the constructor, by init's
        // registry lookups and by createResource at the end.
        setNsPrefix("models");
        setNsURI("http://www.mobius.illinois.edu/atomic/advise/");

        // Obtain other dependent packages
        AtomicPackage theAtomicPackage = (AtomicPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/atomic/");
        // These lookups return whatever is registered under each URI at this moment. Their
        // classifiers are used below as supertypes, reference types and attribute types.
        ProjectsPackage theProjectsPackage = (ProjectsPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.mobius.illinois.edu/projects");
        XMLTypePackage theXMLTypePackage = (XMLTypePackage)EPackage.Registry.INSTANCE.getEPackage(XMLTypePackage.eNS_URI);

        // Add supertypes to classes
        adviseAtomicModelEClass.getESuperTypes().add(theAtomicPackage.getBaseAtomicModel());
        // CodeObject sits at the root of the node hierarchy, so every node kind carries name,
        // codename and useDefault in addition to the AEGNode features.
        aegNodeEClass.getESuperTypes().add(this.getCodeObject());
        skillEClass.getESuperTypes().add(this.getAEGNode());
        knowledgeEClass.getESuperTypes().add(this.getAEGNode());
        accessEClass.getESuperTypes().add(this.getAEGNode());
        stepEClass.getESuperTypes().add(this.getAEGNode());
        // Step has two supertypes. The second makes every Step an IOutcomeListener, so a Step can
        // appear in an Outcome's listeners list, whose element type is IOutcomeListener.
        stepEClass.getESuperTypes().add(this.getIOutcomeListener());
        goalEClass.getESuperTypes().add(this.getAEGNode());
        systemSVEClass.getESuperTypes().add(this.getAEGNode());
        // The graph and Arc are both IAEGNodeListener, so either can be placed in an AEGNode's
        // listeners list.
        attackExecutionGraphEClass.getESuperTypes().add(this.getIAEGNodeListener());
        adversaryProfileEClass.getESuperTypes().add(this.getCodeObject());
        // Because IAttackExecutionGraphListener itself extends IAEGNodeListener, an
        // AdversaryProfile is also an IAEGNodeListener and can be held by a graph's listeners list
        // as well as a node's.
        adversaryProfileEClass.getESuperTypes().add(this.getIAttackExecutionGraphListener());
        arcEClass.getESuperTypes().add(this.getIAEGNodeListener());
        adviseAtomicModelFactoryEClass.getESuperTypes().add(theAtomicPackage.getBaseAtomicModelFactory());
        iAttackExecutionGraphListenerEClass.getESuperTypes().add(this.getIAEGNodeListener());
        // The documentor class takes its supertype from the projects package and adds no features
        // or operations of its own.
        adviseDocumentorEClass.getESuperTypes().add(theProjectsPackage.getProjectComponentDocumentor());

        // Initialize classes and features; add operations and parameters
        initEClass(adviseAtomicModelEClass, AdviseAtomicModel.class, "AdviseAtomicModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // aeg is a required single containment with no opposite, so the model owns its graph. The
        // graph's adviseModel reference is declared separately, so setting one side does not
        // update the other.
        initEReference(getAdviseAtomicModel_Aeg(), this.getAttackExecutionGraph(), null, "aeg", null, 1, 1, AdviseAtomicModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // adversary and AdversaryProfile.adviseModel are declared as each other's opposite, so
        // setting either end updates the other end. adversary is the containment side and owns the
        // profile.
        initEReference(getAdviseAtomicModel_Adversary(), this.getAdversaryProfile(), this.getAdversaryProfile_AdviseModel(), "adversary", null, 1, 1, AdviseAtomicModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Lists CodeObject's name attribute as the key attribute of this reference, which EMF can
        // use to identify the referenced profile.
        getAdviseAtomicModel_Adversary().getEKeys().add(this.getCodeObject_Name());

        // AEGNode is abstract, so only its subclasses are created. xpos, ypos and editMask are
        // required ints with no declared default.
        initEClass(aegNodeEClass, AEGNode.class, "AEGNode", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getAEGNode_Xpos(), ecorePackage.getEInt(), "xpos", null, 1, 1, AEGNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAEGNode_Ypos(), ecorePackage.getEInt(), "ypos", null, 1, 1, AEGNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAEGNode_EditMask(), ecorePackage.getEInt(), "editMask", null, 1, 1, AEGNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // sourceArcs and targetArcs are unbounded, non-containment references. Arcs are owned by
        // the graph's arcElements, and nodes only point at them, so removing a node does not
        // delete its arcs through containment.
        initEReference(getAEGNode_SourceArcs(), this.getArc(), null, "sourceArcs", null, 0, -1, AEGNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAEGNode_TargetArcs(), this.getArc(), null, "targetArcs", null, 0, -1, AEGNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The graph back-pointer has lower bound 0 and no opposite, so a node can exist outside
        // any graph, and a graph's containment maps do not set it automatically.
        initEReference(getAEGNode_AttackExecutionGraph(), this.getAttackExecutionGraph(), null, "attackExecutionGraph", null, 0, 1, AEGNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, !IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The default literal "50" is converted through the EInt data type, so new nodes start 50
        // wide and 50 high.
        initEAttribute(getAEGNode_Height(), ecorePackage.getEInt(), "height", "50", 1, 1, AEGNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAEGNode_Width(), ecorePackage.getEInt(), "width", "50", 1, 1, AEGNode.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Listeners are transient, so registrations are not saved and must be made again after a
        // model is loaded.
        initEReference(getAEGNode_Listeners(), this.getIAEGNodeListener(), null, "listeners", null, 0, -1, AEGNode.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Operations here only add descriptive metadata for methods; their behaviour lives in the
        // model classes. A null return type, as in setLocation below, declares a void operation.
        EOperation op = addEOperation(aegNodeEClass, ecorePackage.getEBoolean(), "canConnectTo", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "target", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(aegNodeEClass, ecorePackage.getEBoolean(), "isConstant", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(aegNodeEClass, null, "setLocation", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEInt(), "x", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEInt(), "y", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(aegNodeEClass, null, "setSize", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEInt(), "width", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEInt(), "height", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(aegNodeEClass, null, "notifyListenersAEGNodeLocationChanged", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(aegNodeEClass, null, "notifyListenersAEGNodeSizeChanged", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(aegNodeEClass, this.getAEGNodeType(), "getType", 0, 1, IS_UNIQUE, IS_ORDERED);

        // The rename notification carries the old name, which matches the node and oldName pair
        // taken by handleAEGNodeRenamed in IAEGNodeListener.
        op = addEOperation(aegNodeEClass, null, "notifyListenersAEGNodeRenamed", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);

        // Each concrete node class redeclares canConnectTo and getType for its own kind. Skill is
        // the only one that also redeclares isConstant.
        initEClass(skillEClass, Skill.class, "Skill", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        op = addEOperation(skillEClass, ecorePackage.getEBoolean(), "canConnectTo", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "target", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(skillEClass, ecorePackage.getEBoolean(), "isConstant", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(skillEClass, this.getAEGNodeType(), "getType", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(knowledgeEClass, Knowledge.class, "Knowledge", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        op = addEOperation(knowledgeEClass, ecorePackage.getEBoolean(), "canConnectTo", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "target", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(knowledgeEClass, this.getAEGNodeType(), "getType", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(accessEClass, Access.class, "Access", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        op = addEOperation(accessEClass, ecorePackage.getEBoolean(), "canConnectTo", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "target", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(accessEClass, this.getAEGNodeType(), "getType", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(stepEClass, Step.class, "Step", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Each outcomes entry is contained by the Step, and each entry in turn contains its
        // Outcome, so a Step owns its outcomes under string keys and deleting the Step removes
        // them.
        initEReference(getStep_Outcomes(), this.getEStringToOutcomeMap(), null, "outcomes", null, 0, -1, Step.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // preconditions and cost are required strings whose default is the empty string rather
        // than null.
        initEAttribute(getStep_Preconditions(), ecorePackage.getEString(), "preconditions", "", 1, 1, Step.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getStep_Cost(), ecorePackage.getEString(), "cost", "", 1, 1, Step.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // timing is a required, contained Distribution from the projects package, so each Step
        // owns its own timing object.
        initEReference(getStep_Timing(), theProjectsPackage.getDistribution(), null, "timing", null, 1, 1, Step.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        op = addEOperation(stepEClass, ecorePackage.getEBoolean(), "canConnectTo", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "target", 0, 1, IS_UNIQUE, IS_ORDERED);

        // These two operations return unbounded lists of AEGNode, given by the upper bound of -1.
        addEOperation(stepEClass, this.getAEGNode(), "getAffectedStateVariables", 0, -1, IS_UNIQUE, IS_ORDERED);

        addEOperation(stepEClass, this.getAEGNode(), "getEnablingStateVariables", 0, -1, IS_UNIQUE, IS_ORDERED);

        addEOperation(stepEClass, this.getAEGNodeType(), "getType", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(stepEClass, null, "addOutcome", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getOutcome(), "o", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(stepEClass, null, "removeOutcome", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getOutcome(), "o", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(stepEClass, null, "initOutcomes", 0, 1, IS_UNIQUE, IS_ORDERED);

        // The same updateCode signature with old and new code names is declared on the graph and
        // on Outcome as well.
        op = addEOperation(stepEClass, null, "updateCode", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldCodeName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newCodeName", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(goalEClass, Goal.class, "Goal", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        op = addEOperation(goalEClass, ecorePackage.getEBoolean(), "canConnectTo", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "target", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(goalEClass, this.getAEGNodeType(), "getType", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(systemSVEClass, SystemSV.class, "SystemSV", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // svType is typed by the projects package's CppPrimitiveType with default literal "short".
        // initialValue is an optional string with no default.
        initEAttribute(getSystemSV_SvType(), theProjectsPackage.getCppPrimitiveType(), "svType", "short", 0, 1, SystemSV.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getSystemSV_InitialValue(), ecorePackage.getEString(), "initialValue", null, 0, 1, SystemSV.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        op = addEOperation(systemSVEClass, ecorePackage.getEBoolean(), "canConnectTo", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "target", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(systemSVEClass, this.getAEGNodeType(), "getType", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(attackExecutionGraphEClass, AttackExecutionGraph.class, "AttackExecutionGraph", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Every node kind has its own string-keyed map owned by the graph, and getNode below takes
        // both a name and an AEGNodeType to select among them.
        initEReference(getAttackExecutionGraph_SkillElements(), this.getEStringToSkillMap(), null, "skillElements", null, 0, -1, AttackExecutionGraph.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAttackExecutionGraph_KnowledgeElements(), this.getEStringToKnowledgeMap(), null, "knowledgeElements", null, 0, -1, AttackExecutionGraph.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAttackExecutionGraph_AccessElements(), this.getEStringToAccessMap(), null, "accessElements", null, 0, -1, AttackExecutionGraph.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAttackExecutionGraph_StepElements(), this.getEStringToStepMap(), null, "stepElements", null, 0, -1, AttackExecutionGraph.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAttackExecutionGraph_GoalElements(), this.getEStringToGoalMap(), null, "goalElements", null, 0, -1, AttackExecutionGraph.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Arcs are kept in a plain contained list, not a map. Because Arc.attackExecutionGraph is
        // the opposite, adding an arc here also sets the arc's graph, and removing it clears that.
        initEReference(getAttackExecutionGraph_ArcElements(), this.getArc(), this.getArc_AttackExecutionGraph(), "arcElements", null, 0, -1, AttackExecutionGraph.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // adviseModel is not the opposite of AdviseAtomicModel.aeg, so it has to be set on its
        // own.
        initEReference(getAttackExecutionGraph_AdviseModel(), this.getAdviseAtomicModel(), null, "adviseModel", null, 0, 1, AttackExecutionGraph.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAttackExecutionGraph_Listeners(), this.getIAttackExecutionGraphListener(), null, "listeners", null, 0, -1, AttackExecutionGraph.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAttackExecutionGraph_SystemSVElements(), this.getEStringToSystemSVMap(), null, "systemSVElements", null, 0, -1, AttackExecutionGraph.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        op = addEOperation(attackExecutionGraphEClass, null, "addNode", 0, 1, !IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "node", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(attackExecutionGraphEClass, ecorePackage.getEBoolean(), "removeNode", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "node", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(attackExecutionGraphEClass, ecorePackage.getEBoolean(), "nodeNameExists", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(attackExecutionGraphEClass, this.getAEGNode(), "getAllNodes", 0, -1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(attackExecutionGraphEClass, null, "addArc", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getArc(), "arc", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(attackExecutionGraphEClass, null, "removeArc", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getArc(), "arc", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(attackExecutionGraphEClass, this.getAEGNode(), "getNode", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNodeType(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(attackExecutionGraphEClass, null, "notifyListenersAEGNodeRemoved", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "node", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(attackExecutionGraphEClass, null, "notifyListenersAEGNodeAdded", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "node", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(attackExecutionGraphEClass, null, "notifyListenersArcAdded", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getArc(), "arc", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(attackExecutionGraphEClass, null, "notifyListenersArcRemoved", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getArc(), "arc", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(attackExecutionGraphEClass, null, "checkForDoNothingStep", 0, 1, IS_UNIQUE, IS_ORDERED);

        // getNewNodeNumber takes a node kind and returns an int.
        op = addEOperation(attackExecutionGraphEClass, ecorePackage.getEInt(), "getNewNodeNumber", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNodeType(), "type", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(attackExecutionGraphEClass, null, "updateArcs", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldCodeName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newCodeName", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(attackExecutionGraphEClass, null, "updateCode", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldCodeName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newCodeName", 0, 1, IS_UNIQUE, IS_ORDERED);

        // drawTracePaths takes a file name string; eraseTracePaths and areTracePathsVisible take
        // no arguments.
        op = addEOperation(attackExecutionGraphEClass, null, "drawTracePaths", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "fname", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(attackExecutionGraphEClass, null, "eraseTracePaths", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(attackExecutionGraphEClass, ecorePackage.getEBoolean(), "areTracePathsVisible", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(adversaryProfileEClass, AdversaryProfile.class, "AdversaryProfile", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // horizon is kept as a string with default "1", and costOfDetection is an optional string
        // with no default.
        initEAttribute(getAdversaryProfile_Horizon(), ecorePackage.getEString(), "horizon", "1", 0, 1, AdversaryProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getAdversaryProfile_CostOfDetection(), ecorePackage.getEString(), "costOfDetection", null, 0, 1, AdversaryProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAdversaryProfile_AdviseModel(), this.getAdviseAtomicModel(), this.getAdviseAtomicModel_Adversary(), "adviseModel", null, 0, 1, AdversaryProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // accessInit, goalInit, goalPayoff, knowledgeInit and skillInit all use the projects
        // package's EStringToEString entry type, so each is a contained string-to-string map owned
        // by the profile.
        initEReference(getAdversaryProfile_AccessInit(), theProjectsPackage.getEStringToEString(), null, "accessInit", null, 0, -1, AdversaryProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAdversaryProfile_GoalInit(), theProjectsPackage.getEStringToEString(), null, "goalInit", null, 0, -1, AdversaryProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAdversaryProfile_GoalPayoff(), theProjectsPackage.getEStringToEString(), null, "goalPayoff", null, 0, -1, AdversaryProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAdversaryProfile_KnowledgeInit(), theProjectsPackage.getEStringToEString(), null, "knowledgeInit", null, 0, -1, AdversaryProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAdversaryProfile_SkillInit(), theProjectsPackage.getEStringToEString(), null, "skillInit", null, 0, -1, AdversaryProfile.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getAdversaryProfile_Listeners(), this.getIAdversaryProfileListener(), null, "listeners", null, 0, -1, AdversaryProfile.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Both dummy operations return an AdversaryProfile and take no parameters.
        addEOperation(adversaryProfileEClass, this.getAdversaryProfile(), "createAddedAttributesDummy", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(adversaryProfileEClass, this.getAdversaryProfile(), "createAllAvailableAttributesDummy", 0, 1, IS_UNIQUE, IS_ORDERED);

        // The four clone operations each take another AdversaryProfile as their only parameter.
        op = addEOperation(adversaryProfileEClass, null, "cloneAccess", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAdversaryProfile(), "adv", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(adversaryProfileEClass, null, "cloneKnowledge", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAdversaryProfile(), "adv", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(adversaryProfileEClass, null, "cloneGoals", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAdversaryProfile(), "adv", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(adversaryProfileEClass, null, "cloneSkills", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAdversaryProfile(), "adv", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(adversaryProfileEClass, null, "removeGoal", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "name", 0, 1, IS_UNIQUE, IS_ORDERED);

        // The five notify operations share the parameters oldName, newName and newValue. Each
        // matches a handler of the same shape in IAdversaryProfileListener.
        op = addEOperation(adversaryProfileEClass, null, "notifyListenersAccessInitChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(adversaryProfileEClass, null, "notifyListenersKnowledgeInitChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(adversaryProfileEClass, null, "notifyListenersSkillInitChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(adversaryProfileEClass, null, "notifyListenersGoalInitChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(adversaryProfileEClass, null, "notifyListenersGoalPayoffChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(arcEClass, Arc.class, "Arc", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // This is the opposite end of arcElements, so it is kept in step with the graph's arc list
        // automatically.
        initEReference(getArc_AttackExecutionGraph(), this.getAttackExecutionGraph(), this.getAttackExecutionGraph_ArcElements(), "attackExecutionGraph", null, 0, 1, Arc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // An arc stores its endpoints as names plus AEGNodeType values, all required, not as
        // references. getSource and getTarget below are operations, not stored features.
        initEAttribute(getArc_SourceName(), ecorePackage.getEString(), "sourceName", null, 1, 1, Arc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getArc_TargetName(), ecorePackage.getEString(), "targetName", null, 1, 1, Arc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getArc_SourceType(), this.getAEGNodeType(), "sourceType", null, 1, 1, Arc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getArc_TargetType(), this.getAEGNodeType(), "targetType", null, 1, 1, Arc.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // reconnect and disconnect take no parameters and return nothing.
        addEOperation(arcEClass, null, "reconnect", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(arcEClass, null, "disconnect", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(arcEClass, this.getAEGNode(), "getSource", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(arcEClass, null, "setSource", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "node", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(arcEClass, this.getAEGNode(), "getTarget", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(arcEClass, null, "setTarget", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "node", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(outcomeEClass, Outcome.class, "Outcome", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // Outcome's name is marked as its ID attribute. probability, detection and effects are
        // required strings with no default.
        initEAttribute(getOutcome_Name(), ecorePackage.getEString(), "name", null, 1, 1, Outcome.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutcome_Probability(), ecorePackage.getEString(), "probability", null, 1, 1, Outcome.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutcome_Detection(), ecorePackage.getEString(), "detection", null, 1, 1, Outcome.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getOutcome_Effects(), ecorePackage.getEString(), "effects", null, 1, 1, Outcome.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // Outcome listeners are transient like the other listener lists, so they are not saved.
        initEReference(getOutcome_Listeners(), this.getIOutcomeListener(), null, "listeners", null, 0, -1, Outcome.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // getCodename is declared as an operation on Outcome, since Outcome does not inherit
        // CodeObject's codename attribute.
        addEOperation(outcomeEClass, ecorePackage.getEString(), "getCodename", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(outcomeEClass, null, "notifyListenersNameChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(outcomeEClass, null, "notifyListenersProbabilityChanged", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(outcomeEClass, null, "notifyListenersDetectionChanged", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(outcomeEClass, null, "notifyListenersEffectsChanged", 0, 1, IS_UNIQUE, IS_ORDERED);

        addEOperation(outcomeEClass, null, "notifyListenersParentChanged", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(outcomeEClass, null, "updateCode", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldCodeName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newCodeName", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(codeObjectEClass, CodeObject.class, "CodeObject", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
        // name is the ID attribute and defaults to the empty string. codename defaults to the
        // empty string, and useDefault defaults to true through the literal "true".
        initEAttribute(getCodeObject_Name(), ecorePackage.getEString(), "name", "", 1, 1, CodeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCodeObject_Codename(), ecorePackage.getEString(), "codename", "", 1, 1, CodeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEAttribute(getCodeObject_UseDefault(), ecorePackage.getEBoolean(), "useDefault", "true", 1, 1, CodeObject.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Binding to Map.Entry with key and value features is what makes EMF treat this class as a
        // map entry. Instances are then built as map entries rather than as an instance class of
        // their own.
        initEClass(skillToEStringMapEClass, Map.Entry.class, "SkillToEStringMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getSkillToEStringMap_Value(), ecorePackage.getEString(), "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // In this entry the key is a non-containment reference to a Skill, and the value is a
        // plain string.
        initEReference(getSkillToEStringMap_Key(), this.getSkill(), null, "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(goalToEStringMapEClass, Map.Entry.class, "GoalToEStringMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getGoalToEStringMap_Value(), ecorePackage.getEString(), "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getGoalToEStringMap_Key(), this.getGoal(), null, "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // The factory class is concrete and gets its supertype from AtomicPackage's
        // BaseAtomicModelFactory.
        initEClass(adviseAtomicModelFactoryEClass, AdviseAtomicModelFactory.class, "AdviseAtomicModelFactory", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        initEClass(eStringToOutcomeMapEClass, Map.Entry.class, "EStringToOutcomeMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToOutcomeMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The value reference is a containment, so the entry owns its Outcome, and through it the
        // Step owns the Outcome.
        initEReference(getEStringToOutcomeMap_Value(), this.getOutcome(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(eStringToAccessMapEClass, Map.Entry.class, "EStringToAccessMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToAccessMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        // The Access, Knowledge, Goal, Skill, SystemSV and Step entries repeat the same pattern: a
        // required string key and a required contained node as value.
        initEReference(getEStringToAccessMap_Value(), this.getAccess(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(eStringToKnowledgeMapEClass, Map.Entry.class, "EStringToKnowledgeMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToKnowledgeMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEStringToKnowledgeMap_Value(), this.getKnowledge(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(eStringToGoalMapEClass, Map.Entry.class, "EStringToGoalMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToGoalMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEStringToGoalMap_Value(), this.getGoal(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(eStringToSkillMapEClass, Map.Entry.class, "EStringToSkillMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToSkillMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEStringToSkillMap_Value(), this.getSkill(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(eStringToSystemSVMapEClass, Map.Entry.class, "EStringToSystemSVMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToSystemSVMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEStringToSystemSVMap_Value(), this.getSystemSV(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        initEClass(eStringToStepMapEClass, Map.Entry.class, "EStringToStepMap", !IS_ABSTRACT, !IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
        initEAttribute(getEStringToStepMap_Key(), ecorePackage.getEString(), "key", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
        initEReference(getEStringToStepMap_Value(), this.getStep(), null, "value", null, 1, 1, Map.Entry.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

        // Each listener class is both abstract and an interface, so it only contributes handler
        // operations to the classes that list it as a supertype.
        initEClass(iAttackExecutionGraphListenerEClass, IAttackExecutionGraphListener.class, "IAttackExecutionGraphListener", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        op = addEOperation(iAttackExecutionGraphListenerEClass, null, "handleAEGNodeAdded", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "node", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iAttackExecutionGraphListenerEClass, null, "handleAEGNodeRemoved", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "node", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iAttackExecutionGraphListenerEClass, null, "handleArcAdded", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getArc(), "arc", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iAttackExecutionGraphListenerEClass, null, "handleArcRemoved", 0, 1, IS_UNIQUE, IS_ORDERED);
        // handleArcRemoved is the only graph handler with a second parameter, the graph the arc
        // was removed from.
        addEParameter(op, this.getArc(), "arc", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAttackExecutionGraph(), "aeg", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(iaegNodeListenerEClass, IAEGNodeListener.class, "IAEGNodeListener", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        // The three handlers correspond to AEGNode's notifyListenersAEGNodeLocationChanged,
        // notifyListenersAEGNodeSizeChanged and notifyListenersAEGNodeRenamed operations.
        op = addEOperation(iaegNodeListenerEClass, null, "handleAEGNodeLocationChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "node", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iaegNodeListenerEClass, null, "handleAEGNodeSizeChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "node", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iaegNodeListenerEClass, null, "handleAEGNodeRenamed", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getAEGNode(), "node", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(iOutcomeListenerEClass, IOutcomeListener.class, "IOutcomeListener", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        op = addEOperation(iOutcomeListenerEClass, null, "handleOutcomeNameChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getOutcome(), "outcome", 0, 1, IS_UNIQUE, IS_ORDERED);
        // oldName here uses XMLTypePackage's string type instead of EString. Both map to
        // java.lang.String.
        addEParameter(op, theXMLTypePackage.getString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iOutcomeListenerEClass, null, "handleOutcomeProbabilityChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getOutcome(), "outcome", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iOutcomeListenerEClass, null, "handleOutcomeDetectionChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getOutcome(), "outcome", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iOutcomeListenerEClass, null, "handleOutcomeEffectsChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getOutcome(), "outcome", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iOutcomeListenerEClass, null, "handleOutcomeParentChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, this.getOutcome(), "outcome", 0, 1, IS_UNIQUE, IS_ORDERED);

        initEClass(iAdversaryProfileListenerEClass, IAdversaryProfileListener.class, "IAdversaryProfileListener", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        // These five handlers mirror AdversaryProfile's notify operations one to one, with the
        // same oldName, newName and newValue parameters.
        op = addEOperation(iAdversaryProfileListenerEClass, null, "handleAccessInitChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iAdversaryProfileListenerEClass, null, "handleKnowledgeInitChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iAdversaryProfileListenerEClass, null, "handleSkillInitChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iAdversaryProfileListenerEClass, null, "handleGoalInitChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        op = addEOperation(iAdversaryProfileListenerEClass, null, "handleGoalPayoffChanged", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "oldName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newName", 0, 1, IS_UNIQUE, IS_ORDERED);
        addEParameter(op, ecorePackage.getEString(), "newValue", 0, 1, IS_UNIQUE, IS_ORDERED);

        // AdviseDocumentor is concrete and adds nothing beyond its projects package supertype.
        initEClass(adviseDocumentorEClass, AdviseDocumentor.class, "AdviseDocumentor", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

        // Initialize enums and add enum literals
        initEEnum(aegNodeTypeEEnum, AEGNodeType.class, "AEGNodeType");
        // Literals are added in this order, which is the order of the enum's literal list: ACCESS,
        // KNOWLEDGE, SKILL, GOAL, STEP, SYSTEM_SV.
        addEEnumLiteral(aegNodeTypeEEnum, AEGNodeType.ACCESS);
        addEEnumLiteral(aegNodeTypeEEnum, AEGNodeType.KNOWLEDGE);
        addEEnumLiteral(aegNodeTypeEEnum, AEGNodeType.SKILL);
        addEEnumLiteral(aegNodeTypeEEnum, AEGNodeType.GOAL);
        addEEnumLiteral(aegNodeTypeEEnum, AEGNodeType.STEP);
        // SYSTEM_SV is the last literal; after the enum, createResource puts the package into a
        // resource under its namespace URI.
        addEEnumLiteral(aegNodeTypeEEnum, AEGNodeType.SYSTEM_SV);

        // Create resource
        createResource("http://www.mobius.illinois.edu/atomic/advise/");
    }

}
