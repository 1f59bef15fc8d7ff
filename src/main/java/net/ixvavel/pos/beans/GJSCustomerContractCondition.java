/*
 * Holds one condition entry of a customer contract as a serializable bean: six Integer numbers, a
 * validity range as two Date values, a condition code, a card id and a card number. Data moves in
 * through the static factory or setCustomerContractConditionValues and out through
 * toCustomerContractCondition, each copying all eleven fields. getKey identifies an entry by the
 * six numbers plus the validity start, so entries for the same contract are told apart by
 * validFrom.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.CustomerContractCondition;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Date;

public class GJSCustomerContractCondition implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;

	private Integer contactNo;

	private Integer companyNo;

	private Integer departmentNo;

	private Integer customerNo;

	private Integer customerContractNo;

	/**
	 * Stored as the Date object passed to the setter, not a copy, so mutating that Date later also
	 * changes this bean's validFrom and its key.
	 */
	private Date validFrom;

	/**
	 * Stored by reference like validFrom, but not part of getKey.
	 */
	private Date validTo;

	private String conditionCd;

	private String cardUid;

	/**
	 * With conditionCd and cardUid, one of three trailing fields left out of getKey.
	 */
	private String cardNo;
	
	
    public Integer getTenantNo() {
        return tenantNo;
    }

    public void setTenantNo(Integer tenantNo) {
        this.tenantNo = tenantNo;
    }

    public Integer getContactNo() {
        return contactNo;
    }

    public void setContactNo(Integer contactNo) {
        this.contactNo = contactNo;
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

    public Integer getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(Integer customerNo) {
        this.customerNo = customerNo;
    }

    public Integer getCustomerContractNo() {
        return customerContractNo;
    }

    public void setCustomerContractNo(Integer customerContractNo) {
        this.customerContractNo = customerContractNo;
    }

    public Date getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Date validFrom) {
        this.validFrom = validFrom;
    }

    public Date getValidTo() {
        return validTo;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    public String getConditionCd() {
        return conditionCd;
    }

    public void setConditionCd(String conditionCd) {
        this.conditionCd = conditionCd;
    }

    public String getCardUid() {
        return cardUid;
    }

    public void setCardUid(String cardUid) {
        this.cardUid = cardUid;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    
    /**
     * Concatenates tenant, contactNo, company, department, customer and contract numbers, then
     * validFrom, with semicolons. The Date segment is Date.toString() output, which is rendered in
     * the JVM default time zone, so the same instant gives different keys on machines with
     * different zones. A null number or null validFrom becomes the text null. For numbers 1, 2, 3,
     * 4, 5, 6 the key begins 1;2;3;4;5;6; followed by that date text. validTo, conditionCd,
     * cardUid and cardNo are excluded.
     */
    public String getKey() {
        String key = "";
        key = key + this.getTenantNo();
        key = key + ";" + this.getContactNo();
        key = key + ";" + this.getCompanyNo();
        key = key + ";" + this.getDepartmentNo();
        key = key + ";" + this.getCustomerNo();
        key = key + ";" + this.getCustomerContractNo();
        key = key + ";" + this.getValidFrom();
        return key;
    }


	/**
	 * Copies all eleven fields into a new bean; the two Date values are taken over as whatever
	 * objects the domain getters return. A null argument throws NullPointerException.
	 */
	public static GJSCustomerContractCondition toJsCustomerContractCondition(CustomerContractCondition customercontractcondition) {
        GJSCustomerContractCondition jscustomercontractcondition = new GJSCustomerContractCondition();
		jscustomercontractcondition.setTenantNo(customercontractcondition.getTenantNo());
		jscustomercontractcondition.setContactNo(customercontractcondition.getContactNo());
		jscustomercontractcondition.setCompanyNo(customercontractcondition.getCompanyNo());
		jscustomercontractcondition.setDepartmentNo(customercontractcondition.getDepartmentNo());
		jscustomercontractcondition.setCustomerNo(customercontractcondition.getCustomerNo());
		jscustomercontractcondition.setCustomerContractNo(customercontractcondition.getCustomerContractNo());
		jscustomercontractcondition.setValidFrom(customercontractcondition.getValidFrom());
		jscustomercontractcondition.setValidTo(customercontractcondition.getValidTo());
		jscustomercontractcondition.setConditionCd(customercontractcondition.getConditionCd());
		jscustomercontractcondition.setCardUid(customercontractcondition.getCardUid());
		jscustomercontractcondition.setCardNo(customercontractcondition.getCardNo());
        return jscustomercontractcondition;
    }

	
	/**
	 * Overwrites every field of this bean in place from the domain object, Dates included.
	 */
	public void setCustomerContractConditionValues(CustomerContractCondition customercontractcondition) {
		this.setTenantNo(customercontractcondition.getTenantNo());
		this.setContactNo(customercontractcondition.getContactNo());
		this.setCompanyNo(customercontractcondition.getCompanyNo());
		this.setDepartmentNo(customercontractcondition.getDepartmentNo());
		this.setCustomerNo(customercontractcondition.getCustomerNo());
		this.setCustomerContractNo(customercontractcondition.getCustomerContractNo());
		this.setValidFrom(customercontractcondition.getValidFrom());
		this.setValidTo(customercontractcondition.getValidTo());
		this.setConditionCd(customercontractcondition.getConditionCd());
		this.setCardUid(customercontractcondition.getCardUid());
		this.setCardNo(customercontractcondition.getCardNo());
    }

    /**
     * Builds a new domain object from the current eleven field values, passing the bean's Date
     * references to its setters.
     */
    public CustomerContractCondition toCustomerContractCondition() {
        CustomerContractCondition customercontractcondition = new CustomerContractCondition();
        customercontractcondition.setTenantNo(this.getTenantNo());
        customercontractcondition.setContactNo(this.getContactNo());
        customercontractcondition.setCompanyNo(this.getCompanyNo());
        customercontractcondition.setDepartmentNo(this.getDepartmentNo());
        customercontractcondition.setCustomerNo(this.getCustomerNo());
        customercontractcondition.setCustomerContractNo(this.getCustomerContractNo());
        customercontractcondition.setValidFrom(this.getValidFrom());
        customercontractcondition.setValidTo(this.getValidTo());
        customercontractcondition.setConditionCd(this.getConditionCd());
        customercontractcondition.setCardUid(this.getCardUid());
        customercontractcondition.setCardNo(this.getCardNo());
        return customercontractcondition;
    }

	public void doubleToString() {}

	public void stringToDouble() throws ParseException {}

}
