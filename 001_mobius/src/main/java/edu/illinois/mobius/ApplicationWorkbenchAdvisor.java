/*
 * Drives workbench startup and shutdown for the application. Before the UI starts it loads
 * licenses, checks for a valid one, and runs a wizard if none is found. If there is still no valid
 * license, it closes the workbench or exits the process. It hands out a window advisor for each
 * new window, using a provider set ahead of time for one window only. Before shutdown it tells the
 * workspace manager that the application is closing.
 */
package edu.illinois.mobius;

import edu.illinois.mobius.core.preferences.models.LicenseModel;
import edu.illinois.mobius.core.preferences.wizards.addLicense.AddLicenseWizard;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.MessageBoxHelper;

import java.util.ArrayList;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.application.IWorkbenchWindowConfigurer;
import org.eclipse.ui.application.WorkbenchAdvisor;
import org.eclipse.ui.application.WorkbenchWindowAdvisor;
import org.osgi.framework.Version;

/**
 * Initial Advisor for the Application window....
 */
public class ApplicationWorkbenchAdvisor extends WorkbenchAdvisor {

    private static final String PERSPECTIVE_ID = "edu.illinois.mobius.perspective";
    /**
     * Set by the constructor, so it holds the most recently built advisor and stays null until one
     * is built.
     */
    private static ApplicationWorkbenchAdvisor instance;
    
    public static ApplicationWorkbenchAdvisor GetInstance() {
        return instance;
    }

    /**
     * One-shot provider: the next createWorkbenchWindowAdvisor call uses it and then clears it.
     */
    private WorkbenchWindowAdvisorProvider nextWorkbenchWindowAdvisorProvider;

    public ApplicationWorkbenchAdvisor() {
        instance = this;
    }
    
    public void setNextWorkbenchWindowAdvisorProvider(WorkbenchWindowAdvisorProvider prov) {
    	nextWorkbenchWindowAdvisorProvider = prov;
    }

    /**
     * Handles the pre startup activities.
     *
     */
    public void preStartup() {
    	// Licenses found under the root are added first, so the check below sees them.
    	LicenseModel.addLicensesFromTheMobiusRoot();
        if (!LicenseModel.checkForValidLicense()) {
        	// Display.getCurrent() needs the UI thread; the first open shell is the dialog parent,
        	// or null if there is none.
        	Shell shells[] = Display.getCurrent().getShells();
        	Shell theShell = null;
        	if (shells.length > 0)
        		theShell = shells[0];

        	Version v = Platform.getProduct().getDefiningBundle().getVersion();
			// Major.minor, with micro added only when above zero: 2.5.0 gives "2.5" and 2.5.3
			// gives "2.5.3".
			String vStr = Integer.toString(v.getMajor()) + "." + v.getMinor();
			
			if (v.getMicro() > 0)
				vStr += "." + v.getMicro();
			
        	MessageBoxHelper.ShowMessageBox("License Not Found","A valid license was not found for " +
        			Platform.getProduct().getName() + " " +
        			vStr + 
        			", please use the following wizard to add one.", SWT.ICON_INFORMATION | SWT.OK, theShell);
        	
            boolean canceledWizard = false;
        	
            AddLicenseWizard wiz = new AddLicenseWizard();
            WizardDialog wd = new WizardDialog(theShell, wiz);
            
            // 0 is Window.OK; any other return, such as cancel, counts as a cancelled wizard.
            if (wd.open() == 0) {
                ArrayList<LicenseModel> licenses = LicenseModel.GetLicensesFromPreferences();
                ArrayList<LicenseModel> licFromWiz = wiz.getLicensesToAdd();
                
                // New licenses are added only if not already stored, using LicenseModel equality,
                // so repeats are not saved twice.
                for (LicenseModel l :licFromWiz)
                	if (!licenses.contains(l))
                		licenses.add(l);
                
                LicenseModel.SaveLicensesToPreferences(licenses);
            } else {
            	canceledWizard = true;
            }

			// Checked again after saving, because licenses added by the wizard may still not be
			// valid.
			if (canceledWizard || (!LicenseModel.checkForValidLicense())) {
				MessageBoxHelper.ShowMessageBox("License Error","No valid license was found for " +
						Platform.getProduct().getName() + " " +
						vStr + 
						". Contact help@support.example for help.",
						SWT.ICON_ERROR | SWT.OK, theShell);
				// Eclipse 4.x cannot close a workbench that is still starting: close() then throws,
				// which counts as a failed close.
				boolean closed;
				try {
					closed = PlatformUI.getWorkbench().close();
				} catch (RuntimeException e) {
					closed = false;
				}
				// If the workbench did not close, either by returning false or by throwing, the
				// JVM exits with status -1.
				if (!closed)
						System.exit(-1);
       	    }
        }
    }

     /**
     * Handles any final activities needed when shutting down.
     *
     * @return boolean true if shutdown should proceed, false otherwise.
     */
    @Override
    public boolean preShutdown() {
        // The workspace manager is notified before the superclass decides whether shutdown
        // proceeds.
        ProjectsFactory.eINSTANCE.getWorkspaceManager().mobiusClosing();
        return super.preShutdown();
    }

    public WorkbenchWindowAdvisor createWorkbenchWindowAdvisor(IWorkbenchWindowConfigurer configurer) {
    	if (nextWorkbenchWindowAdvisorProvider != null)	{
    		// The provider is cleared after one use, so later windows fall back to
    		// ApplicationWorkbenchWindowAdvisor.
    		WorkbenchWindowAdvisor ret = nextWorkbenchWindowAdvisorProvider.createWorkbenchWindowAdvisor(configurer);
    		nextWorkbenchWindowAdvisorProvider = null;
    		
    		return ret;
    	}
    	
        return new ApplicationWorkbenchWindowAdvisor(configurer);
    }

    /**
     * This method returns the ID of the perspective to use for the first
     * window. This perspective must be defined in the applications
     * <code>plugin.xml</code> file.
     *
     * @return the String ID of the perspective
     */
    public String getInitialWindowPerspectiveId() {
        return PERSPECTIVE_ID;
    }
}
