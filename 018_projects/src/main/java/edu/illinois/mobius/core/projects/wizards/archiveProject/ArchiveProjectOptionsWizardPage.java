package edu.illinois.mobius.core.projects.wizards.archiveProject;

import edu.illinois.mobius.core.projects.wizards.common.MultiProjectWithOptionsData;
import edu.illinois.mobius.core.projects.wizards.common.ProjectOptionsWizardPage;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * The options page for the Archive Project wizard. Content for the options is displayed
 * depending on what project is selected in the list, as determined by the archive page.
 */
public class ArchiveProjectOptionsWizardPage extends ProjectOptionsWizardPage {

	private ArchiveProjectData data;
	
	// if the archive should be a full archive
	private Button fullArch;
	// if the archive should be a minimal archive
	private Button minArch;

	// if the archive file should be overwritten without notifying the user
	private Button overwrite;

	// the new name for the archived project, defaults to the old name
	private Text newArchName;

	/**
	 * ArchiveProjectOptionsWizardPage Constructor
	 * 
	 */
	ArchiveProjectOptionsWizardPage(ArchiveProjectData data) {
		super("archiveOptions");
		
		setTitle("Archive Project Options");
		setDescription("Specify the archive options for the project displayed below.");
		
		this.data = data;
	}

	/**
	 * Copies the stored options for projectName into the widgets. The project must be checked, or
	 * the unboxing getters throw.
	 */
	public void refresh() {
		super.refresh();
		boolean isFullArch = data.isFullArchive(projectName);
		fullArch.setSelection(isFullArch);
		// Both radios are set explicitly, because setting one radio's selection from code does not
		// deselect its sibling in SWT.
		minArch.setSelection(!isFullArch);
		overwrite.setSelection(data.overwriteWithoutPrompt(projectName));
		// setText fires SWT.Modify, so the name listener writes this same value back into data.
		newArchName.setText(data.getNewArchiveName(projectName));
	}

	/**
	 * Content includes a field to customize the name of the archive project and options for the
	 * type of archive.
	 * 
	 * @param parent the parent composite to contain this control
	 */
	public void createControl(Composite parent) {
		
		Composite comp = createCompAndProjectLabels(parent);
		
		Composite nameComp = new Composite(comp, SWT.NONE);
		nameComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		GridLayout gl = new GridLayout(2, false);
		gl.marginHeight = 0;
		gl.marginWidth = 0;
		nameComp.setLayout(gl);
		Label nameLbl = new Label(nameComp, SWT.LEFT);
		nameLbl.setText("New Archive Name:");
		newArchName = new Text(nameComp, SWT.LEFT | SWT.BORDER);
		newArchName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		// Stores the text on every edit under the project shown, so a typed name survives
		// switching projects.
		newArchName.addListener(SWT.Modify, new Listener() {
			public void handleEvent(Event event) {
				data.setNewArchiveName(projectName, newArchName.getText());
			}
		});

		Group g = new Group(comp, SWT.BORDER);
		g.setText("Archive Type");
		g.setLayout(new GridLayout(1, false));
		g.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
		fullArch = new Button(g, SWT.RADIO);
		fullArch.setText("Full Archive: Include all files within the project.");
		// Only fullArch writes the archive type. Picking minArch deselects fullArch, which sends
		// this listener a Selection event with getSelection() false, storing a minimal archive.
		fullArch.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				data.setIsFullArchive(projectName, fullArch.getSelection());
			}
		});

		minArch = new Button(g, SWT.RADIO);
		minArch.setText("Minimal Archive: Only include project definition files.");

		overwrite = new Button(comp, SWT.CHECK);
		overwrite.setText("Overwrite existing archives without asking.");
		// The checkbox state is mirrored straight into data for the project currently shown.
		overwrite.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				data.setOverwriteWithoutPrompt(projectName, overwrite.getSelection());
			}
		});
		overwrite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
	}
	
	/**
	 * Hands the shared data to the base class.
	 */
	protected MultiProjectWithOptionsData getData() {
		return data;
	}
}
