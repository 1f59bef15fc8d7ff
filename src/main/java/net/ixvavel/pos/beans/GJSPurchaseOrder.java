/*
 * Holds a purchase-order header as a serializable bean of boxed fields and converts it to and from
 * the PurchaseOrder bean field by field. toJsPurchaseOrder builds a new instance from a
 * PurchaseOrder, setPurchaseOrderValues overwrites an existing instance in place, and
 * toPurchaseOrder builds a fresh PurchaseOrder from the current fields. All three cover the same
 * twenty-three fields in the same order. getKey joins tenant number, POS code and purchase order
 * id into one identifying string. Any field may be null, since nothing here validates or defaults
 * a value.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.PurchaseOrder;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

/**
 * Every field is an Integer, String, Boolean or Date, all of which are serializable, so instances
 * serialize with no custom code.
 */
public class GJSPurchaseOrder implements Serializable {

	/**
	 * Fixed at 1; changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Together with posCd and purchaseOrderId this forms the string returned by getKey, so all
	 * three should be set before the key is used.
	 */
	private Integer tenantNo;

	private String posCd;

	private Integer purchaseOrderId;

	/**
	 * Boxed, so it has three states: true, false and null when the source left it unset; unboxing
	 * a null value to boolean throws NullPointerException.
	 */
	private Boolean deleted;

	private Integer finalPurchaseOrderId;

	private Integer companyNo;

	private Integer departmentNo;

	private Integer businessunitNo;

	private Integer purchaseOrderNo;

	/**
	 * The setter stores the Date reference it receives without copying it, so a caller that later
	 * mutates that Date also changes this bean's value.
	 */
	private Date purchaseOrderTs;

	private String purchaseOrderCd;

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

	private Integer stockNo;

	private String stockNm;

