/*
 * Finds the row that follows the key by sales_inv_id alone, through the shared next-row read, and
 * returns it wrapped in a VRSalesInv.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;

import de.mibetix.pos.beans.SalesInv;
import net.mibetix.pos.beans.VRSalesInv;
import net.taldatec.transaction.TRow;

/**
 * The POS's next document after the key's sales_inv_id.
 */
public class RepReadNextVRSalesInv extends RepReadNext {

	private static final long serialVersionUID = 1L;

	@Override
	protected String[] getNextColumns() {
		return new String[] { "sales_inv_id" };
	}

	@Override
	protected Serializable wrap(TRow row) {
		VRSalesInv vr = new VRSalesInv();
		// A row of any other class fails this cast.
		vr.setSalesInv((SalesInv) row);
		return vr;
	}
}
