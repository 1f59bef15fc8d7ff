package net.mibetix.pos.beans;

import java.io.Serializable;

import de.mibetix.pos.beans.PurchaseDln;

/**
 * A document replicated from a POS to the planet.
 */
public class VRPurchaseDln implements Serializable {

	private static final long serialVersionUID = 1L;

	private PurchaseDln purchaseDln;

	public PurchaseDln getPurchaseDln() {
		return purchaseDln;
	}

	public void setPurchaseDln(PurchaseDln purchaseDln) {
		this.purchaseDln = purchaseDln;
	}
}
