/*
 * Merges each customer role of one POS into the planet's copy of its table, tagging it with the
 * POS code; both the code and the vector are set before this runs, and nothing is returned.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Vector;

import de.mibetix.pos.beans.CustomerRole;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;

/**
 * Stores a POS's rows in planet_customer_roles.
 */
public class RepStorePlanetCustomerRoles extends RepStore {

	private static final long serialVersionUID = 1L;

	private String posCd;
	private Vector<CustomerRole> customerRoles;

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public void setCustomerRoles(Vector<CustomerRole> customerRoles) {
		this.customerRoles = customerRoles;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		for (CustomerRole row : customerRoles) {
			// pos_cd joins the key columns of the merge, so roles with equal keys from two POSes
			// stay apart.
			storePlanet(connection, cache, posCd, row);
		}
		return null;
	}
}
