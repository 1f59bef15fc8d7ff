/*
 * Stores a batch of sales voucher uses one after another through the shared store, which inserts
 * each missing row and updates each stored row that differs; nothing is returned.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Vector;

import de.mibetix.pos.beans.SalesVoucherUse;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;

public class RepStoreSalesVoucherUses extends RepStore {

	private static final long serialVersionUID = 1L;

	private Vector<SalesVoucherUse> salesVoucherUses;

	public void setSalesVoucherUsess(Vector<SalesVoucherUse> salesVoucherUses) {
		this.salesVoucherUses = salesVoucherUses;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		// The vector must be set before this runs; an empty one stores nothing.
		for (SalesVoucherUse row : salesVoucherUses) {
			store(connection, cache, row);
		}
		return null;
	}
}
