package net.rl.obj.json.transaction;

import java.io.Serializable;
import java.sql.Connection;

/**
 * A transaction the host program reads from a JSON request and runs on its database connection.
 */
public abstract class AbstractJsonSqlTransaction implements Serializable {

	private static final long serialVersionUID = 1L;

	public abstract void executeSql(Session session, IResponder response, Connection c) throws Exception;

	/**
	 * Whether the transaction runs only in a user's session.
	 */
	public abstract boolean requiresSession();

	public void doExecute(Session session, IResponder response, Connection c) throws Exception {
		if (requiresSession() && session == null) {
			throw new IllegalStateException(getClass().getSimpleName() + " requires a session");
		}
		executeSql(session, response, c);
	}
}
