/*
 * Holds one PurchaseItemPrice row for the item itemCd in stock stockNo of a company and
 * department, from supplierNo and contactNo, stamped with priceTs, with a currencyCd, a Boolean
 * grossPrice flag and a Double itemNetPrice. Setters store values unchanged.
 */
package de.mibetix.pos.beans;

import java.util.Date;

import net.taldatec.transaction.TRow;

public class PurchaseItemPrice extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer stockNo;
	private String itemCd;
	private Integer supplierNo;
	private Integer contactNo;
	/**
	 * priceTs is returned as the stored Date reference, so changing that object changes the row.
	 */
	private Date priceTs;
	private String currencyCd;
	/**
	 * grossPrice is stored beside itemNetPrice, and no code here converts between gross and net or
	 * reads the flag when returning the price.
	 */
	private Boolean grossPrice;
	/**
	 * Double, null when unset; unboxing null throws NullPointerException.
	 */
	private Double itemNetPrice;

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

	public Integer getStockNo() {
		return stockNo;
	}

	public void setStockNo(Integer stockNo) {
		this.stockNo = stockNo;
	}

	public String getItemCd() {
		return itemCd;
	}

	public void setItemCd(String itemCd) {
		this.itemCd = itemCd;
	}

	public Integer getSupplierNo() {
		return supplierNo;
	}

	public void setSupplierNo(Integer supplierNo) {
		this.supplierNo = supplierNo;
	}

	public Integer getContactNo() {
		return contactNo;
	}

	public void setContactNo(Integer contactNo) {
		this.contactNo = contactNo;
	}

	public Date getPriceTs() {
		return priceTs;
	}

	public void setPriceTs(Date priceTs) {
		this.priceTs = priceTs;
	}

	public String getCurrencyCd() {
		return currencyCd;
	}

	public void setCurrencyCd(String currencyCd) {
		this.currencyCd = currencyCd;
	}

	public Boolean getGrossPrice() {
		return grossPrice;
	}

	public void setGrossPrice(Boolean grossPrice) {
		this.grossPrice = grossPrice;
	}

	public Double getItemNetPrice() {
		return itemNetPrice;
	}

	public void setItemNetPrice(Double itemNetPrice) {
		this.itemNetPrice = itemNetPrice;
	}
}
