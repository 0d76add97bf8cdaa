/*
 * Lets the user pick a distribution type from a read-only combo and type that type's parameters,
 * each parameter in its own tab holding a text editor. Picking a type rebuilds the tabs from the
 * type's parameter labels, up to three of them. getModel and setModel convert between these
 * widgets and a Distribution, matching parameters to tabs by position. Change notification uses
 * two separate lists. Listeners added for SWT.Modify get a null event, and ModifyListeners get the
 * text's ModifyEvent, or null when the combo changes.
 */
package edu.illinois.mobius.core.projects.ui.widgets;

import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.DistributionType;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class DistributionSelectionComposite extends Composite {

	private Label label;
	private Combo combo;
	private TabFolder parametersFolder;
	private ArrayList<Listener> listeners;
	
	/**
	 * createParts must run before initialize, which sets text and items on the widgets that
	 * createParts builds.
	 */
	public DistributionSelectionComposite(Composite parent, int style) {
		super(parent, style);
		listeners = new ArrayList<Listener>();
		createParts(this);
		initialize();
	}

	private void createParts(Composite parent) {
		setLayout(new GridLayout(2, false));
		label = new Label(parent, SWT.RIGHT);
		combo = new Combo(parent, SWT.READ_ONLY);
		// The folder spans both grid columns, so it sits below the label and combo.
		parametersFolder = new TabFolder(parent, SWT.MULTI|SWT.BORDER);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = 70;
		gd.horizontalSpan = 2;
		parametersFolder.setLayoutData(gd);
	}

	private void initialize() {
		
		final DistributionSelectionComposite theComp = this;
		label.setText("Distribution:");
		
		// Each combo index is also passed to DistributionType.get, so the item order must match
		// the type indices.
		combo.setItems(DistributionType.GetValueStrings());
		combo.addListener(SWT.Selection, new Listener() {

			@Override
			public void handleEvent(Event event) {
				
				Combo c = (Combo)event.widget;
				reInitParameters(c.getSelectionIndex());
				theComp.notifyModifyListeners();
				theComp.notifyModifyListeners(null);
					
			}
			
		});
		
		// Selecting programmatically fires no Selection event in SWT, so the tabs for the first
		// type are built explicitly.
		combo.select(0);
		reInitParameters(0);
		
	}

	private void reInitParameters(int selIndex) {
	
		// Labels beyond the third are ignored, and missing ones become "", which addNecessaryTabs
		// skips. Example: a type with two labels gets tabs 0 and 1 only.
		DistributionType dt = DistributionType.get(selIndex);
		String[] paramLabels = dt.getParameterLabels();
		
		String firstText = (paramLabels.length > 0) ? paramLabels[0] : "";
		String secondText = (paramLabels.length > 1) ? paramLabels[1] : "";
		String thirdText = (paramLabels.length > 2) ? paramLabels[2] : "";
		
		// Disposes each tab's control as well as the tab item, so old editors and their listeners
		// do not stay in the folder.
		for( TabItem ti : parametersFolder.getItems() ) {
			ti.getControl().dispose();
			ti.dispose();
		}
		
		addNecessaryTabs(firstText, 0);
		addNecessaryTabs(secondText, 1);
		addNecessaryTabs(thirdText, 2);
		
		/* Adds and immediately disposes a throwaway tab item after rebuilding the tabs. */
		TabItem deleteThis = new TabItem(parametersFolder, SWT.NONE);
		deleteThis.dispose();
		
	}
	
	private void addNecessaryTabs(String theText, int position) {

		if(!theText.equals("")) {
			final DistributionSelectionComposite theDist = this;
			TabItem ti = new TabItem(parametersFolder, SWT.NONE);
			ti.setText(theText);
			// The StyledText is this composite's only child, which is why getModel and setModel
			// reach it through getChildren()[0].
			Composite c = new Composite(parametersFolder, SWT.NONE);
			c.setLayout(new FillLayout());
			StyledText st = new StyledText(c, SWT.V_SCROLL|SWT.BORDER);
			// Each text change is forwarded to both listener lists through these two separate
			// registrations.
			st.addListener(SWT.Modify, new Listener() {
				
				@Override
				public void handleEvent(Event event) {
					theDist.notifyModifyListeners();
				}
				
			});
			st.addModifyListener(new ModifyListener() {
				
				@Override
				public void modifyText(ModifyEvent e) {
					theDist.notifyModifyListeners(e);
				}
				
			});
			ti.setControl(c);
		}
		
	}

	public Distribution getModel() {
		
		Distribution ret = ProjectsFactory.eINSTANCE.createDistribution();
		ret.setDistributionType(DistributionType.get(combo.getSelectionIndex()));
		
		EList<String> params = ret.getParameters();
		// Reads one string per tab in tab order, so the parameter count equals the number of
		// non-empty labels for the chosen type.
		int numParams = parametersFolder.getItemCount();
		for(int x = 0; x < numParams; x++) {
			
			params.add(((StyledText)((Composite)parametersFolder.getItem(x).getControl()).getChildren()[0]).getText());
		}
		
		return ret;
	}
	
	public void setModel(Distribution model) {
		
		// The type's value serves both as the combo index and as the index for rebuilding the
		// tabs.
		combo.select(model.getDistributionType().getValue());
		reInitParameters(model.getDistributionType().getValue());
		
		int numParams = parametersFolder.getItemCount();
		for(int x = 0; x < numParams; x++) {
			List<String> parameters = model.getParameters();
			// When the model has no parameters, the rebuilt tabs keep empty text; otherwise tab x
			// gets parameter x.
			if (parameters.size() > 0) {
				String text = parameters.get(x);
				((StyledText)((Composite)parametersFolder.getItem(x).getControl()).getChildren()[0]).setText(text);
			}
			
			
		}
		
	}

	public void setDistributionLabelText(String s) {
		label.setText(s);
	}
	
	/**
	 * Modify listeners are kept in this composite's own list rather than registered on the widget,
	 * so they run only through notifyModifyListeners(); other event types go to Composite.
	 */
	@Override
	public void addListener (int eventType, Listener listener) {
		if (eventType == SWT.Modify) {
			listeners.add(listener);
		} else {
			super.addListener(eventType, listener);
		}
	}
	
	@Override
	public void removeListener (int eventType, Listener handler) {
		if (eventType == SWT.Modify) {
			listeners.remove(handler);
		} else {
			super.removeListener(eventType, handler);
		}
	}
	
	/**
	 * Each listener is called with a null event, so handlers must not read event fields.
	 */
	public void notifyModifyListeners() {
		for (Listener l : listeners) {
			l.handleEvent(null);
		}

	}
	
	public void notifyModifyListeners(ModifyEvent e) {
		for (ModifyListener l : modifyListeners) {
			l.modifyText(e);
		}

	}
	
	/**
	 * Kept apart from listeners; these receive the StyledText's ModifyEvent, or null when the
	 * combo selection changes.
	 */
	protected ArrayList<ModifyListener> modifyListeners = new ArrayList<ModifyListener>();
	
	public void addModifyListener (ModifyListener l) {
		modifyListeners.add(l);
	}
	
	public void removeModifyListener (ModifyListener l) {
		modifyListeners.remove(l);
	}
	
}
