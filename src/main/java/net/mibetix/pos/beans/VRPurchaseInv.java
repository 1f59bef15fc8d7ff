package net.mibetix.pos.beans;

import java.io.Serializable;

import de.mibetix.pos.beans.PurchaseInv;

/**
 * A document replicated from a POS to the planet.
 */
public class VRPurchaseInv implements Serializable {

	private static final long serialVersionUID = 1L;

	private PurchaseInv purchaseInv;

	public PurchaseInv getPurchaseInv() {
		return purchaseInv;
	}

	public void setPurchaseInv(PurchaseInv purchaseInv) {
		this.purchaseInv = purchaseInv;
	}
}
