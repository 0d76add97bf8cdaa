/*
 * Collects export choices without writing anything. The page shows the ontology's packages and
 * classes as a check tree plus a file field, and performFinish copies the checked packages and
 * classes and the file text into fields the caller reads afterwards. Initial selections must be
 * set before the page is created, because createControl reads them only once. Finish is enabled
 * only when the file name is not blank and at least one element is checked.
 */
package edu.illinois.mobius.core.ontology.ui.wizards.exportOntology;

import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.ui.providers.OntologyClassLabelProvider;
import edu.illinois.mobius.core.ontology.ui.providers.OntologyTreeContentProvider;

import java.util.ArrayList;

import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ICheckStateListener;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

/**
 * Asks which packages and classes of the ontology to export and the XML file to write them to.
 */
public class ExportOntologyWizard extends Wizard {

	/**
	 * Read only in createControl; setting it after the page exists changes nothing.
	 */
	private Object[] initiallySelected = new Object[0];

	/**
	 * Empty until performFinish runs, and still empty if the wizard is cancelled.
	 */
	private Object[] elementsToExport = new Object[0];

	/**
	 * The file field's text at finish, as typed or chosen; nothing here checks the path.
	 */
	private String destinationFile = "";

	private ExportOntologyWizardPage page;

	public ExportOntologyWizard() {
		setWindowTitle("Export Ontology");
	}

	/**
	 * Elements checked when the page opens; packages and classes, other elements are ignored.
	 */
	public void setInitiallySelectedElements(Object[] elements) {
		initiallySelected = elements;
	}

	public String getExportDestinationFile() {
		return destinationFile;
	}

	/**
	 * The checked packages and classes.
	 */
	public Object[] getElementsToExport() {
		return elementsToExport;
	}

	@Override
	public void addPages() {
		page = new ExportOntologyWizardPage();
		addPage(page);
	}

	@Override
	public boolean performFinish() {
		ArrayList<Object> checked = new ArrayList<Object>();
		// Only packages and classes are kept from the checked elements, so anything else that is
		// checked is dropped.
		for (Object o : page.treeViewer.getCheckedElements())
			if (o instanceof OPackage || o instanceof OClass)
				checked.add(o);
		elementsToExport = checked.toArray();
		destinationFile = page.fileTxt.getText();
		return true;
	}

	private class ExportOntologyWizardPage extends WizardPage {
		private CheckboxTreeViewer treeViewer;
		private Text fileTxt;

		ExportOntologyWizardPage() {
			super("exportOntology");
			setTitle("Export Ontology");
			setDescription("Select the packages and classes to export and the destination file.");
		}

		@Override
		public void createControl(Composite parent) {
			Composite rootComp = new Composite(parent, SWT.NONE);
			rootComp.setLayout(new GridLayout(3, false));
			setControl(rootComp);

			treeViewer = new CheckboxTreeViewer(rootComp, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
			GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true, 3, 1);
			gd.heightHint = 250;
			treeViewer.getTree().setLayoutData(gd);
			// Packages and their classes only.
			treeViewer.setContentProvider(new OntologyTreeContentProvider(2));
			treeViewer.setLabelProvider(new OntologyClassLabelProvider());
			treeViewer.setInput(OntologyFactory.eINSTANCE.getOntology());
			// setSubtreeChecked reaches only children the tree already shows, so everything is
			// expanded first.
			treeViewer.expandAll();
			for (Object o : initiallySelected)
				if (o instanceof OPackage || o instanceof OClass)
					treeViewer.setSubtreeChecked(o, true);
			treeViewer.addCheckStateListener(new ICheckStateListener() {
				@Override
				public void checkStateChanged(CheckStateChangedEvent event) {
					// Checking or unchecking a node applies to all its descendants; the state of a
					// parent is not changed when one of its children changes.
					treeViewer.setSubtreeChecked(event.getElement(), event.getChecked());
					updatePageComplete();
				}
			});

			Label fileLbl = new Label(rootComp, SWT.NONE);
			fileLbl.setText("To file:");
			fileTxt = new Text(rootComp, SWT.BORDER);
			fileTxt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			fileTxt.addListener(SWT.Modify, new Listener() {
				@Override
				public void handleEvent(Event event) {
					updatePageComplete();
				}
			});
			Button browseBtn = new Button(rootComp, SWT.PUSH);
			browseBtn.setText("Browse...");
			browseBtn.addListener(SWT.Selection, new Listener() {
				@Override
				public void handleEvent(Event event) {
					FileDialog fd = new FileDialog(getShell(), SWT.SAVE);
					fd.setFilterExtensions(new String[] { "*.xml" });
					fd.setFilterNames(new String[] { "XML File" });
					String f = fd.open();
					// A chosen name without .xml gets it added, so "out" becomes "out.xml". A
					// cancelled dialog returns null and leaves the field unchanged.
					if (f != null)
						fileTxt.setText(f.endsWith(".xml") ? f : f + ".xml");
				}
			});
			// The file field starts empty, so the page starts incomplete.
			updatePageComplete();
		}

		private void updatePageComplete() {
			// A name of only blanks does not count. The file's existence and extension are not
			// checked.
			setPageComplete(fileTxt != null && fileTxt.getText().trim().length() > 0
					&& treeViewer.getCheckedElements().length > 0);
		}
	}
}
