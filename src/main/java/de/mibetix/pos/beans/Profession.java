/*
 * Holds one Profession row scoped by tenantNo, companyNo and departmentNo, with professionNo and
 * professionNm.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class Profession extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	/**
	 * Boxed Integer, null until set; compare numbers with equals, since == on Integer compares
	 * references outside the cached range -128 to 127.
	 */
	private Integer professionNo;
	private String professionNm;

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

	public Integer getDepartmentNo() {
		return departmentNo;
	}

	public void setDepartmentNo(Integer departmentNo) {
		this.departmentNo = departmentNo;
	}

	public Integer getProfessionNo() {
		return professionNo;
	}

	public void setProfessionNo(Integer professionNo) {
		this.professionNo = professionNo;
	}

	public String getProfessionNm() {
		return professionNm;
	}

	public void setProfessionNm(String professionNm) {
		this.professionNm = professionNm;
	}
}
