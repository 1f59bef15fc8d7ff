/*
 * A serializable wrapper around a Vector of SearchResultEntry items.
 */
package net.ixvavel.common.beans;

import java.io.Serializable;
import java.util.Vector;

/**
 * The entries of a search.
 */
public class SearchResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts empty, so getData returns a non-null vector until setData(null).
	 */
	private Vector<SearchResultEntry> data = new Vector<SearchResultEntry>();

	public Vector<SearchResultEntry> getData() {
		return data;
	}

	public void setData(Vector<SearchResultEntry> data) {
		this.data = data;
	}
}
