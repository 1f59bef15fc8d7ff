package net.taldatec.transaction;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Streams the rows of one table to the listener: all rows, or those whose columns equal the
 * filter's values and whose "above" column lies above a value, in the order of that column.
 */
public class TView extends AsyncTransaction {

	private static final long serialVersionUID = 1L;

	private String rowClassName;
	private LinkedHashMap<String, Object> filter = new LinkedHashMap<String, Object>();
	private String aboveColumn;
	private Object aboveValue;

	public TView(String rowClassName) {
		this.rowClassName = rowClassName;
	}

	@Override
	public void executeSQL(Connection connection, Cache cache, IAsyncResultListener listener) throws TransactException {
		CacheTable ct = cache.getCacheTable(rowClassName);
		if (ct == null) {
			throw new TransactException(14, "unknown table for " + rowClassName);
		}
		StringBuilder where = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		for (Map.Entry<String, Object> e : filter.entrySet()) {
			if (ct.getCacheTableColumns().containsKey(e.getKey())) {
				where.append(where.length() > 0 ? " AND " : "WHERE ").append(e.getKey()).append(" = ?");
				values.add(e.getValue());
			}
		}
		if (aboveColumn != null) {
			if (aboveValue != null) {
				where.append(where.length() > 0 ? " AND " : "WHERE ").append(aboveColumn).append(" > ?");
				values.add(aboveValue);
			}
			where.append(" ORDER BY ").append(aboveColumn);
		}
		try {
			ct.select(connection, where.toString(), values, listener);
		} catch (SQLException e) {
			throw new TransactException(14, "view " + rowClassName + ": " + e.getMessage(), e);
		}
	}

	/**
	 * Only the columns of the table count; other entries are ignored.
	 */
	public void setFilter(Map<String, Object> filter) {
		this.filter.putAll(filter);
	}

	/**
	 * Only rows whose column lies above value (all rows for null), in the order of column.
	 */
	public void setAbove(String column, Object value) {
		this.aboveColumn = column;
		this.aboveValue = value;
	}
}
