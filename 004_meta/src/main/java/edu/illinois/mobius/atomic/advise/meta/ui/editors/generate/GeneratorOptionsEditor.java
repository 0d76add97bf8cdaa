/*
 * An Eclipse editor page where the user sets the options for generating components from an ADVISE
 * atomic model, then runs and stops the generator. init takes the GeneratorOptions object from the
 * editor input. createPartControl builds a left form and a right status panel, then calls refresh
 * to copy the options into the widgets. Every widget listener writes straight back into that
 * shared options object and recomputes which buttons are enabled. Generate creates a Generator,
 * attaches a GeneratorAdapter that mirrors its messages into the status label and clears the
 * in-progress flag, then starts it. init must run before createPartControl, because the widgets
 * and listeners read options.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.generate;

import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.generator.Generator;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorFactory;
import edu.illinois.mobius.atomic.advise.meta.models.generator.GeneratorOptions;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.ADVISEMEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.AdviseMEditorInput;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.common.AdviseMEditorPart;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.configurations.ConfigurationsTableViewer;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.MessageBoxHelper;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

public class GeneratorOptionsEditor extends AdviseMEditorPart {
	
	/**
	 * The model object this page edits. The widgets write into it on every change, and refresh
	 * reads it back into the widgets.
	 */
	private GeneratorOptions options;


	private Label statusLabel;


	private Text destProject;


	private Text newCompName;


	private Button adviseCheck;


	private Button perfCheck;


	private Button studCheck;


	private Button simCheck;


	private Button startSimCheck;
	
	private ConfigurationsTableViewer configurationsTable;

	/**
	 * Set true when Generate starts a run, and set false only by GeneratorAdapter on a
	 * notification with no feature ID. It drives which of Generate and Stop is enabled.
	 */
	private boolean generationInProgress = false;

	private Button genBut;


	private Button stopBut;


	/**
	 * Replaced on each Generate click and null before the first one. Stop can only be clicked
	 * while generationInProgress is true, and that flag is set after this field is assigned.
	 */
	private Generator currentGenerator;


	public GeneratorOptionsEditor(ADVISEMEditor adviseMEditor) {
		super(adviseMEditor);
	}
	
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		// The input must be an AdviseMEditorInput, otherwise the cast throws a ClassCastException.
		options=((AdviseMEditorInput)input).getAdviseMAtomicModel().getGeneratorOptions();
	}

	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		SashForm sash=new SashForm(parent, SWT.HORIZONTAL);
		sash.setLayout(new FillLayout());
		sash.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
		createLeftComp(sash);
		createRightComp(sash);
		
		// The weights apply to the sash children in creation order, giving the left form 40% and
		// the status panel 60%.
		sash.setWeights(new int[]{40,60});
		sash.setSashWidth(3);
		
		// Runs after every widget exists, since refresh touches them all. Its setText calls also
		// fire the modify listeners, which write the same values back and recompute the button
		// state.
		refresh();
	}


	private void createLeftComp(SashForm sash) {
		Composite comp=new Composite(sash, SWT.NONE);
		
		// Three columns: label, field, button. Rows that span 3 take the full width.
		comp.setLayout(new GridLayout(3, false));
		
		GridData gd=new GridData(SWT.FILL, SWT.TOP, true, false);
		comp.setLayoutData(gd);
		
		Label pLabel=new Label(comp, SWT.RIGHT);
		pLabel.setText("Destination Project:");
		pLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		
		destProject=new Text(comp, SWT.BORDER);
		gd=new GridData(SWT.FILL, SWT.CENTER, true, false);
		destProject.setLayoutData(gd);
		destProject.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				// Runs on every keystroke, so Generate becomes enabled as soon as the typed text
				// matches a workspace project name.
				options.setDestinationProject(destProject.getText());
				updateButtonsEnableState();
			}
		});
		
		Button pBut=new Button(comp, SWT.PUSH);
		pBut.setText("Select...");
		pBut.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The user picks one of the open projects; its name goes into the field, whose
				// modify listener stores it in the options.
				Project[] projs=ProjectsFactory.eINSTANCE.getWorkspaceManager().getOpenProjects();
				String[] names=new String[projs.length];
				for(int x=0;x<projs.length;x++)
					names[x]=projs[x].getName();
				ElementListSelectionDialog d=new ElementListSelectionDialog(destProject.getShell(), new LabelProvider());
				d.setTitle("Destination Project");
				d.setMessage("Select the project the components are generated in:");
				d.setElements(names);
				// Only the first chosen name is used. Cancelling leaves the field and the options
				// unchanged.
				if(d.open()==Window.OK)
					destProject.setText((String)d.getFirstResult());
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		pBut.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		Label configsLbl=new Label(comp, SWT.LEFT);
		configsLbl.setText("Configurations:");
		gd=new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan=3;
		configsLbl.setLayoutData(gd);
		
		configurationsTable=new ConfigurationsTableViewer(comp);
		configurationsTable.addSelectionChangedListener(new ISelectionChangedListener() {
			
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection ss=(IStructuredSelection) configurationsTable.getSelection();
				EList<Configuration> configs = options.getConfigs();
				// The table selection replaces the options list wholesale rather than merging into
				// it. An empty selection leaves the list empty, which disables Generate.
				configs.clear();
				for (Object o : ss.toArray()) {
					configs.add((Configuration)o);
				}
				updateButtonsEnableState();
			}
		});
		gd=new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan=3;
		gd.heightHint=160;
		configurationsTable.getTable().setLayoutData(gd);
		// The table lists the configuration set of the model that owns these options.
		configurationsTable.setInput(options.getAdviseMModel().getConfigurationSet());
		
		Label newCompNameLbl=new Label(comp, SWT.RIGHT);
		newCompNameLbl.setText("New Component Name:");
		newCompNameLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		
		newCompName=new Text(comp, SWT.BORDER);
		gd=new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan=2;
		newCompName.setLayoutData(gd);
		newCompName.addModifyListener(new ModifyListener() {
			
			@Override
			public void modifyText(ModifyEvent e) {
				options.setNewCompName(newCompName.getText());
			}
		});
		
		Group genGrp=new Group(comp, SWT.NONE);
		genGrp.setText("Generate Components");
		gd=new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan=3;
		genGrp.setLayoutData(gd);
		genGrp.setLayout(new GridLayout(1, false));
		
		adviseCheck=new Button(genGrp, SWT.CHECK);
		adviseCheck.setText("ADVISE Atomic Model");
		// Each checkbox starts from its option. Its listener stores that one flag, then
		// updateAllChecks may change the other boxes and rewrites all five flags.
		adviseCheck.setSelection(options.isGenAdviseModel());
		adviseCheck.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				options.setGenAdviseModel(adviseCheck.getSelection());
				updateAllChecks(e.getSource());
				updateButtonsEnableState();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		perfCheck=new Button(genGrp, SWT.CHECK);
		perfCheck.setText("Performance Variables Model");
		perfCheck.setSelection(options.isGenPVModel());
		perfCheck.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				options.setGenPVModel(perfCheck.getSelection());
				updateAllChecks(e.getSource());
				updateButtonsEnableState();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		studCheck=new Button(genGrp, SWT.CHECK);
		studCheck.setText("Set Study");
		studCheck.setSelection(options.isGenRangeStudy());
		studCheck.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				options.setGenRangeStudy(studCheck.getSelection());
				updateAllChecks(e.getSource());
				updateButtonsEnableState();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		simCheck=new Button(genGrp, SWT.CHECK);
		simCheck.setText("Simulator");
		simCheck.setSelection(options.isGenSimulator());
		simCheck.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				options.setGenSimulator(simCheck.getSelection());
				updateAllChecks(e.getSource());
				updateButtonsEnableState();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		startSimCheck=new Button(genGrp, SWT.CHECK);
		startSimCheck.setText("Start Simulation");
		startSimCheck.setSelection(options.isStartSimulation());
		startSimCheck.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				options.setStartSimulation(startSimCheck.getSelection());
				updateAllChecks(e.getSource());
				updateButtonsEnableState();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		gd=new GridData();
		// The indent shows this box under Simulator, which it depends on.
		gd.horizontalIndent=12;
		startSimCheck.setLayoutData(gd);
		
		Composite butsComp=new Composite(comp, SWT.NONE);
		butsComp.setLayout(new GridLayout(2, true));
		gd=new GridData(SWT.CENTER, SWT.TOP, false, false);
		gd.horizontalSpan=3;
		butsComp.setLayoutData(gd);
		
		genBut=new Button(butsComp, SWT.PUSH);
		genBut.setText("Generate");
		genBut.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		genBut.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// get(0) relies on Generate being enabled only while at least one configuration is
				// selected. Adversaries are compared by identity. For example, configs A, B and C
				// that all reference adversary X pass, but if C references Y an error is shown and
				// no generator is created.
				OAdversaryInstance ai=options.getConfigs().get(0).getAdversary();
				for (Configuration config : options.getConfigs()) {
					if(ai==config.getAdversary())
						continue;
					MessageBoxHelper.ShowError("Unable To Generate", 
							"The selected configurations do not have all the same adversary profile selected and cannot be combined in a single generated model.");
					return;
				}
				currentGenerator=GeneratorFactory.eINSTANCE.createGenerator();
				currentGenerator.setGenOptions(options);
				// The adapter is attached before start, so notifications sent while the run starts
				// are seen.
				currentGenerator.eAdapters().add(new GeneratorAdapter());
				// The flag is set and the buttons updated before start, so Generate is disabled
				// for the whole run.
				generationInProgress=true;
				updateButtonsEnableState();
				currentGenerator.start();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
		});
		
		stopBut=new Button(butsComp, SWT.PUSH);
		stopBut.setText("Stop");
		stopBut.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		stopBut.addSelectionListener(new SelectionListener() {
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Stop does not clear generationInProgress itself. The buttons change only when
				// the adapter receives the end notification.
				currentGenerator.cancel();
			}
			
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}
		});
		
		// Sets the initial enable state, now that both Generate and Stop exist.
		updateButtonsEnableState();
	}
	
	/**
	 * Shows the generator's messages in the status label, and frees the buttons when the run ends.
	 * It keeps no target and reads messages from currentGenerator, not from the notifier.
	 */
	public class GeneratorAdapter implements Adapter {
		
		@Override
		public void notifyChanged(Notification notification) {
			// Only changes to the messages feature and the end of the run are handled. Every other
			// feature and event type is ignored.
			if(notification.getNotifier() instanceof Generator){
				switch(notification.getFeatureID(Generator.class)){
				case 2: // generator messages list
					switch(notification.getEventType()){
					case Notification.ADD:
					case Notification.REMOVE:
						// Messages are joined with no separator, so ["a","b"] shows "ab". An empty
						// list gives "" and clears the label.
						String status="";
						EList<String> messages = currentGenerator.getMessages();
						if(messages.size()>0){
							status+=messages.get(0);
							for(int x=1;x<messages.size();x++)
								status+=messages.get(x);
						}
						statusLabel.setText(status);
						break;
					}
					break;
				case Notification.NO_FEATURE_ID: // the run has ended
					// Clearing the flag disables Stop and re-enables Generate, provided the
					// destination project and the selected configurations still pass
					// updateButtonsEnableState.
					generationInProgress=false;
					updateButtonsEnableState();
					break;
				}
			}
		}
		
		@Override
		public Notifier getTarget() {
			return null;
		}

		@Override
		public void setTarget(Notifier newTarget) {
			
		}

		@Override
		public boolean isAdapterForType(Object type) {
			// Returns true for every type, so any type-based adapter lookup on the generator
			// matches this adapter.
			return true;
		}
	}

	/**
	 * Keeps the checkboxes consistent with a dependency chain: Start Simulation needs Simulator,
	 * Simulator needs Set Study, and Set Study needs Performance Variables. Checking a box turns
	 * on everything it needs, and unchecking one turns off everything that needs it. For example,
	 * unchecking Performance Variables clears Set Study, Simulator and Start Simulation. The
	 * ADVISE model box cannot stay unchecked.
	 */
	private void updateAllChecks(Object source) {
		if(source==startSimCheck){
			if(startSimCheck.getSelection()){
				simCheck.setSelection(true);
				studCheck.setSelection(true);
				perfCheck.setSelection(true);
			}
		}else if(source==simCheck){
			if(simCheck.getSelection()){
				studCheck.setSelection(true);
				perfCheck.setSelection(true);
			}else{
				startSimCheck.setSelection(false);
			}
		}else if(source==studCheck){
			if(studCheck.getSelection()){
				perfCheck.setSelection(true);
			}else{
				simCheck.setSelection(false);
				startSimCheck.setSelection(false);
			}
		}else if(source==perfCheck){
			if(!perfCheck.getSelection()){
				studCheck.setSelection(false);
				simCheck.setSelection(false);
				startSimCheck.setSelection(false);
			}
		}else if(source==adviseCheck){
			if(!adviseCheck.getSelection()){
				MessageBoxHelper.ShowError("ADVISE Model Required", "The ADVISE Model must be generated.");
				// The box is restored after the error, so the ADVISE flag written below always
				// stays true.
				adviseCheck.setSelection(true);
			}
		}
		// All five flags are rewritten because setSelection fires no selection events, so boxes
		// changed above would otherwise never reach the options.
		options.setGenAdviseModel(adviseCheck.getSelection());
		options.setGenPVModel(perfCheck.getSelection());
		options.setGenRangeStudy(studCheck.getSelection());
		options.setGenSimulator(simCheck.getSelection());
		options.setStartSimulation(startSimCheck.getSelection());
	}

	/**
	 * Generate is enabled only when no run is active, the destination name is a key in the
	 * workspace project map, and at least one configuration is selected. For example, "proj1" with
	 * two configurations and no run enables it, and an unknown name disables it. Stop simply
	 * mirrors the in-progress flag.
	 */
	protected void updateButtonsEnableState() {
		boolean genButEnable=!generationInProgress;
		// This checks all workspace projects, while the Select dialog offers only open ones.
		genButEnable&=ProjectsFactory.eINSTANCE.getWorkspaceManager().getProjects().containsKey(options.getDestinationProject());
		genButEnable &= options.getConfigs().size()>0;
		genBut.setEnabled(genButEnable);
		stopBut.setEnabled(generationInProgress);
	}

	private void createRightComp(SashForm sash) {
		Composite comp=new Composite(sash, SWT.NONE);
		comp.setLayout(new FillLayout());
		comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Group g=new Group(comp, SWT.NONE);
		g.setText("Status");
		g.setLayout(new FillLayout());
		// The label fills the status group, and GeneratorAdapter replaces its text whenever the
		// message list changes.
		statusLabel=new Label(g, SWT.LEFT|SWT.BORDER);
		statusLabel.setBackground(ColorConstants.white);
	}

	@Override
	public void setFocus() {
		// Focus goes to the destination field, the first input on the form.
		destProject.setFocus();
	}

	@Override
	public void refresh() {
		// setText fires the modify listeners, so the same values are written back to options and
		// the button state is recomputed. setSelection on the checkboxes fires no listeners.
		destProject.setText(options.getDestinationProject());
		newCompName.setText(options.getNewCompName());
		adviseCheck.setSelection(options.isGenAdviseModel());
		configurationsTable.refresh();
		perfCheck.setSelection(options.isGenPVModel());
		studCheck.setSelection(options.isGenRangeStudy());
		simCheck.setSelection(options.isGenSimulator());
		startSimCheck.setSelection(options.isStartSimulation());
	}
	
}
