package de.mibetix.pos.planet.web;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ServerSocket;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import de.bwaldvogel.mongo.MongoServer;
import de.mibetix.pos.stubs.MongoStandIn;
import de.mibetix.pos.stubs.ReportStandIn;

class TestHttpClientTest {

	@Test
	void repostsLoggedChangesFromStartDateInOrder() throws Throwable {
		int mongoPort;
		try (ServerSocket s = new ServerSocket(0)) {
			mongoPort = s.getLocalPort();
		}
		MongoServer mongo = MongoStandIn.start("stubs/card-valid-changes.json", mongoPort);
		ReportStandIn report = new ReportStandIn(0);
		try {
			System.setProperty("mongo.host", "localhost:" + mongoPort);
			System.setProperty("report.url", "http://localhost:" + report.getPort() + "/xpt");
			TestHttpClient.main(new String[0]);
			assertEquals("K-1002 2022-03-31, K-1003 2022-06-30, K-1002 2022-09-30",
					report.getChanges().stream().map(c -> c.get("cardCd").getAsString() + " " + c.get("validTo").getAsString())
							.collect(Collectors.joining(", ")));
		} finally {
			// Cleared in finally, even after a failed assertion, so later tests in the same JVM do
			// not inherit these addresses.
			System.clearProperty("mongo.host");
			System.clearProperty("report.url");
			report.stop();
			mongo.shutdownNow();
		}
	}
}
