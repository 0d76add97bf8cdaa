/*
 * Builds an editor page for one adversary set read from the editor input's model. The left pane
 * holds a tree of adversary templates from the ontology above an ontology package list. The right
 * pane holds the adversary table above a scrolling details form. Selecting a row loads that
 * adversary into the form, whose name edits refresh the table and whose dirty state goes to the
 * parent editor. An EMF adapter, attached in init and detached in dispose, refreshes the table
 * when profiles are added or removed, and the Delete key or button removes the selected rows.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.adversary;

import edu.illinois.mobius.atomic.advise.meta.models.OAdversaryInstance;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversariesPackage;
import edu.illinois.mobius.atomic.advise.meta.models.adversaries.AdversarySet;
import edu.illinois.mobius.atomic.advise.meta.ui.composites.OntologyPackageListComposite;
import edu.illinois.mobius.atomic.advise.meta.ui.composites.adversary.AdversaryInstanceDetailsComposite;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.ADVISEMEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.AdviseMEditorInput;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.common.AdviseMEditorPart;
import edu.illinois.mobius.atomic.advise.meta.ui.providers.OntologyAdversaryClassTreeContentProvider;
import edu.illinois.mobius.atomic.advise.meta.ui.providers.OntologyClassTreeLabelProvider;
import edu.illinois.mobius.core.ontology.ui.composites.IOntologyElementCompositeListener;
import edu.illinois.mobius.core.util.TreeViewerComparator;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.Transfer;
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
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class AdversarySetEditor extends AdviseMEditorPart {

    /**
     * Set being edited; assigned in init, then used as the table input, as the notifier the
     * adapter listens to, and as the list that deletions modify.
     */
    private AdversarySet adversaries;
    
    private AdversaryInstanceDetailsComposite currentAdversaryComp;
    private TreeViewer advTemplates;
    /**
     * One instance is created with the part so that the same object added in init can be removed
     * again in dispose.
     */
    private AdversarySetAdapter adversarySetAdapter = new AdversarySetAdapter();
    private AdversaryTableComposite adversariesTable;
    private OntologyPackageListComposite ontListComp;

    public AdversarySetEditor(ADVISEMEditor advisemEditor) {
        super(advisemEditor);
    }

    @Override
    public void init(IEditorSite site, IEditorInput input)
            throws PartInitException {
        setSite(site);
        setInput(input);
        // The input must be an AdviseMEditorInput; any other input type fails here with a
        // ClassCastException.
        adversaries = ((AdviseMEditorInput)input).getAdviseMAtomicModel().getAdversaries();
        adversaries.eAdapters().add(adversarySetAdapter);
    }

    @Override
    public void dispose() {
        // Without removing the adapter, the model would keep the listener and call
        // refreshAdversariesList on a table whose widgets super.dispose() has torn down.
        adversaries.eAdapters().remove(adversarySetAdapter);
        super.dispose();
    }

    @Override
    public void createPartControl(Composite parent) {
        parent.setLayout(new FillLayout());
        
        SashForm sash = new SashForm(parent, SWT.HORIZONTAL);
        sash.setLayout(new FillLayout());
        sash.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
        
        // The left pane is created first, so it is the child that receives the 20 in the weights
        // below and the right pane receives the 80.
        createLeftComp(sash);
        createRightComp(sash);
        
        sash.setWeights(new int[] { 20, 80 });
        sash.setSashWidth(3);
    }
    
    private void createRightComp(SashForm sash) {
        Composite comp = new Composite(sash, SWT.NONE);
        GridLayout gl = new GridLayout(1,false);
        gl.marginWidth = gl.marginHeight = 0;
        comp.setLayout(gl);
        
        // The table's selection listener calls changeCurrentAdversary, which uses
        // currentAdversaryComp, so no table selection may happen before the next call has created
        // the details form.
        createAdversaryTableComp(comp);
        createCurrentAdversaryComp(comp);
    }

    private void createCurrentAdversaryComp(Composite par) {
        Group g = new Group(par, SWT.NONE);
        g.setLayout(new FillLayout());
        g.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        
        // The scrolled composite expands its content to fill the group and shows scroll bars only
        // when the group is smaller than the minimum size set below.
        ScrolledComposite sc = new ScrolledComposite(g, SWT.H_SCROLL | SWT.V_SCROLL);
        sc.setExpandHorizontal(true);
        sc.setExpandVertical(true);
        currentAdversaryComp = new AdversaryInstanceDetailsComposite(sc, SWT.NONE);
        currentAdversaryComp.setAutosaveOn(true);
        currentAdversaryComp.addListener(new IOntologyElementCompositeListener() {
            
            @Override
            public void handleElementNameChanged(String newName) {
                // Refreshing the table lets the renamed row show its new label and take its place
                // in the name sort.
                adversariesTable.refresh();
            }
            
            @Override
            public void handleDirtyStateCheckRequired(boolean currentDirtyState) {
                // The guard covers a callback arriving before the field is assigned; the dirty
                // flag comes from the composite's own isDirty, not from the passed argument.
                if (currentAdversaryComp != null) {
                    parent.setDirty(currentAdversaryComp.isDirty());
                }
            }
        });
        
        // The minimum size is measured once, from the form's preferred size at creation, so the
        // scroll range does not follow later content changes.
        sc.setMinSize(currentAdversaryComp.computeSize(SWT.DEFAULT, SWT.DEFAULT));
        sc.setContent(currentAdversaryComp);
    }

    private void createAdversaryTableComp(Composite par) {
        adversariesTable = new AdversaryTableComposite(par);
        adversariesTable.setLabelText("Adversaries");
        adversariesTable.setInput(adversaries);
        // The table grabs extra width but not extra height, so the details group below takes all
        // remaining vertical space.
        adversariesTable.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        
        adversariesTable.addTableKeyListener(new KeyListener() {
            @Override
            public void keyReleased(KeyEvent e) {
            }
            
            @Override
            public void keyPressed(KeyEvent e) {
                // Only the Delete key acts; every other key is ignored.
                switch(e.keyCode) {
                case SWT.DEL:
                    deleteSelectedAdversaries();
                    break;
                }
            }
        });
        
        adversariesTable.addDeleteButtonSelectionListener(new SelectionListener() {
            public void widgetSelected(SelectionEvent e) {
                deleteSelectedAdversaries();    
            }
            public void widgetDefaultSelected(SelectionEvent e) {}
        });
        
        adversariesTable.addTableSelectionChangedListener(new ISelectionChangedListener() {
            
            @Override
            public void selectionChanged(SelectionChangedEvent event) {
                // With several rows selected, only the first one is shown in the form; an empty
                // selection gives null, which is passed on unchanged.
                IStructuredSelection ss = (IStructuredSelection) adversariesTable.getSelection();
                changeCurrentAdversary((OAdversaryInstance)ss.getFirstElement());
            }
        });
    }

    /**
     * Removes every selected adversary, then selects the row just above the first removed one.
     * Example: rows A, B, C with B selected gives index 1 - 1 = 0, so A is selected afterwards;
     * with A selected, -1 is clamped to 0 and the row then at index 0 is selected.
     */
    private void deleteSelectedAdversaries() {
        ISelection s = adversariesTable.getSelection();
        if (s instanceof StructuredSelection) {
            StructuredSelection ss = (StructuredSelection)s;
            
            // find the pre-removal selection index
            int newSelIndex = 0;
            // Rows are compared by identity against the table's displayed, name-sorted order. If
            // the first selected element is not found, the index stays at 0.
            for (int x=0; x<adversaries.getProfiles().size(); x++) {
                if (adversariesTable.getElementAt(x) == ss.getFirstElement()) {
                    newSelIndex = x - 1;
                    break;
                }
            }
            // verify if with deletion we have no other selection
            if (newSelIndex < 0)
                newSelIndex = 0;
            
            for (Object o: ss.toArray()) {
                adversaries.removeAdversaryProfile((OAdversaryInstance)o);
            }
            
            // getElementAt returns null when the index is past the end, for example after the last
            // remaining row is deleted, so no selection is set then.
            Object element = adversariesTable.getElementAt(newSelIndex);
            if (element != null) {
                adversariesTable.setSelection(new StructuredSelection(element));
            }
        }
    }

    public void changeCurrentAdversary(OAdversaryInstance ap) {
        currentAdversaryComp.setInput(ap);
    }

    private void createLeftComp(SashForm sash) {
        Composite comp = new Composite(sash, SWT.NONE);
        GridLayout gl = new GridLayout(1,false);
        gl.marginWidth = gl.marginHeight = 0;
        comp.setLayout(gl);
        
        createAdversaryTemplatesComp(comp);
        createOntologiesListComp(comp);
    }

    private void createOntologiesListComp(Composite par) {
        ontListComp = new OntologyPackageListComposite(par, SWT.NONE);
        ontListComp.setAdviseMEditorPart(this);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
        gd.heightHint = 200;
        ontListComp.setLayoutData(gd);
        ontListComp.setModel(this.parent.getAdviseMAtomicModel());
    }

    private void createAdversaryTemplatesComp(Composite par) {
        Composite comp = new Composite(par, SWT.NONE);
        GridLayout gl = new GridLayout(1,false);
        gl.marginWidth = gl.marginHeight = 0;
        gl.verticalSpacing = gl.horizontalSpacing =0;
        comp.setLayout(gl);
        comp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        
        Composite headerComp = new Composite(comp, SWT.NONE);
        gl = new GridLayout(3,false);
        gl.marginWidth = gl.marginHeight = 0;
        gl.verticalSpacing = gl.horizontalSpacing =0;
        headerComp.setLayout(gl);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
        gd.heightHint = 22;
        headerComp.setLayoutData(gd);
        
        Label l = new Label(headerComp, SWT.LEFT | SWT.BOLD);
        l.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
        l.setText("Adversary Templates");
        
        // SWT fonts are operating-system resources. This derived bold font is released when the
        // label is disposed, and the label's original font is left untouched.
        FontDescriptor boldDesc = FontDescriptor.createFrom(l.getFont()).setStyle(SWT.BOLD);
        final Font boldFont = boldDesc.createFont(l.getDisplay());
        l.setFont(boldFont);
        l.addDisposeListener(new DisposeListener() {
            @Override
            public void widgetDisposed(DisposeEvent e) {
                boldFont.dispose();
            }
        });
        
        advTemplates = new TreeViewer(comp);
        advTemplates.getTree().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
        
        advTemplates.setContentProvider(new OntologyAdversaryClassTreeContentProvider());
        advTemplates.setLabelProvider(new OntologyClassTreeLabelProvider());
        // Orders template nodes alphabetically by adversary class name, ignoring case; it assumes
        // every tree element is an AdversaryTreeNode.
        new TreeViewerComparator(advTemplates, TreeViewerComparator.Direction.ASCENDING) {
            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2) {
                OntologyAdversaryClassTreeContentProvider.AdversaryTreeNode n1 = (OntologyAdversaryClassTreeContentProvider.AdversaryTreeNode) e1;
                OntologyAdversaryClassTreeContentProvider.AdversaryTreeNode n2 = (OntologyAdversaryClassTreeContentProvider.AdversaryTreeNode) e2;
                return n1.advClass.getName().compareToIgnoreCase(n2.advClass.getName());
            }
        };
        
        // Drags carry the tree selection through LocalSelectionTransfer, the same transfer type
        // for which the adversary table registers its drop adapter.
        int operations = DND.DROP_MOVE | DND.DROP_COPY;
        Transfer[] transferTypes = new Transfer[]{LocalSelectionTransfer.getTransfer()};
        advTemplates.addDragSupport(operations, transferTypes, new AdversaryClassDragListener(advTemplates));
        // The tree root is the model's ontology, and the content provider decides which classes
        // appear under it.
        advTemplates.setInput(parent.getAdviseMAtomicModel().getOntology());
    }



    @Override
    public void setFocus() {
        advTemplates.getTree().setFocus();
    }

    @Override
    public boolean isDirty() {
        // Dirty state is held by the parent editor, not by this part, so isDirty and setDirty read
        // and write that shared flag.
        return this.parent.isDirty();
    }

    public void setDirty(boolean b) {
        this.parent.setDirty(b);
    }

    @Override
    public void refresh() {
        // Re-reads the ontology from the adversary set's own model, then refreshes the table,
        // reloads the details form, and refreshes the package list.
        advTemplates.setInput(adversaries.getAdviseMModel().getOntology());
        refreshAdversariesList();
        currentAdversaryComp.loadFromModel();
        ontListComp.refresh();
    }

    private void refreshAdversariesList() {
        // Keeps the first selected element across the refresh; a multi-row selection collapses to
        // that one element.
        IStructuredSelection ss = (IStructuredSelection) adversariesTable.getSelection();
        Object selectedEl = ss.getFirstElement();
        adversariesTable.refresh();
        if (selectedEl != null)
            adversariesTable.setSelection(new StructuredSelection(selectedEl));
    }
    
    private class AdversarySetAdapter implements Adapter {

        @Override
        public void notifyChanged(Notification notification) {
            // Only the profiles feature of AdversarySet is handled; notifications for any other
            // feature are ignored.
            switch (notification.getFeatureID(AdversarySet.class)) {
            // profiles feature
            case AdversariesPackage.ADVERSARY_SET__PROFILES:
                switch(notification.getEventType()) {
                // Single ADD and REMOVE events fall through to the same refresh; other event types
                // on the profiles list do not refresh the table.
                case Notification.ADD:
                case Notification.REMOVE:
                    refreshAdversariesList();
                }
            }
        }

        @Override
        public Notifier getTarget() {
            // The adapter does not track its notifier: getTarget returns null, setTarget ignores
            // its argument, and isAdapterForType answers false for every type.
            return null;
        }

        @Override
        public void setTarget(Notifier newTarget) {
        }

        @Override
        public boolean isAdapterForType(Object type) {
            return false;
        }
        
    }
}
