/*
 * Represents a condition with tenant, code, name, a card-with-serial-number flag and an expiry as
 * a serializable bean, with conversions to and from the domain Condition. The static factory and
 * setConditionValues copy the five fields in, and toCondition copies them back into a new domain
 * object. getKey identifies a condition by tenant and condition code.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.Condition;

import java.io.Serializable;
import java.text.ParseException;

public class GJSCondition implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;

	private String conditionCd;

	private String conditionNm;

	/**
	 * Boxed Boolean, so besides true and false it may hold null when unset.
	 */
	private Boolean cardWithSerialNumber;

	/**
	 * Kept as a String and copied through each conversion without any parsing.
	 */
	private String expiry;
	
	
    public Integer getTenantNo() {
        return tenantNo;
    }

    public void setTenantNo(Integer tenantNo) {
        this.tenantNo = tenantNo;
    }

    public String getConditionCd() {
        return conditionCd;
    }

    public void setConditionCd(String conditionCd) {
        this.conditionCd = conditionCd;
    }

    public String getConditionNm() {
        return conditionNm;
    }

    public void setConditionNm(String conditionNm) {
        this.conditionNm = conditionNm;
    }

    public Boolean getCardWithSerialNumber() {
        return cardWithSerialNumber;
    }

    public void setCardWithSerialNumber(Boolean cardWithSerialNumber) {
        this.cardWithSerialNumber = cardWithSerialNumber;
    }

    public String getExpiry() {
        return expiry;
    }

    public void setExpiry(String expiry) {
        this.expiry = expiry;
    }

    
    /**
     * Joins tenant and conditionCd with a semicolon: tenant 3 with code STD gives 3;STD. A null
     * part becomes the text null. Name, flag and expiry play no role in the key.
     */
    public String getKey() {
        String key = "";
        key = key + this.getTenantNo();
        key = key + ";" + this.getConditionCd();
        return key;
    }


	/**
	 * Copies the five fields into a new bean; a null condition throws NullPointerException at the
	 * first getter.
	 */
	public static GJSCondition toJsCondition(Condition condition) {
        GJSCondition jscondition = new GJSCondition();
		jscondition.setTenantNo(condition.getTenantNo());
		jscondition.setConditionCd(condition.getConditionCd());
		jscondition.setConditionNm(condition.getConditionNm());
		jscondition.setCardWithSerialNumber(condition.getCardWithSerialNumber());
		jscondition.setExpiry(condition.getExpiry());
        return jscondition;
    }

	
	/**
	 * Refills this existing bean from the given condition, replacing all five fields.
	 */
	public void setConditionValues(Condition condition) {
		this.setTenantNo(condition.getTenantNo());
		this.setConditionCd(condition.getConditionCd());
		this.setConditionNm(condition.getConditionNm());
		this.setCardWithSerialNumber(condition.getCardWithSerialNumber());
		this.setExpiry(condition.getExpiry());
    }

    /**
     * Creates a new domain Condition from the bean's current values.
     */
    public Condition toCondition() {
        Condition condition = new Condition();
        condition.setTenantNo(this.getTenantNo());
        condition.setConditionCd(this.getConditionCd());
        condition.setConditionNm(this.getConditionNm());
        condition.setCardWithSerialNumber(this.getCardWithSerialNumber());
        condition.setExpiry(this.getExpiry());
        return condition;
    }

	public void doubleToString() {}

	public void stringToDouble() throws ParseException {}

}
