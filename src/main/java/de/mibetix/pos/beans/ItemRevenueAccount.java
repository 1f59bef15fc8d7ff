/*
 * Holds one ItemRevenueAccount row in plain fields: the numbers tenantNo, companyNo, departmentNo
 * and itemRevenueAcctNo, and the string itemRevenueAcctNm, each stored and returned without
 * checks.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class ItemRevenueAccount extends TRow {

	private static final long serialVersionUID = 1L;

	/**
	 * All fields are boxed, so each getter returns null until its setter has run, and unboxing
	 * such a value into int throws NullPointerException.
	 */
	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer itemRevenueAcctNo;
	private String itemRevenueAcctNm;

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

	public Integer getItemRevenueAcctNo() {
		return itemRevenueAcctNo;
	}

	public void setItemRevenueAcctNo(Integer itemRevenueAcctNo) {
		this.itemRevenueAcctNo = itemRevenueAcctNo;
	}

	public String getItemRevenueAcctNm() {
		return itemRevenueAcctNm;
	}

	public void setItemRevenueAcctNm(String itemRevenueAcctNm) {
		this.itemRevenueAcctNm = itemRevenueAcctNm;
	}
}
