package edu.illinois.mobius.atomic.advise.meta.models.generator.impl;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.OAEGInstancePartition;
import edu.illinois.mobius.atomic.advise.meta.models.OASKElementInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAccessClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAccessInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAttackStepInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAttributeWrapperSSVClass;
import edu.illinois.mobius.atomic.advise.meta.models.OGoalInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeClass;
import edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OOutcomeInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OSkillClass;
import edu.illinois.mobius.atomic.advise.meta.models.OSkillInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OSystemSVClass;
import edu.illinois.mobius.atomic.advise.meta.models.OSystemSVInstance;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.generator.AdviseModelOntologyAdapter;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorFactory;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorOptions;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorPackage;
import edu.illinois.mobius.atomic.advise.meta.models.generator.SystemDiagramInfluencedAEGLayout;
import edu.illinois.mobius.atomic.advise.meta.models.generator.util.GeneratorErrorMessageBox;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModelFactory;
import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;
import edu.illinois.mobius.atomic.advise.models.impl.AdviseAtomicModelFactoryImpl;
import edu.illinois.mobius.core.ontology.models.OAttributeClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;
import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.MessageBoxHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>ADVISE Model Ontology Adapter</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.AdviseModelOntologyAdapterImpl#getAegUri <em>Aeg Uri</em>}</li>
 *   <li>{@link edu.illinois.mobius.atomic.advise.meta.models.generator.impl.AdviseModelOntologyAdapterImpl#getAdviseMModel <em>Advise MModel</em>}</li>
 * </ul>
 *</p>
 *
 * @generated
 */
public class AdviseModelOntologyAdapterImpl extends EObjectImpl implements AdviseModelOntologyAdapter {
	/**
	 * The default value of the '{@link #getAegUri() <em>Aeg Uri</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAegUri()
	 * @generated
	 * @ordered
	 */
	protected static final String AEG_URI_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getAegUri() <em>Aeg Uri</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAegUri()
	 * @generated
	 * @ordered
	 */
	protected String aegUri = AEG_URI_EDEFAULT;

	/**
	 * The cached value of the '{@link #getAdviseMModel() <em>Advise MModel</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdviseMModel()
	 * @generated
	 * @ordered
	 */
	protected AdviseMAtomicModel adviseMModel;

	protected AdviseModelOntologyAdapterImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return GeneratorPackage.Literals.ADVISE_MODEL_ONTOLOGY_ADAPTER;
	}

	@Override
	public String getAegUri() {
		return aegUri;
	}

	@Override
	public void setAegUri(String newAegUri) {
		String oldAegUri = aegUri;
		aegUri = newAegUri;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, GeneratorPackage.ADVISE_MODEL_ONTOLOGY_ADAPTER__AEG_URI, oldAegUri, aegUri));
		}
	}

	@Override
	public AdviseMAtomicModel getAdviseMModel() {
		if (adviseMModel != null && adviseMModel.eIsProxy()) {
			InternalEObject oldAdviseMModel = (InternalEObject)adviseMModel;
			adviseMModel = (AdviseMAtomicModel)eResolveProxy(oldAdviseMModel);
			if (adviseMModel != oldAdviseMModel) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, GeneratorPackage.ADVISE_MODEL_ONTOLOGY_ADAPTER__ADVISE_MMODEL, oldAdviseMModel, adviseMModel));
			}
		}
		return adviseMModel;
	}

	public AdviseMAtomicModel basicGetAdviseMModel() {
		return adviseMModel;
	}

	@Override
	public void setAdviseMModel(AdviseMAtomicModel newAdviseMModel) {
		AdviseMAtomicModel oldAdviseMModel = adviseMModel;
		adviseMModel = newAdviseMModel;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, GeneratorPackage.ADVISE_MODEL_ONTOLOGY_ADAPTER__ADVISE_MMODEL, oldAdviseMModel, adviseMModel));
		}
	}

	@Override
	public AdviseAtomicModel createAdviseModel(GeneratorOptions genOptions, OAEGInstancePartition part, String name, Project proj) {
		AdviseAtomicModelFactoryImpl factory = null;
		for (ProjectComponentFactory pcf : ProjectsFactory.eINSTANCE.getWorkspaceManager().getAtomicFactories().values()) {
			if (pcf instanceof AdviseAtomicModelFactory) {
				factory = (AdviseAtomicModelFactoryImpl)pcf;
			}
		}

		// Make sure the name that is selected is not already in the project 
		if (proj.componentExists(name, ComponentCategory.ATOMIC)){
			for (int x=1; x < Integer.MAX_VALUE; x++){
				if (!proj.componentExists(name + x, ComponentCategory.ATOMIC)){
					name = name + x; 
					break;
				}
			}
		}
		
		AdviseAtomicModel aam = (AdviseAtomicModel)factory.createNewComponent(name, proj);
		// Fill in the AEG
		defineAEG(aam, part, genOptions);
		
		// Only the first configuration's adversary is used
		defineAdversary(aam, genOptions.getConfigs().get(0));
		
		aam.save(true, true);
		proj.addComponent(aam);
		return aam;
	}

	private void defineAEG(AdviseAtomicModel aam, OAEGInstancePartition part, GeneratorOptions opts) {
		AttackExecutionGraph aeg = aam.getAeg();
		HashMap<ODependentObjectInstance, AEGNode> instToNode = new HashMap<ODependentObjectInstance, AEGNode>();
		HashSet<OAttackStepInstance> steps = new HashSet<OAttackStepInstance>();
		Map<String, Map<String, String>> errors = new HashMap<String, Map<String, String>>();
		
		for (ODependentObjectInstance i : part.getElements()) {
			Object o = null;
			if (i instanceof OAccessInstance) {
				o = AdviseFactory.eINSTANCE.createAccess();
			}
			else if (i instanceof OKnowledgeInstance) {
				o = AdviseFactory.eINSTANCE.createKnowledge();
			}
			else if (i instanceof OSkillInstance) {
				o = AdviseFactory.eINSTANCE.createSkill();
			}
			else if (i instanceof OSystemSVInstance){
				OSystemSVInstance ssvi = (OSystemSVInstance)i;
				SystemSV ssv = AdviseFactory.eINSTANCE.createSystemSV();
				ssv.setInitialValue(ssvi.getValue());
				OClass oc = ssvi.getOClass();
				if (oc instanceof OAttributeWrapperSSVClass){
					OAttributeClass attribute = ((OAttributeWrapperSSVClass)oc).getAttribute();
					ssv.setSvType(attribute.getType().convertToCppPrimitiveType());
					if (ssv.getInitialValue() == null){
						// Fall back to the class's default value
						ssv.setInitialValue(attribute.getValue());
					}

				}
				else {
					OSystemSVClass systemSV = (OSystemSVClass)ssvi.getOClass();
					ssv.setSvType(systemSV.getType().convertToCppPrimitiveType());
					if (ssv.getInitialValue() == null){
						// Fall back to the class's default value
						ssv.setInitialValue(systemSV.getValue());
					}
				}
				o = ssv;
			}
			else if (i instanceof OAttackStepInstance) {
				OAttackStepInstance si = (OAttackStepInstance)i;
				Step s = AdviseFactory.eINSTANCE.createStep();
				s.setPreconditions(si.getPreconditionExpression());
				s.setCost(si.getCostExpression());
				Distribution timing = si.getTimingDistribution();
				s.setTiming(EcoreUtil.copy(timing));
				
				o = s;
				steps.add(si);
				
				for (OOutcomeInstance oi : si.getOutcomes()) {
					Outcome o1 = AdviseFactory.eINSTANCE.createOutcome();
					o1.setName(oi.getName());
					o1.setDetection(oi.getDetectionExpression());
					o1.setEffects(oi.getEffectsExpression());
					o1.setProbability(oi.getProbabilityExpression());
					
					s.addOutcome(o1);
				}
			}
			else if (i instanceof OGoalInstance) {
				o = AdviseFactory.eINSTANCE.createGoal();
			}
			
			if (o != null) {
				instToNode.put(i, (AEGNode)o);
				((AEGNode)o).setName(i.getLongName());
				aeg.addNode(((AEGNode)o));
			}
		}
		
		for (OAttackStepInstance si : steps){
			Step s = (Step)instToNode.get(si);
			
			for (OASKElementInstance p : si.getPreconditionElements()){
				Arc arc = AdviseFactory.eINSTANCE.createArc();
				arc.setAttackExecutionGraph(aeg);
				arc.setSource(instToNode.get(p));
				arc.setTarget(s);
				arc.reconnect();
			}
			
			for (OASKElementInstance a : si.getAffectedElements()){
				Arc arc = AdviseFactory.eINSTANCE.createArc();
				arc.setAttackExecutionGraph(aeg);
				arc.setSource(s);
				arc.setTarget(instToNode.get(a));
				arc.reconnect();
			}
		}
		
		
		// Connect each goal to the steps that affect its state variables
		for (Configuration config : opts.getConfigs()){
			for (GoalDefinition gd : config.getGoals()){
				if (instToNode.containsKey(gd.getOInstance())){
					Goal g = (Goal)instToNode.get(gd.getOInstance());
					
					for (ODependentObjectInstance sv : gd.getStateVariables()){
						AEGNode svNode = instToNode.get(sv);
						for (Arc svArc : svNode.getTargetArcs()){
							Arc a = AdviseFactory.eINSTANCE.createArc();
							a.setAttackExecutionGraph(aeg);
							AEGNode node = svArc.getSource();
							a.setSource(node);
							a.setTarget(g);
							a.reconnect();
							if (node instanceof Step){
								Step step = (Step)node;
								for (Outcome o : step.getOutcomes().values()){
									String effects = addGoalDefinition(o.getEffects(), g, gd);
									o.setEffects(effects);
								}
							}
						}
					}
					
				}
			}
			
		}

		ArrayList<String> unresolvedLabels = new ArrayList<String>();
		
		for (OAttackStepInstance si : steps) {
			Step s = (Step)instToNode.get(si);

			// Build our own element map for our current step instance
			// but we use the preconditions map and the affects map
			// Note: this will overwrite variables that are used twice and the last will win
			Map<String, List<OASKElementInstance>> elements = new HashMap<String, List<OASKElementInstance>>(si.getPreconditionElementMap());
			Map<String, List<OASKElementInstance>> collections = new HashMap<String, List<OASKElementInstance>>(si.getPreconditionCollectionMap());
			
			elements.putAll(si.getAffectedElementMap());
			collections.putAll(si.getAffectedCollectionMap());
			
			List<AEGNode> nodes = new ArrayList<AEGNode>();
			for (Arc arc : s.getTargetArcs()){
				nodes.add(arc.getSource());
			}
			for (Arc arc : s.getSourceArcs()){
				nodes.add(arc.getTarget());
			}
			
			s.setCost(fixupCodeString(s.getCost(), elements, collections, nodes, unresolvedLabels));
			if (!unresolvedLabels.isEmpty()){
				fillErrorInfo(si.getName(), "Cost", unresolvedLabels, errors);
			}
			
			s.setPreconditions(fixupCodeString(s.getPreconditions(), elements, collections, nodes, unresolvedLabels));
			if (!unresolvedLabels.isEmpty()){
				fillErrorInfo(si.getName(), "Precondition", unresolvedLabels, errors);
			}
			
			Distribution d = s.getTiming();
			EList<String> parameters = d.getParameters();
			for (int i=0; i < parameters.size(); i++){
				parameters.set(i, fixupCodeString(parameters.get(i), elements, collections, nodes, unresolvedLabels));
				if (!unresolvedLabels.isEmpty()){
					fillErrorInfo(si.getName(), "Timing Parameter:" + i, unresolvedLabels, errors);
				}
			}

			for (Outcome o : s.getOutcomes().values()){
				o.setDetection(fixupCodeString(o.getDetection(), elements, collections, nodes, unresolvedLabels));
				if (!unresolvedLabels.isEmpty()){
					fillErrorInfo(si.getName(), o.getName() + ":Detection", unresolvedLabels, errors);
				}
				
				o.setProbability(fixupCodeString(o.getProbability(), elements, collections, nodes, unresolvedLabels));
				if (!unresolvedLabels.isEmpty()){
					fillErrorInfo(si.getName(), o.getName() + ":Probability", unresolvedLabels, errors);
				}
				
				o.setEffects(fixupCodeString(o.getEffects(), elements, collections, nodes, unresolvedLabels));
				if (!unresolvedLabels.isEmpty()){
					fillErrorInfo(si.getName(), o.getName() + ":Effects", unresolvedLabels, errors);
				}
			}
		}
		
		if (!errors.isEmpty()){
			List<String> entries = new ArrayList<String>();
			Set<String> nodeNames = errors.keySet();
			for (String nodeName : nodeNames){
				Map<String,String> elements = errors.get(nodeName);
				Set<String> elementNames = elements.keySet();
				for (String elementName : elementNames){
					String codeLabel = elements.get(elementName);
					entries.add(nodeName+" -> "+elementName+" -> "+codeLabel);
				}
			}
			
			String msg = new String();
			for (String s : entries){
				msg += s + "\n";
			}
			
			ShowGenerationError("Unresolved Code Labels", msg);
		}
		
		
		SystemDiagramInfluencedAEGLayout l = GeneratorFactory.eINSTANCE.createSystemDiagramInfluencedAEGLayout();
		l.getNodes().addAll(aeg.getAllNodes());
		l.getArcs().addAll(aeg.getArcElements());
		l.getComponents().addAll(opts.getAdviseMModel().getSystemDiagram().getComponents());
		l.getRelationships().addAll(opts.getAdviseMModel().getSystemDiagram().getRelationships());
		l.arrange();
	}
	
	private void defineAdversary(AdviseAtomicModel aam, Configuration config){
		AdversaryProfile ap = aam.getAdversary();
		if (ap == null){
			//There is nothing for us to do
			return;
		}
		OAdversaryInstance ai = config.getAdversary();
		if (ai == null){
			//There is nothing for us to do
			return;
		}
		ap.setName(ai.getName());
		ap.setHorizon(ai.getHorizon());
		ap.setCostOfDetection(ai.getCostOfDetection());
		
		for (Iterator accessIterator = ai.getAccessToInitValue().iterator();  accessIterator.hasNext();) {
			Map.Entry<OInstance, String> el = (Map.Entry<OInstance, String>)accessIterator.next();
			OAccessInstance access = (OAccessInstance) el.getKey();
			ap.getAccessInit().put(access.getLongName(), el.getValue());
		}
		
		for (Iterator knowledgeIterator = ai.getKnowledgeToInitValue().iterator();  knowledgeIterator.hasNext();) {
			Map.Entry<OInstance, String> el = (Map.Entry<OInstance, String>)knowledgeIterator.next();
			OKnowledgeInstance knowledge = (OKnowledgeInstance) el.getKey();
			ap.getKnowledgeInit().put(knowledge.getLongName(), el.getValue());
		}
		
		for (Iterator skillIterator = ai.getSkillToInitValue().iterator();  skillIterator.hasNext();) {
			Map.Entry<OInstance, String> el = (Map.Entry<OInstance, String>)skillIterator.next();
			OSkillInstance skill = (OSkillInstance) el.getKey();
			ap.getSkillInit().put(skill.getLongName(), el.getValue());
		}
		
		for (Iterator goalIterator = ai.getGoalToInitValue().iterator();  goalIterator.hasNext();) {
			Map.Entry<OInstance, String> el = (Map.Entry<OInstance, String>)goalIterator.next();
			OGoalInstance goal = (OGoalInstance) el.getKey();
			if (goal != null){
				ap.getGoalInit().put(goal.getLongName(), el.getValue());
				ap.getGoalPayoff().put(goal.getLongName(), ai.getGoalToPayoff().get(el.getKey()));
			}
		}
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case GeneratorPackage.ADVISE_MODEL_ONTOLOGY_ADAPTER__AEG_URI:
				return getAegUri();
			case GeneratorPackage.ADVISE_MODEL_ONTOLOGY_ADAPTER__ADVISE_MMODEL:
				if (resolve) return getAdviseMModel();
				return basicGetAdviseMModel();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case GeneratorPackage.ADVISE_MODEL_ONTOLOGY_ADAPTER__AEG_URI:
				setAegUri((String)newValue);
				return;
			case GeneratorPackage.ADVISE_MODEL_ONTOLOGY_ADAPTER__ADVISE_MMODEL:
				setAdviseMModel((AdviseMAtomicModel)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case GeneratorPackage.ADVISE_MODEL_ONTOLOGY_ADAPTER__AEG_URI:
				setAegUri(AEG_URI_EDEFAULT);
				return;
			case GeneratorPackage.ADVISE_MODEL_ONTOLOGY_ADAPTER__ADVISE_MMODEL:
				setAdviseMModel((AdviseMAtomicModel)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case GeneratorPackage.ADVISE_MODEL_ONTOLOGY_ADAPTER__AEG_URI:
				return AEG_URI_EDEFAULT == null ? aegUri != null : !AEG_URI_EDEFAULT.equals(aegUri);
			case GeneratorPackage.ADVISE_MODEL_ONTOLOGY_ADAPTER__ADVISE_MMODEL:
				return adviseMModel != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (aegUri: ");
		result.append(aegUri);
		result.append(')');
		return result.toString();
	}
	

	private String addGoalDefinition(String effects, Goal goal, GoalDefinition goalDefinition){
		if (effects.contains(goal.getName())){
			return effects;
		}
		
		ArrayList<String> codeLines = splitCodeString(effects);
		if (codeLines.size() > 0){
			codeLines.add("");
		}
		
		codeLines.add("// Goal Definition for \"" + goal.getName()+ "\"");
		String lambda = "auto " + goal.getCodename() + "Def = [&](){ ";
		lambda += goalDefinition.getGoalExpression() + "};";
		codeLines.add(lambda);	
		codeLines.add(goal.getCodename() + "->Mark() = " + goal.getCodename() + "Def();");
		
		return reconstructCodeString(codeLines);
	}
	
	private String fixupCodeString(String str, Map<String, List<OASKElementInstance>> elementMap, Map<String, List<OASKElementInstance>> collectionMap, List<AEGNode> nodes, List<String> unresolvedLabels){
		if (str == null) {
			return null;
		}
		
		if (!str.contains("${")) {
			return str;
		}
		
		ArrayList<String> codeLines = splitCodeString(str);
		Set<String> usedCollectionLabels = new HashSet<String>();
		boolean inBlockComment = false;
		String comment = "";
		
		for (int n = 0; n < codeLines.size(); n++) {
			String line = codeLines.get(n);
			comment = "";
			boolean leadingComment = false;
			
			if (inBlockComment){
				int i = line.indexOf("*/");
				if (i < 0){
					line = "";
				}
				else {
					comment = line.substring(0, i + 2);
					line = line.substring(i + 2);
					inBlockComment = false;
					leadingComment = true;
				}
			}
			else {
				//Not In a block comment block
				int i = line.indexOf("/*");
				
				if (i < 0){
					i = line.indexOf("//");
					if (i >= 0){
						comment = line.substring(i);
						line = line.substring(0, i);
					}
				}
				else {
					comment = line.substring(i);
					line = line.substring(0, i);
					if (comment.indexOf("*/") == -1){
						//The block comment continues on the following lines
						inBlockComment = true;
					}
				}
			}
			
			int i = line.indexOf("${");
			
			if (i >= 0) {
				String codeLine = line.substring(0, i);
				
				while (i >= 0) {
					int j = line.indexOf("}", i);
					if (j < 0) {
						codeLine += line.substring(i);
						break;
					}
					
					String label = line.substring(i + 2, j).trim();
					boolean labelFound = false;
					
					i = line.indexOf("${", j);
					
					List<OASKElementInstance> elements = elementMap.get(label);
					if (elements != null) {
						elementLoop:
						for (OASKElementInstance element : elements) {
							if (labelFound) {
								break;
							}
							
							OClass oclass = element.getOClass();
							
							for (AEGNode node : nodes) {
								if (matchType(oclass, node)) {
									if (node.getName().equals(element.getLongName())) {
										if (line.substring(j+1).startsWith("->Mark()")) {
											codeLine += node.getCodename();
										}
										else {
											codeLine += node.getCodename() + "->Mark()";
										}
										labelFound = true;
										continue elementLoop;
									}
								}
							}
						}
					}
					
					
					if (!labelFound) {
						if (usedCollectionLabels.contains(label)) {
							codeLine += label;
							labelFound = true;
						}
						else {
							List<OASKElementInstance> collection = collectionMap.get(label);
							if (collection != null) {
								String arrayDefinition;
								Map<String, List<OASKElementInstance>> types = determineArrayTypes(collection);
								
								if (types.isEmpty()) {
									arrayDefinition = "std::array<ADVISEStateVariable<short>*, " + collection.size() + "> " + label + " = {";
									labelFound = (collection.size() == 0);
								}
								else {
									Iterator<String> keys = types.keySet().iterator();
									String type = keys.next();
									collection = types.get(type);
									arrayDefinition = "std::array<ADVISEStateVariable<" + type + ">*, " + collection.size() + "> " + label + " = {";
								}
								
								boolean addcomma = false;
								
								elementLoop:
								for (OASKElementInstance element : collection) {
									if (addcomma) {
										arrayDefinition += ", ";
									}
									OClass oclass = element.getOClass();

									for (AEGNode node : nodes) {
										if (matchType(oclass, node)) {
											if (node.getName().equals(element.getLongName())) {
												arrayDefinition += node.getCodename();
												labelFound = true;
												addcomma = true;
												continue elementLoop;
											}
										}
									}
								}
								
								arrayDefinition += "};";
								
								if (labelFound) {
									codeLine += label;
									codeLines.add(0, arrayDefinition);
									usedCollectionLabels.add(label);
									n++;
								}
							}
						}
					}
					
					if (!labelFound) {
						codeLine += "${" + label + "}";
						if (!unresolvedLabels.contains(label)){
							unresolvedLabels.add(label);
						}
					}
					
					if (i > 0) {
						if (line.indexOf("}", i) > 0) {
							codeLine += line.substring(j+1, i);
						}
						else {
							codeLine += line.substring(j+1);
							i = -1;
						}
					}
					else {
						codeLine += line.substring(j+1);
					}
				}
				
				if (!comment.isEmpty()){
					if (leadingComment){
						codeLine = comment + codeLine;
					}
					else {
						codeLine += comment;
					}
				}
				codeLines.set(n, codeLine);
			}
		}
		
		String ret = reconstructCodeString(codeLines);
		return ret;
	}
	
	private ArrayList<String> splitCodeString(String code) {
		ArrayList<String> codeLines = new ArrayList<String>();
		if (code == null || code.isEmpty()) {
			return codeLines;
		}
		
		int i = 0;
		while (i < code.length()) {
			String line = null;
			int r = code.indexOf("\r", i);
			int n = code.indexOf("\n", i);
			
			if (r >= 0) {
				line = code.substring(i, r);
				i = r + 1;
				if (n == r + 1) {
					i++;
				}
			}
			else if (n >= 0) {
				line = code.substring(i, n);
				i = n + 1;
			}
			else {
				line = code.substring(i);
				i = code.length() + 1;
			}
			
			if (line != null) {
				codeLines.add(line);
			}
		}
		
		return codeLines;
	}
	
	private String reconstructCodeString(List<String> codeLines) {
		if (codeLines.isEmpty()) {
			return "";
		}
		
		String code = codeLines.get(0);
		if (code.endsWith("\r")) {
			code.replace("\r", "");
		}

		for (int i = 1; i < codeLines.size(); i++) {
			code += "\n";
			code += codeLines.get(i);
			if (code.endsWith("\r")) {
				code.replace("\r", "");
			}
		}
		
		return code;
	}
	
	private String getType(OClass oclass) {
		if (oclass instanceof OAccessClass) {
			return "short";
		}
		if (oclass instanceof OSkillClass) {
			return "short";
		}
		if (oclass instanceof OKnowledgeClass) {
			return "short";
		}
		if (oclass instanceof OSystemSVClass) {
			OSystemSVClass sv = (OSystemSVClass)oclass;
			return sv.getType().convertToCppPrimitiveType().getLiteral();
		}
		
		if (oclass instanceof OAttributeWrapperSSVClass) {
			OAttributeWrapperSSVClass sv = (OAttributeWrapperSSVClass)oclass;
			return sv.getAttribute().getType().convertToCppPrimitiveType().getLiteral();
		}
		
		return "short";
	}
	
	private boolean matchType(OClass oclass, AEGNode node) {
		if (oclass instanceof OAccessClass && node instanceof Access) {
			return true;
		}
		if (oclass instanceof OSkillClass && node instanceof Skill) {
			return true;
		}
		if (oclass instanceof OKnowledgeClass && node instanceof Knowledge) {
			return true;
		}
		if (oclass instanceof OSystemSVClass && node instanceof SystemSV) {
			return true;
		}
		if (oclass instanceof OAttributeWrapperSSVClass && node instanceof SystemSV) {
			return true;
		}
		return false;
	}
	
	private Map<String, List<OASKElementInstance>> determineArrayTypes(List<OASKElementInstance> collection) {
		Map<String, List<OASKElementInstance>> types = new HashMap<String, List<OASKElementInstance>>();
		
		if (collection == null) {
			return types;
		}
		
		for (OASKElementInstance e : collection) {
			String type = getType(e.getOClass());
			List<OASKElementInstance> l = types.get(type);
			if (l == null) {
				types.put(type, l = new ArrayList<OASKElementInstance>());
			}
			
			l.add(e);
		}
		
		return types;
	}	
	
	private void fillErrorInfo(String stepName, String elementName, List<String> unresolvedLabels, Map<String, Map<String,String>> errors){
		String labels = new String();
		for (int i=0; i < unresolvedLabels.size(); i++){
			labels += unresolvedLabels.get(i);
			if (i < unresolvedLabels.size() - 1){
				labels += ", ";
			}
		}
		
		if (errors.containsKey(stepName)){
			Map<String,String> info = errors.get(stepName);
			info.put(elementName, labels);
		}
		else {
			HashMap<String, String> info = new HashMap<String, String>();
			info.put(elementName, labels);
			errors.put(stepName, info);
		}
		unresolvedLabels.clear();
	}
	
	
	
	/**
	 * Brings up a single Messagebox for an error during a generation
	 * This will launch it on the default display and return the button clicked
	 * @param title
	 * @param generatorMessage
	 * @return the button clicked, or SWT.OK if there is no display
	 */
	public static int ShowGenerationError(final String title, final String generatorMessage) {
		return ShowGenerationError(title, generatorMessage, null);
	}
	
	/**
	 * Brings up a single Messagebox for an error during a generation
	 * This will launch it on the default display and return the button clicked
	 * @param parent The parent shell that the messagebox should be shown below
	 * @param title
	 * @param generatorMessage
	 * @return the button clicked, or SWT.OK if there is no display
	 */
	public static int ShowGenerationError(final String title, final String generatorMessage, final Shell parent) {
		final Display d = Display.getDefault();
		if (d != null) {
			MessageBoxHelper.RunnableWithReturnCode r = new MessageBoxHelper.RunnableWithReturnCode() {
				
				@Override
				public void run() {
					GeneratorErrorMessageBox mb = null;
					if (parent == null) {
						mb = new GeneratorErrorMessageBox(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), title, generatorMessage);
					}
					else {
						mb = new GeneratorErrorMessageBox(parent, title, generatorMessage);
					}
					
					returnCode = mb.open();
				}
				
			};
			
			d.syncExec(r);
			return r.getReturnCode();
		}
		
		// If there is not a valid display return SWT.OK
		return SWT.OK;
	}
} //AdviseModelOntologyAdapterImpl
