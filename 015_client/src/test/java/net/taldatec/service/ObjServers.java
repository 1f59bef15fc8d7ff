package net.taldatec.service;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Object servers in an embedded servlet container, each on an H2 database in memory, for tests.
 */
public class ObjServers {

	public static final String SCHEMA = "MODE=MSSQLServer;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:schema.sql'";

	private final Server server = new Server(0);
	private final ServletContextHandler context = new ServletContextHandler();

	/**
	 * Adds an HttpObjServlet with the PosCache at path, on the database jdbc:h2:mem:name.
	 */
	public ObjServers add(String path, String name) {
		ServletHolder holder = new ServletHolder(path, HttpObjServlet.class);
		holder.setInitParameter("jdbc-url", "jdbc:h2:mem:" + name + ";" + SCHEMA);
		holder.setInitParameter("cache", "de.mibetix.pos.cache.PosCache");
		holder.setInitParameter("heartbeat-ms", "500");
		context.addServlet(holder, path);
		return this;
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

	public void stop() throws Exception {
		server.stop();
	}
}
