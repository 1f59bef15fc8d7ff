/*
 * Replays logged card validity changes. main reads log documents for one method from a MongoDB
 * collection, keeps those dated at or after a cutoff, and passes each request's change list to
 * doxpt2, which rebuilds it as JSON and sends it to a report endpoint. The other methods are
 * independent single calls that print the raw response body to standard error. No state is shared:
 * each method builds its own RestClient and header list.
 */
package de.mibetix.pos.planet.web;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mongodb.MongoClient;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;

import net.taldatec.rest.client.RestClient;

import org.apache.http.Header;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicHeader;
import org.bson.Document;

@SuppressWarnings("deprecation")
public class TestHttpClient {

    public static void main(String[] args) throws Throwable {

	// Re-posts every logged card validity change from the given date on
	MongoClient mongoClient = new MongoClient(System.getProperty("mongo.host", "10.8.9.13"));
	MongoDatabase db = mongoClient.getDatabase("xpt");
	MongoCollection<Document> coll = db.getCollection("db_pos_planet_production_20");
	// The pattern is parsed in the default time zone, so the cutoff is local midnight of that day.
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
	Date sourceTs = sdf.parse("2021.10.23");
	// Sorting ascending by _id makes the re-posts follow _id order rather than the collection's
	// natural order.
	for (Document doc : coll.find(new Document("method", "postCardValidChanges")).sort(new Document("_id", 1))) {
	    Date date = doc.getDate("date");
	    // The comparison is in epoch milliseconds, so an entry stamped exactly at the cutoff
	    // instant is included.
	    if (date.getTime() >= sourceTs.getTime()) {
		System.out.println(date);
		Document request = doc.get("request", Document.class);
		// This is an unchecked cast; doxpt2 expects each element to be a Document with string
		// fields cardCd and validTo.
		ArrayList<Document> cardValidChanges = (ArrayList<Document>) request
			.get("cardValidChanges", ArrayList.class);
		doxpt2(cardValidChanges);
	    }
	}
	mongoClient.close();
    }

    /**
     * Prints the license-check response for the given key; an IOException is only printed and
     * nothing is returned.
     */
    public static void doGetOrderId(String code) {
	String url = "https://www.sendowl.com/api/v1/products/78389572/licenses/check_valid?key=" + code;
	RestClient restClient = new RestClient(url);
	ArrayList<Header> httpHeaders = new ArrayList<Header>();
	httpHeaders.add(new BasicHeader("Accept", "application/json"));
	httpHeaders.add(new BasicHeader("Authorization",
		"Basic " + Base64.getEncoder().encodeToString("API_KEY:API_SECRET".getBytes())));

	try {
	    String sJson = restClient.loadString(httpHeaders);
	    System.err.println(sJson);
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }

    /**
     * Returns price_at_checkout from the order object as a Double, for example "12.50" becomes
     * 12.5. Returns null if the body is not a JSON object or if loading fails.
     */
    public Double doOrder(String code) {
	String url = "https://www.sendowl.com/api/v1/orders/" + code;
	RestClient restClient = new RestClient(url);
	ArrayList<Header> httpHeaders = new ArrayList<Header>();
	httpHeaders.add(new BasicHeader("Accept", "application/json"));
	httpHeaders.add(new BasicHeader("Authorization",
		"Basic " + Base64.getEncoder().encodeToString("API_KEY:API_SECRET".getBytes())));
	JsonParser parser = new JsonParser();
	try {
	    String sJson = restClient.loadString(httpHeaders);
	    System.err.println(sJson);
	    JsonElement obj = parser.parse(sJson);
	    if (!obj.isJsonObject()) {
		return null;
	    }

	    JsonObject jobj = obj.getAsJsonObject();
	    // A response without an order key makes get return null, so this line throws instead of
	    // returning null.
	    JsonObject orderObj = jobj.get("order").getAsJsonObject();
	    return Double.valueOf(orderObj.get("price_at_checkout").getAsString());
	} catch (IOException e) {
	    e.printStackTrace();
	}
	return null;
    }

    /**
     * Fetches one fixed contract and prints the body.
     */
    public void doCall() {

	RestClient restClient = new RestClient("https://contracts-demo.example/api/v1/contracts/55");

	ArrayList<Header> httpHeaders = new ArrayList<Header>();
	httpHeaders.add(new BasicHeader("Authorization", "AUTH_TOKEN"));

	try {
	    String string = restClient.loadString(httpHeaders);
	    System.err.println(string);
	} catch (IOException e) {
	    e.printStackTrace();
	}

    }

    /**
     * The command and tenant are in the query string, and no body or credentials are sent.
     */
    public void doxpt() {
	RestClient restClient = new RestClient(
		"https://rest-ws.example/xpt/report?command=post-card-valid-changes&tenant-no=5");

	ArrayList<Header> httpHeaders = new ArrayList<Header>();
	httpHeaders.add(new BasicHeader("Content-Type", "application/json"));

	try {
	    String string = restClient.loadString(httpHeaders);
	    System.err.println(string);
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }

    /**
     * The base URL comes from the report.url property, and the relative report path is passed to
     * loadString along with the body. Only cardCd and validTo are copied, so any other fields in
     * the logged entries are dropped; an empty list sends an empty array.
     */
    public static void doxpt2(ArrayList<Document> cardValidChanges) {

	RestClient restClient = new RestClient(System.getProperty("report.url", "https://rest-ws.example/xpt"));

	ArrayList<Header> httpHeaders = new ArrayList<Header>();
	httpHeaders.add(new BasicHeader("Content-Type", "application/json"));
	httpHeaders.add(new BasicHeader("Authorization",
		"Basic " + Base64.getEncoder().encodeToString("USER:PASSWORD".getBytes())));

	try {
	    JsonObject jsonValidChanges = new JsonObject();
	    JsonArray array = new JsonArray();
	    jsonValidChanges.add("cardValidChanges", array);
	    for (Document doc : cardValidChanges) {
		JsonObject obj = new JsonObject();
		obj.addProperty("cardCd", doc.getString("cardCd"));
		obj.addProperty("validTo", doc.getString("validTo"));
		array.add(obj);
	    }

	    // The body is encoded explicitly as UTF-8, so it does not depend on the platform's default
	    // charset.
	    StringEntity entity = new StringEntity(jsonValidChanges.toString(), StandardCharsets.UTF_8);
	    String string = restClient.loadString(
		    "report?command=post-card-valid-changes&tenant-no=20", entity, httpHeaders);
	    System.err.println(string);
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }

}
