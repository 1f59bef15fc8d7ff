/*
 * Bean extending TRow with fourteen nullable properties: tenant and contact numbers, name and
 * address Strings, and a Long counter. Each getter returns its field, and each setter overwrites
 * it with no check or conversion.
 */
package de.mibetix.pos.beans;

import net.taldatec.transaction.TRow;

public class Contact extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private Integer contactNo;
	/**
	 * Name parts are separate Strings; nothing joins them or requires any of them, so a contact
	 * may have only a first name or none.
	 */
	private String contactNm;
	private String firstNm;
	private String title;
	private String salutation;
	private String street;
	/**
	 * Country and postal codes are free Strings, kept as given without case or format
	 * normalisation.
	 */
	private String countryCd;
	private String postalCd;
	private String city;
	/**
	 * Email, phone and mobile take any String, including an empty one.
	 */
	private String email;
	private String phone;
	private String mobile;
	/**
	 * A Long, unlike the Integer numbers above, so it is 64 bits wide; it starts null, not 0,
	 * until it is set.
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

	public String getContactNm() {
		return contactNm;
	}

	public void setContactNm(String contactNm) {
		this.contactNm = contactNm;
	}

	public String getFirstNm() {
		return firstNm;
	}

	public void setFirstNm(String firstNm) {
		this.firstNm = firstNm;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSalutation() {
		return salutation;
	}

	public void setSalutation(String salutation) {
		this.salutation = salutation;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getCountryCd() {
		return countryCd;
	}

	public void setCountryCd(String countryCd) {
		this.countryCd = countryCd;
	}

	public String getPostalCd() {
		return postalCd;
	}

	public void setPostalCd(String postalCd) {
		this.postalCd = postalCd;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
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

	public Long getUpdateCnt() {
		return updateCnt;
	}

	public void setUpdateCnt(Long updateCnt) {
		this.updateCnt = updateCnt;
	}
}
