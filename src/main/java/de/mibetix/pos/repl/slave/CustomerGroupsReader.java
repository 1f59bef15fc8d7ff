package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.CustomerGroup;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TransactException;

/**
 * The rows of the key's tenant (and POS) with update_cnt above the key's.
 */
public class CustomerGroupsReader extends UpdatedRowReader {

	public CustomerGroupsReader(HttpObjClient client, String url, CustomerGroup key) throws TransactException {
		super(client, url, key, "update_cnt");
	}
}
