/*
 * Stores a batch of POS day closures one after another through the shared store, which inserts
 * each missing row and updates each stored row that differs; nothing is returned.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Vector;

import de.mibetix.pos.beans.PosDayClosure;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;

public class RepStorePosDayClosures extends RepStore {

	private static final long serialVersionUID = 1L;

	private Vector<PosDayClosure> posDayClosures;

	public void setPosDayClosures(Vector<PosDayClosure> posDayClosures) {
		this.posDayClosures = posDayClosures;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		// The vector must be set before this runs; an empty one stores nothing.
		for (PosDayClosure row : posDayClosures) {
			store(connection, cache, row);
		}
		return null;
	}
}
