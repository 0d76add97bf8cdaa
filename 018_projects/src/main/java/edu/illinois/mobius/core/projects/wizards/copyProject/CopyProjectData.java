/*
 * Exposes the inherited project-name and text-field observables to this package, so the copy page
 * can hand them to its base class and listen to them.
 */
package edu.illinois.mobius.core.projects.wizards.copyProject;

import edu.illinois.mobius.core.projects.wizards.common.SelectProjectAndStringFieldData;

import org.eclipse.core.databinding.observable.value.IObservableValue;

public class CopyProjectData extends SelectProjectAndStringFieldData
{

	IObservableValue getObservableProjectName()
	{
		return projectName;
	}

	IObservableValue getObservableField()
	{
		return field;
	}

}
