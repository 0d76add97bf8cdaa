package edu.illinois.mobius.solver.simulator.legacy;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

/**
 * Thread that polls every registered stream for packets and routes data and CPU time to the
 * matching ExperimentObject. The constructor starts it.
 */
public class StreamReader extends Thread
{

private Vector<InputStream> _addStreams;		// entry added to pos in pair
private Vector<ProcessorManager> _addProcMans;	// entry added to pos in pair
private Vector<InputStream> _delStreams;			// mark streams for removal
private Vector<InputStream> _streams;
private Vector<ProcessorManager> _procMans;		// pair of each stream
private int[] _streamNullReads;
private Vector<ExperimentObject> _experimentList;				// full list of experiments we're reading
private Vector<DataObject> _availableDataBuffers;
private int _numPVs;
private int _dataReportSize;
private boolean _running;
private boolean _readyToStop;

private Date _timer;

public StreamReader (Simulator sim, Vector<ExperimentObject> experiments,
		Vector<DataObject> databuffers, int numPVs, int dataReportSize) {
	super("StreamReaderThread");
	_experimentList = experiments;
	_availableDataBuffers = databuffers;
	_numPVs = numPVs;
	_dataReportSize = dataReportSize;

	_addStreams = new Vector<InputStream>();
	_addProcMans = new Vector<ProcessorManager>();
	_delStreams = new Vector<InputStream>();
	_streams = new Vector<InputStream>();
	_procMans = new Vector<ProcessorManager>();
	_running = true;
	_timer = new Date();
	start();
}

public boolean isRunning() {
	return _running;
}

/**
 * Streams are only queued here. They join the live list in updateStreamList on this thread, so the
 * read loop's lists are changed only by run. Adding a stream also cancels a pending stopWhenReady.
 */
public synchronized void add(InputStream add, ProcessorManager procMan) {
	if(_addStreams.indexOf(add) == -1) {
		_addStreams.add(add);
		_addProcMans.add(procMan);
		_running = true;
		_readyToStop = false;
	}
}
// Sometimes the delStream would be called by both run() and readStream()
// within a very short time. Check if the stream is already in vector
// before put it in.
public synchronized void delStream(InputStream del) {
	if(_delStreams.indexOf(del) == -1)
		_delStreams.add(del);
}

public void run ()
  {
	int streamMax = 0;
	int numZeroReads = 0;
	_running = true;
	
	_readyToStop = false;
	// The loop ends only after stopWhenReady, once no live or queued streams remain.
	while (_running)
	{
		
	  _timer.getTime();
	  int numRead = 0;
	  updateStreamList();
	  if (streamMax < _streams.size())
	  	streamMax = _streams.size();
	  
	  DataInputStream stream = null;
	  ProcessorManager procMan = null;
	  // A manager with no stream, or with a different stream, ends this pass; streams after it
	  // wait for the next pass.
	  for(int n=0; n<_streams.size(); n++) {
	    stream  = (DataInputStream)_streams.elementAt(n);
	    procMan = _procMans.elementAt(n);
	    if(procMan.getStream() == null) {
	      break;
	    }else if(stream != procMan.getStream()) {
	      System.out.println("DIFF:  stream=" + stream
				 + "  pStream=" + procMan.getStream());
	      break;
	    }
	    
	    int r = readStream(stream, procMan);
	    if(r > 0) {
	      numRead++;
	      _streamNullReads[n] = 0;
	    } else {
	      _streamNullReads[n]++;
	    }
	  }
	  if(numRead == 0) {
	    numZeroReads++;
	  }else {
	    numZeroReads=0;
	  }
	  _timer.getTime();
	  // Backoff adds 50 ms per consecutive idle pass, up to 2000 ms; ten idle passes wait 500 ms.
	  // Any successful read resets it to no wait.
	  pause(numZeroReads);
	  if(_readyToStop && _streams.size() == 0 && _addStreams.size() == 0)
	    _running = false;
		}
  }

public void stopWhenReady()
{
	_readyToStop = true;
}


// Apply pending removals and additions to the stream list.

private void updateStreamList() {
	// Removed entries are nulled first. The nulls are then stripped together with the manager at
	// the same position, which keeps _streams and _procMans aligned index for index.
	int index = 0;
	synchronized(_delStreams) {
		Iterator<InputStream> i = _delStreams.iterator();
		while (i.hasNext()) {
			index = _streams.indexOf(i.next());
			// A stream not yet in the live list stays marked and is checked again on the next
			// pass.
			if (index > -1) { // stream is removed
				_streams.set(index, null);
				i.remove();
			} else if (index != -1) {
				System.out.println("ERROR: index=" + index
						+ "  arrayLength=" + _streamNullReads.length);
			}
		}
	}

	// Remove any null entries in the stream list.
	Iterator<InputStream> i = _streams.iterator();
	Iterator<ProcessorManager> j = _procMans.iterator();
	while(i.hasNext()) {
		j.next();
		if(i.next() == null) {
			i.remove();
			j.remove();
		}
	}

	// add streams specified in addStreams for readings
	synchronized (this) {
		int n;
		for(n=0; n<_addStreams.size(); n++) {
			_streams.add(_addStreams.elementAt(n));
			_procMans.add(_addProcMans.elementAt(n));
		}
		_addStreams.clear();
		_addProcMans.clear();
	}

	// Realign the stream NULL read array if necessary.
	if (_streamNullReads == null
			|| _streams.size() != _streamNullReads.length) {
		// Reallocation resets every idle count to zero.
		_streamNullReads = new int[_streams.size()];
	}
}

/**
 * A packet is an int size, a type byte, then a body. Returns 1 only when a packet with a positive
 * size was read. A binary file is read even with nothing available, so its end surfaces as an
 * EOFException. Any exception marks the stream for removal.
 */
private int readStream(DataInputStream stream, ProcessorManager procMan)
  {
  int PacketSize = 0;
  int PacketType = 0;
  int retValue = 0;

  try
    {
    if (stream.available() > 0)
      {
      PacketSize = stream.readInt();
      if (PacketSize > 0)
				{
				retValue = 1;
				PacketType = stream.readByte();
				switch(PacketType)
		  		{
		  		case  -2: readTimePacket(stream);	// time packet
							       break;
		  		case  -1:	// reply packet
		  		    readReplyPacket(stream);
		    	  			      			 break;
		  		default:    readDataPacket(stream, procMan);
					       break;
		  		}
				}
      }
    else if (procMan.isBinFile())
      {
      PacketSize = stream.readInt();
      }
    }
  catch (SocketException se)
    {
    System.err.println ("!! SocketException in StreamReader: " + se);
    delStream (stream);
    }
  catch (EOFException e)
    {
    // processFinished is reported once; a stream already marked for removal is not reported again.
    if (_delStreams.indexOf(stream) == -1)
      {
      procMan.processFinished(null);
      delStream(stream);
      }
    }
  catch(IOException ioException)
    {
    System.err.println ("!! IOException in StreamReader: " + ioException);
    ioException.printStackTrace();
    delStream (stream);
    }
  catch(Exception TheException)
    {
    System.err.println ("!!!! Exception in StreamReader: " + TheException);
    TheException.printStackTrace();
    this.delStream(stream);
    }
  return retValue;
  }


/** Here we are expecting replies to the messages we send out. **/
private void readReplyPacket(DataInputStream strm) throws IOException
	{
	byte ReplyType = strm.readByte();
	switch(ReplyType)
	  {
		default:
		  
		  // Ignore the length.
		  strm.readInt();
		  
		  
		  }
	
	}


/** Here we expect to receive information about the time it took to run the
 * experiments. **/
private void readTimePacket(DataInputStream strm) throws IOException
	{
	// Layout: byte client index, short experiment index, double seconds. Time for an unknown
	// experiment is dropped.
	int clientIndex = strm.readByte();
 	int expIndex = strm.readShort();
	double secs = strm.readDouble();
	ExperimentObject localExp = retrieveExperiment(expIndex);
	if(localExp !=null)
	{
		localExp.updateCPUTime(clientIndex, secs);
	}	
	}

/** Here we expect to receive data results for every experiment that runs. **/
private void readDataPacket(DataInputStream strm, ProcessorManager procMan) throws IOException
	{
	int CurrentExperiment = -1;
	int NumPVMoments = 0;
	int NumberToRead = 0;
	int i = 0;

	// Layout: short experiment, short moment count, then per moment a short pvCode, a byte
	// obsType, an int count and that many doubles.
	CurrentExperiment = strm.readShort();
	NumPVMoments = strm.readShort();

	// Reuse an available data buffer, or create a new one.
	DataObject DataBuffer = null;
	try
		{ DataBuffer = _availableDataBuffers.remove(0);
			DataBuffer.clear(); }
	catch (ArrayIndexOutOfBoundsException e) { DataBuffer = new DataObject(_numPVs, _dataReportSize); }
	catch (Exception e) { DataBuffer = null; }


	for (int n=0; DataBuffer!=null && n<NumPVMoments; n++)
		{
		// Read the packet information for the data.
		int pvCode = strm.readShort();
		int obsType = strm.readByte();
		NumberToRead = strm.readInt();

		// Read in all data values in this moment packet.
		try
		  {
		    for (i=0; i<NumberToRead; i++)
		    {
		      double dataread = strm.readDouble();
		      DataBuffer.addValue(pvCode, obsType, dataread);
		    }
		  }
		catch(EOFException e) { throw e; }
		catch(Exception e) {
		  System.out.println("i=" + i + "  NumI=" + NumberToRead +
				     "  n=" + n + "  NumN=" + NumPVMoments +
				     "  name=" + procMan.getProcessorName() +
				     "  strm=" + strm +
				     "  strm2" + procMan.getStream() +
				     "  pstrm=" + procMan.getSocket());
		  
		  e.printStackTrace();
		}
		}
	ExperimentObject localExp = retrieveExperiment(CurrentExperiment);
	// A buffer for an unknown experiment is not returned to the pool.
	if(localExp!=null)
		localExp.addDataObject(DataBuffer);
	}

private ExperimentObject retrieveExperiment(int expIndex)
	{
	ExperimentObject retExp = null;

	if (_experimentList != null)
		{
		for (int n=0; n<_experimentList.size(); n++)
			{
			ExperimentObject localExp = _experimentList.elementAt(n);
			if (localExp.getExperimentIndex() == expIndex)
				{
				retExp = localExp;
				break;
				}
			}
		}

	return retExp;
	}


/**
 * Synchronized because wait needs the monitor. Nothing here calls notify, so each wait lasts its
 * full time unless interrupted.
 */
private synchronized void pause(int num) {
	
	int MaxWaitTime = 2000;
	int DeltaWaitTime = 50;
	int WaitTime = num*DeltaWaitTime;
	if (WaitTime > MaxWaitTime)
		WaitTime = MaxWaitTime;
	if (num > 0)
		{
		try {wait(WaitTime); }
		catch (InterruptedException e) {System.out.println("StreamThread:pause interrupted");	}
		}
	}

}
