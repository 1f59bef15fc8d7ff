/*
 * Groups a card, its most recent usage and the contact linked to it into one serializable value
 * with plain getters and setters. No field is derived from another, so each may be null on its
 * own.
 */
package net.mibetix.pos.beans;

import de.mibetix.pos.beans.Card;
import de.mibetix.pos.beans.CardsUsage;
import java.io.Serializable;
import net.ixvavel.pos.beans.GJSPlanetContact;

/**
 * A card with its last usage and the contact that used it, as JSON.
 */
public class VRCard implements Serializable {

	private static final long serialVersionUID = 1L;

	private Card card;
	private CardsUsage lastCardUsage;
	/**
	 * These are two separate contact fields of different types; setting one does not fill the
	 * other.
	 */
	private GJSPlanetContact planetContact;
	private JSPlanetMainContact jsPlanetMainContact;

	public Card getCard() {
		return card;
	}

	public void setCard(Card card) {
		this.card = card;
	}

	public CardsUsage getLastCardUsage() {
		return lastCardUsage;
	}

	public void setLastCardUsage(CardsUsage lastCardUsage) {
		this.lastCardUsage = lastCardUsage;
	}

	public GJSPlanetContact getPlanetContact() {
		return planetContact;
	}

	public void setPlanetContact(GJSPlanetContact planetContact) {
		this.planetContact = planetContact;
	}

	public JSPlanetMainContact getJsPlanetMainContact() {
		return jsPlanetMainContact;
	}

	public void setJsPlanetMainContact(JSPlanetMainContact jsPlanetMainContact) {
		this.jsPlanetMainContact = jsPlanetMainContact;
	}
}
