/*
 * Sets up a JFace wizard that holds a new, empty ontology library made through the model factory,
 * and defines a page where the user types or browses for an ontology file path. The page lays out
 * a label, a text field and a Browse button in three columns. The button opens a file dialog that
 * starts from the current text and writes the chosen path back into the field.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.wizards;

import edu.illinois.mobius.atomic.advise.meta.models.AdviseMFactory;
import edu.illinois.mobius.atomic.advise.meta.models.OntologyLibrary;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class AddOntologyWizard extends Wizard {

	OntologyLibrary ont;

	public AddOntologyWizard() {
		// The library is created once for each wizard, so getOntology returns the same object for
		// the wizard's whole life.
		ont = AdviseMFactory.eINSTANCE.createOntologyLibrary();
	}

	public OntologyLibrary getOntology() {
		return ont;
	}

	@Override
	public boolean performFinish() {
		// Returning false tells JFace that finishing did not complete, so the dialog stays open.
		return false;
	}

	public class AddOntologyProvideURLPage extends WizardPage {

		private Text urlText;
		private Button browseBut;

		protected AddOntologyProvideURLPage(String pageName) {
			super(pageName);
		}

		@Override
		public void createControl(Composite parent) {
			// Inside the anonymous listener, this is the listener, so the page is kept here to
			// reach its shell as the dialog's parent.
			final WizardPage thePage = this;

			// Layout
			Composite comp = new Composite(parent, SWT.NONE);
			setControl(comp);
			// Only the text field's GridData takes extra horizontal space, so it absorbs any slack
			// in the row.
			GridLayout gl = new GridLayout(3, false);
			comp.setLayout(gl);

			Label l = new Label(comp, SWT.LEFT);
			l.setText("Ontology:");
			urlText = new Text(comp, SWT.BORDER);
			GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
			urlText.setLayoutData(gd);
			browseBut = new Button(comp, SWT.PUSH);
			browseBut.setText("Browse");
			browseBut.addSelectionListener(new SelectionListener() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					FileDialog fd = new FileDialog(thePage.getShell(), SWT.OPEN);
					fd.setFileName(urlText.getText());
					fd.setFilterNames(new String[] { "Mobius License Files", "All Files" });
					fd.setFilterExtensions(new String[] { "*.mli", "*.*" });
					// open returns null when the dialog is cancelled, and the field then keeps its
					// text.
					String file = fd.open();
					if (file != null) {
						urlText.setText(file);
					}
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e) {
					// Nothing
				}
			});
		}

	}
}
