/*
 * Holds one flat record on a subclass of TRow: the keys tenantNo, posCd and purchaseOrderId, a
 * deleted flag, a second order id, company, department and businessunit numbers, a timestamp and
 * code, a supplierNo with separate supplier name and address strings, and a stock number and name.
 * Every instance field is a boxed or reference type behind a plain getter and setter with no
 * validation, so unset fields read as null and callers may set fields in any order.
 */
package de.mibetix.pos.beans;

import java.util.Date;

import net.taldatec.transaction.TRow;

public class DPurchaseOrder extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private Integer purchaseOrderId;
	/**
	 * Boolean rather than boolean, so it has three states: TRUE, FALSE and null when never set;
	 * unboxing a null value, as in if (row.getDeleted()), throws NullPointerException.
	 */
	private Boolean deleted;
	/**
	 * Same Integer type as purchaseOrderId, but the two are independent fields; nothing in this
	 * class keeps them equal or different.
	 */
	private Integer finalPurchaseOrderId;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer businessunitNo;
	/**
	 * java.util.Date is mutable and the setter and getter pass the same reference through, so
	 * changing that Date object after setPurchaseOrderTs also changes what getPurchaseOrderTs
	 * returns.
	 */
	private Date purchaseOrderTs;
	private String purchaseOrderCd;
	/**
	 * supplierNo and the supplier strings below are separate fields; setting supplierNo neither
	 * fills nor clears them, so each one must be set on its own.
	 */
	private Integer supplierNo;
	private String supplierSalutation;
	private String supplierTitle;
	private String supplierFirstNm;
	private String supplierContactNm;
	private String supplierStreet;
	private String supplierCountryCd;
	private String supplierPostalCd;
	private String supplierCity;
	private String supplierContractDesc;
	/**
	 * stockNo and stockNm are likewise set independently of each other.
	 */
	private Integer stockNo;
	private String stockNm;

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

	/**
	 * Returns the boxed Integer; compare ids with equals, since == on two separately boxed values
	 * of, say, 1000 can be false, while 100 compares true through the Integer cache.
	 */
	public Integer getPurchaseOrderId() {
		return purchaseOrderId;
	}

	public void setPurchaseOrderId(Integer purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	public Integer getFinalPurchaseOrderId() {
		return finalPurchaseOrderId;
	}

	public void setFinalPurchaseOrderId(Integer finalPurchaseOrderId) {
		this.finalPurchaseOrderId = finalPurchaseOrderId;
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

	public Integer getBusinessunitNo() {
		return businessunitNo;
	}

	public void setBusinessunitNo(Integer businessunitNo) {
		this.businessunitNo = businessunitNo;
	}

	public Date getPurchaseOrderTs() {
		return purchaseOrderTs;
	}

	public void setPurchaseOrderTs(Date purchaseOrderTs) {
		this.purchaseOrderTs = purchaseOrderTs;
	}

	public String getPurchaseOrderCd() {
		return purchaseOrderCd;
	}

	public void setPurchaseOrderCd(String purchaseOrderCd) {
		this.purchaseOrderCd = purchaseOrderCd;
	}

	public Integer getSupplierNo() {
		return supplierNo;
	}

	public void setSupplierNo(Integer supplierNo) {
		this.supplierNo = supplierNo;
	}

	public String getSupplierSalutation() {
		return supplierSalutation;
	}

	public void setSupplierSalutation(String supplierSalutation) {
		this.supplierSalutation = supplierSalutation;
	}

	public String getSupplierTitle() {
		return supplierTitle;
	}

	public void setSupplierTitle(String supplierTitle) {
		this.supplierTitle = supplierTitle;
	}

	public String getSupplierFirstNm() {
		return supplierFirstNm;
	}

	public void setSupplierFirstNm(String supplierFirstNm) {
		this.supplierFirstNm = supplierFirstNm;
	}

	public String getSupplierContactNm() {
		return supplierContactNm;
	}

	public void setSupplierContactNm(String supplierContactNm) {
		this.supplierContactNm = supplierContactNm;
	}

	public String getSupplierStreet() {
		return supplierStreet;
	}

	public void setSupplierStreet(String supplierStreet) {
		this.supplierStreet = supplierStreet;
	}

	public String getSupplierCountryCd() {
		return supplierCountryCd;
	}

	public void setSupplierCountryCd(String supplierCountryCd) {
		this.supplierCountryCd = supplierCountryCd;
	}

	public String getSupplierPostalCd() {
		return supplierPostalCd;
	}

	public void setSupplierPostalCd(String supplierPostalCd) {
		this.supplierPostalCd = supplierPostalCd;
	}

	public String getSupplierCity() {
		return supplierCity;
	}

	public void setSupplierCity(String supplierCity) {
		this.supplierCity = supplierCity;
	}

	public String getSupplierContractDesc() {
		return supplierContractDesc;
	}

	public void setSupplierContractDesc(String supplierContractDesc) {
		this.supplierContractDesc = supplierContractDesc;
	}

	public Integer getStockNo() {
		return stockNo;
	}

	public void setStockNo(Integer stockNo) {
		this.stockNo = stockNo;
	}

	public String getStockNm() {
		return stockNm;
	}

	public void setStockNm(String stockNm) {
		this.stockNm = stockNm;
	}
}
