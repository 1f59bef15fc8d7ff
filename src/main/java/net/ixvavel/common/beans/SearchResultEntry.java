/*
 * A serializable bean that pairs a string id with any data object and an optional completeness
 * flag.
 */
package net.ixvavel.common.beans;

import java.io.Serializable;

/**
 * One entry of a search result.
 */
public class SearchResultEntry implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uniqueId;
	private Object data;
	/**
	 * Boxed, so it is null until set, and unboxing it then throws NullPointerException.
	 */
	private Boolean complete;

	public String getUniqueId() {
		return uniqueId;
	}

	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public Boolean getComplete() {
		return complete;
	}

	public void setComplete(Boolean complete) {
		this.complete = complete;
	}
}
