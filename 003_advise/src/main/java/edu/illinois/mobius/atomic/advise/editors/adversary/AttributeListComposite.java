/*
 * Provides the shared layout and behaviour for panels that list one kind of adversary attribute: a
 * table on the left and Add/Remove buttons on the right. Subclasses supply the table viewer,
 * content provider, add wizard, confirmation text and the model call that removes one item. Add
 * opens the wizard and Remove asks for confirmation; after either succeeds the dirty listeners are
 * notified and the table is re-read from the profile. setInput makes the AdversaryProfile the
 * viewer's input, so the content provider decides which attribute is shown.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;

public abstract class AttributeListComposite extends Composite implements ISelectionChangedListener {

	protected TableViewer tableViewer;
	protected Button addBut;
	protected Button removeBut;
	protected AdversaryProfile adversary;
	/**
	 * Each listener is called with a null event whenever an add or remove succeeds.
	 */
	protected ArrayList<Listener> dirtyListeners;
	
	/**
	 * createComposite runs inside this constructor, so a subclass's createTableViewer and
	 * getContentProvider run before that subclass's own fields are initialised.
	 */
	public AttributeListComposite(Composite parent, int style) {
		super(parent, style);
		dirtyListeners = new ArrayList<Listener>();
		createComposite();
	}
	
	public void addDirtyListener(Listener l) {
		if (!dirtyListeners.contains(l))
			dirtyListeners.add(l);
	}
	
	protected void notifyDirtyListeners() {
		for (Listener l : dirtyListeners) {
			l.handleEvent(null);
		}
	}
	
	public void createComposite() {
		this.setLayout(new FormLayout());
		
		Composite butComp = new Composite(this, SWT.NONE);
		FormData fd = new FormData();
		// The button column is pinned to the right edge and spans full height; the table is
		// attached to its left side further down, so the table takes all remaining width.
		fd.right = new FormAttachment(100, 0);
		fd.top = new FormAttachment(0, 0);
		fd.bottom = new FormAttachment(100, 0);
		butComp.setLayoutData(fd);
		butComp.setLayout(new FormLayout());
		
		addBut = new Button(butComp, SWT.PUSH);
		addBut.setText("Add...");
		fd = new FormData();
		fd.left = new FormAttachment(0, 0);
		fd.top = new FormAttachment(0, 0);
		addBut.setLayoutData(fd);
		addBut.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				addElement();
			}
		});
		
		removeBut = new Button(butComp, SWT.PUSH);
		removeBut.setText("Remove");
		removeBut.setEnabled(false);
		fd = new FormData();
		fd.left = new FormAttachment(addBut, 0, SWT.LEFT);
		// Remove sits 8 pixels below Add and is left-aligned with it.
		fd.top = new FormAttachment(addBut, 8);
		removeBut.setLayoutData(fd);
		removeBut.addSelectionListener(new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				removeSelectedItems(true);
			}
		});
		
		tableViewer = createTableViewer();
		tableViewer.setContentProvider(getContentProvider());
		// This composite is its own selection listener, so Remove is enabled only while at least
		// one row is selected.
		tableViewer.addSelectionChangedListener(this);
		
		fd = new FormData();
		fd.top = new FormAttachment(0,0);
		fd.bottom = new FormAttachment(100,0);
		fd.left = new FormAttachment(0,0);
		fd.right = new FormAttachment(butComp, 0);		
		tableViewer.getTable().setLayoutData(fd);	
	}

	@Override
	public void selectionChanged(SelectionChangedEvent event) {
		ISelection selection = tableViewer.getSelection();
		removeBut.setEnabled(selection != null && !selection.isEmpty());
	}
	
	/**
	 * Each selected element is read as a String, both for the message and for removeItem. For two
	 * selected rows "A" and "B", the message is the subclass text followed by "\tA\n\tB\n".
	 */
	protected void removeSelectedItems(boolean confirmAction) {
		ISelection selection = tableViewer.getSelection();
		if (selection != null && selection instanceof IStructuredSelection) {
			IStructuredSelection sel = (IStructuredSelection) selection;
			boolean confirmed = true;
			if (confirmAction) {
				MessageBox mb = new MessageBox(this.removeBut.getShell(), SWT.ICON_WARNING|SWT.YES|SWT.NO);
				mb.setText(this.getConfirmationTitle());
				String msg = this.getConfirmationMessage(sel.size());
				Iterator<String> iter = sel.iterator();
				while (iter.hasNext()) {
					msg += "\t" + iter.next() +"\n";
				}
				mb.setMessage(msg);
				// Choosing No leaves the model, the dirty state and the table unchanged.
				confirmed = mb.open() == SWT.YES;
			}
			if (confirmed) {
				Iterator<String> iter = sel.iterator();
				while (iter.hasNext()) {
					removeItem(iter.next());
				}
				// Listeners are notified once for the whole batch, not once per removed item.
				notifyDirtyListeners();
				tableViewer.refresh();
			}
		}
	}

	protected abstract TableViewer createTableViewer();
	protected abstract IStructuredContentProvider getContentProvider();

	/**
	 * The dirty flag and the refresh happen only when the wizard finishes with OK; a cancelled
	 * wizard leaves everything untouched.
	 */
	protected void addElement() {
		IWizard wizard = getAddWizard();
		WizardDialog dialog = new WizardDialog(getShell(), wizard);
		if (dialog.open() == Window.OK) {
			notifyDirtyListeners();
			tableViewer.refresh();
		}
	}
	
	protected abstract String getConfirmationTitle();
	protected abstract String getConfirmationMessage(int count);
	protected abstract void removeItem(String item);

	protected abstract IWizard getAddWizard();
	protected abstract String getImageKey();
	
	/**
	 * The profile is kept for the subclasses' removeItem and getAddWizard, and is also given to
	 * the viewer so its content provider can pull rows from it.
	 */
	public void setInput(AdversaryProfile adv) {
		adversary = adv;
		tableViewer.setInput(adv);
	}

	public void refreshDetails() {
		tableViewer.refresh();
	}
}
