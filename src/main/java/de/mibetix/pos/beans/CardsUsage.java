/*
 * Bean extending TRow holding twenty-three nullable properties: numbers, codes, three
 * java.util.Date values, and a block of name and address Strings with the same names as the
 * Contact bean's fields. Every accessor only stores or returns its field; nothing is derived,
 * validated or copied.
 */
package de.mibetix.pos.beans;

import java.util.Date;

import net.taldatec.transaction.TRow;

public class CardsUsage extends TRow {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;
	private String cardUid;
	private Integer cardUsageId;
	/**
	 * The state is a plain Integer with no range check; its setter accepts any value, including
	 * null.
	 */
	private Integer cardState;
	/**
	 * The three Date fields keep the caller's mutable object itself, so changing that Date
	 * afterwards also changes this row, and the getters hand out the same instance.
	 */
	private Date cardsUsageTs;
	/**
	 * validFrom and validTo are set separately, and nothing enforces that validFrom is not after
	 * validTo.
	 */
	private Date validFrom;
	private Date validTo;
	private String ownerMasterCd;
	private String posCd;
	private Integer customerNo;
	private String cancelReason;
	/**
	 * From here on the fields repeat Contact's name and address fields as separate copies; setting
	 * them here does not update any Contact object.
	 */
	private Integer contactNo;
	private String contactNm;
	private String firstNm;
	private String title;
	private String salutation;
	private String street;
	private String countryCd;
	private String postalCd;
	private String city;
	private String email;
	private String phone;
	/**
	 * Phone and mobile are free Strings with no format check.
	 */
	private String mobile;

	public Integer getTenantNo() {
		return tenantNo;
	}

	public void setTenantNo(Integer tenantNo) {
		this.tenantNo = tenantNo;
	}

	public String getCardUid() {
		return cardUid;
	}

	public void setCardUid(String cardUid) {
		this.cardUid = cardUid;
	}

	public Integer getCardUsageId() {
		return cardUsageId;
	}

	public void setCardUsageId(Integer cardUsageId) {
		this.cardUsageId = cardUsageId;
	}

	public Integer getCardState() {
		return cardState;
	}

	public void setCardState(Integer cardState) {
		this.cardState = cardState;
	}

	public Date getCardsUsageTs() {
		return cardsUsageTs;
	}

	public void setCardsUsageTs(Date cardsUsageTs) {
		// Stores the reference as given; pass a new Date instead of reusing one that will be
		// modified.
		this.cardsUsageTs = cardsUsageTs;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public void setValidFrom(Date validFrom) {
		this.validFrom = validFrom;
	}

	public Date getValidTo() {
		return validTo;
	}

	public void setValidTo(Date validTo) {
		this.validTo = validTo;
	}

	public String getOwnerMasterCd() {
		return ownerMasterCd;
	}

	public void setOwnerMasterCd(String ownerMasterCd) {
		this.ownerMasterCd = ownerMasterCd;
	}

	public String getPosCd() {
		return posCd;
	}

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public Integer getCustomerNo() {
		return customerNo;
	}

	public void setCustomerNo(Integer customerNo) {
		this.customerNo = customerNo;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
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
}
