/*
 * Maps one row class to one database table and runs the SQL for its rows. The constructor derives
 * one column per instance field of the row class and marks the ones named in keyColumns as keys.
 * insert, update, delete and read each build a parameterized statement from those columns in their
 * map order, and keyWhere turns the key columns into the condition. Reads go through select and
 * query, which build a fresh row for each result row by reflection and hand it to a listener that
 * may stop the loop; selectFirst stops after the first row.
 */
package net.taldatec.transaction;

import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import net.taldatec.util.SqlUtils;

/**
 * A table of the cache: its name, row class, columns (one per property of the row class), key
 * columns, foreign keys and replication mark. Builds the SQL for its rows.
 */
public class CacheTable implements Serializable {

	private static final long serialVersionUID = 1L;

	private String tableName;
	private String rowClassName;
	private String replication;
	/**
	 * Column name to column, in the order the constructor found the fields. Every statement lists
	 * its columns and its values in this one order, so the question marks and the values line up.
	 */
	private LinkedHashMap<String, CacheTableColumn> cacheTableColumns = new LinkedHashMap<String, CacheTableColumn>();
	/**
	 * Filled by addForeignKey and keyed by the foreign key's name, so a second key with the same
	 * name replaces the first.
	 */
	private LinkedHashMap<String, CacheForeignKey> foreignKeys = new LinkedHashMap<String, CacheForeignKey>();

