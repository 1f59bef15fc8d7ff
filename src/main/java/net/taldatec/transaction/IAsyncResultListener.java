package net.taldatec.transaction;

import java.io.IOException;
import java.io.Serializable;

public interface IAsyncResultListener {

	/**
	 * @return true to stop the transaction after this result
	 */
	boolean processResult(Serializable result) throws IOException;
}
