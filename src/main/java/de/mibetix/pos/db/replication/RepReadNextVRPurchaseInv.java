/*
 * Finds the row that follows the key by purchase_inv_id alone, through the shared next-row read,
 * and returns it wrapped in a VRPurchaseInv.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;

import de.mibetix.pos.beans.PurchaseInv;
import net.mibetix.pos.beans.VRPurchaseInv;
import net.taldatec.transaction.TRow;

/**
 * The POS's next document after the key's purchase_inv_id.
 */
public class RepReadNextVRPurchaseInv extends RepReadNext {

	private static final long serialVersionUID = 1L;

	@Override
	protected String[] getNextColumns() {
		return new String[] { "purchase_inv_id" };
	}

	@Override
	protected Serializable wrap(TRow row) {
		VRPurchaseInv vr = new VRPurchaseInv();
		// A row of any other class fails this cast.
		vr.setPurchaseInv((PurchaseInv) row);
		return vr;
	}
}
