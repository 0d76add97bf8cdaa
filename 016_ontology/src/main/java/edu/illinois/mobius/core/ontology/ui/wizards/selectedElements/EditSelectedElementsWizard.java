/*
 * Builds an add/remove wizard over an EditSelectedElementsData, using either a map with extra
 * editable columns or plain sets. The page is created in the constructor rather than in addPages,
 * so setViewerSorter can reach it before the dialog opens. After the dialog finishes, callers read
 * the selected elements and each element's column values from the shared data.
 */
package edu.illinois.mobius.core.ontology.ui.wizards.selectedElements;

import java.util.Map;
import java.util.Set;

import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.jface.wizard.Wizard;

public class EditSelectedElementsWizard extends Wizard {
	
	private EditSelectedElementsData data;
	private String title;
	private EditSelectedElementsWizardPage addRemovePage;

	public EditSelectedElementsWizard(Map<? extends Object, String[]> selected, Set<? extends Object> available, String[] headers, String[] dataDefaults, String title, String description) {
		data = new EditSelectedElementsData(selected, available, headers, dataDefaults);
		commonInit(title, description);
	}
	
	public EditSelectedElementsWizard(Set<? extends Object> elements, Set<? extends Object> availableElements, String title, String description) {
		data = new EditSelectedElementsData(elements, availableElements);
		commonInit(title, description);
	}
	
	private void commonInit(String title, String description) {
		this.title = title;
		addRemovePage = new EditSelectedElementsWizardPage(data, title, description);
		addRemovePage.setDescription(description);					
	}

	/**
	 * Lets the selected table finish any edit still in progress before the dialog closes.
	 */
	public boolean performFinish() {
		addRemovePage.performFinish();
		return true;
	}		
	
	public void addPages() {
		setWindowTitle(title);
		addPage(addRemovePage);
	}
	
	/**
	 * The returned set is the key view of the live map, so it reflects any later change to the
	 * selection.
	 */
	public Set<Object> getSelectedElements() {
		return data.getSelectedClasses().keySet();
	}
	
	public String[] getSelectedElementsData(Object o) {
		return data.getSelectedClassData(o);
	}

	public void setViewerSorter(ViewerSorter viewerSorter) {
		addRemovePage.setViewerSorter(viewerSorter);				
	}	
}
