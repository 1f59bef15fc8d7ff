/*
 * Bean extending TRow with a tenant number, a code and name, a Boolean flag and an expiry String,
 * all nullable and reached by plain accessors.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class Condition extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String conditionCd;
	private String conditionNm;
	/**
	 * A Boolean wrapper, so null is a third state beside true and false; its getter is
	 * getCardWithSerialNumber, not an is-prefixed one.
	 */
	private Boolean cardWithSerialNumber;
	private String expiry;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getConditionCd() {
		return conditionCd;
	}

	public void setConditionCd(String conditionCd) {
		this.conditionCd = conditionCd;
	}

	public String getConditionNm() {
		return conditionNm;
	}

	public void setConditionNm(String conditionNm) {
		this.conditionNm = conditionNm;
	}

	public Boolean getCardWithSerialNumber() {
		return cardWithSerialNumber;
	}

	public void setCardWithSerialNumber(Boolean cardWithSerialNumber) {
		this.cardWithSerialNumber = cardWithSerialNumber;
	}

	public String getExpiry() {
		return expiry;
	}

	public void setExpiry(String expiry) {
		this.expiry = expiry;
	}
}
