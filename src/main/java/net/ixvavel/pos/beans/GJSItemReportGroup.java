/*
 * Carries one item report group between the de.mibetix ItemReportGroup domain bean and a
 * serializable form that holds the same six fields. toJsItemReportGroup builds a new copy from a
 * domain object, and setItemReportGroupValues overwrites an existing one. toItemReportGroup builds
 * a fresh domain object back, so a round trip keeps every field. getKey joins the five identifying
 * fields into one text and leaves the name out.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.ItemReportGroup;

import java.io.Serializable;
import java.text.ParseException;

public class GJSItemReportGroup implements Serializable {

	/**
	 * Set explicitly, so Java serialization does not derive the version id from the class shape.
	 */
	private static final long serialVersionUID = 1L;

    private Integer tenantNo;
    private Integer companyNo;
    private Integer departmentNo;
    private String itemReportCategoryCd;
    private String itemReportGroupCd;
    private String itemReportGroupNm;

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

    public String getItemReportGroupNm() {
        return itemReportGroupNm;
    }

    public void setItemReportGroupNm(String itemReportGroupNm) {
        this.itemReportGroupNm = itemReportGroupNm;
    }

    /**
     * Joins tenant, company, department, category code and group code with ";" in that order; for
     * example 1, 2, 3, "A" and "G1" give "1;2;3;A;G1". A null field is written as the text "null".
     * Because the name is left out, two groups that differ only by name get the same key.
     */
    public String getKey() {
        String result = "";
        result += this.getTenantNo();
        result += ";" + this.getCompanyNo();
        result += ";" + this.getDepartmentNo();
        result += ";" + this.getItemReportCategoryCd();
        result += ";" + this.getItemReportGroupCd();
        return result;
    }

    /**
     * Always returns a new instance that copies all six fields, nulls included. A null item throws
     * NullPointerException at the first getter call.
     */
    public static GJSItemReportGroup toJsItemReportGroup(ItemReportGroup item) {
        GJSItemReportGroup backItemReportGroup = new GJSItemReportGroup();
        backItemReportGroup.setTenantNo(item.getTenantNo());
        backItemReportGroup.setCompanyNo(item.getCompanyNo());
        backItemReportGroup.setDepartmentNo(item.getDepartmentNo());
        backItemReportGroup.setItemReportCategoryCd(item.getItemReportCategoryCd());
        backItemReportGroup.setItemReportGroupCd(item.getItemReportGroupCd());
        backItemReportGroup.setItemReportGroupNm(item.getItemReportGroupNm());
        return backItemReportGroup;
    }

    /**
     * Overwrites all six fields of this object, so a null in tmp replaces any value held here. A
     * null tmp throws NullPointerException before anything is changed.
     */
    public void setItemReportGroupValues(ItemReportGroup tmp) {
        this.setTenantNo(tmp.getTenantNo());
        this.setCompanyNo(tmp.getCompanyNo());
        this.setDepartmentNo(tmp.getDepartmentNo());
        this.setItemReportCategoryCd(tmp.getItemReportCategoryCd());
        this.setItemReportGroupCd(tmp.getItemReportGroupCd());
        this.setItemReportGroupNm(tmp.getItemReportGroupNm());
    }

    /**
     * Builds a new domain object each time, so later changes to this bean do not reach an object
     * already returned.
     */
    public ItemReportGroup toItemReportGroup() {
        ItemReportGroup back = new ItemReportGroup();
        back.setTenantNo(this.getTenantNo());
        back.setCompanyNo(this.getCompanyNo());
        back.setDepartmentNo(this.getDepartmentNo());
        back.setItemReportCategoryCd(this.getItemReportCategoryCd());
        back.setItemReportGroupCd(this.getItemReportGroupCd());
        back.setItemReportGroupNm(this.getItemReportGroupNm());
        return back;
    }

    /**
     * Has the same name and signature as in GJSItemStock and GJSItemSupplier, where these methods
     * fill or parse the Desc texts. Here both bodies are empty.
     */
    public void doubleToString() {
        // no numeric fields to convert
    }

    public void stringToDouble() throws ParseException {
        // no numeric fields to convert
    }

}
