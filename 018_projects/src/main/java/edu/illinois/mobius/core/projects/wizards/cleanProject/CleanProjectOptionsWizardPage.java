package edu.illinois.mobius.core.projects.wizards.cleanProject;

import edu.illinois.mobius.core.projects.wizards.common.MultiProjectWithOptionsData;
import edu.illinois.mobius.core.projects.wizards.common.ProjectOptionsWizardPage;

import java.util.HashSet;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * The options page for the Clean Project wizard. Content for the options is displayed depending
 * on what project is selected in the list and what project has previously selected options. Once
 * another project is selected in the list, the options page is refreshed to correspond to that
 * project's state.
 */
public class CleanProjectOptionsWizardPage extends ProjectOptionsWizardPage {

	// the data
	private CleanProjectData data;
	// radio buttons
	private Button delSomeRadio;
	private Button delAllRadio;

	// the set of file types to remove
	private HashSet<FileTypeData> fileTypesSet;

	// checkboxes for the file types
	private Button coreCheck;
	private Button objectCheck;
	private Button libraryCheck;
	private Button executableCheck;
	private Button stateSpaceCheck;
	private Button plotCheck;
	private Button ssgCheck;
	private Button simulatorCheck;
	private Button deterministicCheck;
	private Button codeCheck;
	private Button customCheck;

	// text box for custom extensions
	private Text customText;

	/**
	 * Holds all file-type checkboxes plus the nested custom row; delSomeRadio enables or disables
	 * it as a whole.
	 */
	private Composite detailsComp;

	/**
	 * CleanProjectOptionsWizardPage constructor.
	 * 
	 */
	public CleanProjectOptionsWizardPage(CleanProjectData data) {
		super("cleanOptions");
		
		setTitle("Clean Project Options");
		setDescription("Select the clean options for the project displayed below.");
		
		this.data = data;
	}

	/**
	 * Must run before the user touches any checkbox, because fileTypesSet is null until it does.
	 */
	public void refresh() {
		super.refresh();

		// The Boolean is unboxed by the negation, so the project must be checked. Both radios are
		// set because setting one from code leaves its sibling unchanged.
		Boolean b = data.isCleaningAll(projectName); 
		delSomeRadio.setSelection(!b);
		delAllRadio.setSelection(b);
		
		// Keeps a reference to the data's own set for this project, so the checkbox listeners edit
		// the stored options in place.
		fileTypesSet = data.getFileTypesSet(projectName);
		
		refreshFileTypes();
	}

	private void refreshFileTypes() {
		coreCheck.setSelection(fileTypesSet.contains(FileTypeData.CORE));
		objectCheck.setSelection(fileTypesSet.contains(FileTypeData.OBJECT));
		libraryCheck.setSelection(fileTypesSet.contains(FileTypeData.LIBRARY));
		executableCheck.setSelection(fileTypesSet.contains(FileTypeData.EXECUTABLE));
		stateSpaceCheck.setSelection(fileTypesSet.contains(FileTypeData.STATE_SPACE));
		plotCheck.setSelection(fileTypesSet.contains(FileTypeData.PLOT));
		ssgCheck.setSelection(fileTypesSet.contains(FileTypeData.STATE_SPACE_GENERATION));
		simulatorCheck.setSelection(fileTypesSet.contains(FileTypeData.SIMULATOR_OUTPUT));
		deterministicCheck.setSelection(fileTypesSet.contains(FileTypeData.DETERMINISTIC_ACTIVITY_OUTPUT));
		codeCheck.setSelection(fileTypesSet.contains(FileTypeData.CODE));
		customCheck.setSelection(fileTypesSet.contains(FileTypeData.CUSTOM));
		// setText fires SWT.Modify, and the custom listener writes this same value back.
		customText.setText(data.getCustomFileType(projectName));
	}

	/* Below is the UI construction for this wizard page. */

