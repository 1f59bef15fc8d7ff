/*
 * Moves a cash amount between two drawers of one POS as a pair of payment rows. executeSQL first
 * finds the open session of both drawers. Only when both have one does it insert a negative cash
 * payment into the source drawer's session and a positive one into the target's, both with the
 * same timestamp. The other fields, set through the setters before execution, are copied into both
 * rows.
 */
package de.mibetix.pos.db.transactions;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Date;

import de.mibetix.pos.beans.PosPayment;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TInsert;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;
import net.taldatec.util.SqlUtils;

/**
 * Moves cash from one drawer to another: a cash payment of -payment in the open session of
 * drawerNo and one of +payment in the open session of moveToDrawerNo. Answers null when moved,
 * Boolean.FALSE when a drawer has no open session.
 */
public class TMoveDrawerPayment extends Transaction {

	private static final long serialVersionUID = 1L;

	/**
	 * Payment type of cash.
	 */
	public static final int PAYMENT_TYPE_CASH = 1;

	private Integer tenantNo;
	private String posCd;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer drawerNo;
	private Integer moveToDrawerNo;
	private Double payment;
	private String paymentRef;
	private String employeeNm;
	private String currencyCd;
	private Date paymentValueDateTs;

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		// Both sessions are looked up before anything is inserted, so a drawer without an open
		// session stops the move before either row is written.
		Integer fromSession = openSession(connection, drawerNo);
		Integer toSession = openSession(connection, moveToDrawerNo);
		if (fromSession == null || toSession == null) {
			return Boolean.FALSE;
		}
		// One timestamp for both rows gives the two halves of the move the same payment time.
		Date now = new Date();
		// Moving 50.0 from drawer 1 to drawer 2 writes -50.0 in drawer 1's session and +50.0 in
		// drawer 2's, so the two amounts sum to zero.
		insert(connection, cache, drawerNo, fromSession, -payment, now);
		insert(connection, cache, moveToDrawerNo, toSession, payment, now);
		return null;
	}

	private void insert(Connection connection, Cache cache, Integer drawer, Integer session, double value, Date now) throws TransactException {
		PosPayment p = new PosPayment();
		p.setTenantNo(tenantNo);
		p.setPosCd(posCd);
		p.setDrawerNo(drawer);
		p.setPosSessionId(session);
		// Payment ids count per tenant, POS, drawer and session: a session whose highest id is 7
		// gets 8, and an empty one gets 1.
		Long last = SqlUtils.queryLong(connection, "SELECT MAX(pos_payment_id) FROM pos_payments WHERE tenant_no = ? AND pos_cd = ? AND drawer_no = ? AND pos_session_id = ?",
				tenantNo, posCd, drawer, session);
		p.setPosPaymentId(last == null ? 1 : last.intValue() + 1);
		p.setCompanyNo(companyNo);
		p.setDepartmentNo(departmentNo);
		p.setPosPaymentTs(now);
		p.setPaymentValueDateTs(paymentValueDateTs);
		p.setPaymentType(PAYMENT_TYPE_CASH);
		p.setPayment(value);
		p.setPaymentRef(paymentRef);
		p.setCurrencyCd(currencyCd);
		p.setEmployeeNm(employeeNm);
		TInsert ti = new TInsert();
		ti.setRow(p);
		ti.executeSQL(connection, cache);
	}

	/**
	 * The drawer's newest session that is not closed; null when there is none.
	 */
	private Integer openSession(Connection connection, Integer drawer) throws TransactException {
		// Sessions without an end time count as open; when several are open, the highest id wins.
		Long last = SqlUtils.queryLong(connection, "SELECT MAX(pos_session_id) FROM pos_sessions WHERE tenant_no = ? AND pos_cd = ? AND drawer_no = ? AND pos_session_end_ts IS NULL",
				tenantNo, posCd, drawer);
		return last == null ? null : last.intValue();
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public void setCompanyNo(Integer companyNo) {
		this.companyNo = companyNo;
	}

	public void setDepartmentNo(Integer departmentNo) {
		this.departmentNo = departmentNo;
	}

	public void setDrawerNo(Integer drawerNo) {
		this.drawerNo = drawerNo;
	}

	public void setMoveToDrawerNo(Integer moveToDrawerNo) {
		this.moveToDrawerNo = moveToDrawerNo;
	}

	public Double getPayment() {
		return payment;
	}

	public void setPayment(Double payment) {
		this.payment = payment;
	}

	public void setPaymentRef(String paymentRef) {
		this.paymentRef = paymentRef;
	}

	public void setEmployeeNm(String employeeNm) {
		this.employeeNm = employeeNm;
	}

	public void setCurrencyCd(String currencyCd) {
		this.currencyCd = currencyCd;
	}

	public void setPaymentValueDateTs(Date paymentValueDateTs) {
		this.paymentValueDateTs = paymentValueDateTs;
	}
}
