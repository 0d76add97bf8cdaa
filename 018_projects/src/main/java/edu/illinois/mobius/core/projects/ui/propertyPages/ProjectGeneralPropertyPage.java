/*
 * Shows a project's creation date and lets the user edit its author and description in a property
 * page. createContents reads the adapted Project once to fill a two-column grid: right-aligned
 * captions on the left, values on the right, and a description group spanning both columns.
 * performOk later reads the two Text fields, which createContents assigned, writes them back to
 * the same Project and calls save.
 */
package edu.illinois.mobius.core.projects.ui.propertyPages;

import edu.illinois.mobius.core.projects.models.Project;

import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPropertyPage;
import org.eclipse.ui.dialogs.PropertyPage;

public class ProjectGeneralPropertyPage extends PropertyPage implements IWorkbenchPropertyPage {

	/**
	 * Assigned in createContents and read in performOk, so performOk relies on the page contents
	 * having been created first.
	 */
	private Text author;
	private Text description;
	
	@Override
	public boolean performOk() {
		// The project is looked up again from the page element rather than cached, then both
		// fields are overwritten with the current widget text, including empty strings.
		Project p = getElement().getAdapter(Project.class);
		p.setAuthor(author.getText());
		p.setDescription(description.getText());
		p.save();
		return super.performOk();
	}

	@Override
	protected Control createContents(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		comp.setLayout(layout);
		
		Project p = getElement().getAdapter(Project.class);
		
		Label createLabel = new Label(comp, SWT.NONE);
		GridData gd = new GridData(SWT.END, SWT.CENTER, false, false);
		createLabel.setLayoutData(gd);
		createLabel.setText("Create Date:");
		
		Label createDateLabel = new Label(comp, SWT.NONE);
		gd = new GridData(GridData.FILL, GridData.FILL, true, false);
		createDateLabel.setLayoutData(gd);
		
		// A missing creation date leaves the value label blank instead of calling toString on
		// null.
		Date d = p.getCreationDate();
		if (d != null) {
			createDateLabel.setText(d.toString());
		}
		
		Label authorLabel = new Label(comp, SWT.NONE);
		gd = new GridData(SWT.END, SWT.CENTER, false, false);
		authorLabel.setLayoutData(gd);
		authorLabel.setText("Author(s):");
		
		author = new Text(comp, SWT.SINGLE | SWT.BORDER);
		gd = new GridData(GridData.FILL, GridData.FILL, true, false);
		author.setLayoutData(gd);
		
		// A null author or description leaves the matching widget empty, so saving then writes an
		// empty string back.
		String auth = p.getAuthor();
		if (auth != null) {
			author.setText(auth);
		}
		
		Group descGroup = new Group(comp, SWT.BORDER);
		// The span of 2 columns makes the group take a whole row under the two caption/value
		// pairs, and grabbing vertical space lets the multi-line text fill the page.
		gd = new GridData(GridData.FILL, GridData.FILL, true, true, 2, 1);
		descGroup.setLayout(new GridLayout(1, false));
		descGroup.setLayoutData(gd);
		descGroup.setText("Description");
		
		description = new Text(descGroup, SWT.MULTI | SWT.BORDER);
		gd = new GridData(GridData.FILL, GridData.FILL, true, true);
		description.setLayoutData(gd);
		
		String desc = p.getDescription();
		if (desc != null) {
			description.setText(desc);
		}
				
		return comp;
	}

}
