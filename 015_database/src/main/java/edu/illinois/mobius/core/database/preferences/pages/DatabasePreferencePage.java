/*
 * Shows a preference page with six field editors bound to the DatabaseModel keys in the plugin's
 * store. The page listens to that store from construction until dispose and notes any change to a
 * key with the database prefix. On OK the editors save and ResultsDB.ReInit runs; on dispose, if
 * anything changed, each class contributed to the preference change listener extension point is
 * created and called through widgetDisposed.
 */
package edu.illinois.mobius.core.database.preferences.pages;

import edu.illinois.mobius.core.database.DatabasePlugin;
import edu.illinois.mobius.core.database.legacy.ResultsDB;
import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.util.PasswordFieldEditor;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class DatabasePreferencePage extends FieldEditorPreferencePage implements
	IWorkbenchPreferencePage, IPropertyChangeListener {

    /**
     * Set by propertyChange and read only in dispose; it is never reset.
     */
    private boolean databaseSettingsHaveChanged = false;

    public DatabasePreferencePage() {
	super(FLAT);

	setPreferenceStore(DatabasePlugin.getDefault().getPreferenceStore());
	setDescription("Enter database connection details.");

	// Registered here and removed in dispose, so the store stops calling the page once it is gone.
	getPreferenceStore().addPropertyChangeListener(this);
    }

    public void init(IWorkbench workbench) {
    }

    public void propertyChange(PropertyChangeEvent event) {
	if (event.getProperty().startsWith(DatabaseModel.P_DB_COMMONPREFIX)) {
	    databaseSettingsHaveChanged = true;
	}
	// Forwarded so the page still handles its own field editors' events, such as validity changes.
	super.propertyChange(event);
    }

    public void dispose() {
	if (databaseSettingsHaveChanged) {
	    // Run all the registered preference change listeners
	    try {
		// One try covers the whole loop, so a CoreException from any element skips the remaining
		// ones and is only printed.
		IConfigurationElement[] elements = Platform
			.getExtensionRegistry()
			.getConfigurationElementsFor(
				"edu.illinois.mobius.core.preferences.preferenceChangeListener");
		for (IConfigurationElement e : elements) {
		    // Each contribution's class must implement DisposeListener or this cast throws; the
		    // call below passes a null event.
		    DisposeListener disposeListener = (DisposeListener) e
			    .createExecutableExtension("class");
		    disposeListener.widgetDisposed(null);
		}
	    } catch (CoreException e) {
		e.printStackTrace();
	    }
	}

	getPreferenceStore().removePropertyChangeListener(this);
	super.dispose();
    }

    @Override
    public boolean performOk() {
	boolean ret = super.performOk();
	// Runs after super.performOk has written the editors' values to the store.
	ResultsDB.ReInit();
	return ret;
    }

    protected void createFieldEditors() {
	addField(new BooleanFieldEditor(DatabaseModel.P_DB_ENABLED,
		"Database Enabled", getFieldEditorParent()));
	addField(new StringFieldEditor(DatabaseModel.P_DB_USER,
		"Username:", getFieldEditorParent()));
	addField(new PasswordFieldEditor(DatabaseModel.P_DB_PASS,
		"Password:", getFieldEditorParent()));
	addField(new StringFieldEditor(DatabaseModel.P_DB_DBNAME,
		"Database:", getFieldEditorParent()));
	addField(new StringFieldEditor(DatabaseModel.P_DB_HOST,
		"Hostname:", getFieldEditorParent()));
	addField(new IntegerFieldEditor(DatabaseModel.P_DB_PORT,
		"Port:", getFieldEditorParent()));
    }
}
