package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.CustomerRole;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TransactException;

/**
 * The rows of the key's tenant (and POS) with update_cnt above the key's.
 */
public class CustomerRolesReader extends UpdatedRowReader {

	public CustomerRolesReader(HttpObjClient client, String url, CustomerRole key) throws TransactException {
		super(client, url, key, "update_cnt");
	}
}
