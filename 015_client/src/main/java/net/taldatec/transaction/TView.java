package net.taldatec.transaction;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedHashMap;

/**
 * Streams every row of one table to the listener.
 */
public class TView extends AsyncTransaction {

	private static final long serialVersionUID = 1L;

	private String rowClassName;

	public TView(String rowClassName) {
		this.rowClassName = rowClassName;
	}

	@Override
	public void executeSQL(Connection connection, Cache cache, IAsyncResultListener listener) throws TransactException {
		CacheTable ct = cache.getCacheTable(rowClassName);
		if (ct == null) {
			throw new TransactException(14, "unknown table for " + rowClassName);
		}
		try {
			ct.select(connection, new LinkedHashMap<String, Object>(), listener);
		} catch (SQLException e) {
			throw new TransactException(14, "view " + rowClassName + ": " + e.getMessage(), e);
		}
	}

	public String getRowClassName() {
		return rowClassName;
	}
}
