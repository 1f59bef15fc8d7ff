/*
 * Pairs a purchase order, identified by tenant, point-of-sale code and purchaseOrderId, with an
 * Integer state, as a TRow subclass with plain getters and setters.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class PurchaseOrderState extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private Integer purchaseOrderId;
	/**
	 * No values or transitions are defined here; any Integer or null is accepted.
	 */
	private Integer state;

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

	public Integer getPurchaseOrderId() {
		return purchaseOrderId;
	}

	public void setPurchaseOrderId(Integer purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}

	public Integer getState() {
		return state;
	}

	public void setState(Integer state) {
		this.state = state;
	}
}
