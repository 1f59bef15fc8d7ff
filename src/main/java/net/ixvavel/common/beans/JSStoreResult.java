/*
 * A serializable holder for a store call's outcome: a nullable stored flag, the stored object, an
 * error text and a message code, all read and set through plain accessors.
 */
package net.ixvavel.common.beans;

import java.io.Serializable;

/**
 * The answer to a store command: whether it stored, what it stored, or why not.
 */
public class JSStoreResult implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so null means never set, which differs from false.
	 */
	private Boolean stored;
	private Object storedObject;
	private String errorMessage;
	private String messageCd;

	public Boolean getStored() {
		return stored;
	}

	public void setStored(Boolean stored) {
		this.stored = stored;
	}

	public Object getStoredObject() {
		return storedObject;
	}

	public void setStoredObject(Object storedObject) {
		this.storedObject = storedObject;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getMessageCd() {
		return messageCd;
	}

	public void setMessageCd(String messageCd) {
		this.messageCd = messageCd;
	}
}
