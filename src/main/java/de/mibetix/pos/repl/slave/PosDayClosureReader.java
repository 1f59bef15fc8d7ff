package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.PosDayClosure;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TransactException;

/**
 * The rows of the key's tenant (and POS) with update_cnt above the key's.
 */
public class PosDayClosureReader extends UpdatedRowReader {

	public PosDayClosureReader(HttpObjClient client, String url, PosDayClosure key) throws TransactException {
		super(client, url, key, "update_cnt");
	}
}
