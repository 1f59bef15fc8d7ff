/*
 * Holds one row of sales_item_prices, which PosCache places under items with an eight-column key
 * and 'd' dependencies on pricelist instances, markets and sales item professions. Besides the key
 * fields it holds a currency code, two Boolean flags and the price, each exposed by a plain getter
 * and setter.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class SalesItemPrice extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	/**
	 * marketNo, salesPricelistId, salesPricelistInstanceId, itemCd and itemProfessionNo are all
	 * key columns, so one item can have many prices. Two rows that differ only in
	 * itemProfessionNo, say 1 and 2, are separate entries.
	 */
	private Integer marketNo;
	private Integer salesPricelistId;
	private Integer salesPricelistInstanceId;
	private String itemCd;
	private Integer itemProfessionNo;
	private String currencyCd;
	/**
	 * specialPrice is only stored; null, false and true are all accepted.
	 */
	private Boolean specialPrice;
	/**
	 * grossPrice is a nullable Boolean that this class never reads. getItemGrossPrice returns the
	 * stored Double as it is, whatever the flag says.
	 */
	private Boolean grossPrice;
	private Double itemGrossPrice;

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

	public Integer getSalesPricelistId() {
		return salesPricelistId;
	}

	public void setSalesPricelistId(Integer salesPricelistId) {
		this.salesPricelistId = salesPricelistId;
	}

	public Integer getSalesPricelistInstanceId() {
		return salesPricelistInstanceId;
	}

	public void setSalesPricelistInstanceId(Integer salesPricelistInstanceId) {
		this.salesPricelistInstanceId = salesPricelistInstanceId;
	}

	public String getItemCd() {
		return itemCd;
	}

	public void setItemCd(String itemCd) {
		this.itemCd = itemCd;
	}

	public Integer getItemProfessionNo() {
		return itemProfessionNo;
	}

	public void setItemProfessionNo(Integer itemProfessionNo) {
		this.itemProfessionNo = itemProfessionNo;
	}

	public String getCurrencyCd() {
		return currencyCd;
	}

	public void setCurrencyCd(String currencyCd) {
		this.currencyCd = currencyCd;
	}

	public Boolean getSpecialPrice() {
		return specialPrice;
	}

	public void setSpecialPrice(Boolean specialPrice) {
		this.specialPrice = specialPrice;
	}

	public Boolean getGrossPrice() {
		return grossPrice;
	}

	public void setGrossPrice(Boolean grossPrice) {
		this.grossPrice = grossPrice;
	}

	public Double getItemGrossPrice() {
		return itemGrossPrice;
	}

	public void setItemGrossPrice(Double itemGrossPrice) {
		this.itemGrossPrice = itemGrossPrice;
	}
}
