/*
 * Edits the outcomes of one Step. A spinner sets how many outcomes exist, a read-only combo picks
 * which one is shown, and the name, probability, detection and effects fields write their text
 * straight into that outcome. A table lists the nodes joined to the step by arcs, and opening a
 * row inserts that node's Mark() call into the effects text. The composite registers itself as a
 * listener on the shown outcome only, so model changes flow back into the fields, and
 * repopOutcomeData moves that registration whenever the shown outcome changes. setStep has to run
 * before the spinner, combo or text handlers fire, since they read step or currentOutcome.
 */
package edu.illinois.mobius.atomic.advise.views;

import edu.illinois.mobius.atomic.advise.models.AEGNode;
import edu.illinois.mobius.atomic.advise.models.AdviseFactory;
import edu.illinois.mobius.atomic.advise.models.Arc;
import edu.illinois.mobius.atomic.advise.models.IOutcomeListener;
import edu.illinois.mobius.atomic.advise.models.Outcome;
import edu.illinois.mobius.atomic.advise.models.Step;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.AssertionFailedException;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IOpenListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.OpenEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

public class OutcomesComposite extends Composite implements IOutcomeListener {
    
    /**
     * Holds the wanted outcome count, limited to 1 through 20 in createPart.
     */
    private Spinner numOutSpinner;
    /**
     * Lists outcome names, and the selected name is used as the key into the step's outcome map.
     */
    private Combo outcomeCombo;
    /**
     * Step being edited, null until setStep is called.
     */
    private Step step;
    private Text outcomeName;
    private StyledText effects, detect;
    private TableViewer availTV;
    private StyledText outcomeProbabilityText;
    /**
     * Outcome whose values fill the detail fields and whose listener list holds this composite;
     * every text Modify handler writes into it.
     */
    private Outcome currentOutcome;

    public OutcomesComposite(Composite parent, int style) {
        super(parent, style);
        createPart();
    }
    
