/*
 * Exports ontology elements picked in an export wizard to an XMI file named in that wizard. The
 * current tree selection seeds the wizard, and the dialog reopens until the user confirms a
 * destination (a new file is created, or overwriting is approved) or cancels. Selected packages go
 * into a temporary XMI resource first, then only those selected classes whose containing package
 * is not already in it. The resource is saved to a string, the string is written to the file, and
 * the resource contents are cleared.
 */
package edu.illinois.mobius.core.ontology.ui.handlers;

import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.impl.OOntologyImpl;
import edu.illinois.mobius.core.ontology.ui.wizards.exportOntology.ExportOntologyWizard;
import edu.illinois.mobius.core.util.MessageBoxHelper;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;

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
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.handlers.HandlerUtil;

public class ExportHandler extends AbstractHandler {

	@Override
	public Object execute(ExecutionEvent event) throws ExecutionException {
		try {
			ArrayList<Object> selectedElements = new ArrayList<Object>();

			ISelection sel = HandlerUtil.getCurrentSelection(event);
			// Any other kind of selection leaves the list empty, so the wizard starts with nothing
			// preselected.
			if (sel instanceof TreeSelection) {
				TreeSelection ts = (TreeSelection) sel;
				for (Object o: ts.toArray()) {
					selectedElements.add(o);
				}
			}

			ExportOntologyWizard wizard = new ExportOntologyWizard();
			wizard.setInitiallySelectedElements(selectedElements.toArray());

			WizardDialog wd = new WizardDialog(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), wizard);
			boolean runExport = false;

			File f = null;

			// Each OK pass sets runExport, and declining an overwrite resets it and reopens the
			// dialog; Cancel ends the loop with the last value, so cancelling after a declined
			// overwrite writes nothing.
			while (wd.open() == Window.OK) {
				runExport = true;
				f = new File(wizard.getExportDestinationFile());
				// A missing destination is created here, and if creation fails the whole command
				// stops.
				if (!f.exists()) {
					if (!f.createNewFile()) {
						MessageBoxHelper.ShowError("Permission Denied", "Unable to create the selected file.");
						return null;
					} else {
						break;
					}
				}
				if (SWT.YES == MessageBoxHelper.ShowYesNo("File Exists", "The export destination file already exists. Would you like to overwrite it?")) {
					break;
				} else {
					runExport = false;
				}
			} 

			if (runExport) {
				XMIResource resource = new XMIResourceImpl();
				for (Object o: wizard.getElementsToExport()) {
					if (o instanceof OPackage) {
						resource.getContents().add((EObject) o);
					}
				}
				
				// Classes are added in a second pass so the containment check sees every selected
				// package; selecting package P and its class C adds only P, and C is written as
				// part of P.
				for (Object o: wizard.getElementsToExport()) {
					if (o instanceof OClass) {
						if (!resource.getContents().contains(((EObject) o).eContainer())) {
							resource.getContents().add((EObject) o);
						}
					}
				}

				HashMap<String, String> options = new HashMap<String, String>();
				options.put(XMIResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
				StringWriter sw = new StringWriter();
				URIConverter.WriteableOutputStream output = new URIConverter.WriteableOutputStream(sw, "UTF-8"); //$NON-NLS-1$
				try {
					resource.save(output, options);
				} catch (IOException e) {
					e.printStackTrace();
					// The temporary resource is emptied on this failure path too, so it does not
					// keep the selected elements as roots.
					resource.getContents().clear();
					MessageBoxHelper.ShowError("Export Failed", "Unable to serialise the selected elements. The destination file was not written.");
					return null;
				}
				String xmi = sw.toString();

				Path path = Paths.get(f.toURI());

				// The file is written with OOntologyImpl.ENCODING_CHARSET, while the XMI header
				// takes UTF-8 from the save options.
				BufferedWriter writer = Files.newBufferedWriter(path, OOntologyImpl.ENCODING_CHARSET);
				try {
					writer.write(xmi);
				} finally {
					writer.close();
				}
				resource.getContents().clear();

				return null;
			} else {
				return null;
			}
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return null;
	}
}
