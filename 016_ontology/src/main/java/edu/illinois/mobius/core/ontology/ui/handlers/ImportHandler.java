/*
 * Imports packages and classes from an XML file chosen in a file dialog into the shared ontology.
 * The file is read into one string and parsed as XMI, and its top-level packages and classes are
 * sorted into two lists before the temporary resource is emptied. Packages are added to the
 * ontology directly. If any loose classes were found, a package-selection wizard asks where to
 * place them, preselecting a package taken from the current tree selection. Saving is disabled
 * during these changes and re-enabled, with one save to preferences, at the end.
 */
package edu.illinois.mobius.core.ontology.ui.handlers;

import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.OntologyFactory;
import edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl;
import edu.illinois.mobius.core.ontology.ui.wizards.selectPackage.SelectPackageWizard;

import java.io.IOException;
import java.io.StringReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.URIConverter;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ImportHandler extends AbstractHandler {
	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		try {
			OOntology ontology = OntologyFactory.eINSTANCE.getOntology();

			FileDialog fd = new FileDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), SWT.OPEN);
			fd.setFilterExtensions(new String[] { "*.xml" }); //$NON-NLS-1$
			fd.setFilterNames(new String[] { "XML File" }); //$NON-NLS-1$

			String xmi = ""; //$NON-NLS-1$
			String filePath;
			// Cancelling the file dialog returns before the ontology is touched.
			if ((filePath = fd.open()) != null) {
				Path path = Paths.get(filePath);
				Scanner scanner = new Scanner(path, OOntologyImpl.ENCODING_CHARSET.name());
				while (scanner.hasNextLine()) {
					// nextLine drops line terminators, so lines are joined with no separator, and
					// line breaks inside text values are lost.
					xmi += scanner.nextLine();
				}
				scanner.close();
			} else {
				return null;
			}

			HashMap<String, Object> options = new HashMap<String, Object>();
			options.put(XMIResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
			// Unknown XML features are recorded on the resource rather than reported as load
			// errors.
			options.put(XMIResource.OPTION_RECORD_UNKNOWN_FEATURE, Boolean.TRUE);
			StringReader sr = new StringReader(xmi);
			URIConverter.ReadableInputStream input = new URIConverter.ReadableInputStream(sr, "UTF-8"); //$NON-NLS-1$

			XMIResource r = new XMIResourceImpl();
			ArrayList<OClass> classes = new ArrayList<OClass>();
			ArrayList<OPackage> packages = new ArrayList<OPackage>();
			r.load(input, options);

			for (EObject element: r.getContents()) {
				if (element instanceof OPackage) {
					packages.add((OPackage) element);
				} else if (element instanceof OClass) {
					classes.add((OClass) element);
				}
			}

			// The resource is emptied before its packages and classes are handed to the ontology,
			// so it no longer holds them as roots.
			r.getContents().clear();

			
			ontology.setSaveDisabled(true);
			for (OPackage p: packages) {
				ontology.addPackage(p);
				// initMaps runs after addPackage, once the package belongs to the ontology.
				p.initMaps();
			}
			
			if (classes.size() > 0) {
				// The wizard lists the ontology's packages after the imported ones were added, so
				// an imported package can also receive the loose classes.
				SelectPackageWizard wizard = new SelectPackageWizard("Select package to place imported classes.", OntologyFactory.eINSTANCE.getOntology().getPackages().toArray(new OPackage[OntologyFactory.eINSTANCE.getOntology().getPackages().size()]));

				ISelection sel = HandlerUtil.getCurrentSelection(event);
				if (sel instanceof TreeSelection) {
					TreeSelection ts = (TreeSelection) sel;

					if (ts.getFirstElement() instanceof OPackage) {
						wizard.setSelectedPackage((OPackage) ts.getFirstElement());
					}
				}

				WizardDialog wd = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);

				// If the wizard is cancelled, the loose classes are dropped and only the packages
				// stay imported.
				if (wd.open() == Window.OK) {
					OPackage p = wizard.getSelectedPackage();
					for (OClass c: classes) {
						p.addClass(c);
					}
					// The maps are rebuilt once, after all classes are in the target package.
					p.initMaps();
				}
			}
			ontology.setSaveDisabled(false);
			ontology.saveToPreferences();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
}
