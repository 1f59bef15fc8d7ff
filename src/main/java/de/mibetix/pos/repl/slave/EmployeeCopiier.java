/*
 * Replicates Employee rows selected by keyValues between planet and satellite; all reading and
 * comparing happen in TableCopiier.
 */
package de.mibetix.pos.repl.slave;

import java.util.LinkedHashMap;

import de.mibetix.pos.beans.Employee;
import net.taldatec.client.HttpObjClient;
import net.taldatec.transaction.TRow;
import net.taldatec.transaction.TransactException;

public class EmployeeCopiier extends TableCopiier {

	public EmployeeCopiier(HttpObjClient satellite, HttpObjClient planet, LinkedHashMap<String, Object> keyValues) throws TransactException {
		super(satellite, planet, keyValues);
	}

	@Override
	protected Class<? extends TRow> getRowClass() {
		// This class alone decides which table both readers query.
		return Employee.class;
	}
}
