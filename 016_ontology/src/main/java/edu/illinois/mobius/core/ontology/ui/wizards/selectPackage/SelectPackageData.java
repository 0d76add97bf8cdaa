/*
 * Holds the state shared by the single-package wizard and its page: the instruction text, the
 * packages on offer, and the one chosen package. The page's combo listener writes the chosen
 * package and the wizard reads it back.
 */
package edu.illinois.mobius.core.ontology.ui.wizards.selectPackage;

import edu.illinois.mobius.core.ontology.models.OPackage;

public class SelectPackageData {
	private String instructions;
	private OPackage[] packages;
	private OPackage selectedPackage;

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

	public void setSelectedPackage(OPackage p) {
		selectedPackage = p;
	}
	
	public OPackage getSelectedPackage() {
		return selectedPackage;
	}
}
