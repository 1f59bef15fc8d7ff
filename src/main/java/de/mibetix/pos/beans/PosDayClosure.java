/*
 * Holds one PosDayClosure row for a posCd and closureDay within a tenant, with an Integer status
 * and a Long updateCnt, all stored as given.
 */
package de.mibetix.pos.beans;

import java.util.Date;

import net.taldatec.transaction.TRow;

public class PosDayClosure extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	/**
	 * closureDay is kept as the Date object handed in, time part included; nothing here truncates
	 * it to the start of the day, and the getter returns that same object.
	 */
	private Date closureDay;
	private Integer status;
	private Long updateCnt;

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

	public Date getClosureDay() {
		return closureDay;
	}

	public void setClosureDay(Date closureDay) {
		this.closureDay = closureDay;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Long getUpdateCnt() {
		return updateCnt;
	}

	public void setUpdateCnt(Long updateCnt) {
		this.updateCnt = updateCnt;
	}
}
