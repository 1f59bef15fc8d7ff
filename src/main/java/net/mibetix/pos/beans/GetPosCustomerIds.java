/*
 * Reads, for one tenant, the largest update_cnt of five customer-related tables, each through a
 * separate query, and returns them together in a PosCustomerIds. The per-table query is isolated
 * in maxUpdateCnt so that GetPosPlanetCustomerIds can override it to read the planet_ tables per
 * POS instead.
 */
package net.mibetix.pos.beans;

import java.io.Serializable;
import java.sql.Connection;

import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;
import net.taldatec.util.SqlUtils;

/**
 * Reads the highest update counts of the tenant's customer data on a POS.
 */
public class GetPosCustomerIds extends Transaction {

	private static final long serialVersionUID = 1L;

	/**
	 * Protected so the subclass can bind it in its own query. If it is left null, the WHERE clause
	 * is tenant_no = NULL, which in SQL matches no rows.
	 */
	protected Integer tenantNo;

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		PosCustomerIds ids = new PosCustomerIds();
		ids.setContactsUpdateCnt(maxUpdateCnt(connection, "contacts"));
		ids.setCustomerGroupsUpdateCnt(maxUpdateCnt(connection, "customer_groups"));
		ids.setCustomerRolesUpdateCnt(maxUpdateCnt(connection, "customer_roles"));
		ids.setCustomerMasterUpdateCnt(maxUpdateCnt(connection, "customer_master"));
		ids.setCustomerContractsUpdateCnt(maxUpdateCnt(connection, "customer_contracts"));
		return ids;
	}

	protected Long maxUpdateCnt(Connection connection, String table) throws TransactException {
		// The table name is concatenated into the SQL text, so it must come from the fixed
		// literals in executeSQL. Only tenantNo is bound as a parameter.
		return SqlUtils.queryLong(connection, "SELECT MAX(update_cnt) FROM " + table + " WHERE tenant_no = ?", tenantNo);
	}
}
