package de.mibetix.pos.db.transactions;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TRead;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TUpdate;
import net.taldatec.transaction.TransactException;
import net.taldatec.util.SqlUtils;

/**
 * Stores day closures: inserted or updated by their key, with the POS's next update count (so
 * that replication sends them to the planet).
 */
public class DayClosures {

	/**
	 * Stores row, which has setUpdateCnt; table is its table.
	 */
	public static TRow store(Connection c, Cache cache, TRow row, String table, Integer tenantNo, String posCd) throws TransactException {
		long updateCnt;
		PreparedStatement ps = null;
		ResultSet r = null;
		try {
			ps = c.prepareStatement("SELECT MAX(update_cnt) FROM " + table + " WHERE tenant_no = ? AND pos_cd = ?");
			ps.setObject(1, tenantNo);
			ps.setString(2, posCd);
			r = ps.executeQuery();
			updateCnt = r.next() ? r.getLong(1) + 1 : 1;
			row.getClass().getMethod("setUpdateCnt", Long.class).invoke(row, updateCnt);
		} catch (SQLException | ReflectiveOperationException e) {
			throw new TransactException(14, "SQL error", e);
		} finally {
			SqlUtils.close(r);
			SqlUtils.close(ps);
		}
		TRead tr = new TRead();
		tr.setKey(row);
		TRow stored = (TRow) tr.executeSQL(c, cache);
		if (stored == null) {
			TInsert ti = new TInsert();
			ti.setRow(row);
			ti.executeSQL(c, cache);
		} else {
			TUpdate tu = new TUpdate();
			tu.setOldRow(stored);
			tu.setRow(row);
			tu.executeSQL(c, cache);
		}
		return row;
	}
}
