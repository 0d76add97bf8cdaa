/*
 * Builds the first wizard page, where the user chooses between importing licenses from the website
 * with a username and password, or from a local file. Widgets are bound to the shared
 * AddLicenseData observables through a data binding context, so the confirm page sees what was
 * typed. A selection listener on the two radio buttons enables only the fields of the chosen
 * source. canFlipToNextPage validates that source whenever the container refreshes its buttons.
 */
package edu.illinois.mobius.core.preferences.wizards.addLicense;

import java.io.File;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.jface.databinding.swt.SWTObservables;
import org.eclipse.jface.databinding.wizard.WizardPageSupport;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class AddLicenseWizardPage extends WizardPage{
	private AddLicenseData data;
	
	private Button webImport;
	private Label unLbl;
	private Text unText;
	private Label pwLbl;
	private Text pwText;
	
	private Button fileImport;
	private Text filePath;
	private Button browseBut;
	
	public AddLicenseWizardPage(AddLicenseData data) {
		super("addLicense");
		
		this.data = data;
		
		this.setTitle("Add License");
		this.setDescription("Select an option for adding a license and complete the required fields.");
	}
	@Override
	public void createControl(Composite parent) {
		DataBindingContext dbc = new DataBindingContext();
		// Links the binding context's validation status to this page's messages and its completion
		// state.
		WizardPageSupport.create(this, dbc);
		
		Composite comp = new Composite(parent, SWT.NONE);
		setControl(comp);
		GridLayout l = new GridLayout();
		l.numColumns = 2;
		comp.setLayout(l);

		// MOBIUS WEB
		// radioButton
		webImport = new Button(comp, SWT.RADIO);
		webImport.setText("Add from the Mobius website:");
		webImport.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		// Only the web radio is bound. The two radios share a parent, so choosing the file radio
		// clears this one and sets fromTheWeb to false. The model's initial true selects this
		// radio when the binding is made.
		dbc.bindValue(SWTObservables.observeSelection(webImport), data.fromTheWeb);
		
		// blank space
		Composite filler = new Composite(comp, SWT.NONE);
		// An empty cell 20 pixels wide in the first column, which indents the credential fields
		// under the radio.
		filler.setLayoutData(new GridData(20, 1));

		// composite
		Composite credComp = new Composite(comp, SWT.NONE);
		credComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		credComp.setLayout(new GridLayout(2, false));

		// username
		unLbl = new Label(credComp, SWT.RIGHT);
		unLbl.setText("Username: ");
		unText = new Text(credComp, SWT.BORDER);
		GridData gd = new GridData();
		gd.widthHint = 200;
		unText.setLayoutData(gd);
		dbc.bindValue(SWTObservables.observeText(unText, SWT.Modify), data.username);

		// password
		pwLbl = new Label(credComp, SWT.RIGHT);
		pwLbl.setText("Password: ");
		pwText = new Text(credComp, SWT.BORDER | SWT.PASSWORD);
		gd = new GridData();
		gd.widthHint = 200;
		pwText.setLayoutData(gd);
		dbc.bindValue(SWTObservables.observeText(pwText, SWT.Modify), data.password);

		// MANUAL IMPORT
		// radioButton
		fileImport = new Button(comp, SWT.RADIO);
		fileImport.setText("Add from a file:");
		fileImport.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));

		// blank space
		Composite filler2 = new Composite(comp, SWT.NONE);
		filler2.setLayoutData(new GridData(20, 1));

		// composite
		Composite fileComp = new Composite(comp, SWT.NONE);
		fileComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		fileComp.setLayout(new GridLayout(2, false));

		// filePath
		filePath = new Text(fileComp, SWT.BORDER);
		filePath.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		dbc.bindValue(SWTObservables.observeText(filePath, SWT.Modify), data.filePath);

		// browse button
		browseBut = new Button(fileComp, SWT.PUSH);
		browseBut.setText("Browse...");

		// add listeners
		SelectionListener enableDisableListener = new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Enables each credential widget only while the web radio is selected, and the
				// path widgets only while the file radio is selected. It then asks the container
				// to re-run canFlipToNextPage so that Next reflects the new source.
				unLbl.setEnabled(webImport.getSelection());
				unText.setEnabled(webImport.getSelection());
				pwLbl.setEnabled(webImport.getSelection());
				pwText.setEnabled(webImport.getSelection());

				filePath.setEnabled(fileImport.getSelection());
				browseBut.setEnabled(fileImport.getSelection());

				getContainer().updateButtons();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

		};
		webImport.addSelectionListener(enableDisableListener);
		fileImport.addSelectionListener(enableDisableListener);

		browseBut.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				FileDialog fd = new FileDialog(fileImport.getShell(), SWT.OPEN);
				// Seeds the dialog with the current path. A cancelled dialog returns null and
				// leaves the text as it is.
				fd.setFileName(filePath.getText());
				fd.setFilterNames(new String[] { "Mobius License Files", "All Files" });
				fd.setFilterExtensions(new String[] { "*.mli", "*.*" });
				String file = fd.open();

				if (file != null)
					filePath.setText(file);

				// Setting the text fires the Modify binding, so the model already holds the new
				// path when Next is re-evaluated.
				getContainer().updateButtons();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

		});

		// setEnabled
		filePath.setEnabled(false);
		browseBut.setEnabled(false);
	}
	@Override
	public boolean canFlipToNextPage() {
		// The web source needs both fields non-empty, and the file source needs the path to exist
		// on disk; with neither radio selected, Next stays off. The error message is set or
		// cleared as a side effect. For example, an empty password keeps the credential message
		// shown until both fields hold text.
		if(webImport.getSelection()) {
			boolean ret = unText.getText().length() > 0 && pwText.getText().length() > 0;
			if(!ret) {
				setErrorMessage("Both a username or password is required.");
			} else {
				setErrorMessage(null);
			}
			return ret;
		} else {
			if(fileImport.getSelection()) {
				boolean ret = (new File(filePath.getText())).exists();
				if(!ret) {
					setErrorMessage("File does not exist.");
				} else {
					setErrorMessage(null);
				}
				return ret;
			} else {
				return false;
			}
		}
	}
}
