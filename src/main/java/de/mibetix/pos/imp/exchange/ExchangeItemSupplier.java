/*
 * Holds one supplier record for an item as plain fields with getters and setters: the item code
 * and supplier number it links, the minimum stock and order amounts, a default-supplier flag, and
 * a net price with its timestamp. Nothing is validated or derived; each setter stores its argument
 * as given.
 */
package de.mibetix.pos.imp.exchange;

import java.util.Date;

/**
 * A supplier of an item read from an import file: its stock amounts, or its purchase price.
 */
public class ExchangeItemSupplier {

	/**
	 * Every field is a wrapper type, so each starts as null until its setter runs, and unboxing an
	 * unset amount or flag throws NullPointerException.
	 */
	private String itemCd;
	private Integer supplierNo;
	private Double minStockAmount;
	private Double orderAmount;
	private Boolean defaultSupplier;
	private Double itemNetPrice;
	private Date priceTs;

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

	public Double getMinStockAmount() {
		return minStockAmount;
	}

	public void setMinStockAmount(Double minStockAmount) {
		this.minStockAmount = minStockAmount;
	}

	public Double getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(Double orderAmount) {
		this.orderAmount = orderAmount;
	}

	public Boolean getDefaultSupplier() {
		return defaultSupplier;
	}

	public void setDefaultSupplier(Boolean defaultSupplier) {
		this.defaultSupplier = defaultSupplier;
	}

	public Double getItemNetPrice() {
		return itemNetPrice;
	}

	public void setItemNetPrice(Double itemNetPrice) {
		this.itemNetPrice = itemNetPrice;
	}

	/**
	 * Returns the stored Date object itself, so a caller that changes it also changes this
	 * record's timestamp.
	 */
	public Date getPriceTs() {
		return priceTs;
	}

	public void setPriceTs(Date priceTs) {
		this.priceTs = priceTs;
	}
}
