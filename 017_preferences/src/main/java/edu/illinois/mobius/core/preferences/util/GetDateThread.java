/*
 * Fetches the current date from the Date header of an HTTP connection to a fixed web host on a
 * background thread; getDate returns null until run succeeds, or after any failure.
 */
package edu.illinois.mobius.core.preferences.util;

import java.net.URL;
import java.net.URLConnection;
import java.util.Date;

/**
 * Separate thread to fetch the date from a url.
 * 
 */
public class GetDateThread extends Thread {
	
	private Date date;
	
	public GetDateThread() {
		super();
		date = null;
	}

	@Override
	public void run() {
		try {
			URL url = new URL("http", "www.google.com", 80, "");
		      URLConnection urlcon = url.openConnection();
		      urlcon.connect();
		      long d = urlcon.getDate();
		      date = new Date(d);
		} catch (Exception e) {
			date = null;
		}

	}

	public synchronized Date getDate() {
		return date;
	}

}
