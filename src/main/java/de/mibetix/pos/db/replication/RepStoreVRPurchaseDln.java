/*
 * Stores only the PurchaseDln row held by the VRPurchaseDln set beforehand, through the shared
 * store: inserted when its key is absent, updated when it differs from the stored row; returns
 * null.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;

import net.mibetix.pos.beans.VRPurchaseDln;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;

public class RepStoreVRPurchaseDln extends RepStore {

	private static final long serialVersionUID = 1L;

	private VRPurchaseDln vrPurchaseDln;

	public void setVRPurchaseDln(VRPurchaseDln vrPurchaseDln) {
		this.vrPurchaseDln = vrPurchaseDln;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		store(connection, cache, vrPurchaseDln.getPurchaseDln());
		return null;
	}
}
