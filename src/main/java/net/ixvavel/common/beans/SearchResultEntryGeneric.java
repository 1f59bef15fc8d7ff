/*
 * A typed form of SearchResultEntry without the completeness flag: a string id plus a data value
 * of type T, unchecked at run time.
 */
package net.ixvavel.common.beans;

import java.io.Serializable;

/**
 * One entry of a search result of type T.
 */
public class SearchResultEntryGeneric<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uniqueId;
	private T data;

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}
}
