package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.ApplicationWorkbenchAdvisor;
import edu.illinois.mobius.WorkbenchWindowAdvisorProvider;
import edu.illinois.mobius.atomic.advise.editors.AdviseEditorInput;
import edu.illinois.mobius.atomic.advise.legacy.AdviseAtomicModelInterface;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;
import edu.illinois.mobius.atomic.advise.ui.AdviseWorkbenchWindowAdvisor;
import edu.illinois.mobius.atomic.advise.writers.AdviseCodeFileWriter;
import edu.illinois.mobius.atomic.advise.writers.AdviseHeaderFileWriter;
import edu.illinois.mobius.atomic.models.impl.BaseAtomicModelImpl;
import edu.illinois.mobius.core.projects.legacy.BaseActionObject;
import edu.illinois.mobius.core.projects.legacy.BaseInterfaceClass;
import edu.illinois.mobius.core.projects.legacy.BaseStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.CharStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.DoubleStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.FloatStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.FunctionDefinition;
import edu.illinois.mobius.core.projects.legacy.IntStateVariableObject;
import edu.illinois.mobius.core.projects.legacy.MakeFileWriter;
import edu.illinois.mobius.core.projects.legacy.ShortStateVariableObject;
import edu.illinois.mobius.core.projects.models.CppPrimitiveType;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponentDocumentor;
import edu.illinois.mobius.core.projects.models.ProjectComponentFactory;
import edu.illinois.mobius.core.projects.models.UserDefinedHeader;
import edu.illinois.mobius.legacy.Mobius.Utils.StringSet;

import java.io.File;
import java.util.Vector;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.WorkbenchException;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;

/**
 * @generated NOT
 */
public class AdviseAtomicModelImpl extends BaseAtomicModelImpl implements AdviseAtomicModel {
	/**
	 * The cached value of the '{@link #getAeg() <em>Aeg</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAeg()
	 * @generated
	 * @ordered
	 */
	protected AttackExecutionGraph aeg;

	/**
	 * The cached value of the '{@link #getAdversary() <em>Adversary</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAdversary()
	 * @generated
	 * @ordered
	 */
	protected AdversaryProfile adversary;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	protected AdviseAtomicModelImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	protected EClass eStaticClass() {
		return AdvisePackage.Literals.ADVISE_ATOMIC_MODEL;
	}

