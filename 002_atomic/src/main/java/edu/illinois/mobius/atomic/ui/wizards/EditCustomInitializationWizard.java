/*
 * A one-page JFace wizard that edits custom initialization code in a StyledText. The page keeps
 * its own copy of the code, refreshed on each type-24 event from the text widget. performFinish
 * copies that copy back to the wizard, so cancelling leaves the wizard's code as it was passed in.
 */
package edu.illinois.mobius.atomic.ui.wizards;

import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;

public class EditCustomInitializationWizard extends Wizard {
	// Wizard pages
	public class CustomInitializationWizardPage extends WizardPage {
		private String code;
		
		public CustomInitializationWizardPage(String code) {
			super("editCode");
			setTitle("Edit Custom Initialization");
			setDescription("The following Custom Initialization code will be executed when the model is first instantiated.");
			// A null input becomes an empty string, so setText never gets null.
			if (code == null) {
				this.code = new String();
			} else {
				this.code = code;
			}
		}
		
		public String getCode() {
			return code;
		}
		
		public void createControl(Composite parent) {
			Composite comp = new Composite(parent, SWT.NONE);
			comp.setSize(600, 400);
			comp.setLayout(new FillLayout());
			
			setControl(comp);
			
			final StyledText text = new StyledText(comp, SWT.BORDER);
			text.setText(code);
			// Every type-24 event copies the whole text into code, so getCode returns the latest
			// text without reading the widget.
			text.addListener(24, new Listener() {
				
				public void handleEvent(Event event) {
					code = text.getText();
				}
			});
		}
	}
	
	//Wizard attributes
	private String code;
	
	private CustomInitializationWizardPage thePage;
	
	/**
	 * A null theCode stays null here until performFinish runs.
	 */
	public EditCustomInitializationWizard(String theCode) {
		code = theCode;
	}
	
    public void addPages() {
        setWindowTitle("Edit Custom Initialization");
        
        thePage = new CustomInitializationWizardPage(code);
        
        addPage(thePage);
    }
    
    /**
     * thePage is set only in addPages, so that must have run first.
     */
    public boolean performFinish() {
    	code = thePage.getCode();
        
        return true;
    }

	public String getCode() {
		return code;
	}
}
