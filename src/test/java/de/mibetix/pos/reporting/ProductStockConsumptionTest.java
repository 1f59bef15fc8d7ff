/*
 * Runs the ProductStockConsumption report through HostExample against a fresh in-memory H2
 * database and reads its XML answer. The seeded delivery notes are note 1 and note 2 of stock type
 * 4 inside the date range, note 3 of type 2, and note 4 of type 4 a day after the range. Each run
 * checks which notes count and how direction and stock type set each amount's sign. A missing POS
 * code and a database that cannot be opened must both end in TransactException.
 */
package de.mibetix.pos.reporting;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Properties;

import org.junit.jupiter.api.Test;

import de.mibetix.pos.examples.HostExample;
import net.taldatec.service.ObjServers;
import net.taldatec.transaction.TransactException;

class ProductStockConsumptionTest {

	@Test
	void sumsAmountsPerItemWithTheSignOfDirectionAndStockType() throws Exception {
		// nanoTime makes each database name unique, so rows from another run never mix in.
		String db = "jdbc:h2:mem:report" + System.nanoTime() + ";" + ObjServers.SCHEMA;
		ObjServers.sql(db, "INSERT INTO items (tenant_no, company_no, department_no, item_cd, item_nm) VALUES (2, 1, 1, 'P100', 'Shampoo'), (2, 1, 1, 'P101', 'Spülung')",
				"INSERT INTO stock_dlns (tenant_no, pos_cd, stock_dln_id, stock_dln_ts, stock_dln_type) VALUES"
					+ " (2, 'P1', 1, TIMESTAMP '2024-05-02 09:00:00', 4), (2, 'P1', 2, TIMESTAMP '2024-05-03 18:00:00', 4),"
					+ " (2, 'P1', 3, TIMESTAMP '2024-05-02 10:00:00', 2), (2, 'P1', 4, TIMESTAMP '2024-05-04 10:00:00', 4)",
				"INSERT INTO stock_dln_positions (tenant_no, pos_cd, stock_dln_id, stock_dln_position_id, company_no, department_no, item_cd, amount, direction_type) VALUES"
					+ " (2, 'P1', 1, 1, 1, 1, 'P100', 5, 2), (2, 'P1', 1, 2, 1, 1, 'P100', 3, 1), (2, 'P1', 1, 3, 1, 1, 'P101', 2, 2),"
					+ " (2, 'P1', 2, 1, 1, 1, 'P101', 1, 1), (2, 'P1', 3, 1, 1, 1, 'P100', 10, 1), (2, 'P1', 4, 1, 1, 1, 'P100', 7, 2)");
		Properties p = new Properties();
		p.setProperty("tenant-no", "2");
		p.setProperty("satellite-db", db);
		StringWriter out = new StringWriter();
		HostExample host = new HostExample(p, new PrintWriter(out, true));

		// Only notes 1 and 2 match: note 3 has type 2 and note 4 lies after @TODATE. Note 2 at
		// 18:00 still counts, so the end date covers the whole day. P100 gives 5 in direction 2
		// minus 3 in direction 1 = 2, and P101 gives 2 minus 1 = 1.
		host.run("ProductStockConsumption", "{\"@DATE\":\"2024-05-02\",\"@TODATE\":\"2024-05-03\",\"@POS_CD\":\"P1\",\"@STOCK_TYPE\":4}");
		String xml = out.toString();
		// Splitting on the tag yields one more piece than there are tags, so 2 means exactly two
		// rows.
		assertEquals(2, xml.split("<row>").length - 1);
		assertEquals(true, xml.matches("(?s).*<r_item_cd>P100</r_item_cd><r_item_nm>Shampoo</r_item_nm><r_amount>2</r_amount>.*"
				+ "<r_item_cd>P101</r_item_cd><r_item_nm>Spülung</r_item_nm><r_amount>1</r_amount>.*"), xml);

		out.getBuffer().setLength(0);
		// Under type 2 only note 3 matches, and its 10 in direction 1 comes out as +10. Under type
		// 4, direction 1 subtracted, so the sign depends on both values.
		host.run("ProductStockConsumption", "{\"@DATE\":\"2024-05-02\",\"@POS_CD\":\"P1\",\"@STOCK_TYPE\":2}");
		assertEquals(true, out.toString().contains("<r_item_cd>P100</r_item_cd><r_item_nm>Shampoo</r_item_nm><r_amount>10</r_amount>"), out.toString());

		// Without @POS_CD the report fails instead of running.
		assertThrows(TransactException.class, () -> host.run("ProductStockConsumption", "{\"@DATE\":\"2024-05-02\",\"@STOCK_TYPE\":4}"));

		// a database that cannot be opened fails the report
		p.setProperty("satellite-db", "jdbc:h2:mem:fehlt;IFEXISTS=TRUE");
		// IFEXISTS=TRUE makes H2 refuse to create the missing in-memory database, so opening it
		// fails.
		HostExample noDb = new HostExample(p, new PrintWriter(out, true));
		assertThrows(TransactException.class, () -> noDb.run("ProductStockConsumption", "{\"@DATE\":\"2024-05-02\",\"@POS_CD\":\"P1\",\"@STOCK_TYPE\":4}"));
	}
}
