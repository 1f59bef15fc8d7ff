/*
 * Carries one contact of a POS as plain properties, keyed by tenant, POS code and contact number,
 * with its name, address and phone fields. It has no logic beyond getters and setters. Every field
 * is a boxed or reference type, so a property that is never set stays null rather than taking a
 * default such as 0.
 */
package net.ixvavel.pos.beans;

import java.io.Serializable;

/**
 * A contact of a POS as the planet keeps it, as JSON.
 */
public class GJSPlanetContact implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Together with posCd and contactNo this identifies the contact. The bean never checks that
	 * any of the three is present, so a caller that needs a key must test them for null itself.
	 */
	private Integer tenantNo;
	private String posCd;
	private Integer contactNo;
	private String contactNm;
	private String firstNm;
	private String street;
	private String postalCd;
	private String city;
	private String email;
	private String phone;
	private String mobile;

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

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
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
}
