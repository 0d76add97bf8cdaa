/*
 * Builds the first wizard page: a text field for an archive path or URL and a Browse button that
 * opens a file dialog. Every edit to the field is copied straight into the shared
 * AddFrameworkData. The confirmation page therefore reads the latest value when it is shown.
 */
package edu.illinois.mobius.core.preferences.wizards.addFramework;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Wizard page for selecting the framework archive to install.
 * 
 */
public class AddFrameworkWizardPage extends WizardPage {
    
    private AddFrameworkData data;
    private Text filePath;
    private Button browseBut;

    protected AddFrameworkWizardPage(final AddFrameworkData data) {
        super("addFramework"); //$NON-NLS-1$
        this.data = data;
        setTitle("Add Framework");
        setDescription("Enter the path or URL to the framework that should be installed.");
    }

    @Override
    public void createControl(final Composite parent) {
        final Composite comp = new Composite(parent, SWT.NONE);
        setControl(comp);
        
        comp.setLayout(new GridLayout(2, false));
        
        Label fileLbl = new Label(comp, SWT.LEFT);
        fileLbl.setText("Framework Archive:");
        // Spanning both columns puts the label on its own row above the field and the button.
        fileLbl.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false, 2, 1));
        
        filePath = new Text(comp, SWT.BORDER);
        // Only the text field takes spare width, so the Browse button keeps its natural size.
        filePath.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
        filePath.addModifyListener(new ModifyListener() {
            @Override
            public void modifyText(final ModifyEvent e) {
                // A file picked through Browse also reaches the shared data here, because setText
                // on an SWT Text fires a modify event.
                data.setArchivePath(filePath.getText());
            }
        });
        
        browseBut = new Button(comp, SWT.PUSH);
        browseBut.setText("Browse...");
        browseBut.addSelectionListener(new SelectionListener() {
            @Override
            public void widgetDefaultSelected(final SelectionEvent e) {
                // Nothing
            }
            
            @Override
            public void widgetSelected(final SelectionEvent e) {
                FileDialog fd = new FileDialog(comp.getShell(), SWT.OPEN);
                // Seeds the dialog with the current text so it opens at the last entered file.
                fd.setFileName(filePath.getText());
                String[] filterNames = new String[] { "TAR Archive Files", "All Files"};
                // The first filter shows only .tar.gz files, the format the confirmation page
                // unpacks; the second shows everything.
                String[] filterExtensions = new String[] { "*.tar.gz", "*.*" };
                fd.setFilterNames(filterNames);
                fd.setFilterExtensions(filterExtensions);
                String file = fd.open();
                // A cancelled dialog returns null and leaves the field unchanged.
                if (file != null) {
                    filePath.setText(file);
                }
                // Refreshes the wizard's Next and Finish buttons after the choice.
                getContainer().updateButtons();
            }
        });
    }

}
