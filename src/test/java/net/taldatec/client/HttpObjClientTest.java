/*
 * Runs HttpObjClient against a fresh object server per test. A logged-in client receives connect,
 * cache, transaction and disconnect events, while plain execute calls insert, update, delete and
 * read item groups. Failing transactions come back as TransactException, and a failing bulk leaves
 * none of its rows behind.
 */
package net.taldatec.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import de.mibetix.pos.beans.ItemGroup;
import de.mibetix.pos.cache.PosCache;
import de.mibetix.pos.impl.LoadRowTable;
import net.taldatec.service.ObjServers;
import net.taldatec.transaction.TBulk;
import net.taldatec.transaction.TDelete;
import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TRead;
import net.taldatec.transaction.TUpdate;
import net.taldatec.transaction.TransactException;

class HttpObjClientTest {

	private ObjServers servers;
	private String url;

	/**
	 * Collects every event, since hasInterestIn accepts all, into a queue the test thread waits
	 * on.
	 */
	static class Events implements IObjEventListener {
		final LinkedBlockingQueue<ObjEvent> events = new LinkedBlockingQueue<ObjEvent>();

		public void processObjEvent(ObjEvent e) {
			events.add(e);
		}

		public boolean hasInterestIn(ObjEvent e) {
			return true;
		}

		/**
		 * Skips events of other types. Each poll waits up to 10 seconds, and an AssertionError
		 * follows once a poll times out without the wanted type.
		 */
		ObjEvent next(int type) throws InterruptedException {
			for (ObjEvent e; (e = events.poll(10, TimeUnit.SECONDS)) != null;) {
				if (e.getType() == type) {
					return e;
				}
			}
			throw new AssertionError("no event " + type);
		}
	}

	@BeforeEach
	void start() throws Exception {
		// The nanoTime suffix gives each test its own server name, so data from earlier tests
		// never appears.
		servers = new ObjServers().add("/d2p2/servlet", "clienttest" + System.nanoTime()).start();
		url = servers.url("/d2p2/servlet");
	}

	@AfterEach
	void stop() throws Exception {
		servers.stop();
	}

	/**
	 * All groups share tenant 2, company 1 and department 1, so only the code tells them apart;
	 * with a null name a group serves as a key for delete and read.
	 */
	static ItemGroup group(String cd, String nm) {
		ItemGroup g = new ItemGroup();
		g.setTenantNo(2);
		g.setCompanyNo(1);
		g.setDepartmentNo(1);
		g.setItemGroupCd(cd);
		g.setItemGroupNm(nm);
		return g;
	}

	@Test
	void loginReceivesCacheAndOtherClientsChangesUntilLogout() throws Exception {
		Events events = new Events();
		HttpObjClient listening = new HttpObjClient();
		listening.login(events, url, 1, "user", "pwd", "test");
		// CONNECT arrives before INIT, and the INIT event carries the server's PosCache.
		events.next(ObjEvent.CONNECT);
		assertInstanceOf(PosCache.class, events.next(ObjEvent.INIT).getCache());

		TInsert ti = new TInsert();
		ti.setRow(group("G1", "Haarpflege"));
		// A second client does the insert, so the event reaches the listening client as another
		// client's change.
		new HttpObjClient().execute(url, ti);
		ObjEvent e = events.next(ObjEvent.TRANSACTION);
		assertEquals("G1", ((ItemGroup) ((TInsert) e.getTransaction()).getRow()).getItemGroupCd());

		listening.logout(url);
		events.next(ObjEvent.DISCONNECT);
	}

	@Test
	void loginFromTheSwingThreadReceivesEvents() throws Exception {
		Events events = new Events();
		HttpObjClient listening = new HttpObjClient();
		// login runs on the Swing event thread. The checked TransactException cannot leave the
		// Runnable, so it is wrapped. INIT is then awaited on the test thread.
		javax.swing.SwingUtilities.invokeAndWait(() -> {
			try {
				listening.login(events, url, 1, "user", "pwd", "test");
			} catch (TransactException e) {
				throw new RuntimeException(e);
			}
		});
		assertInstanceOf(PosCache.class, events.next(ObjEvent.INIT).getCache());
		listening.logout(url);
	}

	@Test
	void rowTransactionsRoundTrip() throws Exception {
		HttpObjClient client = new HttpObjClient();
		TBulk tb = new TBulk();
		for (String cd : new String[] { "A", "B", "C" }) {
			TInsert ti = new TInsert();
			ti.setRow(group(cd, "Gruppe " + cd));
			tb.addTransaction(ti);
		}
		client.execute(url, tb);

		TUpdate tu = new TUpdate();
		// The update is given the old row along with the new one.
		tu.setOldRow(group("B", "Gruppe B"));
		tu.setRow(group("B", "Farbe"));
		client.execute(url, tu);
		TDelete td = new TDelete();
		td.setKey(group("C", null));
		client.execute(url, td);

		TRead tr = new TRead();
		tr.setKey(group("B", null));
		tr.setRow(new ItemGroup());
		assertEquals("Farbe", ((ItemGroup) client.execute(url, tr)).getItemGroupNm());
		tr.setKey(group("C", null));
		// C was deleted, so reading it gives null.
		assertNull(client.execute(url, tr));

		// Two rows remain after C was deleted, and the first is the unchanged A.
		Vector<?> rows = new LoadRowTable(url, client, ItemGroup.class.getName()).getSerializable();
		assertEquals(2, rows.size());
		assertEquals(true, group("A", "Gruppe A").isEqual((ItemGroup) rows.get(0)));
	}

	@Test
	void failedTransactionIsAnsweredAndRolledBack() throws Exception {
		HttpObjClient client = new HttpObjClient();
		TInsert ti = new TInsert();
		ti.setRow(group("D", "Doppelt"));
		client.execute(url, ti);
		// Inserting the same group a second time fails.
		assertThrows(TransactException.class, () -> client.execute(url, ti));

		TBulk tb = new TBulk();
		TInsert other = new TInsert();
		other.setRow(group("E", "neu"));
		tb.addTransaction(other);
		tb.addTransaction(ti);
		// The bulk's insert of E is valid on its own, yet E cannot be read after the duplicate D
		// fails, so the whole bulk is rolled back.
		assertThrows(TransactException.class, () -> client.execute(url, tb));
		assertNull(client.execute(url, read("E")));

		TUpdate tu = new TUpdate();
		tu.setOldRow(group("X", null));
		tu.setRow(group("X", "fehlt"));
		// Updating a group that does not exist fails, and D from the first insert is still there.
		assertThrows(TransactException.class, () -> client.execute(url, tu));
		assertNotNull(client.execute(url, read("D")));
	}

	private static TRead read(String cd) {
		TRead tr = new TRead();
		tr.setKey(group(cd, null));
		return tr;
	}
}
