/*
 * Builds a generic edit form by reflecting over the element's EClass. setInput rebuilds the rows
 * only when the class changes, then loadFromModel fills each widget and records, for each
 * reference, the candidate classes in the order they were listed. widgetValue maps widget indices
 * back through that same list, so the two must stay in step. isDirty compares widget and model
 * feature by feature. saveToModel writes the differing features while the ontology's saving is
 * off, then reloads.
 */
package edu.illinois.mobius.core.ontology.ui.composites;

import edu.illinois.mobius.core.ontology.models.OClass;
import edu.illinois.mobius.core.ontology.models.OComponentClass;
import edu.illinois.mobius.core.ontology.models.OOntology;
import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.OntologyPackage;
import edu.illinois.mobius.core.projects.models.Distribution;
import edu.illinois.mobius.core.projects.models.ProjectsPackage;
import edu.illinois.mobius.core.projects.ui.widgets.DistributionSelectionComposite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Form for any ontology element without a form of its own: one row per stored, changeable feature
 * of its EClass. Texts hold strings and numbers, check boxes booleans, drop-downs enum literals and
 * single references to ontology classes, check tables lists of such references, a distribution
 * selector a contained distribution. Other contained elements are edited through the tree.
 */
public class ElementDetailsComposite extends OntologyElementComposite {

	/**
	 * These features are left off the form even when they pass every other test in isShown.
	 */
	private static final List<EStructuralFeature> HIDDEN = Arrays.<EStructuralFeature> asList(
			OntologyPackage.Literals.OATTRIBUTE_CLASS__WRAPPERS, OntologyPackage.Literals.OPACKAGE__VERSION);

	/**
	 * The EClass the current rows were built for; setInput skips the rebuild when a new element
	 * has the same class.
	 */
	private EClass shownClass;

	/**
	 * Maps each feature to its widget in getEAllStructuralFeatures order, which is also the order
	 * of the label/widget pairs in the grid.
	 */
	private Map<EStructuralFeature, Control> rows = new LinkedHashMap<EStructuralFeature, Control>();

	/**
	 * Holds the candidates last listed for each shown reference. Combo index i is candidate i-1,
	 * because index 0 is the empty entry. Table row i is candidate i.
	 */
	private Map<EStructuralFeature, List<EObject>> candidates = new LinkedHashMap<EStructuralFeature, List<EObject>>();

	public ElementDetailsComposite(Composite parent, int style) {
		super(parent, style);
	}

	@Override
	public void setInput(EObject element) {
		this.element = element;
		// With a null element the old rows stay, and loadFromModel only disables them.
		if (element != null && element.eClass() != shownClass)
			createRows(element.eClass());
		loadFromModel();
	}

	private boolean isShown(EStructuralFeature f) {
		// A shown attribute must be single-valued and of a data type. A shown reference is either
		// one contained Distribution or a non-containment, non-container reference to an ontology
		// class.
		if (!f.isChangeable() || f.isTransient() || f.isDerived() || HIDDEN.contains(f))
			return false;
		if (f instanceof EAttribute)
			return !f.isMany() && f.getEType() instanceof EDataType;
		EReference r = (EReference) f;
		if (r.isContainment() && !r.isMany() && r.getEReferenceType() == ProjectsPackage.Literals.DISTRIBUTION)
			return true;
		return !r.isContainment() && !r.isContainer()
				&& OntologyPackage.Literals.OCLASS.isSuperTypeOf(r.getEReferenceType());
	}

	private void createRows(EClass ec) {
		// The old controls are disposed first because the two-column grid places children in
		// creation order, so any leftovers would shift every later label/widget pair.
		for (Control c : rootComp.getChildren())
			c.dispose();
		rows.clear();
		candidates.clear();
		shownClass = ec;
		for (EStructuralFeature f : ec.getEAllStructuralFeatures()) {
			if (!isShown(f))
				continue;
			Label lbl = new Label(rootComp, SWT.RIGHT);
			lbl.setText(displayName(f) + ":");
			Control c;
			// Distribution selectors and check tables are taller than one line, so their labels
			// are aligned to the top.
			if (isDistribution(f)) {
				lbl.setLayoutData(new GridData(SWT.END, SWT.TOP, false, false));
				DistributionSelectionComposite d = new DistributionSelectionComposite(rootComp, SWT.NONE);
				d.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
				d.addListener(SWT.Modify, dirtyListener);
				c = d;
			} else if (f instanceof EReference && f.isMany()) {
				lbl.setLayoutData(new GridData(SWT.END, SWT.TOP, false, false));
				Table t = new Table(rootComp, SWT.CHECK | SWT.BORDER | SWT.V_SCROLL);
				GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
				gd.heightHint = 100;
				t.setLayoutData(gd);
				t.addListener(SWT.Selection, dirtyListener);
				c = t;
			} else {
				lbl.setLayoutData(new GridData(SWT.END, SWT.CENTER, false, false));
				// Single references and enums both use read-only combos. Only a reference combo
				// gets an empty first entry (added in loadFromModel) that stands for no value.
				if (f instanceof EReference || f.getEType() instanceof EEnum) {
					Combo cb = new Combo(rootComp, SWT.READ_ONLY | SWT.DROP_DOWN);
					cb.addListener(SWT.Selection, dirtyListener);
					c = cb;
				} else if (isBoolean(f)) {
					Button b = new Button(rootComp, SWT.CHECK);
					b.addListener(SWT.Selection, dirtyListener);
					c = b;
				} else {
					Text t = new Text(rootComp, SWT.BORDER);
					t.addListener(SWT.Modify, dirtyListener);
					c = t;
				}
				c.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
			}
			rows.put(f, c);
		}
		// Lays out all descendants again so the newly created rows get sizes.
		rootComp.layout(true, true);
	}

