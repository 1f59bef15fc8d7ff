/*
 * Bean extending TRow with three nullable Integer numbers, a group name String and a Long counter,
 * each behind a plain getter and setter.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class CustomerGroup extends TRow {

	/**
	 * A fixed serialVersionUID; Java serialization rejects streams that carry a different value.
	 */
	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer customerGroupNo;
	private String customerGroupNm;
	/**
	 * Long, not Integer, so it is 64 bits wide; it remains null until setUpdateCnt is called.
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

	public Integer getCustomerGroupNo() {
		return customerGroupNo;
	}

	public void setCustomerGroupNo(Integer customerGroupNo) {
		this.customerGroupNo = customerGroupNo;
	}

	public String getCustomerGroupNm() {
		return customerGroupNm;
	}

	public void setCustomerGroupNm(String customerGroupNm) {
		this.customerGroupNm = customerGroupNm;
	}

	public Long getUpdateCnt() {
		return updateCnt;
	}

	public void setUpdateCnt(Long updateCnt) {
		this.updateCnt = updateCnt;
	}
}
