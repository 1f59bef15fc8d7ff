package net.taldatec.service;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Object servers in an embedded servlet container, each on an H2 database in memory, for tests.
 */
public class ObjServers {

	public static final String SCHEMA = "MODE=MSSQLServer;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";

	private final Server server;
	private final ServletContextHandler context = new ServletContextHandler();

	public ObjServers() {
		this(0);
	}

	public ObjServers(int port) {
		server = new Server(port);
	}

	/**
	 * Adds an HttpObjServlet with the PosCache at path, on the database jdbc:h2:mem:name.
	 */
	public ObjServers add(String path, String name) {
		context.addServlet(holder(path, "jdbc:h2:mem:" + name + ";" + SCHEMA), path);
		return this;
	}

	/**
	 * An HttpObjServlet with the PosCache on the database at jdbcUrl.
	 */
	public ServletHolder holder(String name, String jdbcUrl) {
		ServletHolder holder = new ServletHolder(name, HttpObjServlet.class);
		holder.setInitParameter("jdbc-url", jdbcUrl);
		holder.setInitParameter("cache", "de.mibetix.pos.cache.PosCache");
		holder.setInitParameter("heartbeat-ms", "500");
		return holder;
	}

	public ServletContextHandler getContext() {
		return context;
	}

	public ObjServers start() throws Exception {
		server.setHandler(context);
		server.start();
		return this;
	}

	public String url(String path) {
		return "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort() + path;
	}

	public boolean isRunning() {
		return server.isRunning();
	}

	public void stop() throws Exception {
		server.stop();
	}

	/**
	 * Runs statements on the database at db.
	 */
	public static void sql(String db, String... statements) throws Exception {
		try (Connection c = DriverManager.getConnection(db); Statement s = c.createStatement()) {
			for (String sql : statements) {
				s.execute(sql);
			}
		}
	}

	/**
	 * The rows of the query: columns joined by " ", rows by "; ".
	 */
	public static String query(String db, String sql) throws Exception {
		try (Connection c = DriverManager.getConnection(db); Statement s = c.createStatement(); ResultSet r = s.executeQuery(sql)) {
			StringBuilder result = new StringBuilder();
			while (r.next()) {
				for (int i = 1; i <= r.getMetaData().getColumnCount(); i++) {
					result.append(i > 1 ? " " : result.length() > 0 ? "; " : "").append(r.getString(i));
				}
			}
			return result.toString();
		}
	}
}
