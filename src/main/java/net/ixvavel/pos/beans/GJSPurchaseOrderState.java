/*
 * Holds the state of one purchase order, identified by tenant number, POS code and purchase order
 * id, as a serializable bean, and copies its four fields to and from the PurchaseOrderState bean.
 * getKey yields the same string as GJSPurchaseOrder's for the same three values, so a state and
 * its order share a key.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.PurchaseOrderState;

import java.io.Serializable;
import java.text.ParseException;

public class GJSPurchaseOrderState implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Named codes for the state field; nothing in this class compares state against them, so
	 * setState accepts any Integer, including null.
	 */
	public static final int CANCELED = 1;

	public static final int BOOKED = 2;

	private Integer tenantNo;

	private String posCd;

	private Integer purchaseOrderId;

	private Integer state;

	public Integer getTenantNo() {
		return this.tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getPosCd() {
		return this.posCd;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public Integer getPurchaseOrderId() {
		return this.purchaseOrderId;
	}

	public void setPurchaseOrderId(Integer purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}

	public Integer getState() {
		return this.state;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	/**
	 * Empty, like the pair in GJSPurchaseOrder, because this type holds no Double fields to
	 * convert.
	 */
	public void doubleToString() {
	}

	public void stringToDouble() throws ParseException {
	}

	public String getKey() {
		String key = "";
		key += this.getTenantNo();
		key += ";" + this.getPosCd();
		key += ";" + this.getPurchaseOrderId();
		return key;
	}

	public static GJSPurchaseOrderState toJsPurchaseOrderState(PurchaseOrderState pPurchaseOrderState) {
		GJSPurchaseOrderState jsPurchaseOrderState = new GJSPurchaseOrderState();

		jsPurchaseOrderState.setTenantNo(pPurchaseOrderState.getTenantNo());
		jsPurchaseOrderState.setPosCd(pPurchaseOrderState.getPosCd());
		jsPurchaseOrderState.setPurchaseOrderId(pPurchaseOrderState.getPurchaseOrderId());
		jsPurchaseOrderState.setState(pPurchaseOrderState.getState());

		return jsPurchaseOrderState;
	}

	public void setPurchaseOrderStateValues(PurchaseOrderState pPurchaseOrderState) {

		this.setTenantNo(pPurchaseOrderState.getTenantNo());
		this.setPosCd(pPurchaseOrderState.getPosCd());
		this.setPurchaseOrderId(pPurchaseOrderState.getPurchaseOrderId());
		this.setState(pPurchaseOrderState.getState());
	}

	/**
	 * Builds a new PurchaseOrderState from the four fields. setPurchaseOrderStateValues is the
	 * in-place counterpart of toJsPurchaseOrderState and overwrites all four fields, nulls
	 * included.
	 */
	public PurchaseOrderState toPurchaseOrderState() {
		PurchaseOrderState purchaseOrderState = new PurchaseOrderState();

		purchaseOrderState.setTenantNo(this.getTenantNo());
		purchaseOrderState.setPosCd(this.getPosCd());
		purchaseOrderState.setPurchaseOrderId(this.getPurchaseOrderId());
		purchaseOrderState.setState(this.getState());
		return purchaseOrderState;
	}

}
