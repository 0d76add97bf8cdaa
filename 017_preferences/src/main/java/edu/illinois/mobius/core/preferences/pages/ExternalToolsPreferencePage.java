package edu.illinois.mobius.core.preferences.pages;

import edu.illinois.mobius.core.preferences.PreferencesPlugin;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page that is contributed to the Preferences dialog. By subclassing
 * <samp>FieldEditorPreferencePage</samp>, we can use the field support built into JFace that allows us to
 * create a page that is small and knows how to save, restore and apply itself.
 * <p>
 * This page is used to modify preferences only. They are stored in the preference store that belongs to the
 * main plug-in class. That way, preferences can be accessed directly via the preference store.
 */

public class ExternalToolsPreferencePage
		extends FieldEditorPreferencePage
		implements IWorkbenchPreferencePage
{
	public ExternalToolsPreferencePage()
	{
		// GRID places each editor's label and text field in aligned columns.
		super(GRID);
		// The store is set in the constructor so the field editors load from and save to the
		// plug-in's store.
		setPreferenceStore(PreferencesPlugin.getDefault().getPreferenceStore());
		setDescription("Specify the location and option of external tools used by Möbius.");
	}

	public void init(IWorkbench workbench)
	{
	}

	/**
	 * Creates the field editors. Field editors are abstractions of the common GUI blocks needed to manipulate
	 * various types of preferences. Each field editor knows how to save and restore itself.
	 */
	protected void createFieldEditors()
	{
		// The first argument is the preference key, and other code reads the value under that
		// exact name. "&" marks the mnemonic letter in the label.
		addField(new StringFieldEditor("compiler", "&Compiler:", getFieldEditorParent()));
		addField(new StringFieldEditor("compilerOptions", "Compiler Ar&guments:", getFieldEditorParent()));
		addField(new StringFieldEditor("linker", "&Linker:", getFieldEditorParent()));
		addField(new StringFieldEditor("linkerOptions", "Lin&ker Arguments:", getFieldEditorParent()));
		addField(new StringFieldEditor("make", "&Make:", getFieldEditorParent()));
		addField(new StringFieldEditor("archive", "&Archive:", getFieldEditorParent()));
        addField(new StringFieldEditor("ranlib", "&Ranlib:", getFieldEditorParent()));
		addField(new StringFieldEditor("remoteShell", "&Remote Shell:", getFieldEditorParent()));
		addField(new StringFieldEditor("tar", "&Tar:", getFieldEditorParent()));
		addField(new StringFieldEditor("javac", "&Javac:", getFieldEditorParent()));
	}
}
