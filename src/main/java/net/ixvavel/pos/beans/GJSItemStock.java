/*
 * Mirrors the de.mibetix ItemStock bean. Its four quantities are held twice: as Double values and
 * as Desc texts. toJsItemStock and setItemStockValues fill only the Double side from a domain
 * object, and toItemStock reads only the Double side back. doubleToString refreshes the texts from
 * the Doubles, passing "0,00" as the default, and stringToDouble sets the Doubles from the texts,
 * passing 0.00 as the default. So a text edited in a Desc field reaches the domain object only if
 * stringToDouble runs before toItemStock. getKey identifies a row by its six id fields.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.ItemStock;

import java.io.Serializable;
import java.text.ParseException;

import net.ixvavel.tools.DoubleUtils;

public class GJSItemStock implements Serializable {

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
     * These four Doubles pair with the four Desc fields below. No setter keeps a pair in step;
     * only doubleToString and stringToDouble copy between them.
     */
    private Double minStockAmount;
    private Double desiredStockAmount;
    private Double maxStockAmount;
    private Double packageSize;
    private String packageUnitCd;
    /**
     * These texts are written only by their setters and by doubleToString, and are read by
     * stringToDouble.
     */
    private String minStockAmountDesc;
    private String desiredStockAmountDesc;
    private String maxStockAmountDesc;
    private String packageSizeDesc;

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

    public String getMinStockAmountDesc() {
        return minStockAmountDesc;
    }

    public void setMinStockAmountDesc(String minStockAmount) {
        this.minStockAmountDesc = minStockAmount;
    }

    public Double getDesiredStockAmount() {
        return desiredStockAmount;
    }

    public void setDesiredStockAmount(Double desiredStockAmount) {
        this.desiredStockAmount = desiredStockAmount;
    }

    public String getDesiredStockAmountDesc() {
        return desiredStockAmountDesc;
    }

    public void setDesiredStockAmountDesc(String desiredStockAmount) {
        this.desiredStockAmountDesc = desiredStockAmount;
    }

    public Double getMaxStockAmount() {
        return maxStockAmount;
    }

    public void setMaxStockAmount(Double maxStockAmount) {
        this.maxStockAmount = maxStockAmount;
    }

    public String getMaxStockAmountDesc() {
        return maxStockAmountDesc;
    }

    public void setMaxStockAmountDesc(String maxStockAmount) {
        this.maxStockAmountDesc = maxStockAmount;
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

    /**
     * Joins tenant, contact, company, department, stock number and item code with ";"; for example
     * 1, 7, 2, 3, 5, "X9" give "1;7;2;3;5;X9". A null field becomes the text "null". The amounts,
     * the package size and the unit code are not part of the key.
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
     * Copies only the Double amounts, not the Desc texts. Call doubleToString afterwards when the
     * texts are needed. A null stock throws NullPointerException.
     */
    public static GJSItemStock toJsItemStock(ItemStock stock) {
        // The four Desc fields stay null here.
        GJSItemStock itemStock = new GJSItemStock();
        itemStock.setTenantNo(stock.getTenantNo());
        itemStock.setContactNo(stock.getContactNo());
        itemStock.setCompanyNo(stock.getCompanyNo());
        itemStock.setDepartmentNo(stock.getDepartmentNo());
        itemStock.setStockNo(stock.getStockNo());
        itemStock.setItemCd(stock.getItemCd());
        itemStock.setMinStockAmount(stock.getMinStockAmount());
        itemStock.setDesiredStockAmount(stock.getDesiredStockAmount());
        itemStock.setMaxStockAmount(stock.getMaxStockAmount());
        itemStock.setPackageSize(stock.getPackageSize());
        itemStock.setPackageUnitCd(stock.getPackageUnitCd());
        return itemStock;
    }

    /**
     * Overwrites the id fields, the four Doubles and the unit code with the values from tmp, nulls
     * included. The Desc texts keep their old values, so they can disagree with the new Doubles
     * until doubleToString runs.
     */
    public void setItemStockValues(ItemStock tmp) {
        this.setTenantNo(tmp.getTenantNo());
        this.setContactNo(tmp.getContactNo());
        this.setCompanyNo(tmp.getCompanyNo());
        this.setDepartmentNo(tmp.getDepartmentNo());
        this.setStockNo(tmp.getStockNo());
        this.setItemCd(tmp.getItemCd());
        this.setMinStockAmount(tmp.getMinStockAmount());
        this.setDesiredStockAmount(tmp.getDesiredStockAmount());
        this.setMaxStockAmount(tmp.getMaxStockAmount());
        this.setPackageSize(tmp.getPackageSize());
        this.setPackageUnitCd(tmp.getPackageUnitCd());
    }

    /**
     * Reads only the Double fields, so texts typed into the Desc fields are lost unless
     * stringToDouble has run first.
     */
    public ItemStock toItemStock() {
        ItemStock back = new ItemStock();
        back.setTenantNo(this.getTenantNo());
        back.setContactNo(this.getContactNo());
        back.setCompanyNo(this.getCompanyNo());
        back.setDepartmentNo(this.getDepartmentNo());
        back.setStockNo(this.getStockNo());
        back.setItemCd(this.getItemCd());
        back.setMinStockAmount(this.getMinStockAmount());
        back.setDesiredStockAmount(this.getDesiredStockAmount());
        back.setMaxStockAmount(this.getMaxStockAmount());
        back.setPackageSize(this.getPackageSize());
        back.setPackageUnitCd(this.getPackageUnitCd());
        return back;
    }

    /**
     * Overwrites all four texts from the current Doubles through DoubleUtils.defaultIfNull,
     * passing "0,00" as the default text. Any earlier Desc values are replaced.
     */
    public void doubleToString() {

        this.setMinStockAmountDesc(DoubleUtils.defaultIfNull(this.getMinStockAmount(), "0,00"));
        this.setDesiredStockAmountDesc(DoubleUtils.defaultIfNull(this.getDesiredStockAmount(), "0,00"));
        this.setMaxStockAmountDesc(DoubleUtils.defaultIfNull(this.getMaxStockAmount(), "0,00"));
        this.setPackageSizeDesc(DoubleUtils.defaultIfNull(this.getPackageSize(), "0,00"));

    }

    /**
     * Sets all four Doubles from the Desc texts through DoubleUtils.defaultIfNull, passing 0.00 as
     * the default number. It declares ParseException, so a text that cannot be converted can stop
     * it part-way. In that case some Doubles are already updated and others are not.
     */
    public void stringToDouble() throws ParseException {
        this.setMinStockAmount(DoubleUtils.defaultIfNull(this.getMinStockAmountDesc(), 0.00d));
        this.setDesiredStockAmount(DoubleUtils.defaultIfNull(this.getDesiredStockAmountDesc(), 0.00d));
        this.setMaxStockAmount(DoubleUtils.defaultIfNull(this.getMaxStockAmountDesc(), 0.00d));
        this.setPackageSize(DoubleUtils.defaultIfNull(this.getPackageSizeDesc(), 0.00d));
    }

}
