/*
 * Holds one row of simple_accounts, a master table that PosCache places below departments, keyed
 * by tenant_no, company_no, department_no and simple_acct_cd. It adds a name and an Integer
 * account type.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class SimpleAccount extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer departmentNo;
	/**
	 * The account code is a String key column, so "01" and "1" are distinct key values.
	 */
	private String simpleAcctCd;
	private String simpleAcctNm;
	/**
	 * Any Integer or null is accepted; this class gives particular type values no meaning.
	 */
	private Integer simpleAcctType;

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

	public String getSimpleAcctCd() {
		return simpleAcctCd;
	}

	public void setSimpleAcctCd(String simpleAcctCd) {
		this.simpleAcctCd = simpleAcctCd;
	}

	public String getSimpleAcctNm() {
		return simpleAcctNm;
	}

	public void setSimpleAcctNm(String simpleAcctNm) {
		this.simpleAcctNm = simpleAcctNm;
	}

	public Integer getSimpleAcctType() {
		return simpleAcctType;
	}

	public void setSimpleAcctType(Integer simpleAcctType) {
		this.simpleAcctType = simpleAcctType;
	}
}
