/*
 * Holds the new-project form state as observable values, so a wizard page can bind its text fields
 * to them while the typed getters and setters read and write the same observables. The name
 * defaults to "NewProject" and the author to the JVM's user.name property. The creation date is
 * stamped with the current time only when setCreationDate runs.
 */
package edu.illinois.mobius.core.projects.wizards.newProject;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;

public class NewProjectData {

	/**
	 * Package-private so that the wizard page in this package can bind to these observables
	 * directly.
	 */
	IObservableValue name;
	IObservableValue description;
	IObservableValue creationDate;
	IObservableValue author;
	
	private static SimpleDateFormat format;
	
	public NewProjectData() {
		name = new WritableValue("NewProject", String.class);
		description = new WritableValue("",String.class);
		author = new WritableValue(System.getProperty("user.name"),String.class);
		
		// The first constructor call builds the formatter, and later instances reuse it.
		if(format == null) format = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
		creationDate = new WritableValue("", Date.class);
	}
	
	public void setName(String name) {
		this.name.setValue(name);
	}

	public String getName() {
		return (String) name.getValue();
	}
	
	public void setDescription(String description) {
		this.description.setValue(description);
	}
	
	public String getDescription() {
		return (String) description.getValue();
	}
	
	public void setAuthor(String author) {
		this.author.setValue(author);
	}
	
	public String getAuthor() {
		return (String) author.getValue();
	}
	
	public void setCreationDate() {
		this.creationDate.setValue(new Date());
	}
	
	public Date getCreationDate() {
		return (Date) this.creationDate.getValue();
	}
}
