/*
 * Holds one ItemSupplier row carrying itemCd and stockNo within a tenant, company and department,
 * together with supplierNo, contactNo, a defaultSupplier flag and two Double amounts; values pass
 * through setters and getters unchanged.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class ItemSupplier extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer stockNo;
	private String itemCd;
	private Integer supplierNo;
	private Integer contactNo;
	/**
	 * defaultSupplier is a Boolean with three states, TRUE, FALSE and null when unset; an if on it
	 * unboxes and throws NullPointerException for null, which Boolean.TRUE.equals(defaultSupplier)
	 * avoids.
	 */
	private Boolean defaultSupplier;
	/**
	 * This minStockAmount is separate from the field of the same name in ItemStock, and nothing
	 * here keeps the two equal.
	 */
	private Double minStockAmount;
	private Double orderAmount;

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

	public Boolean getDefaultSupplier() {
		return defaultSupplier;
	}

	public void setDefaultSupplier(Boolean defaultSupplier) {
		this.defaultSupplier = defaultSupplier;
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
}
