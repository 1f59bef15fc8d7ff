/*
 * Holds one flat record of 25 instance fields on a subclass of TRow: tenantNo, posCd, an Integer
 * id and Date timestamp, cancelReason and externalVoucherCd, a group of used* fields for a pos,
 * drawer, session, payment and sales invoice, cancelForExternalVoucherUseId, a customerNo with
 * separate customer name and address strings, an employee number and name, and an Integer
 * voucherState. Every field is nullable and moves through a plain getter and setter with no
 * validation, so the class enforces no order of calls and no link between fields.
 */
package de.mibetix.pos.beans;

import java.util.Date;

import net.taldatec.transaction.TRow;

public class ExternalVoucherUse extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private Integer externalVoucherUseId;
	/**
	 * java.util.Date is mutable and passed through by reference, so changing the object after
	 * setExternalVoucherUseTs also changes what the getter returns.
	 */
	private Date externalVoucherUseTs;
	/**
	 * cancelReason and cancelForExternalVoucherUseId are set independently; setting one does not
	 * set or clear the other.
	 */
	private String cancelReason;
	private String externalVoucherCd;
	/**
	 * A field separate from posCd, so the two may hold different or equal values; nothing here
	 * compares them.
	 */
	private String usedPosCd;
	private Integer usedDrawerNo;
	private Integer usedPosSessionId;
	private Integer usedPosPaymentId;
	/**
	 * usedSalesInvId and usedSalesInvCd are independent; setting the Integer does not fill the
	 * String.
	 */
	private Integer usedSalesInvId;
	private String usedSalesInvCd;
	/**
	 * Same Integer type as externalVoucherUseId; compare such ids with equals, because == on boxed
	 * values above 127, for example two separately boxed 500s, can be false.
	 */
	private Integer cancelForExternalVoucherUseId;
	/**
	 * customerNo and the eight customer strings below are stored separately; changing customerNo
	 * leaves the strings as they were.
	 */
	private Integer customerNo;
	private String customerSalutation;
	private String customerTitle;
	private String customerFirstNm;
	private String customerContactNm;
	private String customerStreet;
	private String customerCountryCd;
	private String customerPostalCd;
	private String customerCity;
	/**
	 * employeeNo and employeeNm are likewise independent values set one by one.
	 */
	private Integer employeeNo;
	private String employeeNm;
	/**
	 * A plain Integer with no range check; any value or null is accepted.
	 */
	private Integer voucherState;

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

	public Integer getExternalVoucherUseId() {
		return externalVoucherUseId;
	}

	public void setExternalVoucherUseId(Integer externalVoucherUseId) {
		this.externalVoucherUseId = externalVoucherUseId;
	}

	public Date getExternalVoucherUseTs() {
		return externalVoucherUseTs;
	}

	public void setExternalVoucherUseTs(Date externalVoucherUseTs) {
		this.externalVoucherUseTs = externalVoucherUseTs;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public String getExternalVoucherCd() {
		return externalVoucherCd;
	}

	public void setExternalVoucherCd(String externalVoucherCd) {
		this.externalVoucherCd = externalVoucherCd;
	}

	public String getUsedPosCd() {
		return usedPosCd;
	}

	public void setUsedPosCd(String usedPosCd) {
		this.usedPosCd = usedPosCd;
	}

	public Integer getUsedDrawerNo() {
		return usedDrawerNo;
	}

	public void setUsedDrawerNo(Integer usedDrawerNo) {
		this.usedDrawerNo = usedDrawerNo;
	}

	public Integer getUsedPosSessionId() {
		return usedPosSessionId;
	}

	public void setUsedPosSessionId(Integer usedPosSessionId) {
		this.usedPosSessionId = usedPosSessionId;
	}

	public Integer getUsedPosPaymentId() {
		return usedPosPaymentId;
	}

	public void setUsedPosPaymentId(Integer usedPosPaymentId) {
		this.usedPosPaymentId = usedPosPaymentId;
	}

	public Integer getUsedSalesInvId() {
		return usedSalesInvId;
	}

	public void setUsedSalesInvId(Integer usedSalesInvId) {
		this.usedSalesInvId = usedSalesInvId;
	}

	public String getUsedSalesInvCd() {
		return usedSalesInvCd;
	}

	public void setUsedSalesInvCd(String usedSalesInvCd) {
		this.usedSalesInvCd = usedSalesInvCd;
	}

	public Integer getCancelForExternalVoucherUseId() {
		return cancelForExternalVoucherUseId;
	}

	public void setCancelForExternalVoucherUseId(Integer cancelForExternalVoucherUseId) {
		this.cancelForExternalVoucherUseId = cancelForExternalVoucherUseId;
	}

	public Integer getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(Integer customerNo) {
		this.customerNo = customerNo;
	}

	public String getCustomerSalutation() {
		return customerSalutation;
	}

	public void setCustomerSalutation(String customerSalutation) {
		this.customerSalutation = customerSalutation;
	}

	public String getCustomerTitle() {
		return customerTitle;
	}

	public void setCustomerTitle(String customerTitle) {
		this.customerTitle = customerTitle;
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

	public String getCustomerStreet() {
		return customerStreet;
	}

	public void setCustomerStreet(String customerStreet) {
		this.customerStreet = customerStreet;
	}

	public String getCustomerCountryCd() {
		return customerCountryCd;
	}

	public void setCustomerCountryCd(String customerCountryCd) {
		this.customerCountryCd = customerCountryCd;
	}

	public String getCustomerPostalCd() {
		return customerPostalCd;
	}

	public void setCustomerPostalCd(String customerPostalCd) {
		this.customerPostalCd = customerPostalCd;
	}

	public String getCustomerCity() {
		return customerCity;
	}

	public void setCustomerCity(String customerCity) {
		this.customerCity = customerCity;
	}

	public Integer getEmployeeNo() {
		return employeeNo;
	}

	public void setEmployeeNo(Integer employeeNo) {
		this.employeeNo = employeeNo;
	}

	public String getEmployeeNm() {
		return employeeNm;
	}

	public void setEmployeeNm(String employeeNm) {
		this.employeeNm = employeeNm;
	}

	/**
	 * Returns null until setVoucherState runs; unboxing that null into an int throws
	 * NullPointerException.
	 */
	public Integer getVoucherState() {
		return voucherState;
	}

	public void setVoucherState(Integer voucherState) {
		this.voucherState = voucherState;
	}
}
