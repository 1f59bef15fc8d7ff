/*
 * Stores only the SalesInv row held by the VRSalesInv set beforehand, through the shared store:
 * inserted when its key is absent, updated when it differs from the stored row; returns null.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;

import net.mibetix.pos.beans.VRSalesInv;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;

public class RepStoreVRSalesInv extends RepStore {

	private static final long serialVersionUID = 1L;

	private VRSalesInv vrSalesInv;

	public void setVRSalesInv(VRSalesInv vrSalesInv) {
		this.vrSalesInv = vrSalesInv;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		store(connection, cache, vrSalesInv.getSalesInv());
		return null;
	}
}
