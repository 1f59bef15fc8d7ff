/*
 * Starts a satellite object server, a planet object server and the replication agent servlet in
 * one embedded container, with fresh in-memory H2 databases for each test. Through SQL on both
 * databases it checks four things: master data flows from the planet to the satellite, the point
 * of sale's contacts and documents flow back, documents are not sent twice, and the engine stops
 * with the container. Nothing triggers the engine directly. Instead, await polls a condition and
 * sends a harmless planet transaction once a second so the engine keeps running its cycles. The
 * test's transactions reach the planet over HTTP through planet.
 */
package de.mibetix.pos.agent;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.util.concurrent.Callable;

import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.mibetix.pos.beans.Currency;
import de.mibetix.pos.beans.ItemGroup;
import de.mibetix.pos.repl.slave.PosReplicationEngine;
import net.taldatec.client.HttpObjClient;
import net.taldatec.client.IObjEventListener;
import net.taldatec.client.ObjEvent;
import net.taldatec.service.ObjServers;
import net.taldatec.transaction.TDelete;
import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TUpdate;
import net.taldatec.transaction.Transaction;

/**
 * The replication agent as the server program starts it, between a satellite and a planet object
 * server in an embedded container.
 */
class PosReplicationTest {

	private ObjServers servers;
	private String satelliteDb;
	private String planetDb;
	/**
	 * Sends the test's own transactions to the planet; the document test logs in with a separate
	 * client to listen for events.
	 */
	private final HttpObjClient client = new HttpObjClient();

	@BeforeEach
	void start() throws Exception {
		// The nano time makes the in-memory database names unique to each test, so no test sees
		// another test's rows.
		long n = System.nanoTime();
		satelliteDb = "jdbc:h2:mem:sat" + n + ";" + ObjServers.SCHEMA;
		planetDb = "jdbc:h2:mem:planet" + n + ";" + ObjServers.SCHEMA;
		// Seeds the planet with tenant 2, two points of sale P1 and P2, one company and one
		// department, and business units 2 and 3.
		ObjServers.sql(planetDb, "INSERT INTO tenants (tenant_no) VALUES (2)",
				"INSERT INTO points_of_sale (tenant_no, pos_cd, location_no) VALUES (2, 'P1', 1), (2, 'P2', 1)",
				"INSERT INTO companies (tenant_no, company_no, company_nm) VALUES (2, 1, 'Salon GmbH')",
				"INSERT INTO departments (tenant_no, company_no, department_no) VALUES (2, 1, 1)",
				"INSERT INTO businessunits (tenant_no, company_no, department_no, businessunit_no, market_no, sales_pricelist_id) VALUES (2, 1, 1, 2, 1, 1), (2, 1, 1, 3, 1, 1)");
		int port;
		// Port 0 lets the system pick a free port. The socket is closed again so the container can
		// bind that port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		servers = new ObjServers(port);
		// The agent's URLs below are these context paths without the /servlet suffix.
		servers.getContext().addServlet(servers.holder("satellite", satelliteDb), "/d2p2/servlet");
		servers.getContext().addServlet(servers.holder("planet", planetDb), "/pos-planet-service/servlet");
		ServletHolder agent = new ServletHolder("agent", PosReplicationServlet.class);
		// The agent replicates for tenant 2, point of sale P1, company 1, department 1 and
		// business unit 2, which match the seeded planet rows.
		agent.setInitParameter("tenant-no", "2");
		agent.setInitParameter("pos-cd", "P1");
		agent.setInitParameter("company-no", "1");
		agent.setInitParameter("department-no", "1");
		agent.setInitParameter("businessunit-no", "2");
		agent.setInitParameter("satellite-url", "http://localhost:" + port + "/d2p2");
		agent.setInitParameter("planet-url", "http://localhost:" + port + "/pos-planet-service");
		// Loads the agent when the container starts rather than at its first request, so
		// replication begins without any call to /agent.
		agent.setInitOrder(1);
		servers.getContext().addServlet(agent, "/agent");
		servers.start();
	}

	@AfterEach
	void stop() throws Exception {
		servers.stop();
	}

