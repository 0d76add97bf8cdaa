package edu.illinois.mobius.atomic.advise.meta.ui.wizards.addRelationship;

import edu.illinois.mobius.core.ontology.models.ORelationshipClass;

import java.util.Arrays;
import java.util.HashMap;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class AddRelationshipWizardPage extends WizardPage {

	// Wizard data
	private AddRelationshipData data;

	public AddRelationshipWizardPage(AddRelationshipData data) {
		super("addRelationship");
		setTitle("Add Relationship");
		setDescription("Select the relationship you wish to add between the source and target components.");
		this.data = data;
	}

	@Override
	public void createControl(Composite parent) {
		// Create composite as the control for this wizard page
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(2, false));
		setControl(comp);

		// Label for source component name
		Label srcLabelLbl = new Label(comp, SWT.NONE);
		srcLabelLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		srcLabelLbl.setText("Source:");

		// Label for the name
		Label srcLbl = new Label(comp, SWT.NONE);
		srcLbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		srcLbl.setText(data.getSource().getName());

		// Label for target component name
		Label tgtLabelLbl = new Label(comp, SWT.NONE);
		tgtLabelLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		tgtLabelLbl.setText("Target:");

		// Label for the target
		Label tgtLbl = new Label(comp, SWT.NONE);
		tgtLbl.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		tgtLbl.setText(data.getTarget().getName());

		// Label for relationship dropdown
		Label relLabelLbl = new Label(comp, SWT.NONE);
		relLabelLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		relLabelLbl.setText("Relationship:");

		// Relationship combobox
		final Combo relCombo = new Combo(comp, SWT.READ_ONLY);

		// Set up to get possible relationships between the source and target
		EList<ORelationshipClass> possibleRels = data.getSource().getPossibleRelationshipsWith(data.getTarget());

		// Map between name and the set of possible rels (Needed so we can create the data
		// object from the selection)
		final HashMap<String, ORelationshipClass> nameToRelClass = new HashMap<String, ORelationshipClass>();

		// Create the string array of possible rel names
		String[] rels = new String[possibleRels.size()];
		// Candidates come from the source component's query, not from
		// data.getAvailableRelationships(). Names are map keys, so two classes with the same name
		// keep only the later one in the map while the combo lists the name twice.
		for (int x = 0; x < rels.length; x++) {
			ORelationshipClass rc = possibleRels.get(x);
			String shortName = rc.getName();
			nameToRelClass.put(shortName, rc);
			rels[x] = shortName;
		}

		// Sort the rels for display
		Arrays.sort(rels);

		// Put the sorted array in the combo
		relCombo.setItems(rels);
		relCombo.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				// Lookup is by name, not index, so sorting the display array does not break the
				// mapping.
				data.setRelationship(nameToRelClass.get(relCombo.getText()));
			}
		});

		// Select a rel
		relCombo.select(0);
		// Sets the first choice directly instead of relying on select to fire the modify listener,
		// so a relationship is set even if the user never touches the combo.
		data.setRelationship(nameToRelClass.get(relCombo.getText()));
		relCombo.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
	}
}
