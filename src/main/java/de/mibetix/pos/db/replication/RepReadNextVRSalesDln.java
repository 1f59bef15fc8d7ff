/*
 * Finds the row that follows the key by sales_dln_id alone, through the shared next-row read, and
 * returns it wrapped in a VRSalesDln.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;

import de.mibetix.pos.beans.SalesDln;
import net.mibetix.pos.beans.VRSalesDln;
import net.taldatec.transaction.TRow;

/**
 * The POS's next document after the key's sales_dln_id.
 */
public class RepReadNextVRSalesDln extends RepReadNext {

	private static final long serialVersionUID = 1L;

	@Override
	protected String[] getNextColumns() {
		return new String[] { "sales_dln_id" };
	}

	@Override
	protected Serializable wrap(TRow row) {
		VRSalesDln vr = new VRSalesDln();
		// A row of any other class fails this cast.
		vr.setSalesDln((SalesDln) row);
		return vr;
	}
}