	/**
	 * Waits for condition; meanwhile a change on the planet (the delete of a currency that is not
	 * there) wakes the engine every second, as any planet transaction does.
	 */
	void await(Callable<Boolean> condition) throws Exception {
		// Tenant 0 with code "-" matches no row. TDelete does not check the deleted count, so the
		// poke still succeeds and counts as a planet change.
		Currency none = new Currency();
		none.setTenantNo(0);
		none.setCurrencyCd("-");
		TDelete poke = new TDelete();
		poke.setKey(none);
		// At most 600 rounds of 100 ms each, which is 60 seconds. The condition is checked before
		// each poke and each sleep.
		for (int i = 0; i < 600; i++) {
			if (condition.call()) {
				return;
			}
			// Pokes every tenth round, which is once a second, and only while the servers run,
			// because destroyEndsTheEngine stops them first.
			if (i % 10 == 0 && servers.isRunning()) {
				planet(poke);
			}
			Thread.sleep(100);
		}
		// One last check after the time has run out, which fails with this message.
		assertTrue(condition.call(), "not replicated within 60 s");
	}

	private void planet(Transaction t) throws Exception {
		client.execute(servers.url("/pos-planet-service/servlet"), t);
	}

	private static ItemGroup group(String nm) {
		// Every group shares tenant 2, company 1, department 1 and code HP, so the update's old
		// row and the delete's key name the same group that was inserted first; only the name
		// differs.
		ItemGroup g = new ItemGroup();
		g.setTenantNo(2);
		g.setCompanyNo(1);
		g.setDepartmentNo(1);
		g.setItemGroupCd("HP");
		g.setItemGroupNm(nm);
		return g;
	}

	static TInsert insert(TRow row) {
		TInsert ti = new TInsert();
		ti.setRow(row);
		return ti;
	}

	@Test
	void masterDataFollowsThePlanet() throws Exception {
		// Waits for business unit 2, the one the agent was configured with.
		await(() -> ObjServers.query(satelliteDb, "SELECT businessunit_no FROM businessunits").equals("2"));
		assertEquals("P1", ObjServers.query(satelliteDb, "SELECT pos_cd FROM points_of_sale"));
		assertEquals("Salon GmbH", ObjServers.query(satelliteDb, "SELECT company_nm FROM companies"));

		// Each planet change is followed until the satellite shows it: the insert, then the update
		// of the name, then the delete, after which the query yields an empty string.
		planet(insert(group("Haarpflege")));
		await(() -> ObjServers.query(satelliteDb, "SELECT item_group_nm FROM item_groups").equals("Haarpflege"));
		TUpdate tu = new TUpdate();
		tu.setOldRow(group("Haarpflege"));
		tu.setRow(group("Pflege"));
		planet(tu);
		await(() -> ObjServers.query(satelliteDb, "SELECT item_group_nm FROM item_groups").equals("Pflege"));
		TDelete td = new TDelete();
		td.setKey(group(null));
		planet(td);
		await(() -> ObjServers.query(satelliteDb, "SELECT item_group_nm FROM item_groups").isEmpty());
	}

	@Test
	void contactsOfThePosReachThePlanet() throws Exception {
		await(() -> ObjServers.query(satelliteDb, "SELECT tenant_no FROM tenants").equals("2"));
		// These rows are written by plain SQL straight into the satellite database, not through
		// its object server.
		ObjServers.sql(satelliteDb, "INSERT INTO contacts (tenant_no, contact_no, contact_nm, first_nm, update_cnt) VALUES (2, 5, 'Berger', 'Lisa', 1)",
				"INSERT INTO customer_groups (tenant_no, company_no, customer_group_no, customer_group_nm, update_cnt) VALUES (2, 1, 3, 'Stamm', 1)");
		// On the planet the contact carries the point of sale code P1 in front of its own columns.
		await(() -> ObjServers.query(planetDb, "SELECT pos_cd, contact_no, contact_nm, first_nm FROM planet_contacts").equals("P1 5 Berger Lisa"));
		await(() -> ObjServers.query(planetDb, "SELECT customer_group_nm FROM planet_customer_groups").equals("Stamm"));
	}

