/*
 * Parses a plain-text simulation trace into a list of batches, each holding an initial-state event
 * followed by firing events. parseTraceFile opens the file and hands the reader to parseTrace. For
 * each batch, parseTrace skips to the batch marker, finds the initial-state header, reads the
 * state with readInitialState, then calls readEvent until a non-firing "####" line ends the batch.
 * All of these share one reader that only moves forward, and getLineMatching consumes every line
 * it skips. _batchMarkerRead passes a consumed batch marker from readEvent back to parseTrace.
 */
package edu.illinois.mobius.core.projects.legacy;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Class VSFile models the .trc file outputted by Mobius. 
 */

public class VSFile {
	Vector<VSBatch> _vsBatches = new Vector<VSBatch>();	//each batch holds the events read after a "#### NEW BATCH ####" marker
	private boolean _batchMarkerRead = false;	//set when readEvent stopped at a "#### NEW BATCH ####" line
	

	/**
	 * Any failure is swallowed. Since parseTrace catches its own exceptions, false comes back only
	 * when the file cannot be opened. The reader is closed in every case.
	 */
	public boolean parseTraceFile(String fname){
		//open the file
		//read in the lines
		boolean ret = false;
		BufferedReader bis = null;
		try{

			bis = new BufferedReader(new InputStreamReader(new FileInputStream(fname)));
			ret  = parseTrace(bis);

		}
		catch (Exception e){
			
		}		
		finally {
			if (bis != null) {
				try { bis.close(); } catch (IOException e) { }
			}
		}
		
		return ret;
	}
	
	
	public boolean parseTrace(BufferedReader is){
		boolean ret = false;
		try {
			
			// Each pass reads one batch, and the loop ends once ready() reports no more input.
			while(is.ready()){
				// readEvent may already have consumed the next batch marker while scanning for
				// "####", and searching for it again would skip that whole batch.
				if (!_batchMarkerRead)
					getLineMatching(is, "#### NEW BATCH ####");
				_batchMarkerRead = false;
				
				VSBatch b = new VSBatch();
				
				getLineMatching(is, "#### Initial Model State");
				VSEvent e = readInitialState(is);
				if (e != null){
					b.addEvent(e);
					// The batch is stored before its firing events are read, so the later addEvent
					// calls on the same object still appear in _vsBatches.
					addBatch(b);
				}
				
				// readEvent returns null at the first "####" line that is not a firing, which
				// closes this batch.
				while((e= readEvent(is)) != null){
					b.addEvent(e);
				}
			}
		}
		catch (Exception e){
			//means that the end of stream has been met
		}
		// Reached both at normal end and after any exception, so batches parsed so far are kept
		// and the result is true.
		ret = true;
		
		return ret;
	}

	
	public void addBatch(VSBatch b) {
		_vsBatches.add(b);
		
	}


