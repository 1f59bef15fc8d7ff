/*
 * Serves one database to many clients over HTTP. doPost reads an operation name and routes it to
 * login, logout or execute. execute runs one transaction at a time under the servlet's lock on a
 * single shared connection, commits or rolls back, and then offers every transaction collected
 * between Transaction.beginChanges and endChanges to the queue of each open login. login holds its
 * response open, writing the cache first and then whatever arrives on its queue, so a client sees
 * changes made by others. destroy posts LOGOUT to every queue before closing the connection.
 */
package net.taldatec.service;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.taldatec.logging.ILogger;
import net.taldatec.transaction.AsyncTransaction;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.CompressedObjectBuffer;
import net.taldatec.transaction.IAsyncResultListener;
import net.taldatec.transaction.IPropertySource;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;

/**
 * One object server: runs the transactions posted to it (Java serialization over HTTP POST) in
 * its database. Settings are the servlet's init-params: jdbc-url, jdbc-uid, jdbc-pwd, cache (the
 * class of its Cache) and heartbeat-ms.
 * <p>
 * A request is an operation name and its arguments: "login" (session id, client no, user,
 * password, application) keeps its response open and writes the Cache, then every transaction
 * that changed data through this server, and a Byte heartbeat when nothing happened, until
 * "logout" (session id) or disconnect. "execute" (a Transaction) answers the result or the
 * TransactException; an AsyncTransaction answers each result, then null.
 * <p>
 * Login is a stand-in of the sign-in service: it accepts any user and password.
 */
public class HttpObjServlet extends HttpServlet implements IPropertySource {

	private static final long serialVersionUID = 1L;

	protected ILogger logger;

	private Cache cache;
	private Connection connection;
	/**
	 * One queue per open login, keyed by the client's session id; execute fills every queue and
	 * login drains its own.
	 */
	private final Map<String, LinkedBlockingQueue<Serializable>> logins = new ConcurrentHashMap<String, LinkedBlockingQueue<Serializable>>();
	/**
	 * A sentinel compared by identity with !=, so only this exact object ends a login loop.
	 */
	private static final Serializable LOGOUT = "logout";

	@Override
	public void init() throws ServletException {
		super.init();
		TomcatLogger tomcatLogger = new TomcatLogger(getServletName());
		tomcatLogger.setServletContext(getServletContext());
		this.logger = tomcatLogger;
		try {
			// The cache class comes from the "cache" init-param, defaulting to Cache itself, and
			// needs an accessible no-argument constructor.
			this.cache = (Cache) Class.forName(getProperty("cache", Cache.class.getName())).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new ServletException(e);
		}
	}

	@Override
	public void destroy() {
		for (LinkedBlockingQueue<Serializable> queue : logins.values()) {
			queue.offer(LOGOUT);
		}
		// Takes the same lock as execute, so the connection is not closed while a transaction runs
		// on it.
		synchronized (this) {
			try {
				if (connection != null) {
					connection.close();
				}
			} catch (SQLException e) {
			}
		}
		super.destroy();
	}

