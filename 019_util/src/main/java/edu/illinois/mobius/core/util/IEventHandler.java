package edu.illinois.mobius.core.util;

import java.util.HashMap;

/**
 *  Interface containing methods for classes to implement to be notified of project events if they are listing for events
 *  from the EventSource object.
 */
public interface IEventHandler {

	/**
	 * Called with an event ID and a map of named parameter values.
	 */
	public void handleEvent(int eventID, HashMap<String, Object> parameters);
}
