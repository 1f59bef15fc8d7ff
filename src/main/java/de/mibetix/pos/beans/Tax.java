/*
 * Holds one row of taxes, a master table below companies in PosCache, keyed by tenant_no,
 * company_no, tax_cd and valid_from. One tax code can therefore have several rows that differ by
 * start date, each with its own name and rate, and items depends on this table.
 */
package de.mibetix.pos.beans;

import java.util.Date;

import net.taldatec.transaction.TRow;

public class Tax extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private String taxCd;
	/**
	 * validFrom is a key column, and setValidFrom keeps the caller's Date reference, so mutating
	 * that Date afterwards changes this row's key value too.
	 */
	private Date validFrom;
	private String taxNm;
	private Double taxRatePercent;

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

	public String getTaxCd() {
		return taxCd;
	}

	public void setTaxCd(String taxCd) {
		this.taxCd = taxCd;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public String getTaxNm() {
		return taxNm;
	}

	public void setTaxNm(String taxNm) {
		this.taxNm = taxNm;
	}

	public Double getTaxRatePercent() {
		return taxRatePercent;
	}

	public void setTaxRatePercent(Double taxRatePercent) {
		this.taxRatePercent = taxRatePercent;
	}
}
