package net.taldatec.transaction;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Vector;

/**
 * A unit of work that an object server runs in its database (executeSQL) and a client runs on its
 * copy of the cache (executeCache).
 */
public abstract class Transaction implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Row changes made by the transactions running in this thread, collected by the server to pass
	 * them on to every logged-in client.
	 */
	private static final ThreadLocal<Vector<Transaction>> changes = new ThreadLocal<Vector<Transaction>>();

	public abstract Serializable executeSQL(Connection connection, Cache cache) throws TransactException;

	/**
	 * A client's cache holds the table descriptions only; a transaction that names a table the
	 * cache does not know fails.
	 */
	public Serializable executeCache(Cache cache) throws TransactException {
		return null;
	}

	/**
	 * Starts collecting the row changes of this thread.
	 */
	public static void beginChanges() {
		changes.set(new Vector<Transaction>());
	}

	/**
	 * Ends collecting and returns the row changes of this thread.
	 */
	public static Vector<Transaction> endChanges() {
		Vector<Transaction> v = changes.get();
		changes.remove();
		return v == null ? new Vector<Transaction>() : v;
	}

	protected static void changed(Transaction t) {
		Vector<Transaction> v = changes.get();
		if (v != null) {
			v.add(t);
		}
	}

	protected static CacheTable getCacheTable(Cache cache, TRow row) throws TransactException {
		if (row == null) {
			throw new TransactException(14, "no row");
		}
		CacheTable ct = cache.getCacheTable(row.getClass().getName());
		if (ct == null) {
			throw new TransactException(14, "unknown table for " + row.getClass().getName());
		}
		return ct;
	}
}
