package net.taldatec.transaction;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Reads the row with the key of its key row; answers the row, or null when there is none.
 */
public class TRead extends Transaction {

	private static final long serialVersionUID = 1L;

	private TRow key;
	private TRow row;

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		try {
			return getCacheTable(cache, row == null ? key : row).read(connection, key);
		} catch (SQLException e) {
			throw new TransactException(14, "read " + key.getClass().getSimpleName() + ": " + e.getMessage(), e);
		}
	}

	public TRow getKey() {
		return key;
	}

	public void setKey(TRow key) {
		this.key = key;
	}

	public TRow getRow() {
		return row;
	}

	/**
	 * The row whose class names the table to read.
	 */
	public void setRow(TRow row) {
		this.row = row;
	}
}
