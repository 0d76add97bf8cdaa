/*
 * Shows options for several projects on one wizard page by stepping an index through a
 * MultiProjectWithOptionsData instead of moving to other pages. Next and Back return this same
 * page after moving the index and refreshing the bold project label. Back at index 0 leaves for
 * the wizard's previous page. Subclasses must call createCompAndProjectLabels before the page is
 * shown, since refresh writes to the label it creates.
 */
package edu.illinois.mobius.core.projects.wizards.common;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public abstract class ProjectOptionsWizardPage extends WizardPage {

	protected String projectName;
	/**
	 * Position, in getData()'s project list, of the project now shown; it starts at 0.
	 */
	protected int index;
	/**
	 * Cleared while updateButtons runs, so that re-entrant getNextPage or getPreviousPage calls
	 * neither move the index nor call updateButtons again.
	 */
	protected boolean allowIndexUpdates;
	private Label projName;
	
	public ProjectOptionsWizardPage(String pageName) {
		super(pageName);
		index = 0;
		allowIndexUpdates = true;
	}

	public ProjectOptionsWizardPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
		allowIndexUpdates = true;
	}

	@Override
	public boolean canFlipToNextPage() {
		// True while a later project remains. With 3 projects, index 0 gives 2 > 0, so Next is
		// enabled; index 2 gives 2 > 2, so it is not.
		if(getData().getCount() - 1 > index) {
			return true;
		}
		else {
			return false;
		}
	}
	
	@Override
	public IWizardPage getNextPage() {
		updateIndex(index+1);
		
		if(allowIndexUpdates) {
			allowIndexUpdates = false;
			// The container re-queries this page for button state, which can call back into these
			// methods; the flag cleared just above keeps those calls from touching the index.
			getWizard().getContainer().updateButtons();
			allowIndexUpdates = true;
		}
		
		return this;
	}
	
	@Override
	public IWizardPage getPreviousPage() {
		if(index == 0) {
			// At the first project, Back leaves this page without changing the index.
			return super.getPreviousPage();
		}
		updateIndex(index-1);
		
		if(allowIndexUpdates) {
			allowIndexUpdates = false;
			getWizard().getContainer().updateButtons();
			allowIndexUpdates = true;
		}
		
		return this;
	}
	
	@Override
	public void setVisible(boolean visible) {
		// The page shows the project at index whenever it appears, not only after Next or Back.
		if(visible) {
			refresh();
		}
		super.setVisible(visible);
	}
	
	public void updateIndex(int i) {
		if(allowIndexUpdates) {
			index = i;
			refresh();
		}
	}
	
	protected Composite createCompAndProjectLabels(Composite parent) {
		Composite comp = new Composite(parent, SWT.NONE);
		comp.setLayout(new GridLayout(2, false));
		setControl(comp);
		
		Label projectLabel = new Label(comp, SWT.RIGHT);
		projectLabel.setText("Project:");
		projName = new Label(comp, SWT.FILL);
		FontData[] f = projName.getFont().getFontData();
		f[0].setStyle(SWT.BOLD);
		// A font created here is not freed with the widget, so the dispose listener below releases
		// it when the label goes away.
		final Font boldFont = new Font(getShell().getDisplay(), f[0]);
		projName.setFont(boldFont);
		projName.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				boldFont.dispose();
			}
		});
		projName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		return comp;
	}
	
	public void refresh() {
		// The index must lie within the data's project list, or getProjectAt fails.
		projectName = getData().getProjectAt(index).getName();
		projName.setText(projectName);
	}
	
	protected abstract MultiProjectWithOptionsData getData();
	
}
