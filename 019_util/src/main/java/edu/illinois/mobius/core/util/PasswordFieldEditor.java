package edu.illinois.mobius.core.util;

import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * A string preference field whose text is masked, for passwords.
 */
public class PasswordFieldEditor extends StringFieldEditor {
    public PasswordFieldEditor(String name, String labelText, Composite parent) {
        super(name, labelText, parent);
    }

    @Override
    public Text getTextControl(Composite parent) {
        Text text = super.getTextControl(parent);
        text.setEchoChar('*');
        return text;
    }
}
