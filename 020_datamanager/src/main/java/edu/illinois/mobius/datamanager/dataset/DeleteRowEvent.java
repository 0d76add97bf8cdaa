package edu.illinois.mobius.datamanager.dataset;

import org.eclipse.swt.widgets.Event;

/**
 * Tells the data set view that a row was deleted from the table with the given title
 * (custom SWT event type 11111, fired by the table view).
 */
public class DeleteRowEvent extends Event {
	private String title;
	private int rowNumber;

	public DeleteRowEvent() {
	}

	public DeleteRowEvent(String title, int rowNumber) {
		this.title = title;
		this.rowNumber = rowNumber;
	}

	public String getTitle() {
		return title;
	}

	public int getRowNumber() {
		return rowNumber;
	}
}
