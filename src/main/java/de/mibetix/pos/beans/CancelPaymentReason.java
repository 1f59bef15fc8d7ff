/*
 * Bean extending TRow carrying four nullable Integer numbers and a cancel code and name as
 * Strings, with getters and setters that only store and return.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class CancelPaymentReason extends TRow {

	/**
	 * Java serialization compares this UID, so an incompatible field change needs a new value.
	 */
	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer businessunitNo;
	/**
	 * No check ties the code to the name or to the numbers above; each setter accepts null or
	 * empty strings as given.
	 */
	private String paymentCancelCd;
	private String paymentCancelNm;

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

	public Integer getBusinessunitNo() {
		return businessunitNo;
	}

	public void setBusinessunitNo(Integer businessunitNo) {
		this.businessunitNo = businessunitNo;
	}

	public String getPaymentCancelCd() {
		return paymentCancelCd;
	}

	public void setPaymentCancelCd(String paymentCancelCd) {
		this.paymentCancelCd = paymentCancelCd;
	}

	public String getPaymentCancelNm() {
		return paymentCancelNm;
	}

	public void setPaymentCancelNm(String paymentCancelNm) {
		this.paymentCancelNm = paymentCancelNm;
	}
}
