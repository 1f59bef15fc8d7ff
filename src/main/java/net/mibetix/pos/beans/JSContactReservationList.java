/*
 * Holds the fields of a single contact found by a search, not a collection, together with its POS
 * code, master code, address, birthday, customer group, POS location and a score. It has no logic
 * of its own: whatever fills it computes the score and chooses the values. Every field is a boxed
 * or reference type, so an unset property is null rather than 0 or false.
 */
package net.mibetix.pos.beans;

import java.io.Serializable;
import java.util.Date;

/**
 * A contact found by a search, with its score, as JSON.
 */
public class JSContactReservationList implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Identifies the contact together with posCd. masterCd links it to a main contact, and the
	 * bean allows any of these to be null.
	 */
	private Integer contactNo;
	private String posCd;
	private String masterCd;
	private String lastNm;
	private String firstNm;
	private String title;
	private String salutation;
	private String street;
	private String countryCd;
	private String postalCd;
	private String city;
	private String email;
	private String phone;
	private String mobile;
	/**
	 * The getter returns the stored Date object itself, so changing that object changes this bean
	 * as well.
	 */
	private Date birthday;
	private Integer customerGroupNo;
	private String posLocation;
	/**
	 * This is only carried here, never computed or range-checked. Any ordering by score has to be
	 * done by the code that builds or reads these beans.
	 */
	private Integer score;

	public Integer getContactNo() {
		return contactNo;
	}

	public void setContactNo(Integer contactNo) {
		this.contactNo = contactNo;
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

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
	}

	public Integer getCustomerGroupNo() {
		return customerGroupNo;
	}

	public void setCustomerGroupNo(Integer customerGroupNo) {
		this.customerGroupNo = customerGroupNo;
	}

	public String getPosLocation() {
		return posLocation;
	}

	public void setPosLocation(String posLocation) {
		this.posLocation = posLocation;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}
}
