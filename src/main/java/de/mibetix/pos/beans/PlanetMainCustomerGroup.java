/*
 * Holds only tenantNo on top of TRow; getTenantNo returns null until setTenantNo is called.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class PlanetMainCustomerGroup extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}
}
