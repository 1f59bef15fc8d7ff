/*
 * Starts a JDK HttpServer on a free loopback port for each test: /echo answers with the method,
 * the X-Test header and the body joined by colons and adds an X-Answer header, while /missing
 * answers 404 with no body. The tests run RestClient against both.
 */
package net.taldatec.rest.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class RestClientTest {

	private HttpServer server;
	private String base;

	@BeforeEach
	void start() throws IOException {
		// Port 0 lets the system choose a free port, which base reads back after start.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			byte[] answer = (exchange.getRequestMethod() + ":" + exchange.getRequestHeaders().getFirst("X-Test") + ":" + body)
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("X-Answer", "yes");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.createContext("/missing", exchange -> {
			// A length of -1 declares that no response body follows.
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@AfterEach
	void stop() {
		server.stop(0);
	}

	@Test
	void getAndPostBodies() throws IOException {
		ArrayList<Header> headers = new ArrayList<Header>();
		headers.add(new BasicHeader("X-Test", "t1"));
		assertEquals("GET:t1:", new RestClient(base + "/echo").loadString(headers));
		// The test expects loadString to add the response headers to the same list it was given.
		assertEquals("yes", headers.stream().filter(h -> h.getName().equalsIgnoreCase("X-Answer")).findFirst().get().getValue());

		// The test expects "echo" to be appended to base and the entity to make the request a
		// POST; no X-Test header is sent, so the answer shows null.
		String posted = new RestClient(base).loadString("echo", new StringEntity("{\"a\":1}", StandardCharsets.UTF_8));
		assertEquals("POST:null:{\"a\":1}", posted);
	}

	@Test
	void non200Throws() {
		IOException e = assertThrows(IOException.class, () -> new RestClient(base + "/missing").loadData());
		// The message is expected to be the bare status code.
		assertEquals("404", e.getMessage());
	}
}
