/*
 * Carries the search criteria for a contact lookup: master code, names, phone numbers, email and a
 * free search text. It has no logic of its own. Each field is a String that stays null when unset,
 * so the code reading it must tell "not given" apart from an empty string.
 */
package net.mibetix.pos.beans;

import java.io.Serializable;

/**
 * The contact a search looks for, as JSON.
 */
public class JSLinkedContact implements Serializable {

	private static final long serialVersionUID = 1L;

	private String masterCd;
	private String lastNm;
	private String firstNm;
	private String phone;
	private String mobile;
	private String email;
	/**
	 * This is kept next to the structured fields. Which of them a search actually uses is decided
	 * by the code that reads this bean, not here.
	 */
	private String searchText;

	public String getMasterCd() {
		return masterCd;
	}

	public void setMasterCd(String masterCd) {
		this.masterCd = masterCd;
	}

	public String getLastNm() {
		return lastNm;
	}

	public void setLastNm(String lastNm) {
		this.lastNm = lastNm;
	}

	public String getFirstNm() {
		return firstNm;
	}

	public void setFirstNm(String firstNm) {
		this.firstNm = firstNm;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getSearchText() {
		return searchText;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}
}
