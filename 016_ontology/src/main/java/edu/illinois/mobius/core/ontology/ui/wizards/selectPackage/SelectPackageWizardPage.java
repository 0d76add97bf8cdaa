/*
 * Shows the offered packages in a read-only combo and writes the chosen one into the shared
 * SelectPackageData. The constructor builds a map from label to package. createControl lists the
 * sorted labels and preselects the current choice. The combo listener then maps the picked label
 * back to its package.
 */
package edu.illinois.mobius.core.ontology.ui.wizards.selectPackage;

import edu.illinois.mobius.core.ontology.models.OPackage;

import java.util.Arrays;
import java.util.HashMap;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class SelectPackageWizardPage extends WizardPage {
	private SelectPackageData data;
	private Combo packCmb;
	private HashMap<String, OPackage> labelToPackage;

	protected SelectPackageWizardPage(SelectPackageData data) {
		super("selectPackage");
		this.data = data;
		setTitle("Select Package");
		setDescription(data.getInstructions());
		
		createMap();
	}
	
	/**
	 * Each label is the name followed by the URL in square brackets, so a package named A with URL
	 * U becomes "A [U]". Two packages with the same name and URL produce one key, and the later
	 * one replaces the earlier.
	 */
	private void createMap() {
		labelToPackage = new HashMap<String, OPackage>();
		for (OPackage p : data.getPackages()) {
			String lbl = p.getName() + " [" + p.getUrl() + "]";
			labelToPackage.put(lbl, p);
		}
	}

	public void createControl(Composite parent) {
	    Composite rootComp = new Composite(parent, SWT.NONE);
	    setControl(rootComp);
	    GridLayout gl;
	    
	    // root layout
	    gl = new GridLayout(2, false);
	    rootComp.setLayout(gl);
	    
	    Label packLbl = new Label(rootComp, SWT.TRAIL);
	    packLbl.setText("Package:");
	    packLbl.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, false, false));
	    
	    packCmb = new Combo(rootComp, SWT.BORDER | SWT.READ_ONLY);	    
	    packCmb.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
	    
	    // populate packages
	    String[] items = labelToPackage.keySet().toArray(new String[labelToPackage.size()]);
	    Arrays.sort(items, String.CASE_INSENSITIVE_ORDER);
	    packCmb.setItems(items);
	    
	    // select current package
	    OPackage selPack = data.getSelectedPackage();
	    // The preselected package's label is rebuilt in the same format as in createMap so that it
	    // can match an item. If it matches no item, nothing is selected, and data keeps its preset
	    // package either way.
	    if (selPack != null) {
	    	String lbl = selPack.getName() + " [" + selPack.getUrl() + "]";
	    	for (int x = 0; x < items.length; x++) {
	    		if (items[x].equals(lbl)) {
	    			packCmb.select(x);
	    			break;
	    		}
	    	}
	    }
		
		packCmb.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				data.setSelectedPackage(labelToPackage.get(packCmb.getText()));
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {}
		});		
	}	
}
