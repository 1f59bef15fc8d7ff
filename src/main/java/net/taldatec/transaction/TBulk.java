/*
 * Runs a list of transactions one after another on the same connection or cache. It returns a
 * vector that holds each transaction's result at that transaction's position.
 */
package net.taldatec.transaction;

import java.io.Serializable;
import java.sql.Connection;
import java.util.Vector;

/**
 * Runs its transactions in order, as one; answers their results.
 */
public class TBulk extends Transaction {

	private static final long serialVersionUID = 1L;

	private Vector<Transaction> transactions = new Vector<Transaction>();

	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		Vector<Serializable> results = new Vector<Serializable>();
		for (Transaction t : transactions) {
			// A TransactException stops the loop and propagates; the results of the earlier
			// transactions are then dropped.
			results.add(t.executeSQL(connection, cache));
		}
		return results;
	}

	@Override
	public Serializable executeCache(Cache cache) throws TransactException {
		Vector<Serializable> results = new Vector<Serializable>();
		for (Transaction t : transactions) {
			results.add(t.executeCache(cache));
		}
		return results;
	}

	/**
	 * The order of adding is the order of running.
	 */
	public void addTransaction(Transaction t) {
		transactions.add(t);
	}

	public Vector<Transaction> getTransactions() {
		return transactions;
	}
}
