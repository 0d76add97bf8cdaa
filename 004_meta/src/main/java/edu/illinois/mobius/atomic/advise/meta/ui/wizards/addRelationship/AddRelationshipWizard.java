/*
 * Wraps the source, target and candidate relationships in a shared data object and adds one page
 * that writes the user's choice into it. getRelationship then reads that choice from the data
 * object.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards.addRelationship;

import edu.illinois.mobius.atomic.advise.meta.models.components.Component;
import edu.illinois.mobius.core.ontology.models.ORelationshipClass;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.Wizard;

public class AddRelationshipWizard extends Wizard {

	private AddRelationshipData data;
	private AddRelationshipWizardPage page;

	public AddRelationshipWizard(Component source, Component target, EList<ORelationshipClass> possibleRels) {
		data = new AddRelationshipData(source, target, possibleRels);
	}

	@Override
	public boolean performFinish() {
		// Nothing is committed here, because the caller reads the choice afterward.
		return true;
	}

	@Override
	public void addPages() {
		setWindowTitle("Add Relationship");
		page = new AddRelationshipWizardPage(data);
		addPage(page);
	}

	public ORelationshipClass getRelationship() {
		return data.getRelationship();
	}

}
