/*
 * Holds a cancel-note reason as a flat serializable bean of four Integer scope numbers, a code and
 * a name, and converts it to and from the domain CancelNoteReason. Data arrives either through the
 * static factory, which builds a fresh instance, or through setCancelNoteReasonValues, which
 * overwrites an existing one. toCancelNoteReason sends the values back as a new domain object.
 * getKey joins the numbers and the code into one semicolon-separated string.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.CancelNoteReason;

import java.io.Serializable;
import java.text.ParseException;

public class GJSCancelNoteReason implements Serializable {

	/**
	 * Pinned serialization id, so default Java serialization does not derive a new one from the
	 * class shape whenever fields change.
	 */
	private static final long serialVersionUID = 1L;

	private Integer tenantNo;

	private Integer companyNo;

	private Integer departmentNo;

	private Integer businessunitNo;

	/**
	 * Last segment of getKey; the name below is not part of the key.
	 */
	private String noteCancelCd;

	private String noteCancelNm;
	
	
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

    public String getNoteCancelCd() {
        return noteCancelCd;
    }

    public void setNoteCancelCd(String noteCancelCd) {
        this.noteCancelCd = noteCancelCd;
    }

    public String getNoteCancelNm() {
        return noteCancelNm;
    }

    public void setNoteCancelNm(String noteCancelNm) {
        this.noteCancelNm = noteCancelNm;
    }

    
    /**
     * Builds the key by string concatenation, so a null number or code shows up as the text null
     * instead of throwing. For tenant 1, company 2, department 3, business unit 4 and code A1 the
     * result is 1;2;3;4;A1. Two reasons that differ only in noteCancelNm get the same key.
     */
    public String getKey() {
        String key = "";
        key = key + this.getTenantNo();
        key = key + ";" + this.getCompanyNo();
        key = key + ";" + this.getDepartmentNo();
        key = key + ";" + this.getBusinessunitNo();
        key = key + ";" + this.getNoteCancelCd();
        return key;
    }


	/**
	 * Copies all six fields one by one into a new instance; a null argument throws
	 * NullPointerException at the first getter call.
	 */
	public static GJSCancelNoteReason toJsCancelNoteReason(CancelNoteReason cancelnotereason) {
        GJSCancelNoteReason jscancelnotereason = new GJSCancelNoteReason();
		jscancelnotereason.setTenantNo(cancelnotereason.getTenantNo());
		jscancelnotereason.setCompanyNo(cancelnotereason.getCompanyNo());
		jscancelnotereason.setDepartmentNo(cancelnotereason.getDepartmentNo());
		jscancelnotereason.setBusinessunitNo(cancelnotereason.getBusinessunitNo());		
		jscancelnotereason.setNoteCancelCd(cancelnotereason.getNoteCancelCd());
		jscancelnotereason.setNoteCancelNm(cancelnotereason.getNoteCancelNm());
        return jscancelnotereason;
    }

	
	/**
	 * Fills this existing instance in place, overwriting every field, rather than creating a new
	 * one as the factory does.
	 */
	public void setCancelNoteReasonValues(CancelNoteReason cancelnotereason) {
		this.setTenantNo(cancelnotereason.getTenantNo());
		this.setCompanyNo(cancelnotereason.getCompanyNo());
		this.setDepartmentNo(cancelnotereason.getDepartmentNo());
		this.setBusinessunitNo(cancelnotereason.getBusinessunitNo());		
		this.setNoteCancelCd(cancelnotereason.getNoteCancelCd());
		this.setNoteCancelNm(cancelnotereason.getNoteCancelNm());
    }

    /**
     * Reverse of the factory: builds a new domain object from this bean's current six field
     * values, name included.
     */
    public CancelNoteReason toCancelNoteReason() {
        CancelNoteReason cancelnotereason = new CancelNoteReason();
        cancelnotereason.setTenantNo(this.getTenantNo());
        cancelnotereason.setCompanyNo(this.getCompanyNo());
        cancelnotereason.setDepartmentNo(this.getDepartmentNo());
        cancelnotereason.setBusinessunitNo(this.getBusinessunitNo());        
        cancelnotereason.setNoteCancelCd(this.getNoteCancelCd());
        cancelnotereason.setNoteCancelNm(this.getNoteCancelNm());
        return cancelnotereason;
    }

	public void doubleToString() {}

	public void stringToDouble() throws ParseException {}

}
