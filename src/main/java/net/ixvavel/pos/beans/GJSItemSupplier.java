/*
 * Mirrors the de.mibetix ItemSupplier bean, pairing the stock row fields with a supplier number
 * and a default flag. Its two quantities, minimum stock and order amount, are held both as Doubles
 * and as Desc texts. The static factory and setItemSupplierValues fill only the Double side, and
 * toItemSupplier reads only that side back. So doubleToString must run before the texts are shown,
 * and stringToDouble must run before edited texts are sent back. getKey uses the six row fields
 * only.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.ItemSupplier;

import java.io.Serializable;
import java.text.ParseException;

import net.ixvavel.tools.DoubleUtils;

public class GJSItemSupplier implements Serializable {

	/**
	 * Set explicitly, so Java serialization does not derive the version id from the class shape.
	 */
	private static final long serialVersionUID = 1L;

    private Integer tenantNo;
    private Integer contactNo;
    private Integer companyNo;
    private Integer departmentNo;
    private Integer stockNo;
    private String itemCd;
    /**
     * supplierNo and defaultSupplier are carried through all three conversions but are not part of
     * getKey.
     */
    private Integer supplierNo;
    /**
     * Boxed Boolean, so it can also be null, and null is copied through every conversion as it is.
     */
    private Boolean defaultSupplier;
    /**
     * Pairs with minStockAmountDesc, and orderAmount pairs with orderAmountDesc. Only
     * doubleToString and stringToDouble copy between the members of each pair.
     */
    private Double minStockAmount;
    private Double orderAmount;
    private String minStockAmountDesc;
    private String orderAmountDesc;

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

    public Integer getSupplierNo() {
        return supplierNo;
    }

    public void setSupplierNo(Integer supplierNo) {
        this.supplierNo = supplierNo;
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

    public String getMinStockAmountDesc() {
        return minStockAmountDesc;
    }

    public void setMinStockAmountDesc(String minStockAmount) {
        this.minStockAmountDesc = minStockAmount;
    }

    public Double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(Double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderAmountDesc() {
        return orderAmountDesc;
    }

    public void setOrderAmountDesc(String orderAmount) {
        this.orderAmountDesc = orderAmount;
    }

    /**
     * Joins tenant, contact, company, department, stock number and item code with ";", the same
     * layout as GJSItemStock.getKey. For example 1, 7, 2, 3, 5, "X9" give "1;7;2;3;5;X9". Two
     * beans that differ only in supplierNo or defaultSupplier therefore produce the same key. A
     * null field becomes "null".
     */
    public String getKey() {
        String result = "";
        result += this.getTenantNo();
        result += ";" + this.getContactNo();
        result += ";" + this.getCompanyNo();
        result += ";" + this.getDepartmentNo();
        result += ";" + this.getStockNo();
        result += ";" + this.getItemCd();
        return result;
    }

    /**
     * Copies ten fields into a new instance, and both Desc texts stay null. A null itemSupplier
     * throws NullPointerException at the first getter.
     */
    public static GJSItemSupplier toJsItemSupplier(ItemSupplier itemSupplier) {
        GJSItemSupplier jsItemSupplier = new GJSItemSupplier();
        jsItemSupplier.setTenantNo(itemSupplier.getTenantNo());
        jsItemSupplier.setContactNo(itemSupplier.getContactNo());
        jsItemSupplier.setCompanyNo(itemSupplier.getCompanyNo());
        jsItemSupplier.setDepartmentNo(itemSupplier.getDepartmentNo());
        jsItemSupplier.setStockNo(itemSupplier.getStockNo());
        jsItemSupplier.setItemCd(itemSupplier.getItemCd());
        jsItemSupplier.setSupplierNo(itemSupplier.getSupplierNo());
        jsItemSupplier.setDefaultSupplier(itemSupplier.getDefaultSupplier());
        jsItemSupplier.setMinStockAmount(itemSupplier.getMinStockAmount());
        jsItemSupplier.setOrderAmount(itemSupplier.getOrderAmount());
        return jsItemSupplier;
    }

    /**
     * Overwrites the ten mirrored fields here with the values from itemSupplier, nulls included.
     * The Desc texts are left unchanged and may no longer match the new Doubles.
     */
    public void setItemSupplierValues(ItemSupplier itemSupplier) {
        this.setTenantNo(itemSupplier.getTenantNo());
        this.setContactNo(itemSupplier.getContactNo());
        this.setCompanyNo(itemSupplier.getCompanyNo());
        this.setDepartmentNo(itemSupplier.getDepartmentNo());
        this.setStockNo(itemSupplier.getStockNo());
        this.setItemCd(itemSupplier.getItemCd());
        this.setSupplierNo(itemSupplier.getSupplierNo());
        this.setDefaultSupplier(itemSupplier.getDefaultSupplier());
        this.setMinStockAmount(itemSupplier.getMinStockAmount());
        this.setOrderAmount(itemSupplier.getOrderAmount());
    }

    /**
     * Sends only the Double amounts, so any edits held in the Desc texts are dropped unless
     * stringToDouble has run first.
     */
    public ItemSupplier toItemSupplier() {
        ItemSupplier back = new ItemSupplier();
        back.setTenantNo(this.getTenantNo());
        back.setContactNo(this.getContactNo());
        back.setCompanyNo(this.getCompanyNo());
        back.setDepartmentNo(this.getDepartmentNo());
        back.setStockNo(this.getStockNo());
        back.setItemCd(this.getItemCd());
        back.setSupplierNo(this.getSupplierNo());
        back.setDefaultSupplier(this.getDefaultSupplier());
        back.setMinStockAmount(this.getMinStockAmount());
        back.setOrderAmount(this.getOrderAmount());
        return back;
    }

    /**
     * Replaces both texts from the current Doubles through DoubleUtils.defaultIfNull, passing
     * "0,00" as the default text.
     */
    public void doubleToString() {
        this.setMinStockAmountDesc(DoubleUtils.defaultIfNull(this.getMinStockAmount(), "0,00"));
        this.setOrderAmountDesc(DoubleUtils.defaultIfNull(this.getOrderAmount(), "0,00"));
    }

    /**
     * Sets both Doubles from the texts through DoubleUtils.defaultIfNull, passing 0.00 as the
     * default number. If the order text cannot be converted and ParseException is thrown,
     * minStockAmount has already been updated.
     */
    public void stringToDouble() throws ParseException {
        this.setMinStockAmount(DoubleUtils.defaultIfNull(this.getMinStockAmountDesc(), 0.00d));
        this.setOrderAmount(DoubleUtils.defaultIfNull(this.getOrderAmountDesc(), 0.00d));
    }


}
