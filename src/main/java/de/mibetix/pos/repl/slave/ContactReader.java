package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.Contact;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TransactException;

/**
 * The rows of the key's tenant (and POS) with update_cnt above the key's.
 */
public class ContactReader extends UpdatedRowReader {

	public ContactReader(HttpObjClient client, String url, Contact key) throws TransactException {
		super(client, url, key, "update_cnt");
	}
}
