/*
 * Holds tenant, company and department numbers plus an itemPurchaseGroupCd and an
 * itemPurchaseGroupNm on a subclass of TRow, each behind a plain getter and setter that store
 * values unchanged.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class ItemPurchaseGroup extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	/**
	 * itemPurchaseGroupCd and itemPurchaseGroupNm are set independently; any name, null included,
	 * is accepted.
	 */
	private String itemPurchaseGroupCd;
	private String itemPurchaseGroupNm;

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

	public Integer getDepartmentNo() {
		return departmentNo;
	}

	public void setDepartmentNo(Integer departmentNo) {
		this.departmentNo = departmentNo;
	}

	public String getItemPurchaseGroupCd() {
		return itemPurchaseGroupCd;
	}

	public void setItemPurchaseGroupCd(String itemPurchaseGroupCd) {
		this.itemPurchaseGroupCd = itemPurchaseGroupCd;
	}

	public String getItemPurchaseGroupNm() {
		return itemPurchaseGroupNm;
	}

	public void setItemPurchaseGroupNm(String itemPurchaseGroupNm) {
		this.itemPurchaseGroupNm = itemPurchaseGroupNm;
	}
}
