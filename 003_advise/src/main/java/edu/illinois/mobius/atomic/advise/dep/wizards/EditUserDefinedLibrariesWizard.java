/*
 * Lets the user edit the list of user-defined library file paths held by an AdviseInfoClass. The
 * constructor passes the current library list to the base wizard, createWizardPage supplies an
 * inner page with library titles and .lib/.dll filters, and performFinish copies the edited files
 * back and calls store.
 */
package edu.illinois.mobius.atomic.advise.dep.wizards;

import edu.illinois.mobius.atomic.advise.legacy.AdviseInfoClass;

import java.util.ArrayList;

import unnamed.EditFileListWizardPage;

/**
 * Provides functionality to edit the user-defined library list of AdviseIC. 
 * @see AdviseInfoClass
 */
public class EditUserDefinedLibrariesWizard extends EditFileListWizard{
	
	private AdviseInfoClass aic;
	
	public EditUserDefinedLibrariesWizard(AdviseInfoClass aic) {
		super(aic.getUserDefinedLibraries());
		this.aic = aic;
	}

	public class EditUserDefinedLibrariesWizardPage extends EditFileListWizardPage{

		public EditUserDefinedLibrariesWizardPage(
				ArrayList<String> theFilePaths, String dataName) {
			super(theFilePaths, dataName);
		}

		@Override
		protected String getThePageTitle() {
			return AdviseStrings.titleEditLibrariesWindow;
		}

		@Override
		protected String getThePageDescription() {
			return AdviseStrings.msgEditLibrariesWindow;
		}

		@Override
		protected String getPathLabel() {
			return AdviseStrings.msgEditLibrariesWindow;
		}

		@Override
		protected String[] getBrowseFilterNames() {
			// Both filter names map to the same extension pattern below, so either choice matches
			// .lib and .dll files.
			String[] result = {"Libraries", "Libraries(?.dll,?.lib)",};
			return result;
		}

		@Override
		protected String[] getBrowseFilterExtensions() {
			String[] result = {"*.lib,*.dll","*.lib,*.dll"};
			return result;
		}
		
	}
	
	@Override
	public boolean performFinish() {
		// The list is set before store so that the stored state holds the edits; the method always
		// reports success.
		this.aic.setUserDefinedLibraries(this.getFiles());
		aic.store();
		return true;
	}
	

	@Override
	protected String getTheWindowTitle() {
		return AdviseStrings.titleEditLibrariesWindow;
	}

	@Override
	protected EditFileListWizardPage createWizardPage(
			ArrayList<String> theFilePaths, String dataName) {
		// Stored through setPage so that getPage returns this same page instance.
		this.setPage(new EditUserDefinedLibrariesWizardPage(theFilePaths, dataName));
		return this.getPage();
	}

}