	public Integer getTenantNo() {
		return this.tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getPosCd() {
		return this.posCd;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public Integer getPurchaseOrderId() {
		return this.purchaseOrderId;
	}

	public void setPurchaseOrderId(Integer purchaseOrderId) {
		this.purchaseOrderId = purchaseOrderId;
	}

	public Boolean getDeleted() {
		return this.deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	public Integer getFinalPurchaseOrderId() {
		return this.finalPurchaseOrderId;
	}

	public void setFinalPurchaseOrderId(Integer finalPurchaseOrderId) {
		this.finalPurchaseOrderId = finalPurchaseOrderId;
	}

	public Integer getCompanyNo() {
		return this.companyNo;
	}

	public void setCompanyNo(Integer companyNo) {
		this.companyNo = companyNo;
	}

	public Integer getDepartmentNo() {
		return this.departmentNo;
	}

	public void setDepartmentNo(Integer departmentNo) {
		this.departmentNo = departmentNo;
	}

	public Integer getBusinessunitNo() {
		return this.businessunitNo;
	}

	public void setBusinessunitNo(Integer businessunitNo) {
		this.businessunitNo = businessunitNo;
	}

	public Integer getPurchaseOrderNo() {
		return this.purchaseOrderNo;
	}

	public void setPurchaseOrderNo(Integer purchaseOrderNo) {
		this.purchaseOrderNo = purchaseOrderNo;
	}

	public Date getPurchaseOrderTs() {
		return this.purchaseOrderTs;
	}

	public void setPurchaseOrderTs(Date purchaseOrderTs) {
		this.purchaseOrderTs = purchaseOrderTs;
	}

	public String getPurchaseOrderCd() {
		return this.purchaseOrderCd;
	}

	public void setPurchaseOrderCd(String purchaseOrderCd) {
		this.purchaseOrderCd = purchaseOrderCd;
	}

	public Integer getSupplierNo() {
		return this.supplierNo;
	}

	public void setSupplierNo(Integer supplierNo) {
		this.supplierNo = supplierNo;
	}

	public String getSupplierSalutation() {
		return this.supplierSalutation;
	}

	public void setSupplierSalutation(String supplierSalutation) {
		this.supplierSalutation = supplierSalutation;
	}

	public String getSupplierTitle() {
		return this.supplierTitle;
	}

	public void setSupplierTitle(String supplierTitle) {
		this.supplierTitle = supplierTitle;
	}

	public String getSupplierFirstNm() {
		return this.supplierFirstNm;
	}

	public void setSupplierFirstNm(String supplierFirstNm) {
		this.supplierFirstNm = supplierFirstNm;
	}

	public String getSupplierContactNm() {
		return this.supplierContactNm;
	}

	public void setSupplierContactNm(String supplierContactNm) {
		this.supplierContactNm = supplierContactNm;
	}

	public String getSupplierStreet() {
		return this.supplierStreet;
	}

	public void setSupplierStreet(String supplierStreet) {
		this.supplierStreet = supplierStreet;
	}

	public String getSupplierCountryCd() {
		return this.supplierCountryCd;
	}

	public void setSupplierCountryCd(String supplierCountryCd) {
		this.supplierCountryCd = supplierCountryCd;
	}

	public String getSupplierPostalCd() {
		return this.supplierPostalCd;
	}

	public void setSupplierPostalCd(String supplierPostalCd) {
		this.supplierPostalCd = supplierPostalCd;
	}

	public String getSupplierCity() {
		return this.supplierCity;
	}

	public void setSupplierCity(String supplierCity) {
		this.supplierCity = supplierCity;
	}

	public String getSupplierContractDesc() {
		return this.supplierContractDesc;
	}

	public void setSupplierContractDesc(String supplierContractDesc) {
		this.supplierContractDesc = supplierContractDesc;
	}

	public Integer getStockNo() {
		return this.stockNo;
	}

	public void setStockNo(Integer stockNo) {
		this.stockNo = stockNo;
	}

	public String getStockNm() {
		return this.stockNm;
	}

	public void setStockNm(String stockNm) {
		this.stockNm = stockNm;
	}

	/**
	 * Has no body: this type holds no Double fields, so there is nothing to render as text, unlike
	 * the method of the same name in GJSPurchaseOrderPosition.
	 */
	public void doubleToString() {
	}

	/**
	 * Likewise empty, so it never actually throws the declared ParseException.
	 */
	public void stringToDouble() throws ParseException {
	}

	/**
	 * String concatenation turns each part into text, and a null part becomes the word "null". For
	 * tenant 3, POS code "K1" and id 17 the result is "3;K1;17"; with no tenant set it is
	 * "null;K1;17". No other field takes part, so two beans with equal values for these three get
	 * the same key.
	 */
	public String getKey() {
		String key = "";
		key += this.getTenantNo();
		key += ";" + this.getPosCd();
		key += ";" + this.getPurchaseOrderId();
		return key;
	}

	/**
	 * Creates a new bean and copies each field of the given PurchaseOrder through its getter. A
	 * null argument throws NullPointerException at the first getter call, before anything is
	 * returned.
	 */
	public static GJSPurchaseOrder toJsPurchaseOrder(PurchaseOrder pPurchaseOrder) {
		GJSPurchaseOrder jsPurchaseOrder = new GJSPurchaseOrder();

		jsPurchaseOrder.setTenantNo(pPurchaseOrder.getTenantNo());
		jsPurchaseOrder.setPosCd(pPurchaseOrder.getPosCd());
		jsPurchaseOrder.setPurchaseOrderId(pPurchaseOrder.getPurchaseOrderId());
		jsPurchaseOrder.setDeleted(pPurchaseOrder.getDeleted());
		jsPurchaseOrder.setFinalPurchaseOrderId(pPurchaseOrder.getFinalPurchaseOrderId());
		jsPurchaseOrder.setCompanyNo(pPurchaseOrder.getCompanyNo());
		jsPurchaseOrder.setDepartmentNo(pPurchaseOrder.getDepartmentNo());
		jsPurchaseOrder.setBusinessunitNo(pPurchaseOrder.getBusinessunitNo());
		jsPurchaseOrder.setPurchaseOrderNo(pPurchaseOrder.getPurchaseOrderNo());
		jsPurchaseOrder.setPurchaseOrderTs(pPurchaseOrder.getPurchaseOrderTs());
		jsPurchaseOrder.setPurchaseOrderCd(pPurchaseOrder.getPurchaseOrderCd());
		jsPurchaseOrder.setSupplierNo(pPurchaseOrder.getSupplierNo());
		jsPurchaseOrder.setSupplierSalutation(pPurchaseOrder.getSupplierSalutation());
		jsPurchaseOrder.setSupplierTitle(pPurchaseOrder.getSupplierTitle());
		jsPurchaseOrder.setSupplierFirstNm(pPurchaseOrder.getSupplierFirstNm());
		jsPurchaseOrder.setSupplierContactNm(pPurchaseOrder.getSupplierContactNm());
		jsPurchaseOrder.setSupplierStreet(pPurchaseOrder.getSupplierStreet());
		jsPurchaseOrder.setSupplierCountryCd(pPurchaseOrder.getSupplierCountryCd());
		jsPurchaseOrder.setSupplierPostalCd(pPurchaseOrder.getSupplierPostalCd());
		jsPurchaseOrder.setSupplierCity(pPurchaseOrder.getSupplierCity());
		jsPurchaseOrder.setSupplierContractDesc(pPurchaseOrder.getSupplierContractDesc());
		jsPurchaseOrder.setStockNo(pPurchaseOrder.getStockNo());
		jsPurchaseOrder.setStockNm(pPurchaseOrder.getStockNm());

		return jsPurchaseOrder;
	}

	/**
	 * Overwrites all twenty-three fields of this instance from the given order, setting them to
	 * null wherever the source has null, so no value from before the call survives. Unlike
	 * toJsPurchaseOrder, it keeps the same object, so references other code already holds see the
	 * new values. A null argument fails on the first getter, before any field changes.
	 */
	public void setPurchaseOrderValues(PurchaseOrder pPurchaseOrder) {

		this.setTenantNo(pPurchaseOrder.getTenantNo());
		this.setPosCd(pPurchaseOrder.getPosCd());
		this.setPurchaseOrderId(pPurchaseOrder.getPurchaseOrderId());
		this.setDeleted(pPurchaseOrder.getDeleted());
		this.setFinalPurchaseOrderId(pPurchaseOrder.getFinalPurchaseOrderId());
		this.setCompanyNo(pPurchaseOrder.getCompanyNo());
		this.setDepartmentNo(pPurchaseOrder.getDepartmentNo());
		this.setBusinessunitNo(pPurchaseOrder.getBusinessunitNo());
		this.setPurchaseOrderNo(pPurchaseOrder.getPurchaseOrderNo());
		this.setPurchaseOrderTs(pPurchaseOrder.getPurchaseOrderTs());
		this.setPurchaseOrderCd(pPurchaseOrder.getPurchaseOrderCd());
		this.setSupplierNo(pPurchaseOrder.getSupplierNo());
		this.setSupplierSalutation(pPurchaseOrder.getSupplierSalutation());
		this.setSupplierTitle(pPurchaseOrder.getSupplierTitle());
		this.setSupplierFirstNm(pPurchaseOrder.getSupplierFirstNm());
		this.setSupplierContactNm(pPurchaseOrder.getSupplierContactNm());
		this.setSupplierStreet(pPurchaseOrder.getSupplierStreet());
		this.setSupplierCountryCd(pPurchaseOrder.getSupplierCountryCd());
		this.setSupplierPostalCd(pPurchaseOrder.getSupplierPostalCd());
		this.setSupplierCity(pPurchaseOrder.getSupplierCity());
		this.setSupplierContractDesc(pPurchaseOrder.getSupplierContractDesc());
		this.setStockNo(pPurchaseOrder.getStockNo());
		this.setStockNm(pPurchaseOrder.getStockNm());
	}

	/**
	 * The reverse of toJsPurchaseOrder: it builds a new PurchaseOrder from the current fields and
	 * leaves this bean unchanged. A field added to the class must be added here, in
	 * toJsPurchaseOrder and in setPurchaseOrderValues for the values to round-trip.
	 */
	public PurchaseOrder toPurchaseOrder() {
		PurchaseOrder purchaseOrder = new PurchaseOrder();

		purchaseOrder.setTenantNo(this.getTenantNo());
		purchaseOrder.setPosCd(this.getPosCd());
		purchaseOrder.setPurchaseOrderId(this.getPurchaseOrderId());
		purchaseOrder.setDeleted(this.getDeleted());
		purchaseOrder.setFinalPurchaseOrderId(this.getFinalPurchaseOrderId());
		purchaseOrder.setCompanyNo(this.getCompanyNo());
		purchaseOrder.setDepartmentNo(this.getDepartmentNo());
		purchaseOrder.setBusinessunitNo(this.getBusinessunitNo());
		purchaseOrder.setPurchaseOrderNo(this.getPurchaseOrderNo());
		purchaseOrder.setPurchaseOrderTs(this.getPurchaseOrderTs());
		purchaseOrder.setPurchaseOrderCd(this.getPurchaseOrderCd());
		purchaseOrder.setSupplierNo(this.getSupplierNo());
		purchaseOrder.setSupplierSalutation(this.getSupplierSalutation());
		purchaseOrder.setSupplierTitle(this.getSupplierTitle());
		purchaseOrder.setSupplierFirstNm(this.getSupplierFirstNm());
		purchaseOrder.setSupplierContactNm(this.getSupplierContactNm());
		purchaseOrder.setSupplierStreet(this.getSupplierStreet());
		purchaseOrder.setSupplierCountryCd(this.getSupplierCountryCd());
		purchaseOrder.setSupplierPostalCd(this.getSupplierPostalCd());
		purchaseOrder.setSupplierCity(this.getSupplierCity());
		purchaseOrder.setSupplierContractDesc(this.getSupplierContractDesc());
		purchaseOrder.setStockNo(this.getStockNo());
		purchaseOrder.setStockNm(this.getStockNm());
		return purchaseOrder;
	}

}