	/**
	 * <!-- begin-user-doc -->
	 * Lazily creates the attack execution graph and links it back to this model.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public AttackExecutionGraph getAeg() {
		if(aeg == null) {
			setAeg(AdviseFactory.eINSTANCE.createAttackExecutionGraph());
			aeg.setAdviseModel(this);
		}
		return aeg;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttackExecutionGraph basicGetAeg() {
		return aeg;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAeg(AttackExecutionGraph newAeg, NotificationChain msgs) {
		AttackExecutionGraph oldAeg = aeg;
		aeg = newAeg;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AdvisePackage.ADVISE_ATOMIC_MODEL__AEG, oldAeg, newAeg);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAeg(AttackExecutionGraph newAeg) {
		if (newAeg != aeg) {
			NotificationChain msgs = null;
			if (aeg != null)
				msgs = ((InternalEObject)aeg).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdvisePackage.ADVISE_ATOMIC_MODEL__AEG, null, msgs);
			if (newAeg != null)
				msgs = ((InternalEObject)newAeg).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - AdvisePackage.ADVISE_ATOMIC_MODEL__AEG, null, msgs);
			msgs = basicSetAeg(newAeg, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.ADVISE_ATOMIC_MODEL__AEG, newAeg, newAeg));
	}

	/**
	 * <!-- begin-user-doc -->
	 * Lazily creates the adversary profile and links it back to this model.
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public AdversaryProfile getAdversary() {
		if(adversary == null) {
			setAdversary(AdviseFactory.eINSTANCE.createAdversaryProfile());
			adversary.setAdviseModel(this);
		}		
		return adversary;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AdversaryProfile basicGetAdversary() {
		return adversary;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAdversary(AdversaryProfile newAdversary, NotificationChain msgs) {
		AdversaryProfile oldAdversary = adversary;
		adversary = newAdversary;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, AdvisePackage.ADVISE_ATOMIC_MODEL__ADVERSARY, oldAdversary, newAdversary);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAdversary(AdversaryProfile newAdversary) {
		if (newAdversary != adversary) {
			NotificationChain msgs = null;
			if (adversary != null)
				msgs = ((InternalEObject)adversary).eInverseRemove(this, AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL, AdversaryProfile.class, msgs);
			if (newAdversary != null)
				msgs = ((InternalEObject)newAdversary).eInverseAdd(this, AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL, AdversaryProfile.class, msgs);
			msgs = basicSetAdversary(newAdversary, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.ADVISE_ATOMIC_MODEL__ADVERSARY, newAdversary, newAdversary));
	}

	/**
	 * <!-- begin-user-doc -->
	 * getActionNames returns the names of all actions in the model: one per
	 * step outcome, plus an AdversaryDecision action for each step
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<String> getActionNames() {
		EList<String> actionList = new BasicEList<String>();
		for (Step s : aeg.getStepElements().values()) {
			BaseActionObject theAction = new BaseActionObject();
			theAction.setName(s.getCodename());
			theAction.setNumCases(s.getOutcomes().size());
			for (Outcome o : s.getOutcomes().values()) {
				actionList.add(s.getCodename() + o.getCodename() + "Step");
			}
			actionList.add(s.getCodename() + "AdversaryDecision");
		}
		return actionList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * getStateVariableNames returns the names of all the state variables in the
	 * model (access, knowledge, skill, goal and system state variables)
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public EList<String> getStateVariableNames() {
		EList<String> ret = new BasicEList<String>();
		AttackExecutionGraph aeg = getAeg();
		for(Access a : aeg.getAccessElements().values()) {
			ret.add(a.getCodename());
		}
		for(Knowledge k: aeg.getKnowledgeElements().values()) {
			ret.add(k.getCodename());
		}
		for(Skill s : aeg.getSkillElements().values()) {
			ret.add(s.getCodename());
		}
		for(Goal g : aeg.getGoalElements().values()) {
			ret.add(g.getCodename());
		}
		for(SystemSV sv : aeg.getSystemSVElements().values()) {
			ret.add(sv.getCodename());
		}
		return ret;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdvisePackage.ADVISE_ATOMIC_MODEL__ADVERSARY:
				if (adversary != null)
					msgs = ((InternalEObject)adversary).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - AdvisePackage.ADVISE_ATOMIC_MODEL__ADVERSARY, null, msgs);
				return basicSetAdversary((AdversaryProfile)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdvisePackage.ADVISE_ATOMIC_MODEL__AEG:
				return basicSetAeg(null, msgs);
			case AdvisePackage.ADVISE_ATOMIC_MODEL__ADVERSARY:
				return basicSetAdversary(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdvisePackage.ADVISE_ATOMIC_MODEL__AEG:
				if (resolve) return getAeg();
				return basicGetAeg();
			case AdvisePackage.ADVISE_ATOMIC_MODEL__ADVERSARY:
				if (resolve) return getAdversary();
				return basicGetAdversary();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AdvisePackage.ADVISE_ATOMIC_MODEL__AEG:
				setAeg((AttackExecutionGraph)newValue);
				return;
			case AdvisePackage.ADVISE_ATOMIC_MODEL__ADVERSARY:
				setAdversary((AdversaryProfile)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case AdvisePackage.ADVISE_ATOMIC_MODEL__AEG:
				setAeg((AttackExecutionGraph)null);
				return;
			case AdvisePackage.ADVISE_ATOMIC_MODEL__ADVERSARY:
				setAdversary((AdversaryProfile)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AdvisePackage.ADVISE_ATOMIC_MODEL__AEG:
				return aeg != null;
			case AdvisePackage.ADVISE_ATOMIC_MODEL__ADVERSARY:
				return adversary != null;
		}
		return super.eIsSet(featureID);
	}

	public BaseInterfaceClass createLegacyInterface() {
		return new AdviseAtomicModelInterface(this);
	}

	/** Checks for the "DoNothing" step being in the model, and insert it if necessary */
	protected void checkForDoNothingStep() {
		getAeg().checkForDoNothingStep();		
	}

