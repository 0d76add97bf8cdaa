/*
 * Edits one Configuration: its name, description, goals, adversary, metrics and global variables.
 * setInput binds a Configuration and hands its collections to the child tables and the adversary
 * combo, then refreshDetails copies the scalar values into the widgets. User edits are written
 * straight into the model, and each one calls notifyDirtyListeners so the owner can mark itself
 * dirty. Two flags coordinate with the owner: loadInProgress silences dirty events while widgets
 * are being filled. renameInProgress makes setInput ignore calls while a rename is being applied,
 * and the editor reads it through isRenameInProgress.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.configurations;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversarySet;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet;
import edu.illinois.mobius.atomic.advise.meta.models.goals.GoalDefinition;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.goals.GoalDefinitionTableComposite;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.metrics.MetricTableComposite;
import edu.illinois.mobius.atomic.advise.meta.ui.wizards.selectGoalSubset.SelectGoalSubsetWizard;
import edu.illinois.mobius.atomic.advise.meta.ui.wizards.selectMetricSubset.SelectMetricSubsetWizard;
import edu.illinois.mobius.core.projects.wizards.MobiusWizardDialog;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ConfigurationComposite extends Composite {
	private Configuration config;
	private Text nameText;
	private Text descText;
	private ComboViewer advCombo;
	/**
	 * True only while the name listener runs config.setName; setInput is ignored meanwhile, and
	 * the editor uses it to reselect the configuration being renamed.
	 */
	private boolean renameInProgress;
	private AdviseMAtomicModel amam;
	/**
	 * Notified with a null event on every user edit; addDirtyListener keeps at most one entry per
	 * listener instance.
	 */
	private ArrayList<Listener> dirtyListeners = new ArrayList<Listener>();
	private GoalDefinitionTableComposite goalsComp;
	private MetricTableComposite metricsComp;
	/**
	 * Set by refreshDetails around its widget updates, so the Modify and selection events those
	 * updates raise cannot reach the dirty listeners.
	 */
	private boolean loadInProgress;
	private GlobalVariablesTableComposite gvTableComp;
	public ConfigurationComposite(Composite parent, int style, AdviseMAtomicModel amam) {
		super(parent, style);
		this.amam=amam;
		init();
	}
	
	/**
	 * Builds the widgets top to bottom in a single-column grid: name row, description, goals
	 * table, adversary row, metrics table, global variables table.
	 */
	public void init(){
		setLayout(new GridLayout(1, false));

		Composite nameComp = new Composite(this,SWT.NONE);
		GridLayout gl = new GridLayout(2,false);
		gl.marginWidth=0; gl.marginHeight=0; gl.verticalSpacing=0; gl.horizontalSpacing=0;
		nameComp.setLayout(gl);
		nameComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,false));
		
		Label l = new Label(nameComp,SWT.LEFT);
		l.setText("Name: ");
		l.setLayoutData(new GridData(SWT.LEFT,SWT.TOP,false,false));
		// One bold font is created here and shared by every label in this composite; the Dispose
		// listener on the composite frees it exactly once.
		FontDescriptor boldDesc = FontDescriptor.createFrom(l.getFont()).setStyle(SWT.BOLD);
		final Font boldFont = boldDesc.createFont(l.getDisplay());
		addListener(SWT.Dispose, new Listener() {
			@Override
			public void handleEvent(Event event) {
				boldFont.dispose();
			}
		});
		l.setFont(boldFont);
		
		
		nameText = new Text(nameComp,SWT.LEFT|SWT.BORDER);
		nameText.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,false));
		nameText.addListener(SWT.Modify, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Does nothing when the text already matches the model, which is the case when
				// refreshDetails loads the name.
				if (config!=null && !config.getName().equals(nameText.getText())){
					ConfigurationSet cs = config.getConfigurationSet();
					// A configuration that is not in a set is never renamed.
					if (cs == null) return;
					// Keeps names unique within the set. Example: typing "B" while another
					// configuration is named "B" leaves the model name unchanged, although the
					// text box shows "B" until the user keeps typing.
					if (cs.getConfigurations().containsKey(nameText.getText()))
						return;
					notifyDirtyListeners();
					// The flag brackets only setName, so any setInput call made while the model
					// applies the new name is dropped and this composite keeps its current
					// configuration.
					renameInProgress = true;
					config.setName(nameText.getText());
					renameInProgress = false;
				}
			}
		});
		
		
		Composite descComp = new Composite(this,SWT.NONE);
		gl = new GridLayout(1,false);
		gl.marginWidth=0; gl.marginHeight=0; gl.verticalSpacing=0; gl.horizontalSpacing=0;
		descComp.setLayout(gl);
		descComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,true));
		
		l = new Label(descComp,SWT.LEFT);
		l.setText("Description");
		GridData gd = new GridData(SWT.FILL, SWT.FILL,true,false);
		gd.heightHint=22; //this is the height of the buttons in the adjacent column
		l.setLayoutData(gd);
		l.setFont(boldFont);
				
		descText = new Text(descComp,SWT.MULTI|SWT.BORDER);
		gd = new GridData(SWT.FILL, SWT.FILL,true,true);
		descText.setLayoutData(gd);
		descText.addListener(SWT.Modify, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// Same unchanged-text check as for the name, but descriptions have no uniqueness
				// rule.
				if (config!=null && !config.getDescription().equals(descText.getText())){
					notifyDirtyListeners();
					config.setDescription(descText.getText());
				}
			}
		});
		
		
		
		goalsComp = new GoalDefinitionTableComposite(this);
		goalsComp.setLabelText("Goals");
		goalsComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,true));
		goalsComp.setAddButtonText("Add...");
		goalsComp.setDeleteButtonText("Remove");
		goalsComp.addAddButtonSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// copy so that filtering does not alter the model's goal set
				Collection<GoalDefinition> available = new ArrayList<GoalDefinition>(amam.getGoals().getGoals().values());
				// Leaves only goals not already in the configuration, so the wizard cannot offer
				// duplicates.
				available.removeAll(config.getGoals());
			    SelectGoalSubsetWizard wiz = new SelectGoalSubsetWizard(available,"Select Goals To Add","Select the goals that you would like to add to the configuration.");
				MobiusWizardDialog dialog = new MobiusWizardDialog(getShell(), wiz);
				if (dialog.open() == Window.OK) { 
					ArrayList<GoalDefinition> selGoals = wiz.getSelectedGoals();
					for (GoalDefinition gd: selGoals){
						config.getGoals().add(gd);
					}
					// Marks dirty and refreshes only when at least one goal was chosen; a cancel
					// or an empty choice leaves everything as it was.
					if (selGoals.size()>0){
						notifyDirtyListeners();
						goalsComp.refresh();
					}
				}
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		goalsComp.addDeleteButtonSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				removeSelectedGoals();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		goalsComp.addTableKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
			}
			@Override
			public void keyPressed(KeyEvent e) {
				// The Delete key behaves exactly like the Remove button.
				switch(e.keyCode){
					case SWT.DEL:
						removeSelectedGoals();
						break;
				}
			}
		});
		
		
		Composite advComp = new Composite(this,SWT.NONE);
		gl = new GridLayout(2,false);
		gl.marginWidth=0; gl.marginHeight=0; gl.verticalSpacing=0; gl.horizontalSpacing=0;
		advComp.setLayout(gl);
		advComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,false));
		
		l = new Label(advComp,SWT.LEFT);
		l.setLayoutData(new GridData(SWT.LEFT,SWT.TOP,false,false));
		l.setText("Adversary: ");
		l.setFont(boldFont);

		advCombo = new ComboViewer(advComp,SWT.READ_ONLY);
		advCombo.getCombo().setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,false));
		advCombo.setLabelProvider(new LabelProvider(){
			// One icon image per label provider, released in dispose below; every adversary row
			// shows this same image.
			private Image adversaryImg = AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise.meta", "icons/spy16.gif").createImage();
			@Override
			public String getText(Object element) {
				if (element instanceof OAdversaryInstance)
					return ((OAdversaryInstance) element).getName();
				return "";
			}
			@Override
			public void dispose() {
				adversaryImg.dispose();
				super.dispose();
			}
			@Override
			public Image getImage(Object element) {
				return adversaryImg;
			}			
		});
		advCombo.setContentProvider(new IStructuredContentProvider(){
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}
			@Override
			public void dispose() {}
			@Override
			public Object[] getElements(Object inputElement) {
				// setInput supplies the model's adversary set; any other input, including null,
				// gives an empty list.
				if (inputElement instanceof AdversarySet){
					return ((AdversarySet) inputElement).getProfiles().toArray();
				}
				return new Object[0];
			}	
		});
		advCombo.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection s = advCombo.getSelection();
				if (s instanceof StructuredSelection){
					Object o = ((StructuredSelection) s).getFirstElement();
					// Compares by identity. When refreshDetails selects the configured adversary,
					// the element equals the current one, so nothing is written. An empty
					// selection yields null, which clears the adversary.
					if (o!=config.getAdversary()){
						config.setAdversary((OAdversaryInstance) o);
						notifyDirtyListeners();
					}	
				}
			}
		});

		
		metricsComp = new MetricTableComposite(this);
		metricsComp.setLabelText("Metrics");
		metricsComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,true));
		metricsComp.setAddButtonText("Add...");
		metricsComp.setDeleteButtonText("Remove");
		metricsComp.addAddButtonSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// copy so that filtering does not alter the model's metric list
				Collection<OMetricInstance> available = new ArrayList<OMetricInstance>(amam.getMetrics().getMetrics());
				available.removeAll(config.getMetrics());
			    SelectMetricSubsetWizard wiz = new SelectMetricSubsetWizard(available,"Select Metrics To Add","Select the metrics that you would like to add to the configuration.");
				MobiusWizardDialog dialog = new MobiusWizardDialog(getShell(), wiz);
				if (dialog.open() == Window.OK) { 
					ArrayList<OMetricInstance> selMets = wiz.getSelectedMetrics();
					for (OMetricInstance met: selMets){
						config.getMetrics().add(met);
					}
					if (selMets.size()>0){
						notifyDirtyListeners();
						metricsComp.refresh();
					}
				}
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		metricsComp.addDeleteButtonSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				removeSelectedMetrics();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		metricsComp.addTableKeyListener(new KeyListener() {
			@Override
			public void keyReleased(KeyEvent e) {
			}
			@Override
			public void keyPressed(KeyEvent e) {
				switch(e.keyCode){
					case SWT.DEL:
						removeSelectedMetrics();
						break;
				}
			}
		});

		// No dirty listener is attached to this table here, unlike the goals and metrics tables.
		gvTableComp = new GlobalVariablesTableComposite(this);
		gvTableComp.setLabelText("Global Variables");
		gvTableComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL,true,true));

	}
	
	/**
	 * Removes only GoalDefinition elements from the configuration's goal list. It marks dirty
	 * whenever anything was selected, even if nothing was removed.
	 */
	public void removeSelectedGoals(){
		ISelection s = goalsComp.getSelection();
		if (s instanceof StructuredSelection){
			StructuredSelection ss = (StructuredSelection)s;
			Object[] selObjs = ss.toArray();
			for (Object o: selObjs){
				if (o instanceof GoalDefinition)
					config.getGoals().remove(o);
			}
			if (selObjs.length>0){
				notifyDirtyListeners();
				goalsComp.refresh();
			}
		}
	}

	/**
	 * Same pattern as removeSelectedGoals, applied to OMetricInstance elements in the metric list.
	 */
	public void removeSelectedMetrics(){
		ISelection s = metricsComp.getSelection();
		if (s instanceof StructuredSelection){
			StructuredSelection ss = (StructuredSelection)s;
			Object[] selObjs = ss.toArray();
			for (Object o: selObjs){
				if (o instanceof OMetricInstance)
					config.getMetrics().remove(o);
			}
			if (selObjs.length>0){
				notifyDirtyListeners();
				metricsComp.refresh();
			}
		}
	}


	public void addDirtyListener(Listener l){
		if (!dirtyListeners.contains(l))
			dirtyListeners.add(l);
	}
	
	/**
	 * Every edit path in this class funnels through here, so loadInProgress is the single point
	 * that suppresses notifications.
	 */
	protected void notifyDirtyListeners(){
		if (loadInProgress)
			return;
		for (Listener l: dirtyListeners)
			l.handleEvent(null);
	}
	
	/**
	 * With no configuration every editor widget is disabled; the texts keep whatever they last
	 * showed, because they are only rewritten when a configuration is present.
	 */
	public void refreshDetails(){
		boolean enabled = config!=null;
		nameText.setEnabled(enabled);
		descText.setEnabled(enabled);
		goalsComp.setEnabled(enabled);
		metricsComp.setEnabled(enabled);
		gvTableComp.setEnabled(enabled);
		advCombo.getCombo().setEnabled(enabled);		
		if (enabled){
			loadInProgress=true;
			nameText.setText(config.getName());
			descText.setText(config.getDescription());
			goalsComp.refresh();
			// Refreshes the adversary list before selecting, so a newly added adversary can be
			// found in the combo.
			advCombo.refresh();
			if (config.getAdversary()==null)
				advCombo.setSelection(null);
			else
				advCombo.setSelection(new StructuredSelection(config.getAdversary()));
			metricsComp.refresh();
			gvTableComp.refresh();
			loadInProgress=false;
		}
	}
	
	public boolean isRenameInProgress() {
		return renameInProgress;
	}

	/**
	 * During a rename the call is ignored entirely, including refreshDetails.
	 */
	public void setInput(Configuration c){
		if (!renameInProgress){
			this.config=c;
			if (c!=null){
				// Global variable definitions are refreshed before the table is given them.
				c.refreshGVDefinitions();
				goalsComp.setInput(c.getGoals());
				// The adversary list comes from the model that owns the configuration's set, so a
				// configuration passed here must belong to a set.
				advCombo.setInput(config.getConfigurationSet().getAdviseMModel().getAdversaries());
				metricsComp.setInput(c.getMetrics());
				gvTableComp.setInput(c.getGlobalVariableDefinitions());
			} else {
				// The casts pick the EList overloads of setInput for the null argument.
				goalsComp.setInput((EList<GoalDefinition>)null);
				advCombo.setInput(null);
				metricsComp.setInput((EList<OMetricInstance>)null);
				gvTableComp.setInput(null);
			}
			refreshDetails();
		}
	}
	
	public Configuration getInput(){
		return config;
	}
}
