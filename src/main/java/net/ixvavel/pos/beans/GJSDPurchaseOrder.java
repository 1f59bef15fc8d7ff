/*
 * Holds one serializable purchase-order record and copies it to and from DPurchaseOrder.
 * toJsDPurchaseOrder builds a new instance from a DPurchaseOrder, setDPurchaseOrderValues
 * overwrites an existing instance from one, and toDPurchaseOrder builds a DPurchaseOrder from this
 * instance. All three copy the same 22 fields through plain getter and setter calls. getKey joins
 * the tenant number, posCd and purchaseOrderId into one text key. No setter validates its input,
 * so any field may be null and stays null until it is set.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.DPurchaseOrder;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

public class GJSDPurchaseOrder implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances written earlier
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private Integer tenantNo;
    private String posCd;
    private Integer purchaseOrderId;
    /**
     * A nullable wrapper: getDeleted can return null, and unboxing that in a boolean test throws
     * NullPointerException.
     */
    private Boolean deleted;
    private Integer finalPurchaseOrderId;
    private Integer companyNo;
    private Integer departmentNo;
    private Integer businessunitNo;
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

    /**
     * The only constructor; every field starts as null, so an instance is usable only after the
     * setters or setDPurchaseOrderValues have filled it.
     */
    public GJSDPurchaseOrder() {
    }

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

    /**
     * Keeps the caller's Date object itself rather than a copy, so changing that Date in place
     * later also changes this bean's timestamp.
     */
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

    /**
     * Builds the key from three fields only; the other 19 fields never affect it. With tenantNo 3,
     * posCd "A" and purchaseOrderId 17, the result is "3;A;17".
     */
    public String getKey() {
        // Starting from an empty String makes the following += calls use string concatenation, so
        // a null field becomes the text "null"; for example, tenantNo null gives "null;A;17"
        // rather than an exception.
        String key = "";
        key += this.getTenantNo();
        key += ";" + this.getPosCd();
        key += ";" + this.getPurchaseOrderId();
        return key;
    }

    /**
     * Returns a fresh instance with all 22 fields taken from src; a null src throws
     * NullPointerException at the first getter call.
     */
    public static GJSDPurchaseOrder toJsDPurchaseOrder(DPurchaseOrder src) {
        GJSDPurchaseOrder vo = new GJSDPurchaseOrder();

        vo.setTenantNo(src.getTenantNo());
        vo.setPosCd(src.getPosCd());
        vo.setPurchaseOrderId(src.getPurchaseOrderId());
        vo.setDeleted(src.getDeleted());
        vo.setFinalPurchaseOrderId(src.getFinalPurchaseOrderId());
        vo.setCompanyNo(src.getCompanyNo());
        vo.setDepartmentNo(src.getDepartmentNo());
        vo.setBusinessunitNo(src.getBusinessunitNo());
        vo.setPurchaseOrderTs(src.getPurchaseOrderTs());
        vo.setPurchaseOrderCd(src.getPurchaseOrderCd());
        vo.setSupplierNo(src.getSupplierNo());
        vo.setSupplierSalutation(src.getSupplierSalutation());
        vo.setSupplierTitle(src.getSupplierTitle());
        vo.setSupplierFirstNm(src.getSupplierFirstNm());
        vo.setSupplierContactNm(src.getSupplierContactNm());
        vo.setSupplierStreet(src.getSupplierStreet());
        vo.setSupplierCountryCd(src.getSupplierCountryCd());
        vo.setSupplierPostalCd(src.getSupplierPostalCd());
        vo.setSupplierCity(src.getSupplierCity());
        vo.setSupplierContractDesc(src.getSupplierContractDesc());
        vo.setStockNo(src.getStockNo());
        vo.setStockNm(src.getStockNm());
        return vo;
    }

    /**
     * Overwrites all 22 fields in place, including with nulls from src, so no earlier value
     * survives; unlike toJsDPurchaseOrder it keeps the identity of this object for anyone already
     * holding it.
     */
    public void setDPurchaseOrderValues(DPurchaseOrder src) {
        this.setTenantNo(src.getTenantNo());
        this.setPosCd(src.getPosCd());
        this.setPurchaseOrderId(src.getPurchaseOrderId());
        this.setDeleted(src.getDeleted());
        this.setFinalPurchaseOrderId(src.getFinalPurchaseOrderId());
        this.setCompanyNo(src.getCompanyNo());
        this.setDepartmentNo(src.getDepartmentNo());
        this.setBusinessunitNo(src.getBusinessunitNo());
        this.setPurchaseOrderTs(src.getPurchaseOrderTs());
        this.setPurchaseOrderCd(src.getPurchaseOrderCd());
        this.setSupplierNo(src.getSupplierNo());
        this.setSupplierSalutation(src.getSupplierSalutation());
        this.setSupplierTitle(src.getSupplierTitle());
        this.setSupplierFirstNm(src.getSupplierFirstNm());
        this.setSupplierContactNm(src.getSupplierContactNm());
        this.setSupplierStreet(src.getSupplierStreet());
        this.setSupplierCountryCd(src.getSupplierCountryCd());
        this.setSupplierPostalCd(src.getSupplierPostalCd());
        this.setSupplierCity(src.getSupplierCity());
        this.setSupplierContractDesc(src.getSupplierContractDesc());
        this.setStockNo(src.getStockNo());
        this.setStockNm(src.getStockNm());
    }

    /**
     * Reverse of toJsDPurchaseOrder: copies the same 22 fields into a new DPurchaseOrder, so a
     * round trip through both methods carries every field over.
     */
    public DPurchaseOrder toDPurchaseOrder() {
        DPurchaseOrder dst = new DPurchaseOrder();

        dst.setTenantNo(this.getTenantNo());
        dst.setPosCd(this.getPosCd());
        dst.setPurchaseOrderId(this.getPurchaseOrderId());
        dst.setDeleted(this.getDeleted());
        dst.setFinalPurchaseOrderId(this.getFinalPurchaseOrderId());
        dst.setCompanyNo(this.getCompanyNo());
        dst.setDepartmentNo(this.getDepartmentNo());
        dst.setBusinessunitNo(this.getBusinessunitNo());
        dst.setPurchaseOrderTs(this.getPurchaseOrderTs());
        dst.setPurchaseOrderCd(this.getPurchaseOrderCd());
        dst.setSupplierNo(this.getSupplierNo());
        dst.setSupplierSalutation(this.getSupplierSalutation());
        dst.setSupplierTitle(this.getSupplierTitle());
        dst.setSupplierFirstNm(this.getSupplierFirstNm());
        dst.setSupplierContactNm(this.getSupplierContactNm());
        dst.setSupplierStreet(this.getSupplierStreet());
        dst.setSupplierCountryCd(this.getSupplierCountryCd());
        dst.setSupplierPostalCd(this.getSupplierPostalCd());
        dst.setSupplierCity(this.getSupplierCity());
        dst.setSupplierContractDesc(this.getSupplierContractDesc());
        dst.setStockNo(this.getStockNo());
        dst.setStockNm(this.getStockNm());
        return dst;
    }

    /**
     * Has no body; calling it leaves every field unchanged.
     */
    public void doubleToString() {
    }

    /**
     * Has no body and never throws, even though its signature allows ParseException.
     */
    public void stringToDouble() throws ParseException {
    }

}
