/*
 * Relays a solver process's output lines. Each line goes to the detailed console log and, when a
 * writer was given, to that writer. Until a port is found, the text is also scanned for a "Port:
 * [n]" marker, and its number is passed to ProcessorManager.createSocket.
 */
package edu.illinois.mobius.solver.simulator.legacy;

import edu.illinois.mobius.core.console.ConsoleManager;
import edu.illinois.mobius.core.projects.legacy.ProcessMonitorAdaptor;

import java.io.BufferedWriter;
import java.io.IOException;

class SimPMOutputAdaptor implements ProcessMonitorAdaptor
{

BufferedWriter _writer;
boolean _portFound;
ProcessorManager _procMan;
/**
 * Holds the text after "Port: [" until a "]" arrives, so a marker split across calls is joined;
 * for example " 12" then "34]" give "1234".
 */
String _partialPortString;

SimPMOutputAdaptor(BufferedWriter writer, ProcessorManager procMan)
{
	_writer = writer;
	_portFound = false;
	_procMan = procMan;
	_partialPortString = null;
}

public synchronized void processOutputReported(String out)
  {
	ConsoleManager.GetDefault().logDetailed(out, false);

	if(!_portFound)
	{
		int start;
		if(_partialPortString == null)
		{
			if((start = out.indexOf("Port: [")) > -1)
			{
				// "Port: [" is seven characters long
				start = start + 7;
				_partialPortString = out.substring(start);
			}
		}
		else
		{
			_partialPortString += out;
		}
		int end;
		if(_partialPortString != null && (end = _partialPortString.indexOf("]")) > -1)
		{
			String portstr = _partialPortString.substring(0, end).replaceAll("\\s+","");

			try {
				int port = Integer.parseInt(portstr);

				// Once this is set, no later output is scanned for a port.
				_portFound = true;
				_procMan.createSocket(port);
			} catch (NumberFormatException e) {
				// A marker without a number opens no socket; a later marker is still read.
			}

			_partialPortString = null;
		}
	}

	// Every line, marker or not, is copied with its own newline and flushed at once.
	if(_writer != null)
	{
		try {
			_writer.write(out);
			_writer.newLine();
			_writer.flush();
		} catch (IOException e) {
			// Write failures are ignored.
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
  }

}
