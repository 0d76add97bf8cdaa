/*
 * Shows a title-area dialog where the user picks or types the directory for Möbius projects,
 * working on a ChooseWorkspaceData that holds the saved locations and the show-dialog flag. The
 * constructor seeds the current text from the first saved location, and createDialogArea builds a
 * combo-and-browse row plus a checkbox row. The combo's modify listener keeps textValue in step
 * and enables OK only for non-blank text. On OK the path moves to the front of the saved list when
 * acceptable; this dialog itself never calls saveToPreferences.
 */
package edu.illinois.mobius.core.preferences.dialogs;

import edu.illinois.mobius.core.preferences.models.ChooseWorkspaceData;

import java.io.File;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.osgi.util.TextProcessor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.DirectoryDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;

/**
 * A dialog that is shown by the application to ask the user to choose the project directory.
 */
public class ChooseWorkspaceDialog extends TitleAreaDialog {
	private Combo text;

	/**
	 * Copy of the combo text kept in a field, so getWorkspaceLocation still answers after the
	 * dialog's widgets are disposed.
	 */
	private String textValue;

	private ChooseWorkspaceData launchData;

	/**
	 * Sets shell for the dialog and initializes the launch data.
	 * @param parent	The parent shell
	 * @param launchData	The initial launch data containing the saved locations
	 */
	public ChooseWorkspaceDialog(Shell parent, ChooseWorkspaceData launchData) {
		super(parent);
		this.launchData = launchData;
		// Needs at least one saved location, or reading element 0 throws.
		textValue = launchData.getSavedLocations()[0];
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite comp = (Composite) super.createDialogArea(parent);

		setTitle("Choose Möbius Project Directory");
		setMessage("Select the directory on your filesystem that you would like to store Möbius projects in.");

		createProjectDirectoryBrowseRow(comp);

		createShowDialogButton(comp);

		Dialog.applyDialogFont(comp);
		return comp;
	}

	private void createShowDialogButton(Composite comp) {
		Composite panel = new Composite(comp, SWT.NONE);
		panel.setFont(comp.getFont());
		GridLayout layout = new GridLayout(1, false);
		panel.setLayout(layout);
		GridData data = new GridData(GridData.FILL_BOTH);
		data.verticalAlignment = GridData.END;
		panel.setLayoutData(data);

		final Button b = new Button(panel, SWT.CHECK);
		// Checked means "do not ask again", so the box shows the inverse of showDialog, and the
		// listener inverts it back when writing.
		b.setSelection(!launchData.getShowDialog());
		b.setText("Use this as the default and do not ask again");

		b.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				launchData.setShowDialog(!b.getSelection());
			}
		});
	}

	private void createProjectDirectoryBrowseRow(Composite comp) {
		Composite panel = new Composite(comp, SWT.NONE);
		GridLayout layout = new GridLayout(3, false);
		panel.setLayout(layout);
		panel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		panel.setFont(comp.getFont());

		Label label = new Label(panel, SWT.NONE);
		label.setText("Project Directory:");

		text = new Combo(panel, SWT.SINGLE | SWT.DROP_DOWN | SWT.BORDER | SWT.LEAD);
		text.setFocus();
		text.setLayoutData(new GridData(400, SWT.DEFAULT));
		String[] locations = launchData.getSavedLocations();
		for(int x = 0; x < locations.length; x++)
			text.add(locations[x]);

		text.addModifyListener(new ModifyListener() {
			@Override
			public void modifyText(ModifyEvent e) {
				// While the dialog area is being built the button bar does not exist yet, so the
				// forced Modify event below finds no OK button and only sets textValue.
				Button okButton = getButton(OK);

				if(okButton != null && !okButton.isDisposed()) {
					boolean nonWhitespaceFound = false;
					String characters = text.getText();

					// the OK button is enabled only when the path contains a non-whitespace character
					for(int x = 0; !nonWhitespaceFound && x < characters.length(); x++)
						nonWhitespaceFound = !Character.isWhitespace(characters.charAt(x));

					okButton.setEnabled(nonWhitespaceFound);
				}
				textValue = text.getText();
			}
		});
		text.setText(locations[0]);
		// Fired by hand so textValue and the OK state follow the preselected first location.
		text.notifyListeners(SWT.Modify, null);

		final Button browseButton = new Button(panel, SWT.PUSH);
		browseButton.setText("Browse");
		setButtonLayoutData(browseButton);
		GridData data = (GridData) browseButton.getLayoutData();
		data.horizontalAlignment = GridData.HORIZONTAL_ALIGN_END;
		browseButton.setLayoutData(data);
		browseButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				DirectoryDialog dialog = new DirectoryDialog(getShell(), SWT.SHEET);
				dialog.setText("Select Project Directory");
				dialog.setMessage("Select the Project Directory that will be used to store Möbius projects.");
				dialog.setFilterPath(getInitialBrowsePath());
				String dir = dialog.open();
				if(dir != null) {
					// A cancelled directory dialog returns null and leaves the text as it was.
					text.setText(TextProcessor.process(dir));
				}
			}
		});

	}

	private String getInitialBrowsePath() {
		/* Find an appropriate starting point for the browse dialog. */
		File dir = new File(getWorkspaceLocation());
		// Walks up to the nearest existing ancestor, e.g. /home/u/a/b with only /home/u present
		// gives /home/u; a relative name with no existing parent falls back to user.dir.
		while(dir != null && !dir.exists()) {
			dir = dir.getParentFile();
		}
		return (dir != null ? dir.getAbsolutePath() : System.getProperty("user.dir"));
	}

	/**
	 * @return the user's specified project directory path
	 */
	public String getWorkspaceLocation() {
		return textValue;
	}

	@Override
	protected void okPressed() {
		File dir = new File(getWorkspaceLocation());
		// Saves an existing directory, or a missing path whose parent is a directory: /data/new
		// with /data present is saved, but /a/b/c with /a/b missing, or an existing plain file, is
		// not. OK closes the dialog either way.
		if(dir.isDirectory() || (!dir.exists() && dir.getParentFile() != null && dir.getParentFile().isDirectory())) {
			launchData.addSavedLocation(getWorkspaceLocation());
		}

		super.okPressed();
	}
}
