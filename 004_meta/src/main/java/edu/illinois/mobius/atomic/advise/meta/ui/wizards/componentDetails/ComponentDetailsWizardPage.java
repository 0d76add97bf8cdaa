package edu.illinois.mobius.atomic.advise.meta.ui.wizards.componentDetails;

import java.util.ArrayList;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

import edu.illinois.mobius.core.projects.models.CppPrimitiveType;

public class ComponentDetailsWizardPage extends WizardPage {

	private ComponentDetailsData data;

	public ComponentDetailsWizardPage(ComponentDetailsData data) {
		super("details");
		setTitle("Component Details");
		setDescription("Specify the details for the component.");
		this.data = data;
	}

	@Override
	public void createControl(Composite parent) {
		// Create composite as the control for this wizard page
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(2, false));
		setControl(comp);

		// Label for the name
		Label nameLbl = new Label(comp, SWT.NONE);
		nameLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		nameLbl.setText("Name:");

		// Name input
		final Text nameTxt = new Text(comp, SWT.BORDER);
		nameTxt.setText(data.getComponent().getName());
		nameTxt.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		nameTxt.addModifyListener(new ModifyListener() {

			@Override
			public void modifyText(ModifyEvent e) {
				String newName = nameTxt.getText();
				// Unlike attribute edits, a name that passes isValidNewName is written to the
				// component at once, on every keystroke; a cancel of the wizard puts the old name
				// back. Otherwise the component keeps its last valid name.
				if (!newName.equals(data.getComponent().getName())) {
					if (data.getComponent().getSystemDiagram().isValidNewName(newName)) {
						data.getComponent().setName(newName);
					} else {
						// TODO give an error / put something on the status bar
						// of
						// wizard
					}
				}
			}
		});

		// Attributes group
		Group grp = new Group(comp, SWT.NONE);
		grp.setText("Attributes");
		// Spans both columns so the attributes sit below the name row.
		grp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		grp.setLayout(new GridLayout(2, false));

		ArrayList<String> aNames = data.getAttributeNames();
		for (String name : aNames) {
			Label attNameLbl = new Label(grp, SWT.NONE);
			attNameLbl.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
			attNameLbl.setText(name);

			// Input control matching the attribute's type
			Control c = createControlForPropertyInput(grp, name);
			c.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		}

	}

	private Control createControlForPropertyInput(Composite comp, String name) {
		// Dispatch on the numeric value of the attribute's primitive type
		switch (data.getAttributeType(name).getValue()) {
		case CppPrimitiveType.SHORT_VALUE:
			return createBooleanControl(comp, name);
		case CppPrimitiveType.INTEGER_VALUE:
		case CppPrimitiveType.LONG_VALUE:
		case CppPrimitiveType.CHARACTER_VALUE:
		case CppPrimitiveType.BOOLEAN_VALUE:
		case CppPrimitiveType.FLOAT_VALUE:
		case CppPrimitiveType.DOUBLE_VALUE:
			return createTextControl(comp, name);
		default:
			Text unknownText = createTextControl(comp, name);
			unknownText.setText("UNKNOWN DATA TYPE");
			unknownText.setEnabled(false);
			return unknownText;
		}
	}

	private Control createTimeControl(Composite comp, String name) {
		// TODO create a spinner of some sort
		return createTextControl(comp, name);
	}

	private Control createDateTimeControl(Composite comp, String name) {
		// TODO create a spinner of some sort
		return createTextControl(comp, name);
	}

	private Control createDateControl(Composite comp, String name) {
		// TODO create a date picker of some sort
		return createTextControl(comp, name);
	}

	private Control createBooleanControl(Composite comp, String name) {
		Combo ret = new Combo(comp, SWT.READ_ONLY);
		ret.setItems(new String[] { Boolean.TRUE.toString(), Boolean.FALSE.toString() });
		// parseBoolean gives true only for "true", ignoring case, so null or any other value shows
		// as false.
		Boolean val = Boolean.parseBoolean(data.getAttributeValue(name));
		if (val) {
			ret.select(0);
		} else {
			ret.select(1);
		}
		ret.addModifyListener(new AttributeModifyListener(ret, name));
		return ret;
	}

	private Text createTextControl(Composite comp, String name) {
		Text text = new Text(comp, SWT.BORDER);
		String val = data.getAttributeValue(name);
		text.setText(val);
		text.addModifyListener(new AttributeModifyListener(text, name));
		return text;

	}

	/**
	 * One class serves both control kinds; currentControl says which field was set, and the other
	 * one stays null.
	 */
	private class AttributeModifyListener implements ModifyListener {

		private Text text;
		private Combo combo;
		private int currentControl;
		private String attName;
		private static final int TEXT_CONTROL = 1;
		private static final int COMBO_CONTROL = 2;

		public AttributeModifyListener(Text t, String name) {
			text = t;
			currentControl = TEXT_CONTROL;
			attName = name;
		}

		public AttributeModifyListener(Combo c, String name) {
			currentControl = COMBO_CONTROL;
			combo = c;
			attName = name;
		}

		@Override
		public void modifyText(ModifyEvent e) {
			switch (currentControl) {
			case TEXT_CONTROL:
				// An unchanged value records no edit. Text that fails validation is not stored, so
				// the last valid value stays in data.
				if (!text.getText().equals(data.getAttributeValue(attName))) {
					if (data.validateNewValue(attName, text.getText())) {
						data.setAttributeValue(attName, text.getText());
					} else {
						showError();
					}
				}
				break;
			case COMBO_CONTROL:
				// Stores the item text, "true" or "false", which createBooleanControl reads back
				// through parseBoolean.
				String curItem = combo.getItem(combo.getSelectionIndex());
				if (!curItem.equals(data.getAttributeValue(attName))) {
					data.setAttributeValue(attName, curItem);
				}
				break;
			}
		}

		private void showError() {
			// TODO put something on the status bar of the wizard?
		}

	}

}
