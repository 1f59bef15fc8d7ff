/*
 * Fetches every stored row of one row class by sending a TView through an HttpObjClient and
 * collecting each returned row in arrival order.
 */
package de.mibetix.pos.impl;

import java.io.IOException;
import java.io.Serializable;
import java.util.Vector;

import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.IAsyncResultListener;
import net.taldatec.transaction.TView;
import net.taldatec.transaction.TransactException;

public class LoadRowTable implements IAsyncResultListener {

	private Vector<Serializable> serializable = new Vector<Serializable>();

	/**
	 * The import reads the rows right after construction, relying on execute having delivered them
	 * before the constructor returns.
	 */
	public LoadRowTable(String urlString, HttpObjClient client, String rowClassName) throws TransactException {
		TView v = new TView(rowClassName);
		v.setClient(false);
		client.execute(urlString, v, this);
	}

	@Override
	public boolean processResult(Serializable result) throws IOException {
		serializable.add(result);
		return false;
	}

	public Vector<Serializable> getSerializable() {
		return serializable;
	}
	
}
