/*
 * Lets the user choose whether the project-directory prompt appears at startup, how many recent
 * directories to remember, and which remembered directories to drop. init creates the
 * ChooseWorkspaceData object that every other method reads and writes, so it must run before
 * createContents. The checkbox and the Remove button update that object right away. The spinner
 * value is copied into it only in performOk, which then saves everything to preferences.
 */
package edu.illinois.mobius.core.preferences.pages;

import edu.illinois.mobius.core.preferences.models.ChooseWorkspaceData;

import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class StartupPreferencePage extends PreferencePage implements IWorkbenchPreferencePage {

    /**
     * The spinner allows 0 to 99 remembered directories, so two digits are enough for its text
     * limit.
     */
    private static final int MIN_SAVED = 0;
    private static final int MAX_SAVED = 99;
    private static final int SAVED_DIGITS = 2;

    private ChooseWorkspaceData theData;
    private Button prompt;
    private Spinner maxSaved;
    private List recentList;
    private Button removeButton;

    public void init(IWorkbench workbench) {
        theData = new ChooseWorkspaceData(null);
    }

    @Override
    protected Control createContents(Composite parent) {
        Composite container = new Composite(parent, SWT.NONE);
        final GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 2;
        container.setLayout(gridLayout);

        prompt = new Button(container, SWT.CHECK);
        prompt.setText("Prompt for Möbius Project Directory at startup");
        prompt.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
        // The checkbox's starting state comes from the loaded data, and each click writes the new
        // state straight back to it.
        prompt.setSelection(theData.getShowDialog());
        prompt.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                theData.setShowDialog(prompt.getSelection());
            }
        });

        Label maxLabel = new Label(container, SWT.NONE);
        maxLabel.setText("Number of recent project directories to remember:");
        maxSaved = new Spinner(container, SWT.BORDER);
        // The spinner's range and text limit come from the constants above; its starting value is
        // the saved count.
        maxSaved.setTextLimit(SAVED_DIGITS);
        maxSaved.setMinimum(MIN_SAVED);
        maxSaved.setMaximum(MAX_SAVED);
        //set to saved value
        maxSaved.setSelection(theData.getSaveCount());
        createRecentList(container);
        return container;
    }

    private void createRecentList(Composite parent) {
        Group recentGroup = new Group(parent, SWT.NONE);
        recentGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
        recentGroup.setText("Recent project directories");
        GridLayout layout = new GridLayout();
        layout.numColumns = 2;
        recentGroup.setLayout(layout);
        // SWT.MULTI lets the user select several directories and remove them with one click.
        recentList = new List(recentGroup, SWT.BORDER | SWT.MULTI);
        GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
        recentList.setLayoutData(gd);

        removeButton = new Button(recentGroup, SWT.NONE);
        gd = new GridData(SWT.CENTER, SWT.TOP, false, false);
        removeButton.setLayoutData(gd);
        removeButton.setText("Remove");
        removeButton.setEnabled(false);
        removeButton.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                // After a removal nothing is selected, so recomputing the button state disables it
                // again.
                removeSelectedItems();
                updateRemoveButton();
            }
        });
        recentList.addListener(SWT.Selection, new Listener() {
            public void handleEvent(Event event) {
                updateRemoveButton();
            }
        });

        // The list is filled from the locations held in the data object.
        recentList.setItems(theData.getSavedLocations());
    }

    protected void removeSelectedItems() {
        int size = recentList.getItemCount();
        // The new array is sized for the items that stay; for example, 4 items with 2 selected
        // gives 2.
        String[] newItems = new String[size - recentList.getSelectionCount()];
        int[] removeIndex = recentList.getSelectionIndices();
        String[] origItems = recentList.getItems();
        int x;
        for (x = 0; x < removeIndex.length; x++) {
            // Selected slots are marked null in origItems and then compacted by the loop below.
            origItems[removeIndex[x]] = null;
        }
        int y = 0;
        // y counts the nulls seen so far and shifts later items left by that amount. Items a,b,c,d
        // with indices 1 and 3 selected become a,null,c,null and then a,c.
        for (x = 0; x < size; x++) {
            if (origItems[x] != null) {
                newItems[x - y] = origItems[x];
            } else {
                y++;
            }
        }
        recentList.setItems(newItems);
        // Both the widget and the data object get the shortened list, so it is saved when OK is
        // pressed.
        theData.setSavedLocations(newItems);
    }

    protected void updateRemoveButton() {
        removeButton.setEnabled(recentList.getSelectionCount() > 0);
    }

    @Override
    protected void performDefaults() {
        // Only the prompt option is reset; the spinner and the recent list keep their values.
        prompt.setSelection(true);
        theData.setShowDialog(true);
        super.performDefaults();
    }

    @Override
    public boolean performOk() {
        // The spinner value is stored only here, so changing it takes effect on OK. Returning true
        // lets the page close without calling the superclass handler.
        theData.setSaveCount(maxSaved.getSelection());
        theData.saveToPreferences();
        return true;
    }
}
