/*
 * Holds one row of supplier_roles, which PosCache registers with null as the role and the key
 * tenant_no, company_no, supplier_no. contactNo lies outside that key, so each row ties one
 * supplier of a company to a single contact number.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class SupplierRole extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer companyNo;
	private Integer supplierNo;
	private Integer contactNo;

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

	public Integer getSupplierNo() {
		return supplierNo;
	}

	public void setSupplierNo(Integer supplierNo) {
		this.supplierNo = supplierNo;
	}

	public Integer getContactNo() {
		return contactNo;
	}

	public void setContactNo(Integer contactNo) {
		this.contactNo = contactNo;
	}
}
