/*
 * Merges each contact of one POS into the planet's copy of the contacts table, tagging it with the
 * POS code set beforehand; nothing is returned.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Vector;

import de.mibetix.pos.beans.Contact;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;

/**
 * Stores a POS's rows in planet_contacts.
 */
public class RepStorePlanetContacts extends RepStore {

	private static final long serialVersionUID = 1L;

	private String posCd;
	private Vector<Contact> contacts;

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public void setContacts(Vector<Contact> contacts) {
		this.contacts = contacts;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		for (Contact row : contacts) {
			// pos_cd joins the key columns of the merge, so contacts with equal keys from two
			// POSes land in separate rows.
			storePlanet(connection, cache, posCd, row);
		}
		return null;
	}
}
