package de.mibetix.pos.repl.slave;

import de.mibetix.pos.beans.DrawerDayClosure;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TransactException;

/**
 * The rows of the key's tenant (and POS) with update_cnt above the key's.
 */
public class DrawerDayClosureReader extends UpdatedRowReader {

	public DrawerDayClosureReader(HttpObjClient client, String url, DrawerDayClosure key) throws TransactException {
		super(client, url, key, "update_cnt");
	}
}
