/*
 * Holds a chosen project name and one text field value as observable String values, both starting
 * empty. A wizard page can bind widgets to them while the wizard reads plain strings through the
 * getters and setters.
 */
package edu.illinois.mobius.core.projects.wizards.common;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;

public class SelectProjectAndStringFieldData {

	protected IObservableValue projectName = new WritableValue("", String.class);
	protected IObservableValue field = new WritableValue("", String.class);
	
	public void setFieldValue(String val) {
		field.setValue(val);
	}
	
	public String getFieldValue() {
		return (String)field.getValue();
	}
	
	public void setProjectName(String name) {
		projectName.setValue(name);
	}
	
	public String getProjectName() {
		return (String)projectName.getValue();
	}
	
}
