/*
 * Holds one row of sales_voucher_uses, keyed in PosCache by tenant_no, pos_cd, sales_voucher_id
 * and sales_voucher_use_id, so one voucher can have many use rows. Each row records a timestamp,
 * where and for which customer the voucher was used, a state code, an isLatest flag and an update
 * counter, all set and read only through the plain accessors.
 */
package de.mibetix.pos.beans;

import java.util.Date;

import net.taldatec.transaction.TRow;

public class SalesVoucherUse extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private Integer salesVoucherId;
	private Integer salesVoucherUseId;
	private Date salesVoucherUseTs;
	/**
	 * usedPosCd and usedSalesInvId are separate from the key's posCd, so the point of sale
	 * recorded as using a voucher can differ from the one in the key. usedByExternalPosRef is a
	 * free string kept alongside them.
	 */
	private String usedByExternalPosRef;
	private String usedPosCd;
	private Integer usedSalesInvId;
	private Integer customerNo;
	private String customerFirstNm;
	private String customerContactNm;
	private Integer voucherState;
	/**
	 * isLatest is a nullable Boolean that this class never sets itself. When one voucher has
	 * several use rows, nothing here ensures that at most one of them is true.
	 */
	private Boolean isLatest;
	/**
	 * updateCnt changes only through setUpdateCnt; the class never increments it.
	 */
	private Long updateCnt;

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

	public Integer getSalesVoucherId() {
		return salesVoucherId;
	}

	public void setSalesVoucherId(Integer salesVoucherId) {
		this.salesVoucherId = salesVoucherId;
	}

	public Integer getSalesVoucherUseId() {
		return salesVoucherUseId;
	}

	public void setSalesVoucherUseId(Integer salesVoucherUseId) {
		this.salesVoucherUseId = salesVoucherUseId;
	}

	public Date getSalesVoucherUseTs() {
		return salesVoucherUseTs;
	}

	public void setSalesVoucherUseTs(Date salesVoucherUseTs) {
		this.salesVoucherUseTs = salesVoucherUseTs;
	}

	public String getUsedByExternalPosRef() {
		return usedByExternalPosRef;
	}

	public void setUsedByExternalPosRef(String usedByExternalPosRef) {
		this.usedByExternalPosRef = usedByExternalPosRef;
	}

	public String getUsedPosCd() {
		return usedPosCd;
	}

	public void setUsedPosCd(String usedPosCd) {
		this.usedPosCd = usedPosCd;
	}

	public Integer getUsedSalesInvId() {
		return usedSalesInvId;
	}

	public void setUsedSalesInvId(Integer usedSalesInvId) {
		this.usedSalesInvId = usedSalesInvId;
	}

	public Integer getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(Integer customerNo) {
		this.customerNo = customerNo;
	}

	public String getCustomerFirstNm() {
		return customerFirstNm;
	}

	public void setCustomerFirstNm(String customerFirstNm) {
		this.customerFirstNm = customerFirstNm;
	}

	public String getCustomerContactNm() {
		return customerContactNm;
	}

	public void setCustomerContactNm(String customerContactNm) {
		this.customerContactNm = customerContactNm;
	}

	public Integer getVoucherState() {
		return voucherState;
	}

	public void setVoucherState(Integer voucherState) {
		this.voucherState = voucherState;
	}

	public Boolean getIsLatest() {
		return isLatest;
	}

	public void setIsLatest(Boolean isLatest) {
		this.isLatest = isLatest;
	}

	public Long getUpdateCnt() {
		return updateCnt;
	}

	public void setUpdateCnt(Long updateCnt) {
		this.updateCnt = updateCnt;
	}
}
