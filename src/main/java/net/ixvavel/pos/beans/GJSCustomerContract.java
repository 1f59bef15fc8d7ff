/*
 * Carries a customer contract as a serializable bean of five Integer numbers, a contract name and
 * an update count, and converts it to and from the domain CustomerContract. The static factory
 * makes a new bean from a domain object, setCustomerContractValues overwrites an existing bean,
 * and toCustomerContract produces a new domain object. getKey identifies a contract by its five
 * numbers alone.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.CustomerContract;

import java.io.Serializable;
import java.text.ParseException;

public class GJSCustomerContract implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;

	/**
	 * Second segment of getKey, placed before companyNo there.
	 */
	private Integer contactNo;

	private Integer companyNo;

	private Integer customerNo;

	private Integer customerContractNo;

	private String customerContractNm;

	/**
	 * Copied through every conversion but excluded from getKey, so bumping it keeps the key
	 * unchanged.
	 */
	private Long updateCnt;
	
	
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

    public String getCustomerContractNm() {
        return customerContractNm;
    }

    public void setCustomerContractNm(String customerContractNm) {
        this.customerContractNm = customerContractNm;
    }

    public Long getUpdateCnt() {
        return updateCnt;
    }

    public void setUpdateCnt(Long updateCnt) {
        this.updateCnt = updateCnt;
    }

    
    /**
     * Concatenates tenant, contactNo, company, customer and contract number with semicolons in
     * that fixed order. For tenant 1, contact 20, company 3, customer 400 and contract 5 it yields
     * 1;20;3;400;5. A null number becomes the text null. customerContractNm and updateCnt are not
     * included, so two contracts differing only in those give equal keys.
     */
    public String getKey() {
        String key = "";
        key = key + this.getTenantNo();
        key = key + ";" + this.getContactNo();
        key = key + ";" + this.getCompanyNo();
        key = key + ";" + this.getCustomerNo();
        key = key + ";" + this.getCustomerContractNo();
        return key;
    }


	/**
	 * Copies all seven fields into a fresh bean; a null argument throws NullPointerException at
	 * the first getter.
	 */
	public static GJSCustomerContract toJsCustomerContract(CustomerContract customercontract) {
        GJSCustomerContract jscustomercontract = new GJSCustomerContract();
		jscustomercontract.setTenantNo(customercontract.getTenantNo());
		jscustomercontract.setContactNo(customercontract.getContactNo());
		jscustomercontract.setCompanyNo(customercontract.getCompanyNo());
		jscustomercontract.setCustomerNo(customercontract.getCustomerNo());
		jscustomercontract.setCustomerContractNo(customercontract.getCustomerContractNo());
		jscustomercontract.setCustomerContractNm(customercontract.getCustomerContractNm());
        jscustomercontract.setUpdateCnt(customercontract.getUpdateCnt());
        return jscustomercontract;
    }

	
	/**
	 * Overwrites all seven fields of this bean in place from the domain object.
	 */
	public void setCustomerContractValues(CustomerContract customercontract) {
		this.setTenantNo(customercontract.getTenantNo());
		this.setContactNo(customercontract.getContactNo());
		this.setCompanyNo(customercontract.getCompanyNo());
		this.setCustomerNo(customercontract.getCustomerNo());
		this.setCustomerContractNo(customercontract.getCustomerContractNo());
		this.setCustomerContractNm(customercontract.getCustomerContractNm());
        this.setUpdateCnt(customercontract.getUpdateCnt());
    }

    /**
     * Builds a new domain CustomerContract from the bean's current seven values, name and update
     * count included.
     */
    public CustomerContract toCustomerContract() {
        CustomerContract customercontract = new CustomerContract();
        customercontract.setTenantNo(this.getTenantNo());
        customercontract.setContactNo(this.getContactNo());
        customercontract.setCompanyNo(this.getCompanyNo());
        customercontract.setCustomerNo(this.getCustomerNo());
        customercontract.setCustomerContractNo(this.getCustomerContractNo());
        customercontract.setCustomerContractNm(this.getCustomerContractNm());
        customercontract.setUpdateCnt(this.getUpdateCnt());
        return customercontract;
    }

	public void doubleToString() {}

	public void stringToDouble() throws ParseException {}

}
