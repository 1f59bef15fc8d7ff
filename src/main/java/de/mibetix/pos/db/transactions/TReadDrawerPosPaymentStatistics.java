/*
 * Builds a payment statistic for one drawer of one POS, company and department. Each cached
 * PosPayment row in the date range is handed to the report's addPayment as it arrives, and the
 * filled report is answered. SQL errors become a TransactException with code 14.
 */
package de.mibetix.pos.db.transactions;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;

import de.mibetix.pos.beans.PosPayment;
import net.mibetix.pos.beans.PaymentStatisticReport;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.IAsyncResultListener;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;

/**
 * Reads a drawer's payments whose value date (else payment time) lies in [fromDate, toDate] into a
 * PaymentStatisticReport.
 */
public class TReadDrawerPosPaymentStatistics extends Transaction {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private Integer drawerNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Date fromDate;
	private Date toDate;

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public void setDrawerNo(Integer drawerNo) {
		this.drawerNo = drawerNo;
	}

	public void setCompanyNo(Integer companyNo) {
		this.companyNo = companyNo;
	}

	public void setDepartmentNo(Integer departmentNo) {
		this.departmentNo = departmentNo;
	}

	public void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}

	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		final PaymentStatisticReport report = new PaymentStatisticReport();
		try {
			// A payment counts by its value date when it has one, else by its payment time.
			// BETWEEN includes both bounds, so a payment exactly at toDate is in, and a payment
			// whose value date is inside the range counts even if its payment time is after it.
			cache.getCacheTable(PosPayment.class.getName()).select(connection,
					"WHERE tenant_no = ? AND pos_cd = ? AND drawer_no = ? AND company_no = ? AND department_no = ?"
							+ " AND COALESCE(payment_value_date_ts, pos_payment_ts) BETWEEN ? AND ?",
					Arrays.asList(tenantNo, posCd, drawerNo, companyNo, departmentNo, new java.sql.Timestamp(fromDate.getTime()),
							new java.sql.Timestamp(toDate.getTime())),
					new IAsyncResultListener() {
						public boolean processResult(Serializable result) {
							report.addPayment((PosPayment) result);
							return false;
						}
					});
		} catch (SQLException e) {
			throw new TransactException(14, "SQL error", e);
		}
		return report;
	}
}
