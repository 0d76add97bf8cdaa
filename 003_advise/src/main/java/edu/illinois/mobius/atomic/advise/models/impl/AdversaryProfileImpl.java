/*
 * Represents an adversary profile as an EMF model object. It holds a horizon, a cost of detection
 * and five string-to-string maps keyed by attack-graph node names: access, knowledge, skill, goal
 * init and goal payoff. When a profile is attached to a model through setAdviseModel, it also
 * registers itself as a listener on that model's attack execution graph. Graph node renames then
 * arrive in handleAEGNodeRenamed, which re-keys the matching map entry. The clone and dummy
 * methods copy maps or build them from the graph, and the notifyListeners methods pass map changes
 * on to this profile's own listeners. Reflective eGet, eSet, eUnset and eIsSet dispatch by feature
 * ID to the typed accessors.
 */
package edu.illinois.mobius.atomic.advise.models.impl;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Access;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.AdvisePackage;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.AttackExecutionGraph;
import edu.illinois.mobius.atomic.advise.models.Curve;
import edu.illinois.mobius.atomic.advise.models.Goal;
import edu.illinois.mobius.atomic.advise.models.IAdversaryProfileListener;
import edu.illinois.mobius.atomic.advise.models.Knowledge;
import edu.illinois.mobius.atomic.advise.models.Skill;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.core.projects.models.impl.EStringToEStringImpl;

import java.util.Collection;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Name and codename come from CodeObjectImpl. The graph-listener callbacks further down are all
 * empty except the rename handler.
 */
public class AdversaryProfileImpl extends CodeObjectImpl implements AdversaryProfile {
	/**
	 * The default value of the '{@link #getHorizon() <em>Horizon</em>}' attribute.
	 * @see #getHorizon()
	 */
	protected static final String HORIZON_EDEFAULT = "1";

