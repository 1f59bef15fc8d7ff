/*
 * Finds the row that follows the key by purchase_dln_id alone, through the shared next-row read,
 * and returns it wrapped in a VRPurchaseDln.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;

import de.mibetix.pos.beans.PurchaseDln;
import net.mibetix.pos.beans.VRPurchaseDln;
import net.taldatec.transaction.TRow;

/**
 * The POS's next document after the key's purchase_dln_id.
 */
public class RepReadNextVRPurchaseDln extends RepReadNext {

	private static final long serialVersionUID = 1L;

	@Override
	protected String[] getNextColumns() {
		return new String[] { "purchase_dln_id" };
	}

	@Override
	protected Serializable wrap(TRow row) {
		VRPurchaseDln vr = new VRPurchaseDln();
		// A row of any other class fails this cast.
		vr.setPurchaseDln((PurchaseDln) row);
		return vr;
	}
}
