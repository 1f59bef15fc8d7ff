/*
 * Bean extending TRow that carries eleven nullable properties, each a private field with a getter
 * and setter that store and return it unchanged; nothing is derived or validated.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class Businessunit extends TRow {

	/**
	 * Fixed at 1; Java serialization rejects a stream whose UID differs, so keep it in step when
	 * the fields change incompatibly.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Numbers are boxed Integers, so an unset value stays null rather than 0; unboxing a null into
	 * an int throws NullPointerException.
	 */
	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer businessunitNo;
	private String businessunitNm;
	private Integer marketNo;
	private Integer stockNo;
	private String stockNm;
	private Integer salesPricelistId;
	/**
	 * Strings are stored as given, without trimming, so null and an empty string remain distinct.
	 */
	private String posCdHint;
	private String buCountryCd;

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

	public Integer getBusinessunitNo() {
		return businessunitNo;
	}

	public void setBusinessunitNo(Integer businessunitNo) {
		this.businessunitNo = businessunitNo;
	}

	public String getBusinessunitNm() {
		return businessunitNm;
	}

	public void setBusinessunitNm(String businessunitNm) {
		this.businessunitNm = businessunitNm;
	}

	public Integer getMarketNo() {
		return marketNo;
	}

	public void setMarketNo(Integer marketNo) {
		this.marketNo = marketNo;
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

	public Integer getSalesPricelistId() {
		return salesPricelistId;
	}

	public void setSalesPricelistId(Integer salesPricelistId) {
		this.salesPricelistId = salesPricelistId;
	}

	public String getPosCdHint() {
		return posCdHint;
	}

	public void setPosCdHint(String posCdHint) {
		this.posCdHint = posCdHint;
	}

	public String getBuCountryCd() {
		return buCountryCd;
	}

	public void setBuCountryCd(String buCountryCd) {
		this.buCountryCd = buCountryCd;
	}
}