	private static boolean isDistribution(EStructuralFeature f) {
		return f.getEType() == ProjectsPackage.Literals.DISTRIBUTION;
	}

	private static boolean isBoolean(EStructuralFeature f) {
		Class<?> ic = f.getEType().getInstanceClass();
		return ic == boolean.class || ic == Boolean.class;
	}

	/** "isSymmetric" gives "Is Symmetric", "elementClass" gives "Element Class". */
	private static String displayName(EStructuralFeature f) {
		String n = f.getName();
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < n.length(); i++) {
			char ch = n.charAt(i);
			if (i == 0)
				sb.append(Character.toUpperCase(ch));
			else {
				// An uppercase letter starts a new word and everything else is copied as is. For
				// example, "aB2c" gives "A B2c".
				if (Character.isUpperCase(ch))
					sb.append(' ');
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	private List<EObject> findCandidates(EReference r) {
		List<EObject> ret = new ArrayList<EObject>();
		// Candidates come from the OOntology at the root of the element's containment tree; an
		// element outside one gets none. The element itself is excluded, so it is never offered as
		// its own reference.
		EObject root = EcoreUtil.getRootContainer(element);
		if (root instanceof OOntology)
			for (OClass c : ((OOntology) root).getAllClasses())
				if (c != element && r.getEReferenceType().isInstance(c))
					ret.add(c);
		return ret;
	}

	private static String nameOf(EObject o) {
		return o instanceof OClass ? ((OClass) o).getName() : String.valueOf(o);
	}

	@Override
	public void loadFromModel() {
		// Filling the widgets fires Modify and Selection events. The flag stops dirtyListener from
		// reporting them as edits or autosaving widgets that are only half filled.
		loadInProgress = true;
		for (Map.Entry<EStructuralFeature, Control> row : rows.entrySet()) {
			EStructuralFeature f = row.getKey();
			Control c = row.getValue();
			c.setEnabled(element != null);
			if (element == null)
				continue;
			Object v = element.eGet(f);
			if (isDistribution(f)) {
				// A null distribution leaves the selector showing whatever it held before.
				if (v != null)
					((DistributionSelectionComposite) c).setModel((Distribution) v);
			} else if (f instanceof EReference) {
				List<EObject> cands = findCandidates((EReference) f);
				// Recomputed on every load and stored, so widgetValue maps indices back to exactly
				// the objects that were listed.
				candidates.put(f, cands);
				if (f.isMany()) {
					Table t = (Table) c;
					t.removeAll();
					for (EObject o : cands) {
						TableItem ti = new TableItem(t, SWT.NONE);
						ti.setText(nameOf(o));
						ti.setChecked(((List<?>) v).contains(o));
					}
				} else {
					Combo cb = (Combo) c;
					cb.removeAll();
					cb.add("");
					for (EObject o : cands)
						cb.add(nameOf(o));
					// indexOf returns -1 for null or for a value not among the candidates, which
					// selects the empty entry 0; candidate k sits at k+1.
					cb.select(cands.indexOf(v) + 1);
				}
			} else if (f.getEType() instanceof EEnum) {
				Combo cb = (Combo) c;
				EEnum en = (EEnum) f.getEType();
				cb.removeAll();
				for (int i = 0; i < en.getELiterals().size(); i++)
					cb.add(en.getELiterals().get(i).getName());
				// The value is looked up by its literal string. A null value clears the selection
				// with -1.
				cb.select(v == null ? -1 : en.getELiterals().indexOf(en.getEEnumLiteralByLiteral(v.toString())));
			} else if (c instanceof Button) {
				((Button) c).setSelection(Boolean.TRUE.equals(v));
			} else {
				((Text) c).setText(v == null ? "" : EcoreUtil.convertToString((EDataType) f.getEType(), v));
			}
		}
		loadInProgress = false;
	}

	/**
	 * The value the widget of <tt>f</tt> shows, in the feature's type. A text that does not read as
	 * the feature's type gives the text itself.
	 */
	private Object widgetValue(EStructuralFeature f) {
		Control c = rows.get(f);
		if (isDistribution(f))
			return ((DistributionSelectionComposite) c).getModel();
		if (f instanceof EReference) {
			List<EObject> cands = candidates.get(f);
			if (f.isMany()) {
				List<EObject> ret = new ArrayList<EObject>();
				TableItem[] items = ((Table) c).getItems();
				for (int i = 0; i < items.length; i++)
					if (items[i].getChecked())
						ret.add(cands.get(i));
				return ret;
			}
			int i = ((Combo) c).getSelectionIndex();
			// Index 0 (the empty entry) and -1 (no selection) both mean no reference.
			return i <= 0 ? null : cands.get(i - 1);
		}
		if (f.getEType() instanceof EEnum) {
			int i = ((Combo) c).getSelectionIndex();
			return i < 0 ? null : ((EEnum) f.getEType()).getELiterals().get(i).getInstance();
		}
		if (c instanceof Button)
			return ((Button) c).getSelection();
		String s = ((Text) c).getText();
		if (f.getEType() == EcorePackage.Literals.ESTRING)
			return s;
		try {
			// A text that does not parse, such as "abc" for an integer feature, comes back as the
			// string itself; saveToModel then skips the feature.
			return EcoreUtil.createFromString((EDataType) f.getEType(), s);
		} catch (RuntimeException e) {
			return s;
		}
	}

	private boolean isFeatureDirty(EStructuralFeature f) {
		Object w = widgetValue(f);
		Object v = element.eGet(f);
		if (f.isMany())
			return !new HashSet<Object>((List<?>) w).equals(new HashSet<Object>((List<?>) v));
		if (isDistribution(f))
			return v == null || !EcoreUtil.equals((EObject) w, (EObject) v);
		// An empty text matches both an empty string and a null value, so clearing a field of an
		// unset feature is not an edit.
		if (v instanceof String && w instanceof String && ((String) w).isEmpty())
			return !((String) v).isEmpty();
		if (v == null && "".equals(w))
			return false;
		return w == null ? v != null : !w.equals(v);
	}

	@Override
	public boolean isDirty() {
		if (element == null)
			return false;
		for (EStructuralFeature f : rows.keySet())
			if (isFeatureDirty(f))
				return true;
		return false;
	}

	@SuppressWarnings("unchecked")
	@Override
	public void saveToModel() {
		// Skipping while a load is in progress avoids writing widget contents that are only being
		// refilled.
		if (element == null || loadInProgress || !isDirty())
			return;
		OPackage pack = getPackage();
		OOntology ont = pack == null ? null : pack.getOntology();
		// Saving stays off while the features are written. It is turned back on, followed by one
		// preferences save, only when this method turned it off. If there is no ontology, or
		// saving was already off, the existing state is left as it is.
		boolean saveAlreadyDisabled = ont == null || ont.isSaveDisabled();
		if (!saveAlreadyDisabled)
			ont.setSaveDisabled(true);
		String newName = null;
		for (EStructuralFeature f : rows.keySet()) {
			if (!isFeatureDirty(f))
				continue;
			Object w = widgetValue(f);
			if (f.isMany()) {
				List<EObject> wanted = (List<EObject>) w;
				EList<EObject> list = (EList<EObject>) element.eGet(f);
				// Removals loop over a copy, so the live list can shrink during the loop. Parent
				// components are changed through OComponentClass's own methods rather than through
				// the list.
				boolean parents = f == OntologyPackage.Literals.OCOMPONENT_CLASS__PARENT_COMPONENTS;
				for (EObject o : new ArrayList<EObject>(list))
					if (!wanted.contains(o)) {
						if (parents)
							((OComponentClass) element).removeParentComponent((OComponentClass) o);
						else
							list.remove(o);
					}
				for (EObject o : wanted)
					if (!list.contains(o)) {
						if (parents)
							((OComponentClass) element).addParentComponent((OComponentClass) o);
						else
							list.add(o);
					}
			} else if (w instanceof String && !(f.getEType().getInstanceClass() == String.class)) {
				continue; // not a value of the feature's type
			} else {
				element.eSet(f, w);
				// A change to a feature called name, label or url is reported as the element's new
				// title. If several of them change, the last one in row order wins.
				if (f.getName().equals("name") || f.getName().equals("label") || f.getName().equals("url"))
					newName = String.valueOf(w);
			}
		}
		if (!saveAlreadyDisabled) {
			ont.setSaveDisabled(false);
			pack.saveToPreferences();
		}
		if (newName != null)
			notifyElementNameChanged(newName);
		// Reloading shows the stored values, so an unparsable text goes back to the model's value,
		// and the candidate lists are refreshed.
		loadFromModel();
	}

	private OPackage getPackage() {
		EObject o = element;
		// Walks up the containers to the nearest OPackage, and gives null when the element is not
		// inside one.
		while (o != null && !(o instanceof OPackage))
			o = o.eContainer();
		return (OPackage) o;
	}
}
