/*
 * Turns a received GJSPosDayClosure into a PosDayClosure and prepares it for storing: it
 * normalises the closure day with DateUtils.stripTime and draws the next update count for the POS
 * from pos_day_closures. RepStore.store then writes it with the connection and the responder's
 * cache. The steps must run in this order, because the counter is drawn from the already-converted
 * key fields.
 */
package net.ixvavel.pos.transactions;

import java.sql.Connection;

import de.mibetix.pos.beans.PosDayClosure;
import de.mibetix.pos.db.replication.RepStore;
import de.mibetix.pos.db.transactions.DayClosures;
import net.ixvavel.pos.beans.GJSPosDayClosure;
import net.rl.obj.json.transaction.AbstractJsonSqlTransaction;
import net.rl.obj.json.transaction.IResponder;
import net.rl.obj.json.transaction.Session;
import net.taldatec.util.DateUtils;

/**
 * Stores a POS's day closure (action 1: insert, or update the day's row); its day is the date of
 * closureDay.
 */
public class StoreJGSPosDayClosure extends AbstractJsonSqlTransaction {

	private static final long serialVersionUID = 1L;
	/**
	 * Holds 0 until setAction is called. Only 1 does anything, so any other value makes executeSql
	 * return without storing and without reporting an error.
	 */
	private int action;
	private GJSPosDayClosure jsPosDayClosure;
	private String sessionHash;

	@Override
	public void executeSql(Session session, IResponder response, Connection c) throws Exception {
		if (action == 1) {
			// Throws NullPointerException if setJsPosDayClosure was never called.
			PosDayClosure posDayClosure = jsPosDayClosure.toPosDayClosure();
			posDayClosure.setClosureDay(DateUtils.stripTime(posDayClosure.getClosureDay()));
			// The counter is scoped to tenant and POS, not to the day. GetPosNoteIds reads
			// MAX(update_cnt) of this same table per tenant and POS, so each stored closure raises
			// that mark.
			posDayClosure.setUpdateCnt(DayClosures.nextUpdateCnt(c, "pos_day_closures", posDayClosure.getTenantNo(), posDayClosure.getPosCd()));
			RepStore.store(c, response.getCache(), posDayClosure);
		}
	}

	@Override
	public boolean requiresSession() {
		return true;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public void setJsPosDayClosure(GJSPosDayClosure jsPosDayClosure) {
		this.jsPosDayClosure = jsPosDayClosure;
	}

	public void setSessionHash(String sessionHash) {
		this.sessionHash = sessionHash;
	}
}
