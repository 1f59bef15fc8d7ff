/*
 * Holds one row of sales_item_professions, a master table that PosCache places under departments
 * with the key tenant_no, company_no, department_no, item_profession_no. sales_item_prices
 * declares a dependency on this table, and SalesItemPrice carries the same itemProfessionNo field.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class SalesItemProfession extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer itemProfessionNo;
	/**
	 * The name is the only non-key field and is stored without any checks.
	 */
	private String itemProfessionNm;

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

	public Integer getItemProfessionNo() {
		return itemProfessionNo;
	}

	public void setItemProfessionNo(Integer itemProfessionNo) {
		this.itemProfessionNo = itemProfessionNo;
	}

	public String getItemProfessionNm() {
		return itemProfessionNm;
	}

	public void setItemProfessionNm(String itemProfessionNm) {
		this.itemProfessionNm = itemProfessionNm;
	}
}
