/*
 * Merges each customer contract of one POS into the planet's copy of its table, tagging it with
 * the POS code; both the code and the vector are set before this runs, and nothing is returned.
 */
package de.mibetix.pos.db.replication;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Vector;

import de.mibetix.pos.beans.CustomerContract;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.TransactException;

/**
 * Stores a POS's rows in planet_customer_contracts.
 */
public class RepStorePlanetCustomerContracts extends RepStore {

	private static final long serialVersionUID = 1L;

	private String posCd;
	private Vector<CustomerContract> customerContracts;

	public void setPosCd(String posCd) {
		this.posCd = posCd;
	}

	public void setCustomerContracts(Vector<CustomerContract> customerContracts) {
		this.customerContracts = customerContracts;
	}

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		for (CustomerContract row : customerContracts) {
			// pos_cd joins the key columns of the merge, so contracts with equal keys from two
			// POSes stay in separate rows.
			storePlanet(connection, cache, posCd, row);
		}
		return null;
	}
}
