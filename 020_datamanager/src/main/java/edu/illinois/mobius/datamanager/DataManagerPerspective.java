/*
 * Builds the initial Data Manager perspective with the editor area hidden, so its space is shared
 * by three standalone views: the table view at the right, the database view at the top and the
 * data pallet at the left. The database and data pallet views cannot be closed, and the data
 * pallet also cannot be moved.
 */
package edu.illinois.mobius.datamanager;

import edu.illinois.mobius.datamanager.views.TableView;

import org.eclipse.ui.IPageLayout;
import org.eclipse.ui.IPerspectiveFactory;

public class DataManagerPerspective implements IPerspectiveFactory {
	
	// The perspective ID
	public static final String ID = "edu.illinois.mobius.datamanager.perspective";
	
	@Override
	public void createInitialLayout(IPageLayout layout) {
		String editorArea = layout.getEditorArea();
		
		layout.setEditorAreaVisible(false); // Share the space with the views
		
		// Each view splits the space its reference part currently holds by the given ratio. The
		// second argument hides this view's title bar, while the other two views show theirs.
		layout.addStandaloneView(TableView.ID, false, IPageLayout.RIGHT, (float)0.3, editorArea);
		
		layout.addStandaloneView("edu.illinois.mobius.datamanager.views.Database", true, IPageLayout.TOP, (float)0.7, editorArea);
		layout.getViewLayout("edu.illinois.mobius.datamanager.views.Database").setCloseable(false);
		layout.addStandaloneView("edu.illinois.mobius.datamanager.views.DataPallet", true, IPageLayout.LEFT, (float)0.3, editorArea);
		layout.getViewLayout("edu.illinois.mobius.datamanager.views.DataPallet").setCloseable(false);
		layout.getViewLayout("edu.illinois.mobius.datamanager.views.DataPallet").setMoveable(false);	
	}
	
}
