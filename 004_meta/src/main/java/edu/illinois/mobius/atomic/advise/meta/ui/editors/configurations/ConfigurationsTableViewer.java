/*
 * Shows the Configuration entries of a ConfigurationSet input as a single-column JFace table with
 * one icon per row, ordered by name regardless of case. The constructor runs createPart, which
 * attaches the column, its label provider, the content provider and the sorter, so every piece
 * exists before callers supply a ConfigurationSet through setInput.
 */
package edu.illinois.mobius.atomic.advise.meta.ui.editors.configurations;

import edu.illinois.mobius.atomic.advise.meta.models.configurations.Configuration;
import edu.illinois.mobius.atomic.advise.meta.models.configurations.ConfigurationSet;
import edu.illinois.mobius.core.util.ColumnViewerSorter;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class ConfigurationsTableViewer extends TableViewer {

	/**
	 * createPart runs inside the constructor, so the column and providers are in place before any
	 * input arrives.
	 */
	public ConfigurationsTableViewer(Composite parent) {
		super(parent);
		createPart();
	}

	public void createPart() {

		TableViewerColumn nameColumn = new TableViewerColumn(this, SWT.NONE);
		nameColumn.getColumn().setWidth(300);
		nameColumn.getColumn().setMoveable(false);
		nameColumn.getColumn().setText("Name");
		nameColumn.setLabelProvider(new CellLabelProvider() {

			// The image is created once for the label provider and shared by every row; the
			// dispose override below releases it, since an SWT image is not freed on its own.
			private Image configImg = AbstractUIPlugin.imageDescriptorFromPlugin(
					"edu.illinois.mobius.atomic.advise.meta", "icons/config.gif").createImage();

			@Override
			public void update(ViewerCell cell) {
				cell.setText(((Configuration)cell.getElement()).getName());
				cell.setImage(configImg);
			}

			@Override
			public void dispose() {
				configImg.dispose();
				super.dispose();
			}
		});
		
		// These calls only set the header's sort indicator, and the sorter created below does the
		// actual ordering.
		this.getTable().setSortColumn(nameColumn.getColumn());
		this.getTable().setSortDirection(SWT.UP);
		this.getTable().setHeaderVisible(true);
		setContentProvider(new IStructuredContentProvider() {

			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
			}

			@Override
			public void dispose() {
			}

			@Override
			public Object[] getElements(Object inputElement) {
				// Only a ConfigurationSet input yields rows: the values of its configurations map,
				// in whatever order the map gives, which the sorter then reorders.
				if (inputElement instanceof ConfigurationSet) {
					return ((ConfigurationSet) inputElement).getConfigurations().values().toArray();
				}
				return null;
			}
		});

		ColumnViewerSorter s;
		s = new ColumnViewerSorter(this, nameColumn) {

			@Override
			protected int doCompare(Viewer viewer, Object e1, Object e2) {
				String name1 = ((Configuration) e1).getName();
				String name2 = ((Configuration) e2).getName();
				// The comparison ignores case, so "alpha" sorts before "Beta".
				return name1.compareToIgnoreCase(name2);
			}
		};
		s.setSortDirection(1);

	}

}
