/*
 * Lists the offered packages in a multi-select table viewer. Whenever the selection changes, it
 * copies the current selection into the shared SelectPackagesData, so the wizard's getter sees the
 * latest choice without a finish step.
 */
package edu.illinois.mobius.core.ontology.ui.wizards.selectPackages;

import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.ui.viewers.OntologyPackageTableViewer;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

public class SelectPackagesWizardPage extends WizardPage {
	private SelectPackagesData data;
	private OntologyPackageTableViewer packsTV;

	protected SelectPackagesWizardPage(SelectPackagesData data) {
		super("selectPackage");
		this.data = data;
		setTitle("Select Packages");
		setDescription(data.getInstructions());
	}

	public void createControl(Composite parent) {
		Composite rootComp = new Composite(parent, SWT.NONE);
		setControl(rootComp);
		FillLayout fl;

		// root layout
		fl = new FillLayout();
		rootComp.setLayout(fl);

		packsTV = new OntologyPackageTableViewer(rootComp, SWT.MULTI);
		packsTV.setInput(data.getPackages());
		
		packsTV.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				// Each change replaces the stored array with a new one built from the structured
				// selection, in its order. An empty selection stores an empty array, not null. A
				// selection of another kind leaves the previous array in place. The cast on each
				// element relies on the viewer's input holding OPackage objects, as setInput above
				// supplies.
				ISelection sel = packsTV.getSelection();
				if (sel instanceof StructuredSelection) {
					StructuredSelection ss = (StructuredSelection)sel;
					Object[] arr = ss.toArray();
					OPackage[] packs = new OPackage[arr.length];
					for (int x = 0; x < arr.length; x++) {
						packs[x] = (OPackage)arr[x];
					}
					data.setSelectedPackages(packs);
				}
			}
		});
	}	
}