	/**
	 * Builds one pseudo-event at time 0.0 that holds every model's state variables, read as "name
	 * = value" lines under each "Model:" header until "#### End Initial Model State".
	 */
	protected VSEvent readInitialState(BufferedReader is) throws Exception {
		VSEvent ret = new VSEvent();
		String line1 = "", line2 = "";
		
		ret.setActionModelName("Initial State");
		ret.setActionFireTime("0.0");
		ret.setActionName("");
		
		line1 = getLineMatching(is,"Model:");
		while (line1.indexOf("#### End Initial Model State") < 0){
			if (line1.indexOf("Model:") >= 0){
				// Drops seven characters, which is the "Model: " prefix when the line starts with
				// it, and trim removes any further spaces.
				String modelName = line1.substring(7);
				modelName = modelName.trim();
				line2 = is.readLine();
				while ((line2.indexOf("Model:") < 0) && (line2.indexOf("#### End") < 0)) {
					if (line2.indexOf("Shared Variables:") >= 0){
						// skip the shared variables section
						line2 = is.readLine();
						
						while ((line2.indexOf("Model:") < 0) && (line2.indexOf("#### End") < 0)) {
							line2 = is.readLine();
						}
						
						continue;
					}
					
					// For example, " p1 = 3" gives name "p1" and value "3" after trimming.
					String svName = line2.substring(0,line2.indexOf("="));
					String svValue = line2.substring(line2.indexOf("=")+1);
					ret.addAffectedSV(modelName, svName.trim(), svValue.trim());
					
					line2 = is.readLine();
				}
				// The header or end line that stopped the inner loop is handed back to the outer
				// loop instead of being reread.
				line1 = line2;
			}
			else {
				line1 = is.readLine();
			}
		}
		
		return ret;
	}
	
	
	protected VSEvent readEvent(BufferedReader is) throws Exception{
		String line = "";
		VSEvent vse = null;
		
		line = getLineMatching(is, "####");
		if (line == null) {
			throw new Exception("Error parsing trace file. Failed to find '####'");
		}
		
		// A "####" line without " Firing:" ends the events, and the flag records whether that line
		// was the next batch marker.
		if(line.indexOf(" Firing:") == -1) {
			_batchMarkerRead = line.indexOf("#### NEW BATCH ####") >= 0;
			return null;
		}
		
//read the fire time		
		vse = new VSEvent();
		int actionIndex = line.indexOf("Action:");
		// Skips the 12 characters of a leading "#### Firing:". For "#### Firing: 1.5 Action:
		// M->A", the time is "1.5", the model is "M" and the action is "A".
		String timeStr = line.substring(12, actionIndex);
		
//read action model name		
		String actionFullName = line.substring(actionIndex + "Action:".length());
		int arrowIndex = actionFullName.indexOf("->");
		String actionModel = actionFullName.substring(0,arrowIndex);
		String actionName = actionFullName.substring(arrowIndex + "->".length());
		actionModel = actionModel.trim();
		vse.setActionModelName(actionModel);
//read action name		
		actionName = actionName.trim();
		actionIndex = actionName.lastIndexOf("Group");
		// A trailing "Group" (5 characters) is cut, so "FireGroup" becomes "Fire".
		if (actionIndex >= 0 && actionIndex == (actionName.length() - 5) ) {
			actionName = actionName.substring(0,actionIndex);
		}
		
		vse.setActionName(actionName);
		vse.setActionFireTime(timeStr.trim());
		
		
//read list of affected state variables		
		line = getLineMatching(is, "Affected state after firing:");
		if (line == null) {
			throw new Exception("Error parsing trace file. Failed to find 'Affected state after firing:'");
		}
		line = is.readLine();	//read next line
		// A blank line ends the list. If input ends first, readLine gives null, and the resulting
		// exception ends parsing in parseTrace.
		while (line.trim().length() > 0){
			int equalIndex = line.indexOf("=");
			String placeName = line.substring(0,equalIndex);
			String placeValue = line.substring(equalIndex+1);
			
			vse.addAffectedSV(actionModel, placeName.trim(),placeValue.trim());
			line = is.readLine();
		}
		return vse;
	}
	
	
	/**
	 * Returns the first line containing tomatch and consumes every line before it. Returns null if
	 * ready() turns false first.
	 */
	protected String getLineMatching(BufferedReader is, String tomatch) throws IOException{
		String ret = null;
		String line;
		while ((is.ready()) && (ret == null)){
			line = is.readLine();
			if (line.indexOf(tomatch) >= 0){
				ret = line;
			}
		}
			
		return ret;
	}

	public int getNumBatches(){
		return _vsBatches.size();
	}
	
	public VSBatch getBatch(int index){
		// Any index outside 0 to size-1 yields null instead of an exception.
		if ((index < 0) || (index >= _vsBatches.size())) 
			return null;
		return _vsBatches.elementAt(index);
	}
	
	public void print(){
		System.out.println("Batches read:" + _vsBatches.size());
		for(int n =0; n< _vsBatches.size(); n++){
			VSBatch vsb = _vsBatches.elementAt(n);
			vsb.print();
		}
	}
	
	public static void main(String[] args) {
		
		VSFile vs = new VSFile();
		vs.parseTraceFile(args[0]);
		vs.print();
	}
	
	
}
