/*
 * An Eclipse view that shows and edits the properties of the selected attack-graph node.
 * createPartControl builds a scrolled form once: a description field, a default-code-name
 * checkbox, a code name field, and a stack panel holding one composite for steps and one for
 * system state variables. setModel picks the stacked composite and view title from the node's
 * type, then fills the fields with the refreshing flag set. Field listeners wrap each user change
 * in a NodeDetailsEditCommand and hand it to runCommand, which passes it to the first open editor
 * with the ADVISE editor id. The public setters push values back into individual fields.
 */
package edu.illinois.mobius.atomic.advise.views;

import edu.illinois.mobius.atomic.advise.AdvisePlugin;
import edu.illinois.mobius.atomic.advise.commands.NodeDetailsEditCommand;
import edu.illinois.mobius.atomic.advise.editors.ADVISEEditor;
import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.atomic.advise.models.SystemSV;
import edu.illinois.mobius.core.projects.models.CppPrimitiveType;
import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.ui.widgets.DistributionSelectionComposite;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseTrackListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolTip;
import org.eclipse.ui.IEditorReference;
import org.eclipse.ui.part.ViewPart;

/**
 * The widgets are built once and reused for every node. setModel must run before any field
 * listener fires, because each listener reads node.
 */
public class NodeDetailsView extends ViewPart
{
	/** The identifier of the view */
	public static String ID = "edu.illinois.mobius.atomic.advise.views.nodeDetailsView";
	
	/**
	 * The node currently shown. It is null until the first setModel call.
	 */
	private AEGNode node;
	
	/** True while setModel loads the node into the fields, so their listeners issue no commands. */
	private boolean refreshing;
	
	/** AEG Node properties */
	private Label nameLabel;
	private StyledText name;
	/**
	 * When checked, the code name field is disabled by the checkbox's selection handler.
	 */
	private Button usingDefault;
	private Label codeNameLabel;
	private Text codeName;
	
	/** Step properties */
	private Composite stepDetails;
	private PreconditionsComposite preconditionsComp;
	private OutcomesComposite outcomesComp;
	private DistributionSelectionComposite timeComp;
	private Composite costComp;
	private Text costText;
	/**
	 * Its minimum size is set in setModel, so scrollbars appear when the view is smaller than the
	 * form.
	 */
	private ScrolledComposite sc;
	private Composite top;
	private Composite contentPanel;
	/**
	 * Its topControl is stepDetails, svDetails or null, depending on the node type chosen in
	 * setModel.
	 */
	private StackLayout details;
	
	/** SystemSV properties */
	private Composite svDetails;
	private DistributionSelectionComposite svTypeComp;
	private Label initialValueLabel;
	private Text initialValue;
	private Label typeLabel;
	/**
	 * Item positions follow CppPrimitiveType.VALUES. Edits map an index back with
	 * CppPrimitiveType.get, and refresh selects by getValue, so both must agree with that order.
	 */
	private Combo typeCombo;
	
