/*
 * Opens the current day for the POS and then for the session's drawer, storing status 1 on both
 * the POS day closure and the drawer day closure, in that order and on the same connection. Tenant
 * and POS code come from response properties, and the drawer number comes from the session, which
 * overwrites any values stored through the setters. The drawer record is read first so that an
 * existing closure is kept and only its status changes; when none exists, a new one is built. A
 * TransactException from either step is logged and answered with -err, and any other exception
 * propagates to the caller.
 */
package net.ixvavel.pos.transactions;

import de.mibetix.pos.beans.DrawerDayClosure;

import java.sql.Connection;
import java.util.Date;

import net.taldatec.transaction.TRead;
import net.taldatec.transaction.TransactException;
import net.taldatec.util.DateUtils;
import net.rl.obj.json.transaction.AbstractJsonSqlTransaction;
import net.rl.obj.json.transaction.IResponder;
import net.rl.obj.json.transaction.Session;
import net.ixvavel.pos.beans.GJSDrawerDayClosure;
import net.ixvavel.pos.beans.GJSPosDayClosure;

public class OpenDayAndDrawer extends AbstractJsonSqlTransaction {

	private static final long serialVersionUID = 1L;
	private String sessionHash;
	private Integer tenantNo;
	private String posCd;
	private Integer drawerNo;
	private Date day;

	public void executeSql(Session session, IResponder response, Connection c) throws Exception {

		try {

			this.tenantNo = response.getIntProperty("tenant-no", 0);
			this.posCd = (String) response.getProperty("pos-cd");
			this.drawerNo = session.getDrawerNo();

			{

				// The POS day closure is stored before the drawer's. Both store calls use action 1
				// and pass this request's session hash.
				GJSPosDayClosure gJSPosDayClosure = new GJSPosDayClosure();
				gJSPosDayClosure.setClosureDay(new Date());
				gJSPosDayClosure.setPosCd(this.posCd);
				gJSPosDayClosure.setTenantNo(this.tenantNo);
				gJSPosDayClosure.setStatus(1);

				StoreJGSPosDayClosure storeDayClosure = new StoreJGSPosDayClosure();
				storeDayClosure.setAction(1);
				storeDayClosure.setJsPosDayClosure(gJSPosDayClosure);
				storeDayClosure.setSessionHash(this.sessionHash);
				storeDayClosure.doExecute(session, response, c);

			}

			{

				// The key is today's date with the time stripped, plus the POS code, tenant and
				// drawer. executeSQL returns null when no row matches, and that selects the branch
				// that builds a new record.
				TRead tr = new TRead();
				DrawerDayClosure ddcKey = new DrawerDayClosure();
				ddcKey.setClosureDay(DateUtils.stripTime(new Date()));
				ddcKey.setPosCd(this.posCd);
				ddcKey.setTenantNo(this.tenantNo);
				ddcKey.setDrawerNo(this.drawerNo);
				tr.setKey(ddcKey);
				DrawerDayClosure ddc = new DrawerDayClosure();
				tr.setRow(ddc);
				ddc = (DrawerDayClosure) tr.executeSQL(c, response.getCache());
				GJSDrawerDayClosure gJsDrawerDayClosure = null;
				if (ddc == null) {
					gJsDrawerDayClosure = new GJSDrawerDayClosure();
					gJsDrawerDayClosure.setClosureDay(DateUtils.stripTime(new Date()));
					gJsDrawerDayClosure.setPosCd(this.posCd);
					gJsDrawerDayClosure.setTenantNo(this.tenantNo);
					gJsDrawerDayClosure.setDrawerNo(this.drawerNo);
					gJsDrawerDayClosure.setStatus(1);
				} else {
					// An existing closure is converted with its stored values, and only its status
					// is forced to 1.
					gJsDrawerDayClosure = GJSDrawerDayClosure.toJsDrawerDayClosure(ddc);
					gJsDrawerDayClosure.setStatus(1);
				}

				StoreJSDrawerDayClosure storeDrawerDayClosure = new StoreJSDrawerDayClosure();
				storeDrawerDayClosure.setAction(1);
				storeDrawerDayClosure.setJsDrawerDayClosure(gJsDrawerDayClosure);
				storeDrawerDayClosure.setSessionHash(this.sessionHash);
				storeDrawerDayClosure.doExecute(session, response, c);

			}

			// +ok is sent only after both stores have returned without an exception.
			response.respond("+ok");

		} catch (TransactException e) {
			e.printStackTrace();
			response.respond("-err");
		}

	}

	public String getSessionHash() {
		return this.sessionHash;
	}

	public void setSessionHash(String sessionHash) {
		this.sessionHash = sessionHash;
	}

	public Integer getDrawerNo() {
		return this.drawerNo;
	}

	public void setDrawerNo(Integer drawerNo) {
		this.drawerNo = drawerNo;
	}

	public Integer getTenantNo() {
		return this.tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getPosCd() {
		return this.posCd;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public Date getDay() {
		return this.day;
	}

	public void setDay(Date day) {
		this.day = day;
	}

	@Override
	public boolean requiresSession() {
		return true;
	}

}
