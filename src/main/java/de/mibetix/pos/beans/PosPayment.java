/*
 * Holds one PosPayment row: the POS scope posCd, drawerNo and posSessionId, its own posPaymentId,
 * company and department numbers, two Date stamps, an Integer paymentType, a Double payment, and
 * the strings paymentRef, currencyCd and employeeNm. Setters store values unchanged, and nothing
 * checks that posSessionId names an existing PosSession.
 */
package de.mibetix.pos.beans;

import java.util.Date;

import net.taldatec.transaction.TRow;

public class PosPayment extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private Integer drawerNo;
	private Integer posSessionId;
	private Integer posPaymentId;
	private Integer companyNo;
	private Integer departmentNo;
	/**
	 * posPaymentTs and paymentValueDateTs are separate Date objects; getters return the stored
	 * references, so change a copy rather than the returned Date.
	 */
	private Date posPaymentTs;
	private Date paymentValueDateTs;
	/**
	 * paymentType is a plain Integer with no check against PosPaymentType rows; null means unset.
	 */
	private Integer paymentType;
	/**
	 * payment is a Double, and binary floating point cannot hold most decimal amounts exactly: 0.1
	 * + 0.2 gives 0.30000000000000004, so sums of payments need rounding before they are compared.
	 */
	private Double payment;
	private String paymentRef;
	private String currencyCd;
	private String employeeNm;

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

	public Integer getDrawerNo() {
		return drawerNo;
	}

	public void setDrawerNo(Integer drawerNo) {
		this.drawerNo = drawerNo;
	}

	public Integer getPosSessionId() {
		return posSessionId;
	}

	public void setPosSessionId(Integer posSessionId) {
		this.posSessionId = posSessionId;
	}

	public Integer getPosPaymentId() {
		return posPaymentId;
	}

	public void setPosPaymentId(Integer posPaymentId) {
		this.posPaymentId = posPaymentId;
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

	public Date getPosPaymentTs() {
		return posPaymentTs;
	}

	public void setPosPaymentTs(Date posPaymentTs) {
		this.posPaymentTs = posPaymentTs;
	}

	public Date getPaymentValueDateTs() {
		return paymentValueDateTs;
	}

	public void setPaymentValueDateTs(Date paymentValueDateTs) {
		this.paymentValueDateTs = paymentValueDateTs;
	}

	public Integer getPaymentType() {
		return paymentType;
	}

	public void setPaymentType(Integer paymentType) {
		this.paymentType = paymentType;
	}

	public Double getPayment() {
		return payment;
	}

	public void setPayment(Double payment) {
		this.payment = payment;
	}

	public String getPaymentRef() {
		return paymentRef;
	}

	public void setPaymentRef(String paymentRef) {
		this.paymentRef = paymentRef;
	}

	public String getCurrencyCd() {
		return currencyCd;
	}

	public void setCurrencyCd(String currencyCd) {
		this.currencyCd = currencyCd;
	}

	public String getEmployeeNm() {
		return employeeNm;
	}

	public void setEmployeeNm(String employeeNm) {
		this.employeeNm = employeeNm;
	}
}
