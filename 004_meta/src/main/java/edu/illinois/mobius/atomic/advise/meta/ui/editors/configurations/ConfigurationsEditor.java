/*
 * An editor page with two panes. The left pane lists the model's configurations with Add and
 * Delete, and the right pane is a ConfigurationComposite for the selected one. Selecting a row
 * binds that configuration into the composite, and any edit there sets the owning editor dirty. An
 * EMF content adapter on the ConfigurationSet is registered in init and removed in dispose. It
 * refreshes the table when configurations are added or removed, and the refresh keeps the
 * selection, or moves it to the configuration being renamed.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.configurations;

import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationsPackage;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.ADVISEMEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.AdviseMEditorInput;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.common.AdviseMEditorPart;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class ConfigurationsEditor extends AdviseMEditorPart {
	private ConfigurationsTableViewer configurationsTable;
	private ConfigurationComposite curConfig;
	private ConfigurationSet configs;
	/**
	 * One adapter instance, added to the configuration set in init and removed from it in dispose.
	 */
	private ConfigurationSetAdapter cAdapter = new ConfigurationSetAdapter();
	public ConfigurationsEditor(ADVISEMEditor advisemEditor) {
		super(advisemEditor);
	}


	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		setSite(site);
		setInput(input);
		configs = ((AdviseMEditorInput)input).getAdviseMAtomicModel().getConfigurationSet();
		configs.eAdapters().add(cAdapter);
	}


	@Override
	public void dispose() {
		configs.eAdapters().remove(cAdapter);
		super.dispose();
	}


	@Override
	public void createPartControl(Composite parent) {
		parent.setLayout(new FillLayout());
		SashForm sash = new SashForm(parent,SWT.HORIZONTAL);
		sash.setLayout(new FillLayout());
		sash.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
		
		createLeftComp(sash);
		createRightComp(sash);
		sash.setWeights(new int[] {20, 80});
		sash.setSashWidth(3);
		
		
		// Guarantees a row exists, so getElementAt(0) returns an element. Selecting it fires the
		// table's selection listener, which binds that configuration into the right pane.
		if (configs.getConfigurations().size()==0){
			configs.addNewConfiguration();
		} 
		configurationsTable.setSelection(new StructuredSelection(configurationsTable.getElementAt(0)));
	}


	private void createRightComp(SashForm sash) {
		curConfig = new ConfigurationComposite(sash,SWT.NONE,parent.getAdviseMAtomicModel());
		// Each edit the composite reports sets the owning editor dirty.
		curConfig.addDirtyListener(new Listener(){
			@Override
			public void handleEvent(Event event) {
				parent.setDirty(true);
			}
		});
	}


	private void createLeftComp(SashForm sash) {
		Composite comp = new Composite(sash,SWT.NONE);
		GridLayout gl = new GridLayout(1,false);
		gl.marginWidth=0; gl.marginHeight=0; gl.verticalSpacing=0; gl.horizontalSpacing=0;
		comp.setLayout(gl);
		
		
		Composite headerComp = new Composite(comp,SWT.NONE);
		gl = new GridLayout(3,false);
		gl.marginWidth=0; gl.marginHeight=0; gl.verticalSpacing=0; gl.horizontalSpacing=0;
		headerComp.setLayout(gl);
		GridData gd = new GridData(SWT.FILL,SWT.FILL,true,false);
		gd.heightHint=22; //this is the approx height of the buttons added next
		headerComp.setLayoutData(gd);
		
		Label l = new Label(headerComp,SWT.LEFT|SWT.BOLD);
		l.setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,false));
		l.setText("Configurations");
		FontDescriptor boldDesc = FontDescriptor.createFrom(l.getFont()).setStyle(SWT.BOLD);
		final Font boldFont = boldDesc.createFont(l.getDisplay());
		l.setFont(boldFont);
		l.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				boldFont.dispose();
			}
		});

		
		Button addBut = new Button(headerComp,SWT.PUSH);
		addBut.setText("Add");
		gd = new GridData(SWT.FILL,SWT.TOP,false,false);
		gd.verticalIndent=-2;
		addBut.setLayoutData(gd);
		addBut.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// The new configuration's ADD notification refreshes the table through the
				// adapter, so the new row exists before it is selected.
				Configuration c = configs.addNewConfiguration();
				configurationsTable.setSelection(new StructuredSelection(c));
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
					
		Button deleteBut = new Button(headerComp,SWT.PUSH);
		deleteBut.setText("Delete");
		gd = new GridData(SWT.FILL,SWT.TOP,false,false);
		gd.verticalIndent=-2;
		deleteBut.setLayoutData(gd);
		deleteBut.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				deleteSelectedConfigurations();
			}
			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}
		});
		
		configurationsTable = new ConfigurationsTableViewer(comp);
		configurationsTable.getTable().addKeyListener(new KeyListener() {
			@Override
			public void keyPressed(KeyEvent e) {
				switch (e.keyCode){
					case SWT.DEL:
						deleteSelectedConfigurations();
						break;
				}
			}
			@Override
			public void keyReleased(KeyEvent e) {	}
		});
		configurationsTable.addSelectionChangedListener(new ISelectionChangedListener(){
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// An empty selection gives null, which disables the detail widgets.
				IStructuredSelection ss = (IStructuredSelection) configurationsTable.getSelection();
				curConfig.setInput((Configuration)ss.getFirstElement());
			}	
		});
		configurationsTable.setInput(parent.getAdviseMAtomicModel().getConfigurationSet());
		
		configurationsTable.getTable().setLayoutData(new GridData(SWT.FILL,SWT.FILL,true,true));
	}
	
	/**
	 * Removes each selected configuration from its own set by name. Each removal raises a REMOVE
	 * notification, which refreshes the table.
	 */
	private void deleteSelectedConfigurations(){
		ISelection s = configurationsTable.getSelection();
		if (s instanceof StructuredSelection){
			StructuredSelection ss = (StructuredSelection)s;
			for (Object o: ss.toArray()){
				if (o instanceof Configuration){
					Configuration c = ((Configuration)o);
					c.getConfigurationSet().getConfigurations().removeKey(c.getName());
				}
			}
		}
	}
	
	@Override
	public void setFocus() {
		configurationsTable.getTable().setFocus();
	}

	/**
	 * Refreshes the list first, then reloads the detail widgets of whatever configuration the
	 * composite currently holds.
	 */
	@Override
	public void refresh() {
		refreshConfigurationsTable();
		curConfig.refreshDetails();
	}

	/**
	 * Restores the first selected element after refreshing, because the refresh alone does not
	 * preserve it.
	 */
	private void refreshConfigurationsTable(){
		IStructuredSelection ss = (IStructuredSelection) configurationsTable.getSelection();
		Object selectedEl = ss.getFirstElement();
		configurationsTable.refresh();
		if (selectedEl!=null)
			configurationsTable.setSelection(new StructuredSelection(selectedEl));
		// While a rename is being applied, setInput ignores calls, so this reselects the
		// composite's own configuration to keep the table and the right pane in step.
		if (curConfig.isRenameInProgress())
			configurationsTable.setSelection(new StructuredSelection(curConfig.getInput()));
	}
	
	private class ConfigurationSetAdapter extends EContentAdapter{
		@Override
		public void notifyChanged(Notification notification) {
			// Reacts only to ADD or REMOVE on the set's configurations feature; every other
			// notification just passes to the superclass.
			if (notification.getNotifier() instanceof ConfigurationSet){
				switch(notification.getFeatureID(ConfigurationSet.class)){
					case ConfigurationsPackage.CONFIGURATION_SET__CONFIGURATIONS: // the configurations feature
						switch(notification.getEventType()){
							case Notification.REMOVE:
							case Notification.ADD:
								refreshConfigurationsTable();
							break;
						}
					break;
				}
			}
			// Always delegated, so the superclass still handles every notification after the table
			// refresh.
			super.notifyChanged(notification);
		}
		/**
		 * These overrides keep no target and report the adapter as matching any type.
		 */
		@Override
		public Notifier getTarget() { return null; }
		@Override
		public void setTarget(Notifier newTarget) {	}
		@Override
		public boolean isAdapterForType(Object type) { return true; }
	}
}
