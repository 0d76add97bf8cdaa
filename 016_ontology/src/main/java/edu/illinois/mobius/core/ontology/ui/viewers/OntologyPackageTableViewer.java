/*
 * A three-column JFace table of package model objects, one row per element of the array or
 * collection given as input. Each column's label provider casts the row to OPackage and shows
 * empty text, or no image, for any other element. The package's update-available flag drives three
 * cues together: a different icon in the Name column, a suffix on the version text, and a red
 * foreground in the Version column. The URL column shows the package URL as it is.
 */
package edu.illinois.mobius.core.ontology.ui.viewers;

import edu.illinois.mobius.core.ontology.models.OPackage;
import edu.illinois.mobius.core.ontology.models.impl.OPackageImpl;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;

public class OntologyPackageTableViewer extends TableViewer
{

	public OntologyPackageTableViewer(Composite parent, int style)
	{
		super(parent, style);
		// With ArrayContentProvider, the value passed to setInput must be an array or a
		// collection, and each of its elements becomes one row.
		setContentProvider(ArrayContentProvider.getInstance());
		getTable().setHeaderVisible(true);

		{
			TableViewerColumn nameCol = new TableViewerColumn(this, SWT.NONE);
			nameCol.getColumn().setWidth(120);
			nameCol.getColumn().setText("Name");

			nameCol.setLabelProvider(new ColumnLabelProvider()
			{
				public String getText(Object element)
				{
					if (element instanceof OPackage)
						return ((OPackage) element).getName();
					return "";
				}

				public Image getImage(Object element)
				{
					if (element instanceof OPackage)
					{
						OPackage p = (OPackage) element;
						// The name column shows a separate icon for a package with a pending
						// update, so the row is flagged even when the Version column is scrolled
						// out of view.
						if (p.isUpdateAvailable())
							return OPackageImpl.GetUpdateNeededImage();
						return OPackageImpl.GetImage();
					}
					return null;
				}
			});
		}

		{
			TableViewerColumn verCol = new TableViewerColumn(this, SWT.NONE);
			verCol.getColumn().setWidth(120);
			verCol.getColumn().setText("Version");

			verCol.setLabelProvider(new ColumnLabelProvider()
			{
				public String getText(Object element)
				{
					if (element instanceof OPackage)
					{
						OPackage p = (OPackage) element;
						// For example, version "1.2" with an update pending is shown as "1.2
						// (Update Available)".
						if (p.isUpdateAvailable())
							return p.getVersion() + " (Update Available)";
						return p.getVersion();
					}
					return "";
				}

				public Color getForeground(Object element)
				{
					// Display.getCurrent returns the display bound to the calling thread, so this
					// runs on the UI thread while painting. System colors belong to the display
					// and are not disposed here.
					if (element instanceof OPackage
							&& ((OPackage) element).isUpdateAvailable())
						return Display.getCurrent().getSystemColor(SWT.COLOR_RED);
					else
						return super.getForeground(element);
				}
			});
		}

		{
			TableViewerColumn urlCol = new TableViewerColumn(this, SWT.NONE);
			urlCol.getColumn().setWidth(160);
			urlCol.getColumn().setText("URL");

			urlCol.setLabelProvider(new ColumnLabelProvider()
			{
				public String getText(Object element)
				{
					if (element instanceof OPackage)
						return ((OPackage) element).getUrl();
					return "";
				}
			});
		}
	}

}