	/**
	 * Content includes radio buttons for the two options (delete some or delete all), and many
	 * checkboxes for the more detailed options.
	 * 
	 * @param parent the parent composite to contain this page.
	 */
	public void createControl(Composite parent) {
		// composite with the project labels
		Composite comp = createCompAndProjectLabels(parent);
		
		// delete some or delete all radio buttons
		delSomeRadio = new Button(comp, SWT.RADIO);
		delSomeRadio.setText("Delete the following types:");
		delSomeRadio.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		// if radio button picked then toggle enablement of child items
		delSomeRadio.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// This also fires when delAllRadio is picked, since delSomeRadio then gets a
				// deselection event. So it covers both enabling and disabling.
				boolean val = delSomeRadio.getSelection();
				for (Control c : detailsComp.getChildren()) {
					c.setEnabled(val);
					// Goes one level deeper so the checkbox and text of the nested custom row
					// follow too.
					if (c instanceof Composite) {
						for (Control inner : ((Composite) c).getChildren()) {
							inner.setEnabled(val);
						}
					}
				}
				detailsComp.setEnabled(delSomeRadio.getSelection());
			}
		});

		// detail content
		detailsComp = new Composite(comp, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1);
		gd.horizontalIndent = 20;
		detailsComp.setLayoutData(gd);
		detailsComp.setLayout(new GridLayout(1, false));

		// detailsComp is assigned before any selection event can reach the delSomeRadio listener
		// that uses it.
		createDetailsItems(detailsComp);

		delAllRadio = new Button(comp, SWT.RADIO);
		delAllRadio.setText("Delete all but project definition files.");
		delAllRadio.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));

		// Only delAllRadio writes cleaningAll. Choosing delSomeRadio deselects delAllRadio, which
		// sends this listener a Selection event with false. The key is the name of the project at
		// index.
		delAllRadio.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				data.setIsCleaningAll(data.getProjectAt(index).getName(), new Boolean(
						delAllRadio.getSelection()));
			}
		});
	}

	/**
	 * Create the widgets for the details, which specify what kinds of files to remove.
	 * 
	 * @param details
	 *            the composite for the detail widgets
	 */
	private void createDetailsItems(Composite details) {
		coreCheck = createFileTypeCheck(details, FileTypeData.CORE);
		objectCheck = createFileTypeCheck(details, FileTypeData.OBJECT);
		libraryCheck = createFileTypeCheck(details, FileTypeData.LIBRARY);
		executableCheck = createFileTypeCheck(details, FileTypeData.EXECUTABLE);
		stateSpaceCheck = createFileTypeCheck(details, FileTypeData.STATE_SPACE);
		plotCheck = createFileTypeCheck(details, FileTypeData.PLOT);
		ssgCheck = createFileTypeCheck(details, FileTypeData.STATE_SPACE_GENERATION);
		simulatorCheck = createFileTypeCheck(details, FileTypeData.SIMULATOR_OUTPUT);
		deterministicCheck = createFileTypeCheck(details, FileTypeData.DETERMINISTIC_ACTIVITY_OUTPUT);
		codeCheck = createFileTypeCheck(details, FileTypeData.CODE);

		// create custom pattern row
		Composite custom = new Composite(details, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		custom.setLayoutData(gd);
		GridLayout gl = new GridLayout(2, false);
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		custom.setLayout(gl);
		customCheck = createFileTypeCheck(custom, FileTypeData.CUSTOM);

		customText = new Text(custom, SWT.BORDER);
		customText.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));

		// Stored on every edit. getExtensions uses it only while CUSTOM is checked and the text is
		// non-empty.
		customText.addListener(SWT.Modify, new Listener() {

			public void handleEvent(Event event) {
				data.setCustomFileType(projectName, customText.getText());
			}
		});
	}

	/**
	 * Creates a checkbox in the given composite. Styles the checkbox according to the
	 * FileTypeData passed.
	 * 
	 * 
	 * @param parent
	 *            the composite in which to create the detail
	 * @param ftd
	 *            the FileType of the detail
	 * @return the button
	 */
	private Button createFileTypeCheck(Composite parent, final FileTypeData ftd) {
		// Adds or removes ftd from whichever set refresh last loaded. Adding a type already
		// present changes nothing.
		final Button button = new Button(parent, SWT.CHECK);
		button.setText(ftd.getLabel());
		button.addListener(SWT.Selection, new Listener() {

			public void handleEvent(Event event) {
				if (button.getSelection()) {
					fileTypesSet.add(ftd);
				} else {
					fileTypesSet.remove(ftd);
				}
			}
		});
		return button;
	}

	@Override
	protected MultiProjectWithOptionsData getData() {
		return data;
	}
}