	@Override
	public void createPartControl(final Composite parent)
	{
		// Inside the anonymous listeners "this" is the listener, so the view is captured here to
		// pass to each command.
		final NodeDetailsView ndv = this;
		
		parent.setLayout(new FillLayout());
		
		// Scroll composite if the view is not big enough to show all
		// the fields will contain the top composite
		this.sc = new ScrolledComposite(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		sc.setBackground(ColorConstants.blue);
		sc.setLayout(new FillLayout());
		
		// Composite that will contain all the fields
		this.top = new Composite(this.sc, SWT.NONE);
		// top becomes the scrolled content; with both expand flags set it fills the viewport and
		// scrolls only below the minimum size from setModel.
		sc.setContent(top);
		top.setLayout(new GridLayout(1, false));
		top.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		// The name label and text field composite
		Composite nameComp = new Composite(top, SWT.NONE);
		GridLayout nameCompLayout = new GridLayout(2, /*equal column*/false);
		nameCompLayout.horizontalSpacing = 0;
		nameCompLayout.marginWidth = 0;
		nameComp.setLayout(nameCompLayout);
		nameComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		// The name label
		this.nameLabel = new Label(nameComp, SWT.RIGHT);
		this.nameLabel.setText("Description:");
		this.nameLabel.setLayoutData(new GridData(SWT.FILL, SWT.TRAIL, false, false));
		
		// The styledText box to contain the name of the node
		this.name = new StyledText(nameComp, SWT.SINGLE | SWT.BORDER);
		this.name.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		
		// The error icon starts hidden and excluded from the grid, so it takes no space until a
		// duplicate name is typed.
		Label errorIcon = new Label(nameComp, SWT.NONE);
		GridData errorIconGridData = new GridData(SWT.CENTER, SWT.CENTER, false, false);
		errorIconGridData.horizontalIndent = 5;
		errorIcon.setLayoutData(errorIconGridData);
		// This image and the balloon tooltip below are disposed together when the error icon is
		// disposed.
		final Image errorImage = AdvisePlugin.getImageDescriptor("icons/error.gif").createImage();
		errorIcon.setImage(errorImage);
		errorIcon.setVisible(false);
		errorIconGridData.exclude = true;
		
		this.usingDefault = new Button(top, SWT.CHECK);
		this.usingDefault.setText("Use default code name");
		this.usingDefault.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, false, 2, 1));
		// Sends the new checkbox state as a command, then enables the code name field only when
		// unchecked. refreshDetails also re-runs this handler by hand to update the field's
		// enabled state.
		this.usingDefault.addListener(SWT.Selection, new Listener(){
			public void handleEvent(Event e)
			{
				NodeDetailsEditCommand cmd = new NodeDetailsEditCommand(ndv, node);
				cmd.setUseDefault(usingDefault.getSelection());
				runCommand(cmd);
				codeName.setEnabled(!usingDefault.getSelection());
			}
		});
		
		// A balloon tooltip on the shell, shown and hidden by the mouse-track listener on the
		// error icon.
		final ToolTip errorTip = new ToolTip(errorIcon.getShell(), SWT.BALLOON | SWT.ICON_ERROR);
		errorTip.setMessage("This name already exists. Please enter a new one.");
		errorIcon.addListener(SWT.Dispose, new Listener(){
			public void handleEvent(Event e)
			{
				errorTip.dispose();
				errorImage.dispose();
			}
		});
		
		errorIcon.addMouseTrackListener(new MouseTrackListener(){
			@Override
			public void mouseEnter(MouseEvent e)
			{
				Label errLbl = (Label)e.widget;
				Point errLblLoc = errLbl.getLocation();
				Point loc = errLbl.toDisplay(errLblLoc);
				Point errLblSize = errLbl.getSize();
				// Places the tip at the icon's lower-right corner in display coordinates. E.g.
				// icon at (10,20) in its parent, size 16x16, with the parent's origin on screen at
				// (290,180): toDisplay gives (310,220), so x = 310-10+16 = 316 and y = 220-(20-16)
				// = 216.
				errorTip.setLocation(
						((loc.x - errLblLoc.x) + errLblSize.x),
						(loc.y - (errLblLoc.y - errLblSize.y))
				);
				errorTip.setVisible(true);
 			}

			@Override
			public void mouseExit(MouseEvent e) {
				errorTip.setVisible(false);
			}

			@Override
			public void mouseHover(MouseEvent e) {
			}
		});
		
		
		// Add listener to detect when the text changes
		// and then send the new name to the editor
		name.addListener(SWT.Modify, new Listener()
		{
			@Override
			public void handleEvent(Event event)
			{
				// Text equal to the node's current name is ignored. This is the case when
				// refreshDetails or setName writes the node's own name.
				if (!node.getName().equals(name.getText())) {
					String newName = name.getText();
					// The graph is searched by both the new name and this node's type, so a name
					// is only rejected if another node of the same type has it. While rejected, no
					// command is sent.
					if (node.getAttackExecutionGraph().getNode(newName, node.getType()) != null) {
						showNameErrorMessage("This name already exists. Please enter a new one.");
					}
					else {
						hideNameErrorMessage();
						NodeDetailsEditCommand cmd = new NodeDetailsEditCommand(ndv, node);
						cmd.setName(name.getText());
						runCommand(cmd);
					}
				}
			}
			
			private void hideNameErrorMessage() {
				errorIconGridData.exclude = true;
				errorIcon.setVisible(false);
				// Re-layout is needed for the changed exclude flag to take effect.
				errorIcon.getParent().layout();
				// A null background restores the widget's default colour.
				name.setBackground(null);
			}

			private void showNameErrorMessage(String msg) {
				errorIconGridData.exclude = false;
				errorIcon.setVisible(true);
				errorIcon.getParent().layout();
				errorIcon.setToolTipText(msg);
				// Tints the field with this RGB colour while the error shows.
				name.setBackground(new Color(Display.getCurrent(), 0xE8, 0xAD, 0xAA));
				errorTip.setMessage(msg);
			}
		});
		
