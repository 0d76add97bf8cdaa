/*
 * Holds the state that both add-license wizard pages share: a license list and four observable
 * values for the import source, the credentials and the file path. The first page binds its
 * widgets to these observables, and the confirm page reads them back through the typed getters.
 * The values start as the web source with empty strings.
 */
package edu.illinois.mobius.core.preferences.wizards.addLicense;

import edu.illinois.mobius.core.preferences.models.LicenseModel;

import java.util.ArrayList;

import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.databinding.observable.value.WritableValue;

public class AddLicenseData {
	private ArrayList<LicenseModel> licenses;
	
	/**
	 * These fields are package-private so the first page can bind widgets to them directly. The
	 * getters cast the values, so each value must keep the type given at construction.
	 */
	IObservableValue fromTheWeb;
	IObservableValue username;
	IObservableValue password;
	IObservableValue filePath;
	
	public AddLicenseData() {
		licenses = new ArrayList<LicenseModel>();
		fromTheWeb = new WritableValue(true, Boolean.class);
		username = new WritableValue("", String.class);
		password = new WritableValue("", String.class);
		filePath = new WritableValue("", String.class);
	}
	
	public ArrayList<LicenseModel> getLicenses() {
		return licenses;
	}
	public boolean isFromTheWeb() {
		return (Boolean) fromTheWeb.getValue();
	}
	public void setFromTheWeb(boolean fromTheWeb) {
		this.fromTheWeb.setValue(fromTheWeb);
	}
	public String getUsername() {
		return (String) username.getValue();
	}
	public void setUsername(String username) {
		this.username.setValue(username);
	}
	public String getPassword() {
		return (String) password.getValue();
	}
	public void setPassword(String password) {
		this.password.setValue(password);
	}
	public String getFilePath() {
		return (String) filePath.getValue();
	}
	public void setFilePath(String filePath) {
		this.filePath.setValue(filePath);
	}

}
