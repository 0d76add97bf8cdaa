/*
 * Runs a two-step wizard whose pages share one AddFrameworkData. The first page collects an
 * archive path or URL. The second page unpacks the archive and reads the framework details. On
 * Finish the extracted directory is moved into the frameworks directory under the framework code,
 * and callers can then read the code and description back.
 */
package edu.illinois.mobius.core.preferences.wizards.addFramework;

import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.util.FilePathUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard for the Add Framework control.
 * 
 */
public class AddFrameworkWizard extends Wizard {
    
    private AddFrameworkData data;
    
    private AddFrameworkWizardPage addPage;
    private ConfirmFrameworkWizardPage confirmPage;
    
    public AddFrameworkWizard() {
        super();
        data = new AddFrameworkData();
    }

    @Override
    public boolean performFinish() {
        try {
            File dest = new File(LocationsModel.GetFromPreferences().getMobiusFrameworksDirectory() +
                    File.separator + data.getFrameworkCode());
            // An existing framework with the same code is deleted first, so adding it again
            // replaces the old install.
            if (dest.exists()) {
                FilePathUtils.deleteDirectory(dest);
            }
            // The source is the temporary directory found by the confirmation page, so Finish
            // takes the unpacked tree out of the temporary location.
            Files.move(new File(data.getFrameworkSrcPath()).toPath(), dest.toPath(),
                    StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
            MessageDialog.openError(getShell(), "Add Framework",
                    "The framework could not be added: " + e.getMessage());
            // Returning false keeps the wizard open after the error dialog.
            return false;
        }
        
        return true;
    }
    
    @Override
    public void addPages() {
        setWindowTitle("Add Framework");
        
        addPage = new AddFrameworkWizardPage(data);
        confirmPage = new ConfirmFrameworkWizardPage(data);
        
        addPage(addPage);
        addPage(confirmPage);
    }
    
    @Override
    public boolean canFinish() {
        // Finish is enabled only on the confirmation page, and only after its background work has
        // marked that page complete.
        if (getContainer().getCurrentPage() == confirmPage && confirmPage.isPageComplete()) {
            return true;
        } else {
            return false;
        }
    }
    
    public String getNewFrameworkCode() {
        return data.getFrameworkCode();
    }
    
    public String getNewFrameworkDescription() {
        return data.getFrameworkDescription();
    }

}
