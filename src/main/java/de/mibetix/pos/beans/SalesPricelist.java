/*
 * Holds one row of sales_pricelists, a master table under departments in PosCache, keyed by
 * tenant_no, company_no, department_no and sales_pricelist_id. sales_pricelist_instances hangs
 * below this table.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class SalesPricelist extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer salesPricelistId;
	private String salesPricelistNm;
	/**
	 * marketNo is not a key column here, unlike in sales_item_prices, so a pricelist row carries a
	 * single market number. PosCache adds no dependency from this table to markets.
	 */
	private Integer marketNo;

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

	public Integer getSalesPricelistId() {
		return salesPricelistId;
	}

	public void setSalesPricelistId(Integer salesPricelistId) {
		this.salesPricelistId = salesPricelistId;
	}

	public String getSalesPricelistNm() {
		return salesPricelistNm;
	}

	public void setSalesPricelistNm(String salesPricelistNm) {
		this.salesPricelistNm = salesPricelistNm;
	}

	public Integer getMarketNo() {
		return marketNo;
	}

	public void setMarketNo(Integer marketNo) {
		this.marketNo = marketNo;
	}
}
