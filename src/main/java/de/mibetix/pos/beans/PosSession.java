/*
 * Holds one PosSession row for a drawer of a POS: posCd, drawerNo and posSessionId, a start stamp
 * posSessionTs, an end stamp posSessionEndTs and employeeNm.
 */
package de.mibetix.pos.beans;

import java.util.Date;

import net.taldatec.transaction.TRow;

public class PosSession extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private Integer drawerNo;
	private Integer posSessionId;
	private Date posSessionTs;
	/**
	 * posSessionEndTs is null until its setter runs, and no check keeps it at or after
	 * posSessionTs; both getters hand back the stored Date references.
	 */
	private Date posSessionEndTs;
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

	public Date getPosSessionTs() {
		return posSessionTs;
	}

	public void setPosSessionTs(Date posSessionTs) {
		this.posSessionTs = posSessionTs;
	}

	public Date getPosSessionEndTs() {
		return posSessionEndTs;
	}

	public void setPosSessionEndTs(Date posSessionEndTs) {
		this.posSessionEndTs = posSessionEndTs;
	}

	public String getEmployeeNm() {
		return employeeNm;
	}

	public void setEmployeeNm(String employeeNm) {
		this.employeeNm = employeeNm;
	}
}
