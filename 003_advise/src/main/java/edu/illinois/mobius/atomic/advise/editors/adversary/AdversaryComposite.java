/*
 * Builds the editing panel for one adversary profile: a name field, a default-code-name checkbox
 * with a code-name field, and an expand bar holding decision-parameter, access, knowledge, skills
 * and goals sub-panels. The top fields write straight into the AdversaryProfile as the user edits,
 * and each edit first fires the dirty listeners. setInput hands the same profile to every
 * sub-panel and then refreshDetails repaints all of them from the model. Dirty listeners added
 * here are also registered on each sub-panel, so an edit anywhere reaches the same listeners. The
 * renameInProgress flag stops setInput from taking effect while a name edit is being applied.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;

import java.util.ArrayList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.ExpandBar;
import org.eclipse.swt.widgets.ExpandItem;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class AdversaryComposite extends Composite {

	private Text nameText;
	private Button useDefaultCheck;
	private Text codeNameText;
	private ExpandBar expandBar;
	private AccessComposite accessComposite;
	private KnowledgeComposite knowledgeComposite;
	private SkillsComposite skillsComposite;
	private GoalsComposite goalsComposite;
	private AdversaryProfile adversary;
	/**
	 * Listeners told of any edit made in the top fields; each is called with a null event, so a
	 * listener must not read the event.
	 */
	protected ArrayList<Listener> dirtyListeners;
	protected DecisionParametersComposite decisionParamsComp;
	// set while a rename is being pushed to the model, so setInput ignores the resulting reload
	protected boolean renameInProgress = false;
	
	/**
	 * init runs inside this constructor, so any overridden create*Composite method runs before a
	 * subclass's own fields are initialised.
	 */
	public AdversaryComposite(Composite parent, int style) {
		super(parent, style);
		dirtyListeners = new ArrayList<Listener>();
		init();
	}
	
	/**
	 * The sub-panels exist only after init, so this works from the end of the constructor on. The
	 * contains check removes duplicates here only; each sub-panel keeps its own list.
	 */
	public void addDirtyListener(Listener l) {
		if (!dirtyListeners.contains(l))
			dirtyListeners.add(l);
		decisionParamsComp.addDirtyListener(l);
		accessComposite.addDirtyListener(l);
		knowledgeComposite.addDirtyListener(l);
		skillsComposite.addDirtyListener(l);
		goalsComposite.addDirtyListener(l);
	}
	
	protected void notifyDirtyListeners() {
		for (Listener l : dirtyListeners) {
			l.handleEvent(null);
		}
	}
	
	protected void init() {
		this.setLayout(new GridLayout(1, false));
		
		Composite nameComp = new Composite(this, SWT.NONE);
		nameComp.setLayout(new GridLayout(2, false));
		nameComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		Label nameLabel = new Label(nameComp, SWT.RIGHT);
		nameLabel.setText("Name:");
		nameLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		nameText = new Text(nameComp, SWT.SINGLE|SWT.BORDER);
		nameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// Modify fires on every keystroke, and also when refreshDetails calls setText; the name
		// comparison turns that second case into a no-op.
		nameText.addListener(SWT.Modify, new Listener() {

			@Override
			public void handleEvent(Event event) {
				if (adversary != null && !adversary.getName().equals(nameText.getText())) {
					// The flag is raised before the dirty listeners run and lowered only after the
					// model and code-name field are updated, so a setInput call made from a
					// listener is ignored. Otherwise its refreshDetails would call
					// nameText.setText while this handler is still running.
					renameInProgress = true;
					notifyDirtyListeners();
					adversary.setName(nameText.getText());
					// While the default code name is in use, the field is refilled from the model
					// after the rename, so it shows whatever getCodename now returns.
					if (useDefaultCheck.getSelection())
						codeNameText.setText(adversary.getCodename());
					renameInProgress = false;
				}
			}
		});
		
		Composite other = new Composite(this, SWT.NONE);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalIndent = 10;
		other.setLayoutData(gd);
		other.setLayout(new GridLayout(2, false));
		useDefaultCheck = new Button(other, SWT.CHECK);
		useDefaultCheck.setText("Use default code name:");
		useDefaultCheck.setLayoutData(new GridData(SWT.LEFT, SWT.CENTER, false, false, 2, 1));
		useDefaultCheck.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) {
				// The model comparison skips the event when the checkbox already matches the
				// profile, so a selection change caused by refreshDetails marks nothing dirty.
				if (adversary != null && adversary.isUseDefault() != useDefaultCheck.getSelection()) {
					notifyDirtyListeners();
					// Checking the box locks the code-name field; unchecking it lets the user type
					// a custom one.
					codeNameText.setEnabled(!useDefaultCheck.getSelection());
					adversary.setUseDefault(useDefaultCheck.getSelection());
					if (useDefaultCheck.getSelection())
						codeNameText.setText(adversary.getCodename());
				}
			}
		});
		Label codeNameLabel = new Label(other, SWT.RIGHT);
		codeNameLabel.setText("Code Name:");
		codeNameLabel.setLayoutData(new GridData(SWT.RIGHT, SWT.CENTER, false, false));
		codeNameText = new Text(other, SWT.SINGLE|SWT.BORDER);
		codeNameText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// The code name is committed on FocusOut rather than on Modify, so the model changes only
		// once the user leaves the field, and only if the text differs.
		codeNameText.addListener(SWT.FocusOut, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (adversary != null && !adversary.getCodename().equals(codeNameText.getText())) {
					notifyDirtyListeners();
					adversary.setCodename(codeNameText.getText());
				}
			}
		});
		
		expandBar = new ExpandBar(this, SWT.NONE);
		expandBar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));

		ExpandItem swingWeightItem = new ExpandItem(expandBar, SWT.NONE);
		swingWeightItem.setText("Decision Parameters");
		// This item's height is taken from the packed size of its panel; the four list items below
		// use a fixed height of 120 pixels.
		swingWeightItem.setControl(createDecisionParametersComposite(expandBar));
		swingWeightItem.getControl().pack();
		swingWeightItem.setHeight(swingWeightItem.getControl().getSize().y);
		// createImage makes an Image that SWT does not dispose automatically, so the Dispose
		// listener and dispose method below release each item image.
		swingWeightItem.setImage(AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise", "icons/ctxhelp_context_obj.gif").createImage());
		swingWeightItem.setExpanded(true);

		ExpandItem accessItem = new ExpandItem(expandBar, SWT.NONE);
		accessItem.setText("Access");
		accessComposite = createAccessComposite(expandBar, SWT.NONE);
		accessItem.setControl(accessComposite);
		accessItem.setHeight(120);
		accessItem.setImage(AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise", "icons/access.gif").createImage());
		accessItem.setExpanded(true);

		ExpandItem knowledgeItem = new ExpandItem(expandBar, SWT.NONE);
		knowledgeItem.setText("Knowledge");
		knowledgeComposite = createKnowledgeComposite(expandBar, SWT.NONE);
		knowledgeItem.setControl(knowledgeComposite);
		knowledgeItem.setHeight(120);
		knowledgeItem.setImage(AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise", "icons/knowledge.gif").createImage());
		knowledgeItem.setExpanded(true);
		
		ExpandItem skillsItem = new ExpandItem(expandBar, SWT.NONE);
		skillsItem.setText("Skills");
		skillsComposite = createSkillsComposite(expandBar, SWT.NONE);
		skillsItem.setControl(skillsComposite);
		skillsItem.setHeight(120);
		skillsItem.setImage(AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise", "icons/skill.gif").createImage());
		skillsItem.setExpanded(true);
		
		ExpandItem goalsItem = new ExpandItem(expandBar, SWT.NONE);
		goalsItem.setText("Goals");
		goalsComposite = createGoalsComposite(expandBar, SWT.NONE);
		goalsItem.setControl(goalsComposite);
		goalsItem.setHeight(120);
		goalsItem.setImage(AbstractUIPlugin.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise", "icons/goal.gif").createImage());
		goalsItem.setExpanded(true);

		// The item images are also released on the Dispose event, which SWT sends even when a
		// parent is disposed and this composite's dispose method is not called.
		this.addListener(SWT.Dispose, new Listener() {
			@Override
			public void handleEvent(Event event) {
				if (expandBar != null && !expandBar.isDisposed()) {
					ExpandItem[] items = expandBar.getItems();
					for (int x = 0; x < items.length; x++) {
						// The isDisposed check lets this listener run after dispose() below has
						// already released the same images.
						if (items[x].getImage() != null && !items[x].getImage().isDisposed())
							items[x].getImage().dispose();
					}
				}
			}
		});

		this.pack();
	}
	
	/**
	 * Protected factory methods let a subclass supply different sub-panels; whatever they return
	 * is what addDirtyListener, setInput and refreshDetails work with afterwards.
	 */
	protected AccessComposite createAccessComposite(Composite parent, int style) {
		return new AccessComposite(parent, style);
	}
	
	protected KnowledgeComposite createKnowledgeComposite(Composite parent, int style) {
		return new KnowledgeComposite(parent, style);
	}
	
	protected SkillsComposite createSkillsComposite(Composite parent, int style) {
		return new SkillsComposite(parent, style);
	}
	
	protected GoalsComposite createGoalsComposite(Composite parent, int style) {
		return new GoalsComposite(parent, style);
	}
	
	private Composite createDecisionParametersComposite(ExpandBar expandBar) {
		decisionParamsComp = new DecisionParametersComposite(expandBar, SWT.NONE);
		return decisionParamsComp;
	}
	
	@Override
	public void dispose() {
		if (expandBar != null && !expandBar.isDisposed()) {
			ExpandItem[] items = expandBar.getItems();
			for (int x = 0; x < items.length; x++) {
				if (items[x].getImage() != null) 
					items[x].getImage().dispose();
			}
		}
		
		super.dispose();
	}

	public boolean setFocus() {
		return nameText.setFocus();
	}

	/**
	 * With a null profile the fields are blanked, the checkbox is selected and the code-name field
	 * is left enabled; the sub-panels then refresh from whatever input they were given.
	 */
	public void refreshDetails() {
		if (adversary != null) {
			nameText.setText(adversary.getName());
			useDefaultCheck.setSelection(adversary.isUseDefault());
			codeNameText.setEnabled(!useDefaultCheck.getSelection());
			codeNameText.setText(adversary.getCodename());
		} else {
			nameText.setText("");
			useDefaultCheck.setSelection(true);
			codeNameText.setEnabled(true);
			codeNameText.setText("");
		}
		decisionParamsComp.refreshDetails();
		skillsComposite.refreshDetails();
		accessComposite.refreshDetails();
		knowledgeComposite.refreshDetails();
		goalsComposite.refreshDetails();
	}

	public boolean isRenameInProgress() {
		return renameInProgress;
	}

	/**
	 * Sub-panels get the profile before refreshDetails runs, so each one repaints from the new
	 * model and not the old one.
	 */
	public void setInput(AdversaryProfile ap) {
		if (!renameInProgress) {
			adversary = ap;
			decisionParamsComp.setInput(ap);
			skillsComposite.setInput(ap);
			accessComposite.setInput(ap);
			knowledgeComposite.setInput(ap);
			goalsComposite.setInput(ap);
			refreshDetails();
		}
	}
	
	public AdversaryProfile getInput() {
		return adversary;
	}

}
