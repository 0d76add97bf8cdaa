/*
 * Builds a table of one adversary attribute map. It always has a sortable Name column of keys with
 * an icon. Unless nameOnly is set, it also has an editable value column that reads and writes the
 * map that subclasses return from getInitMap for the current input. The viewer registers as a
 * listener on each AdversaryProfile set as input and removes itself from the previous one.
 * Subclasses react to changes by overriding the empty handlers. Values are looked up cell by cell,
 * so the input must be an AdversaryProfile before the cells render.
 */
package edu.illinois.mobius.atomic.advise.editors.adversary;

import edu.illinois.mobius.atomic.advise.models.AdversaryProfile;
import edu.illinois.mobius.atomic.advise.models.IAdversaryProfileListener;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import java.lang.reflect.InvocationTargetException;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public abstract class AdversaryAttributeTableViewer
		extends TableViewer
		implements IAdversaryProfileListener {

	private final String NAMECOLUMN = "Name";
	private final String INITCOLUMN = "Init Value";
	
	/**
	 * When true, only the Name column is built and values cannot be edited in this table.
	 */
	protected boolean nameOnly;
	
	/**
	 * Subclasses choose which of the profile's init maps the value column reads and writes.
	 */
	protected abstract EMap<String, String> getInitMap(AdversaryProfile adv);
	/**
	 * Gives the plugin-relative path of the row icon, which the name column loads once.
	 */
	protected abstract String getImageKey();

	/**
	 * Read once during construction; subclasses may override it to rename the value column header.
	 */
	protected String getInitColumnName() { return INITCOLUMN; }
	
	public AdversaryAttributeTableViewer(Composite parent, int style, boolean nameOnly) {
		// BORDER and MULTI are always added to the caller's style, so several rows can be selected
		// at once.
		super(parent, style | SWT.BORDER | SWT.MULTI);

		this.nameOnly = nameOnly;
		
		// Captured so the anonymous label provider can reach the subclass's getImageKey.
		final AdversaryAttributeTableViewer tv = this;
		// this viewer will use hash lookup
		setUseHashlookup(true);

		getTable().setLinesVisible(true);
		getTable().setHeaderVisible(true);

		TableViewerColumn nameColumn = new TableViewerColumn(this, SWT.NONE);
		nameColumn.getColumn().setWidth(200);
		nameColumn.getColumn().setMoveable(true);
		nameColumn.getColumn().setText(NAMECOLUMN);
		
		// set the content and label provider for the first column
		nameColumn.setLabelProvider(new CellLabelProvider() {
			// Created lazily on the first cell update and disposed together with the label
			// provider, so the SWT image is freed once.
			private Image image;
			
			@Override
			public void dispose() {
				if (image != null) {
					image.dispose();
				}
				super.dispose();
			}		

			public Image getImage() {
				if (image == null) {
					image = AbstractUIPlugin
					.imageDescriptorFromPlugin("edu.illinois.mobius.atomic.advise", tv.getImageKey())
					.createImage();
				}
				return image;
			}
			
			@Override
			public void update(ViewerCell cell) {
				cell.setImage(getImage());
				// Each element is cast to String, so the content provider must supply the keys as
				// strings.
				cell.setText( (String)cell.getElement() );
			}			
		});
		
		// The name comparison ignores case: "access" and "Access" compare equal, and "b" sorts
		// after "A".
		new ColumnViewerSorter(this, nameColumn) {
			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				String s1 = (String) e1;
				String s2 = (String) e2;
				return s1.compareToIgnoreCase(s2);
			}
		};
		
		// The value column, its label provider, its editor and its sorter exist only when nameOnly
		// is false.
		if (!nameOnly) {
			TableViewerColumn initColumn = new TableViewerColumn(this, SWT.NONE);
			initColumn.getColumn().setWidth(80);
			initColumn.getColumn().setMoveable(true);
			initColumn.getColumn().setText(getInitColumnName());
			
			initColumn.setLabelProvider(new CellLabelProvider(){
				@Override
				public void update(ViewerCell cell) {
					// Looks the row's key up in the current input's map each time the cell is
					// drawn.
					String text = getInitMap((AdversaryProfile) getInput()).get(cell.getElement());
					cell.setText(text);
				}			
			});
			// add a cell editor to the right-most column
			final TextCellEditor textCellEditor = new TextCellEditor(getTable());

			// Registers the single text editor; the actual editing runs through the column's
			// EditingSupport below.
			setCellEditors(new CellEditor[]{textCellEditor});
			initColumn.setEditingSupport(new EditingSupport(this) {
				@Override
				protected boolean canEdit(Object element) {
					// Every value cell is editable, and the typed text is stored as a plain string
					// with no check.
					return true;
				}
	
				@Override
				protected CellEditor getCellEditor(Object element) {
					return textCellEditor;
				}
	
				@Override
				protected Object getValue(Object element) {
					String value = getInitMap((AdversaryProfile) this.getViewer()
							.getInput()).get(element);
					return value;
				}
	
				@Override
				protected void setValue(Object element, Object value) {
					// Writes the text back into the model map under the same key, then redraws
					// only that row. The key itself cannot be changed here.
					getInitMap((AdversaryProfile) this.getViewer()
							.getInput()).put((String)element, value.toString());
					// update the viewer
					AdversaryAttributeTableViewer.this.update(element, null);
				}
			});	
			
			// Values are compared as case-sensitive text, so "10" sorts before "9".
			new ColumnViewerSorter(this, initColumn){
				protected int doCompare(Viewer viewer, Object e1, Object e2) {

					String s1 = getInitMap((AdversaryProfile) getInput()).get((String)e1);
					String s2 = getInitMap((AdversaryProfile) getInput()).get((String)e2);
					
					return s1.compareTo(s2);
				}				
			};
		}
	}
	
	
	@SuppressWarnings("unchecked")
	@Override
	protected void inputChanged(Object input, Object oldInput) {
		// The listener moves from the old profile to the new one before the base class handles the
		// change, so only the profile on show notifies this viewer.
		if (oldInput != null && oldInput instanceof AdversaryProfile) {
			((AdversaryProfile) oldInput).getListeners().remove(this);
		}
		
		if (input != null && input instanceof AdversaryProfile) {
			((AdversaryProfile) input).getListeners().add(this);
		}
		
		super.inputChanged(input, oldInput);
	}

	/**
	 * Commits the value in any open cell editor, so callers can make typed text reach the map
	 * before they read it.
	 */
	public void completeEditing() {
		applyEditorValue();
	}
	
	/**
	 * Empty by default; subclasses override only the notifications for their own map, as the
	 * access viewer does.
	 */
	@Override
	public void handleAccessInitChanged(String oldName, String newName, String newValue) {}	
	@Override
	public void handleKnowledgeInitChanged(String oldName, String newName, String newValue) {}
	@Override
	public void handleSkillInitChanged(String oldName, String newName, String newValue) {}	
	@Override
	public void handleGoalInitChanged(String oldName, String newName, String newValue) {}
	@Override
	public void handleGoalPayoffChanged(String oldName, String newName, String newValue) {}

	
	/**
	 * The EObject methods from here on return null or false or do nothing; the viewer holds no
	 * model data of its own.
	 */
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
	public Object eInvoke(EOperation operation, EList<?> arguments)	throws InvocationTargetException {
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
}//end of AdversaryAttributeTableViewer class
