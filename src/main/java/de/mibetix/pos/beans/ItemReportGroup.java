/*
 * Holds tenant, company and department numbers, an itemReportCategoryCd, an itemReportGroupCd and
 * name, and a colorFactorFlag on a subclass of TRow, each behind a plain getter and setter.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class ItemReportGroup extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	/**
	 * Same name and type as the code field of ItemReportCategory; no lookup between the two is
	 * done here.
	 */
	private String itemReportCategoryCd;
	private String itemReportGroupCd;
	private String itemReportGroupNm;
	/**
	 * A Boolean with three states; unboxing a null value throws NullPointerException.
	 */
	private Boolean colorFactorFlag;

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

	public Boolean getColorFactorFlag() {
		return colorFactorFlag;
	}

	public void setColorFactorFlag(Boolean colorFactorFlag) {
		this.colorFactorFlag = colorFactorFlag;
	}
}
