/*
 * Bean extending TRow pairing a nullable tenant number with a currency code and name held as
 * Strings; the accessors only store and return these three fields.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class Currency extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String currencyCd;
	private String currencyNm;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getCurrencyCd() {
		return currencyCd;
	}

	public void setCurrencyCd(String currencyCd) {
		this.currencyCd = currencyCd;
	}

	public String getCurrencyNm() {
		return currencyNm;
	}

	public void setCurrencyNm(String currencyNm) {
		this.currencyNm = currencyNm;
	}
}