	@Override
	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		ObjectInputStream in = new ObjectInputStream(request.getInputStream());
		response.setContentType("application/x-java-serialized-object");
		ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream());
		try {
			// Any operation other than "login" or "logout" is treated as execute, and its next
			// object must be a Transaction.
			String op = (String) in.readObject();
			if ("login".equals(op)) {
				login(out, response, (String) in.readObject());
			} else if ("logout".equals(op)) {
				LinkedBlockingQueue<Serializable> queue = logins.remove((String) in.readObject());
				if (queue != null) {
					queue.offer(LOGOUT);
				}
				// Answers true when the session id was known and false otherwise.
				out.writeObject(Boolean.valueOf(queue != null));
			} else {
				execute((Transaction) in.readObject(), out);
			}
		} catch (ClassNotFoundException e) {
			// Classes unknown to the server are answered with code 14.
			out.writeObject(new TransactException(14, e));
		}
		out.flush();
	}

	private void login(ObjectOutputStream out, HttpServletResponse response, String sessionId) throws IOException {
		LinkedBlockingQueue<Serializable> queue = new LinkedBlockingQueue<Serializable>();
		// The queue is registered before anything is written, so changes committed while the cache
		// is being sent are already queued.
		logins.put(sessionId, queue);
		long heartbeat = getLongProperty("heartbeat-ms", 10000);
		try {
			Serializable o = cache;
			while (o != LOGOUT) {
				// writeUnshared and reset keep the stream's handle table empty, so each object is
				// sent whole and memory does not grow over a long login.
				out.writeUnshared(o);
				out.reset();
				out.flush();
				// flushBuffer pushes the bytes to the client now instead of when the response
				// ends.
				response.flushBuffer();
				// Waits up to heartbeat-ms (10000 by default); on a timeout, Byte 0 is sent as a
				// heartbeat.
				o = queue.poll(heartbeat, TimeUnit.MILLISECONDS);
				if (o == null) {
					o = Byte.valueOf((byte) 0);
				} else if (o != LOGOUT && !queue.isEmpty()) {
					Vector<Serializable> v = new Vector<Serializable>();
					v.add(o);
					queue.drainTo(v);
					if (v.remove(LOGOUT)) {
						queue.offer(LOGOUT);
					}
					o = new CompressedObjectBuffer(v);
				}
			}
		} catch (InterruptedException e) {
		} finally {
			// Removal in finally also runs when writing fails, e.g. on a closed client connection,
			// so no queue outlives its login.
			logins.remove(sessionId);
		}
	}

	private void execute(Transaction t, final ObjectOutputStream out) throws IOException {
		Vector<Transaction> changes;
		// The lock makes all transactions on the shared connection run one after another; changes
		// are fanned out only after the lock is released.
		synchronized (this) {
			Transaction.beginChanges();
			try {
				Connection c = getConnection();
				try {
					if (t instanceof AsyncTransaction) {
						((AsyncTransaction) t).executeSQL(c, cache, new IAsyncResultListener() {
							public boolean processResult(Serializable result) throws IOException {
								out.writeUnshared(result);
								out.reset();
								return false;
							}
						});
						// The null marks the end of the results for HttpObjClient's reading loop.
						out.writeObject(null);
					} else {
						out.writeObject(t.executeSQL(c, cache));
					}
					// Only a commit lets the collected changes reach the logins; both failure
					// branches call endChanges and return before the fan-out.
					c.commit();
				} catch (TransactException | RuntimeException e) {
					// A TransactException or runtime error rolls back and is sent to the client as
					// a TransactException, and nothing is offered to the logins.
					c.rollback();
					Transaction.endChanges();
					out.writeObject(e instanceof TransactException ? e : new TransactException(e));
					return;
				}
			} catch (SQLException e) {
				Transaction.endChanges();
				logger.report(5, getClass().getName() + " execute", " " + t, e);
				// Database errors are logged at level 5 and answered with code 14.
				out.writeObject(new TransactException(14, e.getMessage()));
				return;
			}
			changes = Transaction.endChanges();
		}
		// Every change goes to every open login, including that of the client that made it.
		for (Transaction change : changes) {
			for (LinkedBlockingQueue<Serializable> queue : logins.values()) {
				queue.offer(change);
			}
		}
	}

	private Connection getConnection() throws SQLException {
		// not valid any more when another process served the database (H2's AUTO_SERVER) and ended
		if (connection == null || !connection.isValid(5)) {
			// Connects with the jdbc-* init-params, with an empty user and password by default;
			// auto-commit is off, so execute decides between commit and rollback.
			connection = DriverManager.getConnection(getProperty("jdbc-url", null), getProperty("jdbc-uid", ""), getProperty("jdbc-pwd", ""));
			connection.setAutoCommit(false);
		}
		return connection;
	}

	public String getProperty(String key, String defaultValue) {
		String value = getInitParameter(key);
		return value == null ? defaultValue : value;
	}

	public String getPropertyNotEmpty(String key, String defaultValue) {
		String value = getProperty(key, null);
		// Blank or whitespace-only values count as missing.
		return value == null || value.trim().isEmpty() ? defaultValue : value;
	}

	public boolean getBooleanProperty(String key, boolean defaultValue) {
		String value = getProperty(key, null);
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}

	public int getIntProperty(String key, int defaultValue) {
		try {
			// A non-numeric value falls back to the default instead of failing.
			return Integer.parseInt(getProperty(key, String.valueOf(defaultValue)).trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}

	public long getLongProperty(String key, long defaultValue) {
		try {
			return Long.parseLong(getProperty(key, String.valueOf(defaultValue)).trim());
		} catch (NumberFormatException e) {
			return defaultValue;
		}
	}
}
