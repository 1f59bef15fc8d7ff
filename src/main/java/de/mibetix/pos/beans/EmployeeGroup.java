/*
 * Holds tenantNo, companyNo, an employeeGroupCd and an employeeGroupNm on a subclass of TRow, each
 * behind a plain getter and setter.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class EmployeeGroup extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	/**
	 * A String code; compare it with equals rather than ==, since two equal strings need not be
	 * the same object.
	 */
	private String employeeGroupCd;
	private String employeeGroupNm;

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

	public String getEmployeeGroupCd() {
		return employeeGroupCd;
	}

	public void setEmployeeGroupCd(String employeeGroupCd) {
		this.employeeGroupCd = employeeGroupCd;
	}

	public String getEmployeeGroupNm() {
		return employeeGroupNm;
	}

	public void setEmployeeGroupNm(String employeeGroupNm) {
		this.employeeGroupNm = employeeGroupNm;
	}
}
