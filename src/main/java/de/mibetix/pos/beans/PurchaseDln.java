/*
 * Holds one PurchaseDln row: tenantNo, posCd and purchaseDlnId, stored and returned unchanged,
 * with no lines or totals held here.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class PurchaseDln extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	/**
	 * purchaseDlnId is null until set, so unboxing it to int before then throws
	 * NullPointerException.
	 */
	private Integer purchaseDlnId;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getPosCd() {
		return posCd;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public Integer getPurchaseDlnId() {
		return purchaseDlnId;
	}

	public void setPurchaseDlnId(Integer purchaseDlnId) {
		this.purchaseDlnId = purchaseDlnId;
	}
}
