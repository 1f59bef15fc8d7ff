package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.taldatec.transaction.Cache;
import net.taldatec.transaction.CacheTable;
import net.taldatec.transaction.TRead;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TransactException;

/**
 * Reads the row that follows the key: of the rows whose columns equal the key's other set values,
 * the first after the key in the order of the "next" columns (the first of all when the key's
 * value there is null); null when there is none.
 */
public abstract class RepReadNext extends TRead {

	private static final long serialVersionUID = 1L;

	/**
	 * The order of the rows, e.g. pos_session_id, pos_payment_id.
	 */
	protected abstract String[] getNextColumns();

	/**
	 * The answer for the row read.
	 */
	protected Serializable wrap(TRow row) {
		return row;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		CacheTable ct = cache.getCacheTable(getKey().getClass().getName());
		LinkedHashMap<String, Object> key = ct.getValues(getKey());
		String[] next = getNextColumns();
		StringBuilder where = new StringBuilder("WHERE 1 = 1");
		List<Object> values = new ArrayList<Object>();
		for (Map.Entry<String, Object> e : key.entrySet()) {
			if (e.getValue() != null && !java.util.Arrays.asList(next).contains(e.getKey())) {
				where.append(" AND ").append(e.getKey()).append(" = ?");
				values.add(e.getValue());
			}
		}
		if (key.get(next[0]) != null) {
			// lexicographic: (a > ?) OR (a = ? AND b > ?) ...
			where.append(" AND (");
			for (int i = 0; i < next.length; i++) {
				where.append(i > 0 ? " OR (" : "(");
				for (int j = 0; j < i; j++) {
					where.append(next[j]).append(" = ? AND ");
					values.add(key.get(next[j]));
				}
				where.append(next[i]).append(" > ?)");
				values.add(key.get(next[i]) == null ? 0 : key.get(next[i]));
			}
			where.append(")");
		}
		where.append(" ORDER BY ").append(String.join(", ", next));
		TRow found;
		try {
			found = ct.selectFirst(connection, where.toString(), values);
		} catch (SQLException e) {
			throw new TransactException(14, "read next " + ct.getTableName() + ": " + e.getMessage(), e);
		}
		return found == null ? null : wrap(found);
	}
}
