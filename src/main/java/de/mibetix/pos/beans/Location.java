/*
 * Holds one Location row: tenantNo, locationNo and locationNm, stored and returned as given.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class Location extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	/**
	 * Boxed Integer: compare location numbers with equals, since == compares references for values
	 * outside the cached range -128 to 127.
	 */
	private Integer locationNo;
	private String locationNm;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public Integer getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(Integer locationNo) {
		this.locationNo = locationNo;
	}

	public String getLocationNm() {
		return locationNm;
	}

	public void setLocationNm(String locationNm) {
		this.locationNm = locationNm;
	}
}