	public CacheTable(String tableName, Class<? extends TRow> rowClass, String replication, String... keyColumns) {
		this.tableName = tableName;
		this.rowClassName = rowClass.getName();
		this.replication = replication;
		List<String> keys = Arrays.asList(keyColumns);
		// Only the fields that rowClass itself declares; fields inherited from a superclass get no
		// column.
		for (Field f : rowClass.getDeclaredFields()) {
			if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) {
				continue;
			}
			// Each capital letter gets an underscore in front and the whole name is lower-cased,
			// so tenantNo becomes tenant_no. keyColumns must use this derived form to mark a
			// column as key.
			String column = f.getName().replaceAll("([A-Z])", "_$1").toLowerCase();
			cacheTableColumns.put(column, new CacheTableColumn(column, f.getName(), rowClassName, keys.contains(column)));
		}
	}

	public CacheForeignKey addForeignKey(String name, CacheTable parentTable, String replication) {
		CacheForeignKey fk = new CacheForeignKey(name, parentTable, replication);
		foreignKeys.put(name, fk);
		return fk;
	}

	public String getTableName() {
		return tableName;
	}

	public String getReplication() {
		return replication;
	}

	public LinkedHashMap<String, CacheTableColumn> getCacheTableColumns() {
		return cacheTableColumns;
	}

	public LinkedHashMap<String, CacheForeignKey> getForeignKeys() {
		return foreignKeys;
	}

	TRow insert(Connection c, TRow row) throws SQLException {
		StringBuilder cols = new StringBuilder();
		StringBuilder marks = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		for (CacheTableColumn ctc : cacheTableColumns.values()) {
			cols.append(cols.length() > 0 ? ", " : "").append(ctc.getColumnName());
			marks.append(marks.length() > 0 ? ", ?" : "?");
			// One value per question mark, added in the same order as the column names.
			values.add(ctc.get(row));
		}
		execute(c, "INSERT INTO " + tableName + " (" + cols + ") VALUES (" + marks + ")", values);
		return row;
	}

	int update(Connection c, TRow oldRow, TRow row) throws SQLException {
		StringBuilder set = new StringBuilder();
		List<Object> values = new ArrayList<Object>();
		for (CacheTableColumn ctc : cacheTableColumns.values()) {
			set.append(set.length() > 0 ? ", " : "").append(ctc.getColumnName()).append(" = ?");
			values.add(ctc.get(row));
		}
		// keyWhere appends the old row's key values after the SET values, which matches the order
		// of the question marks. Keying on oldRow lets the new row change its key columns. The
		// result is the count of changed rows.
		return execute(c, "UPDATE " + tableName + " SET " + set + keyWhere(oldRow, values), values);
	}

	int delete(Connection c, TRow key) throws SQLException {
		List<Object> values = new ArrayList<Object>();
		return execute(c, "DELETE FROM " + tableName + keyWhere(key, values), values);
	}

	TRow read(Connection c, TRow key) throws SQLException {
		List<Object> values = new ArrayList<Object>();
		return selectFirst(c, keyWhere(key, values), values);
	}

	/**
	 * Streams the rows of "SELECT * FROM table " + condition, its ? bound to values.
	 */
	public void select(Connection c, String condition, List<Object> values, IAsyncResultListener listener) throws SQLException {
		query(c, "SELECT * FROM " + tableName + " " + condition, values, listener);
	}

	/**
	 * The first row of "SELECT * FROM table " + condition; null when there is none.
	 */
	public TRow selectFirst(Connection c, String condition, List<Object> values) throws SQLException {
		// A one-element array lets the anonymous listener hand the row back; it stays null when
		// the select yields no row.
		final TRow[] found = new TRow[1];
		select(c, condition, values, new IAsyncResultListener() {
			public boolean processResult(Serializable result) {
				found[0] = (TRow) result;
				// Returning true makes query leave its loop after this first row.
				return true;
			}
		});
		return found[0];
	}

	/**
	 * The row's values by column name.
	 */
	public LinkedHashMap<String, Object> getValues(TRow row) {
		LinkedHashMap<String, Object> values = new LinkedHashMap<String, Object>();
		for (CacheTableColumn ctc : cacheTableColumns.values()) {
			values.put(ctc.getColumnName(), ctc.get(row));
		}
		return values;
	}

	/**
	 * The row's key values joined by ";", e.g. "2;1;1;P100".
	 */
	public String getKey(TRow row) {
		StringBuilder key = new StringBuilder();
		for (CacheTableColumn ctc : cacheTableColumns.values()) {
			if (ctc.isKey()) {
				key.append(key.length() > 0 ? ";" : "").append(ctc.get(row));
			}
		}
		return key.toString();
	}

	/**
	 * Builds " WHERE a = ? AND b = ?" over the key columns in map order and appends the key values
	 * to values in that same order, so callers must add their own values first. Without any key
	 * column it returns an empty string, and the statement is then not narrowed.
	 */
	private String keyWhere(TRow key, List<Object> values) {
		StringBuilder where = new StringBuilder();
		for (CacheTableColumn ctc : cacheTableColumns.values()) {
			if (ctc.isKey()) {
				where.append(where.length() > 0 ? " AND " : " WHERE ").append(ctc.getColumnName()).append(" = ?");
				values.add(ctc.get(key));
			}
		}
		return where.toString();
	}

	private int execute(Connection c, String sql, List<Object> values) throws SQLException {
		// Prepared before the try, so a failing prepare leaves nothing to close.
		PreparedStatement ps = c.prepareStatement(sql);
		try {
			SqlUtils.bind(ps, values);
			return ps.executeUpdate();
		} finally {
			SqlUtils.close(ps);
		}
	}

	private void query(Connection c, String sql, List<Object> values, IAsyncResultListener listener) throws SQLException {
		PreparedStatement ps = c.prepareStatement(sql);
		ResultSet rs = null;
		try {
			SqlUtils.bind(ps, values);
			rs = ps.executeQuery();
			while (rs.next()) {
				// Each result row becomes a new instance, made through the no-argument constructor
				// of the row class, which is looked up by name.
				TRow row = (TRow) Class.forName(rowClassName).getDeclaredConstructor().newInstance();
				for (CacheTableColumn ctc : cacheTableColumns.values()) {
					// Reads by column name, so the column order of the result set does not matter.
					ctc.set(row, convert(rs.getObject(ctc.getColumnName()), ctc.getType()));
				}
				if (listener.processResult(row)) {
					break;
				}
			}
		} catch (ReflectiveOperationException | IOException e) {
			// Reflection errors and listener I/O errors are rethrown as SQLException, so callers
			// handle one type.
			throw new SQLException(e);
		} finally {
			// rs is still null when binding or executing failed; close accepts null.
			SqlUtils.close(rs);
			SqlUtils.close(ps);
		}
	}

	private static Object convert(Object v, Class<?> type) {
		// null, and values already of the field's type, pass through unchanged; Dates are the
		// exception and are copied in the next step.
		if (v == null || type.isInstance(v) && !(v instanceof Date)) {
			return v;
		}
		if (v instanceof Date) {
			// Any Date, a Timestamp included, becomes a plain java.util.Date with the same
			// milliseconds.
			return new Date(((Date) v).getTime());
		}
		if (v instanceof Number) {
			Number n = (Number) v;
			// Narrows a JDBC number to the field's wrapper type; for example, a Long 5 read for an
			// Integer field gives 5.
			if (type == Integer.class) return n.intValue();
			if (type == Long.class) return n.longValue();
			if (type == Double.class) return n.doubleValue();
			if (type == Float.class) return n.floatValue();
			if (type == Short.class) return n.shortValue();
			// Goes through the text form, so a Double 0.1 gives BigDecimal 0.1 rather than its
			// exact binary value.
			if (type == BigDecimal.class) return new BigDecimal(n.toString());
			// 0 gives false and any other number gives true.
			if (type == Boolean.class) return n.intValue() != 0;
		}
		if (type == String.class) {
			return v.toString();
		}
		// Any other combination is returned unchanged, and Field.set then throws if the type does
		// not fit the field.
		return v;
	}
}
