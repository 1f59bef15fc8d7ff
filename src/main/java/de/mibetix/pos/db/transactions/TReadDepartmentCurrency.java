/*
 * Looks up a department's currency code in departments and answers the matching currency row
 * through the cache's Currency table; a department without a matching currency gives null.
 */
package de.mibetix.pos.db.transactions;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;

import de.mibetix.pos.beans.Currency;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;

/**
 * Reads the currency of a department; null when it has none.
 */
public class TReadDepartmentCurrency extends Transaction {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public void setCompanyNo(Integer companyNo) {
		this.companyNo = companyNo;
	}

	public void setDepartmentNo(Integer departmentNo) {
		this.departmentNo = departmentNo;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		try {
			// tenantNo is passed twice because both the outer filter and the subselect have a
			// tenant placeholder; the list order must match the placeholders.
			return cache.getCacheTable(Currency.class.getName()).selectFirst(connection,
					"WHERE tenant_no = ? AND currency_cd = (SELECT currency_cd FROM departments WHERE tenant_no = ? AND company_no = ? AND department_no = ?)",
					Arrays.asList(tenantNo, tenantNo, companyNo, departmentNo));
		} catch (SQLException e) {
			// SQL failures become a TransactException with code 14.
			throw new TransactException(14, "SQL error", e);
		}
	}
}
