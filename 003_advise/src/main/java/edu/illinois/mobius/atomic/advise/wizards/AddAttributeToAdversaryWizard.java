/*
 * Provides the shared machinery for wizards that add one kind of attribute to an AdversaryProfile.
 * The inner page's constructor asks the profile for two working copies, one with the attributes
 * still available and one with those already added. createControl shows each copy in a table with
 * four transfer buttons between them. Button handlers call the subclass's abstract move methods
 * and then refresh both tables, and selection changes in either table enable or disable the
 * single-item buttons. A concrete wizard builds its page in addPages; on finish it calls this
 * performFinish before reading the added copy back through getDummyAdversary.
 */
package edu.illinois.mobius.atomic.advise.wizards;

import edu.illinois.mobius.atomic.advise.editors.adversary.AdversaryAttributeTableViewer;
import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import org.eclipse.jface.viewers.IContentProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public abstract class AddAttributeToAdversaryWizard extends Wizard {
	
    /**
     * Profile being edited; the page receives it at construction, and subclasses pass the added
     * copy to one of its clone methods on finish.
     */
    protected AdversaryProfile adv;
    /**
     * Set by the subclass's addPages; performFinish dereferences it, so addPages must have run
     * first.
     */
    protected AddRemoveAttributeWizardPage addRemovePage;

    public AddAttributeToAdversaryWizard(AdversaryProfile adv) {
		super();
		this.adv = adv;
	}
    
    public abstract void addPages();
    
	@Override
	public boolean performFinish() {
		// Commits an open cell edit in the added table; subclasses rely on this running before
		// they copy the added working copy into the profile.
		addRemovePage.performFinish();
		return true;
	}

	/**
	 * The page listens to its own two tables through selectionChanged; addBut, removeBut, availTV
	 * and addedTV stay null until createControl runs.
	 */
	public abstract class AddRemoveAttributeWizardPage extends WizardPage implements ISelectionChangedListener {
		
	    protected AdversaryProfile dummyAddedAdversary;
	    protected AdversaryProfile dummyAllAvailableAdversary;  
	    
		protected Button addBut;
		protected Button removeBut;
	    protected AdversaryAttributeTableViewer availTV;
	    protected AdversaryAttributeTableViewer addedTV;
	    
		/**
		 * getPluralAttributeName is called here, inside the superclass constructor, so an override
		 * must return its value without using the subclass's own fields, which are not set yet;
		 * the subclasses here return string constants.
		 */
		protected AddRemoveAttributeWizardPage(AdversaryProfile adv) {
			super("addPage");
			this.setTitle("Add " + getPluralAttributeName());
			this.setDescription("Select the " + getPluralAttributeName().toLowerCase() + 
					" you wish to add to the adversary.");
			// Both working copies are created once, when the page is built; every move method and
			// both tables operate on these same two objects.
			dummyAllAvailableAdversary = adv.createAllAvailableAttributesDummy();	
			dummyAddedAdversary = adv.createAddedAttributesDummy();
		}

		public void performFinish() {
			if (addedTV.isCellEditorActive()) {
				addedTV.completeEditing();
			}
		}

		protected abstract String getPluralAttributeName();

		protected abstract void addSelected();
		
		protected abstract void removeSelected();

		protected abstract void addAll();
		
		protected abstract void removeAll();

		protected abstract IContentProvider createContentProvider();
		
		@Override
		public void createControl(Composite parent) {
			Composite comp = new Composite(parent, SWT.NONE);
			comp.setLayout(new FormLayout());
			setControl(comp);
			
			Label avail = new Label(comp, SWT.NONE);
			avail.setText("Available " + getPluralAttributeName() + ":");
			FormData fd = new FormData();
			fd.top = new FormAttachment(0,8);
			fd.left = new FormAttachment(0,8);
			avail.setLayoutData(fd);
			
			// The content provider is set before the input, because a JFace viewer needs its
			// provider to turn the input profile into rows.
			availTV = createAvailableTableViewer(comp);
			availTV.setContentProvider(createContentProvider());
			availTV.setInput(dummyAllAvailableAdversary);
			availTV.addSelectionChangedListener(this);
			fd = new FormData();
			fd.top = new FormAttachment(avail, 10);
			fd.left = new FormAttachment(avail, 6, SWT.LEFT);
			fd.bottom = new FormAttachment(100,-8);
			
			availTV.getTable().setLayoutData(fd);
			availTV.getTable().pack();

			addBut = new Button(comp, SWT.PUSH);
			addBut.setText(">");
			// Starts disabled because nothing is selected yet; selectionChanged turns it on once
			// the available table has a selection.
			addBut.setEnabled(false);
			addBut.pack();
			addBut.setToolTipText("Add " + getPluralAttributeName().toLowerCase() + ".");
			fd = new FormData();
			// Centres the four-button column vertically: with buttons h high and 8-pixel gaps, the
			// column is 4h + 24 tall, so it starts 2h + 12 above the middle. For h = 25 the column
			// spans 124 pixels, 62 above and 62 below the midpoint. pack() is called first so
			// getSize returns the real height.
			fd.top = new FormAttachment(50, (-2 * addBut.getSize().y) - 12);
			fd.left = new FormAttachment(availTV.getTable(), 12);
			addBut.setLayoutData(fd);
			
			addBut.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					// Moves the model first, then refreshes both viewers, so the moved rows
					// disappear from one table and appear in the other.
					addSelected();
					availTV.refresh();
					addedTV.refresh();
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
					//do nothing
				}	
			});
			
			Button addAllBut = new Button(comp, SWT.PUSH);
			addAllBut.setText(">>");
			addAllBut.setToolTipText("Add all " + getPluralAttributeName().toLowerCase() + ".");
			addAllBut.pack();
			fd = new FormData();
			fd.top = new FormAttachment(addBut, 8);
			// Centres this button under addBut: the offset is half the width difference, so with
			// addBut 30 pixels wide and this one 36, it shifts left by 3.
			fd.left = new FormAttachment(addBut, (int)((0.5) * (addBut.getSize().x - addAllBut.getSize().x)), SWT.LEFT);
			addAllBut.setLayoutData(fd);		
			
			addAllBut.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					addAll();
					addedTV.refresh();
					availTV.refresh();
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
					//do nothing
				}	
			});
			
			Button removeAllBut = new Button(comp, SWT.PUSH);
			removeAllBut.setText("<<");
			removeAllBut.setToolTipText("Remove all " + getPluralAttributeName().toLowerCase() + ".");
			removeAllBut.pack();
			fd = new FormData();
			fd.top = new FormAttachment(addAllBut, 8);
			fd.left = new FormAttachment(addBut, (int)((0.5) * (addBut.getSize().x - removeAllBut.getSize().x)), SWT.LEFT);
			removeAllBut.setLayoutData(fd);	
			
			removeAllBut.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					removeAll();
					addedTV.refresh();
					availTV.refresh();
				}

				@Override	
				public void widgetDefaultSelected(SelectionEvent e) {
					//do nothing
				}	
			});
			
			removeBut = new Button(comp, SWT.PUSH);
			removeBut.setText("<");
			removeBut.setEnabled(false);
			removeBut.setToolTipText("Remove " + getPluralAttributeName().toLowerCase() + ".");
			removeBut.pack();
			fd = new FormData();
			fd.top = new FormAttachment(removeAllBut, 8);
			fd.left = new FormAttachment(addBut, (int)((0.5) * (addBut.getSize().x - removeBut.getSize().x)), SWT.LEFT);
			removeBut.setLayoutData(fd);
			
			removeBut.addSelectionListener(new SelectionListener() {

				@Override
				public void widgetSelected(SelectionEvent e) {
					removeSelected();
					addedTV.refresh();
					availTV.refresh();
				}

				@Override	
				public void widgetDefaultSelected(SelectionEvent e) {
					//do nothing
				}	
			});
			
			
			Label addedLabel = new Label(comp, SWT.NONE);
			addedLabel.setText("Added " + getPluralAttributeName() + ":");
			fd = new FormData();
			// Top-aligned with the available label so both table headers line up; addedTV below it
			// stretches to the right and bottom edges.
			fd.top = new FormAttachment(avail, 0, SWT.TOP);
			fd.left = new FormAttachment(addBut, 12);
			addedLabel.setLayoutData(fd);
			
			addedTV = createAddedTableViewer(comp);
			addedTV.setContentProvider(createContentProvider());
			addedTV.setInput(dummyAddedAdversary);
			addedTV.addSelectionChangedListener(this);
			fd = new FormData();
			fd.top = new FormAttachment(addedLabel, 10);
			fd.left = new FormAttachment(addedLabel, 6, SWT.LEFT);
			fd.right = new FormAttachment(100,-8);
			fd.bottom = new FormAttachment(100,-8);
			
			addedTV.getTable().setLayoutData(fd);
			addedTV.getTable().pack();	
	
		}

		/**
		 * The added table is built with nameOnly false and the available one with true;
		 * performFinish checks cell editing only on the added table.
		 */
		protected AdversaryAttributeTableViewer createAddedTableViewer(Composite comp) {
			return createAttributeTableViewer(comp, false);
		}

		protected AdversaryAttributeTableViewer createAvailableTableViewer(Composite comp) {
			return createAttributeTableViewer(comp, true);
		}

		protected abstract String getImageKey();

		protected abstract AdversaryAttributeTableViewer createAttributeTableViewer(Composite parent, boolean nameOnly);

		/**
		 * Returns the added working copy, which the subclasses pass to the profile's clone method
		 * on finish.
		 */
		public AdversaryProfile getDummyAdversary() {
			return dummyAddedAdversary;
		}

		@Override
		public void selectionChanged(SelectionChangedEvent event) {
			// Both tables share this listener, so each event recomputes both buttons from the
			// current selections rather than only from the event's source.
			addBut.setEnabled(!availTV.getSelection().isEmpty());
			removeBut.setEnabled(!addedTV.getSelection().isEmpty());
		}
	    
	}

}
