package edu.illinois.mobius.atomic.advise.editors;

import edu.illinois.mobius.atomic.advise.commands.NodeDetailsEditCommand;
import edu.illinois.mobius.atomic.advise.editors.adversary.AdversaryEditor;
import edu.illinois.mobius.atomic.advise.editors.aeg.AEGNodeEditPart;
import edu.illinois.mobius.atomic.advise.editors.aeg.AttackExecutionGraphEditor;
import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AdviseAtomicModel;
import edu.illinois.mobius.atomic.advise.views.NodeDetailsView;
import edu.illinois.mobius.core.projects.models.ProjectComponentWrapper;
import edu.illinois.mobius.core.util.MessageBoxHelper;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.dialogs.IPageChangedListener;
import org.eclipse.jface.dialogs.PageChangedEvent;
import org.eclipse.swt.events.ShellEvent;
import org.eclipse.swt.events.ShellListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPartListener;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.part.MultiPageEditorPart;

/**
 * ADVISEEditor (extends MultiPageEditor)
 * 
 * The is the class that takes care of initializing all of the individual pages
 * of the ADVISE atomic model editor.
 * 
 * The pages are created in createPages. 
 * Every time you want to add a new page, you will want to modify createPages.
 * 
 * Each individual page that is inserted into the MultiPage Editor has a class of its own.
 */
public class ADVISEEditor extends MultiPageEditorPart implements IPropertyListener, IPartListener, IPageChangedListener, ShellListener {
	
	/**
	 * Must match the editor id this class is registered under; partActivated compares each
	 * activated part's site id against it.
	 */
	public static final String ID = "edu.illinois.mobius.atomic.advise.editors.advise";
		
	private AdversaryEditor advEditor;
	
	private AttackExecutionGraphEditor aegEditor;
		
	// the flag to track an editing (i.e. input changing) activity
	protected boolean dirty = false;
	
	private AdviseAtomicModel aam;
	
	/**
	 * Create the ADVISEEditor Multi-Page Editor
	 */
	public ADVISEEditor() {
		super();
		// The editor listens to its own property changes so that propertyChanged can clear the
		// status line once the model becomes dirty again.
		addPropertyListener(this);
		// This lets pageChanged show or hide the node details view when the user switches tabs.
		addPageChangedListener(this);
	}
	
	/**
	 * Creates pages for Multi-Page Editor.
	 */
	protected void createPages() {
		// This part listener is removed again in dispose; without that removal, a closed editor
		// would keep receiving part events.
		this.getEditorSite().getPage().addPartListener(this);

		// Creates the first page of the Multi-Page Editor: AttackExecutionGraphEditor
		// NOTE: this is also the main view page
		createPage0();
		
		// add your pages to implement here
		createPage1();
	}
	
