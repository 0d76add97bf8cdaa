/*
 * Edits an adversary ontology class in a details pane: below the inherited fields, an expand bar
 * holds a decision-parameters section and three attribute tables for access, knowledge and skill.
 * Each table maps an ontology class to an initial-value string. loadFromModel copies the element's
 * three class-to-value maps into the tables, and saveToModel writes the tables back by clearing
 * and refilling those maps. While a load runs, the loadInProgress flag makes saveToModel return at
 * once, so change notifications fired while tables are refilled never write half-loaded data back.
 * Load, save and isDirty all use the subcomposites that createContents builds.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.adversary;

import edu.illinois.mobius.atomic.advise.meta.models.OAccessClass;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryClass;
import edu.illinois.mobius.atomic.advise.meta.models.OKnowledgeClass;
import edu.illinois.mobius.atomic.advise.meta.models.OSkillClass;
import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.ui.composites.ClassDetailsComposite;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.function.Predicate;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class AdversaryDetailsComposite extends ClassDetailsComposite {
	
	/* Components */
	protected AdversaryDecisionParametersComposite decisionParamsComp;
	protected AdversaryAttributeComposite accessComp;
	protected AdversaryAttributeComposite skillComp;
	protected AdversaryAttributeComposite knowledgeComp;
	
    /* Components */
	protected ExpandBar expandBar;
	
	public AdversaryDetailsComposite(Composite parent, int style) {
		super(parent, style);
	}

	/**
	 * Sets loadInProgress before calling super, so a save triggered by the base load or by the
	 * table refills is ignored. With no element, every section is emptied and all but the
	 * decision-parameters section are disabled. With an element, every section is enabled, and an
	 * OAdversaryClass also has its tables filled from the model.
	 */
	public void loadFromModel() {
		loadInProgress = true;
		
		super.loadFromModel();
		
		if (element == null) {
			decisionParamsComp.loadFromAdversary(null);
			accessComp.setEnabled(false);
			accessComp.setSelectedElements(new HashMap<Object, String[]>());
			knowledgeComp.setEnabled(false);
			knowledgeComp.setSelectedElements(new HashMap<Object, String[]>());
			skillComp.setEnabled(false);
			skillComp.setSelectedElements(new HashMap<Object, String[]>());			
		} else {
			decisionParamsComp.setEnabled(true);
			accessComp.setEnabled(true);
			knowledgeComp.setEnabled(true);
			skillComp.setEnabled(true);
		}
		
		if (element instanceof OAdversaryClass) {
			// Ends editing in the three attribute tables before their rows are replaced.
			finishEditingOnAllTables();
			
			OAdversaryClass ac = (OAdversaryClass)element;
			decisionParamsComp.loadFromAdversary(ac);
			
			// One map is filled, handed to a table and cleared before the next table. Each row
			// value is a one-element array that matches the single "Initial Value" column the
			// create methods give these tables.
			HashMap<Object, String[]> tempMap = new HashMap<Object, String[]>();
			
			for (Iterator iterator = ac.getAccessToInitValue().iterator(); iterator.hasNext();) {
				Map.Entry<OClass, String> pair = (Map.Entry<OClass, String>)iterator.next();
				// For example, an access entry (class A, "3") becomes row A with data {"3"}, and
				// saveToModel later stores "3" back under A.
				tempMap.put(pair.getKey(), new String[]{pair.getValue()});
			}
			accessComp.setSelectedElements(tempMap);
			tempMap.clear();
			
			for (Iterator iterator = ac.getKnowledgeToInitValue().iterator(); iterator.hasNext();) {
				Map.Entry<OClass, String> pair = (Map.Entry<OClass, String>)iterator.next();
				tempMap.put(pair.getKey(), new String[]{pair.getValue()});
			}
			knowledgeComp.setSelectedElements(tempMap);
			tempMap.clear();
			
			for (Iterator iterator = ac.getSkillToInitValue().iterator(); iterator.hasNext();) {
				Map.Entry<OClass, String> pair = (Map.Entry<OClass, String>)iterator.next();
				tempMap.put(pair.getKey(), new String[]{pair.getValue()});
			}
			skillComp.setSelectedElements(tempMap);
			
		}
		
		loadInProgress = false;
	}

	/**
	 * Does nothing during a load, or unless the element is an OAdversaryClass with changes that
	 * isDirty reports.
	 */
	@Override
	public void saveToModel() {
		if (loadInProgress)
			return;
		
		if (element instanceof OAdversaryClass && isDirty()) {
			finishEditingOnAllTables();
			OAdversaryClass ac = (OAdversaryClass)element;
			/*
			 * See if we need to disable autosave
			 */
			OOntology ont = ac.getOntology();
			// Turns saving off only when it was on. If a caller had already disabled it, this
			// method leaves it disabled and does not save to preferences.
			boolean saveAlreadyDisabled = ont.isSaveDisabled();
			if (!saveAlreadyDisabled) ont.setSaveDisabled(true);
			
			super.saveToModel();			
			decisionParamsComp.saveToAdversary(ac);
			
			// Each map is cleared and then rebuilt from the table rows, so rows removed from a
			// table also leave the model. Only element [0], the initial value, is stored.
			ac.getAccessToInitValue().clear();
			for (Object o : accessComp.getSelectedElements()) {
				ac.getAccessToInitValue().put((OClass)o, accessComp.getSelectedElementsData(o)[0]);
			}
			
			ac.getKnowledgeToInitValue().clear();
			for (Object o : knowledgeComp.getSelectedElements()) {
				ac.getKnowledgeToInitValue().put((OClass)o, knowledgeComp.getSelectedElementsData(o)[0]);
			}
			
			ac.getSkillToInitValue().clear();
			for (Object o : skillComp.getSelectedElements()) {
				ac.getSkillToInitValue().put((OClass)o, skillComp.getSelectedElementsData(o)[0]);
			}
			
			/*
			 *  Enable autosave, if necessary
			 */
			if (!saveAlreadyDisabled) {
				// Re-enables saving and writes the package to preferences once, after all three
				// maps are rebuilt.
				ont.setSaveDisabled(false);
				ac.getPackage().saveToPreferences();
			}								
		}
	}
	
	/**
	 * Covers only the three attribute tables. The decision-parameters composite gets no such call
	 * here.
	 */
	protected void finishEditingOnAllTables() {
		accessComp.finishEditing();
		knowledgeComp.finishEditing();
		skillComp.finishEditing();
	}

	/**
	 * createContents calls these factory methods, and the instance subclass overrides them to use
	 * instance types. Each table has one "Initial Value" column with default "1".
	 */
	protected AdversaryAttributeComposite createAccessComp(
			Composite parent) {
		return new AdversaryAttributeComposite(parent, SWT.NONE, 
				OAccessClass.class, "Access", new String[]{"Initial Value"}, new String[]{"1"});
	}

	protected AdversaryAttributeComposite createKnowledgeComp(
			Composite parent) {
		return new AdversaryAttributeComposite(parent, SWT.NONE, 
				OKnowledgeClass.class, "Knowledge", new String[]{"Initial Value"}, new String[]{"1"});
	}

	protected AdversaryAttributeComposite createSkillComp(
			Composite parent) {
		return new AdversaryAttributeComposite(parent, SWT.NONE, 
				OSkillClass.class, "Skill", new String[]{"Initial Value"}, new String[]{"1"});
	}

	protected void createContents() {
		super.createContents();
		
		expandBar = new ExpandBar(rootComp, SWT.NONE);
	    
		// The bar spans two columns of the root grid and takes extra space in both directions.
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1);
	    expandBar.setLayoutData(gd);
	    	    
	    decisionParamsComp = new AdversaryDecisionParametersComposite(expandBar, SWT.NONE);
		decisionParamsComp.addDirtyListener(dirtyListener);
		
	    ExpandItem item0 = new ExpandItem(expandBar, SWT.NONE);
	    item0.setText("Decision Parameters");
	    item0.setControl(decisionParamsComp);
	    item0.getControl().pack();
	    // The item's height is fixed to the packed preferred height of its control, measured once
	    // here.
	    item0.setHeight(item0.getControl().getSize().y);
	    Image dpImage = AbstractUIPlugin.imageDescriptorFromPlugin(
        		"edu.illinois.mobius.atomic.advise", "icons/ctxhelp_context_obj.gif").createImage();	    
	    item0.setImage(dpImage);
	    item0.setExpanded(true);
	    
	    // All three tables share this one filtered list. removeIf keeps only classes that appear
	    // in their own package's global dependent classes, and it acts on the list that
	    // getAllClasses returned.
	    EList<OClass> available = OntologyFactory.eINSTANCE.getOntology().getAllClasses();
	    available.removeIf(new Predicate<OClass>(){
			@Override
			public boolean test(OClass t) {
				return !t.getPackage().getGlobalDependentClasses().contains(t);
			}
	    	
	    });
	    
		accessComp = createAccessComp(expandBar); 
		accessComp.setAvailableElements(available);
		accessComp.addDirtyListener(dirtyListener);
		
		ExpandItem item1 = new ExpandItem(expandBar, SWT.NONE);
	    item1.setText("Access");
	    item1.setControl(accessComp);
	    item1.getControl().pack();
	    item1.setHeight(item1.getControl().getSize().y);
	    
	    Image accImage = AbstractUIPlugin.imageDescriptorFromPlugin(
        		"edu.illinois.mobius.atomic.advise", "icons/access.gif").createImage(); 	 
	    item1.setImage(accImage);
	    item1.setExpanded(true);
			
		knowledgeComp = createKnowledgeComp(expandBar); 
		knowledgeComp.setAvailableElements(available);
		knowledgeComp.addDirtyListener(dirtyListener);
		
		ExpandItem item2 = new ExpandItem(expandBar, SWT.NONE);
	    item2.setText("Knowledge");
	    item2.setControl(knowledgeComp);
	    item2.getControl().pack();
	    item2.setHeight(item2.getControl().getSize().y);
	    
	    Image kImage = AbstractUIPlugin.imageDescriptorFromPlugin(
        		"edu.illinois.mobius.atomic.advise", "icons/knowledge.gif").createImage(); 	 
	    item2.setImage(kImage);
	    item2.setExpanded(true);

		skillComp = createSkillComp(expandBar); 
		skillComp.setAvailableElements(available);
	    skillComp.addDirtyListener(dirtyListener);
    
		ExpandItem item3 = new ExpandItem(expandBar, SWT.NONE);
	    item3.setText("Skills");
	    item3.setControl(skillComp);
	    item3.getControl().pack();
	    item3.setHeight(item3.getControl().getSize().y);
	    
	    Image image = AbstractUIPlugin.imageDescriptorFromPlugin(
        		"edu.illinois.mobius.atomic.advise", "icons/skill.gif").createImage(); 
	    item3.setImage(image);
	    item3.setExpanded(true);
	    
	    // SWT images are not freed by the widgets that display them, so the four images created
	    // here are disposed together with the expand bar.
	    expandBar.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				dpImage.dispose();
				accImage.dispose();
				kImage.dispose();
				image.dispose();
			}
	    });
	}
	
	/**
	 * Combines the inherited check with each section's comparison against the adversary. Once one
	 * check reports a change, || skips the remaining calls.
	 */
	public boolean isDirty() {
		boolean isDirty = super.isDirty();
		
		/*
		 * Check other components
		 */
		
		if (element instanceof OAdversaryClass) {
			OAdversaryClass ac = (OAdversaryClass)element;

			isDirty = isDirty || decisionParamsComp.isDirty(ac);
			isDirty = isDirty || accessComp.isDirty(ac);
			isDirty = isDirty || knowledgeComp.isDirty(ac);
			isDirty = isDirty || skillComp.isDirty(ac);
		}
		
		return isDirty;
	}

	@Override
	public boolean setFocus() {
		// Focus goes to the name text field inherited from the base class.
		return nameTxt.setFocus();
	}

}
