/*
 * Holds five nullable values on a subclass of TRow: four Integer numbers and a Long updateCnt.
 * Each has a plain getter and setter that store and return the value unchanged.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class CustomerRole extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer contactNo;
	private Integer customerNo;
	/**
	 * A Long, unlike the Integer fields beside it; the setter stores whatever it is given, and
	 * nothing in this class increments it.
	 */
	private Long updateCnt;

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

	public Integer getContactNo() {
		return contactNo;
	}

	public void setContactNo(Integer contactNo) {
		this.contactNo = contactNo;
	}

	public Integer getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(Integer customerNo) {
		this.customerNo = customerNo;
	}

	public Long getUpdateCnt() {
		return updateCnt;
	}

	public void setUpdateCnt(Long updateCnt) {
		this.updateCnt = updateCnt;
	}
}
