/*
 * Shows an ADVISE meta model's system diagram as one editor page of ADVISEMEditor, which owns the
 * model and its dirty flag. createPartControl splits the page into a left column (a tree of
 * ontology component classes above a list of ontology packages) and a right GEF canvas holding the
 * diagram. Component classes are dragged as text from the tree and dropped onto the canvas.
 * refresh reloads all three views from the shared model, so it may only run after
 * createPartControl has built them.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.component;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.ui.composites.OntologyPackageListComposite;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.ADVISEMEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.providers.OntologyClassTreeLabelProvider;
import edu.illinois.mobius.atomic.advise.meta.ui.providers.OntologyComponentClassTreeContentProvider;
import edu.illinois.mobius.atomic.advise.meta.ui.providers.OntologyComponentClassTreeContentProvider.ComponentClassTreeNode;
import edu.illinois.mobius.atomic.advise.meta.utils.IRefreshable;
import edu.illinois.mobius.core.util.TreeViewerComparator;
import edu.illinois.mobius.core.util.TreeViewerComparator.Direction;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.draw2d.ColorConstants;
import org.eclipse.gef.DefaultEditDomain;
import org.eclipse.gef.EditPartFactory;
import org.eclipse.gef.RootEditPart;
import org.eclipse.gef.editparts.ScalableFreeformRootEditPart;
import org.eclipse.gef.ui.parts.GraphicalEditor;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.resource.FontDescriptor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

public class SystemDiagramEditor extends GraphicalEditor implements IRefreshable {

    /**
     * Owning multi-page editor; every model read and every dirty-state change in this page goes
     * through it.
     */
    private ADVISEMEditor parent;

    private TreeViewer compTemplates;

    private ScrollingGraphicalViewer canvas;

    private OntologyPackageListComposite ontListComp;

    public SystemDiagramEditor(ADVISEMEditor advisemEditor) {
        super();
        this.parent = advisemEditor;
        // The edit domain must exist before createRightComp, because the canvas viewer takes it
        // from getEditDomain.
        setEditDomain(new DefaultEditDomain(this));
    }

    /**
     * Only records site and input; all widgets and the viewer are built later, in
     * createPartControl.
     */
    public void init(IEditorSite site, IEditorInput input) throws PartInitException {
        setSite(site);
        setInput(input);
    }

    /**
     * Gives the model's SystemDiagram to the canvas as its root contents, and GEF builds the edit
     * parts from it with the factory. canvas must already exist.
     */
    private void initFromAdviseMModel(AdviseMAtomicModel amam) {
        canvas.setContents(amam.getSystemDiagram());
    }

    @Override
    public void createPartControl(Composite parent) {
        parent.setLayout(new FillLayout());

        // The sash lays out its children in creation order, so the left column gets weight 20 and
        // the diagram 80, for example 200 and 800 pixels of a 1000-pixel-wide page.
        SashForm sash = new SashForm(parent, SWT.HORIZONTAL);
        sash.setLayout(new FillLayout());
        sash.setBackground(Display.getCurrent().getSystemColor(SWT.COLOR_DARK_GRAY));
        createLeftComp(sash);
        createRightComp(sash);
        sash.setWeights(new int[] { 20, 80 });
        sash.setSashWidth(3);

        // Must come after createRightComp, because canvas is still null until then.
        initFromAdviseMModel(this.parent.getAdviseMAtomicModel());

    }

    private void createRightComp(SashForm sash) {
        Composite comp = new Composite(sash, SWT.NONE);
        GridLayout gl = new GridLayout(1, false);
        gl.marginWidth = 0;
        gl.marginHeight = 0;

        comp.setLayout(gl);

        Composite canvasComp = new Composite(comp, SWT.BORDER);

        gl = new GridLayout();
        gl.marginHeight = 0;
        gl.marginBottom = 2;
        gl.marginWidth = 2;
        canvasComp.setLayout(gl);
        canvasComp.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        // The viewer shares this editor's edit domain, so tools and commands on the canvas run
        // through the domain set up in the constructor.
        canvas = new ScrollingGraphicalViewer();
        canvas.setEditDomain(getEditDomain());
        RootEditPart rootEditPart = new ScalableFreeformRootEditPart();
        EditPartFactory editPartFactory = new SystemDiagramEditPartFactory();

        canvas.createControl(canvasComp);
        canvas.setRootEditPart(rootEditPart);
        canvas.setEditPartFactory(editPartFactory);
        canvas.setKeyHandler(new SystemDiagramKeyHandler(canvas));
        canvas.getControl().setBackground(ColorConstants.listBackground);

        canvas.getControl().setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        // Accepts the component classes dragged from the compTemplates tree.
        canvas.addDropTargetListener(new ComponentClassDropListener(canvas));

    }

    private void createLeftComp(SashForm sash) {
        Composite comp = new Composite(sash, SWT.NONE);
        GridLayout gl = new GridLayout(1, false);
        gl.marginWidth = 0;
        gl.marginHeight = 0;
        comp.setLayout(gl);

        createAvailableComponentsComp(comp);
        createOntologiesListComp(comp);
    }

    private void createOntologiesListComp(Composite par) {
        ontListComp = new OntologyPackageListComposite(par, SWT.NONE);
        ontListComp.setAdviseMEditorPart(this);
        GridData gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        // A fixed height with no vertical grab keeps the package list at 200 pixels, while the
        // components tree above it takes the rest of the column.
        gd.heightHint = 200;
        ontListComp.setLayoutData(gd);
        ontListComp.setModel(parent.getAdviseMAtomicModel());

    }

    private void createAvailableComponentsComp(Composite par) {

        Composite comp = new Composite(par, SWT.NONE);
        GridLayout gl = new GridLayout(1, false);
        gl.marginWidth = 0;
        gl.marginHeight = 0;
        gl.verticalSpacing = 0;
        gl.horizontalSpacing = 0;
        comp.setLayout(gl);
        comp.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        Composite headerComp = new Composite(comp, SWT.NONE);
        gl = new GridLayout(3, false);
        gl.marginWidth = 0;
        gl.marginHeight = 0;
        gl.verticalSpacing = 0;
        gl.horizontalSpacing = 0;
        headerComp.setLayout(gl);

        GridData gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        gd.heightHint = 22;
        headerComp.setLayoutData(gd);

        Label l = new Label(headerComp, 16385);
        l.setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, false));
        l.setText("Components");
        // SWT fonts made by code must be released explicitly, so the bold font is disposed
        // together with the label that uses it.
        FontDescriptor boldDesc = FontDescriptor.createFrom(l.getFont()).setStyle(SWT.BOLD);
        final Font boldFont = boldDesc.createFont(l.getDisplay());
        l.setFont(boldFont);
        l.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                boldFont.dispose();
            }
        });

        compTemplates = new TreeViewer(comp, SWT.BORDER | SWT.SINGLE | SWT.V_SCROLL | SWT.H_SCROLL);
        compTemplates.getTree().setLayoutData(new GridData(GridData.FILL, GridData.FILL, true, true));

        compTemplates.setContentProvider(new OntologyComponentClassTreeContentProvider());
        compTemplates.setLabelProvider(new OntologyClassTreeLabelProvider());

        // Sorts nodes by component class name ignoring case, so "alpha" comes before "Beta". The
        // casts assume that every tree element is a ComponentClassTreeNode.
        new TreeViewerComparator(compTemplates, Direction.ASCENDING) {

            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2) {
                ComponentClassTreeNode n1 = (ComponentClassTreeNode) e1;
                ComponentClassTreeNode n2 = (ComponentClassTreeNode) e2;
                return n1.compClass.getName().compareToIgnoreCase(n2.compClass.getName());
            }
        };

        // The drag offers only a copy, as text, so the tree keeps its entries after a drop.
        int operations = DND.DROP_COPY;
        Transfer[] transferTypes = new Transfer[] { TextTransfer.getInstance() };
        compTemplates.addDragSupport(operations, transferTypes, new ComponentClassDragListener(
                compTemplates));

        // The input is the whole ontology, and the content provider picks out the component
        // classes to show.
        compTemplates.setInput(parent.getAdviseMAtomicModel().getOntology());

    }

    @Override
    public void setFocus() {
        compTemplates.getTree().setFocus();
    }

    @Override
    public boolean isDirty() {
        // This page keeps no dirty flag of its own and reports the parent's.
        return parent.isDirty();
    }

    public void setDirty(boolean b) {
        parent.setDirty(b);
    }

    /**
     * Does nothing. This page writes no data itself.
     */
    @Override
    public void doSave(IProgressMonitor monitor) {
    }

    @Override
    public void doSaveAs() {
    }

    @Override
    public boolean isSaveAsAllowed() {

        return false;
    }

    @Override
    public void dispose() {
        super.dispose();
    }

    @Override
    protected void initializeGraphicalViewer() {
        // this is now handled by initFromAdviseMModel
    }

    @Override
    public void refresh() {
        // Resetting the input rebuilds the tree from the current ontology. The canvas then
        // refreshes its existing root edit part instead of calling setContents again, so it keeps
        // showing the same SystemDiagram object that was set at creation.
        compTemplates.setInput(parent.getAdviseMAtomicModel().getOntology());
        canvas.getContents().refresh();
        ontListComp.refresh();
    }

}
