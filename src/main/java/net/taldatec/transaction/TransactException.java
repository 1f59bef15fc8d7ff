package net.taldatec.transaction;

/**
 * Error of a transaction, on the server or the client; code 14 is a logic or SQL error, 15 a
 * transport error.
 */
public class TransactException extends Exception {

	private static final long serialVersionUID = 1L;

	private int code;

	public TransactException(int code, String message) {
		super(message);
		this.code = code;
	}

	public TransactException(int code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public TransactException(int code, Throwable cause) {
		super(cause);
		this.code = code;
	}

	public TransactException(Throwable cause) {
		this(14, cause);
	}
}
