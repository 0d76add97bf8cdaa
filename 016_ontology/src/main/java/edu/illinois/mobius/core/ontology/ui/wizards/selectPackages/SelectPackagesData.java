/*
 * Holds the state shared by the multi-package wizard and its page: the instruction text, the
 * packages on offer, and the array of chosen packages. That array stays null until the page's
 * table selection first changes.
 */
package edu.illinois.mobius.core.ontology.ui.wizards.selectPackages;

import edu.illinois.mobius.core.ontology.models.OPackage;

public class SelectPackagesData {
	private String instructions;
	private OPackage[] packages;
	private OPackage[] selectedPackages;

	public void setInstructions(String i) {
		instructions = i;
	}

	public String getInstructions() {
		return instructions;
	}

	public void setPackages(OPackage[] packages) {
		this.packages = packages;
	}

	public OPackage[] getPackages() {
		return packages;
	}

	public void setSelectedPackages(OPackage[] p) {
		selectedPackages = p;
	}

	public OPackage[] getSelectedPackages() {
		return selectedPackages;
	}
}
