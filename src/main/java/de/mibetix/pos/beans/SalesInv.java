/*
 * Holds one row of sales_invs, which PosCache registers as the head-slave table keyed by
 * tenant_no, pos_cd and sales_inv_id. salesInvCd is the only field outside that key, and every
 * accessor simply stores or returns its value.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class SalesInv extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private Integer salesInvId;
	private String salesInvCd;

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

	public Integer getSalesInvId() {
		return salesInvId;
	}

	public void setSalesInvId(Integer salesInvId) {
		this.salesInvId = salesInvId;
	}

	public String getSalesInvCd() {
		return salesInvCd;
	}

	public void setSalesInvCd(String salesInvCd) {
		this.salesInvCd = salesInvCd;
	}
}
