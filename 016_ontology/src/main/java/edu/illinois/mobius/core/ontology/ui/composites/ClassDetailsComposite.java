/*
 * Shows the element's name in one text field, and the form is dirty whenever that text differs
 * from the model's name. loadFromModel fills the field and disables it when there is no element.
 * saveToModel writes a changed name back only to an OClass, then tells the listeners the new name.
 */
package edu.illinois.mobius.core.ontology.ui.composites;

import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OInstance;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Form with the name of an ontology class (or instance). Only a class's name is written back;
 * subclasses showing instances write the name themselves.
 */
public class ClassDetailsComposite extends OntologyElementComposite {

	protected Text nameTxt;

	public ClassDetailsComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	protected void createContents() {
		Label nameLbl = new Label(rootComp, SWT.RIGHT);
		nameLbl.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
		nameLbl.setText("Name:");

		nameTxt = new Text(rootComp, SWT.BORDER);
		nameTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		nameTxt.addListener(SWT.Modify, dirtyListener);
	}

	private String getElementName() {
		if (element instanceof OClass)
			return ((OClass) element).getName();
		if (element instanceof OInstance)
			return ((OInstance) element).getName();
		return null;
	}

	@Override
	public void loadFromModel() {
		String name = getElementName();
		nameTxt.setText(name == null ? "" : name);
		// With no element the field is cleared and disabled, so nothing can be typed that
		// saveToModel would have to handle.
		nameTxt.setEnabled(element != null);
	}

	@Override
	public void saveToModel() {
		if (element instanceof OClass && isDirty()) {
			OClass c = (OClass) element;
			if (!nameTxt.getText().equals(c.getName())) {
				c.setName(nameTxt.getText());
				notifyElementNameChanged(c.getName());
			}
		}
	}

	@Override
	public boolean isDirty() {
		String name = getElementName();
		// A null name counts as empty, so an unnamed element with an empty field is clean. A null
		// element is never dirty.
		return element != null && !nameTxt.getText().equals(name == null ? "" : name);
	}

	@Override
	public boolean setFocus() {
		return nameTxt.setFocus();
	}
}
