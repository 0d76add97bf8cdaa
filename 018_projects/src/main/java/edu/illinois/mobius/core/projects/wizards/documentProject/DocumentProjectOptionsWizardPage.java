/*
 * Options page that shows one project at a time and mirrors its settings between widgets and the
 * per-project maps in the shared data. createControl builds a document-name field, a multi-select
 * component table limited to four categories, an image-format group and a large-image group. Each
 * widget listener writes straight into the data under the current inherited projectName. refresh
 * does the reverse, loading that project's stored values back into every widget after the base
 * refresh runs.
 */
package edu.illinois.mobius.core.projects.wizards.documentProject;

import edu.illinois.mobius.core.projects.models.ComponentCategory;
import edu.illinois.mobius.core.projects.models.Project;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.core.projects.widgets.ProjectComponentTableViewer;
import edu.illinois.mobius.core.projects.wizards.common.MultiProjectWithOptionsData;
import edu.illinois.mobius.core.projects.wizards.common.ProjectOptionsWizardPage;

import java.util.ArrayList;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;

public class DocumentProjectOptionsWizardPage extends ProjectOptionsWizardPage
{

	private DocumentProjectData data;
	private ProjectComponentTableViewer comps;
	private Button scaleSubImg;
	private Button subImg;
	private Button completeImg;
	private Button pdfBut;
	private Button svgBut;
	private Button pngBut;
	private Text docNameText;

	public DocumentProjectOptionsWizardPage(DocumentProjectData data)
	{
		super("documentOptions");
		setTitle("Document Project Options");
		setDescription("Select the document options for the project displayed below.");
		this.data = data;
	}

	@Override
	public void refresh()
	{
		super.refresh();

		// setText fires the modify listener below, which stores the same name back under
		// projectName.
		docNameText.setText(data.getDocumentName(projectName));
		// The table finds its project by position while the option maps use projectName, so index
		// and projectName must point to the same project.
		Project p = data.getProjectAt(index);
		comps.setProject(p);
		comps.refresh();
		comps.setSelection(new StructuredSelection(data
				.getProjectComponents(projectName)));

		pngBut.setSelection(data.isGenPNG(projectName));
		svgBut.setSelection(data.isGenSVG(projectName));
		pdfBut.setSelection(data.isGenPDF(projectName));

		// Programmatic setSelection fires no SWT Selection events, so the other radio and the
		// enabled state of the scaling box are set explicitly from the one stored flag.
		completeImg.setSelection(data.isCompleteLrgImg(projectName));
		subImg.setSelection(!(completeImg.getSelection()));
		scaleSubImg.setSelection(data.isScaleSubImg(projectName));
		scaleSubImg.setEnabled(subImg.getSelection());

	}

