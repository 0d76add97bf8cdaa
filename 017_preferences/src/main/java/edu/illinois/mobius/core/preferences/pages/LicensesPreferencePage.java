/*
 * Shows the licenses kept in the plugin preference store as a sortable table and lets the user
 * add, remove and export them. The no-argument constructor loads the list into the licenses field,
 * and createContents hands that same list to the table as its input. The Add and Remove handlers
 * change the list in place and then refresh the viewer so it re-reads it. Nothing is written back
 * to the store until performOk saves the list. Each column pairs a label provider, which strikes
 * through rows whose license is not valid, with a sorter for that column's field.
 */
package edu.illinois.mobius.core.preferences.pages;

import edu.illinois.mobius.core.preferences.PreferencesPlugin;
import edu.illinois.mobius.core.preferences.models.LicenseModel;
import edu.illinois.mobius.core.preferences.wizards.addLicense.AddLicenseWizard;
import edu.illinois.mobius.core.util.ColumnViewerSorter;
import edu.illinois.mobius.core.util.MessageBoxHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StyledCellLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * <p>
 * The Licenses page used throughout the Mobius suite of tools.
 * </p>
 * <p>
 * The Licenses page gives users the ability to store licenses on their
 * workstations for use with relevant Mobius installations. User's name and
 * organizational info, as well as the start and end dates of the license, are
 * recorded into this interface for quick reference and management.
 * </p>
 * 
 */
