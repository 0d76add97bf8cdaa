/*
 * Keeps a list of machines and of named machine groups, both sorted by name. Both lists are loaded
 * from network.cp in the Mobius settings directory, or from the older sim.cp when network.cp is
 * missing, and writeObject saves them back to network.cp. The constructor loads the saved lists
 * first, then queries the local host for its architecture and OS and adds it if no entry matches
 * its full or short name. Machine lookups accept either form of a name. Verification starts a
 * coordinator thread that spreads the machines over several PingThreads, which are counted through
 * synchronized methods on this object.
 */
package edu.illinois.mobius.core.projects.legacy;

import edu.illinois.mobius.core.preferences.models.ExternalToolsModel;
import edu.illinois.mobius.core.preferences.models.LocationsModel;
import edu.illinois.mobius.core.projects.models.ProjectsFactory;
import edu.illinois.mobius.core.util.FilePathUtils;
import edu.illinois.mobius.core.util.legacy.SwingHelper;
import edu.illinois.mobius.core.util.saving.SaveFileReader;
import edu.illinois.mobius.core.util.saving.SaveFileWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;

import javax.swing.JDialog;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class NetworkInfo {
	/**
	 * Selectors for updatePath; any value other than MOBIUS_ROOT_DIR updates the project
	 * directory.
	 */
	public static final int MOBIUS_ROOT_DIR = 1;
	public static final int MOBIUS_PROJECT_DIR = 2;

	/**
	 * Written as the class header of network.cp. loadNetworkCP reads the user name only when the
	 * file's version is above 1, and the two file-system flags only when it is above 2;
	 * saveNetworkCP always writes the version-3 fields.
	 */
	static final String _className = "Mobius.ProjectManager.NetworkInfo";
	static final int _classVersion = 3;

	/**
	 * Kept in ascending name order by addMachine and addGroup; loadNetworkCP replaces both vectors
	 * with new ones.
	 */
	Vector<MachineInfo> _machines;
	Vector<GroupInfo> _groups;
	/**
	 * Short form (before the first period) of the local host name; _origLocalMachineName keeps the
	 * full name returned by getHostName.
	 */
	private String _localMachineName;
	private String _origLocalMachineName;

	/**
	 * Number of PingThreads started by VerifyMachinesThread; only touched through the synchronized
	 * increment, decrement and get methods.
	 */
	int _activePingThreads;

	public NetworkInfo() {
		this(false);
	}

	/**
	 * With verify true, every machine is pinged in the background once the local host has been
	 * registered.
	 */
	public NetworkInfo(boolean verify) {
		_machines = new Vector<MachineInfo>();
		_groups = new Vector<GroupInfo>();
		_localMachineName = null;
		_activePingThreads = 0;

		// Loading first lets the loop below see machines already saved, so the local host is
		// queried and added only when no stored entry matches it.
		readObject();
		try {
			_localMachineName = InetAddress.getLocalHost().getHostName();
			_origLocalMachineName = _localMachineName;
		} catch (java.net.UnknownHostException e) {
			System.out.println("UNKNOWN LOCAL HOST!!!");
			e.printStackTrace();
			// Falls back to "localhost", which queryHost also treats as local, so no remote shell
			// setting is needed.
			_localMachineName = "localhost";
			_origLocalMachineName = _localMachineName;
		}

		// Keep only the part of the local host name before the first period.
		int index = _localMachineName.indexOf(".");
		if (index > -1)
			_localMachineName = _localMachineName.substring(0, index);

		// Query the local host under its full and short names until it is
		// known in the machine list.
		int count = 0;
		// Each name appears twice so a failed query is retried once. For a host "alpha.lab" the
		// attempts are alpha.lab, alpha.lab, alpha, alpha, stopping early once both names are
		// found; because getMachine also compares short names, one added entry can satisfy both
		// checks.
		String[] hostnames = { _origLocalMachineName, _origLocalMachineName, _localMachineName, _localMachineName };
		LocationsModel lm = LocationsModel.GetFromPreferences();
		while ((_machines.size() == 0 || !containsMachine(_localMachineName) || !containsMachine(_origLocalMachineName))
				&& count < 4) {
			// queryHost returns the address, architecture and OS in that order, or null after
			// reporting an error.
			Vector<Object> info = queryHost(hostnames[count], lm.getMobiusDirectory());
			count++;
			// count was already advanced, so count - 1 is the name just queried; the contains
			// check keeps a second successful attempt from adding a duplicate.
			if (info != null && !containsMachine(hostnames[count - 1])) {
				// A new local entry gets one processor, the Mobius and project directories from
				// the current preferences, the current user, common file system true and copy
				// executable false.
				MachineInfo mach = new MachineInfo(hostnames[count - 1], (String)info.elementAt(1), (String)info.elementAt(2),
						new Integer(1), (InetAddress)info.elementAt(0), lm.getMobiusDirectory(),
						lm.getProjectsDirectory(), System.getProperty("user.name"), new Boolean(true), new Boolean(false));
				mach.setExistsToday(3);
				addMachine(mach);
				System.out.println("added machine: " + count + "  " + mach.getName());
			}
		}
		// Five ping threads are used for the startup verification.
		if (verify)
			verifyMachines(5);
	}

	/**
	 * Insertion sort step: the machine goes before the first entry whose name sorts after it.
	 * Adding "b" to ["a", "c"] stops at n = 1; equal names go after existing ones, and duplicates
	 * are not rejected.
	 */
	public void addMachine(MachineInfo mach) {
		int n = 0;
		MachineInfo tempmach = null;

		for (n = 0; n < _machines.size(); n++) {
			tempmach = getMachine(n);
			if (mach.getName().compareTo(tempmach.getName()) < 0)
				break;
		}
		_machines.add(n, mach);
	}

	/**
	 * Index is into the sorted order; Vector.remove throws for an index out of range.
	 */
	public void removeMachine(int index) {
		_machines.remove(index);
	}

	/**
	 * Same ordered insertion as addMachine, by group name.
	 */
	public void addGroup(GroupInfo group) {
		int n = 0;
		for (n = 0; n < _groups.size(); n++) {
			GroupInfo tempgroup = getGroup(n);
			if (group.getName().compareTo(tempgroup.getName()) < 0)
				break;
		}
		_groups.add(n, group);
	}

	public void removeGroup(int index) {
		_groups.remove(index);
	}

	/**
	 * network.cp wins over the legacy sim.cp; when neither exists the lists stay as they are.
	 */
	public void readObject() {
		String sep = File.separator;
		String mobiusDirectory = ProjectsFactory.eINSTANCE.getWorkspaceManager().getMobiusSettingsDirPath();
		File newFile = new File(mobiusDirectory + sep + "network.cp");
		File oldFile = new File(mobiusDirectory + sep + "sim.cp");
		if (newFile.exists())
			loadNetworkCP(newFile);
		else if (oldFile.exists())
			loadSimCP(oldFile);
	}

	/**
	 * Always writes the current format, so a sim.cp-only setup becomes network.cp on the first
	 * save.
	 */
	public void writeObject() {
		String sep = File.separator;
		String mobiusDirectory = ProjectsFactory.eINSTANCE.getWorkspaceManager().getMobiusSettingsDirPath();
		File newFile = new File(mobiusDirectory + sep + "network.cp");
		saveNetworkCP(newFile);
	}

	/**
	 * Reads the legacy simulator file, which stores only name, architecture, OS and processor
	 * count. Directories come from the current preferences and the flags from defaults. Unlike
	 * loadNetworkCP it appends to the existing lists; an exception stops reading and keeps the
	 * machines already added.
	 */
	public void loadSimCP(File name) {
		SaveFileReader reader;
		int numberOfSystems, processorNumber, n;
		MachineInfo mach;
		String mobiusRoot, mobiusProject;
		String classname = "Mobius.Solvers.Simulators.ProcessorObject";
		String arch, os;
		String name2;
		InetAddress address;

		try {
			reader = new SaveFileReader(name.getPath(), ":", ",", "<START>", "<END>", "<STRING_START>",
					"<STRING_END>");

			numberOfSystems = reader.readIntField("NumberOfSystems");
			// The counter advances even when an entry is not of the expected class, so
			// NumberOfSystems bounds the attempts, not the number of machines added.
			for (n = 0; n < numberOfSystems; n++) {
				if (reader.isStartOfClass(classname)) {
					// Read only to move the reader past the field; the value is discarded.
					reader.readIntField("DataCount");
					arch = reader.readStringField("Arch");
					os = reader.readStringField("OS");
					name2 = reader.readStringField("Name");
					processorNumber = reader.readIntField("ProcessorNumber");
					// A stored processor count of 0 is taken as 1.
					if (processorNumber == 0)
						processorNumber = 1;
					address = null;
					LocationsModel lm = LocationsModel.GetFromPreferences();
					mobiusRoot = lm.getMobiusDirectory();
					mobiusProject = lm.getProjectsDirectory();
					mach = new MachineInfo(name2, arch, os, new Integer(processorNumber), address, mobiusRoot,
							mobiusProject, System.getProperty("user.name"), new Boolean(true), new Boolean(false));
					addMachine(mach);
					// Skips any remaining fields so the next isStartOfClass check starts at the
					// following entry.
					reader.skipToEndOfClassDefinition();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Replaces both lists with the file's contents. If the header class name does not match, both
	 * lists end up empty; on an exception they hold whatever was read before it.
	 */
	public void loadNetworkCP(File name) {
		SaveFileReader reader;
		int numProcessor;
		int num;
		int n;
		int size, m;
		MachineInfo mach;
		GroupInfo group;
		String machName, mobiusRoot, mobiusProject;
		String userName;
		String arch, os;
		String groupName;
		Vector<String> members;
		InetAddress address;
		Boolean commonFileSys;
		Boolean copyExecutable;

		try {
			reader = new SaveFileReader(name.getPath(), ":", ",", "<START>", "<END>", "<STRING_START>",
					"<STRING_END>");

			_machines = new Vector<MachineInfo>();
			_groups = new Vector<GroupInfo>();

			if (reader.isStartOfClass(_className)) {
				num = reader.readIntField("NumMachines");
				for (n = 0; n < num; n++) {
					machName = reader.readStringField("MachineName");
					numProcessor = reader.readIntField("MachineNumProcessors");
					arch = reader.readStringField("MachineArch");
					os = reader.readStringField("MachineOS");
					mobiusRoot = reader.readStringField("MachineMobiusRoot");
					mobiusProject = reader.readStringField("MachineMobiusProject");
					// Version gates keep older files readable: missing user names become the
					// current user, missing flags become common file system true and copy
					// executable false.
					if (reader.getClassVersion() > 1)
						userName = reader.readStringField("MachineUserName");
					else
						userName = System.getProperty("user.name");

					if (reader.getClassVersion() > 2) {
						boolean flag = reader.readBooleanField("MachineCommonFileSystem");
						commonFileSys = new Boolean(flag);
						flag = reader.readBooleanField("MachineCopyExecutable");
						copyExecutable = new Boolean(flag);
					} else {
						commonFileSys = new Boolean(true);
						copyExecutable = new Boolean(false);
					}

					// Addresses are not stored in the file, so loaded machines have none;
					// isRemoteHost then falls back to comparing entries by identity.
					address = null;
					mach = new MachineInfo(machName, arch, os, new Integer(numProcessor), address, mobiusRoot,
							mobiusProject, userName, commonFileSys, copyExecutable);
					addMachine(mach);
				}
				// Groups follow the machines in the file. Member names are stored as plain strings
				// and are not checked against the machine list.
				num = reader.readIntField("NumGroups");
				for (n = 0; n < num; n++) {
					groupName = reader.readStringField("GroupName");
					size = reader.readIntField("GroupSize");
					members = new Vector<String>();
					for (m = 0; m < size; m++) {
						members.add(reader.readStringField("GroupMember"));
					}
					group = new GroupInfo(groupName, members);
					addGroup(group);
				}
			}
		} catch (Exception e) {
			System.out.println("Errors while reading network.cp file");
			e.printStackTrace();
		}
	}

	/**
	 * Writes the fields in exactly the order and under the names loadNetworkCP reads them;
	 * changing either on one side breaks reading. Errors are printed and the save is dropped
	 * without rethrowing.
	 */
	public void saveNetworkCP(File name) {
		SaveFileWriter writer;
		int num;
		int n;
		int m;
		GroupInfo group;
		MachineInfo mach;

		try {
			writer = new SaveFileWriter(name.getPath(), ":", ",", "<START>", "<END>", "<STRING_START>", "<STRING_END>");
			writer.writeStartOfClass(_className, _classVersion);
			num = getNumMachines();
			writer.writeIntField("NumMachines", num);

			for (n = 0; n < num; n++) {
				mach = getMachine(n);
				writer.writeStringField("MachineName", mach.getName());
				writer.writeIntField("MachineNumProcessors", mach.getNumProcessors().intValue());
				writer.writeStringField("MachineArch", mach.getArch());
				writer.writeStringField("MachineOS", mach.getOS());
				writer.writeStringField("MachineMobiusRoot", mach.getMobiusRoot());
				writer.writeStringField("MachineMobiusProject", mach.getMobiusProject());
				writer.writeStringField("MachineUserName", mach.getUserName());
				writer.writeBooleanField("MachineCommonFileSystem", mach.getCommonFileSystem().booleanValue());
				writer.writeBooleanField("MachineCopyExecutable", mach.getCopyExecutable().booleanValue());
			}
			num = getNumGroups();
			writer.writeIntField("NumGroups", num);
			for (n = 0; n < num; n++) {
				group = getGroup(n);
				writer.writeStringField("GroupName", group.getName());
				writer.writeIntField("GroupSize", group.getNumMembers());
				for (m = 0; m < group.getNumMembers(); m++) {
					writer.writeStringField("GroupMember", group.getMemberName(m));
				}
			}

			writer.flushBuffer();
			writer.writeEndOfClass();
			writer.done();
		} catch (Exception e) {
			System.out.println("Errors while writing network.cp file");
			e.printStackTrace();
		}
	}

	/**
	 * Distinct Mobius roots in the order they first appear among the name-sorted machines;
	 * contains uses equals, so identical strings collapse into one.
	 */
	public Vector<String> getUniqueMobiusRoots() {
		Vector<String> ret = new Vector<String>();
		MachineInfo mach;

		for (int n = 0; n < _machines.size(); n++) {
			mach = getMachine(n);
			if (!ret.contains(mach.getMobiusRoot())) {
				ret.add(mach.getMobiusRoot());
			}
		} // end for-loop

		return ret;
	}

	public Vector<String> getUniqueMobiusProjects() {
		Vector<String> ret = new Vector<String>();
		MachineInfo mach;

		for (int n = 0; n < _machines.size(); n++) {
			mach = getMachine(n);
			if (!ret.contains(mach.getMobiusProject())) {
				ret.add(mach.getMobiusProject());
			}
		} // end for-loop

		return ret;
	}

	/**
	 * Returns null for an out-of-range index instead of throwing, which callers such as
	 * getMachine(String) rely on when looping.
	 */
	public MachineInfo getMachine(int index) {
		if ((index >= 0) && (index < _machines.size()))
			return _machines.elementAt(index);
		else
			return null;
	}

	/**
	 * Returns the first machine, in name order, whose full name equals the argument or whose short
	 * name equals the argument's short form. Both "alpha" and "alpha.lab" find an entry named
	 * "alpha.lab", and so can "alpha.other". A null name throws in formShortName.
	 */
	public MachineInfo getMachine(String name) {
		MachineInfo ret;
		MachineInfo mach;

		ret = null;
		for (int n = 0; (n < _machines.size()) && (ret == null); n++) {
			mach = getMachine(n);

			// Match either the fully qualified name or the part before
			// the first period.
			String shortname = formShortName(name);

			if (mach.getName().equals(name))
				ret = mach;
			else if (mach.getShortName().equals(shortname))
				ret = mach;
		}
		return ret;
	}

	/**
	 * Tries the short local name first, then the full one.
	 */
	public MachineInfo getLocalMachine() {
		MachineInfo mach = getMachine(_localMachineName);
		if (mach == null)
			mach = getMachine(_origLocalMachineName);
		return mach;
	}

	/**
	 * Null or empty names count as remote. The same entry, or two entries whose resolved IP
	 * strings are equal, count as local. If neither the host nor the local machine is found, both
	 * lookups return null, host == local holds and the result is false.
	 */
	public boolean isRemoteHost(String hostname) {
		boolean ret = true;
		MachineInfo host, local;

		if (hostname == null || hostname.equals(""))
			return ret;

		host = getMachine(hostname);
		local = getLocalMachine();

		if (host == local) {
			ret = false;
		} else if ((host != null) && (local != null)) {
			InetAddress hostAddr = host.getAddress();
			InetAddress localAddr = local.getAddress();
			if ((hostAddr != null) && (localAddr != null)) {
				if (hostAddr.getHostAddress().equals(localAddr.getHostAddress())) {
					ret = false;
				}
			}
		}
		return ret;
	}

	public int getNumMachines() {
		return _machines.size();
	}

	public boolean containsMachine(String name) {
		MachineInfo mach;

		mach = getMachine(name);
		if (mach != null)
			return true;
		else
			return false;
	}

	/**
	 * Names come in the sorted order of the machine list.
	 */
	public Vector<String> getMachineNames() {
		Vector<String> ret = new Vector<String>();
		MachineInfo mach;

		for (int n = 0; n < _machines.size(); n++) {
			mach = getMachine(n);
			ret.add(mach.getName());
		}
		return ret;
	}

	public GroupInfo getGroup(int index) {
		if ((index >= 0) && (index < _groups.size()))
			return _groups.elementAt(index);
		else
			return null;
	}

	/**
	 * Unlike getMachine, group names must match exactly; there is no short-name form.
	 */
	public GroupInfo getGroup(String name) {
		GroupInfo ret;
		GroupInfo group;

		ret = null;
		for (int n = 0; (n < _groups.size()) && (ret == null); n++) {
			group = _groups.elementAt(n);
			if (group.getName().equals(name))
				ret = group;
		}
		return ret;
	}

	public int getNumGroups() {
		return _groups.size();
	}

	public boolean containsGroup(String name) {
		GroupInfo group;

		group = getGroup(name);
		if (group != null)
			return true;
		else
			return false;
	}

	public Vector<String> getGroupNames() {
		Vector<String> ret = new Vector<String>();
		GroupInfo group;

		for (int n = 0; n < _groups.size(); n++) {
			group = _groups.elementAt(n);
			ret.add(group.getName());
		}
		return ret;
	}

	/**
	 * Union of the named machines and the members of the named groups, explicit machines first.
	 * Unknown names are skipped, and contains keeps a machine listed both ways from appearing
	 * twice.
	 */
	public Vector<MachineInfo> getMachines(Vector<String> machineNames, Vector<String> groupNames) {
		Vector<MachineInfo> ret = new Vector<MachineInfo>();
		MachineInfo mach;
		GroupInfo group;
		int n;
		int m;

		for (n = 0; n < machineNames.size(); n++) {
			mach = getMachine(machineNames.elementAt(n));
			if (mach != null) {
				if (!ret.contains(mach))
					ret.add(mach);
			}
		}

		for (n = 0; n < groupNames.size(); n++) {
			group = getGroup(groupNames.elementAt(n));
			if (group != null) {
				for (m = 0; m < group.getNumMembers(); m++) {
					mach = getMachine(group.getMemberName(m));
					if (mach != null) {
						if (!ret.contains(mach))
							ret.add(mach);
					}
				}
			}
		}
		return ret;
	}

	/**
	 * Plain sum over the given list; a machine listed twice is counted twice.
	 */
	public int getNumProcessors(Vector<MachineInfo> machines) {
		int numprocs = 0;
		MachineInfo mach;

		for (int n = 0; n < machines.size(); n++) {
			mach = machines.elementAt(n);
			numprocs = numprocs + mach.getNumProcessors().intValue();
		}
		return numprocs;
	}

	/**
	 * Members not in the machine list add nothing; a null group throws.
	 */
	public int getNumProcessors(GroupInfo group) {
		int numprocs;
		MachineInfo mach;

		numprocs = 0;
		mach = null;

		for (int n = 0; n < group.getNumMembers(); n++) {
			mach = getMachine(group.getMemberName(n));
			if (mach != null)
				numprocs = numprocs + mach.getNumProcessors().intValue();
		}
		return numprocs;
	}

	/**
	 * An unknown group name yields 0 instead of throwing.
	 */
	public int getNumProcessorsInGroup(String groupName) {
		int count;
		GroupInfo group;
		MachineInfo mach;

		count = 0;
		group = getGroup(groupName);
		if (group != null) {
			for (int n = 0; n < group.getNumMembers(); n++) {
				mach = getMachine(group.getMemberName(n));
				if (mach != null)
					count = count + mach.getNumProcessors().intValue();
			}
			return count;
		} else
			return count;
	}

	/**
	 * The dialog appears only when a parent dialog is given; the console line is always printed.
	 */
	private void reportError(JDialog gui, String title, String error) {
		if (gui != null)
			SwingHelper.showError(gui, title, error);
		System.out.println("ERROR: " + error);
	}

	private void reportError(JDialog gui, String title, String[] error) {
		if (gui != null)
			SwingHelper.showError(gui, title, error);
		for (int n = 0; n < error.length; n++) {
			System.out.println("ERROR: " + error[n]);
		}
	}

	/**
	 * Without a dialog, errors only reach the console.
	 */
	public Vector<Object> queryHost(String hostname, String mobiusroot) {
		return queryHost(hostname, mobiusroot, null);
	}

	/**
	 * Runs "java Arch m o" against the host through ProcessMonitor and reads the MobiusArch and
	 * MobiusOS lines from its output. Returns [InetAddress, arch, os], or null after reporting
	 * each failure. Failures covered are a missing remote shell setting, an unknown host, a
	 * timeout or other exec error, a nonzero exit, missing markers and empty output.
	 */
	public Vector<Object> queryHost(String hostname, String mobiusroot, JDialog gui) {
		InetAddress clientAddress;
		String hostName;
		int returncode;
		String output;
		String localArch;
		String localOs;
		Vector<Object> ret;
		BufferedReader stream;
		String formattedCommand;

		ExternalToolsModel etModel = ExternalToolsModel.GetFromPreferences();
		String rshPath = etModel.getRshPath();
		// Only hosts not known as local need a remote shell path configured.
		if (!hostname.equals(_localMachineName) && !hostname.equals(_origLocalMachineName)
				&& !hostname.equals("localhost")) {
			if (rshPath == null || rshPath.length() == 0) {
				String error = "Please define the remote shell command in the OS Settings dialog.";
				reportError(gui, "Undefined remote shell command", error);
				return null;
			}
		}

		try {
			// Resolving first turns an unknown name into the "Host not found" report below before
			// any command runs.
			clientAddress = InetAddress.getByName(hostname);
			hostName = clientAddress.getHostName();
			// The root is switched to forward slashes, matching the "/bin" and "/plugins" parts
			// added below.
			mobiusroot = FilePathUtils.updateFileSeparator(mobiusroot, "/");

			String pluginStr = "";
			// The classpath separator is a backslash-escaped semicolon on win32 and a colon
			// elsewhere.
			if (Platform.getOS().equals("win32")) {
				pluginStr = "\\;";
			} else {
				pluginStr = ":";
			}
			Bundle mainBundle = null;
			// With root "/opt/m" on a non-Windows OS the classpath becomes
			// "/opt/m/bin:/opt/m/plugins/edu.illinois.mobius_<bundle version>.jar". Without the
			// bundle it is "/opt/m/bin:", with a trailing separator.
			if ((mainBundle = Platform.getBundle("edu.illinois.mobius")) != null) {
				pluginStr = pluginStr + mobiusroot + "/plugins/edu.illinois.mobius_"
						+ mainBundle.getVersion() + ".jar";
			}
			String classpath = mobiusroot + "/bin" + pluginStr;

			String[] cmdargs = new String[6];
			cmdargs[0] = "java";
			cmdargs[1] = "-classpath";
			cmdargs[2] = classpath;
			cmdargs[3] = "Arch";
			cmdargs[4] = "m";
			cmdargs[5] = "o";

			ProcessMonitor pm = new ProcessMonitor();
			// Milliseconds allowed for the command, 20 seconds.
			int waitTime = 20000;
			returncode = -1;
			try {
				returncode = pm.execCommand(hostName, cmdargs, waitTime);
			} catch (Exception e) {
				// Only a TIMEOUT is shown to the user; any other exec exception returns null
				// silently.
				if ("TIMEOUT".equals(e.getMessage())) {
					String[] lines = new String[3];
					lines[0] = "Timeout occurred while executing remote shell command.";
					lines[1] = "Please verify you can execute remote shell commands without";
					lines[2] = "typing a password or answering any prompts.";
					reportError(gui, "Unable to remote shell to host " + hostname + ".", lines);
				}
				return null;
			}

			// Command text used only in the error reports below.
			formattedCommand = cmdargs[0] + " " + cmdargs[1] + " " + cmdargs[2] + " " + cmdargs[3] + " " + cmdargs[4]
					+ " " + cmdargs[5];
			if (returncode != 0) {
				String[] lines = new String[8];
				lines[0] = "Unable to remote shell to host " + hostname + ".";
				lines[1] = "Please verify the remote shell command is set";
				lines[2] = "correctly in the Project Manager OS Settings dialog.";
				lines[3] = "Exit Value=" + returncode;
				lines[4] = "Command that failed:";
				lines[5] = formattedCommand;
				lines[6] = "Error message:";
				lines[7] = pm.getErrorString();
				reportError(gui, "Unable to remote shell to host " + hostname + ".", lines);
				return null;
			}
			output = pm.getOutputString();
			localArch = "";
			localOs = "";

			if (output.length() > 0) {
				stream = new BufferedReader(new StringReader(output));
				// Reads lines until one contains the marker or the buffered output runs out;
				// readLine returning null also ends the loop.
				while ((localArch != null) && (localArch.indexOf("MobiusArch: ") < 0) && (stream.ready())) {
					localArch = stream.readLine();
				}

				if ((localArch != null) && (localArch.indexOf("MobiusArch: ") >= 0)) {
					// 12 is the length of "MobiusArch: ", so a line "x MobiusArch: abc" yields
					// "abc"; lastIndexOf takes the text after the last marker.
					localArch = localArch.substring(localArch.lastIndexOf("MobiusArch: ") + 12);
				} else {
					String[] lines = new String[6];
					lines[0] = "An invalid 'Arch' response of: " + localArch;
					lines[1] = "occurred while executing: ";
					lines[2] = formattedCommand;
					lines[3] = "command on: " + hostname;
					lines[4] = "Error message:";
					lines[5] = pm.getErrorString();
					reportError(gui, "Invalid response from client", lines);
					return null;
				}

				// The OS search continues from where the architecture search stopped, so the OS
				// line must come after the architecture line.
				while ((localOs != null) && (localOs.indexOf("MobiusOS: ") < 0) && (stream.ready())) {
					localOs = stream.readLine();
				}

				if ((localOs != null) && (localOs.indexOf("MobiusOS: ") >= 0)) {
					// 10 is the length of "MobiusOS: ".
					localOs = localOs.substring(localOs.lastIndexOf("MobiusOS: ") + 10);
				} else {
					String[] lines = new String[6];
					lines[0] = "An invalid 'OS' response of: " + localOs;
					lines[1] = "occurred while executing: ";
					lines[2] = formattedCommand;
					lines[3] = "command on: " + hostname;
					lines[4] = "Error message:";
					lines[5] = pm.getErrorString();
					reportError(gui, "Invalid response from client", lines);
					return null;
				}
				stream.close();
			} else {
				String[] lines = new String[5];
				lines[0] = "No response was received from client on: " + hostname;
				lines[1] = "when executing this query command: ";
				lines[2] = formattedCommand;
				lines[3] = "Error message:";
				lines[4] = pm.getErrorString();
				reportError(gui, "Invalid response from client", lines);
				return null;
			}

			// Element order must match the casts in the constructor: address, architecture, OS.
			ret = new Vector<Object>();
			ret.add(clientAddress);
			ret.add(localArch);
			ret.add(localOs);

			return ret;
		} catch (java.net.UnknownHostException e) {
			reportError(gui, "Host not found", "Host " + hostname + " not found");
			return null;
		} catch (IOException ex) {
			reportError(gui, "IO Exception", "" + ex);
			ex.printStackTrace();
			return null;
		}
	}

	public void updateMobiusRoot(String osType, String newPath) {
		updatePath(osType, newPath, MOBIUS_ROOT_DIR);
	}

	public void updateMobiusProject(String osType, String newPath) {
		updatePath(osType, newPath, MOBIUS_PROJECT_DIR);
	}

	/**
	 * ostype "All" matches every machine, any other value matches machines with that exact OS
	 * name, and "Unix" also matches "linux". Example: updatePath("Unix", "/x", MOBIUS_ROOT_DIR)
	 * changes the root on machines whose OS name is "Unix" or "linux".
	 */
	public void updatePath(String ostype, String newPath, int type) {
		boolean change;
		String machos;
		MachineInfo mach;

		for (int n = 0; n < getNumMachines(); n++) {
			mach = getMachine(n);
			change = false;
			machos = mach.getOSName();
			if (ostype.equals("All")) {
				change = true;
			} else if (machos.equals(ostype)) {
				change = true;
			} else if (ostype.equals("Unix")) {
				if (machos.equals("linux"))
					change = true;
			}

			if (change == true) {
				if (type == MOBIUS_ROOT_DIR)
					mach.setMobiusRoot(newPath);
				else
					mach.setMobiusProject(newPath);
			}
		}
	}

	public void verifyMachines(int maxThread) {
		verifyMachines(_machines, maxThread);
	}

	/**
	 * Every machine gets setExistsToday(1) and is reported to the workspace manager before the
	 * coordinator thread starts. Those updates therefore come before anything the ping threads
	 * report, and the caller returns without waiting for the pings.
	 */
	public void verifyMachines(Vector<MachineInfo> machList, int maxThread) {
		VerifyMachinesThread vft = new VerifyMachinesThread(this, machList, maxThread);

		MachineInfo mach;
		for (int n = 0; n < machList.size(); n++) {
			mach = machList.elementAt(n);
			mach.setExistsToday(1);
			ProjectsFactory.eINSTANCE.getWorkspaceManager().machinePingUpdate(mach);
		}
		vft.start();
	}

	/**
	 * Runs on its own thread so the caller is not held up while the ping threads are created.
	 */
	class VerifyMachinesThread extends Thread {
		Vector<MachineInfo> _machList;
		NetworkInfo _netInfo;
		int _maxThread;

		public VerifyMachinesThread(NetworkInfo ni, Vector<MachineInfo> list) {
			this(ni, list, 10);
		}

		public VerifyMachinesThread(NetworkInfo ni, Vector<MachineInfo> list, int maxThread) {
			_netInfo = ni;
			_machList = list;
			_maxThread = maxThread;
		}

		public void run() {
			int n;
			PingThread[] threads = new PingThread[_maxThread];
			Vector<Vector<MachineInfo>> machVecs = new Vector<Vector<MachineInfo>>(_maxThread);
			MachineInfo mach;
			int next;
			MachineInfo local;

			next = 0;
			for (n = 0; n < _maxThread; n++) {
				machVecs.add(n, new Vector<MachineInfo>());
			}

			// The local machine gets the first ping thread; the others are
			// spread round-robin over the remaining threads.
			local = getLocalMachine();
			machVecs.get(0).add(local);
			next = 1;
			for (n = 0; n < _machList.size(); n++) {
				mach = _machList.elementAt(n);
				if (mach != local) {
					machVecs.get(next).add(mach);
					next = (next + 1) % _maxThread;
				}
			}

			// Every thread is started, even with an empty list. The counter is raised before
			// start, so the count already includes a thread when it begins running.
			for (n = 0; n < _maxThread; n++) {
				threads[n] = new PingThread(_netInfo, machVecs.get(n), n);
				_netInfo.incrementActivePingThreads();
				threads[n].start();
			}
		}

	}

	/**
	 * Synchronized on this NetworkInfo, so the increments and decrements from separate threads do
	 * not lose updates.
	 */
	private synchronized void incrementActivePingThreads() {
		_activePingThreads++;
	}

	protected synchronized void decrementActivePingThreads() {
		_activePingThreads--;
	}

	protected synchronized int getActivePingThreads() {
		return _activePingThreads;
	}

	/**
	 * Synchronized so reports from concurrent ping threads reach the workspace manager one at a
	 * time.
	 */
	public synchronized void machinePingUpdate(MachineInfo mach) {
		ProjectsFactory.eINSTANCE.getWorkspaceManager().machinePingUpdate(mach);
	}

	/**
	 * Text before the first period, or the whole name when it has none: "alpha.lab" gives "alpha".
	 */
	public String formShortName(String name) {
		if (name.indexOf(".") > -1) {
			return name.substring(0, name.indexOf("."));
		} else {
			return name;
		}
	}

}
