/*
 * Lets the user edit the list of user-defined header file paths held by an AdviseInfoClass. The
 * constructor hands the current list to the base wizard, createWizardPage supplies an inner page
 * with header titles and C or C++ header file filters, and performFinish writes the edited list
 * back and stores it.
 */
package edu.illinois.mobius.atomic.advise.dep.wizards;

import edu.illinois.mobius.atomic.advise.legacy.AdviseInfoClass;

import java.util.ArrayList;

import unnamed.EditFileListWizardPage;

/**
 * Provides functionality to edit the user-defined header list of AdviseIC. 
 * @see AdviseInfoClass
 */
public class EditUserDefinedHeadersWizard extends EditFileListWizard{
	
	private AdviseInfoClass aic;
	
	public EditUserDefinedHeadersWizard(AdviseInfoClass aic) {
		super(aic.getUserDefinedHeaders());
		this.aic = aic;
	}

	public class EditUserDefinedHeadersWizardPage extends EditFileListWizardPage{

		public EditUserDefinedHeadersWizardPage(
				ArrayList<String> theFilePaths, String dataName) {
			super(theFilePaths, dataName);
		}

		@Override
		protected String getThePageTitle() {
			return AdviseStrings.titleEditHeadersWindow;
		}

		@Override
		protected String getThePageDescription() {
			return AdviseStrings.msgEditHeadersWindow;
		}

		@Override
		protected String getPathLabel() {
			return AdviseStrings.msgEditHeadersWindow;
		}

		@Override
		protected String[] getBrowseFilterNames() {
			// Names and extensions are paired by index: the second entry matches both .h and .hpp
			// files.
			String[] result = {"C Headers", "C/C++ Headers"};
			return result;
		}

		@Override
		protected String[] getBrowseFilterExtensions() {
			String[] result = {"*.h", "*.h,*.hpp"};
			return result;
		}
		
	}
	
	@Override
	public boolean performFinish() {
		// Copies the edited list into the info object before store, so the saved data includes the
		// edits; returning true lets the wizard close.
		this.aic.setUserDefinedHeaders(this.getFiles());
		aic.store();
		return true;
	}
	

	@Override
	protected String getTheWindowTitle() {
		return AdviseStrings.titleEditHeadersWindow;
	}

	@Override
	protected EditFileListWizardPage createWizardPage(
			ArrayList<String> theFilePaths, String dataName) {
		// Registers the page through setPage so that getPage returns this same instance.
		this.setPage(new EditUserDefinedHeadersWizardPage(theFilePaths, dataName));
		return this.getPage();
	}

}
