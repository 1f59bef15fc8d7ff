package net.mibetix.pos.beans;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;
import net.taldatec.transaction.Transaction;
import net.taldatec.util.SqlUtils;

/**
 * Reads the highest update counts of the tenant's customer data on a POS.
 */
public class GetPosCustomerIds extends Transaction {

	private static final long serialVersionUID = 1L;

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
		return maxUpdateCnt(connection, "SELECT MAX(update_cnt) FROM " + table + " WHERE tenant_no = ?", tenantNo);
	}

	/**
	 * The long of the query's first column, null for none.
	 */
	protected static Long maxUpdateCnt(Connection connection, String sql, Object... values) throws TransactException {
		PreparedStatement ps = null;
		ResultSet r = null;
		try {
			ps = connection.prepareStatement(sql);
			for (int i = 0; i < values.length; i++) {
				ps.setObject(i + 1, values[i]);
			}
			r = ps.executeQuery();
			if (r.next() && r.getObject(1) != null) {
				return r.getLong(1);
			}
			return null;
		} catch (SQLException e) {
			throw new TransactException(14, "SQL error", e);
		} finally {
			SqlUtils.close(r);
			SqlUtils.close(ps);
		}
	}
}
