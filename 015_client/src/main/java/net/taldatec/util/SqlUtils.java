package net.taldatec.util;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * Close helpers that accept null and ignore errors raised while closing.
 */
public class SqlUtils {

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
