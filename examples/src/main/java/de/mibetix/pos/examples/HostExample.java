package de.mibetix.pos.examples;

import java.io.PrintWriter;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import com.google.gson.Gson;
import com.google.gson.JsonParser;

import de.mibetix.pos.cache.PosCache;
import de.mibetix.pos.db.beans.IReportTransaction;
import net.rl.obj.json.transaction.AbstractJsonSqlTransaction;
import net.rl.obj.json.transaction.IResponder;
import net.rl.obj.json.transaction.Session;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;
import net.taldatec.transaction.XMLPrintWriter;

/**
 * Example of the host program's part for the JSON transactions and reports of this project, which
 * are plug-ins of a host that is not part of it: a session and a responder on a POS (the satellite
 * of mvn jetty:run), and one run of the transaction or report named by the first argument with
 * the JSON body of the second argument or of standard input.
 * <p>
 * Settings (system properties): tenant-no, pos-cd, company-no, department-no, drawer-no,
 * employee-nm, satellite-url (its object server), satellite-db (its database).
 */
public class HostExample implements IResponder, Session {

	private final Properties properties;
	private final Cache cache = new PosCache();
	private final HttpObjClient client = new HttpObjClient();
	private final PrintWriter out;

	public HostExample(Properties properties, PrintWriter out) {
		this.properties = properties;
		this.out = out;
	}

	public static void main(String[] args) throws Exception {
		Properties p = new Properties();
		p.setProperty("tenant-no", "2");
		p.setProperty("pos-cd", "P1");
		p.setProperty("company-no", "1");
		p.setProperty("department-no", "1");
		p.setProperty("drawer-no", "1");
		p.setProperty("employee-nm", "Anna");
		p.setProperty("satellite-url", "http://localhost:8780/d2p2/servlet");
		p.setProperty("satellite-db", "jdbc:h2:./data/satellite;MODE=MSSQLServer;AUTO_SERVER=TRUE;INIT=RUNSCRIPT FROM 'classpath:schema.sql'");
		p.putAll(System.getProperties());
		// the JSON body: the second argument, else standard input
		String json = args.length > 1 ? args[1] : new String(System.in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
		new HostExample(p, new PrintWriter(System.out, true)).run(args[0], json.isBlank() ? "{}" : json);
	}

	/**
	 * Runs the transaction or report class named (in net.ixvavel.pos.transactions or
	 * de.mibetix.pos.reporting) with its JSON body.
	 */
	public void run(String name, String json) throws Exception {
		Class<?> c;
		try {
			c = Class.forName("net.ixvavel.pos.transactions." + name);
		} catch (ClassNotFoundException e) {
			c = Class.forName("de.mibetix.pos.reporting." + name);
		}
		if (IReportTransaction.class.isAssignableFrom(c)) {
			LinkedHashMap<String, Object> parameters = new LinkedHashMap<String, Object>();
			SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
			for (Map.Entry<String, com.google.gson.JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
				String v = e.getValue().getAsString();
				parameters.put(e.getKey(), e.getKey().endsWith("DATE") ? day.parse(v) : v.matches("-?\\d+") ? (Object) Integer.valueOf(v) : v);
			}
			XMLPrintWriter xml = new XMLPrintWriter(out);
			((IReportTransaction) c.getDeclaredConstructor().newInstance()).printXml(this, xml, parameters);
			xml.flush();
		} else {
			AbstractJsonSqlTransaction t = (AbstractJsonSqlTransaction) new Gson().fromJson(json, c);
			try (Connection connection = openConnection()) {
				connection.setAutoCommit(false);
				t.doExecute(this, this, connection);
				connection.commit();
			}
		}
	}

	public Integer getDrawerNo() {
		return getIntProperty("drawer-no", 1);
	}

	public String getEmployeeNm() {
		return properties.getProperty("employee-nm");
	}

	public Object getProperty(String key) {
		return properties.getProperty(key);
	}

	@SuppressWarnings("unchecked")
	public <T> T getProperty(String key, T defaultValue) {
		String v = properties.getProperty(key);
		if (v == null) {
			return defaultValue;
		}
		return defaultValue instanceof Boolean ? (T) Boolean.valueOf(v) : (T) v;
	}

	public int getIntProperty(String key, int defaultValue) {
		String v = properties.getProperty(key);
		return v == null ? defaultValue : Integer.parseInt(v.trim());
	}

	public Cache getCache() {
		return cache;
	}

	public Connection openConnection() throws SQLException {
		return DriverManager.getConnection(properties.getProperty("satellite-db"));
	}

	public Serializable executeAgent(Transaction t) throws TransactException {
		return client.execute(properties.getProperty("satellite-url"), t);
	}

	/**
	 * Prints the answer as JSON.
	 */
	public void respond(Object answer) {
		out.println(new Gson().toJson(answer));
	}
}
