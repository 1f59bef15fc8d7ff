/*
 * Drives the JavaFX import app on the FX thread against an object server backed by an in-memory H2
 * database, which the test seeds directly over JDBC. The tests share static state and run in a
 * fixed order. The login test builds the scene on the shared stage, and each later test looks up
 * its tab there and checks the rows earlier steps left. Each tab test first feeds its data source
 * a workbook with one bad row and counts the errors. It then writes a good workbook, imports it
 * through the UI with importFile, and compares the result with an SQL query.
 */
package de.mibetix.pos.imp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Label;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

import de.mibetix.pos.imp.datasource.ItemDataSource;
import de.mibetix.pos.imp.datasource.ItemSupplierDataSource;
import de.mibetix.pos.imp.datasource.PurchasePricesDataSource;
import de.mibetix.pos.imp.datasource.SalesPricesDataSource;
import de.mibetix.pos.imp.exchange.ExchangePosData;
import net.taldatec.service.ObjServers;

/**
 * The import tool as a user runs it (on the display of the test run), against a satellite object
 * server: login, then each tab's import; each tab's data source also on a file with a bad row.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ImportToolTest {

	/**
	 * A static temp directory shared by all tests. It holds every generated workbook.
	 */
	@TempDir
	static File dir;
	/**
	 * These fields are shared across the ordered tests. Later tests use the stage the login test
	 * filled, and query the same database the server writes to.
	 */
	static ObjServers servers;
	static String db;
	static Stage stage;

	@BeforeAll
	static void start() throws Exception {
		// The nanoTime suffix gives each run its own in-memory database. The same name is passed
		// to the object server and used in the JDBC URL, so the seeded rows and the imported rows
		// meet in one database.
		String name = "import" + System.nanoTime();
		db = "jdbc:h2:mem:" + name + ";" + ObjServers.SCHEMA;
		servers = new ObjServers().add("/d2p2/servlet", name).start();
		// The tests depend on this seed. There is exactly one stock for the stock combo box, and
		// one tax, V19, at index 0. Price list 1 already has instance 1, so the sales import
		// creates instance 2, and supplier 10 maps to contact 10.
		ObjServers.sql(db, "INSERT INTO tenants (tenant_no) VALUES (2)",
				"INSERT INTO companies (tenant_no, company_no, company_nm) VALUES (2, 1, 'Salon GmbH')",
				"INSERT INTO departments (tenant_no, company_no, department_no, department_nm) VALUES (2, 1, 1, 'Friseur')",
				"INSERT INTO markets (tenant_no, company_no, department_no, market_no, market_nm) VALUES (2, 1, 1, 1, 'Mitte')",
				"INSERT INTO currencies (tenant_no, currency_cd, currency_nm) VALUES (2, 'EUR', 'Euro')",
				"INSERT INTO points_of_sale (tenant_no, pos_cd) VALUES (2, 'P1')",
				"INSERT INTO stocks (tenant_no, company_no, department_no, stock_no, stock_nm) VALUES (2, 1, 1, 1, 'Lager')",
				"INSERT INTO businessunits (tenant_no, company_no, department_no, businessunit_no, businessunit_nm, market_no, stock_no, sales_pricelist_id) VALUES (2, 1, 1, 2, 'Salon', 1, 1, 1)",
				"INSERT INTO taxes (tenant_no, company_no, tax_cd, valid_from, tax_nm, tax_rate_percent) VALUES (2, 1, 'V19', DATE '2020-01-01', 'voll', 19)",
				"INSERT INTO sales_pricelists (tenant_no, company_no, department_no, sales_pricelist_id, sales_pricelist_nm) VALUES (2, 1, 1, 1, 'VK')",
				"INSERT INTO sales_pricelist_instances (tenant_no, company_no, department_no, sales_pricelist_id, sales_pricelist_instance_id, valid_from) VALUES (2, 1, 1, 1, 1, DATE '2024-01-01')",
				"INSERT INTO supplier_roles (tenant_no, company_no, supplier_no, contact_no) VALUES (2, 1, 10, 10)");
		// Starts the JavaFX toolkit; a Stage can only be built after this and only on the FX
		// thread, hence the fx call.
		Platform.startup(() -> {
		});
		stage = fx(() -> new Stage());
	}

	@AfterAll
	static void stop() throws Exception {
		// The stage is closed on the FX thread before the server stops.
		fx(() -> {
			stage.close();
			return null;
		});
		servers.stop();
	}

	/**
	 * Queues the callable on the FX application thread and blocks up to 30 seconds for its result.
	 * A failure inside comes back as an ExecutionException, and a slow callable ends in a
	 * TimeoutException.
	 */
	static <T> T fx(Callable<T> c) throws Exception {
		FutureTask<T> task = new FutureTask<T>(c);
		Platform.runLater(task);
		return task.get(30, TimeUnit.SECONDS);
	}

	/**
	 * Polls up to 300 times, 100 ms apart, which is about 30 seconds. The final check runs once
	 * more after the loop, so a condition that turns true on the last wait still passes.
	 */
	static void await(Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 300 && !condition.call(); i++) {
			Thread.sleep(100);
		}
		assertTrue(condition.call(), "timed out");
	}

	/**
	 * Writes one sheet where the position in rows is the sheet row index, so the header passed
	 * first is row 0. Numbers are stored as double cells and strings as text, while null leaves
	 * the cell absent. Any other type fails the String cast.
	 */
	static String xlsx(String name, Object[]... rows) throws Exception {
		File file = new File(dir, name);
		try (XSSFWorkbook wb = new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
			Sheet sheet = wb.createSheet();
			for (int r = 0; r < rows.length; r++) {
				Row row = sheet.createRow(r);
				for (int i = 0; i < rows[r].length; i++) {
					if (rows[r][i] instanceof Number) {
						row.createCell(i).setCellValue(((Number) rows[r][i]).doubleValue());
					} else if (rows[r][i] != null) {
						row.createCell(i).setCellValue((String) rows[r][i]);
					}
				}
			}
			wb.write(out);
		}
		return file.getPath();
	}

	/**
	 * Looks up the first node with the tab-pane style class and returns the content of the tab
	 * with that exact text. It returns null if no tab matches.
	 */
	static Node tab(String text) throws Exception {
		return fx(() -> {
			for (Tab t : ((TabPane) stage.getScene().lookup(".tab-pane")).getTabs()) {
				if (t.getText().equals(text)) {
					return t.getContent();
				}
			}
			return null;
		});
	}

	/**
	 * Enters the file in the tab and starts its import, which disables the button at once; waits
	 * until it is complete.
	 */
	static void importFile(Node tab, String file) throws Exception {
		// Setting the text, firing and reading the disabled state run in one FX task. The
		// assertion therefore holds only if the button handler disables the button synchronously.
		assertTrue(fx(() -> {
			((TextField) tab.lookup("#fileField")).setText(file);
			((Button) tab.lookup("#importButton")).fire();
			return tab.lookup("#importButton").isDisabled();
		}));
		// Waits for both the status text and the re-enabled button, so the import has fully
		// finished before the database is queried.
		await(() -> fx(() -> "complete".equals(((Label) tab.lookup("#statusLabel")).getText()) && !tab.lookup("#importButton").isDisabled()));
	}

	@Test
	@Order(1)
	void loginLoadsTheInstance() throws Exception {
		// Starts the app on the shared stage, enters the object server URL and fires the load
		// button. Everything is done in one FX task.
		fx(() -> {
			new ImportApp().start(stage);
			((TextField) stage.getScene().lookup("#instanceLinkField")).setText(servers.url("/d2p2/servlet"));
			((Button) stage.getScene().lookup("#loadDataBtn")).fire();
			return null;
		});
		// The tab pane exists only after the instance data has loaded. Then the tenant field shows
		// the seeded tenant 2, and the stock list holds the single seeded stock.
		await(() -> fx(() -> stage.getScene().lookup(".tab-pane") != null));
		assertEquals("2", fx(() -> ((TextField) stage.getScene().lookup("#tenantField")).getText()));
		assertEquals(Integer.valueOf(1), fx(() -> ((ComboBox<?>) stage.getScene().lookup("#stockComboBox")).getItems().size()));
	}

	@Test
	@Order(2)
	void itemTabImportsItemsWithTheirGroups() throws Exception {
		Object[] header = { "Artikelnummer", "Name", "EAN", "EAN 2", "Erlöskonto", "Produkt", "Gruppe 1", "Gruppe 2" };
		ItemDataSource source = new ItemDataSource();
		// The second data row has "vier" where a number is expected, so it is the only error. Its
		// row id is 3: the header is sheet row 0 and the bad row is sheet row 2, counted from 1.
		// The good row still parses, with its EAN kept as text.
		ExchangePosData parsed = source.getData(xlsx("bad-items.xlsx", header, new Object[] { "P1", "Shampoo", "4001234567890", null, 4, 1, "Pflege" },
				new Object[] { "P2", "Kaputt", null, null, "vier", 1, "Pflege" }));
		assertEquals("4001234567890", parsed.getItems().get("P1").getEan());
		assertEquals(1, source.getErrors().size());
		assertEquals(3, source.getErrors().get(0).getRowId());

		Node tab = tab("Artikel");
		// Index 0 is the only seeded tax, V19, which every imported item then carries.
		fx(() -> {
			((ComboBox<?>) tab.lookup("#taxesComboBox")).getSelectionModel().select(0);
			return null;
		});
		// A Produkt cell of 1 makes the item stockable and 0 does not. P1 lands in Haar under
		// Pflege, while S1 lands in Schnitt with no parent. The group query is lower-cased, so the
		// case of the stored names is not checked.
		importFile(tab, xlsx("items.xlsx", header, new Object[] { "P1", "Shampoo", "4001234567890", null, 4, 1, "Pflege", "Haar" },
				new Object[] { "S1", "Damenschnitt", null, null, 1, 0, "Schnitt" }));
		assertEquals("P1 Shampoo V19 TRUE; S1 Damenschnitt V19 FALSE", ObjServers.query(db, "SELECT item_cd, item_nm, tax_cd, stockable FROM items ORDER BY item_cd"));
		assertEquals("haar pflege; schnitt null", ObjServers.query(db, "SELECT g.item_group_nm, p.item_group_nm FROM items i JOIN item_groups g ON g.item_group_cd = i.item_group_cd"
				+ " LEFT JOIN item_groups p ON p.item_group_cd = g.parent_item_group_cd ORDER BY i.item_cd").toLowerCase());
	}

	@Test
	@Order(3)
	void salesTabImportsPricesIntoANewInstance() throws Exception {
		Object[] header = { "Artikelnummer", "Beruf", "Preis", "Sonderpreis" };
		SalesPricesDataSource source = new SalesPricesDataSource();
		// The decimal comma in "12,50" parses, while "zwölf" does not, giving exactly one error.
		source.getData(xlsx("bad-prices.xlsx", header, new Object[] { "P1", 0, "12,50" }, new Object[] { "P1", 1, "zwölf" }));
		assertEquals(1, source.getErrors().size());

		Node tab = tab("Verkaufspreise");
		fx(() -> {
			((ComboBox<?>) tab.lookup("#pricelistComboBox")).getSelectionModel().select(0);
			return null;
		});
		// The import closes instance 1 by setting its valid_to and writes all prices into a new
		// instance 2. "12,50" becomes 12.5. S1's fourth column of 1 marks a special price, while
		// P1, which has no fourth column, gets FALSE.
		importFile(tab, xlsx("prices.xlsx", header, new Object[] { "P1", 0, "12,50" }, new Object[] { "S1", 0, 35, 1 }));
		assertEquals("1 true; 2 false", ObjServers.query(db, "SELECT sales_pricelist_instance_id, valid_to IS NOT NULL FROM sales_pricelist_instances ORDER BY 1").toLowerCase());
		assertEquals("P1 2 12.5 FALSE; S1 2 35.0 TRUE", ObjServers.query(db, "SELECT item_cd, sales_pricelist_instance_id, item_gross_price, special_price FROM sales_item_prices ORDER BY item_cd"));
	}

	@Test
	@Order(4)
	void supplierTabImportsItemSuppliersOfTheStock() throws Exception {
		Object[] header = { "Artikelnummer", "Lieferant", "Mindestbestand", "Bestellmenge", "Standard" };
		ItemSupplierDataSource source = new ItemSupplierDataSource();
		// Leaving the supplier cell empty is the one error here.
		source.getData(xlsx("bad-suppliers.xlsx", header, new Object[] { "P1", 10, 2, 6, 1 }, new Object[] { "P1", null, 2, 6, 1 }));
		assertEquals(1, source.getErrors().size());

		// No selection is made on this tab; the row lands in stock 1, the only seeded stock.
		// Supplier 10 gets contact 10 from the seeded supplier role, and the Standard cell of 1
		// becomes the default flag.
		importFile(tab("Lieferanten"), xlsx("suppliers.xlsx", header, new Object[] { "P1", 10, 2, 6, 1 }));
		assertEquals("1 P1 10 10 2.0 6.0 TRUE", ObjServers.query(db, "SELECT stock_no, item_cd, supplier_no, contact_no, min_stock_amount, order_amount, default_supplier FROM item_suppliers"));
	}

	@Test
	@Order(5)
	void purchaseTabImportsPurchasePrices() throws Exception {
		Object[] header = { "Artikelnummer", "Lieferant", "Preis", "Datum" };
		PurchasePricesDataSource source = new PurchasePricesDataSource();
		// A date written in words does not parse, while a day.month.year date does. The good row
		// is stored at midnight in the seeded currency EUR, with "4,50" as 4.5.
		source.getData(xlsx("bad-purchase.xlsx", header, new Object[] { "P1", 10, "4,50", "01.03.2024" }, new Object[] { "P1", 10, "4,50", "März" }));
		assertEquals(1, source.getErrors().size());

		importFile(tab("Einkaufspreise"), xlsx("purchase.xlsx", header, new Object[] { "P1", 10, "4,50", "01.03.2024" }));
		assertEquals("1 P1 10 4.5 EUR 2024-03-01 00:00:00", ObjServers.query(db, "SELECT stock_no, item_cd, supplier_no, item_net_price, currency_cd, price_ts FROM purchase_item_prices"));
	}
}