	public void generateCode() {
		AdviseCodeFileWriter theCodeFile = new AdviseCodeFileWriter();
		AdviseHeaderFileWriter theHeaderFile = new AdviseHeaderFileWriter();
		StringSet locHeaderFileList = new StringSet();
		cachedStateVars = null;

		String projName = getProject().getName();
		String rootDir = getPath();
		String relativeDir = getRelativePath();

		//save the name of each of the user-defined headers
		for (UserDefinedHeader UserPath : getProject().getUserDefinedHeader()) {
			locHeaderFileList.Add("#include \"" + UserPath.getPath() + "\"");
		}


		locHeaderFileList.Add("#include \"Simulator" + File.separator +"UserDistributions.h\"");

		locHeaderFileList.Add("#include \"BaseClasses" + File.separator +"GlobalVariables.h\"");
		locHeaderFileList.Add("#include \"BaseClasses" + File.separator +"PostselectGroup.h\"");
		locHeaderFileList.Add("#include \"BaseClasses" + File.separator +"PreselectGroup.h\"");

		locHeaderFileList.Add("#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "ADVISEModel.h\"");
		locHeaderFileList.Add("#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "Access.h\"");
		locHeaderFileList.Add("#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "AdversaryDecision.h\"");
		locHeaderFileList.Add("#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "BeginAdversaryDecision.h\"");
		locHeaderFileList.Add("#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "Goal.h\"");
		locHeaderFileList.Add("#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "Knowledge.h\"");
		locHeaderFileList.Add("#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "Skill.h\"");
		locHeaderFileList.Add("#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "Step.h\"");
		locHeaderFileList.Add("#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "StepChosen.h\"");
		locHeaderFileList.Add("#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "StepWeight.h\"");
		if(!aeg.getSystemSVElements().isEmpty()) {
			locHeaderFileList.Add("#include \"BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "SystemSV.h\"");
		}
		locHeaderFileList.Add("#include <climits>");
		locHeaderFileList.Add("#include <cmath>");
		locHeaderFileList.Add("#include <algorithm>");
		locHeaderFileList.Add("#include <iostream>");

		//Add the model archive itself
		Vector<String> outputFiles = new Vector<String>();
		outputFiles.addElement(getCppArchiveName());

		theHeaderFile.writeHeaderFile(this, rootDir, getCppArchiveName(), locHeaderFileList);

		theCodeFile.writeCodeFile(this, rootDir, relativeDir, getCppArchiveName(), getName());

		//now that header files have been added, write the MakeFile
		MakeFileWriter.writeLibMakefile(projName, relativeDir, getCppArchiveName(), outputFiles);

	}

	private IWorkbenchWindow myWindow;
	public void open(boolean showIt) {
		if(showIt) {
			if(myWindow != null && myWindow.getShell() != null) {
				myWindow.getShell().forceActive();
			}
			else {
				try {
					ApplicationWorkbenchAdvisor.GetInstance().setNextWorkbenchWindowAdvisorProvider(
							new WorkbenchWindowAdvisorProvider() {
								public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(
										IWorkbenchWindowConfigurer configurer) {
									return new AdviseWorkbenchWindowAdvisor(configurer);
								}
							}
					);
					myWindow = PlatformUI.getWorkbench().openWorkbenchWindow(
							"edu.illinois.mobius.atomic.advise.ui.perspective",
							new AdviseEditorInput(this)
					);
				} catch (WorkbenchException e) {
					e.printStackTrace();
				}	
			}
		}
	}

	@Override
	public boolean usesLegacyInterface() {
		return false;
	}
	
