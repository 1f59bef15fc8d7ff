/*
 * Bean extending TRow holding three nullable Integer numbers, a master code String, a Boolean flag
 * and a Long counter, with accessors that only store and return.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class CustomerMaster extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer customerNo;
	private Integer contactNo;
	private String masterCd;
	/**
	 * A Boolean wrapper, so null is possible besides true and false; callers that unbox it into a
	 * boolean get a NullPointerException when it is unset, and its getter is getDeleted rather
	 * than isDeleted.
	 */
	private Boolean deleted;
	private Long updateCnt;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public Integer getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(Integer customerNo) {
		this.customerNo = customerNo;
	}

	public Integer getContactNo() {
		return contactNo;
	}

	public void setContactNo(Integer contactNo) {
		this.contactNo = contactNo;
	}

	public String getMasterCd() {
		return masterCd;
	}

	public void setMasterCd(String masterCd) {
		this.masterCd = masterCd;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	public Long getUpdateCnt() {
		return updateCnt;
	}

	public void setUpdateCnt(Long updateCnt) {
		this.updateCnt = updateCnt;
	}
}
