/*
 * Carries a cancel-payment reason as a flat serializable bean of four Integer scope numbers, a
 * code and a name, with conversions to and from the domain CancelPaymentReason. The static factory
 * creates a new bean from a domain object, setCancelPaymentReasonValues refills an existing bean,
 * and toCancelPaymentReason builds a new domain object from the bean. getKey identifies a reason
 * by its numbers and code only.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.CancelPaymentReason;

import java.io.Serializable;
import java.text.ParseException;

public class GJSCancelPaymentReason implements Serializable {

	/**
	 * Pinned serialization id, so default Java serialization keeps the same id across field
	 * changes instead of computing one from the class shape.
	 */
	private static final long serialVersionUID = 1L;

	private Integer tenantNo;

	private Integer companyNo;

	private Integer departmentNo;

	private Integer businessunitNo;

	/**
	 * Last segment of getKey; paymentCancelNm is left out of the key.
	 */
	private String paymentCancelCd;

	private String paymentCancelNm;
	
	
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

    public String getPaymentCancelCd() {
        return paymentCancelCd;
    }

    public void setPaymentCancelCd(String paymentCancelCd) {
        this.paymentCancelCd = paymentCancelCd;
    }

    public String getPaymentCancelNm() {
        return paymentCancelNm;
    }

    public void setPaymentCancelNm(String paymentCancelNm) {
        this.paymentCancelNm = paymentCancelNm;
    }

    
    /**
     * Concatenates tenant, company, department, business unit and code with semicolons. With
     * tenant 2, company 1, department 5, business unit 8 and code X9 it yields 2;1;5;8;X9. A null
     * value becomes the text null, so an unset bean gives null;null;null;null;null. The segment
     * order is fixed, so reordering these lines changes every key.
     */
    public String getKey() {
        String key = "";
        key = key + this.getTenantNo();
        key = key + ";" + this.getCompanyNo();
        key = key + ";" + this.getDepartmentNo();
        key = key + ";" + this.getBusinessunitNo();
        key = key + ";" + this.getPaymentCancelCd();
        return key;
    }


	/**
	 * Creates a new bean and copies all six fields from the domain object; passing null throws
	 * NullPointerException on the first getter call.
	 */
	public static GJSCancelPaymentReason toJsCancelPaymentReason(CancelPaymentReason cancelpaymentreason) {
        GJSCancelPaymentReason jscancelpaymentreason = new GJSCancelPaymentReason();
		jscancelpaymentreason.setTenantNo(cancelpaymentreason.getTenantNo());
		jscancelpaymentreason.setCompanyNo(cancelpaymentreason.getCompanyNo());
		jscancelpaymentreason.setDepartmentNo(cancelpaymentreason.getDepartmentNo());
		jscancelpaymentreason.setBusinessunitNo(cancelpaymentreason.getBusinessunitNo());		
		jscancelpaymentreason.setPaymentCancelCd(cancelpaymentreason.getPaymentCancelCd());
		jscancelpaymentreason.setPaymentCancelNm(cancelpaymentreason.getPaymentCancelNm());
        return jscancelpaymentreason;
    }

	
	/**
	 * Overwrites all six fields of this instance from the given domain object, leaving the
	 * instance itself in place.
	 */
	public void setCancelPaymentReasonValues(CancelPaymentReason cancelpaymentreason) {
		this.setTenantNo(cancelpaymentreason.getTenantNo());
		this.setCompanyNo(cancelpaymentreason.getCompanyNo());
		this.setDepartmentNo(cancelpaymentreason.getDepartmentNo());
		this.setBusinessunitNo(cancelpaymentreason.getBusinessunitNo());		
		this.setPaymentCancelCd(cancelpaymentreason.getPaymentCancelCd());
		this.setPaymentCancelNm(cancelpaymentreason.getPaymentCancelNm());
    }

    /**
     * Builds a new domain object from the bean's current values, so each call returns a separate
     * object.
     */
    public CancelPaymentReason toCancelPaymentReason() {
        CancelPaymentReason cancelpaymentreason = new CancelPaymentReason();
        cancelpaymentreason.setTenantNo(this.getTenantNo());
        cancelpaymentreason.setCompanyNo(this.getCompanyNo());
        cancelpaymentreason.setDepartmentNo(this.getDepartmentNo());
        cancelpaymentreason.setBusinessunitNo(this.getBusinessunitNo());        
        cancelpaymentreason.setPaymentCancelCd(this.getPaymentCancelCd());
        cancelpaymentreason.setPaymentCancelNm(this.getPaymentCancelNm());
        return cancelpaymentreason;
    }

	public void doubleToString() {}

	public void stringToDouble() throws ParseException {}

}
