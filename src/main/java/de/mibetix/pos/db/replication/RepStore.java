package de.mibetix.pos.db.replication;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.taldatec.transaction.Cache;
import net.taldatec.transaction.CacheTable;
import net.taldatec.transaction.CacheTableColumn;
import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TRead;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TUpdate;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;
import net.taldatec.util.SqlUtils;

/**
 * Stores rows replicated from a POS on the planet: into their own table (inserted, or updated when
 * they differ), or into a planet_* table with the POS's code.
 */
public abstract class RepStore extends Transaction {

	private static final long serialVersionUID = 1L;

	/**
	 * Inserts the row, or updates the stored row with its key when they differ.
	 */
	public static void store(Connection connection, Cache cache, TRow row) throws TransactException {
		TRead tr = new TRead();
		tr.setKey(row);
		TRow stored = (TRow) tr.executeSQL(connection, cache);
		if (stored == null) {
			TInsert ti = new TInsert();
			ti.setRow(row);
			ti.executeSQL(connection, cache);
		} else if (!stored.isEqual(row)) {
			TUpdate tu = new TUpdate();
			tu.setOldRow(stored);
			tu.setRow(row);
			tu.executeSQL(connection, cache);
		}
	}

	/**
	 * Inserts or updates the row's values with pos_cd into the planet's copy of its table
	 * (planet_ + its name), keyed by the row's key columns and pos_cd.
	 */
	protected void storePlanet(Connection connection, Cache cache, String posCd, TRow row) throws TransactException {
		CacheTable ct = cache.getCacheTable(row.getClass().getName());
		String planetTable = "planet_" + ct.getTableName();
		LinkedHashMap<String, Object> values = ct.getValues(row);
		values.put("pos_cd", posCd);
		List<String> keys = new ArrayList<String>();
		for (CacheTableColumn ctc : ct.getCacheTableColumns().values()) {
			if (ctc.isKey()) {
				keys.add(ctc.getColumnName());
			}
		}
		keys.add("pos_cd");
		String sql = "MERGE INTO " + planetTable + " (" + String.join(", ", values.keySet()) + ") KEY (" + String.join(", ", keys)
				+ ") VALUES (" + String.join(", ", java.util.Collections.nCopies(values.size(), "?")) + ")";
		PreparedStatement ps = null;
		try {
			ps = connection.prepareStatement(sql);
			SqlUtils.bind(ps, values.values());
			ps.executeUpdate();
		} catch (SQLException e) {
			throw new TransactException(14, planetTable + ": " + e.getMessage(), e);
		} finally {
			SqlUtils.close(ps);
		}
	}
}
