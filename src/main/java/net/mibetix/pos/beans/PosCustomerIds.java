/*
 * Holds five counters, one per kind of customer data: contacts, groups, roles, master records and
 * contracts. Each is a boxed Long, so a value never set stays null rather than 0. toString lists
 * them in a fixed order for logs.
 */
package net.mibetix.pos.beans;

import java.io.Serializable;

/**
 * The highest update counts of a POS's customer data, on the POS or on the planet.
 */
public class PosCustomerIds implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Each field holds the count for its own kind of data only; null means no value was set.
	 */
	private Long contactsUpdateCnt;
	private Long customerGroupsUpdateCnt;
	private Long customerRolesUpdateCnt;
	private Long customerMasterUpdateCnt;
	private Long customerContractsUpdateCnt;

	public Long getContactsUpdateCnt() {
		return contactsUpdateCnt;
	}

	public void setContactsUpdateCnt(Long contactsUpdateCnt) {
		this.contactsUpdateCnt = contactsUpdateCnt;
	}

	public Long getCustomerGroupsUpdateCnt() {
		return customerGroupsUpdateCnt;
	}

	public void setCustomerGroupsUpdateCnt(Long customerGroupsUpdateCnt) {
		this.customerGroupsUpdateCnt = customerGroupsUpdateCnt;
	}

	public Long getCustomerRolesUpdateCnt() {
		return customerRolesUpdateCnt;
	}

	public void setCustomerRolesUpdateCnt(Long customerRolesUpdateCnt) {
		this.customerRolesUpdateCnt = customerRolesUpdateCnt;
	}

	public Long getCustomerMasterUpdateCnt() {
		return customerMasterUpdateCnt;
	}

	public void setCustomerMasterUpdateCnt(Long customerMasterUpdateCnt) {
		this.customerMasterUpdateCnt = customerMasterUpdateCnt;
	}

	public Long getCustomerContractsUpdateCnt() {
		return customerContractsUpdateCnt;
	}

	public void setCustomerContractsUpdateCnt(Long customerContractsUpdateCnt) {
		this.customerContractsUpdateCnt = customerContractsUpdateCnt;
	}

	@Override
	public String toString() {
		// Null counters print as "null", e.g. "contacts 5, groups null, roles 0, master 12,
		// contracts 3".
		return "contacts " + contactsUpdateCnt + ", groups " + customerGroupsUpdateCnt + ", roles " + customerRolesUpdateCnt
				+ ", master " + customerMasterUpdateCnt + ", contracts " + customerContractsUpdateCnt;
	}
}
