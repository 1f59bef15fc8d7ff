package net.ixvavel.common.beans;

import java.io.Serializable;

/**
 * The answer to a store command with the stored object of type T.
 */
public class JSStoreResultGeneric<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private Boolean stored;
	private T data;
	private String errorMessage;

	public Boolean getStored() {
		return stored;
	}

	public void setStored(Boolean stored) {
		this.stored = stored;
	}

	public T getData() {
		return data;
	}

	public void setData(T data) {
		this.data = data;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
