package net.mibetix.pos.beans;

import java.sql.Connection;

import net.taldatec.transaction.TransactException;
import net.taldatec.util.SqlUtils;

/**
 * Reads the highest update counts of a POS's customer data that reached the planet: the POS's
 * rows of the planet_* copy of each table.
 */
public class GetPosPlanetCustomerIds extends GetPosCustomerIds {

	private static final long serialVersionUID = 1L;

	private String posCd;

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	@Override
	protected Long maxUpdateCnt(Connection connection, String table) throws TransactException {
		return SqlUtils.queryLong(connection, "SELECT MAX(update_cnt) FROM planet_" + table + " WHERE tenant_no = ? AND pos_cd = ?", tenantNo, posCd);
	}
}
