/*
 * Checks that NetworkInfo finds the local machine and persists added machines and groups: a second
 * NetworkInfo built after writeObject must still see node7, the local host and the cluster group.
 */
package edu.illinois.mobius.tests.projects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

import edu.illinois.mobius.core.projects.legacy.GroupInfo;
import edu.illinois.mobius.core.projects.legacy.MachineInfo;
import edu.illinois.mobius.core.projects.legacy.NetworkInfo;

/**
 * The machine list finds the local host (by running Arch from the installation) and keeps
 * the machines and groups added to it in ~/.mobius25/network.cp.
 */
public class NetworkSetupTest {
	@Test
	public void machineListFindsTheLocalHostAndKeepsAddedMachinesAndGroups() {
		NetworkInfo net = new NetworkInfo(false);
		MachineInfo local = net.getLocalMachine();
		assertNotNull(local);
		assertNotNull(local.getArch());
		assertNotNull(local.getOS());

		// node7 declares 4 processors and a Mobius root of /opt/mobius; both are read back below.
		net.addMachine(new MachineInfo("node7", "x86_64", "Linux", Integer.valueOf(4), null, "/opt/mobius",
				"/home/u/MobiusProject", "u", Boolean.TRUE, Boolean.FALSE));
		Vector<String> members = new Vector<String>();
		members.add("node7");
		net.addGroup(new GroupInfo("cluster", members));
		net.writeObject();

		NetworkInfo again = new NetworkInfo(false);
		assertTrue(again.containsMachine("node7"));
		assertTrue(again.containsMachine(local.getName()));
		assertEquals("/opt/mobius", again.getMachine("node7").getMobiusRoot());
		// node7 is the only member of the cluster group, so the group reports its 4 processors.
		assertEquals(4, again.getNumProcessorsInGroup("cluster"));
	}
}
