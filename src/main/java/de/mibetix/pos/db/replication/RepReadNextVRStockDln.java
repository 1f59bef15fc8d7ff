/*
 * Finds the row that follows the key by stock_dln_id alone, through the shared next-row read, and
 * returns it wrapped in a VRStockDln.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;

import de.mibetix.pos.beans.StockDln;
import net.mibetix.pos.beans.VRStockDln;
import net.taldatec.transaction.TRow;

/**
 * The POS's next document after the key's stock_dln_id.
 */
public class RepReadNextVRStockDln extends RepReadNext {

	private static final long serialVersionUID = 1L;

	@Override
	protected String[] getNextColumns() {
		return new String[] { "stock_dln_id" };
	}

	@Override
	protected Serializable wrap(TRow row) {
		VRStockDln vr = new VRStockDln();
		// A row of any other class fails this cast.
		vr.setStockDln((StockDln) row);
		return vr;
	}
}
