/*
 * Stores only the SalesDln row held by the VRSalesDln set beforehand, through the shared store:
 * inserted when its key is absent, updated when it differs from the stored row; returns null.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;

import net.mibetix.pos.beans.VRSalesDln;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;

public class RepStoreVRSalesDln extends RepStore {

	private static final long serialVersionUID = 1L;

	private VRSalesDln vrSalesDln;

	public void setVRSalesDln(VRSalesDln vrSalesDln) {
		this.vrSalesDln = vrSalesDln;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		store(connection, cache, vrSalesDln.getSalesDln());
		return null;
	}
}
