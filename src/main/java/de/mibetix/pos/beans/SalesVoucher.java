/*
 * Holds one row of sales_vouchers, which PosCache registers keyed by tenant_no, pos_cd and
 * sales_voucher_id. The remaining fields hold organisational numbers, a voucher number, code and
 * timestamp, a value, a type, and the customer's name parts. Each accessor only stores or returns
 * its field.
 */
package de.mibetix.pos.beans;

import java.util.Date;

import net.taldatec.transaction.TRow;

public class SalesVoucher extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private Integer salesVoucherId;
	private Integer companyNo;
	private Integer departmentNo;
	private Integer businessunitNo;
	/**
	 * salesVoucherNo, salesVoucherCd and salesVoucherId are three separate fields, and none is
	 * derived from another, so a number of 42 implies no particular code.
	 */
	private Integer salesVoucherNo;
	private String salesVoucherCd;
	/**
	 * Stored by reference, so changing the passed Date afterwards also changes this voucher's
	 * timestamp.
	 */
	private Date salesVoucherTs;
	/**
	 * voucherValue is a nullable Double with no sign or range check, and this class gives
	 * voucherType no meaning beyond its Integer value.
	 */
	private Double voucherValue;
	private Integer voucherType;
	private String customerFirstNm;
	private String customerContactNm;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getPosCd() {
		return posCd;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public Integer getSalesVoucherId() {
		return salesVoucherId;
	}

	public void setSalesVoucherId(Integer salesVoucherId) {
		this.salesVoucherId = salesVoucherId;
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

	public Integer getSalesVoucherNo() {
		return salesVoucherNo;
	}

	public void setSalesVoucherNo(Integer salesVoucherNo) {
		this.salesVoucherNo = salesVoucherNo;
	}

	public String getSalesVoucherCd() {
		return salesVoucherCd;
	}

	public void setSalesVoucherCd(String salesVoucherCd) {
		this.salesVoucherCd = salesVoucherCd;
	}

	public Date getSalesVoucherTs() {
		return salesVoucherTs;
	}

	public void setSalesVoucherTs(Date salesVoucherTs) {
		this.salesVoucherTs = salesVoucherTs;
	}

	public Double getVoucherValue() {
		return voucherValue;
	}

	public void setVoucherValue(Double voucherValue) {
		this.voucherValue = voucherValue;
	}

	public Integer getVoucherType() {
		return voucherType;
	}

	public void setVoucherType(Integer voucherType) {
		this.voucherType = voucherType;
	}

	public String getCustomerFirstNm() {
		return customerFirstNm;
	}

	public void setCustomerFirstNm(String customerFirstNm) {
		this.customerFirstNm = customerFirstNm;
	}

	public String getCustomerContactNm() {
		return customerContactNm;
	}

	public void setCustomerContactNm(String customerContactNm) {
		this.customerContactNm = customerContactNm;
	}
}
