/*
 * Updates the row that oldRow's key identifies, writing every column of row, and records itself as
 * a change. On the client side it only checks that the table is known.
 */
package net.taldatec.transaction;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;

/**
 * Writes the values of its row into the row found by the key of the old row.
 */
public class TUpdate extends Transaction {

	private static final long serialVersionUID = 1L;

	private TRow oldRow;
	private TRow row;

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		int n;
		try {
			// The table comes from row's class, while oldRow supplies only the key, so key columns
			// may differ between the two rows.
			n = getCacheTable(cache, row).update(connection, oldRow, row);
		} catch (SQLException e) {
			throw new TransactException(14, "update " + row.getClass().getSimpleName() + ": " + e.getMessage(), e);
		}
		// Zero changed rows means no row has the old key. This is reported as an error and not
		// recorded as a change.
		if (n == 0) {
			throw new TransactException(14, "update " + row.getClass().getSimpleName() + ": row not found");
		}
		changed(this);
		return row;
	}

	@Override
	public Serializable executeCache(Cache cache) throws TransactException {
		getCacheTable(cache, row);
		return row;
	}

	public TRow getOldRow() {
		return oldRow;
	}

	public void setOldRow(TRow oldRow) {
		this.oldRow = oldRow;
	}

	public TRow getRow() {
		return row;
	}

	public void setRow(TRow row) {
		this.row = row;
	}

	@Override
	public String toString() {
		return "TUpdate " + (row == null ? null : row.getClass().getSimpleName());
	}
}
