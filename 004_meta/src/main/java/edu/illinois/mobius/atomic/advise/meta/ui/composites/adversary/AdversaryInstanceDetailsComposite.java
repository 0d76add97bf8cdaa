/*
 * Extends the adversary class editor to edit an adversary instance. Its tables list instances of
 * the access, knowledge, skill and goal types, and the extra Goals table carries two values per
 * row: an initial value and a payoff. loadFromModel runs the parent load, then refills all four
 * tables from the instance's maps. It also sets each table's candidates to every instance in the
 * instance model of the containing AdviseMAtomicModel. saveToModel runs the parent save, then
 * writes the name, the decision parameters and the five instance maps back.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.adversary;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.OAccessInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OGoalInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OSkillInstance;
import edu.illinois.mobius.core.ontology.models.OInstance;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class AdversaryInstanceDetailsComposite extends AdversaryDetailsComposite {
	
	private AdversaryAttributeComposite goalComp;
	
	public AdversaryInstanceDetailsComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * The parent load clears loadInProgress when it returns, so the flag is set again here before
	 * the instance-specific refill.
	 */
	public void loadFromModel() {
		
		super.loadFromModel();
		
		// The goal table follows the parent tables: it is emptied and disabled with no element and
		// enabled otherwise.
		if (element == null) {
			goalComp.setEnabled(false);
			goalComp.setSelectedElements(new HashMap<Object, String[]>());
		} else {
			goalComp.setEnabled(true);
		}
		
		loadInProgress = true;
		
		if (element instanceof OAdversaryInstance) {
			finishEditingOnAllTables();
			
			OAdversaryInstance ai = (OAdversaryInstance)element;
			EList<Object> available = new BasicEList<Object>();			
			
			if (ai != null) {
				// The instance's container's container is cast to AdviseMAtomicModel. The instance
				// model of its ontology supplies the candidate list shared by all four tables.
				AdviseMAtomicModel amam = (AdviseMAtomicModel)ai.eContainer().eContainer();
				available.addAll(amam.getOntology().getInstanceModel().getInstances());
			}
			decisionParamsComp.loadFromAdversary(ai);
			
			HashMap<Object, String[]> tempMap = new HashMap<Object, String[]>();
			
			for (Iterator iterator = ai.getAccessToInitValue().iterator(); iterator.hasNext();) {
				Map.Entry<OInstance, String> pair = (Map.Entry<OInstance, String>)iterator.next();
				tempMap.put(pair.getKey(), new String[]{pair.getValue()});
			}
			accessComp.setSelectedElements(tempMap);
			// Candidates are set on every load, because they come from the model that holds this
			// instance. The class editor, by contrast, sets them once in createContents.
			accessComp.setAvailableElements(available);
			tempMap.clear();
			
			for (Iterator iterator = ai.getKnowledgeToInitValue().iterator(); iterator.hasNext();) {
				Map.Entry<OInstance, String> pair = (Map.Entry<OInstance, String>)iterator.next();
				tempMap.put(pair.getKey(), new String[]{pair.getValue()});
			}
			knowledgeComp.setSelectedElements(tempMap);
			knowledgeComp.setAvailableElements(available);
			tempMap.clear();
			
			for (Iterator iterator = ai.getSkillToInitValue().iterator(); iterator.hasNext();) {
				Map.Entry<OInstance, String> pair = (Map.Entry<OInstance, String>)iterator.next();
				tempMap.put(pair.getKey(), new String[]{pair.getValue()});
			}
			skillComp.setSelectedElements(tempMap);
			skillComp.setAvailableElements(available);
			tempMap.clear();
			
			for (Iterator iterator = ai.getGoalToInitValue().iterator(); iterator.hasNext();) {
				Map.Entry<OInstance, String> pair = (Map.Entry<OInstance, String>)iterator.next();
				// Goal rows hold two strings, the initial value and the payoff stored under the
				// same key. For example, goal G with initial value "1" and payoff "5" becomes row
				// G with data {"1", "5"}.
				tempMap.put(pair.getKey(), new String[]{pair.getValue(), ai.getGoalToPayoff().get(pair.getKey())});
			}
			goalComp.setSelectedElements(tempMap);
			goalComp.setAvailableElements(available);
		}
		
		loadInProgress = false;
	}

	@Override
	public void saveToModel() {
		if (loadInProgress)
			return;
		
		// The parent save runs first and returns early by itself unless its element is an
		// OAdversaryClass.
		super.saveToModel();
		
		if (element instanceof OAdversaryInstance && isDirty()) {
			finishEditingOnAllTables();
			OAdversaryInstance ai = (OAdversaryInstance)element;
			String oldName = ai.getName();
			// The name is written from the text field. A rename is announced only when the new
			// name differs from the old one.
			ai.setName(nameTxt.getText());
			if (!oldName.equals(ai.getName())) notifyElementNameChanged(ai.getName());
			decisionParamsComp.saveToAdversary(ai);
			
			ai.getAccessToInitValue().clear();
			for (Object o : accessComp.getSelectedElements()) {
				ai.getAccessToInitValue().put((OInstance)o, accessComp.getSelectedElementsData(o)[0]);
			}
			
			ai.getKnowledgeToInitValue().clear();
			for (Object o : knowledgeComp.getSelectedElements()) {
				ai.getKnowledgeToInitValue().put((OInstance)o, knowledgeComp.getSelectedElementsData(o)[0]);
			}
			
			ai.getSkillToInitValue().clear();
			for (Object o : skillComp.getSelectedElements()) {
				ai.getSkillToInitValue().put((OInstance)o, skillComp.getSelectedElementsData(o)[0]);
			}			
			
			// Both goal maps are cleared and refilled together: from each row, [0] goes to the
			// initial-value map and [1] to the payoff map, under the same instance key.
			ai.getGoalToInitValue().clear();
			ai.getGoalToPayoff().clear();
			for (Object o : goalComp.getSelectedElements()) {
				String[] elData = goalComp.getSelectedElementsData(o);
				OInstance instance = (OInstance)o;
				ai.getGoalToInitValue().put(instance, elData[0]);
				ai.getGoalToPayoff().put(instance, elData[1]);
			}
		}
	}
	
	/**
	 * These overrides replace the parent's factory methods, so the parent's createContents builds
	 * tables typed to instance classes instead of ontology classes.
	 */
	protected AdversaryAttributeComposite createAccessComp(
			Composite parent) {
		return new AdversaryAttributeComposite(parent, SWT.NONE, 
				OAccessInstance.class, "Access", new String[]{"Initial Value"}, new String[]{"1"});
	}

	protected AdversaryAttributeComposite createKnowledgeComp(
			Composite parent) {
		return new AdversaryAttributeComposite(parent, SWT.NONE, 
				OKnowledgeInstance.class, "Knowledge", new String[]{"Initial Value"}, new String[]{"1"});
	}

	protected AdversaryAttributeComposite createSkillComp(
			Composite parent) {
		return new AdversaryAttributeComposite(parent, SWT.NONE, 
				OSkillInstance.class, "Skill", new String[]{"Initial Value"}, new String[]{"1"});
	}
	
	/**
	 * Two columns with defaults "0" and "0" are why goal rows carry two strings and save reads
	 * indices 0 and 1.
	 */
	protected AdversaryAttributeComposite createGoalComp(
			Composite parent) {
		return new AdversaryAttributeComposite(parent, SWT.NONE, 
				OGoalInstance.class, "Goal", new String[]{"Initial Value", "Payoff"}, new String[]{"0", "0"});
	}

	protected void createContents() {
		
		super.createContents();
		
		// Built after super.createContents, so the Goals item comes after the parent's items in
		// the expand bar. Its candidate list is set only during a load.
		goalComp = createGoalComp(expandBar); 
		goalComp.addDirtyListener(dirtyListener);
		
		ExpandItem item4 = new ExpandItem(expandBar, SWT.NONE);
	    item4.setText("Goals");
	    item4.setControl(goalComp);
	    item4.getControl().pack();
	    item4.setHeight(item4.getControl().getSize().y);
	    
	    final Image gImage = AbstractUIPlugin.imageDescriptorFromPlugin(
        		"edu.illinois.mobius.atomic.advise", "icons/goal.gif").createImage(); 	 
	    item4.setImage(gImage);
	    // The goal image is disposed when this item is disposed, separately from the parent's
	    // expand-bar listener.
	    item4.addDisposeListener(new DisposeListener() {
	    	public void widgetDisposed(DisposeEvent e) {
	    		gImage.dispose();
	    	}
	    });
	    item4.setExpanded(true);
	} 
	
	public boolean isDirty() {
		
		// Reports no changes during a load, so change notifications fired while tables are
		// refilled do not count as edits. AdversaryDetailsComposite.isDirty does not check this
		// flag itself.
		if (loadInProgress) return false;
		
		boolean isDirty = super.isDirty();
		
		/*
		 * Check other components
		 */
		
		if (element instanceof OAdversaryInstance) {
			// The parent's section checks apply only to OAdversaryClass elements, so the three
			// shared tables are compared again here against the instance, along with the goal
			// table.
			OAdversaryInstance ac = (OAdversaryInstance)element;

			isDirty = isDirty || decisionParamsComp.isDirty(ac);
			isDirty = isDirty || accessComp.isDirty(ac);
			isDirty = isDirty || knowledgeComp.isDirty(ac);
			isDirty = isDirty || skillComp.isDirty(ac);
			isDirty = isDirty || goalComp.isDirty(ac);
		}
		
		return isDirty;
	}
	
	
}
