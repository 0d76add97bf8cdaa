package edu.illinois.mobius.core.ontology.ui.composites;

import java.util.ArrayList;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

/**
 * Base of the detail forms that show and edit one ontology element. Subclasses add their widgets
 * to rootComp (two grid columns) in createContents, copy the element into them in loadFromModel,
 * write them back in saveToModel and compare both in isDirty. Widgets report edits to
 * dirtyListener; with autosave on, every edit is written to the model at once.
 */
public class OntologyElementComposite extends Composite {

	protected Composite rootComp;

	protected EObject element;

	/**
	 * True while loadFromModel refills the widgets; edits reported meanwhile are not edits of the
	 * user.
	 */
	protected boolean loadInProgress = false;

	private boolean autosaveOn = false;

	private ArrayList<IOntologyElementCompositeListener> listeners = new ArrayList<IOntologyElementCompositeListener>();

	/**
	 * Called by the widgets after each edit. Child composites call it with a null event. Listeners
	 * hear of the edit before autosave writes it, so they still find the form dirty.
	 */
	protected Listener dirtyListener = new Listener() {
		@Override
		public void handleEvent(Event event) {
			if (loadInProgress)
				return;
			boolean dirty = isDirty();
			for (IOntologyElementCompositeListener l : new ArrayList<IOntologyElementCompositeListener>(listeners))
				l.handleDirtyStateCheckRequired(dirty);
			if (autosaveOn)
				saveToModel();
		}
	};

	public OntologyElementComposite(Composite parent, int style) {
		super(parent, style);
		setLayout(new FillLayout());
		rootComp = new Composite(this, SWT.NONE);
		rootComp.setLayout(new GridLayout(2, false));
		createContents();
	}

	/**
	 * Adds the form's widgets to rootComp.
	 */
	protected void createContents() {
	}

	/**
	 * Shows <tt>element</tt> in the form.
	 */
	public void setInput(EObject element) {
		this.element = element;
		loadFromModel();
	}

	public void loadFromModel() {
	}

	public void saveToModel() {
	}

	public boolean isDirty() {
		return false;
	}

	/**
	 * The icon for the element's editor; null leaves the tree's icon.
	 */
	public Image getImage() {
		return null;
	}

	public void setAutosaveOn(boolean autosaveOn) {
		this.autosaveOn = autosaveOn;
	}

	public void addListener(IOntologyElementCompositeListener listener) {
		listeners.add(listener);
	}

	protected void notifyElementNameChanged(String newName) {
		for (IOntologyElementCompositeListener l : new ArrayList<IOntologyElementCompositeListener>(listeners))
			l.handleElementNameChanged(newName);
	}
}
