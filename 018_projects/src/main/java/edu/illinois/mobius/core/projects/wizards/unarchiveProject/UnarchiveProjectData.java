/*
 * Holds the archives chosen for unarchiving. getNewObservableList supplies a writable list typed
 * to Archive, and getArchives copies the inherited list's current contents into an Archive array.
 */
package edu.illinois.mobius.core.projects.wizards.unarchiveProject;

import edu.illinois.mobius.core.projects.models.Archive;
import edu.illinois.mobius.core.projects.wizards.common.MultiProjectData;

import java.util.ArrayList;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.list.WritableList;

public class UnarchiveProjectData extends MultiProjectData {

	@Override
	protected IObservableList getNewObservableList() {
		return new WritableList(new ArrayList<Archive>(), Archive.class);
	}
	
	/**
	 * Gets the set of archive objects that have been selected to be unarchived.
	 */
	@SuppressWarnings("unchecked")
	public Archive[] getArchives() {
		// Sizing the array to the list lets toArray fill it in place, so an empty selection gives
		// a zero-length array rather than null.
		return (Archive[]) list.toArray(new Archive[list.size()]);
	}

	
}
