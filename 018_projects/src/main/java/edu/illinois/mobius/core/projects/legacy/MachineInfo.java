/*
 * Holds one network machine's connection and install settings, plus a reachability status shared
 * across threads. The status accessors and waitUntilReady synchronize on the instance, and
 * waitUntilReady blocks until the status leaves UNKNOWN. When no address is given, the constructor
 * resolves one from the name, and clone relies on this to give each copy a fresh lookup.
 */
package edu.illinois.mobius.core.projects.legacy;

import java.net.InetAddress;
import java.util.StringTokenizer;

public class MachineInfo {
	String _machName;
	String _machArch;
	String _machOS;
	Integer _machNumProcessors;
	InetAddress _machAddress;
	String _machMobiusRoot;
	String _machMobiusProject;
	String _machUserName;
	Boolean _machCommonFileSystem;
	Boolean _machCopyExecutable;
	int _machExistsToday;

	public static final int UNKNOWN = 1;
	public static final int NO = 2;
	public static final int YES = 3;
	/**
	 * Indexed directly by status value, so entries line up with constants 1-3 and index 0 belongs
	 * to no constant.
	 */
	public static final String[] _machExistsTodayStr = { "", "UNKNOWN", "NO",
			"YES" };

	public MachineInfo() {
		this("", "", "", new Integer(1), null, "", "", "", new Boolean(true), 
				new Boolean(false));
	}

	public MachineInfo(String name, String arch, String os, Integer numProc,
			InetAddress address, String mobiusRoot, String mobiusProject, String userName,
			Boolean commonFileSys, Boolean copyExecutable) {
		_machName = name;
		_machArch = arch;
		_machOS = os;
		_machNumProcessors = numProc;
		_machAddress = address;
		_machMobiusRoot = mobiusRoot;
		_machMobiusProject = mobiusProject;
		_machUserName = userName;
		_machExistsToday = UNKNOWN;
		_machCommonFileSystem = commonFileSys;
		_machCopyExecutable = copyExecutable;
		
		// A failed lookup is ignored and leaves the address null.
		if (_machAddress == null) {
			try {
				_machAddress = InetAddress.getByName(_machName);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Clone method for MachineInfo.
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone() {
		// Passing null makes the constructor resolve the address again, and the status restarts at
		// UNKNOWN. The other values are shared, not copied.
		MachineInfo machine = new MachineInfo(_machName, _machArch, _machOS, _machNumProcessors, 
				null, _machMobiusRoot, _machMobiusProject, _machUserName,
				_machCommonFileSystem, _machCopyExecutable);
		return machine;
	}
	
	public String getName() {
		return _machName;
	}
	
	/**
	 * True only when the name splits on dots into exactly four all-numeric fields. For example,
	 * "a.b.c.d" fails at its first field.
	 */
	protected boolean isIPNumber(String name) {
		StringTokenizer st = new StringTokenizer(name, ".");
		int fieldCount = 0;
		boolean validNum = true;
		try {
			while (st.hasMoreTokens()) {
				String field = st.nextToken();
				Integer.parseInt(field);
				fieldCount++;
			}
		} catch (NumberFormatException e) {
			validNum = false;
		}
		if (!(validNum && (fieldCount == 4)))
			return false;
		return true;
	}

	/**
	 * Host names are cut at the first dot, so "alpha.beta.gamma" gives "alpha". A numeric address
	 * is returned whole, because cutting it would leave only its first field.
	 */
	public String getShortName() {
		if (isIPNumber(_machName))
			return _machName;
		else if (_machName.indexOf(".") > -1)
			return _machName.substring(0, _machName.indexOf("."));
		else
			return _machName;
	}

	public String getArch() {
		return _machArch;
	}

	public String getOS() {
		return _machOS;
	}

	/**
	 * Returns the text before the first "(", so "abc (x)" gives "abc " with its trailing space.
	 */
	public String getOSName() {
		int index = _machOS.indexOf("(");
		if (index > -1)
			return _machOS.substring(0, index);
		else
			return _machOS;
	}

	public Integer getNumProcessors() {
		return _machNumProcessors;
	}

	public InetAddress getAddress() {
		return _machAddress;
	}

	public String getMobiusRoot() {
		return _machMobiusRoot;
	}

	public String getMobiusProject() {
		return _machMobiusProject;
	}
	
	/**
	 * The "win32" match is case-sensitive and may occur anywhere in the OS string.
	 */
	public String getFileSeparator() {
		if (_machOS.indexOf("win32") > -1)
			return "\\";
		else
			return "/";
	}

	public String getUserName() {
		return _machUserName;
	}

	public synchronized int getExistsToday() {
		return _machExistsToday;
	}

	public synchronized String getExistsTodayString() {
		return _machExistsTodayStr[_machExistsToday];
	}

	/**
	 * Waits in 5-second slices and rechecks the status after each wake-up. setExistsToday does not
	 * notify, so a change is seen at the next timeout unless other code notifies. An interrupt is
	 * printed and waiting continues.
	 */
	public synchronized boolean waitUntilReady() {
		while (getExistsToday() == UNKNOWN) {
			try {
				wait(5000);
			} catch (InterruptedException e) {
				System.out
						.println("BaseSolverInt:: GetExistsToday wait interrupted");
			}
		}
		if (getExistsToday() == NO)
			return false;
		else
			return true;
	}
	
	public Boolean getCommonFileSystem() {
		return _machCommonFileSystem;
	}

	/**
	 * Example: common=true and copy=true give false; common=false and copy=true give true.
	 */
	public Boolean getCopyExecutable() {
		return new Boolean(!_machCommonFileSystem && _machCopyExecutable);
	}

	public void setName(String name) {
		_machName = name;
	}

	public void setArch(String arch) {
		_machArch = arch;
	}

	public void setOS(String os) {
		_machOS = os;
	}

	public void setNumProcessors(Integer numProc) {
		_machNumProcessors = numProc;
	}

	public void setAddress(InetAddress addr) {
		_machAddress = addr;
	}

	public void setMobiusRoot(String mobiusRoot) {
		_machMobiusRoot = mobiusRoot;
	}

	public void setMobiusProject(String MobiusProject) {
		_machMobiusProject = MobiusProject;
	}

	public void setUserName(String name) {
		_machUserName = name;
	}

	public synchronized void setExistsToday(int set) {
		_machExistsToday = set;
	}

	public void setCommonFileSystem(Boolean b) {
		_machCommonFileSystem = b;
	}

	public void setCopyExecutable(Boolean b) {
		_machCopyExecutable = b;
	}
}