	protected Vector<BaseStateVariableObject> cachedStateVars;
	/**
	 * Create vector of state variables with marking semantics.
	 * The result is cached until code is next generated.
	 */
	@Override
	public Vector<BaseStateVariableObject> getListOfStateVariables() {
		BaseStateVariableObject theSV = null;
		if(cachedStateVars != null) return cachedStateVars;
		Vector<BaseStateVariableObject> ret = new Vector<BaseStateVariableObject>();
		FunctionDefinition markFunction = new FunctionDefinition();
		markFunction.setName("Mark");
		markFunction.setReturnType("short");
		AdversaryProfile adv = getAdversary();
		
		AttackExecutionGraph aeg = getAeg();
		for (Access a : aeg.getAccessElements().values()) {
			theSV = new ShortStateVariableObject(a.getCodename(), false);
			theSV.addFunction(markFunction);
			String initValue;
			initValue = adv.getAccessInit().get(a.getName());
			if (initValue == null || initValue.trim().equals("0")) {
				theSV.setConstantInitialState("0");
			} else if (initValue.trim().equals("1")) {
				theSV.setConstantInitialState("1");
			} else {
				theSV.setVariableInitialState(initValue);
			}
			theSV.addFormalismType("Access");
			theSV.addHeaderFile("BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "Access.h");
			ret.addElement(theSV);
		}
		for (Knowledge k : aeg.getKnowledgeElements().values()) {
			theSV = new ShortStateVariableObject(k.getCodename(), false);
			theSV.addFunction(markFunction);
			String initValue;
			initValue = adv.getKnowledgeInit().get(k.getName());
			if (initValue == null || initValue.trim().equals("0")) {
				theSV.setConstantInitialState("0");
			} else if (initValue.trim().equals("1")) {
				theSV.setConstantInitialState("1");
			} else {
				theSV.setVariableInitialState(initValue);
			}
			theSV.addFormalismType("Knowledge");
			theSV.addHeaderFile("BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "Knowledge.h");
			ret.addElement(theSV);
		}
		for (Skill s : aeg.getSkillElements().values()) {
			theSV = new ShortStateVariableObject(s.getCodename(), false);
			theSV.addFunction(markFunction);
			String initValue;
			initValue = adv.getSkillInit().get(s.getName());
			if (initValue == null || initValue.trim().equals("0")) {
				theSV.setConstantInitialState("0");
			} else if (initValue.trim().equals("1")) {
				theSV.setConstantInitialState("1");
			} else {
				theSV.setVariableInitialState(initValue);
			}
			theSV.addFormalismType("Skill");
			theSV.addHeaderFile("BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "Skill.h");
			ret.addElement(theSV);
		}
		for (Goal g : aeg.getGoalElements().values()) {
			theSV = new ShortStateVariableObject(g.getCodename(), false);
			theSV.addFunction(markFunction);
			String initValue;
			initValue = adv.getGoalInit().get(g.getName());
			if (initValue == null || initValue.trim().equals("0")) {
				theSV.setConstantInitialState("0");
			} else if (initValue.trim().equals("1")) {
				theSV.setConstantInitialState("1");
			} else {
				theSV.setVariableInitialState(initValue);
			}
			theSV.addFormalismType("Goal");
			theSV.addHeaderFile("BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "Goal.h");
			ret.addElement(theSV);
		}
		for(SystemSV sv : aeg.getSystemSVElements().values()) {
			switch(sv.getSvType().getValue()) {
			case CppPrimitiveType.SHORT_VALUE:
				theSV = new ShortStateVariableObject(sv.getCodename(), false); 
				break;
			case CppPrimitiveType.CHARACTER_VALUE:
				theSV = new CharStateVariableObject(sv.getCodename(), false);
				break;
			case CppPrimitiveType.INTEGER_VALUE:
				theSV = new IntStateVariableObject(sv.getCodename(), false);
				break;
			case CppPrimitiveType.FLOAT_VALUE:
				theSV = new FloatStateVariableObject(sv.getCodename(), false);
				break;
			case CppPrimitiveType.DOUBLE_VALUE:
				theSV = new DoubleStateVariableObject(sv.getCodename(), false);
				break;
			default:
				// Should never get here
			}
			theSV.addFunction(markFunction);
			String initValue;
			initValue = sv.getInitialValue();
			theSV.setVariableInitialState(initValue);
			theSV.addFormalismType("SystemSV");
			theSV.addHeaderFile("BaseClasses" + File.separator + "atomic" + File.separator + "advise" + File.separator + "SystemSV.h");
			ret.addElement(theSV);
		}
		cachedStateVars = ret;
		return ret;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	public void init(String name, Project proj, ProjectComponentFactory factory) {
		checkForDoNothingStep();
		super.init(name, proj, factory);
	}
	
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated NOT
	 */
	@Override
	public ProjectComponentDocumentor getDocumentor() {
		if(documentor == null) {
			documentor  = AdviseFactory.eINSTANCE.createAdviseDocumentor();
			documentor.setParent(this);
		}
		return super.getDocumentor();
	}
}
