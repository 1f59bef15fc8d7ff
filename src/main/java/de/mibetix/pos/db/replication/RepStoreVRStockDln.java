/*
 * Stores only the StockDln row held by the VRStockDln set beforehand, through the shared store:
 * inserted when its key is absent, updated when it differs from the stored row; returns null.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;

import net.mibetix.pos.beans.VRStockDln;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;

public class RepStoreVRStockDln extends RepStore {

	private static final long serialVersionUID = 1L;

	private VRStockDln vrStockDln;

	public void setVRStockDln(VRStockDln vrStockDln) {
		this.vrStockDln = vrStockDln;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		store(connection, cache, vrStockDln.getStockDln());
		return null;
	}
}
