/*
 * Carries one link record between a POS contact number and a master code of the planet. It holds
 * the update counts of the link itself and of the main contact it points to, plus a deleted flag.
 * The bean has getters and setters only and performs no conversion.
 */
package net.mibetix.pos.beans;

import java.io.Serializable;

/**
 * The link of a POS's contact to a main contact (master code) of the planet, as JSON.
 */
public class JSPlanetContactMaster implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String posCd;
	private String masterCd;
	private Integer contactNo;
	/**
	 * Boxed, so it has three states: true, false, and null when never set.
	 */
	private Boolean deleted;
	/**
	 * Kept separate from updateCnt: this one carries the main contact's counter, while updateCnt
	 * carries the link's own counter.
	 */
	private Long mainContactUpdateCnt;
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

	public String getMasterCd() {
		return masterCd;
	}

	public void setMasterCd(String masterCd) {
		this.masterCd = masterCd;
	}

	public Integer getContactNo() {
		return contactNo;
	}

	public void setContactNo(Integer contactNo) {
		this.contactNo = contactNo;
	}

	public Boolean getDeleted() {
		return deleted;
	}

	public void setDeleted(Boolean deleted) {
		this.deleted = deleted;
	}

	public Long getMainContactUpdateCnt() {
		return mainContactUpdateCnt;
	}

	public void setMainContactUpdateCnt(Long mainContactUpdateCnt) {
		this.mainContactUpdateCnt = mainContactUpdateCnt;
	}

	public Long getUpdateCnt() {
		return updateCnt;
	}

	public void setUpdateCnt(Long updateCnt) {
		this.updateCnt = updateCnt;
	}
}
