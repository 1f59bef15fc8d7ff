/*
 * Carries one row of an item file as read by ItemDataSource, before it is matched against the
 * POS's data. ItemDataSource only adds items whose code, name and first group are set. Every other
 * field may be null when its cell was empty.
 */
package de.mibetix.pos.imp.exchange;

/**
 * An item read from an import file, with up to six group names (the first on top).
 */
public class ExchangeItem {

	String itemCd;
	private String itemName;
	/**
	 * EANs are kept as the text shown in the sheet, so a long code such as "4001234567890" keeps
	 * all its digits instead of becoming a floating number.
	 */
	private String ean;
	private String ean2;
	private Integer revenueAccountNo;
	/**
	 * ItemDataSource sets this true only for a cell of exactly 1 and false otherwise, never null.
	 */
	private Boolean isProduct;
	/**
	 * Groups run from the top down: firstGroup is the outermost and sixthGroup the deepest.
	 */
	private String firstGroup;
	private String secondGroup;
	private String thirdGroup;
	private String fourthGroup;
	private String fifthGroup;
	private String sixthGroup;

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

	public String getFifthGroup() {
		return fifthGroup;
	}

	public void setFifthGroup(String fifthGroup) {
		this.fifthGroup = fifthGroup;
	}

	public String getSixthGroup() {
		return sixthGroup;
	}

	public void setSixthGroup(String sixthGroup) {
		this.sixthGroup = sixthGroup;
	}
}