public class LicensesPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

    /**
     * The list of available licenses
     */
    ArrayList<LicenseModel> licenses = null;

    public LicensesPreferencePage() {
        super();
        // The store must be set before the next statement, because the licenses are read from
        // getPreferenceStore().
        setPreferenceStore(PreferencesPlugin.getDefault().getPreferenceStore());
        setDescription("Manage licenses associated with this Möbius installation.");
        licenses = LicenseModel
                        .GetLicensesFromPreferences(getPreferenceStore());
    }

    public LicensesPreferencePage(String title) {
        super(title);
    }

    public LicensesPreferencePage(String title, ImageDescriptor image) {
        super(title, image);
    }

    /**
     * Override the performOK method to save licenses to preferences.
     */
    @Override
    public boolean performOk() {
        // Writes the current in-memory list to the store before the standard OK handling runs,
        // including any adds and removals made in the table.
        LicenseModel.SaveLicensesToPreferences(licenses,
                        getPreferenceStore());
        return super.performOk();
    }

    /**
     * Nothing to do
     */
    public void init(IWorkbench workbench) {

    }

    @Override
    protected Control createContents(final Composite parent) {
        Composite comp = new Composite(parent, SWT.NONE);
        // The composite fills its parent, and its two-column grid puts the table in the first cell
        // and the button column in the second.
        comp.setLayoutData(new GridData(GridData.FILL_BOTH));
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        comp.setLayout(layout);
        // Content layout
        final TableViewer tv = new TableViewer(comp);
        // FILL_BOTH lets the table take all the space the button column leaves free.
        tv.getTable().setLayoutData(new GridData(GridData.FILL_BOTH));

        // First name column
        TableViewerColumn fnameColumn = new TableViewerColumn(tv, SWT.MULTI | SWT.FULL_SELECTION);
        fnameColumn.getColumn().setWidth(120);
        fnameColumn.getColumn().setMoveable(false);
        fnameColumn.getColumn().setText("First Name");
        fnameColumn.setLabelProvider(new StyledCellLabelProvider() {
            {
                // Owner drawing is kept on so that the style ranges set in update are painted;
                // StyledCellLabelProvider draws them only when owner draw is enabled.
                this.setOwnerDrawEnabled(true);
            }

            @Override
            public void update(ViewerCell cell) {
                // update runs for each first-name cell. An invalid license gets one style range
                // spanning the whole text, so for "Smith" the range is start 0, length 5 and the
                // whole name is struck through.
                cell.setText(((LicenseModel) cell.getElement()).getFirstName());
                if (!((LicenseModel) cell.getElement()).licenseValid()) {
                    StyleRange sr = new StyleRange();
                    sr.strikeout = true;
                    sr.start = 0;
                    sr.length = cell.getText().length();
                    cell.setStyleRanges(new StyleRange[] { sr });
                }
            }
        });
        // The sorter is attached to the viewer and column by its constructor, so it needs no
        // variable. doCompare uses compareToIgnoreCase, which puts "alice" before "Bob" even
        // though a plain compareTo would put "Bob" first.
        new ColumnViewerSorter(tv, fnameColumn) {
            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2) {
                LicenseModel l1 = (LicenseModel) e1;
                LicenseModel l2 = (LicenseModel) e2;
                return l1.getFirstName()
                                .compareToIgnoreCase(l2.getFirstName());
            }
        };

        // Last name column
        TableViewerColumn lnameColumn = new TableViewerColumn(tv, SWT.NONE);
        lnameColumn.getColumn().setWidth(120);
        lnameColumn.getColumn().setMoveable(false);
        lnameColumn.getColumn().setText("Last Name");
        lnameColumn.setLabelProvider(new StyledCellLabelProvider() {
            {
                this.setOwnerDrawEnabled(true);
            }

            @Override
            public void update(ViewerCell cell) {
                // This uses the same strike-through rule as the first-name column, applied to the
                // last name, so an invalid license is struck through across every column of its
                // row.
                cell.setText(((LicenseModel) cell.getElement()).getLastName());
                if (!((LicenseModel) cell.getElement()).licenseValid()) {
                    StyleRange sr = new StyleRange();
                    sr.strikeout = true;
                    sr.start = 0;
                    sr.length = cell.getText().length();
                    cell.setStyleRanges(new StyleRange[] { sr });
                }
            }
        });
        new ColumnViewerSorter(tv, lnameColumn) {
            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2) {
                LicenseModel l1 = (LicenseModel) e1;
                LicenseModel l2 = (LicenseModel) e2;
                // Last names are compared ignoring case, in the same way as the first-name sorter.
                return l1.getLastName().compareToIgnoreCase(l2.getLastName());
            }
        };

        // Organization column
        TableViewerColumn orgColumn = new TableViewerColumn(tv, SWT.NONE);
        orgColumn.getColumn().setWidth(120);
        orgColumn.getColumn().setMoveable(false);
        orgColumn.getColumn().setText("Organization");
        orgColumn.setLabelProvider(new StyledCellLabelProvider() {
            {
                this.setOwnerDrawEnabled(true);
            }

            @Override
            public void update(ViewerCell cell) {
                // The organization text is set first because the strike-through length below is
                // taken from the cell text.
                cell.setText(((LicenseModel) cell.getElement())
                                .getOrganization());
                if (!((LicenseModel) cell.getElement()).licenseValid()) {
                    StyleRange sr = new StyleRange();
                    sr.strikeout = true;
                    sr.start = 0;
                    sr.length = cell.getText().length();
                    cell.setStyleRanges(new StyleRange[] { sr });
                }
            }
        });
        new ColumnViewerSorter(tv, orgColumn) {
            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2) {
                LicenseModel l1 = (LicenseModel) e1;
                LicenseModel l2 = (LicenseModel) e2;
                // Organizations are compared ignoring case, so "acme" and "ACME" compare as equal.
                return l1.getOrganization().compareToIgnoreCase(
                                l2.getOrganization());
            }
        };

        // Version column
        TableViewerColumn verColumn = new TableViewerColumn(tv, SWT.NONE);
        verColumn.getColumn().setWidth(80);
        verColumn.getColumn().setMoveable(false);
        verColumn.getColumn().setText("Version");
        verColumn.setLabelProvider(new StyledCellLabelProvider() {
            {
                this.setOwnerDrawEnabled(true);
            }

            @Override
            public void update(ViewerCell cell) {
                // The version is shown exactly as stored, as text.
                cell.setText(((LicenseModel) cell.getElement()).getVersion());
                if (!((LicenseModel) cell.getElement()).licenseValid()) {
                    StyleRange sr = new StyleRange();
                    sr.strikeout = true;
                    sr.start = 0;
                    sr.length = cell.getText().length();
                    cell.setStyleRanges(new StyleRange[] { sr });
                }
            }
        });
        new ColumnViewerSorter(tv, verColumn) {
            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2) {
                LicenseModel l1 = (LicenseModel) e1;
                LicenseModel l2 = (LicenseModel) e2;
                // Versions compare as text, not as numbers, so "10" sorts before "9" because the
                // character '1' comes before '9'.
                return l1.getVersion().compareToIgnoreCase(l2.getVersion());
            }
        };

        // Start date column
        TableViewerColumn startColumn = new TableViewerColumn(tv, SWT.NONE);
        startColumn.getColumn().setWidth(80);
        startColumn.getColumn().setMoveable(false);
        startColumn.getColumn().setText("Start");
        startColumn.setLabelProvider(new StyledCellLabelProvider() {
            {
                this.setOwnerDrawEnabled(true);
            }

            @Override
            public void update(ViewerCell cell) {
                // The date is formatted with the default locale's short date style each time the
                // cell is drawn, and the strike-through length is taken from this formatted text.
                cell.setText(DateFormat.getDateInstance(DateFormat.SHORT)
                                .format(((LicenseModel) cell.getElement())
                                                .getStartDate()));
                if (!((LicenseModel) cell.getElement()).licenseValid()) {
                    StyleRange sr = new StyleRange();
                    sr.strikeout = true;
                    sr.start = 0;
                    sr.length = cell.getText().length();
                    cell.setStyleRanges(new StyleRange[] { sr });
                }
            }
        });
        new ColumnViewerSorter(tv, startColumn) {
            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2) {
                LicenseModel l1 = (LicenseModel) e1;
                LicenseModel l2 = (LicenseModel) e2;
                // The sort uses the stored start values by their own ordering rather than the
                // formatted text, so the short display format does not change the order.
                return l1.getStartDate().compareTo(l2.getStartDate());
            }
        };

        // Expiration column
        TableViewerColumn endColumn = new TableViewerColumn(tv, SWT.NONE);
        endColumn.getColumn().setWidth(80);
        endColumn.getColumn().setMoveable(false);
        endColumn.getColumn().setText("End");
        endColumn.setLabelProvider(new StyledCellLabelProvider() {
            {
                this.setOwnerDrawEnabled(true);
            }

            @Override
            public void update(ViewerCell cell) {
                // The end date is formatted the same way as the start date.
                cell.setText(DateFormat.getDateInstance(DateFormat.SHORT)
                                .format(((LicenseModel) cell.getElement())
                                                .getEndDate()));
                if (!((LicenseModel) cell.getElement()).licenseValid()) {
                    StyleRange sr = new StyleRange();
                    sr.strikeout = true;
                    sr.start = 0;
                    sr.length = cell.getText().length();
                    cell.setStyleRanges(new StyleRange[] { sr });
                }
            }
        });
        new ColumnViewerSorter(tv, endColumn) {
            @Override
            protected int doCompare(Viewer viewer, Object e1, Object e2) {
                LicenseModel l1 = (LicenseModel) e1;
                LicenseModel l2 = (LicenseModel) e2;
                // End dates are sorted on the stored values, just as the start column is.
                return l1.getEndDate().compareTo(l2.getEndDate());
            }
        };

        // Basic table setup
        tv.setContentProvider(new IStructuredContentProvider() {

            public void inputChanged(Viewer viewer, Object oldInput,
                            Object newInput) {
            }

            public void dispose() {
            }

            @SuppressWarnings("unchecked")
            public Object[] getElements(Object inputElement) {
                // The input is the licenses field passed to setInput below, which is what this
                // cast assumes. Each call builds a new array from the list's current contents.
                ArrayList<LicenseModel> availableLicenses = (ArrayList<LicenseModel>) inputElement;
                return availableLicenses
                                .toArray(new LicenseModel[availableLicenses
                                                .size()]);
            }

        });
        // The field itself, not a copy, is passed in, so the button handlers can change the list
        // and then just call refresh.
        tv.setInput(licenses);

        // Add actions for adding, removing and exporting licenses
        Composite butComp = new Composite(comp, SWT.NONE);
        layout = new GridLayout();
        layout.numColumns = 1;
        // The button column fills vertically, with one full-width button per row in a
        // single-column grid.
        butComp.setLayoutData(new GridData(GridData.FILL_VERTICAL));
        butComp.setLayout(layout);

        // Add button
        Button addBut = new Button(butComp, SWT.PUSH);
        addBut.setText("Add...");
        addBut.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        addBut.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent e) {
                // Pop open the wizard
                AddLicenseWizard wizard = new AddLicenseWizard();
                WizardDialog wd = new WizardDialog(comp.getShell(), wizard);
                // Licenses are added only when the wizard is finished with OK; cancelling leaves
                // the list untouched.
                if (wd.open() == Window.OK) {
                    ArrayList<LicenseModel> newlyAdded = wizard
                                    .getLicensesToAdd();
                    for (LicenseModel l : newlyAdded) {
                        // contains relies on LicenseModel's equals. A license equal to an existing
                        // entry, or repeated within the wizard's result, is therefore added only
                        // once.
                        if (!licenses.contains(l)) {
                            licenses.add(l);
                        }
                    }
                    // Refreshing makes the viewer call getElements again on the changed list.
                    tv.refresh();
                }
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // Remove button
        final Button removeBut = new Button(butComp, SWT.PUSH);
        removeBut.setText("Remove");
        removeBut.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // The button starts disabled because nothing is selected yet; the selection listener at
        // the end turns it on.
        removeBut.setEnabled(false);
        removeBut.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent e) {
                // Remove selected entries and refresh the table
                IStructuredSelection sel = (IStructuredSelection) tv
                                .getSelection();
                // removeAll drops every list entry that is equal to any selected license, and then
                // the table is redrawn from the list.
                licenses.removeAll(sel.toList());
                tv.refresh();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        // Export button
        final Button exportBut = new Button(butComp, SWT.PUSH);
        exportBut.setText("Export...");
        exportBut.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        // Export starts disabled for the same reason as Remove.
        exportBut.setEnabled(false);
        exportBut.addSelectionListener(new SelectionListener() {

            /**
             * Use back-end method within the LicenseModel object to write the
             * license file.
             */
            public void widgetSelected(SelectionEvent e) {
                // Get the destination file from the user
                FileDialog fd = new FileDialog(comp.getShell(), SWT.SAVE);
                try {
                    String filePath = null;
                    // A null path means the dialog was cancelled, so nothing happens.
                    if ((filePath = fd.open()) != null) {
                        // Try to setup the file for writing
                        File f = new File(filePath);
                        // An existing file needs confirmation and a write check; answering No
                        // returns before the file is touched.
                        if (f.exists()) {
                            // Prompt before overwriting
                            if (SWT.NO == MessageBoxHelper
                                            .ShowYesNo(
                                                            "File Exists",
                                                            "The selected file already exists. Would you like to overwrite it?")) {
                                return;
                            } else {
                                // Write access is checked before the file is emptied, so a
                                // read-only file is reported with a message and left unchanged.
                                if (!f.canWrite()) {
                                    MessageBoxHelper
                                                    .ShowError(
                                                                    "Permission Denied",
                                                                    "Unable to write to the selected file.");
                                    return;
                                } else {
                                    // Opening the file with append set to false and closing it at
                                    // once empties it, so the export starts from zero length
                                    // instead of keeping the old content.
                                    new FileOutputStream(f, false).close();
                                }
                            }
                        } else {
                            // createNewFile returns false when the file could not be created as
                            // new; that case is reported and the export stops.
                            if (!f.createNewFile()) {
                                MessageBoxHelper
                                                .ShowError("Permission Denied",
                                                                "Unable to create the selected file.");
                                return;
                            }
                        }
                        // Write the licenses!
                        IStructuredSelection sel = (IStructuredSelection) tv
                                        .getSelection();
                        // Each selected license is written to the same file in the order the
                        // selection array gives, and each call receives the file and true.
                        for (Object o : sel.toArray()) {
                            LicenseModel l = (LicenseModel) o;
                            l.writeLicenseToFile(f, true);
                        }
                        // The count and the plural both come from the selection size: 1 gives
                        // "Exported 1 license successfully." and 3 gives "Exported 3 licenses
                        // successfully.". The size is at least 1 here because the button is
                        // enabled only when something is selected.
                        MessageBoxHelper.ShowInformation(
                                        "Export Complete",
                                        new StringBuilder()
                                                        .append("Exported ")
                                                        .append(sel.size())
                                                        .append(" license")
                                                        .append((sel.size() > 1 ? "s"
                                                                        : ""))
                                                        .append(" successfully.")
                                                        .toString());
                    }
                } catch (IOException e1) {
                    // Any IOException thrown in the try block, whether from creating, emptying or
                    // writing the file, ends the export and shows this message with the exception
                    // text appended.
                    MessageBoxHelper
                                    .ShowError(
                                                    "Error",
                                                    new StringBuilder()
                                                                    .append("Error occurred while trying to create the selected file. ")
                                                                    .append(e1.getMessage())
                                                                    .toString());
                }
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });
        // Pick boolean state based on selections
        tv.addSelectionChangedListener(new ISelectionChangedListener() {
            public void selectionChanged(SelectionChangedEvent event) {
                // Remove and Export are enabled together whenever at least one row is selected,
                // and both are disabled when the selection is empty.
                boolean enable = ((IStructuredSelection) event.getSelection())
                                .size() > 0;
                removeBut.setEnabled(enable);
                exportBut.setEnabled(enable);
            }
        });

        // The outer two-column composite is returned as the page's content.
        return comp;
    }

}
