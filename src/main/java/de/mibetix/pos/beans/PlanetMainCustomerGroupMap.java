/*
 * Holds one PlanetMainCustomerGroupMap row with tenantNo, companyNo and the string posCd, each
 * stored and returned unchanged.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class PlanetMainCustomerGroupMap extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	/**
	 * posCd is a String, so compare it with equals; PointsOfSale holds a field of the same name.
	 */
	private String posCd;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public Integer getCompanyNo() {
		return companyNo;
	}

	public void setCompanyNo(Integer companyNo) {
		this.companyNo = companyNo;
	}

	public String getPosCd() {
		return posCd;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}
}
