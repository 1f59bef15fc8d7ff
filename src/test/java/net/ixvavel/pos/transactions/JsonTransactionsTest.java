/*
 * Each test starts a fresh object server and an H2 database under one unique name, seeds sessions
 * and payments, and sends JSON transactions through HostExample. The answers come back as JSON
 * text. The tests then query the database directly to see what the server wrote.
 */
package net.ixvavel.pos.transactions;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.mibetix.pos.examples.HostExample;
import net.ixvavel.tools.DoubleUtils;
import net.taldatec.service.ObjServers;

/**
 * The JSON transactions as the host example runs them on a satellite object server and its
 * database.
 */
class JsonTransactionsTest {

	private ObjServers servers;
	private String db;
	private StringWriter answers;
	private HostExample host;

	@BeforeEach
	void start() throws Exception {
		String name = "host" + System.nanoTime();
		db = "jdbc:h2:mem:" + name + ";" + ObjServers.SCHEMA;
		servers = new ObjServers().add("/d2p2/servlet", name).start();
		Properties p = new Properties();
		p.setProperty("tenant-no", "2");
		p.setProperty("pos-cd", "P1");
		p.setProperty("company-no", "1");
		p.setProperty("department-no", "1");
		p.setProperty("drawer-no", "1");
		p.setProperty("employee-nm", "Anna");
		p.setProperty("satellite-url", servers.url("/d2p2/servlet"));
		p.setProperty("satellite-db", db);
		answers = new StringWriter();
		host = new HostExample(p, new PrintWriter(answers, true));
		// Drawer 1 holds type 1 payments of 200 + 50 = 250 and one type 2 payment of 80. Drawer
		// 2's open session has id 4, which shows up later in the moved payment rows.
		ObjServers.sql(db, "INSERT INTO pos_sessions (tenant_no, pos_cd, drawer_no, pos_session_id, pos_session_ts) VALUES (2, 'P1', 1, 1, CURRENT_TIMESTAMP), (2, 'P1', 2, 4, CURRENT_TIMESTAMP)",
				"INSERT INTO pos_payments (tenant_no, pos_cd, drawer_no, pos_session_id, pos_payment_id, company_no, department_no, pos_payment_ts, payment_type, payment)"
						+ " VALUES (2, 'P1', 1, 1, 1, 1, 1, CURRENT_TIMESTAMP, 1, 200), (2, 'P1', 1, 1, 2, 1, 1, CURRENT_TIMESTAMP, 1, 50),"
						+ " (2, 'P1', 1, 1, 3, 1, 1, CURRENT_TIMESTAMP, 2, 80)");
	}

	@AfterEach
	void stop() throws Exception {
		servers.stop();
	}

	/**
	 * Clearing the buffer first keeps earlier answers out; trim drops surrounding whitespace such
	 * as a trailing line end.
	 */
	private String run(String name, String json) throws Exception {
		answers.getBuffer().setLength(0);
		host.run(name, json);
		return answers.toString().trim();
	}

	@Test
	void openingTheDayTwiceLeavesOneOpenDayAndDrawerDay() throws Exception {
		// Both calls answer ok, and the counts below show that the second opening added no second
		// day row or drawer row.
		assertEquals("\"+ok\"", run("OpenDayAndDrawer", "{}"));
		assertEquals("\"+ok\"", run("OpenDayAndDrawer", "{}"));
		assertEquals("1 1", ObjServers.query(db, "SELECT COUNT(*), MIN(status) FROM pos_day_closures WHERE closure_day = CURRENT_DATE"));
		assertEquals("1 1 1", ObjServers.query(db, "SELECT COUNT(*), MIN(status), MIN(drawer_no) FROM drawer_day_closures WHERE closure_day = CURRENT_DATE"));
	}

	@Test
	void calcModeAnswersTheCashThatCanBeTakenOut() throws Exception {
		String calc = "{\"moveToDrawerNo\":2,\"paymentDesc\":\"0\",\"paymentRef\":\"Tresor\",\"calcPaymentValue\":true,\"drawerNo\":1,\"remainingChangeValueDesc\":\"%s\"}";
		// Leaving 50 of the 250 in type 1 cash gives 200 that can be taken out; the type 2 payment
		// of 80 does not count.
		assertEquals("{\"data\":\"" + DoubleUtils.defaultIfNull(200.0, "") + "\"}", run("MoveDrawerPayment", String.format(calc, "50")));
		// A remainder of 250,01 exceeds the 250 of cash in the drawer by one cent.
		assertEquals("{\"messageCd\":\"cashOutToHigh\"}", run("MoveDrawerPayment", String.format(calc, "250,01")));
		assertEquals("{\"messageCd\":\"invalidNumberInput\"}", run("MoveDrawerPayment", String.format(calc, "fünfzig")));
	}

	@Test
	void moveWritesBothPayments() throws Exception {
		String move = "{\"moveToDrawerNo\":2,\"paymentDesc\":\"%s\",\"paymentRef\":\"Tresor\",\"drawerNo\":1}";
		assertEquals("\"+ok\"", run("MoveDrawerPayment", String.format(move, "30,5")));
		// The move writes −30.5 into drawer 1's session 1 as payment 4, the next after its three,
		// and +30.5 into drawer 2's session 4 as payment 1. Both rows carry the reference and the
		// employee name from the properties.
		assertEquals("1 1 4 -30.5 Tresor Anna; 2 4 1 30.5 Tresor Anna", ObjServers.query(db, "SELECT drawer_no, pos_session_id, pos_payment_id, payment, payment_ref, employee_nm FROM pos_payments WHERE payment_ref IS NOT NULL ORDER BY drawer_no"));

		// Moving 0 still answers ok, yet the count of 5 (3 seeded + 2 moved) shows it wrote
		// nothing. A dotted number is refused.
		assertEquals("\"+ok\"", run("MoveDrawerPayment", String.format(move, "0")));
		assertEquals("{\"messageCd\":\"invalidNumberInput\"}", run("MoveDrawerPayment", String.format(move, "1.234")));
		assertEquals("5", ObjServers.query(db, "SELECT COUNT(*) FROM pos_payments"));

		// Ending drawer 2's session leaves the target drawer without an open session, so the move
		// is refused.
		ObjServers.sql(db, "UPDATE pos_sessions SET pos_session_end_ts = CURRENT_TIMESTAMP WHERE drawer_no = 2");
		assertEquals("\"-noPosSession\"", run("MoveDrawerPayment", String.format(move, "10")));
	}
}
