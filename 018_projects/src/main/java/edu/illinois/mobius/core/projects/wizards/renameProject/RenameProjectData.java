/*
 * Exposes the inherited project-name and field observables to classes in this package so the
 * rename page can bind to them.
 */
package edu.illinois.mobius.core.projects.wizards.renameProject;

import edu.illinois.mobius.core.projects.wizards.common.SelectProjectAndStringFieldData;

import org.eclipse.core.databinding.observable.value.IObservableValue;

public class RenameProjectData extends SelectProjectAndStringFieldData {

	IObservableValue getObservableProjectName() {
		return projectName;
	}
	
	IObservableValue getObservableField() {
		return field;
	}
	
}
