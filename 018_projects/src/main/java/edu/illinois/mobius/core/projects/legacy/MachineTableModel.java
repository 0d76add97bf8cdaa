/*
 * Adapts a NetworkInfo to a Swing table with one row per machine and four columns: short name, OS,
 * processor count and the existing-today string. Each call reads the shared NetworkInfo afresh, so
 * rows follow its current contents.
 */
package edu.illinois.mobius.core.projects.legacy;

import javax.swing.table.AbstractTableModel;

class MachineTableModel extends AbstractTableModel
{
	private static final long serialVersionUID = 2129374250605169448L;
	protected NetworkInfo _networkInfo;
	
	public MachineTableModel(NetworkInfo netinfo)
	{
		_networkInfo = netinfo;
	}
	
	@Override
	public int getRowCount() 
	{		
		return _networkInfo.getNumMachines();
	}

	@Override
	public int getColumnCount() 
	{		
		// This must match the four cases in getValueAt and getColumnName.
		return 4;
	}

	@Override
	public Object getValueAt(int row, int col)
	{			
		// Any column outside 0 to 3 leaves this empty string as the cell value.
		String ret = "";
		
		MachineInfo mach = _networkInfo.getMachine(row);
		switch (col)
		{
		case 0: //Name
			ret = mach.getShortName();
			break;
		case 1: //OS
			String o = mach.getOS();
			ret = o;
			break;
		case 2:
			ret = mach.getNumProcessors().toString();
			break;
		case 3:
			ret = mach.getExistsTodayString();
			break;
		}
		
		return ret;
	}
	
	@Override
	public String getColumnName(int col) 
	{
		switch (col)
		{
		case 0: return "Name";
		case 1: return "OS";
		case 2: return "# Processors";
		case 3: return "Alive";
		// Out-of-range columns get a blank header, as getValueAt gives blank cells.
		default: return "";
		}
	}
}
