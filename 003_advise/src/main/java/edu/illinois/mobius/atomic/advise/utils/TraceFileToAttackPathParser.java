package edu.illinois.mobius.atomic.advise.utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Worker for parsing trace files
 *
 */
public class TraceFileToAttackPathParser implements IRunnableWithProgress {

	/**
	 * Progress units per file: the task total is this times the file count, shared between
	 * parseTrace updates and one unit from run.
	 */
	private static int NUM_FILE_SIZE_BLOCKS = 10;
	private HashMap<String, HashMap<String, Integer>> stepCounts = new HashMap<String, HashMap<String, Integer>>();
	private String experimentName; /* the value of this field is set when parsing the trace file */
	private List<String> traceFileNames;
	private String outputFileName;
	private boolean parsingError = false;
	private boolean canceled = false;

	public void setTraceFileNames(List<String> fnames) {
		this.traceFileNames = fnames;
	}
	
	public void setOutputFileName(String filename) {
		this.outputFileName = filename;
	}
	
	public boolean parsingError() {
		return this.parsingError;
	}
	
	public boolean parsingWasCanceled() {
		return this.canceled;
	}

	/**
	 * Iterates through the list of trace files and parses them for 
	 * state transitions names.
	 */ 
	@Override
	public void run(IProgressMonitor monitor) throws InvocationTargetException, InterruptedException {

		parsingError = false;
		canceled = false;
		monitor.beginTask("Parsing Trace Files...", NUM_FILE_SIZE_BLOCKS * traceFileNames.size());

		for (String filename : traceFileNames) {
			HashMap<String, Integer> steps = new HashMap<String, Integer>();
			try {
				
				monitor.subTask("Parsing " + filename);
				// Reset per file so a name found in an earlier file is not reused as this file's
				// key.
				this.experimentName = new String(); /* reset trace experiment name */
				
				/* parse file */
				try (FileInputStream fileStream = new FileInputStream(filename)) {
					if (!parseTrace(monitor, fileStream, steps)) {
						parsingError = true;
					}
				}
				
				/* add steps */
				if (this.experimentName.isEmpty()) {
					// Keys are experiment names when present, so a later file with the same name
					// replaces the earlier counts.
					stepCounts.put(filename, steps); /* no experiment name is available, add full file path as key for this batch */
				} else {
					stepCounts.put(this.experimentName, steps); /* add experiment name to the map as key for this batch */
				}
				
				monitor.worked(1);
				
				/* check if user canceled processing of trace files; results are not written then */
				if (canceled || monitor.isCanceled()) {
					canceled = true;
					monitor.done();
					return;
				}
				
			} catch (Exception e) {
				// A file that cannot be opened is skipped without setting parsingError.
				e.printStackTrace();
				monitor.done();
			}
		}

		// Results are written only if every parsed file succeeded; a cancel returns before this
		// point.
		if (!parsingError) {
			writeResults();
		}
		
		monitor.done();
	}

	/**
	 * Parses a trace file for fired steps. Keeps track of number of occurrences of each 
	 * unique state transition. Also, extracts the experiment name if one exists in the file.
	 */
	private boolean parseTrace(IProgressMonitor monitor, FileInputStream fileStream, HashMap<String, Integer> stepCounts) {
		try {
			int fileSize = fileStream.available();
			// E.g. a 1000-byte file gives blocks of 100; the first update comes once fewer than
			// 900 bytes remain.
			int progressBlockSize = fileSize / NUM_FILE_SIZE_BLOCKS;
			int progressUpdatePosition = fileSize - progressBlockSize;
			BufferedReader is = new BufferedReader(new InputStreamReader(fileStream));
			String line = null, step = null;
			String prev = "?", total;

			while (is.ready()) {
				line = is.readLine();

				// Only lines starting with this marker are firings; the step is the text after the
				// first "->".
				if (line.indexOf("#### Firing: ") == 0) {
					int idx2 = line.indexOf("->");
					step = line.substring(idx2 + 2);

					if (step.indexOf("AdversaryDecisionGroup") == 0 || step.indexOf("DoNothingOutcome1Step") == 0) {
						continue;
					}
					// The suffix must lie past index 0, e.g. "OpenDoorStep" becomes "OpenDoor" but
					// a step named just "Step" stays whole.
					if (step.lastIndexOf("Step") > 0) {
						step = step.substring(0, step.lastIndexOf("Step"));
					} else if (step.lastIndexOf("Group") > 0) {
						step = step.substring(0, step.lastIndexOf("Group"));
					}

					/* repeated firings of the same step are not counted */
					if (step.equals(prev)) {
						continue;
					}

					// Counts consecutive pairs, e.g. steps A, A, B, C give A->B once and B->C
					// once; the first step of a batch only sets prev.
					total = prev + "->" + step;
					if (prev.equals("?")) {
						prev = step;
						continue;
					}

					prev = step;
					if (stepCounts.containsKey(total)) {
						stepCounts.put(total, stepCounts.get(total) + 1);
					} else {
						stepCounts.put(total, 1);
					}
				} else if (line.indexOf("##### NEW BATCH #####") >= 0) {
					// A batch boundary restarts the chain so no pair spans two batches.
					prev = "?";
				} else if (line.indexOf("Experiment Name") >= 0) {
					/* get the name of this experiment (if one exists) */
					int i = line.indexOf(":");
					if (i > 0) {
						this.experimentName = line.substring(i + 1).trim();
					}
				}
				
				/* check for cancellation and whether progress should be updated */
				if (canceled || monitor.isCanceled()) {
					canceled = true;
					return false;
				}
				// available() shrinks as the buffered reader pulls bytes ahead, so progress
				// follows bytes read rather than lines parsed.
				if (fileStream.available() < progressUpdatePosition) {
					monitor.worked(1);
					progressUpdatePosition -= progressBlockSize;
				}
				
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Writes the collected steps to text file.
	 */
	private void writeResults() {
		try {
			PrintWriter writer = new PrintWriter(outputFileName, "UTF-8");

			/* iterate over experiments */
			Iterator<String> keySetIterator = stepCounts.keySet().iterator();
			while(keySetIterator.hasNext()) {
				String key = keySetIterator.next();
				writer.println(key); /* experiment name */
				System.out.println("exp: " + key);
				
				/* iterate over unique steps */
				Iterator<String> innerIt = stepCounts.get(key).keySet().iterator();
				while (innerIt.hasNext()) {
					String inkey = innerIt.next();
					writer.println(inkey + "#" + stepCounts.get(key).get(inkey));
					System.out.println("key: " + inkey + " value: " + stepCounts.get(key).get(inkey));
				}

				writer.println("----------------------");
				System.out.println("----------------------");
			}
			writer.close();
		} catch (FileNotFoundException e) {
			parsingError = true;
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			parsingError = true;
			e.printStackTrace();
		}
	}

}
