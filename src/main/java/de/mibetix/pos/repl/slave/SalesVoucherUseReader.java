package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesVoucherUse;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TransactException;

/**
 * The rows of the key's tenant (and POS) with update_cnt above the key's.
 */
public class SalesVoucherUseReader extends UpdatedRowReader {

	public SalesVoucherUseReader(HttpObjClient client, String url, SalesVoucherUse key) throws TransactException {
		super(client, url, key, "update_cnt");
	}
}
