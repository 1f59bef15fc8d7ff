/*
 * Makes sure today's day closure row exists for one POS. It reads by tenant, POS and today's date,
 * and only when no row is found does it store a new one with status 0 and the next update count.
 * It always answers null.
 */
package de.mibetix.pos.db.transactions;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Date;

import de.mibetix.pos.beans.PosDayClosure;
import de.mibetix.pos.db.replication.RepStore;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TRead;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;
import net.taldatec.util.DateUtils;

/**
 * Creates the POS's day closure of today (status 0) when there is none.
 */
public class TCreateTodaysDayClosure extends Transaction {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;

	public TCreateTodaysDayClosure(Integer tenantNo, String posCd) {
		this.tenantNo = tenantNo;
		this.posCd = posCd;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		PosDayClosure today = new PosDayClosure();
		today.setTenantNo(tenantNo);
		today.setPosCd(posCd);
		// The key uses today's date with its time stripped, so every call on the same day looks up
		// the same row.
		today.setClosureDay(DateUtils.stripTime(new Date()));
		TRead tr = new TRead();
		tr.setKey(today);
		if (tr.executeSQL(connection, cache) == null) {
			today.setStatus(0);
			// The update count is the POS's highest in pos_day_closures plus 1, e.g. 42 after 41,
			// and 1 when the POS has none yet.
			today.setUpdateCnt(DayClosures.nextUpdateCnt(connection, "pos_day_closures", tenantNo, posCd));
			RepStore.store(connection, cache, today);
		}
		return null;
	}
}