    /**
     * Replaces the step being edited: detaches from the old outcome, fills the combo with the
     * step's outcome names in sorted order, sets the spinner to their count, shows the first name
     * and feeds the step to the table. The step needs at least one outcome, because items[0] is
     * read.
     */
    public void setStep(Step step) {
        this.step = step;
        
        String[] items = new String[step.getOutcomes().size()];
        int x = 0;
        for (Outcome o : step.getOutcomes().values())
            items[x++] = o.getName();
        // Sorts ignoring case first and breaks ties by exact comparison, so alpha, beta, Beta sort
        // as alpha, Beta, beta, because 'B' comes before 'b'.
        Arrays.sort(items, new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                int compVal = o1.toLowerCase().compareTo(o2.toLowerCase());
                if (compVal == 0)
                    compVal = o1.compareTo(o2);
                return compVal;
            }
        });
        if (currentOutcome != null)
            currentOutcome.getListeners().remove(this);
        // Cleared after detaching so repopOutcomeData does not detach the old outcome a second
        // time.
        currentOutcome = null;
        outcomeCombo.setItems(items);
        outcomeCombo.select(0);
        // The spinner now equals the outcome count, so a commit at this point computes a
        // difference of 0 and changes nothing.
        numOutSpinner.setSelection(items.length);
        repopOutcomeData(items[0]);
        try {
            this.availTV.setInput(step);
        } catch (AssertionFailedException e1) {
            e1.printStackTrace();
        }
    }
    
    /**
     * Adds or removes outcomes until the step has num of them. difference is the current count
     * minus num: a positive value removes entries from the end of the combo, and a negative value
     * appends new ones. Example: 2 outcomes and num 4 give difference -2, so Outcome 3 and Outcome
     * 4 are added. With 4 outcomes and num 2, the last two combo entries are removed.
     */
    private void outcomeSpinnerChanged(int num) {
        int difference = this.step.getOutcomes().size() - num;
        while (difference != 0) {
            if (difference > 0) {
                // Removal goes by the combo's last entry, which after setStep or a rename is the
                // last name in sorted order, not necessarily the newest outcome.
                int lastIndex = outcomeCombo.getItemCount() - 1;
                String lastOne = outcomeCombo.getItem(lastIndex);
                int currentSelection = outcomeCombo.getSelectionIndex();
                Outcome o = step.getOutcomes().get(lastOne);
                // Detached before removal so the removed outcome no longer calls back into this
                // composite.
                o.getListeners().remove(this);
                step.removeOutcome(o);
                // If the shown outcome is the one being removed, its predecessor is shown first,
                // so the fields never stay bound to a removed outcome. Outcomes are removed only
                // down to the spinner's selection, whose minimum of 1 keeps lastIndex - 1 from
                // going below 0.
                if (currentSelection == lastIndex) {
                    outcomeCombo.select(lastIndex - 1);
                    repopOutcomeData(outcomeCombo.getItem(lastIndex - 1));
                }
                outcomeCombo.remove(lastIndex);
                difference--;
            }
            else if (difference < 0) {
                // Names are numbered from the combo's item count, so with 3 items the new outcome
                // is Outcome 4.
                String newName = "Outcome "+(outcomeCombo.getItemCount()+1);
                Outcome o = AdviseFactory.eINSTANCE.createOutcome();
                o.setName(newName);
                // New outcomes start with probability and detection code that returns 0, and with
                // empty effects.
                o.setProbability("return 0;");
                o.setDetection("return 0;");
                o.setEffects("");
                step.addOutcome(o);
                // Appended at the end without re-sorting and without changing the current
                // selection.
                outcomeCombo.add(newName);
                difference++;
            }
        }
    }
    
    /**
     * Builds the widgets in grid order and wires each one to the model: the spinner to
     * outcomeSpinnerChanged, the combo to repopOutcomeData, and each text field to the matching
     * setter on currentOutcome.
     */
    private void createPart() {
        this.setLayout(new GridLayout(2, false));
        Label numOutLabel = new Label(this, SWT.LEFT);
        numOutLabel.setText("Number of Outcomes:");
        numOutSpinner = new Spinner(this, SWT.BORDER);
        numOutSpinner.setMinimum(1);
        numOutSpinner.setMaximum(20);
        numOutSpinner.setIncrement(1);
        numOutSpinner.addModifyListener(new ModifyListener() {
            public void modifyText(ModifyEvent e) {
                // Taking focus here means a FocusOut will follow later, so commitListener still
                // gets to apply a smaller count.
                if (!numOutSpinner.isFocusControl())
                    numOutSpinner.setFocus();
                // Text that does not parse as an integer changes nothing. A smaller count waits
                // until the spinner loses focus or Enter is pressed, so partly typed text does
                // not remove outcomes.
                int value;
                try {
                    value = Integer.parseInt(numOutSpinner.getText());
                } catch (Exception ex) {
                    return;
                }
                if (value >= step.getOutcomes().size())
                    outcomeSpinnerChanged(value);
            }
        });
        // Applies the spinner value in either direction when the user leaves the spinner or
        // presses Enter, including the smaller counts that the modify listener holds back.
        Listener commitListener = new Listener() {
            @Override
            public void handleEvent(Event event) {
                outcomeSpinnerChanged(numOutSpinner.getSelection());
            }
        };
        numOutSpinner.addListener(SWT.FocusOut, commitListener);
        numOutSpinner.addListener(SWT.DefaultSelection, commitListener);
        
        Label outcomeLabel = new Label(this, SWT.LEFT);
        outcomeLabel.setText("Outcome:");
        GridData gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        // Read-only, so the text passed to repopOutcomeData is one of the listed names.
        outcomeCombo = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
        outcomeCombo.addListener(SWT.Selection, new Listener() {
            @Override
            public void handleEvent(Event event) {
                repopOutcomeData(outcomeCombo.getText());
            }
        });
        outcomeCombo.setLayoutData(gd);
        
        Group group = new Group(this, SWT.BORDER);
        group.setText("Outcome Details");
        gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        gd.horizontalSpan = 2;
        group.setLayoutData(gd);
        group.setLayout(new GridLayout(1, false));
        Composite nameComp = new Composite(group, SWT.NONE);
        gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        nameComp.setLayoutData(gd);
        nameComp.setLayout(new GridLayout(2, false));
        Label outcomeNameLabel = new Label(nameComp, SWT.LEFT);
        outcomeNameLabel.setText("Name:");
        this.outcomeName = new Text(nameComp, SWT.BORDER);
        gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        this.outcomeName.setLayoutData(gd);
        outcomeName.addListener(SWT.Modify, new Listener() {
            @Override
            public void handleEvent(Event event) {
                // Writes only on a real difference. When repopOutcomeData sets the field to the
                // outcome's own name, the check fails and nothing is written back; the other three
                // fields use the same guard.
                if (!currentOutcome.getName().equals(outcomeName.getText())) {
                    currentOutcome.setName(outcomeName.getText());
                }
            }
        });
        
        Label outcomeProbabilityLabel = new Label(group, SWT.LEFT);
        outcomeProbabilityLabel.setText("Outcome Probability:");
        this.outcomeProbabilityText = new StyledText(group, SWT.BORDER | SWT.V_SCROLL);
        gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        gd.heightHint = 70;
        this.outcomeProbabilityText.setLayoutData(gd);
        this.outcomeProbabilityText.addListener(SWT.Modify, new Listener() {
            @Override
            public void handleEvent(Event event) {
                if (!currentOutcome.getProbability().equals(outcomeProbabilityText.getText()))
                    currentOutcome.setProbability(outcomeProbabilityText.getText());
            }
        });
        
        Label detectProbabilityLabel = new Label(group, SWT.LEFT);
        detectProbabilityLabel.setText("Detection Probability:");
        this.detect = new StyledText(group, SWT.BORDER | SWT.V_SCROLL);
        gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        gd.heightHint = 70;
        this.detect.setLayoutData(gd);
        this.detect.addListener(SWT.Modify, new Listener() {
            @Override
            public void handleEvent(Event event) {
                if (!detect.getText().equals(currentOutcome.getDetection()))
                    currentOutcome.setDetection(detect.getText());
            }
        });
        
        Label availLbl = new Label(group, SWT.LEFT);
        availLbl.setText("Available Objects:");
        this.availTV = new TableViewer(group, SWT.BORDER | SWT.V_SCROLL | SWT.FULL_SELECTION);
        availTV.getTable().setLinesVisible(true);
        availTV.getTable().setHeaderVisible(true);
        availTV.setContentProvider(new StepContentProvider());
        // Opening a row inserts codename->Mark() at the effects caret, then puts the caret
        // codename length plus 8 past the selection start, 8 being the length of ->Mark().
        // Example: codename N1 inserts N1->Mark(), 10 characters, and the caret moves 10 to the
        // right.
        availTV.addOpenListener(new IOpenListener() {
            public void open(OpenEvent event) {
                ISelection selection = event.getSelection();
                if (selection != null && selection instanceof IStructuredSelection) {
                    IStructuredSelection sel = (IStructuredSelection) selection;
                    String codeName = ((AEGNode)sel.getFirstElement()).getCodename();
                    effects.insert(codeName+"->Mark()");
                    effects.setSelection(effects.getSelection().x + codeName.length() + 8);
                    effects.setFocus();
                }                    
            }
        });
        gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        gd.heightHint = 100;
        availTV.getTable().setLayoutData(gd);
        TableViewerColumn nameColumn = new TableViewerColumn(availTV, SWT.NONE);
        nameColumn.getColumn().setWidth(200);
        nameColumn.getColumn().setMoveable(true);
        nameColumn.getColumn().setText("Name");
        // Each element is cast to AEGNode, which matches the array StepContentProvider returns.
        nameColumn.setLabelProvider(new CellLabelProvider() {
            public void update(ViewerCell cell) {
                cell.setImage(((AEGNode)cell.getElement()).getIcon());
                cell.setText(((AEGNode)cell.getElement()).getName());    
            }
        });
        // Compares names case-sensitively with String.compareTo, so uppercase initials sort before
        // lowercase ones, for example Zeta before alpha.
        new ColumnViewerSorter(availTV, nameColumn) {
            protected int doCompare(Viewer viewer, Object e1, Object e2) {
                AEGNode n1 = (AEGNode)e1;
                AEGNode n2 = (AEGNode)e2;
                return n1.getName().compareTo(n2.getName());
            }
        };
        TableViewerColumn codeNameColumn = new TableViewerColumn(availTV, SWT.NONE);
        codeNameColumn.getColumn().setWidth(200);
        codeNameColumn.getColumn().setMoveable(true);
        codeNameColumn.getColumn().setText("Code Name");
        codeNameColumn.setLabelProvider(new CellLabelProvider() {
            public void update(ViewerCell cell) {
                cell.setText(((AEGNode)cell.getElement()).getCodename());
            }
        });
        // Same case-sensitive ordering, applied to code names.
        new ColumnViewerSorter(availTV, codeNameColumn) {
            protected int doCompare(Viewer viewer, Object e1, Object e2) {
                AEGNode n1 = (AEGNode)e1;
                AEGNode n2 = (AEGNode)e2;
                return n1.getCodename().compareTo(n2.getCodename());
            }
        };
        
        Label effectsLbl = new Label(group, SWT.NONE);
        effectsLbl.setText("Effects:");
        this.effects = new StyledText(group, SWT.BORDER);
        gd = new GridData(GridData.FILL, GridData.FILL, true, false);
        gd.heightHint = 100;
        effects.setLayoutData(gd);
        effects.addListener(SWT.Modify, new Listener() {
            @Override
            public void handleEvent(Event event) {
                if (!effects.getText().equals(currentOutcome.getEffects())) {
                    currentOutcome.setEffects(effects.getText());
                }
            }
        });
    }
    
    /**
     * Shows the outcome with the given name, and falls back to the first entry of the step's
     * outcome map when that name is not found. currentOutcome and the listener registration switch
     * before any field is set, so the Modify handlers fired by setText compare against the new
     * outcome and write nothing back.
     */
    protected void repopOutcomeData(String text) {
        Outcome o = step.getOutcomes().get(text);
        if (o == null)
            o = step.getOutcomes().get(0).getValue();
        if (currentOutcome != null)
            currentOutcome.getListeners().remove(this);
        currentOutcome = o;
        currentOutcome.getListeners().add(this);
        this.outcomeName.setText(currentOutcome.getName());
        this.outcomeProbabilityText.setText(o.getProbability());
        this.detect.setText(o.getDetection());
        this.effects.setText(o.getEffects());
    }

    /**
     * Rows are the sources of the step's incoming arcs followed by the targets of its outgoing
     * arcs. A node joined by several arcs appears once per arc, so 2 incoming arcs and 1 outgoing
     * arc give a 3-entry array.
     */
    private class StepContentProvider implements IStructuredContentProvider {

        @Override
        public Object[] getElements(Object inputElement) {
            Step s = (Step)inputElement;
            List<Arc> inArcs = s.getTargetArcs();
            List<Arc> outArcs = s.getSourceArcs();
            AEGNode[] nodes = new AEGNode[inArcs.size()+outArcs.size()];
            Iterator<Arc> iter = inArcs.iterator();
            int x = 0;
            while (iter.hasNext()) {
                nodes[x++] = iter.next().getSource();
            }
            iter = outArcs.iterator();
            while (iter.hasNext()) {
                nodes[x++] = iter.next().getTarget();
            }
            return nodes;
        }

        @Override
        public void dispose() {
        }

        @Override
        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
        }

    }
    
    // EObject methods are stubbed out; this composite carries no model state.
    @Override
    public EClass eClass() {
        return null;
    }

    @Override
    public Resource eResource() {
        return null;
    }

    @Override
    public EObject eContainer() {
        return null;
    }

    @Override
    public EStructuralFeature eContainingFeature() {
        return null;
    }

    @Override
    public EReference eContainmentFeature() {
        return null;
    }

    @Override
    public EList<EObject> eContents() {
        return null;
    }

    @Override
    public TreeIterator<EObject> eAllContents() {
        return null;
    }

    @Override
    public boolean eIsProxy() {
        return false;
    }

    @Override
    public EList<EObject> eCrossReferences() {
        return null;
    }

    @Override
    public Object eGet(EStructuralFeature feature) {
        return null;
    }

    @Override
    public Object eGet(EStructuralFeature feature, boolean resolve) {
        return null;
    }

    @Override
    public void eSet(EStructuralFeature feature, Object newValue) {
    }

    @Override
    public boolean eIsSet(EStructuralFeature feature) {
        return false;
    }

    @Override
    public void eUnset(EStructuralFeature feature) {
    }

    @Override
    public Object eInvoke(EOperation operation, EList<?> arguments) throws InvocationTargetException {
        return null;
    }

    @Override
    public EList<Adapter> eAdapters() {
        return null;
    }

    @Override
    public boolean eDeliver() {
        return false;
    }

    @Override
    public void eSetDeliver(boolean deliver) {
    }

    @Override
    public void eNotify(Notification notification) {
    }

    /**
     * Mirrors a rename into the combo, reading currentOutcome rather than the outcome argument: it
     * replaces the selected entry, re-sorts with the same case rule as setStep, and reselects the
     * renamed entry by matching its text. Example: renaming Outcome 1 to Zed in [Outcome 1,
     * Outcome 2] gives [Outcome 2, Zed] with index 1 selected. Nothing changes when the entry
     * already matches.
     */
    @Override
    public void handleOutcomeNameChanged(Outcome outcome, String oldName) {
        int currentSelection = outcomeCombo.getSelectionIndex();
        if (!outcomeCombo.getItem(currentSelection).equals(currentOutcome.getName())) {
            outcomeCombo.setItem(currentSelection, currentOutcome.getName());
            String[] items = outcomeCombo.getItems();
            String itemStr = items[currentSelection];
            Arrays.sort(items, new Comparator<String>() {
                @Override
                public int compare(String o1, String o2) {
                    int compVal = o1.toLowerCase().compareTo(o2.toLowerCase());
                    if (compVal == 0)
                        compVal = o1.compareTo(o2);
                    return compVal;
                }
            });
            outcomeCombo.setItems(items);
            for (int x = 0; x < items.length; x++) {
                if (itemStr.equals(items[x])) {
                    outcomeCombo.select(x);
                    break;
                }
            }
        }
    }
    
    @Override
    public void handleOutcomeProbabilityChanged(Outcome outcome) {
        // Replaces the text only when it differs from the model, and restores the prior selection
        // range so the caret stays in place after the text is swapped.
        if (!this.outcomeProbabilityText.getText().equals(currentOutcome.getProbability())) {
            Point pos = outcomeProbabilityText.getSelection();
            outcomeProbabilityText.setText(currentOutcome.getProbability());
            outcomeProbabilityText.setSelection(pos);
        }
    }

    @Override
    public void handleOutcomeDetectionChanged(Outcome outcome) {
        if (!detect.getText().equals(currentOutcome.getDetection()))
            detect.setText(currentOutcome.getDetection());
    }

    @Override
    public void handleOutcomeEffectsChanged(Outcome outcome) {
        if (!effects.getText().equals(currentOutcome.getEffects())) {
            Point pos = effects.getSelection();
            effects.setText(currentOutcome.getEffects());
            effects.setSelection(pos);
        }
    }

    @Override
    public void handleOutcomeParentChanged(Outcome outcome) {
    }
    
}
