package net.ixvavel.common.beans;

import java.io.Serializable;
import java.util.Vector;

/**
 * The entries of type T on one page of a search.
 */
public class SearchResultGeneric<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private Paging paging;
	private Vector<T> data = new Vector<T>();

	public Paging getPaging() {
		return paging;
	}

	public void setPaging(Paging paging) {
		this.paging = paging;
	}

	public Vector<T> getData() {
		return data;
	}

	public void setData(Vector<T> data) {
		this.data = data;
	}

	public void addData(T t) {
		data.add(t);
	}
}
