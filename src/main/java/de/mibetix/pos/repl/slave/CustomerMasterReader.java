package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.CustomerMaster;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TransactException;

/**
 * The rows of the key's tenant (and POS) with update_cnt above the key's.
 */
public class CustomerMasterReader extends UpdatedRowReader {

	public CustomerMasterReader(HttpObjClient client, String url, CustomerMaster key) throws TransactException {
		super(client, url, key, "update_cnt");
	}
}
