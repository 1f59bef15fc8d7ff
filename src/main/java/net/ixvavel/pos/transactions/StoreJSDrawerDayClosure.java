/*
 * Does the same job as StoreJGSPosDayClosure, but for drawer day closures. It converts the
 * received bean, runs closureDay through DateUtils.stripTime, draws the next update count from
 * drawer_day_closures and stores the row through RepStore with the responder's cache. Nothing
 * happens unless the action is 1.
 */
package net.ixvavel.pos.transactions;

import java.sql.Connection;

import de.mibetix.pos.beans.DrawerDayClosure;
import de.mibetix.pos.db.replication.RepStore;
import de.mibetix.pos.db.transactions.DayClosures;
import net.ixvavel.pos.beans.GJSDrawerDayClosure;
import net.rl.obj.json.transaction.AbstractJsonSqlTransaction;
import net.rl.obj.json.transaction.IResponder;
import net.rl.obj.json.transaction.Session;
import net.taldatec.util.DateUtils;

/**
 * Stores a drawer's day closure (action 1: insert, or update the day's row); its day is the date
 * of closureDay.
 */
public class StoreJSDrawerDayClosure extends AbstractJsonSqlTransaction {

	private static final long serialVersionUID = 1L;
	private int action;
	private GJSDrawerDayClosure jsDrawerDayClosure;
	private String sessionHash;

	@Override
	public void executeSql(Session session, IResponder response, Connection c) throws Exception {
		if (action == 1) {
			// Throws NullPointerException if setJsDrawerDayClosure was never called. An action
			// other than 1 skips this whole block silently.
			DrawerDayClosure drawerDayClosure = jsDrawerDayClosure.toDrawerDayClosure();
			drawerDayClosure.setClosureDay(DateUtils.stripTime(drawerDayClosure.getClosureDay()));
			// The counter key is tenant and POS code only, so all drawers of one POS share a
			// single sequence. That matches GetPosNoteIds, which reads one maximum per POS for
			// drawer_day_closures.
			drawerDayClosure.setUpdateCnt(DayClosures.nextUpdateCnt(c, "drawer_day_closures", drawerDayClosure.getTenantNo(), drawerDayClosure.getPosCd()));
			RepStore.store(c, response.getCache(), drawerDayClosure);
		}
	}

	@Override
	public boolean requiresSession() {
		return true;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public void setJsDrawerDayClosure(GJSDrawerDayClosure jsDrawerDayClosure) {
		this.jsDrawerDayClosure = jsDrawerDayClosure;
	}

	public void setSessionHash(String sessionHash) {
		this.sessionHash = sessionHash;
	}
}
