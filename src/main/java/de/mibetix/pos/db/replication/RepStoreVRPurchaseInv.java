/*
 * Stores only the PurchaseInv row held by the VRPurchaseInv set beforehand, through the shared
 * store: inserted when its key is absent, updated when it differs from the stored row; returns
 * null.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;

import net.mibetix.pos.beans.VRPurchaseInv;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;

public class RepStoreVRPurchaseInv extends RepStore {

	private static final long serialVersionUID = 1L;

	private VRPurchaseInv vrPurchaseInv;

	public void setVRPurchaseInv(VRPurchaseInv vrPurchaseInv) {
		this.vrPurchaseInv = vrPurchaseInv;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		store(connection, cache, vrPurchaseInv.getPurchaseInv());
		return null;
	}
}
