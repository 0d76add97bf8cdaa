/*
 * Adapts the shared single-selection page for renaming, switching its labels between project and
 * archive wording and keeping the new-name text in step with the selected name. createControl runs
 * the base version before touching the inherited fieldText, fieldLabel and selectionIndexValue.
 */
package edu.illinois.mobius.core.projects.wizards.renameProject;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.projects.wizards.common.SingleSelectProjectAndStringWizardPage;

import org.eclipse.core.databinding.observable.ChangeEvent;
import org.eclipse.core.databinding.observable.IChangeListener;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.swt.widgets.Composite;

public class RenameProjectWizardPage extends SingleSelectProjectAndStringWizardPage {
	
	private RenameProjectData data;
	private boolean isForProjectOperation;
	
	public RenameProjectWizardPage(RenameProjectData data, Project project, Archive arch) {
		super(project, arch);
		
		isForProjectOperation = arch == null;
		this.data = data;
		
		this.setTitle("Rename " + (isForProjectOperation ? "Project" : "Archive"));
		this.setDescription("Select " + 
				(isForProjectOperation ? "a project" : "an archive") + " to rename " +
				"and a new name for it.");
	}

	public void createControl(Composite parent) {
		super.createControl(parent);
		
		// Each time the selected name changes, the new-name text is overwritten with it, so
		// editing starts from the current name.
		data.getObservableProjectName().addChangeListener(new IChangeListener() {
			public void handleChange(ChangeEvent event) {
				fieldText.setText((String) data.getObservableProjectName().getValue());
			}
					
		});
		
		fieldLabel.setText("New " + (isForProjectOperation ? "Project" : "Archive") + " Name:");
		// With no fixed name and at least one workspace project, the first entry is selected and
		// its name copied into the text; with a fixed name, that name is shown instead. If there
		// is no fixed name and no project, the text is left as it is.
		if (hardCodedProjectName == null && ProjectsFactory.eINSTANCE.getWorkspaceManager().getProjects().size() > 0) {
			selectionIndexValue.setValue(0);
			fieldText.setText((String) data.getObservableProjectName().getValue());
		}
		else if (hardCodedProjectName != null) {
			fieldText.setText(hardCodedProjectName);
		}
	}
	
	protected IObservableValue getObservableProjectName() {
		return data.getObservableProjectName();
	}

	protected IObservableValue getObservableField() {
		return data.getObservableField();
	}
}
