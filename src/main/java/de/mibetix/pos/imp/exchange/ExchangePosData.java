/*
 * Holds one batch of exchange data for import: identifiers for tenant, company, department, market
 * and stock, a tax code, currency, validity date and price list id. It also holds three maps keyed
 * by item code: items, item suppliers, and sales prices grouped by item profession number. The
 * constructor creates all three maps empty, so the add methods work at once. Each add method
 * overwrites an earlier entry that has the same key. The setters can swap in whole maps.
 */
package de.mibetix.pos.imp.exchange;

import de.mibetix.pos.beans.SalesItemPrice;

import java.util.Date;
import java.util.HashMap;
import java.util.TreeMap;

public class ExchangePosData {

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer marketNo;
	private String taxCd;

	private Integer stockNo;

	public Integer getTenantNo() {
		return this.tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public Integer getStockNo() {
		return stockNo;
	}

	public void setStockNo(Integer stockNo) {
		this.stockNo = stockNo;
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

	public String getTaxCd() {
		return taxCd;
	}

	public void setTaxCd(String taxCd) {
		this.taxCd = taxCd;
	}

	public HashMap<String, ExchangeItem> getItems() {
		return items;
	}

	public void setItems(HashMap<String, ExchangeItem> items) {
		this.items = items;
	}
	
	
    /**
     * Suppliers are keyed only by item code, so a second supplier for the same item code replaces
     * the first.
     */
    public void addItemSupplier(ExchangeItemSupplier item) {
           itemSupplier.put(item.getItemCd(), item);
    }

	/**
	 * The returned map is the live field, so changes made through it alter this object.
	 */
	public HashMap<String, TreeMap<Integer, SalesItemPrice>> getSalesItemPrices() {
		return salesItemPrices;
	}

	public void setSalesItemPrices(HashMap<String, TreeMap<Integer, SalesItemPrice>> salesItemPrices) {
		this.salesItemPrices = salesItemPrices;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Integer getSalesPricelistId() {
		return salesPricelistId;
	}

	public void setSalesPricelistId(Integer salesPricelistId) {
		this.salesPricelistId = salesPricelistId;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	
	
	public HashMap<String, ExchangeItemSupplier> getItemSupplier() {
		return itemSupplier;
	}

	public void setItemSupplier(HashMap<String, ExchangeItemSupplier> itemSupplier) {
		this.itemSupplier = itemSupplier;
	}

	private String currencyCode;
	private Date validFrom;
	private Integer salesPricelistId;

	private HashMap<String, ExchangeItem> items;
	/**
	 * The outer key is the item code. The inner TreeMap is keyed by item profession number, so it
	 * iterates in ascending number order.
	 */
	private HashMap<String, TreeMap<Integer, SalesItemPrice>> salesItemPrices;
	private HashMap<String, ExchangeItemSupplier> itemSupplier;

	/**
	 * The maps are created here so that addItem, addItemSupplier and addSalesItemPrice never find
	 * a null map. Passing null to a setter would make the matching add method throw
	 * NullPointerException.
	 */
	public ExchangePosData () {
		this.items = new HashMap<String, ExchangeItem>();
		this.salesItemPrices =new HashMap<String, TreeMap<Integer, SalesItemPrice>>();
		this.itemSupplier = new HashMap<String, ExchangeItemSupplier>();
	}

    public void addItem(ExchangeItem item) {
           // An item whose code is already present replaces the stored one.
           items.put(item.itemCd, item);
    }

	/**
	 * Groups prices by item code, then by profession number. For example, adding (A,1), (A,3) and
	 * then a second (A,1) leaves A mapped to {1: second price, 3: price 3}. The first price for a
	 * code creates the inner map, and later ones reuse it.
	 */
	public void addSalesItemPrice(SalesItemPrice price) {
		if (!this.salesItemPrices.containsKey(price.getItemCd())) {
			TreeMap<Integer, SalesItemPrice> list = new TreeMap<Integer, SalesItemPrice>();
			list.put(price.getItemProfessionNo(), price);
			this.salesItemPrices.put(price.getItemCd(), list);
		} else {
			this.salesItemPrices.get(price.getItemCd()).put(price.getItemProfessionNo(), price);
		}
	}

}
