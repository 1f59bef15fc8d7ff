/*
 * Holds one serializable purchase-order line and copies it to and from DPurchaseOrderPosition,
 * keeping three quantities both as Double and as text. The three copy methods move the same 14
 * fields and never touch the three *Desc text fields. doubleToString fills the text fields from
 * the Doubles, and stringToDouble does the reverse, both through DoubleUtils.defaultIfNull. A
 * caller that edits the text must therefore run stringToDouble before toDPurchaseOrderPosition,
 * and a caller that loads from DPurchaseOrderPosition must run doubleToString before reading the
 * text.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.DPurchaseOrderPosition;

import java.io.Serializable;
import java.text.ParseException;

import net.ixvavel.tools.DoubleUtils;

public class GJSDPurchaseOrderPosition implements Serializable {

    /**
     * Fixed stream version for Java serialization; changing it makes instances written earlier
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private Integer tenantNo;
    private String posCd;
    private Integer purchaseOrderId;
    private Integer purchaseOrderPositionId;
    private Integer companyNo;
    private Integer departmentNo;
    private String itemCd;
    private String itemEan;
    private String itemNm;
    private Double packageSize;
    private String packageUnitCd;
    private Double packageAmount;
    private Double amount;
    private String unitCd;
    /**
     * Text forms of packageSize, packageAmount and amount; they change only through their setters,
     * doubleToString and stringToDouble, never through the DPurchaseOrderPosition copy methods.
     */
    private String packageSizeDesc;
    private String packageAmountDesc;
    private String amountDesc;

    public GJSDPurchaseOrderPosition() {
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

    public String getPackageSizeDesc() {
        return packageSizeDesc;
    }

    public void setPackageSizeDesc(String packageSize) {
        this.packageSizeDesc = packageSize;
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

    public String getPackageAmountDesc() {
        return packageAmountDesc;
    }

    public void setPackageAmountDesc(String packageAmount) {
        this.packageAmountDesc = packageAmount;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public void setAmountDesc(String amount) {
        this.amountDesc = amount;
    }

    public String getUnitCd() {
        return unitCd;
    }

    public void setUnitCd(String unitCd) {
        this.unitCd = unitCd;
    }

    /**
     * Adds the position id to the header's three key parts; with tenantNo 3, posCd "A",
     * purchaseOrderId 17 and purchaseOrderPositionId 2, the result is "3;A;17;2", and a null part
     * appears as "null".
     */
    public String getKey() {
        String key = "";
        key += this.getTenantNo();
        key += ";" + this.getPosCd();
        key += ";" + this.getPurchaseOrderId();
        key += ";" + this.getPurchaseOrderPositionId();
        return key;
    }

    /**
     * The new instance has all three *Desc fields null until doubleToString is called; a null src
     * throws NullPointerException at the first getter call.
     */
    public static GJSDPurchaseOrderPosition toJsDPurchaseOrderPosition(DPurchaseOrderPosition src) {
        GJSDPurchaseOrderPosition vo = new GJSDPurchaseOrderPosition();

        vo.setTenantNo(src.getTenantNo());
        vo.setPosCd(src.getPosCd());
        vo.setPurchaseOrderId(src.getPurchaseOrderId());
        vo.setPurchaseOrderPositionId(src.getPurchaseOrderPositionId());
        vo.setCompanyNo(src.getCompanyNo());
        vo.setDepartmentNo(src.getDepartmentNo());
        vo.setItemCd(src.getItemCd());
        vo.setItemEan(src.getItemEan());
        vo.setItemNm(src.getItemNm());
        vo.setPackageSize(src.getPackageSize());
        vo.setPackageUnitCd(src.getPackageUnitCd());
        vo.setPackageAmount(src.getPackageAmount());
        vo.setAmount(src.getAmount());
        vo.setUnitCd(src.getUnitCd());
        return vo;
    }

    /**
     * Overwrites the 14 copied fields in place but keeps the old *Desc texts, which can then
     * disagree with the new Doubles until doubleToString runs.
     */
    public void setDPurchaseOrderPositionValues(DPurchaseOrderPosition src) {
        this.setTenantNo(src.getTenantNo());
        this.setPosCd(src.getPosCd());
        this.setPurchaseOrderId(src.getPurchaseOrderId());
        this.setPurchaseOrderPositionId(src.getPurchaseOrderPositionId());
        this.setCompanyNo(src.getCompanyNo());
        this.setDepartmentNo(src.getDepartmentNo());
        this.setItemCd(src.getItemCd());
        this.setItemEan(src.getItemEan());
        this.setItemNm(src.getItemNm());
        this.setPackageSize(src.getPackageSize());
        this.setPackageUnitCd(src.getPackageUnitCd());
        this.setPackageAmount(src.getPackageAmount());
        this.setAmount(src.getAmount());
        this.setUnitCd(src.getUnitCd());
    }

    /**
     * Only the Double fields reach the result, so text edits still pending in the *Desc fields are
     * lost unless stringToDouble ran first.
     */
    public DPurchaseOrderPosition toDPurchaseOrderPosition() {
        DPurchaseOrderPosition dst = new DPurchaseOrderPosition();

        dst.setTenantNo(this.getTenantNo());
        dst.setPosCd(this.getPosCd());
        dst.setPurchaseOrderId(this.getPurchaseOrderId());
        dst.setPurchaseOrderPositionId(this.getPurchaseOrderPositionId());
        dst.setCompanyNo(this.getCompanyNo());
        dst.setDepartmentNo(this.getDepartmentNo());
        dst.setItemCd(this.getItemCd());
        dst.setItemEan(this.getItemEan());
        dst.setItemNm(this.getItemNm());
        dst.setPackageSize(this.getPackageSize());
        dst.setPackageUnitCd(this.getPackageUnitCd());
        dst.setPackageAmount(this.getPackageAmount());
        dst.setAmount(this.getAmount());
        dst.setUnitCd(this.getUnitCd());
        return dst;
    }

    /**
     * Passes each Double together with the fallback text "0,00" to DoubleUtils.defaultIfNull; how
     * a non-null value is rendered is left to DoubleUtils.
     */
    public void doubleToString() {
        this.setPackageSizeDesc(DoubleUtils.defaultIfNull(this.getPackageSize(), "0,00"));
        this.setPackageAmountDesc(DoubleUtils.defaultIfNull(this.getPackageAmount(), "0,00"));
        this.setAmountDesc(DoubleUtils.defaultIfNull(this.getAmount(), "0,00"));
    }

    /**
     * Passes each text together with the fallback 0.0 to DoubleUtils.defaultIfNull and lets its
     * ParseException propagate. The three steps run in order, so if the second parse fails,
     * packageSize has already been replaced and amount has not.
     */
    public void stringToDouble() throws ParseException {
        this.setPackageSize(DoubleUtils.defaultIfNull(this.getPackageSizeDesc(), 0.0));
        this.setPackageAmount(DoubleUtils.defaultIfNull(this.getPackageAmountDesc(), 0.0));
        this.setAmount(DoubleUtils.defaultIfNull(this.getAmountDesc(), 0.0));
    }

}
