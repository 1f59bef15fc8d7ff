/*
 * Inserts its row through the table found by the row's class and records itself as a change. On
 * the client side it only checks that the table is known.
 */
package net.taldatec.transaction;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Inserts its row; a row whose key exists fails.
 */
public class TInsert extends Transaction {

	private static final long serialVersionUID = 1L;

	private TRow row;

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		try {
			getCacheTable(cache, row).insert(connection, row);
		} catch (SQLException e) {
			// A duplicate key or any other SQL error ends up here as a TransactException with code
			// 14, and nothing is recorded.
			throw new TransactException(14, "insert " + row.getClass().getSimpleName() + ": " + e.getMessage(), e);
		}
		changed(this);
		return row;
	}

	@Override
	public Serializable executeCache(Cache cache) throws TransactException {
		getCacheTable(cache, row);
		return row;
	}

	public TRow getRow() {
		return row;
	}

	public void setRow(TRow row) {
		this.row = row;
	}

	@Override
	public String toString() {
		return "TInsert " + (row == null ? null : row.getClass().getSimpleName());
	}
}