	/**
	 * Description of createPage1()
	 * 
	 * First initializes the attached class: AdversaryEditor(this). 
	 * It then sets the page index to addPage(advEdit, getEditorInput()) 
	 * to represent its position.
	 * 
	 * It then sets the name of the page with setPageText(index, "name")
	 */
	private void createPage1() {
		try {
			//AdversaryEditor section starts here
			advEditor = new AdversaryEditor(this);
			int index = addPage(advEditor, getEditorInput());
			setPageText(index, "Adversary");
			//AdversaryEditor section ends here
		} catch (PartInitException ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Creates the first page for the Multi-Page Editor
	 * 
	 * First initializes the AttackExecutionGraphEditor
	 * Then sets the page index to addPage(aegEditor, getEditorInput()) to represent its position
	 * With setPageText(index, "Attack Execution Graph") we are naming the page
	 */
	private void createPage0() {
		try {
			// aegEdit section starts here
			aegEditor = new AttackExecutionGraphEditor(this);
			// The AEG page is added first, so it gets page index 0 and is the page shown when the
			// editor opens.
			int index = addPage(aegEditor, getEditorInput());
			setPageText(index, "Attack Execution Graph");
			// aegEdit section ends here
		} catch (PartInitException ex) {
			ex.printStackTrace();
		}
	}
	
	
	/**
	 * Save the input model to the file
	 */
	public void doSave(IProgressMonitor monitor) {
		doSave(monitor, true);
	}

	/**
	 * Save the current input into the file
	 * @param monitor the progress monitor that will be used to indicate progress
	 * @param compile true to compile the model after saving the model
	 */
	public void doSave(IProgressMonitor monitor, boolean compile) {
		aam.save(true, compile);
		// The dirty flag is cleared even when the save reports errors, so a failed compile does
		// not leave the editor marked as modified.
		setDirty(false);
		String errStr = aam.getErrorString();
		// An empty error string means the save (and the compile, if requested) succeeded; any
		// other text is shown in a compile error box.
		if (errStr.equals("")) {
			setStatusMessage("Save Complete");
		} else {
			setStatusMessage("Save Failed...");
			MessageBoxHelper.ShowCompileError("Compilation Error...", errStr);
		}
		// The error string is cleared so that the next save does not report this save's errors
		// again.
		aam.clearErrorString();
	}
	
	/**
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#doSaveAs()
	 */
	public void doSaveAs() {
		// not supported
		throw new UnsupportedOperationException();
	}

	/**
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#isSaveAsAllowed()
	 */
	public boolean isSaveAsAllowed() {
		// do not allow "Save As..."
		return false;
	}

	/**
	 * 
	 * @see org.eclipse.ui.part.MultiPageEditorPart#dispose()
	 */
	public void dispose() {
		// Unhook the part and shell listeners added in createPages and init, and detach the model
		// from its project wrapper, before the pages are disposed.
		this.getEditorSite().getPage().removePartListener(this);
		getSite().getWorkbenchWindow().getShell().removeShellListener(this);
		ProjectComponentWrapper pcw = aam.getWrapper();
		pcw.setProjectComponent(null);
		super.dispose();
	}

	
	/**
	 * 
	 * @see org.eclipse.ui.IPartListener#partActivated(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partActivated(IWorkbenchPart part) {
		// Only activations of this editor type change the shell title; other parts leave it as it
		// is.
		if (part.getSite().getId().equals(ID)) {
			// Upon show, set the title bar to the name of the current file
			getSite().getShell().setText(getSite().getPage().getActiveEditor().getTitle());
		}
	}
	
	/**
	 * 
	 * @see org.eclipse.ui.IPartListener#partBroughtToTop(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partBroughtToTop(IWorkbenchPart part) {
		// Do nothing
	}

	/**
	 * 
	 * @see org.eclipse.ui.IPartListener#partClosed(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partClosed(IWorkbenchPart part) {
		// If no editor is left, close the window
		if (getSite().getPage().getActiveEditor() == null) {
			// The shell is closed later on the UI thread, not inside the part-closed callback
			// itself; the null check covers a shell that is already gone.
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					Shell s = getSite().getWorkbenchWindow().getShell();
					if (s != null) {
						s.close();
					}
				}
			});
		}
	}

	/**
	 * 
	 * @see org.eclipse.ui.IPartListener#partDeactivated(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partDeactivated(IWorkbenchPart part) {
		// Do nothing
	}

	/**
	 * 
	 * @see org.eclipse.ui.IPartListener#partOpened(org.eclipse.ui.IWorkbenchPart)
	 */
	public void partOpened(IWorkbenchPart part) {
		// Do nothing
	}

	/**
	 * Return true if the input model is changed
	 */
	public boolean isDirty() {
		return this.dirty;
	}

	/**
	 * Set the flag to mark the dirty state of the input model
	 * @param dirty true to indicate the input model has changed
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
		// Fire PROP_DIRTY so the workbench updates the dirty marker; this also reaches this
		// editor's own propertyChanged.
		firePropertyChange(IEditorPart.PROP_DIRTY);
	}

	/*
	 * Handles the setting of the current input
	 */
	protected void setInput(IEditorInput input) {
		// Other input types leave aam unchanged, and doSave and dispose rely on aam being set.
		if (input instanceof AdviseEditorInput) {
			AdviseEditorInput aei = (AdviseEditorInput)input;
			aam = aei.getAdviseAtomicModel();
			this.setPartName(aei.getName());
		}
		super.setInput(input);
	}
	
	public void propertyChanged(Object source, int propId) {
		// React only on a change to dirty, so a "Save Complete" message does not stay visible
		// after new edits.
		if (propId == IEditorPart.PROP_DIRTY && isDirty()) {
			// clear the status message
			setStatusMessage("");			
		}
	}	
	
	/**
	 * Set the status message in the status bar
	 */
	public void setStatusMessage(final String theNewStatus) {
		getEditorSite().getActionBars().getStatusLineManager().setMessage(theNewStatus);

		// A background thread waits 5 seconds, then posts the clearing back to the UI thread with
		// asyncExec, because SWT widgets may only be touched there. It clears whatever message is
		// showing at that moment.
		new Thread() {

			@Override
			public void run() {
				try {
					// wait for 5 seconds					
					Thread.sleep(5000);
				} catch (InterruptedException e){
					e.printStackTrace();
				}
				// remove the status message
				Display.getDefault().asyncExec(new Runnable() {

					@Override
					public void run() {
						getEditorSite().getActionBars().getStatusLineManager().setMessage("");					
					}
				});
				
			}
			
		}.start();
		
	}

	/**
	 * Open details view or adjust the current view of node given a node
	 */
	public void openDetailsView(AEGNodeEditPart aemnode) {
		// Assumes the edit part's model is an AEGNode.
		openDetailsView((AEGNode)aemnode.getModel());	// delegate
	}
	
	
	/**
	 * Executes the given node details edit command
	 * @param cmd
	 */
	public void executeCommand(NodeDetailsEditCommand cmd) {
		aegEditor.executeCommand(cmd);
	}
	
	/**
	 * Get the associated Advise atomic model object
	 * @return an instance of AdviseAtomicModel
	 */
	public AdviseAtomicModel getAdviseAtomicModel() {
		return this.aam;
	}
	
	/**
	 * Open details view or adjust the current view of node given a node
	 */
	public void openDetailsView(AEGNode node) {
		aegEditor.openDetailsView(node);
	}
	
	/**
	 * Close the node details view if exists 
	 */
	public void closeDetailsView() {
		// Only the first NodeDetailsView reference that is found gets hidden.
		for (IViewReference ref : getEditorSite().getPage().getViewReferences()) {
			if (ref.getId().equals(NodeDetailsView.ID)) {
				getEditorSite().getPage().hideView(ref);
				break;
			}
		}
	}

	
	/**
	 * Handles page selection change events: hides or shows the node details view
	 */
	public void pageChanged(PageChangedEvent event) {
		// This is an identity check against the AEG page. The details view opens only when that
		// page is shown and a node is selected; any other page closes it.
		if (event.getSelectedPage() == aegEditor) {
			AEGNode node = aegEditor.getSelectedNode();
			if (node != null) {
				openDetailsView(node);
			}
		} else {
			closeDetailsView();
		}

	}
	
	public static String CONTEXT_ID = "edu.illinois.mobius.atomic.advise.editorContext";
	private IContextActivation fActivatedContext;
	@Override
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		super.init(site, input);
		// This shell listener is removed in dispose.
		site.getWorkbenchWindow().getShell().addShellListener(this);
	}

	@Override
	public void shellActivated(ShellEvent e) {
		IContextService contextService= this.getSite().getService(IContextService.class);
		if (contextService != null) {
			// The activation is kept so that shellDeactivated can deactivate this same context.
			fActivatedContext= contextService.activateContext(CONTEXT_ID);
		}		
	}

	@Override
	public void shellClosed(ShellEvent e) {
		
	}

	@Override
	public void shellDeactivated(ShellEvent e) {
		IContextService contextService= this.getSite().getService(IContextService.class);
		if (contextService != null) {
			// Deactivates the most recent activation stored by shellActivated.
			contextService.deactivateContext(fActivatedContext);
		}		
	}

	@Override
	public void shellDeiconified(ShellEvent e) {
		
	}

	@Override
	public void shellIconified(ShellEvent e) {
	
	}
}//end of ADVISEEditor class
