package net.taldatec.transaction;

import java.io.IOException;
import java.io.Serializable;
import java.sql.Connection;
import java.util.Vector;

/**
 * A transaction whose results are streamed, one after the other, to an IAsyncResultListener.
 */
public abstract class AsyncTransaction extends Transaction {

	private static final long serialVersionUID = 1L;

	private boolean client = false;

	public abstract void executeSQL(Connection connection, Cache cache, IAsyncResultListener listener) throws TransactException;

	public void executeCache(Cache cache, IAsyncResultListener listener) throws TransactException {
		throw new TransactException(14, "the cache holds no rows: " + this);
	}

	/**
	 * Collects every result into a Vector.
	 */
	@Override
	public Serializable executeSQL(Connection connection, Cache cache) throws TransactException {
		final Vector<Serializable> results = new Vector<Serializable>();
		executeSQL(connection, cache, new IAsyncResultListener() {
			public boolean processResult(Serializable result) throws IOException {
				results.add(result);
				return false;
			}
		});
		return results;
	}

	/**
	 * true: run on the client's cache, false: run on the server.
	 */
	public boolean isClient() {
		return client;
	}

	public void setClient(boolean client) {
		this.client = client;
	}
}
