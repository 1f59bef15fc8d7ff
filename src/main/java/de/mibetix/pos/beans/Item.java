/*
 * Holds one item record on a subclass of TRow: tenant, company and department numbers, itemCd,
 * itemNm, two EAN strings, an itemGroupCd, a revenue account number, a taxCd, three Boolean flags
 * and an Integer itemAmountRule. Each instance field has a plain getter and setter with no
 * validation.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class Item extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private String itemCd;
	private String itemNm;
	/**
	 * itemEan and itemEan2 are two separate Strings; neither setter touches the other, and no
	 * format or length check is made.
	 */
	private String itemEan;
	private String itemEan2;
	private String itemGroupCd;
	private Integer itemRevenueAcctNo;
	private String taxCd;
	/**
	 * sellable, stockable and operatingEmployee are Boolean objects with three states; unboxing a
	 * null one, as in if (item.getSellable()), throws NullPointerException.
	 */
	private Boolean sellable;
	private Boolean stockable;
	/**
	 * An Integer with no range check in this class; any value or null is stored.
	 */
	private Integer itemAmountRule;
	private Boolean operatingEmployee;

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

	public String getItemCd() {
		return itemCd;
	}

	public void setItemCd(String itemCd) {
		this.itemCd = itemCd;
	}

	public String getItemNm() {
		return itemNm;
	}

	public void setItemNm(String itemNm) {
		this.itemNm = itemNm;
	}

	public String getItemEan() {
		return itemEan;
	}

	public void setItemEan(String itemEan) {
		this.itemEan = itemEan;
	}

	public String getItemEan2() {
		return itemEan2;
	}

	public void setItemEan2(String itemEan2) {
		this.itemEan2 = itemEan2;
	}

	public String getItemGroupCd() {
		return itemGroupCd;
	}

	public void setItemGroupCd(String itemGroupCd) {
		this.itemGroupCd = itemGroupCd;
	}

	public Integer getItemRevenueAcctNo() {
		return itemRevenueAcctNo;
	}

	public void setItemRevenueAcctNo(Integer itemRevenueAcctNo) {
		this.itemRevenueAcctNo = itemRevenueAcctNo;
	}

	public String getTaxCd() {
		return taxCd;
	}

	public void setTaxCd(String taxCd) {
		this.taxCd = taxCd;
	}

	/**
	 * Named getSellable rather than isSellable; for a Boolean wrapper the get prefix is the one
	 * the JavaBeans introspector recognises.
	 */
	public Boolean getSellable() {
		return sellable;
	}

	public void setSellable(Boolean sellable) {
		this.sellable = sellable;
	}

	public Boolean getStockable() {
		return stockable;
	}

	public void setStockable(Boolean stockable) {
		this.stockable = stockable;
	}

	public Integer getItemAmountRule() {
		return itemAmountRule;
	}

	public void setItemAmountRule(Integer itemAmountRule) {
		this.itemAmountRule = itemAmountRule;
	}

	public Boolean getOperatingEmployee() {
		return operatingEmployee;
	}

	public void setOperatingEmployee(Boolean operatingEmployee) {
		this.operatingEmployee = operatingEmployee;
	}
}
