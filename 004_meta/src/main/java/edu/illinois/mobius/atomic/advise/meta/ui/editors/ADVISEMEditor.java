/*
 * Provides a six-tab Eclipse editor over one AdviseMAtomicModel, which setInput takes from an
 * AdviseMEditorInput. createPages builds the System, Goals, Adversaries, Metrics, Configurations
 * and Generator sub-editors, each constructed with this editor and all sharing the same editor
 * input. doSave saves the model, clears the dirty flag and reports the model's error string
 * through the status line and a message box. The editor also listens to itself for dirty changes,
 * to tab changes to refresh pages, to workbench parts to retitle or close the window, and to its
 * shell to switch a key-binding context on and off.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMAtomicModel;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.adversary.AdversarySetEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.common.AdviseMEditorPart;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.component.SystemDiagramEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.configurations.ConfigurationsEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.generate.GeneratorOptionsEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.goals.GoalSetEditor;
import edu.illinois.mobius.atomic.advise.meta.ui.editors.metrics.MetricSetEditor;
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
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.contexts.IContextActivation;
import org.eclipse.ui.contexts.IContextService;
import org.eclipse.ui.part.MultiPageEditorPart;

public class ADVISEMEditor extends MultiPageEditorPart implements
		IPropertyListener, IPartListener, IPageChangedListener,
		ShellListener {
	
	/**
	 * partActivated compares this against the activating part's site id, so only editors of this
	 * kind retitle the window.
	 */
	public static final String ID = "edu.illinois.mobius.atomic.advise.meta.editors.advisem";
	
	/**
	 * Context activated while the workbench window's shell is active and deactivated when it loses
	 * focus.
	 */
	public static String CONTEXT_ID = "edu.illinois.mobius.atomic.advise.meta.editorContext";
	/**
	 * Handle returned by the last activateContext call; shellDeactivated passes this same handle
	 * back to deactivate it.
	 */
	private IContextActivation fActivatedContext;
	
	/**
	 * Backing flag for isDirty; in this class it is written only through setDirty, so every change
	 * fires PROP_DIRTY.
	 */
	protected boolean dirty = false;

	/**
	 * Set by setInput only when the input is an AdviseMEditorInput; doSave calls it without a null
	 * check.
	 */
	private AdviseMAtomicModel aam;
	
	/**
	 * Page editors, created once in createPages, each constructed with a reference to this editor.
	 */
	private SystemDiagramEditor cge;
	private GoalSetEditor gse;
	private AdversarySetEditor ase;
	
	private MetricSetEditor mse;
	private ConfigurationsEditor ce;
	private GeneratorOptionsEditor goe;
	
	public ADVISEMEditor() {
		super();
		// Listening to its own properties lets propertyChanged clear the status line as soon as
		// the editor turns dirty.
		this.addPropertyListener(this);
		// Tab switches reach pageChanged through this registration.
		this.addPageChangedListener(this);
	}

	
	@Override
	protected void createPages() {
		// The part listener added here is removed again in dispose.
		this.getEditorSite().getPage().addPartListener(this);
		// Call order fixes the tab indices: System 0, Goals 1, Adversaries 2, Metrics 3,
		// Configurations 4, Generator 5; if a page throws PartInitException only a stack trace is
		// printed and the pages after it shift down one index.
		createPage0();
		createPage1();
		createPage2();
		createPage3();
		createPage4();
		createPage5();
	}
	

	/**
	 * Creates page 0 of the multi-page editor, the system diagram.
	 */
	private void createPage0() {
	    try {
	    	cge = new SystemDiagramEditor(this);
	        // Every page is given the same editor input, so all tabs work on the one model.
	        int index = addPage(cge, getEditorInput());
	        setPageText(index, "System");
	    } catch (PartInitException ex) {
	        ex.printStackTrace();
	    }
	}

	/**
	 * Creates page 1 of the multi-page editor, the goals.
	 */
	private void createPage1() {
	    try {

	    	gse = new GoalSetEditor(this);
	        int index = addPage(gse, getEditorInput());
	        setPageText(index, "Goals");

	    } catch (PartInitException ex) {
	        ex.printStackTrace();
	    }
	}

	/**
	 * Creates page 2 of the multi-page editor, the adversaries.
	 */
	private void createPage2() {
	    try {

	    	ase = new AdversarySetEditor(this);
	        int index = addPage(ase, getEditorInput());
	        setPageText(index, "Adversaries");


	    } catch (PartInitException ex) {
	        ex.printStackTrace();
	    }
	}
	
	/**
	 * Creates page 3 of the multi-page editor, the metrics.
	 */
	private void createPage3() {
	    try {

	    	mse = new MetricSetEditor(this);
	        int index = addPage(mse, getEditorInput());
	        setPageText(index, "Metrics");

	    } catch (PartInitException ex) {
	        ex.printStackTrace();
	    }
	}
	
	/**
	 * Creates page 4 of the multi-page editor, the configurations.
	 */
	private void createPage4() {
	    try {
	    	ce = new ConfigurationsEditor(this);
	        int index = addPage(ce, getEditorInput());
	        setPageText(index, "Configurations");
	    } catch (PartInitException ex) {
	        ex.printStackTrace();
	    }
	}
	
	/**
	 * Creates page 5 of the multi-page editor, the generator options.
	 */
	private void createPage5() {
	    try {
	    	goe = new GeneratorOptionsEditor(this);
	        int index = addPage(goe, getEditorInput());
	        setPageText(index, "Generator");
	    } catch (PartInitException ex) {
	        ex.printStackTrace();
	    }
	}
	
	/**
	 * Saves the model and compiles it.
	 */
	public void doSave(IProgressMonitor monitor) {
		// Saves from the workbench always request compilation.
		doSave(monitor, true);
    }
	
	/**
	 * Passing compile as false saves the model without compiling it.
	 */
	public void doSave(IProgressMonitor monitor, boolean compile) {
		aam.save(true, compile);
		// The dirty flag is cleared before the errors are checked, so a failed compile still
		// leaves the editor marked clean.
		this.setDirty(false);
		
		// An empty error string counts as success; clearing it afterwards means the next save does
		// not see this save's errors.
		String errStr = aam.getErrorString();
		if (errStr.equals(""))
			setStatusMessage("Save Complete");
		else {
			setStatusMessage("Save Failed...");
			// The message box shows the model's full error text, while the status line only says
			// the save failed.
			MessageBoxHelper.ShowCompileError("Compilation Error...", errStr);
		}
		
		// clear out
		aam.clearErrorString();
	}

	/**
	 * Save As is not supported by this editor.
	 */
	public void doSaveAs() {
	  // This pairs with isSaveAsAllowed returning false, so the workbench does not offer Save As.
	  throw new UnsupportedOperationException();
	}

	/*
	 * (non-Javadoc) Method declared on IEditorPart.
	 */
	public boolean isSaveAsAllowed() {
	  return false;
	}

	@Override
	public void dispose() {
	    // Removes the part and shell listeners added in createPages and init before the part goes
	    // away.
	    this.getEditorSite().getPage().removePartListener(this);
	    this.getSite().getWorkbenchWindow().getShell().removeShellListener(this);
	    super.dispose();
	}
	
	public void partActivated(IWorkbenchPart part) {
	    // The window title follows the active editor's title only when the activated part has this
	    // editor's ID.
	    if (part.getSite().getId().equals(ID)) {
	        getSite().getShell().setText(getSite().getPage().getActiveEditor().getTitle());
	    }
	}

	public void partBroughtToTop(IWorkbenchPart part) {
	}

	public void partClosed(IWorkbenchPart part) {
	    // Close the window once the last editor is gone
	    if (this.getSite().getPage().getActiveEditor() == null) {
	        // The close runs later on the UI thread, after the current part-closed notification
	        // has finished; a null shell is skipped.
	        Display.getDefault().asyncExec(new Runnable() {
	            public void run() {
	                final Shell s = getSite().getWorkbenchWindow().getShell();
	                if (s != null) {
	                    s.close();
	                }
	            }
	        });
	    }
	}

	public void partDeactivated(IWorkbenchPart part) {
		
	}

	public void partOpened(IWorkbenchPart part) {
	}

   public boolean isDirty() {
		return dirty;
	}

	/**
	 * PROP_DIRTY fires even when the value does not change, and that event reaches propertyChanged
	 * through the self-registration.
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
        this.firePropertyChange(IEditorPart.PROP_DIRTY);
	}


	@Override
	protected void setInput(IEditorInput input) {
		// Get our AdviseM Atomic Model instance
		if (input instanceof AdviseMEditorInput) {
			// Other input types leave aam and the part name unchanged but are still handed to the
			// superclass.
			AdviseMEditorInput aei = (AdviseMEditorInput)input;
			aam = aei.getAdviseMAtomicModel();
			setPartName(aei.getName());
		}

		super.setInput(input);
	}
	

	@Override
	public void propertyChanged(Object source, int propId) {
        // Only becoming dirty clears the status line: after "Save Complete", the first edit
        // removes the message at once instead of after five seconds.
        if (propId == IEditorPart.PROP_DIRTY) {
            if (isDirty()){
            	setStatusMessage("");
            }
        }
	}
	
	public void setStatusMessage(final String theNewStatus) {
        // The message is set at once, on the calling thread.
        getEditorSite().getActionBars().getStatusLineManager().setMessage(theNewStatus);
        // Clear the status line again after five seconds
        new Thread() {
            public void run() {
                try {
                    Thread.sleep(5000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // The status line belongs to the UI thread, so the clearing is sent there through
                // asyncExec.
                Display.getDefault().asyncExec(new Runnable() {
                    public void run() {
                        getEditorSite().getActionBars().getStatusLineManager().setMessage("");
                    }
                });
            }
        }.start();
    }


	public AdviseMAtomicModel getAdviseMAtomicModel() {
		return aam;
	}


	public void pageChanged(PageChangedEvent event) {
		// On each tab switch, a selected page that is an AdviseMEditorPart is refreshed; other
		// page types are left alone.
		if (event.getSelectedPage() instanceof AdviseMEditorPart)
			((AdviseMEditorPart)event.getSelectedPage()).refresh();
		
	}


	public void init(IEditorSite site, IEditorInput input) throws PartInitException{
		super.init(site, input);
		
		// Shell activation events drive the context switching below; dispose removes this
		// listener.
		site.getWorkbenchWindow().getShell().addShellListener(this);
	}


	@Override
	public void shellActivated(ShellEvent e) {
		// The context service may be absent, hence the null check before activating.
		IContextService contextService = getSite().getService(IContextService.class);
		if (contextService != null)
			fActivatedContext = contextService.activateContext(CONTEXT_ID);
		
	}


	@Override
	public void shellClosed(ShellEvent e) {
		
	}


	@Override
	public void shellDeactivated(ShellEvent e) {
		IContextService contextService= getSite().getService(IContextService.class);
		if (contextService != null)				
			contextService.deactivateContext(fActivatedContext);
		
	}


	@Override
	public void shellDeiconified(ShellEvent e) {
		
	}


	@Override
	public void shellIconified(ShellEvent e) {
		
	}
}