	@Override
	public void createControl(Composite parent)
	{
		Composite comp = createCompAndProjectLabels(parent);

		Label docNameFieldLabel = new Label(comp, SWT.RIGHT);
		docNameFieldLabel.setText("Document Name:");

		docNameText = new Text(comp, SWT.BORDER | SWT.LEFT);
		docNameText.addModifyListener(new ModifyListener()
		{

			@Override
			public void modifyText(ModifyEvent e)
			{
				// Writes under whichever project is current when the text changes, so editing
				// after a refresh updates the newly shown project.
				data.setDocumentName(projectName, docNameText.getText());
			}
		});
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		docNameText.setLayoutData(gd);

		Composite selCompsComp = new Composite(comp, SWT.NONE);
		selCompsComp.setLayout(new GridLayout(1, false));
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.horizontalSpan = 2;
		selCompsComp.setLayoutData(gd);

		Label instructLbl = new Label(selCompsComp, SWT.LEFT);
		instructLbl.setText("Select components to document.");

		comps = new ProjectComponentTableViewer(selCompsComp, SWT.BORDER
				| SWT.MULTI);
		comps.setCategories(new ComponentCategory[] { ComponentCategory.ATOMIC,
				ComponentCategory.COMPOSED, ComponentCategory.REWARD,
				ComponentCategory.STUDY });
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Gives the table a preferred height of 160 pixels while still letting it fill spare
		// space.
		gd.heightHint = 4 * 40;
		comps.getTable().setLayoutData(gd);
		comps.addSelectionChangedListener(new ISelectionChangedListener()
		{

			@Override
			public void selectionChanged(SelectionChangedEvent event)
			{
				// Clears and refills the stored list in place instead of storing a new one, so the
				// list object held in the data stays the same. For example, selecting two
				// components leaves exactly those two in it.
				ArrayList<ProjectComponent> pcs = data
						.getProjectComponents(projectName);
				pcs.clear();
				Object[] selected = ((StructuredSelection) comps.getSelection())
						.toArray();
				for(Object o : selected)
					pcs.add((ProjectComponent) o);
			}
		});

		Composite bottom = new Composite(comp, SWT.NONE);
		bottom.setLayout(new GridLayout(2, false));
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan = 2;
		bottom.setLayoutData(gd);

		Composite bl = new Composite(bottom, SWT.NONE);
		bl.setLayout(new GridLayout(1, false));
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		bl.setLayoutData(gd);

		Group iFormat = new Group(bl, SWT.NONE);
		iFormat.setText("Image Format");
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		iFormat.setLayoutData(gd);
		iFormat.setLayout(new GridLayout(1, false));
		pngBut = new Button(iFormat, SWT.CHECK);
		pngBut.setText("PNG");
		pngBut.addListener(SWT.Selection, new Listener()
		{

			@Override
			public void handleEvent(Event event)
			{
				data.setGenPNG(projectName, pngBut.getSelection());
			}
		});
		svgBut = new Button(iFormat, SWT.CHECK);
		svgBut.setText("SVG");
		svgBut.addListener(SWT.Selection, new Listener()
		{

			@Override
			public void handleEvent(Event event)
			{
				data.setGenSVG(projectName, svgBut.getSelection());
			}
		});
		pdfBut = new Button(iFormat, SWT.CHECK);
		pdfBut.setText("PDF");
		pdfBut.addListener(SWT.Selection, new Listener()
		{

			@Override
			public void handleEvent(Event event)
			{
				data.setGenPDF(projectName, pdfBut.getSelection());
			}
		});

		Composite br = new Composite(bottom, SWT.NONE);
		br.setLayout(new GridLayout(1, false));
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		br.setLayoutData(gd);

		Group largeImg = new Group(br, SWT.NONE);
		largeImg.setText("Large Image Options");
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		largeImg.setLayoutData(gd);
		largeImg.setLayout(new GridLayout(1, false));
		Label largeImgLbl = new Label(largeImg, SWT.LEFT);
		largeImgLbl.setText("If an image is too large to fit on a page:");
		completeImg = new Button(largeImg, SWT.RADIO);
		completeImg.setText("Generate complete image.");
		// SWT sends Selection to both the newly selected and the deselected radio, so this
		// listener also records false when the user picks subimages.
		completeImg.addListener(SWT.Selection, new Listener()
		{

			@Override
			public void handleEvent(Event event)
			{
				data.setCompleteLrgImg(projectName,
						completeImg.getSelection());
			}
		});
		subImg = new Button(largeImg, SWT.RADIO);
		subImg.setText("Generate subimages.");
		// This radio only enables or disables the scaling box; the complete-image flag above
		// already records the choice, and the scaling flag keeps its stored value while the box is
		// disabled.
		subImg.addListener(SWT.Selection, new Listener()
		{

			@Override
			public void handleEvent(Event event)
			{
				scaleSubImg.setEnabled(subImg.getSelection());
			}
		});
		scaleSubImg = new Button(largeImg, SWT.CHECK);
		scaleSubImg.setText("Scale subimages if necessary");
		scaleSubImg.addListener(SWT.Selection, new Listener()
		{

			@Override
			public void handleEvent(Event event)
			{
				data.setScaleSubImg(projectName, scaleSubImg.getSelection());
			}
		});

	}

	/**
	 * Hands the base options page the shared data through the common base type.
	 */
	@Override
	protected MultiProjectWithOptionsData getData()
	{
		return data;
	}
}
