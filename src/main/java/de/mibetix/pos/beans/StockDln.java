/*
 * Holds one row of stock_dlns, which PosCache registers keyed by tenant_no, pos_cd and
 * stock_dln_id. It adds a timestamp and an Integer type code.
 */
package de.mibetix.pos.beans;

import java.util.Date;

import net.taldatec.transaction.TRow;

public class StockDln extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private Integer stockDlnId;
	/**
	 * The Date is kept by reference, not copied. stockDlnType accepts any Integer or null, because
	 * no values are defined here.
	 */
	private Date stockDlnTs;
	private Integer stockDlnType;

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

	public Integer getStockDlnId() {
		return stockDlnId;
	}

	public void setStockDlnId(Integer stockDlnId) {
		this.stockDlnId = stockDlnId;
	}

	public Date getStockDlnTs() {
		return stockDlnTs;
	}

	public void setStockDlnTs(Date stockDlnTs) {
		this.stockDlnTs = stockDlnTs;
	}

	public Integer getStockDlnType() {
		return stockDlnType;
	}

	public void setStockDlnType(Integer stockDlnType) {
		this.stockDlnType = stockDlnType;
	}
}
