package edu.illinois.mobius.transformer.ssg.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.projects.legacy.ProcessMonitorAdaptor;

import java.io.BufferedWriter;
import java.io.IOException;

/**
 * Manages the output of the SSG. This output is stored in a buffered writer and is printed to the console.
 * 
 * @ingroup SSG
 */
class ExecPMOutputAdaptor implements ProcessMonitorAdaptor {

	/* The buffer writing stream.*/
	BufferedWriter _writer;
	
	/* The main editor for this option.*/
	SSGEditor _ssg;
	
	/**
	 * Default constructor for the class.
	 * 
	 * @param writer    the buffered writing stream for output
	 * @param ssg       the main editor 
	 */
	ExecPMOutputAdaptor(BufferedWriter writer, SSGEditor ssg) {
		_writer = writer;
		_ssg = ssg;
	}
	
	
	/**
	 * Overriding a method from the super class ProcessMonitorAdaptor. Its purpose is to set the value
	 * of the progress bar and to write the output information into an outputstream.
	 * 
	 * @param		out = the string to be outputted
	 */
	public synchronized void processOutputReported(String out)
	{
		// The whole raw chunk, markers included, goes to the console log. Only the text between
		// markers reaches the status area and the output file.
		ConsoleManager.GetDefault( ).logDetailed(out, false);
		// Progress values are embedded in the output between "_$" and "$". For example: "_$21$_"
		// laststart is used to remember the place after the last progress marker
		int laststart=0, start=0;
		String sendout=null;
				
		// Outer Loop is executed while we can find more instances of "_$".
		while(start!=-1)
		{
			// Find the next occurrence of "_$", if there are none, break out.
			if((start = out.indexOf("_$", laststart))>=0){
				// Get the substring of the standard out that is in between the last marker
				// and the current one and print only that to text area.

				sendout = out.substring(laststart,start);
				
				// Print only if string is nonempty
				if(sendout.length()>0) {
					// Update Text Area
					_ssg.addStatus(sendout,false);

					//print to output file
					try{
						// A null writer means there is no output file, but the status area is
						// still updated.
						if (_writer != null) {
							_writer.write(sendout);
							_writer.flush();
						}
					}catch(IOException e){
						_ssg.addStatus("Could not write to the output file: " + e.getMessage(), true);
					}
				}

				// Update the new staring position for our search
				laststart=out.indexOf("$",start+2);

	            // Set the new progress value, taking the string in between "_$" and "$"
	            // as the new value for the progress bar.
				String num = out.substring(start+2,laststart);
				// Each "_$" must have a closing "$" in the same chunk, because the progress text
				// is cut out up to that "$".
				_ssg.setProgressValue( num);

	            // This steps past the closing "$" so the next search and the remainder start after
	            // the marker. For "ab_$21$_cd", the status gets "ab", the progress gets "21" and
	            // the remainder is "_cd".
	            laststart++;
	        }
	    }
		// This is the text after the last marker, or the whole chunk when it held no marker.
		sendout=out.substring(laststart,out.length());

		// Short remainders (such as a bare line break) are trimmed.
		if(sendout.length()<=2) //\r\n
		{
			sendout=sendout.trim(); //attempt at ensuring that it doesn't double print when empty
		}
		
		// Only remainders longer than one character reach the status area. The file gets the
		// remainder whatever its length.
		if (sendout.length()>1)
		_ssg.addStatus(sendout,false);
		
		//print to output file
		try{
			if (_writer != null){
				_writer.write(sendout);
				_writer.flush();
			}
		}catch(IOException e){
			_ssg.addStatus("Could not write to the output file: " + e.getMessage(), true);
		}
	}
}
