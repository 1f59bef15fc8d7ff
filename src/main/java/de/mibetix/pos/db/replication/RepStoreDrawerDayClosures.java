/*
 * Stores a batch of drawer day closures from a POS one after another through the shared store,
 * which inserts each missing row and updates each stored row that differs; nothing is returned.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Vector;

import de.mibetix.pos.beans.DrawerDayClosure;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;

public class RepStoreDrawerDayClosures extends RepStore {

	private static final long serialVersionUID = 1L;

	private Vector<DrawerDayClosure> drawerDayClosures;

	public void setDrawerDayClosures(Vector<DrawerDayClosure> drawerDayClosures) {
		this.drawerDayClosures = drawerDayClosures;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		// The vector must be set before this runs; an empty one stores nothing.
		for (DrawerDayClosure row : drawerDayClosures) {
			store(connection, cache, row);
		}
		return null;
	}
}
