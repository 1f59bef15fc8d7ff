/*
 * Holds tenant, company and employee numbers plus an employeeNm and a countryCd on a subclass of
 * TRow, each behind a plain getter and setter with no checks.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class Employee extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	/**
	 * An Integer, not int, so a fresh instance reads null here until the setter runs.
	 */
	private Integer employeeNo;
	private String employeeNm;
	private String countryCd;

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

	public Integer getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(Integer employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getEmployeeNm() {
		return employeeNm;
	}

	public void setEmployeeNm(String employeeNm) {
		this.employeeNm = employeeNm;
	}

	public String getCountryCd() {
		return countryCd;
	}

	public void setCountryCd(String countryCd) {
		this.countryCd = countryCd;
	}
}