	@Test
	void documentsOfThePosReachThePlanetOnce() throws Exception {
		await(() -> ObjServers.query(satelliteDb, "SELECT tenant_no FROM tenants").equals("2"));
		ObjServers.sql(satelliteDb, "INSERT INTO sales_dlns (tenant_no, pos_cd, sales_dln_id) VALUES (2, 'P1', 1), (2, 'P1', 2)",
				"INSERT INTO sales_invs (tenant_no, pos_cd, sales_inv_id, sales_inv_cd) VALUES (2, 'P1', 1, 'R-1')",
				"INSERT INTO stock_dlns (tenant_no, pos_cd, stock_dln_id) VALUES (2, 'P1', 7)",
				"INSERT INTO purchase_dlns (tenant_no, pos_cd, purchase_dln_id) VALUES (2, 'P1', 3)",
				"INSERT INTO purchase_invs (tenant_no, pos_cd, purchase_inv_id) VALUES (2, 'P1', 4)",
				"INSERT INTO pos_sessions (tenant_no, pos_cd, drawer_no, pos_session_id) VALUES (2, 'P1', 1, 1), (2, 'P1', 1, 2), (2, 'P1', 2, 1)",
				"INSERT INTO pos_payments (tenant_no, pos_cd, drawer_no, pos_session_id, pos_payment_id) VALUES (2, 'P1', 1, 1, 1), (2, 'P1', 1, 1, 2), (2, 'P1', 1, 2, 1), (2, 'P1', 2, 1, 1)",
				"INSERT INTO sales_vouchers (tenant_no, pos_cd, sales_voucher_id, sales_voucher_cd, voucher_value) VALUES (2, 'P1', 1, 'G1', 50)",
				"INSERT INTO sales_voucher_uses (tenant_no, pos_cd, sales_voucher_id, sales_voucher_use_id, voucher_state, update_cnt) VALUES (2, 'P1', 1, 1, 1, 1)",
				"INSERT INTO drawer_day_closures (tenant_no, pos_cd, drawer_no, closure_day, update_cnt) VALUES (2, 'P1', 1, DATE '2024-05-02', 1)",
				"INSERT INTO pos_day_closures (tenant_no, pos_cd, closure_day, update_cnt) VALUES (2, 'P1', DATE '2024-05-02', 1)");
		String documents = "SELECT (SELECT COUNT(*) FROM sales_dlns), (SELECT COUNT(*) FROM sales_invs), (SELECT COUNT(*) FROM stock_dlns),"
				+ " (SELECT COUNT(*) FROM purchase_dlns), (SELECT COUNT(*) FROM purchase_invs), (SELECT COUNT(*) FROM pos_sessions),"
				+ " (SELECT COUNT(*) FROM pos_payments), (SELECT COUNT(*) FROM sales_vouchers), (SELECT COUNT(*) FROM sales_voucher_uses),"
				+ " (SELECT COUNT(*) FROM drawer_day_closures), (SELECT COUNT(*) FROM pos_day_closures)";
		// One count per table, in the order the documents query lists them; each equals the number
		// of rows inserted above, for example 3 sessions and 4 payments.
		await(() -> ObjServers.query(planetDb, documents).equals("2 1 1 1 1 3 4 1 1 1 1"));
		assertEquals("R-1", ObjServers.query(planetDb, "SELECT sales_inv_cd FROM sales_invs"));

		// further runs find the planet level and store nothing
		Events events = new Events();
		// A second client logs in to the planet to receive its change events, and Events separates
		// the test's pokes from anything the engine stores.
		new HttpObjClient().login(events, servers.url("/pos-planet-service/servlet"), 1, "test", "", "test");
		await(() -> events.connected);
		// Three rounds, each waiting for at least two more pokes, give the engine repeated cycles
		// after the documents have arrived. stored must stay 0, which shows that no document is
		// sent a second time.
		for (int i = 0; i < 3; i++) {
			int pokes = events.pokes;
			// pokes is copied in each round because the lambda needs an effectively final value.
			await(() -> events.pokes > pokes + 1);
		}
		assertEquals(0, events.stored);
	}

	/**
	 * Counts the planet's changes: the test's own pokes, and what the engine stored.
	 */
	static class Events implements IObjEventListener {
		/**
		 * volatile because the listener callback writes these fields while await's polling reads
		 * them.
		 */
		volatile boolean connected;
		volatile int pokes;
		volatile int stored;

		public void processObjEvent(ObjEvent e) {
			if (e.getType() == ObjEvent.INIT) {
				connected = true;
			} else if (e.getType() == ObjEvent.TRANSACTION) {
				// Every delete is counted as a poke, and any other transaction as something
				// stored.
				if (e.getTransaction() instanceof TDelete) {
					pokes++;
				} else {
					stored++;
				}
			}
		}

		public boolean hasInterestIn(ObjEvent e) {
			// Takes every event, so none is filtered out before processObjEvent.
			return true;
		}
	}

	@Test
	void destroyEndsTheEngine() throws Exception {
		await(() -> ObjServers.query(satelliteDb, "SELECT tenant_no FROM tenants").equals("2"));
		// Stopping the container is expected to end the agent, and from here on await sends no
		// pokes because the servers no longer run.
		servers.stop();
		// Passes once no live thread is a PosReplicationEngine.
		await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof PosReplicationEngine && t.isAlive()));
	}
}
