/*
 * Runs the planet JSON servlet, a planet object server and the websocket endpoint in one embedded
 * container. All three share an in-memory H2 database that the test also writes to directly with
 * sql. Commands go as query strings with basic authentication through get and command, and their
 * JSON answers are checked. Tests seed rows with plain SQL before calling the read commands. A
 * last test checks that worker methods throw on a closed connection, and that websocket clients
 * are told of an inserted sales invoice.
 */
package de.mibetix.pos.planet.web;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Base64;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.websocket.ClientEndpoint;
import javax.websocket.ContainerProvider;
import javax.websocket.OnMessage;
import javax.websocket.Session;

import org.eclipse.jetty.websocket.jsr356.server.deploy.WebSocketServerContainerInitializer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import de.mibetix.pos.beans.SalesInv;
import de.mibetix.pos.planet.service.PlanetWSEndpoint;
import net.taldatec.client.HttpObjClient;
import net.taldatec.service.ObjServers;
import net.taldatec.transaction.TInsert;

/**
 * The planet's JSON servlet and websocket endpoint in an embedded container on port 8780, where
 * the endpoint finds the planet object server.
 */
class PlanetWebServletTest {

	/**
	 * DB_CLOSE_DELAY=-1 keeps the in-memory database alive between connections, so the server and
	 * sql see the same data. The escaped semicolons separate the INIT statements, which create the
	 * schema, select it and load schema.sql.
	 */
	private static final String DB = "jdbc:h2:mem:planetweb;MODE=MSSQLServer;DB_CLOSE_DELAY=-1;"
			+ "INIT=CREATE SCHEMA IF NOT EXISTS db_pos_planet_demo\\;SET SCHEMA db_pos_planet_demo\\;RUNSCRIPT FROM 'classpath:schema.sql'";
	/**
	 * The password part matches planet.web.pwd, which is set below.
	 */
	private static final String USER = "abc:geheim";
	private static ObjServers servers;
	private static final HttpClient http = HttpClient.newHttpClient();

	@BeforeAll
	static void start() throws Exception {
		// The properties are set before the container starts, so the servlet and endpoint can read
		// them when they start.
		System.setProperty("planet.db.driver", "org.h2.Driver");
		System.setProperty("planet.db.url", DB);
		System.setProperty("planet.db.uid", "");
		System.setProperty("planet.db.pwd", "");
		System.setProperty("planet.web.pwd", "geheim");
		servers = new ObjServers(8780);
		servers.getContext().addServlet(PlanetWebServlet.class, "/planet");
		servers.getContext().addServlet(servers.holder("/pos-planet-service/servlet", DB), "/pos-planet-service/servlet");
		WebSocketServerContainerInitializer.configure(servers.getContext(), (context, container) -> container.addEndpoint(PlanetWSEndpoint.class));
		servers.start();
		// Two points of sale for tenant 2. The voucher and contact tests use P1 and P2.
		sql("INSERT INTO points_of_sale (tenant_no, pos_cd, pos_nm) VALUES (2, 'P1', 'Salon Mitte'), (2, 'P2', 'Salon Nord')");
	}

	@AfterAll
	static void stop() throws Exception {
		servers.stop();
		// Only the web password is cleared. The database properties stay set for the rest of the
		// JVM.
		System.clearProperty("planet.web.pwd");
	}

	/**
	 * Each call opens its own connection, switches to the planet schema and runs one statement.
	 */
	static void sql(String sql) throws Exception {
		try (Connection c = DriverManager.getConnection(DB); Statement s = c.createStatement()) {
			s.execute("SET SCHEMA db_pos_planet_demo");
			s.execute(sql);
		}
	}

