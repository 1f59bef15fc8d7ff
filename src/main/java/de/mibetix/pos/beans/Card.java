/*
 * Bean extending TRow with a nullable tenant number, three String codes and a Long counter, each
 * with a plain getter and setter.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class Card extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String cardUid;
	private String cardCd;
	private String conditionCd;
	/**
	 * Held as Long, not Integer like the tenant number, so it spans 64 bits and may still be null
	 * when unset.
	 */
	private Long updateCnt;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getCardUid() {
		return cardUid;
	}

	public void setCardUid(String cardUid) {
		this.cardUid = cardUid;
	}

	public String getCardCd() {
		return cardCd;
	}

	public void setCardCd(String cardCd) {
		this.cardCd = cardCd;
	}

	public String getConditionCd() {
		return conditionCd;
	}

	public void setConditionCd(String conditionCd) {
		this.conditionCd = conditionCd;
	}

	public Long getUpdateCnt() {
		return updateCnt;
	}

	public void setUpdateCnt(Long updateCnt) {
		this.updateCnt = updateCnt;
	}
}
