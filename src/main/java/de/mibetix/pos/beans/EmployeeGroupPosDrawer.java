/*
 * Holds companyNo, posCd, drawerNo, employeeGroupCd and tenantNo on a subclass of TRow, each
 * behind a plain getter and setter with no checks.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class EmployeeGroupPosDrawer extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer companyNo;
	private String posCd;
	private Integer drawerNo;
	private String employeeGroupCd;
	/**
	 * Declared last here but first in the other beans; the order of field declarations has no
	 * effect on the getters and setters.
	 */
	private Integer tenantNo;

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

	public Integer getDrawerNo() {
		return drawerNo;
	}

	public void setDrawerNo(Integer drawerNo) {
		this.drawerNo = drawerNo;
	}

	public String getEmployeeGroupCd() {
		return employeeGroupCd;
	}

	public void setEmployeeGroupCd(String employeeGroupCd) {
		this.employeeGroupCd = employeeGroupCd;
	}

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}
}
