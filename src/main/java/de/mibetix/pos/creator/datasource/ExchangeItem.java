/*
 * Holds one item's setup values as a plain serializable bean: each value sits in its own field, is
 * written by its setter and read back by its getter, with no checks, conversions or defaults, so
 * every field stays null until it is set.
 */
package de.mibetix.pos.creator.datasource;

import java.io.Serializable;
import java.util.Date;

/**
 * An item of a new salon's setup: its groups (the first on top), tax rate, supplier and purchase price.
 */
public class ExchangeItem implements Serializable {

	/**
	 * A fixed version number, so serialized items stay readable across builds as long as the
	 * fields remain compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Wrapper types are used throughout, so a null here and in the fields below means the value
	 * was not supplied, not zero or false.
	 */
	private String itemCd;
	private String itemName;
	private String ean;
	private String ean2;
	/**
	 * The four group levels are independent fields; nothing here requires a higher level to be
	 * filled before a deeper one.
	 */
	private String firstGroup;
	private String secondGroup;
	private String thirdGroup;
	private String fourthGroup;
	private Integer revenueAccountNo;
	private Boolean isProduct;
	private Double tax;
	private Integer itemAmmountRule;
	private String supplier;
	/**
	 * The getter and setter pass this Date object itself, so changing a returned Date also changes
	 * the item.
	 */
	private Date purchaseDate;
	private Double purchasePrice;

	public String getItemCd() {
		return itemCd;
	}

	public void setItemCd(String itemCd) {
		this.itemCd = itemCd;
	}

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getEan() {
		return ean;
	}

	public void setEan(String ean) {
		this.ean = ean;
	}

	public String getEan2() {
		return ean2;
	}

	public void setEan2(String ean2) {
		this.ean2 = ean2;
	}

	public String getFirstGroup() {
		return firstGroup;
	}

	public void setFirstGroup(String firstGroup) {
		this.firstGroup = firstGroup;
	}

	public String getSecondGroup() {
		return secondGroup;
	}

	public void setSecondGroup(String secondGroup) {
		this.secondGroup = secondGroup;
	}

	public String getThirdGroup() {
		return thirdGroup;
	}

	public void setThirdGroup(String thirdGroup) {
		this.thirdGroup = thirdGroup;
	}

	public String getFourthGroup() {
		return fourthGroup;
	}

	public void setFourthGroup(String fourthGroup) {
		this.fourthGroup = fourthGroup;
	}

	public Integer getRevenueAccountNo() {
		return revenueAccountNo;
	}

	public void setRevenueAccountNo(Integer revenueAccountNo) {
		this.revenueAccountNo = revenueAccountNo;
	}

	public Boolean getIsProduct() {
		return isProduct;
	}

	public void setIsProduct(Boolean isProduct) {
		this.isProduct = isProduct;
	}

	public Double getTax() {
		return tax;
	}

	public void setTax(Double tax) {
		this.tax = tax;
	}

	public Integer getItemAmmountRule() {
		return itemAmmountRule;
	}

	public void setItemAmmountRule(Integer itemAmmountRule) {
		this.itemAmmountRule = itemAmmountRule;
	}

	public String getSupplier() {
		return supplier;
	}

	public void setSupplier(String supplier) {
		this.supplier = supplier;
	}

	public Date getPurchaseDate() {
		return purchaseDate;
	}

	public void setPurchaseDate(Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}

	public Double getPurchasePrice() {
		return purchasePrice;
	}

	public void setPurchasePrice(Double purchasePrice) {
		this.purchasePrice = purchasePrice;
	}
}
