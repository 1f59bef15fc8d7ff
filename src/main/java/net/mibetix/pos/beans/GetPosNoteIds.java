/*
 * Collects, for one tenant and POS, the highest document ids and update counts across the sales,
 * purchase, stock, voucher and closure tables into a PosNoteIds. Each value comes from its own
 * SELECT MAX query. The session and payment maxima are gathered per drawer into maps supplied by
 * PosNoteIds. Both tenantNo and posCd must be set first, because a null in either makes the WHERE
 * clause match no rows.
 */
package net.mibetix.pos.beans;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.LinkedHashMap;

import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;
import net.taldatec.util.SqlUtils;

/**
 * Reads the high-water marks of a POS's documents in this database (the POS's own, or the
 * planet's copies).
 */
public class GetPosNoteIds extends Transaction {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		PosNoteIds ids = new PosNoteIds();
		// Document ids are narrowed to Integer by toInteger. The update counts further down stay
		// Long.
		ids.setSalesDlnId(toInteger(max(connection, "MAX(sales_dln_id)", "sales_dlns")));
		ids.setSalesInvId(toInteger(max(connection, "MAX(sales_inv_id)", "sales_invs")));
		ids.setPurchaseDlnId(toInteger(max(connection, "MAX(purchase_dln_id)", "purchase_dlns")));
		ids.setPurchaseInvId(toInteger(max(connection, "MAX(purchase_inv_id)", "purchase_invs")));
		ids.setStockDlnId(toInteger(max(connection, "MAX(stock_dln_id)", "stock_dlns")));
		ids.setSalesVoucherId(toInteger(max(connection, "MAX(sales_voucher_id)", "sales_vouchers")));
		ids.setSalesVoucherUseUpdateCnt(max(connection, "MAX(update_cnt)", "sales_voucher_uses"));
		ids.setDrawerDayClosureUpdateCnt(max(connection, "MAX(update_cnt)", "drawer_day_closures"));
		ids.setPosDayClosureUpdateCnt(max(connection, "MAX(update_cnt)", "pos_day_closures"));
		perDrawer(connection, "MAX(pos_session_id)", "pos_sessions", ids.getPosDrawerSessionIds());
		// This builds a combined key of session and payment, for example session 42 and payment 7
		// giving 42000000007. The MAX therefore picks the highest payment of the latest session
		// rather than the highest payment number across all sessions. The CAST to BIGINT keeps the
		// product out of int range. The key stays ordered only while payment ids remain below
		// 1000000000.
		perDrawer(connection, "MAX(CAST(pos_session_id AS BIGINT) * 1000000000 + pos_payment_id)", "pos_payments", ids.getPosSessionPaymentIds());
		return ids;
	}

	private static Integer toInteger(Long l) {
		// Keeps null for tables with no matching rows. It assumes the maximum fits in an int,
		// because intValue keeps only the low 32 bits.
		return l == null ? null : Integer.valueOf(l.intValue());
	}

	private Long max(Connection connection, String max, String table) throws TransactException {
		// Both the expression and the table are spliced into the SQL text, so they must be the
		// literals passed from executeSQL. Only tenantNo and posCd are bound.
		return SqlUtils.queryLong(connection, "SELECT " + max + " FROM " + table + " WHERE tenant_no = ? AND pos_cd = ?", tenantNo, posCd);
	}

	/**
	 * The maximum per drawer.
	 */
	private void perDrawer(Connection connection, String max, String table, LinkedHashMap<Integer, Long> v) throws TransactException {
		PreparedStatement ps = null;
		ResultSet r = null;
		try {
			// ORDER BY drawer_no, together with the LinkedHashMap, makes the map iterate in
			// ascending drawer order.
			ps = connection.prepareStatement("SELECT drawer_no, " + max + " FROM " + table + " WHERE tenant_no = ? AND pos_cd = ? GROUP BY drawer_no ORDER BY drawer_no");
			ps.setObject(1, tenantNo);
			ps.setString(2, posCd);
			r = ps.executeQuery();
			while (r.next()) {
				// JDBC getLong returns 0 for SQL NULL, so the getObject test is needed to keep a
				// null maximum distinct from 0. A null drawer_no would still arrive as key 0,
				// because getInt reads it as 0.
				v.put(r.getInt(1), r.getObject(2) == null ? null : r.getLong(2));
			}
		} catch (SQLException e) {
			// Wraps any SQL failure with code 14. The finally block closes the result set before
			// the statement, even when the query fails.
			throw new TransactException(14, "SQL error", e);
		} finally {
			SqlUtils.close(r);
			SqlUtils.close(ps);
		}
	}
}
