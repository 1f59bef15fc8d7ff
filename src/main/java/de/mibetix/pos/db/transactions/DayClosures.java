package de.mibetix.pos.db.transactions;

import java.sql.Connection;

import net.taldatec.transaction.TransactException;
import net.taldatec.util.SqlUtils;

/**
 * Day closures are stored with the POS's next update count, so that replication sends them to the
 * planet.
 */
public class DayClosures {

	/**
	 * The POS's highest update count in table plus 1.
	 */
	public static long nextUpdateCnt(Connection c, String table, Integer tenantNo, String posCd) throws TransactException {
		Long max = SqlUtils.queryLong(c, "SELECT MAX(update_cnt) FROM " + table + " WHERE tenant_no = ? AND pos_cd = ?", tenantNo, posCd);
		return max == null ? 1 : max + 1;
	}
}
