/*
 * Runs Session's connectAndLogin three times and checks the message each returns: a wrong
 * password, a database name that does not exist, and a refused connection. The relay on
 * localhost:5432 is open for the first two logins and closed in finally, so the third finds
 * nothing listening; all three must finish within 20 seconds.
 */
package edu.illinois.mobius.tests.database;

import static edu.illinois.mobius.tests.database.DatabaseFixtures.env;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.Test;

import edu.illinois.mobius.datamanager.model.ConnectionDetails;
import edu.illinois.mobius.datamanager.model.Session;

/**
 * The Data Manager's login (Session, as LogInHandler runs it) reports a wrong password, a missing database and
 * a stopped server with its own messages, at once.
 */
public class DataManagerLoginTest {
	private static String login(String password, String database) throws Exception {
		Session s = Session.getInstance();
		s.setConnectionDetails(new ConnectionDetails("test", env("MOBIUS_DB_USER"), "localhost", password, database));
		return s.connectAndLogin(new NullProgressMonitor());
	}

	@Test
	public void wrongPasswordMissingDatabaseAndStoppedServerGiveTheirMessages() throws Exception {
		long start = System.currentTimeMillis();
		ServerSocket relay = DatabaseFixtures.relay5432();
		try {
			assertEquals("Password authentication failed for user " + env("MOBIUS_DB_USER"), login("wrong", "postgres"));
			assertEquals("Database does not exist!", login(env("MOBIUS_DB_PASS"), "no_such_database"));
		} finally {
			relay.close();
		}
		assertEquals("Connection refused. Check that the hostname and port are correct and that the postmaster is accepting"
				+ " TCP/IP connections.", login(env("MOBIUS_DB_PASS"), "postgres"));
		// The 20000 ms bound checks that the failures come back promptly rather than after a long
		// timeout.
		assertTrue(System.currentTimeMillis() - start < 20000);
	}
}
