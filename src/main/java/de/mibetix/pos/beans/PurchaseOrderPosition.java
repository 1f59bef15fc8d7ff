/*
 * Holds one line of a purchase order as a TRow subclass. It carries tenant, point-of-sale code and
 * purchaseOrderId (the same name and type as in PurchaseOrder), plus its own position id, company
 * and department numbers, item identifiers and name, and package and amount quantities with their
 * unit codes. Getters and setters only store and return values; no field is validated or derived.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class PurchaseOrderPosition extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private Integer purchaseOrderId;
	private Integer purchaseOrderPositionId;
	private Integer companyNo;
	private Integer departmentNo;
	private String itemCd;
	/**
	 * Stored as a String, so leading zeros in itemEan survive, which an integer type would drop.
	 */
	private String itemEan;
	private String itemNm;
	/**
	 * packageSize, packageAmount and amount are independent nullable Doubles, and no method
	 * computes one from another. For example, setting packageAmount to 3 and packageSize to 6
	 * leaves amount untouched.
	 */
	private Double packageSize;
	private String packageUnitCd;
	private Double packageAmount;
	private Double amount;
	private String unitCd;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getPosCd() {
		return posCd;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public Integer getPurchaseOrderId() {
		return purchaseOrderId;
	}

	public void setPurchaseOrderId(Integer purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}

	public Integer getPurchaseOrderPositionId() {
		return purchaseOrderPositionId;
	}

	public void setPurchaseOrderPositionId(Integer purchaseOrderPositionId) {
		this.purchaseOrderPositionId = purchaseOrderPositionId;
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

	public String getItemEan() {
		return itemEan;
	}

	public void setItemEan(String itemEan) {
		this.itemEan = itemEan;
	}

	public String getItemNm() {
		return itemNm;
	}

	public void setItemNm(String itemNm) {
		this.itemNm = itemNm;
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

	public Double getPackageAmount() {
		return packageAmount;
	}

	public void setPackageAmount(Double packageAmount) {
		this.packageAmount = packageAmount;
	}

	public Double getAmount() {
		return amount;
	}

	public void setAmount(Double amount) {
		this.amount = amount;
	}

	public String getUnitCd() {
		return unitCd;
	}

	public void setUnitCd(String unitCd) {
		this.unitCd = unitCd;
	}
}
