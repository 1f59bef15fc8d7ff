/*
 * Holds four nullable values on a subclass of TRow: the Integers customerRemarkTypeId and tenantNo
 * and the Strings customerRemarkTypeNm and posCd. Each has a plain getter and setter with no
 * checks, so any value, null included, is stored and returned exactly as given, in any order of
 * calls.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class CustomerRemarkType extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer customerRemarkTypeId;
	private String customerRemarkTypeNm;
	private String posCd;
	private Integer tenantNo;

	public Integer getCustomerRemarkTypeId() {
		return customerRemarkTypeId;
	}

	public void setCustomerRemarkTypeId(Integer customerRemarkTypeId) {
		this.customerRemarkTypeId = customerRemarkTypeId;
	}

	public String getCustomerRemarkTypeNm() {
		return customerRemarkTypeNm;
	}

	public void setCustomerRemarkTypeNm(String customerRemarkTypeNm) {
		this.customerRemarkTypeNm = customerRemarkTypeNm;
	}

	public String getPosCd() {
		return posCd;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}
}
