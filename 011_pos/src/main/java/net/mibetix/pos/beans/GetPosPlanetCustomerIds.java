package net.mibetix.pos.beans;

import java.io.Serializable;
import java.sql.Connection;

import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;
import net.taldatec.util.SqlUtils;

/**
 * Reads the highest update counts of a POS's customer data that reached the planet.
 */
public class GetPosPlanetCustomerIds extends GetPosCustomerIds {

	private static final long serialVersionUID = 1L;

	private String posCd;

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		PosCustomerIds ids = new PosCustomerIds();
		ids.setContactsUpdateCnt(maxUpdateCnt(connection, "planet_contacts"));
		ids.setCustomerGroupsUpdateCnt(maxUpdateCnt(connection, "planet_customer_groups"));
		ids.setCustomerRolesUpdateCnt(maxUpdateCnt(connection, "planet_customer_roles"));
		ids.setCustomerMasterUpdateCnt(maxUpdateCnt(connection, "planet_customer_master"));
		ids.setCustomerContractsUpdateCnt(maxUpdateCnt(connection, "planet_customer_contracts"));
		return ids;
	}

	@Override
	protected Long maxUpdateCnt(Connection connection, String table) throws TransactException {
		return SqlUtils.queryLong(connection, "SELECT MAX(update_cnt) FROM " + table + " WHERE tenant_no = ? AND pos_cd = ?", tenantNo, posCd);
	}
}
