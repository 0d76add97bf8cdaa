package edu.illinois.mobius.core.preferences.pages;

import edu.illinois.mobius.core.preferences.PreferencesPlugin;

import org.eclipse.jface.preference.DirectoryFieldEditor;
import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * <p>
 * The Locations Preferences page used throughout the Mobius suite of tools.
 * </p>
 * <p>
 * The Locations Preferences page allows users to specify locations of various
 * important Mobius components. <br>
 * <i>It is therefore acknowledged that, more than most other Preferences pages,
 * this one must be used carefully.</i>
 * </p>
 * 
 */
public class LocationsPreferencePage extends FieldEditorPreferencePage
        implements IWorkbenchPreferencePage {

    /**
     * Set up the locations preference page.
     * <p>
     * Fields are placed within a single, large grid to allow 3-column alignment
     * (Label, Browse button/edit area).
     * </p>
     */
    public LocationsPreferencePage() {
        // The GRID style puts both editors in one shared grid, so labels, text fields and Browse
        // buttons line up in columns.
        super(FieldEditorPreferencePage.GRID);

        setPreferenceStore(PreferencesPlugin.getDefault().getPreferenceStore());
        setDescription("Specify various locations used by Möbius.");
    }

    /**
     * Nothing to do
     */
    public void init(IWorkbench workbench) {
    }

    /**
     * Add two directory field editors to the page.
     * <p>
     * For each field editor, {@link #addField} is called. The
     * following locations are included:
     * <ul>
     * <li>Möbius installation directory.</li>
     * <li>Locations of projects. The default location of newly created Möbius
     * projects.</li>
     * </ul>
     * </p>
     */
    @Override
    protected void createFieldEditors() {
        // These names are the preference store keys the editors read and write. Renaming one would
        // leave the value saved under the old key unread.
        addField(new DirectoryFieldEditor(
                        "mobiusRoot",
                        "Installation Directory:", getFieldEditorParent()));
        addField(new DirectoryFieldEditor(
                        "projectsDir",
                        "Projects Directory:", getFieldEditorParent()));
    }

}
