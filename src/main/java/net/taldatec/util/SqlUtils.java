package net.taldatec.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Date;

import net.taldatec.transaction.TransactException;

/**
 * Close helpers that accept null and ignore errors raised while closing; parameter binding and
 * single-value queries.
 */
public class SqlUtils {

	/**
	 * Binds values to the statement's ? in order, a Date as a Timestamp.
	 */
	public static void bind(PreparedStatement ps, Iterable<Object> values) throws SQLException {
		int i = 1;
		for (Object v : values) {
			ps.setObject(i++, v instanceof Date ? new Timestamp(((Date) v).getTime()) : v);
		}
	}

	/**
	 * The first column of the query's first row as a long; null when there is no row or the
	 * value is NULL.
	 */
	public static Long queryLong(Connection c, String sql, Object... values) throws TransactException {
		PreparedStatement ps = null;
		ResultSet r = null;
		try {
			ps = c.prepareStatement(sql);
			bind(ps, java.util.Arrays.asList(values));
			r = ps.executeQuery();
			return r.next() && r.getObject(1) != null ? r.getLong(1) : null;
		} catch (SQLException e) {
			throw new TransactException(14, "SQL error", e);
		} finally {
			close(r);
			close(ps);
		}
	}

	public static void close(ResultSet r) {
		if (r != null) {
			try {
				r.close();
			} catch (SQLException e) {
			}
		}
	}

	public static void close(Statement s) {
		if (s != null) {
			try {
				s.close();
			} catch (SQLException e) {
			}
		}
	}
}
