/*
 * Stores the one payment set beforehand through the shared store: it is inserted when its key is
 * absent, updated when the stored row differs, and left alone when equal; returns null.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;

import de.mibetix.pos.beans.PosPayment;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;

public class RepStorePosPayment extends RepStore {

	private static final long serialVersionUID = 1L;

	private PosPayment posPayment;

	public void setPosPayment(PosPayment posPayment) {
		this.posPayment = posPayment;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		store(connection, cache, posPayment);
		return null;
	}
}
