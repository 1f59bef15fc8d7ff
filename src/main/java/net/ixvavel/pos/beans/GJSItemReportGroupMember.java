/*
 * Carries the same tenant, company, department, category and group fields as GJSItemReportGroup,
 * plus an item code, and mirrors the de.mibetix ItemReportGroupMember bean.
 * toJsItemReportGroupMember creates a copy from a domain object, and
 * setItemReportGroupMemberValues overwrites this one in place. toItemReportGroupMember builds a
 * new domain object back, and all six fields survive the round trip. getKey covers every field.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.ItemReportGroupMember;

import java.io.Serializable;
import java.text.ParseException;

public class GJSItemReportGroupMember implements Serializable {

	/**
	 * Set explicitly, so Java serialization does not derive the version id from the class shape.
	 */
	private static final long serialVersionUID = 1L;

    private Integer tenantNo;
    private Integer companyNo;
    private Integer departmentNo;
    private String itemReportCategoryCd;
    private String itemReportGroupCd;
    private String itemCd;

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

    public String getItemReportCategoryCd() {
        return itemReportCategoryCd;
    }

    public void setItemReportCategoryCd(String itemReportCategoryCd) {
        this.itemReportCategoryCd = itemReportCategoryCd;
    }

    public String getItemReportGroupCd() {
        return itemReportGroupCd;
    }

    public void setItemReportGroupCd(String itemReportGroupCd) {
        this.itemReportGroupCd = itemReportGroupCd;
    }

    public String getItemCd() {
        return itemCd;
    }

    public void setItemCd(String itemCd) {
        this.itemCd = itemCd;
    }

    /**
     * Joins all six fields with ";" in declaration order; for example 1, 2, 3, "A", "G1" and "X9"
     * give "1;2;3;A;G1;X9". Its first five parts match GJSItemReportGroup.getKey for the same
     * group. A null field becomes the text "null".
     */
    public String getKey() {
        String result = "";
        result += this.getTenantNo();
        result += ";" + this.getCompanyNo();
        result += ";" + this.getDepartmentNo();
        result += ";" + this.getItemReportCategoryCd();
        result += ";" + this.getItemReportGroupCd();
        result += ";" + this.getItemCd();
        return result;
    }

    /**
     * Always returns a new instance with all six fields copied, nulls included. A null item throws
     * NullPointerException at the first getter.
     */
    public static GJSItemReportGroupMember toJsItemReportGroupMember(ItemReportGroupMember item) {
        GJSItemReportGroupMember backItemReportGroup = new GJSItemReportGroupMember();
        backItemReportGroup.setTenantNo(item.getTenantNo());
        backItemReportGroup.setCompanyNo(item.getCompanyNo());
        backItemReportGroup.setDepartmentNo(item.getDepartmentNo());
        backItemReportGroup.setItemReportCategoryCd(item.getItemReportCategoryCd());
        backItemReportGroup.setItemReportGroupCd(item.getItemReportGroupCd());
        backItemReportGroup.setItemCd(item.getItemCd());
        return backItemReportGroup;
    }

    /**
     * Overwrites every field here with the value from tmp, null or not. A null tmp throws
     * NullPointerException before any field changes.
     */
    public void setItemReportGroupMemberValues(ItemReportGroupMember tmp) {
        this.setTenantNo(tmp.getTenantNo());
        this.setCompanyNo(tmp.getCompanyNo());
        this.setDepartmentNo(tmp.getDepartmentNo());
        this.setItemReportCategoryCd(tmp.getItemReportCategoryCd());
        this.setItemReportGroupCd(tmp.getItemReportGroupCd());
        this.setItemCd(tmp.getItemCd());
    }

    /**
     * Creates a new domain object on each call and fills it from this bean's six fields.
     */
    public ItemReportGroupMember toItemReportGroupMember() {
        ItemReportGroupMember back = new ItemReportGroupMember();
        back.setTenantNo(this.getTenantNo());
        back.setCompanyNo(this.getCompanyNo());
        back.setDepartmentNo(this.getDepartmentNo());
        back.setItemReportCategoryCd(this.getItemReportCategoryCd());
        back.setItemReportGroupCd(this.getItemReportGroupCd());
        back.setItemCd(this.getItemCd());
        return back;
    }

    /**
     * Has the same name and signature as the converting methods in GJSItemStock and
     * GJSItemSupplier. Both bodies here are empty.
     */
    public void doubleToString() {
        // no numeric fields to convert
    }

    public void stringToDouble() throws ParseException {
        // no numeric fields to convert
    }

}
