/*
 * Holds the customer role of a planet main contact: birthday, comment, group, flags, notes and
 * update count. setPlanetMainCustomerRoleValues fills it from a PlanetMainCustomerRole, except for
 * updateCnt, which only its own setter sets.
 */
package net.mibetix.pos.beans;

import de.mibetix.pos.beans.PlanetMainCustomerRole;
import java.io.Serializable;
import java.util.Date;

/**
 * The customer role of a main contact of the planet, as JSON.
 */
public class JSPlanetMainCustomerRole implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String masterCd;
	private Date birthday;
	private String comment;
	private Integer customerGroupNo;
	/**
	 * Like imported and unselectable, this flag is boxed, so null stands apart from false when a
	 * value was never provided.
	 */
	private Boolean groupRole;
	private Boolean imported;
	private String notes;
	private Boolean unselectable;
	/**
	 * This is not copied by setPlanetMainCustomerRoleValues. It keeps its previous value, or null,
	 * unless setUpdateCnt is called.
	 */
	private Long updateCnt;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getMasterCd() {
		return masterCd;
	}

	public void setMasterCd(String masterCd) {
		this.masterCd = masterCd;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public Integer getCustomerGroupNo() {
		return customerGroupNo;
	}

	public void setCustomerGroupNo(Integer customerGroupNo) {
		this.customerGroupNo = customerGroupNo;
	}

	public Boolean getGroupRole() {
		return groupRole;
	}

	public void setGroupRole(Boolean groupRole) {
		this.groupRole = groupRole;
	}

	public Boolean getImported() {
		return imported;
	}

	public void setImported(Boolean imported) {
		this.imported = imported;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public Boolean getUnselectable() {
		return unselectable;
	}

	public void setUnselectable(Boolean unselectable) {
		this.unselectable = unselectable;
	}

	public Long getUpdateCnt() {
		return updateCnt;
	}

	public void setUpdateCnt(Long updateCnt) {
		this.updateCnt = updateCnt;
	}

	/**
	 * Copies nine fields one to one, with nulls passing through, and leaves updateCnt unchanged. A
	 * null argument throws NullPointerException at the first getter.
	 */
	public void setPlanetMainCustomerRoleValues(PlanetMainCustomerRole planetMainCustomerRole) {
		this.setTenantNo(planetMainCustomerRole.getTenantNo());
		this.setMasterCd(planetMainCustomerRole.getMasterCd());
		this.setBirthday(planetMainCustomerRole.getBirthday());
		this.setComment(planetMainCustomerRole.getComment());
		this.setCustomerGroupNo(planetMainCustomerRole.getCustomerGroupNo());
		this.setGroupRole(planetMainCustomerRole.getGroupRole());
		this.setImported(planetMainCustomerRole.getImported());
		this.setNotes(planetMainCustomerRole.getNotes());
		this.setUnselectable(planetMainCustomerRole.getUnselectable());
	}
}
