/*
 * Holds one row of tenants, the head-master root of PosCache keyed by tenant_no alone, with a name
 * as its only other field.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class Tenant extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String tenantNm;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getTenantNm() {
		return tenantNm;
	}

	public void setTenantNm(String tenantNm) {
		this.tenantNm = tenantNm;
	}
}
