/*
 * Wraps a list of VRCard objects so that it can be serialized as one object.
 */
package net.mibetix.pos.beans;

import java.io.Serializable;
import java.util.Vector;

/**
 * A list of cards, as JSON.
 */
public class JSCardList implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty so that addCard works without calling setCards first. After setCards(null),
	 * addCard throws NullPointerException.
	 */
	private Vector<VRCard> cards = new Vector<VRCard>();

	public Vector<VRCard> getCards() {
		return cards;
	}

	public void setCards(Vector<VRCard> cards) {
		this.cards = cards;
	}

	public void addCard(VRCard vrCard) {
		cards.add(vrCard);
	}
}
