/*
 * Bean extending TRow with four nullable Integer numbers and a code-and-name pair of Strings, all
 * stored and returned unchanged by plain accessors.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class CancelNoteReason extends TRow {

	/**
	 * A fixed serialVersionUID of 1 keeps the serialized form's identity stable while the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer businessunitNo;
	/**
	 * Code and name are independent fields; setting one leaves the other as it was, so a row can
	 * hold a code with a null name.
	 */
	private String noteCancelCd;
	private String noteCancelNm;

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

	public String getNoteCancelCd() {
		return noteCancelCd;
	}

	public void setNoteCancelCd(String noteCancelCd) {
		this.noteCancelCd = noteCancelCd;
	}

	public String getNoteCancelNm() {
		return noteCancelNm;
	}

	public void setNoteCancelNm(String noteCancelNm) {
		this.noteCancelNm = noteCancelNm;
	}
}
