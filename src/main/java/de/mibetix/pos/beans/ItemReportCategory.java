/*
 * Holds tenant, company and department numbers, an itemReportCategoryCd and name, a
 * customerGroupNo and a useCustomerGroup flag on a subclass of TRow, each behind a plain getter
 * and setter.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class ItemReportCategory extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private String itemReportCategoryCd;
	private String itemReportCategoryNm;
	/**
	 * customerGroupNo and useCustomerGroup are separate fields; setting useCustomerGroup to TRUE
	 * does not require customerGroupNo to be non-null, and neither setter touches the other.
	 */
	private Integer customerGroupNo;
	/**
	 * A Boolean with three states; null means never set, and unboxing it then throws
	 * NullPointerException.
	 */
	private Boolean useCustomerGroup;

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

	public String getItemReportCategoryCd() {
		return itemReportCategoryCd;
	}

	public void setItemReportCategoryCd(String itemReportCategoryCd) {
		this.itemReportCategoryCd = itemReportCategoryCd;
	}

	public String getItemReportCategoryNm() {
		return itemReportCategoryNm;
	}

	public void setItemReportCategoryNm(String itemReportCategoryNm) {
		this.itemReportCategoryNm = itemReportCategoryNm;
	}

	public Integer getCustomerGroupNo() {
		return customerGroupNo;
	}

	public void setCustomerGroupNo(Integer customerGroupNo) {
		this.customerGroupNo = customerGroupNo;
	}

	public Boolean getUseCustomerGroup() {
		return useCustomerGroup;
	}

	public void setUseCustomerGroup(Boolean useCustomerGroup) {
		this.useCustomerGroup = useCustomerGroup;
	}
}
