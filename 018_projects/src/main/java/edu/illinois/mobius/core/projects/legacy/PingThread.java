/*
 * Checks each machine in its list in turn by querying the network for it, records the reply on the
 * machine, and reports each update back to the network object. When the list is done it decrements
 * the network's count of active ping threads.
 */
package edu.illinois.mobius.core.projects.legacy;

import java.net.InetAddress;
import java.util.Vector;

//////////////////////////////////////////////////////////////////////
///// Class: PingThread /////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////
//// Background thread for querying machines when mass-verifying
//// machines
class PingThread extends Thread 
{
	NetworkInfo _network;
	Vector<MachineInfo> _machVec;
    public PingThread( NetworkInfo net, Vector<MachineInfo> machVec, int namenum ) 
    {
        // Each thread is named with the given number appended.
        super( new StringBuilder().append("PingThread").append(namenum).toString() );
        _network = net;
        _machVec = machVec;
	}
	
	public void run()
	{
		Vector<Object> ret; 
		for (int n = 0; n < _machVec.size(); n++)
		{
			MachineInfo mach = _machVec.elementAt(n);
			ret = null;
  		     
			//// look for machine
			ret = _network.queryHost( mach.getName(), mach.getMobiusRoot(), null );
			
			// A null reply records status 2; otherwise the code records status 3 and stores the
			// reply's first three elements as address, architecture and OS.
			if (ret == null)
			{
				mach.setExistsToday( 2 );
			}
			else
			{
				mach.setExistsToday( 3 );
				mach.setAddress((InetAddress)ret.elementAt(0) ); 
				mach.setArch( (String)ret.elementAt(1) ); 
				mach.setOS( (String)ret.elementAt(2) ); 
			}
			_network.machinePingUpdate( mach );
		}
         
		_network.decrementActivePingThreads();
     }
}
