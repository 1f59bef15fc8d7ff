/*
 * Holds tenant, company, department and market numbers, a fastInputNo and an itemCd on a subclass
 * of TRow, each behind a plain getter and setter that store the value unchanged.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class FastInput extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer marketNo;
	/**
	 * fastInputNo and itemCd are independent fields; nothing here checks that itemCd matches the
	 * itemCd of any Item.
	 */
	private Integer fastInputNo;
	private String itemCd;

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

	public Integer getMarketNo() {
		return marketNo;
	}

	public void setMarketNo(Integer marketNo) {
		this.marketNo = marketNo;
	}

	public Integer getFastInputNo() {
		return fastInputNo;
	}

	public void setFastInputNo(Integer fastInputNo) {
		this.fastInputNo = fastInputNo;
	}

	public String getItemCd() {
		return itemCd;
	}

	public void setItemCd(String itemCd) {
		this.itemCd = itemCd;
	}
}
