/*
 * Holds a card's tenant, unique id, card code, condition code and update count as a serializable
 * bean, and maps it to and from the domain Card. The static factory and setCardValues copy all
 * five fields in from a domain object, and toCard copies them back out into a new one. getKey uses
 * only the tenant and card id.
 */
package net.ixvavel.pos.beans;

import de.mibetix.pos.beans.Card;

import java.io.Serializable;
import java.text.ParseException;

public class GJSCard implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer tenantNo;

	private String cardUid;

	private String cardCd;

	private String conditionCd;
	
	/**
	 * Passed through unchanged in every conversion; it is not part of getKey.
	 */
	private Long updateCnt;
	
	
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

    public String getCardCd() {
        return cardCd;
    }

    public void setCardCd(String cardCd) {
        this.cardCd = cardCd;
    }

    public String getConditionCd() {
        return conditionCd;
    }

    public void setConditionCd(String conditionCd) {
        this.conditionCd = conditionCd;
    }

    public Long getUpdateCnt() {
        return updateCnt;
    }

    public void setUpdateCnt(Long updateCnt) {
        this.updateCnt = updateCnt;
    }

    
    /**
     * Joins tenant and cardUid with a semicolon, so tenant 7 and card id abc give 7;abc. A null
     * part becomes the text null. cardCd, conditionCd and updateCnt are excluded, so changing them
     * keeps the key.
     */
    public String getKey() {
        String key = "";
        key = key + this.getTenantNo();
        key = key + ";" + this.getCardUid();
        return key;
    }


	/**
	 * Copies all five fields into a new bean; a null card throws NullPointerException.
	 */
	public static GJSCard toJsCard(Card card) {
        GJSCard jscard = new GJSCard();
		jscard.setTenantNo(card.getTenantNo());
		jscard.setCardUid(card.getCardUid());
		jscard.setCardCd(card.getCardCd());
		jscard.setConditionCd(card.getConditionCd());
        jscard.setUpdateCnt(card.getUpdateCnt());
        return jscard;
    }

	/**
	 * Overwrites this bean's five fields in place from the given card.
	 */
	public void setCardValues(Card card) {
		this.setTenantNo(card.getTenantNo());
		this.setCardUid(card.getCardUid());
		this.setCardCd(card.getCardCd());
		this.setConditionCd(card.getConditionCd());
        this.setUpdateCnt(card.getUpdateCnt());
    }

    /**
     * Builds a new domain Card from the current field values.
     */
    public Card toCard() {
        Card card = new Card();
        card.setTenantNo(this.getTenantNo());
        card.setCardUid(this.getCardUid());
        card.setCardCd(this.getCardCd());
        card.setConditionCd(this.getConditionCd());
        card.setUpdateCnt(this.getUpdateCnt());
        return card;
    }

	public void doubleToString() {}

	public void stringToDouble() throws ParseException {}

}
