/*
 * Builds the Build preferences page, which edits the default compile mode and the framework
 * platform. The constructor loads the description-to-code platform map, and createContents builds
 * the radio buttons and the platform combo from it. createContents then calls initPageValues to
 * copy the stored BuildModel values into those widgets. The Add button can insert a new framework
 * description into the combo and the shared platform map. performOk writes the widget state back
 * to the page's store, and performDefaults resets only the widgets.
 */
package edu.illinois.mobius.core.preferences.pages;

import edu.illinois.mobius.core.preferences.PreferencesPlugin;
import edu.illinois.mobius.core.preferences.models.BuildModel;
import edu.illinois.mobius.core.preferences.wizards.addFramework.AddFrameworkWizard;

import java.util.HashMap;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * This class represents a preference page that is contributed to the Preferences dialog.
 * <p>
 * This page is used to modify preferences only. They are stored in the preference store that belongs to the
 * main plug-in class. That way, preferences can be accessed directly via the preference store.
 */

public class BuildPreferencePage extends
		PreferencePage
		implements IWorkbenchPreferencePage
{
	
	/**
	 * Read-only combo of platform descriptions, which are the keys of opts; the code is looked up
	 * later through the description.
	 */
	private Combo platformCombo;
	
	/**
	 * Maps and stores the available Platform and Architecture combinations to the platform codes.
	 */
	private HashMap<String,String> opts;
	private Button defCompOpt, defCompDeb;
	/**
	 * Snapshot of the stored build settings, refreshed on every initPageValues call.
	 */
	private BuildModel bm;
	
	public BuildPreferencePage()
	{
		super();
		setPreferenceStore(PreferencesPlugin.getDefault().getPreferenceStore());
		setDescription("Define various options related to building Möbius models.");
		
		opts = BuildModel.GetAvailablePlatforms();
	}

	/**
	 * Needs the widgets from createContents, so it must run after them or the field accesses fail.
	 */
	public void initPageValues()
	{
		bm = BuildModel.GetFromPreferences();
		
		if( bm.getCompileMode() == BuildModel.CompileMode.Optimized )
			defCompOpt.setSelection(true);
		else
			defCompDeb.setSelection(true);
		
		// Uses a linear search with an empty loop body; i stops at the first match, or at
		// items.length if none matches.
		int i = 0;
		String [] items = platformCombo.getItems();
		for( ; i < items.length && !items[i].equals(bm.getPlatformDescription()); ++i );
			
		// If we couldn't find one, see if the detected one is available
		if( i == items.length )
		{
		    // Falls back in order: stored description, then the detected default, then index 0.
		    // For example, with items ["A","B"], stored "X" and default "B", this gives 1.
		    String def = BuildModel.GetDefaultPlatformDescription();
		    for( i = 0; i < items.length && !items[i].equals(def); ++i );
            
		    // If it is available, then select it
		    if( i == items.length )
		        // Otherwise, choose the first available platform
                i = 0;
		}
		
		platformCombo.select( i );
	}
	
	/**
	 * Uses a two-column grid: labels that span both columns take full rows, and the framework
	 * label sits beside its combo-and-button composite.
	 */
	protected Control createContents(Composite parent)
	{
	    Composite top = new Composite(parent, SWT.NULL);
	    top.setLayout(new GridLayout(2, false));
	   
	    // Default Compile Mode
	    Label defCompLbl = new Label(top, SWT.NULL);
	    defCompLbl.setText("Default model compile mode:");
	    defCompLbl.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
	    
	    // Both radio buttons share one parent, so SWT makes them mutually exclusive when the user
	    // clicks them.
	    Composite defCompComp = new Composite(top, SWT.NULL);
	    defCompComp.setLayout(new GridLayout(1, false));
	    defCompComp.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false, 2, 1));
	    defCompOpt = new Button(defCompComp, SWT.RADIO);
	    defCompOpt.setText(BuildModel.CompileMode.Optimized.toString());
	    defCompOpt.setSelection(true);
	    defCompDeb = new Button(defCompComp, SWT.RADIO);
	    defCompDeb.setText(BuildModel.CompileMode.Debug.toString());

	    // Framework selection
	    Label platLbl = new Label(top, SWT.NULL);
	    platLbl.setText("Framework:");
	    platLbl.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false));
	    
	    Composite platComp = new Composite(top, SWT.NULL);
	    // Zero margins and spacing let the combo and Add button line up with the rows above.
	    GridLayout gl = new GridLayout(2, false);
	    gl.marginWidth=0;
	    gl.marginHeight=0;
	    gl.verticalSpacing=0;
	    gl.horizontalSpacing=0;
	    platComp.setLayout(gl);
	    platComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
	    
	    platformCombo = new Combo(platComp, SWT.BORDER | SWT.READ_ONLY);
	    // Items follow the key iteration order of the HashMap, not any sorted order.
	    String [] items = new String[opts.size()];
	    int x = 0;
	    for( String key : opts.keySet() )
	        items[x++] = key;
	    platformCombo.setItems(items);
	    platformCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	    
	    Button addPlatBut = new Button(platComp, SWT.PUSH);
	    addPlatBut.setText("Add...");
	    addPlatBut.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
	    addPlatBut.addSelectionListener(new SelectionListener(){
            public void widgetSelected(SelectionEvent e)
            {
                AddFrameworkWizard wizard = new AddFrameworkWizard();
                WizardDialog wd = new WizardDialog(top.getShell(), wizard);
                // Changes are made only when the wizard finishes with OK; a cancel leaves the
                // combo as it was.
                if( wd.open() == Dialog.OK )
                {
                    String desc = wizard.getNewFrameworkDescription();
                    String code = wizard.getNewFrameworkCode();
                    
                    String [] oldSet = platformCombo.getItems();
                    // Captured before setItems, which replaces the list, so the user's choice can
                    // be selected again afterwards.
                    int selInd = platformCombo.getSelectionIndex();
                    
                    // A description already in the combo is ignored entirely, and its code is not
                    // stored again.
                    boolean alreadyExists = false;
                    for( String s : oldSet )
                    {
                        if( s.equals(desc) )
                        {
                            alreadyExists = true;
                            break;
                        }
                    }
                    if( !alreadyExists )
                    {
                        // Copies oldSet into newSet and puts desc before the first item that
                        // compares greater, ignoring case. For example, with ["A","C"] and "B": A
                        // goes to 0, then B goes to 1 and C to 2. If no item is greater, x ends at
                        // oldSet.length and desc fills the last slot.
                        boolean notPlaced = true;
                        int x = 0;
                        String [] newSet = new String[oldSet.length + 1];
                        for( int i = 0; i < oldSet.length; ++i )
                        {
                            // Place in the correct alphabetical location.
                            // This relies on both the appropriate insertion and the subsequent
                            // addition of the "wrong" item.
                            if( notPlaced && oldSet[i].compareToIgnoreCase(desc) > 0 )
                            {
                                notPlaced = false;
                                newSet[x++] = desc;
                            }
                            
                            // Checked after any insertion, so selInd gets the shifted position of
                            // the selected item, for example 1 becomes 2.
                            if( i == platformCombo.getSelectionIndex() )
                                selInd = x;
                            
                            newSet[x++] = oldSet[i];
                        }
                        
                        // If it still hasn't been placed, we belong
                        // at the end of the list
                        if( x == oldSet.length )
                            newSet[x] = desc;
                        
                        platformCombo.setItems(newSet);
                        platformCombo.select(selInd);
                        // Stores the code without its last four characters, so a code shorter than
                        // four characters would throw.
                        BuildModel.GetAvailablePlatforms().put(desc, code.substring(0, code.length() - 4));
                    }
                }
            }
            
            public void widgetDefaultSelected(SelectionEvent e)
            {
            }
	    });
	    
	    // Fills the widgets with the stored values, overriding the Optimized default set above.
	    initPageValues();
	    
		return top;
	}

	public void init(IWorkbench workbench)
	{
	}
		
    /**
     * Writes the two keys straight to the store; the platform is skipped when nothing is selected.
     */
    public boolean performOk()
    {
        getPreferenceStore().setValue("compileMode", defCompOpt.getSelection() ? BuildModel.CompileMode.Optimized.toString() : BuildModel.CompileMode.Debug.toString());
        
        int selectedIndex = platformCombo.getSelectionIndex();
        if( selectedIndex > -1 )
            getPreferenceStore().setValue("platformDesc", platformCombo.getItem(selectedIndex));
        
        return super.performOk();
    }

    /**
     * Resets only the widgets; nothing reaches the store until performOk. Both radio buttons are
     * set explicitly because a programmatic setSelection does not clear the other button.
     */
    protected void performDefaults()
    {
        if( BuildModel.GetDefaultCompileMode() == BuildModel.CompileMode.Optimized )
        {
            defCompOpt.setSelection(true);
            defCompDeb.setSelection(false);
        }
        else
        {
            defCompOpt.setSelection(false);
            defCompDeb.setSelection(true);
        }
        
        // We will either end up with the detected platform or the entry at index <tt>0</tt>.
        String detectedPlatform = BuildModel.GetDefaultPlatformDescription();
        int x = 0;
        // Selects index 0 first, so it stays selected when the detected platform is not in the
        // list.
        platformCombo.select(0);
        for( String cur : platformCombo.getItems() )
        {
            if( cur.equals(detectedPlatform) )
            {
                platformCombo.select(x);
                break;
            }
            ++x;
        }
        
        super.performDefaults();
    }

}
