/*
 * Replicates Currency rows matching keyValues between planet and satellite; TableCopiier does the
 * reading and the row comparison.
 */
package de.mibetix.pos.repl.slave;

import java.util.LinkedHashMap;

import de.mibetix.pos.beans.Currency;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TransactException;

public class CurrencyCopiier extends TableCopiier {

	public CurrencyCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
		super(satellite, planet, keyValues);
	}

	@Override
	protected Class<? extends TRow> getRowClass() {
		// Both readers that TableCopiier builds query this row class.
		return Currency.class;
	}
}
