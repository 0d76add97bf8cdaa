/*
 * Stores a run whose name and note value contain apostrophes in a freshly named PostgreSQL
 * database. It then finds the experiment both by its name and by its factor name and value, where
 * the value "true" is declared as bool. The finally block closes the connection, disables the
 * database and drops it.
 */
package edu.illinois.mobius.tests.simulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.junit.Test;

import edu.illinois.mobius.core.database.preferences.models.DatabaseModel;
import edu.illinois.mobius.core.projects.models.ProjectComponent;
import edu.illinois.mobius.solver.connection.legacy.ResultsDB;
import edu.illinois.mobius.solver.legacy.BaseSolverInterface;
import edu.illinois.mobius.tests.database.DatabaseFixtures;

/** The connection model's own copy of the results database (027 ResultsDB and Psql) on the PostgreSQL test server. */
public class ConnectionResultsDBTest {
	@Test
	public void aRunNamedWithAnApostropheIsStoredAndItsExperimentFoundByABooleanValue() throws Exception {
		// A fresh name keeps this database apart from any left by other runs.
		String name = DatabaseFixtures.freshName("mobius_conn");
		DatabaseFixtures.usePostgres(name);
		ResultsDB db = null;
		try {
			// The settings come from the preferences that usePostgres has just written, so this
			// must follow it.
			db = new ResultsDB(DatabaseModel.GetFromPreferences());
			ProjectComponent s = DatabaseFixtures.solver();
			String run = db.initRun(s.getProject(), "Bob's run", new Vector<String>(List.of("Note")),
					new Vector<String>(List.of("it's")), (BaseSolverInterface) s.getLegacyInterface());
			// The run name that initRun returned is the key for the id lookup.
			int runid = db.queryNewestRunId("DB", run);
			assertTrue(runid > 0);
			db.initExperiment("DB", run, "Exp", 0, new Date(), new Vector<String>(List.of("fast")),
					new Vector<String>(List.of("bool")), new Vector<String>(List.of("true")));
			int exp = db.queryExpId(runid, "Exp");
			assertTrue(exp > 0);
			// Looking up by the factor "fast" with value "true" must give the same id as looking
			// up by name.
			assertEquals(exp, db.queryExpId(runid, new Vector<String>(List.of("fast")), new Vector<String>(List.of("true"))));
		} finally {
			// db stays null if the constructor threw, so there is nothing to close then.
			if (db != null)
				db.close();
			DatabaseFixtures.disable();
			DatabaseFixtures.drop(name);
		}
	}
}
