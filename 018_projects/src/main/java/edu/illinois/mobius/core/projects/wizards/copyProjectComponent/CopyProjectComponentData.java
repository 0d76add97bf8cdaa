package edu.illinois.mobius.core.projects.wizards.copyProjectComponent;

import edu.illinois.mobius.core.projects.models.ProjectComponent;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;

/**
 * The data held by the {@link CopyProjectComponentWizard}. This data object
 * holds the original component ({@code pc}) and the new name for the copy
 * ({@code newName}).
 * 
 */
public class CopyProjectComponentData
{

	protected ProjectComponent pc;
	protected IObservableValue newName;

	public CopyProjectComponentData()
	{
		// Starts as an empty String rather than null, so getNewName and the bound text field
		// always see a String.
		newName = new WritableValue("", String.class);
	}

	/**
	 * @return the pc
	 */
	public ProjectComponent getProjectComponent()
	{
		return pc;
	}

	/**
	 * @param pc
	 *            the pc to set
	 */
	public void setProjectComponent(ProjectComponent pc)
	{
		this.pc = pc;
		// Seeds the new name with the original's name. A null component throws here.
		newName.setValue(pc.getName());
	}

	/**
	 * @return the name
	 */
	public String getNewName()
	{
		return (String) newName.getValue();
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setNewName(String name)
	{
		this.newName.setValue(name);
	}

	IObservableValue getObservableNewName()
	{
		return newName;
	}
}