	/**
	 * The cached value of the '{@link #getHorizon() <em>Horizon</em>}' attribute.
	 * @see #getHorizon()
	 */
	protected String horizon = HORIZON_EDEFAULT;
	/**
	 * The default value of the '{@link #getCostOfDetection() <em>Cost Of Detection</em>}' attribute.
	 * @see #getCostOfDetection()
	 */
	protected static final String COST_OF_DETECTION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCostOfDetection() <em>Cost Of Detection</em>}' attribute.
	 * @see #getCostOfDetection()
	 */
	protected String costOfDetection = COST_OF_DETECTION_EDEFAULT;
	/**
	 * The cached value of the '{@link #getAccessInit() <em>Access Init</em>}' map.
	 * @see #getAccessInit()
	 */
	protected EMap<String, String> accessInit;
	/**
	 * The cached value of the '{@link #getGoalInit() <em>Goal Init</em>}' map.
	 * @see #getGoalInit()
	 */
	protected EMap<String, String> goalInit;
	/**
	 * The cached value of the '{@link #getGoalPayoff() <em>Goal Payoff</em>}' map.
	 * @see #getGoalPayoff()
	 */
	protected EMap<String, String> goalPayoff;
	/**
	 * The cached value of the '{@link #getKnowledgeInit() <em>Knowledge Init</em>}' map.
	 * @see #getKnowledgeInit()
	 */
	protected EMap<String, String> knowledgeInit;
	/**
	 * The cached value of the '{@link #getSkillInit() <em>Skill Init</em>}' map.
	 * @see #getSkillInit()
	 */
	protected EMap<String, String> skillInit;
	/**
	 * The cached value of the '{@link #getListeners() <em>Listeners</em>}' reference list.
	 * @see #getListeners()
	 */
	protected EList<IAdversaryProfileListener> listeners;

	/**
	 * Instances are created through AdviseFactory, as createAddedAttributesDummy and
	 * createAllAvailableAttributesDummy do.
	 */
	protected AdversaryProfileImpl() {
		super();
		// Name and codename both start as the same placeholder text.
		setName("AdversaryName");
		setCodename("AdversaryName");
	}

	@Override
	protected EClass eStaticClass() {
		return AdvisePackage.Literals.ADVERSARY_PROFILE;
	}

	public String getHorizon() {
		return horizon;
	}

	/**
	 * Horizon is kept as text and is not parsed here. Listeners are notified under ADVERSARY_PROFILE__HORIZON.
	 */
	public void setHorizon(String newHorizon) {
		// The old value is kept so the SET notification carries both the old and the new horizon.
		String oldHorizon = horizon;
		horizon = newHorizon;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.ADVERSARY_PROFILE__HORIZON, oldHorizon, horizon));
	}

	public String getCostOfDetection() {
		return costOfDetection;
	}

	public void setCostOfDetection(String newCostOfDetection) {
		// This follows the same pattern as setHorizon. Null is accepted, and it equals the
		// default, so eIsSet then reports the feature unset.
		String oldCostOfDetection = costOfDetection;
		costOfDetection = newCostOfDetection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.ADVERSARY_PROFILE__COST_OF_DETECTION, oldCostOfDetection, costOfDetection));
	}

	public AdviseAtomicModel getAdviseModel() {
		// A profile contained through any other feature of its container gets null here, not that
		// container.
		if (eContainerFeatureID() != AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL) return null;
		return (AdviseAtomicModel)eContainer();
	}

	public AdviseAtomicModel basicGetAdviseModel() {
		// No proxy resolution is done. eGet uses this when resolve is false, and eIsSet uses it to
		// test attachment.
		if (eContainerFeatureID() != AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL) return null;
		return (AdviseAtomicModel)eInternalContainer();
	}

	public NotificationChain basicSetAdviseModel(
			AdviseAtomicModel newAdviseModel, NotificationChain msgs) {
		// Only this side's container pointer and feature ID change. The model's adversary feature
		// is updated by the callers (setAdviseModel, eInverseAdd), and eInverseRemove calls this
		// with null.
		msgs = eBasicSetContainer((InternalEObject)newAdviseModel, AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL, msgs);
		return msgs;
	}

	public void setAdviseModel(AdviseAtomicModel newAdviseModel) {
		
		// The graph listener is moved before any containment work, and it runs even when the model
		// does not change. In that case this profile is removed from the graph's listeners and
		// then added again. Both the old and the new model must return a graph from getAeg().
		AdviseAtomicModel oldAam= getAdviseModel();
		// getAdviseModel() returns null unless this profile is held through ADVERSARY_PROFILE__ADVISE_MODEL, so a
		// profile held any other way is not unregistered from any graph here.
		if(oldAam!=null) oldAam.getAeg().getListeners().remove(this);
		// Moving from model A to model B unregisters the profile from A's graph and registers it
		// on B's, so only B's node renames reach handleAEGNodeRenamed.
		if(newAdviseModel!=null)newAdviseModel.getAeg().getListeners().add(this);
		// Containment work is needed when the new model differs from the current container, or
		// when the profile already sits in that object under another feature. Otherwise only a
		// touch notification with identical old and new values is sent.
		if (newAdviseModel != eInternalContainer() || (eContainerFeatureID() != AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL && newAdviseModel != null)) {
			// This stops a profile from becoming its own ancestor by being placed under a model it
			// contains.
			if (EcoreUtil.isAncestor(this, newAdviseModel))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching runs through eBasicRemoveFromContainerFeature, so the old model also drops
			// the profile from its adversary feature.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newAdviseModel != null)
				msgs = ((InternalEObject)newAdviseModel).eInverseAdd(this, AdvisePackage.ADVISE_ATOMIC_MODEL__ADVERSARY, AdviseAtomicModel.class, msgs);
			msgs = basicSetAdviseModel(newAdviseModel, msgs);
			// Notifications from both ends are collected in one chain and sent together after the
			// pointers agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL, newAdviseModel, newAdviseModel));
	}

	/**
	 * Created lazily. eIsSet reads the field directly so that a query does not allocate the map.
	 * The map's feature ID ties it to the cases in eGet, eSet, eUnset and eInverseRemove.
	 */
	public EMap<String, String> getAccessInit() {
		if (accessInit == null) {
			// Keys are graph node names and values are kept as strings. Each entry is an
			// ESTRING_TO_ESTRING object owned by this map.
			accessInit = new EcoreEMap<String,String>(ProjectsPackage.Literals.ESTRING_TO_ESTRING, EStringToEStringImpl.class, this, AdvisePackage.ADVERSARY_PROFILE__ACCESS_INIT);
		}
		return accessInit;
	}

	public EMap<String, String> getGoalInit() {
		if (goalInit == null) {
			goalInit = new EcoreEMap<String,String>(ProjectsPackage.Literals.ESTRING_TO_ESTRING, EStringToEStringImpl.class, this, AdvisePackage.ADVERSARY_PROFILE__GOAL_INIT);
		}
		return goalInit;
	}

	public EMap<String, String> getGoalPayoff() {
		if (goalPayoff == null) {
			// This shares its keys with goalInit. removeGoal, cloneGoals and handleAEGNodeRenamed
			// update both goal maps together.
			goalPayoff = new EcoreEMap<String,String>(ProjectsPackage.Literals.ESTRING_TO_ESTRING, EStringToEStringImpl.class, this, AdvisePackage.ADVERSARY_PROFILE__GOAL_PAYOFF);
		}
		return goalPayoff;
	}

	public EMap<String, String> getKnowledgeInit() {
		if (knowledgeInit == null) {
			knowledgeInit = new EcoreEMap<String,String>(ProjectsPackage.Literals.ESTRING_TO_ESTRING, EStringToEStringImpl.class, this, AdvisePackage.ADVERSARY_PROFILE__KNOWLEDGE_INIT);
		}
		return knowledgeInit;
	}

	public EMap<String, String> getSkillInit() {
		if (skillInit == null) {
			skillInit = new EcoreEMap<String,String>(ProjectsPackage.Literals.ESTRING_TO_ESTRING, EStringToEStringImpl.class, this, AdvisePackage.ADVERSARY_PROFILE__SKILL_INIT);
		}
		return skillInit;
	}

	public EList<IAdversaryProfileListener> getListeners() {
		if (listeners == null) {
			// The listeners are non-containment references, so adding a listener does not move it
			// into this profile.
			listeners = new EObjectResolvingEList<IAdversaryProfileListener>(IAdversaryProfileListener.class, this, AdvisePackage.ADVERSARY_PROFILE__LISTENERS);
		}
		return listeners;
	}

	@Override
	public AdversaryProfile createAddedAttributesDummy(){
		// The copy gets this profile's access, goal init and payoff, knowledge and skill maps.
		// Horizon, cost of detection, listeners and container are not copied, so horizon stays at
		// its default "1".
		AdversaryProfile adv = AdviseFactory.eINSTANCE.createAdversaryProfile();
		adv.cloneAccess(this);
		adv.cloneGoals(this);
		adv.cloneKnowledge(this);
		adv.cloneSkills(this);
		return adv;
	}

	@Override
	public AdversaryProfile createAllAvailableAttributesDummy(){
		AdversaryProfile adv=AdviseFactory.eINSTANCE.createAdversaryProfile();
		// The profile must already be contained in a model, because the graph is reached through
		// getAdviseModel(). Otherwise this dereferences null.
		AttackExecutionGraph aeg=this.getAdviseModel().getAeg();
		// The result holds only the graph elements this profile lacks. For example, if the graph
		// has access nodes X and Y and the profile has X, the dummy's access map is {Y: "1"}.
		for(Access a: aeg.getAccessElements().values()){
			if(!this.getAccessInit().containsKey(a.getName())) adv.getAccessInit().put(a.getName(), "1");	
		}
		for(Knowledge k: aeg.getKnowledgeElements().values()){
			if(!this.getKnowledgeInit().containsKey(k.getName())) adv.getKnowledgeInit().put(k.getName(), "1");	
		}
		for(Skill s: aeg.getSkillElements().values()){
			// Missing skills start at "0", while missing access and knowledge entries start at
			// "1".
			if(!this.getSkillInit().containsKey(s.getName())) adv.getSkillInit().put(s.getName(), "0");	
		}
		for(Goal g: aeg.getGoalElements().values()){
			// Only goalInit is checked, and a missing goal gets both an init and a payoff entry of
			// "0". A goal present in goalInit but absent from goalPayoff gets nothing.
			if(!this.getGoalInit().containsKey(g.getName())){
				adv.getGoalInit().put(g.getName(), "0");	
				adv.getGoalPayoff().put(g.getName(), "0");
			}	
		}
		return adv;
	}

	@Override
	public void cloneAccess(AdversaryProfile adv) {	
		// Clearing first makes this a replacement, not a merge. If adv is this profile, the source
		// is cleared too and the map ends up empty.
		getAccessInit().clear();
		for(Map.Entry<String, String> e: adv.getAccessInit().entrySet())
			getAccessInit().put(e.getKey(),e.getValue());	
	}

	@Override
	public void cloneKnowledge(AdversaryProfile adv) {
		getKnowledgeInit().clear();
		for(Map.Entry<String, String> e: adv.getKnowledgeInit().entrySet())
			getKnowledgeInit().put(e.getKey(),e.getValue());	
	}

	@Override
	public void cloneGoals(AdversaryProfile adv) {
		// Both goal maps are cleared before either is filled. They are copied independently, so
		// each ends with exactly the source's keys.
		getGoalInit().clear();
		getGoalPayoff().clear();
		for(Map.Entry<String, String> e: adv.getGoalInit().entrySet())
			getGoalInit().put(e.getKey(),e.getValue());
		for(Map.Entry<String, String> e: adv.getGoalPayoff().entrySet())
			getGoalPayoff().put(e.getKey(),e.getValue());
	}

	@Override
	public void cloneSkills(AdversaryProfile adv) {
		getSkillInit().clear();
		for(Map.Entry<String, String> e: adv.getSkillInit().entrySet())
			getSkillInit().put(e.getKey(),e.getValue());
	}

	@Override
	public void removeGoal(String name) {
		// Both goal maps lose the name. A name missing from either map leaves that map unchanged.
		this.getGoalInit().removeKey(name);
		this.getGoalPayoff().removeKey(name);
	}




	@Override
	public void notifyListenersAccessInitChanged(String oldName, String newName, String newValue){
		// The listeners are copied to an array first, so a listener that adds or removes listeners
		// inside its callback does not disturb the loop. This method does not touch the maps;
		// callers change them and then report old name, new name and value.
		for (IAdversaryProfileListener l : this.getListeners().toArray(new IAdversaryProfileListener[this.getListeners().size()])) {
			l.handleAccessInitChanged(oldName, newName, newValue);			
		}
	}
	@Override
	public void notifyListenersKnowledgeInitChanged(String oldName, String newName, String newValue){
		for (IAdversaryProfileListener l : this.getListeners().toArray(new IAdversaryProfileListener[this.getListeners().size()])) {
			l.handleKnowledgeInitChanged(oldName, newName, newValue);			
		}
	}
	@Override
	public void notifyListenersSkillInitChanged(String oldName, String newName, String newValue){
		for (IAdversaryProfileListener l : this.getListeners().toArray(new IAdversaryProfileListener[this.getListeners().size()])) {
			l.handleSkillInitChanged(oldName, newName, newValue);			
		}
	}
	@Override
	public void notifyListenersGoalInitChanged(String oldName, String newName, String newValue){
		// This uses the same snapshot loop and forwards goal init changes.
		for (IAdversaryProfileListener l : this.getListeners().toArray(new IAdversaryProfileListener[this.getListeners().size()])) {
			l.handleGoalInitChanged(oldName, newName, newValue);			
		}
	}
	@Override
	public void notifyListenersGoalPayoffChanged(String oldName, String newName, String newValue){
		// Payoff changes are announced separately from init changes, even for the same goal name.
		for (IAdversaryProfileListener l : this.getListeners().toArray(new IAdversaryProfileListener[this.getListeners().size()])) {
			l.handleGoalPayoffChanged(oldName, newName, newValue);			
		}
	}
	
	/**
	 * Adding a node creates no profile entry. createAllAvailableAttributesDummy is where graph
	 * elements absent from the profile are found.
	 */
	@Override
	public void handleAEGNodeAdded(AEGNode node) {
	}

	/**
	 * Removing a graph node leaves its map entries in place, unless a caller clears them, for
	 * example with removeGoal.
	 */
	@Override
	public void handleAEGNodeRemoved(AEGNode node) {
	}

	@Override
	public void handleArcAdded(Arc arc) {
	}

	/**
	 * Arc, curve, location and size events carry nothing this profile stores, so they have empty
	 * bodies.
	 */
	@Override
	public void handleArcRemoved(Arc arc, AttackExecutionGraph aeg) {
	}

	@Override
	public void handleCurveAdded(Curve curve) {
	}

	@Override
	public void handleCurveRemoved() {
	}

	@Override
	public void handleAEGNodeLocationChanged(AEGNode node) {
	}

	@Override
	public void handleAEGNodeSizeChanged(AEGNode node) {
		
	}

	/**
	 * Moves the stored value from the old key to the new one. removeKey runs before put, so
	 * renaming a node to its own name keeps its value. If there was no entry under oldName, no
	 * entry is added under the new name. Goal renames move both the init and the payoff
	 * entries.
	 */
	@Override
	public void handleAEGNodeRenamed(AEGNode node, String oldName) {
		// The node's type selects the single map to re-key; goal nodes re-key both goal maps.
		switch(node.getType()){
		case ACCESS:
			// For example, renaming an access node from "door" to "gate" turns {door: "1"} into
			// {gate: "1"}.
			if(this.getAccessInit().containsKey(oldName)) this.getAccessInit().put(node.getName(), 	this.getAccessInit().removeKey(oldName));
			break;
		case KNOWLEDGE:
			if(this.getKnowledgeInit().containsKey(oldName)) this.getKnowledgeInit().put(node.getName(), 	this.getKnowledgeInit().removeKey(oldName));
			break;
		case SKILL:
			if(this.getSkillInit().containsKey(oldName)) this.getSkillInit().put(node.getName(), 	this.getSkillInit().removeKey(oldName));
			break;	
		case GOAL:
			if(this.getGoalInit().containsKey(oldName)) this.getGoalInit().put(node.getName(), 	this.getGoalInit().removeKey(oldName));
			// Payoff is checked on its own, so a goal that has an init value but no payoff still
			// has its init value moved.
			if(this.getGoalPayoff().containsKey(oldName)) this.getGoalPayoff().put(node.getName(), 	this.getGoalPayoff().removeKey(oldName));
			break;	
		// Other node types have no entry in any profile map.
		default:
			break;
		}
		
	}

	/**
	 * A profile has a single container, so it is detached from the current one before being
	 * attached through ADVERSARY_PROFILE__ADVISE_MODEL.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				// The model has already added this profile on its side, so only this side's
				// pointer is set here.
				return basicSetAdviseModel((AdviseAtomicModel)otherEnd, msgs);
		}
		// Features not handled here are passed on to CodeObjectImpl.
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * The map features contain their entry objects, so an entry being removed is taken out of
	 * its map.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
			case AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL:
				// Only this side's pointer is cleared, because the model is already removing the
				// profile on its side.
				return basicSetAdviseModel(null, msgs);
			case AdvisePackage.ADVERSARY_PROFILE__ACCESS_INIT:
				// getAccessInit may create an empty map here. basicRemove takes the entry out
				// without sending another inverse call back.
				return ((InternalEList<?>)getAccessInit()).basicRemove(otherEnd, msgs);
			case AdvisePackage.ADVERSARY_PROFILE__GOAL_INIT:
				return ((InternalEList<?>)getGoalInit()).basicRemove(otherEnd, msgs);
			case AdvisePackage.ADVERSARY_PROFILE__GOAL_PAYOFF:
				return ((InternalEList<?>)getGoalPayoff()).basicRemove(otherEnd, msgs);
			case AdvisePackage.ADVERSARY_PROFILE__KNOWLEDGE_INIT:
				return ((InternalEList<?>)getKnowledgeInit()).basicRemove(otherEnd, msgs);
			case AdvisePackage.ADVERSARY_PROFILE__SKILL_INIT:
				return ((InternalEList<?>)getSkillInit()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Asks the containing model to drop this profile from its ADVISE_ATOMIC_MODEL__ADVERSARY, keeping both ends
	 * consistent.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL:
				return eInternalContainer().eInverseRemove(this, AdvisePackage.ADVISE_ATOMIC_MODEL__ADVERSARY, AdviseAtomicModel.class, msgs);
		}
		// Other container features fall back to CodeObjectImpl.
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@SuppressWarnings("unchecked")
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case AdvisePackage.ADVERSARY_PROFILE__HORIZON:
				return getHorizon();
			case AdvisePackage.ADVERSARY_PROFILE__COST_OF_DETECTION:
				return getCostOfDetection();
			case AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL:
				// Both getters check the same feature ID and return null when the profile is not
				// held through it.
				if (resolve) return getAdviseModel();
				return basicGetAdviseModel();
			case AdvisePackage.ADVERSARY_PROFILE__ACCESS_INIT:
				// With coreType true the EMap of entry objects is returned. Otherwise a plain
				// java.util.Map view of the same data is returned.
				if (coreType) return getAccessInit();
				else return getAccessInit().map();
			case AdvisePackage.ADVERSARY_PROFILE__GOAL_INIT:
				if (coreType) return getGoalInit();
				else return getGoalInit().map();
			case AdvisePackage.ADVERSARY_PROFILE__GOAL_PAYOFF:
				if (coreType) return getGoalPayoff();
				else return getGoalPayoff().map();
			case AdvisePackage.ADVERSARY_PROFILE__KNOWLEDGE_INIT:
				if (coreType) return getKnowledgeInit();
				else return getKnowledgeInit().map();
			case AdvisePackage.ADVERSARY_PROFILE__SKILL_INIT:
				if (coreType) return getSkillInit();
				else return getSkillInit().map();
			case AdvisePackage.ADVERSARY_PROFILE__LISTENERS:
				// This returns the live list, so callers that change it change this profile's
				// listeners.
				return getListeners();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case AdvisePackage.ADVERSARY_PROFILE__HORIZON:
				// All reflective sets go through the typed setters, so notifications and graph
				// registration behave the same as with direct calls.
				setHorizon((String)newValue);
				return;
			case AdvisePackage.ADVERSARY_PROFILE__COST_OF_DETECTION:
				setCostOfDetection((String)newValue);
				return;
			case AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL:
				// Setting the model this way also moves the graph listener registration, as in
				// setAdviseModel.
				setAdviseModel((AdviseAtomicModel)newValue);
				return;
			case AdvisePackage.ADVERSARY_PROFILE__ACCESS_INIT:
				((EStructuralFeature.Setting)getAccessInit()).set(newValue);
				return;
			case AdvisePackage.ADVERSARY_PROFILE__GOAL_INIT:
				((EStructuralFeature.Setting)getGoalInit()).set(newValue);
				return;
			case AdvisePackage.ADVERSARY_PROFILE__GOAL_PAYOFF:
				((EStructuralFeature.Setting)getGoalPayoff()).set(newValue);
				return;
			case AdvisePackage.ADVERSARY_PROFILE__KNOWLEDGE_INIT:
				((EStructuralFeature.Setting)getKnowledgeInit()).set(newValue);
				return;
			case AdvisePackage.ADVERSARY_PROFILE__SKILL_INIT:
				((EStructuralFeature.Setting)getSkillInit()).set(newValue);
				return;
			case AdvisePackage.ADVERSARY_PROFILE__LISTENERS:
				// newValue must be a Collection of listeners. The list is emptied first, so this
				// replaces the listeners rather than adding to them.
				getListeners().clear();
				getListeners().addAll((Collection<? extends IAdversaryProfileListener>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case AdvisePackage.ADVERSARY_PROFILE__HORIZON:
				// Unsetting writes the default through the setter, so observers get a SET
				// notification.
				setHorizon(HORIZON_EDEFAULT);
				return;
			case AdvisePackage.ADVERSARY_PROFILE__COST_OF_DETECTION:
				setCostOfDetection(COST_OF_DETECTION_EDEFAULT);
				return;
			case AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL:
				// Passing null detaches the profile from its container and unregisters it from the
				// old model's graph.
				setAdviseModel((AdviseAtomicModel)null);
				return;
			case AdvisePackage.ADVERSARY_PROFILE__ACCESS_INIT:
				// Clearing an empty map makes eIsSet false, which matches the check below.
				getAccessInit().clear();
				return;
			case AdvisePackage.ADVERSARY_PROFILE__GOAL_INIT:
				getGoalInit().clear();
				return;
			case AdvisePackage.ADVERSARY_PROFILE__GOAL_PAYOFF:
				getGoalPayoff().clear();
				return;
			case AdvisePackage.ADVERSARY_PROFILE__KNOWLEDGE_INIT:
				getKnowledgeInit().clear();
				return;
			case AdvisePackage.ADVERSARY_PROFILE__SKILL_INIT:
				getSkillInit().clear();
				return;
			case AdvisePackage.ADVERSARY_PROFILE__LISTENERS:
				getListeners().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case AdvisePackage.ADVERSARY_PROFILE__HORIZON:
				// With the non-null default, any horizon other than "1" counts as set, including
				// null.
				return HORIZON_EDEFAULT == null ? horizon != null : !HORIZON_EDEFAULT.equals(horizon);
			case AdvisePackage.ADVERSARY_PROFILE__COST_OF_DETECTION:
				return COST_OF_DETECTION_EDEFAULT == null ? costOfDetection != null : !COST_OF_DETECTION_EDEFAULT.equals(costOfDetection);
			case AdvisePackage.ADVERSARY_PROFILE__ADVISE_MODEL:
				// A profile held by another container feature reports false here.
				return basicGetAdviseModel() != null;
			case AdvisePackage.ADVERSARY_PROFILE__ACCESS_INIT:
				// A map that was never created, or was created and then emptied, counts as unset.
				// This avoids creating the map just to answer.
				return accessInit != null && !accessInit.isEmpty();
			case AdvisePackage.ADVERSARY_PROFILE__GOAL_INIT:
				return goalInit != null && !goalInit.isEmpty();
			case AdvisePackage.ADVERSARY_PROFILE__GOAL_PAYOFF:
				return goalPayoff != null && !goalPayoff.isEmpty();
			case AdvisePackage.ADVERSARY_PROFILE__KNOWLEDGE_INIT:
				return knowledgeInit != null && !knowledgeInit.isEmpty();
			case AdvisePackage.ADVERSARY_PROFILE__SKILL_INIT:
				return skillInit != null && !skillInit.isEmpty();
			case AdvisePackage.ADVERSARY_PROFILE__LISTENERS:
				// A listener list that is empty, or was never created, counts as unset.
				return listeners != null && !listeners.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass text, without reading attribute fields.
		if (eIsProxy()) return super.toString();

		// A fresh profile prints as the superclass text followed by " (horizon: 1,
		// costOfDetection: null)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (horizon: ");
		result.append(horizon);
		result.append(", costOfDetection: ");
		result.append(costOfDetection);
		result.append(')');
		return result.toString();
	}

} //AdversaryProfileImpl
