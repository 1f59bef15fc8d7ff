package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.CustomerContract;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TransactException;

/**
 * The rows of the key's tenant (and POS) with update_cnt above the key's.
 */
public class CustomerContractsReader extends UpdatedRowReader {

	public CustomerContractsReader(HttpObjClient client, String url, CustomerContract key) throws TransactException {
		super(client, url, key, "update_cnt");
	}
}
