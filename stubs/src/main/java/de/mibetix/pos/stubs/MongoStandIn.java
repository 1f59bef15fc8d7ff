package de.mibetix.pos.stubs;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.bson.Document;

import com.mongodb.MongoClient;
import com.mongodb.client.MongoCollection;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

/**
 * Stand-in of the MongoDB server that logs the card report service's requests: the served
 * package mongo-java-server, in memory on this machine, filled with the logged requests of a JSON
 * file (an array of documents: method, date as {"$date": ...}, request) into database xpt,
 * collection db_pos_planet_production_20.
 * <p>
 * Start: MongoStandIn file.json; port from the setting mongo.port (27017).
 */
public class MongoStandIn {

	public static MongoServer start(String file, int port) throws Exception {
		MongoServer server = new MongoServer(new MemoryBackend());
		server.bind("localhost", port);
		String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
		@SuppressWarnings("unchecked")
		List<Document> logged = (List<Document>) Document.parse("{\"logged\": " + json + "}").get("logged");
		MongoClient client = new MongoClient("localhost:" + port);
		try {
			MongoCollection<Document> coll = client.getDatabase("xpt").getCollection("db_pos_planet_production_20");
			coll.insertMany(logged);
		} finally {
			client.close();
		}
		System.out.println("MongoDB stand-in on localhost:" + port + " with " + logged.size() + " logged requests");
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(args[0], Integer.getInteger("mongo.port", 27017));
		Thread.currentThread().join();
	}
}
