/*
 * Checks the order in which ReplicationEngine walks its master and slave table trees. A Cache
 * subclass serves as the schema, and an engine subclass records each replicateTable call instead
 * of contacting servers.
 */
package net.quatadex.repl.slave;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.LinkedHashMap;
import java.util.Vector;

import org.junit.jupiter.api.Test;

import de.mibetix.pos.beans.Company;
import de.mibetix.pos.beans.Department;
import de.mibetix.pos.beans.SalesInv;
import de.mibetix.pos.beans.Tenant;
import net.taldatec.client.HttpObjClient;
import net.taldatec.logging.StdErrLogger;
import net.taldatec.transaction.Cache;
import net.taldatec.transaction.CacheTable;

class ReplicationEngineTest {

	/**
	 * A master tree whose child table comes before its parent, and a slave tree of its head alone.
	 */
	static class Tables extends Cache {
		private static final long serialVersionUID = 1L;

		Tables() {
			// Tenants is the master head. Departments is added before companies, so an order that
			// follows the foreign keys rather than insertion order shows in the result.
			CacheTable tenants = addCacheTable("tenants", Tenant.class, "head-master", "tenant_no");
			CacheTable departments = addCacheTable("departments", Department.class, "master", "tenant_no", "company_no", "department_no");
			CacheTable companies = addCacheTable("companies", Company.class, "master", "tenant_no", "company_no");
			// These keys chain departments to companies and companies to tenants.
			departments.addForeignKey("departments_companies", companies, "p");
			companies.addForeignKey("companies_tenants", tenants, "p");
			addCacheTable("sales_invs", SalesInv.class, "head-slave", "tenant_no", "pos_cd", "sales_inv_id");
		}
	}

	@Test
	void eachTableReplicatesOnceAfterItsParentAndTheChildrensActivityCounts() throws Exception {
		Vector<String> replicated = new Vector<String>();
		ReplicationEngine engine = new ReplicationEngine(new Tables(), new LinkedHashMap<String, Object>(), new StdErrLogger("test")) {
			protected boolean replicateTable(String context, TableTree tableTree, HttpObjClient satellite, HttpObjClient planet) {
				replicated.add(context + " " + tableTree.getName());
				// Only departments reports activity, so any true result higher up must come from
				// that child.
				return tableTree.getName().equals("departments");
			}
		};
		// The master walk returns true although only departments, a grandchild of tenants,
		// reported activity.
		assertTrue(engine.master.replicate("master", null, null, 0, 0));
		engine.slave.replicate("slave", null, null, 0, 0);
		// Companies comes before departments despite being added later, and each table appears
		// once. The slave tree holds only sales_invs.
		assertEquals("[master tenants, master companies, master departments, slave sales_invs]", replicated.toString());
	}
}
