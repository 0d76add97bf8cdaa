/*
 * Extends the class details form with one row per user input of an OMetricInstance: a read-only
 * combo for choice inputs, a text field for string inputs. loadFromModel rebuilds these rows.
 * inputControls and choices are parallel lists indexed like getInputs(), so row x always belongs
 * to input x. isDirty compares each control with its input's stored value, and saveToModel writes
 * back the name and only the inputs that differ. Elements that are not OMetricInstance get no rows
 * and are never saved here.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.composites.metric;

import edu.illinois.mobius.atomic.advise.meta.models.OMetricInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputChoiceInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputClass;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputInstance;
import edu.illinois.mobius.atomic.advise.meta.models.UserInputStringInstance;
import edu.illinois.mobius.core.ontology.models.ODependentObjectInstance;
import edu.illinois.mobius.core.ontology.ui.composites.ClassDetailsComposite;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Details of a metric of an ADVISE-Meta model: its name and the values of its user inputs, a text
 * for each string input and a choice among the allowed instances for each choice input.
 */
public class MetricInstanceDetailsComposite extends ClassDetailsComposite
{
	private Composite inputsComp;

	/**
	 * Row controls in getInputs() order; the shared index is the only link between a control and
	 * its input.
	 */
	private List<Control> inputControls;

	/**
	 * For each row, the list the combo was filled from, or null for a text row; combo index i maps
	 * back to choices.get(x).get(i).
	 */
	private List<EList<ODependentObjectInstance>> choices;

	public MetricInstanceDetailsComposite(Composite parent, int style)
	{
		super(parent, style);
	}

	@Override
	protected void createContents()
	{
		super.createContents();
		// The input rows span both columns of rootComp, below the fields the superclass creates.
		inputsComp = new Composite(rootComp, SWT.NONE);
		GridLayout gl = new GridLayout(2, false);
		gl.marginWidth = gl.marginHeight = 0;
		inputsComp.setLayout(gl);
		inputsComp.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false, 2, 1));
	}

	private EList<UserInputInstance> getInputs()
	{
		// A non-metric element yields a fresh empty list, so no rows are built or compared.
		if (element instanceof OMetricInstance)
			return ((OMetricInstance) element).getUserInputs();
		return new BasicEList<UserInputInstance>();
	}

	@Override
	public void loadFromModel()
	{
		// isDirty returns false while this flag is set, so filling texts and selections below is
		// not counted as an edit.
		loadInProgress = true;
		super.loadFromModel();
		// Old rows are disposed and both lists recreated, so a reload for another metric keeps
		// nothing from the previous one.
		for (Control c : inputsComp.getChildren())
			c.dispose();
		inputControls = new ArrayList<Control>();
		choices = new ArrayList<EList<ODependentObjectInstance>>();
		for (UserInputInstance ui : getInputs()) {
			UserInputClass uic = (UserInputClass) ui.getOClass();
			Label lbl = new Label(inputsComp, SWT.RIGHT);
			lbl.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
			lbl.setText(uic.getLabel() + ":");
			if (uic.getInstructions() != null && uic.getInstructions().length() > 0)
				lbl.setToolTipText(uic.getInstructions());
			Control c;
			EList<ODependentObjectInstance> possible = null;
			// Any input that is not a choice instance is handled as a string input.
			if (ui instanceof UserInputChoiceInstance) {
				possible = ((UserInputChoiceClass) uic).getPossibleDependentObjectInstances();
				Combo cb = new Combo(inputsComp, SWT.READ_ONLY | SWT.DROP_DOWN);
				for (ODependentObjectInstance i : possible)
					cb.add(i.getLongName());
				// For possible [A, B, C] and value B, the index is 1; a value missing from the
				// list gives -1, which Combo.select ignores, so the combo starts with no
				// selection.
				cb.select(possible.indexOf(((UserInputChoiceInstance) ui).getValue()));
				cb.addListener(SWT.Selection, dirtyListener);
				c = cb;
			} else {
				String v = ((UserInputStringInstance) ui).getValue();
				Text t = new Text(inputsComp, SWT.BORDER);
				// A null value is shown as empty text.
				t.setText(v == null ? "" : v);
				t.addListener(SWT.Modify, dirtyListener);
				c = t;
			}
			c.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			inputControls.add(c);
			// Text rows add null here to keep the lists aligned.
			choices.add(possible);
		}
		// A full re-layout is needed because the rows were added after the form was laid out.
		rootComp.layout(true, true);
		loadInProgress = false;
	}

	private boolean isInputDirty(int x)
	{
		UserInputInstance ui = getInputs().get(x);
		if (ui instanceof UserInputChoiceInstance) {
			int i = ((Combo) inputControls.get(x)).getSelectionIndex();
			// No selection counts as null. The comparison is by identity, so only picking a
			// different instance object makes the row dirty.
			Object chosen = i < 0 ? null : choices.get(x).get(i);
			return chosen != ((UserInputChoiceInstance) ui).getValue();
		}
		String v = ((UserInputStringInstance) ui).getValue();
		// A null value and empty text count as equal, so an untouched empty field for an unset
		// input is not dirty.
		return !((Text) inputControls.get(x)).getText().equals(v == null ? "" : v);
	}

	@Override
	public boolean isDirty()
	{
		if (loadInProgress)
			return false;
		boolean isDirty = super.isDirty();
		// inputControls is null before the first load; the loop stops at the first dirty row.
		if (element instanceof OMetricInstance && inputControls != null)
			for (int x = 0; x < inputControls.size() && !isDirty; x++)
				isDirty = isInputDirty(x);
		return isDirty;
	}

	@Override
	public void saveToModel()
	{
		// Nothing is written while loading or when no field differs from the model.
		if (loadInProgress || !(element instanceof OMetricInstance) || !isDirty())
			return;
		OMetricInstance mi = (OMetricInstance) element;
		String oldName = mi.getName();
		// The name is always written, but listeners hear of a rename only when the text actually
		// changed.
		mi.setName(nameTxt.getText());
		if (!nameTxt.getText().equals(oldName))
			notifyElementNameChanged(mi.getName());
		// Only changed rows are written, so untouched inputs get no setValue call; an edited text
		// is stored as typed, even when it is empty.
		for (int x = 0; x < inputControls.size(); x++) {
			if (!isInputDirty(x))
				continue;
			UserInputInstance ui = getInputs().get(x);
			if (ui instanceof UserInputChoiceInstance) {
				// Clearing the selection is impossible in a read-only combo, but a row that
				// started unselected and stays dirty would store null.
				int i = ((Combo) inputControls.get(x)).getSelectionIndex();
				((UserInputChoiceInstance) ui).setValue(i < 0 ? null : choices.get(x).get(i));
			} else {
				((UserInputStringInstance) ui).setValue(((Text) inputControls.get(x)).getText());
			}
		}
	}
}
