/*
 * Bean extending TRow holding four nullable Integer numbers plus a stock number and a stock name,
 * each reached through a plain getter and setter.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class BusinessunitStock extends TRow {

	private static final long serialVersionUID = 1L;

	/**
	 * Fields are declared business unit first and tenant last, unlike the sibling beans; the
	 * accessors work by name and do not depend on this order.
	 */
	private Integer businessunitNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer tenantNo;
	private String stockNm;
	private Integer stockNo;

	public Integer getBusinessunitNo() {
		return businessunitNo;
	}

	public void setBusinessunitNo(Integer businessunitNo) {
		this.businessunitNo = businessunitNo;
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

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getStockNm() {
		return stockNm;
	}

	public void setStockNm(String stockNm) {
		this.stockNm = stockNm;
	}

	public Integer getStockNo() {
		return stockNo;
	}

	public void setStockNo(Integer stockNo) {
		this.stockNo = stockNo;
	}
}