	/**
	 * The query string is appended unencoded. With a null user no Authorization header is sent.
	 * Otherwise "user:password" is Base64-encoded as basic authentication requires.
	 */
	static HttpResponse<String> get(String user, String query) throws Exception {
		HttpRequest.Builder b = HttpRequest.newBuilder(URI.create(servers.url("/planet?") + query));
		if (user != null) {
			b.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(user.getBytes(StandardCharsets.UTF_8)));
		}
		return http.send(b.build(), HttpResponse.BodyHandlers.ofString());
	}

	/**
	 * Always asks for tenant 2. params alternate name and value, and only values are URL-encoded.
	 * An odd count runs past the array end. Any status other than 200 fails before the body is
	 * parsed as a JSON object.
	 */
	static JsonObject command(String command, String... params) throws Exception {
		StringBuilder q = new StringBuilder("tenant-no=2&command=" + command);
		for (int i = 0; i < params.length; i += 2) {
			q.append('&').append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], StandardCharsets.UTF_8));
		}
		HttpResponse<String> r = get(USER, q.toString());
		assertEquals(200, r.statusCode());
		return JsonParser.parseString(r.body()).getAsJsonObject();
	}

	@Test
	void rejectsWrongPasswordAndMissingCommand() throws Exception {
		// A wrong password gives 401, and a request without a command gives 400.
		assertEquals(401, get("abc:<password>", "tenant-no=2&command=get-contacts").statusCode());
		assertEquals(400, get(USER, "tenant-no=2").statusCode());
	}

	@Test
	void mainContactIsStoredAndRead() throws Exception {
		JsonObject stored = command("store-main-contact", "main-contact", "{\"masterCd\":\"M1\",\"contactNm\":\"Huber\",\"firstNm\":\"Anna\",\"city\":\"Köln\"}");
		assertTrue(stored.get("stored").getAsBoolean());
		// Storing the same master code again replaces the earlier contact, so the read returns the
		// second name.
		command("store-main-contact", "main-contact", "{\"masterCd\":\"M1\",\"contactNm\":\"Huber-Maier\",\"firstNm\":\"Anna\",\"city\":\"Köln\"}");
		JsonObject read = command("get-main-contact", "customer-master-code", "M1");
		assertEquals("Huber-Maier", read.get("contactNm").getAsString());
		assertEquals("Köln", read.get("city").getAsString());
	}

	@Test
	void mainCustomerIsStoredAndRead() throws Exception {
		// The role arrives as separate JSON. The birthday in epoch milliseconds must come back
		// unchanged.
		JsonObject stored = command("store-main-customer", "main-contact", "{\"masterCd\":\"M2\",\"contactNm\":\"Schmidt\",\"firstNm\":\"Eva\"}",
				"main-customer-role", "{\"customerGroupNo\":3,\"notes\":\"Stammkundin\",\"birthday\":631152000000}");
		assertTrue(stored.get("stored").getAsBoolean());
		JsonObject read = command("get-main-customer-by-master-cd", "master-code", "M2", "pos-cd", "P1");
		assertEquals("Schmidt", read.get("contactNm").getAsString());
		assertEquals("Stammkundin", read.getAsJsonObject("planetMainCustomerRole").get("notes").getAsString());
		assertEquals(631152000000L, read.getAsJsonObject("planetMainCustomerRole").get("birthday").getAsLong());
	}

	@Test
	void contactMasterLinksAPosContact() throws Exception {
		command("store-main-contact", "main-contact", "{\"masterCd\":\"M3\",\"contactNm\":\"Wolf\",\"firstNm\":\"Jan\"}");
		// Links master M3 to POS contact 17 at P1. The search below finds it through the
		// lower-case filter "wolf".
		JsonObject stored = command("store-contact-master", "contact-master", "{\"tenantNo\":2,\"posCd\":\"P1\",\"masterCd\":\"M3\",\"contactNo\":17}");
		assertTrue(stored.get("stored").getAsBoolean());
		JsonObject customers = command("get-planet-main-customers", "posCd", "P1", "filter", "{\"filterValue\":\"wolf\"}", "paging", "{\"offset\":0,\"dataPerPage\":10}");
		JsonArray data = customers.getAsJsonArray("data");
		assertEquals(1, data.size());
		assertEquals(17, data.get(0).getAsJsonObject().get("posContactNoFromContactMaster").getAsInt());
		// a body without tenant updates the link of the authorized tenant
		command("store-contact-master", "contact-master", "{\"posCd\":\"P1\",\"masterCd\":\"M3\",\"contactNo\":18}");
		assertEquals(18, command("get-main-customer-by-master-cd", "master-code", "M3", "pos-cd", "P1").get("posContactNoFromContactMaster").getAsInt());
	}

	@Test
	void contactSearchScoresPosContacts() throws Exception {
		// Two contacts share a last name. Searching by last name, first name and a mobile prefix
		// returns only Lisa, with a score of 150.
		sql("INSERT INTO planet_contacts (tenant_no, pos_cd, contact_no, contact_nm, first_nm, email, mobile) VALUES "
				+ "(2, 'P2', 5, 'Berger', 'Lisa', 'lisa@example.org', '0170 123'), (2, 'P2', 6, 'Berger', 'Tom', null, '0171 999')");
		sql("INSERT INTO planet_customer_roles (tenant_no, pos_cd, contact_no, customer_no) VALUES (2, 'P2', 5, 50), (2, 'P2', 6, 60)");
		sql("INSERT INTO planet_customer_master (tenant_no, pos_cd, customer_no, contact_no, master_cd, deleted) VALUES (2, 'P2', 50, 5, 'B5', 0), (2, 'P2', 60, 6, 'B6', 0)");
		JsonArray data = command("get-planet-contacts", "searchCustomer", "{\"lastNm\":\"Berger\",\"firstNm\":\"Lisa\",\"mobile\":\"0170\"}").getAsJsonArray("data");
		assertEquals(1, data.size());
		JsonObject lisa = data.get(0).getAsJsonObject().getAsJsonObject("data");
		assertEquals("B5", lisa.get("masterCd").getAsString());
		assertEquals(60 + 90, lisa.get("score").getAsInt());
	}

	@Test
	void vouchersUsedAtOtherPosArePaged() throws Exception {
		for (int i = 1; i <= 3; i++) {
			// Three vouchers, G1 to G3, are each used at P1 and then used externally at P2 with
			// state 3. The timestamps rise with i.
			sql("INSERT INTO sales_vouchers (tenant_no, pos_cd, sales_voucher_id, sales_voucher_cd, voucher_value, sales_voucher_ts) VALUES (2, 'P1', " + i + ", 'G" + i + "', " + (10 * i) + ", TIMESTAMP '2024-05-0" + i + " 10:00:00')");
			sql("INSERT INTO sales_voucher_uses (tenant_no, pos_cd, sales_voucher_id, sales_voucher_use_id, sales_voucher_use_ts, voucher_state) VALUES (2, 'P1', " + i + ", 1, TIMESTAMP '2024-05-0" + i + " 10:00:00', 1)");
			sql("INSERT INTO external_voucher_uses (tenant_no, pos_cd, external_voucher_use_id, external_voucher_use_ts, external_voucher_cd, external_voucher_value, voucher_state) VALUES (2, 'P2', " + i + ", TIMESTAMP '2024-06-0" + i + " 12:00:00', 'G" + i + "', " + (10 * i) + ", 3)");
		}
		// Page 2 at one per page returns the single voucher G2, while numResults still counts all
		// three.
		JsonObject second = command("get-vouchers-used-in-other-pos", "posCd", "P1", "filter", "{}", "paging", "{\"offset\":1,\"dataPerPage\":1}");
		assertEquals(3, second.getAsJsonObject("paging").get("numResults").getAsInt());
		JsonArray data = second.getAsJsonArray("data");
		assertEquals(1, data.size());
		JsonObject g2 = data.get(0).getAsJsonObject();
		assertEquals("G2", g2.get("salesVoucherCd").getAsString());
		assertEquals("P2", g2.getAsJsonObject("latestSalesVoucherUse").get("usedPosCd").getAsString());
	}

	@Test
	void voucherStateIsTheLatestExternalUse() throws Exception {
		// X1 has two external uses; the later one, with state 3, decides the state returned.
		sql("INSERT INTO external_voucher_uses (tenant_no, pos_cd, external_voucher_use_id, external_voucher_use_ts, external_voucher_cd, external_voucher_value, voucher_state) VALUES "
				+ "(2, 'P2', 10, TIMESTAMP '2024-06-01 12:00:00', 'X1', 30, 1), (2, 'P2', 11, TIMESTAMP '2024-06-02 12:00:00', 'X1', 30, 3)");
		JsonObject use = command("get-voucher-value-and-state", "voucher-cd", "X1").getAsJsonObject("externalVoucherUse");
		assertEquals(3, use.get("voucherState").getAsInt());
	}

	@Test
	void cardWithUsagesAndPoints() throws Exception {
		// The server creates the card uid. Creating the same card code again fails with "Card
		// exists".
		JsonObject created = command("create-card", "vrcard", "{\"card\":{\"cardCd\":\"K-77\",\"conditionCd\":\"GOLD\"},"
				+ "\"lastCardUsage\":{\"cardState\":1,\"validFrom\":1704067200000,\"posCd\":\"P1\",\"customerNo\":5}}");
		assertTrue(created.get("stored").getAsBoolean());
		String uid = created.getAsJsonObject("storedObject").getAsJsonObject("card").get("cardUid").getAsString();
		assertEquals("Card exists", command("create-card", "vrcard", "{\"card\":{\"cardCd\":\"K-77\"}}").get("errorMessage").getAsString());
		// This second usage, with owner M9, becomes the card's last usage with id 2. That is how
		// the card is found by master code M9.
		command("insert-card-usage", "cardsUsage", "{\"cardUid\":\"" + uid + "\",\"cardState\":1,\"validFrom\":1704067200000,\"ownerMasterCd\":\"M9\",\"posCd\":\"P2\",\"customerNo\":6}");
		JsonObject card = command("get-planet-card", "card-no", "K-77", "strict", "true").getAsJsonArray("cards").get(0).getAsJsonObject();
		assertEquals(2, card.getAsJsonObject("lastCardUsage").get("cardUsageId").getAsInt());
		assertEquals("M9", card.getAsJsonObject("lastCardUsage").get("ownerMasterCd").getAsString());
		assertEquals(1, command("get-cards-for-master-code", "customer-master-code", "M9").getAsJsonArray("cards").size());

		// Points are summed over all POS: 120 + (-20) = 100, returned as plain text.
		sql("INSERT INTO sales_credit_balance (tenant_no, card_uid, pos_cd, sales_credit_points) VALUES (2, '" + uid + "', 'P1', 120), (2, '" + uid + "', 'P2', -20)");
		HttpResponse<String> points = get(USER, "tenant-no=2&command=get-points-for-card&cardUid=" + uid);
		assertEquals("100", points.body().trim());
	}

	@Test
	void workerPassesOnDatabaseErrors() throws Exception {
		// Opened and closed at once, so any statement on it fails. Both worker methods must pass
		// that SQLException on.
		Connection closed = DriverManager.getConnection(DB);
		closed.close();
		PlanetWorker worker = new PlanetWorker(2);
		assertThrows(SQLException.class, () -> worker.getPlanetMainCustomer(closed, 2, "M1", "P1"));
		assertThrows(SQLException.class, () -> worker.getPlanetSumPointsForCard(closed, 2, "UID"));
	}

	/**
	 * Collects each text message in a blocking queue, so the test can wait for one with a timeout.
	 */
	@ClientEndpoint
	public static class Messages {
		final LinkedBlockingQueue<String> received = new LinkedBlockingQueue<String>();

		@OnMessage
		public void onMessage(String message) {
			received.add(message);
		}
	}

	@Test
	void websocketHearsOfSalesInvoices() throws Exception {
		Messages messages = new Messages();
		// The endpoint greets each new socket before anything else.
		Session session = ContainerProvider.getWebSocketContainer().connectToServer(messages, URI.create("ws://localhost:8780/ws"));
		try {
			assertEquals("{\"msg\": \"Connection Established\"}", messages.received.poll(10, TimeUnit.SECONDS));
			SalesInv inv = new SalesInv();
			inv.setTenantNo(2);
			inv.setPosCd("P1");
			inv.setSalesInvId(1);
			TInsert ti = new TInsert();
			ti.setRow(inv);
			String message = null;
			// the endpoint's login becomes ready shortly after the socket opened
			for (int i = 0; i < 50 && message == null; i++) {
				// Each try inserts an invoice with a new id, so repeated inserts do not clash.
				new HttpObjClient().execute(servers.url("/pos-planet-service/servlet"), ti);
				message = messages.received.poll(200, TimeUnit.MILLISECONDS);
				inv.setSalesInvId(inv.getSalesInvId() + 1);
			}
			assertEquals("{\"name\" :\"dashboard\"}", message);
			// a second socket shares the endpoint's one login: each socket hears of a change once
			Messages second = new Messages();
			Session secondSession = ContainerProvider.getWebSocketContainer().connectToServer(second, URI.create("ws://localhost:8780/ws"));
			try {
				assertEquals("{\"msg\": \"Connection Established\"}", second.received.poll(10, TimeUnit.SECONDS));
				// The pause gives the second socket time to settle. Clearing the first queue drops
				// messages left from the retries, so exactly one message per socket is expected
				// after the next insert.
				Thread.sleep(1000);
				messages.received.clear();
				new HttpObjClient().execute(servers.url("/pos-planet-service/servlet"), ti);
				assertEquals("{\"name\" :\"dashboard\"}", second.received.poll(10, TimeUnit.SECONDS));
				assertEquals("{\"name\" :\"dashboard\"}", messages.received.poll(10, TimeUnit.SECONDS));
				// A second message on the first socket within a second would mean it was told
				// twice.
				assertEquals(null, messages.received.poll(1, TimeUnit.SECONDS));
			} finally {
				secondSession.close();
			}
		} finally {
			session.close();
		}
	}
}
