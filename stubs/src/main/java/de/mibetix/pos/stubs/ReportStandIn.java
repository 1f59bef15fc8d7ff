/*
 * Serves /xpt/report and answers 401 unless the Authorization header matches Basic credentials
 * from report.user and report.pwd, or 400 unless the query has command=post-card-valid-changes and
 * a numeric tenant-no. Otherwise it appends each cardValidChanges element to a shared Vector and
 * answers with their count.
 */
package de.mibetix.pos.stubs;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Vector;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in of the card report service: takes command post-card-valid-changes for a tenant
 * (report?command=post-card-valid-changes&tenant-no=N, Basic authentication with the settings
 * report.user and report.pwd), keeps the changes it received and answers how many it took.
 * <p>
 * Start: ReportStandIn; port from the setting report.port (8790), base URL
 * http://localhost:8790/xpt.
 */
public class ReportStandIn {

	private final HttpServer server;
	private final Vector<JsonObject> changes = new Vector<JsonObject>();
	private final String authorization = "Basic " + Base64.getEncoder().encodeToString(
			(System.getProperty("report.user", "USER") + ":" + System.getProperty("report.pwd", "PASSWORD")).getBytes(StandardCharsets.UTF_8));

	public ReportStandIn(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/xpt/report", this::report);
		server.start();
		System.out.println("report service stand-in on http://localhost:" + server.getAddress().getPort() + "/xpt");
	}

	private void report(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
			answer(exchange, 401, "{\"error\": \"unauthorized\"}");
		} else if (query == null || !query.contains("command=post-card-valid-changes") || !query.matches(".*tenant-no=\\d+.*")) {
			answer(exchange, 400, "{\"error\": \"unknown command\"}");
		} else {
			JsonObject body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
			int taken = 0;
			for (JsonElement change : body.getAsJsonArray("cardValidChanges")) {
				changes.add(change.getAsJsonObject());
				System.out.println(query + " " + change);
				taken++;
			}
			answer(exchange, 200, "{\"taken\": " + taken + "}");
		}
	}

	private static void answer(HttpExchange exchange, int status, String json) throws IOException {
		byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	public Vector<JsonObject> getChanges() {
		return changes;
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		new ReportStandIn(Integer.getInteger("report.port", 8790));
	}
}