		Composite cnComp = new Composite(top, SWT.NONE);
		GridLayout cnCompLayout = new GridLayout(2, /*equal column*/false);
		cnCompLayout.horizontalSpacing = 0;
		cnCompLayout.marginWidth = 0;
		cnComp.setLayout(cnCompLayout);
		cnComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		this.codeNameLabel = new Label(cnComp, SWT.RIGHT);
		this.codeNameLabel.setText("Code Name:");
		this.codeNameLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, false));
		
		this.codeName = new Text(cnComp, SWT.SINGLE | SWT.BORDER);
		this.codeName.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		this.codeName.addListener(SWT.Modify, new Listener()
		{
			@Override
			public void handleEvent(Event event)
			{
				// Unlike the name field, every modification is sent with no equality check. Writes
				// made during refresh are stopped only by the refreshing flag in runCommand.
				NodeDetailsEditCommand cmd = new NodeDetailsEditCommand(ndv, node);
				cmd.setCodename(codeName.getText());
				runCommand(cmd);
			}
		});
		
		// The panel that holds details of the particular node selected
		this.contentPanel = new Composite(top, SWT.NONE);
		this.details = new StackLayout();
		this.contentPanel.setLayout(this.details);
		
		// Both detail composites exist for the view's lifetime; setModel only switches which one
		// is on top.
		createStepDetails(contentPanel);
		createSvDetails(contentPanel);
	}
	
	/**
	 * Initializes the content elements of the view for a step
	 */
	public void createStepDetails(Composite parent)
	{
		final NodeDetailsView ndv = this;

		// The composite that will hold the details for this section
		stepDetails = new Composite(parent, SWT.NONE);	
		stepDetails.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		stepDetails.setLayout(new GridLayout(1, /*equal column*/false));
		
		// The Attack Cost group which will contain the cost text box
		Group costGrp = new Group(stepDetails, SWT.SHADOW_ETCHED_IN);
		costGrp.setText("Attack Cost");
		FillLayout fl = new FillLayout();
		fl.marginHeight = 6;
		fl.marginWidth = 6;
		costGrp.setLayout(fl);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		// The cost group has a fixed height hint of 100, and the multi-line text scrolls
		// vertically inside it.
		gd.heightHint = 100;
		costGrp.setLayoutData(gd);
		
		this.costComp = new Composite(costGrp, SWT.NONE);
		this.costText = new Text(this.costComp, SWT.MULTI | SWT.BORDER | SWT.V_SCROLL);
		this.costComp.setLayout(new FillLayout());
		
		this.costText.addListener(SWT.Modify, new Listener()
		{
			@Override
			public void handleEvent(Event event)
			{
				NodeDetailsEditCommand cmd = new NodeDetailsEditCommand(ndv, node);
				// The cost is sent as the raw text of the box.
				cmd.setCostDistribution(costText.getText());
				runCommand(cmd);
			}
		});
		
		// The Attack Execution Time group which will contain the attack execution time composite
		Group timeGrp = new Group(stepDetails, SWT.SHADOW_ETCHED_IN);
		timeGrp.setText("Attack Execution Time");
		fl = new FillLayout();
		fl.marginHeight = 6;
		fl.marginWidth = 6;
		timeGrp.setLayout(fl);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		timeGrp.setLayoutData(gd);
		
		this.timeComp = new DistributionSelectionComposite(timeGrp, SWT.NONE);
		this.timeComp.addListener(SWT.Modify, new Listener(){
			public void handleEvent(Event event)
			{
				NodeDetailsEditCommand cmd = new NodeDetailsEditCommand(ndv, node);
				// The command carries the composite's current Distribution model, not text.
				cmd.setTimeDistribution(timeComp.getModel());
				runCommand(cmd);
			}
		});
		
		// The Preconditions group which will contain the preconditions composite
		Group preConGrp = new Group(stepDetails, SWT.SHADOW_ETCHED_IN);
		preConGrp.setText("Preconditions");
		fl = new FillLayout();
		fl.marginHeight = 6;
		fl.marginWidth = 6;
		preConGrp.setLayout(fl);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		preConGrp.setLayoutData(gd);
		
		// The preconditions composite
		this.preconditionsComp = new PreconditionsComposite(preConGrp, SWT.NONE);

		
		this.preconditionsComp.addListener(SWT.Modify, new Listener(){
			public void handleEvent(Event event)
			{
				NodeDetailsEditCommand cmd = new NodeDetailsEditCommand(ndv, node);
				// The preconditions are sent as the composite's expression string.
				cmd.setPreconditions(preconditionsComp.getExpression());
				runCommand(cmd);
			}
		});
		
		Group outcomesGrp = new Group(stepDetails, SWT.SHADOW_ETCHED_IN);
		outcomesGrp.setText("Outcomes");
		fl = new FillLayout();
		fl.marginHeight = 6;
		fl.marginWidth = 6;
		outcomesGrp.setLayout(fl);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		outcomesGrp.setLayoutData(gd);
	
		// No Modify listener is attached to the outcomes composite here. It gets the step through
		// setStep in refreshDetails.
		this.outcomesComp = new OutcomesComposite(outcomesGrp, SWT.NONE);
	}
	
	
	/**
	 * Initializes the content of the view for a sv
	 */
	public void createSvDetails(final Composite parent)
	{
		final NodeDetailsView ndv = this;

		// The composite that will hold the details for this section
		svDetails = new Composite(parent, SWT.NONE);
		svDetails.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		svDetails.setLayout(new GridLayout(1, /*equal column*/false));
		
		// The Initial Value and Type group which will contain fields containing its information
		Group svGrp = new Group(svDetails, SWT.SHADOW_ETCHED_IN);
		svGrp.setText("System State Variable");
		FillLayout fl = new FillLayout();
		fl.marginHeight = 6;
		fl.marginWidth = 6;
		svGrp.setLayout(fl);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		// As with the cost group, the height hint fixes the group's height at 100.
		gd.heightHint = 100;
		svGrp.setLayoutData(gd);
		
		Composite ivComp = new Composite(svGrp, SWT.NONE);
		GridLayout ivCompLayout = new GridLayout(2, /*equal column*/false);
		ivCompLayout.horizontalSpacing = 0;
		ivCompLayout.marginWidth = 0;
		ivComp.setLayout(ivCompLayout);
		
		this.initialValueLabel = new Label(ivComp, SWT.RIGHT);
		this.initialValueLabel.setText("Initial Value:");
		this.initialValueLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		this.initialValue = new Text(ivComp, SWT.SINGLE | SWT.BORDER);
		this.initialValue.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		
		this.initialValue.addListener(SWT.Modify, new Listener(){
			public void handleEvent(Event event)
			{
				NodeDetailsEditCommand cmd = new NodeDetailsEditCommand(ndv, node);
				cmd.setInitialValue(initialValue.getText());
				runCommand(cmd);
			}
		});
		
		this.typeLabel = new Label(ivComp, SWT.RIGHT);
		this.typeLabel.setText("Type:");
		this.typeLabel.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		
		this.typeCombo = new Combo(ivComp, SWT.READ_ONLY);
		// Items are added in VALUES order, and index 0 is selected until a node is loaded.
		for (CppPrimitiveType sv : CppPrimitiveType.VALUES)
			this.typeCombo.add(sv.getName());
		this.typeCombo.select(0);
		this.typeCombo.setLayoutData(new GridData(SWT.LEFT, SWT.FILL, false, false));
		
		this.typeCombo.addListener(SWT.Modify, new Listener(){
			public void handleEvent(Event event)
			{
				NodeDetailsEditCommand cmd = new NodeDetailsEditCommand(ndv, node);
				// The selection index is mapped back to a type. This relies on the combo order
				// matching VALUES.
				cmd.setSvType(CppPrimitiveType.get(typeCombo.getSelectionIndex()));
				runCommand(cmd);
			}
		});
	}
	
	/**
	 * Passes focus to the name widget
	 */
	public void setFocus()
	{
		this.name.setFocus();
	}
	
	private void runCommand(NodeDetailsEditCommand cmd)
	{
		// The first open editor with the ADVISE editor id is looked up when the command runs, so a
		// view created before that editor was open or instantiated still reaches it.
		if (this.refreshing)
			return;
		// Editor references of the active page are scanned in order. The first with the ADVISE
		// editor id gets the command; getEditor(true) restores that editor if needed. If none
		// matches, the command is dropped.
		for (IEditorReference ref : this.getSite().getWorkbenchWindow().getActivePage().getEditorReferences()) {
			if (ref.getId().equals("edu.illinois.mobius.atomic.advise.editors.advise")) {
				((ADVISEEditor)ref.getEditor(true)).executeCommand(cmd);
				return;
			}
		}
	}
	
	/**
	 * Copies node into the widgets. It branches on which detail composite is visible, so setModel
	 * sets visibility before calling it.
	 */
	private void refreshDetails()
	{
		// Each setText here sends SWT.Modify. setModel runs this with refreshing set, so the field
		// listeners issue no edit commands.
		this.name.setText(node.getName());
		if (this.stepDetails.getVisible()){			
			Step theStep = (Step)this.node;
			this.timeComp.setModel(theStep.getTiming());
			this.costText.setText(theStep.getCost());
			this.preconditionsComp.setStep(theStep);
			this.outcomesComp.setStep(theStep);
			// Bit value 8 of the edit mask locks the preconditions. For example, mask 12 (8|4)
			// disables both the preconditions and the checkbox.
			this.preconditionsComp.setEnabled((theStep.getEditMask() & 8) == 0);
		} 
		if (this.svDetails.getVisible()) {
			SystemSV theSv = (SystemSV)this.node;
			// A missing initial value is shown as "0".
			if (theSv.getInitialValue() == null)
				this.initialValue.setText("0");
			else
				this.initialValue.setText(theSv.getInitialValue());
			// The combo index is taken from the type's getValue, which matches the VALUES order
			// used to fill it.
			this.typeCombo.select(theSv.getSvType().getValue());
		}
		this.usingDefault.setSelection(this.node.isUseDefault());
		// setSelection does not send SWT.Selection, so the event is sent by hand. This re-runs the
		// checkbox handler, which sets whether codeName is enabled from the new selection. Its
		// command is skipped while refreshing.
		this.usingDefault.notifyListeners(SWT.Selection, null);
		// Set after the checkbox handler has run, so the text is written into a field whose
		// enabled state is already updated.
		this.codeName.setText(this.node.getCodename());
		// Mask bits: value 1 locks the name and value 4 locks the checkbox. Value 2 works the
		// other way: when clear, the code name is disabled; when set, the checkbox handler's
		// choice stands. Mask 0 leaves name and checkbox enabled and disables the code name.
		this.name.setEnabled((this.node.getEditMask() & 1) == 0);
		this.usingDefault.setEnabled((this.node.getEditMask() & 4) == 0);
		if ((this.node.getEditMask() & 2) == 0)
			this.codeName.setEnabled(false);
	}
	
	/**
	 * Sets the AEGNode selected, then refresh the details 
	 */
	public void setModel(AEGNode node)
	{
		this.node = node;
		boolean isAStep = node instanceof Step;
		boolean isASv = node instanceof SystemSV;
		// Only the view title depends on the node type; any type not listed gets the generic
		// title.
		switch (node.getType()){
		case ACCESS:
			setPartName("Access Details");
			break;
		case KNOWLEDGE:
			setPartName("Knowledge Details");
			break;
		case SKILL:
			setPartName("Skill Details");
			break;
		case GOAL:
			setPartName("Goal Details");
			break;
		case STEP:
			setPartName("Attack Step Details");
			break;
		case SYSTEM_SV:
			setPartName("System State Variable Details");
			break;
		default:
			this.setPartName("Node Details");
		}
		// The title image is taken from the node itself.
		this.setTitleImage(this.node.getIcon());
		
		/* Show the composite matching the node type */
		this.stepDetails.setVisible(isAStep);
		this.svDetails.setVisible(isASv);
		if (isAStep) {
			this.details.topControl = stepDetails;
			// The minimum size is computed for a width of 300, so narrower views scroll. Nodes
			// with no detail composite get a fixed 300x300 minimum.
			this.sc.setMinSize(top.computeSize(300, SWT.DEFAULT));
		}
		else if (isASv) {
			this.details.topControl = svDetails;
			this.sc.setMinSize(top.computeSize(300, SWT.DEFAULT));
		}
		else {
			this.details.topControl = null;
			this.sc.setMinSize(300, 300);
		}
		// Re-layout makes the new topControl take effect.
		this.contentPanel.layout();
		
		// The flag is cleared in finally, so an exception during refresh cannot leave every field
		// listener silenced.
		this.refreshing = true;
		try {
			refreshDetails();
		} finally {
			this.refreshing = false;
		}
	}
	
	/**
	 * Null or the text already shown is ignored. Any other value goes through setText, which sends
	 * SWT.Modify to the name listener.
	 */
	public void setName(String n)
	{
		if (n != null && !n.equals(this.name.getText()))
			this.name.setText(n);
	}
	
	public void setCodename(String cn)
	{
		if (cn != null && !cn.equals(this.codeName.getText()))
			this.codeName.setText(cn);
	}
	
	/**
	 * No check is made here. setSelection sends no SWT.Selection, so the code name field's enabled
	 * state is not updated by this call.
	 */
	public void setUseDefaultCodename(boolean b)
	{
		this.usingDefault.setSelection(b);
	}
	
	public void setCostDistribution(String m)
	{
		if (m != null && !m.equals(this.costText.getText()))
			this.costText.setText(m);
	}
	
	public void setTimeDistribution(Distribution m)
	{
		// Compared with equals against the composite's current model; a null model is ignored.
		if (m != null && !m.equals(this.timeComp.getModel()))
			this.timeComp.setModel(m);
	}
	
	public void setPreconditions(String e)
	{
		if (e != null && !e.equals(this.preconditionsComp.getExpression()))
			this.preconditionsComp.setExpression(e);
	}
	
	/**
	 * Only null is ignored; the combo is selected by the type's getValue index.
	 */
	public void setSvType(CppPrimitiveType t)
	{
		if (t != null)
			this.typeCombo.select(t.getValue());
	}
	
	public void setInitialValue(String e)
	{
		if (e != null && !e.equals(this.initialValue.getText()))
			this.initialValue.setText(e);
	}
}
