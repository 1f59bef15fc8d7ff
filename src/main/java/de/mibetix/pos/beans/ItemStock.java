/*
 * Holds one ItemStock row: the Integer fields tenantNo, contactNo, companyNo, departmentNo and
 * stockNo, the string itemCd, four Double amounts and the string packageUnitCd. Setters store
 * values as given and getters return them unchanged.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class ItemStock extends TRow {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed fields are null until set, so callers must null-check before unboxing to int or
	 * double.
	 */
	private Integer tenantNo;
	private Integer contactNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer stockNo;
	private String itemCd;
	/**
	 * Nothing here keeps minStockAmount, desiredStockAmount and maxStockAmount in any order or
	 * non-negative; each is set and read on its own, and null stands for unset.
	 */
	private Double minStockAmount;
	private Double desiredStockAmount;
	private Double maxStockAmount;
	/**
	 * packageSize is stored apart from packageUnitCd, and no code here checks one against the
	 * other.
	 */
	private Double packageSize;
	private String packageUnitCd;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public Integer getContactNo() {
		return contactNo;
	}

	public void setContactNo(Integer contactNo) {
		this.contactNo = contactNo;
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

	public Double getMinStockAmount() {
		return minStockAmount;
	}

	public void setMinStockAmount(Double minStockAmount) {
		this.minStockAmount = minStockAmount;
	}

	public Double getDesiredStockAmount() {
		return desiredStockAmount;
	}

	public void setDesiredStockAmount(Double desiredStockAmount) {
		this.desiredStockAmount = desiredStockAmount;
	}

	public Double getMaxStockAmount() {
		return maxStockAmount;
	}

	public void setMaxStockAmount(Double maxStockAmount) {
		this.maxStockAmount = maxStockAmount;
	}

	public Double getPackageSize() {
		return packageSize;
	}

	public void setPackageSize(Double packageSize) {
		this.packageSize = packageSize;
	}

	public String getPackageUnitCd() {
		return packageUnitCd;
	}

	public void setPackageUnitCd(String packageUnitCd) {
		this.packageUnitCd = packageUnitCd;
	}
}
