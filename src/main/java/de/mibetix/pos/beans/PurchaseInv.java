/*
 * Holds one PurchaseInv row: tenantNo, posCd and purchaseInvId, stored and returned unchanged,
 * with no lines or totals held here.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class PurchaseInv extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	/**
	 * purchaseInvId is null until set, so unboxing it to int before then throws
	 * NullPointerException.
	 */
	private Integer purchaseInvId;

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

	public Integer getPurchaseInvId() {
		return purchaseInvId;
	}

	public void setPurchaseInvId(Integer purchaseInvId) {
		this.purchaseInvId = purchaseInvId;
	}
}
