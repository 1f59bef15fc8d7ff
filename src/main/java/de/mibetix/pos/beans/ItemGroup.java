/*
 * Holds tenant, company and department numbers, an itemGroupCd, an itemGroupNm, a
 * parentItemGroupCd and a sellable flag on a subclass of TRow, each behind a plain getter and
 * setter.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class ItemGroup extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private String itemGroupCd;
	private String itemGroupNm;
	/**
	 * Same String type as itemGroupCd; the class does not check that the two differ or that the
	 * parent code is set.
	 */
	private String parentItemGroupCd;
	/**
	 * Stored per group, separate from any Item's sellable value; null means it was never set, and
	 * unboxing it then throws NullPointerException.
	 */
	private Boolean sellable;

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

	public String getItemGroupCd() {
		return itemGroupCd;
	}

	public void setItemGroupCd(String itemGroupCd) {
		this.itemGroupCd = itemGroupCd;
	}

	public String getItemGroupNm() {
		return itemGroupNm;
	}

	public void setItemGroupNm(String itemGroupNm) {
		this.itemGroupNm = itemGroupNm;
	}

	public String getParentItemGroupCd() {
		return parentItemGroupCd;
	}

	public void setParentItemGroupCd(String parentItemGroupCd) {
		this.parentItemGroupCd = parentItemGroupCd;
	}

	public Boolean getSellable() {
		return sellable;
	}

	public void setSellable(Boolean sellable) {
		this.sellable = sellable;
	}
}
