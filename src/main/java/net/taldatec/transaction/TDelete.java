/*
 * Deletes the row that matches the key columns of key through the table of the key's class, and
 * records itself as a change.
 */
package net.taldatec.transaction;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Deletes the row with the key of its key row.
 */
public class TDelete extends Transaction {

	private static final long serialVersionUID = 1L;

	private TRow key;

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		try {
			// The count of deleted rows is not checked, so a key that matches no row still
			// succeeds and is still recorded as a change.
			getCacheTable(cache, key).delete(connection, key);
		} catch (SQLException e) {
			throw new TransactException(14, "delete " + key.getClass().getSimpleName() + ": " + e.getMessage(), e);
		}
		// Recorded only after the statement has succeeded.
		changed(this);
		return key;
	}

	@Override
	public Serializable executeCache(Cache cache) throws TransactException {
		// Only checks that the cache knows the key's table.
		getCacheTable(cache, key);
		return key;
	}

	public TRow getKey() {
		return key;
	}

	public void setKey(TRow key) {
		this.key = key;
	}

	@Override
	public String toString() {
		return "TDelete " + (key == null ? null : key.getClass().getSimpleName());
	}
}
