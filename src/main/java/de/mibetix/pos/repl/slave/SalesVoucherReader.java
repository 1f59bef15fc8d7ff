package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.SalesVoucher;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TransactException;

/**
 * The rows of the key's tenant (and POS) with sales_voucher_id above the key's.
 */
public class SalesVoucherReader extends UpdatedRowReader {

	public SalesVoucherReader(HttpObjClient client, String url, SalesVoucher key) throws TransactException {
		super(client, url, key, "sales_voucher_id");
	}
}
